/*
 * Looks up the views a MyParkingCardFrm needs in its inflated layout, stores them in the
 * fragment's fields and routes clicks on the apply-card view to limitClick through a debouncing
 * listener. unbind reverses that: it clears the fields, detaches the listener and may be called
 * only once per binding, because it nulls target and throws on a second call.
 */
package com.solnevex.parking.fragment.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.parking.R;

public class MyParkingCardFrm_ViewBinding implements Unbinder {
  private MyParkingCardFrm target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View applyCardView;

  @UiThread
  public MyParkingCardFrm_ViewBinding(final MyParkingCardFrm target, View source) {
    this.target = target;

    View view;
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // Each of these lookups throws if the id is missing from source, so the layout must contain
    // all four views.
    view = Utils.findRequiredView(source, R.id.apply_card, "field 'mApplyCard' and method 'limitClick'");
    target.mApplyCard = Utils.castView(view, R.id.apply_card, "field 'mApplyCard'", TextView.class);
    applyCardView = view;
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
    MyParkingCardFrm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mApplyCard = null;

    applyCardView.setOnClickListener(null);
    applyCardView = null;
  }
}
