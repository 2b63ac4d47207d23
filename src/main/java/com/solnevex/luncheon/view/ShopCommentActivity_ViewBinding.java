/*
 * Binds ShopCommentActivity's view fields and routes clicks on the more and back views to
 * limitClick, then undoes all of it in unbind. The constructor looks up each required view from
 * the given root view. The two clickable views are kept in view2131755722 and view2131755245 so
 * that unbind can detach their listeners.
 */
package com.solnevex.luncheon.view;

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

import com.solnevex.luncheon.R;

public class ShopCommentActivity_ViewBinding implements Unbinder {
  private ShopCommentActivity target;

  private View view2131755245;

  private View view2131755722;

  @UiThread
  public ShopCommentActivity_ViewBinding(ShopCommentActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCommentActivity_ViewBinding(final ShopCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // more is both a field and a click target, so it is found once, cast into mMore and stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755722 = view;
    // DebouncingOnClickListener forwards each accepted click to doClick, which passes the clicked
    // view to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.starsGroupLin = Utils.findRequiredViewAsType(source, R.id.stars_group_lin, "field 'starsGroupLin'", LinearLayout.class);
    target.editCommentEt = Utils.findRequiredViewAsType(source, R.id.edit_comment_et, "field 'editCommentEt'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // back has no field on the activity; only its listener and the stored view reference are kept.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755245 = view;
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
    ShopCommentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.starsGroupLin = null;
    target.editCommentEt = null;
    target.img = null;
    target.titleBar = null;
    target.swipeTarget = null;

    // Listeners are removed as well as references, so the views stop calling into the activity
    // after unbinding.
    view2131755722.setOnClickListener(null);
    view2131755722 = null;
    view2131755245.setOnClickListener(null);
    view2131755245 = null;
  }
}
