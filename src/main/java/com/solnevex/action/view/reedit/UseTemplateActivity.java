/*
 * Shows an event's saved settings so they can be edited again or reused as a template, and hands
 * every edit interaction to a ReUseTemplatePresenter. initData reads an ActionAddParams from the
 * launching Intent, builds the presenter and then fills the visible fields from those params.
 * Clicks on the listed rows and results from launched activities go straight to the presenter. The
 * presenter can read and change the screen through the public getters and setters, which work on
 * the TextViews rather than on the params.
 */
package com.solnevex.action.view.reedit;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.action.R;
import com.solnevex.action.presenter.reedit.ReUseTemplatePresenter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 重新编辑界面   或者 使用模板  数据填充界面
 */
@Route(path = "/action_usetemplate/detail")
public class UseTemplateActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    //活动配图
    @BindView(R.id.cover)
    ImageView mCover;
    //活动名称
    @BindView(R.id.activity_title)
    TextView mActivityTitle;
    //活动地址
    @BindView(R.id.activity_address)
    TextView mActivityAddress;
    //人数上限
    @BindView(R.id.upper_limit)
    TextView mUpperLimit;
    //开始时间
    @BindView(R.id.start_time)
    TextView mStartTime;
    //结束时间
    @BindView(R.id.end_time)
    TextView mEndTime;
    //报名截止时间
    @BindView(R.id.sign_end_time)
    TextView mSignEndTime;
    //活动流程
    @BindView(R.id.activity_action_flow)
    TextView activityActionFlow;
    //活动详情
    @BindView(R.id.activity_action_detail)
    TextView activityActionDetail;
    //活动类型
    @BindView(R.id.activity_action_type)
    TextView activityActionType;
    //访客须知
    @BindView(R.id.tv_guest_content)
    TextView tvGuestContent;
    //报名方式
    @BindView(R.id.tv_options)
    TextView tvOptions;

    private List<String> mHours;
    private List<String> mMins;
    private ReUseTemplatePresenter reUseTemplatePresenter;
    /**
     * The launching Intent must carry this extra, keyed by ActionAddParams' simple class name,
     * because initDate and getSceneidBigint use it without a null check.
     */
    private ActionAddParams mActionAddParams;

    /**
     * These return the TextView itself rather than its text, so a holder of this activity can both
     * read and replace the shown time.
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
        setContentView(R.layout.action_use_template);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(R.string.action_base_msg));
        mMore.setText(getResources().getString(R.string.action_next_preview));
        mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
        // This must come before initDate, which reads every displayed value from these params.
        mActionAddParams = (ActionAddParams) getIntent().getSerializableExtra(ActionAddParams.class.getSimpleName());
        // The presenter is created before initDate because initDate's last step calls it.
        reUseTemplatePresenter = new ReUseTemplatePresenter(this);
        initDate();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    private void initDate() {
        //初始化小时
        mHours = new ArrayList<>();
        // Values below ten get a leading zero, so 7 becomes "07" and 15 stays "15", giving fixed
        // two-digit strings.
        for (int i = 0; i < 24; i++) {
            if (i < 10) mHours.add("0" + i);
            else mHours.add(i + "");
        }
        // 初始化分钟
        mMins = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) mMins.add("0" + i);
            else mMins.add(i + "");
        }
        setImgView(mActionAddParams.getAction_img());
        setActivityTitle(mActionAddParams.getAction_title());
        setActivityAddress(mActionAddParams.getAction_address());
        // A limit of zero or less is shown as an empty field, so 0 and -1 both display nothing,
        // while 50 displays "50".
        if (mActionAddParams.getAction_num() <= 0) setUpperLimit("");
        else setUpperLimit(mActionAddParams.getAction_num() + "");
        // Each stored time string is converted from the DateUtil.PATTERN_YMD_HMS layout to
        // PATTERN_YMD_HM before it is shown.
        mStartTime.setText(DateUtil.formatString(mActionAddParams.getAction_starttime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
        mEndTime.setText(DateUtil.formatString(mActionAddParams.getAction_endtime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
        mSignEndTime.setText(DateUtil.formatString(mActionAddParams.getSignup_end_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM));
        // The presenter gets the same params only after the fields above are filled.
        reUseTemplatePresenter.initViewData(mActionAddParams);
    }


    @Override
    @OnClick({R.id.back, R.id.more, R.id.rl_cover, R.id.rl_activity_title, R.id.rl_activity_address,
            R.id.rl_upper_limit, R.id.rl_start_time, R.id.rl_end_time, R.id.rl_flow, R.id.rl_detail,
            R.id.rl_type, R.id.rl_sign_end_time, R.id.rl_options, R.id.rl_guest})
    public void limitClick(View view) {
        // The base class handles the click first, then the presenter acts on it.
        super.limitClick(view);
        reUseTemplatePresenter.limitClick(view);
    }


    public void setImgView(String imgPath) {
        GlideUtils.loadImageViewGray(this, imgPath, mCover);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reUseTemplatePresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This is read from the params rather than from any view, so edits made on screen do not
     * change it.
     */
    public int getSceneidBigint() {
        return mActionAddParams.getSceneid_bigint();
    }


    /**
     * The text getters return what the view currently shows, including anything a setter wrote
     * after loading, not the original params.
     */
    public String getActivityTitle() {
        return mActivityTitle.getText().toString();
    }

    public void setActivityTitle(String title) {
        mActivityTitle.setText(title);
    }


    public String getActivityAddress() {
        return mActivityAddress.getText().toString();
    }

    public void setActivityAddress(String address) {
        mActivityAddress.setText(address);
    }


    public String getUpperLimit() {
        return mUpperLimit.getText().toString();
    }

    /**
     * The value is a string, so the empty string serves for "no limit", as initDate uses it.
     */
    public void setUpperLimit(String numble) {
        mUpperLimit.setText(numble);
    }


    public void setActivityActionFlow(String text) {
        activityActionFlow.setText(text);
    }


    public void setActivityActionDetail(String text) {
        activityActionDetail.setText(text);
    }


    public void setActivityActionType(String text) {
        activityActionType.setText(text);
    }

    public void setActivitySignuptype(String text) {
        tvOptions.setText(text);
    }

    public void setActivityGuestContent(String text) {
        tvGuestContent.setText(text);
    }
}
