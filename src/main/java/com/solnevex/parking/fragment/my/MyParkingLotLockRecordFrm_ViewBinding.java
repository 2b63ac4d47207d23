/*
 * Connects the fragment's head_rv view to its mHeadRvLayout field when constructed, and clears
 * that field on unbind. unbind may run only once per binding.
 */
package com.solnevex.parking.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.library.widget.HeadRvLayout;
import com.solnevex.parking.R;

public class MyParkingLotLockRecordFrm_ViewBinding implements Unbinder {
  private MyParkingLotLockRecordFrm target;

  @UiThread
  public MyParkingLotLockRecordFrm_ViewBinding(MyParkingLotLockRecordFrm target, View source) {
    this.target = target;

    target.mHeadRvLayout = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'mHeadRvLayout'", HeadRvLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkingLotLockRecordFrm target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadRvLayout = null;
  }
}
