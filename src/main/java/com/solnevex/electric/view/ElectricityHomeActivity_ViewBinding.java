/*
 * Binds ElectricityHomeActivity's view fields and click handling to its layout. The one-argument
 * constructor uses the window's decor view as the root; the two-argument one finds each required
 * view by id, stores it in the activity's field, and sends clicks on iv_more, back and
 * recharge_electricity to limitClick through debouncing listeners. unbind undoes this once,
 * clearing the fields and the three listeners, and a second call throws IllegalStateException.
 */
package com.solnevex.electric.view;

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
import com.solnevex.electric.R;
import com.solnevex.library.widget.FooterView;

public class ElectricityHomeActivity_ViewBinding implements Unbinder {
  private ElectricityHomeActivity target;

  /**
   * The three clickable views are kept so unbind can take off their listeners.
   */
  private View view2131755239;

  private View view2131755266;

  private View view2131755380;

  @UiThread
  public ElectricityHomeActivity_ViewBinding(ElectricityHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectricityHomeActivity_ViewBinding(final ElectricityHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws when a required view is missing from the layout or has a different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // iv_more is both a field and a click target, so it is found once, cast into the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The back and recharge buttons are click targets only, so they get listeners but no activity
    // field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_electricity, "method 'limitClick'");
    view2131755380 = view;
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
    ElectricityHomeActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mLlEmpty = null;
    target.mTvEmpty = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    // Removing the listeners drops their reference to the activity, so the views no longer call
    // limitClick.
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755380.setOnClickListener(null);
    view2131755380 = null;
  }
}
