/*
 * Launches SplashActivity as the launcher does and follows it through the agreement screen.
 * Without consent in the agreement cache file, the splash finishes at once and starts
 * AgreementActivity. Confirming starts the splash again, and that splash loads the park list,
 * refreshes current_park and opens the main screen after a delay. Cancelling leaves the cache
 * empty, so the next launch shows the agreement again.
 */
package com.belvivo.solnevex;

import android.content.Intent;

import com.belvivo.solnevex.ui.AgreementActivity;
import com.belvivo.solnevex.ui.SplashActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLCacheUtil;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start — the launcher splash, the privacy agreement until it is confirmed, then the main screen. */
public class SplashTest extends AppTest {

    private static SplashActivity launch() {
        // The splash is built with ACTION_MAIN and the launcher category, the intent a launch from
        // the home screen sends.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Once confirmed, a launch skips the agreement, refreshes the stored park and opens main after 1 s; back is ignored. */
    @Test
    public void confirmedAgreementLeadsToMainAfterOneSecond() {
        Shell.serveEmptyHome(backend);
        // Two parks are listed so the test shows that the stored park is picked by its id p2 and
        // not by its position in the list.
        backend.answerData(Backend.API, "GET", "/api/ParkCompany/GetAllPark",
                "[{\"park_id\":\"p1\",\"park_name\":\"东区\"},{\"park_id\":\"p2\",\"park_name\":\"星河园区\"}]");
        // Only the park id is stored before launch, so the splash has to fill in current_park from
        // the park list.
        LibSupport.choosePark(app(), "p2");
        launch();
        AgreementActivity agreement = startedActivity(AgreementActivity.class);
        LibSupport.tap(agreement.findViewById(R.id.confirm));
        assertTrue(agreement.isFinishing());

        // Confirming starts the splash again, and this time it finds the agreement confirmed.
        SplashActivity splash = startedActivity(SplashActivity.class);
        awaitRequest("GET", "/api/ParkCompany/GetAllPark");
        waitFor("park stored", () -> SharedUtils.getObjectFromSP(app(), "current_park") != null);
        assertEquals("星河园区", ((ParkBean) SharedUtils.getObjectFromSP(app(), "current_park")).getPark_name());
        assertEquals(true, SharedUtils.get(app(), "first_load", false));

        // Back is pressed before the delay ends. After 900 ms the splash is neither finishing nor
        // has it started anything, and 100 ms more reaches the 1 s mark, when main starts and the
        // splash finishes.
        splash.onBackPressed();
        Shell.pass(900);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        Shell.pass(100);
        startedActivity(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** The agreement links open the policy pages; cancel closes the app's start without consent, so it asks again. */
    @Test
    public void cancelLeavesTheAgreementUnconfirmed() {
        SplashActivity splash = launch();
        // Without consent the splash finishes at once and leaves the agreement in front.
        assertTrue(splash.isFinishing());
        AgreementActivity agreement = startedActivity(AgreementActivity.class);

        // The policy link is found by its text rather than by a view id.
        LibSupport.tapText(agreement.getWindow().getDecorView(), "《隐私政策》");
        Intent page = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SolneVexConfig.getAgreementUrl("privacy_policy"), page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("title"));

        Shell.pass(2100);
        LibSupport.tap(agreement.findViewById(R.id.cancel));
        assertTrue(agreement.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        // An empty read of the agreement cache file shows that cancelling wrote no consent.
        assertEquals("", ZLCacheUtil.readFileData(app(), ZLCacheUtil.CACHE_AGREEMENT_NAME));

        // A second launch shows the agreement again, because the cancel stored nothing.
        launch();
        startedActivity(AgreementActivity.class);
    }
}
