/*
 * Static helpers shared by the login tests. Taps call performClick and then drain the main looper,
 * so handlers posted there run before the next assertion. The text helpers cast the found view to
 * TextView.
 */
package com.solnevex.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.Backend;

/** What the login job tests share: a tap as the user makes it, typing, a screen's text, what was sent. */
final class LoginScreens {

    /**
     * Private constructor: the class only has static helpers.
     */
    private LoginScreens() {
    }

    /** Taps a view and lets the main looper run (ButterKnife re-arms its click guard there). */
    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        // This runs only the tasks that are due now; delayed tasks need pass.
        ShadowLooper.idleMainLooper();
    }

    /** Lets time pass on the main looper (a tapped view stays disabled for 2 s). */
    static void pass(long millis) {
        // Advances the looper clock and runs the tasks posted with delays up to millis.
        // WeChatLoginTest passes 2100 to get past the disabled period.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Taps the confirm button of the newest dialog (ZLBaseDialog's tip dialogs). */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.confirm));
    }

    /** A value the app sent: a query or form parameter, else a field of the JSON body (plain POSTs send JSON). */
    static String sent(Backend.Request request, String name) {
        String value = request.param(name);
        // The body is parsed only when no parameter has this name and it starts like a JSON
        // object. Otherwise the result stays null.
        if (value == null && request.body.startsWith("{")) {
            value = JSONObject.parseObject(request.body).getString(name);
        }
        return value;
    }

    /**
     * Sets the text directly, with no focus or key events.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
