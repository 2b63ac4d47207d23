/*
 * Connects StoreTypeFragment's @BindView fields and its @OnClick handler to views found in a given
 * root view. The constructor assigns all seven fields, and only more_type gets a click listener.
 * unbind reverses this and may be called once per binding.
 */
package com.solnevex.luncheon.fragment;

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

import com.solnevex.luncheon.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreTypeFragment_ViewBinding implements Unbinder {
  private StoreTypeFragment target;

  private View moreTypeView;

  @UiThread
  public StoreTypeFragment_ViewBinding(final StoreTypeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if an id is missing, and casting throws if
    // a view has the wrong type.
    target.mTagRv = Utils.findRequiredViewAsType(source, R.id.tag_rv, "field 'mTagRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_type, "field 'mMoreType' and method 'limitClick'");
    target.mMoreType = Utils.castView(view, R.id.more_type, "field 'mMoreType'", ImageView.class);
    // Stored so that unbind can remove the listener after the fragment's field is cleared.
    moreTypeView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so limitClick does
    // not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTopTag = Utils.findRequiredViewAsType(source, R.id.top_tag, "field 'mTopTag'", LinearLayout.class);
    target.mNoContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'mNoContentView'", LinearLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mEmptyTv'", TextView.class);
    target.mLlAllType = Utils.findRequiredViewAsType(source, R.id.ll_all_type, "field 'mLlAllType'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTypeFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagRv = null;
    target.mMoreType = null;
    target.mTopTag = null;
    target.mNoContentView = null;
    target.mEmptyTv = null;
    target.mLlAllType = null;
    target.mMagicIndicator = null;

    moreTypeView.setOnClickListener(null);
    moreTypeView = null;
  }
}
