/*
 * Runs the resident's month-card flows against canned gateway answers: applying through the
 * parking_monthly_card tile, being turned away with no company, editing a refused card, paging my
 * cards through a failing load-more, and ordering payment for an unpaid card. answerForm() queues
 * the two form lookups and must run before the apply screen starts, both in openApply() and before
 * the edit in refusedCardIsCorrectedAndSentAgain. openMyCards() queues a page holding one refused
 * card and one unpaid card. Screens started for result are built by Robolectric from the recorded
 * intent, so the test drives them itself.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.zhilingpay.PayDialog;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.wechat.SolneVexWeChatPayPostActivity;
import com.solnevex.parking.view.my.ParkApplyCardActivity;
import com.solnevex.parking.view.my.ParkCardRenewActivity;
import com.solnevex.parking.view.ParkingMonthCardOrderDetailActivity;
import com.solnevex.parking.view.my.ParkingMonthCardHomeActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apply for a month card (tile parking_monthly_card) and edit a refused one; my month cards (tile mine_park),
 * pay a card that waits for payment (the pay SDK answers unpaid).
 * A new application needs two uploaded photos: it is run up to the photo rule, the edit of a refused card (photos already uploaded) to the server.
 */
public class MonthCardTest extends AppTest {

    /**
     * The my-cards list queries this path, and failedLoadMoreAsksForTheSamePageAgain re-answers it
     * between attempts.
     */
    private static final String PAGE_LIST = "/solnevex-ultralight/api/parkMonthCard/GetUserPageList";
    /**
     * One parking area at monthcardPrice 300, the unit price behind the 600.00 total in the
     * payment test.
     */
    private static final String SETS = "[{\"areaId\":2,\"areaName\":\"T5停车场\",\"monthcardPrice\":300}]";
    /**
     * One company with id 5. The empty array used in userWithoutCompanyOrRoomIsSentToJoinOne
     * instead makes the apply screen offer to join a company.
     */
    private static final String COMPANY = "[{\"id\":5,\"name\":\"星河公司\",\"type\":1}]";
    /**
     * Card 71 is refused (auditStatus 2) with a company remark and already holds carInfo and
     * applyList photo paths, which is why its edit gets past the photo rule.
     */
    private static final String REFUSED = "{\"id\":71,\"areaId\":2,\"areaName\":\"T5停车场\",\"carName\":\"张三\",\"carTel\":\"13900001111\","
            + "\"carNum\":\"粤B-12345\",\"carType\":\"CAR\",\"carInfo\":\"car/71.jpg\",\"applyList\":\"apply/71.jpg\",\"auditStatus\":2,"
            + "\"companyRemark\":\"非本公司员工\",\"applyTime\":\"2026-12-01 10:00:00\",\"companyId\":5}";
    /**
     * Card 72 has auditStatus 3; it is listed as 待支付 and used for the payment flow.
     */
    private static final String UNPAID = "{\"id\":72,\"areaId\":2,\"areaName\":\"T5停车场\",\"carName\":\"张三\",\"carTel\":\"13900001111\","
            + "\"carNum\":\"粤B-67890\",\"auditStatus\":3,\"applyTime\":\"2026-12-02 10:00:00\",\"companyName\":\"星河公司\"}";

    /**
     * The area name, company name and price of 300 that newApplicationIsFilledAndNeedsThePhotos
     * finds on the form come from these two answers.
     */
    private void answerForm(String companies) {
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkMonthCardSet/getParkMonthCardSetAll", SETS);
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/company/GetCompanyRoomInfo", companies);
    }

