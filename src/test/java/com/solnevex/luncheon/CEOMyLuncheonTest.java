/*
 * Opens the user's CEO orders through the mine_lunch tile with one stubbed seat booking. It checks
 * that the row shows the booking label and party size, and that the list was requested for the
 * chosen park. It then cancels the booking from the row's button and checks the status update that
 * is posted.
 */
package com.solnevex.luncheon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.view.CEOMyLuncheonActivity;

import org.junit.Test;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My CEO orders and bookings from the Me tile mine_lunch; cancelling a booking. */
public class CEOMyLuncheonTest extends AppTest {

    @Test
    public void seatBookingIsCancelled() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/ShoppingCEO/GetShoppingCEOOrderlist",
                "{\"Items\":[{\"OrderID\":\"co1\",\"OrderNO\":\"N1\",\"CreateTime\":\"2026-12-15 12:00\",\"Order_Status\":2,"
                        + "\"Order_Status_Title\":\"待接单\",\"OrderType\":2,\"Number_Of_Personnel\":6,\"Amount_payable\":\"0\",\"Tel\":\"010-2\"}],\"PageCount\":1}");
        Tiles.tap("mine_lunch");
        CEOMyLuncheonActivity mine = startedActivity(CEOMyLuncheonActivity.class);
        View root = mine.getWindow().getDecorView();
        // The stubbed order has OrderType 2 and is expected to render the label 订位; the party size
        // 6 comes from Number_Of_Personnel.
        waitFor("booking row", () -> visibleTexts(root).contains("订位"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("订位"));
        assertTrue(texts.toString(), texts.contains("6"));
        Backend.Request list = backend.last("GET", "/api/ShoppingCEO/GetShoppingCEOOrderlist");
        assertEquals("p1", list.param("parkId"));

        RecyclerView rv = Tiles.listWith(root, "待接单");
        // Only the first child is examined, which holds because the stub returns a single order.
        View cancel = rv.getChildAt(0).findViewById(R.id.order_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        LibSupport.tap(cancel);
        LibSupport.tapText(LibSupport.latestDialog(), "确定");
        Backend.Request sent = awaitRequest("POST", "/api/ShoppingCEO/shopping_takeaway_order_Status_Update");
        assertEquals("co1", Tiles.sent(sent, "OrderID"));
        // Cancelling sends the order's id with status 6, while its listed status was 2.
        assertEquals("6", Tiles.sent(sent, "Order_Status"));
    }
}
