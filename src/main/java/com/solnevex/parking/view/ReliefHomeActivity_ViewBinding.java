/*
 * Binds ReliefHomeActivity's annotated views by id with ButterKnife and routes clicks on the more,
 * ll_qr, ll_export and back views to the activity's limitClick. A required view that cannot be
 * found makes the constructor throw, and each listener is a DebouncingOnClickListener, which
 * filters rapid repeat taps. unbind reverses the work exactly once: it nulls the activity's fields
 * and detaches the four listeners, and a second call throws IllegalStateException.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.parking.R;

public class ReliefHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private ReliefHomeActivity target;

  /**
   * Views that received click listeners, kept so unbind can detach them; back has no field on the
   * activity, so backView is the only reference to it.
   */
  private View moreView;
  private View llQrView;
  private View llExportView;
  private View backView;

  @UiThread
  public ReliefHomeActivity_ViewBinding(ReliefHomeActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliefHomeActivity_ViewBinding(final ReliefHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The same view is stored in mMore and given the click listener, hence one lookup followed by
    // a cast.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_qr, "field 'mLlQr' and method 'limitClick'");
    target.mLlQr = Utils.castView(view, R.id.ll_qr, "field 'mLlQr'", LinearLayout.class);
    llQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_export, "field 'mLlExport' and method 'limitClick'");
    target.mLlExport = Utils.castView(view, R.id.ll_export, "field 'mLlExport'", LinearLayout.class);
    llExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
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
    ReliefHomeActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mLlQr = null;
    target.mLlExport = null;

    // Detaching the listeners drops their references to the activity along with the nulled fields.
    moreView.setOnClickListener(null);
    moreView = null;
    llQrView.setOnClickListener(null);
    llQrView = null;
    llExportView.setOnClickListener(null);
    llExportView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
