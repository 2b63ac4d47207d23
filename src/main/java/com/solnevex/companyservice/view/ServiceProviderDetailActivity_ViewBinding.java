/*
 * Connects ServiceProviderDetailActivity to its layout. The constructor looks up each required
 * view in the source view and assigns it to the activity's fields. It routes clicks on the phone
 * icon, the three tab labels and back to limitClick. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners, and unbind nulls every assigned field
 * and may run only once.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class ServiceProviderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private ServiceProviderDetailActivity target;

  /**
   * Clickable views held only so unbind can remove their click listeners; the back view has no
   * activity field of its own.
   */
  private View view2131755379;

  private View view2131755351;

  private View view2131755353;

  private View view2131755356;

  private View view2131755260;

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(ServiceProviderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the whole content set by setRootView is
    // searched; that layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(final ServiceProviderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if a view id is missing or the view has the wrong type,
    // naming the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view2131755379 = view;
    // DebouncingOnClickListener drops a click that arrives right after one already being handled,
    // so a quick double tap runs limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCotentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCotentViewPager'", ViewPager.class);
    target.serviceProviderHomeLine = Utils.findRequiredView(source, R.id.service_provider_home_line, "field 'serviceProviderHomeLine'");
    target.serviceUserCommentLine = Utils.findRequiredView(source, R.id.service_user_comment_line, "field 'serviceUserCommentLine'");
    target.serviceProductLine = Utils.findRequiredView(source, R.id.service_product_line, "field 'serviceProductLine'");
    view = Utils.findRequiredView(source, R.id.service_provider_home, "field 'serviceProviderHome' and method 'limitClick'");
    target.serviceProviderHome = Utils.castView(view, R.id.service_provider_home, "field 'serviceProviderHome'", TextView.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_user_comment, "field 'serviceUserComment' and method 'limitClick'");
    target.serviceUserComment = Utils.castView(view, R.id.service_user_comment, "field 'serviceUserComment'", TextView.class);
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_product, "field 'serviceProduct' and method 'limitClick'");
    target.serviceProduct = Utils.castView(view, R.id.service_product, "field 'serviceProduct'", TextView.class);
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.imgClick = Utils.findRequiredViewAsType(source, R.id.img_click, "field 'imgClick'", ImageView.class);
    target.suppliername = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'suppliername'", TextView.class);
    target.supplierLogo = Utils.findRequiredViewAsType(source, R.id.supplier_logo, "field 'supplierLogo'", ImageView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", ImageView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.scoreImg = Utils.findRequiredViewAsType(source, R.id.score_img, "field 'scoreImg'", ImageView.class);
    // Back is bound only for its click; its view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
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
    ServiceProviderDetailActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvMore = null;
    target.mCotentViewPager = null;
    target.serviceProviderHomeLine = null;
    target.serviceUserCommentLine = null;
    target.serviceProductLine = null;
    target.serviceProviderHome = null;
    target.serviceUserComment = null;
    target.serviceProduct = null;
    target.imgClick = null;
    target.suppliername = null;
    target.supplierLogo = null;
    target.level = null;
    target.levelImg = null;
    target.score = null;
    target.scoreImg = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through the anonymous click handlers.
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
  }
}
