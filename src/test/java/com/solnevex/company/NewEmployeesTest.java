/*
 * Exercises the screen that lists join requests for one company. It shows the same list fragment
 * in two tabs: one for all requests and one for pending ones. open() scripts one pending request
 * (relation 41) and one refused request (relation 42), routes to the screen with company c7, and
 * keeps the first tab's list in the field all. Approval chains a department picker into a role
 * picker, and their results flow back in reverse before the audit request is posted. Refusal goes
 * through a reason dialog that rejects an empty reason.
 */
package com.solnevex.company;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.fragment.PersonnelManageFragment;
import com.solnevex.company.view.CompanySetDepartmentActivity;
import com.solnevex.company.view.CompanySetRolesActivity;
import com.solnevex.company.view.NewEmployeesActivity;
import com.solnevex.library.LibSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Approve (department, roles) or refuse join requests, reached by the push join_company_list route. */
public class NewEmployeesTest extends AppTest {

    /**
     * Both tabs load from this endpoint and are told apart only by the auditing parameter.
     */
    private static final String USERS = "/api/company_user/GetCompanyUsers";
    /**
     * Approval and refusal both post to this endpoint, with auditing_result 1 or 2 respectively.
     */
    private static final String AUDIT = "/api/company_user/AuditingCompanyUsers";

    private NewEmployeesActivity requests;
    /**
     * Assigned inside the wait in open() once the first tab's view exists; row() searches it.
     */
    private RecyclerView all;

