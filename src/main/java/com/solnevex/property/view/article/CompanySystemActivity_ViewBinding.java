/*
 * Connects CompanySystemActivity to its layout. The constructor looks up the title TextView and
 * the ItemView, stores them in the activity's fields, and sends taps on the back view to
 * limitClick. unbind later clears both fields and the listener. The binding must be built after
 * the layout is set, and it can be unbound only once.
 */
package com.solnevex.property.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.ItemView;
import com.solnevex.property.R;

public class CompanySystemActivity_ViewBinding implements Unbinder {
  private CompanySystemActivity target;

  private View backView;

  @UiThread
  public CompanySystemActivity_ViewBinding(CompanySystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanySystemActivity_ViewBinding(final CompanySystemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, and the quoted text names the field in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    CompanySystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mItemView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
