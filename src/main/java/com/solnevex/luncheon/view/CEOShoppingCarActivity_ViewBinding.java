/*
 * Binds views from the shopping car layout into fields of a CEOShoppingCarActivity and sends
 * clicks on five views to its limitClick method, then undoes both in unbind. The constructor looks
 * up each view by id under a source view, casts it where a typed field needs it, and keeps the
 * clickable views in its own fields so their listeners can be removed later. unbind may run only
 * once after construction, because a second call throws.
 */
package com.solnevex.luncheon.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.luncheon.R;

public class CEOShoppingCarActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the bindings as already
     * released.
     */
    private CEOShoppingCarActivity target;

    /**
     * These five views are the only ones given click listeners, and they are held here solely so
     * unbind can detach those listeners.
     */
    private View moreView;
    private View confirmView;
    private View backView;
    private View llSelectAllView;
    private View tvGoShoppingView;

    @UiThread
    public CEOShoppingCarActivity_ViewBinding(CEOShoppingCarActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CEOShoppingCarActivity_ViewBinding(final CEOShoppingCarActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // A required lookup throws if the id is absent, and the message names both the field and
        // the method to show what depended on it.
        View view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
        target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
        moreView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a quick double tap leads to one limitClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", ImageView.class);

        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mLlEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'limitClick'");
        target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);

        // back, ll_select_all and tv_go_shopping are wired only for clicks and get no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'limitClick'");
        llSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_shopping, "method 'limitClick'");
        tvGoShoppingView = view;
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
        CEOShoppingCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below are reset, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.mTitle = null;
        target.mTvMore = null;
        target.mTotalPrice = null;
        target.swipeTarget = null;
        target.mSelectAll = null;
        target.mLlEmpty = null;
        target.mConfirm = null;
        target.mTvNum = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so a view
        // that outlives this binding does not keep the activity alive.
        moreView.setOnClickListener(null);
        moreView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
        llSelectAllView.setOnClickListener(null);
        llSelectAllView = null;
        tvGoShoppingView.setOnClickListener(null);
        tvGoShoppingView = null;
    }
}
