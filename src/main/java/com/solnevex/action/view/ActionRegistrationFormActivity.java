/*
 * Lists the people who signed up for one activity, with totals, and offers a menu that opens the
 * sign-in code screen. initData reads the int "actionId" extra, sets up the RecyclerView with
 * ActionRegistsAdapter inside an EmptyWrapper, then requests the list. The reply arrives as a
 * message on handler, which parses it, refills mActionAttendances in place and refreshes the
 * wrapper. Each row shows a status icon from signup_status and two values taken from its
 * content_json by getKeyValue. Tapping a row's phone text asks PermissionUtils to place a call.
 */
package com.solnevex.action.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.bean.ActionAttendance;
import com.solnevex.action.bean.ActionSigup;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionFieldMap;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动报名表界面
 */
@Route(path = "/action_registration_form/detail")
public class ActionRegistrationFormActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;
    @BindView(R.id.no_content_view)
    TextView mSignNum;
    @BindView(R.id.operation)
    TextView mApplicantsNum;
    @BindView(R.id.magic_indicator)
    RecyclerView mRecyclerview;
    @BindView(com.solnevex.action.R.id.confirm)
    ImageView mIvMore;

    /**
     * Stays 0 when the intent lacks the extra; sent as action_id and passed on to the code screen.
     */
    private int mActionId;
    private CommonAdapter<ActionAttendance> mCommonAdapter;
    /**
     * The wrapper, not the inner adapter, is set on the RecyclerView, so refreshes must go through
     * it.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Phone number of the row last tapped.
     */
    private String mUserTel;

    /**
     * This exact instance is given to the adapter, so updates must change it in place rather than
     * replace it.
     */
    private List<ActionAttendance> mActionAttendances = new ArrayList<>();

    /**
     * A Handler built without a Looper argument uses the creating thread's looper, so replies are
     * handled on the main thread that constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 报名列表请求返回
                case ZLConstants.GETACTIONSIGNUPLIST:
                    // Any parse or cast failure is caught and printed, leaving the previous list
                    // and counts on screen.
                    try {
                        String body = (String) msg.obj;
                        ActionSigup actionSigup = JSONObject.parseObject(body, ActionSigup.class);
                        if (actionSigup != null) {
                            mApplicantsNum.setText(actionSigup.getAction_sigup_num());
                            mSignNum.setText(actionSigup.getAction_sigup_yes_num());
                            // clear then addAll keeps the list the adapter holds; a null signup
                            // list makes addAll throw after clear, and the catch then leaves the
                            // list empty.
                            mActionAttendances.clear();
                            mActionAttendances.addAll(actionSigup.getAction_signupList());
                            // Notifying the wrapper lets it switch between the empty view and the
                            // rows.
                            mEmptyWrapper.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_registration_form);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.action.R.string.action_signup_form));
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.action.R.mipmap.more);

        Intent intent = getIntent();
        if (intent != null) {
            mActionId = intent.getIntExtra("actionId", 0);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.addItemDecoration(new ZLDividerItemDecoration(this, 15));
        // The adapter must exist before initEmptyView, which wraps it.
        mCommonAdapter = new ActionRegistsAdapter(this, com.solnevex.action.R.layout.action_registration_item, mActionAttendances);
        initEmptyView();

        // Requested last, because the reply handler uses mEmptyWrapper, which initEmptyView has
        // just created.
        getActionSignUpList();
    }

    /**
     * 显示没有内容的样式
     */
    private void initEmptyView() {
        // The wrapper shows empty_view whenever the inner adapter has no items.
        mEmptyWrapper = new EmptyWrapper(mCommonAdapter);
        View empty_view = View.inflate(this, com.solnevex.action.R.layout.no_content_view, null);
        // MATCH_PARENT in both directions makes the empty view fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        empty_view.setLayoutParams(params);
        TextView tv_empty = (TextView) empty_view.findViewById(com.solnevex.action.R.id.empty_tv);
        tv_empty.setText(getResources().getString(com.solnevex.action.R.string.action_no_sign_up_num));
        mEmptyWrapper.setEmptyView(empty_view);
        mRecyclerview.setAdapter(mEmptyWrapper);
    }

    /**
     * 点击事件的设置
     */
    @OnClick({R.id.back, R.id.iv_more})
    @Override
    public void limitClick(final View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.action.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.action.R.id.iv_more) {
            showMoreDialog();
        }
    }

    /**
     * 显示弹出窗口
     */
    private void showMoreDialog() {
        // Dialog with a single entry; choosing it closes the dialog before opening the code
        // screen.
        final ZLBaseDialog lDialog = new ZLBaseDialog(this).buildTopTitleDialog();
        lDialog.addTitleMessage("签到二维码", new OnClickDoubleEvent() {
            @Override
            public void singleClick(View v) {
                lDialog.dismiss();
                Intent intent = new Intent(ActionRegistrationFormActivity.this, ActionSignUpCodeActivity.class);
                // The action id is passed on as an int extra.
                intent.putExtra("actionId", mActionId);
                startActivity(intent);
            }
        });
        lDialog.show();
    }

    /**
     * 获取已报名列表
     */
    private void getActionSignUpList() {
        String url = SolneVexConfig.getApiUrl("/api/action/GetActionSignupList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("action_id", mActionId);
        User user = SharedUtils.getUser(this);
        // User_id is sent only when a stored user exists.
        if (user != null) {
            params.put("User_id", user.getUser_id());
        }
        // The reply is delivered to handler with what set to GETACTIONSIGNUPLIST.
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETACTIONSIGNUPLIST);
    }

    private class ActionRegistsAdapter extends CommonAdapter<ActionAttendance> {
        private ActionRegistsAdapter(Context mContext, int mLayoutId, List<ActionAttendance> mDatas) {
            super(mContext, mLayoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, final ActionAttendance actionAttendance, int position) {
            // Both views are made visible first because row holders are reused; status 0 then
            // hides both, 1 hides the text and sets the icon, and any other value shows both with
            // the icon.
            holder.setVisible(com.solnevex.action.R.id.tv_state, true);
            holder.setVisible(com.solnevex.action.R.id.iv_state, true);
            int signupStatus = actionAttendance.getSignup_status();
            if (signupStatus == 0) {
                holder.setVisible(com.solnevex.action.R.id.tv_state, false);
                holder.setVisible(com.solnevex.action.R.id.iv_state, false);
            } else if (signupStatus == 1) {
                holder.setVisible(com.solnevex.action.R.id.tv_state, false);
                holder.setImageResource(com.solnevex.action.R.id.iv_state, com.solnevex.action.R.mipmap.action_sign);
            } else {
                holder.setImageResource(com.solnevex.action.R.id.iv_state, com.solnevex.action.R.mipmap.action_sign);
            }
            getKeyValue(actionAttendance.getContent_json(), holder);
            holder.setOnClickListener(com.solnevex.action.R.id.tv_tel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number comes from the row's user_tel, while the text shown in tv_tel
                    // comes from content_json.
                    mUserTel = actionAttendance.getUser_tel();
                    PermissionUtils.requestCall(mActivity, mUserTel);
                }
            });
        }
    }

    /**
     * 解析数组报名数据，根据内容显示
     *
     * @param json   需要解析的数据
     * @param holder 列表项的holder
     */
    private void getKeyValue(String json, ViewHolder holder) {
        // The first entry's content goes to tv_tel; the second entry goes to tv_name, joined from
        // its option list for radio or multiple keys, else its content. With only one entry,
        // tv_name is not set in this call.
        List<ActionFieldMap> fieldMaps = JSONObject.parseArray(json, ActionFieldMap.class);
        if (fieldMaps != null) {
            if (fieldMaps.size() > 0) {
                ActionFieldMap actionFieldMap = fieldMaps.get(0);
                String content = actionFieldMap.getContent();
                holder.setText(com.solnevex.action.R.id.tv_tel, content);
            }
            if (fieldMaps.size() > 1) {
                ActionFieldMap actionFieldMap = fieldMaps.get(1);
                if ("field_radio".equals(actionFieldMap.getKey_id())
                        || "field_multiple".equals(actionFieldMap.getKey_id())) {
                    List<String> option = actionFieldMap.getOption();
                    String array = StringUtils.arrayToString(option);
                    holder.setText(com.solnevex.action.R.id.tv_name, array);
                } else {
                    holder.setText(com.solnevex.action.R.id.tv_name, actionFieldMap.getContent());
                }
            }
        }
    }
}
