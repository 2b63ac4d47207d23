/*
 * Shows one activity's review record: it loads the record from the server by action id, fills the
 * status, content and attachment grid, and lets the user withdraw or edit it through the more
 * button. All network replies come back through the handler, keyed by the request code each
 * request passes to NetHelper. A load reply parses JSON into mActionReview and redraws the screen,
 * and a status update reply shows a toast and reloads. mActionReview stays null until the first
 * load succeeds, so the click handler checks it before acting. A successful return from the editor
 * also triggers a reload, so the screen always reflects the server after a change.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.adapter.ActionReviewAdapter;
import com.solnevex.action.bean.ActionReview;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/action_review/main")
public class ActionReviewActivity extends BaseActivity {
    @BindView(R.id.back_one)
    TextView mTvPublishTIme;
    @BindView(R.id.banner)
    TextView mCreateTime;
    @BindView(R.id.viewpager)
    TextView mTvState;
    @BindView(R.id.action_detail_pre)
    TextView mTvContent;
    @BindView(R.id.tabs)
    RecyclerView mReviewRv;
    @BindView(R.id.rl_tabs)
    RelativeLayout mRlPublishTIme;
    @BindView(R.id.tv_wonderful_review)
    TextView mTvDenialTime;
    @BindView(R.id.wonderful_review_rv)
    RelativeLayout mRlReason;
    @BindView(R.id.tv_action_selection)
    TextView mTvDenialReason;
    @BindView(R.id.ll_wonderful_review)
    RelativeLayout mRlTime;
    @BindView(R.id.tv_add)
    TextView mMore;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Stays at -1 when the launching intent carries no action_id, and that value is still sent to
     * the server.
     */
    private int mActionId;
    private ActionReview mActionReview;
    /**
     * The same list instance is handed to both the grid adapter and the preview controller.
     * Reloads clear and refill it rather than replacing it.
     */
    private List<MultiMedia> mReviewMedias = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ZLConstants.GETMODELBYACTIONID://请求成功
                    String result = (String) msg.obj;
                    // Replaces the previously loaded record on every successful load, including
                    // reloads after a status change or an edit.
                    mActionReview = JSONObject.parseObject(result, ActionReview.class);
                    initActionReview();
                    break;
                case ZLConstants.UPDATESTATUS:
                    ToastUtils.toast("取消发布成功！");
                    // Reloads instead of patching mActionReview locally, so the status labels come
                    // from what the server now reports.
                    getReviewByActionId();
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.action.R.layout.action_review);
    }

    @Override
    protected void initData() {
        mTitle.setText("活动回顾");
        mActionId = getIntent().getIntExtra("action_id", -1);
        getReviewByActionId();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    /**
     * Sends a GET for the review of mActionId within the park stored in shared preferences. Its
     * reply arrives in the handler under GETMODELBYACTIONID.
     */
    private void getReviewByActionId() {
        String url = SolneVexConfig.getApiUrl("/api/action/GetModelByActionID");
        HttpParams params = new HttpParams();
        params.put("action_id", mActionId);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETMODELBYACTIONID);
    }

    /**
     * Posts action_status 1 for the current action. The handler then reloads, so if the server
     * accepts it, the screen shows the status-1 label and the more button switches to edit.
     */
    private void updateReviewStatus() {
        String url = SolneVexConfig.getApiUrl("/api/action/UpdateStatus");
        HttpParams params = new HttpParams();
        params.put("action_status", 1);
        params.put("action_id", mActionId);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqPost(this, url, params, handler, ZLConstants.UPDATESTATUS);
    }

    private void initActionReview() {
        if (mActionReview != null) {
            mCreateTime.setText(mActionReview.getCreateTime());

            // All three optional rows are hidden first, so a reload that moves from status 2 or 3
            // to another status does not leave the old time or reason visible.
            mRlTime.setVisibility(View.GONE);
            mRlReason.setVisibility(View.GONE);
            mRlPublishTIme.setVisibility(View.GONE);
            // Status 2 also shows the publish time row, and status 3 shows the denial time and
            // reason rows. Both use the record's update time. A status outside 0 to 3 matches no
            // case and leaves the previous state and button texts in place.
            switch (mActionReview.getActionStatus()) {
                case 0:
                    mTvState.setText("待审核");
                    mMore.setText("取消发布");
                    break;
                case 1:
                    mTvState.setText("未发布");
                    mMore.setText("编辑");
                    break;
                case 2:
                    mTvState.setText("已发布");
                    mMore.setText("取消发布");
                    mTvPublishTIme.setText(mActionReview.getUpdateTime());
                    mRlPublishTIme.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mTvState.setText("已拒绝");
                    mRlTime.setVisibility(View.VISIBLE);
                    mRlReason.setVisibility(View.VISIBLE);
                    mMore.setText("编辑");
                    mTvDenialTime.setText(mActionReview.getUpdateTime());
                    mTvDenialReason.setText(mActionReview.getActionRemark());
                    break;
            }

            mTvContent.setText(mActionReview.getReviewContent());
            String reviewDocument = mActionReview.getReviewDocument();
            // Clearing before parsing keeps a reload from appending duplicates. An empty or null
            // document leaves the grid with no items.
            mReviewMedias.clear();
            if (StringUtils.isNotEmpty(reviewDocument)) {
                mReviewMedias.addAll(JSONObject.parseArray(reviewDocument, MultiMedia.class));
            }
            initReviewRv();
        }
    }

    private void initReviewRv() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        // Three columns, so for example seven attachments fill three rows with one item in the
        // last.
        mReviewRv.setLayoutManager(new GridLayoutManager(this, 3));

        // A new adapter is built on each load over the shared list, so the grid picks up the
        // refilled contents.
        ActionReviewAdapter commonAdapter = new ActionReviewAdapter(this, com.solnevex.action.R.layout.gridview_img_item, mReviewMedias);
        mReviewRv.setAdapter(commonAdapter);

        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //预览附件
                PicController picController = new PicController(ActionReviewActivity.this);
                picController.addMultiMediaList(mReviewMedias);
                picController.setPosition(position);
                picController.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    @Override
    @OnClick({com.solnevex.action.R.id.back, com.solnevex.action.R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.action.R.id.back) {
            finish();
        } else if (id == com.solnevex.action.R.id.more) {
            // review not loaded yet
            if (mActionReview == null) {
                return;
            }
            // The action depends on the current status. For statuses 0 and 2 the button withdraws
            // the review by posting status 1. For statuses 1 and 3 it edits the review. Other
            // values do nothing.
            switch (mActionReview.getActionStatus()) {
                case 0:
                case 2:
                    updateReviewStatus();
                    break;
                case 1:
                case 3:
                    // An update_status of 0 blocks editing here and only shows a tip dialog. Any
                    // other value opens the editor.
                    if (mActionReview.getUpdate_status() == 0) {
                        ZLBaseDialog dialog = new ZLBaseDialog(this).builderTipDialog();
                        dialog.setTitle("非此环境下创建的活动，请在原创建环境下（web端）进行编辑");
                        dialog.show();
                    } else {
                        Intent intent = new Intent(this, ActionReviewCreateActivity.class);
                        intent.putExtra("action_review", mActionReview);
                        // Request code 66 ties the editor's result to the reload in
                        // onActivityResult.
                        startActivityForResult(intent, 66);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen reloads only when the editor reports RESULT_OK. A cancelled edit leaves the
        // current data as is.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            getReviewByActionId();
        }
    }
}
