/*
 * Connects ReliefQrActivity's view fields to views in its layout and sends clicks on the more and
 * back views to limitClick through DebouncingOnClickListener. The one-argument constructor
 * searches from the window's decor view. The title, QR image, tip text, grid and content container
 * are looked up by required id, and a missing view fails the binding. unbind nulls every field,
 * detaches both listeners, and throws if it is called again.
 */
package com.solnevex.parking.view;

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

import com.solnevex.parking.R;

public class ReliefQrActivity_ViewBinding implements Unbinder {
  private ReliefQrActivity target;

  /**
   * Holds the more view so unbind can remove its click listener after the fields are cleared.
   */
  private View view2131755761;

  private View view2131755268;

  @UiThread
  public ReliefQrActivity_ViewBinding(ReliefQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliefQrActivity_ViewBinding(final ReliefQrActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The more view serves as both the mMore field and a click source, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The QR image, tip and content container come from the qr_img, tv_tip and ll_content ids.
    target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The back view has no field. It is kept only in view2131755268, to detach its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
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
    ReliefQrActivity target = this.target;
    // A null target means the bindings were already cleared, and that is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mQrImg = null;
    target.mTvTip = null;
    target.mSwipeTarget = null;
    target.llContent = null;

    // Removing the listeners drops the views' references to the activity.
    view2131755761.setOnClickListener(null);
    view2131755761 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
