/*
 * Exercises the goods-release pass screens under Robolectric against canned backend answers: a
 * user's own pass list opening a pass detail with its QR code, a company admin's list of the
 * company's passes, and the admin approving or rejecting a pending pass. Each test logs in through
 * PropertySupport on a bare Activity and registers the JSON answers. It then launches the screen
 * through ActivityTool or ARouter and waits for rows, requests or toasts before asserting on
 * visible texts and on what the screens sent. Only the pass status differs between scenarios, and
 * it decides which label and which actions appear.
 */
package com.solnevex.property;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.view.article.ArticleNoticeDetailActivity;
import com.solnevex.property.view.article.ArtivleRecordActivity;
import com.solnevex.property.view.article.company.CompanyRecordDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My goods-release records and a pass's QR (tile park_goods_release_record); the company admin's approval. */
public class ArticleRecordTest extends AppTest {

    /**
     * Builds pass P100 in park p1 and company c3, with one item of quantity 2 and no files. Only
     * status varies: pass("1") is shown as "待放行" and pass("0") as "待审核" in the assertions below.
     */
    private static String pass(String status) {
        return "{\"pass_id\":\"P100\",\"park_id\":\"p1\",\"company_id\":\"c3\",\"company_name\":\"星河\",\"status\":\"" + status + "\","
                + "\"pass_date\":\"2026-12-20\",\"created_user_name\":\"张三\",\"user_mobile\":\"13900001111\",\"room_name\":\"A栋301\","
                + "\"items\":[{\"resource_name\":\"电脑\",\"quantity\":2}],\"files\":[]}";
    }

    @Test
    public void myRecordsOpenAnApprovedPassWithItsQrCode() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        // Answers are registered before navigation, so the list request that the records screen
        // sends on opening already finds them; PageCount 1 makes this the only page.
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetMyPassportsApply", "{\"Items\":[" + pass("1") + "],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetCompanyPassport", pass("1"));

        // The tile code park_goods_release_record is what routes to ArtivleRecordActivity, as the
        // startedActivity call confirms.
        ActivityTool.skipToActivity(home, new CompanyMode("放行记录", "park_goods_release_record", 0, 0));
        ArtivleRecordActivity records = startedActivity(ArtivleRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.swipe_target);
        // Rows bind asynchronously, so the test waits until position 0 has a view holder showing
        // the pass number before reading any label.
        waitFor("pass row", () -> rv.findViewHolderForAdapterPosition(0) != null && visibleTexts(rv).contains("单号：P100"));
        assertTrue(visibleTexts(rv).contains("待放行"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row opens the detail for a result, so the intent comes from the records activity's
        // for-result queue and the detail is built from it by hand.
        ShadowActivity.IntentForResult open = shadowOf(records).getNextStartedActivityForResult();
        ArticleNoticeDetailActivity detail = Robolectric.buildActivity(ArticleNoticeDetailActivity.class, open.intent).setup().get();
        PropertySupport.settle();
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("电脑"));
        // The quantity 2 from the item is rendered as "x2".
        assertTrue(texts.toString(), texts.contains("x2"));
        // For a status "1" pass the QR block is visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.code_img_lin).getVisibility());
        // the QR is drawn on its own thread: let it land in this test, not in the next one
        waitFor("QR code", () -> ((ImageView) detail.findViewById(R.id.code_img)).getDrawable() != null);
        // The detail reloads the pass by the pass id and company id carried over from the clicked
        // row.
        Backend.Request asked = backend.last("GET", "/api/PmsServices/GetCompanyPassport");
        assertEquals("P100", asked.param("pass_id"));
        assertEquals("c3", asked.param("company_id"));
    }

