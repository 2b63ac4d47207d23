/*
 * Connects RenovationCardDetailActivity's fields to views found by ID under a source view. It also
 * routes clicks on the back button and the three photos to the activity's limitClick. The
 * constructor does every lookup at once. unbind nulls the activity's fields, detaches each
 * listener it set, and throws if it is called a second time.
 */
package com.solnevex.property.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ItemView;
import com.solnevex.property.R;

public class RenovationCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private RenovationCardDetailActivity target;

  /**
   * The clickable views are kept in these fields so that unbind can remove their listeners later.
   */
  private View view2131755353;

  private View view2131755354;

  private View view2131755355;

  private View view2131755283;

  @UiThread
  public RenovationCardDetailActivity_ViewBinding(RenovationCardDetailActivity target) {
    // With no source given, the lookups run against the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationCardDetailActivity_ViewBinding(RenovationCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the ID is absent or the view has another type, so a layout that
    // drops one of these IDs fails at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvUserName'", TextView.class);
    target.mTvWorkNature = Utils.findRequiredViewAsType(source, R.id.work_nature, "field 'mTvWorkNature'", TextView.class);
    // Each photo is both a field and a click source. The view is found once, cast for the field,
    // kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.positive_photo, "field 'mPositivePhoto' and method 'limitClick'");
    target.mPositivePhoto = Utils.castView(view, R.id.positive_photo, "field 'mPositivePhoto'", ImageView.class);
    view2131755353 = view;
    // The debouncing listener drops rapid repeated taps, then forwards the tap to limitClick,
    // which picks the action by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_photo, "field 'mOtherPhoto' and method 'limitClick'");
    target.mOtherPhoto = Utils.castView(view, R.id.other_photo, "field 'mOtherPhoto'", ImageView.class);
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'limitClick'");
    target.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", ImageView.class);
    view2131755355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", ItemView.class);
    // The back button has no field; it is looked up only so its click listener can be attached.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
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
    RenovationCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail the check above.
    this.target = null;

    target.mTitle = null;
    target.mTvUserName = null;
    target.mTvWorkNature = null;
    target.mPositivePhoto = null;
    target.mOtherPhoto = null;
    target.mPhoto = null;
    target.mItemView = null;

    // Detaching the listeners means the views no longer hold callbacks that reach the activity.
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755355.setOnClickListener(null);
    view2131755355 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
