/*
 * Connects a RenovationCardApplyActivity to its layout. The constructor looks up nine views by id
 * and stores them in the activity's fields. It also hooks five clickable views (more, back,
 * user_select_rel, item_add_car and item_add_apply) to the activity's single limitClick handler.
 * Those clickable views are kept in this object so unbind can detach their listeners. Binding must
 * happen after the layout is in place, and unbind may run only once; after it, the activity's
 * bound fields are null.
 */
package com.solnevex.property.view.renovation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class RenovationCardApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means unbind has already run.
   */
  private RenovationCardApplyActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. back, user_select_rel,
   * item_add_car and item_add_apply are not stored on the activity at all.
   */
  private View moreView;
  private View backView;
  private View userSelectRelView;
  private View itemAddCarView;
  private View itemAddApplyView;

  @UiThread
  public RenovationCardApplyActivity_ViewBinding(RenovationCardApplyActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenovationCardApplyActivity_ViewBinding(final RenovationCardApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException when the id is missing or, for the
    // AsType form, when the view has another class. The exception message names the field from the
    // description string, so a layout mismatch fails at bind time rather than later.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // mMore is both a field and a click source, so the view is fetched once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // post, so a fast double tap reaches limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    target.mLlNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'mLlNum'", LinearLayout.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.relationCarTarget = Utils.findRequiredViewAsType(source, R.id.relation_car_target, "field 'relationCarTarget'", RecyclerView.class);
    // Views bound only for clicks get no activity field. All five clickable views share
    // limitClick, which has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_select_rel, "method 'limitClick'");
    userSelectRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_car, "method 'limitClick'");
    itemAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.limitClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_add_apply, "method 'limitClick'");
    itemAddApplyView = view;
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
    RenovationCardApplyActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mLlNum = null;
    target.mTvPerson = null;
    target.userName = null;
    target.userPhone = null;
    target.location = null;
    target.swipeTarget = null;
    target.relationCarTarget = null;

    // The listeners hold the final target captured by the constructor, so removing them drops the
    // views' references to the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
    userSelectRelView.setOnClickListener(null);
    userSelectRelView = null;
    itemAddCarView.setOnClickListener(null);
    itemAddCarView = null;
    itemAddApplyView.setOnClickListener(null);
    itemAddApplyView = null;
  }
}
