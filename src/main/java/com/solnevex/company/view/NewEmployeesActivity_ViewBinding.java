/*
 * Links NewEmployeesActivity's title, more icon, tab strip and pager fields to views by id and
 * routes back taps into limitClick. The back view is kept so unbind can detach its listener.
 * unbind nulls the four fields and throws on a repeat call.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;
import com.solnevex.library.widget.TabPageIndicator;

public class NewEmployeesActivity_ViewBinding implements Unbinder {
    private NewEmployeesActivity target;

    /**
     * The back view, held only so unbind can remove its listener.
     */
    private View view2131755239;

    @UiThread
    public NewEmployeesActivity_ViewBinding(NewEmployeesActivity target) {
        // Uses the decor view as root, so lookups span the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewEmployeesActivity_ViewBinding(final NewEmployeesActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        // Casts to the app's TabPageIndicator, so the layout's tabs view must be of that type.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
        // back has no field; it is bound only for clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755239 = view;
        // Quick repeat taps are filtered before limitClick, which finishes the activity on back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewEmployeesActivity target = this.target;
        // null here means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.mIvMore = null;
        target.mTabs = null;
        target.mViewpager = null;

        view2131755239.setOnClickListener(null);
        view2131755239 = null;

        this.target = null;
    }
}
