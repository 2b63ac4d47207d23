/*
 * Connects SolneVexWeChatAppActivity to its layout. The constructor looks up six views by id in a
 * source view, stores them in the activity's fields and sends clicks on three of them to
 * limitClick. unbind reverses this by nulling the fields and removing the listeners, and it may
 * run only once.
 */
package com.solnevex.library.zhilingpay.wechat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;

public class SolneVexWeChatAppActivity_ViewBinding implements Unbinder {
  private SolneVexWeChatAppActivity target;

  private View view2131755239;

  private View view2131755244;

  private View view2131755245;

  @UiThread
  public SolneVexWeChatAppActivity_ViewBinding(SolneVexWeChatAppActivity target) {
    // Uses the window's decor view, so it must run after setContentView or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolneVexWeChatAppActivity_ViewBinding(final SolneVexWeChatAppActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.select_order, "field 'selectOrder' and method 'limitClick'");
    target.selectOrder = Utils.castView(view, R.id.select_order, "field 'selectOrder'", TextView.class);
    // Kept so unbind can remove this listener later.
    view2131755244 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset,
    // so a double tap reaches limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'limitClick'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These three views get no click handler, so only the field is set.
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131755239 = view;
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
    SolneVexWeChatAppActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectOrder = null;
    target.backHome = null;
    target.statusTitle = null;
    target.imgSuccess = null;
    target.paySuccess = null;
    target.back = null;

    // Removing the listeners drops their captured references to target.
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