    private ParkApplyCardActivity openApply(String companies) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        answerForm(companies);
        ActivityTool.skipToActivity(home, new CompanyMode("月卡申请", "parking_monthly_card", 0, 0));
        ParkApplyCardActivity apply = startedActivity(ParkApplyCardActivity.class);
        PropertySupport.settle();
        return apply;
    }

    @Test
    public void newApplicationIsFilledAndNeedsThePhotos() {
        ParkApplyCardActivity apply = openApply(COMPANY);
        List<String> texts = visibleTexts(apply.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("T5停车场"));
        assertTrue(texts.toString(), texts.contains("星河公司"));
        assertTrue(texts.toString(), texts.contains("300"));

        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_tel)).setText("13900001111");
        ((ClipboardManager) apply.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("plate", "粤B12345"));
        // Pasting fills the plate from the clipboard, and the first submit then stops at the
        // missing car model.
        PropertySupport.click(apply.findViewById(R.id.tv_paste));
        PropertySupport.click(apply.findViewById(R.id.add_card));
        assertEquals("请选择车型", LibSupport.lastToast());

        PropertySupport.click(apply.findViewById(R.id.ll_model));
        // Completing the model dialog without changing it picks 小车.
        PropertySupport.click(PropertySupport.shownDialog().findViewById(R.id.complete));
        assertEquals("小车", ((TextView) apply.findViewById(R.id.tv_model)).getText().toString());
        PropertySupport.click(apply.findViewById(R.id.add_card));
        // Once the model is set, the next rule checked is the photos, and the assertNull shows no
        // add request was sent.
        assertEquals("请上传证件", LibSupport.lastToast());
        assertNull(backend.last("POST", "/solnevex-ultralight/api/parkMonthCard/addParkMonthCard"));
    }

    @Test
    public void userWithoutCompanyOrRoomIsSentToJoinOne() {
        // An empty company list makes a dialog offer 前往加入. Choosing it finishes the form and
        // starts JoinCompanyActivity.
        ParkApplyCardActivity apply = openApply("[]");
        PropertySupport.clickText(PropertySupport.shownDialog().getWindow().getDecorView(), "前往加入");
        assertTrue(apply.isFinishing());
        assertEquals("com.solnevex.company.view.JoinCompanyActivity",
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    private ParkingMonthCardHomeActivity openMyCards() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        // The month stop status is answered false, and the cards list is then loaded page by page
        // from GetUserPageList.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkMonthCardSet/getMonthStopStatus", "false");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkMonthCard/GetUserPageList",
                "{\"rows\":[" + REFUSED + "," + UNPAID + "],\"totalPage\":1}");
        ActivityTool.skipToActivity(home, new CompanyMode("我的月卡", "mine_park", 0, 0));
        ParkingMonthCardHomeActivity cards = startedActivity(ParkingMonthCardHomeActivity.class);
        PropertySupport.settle();
        return cards;
    }

    @Test
    public void refusedCardIsCorrectedAndSentAgain() {
        ParkingMonthCardHomeActivity cards = openMyCards();
        // The list request carries the user id from the login and monthcardType 0.
        JSONObject asked = JSONObject.parseObject(backend.last("POST", "/solnevex-ultralight/api/parkMonthCard/GetUserPageList").body);
        assertEquals("u1", asked.getString("userId"));
        assertEquals(0, asked.getIntValue("monthcardType"));
        List<String> texts = visibleTexts(cards.getWindow().getDecorView());
        // Card 71 shows 审批未通过 with its company remark, and card 72 shows 待支付.
        assertTrue(texts.toString(), texts.contains("审批未通过"));
        assertTrue(texts.toString(), texts.contains("非本公司员工"));
        assertTrue(texts.toString(), texts.contains("待支付"));

        // The edit form runs the same two lookups, so they are queued again before 修改 is clicked.
        answerForm(COMPANY);
        PropertySupport.clickText(cards.getWindow().getDecorView(), "修改");
        // The edit screen is started for result; Robolectric only records it, so the test builds
        // the activity from that intent.
        ShadowActivity.IntentForResult edit = shadowOf(cards).getNextStartedActivityForResult();
        ParkApplyCardActivity apply = Robolectric.buildActivity(ParkApplyCardActivity.class, edit.intent).setup().get();
        PropertySupport.settle();
        // The model is prefilled as 小车 from the card's carType CAR.
        assertEquals("小车", ((TextView) apply.findViewById(R.id.tv_model)).getText().toString());
        ((EditText) apply.findViewById(R.id.et_tel)).setText("13900002222");
        PropertySupport.click(apply.findViewById(R.id.add_card));

        // Only the phone number is changed; everything else comes from card 71. That is the id as
        // the string 71, the plate rewritten from 粤B-12345 to 粤-B12345, carType CAR, the stored
        // carInfo photo path, and companyId 5.
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/solnevex-ultralight/api/parkMonthCard/updateParkMonthCardInfo").body);
        assertEquals("71", sent.getString("id"));
        assertEquals("13900002222", sent.getString("carTel"));
        assertEquals("粤-B12345", sent.getString("carNum"));
        assertEquals("CAR", sent.getString("carType"));
        assertEquals("car/71.jpg", sent.getString("carInfo"));
        assertEquals("5", sent.getString("companyId"));
        PropertySupport.settle();
        assertEquals("更新成功！", LibSupport.lastToast());
        // After the 更新成功！ toast, the form returns RESULT_OK to the list.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkMonthCardSet/getMonthStopStatus", "false");
        backend.answerData(Backend.GATEWAY, "POST", PAGE_LIST, "{\"rows\":[" + REFUSED + "],\"totalPage\":2}");
        ActivityTool.skipToActivity(home, new CompanyMode("我的月卡", "mine_park", 0, 0));
        ParkingMonthCardHomeActivity cards = startedActivity(ParkingMonthCardHomeActivity.class);
        PropertySupport.settle();
        // The swipe layout of the first list fragment; setting loading-more on it triggers the
        // next page request.
        SwipeToLoadLayout list = cards.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipeToLoadLayout);

        // answer, unlike answerData, queues a raw error body with code 500, so the page 2 request
        // fails.
        backend.answer(Backend.GATEWAY, "POST", PAGE_LIST, "{\"code\":500,\"message\":\"服务繁忙\"}");
        list.setLoadingMore(true);
        PropertySupport.settle();
        // Page 1 was loaded at start, so the failed load asked for pageNo 2, and loading-more is
        // switched off afterwards.
        assertEquals(2, JSONObject.parseObject(backend.last("POST", PAGE_LIST).body).getIntValue("pageNo"));
        assertFalse(list.isLoadingMore());

        // The retry must ask for pageNo 2 again, not 3. The requests are page 1, the failed page 2
        // and page 2 again, three in all, after which card 72 is shown.
        backend.answerData(Backend.GATEWAY, "POST", PAGE_LIST, "{\"rows\":[" + UNPAID + "],\"totalPage\":2}");
        list.setLoadingMore(true);
        PropertySupport.settle();
        assertEquals(3, backend.requests("POST", PAGE_LIST).size());
        assertEquals(2, JSONObject.parseObject(backend.last("POST", PAGE_LIST).body).getIntValue("pageNo"));
        assertTrue(visibleTexts(cards.getWindow().getDecorView()).contains("待支付"));
    }

    @Test
    public void cardWaitingForPaymentIsOrderedAndPaidUnpaid() {
        ParkingMonthCardHomeActivity cards = openMyCards();
        // The renew screen loads the card model by key 72, along with the price sets; both answers
        // are queued before 缴纳费用 is clicked.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkMonthCard/getParkMonthCardModel", UNPAID);
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkMonthCardSet/getParkMonthCardSetAll", SETS);
        PropertySupport.clickText(cards.getWindow().getDecorView(), "缴纳费用");
        ShadowActivity.IntentForResult pay = shadowOf(cards).getNextStartedActivityForResult();
        ParkCardRenewActivity renew = Robolectric.buildActivity(ParkCardRenewActivity.class, pay.intent).setup().get();
        PropertySupport.settle();
        assertEquals(72, JSONObject.parseObject(backend.last("POST", "/solnevex-ultralight/api/parkMonthCard/getParkMonthCardModel").body)
                .getIntValue("key"));
        // One click on add makes the count 2 months at 300 each, which gives 600.00, and the order
        // later sends carMonthcardNum 2.
        PropertySupport.click(renew.findViewById(R.id.iv_add));
        assertEquals("600.00", ((TextView) renew.findViewById(R.id.tv_total)).getText().toString());

        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkMonthCardOrder/createParkMonthCardOrder",
                "{\"carMonthcardOrder\":\"MC1\"}");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/parkMonthCardOrder/payParkMonthOrder",
                "{\"appid\":\"wx01\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\","
                        + "\"package\":\"Sign=WXPay\",\"orderNumber\":\"MC1\"}");
        PropertySupport.click(renew.findViewById(R.id.tv_confirm));
        JSONObject order = JSONObject.parseObject(awaitRequest("POST",
                "/solnevex-ultralight/api/parkMonthCardOrder/createParkMonthCardOrder").body);
        assertEquals("2", order.getString("carMonthcardNum"));
        // The order is created with orderStatus 0 for card 72. Its answered order number, MC1, is
        // what the pay request later sends.
        assertEquals("0", order.getString("orderStatus"));
        assertEquals(72, order.getIntValue("carMonthcardId"));
        PropertySupport.settle();

        // The pay dialog lives in a fragment found by this tag. Picking the 微信支付 row and
        // confirming sends the pay request.
        PayDialog dialog = ((PayDialogFragment) renew.getSupportFragmentManager().findFragmentByTag("pay_parking_card--> 0")).dialog;
        PropertySupport.clickRow((RecyclerView) dialog.findViewById(com.solnevex.library.R.id.swipe_target), "微信支付");
        PropertySupport.click(dialog.findViewById(com.solnevex.library.R.id.btn_confirm_pay));
        assertEquals("MC1", JSONObject.parseObject(awaitRequest("POST",
                "/solnevex-ultralight/api/parkMonthCardOrder/payParkMonthOrder").body).getString("carMonthcardOrder"));
        PropertySupport.settle();
        // The WeChat pay post screen starts, and with the pay SDK answering unpaid it shows the
        // toast 请更新微信客户端.
        startedActivity(SolneVexWeChatPayPostActivity.class);
        assertEquals("请更新微信客户端", LibSupport.lastToast());
        // Drains every activity the app recorded as started; none may be the order detail, since
        // the payment never completed.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertFalse("unpaid: no order detail", ParkingMonthCardOrderDetailActivity.class.getName()
                    .equals(next.getComponent().getClassName()));
        }
    }
}
