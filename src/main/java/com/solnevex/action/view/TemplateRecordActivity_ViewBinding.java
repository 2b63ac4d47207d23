/*
 * Fills TemplateRecordActivity's title, back, label, grid and placeholder fields from a source
 * view and sends clicks on the back view to the activity's limitClick. The back view is the only
 * one that gets a listener, so it is the only view kept for unbind to detach. unbind nulls every
 * bound field and works once; a second call throws IllegalStateException.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.GridViewForScrollView;

public class TemplateRecordActivity_ViewBinding implements Unbinder {
  private TemplateRecordActivity target;

  /**
   * Back view, held only so unbind can remove its click listener.
   */
  private View view2131755412;

  @UiThread
  public TemplateRecordActivity_ViewBinding(TemplateRecordActivity target) {
    // With no explicit source, lookups start at the window decor view, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TemplateRecordActivity_ViewBinding(final TemplateRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The view is fetched once and checked as a LinearLayout, and that same instance receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755412 = view;
    // The debouncing listener passes through doClick, so quick repeated taps on back reach
    // limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
    target.mDraftsGridView = Utils.findRequiredViewAsType(source, R.id.drafts_gridView, "field 'mDraftsGridView'", GridViewForScrollView.class);
    target.mActivityGridView = Utils.findRequiredViewAsType(source, R.id.activity_gridView, "field 'mActivityGridView'", GridViewForScrollView.class);
    target.draftsBgtxt = Utils.findRequiredViewAsType(source, R.id.drafts_gridView_txt, "field 'draftsBgtxt'", LinearLayout.class);
    // Each grid and placeholder is looked up by type. If one is missing or of another type,
    // binding stops with an error that names the field.
    target.activityBgtxt = Utils.findRequiredViewAsType(source, R.id.activity_gridView_txt, "field 'activityBgtxt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateRecordActivity target = this.target;
    // Target is nulled next, so a repeated unbind ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mMore = null;
    target.mDraftsGridView = null;
    target.mActivityGridView = null;
    target.draftsBgtxt = null;
    target.activityBgtxt = null;

    // The listener is detached after the fields are cleared, and the view reference is then
    // dropped.
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
  }
}
