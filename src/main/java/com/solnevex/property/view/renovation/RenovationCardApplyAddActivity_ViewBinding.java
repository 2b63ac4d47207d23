/*
 * Wires a RenovationCardApplyAddActivity to its layout. It finds the title, the confirm text, two
 * text fields and three image views by id and writes them into the activity's fields. Clicks on
 * the confirm view, the three image views and back are routed to limitClick. Views with listeners
 * are also held here so unbind can remove them; unbind may run once and leaves the activity's view
 * fields null.
 */
package com.solnevex.property.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class RenovationCardApplyAddActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings were already released.
   */
  private RenovationCardApplyAddActivity target;

  private View moreView;
  private View positivePhotoView;
  private View otherPhotoView;
  private View photoView;
  private View backView;

  @UiThread
  public RenovationCardApplyAddActivity_ViewBinding(RenovationCardApplyAddActivity target) {
    // Searches the whole decor view, so construction must follow setContentView or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationCardApplyAddActivity_ViewBinding(final RenovationCardApplyAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Fetched once for both roles: cast into the field, then given the debounced click listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mWorkNature = Utils.findRequiredViewAsType(source, R.id.work_nature, "field 'mWorkNature'", EditText.class);
    // Each image view is both the preview target for Glide and the tap target that opens the
    // camera-or-gallery choice through limitClick.
    view = Utils.findRequiredView(source, R.id.positive_photo, "field 'mPositivePhoto' and method 'limitClick'");
    target.mPositivePhoto = Utils.castView(view, R.id.positive_photo, "field 'mPositivePhoto'", ImageView.class);
    positivePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_photo, "field 'mOtherPhoto' and method 'limitClick'");
    target.mOtherPhoto = Utils.castView(view, R.id.other_photo, "field 'mOtherPhoto'", ImageView.class);
    otherPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'limitClick'");
    target.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    // back has no activity field; only its view is kept here, for its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenovationCardApplyAddActivity target = this.target;
    // A second unbind throws here instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.mEtName = null;
    target.mWorkNature = null;
    target.mPositivePhoto = null;
    target.mOtherPhoto = null;
    target.mPhoto = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    moreView.setOnClickListener(null);
    moreView = null;
    positivePhotoView.setOnClickListener(null);
    positivePhotoView = null;
    otherPhotoView.setOnClickListener(null);
    otherPhotoView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
