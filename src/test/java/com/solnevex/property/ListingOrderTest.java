/*
 * Reaches the reservation list only through its ARouter path and follows a row to that
 * reservation's detail. The same order JSON answers both the page request and the detail request,
 * so the row and the detail draw on the same fields. settle runs after each screen starts, so the
 * answers are delivered before any text is read.
 */
package com.solnevex.property;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.property.view.house.ListingHostingOrderActivity;
import com.solnevex.property.view.house.ListingHostingOrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My viewing reservations (the list has no caller: its route) and one reservation's detail. */
public class ListingOrderTest extends AppTest {

    @Test
    public void myReservationsOpenTheirDetail() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(me, "u1", "张三", "13900001111");
        String order = "{\"rent_subscribe_apply_id\":42,\"rent_house_name\":\"A栋整层\",\"rent_house_area\":200,"
                + "\"subscribe_user_name\":\"张三\",\"subscribe_user_tel\":\"13900001111\",\"look_house_time\":\"2026-12-20 10:00\","
                + "\"create_time\":\"2026-12-14 09:00\"}";
        backend.answerData(Backend.API, "GET", "/api/rent_subscribe/GetRentSubscribeApplyPageList", "{\"Items\":[" + order + "],\"PageCount\":1}");
        backend.answerData(Backend.API, "GET", "/api/rent_subscribe/GetRentSubscribeApplyModel", order);

        // Navigation by path is the only way in. It starts ListingHostingOrderActivity, which
        // startedActivity then picks up.
        ARouter.getInstance().build("/listing_hosting_order/mine").navigation(me);
        ListingHostingOrderActivity orders = startedActivity(ListingHostingOrderActivity.class);
        PropertySupport.settle();
        Backend.Request asked = backend.last("GET", "/api/rent_subscribe/GetRentSubscribeApplyPageList");
        assertEquals("u1", asked.param("subscribe_user_id"));
        // The first page is requested with index 1, filtered to the logged-in user.
        assertEquals("1", asked.param("pageIndex"));
        RecyclerView rv = orders.findViewById(R.id.swipe_target);
        waitFor("order row", () -> visibleTexts(rv).contains("2026-12-20 10:00"));
        assertTrue(visibleTexts(rv).contains("2026-12-20 10:00"));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        ListingHostingOrderDetailActivity detail = startedActivity(ListingHostingOrderDetailActivity.class);
        PropertySupport.settle();
        // The detail is fetched by the row's rent_subscribe_apply_id, which is 42 in the fixture.
        assertEquals("42", backend.last("GET", "/api/rent_subscribe/GetRentSubscribeApplyModel").param("rent_subscribe_apply_id"));
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("A栋整层"));
        // Area 200 is expected to show with the suffix "m²".
        assertTrue(texts.toString(), texts.contains("200m²"));
    }
}
