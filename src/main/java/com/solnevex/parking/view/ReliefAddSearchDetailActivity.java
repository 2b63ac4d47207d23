/*
 * Shows one vehicle's details and submits a relief amount for it. initData reads the extras and
 * calls getCarOrder, which does nothing while mParkCarSearchResp is null, and then queries the
 * vehicle with isQueryOrder set to true. The success callback stores the first match and calls
 * getCarOrder again, which fills the views and reveals the price row and submit button. Submitting
 * checks the fee and the entered amount, posts the relief order, and on success sets RESULT_OK and
 * finishes. Tapping the image opens the entry photo once data has loaded.
 */
package com.solnevex.parking.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.parking.bean.ParkCarSearchResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReliefAddSearchDetailActivity extends BaseActivity {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.search_src_text) ImageView mIvIcon;
    @BindView(R.id.ll_user_name) TextView mTvCarNo;
    @BindView(R.id.audit_record_rv) TextView mTvInTime;
    @BindView(R.id.template_name) TextView mTvTime;
    @BindView(R.id.comment_content) TextView mTvPrice;
    @BindView(R.id.tv_score) EditText mEtPrice;
    @BindView(R.id.tv_user_name) LinearLayout mLlPrice;
    @BindView(R.id.look_for_signup) TextView mSearch;

    /**
     * Holds the first match from the query and stays null until onSuccess; display, submit and
     * photo actions all check it before use.
     */
    private ParkCarSearchResp mParkCarSearchResp;
    private String mCarNo;
    private String mCompanyId;
    private String mCompanyName;
    private String mLimitId;

    @Override public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.relief_add_search_detail);
    }

    @Override protected void initData() {
        mTitle.setText("车辆详情");
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        mLimitId = getIntent().getStringExtra("limitId");
        mCarNo = getIntent().getStringExtra("carNo");

        // No data exists yet, so this first call changes nothing; the views are filled by the call
        // made in the success callback.
        getCarOrder();
        getQuerySameVehicleList();
    }

    private void getQuerySameVehicleList() {
        String url = SolneVexConfig.getZLGatewayUrl(
            "/solnevex-ultralight/api/parkCarCompanyLimit/getQuerySameVehicleList");

        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("companyId", mCompanyId);
        params.put("carNo", mCarNo);
        // Set to true here, while the search page sends false to the same endpoint.
        params.put("isQueryOrder", true);

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override public void onSuccess(NetBean result) {
                List<ParkCarSearchResp> respResult =
                    JSONObject.parseArray(result.getRepData(), ParkCarSearchResp.class);

                // An empty response leaves mParkCarSearchResp null, so the hidden views stay
                // hidden and submit and photo taps do nothing.
                if (respResult.size() > 0) {
                    mParkCarSearchResp = respResult.get(0);
                    getCarOrder();
                }
            }
        }, true);
    }

    @Override @OnClick({ R.id.back, R.id.search, R.id.iv_icon }) public void limitClick(View view) {
        // The base limitClick runs for every id here, before the id checks.
        super.limitClick(view);
        if (view.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.parking.R.id.search) {
            carCompanyOrderCreate();
        } else if (view.getId() == com.solnevex.parking.R.id.iv_icon) {
            // The photo viewer opens only after the query has succeeded.
            if (mParkCarSearchResp != null) {
                PicController picController = new PicController(this);
                picController.addImageUrl(mParkCarSearchResp.getInCarImageIdDesc());
                picController.start();
            }
        }
    }

    private void getCarOrder() {
        if (mParkCarSearchResp != null) {
            // The price row and submit button are shown only once data has loaded.
            mLlPrice.setVisibility(View.VISIBLE);
            mSearch.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(this, mParkCarSearchResp.getInCarImageIdDesc(), mIvIcon);
            mTvCarNo.setText(mParkCarSearchResp.getCarNo());
            mTvInTime.setText(String.format("%s 进入", mParkCarSearchResp.getInTime()));
            mTvTime.setText(String.format("停车时间：%s",
                DateUtil.formatParkTime(mParkCarSearchResp.getServiceFeeTime())));
            mTvPrice.setText(String.format("累计停车金额：¥%s",
                StringUtils.holdDecimal(mParkCarSearchResp.getTotalFee())));
        }
    }

    private void carCompanyOrderCreate() {
        if (mParkCarSearchResp != null) {
            // A fee of zero or less is treated as a free period and blocks the submit before the
            // amount is checked.
            if (mParkCarSearchResp.getServiceFee() <= 0) {
                ToastUtils.toast("免费期间，无需缴费！");
            } else if (StringUtils.isEmpty(mEtPrice.getText().toString())) {
                ToastUtils.toast("请输入减免金额！");
            } else {
                String url = SolneVexConfig.getZLGatewayUrl(
                    "/solnevex-ultralight/api/parkCarCompanyLimit/addParkCarCompanyOrder");
                Map<String, Object> params = new HashMap<>();
                String parkId = SharedUtils.getParkId(this);
                // The plate comes from the loaded response, not from the carNo extra.
                params.put("carNum", mParkCarSearchResp.getCarNo());
                params.put("companyId", mCompanyId);
                params.put("companyName", mCompanyName);
                params.put("parkId", parkId);
                params.put("subtractType", 0);
                params.put("subtractMoney", mEtPrice.getText().toString());
                params.put("userId", SharedUtils.getUser(this).getUser_id());
                params.put("limitId", mLimitId);


                NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                    @Override public void onSuccess(NetBean result) {
                        ToastUtils.toast("减免成功！");
                        // The search page matches this RESULT_OK under request code 66 and passes
                        // it on to its own caller.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, true);
            }
        }
    }
}
