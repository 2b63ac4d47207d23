/*
 * Shows and edits a shop's business settings: the list of scheduled opening-time entries, the
 * open/closed and order-taking switches, and the minimum order price, delivery fee and delivery
 * radius. Each onResume calls getDataAll. It reads the company from SellerSpHelper, fetches
 * GetMallBussinessInfo, and passes the parsed result to the list and to initView. A switch tap
 * posts the one changed field and then refetches, and deleting a time entry does the same through
 * DeleteMallScheduler. Price, fee and radius are edited on other screens started for a result, and
 * onActivityResult writes the returned text back into the matching field and label.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家营业状态与营业时间管理
 */
@Route(path = "/seller_ceo_business/status")
public class SellerCEOBusinessStatusActivity extends BaseActivity {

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
     * Backing rows for the time-entry list. The adapter receives it once; afterwards it is only
     * cleared and refilled, never reassigned.
     */
    private List<SellerSchedulerList> list = new ArrayList<>();//数据list
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Last known IsBusiness value, 1 open and 0 closed. limitClick flips it before posting, and
     * initView overwrites it from each fetch.
     */
    private int mStartBusiness = 0;
    /**
     * Last known OrderStyle value. initView turns the automatic_receipt switch on when this is 0
     * and off otherwise, and limitClick flips it between 0 and 1 before posting.
     */
    private int mAutomaticReceipt = 0;

    /**
     * Current texts for the three editable values, passed to the editing screens as their starting
     * value. They stay empty until a fetch supplies a value without a hyphen or an editor returns
     * a non-empty one.
     */
    private String startPrice = "";
    private String distributionFee = "";
    private String distributionRadius = "";

