/*
 * Connects the views of CompanyDeclarationRecordActivity's layout to the activity's fields and
 * sends clicks on three views to its limitClick method. unbind undoes both steps. The constructor
 * looks up each required view by id under the source view and casts it where the field needs a
 * specific type; ButterKnife's Utils throws when an id is missing, and its message names the field
 * or method. The three clickable views are kept in fields here so that unbind can detach their
 * listeners. unbind may run only once, because it nulls the target and a second call throws.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;
import com.solnevex.library.widget.FooterView;

public class CompanyDeclarationRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. unbind checks it for null to detect a second call, then
   * clears it.
   */
  private CompanyDeclarationRecordActivity target;

  /**
   * These three views are held only so unbind can remove their click listeners. The back view has
   * no field on the activity, so this is the only reference to it.
   */
  private View ivMoreView;
  private View rlCallFreeView;
  private View backView;

  @UiThread
  public CompanyDeclarationRecordActivity_ViewBinding(CompanyDeclarationRecordActivity target) {
    // Binding to an activity searches from its window's decor view, so any id anywhere in the
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDeclarationRecordActivity_ViewBinding(final CompanyDeclarationRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'limitClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    ivMoreView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // fast double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mIvManager = Utils.findRequiredViewAsType(source, R.id.iv_services_manager, "field 'mIvManager'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_call_free, "field 'mRlCallFree' and method 'limitClick'");
    target.mRlCallFree = Utils.castView(view, R.id.rl_call_free, "field 'mRlCallFree'", RelativeLayout.class);
    rlCallFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    // The back view is bound for its click only; the activity has no field for it, which is why
    // only the method is named in the failure text.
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
  @CallSuper
  public void unbind() {
    CompanyDeclarationRecordActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips even if a later step
    // throws.
    this.target = null;

    target.mIvMore = null;
    target.mTitle = null;
    target.mTvCompany = null;
    target.mIvManager = null;
    target.mTvName = null;
    target.mTvPosition = null;
    target.mTvContent = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mRlCallFree = null;

    // Removing the listeners drops the anonymous classes' references to target, so these views no
    // longer keep the activity reachable.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    rlCallFreeView.setOnClickListener(null);
    rlCallFreeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
