/*
 * Drives the invoice billing screen from a tapped order row to the screen the tap opens. Which
 * screen that is depends on the row's invoice status and on how many records the records call
 * returns. tapOrderRow logs in, answers the paged order call with one row r1 (order o7), and taps
 * it. Each test first registers the answers for the calls that follow the tap. One record opens
 * the single-invoice detail, with e-mail export and PDF download. Two records open a list whose
 * footer e-mails them all. Status 0 opens the pending order detail, which is fetched by the row
 * id.
 */
package com.solnevex.deliveryaddress;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.deliveryaddress.view.InvoiceBillingActivity;
import com.solnevex.deliveryaddress.view.InvoiceBillingBeDetailActivity;
import com.solnevex.deliveryaddress.view.InvoiceBillingDetailActivity;
import com.solnevex.deliveryaddress.view.InvoiceBillingListActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issued invoices opened from the order rows: detail, e-mail, PDF download; several invoices; a pending order. */
public class InvoiceDetailTest extends AppTest {

    /**
     * Gateway paths: PAGE feeds the billing list, RECORDS returns the invoices of one order, and
     * EMAIL exports invoices to an e-mail address.
     */
    private static final String PAGE = "/solnevex-ultralight/api/UserOrderInvoice/getUserOrderInvoicePage";
    private static final String RECORDS = "/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceRecordByOrder";
    private static final String EMAIL = "/solnevex-ultralight/api/UserOrderInvoice/sendInvoiceToEmail";

    /**
     * Builds one invoice record as JSON. The invoice number is "N" plus the id, so id "1" shows as
     * N1. A totalAmount of 12345 is displayed as ¥123.45.
     */
    private static String invoice(String id, String subject, String pdfUrl) {
        return "{\"id\":\"" + id + "\",\"invoiceTitle\":\"智谷科技有限公司\",\"invoiceType\":1,\"totalAmount\":12345,"
                + "\"createTime\":\"2026-12-02 09:30:00\",\"taxSubjectName\":\"" + subject + "\",\"invoiceCode\":\"011001\","
                + "\"invoiceNumber\":\"N" + id + "\",\"invoiceContent\":\"餐饮服务\",\"pdfUrl\":\"" + pdfUrl + "\",\"orderDetails\":\"[]\"}";
    }

    /** The billing screen with one order row of this invoice status, tapped. */
    private void tapOrderRow(int status, String statusDesc) {
        // The login and the page answer are both set before the screen is built, so the first
        // order request already finds its answer.
        LibSupport.login(app(), "u1");
        backend.answerData(Backend.GATEWAY, "POST", PAGE,
                "{\"rows\":[{\"id\":\"r1\",\"orderId\":\"o7\",\"payModuleCode\":\"pay_shopping\",\"payModuleName\":\"园区商城\","
                        + "\"invoiceStatusDesc\":\"" + statusDesc + "\",\"invoiceStatus\":" + status + ",\"payTime\":\"2026-12-01 10:00\","
                        + "\"totalFee\":12345,\"commodity\":\"牛肉面\"}],\"totalPage\":1}");
        InvoiceBillingActivity billing = Robolectric.buildActivity(InvoiceBillingActivity.class,
                new Intent(app(), InvoiceBillingActivity.class)).setup().get();
        // swipe_target is the RecyclerView that holds the order rows.
        RecyclerView rv = billing.findViewById(R.id.swipe_target);
        // Seeing the status text shows the row is bound, so clickRow can then find that row by its
        // module name.
        waitFor("orders", () -> visibleTexts(rv).contains(statusDesc));
        LibSupport.clickRow(rv, "园区商城");
    }

    /**
     * Types the address into the dialog's field and presses confirm. The same dialog is used for
     * both a rejected and an accepted address.
     */
    private static void email(View dialog, String address) {
        ((EditText) dialog.findViewById(R.id.edit)).setText(address);
        LibSupport.tap(dialog.findViewById(R.id.confirm));
    }

