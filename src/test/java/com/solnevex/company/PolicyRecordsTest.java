/*
 * Covers the company-side record screens: declaration records with the servicer to call,
 * declarable policies leading to a reservation, and evaluation records leading to a report. Setup
 * logs in, picks park p1 and stores c1 as the park user's company, which is the companyId the list
 * requests must carry. Each test registers the backend answers, opens the screen by route with the
 * company name as an extra, waits for rows, and then follows a tap to the next screen's intent or
 * request.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.ApexCompanyPolicyDetailActivity;
import com.solnevex.company.view.CompanyDeclarationRecordActivity;
import com.solnevex.company.view.CompanyEvaluationRecordActivity;
import com.solnevex.company.view.CompanyPolicyDetailActivity;
import com.solnevex.company.view.CompanyPolicyReservationActivity;
import com.solnevex.company.view.CompanyPolicyReservationResultActivity;
import com.solnevex.company.view.CompanyReportableRecordActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Declaration records, declarable policies and their reservation, evaluation records — Me company view. */
public class PolicyRecordsTest extends AppTest {

    @Before
    public void companyView() {
        User user = LibSupport.login(app(), "u1");
        user.setUser_name("张三");
        user.setUser_account("13800000000");
        SharedUtils.putUserToSP(app(), user);
        LibSupport.choosePark(app(), "p1");
        // Screens read the active company from this per-park-user entry. The reservation test for
        // another company removes it first.
        SharedUtils.putWithParkUser(app(), "park_company_id", "c1");
    }

    /**
     * The companyName extra is the heading the records screen shows alongside its list.
     */
    private <T extends Activity> T open(String route, Class<T> type) {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(route).withString("companyName", "甲公司").navigation(me);
        return startedActivity(type);
    }

    /** Declaration records. */
    @Test
    public void declarationRecordsOfTheActiveCompanyWithItsServicerToCall() {
        // The record list and the servicer card come from two separate requests that both send
        // companyId.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/policyDeclarationRecord/getPolicyDeclarationRecordPage",
                "{\"totalPage\":1,\"rows\":[{\"id\":\"r1\",\"policyId\":\"pd1\",\"policyName\":\"人才补贴\",\"createTime\":\"2026-11-01 09:00\",\"applyStatusDesc\":\"受理中\"}]}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/userCcwPolicy/getPolicyServicer",
                "{\"userName\":\"陈专员\",\"position\":\"政策顾问\",\"userAccount\":\"13900000000\",\"serviceGuideContent\":\"有问题请致电\"}");
        CompanyDeclarationRecordActivity records = open("/declaration/record", CompanyDeclarationRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.swipe_target);
        // The wait covers both the record row and the call bar, since the two answers arrive
        // independently.
        waitFor("records", () -> Screen.texts(rv).contains("人才补贴") && records.findViewById(R.id.rl_call_free).isShown());
        assertEquals("c1", Sent.json(backend.last("POST", "/solnevex-system/api/policyDeclarationRecord/getPolicyDeclarationRecordPage")).getString("companyId"));
        assertEquals("c1", Sent.json(backend.last("POST", "/solnevex-system/api/userCcwPolicy/getPolicyServicer")).getString("companyId"));
        List<String> shown = visibleTexts(records.getWindow().getDecorView());
        // The servicer's position is shown with a " | " prefix after the name.
        assertTrue(shown.toString(), shown.contains("甲公司") && shown.contains("提交时间：2026-11-01 09:00")
                && shown.contains("受理中") && shown.contains(" | 政策顾问"));

        Screen.tap(records.findViewById(R.id.rl_call_free));
        // Screen.call returns the number dialled, which is the servicer's userAccount.
        assertEquals("13900000000", Screen.call(records));

        Screen.tap(Screen.row(rv, 0));
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(ApexCompanyPolicyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A record row opens the policy detail with its policyId rather than the record's own id.
        assertEquals("pd1", detail.getStringExtra("id"));
    }

