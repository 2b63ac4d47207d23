/*
 * Looks up TravelsShiftDetailActivity's view fields by id under a root view, among them a map view
 * and a RecyclerView. Clicks on the back, ticket, tip-delete and departure-timetable views are
 * routed to the activity's limitClick through debouncing listeners. unbind clears all bound
 * fields, detaches those four listeners and drops the target, and a second call throws. The
 * one-argument constructor looks views up under the window's decor view, so the layout must
 * already be set.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solnevex.travels.R;

public class TravelsShiftDetailActivity_ViewBinding implements Unbinder {
  private TravelsShiftDetailActivity target;

  /**
   * Each stored view carries a click listener. It is kept only so unbind can detach that listener.
   */
  private View view2131755273;

  private View view2131755761;

  private View view2131755746;

  private View view2131755763;

  @UiThread
  public TravelsShiftDetailActivity_ViewBinding(TravelsShiftDetailActivity target) {
    // Uses the activity's decor view as the lookup root, so every id below must be in the content
    // view set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsShiftDetailActivity_ViewBinding(final TravelsShiftDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is bound as a LinearLayout. castView throws when the found view is of another
    // class, as does a missing id.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755273 = view;
    // All four clickable views forward to the same limitClick, which tells them apart by view id.
    // The debouncing listener drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The map view is only stored in the field here. Any map lifecycle calls are left to the
    // activity.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ticket, "field 'mTicket' and method 'limitClick'");
    target.mTicket = Utils.castView(view, R.id.ticket, "field 'mTicket'", TextView.class);
    view2131755761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    // The tip-delete view is an ImageView, so it is bound and cast as one.
    view = Utils.findRequiredView(source, R.id.tip_del, "field 'mTipDel' and method 'limitClick'");
    target.mTipDel = Utils.castView(view, R.id.tip_del, "field 'mTipDel'", ImageView.class);
    view2131755746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'mLlTripTip'", LinearLayout.class);
    target.mLinePrice = Utils.findRequiredViewAsType(source, R.id.line_price, "field 'mLinePrice'", TextView.class);
    target.mLineOperationTime = Utils.findRequiredViewAsType(source, R.id.line_operation_time, "field 'mLineOperationTime'", TextView.class);
    target.mLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'mLineName'", TextView.class);
    target.mLineStartName = Utils.findRequiredViewAsType(source, R.id.line_start_name, "field 'mLineStartName'", TextView.class);
    target.mLineEndName = Utils.findRequiredViewAsType(source, R.id.line_end_name, "field 'mLineEndName'", TextView.class);
    target.mLineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'mLineTime'", TextView.class);
    target.mTravelsContent = Utils.findRequiredViewAsType(source, R.id.travels_content, "field 'mTravelsContent'", LinearLayout.class);
    target.mTravelsMore = Utils.findRequiredViewAsType(source, R.id.travels_more, "field 'mTravelsMore'", ImageView.class);
    target.mOutage = Utils.findRequiredViewAsType(source, R.id.outage, "field 'mOutage'", ImageView.class);
    // The departure-timetable view is both a bound field and a click target, and its listener is
    // stored for unbind like the other three.
    view = Utils.findRequiredView(source, R.id.departure_timetable, "field 'mDepartureTimetable' and method 'limitClick'");
    target.mDepartureTimetable = Utils.castView(view, R.id.departure_timetable, "field 'mDepartureTimetable'", TextView.class);
    view2131755763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The RecyclerView is only bound here. Its adapter and layout manager are left to the
    // activity.
    target.mDepartureTimetableRv = Utils.findRequiredViewAsType(source, R.id.departure_timetable_rv, "field 'mDepartureTimetableRv'", RecyclerView.class);
    target.mLeftIv = Utils.findRequiredViewAsType(source, R.id.left, "field 'mLeftIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsShiftDetailActivity target = this.target;
    // Fails fast on a second unbind. Clearing target first drops this binding's reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be freed along with the layout once the activity is gone.
    target.mBack = null;
    target.mTitle = null;
    target.mMapView = null;
    target.mTicket = null;
    target.mTvTip = null;
    target.mTipDel = null;
    target.mLlTripTip = null;
    target.mLinePrice = null;
    target.mLineOperationTime = null;
    target.mLineName = null;
    target.mLineStartName = null;
    target.mLineEndName = null;
    target.mLineTime = null;
    target.mTravelsContent = null;
    target.mTravelsMore = null;
    target.mOutage = null;
    target.mDepartureTimetable = null;
    target.mDepartureTimetableRv = null;
    target.mLeftIv = null;

    // Detaching the four listeners stops the views from keeping the listeners, which reference the
    // activity.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755761.setOnClickListener(null);
    view2131755761 = null;
    view2131755746.setOnClickListener(null);
    view2131755746 = null;
    view2131755763.setOnClickListener(null);
    view2131755763 = null;
  }
}
