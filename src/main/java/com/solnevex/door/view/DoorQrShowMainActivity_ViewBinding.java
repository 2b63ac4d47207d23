/*
 * Connects DoorQrShowMainActivity's fields to views found under a root view and sends clicks on
 * back, ll_more and ll_content to limitClick. unbind reverses all of it. The clicks go through
 * ButterKnife's DebouncingOnClickListener, which ignores rapid repeat taps.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;

public class DoorQrShowMainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private DoorQrShowMainActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view. The next two fields serve the
   * same purpose.
   */
  private View view2131755485;

  private View view2131755409;

  private View view2131755239;

  @UiThread
  public DoorQrShowMainActivity_ViewBinding(DoorQrShowMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorQrShowMainActivity_ViewBinding(final DoorQrShowMainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, and the message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // ll_more serves as both the mllMore field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mllMore' and method 'limitClick'");
    target.mllMore = Utils.castView(view, R.id.ll_more, "field 'mllMore'", LinearLayout.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'mLLContent' and method 'limitClick'");
    target.mLLContent = Utils.castView(view, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    view2131755409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mQrImg'", ImageView.class);
    target.mQrMore = Utils.findRequiredViewAsType(source, R.id.qr_more, "field 'mQrMore'", ImageView.class);
    target.mQrAuthAddress = Utils.findRequiredViewAsType(source, R.id.qr_auth_address, "field 'mQrAuthAddress'", TextView.class);
    // back is used only for clicks, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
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
    DoorQrShowMainActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mllMore = null;
    target.mLLContent = null;
    target.mQrImg = null;
    target.mQrMore = null;
    target.mQrAuthAddress = null;

    // Listeners are removed after the fields are cleared, so the views no longer call into the
    // activity.
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
    view2131755409.setOnClickListener(null);
    view2131755409 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
