/*
 * Tests of merchant messages, reached through the takeout orders screen, and of push payloads
 * routed by ActivityTool.goMsgTarget. A message's msg_param names the target screen, park, company
 * and order. The tests check that a matching park opens the order or refund screen with the named
 * ids, and that a message for another park opens nothing.
 */
package com.solnevex.seller;

import android.support.v7.widget.RecyclerView;

import com.solnevex.apex.R;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.seller.view.SellerMsgActivity;
import com.solnevex.seller.view.SellerParkOrderDetailActivity;
import com.solnevex.seller.view.SellerRefundMgtOrderActivity;
import com.solnevex.seller.view.SellerTakeoutOrderActivity;

import org.junit.Test;

import java.util.Arrays;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Merchant messages, reached from the title icon of the takeout orders, and the push that opens a seller screen. */
public class SellerMsgTest extends SellerTest {

    /**
     * Builds one message item whose msg_param is itself JSON held as a string. Inner quotes are
     * escaped twice, \\\" in Java, so the outer JSON carries \" and the parsed value is a JSON
     * text.
     */
    private static String message(String title, String appView, String parkId) {
        String param = "{\\\"app_view\\\":\\\"" + appView + "\\\",\\\"model_name\\\":\\\"mine_takeout\\\",\\\"park_id\\\":\\\"" + parkId
                + "\\\",\\\"company_id\\\":\\\"c1\\\",\\\"orderid\\\":\\\"o9\\\"}";
        return "{\"msg_title\":\"" + title + "\",\"msg_text\":\"请及时处理\",\"created_time\":\"2026-12-01 11:20:30\",\"type_image\":\"\","
                + "\"msg_param\":\"" + param + "\"}";
    }

    /**
     * Stores the park-shop admin, seeds the first page of messages, and reaches the message list
     * through the takeout orders screen's title icon. It returns once that list has started.
     */
    private SellerMsgActivity messages(String... items) {
        seller(PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/MessageNotice/page", "{\"Items\":[" + String.join(",", items) + "],\"PageCount\":1}");
        SellerTakeoutOrderActivity orders = openTile("外卖订单", SellerTakeoutOrderActivity.class);
        tap(orders.findViewById(R.id.rl_msg));
        return startedActivity(SellerMsgActivity.class);
    }

    /** A new-order message is listed and opens that order's detail. */
    @Test
    public void orderMessageOpensTheOrder() {
        SellerMsgActivity msgs = messages(message("新订单", "order_details", "p1"));
        RecyclerView list = rows(msgs, R.id.swipe_target, 1);
        // created_time carries seconds, but the row shows it cut to minutes.
        assertTrue(visibleTexts(row(list, 0)).containsAll(Arrays.asList("新订单", "请及时处理", "2026-12-01 11:20")));
        // The list starts from page 1.
        assertEquals("1", backend.last("GET", "/api/MessageNotice/page").param("currentPage"));

        tap(row(list, 0));
        startedActivity(SellerParkOrderDetailActivity.class);
        // The detail screen fetches the order whose id (o9) came from the message's msg_param.
        assertEquals("o9", awaitRequest("GET", "/api/ShoppingOrderManager/Getshopping_takeaway_orderDetails").param("OrderID"));
    }

    /** Refunds by push (refund_management): the refund list opens for the company the message names. */
    @Test
    public void refundPushOpensTheRefundsOfTheMessagesCompany() {
        seller(PARK_SHOP, true, false);
        // The payload names company c7 while the stored company is c1. This checks that the refund
        // list follows the message's company.
        ActivityTool.goMsgTarget(app(), "{\"app_view\":\"refund_management\",\"model_name\":\"mine_takeout\",\"park_id\":\"p1\","
                + "\"company_id\":\"c7\"}", true);
        SellerRefundMgtOrderActivity refunds = startedActivity(SellerRefundMgtOrderActivity.class);
        // Only the pager's first tab is loaded, and its request carries status "1".
        pageList(refunds, R.id.viewpager, 0);
        Backend.Request asked = awaitRequest("GET", "/api/ShoppingManager/GetRefundOrderList");
        assertEquals("c7", asked.param("CompanyID"));
        assertEquals("1", asked.param("status"));
    }

    /** A message for another park opens nothing. */
    @Test
    public void messageOfAnotherParkOpensNothing() {
        SellerMsgActivity msgs = messages(message("新订单", "order_details", "p2"));
        RecyclerView list = rows(msgs, R.id.swipe_target, 1);
        tap(row(list, 0));
        idle();
        // Park p2 differs from the stored park p1, so the tap starts no activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
