/*
 * Binds the title and list views of ArticleAdminUserActivity from a root view into the activity's
 * fields and routes clicks on back to limitClick through a debouncing listener. unbind reverses
 * this and may run only once.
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

public class ArticleAdminUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is what marks the bindings as cleared.
   */
  private ArticleAdminUserActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131755283;

  @UiThread
  public ArticleAdminUserActivity_ViewBinding(ArticleAdminUserActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleAdminUserActivity_ViewBinding(final ArticleAdminUserActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or of the wrong type; the quoted text names the field in that
    // error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRvAuthAdmin = Utils.findRequiredViewAsType(source, R.id.rv_auth_admin, "field 'mRvAuthAdmin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755283 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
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
    ArticleAdminUserActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRvAuthAdmin = null;

    view2131755283.setOnClickListener(null);
    view2131755283 = null;
  }
}
