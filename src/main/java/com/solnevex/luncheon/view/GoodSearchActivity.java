/*
 * Searches one store's goods by name, page by page, and shows them in a pull-to-refresh list that
 * switches to an empty-state view when there are no results. It also keeps that store's local
 * shopping cart in step with the list. The store id, minimum order price, delivery fee and open
 * flag come from the launching intent. A search or a refresh goes back to page 1 and sends a GET;
 * mHandler parses the reply, replaces or extends mStoreGoods, and copies the stored cart counts
 * onto the matching SKUs. The adapter's add and subtract callbacks update mShopCarList, save it
 * under the store id and recompute the badge and totals. onResume reloads the cart from storage
 * and reapplies its counts, so changes made on other screens appear here.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.luncheon.adapter.ShopSearchAdapter;
import com.solnevex.luncheon.bean.GoodList;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 商品搜索界面
 */
public class GoodSearchActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener, AddWidget.OnAddSubClick {
    @BindView(R.id.edit_name)
    SwipeToLoadLayout mSwipeToLoadLayout;//刷新
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;//加载更多
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;//列表
    @BindView(com.solnevex.luncheon.R.id.order_pay_type)
    EditText mEtSearch;//商品名称
    @BindView(R.id.order_details_invoice)
    RelativeLayout mShopSearchRl;//动画父布局
    @BindView(R.id.total_price)
    TextView mTvDeliveryFee;//配送费
    @BindView(R.id.tv_agree)
    LinearLayout mAmountContainer;//配送费容器
    @BindView(R.id.tv_agreement)
    TextView mTvAmount;//购物车总金额
    @BindView(R.id.img_click)
    TextView mCarLimit;//起送费
    @BindView(R.id.iv_agree)
    TextView mCarNonSelect;//购物车空布局
    @BindView(R.id.submit)
    ImageView mIvShopCar;//购物车图标
    @BindView(R.id.copy)
    TextView mCarBadge;//购物车标志
    /**
     * The inner list adapter; the RecyclerView itself holds mEmptyWrapper, which wraps this one.
     */
    private ShopSearchAdapter mSearchAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * 1-based; reset to 1 by search and refresh, and raised by load-more.
     */
    private int currentPage = 1;//当前页
    /**
     * Taken from the page count of the last reply that had results; a reply with page count 0
     * leaves it unchanged.
     */
    private int totalPager;//总共页数
    /**
     * The adapter gets this same list instance, so it is only ever changed in place (clear,
     * addAll) and never reassigned.
     */
    private List<StoreGood> mStoreGoods = new ArrayList<>();
    private String mCompanyID;
    private double mStartPrice;//起送费
    private double mDeliveryFee;//配送费
    private boolean mIsOpen;//店铺是否营业
    /**
     * Cart lines for mCompanyID, one SKU each with its selected count; it is written back to
     * SharedUtils after every add or subtract.
     */
    private List<SKUList> mShopCarList = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.luncheon_shop_search);
    }

    @Override
    protected void initData() {
        // Missing extras default to 0 for the prices and false for isOpen.
        mCompanyID = getIntent().getStringExtra("CompanyID");
        mStartPrice = getIntent().getDoubleExtra("startPrice", 0);
        mDeliveryFee = getIntent().getDoubleExtra("deliveryFee", 0);
        mIsOpen = getIntent().getBooleanExtra("isOpen", false);
        //rv绑定adapter
        bindAdapter();
        //空布局
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //数量
        LocationSKUList locSKUList = SharedUtils.getSKULists(this, mCompanyID);
        //购物车中的商品
        mShopCarList.clear();
        if (locSKUList != null) {
            mShopCarList.addAll(locSKUList.getItems());
        }
        //处理购物车
        dealShoppingCar();
        //本地和网络取值 数量规格匹配
        cleanSkuCount();
        doSkuCount(mStoreGoods, mShopCarList);
        // The wrapper is notified rather than the inner adapter, because the wrapper is what the
        // RecyclerView observes.
        mEmptyWrapper.notifyDataSetChanged();
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // Passes mStoreGoods itself and this activity as the add/subtract receiver; it must run
        // before initEmptyView, which wraps the adapter.
        mSearchAdapter = new ShopSearchAdapter(this, com.solnevex.luncheon.R.layout.shop_search_item, mStoreGoods, this);
    }

    /**
     * 初始化空布局
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mSearchAdapter);
        View emptyView = View.inflate(this, com.solnevex.luncheon.R.layout.no_content_view, null);
        // Match-parent size lets the empty view fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.luncheon.R.id.empty_tv);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(com.solnevex.luncheon.R.id.empty_iv);
        tvEmpty.setText("没有搜索到商品！");
        ivEmpty.setImageResource(com.solnevex.luncheon.R.mipmap.empty_shopping_car);
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper shows emptyView whenever the wrapped adapter has no items.
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget() {
        //刷新 加载刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        //Item点击
        mSearchAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(GoodSearchActivity.this, GoodDetailActivity.class);
                // The position is used as an index straight into mStoreGoods; the detail screen
                // also receives this screen's price limits and open flag.
                intent.putExtra("CompanyID", mStoreGoods.get(position).getCompanyID());//商家ID
                intent.putExtra("good_id", mStoreGoods.get(position).getID());//商品ID
                intent.putExtra("startPrice", mStartPrice);//起送价
                intent.putExtra("deliveryFee", mDeliveryFee);//配送费
                intent.putExtra("isOpen", mIsOpen);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick({com.solnevex.luncheon.R.id.back_iv, com.solnevex.luncheon.R.id.tv_search, com.solnevex.luncheon.R.id.car_limit, 2131755750, com.solnevex.luncheon.R.id.iv_shop_car})
    @Override
    public void limitClick(View view) {
        // The base class handling runs first, then the view id picks the action; any other id gets
        // no action beyond the base call.
        super.limitClick(view);
        if (view.getId() == com.solnevex.luncheon.R.id.back_iv) {
            finish();
        } else if (view.getId() == com.solnevex.luncheon.R.id.tv_search) {
            //搜索
            currentPage = 1;
            getPageByGoodsName();
        } else if (view.getId() == com.solnevex.luncheon.R.id.car_limit) {
            //去结算
            if (LoginUtils.isLogin(this)) {
                Intent intent = new Intent(GoodSearchActivity.this, ShopConfirmOrderActivity.class);
                intent.putExtra("companyID", mCompanyID);
                startActivity(intent);
            }
        } else if (view.getId() == com.solnevex.luncheon.R.id.iv_shop_car) {
            //购物车
            if (mShopCarList.size() > 0) {
                Intent intent = new Intent(GoodSearchActivity.this, ShoppingCarActivity.class);
                intent.putExtra("companyID", mCompanyID);
                intent.putExtra("startPrice", mStartPrice);
                startActivity(intent);
            }

        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the check: with totalPager 3 and currentPage 3 it becomes 4, fails
        // the check, goes back to 3, and the footer is marked as ended without a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getPageByGoodsName();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getPageByGoodsName();
    }

    private void getPageByGoodsName() {
        // The trimmed text is the query; an empty query is still sent.
        String shopName = mEtSearch.getText().toString().trim();
        String url = SolneVexConfig.getApiUrl("/api/Shopping/GetPageByGoodsName");
        HttpParams params = new HttpParams();
        params.put("CompanyID", mCompanyID);
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);//每页大小
        params.put("GoodsName", shopName);
        // The reply arrives in mHandler under the GETPAGEBYGOODSNAME code.
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.GETPAGEBYGOODSNAME, true);
    }

    /**
     * Created with the looper of the thread that builds the activity, so handleMessage runs there
     * and can update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETPAGEBYGOODSNAME://获取商品列表
                    String data = (String) msg.obj;
                    GoodList goodList = JSONObject.parseObject(data, GoodList.class);
                    // Page 1 replaces the list and later pages append to it; the clear happens
                    // even if parsing fails, so a failed first page shows the empty view.
                    if (currentPage == 1) {
                        mStoreGoods.clear();
                    }
                    // A page count of 0 means nothing matched; the list stays as cleared and
                    // totalPager keeps its old value.
                    if (goodList != null && goodList.getPageCount() > 0) {
                        List<StoreGood> storeGoods = goodList.getItems();
                        totalPager = goodList.getPageCount();
                        if (storeGoods != null) {
                            LocationSKUList locSKUList = SharedUtils.getSKULists(GoodSearchActivity.this, mCompanyID);
                            // Stored cart counts are applied before the rows are added, so new
                            // rows already show the quantities in the cart.
                            mStoreGoods.addAll(doSkuCount(storeGoods, locSKUList != null ? locSKUList.getItems() : null));
                        }
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                    mSearchAdapter.setKeyWord(mEtSearch.getText().toString());
                    // Once the current page reaches the last page, the footer shows that there is
                    // nothing more to load.
                    if (currentPage >= totalPager) {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                    } else {
                        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                    }
                    // Stops whichever spinner, refresh or load-more, started this request.
                    if (mSwipeToLoadLayout.isRefreshing()) {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    if (mSwipeToLoadLayout.isLoadingMore()) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }
                    break;
            }
        }
    };

    /**
     * 清除购物车中的商品数量
     */
    private void cleanSkuCount() {
        for (int i = 0; i < mStoreGoods.size(); i++) {//商品
            StoreGood storeGood = mStoreGoods.get(i);
            List<SKUList> skuList = storeGood.getSKUList();
            // Assumes every good has a non-null SKU list.
            for (int j = 0; j < skuList.size(); j++) {//规格
                skuList.get(j).setSelectNum(0);
            }
        }
    }

    /**
     * 更改商品 数字集合
     *
     * @return 更新了数量的商品列表
     */
    private List<StoreGood> doSkuCount(List<StoreGood> storeGoods, List<SKUList> locSkuList) {
        // For each cart line, finds the good with the same product id, then the SKU with the same
        // id inside it, and copies the count. For example, a cart line with ProdID 7, ID 21 and
        // count 2 sets SKU 21 of good 7 to 2. Only the first matching SKU in each good is set, and
        // a null cart changes nothing.
        if (locSkuList != null) {
            for (int i = 0; i < locSkuList.size(); i++) {//本地购物车规格
                for (int j = 0; j < storeGoods.size(); j++) {//商品
                    SKUList locSKU = locSkuList.get(i);
                    StoreGood storeGood = storeGoods.get(j);
                    if (locSKU.getProdID() == storeGood.getID()) {
                        List<SKUList> skuList = storeGood.getSKUList();
                        for (int k = 0; k < skuList.size(); k++) {
                            if (locSKU.getID() == skuList.get(k).getID()) {
                                skuList.get(k).setSelectNum(locSKU.getSelectNum());
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The same list is returned after being changed in place, not a copy.
        return storeGoods;
    }


    @Override
    public void onAddGoodNum(SKUList skuList) {
        // An existing line for this SKU gets the new count; otherwise the passed object itself is
        // added as a new line.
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
        //保存本地购物车
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mShopCarList);
        // Saved after every change, keyed by store id, so other screens and onResume read the same
        // cart.
        SharedUtils.putSKUList(this, locationSKUList, mCompanyID);
        //购物车数字变化
        dealShoppingCar();
    }

    @Override
    public void onSubGoodNum(SKUList skuList) {
        for (int i = 0; i < mShopCarList.size(); i++) {
            SKUList item = mShopCarList.get(i);
            if (skuList.getID() == item.getID()) {
                // A count of 0 removes the line. The loop breaks right after, so the shifted
                // indexes are never used; an SKU that is not in the cart changes nothing but the
                // cart is still saved.
                if (skuList.getSelectNum() == 0) {
                    mShopCarList.remove(i);
                } else {
                    item.setSelectNum(skuList.getSelectNum());
                }
                break;
            }
        }
        //保存本地购物车
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mShopCarList);
        SharedUtils.putSKUList(this, locationSKUList, mCompanyID);
        //购物车数字变化
        dealShoppingCar();
    }

    @Override
    public void onAddCar(View view) {
        // Plays the add-to-cart animation from the tapped image to the cart icon, drawn inside
        // mShopSearchRl.
        AnimatorUtil.AddToCart((ImageView) view, mIvShopCar, this, mShopSearchRl, 1);
    }

    /**
     * 处理购物车
     */
    private void dealShoppingCar() {
        // The badge counts units, not lines: two lines with counts 2 and 3 show 5.
        int total = 0;
        HashMap<Integer, Integer> typeSelect = new HashMap<>();
        double amount = 0;
        for (int i = 0; i < mShopCarList.size(); i++) {//所有商品
            SKUList item = mShopCarList.get(i);
            int count = item.getSelectNum();
            total += count;
            //同类商品数量
            if (typeSelect.containsKey(item.getBigTypeID())) {
                typeSelect.put(item.getBigTypeID(), typeSelect.get(item.getBigTypeID()) + item.getSelectNum());
            } else {
                typeSelect.put(item.getBigTypeID(), item.getSelectNum());
            }
            //总价
            double goodPrice = item.getSelectNum() * item.getCurrentPrice();
            amount += goodPrice;
        }
        if (total > 0) {
            mCarBadge.setVisibility(View.VISIBLE);
            mCarBadge.setText(String.valueOf(total));
        } else {
            // INVISIBLE rather than GONE keeps the badge's layout space.
            mCarBadge.setVisibility(View.INVISIBLE);
        }
        updateAmount(amount);
    }

    private void updateAmount(double amount) {
        // An exact 0 means an empty cart: the minimum order price is shown, checkout is disabled
        // and the empty-cart text replaces the amount area.
        if (amount == 0) {
            String decimal = StringUtils.holdDecimal(mStartPrice);//起送价
            mCarLimit.setText("¥" + decimal + "起送");
            mCarLimit.setTextColor(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.light_grey_1));
            mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.car_black);
            mCarLimit.setEnabled(false);
            mCarNonSelect.setVisibility(View.VISIBLE);
            mAmountContainer.setVisibility(View.GONE);
            mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car_empty);
        } else if (amount < mStartPrice) {//low
            // Shows the amount still needed: with a minimum price of 20 and a total of 15, the
            // text shows a gap of 5 and checkout stays disabled.
            String decimal = StringUtils.holdDecimal(mStartPrice - amount);//可能差价很小
            mCarLimit.setText("差¥" + decimal + "起送");
            String decimalDF;
            if (mDeliveryFee > 0) {
                decimalDF = StringUtils.holdDecimal(mDeliveryFee);
                mTvDeliveryFee.setText("另需配送费¥" + decimalDF);
            } else {
                mTvDeliveryFee.setText("免配送费");
            }
            mCarLimit.setTextColor(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.white));
            mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.car_black);
            mCarLimit.setEnabled(false);
            mCarNonSelect.setVisibility(View.GONE);
            mAmountContainer.setVisibility(View.VISIBLE);
            mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car);
        } else {//high
            mCarLimit.setText("去结算");
            mCarLimit.setTextColor(Color.WHITE);
            mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.drawable.unable_blue_selector);
            mCarLimit.setEnabled(true);
            mCarNonSelect.setVisibility(View.GONE);
            mAmountContainer.setVisibility(View.VISIBLE);
            mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car);

            String decimalDF;
            if (mDeliveryFee > 0) {
                decimalDF = StringUtils.holdDecimal(mDeliveryFee);
                mTvDeliveryFee.setText("另需配送费¥" + decimalDF);
            } else {
                mTvDeliveryFee.setText("免配送费");
            }
        }
        // The total is written in every branch, including the empty cart, where its container is
        // hidden.
        String decimal = StringUtils.hold2Decimal(amount);
        mTvAmount.setText("¥" + decimal);
    }
}
