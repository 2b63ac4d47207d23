/*
 * Exercises the company switcher against one stubbed company list. The list holds four companies:
 * one awaiting the park, two approved, and one where the staff member awaits the company. Each
 * test opens the switcher through its ARouter path. It then checks which company SharedUtils
 * stores as active, and what each row shows or opens. The opened screens are the audit state page,
 * the re-edit form after a park refusal, and the quit flow. Quitting deletes the active company
 * and falls back to the first remaining approved one.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.CompanyAuthStateActivity;
import com.solnevex.company.view.CreateCompanyActivity;
import com.solnevex.company.view.QuitCompanyActivity;
import com.solnevex.company.view.SwitchCompanyActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switch the active company, see a pending company's audit state, quit a company. */
public class SwitchCompanyTest extends AppTest {

    /** 园区待审的新建企业、两个已通过的企业、一个员工待企业审核的企业 */
    private static final String MINE = "["
            + "{\"company_id\":\"c0\",\"company_short_name\":\"新建中\",\"company_name\":\"新建中有限公司\",\"park_company_map_auditing_result\":\"0\",\"auditing_result\":\"0\"},"
            + "{\"company_id\":\"c1\",\"company_short_name\":\"甲公司\",\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"1\"},"
            + "{\"company_id\":\"c2\",\"company_short_name\":\"乙公司\",\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"1\"},"
            + "{\"company_id\":\"c3\",\"company_short_name\":\"丙公司\",\"company_name\":\"丙科技有限公司\",\"park_company_map_auditing_result\":\"1\",\"auditing_result\":\"0\"}"
            + "]";