    /** Declaration records. */
    @Test
    public void failedNextPageOfDeclarationRecordsCanBeLoadedAgain() {
        String page = "/solnevex-system/api/policyDeclarationRecord/getPolicyDeclarationRecordPage";
        // totalPage 2 allows a load-more after the first page.
        backend.answerData(Backend.GATEWAY, "POST", page,
                "{\"totalPage\":2,\"rows\":[{\"id\":\"r1\",\"policyId\":\"pd1\",\"policyName\":\"人才补贴\",\"applyStatusDesc\":\"受理中\"}]}");
        CompanyDeclarationRecordActivity records = open("/declaration/record", CompanyDeclarationRecordActivity.class);
        waitFor("first page", () -> Screen.texts(records.findViewById(R.id.swipe_target)).contains("人才补贴"));
        SwipeToLoadLayout swipe = records.findViewById(R.id.swipeToLoadLayout);

        // answer with a raw code-500 body, rather than answerData, makes the next page request
        // fail.
        backend.answer(Backend.GATEWAY, "POST", page, "{\"code\":500,\"message\":\"服务繁忙\"}");
        swipe.setLoadingMore(true);
        // After the failure, loading must stop, or a later load-more would be ignored.
        waitFor("load-more stopped", () -> !swipe.isLoadingMore());
        backend.answerData(Backend.GATEWAY, "POST", page,
                "{\"totalPage\":2,\"rows\":[{\"id\":\"r2\",\"policyId\":\"pd2\",\"policyName\":\"研发补助\",\"applyStatusDesc\":\"已受理\"}]}");
        swipe.setLoadingMore(true);
        waitFor("second page", () -> Screen.texts(records.findViewById(R.id.swipe_target)).contains("研发补助"));
        // The retry still asks for page 2, so a failed page does not advance the page counter.
        assertEquals(2, Sent.json(backend.last("POST", page)).getIntValue("pageNo"));
    }

    /** Declarable policies and their reservation. */
    @Test
    public void openDeclarablePolicyIsReservedForTheActiveCompany() {
        // Both rows are open, but m2 has applyStatus 1 and is shown as already declared with
        // reservation disabled. m1 has applyStatus 0 and can be reserved.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/userCcwPolicy/getCcwPolicyMatchPage", "{\"totalPage\":1,\"rows\":["
                + "{\"mainID\":\"m1\",\"pEName\":\"研发补助\",\"deptFullName\":\"科技局\",\"sETime\":\"2026-01-01至2026-06-30\",\"seStatus\":1,\"seStatusDesc\":\"申报中\",\"applyStatus\":0},"
                + "{\"mainID\":\"m2\",\"pEName\":\"贷款贴息\",\"deptFullName\":\"财政局\",\"sETime\":\"2026-02-01至2026-03-01\",\"seStatus\":1,\"seStatusDesc\":\"申报中\",\"applyStatus\":1}]}");
        CompanyReportableRecordActivity list = open("/reportable/record", CompanyReportableRecordActivity.class);
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        waitFor("policies", () -> Screen.texts(rv).contains("贷款贴息"));
        assertEquals("c1", Sent.json(backend.last("POST", "/solnevex-system/api/userCcwPolicy/getCcwPolicyMatchPage")).getString("companyId"));
        assertTrue(visibleTexts(Screen.row(rv, 0)).contains("受理部门：科技局"));
        assertTrue(Screen.row(rv, 0).findViewById(R.id.tv_reservation).isEnabled());
        assertTrue(visibleTexts(Screen.row(rv, 1)).contains("已申报"));
        assertFalse(Screen.row(rv, 1).findViewById(R.id.tv_reservation).isEnabled());

