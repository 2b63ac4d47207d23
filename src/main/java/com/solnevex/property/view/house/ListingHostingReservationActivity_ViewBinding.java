/*
 * Connects ListingHostingReservationActivity to its views through ButterKnife. The constructor
 * looks up five text and edit views by id and assigns them to the activity's fields. It then gives
 * the back, time and confirm views a DebouncingOnClickListener that forwards each click to
 * limitClick. The three click views are kept in fields so unbind can detach their listeners;
 * unbind clears the fields and listeners once and throws if it is called again.
 */
package com.solnevex.property.view.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class ListingHostingReservationActivity_ViewBinding implements Unbinder {
  private ListingHostingReservationActivity target;

  private View view2131755793;

  private View view2131755794;

  private View view2131755543;

  @UiThread
  public ListingHostingReservationActivity_ViewBinding(ListingHostingReservationActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingHostingReservationActivity_ViewBinding(final ListingHostingReservationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has the wrong type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mEtPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'mEtPerson'", EditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    // Each click view is stored before its listener is set, so unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'limitClick'");
    view2131755793 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'limitClick'");
    view2131755794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    view2131755543 = view;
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
    ListingHostingReservationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvArea = null;
    target.mTvTime = null;
    target.mEtPerson = null;
    target.mEtTel = null;

    // Removing the listeners drops their references to the activity.
    view2131755793.setOnClickListener(null);
    view2131755793 = null;
    view2131755794.setOnClickListener(null);
    view2131755794 = null;
    view2131755543.setOnClickListener(null);
    view2131755543 = null;
  }
}
