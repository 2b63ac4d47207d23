/*
 * Wires CFSupportDialogFragment to its layout. The constructor finds each required view by id and
 * casts it into the matching fragment field. It also gives four clickable views debouncing
 * listeners, and each of them calls limitClick. Those four views are kept in fields so unbind can
 * detach their listeners and then set every injected field back to null; unbind may run only once.
 */
package com.solnevex.crowdfunding.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;

public class CFSupportDialogFragment_ViewBinding implements Unbinder {
  private CFSupportDialogFragment target;

  /**
   * The four clickable views, held only so unbind can remove their listeners.
   */
  private View view2131755374;

  private View view2131755375;

  private View view2131755370;

  private View view2131755377;

  @UiThread
  public CFSupportDialogFragment_ViewBinding(final CFSupportDialogFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the lookup fails.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSupportNum = Utils.findRequiredViewAsType(source, R.id.tv_support_num, "field 'mTvSupportNum'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Views that are both fields and click targets are fetched once with findRequiredView and then
    // cast, so one reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'mIvPlus' and method 'limitClick'");
    target.mIvPlus = Utils.castView(view, R.id.iv_plus, "field 'mIvPlus'", ImageView.class);
    view2131755374 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the view to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'limitClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    view2131755375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'mTvMaxNum'", TextView.class);
    // iv_close and tv_confirm have no field; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'limitClick'");
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    view2131755377 = view;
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
    CFSupportDialogFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvSupportNum = null;
    target.mSwipeTarget = null;
    target.mEtNum = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mIvPlus = null;
    target.mIvAdd = null;
    target.mTvMaxNum = null;

    // Removing the listeners drops their references to the fragment.
    view2131755374.setOnClickListener(null);
    view2131755374 = null;
    view2131755375.setOnClickListener(null);
    view2131755375 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
  }
}
