/*
 * Connects ListingHostingSearchActivity to its layout. The constructor looks up each required view
 * under the given root, assigns it to the activity's fields, and wires the back button and the
 * four filter strips to limitClick. The one-argument form uses the window's decor view as the
 * root. unbind reverses this by nulling the activity fields and detaching each click listener, and
 * it may run only once per binding.
 */
package com.solnevex.property.view.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.FooterView;
import com.solnevex.property.R;

public class ListingHostingSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which makes a second unbind throw.
   */
  private ListingHostingSearchActivity target;

  /**
   * Each of these five fields keeps one clicked view so that unbind can remove its listener.
   */
  private View view2131755772;

  private View view2131755283;

  private View view2131755370;

  private View view2131755776;

  private View view2131755778;

  @UiThread
  public ListingHostingSearchActivity_ViewBinding(ListingHostingSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingHostingSearchActivity_ViewBinding(final ListingHostingSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view has a different
    // type, naming the field in the message.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mEtSearch'", EditText.class);
    target.mTvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'mTvOffice'", TextView.class);
    // The office strip is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_office_space, "field 'mLlOfficeSpace' and method 'limitClick'");
    target.mLlOfficeSpace = Utils.castView(view, R.id.ll_office_space, "field 'mLlOfficeSpace'", LinearLayout.class);
    view2131755772 = view;
    // Every tap is forwarded to limitClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mIvOffice = Utils.findRequiredViewAsType(source, R.id.iv_office, "field 'mIvOffice'", ImageView.class);
    target.mIvArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'mIvArea'", ImageView.class);
    target.mIvPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'mIvPrice'", ImageView.class);
    target.mIvSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    // The back view and the area, price and sort strips are click targets only, with no activity
    // field of their own.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'limitClick'");
    view2131755370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'limitClick'");
    view2131755776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'limitClick'");
    view2131755778 = view;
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
    ListingHostingSearchActivity target = this.target;
    // A second unbind fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so that it no longer holds these views.
    target.mEtSearch = null;
    target.mTvOffice = null;
    target.mLlOfficeSpace = null;
    target.mTvArea = null;
    target.mTvPrice = null;
    target.mTvSort = null;
    target.mIvOffice = null;
    target.mIvArea = null;
    target.mIvPrice = null;
    target.mIvSort = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Listeners are detached so the views no longer reach the activity through limitClick.
    view2131755772.setOnClickListener(null);
    view2131755772 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755776.setOnClickListener(null);
    view2131755776 = null;
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
  }
}
