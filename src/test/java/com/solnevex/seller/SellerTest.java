/*
 * Shared helpers for Robolectric tests of the seller screens. seller() logs a user in and stores
 * one merchant role in shared preferences; openDashboard and openTile then walk from the company
 * tile to the dashboard and on to a tile's screen, each step building the activity the previous
 * tap started. Finders such as rows, pageList, dialogWith and popup poll or search for views, the
 * tap helpers drive them, and sent reads what the app posted to the Backend. Call seller() before
 * opening the dashboard, because the dashboard works from the stored role, and call
 * startedController or startedForResult right after the tap that started the screen, because each
 * one consumes the recorded start. settleCalls runs after every test to drain outstanding HTTP
 * calls.
 */
package com.solnevex.seller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.SellerUser;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.seller.view.SellerActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import okhttp3.Dispatcher;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the seller job tests share: a merchant role stored as the Me company view stores it, the way in
 * through the shop tile and the dashboard tiles, and taps on lists and dialogs.
 */
public abstract class SellerTest extends AppTest {

    /** MallType of the role: CEO canteen shop, park takeout shop, enterprise-service provider. */
    protected static final int CEO = 0, PARK_SHOP = 1, SERVICE = 2;

    /**
     * Lets the HTTP calls a test's last tap started finish within the test: an answer delivered after the
     * test would run against the next test's process.
     */
    @After
    public void settleCalls() {
        // The OkGo client's dispatcher counts running and queued calls, and the loop polls those
        // counts.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Ten-second deadline: if calls are still pending then, the loop ends and the method
        // returns without failing the test.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // Idling delivers the callbacks of finished calls, and those callbacks may start new
            // requests.
            ShadowLooper.idleMainLooper();
            if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                // The counts must be zero both before and after one more idle, because a callback
                // run by that idle could queue a follow-up request.
                ShadowLooper.idleMainLooper();
                if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                // A short sleep lets OkHttp's worker threads make progress instead of spinning.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * A logged-in user (park p1) whose seller info (GetMyUserInfo_CEO_Shopping) has one role for company c1
     * "小面馆" in park p1, stored under the keys MineCompanyFragment.getSellerInfo and saveCache write.
     */
    protected static ParkEntRoleList seller(int mallType, boolean admin, boolean delivery) {
        // Login and park choice come first, so the stored seller data belongs to user u1 in park
        // p1.
        Context context = app();
        LibSupport.login(context, "u1");
        LibSupport.choosePark(context, "p1");
        // The three arguments are spliced into the JSON; for example, seller(PARK_SHOP, true,
        // false) yields "MallType":1,"IsAdmin":true,"Isdelivery":false for company c1.
        SellerUser user = JSONObject.parseObject("{\"user_id\":\"u1\",\"user_name\":\"王店长\","
                + "\"ceo_shopping_park_ent_role_list\":[{\"park_id\":\"p1\",\"park_name\":\"智谷园区\",\"park_ent_role_list\":"
                + "[{\"company_id\":\"c1\",\"company_name\":\"小面馆\",\"MallType\":" + mallType
                + ",\"IsAdmin\":" + admin + ",\"Isdelivery\":" + delivery + "}]}]}", SellerUser.class);
        SellerSpHelper.saveUserToSP(context, user);
        CeoShoppingParkEntRoleList park = user.getCeo_shopping_park_ent_role_list().get(0);
        ParkEntRoleList role = park.getPark_ent_role_list().get(0);
        // The same data is stored under several keys: the park list under
        // "CeoShoppingParkEntRoleListList", the first park under "CeoShoppingParkEntRoleList", the
        // park id, and the role under "ParkEntRoleList".
        SellerSpHelper.saveObjectToSP(context, user.getCeo_shopping_park_ent_role_list(),
                CeoShoppingParkEntRoleList.class.getSimpleName() + "List");
        SellerSpHelper.saveObjectToSP(context, park, CeoShoppingParkEntRoleList.class.getSimpleName());
        // Appending "" turns the id into a string before it is stored.
        SellerSpHelper.put(context, "park_id", park.getPark_id() + "");
        SellerSpHelper.saveObjectToSP(context, role, ParkEntRoleList.class.getSimpleName());
        // Returning the role lets a test check the flags it was built with.
        return role;
    }

    /** Taps the Me company view's "商家服务" tile (code ent_shopping) and returns the dashboard it opens. */
    protected static SellerActivity openDashboard() {
        openDashboardIntent();
        return startedActivity(SellerActivity.class);
    }

    /** Taps the Me company view's "商家服务" tile (code ent_shopping). */
    protected static void openDashboardIntent() {
        // A bare set-up Activity serves as the screen that launches the company activity.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        CompanyMode mode = new CompanyMode();
        // The tile is selected by its code in the title field, and company c1 matches the role
        // seller() stores.
        mode.setTitle("ent_shopping");
        ParkCompanyInfo company = new ParkCompanyInfo();
        company.setCompanyId("c1");
        ActivityTool.skipToCompanyActivity(me, mode, company);
    }

    /** The dashboard of a stored role, then a tap on its tile with this title; returns the screen it opens. */
    protected static <T extends Activity> T openTile(String title, Class<T> screen) {
        SellerActivity home = openDashboard();
        // The tap only records a start intent, so the next line builds the screen from that
        // intent.
        tapTile(home, title);
        return startedActivity(screen);
    }

    /** As openTile, with the opened screen's controller (for screens that get results back). */
    protected static <T extends Activity> ActivityController<T> openTileController(String title, Class<T> screen) {
        // Same path as openTile, but the controller lets the test pause and resume the screen and
        // hand results back through returnResult.
        tapTile(openDashboard(), title);
        return startedController(screen);
    }

    protected static void tapTile(SellerActivity home, String title) {
        // The dashboard's tiles are rows of swipe_target_rv, and clickRow picks the row that shows
        // the title.
        LibSupport.clickRow(home.findViewById(R.id.swipe_target_rv), title);
    }

    /** Waits until the list shows at least n rows and returns it. */
    protected static RecyclerView rows(RecyclerView list, int n) {
        // The poll passes once the holder at position n-1 exists and is a real row; for example, n
        // = 3 checks position 2.
        waitFor(n + " rows", () -> {
            // Each poll lays the list out again, because rows that arrived after the last pass
            // have no holders until a layout runs.
            LibSupport.layOut(list);
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(n - 1);
            // An EmptyWrapper shows one placeholder row (holding empty_tv) while its adapter is empty.
            return last != null && last.itemView.findViewById(R.id.empty_tv) == null;
        });
        return list;
    }

    protected static RecyclerView rows(Activity screen, int listId, int n) {
        // listId must name a RecyclerView, or the cast fails.
        return rows((RecyclerView) screen.findViewById(listId), n);
    }

    /** The list of the pager page at this position (FragmentPagerAdapter pages of the ViewPager pagerId). */
    protected static RecyclerView pageList(FragmentActivity screen, int pagerId, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pagerId>:<position>", so the wait
        // ends only once the pager has created the page at that position.
        waitFor("page " + position, () -> screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position) != null);
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position);
        // The page's view must contain swipe_target; otherwise the result is null.
        return page.getView().findViewById(R.id.swipe_target);
    }

    /** The list of a status page of the goods screen: the pages are the status fragment's own (its child manager). */
    protected static RecyclerView statusPageList(FragmentActivity goods, int position) {
        // The status fragment in R.id.content creates its pages with its own child manager, so the
        // activity's manager never finds them.
        FragmentManager pages = goods.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager();
        String tag = "android:switcher:" + R.id.view_pager + ":" + position;
        waitFor("page " + position, () -> pages.findFragmentByTag(tag) != null);
        Fragment page = pages.findFragmentByTag(tag);
        return page.getView().findViewById(R.id.swipe_target);
    }

    /** The item view of a list row. */
    protected static View row(RecyclerView list, int position) {
        LibSupport.layOut(list);
        // No holder exists for a position that has not been laid out, and the call then fails with
        // a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void tap(View view) {
        LibSupport.tap(view);
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        // The failure names the missing id's resource entry instead of ending in a bare
        // NullPointerException.
        if (v == null) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        }
        tap(v);
    }

    /** The shown TextView under root with exactly this text, or null. */
    protected static TextView findText(View root, String text) {
        return LibSupport.findText(root, text);
    }

    protected static void tapText(View root, String text) {
        LibSupport.tapText(root, text);
    }

    protected static View decor(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    protected static List<String> texts(Activity screen) {
        return visibleTexts(decor(screen));
    }

    /** The root view of the newest popup window that holds a view with this id. */
    protected static View popup(int id) {
        // Popup windows have roots of their own and are not inside an activity's decor view, so
        // the search covers every window root.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Walking backwards from the last root returns the most recently added window that holds
        // the id.
        for (int i = names.length - 1; i >= 0; i--) {
            View root = windows.getRootView(names[i]);
            if (root != null && root.findViewById(id) != null) {
                return root;
            }
        }
        throw new AssertionError("no popup");
    }

    /** The view tree of the newest showing dialog that holds a view with this id (not the loading dialog). */
    protected static View dialogWith(int id) {
        // waitFor reports only whether the dialog exists, so the view is looked up once more after
        // the wait.
        waitFor("dialog", () -> dialogHolding(id) != null);
        return dialogHolding(id);
    }

    private static View dialogHolding(int id) {
        // The shown list keeps dialogs that were later dismissed, so isShowing filters them, and
        // the backward walk prefers the newest.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View decor = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && decor.findViewById(id) != null) {
                return decor;
            }
        }
        return null;
    }

    /** Waits for a dialog with this button and taps it (R.id.confirm of the tip dialog, R.id.complete of a list). */
    protected static void confirmDialog(int buttonId) {
        // tap(View, int) fails with the id's name if the dialog has no such button.
        tap(dialogWith(buttonId), buttonId);
    }

    /** A value the app sent: a query or form parameter, or a field of a JSON body (NetHelper.reqPost sends JSON). */
    protected static String sent(Backend.Request request, String name) {
        // A query or form parameter wins; a JSON body is read only when it starts with "{", so an
        // array body or a name absent from both yields null.
        if (request.param(name) != null) {
            return request.param(name);
        }
        if (request.body != null && request.body.startsWith("{")) {
            // getString turns numbers into text; for example, a body {"pageNo":1} gives "1".
            return JSONObject.parseObject(request.body).getString(name);
        }
        return null;
    }

    protected static String toast() {
        return LibSupport.lastToast();
    }

    /** Waits until the toast with this text is shown. */
    protected static void awaitToast(String text) {
        // Only the most recent toast is compared, so an earlier matching toast that a later toast
        // replaced does not satisfy the wait.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** Text of a TextView. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static boolean shown(View v) {
        // Walks up the parents until a non-View parent (the window root); the view counts as shown
        // only if every ancestor is VISIBLE.
        while (v != null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return true;
    }

    /** Runs the main looper once. */
    protected static void idle() {
        // Runs only the tasks already posted to the main looper; tasks posted later need another
        // call.
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the app started, created and resumed from its intent, with its controller. */
    protected static <T extends Activity> ActivityController<T> startedController(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        // The class is checked before building, so a wrong screen fails with a clear message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The activity a screen started for a result, created and resumed from its intent. */
    protected static <T extends Activity> ActivityController<T> startedForResult(Activity from, Class<T> type, int requestCode) {
        // Starts made for a result are recorded on the starting activity's shadow together with
        // their request code.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        if (next == null) {
            throw new AssertionError("no activity started for a result");
        }
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return Robolectric.buildActivity(type, next.intent).setup();
    }

    /**
     * Hands a finished screen's result back to the screen that started it for a result, as Android does
     * (pause, result under the request code it was started with, resume).
     */
    protected static void returnResult(ActivityController<? extends Activity> caller, Activity finished) {
        ShadowActivity done = shadowOf(finished);
        // The finished screen must have called finish(); otherwise the test fails here.
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        // As on a device, onActivityResult runs while the caller is paused, before it resumes.
        caller.pause();
        // The request code is found from the intent naming the finished screen's class, and the
        // result code and data are taken from the finished screen's shadow.
        shadowOf(caller.get()).receiveResult(new Intent(caller.get(), finished.getClass()), done.getResultCode(), done.getResultIntent());
        caller.resume();
        // Idling runs work posted from onActivityResult or onResume, such as a reload.
        ShadowLooper.idleMainLooper();
    }
}
