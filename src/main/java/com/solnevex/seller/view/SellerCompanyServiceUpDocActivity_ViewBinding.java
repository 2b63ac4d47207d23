/*
 * Binds SellerCompanyServiceUpDocActivity to its layout for ButterKnife. The constructor looks up
 * each annotated view under the source view, stores it in the activity's field, and attaches
 * debounced click listeners to the more and back views; both listeners forward to limitClick.
 * unbind reverses this: it clears the activity's view fields and detaches both listeners, and it
 * can run only once per binding object.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCompanyServiceUpDocActivity_ViewBinding implements Unbinder {
  private SellerCompanyServiceUpDocActivity target;

  /**
   * Kept only so that unbind can detach their listeners.
   */
  private View moreView;
  private View backView;

  @UiThread
  public SellerCompanyServiceUpDocActivity_ViewBinding(SellerCompanyServiceUpDocActivity target) {
    // When only the activity is given, the window's decor view is the lookup root, so the whole
    // window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCompanyServiceUpDocActivity_ViewBinding(final SellerCompanyServiceUpDocActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the string
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is both a field and a click target, so it is found once, cast to TextView and kept in
    // moreView.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.serviceNameTxt = Utils.findRequiredViewAsType(source, R.id.service_name_txt, "field 'serviceNameTxt'", TextView.class);
    target.typTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'typTxt'", TextView.class);
    target.scoreTxt = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'scoreTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.supplierDesc = Utils.findRequiredViewAsType(source, R.id.supplier_desc, "field 'supplierDesc'", TextView.class);
    target.supplierImages = Utils.findRequiredViewAsType(source, R.id.supplier_images, "field 'supplierImages'", ImageView.class);
    target.selectSupplierImages = Utils.findRequiredViewAsType(source, R.id.select_supplier_images, "field 'selectSupplierImages'", RelativeLayout.class);
    target.supplierCerts = Utils.findRequiredViewAsType(source, R.id.supplier_certs, "field 'supplierCerts'", ImageView.class);
    target.selectSupplierCerts = Utils.findRequiredViewAsType(source, R.id.select_supplier_certs, "field 'selectSupplierCerts'", RelativeLayout.class);
    target.imagesCount = Utils.findRequiredViewAsType(source, R.id.images_count, "field 'imagesCount'", TextView.class);
    target.certsCount = Utils.findRequiredViewAsType(source, R.id.certs_count, "field 'certsCount'", TextView.class);
    // back has no field in the activity; only its click listener is bound.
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
    SellerCompanyServiceUpDocActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.more = null;
    target.img = null;
    target.serviceNameTxt = null;
    target.typTxt = null;
    target.scoreTxt = null;
    target.phoneTxt = null;
    target.supplierDesc = null;
    target.supplierImages = null;
    target.selectSupplierImages = null;
    target.supplierCerts = null;
    target.selectSupplierCerts = null;
    target.imagesCount = null;
    target.certsCount = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
