/*
 * Connects ListingHostingDetailActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it into the activity's fields, and attaches debounced click
 * listeners to the back, share, reservation and telephone views, all calling limitClick. It keeps
 * references to those four clickable views. unbind can then detach the listeners, null every
 * field, and refuse to run a second time.
 */
package com.solnevex.property.view.house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.FilterImageView;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.library.widget.ZLRoundBanner;
import com.solnevex.property.R;

public class ListingHostingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard against clearing twice.
   */
  private ListingHostingDetailActivity target;

  /**
   * The four fields hold the views given click listeners, so unbind can detach them;
   * tv_reservation and ll_tel have no matching activity field.
   */
  private View view2131755283;

  private View view2131755792;

  private View view2131755782;

  private View view2131755783;

  @UiThread
  public ListingHostingDetailActivity_ViewBinding(ListingHostingDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListingHostingDetailActivity_ViewBinding(final ListingHostingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message;
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", FilterImageView.class);
    view2131755283 = view;
    // Each listener holds the activity through target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share, "field 'mShare' and method 'limitClick'");
    target.mShare = Utils.castView(view, R.id.share, "field 'mShare'", FilterImageView.class);
    view2131755792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ZLRoundBanner.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvRentalValue = Utils.findRequiredViewAsType(source, R.id.tv_rental_value, "field 'mTvRentalValue'", TextView.class);
    target.mTvRental = Utils.findRequiredViewAsType(source, R.id.tv_rental, "field 'mTvRental'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDecoration = Utils.findRequiredViewAsType(source, R.id.tv_decoration, "field 'mTvDecoration'", TextView.class);
    target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'mTvHouseType'", TextView.class);
    target.mTvRegistered = Utils.findRequiredViewAsType(source, R.id.tv_registered, "field 'mTvRegistered'", TextView.class);
    target.mTvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'mTvOffice'", TextView.class);
    target.mTvSegmentation = Utils.findRequiredViewAsType(source, R.id.tv_segmentation, "field 'mTvSegmentation'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    // Only a listener is attached here, with no field assignment.
    view = Utils.findRequiredView(source, R.id.tv_reservation, "method 'limitClick'");
    view2131755782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tel, "method 'limitClick'");
    view2131755783 = view;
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
    ListingHostingDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field reset so the binding no longer points at the activity.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mShare = null;
    target.mTitleBar = null;
    target.mBanner = null;
    target.mTvTitle = null;
    target.mTvType = null;
    target.mTvRentalValue = null;
    target.mTvRental = null;
    target.mTvArea = null;
    target.mTvAddress = null;
    target.mTvDecoration = null;
    target.mTvHouseType = null;
    target.mTvRegistered = null;
    target.mTvOffice = null;
    target.mTvSegmentation = null;
    target.mTagLayout = null;
    target.mTvDesc = null;
    target.mNestedScrollView = null;

    // Removing the listeners drops the anonymous listener objects that capture target, so the
    // views no longer keep the activity reachable.
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755792.setOnClickListener(null);
    view2131755792 = null;
    view2131755782.setOnClickListener(null);
    view2131755782 = null;
    view2131755783.setOnClickListener(null);
    view2131755783 = null;
  }
}
