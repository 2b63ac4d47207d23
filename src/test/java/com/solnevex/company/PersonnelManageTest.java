/*
 * Covers the personnel screen opened from a company tile and the ways staff are added from it.
 * admin() logs in, stores the inviter's name, and scripts the address book and the pending count.
 * openFromCompanyTile() routes through the tile titled ent_personnel for company c7 and waits
 * until five rows are bound. The tests check the row order and how results from the edit and
 * structure screens change the list. They also check that a searched user is approved with a
 * picked department and roles, and cover the QR and SMS invitation paths.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.CompanyEditEmployeesActivity;
import com.solnevex.company.view.CompanyEmployeesManagerActivity;
import com.solnevex.company.view.CompanySetDepartmentActivity;
import com.solnevex.company.view.CompanyUnitListActivity;
import com.solnevex.company.view.EnterpriseSearchActivity;
import com.solnevex.company.view.ManageQRCodeActivity;
import com.solnevex.company.view.PersonnelManageActivity;
import com.solnevex.company.view.SMSInvitationActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.Unit;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ActivityTool;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personnel management (company tile ent_personnel) and adding staff by search, QR or SMS from it. */
public class PersonnelManageTest extends AppTest {

    /**
     * One endpoint serves both the root-unit lookup and the unit's address book: unitlist gives
     * the units, the first being the root, and addbooklist gives the staff.
     */
    private static final String BOOK = "/api/company_unit_user/GetAddressbook";

    @Before
    public void admin() {
        User me = LibSupport.login(app(), "u1");
        me.setUser_name("张三");
        // The stored name becomes the inviter at the start of the SMS body in the last test.
        SharedUtils.putUserToSP(app(), me);
        LibSupport.choosePark(app(), "p1");
        // 根部门查询和部门通讯录是同一个接口：第一个部门是公司根部门
        backend.answerData(Backend.API, "GET", BOOK, "{\"unitlist\":[{\"unit_id\":1,\"unit_name\":\"星河科技\"},{\"unit_id\":2,\"unit_name\":\"研发部\"}],"
                + "\"addbooklist\":[{\"user_id\":\"u2\",\"user_name\":\"李四\",\"unit_name\":\"星河科技\"},{\"user_id\":\"u3\",\"user_name\":\"王五\",\"unit_name\":\"星河科技\"}]}");
        // A nonzero user_toaudit count is what makes the new-employee mark visible.
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GethandlingCount", "{\"user_toaudit\":2}");
    }

