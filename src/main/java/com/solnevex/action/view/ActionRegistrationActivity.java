/*
 * Shows the sign-up screen for one activity passed in the launching intent, builds the form fields
 * the user fills in, checks whether the user is already registered, and submits the registration.
 * initData reads the stored user, then initView fills the header, picks between the open and
 * closed sign-up panels, and builds mFieldMaps from the activity data. That same list is handed to
 * mOptionItem and later read back for its content. A tap on confirm runs doConditions and posts
 * only when it returns true. Both the existence check and a successful post end by disabling the
 * confirm view and calling setSignUp on the option widget.
 */
package com.solnevex.action.view;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.widget.ActionOptionItem;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionField;
import com.solnevex.library.bean.ActionFieldMap;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ActionSignUpMap;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.StringParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名界面
 */

public class ActionRegistrationActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;
    @BindView(R.id.iv_select)
    ImageView mActionPic;
    @BindView(R.id.tv_content)
    TextView mActionTitle;
    @BindView(R.id.line)
    TextView mActionConfirm;
    @BindView(com.solnevex.action.R.id.item_num)
    TextView mTvLook;

    @BindView(R.id.swipeToLoadLayout)
    LinearLayout mRegistration;
    @BindView(R.id.more)
    LinearLayout mRegistrationOver;
    @BindView(R.id.ed_position)
    ActionOptionItem mOptionItem;

    /**
     * Activity read from the "action" extra in initView; when the extra is missing it stays null
     * and initView fills nothing.
     */
    private ActionItem mAction;
    /**
     * Stored user read in initData; when it is null, isExistSignUp and actionSignUpCreate return
     * without sending any request.
     */
    private User mUser;
    /**
     * Form fields whose list instance is passed to mOptionItem in initView; doConditions and
     * actionSignUpCreate later read each field's content from these same objects.
     */
    private List<ActionFieldMap> mFieldMaps = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_registration);
    }

    @Override
    protected void initData() {
        mTitle.setText(com.solnevex.action.R.string.action_registration);
        mUser = SharedUtils.getUser(this);
        // Order matters: initView needs mUser for mOptionItem.initData, and isExistSignUp needs
        // the mAction that initView reads.
        initView();
        isExistSignUp();
    }

    /**
     * 初始化view
     */
    private void initView() {
        Intent intent = getIntent();
        mAction = (ActionItem) intent.getSerializableExtra("action");
        if (mAction != null) {
            mActionTitle.setText(mAction.getAction_title());
            String url = SolneVexConfig.getZLThumbUrl(mAction.getAction_img(), 300);
            GlideUtils.loadImageRoundGray(this, url, mActionPic);
            //设置下划线
            mTvLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            // "已结束" (ended) or "报名结束" (registration closed) shows only the closed panel; "活动中" (in
            // progress) shows the open panel only when is_sign is true; any other value, including
            // a missing extra (null), shows the open panel.
            String actionState = intent.getStringExtra("actionState");
            if ("已结束".equals(actionState) || "报名结束".equals(actionState)) {
                mRegistration.setVisibility(View.GONE);
                mRegistrationOver.setVisibility(View.VISIBLE);
            } else if ("活动中".equals(actionState)) {
                if (mAction.isIs_sign()) {
                    mRegistration.setVisibility(View.VISIBLE);
                    mRegistrationOver.setVisibility(View.GONE);
                } else {
                    mRegistration.setVisibility(View.GONE);
                    mRegistrationOver.setVisibility(View.VISIBLE);
                }
            } else {
                mRegistration.setVisibility(View.VISIBLE);
                mRegistrationOver.setVisibility(View.GONE);
            }

            // A non-empty json_str is parsed as the full field list; otherwise each non-null
            // sign-up entry becomes a field, e.g. key "mobile_number" gives required 1 with key
            // field_num, and any other key gives required 0 with key field_single_text, both
            // labelled with the entry's key_value.
            String json_str = mAction.getJson_str();
            if (StringUtils.isEmpty(json_str)) {
                List<ActionSignUpMap> actionSignUpMap = mAction.getAction_signup_map();
                if (actionSignUpMap != null) {
                    for (ActionSignUpMap actionSign : actionSignUpMap) {
                        if (actionSign != null) {
                            ActionFieldMap fieldMap = new ActionFieldMap();
                            int id = 0;
                            String keyId;
                            if ("mobile_number".equals(actionSign.getKey_id())) {
                                id = 1;
                                keyId = "field_num";
                            } else {
                                keyId = "field_single_text";
                            }
                            fieldMap.setRequired(id);
                            fieldMap.setKey_id(keyId);
                            fieldMap.setAction_type_name(actionSign.getKey_value());
                            mFieldMaps.add(fieldMap);
                        }
                    }
                }
            } else {
                // A null or empty parse result adds nothing, so the form has no fields and
                // doConditions passes at once.
                List<ActionFieldMap> fieldMaps = JSONObject.parseArray(json_str, ActionFieldMap.class);
                if (fieldMaps != null && fieldMaps.size() > 0) {
                    mFieldMaps.addAll(fieldMaps);
                }
            }

            mOptionItem.initData(mUser, mFieldMaps);
        }
    }

    @OnClick({R.id.back, R.id.action_confirm, R.id.look_for_signup, R.id.look_for_signup_over})
    @Override
    public void limitClick(final View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.action.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.action.R.id.action_confirm) {
            //提交报名
            if (doConditions()) {
                actionSignUpCreate();
            }
        } else if (view.getId() == com.solnevex.action.R.id.look_for_signup
                || view.getId() == com.solnevex.action.R.id.look_for_signup_over) {
            //查看报名信息
            Intent intent = new Intent(this, ActionAttendanceActivity.class);
            intent.putExtra("actionId", "" + mAction.getAction_id());
            startActivity(intent);
        }
    }

    /**
     * 报名
     */
    private void actionSignUpCreate() {
        if (mUser == null) {
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/action/ActionSignupCreate");
        HttpParams params = new HttpParams();
        params.put("action_id", mAction.getAction_id());
        params.put("User_id", mUser.getUser_id());
        params.put("user_nickname", mUser.getNickname());
        //电话
        if (mFieldMaps != null && mFieldMaps.size() > 0) {
            // user_tel is the content of the first field in the list whatever its key; an empty
            // list sends no user_tel.
            params.put("user_tel", mFieldMaps.get(0).getContent());
        }
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("user_img", mUser.getPhoto());
        params.put("user_name", mUser.getUser_name());
        // The whole field list, answers included, is sent as content_json.
        params.put("content_json", StringParams.getJsonContent(mFieldMaps));
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            // Only success is handled here; any failure goes to HttpCallback's own handling and
            // leaves the confirm view enabled.
            @Override
            public void onSuccess(NetBean res) {
                ToastUtils.customToast(ActionRegistrationActivity.this, com.solnevex.action.R.mipmap.action_success, "报名成功");
                mActionConfirm.setText("已报名");
                mActionConfirm.setEnabled(false);
                mActionConfirm.setBackgroundResource(com.solnevex.action.R.drawable.blue_unable_shape);
                mOptionItem.setSignUp();
            }
        });
    }

    /**
     * 判断是否已经报名
     */
    private void isExistSignUp() {
        if (mUser == null) {
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/action/isExistSignup");
        HttpParams params = new HttpParams();
        params.put("action_id", mAction.getAction_id());
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            // A success reply means the user is not yet registered, so the confirm view stays
            // enabled.
            @Override
            public void onSuccess(NetBean result) {
            }

            // Only this error code changes the screen; any other error leaves registration
            // possible.
            @Override
            public void onError(final NetBean error) {
                // 9999 表示已经报名
                if (error.getRepCode() == 9999) {
                    mActionConfirm.setText(getResources().getString(com.solnevex.action.R.string.action_already_registered));
                    mActionConfirm.setEnabled(false);
                    mActionConfirm.setBackgroundResource(com.solnevex.action.R.drawable.blue_unable_shape);
                    mOptionItem.setSignUp();
                }
            }
        });
    }

    /**
     * 判断是否符合条件
     *
     * @return 是否符合
     */
    private boolean doConditions() {
        // Walks the fields in list order and stops at the first required field that fails, showing
        // a toast for it; null entries and fields with required 0 are skipped, and an empty list
        // returns true.
        boolean isOk = false;
        for (int i = 0; i < mFieldMaps.size(); i++) {
            ActionFieldMap fieldMap = mFieldMaps.get(i);
            if (fieldMap != null) {
                if (fieldMap.getRequired() == 0) {
                    continue;
                }
                //电话号码验证
                if ("手机号码".equals(fieldMap.getAction_type_name())) {
                    if (!StringUtils.isChinaPhoneLegal(fieldMap.getContent())) {
                        return isOk;
                    }
                }
                if ("field_radio".equals(fieldMap.getKey_id())) {
                    if (StringUtils.isEmpty(fieldMap.getContent())) {
                        ToastUtils.toast(fieldMap.getAction_type_name() + "为必选项,请确认");
                        return isOk;
                    }
                } else if ("field_multiple".equals(fieldMap.getKey_id())) {
                    // Passes when any option has isAdd set, e.g. flags false, false, true stop the
                    // loop at j = 2; a null option list is not checked and passes.
                    List<ActionField> optionMap = fieldMap.getOptionMap();
                    if (optionMap != null) {
                        boolean isAdd = false;
                        for (int j = 0; j < optionMap.size(); j++) {
                            ActionField actionField = optionMap.get(j);
                            if (actionField.isAdd()) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (!isAdd) {
                            ToastUtils.toast(fieldMap.getAction_type_name() + "为必选项,请确认");
                            return isOk;
                        }
                    }
                } else {
                    // Every other key, including field_num and field_single_text, needs non-empty
                    // content.
                    if (StringUtils.isEmpty(fieldMap.getContent())) {
                        ToastUtils.toast(fieldMap.getAction_type_name() + "为必填信息,请填写完整");
                        return isOk;
                    }
                }
            }
        }
        // Reached only when no required field failed.
        isOk = true;
        return isOk;
    }
}
