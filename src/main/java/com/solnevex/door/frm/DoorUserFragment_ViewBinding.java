/*
 * Binds the door home fragment's three status icons and labels to its fields, and wires three
 * layout rows to its limitClick through debounced listeners. The constructor does all the wiring,
 * and unbind undoes it once, clearing the fields and detaching the listeners.
 */
package com.solnevex.door.frm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;

public class DoorUserFragment_ViewBinding implements Unbinder {
  private DoorUserFragment target;

  /**
   * Holds the ll_qr_code row so unbind can remove its listener; the next two fields do the same
   * for the visitor and open-door rows.
   */
  private View view2131755361;

  private View view2131755468;

  private View view2131755471;

  @UiThread
  public DoorUserFragment_ViewBinding(final DoorUserFragment target, View source) {
    this.target = target;

    View view;
    target.mQrCodeAuth = Utils.findRequiredViewAsType(source, R.id.qr_code_auth, "field 'mQrCodeAuth'", ImageView.class);
    target.mVisitorInvitation = Utils.findRequiredViewAsType(source, R.id.iv_visitor_invitation, "field 'mVisitorInvitation'", ImageView.class);
    target.mTvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'mTvQrCode'", TextView.class);
    target.mTvVisitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor_invitation, "field 'mTvVisitor'", TextView.class);
    target.mIvOpenDoor = Utils.findRequiredViewAsType(source, R.id.iv_open_door_state, "field 'mIvOpenDoor'", ImageView.class);
    target.mTvOpenDoor = Utils.findRequiredViewAsType(source, R.id.tv_open_door, "field 'mTvOpenDoor'", TextView.class);
    // These rows are bound only for clicks, not as fields, and all of them share limitClick, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'limitClick'");
    view2131755361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitor_invitation, "method 'limitClick'");
    view2131755468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_door, "method 'limitClick'");
    view2131755471 = view;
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
    DoorUserFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCodeAuth = null;
    target.mVisitorInvitation = null;
    target.mTvQrCode = null;
    target.mTvVisitor = null;
    target.mIvOpenDoor = null;
    target.mTvOpenDoor = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    view2131755361.setOnClickListener(null);
    view2131755361 = null;
    view2131755468.setOnClickListener(null);
    view2131755468 = null;
    view2131755471.setOnClickListener(null);
    view2131755471 = null;
  }
}
