/*
 * Runs an action sign-in screen opened with a QR payload. On start it asks the server to sign the
 * current user in, then chooses what to show from the reply code. The reply can end in a result
 * panel, an error toast that closes the screen, or, for code 2000, a form built from the action's
 * field definitions. setOption fills mFieldMaps, and both doConditions and directlyCountersign
 * read it, so the confirm button only sends a request after a 2000 reply has arrived. Confirming
 * validates the required fields first and then posts the form with the action's ids.
 */
package com.solnevex.action.view;

import android.support.v4.content.ContextCompat;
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
import com.solnevex.library.utils.ZLLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>@desc:分享签到界面<p>
 */
public class ActionNightSnackShareActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_add)
    TextView mTvMore;

    @BindView(R.id.iv_select)
    ImageView mActionPic;
    @BindView(R.id.tv_content)
    TextView mActionTitle;

    @BindView(R.id.ed_position)
    ActionOptionItem mOptionItem;

    @BindView(R.id.tv_tip)
    LinearLayout mLlSignUpOver;

    @BindView(R.id.close)
    ImageView mIvTip;

    @BindView(R.id.ll_account_phone)
    TextView mIvTitle;

    @BindView(R.id.rv)
    TextView mTvTip;

    @BindView(R.id.action_detail_pre)
    TextView mTvContent;

    /**
     * Set only from a code 2000 reply, and stays null if that reply parses to null. It supplies
     * the ids and the field format for the confirmation post, and directlyCountersign does nothing
     * while it is null.
     */
    private ActionItem mActionItem;
    /**
     * Filled only by setOption on the confirm path and never cleared. When it stays empty,
     * doConditions passes and no fields are sent. Its order matters, because entry 0 is sent as
     * user_tel, unless the older format has an entry converted from "mobile_number".
     */
    private List<ActionFieldMap> mFieldMaps = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_sign_up_share);
    }

    @Override
    protected void initData() {
        mTitle.setText("活动签到");
        mTvMore.setText("分享");
        mTvMore.setTextColor(ContextCompat.getColor(this, com.solnevex.action.R.color.blue_text_selector));
        // The sign-in request starts as soon as the screen's data is initialised, without any user
        // action.
        counterSign();
    }


    @OnClick({R.id.back, R.id.more, R.id.action_confirm})
    @Override
    public void limitClick(View view) {
        // super.limitClick runs first for every bound click, and only back and confirm have
        // branches here.
        super.limitClick(view);
        if (view.getId() == com.solnevex.action.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.action.R.id.action_confirm) {
            // When any required field fails, doConditions returns false and no request is sent.
            if (doConditions()) {
                directlyCountersign();
            }
        }
    }

    private void counterSign() {

        // The extra is read as a JSON object whose action_id and park_id are sent as parameters of
        // a GET request.
        String jsonParam = getIntent().getStringExtra("qr_json_param");
        JSONObject jsonObject = JSONObject.parseObject(jsonParam);

        String actionId = jsonObject.getString("action_id");
        String parkId = jsonObject.getString("park_id");
        String url = SolneVexConfig.getApiUrl("/api/action/Countersign");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("action_id", actionId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug("onSuccess");
                //签到成功
                mLlSignUpOver.setVisibility(View.VISIBLE);
                mIvTip.setImageResource(com.solnevex.action.R.mipmap.detail_state_success);
                // The stored user's name is shown when one is saved, and the plain success text is
                // shown otherwise.
                User user = SharedUtils.getUser(mActivity);
                if (user != null) {
                    mIvTitle.setText(String.format("%s,签到成功", user.getUser_name()));
                } else {
                    mIvTitle.setText("签到成功");
                }
                // On success the reply's repData is displayed as the sign-in time.
                mTvTip.setText(String.format("签到时间：%s", result.getRepData()));
                mTvContent.setText("现在的加班，是还以前逃课时欠下的债。");
            }

            @Override
            public void onError(NetBean error) {
                ZLLogger.debug("onError");
                // Code 1010 only reveals the result panel, without setting its icon or any of its
                // texts here.
                if (error.getRepCode() == 1010) {
                    mLlSignUpOver.setVisibility(View.VISIBLE);
                } else if (error.getRepCode() == 2000) {
                    //需确认签到：加载活动信息与签到选项
                    mTitle.setText("确认签到");
                    String repData = error.getRepData();
                    // For 2000 the reply data is the action itself as JSON. If it parses to null,
                    // the title still changes but no image, title or form is shown.
                    mActionItem = JSONObject.parseObject(repData, ActionItem.class);
                    if (mActionItem != null) {
                        String url = SolneVexConfig.getZLThumbUrl(mActionItem.getAction_img(), 300);
                        GlideUtils.loadImageRoundGray(mActivity, url, mActionPic);
                        mActionTitle.setText(mActionItem.getAction_title());
                        setOption();
                    }
                } else if (error.getRepCode() == 2001) {
                    //已经签到完成
                    mLlSignUpOver.setVisibility(View.VISIBLE);
                    mIvTip.setImageResource(com.solnevex.action.R.mipmap.detail_state_warning);
                    // Code 2001 means the user had already signed in, so the warning icon is shown
                    // with the earlier time taken from repData.
                    mIvTitle.setText("您已签到成功，无需重复签到");
                    mTvTip.setText("签到时间：" + error.getRepData());
                } else {
                    // Any other code shows the server's message and closes the screen.
                    ToastUtils.toast(error.getRepMsg());
                    finish();
                }
            }
        });

    }

    private void setOption() {
        // An empty json_str selects the older format, where action_signup_map holds only labels.
        // Each non-null entry becomes a field labelled with its key_value. It is required with key
        // field_num when its key is mobile_number, and optional single text otherwise. Example:
        // entries for a name and for mobile_number give an optional field_single_text followed by
        // a required field_num.
        if (StringUtils.isEmpty(mActionItem.getJson_str())) {
            List<ActionSignUpMap> actionSignUpMap = mActionItem.getAction_signup_map();
            if (actionSignUpMap != null) {
                for (ActionSignUpMap actionSign : actionSignUpMap) {
                    if (actionSign != null) {
                        ActionFieldMap fieldMap = new ActionFieldMap();
                        if ("mobile_number".equals(actionSign.getKey_id())) {
                            fieldMap.setRequired(1);
                            fieldMap.setKey_id("field_num");
                        } else {
                            fieldMap.setRequired(0);
                            fieldMap.setKey_id("field_single_text");
                        }
                        fieldMap.setAction_type_name(actionSign.getKey_value());
                        mFieldMaps.add(fieldMap);
                    }
                }
            }
        } else {
            // Otherwise json_str is a JSON array of full field definitions, appended as they are.
            // A null or empty result adds nothing.
            List<ActionFieldMap> fieldMaps = JSONObject.parseArray(mActionItem.getJson_str(), ActionFieldMap.class);
            if (fieldMaps != null && fieldMaps.size() > 0) {
                mFieldMaps.addAll(fieldMaps);
            }
        }
        User user = SharedUtils.getUser(mActivity);
        // The widget receives the user and the same list instance that validation and the post
        // later read.
        mOptionItem.initData(user, mFieldMaps);
    }


    /**
     * Does nothing unless code 2000 delivered a parsable ActionItem. user_tel takes the content of
     * the first field, or in the older format of the entry converted from "mobile_number" when one
     * exists, and content_json carries every field.
     */
    private void directlyCountersign() {
        if (mActionItem != null) {
            String url = SolneVexConfig.getApiUrl("/api/action/DirectlyCountersign");
            HttpParams params = new HttpParams();
            params.put("park_id", mActionItem.getPark_id());
            params.put("action_id", mActionItem.getAction_id());
            // With no fields, user_tel is left out, but content_json is still built from the list.
            if (mFieldMaps != null && mFieldMaps.size() > 0) {
                ActionFieldMap telField = mFieldMaps.get(0);
                if (StringUtils.isEmpty(mActionItem.getJson_str())) {
                    for (ActionFieldMap fieldMap : mFieldMaps) {
                        if (fieldMap != null && "field_num".equals(fieldMap.getKey_id())) {
                            telField = fieldMap;
                            break;
                        }
                    }
                }
                params.put("user_tel", telField.getContent());
            }
            params.put("content_json", StringParams.getJsonContent(mFieldMaps));
            // On success the form is replaced by the success panel and the title is restored. A
            // failure only shows a toast, so the form stays and the user can confirm again.
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ZLLogger.debug("onSuccess");
                    mTitle.setText("活动签到");
                    mLlSignUpOver.setVisibility(View.VISIBLE);
                    mIvTip.setImageResource(com.solnevex.action.R.mipmap.detail_state_success);
                    mIvTitle.setText("签到成功");
                    mTvTip.setText(String.format("签到时间：%s", result.getRepData()));
                }

                @Override
                public void onError(NetBean error) {
                    ZLLogger.debug("onError");
                    ToastUtils.toast(error.getRepMsg());
                }
            });
        }
    }

    /**
     * Returns true only when every required field passes, and the first failing field stops the
     * scan with false. Null entries and entries whose required is 0 are skipped, so an empty list
     * passes.
     */
    public boolean doConditions() {
        boolean flag = false;
        for (int i = 0; i < mFieldMaps.size(); i++) {
            ActionFieldMap fieldMap = mFieldMaps.get(i);
            if (fieldMap != null && fieldMap.getRequired() != 0) {
                // A required field labelled 手机号码 must pass isChinaPhoneLegal whatever its key
                // type. This check returns false without showing a toast from this method, and a
                // field that passes it still goes through the checks below.
                if ("手机号码".equals(fieldMap.getAction_type_name()) && !StringUtils.isChinaPhoneLegal(fieldMap.getContent())) {
                    return flag;
                }
                // Radio fields fail when their content is empty and ask the user to make a choice.
                if ("field_radio".equals(fieldMap.getKey_id())) {
                    if (StringUtils.isEmpty(fieldMap.getContent())) {
                        ToastUtils.toast(fieldMap.getAction_type_name() + "为必选项,请确认");
                        return flag;
                    }
                } else if ("field_multiple".equals(fieldMap.getKey_id())) {
                    // A required multiple-choice field needs at least one option whose isAdd is
                    // true, and a null option list passes. Example: options with isAdd false then
                    // true pass at the second one, while false then false show the toast and fail.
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
                            return flag;
                        }
                    }
                } else {
                    // Every other key type, including field_num and field_single_text, fails on
                    // empty content with a request to fill it in.
                    if (StringUtils.isEmpty(fieldMap.getContent())) {
                        ToastUtils.toast(fieldMap.getAction_type_name() + "为必填信息,请填写完整");
                        return flag;
                    }
                }
            }
        }
        // This point is reached only after every entry has been checked without an early return.
        flag = true;
        return flag;
    }
}
