/*
 * Lets the user top up electricity meters, either for themselves or for a company, and turn the
 * entered amounts into a batch payment order. The "recharge_type" extra picks the owner: 0 allows
 * switching between the user and audited companies, 1 fixes the user, and 2 fixes a company given
 * by intent extras. Meter and company lists are fetched over HTTP and delivered to mHandler, which
 * refills the backing lists and refreshes the adapters. Each meter row's text field writes its
 * amount into the row's ElectHomeItem through RechargeTextListener and doPrice, which also
 * recomputes the total. Confirm sends every row with a positive amount as one JSON order, and
 * success opens the order detail screen. State shared across these steps is mRechargeType,
 * mCompanyId, selectCompany and mElectHomeItems.
 */
package com.solnevex.electric.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.nineoldandroids.animation.ObjectAnimator;
import com.solnevex.apex.R;
import com.solnevex.electric.bean.ElectHomeBean;
import com.solnevex.electric.bean.ElectHomeItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值电费
 */
@Route(path = "/recharge/electricity")
public class RechargeElectricityActivity extends BaseActivity {

    @BindView(R.id.ll_type)
    TextView mTvName;
    @BindView(R.id.freefreight)
    TextView mTvOwnerName;
    @BindView(R.id.order_logistics_createtiem)
    ImageView mIvOwnerMore;
    @BindView(R.id.order_distribution)
    LinearLayout mLlOwner;
    @BindView(R.id.order_support_money)
    RecyclerView mCompanyRv;

