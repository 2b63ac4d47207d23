/*
 * Assigns PartyTopicActivity's annotated fields to the views found in its layout and routes clicks
 * on the back and publish buttons to limitClick, then undoes all of it in unbind. The one-argument
 * constructor searches from the activity window's decor view. Every lookup is required, so a
 * missing id or a view of the wrong type fails during construction.
 */
package com.solnevex.party.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.party.R;

public class PartyTopicActivity_ViewBinding implements Unbinder {
  private PartyTopicActivity target;

  /**
   * Held so unbind can detach this view's click listener.
   */
  private View viewBack;

  private View viewSenTopic;

  @UiThread
  public PartyTopicActivity_ViewBinding(PartyTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyTopicActivity_ViewBinding(final PartyTopicActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeTargetType = Utils.findRequiredViewAsType(source, R.id.swipe_target_type, "field 'swipeTargetType'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to limitClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sen_topic, "method 'limitClick'");
    viewSenTopic = view;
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
    PartyTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above instead of touching
    // released views.
    this.target = null;

    target.mTitle = null;
    target.swipeTarget = null;
    target.swipeTargetType = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeLoadMoreFooter = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // callbacks into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSenTopic.setOnClickListener(null);
    viewSenTopic = null;
  }
}
