/*
 * Drives the company admin's visitor approval screen from start to finish. The test scripts the
 * application list and the approval reply, then opens the screen through its ARouter route from a
 * bare host activity. It checks the first row's texts and the list query's filter, approves the
 * row, and checks the posted body, the list reload and the toast. The list must be loaded before
 * the row is read, and the request count must be taken before the click so that the reload can be
 * told apart from the first load.
 */
package com.solnevex.door;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.door.view.company.VisitorCompanyApprovalActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The company admin approves a visitor application, on the screen the Visitors_approval tile opens by route. */
public class VisitorApprovalTest extends AppTest {

    @Test
    public void pendingApplicationIsApprovedWithoutARemark() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // Only one application is scripted, so the row at adapter position 0 is the one the
        // assertions read.
        backend.answerData(Backend.API, "GET", "/api/Visitor/GetVisitorApplyPageList", "{\"Items\":[{\"visitor_apply_id\":\"va1\","
                + "\"visitor_user_name\":\"赵六\",\"visitor_user_tel\":\"13900000006\",\"building_name\":\"A栋\","
                + "\"apply_time\":\"2026-12-14 09:00\",\"audit_status\":0}],\"PageCount\":1}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/visitorApply/companyApproval", "true");
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/visitor_company_approval_main/home").navigation(tile);
        VisitorCompanyApprovalActivity approval = startedActivity(VisitorCompanyApprovalActivity.class);
        RecyclerView rv = approval.findViewById(R.id.swipe_target);
        waitFor("application row", () -> visibleTexts(rv).contains("赵六"));

        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        List<String> texts = visibleTexts(row);
        assertTrue(texts.toString(), texts.contains("赵六"));
        assertTrue(texts.toString(), texts.contains("访问地址：A栋"));
        assertTrue(texts.toString(), texts.contains("申请时间：2026-12-14 09:00"));
        // The list is queried with audit_status -1, not the status 0 the row carries, and any of
        // the recorded list requests may carry that filter.
        assertTrue(backend.requests("GET", "/api/Visitor/GetVisitorApplyPageList").stream().anyMatch(r -> "-1".equals(r.param("audit_status"))));

        // The count is taken before the click so that the later wait detects a fresh list load
        // caused by the approval rather than the initial one.
        int loads = backend.requests("GET", "/api/Visitor/GetVisitorApplyPageList").size();
        row.findViewById(R.id.order_orange).performClick();
        String sent = awaitRequest("POST", "/solnevex-system/api/visitorApply/companyApproval").body;
        assertTrue(sent, sent.contains("\"applyId\":\"va1\""));
        assertTrue(sent, sent.contains("\"auditStatus\":1"));
        // With no remark typed, the body must leave out auditRemark entirely rather than send it
        // empty.
        assertFalse(sent, sent.contains("auditRemark"));
        waitFor("reloaded", () -> backend.requests("GET", "/api/Visitor/GetVisitorApplyPageList").size() > loads);
        assertEquals("已通过", LibSupport.lastToast());
    }
}
