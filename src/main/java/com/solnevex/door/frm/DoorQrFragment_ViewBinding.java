/*
 * Binds the views of the QR door fragment's layout onto the fragment's fields and routes clicks on
 * three layout rows to the fragment's limitClick, all from one source view. The constructor runs
 * first and wires everything; unbind later releases the fields and listeners, and it can run only
 * once per binding.
 */
package com.solnevex.door.frm;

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

import com.solnevex.door.R;

public class DoorQrFragment_ViewBinding implements Unbinder {
  private DoorQrFragment target;

  /**
   * Kept only so unbind can detach the click listener from the ll_building row; the other two View
   * fields play the same role for ll_switch_qr and ll_bom.
   */
  private View view2131755434;

  private View view2131755480;

  private View view2131755430;

  @UiThread
  public DoorQrFragment_ViewBinding(final DoorQrFragment target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mLlOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'mLlOpen'", LinearLayout.class);
    target.mLlQr = Utils.findRequiredViewAsType(source, R.id.ll_qr, "field 'mLlQr'", LinearLayout.class);
    target.mIvBom = Utils.findRequiredViewAsType(source, R.id.iv_bom, "field 'mIvBom'", ImageView.class);
    target.mTvBomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bom_title, "field 'mTvBomTitle'", TextView.class);
    target.mTvBomTip = Utils.findRequiredViewAsType(source, R.id.tv_bom_tip, "field 'mTvBomTip'", TextView.class);
    target.mTvQrName = Utils.findRequiredViewAsType(source, R.id.tv_qr_name, "field 'mTvQrName'", TextView.class);
    target.mIvQrImg = Utils.findRequiredViewAsType(source, R.id.qr_img, "field 'mIvQrImg'", ImageView.class);
    target.mTvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'mTvBuilding'", TextView.class);
    target.mIvBuilding = Utils.findRequiredViewAsType(source, R.id.iv_building, "field 'mIvBuilding'", ImageView.class);
    // A single lookup serves both the mLlBuilding field and the click binding, and castView then
    // checks that the found view is a LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.ll_building, "field 'mLlBuilding' and method 'limitClick'");
    target.mLlBuilding = Utils.castView(view, R.id.ll_building, "field 'mLlBuilding'", LinearLayout.class);
    view2131755434 = view;
    // DebouncingOnClickListener from ButterKnife drops a click that arrives while an earlier one
    // is still pending, so quick double taps reach limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // This row and ll_bom get a click handler but no field, and all three rows call the same
    // limitClick, so the fragment must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_switch_qr, "method 'limitClick'");
    view2131755480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bom, "method 'limitClick'");
    view2131755430 = view;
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
    DoorQrFragment target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mLlOpen = null;
    target.mLlQr = null;
    target.mIvBom = null;
    target.mTvBomTitle = null;
    target.mTvBomTip = null;
    target.mTvQrName = null;
    target.mIvQrImg = null;
    target.mTvBuilding = null;
    target.mIvBuilding = null;
    target.mLlBuilding = null;

    // The listeners are removed because the anonymous listeners keep a reference to the fragment,
    // so leaving them on the views would keep the fragment reachable.
    view2131755434.setOnClickListener(null);
    view2131755434 = null;
    view2131755480.setOnClickListener(null);
    view2131755480 = null;
    view2131755430.setOnClickListener(null);
    view2131755430 = null;
  }
}
