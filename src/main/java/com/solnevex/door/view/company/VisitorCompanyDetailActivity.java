/*
 * Shows one visitor application and lets a company user approve, refuse, disable or restore it.
 * The apply id arrives in the intent. onResume fetches the record with getDataAll, whose callback
 * parses it into mVisitorItem and calls bindItem to rebuild the rows and show only the controls
 * that fit its audit status. Every action goes through companyApproval, which posts the new status
 * and then refetches, so the screen redraws from server data. resultValue tells the caller, when
 * back is pressed, whether an approval or refusal succeeded.
 */
package com.solnevex.door.view.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.bean.VisitorItem;
import com.solnevex.door.widget.LinItemView;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/visitor_company_main_detail/home")
public class VisitorCompanyDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rl_flow)
    LinItemView mItemView;
    @BindView(R.id.view3)
    public LinearLayout mBottomLin;
    @BindView(R.id.look_for_signup)
    ImageView mImg;
    @BindView(R.id.supplier_name)
    TextView mUpdate;

    private String mVisitorApplyId;
    private VisitorItem mVisitorItem;

    /**
     * Starts at -1 and becomes 66 once an approve or refuse request succeeds, so back returns 66
     * only after such a change.
     */
    private int resultValue = -1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.visitor_company_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("访客详情");
        mVisitorApplyId = getIntent().getStringExtra("visitor_apply_id");
    }

    @OnClick({R.id.back, R.id.refuse, R.id.comfirm, R.id.img})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.door.R.id.back) {
            // Back returns resultValue: -1 if nothing was approved or refused here, 66 if
            // something was.
            setResult(resultValue);
            this.finish();
        } else if (view.getId() == com.solnevex.door.R.id.refuse) {
            final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderEditTipDialog("请输入拒绝原因");
            zlDialog.setTitle("拒绝原因");
            zlDialog.setConfirm("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String reason = zlDialog.getEditText().getText().toString();
                    // The dialog stays open on an empty reason or on one over 50 characters,
                    // because dismiss runs only after both checks pass; a 50-character reason
                    // passes and a 51-character one does not.
                    if (reason == null || "".equals(reason)) {
                        ToastUtils.toast("内容不能为空");
                        return;
                    }
                    if (reason.length() > 50) {
                        ToastUtils.toast("拒绝原因不能超过 50 个字");
                        return;
                    }
                    zlDialog.dismiss();
                    companyApproval(mVisitorApplyId, 4, reason);
                }
            });
            zlDialog.show();
        } else if (view.getId() == com.solnevex.door.R.id.comfirm) {
            // Approving sends status 1 with no remark, since the empty reason is left out of the
            // request.
            companyApproval(mVisitorApplyId, 1, "");
        } else if (view.getId() == com.solnevex.door.R.id.img) {
            // Before the record has loaded, tapping the image refetches it instead of opening the
            // preview; once it has loaded, a non-empty photo URL opens in PicController.
            if (mVisitorItem == null) {
                getDataAll(false);
            } else {
                String mImg = mVisitorItem.getVisitor_user_img();
                if (!StringUtils.isEmpty(mImg)) {
                    PicController picController = new PicController(this);
                    picController.addImageUrl(mImg);
                    picController.start();
                }
            }
        }
    }

    private void companyApproval(final String applyId, final int auditStatus, String reason) {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/visitorApply/companyApproval");
        Map<String,Object> reqParams = new HashMap<>();
        reqParams.put("applyId",applyId);
        //apply_status :0:待审核,1:有效,2:禁用,3:过期,4拒绝通过,5:审核失效
        if (auditStatus == 0) {
            // Restore is requested as status 0 but sent as 1, which makes the visitor valid again;
            // the callback still switches on the original 0, so it shows the restore toast.
            reqParams.put("auditStatus",1);
        } else {
            reqParams.put("auditStatus",auditStatus);
        }
        // auditRemark is sent only for a non-empty reason, and in this class such a reason comes
        // only from the refuse dialog.
        if (StringUtils.isNotEmpty(reason)) {
            reqParams.put("auditRemark",reason);
        }
        NetHelper.reqPostGateway(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Only approval (1) and refusal (4) set the 66 result; disable (2) and restore (0)
                // change the record without changing the result code.
                switch (auditStatus) {
                    case 0:
                        ToastUtils.toast("已恢复");
                        break;
                    case 1:
                        ToastUtils.toast("已通过");
                        resultValue = 66;
                        VisitorCompanyDetailActivity.this.setResult(resultValue);
                        break;
                    case 2:
                        ToastUtils.toast("已禁用");
                        break;
                    case 4:
                        ToastUtils.toast("已拒绝");
                        resultValue = 66;
                        VisitorCompanyDetailActivity.this.setResult(resultValue);
                        break;
                }
                // Refetching after every success rebuilds the rows and buttons for the new status.
                getDataAll(false);
            }
        }, true);
    }

    private boolean load;

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, so the record is current after returning from another screen;
        // load is passed as the request's last flag and then cleared.
        getDataAll(load);
        load = false;
    }

    private void getDataAll(boolean isLoad) {
        HttpParams params = new HttpParams();
        String url = SolneVexConfig.getApiUrl("/api/visitor/GetApplyModel");
        MsgToBean bean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        params.put("visitor_apply_id", mVisitorApplyId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mVisitorItem = JSONObject.parseObject(result.getRepData(), VisitorItem.class);
                bindItem();
            }
        }, isLoad);
    }

    private void bindItem() {
        if (mVisitorItem != null) {
            // Takes the apply id from the server record, so later actions use that id.
            mVisitorApplyId = mVisitorItem.getVisitor_apply_id();
            // Clearing first lets bindItem run after every refetch without duplicating rows.
            mItemView.removeAllViews();
            mItemView.addItemViewTel("访客", mVisitorItem.getVisitor_user_name(), mVisitorItem.getVisitor_user_tel(), true);
            mItemView.addItemView("来访目的", mVisitorItem.getVisit_goal());
            mItemView.addItemView("申请时间", mVisitorItem.getApply_time());
            mItemView.addItemView("访客有效期至", mVisitorItem.getValidity_time());
            // Both controls and the title are reset before the status switch, so each status shows
            // only its own. For example, status 0 reveals the bottom approve/refuse bar, 1 shows
            // the update button as a disable action, 2 shows it as restore, and 3, 4 and 5 show
            // neither.
            mBottomLin.setVisibility(View.GONE);
            mUpdate.setVisibility(View.GONE);
            mTitle.setText("访客详情");
            //0:待审核,1:有效,2:禁用,3:过期,4:已拒绝,5:审核失效
            int status = mVisitorItem.getAudit_status();
            switch (status) {
                case 0:
                    mTitle.setText("访客申请详情");
                    mBottomLin.setVisibility(View.VISIBLE);
                    mItemView.addItemView("访客状态", "待审核");
                    break;
                case 1:
                    mItemView.addItemView("访客状态", "有效");
                    mUpdate.setVisibility(View.VISIBLE);
                    mUpdate.setText("禁用");
                    mUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            companyApproval(mVisitorApplyId, 2, "");
                        }
                    });
                    break;
                case 2:
                    mItemView.addItemView("访客状态", "禁用");
                    mUpdate.setVisibility(View.VISIBLE);
                    mUpdate.setText("恢复");
                    mUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            companyApproval(mVisitorApplyId, 0, "");
                        }
                    });
                    break;
                case 3:
                    mItemView.addItemView("访客状态", "过期");
                    break;
                case 4:
                    mItemView.addItemView("访客状态", "已拒绝");
                    break;
                case 5:
                    mItemView.addItemView("访客状态", "审核失效");
                    break;
            }


            // An empty pass count still adds the row, with a blank value; a count such as 3 is
            // shown with a unit suffix appended.
            if (StringUtils.isNotEmpty(mVisitorItem.getPass_num())) {
                mItemView.addItemView("通行次数", mVisitorItem.getPass_num() + "次");
            } else {
                mItemView.addItemView("通行次数", "");
            }

            mItemView.addItemView("访问地址", mVisitorItem.getBuilding_name());
            // Reviewer name and audit time rows are added for every status except 0 and 5, and
            // status 4 also gets the refusal reason row.
            if (status != 0 && status != 5) {
                mItemView.addItemView("审核人", mVisitorItem.getPark_user_name());
                mItemView.addItemView("审核时间", mVisitorItem.getAudit_time());
                GlideUtils.loadImageViewGrayFitCenter(this, mVisitorItem.getVisitor_user_img(), mImg);

            }
            if (status == 4) {
                mItemView.addItemView("拒绝原因", mVisitorItem.getAudit_remark());
            }
            // The photo row is added last, and the image view is loaded whatever the status.
            mItemView.addItemView("证件照","",true);
            GlideUtils.loadImageViewGrayFitCenter(this, mVisitorItem.getVisitor_user_img(), mImg);

        }
    }

}
