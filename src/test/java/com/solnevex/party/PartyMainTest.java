/*
 * Checks the party home screen and the org chart screen opened from it. openFromTile builds a
 * plain activity, picks a park, queues the TOP5 answer and starts the home through
 * ActivityTool.skipToActivity with a party_service tile. It then waits until the news list shows
 * the answered item. gridIcon returns the item view at a position of the icon grid. The tests
 * check posts and icon labels, the park id sent with requests, whether the ad strip shows for the
 * chosen park, and where taps on news rows and grid icons lead.
 */
package com.solnevex.party;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.party.view.PartyMainActivity;
import com.solnevex.party.view.PartyOrgFrameworkActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The party home from its tile (news, posts, icon grid); the organisation chart from its icon. */
public class PartyMainTest extends AppTest {

    /**
     * One news item, whose id 42 appears in the detail URL, and one post to the party, shown in
     * the home's posts section.
     */
    private static final String TOP5 = "{\"item_list\":[{\"service_id\":42,\"service_name\":\"学习新党章\",\"created_time\":\"2026-03-01\"}],"
            + "\"to_party_item_list\":[{\"id\":\"t1\",\"nickname\":\"老王\",\"created_time\":\"2026-03-02\",\"content\":\"不忘初心\"}]}";

    private PartyMainActivity openFromTile(String parkId) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.choosePark(home, parkId);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetTop5PartyContent", TOP5);
        // The tile is a CompanyMode with party_service as its code, and the screen it starts is
        // expected to be the party home.
        ActivityTool.skipToActivity(home, new CompanyMode("智慧党建", "party_service", 0, 0));
        PartyMainActivity main = startedActivity(PartyMainActivity.class);
        RecyclerView info = main.findViewById(R.id.info_rv);
        // Waiting for the answered news row ensures the home has bound its lists before tests look
        // up view holders.
        waitFor("news row", () -> visibleTexts(info).contains("学习新党章"));
        return main;
    }

    private static View gridIcon(PartyMainActivity main, int position) {
        RecyclerView grid = main.findViewById(R.id.party_manage_rv);
        // A holder exists only for a laid-out position, which the wait in openFromTile allows for.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The party home. */
    @Test
    public void tileShowsNewsPostsAndIconsAndANewsItemOpensItsPage() {
        PartyMainActivity main = openFromTile("p3");
        List<String> texts = visibleTexts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("智慧党建"));
        assertTrue(texts.toString(), texts.contains("老王"));
        assertTrue(texts.toString(), texts.contains("不忘初心"));
        assertTrue(texts.toString(), texts.contains("组织架构"));
        assertTrue(texts.toString(), texts.contains("入党流程"));
        // last returns the latest top-five request, and its park_id must be the park chosen.
        assertEquals("p3", backend.last("GET", "/api/sp_service/GetTop5PartyContent").param("park_id"));
        // The ad request is awaited rather than read with last, as it may be sent after the news
        // answer arrived.
        assertEquals("PartyAD", awaitRequest("GET", "/api/advert/GetAdvertList").param("advert_code"));
        // the party ad strip belongs to park 1 only
        assertEquals(View.GONE, main.findViewById(R.id.bg_advertisement).getVisibility());

        RecyclerView info = main.findViewById(R.id.info_rv);
        info.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("学习新党章", page.getStringExtra("title"));
        // Item 42, then park p3, then 0 close the detail URL.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/three.html#/partyDetail/42/p3/0"));
    }

    /** The icon grid by position: chart, two coming-soon icons, the joining steps page; park 1 shows the ad strip. */
    @Test
    public void iconGridOpensItsTargetsAndParkOneShowsTheAdStrip() {
        PartyMainActivity main = openFromTile("1");
        // Park "1" shows the ad strip, while the other tests, using p3, see it gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bg_advertisement).getVisibility());

        gridIcon(main, 1).performClick();
        assertEquals(main.getString(R.string.coming_soon), LibSupport.lastToast());
        // A coming-soon icon only shows a toast and starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        gridIcon(main, 3).performClick();
        Intent steps = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), steps.getComponent().getClassName());
        assertEquals("入党流程", steps.getStringExtra("title"));
        // Position 3 opens the joining steps page in the web view under its own title.
        assertTrue(steps.getStringExtra("url").endsWith("/three.html#/Party/JoinParty"));

        gridIcon(main, 0).performClick();
        assertEquals(PartyOrgFrameworkActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The chart screen asks for the park's chart and loads its picture. */
    @Test
    public void orgChartLoadsThePictureTheServerNames() {
        PartyMainActivity main = openFromTile("p3");
        // The picture URL points at the test web server, so loading it shows up as a request
        // there.
        String picture = backend.url(Backend.WEB) + "/img/org-chart.png";
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSpPartyOrgModel", "{\"sp_party_org_img\":\"" + picture + "\"}");
        gridIcon(main, 0).performClick();
        PartyOrgFrameworkActivity chart = startedActivity(PartyOrgFrameworkActivity.class);

        assertTrue(visibleTexts(chart.getWindow().getDecorView()).contains("组织架构"));
        assertEquals("p3", awaitRequest("GET", "/api/sp_service/GetSpPartyOrgModel").param("park_id"));
        // A request for the picture path shows that the chart screen loaded the URL named in the
        // answer.
        assertNotNull(awaitRequest("GET", "/img/org-chart.png"));
    }
}
