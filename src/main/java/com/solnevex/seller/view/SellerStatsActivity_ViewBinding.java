/*
 * Connects SellerStatsActivity to its layout by looking up each required view by id, storing it in
 * the activity's fields, and routing clicks on the back button and the statistics header to
 * limitClick through debounced listeners. unbind reverses this: it clears every field and removes
 * both listeners, and it may be called only once.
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

public class SellerStatsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private SellerStatsActivity target;

  /**
   * Kept so unbind can detach the click listeners it installed.
   */
  private View backView;
  private View rlStatsDataTotalView;

  @UiThread
  public SellerStatsActivity_ViewBinding(SellerStatsActivity target) {
    // Searches the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerStatsActivity_ViewBinding(final SellerStatsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or has the wrong type, and the quoted
    // description names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.statsOrderTotalView = Utils.findRequiredViewAsType(source, R.id.stats_order_total_view, "field 'statsOrderTotalView'", TextView.class);
    target.statsOrderTotalNum = Utils.findRequiredViewAsType(source, R.id.stats_order_total_num, "field 'statsOrderTotalNum'", TextView.class);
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
    target.statsDataTotal = Utils.findRequiredViewAsType(source, R.id.stats_data_total, "field 'statsDataTotal'", TextView.class);
    target.fourLin = Utils.findRequiredViewAsType(source, R.id.four_lin, "field 'fourLin'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Looked up without a type check, because only a click listener is attached to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // DebouncingOnClickListener drops a second click arriving before the first one has been
    // handled, so a double tap calls limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stats_data_total, "method 'limitClick'");
    rlStatsDataTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerStatsActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the activity is no longer referenced even if a later step fails.
    this.target = null;

    target.mTitle = null;
    target.statsOrderTotalView = null;
    target.statsOrderTotalNum = null;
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
    target.statsDataTotal = null;
    target.fourLin = null;
    target.swipeToLoadLayout = null;

    // Removing the listeners drops the activity references that the anonymous listeners captured.
    backView.setOnClickListener(null);
    backView = null;
    rlStatsDataTotalView.setOnClickListener(null);
    rlStatsDataTotalView = null;
  }
}
