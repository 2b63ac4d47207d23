/*
 * Connects an ApplyPropertyActivity to the views in its window. The constructor looks up each
 * required view by id, stores it in the activity's matching field, and attaches debounced click
 * listeners that all forward to the activity's limitClick. unbind reverses this: it nulls the
 * activity's fields and detaches the listeners, and it may run only once, because a second call
 * throws. The binding has to be created after the activity's layout is set, since every lookup is
 * required and fails if its id is absent.
 */
package com.solnevex.property.view.repair;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.property.R;

public class ApplyPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null also marks the
   * binding as cleared.
   */
  private ApplyPropertyActivity target;

  /**
   * Clickable views are kept here as well as on the target so that unbind can detach their
   * listeners. The back and user_select_rel views have no target field and can be reached only
   * through these references.
   */
  private View moreView;
  private View useVoiceView;
  private View usePictureView;
  private View usePhotoView;
  private View useTextView;
  private View backView;
  private View userSelectRelView;

  @UiThread
  public ApplyPropertyActivity_ViewBinding(ApplyPropertyActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPropertyActivity_ViewBinding(final ApplyPropertyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Each click-bound view is found once, cast into the target field and then given a listener.
    // The same View is saved so that unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'limitClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has
    // finished dispatching, so a fast double tap reaches limitClick once. All seven listeners
    // forward to that one handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_voice, "field 'useVoice' and method 'limitClick'");
    target.useVoice = Utils.castView(view, R.id.use_voice, "field 'useVoice'", TextView.class);
    useVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_picture, "field 'usePicture' and method 'limitClick'");
    target.usePicture = Utils.castView(view, R.id.use_picture, "field 'usePicture'", TextView.class);
    usePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_photo, "field 'usePhoto' and method 'limitClick'");
    target.usePhoto = Utils.castView(view, R.id.use_photo, "field 'usePhoto'", TextView.class);
    usePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.use_text, "field 'useText' and method 'limitClick'");
    target.useText = Utils.castView(view, R.id.use_text, "field 'useText'", TextView.class);
    useTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // The views from here to swipeTarget get no click handler, so nothing is kept for them beyond
    // the target field.
    target.chatRecord = Utils.findRequiredViewAsType(source, R.id.chat_record, "field 'chatRecord'", ImageView.class);
    target.tvnotice = Utils.findRequiredViewAsType(source, R.id.tvnotice, "field 'tvnotice'", TextView.class);
    target.senTime = Utils.findRequiredViewAsType(source, R.id.sen_time, "field 'senTime'", TextView.class);
    target.senTxt = Utils.findRequiredViewAsType(source, R.id.sen_txt, "field 'senTxt'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mEditText'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", LinearLayout.class);
    target.statusMessageBar = Utils.findRequiredViewAsType(source, R.id.status_message_bar, "field 'statusMessageBar'", LinearLayout.class);
    target.statusContentBar = Utils.findRequiredViewAsType(source, R.id.status_content_bar, "field 'statusContentBar'", LinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // Only a listener is bound for back and user_select_rel; no activity field receives these
    // views.
    view = Utils.findRequiredView(source, R.id.back, "method 'limitClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_select_rel, "method 'limitClick'");
    userSelectRelView = view;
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
    ApplyPropertyActivity target = this.target;
    // A second unbind finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as spent even though the local
    // copy is still used below.
    this.target = null;

    // Nulling these fields drops the activity's references to the views of its window.
    target.mTitle = null;
    target.more = null;
    target.useVoice = null;
    target.usePicture = null;
    target.usePhoto = null;
    target.useText = null;
    target.chatRecord = null;
    target.tvnotice = null;
    target.senTime = null;
    target.senTxt = null;
    target.seekBar = null;
    target.mEditText = null;
    target.userName = null;
    target.userPhone = null;
    target.location = null;
    target.statusBar = null;
    target.statusMessageBar = null;
    target.statusContentBar = null;
    target.swipeTarget = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous listener, and then the saved view reference is dropped too.
    moreView.setOnClickListener(null);
    moreView = null;
    useVoiceView.setOnClickListener(null);
    useVoiceView = null;
    usePictureView.setOnClickListener(null);
    usePictureView = null;
    usePhotoView.setOnClickListener(null);
    usePhotoView = null;
    useTextView.setOnClickListener(null);
    useTextView = null;
    backView.setOnClickListener(null);
    backView = null;
    userSelectRelView.setOnClickListener(null);
    userSelectRelView = null;
  }
}
