/*
 * Tests the month-card review screen that a company admin reaches from the ent_park tile. open()
 * logs in admin a1, stores park company c5 and queues one gateway page with a pending application
 * and one already passed, then launches the screen and lets it settle. Approving sends audit
 * status 1 for the first row and reloads the list once. Refusing goes through a reason dialog that
 * rejects an empty reason and otherwise sends status 2 with the reason. A separate reason screen
 * is checked on its own: it returns the typed text as its result.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.parking.view.ParkingCardManagerActivity;
import com.solnevex.parking.view.ParkingCardRefuseActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company admin reviews month-card applications (tile ent_park): approve one, refuse one with a reason. */
public class CardManagerTest extends AppTest {

    /**
     * The page and audit paths are posted to the gateway with JSON bodies.
     */
    private static final String PAGE = "/solnevex-ultralight/api/parkMonthCard/getCompanyPageList";
    private static final String AUDIT = "/solnevex-ultralight/api/parkMonthCard/updateParkMonthCardAudit";

    /**
     * Set by open(); tests that use firstRow must call open() first.
     */
    private ParkingCardManagerActivity manager;

    /** The first row of the shown tab ("全部"). */
    private View firstRow() {
        // Takes the first page of the pager, the first RecyclerView inside it, and that list's row
        // at adapter position 0. The result is null unless the row is laid out, which the settle
        // in open() provides. Row 0 is application 81, as the approval below shows.
        ViewPager pager = manager.findViewById(R.id.viewpager);
        RecyclerView rows = PropertySupport.viewsOf(pager.getChildAt(0), RecyclerView.class).get(0);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    private void open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "a1", "李管理", "13700000000");
        // Stored for the park user. The page request is expected to send it as companyId "c5".
        SharedUtils.putWithParkUser(home, "park_company_id", "c5");
        backend.answerData(Backend.GATEWAY, "POST", PAGE, "{\"rows\":["
                + "{\"id\":81,\"createUserName\":\"王五\",\"carNum\":\"粤B-11111\",\"auditStatus\":0,\"applyTime\":\"2026-12-10 09:00:00\"},"
                + "{\"id\":82,\"createUserName\":\"赵六\",\"carNum\":\"粤B-22222\",\"auditStatus\":3,\"applyTime\":\"2026-12-09 09:00:00\"}"
                + "],\"totalPage\":1}");
        // Launches through the tile code ent_park, the way the home grid would.
        ActivityTool.skipToActivity(home, new CompanyMode("车辆月卡", "ent_park", 0, 0));
        manager = startedActivity(ParkingCardManagerActivity.class);
        // Lets the page answer arrive and bind before any row is read.
        PropertySupport.settle();
    }

    @Test
    public void pendingApplicationIsApproved() {
        open();
        // The first page request's body is parsed as JSON to check the company it asks for.
        JSONObject asked = JSONObject.parseObject(backend.requests("POST", PAGE).get(0).body);
        assertEquals("c5", asked.getString("companyId"));
        List<String> texts = visibleTexts(manager.findViewById(R.id.viewpager));
        // The plate "粤B-11111" is expected to show with "·" in place of "-".
        assertTrue(texts.toString(), texts.contains("粤B·11111"));
        // The row with auditStatus 3 is expected to read "已通过".
        assertTrue(texts.toString(), texts.contains("已通过"));

        // Counts page loads before approving, so the reload after the audit can be detected.
        int loads = backend.requests("POST", PAGE).size();
        firstRow().findViewById(R.id.agree).performClick();
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", AUDIT).body);
        // Approving sends auditStatus 1 for application 81, signed by the logged-in admin a1 as
        // companyUserId.
        assertEquals(1, sent.getIntValue("auditStatus"));
        assertEquals(81, sent.getIntValue("id"));
        assertEquals("a1", sent.getString("companyUserId"));
        PropertySupport.settle();
        assertEquals("审核完成！", LibSupport.lastToast());
        // A successful audit reloads the list exactly once.
        assertEquals(loads + 1, backend.requests("POST", PAGE).size());
    }

    @Test
    public void refusalNeedsAReason() {
        open();
        // Confirming the dialog without typing a reason only shows a toast; no audit request is
        // sent.
        firstRow().findViewById(R.id.refuse).performClick();
        Dialog reason = PropertySupport.shownDialog();
        PropertySupport.click(reason.findViewById(R.id.confirm));
        assertEquals("请输入拒绝原因！", LibSupport.lastToast());
        assertNull(backend.last("POST", AUDIT));

        // A fresh dialog is opened for the second attempt, this time with a reason typed.
        firstRow().findViewById(R.id.refuse).performClick();
        reason = PropertySupport.shownDialog();
        ((EditText) reason.findViewById(R.id.edit)).setText("非本公司车辆");
        PropertySupport.click(reason.findViewById(R.id.confirm));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", AUDIT).body);
        // Refusing sends auditStatus 2 and the typed reason as companyRemark.
        assertEquals(2, sent.getIntValue("auditStatus"));
        assertEquals("非本公司车辆", sent.getString("companyRemark"));
    }

    @Test
    public void refusalReasonScreenReturnsTheTypedReason() {
        // The reason screen is built without any intent extras.
        ParkingCardRefuseActivity refuse = Robolectric.buildActivity(ParkingCardRefuseActivity.class).setup().get();
        ((EditText) refuse.findViewById(R.id.edit_name)).setText("非本公司车辆");
        // Tapping "more" finishes the screen with RESULT_OK.
        PropertySupport.click(refuse.findViewById(R.id.more));
        assertTrue(refuse.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(refuse).getResultCode());
        // The reason is returned in an extra whose key is the screen's simple class name.
        assertEquals("非本公司车辆", shadowOf(refuse).getResultIntent().getStringExtra(ParkingCardRefuseActivity.class.getSimpleName()));
    }
}
