/*
 * Builds the seat reservation screen directly and fills party size and eating time by answering
 * the picker screen each row starts. Confirm becomes enabled only once both are set. Confirming
 * posts a seat order carrying the chosen park, size and time. The order id, which the backend
 * returns as a bare JSON string, then opens the order detail screen.
 */
package com.solnevex.luncheon;

import android.app.Activity;
import android.content.Intent;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.view.CEOOrderDetailActivity;
import com.solnevex.luncheon.view.CEOReservationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reserving a seat, opened from the CEO home's booking button; seats and time come back from their pickers. */
public class CEOReservationTest extends AppTest {

    @Test
    public void seatsAndTimeEnableConfirmAndTheBookingOpensItsOrder() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The stub answers with a JSON string literal, so SO-9 is what the detail screen must
        // receive as orderId.
        backend.answerData(Backend.API, "POST", "/api/ShoppingCEO/CreateShoppingCEOSeatOrder", "\"SO-9\"");
        CEOReservationActivity booking = Robolectric.buildActivity(CEOReservationActivity.class,
                new Intent(app(), CEOReservationActivity.class)).setup().get();
        assertFalse(booking.findViewById(R.id.confirm).isEnabled());

        LibSupport.tap(booking.findViewById(R.id.ll_seat_number));
        Intent seats = shadowOf(booking).getNextStartedActivityForResult().intent;
        shadowOf(booking).receiveResult(seats, Activity.RESULT_OK, new Intent().putExtra("result", "6"));
        // With seats set but no time chosen, confirm stays disabled, so both values are required.
        assertFalse(booking.findViewById(R.id.confirm).isEnabled());
        LibSupport.tap(booking.findViewById(R.id.ll_time));
        Intent time = shadowOf(booking).getNextStartedActivityForResult().intent;
        shadowOf(booking).receiveResult(time, Activity.RESULT_OK, new Intent().putExtra("result", "2026-12-16 12:00"));
        assertTrue(booking.findViewById(R.id.confirm).isEnabled());
        // Clears the picker launches so that the next started activity observed is the one opened
        // after the booking succeeds.
        shadowOf(booking).clearNextStartedActivities();

        LibSupport.tap(booking.findViewById(R.id.confirm));
        Backend.Request sent = awaitRequest("POST", "/api/ShoppingCEO/CreateShoppingCEOSeatOrder");
        // ParkID comes from the park chosen during setup, not from anything entered on this
        // screen.
        assertEquals("p1", Tiles.sent(sent, "ParkID"));
        assertEquals("6", Tiles.sent(sent, "Number_Of_Personnel"));
        assertEquals("2026-12-16 12:00", Tiles.sent(sent, "Eat_Time"));
        waitFor("order opened", () -> shadowOf(booking).peekNextStartedActivity() != null);
        Intent order = shadowOf(booking).getNextStartedActivity();
        assertEquals(CEOOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("SO-9", order.getStringExtra("orderId"));
    }
}
