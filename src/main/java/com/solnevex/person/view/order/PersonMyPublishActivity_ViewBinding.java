/*
 * Binds a PersonMyPublishActivity to its layout. The two-argument constructor finds four views by
 * id under source and stores them in the activity's fields. It also routes clicks on the back and
 * select_order_lin views to the activity's limitClick through debouncing listeners. unbind undoes
 * this once: it nulls those fields, detaches both listeners and drops the activity reference.
 */
package com.solnevex.person.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.person.R;

public class PersonMyPublishActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind and doubles as the marker that bindings are still live.
   */
  private PersonMyPublishActivity target;

  private View view2131492970;

  private View view2131493111;

  @UiThread
  public PersonMyPublishActivity_ViewBinding(PersonMyPublishActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonMyPublishActivity_ViewBinding(final PersonMyPublishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", HeaderView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131492970 = view;
    // Both clickable views share limitClick, which must tell them apart by the view passed in; the
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_order_lin, "method 'limitClick'");
    view2131493111 = view;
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
    PersonMyPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a second unbind fails on the check above instead of touching
    // nulled fields.
    this.target = null;

    target.title = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.mSwipeRefreshHeader = null;

    view2131492970.setOnClickListener(null);
    view2131492970 = null;
    view2131493111.setOnClickListener(null);
    view2131493111 = null;
  }
}
