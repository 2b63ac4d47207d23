/*
 * Shows one store's home screen and its shopping cart. initData reads the launch extras, builds
 * the category list and the collapsing header, then requests the store data; the reply fills the
 * header and shows a StoreTypeFragment for the first category. The cart is kept in memory and
 * saved in shared storage per company. It is reloaded in onResume and on the data reply, and saved
 * again after every add or subtract callback from the fragments. Each cart change goes through
 * dealShoppingCar, which recomputes the badges and totals, and updateAmount, which sets the
 * checkout button state.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.FullScreenFragmentActivity;
import com.solnevex.library.bean.FullActivityList;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.ceo.BigTypeList;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.bean.ceo.StoreBean;
import com.solnevex.library.callback.AppBarScrollListener;
import com.solnevex.library.callback.AppBarStateChangeListener;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.status.ZLStatusBarUtil;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.luncheon.adapter.BigTypeAdapter;
import com.solnevex.luncheon.fragment.StoreTypeFragment;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 便利店界面
 */
@Route(path = "/shop_home/main")
public class ConvenienceStoreActivity extends FullScreenFragmentActivity implements AddWidget.OnAddSubClick, StoreTypeFragment.LoadSuccess, StoreTypeFragment.InOpen {
    /**
     * Parent layout that AnimatorUtil.AddToCart is given in onAddCar, along with the tapped image
     * and the cart icon.
     */
    @BindView(R.id.wonderful_review_rv)
    RelativeLayout mRootView;
    @BindView(R.id.rl_upper_limit)
    RelativeLayout mRlTitleBar;
    @BindView(R.id.upper_limit)
    ImageView mIvBack;
    @BindView(R.id.action_detaiil_dialog_rl)
    TextView mTvName;
    @BindView(R.id.tv_add)
    TextView mTvContent;
    @BindView(R.id.confirm_place)
    TextView mAtRest;
    @BindView(R.id.freefreight)
    TextView mTvOffer;
    @BindView(R.id.order_support_money)
    TextView mTvOfferNum;
    @BindView(R.id.order_distribution)
    ImageView mIconImg;
    @BindView(R.id.tv_action_selection)
    RecyclerView mRvType;
    @BindView(R.id.copy)
    TextView mCarBadge;
    @BindView(R.id.rl_end_time)
    TextView mTvTitle;
    @BindView(R.id.rl_start_time)
    ImageView mIvMyOrder;
    @BindView(R.id.start_time)
    ImageView mIvSearch;
    @BindView(R.id.rl_sign_end_time)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.img_click)
    TextView mCarLimit;
    @BindView(R.id.end_time)
    View mLine;
    @BindView(R.id.tv_agree)
    LinearLayout mAmountContainer;
    @BindView(R.id.tv_agreement)
    TextView mTvAmount;
    @BindView(R.id.submit)
    ImageView mIvShopCar;
    @BindView(R.id.iv_agree)
    TextView mCarNonSelect;
    @BindView(R.id.save_draft)
    LinearLayout mLlFullCut;
    @BindView(R.id.total_price)
    TextView mTvDeliveryFee;

    /**
     * Set at the end of initData; changeStoreFragment needs it whenever the data reply arrives.
     */
    private FragmentManager mManager;

    private BigTypeAdapter mBigTypeAdapter;
    private StoreBean mStoreBean;
    private List<BigTypeList> mBigTypeLists = new ArrayList<>();
    /**
     * Cart lines for this company; each entry is matched by getID in onAddGoodNum and
     * onSubGoodNum, so one id appears at most once.
     */
    private List<SKUList> mShopCarList = new ArrayList<>();
    /**
     * Value returned by StatusBarLightMode on collapse, handed back to StatusBarDarkMode on
     * expand.
     */
    private int mLightMode;

    /**
     * Copied from the store data in initStore; stays 0 until the reply arrives, so cart text
     * before then assumes no minimum.
     */
    private double mStartPrice = 0.0d;
    private double mDeliveryFee = 0.0d;
    private String mCompanyID;
    private int mGoodId;
    private boolean mToDetail;
    /**
     * Scroll distance in pixels over which the header fades, 104dp with offers shown or 70dp
     * without; set in initAppBar and reset in initStore.
     */
    private int mHeight;
    private DialogLoading mDialogLoading;
    /**
     * Set only by the fragment's loadSuccess callback; category taps are ignored until then.
     */
    private boolean mLoadSuccess;
    /**
     * Index of the selected category; starts at 0, matching the changeStoreFragment(0) call after
     * the data reply.
     */
    private int mPosition;

    @Override
    public void setRootView() {
        setContentView(R.layout.convenience_store_home);
    }

    @Override
    protected void initData() {
        super.initData();
        // The company id keys both the server request and the stored cart, so everything below
        // depends on it.
        mCompanyID = getIntent().getStringExtra("CompanyID");
        mGoodId = getIntent().getIntExtra("good_id", 0);
        mToDetail = getIntent().getBooleanExtra("to_detail", false);

        // initTypeRv must run first because it creates mBigTypeAdapter, which initWidget and
        // dealShoppingCar use.
        initTypeRv();
        initAppBar();
        setTitleHeight();
        getUserTypeList();
        mManager = getSupportFragmentManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored cart so changes made on other screens show here on return.
        LocationSKUList locSKUList = SharedUtils.getSKULists(this, mCompanyID);
        mShopCarList.clear();
        // With nothing stored, the badges and totals are cleared instead of recomputed.
        if (locSKUList != null){
            List<SKUList> items = locSKUList.getItems();
            mShopCarList.addAll(items);
            dealShoppingCar();
        } else {
            setEmptyShoppingCar();
        }
        // Writes the list back, so an empty cart is also saved as an empty list.
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mShopCarList);
        SharedUtils.putSKUList(this, locationSKUList, mCompanyID);
    }

    /**
     * 替换货物类别下货物列表Fragment
     */
    private void changeStoreFragment(int position){
        // Out-of-range positions, including any position while the category list is empty, leave
        // the current fragment in place.
        if (position >= 0 && position < mBigTypeLists.size()){
            StoreTypeFragment storeFrm = new StoreTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("BigTypeList", mBigTypeLists.get(position));
            bundle.putDouble("startPrice", mStartPrice);
            bundle.putDouble("deliveryFee", mDeliveryFee);
            storeFrm.setArguments(bundle);
            // The fragment gets this activity as its add/sub, load-finished and open-status
            // callback, plus the app bar it can scroll.
            storeFrm.setAppBarLayout(mAppBarLayout);
            storeFrm.setOnAddSubClick(this);
            storeFrm.setOnLoadSuccess(this);
            storeFrm.setIsOpen(this);
            FragmentTransaction ft = mManager.beginTransaction();
            ft.replace(R.id.fl_content, storeFrm);
            // commitAllowingStateLoss does not throw if state is already saved, which can happen
            // when the network reply arrives after the activity is paused.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initWidget() {
        // Reads mBigTypeAdapter, so initTypeRv must already have run.
        mDialogLoading = new DialogLoading(this);
        mBigTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the current category, or tapping before a fragment has loaded, does
                // nothing.
                if (mLoadSuccess){
                    if (mPosition != position){
                        // The dialog stays up until the new fragment calls loadSuccess.
                        if (!mDialogLoading.isShowing()){
                            mDialogLoading.show();
                        }
                        mPosition = position;
                        mBigTypeAdapter.setChecked(mPosition);
                        // Collapses the header so the new category's list starts right under the
                        // title bar.
                        mAppBarLayout.setExpanded(false);
                        changeStoreFragment(position);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 设置标题栏高度
     */
    private void setTitleHeight(){
        int statusBarHeight = DensityUtils.getStatusBarHeight(this);
        // The title bar spans the status bar area plus a 44dp toolbar, e.g. 24dp status bar on a
        // density-3 screen gives 72 + 132 = 204 px.
        int topHeight = DensityUtils.dp2px(this, 44);
        ViewGroup.LayoutParams topParams = mRlTitleBar.getLayoutParams();
        topParams.height = statusBarHeight + topHeight;
    }

    /**
     * 添加appbar滑动监听
     */
    private void initAppBar(){
        // Default fade distance before the store data says whether the offers row is shown.
        mHeight = DensityUtils.dp2px(this, 104);
        mAppBarLayout.setExpanded(true);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChange(int offset) {
                // Example with mHeight 312 px: offset -156 gives scroll 0.5; offsets past -312
                // clamp to 1.
                float scroll = (float)Math.abs(offset) / (float)mHeight;
                if (scroll > 1.0f){
                    scroll = 1.0f;
                }

                //范围0-255,由透明到不透明
                int aph = (int)((1 - scroll) * 255);
                // Only once fully scrolled does the bar turn white and show the divider line.
                if (scroll == 1.0f){
                    // 完全显示
                    mRlTitleBar.setBackgroundResource(R.color.white);
                    mLine.setAlpha(1);
                } else {
                    mRlTitleBar.setBackgroundColor(Color.argb(aph, 101, 145, 243));
                    mLine.setAlpha(0);
                }

                //范围0-255
                int alpha = (int)(scroll * 255);
                mTvTitle.setTextColor(Color.argb(alpha, 0,0,0));
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and collapsed states also swap the icons between white and dark sets;
                // other states keep the last icons.
                if (state == State.EXPANDED){
                    //修改状态栏字体为白色
                    ZLStatusBarUtil.StatusBarDarkMode(ConvenienceStoreActivity.this, mLightMode);
                    // 完全显示
                    mRlTitleBar.setBackgroundResource(R.color.information_blue);
                    mIvBack.setImageResource(R.drawable.white_back_selector);
                    mIvSearch.setImageResource(R.mipmap.shop_search_white);
                    mIvMyOrder.setImageResource(R.mipmap.my_order_white);
                } else if (state == State.COLLAPSED){
                    //修改状态栏字体为黑色
                    mLightMode = ZLStatusBarUtil.StatusBarLightMode(ConvenienceStoreActivity.this);
                    // 折叠
                    mRlTitleBar.setBackgroundResource(R.color.white);
                    mIvBack.setImageResource(R.drawable.black_back_selector);
                    mIvSearch.setImageResource(R.mipmap.shop_search_blue);
                    mIvMyOrder.setImageResource(R.mipmap.ceo_my_order);
                }
            }
        });
    }

    /**
     * 初始化大类别列表
     */
    private void initTypeRv(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvType.setLayoutManager(manager);
        mRvType.addItemDecoration(new ZLDividerItemDecoration(this));
        mBigTypeAdapter = new BigTypeAdapter(this, R.layout.shop_item_type, mBigTypeLists);
        mRvType.setAdapter(mBigTypeAdapter);
        // Lets scrolling in the category list drive the app bar through AppBarScrollListener.
        mRvType.addOnScrollListener(new AppBarScrollListener(mAppBarLayout));
    }

    @OnClick({R.id.iv_back, R.id.iv_my_order, R.id.iv_search, R.id.car_limit, R.id.iv_shop_car, R.id.icon_img, R.id.tv_name, R.id.tv_content})
    @Override
    public void limitClick(View view) {
        // Base handling runs before any branch below.
        super.limitClick(view);
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.iv_my_order) {
            if (LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, MyOrderHomeActivity.class);
                startActivity(intent);
            }
        } else if (i == R.id.iv_search) {
            // mIsBusinessHours 0 means the store is resting; search, checkout and cart are blocked
            // then, store info is not.
            if (mIsBusinessHours == 0){
                ToastUtils.toast("该店铺休息中");
            } else {
                Intent intent = new Intent(this, GoodSearchActivity.class);
                intent.putExtra("CompanyID", mCompanyID);
                intent.putExtra("startPrice", mStartPrice);
                intent.putExtra("deliveryFee", mDeliveryFee);
                intent.putExtra("isOpen", getIsOpen());
                startActivity(intent);
            }
        } else if (i == R.id.car_limit) {
            if (mIsBusinessHours == 0){
                ToastUtils.toast("该店铺休息中");
            } else {
                // Checkout also needs a login; LoginUtils.isLogin decides and nothing opens
                // otherwise.
                if (LoginUtils.isLogin(this)) {
                    Intent intent = new Intent(this, ShopConfirmOrderActivity.class);
                    intent.putExtra("companyID", mCompanyID);
                    startActivity(intent);
                }
            }
        } else if (i == R.id.iv_shop_car) {
            if (mIsBusinessHours == 0){
                ToastUtils.toast("该店铺休息中");
            } else if (mShopCarList.size() > 0){
                Intent intent = new Intent(this, ShoppingCarActivity.class);
                intent.putExtra("companyID", mCompanyID);
                intent.putExtra("startPrice", mStartPrice);
                startActivity(intent);
            }
        } else if (i == R.id.icon_img || i == R.id.tv_name || i == R.id.tv_content) {
            Intent intent = new Intent(this, ShopInfoActivity.class);
            intent.putExtra("companyID", mCompanyID);
            startActivity(intent);
        }
    }

    /**
     * 获取商家的分类目录及货物列表
     */
    private void getUserTypeList() {
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetUserTypeList");
        HttpParams params = new HttpParams();
        // Prefixing with an empty string turns a null company id into the text "null" rather than
        // leaving the value null.
        params.put("companyID", "" + mCompanyID);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // initStore must run before the cart is rebuilt, since dealShoppingCar does
                // nothing while mStoreBean is null and needs the start price for its text.
                mStoreBean = JSONObject.parseObject(result.getRepData(), StoreBean.class);
                initStore();
                List<BigTypeList> bigTypeList = mStoreBean.getBigTypeList();
                mBigTypeLists.clear();
                // With no categories the list is emptied, no fragment is shown and the cart is not
                // rebuilt.
                if (bigTypeList != null && bigTypeList.size() > 0) {
                    LocationSKUList locSKUList = SharedUtils.getSKULists(ConvenienceStoreActivity.this, mCompanyID);
                    if (locSKUList != null){
                        mShopCarList.clear();
                        mShopCarList.addAll(locSKUList.getItems());
                        //处理购物车
                        dealShoppingCar();
                    }
                    mBigTypeLists.addAll(bigTypeList);
                    // Shows the first category, matching the initial mPosition of 0.
                    changeStoreFragment(0);
                }
                // Notified in every case so an emptied list is also redrawn.
                mBigTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Business-hours flag from the store data; 0 means closed and stays 0 until the reply arrives.
     */
    private int mIsBusinessHours;

    private void initStore(){
        if(null!=mStoreBean){
            mStartPrice = mStoreBean.getStartprice();
            mDeliveryFee = mStoreBean.getDeliveryFee();
            mTvTitle.setText(mStoreBean.getNameOfStore());
            mTvName.setText(mStoreBean.getNameOfStore());
            String url = SolneVexConfig.getZLThumbUrl(mStoreBean.getSigns(), 300);
            GlideUtils.loadImageRoundIcon(this, url, mIconImg, R.mipmap.default_icon_white);
            // The notice joins the minimum order and the delivery fee, each showing a zero form
            // when the value is 0 or less.
            StringBuffer mMallNotice = new StringBuffer();
            if (mStoreBean.getStartprice() <= 0.0){
                mMallNotice.append("¥0起送");
            } else {
                mMallNotice.append("¥" + StringUtils.hold2Decimal(mStoreBean.getStartprice()) + "起送");
            }
            if (mDeliveryFee <= 0.0){
                mMallNotice.append("  |  免配送费");
            } else {
                mMallNotice.append("  |  配送费" + StringUtils.hold2Decimal(mDeliveryFee) + "元");
            }
            mTvContent.setText(mMallNotice.toString());

            List<FullActivityList> fullActivityList = mStoreBean.getFullActivityList();
            // Offer names are joined with ";", e.g. two offers A and B give "A;B" and "2个活动".
            if (fullActivityList != null && fullActivityList.size() > 0){
                // The header is taller with the offers row, so the fade distance changes with it.
                mHeight = DensityUtils.dp2px(this, 104);
                mLlFullCut.setVisibility(View.VISIBLE);
                StringBuilder name = new StringBuilder();
                for(int i = 0; i < fullActivityList.size(); i++){
                    FullActivityList activityList = fullActivityList.get(i);
                    if (i == 0){
                        name.append(activityList.getActivityName());
                    } else {
                        name.append(";").append(activityList.getActivityName());
                    }
                }
                mTvOffer.setText(name);
                mTvOfferNum.setText(fullActivityList.size() + "个活动");
            } else {
                mLlFullCut.setVisibility(View.GONE);
                mHeight = DensityUtils.dp2px(this, 70);
            }

            mIsBusinessHours = mStoreBean.getIsBusinessHours();
            if (mIsBusinessHours == 0){
                // 休息中
                mAtRest.setVisibility(View.VISIBLE);
            } else {
                mAtRest.setVisibility(View.GONE);
            }

            // When launched with to_detail, the item detail opens as soon as the store data
            // arrives, so it gets the real prices and open status.
            if (mToDetail){
                Intent intent = new Intent(this, GoodDetailActivity.class);
                intent.putExtra("CompanyID", mCompanyID);
                intent.putExtra("good_id", mGoodId);
                intent.putExtra("startPrice", mStartPrice);
                intent.putExtra("deliveryFee", mDeliveryFee);
                intent.putExtra("isOpen", getIsOpen());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAddGoodNum(SKUList skuList) {
        // An existing line takes the fragment's new count; an unknown id is added as a new line.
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
        // Saves under the company id from the store data, so mStoreBean must already be loaded.
        SharedUtils.putSKUList(this, locationSKUList, mStoreBean.getCompanyID());
        dealShoppingCar();
    }

    @Override
    public void onSubGoodNum(SKUList skuList) {
        for (int i = 0; i < mShopCarList.size(); i++) {
            SKUList item = mShopCarList.get(i);
            if (skuList.getID() == item.getID()) {
                // A count of 0 removes the line; an id not in the cart changes nothing but the
                // cart is still saved.
                if (skuList.getSelectNum() == 0){
                    mShopCarList.remove(i);
                } else {
                    item.setSelectNum(skuList.getSelectNum());
                }
                break;
            }
        }
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mShopCarList);
        SharedUtils.putSKUList(this, locationSKUList, mStoreBean.getCompanyID());
        dealShoppingCar();
    }

    @Override
    public void onAddCar(View view) {
        AnimatorUtil.AddToCart((ImageView) view, mIvShopCar, this, mRootView, 1);
    }

    /**
     * 处理购物车商品数量及总价
     */
    private void dealShoppingCar() {
        // Does nothing before the store data arrives; getUserTypeList calls it again after
        // loading.
        if (mStoreBean != null) {
            int total = 0;
            HashMap<Integer, Integer> typeSelect = new HashMap<>();
            double amount = 0.0d;
            for (int i = 0; i < mShopCarList.size(); i++) {
                SKUList item = mShopCarList.get(i);
                int count = item.getSelectNum();
                // Example: two lines, category 3 with count 2 at 1.5 and category 5 with count 1
                // at 4.0, give total 3, map {3=2, 5=1} and amount 7.0.
                total += count;
                if (typeSelect.containsKey(item.getBigTypeID())){
                    typeSelect.put(item.getBigTypeID(), typeSelect.get(item.getBigTypeID()) + item.getSelectNum());
                } else {
                    typeSelect.put(item.getBigTypeID(), item.getSelectNum());
                }
                double goodPrice = item.getSelectNum() * item.getCurrentPrice();
                amount += goodPrice;
            }
            if (total > 0){
                mCarBadge.setVisibility(View.VISIBLE);
                mCarBadge.setText(String.valueOf(total));
            } else {
                // INVISIBLE keeps the badge's space in the layout while hiding it.
                mCarBadge.setVisibility(View.INVISIBLE);
            }
            mBigTypeAdapter.updateBadge(typeSelect);
            updateAmount(amount);
        }
    }

    /**
     * 设置空购物车
     */
    private void setEmptyShoppingCar(){
        // An empty map clears every category badge.
        HashMap<Integer, Integer> typeSelect = new HashMap<>();
        mBigTypeAdapter.updateBadge(typeSelect);
        mCarBadge.setVisibility(View.INVISIBLE);
        updateAmount(0.0d);
    }

    /**
     * 更新汇总金额和配送费信息
     */
    private void updateAmount(double amount){
        String decimal;
        // Three states: empty cart, below the minimum, and at or above it; only the last enables
        // the checkout button.
        if (amount == 0.0){
            decimal = StringUtils.holdDecimal(mStartPrice);
            if (mStartPrice <= 0.0){
                mCarLimit.setText("¥0 起送");
            } else {
                mCarLimit.setText("¥" + decimal + "起送");
            }
            mCarLimit.setTextColor(ContextCompat.getColor(this, R.color.light_grey_1));
            mCarLimit.setBackgroundResource(R.color.black);
            mCarLimit.setEnabled(false);
            //显示灰色购物车图标
            mCarNonSelect.setVisibility(View.VISIBLE);
            //不显示总计金额及配送费信息
            mAmountContainer.setVisibility(View.GONE);
            mIvShopCar.setImageResource(R.mipmap.shop_car_empty);
        } else if (amount < mStartPrice){
            // Example: minimum 20 and amount 15 show the 5 still needed before ordering.
            String decimal1 = StringUtils.holdDecimal(mStartPrice - amount);
            mCarLimit.setText("差¥" + decimal1 + "起送");
            if (mDeliveryFee > 0.0){
                String DeliveryFee = StringUtils.holdDecimal(mDeliveryFee);
                mTvDeliveryFee.setText("另需配送费¥" + DeliveryFee);
            } else {
                mTvDeliveryFee.setText("免配送费");
            }
            mCarLimit.setTextColor(getResources().getColor(R.color.white));
            mCarLimit.setBackgroundResource(R.color.black);
            mCarLimit.setEnabled(false);
            //不显示灰色购物车图标
            mCarNonSelect.setVisibility(View.GONE);
            //显示总计金额及配送费信息
            mAmountContainer.setVisibility(View.VISIBLE);
            mIvShopCar.setImageResource(R.mipmap.shop_car);
        } else {
            mCarLimit.setText("去结算");
            mCarLimit.setTextColor(getResources().getColor(R.color.white));
            mCarLimit.setBackgroundResource(R.drawable.unable_blue_selector);
            mCarLimit.setEnabled(true);
            //不显示灰色购物车图标
            mCarNonSelect.setVisibility(View.GONE);
            //显示总计金额及配送费信息
            mAmountContainer.setVisibility(View.VISIBLE);
            mIvShopCar.setImageResource(R.mipmap.shop_car);
            if (mDeliveryFee > 0.0){
                String DeliveryFee = StringUtils.holdDecimal(mDeliveryFee);
                mTvDeliveryFee.setText("另需配送费¥" + DeliveryFee);
            } else {
                mTvDeliveryFee.setText("免配送费");
            }
        }
        // The total is written in every state, so an empty cart shows a zero total in the hidden
        // amount row.
        decimal = StringUtils.hold2Decimal(amount);
        mTvAmount.setText("¥" + decimal);
    }

    @Override
    public void loadSuccess() {
        // Enables category taps and closes the dialog opened by a category switch.
        mLoadSuccess = true;
        if (mDialogLoading != null){
            mDialogLoading.dismiss();
        }
    }

    @Override
    public boolean getIsOpen() {
        // Any non-zero flag counts as open; passed to the search and detail screens and read by
        // the fragments.
        return mIsBusinessHours != 0;
    }
}
