/*
 * Binds the activity's fields to views from its layout and attaches its click handler, then
 * releases both in unbind. The constructor looks up each view by id with required lookups.
 * start_time, end_time and back are wired to limitClick through debouncing listeners, and those
 * three views are kept so unbind can remove the listeners. unbind clears every bound field and may
 * be called only once.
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

public class SellerCEOStatsSelectActivity_ViewBinding implements Unbinder {
  private SellerCEOStatsSelectActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewBack;

  @UiThread
  public SellerCEOStatsSelectActivity_ViewBinding(SellerCEOStatsSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCEOStatsSelectActivity_ViewBinding(final SellerCEOStatsSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // start_time is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'limitClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    viewStartTime = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread
    // after the current one, so a fast double tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'limitClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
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
    target.threeLin = Utils.findRequiredViewAsType(source, R.id.three_lin, "field 'threeLin'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // back is only a click target; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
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
    SellerCEOStatsSelectActivity target = this.target;
    // A second call to unbind throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.threeLin = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // listener objects.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
