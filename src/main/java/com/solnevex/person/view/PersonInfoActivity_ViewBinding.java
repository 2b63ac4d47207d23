/*
 * Connects PersonInfoActivity's fields and click handler to its layout. The constructor looks up
 * each required view by id, stores it in the matching activity field, and puts a debouncing
 * listener on nine rows that forwards each click to limitClick. unbind undoes this by nulling the
 * fields and removing the listeners, and can succeed only once per instance because it clears
 * target first.
 */
package com.solnevex.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.solnevex.person.R;

/**
 * target stays non-null exactly while the bindings are live, so it also serves as the check that
 * unbind has not yet run.
 */
public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Each of these nine fields keeps one clickable row solely so unbind can remove its listener
   * later.
   */
  private View view2131755239;

  private View view2131755658;

  private View view2131755666;

  private View view2131755671;

  private View view2131755675;

  private View view2131755680;

  private View view2131755656;

  private View view2131755662;

  private View view2131755669;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Searches the activity's whole window through its decor view, so it must run after
    // setContentView, or the required lookups cannot find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws with a message naming the field when the view is
    // missing or of another type, so a layout change that drops or retypes an id fails here at
    // bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.personal_nick_name, "field 'mNickName'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'mName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.personal_sex, "field 'mTvSex'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.personal_introduction, "field 'mIntroduction'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head, "field 'mHead'", ImageView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.label_count, "field 'mTvCount'", TextView.class);
    target.mTvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'mTvBir'", TextView.class);
    target.mFlexBox = Utils.findRequiredViewAsType(source, R.id.flex_box, "field 'mFlexBox'", FlexboxLayout.class);
    // All nine rows share limitClick, which dispatches on the view id; the debouncing listener
    // filters rapid repeated clicks before they reach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_nick_name, "method 'limitClick'");
    view2131755658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_name, "method 'limitClick'");
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_sex, "method 'limitClick'");
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_introduction, "method 'limitClick'");
    view2131755675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_label, "method 'limitClick'");
    view2131755680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_head, "method 'limitClick'");
    view2131755656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_photo, "method 'limitClick'");
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_bir, "method 'limitClick'");
    view2131755669 = view;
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
    PersonInfoActivity target = this.target;
    // A second call throws rather than passing silently, because the first call leaves target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so any later use of them from the activity cannot assume
    // they are set.
    target.mTvTitle = null;
    target.mNickName = null;
    target.mName = null;
    target.mTvSex = null;
    target.mIntroduction = null;
    target.mHead = null;
    target.mTvCount = null;
    target.mTvBir = null;
    target.mFlexBox = null;

    // Removing each listener drops the anonymous class that holds target, so the views stop
    // referencing the activity.
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755680.setOnClickListener(null);
    view2131755680 = null;
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
  }
}
