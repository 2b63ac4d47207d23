/*
 * Connects SolneVexAliAppActivity to its layout. Each bound view is looked up in the source view,
 * cast to its field type and stored on the activity. The three clickable views get debounced
 * listeners that all forward to limitClick. References to those three views are kept so unbind()
 * can detach the listeners and clear every field in one pass.
 */
package com.solnevex.library.zhilingpay.ali;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public class SolneVexAliAppActivity_ViewBinding implements Unbinder {
    private SolneVexAliAppActivity target;

    private View view2131755244;
    private View view2131755245;
    private View view2131755239;

    @UiThread
    public SolneVexAliAppActivity_ViewBinding(SolneVexAliAppActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SolneVexAliAppActivity_ViewBinding(SolneVexAliAppActivity target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes the lookup throw, with a message naming the field
        // and the method.
        view = Utils.findRequiredView(source, R.id.select_order, "field 'selectOrder' and method 'limitClick'");
        target.selectOrder = Utils.castView(view, R.id.select_order, "field 'selectOrder'", TextView.class);
        view2131755244 = view;
        // The debouncing listener absorbs rapid repeated clicks before forwarding to limitClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'limitClick'");
        target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
        view2131755245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
        target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131755239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SolneVexAliAppActivity target = this.target;
        // Clearing target first makes a second unbind() throw instead of running the cleanup
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectOrder = null;
        target.backHome = null;
        target.statusTitle = null;
        target.imgSuccess = null;
        target.back = null;
        target.paySuccess = null;

        // Detaching the listeners stops these views from keeping a path back to the activity
        // through the anonymous listener classes.
        view2131755244.setOnClickListener(null);
        view2131755244 = null;
        view2131755245.setOnClickListener(null);
        view2131755245 = null;
        view2131755239.setOnClickListener(null);
        view2131755239 = null;
    }
}
