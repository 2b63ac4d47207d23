/*
 * Connects ArticleReleaseActivity to its layout. The constructor finds eight views under a root
 * view and stores them in the activity's fields. It gives five views debounced click listeners,
 * and every one of them forwards to the activity's limitClick. Each clickable view is also kept in
 * a field of this class so unbind can detach its listener later. unbind clears the activity's
 * fields and those listeners, and it may run only once per binding.
 */
package com.solnevex.property.view.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class ArticleReleaseActivity_ViewBinding implements Unbinder {
  private ArticleReleaseActivity target;

  private View view2131755762;

  private View view2131755274;

  private View view2131755283;

  private View view2131755276;

  private View view2131755272;

  @UiThread
  public ArticleReleaseActivity_ViewBinding(ArticleReleaseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout holding these ids must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleReleaseActivity_ViewBinding(final ArticleReleaseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userTel = Utils.findRequiredViewAsType(source, R.id.user_tel, "field 'userTel'", TextView.class);
    // more is both a field and a click source, so it is found once, cast for the field and kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    view2131755762 = view;
    // The debouncing listener ignores a tap that arrives right after another, so a quick double
    // tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.nature = Utils.findRequiredViewAsType(source, R.id.nature, "field 'nature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'limitClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131755274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.contentTarget = Utils.findRequiredViewAsType(source, R.id.content_target, "field 'contentTarget'", RecyclerView.class);
    // back, add_article and select_rel get no activity field; the view kept here is what unbind
    // uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_article, "method 'limitClick'");
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_rel, "method 'limitClick'");
    view2131755272 = view;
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
    ArticleReleaseActivity target = this.target;
    // A second unbind reaches this check with target already null and fails loudly instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.userName = null;
    target.userTel = null;
    target.more = null;
    target.nature = null;
    target.startTime = null;
    target.swipeTarget = null;
    target.contentTarget = null;

    // Removing the listeners drops the anonymous classes, each of which holds a reference to the
    // activity.
    view2131755762.setOnClickListener(null);
    view2131755762 = null;
    view2131755274.setOnClickListener(null);
    view2131755274 = null;
    view2131755283.setOnClickListener(null);
    view2131755283 = null;
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
  }
}