    /**
     * Every test starts logged in as u1 in park p1. The company list answer is registered here,
     * and a test may replace it before opening the screen.
     */
    @Before
    public void loggedIn() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List", MINE);
    }

    private SwitchCompanyActivity openSwitch() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // The switcher is opened for a result with request code 66, which is why tapping a company
        // can set RESULT_OK on it.
        ARouter.getInstance().build("/switch/company").navigation(me, 66);
        SwitchCompanyActivity sw = startedActivity(SwitchCompanyActivity.class);
        RecyclerView rv = sw.findViewById(R.id.swipe_target);
        // Row 3 is the last of the four companies, so its holder being present means the whole
        // list is bound.
        waitFor("companies", () -> rv.findViewHolderForAdapterPosition(3) != null);
        return sw;
    }

    @Test
    public void firstApprovedCompanyBecomesActiveAndAnotherCanBePicked() {
        SwitchCompanyActivity sw = openSwitch();
        assertEquals("p1", backend.last("POST", "/api/ParkCompany/company_user_List").param("park_id"));
        // c0 is still awaiting the park, so the first approved company, c1, becomes the active
        // one.
        assertEquals("c1", SharedUtils.getCompanyId(app()));
        // The pending row 0 carries no selection mark, while c1 in row 1 carries it as the active
        // company.
        assertFalse(Screen.row(sw, R.id.swipe_target, 0).findViewById(R.id.select).isShown());
        assertTrue(Screen.row(sw, R.id.swipe_target, 1).findViewById(R.id.select).isShown());
        assertTrue(visibleTexts(Screen.row(sw, R.id.swipe_target, 0)).contains("企业待园区审核"));
        assertTrue(visibleTexts(Screen.row(sw, R.id.swipe_target, 2)).contains("已通过"));
        assertTrue(visibleTexts(Screen.row(sw, R.id.swipe_target, 3)).contains("员工待企业审核"));

        // Tapping approved c2 stores it as active, then finishes the switcher with RESULT_OK.
        Screen.tap(Screen.row(sw, R.id.swipe_target, 2));
        assertEquals("c2", SharedUtils.getCompanyId(app()));
        assertTrue(sw.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(sw).getResultCode());
    }

    @Test
    public void storedCompanyKeepsItsMarkAcrossReloads() {
        // A company id stored under park_company_id before opening is kept as active and marked,
        // instead of the first approved one.
        SharedUtils.putWithParkUser(app(), "park_company_id", "c2");
        SwitchCompanyActivity sw = openSwitch();
        assertTrue(Screen.row(sw, R.id.swipe_target, 2).findViewById(R.id.select).isShown());
        assertFalse(Screen.row(sw, R.id.swipe_target, 1).findViewById(R.id.select).isShown());
        assertEquals("c2", SharedUtils.getCompanyId(app()));
    }

    @Test
    public void staffAwaitingTheCompanySeesTheAuditStateAndItsAdmins() {
        // The admins of the company are answered here. The audit page asks for them by company_id
        // with a GET.
        backend.answerData(Backend.API, "GET", "/api/company_role_user/GetCompanyAdminUsersByID",
                "[{\"user_name\":\"王管理\",\"contact_phone\":\"13900000000\"}]");
        SwitchCompanyActivity sw = openSwitch();
        // Row 3 is c3, whose staff audit is still pending, so the tap opens the audit state page
        // instead of switching.
        Screen.tap(Screen.row(sw, R.id.swipe_target, 3));
        CompanyAuthStateActivity state = startedActivity(CompanyAuthStateActivity.class);
        RecyclerView admins = state.findViewById(R.id.rv_auth_admin);
        waitFor("admins", () -> visibleTexts(admins).contains("13900000000"));
        List<String> texts = visibleTexts(state.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("企业审核中"));
        assertTrue(texts.toString(), texts.contains("丙科技有限公司"));
        assertTrue(texts.toString(), texts.contains("13900000000"));
        assertEquals("c3", backend.last("GET", "/api/company_role_user/GetCompanyAdminUsersByID").param("company_id"));
        // 操作过的企业仍是上次的企业
        assertEquals("c1", SharedUtils.getCompanyId(app()));
    }

    @Test
    public void parkRefusalShowsTheCauseAndReEditOpensTheCreateForm() {
        // This replaces the list from @Before with one company the park refused (result 2),
        // carrying its cause and relation id r5.
        backend.answerData(Backend.API, "POST", "/api/ParkCompany/company_user_List",
                "[{\"company_id\":\"c5\",\"company_short_name\":\"被拒\",\"company_name\":\"被拒公司\",\"park_companyrelation_id\":\"r5\","
                        + "\"park_company_map_auditing_result\":\"2\",\"park_company_disqualification_cause\":\"执照不清晰\"}]");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/switch/company").navigation(me, 66);
        // openSwitch cannot be reused here: it waits for row 3, and this list has only one row.
        SwitchCompanyActivity sw = startedActivity(SwitchCompanyActivity.class);
        RecyclerView rv = sw.findViewById(R.id.swipe_target);
        waitFor("company", () -> rv.findViewHolderForAdapterPosition(0) != null
                && visibleTexts(rv).contains("园区已拒绝"));
        // With no approved company in the list, no company is stored as active, so the id reads as
        // an empty string.
        assertEquals("", SharedUtils.getCompanyId(app()));
        Screen.tap(Screen.row(sw, R.id.swipe_target, 0));

        CompanyAuthStateActivity state = startedActivity(CompanyAuthStateActivity.class);
        List<String> texts = visibleTexts(state.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("审核失败"));
        assertTrue(texts.toString(), texts.contains("执照不清晰"));
        // Re-edit is expected to start the create form, passing both the company id and the
        // relation id so the refused application can be resubmitted.
        Screen.tap(state.findViewById(R.id.re_edit));
        Intent edit = shadowOf(state).getNextStartedActivity();
        assertEquals(CreateCompanyActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("c5", edit.getStringExtra("companyId"));
        assertEquals("r5", edit.getStringExtra("relation_id"));
    }

    @Test
    public void quittingTheActiveCompanyMakesTheFirstRemainingOneActive() {
        // c2 is made active first, so quitting it forces a fallback to another company.
        SharedUtils.putWithParkUser(app(), "park_company_id", "c2");
        SwitchCompanyActivity sw = openSwitch();
        Screen.tap(sw.findViewById(R.id.iv_more));
        // The more button opens a dialog, and its "退出企业" entry opens the quit screen.
        Screen.tapText(Screen.dialog(), "退出企业");
        QuitCompanyActivity quit = startedActivity(QuitCompanyActivity.class);
        RecyclerView rv = quit.findViewById(R.id.recycler_view);
        waitFor("approved companies", () -> rv.findViewHolderForAdapterPosition(1) != null);
        // 只列出已通过的企业
        assertEquals(2, rv.getAdapter().getItemCount());
        // Only c1 and c2 are listed, in that order, so row 1 is c2, marked as the active company.
        assertTrue(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.select).isShown());

        // The delete icon asks for confirmation, and only the confirm tap in the newest dialog
        // sends the request.
        Screen.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del));
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Backend.Request sent = awaitRequest("GET", "/api/ParkCompany/user_delete_company");
        assertEquals("c2", sent.param("company_id"));
        // After the server answers, the row leaves the list and the only remaining company, c1,
        // becomes active.
        waitFor("row removed", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("c1", SharedUtils.getCompanyId(app()));
        assertEquals("退出企业成功！", LibSupport.lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(quit).getResultCode());
    }
}
