/*
 * Connects PartyLectureActivity to its layout. It finds the title, manage icon, tab strip and
 * pager in the given root view, stores them in the activity's fields, and routes taps on the back
 * button and the manage icon to limitClick. unbind reverses this by clearing the fields and
 * detaching both listeners, and can succeed only once.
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

public class PartyLectureActivity_ViewBinding implements Unbinder {
    private PartyLectureActivity target;

    /**
     * These are kept so unbind can remove the click listeners it attached.
     */
    private View view2131755284;
    private View view2131755318;

    @UiThread
    public PartyLectureActivity_ViewBinding(PartyLectureActivity target) {
        // Searches from the window's decor view, so any view in the whole window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyLectureActivity_ViewBinding(final PartyLectureActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type; the quoted
        // text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        view2131755318 = view;
        // Debouncing drops extra taps that arrive before the first one is handled, so a double tap
        // does not run limitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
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
        PartyLectureActivity target = this.target;
        // A second call fails here instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mIvMore = null;
        target.mTabs = null;
        target.mCotentViewPager = null;

        // Removing the listeners stops the views from holding a reference to the activity after
        // unbind.
        view2131755318.setOnClickListener(null);
        view2131755318 = null;
        view2131755284.setOnClickListener(null);
        view2131755284 = null;
    }
}
