/*
 * Connects a TicketActivity to its layout. The constructor looks up views by id under a source
 * view and stores nine of them in the activity's fields. It attaches debounced click listeners to
 * seven views, and every listener forwards to the activity's one limitClick handler, which tells
 * the views apart by id. Those seven clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. Unbind may run only once, and after it the
 * activity's view fields are null.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.travels.R;

public class TicketActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null; that null is what makes a second unbind throw.
   */
  private TicketActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivPlusView;
  private View ivAddView;
  private View ivAgreeView;
  private View submitView;
  private View backView;
  private View tvAgreeView;
  private View tvAgreementView;

  @UiThread
  public TicketActivity_ViewBinding(TicketActivity target) {
    // Searches the activity window's decor view, so the activity's content must already be set and
    // must contain every id bound below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // Looked up untyped first because one view serves two uses: it is cast into mIvPlus and it
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'mIvPlus' and method 'limitClick'");
    target.mIvPlus = Utils.castView(view, R.id.iv_plus, "field 'mIvPlus'", ImageView.class);
    ivPlusView = view;
    // The debouncing listener ignores a further click until a posted reset runs, so a fast double
    // tap reaches limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'limitClick'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTicketNum = Utils.findRequiredViewAsType(source, R.id.ticket_num, "field 'mTicketNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_agree, "field 'mIvAgree' and method 'limitClick'");
    target.mIvAgree = Utils.castView(view, R.id.iv_agree, "field 'mIvAgree'", ImageView.class);
    ivAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'mTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'limitClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'mLineName'", TextView.class);
    // Bound only for its click: back, tv_agree and tv_agreement have no activity field, so the
    // references kept here are the only handle on them.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'limitClick'");
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'limitClick'");
    tvAgreementView = view;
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
    TicketActivity target = this.target;
    // The first call cleared target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code in the activity that reads these fields after unbinding sees null.
    target.mTitle = null;
    target.mPrice = null;
    target.mIvPlus = null;
    target.mIvAdd = null;
    target.mTicketNum = null;
    target.mIvAgree = null;
    target.mTotalPrice = null;
    target.mSubmit = null;
    target.mLineName = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // activity as its target.
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    ivAgreeView.setOnClickListener(null);
    ivAgreeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
