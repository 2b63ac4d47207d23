/*
 * Finds the recycler, swipe layout and load-more footer in a MyParkingCardStopFrm's layout and
 * stores them in its fields; unbind nulls those fields and, by clearing target first, throws if it
 * is called a second time. The fragment must not use these fields after unbind.
 */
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

public class MyParkingCardStopFrm_ViewBinding implements Unbinder {
  private MyParkingCardStopFrm target;

  @UiThread
  public MyParkingCardStopFrm_ViewBinding(MyParkingCardStopFrm target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyParkingCardStopFrm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
  }
}
