/*
 * Looks up the views of a TopicDetailActivity by id and assigns them to the activity's fields,
 * then wires click handling. The two-argument constructor searches the source view for each
 * required id, casts it to the field's type and attaches debounced click listeners to topic_more
 * and topic_back_iv, which both forward to the activity's limitClick. The binder keeps the target
 * and the two clickable views so that unbind can null every bound field and detach those
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.solnevex.topic.view;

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
import com.solnevex.library.widget.FooterView;
import com.solnevex.topic.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Keeps the topic_more view so unbind can remove its click listener.
   */
  private View view2131755649;

  /**
   * Keeps the topic_back_iv view so unbind can remove its click listener.
   */
  private View view2131755648;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches the activity's whole window decor view, so the activity's content must already be
    // set before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source or the view has another
    // type, and the quoted text names the field in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.topic_title_bar, "field 'mRlTitle'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.topic_more, "field 'mMore'", TextView.class);
    view2131755649 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click has
    // finished being handled, so rapid taps reach limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_back_iv, "field 'mBackIv' and method 'limitClick'");
    target.mBackIv = Utils.castView(view, R.id.topic_back_iv, "field 'mBackIv'", ImageView.class);
    view2131755648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLine = Utils.findRequiredView(source, R.id.topic_line, "field 'mLine'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTitle = null;
    target.mMore = null;
    target.mBackIv = null;
    target.mLine = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeLoadMoreFooter = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer
    // back to the activity.
    view2131755649.setOnClickListener(null);
    view2131755649 = null;
    view2131755648.setOnClickListener(null);
    view2131755648 = null;
  }
}
