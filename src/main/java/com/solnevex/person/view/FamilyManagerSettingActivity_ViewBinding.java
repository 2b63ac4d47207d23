/*
 * Connects the family-manager settings screen's views to its activity and sends taps from three
 * views to the activity's limitClick. The constructor looks up the title, list and two clickable
 * views and stores them in the activity's fields. It keeps its own references to each view that
 * has a listener, so unbind can later clear both the fields and the listeners.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.person.R;

public class FamilyManagerSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in. It is set to null by unbind, and that null is
   * how a second unbind call is detected.
   */
  private FamilyManagerSettingActivity target;

  /**
   * The view is kept here, apart from the activity field, so unbind can remove its click listener.
   */
  private View tvAllView;

  private View llDelView;

  private View tvBackView;

  @UiThread
  public FamilyManagerSettingActivity_ViewBinding(FamilyManagerSettingActivity target) {
    // With no root given, the window's decor view is used, so every id below is looked up in the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyManagerSettingActivity_ViewBinding(final FamilyManagerSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    // findRequiredView throws when the id is missing from the layout. The description string is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'limitClick'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    tvAllView = view;
    // Debounced listeners ignore a tap that comes right after another one, so a double tap reaches
    // limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'mLlDel' and method 'limitClick'");
    target.mLlDel = Utils.castView(view, R.id.ll_del, "field 'mLlDel'", LinearLayout.class);
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The back view gets no activity field. It is kept here only so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'limitClick'");
    tvBackView = view;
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
    FamilyManagerSettingActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mTvAll = null;
    target.mLlDel = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the released activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
