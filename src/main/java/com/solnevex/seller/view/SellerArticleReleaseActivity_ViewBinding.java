/*
 * Connects SellerArticleReleaseActivity to its layout in the ButterKnife way. The constructor
 * looks up views by id and stores eleven of them in the activity's fields. It also attaches click
 * handlers to six views, and each handler forwards to the activity's limitClick. The six clicked
 * views are kept here so that unbind can detach their listeners. unbind works only once after
 * binding, and a second call throws.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerArticleReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private SellerArticleReleaseActivity target;

  /**
   * Views that carry listeners. back and natureLayout have no field in the activity, so these
   * references are unbind's only handle on them.
   */
  private View moreView;
  private View tabLeftRadiusLinView;
  private View tabRightRadiusLinView;
  private View addArticleView;
  private View backView;
  private View natureLayoutView;

  @UiThread
  public SellerArticleReleaseActivity_ViewBinding(SellerArticleReleaseActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerArticleReleaseActivity_ViewBinding(final SellerArticleReleaseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A clickable view is looked up once, then cast for the field and given a listener, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.nature = Utils.findRequiredViewAsType(source, R.id.nature, "field 'nature'", TextView.class);
    target.natureMore = Utils.findRequiredViewAsType(source, R.id.nature_more, "field 'natureMore'", ImageView.class);
    target.contentTarget = Utils.findRequiredViewAsType(source, R.id.content_target, "field 'contentTarget'", RecyclerView.class);
    target.contentType = Utils.findRequiredViewAsType(source, R.id.content_type, "field 'contentType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin' and method 'limitClick'");
    target.tabLeftRadiusLin = Utils.castView(view, R.id.tab_left_radius_lin, "field 'tabLeftRadiusLin'", LinearLayout.class);
    tabLeftRadiusLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin' and method 'limitClick'");
    target.tabRightRadiusLin = Utils.castView(view, R.id.tab_right_radius_lin, "field 'tabRightRadiusLin'", LinearLayout.class);
    tabRightRadiusLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.shopMgmtStatus = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_status, "field 'shopMgmtStatus'", TextView.class);
    target.shopMgmtClass = Utils.findRequiredViewAsType(source, R.id.shop_mgmt_class, "field 'shopMgmtClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_article, "field 'addArticle' and method 'limitClick'");
    target.addArticle = Utils.castView(view, R.id.add_article, "field 'addArticle'", TextView.class);
    addArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back is bound only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nature_layout, "method 'limitClick'");
    natureLayoutView = view;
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
    SellerArticleReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the guard above.
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected even if the activity
    // object is still held.
    target.title = null;
    target.more = null;
    target.nature = null;
    target.natureMore = null;
    target.contentTarget = null;
    target.contentType = null;
    target.tabLeftRadiusLin = null;
    target.tabRightRadiusLin = null;
    target.shopMgmtStatus = null;
    target.shopMgmtClass = null;
    target.addArticle = null;

    // The listeners capture target, so detaching them stops clicks from reaching the activity
    // after unbind.
    moreView.setOnClickListener(null);
    moreView = null;
    tabLeftRadiusLinView.setOnClickListener(null);
    tabLeftRadiusLinView = null;
    tabRightRadiusLinView.setOnClickListener(null);
    tabRightRadiusLinView = null;
    addArticleView.setOnClickListener(null);
    addArticleView = null;
    backView.setOnClickListener(null);
    backView = null;
    natureLayoutView.setOnClickListener(null);
    natureLayoutView = null;
  }
}
