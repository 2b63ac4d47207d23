/*
 * Drives the repair-order flow from a logged-in home screen through the mine_inst tile's order
 * list, one order's detail and the rating screen, with every server call answered by canned
 * backend data. openDetail is the shared setup. It queues the list, authorization and repair
 * answers, navigates, and returns the detail screen for order WX001. That order's process_id 5 and
 * instance_sn sn1 are what the detail later passes to GetAuthorize. Each test then completes a
 * rating, opens the progress page, or meets a refused rating, registering any extra answers before
 * or after openDetail depending on which request they serve.
 */
package com.solnevex.property;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.view.CommentActivity;
import com.solnevex.property.view.repair.PropertyRecordActivity;
import com.solnevex.property.view.repair.PropertyRecordDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;


import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My repair orders from the tile mine_inst, the order's detail, and rating the service. */
public class RepairRecordTest extends AppTest {

    /**
     * Logs in, opens the order list through the mine_inst tile, checks its single row, then taps
     * it and returns the detail screen that tap starts. All three answers are registered before
     * skipToActivity because the list and the detail ask for their data as soon as they start. The
     * row's process_id 5 and instance_sn sn1 are the values the detail is later expected to send
     * to GetAuthorize.
     */
    private PropertyRecordDetailActivity openDetail() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/WfProcess/GetMineInst", "{\"Items\":[{\"process_id\":5,\"instance_sn\":\"sn1\","
                + "\"park_id\":\"p1\",\"process_name\":\"物业报修\",\"instance_code\":\"WX001\",\"node_name\":\"待评价\","
                + "\"created_time\":\"2026-12-01 09:00\"}],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/WfProcess/GetAuthorize", "true");
        backend.answerData(Backend.API, "GET", "/api/pms_workflow/GetRepair", "{\"repairs_id\":\"r9\",\"apply_user_name\":\"张三\","
                + "\"room_name\":\"A栋301\",\"repair_content\":\"空调漏水\",\"files\":[]}");

        ActivityTool.skipToActivity(home, new CompanyMode("我的工单", "mine_inst", 0, 0));
        PropertyRecordActivity records = startedActivity(PropertyRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.swipe_target);
        // Waiting for the text as well as a holder keeps the wait going until the answered row is
        // bound, not just any view at position 0.
        waitFor("order row", () -> rv.findViewHolderForAdapterPosition(0) != null && visibleTexts(rv).contains("WX001"));
        assertTrue(visibleTexts(rv).contains("待评价"));
        // Paging starts at 1, so the first list request carries currentPage 1.
        assertEquals("1", backend.last("GET", "/api/WfProcess/GetMineInst").param("currentPage"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return startedActivity(PropertyRecordDetailActivity.class);
    }

    @Test
    public void orderDetailShowsTheRepairAndTheRatingIsSent() {
        PropertyRecordDetailActivity detail = openDetail();
        // The rate button is read only after settling, so its visibility reflects the loaded
        // repair and the GetAuthorize answer "true".
        PropertySupport.settle();
        View rate = detail.findViewById(R.id.more);
        assertEquals(View.VISIBLE, rate.getVisibility());
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("空调漏水"));
        Backend.Request auth = backend.last("GET", "/api/WfProcess/GetAuthorize");
        assertEquals("sn1", auth.param("instance_sn"));
        assertEquals("5", auth.param("process_id"));

        PropertySupport.click(rate);
        // The rating screen is started for a result, which lets the detail react when the comment
        // screen reports RESULT_OK at the end of this test.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals("r9", started.intent.getStringExtra("repairs_id"));
        // The comment screen is built from the captured intent because Robolectric records started
        // activities without launching them.
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, started.intent).setup().get();
        RecyclerView questions = comment.findViewById(R.id.swipe_target);
        // Only the timeliness answer is changed; measures and charge go out with their preset
        // values, as the assertions below show.
        PropertySupport.clickText(questions, "比较及时");
        PropertySupport.click(comment.findViewById(R.id.more));

        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/PmsServices/RepairFeedback").body);
        assertEquals("r9", sent.getString("repairs_id"));
        assertEquals("有", sent.getString("measures"));
        assertEquals("比较及时", sent.getString("intime"));
        assertEquals("可接受", sent.getString("charge"));
        waitFor("comment closed", comment::isFinishing);
        assertEquals("提交成功，感谢您的回访!", LibSupport.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());

        // The OK result is handed back to the detail by hand; after it the rate button is hidden,
        // so the same order can't be rated again from this screen.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, rate.getVisibility());
    }

    @Test
    public void pendingStepWithoutATimeIsListed() {
        // The progress answer is registered before openDetail. Its one step has no time and
        // is_finished false, and the test expects the step to still list its handler line.
        backend.answerData(Backend.API, "GET", "/api/WfProcess/GetInstLogging",
                "[{\"node_name\":\"待处理\",\"node_type\":2,\"is_finished\":false,\"audit_user\":\"李工\"}]");
        PropertyRecordDetailActivity detail = openDetail();
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        PropertySupport.settle();
        waitFor("pending step", () -> PropertySupport.findText(detail.getWindow().getDecorView(), "处理人：李工") != null);
    }

    @Test
    public void refusedRatingShowsTheServerMessageAndStays() {
        PropertyRecordDetailActivity detail = openDetail();
        // answer takes the whole response, here a non-zero code with a message. The comment screen
        // shows that message as a toast and stays open instead of finishing.
        backend.answer(Backend.API, "POST", "/api/PmsServices/RepairFeedback", "{\"code\":1,\"message\":\"已评价过\",\"data\":null}");
        // The comment screen is opened directly with the repairs_id extra, bypassing the rate
        // button.
        Intent intent = new Intent(detail, CommentActivity.class).putExtra("repairs_id", "r9");
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        PropertySupport.click(comment.findViewById(R.id.more));

        awaitRequest("POST", "/api/PmsServices/RepairFeedback");
        waitFor("error toast", () -> "已评价过".equals(LibSupport.lastToast()));
        assertFalse(comment.isFinishing());
    }
}
