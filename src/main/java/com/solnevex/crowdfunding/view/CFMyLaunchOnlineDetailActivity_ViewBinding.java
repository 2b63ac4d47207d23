/*
 * Connects CFMyLaunchOnlineDetailActivity to its layout with ButterKnife. The constructor finds
 * each view by id, stores typed references in the activity's fields, and sends clicks on thirteen
 * views to the activity's one limitClick method. unbind reverses this by clearing those fields and
 * detaching every listener. Bind must come before unbind, and unbind may run only once, because
 * the target field also records whether the binding is live. Some views only need a click handler
 * and have no activity field, but every clickable view is kept here so its listener can be removed
 * later.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.crowdfunding.R;

public class CFMyLaunchOnlineDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a second unbind
   * call is detected.
   */
  private CFMyLaunchOnlineDetailActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners. The last seven declared have
   * no matching field on the activity.
   */
  private View crowdShareView;
  private View viewHelpView;
  private View rebackPaymentView;
  private View returnShipmentView;
  private View endCrowView;
  private View endCrowFullView;
  private View crowdBackView;
  private View updateDynamicView;
  private View updateDynamicFullView;
  private View addGearView;
  private View addGearFullView;
  private View returnShipmentFullView;
  private View successUpdateDynamicView;

  @UiThread
  public CFMyLaunchOnlineDetailActivity_ViewBinding(CFMyLaunchOnlineDetailActivity target) {
    // The window's decor view is the search root, so each id may sit anywhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CFMyLaunchOnlineDetailActivity_ViewBinding(final CFMyLaunchOnlineDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent. castView and
    // findRequiredViewAsType also throw if the view has another class. The quoted text names the
    // field and method and goes into that error message.
    View view;
    view = Utils.findRequiredView(source, R.id.crowd_share, "field 'mCrowdShare' and method 'limitClick'");
    target.mCrowdShare = Utils.castView(view, R.id.crowd_share, "field 'mCrowdShare'", ImageView.class);
    crowdShareView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely. doClick passes
    // the clicked view on so limitClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mCrowdTitle = Utils.findRequiredViewAsType(source, R.id.crowd_title, "field 'mCrowdTitle'", TextView.class);
    target.mLlHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_help, "field 'mViewHelp' and method 'limitClick'");
    target.mViewHelp = Utils.castView(view, R.id.view_help, "field 'mViewHelp'", TextView.class);
    viewHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_reback_payment, "field 'mReback' and method 'limitClick'");
    target.mReback = Utils.castView(view, R.id.apply_reback_payment, "field 'mReback'", TextView.class);
    rebackPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // mExpandGear is found under the swipe_target id, not an id that matches its name, so the
    // layout must keep that id on an ExpandableListView.
    target.mExpandGear = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mExpandGear'", ExpandableListView.class);
    target.mUpdateAdd = Utils.findRequiredViewAsType(source, R.id.update_add, "field 'mUpdateAdd'", LinearLayout.class);
    target.mUpdateAddFull = Utils.findRequiredViewAsType(source, R.id.update_add_full, "field 'mUpdateAddFull'", LinearLayout.class);
    target.mLLFinancingSuccess = Utils.findRequiredViewAsType(source, R.id.financing_success_ll, "field 'mLLFinancingSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_shipment, "field 'mReturnShipment' and method 'limitClick'");
    target.mReturnShipment = Utils.castView(view, R.id.return_shipment, "field 'mReturnShipment'", TextView.class);
    returnShipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_crow, "field 'mTvEndCrow' and method 'limitClick'");
    target.mTvEndCrow = Utils.castView(view, R.id.tv_end_crow, "field 'mTvEndCrow'", TextView.class);
    endCrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_crow_full, "field 'mTvEndCrowFull' and method 'limitClick'");
    target.mTvEndCrowFull = Utils.castView(view, R.id.tv_end_crow_full, "field 'mTvEndCrowFull'", TextView.class);
    endCrowFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // From here on only a click handler is bound, and the view is stored in this object just so it
    // can be unbound.
    view = Utils.findRequiredView(source, R.id.crowd_back, "method 'limitClick'");
    crowdBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_dynamic, "method 'limitClick'");
    updateDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_dynamic_full, "method 'limitClick'");
    updateDynamicFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_gear, "method 'limitClick'");
    addGearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_gear_full, "method 'limitClick'");
    addGearFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_shipment_full, "method 'limitClick'");
    returnShipmentFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_update_dynamic, "method 'limitClick'");
    successUpdateDynamicView = view;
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
    CFMyLaunchOnlineDetailActivity target = this.target;
    // The field is read and cleared first, so a second call fails at once instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any use of them after unbind meets null.
    target.mCrowdShare = null;
    target.mCrowdTitle = null;
    target.mLlHelp = null;
    target.mViewHelp = null;
    target.mReback = null;
    target.mExpandGear = null;
    target.mUpdateAdd = null;
    target.mUpdateAddFull = null;
    target.mLLFinancingSuccess = null;
    target.mReturnShipment = null;
    target.mTvEndCrow = null;
    target.mTvEndCrowFull = null;

    // Each stored view is non-null here because every constructor lookup either succeeded or
    // threw. Removing the listener cuts the path from the view through the listener back to the
    // activity.
    crowdShareView.setOnClickListener(null);
    crowdShareView = null;
    viewHelpView.setOnClickListener(null);
    viewHelpView = null;
    rebackPaymentView.setOnClickListener(null);
    rebackPaymentView = null;
    returnShipmentView.setOnClickListener(null);
    returnShipmentView = null;
    endCrowView.setOnClickListener(null);
    endCrowView = null;
    endCrowFullView.setOnClickListener(null);
    endCrowFullView = null;
    crowdBackView.setOnClickListener(null);
    crowdBackView = null;
    updateDynamicView.setOnClickListener(null);
    updateDynamicView = null;
    updateDynamicFullView.setOnClickListener(null);
    updateDynamicFullView = null;
    addGearView.setOnClickListener(null);
    addGearView = null;
    addGearFullView.setOnClickListener(null);
    addGearFullView = null;
    returnShipmentFullView.setOnClickListener(null);
    returnShipmentFullView = null;
    successUpdateDynamicView.setOnClickListener(null);
    successUpdateDynamicView = null;
  }
}
