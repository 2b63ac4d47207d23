/*
 * Connects ListingHostingOrderDetailActivity to its title and five detail TextViews (name, area,
 * time, person, tel), and sends taps on back to limitClick. The binding only assigns these fields
 * and writes no text into them.
 */
package com.solnevex.property.view.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class ListingHostingOrderDetailActivity_ViewBinding implements Unbinder {
  private ListingHostingOrderDetailActivity target;

  private View backView;

  @UiThread
  public ListingHostingOrderDetailActivity_ViewBinding(ListingHostingOrderDetailActivity target) {
    // Valid only after the content view is set, because the decor view is searched for every
    // required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingHostingOrderDetailActivity_ViewBinding(final ListingHostingOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each description string, such as field 'mTvTel', appears in the IllegalStateException raised
    // when that id is missing or the view is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener calls limitClick once, then ignores clicks on any debounced view
    // until its posted re-enable runs on the main thread.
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
    ListingHostingOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvName = null;
    target.mTvArea = null;
    target.mTvTime = null;
    target.mTvPerson = null;
    target.mTvTel = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
