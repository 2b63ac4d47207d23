/*
 * Fills the service provider application and submits it. Validation is checked in two steps: first
 * for an empty field, then for no chosen service type. A cap of three chosen types is then
 * checked. Finally the body is checked to join a chosen type name with the text typed for the
 * app's extra "其他" entry.
 */
package com.solnevex.companyservice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Screen;
import com.solnevex.company.Sent;
import com.solnevex.companyservice.view.ApplyServiceProviderActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Apply to become a service provider (from the enterprise services home). */
public class ApplyServiceProviderTest extends AppTest {

    @Test
    public void applicationCarriesTheChosenAndTheOwnServiceTypes() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // Three types are answered, and the list is expected to gain a fourth row, "其他", at
        // position 3.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetServiceTypeList",
                "[{\"service_id\":1,\"service_name\":\"财税服务\"},{\"service_id\":2,\"service_name\":\"法律服务\"},{\"service_id\":3,\"service_name\":\"知识产权\"}]");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, ApplyServiceProviderActivity.class));
        ApplyServiceProviderActivity apply = startedActivity(ApplyServiceProviderActivity.class);
        RecyclerView types = apply.findViewById(R.id.swipe_target);
        waitFor("types", () -> types.findViewHolderForAdapterPosition(3) != null && Screen.texts(types).contains("其他"));

        ((EditText) apply.findViewById(R.id.company_name)).setText("一号律所");
        ((EditText) apply.findViewById(R.id.name)).setText("赵律师");
        // The phone field is still empty here, so the submit is refused with the empty-content
        // toast.
        Screen.tap(apply.findViewById(R.id.comfirm));
        assertEquals("内容不能为空", LibSupport.lastToast());
        ((EditText) apply.findViewById(R.id.tel)).setText("13700000000");
        // Every text field is filled now, so the only complaint left is that no service type is
        // chosen.
        Screen.tap(apply.findViewById(R.id.comfirm));
        assertEquals("请选择服务项", LibSupport.lastToast());

        // 最多选三项
        Screen.tap(Screen.row(types, 0));
        Screen.tap(Screen.row(types, 1));
        Screen.tap(Screen.row(types, 3));
        // Rows 0, 1 and 3 are already chosen, so picking row 2 is refused with a toast naming the
        // limit of 3.
        Screen.tap(Screen.row(types, 2));
        assertTrue(LibSupport.lastToast(), LibSupport.lastToast().contains("3"));
        // Tapping row 1 again unchoses it, which leaves 财税服务 and 其他. Choosing 其他 shows the et_add
        // field for a type of one's own.
        Screen.tap(Screen.row(types, 1));
        assertTrue(apply.findViewById(R.id.et_add).isShown());
        ((EditText) apply.findViewById(R.id.et_add)).setText("人力资源");
        // None of the refused taps sent anything, so no application has been recorded yet.
        assertNull(backend.last("POST", "/api/sp_service/CreatePreSupplier"));

        Screen.tap(apply.findViewById(R.id.comfirm));
        Backend.Request sent = awaitRequest("POST", "/api/sp_service/CreatePreSupplier");
        assertEquals("一号律所", Sent.field(sent, "company_name"));
        assertEquals("赵律师", Sent.field(sent, "contact_name"));
        assertEquals("13700000000", Sent.field(sent, "contact_mobie"));
        // The chosen name and the typed text are joined with a comma, so the body carries
        // "财税服务,人力资源".
        assertEquals("财税服务,人力资源", Sent.field(sent, "service_types"));
        assertEquals("p1", Sent.field(sent, "park_id"));
        waitFor("submitted", apply::isFinishing);
        assertEquals("提交成功", LibSupport.lastToast());
    }
}
