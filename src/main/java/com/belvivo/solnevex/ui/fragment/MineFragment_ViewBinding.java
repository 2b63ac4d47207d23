/*
 * Connects a MineFragment to its inflated view. The constructor looks up each child of source that
 * the fragment needs, stores the ones with matching fields into the fragment, and attaches a
 * debouncing click listener to each clickable one. Every listener forwards to the fragment's
 * single limitClick method. The clicked views are also kept in the private view fields, so that
 * unbind can later remove their listeners. The constructor is marked @UiThread. unbind may succeed
 * only once, because it nulls target and a second call throws.
 */
package com.belvivo.solnevex.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivo.solnevex.R;

/**
 * Each viewNNN field holds one clickable view so that unbind can clear its listener. Views bound
 * only as fields, such as the title and tip texts, get no such field.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind reads a null value here as bindings
   * already cleared.
   */
  private MineFragment target;

  private View view2131756058;

  private View view2131755290;

  private View view2131756802;

  private View view2131756808;

  private View view2131756809;

  private View view2131756364;

  private View view2131756810;

  private View view2131756811;

  private View view2131756803;

  private View view2131756815;

  private View view2131756814;

  private View view2131756037;

  private View view2131756812;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local reference is reused for each clickable lookup, so the same view object is cast,
    // stored and given a listener.
    View view;
    // findRequiredView fails with an error quoting this description if the layout has no iv_head,
    // so every id looked up here must exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'limitClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    // Kept so unbind can detach the listener set on the next line.
    view2131756058 = view;
    // All thirteen listeners in this constructor call the same limitClick, and the clicked view
    // passed in is the only thing that tells their sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'limitClick'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'mSetting' and method 'limitClick'");
    target.mSetting = Utils.castView(view, R.id.setting, "field 'mSetting'", ImageView.class);
    view2131756802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_company, "field 'mTvSwitch' and method 'limitClick'");
    target.mTvSwitch = Utils.castView(view, R.id.switch_company, "field 'mTvSwitch'", ImageView.class);
    view2131756808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so no view field is
    // kept for them.
    target.mTvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'mTvMineTitle'", TextView.class);
    target.mTvMineTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_tip, "field 'mTvMineTip'", TextView.class);
    target.mLlPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'mLlPerson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'mTvBill' and method 'limitClick'");
    target.mTvBill = Utils.castView(view, R.id.tv_bill, "field 'mTvBill'", TextView.class);
    view2131756809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "field 'mTvCard' and method 'limitClick'");
    target.mTvCard = Utils.castView(view, R.id.tv_card, "field 'mTvCard'", TextView.class);
    view2131756364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_water, "field 'mTvWater' and method 'limitClick'");
    target.mTvWater = Utils.castView(view, R.id.tv_water, "field 'mTvWater'", TextView.class);
    view2131756810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electric, "field 'mTvElectric' and method 'limitClick'");
    target.mTvElectric = Utils.castView(view, R.id.tv_electric, "field 'mTvElectric'", TextView.class);
    view2131756811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'mTvPark'", TextView.class);
    target.mShortcut = Utils.findRequiredViewAsType(source, R.id.shortcut_num, "field 'mShortcut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch, "field 'mLlSwitch' and method 'limitClick'");
    target.mLlSwitch = Utils.castView(view, R.id.ll_switch, "field 'mLlSwitch'", LinearLayout.class);
    view2131756803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLlSwitchContent = Utils.findRequiredViewAsType(source, R.id.ll_switch_content, "field 'mLlSwitchContent'", LinearLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.mLlNoCompany = Utils.findRequiredViewAsType(source, R.id.ll_no_company, "field 'mLlNoCompany'", LinearLayout.class);
    // create_company, apply_company, ll_park and ll_feedback are clickable but bind no fragment
    // field, so only the listener and the kept view reference exist for them.
    view = Utils.findRequiredView(source, R.id.create_company, "method 'limitClick'");
    view2131756815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_company, "method 'limitClick'");
    view2131756814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_park, "method 'limitClick'");
    view2131756037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'limitClick'");
    view2131756812 = view;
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
    MineFragment target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding drops the fragment, while the local copy is still
    // used to null the fragment's fields.
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy; code that
    // reads them after unbind sees null.
    target.mIvHead = null;
    target.mTvName = null;
    target.mSetting = null;
    target.mTvSwitch = null;
    target.mTvMineTitle = null;
    target.mTvMineTip = null;
    target.mLlPerson = null;
    target.mTvBill = null;
    target.mTvCard = null;
    target.mTvWater = null;
    target.mTvElectric = null;
    target.mTvPark = null;
    target.mShortcut = null;
    target.mLlSwitch = null;
    target.mLlSwitchContent = null;
    target.mFrameLayout = null;
    target.mLlNoCompany = null;

    // Each anonymous listener captures the fragment, so it is removed from its view before the
    // kept view reference is dropped.
    view2131756058.setOnClickListener(null);
    view2131756058 = null;
    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131756802.setOnClickListener(null);
    view2131756802 = null;
    view2131756808.setOnClickListener(null);
    view2131756808 = null;
    view2131756809.setOnClickListener(null);
    view2131756809 = null;
    view2131756364.setOnClickListener(null);
    view2131756364 = null;
    view2131756810.setOnClickListener(null);
    view2131756810 = null;
    view2131756811.setOnClickListener(null);
    view2131756811 = null;
    view2131756803.setOnClickListener(null);
    view2131756803 = null;
    view2131756815.setOnClickListener(null);
    view2131756815 = null;
    view2131756814.setOnClickListener(null);
    view2131756814 = null;
    view2131756037.setOnClickListener(null);
    view2131756037 = null;
    view2131756812.setOnClickListener(null);
    view2131756812 = null;
  }
}
