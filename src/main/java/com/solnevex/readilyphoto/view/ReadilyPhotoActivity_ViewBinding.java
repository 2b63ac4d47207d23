/*
 * Connects a ReadilyPhotoActivity to its views by id under a root view. The more and take_photo
 * views are both stored in fields and made clickable. The title, swipe_target,
 * swipe_load_more_footer and swipeToLoadLayout views are only stored, and the back view is only
 * clickable. Every click goes through a DebouncingOnClickListener to limitClick. The one-argument
 * constructor uses the window's decor view as root, and unbind clears the six fields and three
 * listeners; a second call throws IllegalStateException.
 */
package com.solnevex.readilyphoto.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.readilyphoto.R;

public class ReadilyPhotoActivity_ViewBinding implements Unbinder {
  private ReadilyPhotoActivity target;

  /**
   * Kept so unbind can detach the listener on more; the next two fields do the same for take_photo
   * and back.
   */
  private View view2131755572;

  private View view2131755607;

  private View view2131755239;

  @UiThread
  public ReadilyPhotoActivity_ViewBinding(ReadilyPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadilyPhotoActivity_ViewBinding(final ReadilyPhotoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the click binding.
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto' and method 'limitClick'");
    target.mTakePhoto = Utils.castView(view, R.id.take_photo, "field 'mTakePhoto'", ImageView.class);
    view2131755607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    ReadilyPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mTakePhoto = null;

    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131755607.setOnClickListener(null);
    view2131755607 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
