/*
 * Connects ParkingCardDetailActivity's view fields and click handling to the views under a given
 * root, and undoes this in unbind. The constructor looks up each field's view by id, casting it to
 * the field's type, and gives each of the five clickable views a debouncing listener that forwards
 * to limitClick. Those five views are kept in fields so unbind can remove their listeners after
 * nulling the activity's view fields.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkingCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ParkingCardDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the same holds for the four view
   * fields below.
   */
  private View view2131755667;

  private View view2131755668;

  private View view2131755268;

  private View view2131755673;

  private View view2131755674;

  /**
   * Binds against the activity's decor view, so every id is searched in the whole window.
   */
  @UiThread
  public ParkingCardDetailActivity_ViewBinding(ParkingCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the quoted field or method description if the id is missing or
   * the view has the wrong type, so a layout that drops one of these ids breaks binding at once
   * instead of leaving a null field.
   */
  @UiThread
  public ParkingCardDetailActivity_ViewBinding(final ParkingCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The thumbnail views are both a field and a click target, so one lookup serves both and its
    // result is cast separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_car_info, "field 'mIvCarInfo' and method 'limitClick'");
    target.mIvCarInfo = Utils.castView(view, R.id.iv_car_info, "field 'mIvCarInfo'", ImageView.class);
    view2131755667 = view;
    // The debouncing listener ignores clicks that arrive in quick succession after one it has just
    // passed on, then calls the activity's single limitClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_apply_list, "field 'mIvApplyList' and method 'limitClick'");
    target.mIvApplyList = Utils.castView(view, R.id.iv_apply_list, "field 'mIvApplyList'", ImageView.class);
    view2131755668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvAuditResult = Utils.findRequiredViewAsType(source, R.id.tv_audit_result, "field 'mTvAuditResult'", TextView.class);
    target.mTvAuditName = Utils.findRequiredViewAsType(source, R.id.tv_audit_name, "field 'mTvAuditName'", TextView.class);
    target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mTvParkingType = Utils.findRequiredViewAsType(source, R.id.tv_parking_type, "field 'mTvParkingType'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // back, tv_refuse and tv_agree are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'limitClick'");
    view2131755673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'limitClick'");
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * Must be called once: a second call throws. The activity's fields are nulled before the
   * listeners are removed, and a subclass overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParkingCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvCarName = null;
    target.mTvCompany = null;
    target.mTvCarNum = null;
    target.mTvTime = null;
    target.mIvCarInfo = null;
    target.mIvApplyList = null;
    target.mTvAuditResult = null;
    target.mTvAuditName = null;
    target.mLlResult = null;
    target.mLlBottom = null;
    target.mTvParkingType = null;
    target.mTvState = null;
    target.mTvColor = null;
    target.mTvType = null;

    // Removing each listener drops the reference from that view back to the activity.
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
    view2131755668.setOnClickListener(null);
    view2131755668 = null;
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755673.setOnClickListener(null);
    view2131755673 = null;
    view2131755674.setOnClickListener(null);
    view2131755674 = null;
  }
}
