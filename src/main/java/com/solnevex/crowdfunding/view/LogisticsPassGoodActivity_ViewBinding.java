/*
 * Connects LogisticsPassGoodActivity to its layout: the constructor finds each required view id in
 * the source view and assigns it to the matching activity field, then routes clicks on the back,
 * confirm and add views to limitClick through DebouncingOnClickListener. unbind undoes this by
 * clearing the fields and listeners and can run only once. The three click views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;

public class LogisticsPassGoodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private LogisticsPassGoodActivity target;

  private View backView;//返回
  private View confirmView;//回报发货
  private View addView;//增加物流

  @UiThread
  public LogisticsPassGoodActivity_ViewBinding(LogisticsPassGoodActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsPassGoodActivity_ViewBinding(final LogisticsPassGoodActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different view type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvAdr = Utils.findRequiredViewAsType(source, R.id.tv_adr, "field 'mTvAdr'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

    target.mOrderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'mOrderName'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderLevel = Utils.findRequiredViewAsType(source, R.id.order_level, "field 'mOrderLevel'", TextView.class);
    target.mOrderCount = Utils.findRequiredViewAsType(source, R.id.order_count, "field 'mOrderCount'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);

    target.mOrderInvoice = Utils.findRequiredViewAsType(source, R.id.order_invoice, "field 'mOrderInvoice'", TextView.class);
    target.mLlInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);


    /*返回*/
    View view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener ignores repeat clicks that arrive before the pending one is handled,
    // so a double tap on confirm does not submit twice through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });

    /*回报发货*/
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });


    /*增加物流*/
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'limitClick'");
    addView = view;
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
    LogisticsPassGoodActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first so that any later call hits the check above.
    this.target = null;

    target.mTitle = null;
    target.mTvName = null;
    target.mTvTel = null;
    target.mTvAdr = null;
    target.mRecyclerView = null;
    target.mOrderName = null;
    target.mOrderNum = null;
    target.mOrderLevel = null;
    target.mOrderCount = null;
    target.mOrderTime = null;

    target.mOrderInvoice = null;
    target.mLlInvoice = null;

    // Each listener is removed before the reference is dropped, so these views stop calling into
    // the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
