/*
 * Shows one goods item of a company's shop with its image banner, SKU tags, price, stock and a
 * picture list, and lets the user change how many of the selected SKU are in that shop's cart.
 * Opening starts from intent extras and the cart stored by SharedUtils under the company ID, then
 * fetches the goods detail by ID and fills the views once it arrives. Each add or subtract changes
 * the selected SKU's count, writes the whole cart list back to storage and recomputes the badge
 * and amount bar. onResume reloads the stored cart and merges it into the SKU counts, so the
 * screen follows the persisted cart after returning from another screen.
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

public class GoodDetailActivity extends FullScreenFragmentActivity {

    @BindView(R.id.share_res_name)
    TextView mGoodName;
    @BindView(R.id.office_conent_count)
    ImageView mIvAdd;
    @BindView(R.id.view_title)
    TextView mTvLimit;
    @BindView(R.id.share_address)
    TextView mGoodSpec;
    @BindView(com.solnevex.luncheon.R.id.price)
    LinearLayout mLlSubAdd;
    @BindView(R.id.call_iv_lin)
    TextView mGoodPrice;
    @BindView(R.id.call_iv)
    TextView mTvMinPrice;
    @BindView(R.id.count)
    TextView mTvZero;
    @BindView(R.id.order_id)
    LinearLayout mLlGoodDetail;
    @BindView(R.id.create_pay_time)
    TextView mGoodRemark;
    @BindView(R.id.location_rv)
    Banner mBanner;
    @BindView(R.id.img_click)
    TextView mCarLimit;
    @BindView(R.id.iv_agree)
    TextView mCarNonselect;
    @BindView(R.id.submit)
    ImageView mIvShopCar;
    @BindView(R.id.date)
    ImageView mIvSub;
    @BindView(R.id.rv_data)
    TextView mTvCount;
    @BindView(R.id.alert_title)
    TagLayout mTagLayout;
    @BindView(R.id.copy)
    TextView mCarBadge;
    @BindView(R.id.total_price)
    TextView mTvDeliveryFee;
    @BindView(R.id.tv_agree)
    LinearLayout mAmountContainer;
    @BindView(R.id.tv_agreement)
    TextView mTvAmount;
    @BindView(com.solnevex.luncheon.R.id.amount_payable)
    RelativeLayout mTopView;
    @BindView(com.solnevex.luncheon.R.id.amount_payable_name)
    RecyclerView mRvImg;
    /**
     * Feeds the vertical list of attachment pictures; it is bound to the images list, which is
     * filled from the detail's comma-separated attachment string.
     */
    private CommonAdapter<String> mCommonAdapter;

    private List<String> images = new ArrayList<>();

    private LuncheonTagAdapter mLunAdapter;
    /**
     * SKUs of the shown goods, each carrying the count found for it in the cart; the tag layout,
     * add and subtract all read the entry at mulPosition.
     */
    private List<SKUList> mSKULists = new ArrayList<>();
    /**
     * Cart for this company as loaded from and written back to SharedUtils; add, subtract and the
     * amount bar all work on this list.
     */
    private List<SKUList> mShopCarList = new ArrayList<>();
    /**
     * Index in mSKULists of the checked SKU tag; it starts at 0 to match the first SKU that
     * initGoodView checks.
     */
    private int mulPosition = 0;
    /**
     * Null until the detail request succeeds, so code run before then must check it.
     */
    private GoodDetail mGoodDetail;
    private String mCompanyID;
    private double mStartPrice;
    private double mDeliveryFee;
    /**
     * Whether the shop takes orders; when false, the checkout and cart buttons only show a toast.
     */
    private boolean mIsOpen = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.good_detail);
    }

    @Override
    protected void initData() {
        // Reads the shop context from the launching intent; startPrice and deliveryFee drive the
        // amount bar's texts, and isOpen falls back to false when the extra is absent.
        Intent intent = getIntent();
        int goodId = intent.getIntExtra("good_id", 0);
        mCompanyID = intent.getStringExtra("CompanyID");
        mStartPrice = intent.getDoubleExtra("startPrice", 0);
        mDeliveryFee = intent.getDoubleExtra("deliveryFee", 0);
        mIsOpen = intent.getBooleanExtra("isOpen", false);

        // Loads the stored cart before the request is sent, so doSkuCount can merge its counts
        // once the detail arrives.
        LocationSKUList locSKUList = SharedUtils.getSKULists(this, mCompanyID);
        if (locSKUList != null) {
            mShopCarList.clear();
            mShopCarList.addAll(locSKUList.getItems());
        }

        initBanner();
        initTag();
        initRv();
        setTitleHeight();
        // The request runs asynchronously; the SKU tags, price and banner images are filled later
        // in initGoodView.
        getGoodsDetails(goodId);
    }

    private void initTag() {
        // The adapter is built over mSKULists itself, so later clear and addAll calls on that list
        // show up after notifyDataSetChanged.
        mLunAdapter = new LuncheonTagAdapter(this, mSKULists);
        mTagLayout.setAdapter(mLunAdapter, true);
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvImg.setLayoutManager(manager);

        mCommonAdapter = new CommonAdapter<String>(this, com.solnevex.luncheon.R.layout.luncheon_good_detail_pics, images) {
            @Override
            protected void convert(ViewHolder holder, final String item, int position) {
                ImageView pic = holder.getView(com.solnevex.luncheon.R.id.pic);
                GlideUtils.loadImageViewGray(GoodDetailActivity.this, item, pic);
            }
        };
        mRvImg.setAdapter(mCommonAdapter);
        // Turns off nested scrolling so the list scrolls along with its enclosing scroll container
        // instead of on its own.
        mRvImg.setNestedScrollingEnabled(false);
    }

    /**
     * Clears first so that, if nothing is stored any more, the cart becomes empty instead of
     * keeping stale items.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocationSKUList locSKUList = SharedUtils.getSKULists(this, mCompanyID);
        mShopCarList.clear();
        if (locSKUList != null) {
            mShopCarList.addAll(locSKUList.getItems());
        }
        // On the first resume, right after initData, the detail is not loaded yet, so only the
        // cart badge and amount bar are updated here.
        dealShoppingCar();

        // Re-merges stored counts into the SKUs and redraws the minus button and count for the
        // selected SKU, since the cart can have changed while this screen was paused.
        if (mGoodDetail != null && mGoodDetail.getSKUList() != null && mGoodDetail.getSKUList().size() > 0) {
            doSkuCount(mGoodDetail.getSKUList());
            setBadgeNum(mSKULists.get(mulPosition).getSelectNum());
        }

    }

    /**
     * Makes the top bar tall enough to cover the status bar plus a 44dp title area; for example, a
     * 24px status bar at density 2 gives 24 + 88 = 112px.
     */
    private void setTitleHeight() {
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        int topHeight = DensityUtils.dp2px(this, 44);
        ViewGroup.LayoutParams topParams = mTopView.getLayoutParams();
        topParams.height = statusBarHeight + topHeight;
    }

    @Override
    protected void initWidget() {
        mTagLayout.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Keeps a single checked tag: if the clicked tag is not checked yet, every tag is
                // unchecked before the clicked one is checked; clicking the checked tag leaves the
                // checks as they are.
                mulPosition = position;
                if (!mSKULists.get(position).isCheck()) {
                    for (int i = 0; i < mSKULists.size(); i++) {
                        mSKULists.get(i).setCheck(false);
                    }
                    mSKULists.get(position).setCheck(true);
                }
                mLunAdapter.notifyDataSetChanged();
                // Refreshes price, stock and count views for the newly chosen SKU.
                setSkuDetail(position);
            }
        });
    }

    /**
     * Uses the minus button's alpha as its shown state (1 shown, 0 hidden) and animates only when
     * that state has to change; otherwise it just sets both alphas directly. For a count of 0 with
     * the button shown, closeView slides it away; for a count of 2 with it hidden, openView slides
     * it in and the label reads 2.
     */
    public void setBadgeNum(int selectNum) {
        float alpha = mIvSub.getAlpha();
        if (selectNum == 0) {
            if (alpha == 1.0f) {
                closeView();
            } else {
                mIvSub.setAlpha(0f);
                mTvCount.setAlpha(0f);
            }
        } else {
            if (alpha == 0f) {
                openView();
            } else {
                mIvSub.setAlpha(1f);
                mTvCount.setAlpha(1f);
            }
            mTvCount.setText("" + selectNum);
        }
    }

    private void initBanner() {
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.setDelayTime(ZLConstants.DELAYTIME);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
    }

    @Override
    @OnClick({com.solnevex.luncheon.R.id.back_iv, R.id.submit, com.solnevex.luncheon.R.id.car_limit,
            com.solnevex.luncheon.R.id.iv_sub, com.solnevex.luncheon.R.id.iv_add})
    public void limitClick(View view) {
        // The back button is the only branch that forwards to the base class before closing the
        // screen.
        if (view.getId() == com.solnevex.luncheon.R.id.back_iv) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.luncheon.R.id.iv_sub) {
            subGood();
        } else if (view.getId() == com.solnevex.luncheon.R.id.iv_add) {
            addGood();
        } else if (view.getId() == com.solnevex.luncheon.R.id.car_limit) {
            // Checkout opens the order confirmation only when the shop is open and LoginUtils
            // reports a login.
            if (!mIsOpen) {
                ToastUtils.toast("该店铺休息中");
            } else {
                if (LoginUtils.isLogin(this)) {
                    Intent intent = new Intent(this, ShopConfirmOrderActivity.class);
                    intent.putExtra("companyID", mCompanyID);
                    startActivity(intent);
                }
            }
        } else if (view.getId() == com.solnevex.luncheon.R.id.iv_shop_car) {
            if (!mIsOpen) {
                ToastUtils.toast("该店铺休息中");
            } else {
                // The cart screen is opened only when the cart holds at least one item.
                if (mShopCarList.size() > 0) {
                    Intent intent = new Intent(this, ShoppingCarActivity.class);
                    intent.putExtra("companyID", mCompanyID);
                    intent.putExtra("startPrice", mStartPrice);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Stores the new count of a SKU in the cart, matching items by ID; an ID not yet in the cart
     * is appended as the passed object. The whole list is then written back to storage under the
     * company ID.
     */
    public void onAddGoodNum(SKUList skuList) {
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
        SharedUtils.putSKUList(this, locationSKUList, mCompanyID);
    }

    /**
     * Applies a decreased count to the cart entry with the same ID and removes that entry when the
     * count reaches 0; if the ID is not in the cart the list is unchanged, but it is still written
     * back.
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
        SharedUtils.putSKUList(this, locationSKUList, mCompanyID);
    }

    /**
     * Does nothing at a count of 0. Going from 1 to 0 starts the closing animation first, and the
     * label keeps showing 1 while the minus button and count fade out instead of switching to 0.
     */
    private void subGood() {
        SKUList skuList = mSKULists.get(mulPosition);
        int selectNum = skuList.getSelectNum();
        if (selectNum != 0) {
            if (selectNum == 1) {
                closeView();
            }
            selectNum -= 1;
            skuList.setSelectNum(selectNum);
            mTvCount.setText(selectNum == 0 ? "1" : ("" + selectNum));
            onSubGoodNum(skuList);
            dealShoppingCar();
        }
    }

    /**
     * The stock count also serves as the purchase limit: with limiting on and the count at or
     * above it, the limit toast is shown; otherwise reaching the stock shows the out-of-stock
     * toast. For example, with stock 3 and 3 already chosen, a further add is refused.
     */
    private void addGood() {
        SKUList skuList = mSKULists.get(mulPosition);
        int addNum = skuList.getSelectNum();
        double stockCount = skuList.getStockCount();
        if ((skuList.getIsLimitCount() == 1) && (addNum >= stockCount)) {
            ToastUtils.toast("此商品限购" + stockCount + "件哦");
        } else {
            if (addNum >= stockCount) {
                ToastUtils.toast("库存不足，亲！请选择其他商品吧～");
            } else {
                // The first unit slides in the minus button and count, which are hidden while the
                // count is 0.
                if (addNum == 0) {
                    openView();
                }
                addNum += 1;
                skuList.setSelectNum(addNum);

                // Copies the goods-level category, name and image onto the SKU before it is
                // stored, so the cart entry carries them without the detail.
                if (mGoodDetail != null) {
                    skuList.setBigTypeID(mGoodDetail.getBigTypeID());
                    skuList.setSmallTypeID(mGoodDetail.getSmallTypeID());
                    skuList.setGoodsName(mGoodDetail.getGoodsName());
                    skuList.setGoodsImg(mGoodDetail.getGoodsImg());
                }

                mTvCount.setText("" + addNum);
                onAddGoodNum(skuList);
                dealShoppingCar();
            }
        }
    }

    /**
     * 处理购物车
     */
    private void dealShoppingCar() {
        // Adds up the unit counts for the badge and count times current price for the amount; for
        // example, 2 × 12.5 plus 1 × 8 gives a total of 3 and an amount of 33.
        int total = 0;
        HashMap<Integer, Integer> typeSelect = new HashMap<>();
        double amount = 0;
        for (int i = 0; i < mShopCarList.size(); i++) {
            SKUList item = mShopCarList.get(i);
            int count = item.getSelectNum();
            total += count;
            if (typeSelect.containsKey(item.getBigTypeID())) {
                typeSelect.put(item.getBigTypeID(), typeSelect.get(item.getBigTypeID()) + item.getSelectNum());
            } else {
                typeSelect.put(item.getBigTypeID(), item.getSelectNum());
            }
            double goodPrice = item.getSelectNum() * item.getCurrentPrice();
            amount += goodPrice;
        }

        // The badge becomes invisible but still takes up its space when the cart is empty.
        if (total > 0) {
            mCarBadge.setVisibility(View.VISIBLE);
            mCarBadge.setText(String.valueOf(total));
        } else {
            mCarBadge.setVisibility(View.INVISIBLE);
        }
        updateAmount(amount);
    }

    /**
     * Chooses one of three states: empty cart (shows the minimum order amount, checkout disabled),
     * amount below the minimum (shows the shortfall, checkout disabled) and amount reaching the
     * minimum (checkout enabled). For example, a minimum of 20 and an amount of 15 show a
     * shortfall of 5.
     */
    private void updateAmount(double amount) {
        String decimal;
        if (amount == 0) {
            decimal = StringUtils.holdDecimal(mStartPrice);
            // A minimum of 0 or less shows a fixed 0 text instead of the formatted minimum.
            if (mStartPrice <= 0) {
                mCarLimit.setText("¥0 起送");
            } else {
                mCarLimit.setText("¥" + decimal + "起送");
            }
            mCarLimit.setTextColor(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.light_grey_1));
            mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.car_black);
            mCarLimit.setEnabled(false);
            mCarNonselect.setVisibility(View.VISIBLE);
            mAmountContainer.setVisibility(View.GONE);
            mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car_empty);
        } else {
            // Also reached when the minimum is 0 or less only if the amount is negative, so a
            // positive amount with no minimum goes straight to the checkout state.
            if (amount < mStartPrice) {
                decimal = StringUtils.holdDecimal(mStartPrice - amount);
                mCarLimit.setText("差¥" + decimal + "起送");
                if (mDeliveryFee > 0) {
                    decimal = StringUtils.holdDecimal(mDeliveryFee);
                    mTvDeliveryFee.setText("另需配送费¥" + decimal);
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
                    decimal = StringUtils.holdDecimal(mDeliveryFee);
                    mTvDeliveryFee.setText("另需配送费¥" + decimal);
                } else {
                    mTvDeliveryFee.setText("免配送费");
                }
            }
        }
        // The total is formatted with hold2Decimal, while the other prices on this screen use
        // holdDecimal.
        decimal = StringUtils.hold2Decimal(amount);
        mTvAmount.setText("¥" + decimal);
    }

    private void getGoodsDetails(int goodId) {
        // Requests the detail by goods ID; only the success callback is handled, so on failure the
        // screen keeps its empty views and mGoodDetail stays null.
        String url = SolneVexConfig.getApiUrl("/api/Shopping/Getshopping_goodsDetails");
        HttpParams httpParams = new HttpParams();
        httpParams.put("ID", goodId);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mGoodDetail = JSONObject.parseObject(result.getRepData(), GoodDetail.class);
                initGoodView();
            }
        });
    }

    /**
     * Resets every SKU's count to 0, then copies the count of the cart entry with the same ID, so
     * SKUs missing from the cart end at 0. The passed list's own objects are changed and then
     * placed into mSKULists.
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
        mSKULists.addAll(locSkuList);
    }

    /**
     * Checks the first SKU, matching mulPosition's starting value of 0, and shows its details;
     * with no SKUs, the price, stock and count views keep their layout state.
     */
    private void initGoodView() {
        if (mGoodDetail != null) {
            mGoodName.setText(mGoodDetail.getGoodsName());
            mGoodSpec.setText("已售" + mGoodDetail.getAllSKUSoldCount() + "单");
            List<SKUList> skuLists = mGoodDetail.getSKUList();
            if (skuLists != null && skuLists.size() > 0) {
                doSkuCount(skuLists);
                mSKULists.get(0).setCheck(true);
                setSkuDetail(0);
            }
            mLunAdapter.notifyDataSetChanged();

            // The banner images come from the comma-separated goods image string.
            mBanner.setImages(StringUtils.splitByComma(mGoodDetail.getGoodsImg()));
            mBanner.start();
            // The detail section is hidden only when both the remark and the attachment string are
            // empty.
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
        // A stock of 0 or less replaces the add and subtract controls with the zero-stock view.
        if (sku.getStockCount() <= 0) {
            mLlSubAdd.setVisibility(View.GONE);
            mTvZero.setVisibility(View.VISIBLE);
        } else {
            mLlSubAdd.setVisibility(View.VISIBLE);
            mTvZero.setVisibility(View.GONE);

        }

        String decimal = StringUtils.holdDecimal(sku.getCurrentPrice());
        mGoodPrice.setText(decimal);
        // Discounted SKUs also show the sale price struck through beside the current price.
        if (sku.getIsDiscountSKU() == 1) {
            mTvMinPrice.setVisibility(View.VISIBLE);
            mTvMinPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String orPrice = StringUtils.holdDecimal(sku.getSalePrice());
            mTvMinPrice.setText("¥" + orPrice);
        } else {
            mTvMinPrice.setVisibility(View.GONE);
        }
        // The limit label is shown only for limited SKUs that still have stock, and INVISIBLE
        // keeps its space when hidden.
        if (sku.getIsLimitCount() == 1 && sku.getStockCount() > 0) {
            mTvLimit.setVisibility(View.VISIBLE);
            mTvLimit.setText("限购" + sku.getStockCount() + "份");
        } else {
            mTvLimit.setVisibility(View.INVISIBLE);
        }

        setBadgeNum(sku.getSelectNum());
    }

    /**
     * Slides the minus button and the count from the add button's left edge to their own positions
     * while fading them in over 300 ms with deceleration.
     */
    private void openView() {
        ViewAnimator
                .animate(mIvSub)
                .translationX((float) (mIvAdd.getLeft() - mIvSub.getLeft()), 0)
                .alpha(0, 255).duration(300).interpolator(new DecelerateInterpolator())
                .andAnimate(mTvCount)
                .translationX((float) (mIvAdd.getLeft() - mTvCount.getLeft()), 0)
                .alpha(0, 255).interpolator(new DecelerateInterpolator()).duration(300)
                .start();

    }

    /**
     * Does the reverse of openView: moves both views toward the add button's left edge while
     * fading them out over 300 ms with acceleration.
     */
    private void closeView() {
        ViewAnimator
                .animate(mIvSub)
                .translationX(0, (float) (mIvAdd.getLeft() - mIvSub.getLeft()))
                .alpha(255, 0).duration(300).interpolator(new AccelerateInterpolator())
                .andAnimate(mTvCount)
                .translationX(0, (float) (mIvAdd.getLeft() - mTvCount.getLeft()))
                .alpha(255, 0).interpolator(new AccelerateInterpolator()).duration(300)
                .start();
    }
}
