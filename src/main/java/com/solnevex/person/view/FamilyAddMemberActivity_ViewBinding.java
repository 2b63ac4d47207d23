/*
 * Butter Knife binding for FamilyAddMemberActivity. It looks up the seven annotated views in the
 * root and assigns them to the activity's fields. It also hooks debounced click listeners on four
 * views: the cancel text, submit, the avatar image and the plus view. Each listener forwards to
 * limitClick, whose id checks choose the action. unbind clears the fields and listeners once, and
 * calling it again throws IllegalStateException.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.person.R;

public class FamilyAddMemberActivity_ViewBinding implements Unbinder {
  private FamilyAddMemberActivity target;

  /**
   * Each view field below holds a view with a listener, so unbind can clear it.
   */
  private View view2131755741;

  private View view2131755696;

  private View view2131755382;

  /**
   * Holds the plus view, the only hooked view with no activity field.
   */
  private View view2131755253;

  @UiThread
  public FamilyAddMemberActivity_ViewBinding(FamilyAddMemberActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyAddMemberActivity_ViewBinding(final FamilyAddMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    // One lookup serves both the field cast and the click hook.
    view = Utils.findRequiredView(source, R.id.back_text, "field 'mTvBack' and method 'limitClick'");
    target.mTvBack = Utils.castView(view, R.id.back_text, "field 'mTvBack'", TextView.class);
    view2131755741 = view;
    // Debouncing ignores rapid repeat taps, so a double tap on submit does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    view2131755696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_img, "field 'mFeedbackImg' and method 'limitClick'");
    target.mFeedbackImg = Utils.castView(view, R.id.feedback_img, "field 'mFeedbackImg'", ImageView.class);
    view2131755382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Throws with the quoted field name if this id is missing or the view has another type.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mIvSimple = Utils.findRequiredViewAsType(source, R.id.iv_simple, "field 'mIvSimple'", ImageView.class);
    // The plus view gets only a click hook.
    view = Utils.findRequiredView(source, R.id.feedback_add, "method 'limitClick'");
    view2131755253 = view;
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
    FamilyAddMemberActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvBack = null;
    target.mTvMore = null;
    target.mTitle = null;
    target.mFeedbackImg = null;
    target.mEtName = null;
    target.mIvSimple = null;

    // Clearing listeners drops their captured references to the activity.
    view2131755741.setOnClickListener(null);
    view2131755741 = null;
    view2131755696.setOnClickListener(null);
    view2131755696 = null;
    view2131755382.setOnClickListener(null);
    view2131755382 = null;
    view2131755253.setOnClickListener(null);
    view2131755253 = null;
  }
}
