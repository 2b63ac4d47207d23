/*
 * Exercises the move-in appointment screens against a stubbed backend. Each test opens its first
 * screen directly by intent after a login that also stores a hobby. The sale lookup's answer is
 * carried from OccupationActivity into SubmitInfoActivity, whose shown fields and posted body are
 * then checked. The record list and its detail are checked the same way from GetAppointments and
 * GetAppointmentDetail. Requests sent after a click are met with awaitRequest, and the test waits
 * for the next started activity on the shadow application before taking a screen that another one
 * opens.
 */
package com.solnevex.property;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Pictures;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.property.view.occupation.OccupationActivity;
import com.solnevex.property.view.occupation.OccupationRecordActivity;
import com.solnevex.property.view.occupation.OccupationRecordDetailActivity;
import com.solnevex.property.view.occupation.SubmitInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Move-in appointment. Nothing in the app opens these screens; they are opened by intent as a caller would:
 * OccupationActivity matches the sale and opens SubmitInfoActivity, which submits the appointment with its ID photo;
 * OccupationRecordActivity lists the appointments and opens OccupationRecordDetailActivity. The sale query sends the
 * typed customer name and certificate number.
 */
public class OccupationTest extends AppTest {

    /**
     * Sets a hobby and stores the user again, because the posted appointment is expected to carry
     * the stored user's hobby. The login helper also chooses park p1, which every query here
     * sends.
     */
    private Activity login() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        User user = PropertySupport.login(home, "u1", "张三", "13900001111");
        user.setHobby("篮球");
        SharedUtils.putUserToSP(home, user);
        return home;
    }

    @Test
    public void appointmentForTheMatchedSaleIsSubmittedWithItsIdPhoto() {
        Activity home = login();
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetPlatformDictValues", "[]");
        // One personal sale (customer_type 0). Its project, building, floor and room are expected
        // to be joined by '#' into one room name, and its room_id becomes the only entry of
        // rooms_id.
        backend.answerData(Backend.API, "GET", "/api/PmsServices/QuerySales", "[{\"customer_type\":0,"
                + "\"customer_name\":\"李四\",\"cert_no\":\"110101199001011234\",\"gender\":\"男\",\"project_name\":\"一期\","
                + "\"building_name\":\"A栋\",\"floor_name\":\"3层\",\"room_name\":\"301\",\"room_id\":301}]");
        OccupationActivity occupation = Robolectric.buildActivity(OccupationActivity.class,
                new Intent(home, OccupationActivity.class)).setup().get();
        ((EditText) occupation.findViewById(R.id.user_name)).setText("李四");
        PropertySupport.click(occupation.findViewById(R.id.btn_confirm));
        // Awaited rather than read with backend.last, since the query may not have been sent yet
        // when the click returns.
        assertEquals("p1", awaitRequest("GET", "/api/PmsServices/QuerySales").param("park_id"));
        // The submit page opens only after the answer arrives, so the test waits for it before
        // taking it.
        waitFor("submit page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        SubmitInfoActivity submit = startedActivity(SubmitInfoActivity.class);
        PropertySupport.click(submit.findViewById(R.id.back_layout));
        List<String> shown = visibleTexts(submit.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李四", "110101199001011234", "男", "一期#A栋#3层#301")));

        ((EditText) submit.findViewById(R.id.created_user_name)).setText("张三");
        ((EditText) submit.findViewById(R.id.phone)).setText("13900001111");
        PropertySupport.click(submit.findViewById(R.id.created_time_layout));
        PropertySupport.click(PropertySupport.shownDialog().findViewById(R.id.complete));
        String appointTime = ((TextView) submit.findViewById(R.id.created_time)).getText().toString();
        RecyclerView photos = submit.findViewById(R.id.id_photo_rv);
        // The photo list is laid out by hand so that its first child exists to be clicked.
        LibSupport.layOut(photos);
        PropertySupport.click(photos.getChildAt(0).findViewById(R.id.id_photo));
        // Pictures.grant runs before the chooser dialog is used. Then the album option is clicked
        // and Pictures.pick returns an image to the screen.
        Pictures.grant(submit);
        PropertySupport.clickText(PropertySupport.shownDialog().getWindow().getDecorView(), "从相册选择");
        Pictures.pick(submit, "idcard");
        PropertySupport.click(submit.findViewById(R.id.btn_confirm));

        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/PmsServices/AppointmentApply").body);
        assertEquals("李四", sent.getString("customer_name"));
        assertEquals("张三", sent.getString("apply_user"));
        assertEquals("13900001111", sent.getString("contact"));
        assertEquals(appointTime, sent.getString("appoint_time"));
        assertEquals("一期#A栋#3层#301", sent.getString("room_name"));
        // rooms_id is an array built from room_id 301, not from the joined room name.
        assertEquals("[301]", sent.getJSONArray("rooms_id").toString());
        assertEquals("篮球", sent.getString("hobby"));
        // image_path is checked only by its .png ending, because the test does not fix its full
        // value.
        assertTrue(sent.getString("image_path"), sent.getString("image_path").endsWith(".png"));
        waitFor("submitted", () -> "提交成功".equals(LibSupport.lastToast()) && submit.isFinishing());
    }

    @Test
    public void saleIsQueriedWithTheTypedNameAndCertificate() {
        Activity home = login();
        OccupationActivity occupation = Robolectric.buildActivity(OccupationActivity.class,
                new Intent(home, OccupationActivity.class)).setup().get();
        ((EditText) occupation.findViewById(R.id.user_name)).setText("李四");
        ((EditText) occupation.findViewById(R.id.user_car)).setText("110101199001011234");
        PropertySupport.click(occupation.findViewById(R.id.btn_confirm));

        // No stubs are set in this test: only the outgoing query matters, and both typed fields
        // must appear as customer_name and cert_no.
        Backend.Request sent = awaitRequest("GET", "/api/PmsServices/QuerySales");
        assertEquals("李四", sent.param("customer_name"));
        assertEquals("110101199001011234", sent.param("cert_no"));
    }

    @Test
    public void submitPageStaysUsableWhenTheDictionariesComeBackWithoutData() {
        Activity home = login();
        // The dictionaries answer with null data, yet the page must still show the sale and must
        // stay open after back_layout is clicked.
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetPlatformDictValues", null);
        backend.answerData(Backend.API, "GET", "/api/PmsServices/QuerySales", "[{\"customer_type\":0,"
                + "\"customer_name\":\"李四\",\"cert_no\":\"110101199001011234\",\"gender\":\"男\"}]");
        OccupationActivity occupation = Robolectric.buildActivity(OccupationActivity.class,
                new Intent(home, OccupationActivity.class)).setup().get();
        PropertySupport.click(occupation.findViewById(R.id.btn_confirm));
        waitFor("submit page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        SubmitInfoActivity submit = startedActivity(SubmitInfoActivity.class);
        // The dictionary request is awaited and then settled, so its empty answer has been handled
        // before the checks run.
        awaitRequest("GET", "/api/Dicts/GetPlatformDictValues");
        PropertySupport.settle();

        PropertySupport.click(submit.findViewById(R.id.back_layout));
        List<String> shown = visibleTexts(submit.getWindow().getDecorView());
        // customer_type 0 is expected to show as "个人" even without any dictionary data.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("个人", "李四", "110101199001011234", "男")));
        assertFalse(submit.isFinishing());
    }

    @Test
    public void recordOpensItsDetail() {
        Activity home = login();
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetAppointments",
                "[{\"appointment_id\":7,\"apply_user\":\"张三\",\"contact\":\"13900001111\",\"status\":1,"
                        + "\"room_name\":\"一期#A栋#3层#301\"}]");
        // The detail's room_name holds two rooms separated by '|', which are expected to show as
        // two separate texts.
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetAppointmentDetail", "{\"customer_type\":0,"
                + "\"status\":1,\"apply_user\":\"张三\",\"contact\":\"13900001111\",\"birthplace\":\"江苏\","
                + "\"busniss_term\":\"2020-01-01\",\"room_name\":\"一期#A栋#3层#301|一期#A栋#3层#302\"}");
        OccupationRecordActivity records = Robolectric.buildActivity(OccupationRecordActivity.class,
                new Intent(home, OccupationRecordActivity.class)).setup().get();
        // status 1 is expected to show as "受理中" in both the list and the detail. Waiting on that
        // text confirms the answer has been bound.
        waitFor("the record", () -> PropertySupport.findText(records.getWindow().getDecorView(), "受理中") != null);
        assertEquals("p1", backend.last("GET", "/api/PmsServices/GetAppointments").param("park_id"));
        // The row is found by apply_user and contact joined with a space.
        PropertySupport.clickRow(records.getWindow().getDecorView(), "张三 13900001111");

        OccupationRecordDetailActivity detail = startedActivity(OccupationRecordDetailActivity.class);
        waitFor("the detail", () -> PropertySupport.findText(detail.getWindow().getDecorView(), "受理中") != null);
        // The detail is fetched by the record's appointment_id, which is 7 in the fixture.
        assertEquals("7", backend.last("GET", "/api/PmsServices/GetAppointmentDetail").param("appointment_id"));
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("个人", "江苏", "一期#A栋#3层#301", "一期#A栋#3层#302")));
    }
}
