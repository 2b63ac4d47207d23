package com.solnevex.parking.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.R;

/**
 * Binds the refresh layout, its list and load-more footer into MyParkingReservationRecordFrm.
 */
public class MyParkingReservationRecordFrm_ViewBinding implements Unbinder {
  private MyParkingReservationRecordFrm target;

  @UiThread
  public MyParkingReservationRecordFrm_ViewBinding(final MyParkingReservationRecordFrm target, View source) {
    this.target = target;

    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkingReservationRecordFrm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLoadMoreFooter = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
  }
}
