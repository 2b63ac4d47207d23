/*
 * Binds EnterpriseSearchActivity's search box, list, footer, swipe layout and empty-state views
 * from the given root, and sends clicks on the back and message views to limitClick; unbind
 * reverses all of this and may be called only once. A lookup throws at bind time, naming the
 * quoted field, if an id is missing or has the wrong type. The two clickable views are kept only
 * so their listeners can be cleared.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;
import com.solnevex.library.widget.FooterView;

public class EnterpriseSearchActivity_ViewBinding implements Unbinder {
  private EnterpriseSearchActivity target;

  private View backIvView;
  private View tvMsgView;

  @UiThread
  public EnterpriseSearchActivity_ViewBinding(EnterpriseSearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseSearchActivity_ViewBinding(final EnterpriseSearchActivity target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mLLNoContent = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mLLNoContent'", LinearLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.back_iv, "method 'limitClick'");
    backIvView = view;
    // Debounced, so a quick repeat tap on back or the message view calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'limitClick'");
    tvMsgView = view;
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
    EnterpriseSearchActivity target = this.target;
    // A second unbind throws here instead of failing on views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;
    target.mLLNoContent = null;
    target.mTvTip = null;

    // Detaching the listeners drops the reference to the activity that each one holds through
    // target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
  }
}
