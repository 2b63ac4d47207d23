/*
 * Gives the company and companyservice tests helpers for working with a Robolectric UI. It finds
 * views by exact text or by type with depth-first walks, taps them while draining the main looper,
 * reads the newest showing dialog, and collects fragments, nested ones included. It also pops
 * started-activity intents from the application's shadow queue. Every helper works on live objects
 * and keeps no state of its own. Lookups that must succeed throw AssertionError; optional ones
 * return null or an empty list.
 */
package com.solnevex.company;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnevex.library.widget.pickview.LoopView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What the company and companyservice tests do on a screen: find a row, click a shown text, read a dialog. */
public final class Screen {

    /**
     * Only static helpers exist, so instances are never needed.
     */
    private Screen() {
    }

    /** The item view at an adapter position of the RecyclerView with this id. */
    public static View row(Activity a, int recyclerId, int position) {
        // The view under recyclerId is cast directly, so an id that is not a RecyclerView fails
        // with ClassCastException.
        return row((RecyclerView) a.findViewById(recyclerId), position);
    }

    public static View row(RecyclerView rv, int position) {
        // Only rows the RecyclerView has actually laid out have a holder, so off-screen or
        // not-yet-bound positions end in the AssertionError.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    public static View findText(View v, String text) {
        // The match is on the whole text, exactly: "芯片" does not match "蓝牙芯片". The root is tested
        // before its children.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in index order and the search returns at the first hit, so the
            // earliest match in a pre-order walk wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Taps a view and lets the main looper run what the tap posted: ButterKnife's bound clicks stay
     * disabled app-wide until a posted runnable enables them again.
     */
    public static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view under root that shows exactly this text. */
    public static void tapText(View root, String text) {
        View found = findText(root, text);
        if (found == null) {
            // The message lists every text under root, which shows what the screen held instead.
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        tap(found);
    }

    /** The newest dialog still showing. */
    public static Dialog showing() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newer dialogs come later in the shown list, so walking backwards and skipping dismissed
        // ones yields the newest that is still open.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog showing");
    }

    /** Whether a showing dialog shows this text. */
    public static boolean dialogShows(String text) {
        // Unlike showing(), every open dialog is checked, not only the newest.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** The view tree of the newest dialog still showing. */
    public static View dialog() {
        return showing().getWindow().getDecorView();
    }

    /** The rows of the wheel picker (LoopView) in the newest dialog; empty when it has none. */
    public static List<String> pickerRows() {
        LoopView wheel = find(dialog(), LoopView.class);
        // A dialog without a LoopView yields a fresh empty list instead of null, so callers can
        // test size or contents directly.
        return wheel == null ? new ArrayList<>() : wheel.getList();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Class<T> type) {
        // The walk order is the same as in findText, so with nested matches the outermost,
        // earliest one is returned.
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T f = find(g.getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Answers the call dialog the app showed for a phone number (call permission granted) and returns the
     * number the dialer was started with.
     */
    public static String call(Activity a) {
        // The permission is granted before the confirm tap, because the number is read only from
        // an ACTION_CALL intent.
        org.robolectric.Shadows.shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(dialog().findViewById(com.solnevex.apex.R.id.confirm));
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        if (dial == null || !android.content.Intent.ACTION_CALL.equals(dial.getAction())) {
            throw new AssertionError("no call started: " + dial);
        }
        // For a URI like tel:13900000000 the scheme-specific part is 13900000000.
        return dial.getData().getSchemeSpecificPart();
    }

    /**
     * The intent of the first activity of a type among those the app started since the last look (others, such as
     * pickers opened for a result, are passed over), or null when none is there yet.
     */
    public static android.content.Intent nextStarted(Class<? extends Activity> type) {
        android.content.Intent next;
        // Each getNextStartedActivity call removes an intent from the queue. Intents of other
        // types are consumed here and cannot be seen by later calls. The loop ends with null once
        // the queue is empty.
        while ((next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** The first activity of a type the app started since the last look, created and resumed from its intent. */
    public static <T extends Activity> T started(Class<T> type) {
        android.content.Intent next = nextStarted(type);
        if (next == null) {
            throw new AssertionError("no " + type.getSimpleName() + " started");
        }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when it is returned.
        return org.robolectric.Robolectric.buildActivity(type, next).setup().get();
    }

    /** The fragments of a type in an activity, nested ones too, in the order they were added. */
    public static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> type) {
        List<T> out = new ArrayList<>();
        collectFragments(a.getSupportFragmentManager().getFragments(), type, out);
        return out;
    }

    private static <T extends Fragment> void collectFragments(List<Fragment> in, Class<T> type, List<T> out) {
        for (Fragment f : in) {
            if (type.isInstance(f)) {
                out.add(type.cast(f));
            }
            // Only added fragments are walked into. Because the recursion runs right after each
            // parent, nested fragments are listed directly after it.
            if (f.isAdded()) {
                collectFragments(f.getChildFragmentManager().getFragments(), type, out);
            }
        }
    }

    /** The one fragment of a type whose view shows this text, or null. */
    public static <T extends Fragment> T fragmentShowing(FragmentActivity a, Class<T> type, String text) {
        for (T f : fragments(a, type)) {
            // Fragments whose view is not created are skipped. Because pager neighbours can be
            // built at the same time, a shown text is what tells pages of one type apart.
            if (f.getView() != null && findText(f.getView(), text) != null) {
                return f;
            }
        }
        return null;
    }

    /** All TextView texts under a view, shown or not. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Every TextView counts, hidden and empty ones included, so the list can hold blank
        // strings.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
