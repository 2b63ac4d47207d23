/*
 * Looks up the four views of a ServiceHomeFragment in a root view by resource id and assigns them
 * to its fields, then clears those fields on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which fails if a view is missing or of the wrong type and names
 * the field from the description string in its error.
 */
package com.solnevex.companyservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.service.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceHomeFragment_ViewBinding implements Unbinder {
  private ServiceHomeFragment target;

  @UiThread
  public ServiceHomeFragment_ViewBinding(ServiceHomeFragment target, View source) {
    this.target = target;

    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLLNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLLNoContent'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceHomeFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first lets the check above catch repeat calls and releases the
    // fragment from this binding.
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mLLNoContent = null;
    target.mMagicIndicator = null;
  }
}
