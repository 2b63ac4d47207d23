/*
 * Connects ProductYellowPagesActivity's six view fields and four clickable views to its layout.
 * The constructor finds each required view under the source root and assigns it to the matching
 * field. iv_more, back, re_load and type_more get debounced listeners that all call
 * target.limitClick, which picks the action by view id. unbind() clears the fields, removes the
 * four listeners and throws if it is called again.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ProductYellowPagesActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), so a second call can be detected.
   */
  private ProductYellowPagesActivity target;

  private View view2131755239;

  private View view2131755266;

  private View view2131755695;

  private View view2131755412;

  @UiThread
  public ProductYellowPagesActivity_ViewBinding(ProductYellowPagesActivity target) {
    // The window's decor view is the lookup root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductYellowPagesActivity_ViewBinding(final ProductYellowPagesActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // iv_more is both a field and a click target: it is found once, then its type is checked as an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    // The same iv_more view is kept so unbind() can remove its listener.
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Each required lookup throws if the view is missing, naming the field in the message.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mLlNoAuth = Utils.findRequiredViewAsType(source, R.id.ll_no_auth, "field 'mLlNoAuth'", LinearLayout.class);
    target.mLlNetWorkAnomaly = Utils.findRequiredViewAsType(source, R.id.ll_network_anomaly, "field 'mLlNetWorkAnomaly'", LinearLayout.class);
    // back, re_load and type_more have no fields and are kept only for their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_load, "method 'limitClick'");
    view2131755695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_more, "method 'limitClick'");
    view2131755412 = view;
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
    ProductYellowPagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so an exception later in this method still leaves the instance
    // marked as unbound.
    this.target = null;

    target.mTvTitle = null;
    target.mIvMore = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mLlNoAuth = null;
    target.mLlNetWorkAnomaly = null;

    // Removing the listeners drops the anonymous listeners, which hold a reference to target.
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755695.setOnClickListener(null);
    view2131755695 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
  }
}
