/*
 * Builds a combined order screen in which each configured order model type, 1 to 7, adds at most
 * one card holding that module's first returned order. getData empties the shared list and starts
 * one asynchronous loader per code from PersonOrderConfig. Each loader's success callback swaps in
 * that type's GroupItem, re-sorts the list through PersonConfig.ListSort and refreshes the
 * EmptyWrapper around ModelAdapter. ModelAdapter inflates a per-type layout, and a matching init
 * method binds its fields and wires action buttons; those buttons post status changes and then
 * reload only their own type. Pay buttons record the item and mModelType before opening
 * PayDialogFragment. Pay results come back as EventBus events turned into handler Messages, and
 * comment screens report back through onActivityResult.
 */
package com.solnevex.person.view.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.ListingHostingItem;
import com.solnevex.library.bean.ListingHostingOrderList;
import com.solnevex.library.bean.LogisticItem;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.OrderList;
import com.solnevex.library.bean.ParkAdvertOrderResp;
import com.solnevex.library.bean.Result;
import com.solnevex.library.bean.ShareOrderItem;
import com.solnevex.library.bean.ShareOrderList;
import com.solnevex.library.bean.ShopOrderItem;
import com.solnevex.library.bean.ShopOrderList;
import com.solnevex.library.bean.TripSaleOrderItem;
import com.solnevex.library.bean.TripSaleOrderList;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.ActionEditCommentActivity;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.zhilingpay.PayDialogFragment;
import com.solnevex.library.zhilingpay.bean.PayEvtBean;
import com.solnevex.person.bean.GroupItem;
import com.solnevex.person.utils.NetModel;
import com.solnevex.person.utils.PersonConfig;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/person_my_order/name")
public class PersonMyOrderActivity extends BaseFragmentActivity implements
        OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Adapter over list; it is only ever attached through mEmptyWrapper, so every refresh below
     * calls notifyDataSetChanged on the wrapper rather than on this adapter.
     */
    private ModelAdapter mModelAdapter;
    /**
     * Group cards, at most one per model type, because every add below is preceded by
     * removeGroupItem for the same type. This same object is handed to ModelAdapter, so it is
     * mutated in place and never reassigned. Each mutation is followed by a wrapper notify, and
     * item clicks index into it by adapter position.
     */
    private volatile List<GroupItem> list = new ArrayList<>();
    /**
     * Wraps mModelAdapter and shows the no-order view while list is empty. It is created in
     * bindAdapter, which must run before getData or any loader callback calls notifyDataSetChanged
     * on it.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Content string last returned by the QR endpoint in initShareres; it is what QRCodeUtil is
     * asked to render, and the result comes back to handler.
     */
    private String mQrCode;

    /**
     * Per-module copy of the item whose pay or action button was tapped last. Pay clicks store
     * their item here and in shared preferences before opening PayDialogFragment. postCloseOrder
     * reads orderItem instead of taking a parameter, so the left crowdfunding button must assign
     * it before calling.
     */
    public OrderItem orderItem;
    public ShopOrderItem ceoOrderItem;
    public ShopOrderItem shopOrderItem;
    public ShareOrderItem shareOrderItem;
    public TripSaleOrderItem tripSaleOrderItem;
    /**
     * Model type of the flow last started from a button: 1 from initCrowdFunding, 2 from
     * initLuncheonCeo, 3 from initLuncheonShop, 4 from initShareres, 5 from initBusTravels.
     * onActivityResult picks its branch from this value, and handler hands it to
     * PersonConfig.handleMessage. It keeps the last value set, so starting another flow overwrites
     * it.
     */
    private int mModelType = 0;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_person_my_order);
    }

    @Override
    protected void initData() {
        // Guarded so a repeated initData does not register twice. From here until onDestroy
        // unregisters, onMoonEvent receives PayEvtBean posts on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        title.setText("我的订单");
        // Must come before getData, because every loader callback notifies mEmptyWrapper, which
        // bindAdapter creates.
        bindAdapter();
        // Tab list for the order bar: a code-0 entry labelled "all" (全部) first, then every
        // configured module from PersonOrderConfig in its given order. If no module is configured,
        // only the "all" tab remains.
        List<ModelBean> mList = new ArrayList<>();
        mList.add(new ModelBean(0, "全部"));
        if (PersonOrderConfig.getOrderList(this).size() > 0) {
            mList.addAll(PersonOrderConfig.getOrderList(this));
        }
        // The presenter receives the order_lin container, -1 and the tab list; the instance is not
        // kept in a field.
        new PersonOrderPresenter(this, (LinearLayout) findViewById(R.id.order_lin), -1, mList);
        getData();
    }

    /**
     * Reloads every configured module. The list is emptied and the wrapper notified first, so old
     * cards vanish at once and the empty view shows until responses return. Codes 1 to 7 each
     * start their own loader, and other codes are skipped. Cards appear as responses arrive, each
     * insert followed by ListSort. Example: with configured codes 1 and 4, two requests go out and
     * the list ends with zero, one or two groups.
     */
    public void getData() {
        list.clear();
        mEmptyWrapper.notifyDataSetChanged();
        // The code-0 "all" entry exists only in the tab list built in initData, so it never
        // reaches this switch.
        for (ModelBean m : PersonOrderConfig.getOrderList(mActivity)) {
            switch (m.getCode()) {
                case 1:
                    getCrowdFundingData();
                    break;
                case 2:
                    getLuncheonCeoData();
                    break;
                case 3:
                    getLuncheonShopData();
                    break;
                case 4:
                    getShareresData();
                    break;
                case 5:
                    getBusTravelsData();
                    break;
                case 6:
                    getListingHostingData();
                    break;
                case 7:
                    getAdvData();
                    break;
            }

        }
    }

    @Override
    @OnClick({R.id.back, R.id.select_order_lin})
    public void limitClick(View view) {
        // Only the back view acts here: it runs the base click handling and then closes the
        // screen. A tap on select_order_lin also reaches this method and matches no branch.
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            this.finish();
        }
    }

    /**
     * Sets up a vertical list whose adapter is the EmptyWrapper around ModelAdapter, and registers
     * this activity for pull-to-refresh. The empty view gets full-size layout params plus the
     * no_order text. Item taps open the detail screen through PersonConfig, passing the tapped
     * group's model type and the group itself.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        mModelAdapter = new ModelAdapter(this, R.layout.item_person_order_group,
                list);
        mEmptyWrapper = new EmptyWrapper(mModelAdapter);
        View emptyView = android.view.View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT on both axes lets the empty view fill the list area instead of wrapping its
        // own content.
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_order));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        mModelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions come from ModelAdapter rows, which map one to one onto list entries;
                // the empty view is shown only while list has no rows to tap.
                GroupItem groupItem = list.get(position);
                PersonConfig.skipToMyDetailActivity(mActivity, groupItem.getModelType(), groupItem);


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled, so they produce no action.
                return false;
            }
        });
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped straight away instead of after the requests, since each loader
        // reports back on its own; getData then clears and refetches every module.
        swipeToLoadLayout.setRefreshing(false);
        getData();
    }

    /**
     * Binds one GroupItem per row through item_person_order_group; the row's inner card is chosen
     * by the group's model type.
     */
    private class ModelAdapter extends CommonAdapter<GroupItem> {

        private ModelAdapter(Context context, int layoutId, List<GroupItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, GroupItem item, int position) {
            LinearLayout mLLGroup = holder.getView(R.id.ll_group);
            // ll_group is cleared on every bind because rows are recycled; without it a reused row
            // would stack the previous card's views under the new one.
            mLLGroup.removeAllViews();
            View view;
            // inflate with a non-null root attaches the layout to mLLGroup and returns mLLGroup
            // itself, so each init method finds its views inside that container. Model types
            // outside 1 to 7 leave the group empty.
            switch (item.getModelType()) {
                case 1:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_crowd_funding_order, mLLGroup);
                    initCrowdFunding(item, view);
                    break;
                case 2:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_luncheon_ceo_order, mLLGroup);
                    initLuncheonCeo(holder, item, view);
                    break;
                case 3:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_luncheon_shop_order, mLLGroup);
                    initLuncheonShop(item, view);
                    break;
                case 4:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_shareres_order, mLLGroup);
                    initShareres(item, view);
                    break;
                case 5:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_bus_travels_order, mLLGroup);
                    initBusTravels(item, view);
                    break;
                case 6:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_listing_hosting_order, mLLGroup);
                    initListingHosting(item, view);
                    break;
                case 7:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_adv_order, mLLGroup);
                    initAdv(item, view);
                    break;
            }

        }


    }

    /**
     * Fills a type-6 card from the first ListingHostingItem only. The more button always opens the
     * full type-6 list through its config entry. The loader adds a type-6 group only when its list
     * is non-empty, so the field block normally runs.
     */
    private void initListingHosting(GroupItem groupItem, View view) {
        view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig
                        .findOrderBeanID(6));
            }
        });
        List<ListingHostingItem> orderItems = groupItem.getListingHostingItems();
        if (orderItems != null && orderItems.size() > 0) {
            ListingHostingItem item = orderItems.get(0);
            TextView mTvName = view.findViewById(R.id.tv_name);
            TextView mTvTel = view.findViewById(R.id.tv_tel);
            TextView mTvType = view.findViewById(R.id.tv_type);
            TextView mTvCreate = view.findViewById(R.id.tv_create_time);
            TextView mTvTime = view.findViewById(R.id.tv_time);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(groupItem.getTitle());
            mTvName.setText(item.getSubscribe_user_name());
            mTvTel.setText(item.getSubscribe_user_tel());
            mTvType.setText(item.getRent_house_name());
            mTvCreate.setText(item.getCreate_time());
            mTvTime.setText(item.getLook_house_time());
        }
    }

    /**
     * Binds a type-7 card. The title and the more button are set before the item check; the first
     * ParkAdvertOrderResp then fills order number, status label, count, contact, date and price.
     */
    private void initAdv(GroupItem groupItem, View view) {
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(groupItem.getTitle());
        view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig
                        .findOrderBeanID(7));
            }
        });
        List<ParkAdvertOrderResp> advItems = groupItem.getAdvItems();
        if (!StringUtils.isEmpty(advItems)) {
            ParkAdvertOrderResp advResp = advItems.get(0);
            TextView mTvOrder = view.findViewById(R.id.tv_order);
            TextView mTvState = view.findViewById(R.id.tv_state);
            TextView mTvCount = view.findViewById(R.id.tv_count);
            TextView mTvContent = view.findViewById(R.id.tv_content);
            TextView mTvDate = view.findViewById(R.id.tv_date);
            TextView mTvPrice = view.findViewById(R.id.tv_price);

            mTvOrder.setText(advResp.getAdvertOrder());
            // Order status values 1 to 5 map to the pending-approval, agreed, refused, cancelled
            // and expired labels; any other value sets an empty label.
            switch (advResp.getOrderStatus()) {
                case 1:
                    mTvState.setText("待审批");
                    break;
                case 2:
                    mTvState.setText("已同意");
                    break;
                case 3:
                    mTvState.setText("已拒绝");
                    break;
                case 4:
                    mTvState.setText("已取消");
                    break;
                case 5:
                    mTvState.setText("已过期");
                    break;
                default:
                    mTvState.setText("");
                    break;
            }
            // Appending "" turns the numeric count into a String, so setText shows the number as
            // text instead of treating an int as a string resource id.
            mTvCount.setText(advResp.getOrderNum() + "");
            mTvContent.setText(advResp.getContact());
            mTvDate.setText(advResp.getCreateTime());
            // The total goes through StringUtils.formatDecimal and is prefixed with the yuan sign
            // by String.format.
            mTvPrice.setText(String.format("¥%s", StringUtils.formatDecimal(advResp.getTotalMoney())));
        }
    }

    /**
     * Binds a type-1 card from its first OrderItem: header fields and thumbnail, then two bottom
     * buttons. Their labels, looks and click actions depend on pay_status, returns_status,
     * audit_status, delivery_way and the crowdendtime text. The click listeners read the item's
     * statuses again at tap time and copy it into orderItem first.
     */
    public void initCrowdFunding(GroupItem item, View view) {
        List<OrderItem> orderItems = item.getOrderItems();
        if (orderItems != null && orderItems.size() > 0) {
            OrderItem mItem = orderItems.get(0);
            view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig
                            .findOrderBeanID(1));
                }
            });
            ImageView mImg = view.findViewById(R.id.img);
            TextView mName = view.findViewById(R.id.name);
            TextView mTypeName = view.findViewById(R.id.type_name);
            TextView mCreateTime = view.findViewById(R.id.create_time);
            TextView mNum = view.findViewById(R.id.num);
            TextView mSupportGrade = view.findViewById(R.id.support_grade);
            TextView mTotal = view.findViewById(R.id.total);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(item.getTitle());
            mCreateTime.setText("创建时间：" + mItem.getCreate_time());
            mNum.setText("支持数量：" + mItem.getBuy_num());
            mName.setText(mItem.getCrowd_name());
            // Both amounts go through hold2Decimal, so the support tier and the total share one
            // format behind the yuan sign.
            mSupportGrade.setText("支持档次：" + "¥" + StringUtils.hold2Decimal(mItem.getLevel_amount()));
            mTotal.setText("¥" + StringUtils.hold2Decimal(mItem.getPayment_amount()));
            // crowd_img may hold several images; the first split entry becomes the thumbnail. If
            // the split yields nothing, the raw crowd_img string goes to getZLThumbUrl instead.
            // Both paths ask for size 300 and load it rounded, centre-cropped and grey through
            // GlideUtils.
            List<String> strings = StringUtils.splitByComma(mItem.getCrowd_img());
            if (strings.size() >= 1) {
                String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
                GlideUtils.loadImageRoundAndCenterCropGray(this, url, mImg);
            } else {
                String url = SolneVexConfig.getZLThumbUrl(mItem.getCrowd_img(), 300);
                GlideUtils.loadImageRoundAndCenterCropGray(this, url, mImg);
            }


            LinearLayout mLLbom = view.findViewById(R.id.ll_bom);
            TextView mItemShowLogistics = view.findViewById(R.id.item_show_logistics);
            TextView mItemPayment = view.findViewById(R.id.item_payment);
            int pay_status = mItem.getPay_status();
            int returns_status = mItem.getReturns_status();
            int audit_status = mItem.getAudit_status();
            // Backgrounds and the enabled flag are reset before the switch, so every pay_status
            // branch starts from the same baseline.
            mItemShowLogistics.setBackgroundResource(R.drawable.gray_big_frame_selector);
            mItemPayment.setBackgroundResource(R.drawable.orange_big_frame_selector);
            String deliveryWay = mItem.getDelivery_way();
            mItemPayment.setEnabled(true);
            // pay_status 0 shows either a disabled funding-ended button or go-pay plus cancel. 1
            // depends on returns_status. 2 only relabels the pay button as refunded, without
            // touching visibility. 3 shows a grey cancelled label and hides pay. Other values
            // change nothing beyond the baseline above.
            switch (pay_status) {
                case 0:
                    mLLbom.setVisibility(View.VISIBLE);
                    // Funding counts as ended when audit_status is 5 or more or crowdendtime
                    // equals "0天" (zero days). Example: audit_status 4 with "3天" gives go-pay and
                    // cancel; audit_status 6 gives the greyed, disabled button with its listener
                    // cleared. crowdendtime must be non-null here, since equals is called on it.
                    if (audit_status >= 5 || mItem.getCrowdendtime().equals("0天")) {
                        mItemPayment.setVisibility(View.VISIBLE);
                        mItemPayment.setText("筹资结束");
                        mItemPayment.setBackgroundResource(R.drawable.light_gray_big_shape);
                        mItemPayment.setTextColor(getResources().getColor(R.color.light_grey_2));
                        mItemPayment.setOnClickListener(null);
                        mItemPayment.setEnabled(false);
                        mItemShowLogistics.setVisibility(View.GONE);

                    } else {
                        mItemPayment.setText("去支付");
                        mItemPayment.setVisibility(View.VISIBLE);
                        mItemPayment.setTextColor(getResources().getColor(R.color.new_dark_orange));
                        mItemShowLogistics.setText("取消订单");
                        mItemShowLogistics.setVisibility(View.VISIBLE);

                    }

                    break;
                case 1:
                    mLLbom.setVisibility(View.VISIBLE);
                    // returns_status 0 shows a grey payment-succeeded label only. 1 offers
                    // view-logistics plus confirm-receipt, 2 offers view-logistics plus comment,
                    // and 3 shows a trade-successful label with pay hidden.
                    if (returns_status == 0) {
                        mItemShowLogistics.setText("付款成功");
                        mItemShowLogistics.setVisibility(View.VISIBLE);
                        mItemShowLogistics.setFocusable(false);
                        mItemShowLogistics.setBackgroundResource(R.drawable.light_gray_big_shape);
                        mItemPayment.setVisibility(View.GONE);

                    } else if (returns_status == 1) {
                        mItemShowLogistics.setText("查看物流");
                        mItemShowLogistics.setVisibility(View.VISIBLE);
                        mItemPayment.setVisibility(View.VISIBLE);
                        mItemPayment.setText("确认收货");
                        // delivery_way "0" hides the logistics button, leaving only confirm
                        // receipt. Any other value, null included, keeps it visible, because
                        // "0".equals(null) is false.
                        if ("0".equals(deliveryWay)) {
                            mItemShowLogistics.setVisibility(View.GONE);
                            mItemShowLogistics.setFocusable(false);
                            mItemShowLogistics.setBackgroundResource(R.drawable.light_gray_big_shape);
                        } else {
                            mItemShowLogistics.setVisibility(View.VISIBLE);
                        }

                    } else if (returns_status == 2) {
                        mItemShowLogistics.setText("查看物流");
                        mItemShowLogistics.setVisibility(View.VISIBLE);
                        mItemPayment.setVisibility(View.VISIBLE);
                        mItemPayment.setText("发表评价");
                        mItemPayment.setTextColor(getResources().getColor(R.color.new_dark_orange));
                        if ("0".equals(deliveryWay)) {
                            mItemShowLogistics.setVisibility(View.GONE);
                            mItemShowLogistics.setFocusable(false);
                            mItemShowLogistics.setBackgroundResource(R.drawable.light_gray_big_shape);
                        } else {
                            mItemShowLogistics.setVisibility(View.VISIBLE);
                        }
                    } else if (returns_status == 3) {
                        mItemShowLogistics.setBackgroundResource(R.drawable.light_gray_big_shape);
                        mItemShowLogistics.setText("交易成功");
                        mItemPayment.setVisibility(View.GONE);
                        mItemShowLogistics.setVisibility(View.GONE);
                        // Both branches end with the label visible, so the trade-successful text
                        // shows whatever delivery_way is; only the focusable flag differs between
                        // them.
                        if ("0".equals(deliveryWay)) {
                            mItemShowLogistics.setVisibility(View.VISIBLE);
                            mItemShowLogistics.setFocusable(false);
                            mItemShowLogistics.setBackgroundResource(R.drawable.light_gray_big_shape);
                        } else {
                            mItemShowLogistics.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 2:
                    mItemPayment.setText("已退款");
                    break;
                case 3:
                    mLLbom.setVisibility(View.VISIBLE);
                    mItemShowLogistics.setText("已取消");
                    mItemShowLogistics.setFocusable(false);
                    mItemShowLogistics.setBackgroundResource(R.drawable.light_gray_big_shape);
                    mItemShowLogistics.setVisibility(View.VISIBLE);
                    mItemPayment.setVisibility(View.GONE);
                    break;
            }

            // audit_status 3 and 4 read ended or in progress depending on the "0天" text. 5 to 9
            // map to fixed labels, and any other value leaves the label empty.
            String mTypeNameString = "";
            switch (mItem.getAudit_status()) {
                case 3:
                case 4://比例 时间满
                    if (mItem.getCrowdendtime().equals("0天")) {
                        mTypeNameString = "筹资结束";
                    } else {
                        mTypeNameString = "筹资中";
                    }
                    break;
                case 5://　筹资成功
                    mTypeNameString = "筹资成功";
                    break;
                case 6://　项目完成
                    mTypeNameString = "项目完成";
                    break;
                case 7://筹资失败
                    mTypeNameString = "筹资失败";
                    break;
                case 8://已下架
                    mTypeNameString = "已下架";
                    break;
                case 9://　筹资失败，已经结束
                    mTypeNameString = "筹资结束";
                    break;
            }
            mTypeName.setText(mTypeNameString);

            // The left button acts on pay_status at tap time. 0 asks to cancel the order; 1 with
            // returns_status 1 or 2 opens logistics. All other states do nothing. orderItem is
            // assigned first because postCloseOrder reads the field.
            mItemShowLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderItem = mItem;
                    switch (orderItem.getPay_status()) {
                        case 0:
                            postCloseOrder();
                            break;
                        case 1:
                            //0:等待确认
                            if (orderItem.getReturns_status() != 0) {
                                //1:等待收货
                                if (orderItem.getReturns_status() == 1) {
                                    toLogistics(orderItem);
                                    //2:等待评价
                                } else if (orderItem.getReturns_status() == 2) {
                                    toLogistics(orderItem);
                                }
                            }
                            break;
                    }
                }
            });

            // The right button pays while unpaid and funding has not ended. It confirms receipt at
            // returns_status 1 and opens the comment screen at returns_status 2.
            mItemPayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orderItem = mItem;
                    switch (orderItem.getPay_status()) {
                        case 0:
                            // Repeats the ended test used for the label, so no pay dialog opens
                            // once audit_status reaches 5 or the end text is "0天".
                            if (orderItem.getAudit_status() < 5 && !orderItem.getCrowdendtime().equals("0天")) {
                                // ui_type 1 and mModelType 1 mark the pending payment, and the
                                // item is saved to shared preferences under OrderItem's simple
                                // name. The charged sum adds delivery to payment: 99.5 plus 10
                                // gives 109.5 before hold2Decimal formats it. The form is opened
                                // with module "pay_groupon".
                                orderItem.ui_type = 1;
                                mModelType = 1;
                                SharedUtils.putObjectToSP(mActivity, mItem, OrderItem.class.getSimpleName());
                                PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
                                double sum = orderItem.getPayment_amount() + orderItem.getDelivery_amount();
                                payFrm.setValue(orderItem.getCrowd_support_order(), StringUtils.hold2Decimal(sum));
                                payFrm.setModule("pay_groupon", 0);
                                payFrm.showForm();
                            }
                            break;
                        case 1:
                            //0:等待确认
                            if (orderItem.getReturns_status() != 0) {
                                //1:等待收货
                                if (orderItem.getReturns_status() == 1) {
                                    postCollect(orderItem);
                                    //2:等待评价
                                } else if (orderItem.getReturns_status() == 2) {
                                    getToComment(orderItem);
                                }
                            }
                            break;

                    }
                }
            });
        }
    }

    /**
     * Opens logistics for one order. A ready article list of one entry goes to the single-detail
     * route; more entries send the whole list to the list route. With an empty list, track_name
     * and trackingorder are split with "/" and rebuilt into LogisticItems. One number opens the
     * single route, several open the list route, and none opens nothing.
     */
    private void toLogistics(OrderItem orderItem) {
        if (orderItem != null) {
            List<LogisticItem> itemList = orderItem.getArticleViewModelList();
            if (orderItem.getArticleViewModelList().size() <= 0) {
                String track_name = orderItem.getTrack_name();
                String trackingorder = orderItem.getTrackingorder();
                // Names and numbers are paired by index. A number with no matching name keeps the
                // LogisticItem's default name, and a lone number with no names at all gets an
                // empty name.
                List<String> nameList = StringUtils.splitByComma(track_name, "/");
                List<String> numList = StringUtils.splitByComma(trackingorder, "/");
                if (numList.size() == 1) {
                    LogisticItem item = new LogisticItem();
                    item.setTrack_name(nameList.size() > 0 ? nameList.get(0) : "");
                    item.setTrackingorder(numList.get(0));
                    ARouter
                            .getInstance()
                            .build("/crowd_query_logistics/detail")
                            .withSerializable("item", item)
                            .navigation();
                } else if (numList.size() > 1) {
                    for (int i = 0; i < numList.size(); i++) {
                        LogisticItem item = new LogisticItem();
                        if (i < nameList.size()) {
                            item.setTrack_name(nameList.get(i));
                        }
                        if (i < numList.size()) {
                            item.setTrackingorder(numList.get(i));
                        }
                        // itemList is the list getArticleViewModelList returned; the built items
                        // are appended to it, and that same list is what the list route receives.
                        itemList.add(item);
                    }
                    ARouter
                            .getInstance()
                            .build("/query_logistics_list/detail")
                            .withSerializable("itemList", (Serializable) itemList)
                            .navigation();
                }
            } else if (orderItem.getArticleViewModelList().size() == 1) {
                ARouter
                        .getInstance()
                        .build("/crowd_query_logistics/detail")
                        .withSerializable("item", itemList.get(0))
                        .navigation();
            } else if (orderItem.getArticleViewModelList().size() > 1) {
                ARouter
                        .getInstance()
                        .build("/query_logistics_list/detail")
                        .withSerializable("itemList", (Serializable) itemList)
                        .navigation();
            }
        }
    }


    /**
     * Asks for confirmation. On confirm it sends the orderItem field's crowd_support_id to the
     * cancel endpoint by GET. Only success dismisses the dialog, shows the cancelled toast and
     * reloads type 1. Nothing happens while orderItem is null.
     */
    public void postCloseOrder() {
        if (orderItem != null) {
            final ZLBaseDialog delDialog = new ZLBaseDialog(this).builderSelectTipDialog();
            delDialog.setTitle(getResources().getString(R.string.is_colse_order));
            delDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HttpParams params = new HttpParams();
                    params.put("crowd_support_id", orderItem.getCrowd_support_id());
                    String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportCancelUpdate");
                    NetHelper.reqGet(PersonMyOrderActivity.this, url, params, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            delDialog.dismiss();
                            ToastUtils.toast("已取消订单");
                            // The old card is removed before the reload because loaders add a
                            // group only when items come back; without this, a type-1 card would
                            // linger if the refreshed query returned none.
                            removeGroupItem(1);
                            getCrowdFundingData();
                        }
                    });
                }
            });
            delDialog.show();
        }
    }


    /**
     * Confirms receipt for the given order. The dialog closes before the request; success shows a
     * toast and reloads type 1, while failure shows an operation-failed toast and logs the server
     * message.
     */
    public void postCollect(final OrderItem orderItem) {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        zlDialog.setTitle("是否确定收货？");
        zlDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpParams params = new HttpParams();
                params.put("crowd_support_id", orderItem.getCrowd_support_id());
                String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportUpdateDelivery");
                zlDialog.dismiss();
                NetHelper.reqGet(mActivity, url, params, new HttpCallback() {

                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已确认收货");
                        removeGroupItem(1);
                        getCrowdFundingData();
                    }

                    @Override
                    public void onError(NetBean error) {
                        ToastUtils.toast("操作失败");
                        ZLLogger.msg(error.getRepMsg());
                    }

                });
            }
        });
        zlDialog.show();
    }

    /**
     * Crowd support id saved by getToComment, so onActivityResult can report the comment for that
     * order once ActionEditCommentActivity returns.
     */
    int mCrowdSupportId;

    /**
     * Starts ActionEditCommentActivity with a CrowdItem holding the crowd id and name, the order's
     * user id and nickname as the accepted user, "0" for Up_ID and Accept_Topic, a title, and
     * crowd_type 1. mModelType 1 is what routes the result later; request code 1 is never checked.
     * Any exception while building the intent is printed and swallowed.
     */
    private void getToComment(OrderItem orderItem) {
        try {
            mModelType = 1;
            mCrowdSupportId = orderItem.getCrowd_support_id();
            Intent crowd = new Intent(this, ActionEditCommentActivity.class);
            CrowdItem mCrowd = new CrowdItem();
            mCrowd.setCrowd_id(orderItem.getCrowd_id());
            mCrowd.setCrowd_name(orderItem.getCrowd_name());

            crowd.putExtra("crowd", mCrowd);
            crowd.putExtra("Up_ID", "0");
            // Appending "" passes the user id as a String extra rather than an int one.
            crowd.putExtra("Accept_User_ID", orderItem.getUser_id() + "");
            crowd.putExtra("Accept_User_NickName", orderItem.getNickname());
            crowd.putExtra("Accept_Topic", "0");
            crowd.putExtra("title", "评价");
            crowd.putExtra("crowd_type", 1);
            startActivityForResult(crowd, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds a type-2 card from its first ShopOrderItem: order type, status title, seat count and
     * time. Then six action buttons and a result row are shown according to Order_Status, and each
     * gets its own click action.
     */
    private void initLuncheonCeo(ViewHolder holder, GroupItem item, View view) {
        List<ShopOrderItem> orderItems = item.getCeoOrderItems();
        if (orderItems != null && orderItems.size() > 0) {
            final ShopOrderItem mItem = orderItems.get(0);
            view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig
                            .findOrderBeanID(2));
                }
            });
            TextView mName = view.findViewById(R.id.name);
            TextView mTypeName = view.findViewById(R.id.type_name);
            TextView mReservationType = view.findViewById(R.id.reservation_type);
            TextView mBookingSeats = view.findViewById(R.id.booking_seats);
            TextView mTotal = view.findViewById(R.id.total);
            LinearLayout mllTotal = view.findViewById(R.id.ll_total);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(item.getTitle());

            String mTypeNameString = "";
            int orderType = mItem.getOrderType();
            // orderType 0 shows the meal-order label with the payable amount. 2 shows the
            // seat-booking label and hides the total row. Other values leave the type label empty
            // and the total row as the layout has it.
            if (orderType == 0) {
                mTypeNameString = "订餐";
                mllTotal.setVisibility(View.VISIBLE);
                mTotal.setText("¥" + mItem.getAmount_payable());
            } else if (2 == orderType) {
                mTypeNameString = "订位";
                mllTotal.setVisibility(View.GONE);
            }
            mTypeName.setText(mItem.getOrder_Status_Title());
            mBookingSeats.setText(mItem.getNumber_Of_Personnel() + "");
            mReservationType.setText(mTypeNameString);
            mName.setText("就餐时间：" + mItem.getCreateTime());
            //按钮部分：邀请，付款，延期，取消，评价，退款中，已退款
            TextView mOrderInvitation = view.findViewById(R.id.order_invitation);
            TextView mOrderPay = view.findViewById(R.id.order_pay);
            TextView mOrderDelayed = view.findViewById(R.id.order_delayed);
            TextView mOrderCancel = view.findViewById(R.id.order_cancel);
            TextView mOrderComment = view.findViewById(R.id.order_comment);
            TextView mOrderResult = view.findViewById(R.id.order_result);
            LinearLayout mResult = view.findViewById(R.id.ll_result);
            // Every button and the result row start hidden, so each Order_Status case only reveals
            // what applies to it.
            mOrderInvitation.setVisibility(View.GONE);
            mOrderPay.setVisibility(View.GONE);
            mOrderDelayed.setVisibility(View.GONE);
            mOrderCancel.setVisibility(View.GONE);
            mOrderComment.setVisibility(View.GONE);
            mResult.setVisibility(View.GONE);
            int orderStatus = mItem.getOrder_Status();
            // Status 1 shows pay, and 2 shows cancel. 3 shows cancel and invite, plus the delayed
            // button when orderType is 2. 4 shows nothing. 5 shows comment unless IsCommented is
            // 1. 6 shows the cancel remark; 7 and 8 reuse the cancel button as a refund-state
            // label and also show the remark.
            switch (orderStatus) {
                case 1://待支付
                    mOrderPay.setVisibility(View.VISIBLE);
                    break;
                case 2://待接受
                    mOrderCancel.setVisibility(View.VISIBLE);
                    break;
                case 3://待确认
                    if (mItem.getOrderType() == 0)
                        mOrderDelayed.setVisibility(View.GONE);
                    else if (2 == mItem.getOrderType())
                        mOrderDelayed.setVisibility(View.VISIBLE);
                    mOrderCancel.setVisibility(View.VISIBLE);
                    mOrderInvitation.setVisibility(View.VISIBLE);
                    break;
                case 4://待服务--已完成
                    break;
                case 5://待评价
                    //0否，1是
                    if (mItem.getIsCommented() == 1) {
                        mOrderComment.setVisibility(View.GONE);
                    } else {
                        mOrderComment.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6://已取消
                    mResult.setVisibility(View.VISIBLE);
                    mOrderResult.setText(mItem.getCancel_Remark());
                    break;
                case 7://退款中
                    mOrderCancel.setText("退款中");
                    mOrderCancel.setVisibility(View.VISIBLE);

                    mResult.setVisibility(View.VISIBLE);
                    mOrderResult.setText(mItem.getCancel_Remark());
                    break;
                case 8://已退款
                    mOrderCancel.setText("已退款");
                    mOrderCancel.setVisibility(View.VISIBLE);

                    mResult.setVisibility(View.VISIBLE);
                    mOrderResult.setText(mItem.getCancel_Remark());
                    break;
            }

            // Invitation opens a route with a url built from the stored park id and this order's
            // id.
            mOrderInvitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String parkId = SharedUtils.getParkId(mActivity);
                    String url = SolneVexConfig.getCeoInvitation(parkId, mItem.getOrderID());
                    ARouter
                            .getInstance()
                            .build("/ceo_invitation/detail")
                            .withString("url", url)
                            .navigation();
                }
            });

            // The delayed button asks PermissionUtils to place a call to the order's tel; no
            // status change is posted.
            mOrderDelayed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PermissionUtils.requestCall(mActivity, mItem.getTel());
                }
            });

            //去付款
            mOrderPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pay records the item in ceoOrderItem and shared preferences, sets mModelType
                    // 2 and copies Order_Status into ui_type. It then opens the pay form for
                    // module "pay_ceo_lunch" with the order number and the payable amount.
                    ceoOrderItem = mItem;
                    mModelType = 2;
                    ceoOrderItem.ui_type = mItem.getOrder_Status();
                    SharedUtils.putObjectToSP(mActivity, mItem, ShopOrderItem.class.getSimpleName());
                    PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
                    payFrm.setValue(mItem.getOrderNO() + "", StringUtils.hold2Decimal(mItem.getAmount_payable()));
                    payFrm.setModule("pay_ceo_lunch", 0);
                    payFrm.showForm();
                }
            });

            //取消订单
            mOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status is read at tap time. 7 and 8 open refund detail for this order
                    // through the GetOrderRefundDetail url. Any other status asks for
                    // confirmation, sets status 6 through updateCEOOrderStatus and then replaces
                    // the type-2 card.
                    if (mItem.getOrder_Status() == 7 || mItem.getOrder_Status() == 8) {
                        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetOrderRefundDetail");
                        ARouter.getInstance()
                                .build("/shop_refund_detail/shop")
                                .withString("url", url)
                                .withString("order_id", mItem.getOrderID())
                                .navigation();
                    } else {
                        final ZLBaseDialog dialog = new ZLBaseDialog(mActivity).builderSelectTipDialog();
                        dialog.setTitle("是否取消订单？");
                        dialog.setConfirm(mActivity.getString(R.string.comfirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                new NetModel().updateCEOOrderStatus(mActivity, mItem.getOrderID(), 6, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean result) {
                                        ToastUtils.toast("取消订单成功！");
                                        removeGroupItem(2);
                                        getLuncheonCeoData();
                                    }

                                });
                            }
                        });
                        dialog.show();
                    }
                }
            });

            //评价
            mOrderComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment route is opened with request code 2; onActivityResult reloads
                    // type 2 only when mModelType is 2 and the result code is 1.
                    mModelType = 2;
                    ARouter
                            .getInstance()
                            .build("/ceo_omment/detail")
                            .withString("orderId", mItem.getOrderID())
                            .navigation(mActivity, 2);
                }
            });

        }
    }

    /**
     * Binds a type-4 card from its first ShareOrderItem. Two shared listeners, leftClick and
     * rightClick, switch on the item's status at tap time. The status switch further down decides
     * which button gets which listener, so one button can pay in one state and show a QR code in
     * another.
     */
    public void initShareres(GroupItem item, View view) {
        List<ShareOrderItem> orderItems = item.getShareOrderItems();
        if (orderItems != null && orderItems.size() > 0) {
            final ShareOrderItem mItem = orderItems.get(0);
            view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig
                            .findOrderBeanID(4));
                }
            });
            ImageView mImg = view.findViewById(R.id.img);
            TextView mName = view.findViewById(R.id.name);
            TextView mTypeName = view.findViewById(R.id.type_name);
            TextView mReservationType = view.findViewById(R.id.booking_period);
            TextView mBookingSeats = view.findViewById(R.id.booking_space);
            TextView mTotal = view.findViewById(R.id.total);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(item.getTitle());
            // Period and space come from the first two entries of items; with fewer than two
            // entries both keep their layout text.
            List<String> items = mItem.getItems();
            if (items != null && items.size() >= 2) {
                mReservationType.setText(items.get(0));
                mBookingSeats.setText(items.get(1));
            }
            String url = SolneVexConfig.getZLThumbUrl(mItem.getResource_image(), 300);
            GlideUtils.loadImageRoundAndCenterCropGray(this, url, mImg);
            mName.setText(mItem.getResource_name());
            mTotal.setText("¥" + StringUtils.hold2Decimal(mItem.getOrder_amount()));

            LinearLayout mLLbom = view.findViewById(R.id.ll_bom);
            TextView mItemShowLogistics = view.findViewById(R.id.item_show_logistics);
            TextView mItemPayment = view.findViewById(R.id.item_payment);
            mItemPayment.setTextColor(getResources().getColor(R.color.new_dark_orange));
            // Clears any compound drawables on the left button, so it shows text only.
            mItemShowLogistics.setCompoundDrawables(null, null, null, null);

            // rightClick: status 0 stores the item, sets mModelType 4 and opens the pay form with
            // module "pay_shared_resource" and the order amount as returned. Status 1 cancels
            // through cancelShareresPayOrder. The same cancel call serves both pending and
            // reserved orders and reloads type 4 on success.
            final View.OnClickListener rightClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mItem.getStatus()) {
                        //去支付
                        case 0:
                            shareOrderItem = mItem;
                            shareOrderItem.ui_type = 0;
                            mModelType = 4;
                            SharedUtils.putObjectToSP(mActivity, mItem, ShareOrderItem.class.getSimpleName());
                            PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
                            payFrm.setValue(mItem.getOrder_id(), mItem.getOrder_amount());
                            payFrm.setModule("pay_shared_resource", 0);
                            payFrm.showForm();

                            break;
                        //取消预约
                        case 1:
                            new NetModel().cancelShareresPayOrder(mActivity, mItem.getOrder_id(), new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("取消成功");
                                    removeGroupItem(4);
                                    getShareresData();
                                }
                            });

                            break;
                    }
                }
            };

            // leftClick: status 0 cancels the order. Status 1 requests QR content for this order
            // and park, stores it in mQrCode and asks QRCodeUtil to render it, passing handler to
            // receive the result.
            final View.OnClickListener leftClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (mItem.getStatus()) {
                        //取消订单
                        case 0:
                            new NetModel().cancelShareresPayOrder(mActivity, mItem.getOrder_id(), new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("取消成功");
                                    removeGroupItem(4);
                                    getShareresData();
                                }
                            });
                            break;
                        //出示二维码
                        case 1:
                            String orderId = mItem.getOrder_id();
                            String park_id = SharedUtils.getParkId(mActivity);
                            String url = SolneVexConfig.getApiUrl("/api/SharedResources/GenerateOrderQrcode");
                            HttpParams params = new HttpParams();
                            params.put("park_id", park_id);
                            params.put("order_id", orderId);
                            NetHelper.reqGet(mActivity, url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    mQrCode = result.getRepData();
                                    QRCodeUtil.getQRCodeImg(mActivity, mQrCode, -14327583, handler);
                                }
                            }, true);
                            break;
                    }
                }
            };


            // The bottom bar starts hidden; only the pay-and-cancel state and status 1 reveal it.
            mLLbom.setVisibility(View.GONE);
            switch (mItem.getStatus()) {
                case 0:
                    mItemShowLogistics.setVisibility(View.GONE);
                    // payment_type 0 only sets the wait-for-merchant label and leaves the bar
                    // hidden. Any other payment type shows go-pay on the right button and cancel
                    // on the left, both under status 0.
                    if (mItem.getPayment_type() == 0) {
                        mTypeName.setText("待联系商家");
                        mItemPayment.setOnClickListener(null);
                    } else {
                        mItemPayment.setVisibility(View.VISIBLE);
                        mItemShowLogistics.setVisibility(View.VISIBLE);
                        mLLbom.setVisibility(View.VISIBLE);
                        mItemPayment.setText("去支付");
                        mTypeName.setText("待付款");
                        mItemShowLogistics.setText("取消订单");
                        mItemPayment.setOnClickListener(rightClick);
                        mItemShowLogistics.setOnClickListener(leftClick);
                    }
                    break;
                case 1:
                    mTypeName.setText("待使用");
                    mItemPayment.setVisibility(View.VISIBLE);
                    mItemShowLogistics.setVisibility(View.VISIBLE);
                    mLLbom.setVisibility(View.VISIBLE);
                    // When isIs_official is true the show-code button is hidden with no listener.
                    // Otherwise it shows with the code icon and binds leftClick, which in status 1
                    // fetches the QR code.
                    if (mItem.isIs_official()) {
                        Drawable nav_up = getResources().getDrawable(R.mipmap.order_code_click);
                        // setBounds is required because setCompoundDrawables draws only within
                        // explicit bounds; the drawable's own minimum size is used here.
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        mItemPayment.setText("出示订单码 ");
                        mItemPayment.setCompoundDrawables(null, null, nav_up, null);
                        mItemPayment.setVisibility(View.GONE);
                        mItemPayment.setOnClickListener(null);
                    } else {
                        Drawable nav_up = getResources().getDrawable(R.mipmap.order_code_click);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        mItemPayment.setText("出示订单码 ");
                        mItemPayment.setCompoundDrawables(null, null, nav_up, null);
                        mItemPayment.setVisibility(View.VISIBLE);
                        mItemPayment.setOnClickListener(leftClick);
                    }
                    // When cancelling is allowed, the left button shows a countdown from
                    // ready_foruse formatted by DateUtil.formatSeconds and binds rightClick, which
                    // cancels in status 1. Otherwise it is greyed, labelled not cancellable and
                    // given no listener.
                    if (mItem.isCancel_enabled()) {
                        long diff = mItem.getReady_foruse();
                        mItemShowLogistics.setVisibility(View.VISIBLE);
                        mItemShowLogistics.setOnClickListener(rightClick);
                        mItemShowLogistics.setText("取消预约(" + DateUtil.formatSeconds(diff) + ")");
                    } else {
                        mItemShowLogistics.setBackgroundResource(R.drawable.light_gray_big_shape);
                        mItemShowLogistics.setText("不可取消");
                    }

                    break;
                // Statuses 2 to 7 only set the status label; the bar stays hidden from the reset
                // above.
                case 2:
                    mTypeName.setText("已使用");
                    mItemPayment.setOnClickListener(null);
                    break;

                case 3:
                    mTypeName.setText("退款申请中");
                    mItemPayment.setOnClickListener(null);
                    break;
                case 4:
                    mTypeName.setText("退款中");
                    mItemPayment.setOnClickListener(null);
                    break;

                case 5:
                    mTypeName.setText("已退款");
                    mItemPayment.setOnClickListener(null);
                    break;

                case 6:
                    mTypeName.setText("退款失败");
                    mItemPayment.setOnClickListener(null);
                    break;
                case 7:
                    mTypeName.setText("已过期");
                    mItemPayment.setOnClickListener(null);
                    break;

                // 8 and 9 both read cancelled with the bar hidden, and unknown statuses also hide
                // it.
                case 8:
                    mTypeName.setText("已取消");
                    mLLbom.setVisibility(View.GONE);
                    break;
                //已取消状态，即不可取消，没有待付款
                case 9:
                    mTypeName.setText("已取消");
                    mLLbom.setVisibility(View.GONE);
                    mItemPayment.setOnClickListener(null);
                    break;

                default:
                    mLLbom.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Binds a type-5 card from its first TripSaleOrderItem: route name with a ticket suffix,
     * create time and amount. Only sale order status 0 shows the button group. It is wired to
     * cancel through cancelStatusBusUpdate and to pay through the form with module "pay_park_bus".
     */
    private void initBusTravels(GroupItem item, View view) {
        List<TripSaleOrderItem> orderItems = item.getTripSaleOrderItems();
        if (orderItems != null && orderItems.size() > 0) {
            final TripSaleOrderItem mItem = orderItems.get(0);
            view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig
                            .findOrderBeanID(5));
                }
            });
            TextView mTypeName = view.findViewById(R.id.type_name);    //待付款
            TextView mCreateTime = view.findViewById(R.id.create_time);//创建时间
            TextView mName = view.findViewById(R.id.name);             //线路名称 次票
            TextView mTotal = view.findViewById(R.id.total);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(item.getTitle());
            mName.setText(mItem.getWay_name() + "  次票");
            mCreateTime.setText(mItem.getCreate_time());
            mTotal.setText("¥" + StringUtils.hold2Decimal(mItem.getAmount()));
            LinearLayout mViewGroup = view.findViewById(R.id.my_view_group);
            TextView mItemShowLogistics = view.findViewById(R.id.my_to_show_logistics);
            TextView mItemPayment = view.findViewById(R.id.my_to_payment);
            // The group is hidden and both labels cleared before the switch, so only status 0
            // exposes working buttons.
            mViewGroup.setVisibility(View.GONE);
            mItemShowLogistics.setText("");
            mItemPayment.setText("");
            //        SaleOrderStatus枚举（0待支付 1已支付 2已取消）
            switch (mItem.getSale_order_status()) {
                case 0:
                    mTypeName.setText("待付款");
                    mViewGroup.setVisibility(View.VISIBLE);
                    mItemShowLogistics.setText("取消订单");
                    mItemPayment.setText("去支付");
                    mItemShowLogistics.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new NetModel().cancelStatusBusUpdate(mActivity, mItem, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("取消成功");
                                    removeGroupItem(5);
                                    getBusTravelsData();
                                }
                            });
                        }
                    });

                    mItemPayment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // ui_type 1 and mModelType 5 mark the pending bus payment; the item is
                            // also kept in tripSaleOrderItem and in shared preferences under its
                            // class name.
                            mItem.ui_type = 1;
                            tripSaleOrderItem = mItem;
                            mModelType = 5;
                            SharedUtils.putObjectToSP(mActivity, mItem, TripSaleOrderItem.class.getSimpleName());
                            PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
                            payFrm.setValue(mItem.getSale_order_str(), StringUtils.hold2Decimal(mItem.getAmount()));
                            payFrm.setModule("pay_park_bus", 0);
                            payFrm.showForm();
                        }
                    });
                    break;
                case 1:
                    mTypeName.setText("已支付");
                    mViewGroup.setVisibility(View.GONE);
                    break;
                case 2:
                    mTypeName.setText("已取消");
                    mViewGroup.setVisibility(View.GONE);
                    break;
                default:
                    mViewGroup.setVisibility(View.GONE);
                    break;

            }
        }
    }

    /**
     * Binds a type-3 card from its first ShopOrderItem and drives a grey and an orange button from
     * orderStatus, read once at bind time. Both listeners switch on that captured value, so a tap
     * acts on the bound state until the module reloads.
     */
    private void initLuncheonShop(GroupItem item, View view) {
        List<ShopOrderItem> orderItems = item.getShopOrderItems();
        if (orderItems != null && orderItems.size() > 0) {
            final ShopOrderItem mItem = orderItems.get(0);
            view.findViewById(R.id.more_next).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonOrderConfig.skipToMyActivity(mActivity, PersonOrderConfig.findOrderBeanID(3));
                }
            });
            ImageView mImg = view.findViewById(R.id.img);
            TextView mName = view.findViewById(R.id.name);
            TextView mCreateTime = view.findViewById(R.id.create_time);
            TextView mTypeName = view.findViewById(R.id.type_name);
            TextView mShopname = view.findViewById(R.id.shop_name);
            TextView mTotal = view.findViewById(R.id.total);
            TextView title = view.findViewById(R.id.tv_title);
            title.setText(item.getTitle());
            mName.setText(mItem.getNameOfStore());
            mTypeName.setText(mItem.getOrder_Status_Title());
            mCreateTime.setText(mItem.getCreateTime());
            mShopname.setText(mItem.getOrder_Title());
            mTotal.setText("¥" + StringUtils.holdDecimal(mItem.getAmount_payable()));
            // Signs goes straight to Glide as the image source, without the getZLThumbUrl step the
            // other cards use.
            GlideUtils.loadImageRoundAndCenterCropGray(this, mItem.getSigns(), mImg);
            TextView mOrderGray = view.findViewById(R.id.order_gray);
            TextView mOrderOrange = view.findViewById(R.id.order_orange);
            int orderStatus = mItem.getOrder_Status();
            // Status 1 keeps the grey button's layout label and shows pay with the remaining time;
            // the pay button is hidden once EndTimeNum is 0 or less. Example: EndTimeNum 90 shows
            // the text built from formatSeconds(90). 2 and 3 offer cancel and contact shop, 4
            // contact courier and confirm receipt, 5 comment if IsCommented is 0. 6 shows nothing,
            // and 7 and 8 show a grey refund label.
            switch (orderStatus) {
                case 1:
                    mOrderGray.setVisibility(View.VISIBLE);
                    mOrderOrange.setVisibility(View.VISIBLE);
                    //待支付
                    if (mItem.getEndTimeNum() > 0) {
                        mOrderOrange.setText("去支付还剩" + DateUtil.formatSeconds(mItem.getEndTimeNum()));
                    } else {
                        mOrderOrange.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                case 3:
                    mOrderGray.setVisibility(View.VISIBLE);
                    mOrderOrange.setVisibility(View.VISIBLE);
                    mOrderGray.setText("取消订单");
                    mOrderOrange.setText("联系商家");
                    break;
                case 4:
                    mOrderGray.setVisibility(View.VISIBLE);
                    mOrderOrange.setVisibility(View.VISIBLE);
                    mOrderGray.setText("联系配送员");
                    mOrderOrange.setText("确认收货");
                    break;
                case 5:
                    if (mItem.getIsCommented() == 0) {
                        mOrderOrange.setVisibility(View.VISIBLE);
                        mOrderOrange.setText("点评一下");
                        mOrderGray.setVisibility(View.GONE);
                    } else {
                        mOrderOrange.setVisibility(View.GONE);
                        mOrderGray.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    mOrderGray.setVisibility(View.GONE);
                    mOrderOrange.setVisibility(View.GONE);
                    break;
                case 7:
                    mOrderGray.setVisibility(View.VISIBLE);
                    mOrderOrange.setVisibility(View.GONE);
                    //退款中
                    mOrderGray.setText("退款中");
                    break;
                case 8:
                    mOrderGray.setVisibility(View.VISIBLE);
                    mOrderOrange.setVisibility(View.GONE);
                    //已退款
                    mOrderGray.setText("已退款");
                    break;
                default:
                    mOrderGray.setVisibility(View.GONE);
                    mOrderOrange.setVisibility(View.GONE);
                    break;
            }

            mOrderGray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Grey button: statuses 1 to 3 cancel by setting status 6 and then reload type
                    // 3. 4 calls the Distribution_User_Phone number. 7 and 8 open refund detail
                    // for the order, and other statuses do nothing.
                    switch (orderStatus) {
                        case 1:
                            new NetModel().updateShopOrderStatus(mActivity, mItem.getOrderID(), 6, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("取消订单成功！");
                                    removeGroupItem(3);
                                    getLuncheonShopData();
                                }
                            });
                            break;
                        case 2:
                            new NetModel().updateShopOrderStatus(mActivity, mItem.getOrderID(), 6, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("取消订单成功！");
                                    removeGroupItem(3);
                                    getLuncheonShopData();
                                }
                            });
                            break;
                        case 3:
                            new NetModel().updateShopOrderStatus(mActivity, mItem.getOrderID(), 6, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast("取消订单成功！");
                                    removeGroupItem(3);
                                    getLuncheonShopData();
                                }
                            });
                            break;
                        case 4:
                            PermissionUtils.requestCall(mActivity, mItem.getDistribution_User_Phone());
                            break;
                        case 7:
                        case 8:
                            ARouter.getInstance()
                                    .build("/shop_refund_detail/shop")
                                    .withString("order_id", mItem.getOrderID())
                                    .navigation();
                            break;
                        default:
                            break;
                    }
                }
            });

            mOrderOrange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Orange button: 1 opens the pay form with module "pay_shopping", and 2 and 3
                    // call the shop tel. 4 confirms arrival with status 5 after a dialog. 5 opens
                    // the comment screen with request code 3, which onActivityResult handles when
                    // mModelType is 3 and the result code is 1.
                    switch (orderStatus) {
                        case 1:
                            shopOrderItem = mItem;
                            shopOrderItem.ui_type = 1;
                            mModelType = 3;
                            SharedUtils.putObjectToSP(mActivity, mItem, ShopOrderItem.class.getSimpleName());
                            PayDialogFragment payFrm = PayDialogFragment.getInstance(getSupportFragmentManager());
                            payFrm.setValue(mItem.getOrderNO(), StringUtils.hold2Decimal(mItem.getAmount_payable()));
                            payFrm.setModule("pay_shopping", 0);
                            payFrm.showForm();
                            break;
                        case 2:
                        case 3:
                            PermissionUtils.requestCall(mActivity, mItem.getTel());
                            break;
                        case 4:
                            final ZLBaseDialog dialog = new ZLBaseDialog(mActivity).builderSelectTipDialog();
                            dialog.setTitle("确定是否到货？");
                            dialog.setConfirm(PersonMyOrderActivity.this.getString(R.string.comfirm), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    new NetModel().updateShopOrderStatus(mActivity, mItem.getOrderID(), 5, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast("订单已确认收货！");
                                            removeGroupItem(3);
                                            getLuncheonShopData();
                                        }
                                    });
                                }
                            });
                            dialog.show();
                            break;
                        case 5:
                            mModelType = 3;
                            ARouter
                                    .getInstance()
                                    .build("/shop_comment/detail")
                                    .withSerializable(ShopOrderItem.class.getSimpleName(), mItem)
                                    .navigation(mActivity, 3);
                            break;
                        default:
                            break;
                    }

                }
            });

        }
    }


    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the activity's
     * main thread. Message 1688 carries a file path in obj and becomes a QR dialog. Every other
     * what, pay results from onMoonEvent included, goes to PersonConfig.handleMessage together
     * with the current mModelType.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // QR code image generated
                case 1688:
                    String path = (String) msg.obj;
                    ZLBaseDialog mDialog = new ZLBaseDialog(mActivity);
                    mDialog.builderQRCodeDialog(path);
                    mDialog.show();
                    break;
                default:
                    PersonConfig.handleMessage(PersonMyOrderActivity.this, msg, mModelType);
                    break;
            }
        }
    };


    /**
     * Loads adverts as a paged result through ZLJson.page. When rows exist, it replaces the type-7
     * group with one holding all rows, dated by the first row's create time, and then re-sorts.
     * The wrapper is notified only when the page parses.
     */
    public void getAdvData() {
        new NetModel().getAdvData(this, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                Result<ParkAdvertOrderResp> page = ZLJson.page(result.getRepData(), ParkAdvertOrderResp.class);
                if (page != null) {
                    List<ParkAdvertOrderResp> advOrderList = page.getRows();
                    if (StringUtils.isNotEmpty(advOrderList)) {
                        GroupItem groupItem = new GroupItem(7);
                        groupItem.setTitle(PersonOrderConfig
                                .findOrderBeanID(7).getName());
                        groupItem.setAdvItems(advOrderList);
                        groupItem.setCreateTime(advOrderList.get(0).getCreateTime());
                        // Removing right before adding keeps a single type-7 card even when two
                        // overlapping refreshes both deliver a response.
                        removeGroupItem(7);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Fetches type-1 orders for the stored park id with arguments 1 and 0 and parses the reply
     * into OrderList. If it has items, a new type-1 group dated by the first item's create_time
     * replaces the old one. A reply without items leaves any existing type-1 card in place, which
     * is why action handlers remove it before calling this.
     */
    public void getCrowdFundingData() {

        String park_id = SharedUtils.getParkId(PersonMyOrderActivity.this);
        new NetModel().getCrowdFundingData(PersonMyOrderActivity.this, 1, park_id, 0, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                OrderList orderList = JSONObject.parseObject(result.getRepData(),
                        OrderList.class);
                if (orderList != null) {

                    List<OrderItem> orderItems = orderList.getItems();
                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(1);
                        groupItem.setTitle(PersonOrderConfig
                                .findOrderBeanID(1).getName());
                        groupItem.setOrderItems(orderItems);
                        groupItem.setCreateTime(orderItems.get(0).getCreate_time());
                        removeGroupItem(1);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    public void getLuncheonCeoData() {
        String park_id = SharedUtils.getParkId(PersonMyOrderActivity.this);
        new NetModel().getLuncheonCeoData(PersonMyOrderActivity.this, 1, park_id, 0, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ShopOrderList orderList = JSONObject.parseObject(result.getRepData(),
                        ShopOrderList.class);
                if (orderList != null) {
                    List<ShopOrderItem> orderItems = orderList.getItems();
                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(2);
                        groupItem.setTitle(PersonOrderConfig
                                .findOrderBeanID(2).getName());
                        groupItem.setCeoOrderItems(orderItems);
                        ShopOrderItem shopOrderItem = orderItems.get(0);
                        // Same pattern for type 2, but the date is the first order's Eat_Time when
                        // its Order_Status is 3 or 5 and CreateTime otherwise, which shifts where
                        // ListSort places the card. Example: a first order in status 5 is ordered
                        // by its meal time.
                        if (shopOrderItem.getOrder_Status() == 3 || shopOrderItem.getOrder_Status() == 5)
                            groupItem.setCreateTime(shopOrderItem.getEat_Time());
                        else
                            groupItem.setCreateTime(shopOrderItem.getCreateTime());
                        removeGroupItem(2);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }

    public void getShareresData() {
        String park_id = SharedUtils.getParkId(this);
        // Type-4 loader; it passes -1 where the other filtered loaders pass 0, and dates the group
        // by the first item's over_time instead of a create time.
        new NetModel().getShareresData(this, 1, park_id, -1, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ShareOrderList orderList = JSONObject.parseObject(result.getRepData(),
                        ShareOrderList.class);
                if (orderList != null) {
                    List<ShareOrderItem> orderItems = orderList.getItems();
                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(4);
                        groupItem.setTitle(PersonOrderConfig
                                .findOrderBeanID(4).getName());
                        groupItem.setShareOrderItems(orderItems);
                        groupItem.setCreateTime(orderItems.get(0).getOver_time());
                        removeGroupItem(4);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }


    /**
     * Type-6 loader; a null parse result counts as an empty list, and the wrapper is notified on
     * every success, even when no group was added.
     */
    private void getListingHostingData() {
        String park_id = SharedUtils.getParkId(this);
        new NetModel().getListingHostingData(this, 1, park_id, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ListingHostingOrderList object = JSONObject.parseObject(result.getRepData(),
                        ListingHostingOrderList.class);
                List<ListingHostingItem> orderItems = object != null ? object.getItems() : null;
                if (orderItems != null && orderItems.size() > 0) {
                    GroupItem groupItem = new GroupItem(6);
                    groupItem.setTitle(PersonOrderConfig
                            .findOrderBeanID(6).getName());
                    groupItem.setListingHostingItems(orderItems);
                    groupItem.setCreateTime(orderItems.get(0).getCreate_time());
                    removeGroupItem(6);
                    list.add(groupItem);
                    PersonConfig.ListSort(list);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, false);
    }

    /**
     * Type-5 loader with the same null handling as getListingHostingData, dating the group by the
     * first trip's create_time.
     */
    public void getBusTravelsData() {
        String park_id = SharedUtils.getParkId(this);
        new NetModel().getBusTravelsData(this, 1, park_id, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                TripSaleOrderList object = JSONObject.parseObject(result.getRepData(),
                        TripSaleOrderList.class);
                List<TripSaleOrderItem> orderItems = object != null ? object.getItems() : null;
                if (orderItems != null && orderItems.size() > 0) {
                    GroupItem groupItem = new GroupItem(5);
                    groupItem.setTitle(PersonOrderConfig
                            .findOrderBeanID(5).getName());
                    groupItem.setTripSaleOrderItems(orderItems);
                    groupItem.setCreateTime(orderItems.get(0).getCreate_time());
                    removeGroupItem(5);
                    list.add(groupItem);
                    PersonConfig.ListSort(list);
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, false);

    }

    /**
     * Type-3 loader, dating the group by the first order's CreateTime.
     */
    public void getLuncheonShopData() {
        String park_id = SharedUtils.getParkId(PersonMyOrderActivity.this);
        new NetModel().getLuncheonShopData(PersonMyOrderActivity.this, 1, park_id, 0, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ShopOrderList orderList = JSONObject.parseObject(result.getRepData(),
                        ShopOrderList.class);
                if (orderList != null) {
                    List<ShopOrderItem> orderItems = orderList.getItems();
                    if (orderItems != null && orderItems.size() > 0) {
                        GroupItem groupItem = new GroupItem(3);
                        groupItem.setTitle(PersonOrderConfig
                                .findOrderBeanID(3).getName());
                        groupItem.setShopOrderItems(orderItems);
                        groupItem.setCreateTime(orderItems.get(0).getCreateTime());
                        removeGroupItem(3);
                        list.add(groupItem);
                        PersonConfig.ListSort(list);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }


    /**
     * Removes every group of the given type through the iterator, which avoids the
     * ConcurrentModificationException that list.remove inside a for-each loop would raise. The
     * parameter shadows the mModelType field, so the field stays untouched. No match is a no-op,
     * and the wrapper is not notified here.
     */
    public void removeGroupItem(int mModelType) {
        for (Iterator<GroupItem> it = list.iterator(); it.hasNext(); ) {
            GroupItem groupItem = it.next();
            if (groupItem.getModelType() == mModelType) {
                it.remove();
            }
        }
    }


    /**
     * Picks the branch from mModelType and resultCode only, never requestCode. Type 1 with
     * RESULT_OK reports the comment for mCrowdSupportId to the returns-update endpoint and reloads
     * type 1 on success. Types 2 and 3 expect result code 1 and reload their card directly.
     * Example: RESULT_OK with mModelType 2 does nothing, since RESULT_OK is -1, not 1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mModelType == 1 && resultCode == Activity.RESULT_OK) {
            String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdSupportReturnsUpdate");
            HttpParams params = new HttpParams();
            params.put("crowd_support_id", mCrowdSupportId);
            NetHelper.reqGet(mActivity, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    removeGroupItem(1);
                    getCrowdFundingData();
                }
            }, true);
        } else if (mModelType == 2 && resultCode == 1) {
            removeGroupItem(2);
            getLuncheonCeoData();
        } else if (mModelType == 3 && resultCode == 1) {
            removeGroupItem(3);
            getLuncheonShopData();
        }
    }


    /**
     * Turns a pay event into a Message for handler. A hander of 8080 wins over everything else;
     * otherwise pay types -10, -11 and -12 become what only when code is 986364. Any other event
     * leaves what at 0 and still reaches the handler's default branch. Example: payType -11 with
     * code 986364 gives what -11. The debug log line runs for every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(final PayEvtBean e) {
        Message message = new Message();
        int hander = e.getHander();
        int type = e.getPayType();
        int code = e.getCode();
        if (hander == 8080) {
            message.what = 8080;
        } else if (type == -10 && code == 986364) {
            message.what = -10;
        } else if (type == -11 && code == 986364) {
            message.what = -11;
        } else if (type == -12 && code == 986364) {
            message.what = -12;
        }

        // The event travels as obj, so PersonConfig.handleMessage receives the full PayEvtBean
        // with the code.
        message.obj = e;
        handler.sendMessage(message);

        ZLLogger.debug("支付成功回调");
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no pay event reaches this activity or its
        // handler after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
