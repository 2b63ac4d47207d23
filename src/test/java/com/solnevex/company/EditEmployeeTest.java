/*
 * Drives the employee edit screen as if it were opened for result from the personnel list. Every
 * test starts from the same loaded screen built in open(). Each then changes the department,
 * replaces the face photo, or removes the employee, and checks the requests sent and the result
 * handed back. Backend answers are scripted before the screen that reads them is built. Started
 * activities are only recorded by the shadow, so each one is built by hand from its captured
 * intent.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.CompanyEditEmployeesActivity;
import com.solnevex.company.view.CompanySetDepartmentActivity;
import com.solnevex.library.LibSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit an employee (department, face photo for the doors, removal), opened from personnel management. */
public class EditEmployeeTest extends AppTest {

    private Activity manage;
    private CompanyEditEmployeesActivity edit;

    @Before
    public void open() {
        // The edited user u2 is a different user from the logged-in u1, and the three GET answers
        // are registered before the edit screen is built so its first loads find them.
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/company_user/GetUserById",
                "{\"user_id\":\"u2\",\"username\":\"李四\",\"sex\":1,\"user_account\":\"13800000000\",\"user_email\":\"li@x.cn\"}");
        backend.answerData(Backend.API, "GET", "/api/company_user_unit/GetRelatedUnits",
                "[{\"unit_id\":2,\"unit_name\":\"研发部\"},{\"unit_id\":3,\"unit_name\":\"测试组\"}]");
        backend.answerData(Backend.API, "GET", "/api/company_role_user/GetRelatedRoles", "[{\"role_id\":5,\"role_name\":\"员工\"}]");
        manage = Robolectric.buildActivity(Activity.class).setup().get();
        manage.startActivityForResult(new Intent(manage, CompanyEditEmployeesActivity.class)
                .putExtra("user_id", "u2").putExtra("company_id", "c7"), 66);
        // The intent recorded by the management screen's shadow is used to build the edit
        // activity, so the edit screen receives exactly the user_id and company_id extras put
        // above.
        edit = Robolectric.buildActivity(CompanyEditEmployeesActivity.class,
                shadowOf(manage).getNextStartedActivityForResult().intent).setup().get();
        waitFor("employee", () -> {
            List<String> t = visibleTexts(edit.getWindow().getDecorView());
            // The two related units appear as one text joined with the enumeration comma, so the
            // wait matches that exact joined string rather than each name alone.
            return t.contains("李四") && t.contains("研发部、测试组") && t.contains("员工");
        });
    }

    @Test
    public void employeeIsShownAndMovedToAnotherDepartment() {
        assertEquals("c7", backend.last("GET", "/api/company_user/GetUserById").param("company_id"));
        // The scripted sex value 1 is displayed as 女.
        assertTrue(visibleTexts(edit.getWindow().getDecorView()).contains("女"));

        backend.answerData(Backend.API, "GET", "/api/company_unit/GetUnitsTree",
                "[{\"id\":\"1\",\"text\":\"星河科技\",\"children\":[{\"id\":\"2\",\"text\":\"研发部\"},{\"id\":\"3\",\"text\":\"测试组\"}]}]");
        Screen.tap(edit.findViewById(R.id.tv_set_department));
        ShadowActivity.IntentForResult toDept = shadowOf(edit).getNextStartedActivityForResult();
        // The department picker receives the first related unit's id, 2, from the list loaded at
        // open.
        assertEquals("2", toDept.intent.getStringExtra("unit_id"));
        CompanySetDepartmentActivity dept = Robolectric.buildActivity(CompanySetDepartmentActivity.class, toDept.intent).setup().get();
        RecyclerView units = dept.findViewById(R.id.swipe_target);
        // Tapping row 2 picks unit 3, and the posted list then holds only "3", so the pick
        // replaces both earlier units instead of being added to them.
        waitFor("units", () -> units.findViewHolderForAdapterPosition(2) != null);
        Screen.tap(Screen.row(units, 2));
        Screen.tap(dept.findViewById(R.id.confirm));
        JSONObject sent = Sent.json(awaitRequest("POST", "/api/company_unit_user/UnitsRelated"));
        assertEquals(Arrays.asList("3"), sent.getJSONArray("units").toJavaList(String.class));
        assertEquals("u2", sent.getString("user_id"));
        assertEquals("c7", sent.getString("company_id"));
        waitFor("saved", dept::isFinishing);
        assertEquals("设置成功！", LibSupport.lastToast());

        // The load count is taken before the result is handed back, so the wait below can only
        // pass on a fresh GetRelatedUnits request, not the one made at open.
        int loads = backend.requests("GET", "/api/company_user_unit/GetRelatedUnits").size();
        // The picker's result code is relayed with no data, so the edit screen can only show the
        // new units by reloading them from the backend.
        shadowOf(edit).receiveResult(toDept.intent, shadowOf(dept).getResultCode(), null);
        waitFor("reloaded", () -> backend.requests("GET", "/api/company_user_unit/GetRelatedUnits").size() > loads);
        // 改过资料：返回时人员管理页刷新
        Screen.tap(edit.findViewById(R.id.back));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void newFacePhotoIsUploadedCheckedAndSetForTheDoors() {
        Pictures.grant(edit);
        Screen.tap(edit.findViewById(R.id.head));
        Screen.tapText(Screen.dialog(), "从相册选择");
        Pictures.pick(edit, "face");
        // The picked image is first turned into an https URL and checked through checkFaceFeature,
        // and that same URL is then posted to uploadFace as userPhoto, which the three asserts on
        // photo tie together.
        Backend.Request check = awaitRequest("GET", "/api/face_terminalbeat/checkFaceFeature");
        String photo = check.param("faceurl");
        assertTrue(photo, photo.startsWith("https://"));

        JSONObject face = Sent.json(awaitRequest("POST", "/solnevex-system/api/userFace/uploadFace"));
        assertEquals("c7", face.getString("companyId"));
        assertEquals("u2", face.getString("userId"));
        assertEquals(photo, face.getString("userPhoto"));
        waitFor("updated", () -> "照片更新成功！".equals(LibSupport.lastToast()));
    }

    @Test
    public void removedEmployeeClosesTheScreenForTheListToDropIt() {
        Screen.tap(edit.findViewById(R.id.tv_del_employees));
        Screen.tap(Screen.dialog().findViewById(R.id.confirm));
        // Removal only proceeds after the dialog is confirmed, and the delete request carries the
        // same user and company ids the screen was opened with.
        Backend.Request del = awaitRequest("POST", "/api/company_user/DeleteCompanyUser");
        assertEquals("u2", del.param("user_id"));
        assertEquals("c7", del.param("company_id"));
        waitFor("closed", edit::isFinishing);
        // Finishing with RESULT_OK is what the personnel list reacts to by dropping the row, as
        // PersonnelManageTest checks from the list's side.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }
}
