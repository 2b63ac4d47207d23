/*
 * Connects the weixin_regist layout to WeiXinLoginRegisterActivity. Each id is looked up, cast
 * into the matching field, and the bind, get_code and close views are wired to limitClick through
 * debouncing listeners. unbind reverses all of it, and a second call throws.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.CleanEditText;
import com.solnevex.login.R;

public class WeiXinLoginRegisterActivity_ViewBinding implements Unbinder {
  private WeiXinLoginRegisterActivity target;

  @UiThread
  public WeiXinLoginRegisterActivity_ViewBinding(WeiXinLoginRegisterActivity target) {
    // With no root view given, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinLoginRegisterActivity_ViewBinding(WeiXinLoginRegisterActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or has the wrong type. The quoted
    // description names the field or method in that error.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", CleanEditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", CleanEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bind, "field 'mBind' and method 'limitClick'");
    target.mBind = Utils.castView(view, R.id.bind, "field 'mBind'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    mBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code, "field 'mGetCode' and method 'limitClick'");
    target.mGetCode = Utils.castView(view, R.id.get_code, "field 'mGetCode'", TextView.class);
    mGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // close is bound only for its click and never stored in a field.
    view = Utils.findRequiredView(source, R.id.close, "method 'limitClick'");
    mCloseView = view;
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
    WeiXinLoginRegisterActivity target = this.target;
    // target is cleared before the views, so a repeated unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mCode = null;
    target.mBind = null;
    target.mGetCode = null;
    target.mTvEnd = null;
    target.mHead = null;
    target.mName = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the click callbacks.
    mBindView.setOnClickListener(null);
    mBindView = null;
    mGetCodeView.setOnClickListener(null);
    mGetCodeView = null;
    mCloseView.setOnClickListener(null);
    mCloseView = null;
  }

  /**
   * Clickable views held only so unbind can detach their listeners.
   */
  private View mBindView;
  private View mGetCodeView;
  private View mCloseView;
}
