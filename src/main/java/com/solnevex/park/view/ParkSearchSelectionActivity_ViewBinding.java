/*
 * Wires ParkSearchSelectionActivity's view fields and its back button to the views of a layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. Each lookup is required: a missing view or wrong type throws
 * at bind time with the field name in the message. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.solnevex.park.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.solnevex.park.R;

public class ParkSearchSelectionActivity_ViewBinding implements Unbinder {
  private ParkSearchSelectionActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131755240;

  @UiThread
  public ParkSearchSelectionActivity_ViewBinding(ParkSearchSelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParkSearchSelectionActivity_ViewBinding(final ParkSearchSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSearchPark = Utils.findRequiredViewAsType(source, R.id.search_park, "field 'mSearchPark'", EditText.class);
    target.mParkRv = Utils.findRequiredViewAsType(source, R.id.park_rv, "field 'mParkRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mCurrentPark = Utils.findRequiredViewAsType(source, R.id.current_park, "field 'mCurrentPark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    view2131755240 = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks,
    // before reaching limitClick.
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
    ParkSearchSelectionActivity target = this.target;
    // Nulling target first makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchPark = null;
    target.mParkRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mCurrentPark = null;

    view2131755240.setOnClickListener(null);
    view2131755240 = null;
  }
}
