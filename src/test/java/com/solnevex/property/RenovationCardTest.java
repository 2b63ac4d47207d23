/*
 * Runs the renovation pass screens against a stubbed backend. The form is reached through the pass
 * tile and its first kind row, once the company list has been answered. Sub-screens started for a
 * result are either built from the captured intent and run, or skipped with a prepared result
 * handed back through receiveResult. The submit test checks the posted body and that the form
 * hands over to the record list. The record test reads statuses from a paged answer and opens one
 * detail.
 */
package com.solnevex.property;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.bean.RenovationUser;
import com.solnevex.property.view.renovation.RenovationCardApplyActivity;
import com.solnevex.property.view.renovation.RenovationCardApplyAddActivity;
import com.solnevex.property.view.renovation.RenovationCardDetailActivity;
import com.solnevex.property.view.renovation.RenovationCardRecordActivity;
import com.solnevex.property.view.renovation.RenovationListActivity;
import com.solnevex.property.view.renovation.RenovationScanCardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply for a renovation pass (tile pms_decoration_card); pass records and a pass's detail (tile park_pass_record). */
public class RenovationCardTest extends AppTest {

    /**
     * Two companies. Only the first passes both audit fields, so the form is expected to offer
     * only it. The second fails park_company_map_auditing_result.
     */
    private static final String APPROVED_COMPANY = "[{\"company_name\":\"星河装饰\",\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"1\"},"
            + "{\"company_name\":\"未审公司\",\"park_company_map_auditing_result\":\"0\",\"auditing_result\":\"1\"}]";

    /**
     * Logs in, stubs the company list with the given JSON, opens the pass tile and picks its first
     * kind. It then settles, so the company answer has reached the form before the form is
     * returned.
     */
    private RenovationCardApplyActivity openRenovationForm(String companies) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List", companies);
        ActivityTool.skipToActivity(home, new CompanyMode("出入证", "pms_decoration_card", 0, 0));
        RenovationListActivity kinds = startedActivity(RenovationListActivity.class);
        RecyclerView rv = kinds.findViewById(R.id.swipe_target);
        assertTrue(visibleTexts(rv).contains("施工出入证"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        RenovationCardApplyActivity form = startedActivity(RenovationCardApplyActivity.class);
        PropertySupport.settle();
        return form;
    }

    @Test
    public void renovationPassWithLicenceAndWorkerIsSubmitted() {
        RenovationCardApplyActivity form = openRenovationForm(APPROVED_COMPANY);
        assertTrue(visibleTexts(form.getWindow().getDecorView()).contains("星河装饰"));
        assertEquals("p1", backend.last("POST", "/api/ParkCompany/company_user_List").param("park_id"));
        // Submit stays disabled until both a licence and a worker have been returned.
        assertFalse(form.findViewById(R.id.more).isEnabled());

        PropertySupport.click(form.findViewById(R.id.item_add_car));
        // The scan screen is started for a result. It is built here from that intent so that its
        // reply can be captured.
        ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        RenovationScanCardActivity licence = Robolectric.buildActivity(RenovationScanCardActivity.class, scan.intent).setup().get();
        ((EditText) licence.findViewById(R.id.edit_name)).setText("ZX2026");
        PropertySupport.click(licence.findViewById(R.id.more));
        assertEquals("ZX2026", awaitRequest("GET", "/api/VisitorConstructionApply/GetLicenceDetailsAsync").param("licence_code"));
        waitFor("licence accepted", licence::isFinishing);
        // Hands the licence screen's result back to the form, as if that screen had finished
        // normally.
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(licence).getResultIntent());

        // the worker sub-screen needs three uploaded photos; its result is what it returns after upload
        PropertySupport.click(form.findViewById(R.id.item_add_apply));
        ShadowActivity.IntentForResult add = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(RenovationCardApplyAddActivity.class.getName(), add.intent.getComponent().getClassName());
        // The front and back identity images are both filled because the form is expected to join
        // them into identity_img, which is checked below.
        RenovationUser worker = new RenovationUser();
        worker.setUser_name("王五");
        worker.setWork_nature("水电");
        worker.setUser_img("http://127.0.0.1/u.jpg");
        worker.setIdentity_img_positive("http://127.0.0.1/a.jpg");
        worker.setIdentity_img("http://127.0.0.1/b.jpg");
        shadowOf(form).receiveResult(add.intent, Activity.RESULT_OK, new Intent().putExtra("renoUser", worker));
        assertTrue(form.findViewById(R.id.more).isEnabled());

        // After a successful submit the form opens the record list, which requests its first page.
        // This empty page gives that request an answer.
        backend.answerData(Backend.API, "GET", "/api/VisitorConstructionApply/GetPagingConstructionData", "{\"Items\":[],\"PageCount\":1}");
        PropertySupport.click(form.findViewById(R.id.more));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/VisitorConstructionApply/VisitorConstructionApplyCreate").body);
        assertEquals("ZX2026", sent.getString("licence_code"));
        assertEquals("星河装饰", sent.getString("construction_unit"));
        // construction_type 0 matches the kind picked from row 0 of the kind list.
        assertEquals(0, sent.getIntValue("construction_type"));
        // The bidder phone is the login's account, since no phone is typed on the form.
        assertEquals("13900001111", sent.getString("bid_user_tel"));
        JSONObject sentWorker = sent.getJSONArray("user_list").getJSONObject(0);
        assertEquals("王五", sentWorker.getString("user_name"));
        // The front image, then the back image, joined by a comma.
        assertEquals("http://127.0.0.1/a.jpg,http://127.0.0.1/b.jpg", sentWorker.getString("identity_img"));
        waitFor("records opened", form::isFinishing);
        assertEquals("添加出入证成功！", LibSupport.lastToast());
        startedActivity(RenovationCardRecordActivity.class);
    }

