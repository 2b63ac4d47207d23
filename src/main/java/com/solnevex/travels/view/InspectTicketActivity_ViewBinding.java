/*
 * Connects InspectTicketActivity to its layout. It looks up each view field by id and attaches
 * debounced click listeners that forward to limitClick. It keeps those three clickable views so
 * unbind can detach them. The constructor needs the content view to be set already; unbind
 * reverses every assignment and may be called only once.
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.travels.R;

public class InspectTicketActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private InspectTicketActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners.
   */
  private View view2131755273;

  private View view2131755373;

  private View view2131755484;

  @UiThread
  public InspectTicketActivity_ViewBinding(InspectTicketActivity target) {
    // Binds against the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectTicketActivity_ViewBinding(final InspectTicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name appears in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'mLineName'", TextView.class);
    target.mLlLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'mLlLine'", LinearLayout.class);
    target.mTicketNum = Utils.findRequiredViewAsType(source, R.id.ticket_num, "field 'mTicketNum'", TextView.class);
    target.mSurplus = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'mSurplus'", TextView.class);
    target.mPullDown = Utils.findRequiredViewAsType(source, R.id.pull_down, "field 'mPullDown'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLlEmpty'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755273 = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap reaches
    // limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_top, "method 'limitClick'");
    view2131755373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_inspect, "method 'limitClick'");
    view2131755484 = view;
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
    InspectTicketActivity target = this.target;
    // A second unbind fails fast rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.mTitle = null;
    target.mLineName = null;
    target.mLlLine = null;
    target.mTicketNum = null;
    target.mSurplus = null;
    target.mPullDown = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mLlEmpty = null;
    target.mTvEmpty = null;

    // Listeners are removed so the views stop calling into the activity.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755373.setOnClickListener(null);
    view2131755373 = null;
    view2131755484.setOnClickListener(null);
    view2131755484 = null;
  }
}
