/*
 * Connects the views of a TravelsDetailActivity layout to the activity's fields and sends clicks
 * on nine views to its limitClick method. The constructor looks up each id under a root view and
 * stores typed views on the activity. It also keeps each clickable view in its own field so unbind
 * can later detach that listener. unbind clears every view reference it set on the activity and
 * every listener, and works once per instance. Every lookup is required, so the constructor must
 * run on the UI thread after the layout is in place.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.solnevex.travels.widget.TravelsCarLayout;

public class TravelsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private TravelsDetailActivity target;

  /**
   * Each view2131... field keeps a clicked view so unbind can remove its listener. The view is
   * held even when the activity has no field for it, as for back, tip_del, timetable, is_select,
   * ll_bus_select_sites and ll_switch.
   */
  private View view2131755314;

  private View view2131755507;

  private View view2131755515;

  private View view2131755273;

  private View view2131755746;

  private View view2131755759;

  private View view2131755760;

  private View view2131755758;

  private View view2131755757;

  @UiThread
  public TravelsDetailActivity_ViewBinding(TravelsDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window; call only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsDetailActivity_ViewBinding(final TravelsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field or method when an id
    // is missing. The AsType and castView steps throw if the view is not of the listed class. A
    // layout change that drops or retypes one of these views therefore fails here rather than
    // later with a null.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // iv_more is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and also kept in view2131755314 for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'limitClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view2131755314 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after an earlier debounced click, so a fast double tap reaches limitClick once. All
    // nine listeners forward the clicked view, so limitClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.mLlTripTip = Utils.findRequiredViewAsType(source, R.id.ll_trip_tip, "field 'mLlTripTip'", LinearLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.audit_record_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.itemTravelsOne = Utils.findRequiredViewAsType(source, R.id.item_travels_s_detail_one, "field 'itemTravelsOne'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.imgOutage = Utils.findRequiredViewAsType(source, R.id.img_outage, "field 'imgOutage'", ImageView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_ticket, "field 'mTxtTicket' and method 'limitClick'");
    target.mTxtTicket = Utils.castView(view, R.id.txt_ticket, "field 'mTxtTicket'", TextView.class);
    view2131755507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'limitClick'");
    target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.txtDeparturePoint = Utils.findRequiredViewAsType(source, R.id.txt_departure_point, "field 'txtDeparturePoint'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.txtStartPoint = Utils.findRequiredViewAsType(source, R.id.txt_start_point, "field 'txtStartPoint'", TextView.class);
    target.txtStopPoint = Utils.findRequiredViewAsType(source, R.id.txt_stop_point, "field 'txtStopPoint'", TextView.class);
    target.txtStopPrice = Utils.findRequiredViewAsType(source, R.id.txt_stop_price, "field 'txtStopPrice'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTravelsCarLayout = Utils.findRequiredViewAsType(source, R.id.travel_car_layout, "field 'mTravelsCarLayout'", TravelsCarLayout.class);
    // From here on the views are only click targets: the activity has no field for them, so only
    // the listener and the view2131... reference are stored.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_del, "method 'limitClick'");
    view2131755746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timetable, "method 'limitClick'");
    view2131755759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_select, "method 'limitClick'");
    view2131755760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bus_select_sites, "method 'limitClick'");
    view2131755758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'limitClick'");
    view2131755757 = view;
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
    TravelsDetailActivity target = this.target;
    // Clearing this.target right after the check makes a repeated unbind throw instead of touching
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds views from a
    // layout that is going away.
    target.mTitle = null;
    target.ivMore = null;
    target.mMapView = null;
    target.mLlTripTip = null;
    target.mTvTip = null;
    target.mRecyclerView = null;
    target.itemTravelsOne = null;
    target.mLlBottom = null;
    target.imgOutage = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mTxtTicket = null;
    target.mTvGo = null;
    target.txtDeparturePoint = null;
    target.mTvState = null;
    target.txtStartPoint = null;
    target.txtStopPoint = null;
    target.txtStopPrice = null;
    target.mNestedScrollView = null;
    target.mTravelsCarLayout = null;

    // Removing each listener stops these views from calling limitClick on the released activity;
    // the fields are then nulled so this binding keeps no views either.
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755746.setOnClickListener(null);
    view2131755746 = null;
    view2131755759.setOnClickListener(null);
    view2131755759 = null;
    view2131755760.setOnClickListener(null);
    view2131755760 = null;
    view2131755758.setOnClickListener(null);
    view2131755758 = null;
    view2131755757.setOnClickListener(null);
    view2131755757 = null;
  }
}
