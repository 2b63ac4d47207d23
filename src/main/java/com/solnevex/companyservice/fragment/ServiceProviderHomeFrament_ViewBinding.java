/*
 * Binds the seven views of ServiceProviderHomeFrament by id from the source view when constructed,
 * and clears them all in unbind. Each lookup fails at bind time if its id is missing or the view
 * has the wrong type.
 */
package com.solnevex.companyservice.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

public class ServiceProviderHomeFrament_ViewBinding implements Unbinder {
  private ServiceProviderHomeFrament target;

  @UiThread
  public ServiceProviderHomeFrament_ViewBinding(ServiceProviderHomeFrament target,
      View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the view is missing or has the
    // wrong type.
    target.supplierDesc = Utils.findRequiredViewAsType(source, R.id.supplier_desc, "field 'supplierDesc'", TextView.class);
    target.supplierImages = Utils.findRequiredViewAsType(source, R.id.supplier_images, "field 'supplierImages'", ImageView.class);
    target.selectSupplierImages = Utils.findRequiredViewAsType(source, R.id.select_supplier_images, "field 'selectSupplierImages'", RelativeLayout.class);
    target.supplierCerts = Utils.findRequiredViewAsType(source, R.id.supplier_certs, "field 'supplierCerts'", ImageView.class);
    target.selectSupplierCerts = Utils.findRequiredViewAsType(source, R.id.select_supplier_certs, "field 'selectSupplierCerts'", RelativeLayout.class);
    target.imagesCount = Utils.findRequiredViewAsType(source, R.id.images_count, "field 'imagesCount'", TextView.class);
    target.certsCount = Utils.findRequiredViewAsType(source, R.id.certs_count, "field 'certsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderHomeFrament target = this.target;
    // A second unbind throws, because target is set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplierDesc = null;
    target.supplierImages = null;
    target.selectSupplierImages = null;
    target.supplierCerts = null;
    target.selectSupplierCerts = null;
    target.imagesCount = null;
    target.certsCount = null;
  }
}
