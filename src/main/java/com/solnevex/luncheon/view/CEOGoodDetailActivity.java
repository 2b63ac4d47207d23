/*
 * Shows one product's detail page with selectable SKU tags, a quantity stepper and a cart bar, and
 * keeps a stored cart in step with what the user picks. initData reads the minimum-order and
 * delivery-fee values from the launching Intent, loads the stored cart into mShopCarList, sets up
 * the banner, tag layout and image list, then fetches the product; initGoodView fills the page
 * when the response arrives. mSKULists holds this product's SKUs with counts copied from the cart,
 * and mulPosition picks the SKU the stepper acts on. Each add or subtract changes that SKU's
 * count, writes the whole cart back through SharedUtils, then recomputes the badge and totals in
 * dealShoppingCar. onResume reloads the cart so changes made on other screens appear here.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenFragmentActivity;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideImageLoader;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.luncheon.adapter.LuncheonTagAdapter;
import com.solnevex.luncheon.bean.GoodDetail;
import com.solnevex.luncheon.widget.shop.ViewAnimator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CEOGoodDetailActivity extends FullScreenFragmentActivity {
    @BindView(R.id.location_rv) Banner mBanner;
    @BindView(R.id.rv_data) TextView mTvCount;
    @BindView(R.id.submit) ImageView mIvShopCar;
    @BindView(R.id.share_res_name) TextView mGoodName;
    @BindView(R.id.share_address) TextView mGoodSpec;
    @BindView(R.id.call_iv_lin) TextView mGoodPrice;
    @BindView(R.id.call_iv) TextView mTvMinPrice;
    @BindView(R.id.create_pay_time) TextView mGoodRemark;
    @BindView(R.id.alert_title) TagLayout mTagLayout;
    @BindView(R.id.office_conent_count) ImageView mIvAdd;
    @BindView(R.id.date) ImageView mIvSub;
    @BindView(R.id.order_id) LinearLayout mLlGoodDetail;
    @BindView(R.id.transaction_order_number) RelativeLayout mShopCar;
    @BindView(R.id.copy) TextView mCarBadge;
    @BindView(R.id.iv_agree) TextView mCarNonselect;
    @BindView(R.id.tv_agree) LinearLayout mAmountContainer;
    @BindView(R.id.img_click) TextView mCarLimit;
    @BindView(R.id.tv_agreement) TextView mTvAmount;
    @BindView(com.solnevex.luncheon.R.id.price) LinearLayout mLlSubAdd;
    @BindView(R.id.service_period_gr) RelativeLayout mCarRl;
    @BindView(com.solnevex.luncheon.R.id.amount_payable_name) RecyclerView mRvImg;
    @BindView(R.id.total_price) TextView mTvDeliveryFee;
    @BindView(R.id.count) TextView mTvZero;
    @BindView(R.id.view_title) TextView mTvLimit;
    @BindView(com.solnevex.luncheon.R.id.amount_payable) RelativeLayout mTopView;

    /**
     * Attachment image URLs for mRvImg; mCommonAdapter holds this same list, so it is filled in
     * place and the adapter notified rather than the field reassigned.
     */
    private List<String> images = new ArrayList<>();
    /**
     * SKUs shown as tags; mLunAdapter holds this same list, so doSkuCount clears and refills it
     * instead of replacing it.
     */
    private List<SKUList> mSKULists = new ArrayList<>();
    /**
     * In-memory copy of the stored cart across all goods, matched to SKUs by getID; every change
     * writes the whole list back via SharedUtils.putCEOSKUList.
     */
    private List<SKUList> mShopCarList = new ArrayList<>();
    private GoodDetail mGoodDetail;
    /**
     * Index into mSKULists of the selected tag; it starts at 0, matching the first SKU that
     * initGoodView checks by default.
     */
    private int mulPosition = 0;
    /**
     * Minimum order amount and delivery fee both come from Intent extras and default to 0 when
     * absent.
     */
    private double mStartPrice;
    private double mDeliveryFee;

    private LuncheonTagAdapter mLunAdapter;
    private CommonAdapter<String> mCommonAdapter;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.good_detail);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0, which is still sent as the ID in the detail request.
        int goodId = intent.getIntExtra("good_id", 0);
        mStartPrice = intent.getDoubleExtra("startPrice", 0.00);
        mDeliveryFee = intent.getDoubleExtra("deliveryFee", 0.00);

        // The response handler relies on mShopCarList already holding the stored cart when
        // doSkuCount matches counts.
        LocationSKUList locSKUList = SharedUtils.getCEOSKULists(this);
        if (locSKUList != null) {
            mShopCarList.clear();
            mShopCarList.addAll(locSKUList.getItems());
        }

        initBanner();
        initTag();
        initRv();
        setTitleHeight();
        // Called last because its callback uses mLunAdapter and mCommonAdapter, which the init
        // calls above create.
        getGoodsDetails(goodId);
    }

    private void initTag() {
        // The adapter receives mSKULists itself, so refills done in doSkuCount reach it after
        // notifyDataSetChanged.
        mLunAdapter = new LuncheonTagAdapter(this, mSKULists);
        mTagLayout.setAdapter(mLunAdapter, true);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvImg.setLayoutManager(manager);
        mCommonAdapter = new CommonAdapter<String>(this, com.solnevex.luncheon.R.layout.luncheon_good_detail_pics, images) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                ImageView pic = holder.getView(com.solnevex.luncheon.R.id.pic);
                GlideUtils.loadImageViewGray(CEOGoodDetailActivity.this, item, pic);
            }
        };
        mRvImg.setAdapter(mCommonAdapter);
        // Nested scrolling is off so the list scrolls with its parent rather than on its own.
        mRvImg.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocationSKUList locSKUList = SharedUtils.getCEOSKULists(this);
        // Cleared even when nothing is stored, so a cart emptied on another screen shows as empty
        // here.
        mShopCarList.clear();
        if (locSKUList != null) {
            mShopCarList.addAll(locSKUList.getItems());
        }
        dealShoppingCar();
        // Before the detail response arrives mGoodDetail is null and only the cart bar is
        // refreshed; afterwards SKU counts are re-read from the cart and the stepper shows the
        // selected SKU's count.
        if (mGoodDetail != null && mGoodDetail.getSKUList() != null && mGoodDetail.getSKUList().size() > 0) {
            doSkuCount(mGoodDetail.getSKUList());
            setBadgeNum(mSKULists.get(mulPosition).getSelectNum());
        }
    }

    private void setTitleHeight() {

        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        int topHeight = DensityUtils.dp2px(this, 44);

        ViewGroup.LayoutParams topParams = mTopView.getLayoutParams();

        // Height is status bar plus 44dp in pixels; for example a 24px status bar at density 3
        // gives 24 + 132 = 156px.
        topParams.height = statusBarHeight + topHeight;
    }

    @Override
    protected void initWidget() {
        // mulPosition moves to the tapped tag either way; only an unchecked tag triggers
        // unchecking all and checking it, so one tag stays checked.
        mTagLayout.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(final int position) {
                mulPosition = position;
                if (!mSKULists.get(position).isCheck()) {
                    for (int i = 0; i < mSKULists.size(); i++) {
                        mSKULists.get(i).setCheck(false);
                    }
                    mSKULists.get(position).setCheck(true);
                }
                mLunAdapter.notifyDataSetChanged();
                setSkuDetail(position);
            }
        });
    }

    /**
     * Uses mIvSub's alpha as the stepper state: at 1.0 a zero count animates it out, at 0.0 a
     * nonzero count animates it in; any other case just snaps both views to the target alpha
     * without animation, including alpha values caught mid-animation.
     */
    public void setBadgeNum(int selectNum){
        float alpha = mIvSub.getAlpha();
        if (selectNum == 0) {
            if (alpha == 1.0f) {
                closeView();
            } else {
                mIvSub.setAlpha(0.0f);
                mTvCount.setAlpha(0.0f);
            }
        } else {
            if (alpha == 0.0f) {
                openView();
            } else {
                mIvSub.setAlpha(1.0f);
                mTvCount.setAlpha(1.0f);
            }
            mTvCount.setText(selectNum + "");
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.DepthPage);
        // Auto-scroll delay comes from ZLConstants.DELAYTIME.
        mBanner.setDelayTime(ZLConstants.DELAYTIME);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
    }

    @OnClick({R.id.back_iv, R.id.iv_sub, R.id.iv_add, R.id.car_limit, R.id.iv_shop_car})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.luncheon.R.id.back_iv) {
            // The base handler runs before finish so its own back handling is kept.
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.luncheon.R.id.iv_sub) {//点击减号
            subGood();
        } else if (view.getId() == com.solnevex.luncheon.R.id.iv_add) {//点击加号
            addGood();
        } else if (view.getId() == com.solnevex.luncheon.R.id.car_limit) {
            // The confirm-order screen opens only for a logged-in user; otherwise this click does
            // nothing here.
            if (LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, CEOConfirmOrderActivity.class);
                startActivity(intent);
            }
        } else if (view.getId() == com.solnevex.luncheon.R.id.iv_shop_car) {//购物车
            // The cart screen opens only for a non-empty cart and receives the minimum order
            // amount but not the delivery fee.
            if (mShopCarList.size() > 0) {
                Intent intent = new Intent(this, CEOShoppingCarActivity.class);
                intent.putExtra("startPrice", mStartPrice);
                startActivity(intent);
            }
        }
    }

    //添加商品
    public void onAddGoodNum(SKUList skuList) {
        // If an entry with the same ID exists its count is overwritten, since it may be a
        // different object from this SKU; otherwise the SKU object itself is appended, so later
        // count changes on it also change the cart entry.
        boolean has = false;
        for (int i = 0; i < mShopCarList.size(); i++) {
            SKUList item = mShopCarList.get(i);
            if (skuList.getID() == item.getID()) {
                has = true;
                item.setSelectNum(skuList.getSelectNum());
                break;
            }
        }
        if (!has) {
            mShopCarList.add(skuList);
        }
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mShopCarList);
        SharedUtils.putCEOSKUList(this, locationSKUList);
    }

    /**
     * A count of 0 removes the entry, otherwise the count is copied; an SKU not in the cart leaves
     * the list unchanged, yet the cart is still saved.
     */
    public void onSubGoodNum(SKUList skuList) {
        for (int i = 0; i < mShopCarList.size(); i++) {
            SKUList item = mShopCarList.get(i);
            if (skuList.getID() == item.getID()) {
                if (skuList.getSelectNum() == 0) {
                    mShopCarList.remove(i);
                } else {
                    item.setSelectNum(skuList.getSelectNum());
                }
                break;
            }
        }
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mShopCarList);
        SharedUtils.putCEOSKUList(this, locationSKUList);
    }

    //减少
    private void subGood() {
        // A count of 0 does nothing; at 1 the stepper starts animating out, then the count drops
        // to 0 and onSubGoodNum removes the cart entry.
        SKUList skuList = mSKULists.get(mulPosition);
        int selectNum = skuList.getSelectNum();
        if (selectNum == 0) {
            return;
        } else if (selectNum == 1) {
            closeView();
        }
        selectNum--;
        skuList.setSelectNum(selectNum);
        mTvCount.setText(selectNum == 0 ? "1" : selectNum + "");
        onSubGoodNum(skuList);
        dealShoppingCar();
    }

    //添加商品
    private void addGood() {
        SKUList skuList = mSKULists.get(mulPosition);
        int addNum = skuList.getSelectNum();

        // Stock count serves as both the purchase limit, when IsLimitCount is 1, and the stock;
        // either way adding stops once the count reaches it, only the toast differs. With stock 3
        // and count 3, a tap shows a toast and nothing changes.
        double stockCount = skuList.getStockCount();
        if (skuList.getIsLimitCount() == 1 && addNum >= stockCount) {
            ToastUtils.toast("此商品限购" + stockCount + "件哦");
        } else if (addNum >= stockCount) {
            ToastUtils.toast("库存不足，亲！请选择其他商品吧～");
        } else {
            // The stepper animates in only on the step from 0 to 1.
            if (addNum == 0) {
                openView();
            }
            addNum++;
            skuList.setSelectNum(addNum);
            // Product-level fields are copied onto the SKU before it is stored, so the cart entry
            // carries the name, image and BigTypeID that dealShoppingCar reads.
            if (mGoodDetail != null) {
                skuList.setBigTypeID(mGoodDetail.getBigTypeID());
                skuList.setSmallTypeID(mGoodDetail.getSmallTypeID());
                skuList.setGoodsName(mGoodDetail.getGoodsName());
                skuList.setGoodsImg(mGoodDetail.getGoodsImg());
            }
            mTvCount.setText(addNum + "");
            onAddGoodNum(skuList);
            dealShoppingCar();
        }
    }

    /**
     * Totals run over the whole cart, not just this product: the badge sums counts and the amount
     * sums count times current price. For example 2 items at 5.5 plus 1 at 3 give badge 3 and
     * amount 14.0.
     */
    private void dealShoppingCar() {
        int total = 0;
        HashMap<Integer, Integer> typeSelect = new HashMap<>();
        double amount = 0.00;
        for (int i = 0; i < mShopCarList.size(); i++) {
            SKUList item = mShopCarList.get(i);
            int count = item.getSelectNum();
            total += count;

            //分送
            if (typeSelect.containsKey(item.getBigTypeID())) {
                typeSelect.put(item.getBigTypeID(), typeSelect.get(item.getBigTypeID()) + item.getSelectNum());
            } else {
                typeSelect.put(item.getBigTypeID(), item.getSelectNum());
            }

            //计算金额
            //价格
            double goodPrice = item.getSelectNum() * item.getCurrentPrice();
            amount += goodPrice;
        }

        if (total > 0) {
            mCarBadge.setVisibility(View.VISIBLE);
            mCarBadge.setText(String.valueOf(total));
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            mCarBadge.setVisibility(View.INVISIBLE);
        }

        //金额满足起送
        updateAmount(amount);
    }

    //更新金额
    private void updateAmount(double amount) {
        // Three states: empty cart, below the minimum, and at or above it. With a minimum of 20,
        // an amount of 14 shows a shortfall of 6 with checkout disabled; 20 enables checkout.
        if (amount == 0) {
            // A minimum of zero or below shows a fixed zero label instead of formatting the value.
            if (mStartPrice <= 0) {
                mCarLimit.setText("¥0起送");
            } else {
                String decimal = StringUtils.holdDecimal(mStartPrice);
                mCarLimit.setText("¥" + decimal + "起送");
            }
            mCarLimit.setTextColor(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.light_grey_1));
            mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.car_black);
            // Disabling the button here and in the next branch means the car_limit click only
            // fires once the amount reaches the minimum.
            mCarLimit.setEnabled(false);
            mCarNonselect.setVisibility(View.VISIBLE);
            // The delivery-fee text is left unchanged in this branch because its container is
            // hidden.
            mAmountContainer.setVisibility(View.GONE);
            mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car_empty);
        } else if (amount < mStartPrice) {
            String decimal = StringUtils.holdDecimal(mStartPrice - amount);
            mCarLimit.setText("差¥" + decimal + "起送");
            if (mDeliveryFee > 0) {
                String DeliveryFee = StringUtils.holdDecimal(mDeliveryFee);
                mTvDeliveryFee.setText("另需配送费¥" + DeliveryFee);
            } else {
                mTvDeliveryFee.setText("免配送费");
            }
            mCarLimit.setTextColor(getResources().getColor(com.solnevex.luncheon.R.color.white));
            mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.car_black);
            mCarLimit.setEnabled(false);
            mCarNonselect.setVisibility(View.GONE);
            mAmountContainer.setVisibility(View.VISIBLE);
            mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car);
        } else {
            mCarLimit.setText("去结算");
            mCarLimit.setTextColor(Color.WHITE);
            mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.drawable.unable_blue_selector);
            mCarLimit.setEnabled(true);
            mCarNonselect.setVisibility(View.GONE);
            mAmountContainer.setVisibility(View.VISIBLE);
            mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car);
            if (mDeliveryFee > 0) {
                String DeliveryFee = StringUtils.holdDecimal(mDeliveryFee);
                mTvDeliveryFee.setText("另需配送费¥" + DeliveryFee);
            } else {
                mTvDeliveryFee.setText("免配送费");
            }
        }
        // The total label is set after all three branches, so it shows the amount in every state.
        String decimal = StringUtils.hold2Decimal(amount);
        mTvAmount.setText("¥" + decimal);
    }

    private void getGoodsDetails(int goodId) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/Getshopping_goodsDetails");
        HttpParams httpParams = new HttpParams();
        httpParams.put("ID", goodId);

        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response's repData string is parsed into GoodDetail with fastjson before the
                // page is built; only onSuccess is overridden here.
                mGoodDetail = JSONObject.parseObject(result.getRepData(), GoodDetail.class);
                initGoodView();
            }
        });
    }

    /**
     * Copies cart counts onto the matching SKUs by ID, changing the passed objects. SKUs with no
     * cart entry are set to 0. The loop is nested, so cost is SKUs × cart
     * entries.
     */
    private void doSkuCount(List<SKUList> locSkuList) {
        mSKULists.clear();
        for (int i = 0; i < locSkuList.size(); i++) {
            locSkuList.get(i).setSelectNum(0);
            for (int j = 0; j < mShopCarList.size(); j++) {
                if (locSkuList.get(i).getID() == mShopCarList.get(j).getID()) {
                    locSkuList.get(i).setSelectNum(mShopCarList.get(j).getSelectNum());
                    break;
                }
            }
        }
        // mSKULists ends up holding the same objects as mGoodDetail's SKU list, so counts set by
        // the steppers also change those SKUs.
        mSKULists.addAll(locSkuList);
    }

    private void initGoodView() {
        if (mGoodDetail != null) {
            mGoodName.setText(mGoodDetail.getGoodsName());
            mGoodSpec.setText("已售" + mGoodDetail.getAllSKUSoldCount() + "单");

            List<SKUList> skuLists = mGoodDetail.getSKUList();
            if (skuLists != null && skuLists.size() > 0) {
                doSkuCount(skuLists);
                // The first SKU is checked and shown by default, which agrees with mulPosition
                // starting at 0.
                mSKULists.get(0).setCheck(true);
                setSkuDetail(0);
            }

            mLunAdapter.notifyDataSetChanged();

            // Banner images come from the comma-separated goodsImg string.
            mBanner.setImages(StringUtils.splitByComma(mGoodDetail.getGoodsImg()));
            mBanner.start();

            // The detail section is hidden only when both remark and attachments are empty;
            // attachments are split by comma into images.
            if (StringUtils.isEmpty(mGoodDetail.getRemark()) && StringUtils.isEmpty(mGoodDetail.getGoodsAttachment())) {
                mLlGoodDetail.setVisibility(View.GONE);
            } else {
                mLlGoodDetail.setVisibility(View.VISIBLE);
                mGoodRemark.setText(mGoodDetail.getRemark());
                images.addAll(StringUtils.splitByComma(mGoodDetail.getGoodsAttachment()));
                mCommonAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setSkuDetail(int position) {
        SKUList sku = mSKULists.get(position);
        // Zero or negative stock swaps the stepper for the zero label.
        if (sku.getStockCount() <= 0) {
            mLlSubAdd.setVisibility(View.GONE);
            mTvZero.setVisibility(View.VISIBLE);
        } else {
            mLlSubAdd.setVisibility(View.VISIBLE);
            mTvZero.setVisibility(View.GONE);
        }

        String decimal = StringUtils.holdDecimal(sku.getCurrentPrice());
        mGoodPrice.setText(decimal);

        // The original price is shown struck through only for discount SKUs.
        if (sku.getIsDiscountSKU() == 1) {
            mTvMinPrice.setVisibility(View.VISIBLE);
            mTvMinPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String orPrice = StringUtils.holdDecimal(sku.getSalePrice());
            mTvMinPrice.setText("¥" + orPrice);
        } else {
            mTvMinPrice.setVisibility(View.GONE);
        }

        // The limit label appears only for a limited SKU with stock; INVISIBLE keeps its space.
        if (sku.getIsLimitCount() == 1 && sku.getStockCount() > 0) {
            mTvLimit.setVisibility(View.VISIBLE);
            mTvLimit.setText("限购" + sku.getStockCount() + "份");
        } else {
            mTvLimit.setVisibility(View.INVISIBLE);
        }

        // Keeps the stepper's visibility and count text in line with the newly shown SKU.
        setBadgeNum(sku.getSelectNum());
    }

    /**
     * mIvSub and mTvCount start shifted onto mIvAdd's left edge and slide back to their own place
     * while fading in over 300ms with deceleration. Offsets use getLeft, so layout must have run;
     * with mIvAdd at 200px and mIvSub at 80px, mIvSub starts 120px to the right.
     */
    private void openView() {
        ViewAnimator
                .animate(mIvSub)
                .translationX(mIvAdd.getLeft() - mIvSub.getLeft(), 0)
                .alpha(0, 255)
                .duration(300)
                .interpolator(new DecelerateInterpolator())
                .andAnimate(mTvCount)
                .translationX(mIvAdd.getLeft() - mTvCount.getLeft(), 0)
                .alpha(0, 255)
                .interpolator(new DecelerateInterpolator())
                .duration(300)
                .start();
    }

    /**
     * Reverse of openView: both views slide from their place onto mIvAdd's left edge and fade out
     * over 300ms with acceleration.
     */
    private void closeView() {
        ViewAnimator
                .animate(mIvSub)
                .translationX(0, mIvAdd.getLeft() - mIvSub.getLeft())
                .alpha(255, 0)
                .duration(300)
                .interpolator(new AccelerateInterpolator())
                .andAnimate(mTvCount)
                .translationX(0, mIvAdd.getLeft() - mTvCount.getLeft())
                .alpha(255, 0)
                .interpolator(new AccelerateInterpolator())
                .duration(300)
                .start();
    }
}
