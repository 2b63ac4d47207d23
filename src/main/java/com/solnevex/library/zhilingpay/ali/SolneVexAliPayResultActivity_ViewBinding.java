/*
 * Binds the Alipay result screen's views to the fields of SolneVexAliPayResultActivity and sends
 * taps on three of them to its limitClick, then undoes all of it in unbind. The constructor finds
 * each required view in the source tree, casts it to the field's type, and keeps the clickable
 * ones so their listeners can be detached later. unbind clears target on its first call, so a
 * second call throws IllegalStateException.
 */
package com.solnevex.library.zhilingpay.ali;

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

public class SolneVexAliPayResultActivity_ViewBinding implements Unbinder {
  private SolneVexAliPayResultActivity target;

  /**
   * These three views are kept only so unbind can remove their listeners. The activity's own
   * fields are cleared separately.
   */
  private View selectOrderView;
  private View backHomeView;
  private View backView;

  @UiThread
  public SolneVexAliPayResultActivity_ViewBinding(SolneVexAliPayResultActivity target) {
    // Searches the whole window decor view, so it must run after the activity's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolneVexAliPayResultActivity_ViewBinding(final SolneVexAliPayResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.select_order, "field 'selectOrder' and method 'limitClick'");
    target.selectOrder = Utils.castView(view, R.id.select_order, "field 'selectOrder'", TextView.class);
    selectOrderView = view;
    // The debouncing listener drops taps that come in too quickly one after another before it
    // forwards to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'limitClick'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These two views take no clicks, so only the typed lookup is needed and no view is kept for
    // unbind.
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolneVexAliPayResultActivity target = this.target;
    // A second unbind would otherwise null the already-cleared views and crash less clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectOrder = null;
    target.backHome = null;
    target.statusTitle = null;
    target.imgSuccess = null;
    target.back = null;
    target.paySuccess = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view reference.
    selectOrderView.setOnClickListener(null);
    selectOrderView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
