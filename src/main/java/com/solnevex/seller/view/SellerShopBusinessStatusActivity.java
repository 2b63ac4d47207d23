/*
 * Shows and edits a seller shop's business settings: an open/closed switch, an order-style switch,
 * the starting price, delivery fee and delivery radius, and a list of business-hour schedules.
 * Every resume fetches the settings for the company stored in preferences, refills the shared list
 * behind the adapter, then initView copies the values into fields and views. Switch taps post the
 * flipped flag and fetch again on success; row deletes do the same after a confirm dialog. Price,
 * fee and radius are edited in other screens started for result, and the text they return updates
 * the fields here.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.SwitchView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerBusinessList;
import com.solnevex.seller.bean.SellerSchedulerList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/seller_business/status")
public class SellerShopBusinessStatusActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.start_business_txt)
    TextView startBusinessTxt;
    @BindView(R.id.start_business)
    SwitchView startBusiness;
    @BindView(R.id.automatic_receipt)
    SwitchView automaticReceipt;
    @BindView(R.id.start_price_txt)
    TextView startPriceTxt;
    @BindView(R.id.start_price_rl)
    LinearLayout startPriceRl;
    @BindView(R.id.distribution_fee_txt)
    TextView distributionFeeTxt;
    @BindView(R.id.distribution_fee_rl)
    LinearLayout distributionFeeRl;
    @BindView(R.id.distribution_radius_txt)
    TextView distributionRadiusTxt;
    @BindView(R.id.distribution_radius_rl)
    LinearLayout distributionRadiusRl;
    /**
     * Backing list for the adapter; getDataAll clears and refills this same instance in place and
     * then calls notifyDataSetChanged, rather than replacing the reference the adapter was built
     * with in bindAdapter.
     */
    private List<SellerSchedulerList> list = new ArrayList<>();
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Mirrors the server's IsBusiness value: initView overwrites it on every load, and a tap on
     * the switch flips it before posting.
     */
    private int mStartBusiness = 0;//1为开启  0为关闭
    // 0 shows the automatic-receipt switch as on
    private int mAutomaticReceipt = 0;
    /**
     * Last accepted price, fee and radius texts, passed as extras when their edit screens open;
     * they start empty and change only through initView or onActivityResult.
     */
    private String startPrice = "";
    private String distributionFee = "";
    private String distributionRadius = "";
    /**
     * True until the first getDataAll call that reaches the request, so only that first fetch from
     * onResume passes true to NetHelper; if no company object is stored, the early return leaves
     * it true.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_business_status);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(R.string.seller_home_business_status));
        more.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        // bindAdapter must run first: initEmptyView attaches modelCommonAdapter and sets its
        // listener, and in the other order the listener call would hit a null adapter.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including after each screen started for result returns, which is
        // how changes made in the add, edit and supplier screens (request 44, unmatched in
        // onActivityResult) get shown.
        getDataAll(load);

    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_shop_business_status_item, list);
    }

    /**
     * isBusinessHours picks between the open and resting labels, then a business flag of 0
     * overrides either with the closed label; for example, isBusinessHours 1 with isBusiness 0
     * shows the closed label.
     */
    public void initView(SellerBusinessList businessList) {
        int isBusinessHours = businessList.getIsBusinessHours();
        mStartBusiness = businessList.getIsBusiness();
        mAutomaticReceipt = businessList.getOrderStyle();
        String mStartPrice = businessList.getStartprice();
        String mSdistributionFee = businessList.getDeliveryFee();
        String mSdistributionRadius = businessList.getDistribution_scope();
        if (isBusinessHours == 1) {
            startBusinessTxt.setText("(营业中)");
        } else {
            startBusinessTxt.setText("(休息中)");
        }
        if (mStartBusiness == 0) {
            startBusinessTxt.setText("(已关店)");
        }
        // A value containing "-" is skipped, leaving both the field and its text as they were; for
        // example, a starting price "5" is stored and shown, while "-" keeps the previous one.
        // Only the radius gets the kilometre suffix, and only in the view, so the field keeps the
        // bare number.
        if (!mStartPrice.contains("-")) {
            startPrice = mStartPrice;
            startPriceTxt.setText(mStartPrice);
        }
        if (!mSdistributionFee.contains("-")) {
            distributionFee = mSdistributionFee;
            distributionFeeTxt.setText(distributionFee);
        }
        if (!mSdistributionRadius.contains("-")) {
            distributionRadius = mSdistributionRadius;
            distributionRadiusTxt.setText(distributionRadius  + "千米");

        }
        if (mStartBusiness == 0) {
            toggleSwitch(false, startBusiness);
        } else {
            toggleSwitch(true, startBusiness);
        }

        // The order-style switch is inverted: 0 turns it on, any other value turns it off.
        if (mAutomaticReceipt == 0) {
            toggleSwitch(true, automaticReceipt);
        } else {
            toggleSwitch(false, automaticReceipt);
        }
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.add, R.id.start_business, R.id.automatic_receipt,
            R.id.start_price_rl, R.id.distribution_fee_rl, R.id.distribution_radius_rl,
            R.id.supplier_ll})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.add) {
            Intent intent = new Intent(this, SellerShopAddBusinessActivity.class);
            // Request 44 is not matched in onActivityResult; the list refresh comes from onResume.
            startActivityForResult(intent, 44);
        } else if (view.getId() == R.id.start_business) {
            // The flag is flipped locally before the post so the request carries the new value; on
            // success getDataAll(false) reloads and initView resets both the flag and the switch
            // from the server.
            if (mStartBusiness == 0) {
                mStartBusiness = 1;
            } else {
                mStartBusiness = 0;
            }

            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateMallBussinessInfo");
            HttpParams params = new HttpParams();
            params.put("IsBusiness", "" + mStartBusiness);
            params.put("CompanyID", parkEntRoleList.getCompany_id());
            NetHelper.reqPost(SellerShopBusinessStatusActivity.this, url, params, new com.solnevex.library.net.callback.HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("已保存");
                    getDataAll(false);
                }
            }, true);
        } else if (view.getId() == R.id.automatic_receipt) {
            // Same flip, post and reload sequence as the business switch, but sending OrderStyle,
            // where 0 is the value that shows the switch on.
            if (mAutomaticReceipt == 0) {
                mAutomaticReceipt = 1;
            } else {
                mAutomaticReceipt = 0;
            }

            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/UpdateMallBussinessInfo");
            HttpParams params = new HttpParams();
            params.put("OrderStyle", "" + mAutomaticReceipt);
            params.put("CompanyID", parkEntRoleList.getCompany_id());
            NetHelper.reqPost(SellerShopBusinessStatusActivity.this, url, params, new com.solnevex.library.net.callback.HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("已保存");
                    getDataAll(false);
                }
            }, true);

        } else if (view.getId() == R.id.start_price_rl) {
            Intent intent = new Intent(this, SellerShopSetPriceActivity.class);
            intent.putExtra(SellerShopSetPriceActivity.class.getSimpleName(), startPrice);
            // Price and fee share one edit screen, told apart by type 1 or 2; requests 11, 22 and
            // 33 must be echoed back as result codes for onActivityResult to accept the returned
            // value.
            intent.putExtra("type", 1);
            startActivityForResult(intent, 11);
        } else if (view.getId() == R.id.distribution_fee_rl) {
            Intent intent = new Intent(this, SellerShopSetPriceActivity.class);
            intent.putExtra(SellerShopSetPriceActivity.class.getSimpleName(), distributionFee);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 22);
        } else if (view.getId() == R.id.distribution_radius_rl) {
            Intent intent = new Intent(this, SellerShopSetNameActivity.class);
            intent.putExtra(SellerShopSetNameActivity.class.getSimpleName(), distributionRadius);
            startActivityForResult(intent, 33);
        } else if (view.getId() == R.id.supplier_ll) {
            Intent intent = new Intent(this, SellerSupplierListActivity.class);
            intent.putExtra(SellerShopSetNameActivity.class.getSimpleName(), distributionRadius);
            startActivityForResult(intent, 44);
        }
    }


    private void initEmptyView() {
        swipeTarget.setAdapter(modelCommonAdapter);
        // Tapping a row opens the add screen for editing, with that schedule as an extra under the
        // schedule class's simple name; long clicks return false, so they are not consumed.
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerShopBusinessStatusActivity.this, SellerShopAddBusinessActivity.class);
                intent.putExtra(SellerSchedulerList.class.getSimpleName(), list.get(position));
                startActivityForResult(intent, 44);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void getDataAll(boolean isload) {
        // Does nothing when no company object is stored in preferences, so the screen keeps
        // whatever it showed before.
        ParkEntRoleList parkEntRoleList = null;
        Object obj = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (obj != null) {
            parkEntRoleList = (ParkEntRoleList) obj;
        } else {
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetMallBussinessInfo");
        HttpParams params = new HttpParams();
        params.put("CompanyID", parkEntRoleList.getCompany_id());
        NetHelper.reqGet(SellerShopBusinessStatusActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is parsed as a settings object. A null or empty schedule list
                // clears the rows instead of leaving stale ones, and initView runs in both cases.
                SellerBusinessList businessList = JSONObject.parseObject(result.getRepData(), SellerBusinessList.class);
                List<SellerSchedulerList> mList = businessList.getSchedulerList();
                if (mList != null && mList.size() > 0) {
                    list.clear();
                    list.addAll(mList);
                    modelCommonAdapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    modelCommonAdapter.notifyDataSetChanged();
                }
                initView(businessList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);

            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);

            }
        }, isload);
        // Cleared as soon as the request is issued, not when it completes.
        load = false;

    }

    /**
     * Sets the switch state directly, so the switches initView sets follow the fetched flags.
     */
    private void toggleSwitch(boolean istrue, SwitchView switchview) {
        switchview.toggleSwitch(istrue);
    }

    class ModelCommonAdapter extends CommonAdapter<SellerSchedulerList> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSchedulerList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerSchedulerList item, int position) {
            // Comma-separated time spans and weekdays are shown joined by the enumeration comma;
            // for example, "09:00-12:00,14:00-18:00" becomes "09:00-12:00、14:00-18:00".
            String mBuisnessTimeSpans = item.getBuisnessTimeSpans().replace(",", "、");
            String mBusinessWeekDays = item.getBusinessWeekDays().replace(",", "、");
            holder.setText(R.id.time, mBuisnessTimeSpans);
            holder.setText(R.id.time_name, mBusinessWeekDays);

            // The delete button asks for confirmation first; confirming dismisses the dialog,
            // sends the schedule ID with the company ID, and reloads the list on success.
            holder.setOnClickListener(R.id.del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerShopBusinessStatusActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle(getString(R.string.is_delete));
                    zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerShopBusinessStatusActivity.this, ParkEntRoleList.class.getSimpleName());

                            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/DeleteMallScheduler");
                            HttpParams params = new HttpParams();
                            params.put("ID", "" + item.getSchedulerID());
                            params.put("CompanyID", parkEntRoleList.getCompany_id());
                            NetHelper.reqGet(SellerShopBusinessStatusActivity.this, url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("删除成功");
                                    getDataAll(false);

                                }
                            }, true);
                        }
                    });
                    zlDialog.show();

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only when data is non-null and the request and result codes match (11,
        // 22 or 33); null or empty strings are ignored. Values here update only the fields and
        // text and nothing is posted, and the onResume that follows fetches from the server, so
        // initView may replace them with the server's values.
        if (data != null) {
            if (requestCode == 11 && resultCode == 11) {
                final String mStartPrice = (String) data.getSerializableExtra(SellerShopSetPriceActivity.class.getSimpleName());
                if (mStartPrice != null && !"".equals(mStartPrice)) {
                    startPrice = mStartPrice;
                    startPriceTxt.setText(mStartPrice);
                }

            } else if (requestCode == 22 && resultCode == 22) {
                final String mDistributionFee = (String) data.getSerializableExtra(SellerShopSetPriceActivity.class.getSimpleName());
                if (mDistributionFee != null && !"".equals(mDistributionFee)) {
                    distributionFee = mDistributionFee;
                    distributionFeeTxt.setText(mDistributionFee);
                }

            } else if (requestCode == 33 && resultCode == 33) {
                final String mDistributionRadius = (String) data.getSerializableExtra(SellerShopSetNameActivity.class.getSimpleName());
                if (mDistributionRadius != null && !"".equals(mDistributionRadius)) {
                    distributionRadius = mDistributionRadius;
                    distributionRadiusTxt.setText(mDistributionRadius + "千米");

                }
            }

        }
    }
}
