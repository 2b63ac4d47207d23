/*
 * Connects a CrowdFundingDetailActivity to its layout: the constructor looks up each required view
 * by resource id, stores it in the matching activity field, and gives five of those views a
 * debounced click listener that forwards to the activity's limitClick. Those five clickable views
 * are also kept in this object so that unbind can detach their listeners later. unbind is the
 * teardown half: it clears the target reference first and then nulls every activity field and
 * listener, so each binding can be torn down once; a second call throws.
 */
package com.solnevex.crowdfunding.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.widget.ScrollLayout;
import com.solnevex.library.widget.TabPageIndicator;

public class CrowdFundingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that bindings
   * were already cleared.
   */
  private CrowdFundingDetailActivity target;

  /**
   * Each of the five view fields keeps the clickable view so unbind can remove its listener, even
   * after the activity's own field has been nulled.
   */
  private View mBackView;

  private View mShareView;

  private View mToSupportView;

  private View mToCommentView;

  private View mCrowdCollectView;

  @UiThread
  public CrowdFundingDetailActivity_ViewBinding(CrowdFundingDetailActivity target) {
    // With no explicit root, the window's decor view is the search root, so every id below must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrowdFundingDetailActivity_ViewBinding(final CrowdFundingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error naming the field and method in the description string when
    // the id is absent, so a layout without crowd_back fails here instead of leaving mBack null.
    view = Utils.findRequiredView(source, R.id.crowd_back, "field 'mBack' and method 'limitClick'");
    // castView checks that the found view is an ImageView before assigning it, so a type mismatch
    // in the layout is reported at bind time.
    target.mBack = Utils.castView(view, R.id.crowd_back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener drops repeat clicks that arrive while a previous click is still
    // being dispatched; every clickable view shares limitClick, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crowd_share, "field 'mShare' and method 'limitClick'");
    target.mShare = Utils.castView(view, R.id.crowd_share, "field 'mShare'", ImageView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_support, "field 'mToSupport' and method 'limitClick'");
    target.mToSupport = Utils.castView(view, R.id.to_support, "field 'mToSupport'", TextView.class);
    mToSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPercentageNum = Utils.findRequiredViewAsType(source, R.id.percentage_num, "field 'mPercentageNum'", TextView.class);
    // Bound as a plain View, with no type check, because the field only needs View behaviour.
    target.mPercentageLine = Utils.findRequiredView(source, R.id.percentage_line, "field 'mPercentageLine'");
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.to_comment, "field 'mToComment' and method 'limitClick'");
    target.mToComment = Utils.castView(view, R.id.to_comment, "field 'mToComment'", RelativeLayout.class);
    mToCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'mProjectName'", TextView.class);
    target.mSupportNumber = Utils.findRequiredViewAsType(source, R.id.support_number, "field 'mSupportNumber'", TextView.class);
    target.mAmountRaised = Utils.findRequiredViewAsType(source, R.id.amount_raised, "field 'mAmountRaised'", TextView.class);
    target.mRemainingTime = Utils.findRequiredViewAsType(source, R.id.remaining_time, "field 'mRemainingTime'", TextView.class);
    target.mCrowdTitle = Utils.findRequiredViewAsType(source, R.id.crowd_title, "field 'mCrowdTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.crowd_collect, "field 'mCrowdCollect' and method 'limitClick'");
    target.mCrowdCollect = Utils.castView(view, R.id.crowd_collect, "field 'mCrowdCollect'", ImageView.class);
    mCrowdCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The remaining lookups have no click handling, so only the field is assigned.
    target.mCrowdTitleBar = Utils.findRequiredViewAsType(source, R.id.crowd_title_bar, "field 'mCrowdTitleBar'", LinearLayout.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mScrollLayout'", ScrollLayout.class);
    target.mMoreTip = Utils.findRequiredView(source, R.id.more_tip, "field 'mMoreTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdFundingDetailActivity target = this.target;
    // A second unbind fails loudly rather than nulling fields that may belong to a later binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // itself lives on.
    target.mBack = null;
    target.mShare = null;
    target.mToSupport = null;
    target.mPercentageNum = null;
    target.mPercentageLine = null;
    target.mTabs = null;
    target.mViewPager = null;
    target.mToComment = null;
    target.mBanner = null;
    target.mProjectName = null;
    target.mSupportNumber = null;
    target.mAmountRaised = null;
    target.mRemainingTime = null;
    target.mCrowdTitle = null;
    target.mCrowdCollect = null;
    target.mCrowdTitleBar = null;
    target.mScrollLayout = null;
    target.mMoreTip = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mToSupportView.setOnClickListener(null);
    mToSupportView = null;
    mToCommentView.setOnClickListener(null);
    mToCommentView = null;
    mCrowdCollectView.setOnClickListener(null);
    mCrowdCollectView = null;
  }
}
