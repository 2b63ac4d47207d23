/*
 * Connects BeaconListActivity's annotated fields and its back-button handler to views. The
 * constructor looks up the title and web view under the source view, assigns them to the activity,
 * and routes the back view's clicks to limitClick through a debouncing listener. unbind reverses
 * all of this and refuses to run twice.
 */
package com.solnevex.parking.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ZLWebView;
import com.solnevex.parking.R;

public class BeaconListActivity_ViewBinding implements Unbinder {
  private BeaconListActivity target;

  private View backView;

  @UiThread
  public BeaconListActivity_ViewBinding(BeaconListActivity target) {
    // Searches from the window's decor view, so it must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeaconListActivity_ViewBinding(final BeaconListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, naming the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks before they reach limitClick.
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
    BeaconListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mWebView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
