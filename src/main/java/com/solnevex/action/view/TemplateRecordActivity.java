/*
 * Lists the logged-in user's drafts and past records in two grids and opens either kind for
 * editing or reuse. initData runs only after a login check. It stores the user, builds one adapter
 * per list and sets the item clicks. onResume then requests both lists. Each reply reaches
 * mHandler, which parses a JSON array into ActionDraft objects, refills the matching list in
 * place, toggles its empty placeholder and refreshes its adapter. A tapped record goes through
 * getAddActionParams, and the resulting ActionAddParams is passed to UseTemplateActivity.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.bean.ActionDraft;
import com.solnevex.action.view.reedit.UseTemplateActivity;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.bean.ActionGuest;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.GridViewForScrollView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板使用记录
 */

public class TemplateRecordActivity extends BaseActivity {
    /*用户信息*/
    private User mUser;
    /*标题*/
    @BindView(R.id.title)
    TextView mTitle;
    /*返回按钮*/
    @BindView(R.id.end_time)
    ImageView mBackIv;
    /*返回按钮*/
    @BindView(R.id.logistics_str_id)
    TextView mBackText;
    /*返回按钮*/
    @BindView(R.id.rl_end_time)
    LinearLayout mBack;
    /*更多按钮*/
    @BindView(R.id.tv_add)
    TextView mMore;
    /*草稿箱*/
    @BindView(R.id.rv_content)
    GridViewForScrollView mDraftsGridView;
    /*活动箱*/
    @BindView(R.id.look_for_signup)
    GridViewForScrollView mActivityGridView;
    /*活动箱*/
    @BindView(R.id.ll_registration_over)
    LinearLayout activityBgtxt;
    /*草稿箱*/
    @BindView(R.id.black_back)
    LinearLayout draftsBgtxt;

