/*
 * Binds the time, date and label text views and the three service image views of
 * GovernmentAffairsActivity, and routes clicks on those three image views to limitClick. Every
 * lookup is required, so a layout that lacks one of these ids fails during construction with an
 * IllegalStateException naming the field. unbind clears the six fields, removes the three
 * listeners and throws if it is called a second time.
 */
package com.solnevex.governmentaffairs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.governmentaffairs.R;
import com.solnevex.library.widget.FilterImageView;

public class GovernmentAffairsActivity_ViewBinding implements Unbinder {
  private GovernmentAffairsActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View governmentServiceView;

  private View enterpriseServiceView;

  private View realtyServiceView;

  @UiThread
  public GovernmentAffairsActivity_ViewBinding(GovernmentAffairsActivity target) {
    // Binding against the decor view needs setContentView to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentAffairsActivity_ViewBinding(final GovernmentAffairsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'mDateText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mTimeText'", TextView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    // The view is looked up once and used both for the typed field, which castView checks, and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.government_service, "field 'mGovernmentService' and method 'limitClick'");
    target.mGovernmentService = Utils.castView(view, R.id.government_service, "field 'mGovernmentService'", FilterImageView.class);
    governmentServiceView = view;
    // A second click that arrives before the first has been dispatched is dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three service views go to one limitClick, which branches on the view id.
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_service, "field 'mEnterpriseService' and method 'limitClick'");
    target.mEnterpriseService = Utils.castView(view, R.id.enterprise_service, "field 'mEnterpriseService'", FilterImageView.class);
    enterpriseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.realty_service, "field 'mRealtyService' and method 'limitClick'");
    target.mRealtyService = Utils.castView(view, R.id.realty_service, "field 'mRealtyService'", FilterImageView.class);
    realtyServiceView = view;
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
    GovernmentAffairsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, which is what makes a repeated unbind fail
    // at the check above.
    this.target = null;

    target.mDateText = null;
    target.mTimeText = null;
    target.mTextView = null;
    target.mGovernmentService = null;
    target.mEnterpriseService = null;
    target.mRealtyService = null;

    // The listeners hold the activity through their anonymous classes, so removing them lets it be
    // collected.
    governmentServiceView.setOnClickListener(null);
    governmentServiceView = null;
    enterpriseServiceView.setOnClickListener(null);
    enterpriseServiceView = null;
    realtyServiceView.setOnClickListener(null);
    realtyServiceView = null;
  }
}
