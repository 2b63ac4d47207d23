/*
 * Shows a confirm-order screen for a cart of SKUs and submits it as a dinner order. On start it
 * fills the user's name and phone, builds the preset remark tags and the food list, then posts
 * each SKU's ID and quantity to the cart-info endpoint. The reply, parsed into a CarBean, fills
 * the invalid-item block, the default payment type, the amounts and the fee and discount rows.
 * Clicks go through limitClick, which opens child screens for time, headcount and remark (their
 * results return in onActivityResult) or a payment-type picker. Submitting needs a time and a
 * headcount and sends the same mCarList used for the cart request.
 */
package com.solnevex.luncheon.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.User;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.luncheon.adapter.OrderInvalidItemAdapter;
import com.solnevex.luncheon.adapter.OrderItemAdapter;
import com.solnevex.luncheon.bean.CarBean;
import com.solnevex.luncheon.bean.CartItemList;
import com.solnevex.luncheon.bean.PayType;
import com.solnevex.luncheon.callback.PayTypeFragment;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CEOConfirmOrderActivity extends BaseFragmentActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.ll_pay_type)
    LinearLayout mLlPayType;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.tv_num)
    TextView mOrderPerson;
    @BindView(R.id.tv_remark)
    TextView mOrderRemark;
    /**
     * Raw headcount from the edit screen, kept apart from mOrderPerson because that view shows it
     * with a suffix; the empty default blocks submission.
     */
    private String mPersonNum = "";
    @BindView(R.id.rv_food)
    RecyclerView mRvFood;
    @BindView(R.id.packing_fee)
    TextView mTvPacking;
    @BindView(R.id.full_cut)
    TextView mFullCut;
    @BindView(R.id.subtotal)
    TextView mSubtotal;
    @BindView(R.id.order_price)
    TextView mOrderPrice;

    private OrderItemAdapter mOrderItemAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private List<CartItemList> mCartItemLists = new ArrayList<>();
    @BindView(R.id.tag_layout)
    TagLayout mTagLayout;
    private List<String> mTypes = new ArrayList<>();
    private CommonAdapter<String> mTagAdapter;
    @BindView(R.id.rl_packing_fee)
    RelativeLayout mRlPackingFee;
    @BindView(R.id.ll_full_cut)
    LinearLayout mLlFullCut;

    /**
     * Position of the highlighted remark tag; -1 matches no position, so every tag draws
     * unselected until one is clicked.
     */
    private int tagIndex = -1;
    /**
     * One map per SKU with SKUID and BuyQty, filled once in getShoppingCartInfo and sent in both
     * the cart-info and the order-create request.
     */
    private List<Map<String, Object>> mCarList = new ArrayList<>();
    private CarBean mCarBean;
    private List<SKUList> mLocSkuLists;
    /**
     * Index into the supported pay type list of the current choice; -1 until setPayType runs, and
     * handed to PayTypeFragment together with the list.
     */
    private int mIndex = -1;
    /**
     * Sent as Payment_Type on order creation; stays -1 while no type has been chosen.
     */
    private int mPayTypeID = -1;

    @Override
    public void setRootView() {
        setContentView(R.layout.luncheon_confirm_order);
    }

    @Override
    protected void initWidget() {
        // A tag click replaces the remark text with the tag's text, discarding anything typed, and
        // redraws so convert highlights only this position.
        mTagLayout.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                tagIndex = position;
                mOrderRemark.setText(mTypes.get(position));
                mTagAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        mTitle.setText("确认订单");
        User user = SharedUtils.getUser(this);
        if (user != null) {
            // Falls back to the nickname when user_name is empty.
            if (StringUtils.isNotEmpty(user.getUser_name())) {
                mTvName.setText(user.getUser_name());
            } else {
                mTvName.setText(user.getNickname());
            }
            mTvPhone.setText(user.getUser_account());
        }
        // Order matters: the tag adapter and the wrapped food adapter must exist before the cart
        // request, because its reply adds rows and a header to mHeaderAndFooterWrapper.
        initTagLayout();
        bindAdapter();
        getShoppingCartInfo();

    }

    private void bindAdapter() {
        mRvFood.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRvFood.setLayoutManager(manager);
        // The adapter holds the mCartItemLists reference, so the addAll in initStoreView plus a
        // notify on the wrapper is enough to show the items.
        mOrderItemAdapter = new OrderItemAdapter(this, R.layout.shop_comfirm_order_item, mCartItemLists);
        // The wrapper lets getInvalid put the invalid-item block above the valid items as a
        // header.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mOrderItemAdapter);
        mRvFood.setAdapter(mHeaderAndFooterWrapper);
    }

    private void getShoppingCartInfo() {
        // SKUs come from the intent extra keyed by SKUList's simple class name; if that is absent,
        // the stored CEO SKU list is used.
        mLocSkuLists = (List<SKUList>) getIntent().getSerializableExtra(SKUList.class.getSimpleName());
        if (mLocSkuLists == null) {
            LocationSKUList locSKUList = SharedUtils.getCEOSKULists(this);
            if (locSKUList != null) {
                mLocSkuLists = locSKUList.getItems();
            }
        }
        // With no SKUs from either source no request is sent, so the list stays empty and no
        // prices are shown.
        if (mLocSkuLists != null && mLocSkuLists.size() > 0) {
            String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetShoppingCartInfo");
            Map<String, Object> params = new HashMap<>();
            // E.g. two SKUs picked twice and once give [{SKUID: a, BuyQty: 2}, {SKUID: b, BuyQty:
            // 1}].
            for (int i = 0; i < mLocSkuLists.size(); i++) {
                Map<String, Object> param = new HashMap<>();
                param.put("SKUID", mLocSkuLists.get(i).getID());
                param.put("BuyQty", mLocSkuLists.get(i).getSelectNum());
                mCarList.add(param);
            }
            params.put("CartItemList", mCarList);
            NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    mCarBean = JSONObject.parseObject(result.getRepData(), CarBean.class);
                    initStoreView();
                }

                @Override
                public void onError(NetBean error) {
                    // After the base error handling the screen closes, since nothing can be shown
                    // without cart data.
                    super.onError(error);
                    finish();
                }
            });

        }
    }

    /**
     * 初始化StoreView
     */

    //完善支付类型，包装费、优惠
    private void initStoreView() {
        // Invalid items are added as a header before the valid rows are added and the wrapper is
        // notified.
        if (mCarBean != null) {
            List<CartItemList> cartItemList = mCarBean.getInvaliCartItemList();
            if (cartItemList != null && cartItemList.size() > 0) {
                getInvalid(cartItemList);
            }

            setPayType();
            // Subtotal and order price both show OrderAmount through hold2Decimal.
            mSubtotal.setText("¥" + StringUtils.hold2Decimal(mCarBean.getOrderAmount()));
            mOrderPrice.setText("¥" + StringUtils.hold2Decimal(mCarBean.getOrderAmount()));
            mCartItemLists.addAll(mCarBean.getCartItemList());
            mHeaderAndFooterWrapper.notifyDataSetChanged();

            // The absolute value lets the discount show with its own minus sign whatever sign the
            // server uses; e.g. -5 and 5 both give "-¥" plus holdDecimal(5), and 0 hides the row.
            double abs = Math.abs(mCarBean.getDerateAmount());
            if (abs > 0) {
                mLlFullCut.setVisibility(View.VISIBLE);
                mFullCut.setText("-¥" + StringUtils.holdDecimal(abs));
            } else {
                mLlFullCut.setVisibility(View.GONE);
            }
            // The packing-fee row shows only for a positive charge; zero or negative hides it.
            if (mCarBean.getTotoalPackingCharge() > 0) {
                mRlPackingFee.setVisibility(View.VISIBLE);
                mTvPacking.setText("¥" + StringUtils.holdDecimal(mCarBean.getTotoalPackingCharge()));
            } else {
                mRlPackingFee.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置默认支付类型（优先PayTypeID为0的类型）
     */

    private void setPayType() {
        // Picks index 0 by default, then the first type whose PayTypeID is 0; e.g. IDs [2, 0, 1]
        // give mIndex 1 and mPayTypeID 0. An empty list leaves mIndex and mPayTypeID at -1.
        if (mCarBean != null) {
            List<PayType> typeList = mCarBean.getSuppportedPayTypeList();
            if (typeList != null) {
                if (typeList.size() > 0) {
                    mIndex = 0;
                    for (int i = 0; i < typeList.size(); i++) {
                        PayType payType = typeList.get(i);
                        if (payType.getPayTypeID() == 0) {
                            mIndex = i;
                            break;
                        }
                    }
                    mPayTypeID = typeList.get(mIndex).getPayTypeID();
                    mTvPayType.setText(typeList.get(mIndex).getPayTypeName());
                }
                // With zero or one type the row is disabled and the arrow hidden, so the picker
                // cannot be opened.
                if (typeList.size() <= 1) {
                    mLlPayType.setEnabled(false);
                    mIvMore.setVisibility(View.GONE);
                } else {
                    mLlPayType.setEnabled(true);
                    mIvMore.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fills a fixed list of preset remarks that a tag click copies into the remark field.
     */
    private void initTagLayout() {
        mTypes.add("不要香菜");
        mTypes.add("靠窗位");
        mTypes.add("请按预约时间上菜");
        mTypes.add("微辣");
        mTypes.add("少油");
        mTypes.add("儿童座");
        mTagAdapter = new CommonAdapter<String>(this, R.layout.action_tag_top, mTypes) {
            @Override
            protected void convert(ViewHolder viewHolder, final String item, final int position) {
                // Only the tag at tagIndex gets the selected background and white text.
                if (tagIndex == position) {
                    viewHolder.setBackgroundRes(R.id.tag, R.drawable.blue_tick_small_shape_selector);
                    viewHolder.setTextColor(R.id.tag, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    viewHolder.setBackgroundRes(R.id.tag, R.drawable.gray_shape_selector);
                    viewHolder.setTextColor(R.id.tag, ContextCompat.getColor(mContext, R.color.gray));
                }
                viewHolder.setText(R.id.tag, item);
            }
        };
        mTagLayout.setAdapter(mTagAdapter, true);
    }

    /**
     * Builds a header holding the invalid items in their own list with a toggle arrow; mPullDown
     * and mRecyclerview keep that header's views for showMoreList.
     */
    private void getInvalid(List<CartItemList> cartItemLists) {
        View invalidView = View.inflate(this, R.layout.shop_inval_list, null);
        mPullDown = (ImageView) invalidView.findViewById(R.id.iv_more);
        mPullDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreList();
            }
        });
        mRecyclerview = (RecyclerView) invalidView.findViewById(R.id.invalid_rv);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(manager);

        OrderInvalidItemAdapter itemAdapter = new OrderInvalidItemAdapter(this, R.layout.shop_comfirm_order_item, cartItemLists);
        mRecyclerview.setAdapter(itemAdapter);
        mHeaderAndFooterWrapper.addHeaderView(invalidView);
    }

    private ImageView mPullDown;
    private RecyclerView mRecyclerview;
    /**
     * Starts false, so the first arrow click expands the invalid list.
     */
    private boolean isShow;

    /**
     * Each call flips isShow and animates the invalid list's height open or shut over 300 ms,
     * rotating the arrow 0→180 or 180→0 so its direction tracks the state.
     */
    public void showMoreList() {
        isShow = !isShow;
        if (isShow) {
            AnimatorUtil.animHeightToView(CEOConfirmOrderActivity.this, mRecyclerview, true, 300L);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 0, 180).setDuration(300).start();
        } else {
            AnimatorUtil.animHeightToView(CEOConfirmOrderActivity.this, mRecyclerview, false, 300L);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 180, 0).setDuration(300).start();

        }
    }

    @Override
    @OnClick({R.id.back, R.id.submit_order, R.id.ll_order_time, R.id.ll_person_num, R.id.ll_remark, R.id.ll_pay_type})
    public void limitClick(View view) {
        // The base handling runs before the click is dispatched by view id.
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.submit_order) {//立即支付
            // Time and headcount are required; the remark may be empty.
            if (StringUtils.isEmpty(mOrderTime.getText().toString())) {
                ToastUtils.toast("请填写就餐时间！");
            } else if (StringUtils.isEmpty(mPersonNum)) {
                ToastUtils.toast("请填写就餐人数！");
            } else {
                ceoOrderCreate();
            }
        } else if (view.getId() == R.id.ll_pay_type) {
            // The picker opens only once cart data with at least one pay type exists; its callback
            // always stores the index but updates the ID and label only for a non-null type.
            if (mCarBean != null) {
                List<PayType> typeList = mCarBean.getSuppportedPayTypeList();
                if (typeList != null) {
                    if (typeList.size() > 0) {
                        PayTypeFragment payTypeFragment = PayTypeFragment.newInstance(typeList, mIndex);
                        payTypeFragment.show(getSupportFragmentManager(), "");
                        payTypeFragment.setPayTypeInterface(new PayTypeFragment.PayTypeInterface() {
                            @Override
                            public void payType(PayType payType, int index) {
                                mIndex = index;
                                if (payType != null) {
                                    mPayTypeID = payType.getPayTypeID();
                                    mTvPayType.setText(payType.getPayTypeName());
                                }
                            }
                        });
                    }
                }
            }
        } else if (view.getId() == R.id.ll_order_time) {
            Intent intent = new Intent(this, CEOArrivalTimeActivity.class);
            // Request code 66 is matched in onActivityResult to fill the eating time.
            startActivityForResult(intent, 66);
        } else if (view.getId() == R.id.ll_person_num) {
            Intent intent = new Intent(this, ShopEditNameActivity.class);
            intent.putExtra("title", "就餐人数");
            intent.putExtra("content", mPersonNum);
            // Headcount input is limited to 10 characters and numeric input; the remark below
            // allows 20 and sets no input type.
            intent.putExtra("len", 10);
            intent.putExtra("input", InputType.TYPE_CLASS_NUMBER);
            startActivityForResult(intent, ZLConstants.REQUEST_NUM);
        } else if (view.getId() == R.id.ll_remark) {
            Intent remarkIn = new Intent(this, ShopEditNameActivity.class);
            remarkIn.putExtra("title", "备注");
            remarkIn.putExtra("content", mOrderRemark.getText().toString());
            remarkIn.putExtra("len", 20);
            startActivityForResult(remarkIn, ZLConstants.REQUEST_REMARK);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent leaves every field unchanged; otherwise the "result" extra goes to
        // the field picked by request code.
        if (data != null) {
            String result = data.getStringExtra("result");
            if (requestCode == ZLConstants.REQUEST_NUM) {
                mPersonNum = result;
                // E.g. "4" shows as "4人" while mPersonNum keeps "4" for the request.
                mOrderPerson.setText(mPersonNum + "人");
            } else if (requestCode == ZLConstants.REQUEST_REMARK) {
                mOrderRemark.setText(result);
            } else if (requestCode == 66) {
                mOrderTime.setText(result);
            }

        }
    }

    /**
     * Sends the park ID, chosen pay type, time text, headcount string, remark text and the same
     * SKU list that was priced.
     */
    private void ceoOrderCreate() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/CreateShoppingCEODinnerOrder");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("ParkID", parkId);
        params.put("Payment_Type", mPayTypeID);
        params.put("Eat_Time", mOrderTime.getText().toString());
        params.put("Number_Of_Personnel", mPersonNum);
        params.put("UserRemark", mOrderRemark.getText().toString());
        params.put("CartItemList", mCarList);
        NetHelper.reqPostJson(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the screen closes, the stored CEO SKU list is cleared, and the order
                // detail opens with repData as the order ID and showPay true; with no onError
                // override, failures get only the base HttpCallback handling.
                finish();
                SharedUtils.cleanCEOSKULists(CEOConfirmOrderActivity.this);
                ToastUtils.toast("下单成功");
                Intent intent = new Intent(CEOConfirmOrderActivity.this, CEOOrderDetailActivity.class);
                intent.putExtra("orderId", result.getRepData());
                intent.putExtra("showPay", true);
                startActivity(intent);
            }
        });
    }


}
