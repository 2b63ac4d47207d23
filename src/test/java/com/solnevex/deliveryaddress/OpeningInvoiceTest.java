/*
 * Checks the invoice form that the "/opening_invoice/home" route opens for result with type 1.
 * After choosing a company title, pressing more with no tax number only shows a toast and keeps
 * the form open. Once a tax number is entered, the form finishes with result 997 and the entered
 * InvoiceItem under "invoice". The two presses must be at least two seconds apart, which the
 * looper advance provides.
 */
package com.solnevex.deliveryaddress;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.deliveryaddress.view.OpeningInvoiceActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.InvoiceItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invoice info filled during another checkout, by its route; a company title needs a tax number. */
public class OpeningInvoiceTest extends AppTest {

    @Test
    public void companyTitleNeedsTaxNumberThenReturnsTheInvoice() {
        Activity checkout = Robolectric.buildActivity(Activity.class).setup().get();
        // Navigating with request code 7 starts the form for result, which is why its result code
        // and result intent can be read after it finishes.
        ARouter.getInstance().build("/opening_invoice/home").withInt("type", 1).navigation(checkout, 7);
        OpeningInvoiceActivity form = startedActivity(OpeningInvoiceActivity.class);
        LibSupport.tap(form.findViewById(R.id.ll_company_radio));
        ((EditText) form.findViewById(R.id.et_name)).setText("智谷科技有限公司");
        LibSupport.tap(form.findViewById(R.id.more));
        waitFor("tax number asked", () -> "请输入纳税人识别号".equals(LibSupport.lastToast()));
        // The toast path leaves the form open, so the same form can be filled in and submitted
        // again.
        assertFalse(form.isFinishing());

        // a tapped control is held for two seconds against double taps
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        ((EditText) form.findViewById(R.id.et_code)).setText("91110000MA00000000");
        LibSupport.tap(form.findViewById(R.id.more));
        assertTrue(form.isFinishing());
        assertEquals(997, shadowOf(form).getResultCode());
        InvoiceItem invoice = (InvoiceItem) shadowOf(form).getResultIntent().getSerializableExtra("invoice");
        // Tapping the company radio is what makes the returned invoice carry invoiceType 1.
        assertEquals(1, invoice.getInvoiceType());
        assertEquals("智谷科技有限公司", invoice.getInvoiceTitle());
        assertEquals("91110000MA00000000", invoice.getTfn());
    }
}
