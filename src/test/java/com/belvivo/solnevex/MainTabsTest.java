/*
 * Drives the main screen through its route and checks which fragment sits in the tab container and
 * which bottom item is selected. Each test first answers the Home requests on the shared backend,
 * and the Find requests where Find opens. It then opens the route with Shell.navigateToMain and
 * builds the started MainActivity, and Shell.currentTab reads the shown fragment. The Me test also
 * needs the login screen to be started for a result and an EventBus message to be handled on the
 * main looper before the tab switches.
 */
package com.belvivo.solnevex;

import android.view.View;

import com.belvivo.solnevex.ui.fragment.FindFragment;
import com.belvivo.solnevex.ui.fragment.HomeFragment;
import com.belvivo.solnevex.ui.fragment.MineFragment;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.login.view.LoginWeChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static com.belvivo.solnevex.Shell.currentTab;
import static com.belvivo.solnevex.Shell.navigateToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and its bottom tabs, reached by the route "/main/main_home". */
public class MainTabsTest extends AppTest {

    /** The main_position extra picks the tab the main screen opens on; a tap on a tab switches to it. */
    @Test
    public void mainPositionPicksTheTabAndATapSwitches() {
        // Find is answered because the screen opens on it, and Home is answered because the tap
        // below loads it.
        Shell.serveEmptyHome(backend);
        Shell.serveEmptyFind(backend);
        navigateToMain("find");
        MainActivity main = startedActivity(MainActivity.class);
        assertTrue(currentTab(main) instanceof FindFragment);
        // The position value "find" is expected to select the nav_item_explore item.
        assertTrue(main.findViewById(R.id.nav_item_explore).isSelected());

        LibSupport.tap(main.findViewById(R.id.nav_item_home));
        assertTrue(currentTab(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.nav_item_home).isSelected());
        // The item selected before must lose its mark, so only one bottom item shows as selected.
        assertTrue(!main.findViewById(R.id.nav_item_explore).isSelected());
    }

    /** Without the extra the main screen opens on Home. */
    @Test
    public void noPositionOpensHome() {
        Shell.serveEmptyHome(backend);
        navigateToMain(null);
        MainActivity main = startedActivity(MainActivity.class);
        assertTrue(currentTab(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.nav_item_home).isSelected());
    }

    /** The Me tab opens only for a logged-in user; logged out, the tap asks for a login, and the login's success shows Me. */
    @Test
    public void meTabNeedsALogin() {
        Shell.serveEmptyHome(backend);
        navigateToMain(null);
        MainActivity main = startedActivity(MainActivity.class);
        // No login has happened in this test, so this tap must not open the Me tab.
        LibSupport.tap(main.findViewById(R.id.nav_item_me));
        // The login screen is started for a result, so it is read with
        // getNextStartedActivityForResult and not getNextStartedActivity.
        assertEquals(LoginWeChatActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(currentTab(main) instanceof HomeFragment);
        // Home must have stored its all_service data and hidden its sticky news and action
        // sections, which stay empty because the backend answered them with empty lists.
        waitFor("home data shown", () -> SharedUtils.getObjectWithPark(main, "all_service") != null
                && main.findViewById(R.id.sticky_news).getVisibility() == View.GONE
                && main.findViewById(R.id.ll_action).getVisibility() == View.GONE);

        // The user is stored before the event is posted, so the handler that runs when the looper
        // idles finds a logged-in user.
        LibSupport.login(main, "u1");
        EventBus.getDefault().post(new MessageEvent(84));
        ShadowLooper.idleMainLooper();
        assertTrue(currentTab(main) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.nav_item_me).isSelected());
    }

    /** Opening the route again while the main screen runs (single task) switches to the asked tab. */
    @Test
    public void reopeningTheRouteSwitchesTheTab() {
        Shell.serveEmptyHome(backend);
        Shell.serveEmptyFind(backend);
        navigateToMain(null);
        // The first route call's intent is taken from the application's started list and built
        // into a fully set-up activity that keeps running.
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        navigateToMain("find");
        // The second intent goes to the running activity through newIntent instead of a new build,
        // which is how a single-task activity receives it, and idling the looper lets the tab
        // switch run.
        running.newIntent(shadowOf(app()).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertTrue(currentTab(running.get()) instanceof FindFragment);
    }
}
