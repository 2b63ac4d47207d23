/*
 * Binds the activity's views by id and routes clicks on the back, confirm, search and locate views
 * to limitClick, then undoes all of it in unbind. The constructor looks up each required view and
 * assigns it to the activity's fields, and also keeps the four clickable views here so unbind can
 * detach their listeners. unbind clears the activity fields and the listeners and may run only
 * once per binding.
 */
package com.solnevex.travels.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solnevex.travels.R;

public class BaiDuMapViewActivity_ViewBinding implements Unbinder {
  private BaiDuMapViewActivity target;

  /**
   * Each of these four holds one clickable view so that unbind can remove its click listener.
   */
  private View view2131755273;

  private View view2131755684;

  private View view2131755221;

  private View view2131755223;

  @UiThread
  public BaiDuMapViewActivity_ViewBinding(BaiDuMapViewActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiDuMapViewActivity_ViewBinding(final BaiDuMapViewActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when an id is missing or has the wrong view type, so the layout and
    // the activity fields have to match.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_mapview, "field 'mMapView'", MapView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mBackText = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mBackText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    view2131755273 = view;
    // Clicks go through a debouncing listener to the activity's single limitClick handler, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_adr, "field 'mSearchAdr' and method 'limitClick'");
    target.mSearchAdr = Utils.castView(view, R.id.search_adr, "field 'mSearchAdr'", TextView.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.location_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'limitClick'");
    target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", ImageView.class);
    view2131755223 = view;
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
    BaiDuMapViewActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mTitle = null;
    target.mBackIv = null;
    target.mBackText = null;
    target.mBack = null;
    target.mMore = null;
    target.mSearchAdr = null;
    target.mRecyclerView = null;
    target.mLocation = null;

    // Detaching the listeners drops the references that run from these views back to the activity
    // through the click callbacks.
    view2131755273.setOnClickListener(null);
    view2131755273 = null;
    view2131755684.setOnClickListener(null);
    view2131755684 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755223.setOnClickListener(null);
    view2131755223 = null;
  }
}
