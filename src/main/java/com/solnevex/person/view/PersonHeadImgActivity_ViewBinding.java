/*
 * Connects the avatar screen's views to PersonHeadImgActivity. It fills mPhotoView and sends taps
 * on the back and more views to limitClick. It keeps those two clickable views, so unbind can
 * remove their listeners after clearing the activity's field.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnevex.person.R;

public class PersonHeadImgActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to reject a second call.
   */
  private PersonHeadImgActivity target;

  private View ivBackView;

  private View ivMoreView;

  @UiThread
  public PersonHeadImgActivity_ViewBinding(PersonHeadImgActivity target) {
    // Ids are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHeadImgActivity_ViewBinding(final PersonHeadImgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a PhotoView.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    // Back and more have listeners but no activity field. Debouncing keeps a quick double tap from
    // calling limitClick twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'limitClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'limitClick'");
    ivMoreView = view;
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
    PersonHeadImgActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mPhotoView = null;

    // Listeners are removed so the views stop calling the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
