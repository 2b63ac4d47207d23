/*
 * Drives the temporary parking-fee flow end to end under Robolectric. openSearch logs in, stores a
 * default car and opens the search screen through its company tile. search presses the search
 * button, checks the lookup request, and returns the result screen. Each gateway answer must be
 * registered before the click that sends its request, because awaitRequest then reads the body the
 * screen posted. The pay cases end on the WeChat post screen, and its toast and finish show the
 * payment never completed.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.zhilingpay.PayDialog;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayPostActivity;
import com.solnevex.parking.bean.MyCarBean;
import com.solnevex.parking.view.ParkingCarPaySearchActivity;
import com.solnevex.parking.view.ParkingCarPaySearchResultActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay a temporary parking fee (tile pms_parking_charge) for the default car; the pay SDK answers unpaid. */
public class ParkingPayTest extends AppTest {

    /**
     * Order lookup path: the search screen posts here, and the result screen is built from the
     * answer.
     */
    private static final String SELECT = "/solnevex-ultralight/api/parkCarOrder/getParkCarOrderSelect";

    /**
     * Builds a lookup answer whose totalFee and serviceFee both equal the given amount, with
     * nothing deducted; the pay request must echo back this answer's areaId and parkId.
     */
    private static String order(long totalFee) {
        return "{\"errorCode\":0,\"carNo\":\"粤B-12345\",\"parkName\":\"T5停车场\",\"totalFee\":" + totalFee + ",\"serviceFee\":" + totalFee
                + ",\"deductFee\":0,\"serviceFeeTime\":5400,\"servicesTime\":\"2026-12-14 08:00:00\",\"outTradeNo\":\"ORD1\","
                + "\"chargeType\":1,\"areaId\":2,\"parkId\":\"pk9\"}";
    }

    private ParkingCarPaySearchActivity openSearch() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        MyCarBean car = new MyCarBean();
        car.setCar_name("粤B-12345");
        // The default car is saved under the "defCar" key before the tile is opened, so the search
        // screen starts with that plate.
        SharedUtils.putObjectWithParkUser(home, car, "defCar");
        ActivityTool.skipToActivity(home, new CompanyMode("停车缴费", "pms_parking_charge", 0, 0));
        return startedActivity(ParkingCarPaySearchActivity.class);
    }

    private ParkingCarPaySearchResultActivity search(ParkingCarPaySearchActivity screen) {
        PropertySupport.click(screen.findViewById(R.id.search));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", SELECT).body);
        // The stored plate goes out with its dash moved after the first character: "粤B-12345" is
        // sent as "粤-B12345".
        assertEquals("粤-B12345", sent.getString("carNo"));
        // Nothing in this class sets the park id "p1", so it comes from the session that login and
        // the shared test setup build.
        assertEquals("p1", sent.getString("park_id"));
        // The result screen starts only after the lookup answer has been handled, which is why
        // settle runs before startedActivity.
        PropertySupport.settle();
        return startedActivity(ParkingCarPaySearchResultActivity.class);
    }

    @Test
    public void feeIsShownAndWeChatPayEndsUnpaid() {
        ParkingCarPaySearchActivity screen = openSearch();
        backend.answerData(Backend.GATEWAY, "POST", SELECT, order(1550));
        ParkingCarPaySearchResultActivity result = search(screen);
        List<String> texts = visibleTexts(result.getWindow().getDecorView());
        // A totalFee of 1550 is expected to show as "15.5", so the fee is displayed in hundredths.
        assertTrue(texts.toString(), texts.contains("15.5"));
        assertTrue(texts.toString(), texts.contains("T5停车场"));
        assertTrue(texts.toString(), texts.contains("立即支付"));

        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkCarOrder/payParkCarOrder",
                "{\"appid\":\"wx01\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\","
                        + "\"package\":\"Sign=WXPay\",\"orderNumber\":\"ORD1\"}");
        PropertySupport.click(result.findViewById(R.id.pay_now));
        // The pay dialog is reached through the fragment the result screen adds under this tag.
        PayDialog dialog = ((PayDialogFragment) result.getSupportFragmentManager().findFragmentByTag("pay_parking--> 0")).dialog;
        RecyclerView channels = dialog.findViewById(com.solnevex.library.R.id.swipe_target);
        PropertySupport.clickRow(channels, "微信支付");
        PropertySupport.click(dialog.findViewById(com.solnevex.library.R.id.btn_confirm_pay));

        // Unlike the lookup, the pay request carries the plate exactly as the order answer gave
        // it, with the dash unmoved, plus that answer's parkId and areaId.
        JSONObject pay = JSONObject.parseObject(awaitRequest("POST", "/solnevex-ultralight/api/parkCarOrder/payParkCarOrder").body);
        assertEquals("粤B-12345", pay.getString("carNo"));
        assertEquals("pk9", pay.getString("parkId"));
        assertEquals(2, pay.getIntValue("areaId"));
        PropertySupport.settle();
        SolneVexWeChatPayPostActivity wechat = startedActivity(SolneVexWeChatPayPostActivity.class);
        // The pay SDK reports the client as unusable, so the post screen shows this toast and
        // finishes itself.
        assertEquals("请更新微信客户端", LibSupport.lastToast());
        assertTrue(wechat.isFinishing());
        // No further activity is queued, so an unpaid attempt never opens an order detail.
        assertNull("unpaid: no order detail", shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void carThatOwesNothingIsTold() {
        ParkingCarPaySearchActivity screen = openSearch();
        // answer, unlike answerData, sends the whole envelope, here with a non-zero code, so the
        // screen treats it as a refusal rather than an order.
        backend.answer(Backend.GATEWAY, "POST", SELECT, "{\"code\":9001,\"message\":\"无订单\",\"data\":\"13\"}");
        PropertySupport.click(screen.findViewById(R.id.search));
        awaitRequest("POST", SELECT);
        PropertySupport.settle();
        assertEquals("此车无需缴费，请核实！", LibSupport.lastToast());
        // The refusal leaves the user on the search screen with only the toast.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void freeStayLeavesWithoutPaying() {
        ParkingCarPaySearchActivity screen = openSearch();
        // A zero totalFee turns the pay button into a free exit.
        backend.answerData(Backend.GATEWAY, "POST", SELECT, order(0));
        ParkingCarPaySearchResultActivity result = search(screen);
        assertTrue(visibleTexts(result.getWindow().getDecorView()).contains("点击免费出场"));
        PropertySupport.click(result.findViewById(R.id.pay_now));
        // With nothing owed, the button posts the free-exit notify instead of opening the pay
        // dialog, and carries the plate from the order answer.
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/solnevex-ultralight/api/parkCarShare/parkCarShareFreeNotify").body);
        assertEquals("粤B-12345", sent.getString("carNo"));
        PropertySupport.settle();
        assertEquals("已缴清费用，请及时出场", LibSupport.lastToast());
        // After the toast the result screen finishes itself.
        assertTrue(result.isFinishing());
    }
}
