/*
 * Binds ServiceWorkstationDetailActivity's views. It fills the title, header image, list and
 * list-container fields from a root view and wires the back, tv_all and tv_tel views to the
 * activity's single limitClick, which tells them apart by id. Each clickable view is kept in its
 * own field so that unbind can remove its listener.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class ServiceWorkstationDetailActivity_ViewBinding implements Unbinder {
  private ServiceWorkstationDetailActivity target;

  private View view2131755260;

  private View view2131755728;

  private View view2131755332;

  @UiThread
  public ServiceWorkstationDetailActivity_ViewBinding(ServiceWorkstationDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceWorkstationDetailActivity_ViewBinding(final ServiceWorkstationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLlRv = Utils.findRequiredViewAsType(source, R.id.ll_rv, "field 'mLlRv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    // DebouncingOnClickListener drops a second click that arrives before the next frame, so a
    // quick double tap calls limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'limitClick'");
    view2131755728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "method 'limitClick'");
    view2131755332 = view;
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
    ServiceWorkstationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before anything is cleared, a repeated unbind throws at the check
    // above.
    this.target = null;

    target.mTitle = null;
    target.mIvHead = null;
    target.mRvContent = null;
    target.mLlRv = null;

    // Removing the listeners stops these views from holding anonymous classes that reference the
    // activity.
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755728.setOnClickListener(null);
    view2131755728 = null;
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
  }
}
