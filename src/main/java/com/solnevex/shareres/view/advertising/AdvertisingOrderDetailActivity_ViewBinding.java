/*
 * Looks up the order detail views by id and stores them in the activity's fields. Taps on the
 * back, phone and cancel views all go to the one limitClick handler, which gets the tapped view so
 * it can tell them apart. Lookups run in the order written and stop at the first missing or
 * mistyped view with an exception, which leaves the activity partly bound. unbind clears all
 * fields, detaches the three listeners and throws if called twice.
 */
package com.solnevex.shareres.view.advertising;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.shareres.R;

/**
 * Binds AdvertisingOrderDetailActivity's order fields and advert list from adv_order_detail, and
 * sends back, tv_tel and tv_cancel clicks (the numbers 2131755314, 2131755371 and 2131755368 of
 * its @OnClick) to limitClick. unbind may run only once.
 */
public class AdvertisingOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and the first unbind; unbind reads it into a local and nulls
   * it before clearing the fields.
   */
  private AdvertisingOrderDetailActivity target;

  /**
   * The three views that got a click listener, kept so unbind can set each listener back to null.
   */
  private View backView;
  private View tvTelView;
  private View tvCancelView;

  @UiThread
  public AdvertisingOrderDetailActivity_ViewBinding(AdvertisingOrderDetailActivity target) {
    // Ids are looked up in the whole decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisingOrderDetailActivity_ViewBinding(final AdvertisingOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'mTvUser'", TextView.class);
    // The same view fills mTvTel and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'limitClick'");
    // castView checks that the found view is a TextView; any other type throws with the field name
    // in the message.
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    tvTelView = view;
    // Each listener captures the final target, so detaching it in unbind stops the view from
    // reaching the activity through the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoom'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // Same pattern as the phone view: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'limitClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'mTvFee'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The back view is bound only for clicks; no field of the activity holds it.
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
    AdvertisingOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvUser = null;
    target.mTvTel = null;
    target.mTvCompany = null;
    target.mTvRoom = null;
    target.mTvState = null;
    target.mTvCancel = null;
    target.mRvData = null;
    target.mTvNo = null;
    target.mTvTime = null;
    target.mTvDesc = null;
    target.mTvTotal = null;
    target.mTvFee = null;
    target.mTvPrice = null;

    // Each saved view is nulled right after its listener is removed, and the order among the three
    // does not matter.
    backView.setOnClickListener(null);
    backView = null;
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
