/*
 * Edits the basic details of an activity started from a chosen template and acts as the view for
 * UseTemplatePresenter. initData sets the title bar texts, reads the ActionMotifTemplate from the
 * launching Intent and creates the presenter. Every bound click, every result from a started
 * activity and every pause is forwarded to the presenter. The form is read and filled through the
 * getters and setters here, and the getters return each field's current text as a String.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.action.bean.ActionMotifTemplate;
import com.solnevex.action.presenter.UseTemplatePresenter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.GlideUtils;

public class UseTemplateBaseActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;
    @BindView(R.id.tv_add)
    TextView mMore;
    @BindView(R.id.tv_state)
    ImageView mCover;
    @BindView(R.id.rl_denial_time)
    TextView mActivityTitle;
    @BindView(R.id.tv_denial_reason)
    TextView mActivityAddress;
    @BindView(R.id.tv_publish_time)
    TextView mUpperLimit;
    @BindView(R.id.add_rv)
    TextView mStartTime;
    @BindView(R.id.iv_review)
    TextView mEndTime;
    @BindView(R.id.tv_review)
    TextView mSignEndTime;
    @BindView(R.id.gridView)
    TextView activityActionFlow;
    @BindView(R.id.template_name)
    TextView activityActionDetail;
    @BindView(com.solnevex.action.R.id.template_action_txt)
    TextView activityActionType;
    @BindView(com.solnevex.action.R.id.template_draft_txt)
    TextView tvGuestContent;//guest content
    @BindView(R.id.iv_code)
    TextView tvOptions;//option

    /**
     * Created in initData. limitClick, onActivityResult and onPause all call it, so they depend on
     * initData having run first.
     */
    private UseTemplatePresenter useTemplatePresenter;
    /**
     * Read from the Intent under the template class's simple name. getSceneidBigint reads from it
     * and throws if it was never supplied.
     */
    private ActionMotifTemplate mActionMotifTemplate;

    /**
     * Hands out the time views themselves rather than their text, so callers can read or change
     * them directly.
     */
    public TextView getStartTime() {
        return mStartTime;
    }

    public TextView getEndTime() {
        return mEndTime;
    }

    public TextView getSignEndTime() {
        return mSignEndTime;
    }

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_use_template);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.action.R.string.action_base_msg));
        mMore.setText(getResources().getString(com.solnevex.action.R.string.action_next_preview));
        // The right-hand title bar text is coloured by a colour state list, so its colour varies
        // with the view's state.
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.action.R.color.blue_text_selector));
        mActionMotifTemplate = (ActionMotifTemplate) getIntent().getSerializableExtra(ActionMotifTemplate.class.getSimpleName());
        useTemplatePresenter = new UseTemplatePresenter(this);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @OnClick({com.solnevex.action.R.id.back, com.solnevex.action.R.id.more,
            com.solnevex.action.R.id.rl_cover, com.solnevex.action.R.id.rl_activity_title,
            com.solnevex.action.R.id.rl_activity_address, com.solnevex.action.R.id.rl_upper_limit,
            com.solnevex.action.R.id.rl_start_time, com.solnevex.action.R.id.rl_end_time,
            com.solnevex.action.R.id.rl_flow, com.solnevex.action.R.id.rl_detail, com.solnevex.action.R.id.rl_type,
            com.solnevex.action.R.id.rl_options, com.solnevex.action.R.id.rl_sign_end_time,
            com.solnevex.action.R.id.rl_guest})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // All handling by view id lives in the presenter; this method only passes the clicked view
        // on.
        useTemplatePresenter.limitClick(view);
    }
    /**
     * Loads the cover image at imgUrl into mCover through GlideUtils.
     */
    public void setImgView(String imgUrl){
        GlideUtils.loadImageViewGray(this,imgUrl,mCover);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result back to the presenter unchanged, whatever the request code.
        useTemplatePresenter.onActivityResult(requestCode, resultCode, data);
    }

    public int getSceneidBigint() {
        return mActionMotifTemplate.getSceneid_bigint();
    }


    /**
     * Returns whatever the title view currently shows, converted to a String.
     */
    public String getActivityTitle() {
        return mActivityTitle.getText().toString();
    }

    public void setActivityTitle(String activityTitle) {
        mActivityTitle.setText(activityTitle);
    }

    public String getActivityAddress() {
        return mActivityAddress.getText().toString();
    }

    public void setActivityAddress(String activityAddress) {
        mActivityAddress.setText(activityAddress);
    }

    public String getUpperLimit() {
        return mUpperLimit.getText().toString();
    }

    public void setUpperLimit(String upperLimit) {
        mUpperLimit.setText(upperLimit);
    }

    public void setActivityActionFlow(String activityActionFlow) {
        this.activityActionFlow.setText(activityActionFlow);
    }

    public void setActivityActionDetail(String activityActionDetail) {
        this.activityActionDetail.setText(activityActionDetail);
    }

    public void setActivityActionType(String activityActionType) {
        this.activityActionType.setText(activityActionType);
    }

    /**
     * The sign-up type text is shown in the options view.
     */
    public void setActivitySignuptype(String signupType){
        this.tvOptions.setText(signupType);
    }

    /**
     * The guest content text is shown in its own view; there is no matching getter.
     */
    public void setActivityGuestContent(String guestContent){
        this.tvGuestContent.setText(guestContent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Any dialog the presenter has open is dismissed when the screen pauses.
        useTemplatePresenter.dismissDialog();
    }


}
