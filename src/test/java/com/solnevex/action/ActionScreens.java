/*
 * Gathers helpers the action tests share, all static on a class that cannot be instantiated. They
 * cover a tap that lets the main looper run, lookup and tapping of a view by its shown text,
 * confirming the newest dialog, the list of a given pager page, and the result-start aimed at a
 * given screen. They act only on views and Robolectric's records, never on the backend.
 */
package com.solnevex.action;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.library.LibSupport;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the action job tests share: a tap as the user makes it, a shown text's view, a pager page's list. */
final class ActionScreens {

    private ActionScreens() {
    }

    /** Taps a view and lets the main looper run (ButterKnife re-arms its click guard there). */
    static void tap(View view) {
        LibSupport.tap(view);
    }

    /** Taps the shown text under root as a finger would: the text's nearest view that takes clicks. */
    static void tapText(View root, String text) {
        // Climbs from the text's view to the first ancestor with a click listener, since a row
        // often takes clicks on a container. If none has one, the climb stops at the top view and
        // taps that.
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    static View findText(View v, String text) {
        return LibSupport.findText(v, text);
    }

    /** Confirms the newest tip dialog (its "确定"). */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.confirm));
    }

    /** The list (swipe_target) of the pager page of that type. */
    static RecyclerView pageList(FragmentActivity screen, Class<? extends Fragment> page) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only a page whose view has been created counts; a page not yet laid out is skipped
            // instead of failing on null.
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The next activity started for a result whose screen is target (the record of started activities is shared, so others are skipped). */
    static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> target) {
        // Each call pops one record, so non-matching records, including those without a component,
        // are consumed and lost to later lookups.
        for (ShadowActivity.IntentForResult r; (r = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (r.intent.getComponent() != null && target.getName().equals(r.intent.getComponent().getClassName())) {
                return r;
            }
        }
        throw new AssertionError("no " + target.getSimpleName() + " started for a result");
    }
}