    @Test
    public void companyGridTileListsTheCompanysPassesAndARowOpensTheApproval() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(me, "a1", "李管理", "13700000000");
        // The admin list comes from the plural GetCompanyPassports endpoint, answered with a
        // pending (status "0") pass.
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetCompanyPassports", "{\"Items\":[" + pass("0") + "],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetCompanyPassport", pass("0"));
        ParkCompanyInfo company = new ParkCompanyInfo();
        company.setCompanyId("c3");

        // Only the company id c3 is set, and that id reaches the list request as company_id next
        // to park p1.
        ActivityTool.skipToCompanyActivity(me, new CompanyMode("物品放行", "pms_granted", 0, 0), company);
        CompanyRecordDetailActivity records = startedActivity(CompanyRecordDetailActivity.class);
        RecyclerView rv = records.findViewById(R.id.swipe_target);
        waitFor("pass row", () -> visibleTexts(rv).contains("申请人：张三"));
        assertTrue(visibleTexts(rv).contains("待审核"));
        Backend.Request asked = backend.last("GET", "/api/PmsServices/GetCompanyPassports");
        assertEquals("p1", asked.param("park_id"));
        assertEquals("c3", asked.param("company_id"));

        PropertySupport.clickRow(rv, "申请人：张三");
        ArticleNoticeDetailActivity detail = startedActivity(ArticleNoticeDetailActivity.class);
        PropertySupport.settle();
        // bottom_show holds the approve and reject buttons (order_right and order_left) and is
        // shown to the admin for a pending pass.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_show).getVisibility());
    }

    /**
     * Opens the detail directly by route, with park, pass and company ids as extras and no list in
     * between. The pending label is asserted first, so each decision test starts from a status "0"
     * pass.
     */
    private ArticleNoticeDetailActivity openAsAdmin() {
        Activity msg = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(msg, "a1", "李管理", "13700000000");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetCompanyPassport", pass("0"));
        ARouter.getInstance().build("/person_record/detail").withString("park_id", "p1")
                .withString("pass_id", "P100").withString("company_id", "c3").navigation(msg);
        ArticleNoticeDetailActivity detail = startedActivity(ArticleNoticeDetailActivity.class);
        PropertySupport.settle();
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("待审核"));
        return detail;
    }

    @Test
    public void adminApprovesAPendingPass() {
        ArticleNoticeDetailActivity detail = openAsAdmin();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom_show).getVisibility());
        PropertySupport.click(detail.findViewById(R.id.order_right));

        // Approval posts status "1", the pass id, the logged-in user id a1 as auditor and an empty
        // reason string.
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/PmsServices/UpdateCompanyPassport").body);
        assertEquals("1", sent.getString("status"));
        assertEquals("P100", sent.getString("pass_id"));
        assertEquals("a1", sent.getString("audit_userid"));
        assertEquals("", sent.getString("audit_reason"));
        // The toast follows the server response, so it is polled rather than read at once.
        waitFor("approved", () -> "审核通过".equals(LibSupport.lastToast()));
    }

    @Test
    public void rejectionNeedsAReasonAndSendsIt() {
        ArticleNoticeDetailActivity detail = openAsAdmin();
        // Rejecting opens a reason dialog instead of posting straight away.
        PropertySupport.click(detail.findViewById(R.id.order_left));
        Dialog reason = PropertySupport.shownDialog();
        // Confirming with an empty reason shows the toast and posts nothing, as the null last
        // request proves.
        PropertySupport.click(reason.findViewById(R.id.confirm));
        assertEquals("内容不能为空", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/PmsServices/UpdateCompanyPassport"));

        ((EditText) reason.findViewById(R.id.edit)).setText("物品与申报不符");
        // With text entered, confirm posts status "2" with that text as audit_reason.
        PropertySupport.click(reason.findViewById(R.id.confirm));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/PmsServices/UpdateCompanyPassport").body);
        assertEquals("2", sent.getString("status"));
        assertEquals("物品与申报不符", sent.getString("audit_reason"));
        waitFor("rejected", () -> "操作成功".equals(LibSupport.lastToast()));
    }
}
