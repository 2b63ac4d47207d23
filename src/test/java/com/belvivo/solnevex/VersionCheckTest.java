/*
 * Starts the main screen with a canned answer to the version check and checks the update offer
 * dialog, the Me tab's dot and the Home update banner. start answers Home and the check, routes to
 * main, and waits for the check request and for Home's sticky news request. It then lets 100 ms of
 * looper time pass so that dialogs and badges have had a chance to appear. A closed optional offer
 * is remembered under apkUpdate, and each test either reads that value after closing or seeds it
 * before starting.
 */
package com.belvivo.solnevex;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Home update banner and the version check the main screen runs on start (the installed app is version code 1, "1.0.0"). */
public class VersionCheckTest extends AppTest {

    /**
     * The string ends after the upgrade_type key, so callers append the type and the closing
     * brace, as in V2 + "1}".
     */
    private static final String V2 = "{\"app_name\":\"solnevex\",\"version_num\":\"2.0.0\",\"verison_code\":2,\"remark\":\"修复问题\",\"upgrade_type\":";

    private MainActivity start(String version) {
        Shell.serveEmptyHome(backend);
        backend.answerData(Backend.API, "GET", "/api/ParkApp/CheckAppVer", version);
        Shell.navigateToMain(null);
        MainActivity main = startedActivity(MainActivity.class);
        awaitRequest("GET", "/api/ParkApp/CheckAppVer");
        waitFor("home data", () -> backend.last("GET", "/api/NewsInfo/GetStickyNews") != null);
        Shell.pass(100);
        return main;
    }

    private static Dialog shownDialog() {
        // getLatestDialog can return a dialog that has already been dismissed, so only a showing
        // one counts, and null means none is on screen.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** A newer optional version is offered; closing it puts the update banner on Home, whose tap offers it again. */
    @Test
    public void closedUpdateMovesToTheHomeBanner() {
        MainActivity main = start(V2 + "1}");
        Backend.Request check = backend.last("GET", "/api/ParkApp/CheckAppVer");
        // The check sends app_mode "user" and the installed version code 1 as codenum.
        assertEquals("user", check.param("app_mode"));
        assertEquals("1", check.param("codenum"));
        waitFor("offer", () -> shownDialog() != null);
        Dialog offer = shownDialog();
        assertEquals("发现新版本(2.0.0)", text(offer, R.id.tip_title));
        assertEquals("修复问题", text(offer, R.id.tip_content));
        // The Me tab's icon already carries a dot while the offer is showing.
        assertEquals("•", HomeTest.badge(main.findViewById(R.id.nav_item_me).findViewById(R.id.nav_iv_icon)));

        LibSupport.tap(offer.findViewById(R.id.close));
        assertFalse(offer.isShowing());
        // Closing stores 2.0.0-->2-->1 under apkUpdate. closedVersionIsNotOfferedOnStart seeds the
        // same value before start and expects no offer.
        assertEquals("2.0.0-->2-->1", SharedUtils.get(main, "apkUpdate", ""));
        View banner = main.findViewById(R.id.ll_update_apk_info);
        assertEquals(View.VISIBLE, banner.getVisibility());

        LibSupport.tap(main.findViewById(R.id.update_apk_info));
        // The banner tap runs the check again, so a second request is awaited before the same
        // dialog object shows again.
        waitFor("second check", () -> backend.requests("GET", "/api/ParkApp/CheckAppVer").size() == 2);
        waitFor("offered again", () -> offer.isShowing());
    }

    /** The start check does not offer an optional version the user closed before; the Me tab still gets its dot. */
    @Test
    public void closedVersionIsNotOfferedOnStart() {
        SharedUtils.put(app(), "apkUpdate", "2.0.0-->2-->1");
        // The stored record matches this answer, so no offer appears, yet the dot is still
        // expected.
        MainActivity main = start(V2 + "1}");
        waitFor("Me dot", () -> "•".equals(HomeTest.badge(main.findViewById(R.id.nav_item_me).findViewById(R.id.nav_iv_icon))));
        assertNull(shownDialog());
    }

    /** A forced version is offered even when closed before, without a close button. */
    @Test
    public void forcedUpdateCannotBeClosed() {
        // The seeded record ends in 2 and the answer has upgrade type 2, yet the offer still
        // shows, without its close button.
        SharedUtils.put(app(), "apkUpdate", "2.0.0-->2-->2");
        start(V2 + "2}");
        waitFor("offer", () -> shownDialog() != null);
        Dialog offer = shownDialog();
        assertEquals("发现新版本(2.0.0)", text(offer, R.id.tip_title));
        assertEquals(View.GONE, offer.findViewById(R.id.close).getVisibility());
    }

    /** A fully compatible version (type 0) is not offered at all. */
    @Test
    public void compatibleUpdateIsNotOffered() {
        // Type 0 gets neither an offer nor a dot, and an empty badge text means no dot.
        MainActivity main = start(V2 + "0}");
        assertNull(shownDialog());
        assertEquals("", HomeTest.badge(main.findViewById(R.id.nav_item_me).findViewById(R.id.nav_iv_icon)));
    }

    /** When the app is current, the banner's tap says so; closing the banner keeps it away. */
    @Test
    public void currentAppBannerTapSaysLatest() {
        // Both flags are set before start so the banner shows. A check that answers the installed
        // code 1 then clears apkUpdateRedTip.
        SharedUtils.put(app(), "apkUpdateTip", true);
        SharedUtils.put(app(), "apkUpdateRedTip", true);
        MainActivity main = start("{\"app_name\":\"solnevex\",\"version_num\":\"1.0.0\",\"verison_code\":1,\"upgrade_type\":1}");
        waitFor("tip cleared", () -> !(Boolean) SharedUtils.get(main, "apkUpdateRedTip", false));
        assertNull(shownDialog());
        View banner = main.findViewById(R.id.ll_update_apk_info);
        assertEquals(View.VISIBLE, banner.getVisibility());

        LibSupport.tap(main.findViewById(R.id.update_apk_info));
        waitFor("tip", () -> shownDialog() != null);
        assertEquals("当前是最新版本1.0.0", text(shownDialog(), R.id.tip_content));

        // tip_del hides the banner, and a fresh main screen started afterwards keeps it hidden, so
        // the choice outlives this activity.
        LibSupport.tap(main.findViewById(R.id.tip_del));
        assertEquals(View.GONE, banner.getVisibility());
        Shell.navigateToMain(null);
        MainActivity again = startedActivity(MainActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.ll_update_apk_info).getVisibility());
    }
}
