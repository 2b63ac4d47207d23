/*
 * Connects CompanyServiceDetailActivity's annotated fields and its limitClick handler to the views
 * of its layout, and undoes that on unbind. The constructor looks up every required view by id,
 * failing if one is missing or of the wrong type, and assigns each to the matching activity field.
 * Each of the six clickable views gets a DebouncingOnClickListener forwarding to limitClick and is
 * kept in a field so unbind can detach it. unbind clears the target, every field and every
 * listener, and may run only once.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;
import com.solnevex.library.widget.TagLayout;

public class CompanyServiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private CompanyServiceDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131755707;

  private View view2131755314;

  private View view2131755260;

  private View view2131755316;

  private View view2131755443;

  private View view2131755444;

  @UiThread
  public CompanyServiceDetailActivity_ViewBinding(CompanyServiceDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyServiceDetailActivity_ViewBinding(final CompanyServiceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more and iv_agree are both a field and a click target, so each is found as a plain View,
    // cast to its type and given a listener; the message names both uses for the error raised on
    // failure.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755707 = view;
    // ButterKnife's debouncing listener skips a click that arrives before the main thread has run
    // its reset from the previous one, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mRvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'mRvImg'", RecyclerView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvPowerNum = Utils.findRequiredViewAsType(source, R.id.tv_power_num, "field 'mTvPowerNum'", TextView.class);
    target.mRbPower = Utils.findRequiredViewAsType(source, R.id.rb_power, "field 'mRbPower'", RatingBar.class);
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'mTvPower'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mRbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'mRbComment'", RatingBar.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
    target.mTagPeriod = Utils.findRequiredViewAsType(source, R.id.tag_period, "field 'mTagPeriod'", TagLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'limitClick'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    view2131755314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back, tv_agreement, tv_company and tv_submit have no field; they are looked up only to
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'limitClick'");
    view2131755316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "method 'limitClick'");
    view2131755443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'limitClick'");
    view2131755444 = view;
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
    CompanyServiceDetailActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mTvServiceName = null;
    target.mTagLayout = null;
    target.mRvImg = null;
    target.mTvCompanyName = null;
    target.mTvPowerNum = null;
    target.mRbPower = null;
    target.mTvPower = null;
    target.mTvCommentNum = null;
    target.mRbComment = null;
    target.mTvComment = null;
    target.mTagPeriod = null;
    target.mIvAgree = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // holds.
    view2131755707.setOnClickListener(null);
    view2131755707 = null;
    view2131755314.setOnClickListener(null);
    view2131755314 = null;
    view2131755260.setOnClickListener(null);
    view2131755260 = null;
    view2131755316.setOnClickListener(null);
    view2131755316 = null;
    view2131755443.setOnClickListener(null);
    view2131755443 = null;
    view2131755444.setOnClickListener(null);
    view2131755444 = null;
  }
}
