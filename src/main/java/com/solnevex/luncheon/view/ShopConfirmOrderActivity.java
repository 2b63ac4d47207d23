/*
 * Shows an order-confirmation screen built on one RecyclerView. It first reads the cart's SKU list
 * from the launching Intent, or from the items saved for mCompanyID, and posts it to the cart-info
 * API. The parsed CarBean then fills the list, the footer amounts, which pay buttons are visible
 * and the confirm dialog's text. The list's header holds an address picker and, when the server
 * reports them, a panel of invalid items; the footer holds the remark, fees and total. Confirming
 * a pay type posts the chosen address, the remark, the same cart list and the pay type ID to the
 * create-order API, clears the saved items and opens the order detail screen.
 */
package com.solnevex.luncheon.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.AddressBean;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AddressLayout;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.luncheon.adapter.OrderInvalidItemAdapter;
import com.solnevex.luncheon.adapter.OrderItemAdapter;
import com.solnevex.luncheon.bean.CarBean;
import com.solnevex.luncheon.bean.CartItemList;
import com.solnevex.luncheon.bean.PayType;
import com.solnevex.luncheon.utils.ZLShopDialog;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交订单
 */

public class ShopConfirmOrderActivity extends BaseFragmentActivity implements AddressLayout.SetGetAddressIn {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(com.solnevex.luncheon.R.id.search_go_btn)
    TextView mTvOnLine;
    @BindView(com.solnevex.luncheon.R.id.search_voice_btn)
    TextView mTvOffLine;

    //store
    private EmptyWrapper mEmptyWrapper;
    /**
     * The item adapter is wrapped by mEmptyWrapper, which is wrapped by mHeaderAndFooterWrapper;
     * only the outer wrapper is set on the RecyclerView, so data-change notifications must go to
     * it.
     */
    private OrderItemAdapter mOrderItemAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private AddressLayout mAddressLayout;
    private TextView mTvRemark, mFullCut, mPackingFee, mDistributionFee, mTotalPrice;
    private LinearLayout mLlRemark;
    private RelativeLayout mRlFullCut;
    //data
    private String mCompanyID;
    /**
     * Request code for the remark editor, matched in onActivityResult; the address picker uses 911
     * instead.
     */
    private static final int REMARK_CODE = 0x141;
    /**
     * Shared by reference with mOrderItemAdapter, so initStoreView appends to this list rather
     * than replacing it.
     */
    private List<CartItemList> mCartItemLists = new ArrayList<>();
    /**
     * SKUID/BuyQty maps built in getShoppingCartInfo and sent again unchanged by
     * createShoppingOrder, so the order is created for the same items that were quoted.
     */
    private List<Map<String, Object>> mCarList = new ArrayList<>();
    /**
     * Null until the cart-info response is parsed; initStoreView, setPayType and showPayDialog all
     * read it.
     */
    private CarBean mCarBean;

