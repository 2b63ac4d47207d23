/*
 * Connects the activity's fields and click handling to its inflated views. The constructor looks
 * up each required view in the source view and assigns it to the matching field; the start, end
 * and back views also get debounced click listeners that forward to limitClick, and are kept so
 * unbind can detach them. unbind clears the target, nulls every bound field and removes those
 * listeners, and may run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.seller.R;

public class SellerCompanyStatsSelectActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone,
     * which unbind checks first.
     */
    private SellerCompanyStatsSelectActivity target;

    /**
     * Kept only so unbind can remove the click listeners attached in the constructor.
     */
    private View startTimeView;
    private View endTimeView;
    private View backView;

    @UiThread
    public SellerCompanyStatsSelectActivity_ViewBinding(SellerCompanyStatsSelectActivity target) {
        // Uses the window's decor view as the source, so ids are looked up in the whole activity
        // layout, which must already be set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellerCompanyStatsSelectActivity_ViewBinding(final SellerCompanyStatsSelectActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The same view serves as the startTime field and as a click source; its debounced
        // listener forwards to limitClick, which tells the views apart by id.
        view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'limitClick'");
        target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
        startTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'limitClick'");
        target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.limitClick(p0);
            }
        });
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has a different type.
        target.statsTurnoverNum = Utils.findRequiredViewAsType(source, R.id.stats_turnover_num, "field 'statsTurnoverNum'", TextView.class);
        target.statsTurnoverView = Utils.findRequiredViewAsType(source, R.id.stats_turnover_view, "field 'statsTurnoverView'", TextView.class);
        target.orderSingularNum = Utils.findRequiredViewAsType(source, R.id.order_singular_num, "field 'orderSingularNum'", TextView.class);
        target.orderSingularView = Utils.findRequiredViewAsType(source, R.id.order_singular_view, "field 'orderSingularView'", TextView.class);
        target.statsUnitPriceNum = Utils.findRequiredViewAsType(source, R.id.stats_unit_price_num, "field 'statsUnitPriceNum'", TextView.class);
        target.statsUnitPriceView = Utils.findRequiredViewAsType(source, R.id.stats_unit_price_view, "field 'statsUnitPriceView'", TextView.class);
        target.statsNewClientTodayNum = Utils.findRequiredViewAsType(source, R.id.stats_new_client_today_num, "field 'statsNewClientTodayNum'", TextView.class);
        target.statsNewClientTodayView = Utils.findRequiredViewAsType(source, R.id.stats_new_client_today_view, "field 'statsNewClientTodayView'", TextView.class);
        target.userCommentPraiseNum = Utils.findRequiredViewAsType(source, R.id.user_comment_praise_num, "field 'userCommentPraiseNum'", TextView.class);
        target.userCommentPraiseView = Utils.findRequiredViewAsType(source, R.id.user_comment_praise_view, "field 'userCommentPraiseView'", TextView.class);
        target.commentPraiseNum = Utils.findRequiredViewAsType(source, R.id.comment_praise_num, "field 'commentPraiseNum'", TextView.class);
        target.commentPraiseView = Utils.findRequiredViewAsType(source, R.id.comment_praise_view, "field 'commentPraiseView'", TextView.class);
        target.topLin = Utils.findRequiredViewAsType(source, R.id.top_lin, "field 'topLin'", LinearLayout.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        // The back view is bound only for clicks and fills no field.
        view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
        backView = view;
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
        SellerCompanyStatsSelectActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.title = null;
        target.startTime = null;
        target.endTime = null;
        target.statsTurnoverNum = null;
        target.statsTurnoverView = null;
        target.orderSingularNum = null;
        target.orderSingularView = null;
        target.statsUnitPriceNum = null;
        target.statsUnitPriceView = null;
        target.statsNewClientTodayNum = null;
        target.statsNewClientTodayView = null;
        target.userCommentPraiseNum = null;
        target.userCommentPraiseView = null;
        target.commentPraiseNum = null;
        target.commentPraiseView = null;
        target.topLin = null;
        target.swipeToLoadLayout = null;

        // Detaching the listeners stops these views from calling limitClick on the activity after
        // unbind.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
