/*
 * Wires ReliefSearchActivity to its layout. Under a root view it looks up the title, more text,
 * search box, recycler view, load-more footer, swipe layout and export container by id, casts each
 * one to its field's type, and assigns it to the activity. The more, export and back views get
 * debouncing click listeners that forward to limitClick. Those three views are kept in fields so
 * unbind can detach their listeners. unbind clears fields and listeners once and throws
 * IllegalStateException if it is called again.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.R;

public class ReliefSearchActivity_ViewBinding implements Unbinder {
  private ReliefSearchActivity target;

  private View moreView;
  private View exportView;
  private View backView;

  @UiThread
  public ReliefSearchActivity_ViewBinding(ReliefSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReliefSearchActivity_ViewBinding(final ReliefSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The description string names the field and method, and appears in the failure message if the
    // id is not found under the root.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The export container is both a field and a click source, so it is also kept in exportView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_export, "field 'mLlExport' and method 'limitClick'");
    target.mLlExport = Utils.castView(view, R.id.ll_export, "field 'mLlExport'", LinearLayout.class);
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Back has no field, only a listener, so backView is its only reference here.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    ReliefSearchActivity target = this.target;
    // Guards against a second unbind, which would otherwise run on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mLlExport = null;

    // After the fields are nulled, the three listeners are detached so the views no longer reach
    // the activity through limitClick.
    moreView.setOnClickListener(null);
    moreView = null;
    exportView.setOnClickListener(null);
    exportView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