    /**
     * Set by setPayType from the server's supported list; each stays null when no entry carries
     * its ID.
     */
    private PayType mOnPay, mOffPay;
    private AddressBean mAddressBean;
    //invalid
    private RecyclerView mRecyclerView;
    /**
     * Expanded state of the invalid-items panel; it starts false, so the first tap expands.
     */
    private boolean isShow;
    private View mPullDown;
    //inDelivery
    private boolean mInDelivery;
    //data
    private List<SKUList> mLocSkuLists;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.activity_comfirm_order);
    }

    /**
     * mCompanyID must be read before getShoppingCartInfo because it keys the saved SKU lists, and
     * bindAdapter must run first so initStoreView finds the wrapper and footer views.
     */
    @Override
    protected void initData() {
        mTitle.setText("提交订单");
        mCompanyID = getIntent().getStringExtra("companyID");
        bindAdapter();
        getShoppingCartInfo();
    }

    /**
     * Calls super first, then branches on the clicked view's id: back closes the screen, and each
     * pay button opens the dialog for its matching PayType.
     */
    @OnClick({com.solnevex.luncheon.R.id.back, com.solnevex.luncheon.R.id.search_go_btn, com.solnevex.luncheon.R.id.search_voice_btn})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.tv_online) {
            showPayDialog(mOnPay);
        } else if (v.getId() == com.solnevex.luncheon.R.id.tv_offline) {
            showPayDialog(mOffPay);
        }
    }

    /**
     * Builds the dialog text from the pay type's name and mCarBean's order amount and delivery
     * fee. Confirming dismisses the dialog, then hands the type's ID to createShoppingOrder; the
     * address checks happen there, not here.
     */
    public void showPayDialog(final PayType payType) {
        final ZLShopDialog mSelectDialog = new ZLShopDialog(mActivity).builderPayDialog();
        mSelectDialog.setTitleText("确认使用" + payType.getPayTypeName() + "吗?");
        mSelectDialog.setTopText(payType.getPayTypeName() + "订单总价：¥" + StringUtils.hold2Decimal(mCarBean.getOrderAmount()));
        mSelectDialog.setBomText("含" + payType.getPayTypeName() + "运费：¥" + StringUtils.holdDecimal(mCarBean.getDeliveryFee()));
        mSelectDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectDialog.dismiss();
                createShoppingOrder(payType.getPayTypeID());
            }
        });
        mSelectDialog.show();
    }

    /**
     * The order matters: initEmptyView creates mEmptyWrapper, which the header/footer wrapper
     * wraps, and the header and footer views are added before the adapter is set.
     */
    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mOrderItemAdapter = new OrderItemAdapter(this, com.solnevex.luncheon.R.layout.shop_comfirm_order_item, mCartItemLists);
        initEmptyView();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mEmptyWrapper);
        initHeadView();
        initFootView();
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }


    /**
     * EmptyWrapper shows this "no data" view in place of items while the item list is empty.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mOrderItemAdapter);
        View emptyView = View.inflate(this, com.solnevex.luncheon.R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(layoutParams);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.luncheon.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.luncheon.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
    }


    private void initHeadView() {
        mAddressLayout = new AddressLayout(this);
        // Registers this activity and request code 911 for the address picker; setGetAddress makes
        // setAddressBean the receiver of the chosen address and its delivery flag.
        mAddressLayout.setAdrActivity(this, 911);
        mAddressLayout.setNeedAdrLine(true);
        mAddressLayout.setNeedMoreIcon(true);
        mAddressLayout.setGetAddress(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAddressLayout.setLayoutParams(layoutParams);
        View viewLine = new View(this);
        viewLine.setBackgroundResource(com.solnevex.luncheon.R.color.line_gray);
        // A 1 dp grey divider, added as the second header directly under the address layout.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 1f));
        viewLine.setLayoutParams(viewParams);
        mHeaderAndFooterWrapper.addHeaderView(mAddressLayout);
        mHeaderAndFooterWrapper.addHeaderView(viewLine);
    }


    /**
     * Caches the footer's views in fields so initStoreView can fill them once data arrives.
     */
    private void initFootView() {
        View footItem = View.inflate(this, com.solnevex.luncheon.R.layout.shop_ping_foot_item, null);
        mLlRemark = (LinearLayout) footItem.findViewById(com.solnevex.luncheon.R.id.ll_remark);
        mTvRemark = (TextView) footItem.findViewById(com.solnevex.luncheon.R.id.tv_remark);
        mFullCut = (TextView) footItem.findViewById(com.solnevex.luncheon.R.id.full_cut);
        mPackingFee = (TextView) footItem.findViewById(com.solnevex.luncheon.R.id.packing_fee);
        mDistributionFee = (TextView) footItem.findViewById(com.solnevex.luncheon.R.id.distribution_fee);
        mRlFullCut = (RelativeLayout) footItem.findViewById(com.solnevex.luncheon.R.id.rl_full_cut);
        mTotalPrice = (TextView) footItem.findViewById(com.solnevex.luncheon.R.id.amount_money);

        mLlRemark.setVisibility(View.VISIBLE);

        // Opens EditRemarkActivity with the current remark; the edited text comes back through
        // onActivityResult under REMARK_CODE.
        mLlRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = mTvRemark.getText().toString();
                Intent intent = new Intent(ShopConfirmOrderActivity.this, EditRemarkActivity.class);
                intent.putExtra("remark", remark);
                startActivityForResult(intent, REMARK_CODE);
            }
        });
        mHeaderAndFooterWrapper.addFootView(footItem);
    }

    /**
     * Does nothing while mCarBean is null. The invalid-items panel is added as a further header,
     * after the address and divider. Valid items are then appended to the shared list, and the
     * outer wrapper is notified.
     */
    private void initStoreView() {
        if (mCarBean != null) {
            List<CartItemList> invaliCartItemList = mCarBean.getInvaliCartItemList();
            if (invaliCartItemList != null && invaliCartItemList.size() > 0) {
                getInvalid(invaliCartItemList);
            }

            mCartItemLists.addAll(mCarBean.getCartItemList());
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            mTotalPrice.setText("¥" + StringUtils.hold2Decimal(mCarBean.getOrderAmount()));
            // The derate amount is taken as absolute and prefixed with "-¥", so 5 and -5 both
            // display as a reduction of 5. The row is hidden when the amount is zero.
            double derateAmount = Math.abs(mCarBean.getDerateAmount());
            if (derateAmount > 0) {
                mRlFullCut.setVisibility(View.VISIBLE);
                mFullCut.setText("-¥" + StringUtils.holdDecimal(derateAmount));
            } else {
                mRlFullCut.setVisibility(View.GONE);
            }
            mDistributionFee.setText("¥" + StringUtils.holdDecimal(mCarBean.getDeliveryFee()));
            mPackingFee.setText("¥" + StringUtils.holdDecimal(mCarBean.getTotoalPackingCharge()));
            // Hands the shop's coordinates and distribution scope to the address layout.
            mAddressLayout.setCarBean(mCarBean.getLatitude(), mCarBean.getLongtitude(), mCarBean.getDistributionScope());
            setPayType();
        }
    }

    /**
     * Both pay buttons are hidden first, so a type absent from the list leaves its button hidden.
     * An entry with ID 0 drives mTvOnLine and one with ID 10 drives mTvOffLine; other IDs are
     * ignored, and with duplicate IDs the last entry wins.
     */
    private void setPayType() {
        mTvOnLine.setVisibility(View.GONE);
        mTvOffLine.setVisibility(View.GONE);
        List<PayType> payTypeList = mCarBean.getSuppportedPayTypeList();
        if (payTypeList != null && payTypeList.size() > 0) {
            for (int i = 0; i < payTypeList.size(); i++) {
                PayType payType = payTypeList.get(i);
                if (0 == payType.getPayTypeID()) {
                    mTvOnLine.setVisibility(View.VISIBLE);
                    mTvOnLine.setText(payType.getPayTypeName());
                    mOnPay = payType;
                } else if (10 == payType.getPayTypeID()) {
                    mTvOffLine.setVisibility(View.VISIBLE);
                    mTvOffLine.setText(payType.getPayTypeName());
                    mOffPay = payType;
                }
            }
        }
    }

    //invalid item
    private void getInvalid(List<CartItemList> invalidCartItemList) {
        // Builds the invalid-items panel; mPullDown and mRecyclerView are kept in fields because
        // showMoreList animates them later.
        View invalView = View.inflate(this, com.solnevex.luncheon.R.layout.shop_inval_list, null);
        mPullDown = invalView.findViewById(com.solnevex.luncheon.R.id.iv_more);
        mPullDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreList();
            }
        });
        mRecyclerView = (RecyclerView) invalView.findViewById(com.solnevex.luncheon.R.id.invalid_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        OrderInvalidItemAdapter itemAdapter = new OrderInvalidItemAdapter(this, com.solnevex.luncheon.R.layout.shop_comfirm_order_item,
                invalidCartItemList);
        mRecyclerView.setAdapter(itemAdapter);
        mHeaderAndFooterWrapper.addHeaderView(invalView);//头部
    }

    /**
     * Flips isShow, then over 300 ms either grows or shrinks the invalid list's height and rotates
     * the arrow from 0 to 180 degrees or back.
     */
    public void showMoreList() {
        isShow = !isShow;
        if (isShow) {
            AnimatorUtil.animHeightToView(this, mRecyclerView, true, 300);
            float[] valueTo = {0.0f, 180};
            ObjectAnimator anim = ObjectAnimator.ofFloat(mPullDown, "rotation", valueTo);
            anim.setDuration(300).start();
        } else {
            AnimatorUtil.animHeightToView(this, mRecyclerView, false, 300);
            float[] valueForm = {180, 0.0f};
            ObjectAnimator anim = ObjectAnimator.ofFloat(mPullDown, "rotation", valueForm);
            anim.setDuration(300).start();
        }
    }

    /**
     * The SKU source is the Intent extra keyed by SKUList's simple class name, falling back to the
     * lists saved under mCompanyID. When neither yields items, no request is made and only the
     * empty view shows. For example, two SKUs with quantities 2 and 1 produce CartItemList
     * [{SKUID:a, BuyQty:2}, {SKUID:b, BuyQty:1}].
     */
    private void getShoppingCartInfo() {
        //购物车data
        mLocSkuLists = (List<SKUList>) getIntent().getSerializableExtra(SKUList.class.getSimpleName());

        if (mLocSkuLists == null) {
            LocationSKUList skuLists = SharedUtils.getSKULists(this, mCompanyID);
            if (skuLists != null) {
                mLocSkuLists = skuLists.getItems();
            }
        }
        if (mLocSkuLists != null && mLocSkuLists.size() > 0) {
            String url = SolneVexConfig.getApiUrl("/api/Shopping/GetShoppingCartInfo");
            Map<String, Object> map = new HashMap<>();
            for (int i = 0; i < mLocSkuLists.size(); i++) {
                Map<String, Object> carList = new HashMap<>();
                carList.put("SKUID", mLocSkuLists.get(i).getID());
                carList.put("BuyQty", mLocSkuLists.get(i).getSelectNum());
                mCarList.add(carList);
            }
            map.put("CartItemList", mCarList);

            NetHelper.reqPostJson(this, url, map, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The response's repData is parsed into CarBean and rendered at once by
                    // initStoreView.
                    mCarBean = JSONObject.parseObject(result.getRepData(), CarBean.class);
                    initStoreView();
                }
            });
        }
    }

    /**
     * The checks run in a fixed order: a missing address, then a true mInDelivery flag, then a pay
     * type ID of -1. Each one shows a toast and returns without sending any request.
     */
    private void createShoppingOrder(int payTypeID) {

        if (mAddressBean == null) {
            ToastUtils.toast("请添加收货地址");
            return;
        }
        if (mInDelivery) {
            ToastUtils.toast("当前收货地址不在配送范围");
            return;
        }
        if (payTypeID == -1) {
            ToastUtils.toast("请选择支付方式");
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/Shopping/CreateShoppingOrder");
        Map<String, Object> map = new HashMap<>();
        map.put("AddressID", mAddressBean.getID());
        map.put("UserRemark", mTvRemark.getText().toString());
        map.put("CartItemList", mCarList);
        map.put("Payment_Type", payTypeID);

        NetHelper.reqPostJson(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the saved SKU list for this company is cleared, and repData is
                // treated as the new order's id.
                SharedUtils.cleanSKULists(ShopConfirmOrderActivity.this, mCompanyID);
                ShopConfirmOrderActivity.this.toOrderDetail(result.getRepData());
            }
        }, false, 0);
    }

    /**
     * Finishing before starting the detail screen removes this screen from the back stack. showPay
     * is set to true for the detail screen.
     */
    private void toOrderDetail(String orderId) {
        finish();
        Intent intent = new Intent(this, ShopOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("showPay", true);
        startActivity(intent);
    }


    /**
     * Only RESULT_OK results for the remark and address request codes are handled; everything else
     * is ignored. An OK address result without data makes the layout reload its delivery address
     * instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REMARK_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String remark = data.getStringExtra("remark");
                mTvRemark.setText(remark);
            }
        } else if (requestCode == 911 && resultCode == RESULT_OK) {
            if (data != null) {
                // mAddressBean is also set by the setAddressBean callback, so whichever arrives
                // last is what createShoppingOrder sends.
                mAddressBean = (AddressBean) data.getSerializableExtra("address");
                mAddressLayout.setDefAddress(mAddressBean);
            } else {
                mAddressLayout.initDeliveryAddress();
            }
        }
    }

    @Override
    public void setAddressBean(AddressBean addressBean, boolean inDelivery) {
        mAddressBean = addressBean;
        mInDelivery = inDelivery;
    }
}
