/*
 * Opens the Me tab as a logged-in user at a stored park and checks its personal and company views
 * against canned backend answers. openMe stores the user, the park and a current_park record, then
 * routes to main with position mine and waits for the unpaid-count request, so every test starts
 * after that request is sent. switchToCompany answers every company-view request before calling
 * openMe, taps the switch, advances the main looper by 600 ms, and then waits for the company list
 * request. Started screens are read from the application's started list through nextStarted, which
 * fails when nothing was started.
 */
package com.belvivo.solnevex;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.FeedBackActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab, opened as a login success opens it ("/main/main_home" with main_position "mine"). */
public class MineTest extends AppTest {

    /**
     * Runs before each test, so the Home requests and an unpaid count of 0 are answered.
     * personalViewOpensMyBills answers the count again with 2 and expects the bill dot, which
     * depends on the later answer taking effect.
     */
    @Before
    public void serveHome() {
        Shell.serveEmptyHome(backend);
    }

    private MainActivity openMe() {
        User user = LibSupport.login(app(), "u1");
        // The nickname is set after login and the user is written back with putUserToSP, so the Me
        // tab reads 小明 from storage.
        user.setNickname("小明");
        SharedUtils.putUserToSP(app(), user);
        LibSupport.choosePark(app(), "p1");
        // The chosen park id is stored first, and a full ParkBean under current_park then supplies
        // the park name 星河园区 that the personal view shows.
        SharedUtils.putObjectToSP(app(), JSONObject.parseObject("{\"park_id\":\"p1\",\"park_name\":\"星河园区\"}", ParkBean.class), "current_park");
        Shell.navigateToMain("mine");
        MainActivity main = startedActivity(MainActivity.class);
        // Waiting for this request means callers get the activity only after the Me tab has asked
        // for the unpaid count.
        awaitRequest("GET", "/api/PmsPayment/GetTotalUnpaid");
        return main;
    }

    private static List<String> texts(MainActivity main) {
        // Collects the shown texts of the whole window from the decor view down, so one list
        // covers the tab and its header.
        return visibleTexts(main.getWindow().getDecorView());
    }

    private static Intent nextStarted() {
        // getNextStartedActivity takes and removes the oldest started intent, and the assertion
        // gives a clear message instead of a null failing later in the caller.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        return next;
    }

    /** The personal view shows the user and park, marks unpaid personal bills and opens them. */
    @Test
    public void personalViewOpensMyBills() {
        // The count is answered with 2 before openMe, so the Me tab's first request already gets a
        // non-zero count, which the bill badge shows as a dot.
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetTotalUnpaid", "2");
        MainActivity main = openMe();
        Backend.Request unpaid = backend.last("GET", "/api/PmsPayment/GetTotalUnpaid");
        // The personal view asks with owner_type 2 and company_id "0", while the company view's
        // bills use owner_type 1 and the company id, so these two parameters tell the views apart.
        assertEquals("2", unpaid.param("owner_type"));
        assertEquals("0", unpaid.param("company_id"));
        assertTrue(texts(main).toString(), texts(main).containsAll(Arrays.asList("小明", "星河园区", "我的企业")));
        View bill = main.findViewById(R.id.tv_bill);
        // The dot appears only after the count's answer is handled, so the test waits for it
        // instead of asserting at once.
        waitFor("bill dot", () -> {
            return "•".equals(HomeTest.badge(bill));
        });

        LibSupport.tap(bill);
        Intent bills = nextStarted();
        assertEquals("com.solnevex.bill.view.BillHomeActivity", bills.getComponent().getClassName());
        assertEquals(2, bills.getIntExtra("owner_type", 0));
        assertEquals("0", bills.getStringExtra("company_id"));
    }

    /** Feedback opens the web feedback form. */
    @Test
    public void feedbackOpensTheForm() {
        MainActivity main = openMe();
        LibSupport.tap(main.findViewById(R.id.ll_feedback));
        Intent form = nextStarted();
        assertEquals(FeedBackActivity.class.getName(), form.getComponent().getClassName());
        // The url and title extras are compared exactly, so any change to the form address or its
        // query string has to be made here as well.
        assertEquals("https://forms.example/f/feedback?ext=APP", form.getStringExtra("url"));
        assertEquals("意见反馈", form.getStringExtra("title"));
    }

