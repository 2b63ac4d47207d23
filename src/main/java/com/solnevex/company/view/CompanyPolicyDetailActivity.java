/*
 * Shows one policy's details, fetched with the id from the launching Intent. initData stores the
 * id and calls getCCModel. That method sends a GET with the park id from shared storage and the id
 * as mainID, parses the response payload into a PolicyDetail and passes it to initDetail.
 * initDetail fills the text views, runs the long fields through StringUtils.doHtml and sets the
 * confirm button state. Back closes the screen; confirm opens CompanyPolicyReservationActivity
 * with the same id, but only for a logged-in user.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.PolicyDetail;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

public class CompanyPolicyDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_type)
    TextView mTvName;
    @BindView(R.id.tv_name)
    TextView mTvDepartment;
    @BindView(R.id.tv_update)
    TextView mTvTime;
    @BindView(com.solnevex.company.R.id.cancel)
    TextView mTvType;
    @BindView(R.id.confirm)
    TextView mTvCondition;
    @BindView(R.id.bottom_bar)
    TextView mTvPower;
    @BindView(R.id.status_bar)
    TextView mTvMaterial;
    @BindView(R.id.use_voice)
    TextView mTvSource;
    @BindView(R.id.use_picture)
    TextView mTvAnalysis;
    @BindView(R.id.iv_del)
    TextView mTvConfirm;

    /**
     * Read once in initData; it is sent as mainID and passed on to the reservation screen
     * unchanged, even if the extra was absent and it is null.
     */
    private String     mId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_policy_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("政策详情");

        this.mId = getIntent().getStringExtra("id");

        getCCModel();
    }

    @Override
    @OnClick({com.solnevex.company.R.id.back, com.solnevex.company.R.id.tv_confirm})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.R.id.back) {
            this.finish();
        } else if (v.getId() == com.solnevex.company.R.id.tv_confirm) {
            if (LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, CompanyPolicyReservationActivity.class);
                intent.putExtra("id", this.mId);
                startActivity(intent);
            }
        }
    }

    private void getCCModel() {
        String url = SolneVexConfig.getApiUrl("/api/ccwdata/GetCcModel");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);

        params.put("mainID", mId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // initDetail checks for null, so a payload that parses to nothing leaves every
                // view as the layout defined it.
                PolicyDetail policyDetail = JSONObject.parseObject(result.getRepData(),PolicyDetail.class);

                initDetail(policyDetail);
            }
        });
    }

    /**
     * The department, time and name fields use plain text with a prefix; all the other fields go
     * through doHtml.
     */
    private void initDetail(PolicyDetail model) {
        if (model != null) {
            mTvName.setText(model.getPEName());
            mTvDepartment.setText("部门：" + model.getDeptFullName());
            mTvTime.setText("申报时间：" + model.getSETime());
            mTvType.setText(StringUtils.doHtml(model.getCylbName()));
            mTvCondition.setText(StringUtils.doHtml(model.getOverView()));
            mTvPower.setText(StringUtils.doHtml(model.getSupportFrom()));
            mTvSource.setText(StringUtils.doHtml(model.getProjectSource()));
            mTvAnalysis.setText(StringUtils.doHtml(model.getProjectAnalysis()));
            mTvMaterial.setText(StringUtils.doHtml(model.getDeclareFiles()));

            // se_status 2 disables confirm and gives it a flat colour, while any other value
            // enables it with a selector background. Because a disabled view delivers no clicks,
            // the confirm branch of limitClick is only reached when the status is not 2.
            if (model.getSe_status() == 2) {
                mTvConfirm.setEnabled(false);
                mTvConfirm.setBackgroundResource(com.solnevex.company.R.color.unable_blue);
            } else {
                mTvConfirm.setEnabled(true);
                mTvConfirm.setBackgroundResource(com.solnevex.company.R.drawable.blue_selector);
            }
        }

    }
}
