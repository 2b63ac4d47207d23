/*
 * Shows a preview of an activity that is about to be released and lets the user publish it, save
 * it as a draft or leave. initData reads the ActionAddParams passed in the Intent, sets up the
 * title bar, creates the ToBeReleasePresenter and then loads a preview page built from those
 * params into the web view. The back button opens a popup with three choices, and the more button
 * hands params to the presenter to add the action. Both presenter calls pass the same params
 * object that came from the Intent. The web view is torn down in onDestroy.
 */
package com.solnevex.action.view;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.action.presenter.ToBeReleasePresenter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

public class ToBeReleaseActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;
    @BindView(R.id.tv_add)
    TextView mMore;
    @BindView(R.id.end_time)
    ImageView mBackIv;

    @BindView(R.id.look_for_signup_over)
    ZLWebView mWebView;
    /**
     * Created in initData. addAction and saveAction both go through it, so neither may run before
     * initData.
     */
    private ToBeReleasePresenter toBeReleasePresenter;
    /**
     * Filled from the launching Intent in initData and used unchanged to build the preview URL and
     * for both presenter calls.
     */
    ActionAddParams params;
    private User user;
    /**
     * Holds the popup most recently shown by showPopupWindow; each call builds a new popup and
     * replaces this reference.
     */
    private PopupWindow mPopupWindow;
    /**
     * Result code passed to setResult when the give-up choice is picked, with the launching Intent
     * as the data.
     */
    public final int ACTIVITY_TOBERELEASE = 20;
    /**
     * Kept so the give-up choice can return the same Intent this screen was started with.
     */
    private Intent intent;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_tobe_release);
    }

    @Override
    protected void initData() {
        super.initData();
        // The right-hand title bar text becomes the release label, coloured by a colour state list
        // so it varies with the view's state.
        mMore.setText(getResources().getString(com.solnevex.action.R.string.action_release));
        mBackIv.setImageResource(com.solnevex.action.R.mipmap.blue_more);
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.action.R.color.blue_text_selector));

        intent = getIntent();
        // The caller must put ActionAddParams under its simple class name as the key; without it
        // params is null and the next line throws.
        params = (ActionAddParams) intent.getSerializableExtra(ActionAddParams.class.getSimpleName());
        mTitle.setText(params.getAction_title());
        user = SharedUtils.getUser(this);
        toBeReleasePresenter = new ToBeReleasePresenter(this);
        ZLLogger.debug("发布活动 -- >" + params.toString());
        // Runs last because it reads params, which must already be set.
        loadWebView();
    }

    @OnClick({com.solnevex.action.R.id.back, com.solnevex.action.R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Back does not leave at once; it opens the popup anchored to the back view so the user
        // picks what happens next.
        if (view.getId() == com.solnevex.action.R.id.back) {
            showPopupWindow(view);
        } else if (view.getId() == com.solnevex.action.R.id.more) {
            addAction();
        }
    }

    /**
     * 显示Popwindow
     */
    private void showPopupWindow(View view) {
        // Inflated with a null parent, so the popup's size comes from the WRAP_CONTENT values
        // passed below.
        View topView = LayoutInflater.from(this).inflate(com.solnevex.action.R.layout.action_top_tip, null);
        //设置view的布局，宽高之类
        mPopupWindow = new PopupWindow(topView,
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        //为了使点击布局外部弹窗消失，必须给setBackgroundDrawable赋值,参数为一个空对象
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Horizontal offset of 15 dp, converted to pixels for the current screen, that shifts the
        // popup right from the back view's left edge.
        int leftMargin = DensityUtils.dp2px(this, 15);
        //设置外部可点击
        mPopupWindow.setOutsideTouchable(true);
        //获取焦点
        mPopupWindow.setFocusable(true);

        mPopupWindow.
                showAsDropDown(view,//在哪个控件上显示
                        leftMargin,//X轴上移动的距离
                        0);//Y轴上移动的距离

        // Each handler checks that the popup is still showing and dismisses it before acting, so a
        // tap on a popup that has already closed does nothing.
        topView.findViewById(com.solnevex.action.R.id.save_draft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow!=null&&mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                    // Saves params as a draft through the presenter; the screen stays open.
                    saveAction();
                }
            }
        });
        topView.findViewById(com.solnevex.action.R.id.back_to_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow!=null&&mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                    // Closes the screen without setting a result.
                    finish();
                }
            }
        });
        topView.findViewById(com.solnevex.action.R.id.giveup_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow!=null&&mPopupWindow.isShowing()){
                    mPopupWindow.dismiss();
                    // Unlike the back-to-edit choice, this sets result code 20 with the launching
                    // Intent before closing.
                    setResult(ACTIVITY_TOBERELEASE,intent);
                    finish();
                }
            }
        });
    }

    private void loadWebView() {
        int sceneid_bigint = params.getSceneid_bigint();
        int action_model_id = params.getAction_model_id();
        String url;
        // A scene id of -1 selects the template preview built from the model id, image and number,
        // with a fixed last argument of "1". Any other id previews that scene with the model id;
        // for example, scene 42 and model 7 call getTemplateViewPreview("42", "7").
        if (sceneid_bigint == -1) {
            url = SolneVexConfig.getTemplateViewPreview_0(action_model_id + "", params.getAction_img(), params.getAction_num() + "", "1");
        } else {
            url = SolneVexConfig.getTemplateViewPreview(sceneid_bigint + "", action_model_id + "");
        }
        mWebView.loadSolneVexUrl(url);
    }

    private void addAction() {
        toBeReleasePresenter.addAction(params);
    }

    private void saveAction() {
        toBeReleasePresenter.saveAction(params);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the child views and then destroys the web view, so it does not outlive the
        // activity.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
