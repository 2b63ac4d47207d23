/*
 * Shows a web preview of an action described by the ActionAddParams passed in the launching
 * intent, then lets the user go back or continue to UseTemplateActivity with the same params.
 * initData reads the extras, fills the title bar and calls loadWebView, which picks one of three
 * SolneVexConfig URL builders. The params field is set once in initData and reused by updateModel,
 * so initData must run before any click reaches limitClick. onDestroy tears down the web view
 * after the base class's own teardown.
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
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.ZLWebView;

public class ReEdPreview extends BaseActivity {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.end_time) ImageView mBackIv;
    @BindView(R.id.rl_end_time) LinearLayout mBack;
    @BindView(R.id.tv_add) TextView mMore;
    @BindView(com.solnevex.action.R.id.ll_top) ZLWebView mWebView;
    /**
     * Read from the extra keyed by the simple class name; loadWebView reads it without a null
     * check, so the launching intent must carry it.
     */
    ActionAddParams params ;
    /**
     * Caller tag from the "activityName" extra; only the value "mDraftsGridView" changes which
     * page is loaded.
     */
    String acitivtyName;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_template_preview);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        params = (ActionAddParams) intent.getSerializableExtra(ActionAddParams.class.getSimpleName());
        acitivtyName = intent.getStringExtra("activityName");
        mTitle.setText("活动预览");
        mMore.setText(getResources().getString(com.solnevex.action.R.string.action_change));
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.action.R.color.blue_text_selector));
        loadWebView();
    }


    private void loadWebView() {
        int sceneid_bigint = params.getSceneid_bigint();
        String url ;
        int action_model_id = params.getAction_model_id();

        // Draft entries open the index page by action id and title. Otherwise a scene id of -1
        // selects the template preview built from model id, image and count, and any other scene
        // id opens the index page for that scene, e.g. scene 7 and action 12 give
        // getTemplateViewIndex("7", "12").
        if (StringUtils.isNotEmpty(acitivtyName) && acitivtyName.equals("mDraftsGridView")){
            url = SolneVexConfig.getTemplateViewIndex_0(params.getAction_id() + "",params.getAction_title()) ;
            mWebView.loadSolneVexUrl(url);
        }else {
            if (sceneid_bigint == -1) {
                url = SolneVexConfig.getTemplateViewPreview_0(action_model_id + "", params.getAction_img(), params.getAction_num() + "","1");
            } else {
                url = SolneVexConfig.getTemplateViewIndex(params.getSceneid_bigint() + "", params.getAction_id() + "");
            }
            mWebView.loadSolneVexUrl(url);
        }
    }

    @Override
    @OnClick(value = {com.solnevex.action.R.id.back, com.solnevex.action.R.id.more})
    public void limitClick(View view) {
        // The base handling runs first; back then closes the screen, and more forwards params to
        // the template editor.
        super.limitClick(view);
        if (view.getId() == com.solnevex.action.R.id.back){
            finish();
        }else if (view.getId() == com.solnevex.action.R.id.more){
            updateModel();
        }
    }

    private void updateModel() {
        // The params object goes out under the same key it was read with, so UseTemplateActivity
        // can read it the same way. The preview then finishes, so returning does not land back on
        // it.
        Intent intent = new Intent(this,UseTemplateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ActionAddParams.class.getSimpleName(),params);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy is called on the web view.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
