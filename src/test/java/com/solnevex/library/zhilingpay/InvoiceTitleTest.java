/*
 * Exercises the invoice-title picker sheet under Robolectric. open() loads two titles into the
 * backend and shows InvoiceDialogFragment over a bare FragmentActivity. It then records every
 * title the sheet hands back in the shared chosen list. The tests either pick a row and confirm,
 * or push a refreshed title in through onRefresh, and then check what reached the list and whether
 * the dialog closed. The listener is set after show(), and the main looper must be idled before
 * the dialog's RecyclerView can be looked up.
 */
package com.solnevex.library.zhilingpay;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.bean.InvoiceItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose an invoice title in the sheet the bill screens open from their invoice row. */
public class InvoiceTitleTest extends AppTest {

    /**
     * These are the two titles the title-list call answers with: the first is non-VAT with id i1,
     * the second is VAT with id i2. The tests find rows by their title text, not by position.
     */
    private static final String TITLES = "[{\"invoiceId\":\"i1\",\"invoiceTitle\":\"张三\",\"vat\":false},"
            + "{\"invoiceId\":\"i2\",\"invoiceTitle\":\"星云科技有限公司\",\"vat\":true}]";

    /**
     * Holds every item passed to the sheet's update listener, in call order. The second test
     * clears it before reopening, so the new sheet's confirm is judged on its own.
     */
    private final List<InvoiceItem> chosen = new ArrayList<>();

    /** As the bill screens do: new sheet, show, listen. */
    private InvoiceDialogFragment open() {
        // The answer is registered before the sheet is shown, so it is already in place for any
        // request that showing triggers.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/userInvoice/getUserInvoiceAll", TITLES);
        FragmentActivity bill = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InvoiceDialogFragment sheet = new InvoiceDialogFragment();
        sheet.show(bill.getSupportFragmentManager(), "");
        sheet.setOnUpdateInvoiceListener(chosen::add);
        // Idling runs the pending fragment transaction, so getDialog() returns the created dialog
        // on the next line.
        ShadowLooper.idleMainLooper();
        RecyclerView rv = sheet.getDialog().findViewById(R.id.swipe_target);
        // Rows exist only after layout, so each check lays the list out again before reading its
        // texts. The second title appearing marks the list as loaded.
        waitFor("titles", () -> {
            LibSupport.layOut(rv);
            return visibleTexts(rv).contains("星云科技有限公司");
        });
        return sheet;
    }

    @Test
    public void pickedTitleGoesBackToTheBill() {
        InvoiceDialogFragment sheet = open();
        Dialog dialog = sheet.getDialog();
        RecyclerView rv = dialog.findViewById(R.id.swipe_target);
        assertTrue(visibleTexts(rv).contains("张三"));

        // Picking the second row and confirming should deliver exactly one item, id i2, and close
        // the dialog.
        LibSupport.clickRow(rv, "星云科技有限公司");
        LibSupport.tap(dialog.findViewById(R.id.tv_confirm));
        assertEquals(1, chosen.size());
        assertEquals("i2", chosen.get(0).getInvoiceId());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmWithoutAPickGivesNothingAndANewTitleComesBackSelected() {
        InvoiceDialogFragment sheet = open();
        // a title added on the invoice screen comes back through onRefresh and is selected
        sheet.onRefresh(com.alibaba.fastjson.JSON.parseObject("{\"invoiceId\":\"i1\"}", InvoiceItem.class));
        RecyclerView rv = sheet.getDialog().findViewById(R.id.swipe_target);
        waitFor("new title checked", () -> {
            LibSupport.layOut(rv);
            // Row 0 is the first title, i1. It counts as selected when its check image was created
            // from the checked mipmap resource.
            ImageView check = rv.getChildAt(0).findViewById(R.id.iv_select);
            return check.getDrawable() != null
                    && shadowOf(check.getDrawable()).getCreatedFromResId() == R.mipmap.private_comments_check;
        });
        // Confirm then returns the title that onRefresh selected, so the list gets one item
        // carrying the first title's text.
        LibSupport.tap(sheet.getDialog().findViewById(R.id.tv_confirm));
        assertEquals(1, chosen.size());
        assertEquals("张三", chosen.get(0).getInvoiceTitle());

        chosen.clear();
        // A second open() builds a new activity and a new sheet with nothing selected, so confirm
        // must hand back nothing.
        InvoiceDialogFragment fresh = open();
        LibSupport.tap(fresh.getDialog().findViewById(R.id.tv_confirm));
        assertTrue(chosen.isEmpty());
        // This passes whether the dialog was dropped (null) or only hidden.
        assertFalse(fresh.getDialog() != null && fresh.getDialog().isShowing());
    }
}
