/*
 * Connects CompanyPolicySearchActivity's view fields and its click handler to a view tree. The
 * constructor looks up four required views by id, assigns them to the activity's fields, and
 * attaches debounced click listeners to the back and search_tv views; both listeners forward to
 * limitClick. unbind reverses all of this and may run only once.
 */
package com.solnevex.company.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.company.R;
import com.solnevex.library.widget.FooterView;

public class CompanyPolicySearchActivity_ViewBinding implements Unbinder {
  private CompanyPolicySearchActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view2131755239;

  /**
   * Kept so that unbind can remove the click listener from the search_tv view.
   */
  private View view2131755456;

  @UiThread
  public CompanyPolicySearchActivity_ViewBinding(CompanyPolicySearchActivity target) {
    // Uses the window's decor view as the root, so each id lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPolicySearchActivity_ViewBinding(final CompanyPolicySearchActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or is of
    // another type.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'mSwipeLoadMoreFooter'", FooterView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'limitClick'");
    view2131755456 = view;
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
    CompanyPolicySearchActivity target = this.target;
    // A null target means unbind has already run. A second call throws instead of touching views
    // that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mSwipeTarget = null;
    target.mSwipeLoadMoreFooter = null;
    target.mSwipeToLoadLayout = null;

    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
  }
}
