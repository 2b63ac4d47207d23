/*
 * Binds the activity's views and clicks for ButterKnife. The constructor looks up each required
 * view under the source view and assigns it to the matching activity field. The start date, end
 * date and back views get DebouncingOnClickListener instances that forward to limitClick. These
 * three views are kept in fields so unbind can detach their listeners; unbind then clears every
 * bound field and works only once.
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

public class SellerShopStatsSelectActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which makes a second unbind throw.
   */
  private SellerShopStatsSelectActivity target;

  /**
   * Views holding listeners set in the constructor, kept so unbind can remove them.
   */
  private View view7f100262;

  private View view7f100263;

  private View view7f1000e7;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public SellerShopStatsSelectActivity_ViewBinding(SellerShopStatsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerShopStatsSelectActivity_ViewBinding(final SellerShopStatsSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails, naming the quoted field, if the id is absent.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The start and end labels each fill a field and get a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'limitClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view7f100262 = view;
    // The debouncing listener drops a click that closely follows another before forwarding to
    // limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'limitClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view7f100263 = view;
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
    // Back has no field; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view7f1000e7 = view;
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
    SellerShopStatsSelectActivity target = this.target;
    // Guards against a second call after target has been cleared.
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

    // Detaching the listeners stops these views from calling into the activity after unbind.
    view7f100262.setOnClickListener(null);
    view7f100262 = null;
    view7f100263.setOnClickListener(null);
    view7f100263 = null;
    view7f1000e7.setOnClickListener(null);
    view7f1000e7 = null;
  }
}