    // 更多
    @BindView(com.solnevex.electric.R.id.tv_title)
    ImageView mIvMore;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.activity_gridView_txt)
    TextView mTotalPrice;
    /**
     * Meter rows shown in mSwipeTarget; cleared and refilled on every meter-list response, and
     * each item's recharge fee is edited in place by its row listeners.
     */
    private List<ElectHomeItem> mElectHomeItems = new ArrayList<>();
    /**
     * Companies offered for switching, filled only with entries whose two auditing results both
     * equal "1".
     */
    private List<CompanyState> mCompanyList = new ArrayList<>();

    private ElectAdapter mElectAdapter;
    private ElectCompanyAdapter mCompanyAdapter;

    /**
     * Wraps mElectAdapter to show an empty view when there are no meters, so list refreshes are
     * notified on this wrapper.
     */
    private EmptyWrapper mEmptyWrapper;

    // 底部视图
    @BindView(R.id.order_not_msg_track)
    RelativeLayout mLlBottom;
    @BindView(com.solnevex.electric.R.id.imageView)
    LinearLayout mLlSwitchOwner;

    private User mUser;

    // 充值类型 1：个人 2：公司，0 时可在个人与公司间切换
    private int mRechargeType;

    /**
     * Pixel height the owner panel expands to, computed in bindAdapter from 1000dp.
     */
    private int mEndDim;
    /**
     * True while the owner panel is expanded; it starts false, so the first showMoreElect call
     * expands.
     */
    private boolean isShow;
    /**
     * Company whose meters are listed and which owns the order when mRechargeType is 2; set from
     * the intent or from a tapped company row.
     */
    private String mCompanyId;
    /**
     * Upper limit for one meter's amount; it has four digits, matching the four-character limit in
     * RechargeTextListener.
     */
    private static final int MAX_COUNT = 9999;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.electric.R.layout.recharge_electricity);

    }

    @Override
    protected void initData() {
        // Screen title comes from a stored module title, with a fallback text when none is stored.
        String title = SharedUtils.getModelTitle(this, "pms_fees", "充值购电");
        mTitle.setText(title);
        mRechargeType = getIntent().getIntExtra("recharge_type", -1);
        mUser = SharedUtils.getUser(this);
        // Switchable mode shows the owner-switch controls, labels both name views with the user's
        // name, and loads the company list; the other modes lock the owner row and hide its arrow.
        if (mRechargeType == 0) {
            mIvMore.setVisibility(View.VISIBLE);
            mIvMore.setImageResource(com.solnevex.electric.R.mipmap.electricity_fees);
            mLlSwitchOwner.setClickable(true);
            mTvOwnerName.setText(null == mUser ? "" : mUser.getUser_name());
            mTvName.setText(null == mUser ? "" : mUser.getUser_name());
            companyUserList();
        } else {
            mLlSwitchOwner.setClickable(false);
            mIvOwnerMore.setVisibility(View.GONE);
            if (mRechargeType == 1 ) {
                mTvName.setText(null == mUser ? "" : mUser.getUser_name());
            } else if (mRechargeType == 2) {
                mCompanyId = getIntent().getStringExtra("company_id");
                String companyName = getIntent().getStringExtra("company_name");
                mTvName.setText(companyName);
            }
        }
        // Order matters: bindAdapter creates mElectAdapter, which initEmptyView wraps and sets on
        // the list; bindCompanyAdapter creates mCompanyAdapter, which initWidget needs for its
        // click listener; and the meter request goes out last so its handler finds mEmptyWrapper
        // ready.
        bindAdapter();
        initEmptyView();
        bindCompanyAdapter();
        getMyRoomsAmmeterList();
    }


    @Override
    protected void initWidget() {
        // Tapping a company row passes its adapter position to doSelectPosition.
        mCompanyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                doSelectPosition(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Position -1 selects the user and any index selects that company. Only a changed selection
     * updates owner type, name, colours and selectCompany, then refetches meters and redraws the
     * company list. Every call toggles the owner panel and resets the shown total to "0.00"; for
     * example, tapping the already selected row 2 only collapses the panel.
     */
    private void doSelectPosition(int position){
        if (selectCompany != position) {
            if (position == -1) {
                mTvOwnerName.setTextColor(getResources().getColor(com.solnevex.electric.R.color.information_blue));
                mRechargeType = 1;
                // 设置用户名称
                mTvName.setText(null == mUser ? "" : mUser.getUser_name());
            } else {
                if (null != mCompanyList.get(position)) {
                    mCompanyId = mCompanyList.get(position).getCompany_id();
                    mTvName.setText(mCompanyList.get(position).getCompany_short_name());
                }
                mTvOwnerName.setTextColor(getResources().getColor(com.solnevex.electric.R.color.light_black));
                mRechargeType = 2;
            }
            // Updated before the refresh so ElectCompanyAdapter.convert highlights the new row.
            this.selectCompany = position;
            getMyRoomsAmmeterList();
            mCompanyAdapter.notifyDataSetChanged();
        }
        showMoreElect();
        mTotalPrice.setText("0.00");
    }

    @OnClick({R.id.back, R.id.ll_switch_owner, R.id.confirm, R.id.iv_more, R.id.bom_view, R.id.tv_owner_name})
    @Override
    public void limitClick(View v) {
        // Only the back id calls the base click handling before finishing.
        if (v.getId() == com.solnevex.electric.R.id.back) {
            super.limitClick(v);
            finish();
        } else if (v.getId() == com.solnevex.electric.R.id.ll_switch_owner
                || v.getId() == com.solnevex.electric.R.id.bom_view) { // 展开更多公司列表
            showMoreElect();
        } else if (v.getId() == com.solnevex.electric.R.id.confirm) {
            pmsAmmeterOrderCreate();
        } else if (v.getId() == com.solnevex.electric.R.id.iv_more) {
            // Opens the records screen with the current owner type and forwards this screen's
            // "show" flag, defaulting to true.
            Intent intent = new Intent(RechargeElectricityActivity.this, MyElectricityActivity.class);
            intent.putExtra("recharge_type", mRechargeType);
            intent.putExtra("show", getIntent().getBooleanExtra("show", true));
            startActivity(intent);
        } else if (v.getId() == com.solnevex.electric.R.id.tv_owner_name) {
            doSelectPosition(-1);
        }
    }

    private void bindAdapter() {
        mEndDim = DensityUtils.dp2px(this, 1000);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);

        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this));

        // Created here but attached to the list only through mEmptyWrapper in initEmptyView.
        mElectAdapter = new ElectAdapter(this, com.solnevex.electric.R.layout.recharge_item, mElectHomeItems);
    }

    /**
     * 初始化空视图
     */
    private void initEmptyView() {
        // The empty view fills the list area and reads "暂无电表" when there are no meters.
        mEmptyWrapper = new EmptyWrapper<>(mElectAdapter);
        View emptyView = View.inflate(this, com.solnevex.electric.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        ((TextView) emptyView.findViewById(com.solnevex.electric.R.id.empty_tv)).setText("暂无电表");
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    private void bindCompanyAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCompanyRv.setLayoutManager(manager);
        mCompanyAdapter = new ElectCompanyAdapter(this, com.solnevex.electric.R.layout.electric_recharge_company_item, mCompanyList);
        mCompanyRv.setAdapter(mCompanyAdapter);
    }

    /**
     * After companies load, finds the index whose id equals mCompanyId and stores it in
     * selectCompany so that row is highlighted. With no company id nothing changes, and with no
     * match selectCompany keeps its old value.
     */
    private void initCompanyList() {
        if (!StringUtils.isEmpty(mCompanyId)) {
            for (int i = 0; i < mCompanyList.size(); i++) {
                if (mCompanyId.equals(mCompanyList.get(i).getCompany_id())) {
                    this.selectCompany = i;
                    break;
                }
            }
            mCompanyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the owner panel: expanding animates height from 0 to mEndDim over 300 ms and turns
     * the arrow from 0 to 180 degrees over 200 ms, and collapsing reverses both.
     */
    public void showMoreElect() {
        isShow = !isShow;
        if (isShow) {
            AnimatorUtil.animHeightToView(mLlOwner, 0, mEndDim, true, 300);
            ObjectAnimator.ofFloat(mIvOwnerMore, "rotation", 0F, 180F).setDuration(200).start();
        } else {
            AnimatorUtil.animHeightToView(mLlOwner, mEndDim, 0, false, 300);
            ObjectAnimator.ofFloat(mIvOwnerMore, "rotation", 180F, 0F).setDuration(200).start();
        }
    }

    /**
     * 获取我的电表
     */
    private void getMyRoomsAmmeterList() {
        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter/GetMyRoomsAmmeterList");
        HttpParams params = new HttpParams();
        // Switchable mode 0 is sent as owner type 1, so it queries the user's own meters; types 1
        // and 2 pass through unchanged.
        params.put("ownertype", mRechargeType == 0 ? 1 : mRechargeType);
        params.put("company_id", mCompanyId);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // The response is handled in mHandler under GETMYROOMSAMMETERLIST.
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETMYROOMSAMMETERLIST);
    }

    /**
     * 电费批量创建缴费订单
     */
    private void pmsAmmeterOrderCreate() {
        String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter_batch/pms_ammeter_orderCreate");
        String parkId = SharedUtils.getParkId(this);
        Map<String, Object> param = new HashMap<>();
        param.put("park_id", parkId);
        // Same 0-to-1 owner type mapping as the meter query, so the order owner matches the listed
        // meters.
        param.put("owner_type", mRechargeType == 0 ? 1 : mRechargeType);
        String owner_id = "";
        // Type 2 orders are owned by mCompanyId; otherwise the stored user's id is used, or an
        // empty string when no user is stored.
        if (mRechargeType == 2) {
            owner_id = ""+mCompanyId;
        } else {
            User user = SharedUtils.getUser(this);
            if (null != user) {
                owner_id = user.getUser_id();
            }
        }
        param.put("owner_id", owner_id);
        List<Map<String, Object>> list = new ArrayList<>();
        // Only rows with a positive amount become order lines; quantity is amount divided by unit
        // price, e.g. 100 at 0.5 per unit gives 200 before holdDecimal formatting.
        for (int i = 0; i < mElectHomeItems.size(); i++) {
            ElectHomeItem electHomeItem = mElectHomeItems.get(i);
            if (null != electHomeItem && electHomeItem.getRechargeFee() > 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("park_id", parkId);
                params.put("room_id", electHomeItem.getRoom_id());
                params.put("meter_id", electHomeItem.getMeter_id());
                params.put("order_num", StringUtils.holdDecimal(electHomeItem.getRechargeFee() / electHomeItem.getPrice().doubleValue()));
                params.put("order_price", electHomeItem.getPrice());
                params.put("total_fee", electHomeItem.getRechargeFee());
                list.add(params);
            }
        }
        param.put("order_details_list", list);
        // With no positive amounts the user is asked to enter an amount and no request is sent.
        if (list.size() <= 0) {
            ToastUtils.toast("请输入充值金额");
        } else {
            // On success the response data is passed on as the order number "aorder_no", and this
            // screen finishes.
            NetHelper.reqPostJson(this, url, param, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("订单提交成功！");
                    Intent intent = new Intent(RechargeElectricityActivity.this, ElectricityOrderDetailActivity.class);
                    intent.putExtra("aorder_no", result.getRepData());
                    startActivity(intent);
                    finish();
                }
            }, true);
        }

    }

    /**
     * Index of the highlighted company row; -1 means the user is selected.
     */
    private int selectCompany = -1;

    /**
     * 获取公司列表
     */
    private void companyUserList() {
        String parkId = SharedUtils.getParkId(this);
        // park_id travels in the query string while the post body parameters stay empty; the reply
        // arrives under COMPANYUSERLIST.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(this, url, params, mHandler, ZLConstants.COMPANYUSERLIST);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETMYROOMSAMMETERLIST:
                    String obj = (String) msg.obj;
                    ElectHomeBean electHomeBean = JSONObject.parseObject(obj, ElectHomeBean.class);
                    // The list is cleared first, so an empty response leaves no meters and hides
                    // the bottom bar with the total and confirm controls.
                    mElectHomeItems.clear();
                    if (null != electHomeBean && electHomeBean.getRooms_ammeter_list().size() > 0) {
                        mElectHomeItems.addAll(electHomeBean.getRooms_ammeter_list());
                        mLlBottom.setVisibility(View.VISIBLE);
                    } else {
                        mLlBottom.setVisibility(View.GONE);
                    }
                    // Notifies the wrapper rather than the inner adapter so the empty view can
                    // toggle.
                    mEmptyWrapper.notifyDataSetChanged();
                    break;
                case ZLConstants.COMPANYUSERLIST:
                    // If parsing throws before the clear, the previous company list is kept and
                    // initCompanyList is skipped.
                    try {
                        String objCom = (String) msg.obj;
                        List<CompanyState> companyStates = JSONObject.parseArray(objCom, CompanyState.class);
                        mCompanyList.clear();
                        if (null != companyStates && companyStates.size() > 0) {
                            //筛选
                            for (int i = 0; i < companyStates.size(); i++) {
                                CompanyState companyState = companyStates.get(i);
                                String auditingResult = companyState.getPark_company_map_auditing_result();
                                String result = companyState.getAuditing_result();
                                // A company is offered only when both auditing results equal "1".
                                if ("1".equals(auditingResult) && "1".equals(result)) {
                                    mCompanyList.add(companyState);
                                }
                            }
                        }
                        initCompanyList();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Same result handling as the order callback: toast, open order detail with the
                // number taken from msg.obj, then finish.
                case ZLConstants.PMS_AMMETER_ORDERCREATE:
                    ToastUtils.toast("订单提交成功！");
                    String aorder_no = (String) msg.obj;
                    Intent intent = new Intent(RechargeElectricityActivity.this, ElectricityOrderDetailActivity.class);
                    intent.putExtra("aorder_no", aorder_no);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * 电表
     */
    private class ElectAdapter extends CommonAdapter<ElectHomeItem> {

        private ElectAdapter(Context context, int layoutId, List<ElectHomeItem> electHomeItems) {
            super(context, layoutId, electHomeItems);
        }

        /**
         * Row views are recycled, so the previous row's watcher, kept in the view tag, is removed
         * before setText; otherwise setting this item's amount would fire the old listener and
         * write into another item. The new watcher is added after setText, so binding itself never
         * calls doPrice.
         */
        @Override
        protected void convert(ViewHolder viewHolder, final ElectHomeItem item, final int position) {

            viewHolder.setText(com.solnevex.electric.R.id.tv_name, item.getRooms_details_name());
            viewHolder.setText(com.solnevex.electric.R.id.tv_over, "" + item.getResidual_num());
            viewHolder.setText(com.solnevex.electric.R.id.tv_price, item.getPrice() + "元/度");

            final EditText etRecharge = (EditText) viewHolder.getView(com.solnevex.electric.R.id.et_recharge);
            if (etRecharge.getTag() instanceof RechargeTextListener) {
                etRecharge.removeTextChangedListener((RechargeTextListener) etRecharge.getTag());
            }
            // Untouched rows show "0".
            etRecharge.setText("" + item.getRechargeFee());
            etRecharge.setSelection(etRecharge.length());
            // The minus and plus buttons only change the text; the text watcher then updates the
            // item and the total.
            viewHolder.getView(com.solnevex.electric.R.id.iv_reduce).setOnClickListener(new ReduceOnClickListener(item, etRecharge));
            viewHolder.getView(com.solnevex.electric.R.id.iv_plus).setOnClickListener(new PlusOnClickListener(item, etRecharge));
            RechargeTextListener rechargeTextListener = new RechargeTextListener(item, etRecharge);
            etRecharge.setTag(rechargeTextListener);
            etRecharge.addTextChangedListener(rechargeTextListener);
            // Long-pressing plus jumps straight to MAX_COUNT.
            viewHolder.getView(com.solnevex.electric.R.id.iv_plus).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    etRecharge.setText(String.valueOf(MAX_COUNT));
                    return true;
                }
            });
        }
    }

    /**
     * Copies the field's integer into the item, then sums every meter's amount and shows it with
     * ".00"; e.g. amounts 100 and 50 show "150.00". Empty text leaves the item's amount unchanged.
     */
    private void doPrice(ElectHomeItem item, EditText etRecharge) {
        if (StringUtils.isNotEmpty(etRecharge.getText().toString()))
            item.setRechargeFee(Integer.valueOf(etRecharge.getText().toString()));
        etRecharge.setSelection(etRecharge.length());
        int rechargeFee = 0;
        for (int i = 0; i < mElectHomeItems.size(); i++) {
            ElectHomeItem electHomeItem = mElectHomeItems.get(i);
            rechargeFee += electHomeItem.getRechargeFee();
        }
        mTotalPrice.setText(rechargeFee + ".00");
    }

    /**
     * Lowers a row's amount by 50, clamping at 0, e.g. 30 becomes 0; at 0 it does nothing.
     */
    private class ReduceOnClickListener implements View.OnClickListener {

        private ElectHomeItem mItem;
        private EditText mEtRecharge;

        private ReduceOnClickListener(ElectHomeItem item, EditText etRecharge) {
            this.mItem = item;
            this.mEtRecharge = etRecharge;
        }

        @Override
        public void onClick(View v) {
            int fee = mItem.getRechargeFee();
            if (fee == 0) {
                return;
            }
            fee -= 50;
            if (fee < 0) fee = 0;
            mEtRecharge.setText(String.valueOf(fee));
        }
    }

    /**
     * Raises a row's amount by 50 unless it is already at least MAX_COUNT; e.g. 9980 becomes
     * 10030, whose five characters the text watcher then replaces with 9999.
     */
    private class PlusOnClickListener implements View.OnClickListener {
        private EditText mEtRecharge;
        private ElectHomeItem mItem;

        private PlusOnClickListener(ElectHomeItem item, EditText etRecharge) {
            this.mItem = item;
            this.mEtRecharge = etRecharge;
        }

        @Override
        public void onClick(View v) {
            int fee = mItem.getRechargeFee();
            if (fee >= MAX_COUNT) {
                ToastUtils.toast("充值电费最大限额为" + MAX_COUNT);
                return;
            }
            fee += 50;
            mEtRecharge.setText(String.valueOf(fee));
        }
    }

    /**
     * Normalizes input before it reaches doPrice: a leading zero is stripped, more than four
     * characters become MAX_COUNT with a toast, and empty text becomes "0". Each replacement
     * re-enters this watcher, so only normalized text is priced; typing 5 after the default 0
     * gives "05", then "5", and the amount becomes 5.
     */
    private class RechargeTextListener extends TextWatcherListener {

        private EditText mEtRecharge;
        private ElectHomeItem mItem;

        private RechargeTextListener(ElectHomeItem item, EditText etRecharge) {
            this.mItem = item;
            this.mEtRecharge = etRecharge;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 1 && s.charAt(0) == '0') {
                mEtRecharge.setText(s.subSequence(1, s.length()));
            } else if (s.length() > 4) {
                mEtRecharge.setText(String.valueOf(MAX_COUNT));
                ToastUtils.toast("充值电费最大限额为" + MAX_COUNT);
            } else if (s.length() == 0) {
                mEtRecharge.setText("0");
            } else {
                doPrice(mItem, mEtRecharge);
            }
        }
    }

    /**
     * Lists companies by short name, coloring the row at selectCompany blue and the rest light
     * black.
     */
    private class ElectCompanyAdapter extends CommonAdapter<CompanyState> {

        private ElectCompanyAdapter(Context context, int layoutId, List<CompanyState> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, CompanyState item, int position) {
            viewHolder.setText(com.solnevex.electric.R.id.tv_company, item.getCompany_short_name());
            if (selectCompany == position) {
                viewHolder.setTextColor(com.solnevex.electric.R.id.tv_company, ContextCompat.getColor(mContext, com.solnevex.electric.R.color.information_blue));
            } else {
                viewHolder.setTextColor(com.solnevex.electric.R.id.tv_company, ContextCompat.getColor(mContext, com.solnevex.electric.R.color.light_black));
            }
        }
    }

    /**
     * Shows a tip dialog saying there are no bound meters and to contact park customer service.
     */
    public void showNoneElect() {
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderTipDialog();
        dialog.setTitle("没有绑定的电表 请联系园区客服！");
        dialog.show();
    }
}
