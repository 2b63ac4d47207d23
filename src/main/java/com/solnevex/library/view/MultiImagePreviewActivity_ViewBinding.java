/*
 * Binds MultiImagePreviewActivity's pager and dot container by id into its fields, and unbind
 * nulls them again. Lookups go through findRequiredViewAsType, which throws if an id is missing or
 * belongs to another view type. The one-argument constructor searches the activity's decor view.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.widget.ViewPagerFixed;

/**
 * Binding for MultiImagePreviewActivity: the pager and the row that holds the position dots.
 */
public class MultiImagePreviewActivity_ViewBinding implements Unbinder {
    private MultiImagePreviewActivity target;

    @UiThread
    public MultiImagePreviewActivity_ViewBinding(MultiImagePreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiImagePreviewActivity_ViewBinding(MultiImagePreviewActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'mViewPager'", ViewPagerFixed.class);
        target.mLlContain = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'mLlContain'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiImagePreviewActivity target = this.target;
        // Unbinding twice throws IllegalStateException, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mLlContain = null;
    }
}
