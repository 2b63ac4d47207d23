/*
 * Binds SubmitInfoActivity's view fields to views found in a layout, and routes clicks on fourteen
 * of those views to the activity's single limitClick method. The constructor looks up each
 * required id under a root view, casts it to the field's declared type and stores it in the
 * activity. For each clickable view it also attaches a debouncing listener and keeps the view in a
 * private field. unbind reverses this: it nulls every activity field, then detaches each kept
 * listener. Call it once, after binding and before the activity's views are discarded.
 */
package com.solnevex.property.view.occupation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TagLayout;
import com.solnevex.property.R;

/**
 * Acts as the Unbinder that the activity holds, so the binding can be torn down later.
 */
public class SubmitInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, and the marker for whether the binding is still live: unbind sets it
   * to null, and a second unbind call then fails.
   */
  private SubmitInfoActivity target;

  /**
   * Each clickable view is kept here so unbind can clear its listener. Views bound only for a
   * click, such as back or area_layout, have no activity field, so these are the only references
   * to them.
   */
  private View btnConfirmView;
  private View backLayoutView;
  private View busnissTermView;
  private View busnissTermEndView;
  private View staffNumLayoutView;
  private View sexLayoutView;
  private View mLlLabelView;
  private View backView;
  private View createdTimeLayoutView;
  private View flatTypeLayoutView;
  private View natureLayoutView;
  private View industryLayoutView;
  private View crediCodeLayoutView;
  private View areaLayoutView;

  /**
   * Uses the activity's window decor view as the search root, so setContentView must already have
   * run; otherwise the required lookups fail because the ids are missing.
   */
  @UiThread
  public SubmitInfoActivity_ViewBinding(SubmitInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so a caller can bind against any view tree holding these ids. Every
   * lookup is required: the first missing id or wrong type throws IllegalStateException, and any
   * fields assigned before it stay set.
   */
  @UiThread
  public SubmitInfoActivity_ViewBinding(final SubmitInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so it can be both stored in the typed activity field and
    // given a listener.
    View view;
    // The quoted text appears only in the exception message; for example, a layout without
    // R.id.title fails here with a message naming field 'title'.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.certNo = Utils.findRequiredViewAsType(source, R.id.cert_no, "field 'certNo'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.rvIdPhoto = Utils.findRequiredViewAsType(source, R.id.id_photo_rv, "field 'rvIdPhoto'", RecyclerView.class);
    target.createdUserName = Utils.findRequiredViewAsType(source, R.id.created_user_name, "field 'createdUserName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.createdTime = Utils.findRequiredViewAsType(source, R.id.created_time, "field 'createdTime'", TextView.class);
    target.crediCode = Utils.findRequiredViewAsType(source, R.id.credi_code, "field 'crediCode'", TextView.class);
    // Done in two steps, so the raw View is still at hand for setOnClickListener and for the field
    // kept for unbind. The message names both the field and the method that need this id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'limitClick'");
    // Checks the found view against Button; if R.id.btn_confirm were an ImageView, this throws
    // naming field 'btnConfirm' before any listener is attached.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks after the first one. That guard is shared by every listener of this kind, not just
    // this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the fourteen listeners calls the same method with the clicked view, so
        // limitClick has to tell the sources apart, for example by view id.
        target.limitClick(p0);
      }
    });
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'limitClick'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Both layout containers are bound whichever one is in use, so both ids must exist in the
    // layout even if one stays hidden.
    target.enterpriseLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_layout, "field 'enterpriseLayout'", LinearLayout.class);
    target.personalLayout = Utils.findRequiredViewAsType(source, R.id.personal_layout, "field 'personalLayout'", LinearLayout.class);
    target.swipeTargetImgLayout = Utils.findRequiredViewAsType(source, R.id.swipe_target_img_layout, "field 'swipeTargetImgLayout'", LinearLayout.class);
    target.eCustomerType = Utils.findRequiredViewAsType(source, R.id.e_customer_type, "field 'eCustomerType'", TextView.class);
    target.flatType = Utils.findRequiredViewAsType(source, R.id.flat_type, "field 'flatType'", TextView.class);
    target.nature = Utils.findRequiredViewAsType(source, R.id.nature, "field 'nature'", TextView.class);
    target.etShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'etShortName'", TextView.class);
    target.industryOwned = Utils.findRequiredViewAsType(source, R.id.industry_owned, "field 'industryOwned'", TextView.class);
    target.registered = Utils.findRequiredViewAsType(source, R.id.registered, "field 'registered'", EditText.class);
    // Both business-term views are themselves clickable, unlike most inputs here, where the click
    // goes to a surrounding *_layout container instead.
    view = Utils.findRequiredView(source, R.id.busniss_term, "field 'busnissTerm' and method 'limitClick'");
    target.busnissTerm = Utils.castView(view, R.id.busniss_term, "field 'busnissTerm'", TextView.class);
    busnissTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.busniss_term_end, "field 'busnissTermEnd' and method 'limitClick'");
    target.busnissTermEnd = Utils.castView(view, R.id.busniss_term_end, "field 'busnissTermEnd'", TextView.class);
    busnissTermEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.eAddress = Utils.findRequiredViewAsType(source, R.id.e_address, "field 'eAddress'", EditText.class);
    target.businessScope = Utils.findRequiredViewAsType(source, R.id.business_scope, "field 'businessScope'", EditText.class);
    target.staffNum = Utils.findRequiredViewAsType(source, R.id.staff_num, "field 'staffNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.staff_num_layout, "field 'staffNumLayout' and method 'limitClick'");
    target.staffNumLayout = Utils.castView(view, R.id.staff_num_layout, "field 'staffNumLayout'", LinearLayout.class);
    staffNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.pCustomerType = Utils.findRequiredViewAsType(source, R.id.p_customer_type, "field 'pCustomerType'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'limitClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.placeOfOrigin = Utils.findRequiredViewAsType(source, R.id.place_of_origin, "field 'placeOfOrigin'", EditText.class);
    target.nation = Utils.findRequiredViewAsType(source, R.id.nation, "field 'nation'", EditText.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", EditText.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.pPhone = Utils.findRequiredViewAsType(source, R.id.p_phone, "field 'pPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_label, "field 'mLlLabel' and method 'limitClick'");
    target.mLlLabel = Utils.castView(view, R.id.ll_personal_label, "field 'mLlLabel'", LinearLayout.class);
    mLlLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // TagLayout comes from the shared widget library; the lookup verifies the view is that class
    // or a subclass of it.
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mTvConnt = Utils.findRequiredViewAsType(source, R.id.label_count, "field 'mTvConnt'", TextView.class);
    target.pAddress = Utils.findRequiredViewAsType(source, R.id.p_address, "field 'pAddress'", EditText.class);
    target.pAddressLayout = Utils.findRequiredViewAsType(source, R.id.p_address_layout, "field 'pAddressLayout'", LinearLayout.class);
    // Bound for its click only: no activity field receives it, and the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Tapping this container, not the createdTime text view inside it, reaches limitClick; the
    // same pattern holds for the flat type, nature, industry, credit code and area rows below.
    view = Utils.findRequiredView(source, R.id.created_time_layout, "method 'limitClick'");
    createdTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flat_type_layout, "method 'limitClick'");
    flatTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nature_layout, "method 'limitClick'");
    natureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_layout, "method 'limitClick'");
    industryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.credi_code_layout, "method 'limitClick'");
    crediCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'limitClick'");
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the activity fields and listeners set here
   * are left in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubmitInfoActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so a failure partway through still leaves the binding marked
    // as released.
    this.target = null;

    // Nulls all 42 activity fields so the activity stops holding the views once its layout is
    // released.
    target.title = null;
    target.customerName = null;
    target.certNo = null;
    target.swipeTarget = null;
    target.rvIdPhoto = null;
    target.createdUserName = null;
    target.phone = null;
    target.createdTime = null;
    target.crediCode = null;
    target.btnConfirm = null;
    target.backImg = null;
    target.backLayout = null;
    target.enterpriseLayout = null;
    target.personalLayout = null;
    target.swipeTargetImgLayout = null;
    target.eCustomerType = null;
    target.flatType = null;
    target.nature = null;
    target.etShortName = null;
    target.industryOwned = null;
    target.registered = null;
    target.busnissTerm = null;
    target.busnissTermEnd = null;
    target.area = null;
    target.eAddress = null;
    target.businessScope = null;
    target.staffNum = null;
    target.staffNumLayout = null;
    target.pCustomerType = null;
    target.sex = null;
    target.sexLayout = null;
    target.placeOfOrigin = null;
    target.nation = null;
    target.position = null;
    target.qq = null;
    target.email = null;
    target.pPhone = null;
    target.mLlLabel = null;
    target.mTagLayout = null;
    target.mTvConnt = null;
    target.pAddress = null;
    target.pAddressLayout = null;

    // Clearing each listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable through the view. These calls assume the constructor finished,
    // because every kept view is dereferenced without a null check.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    busnissTermView.setOnClickListener(null);
    busnissTermView = null;
    busnissTermEndView.setOnClickListener(null);
    busnissTermEndView = null;
    staffNumLayoutView.setOnClickListener(null);
    staffNumLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    mLlLabelView.setOnClickListener(null);
    mLlLabelView = null;
    backView.setOnClickListener(null);
    backView = null;
    createdTimeLayoutView.setOnClickListener(null);
    createdTimeLayoutView = null;
    flatTypeLayoutView.setOnClickListener(null);
    flatTypeLayoutView = null;
    natureLayoutView.setOnClickListener(null);
    natureLayoutView = null;
    industryLayoutView.setOnClickListener(null);
    industryLayoutView = null;
    crediCodeLayoutView.setOnClickListener(null);
    crediCodeLayoutView = null;
    // The last of the fourteen kept views; the order of release does not matter, since each view's
    // listener is independent.
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
  }
}
