/*
 * Drives the policy declaration screens against canned backend answers. Setup logs in, stores a
 * user with name and account, picks park p1, and registers replies for the subject dictionary, the
 * policy page, and the user's companies. The policy page holds one open policy and one closed
 * policy. The company list holds one pending company and one approved company. Each test opens the
 * list through the home tile and waits until both rows of the first tab are bound. It then checks
 * what a booking sends, that a closed policy asks for no companies, or that the detail screen
 * refuses to book when no company is approved.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.fragment.CompanyPolicyItemFragment;
import com.solnevex.company.view.ApexCompanyPolicyDetailActivity;
import com.solnevex.company.view.CompanyPolicyMainActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Policy declaration — browse by subject, read a policy, book it for one's company (tile user_Policy_declare). */
public class PolicyDeclarationTest extends AppTest {

    /**
     * Gateway paths whose recorded requests the tests read back. PAGE is also polled when the
     * subject tab loads.
     */
    private static final String PAGE = "/solnevex-system/api/policyDeclaration/getPolicyDeclarationPage";
    private static final String BOOK = "/solnevex-system/api/policyDeclarationRecord/addPolicyDeclarationRecord";

    @Before
    public void loggedIn() {
        User user = LibSupport.login(app(), "u1");
        user.setUser_name("张三");
        user.setUser_account("13800000000");
        // The stored user is where the booking sheet takes its name and phone, as the applyName
        // and applyTel checks below show.
        SharedUtils.putUserToSP(app(), user);
        LibSupport.choosePark(app(), "p1");
        // Two subject values give the tab strip three tabs: the "all" tab plus one per subject.
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues", "[{\"value_name\":\"人才\"},{\"value_name\":\"科技\"}]");
        // pd1 has policyStatus 0 and gets an apply button. pd2 has policyStatus 1 and is shown as
        // closed. The tests rely on this pairing.
        backend.answerData(Backend.GATEWAY, "POST", PAGE, "{\"totalPage\":1,\"rows\":["
                + "{\"id\":\"pd1\",\"policyName\":\"人才补贴\",\"competentDepartment\":\"人社局\",\"competentDepartmentSubset\":\"就业科\","
                + "\"stopTime\":\"2026-12-31\",\"policyStatus\":0,\"isTop\":1},"
                + "{\"id\":\"pd2\",\"policyName\":\"旧政策\",\"competentDepartment\":\"科技局\",\"competentDepartmentSubset\":\"高新科\","
                + "\"stopTime\":\"2025-01-31\",\"policyStatus\":1}]}");
        // c0 is unapproved (auditing results "0") and c1 is approved ("1"). Only c1 may appear in
        // the booking sheet.
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List", "["
                + "{\"company_id\":\"c0\",\"company_name\":\"待审公司\",\"park_company_map_auditing_result\":\"0\",\"auditing_result\":\"0\"},"
                + "{\"company_id\":\"c1\",\"company_name\":\"甲公司\",\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"1\"}]");
    }

    private CompanyPolicyMainActivity openFromTile() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The tile is opened the way the home grid does it: a CompanyMode parsed from JSON, keyed
        // by its title. startedActivity then returns the activity that launch produced.
        ActivityTool.skipToActivity(home, JSONObject.parseObject("{\"title\":\"user_Policy_declare\",\"text\":\"政策申报\"}", CompanyMode.class));
        return startedActivity(CompanyPolicyMainActivity.class);
    }

