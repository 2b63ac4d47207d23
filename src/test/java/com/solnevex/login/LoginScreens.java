package com.solnevex.login;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/** What the login job tests share: a tap as the user makes it, typing, and a screen's text. */
final class LoginScreens {

    private LoginScreens() {
    }

    /** Taps a view and lets the main looper run (ButterKnife re-arms its click guard there). */
    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