    @Test
    public void unknownLicenceShowsTheServerMessage() {
        RenovationCardApplyActivity form = openRenovationForm(APPROVED_COMPANY);
        // Unlike the answerData calls, this answer gives the whole reply, with a non-zero code and
        // a message that the screen must toast.
        backend.answer(Backend.API, "GET", "/api/VisitorConstructionApply/GetLicenceDetailsAsync",
                "{\"code\":1,\"message\":\"许可证不存在\",\"data\":null}");
        PropertySupport.click(form.findViewById(R.id.item_add_car));
        RenovationScanCardActivity licence = Robolectric.buildActivity(RenovationScanCardActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) licence.findViewById(R.id.edit_name)).setText("NOPE");
        PropertySupport.click(licence.findViewById(R.id.more));
        awaitRequest("GET", "/api/VisitorConstructionApply/GetLicenceDetailsAsync");
        PropertySupport.settle();
        assertEquals("许可证不存在", LibSupport.lastToast());
        // A rejected licence keeps the scan screen open for another try.
        assertFalse(licence.isFinishing());
    }

    @Test
    public void noApprovedCompanyClosesTheForm() {
        // Here the only company fails auditing_result, so no company qualifies and a dialog is
        // shown.
        RenovationCardApplyActivity form = openRenovationForm("[{\"company_name\":\"未审公司\",\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"0\"}]");
        PropertySupport.clickText(PropertySupport.shownDialog().getWindow().getDecorView(), "我知道了");
        // Dismissing that dialog with "我知道了" closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void passRecordsShowStatusAndOpenTheDetail() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        // Two passes. audit_status 2 is expected as "未通过" in the list and "已拒绝" on the detail,
        // audit_status 3 as "已发放", and construction_type 0 as "施工出入证".
        backend.answerData(Backend.API, "GET", "/api/VisitorConstructionApply/GetPagingConstructionData", "{\"Items\":["
                + "{\"construction_type\":0,\"audit_status\":2,\"user_name\":\"王五\",\"apply_time\":\"2026-12-01\",\"apply_code\":\"ZXC-1\","
                + "\"construction_unit\":\"星河装饰\",\"licence_code\":\"ZX2026\",\"audit_remark\":\"照片不清\",\"job_number\":\"07\","
                + "\"identity_img\":\"a.jpg,b.jpg\"},"
                + "{\"construction_type\":1,\"audit_status\":3,\"user_name\":\"赵六\",\"apply_time\":\"2026-12-02\"}],\"PageCount\":1}");

        ActivityTool.skipToActivity(home, new CompanyMode("通行证记录", "park_pass_record", 0, 0));
        RenovationCardRecordActivity records = startedActivity(RenovationCardRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.swipe_target);
        // Waits for position 1 so that both rows are bound before their texts are read.
        waitFor("pass rows", () -> rv.findViewHolderForAdapterPosition(1) != null && visibleTexts(rv).contains("赵六"));
        List<String> rows = visibleTexts(rv);
        assertTrue(rows.toString(), rows.contains("未通过"));
        assertTrue(rows.toString(), rows.contains("已发放"));
        assertTrue(rows.toString(), rows.contains("施工出入证"));
        // The record list asks for page 1 through currentPage.
        assertEquals("1", backend.last("GET", "/api/VisitorConstructionApply/GetPagingConstructionData").param("currentPage"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        RenovationCardDetailActivity detail = startedActivity(RenovationCardDetailActivity.class);
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("已拒绝"));
        assertTrue(shown.toString(), shown.contains("ZX2026"));
        assertTrue(shown.toString(), shown.contains("照片不清"));
        // job_number is expected to show with the prefix "工号".
        assertTrue(shown.toString(), shown.contains("工号07"));
    }
}
