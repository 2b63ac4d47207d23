/*
 * Binds MinePersonFragment's nine view fields from source and gives its five rows debouncing click
 * listeners. Each listener forwards to limitClick, which switches on the clicked view's id. The
 * row views are also kept in the private view fields so unbind can detach their listeners. The
 * four text views are looked up without listeners. unbind clears the fragment's fields and may
 * succeed only once; a second call throws.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;

public class MinePersonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which reads null as bindings already cleared.
   */
  private MinePersonFragment target;

  private View view2131296628;

  private View view2131296631;

  private View view2131296584;

  private View view2131296623;

  private View view2131296583;

  @UiThread
  public MinePersonFragment_ViewBinding(final MinePersonFragment target, View source) {
    this.target = target;

    View view;
    // Every row is required; a missing id makes the lookup fail with a message naming this field
    // and method.
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'mLlOrder' and method 'limitClick'");
    target.mLlOrder = Utils.castView(view, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    view2131296628 = view;
    // Forwards to limitClick, whose @OnClick ids match these five rows, so a click on any of them
    // reaches the switch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'mLlRelease' and method 'limitClick'");
    target.mLlRelease = Utils.castView(view, R.id.ll_release, "field 'mLlRelease'", LinearLayout.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply, "field 'mLlApply' and method 'limitClick'");
    target.mLlApply = Utils.castView(view, R.id.ll_apply, "field 'mLlApply'", LinearLayout.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_participate, "field 'mLlParticipate' and method 'limitClick'");
    target.mLlParticipate = Utils.castView(view, R.id.ll_participate, "field 'mLlParticipate'", LinearLayout.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_access_control, "field 'mLlAccess' and method 'limitClick'");
    target.mLlAccess = Utils.castView(view, R.id.ll_access_control, "field 'mLlAccess'", LinearLayout.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These text views are written by initData, so they must be bound, but they need no listener.
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'mTvRelease'", TextView.class);
    target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    target.mTvParticipate = Utils.findRequiredViewAsType(source, R.id.tv_participate, "field 'mTvParticipate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePersonFragment target = this.target;
    // Guards against a second unbind, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments initData would see null text views if it ran again.
    target.mLlOrder = null;
    target.mLlRelease = null;
    target.mLlApply = null;
    target.mLlParticipate = null;
    target.mLlAccess = null;
    target.mTvOrder = null;
    target.mTvRelease = null;
    target.mTvApply = null;
    target.mTvParticipate = null;

    // Each listener captures the fragment, so it is removed from its view before the kept
    // reference is dropped.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
