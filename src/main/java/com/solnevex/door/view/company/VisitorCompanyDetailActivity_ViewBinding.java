/*
 * Wires VisitorCompanyDetailActivity to its layout with ButterKnife: the constructor fills five
 * view fields on the activity and gives four views debounced click listeners that all call
 * limitClick, and unbind undoes both. Until unbind runs, the binding holds the activity and the
 * four clicked views, and unbind may be called only once.
 */
package com.solnevex.door.view.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.door.R;
import com.solnevex.door.widget.LinItemView;

public class VisitorCompanyDetailActivity_ViewBinding implements Unbinder {
  private VisitorCompanyDetailActivity target;

  /**
   * These four fields hold the img, back, refuse and comfirm views, in that order, and are kept
   * only so unbind can remove their listeners.
   */
  private View view2131755357;

  private View view2131755239;

  private View view2131755345;

  private View view2131755794;

  @UiThread
  public VisitorCompanyDetailActivity_ViewBinding(VisitorCompanyDetailActivity target) {
    // Searches from the window's decor view, so each id must be present in the activity's window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorCompanyDetailActivity_ViewBinding(final VisitorCompanyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout change fails here, at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mUpdate = Utils.findRequiredViewAsType(source, R.id.update, "field 'mUpdate'", TextView.class);
    // img is both a field and a click target, so one lookup feeds both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.img, "field 'mImg' and method 'limitClick'");
    target.mImg = Utils.castView(view, R.id.img, "field 'mImg'", ImageView.class);
    view2131755357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clicks reach limitClick with the clicked view, so the activity must branch on
        // its id.
        target.limitClick(p0);
      }
    });
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinItemView.class);
    target.mBottomLin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'mBottomLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'limitClick'");
    view2131755345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm, "method 'limitClick'");
    view2131755794 = view;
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
    VisitorCompanyDetailActivity target = this.target;
    // Because target is nulled just below, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mUpdate = null;
    target.mImg = null;
    target.mItemView = null;
    target.mBottomLin = null;

    view2131755357.setOnClickListener(null);
    view2131755357 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755345.setOnClickListener(null);
    view2131755345 = null;
    view2131755794.setOnClickListener(null);
    view2131755794 = null;
  }
}
