/*
 * Connects DoorInvitationActivity to its views. The constructor finds the title, the seek bar and
 * its number label, the parking switch, the time and address labels and both edit texts, and
 * stores each one in the activity's fields. The back view, the time row, the address row and the
 * apply view each get a debouncing listener that forwards clicks to limitClick. Each of those four
 * views is held in a field of its own. unbind reverses all of this and may run only once.
 */
package com.solnevex.door.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.solnevex.door.R;

public class DoorInvitationActivity_ViewBinding implements Unbinder {
  private DoorInvitationActivity target;

  private View view2131755239;

  private View view2131755392;

  private View view2131755393;

  private View view2131755339;

  @UiThread
  public DoorInvitationActivity_ViewBinding(DoorInvitationActivity target) {
    // Searching from the decor view requires setContentView to have run already, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorInvitationActivity_ViewBinding(final DoorInvitationActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view has another type, and its message
    // names the field it was meant for.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSeekBarNum = Utils.findRequiredViewAsType(source, R.id.seekBar_num, "field 'mSeekBarNum'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mSvNeedParking = Utils.findRequiredViewAsType(source, R.id.sv_need_parking, "field 'mSvNeedParking'", SwitchButton.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mEtDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'mEtDescription'", EditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'mEtTel'", EditText.class);
    // The local view is reused for every click target, so each result is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation_time, "method 'limitClick'");
    view2131755392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invitation_adr, "method 'limitClick'");
    view2131755393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'limitClick'");
    view2131755339 = view;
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
    DoorInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind fails at the check above instead of clearing half
    // the state again.
    this.target = null;

    target.mTitle = null;
    target.mSeekBarNum = null;
    target.mSeekBar = null;
    target.mSvNeedParking = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mEtDescription = null;
    target.mEtTel = null;

    // The listeners capture the activity, so detaching them stops the views from keeping it
    // reachable after unbind.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755393.setOnClickListener(null);
    view2131755393 = null;
    view2131755339.setOnClickListener(null);
    view2131755339 = null;
  }
}
