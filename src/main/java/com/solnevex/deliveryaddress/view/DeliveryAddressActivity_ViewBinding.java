/*
 * Connects DeliveryAddressActivity's view fields and its limitClick handler to views found under a
 * root view, and undoes that in unbind. The constructor looks up each required view by id and
 * casts it into the matching field. For more, add_adr and back it attaches a debouncing listener
 * that forwards to limitClick. These three clickable views are kept in fields so unbind can remove
 * their listeners.
 */
package com.solnevex.deliveryaddress.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.deliveryaddress.R;

public class DeliveryAddressActivity_ViewBinding implements Unbinder {
  private DeliveryAddressActivity target;

  private View moreView;
  private View addAdrView;
  private View backView;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    // The one-argument form uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressActivity_ViewBinding(final DeliveryAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when a required view
    // is missing.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.limitClick(view);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_adr, "field 'mAddAdr' and method 'limitClick'");
    target.mAddAdr = Utils.castView(view, R.id.add_adr, "field 'mAddAdr'", TextView.class);
    addAdrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.limitClick(view);
      }
    });
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.limitClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are set to null, so it no longer holds these views.
    target.mMore = null;
    target.mTitle = null;
    target.mCount = null;
    target.mAddAdr = null;
    target.mDelete = null;
    target.mSwipeTarget = null;

    // Listeners are removed so the views stop calling into the activity.
    moreView.setOnClickListener(null);
    moreView = null;
    addAdrView.setOnClickListener(null);
    addAdrView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
