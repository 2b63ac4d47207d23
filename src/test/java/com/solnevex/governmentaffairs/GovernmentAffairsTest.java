/*
 * Opens the government services list through its route. It checks that the services, grouped by
 * type, are rendered and that tapping one opens its web page. The scripted reply holds two types,
 * the second with no services. The test waits for the first service row, reads the screen texts,
 * then checks the list request's params and the started web view intent.
 */
package com.solnevex.governmentaffairs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.governmentaffairs.view.GovernWebViewActivity;
import com.solnevex.governmentaffairs.view.GovernmentAffairsListActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Government services by type, reached by the route the tile uses; a service opens its web page. */
public class GovernmentAffairsTest extends AppTest {

    @Test
    public void servicesOfTheFirstTypeShowAndOpenTheirPage() {
        LibSupport.choosePark(app(), "p1");
        // created_time 2026-12-01 09:30:00 is expected on screen without its seconds, as
        // 2026-12-01 09:30.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetServiceListByType",
                "[{\"service_name\":\"工商服务\",\"service_list\":[{\"service_id\":\"12\",\"service_name\":\"营业执照办理\","
                        + "\"created_time\":\"2026-12-01 09:30:00\"}]},{\"service_name\":\"税务服务\",\"service_list\":[]}]");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/government/affairs").navigation(home);
        GovernmentAffairsListActivity list = startedActivity(GovernmentAffairsListActivity.class);
        // The RecyclerView may be absent until the screen is inflated, so both null checks are
        // part of the wait condition.
        waitFor("service row", () -> {
            RecyclerView rv = list.findViewById(R.id.swipe_target);
            return rv != null && rv.findViewHolderForAdapterPosition(0) != null;
        });

        List<String> texts = visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("工商服务"));
        // The type with an empty service list must still have its name shown.
        assertTrue(texts.toString(), texts.contains("税务服务"));
        assertTrue(texts.toString(), texts.contains("营业执照办理"));
        assertTrue(texts.toString(), texts.contains("2026-12-01 09:30"));
        Backend.Request sent = backend.last("GET", "/api/sp_service/GetServiceListByType");
        // service_type 2 is set by the screen itself, and park_id is the chosen park.
        assertEquals("2", sent.param("service_type"));
        assertEquals("p1", sent.param("park_id"));

        RecyclerView rv = list.findViewById(R.id.swipe_target);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GovernWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The web page URL must end with the service id, here /12.
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("/12"));
    }
}
