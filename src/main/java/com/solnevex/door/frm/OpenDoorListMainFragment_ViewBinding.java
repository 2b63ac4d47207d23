/*
 * Binds the expandable list view with id expand_lv into the fragment's mExpandLv field when
 * constructed, and unbind clears that field along with the held target.
 */
package com.solnevex.door.frm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.door.R;

public class OpenDoorListMainFragment_ViewBinding implements Unbinder {
    private OpenDoorListMainFragment target;

    @UiThread
    public OpenDoorListMainFragment_ViewBinding(OpenDoorListMainFragment target, View source) {
        this.target = target;

        target.mExpandLv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'mExpandLv'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenDoorListMainFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding object can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandLv = null;
    }
}