    private static RecyclerView list(CompanyPolicyMainActivity main, int tab) {
        List<CompanyPolicyItemFragment> tabs = Screen.fragments(main, CompanyPolicyItemFragment.class);
        // Returns null while the pager has attached fewer fragments than the index or the fragment
        // has no view yet, so waitFor keeps polling instead of failing.
        if (tabs.size() <= tab || tabs.get(tab).getView() == null) {
            return null;
        }
        return tabs.get(tab).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void policiesOfAllSubjectsAreListedAndOneIsBookedForTheApprovedCompany() {
        CompanyPolicyMainActivity main = openFromTile();
        // Waiting for view holder 1 and the second policy name ensures both rows are bound before
        // Screen.row reads them.
        waitFor("policies", () -> list(main, 0) != null && list(main, 0).findViewHolderForAdapterPosition(1) != null
                && Screen.texts(list(main, 0)).contains("旧政策"));
        JSONObject all = Sent.json(backend.requests("POST", PAGE).get(0));
        assertEquals("p1", all.getString("parkId"));
        // The "all" tab sends no subject filter, only the park chosen in setup.
        assertNull(all.get("policySubjectList"));
        List<String> tabs = visibleTexts(main.findViewById(R.id.magic_indicator));
        assertTrue(tabs.toString(), tabs.contains("全部") && tabs.contains("人才") && tabs.contains("科技"));

        View open = Screen.row(list(main, 0), 0);
        assertTrue(visibleTexts(open).contains("受理部门：人社局/就业科"));
        assertTrue(visibleTexts(open).contains("截止时间：2026-12-31"));
        assertTrue(visibleTexts(open).contains("申报"));
        assertTrue(visibleTexts(Screen.row(list(main, 0), 1)).contains("已截止"));

        // 只能给审核通过的企业预约；姓名和电话取自登录用户
        Screen.tap(open.findViewById(R.id.tv_apply));
        // The sheet only opens after the company list arrives. Showing the approved company's name
        // proves the list was filtered to approved entries.
        waitFor("apply sheet", () -> Screen.dialogShows("甲公司"));
        assertEquals("张三", Screen.texts(Screen.dialog().findViewById(R.id.et_name)).get(0));
        Screen.tap(Screen.dialog().findViewById(R.id.tv_apply));
        // awaitRequest blocks until the booking POST is recorded, so the field checks see the
        // request the sheet just sent.
        JSONObject booked = Sent.json(awaitRequest("POST", BOOK));
        assertEquals("pd1", booked.getString("policyId"));
        assertEquals("c1", booked.getString("companyId"));
        assertEquals("甲公司", booked.getString("companyName"));
        assertEquals("张三", booked.getString("applyName"));
        assertEquals("13800000000", booked.getString("applyTel"));
        waitFor("booked", () -> "预约成功！".equals(LibSupport.lastToast()));

        // 主题页按自己的主题查
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor("subject page", () -> backend.requests("POST", PAGE).stream()
                .anyMatch(r -> "[\"人才\"]".equals(String.valueOf(Sent.json(r).getJSONArray("policySubjectList")))));
    }

    @Test
    public void closedPolicyCannotBeBooked() {
        CompanyPolicyMainActivity main = openFromTile();
        waitFor("policies", () -> list(main, 0) != null && list(main, 0).findViewHolderForAdapterPosition(1) != null
                && Screen.texts(list(main, 0)).contains("旧政策"));
        // The closed row's apply button is tapped without waiting for any dialog.
        Screen.tap(Screen.row(list(main, 0), 1).findViewById(R.id.tv_apply));
        // A null last request means the tap never asked for the company list, so a closed policy
        // stops before any booking step.
        assertNull(backend.last("POST", "/api/ParkCompany/company_user_List"));
    }

    @Test
    public void policyDetailShowsItsPublishAndDeadlineDatesAndNeedsAnApprovedCompanyToBook() {
        CompanyPolicyMainActivity main = openFromTile();
        waitFor("policies", () -> list(main, 0) != null && list(main, 0).findViewHolderForAdapterPosition(1) != null
                && Screen.texts(list(main, 0)).contains("旧政策"));
        // policyFile is JSON text nested inside the JSON answer. The detail screen parses it into
        // the file rows that rv_content lists.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/policyDeclaration/getPolicyDeclarationModel",
                "{\"id\":\"pd1\",\"policyName\":\"人才补贴\",\"competentDepartment\":\"人社局\",\"competentDepartmentSubset\":\"就业科\","
                        + "\"applyTime\":\"2026-10-01\",\"stopTime\":\"2026-12-31\",\"policySubjectList\":[\"人才\"],"
                        + "\"policyContent\":\"<p>补贴</p>\",\"policyFile\":\"[{\\\"name\\\":\\\"申报表.doc\\\",\\\"url\\\":\\\"https://f/a.doc\\\"}]\"}");
        Screen.tap(Screen.row(list(main, 0), 0));
        // The row tap starts the detail through the application, so its intent is read from the
        // app's shadow. The activity is then built by hand from that intent.
        Intent toDetail = shadowOf(app()).getNextStartedActivity();
        assertEquals("pd1", toDetail.getStringExtra("id"));
        ApexCompanyPolicyDetailActivity detail = Robolectric.buildActivity(ApexCompanyPolicyDetailActivity.class, toDetail).setup().get();
        RecyclerView files = detail.findViewById(R.id.rv_content);
        waitFor("detail", () -> visibleTexts(files).contains("申报表.doc"));
        assertEquals("pd1", Sent.field(backend.last("POST", "/solnevex-system/api/policyDeclaration/getPolicyDeclarationModel"), "id"));
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        // The header joins applyTime and stopTime into one line with publish and deadline labels.
        assertTrue(shown.toString(), shown.contains("2026-10-01发布 | 2026-12-31截止"));
        assertTrue(shown.toString(), shown.contains("主管部门：人社局/就业科"));
        assertTrue(shown.toString(), shown.contains("申报表.doc"));

        // Replacing the company answer with only the pending company leaves nothing approved. The
        // confirm tap must then toast and open no sheet, and no booking may be sent.
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List",
                "[{\"company_id\":\"c0\",\"company_name\":\"待审公司\",\"park_company_map_auditing_result\":\"0\",\"auditing_result\":\"0\"}]");
        Screen.tap(detail.findViewById(R.id.tv_confirm));
        waitFor("no company", () -> "你还没有企业，无法发起申请！".equals(LibSupport.lastToast()));
        assertFalse(Screen.dialogShows("待审公司"));
        assertNull(backend.last("POST", BOOK));
    }
}
