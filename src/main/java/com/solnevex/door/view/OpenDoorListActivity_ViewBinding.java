/*
 * Connects OpenDoorListActivity's indicator, view pager and back arrow to the views in its layout,
 * and releases them on unbind. The constructor must run after the content view is set, since every
 * lookup is required and fails when the id is missing; the back arrow's clicks reach limitClick
 * through a debouncing listener.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.library.widget.DoubleViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OpenDoorListActivity_ViewBinding implements Unbinder {
  private OpenDoorListActivity target;

  private View backView;

  @UiThread
  public OpenDoorListActivity_ViewBinding(OpenDoorListActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDoorListActivity_ViewBinding(final OpenDoorListActivity target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", DoubleViewPager.class);
    View view;
    // The back arrow uses the id iv_back, the same id limitClick checks to finish the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'limitClick'");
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
    OpenDoorListActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    // Removing the listener drops the back view's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
