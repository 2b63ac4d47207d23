/*
 * Helpers shared by the crowdfunding tests. They build a project's JSON, tap through LibSupport,
 * tap by shown text by climbing to a clickable ancestor, confirm the newest dialog, and pick out
 * an activity started for a result.
 */
package com.solnevex.crowdfunding;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solnevex.library.LibSupport;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** What the crowdfunding job tests share: a project as the server sends it, a tap, a shown text's view. */
final class CrowdScreens {

    private CrowdScreens() {
    }

    /** A project in the list and detail JSON shape: 350.00 of 1000.00 raised, one level of 99. */
    static String project(int id, String name, int auditStatus, String endTime) {
        // Only id, name, audit_status and crowdendtime vary between calls. The fixed values give
        // count 7, 350.00 of 1000.00 raised (35%) and one level of 99.0 with delivery_way 1.
        return "{\"crowd_id\":" + id + ",\"crowd_name\":\"" + name + "\",\"crowd_type_name\":\"文创\",\"crowd_img\":\"\","
                + "\"grossamount\":350.00,\"target_amount\":1000.00,\"count\":7,\"audit_status\":" + auditStatus + ","
                + "\"crowdendtime\":\"" + endTime + "\",\"user_id\":\"u1\",\"nickname\":\"发起人\",\"park_id\":\"p2\","
                + "\"delivery_way\":1,\"delivery_amount\":10.0,\"pick_address\":\"A栋大堂\",\"create_time\":\"2026-05-01 10:00:00\","
                + "\"crowd_levelEntitys\":[{\"crowd_level_id\":61,\"level_amount\":99.0,\"level_remark\":\"一份礼盒\",\"delivery_way\":1}]}";
    }

    /** Taps a view and lets the main looper run (ButterKnife re-arms its click guard there). */
    static void tap(View view) {
        LibSupport.tap(view);
    }

    /** Taps the shown text under root as a finger would: the text's nearest view that takes clicks. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs until a view has a click listener or its parent is no longer a View, so if
        // nothing has a listener the topmost View is tapped.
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
        // getLatestDialog is the dialog shown most recently, so a dialog opened afterwards is the
        // one confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.confirm));
    }

    /** The next activity started for a result whose screen is target (the record of started activities is shared, so others are skipped). */
    static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> target) {
        // Each call consumes one recorded start, so starts for other screens are dropped as the
        // loop passes them. Intents without a component are skipped.
        for (ShadowActivity.IntentForResult r; (r = Shadows.shadowOf(from).getNextStartedActivityForResult()) != null; ) {
            if (r.intent.getComponent() != null && target.getName().equals(r.intent.getComponent().getClassName())) {
                return r;
            }
        }
        // Reached only once every recorded start has been consumed with no match.
        throw new AssertionError("no " + target.getSimpleName() + " started for a result");
    }
}