    /**
     * The adapters hold mActionDraftList and historyList themselves. Those lists are only cleared
     * and refilled, never reassigned, so the adapters keep seeing current data.
     */
    private CommonAdapter mDraftsAdapter;
    private CommonAdapter mHistoryAdapter;
    /**
     * Cell labels, read once in initData. Draft cells show editStr and history cells show
     * reuseStr.
     */
    private String editStr;
    private String reuseStr;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_template_record);
    }

    //草稿箱数据集合 使用列表展示
    public final int ACTIONDRAFTLIST = 10;
    /**
     * Message code for history replies. Together with ACTIONDRAFTLIST (10), it is one of the two
     * what values mHandler handles.
     */
    public final int ACTIONHISTORY = 11;
    private List<ActionDraft> mActionDraftList = new ArrayList<>();

    @Override
    protected void initData() {
        // When not logged in, nothing is set up and mUser stays null, so onResume also skips both
        // requests.
        if (LoginUtils.isLogin(this)) {
            mUser = SharedUtils.getUser(this);
            mTitle.setText(getResources().getString(com.solnevex.action.R.string.action_template_record));
            editStr = getResources().getString(com.solnevex.action.R.string.edit);
            reuseStr = getResources().getString(com.solnevex.action.R.string.action_reuse);
            // Each draft cell shows the edit label, the title and a grey thumbnail requested at
            // size 300 from action_img.
            mDraftsAdapter = new CommonAdapter<ActionDraft>(TemplateRecordActivity.this, com.solnevex.action.R.layout.action_template_item, mActionDraftList) {
                @Override
                protected void convert(ViewHolder holder, ActionDraft draftsData, int position) {
                    TextView tvEdit = (TextView) holder.getView(com.solnevex.action.R.id.template_edit_tv);
                    tvEdit.setVisibility(View.VISIBLE);
                    tvEdit.setText(editStr);
                    holder.getView(com.solnevex.action.R.id.template_icon);
                    holder.setText(com.solnevex.action.R.id.template_name, draftsData.getAction_title());
                    ImageView imgBg = (ImageView) holder.getView(com.solnevex.action.R.id.template_icon);
                    String strUrl = SolneVexConfig.getZLThumbUrl(draftsData.getAction_img(), 300);
                    GlideUtils.loadImageViewGray(mContext, strUrl, imgBg);
                }
            };
            mDraftsGridView.setAdapter(mDraftsAdapter);
            mDraftsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the same list the adapter draws from, so it matches the
                    // tapped cell.
                    ActionDraft mActionDrafData = mActionDraftList.get(position);
                    Intent intent = new Intent(TemplateRecordActivity.this, UseTemplateActivity.class);
                    Bundle mBundle = new Bundle();
                    // Drafts are opened with no post type set. useTemplate differs only by setting
                    // post type 1.
                    ActionAddParams mParams = getAddActionParams(mActionDrafData);
                    mBundle.putSerializable(ActionAddParams.class.getSimpleName(), mParams);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
            });


            // historyList is declared further down with an initializer. Field initializers run at
            // construction, before initData, so it is already non-null here.
            mHistoryAdapter = new CommonAdapter<ActionDraft>(TemplateRecordActivity.this, com.solnevex.action.R.layout.action_template_item, historyList) {
                @Override
                protected void convert(ViewHolder holder, ActionDraft draftsData, int position) {
                    TextView tvEdit = (TextView) holder.getView(com.solnevex.action.R.id.template_edit_tv);
                    tvEdit.setVisibility(View.VISIBLE);
                    tvEdit.setText(reuseStr);
                    holder.getView(com.solnevex.action.R.id.template_icon);
                    holder.setText(com.solnevex.action.R.id.template_name, draftsData.getAction_title());
                    ImageView imgBg = (ImageView) holder.getView(com.solnevex.action.R.id.template_icon);
                    String urlStr = SolneVexConfig.getZLThumbUrl(draftsData.getAction_img(), 300);
                    GlideUtils.loadImageViewGray(mContext, urlStr, imgBg);
                }
            };
            mActivityGridView.setAdapter(mHistoryAdapter);
            mActivityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ActionDraft mActionDraft = historyList.get(position);
                    //update_status =0web端创建，1 mob端创建
                    if (mActionDraft.getUpdate_status() == 0) {
                        // Records with update_status 0 get a tip dialog and are not opened. Any
                        // other value goes to the reuse flow.
                        ZLBaseDialog mDialog = new ZLBaseDialog(TemplateRecordActivity.this).builderTipDialog();
                        mDialog.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                        mDialog.show();
                    } else {
                        useTemplate(mActionDraft);
                    }

                }
            });
            // These checks use the lists as they stand at setup, and mHandler repeats them after
            // each reply.
            if (mActionDraftList.size() <= 0) {
                draftsBgtxt.setVisibility(View.VISIBLE);
            } else {
                draftsBgtxt.setVisibility(View.GONE);
            }
            if (historyList.size() <= 0) {
                activityBgtxt.setVisibility(View.VISIBLE);
            } else {
                activityBgtxt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds params from the record, marks post type 1 and opens UseTemplateActivity. Unlike the
     * preview screen's useTemplate, this screen stays on the back stack.
     */
    public void useTemplate(ActionDraft dra) {
        ActionAddParams mParams = getAddActionParams(dra);
        mParams.setPost_type(1);//重用次模板发活动
        Intent intent = new Intent(TemplateRecordActivity.this, UseTemplateActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(ActionAddParams.class.getSimpleName(), mParams);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When a user is set, both lists reload on every resume, so edits made in the opened screen show on return.
        if (mUser != null) {
            getActionDraftList();
            getActionHistory();
        }
    }

    /**
     * Backs mHistoryAdapter and is refilled in place by mHandler.
     */
    private List<ActionDraft> historyList = new ArrayList<>();

    @OnClick({com.solnevex.action.R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.action.R.id.back) {
            finish();
        }
    }

    /***
     * 获取草稿箱列表
     */

    public void getActionDraftList() {
        // Both list requests send the same user_id and park_id. Only the path and the reply code
        // differ.
        HttpParams param = new HttpParams();
        param.put("user_id", mUser.getUser_id());
        String strParkId = SharedUtils.getParkId(this);
        param.put("park_id", strParkId);
        // The reply comes back through mHandler tagged ACTIONDRAFTLIST, and msg.obj is then read
        // as the JSON text.
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/action/GetActionDraftList"), param, mHandler, ACTIONDRAFTLIST);
    }

    public void getActionHistory() {
        HttpParams param = new HttpParams();
        param.put("user_id", mUser.getUser_id());
        String strParkId = SharedUtils.getParkId(this);
        param.put("park_id", strParkId);
        NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/action/GetActionHistory"), param, mHandler, ACTIONHISTORY);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ACTIONDRAFTLIST: {
                    String moduleList = (String) msg.obj;
                    // If isNotEmpty rejects the reply, the old entries stay. Otherwise the list is
                    // cleared and rebuilt, so a reply of [] empties it.
                    if (StringUtils.isNotEmpty(moduleList)) {
                        mActionDraftList.clear();
                        JSONArray jsonArrayStr = JSONArray.parseArray(moduleList);
                        int length = jsonArrayStr.size();
                        for (int i = 0; i < length; i++) {
                            // Each array element is turned back into text and then parsed again as
                            // an ActionDraft.
                            ActionDraft mActionDraft = JSONObject.parseObject(jsonArrayStr.get(i).toString(), ActionDraft.class);
                            mActionDraftList.add(mActionDraft);
                        }
                    }
                    // The placeholder shows exactly when the list is empty, and then the adapter
                    // redraws from the shared list.
                    if (mActionDraftList.size() <= 0) {
                        draftsBgtxt.setVisibility(View.VISIBLE);
                    } else {
                        draftsBgtxt.setVisibility(View.GONE);
                    }
                    mDraftsAdapter.notifyDataSetChanged();
                    break;
                }
                // Same steps as the draft case, applied to historyList, activityBgtxt and
                // mHistoryAdapter.
                case ACTIONHISTORY: {
                    String moduleHis = (String) msg.obj;
                    if (StringUtils.isNotEmpty(moduleHis)) {
                        historyList.clear();
                        JSONArray jsonArrayStr = JSONArray.parseArray(moduleHis);
                        int length = jsonArrayStr.size();
                        for (int i = 0; i < length; i++) {
                            ActionDraft mActionDraft = JSONObject.parseObject(jsonArrayStr.get(i).toString(), ActionDraft.class);
                            historyList.add(mActionDraft);
                        }
                    }
                    if (historyList.size() <= 0) {
                        activityBgtxt.setVisibility(View.VISIBLE);
                    } else {
                        activityBgtxt.setVisibility(View.GONE);
                    }
                    mHistoryAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    };
    /**
     * Copies the record into a new ActionAddParams field by field and leaves the post type unset.
     * The action id becomes text by concatenation, so 42 turns into "42". The guest data is turned
     * into a list of ActionGuest through ZLJson.list.
     */
    public ActionAddParams getAddActionParams(ActionDraft param) {
        ActionAddParams mParams = new ActionAddParams();
        mParams.setAction_img(param.getAction_img());
        mParams.setAction_num(param.getAction_num());
        mParams.setSceneid_bigint(param.getSceneid_bigint());
        mParams.setAction_details(param.getAction_details());
        mParams.setAction_longitude(param.getAction_longitude());
        mParams.setAction_address(param.getAction_address());
        mParams.setAction_flow(param.getAction_flow());
        mParams.setAction_starttime(param.getAction_starttime());
        mParams.setJson_str(param.getJson_str());
        mParams.setAction_endtime(param.getAction_endtime());
        mParams.setSignup_end_time(param.getSignup_end_time());
        mParams.setCreate_user(param.getCreate_user());
        mParams.setAction_type_ids(param.getAction_type_ids());
        mParams.setPark_id(param.getPark_id());
        mParams.setUser_id(param.getUser_id());
        mParams.setAction_title(param.getAction_title());
        mParams.setAction_id(param.getAction_id() + "");
        mParams.setUpdate_status(param.getUpdate_status());
        mParams.setAction_guest(ZLJson.list(param.getAction_guest(), ActionGuest.class));
        return mParams;
    }
}
