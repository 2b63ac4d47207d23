/*
 * Second step of a high-tech enterprise evaluation form. It takes a request object passed in
 * through the "req" intent extra and lets the user choose a yes or no answer with two toggle
 * labels. On confirm it copies every non-empty numeric field into that request. The request's
 * values, together with the chosen answer, are then posted to the gateway as a flat parameter map,
 * and the data in the response becomes a report URL opened in WebViewActivity. mHighTech is the
 * one piece of state that links the toggle, its styling and the isSignAgreement value that is
 * submitted.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.company.bean.AddCcwPolicyEvaluationReq;
import com.solnevex.company.bean.AssessmentRecord;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CompanyHighTechReviewsSecondActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Unlike most bindings here, this id comes from the company module's R class; the rest use the
     * imported R.
     */
    @BindView(com.solnevex.company.R.id.iv_play)
    EditText mEtEveAssets;
    @BindView(R.id.iv_review)
    TextView mTvEveAssets;
    @BindView(R.id.select_more)
    EditText mEtEveIncome;
    @BindView(R.id.tv_review)
    TextView mTvEveIncome;
    @BindView(R.id.iv_code)
    EditText mEtEveExpenses;
    @BindView(R.id.ll_signup_over)
    TextView mTvEveExpenses;
    /**
     * Three year groups follow: "Eve", "Last" and "Before" fields each have one input for assets,
     * one for income and one for expenses, each paired with a TextView.
     */
    @BindView(R.id.tv_used)
    EditText mEtLastAssets;
    @BindView(R.id.template_preview)
    TextView mTvLastAssets;
    @BindView(R.id.drafts_gridView)
    EditText mEtLastIncome;
    @BindView(R.id.template_draft_txt)
    TextView mTvLastIncome;
    @BindView(R.id.template_action_txt)
    EditText mEtLastExpenses;
    @BindView(R.id.drafts_gridView_txt)
    TextView mTvLastExpenses;
    @BindView(R.id.release_tips)
    EditText mEtBeforeAssets;
    @BindView(R.id.down_load_img)
    TextView mTvBeforeAssets;
    @BindView(R.id.template_icon)
    EditText mEtBeforeIncome;
    @BindView(R.id.gridView)
    TextView mTvBeforeIncome;
    @BindView(R.id.template_name)
    EditText mEtBeforeExpenses;
    @BindView(R.id.template_edit_tv)
    TextView mTvBeforeExpenses;
    /**
     * Inputs for the aggregate figures. Each is copied into the request by checkConfig, and
     * mEtNumRd is parsed as an integer.
     */
    @BindView(R.id.activity_gridView)
    EditText mEtTotalRd;
    @BindView(R.id.activity_gridView_txt)
    EditText mEtTotalTerritory;
    @BindView(R.id.tobe_preview)
    EditText mEtTotalBase;
    @BindView(R.id.save_draft)
    EditText mEtNumRd;
    @BindView(R.id.back_to_edit)
    EditText mEtTotalIncome;
    @BindView(R.id.giveup_edit)
    EditText mEtTotalService;
    /**
     * The two toggle labels. checkHighTech restyles them so that only the chosen side is filled.
     */
    @BindView(R.id.rl_publish_time)
    TextView mTvLeft;
    @BindView(R.id.tv_publish_time)
    TextView mTvRight;
    /**
     * Starts false, so a submission made without touching either toggle sends isSignAgreement 0.
     */
    private boolean mHighTech = false;
    /**
     * Shared request that checkConfig writes into and addCcwPolicyEvaluation reads from; it stays
     * null when the "req" extra is absent.
     */
    private AddCcwPolicyEvaluationReq mEvaluationReq;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_high_tech_reviews_second);
    }

    @Override
    protected void initData() {
        mTitle.setText("高新技术企业评测");
        // getSerializableExtra returns null when no "req" extra was passed; addCcwPolicyEvaluation
        // checks for that before sending.
        mEvaluationReq = (AddCcwPolicyEvaluationReq) getIntent()
                .getSerializableExtra("req");
    }

    /**
     * Back and tv_previous both just close the screen. The two toggles set mHighTech first and
     * then restyle, so the styling always matches the flag. Confirm starts the copy-and-submit
     * path.
     */
    @OnClick({R.id.back, R.id.tv_left, R.id.tv_right, R.id.tv_previous, R.id.tv_confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == com.solnevex.company.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.tv_left) {
            mHighTech = true;
            checkHighTech();
        } else if (view.getId() == com.solnevex.company.R.id.tv_right) {
            mHighTech = false;
            checkHighTech();
        } else if (view.getId() == com.solnevex.company.R.id.tv_previous) {
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.tv_confirm) {
            checkConfig();
        }
    }

    /**
     * 将填写的数据写入请求并提交测评
     */
    private void checkConfig() {
        // Each field is copied only when non-empty, so a blank input leaves the value the request
        // already had. Text is parsed with Double.valueOf, so an entry such as "1.2.3" throws
        // NumberFormatException and nothing is submitted.
        if (StringUtils.isNotEmpty(mEtEveAssets.getText())) {
            mEvaluationReq.setNetAssets1(Double.valueOf(mEtEveAssets.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtEveIncome.getText())) {
            mEvaluationReq.setSalesRevenue1(Double.valueOf(mEtEveIncome.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtEveExpenses.getText())) {
            mEvaluationReq.setYffy1(Double.valueOf(mEtEveExpenses.getText().toString()));
        }

        // Fields named Before fill the index-2 setters and Last fields fill index 3, for example
        // mEtBeforeAssets goes to setNetAssets2 and mEtLastAssets to setNetAssets3.
        if (StringUtils.isNotEmpty(mEtBeforeAssets.getText())) {
            mEvaluationReq.setNetAssets2(Double.valueOf(mEtBeforeAssets.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtBeforeIncome.getText())) {
            mEvaluationReq.setSalesRevenue2(Double.valueOf(mEtBeforeIncome.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtBeforeExpenses.getText())) {
            mEvaluationReq.setYffy2(Double.valueOf(mEtBeforeExpenses.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtLastAssets.getText())) {
            mEvaluationReq.setNetAssets3(Double.valueOf(mEtLastAssets.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtLastIncome.getText())) {
            mEvaluationReq.setSalesRevenue3(Double.valueOf(mEtLastIncome.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtLastExpenses.getText())) {
            mEvaluationReq.setYffy3(Double.valueOf(mEtLastExpenses.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtTotalRd.getText())) {
            mEvaluationReq.setThreeYearTotalAmounts(Double.valueOf(mEtTotalRd.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtTotalTerritory.getText())) {
            mEvaluationReq.setZhAmounts(Double.valueOf(mEtTotalTerritory.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtTotalBase.getText())) {
            mEvaluationReq.setBaseAmounts(Double.valueOf(mEtTotalBase.getText().toString()));
        }

        // Parsed with Integer.valueOf, so a decimal entry such as "2.5" throws
        // NumberFormatException here even though the other fields accept it.
        if (StringUtils.isNotEmpty(mEtNumRd.getText())) {
            mEvaluationReq.setYfactivities(Integer.valueOf(mEtNumRd.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtTotalIncome.getText())) {
            mEvaluationReq.setLastYearTotalIncome(Double.valueOf(mEtTotalIncome.getText().toString()));
        }

        if (StringUtils.isNotEmpty(mEtTotalService.getText())) {
            mEvaluationReq.setLastYearTotalIncomeH(Double.valueOf(mEtTotalService.getText().toString()));
        }
        // Submitting only after every field is copied means the request sent reflects all the
        // current inputs.
        addCcwPolicyEvaluation();
    }

    /**
     * When true, the left label gets white text on the filled left shape and the right label is
     * outlined in blue; when false the two are swapped.
     */
    private void checkHighTech() {
        if (mHighTech) {
            mTvLeft.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.white));
            mTvRight.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.blue));
            mTvLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_left_shape);
            mTvRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_right_shape);
        } else {
            mTvLeft.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.blue));
            mTvRight.setTextColor(ContextCompat.getColor(this, com.solnevex.company.R.color.white));
            mTvLeft.setBackgroundResource(com.solnevex.company.R.drawable.blue_frame_left_shape);
            mTvRight.setBackgroundResource(com.solnevex.company.R.drawable.blue_right_shape);
        }
    }

    /**
     * 添加测评记录
     */
    private void addCcwPolicyEvaluation() {
        // With no request object there is nothing to send, so the call is skipped without any
        // feedback.
        if (mEvaluationReq != null) {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/ccwPolicyEvaluation/addCcwPolicyEvaluation");
            Map<String, Object> params = new HashMap<>();
            // The park id is read from SharedUtils storage rather than from the request, so it
            // reflects the currently stored park.
            String parkId = SharedUtils.getParkId(this);
            params.put("parkId", parkId);
            // These values come from the request as it arrived, so this screen only passes them
            // through.
            params.put("companyId", mEvaluationReq.getCompanyId());
            params.put("cusName", mEvaluationReq.getCusName());
            params.put("establishmentTime", mEvaluationReq.getEstablishmentTime());
            params.put("industry", mEvaluationReq.getIndustry());
            params.put("ipCount1", mEvaluationReq.getIpCount1());
            params.put("ipCount2", mEvaluationReq.getIpCount2());
            params.put("isParticipate", mEvaluationReq.getIsParticipate());
            params.put("totalEmployees", mEvaluationReq.getTotalEmployees());
            params.put("totalSci", mEvaluationReq.getTotalSci());
            params.put("bachelorDegree", mEvaluationReq.getBachelorDegree());

            // Financial values filled in by checkConfig. If a setter was skipped for a blank
            // field, the request's existing value for that field is sent.
            params.put("netAssets1", mEvaluationReq.getNetAssets1());
            params.put("salesRevenue1", mEvaluationReq.getSalesRevenue1());
            params.put("yffy1", mEvaluationReq.getYffy1());
            params.put("netAssets2", mEvaluationReq.getNetAssets2());
            params.put("salesRevenue2", mEvaluationReq.getSalesRevenue2());
            params.put("yffy2", mEvaluationReq.getYffy2());
            params.put("netAssets3", mEvaluationReq.getNetAssets3());
            params.put("salesRevenue3", mEvaluationReq.getSalesRevenue3());
            params.put("yffy3", mEvaluationReq.getYffy3());
            params.put("threeYearTotalAmounts", mEvaluationReq.getThreeYearTotalAmounts());
            params.put("zhAmounts", mEvaluationReq.getZhAmounts());
            params.put("baseAmounts", mEvaluationReq.getBaseAmounts());
            params.put("yfactivities", mEvaluationReq.getYfactivities());
            params.put("lastYearTotalIncome", mEvaluationReq.getLastYearTotalIncome());
            params.put("lastYearTotalIncomeH", mEvaluationReq.getLastYearTotalIncomeH());
            // Maps the toggle to 1 for the left label and 0 for the right or untouched case.
            if (mHighTech) {
                params.put("isSignAgreement", 1);
            } else {
                params.put("isSignAgreement", 0);
            }
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The response data is passed to getPolicyUrl, and the resulting address is
                    // opened in WebViewActivity with the report title.
                    String repData = result.getRepData();
                    String url = SolneVexConfig.getPolicyUrl(repData);
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "高新技术企业评测报告");
                    startActivity(intent);
                }
            }, true);
        }
    }

    /**
     * 获取测评记录模型
     */
    private void getCcwPolicyEvaluationModel(String id) {
        // Fetches a stored evaluation by id and opens its report, following the same
        // WebViewActivity path as submission.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/ccwPolicyEvaluation/getCcwPolicyEvaluationModel");
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String repData = result.getRepData();
                // fastjson maps repData onto AssessmentRecord; the report URL is built from the
                // parsed record's id, not from repData directly.
                AssessmentRecord assessmentRecord = JSONObject.parseObject(repData, AssessmentRecord.class);
                // Parsing can return null, for example when repData is empty, and in that case no
                // report is opened.
                if (assessmentRecord != null) {
                    String url = SolneVexConfig.getPolicyUrl(assessmentRecord.getId());
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "高新技术企业评测报告");
                    startActivity(intent);
                }
            }
        });
    }
}
