/*
 * Connects the brochure screen's title, grid and empty placeholder to its activity, and routes
 * back to limitClick. The lookup needs the layout already set, and unbind clears everything once.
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

import com.solnevex.company.service.R;

/**
 * Binds the brochure screen's title, image grid and empty placeholder, and routes the back click
 * to limitClick. unbind undoes both.
 */
public class ServiceDetailNewImgsActivity_ViewBinding implements Unbinder {
  private ServiceDetailNewImgsActivity target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View backView;

  @UiThread
  public ServiceDetailNewImgsActivity_ViewBinding(ServiceDetailNewImgsActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailNewImgsActivity_ViewBinding(final ServiceDetailNewImgsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // noData is kept as a plain View, so any view type with that id is accepted.
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    // Debounced, so a double tap on back reaches limitClick once.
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
    ServiceDetailNewImgsActivity target = this.target;
    // Calling unbind twice throws here, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.noData = null;
    target.rvData = null;

    // Detaching the listeners stops the views from holding the target through the anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
  }
}
