/*
 * Connects a PropertyHomeActivity to its views. The constructor looks up each required view in the
 * source hierarchy, stores it in the activity's fields, and routes clicks on the three clickable
 * views to limitClick through debouncing listeners. unbind reverses this by nulling those fields
 * and detaching the listeners, and it can be called only once.
 */
package com.solnevex.property.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.property.R;

public class PropertyHomeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind finds null and throws.
     */
    private PropertyHomeActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    private View view2131755380;
    private View view2131755345;
    private View view2131755283;

    @UiThread
    public PropertyHomeActivity_ViewBinding(PropertyHomeActivity target) {
        // Uses the window's decor view as the root in which every view is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PropertyHomeActivity_ViewBinding(final PropertyHomeActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the id is not found in source, rather than leaving
        // the field null.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'more' and method 'limitClick'");
        target.more = Utils.castView(view, R.id.iv_more, "field 'more'", ImageView.class);
        view2131755380 = view;
        // DebouncingOnClickListener forwards a click to limitClick and drops repeated clicks that
        // arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.comfirm, "field 'mComfirm' and method 'limitClick'");
        target.mComfirm = Utils.castView(view, R.id.comfirm, "field 'mComfirm'", Button.class);
        view2131755345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755283 = view;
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
        PropertyHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so from here on the bindings count as cleared.
        this.target = null;

        target.title = null;
        target.more = null;
        target.mTabs = null;
        target.mViewpager = null;
        target.mComfirm = null;

        // Removing the listeners drops the anonymous listeners' references to target.
        view2131755380.setOnClickListener(null);
        view2131755380 = null;
        view2131755345.setOnClickListener(null);
        view2131755345 = null;
        view2131755283.setOnClickListener(null);
        view2131755283 = null;
    }
}
