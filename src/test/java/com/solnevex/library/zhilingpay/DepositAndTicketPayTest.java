/*
 * Covers two pay sheets. The deposit test shows a PayDialogFragment for an order and amount in the
 * deposit module and waits for the channel rows loaded from PayConfig. It then checks that a pay
 * request goes out only once the agreement is ticked, and that a refused request leaves the sheet
 * open. The bus-ticket test shows a PayTravelsFragment with an order id in its params and checks
 * its three fixed ways. It also checks the toasts for no choice and for balance, and that a
 * refused status update reaches onPayError.
 */
package com.solnevex.library.zhilingpay;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.fragment.PayTravelsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The deposit of a crowdfunding project (agreement first) and the bus-ticket pay sheet. */
public class DepositAndTicketPayTest extends AppTest {

    @Test
    public void depositIsPaidOnlyAfterTheAgreementIsAccepted() {
        LibSupport.choosePark(app(), "p1");
        // Two channels are enabled, so the sheet is expected to show exactly two rows.
        backend.answerData(Backend.PAY, "GET", "/Gateway/PayConfig", "{\"wechat\":true,\"alipay\":true,\"unionpay\":false}");
        // The pay request answers with a non-success code, used at the end to show that a refusal
        // keeps the sheet open.
        backend.answer(Backend.PAY, "GET", "/Gateway/PayRequest", "{\"code\":2,\"message\":\"项目未上线\",\"data\":null}");
        FragmentActivity project = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as the crowdfunding project detail opens it for a deposit order
        PayDialogFragment payFrm = PayDialogFragment.getInstance(project.getSupportFragmentManager());
        payFrm.setValue("9001", "200.00");
        // The module name goes to PayConfig as a query parameter, as asserted below, and the
        // deposit module makes the agreement row show.
        payFrm.setModule("pay_groupon_deposit", 0);
        payFrm.showForm();
        ShadowLooper.idleMainLooper();
        PayDialog dialog = payFrm.dialog;
        RecyclerView rv = dialog.findViewById(R.id.swipe_target);
        // The channels arrive from the network, so the test polls until both rows are bound.
        waitFor("channels", () -> rv.getChildCount() == 2);
        assertEquals("pay_groupon_deposit", backend.last("GET", "/Gateway/PayConfig").param("module"));
        assertTrue(dialog.findViewById(R.id.good_faith).isShown());

        LibSupport.clickRow(rv, "支付宝支付");
        LibSupport.tap(dialog.findViewById(R.id.btn_confirm_pay));
        // Confirming before the agreement is ticked only shows a toast; no pay request is sent.
        assertEquals("请阅读并同意协议", LibSupport.lastToast());
        assertNull(backend.last("GET", "/Gateway/PayRequest"));

        LibSupport.tap(dialog.findViewById(R.id.read_earnest_money));
        // The agreement link starts the web screen from the host activity, with its title and a
        // url containing the agreement path.
        Intent agreement = shadowOf(project).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("诚意金协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("url").contains("cash_deposit_agreement"));

        // Ticking the agreement image is what lets the second confirm through.
        LibSupport.tap(dialog.findViewById(R.id.good_click_img));
        LibSupport.tap(dialog.findViewById(R.id.btn_confirm_pay));
        Backend.Request request = awaitRequest("GET", "/Gateway/PayRequest");
        assertEquals("alipay", request.param("channel"));
        assertEquals("9001", request.param("orderid"));
        // the server refuses: the sheet stays open and no payment starts
        waitFor("refusal handled", () -> backend.requests().size() >= 2);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void busTicketSheetSendsTheChosenWayAndReportsARefusal() {
        backend.answer(Backend.API, "POST", "/api/Trip/TripSaleOrderStatusUpdate", "{\"code\":3,\"message\":\"订单已超时\",\"data\":null}");
        FragmentActivity order = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> outcome = new ArrayList<>();
        PayTravelsFragment sheet = new PayTravelsFragment();
        // The amount text appears in the sheet, and setMap supplies the params sent with the
        // status update, here the order id.
        sheet.setText("¥12.00");
        HttpParams params = new HttpParams();
        params.put("sale_order_id", "t77");
        sheet.setMap(params);
        // Each callback appends a word to outcome, so the test can wait for the one the refusal
        // triggers.
        sheet.setPostPayCallBack(new PayTravelsFragment.PostPayCallBack() {
            @Override
            public void onPaySuccess() {
                outcome.add("paid");
            }

            @Override
            public void onPayError() {
                outcome.add("error");
            }

            @Override
            public void onClose() {
                outcome.add("closed");
            }
        });
        sheet.show(order.getSupportFragmentManager(), "pay");
        ShadowLooper.idleMainLooper();
        View content = sheet.getDialog().findViewById(R.id.swipe_target);
        RecyclerView rv = (RecyclerView) content;
        // The sheet lists balance, WeChat and Alipay in that order, without loading anything from
        // the server.
        assertEquals("[余额, 微信支付, 支付宝支付]", visibleTexts(rv).toString());
        assertTrue(visibleTexts(sheet.getDialog().getWindow().getDecorView()).contains("¥12.00"));

        LibSupport.tap(sheet.getDialog().findViewById(R.id.btn_confirm_pay));
        // Confirming with no row chosen shows a toast and sends nothing.
        assertEquals("请选择支付方式", LibSupport.lastToast());
        LibSupport.clickRow(rv, "余额");
        LibSupport.tap(sheet.getDialog().findViewById(R.id.btn_confirm_pay));
        // Balance can be selected but is refused with a toast, so the status update still has not
        // been posted.
        assertEquals("暂不支持余额支付", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/Trip/TripSaleOrderStatusUpdate"));

        LibSupport.clickRow(rv, "微信支付");
        LibSupport.tap(sheet.getDialog().findViewById(R.id.btn_confirm_pay));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/Trip/TripSaleOrderStatusUpdate").body);
        // WeChat goes out as pay_way "0", together with the order id taken from the params map.
        assertEquals("0", sent.getString("pay_way"));
        assertEquals("t77", sent.getString("sale_order_id"));
        // The server's refusal calls onPayError and shows the server's message as the toast.
        waitFor("refusal", () -> outcome.contains("error"));
        assertEquals("订单已超时", LibSupport.lastToast());
    }
}
