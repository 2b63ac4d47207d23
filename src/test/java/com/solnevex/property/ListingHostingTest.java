/*
 * Walks the rental listings flow against a stubbed backend: the list, filtering by a property type
 * from the park dictionary, the listing detail, and the viewing reservation that is posted. The
 * logged-in user's name and account feed the reservation form, so the form's defaults and the
 * posted phone come from the login. The other tests reach the same screens under edge answers: a
 * pinned-listing request with no data, and a reservation whose stored phone fails validation.
 * After each screen opens, settle delivers the answers before any text is read.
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
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.view.house.ListingHostingActivity;
import com.solnevex.property.view.house.ListingHostingDetailActivity;
import com.solnevex.property.view.house.ListingHostingReservationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Browse rental listings (tile estate_lease), filter by type, read a listing and book a viewing. */
public class ListingHostingTest extends AppTest {

    /**
     * One listing, used both as a page item and as the detail answer. Its area 200 times
     * rental_value 50 gives the 10000.00 the row is expected to show per month. resource_from 2
     * and registration true are expected to show as "业主委托" and "注册：可注册".
     */
    private static final String HOUSE = "{\"resource_id\":\"h1\",\"park_id\":\"p1\",\"resource_name\":\"A栋整层\",\"resource_area\":200,"
            + "\"rental_type\":2,\"rental_value\":50,\"address\":\"科技园1号\",\"resource_from\":2,\"features\":\"[\\\"近地铁\\\"]\","
            + "\"property_name\":\"写字楼\",\"decoration_name\":\"精装\",\"work_space\":\"40\",\"registration\":true}";

    /**
     * Stubs the three requests the listings screen makes: the pinned listings, a park dictionary
     * with one type whose value_id is 7, and the first page. It then opens the screen through its
     * tile and settles until every answer has been delivered.
     */
    private ListingHostingActivity openListings() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/pms_rent/GetStickResources", "[]");
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues", "[{\"value_id\":7,\"value_name\":\"写字楼\"}]");
        backend.answerData(Backend.API, "GET", "/api/pms_rent/GetResources", "{\"Items\":[" + HOUSE + "],\"PageCount\":1}");
        ActivityTool.skipToActivity(home, new CompanyMode("房源招商", "estate_lease", 0, 0));
        ListingHostingActivity list = startedActivity(ListingHostingActivity.class);
        PropertySupport.settle();
        return list;
    }

    @Test
    public void listingIsFilteredReadAndBooked() {
        ListingHostingActivity list = openListings();
        RecyclerView houses = list.findViewById(R.id.swipe_target);
        waitFor("house row", () -> visibleTexts(houses).contains("A栋整层"));
        List<String> row = visibleTexts(houses.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row.toString(), row.contains("A栋整层"));
        assertTrue(row.toString(), row.contains("10000.00元/月"));
        // Before any type is picked, the query sends property_type "0".
        assertEquals("0", backend.last("GET", "/api/pms_rent/GetResources").param("property_type"));

        RecyclerView types = list.findViewById(R.id.rv_type);
        // Picking the first type row queries again with that type's value_id, 7, and writes its
        // value_name into tv_office.
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        PropertySupport.settle();
        assertEquals("7", backend.last("GET", "/api/pms_rent/GetResources").param("property_type"));
        assertEquals("写字楼", ((TextView) list.findViewById(R.id.tv_office)).getText().toString());

        // Stubbed only now, because the detail screen fetches the listing by resource_id when it
        // opens.
        backend.answerData(Backend.API, "GET", "/api/pms_rent/GetResource", HOUSE);
        houses.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListingHostingDetailActivity detail = startedActivity(ListingHostingDetailActivity.class);
        PropertySupport.settle();
        assertEquals("h1", backend.last("GET", "/api/pms_rent/GetResource").param("resource_id"));
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("月租金"));
        assertTrue(texts.toString(), texts.contains("业主委托"));
        assertTrue(texts.toString(), texts.contains("注册：可注册"));

        PropertySupport.click(detail.findViewById(R.id.tv_reservation));
        ListingHostingReservationActivity book = startedActivity(ListingHostingReservationActivity.class);
        // The contact name comes prefilled from the stored user.
        assertEquals("张三", ((EditText) book.findViewById(R.id.et_person)).getText().toString());
        PropertySupport.click(book.findViewById(R.id.tv_confirm));
        // Confirming before a time is chosen is expected to toast this prompt.
        assertEquals("请选择预约时间", LibSupport.lastToast());

        PropertySupport.click(book.findViewById(R.id.ll_time));
        // Accepts the picker dialog's default value. The resulting tv_time text is read back
        // because the posted look_house_time must carry exactly that string.
        PropertySupport.click(PropertySupport.shownDialog().findViewById(R.id.complete));
        String time = ((TextView) book.findViewById(R.id.tv_time)).getText().toString();
        PropertySupport.click(book.findViewById(R.id.tv_confirm));

        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/rent_subscribe/RentSubscribeApplyCreate").body);
        assertEquals("h1", sent.getString("rent_house_resource_id"));
        assertEquals(time, sent.getString("look_house_time"));
        // No phone is typed in this test, so the posted phone must come from the stored user's
        // account.
        assertEquals("13900001111", sent.getString("subscribe_user_tel"));
        waitFor("booked", book::isFinishing);
        assertEquals("预约成功！", LibSupport.lastToast());
    }

    @Test
    public void listingsShowWhenTheBannerComesBackWithoutData() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        // The pinned-listing request answers with no data, and the main list must still fill from
        // GetResources.
        backend.answerData(Backend.API, "GET", "/api/pms_rent/GetStickResources", null);
        backend.answerData(Backend.API, "GET", "/api/pms_rent/GetResources", "{\"Items\":[" + HOUSE + "],\"PageCount\":1}");
        ActivityTool.skipToActivity(home, new CompanyMode("房源招商", "estate_lease", 0, 0));
        ListingHostingActivity list = startedActivity(ListingHostingActivity.class);
        PropertySupport.settle();

        RecyclerView houses = list.findViewById(R.id.swipe_target);
        waitFor("house row", () -> visibleTexts(houses).contains("A栋整层"));
    }

    @Test
    public void reservationWithAnInvalidPhoneIsNotSent() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "12345");
        // Opened directly by intent with resource_id, skipping the list, so that only the phone
        // check is exercised.
        ListingHostingReservationActivity book = Robolectric.buildActivity(ListingHostingReservationActivity.class,
                new Intent(home, ListingHostingReservationActivity.class).putExtra("resource_id", "h1")).setup().get();
        PropertySupport.click(book.findViewById(R.id.ll_time));
        PropertySupport.click(PropertySupport.shownDialog().findViewById(R.id.complete));
        PropertySupport.click(book.findViewById(R.id.tv_confirm));
        PropertySupport.settle();
        // With a time chosen, the only problem left is the stored account "12345", which must be
        // rejected before any POST. backend.last returns null when no such call was recorded.
        assertEquals("请输入正确的手机号码", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/rent_subscribe/RentSubscribeApplyCreate"));
    }
}
