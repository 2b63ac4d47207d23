/*
 * Binds the activity's views and click listeners by resource id, and clears them again. The
 * constructor looks up each required view in source and assigns it to the matching activity field.
 * It routes clicks on more, back, radio_ok and radio_no to limitClick through ButterKnife's
 * DebouncingOnClickListener. Those four clicked views are kept in fields so unbind can detach
 * their listeners.
 */
package com.solnevex.seller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.seller.R;

public class SellerProgressFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; null once unbind has run.
   */
  private SellerProgressFeedbackActivity target;

  /**
   * Holds the more view so unbind can remove its listener.
   */
  private View view2131755571;

  /**
   * Holds the back view for the same purpose.
   */
  private View view2131755239;

  /**
   * Holds the radio_ok view for the same purpose.
   */
  private View view2131755857;

  /**
   * Holds the radio_no view for the same purpose.
   */
  private View view2131755859;

  @UiThread
  public SellerProgressFeedbackActivity_ViewBinding(SellerProgressFeedbackActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerProgressFeedbackActivity_ViewBinding(final SellerProgressFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mMore field and its click listener.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
    // Every listener forwards to the same limitClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.radioOkImg = Utils.findRequiredViewAsType(source, R.id.radio_ok_img, "field 'radioOkImg'", ImageView.class);
    target.radioNoImg = Utils.findRequiredViewAsType(source, R.id.radio_no_img, "field 'radioNoImg'", ImageView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'editComment'", EditText.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.progressNodeName = Utils.findRequiredViewAsType(source, R.id.progress_node_name, "field 'progressNodeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_ok, "method 'limitClick'");
    view2131755857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_no, "method 'limitClick'");
    view2131755859 = view;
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
    SellerProgressFeedbackActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.radioOkImg = null;
    target.radioNoImg = null;
    target.editComment = null;
    target.itemLayout = null;
    target.swipeTarget = null;
    target.progressNodeName = null;

    // Detaching the listeners stops these views from calling limitClick on an unbound activity.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755857.setOnClickListener(null);
    view2131755857 = null;
    view2131755859.setOnClickListener(null);
    view2131755859 = null;
  }
}
