/*
 * Binds PartyInfoActivity's title, header image, tab strip and pager from the layout. Taps on the
 * image and the back view go to limitClick through debouncing listeners. unbind, allowed once,
 * clears all four fields and both listeners.
 */
package com.solnevex.party.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.party.R;

public class PartyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound, which is how unbind detects a repeat call.
     */
    private PartyInfoActivity target;

    private View view2131755318;
    private View view2131755284;

    @UiThread
    public PartyInfoActivity_ViewBinding(PartyInfoActivity target) {
        // Looks up views from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyInfoActivity_ViewBinding(final PartyInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // iv_more fills mIvMore and is also a click source; the listener stays attached even while
        // the activity keeps the view GONE.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view2131755318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // tabs and viewpager are bound as fields only and get no listener here.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
        target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCotentViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        view2131755284 = view;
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
        PartyInfoActivity target = this.target;
        // Throws on a second call rather than reaching the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIvMore = null;
        target.mTabs = null;
        target.mCotentViewPager = null;

        // Removing the listeners drops their hold on the final target.
        view2131755318.setOnClickListener(null);
        view2131755318 = null;
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
    }
}
