/*
 * Binds and releases the RecyclerView field of PropertyAuditRecordFragment: the constructor finds
 * the required view audit_record_rv in the source view and assigns it to mRecyclerView, and unbind
 * clears it.
 */
package com.solnevex.property.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class PropertyAuditRecordFragment_ViewBinding implements Unbinder {
    private PropertyAuditRecordFragment target;

    @UiThread
    public PropertyAuditRecordFragment_ViewBinding(PropertyAuditRecordFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.audit_record_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PropertyAuditRecordFragment target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
