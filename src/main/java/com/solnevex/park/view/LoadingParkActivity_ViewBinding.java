/*
 * Finds each view the activity marks with @BindView inside a root view, assigns it to the matching
 * field, and connects the iv_re_locate and tv_re_locate views to limitClick.
 * findRequiredViewAsType and findRequiredView fail when an id is missing or the view has the wrong
 * type. unbind clears the fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.solnevex.park.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.solnevex.park.R;

//园区加载页面的View布局控件设置
public class LoadingParkActivity_ViewBinding implements Unbinder {
  private LoadingParkActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners.
   */
  private View view2131755568;
  private View view2131755569;

  @UiThread
  public LoadingParkActivity_ViewBinding(LoadingParkActivity target) {
    // Binds against the window's decor view, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingParkActivity_ViewBinding(final LoadingParkActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchPark = Utils.findRequiredViewAsType(source, R.id.search_park, "field 'mSearchPark'", EditText.class);
    target.mParkRv = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mParkRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mNearParkRv = Utils.findRequiredViewAsType(source, R.id.near_park_rv, "field 'mNearParkRv'", RecyclerView.class);
    target.mLlReLocate = Utils.findRequiredViewAsType(source, R.id.ll_re_locate, "field 'mLlReLocate'", LinearLayout.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mTvNearTitle = Utils.findRequiredViewAsType(source, R.id.tv_near_title, "field 'mTvNearTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_re_locate, "method 'limitClick'");
    view2131755568 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap
    // reaches limitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re_locate, "method 'limitClick'");
    view2131755569 = view;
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
    LoadingParkActivity target = this.target;
    // Nulling target right after this check marks the binding as used, which is what makes a
    // repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchPark = null;
    target.mParkRv = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mNearParkRv = null;
    target.mLlReLocate = null;
    target.mSwipeToLoadLayout = null;
    target.mTvNearTitle = null;

    // The listeners are removed so these views no longer reach the activity through their click
    // callbacks.
    view2131755568.setOnClickListener(null);
    view2131755568 = null;
    view2131755569.setOnClickListener(null);
    view2131755569 = null;
  }
}
