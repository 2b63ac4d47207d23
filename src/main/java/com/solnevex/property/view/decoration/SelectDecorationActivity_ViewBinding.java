/*
 * Connects SelectDecorationActivity to its title, its SwipeToLoadLayout with the RecyclerView
 * target, and the user_name EditText. Taps on both back and btn_confirm go to the one limitClick
 * method, which receives the tapped view and must branch on it. Each click view is held in its own
 * field so that unbind can detach exactly the listeners it set.
 */
package com.solnevex.property.view.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.property.R;

public class SelectDecorationActivity_ViewBinding implements Unbinder {
  private SelectDecorationActivity target;

  private View backView;

  private View btnConfirmView;

  @UiThread
  public SelectDecorationActivity_ViewBinding(SelectDecorationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDecorationActivity_ViewBinding(final SelectDecorationActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The local view is reused here; backView already holds the first click target, so overwriting
    // view loses nothing.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'limitClick'");
    btnConfirmView = view;
    // Both listeners are DebouncingOnClickListener and share one static enabled flag. Tapping back
    // and then confirm in quick succession delivers only the first tap until the posted re-enable
    // runs on the main thread.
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
    SelectDecorationActivity target = this.target;
    // Throws when called a second time, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeTarget = null;
    target.userName = null;

    backView.setOnClickListener(null);
    backView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
