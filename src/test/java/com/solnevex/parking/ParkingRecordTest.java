/*
 * Checks the paid-parking record list and the order detail, reached either from the parking home's
 * records button or from a push message. Each test logs in and answers the gateway paths the
 * screens will post to. It then reads the request bodies through backend.last and checks the texts
 * the screens show. The same ORDER body serves as a list row and as the detail answer, so the
 * amounts checked on both screens come from one record.
 */
package com.solnevex.parking;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.parking.view.ParkingLotHomeActivity;
import com.solnevex.parking.view.ParkingOrderDetailActivity;
import com.solnevex.parking.view.my.ParkingMainActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My parking records from the parking home's records button, an order's detail, and the push parking_pay_detail. */
public class ParkingRecordTest extends AppTest {

    /**
     * One paid order: totalFee 1200 is listed as "¥12", the detail shows serviceFee 1500 as "¥15"
     * and the 300 deduction as "-¥3". deductFee and discountFee are both 300, so the assertions
     * don't tell which field the detail uses.
     */
    private static final String ORDER = "{\"outTradeNo\":\"ORD1\",\"carNo\":\"粤B-12345\",\"parkName\":\"T5停车场\","
            + "\"createTime\":\"2026-12-14 10:00:00\",\"servicesTime\":\"2026-12-14 08:00:00\",\"payTime\":\"2026-12-14 10:00:00\","
            + "\"serviceFeeTime\":7200,\"totalFee\":1200,\"serviceFee\":1500,\"discountFee\":\"300\",\"deductFee\":300,\"otherFee\":0}";

    @Test
    public void recordsButtonListsMyPaidStaysAndOpensOne() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        // The parking home also reads this car list when it starts; an empty array answers it
        // without adding rows.
        backend.answerData(Backend.API, "GET", "/api/Jsst/JsstCarToList", "[]");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderPage",
                "{\"rows\":[" + ORDER + "],\"totalPage\":1}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder", ORDER);
        // All answers are registered before the home is built, because its startup requests are
        // sent during setup.
        ParkingLotHomeActivity parking = Robolectric.buildActivity(ParkingLotHomeActivity.class).setup().get();
        PropertySupport.settle();
        PropertySupport.click(parking.findViewById(R.id.my_car));

        ParkingMainActivity records = startedActivity(ParkingMainActivity.class);
        PropertySupport.settle();
        JSONObject asked = JSONObject.parseObject(backend.last("POST", "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderPage").body);
        // The page request is filtered to the logged-in user's id, to paid orders only
        // (eq_payStatus 1), and to park "p1", which this class never sets itself.
        assertEquals("u1", asked.getString("eq_createUser"));
        assertEquals(1, asked.getIntValue("eq_payStatus"));
        assertEquals("p1", asked.getString("eq_parkId"));
        List<String> texts = visibleTexts(records.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("¥12"));
        // The list shows createTime cut to minutes, with the seconds dropped.
        assertTrue(texts.toString(), texts.contains("2026-12-14 10:00"));

        // Tapping the row by its park name opens the detail, which looks the order up again by its
        // outTradeNo.
        PropertySupport.clickRow(records.getWindow().getDecorView(), "T5停车场");
        ParkingOrderDetailActivity detail = startedActivity(ParkingOrderDetailActivity.class);
        PropertySupport.settle();
        assertEquals("ORD1", JSONObject.parseObject(backend.last("POST",
                "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder").body).getString("outTradeNo"));
        List<String> shown = visibleTexts(detail.getWindow().getDecorView());
        // The detail writes the plate with a middle dot in place of the stored dash.
        assertTrue(shown.toString(), shown.contains("粤B·12345"));
        assertTrue(shown.toString(), shown.contains("¥15"));
        assertTrue(shown.toString(), shown.contains("-¥3"));
    }

    @Test
    public void pushOfAPaidOrderOpensItsDetail() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder", ORDER);
        // The push payload's orderno becomes the outTradeNo of the detail request, as the
        // assertion below checks.
        ActivityTool.goMsgTarget(home, "{\"app_view\":\"parking_pay_detail\",\"park_id\":\"p1\",\"orderno\":\"ORD1\"}", false);
        ParkingOrderDetailActivity detail = startedActivity(ParkingOrderDetailActivity.class);
        PropertySupport.settle();
        assertEquals("ORD1", JSONObject.parseObject(backend.last("POST",
                "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder").body).getString("outTradeNo"));
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("T5停车场"));
    }
}
