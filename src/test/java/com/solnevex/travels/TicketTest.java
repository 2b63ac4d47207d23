/*
 * Opens the ticket purchase screen through the /travel_ticket/detail route with a line parsed from
 * JSON at a price of 2.5. Submitting first without ticking the agreement must only show a toast
 * and send no order. After two taps on add, the total reads 7.50. Ticking the agreement then lets
 * submit send the order, and the returned sale_order_id opens the order detail screen.
 */
package com.solnevex.travels;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.travels.bean.TripWayItem;
import com.solnevex.travels.view.TicketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying shuttle tickets by the route a line's buy button uses; the agreement must be ticked first. */
public class TicketTest extends AppTest {

    @Test
    public void threeTicketsAreOrderedAtTheirExactTotalOnceTheAgreementIsTicked() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "POST", "/api/Trip/TripSaleOrderCreate", "{\"sale_order_id\":88}");
        // fastjson builds the TripWayItem, which travels as a Serializable extra under
        // tripWayItem.
        TripWayItem line = JSONObject.parseObject("{\"way_id\":1,\"way_name\":\"1号线\",\"way_price\":2.5}", TripWayItem.class);
        Activity lines = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/travel_ticket/detail").withSerializable("tripWayItem", line).navigation(lines);
        TicketActivity ticket = startedActivity(TicketActivity.class);
        assertTrue(visibleTexts(ticket.getWindow().getDecorView()).contains("1号线次票"));

        LibSupport.tap(ticket.findViewById(R.id.submit));
        waitFor("agreement asked", () -> "请阅读并同意《园区巴士服务协议》".equals(LibSupport.lastToast()));
        // No order request may have been sent while the agreement is unticked.
        assertTrue(backend.requests("POST", "/api/Trip/TripSaleOrderCreate").isEmpty());

        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        LibSupport.tap(ticket.findViewById(R.id.iv_add));
        LibSupport.tap(ticket.findViewById(R.id.iv_add));
        // The count goes from 1 to 3 after two taps, and 3 × 2.5 shows as 7.50 with two decimals.
        assertEquals("7.50", ((TextView) ticket.findViewById(R.id.total_price)).getText().toString());
        LibSupport.tap(ticket.findViewById(R.id.iv_agree));
        LibSupport.tap(ticket.findViewById(R.id.submit));
        Backend.Request sent = awaitRequest("POST", "/api/Trip/TripSaleOrderCreate");
        assertEquals("3", Tiles.sent(sent, "way_price_num"));
        // The amount is sent as the same two-decimal text that the screen shows, not as 7.5.
        assertEquals("7.50", Tiles.sent(sent, "amount"));
        assertEquals("1", Tiles.sent(sent, "way_id"));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds it.
        waitFor("order detail", () -> shadowOf(ticket).peekNextStartedActivity() != null);
        Intent next = shadowOf(ticket).getNextStartedActivity();
        assertEquals("com.solnevex.travels.view.TravelsOrderDetailActivity", next.getComponent().getClassName());
        // The numeric sale_order_id 88 from the order answer arrives as the string extra "88".
        assertEquals("88", next.getStringExtra("sale_order_id"));
    }
}
