/*
 * Wires a CaptureActivity's views and clicks with Butter Knife. The constructor looks up each
 * required view in the source tree and stores it in the activity's field. It gives the more,
 * flash_light and back views a debouncing listener that calls limitClick. The views holding
 * listeners are kept here so unbind can detach them; unbind also nulls the activity fields and may
 * run only once.
 */
package com.solnevex.library.utils.zxing.activity;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.R;
import com.solnevex.library.utils.zxing.view.ViewfinderView;

public final class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View moreView;
  private View flashLightView;
  private View backView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // A missing view makes findRequiredView fail with this description, which names the field and
    // the method.
    View view = Utils.findRequiredView(source, R.id.more, "field 'mTvMore' and method 'limitClick'");
    target.mTvMore = Utils.castView(view, R.id.more, "field 'mTvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mCapturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mCapturePreview'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.flash_light, "field 'mFlashLight' and method 'limitClick'");
    target.mFlashLight = Utils.castView(view, R.id.flash_light, "field 'mFlashLight'", ImageView.class);
    flashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder, "field 'mViewfinderView'", ViewfinderView.class);
    // back is looked up only for its click listener; no activity field stores it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvMore = null;
    target.mCapturePreview = null;
    target.mFlashLight = null;
    target.mViewfinderView = null;

    // Listeners are detached so the views no longer call into the released activity.
    moreView.setOnClickListener(null);
    moreView = null;
    flashLightView.setOnClickListener(null);
    flashLightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
