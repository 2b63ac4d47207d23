/*
 * Previews a template or action passed as ActionAddParams in the launching intent. It offers a
 * button that, for a logged-in user, continues to UseTemplateActivity. initData reads the extra
 * into model, sets the title texts and loads a URL chosen by scene id. limitClick gates the more
 * button on login and the model's update status. useTemplate marks the model with post type 1
 * before forwarding it. The model field is shared by initData and the click path, so it must be
 * set before any click.
 */
package com.solnevex.action.view.reedit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

public class ShowPreviewActivity extends BaseActivity {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.end_time) ImageView mBackIv;
    @BindView(R.id.rl_end_time) LinearLayout mBack;
    @BindView(R.id.tv_add) TextView mMore;
    @BindView(com.solnevex.action.R.id.ll_top) ZLWebView mWebView;
    ActionAddParams model ;
    String activityName ;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_template_preview);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        model = (ActionAddParams) intent.getSerializableExtra(ActionAddParams.class.getSimpleName());
        mTitle.setText(getResources().getString(com.solnevex.action.R.string.action_model_preview));
        mMore.setText(getResources().getString(com.solnevex.action.R.string.action_to_use));
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.action.R.color.blue_text_selector));
        String url ;
        int sceneid = model.getSceneid_bigint();
        // A scene id of -1 opens the index page by action id and title. Any other value opens the
        // index page for that scene, e.g. scene 3 and action 40 give getTemplateViewIndex("3",
        // "40").
        if (sceneid == -1){
            url = SolneVexConfig.getTemplateViewIndex_0(model.getAction_id() + "" ,model.getAction_title());
        }else {
            url = SolneVexConfig.getTemplateViewIndex(model.getSceneid_bigint()+"",model.getAction_id() + "");
        }
        ZLLogger.debug("url --> "+ url);
        mWebView.loadSolneVexUrl(url);
    }

    @Override
    @OnClick(value = {com.solnevex.action.R.id.back, com.solnevex.action.R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.action.R.id.back){
            finish();
        }else if (view.getId() == com.solnevex.action.R.id.more){
            // When the user is not logged in, the click does nothing further here. An update
            // status of 0 shows a tip dialog and keeps the screen open, and any other status
            // proceeds to useTemplate.
            if(LoginUtils.isLogin(this)){
                if (model.getUpdate_status() == 0 ){
                    ZLBaseDialog builder = new ZLBaseDialog(this).builderTipDialog();
                    builder.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                    builder.show();
                }else {
                    useTemplate();
                }
            }
        }
    }

    public void useTemplate() {
        // Post type 1 is the value ToBeReleaseActivity checks to choose addAction over updateDate.
        // It is set before the model is serialized into the bundle.
        model.setPost_type(1);
        Intent intent = new Intent(this, UseTemplateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ActionAddParams.class.getSimpleName(),model);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing here means returning from UseTemplateActivity skips this preview.
        finish();
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy is called on the web view.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
