/*
 * Connects the cache screen's views to NetCacheActivity. The constructor fills the title, the
 * auto-play switch and three size labels, and sends taps on back and clean-cache to the activity's
 * limitClick. The two clickable views are also kept here, so unbind can remove their listeners
 * after clearing the activity's fields.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.solnevex.person.R;

public class NetCacheActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeat call is detected.
   */
  private NetCacheActivity target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View backView;

  private View cleanCacheView;

  @UiThread
  public NetCacheActivity_ViewBinding(NetCacheActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetCacheActivity_ViewBinding(final NetCacheActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    // The switch must be a SwitchButton. A view of another type fails the cast and throws, and so
    // does a missing id.
    target.mAutoPlay = Utils.findRequiredViewAsType(source, R.id.auto_play, "field 'mAutoPlay'", SwitchButton.class);
    target.mAllCache = Utils.findRequiredViewAsType(source, R.id.all_cache, "field 'mAllCache'", TextView.class);
    target.mImgVideoCache = Utils.findRequiredViewAsType(source, R.id.img_video_cache, "field 'mImgVideoCache'", TextView.class);
    target.mAudioCache = Utils.findRequiredViewAsType(source, R.id.audio_cache, "field 'mAudioCache'", TextView.class);
    // Back and clean-cache get listeners only, with no activity field. Debouncing drops a second
    // tap that comes right after the first.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_cache, "method 'limitClick'");
    cleanCacheView = view;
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
    NetCacheActivity target = this.target;
    // A second unbind throws rather than being ignored.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mAutoPlay = null;
    target.mAllCache = null;
    target.mImgVideoCache = null;
    target.mAudioCache = null;

    // Listeners are removed before their views are dropped, so taps after unbind do not reach the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
  }
}
