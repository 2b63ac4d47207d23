/*
 * Connects the fragment's view fields to the views of an inflated layout and later releases them.
 * The constructor looks each view up by id in the source view and assigns it to its field, and
 * unbind clears them all again.
 */
package com.solnevex.property.view.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class DecorationArchivesFrament_ViewBinding implements Unbinder {
    private DecorationArchivesFrament target;

    @UiThread
    public DecorationArchivesFrament_ViewBinding(DecorationArchivesFrament target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so the layout must contain all twelve views.
        target.archivesId = Utils.findRequiredViewAsType(source, R.id.archives_id, "field 'archivesId'", TextView.class);
        target.lincenceDate = Utils.findRequiredViewAsType(source, R.id.licence_date, "field 'lincenceDate'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
        target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
        target.yield = Utils.findRequiredViewAsType(source, R.id.yield, "field 'yield'", TextView.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
        target.chargeName = Utils.findRequiredViewAsType(source, R.id.charge_name, "field 'chargeName'", TextView.class);
        target.chargePhone = Utils.findRequiredViewAsType(source, R.id.charge_phone, "field 'chargePhone'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.decorationChange = Utils.findRequiredViewAsType(source, R.id.decoration_change, "field 'decorationChange'", TextView.class);
        target.mUnitRv = Utils.findRequiredViewAsType(source, R.id.unit_rv, "field 'mUnitRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second call finds null and throws. This
        // makes unbinding a one-time step.
        DecorationArchivesFrament target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting every field to null drops the fragment's references to the old view tree, and
        // any use of these fields after unbind sees null.
        target.archivesId = null;
        target.lincenceDate = null;
        target.userName = null;
        target.userPhone = null;
        target.customerName = null;
        target.yield = null;
        target.company = null;
        target.chargeName = null;
        target.chargePhone = null;
        target.content = null;
        target.decorationChange = null;
        target.mUnitRv = null;
    }
}
