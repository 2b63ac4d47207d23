/*
 * Binds JoinCompanyActivity's fields to views found by id in a source view and routes four
 * clickable views to limitClick. The single-argument constructor uses the window's decor view as
 * that source. Required lookups throw when an id is missing or the view has another type, and
 * clicks go through DebouncingOnClickListener. unbind nulls the fields, detaches the listeners,
 * and throws IllegalStateException if called again.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

public class JoinCompanyActivity_ViewBinding implements Unbinder {
  private JoinCompanyActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners.
   */
  private View tvCompanyView;
  private View applyForJoinView;
  private View parkNameView;
  private View backView;

  @UiThread
  public JoinCompanyActivity_ViewBinding(JoinCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCompanyActivity_ViewBinding(final JoinCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvParkName = Utils.findRequiredViewAsType(source, R.id.park_name, "field 'mTvParkName'", TextView.class);
    // tv_company is both a field and a click target, so it is found once, then cast and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'limitClick'");
    target.mTvCompany = Utils.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_for_join, "field 'mApplyForJoin' and method 'limitClick'");
    target.mApplyForJoin = Utils.castView(view, R.id.apply_for_join, "field 'mApplyForJoin'", TextView.class);
    applyForJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mEtName'", EditText.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ll_park_name, "field 'mLlPark' and method 'limitClick'");
    target.mLlPark = Utils.castView(view, R.id.ll_park_name, "field 'mLlPark'", LinearLayout.class);
    parkNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    // back only carries the click handler and has no field.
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
    JoinCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at the check above instead of touching the
    // views again.
    this.target = null;

    target.mTitle = null;
    target.mTvParkName = null;
    target.mTvCompany = null;
    target.mApplyForJoin = null;
    target.mEtName = null;
    target.mRadioGroup = null;
    target.mLlPark = null;
    target.mRgSex = null;

    // Detaching each listener drops the anonymous listener's reference to the activity.
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    applyForJoinView.setOnClickListener(null);
    applyForJoinView = null;
    parkNameView.setOnClickListener(null);
    parkNameView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
