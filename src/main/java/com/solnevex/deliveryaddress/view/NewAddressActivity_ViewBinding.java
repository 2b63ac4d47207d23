/*
 * Binds the activity's view fields by looking up each id in a root view, and wires the save, back
 * and region views to limitClick through debouncing click listeners. The constructor that takes
 * only the activity uses its window decor view as the root. unbind clears every field and
 * listener, and it may run only once.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.solnevex.deliveryaddress.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private NewAddressActivity target;

  private View view2131755608;

  private View view2131755251;

  private View view2131755656;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // The save view both fills mMore and gets a click listener, so it is looked up once and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // findRequiredViewAsType fails if the id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mAdrArea = Utils.findRequiredViewAsType(source, R.id.adr_area, "field 'mAdrArea'", TextView.class);
    target.mAdrUnit = Utils.findRequiredViewAsType(source, R.id.adr_unit, "field 'mAdrUnit'", EditText.class);
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'mSwitchView'", SwitchButton.class);
    // These two views have no field; they are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'limitClick'");
    view2131755608 = view;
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
    NewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMore = null;
    target.mTitle = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mAdrArea = null;
    target.mAdrUnit = null;
    target.mSwitchView = null;

    // Removing the listeners stops the views from calling into the released activity.
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
  }
}
