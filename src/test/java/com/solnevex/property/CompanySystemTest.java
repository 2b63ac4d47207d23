/*
 * Opens the company rules page by its route, with no backend answer registered. It checks that the
 * administrator's number is shown, and that tapping it shows a confirm dialog whose "呼叫" starts
 * ACTION_CALL on a tel: URI.
 */
package com.solnevex.property;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.property.view.article.CompanySystemActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company rules page (route only: no caller) and calling its number. */
public class CompanySystemTest extends AppTest {

    @Test
    public void tappingTheShownNumberCallsThatNumber() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/company_system/main").navigation(me);
        CompanySystemActivity rules = startedActivity(CompanySystemActivity.class);
        List<String> texts = visibleTexts(rules.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("企业管理员"));
        assertTrue(texts.toString(), texts.contains("13800000000"));

        // CALL_PHONE is granted before the tap, since ACTION_CALL needs it.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        PropertySupport.clickText(rules.getWindow().getDecorView(), "13800000000");
        // The dialog shows the number grouped 3-4-4 while the dialed URI keeps plain digits.
        assertTrue(visibleTexts(PropertySupport.shownDialog().getWindow().getDecorView()).contains("138-0000-0000"));
        PropertySupport.clickText(PropertySupport.shownDialog().getWindow().getDecorView(), "呼叫");
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
    }
}
