/*
 * Connects LineRaisingFragment's view fields to the inflated layout and sends clicks on
 * raise_all_chips, through a debouncing listener, to limitClick. unbind clears those fields and
 * the listener, and a second call throws because the target reference has already been cleared.
 */
package com.solnevex.travels.fragment;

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
import com.solnevex.travels.R;

public class LineRaisingFragment_ViewBinding implements Unbinder {
  private LineRaisingFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View raiseAllChipsView;

  @UiThread
  public LineRaisingFragment_ViewBinding(final LineRaisingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // One view serves both as the mTvRaise field and as the click source for limitClick.
    view = Utils.findRequiredView(source, R.id.raise_all_chips, "field 'mTvRaise' and method 'limitClick'");
    target.mTvRaise = Utils.castView(view, R.id.raise_all_chips, "field 'mTvRaise'", TextView.class);
    raiseAllChipsView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // opens the launch screen once.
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
    LineRaisingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mTvRaise = null;

    raiseAllChipsView.setOnClickListener(null);
    raiseAllChipsView = null;
  }
}
