/*
 * Connects CFAddGearActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and routes clicks on more, add_gear, del and back to limitClick. unbind
 * must run after binding and only once; it clears the stored fields and removes the click
 * listeners.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.CleanEditText;

public class CFAddGearActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CFAddGearActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; back is kept even though the
   * activity has no field for it.
   */
  private View moreView;
  private View addGearView;
  private View delView;
  private View backView;

  @UiThread
  public CFAddGearActivity_ViewBinding(CFAddGearActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CFAddGearActivity_ViewBinding(final CFAddGearActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is absent from the layout, naming the field in the
    // message; castView also checks the view's type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before it
    // calls limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mSupportAmount = Utils.findRequiredViewAsType(source, R.id.support_amount, "field 'mSupportAmount'", CleanEditText.class);
    target.mReturnContent = Utils.findRequiredViewAsType(source, R.id.return_content, "field 'mReturnContent'", CleanEditText.class);
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", CleanEditText.class);
    view = Utils.findRequiredView(source, R.id.add_gear, "field 'mAddGear' and method 'limitClick'");
    target.mAddGear = Utils.castView(view, R.id.add_gear, "field 'mAddGear'", ImageView.class);
    addGearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'mDel' and method 'limitClick'");
    target.mDel = Utils.castView(view, R.id.del, "field 'mDel'", ImageView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back has no field on the activity; only its click is wired.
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
    CFAddGearActivity target = this.target;
    // A second unbind fails at once instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mSupportAmount = null;
    target.mReturnContent = null;
    target.mEtNum = null;
    target.mAddGear = null;
    target.mDel = null;

    // Listeners are removed so these views no longer reach the activity through the click
    // callbacks.
    moreView.setOnClickListener(null);
    moreView = null;
    addGearView.setOnClickListener(null);
    addGearView = null;
    delView.setOnClickListener(null);
    delView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
