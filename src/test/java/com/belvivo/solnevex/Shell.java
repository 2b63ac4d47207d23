/*
 * Holds the helpers the shell tests share: empty canned answers for the Home and Find requests,
 * route navigation to the main screen, and a reader for its shown tab. navigateToMain starts the
 * route from a freshly built plain activity, so the started intent lands in the application's
 * started list, where tests pick it up. currentTab then inspects the MainActivity built from that
 * intent, and pass advances the main looper's clock so delayed work can run.
 */
package com.belvivo.solnevex;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;

import java.time.Duration;

import standin.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the shell tests share: opening the main screen by its route and reading its current tab. */
final class Shell {

    /**
     * The constructor is private, so the class only holds static helpers.
     */
    private Shell() {
    }

    /** The home tab's requests answered (and the Me tab's unpaid count) answered as for a park with nothing posted yet: empty lists, no bills. */
    static void serveEmptyHome(Backend backend) {
        backend.answerData(Backend.API, "GET", "/api/advert/GetAdvertList", "[]");
        backend.answerData(Backend.API, "GET", "/api/ParkApp/GetParkModuleTree", "[]");
        // Paged lists are answered with no Items and a PageCount of 0, the same paged shape the
        // other tests use.
        backend.answerData(Backend.API, "GET", "/api/action/GetPage", "{\"Items\":[],\"PageCount\":0}");
        backend.answerData(Backend.API, "GET", "/api/NewsInfo/GetPage", "{\"Items\":[],\"PageCount\":0}");
        backend.answerData(Backend.API, "GET", "/api/NewsInfo/GetStickyNews", "[]");
        backend.answerData(Backend.API, "GET", "/api/MessageNotice/get_user_messagenotice_no_read", "[]");
        backend.answerData(Backend.API, "GET", "/api/PmsPayment/GetTotalUnpaid", "0");
    }

    /** The Find tab's pages (topics, activities) answered as for a park with nothing posted yet. */
    static void serveEmptyFind(Backend backend) {
        backend.answerData(Backend.API, "GET", "/api/action/GetActionReviewPageList", "{\"Items\":[],\"PageCount\":0}");
        backend.answerData(Backend.API, "GET", "/api/Topic/GetTopictypeList", "[]");
        backend.answerData(Backend.API, "GET", "/api/Topic/GetPage", "{\"Items\":[],\"PageCount\":0}");
    }

    /** A screen of the app that navigates, as the 14 callers of "/main/main_home" do. */
    static Activity caller() {
        // The activity is built and fully set up so that ARouter has a live activity to navigate
        // from.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens "/main/main_home" with the main_position extra (null: none) from a caller screen. */
    static void navigateToMain(String position) {
        // Tests pass null as the position to open main without choosing a tab.
        ARouter.getInstance().build("/main/main_home").withString("main_position", position).navigation(caller());
    }

    /** The fragment shown in the main screen's tab container. */
    static Fragment currentTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The manager can also hold fragments that are hidden, detached or in another
            // container, so only an added, attached, unhidden fragment in R.id.content counts. The
            // first match is returned, and null means none matched.
            if (f.getId() == R.id.content && f.isAdded() && !f.isDetached() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Lets the main looper run what is due in the next span of time. */
    static void pass(long millis) {
        // Only the looper's clock moves, so a task delayed by 1000 ms runs once the spans passed
        // so far add up to 1000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
