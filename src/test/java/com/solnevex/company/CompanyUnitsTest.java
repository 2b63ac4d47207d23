/*
 * Exercises the department editor, opened for result (request 66) from a plain activity with
 * company c7. Setup answers the unit-tree query with a chain of three: company 1 over department 2
 * over group 3. Each test makes one change, checks what is posted and waits for the tree to be
 * fetched again. Any change makes the editor return RESULT_OK. An add goes through a separate
 * activity whose result is handed back by hand.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.CompanyUnitAddActivity;
import com.solnevex.company.view.CompanyUnitListActivity;
import com.solnevex.library.LibSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit the departments of the company, from personnel management's 组织架构 (request 66). */
public class CompanyUnitsTest extends AppTest {

    /**
     * Every tree load, including the add screen's parent picker, is a GET on this path, so the
     * tests detect reloads by counting them.
     */
    private static final String TREE = "/api/company_unit/GetUnitsTree";

    private Activity manage;
    private ShadowActivity.IntentForResult opened;
    private CompanyUnitListActivity units;
    private RecyclerView rows;

    @Before
    public void open() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", TREE, "[{\"id\":\"1\",\"text\":\"星河科技\",\"children\":["
                + "{\"id\":\"2\",\"parentId\":\"1\",\"text\":\"研发部\",\"children\":[{\"id\":\"3\",\"parentId\":\"2\",\"text\":\"前端组\"}]}]}]");
        manage = Robolectric.buildActivity(Activity.class).setup().get();
        manage.startActivityForResult(new Intent(manage, CompanyUnitListActivity.class).putExtra("company_id", "c7"), 66);
        opened = shadowOf(manage).getNextStartedActivityForResult();
        units = Robolectric.buildActivity(CompanyUnitListActivity.class, opened.intent).setup().get();
        rows = units.findViewById(R.id.swipe_target);
        // Row 2 exists only once the nested tree has been flattened into three rows, so this waits
        // until the answer is drawn.
        waitFor("tree", () -> rows.findViewHolderForAdapterPosition(2) != null);
    }

    @Test
    public void treeIsListedParentFirstAndARenameIsSentAndReported() {
        assertEquals("c7", backend.last("GET", TREE).param("company_id"));
        assertEquals("星河科技", visibleTexts(Screen.row(rows, 0)).get(0));
        assertEquals("研发部", visibleTexts(Screen.row(rows, 1)).get(0));
        // Rows come depth-first, each parent before its children: 1, then 2, then 3.
        assertEquals("前端组", visibleTexts(Screen.row(rows, 2)).get(0));
        // 公司本身不能删
        assertFalse(Screen.row(rows, 0).findViewById(R.id.iv_del).isShown());
        assertTrue(Screen.row(rows, 1).findViewById(R.id.iv_del).isShown());

        Screen.tap(Screen.row(rows, 1).findViewById(R.id.iv_edit));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        // Confirming with no name only shows a toast; the test then types into the dialog still
        // reached through Screen.dialog().
        assertEquals("请输入部门名称！", LibSupport.lastToast());
        ((EditText) Screen.dialog().findViewById(R.id.edit)).setText("研发中心");
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        Backend.Request sent = awaitRequest("POST", "/api/company_unit/UpdateCompanyUnit");
        assertEquals("2", Sent.field(sent, "unit_id"));
        assertEquals("研发中心", Sent.field(sent, "unit_name"));
        // parentid is the edited node's parentId from the tree, 1 for department 2, so a rename
        // keeps the department under the same parent.
        assertEquals("1", Sent.field(sent, "parentid"));
        assertEquals("c7", Sent.field(sent, "company_id"));
        waitFor("reload", () -> backend.requests("GET", TREE).size() == 2);
        assertEquals("更新部门成功！", LibSupport.lastToast());

        // 改过部门：返回时通知人员管理页刷新
        Screen.tap(units.findViewById(R.id.back));
        assertEquals(Activity.RESULT_OK, shadowOf(units).getResultCode());
    }

    @Test
    public void deletingADepartmentSendsItsId() {
        Screen.tap(Screen.row(rows, 2).findViewById(R.id.iv_del));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        Backend.Request sent = awaitRequest("POST", "/api/company_unit/DeleteCompanyUnit");
        // Delete's ids are read with param, where the update and append requests are read with
        // Sent.field.
        assertEquals("3", sent.param("unit_id"));
        assertEquals("c7", sent.param("company_id"));
        waitFor("reload", () -> backend.requests("GET", TREE).size() == 2);
        assertEquals("删除部门成功！", LibSupport.lastToast());
    }

    @Test
    public void newDepartmentGoesUnderTheChosenParent() {
        Screen.tap(units.findViewById(R.id.more));
        ShadowActivity.IntentForResult toAdd = shadowOf(units).getNextStartedActivityForResult();
        CompanyUnitAddActivity add = Robolectric.buildActivity(CompanyUnitAddActivity.class, toAdd.intent).setup().get();
        // The add screen loads the tree itself for its parent picker, which makes this the second
        // GET.
        waitFor("tree for the picker", () -> backend.requests("GET", TREE).size() == 2);
        ((EditText) add.findViewById(R.id.et_name)).setText("测试组");
        // Save stays disabled while a name is typed but no parent has been picked.
        assertFalse(add.findViewById(R.id.save).isEnabled());
        // Each check opens the picker and, if its second row is not bound yet, dismisses it so
        // that the next check reopens it with whatever tree has arrived.
        waitFor("parent picker", () -> {
            Screen.tap(add.findViewById(R.id.ll_department));
            RecyclerView picker = Screen.dialog().findViewById(R.id.rv);
            if (picker.findViewHolderForAdapterPosition(1) != null) {
                return true;
            }
            Screen.showing().dismiss();
            return false;
        });
        RecyclerView picker = Screen.dialog().findViewById(R.id.rv);
        // The picker lists the same flattened tree, so row 1 is department 2, which is then sent
        // as parentid.
        Screen.tap(Screen.row(picker, 1));
        assertTrue(add.findViewById(R.id.save).isEnabled());
        ((EditText) add.findViewById(R.id.et_remark)).setText("负责测试");
        Screen.tap(add.findViewById(R.id.save));
        Backend.Request sent = awaitRequest("POST", "/api/company_unit/AppendCompanyUnit");
        assertEquals("测试组", Sent.field(sent, "unit_name"));
        assertEquals("2", Sent.field(sent, "parentid"));
        assertEquals("c7", Sent.field(sent, "company_id"));
        assertEquals("负责测试", Sent.field(sent, "unit_desc"));
        waitFor("added", add::isFinishing);

        // The add activity was built on its own, so its result is delivered to the list by hand;
        // receiving it triggers the third tree load.
        shadowOf(units).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), null);
        waitFor("reload", () -> backend.requests("GET", TREE).size() == 3);
        units.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(units).getResultCode());
    }
}
