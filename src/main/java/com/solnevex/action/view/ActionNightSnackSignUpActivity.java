/*
 * Drives a check-in screen for one action opened from a QR payload. initData reads park_id and
 * action_id, then counterSign asks the Countersign endpoint about them, and the reply code picks
 * one of three layouts: a closed notice, a form built from the action's sign-up fields, or a
 * success panel. Confirming the form runs doConditions and then directlyCountersign, which posts
 * the entered values. A successful post and a 2001 reply both reach setSignSuccess, which shows
 * the sequence number and time and loads the stored field details through getActionModel into the
 * RecyclerView.
 */
package com.solnevex.action.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.solnevex.action.bean.SignUpBean;
import com.solnevex.action.bean.SignUpResult;
import com.solnevex.action.widget.ActionOptionItem;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenBaseActivity;
import com.solnevex.library.bean.ActionField;
import com.solnevex.library.bean.ActionFieldMap;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.ActionSignUpMap;
import com.solnevex.library.config.StringParams;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.ImageUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers must pass a "qr_json_param" string extra holding a JSON object, because initData parses
 * it and reads keys from the result with no null check.
 */
@Route(path = "/night_snack/signup")
public class ActionNightSnackSignUpActivity extends FullScreenBaseActivity {
    /**
     * These views are assigned by the generated binding class. counterSign and setSignSuccess
     * switch their visibility to choose between the closed, form and success layouts.
     */
    @BindView(R.id.item_time)
    ImageView       mBlackBack;
    @BindView(R.id.title)
    TextView        mTitle;
    @BindView(R.id.action_detaiil_dialog_rl)
    View            mLine;
    @BindView(R.id.iv_select)
    ImageView       mActionPic;
    @BindView(R.id.tv_content)
    TextView        mActionTitle;
    @BindView(R.id.ed_position)
    ActionOptionItem mOperation;//报名信息
    @BindView(R.id.et_content)
    NestedScrollView mNestedScroll;
    @BindView(R.id.item_state)
    TextView        mTvNum;//号码
    @BindView(R.id.item_title)
    TextView        mTvTime;//时间
    @BindView(R.id.tv_select)
    View            mLlSignSuccess;//报名成功
    @BindView(com.solnevex.action.R.id.action_comment_rv)
    LinearLayout    mLlSignOver;//报名截止
    @BindView(R.id.tv_address)
    RecyclerView mRvContent;//字段内容
    /**
     * Both ids come from the QR payload and go to Countersign, and getActionModel reuses
     * mActionId. directlyCountersign sends the ids held in mActionItem instead.
     */
    private String                 mParkId;
    private String                 mActionId;
    /**
     * Set only by a 2000 reply. directlyCountersign does nothing while it is null, so confirming
     * before the form has loaded sends no request.
     */
    private ActionItem             mActionItem;
    /**
     * setOption appends to this list without clearing it first. The same instance is handed to the
     * option view, checked by doConditions and read by directlyCountersign.
     */
    private List<ActionFieldMap>   mFieldMaps = new ArrayList<>();//报名字段 用来选择
    private SignUpBean             mSignUpBean;//报名成功数据
    private SignUpAdapter          mAdapter;
    /**
     * Backing list for mAdapter. getActionModel replaces its contents in place, so the adapter
     * keeps the same reference and only needs a change notification.
     */
    private List<ActionFieldMap>   mSignUpList = new ArrayList<>();//报名成功后返回的数据展示用

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_night_snack);
    }

    @Override
    protected void initData() {
        // fastjson returns null for a key that is absent, so either id may be null and is sent on
        // unchanged.
        String jsonParam = getIntent().getStringExtra("qr_json_param");
        JSONObject jsonObject = JSONObject.parseObject(jsonParam);
        mParkId = jsonObject.getString("park_id");
        mActionId = jsonObject.getString("action_id");
        // The request starts at once, and every later layout choice depends on its reply.
        counterSign();
    }

    /**
     * Runs on every setSignSuccess call, so each success attaches a fresh adapter over the same
     * mSignUpList.
     */
    private void initRv(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(linearLayoutManager);
        mAdapter = new SignUpAdapter(this, com.solnevex.action.R.layout.action_sign_up_result_item, mSignUpList);
        mRvContent.setAdapter(mAdapter);
    }


    // white_back, black_back, action_confirm, white_share
    @OnClick({2131755312, 2131755318, 2131755310, 2131755313})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Either back button closes the screen. Confirm submits only after every required field
        // passes doConditions, and share sends an image to WeChat.
        if (view.getId() == com.solnevex.action.R.id.white_back || view.getId() == com.solnevex.action.R.id.black_back) {
            finish();
        } else if (view.getId() == com.solnevex.action.R.id.action_confirm) {
            if (doConditions()) {
                directlyCountersign();
            }
        }else if (view.getId() == com.solnevex.action.R.id.white_share){
            shareImg(SHARE_MEDIA.WEIXIN);
        }
    }

    /**
     * Fills an off-screen layout with today's day and month and the share title, park name and
     * text from mSignUpBean, then turns it into a bitmap and passes it to the Umeng share helper.
     * Before a success reply has set mSignUpBean, it does nothing.
     */
    private void shareImg(SHARE_MEDIA media) {
        if(mSignUpBean != null){
            View view  = LayoutInflater.from(this).inflate(com.solnevex.action.R.layout.night_snack_dialog, null);
            TextView tvDay = (TextView) view.findViewById(com.solnevex.action.R.id.tv_day);
            TextView tvMonth = (TextView) view.findViewById(com.solnevex.action.R.id.tv_month);
            TextView tvTitle = (TextView) view.findViewById(com.solnevex.action.R.id.tv_title);
            TextView tvName = (TextView) view.findViewById(com.solnevex.action.R.id.tv_name);
            TextView tvContent = (TextView) view.findViewById(com.solnevex.action.R.id.tv_content);
            tvDay.setText(DateUtil.getCurrentDay());
            tvMonth.setText(DateUtil.getCurrentMonth());
            tvTitle.setText(mSignUpBean.getShare_title());
            tvName.setText(mSignUpBean.getPark_name());
            tvContent.setText(mSignUpBean.getShare_text());
            // The inflated view is never attached to a window, so the screen width and height are
            // passed as the bitmap size.
            Bitmap bitmap = ImageUtils.view2Bitmap(view, DensityUtils.getScreenWidth(this), DensityUtils.getScreenHeight(this));
            UMShareUtils shareUtils = new UMShareUtils(mActivity);
            shareUtils.shareBitmap(bitmap, media);
        }

    }

    /**
     * 确定报名信息是否需要补填
     */
    private void counterSign() {
        // Sent as a GET with both ids. Replies with code 1010, 2000 or 2001 arrive through onError
        // rather than onSuccess, so most of the layout choice happens in that callback.
        String url = SolneVexConfig.getApiUrl("/api/action/Countersign");
        HttpParams params = new HttpParams();
        params.put("park_id", mParkId, new boolean[0]);
        params.put("action_id", mActionId, new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                setSignSuccess(result);
            }

            @Override
            public void onError(NetBean error) {
                ZLLogger.debug("onError");
                // 1010 shows only the closed panel, plus the header with its back button and
                // title.
                if (error.getRepCode() == 1010) {
                    mLlSignOver.setVisibility(View.VISIBLE);
                    mBlackBack.setVisibility(View.VISIBLE);
                    mTitle.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                    mTitle.setText("活动签到");
                } else if (error.getRepCode() == 2000) {
                    // For 2000 the reply data is an ActionItem, and the form is shown with its
                    // picture, title and fields. If parsing yields null, the form stays visible
                    // but is not filled in.
                    mNestedScroll.setVisibility(View.VISIBLE);
                    mBlackBack.setVisibility(View.VISIBLE);
                    mTitle.setVisibility(View.VISIBLE);
                    mLine.setVisibility(View.VISIBLE);
                    mTitle.setText("确认签到");
                    String repData = error.getRepData();
                    mActionItem = JSONObject.parseObject(repData, ActionItem.class);
                    if (mActionItem != null) {
                        //处理图片
                        String url = SolneVexConfig.getZLThumbUrl(mActionItem.getAction_img(), 300);
                        GlideUtils.loadImageRoundGray(mActivity, url, mActionPic);
                        mActionTitle.setText(mActionItem.getAction_title());
                        setOption();
                    }
                } else if (error.getRepCode() == 2001) {
                    // A 2001 reply carries sign-up data in the same shape as a success, so it
                    // leads to the same success panel.
                    setSignSuccess(error);
                } else {
                    // Any other code shows the server message and closes the screen.
                    ToastUtils.toast(error.getRepMsg());
                    finish();
                }
            }
        });
    }

    /**
     * 报名成功
     *
     * @param result
     */
    private void setSignSuccess(NetBean result) {
        // If the reply data does not parse to a SignUpBean, the screen is left unchanged.
        // Otherwise the form and header are hidden and the success panel is filled in.
        mSignUpBean = JSONObject.parseObject(result.getRepData(), SignUpBean.class);
        if (mSignUpBean != null) {
            mNestedScroll.setVisibility(View.GONE);
            mLlSignSuccess.setVisibility(View.VISIBLE);
            mBlackBack.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            // The "%s" format turns the sequence into text whatever its type. A null sequence, for
            // example, is shown as "null".
            mTvNum.setText(String.format("%s", mSignUpBean.getSequence()));
            mTvTime.setText(mSignUpBean.getCurrent_time());
            // The adapter is created before the details request is sent, so getActionModel's
            // callback finds mAdapter set.
            initRv();
            //获取明细
            getActionModel();
        }
    }

    /**
     * Posts eq_actionId to the gateway. The reply's contentJson is parsed as an array of
     * ActionFieldMap, and those entries replace mSignUpList before the list refreshes.
     */
    public void getActionModel() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/actionSignup/getActionSignModelByUserId");
        Map<String,Object> params = new HashMap<>();
        params.put("eq_actionId", mActionId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SignUpResult actionItem = JSONObject.parseObject(result.getRepData(), SignUpResult.class);
                List<ActionFieldMap> fieldMaps = JSONObject.parseArray(actionItem.getContentJson(), ActionFieldMap.class);
                mSignUpList.clear();
                mSignUpList.addAll(fieldMaps);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置报名字段
     */
    private void setOption() {
        // An empty json_str means the older action_signup_map format. Each non-null entry becomes
        // one field: "mobile_number" maps to a required field_num, any other key maps to an
        // optional field_single_text, and key_value becomes the label. For example, the keys
        // mobile_number and name give two fields with required 1 and 0.
        if (StringUtils.isEmpty(mActionItem.getJson_str())) {
            //使用旧的数据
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
            // In the newer format json_str is already a field list. A null or empty parse adds
            // nothing.
            List<ActionFieldMap> fieldMaps = JSONObject.parseArray(mActionItem.getJson_str(), ActionFieldMap.class);
            if (fieldMaps != null && fieldMaps.size() > 0) {
                mFieldMaps.addAll(fieldMaps);
            }
        }
        // The option view receives the stored user and the same list instance that doConditions
        // and directlyCountersign later read content from.
        mOperation.initData(SharedUtils.getUser(mActivity), mFieldMaps);
    }

    /**
     * 签到
     */
    private void directlyCountersign() {
        // The ids are taken from the parsed action, not from the QR payload.
        if (mActionItem != null) {
            String url = SolneVexConfig.getApiUrl("/api/action/DirectlyCountersign");
            HttpParams params = new HttpParams();
            params.put("park_id", mActionItem.getPark_id(), new boolean[0]);
            params.put("action_id", mActionItem.getAction_id(), new boolean[0]);
            if (mFieldMaps != null && mFieldMaps.size() > 0) {
                // user_tel is taken from the first field. In the older format it is taken from
                // the entry converted from "mobile_number", when one exists.
                ActionFieldMap telField = mFieldMaps.get(0);
                if (StringUtils.isEmpty(mActionItem.getJson_str())) {
                    for (ActionFieldMap fieldMap : mFieldMaps) {
                        if (fieldMap != null && "field_num".equals(fieldMap.getKey_id())) {
                            telField = fieldMap;
                            break;
                        }
                    }
                }
                params.put("user_tel", telField.getContent(), new boolean[0]);
            }
            // content_json is built from the whole list and is sent even when the list is empty
            // and user_tel was left out.
            params.put("content_json", StringParams.getJsonContent(mFieldMaps), new boolean[0]);
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    setSignSuccess(result);
                }

                @Override
                public void onError(NetBean error) {
                    // A failed submit only shows the message, so the form stays open and the user
                    // can confirm again.
                    ZLLogger.debug("onError");
                    ToastUtils.toast(error.getRepMsg());
                }
            });
        }
    }


    /**
     * 进行规则判断
     *
     * @return
     */
    public boolean doConditions() {
        // Checks the fields in order and returns false at the first failure. Null entries and
        // fields with required 0 are skipped, and an empty list returns true.
        for (int i = 0; i < mFieldMaps.size(); i++) {
            ActionFieldMap fieldMap = mFieldMaps.get(i);
            if (fieldMap != null) {
                if (fieldMap.getRequired() == 0) {
                    continue;
                }
                // A required field labelled 手机号码 must also pass the China phone check. Failing it
                // returns false with no toast here, and passing it still leads on to the content
                // checks below.
                if ("手机号码".equals(fieldMap.getAction_type_name())) {
                    if (!StringUtils.isChinaPhoneLegal(fieldMap.getContent())) {
                        return false;
                    }
                }

                // A required radio field needs non-empty content.
                if ("field_radio".equals(fieldMap.getKey_id())) {
                    if (StringUtils.isEmpty(fieldMap.getContent())) {
                        ToastUtils.toast(fieldMap.getAction_type_name() + "为必选项,请确认");
                        return false;
                    }
                } else if ("field_multiple".equals(fieldMap.getKey_id())) {
                    // A required multiple-choice field needs at least one option marked isAdd. A
                    // null optionMap passes this check.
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
                            return false;
                        }
                    }
                } else {
                    // Every other required type needs non-empty content.
                    if (StringUtils.isEmpty(fieldMap.getContent())) {
                        ToastUtils.toast(fieldMap.getAction_type_name() + "为必填信息,请填写完整");
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * Shows each submitted field as its label and value. For radio and multiple-choice fields, the
     * value shown is StringUtils.arrayToString of the options with " | " as the separator, not the
     * content.
     */
    private class SignUpAdapter extends CommonAdapter<ActionFieldMap> {

        private SignUpAdapter(Context context, int layoutId, List<ActionFieldMap> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, ActionFieldMap item, int position) {
            holder.setText(com.solnevex.action.R.id.title,item.getAction_type_name());
            holder.setText(com.solnevex.action.R.id.content,item.getContent());
            if ("field_radio".equals(item.getKey_id()) || "field_multiple".equals(item.getKey_id())) {
                String option = StringUtils.arrayToString(item.getOption(), " | ");
                holder.setText(com.solnevex.action.R.id.content, option);
            } else {
                holder.setText(com.solnevex.action.R.id.content, item.getContent());
            }
        }
    }
}