    /**
     * True only until the first getDataAll that gets past the company check, so only that first
     * load passes true as the dialog flag; later onResume calls pass false.
     */
    private boolean load = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_ceo_business_status);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(R.string.seller_home_business_status));
        more.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        // bindAdapter must run before initEmptyView, which attaches modelCommonAdapter to the
        // RecyclerView and would find it still null otherwise.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the add, edit and supplier screens
        // finish, so their changes are reloaded even though onActivityResult never handles request
        // code 44.
        getDataAll(load);
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_shop_business_status_item, list);
    }

    /**
     * Copies one fetched SellerBusinessList into the status label, the three value labels and both
     * switches, and records IsBusiness and OrderStyle for the next toggle.
     */
    public void initView(SellerBusinessList businessList) {
        int isBusinessHours = businessList.getIsBusinessHours();//是否营业 //是否在营利时间中，1在营业时间中，0暂停营业
        mStartBusiness = businessList.getIsBusiness();//是否手动开业 1 开业，0 关闭
        mAutomaticReceipt = businessList.getOrderStyle(); //1 为手动，0 为自动
        String mStartPrice = businessList.getStartprice();
        String mSdistributionFee = businessList.getDeliveryFee();
        String mSdistributionRadius = businessList.getDistribution_scope();
        if (isBusinessHours == 1) {
            startBusinessTxt.setText("(营业中)");
        } else {
            startBusinessTxt.setText("(休息中)");
        }
        // IsBusiness 0 overrides the hours label. With isBusinessHours 1 and IsBusiness 0, the
        // text is first set to (营业中) and then replaced by (已关店).
        if (mStartBusiness == 0) {
            startBusinessTxt.setText("(已关店)");
        }

        // A value containing a hyphen is neither stored nor shown, so the field and label keep
        // whatever they held before.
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
            // The label gets 千米 appended, so 3 shows as 3千米, while distributionRadius keeps the
            // bare number that is passed to the radius editor.
            distributionRadiusTxt.setText(distributionRadius + "千米");
        }
        if (mStartBusiness == 0) {
            toggleSwitch(false, startBusiness);
        } else {
            toggleSwitch(true, startBusiness);
        }
        // The automatic_receipt switch is inverted relative to OrderStyle: 0 shows it on and 1
        // shows it off.
        if (mAutomaticReceipt == 0) {
            toggleSwitch(true, automaticReceipt);
        } else {
            toggleSwitch(false, automaticReceipt);
        }

    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.add, R.id.start_business, R.id.automatic_receipt, R.id.start_price_rl, R.id.distribution_fee_rl,
            R.id.distribution_radius_rl, R.id.supplier_ll})
    public void limitClick(View view) {
        // The base class sees the view first; each branch below then dispatches on the tapped id.
        super.limitClick(view);
        if (view.getId() == R.id.back) {//返回
            finish();
        } else if (view.getId() == R.id.add) {//添加营业时间
            Intent intent = new Intent(this, SellerCEOAddBusinessActivity.class);
            // Request code 44 is shared by the add, row-edit and supplier screens; their changes
            // come back through the refetch in onResume.
            startActivityForResult(intent, 44);
        } else if (view.getId() == R.id.start_business) {//开始营业
            // The new state comes from the local value rather than from the switch, and it is
            // flipped before the request is sent.
            if (mStartBusiness == 0) {
                mStartBusiness = 1;
            } else {
                mStartBusiness = 0;
            }
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/UpdateMallBussinessInfo");
            HttpParams params = new HttpParams();
            // Only the changed field and CompanyID are posted to UpdateMallBussinessInfo.
            params.put("IsBusiness", mStartBusiness + "");
            params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("已保存");
                    // Refetching with the dialog flag false lets initView reset both switches and
                    // the status label from the returned data.
                    getDataAll(false);
                }

            }, true);

        } else if (view.getId() == R.id.automatic_receipt) {//自动接单
            // Same flip, post and refetch sequence as the open switch, sending OrderStyle instead
            // of IsBusiness.
            if (mAutomaticReceipt == 0) {
                mAutomaticReceipt = 1;
            } else {
                mAutomaticReceipt = 0;
            }
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/UpdateMallBussinessInfo");
            HttpParams params = new HttpParams();
            params.put("OrderStyle", mAutomaticReceipt + "");
            params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("已保存");
                    getDataAll(false);
                }

            }, true);

        } else if (view.getId() == R.id.start_price_rl) {//起送价
            Intent intent = new Intent(this, SellerShopSetPriceActivity.class);
            intent.putExtra(SellerShopSetPriceActivity.class.getSimpleName(), startPrice);
            // Both price screens use SellerShopSetPriceActivity. The type extra (1 here, 2 for the
            // fee) and request codes 11 and 22 tell them apart.
            intent.putExtra("type", 1);
            startActivityForResult(intent, 11);
        } else if (view.getId() == R.id.distribution_fee_rl) {//配送费
            Intent intent = new Intent(this, SellerShopSetPriceActivity.class);
            intent.putExtra(SellerShopSetPriceActivity.class.getSimpleName(), distributionFee);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 22);
        } else if (view.getId() == R.id.distribution_radius_rl) {//配送半径
            // The radius goes to SellerShopSetNameActivity under request code 33, keyed by that
            // class's simple name.
            Intent intent = new Intent(this, SellerShopSetNameActivity.class);
            intent.putExtra(SellerShopSetNameActivity.class.getSimpleName(), distributionRadius);
            startActivityForResult(intent, 33);
        } else if (view.getId() == R.id.supplier_ll) {//供货商管理
            Intent intent = new Intent(this, SellerSupplierListActivity.class);
            intent.putExtra(SellerShopSetNameActivity.class.getSimpleName(), distributionRadius);
            startActivityForResult(intent, 44);
        }
    }

    /**
     * 绑定列表适配器与点击事件
     */
    private void initEmptyView() {
        // Tapping a row opens the same add screen as the add button, under request code 44, but
        // with that row's entry attached.
        swipeTarget.setAdapter(modelCommonAdapter);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //传一个时间对象过去
                Intent intent = new Intent(SellerCEOBusinessStatusActivity.this,SellerCEOAddBusinessActivity.class);
                // The entry is sent as a Serializable extra keyed by SellerSchedulerList's simple
                // name, and position indexes straight into list.
                intent.putExtra(SellerSchedulerList.class.getSimpleName(),(Serializable) list.get(position));
                startActivityForResult(intent,44);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * Fetches the settings for the stored company, then refreshes the list and the header views;
     * showDialog is passed through to NetHelper.reqGet.
     */
    public void getDataAll(boolean showDialog) {
        ParkEntRoleList parkEntRoleList = null;
        Object object = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        // With no ParkEntRoleList saved, nothing is requested and load stays unchanged.
        if (object != null) {
            parkEntRoleList = (ParkEntRoleList) object;
        } else {
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetMallBussinessInfo");
        HttpParams params = new HttpParams();
        params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SellerBusinessList businessList = JSONObject.parseObject(result.getRepData(), SellerBusinessList.class);
                List<SellerSchedulerList> mList = businessList.getSchedulerList();
                // The rows are replaced in place on every success. An absent or empty
                // SchedulerList clears them, so a deleted last entry disappears from the list.
                if (mList != null && mList.size() > 0) {
                    list.clear();
                    list.addAll(mList);
                    modelCommonAdapter.notifyDataSetChanged();
                } else {
                    list.clear();
                    modelCommonAdapter.notifyDataSetChanged();
                }
                // initView runs after the list update and uses the same parsed object.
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
        }, showDialog);
        // Set right after the request is issued, not in onSuccess, so later loads pass false even
        // when the first one fails.
        load = false;
    }

    class ModelCommonAdapter extends CommonAdapter<SellerSchedulerList> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerSchedulerList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(final ViewHolder holder, final SellerSchedulerList item, int position) {
            // Commas between entries are shown as 、, so a,b becomes a、b; the weekdays line gets
            // the same treatment.
            String mBuisnessTimeSpans = item.getBuisnessTimeSpans().replace(",", "、");
            String mBusinessWeekDays = item.getBusinessWeekDays().replace(",", "、");
            holder.setText(R.id.time, mBuisnessTimeSpans);
            holder.setText(R.id.time_name, mBusinessWeekDays);
            holder.setOnClickListener(R.id.del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion waits for confirmation in a ZLBaseDialog. Because item is final,
                    // the listener deletes the entry this row was bound to.
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOBusinessStatusActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle(getString(R.string.is_delete));
                    zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerCEOBusinessStatusActivity.this, ParkEntRoleList.class.getSimpleName());
                            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/DeleteMallScheduler");
                            HttpParams params = new HttpParams();
                            // The entry is identified by its SchedulerID together with CompanyID,
                            // sent as a GET to DeleteMallScheduler.
                            params.put("ID", item.getSchedulerID() + "");
                            params.put("CompanyID", parkEntRoleList.getCompany_id() + "");
                            NetHelper.reqGet(SellerCEOBusinessStatusActivity.this, url, params, new HttpCallback() {

                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("删除成功");
                                    // The refetch rebuilds the list from the returned data rather
                                    // than removing the row locally.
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


    /**
     * Sets the switch to the given state through SwitchView.toggleSwitch; initView uses it for
     * both switches.
     */
    private void toggleSwitch(boolean isOpen, SwitchView switchView) {
        switchView.toggleSwitch(isOpen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is accepted only when requestCode and resultCode are equal (11, 22 or 33) and
        // the data carries a non-empty string. Otherwise the fields and labels stay unchanged.
        if (data != null) {
            if (requestCode == 11 && resultCode == 11) {//起送价
                // The value is read back under the editor class's simple name, the same key used
                // to send the starting value.
                String mStartPrice = (String) data.getSerializableExtra(SellerShopSetPriceActivity.class.getSimpleName());
                if (mStartPrice != null && !"".equals(mStartPrice)) {
                    startPrice = mStartPrice;
                    startPriceTxt.setText(mStartPrice);
                }
            } else if (requestCode == 22 && resultCode == 22) {//配送费
                String mDistributionFee = (String) data.getSerializableExtra(SellerShopSetPriceActivity.class.getSimpleName());
                if (mDistributionFee != null && !"".equals(mDistributionFee)) {
                    distributionFee = mDistributionFee;
                    distributionFeeTxt.setText(mDistributionFee);
                }
            } else if (requestCode == 33 && resultCode == 33) {//配送半径
                String mDistributionRadius = (String) data.getSerializableExtra(SellerShopSetNameActivity.class.getSimpleName());
                if (mDistributionRadius != null && !"".equals(mDistributionRadius)) {
                    distributionRadius = mDistributionRadius;
                    // As in initView, the label gets 千米 appended while distributionRadius keeps
                    // the bare text.
                    distributionRadiusTxt.setText(mDistributionRadius + "千米");
                }
            }
        }
    }
}
