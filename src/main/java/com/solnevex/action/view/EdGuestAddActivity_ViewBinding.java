/*
 * Connects EdGuestAddActivity to its layout: finds each required view, stores it in the activity's
 * fields, and routes clicks on the save, back and avatar views to limitClick through debouncing
 * listeners. Those three views are kept so unbind can detach their listeners and clear every
 * field, after which the binding cannot be used again.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;

public class EdGuestAddActivity_ViewBinding implements Unbinder {
    private EdGuestAddActivity target;

    private View view2131755284;
    private View view2131755412;
    private View view2131755251;

    @UiThread
    public EdGuestAddActivity_ViewBinding(EdGuestAddActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EdGuestAddActivity_ViewBinding(final EdGuestAddActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // The save view is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
        target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
        view2131755284 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after an earlier one before
        // passing the view to limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });

        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPosition = Utils.findRequiredViewAsType(source, R.id.ed_position, "field 'edPosition'", EditText.class);
        target.edOrg = Utils.findRequiredViewAsType(source, R.id.ed_org, "field 'edOrg'", EditText.class);

        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);

        // Back and the avatar area are only click targets, so no activity field holds them.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_icon, "method 'limitClick'");
        view2131755251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.limitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EdGuestAddActivity target = this.target;
        // target doubles as a flag: it is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mMore = null;

        target.edName = null;
        target.edPosition = null;
        target.edOrg = null;

        target.tvUpdate = null;
        target.ivIcon = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
        view2131755412.setOnClickListener(null);
        view2131755412 = null;
        view2131755251.setOnClickListener(null);
        view2131755251 = null;

    }


}
