/*
 * Connects PersonPerfectInfoActivity to its layout by filling its two TagLayout fields and sending
 * clicks on the confirm and ignore views to limitClick. The two clicked views are kept in fields
 * so that unbind can detach their listeners and clear every reference.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TagLayout;
import com.solnevex.person.R;

// Generated class from Butter Knife.  Do not modify!
public class PersonPerfectInfoActivity_ViewBinding implements Unbinder {
  private PersonPerfectInfoActivity target;

  private View view2131755444;

  private View view2131755683;

  @UiThread
  public PersonPerfectInfoActivity_ViewBinding(PersonPerfectInfoActivity target) {
    // With this constructor the lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonPerfectInfoActivity_ViewBinding(final PersonPerfectInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change here fails at bind time.
    target.mPendingTagOne = Utils.findRequiredViewAsType(source, R.id.pending_tag_one, "field 'mPendingTagOne'", TagLayout.class);
    target.mPendingTagTwo = Utils.findRequiredViewAsType(source, R.id.pending_tag_two, "field 'mPendingTagTwo'", TagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'limitClick'");
    view2131755444 = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, which keeps a double tap on confirm from posting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore, "method 'limitClick'");
    view2131755683 = view;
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
    PersonPerfectInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPendingTagOne = null;
    target.mPendingTagTwo = null;

    view2131755444.setOnClickListener(null);
    view2131755444 = null;
    view2131755683.setOnClickListener(null);
    view2131755683 = null;
  }
}
