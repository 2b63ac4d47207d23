/*
 * Connects a SettingActivity to its layout: the constructor looks up three TextViews into the
 * activity's fields and attaches a debouncing click listener to ten views, each forwarding its
 * click to limitClick. Each clickable view is kept in its own field so unbind can detach its
 * listener later. Bindings are one-shot: unbind clears the activity's fields and the views, and a
 * second call throws IllegalStateException.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.person.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private SettingActivity target;

  /**
   * Each view field holds one clicked view so unbind can remove its listener; this one holds the
   * back view.
   */
  private View view7f0b00b8;

  private View view7f0b00d6;

  private View view7f0b00d7;

  private View view7f0b00d4;

  private View view7f0b00d8;

  private View view7f0b00d2;

  private View view7f0b00d3;

  private View view7f0b00d5;

  private View view7f0b00d9;

  private View view7f0b00da;

  /**
   * Looks views up from the window's decor view, so the activity's content must already be set or
   * the required lookups throw.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The target is kept only so unbind can reach the activity's fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
    // quoted field name is used in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mVersionNumber = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'mVersionNumber'", TextView.class);
    target.mRedApkTip = Utils.findRequiredViewAsType(source, R.id.red_apk_tip, "field 'mRedApkTip'", TextView.class);
    // Click-only views are looked up as plain Views; the quoted method name is used in the error
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view7f0b00b8 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same limitClick, which tells the views apart by id.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_privacy_notification, "method 'limitClick'");
    view7f0b00d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_net_cache, "method 'limitClick'");
    view7f0b00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_account_safe, "method 'limitClick'");
    view7f0b00d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_login, "method 'limitClick'");
    view7f0b00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_address, "method 'limitClick'");
    view7f0b00d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_invoice, "method 'limitClick'");
    view7f0b00d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version, "method 'limitClick'");
    view7f0b00d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'limitClick'");
    view7f0b00d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'limitClick'");
    view7f0b00da = view;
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
    SettingActivity target = this.target;
    // A second call finds target null and throws, since the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding.
    target.mTvTitle = null;
    target.mVersionNumber = null;
    target.mRedApkTip = null;

    // Each listener is removed before its field is cleared; clearing first would lose the
    // reference needed to detach it.
    view7f0b00b8.setOnClickListener(null);
    view7f0b00b8 = null;
    view7f0b00d6.setOnClickListener(null);
    view7f0b00d6 = null;
    view7f0b00d7.setOnClickListener(null);
    view7f0b00d7 = null;
    view7f0b00d4.setOnClickListener(null);
    view7f0b00d4 = null;
    view7f0b00d8.setOnClickListener(null);
    view7f0b00d8 = null;
    view7f0b00d2.setOnClickListener(null);
    view7f0b00d2 = null;
    view7f0b00d3.setOnClickListener(null);
    view7f0b00d3 = null;
    view7f0b00d5.setOnClickListener(null);
    view7f0b00d5 = null;
    view7f0b00d9.setOnClickListener(null);
    view7f0b00d9 = null;
    view7f0b00da.setOnClickListener(null);
    view7f0b00da = null;
  }
}
