/*
 * Opens the bill list through its ARouter path with an owner type and a company id; the test
 * backend answers with two bills and a total. The tests check what the header and rows show and
 * which query parameters were sent. open returns only when three things hold: the second adapter
 * row is bound, the total was requested, and the header shows either the total or the paid mark.
 */
package com.solnevex.bill;

import android.app.Activity;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.bill.view.BillHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My or my company's property bills, reached by the route Me and push use. */
public class BillHomeTest extends AppTest {

    private BillHomeActivity open(int ownerType, String companyId, String total) {
        // Two bills, one with status 0 and one with status 1, on a single page.
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetPaymentBills",
                "{\"Items\":[{\"bill_id\":\"b1\",\"bill_period\":\"2026-11\",\"total_amount\":128.5,\"status\":0},"
                        + "{\"bill_id\":\"b2\",\"bill_period\":\"2026-10\",\"total_amount\":90,\"status\":1}],\"PageCount\":1}");
        // The total's answer is passed through as the raw JSON value given.
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetTotalAmount", total);
        // A bare activity is the context ARouter navigates from; startedActivity then builds the
        // screen from the intent it started.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/bill_main/home").withInt("owner_type", ownerType)
                .withString("company_id", companyId).navigation(me);
        BillHomeActivity bills = startedActivity(BillHomeActivity.class);
        RecyclerView rv = bills.findViewById(R.id.swipe_target);
        // Position 1 must be bound, so the adapter holds at least two items.
        waitFor("bill rows", () -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(1) != null
                && backend.last("GET", "/api/PmsPayment/GetTotalAmount") != null);
        // the header's total or its paid mark shows once the total's answer is in (a row also shows "¥1…")
        waitFor("total", () -> bills.findViewById(R.id.tv_total_price).getVisibility() == View.VISIBLE
                || bills.findViewById(R.id.iv_state).getVisibility() == View.VISIBLE);
        return bills;
    }

    @Test
    public void companyBillsShowDueTotalAndRows() {
        // Owner type 1 with company c9: the title reads as company bills, 128.5 shows as ¥128.50,
        // and c9 goes out on the bills request.
        BillHomeActivity bills = open(1, "c9", "128.5");
        List<String> texts = visibleTexts(bills.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("企业账单"));
        assertTrue(texts.toString(), texts.contains("¥128.50"));
        assertTrue(texts.toString(), texts.contains("2026-10"));
        assertTrue(texts.toString(), texts.contains("已缴费"));
        assertEquals("c9", backend.last("GET", "/api/PmsPayment/GetPaymentBills").param("company_id"));
    }

    @Test
    public void personalBillsSendNoCompanyAndShowPaidWhenNothingIsDue() {
        // Owner type 2 with company "0": a zero total shows the paid mark, and no company_id
        // parameter is sent on the total request.
        BillHomeActivity bills = open(2, "0", "0");
        List<String> texts = visibleTexts(bills.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("我的账单"));
        assertTrue(texts.toString(), texts.contains("已缴清"));
        assertNull(backend.last("GET", "/api/PmsPayment/GetTotalAmount").param("company_id"));
    }
}
