/*
 * Binds a ServiceDetailNewActivity to its layout. The constructor looks up fourteen views under a
 * root view and stores them in the activity's fields. It then attaches debouncing click listeners
 * to four more views, and each listener forwards to the activity's limitClick. Those four
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * later. The binding is used once: unbind clears the target and every stored view, and a second
 * call throws IllegalStateException.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.solnevex.company.service.R;
import com.solnevex.library.widget.FlowLayout;

public class ServiceDetailNewActivity_ViewBinding implements Unbinder {
  private ServiceDetailNewActivity target;

  private View view2131755260;

  private View view2131755321;

  private View view2131755335;

  private View view2131755334;

  @UiThread
  public ServiceDetailNewActivity_ViewBinding(ServiceDetailNewActivity target) {
    // The window's decor view is the search root, so the activity's content view has to be set
    // before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailNewActivity_ViewBinding(final ServiceDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is not found under source; the
    // quoted text names the field in that error. A view of the wrong class also fails here rather
    // than at first use.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.zl_banner, "field 'mBanner'", Banner.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.mTopTag = Utils.findRequiredViewAsType(source, R.id.top_tag, "field 'mTopTag'", LinearLayout.class);
    target.supplierDesc = Utils.findRequiredViewAsType(source, R.id.supplier_desc, "field 'supplierDesc'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    // Clickable views are kept in fields only so unbind can remove their listeners. The activity
    // tells them apart inside limitClick by view id.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_imgs, "method 'limitClick'");
    view2131755321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'limitClick'");
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'limitClick'");
    view2131755334 = view;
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
    ServiceDetailNewActivity target = this.target;
    // Guards against a second unbind, since target has already been set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views. Activity code that runs after unbind must not read
    // these fields.
    target.mTitle = null;
    target.mBanner = null;
    target.serviceName = null;
    target.tvLevel = null;
    target.tvScore = null;
    target.tvUserName = null;
    target.tvTel = null;
    target.flowLayout = null;
    target.mTopTag = null;
    target.supplierDesc = null;
    target.llBottom = null;
    target.llUserName = null;
    target.llTel = null;
    target.llWx = null;

    // Each anonymous listener holds the target, so detaching it breaks the link from the view back
    // to the activity.
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755321.setOnClickListener(null);
    view2131755321 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
  }
}
