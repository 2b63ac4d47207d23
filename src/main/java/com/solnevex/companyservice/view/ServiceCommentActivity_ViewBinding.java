/*
 * Connects the review screen's views to its activity fields and its click handler, and disconnects
 * them again. The constructor must run after the layout is set, and unbind may run only once.
 */
package com.solnevex.companyservice.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.company.service.R;

/**
 * Binds the review screen's order header, star row and text field, and routes the back and submit
 * (more) clicks to limitClick. unbind undoes both.
 */
public class ServiceCommentActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ServiceCommentActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View moreView;

  private View backView;

  @UiThread
  public ServiceCommentActivity_ViewBinding(ServiceCommentActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceCommentActivity_ViewBinding(final ServiceCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is needed both as the mMore field and as a click source, so it is looked up once and
    // then cast separately.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap on
    // submit reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.editCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'editCommentEt'", EditText.class);
    target.starsGroupLin = Utils.findRequiredViewAsType(source, R.id.stars_group_lin, "field 'starsGroupLin'", LinearLayout.class);
    // back is bound only for its click; no field holds it.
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
    ServiceCommentActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity keeps no views once the bindings are cleared.
    target.mTitle = null;
    target.mMore = null;
    target.img = null;
    target.titleBar = null;
    target.remark = null;
    target.price = null;
    target.editCommentEt = null;
    target.starsGroupLin = null;

    // Detaching the listeners stops the views from holding the target through the anonymous classes.
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
