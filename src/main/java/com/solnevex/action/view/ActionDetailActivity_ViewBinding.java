/*
 * Binds views from an ActionDetailActivity layout to the activity's fields and sends clicks on ten
 * of those views to the activity's limitClick method, each through its own
 * DebouncingOnClickListener. The two-argument constructor does all the lookups against a given
 * source view, and the one-argument form passes the activity window's decor view. The ten
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners after it clears the activity's fields. unbind is meant to run once after construction;
 * a second call throws.
 */
package com.solnevex.action.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.action.R;
import com.solnevex.library.widget.ZLWebView;

public class ActionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ActionDetailActivity target;
  /**
   * These fields hold each view that got a click listener so unbind can remove it later; the last
   * four (comment txt, signup txt, fabulous lin, signup lin) are bound for clicks only and have no
   * matching activity field.
   */
  private View mBackView;
  private View mCollectView;
  private View detailPreView;
  private View dialogLLView;
  private View fabulousTxtView;
  private View actionCommentLinView;
  private View actionCommentTxtView;
  private View actionSignupTxtView;
  private View actionFabulousLinView;
  private View actionSignupLinView;

  @UiThread
  public ActionDetailActivity_ViewBinding(ActionDetailActivity target) {
    // Searching the decor view covers the whole window, so the activity's content view must
    // already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionDetailActivity_ViewBinding(final ActionDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id and casts it in one step; the quoted text goes into the
    // exception message if the view is missing or has the wrong type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", ZLWebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // For views that are both a field and a click target, the view is found once as a plain View,
    // cast for the field, and that same instance gets the listener, so a failed cast stops binding
    // before any listener is attached.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'limitClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been released, so a rapid double tap does not call limitClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    // The view for R.id.more is tracked as mCollectView, and unbind clears its listener under that
    // name.
    mCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_detail_pre, "field 'detailPre' and method 'limitClick'");
    target.detailPre = Utils.castView(view, R.id.action_detail_pre, "field 'detailPre'", TextView.class);
    detailPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_detaiil_dialog_rl, "field 'dialogLL' and method 'limitClick'");
    target.dialogLL = Utils.castView(view, R.id.action_detaiil_dialog_rl, "field 'dialogLL'", LinearLayout.class);
    dialogLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // These views have no click handling, so they are only looked up and assigned.
    target.relativeLayout3 = Utils.findRequiredViewAsType(source, R.id.relativeLayout3, "field 'relativeLayout3'", RelativeLayout.class);
    target.notBar = Utils.findRequiredViewAsType(source, R.id.not_bar, "field 'notBar'", LinearLayout.class);
    target.fabulousTxtDetail = Utils.findRequiredViewAsType(source, R.id.action_fabulous_txt_detail, "field 'fabulousTxtDetail'", TextView.class);
    target.commentTxtDetail = Utils.findRequiredViewAsType(source, R.id.action_comment_txt_detail, "field 'commentTxtDetail'", TextView.class);
    target.fabulousImgDetail = Utils.findRequiredViewAsType(source, R.id.action_fabulous_img_detail, "field 'fabulousImgDetail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_fabulous_txt, "field 'mTvFabulous' and method 'limitClick'");
    target.mTvFabulous = Utils.castView(view, R.id.action_fabulous_txt, "field 'mTvFabulous'", TextView.class);
    fabulousTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.action_comment_lin, "field 'mTvActionLin' and method 'limitClick'");
    target.mTvActionLin = Utils.castView(view, R.id.action_comment_lin, "field 'mTvActionLin'", TextView.class);
    actionCommentLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    // From here on, the views are bound for clicks only; the activity has no field for them, so
    // limitClick must tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.action_comment_txt, "method 'limitClick'");
    actionCommentTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_signup_txt, "method 'limitClick'");
    actionSignupTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_fabulous_lin, "method 'limitClick'");
    actionFabulousLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_signup_lin, "method 'limitClick'");
    actionSignupLinView = view;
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
    ActionDetailActivity target = this.target;
    // A null target means unbind has already run, so a second call fails fast instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the activity no longer
    // holds on to the view hierarchy.
    target.mWebView = null;
    target.mTitle = null;
    target.mBack = null;
    target.mMore = null;
    target.detailPre = null;
    target.dialogLL = null;
    target.relativeLayout3 = null;
    target.notBar = null;
    target.fabulousTxtDetail = null;
    target.commentTxtDetail = null;
    target.fabulousImgDetail = null;
    target.mTvFabulous = null;
    target.progressBar = null;
    target.mTvActionLin = null;

    // Each listener is an anonymous class that captures target, so it is removed before the
    // reference is dropped; otherwise the views would keep the activity reachable.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mCollectView.setOnClickListener(null);
    mCollectView = null;
    detailPreView.setOnClickListener(null);
    detailPreView = null;
    dialogLLView.setOnClickListener(null);
    dialogLLView = null;
    fabulousTxtView.setOnClickListener(null);
    fabulousTxtView = null;
    actionCommentLinView.setOnClickListener(null);
    actionCommentLinView = null;
    actionCommentTxtView.setOnClickListener(null);
    actionCommentTxtView = null;
    actionSignupTxtView.setOnClickListener(null);
    actionSignupTxtView = null;
    actionFabulousLinView.setOnClickListener(null);
    actionFabulousLinView = null;
    actionSignupLinView.setOnClickListener(null);
    actionSignupLinView = null;
  }
}
