/*
 * Connects PrivacyNotificationActivity to its layout by filling the title view, the six
 * SwitchButton fields and the collapsible LinearLayout, and by sending clicks on the back view to
 * limitClick. Only the back view is kept in a field, because it is the only one that has a
 * listener for unbind to remove. unbind sets every bound field back to null.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.solnevex.person.R;

// Generated class from Butter Knife.  Do not modify!
public class PrivacyNotificationActivity_ViewBinding implements Unbinder {
  private PrivacyNotificationActivity target;

  private View view2131755239;

  @UiThread
  public PrivacyNotificationActivity_ViewBinding(PrivacyNotificationActivity target) {
    // This constructor binds against the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyNotificationActivity_ViewBinding(final PrivacyNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent from the layout or has the wrong type, so a renamed
    // view or a changed widget class fails here at bind time rather than later in initData.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mAllowStrangers = Utils.findRequiredViewAsType(source, R.id.allow_strangers_view_info, "field 'mAllowStrangers'", SwitchButton.class);
    target.mAllowColleagues = Utils.findRequiredViewAsType(source, R.id.allow_colleagues_check_info, "field 'mAllowColleagues'", SwitchButton.class);
    target.mReceiveNotify = Utils.findRequiredViewAsType(source, R.id.receive_notification_message, "field 'mReceiveNotify'", SwitchButton.class);
    target.mDisplayMsg = Utils.findRequiredViewAsType(source, R.id.display_message_preview, "field 'mDisplayMsg'", SwitchButton.class);
    target.mVoiceNews = Utils.findRequiredViewAsType(source, R.id.voice_the_news, "field 'mVoiceNews'", SwitchButton.class);
    target.mShakeNews = Utils.findRequiredViewAsType(source, R.id.shake_the_news, "field 'mShakeNews'", SwitchButton.class);
    target.mLlShowMsg = Utils.findRequiredViewAsType(source, R.id.ll_show_msg, "field 'mLlShowMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated taps in quick succession. The
    // switches' checked-change listeners are not set here; the activity attaches itself to them in
    // initData.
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
    PrivacyNotificationActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mAllowStrangers = null;
    target.mAllowColleagues = null;
    target.mReceiveNotify = null;
    target.mDisplayMsg = null;
    target.mVoiceNews = null;
    target.mShakeNews = null;
    target.mLlShowMsg = null;

    // The back listener is removed before the reference is dropped, so the view no longer calls
    // into the activity after unbind.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
