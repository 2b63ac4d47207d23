/*
 * Checks the park reports list reached by the /readily/photo route and the my-reports list opened
 * from it. Both lists read the same page path and are told apart by is_open: true for the park's
 * open reports, false for the user's own. Tapping a row starts the detail with that row's
 * ReadilyPhotoBean as the rp_detail extra, whereas the route used by pushes passes only an id. The
 * my-reports list also sets is_mine on the detail.
 */
package com.solnevex.readilyphoto;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.readilyphoto.bean.ReadilyPhotoBean;
import com.solnevex.readilyphoto.view.ReadilyPhotoActivity;
import com.solnevex.readilyphoto.view.ReadilyPhotoDetailActivity;
import com.solnevex.readilyphoto.view.ReadilyPhotoMineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Park reports (and my reports), reached by the route the Home icon uses; a like, and a report opening its detail. */
public class ReadilyPhotoTest extends AppTest {

    @Test
    public void reportsShowAndALikeIsSentForTheTappedReport() {
        LibSupport.choosePark(app(), "p1");
        // imageUrl is itself a JSON string listing the media, hence the doubly escaped quotes
        // inside it.
        backend.answerData(Backend.API, "GET", "/api/CasualPicture/page",
                "{\"Items\":[{\"id\":31,\"remark\":\"路灯不亮\",\"nike_name\":\"小王\",\"like_count\":4,\"is_like\":false,"
                        + "\"imageUrl\":\"[{\\\"url\\\":\\\"a.png\\\",\\\"type\\\":1}]\",\"photo\":\"h.png\"}],\"PageCount\":1}");
        backend.answerData(Backend.API, "POST", "/api/CasualPicture/dolike", "null");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/readily/photo").navigation(home);
        ReadilyPhotoActivity list = startedActivity(ReadilyPhotoActivity.class);
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor("report row", () -> visibleTexts(rv).contains("路灯不亮"));

        List<String> texts = visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("路灯不亮"));
        assertTrue(texts.toString(), texts.contains("小王"));
        // The 我的随手拍 entry is part of the list screen even when no user is logged in.
        assertTrue(texts.toString(), texts.contains("我的随手拍"));
        Backend.Request page = backend.last("GET", "/api/CasualPicture/page");
        // The public list request carries the chosen park and is_open true.
        assertEquals("p1", page.param("park_id"));
        assertEquals("true", page.param("is_open"));

        // The like area sits inside the row view; clicking it posts dolike with the row's id 31
        // and park p1.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zan).performClick();
        Backend.Request like = awaitRequest("POST", "/api/CasualPicture/dolike");
        assertEquals("31", like.param("id"));
        assertEquals("p1", like.param("park_id"));

        // A click on the row itself starts the detail, carrying the whole bean whose id is 31.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadilyPhotoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(31, ((ReadilyPhotoBean) next.getSerializableExtra("rp_detail")).getId());
    }

    /** "My" reports from the park's list ask for the user's own (not only open) reports. */
    @Test
    public void myReportsOpenFromTheListAndOpenTheirDetail() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The same answer serves both the park list and the my list, since both read this path.
        backend.answerData(Backend.API, "GET", "/api/CasualPicture/page",
                "{\"Items\":[{\"id\":40,\"remark\":\"井盖松动\",\"createdTime\":\"2026-12-11 10:20:00\",\"states\":1,"
                        + "\"like_count\":0,\"imageUrl\":\"[]\"}],\"PageCount\":1}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/readily/photo").navigation(home);
        ReadilyPhotoActivity list = startedActivity(ReadilyPhotoActivity.class);
        // The more button on the list opens the my-reports screen.
        LibSupport.tap(list.findViewById(R.id.more));
        Intent mineIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadilyPhotoMineActivity.class.getName(), mineIntent.getComponent().getClassName());
        ReadilyPhotoMineActivity mine = Robolectric.buildActivity(ReadilyPhotoMineActivity.class, mineIntent).setup().get();
        RecyclerView rv = mine.findViewById(R.id.swipe_target);
        // until the answer comes, item 0 is the list's (hidden) empty view
        waitFor("my report", () -> visibleTexts(rv).contains("井盖松动"));

        List<String> texts = visibleTexts(mine.getWindow().getDecorView());
        // The created time drops its seconds here too.
        assertTrue(texts.toString(), texts.contains("2026-12-11 10:20"));
        // the park's list asks the same path (is_open=true); the two requests may arrive in either order
        assertTrue(backend.requests("GET", "/api/CasualPicture/page").stream().anyMatch(r -> "false".equals(r.param("is_open"))));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(ReadilyPhotoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(40, ((ReadilyPhotoBean) next.getSerializableExtra("rp_detail")).getId());
        // is_mine true tells the detail that the report belongs to the user.
        assertTrue(next.getBooleanExtra("is_mine", false));
    }
}
