/*
 * Connects CreateReadilyPhotoActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view, casts it into the matching field, and attaches a
 * debouncing click listener to more, pic_add, pic_del and back, each of which calls limitClick.
 * The clickable views are also kept in fields so unbind can detach their listeners, and unbind
 * clears every bound field so the activity no longer holds the views.
 */
package com.solnevex.readilyphoto.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.library.widget.TagLayout;
import com.solnevex.readilyphoto.R;

public class CreateReadilyPhotoActivity_ViewBinding implements Unbinder {
  private CreateReadilyPhotoActivity target;

  private View view2131755572;

  private View view2131755590;

  private View view2131755592;

  private View view2131755239;

  @UiThread
  public CreateReadilyPhotoActivity_ViewBinding(CreateReadilyPhotoActivity target) {
    // Binds against the window's decor view, so it must run after setContentView or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateReadilyPhotoActivity_ViewBinding(final CreateReadilyPhotoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView fails, with this description in its message, when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131755572 = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap on submit calls limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'mTagLayout'", TagLayout.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pic_add, "field 'mPicAdd' and method 'limitClick'");
    target.mPicAdd = Utils.castView(view, R.id.pic_add, "field 'mPicAdd'", ImageView.class);
    view2131755590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mPicPlay = Utils.findRequiredViewAsType(source, R.id.pic_play, "field 'mPicPlay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pic_del, "field 'mPicDel' and method 'limitClick'");
    target.mPicDel = Utils.castView(view, R.id.pic_del, "field 'mPicDel'", ImageView.class);
    view2131755592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // back has no field, and only its view is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    view2131755239 = view;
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
    CreateReadilyPhotoActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMore = null;
    target.mTagLayout = null;
    target.mEditName = null;
    target.mPicAdd = null;
    target.mPicPlay = null;
    target.mPicDel = null;

    // Removing the listeners stops the views from referring back to target through the anonymous
    // callbacks.
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131755590.setOnClickListener(null);
    view2131755590 = null;
    view2131755592.setOnClickListener(null);
    view2131755592 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;
  }
}
