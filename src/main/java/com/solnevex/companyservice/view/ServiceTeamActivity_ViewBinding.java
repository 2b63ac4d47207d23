/*
 * Binds ServiceTeamActivity's views in the Butter Knife style. The constructor finds the swipe
 * list, swipe-to-load layout, load-more footer and title under a root view and stores them in the
 * activity's fields. It then routes clicks on the back view to the activity's limitClick. unbind
 * reverses this and may run only once.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.service.R;
import com.solnevex.library.widget.FooterView;

public class ServiceTeamActivity_ViewBinding implements Unbinder {
  private ServiceTeamActivity target;

  /**
   * Kept only so that unbind can take the click listener off the back view.
   */
  private View view2131755260;

  @UiThread
  public ServiceTeamActivity_ViewBinding(ServiceTeamActivity target) {
    // Looks views up under the window's decor view, so they must already be inflated into the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceTeamActivity_ViewBinding(final ServiceTeamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class, so a layout mismatch fails here at bind time.
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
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
    ServiceTeamActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;
    target.mTitle = null;

    view2131755260.setOnClickListener(null);
    view2131755260 = null;
  }
}
