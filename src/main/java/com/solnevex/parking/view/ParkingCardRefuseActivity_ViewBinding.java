/*
 * Binds ParkingCardRefuseActivity's six view fields to the views under a root view and routes
 * clicks on the back and more views to limitClick, undoing both in unbind. Each lookup fails with
 * its quoted description if the id is missing or the view has the wrong type.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.parking.R;

public class ParkingCardRefuseActivity_ViewBinding implements Unbinder {
  private ParkingCardRefuseActivity target;

  /**
   * Held only so unbind can detach this view's click listener; the next field likewise.
   */
  private View view2131755268;

  private View view2131755761;

  /**
   * Searches the whole window through the activity's decor view.
   */
  @UiThread
  public ParkingCardRefuseActivity_ViewBinding(ParkingCardRefuseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkingCardRefuseActivity_ViewBinding(final ParkingCardRefuseActivity target, View source) {
    this.target = target;

    View view;
    // The back container is both a field and a click target, so the one lookup is cast to
    // LinearLayout for the field and also gets the debouncing listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    view2131755268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    // more is cast to TextView, so the view with this id in the layout must be a TextView.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException; after the first, the activity's six fields are
   * null and both click views have no listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParkingCardRefuseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mMore = null;

    view2131755268.setOnClickListener(null);
    view2131755268 = null;
    view2131755761.setOnClickListener(null);
    view2131755761 = null;
  }
}
