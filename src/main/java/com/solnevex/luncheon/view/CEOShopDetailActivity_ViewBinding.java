/*
 * Wires CEOShopDetailActivity's view fields and click handling. The constructor finds each view by
 * id under the given root, casts it to the field's type and stores it on the activity. It also
 * attaches a DebouncingOnClickListener to the back, more, phone and address views that forwards to
 * limitClick. unbind reverses this, nulling every field and detaching the four listeners, and it
 * can run only once after construction. The four View fields are kept so that unbind can reach the
 * views that were given listeners.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.luncheon.R;

public class CEOShopDetailActivity_ViewBinding implements Unbinder {
  private CEOShopDetailActivity target;

  private View ivMoreView;
  private View shopTelView;
  private View shopAdrView;
  private View backView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window.
   */
  @UiThread
  public CEOShopDetailActivity_ViewBinding(CEOShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CEOShopDetailActivity_ViewBinding(final CEOShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // iv_more both fills a field and takes clicks, so it is found once, cast, kept in ivMoreView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so one quick
    // burst of taps does not run limitClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target_rv, "field 'swipeTarget'", RecyclerView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.shopIntroduce = Utils.findRequiredViewAsType(source, R.id.shop_introduce, "field 'shopIntroduce'", TextView.class);
    // The phone view gets the same treatment: it fills mShopTel, is kept in shopTelView and
    // forwards its clicks to limitClick.
    view = Utils.findRequiredView(source, R.id.shop_tel, "field 'mShopTel' and method 'limitClick'");
    target.mShopTel = Utils.castView(view, R.id.shop_tel, "field 'mShopTel'", TextView.class);
    shopTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The address view is also both a field and a click source, and its clicks go to the same
    // limitClick.
    view = Utils.findRequiredView(source, R.id.shop_adr, "field 'mShopAdr' and method 'limitClick'");
    target.mShopAdr = Utils.castView(view, R.id.shop_adr, "field 'mShopAdr'", TextView.class);
    shopAdrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopTime = Utils.findRequiredViewAsType(source, R.id.shop_time, "field 'shopTime'", TextView.class);
    target.mShopRemark = Utils.findRequiredViewAsType(source, R.id.shop_remark, "field 'mShopRemark'", TextView.class);
    target.mShopReduce = Utils.findRequiredViewAsType(source, R.id.shop_reduce, "field 'mShopReduce'", TextView.class);
    target.mLlFullCut = Utils.findRequiredViewAsType(source, R.id.ll_full_cut, "field 'mLlFullCut'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // back has a click handler but no field, so the view is kept only so that unbind can remove
    // its listener.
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
    CEOShopDetailActivity target = this.target;
    // A second unbind finds target already null and throws, instead of touching views that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, any later unbind throws, even if clearing below
    // fails partway.
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.swipeTarget = null;
    target.shopImg = null;
    target.shopTitle = null;
    target.shopIntroduce = null;
    target.mShopTel = null;
    target.mShopAdr = null;
    target.shopTime = null;
    target.mShopRemark = null;
    target.mShopReduce = null;
    target.mLlFullCut = null;
    target.swipeToLoadLayout = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    shopTelView.setOnClickListener(null);
    shopTelView = null;
    shopAdrView.setOnClickListener(null);
    shopAdrView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
