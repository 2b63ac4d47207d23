/*
 * Collects what is needed to order one service period and posts the order. initData reads the
 * service id, supplier id and a serialized PeriodList from the launching Intent, shows price and
 * payment type, and fills the contact fields from the stored user. It then starts three
 * independent requests that can finish in any order: the company list sets the default buyer
 * company, the supplier detail sets the provider name and mTel, and the service detail sets the
 * logo and name. Clicks go through limitClick. The submit button calls createOrder, which needs
 * mBuyerCompanyId and mPeriod to be set, and on success opens the order detail screen.
 */
package com.solnevex.companyservice.view;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.PurchaseServiceList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.PeriodList;
import com.solnevex.library.bean.TopSupplierItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.MarqueeView;
import com.solnevex.library.widget.date.dialog.OptionsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * func:提交订单页面
 */
public class ServiceSubmitOrderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.address_ed)
    MarqueeView mTvTip;
    @BindView(R.id.view_lin)
    LinearLayout mLlTripTip;
    @BindView(R.id.iv_select)
    TextView mUserName;//联系人
    @BindView(R.id.tv_content)
    TextView mUserPhone;//手机
    @BindView(R.id.look_for_signup)
    TextView mUserCompany;//企业名称

    @BindView(R.id.ll_registration_over)
    TextView mTvPayType;//支付方式
    @BindView(R.id.search_src_text)
    ImageView mIvIcon;//服务图标
    @BindView(R.id.look_for_signup_over)
    TextView mTvName;//名称
    @BindView(R.id.applicants_num)
    TextView mTvCompanyName;//服务商名称
    @BindView(R.id.tv_address)
    TextView mTotalPrice;//总价
    /**
     * Billing period passed in by the caller. When it is null, price and payment type stay blank
     * and createOrder returns without doing anything.
     */
    private PeriodList mPeriod;
    /**
     * Both ids default to 0 when the Intent extra is missing, and are sent to the server as they
     * are.
     */
    private int mServiceId;//服务id
    private int mSupplierId;//服务方id
    /**
     * Buyer company for the order. It is set from the first approved company in getCompanyDataAll
     * or from a pick in showCompanyDialog. While it is empty, createOrder only shows a toast.
     */
    private String mBuyerCompanyId;
    /**
     * Backing list for the company picker. It is replaced only when at least one approved company
     * comes back, so opening the picker before that response shows an empty list.
     */
    private List<CompanyState> mCompanyStates = new ArrayList<>();
    /**
     * Stays null until getSupplierDetail succeeds. The call button passes whatever it holds at
     * that moment.
     */
    private String mTel;//服务商的手机

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_submit_order_service);
    }

    @Override
    protected void initData() {
        mTitle.setText("提交订单");
        mTvTip.setText("建议您第一次购买的时候，请先查询服务商资质等信息");
        mServiceId = getIntent().getIntExtra("serviceId", 0);
        mSupplierId = getIntent().getIntExtra("supplierId", 0);
        mPeriod = (PeriodList) getIntent().getSerializableExtra("periodList");
        if (mPeriod != null) {
            // A numeric amount means online payment, and the price gets a currency sign; for
            // example "199" is shown as "¥199". Any other value shows offline payment in both
            // fields.
            if (StringUtils.isNumber(mPeriod.getPeriod_amount())) {
                mTvPayType.setText("在线支付");
                mTotalPrice.setText(String.format("\u00a5%s", mPeriod.getPeriod_amount()));
            } else {
                mTvPayType.setText("线下支付");
                mTotalPrice.setText("线下支付");
            }
        }
        // With no stored user, the name and phone fields stay empty.
        User user = SharedUtils.getUser(this);
        if (user != null) {
            mUserName.setText(user.getUser_name());
            mUserPhone.setText(user.getUser_account());
        }
        // These three requests do not depend on each other. Each one fills its own fields when its
        // response arrives.
        getCompanyDataAll();
        getSupplierDetail();
        reqServiceData();
    }

    @Override
    @OnClick({R.id.back, R.id.tip_del, R.id.next_rel, R.id.iv_tel, R.id.submit})
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        // Ids are compared against the service module's R class, the same one used for the layout
        // in setRootView.
        if (i == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (i == com.solnevex.company.service.R.id.tip_del) {
            mLlTripTip.setVisibility(View.GONE);
        } else if (i == com.solnevex.company.service.R.id.next_rel) {
            showCompanyDialog();
        } else if (i == com.solnevex.company.service.R.id.iv_tel) {
            // If the supplier response has not arrived yet, mTel is still null when it is passed
            // here.
            PermissionUtils.requestCall(this, mTel);
        } else if (i == com.solnevex.company.service.R.id.submit) {
            createOrder();
        }

    }


    /**
     * 选择企业
     */
    private void showCompanyDialog() {
        // The dialog lists mCompanyStates. addItem gives each row its company name as the label,
        // and a pick updates both the shown name and mBuyerCompanyId.
        OptionsDialog<CompanyState> optionsDialog = new OptionsDialog<CompanyState>(this, mCompanyStates) {
            @Override
            public void addItem(CompanyState itemData, List<String> titleList) {
                titleList.add(itemData.getCompany_name());
            }

            @Override
            public void onItemClick(CompanyState item, int p) {
                mUserCompany.setText(item.getCompany_name());
                mBuyerCompanyId = item.getCompany_id();
            }
        };
        optionsDialog.show();
    }

    private void getCompanyDataAll() {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List");
        // park_id travels in the query string, while the POST body params stay empty.
        url = url + "?park_id=" + park_id;
        final HttpParams params = new HttpParams();
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean data) {
                // A response that does not parse into a list gives null here, which shows a
                // failure toast and leaves the company state unchanged.
                List<CompanyState> companyStates = JSONArray.parseArray(data.getRepData(), CompanyState.class);
                if (companyStates == null) {
                    ToastUtils.toast("数据请求失败");
                } else {
                    List<CompanyState> states = new ArrayList<>();
                    for (int i = 0; i < companyStates.size(); i++) {
                        CompanyState companyState = companyStates.get(i);
                        String auditingResult = companyState.getPark_company_map_auditing_result();
                        // A company is kept only if both its park mapping audit result and its own
                        // audit result equal "1". For example, a company whose mapping result is
                        // "1" but whose own result is "0" is dropped.
                        if ("1".equals(auditingResult)) {
                            String state = companyState.getAuditing_result();
                            if ("1".equals(state)) {
                                states.add(companyState);
                            }
                        }
                    }
                    // The first kept company becomes the default buyer. If none are kept, the join
                    // prompt is shown instead.
                    if (states.size() > 0) {
                        mCompanyStates.clear();
                        mCompanyStates.addAll(states);
                        mUserCompany.setText(states.get(0).getCompany_name());
                        mBuyerCompanyId = states.get(0).getCompany_id();
                    } else {
                        showJoinDialog();
                    }
                }
            }

        });
    }

    private void showJoinDialog() {
        // Both buttons dismiss the dialog and close this screen. Only the confirm button first
        // navigates to the join-company route, with switch set to false.
        final ZLBaseDialog dialogMsg = new ZLBaseDialog(this);
        dialogMsg.builderSelectTipDialog();
        dialogMsg.setTitle("温馨提示");
        dialogMsg.setContent("您还没有加入企业，请先加入企业");
        dialogMsg.setConfirm("前往加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                ARouter.getInstance().build("/join/company")
                        .withBoolean("switch", false)
                        .navigation();
                finish();
            }
        });
        dialogMsg.setCancel("暂不加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                finish();
            }
        });
        dialogMsg.show();

    }

    /**
     * 下单
     */
    private void createOrder() {

        // When LoginUtils reports no login, this method sends nothing.
        if (LoginUtils.isLogin(this)) {
            if (StringUtils.isEmpty(mBuyerCompanyId)) {
                ToastUtils.toast("请选择企业");
                return;
            }
            if (mPeriod == null) {
                return;
            }
            String parkId = SharedUtils.getParkId(this);
            // The buyer id comes from the stored user, read again at submit time rather than
            // cached from initData.
            User user = SharedUtils.getUser(this);
            HttpParams params = new HttpParams();
            params.put("park_id", parkId);
            params.put("supplier_id", mSupplierId);
            params.put("service_id", mServiceId);
            params.put("buyer_company_id", mBuyerCompanyId);
            params.put("buyer_id", user.getUser_id());
            params.put("period_id", mPeriod.getPeriod_id());
            // The trailing true is the same flag that ServiceTeamActivity passes as isLoading for
            // its first load.
            NetHelper.reqPost(this, SolneVexConfig.getApiUrl("/api/sp_service/PlaceOrder"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean data) {
                    Intent intent = new Intent(ServiceSubmitOrderActivity.this, MyPurchaseOrderDetailActivity.class);
                    // The response repData is used as the order number. It is concatenated into a
                    // String for the extra.
                    intent.putExtra("orderNo", "" + data.getRepData());
                    startActivity(intent);
                    // Finishing here means that pressing back from the order detail screen does
                    // not return to this form.
                    finish();
                    ToastUtils.toast("提交订单成功");
                }
            }, true);
        }
    }


    private void getSupplierDetail() {
        String parkId = SharedUtils.getParkId(this);
        String getSupplierUrl = SolneVexConfig.getApiUrl("/api/sp_service/GetSupplier");
        final HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("supplier_id", mSupplierId);
        NetHelper.reqGet(this, getSupplierUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean data) {
                // A null parse result leaves the supplier name and mTel untouched.
                TopSupplierItem serviceTeamDetail = JSONObject.parseObject(data.getRepData(), TopSupplierItem.class);
                if (serviceTeamDetail != null) {
                    // When is_oneself is 2, the name is shown through StringUtils.getImageSpan.
                    // Any other value shows the plain name.
                    if (serviceTeamDetail.getIs_oneself() == 2) {
                        SpannableString imageSpan = StringUtils.getImageSpan(mActivity, serviceTeamDetail.getSupplier_name());
                        mTvCompanyName.setText(imageSpan);
                    } else {
                        mTvCompanyName.setText(serviceTeamDetail.getSupplier_name());
                    }
                    mTel = serviceTeamDetail.getSupplier_mobile();
                }
            }
        });
    }

    private void reqServiceData() {
        final String url = SolneVexConfig.getApiUrl("/api/sp_service/GetService");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("service_id", mServiceId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean data) {

                // The logo goes through GlideUtils' rounded gray loader. Nothing is updated if
                // parsing yields null.
                PurchaseServiceList purchaseServiceList = JSONObject.parseObject(data.getRepData(), PurchaseServiceList.class);
                if (purchaseServiceList != null) {
                    GlideUtils.loadImageRoundGray(mActivity, purchaseServiceList.getService_logo(), mIvIcon);
                    mTvName.setText(purchaseServiceList.getService_name());
                }
            }
        });
    }

}