    private MainActivity switchToCompany(String companies) {
        // Each answer matches one request the company view makes, and openMe runs only after all
        // of them are set.
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List", companies);
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/getCompanyDetails",
                "{\"companyId\":\"c1\",\"companyName\":\"星河科技有限公司\",\"companyShortName\":\"星河科技\"}");
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GethandlingCount", "{\"user_toaudit\":0,\"company_bill\":1,\"visitor_apply\":0}");
        // The module tree has one open group (attrKey "True") and one closed group (attrKey
        // "False"), and the tests expect only the open group's texts to show.
        backend.answerData(Backend.API, "GET", "/api/ParkApp/GetCompanyModuleTree", "[{\"title\":\"my_business\",\"children\":["
                + "{\"title\":\"ent_office\",\"text\":\"办公\",\"attrKey\":\"True\",\"children\":[{\"title\":\"ent_personnel\",\"text\":\"人员管理\"}]},"
                + "{\"title\":\"ent_closed\",\"text\":\"已关闭\",\"attrKey\":\"False\",\"children\":[{\"title\":\"buy\",\"text\":\"采购\"}]}]}]");
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/GetMyUserInfo_CEO_Shopping", "{\"ceo_shopping_park_ent_role_list\":[]}");
        // applyCount 3 and matchCount 1 are the source of the 3项 and 1项 texts that
        // companyViewShowsTheCompanyAndItsApps expects.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/userCcwPolicy/getPolicyApplyAndMatchCount", "{\"applyCount\":3,\"matchCount\":1}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/companyVisitServiceTeam/getCompanyServiceTeamUserAll",
                "[{\"userName\":\"王经理\",\"serviceSlogan\":\"随叫随到\",\"userAccount\":\"13900000000\"}]");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/userCcwPolicy/getPolicyServicer",
                "{\"userName\":\"李顾问\",\"position\":\"政策专员\",\"userAccount\":\"13900000001\"}");
        MainActivity main = openMe();
        LibSupport.tap(main.findViewById(R.id.ll_switch));
        // The main looper is advanced by 600 ms so work the switch schedules after a delay runs
        // before the test waits for the company list request.
        Shell.pass(600);
        awaitRequest("POST", "/api/ParkCompany/company_user_List");
        return main;
    }

    /** The company view shows the chosen approved company, its open app groups, policy counts and service team; its admin opens the company bills. */
    @Test
    public void companyViewShowsTheCompanyAndItsApps() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The stored park_company_id selects c1, and the test later checks that it is still c1
        // after the list is loaded.
        SharedUtils.putWithParkUser(app(), "park_company_id", "c1");
        // c1 is approved both as a company and in the park map (auditing_result and
        // park_company_map_auditing_result "1"), and the user is its admin, so the bill tap below
        // may open the company bills.
        MainActivity main = switchToCompany("[{\"company_id\":\"c1\",\"auditing_result\":\"1\",\"park_company_map_auditing_result\":\"1\",\"is_company_admin_user\":1}]");
        waitFor("company apps", () -> {
            // The decor view is laid out on each poll so that newly bound list rows become visible
            // to visibleTexts.
            LibSupport.layOut(main.getWindow().getDecorView());
            return texts(main).contains("人员管理") && texts(main).contains("王经理") && texts(main).contains("3项")
                    && texts(main).contains("星河科技");
        });
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("星河科技", "办公", "个人应用", "1项", "李顾问", " | 政策专员")));
        // 已关闭 is the text of the attrKey "False" group, so its absence shows that closed groups
        // are dropped.
        assertTrue(texts.toString(), !texts.contains("已关闭"));
        assertEquals("c1", SharedUtils.getWithParkUser(main, "park_company_id", ""));

        LibSupport.tap(main.findViewById(R.id.tv_bill));
        Intent bills = nextStarted();
        // Company bills open with owner_type 1 and the company id, where the personal view uses 2
        // and "0".
        assertEquals(1, bills.getIntExtra("owner_type", 0));
        assertEquals("c1", bills.getStringExtra("company_id"));
    }

    /** A company still under audit shows its state and keeps its bills closed. */
    @Test
    public void pendingCompanyShowsItsAuditState() {
        // This list matches the approved case except that auditing_result is "0", so the company
        // name shows with its 待审核 suffix.
        MainActivity main = switchToCompany("[{\"company_id\":\"c1\",\"auditing_result\":\"0\",\"park_company_map_auditing_result\":\"1\",\"is_company_admin_user\":1}]");
        waitFor("audit state", () -> texts(main).contains("星河科技(待审核)"));
        assertEquals(View.GONE, main.findViewById(R.id.rv_company).getVisibility());
        LibSupport.tap(main.findViewById(R.id.tv_bill));
        // The bill tap is refused with a toast. The null check reads the started list directly
        // because nextStarted would fail on an empty list.
        assertEquals("您的权限不足，无法查询喔！", LibSupport.lastToast());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    /** Without a company the view offers joining one. */
    @Test
    public void noCompanyOffersToJoin() {
        MainActivity main = switchToCompany("[]");
        // An empty company list shows ll_no_company, and its apply_company entry opens the join
        // screen.
        waitFor("join prompt", () -> main.findViewById(R.id.ll_no_company).getVisibility() == View.VISIBLE);
        LibSupport.tap(main.findViewById(R.id.apply_company));
        assertEquals("com.solnevex.company.view.JoinCompanyActivity", nextStarted().getComponent().getClassName());
    }
}
