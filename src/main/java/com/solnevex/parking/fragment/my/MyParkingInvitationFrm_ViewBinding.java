/*
 * Connects a MyParkingInvitationFrm to its layout: it stores the list, swipe layout, header and
 * footer views in the fragment's fields and sends clicks on the launch-invitation view to
 * limitClick through a debouncing listener. unbind clears the fields, detaches that listener and
 * throws on a second call because target is nulled first.
 */
package com.solnevex.parking.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.parking.R;

public class MyParkingInvitationFrm_ViewBinding implements Unbinder {
  private MyParkingInvitationFrm target;

  /**
   * Held so unbind can remove the listener; the view itself is not stored on the fragment.
   */
  private View launchInvitationView;

  @UiThread
  public MyParkingInvitationFrm_ViewBinding(final MyParkingInvitationFrm target, View source) {
    this.target = target;

    View view;
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // Required lookup: a layout lacking launch_invitation makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.launch_invitation, "method 'limitClick'");
    launchInvitationView = view;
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
    MyParkingInvitationFrm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Detaching the listener stops later clicks from calling limitClick on a fragment whose views
    // were cleared.
    launchInvitationView.setOnClickListener(null);
    launchInvitationView = null;
  }
}
