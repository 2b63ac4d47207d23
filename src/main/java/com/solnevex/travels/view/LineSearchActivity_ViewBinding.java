/*
 * Binds a LineSearchActivity to its layout with Butter Knife. The constructor finds each required
 * view by id, checks it against the field's type and stores it on the activity. It also sends
 * clicks on tv_loc, tv_cancel and tv_more to the activity's limitClick through debouncing
 * listeners. Those three views are kept in fields so that unbind can detach their listeners later.
 * unbind nulls the activity's fields and the listeners, and it works once per binding: a second
 * call finds target null and throws.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.travels.R;

public class LineSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live; unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  private LineSearchActivity target;

  /**
   * Held only so unbind can remove the click listener. The activity's own mTvLoc reference is
   * cleared separately.
   */
  private View tvLocView;
  private View tvCancelView;
  private View tvMoreView;

  @UiThread
  public LineSearchActivity_ViewBinding(LineSearchActivity target) {
    // Looks up ids in the window's decor view, so the content view has to be set before this runs.
    // Otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineSearchActivity_ViewBinding(final LineSearchActivity target, View source) {
    this.target = target;

    // One local variable is reused for each view that gets a click listener.
    View view;
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_clean, "field 'mSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.line_rv, "field 'mRecyclerView'", RecyclerView.class);
    // tv_loc is both a field and a click target. It is found once as a plain View and then
    // type-checked by castView, and the description string names both uses so that an error
    // message points at either one.
    view = Utils.findRequiredView(source, R.id.tv_loc, "field 'mTvLoc' and method 'limitClick'");
    target.mTvLoc = Utils.castView(view, R.id.tv_loc, "field 'mTvLoc'", TextView.class);
    tvLocView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession before it
    // forwards them to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLLScanContent = Utils.findRequiredViewAsType(source, R.id.ll_scan_content, "field 'mLLScanContent'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.loc_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mLocationRv = Utils.findRequiredViewAsType(source, R.id.location_rv, "field 'mLocationRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // tv_cancel and tv_more are bound only for clicks and are never stored on the activity, so the
    // description string mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'limitClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'limitClick'");
    tvMoreView = view;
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
    LineSearchActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.mTagLayout = null;
    target.mSearch = null;
    target.mRecyclerView = null;
    target.mTvLoc = null;
    target.mLLScanContent = null;
    target.mFrameLayout = null;
    target.mLocationRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // The anonymous listeners capture the activity. Removing them means the views stop holding a
    // path back to it after unbind.
    tvLocView.setOnClickListener(null);
    tvLocView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
