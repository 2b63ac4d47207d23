/*
 * Connects DecorationDetailActivity to its layout. The constructor stores the default image and
 * eight text and layout views in the activity's fields. Taps on both the default image and back go
 * to the same limitClick, which must tell them apart by the view passed in. The click views are
 * kept in fields here so that unbind can detach their listeners after it nulls the activity's
 * fields.
 */
package com.solnevex.property.view.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class DecorationDetailActivity_ViewBinding implements Unbinder {
  private DecorationDetailActivity target;

  private View defaultImgView;

  private View backView;

  @UiThread
  public DecorationDetailActivity_ViewBinding(DecorationDetailActivity target) {
    // The decor view is the whole window, so this works only after the activity's content view has
    // been set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DecorationDetailActivity_ViewBinding(final DecorationDetailActivity target, View source) {
    this.target = target;

    View view;
    // The default image is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.default_img, "field 'mDefaultImg' and method 'limitClick'");
    target.mDefaultImg = Utils.castView(view, R.id.default_img, "field 'mDefaultImg'", ImageView.class);
    defaultImgView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances. After one click
    // on any bound view, further clicks are dropped until the main thread has run the posted
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mConcealedTime = Utils.findRequiredViewAsType(source, R.id.concealed_time, "field 'mConcealedTime'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mConcealed = Utils.findRequiredViewAsType(source, R.id.concealed, "field 'mConcealed'", TextView.class);
    target.mRectification = Utils.findRequiredViewAsType(source, R.id.rectification, "field 'mRectification'", TextView.class);
    target.mLlRectification = Utils.findRequiredViewAsType(source, R.id.ll_rectification, "field 'mLlRectification'", LinearLayout.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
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
    DecorationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDefaultImg = null;
    target.mTitle = null;
    target.mConcealedTime = null;
    target.mDescription = null;
    target.mConcealed = null;
    target.mRectification = null;
    target.mLlRectification = null;
    target.mStatus = null;
    target.mTime = null;

    defaultImgView.setOnClickListener(null);
    defaultImgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
