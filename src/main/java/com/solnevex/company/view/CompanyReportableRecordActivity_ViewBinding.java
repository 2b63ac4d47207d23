/*
 * Binds a record-list screen's views and clicks onto its activity and later releases them. The
 * constructor looks up each required view in the source hierarchy, stores the typed views in the
 * activity's fields, and routes taps on the more icon and the back button through debounced
 * listeners to the activity's limitClick. The binder keeps its own references to those two
 * clickable views so that unbind can detach their listeners. unbind then clears every field it
 * set.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;
import com.solnevex.library.widget.FooterView;

public class CompanyReportableRecordActivity_ViewBinding implements Unbinder {
    private CompanyReportableRecordActivity target;

    /**
     * Kept only so unbind can remove the click listener from these views. The activity's own
     * fields are nulled separately.
     */
    private View mIvMoreView;
    private View mBackView;

    @UiThread
    public CompanyReportableRecordActivity_ViewBinding(CompanyReportableRecordActivity target) {
        // Binds against the window's decor view, so every id below must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyReportableRecordActivity_ViewBinding(final CompanyReportableRecordActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw. The quoted text only names the field and method in
        // that error message.
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
        target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        mIvMoreView = view;
        // ButterKnife's debouncing listener ignores repeat clicks posted before the next frame, so
        // a double tap calls limitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
        target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        mBackView = view;
        // Back has no field of its own. It is bound only so its click reaches the same limitClick
        // handler as the more icon.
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
        CompanyReportableRecordActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMore = null;
        target.mTitle = null;
        target.mTvCompany = null;
        target.mSwipeTarget = null;
        target.mSwipeLoadMoreFooter = null;
        target.mSwipeToLoadLayout = null;

        // Listeners are removed before the references are dropped. Otherwise the views would keep
        // the anonymous listeners, and through them the activity.
        mIvMoreView.setOnClickListener(null);
        mIvMoreView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
