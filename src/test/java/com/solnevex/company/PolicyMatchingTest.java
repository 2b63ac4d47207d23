/*
 * Exercises the high-tech self-evaluation, policy matching and external-site hand-off screens,
 * each reached by its ARouter route from a bare caller activity. Setup logs in, picks park p1 and
 * answers the park company search. pickCompany and pickFoundingDate fill the fields that both
 * forms share. Each test fills a form in the order its checks expect, registers the backend reply
 * before the tap that triggers it, and then asserts the recorded request body. Screens launched
 * for result or started by the app are rebuilt from their captured intents, because Robolectric
 * only records launches.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.bean.CcwCylbData;
import com.solnevex.company.view.CompanyHighTechReviewsFirstActivity;
import com.solnevex.company.view.CompanyHighTechReviewsSecondActivity;
import com.solnevex.company.view.CompanyIndustryCategoryActivity;
import com.solnevex.company.view.CompanyMatchingResultActivity;
import com.solnevex.company.view.CompanyPolicyDetailActivity;
import com.solnevex.company.view.CompanyPolicyMatchActivity;
import com.solnevex.company.view.CompanyPolicyMatchingActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** High-tech self-evaluation, policy matching, hand-off to the external policy site (routes with no caller). */
public class PolicyMatchingTest extends AppTest {

    @Before
    public void loggedIn() {
        User user = LibSupport.login(app(), "u1");
        user.setUser_name("张三");
        SharedUtils.putUserToSP(app(), user);
        LibSupport.choosePark(app(), "p1");
        // This answer feeds the search popup that pickCompany waits on. c7 and its name are what
        // the sent requests must carry.
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetCompanyList", "[{\"company_id\":\"c7\",\"company_name\":\"星河科技\"}]");
    }

    /**
     * Routes with no in-app caller are opened from a throwaway activity, and startedActivity
     * returns the instance that navigation launched.
     */
    private <T extends Activity> T open(String route, Class<T> type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(route).navigation(caller);
        return startedActivity(type);
    }

    /** Types part of a company name and picks the park company the search lists. */
    private void pickCompany(Activity form) {
        ((EditText) form.findViewById(R.id.et_company_name)).setText("星");
        waitFor("company list", () -> {
            // The latest popup can be null or stale before the search answers, hence the null and
            // isShowing checks.
            PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && Screen.texts(pop.getContentView()).contains("星河科技");
        });
        RecyclerView rv = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_content);
        // Tapping the first match sets the company name and id that both forms later send.
        Screen.tap(Screen.row(rv, 0));
    }

