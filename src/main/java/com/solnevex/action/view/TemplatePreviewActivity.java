/*
 * Shows a web preview of one activity template and lets the user move on from it. initData reads
 * the ActionMotifTemplate from the launching intent, puts its name in the title and loads a URL
 * built from its scene id into the web view. limitClick handles three views by id. Back closes the
 * screen. The record view opens TemplateRecordActivity. The used view hands the same template to
 * UseTemplateBaseActivity and then closes this screen. Both of these need isLogin to return true.
 * onDestroy releases the web view.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.action.bean.ActionMotifTemplate;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.ZLWebView;

/**
 * 活动预览页面
 */
public class TemplatePreviewActivity extends BaseActivity {
    /*标题*/
    @BindView(R.id.title)
    TextView mTitle;

    /*返回按钮*/
    @BindView(R.id.end_time)
    ImageView mBackIv;

    /*返回按钮*/
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;

    /*更多按钮*/
    @BindView(R.id.tv_add)
    TextView mMore;

    @BindView(R.id.tv_num)
    TextView mTvUsed;

    /**
     * Template read in initData and forwarded unchanged by useTemplate.
     */
    ActionMotifTemplate mActionMotifTemplatemo;
    @BindView(com.solnevex.action.R.id.ll_top)
    ZLWebView mWebView;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_template_preview);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The extra key is the class's simple name, so the sender must use that same key. If the
        // extra is absent, the cast gives null and the next line throws.
        mActionMotifTemplatemo = (ActionMotifTemplate) intent.getSerializableExtra(ActionMotifTemplate.class.getSimpleName());
        mTitle.setText(mActionMotifTemplatemo.getTemplate_name());
        mMore.setText(getResources().getString(com.solnevex.action.R.string.action_template_record));
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.action.R.color.blue_text_selector));
        // The preview address depends only on the template's scene id.
        String url = SolneVexConfig.getPreviewModel(mActionMotifTemplatemo.getSceneid_bigint());
        ZLLogger.debug("url==" + url);
        mWebView.loadSolneVexUrl(url);
    }

    /**
     * One handler serves three views, told apart by id. The base limitClick always runs first.
     */
    @OnClick({com.solnevex.action.R.id.back, com.solnevex.action.R.id.more, com.solnevex.action.R.id.tv_used})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.action.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.action.R.id.more) {
            // When isLogin returns false, this click does nothing further here.
            if (LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, TemplateRecordActivity.class);
                startActivity(intent);
            }
        } else if (v.getId() == com.solnevex.action.R.id.tv_used) {
            if (LoginUtils.isLogin(TemplatePreviewActivity.this)) {
                useTemplate();
            }
        }
    }

    /**
     * Passes the template under the same key it arrived with. It then finishes, so going back
     * skips this preview.
     */
    public void useTemplate() {
        Intent intent = new Intent(TemplatePreviewActivity.this, UseTemplateBaseActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ActionMotifTemplate.class.getSimpleName(), mActionMotifTemplatemo);
        intent.putExtras(mBundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy. This activity owns the web view, so it releases
        // it here.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
