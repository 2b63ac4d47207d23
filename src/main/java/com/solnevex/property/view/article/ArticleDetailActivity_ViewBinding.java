/*
 * Binds twelve views of the article detail screen into the ArticleDetailActivity's fields: the
 * title, more, two RecyclerViews, several text fields and the scroll view. It also hooks back to
 * limitClick. unbind reverses this: it nulls each field, detaches the back listener and forbids a
 * second call. Unlike the comment screen, more here is only a field and gets no click handler.
 */
package com.solnevex.property.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  private View backView;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // The root is the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    // Two separate lists are bound here, so swipe_target and content_target must both be
    // RecyclerViews in the layout.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.contentTarget = Utils.findRequiredViewAsType(source, R.id.content_target, "field 'contentTarget'", RecyclerView.class);
    target.userPassDate = Utils.findRequiredViewAsType(source, R.id.user_pass_date, "field 'userPassDate'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.user_tel, "field 'userTel'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.articleId = Utils.findRequiredViewAsType(source, R.id.article_id, "field 'articleId'", TextView.class);
    // All lookups are required; any absent id throws with the quoted field name before the back
    // listener is set.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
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
    ArticleDetailActivity target = this.target;
    // Throws on a second unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.more = null;
    target.swipeTarget = null;
    target.contentTarget = null;
    target.userPassDate = null;
    target.companyName = null;
    target.createTime = null;
    target.type = null;
    target.userTel = null;
    target.userName = null;
    target.articleId = null;
    target.scrollView = null;

    // The back listener is cleared explicitly because it refers to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
