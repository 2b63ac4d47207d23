/*
 * Connects ReliefAddSearchDetailActivity's fields to views under a source view and sends clicks on
 * the image, search and back views to its limitClick. For the image and search views, one lookup
 * serves both the field and the listener: castView types the view for the field, and the same view
 * is kept so unbind can detach its listener. unbind clears all nine fields and three listeners and
 * throws if it is called a second time.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ReliefAddSearchDetailActivity_ViewBinding implements Unbinder {
  private ReliefAddSearchDetailActivity target;

  private View view2131755219;

  private View view2131755357;

  private View view2131755268;

  @UiThread
  public ReliefAddSearchDetailActivity_ViewBinding(ReliefAddSearchDetailActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliefAddSearchDetailActivity_ViewBinding(final ReliefAddSearchDetailActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a failure reports every binding that
    // needed this view.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'limitClick'");
    // castView checks that the view already found is an ImageView before it is stored in the
    // field.
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    view2131755219 = view;
    // Rapid repeat taps are dropped by DebouncingOnClickListener, so limitClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'limitClick'");
    // The same lookup gives both mSearch and the submit click listener.
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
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
    ReliefAddSearchDetailActivity target = this.target;
    // Calling unbind again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvIcon = null;
    target.mTvCarNo = null;
    target.mTvInTime = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mEtPrice = null;
    target.mSearch = null;
    target.mLlPrice = null;

    // Detaching all three listeners stops these views from calling into the unbound activity.
    view2131755219.setOnClickListener(null);
    view2131755219 = null;
    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
