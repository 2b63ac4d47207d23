package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.parking.R;

/**
 * Binds the title and the refreshable record list into MyParkingLotRecordActivity and routes clicks
 * on the back view to limitClick.
 */
public class MyParkingLotRecordActivity_ViewBinding implements Unbinder {
  private MyParkingLotRecordActivity target;

  private View viewBack;

  @UiThread
  public MyParkingLotRecordActivity_ViewBinding(MyParkingLotRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyParkingLotRecordActivity_ViewBinding(final MyParkingLotRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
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
    MyParkingLotRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
