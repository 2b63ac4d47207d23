/*
 * Static helpers for Robolectric UI tests, built on the library's test support. login stores a
 * named user and a park, and the click helpers run the main looper. Text and row lookups walk the
 * view tree, and settle waits on the dispatcher of OkGo's shared OkHttp client. Any helper that
 * cannot find what it needs throws an AssertionError with a message, so a missing view or a stuck
 * request ends the test with that message.
 */
package com.solnevex.property;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lzy.okgo.OkGo;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.library.widget.pickview.LoopView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;

/**
 * What the property, parking and park job tests share: a named login as the app stores it, clicks that let what
 * they post run, finding shown texts, rows, dialogs and picker wheels, and waiting until the network has answered.
 */
public final class PropertySupport {

    private PropertySupport() {
    }

    /** A logged-in user with a name and an account (mobile), stored as the login stores it, in park p1. */
    public static User login(Context context, String userId, String name, String mobile) {
        // The user is stored again after its name and account are set, because screens read the
        // user from storage rather than from this object.
        User user = LibSupport.login(context, userId);
        user.setUser_name(name);
        user.setUser_account(mobile);
        SharedUtils.putUserToSP(context, user);
        LibSupport.choosePark(context, "p1");
        return user;
    }

    /** Clicks a view and runs the main looper, so what the click posts (dialogs, ButterKnife's re-enable) runs now. */
    public static void click(View v) {
        LibSupport.tap(v);
    }

    /** Clicks the shown view under root whose text is exactly text (the first in layout order). */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        click(v);
    }

    /** Clicks the list row (RecyclerView item) that shows text. */
    public static void clickRow(View root, String text) {
        click(rowOf(root, text));
    }

    /** The list row (RecyclerView item) under root that shows text. */
    public static View rowOf(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs from the matching text view to the direct child of the RecyclerView, which is the
        // item view. The text must therefore lie inside a RecyclerView item.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static View findText(View v, String text) {
        return LibSupport.findText(v, text);
    }

    /** Runs the main looper until no HTTP call is in flight and every answer has been delivered. */
    public static void settle() {
        // Running and queued calls are the two states a request can be in before it has finished.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles first, so that any click or callback can start its calls before they are
            // counted.
            ShadowLooper.idleMainLooper();
            if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                // A call can leave the dispatcher before its answer, posted to the main looper,
                // has been handled. This second idle delivers that answer, and if the handler
                // starts another request, the counts rise again and the loop continues.
                ShadowLooper.idleMainLooper();
                if (calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0) {
                    return;
                }
            }
            // Gives up after 10 seconds of real time instead of hanging the test.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("HTTP calls still running");
            }
            try {
                // Sleeps briefly between checks so that OkHttp's worker threads can make progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The shown views of a type under root, in layout order. */
    public static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // A view that is invisible or gone hides its whole subtree, so none of its children are
        // collected.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, out);
            }
        }
    }

    /** Turns a picker wheel to item, as the user's swipe does: the wheel shows it and tells its listener. */
    public static void turnWheel(LoopView wheel, int item) {
        // The private loopListener is called directly so the screen's selection handler runs as it
        // would after a swipe. A missing field is turned into an AssertionError.
        wheel.setCurrentItem(item);
        try {
            Field f = LoopView.class.getDeclaredField("loopListener");
            f.setAccessible(true);
            ((LoopListener) f.get(wheel)).onItemSelect(item);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest dialog if it is showing, else null. */
    public static Dialog shownDialog() {
        // Only the latest dialog is considered: if it has been dismissed, null is returned even
        // when an older dialog is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }
}
