/*
 * Looks up the views the ByTimeOrderActivity fields need and stores them on that activity. It also
 * routes taps on three views to the activity's limitClick. The constructor resolves each resource
 * id against the source tree with Butter Knife and casts each result to the field's type. The
 * three clickable views are also kept in this object so that unbind can detach their listeners.
 * unbind may run only once after construction; a second call throws.
 */
package com.solnevex.shareres.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.shareres.R;

public class ByTimeOrderActivity_ViewBinding implements Unbinder {
  private ByTimeOrderActivity target;

  private View confirmPlaceView;

  private View backView;

  private View confirmPlaceOrderView;

  @UiThread
  public ByTimeOrderActivity_ViewBinding(ByTimeOrderActivity target) {
    // The window's decor view is used as the search root, so the layout must already be set;
    // otherwise each required lookup throws instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ByTimeOrderActivity_ViewBinding(final ByTimeOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not the given
    // class, so a layout change surfaces here at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
    target.swipeDate = Utils.findRequiredViewAsType(source, R.id.swipe_date, "field 'swipeDate'", RecyclerView.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.mRvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'mRvTime'", RecyclerView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    // confirm_place is both a field and a click target, so it is fetched once as a plain View. It
    // is then cast for the field and kept in confirmPlaceView for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_place, "field 'mConfirmPlace' and method 'limitClick'");
    target.mConfirmPlace = Utils.castView(view, R.id.confirm_place, "field 'mConfirmPlace'", TextView.class);
    confirmPlaceView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so limitClick is not entered twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mConfirmPlaceRel = Utils.findRequiredViewAsType(source, R.id.confirm_place_rel, "field 'mConfirmPlaceRel'", RelativeLayout.class);
    target.orderConsignee = Utils.findRequiredViewAsType(source, R.id.order_consignee, "field 'orderConsignee'", TextView.class);
    target.orderConsigneePhone = Utils.findRequiredViewAsType(source, R.id.order_consignee_phone, "field 'orderConsigneePhone'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTvTip'", TextView.class);
    // back and confirm_place_order have no field on the activity. They are looked up only to
    // attach the click handler and are remembered only so the handler can be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_place_order, "method 'limitClick'");
    confirmPlaceOrderView = view;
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
    ByTimeOrderActivity target = this.target;
    // Clearing target first makes unbind single-use; a repeat call hits this check rather than
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.swipeDate = null;
    target.mRvTitle = null;
    target.mRvTime = null;
    target.mRvContent = null;
    target.orderTotal = null;
    target.mConfirmPlace = null;
    target.mConfirmPlaceRel = null;
    target.orderConsignee = null;
    target.orderConsigneePhone = null;
    target.mTvTip = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes after unbinding.
    confirmPlaceView.setOnClickListener(null);
    confirmPlaceView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmPlaceOrderView.setOnClickListener(null);
    confirmPlaceOrderView = null;
  }
}
