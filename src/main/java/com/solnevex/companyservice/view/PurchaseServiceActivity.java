/*
 * Shows one service's suppliers and their billing periods, lets the user pick a supplier, a period
 * and a buyer company, and places an order. initData binds the two list adapters and calls
 * reqData, which loads the service, orders its suppliers and opens the first one. Opening a
 * supplier through resetSupplierList refills the period grid and calls resetPeriodList, which
 * marks one period and shows its price. The fields index, itemIndex and currentIndex hold the
 * chosen supplier, period and company positions, and createOrder reads all three to build the
 * PlaceOrder request. The company list comes from getCompanyDataAll, called after the service
 * loads or when the picker is tapped before any companies are held.
 */
package com.solnevex.companyservice.view;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.companyservice.bean.SupplierList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.PeriodList;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买服务
 */
public class PurchaseServiceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_select)
    LinearLayout selectAll;

    @BindView(R.id.view_lin)
    LinearLayout llTripTip;

    @BindView(R.id.item_head)
    ImageView mIvAgree;

    @BindView(R.id.address_ed)
    TextView tvTip;

    @BindView(R.id.ll_edit_address)
    ImageView tipDel;

    @BindView(R.id.iv_select)
    TextView userName;

    @BindView(R.id.tv_content)
    TextView userPhone;

    @BindView(R.id.submit_area)
    TextView companyName;

    @BindView(R.id.frame_layout)
    RecyclerView servicePeriodGr;
    CommonAdapter<PeriodList> servicePeriodGrAdapter;

    @BindView(R.id.line)
    RecyclerView serviceProviderRv;
    CommonAdapter<SupplierList> serviceProviderAdapter;

    @BindView(R.id.tv_address)
    TextView totalPrice;
    /**
     * Created on the first picker open and reused for later opens, with its list and listeners set
     * again each time.
     */
    private ZLDateDialog mSelDialog;
    /**
     * Company names in the same order as companyList, so currentIndex picks the same company from
     * both lists.
     */
    private List<String> mCompanys = new ArrayList<>();
    /**
     * Starts at 0, so the first approved company is shown until the user confirms another in the
     * picker.
     */
    private int currentIndex = 0;
    private List<CompanyState> companyList = new ArrayList<>();


    private String serviceId;
    /**
     * Backing list of the supplier adapter; the adapter reads this same instance, so changes show
     * after notifyDataSetChanged.
     */
    List<SupplierList> supplierLists = new ArrayList<>();
    /**
     * Suppliers beyond the first visible ones, held back until select_all appends them to
     * supplierLists.
     */
    List<SupplierList> newSupplierLists = new ArrayList<>();
    /**
     * Backing list of the period grid, refilled from the open supplier's period list each time
     * another supplier is opened.
     */
    List<PeriodList> periodList = new ArrayList<>();
    private PurchaseServiceList list;
    /**
     * Position of the open supplier in supplierLists; itemIndex below is the position of the
     * marked period in that supplier's period list.
     */
    private int index;
    private int itemIndex;
    private int payType;
    /**
     * True means the agreement box shows unchecked and submit is refused; each tap on iv_agree or
     * tv_agree flips it.
     */
    private boolean isAgreement = true;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_purchase_service);
    }

    @Override
    protected void initData() {
        mTitle.setText("购买服务");
        serviceId = getIntent().getStringExtra("serviceId");
        bindRvAdapter();
        bindGrAdapter();
        tvTip.setText("建议您第一次购买的时候，请先查询服务商资质等信息");
        reqData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = SharedUtils.getUser(this);
        if (user != null) {
            userName.setText(user.getUser_name());
            userPhone.setText(user.getUser_account());
        }
    }

    /**
     * Requests the service by park id and the serviceId extra, then fills supplierLists from the
     * response.
     */
    private void reqData() {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetService");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("service_id", serviceId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Loads the buyer companies here with false as the final flag; the picker path
                // passes true instead.
                getCompanyDataAll(false);
                list = JSONObject.parseObject(result.getRepData(), PurchaseServiceList.class);
                if (list != null) {
                    List<SupplierList> item = list.getSupplier_list();
                    if (item != null && item.size() > 0) {
                        supplierLists.clear();
                        // Counts suppliers on the full response list, before a preselected
                        // supplier is taken out of it.
                        if (item.size() >= 3) {
                            selectAll.setVisibility(View.VISIBLE);
                        } else {
                            selectAll.setVisibility(View.GONE);
                        }
                        // With suppliers A, B, C, D, E and a SupplierId extra equal to C's id, C
                        // goes first and is removed, leaving A, B, D, E. The loop below adds A, B,
                        // D, so C, A, B, D are visible and E waits in newSupplierLists. The break
                        // right after remove keeps the shifted indexes out of the loop.
                        String mSupplierId = getIntent().getStringExtra("SupplierId");
                        if (mSupplierId != null) {
                            for (int i = 0; i < item.size(); i++) {
                                SupplierList supplierItem = item.get(i);
                                // Supplier ids are turned into strings with "" before comparing
                                // them with the string extra.
                                if (mSupplierId.equals("" + supplierItem.getSupplier_id())) {
                                    supplierLists.add(supplierItem);
                                    item.remove(i);
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < item.size(); i++) {
                            if (i <= 2) {
                                supplierLists.add(item.get(i));
                            } else {
                                newSupplierLists.add(item.get(i));
                            }
                        }
                        // supplierLists has at least one entry here because item was non-empty, so
                        // opening position 0 fills the periods and the price.
                        resetSupplierList(supplierLists.get(0), 0);
                    }
                }
            }
        }, true);

    }

    /**
     * The agreement toggle, agreement link and company picker branches do not call
     * super.limitClick; the other branches call it first.
     */
    @OnClick({R.id.back,R.id.select_all,R.id.tip_del,R.id.iv_agree,R.id.tv_agree,R.id.tv_agreement,R.id.next_rel,R.id.submit})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == R.id.select_all) {
            super.limitClick(view);
            selectAll.setVisibility(View.GONE);
            // Appends the held-back suppliers after the visible ones and hides the button that
            // triggered this.
            supplierLists.addAll(newSupplierLists);
            serviceProviderAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tip_del) {
            super.limitClick(view);
            llTripTip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_agree ||
                view.getId() == R.id.tv_agree) {
            if (!isAgreement) {
                mIvAgree.setImageResource(R.mipmap.order_radio_not);
                isAgreement = true;
            } else {
                mIvAgree.setImageResource(R.mipmap.private_comments_check);
                isAgreement = false;
            }
        } else if (view.getId() == R.id.submit) {
            super.limitClick(view);
            // Submission needs isAgreement to be false, that is the box tapped an odd number of
            // times, and then a logged-in user.
            if (isAgreement) {
                ToastUtils.toast("请阅读并同意《平台企业服务协议》");
            } else {
                if (LoginUtils.isLogin(this)) createOrder();
            }
        } else if (view.getId() == R.id.tv_agreement) {
            String url = SolneVexConfig.getAgreementUrl("enterprise_service_agreement");
            Intent intent = new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title", "平台企业服务协议");
            startActivity(intent);
        } else if (view.getId() == R.id.next_rel) {
            // The picker needs loaded companies; when none are held, the tap fetches them with the
            // flag set to true and no dialog opens.
            if (mCompanys != null && mCompanys.size() > 0) {
                if (mSelDialog == null) mSelDialog = new ZLDateDialog(this).buildSexDialog();
                mSelDialog.setListItem(mCompanys, currentIndex);
                mSelDialog.show();
                // A one-element array lets both anonymous listeners share a changeable value.
                // Starting at currentIndex means confirming without scrolling keeps the current
                // company.
                final int[] picked = {currentIndex};
                mSelDialog.setLoopListener(new LoopListener() {
                    @Override
                    public void onItemSelect(int item) {
                        // The scrolled position is held until confirm sets currentIndex.
                        // createOrder reads currentIndex to choose the buyer company.
                        picked[0] = item;
                    }
                });
                mSelDialog.setConfirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelDialog.dismiss();
                        currentIndex = picked[0];
                        // Guards the lookup so a position outside mCompanys leaves the shown name
                        // unchanged.
                        if (currentIndex < mCompanys.size()) {
                            companyName.setText(mCompanys.get(currentIndex));
                        }
                    }
                });
            } else {
                getCompanyDataAll(true);
            }
        }
    }

    /**
     * Vertical list over supplierLists; each row takes its look from the supplier's isOpen flag,
     * which resetSupplierList keeps true for exactly one supplier.
     */
    private void bindRvAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        serviceProviderRv.setLayoutManager(layoutManager);
        serviceProviderAdapter = new CommonAdapter<SupplierList>(this, R.layout.item_service_provider, supplierLists) {
            @Override
            protected void convert(ViewHolder holder, SupplierList s, int position) {
                View itemNext = holder.getView(R.id.item_next);
                View text = holder.getView(R.id.text);
                ImageView img = holder.getView(R.id.supplier_logo);
                GlideUtils.loadImageViewLineGrayFitCenter(mContext, s.getSupplier_logo(), img);
                // Only the open supplier shows the item_next view, which opens its detail screen
                // with the supplier id as a string.
                if (supplierLists.get(position).isOpen()) {
                    itemNext.setVisibility(View.VISIBLE);
                    holder.setBackgroundRes(R.id.text, R.drawable.blue_shape_selector);
                    holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.white));
                    itemNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent itemNextIntent = new Intent(PurchaseServiceActivity.this, ServiceProviderDetailActivity.class);
                            itemNextIntent.putExtra("supplier_id", "" + s.getSupplier_id());
                            startActivity(itemNextIntent);
                        }
                    });
                } else {
                    itemNext.setVisibility(View.GONE);
                    holder.setBackgroundRes(R.id.text, R.drawable.light_gray_radius_not_padding_btn);
                    holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.light_black));
                }

                holder.setText(R.id.text, s.getSupplier_name());
                // Tapping the name passes the adapter position, which resetSupplierList stores as
                // index for createOrder.
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetSupplierList(s, position);
                    }
                });
                // Three bands pick the icon: below 4.0 low, from 4.0 up to but not including 4.5
                // middle, 4.5 and above high. For example 4.3 gets the middle icon and 4.5 the
                // high one.
                double level = s.getLevel();
                if (level < 4.0) {
                    holder.setText(R.id.level, "" + level);
                    holder.setImageResource(R.id.level_img, R.mipmap.service_low_click);
                } else if (level >= 4.0 && level < 4.5) {
                    holder.setText(R.id.level, "" + level);
                    holder.setImageResource(R.id.level_img, R.mipmap.service_in_click);
                } else if (level >= 4.5) {
                    holder.setText(R.id.level, "" + level);
                    holder.setImageResource(R.id.level_img, R.mipmap.service_high_click);
                }

                // The score uses the same three bands and icons as the level above.
                double score = s.getScore();
                if (score < 4.0) {
                    holder.setText(R.id.score, "" + score);
                    holder.setImageResource(R.id.score_img, R.mipmap.service_low_click);
                } else if (score >= 4.0 && score < 4.5) {
                    holder.setText(R.id.score, "" + score);
                    holder.setImageResource(R.id.score_img, R.mipmap.service_in_click);
                } else if (score >= 4.5) {
                    holder.setText(R.id.score, "" + score);
                    holder.setImageResource(R.id.score_img, R.mipmap.service_high_click);
                }
            }
        };
        serviceProviderRv.setAdapter(serviceProviderAdapter);
    }

    /**
     * Three-column grid over periodList; like the supplier rows, each cell's colours come from the
     * period's isOpen flag.
     */
    private void bindGrAdapter() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        servicePeriodGr.setLayoutManager(new GridLayoutManager(this, 3));
        servicePeriodGrAdapter = new CommonAdapter<PeriodList>(this, R.layout.item_service_period, periodList) {
            @Override
            protected void convert(ViewHolder holder, PeriodList s, int position) {
                if (periodList.get(position).isOpen()) {
                    holder.setBackgroundRes(R.id.text, R.drawable.blue_shape_selector);
                    holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.white));
                } else {
                    holder.setBackgroundRes(R.id.text, R.drawable.light_gray_shape);
                    holder.setTextColor(R.id.text, mContext.getResources().getColor(R.color.gray));
                }
                holder.setText(R.id.text, s.getPeriod_name());

            }
        };
        servicePeriodGr.setAdapter(servicePeriodGrAdapter);
        servicePeriodGrAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Selecting a period passes the item and its position, which becomes itemIndex for
                // createOrder.
                resetPeriodList(periodList.get(position), position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Stores index and pay type before the open check, so tapping the already open supplier only
     * updates them. Otherwise all suppliers are closed, this one is opened, its periods replace
     * periodList and the first period is selected. A supplier with no periods leaves the grid
     * empty and the price text unchanged.
     */
    public void resetSupplierList(SupplierList s, int index) {
        this.index = index;
        payType = s.getPay_type();
        if (!s.isOpen()) {
            for (SupplierList item : supplierLists) {
                item.setOpen(false);
            }
            s.setOpen(true);
            periodList.clear();
            List<PeriodList> list = s.getPeriod_list();
            if (list != null && list.size() > 0) {
                periodList.addAll(list);
                resetPeriodList(periodList.get(0), 0);
            }
            servicePeriodGrAdapter.notifyDataSetChanged();
            serviceProviderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps a single marked period: all are cleared, then the chosen one is set open and its
     * amount is shown.
     */
    public void resetPeriodList(PeriodList s, int itemIndex) {
        this.itemIndex = itemIndex;
        for (PeriodList list : periodList) {
            list.setOpen(false);
        }
        s.setOpen(true);
        // Amounts that StringUtils.isNumber rejects are shown as they are; numeric ones get a yuan
        // sign and go through StringUtils.hold2Decimal.
        if (!StringUtils.isNumber(s.getPeriod_amount())) {
            totalPrice.setText(s.getPeriod_amount());
        } else {
            totalPrice.setText("¥" + StringUtils.hold2Decimal(s.getPeriod_amount()));
        }
        servicePeriodGrAdapter.notifyDataSetChanged();
    }

    /**
     * Checks login again, then needs a shown company name and non-empty supplier and period lists
     * before sending anything.
     */
    private void createOrder() {
        if (LoginUtils.isLogin(this)) {
            if ("".equals(companyName.getText().toString())) {
                ToastUtils.toast("请选择企业");
            } else {
                if (supplierLists.size() > 0 && periodList.size() > 0) {
                    String park_id = SharedUtils.getParkId(this);
                    User user = SharedUtils.getUser(this);
                    HttpParams params = new HttpParams();
                    params.put("park_id", park_id);
                    // The supplier comes from index, the company from currentIndex and the period
                    // from itemIndex. The period is read from the supplier's own period list,
                    // which periodList was copied from, so the positions match.
                    params.put("supplier_id", "" + supplierLists.get(index).getSupplier_id());
                    params.put("service_id", "" + list.getService_id());
                    params.put("buyer_company_id", companyList.get(currentIndex).getCompany_id());
                    params.put("buyer_id", user.getUser_id());
                    params.put("period_id", "" + supplierLists.get(index).getPeriod_list().get(itemIndex).getPeriod_id());
                    NetHelper.reqPost(this, SolneVexConfig.getApiUrl("/api/sp_service/PlaceOrder"), params,
                            new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    Intent intent = new Intent(PurchaseServiceActivity.this, MyPurchaseOrderDetailActivity.class);
                                    intent.putExtra("orderNo", "" + result.getRepData());
                                    startActivity(intent);
                                    finish();
                                    ToastUtils.toast("提交订单成功");
                                }
                            }, true);
                }
            }
        }
    }

    /**
     * Fetches the park's companies, with the park id in the URL and an empty parameter set; b is
     * passed as the request's final flag.
     */
    private void getCompanyDataAll(boolean b) {
        String parkId = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(PurchaseServiceActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyState> jsonList = JSONArray.parseArray(result.getRepData(), CompanyState.class);
                if (jsonList == null) {
                    ToastUtils.toast("数据请求失败");
                } else {
                    List<CompanyState> list = new ArrayList<>();
                    for (int i = 0; i < jsonList.size(); i++) {
                        CompanyState companyState = jsonList.get(i);
                        String auditingResult = companyState.getPark_company_map_auditing_result();
                        // A company is kept only when both its park mapping audit result and its
                        // own audit result equal "1".
                        if ("1".equals(auditingResult)) {
                            String state = companyState.getAuditing_result();
                            if ("1".equals(state)) {
                                list.add(companyState);
                            }
                        }
                    }
                    // Replaces companyList and mCompanys together so their positions stay in step,
                    // and shows the company at currentIndex.
                    if (list.size() > 0) {
                        companyList.clear();
                        companyList.addAll(list);
                        mCompanys.clear();
                        String companyNameStr = companyList.get(currentIndex).getCompany_name();
                        companyName.setText(companyNameStr);
                        for (int i = 0; i < companyList.size(); i++) {
                            String str = companyList.get(i).getCompany_name();
                            mCompanys.add(str);
                        }
                    } else {
                        // With no approved company the user cannot order, so the join prompt opens
                        // instead.
                        showJoinDialog();
                    }
                }
            }
        }, b);
    }

    /**
     * Both buttons close the dialog and this screen; the confirm button also routes to
     * /join/company with switch set to false.
     */
    private void showJoinDialog() {
        final ZLBaseDialog dialogMsg = new ZLBaseDialog(this);
        dialogMsg.builderSelectTipDialog();
        dialogMsg.setTitle("温馨提示");
        dialogMsg.setContent("您还没有加入企业，请先加入企业");
        dialogMsg.setConfirm("前往加入", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                ARouter.getInstance().build("/join/company")
                        .withBoolean("switch", false).navigation();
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
}
