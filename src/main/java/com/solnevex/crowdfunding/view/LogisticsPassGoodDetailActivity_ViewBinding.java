/*
 * Connects LogisticsPassGoodDetailActivity to its layout: the constructor finds each required view
 * id in the source view, assigns it to the matching activity field, and routes clicks on the back
 * and confirm views to limitClick through DebouncingOnClickListener. unbind clears those fields
 * and listeners and may be called only once. The two click views are held in fields just so unbind
 * can detach their listeners.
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

public class LogisticsPassGoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private LogisticsPassGoodDetailActivity target;

  private View backView;//返回
  private View confirmView;//修改物流

  @UiThread
  public LogisticsPassGoodDetailActivity_ViewBinding(LogisticsPassGoodDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsPassGoodDetailActivity_ViewBinding(final LogisticsPassGoodDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field from
    // the quoted text.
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

    target.mLlInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
    target.mOrderInvoice = Utils.findRequiredViewAsType(source, R.id.order_invoice, "field 'mOrderInvoice'", TextView.class);


    /*返回*/
    View view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });

    /*修改物流*/
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    confirmView = view;
    // Debouncing keeps a quick double tap from starting the modify screen twice through this
    // listener.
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
    LogisticsPassGoodDetailActivity target = this.target;
    // A second unbind throws here rather than failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so any later call is caught by the check above.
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

    target.mLlInvoice = null;
    target.mOrderInvoice = null;

    // Listeners are detached first so the views no longer call into the activity once the
    // references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
