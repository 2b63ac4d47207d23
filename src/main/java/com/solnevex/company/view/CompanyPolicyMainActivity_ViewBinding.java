/*
 * Connects CompanyPolicyMainActivity's view fields and click handler to views that are looked up
 * by id in a root view, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each of the three clickable views gets a debouncing listener
 * that forwards to limitClick, and its reference is kept so unbind can detach it.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;
import com.solnevex.library.widget.DoubleViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CompanyPolicyMainActivity_ViewBinding implements Unbinder {
  private CompanyPolicyMainActivity target;

  private View ivMoreView;
  private View policyMoreView;
  private View backView;

  @UiThread
  public CompanyPolicyMainActivity_ViewBinding(CompanyPolicyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPolicyMainActivity_ViewBinding(final CompanyPolicyMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing or the view has a
    // different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", DoubleViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy_more, "field 'mIvPolicy' and method 'limitClick'");
    target.mIvPolicy = Utils.castView(view, R.id.policy_more, "field 'mIvPolicy'", ImageView.class);
    policyMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    // The back view is bound only for clicks; no field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPolicyMainActivity target = this.target;
    // A second unbind call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops this object's references to the views once binding is
    // undone.
    target.mTitle = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mIvMore = null;
    target.mIvPolicy = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    policyMoreView.setOnClickListener(null);
    policyMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