    private PersonnelManageActivity openFromCompanyTile() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ParkCompanyInfo company = JSONObject.parseObject(
                "{\"companyId\":\"c7\",\"companyShortName\":\"星河\",\"companyLogo\":\"https://img/logo.png\"}", ParkCompanyInfo.class);
        // The tile's title decides which screen skipToCompanyActivity starts; ent_personnel leads
        // to the personnel screen.
        ActivityTool.skipToCompanyActivity(me, JSONObject.parseObject("{\"title\":\"ent_personnel\"}", CompanyMode.class), company);
        PersonnelManageActivity manage = startedActivity(PersonnelManageActivity.class);
        RecyclerView rv = manage.findViewById(R.id.swipe_target);
        // Row 4 being bound means all five rows, staff and units, are drawn.
        waitFor("staff and units", () -> rv.findViewHolderForAdapterPosition(4) != null);
        return manage;
    }

    @Test
    public void staffThenDepartmentsOfTheRootUnitAndAnEditedStaffLeavesTheList() {
        PersonnelManageActivity manage = openFromCompanyTile();
        RecyclerView rv = manage.findViewById(R.id.swipe_target);
        Backend.Request book = backend.last("GET", BOOK);
        // unit_id 1 is the root unit, taken from the first unitlist entry.
        assertEquals("1", book.param("unit_id"));
        assertEquals("c7", book.param("company_id"));
        // 有待审核的申请：“新员工”上显示标记
        waitFor("pending mark", () -> manage.findViewById(R.id.iv_new).isShown());
        // Rows 1–2 show the two staff members and rows 3–4 the two units in unitlist order, root
        // unit included.
        assertEquals(Arrays.asList("李四", "王五", "星河科技", "研发部"), Arrays.asList(
                Screen.texts(Screen.row(rv, 1).findViewById(R.id.the_name)).get(0),
                Screen.texts(Screen.row(rv, 2).findViewById(R.id.the_name)).get(0),
                Screen.texts(Screen.row(rv, 3).findViewById(R.id.the_name)).get(0),
                Screen.texts(Screen.row(rv, 4).findViewById(R.id.the_name)).get(0)));

        Screen.tap(Screen.row(rv, 4));
        // A unit row starts the unit's staff screen without a result, passing the Unit whose id is
        // 2.
        Intent unit = shadowOf(manage).getNextStartedActivity();
        assertEquals(CompanyEmployeesManagerActivity.class.getName(), unit.getComponent().getClassName());
        assertEquals(2, ((Unit) unit.getSerializableExtra("unit")).getUnit_id());

        Screen.tap(Screen.row(rv, 1));
        ShadowActivity.IntentForResult edit = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(CompanyEditEmployeesActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("u2", edit.intent.getStringExtra("user_id"));
        assertEquals("c7", edit.intent.getStringExtra("company_id"));
        // 编辑页删除了这名员工
        shadowOf(manage).receiveResult(edit.intent, Activity.RESULT_OK, null);
        // Five rows become four: only the edited staff member's row is removed after RESULT_OK
        // with no data, and the other one stays.
        waitFor("row gone", () -> rv.getAdapter().getItemCount() == 4);
        assertFalse(Screen.texts(rv).contains("李四"));
        assertTrue(Screen.texts(rv).contains("王五"));
    }

    @Test
    public void departmentsEditedAfterALeftEditAreReloadedAndKeepTheStaff() {
        PersonnelManageActivity manage = openFromCompanyTile();
        RecyclerView rv = manage.findViewById(R.id.swipe_target);
        Screen.tap(Screen.row(rv, 1));
        ShadowActivity.IntentForResult edit = shadowOf(manage).getNextStartedActivityForResult();
        // A cancelled edit leaves the staff rows untouched, which the final assertion relies on.
        shadowOf(manage).receiveResult(edit.intent, Activity.RESULT_CANCELED, null);

        // 组织架构里把研发部改成了市场部
        backend.answerData(Backend.API, "GET", BOOK, "{\"unitlist\":[{\"unit_id\":1,\"unit_name\":\"星河科技\"},{\"unit_id\":2,\"unit_name\":\"市场部\"}],"
                + "\"addbooklist\":[{\"user_id\":\"u2\",\"user_name\":\"李四\",\"unit_name\":\"星河科技\"},{\"user_id\":\"u3\",\"user_name\":\"王五\",\"unit_name\":\"星河科技\"}]}");
        // The address book is re-scripted before the structure screen returns, so the reload that
        // follows its RESULT_OK picks up the renamed unit.
        Screen.tap(manage.findViewById(R.id.tv_organizational_structure));
        ShadowActivity.IntentForResult units = shadowOf(manage).getNextStartedActivityForResult();
        assertEquals(CompanyUnitListActivity.class.getName(), units.intent.getComponent().getClassName());
        shadowOf(manage).receiveResult(units.intent, Activity.RESULT_OK, null);
        waitFor("departments reloaded", () -> Screen.texts(rv).contains("市场部"));
        // Staff rows survive the department reload.
        assertTrue(Screen.texts(rv).contains("李四"));
    }

    @Test
    public void searchedUserIsAddedWithTheChosenDepartmentAndRoles() {
        PersonnelManageActivity manage = openFromCompanyTile();
        Screen.tap(manage.findViewById(R.id.ll_search));
        EnterpriseSearchActivity search = startedActivity(EnterpriseSearchActivity.class);
        backend.answerData(Backend.API, "GET", "/api/RegisterUser/QueryUsers", "{\"PageCount\":1,\"Items\":["
                + "{\"user_id\":\"u8\",\"relation_id\":80,\"nickname\":\"赵六\",\"user_account\":\"13700000000\",\"status\":0},"
                + "{\"user_id\":\"u9\",\"relation_id\":90,\"nickname\":\"钱七\",\"user_account\":\"13600000000\",\"status\":2}]}");
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("1370");
        // The query is sent on the keyboard's search action, with the typed text as keyword and
        // the company id.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = search.findViewById(R.id.swipe_target);
        waitFor("users", () -> rv.findViewHolderForAdapterPosition(1) != null);
        Backend.Request query = backend.last("GET", "/api/RegisterUser/QueryUsers");
        assertEquals("1370", query.param("keyword"));
        assertEquals("c7", query.param("company_id"));
        // status 0 shows the add button, while status 2 shows 待审核 and hides it.
        assertTrue(Screen.row(rv, 0).findViewById(R.id.tv_add).isShown());
        assertTrue(visibleTexts(Screen.row(rv, 1)).contains("待审核"));
        assertFalse(Screen.row(rv, 1).findViewById(R.id.tv_add).isShown());

        Screen.tap(Screen.row(rv, 0).findViewById(R.id.tv_add));
        ShadowActivity.IntentForResult dept = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CompanySetDepartmentActivity.class.getName(), dept.intent.getComponent().getClassName());
        // The picker is opened with agree=true, as in the join-request approval flow.
        assertTrue(dept.intent.getBooleanExtra("agree", false));
        ArrayList<Integer> roles = new ArrayList<>(Arrays.asList(3, 5));
        // The picker's result is supplied directly with roles 3 and 5 and unit 2, and the search
        // screen turns it into one audit post for relation 80 that echoes both values.
        shadowOf(search).receiveResult(dept.intent, Activity.RESULT_OK,
                new Intent().putExtra("roles", roles).putExtra("unit_id", "2"));
        JSONObject sent = Sent.json(awaitRequest("POST", "/api/company_user/AuditingCompanyUsers"));
        assertEquals("u8", sent.getString("user_id"));
        assertEquals(80, sent.getIntValue("relation_id"));
        assertEquals("c7", sent.getString("company_id"));
        assertEquals(1, sent.getIntValue("auditing_result"));
        assertEquals("2", sent.getString("unit_id"));
        assertEquals(Arrays.asList(3, 5), sent.getJSONArray("roles").toJavaList(Integer.class));
        waitFor("added", () -> "添加员工成功！".equals(LibSupport.lastToast()));
    }

    @Test
    public void invitationQrCodeIsAskedForTheCompanyAndSmsInvitesGoToTheValidNumbers() {
        PersonnelManageActivity manage = openFromCompanyTile();
        Screen.tap(manage.findViewById(R.id.tv_add_employees));
        ManageQRCodeActivity qr = startedActivity(ManageQRCodeActivity.class);
        // The QR screen asks for the invitation code by company and park as soon as it starts.
        Backend.Request code = awaitRequest("GET", "/api/ParkCompany/GenInvitationQrcode");
        assertEquals("c7", code.param("company_id"));
        assertEquals("p1", code.param("park_id"));

        Screen.tap(qr.findViewById(R.id.ll_search));
        EnterpriseSearchActivity search = startedActivity(EnterpriseSearchActivity.class);
        Screen.tap(search.findViewById(R.id.tv_msg));
        SMSInvitationActivity sms = startedActivity(SMSInvitationActivity.class);
        RecyclerView rows = sms.findViewById(R.id.rv);
        // iv_add on row 0 appends a second phone row.
        Screen.tap(Screen.row(rows, 0).findViewById(R.id.iv_add));
        waitFor("second row", () -> rows.findViewHolderForAdapterPosition(1) != null);
        ((EditText) Screen.row(rows, 0).findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) Screen.row(rows, 1).findViewById(R.id.et_phone)).setText("12345");
        shadowOf(app()).grantPermissions(android.Manifest.permission.SEND_SMS);
        // One row holds a full 11-digit number and the other only five digits.
        Screen.tap(sms.findViewById(R.id.tv_confirm));

        Intent send = shadowOf(sms).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        // The recipient list is smsto: followed by each accepted number and a semicolon; 12345 is
        // dropped, leaving one entry.
        assertEquals("smsto:13800000000;", send.getData().toString());
        String body = send.getStringExtra("sms_body");
        // The body starts with the stored user name, then the invitation words, then
        // companyShortName from the tile.
        assertTrue(body, body.startsWith("张三邀请您加入星河，"));
    }
}
