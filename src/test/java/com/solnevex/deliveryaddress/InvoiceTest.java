/*
 * Checks the invoice screens against queued gateway answers. It covers the title list reached by
 * its route, the list of paid orders its billing button opens, and paging in the title chooser.
 * Each test waits until rows are drawn, then checks the visible texts and the pageNo the last list
 * request sent.
 */
package com.solnevex.deliveryaddress;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.deliveryaddress.view.InvoiceActivity;
import com.solnevex.deliveryaddress.view.InvoiceBillingActivity;
import com.solnevex.deliveryaddress.view.InvoiceChoiceActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My invoice titles by the route settings use; its billing button lists paid orders to invoice. */
public class InvoiceTest extends AppTest {

    @Test
    public void titlesShowByKindAndBillingListsPaidOrders() {
        LibSupport.login(app(), "u1");
        // Two titles of invoiceType 1 and 2. The test expects both kind labels to show.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/userInvoice/getUserInvoiceAll",
                "[{\"invoiceId\":\"i1\",\"invoiceType\":1,\"invoiceTitle\":\"智谷科技有限公司\",\"tfn\":\"91110000\"},"
                        + "{\"invoiceId\":\"i2\",\"invoiceType\":2,\"invoiceTitle\":\"王小明\"}]");
        // totalFee is counted in hundredths: 12345 must be shown as "¥123.45". The row is
        // unbilled, with invoiceStatus 0.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/UserOrderInvoice/getUserOrderInvoicePage",
                "{\"rows\":[{\"id\":\"r1\",\"orderId\":\"o7\",\"payModuleCode\":\"pay_shopping\",\"payModuleName\":\"园区商城\","
                        + "\"invoiceStatusDesc\":\"未开票\",\"invoiceStatus\":0,\"payTime\":\"2026-12-01 10:00\",\"totalFee\":12345,"
                        + "\"commodity\":\"牛肉面\"}],\"totalPage\":1}");
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/invoice/home").navigation(settings);
        InvoiceActivity titles = startedActivity(InvoiceActivity.class);
        View root = titles.getWindow().getDecorView();
        waitFor("titles", () -> visibleTexts(root).contains("王小明"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("智谷科技有限公司"));
        assertTrue(texts.toString(), texts.contains("企业抬头"));
        assertTrue(texts.toString(), texts.contains("个人抬头"));

        // The billing button opens the order list, whose request must ask for page 1.
        LibSupport.tap(titles.findViewById(R.id.tv_billing));
        InvoiceBillingActivity billing = startedActivity(InvoiceBillingActivity.class);
        View billingRoot = billing.getWindow().getDecorView();
        waitFor("orders", () -> visibleTexts(billingRoot).contains("园区商城"));
        List<String> rows = visibleTexts(billingRoot);
        assertTrue(rows.toString(), rows.contains("未开票"));
        assertTrue(rows.toString(), rows.contains("¥123.45"));
        assertEquals("1", com.solnevex.luncheon.Tiles.sent(
                backend.last("POST", "/solnevex-ultralight/api/UserOrderInvoice/getUserOrderInvoicePage"), "pageNo"));
    }

    /** Choosing a title for an invoice: load-more asks for the next page of titles. */
    @Test
    public void titleChoiceLoadsTheNextPage() {
        LibSupport.login(app(), "u1");
        String path = "/solnevex-system/api/userInvoice/getUserInvoicePage";
        // totalPage 2 leaves a second page to load.
        backend.answerData(Backend.GATEWAY, "POST", path,
                "{\"rows\":[{\"invoiceId\":\"i1\",\"invoiceType\":1,\"invoiceTitle\":\"智谷科技有限公司\"}],\"totalPage\":2}");
        InvoiceChoiceActivity choice = Robolectric.buildActivity(InvoiceChoiceActivity.class).setup().get();
        View root = choice.getWindow().getDecorView();
        waitFor("page 1", () -> visibleTexts(root).contains("智谷科技有限公司"));
        assertEquals("1", com.solnevex.luncheon.Tiles.sent(backend.last("POST", path), "pageNo"));

        // This answer replaces the first, so the next request gets the page-2 row.
        backend.answerData(Backend.GATEWAY, "POST", path,
                "{\"rows\":[{\"invoiceId\":\"i2\",\"invoiceType\":2,\"invoiceTitle\":\"王小明\"}],\"totalPage\":2}");
        ((SwipeToLoadLayout) choice.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // The wait needs both the second request and its row. The first page's row must still be
        // shown afterwards, so page 2 is appended rather than swapped in.
        waitFor("page 2", () -> backend.requests("POST", path).size() == 2 && visibleTexts(root).contains("王小明"));
        assertEquals("2", com.solnevex.luncheon.Tiles.sent(backend.last("POST", path), "pageNo"));
        assertTrue(visibleTexts(root).contains("智谷科技有限公司"));
    }
}