        // The detail answer uses capitalised keys and a snake_case se_status. se_status 1 leaves
        // confirm enabled.
        backend.answerData(Backend.API, "GET", "/api/ccwdata/GetCcModel",
                "{\"MainID\":\"m1\",\"PEName\":\"研发补助\",\"DeptFullName\":\"科技局\",\"SETime\":\"2026-01-01至2026-06-30\",\"se_status\":1}");
        Screen.tap(Screen.row(rv, 0));
        CompanyPolicyDetailActivity detail = startedActivity(CompanyPolicyDetailActivity.class);
        waitFor("detail", () -> visibleTexts(detail.getWindow().getDecorView()).contains("部门：科技局"));
        // The detail is fetched by the row's mainID, sent as a GET parameter.
        assertEquals("m1", backend.last("GET", "/api/ccwdata/GetCcModel").param("mainID"));
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("申报时间：2026-01-01至2026-06-30"));
        assertTrue(detail.findViewById(R.id.tv_confirm).isEnabled());

        // Company details give the full registered name that the reservation form prefills in
        // place of the shorter list heading.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/getCompanyDetails",
                "{\"companyId\":\"c1\",\"companyName\":\"甲公司有限公司\"}");
        Screen.tap(detail.findViewById(R.id.tv_confirm));
        CompanyPolicyReservationActivity form = startedActivity(CompanyPolicyReservationActivity.class);
        EditText company = form.findViewById(R.id.et_company_name);
        waitFor("company filled", () -> company.getText().toString().equals("甲公司有限公司"));
        // The contact is prefilled from the stored user's name.
        assertEquals("张三", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        // 代填企业名不触发企业搜索
        assertTrue(backend.requests("GET", "/api/ParkCompany/GetCompanyList").isEmpty());

        Screen.tap(form.findViewById(R.id.tv_confirm));
        Backend.Request sent = awaitRequest("POST", "/api/ccwdata/CcPolicyApply");
        // The reservation carries the policy's MainID, the active company's id and full name, and
        // the user's name and account as linkman and telephone.
        assertEquals("m1", Sent.field(sent, "MainID"));
        assertEquals("c1", Sent.field(sent, "company_id"));
        assertEquals("甲公司有限公司", Sent.field(sent, "company_name"));
        assertEquals("张三", Sent.field(sent, "linkman"));
        assertEquals("13800000000", Sent.field(sent, "telephone"));
        // A successful reservation finishes the form and opens the result screen.
        waitFor("result", form::isFinishing);
        assertEquals(CompanyPolicyReservationResultActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** A company typed in the form is looked up; the one picked from the list is sent by its id. */
    @Test
    public void reservationForAnotherCompanySendsThePickedCompanysId() {
        // With no active company stored, the form starts with an empty company field and must
        // search.
        SharedUtils.removeWithParkUser(app(), "park_company_id");
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetCompanyList",
                "[{\"company_id\":\"c9\",\"company_name\":\"乙科技有限公司\"}]");
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The form is started directly with the policy id extra, as the detail screen would start
        // it.
        detail.startActivity(new Intent(detail, CompanyPolicyReservationActivity.class).putExtra("id", "m1"));
        CompanyPolicyReservationActivity form = startedActivity(CompanyPolicyReservationActivity.class);
        ((EditText) form.findViewById(R.id.et_company_name)).setText("乙");
        waitFor("matches", () -> {
            PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && Screen.texts(pop.getContentView()).contains("乙科技有限公司");
        });
        // The search sends the typed text as its filter parameter.
        assertEquals("乙", backend.last("GET", "/api/ParkCompany/GetCompanyList").param("filter"));
        RecyclerView matches = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_content);
        Screen.tap(Screen.row(matches, 0));
        // Picking a match replaces the typed text with the full company name. The request then
        // sends that match's id, c9, not the removed c1.
        assertEquals("乙科技有限公司", ((EditText) form.findViewById(R.id.et_company_name)).getText().toString());

        Screen.tap(form.findViewById(R.id.tv_confirm));
        Backend.Request sent = awaitRequest("POST", "/api/ccwdata/CcPolicyApply");
        assertEquals("c9", Sent.field(sent, "company_id"));
        assertEquals("乙科技有限公司", Sent.field(sent, "company_name"));
    }

    /** Evaluation records. */
    @Test
    public void evaluationRecordOpensItsReport() {
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/ccwPolicyEvaluation/getUserCcwPolicyEvaluationPage",
                "{\"totalPage\":1,\"rows\":[{\"id\":\"e5\",\"evaluationType\":\"高新技术企业评测\",\"createTime\":\"2026-10-10\"}]}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/evaluation/record").navigation(me);
        CompanyEvaluationRecordActivity records = startedActivity(CompanyEvaluationRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.swipe_target);
        waitFor("records", () -> Screen.texts(rv).contains("高新技术企业评测"));
        // This list is filtered by park, sent as snake_case park_id, not by company.
        assertEquals("p1", Sent.json(backend.last("POST", "/solnevex-ultralight/api/ccwPolicyEvaluation/getUserCcwPolicyEvaluationPage")).getString("park_id"));
        assertTrue(visibleTexts(Screen.row(rv, 0)).contains("2026-10-10"));

        Screen.tap(Screen.row(rv, 0).findViewById(R.id.tv_detail));
        Intent report = shadowOf(records).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(SolneVexConfig.getPolicyUrl("e5"), report.getStringExtra("url"));
        // The report opens at the policy URL for the record id, titled with the evaluation type
        // followed by "报告".
        assertEquals("高新技术企业评测报告", report.getStringExtra("title"));
    }
}
