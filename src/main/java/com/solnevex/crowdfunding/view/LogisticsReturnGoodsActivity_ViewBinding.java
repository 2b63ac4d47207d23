/*
 * Connects LogisticsReturnGoodsActivity to its layout the way Butter Knife bindings do. The
 * constructor finds each required view under the source view and casts it into the activity's
 * field. It routes clicks on iv_more, tv_delivered, tv_shipped and back to limitClick through
 * debouncing listeners. The clickable views are also kept here so unbind can detach their
 * listeners after clearing the activity's fields, and a second unbind throws.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;

public class LogisticsReturnGoodsActivity_ViewBinding implements Unbinder {
  private LogisticsReturnGoodsActivity target;

  private View ivMoreView;
  private View tvDeliveredView;
  private View tvShippedView;
  private View backView;

  @UiThread
  public LogisticsReturnGoodsActivity_ViewBinding(LogisticsReturnGoodsActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsReturnGoodsActivity_ViewBinding(final LogisticsReturnGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Required lookups throw when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // rapid double tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delivered, "field 'mTvDelivered' and method 'limitClick'");
    target.mTvDelivered = Utils.castView(view, R.id.tv_delivered, "field 'mTvDelivered'", TextView.class);
    tvDeliveredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipped, "field 'mTvShipped' and method 'limitClick'");
    target.mTvShipped = Utils.castView(view, R.id.tv_shipped, "field 'mTvShipped'", TextView.class);
    tvShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mExpandLv = Utils.findRequiredViewAsType(source, R.id.expand_lv, "field 'mExpandLv'", ExpandableListView.class);
    // back is bound only for clicks, so it has no activity field and is kept solely in backView.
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
    LogisticsReturnGoodsActivity target = this.target;
    // A null target marks an instance that is already unbound, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mTvDelivered = null;
    target.mTvShipped = null;
    target.mExpandLv = null;

    // Listeners are removed so these views stop calling back into the activity once it is unbound.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    tvDeliveredView.setOnClickListener(null);
    tvDeliveredView = null;
    tvShippedView.setOnClickListener(null);
    tvShippedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
