/*
 * Wires the activity's views and clicks by id with ButterKnife. Each bound field is looked up in
 * the source view and cast to its declared type. The six clickable views forward their clicks to
 * limitClick through a DebouncingOnClickListener and are kept in fields for later. unbind clears
 * the activity's view fields, removes those listeners, and can run only once.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerCompanyServiceInfoActicity_ViewBinding implements Unbinder {
  private SellerCompanyServiceInfoActicity target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can remove it
   * later.
   */
  private View view2131755239;

  private View view2131755571;

  private View view2131755725;

  private View view2131755728;

  private View view2131755731;

  private View view2131755734;

  private View view2131755737;

  @UiThread
  public SellerCompanyServiceInfoActicity_ViewBinding(SellerCompanyServiceInfoActicity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerCompanyServiceInfoActicity_ViewBinding(final SellerCompanyServiceInfoActicity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the hierarchy or the view is not of the requested type; the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // This view is both a field and a click target, so it is found as a plain View, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755571 = view;
    // The debouncing listener drops rapid repeat clicks before calling limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.imgIconTxt = Utils.findRequiredViewAsType(source, R.id.img_icon_txt, "field 'imgIconTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_icon_lin, "field 'imgIconLin' and method 'limitClick'");
    target.imgIconLin = Utils.castView(view, R.id.img_icon_lin, "field 'imgIconLin'", LinearLayout.class);
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_lin, "field 'phoneLin' and method 'limitClick'");
    target.phoneLin = Utils.castView(view, R.id.phone_lin, "field 'phoneLin'", LinearLayout.class);
    view2131755728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.serviceDocTxt = Utils.findRequiredViewAsType(source, R.id.service_doc_txt, "field 'serviceDocTxt'", TextView.class);
    // Binds the service_doc_lin row to the field named serviceAtlasLin.
    view = Utils.findRequiredView(source, R.id.service_doc_lin, "field 'serviceAtlasLin' and method 'limitClick'");
    target.serviceAtlasLin = Utils.castView(view, R.id.service_doc_lin, "field 'serviceAtlasLin'", LinearLayout.class);
    view2131755731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.imgAtlasTxt = Utils.findRequiredViewAsType(source, R.id.img_atlas_txt, "field 'imgAtlasTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_atlas_lin, "field 'imgAtlasLin' and method 'limitClick'");
    target.imgAtlasLin = Utils.castView(view, R.id.img_atlas_lin, "field 'imgAtlasLin'", LinearLayout.class);
    view2131755734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.imgInfoTxt = Utils.findRequiredViewAsType(source, R.id.img_info_txt, "field 'imgInfoTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_info_lin, "field 'imgInfoLin' and method 'limitClick'");
    target.imgInfoLin = Utils.castView(view, R.id.img_info_lin, "field 'imgInfoLin'", LinearLayout.class);
    view2131755737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The back button has no field; only its listener is set and the view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    SellerCompanyServiceInfoActicity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.more = null;
    target.head = null;
    target.imgIconTxt = null;
    target.imgIconLin = null;
    target.phoneTxt = null;
    target.phoneLin = null;
    target.serviceDocTxt = null;
    target.serviceAtlasLin = null;
    target.imgAtlasTxt = null;
    target.imgAtlasLin = null;
    target.imgInfoTxt = null;
    target.imgInfoLin = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755725.setOnClickListener(null);
    view2131755725 = null;
    view2131755728.setOnClickListener(null);
    view2131755728 = null;
    view2131755731.setOnClickListener(null);
    view2131755731 = null;
    view2131755734.setOnClickListener(null);
    view2131755734 = null;
    view2131755737.setOnClickListener(null);
    view2131755737 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
