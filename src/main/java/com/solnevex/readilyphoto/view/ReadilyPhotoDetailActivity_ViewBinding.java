/*
 * Binds the activity's annotated fields and click handler to views under a given root. Each
 * required view is looked up by id and cast to the field's type. The icon, back and like-row views
 * get click listeners that all forward to limitClick, and these three are kept so unbind can
 * detach them. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.solnevex.readilyphoto.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.readilyphoto.R;

public class ReadilyPhotoDetailActivity_ViewBinding implements Unbinder {
  private ReadilyPhotoDetailActivity target;

  private View iconView;
  private View backView;
  private View zanView;

  @UiThread
  public ReadilyPhotoDetailActivity_ViewBinding(ReadilyPhotoDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadilyPhotoDetailActivity_ViewBinding(final ReadilyPhotoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Looked up once as a plain View because it serves both as the field mIvIcon and as a click
    // source; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon' and method 'limitClick'");
    target.mIvIcon = Utils.castView(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    iconView = view;
    // Clicks reach limitClick through Butter Knife's debouncing listener, which ignores rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    target.mRpRemark = Utils.findRequiredViewAsType(source, R.id.rp_remark, "field 'mRpRemark'", TextView.class);
    target.mRpTime = Utils.findRequiredViewAsType(source, R.id.rp_time, "field 'mRpTime'", TextView.class);
    target.mRpType = Utils.findRequiredViewAsType(source, R.id.rp_type, "field 'mRpType'", TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.rp_state, "field 'mIvState'", ImageView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'mIvZan'", ImageView.class);
    target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
    target.mReturnText = Utils.findRequiredViewAsType(source, R.id.return_text, "field 'mReturnText'", TextView.class);
    target.mRvFlow = Utils.findRequiredViewAsType(source, R.id.rv_flow, "field 'mRvFlow'", RecyclerView.class);
    // The back and like-row views bind only the click method, not a field.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'limitClick'");
    zanView = view;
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
    ReadilyPhotoDetailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mIvIcon = null;
    target.mIvPlay = null;
    target.mRpRemark = null;
    target.mRpTime = null;
    target.mRpType = null;
    target.mIvState = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mIvZan = null;
    target.mTvZan = null;
    target.mReturnText = null;
    target.mRvFlow = null;

    // Removing the listeners drops their references to target, so these views no longer keep the
    // activity reachable.
    iconView.setOnClickListener(null);
    iconView = null;
    backView.setOnClickListener(null);
    backView = null;
    zanView.setOnClickListener(null);
    zanView = null;
  }
}
