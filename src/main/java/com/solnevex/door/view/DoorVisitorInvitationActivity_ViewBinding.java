/*
 * Connects DoorVisitorInvitationActivity's title view, refresh list layout and its two clickable
 * views (back and the invitation button) to its layout, and clears them on unbind. Both clickable
 * views route through one debouncing listener type to the same limitClick, where the view id
 * selects the action. The constructor must run after the content view is set, because each lookup
 * is required and fails when the id is absent from the layout.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.library.widget.HeadRefreshRvLayout;

public class DoorVisitorInvitationActivity_ViewBinding implements Unbinder {
  private DoorVisitorInvitationActivity target;

  private View backView;

  private View tvInvitationView;

  @UiThread
  public DoorVisitorInvitationActivity_ViewBinding(DoorVisitorInvitationActivity target) {
    // Uses the window's decor view as the search root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two clicks share one handler; limitClick tells them apart by view id.
   */
  @UiThread
  public DoorVisitorInvitationActivity_ViewBinding(final DoorVisitorInvitationActivity target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mHeadRv = Utils.findRequiredViewAsType(source, R.id.head_rv, "field 'mHeadRv'", HeadRefreshRvLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'limitClick'");
    tvInvitationView = view;
    // A second debouncing listener on the invitation button, holding the same activity reference
    // as the back button's listener.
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
    DoorVisitorInvitationActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear the same fields and listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mHeadRv = null;

    backView.setOnClickListener(null);
    backView = null;
    // Both stored views drop their listeners so neither keeps the activity reachable after unbind.
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
  }
}
