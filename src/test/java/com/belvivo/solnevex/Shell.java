package com.belvivo.solnevex;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the shell tests share: opening the main screen by its route and reading its current tab. */
final class Shell {

    private Shell() {
    }

    /** A screen of the app that navigates, as the 14 callers of "/main/main_home" do. */
    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens "/main/main_home" with the main_position extra (null: none) from a caller screen. */
    static void navigateToMain(String position) {
        ARouter.getInstance().build("/main/main_home").withString("main_position", position).navigation(caller());
    }

    /** The fragment shown in the main screen's tab container. */
    static Fragment currentTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && f.isAdded() && !f.isDetached() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Lets the main looper run what is due in the next span of time. */
    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
