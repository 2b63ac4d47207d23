/*
 * Final review screen before publishing an action. It previews the ActionAddParams from the
 * launching intent in a web view and hands publish, update and save requests to a
 * ReToBeReleasePresenter created in initData. The more button publishes: post type 1 calls
 * addAction, and any other type calls updateDate. The back button opens a popup with save, return
 * to editing, or give up. Giving up sets result code 20 for the caller. params and the presenter
 * are set in initData and must exist before any click.
 */
package com.solnevex.action.view.reedit;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.action.presenter.reedit.ReToBeReleasePresenter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

public class ToBeReleaseActivity extends BaseActivity {

  @BindView(R.id.end_time)
  ImageView mBackIv;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.tv_add)
  TextView mMore;
  @BindView(R.id.look_for_signup_over)
  ZLWebView mWebView;
  private ActionAddParams params;
  /**
   * This result code is set only when the user gives up editing. Back to edit finishes without a
   * result, so the caller gets the platform default, RESULT_CANCELED.
   */
  private final int ACTIVITY_TOBERELEASE = 20;
  /**
   * Replaced with a new popup on every back press. The menu handlers check this field before
   * acting.
   */
  private PopupWindow mPopupWindow;

  private ReToBeReleasePresenter reToBeReleasePresenter;
  @Override
  public void setRootView() {
    setContentView(com.solnevex.action.R.layout.action_tobe_release);
  }

  @Override
  protected void initData() {
    super.initData();
    mMore.setText(getResources().getString(com.solnevex.action.R.string.action_release));
    mBackIv.setImageResource(com.solnevex.action.R.mipmap.blue_more);
    mMore.setTextColor(getResources().getColorStateList(com.solnevex.action.R.color.blue_text_selector));
    Intent intent = getIntent();
    params = (ActionAddParams) intent.getSerializableExtra(ActionAddParams.class.getSimpleName());
    // The title bar shows the action's own title, unlike the preview screens' fixed titles.
    mTitle.setText(params.getAction_title());
    reToBeReleasePresenter = new ReToBeReleasePresenter(this);
    ZLLogger.msg("addActionParams -- >"+params.toString());
    loadWebView();
  }

  @Override
  @OnClick(value = {com.solnevex.action.R.id.back, com.solnevex.action.R.id.more})
  public void limitClick(View view) {
    super.limitClick(view);
    if (view.getId() == com.solnevex.action.R.id.back) {
      showPopupWindow(view);
    } else if (view.getId() == com.solnevex.action.R.id.more){
      // Post type 1 creates a new action through addAction. Every other value goes to updateDate.
      if (params.getPost_type() == 1){
        addAction();
      }else {
        updateDate();
      }
    }
  }

  private void showPopupWindow(View view) {
    // Inflating with a null parent leaves sizing to the WRAP_CONTENT values passed to the
    // PopupWindow.
    View contentView = LayoutInflater.from(this).inflate(com.solnevex.action.R.layout.action_top_tip, null);
    mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // A 15dp horizontal offset for the drop-down is converted to pixels for the current screen
    // density.
    int width = DensityUtils.dp2px(this, 15);
    mPopupWindow.setOutsideTouchable(true);
    mPopupWindow.setFocusable(true);
    // An empty background drawable, together with outside-touchable and focusable, lets an outside
    // touch or the back key dismiss the popup on older Android versions.
    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    mPopupWindow.showAsDropDown(view, width, 0);

    contentView.findViewById(com.solnevex.action.R.id.save_draft).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Each handler acts only while the popup is still showing, so a late tap after dismissal
        // does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
          mPopupWindow.dismiss();
          ZLLogger.msg("编辑修改");
          updateAction();
        }
      }
    });
    contentView.findViewById(com.solnevex.action.R.id.back_to_edit).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
          mPopupWindow.dismiss();
          finish();
        }
      }
    });
    contentView.findViewById(com.solnevex.action.R.id.giveup_edit).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
          mPopupWindow.dismiss();
          setResult(ACTIVITY_TOBERELEASE);
          finish();
        }
      }
    });
  }
  private void loadWebView() {
    String url ;
    int sceneid_bigint = params.getSceneid_bigint();
    int action_model_id = params.getAction_model_id();
    // A scene id of -1 builds the preview from model id, image and count. Otherwise the preview
    // uses scene and model ids, e.g. scene 5 and model 9 give getTemplateViewPreview("5", "9").
    if (sceneid_bigint == -1){
      url = SolneVexConfig.getTemplateViewPreview_0(action_model_id+"",params.getAction_img(),params.getAction_num() + "","1");
    }else {
      url = SolneVexConfig.getTemplateViewPreview(sceneid_bigint + "", action_model_id + "");
    }
    mWebView.loadSolneVexUrl(url);
  }

  private void updateDate() {
    // All three network-facing actions pass the same params object to the presenter.
    reToBeReleasePresenter.updateDate(params);
  }
  private void updateAction() {
    reToBeReleasePresenter.updateAction(params);
  }

  public void addAction() {
    reToBeReleasePresenter.addAction(params);
  }


  @Override protected void onDestroy() {
    super.onDestroy();
    // Child views are removed before destroy is called on the web view.
    mWebView.removeAllViews();
    mWebView.destroy();
  }
}