    @Test
    public void issuedInvoiceShowsIsEmailedAndItsPdfOpensInTheViewer() {
        // The PDF link points at the backend's WEB host, so the download in the last step can be
        // answered and awaited.
        String pdf = backend.url(Backend.WEB) + "/invoice/N1.pdf";
        backend.answer(Backend.WEB, "GET", "/invoice/N1.pdf", "%PDF-1.4 invoice");
        // Exactly one record makes the tap open the single-invoice detail instead of the list.
        backend.answerData(Backend.GATEWAY, "POST", RECORDS, "[" + invoice("1", "园区餐饮公司", pdf) + "]");
        tapOrderRow(1, "已开票");
        // The records call is keyed by the row's orderId and payModuleCode, not by its row id r1.
        JSONObject asked = JSONObject.parseObject(awaitRequest("POST", RECORDS).body);
        assertEquals("o7", asked.getString("orderId"));
        assertEquals("pay_shopping", asked.getString("payModuleCode"));
        // The detail screen starts only after the records answer arrives, so the test waits for a
        // started activity before taking it.
        waitFor("detail opened", () -> shadowOf(app()).peekNextStartedActivity() != null);
        InvoiceBillingDetailActivity detail = startedActivity(InvoiceBillingDetailActivity.class);
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("智谷科技有限公司"));
        // invoiceType 1 is displayed as 企业.
        assertTrue(texts.toString(), texts.contains("企业"));
        assertTrue(texts.toString(), texts.contains("¥123.45"));
        assertTrue(texts.toString(), texts.contains("2026-12-02 09:30:00"));
        assertTrue(texts.toString(), texts.contains("N1"));

        LibSupport.tap(detail.findViewById(R.id.rl_email));
        View dialog = LibSupport.latestDialog();
        // A text that is not an e-mail address is rejected with a toast, and no EMAIL request goes
        // out, as the next assertion shows.
        email(dialog, "not-an-address");
        assertEquals("请输入正确邮箱！", LibSupport.lastToast());
        assertNull(backend.last("POST", EMAIL));
        email(dialog, "boss@zhigu.com");
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", EMAIL).body);
        assertEquals("boss@zhigu.com", sent.getString("custEmail"));
        // With one record, invoiceRecordIds holds only that record's id.
        assertEquals("[\"1\"]", sent.getJSONArray("invoiceRecordIds").toJSONString());
        waitFor("exported", () -> "导出成功！".equals(LibSupport.lastToast()));

        // Storage permissions are granted before the download tap. Clearing the started activities
        // makes sure the intent checked below is the one fired after the download, not the detail
        // screen started earlier.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app()).clearNextStartedActivities();
        LibSupport.tap(detail.findViewById(R.id.rl_next));
        // The PDF is fetched from the WEB host first. A viewer intent with ACTION_VIEW and the PDF
        // type follows.
        awaitRequest("GET", "/invoice/N1.pdf");
        waitFor("viewer", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** An order invoiced in several parts lists them; the list's footer e-mails every invoice. */
    @Test
    public void severalInvoicesAreListedAndEmailedTogether() {
        // Two records, each with an empty PDF link, make the tap open the list screen instead of
        // the detail.
        backend.answerData(Backend.GATEWAY, "POST", RECORDS,
                "[" + invoice("1", "园区餐饮公司", "") + "," + invoice("2", "园区物业公司", "") + "]");
        tapOrderRow(1, "已开票");
        waitFor("list opened", () -> shadowOf(app()).peekNextStartedActivity() != null);
        InvoiceBillingListActivity list = startedActivity(InvoiceBillingListActivity.class);
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        // Forces the RecyclerView to create its rows, so their texts and child views can be read.
        LibSupport.layOut(rv);
        List<String> texts = visibleTexts(rv);
        assertTrue(texts.toString(), texts.contains("园区餐饮公司") && texts.contains("园区物业公司"));
        assertTrue(texts.toString(), texts.contains("N2"));

        // The footer is the last child laid out, after both invoice rows.
        LibSupport.tap(rv.getChildAt(rv.getChildCount() - 1));
        email(LibSupport.latestDialog(), "boss@zhigu.com");
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", EMAIL).body);
        // The footer sends every listed record id, in list order.
        assertEquals("[\"1\",\"2\"]", sent.getJSONArray("invoiceRecordIds").toJSONString());
    }

    /** An order not yet invoiced opens its order detail by id. */
    @Test
    public void pendingOrderShowsItsOrderDetail() {
        // Pending rows use their own detail call. Its answer holds the order number that is waited
        // for below.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceOrderDetail",
                "{\"parkName\":\"一号园\",\"commodity\":\"牛肉面\",\"totalFee\":12345,\"payTime\":\"2026-12-01 10:00\","
                        + "\"orderNumber\":\"ON-7\",\"invoiceStatusDesc\":\"未开票\"}");
        // Status 0 makes the tap open the pending order detail.
        tapOrderRow(0, "未开票");
        InvoiceBillingBeDetailActivity detail = startedActivity(InvoiceBillingBeDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor("detail", () -> visibleTexts(root).contains("ON-7"));
        // The pending detail is requested by the row id r1, whereas the issued path used the
        // orderId o7.
        assertEquals("r1", JSONObject.parseObject(backend.last("POST",
                "/solnevex-ultralight/api/UserOrderInvoice/getUserInvoiceOrderDetail").body).getString("id"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("一号园"));
        assertTrue(texts.toString(), texts.contains("未开票"));
    }
}