    @Before
    public void open() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // auditing_result 0 marks the pending request and 2 the refused one, so the two rows must
        // render differently.
        backend.answerData(Backend.API, "GET", USERS, "{\"PageCount\":1,\"Items\":["
                + "{\"relation_id\":41,\"company_id\":\"c7\",\"user_id\":\"u4\",\"username\":\"孙八\",\"created_time\":\"2026-11-02 10:00:00\","
                + "\"auditing_result\":0,\"user_entity\":{\"user_account\":\"13500000000\",\"sex\":1}},"
                + "{\"relation_id\":42,\"company_id\":\"c7\",\"user_id\":\"u5\",\"username\":\"周九\",\"created_time\":\"2026-11-02 09:00:00\","
                + "\"auditing_result\":2,\"user_entity\":{\"user_account\":\"13400000000\",\"sex\":0}}]}");
        Activity msg = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/new_person/manage").withString("company_id", "c7").navigation(msg);
        requests = startedActivity(NewEmployeesActivity.class);
        waitFor("requests", () -> {
            List<PersonnelManageFragment> tabs = Screen.fragments(requests, PersonnelManageFragment.class);
            // The fragment may not be attached yet or may have no view, so the wait keeps
            // returning false until both hold.
            if (tabs.isEmpty() || tabs.get(0).getView() == null) {
                return false;
            }
            all = tabs.get(0).getView().findViewById(R.id.swipe_target);
            // Row 1 being bound and the second name being present means both requests are drawn.
            return all.findViewHolderForAdapterPosition(1) != null && Screen.texts(all).contains("周九");
        });
    }

    /**
     * Finds a row by the name it shows rather than by adapter position, so the checks don't depend
     * on the order the screen sorts requests in. Position 0 means the pending request and any
     * other value means the refused one; no match fails the test.
     */
    private View row(int position) {
        for (int i = 0; i < all.getAdapter().getItemCount(); i++) {
            View v = Screen.row(all, i);
            if (Screen.texts(v).contains(position == 0 ? "孙八" : "周九")) {
                return v;
            }
        }
        throw new AssertionError("no row " + position);
    }

    @Test
    public void pendingRequestIsApprovedIntoTheChosenDepartmentWithTheChosenRoles() {
        assertEquals("c7", backend.last("GET", USERS).param("company_id"));
        // “全部”页不带审核状态，“待审核”页显示时按 auditing=0 查
        String allStates = backend.requests("GET", USERS).get(0).param("auditing");
        assertTrue(allStates, allStates == null || allStates.isEmpty());
        ViewPager tabs = requests.findViewById(R.id.view_pager);
        tabs.setCurrentItem(1);
        // Showing tab 1 must issue a new request with auditing=0; tab 0 is then restored so its
        // rows are on screen again for the isShown checks.
        waitFor("pending tab", () -> backend.requests("GET", USERS).stream().anyMatch(r -> "0".equals(r.param("auditing"))));
        tabs.setCurrentItem(0);
        assertTrue(row(0).findViewById(R.id.agree).isShown());
        assertTrue(row(0).findViewById(R.id.refuse).isShown());
        assertFalse(row(1).findViewById(R.id.agree).isShown());
        // The refused request shows its state text where the agree button would be.
        assertTrue(visibleTexts(row(1)).contains("已拒绝"));

        backend.answerData(Backend.API, "GET", "/api/company_unit/GetUnitsTree",
                "[{\"id\":\"1\",\"text\":\"星河科技\",\"children\":[{\"id\":\"2\",\"text\":\"研发部\"}]}]");
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetCompanyRoles",
                "[{\"role_id\":3,\"role_name\":\"管理员\"},{\"role_id\":5,\"role_name\":\"员工\"}]");
        Screen.tap(row(0).findViewById(R.id.agree));
        ShadowActivity.IntentForResult toDept = shadowOf(requests).getNextStartedActivityForResult();
        CompanySetDepartmentActivity dept = Robolectric.buildActivity(CompanySetDepartmentActivity.class, toDept.intent).setup().get();
        RecyclerView units = dept.findViewById(R.id.swipe_target);
        // Row 0 is the root unit and row 1 its only child, unit 2, which is the unit_id the
        // approval later sends.
        waitFor("units", () -> units.findViewHolderForAdapterPosition(1) != null);
        assertEquals("c7", backend.last("GET", "/api/company_unit/GetUnitsTree").param("company_id"));
        Screen.tap(Screen.row(units, 1));
        Screen.tap(dept.findViewById(R.id.confirm));

        // Confirming the department does not return yet; it opens the role picker, and the
        // department picker only finishes once the role result comes back.
        ShadowActivity.IntentForResult toRoles = shadowOf(dept).getNextStartedActivityForResult();
        CompanySetRolesActivity roles = Robolectric.buildActivity(CompanySetRolesActivity.class, toRoles.intent).setup().get();
        RecyclerView roleRows = roles.findViewById(R.id.swipe_target);
        waitFor("roles", () -> roleRows.findViewHolderForAdapterPosition(1) != null);
        // Row 1 is role 5, so the posted roles list is [5].
        Screen.tap(Screen.row(roleRows, 1));
        Screen.tap(roles.findViewById(R.id.confirm));
        assertTrue(roles.isFinishing());

        // Results are relayed innermost first: roles go back to the department picker, then its
        // combined result goes to the request list, which posts the audit.
        shadowOf(dept).receiveResult(toRoles.intent, Activity.RESULT_OK, shadowOf(roles).getResultIntent());
        assertTrue(dept.isFinishing());
        shadowOf(requests).receiveResult(toDept.intent, Activity.RESULT_OK, shadowOf(dept).getResultIntent());
        JSONObject sent = Sent.json(awaitRequest("POST", AUDIT));
        assertEquals(41, sent.getIntValue("relation_id"));
        assertEquals("u4", sent.getString("user_id"));
        assertEquals("c7", sent.getString("company_id"));
        assertEquals(1, sent.getIntValue("auditing_result"));
        assertEquals("2", sent.getString("unit_id"));
        assertEquals(Arrays.asList(5), sent.getJSONArray("roles").toJavaList(Integer.class));
        waitFor("approved", () -> "添加员工成功！".equals(LibSupport.lastToast()));
    }

    @Test
    public void refusalNeedsAReasonAndIsSentWithIt() {
        // The load count is taken before refusing so the final wait proves a reload happened after
        // the refusal.
        int loads = backend.requests("GET", USERS).size();
        Screen.tap(row(0).findViewById(R.id.refuse));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        // With an empty reason, confirm only raises this toast and the audit endpoint is never
        // called.
        assertEquals("拒绝原因不能为空！", LibSupport.lastToast());
        assertNull(backend.last("POST", AUDIT));

        ((EditText) Screen.dialog().findViewById(R.id.edit)).setText("信息不全");
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        // Unlike the approval, the refusal is read field by field with Sent.field, so even the
        // numbers come back as strings.
        Backend.Request sent = awaitRequest("POST", AUDIT);
        assertEquals("2", Sent.field(sent, "auditing_result"));
        assertEquals("信息不全", Sent.field(sent, "disqualification_cause"));
        assertEquals("41", Sent.field(sent, "relation_id"));
        assertEquals("u4", Sent.field(sent, "user_id"));
        // 拒绝后重新加载列表
        waitFor("reload", () -> backend.requests("GET", USERS).size() > loads);
    }
}
