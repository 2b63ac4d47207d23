package com.solnevex.parking.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.HeadRefreshRvLayout;
import com.solnevex.parking.R;

/**
 * Binds the search box and the refreshable application list into ParkingCardManagerFragment.
 */
public class ParkingCardManagerFragment_ViewBinding implements Unbinder {
  private ParkingCardManagerFragment target;

  @UiThread
  public ParkingCardManagerFragment_ViewBinding(final ParkingCardManagerFragment target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mHeadRefreshRvLayout = Utils.findRequiredViewAsType(source, R.id.head_refresh_rv, "field 'mHeadRefreshRvLayout'", HeadRefreshRvLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingCardManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mHeadRefreshRvLayout = null;
  }
}
