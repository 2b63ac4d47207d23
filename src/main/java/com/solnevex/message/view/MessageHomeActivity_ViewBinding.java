package com.solnevex.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.apex.R;

/**
 * Binds MessageHomeActivity's title and sends the back tap to limitClick; unbind() undoes both.
 */
public class MessageHomeActivity_ViewBinding implements Unbinder {
  private MessageHomeActivity target;

  private View viewBack;

  @UiThread
  public MessageHomeActivity_ViewBinding(MessageHomeActivity target) {
    // The activity's decor view is the root searched for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageHomeActivity_ViewBinding(final MessageHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    viewBack = view;
    // Debouncing drops a second click that arrives before the next frame.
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
    MessageHomeActivity target = this.target;
    // unbind() may run only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing the listeners drops their hold on the target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
