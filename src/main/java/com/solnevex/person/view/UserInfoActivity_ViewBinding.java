/*
 * Binds UserInfoActivity's profile views: the title, avatar, nickname, sex and introduction, the
 * TagLayout of labels with its count, and the empty-state layout and text. Both back and the
 * avatar get debounced listeners that call the same limitClick. That method receives the clicked
 * view, which is how the two kinds of click can be told apart. unbind nulls all nine fields,
 * removes both listeners and may run only once.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TagLayout;
import com.solnevex.person.R;

/**
 * Binds the title, avatar, nickname, sex, introduction, labels with their count, and the empty
 * view of user_info; the avatar is both a field and a click target, back a click-only target, both
 * routed to limitClick.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View backView;

  /**
   * The avatar view, kept so unbind can remove its listener even though mIvHead has been nulled by
   * then.
   */
  private View ivHeadView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mNoContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_content, "field 'mNoContentLayout'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'mTvEmpty'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The avatar is found once, then castView checks that it is an ImageView before it is stored;
    // a missing id or a wrong type throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'limitClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    // Back and the avatar have separate listener objects, but both funnel into limitClick with the
    // clicked view as the argument.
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
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws rather than running again.
    this.target = null;

    target.mTitle = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvIntroduction = null;
    target.mTagLayout = null;
    target.mNoContentLayout = null;
    target.mTvEmpty = null;
    target.mTvCount = null;

    backView.setOnClickListener(null);
    backView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
  }
}