    /** Confirms the date wheel at the date it opens on; returns the date shown. */
    private static String pickFoundingDate(Activity form) {
        // The wheel is confirmed without scrolling, so the date is whatever it opens on. Callers
        // compare the sent value with this returned text rather than a fixed date.
        Screen.tap(form.findViewById(R.id.ll_time));
        Screen.tap(Screen.dialog().findViewById(R.id.complete));
        String date = ((TextView) form.findViewById(R.id.tv_time)).getText().toString();
        // The yyyy-MM-dd check pins the format that is sent as establishmentTime or regTime.
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2}"));
        return date;
    }

    /** High-tech self-evaluation. */
    @Test
    public void twoStepSelfEvaluationIsSentAndItsReportOpened() {
        CompanyHighTechReviewsFirstActivity first = open("/high_tech/reviews", CompanyHighTechReviewsFirstActivity.class);
        pickCompany(first);
        String founded = pickFoundingDate(first);
        // Company and date are set but no category yet, so this confirm must stop at the category
        // check with its toast.
        Screen.tap(first.findViewById(R.id.tv_confirm));
        assertEquals("请选择产业类别", LibSupport.lastToast());

        // The category list is answered before its screen opens, because that screen loads it on
        // setup.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/ccwDict/getCcwCylbList",
                "[{\"cylbCode\":\"01\",\"cylbName\":\"电子信息\"},{\"cylbCode\":\"02\",\"cylbName\":\"生物医药\"},{\"cylbCode\":\"03\",\"cylbName\":\"新材料\"}]");
        Screen.tap(first.findViewById(R.id.ll_company_type));
        ShadowActivity.IntentForResult toCategory = shadowOf(first).getNextStartedActivityForResult();
        // The category screen is only recorded as a launch for result, so it is built from the
        // captured intent to be driven directly.
        CompanyIndustryCategoryActivity category = Robolectric.buildActivity(CompanyIndustryCategoryActivity.class, toCategory.intent).setup().get();
        RecyclerView types = category.findViewById(R.id.rv_type);
        // Row 2 being bound means all three categories are shown.
        waitFor("categories", () -> types.findViewHolderForAdapterPosition(2) != null);
        // Confirming with nothing selected toasts, which shows an empty selection is refused.
        Screen.tap(category.findViewById(R.id.more));
        assertEquals("请选择企业所属产业类别", LibSupport.lastToast());
        Screen.tap(Screen.row(types, 0));
        Screen.tap(Screen.row(types, 2));
        Screen.tap(category.findViewById(R.id.more));
        // The category screen's result code and intent are copied back into the form. The form
        // shows the picked names comma-joined in row order: rows 0 and 2 give the first and third
        // names.
        shadowOf(first).receiveResult(toCategory.intent, shadowOf(category).getResultCode(), shadowOf(category).getResultIntent());
        assertEquals("电子信息,新材料", ((TextView) first.findViewById(R.id.tv_company_type)).getText().toString());

        ((EditText) first.findViewById(R.id.et_property_1)).setText("3");
        ((EditText) first.findViewById(R.id.et_company_num)).setText("50");
        // This left option is what makes the request below carry isParticipate 1.
        Screen.tap(first.findViewById(R.id.tv_left));
        Screen.tap(first.findViewById(R.id.tv_confirm));
        // Confirm on a complete first step opens the second step.
        CompanyHighTechReviewsSecondActivity second = startedActivity(CompanyHighTechReviewsSecondActivity.class);
        ((EditText) second.findViewById(R.id.et_eve_assets)).setText("100.5");
        ((EditText) second.findViewById(R.id.et_num_rd)).setText("4");
        // The second step's left option is what gives isSignAgreement 1 below.
        Screen.tap(second.findViewById(R.id.tv_left));

        // The reply is a bare JSON string, the new evaluation's id, which the report URL is built
        // from.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/ccwPolicyEvaluation/addCcwPolicyEvaluation", "\"e9\"");
        Screen.tap(second.findViewById(R.id.tv_confirm));
        // All fields from both steps arrive in one request, so the second step must carry the
        // first step's values along.
        JSONObject sent = Sent.json(awaitRequest("POST", "/solnevex-ultralight/api/ccwPolicyEvaluation/addCcwPolicyEvaluation"));
        assertEquals("p1", sent.getString("parkId"));
        assertEquals("c7", sent.getString("companyId"));
        assertEquals("星河科技", sent.getString("cusName"));
        assertEquals(founded, sent.getString("establishmentTime"));
        assertEquals("电子信息,新材料", sent.getString("industry"));
        assertEquals(3, sent.getIntValue("ipCount1"));
        assertEquals(1, sent.getIntValue("isParticipate"));
        assertEquals(50, sent.getIntValue("totalEmployees"));
        // The assets text "100.5" is sent as a number; the delta only absorbs floating-point
        // rounding.
        assertEquals(100.5, sent.getDoubleValue("netAssets1"), 0.001);
        assertEquals(4, sent.getIntValue("yfactivities"));
        assertEquals(1, sent.getIntValue("isSignAgreement"));

        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] found = new Intent[1];
        waitFor("report", () -> (found[0] = Screen.nextStarted(WebViewActivity.class)) != null);
        Intent report = found[0];
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        // The report address comes from SolneVexConfig.getPolicyUrl applied to the id the backend
        // returned ("e9").
        assertEquals(SolneVexConfig.getPolicyUrl("e9"), report.getStringExtra("url"));
    }

    /** Policy matching. */
    @Test
    public void companyProfileIsMatchedAndTheMatchedPoliciesListed() {
        // The two education levels become radio buttons in rg_level. The wait expects four
        // children once they are added, and child 2 later sends code "M", the second level.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-iot/api/chacewang/getAcademicLevelData",
                "[{\"code\":\"B\",\"fullName\":\"本科\"},{\"code\":\"M\",\"fullName\":\"硕士\"}]");
        // A one-root area tree: a province containing a city containing a district, and a second
        // province with no children. Each tap on row 0 replaces the dialog list with that node's
        // children.
        backend.answerData(Backend.API, "GET", "/api/ccwdata/GetAreaDataTree", "[{\"id\":\"RegisterArea\",\"parentId\":\"0\",\"text\":\"注册地\",\"children\":["
                + "{\"id\":\"44\",\"parentId\":\"RegisterArea_\",\"text\":\"广东省\",\"value\":\"44\",\"children\":["
                + "{\"id\":\"4403\",\"parentId\":\"44\",\"text\":\"深圳市\",\"value\":\"4403\",\"children\":["
                + "{\"id\":\"440305\",\"parentId\":\"4403\",\"text\":\"南山区\",\"value\":\"440305\"}]}]},"
                + "{\"id\":\"11\",\"parentId\":\"RegisterArea_\",\"text\":\"北京市\",\"value\":\"11\"}]}]");
        CompanyPolicyMatchingActivity form = open("/policy/matching", CompanyPolicyMatchingActivity.class);
        RadioGroup levels = form.findViewById(R.id.rg_level);
        // Waiting for the radio buttons first means the level answer has been applied before any
        // choice is made.
        waitFor("education levels", () -> levels.getChildCount() == 4);
        pickCompany(form);

        Screen.tap(form.findViewById(R.id.ll_company_area));
        waitFor("provinces", () -> Screen.texts(Screen.dialog()).contains("广东省"));
        RecyclerView areas = Screen.dialog().findViewById(R.id.swipe_target);
        Screen.tap(Screen.row(areas, 0));
        waitFor("cities", () -> Screen.texts(areas).contains("深圳市"));
        Screen.tap(Screen.row(areas, 0));
        waitFor("districts", () -> Screen.texts(areas).contains("南山区"));
        Screen.tap(Screen.row(areas, 0));
        // The shown area concatenates the three texts chosen. The request below sends only the
        // leaf's value, 440305, as areaCode.
        assertEquals("广东省深圳市南山区", ((TextView) form.findViewById(R.id.tv_company_area)).getText().toString());

        String founded = pickFoundingDate(form);
        List<CcwCylbData> picked = new ArrayList<>();
        picked.add(JSONObject.parseObject("{\"cylbCode\":\"01\",\"cylbName\":\"电子信息\"}", CcwCylbData.class));
        picked.add(JSONObject.parseObject("{\"cylbCode\":\"03\",\"cylbName\":\"新材料\"}", CcwCylbData.class));
        Screen.tap(form.findViewById(R.id.ll_company_type));
        ShadowActivity.IntentForResult toCategory = shadowOf(form).getNextStartedActivityForResult();
        // The category screen is skipped: the form receives a result whose curList extra holds the
        // picked CcwCylbData list. Its codes are sent comma-joined as "01,03".
        shadowOf(form).receiveResult(toCategory.intent, Activity.RESULT_OK, new Intent().putExtra("curList", new ArrayList<>(picked)));
        ((RadioButton) levels.getChildAt(2)).performClick();
        // This left option is what yields isCountryHighTech 1 in the request.
        Screen.tap(form.findViewById(R.id.tv_left));
        ((EditText) form.findViewById(R.id.et_company_num)).setText("80");

        // pe1 has a start and end time. pe2 has only a placeholder start and no endTime, so its
        // row shows the start text alone.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/ccwPolicyMatch/getCcwPolicyMatchData", "["
                + "{\"pEID\":\"pe1\",\"pEName\":\"研发补助\",\"deptFullName\":\"科技局\",\"startTime\":\"2026-01-01\",\"endTime\":\"2026-06-30\",\"seStatus\":1,\"seStatusDesc\":\"申报中\",\"applyStatus\":0},"
                + "{\"pEID\":\"pe2\",\"pEName\":\"人才引进\",\"deptFullName\":\"人社局\",\"startTime\":\"待定\",\"seStatus\":0,\"seStatusDesc\":\"未开始\"}]");
        Screen.tap(form.findViewById(R.id.tv_confirm));
        JSONObject sent = Sent.json(awaitRequest("POST", "/solnevex-ultralight/api/ccwPolicyMatch/getCcwPolicyMatchData"));
        assertEquals("c7", sent.getString("companyId"));
        assertEquals("星河科技", sent.getString("cusName"));
        assertEquals("440305", sent.getString("areaCode"));
        assertEquals(founded, sent.getString("regTime"));
        assertEquals("01,03", sent.getString("industryCode"));
        assertEquals("M", sent.getString("academicLevel"));
        assertEquals(1, sent.getIntValue("isCountryHighTech"));
        // The employee count is sent as the typed string, unlike the evaluation form's integer.
        assertEquals("80", sent.getString("employees"));

        Intent[] found = new Intent[1];
        waitFor("results", () -> (found[0] = Screen.nextStarted(CompanyMatchingResultActivity.class)) != null);
        // The results screen is rebuilt from the intent the form started, which carries the
        // matched list.
        CompanyMatchingResultActivity result = Robolectric.buildActivity(CompanyMatchingResultActivity.class, found[0]).setup().get();
        RecyclerView rv = result.findViewById(R.id.rv_result);
        waitFor("rows", () -> rv.findViewHolderForAdapterPosition(1) != null);
        // tv_count shows the number of matched entries, two here.
        assertEquals("2", ((TextView) result.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(visibleTexts(Screen.row(rv, 0)).contains("申报时间：2026-01-01 - 2026-06-30"));
        assertTrue(visibleTexts(Screen.row(rv, 1)).contains("申报时间：待定"));
        Screen.tap(Screen.row(rv, 0));
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(CompanyPolicyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A result row opens CompanyPolicyDetailActivity with the entry's pEID as its id extra.
        assertEquals("pe1", detail.getStringExtra("id"));
    }

    /** Create the company there, then hand the login token to the external site. */
    @Test
    public void newCompanyIsCreatedThenTheExternalSiteOpensWithTheToken() {
        // The token and iv in this answer must reappear as URL parameters when the external site
        // opens.
        backend.answerData(Backend.API, "GET", "/api/Sns/GetChaCeToken", "{\"token\":\"tk1\",\"iv\":\"iv1\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Code 1001 shows the company-name field, unlike code 9998 in the next test.
        ARouter.getInstance().build("/policy_match/company").withInt("code", 1001).navigation(caller);
        CompanyPolicyMatchActivity form = startedActivity(CompanyPolicyMatchActivity.class);
        // The contact field starts filled with the stored user's name.
        assertEquals("张三", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        Screen.tap(form.findViewById(R.id.tv_confirm));
        assertEquals("您还未输入企业名称哦！", LibSupport.lastToast());
        // An empty company name is rejected with a toast before any create request is sent.
        assertNull(backend.last("POST", "/api/ParkCompany/CreateCompany"));

        ((EditText) form.findViewById(R.id.et_company_name)).setText("星河科技");
        ((EditText) form.findViewById(R.id.et_name)).setText("张小三");
        Screen.tap(form.findViewById(R.id.tv_confirm));
        Backend.Request created = awaitRequest("POST", "/api/ParkCompany/CreateCompany");
        // The create request carries the chosen park, the typed company name and the edited
        // contact name as company_linkman.
        assertEquals("p1", Sent.field(created, "park_id"));
        assertEquals("星河科技", Sent.field(created, "company_name"));
        assertEquals("张小三", Sent.field(created, "company_linkman"));
        // The form finishes once the site opens, so waiting on isFinishing also waits for the
        // token request to complete.
        waitFor("site", form::isFinishing);
        // The edited contact name is also written back to the stored user.
        assertEquals("张小三", SharedUtils.getUser(app()).getUser_name());
        Intent site = shadowOf(form).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), site.getComponent().getClassName());
        String url = site.getStringExtra("url");
        assertTrue(url, url.contains("chacewang.com/api/login/CheckLoginForTianAn") && url.contains("token=tk1") && url.contains("iv=iv1"));
    }

    /** The name-only form updates the user's name first. */
    @Test
    public void nameOnlyFormUpdatesTheUsersName() {
        backend.answerData(Backend.API, "GET", "/api/Sns/GetChaCeToken", "{\"token\":\"tk2\",\"iv\":\"iv2\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Code 9998 hides the company-name row and leaves only the name field.
        ARouter.getInstance().build("/policy_match/company").withInt("code", 9998).navigation(caller);
        CompanyPolicyMatchActivity form = startedActivity(CompanyPolicyMatchActivity.class);
        assertTrue(!form.findViewById(R.id.ll_company_name).isShown());
        ((EditText) form.findViewById(R.id.et_name)).setText("  李四 ");
        Screen.tap(form.findViewById(R.id.tv_confirm));
        assertEquals("李四", Sent.field(awaitRequest("POST", "/api/RegisterUser/UpdateUserName"), "user_name"));
        waitFor("site", form::isFinishing);
        // The site opens with the second token, so this path also fetches a token after the name
        // update.
        assertTrue(shadowOf(form).getNextStartedActivity().getStringExtra("url").contains("token=tk2"));
    }
}
