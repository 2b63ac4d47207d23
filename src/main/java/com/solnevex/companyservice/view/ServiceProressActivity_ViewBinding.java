/*
 * Connects ServiceProressActivity to its layout. The constructor looks up the title, list and
 * empty-state views by id, requiring each one, and routes clicks on the back view to limitClick
 * through a debouncing listener. unbind reverses this by clearing those fields and the listener;
 * it works once, since a second call finds target null and throws.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class ServiceProressActivity_ViewBinding implements Unbinder {
  private ServiceProressActivity target;

  /**
   * Kept so unbind can remove the back view's listener.
   */
  private View view2131755260;

  @UiThread
  public ServiceProressActivity_ViewBinding(ServiceProressActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProressActivity_ViewBinding(final ServiceProressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.cf_dynamic_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'mNoContentView'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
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
    ServiceProressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mNoContentView = null;
    target.mEmptyTv = null;

    view2131755260.setOnClickListener(null);
    view2131755260 = null;
  }
}
