/*
 * Looks up the activity's views by id under a root view, stores them in its fields, and routes
 * clicks on four of them to limitClick through debouncing listeners. It keeps each clicked view so
 * unbind can detach the listener and null the fields, and a second unbind fails.
 */
package com.solnevex.library.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solnevex.library.R;

public class BaiDuMapActivity_ViewBinding implements Unbinder {
  private BaiDuMapActivity target;

  /**
   * Views holding click listeners, kept so unbind can detach them.
   */
  private View view2131755571;
  private View view2131755239;
  private View view2131755303;
  private View view2131755305;

  @UiThread
  public BaiDuMapActivity_ViewBinding(BaiDuMapActivity target) {
    // Searches the window's decor view, so an id anywhere in the activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiDuMapActivity_ViewBinding(final BaiDuMapActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of another type; the text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_mapview, "field 'mMapView'", MapView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    // The more view is both stored as mMore and wired for clicks, so it is fetched untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755571 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap runs limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.map_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_adr, "method 'limitClick'");
    view2131755303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "method 'limitClick'");
    view2131755305 = view;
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
    BaiDuMapActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mMore = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold references to the activity.
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755303.setOnClickListener(null);
    view2131755303 = null;
    view2131755305.setOnClickListener(null);
    view2131755305 = null;
  }
}
