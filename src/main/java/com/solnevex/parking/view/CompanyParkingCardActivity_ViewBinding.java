/*
 * Looks up each view the activity uses under a root view, stores it in the matching activity
 * field, and routes back-button clicks to limitClick; unbind reverses all of it. The field-to-id
 * pairs here decide which views the activity actually gets.
 */
package com.solnevex.parking.view;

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

public class CompanyParkingCardActivity_ViewBinding implements Unbinder {
  private CompanyParkingCardActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  private View view2131755268;

  @UiThread
  public CompanyParkingCardActivity_ViewBinding(CompanyParkingCardActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyParkingCardActivity_ViewBinding(final CompanyParkingCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, naming
    // the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mTvEffectiveNum = Utils.findRequiredViewAsType(source, R.id.tv_effective_num, "field 'mTvEffectiveNum'", TextView.class);
    target.mTvLoseNum = Utils.findRequiredViewAsType(source, R.id.tv_lose_num, "field 'mTvLoseNum'", TextView.class);
    target.mTvAuditNum = Utils.findRequiredViewAsType(source, R.id.tv_audit_num, "field 'mTvAuditNum'", TextView.class);
    target.mTvPayNum = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'mTvPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755268 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to limitClick.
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
    CompanyParkingCardActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbind.
    target.mTitle = null;
    target.mSwipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mTvEffectiveNum = null;
    target.mTvLoseNum = null;
    target.mTvAuditNum = null;
    target.mTvPayNum = null;

    // The listener is detached too, since it holds the activity through target.
    view2131755268.setOnClickListener(null);
    view2131755268 = null;
  }
}
