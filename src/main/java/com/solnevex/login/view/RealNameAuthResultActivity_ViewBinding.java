/*
 * Connects RealNameAuthResultActivity to its layout. It finds the header, icon, name, ID, state,
 * reason and success-panel views under a root view and stores them in the activity. Clicks on back
 * and re_authentication go to limitClick through debouncing listeners. Those two views are kept so
 * unbind can detach their listeners after clearing all nine view fields.
 */
package com.solnevex.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.login.R;

public class RealNameAuthResultActivity_ViewBinding implements Unbinder {
  private RealNameAuthResultActivity target;

  private View view2131755260;

  private View view2131755654;

  @UiThread
  public RealNameAuthResultActivity_ViewBinding(RealNameAuthResultActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthResultActivity_ViewBinding(final RealNameAuthResultActivity target,
      View source) {
    this.target = target;

    View view;
    // back is fetched once and serves both as the mBack field and as a click source; the cast
    // requires it to be a LinearLayout or binding fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    // re_authentication is likewise both a field and a click source, so the same view whose label
    // initData changes also triggers finish.
    view = Utils.findRequiredView(source, R.id.re_authentication, "field 'mReAuthentication' and method 'limitClick'");
    target.mReAuthentication = Utils.castView(view, R.id.re_authentication, "field 'mReAuthentication'", TextView.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These detail views take no clicks and are only assigned; initData fills them or hides the
    // panel.
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", TextView.class);
    target.mIdNum = Utils.findRequiredViewAsType(source, R.id.id_num, "field 'mIdNum'", TextView.class);
    target.mAuthState = Utils.findRequiredViewAsType(source, R.id.auth_state, "field 'mAuthState'", TextView.class);
    target.mAuthStateTip = Utils.findRequiredViewAsType(source, R.id.auth_state_tip, "field 'mAuthStateTip'", TextView.class);
    target.mAuthResultLl = Utils.findRequiredViewAsType(source, R.id.auth_result_ll, "field 'mAuthResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthResultActivity target = this.target;
    // Bindings can be cleared only once; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mIcon = null;
    target.mReAuthentication = null;
    target.mRealName = null;
    target.mIdNum = null;
    target.mAuthState = null;
    target.mAuthStateTip = null;
    target.mAuthResultLl = null;

    // Only the two clickable views hold listeners, so only they need detaching here.
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
  }
}
