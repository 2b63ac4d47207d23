/*
 * Binds the activity's view fields to layout views by id and routes clicks on select_order,
 * back_home and back to limitClick. The two-argument constructor does all lookups against the
 * given root, and the one-argument form uses the window's decor view. unbind reverses this by
 * clearing the fields and listeners, so the binder stops referencing the activity.
 */
package com.solnevex.library.zhilingpay.union;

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

public class SolneVexUnionAppActivity_ViewBinding implements Unbinder {
  private SolneVexUnionAppActivity target;

  private View view2131755244;

  private View view2131755245;

  private View view2131755239;

  @UiThread
  public SolneVexUnionAppActivity_ViewBinding(SolneVexUnionAppActivity target) {
    // The decor view must already contain the layout, so this must run after setContentView;
    // findRequiredView throws for a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SolneVexUnionAppActivity_ViewBinding(final SolneVexUnionAppActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_order, "field 'selectOrder' and method 'limitClick'");
    target.selectOrder = Utils.castView(view, R.id.select_order, "field 'selectOrder'", TextView.class);
    // Kept so unbind can detach this listener.
    view2131755244 = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been dispatched,
    // so rapid taps call limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "field 'backHome' and method 'limitClick'");
    target.backHome = Utils.castView(view, R.id.back_home, "field 'backHome'", TextView.class);
    view2131755245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'limitClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.paySuccess = Utils.findRequiredViewAsType(source, R.id.pay_success, "field 'paySuccess'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolneVexUnionAppActivity target = this.target;
    // A second unbind call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectOrder = null;
    target.backHome = null;
    target.statusTitle = null;
    target.imgSuccess = null;
    target.back = null;
    target.paySuccess = null;

    // The listeners capture the activity, so removing them releases it along with the cleared
    // fields.
    view2131755244.setOnClickListener(null);
    view2131755244 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
