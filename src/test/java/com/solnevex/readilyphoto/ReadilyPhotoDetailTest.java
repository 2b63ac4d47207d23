/*
 * Tests for a single "readily photo" report and its handling progress. `open` enters the report
 * through the ARouter path "/readily_photo/detail" with id 31 after signing in as u1. `report`
 * builds the detail JSON, where the creator id and the states value select what is shown. When the
 * creator matches the signed-in user, the state badge and progress list appear; otherwise only the
 * reply does. Loading is asynchronous, so each test waits for a known text before asserting. The
 * progress screen is opened directly by intent, and the failure case is primed with a code 1
 * answer.
 */
package com.solnevex.readilyphoto;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.readilyphoto.view.AdmissibleDetailsActivity;
import com.solnevex.readilyphoto.view.ReadilyPhotoDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A report and its handling progress, reached by the route the park_pat_details push uses. */
public class ReadilyPhotoDetailTest extends AppTest {

    /**
     * Only the creator id and the state vary. Every other field is fixed, including one progress
     * log row for node "物业受理" with audit_result 1.
     */
    private static String report(String creator, int states) {
        return "{\"id\":31,\"remark\":\"路灯不亮\",\"createdTime\":\"2026-12-10 08:15:00\",\"typeName\":\"公共设施\","
                + "\"createdUserId\":\"" + creator + "\",\"states\":" + states + ",\"reply\":\"已更换灯泡\",\"nike_name\":\"小王\","
                + "\"like_count\":4,\"imageUrl\":\"[]\",\"photo\":\"h.png\",\"process_logs\":[{\"to_node_name\":\"物业受理\","
                + "\"audit_user_name\":\"李工\",\"audit_comments\":\"已派单\",\"audit_result\":1,\"created_time\":\"2026-12-10 09:00\"}]}";
    }

    private ReadilyPhotoDetailActivity open(String reportJson) {
        // Signing in as u1 is what makes a report created by "u1" count as the user's own.
        LibSupport.login(app(), "u1");
        backend.answerData(Backend.API, "GET", "/api/CasualPicture/get_casualpicturedetails", reportJson);
        Activity push = Robolectric.buildActivity(Activity.class).setup().get();
        // The route is given the id as a string and is_mine set to true. The detail request is
        // then checked to carry that id.
        ARouter.getInstance().build("/readily_photo/detail").withString("id", "31").withBoolean("is_mine", true).navigation(push);
        ReadilyPhotoDetailActivity detail = startedActivity(ReadilyPhotoDetailActivity.class);
        // The screen is read only after the remark text appears, which shows the detail answer has
        // been bound.
        waitFor("report", () -> visibleTexts(detail.getWindow().getDecorView()).contains("路灯不亮"));
        assertEquals("31", backend.last("GET", "/api/CasualPicture/get_casualpicturedetails").param("id"));
        return detail;
    }

    @Test
    public void myReportInHandShowsItsStateAndProgress() {
        ReadilyPhotoDetailActivity detail = open(report("u1", 1));
        RecyclerView flow = detail.findViewById(R.id.rv_flow);
        // The progress list fills in separately from the header, so it gets its own wait.
        waitFor("progress row", () -> visibleTexts(flow).contains("物业受理"));

        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        // createdTime "2026-12-10 08:15:00" is shown cut to minutes, "2026-12-10 08:15".
        assertTrue(texts.toString(), texts.contains("2026-12-10 08:15"));
        assertTrue(texts.toString(), texts.contains("公共设施"));
        assertTrue(texts.toString(), texts.contains("物业受理"));
        // audit_result 1 on the log row is rendered as "通过".
        assertTrue(texts.toString(), texts.contains("通过"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rp_state).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.return_text).getVisibility());
    }

    /** Someone else's handled report shows the park's reply but no state badge or progress. */
    @Test
    public void anotherUsersHandledReportShowsTheReplyOnly() {
        // A report created by u8, seen by u1, with state 2.
        ReadilyPhotoDetailActivity detail = open(report("u8", 2));
        // The reply text is shown with the "园区回复：" prefix.
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("园区回复：已更换灯泡"));
        assertEquals(View.GONE, detail.findViewById(R.id.rp_state).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rv_flow).getVisibility());
    }

    /** A larger priority is more urgent: 3 reads 加急. */
    @Test
    public void handlingProgressShowsUrgencyByPriority() {
        LibSupport.login(app(), "u1");
        // Priority 3 is expected to read "加急"; the instance code GD31 is used as the sign that the
        // answer was bound.
        backend.answerData(Backend.API, "GET", "/api/CasualPicture/GetProcess", "{\"instance_code\":\"GD31\",\"priority\":3}");
        // The progress screen takes the report id from the "id" extra.
        Intent intent = new Intent(app(), AdmissibleDetailsActivity.class).putExtra("id", "31");
        AdmissibleDetailsActivity progress = Robolectric.buildActivity(AdmissibleDetailsActivity.class, intent).setup().get();
        waitFor("progress", () -> visibleTexts(progress.getWindow().getDecorView()).contains("GD31"));
        assertTrue(visibleTexts(progress.getWindow().getDecorView()).contains("加急"));
    }

    /** Opened by id, a report that is not loaded (here the load failed) can't be liked: the like area does nothing. */
    @Test
    public void likeWithoutALoadedReportDoesNothing() {
        LibSupport.login(app(), "u1");
        // A full envelope with code 1 and no data makes the load fail; its message is expected as
        // the toast.
        backend.answer(Backend.API, "GET", "/api/CasualPicture/get_casualpicturedetails", "{\"code\":1,\"message\":\"记录不存在\",\"data\":null}");
        Activity push = Robolectric.buildActivity(Activity.class).setup().get();
        // This route omits is_mine, unlike `open`.
        ARouter.getInstance().build("/readily_photo/detail").withString("id", "31").navigation(push);
        ReadilyPhotoDetailActivity detail = startedActivity(ReadilyPhotoDetailActivity.class);
        waitFor("failure shown", () -> "记录不存在".equals(LibSupport.lastToast()));

        // Tapping the like area without a loaded report must not send any like request.
        LibSupport.tap(detail.findViewById(R.id.ll_zan));
        assertNull(backend.last("POST", "/api/CasualPicture/dolike"));
    }
}
