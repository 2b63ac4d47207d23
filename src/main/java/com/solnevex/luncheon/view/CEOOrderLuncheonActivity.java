/*
 * Shows a lunch ordering screen with a category list, a food list kept in step with it, and a cart
 * bar whose text and enabled state follow the cart total. On every resume the store data is
 * fetched by park id and parsed into CeoGoodBean. initStore then reads the prices and business
 * state, and initCeoData flattens the goods, refills the categories and restores the cart saved in
 * shared preferences. The food adapter reports add and subtract through the OnAddSubClick
 * callbacks, which update mShopCarList, save it, and recompute badges and amount. Scrolling the
 * food list checks the matching category and moves the sticky header, and tapping a category
 * scrolls the food list to that category's first good.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CeoGoodBean;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.SmallTypeList;
import com.solnevex.library.bean.StoreGood;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.luncheon.adapter.CEOFoodAdapter;
import com.solnevex.luncheon.adapter.CeoTypeAdapter;
import com.solnevex.luncheon.widget.NoticeView;
import com.solnevex.luncheon.widget.shop.AddWidget;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements AddWidget.OnAddSubClick so CEOFoodAdapter, which gets this activity in its
 * constructor, can report quantity changes and ask for the add-to-cart animation.
 */
public class CEOOrderLuncheonActivity extends BaseActivity implements AddWidget.OnAddSubClick {

    @BindView(R.id.show_order_detail_img)
    NoticeView mNoticeView;

    @BindView(R.id.wonderful_review_rv)
    RelativeLayout mRootView;//最外层布局

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.action_fabulous_img_detail)
    ImageView mIvMore;

    @BindView(R.id.tv_action_selection)
    RecyclerView mRvType;//食品分类

    @BindView(com.solnevex.luncheon.R.id.select_photo)
    RecyclerView mRvContent;//食品列表

    @BindView(R.id.submit)
    ImageView mIvShopCar;

    @BindView(R.id.copy)
    TextView mCarBadge;

    @BindView(R.id.tv_agree)
    LinearLayout mAmountContainer;

    @BindView(R.id.iv_agree)
    TextView mCarNonSelect;

    @BindView(R.id.total_price)
    TextView mTvDeliveryFee;

    @BindView(R.id.img_click)
    TextView mCarLimit;

    @BindView(R.id.tv_agreement)
    TextView mTvAmount;

    @BindView(com.solnevex.luncheon.R.id.feedback_add)
    TextView mTvHeader;

    @BindView(R.id.add_car)
    FrameLayout mStickHeader;

    private CEOFoodAdapter mContentAdapter;
    private CeoTypeAdapter mTypeAdapter;

    /**
     * Last parsed server response; it is null until the first request succeeds, and initStore and
     * initCeoData both do nothing while it is null.
     */
    private CeoGoodBean mCeoGoodBean;
    /**
     * mTypeLists and mGoodLists are handed to the adapters by reference, so they are cleared and
     * refilled in place rather than replaced, followed by notifyDataSetChanged.
     */
    private List<SmallTypeList> mTypeLists = new ArrayList<>();//分类数据
    private List<StoreGood> mGoodLists = new ArrayList<>();//物品数据
    /**
     * Add and subtract keep at most one entry per SKU ID here, and each change is written to
     * shared preferences.
     */
    private List<SKUList> mShopCarList = new ArrayList<>();//购物车数据
    /**
     * Both values are read from the response in initStore and passed to the cart and good-detail
     * screens as extras.
     */
    private double mStartPrice = 0;// “起送价格”
    private double mDeliveryFee = 0;//配送服务费

    /**
     * Index in mTypeLists of the checked category, or -1 before any category is checked.
     */
    private int mPosition = -1;
    /**
     * Holds the field default 0 until initStore reads the real value.
     */
    private int mIsBusiness;//0-休息，1-营业

    /**
     * smallTypeID of the first visible good at the last scroll event; it starts at -1, so the
     * first scroll that reaches a good calls setTypeId.
     */
    private int targetID = -1;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.luncheon_meeting);
    }

    @Override
    protected void initData() {
        // Only sets the title and builds empty lists and adapters; goods and categories are filled
        // when getUserTypeList succeeds.
        super.initData();
        mTitle.setText("点餐");
        mIvMore.setImageResource(com.solnevex.luncheon.R.mipmap.ceo_my_order);
        mIvMore.setVisibility(View.VISIBLE);

        initTypeRv();
        initContentRv();
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more, R.id.notice_view, R.id.car_limit, R.id.iv_shop_car})
    public void limitClick(View v) {
        // The order-list, store-detail and confirm links open only when LoginUtils.isLogin passes.
        // The cart icon opens the cart screen only when mShopCarList is non-empty, and it passes
        // the minimum order price along.
        super.limitClick(v);

        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.iv_more) {
            if (LoginUtils.isLogin(this)) {
                startActivity(new Intent(this, CEOMyLuncheonActivity.class));
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.notice_view) {
            if (LoginUtils.isLogin(this)) {
                startActivity(new Intent(this, CEOShopDetailActivity.class));
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.car_limit) {
            if (LoginUtils.isLogin(this)) {
                Intent intent = new Intent(this, CEOConfirmOrderActivity.class);
                startActivity(intent);
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.iv_shop_car) {
            if (mShopCarList.size() > 0) {
                Intent intent = new Intent(this, CEOShoppingCarActivity.class);
                intent.putExtra("startPrice", mStartPrice);
                startActivity(intent);
            }
        }
    }

    /**
     * 获取高管商城所有信息
     */
    private void getUserTypeList() {
        // Requests the whole store for the current park id, and the response body is parsed with
        // fastjson into CeoGoodBean.
        final String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/GetCEOUserTypeList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mCeoGoodBean = JSONObject.parseObject(result.getRepData(), CeoGoodBean.class);
                // initStore runs first so that mStartPrice, mDeliveryFee and mIsBusiness are set
                // before initCeoData reaches updateAmount through the cart restore.
                initStore();
                initCeoData();
            }
        });
    }

    /**
     * 处理接口返回数据
     */
    private void initCeoData() {
        if (mCeoGoodBean != null) {
            List<SmallTypeList> smallTypeList = mCeoGoodBean.getSmallTypeList();
            if (smallTypeList != null) {
                //处理物品
                mGoodLists.clear();
                // Flattens the categories into one goods list in category order and tags each good
                // with its category name and ID. The scroll sync and category taps rely on that
                // order and tag; for example, categories A{g1,g2} and B{g3} give [g1,g2,g3] tagged
                // A, A, B.
                for (int i = 0; i < smallTypeList.size(); i++) {
                    SmallTypeList smallType = smallTypeList.get(i);
                    List<StoreGood> goodsList = smallType.getGoodsList();
                    for (int j = 0; j < goodsList.size(); j++) {
                        goodsList.get(j).setSmallTypeName(smallType.getSmallTypeName());
                        goodsList.get(j).setSmallTypeID(smallType.getID());
                        mGoodLists.add(goodsList.get(j));
                    }
                }

                // Notified right after the refill because the adapter reads mGoodLists directly.
                mContentAdapter.notifyDataSetChanged();

                //处理分类
                mTypeLists.clear();
                mTypeLists.addAll(smallTypeList);
                mTypeAdapter.notifyDataSetChanged();


                //恢复购物车
                mShopCarList.clear();
                // The in-memory cart is replaced by the saved copy on every load, so quantities
                // stored by the add and subtract callbacks survive leaving and reopening the
                // screen.
                LocationSKUList locSKUList = SharedUtils.getCEOSKULists(this);
                if (locSKUList != null && locSKUList.getItems().size() > 0) {
                    mShopCarList.addAll(locSKUList.getItems());
                    // initShoppingCar also pushes the saved counts into the freshly parsed goods,
                    // while setEmptyShoppingCar zeroes them and resets the bar.
                    initShoppingCar();
                } else {
                    setEmptyShoppingCar();
                }

            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the store on each resume, so prices, business state and cart refresh after
        // returning from the detail, cart or order screens.
        getUserTypeList();
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initWidget() {
        mTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // mPosition starts at -1, so the first tap on any category is handled. Scrolling
                // checks categories through setTypeId, which also updates mPosition.
                if (mPosition != position) {
                    mPosition = position;
                    mTypeAdapter.setChecked(mPosition);

                    // Finds the first good tagged with this category's ID.
                    // scrollToPositionWithOffset with offset 0 puts that good at the top of the
                    // list, which scrollToPosition alone need not do. If no good has the ID,
                    // nothing scrolls.
                    int id = mTypeLists.get(position).getID();//父级ID
                    for (int j = 0; j < mGoodLists.size(); j++) {
                        int typeID = mGoodLists.get(j).getSmallTypeID();//二级ID
                        if (typeID == id) {
                            mRvContent.scrollToPosition(j);
                            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mRvContent.getLayoutManager();
                            mLinearLayoutManager.scrollToPositionWithOffset(j, 0);
                            break;
                        }
                    }

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mContentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Guards against positions past the goods list before reading the good's ID for
                // the detail screen.
                if (position < mGoodLists.size()) {
                    Intent intent = new Intent(mActivity, CEOGoodDetailActivity.class);
                    intent.putExtra("good_id", mGoodLists.get(position).getID());
                    intent.putExtra("startPrice", mStartPrice);
                    intent.putExtra("deliveryFee", mDeliveryFee);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    private void initTypeRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvType.setLayoutManager(manager);
        // The same adapter instance is reused for every reload, because only the list it wraps
        // changes.
        mRvType.addItemDecoration(new ZLDividerItemDecoration(this));

        //初始化食品分类adapter
        mTypeAdapter = new CeoTypeAdapter(this, com.solnevex.luncheon.R.layout.shop_item_type, mTypeLists);

        mRvType.setAdapter(mTypeAdapter);
    }


    private void initContentRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mContentAdapter = new CEOFoodAdapter(this, com.solnevex.luncheon.R.layout.shop_item_food, mGoodLists, CEOOrderLuncheonActivity.this);
        mRvContent.setAdapter(mContentAdapter);

        // The scroll listener is attached once, with the same manager the list uses, so
        // findFirstVisibleItemPosition matches the list's layout.
        setOnScrollListener(manager);
    }

    /**
     * 设置头悬浮头部
     */
    private void setStickHead() {
        mStickHeader.setVisibility(View.VISIBLE);

        // The child 5 pixels below the top at mid-width is the item under the header, and its
        // content description carries the category name shown in the header.
        View stickyInfoView = mRvContent.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, 5);

        if (stickyInfoView != null) {
            if (stickyInfoView.getContentDescription() != null) {
                mTvHeader.setText(String.valueOf(stickyInfoView.getContentDescription()));
            }
        }

        // The child one pixel below the header's bottom edge is the item that may push the header
        // up.
        View transInfoView = mRvContent.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, mStickHeader.getMeasuredHeight() + 1);

        if (transInfoView != null) {
            if (transInfoView.getTag() != null) {
                int transViewStatus = (int) transInfoView.getTag();
                // Because that child covers the header's bottom line, its top is at most the
                // header height plus one, so dealtY is at most 1; for example, a 40 px header and
                // a top of 30 give -10.
                int dealtY = transInfoView.getTop() - mStickHeader.getMeasuredHeight();

                // 2：该项带悬浮头部，3：该项不带悬浮头部
                if (transViewStatus == 2) {
                    // A tag of 2 marks an item that starts a new category, so the old header
                    // slides up while that item's top is still below 0. At top 0 or above the list
                    // top, and for a tag of 3, the header rests at 0.
                    if (transInfoView.getTop() > 0) {
                        mStickHeader.setTranslationY(dealtY);
                    } else {
                        mStickHeader.setTranslationY(0);
                    }
                } else if (transViewStatus == 3) {
                    mStickHeader.setTranslationY(0);
                }
            }
        }
    }


    private void setOnScrollListener(final LinearLayoutManager manager) {
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a change in category of the first visible good calls setTypeId, so the
                // category list is not rechecked and scrolled again on every pixel.
                int firstPosition = manager.findFirstVisibleItemPosition();
                if (firstPosition >= 0 && firstPosition < mGoodLists.size()) {
                    int smallTypeID = mGoodLists.get(firstPosition).getSmallTypeID();//二级ID


                    if (targetID != smallTypeID) {
                        targetID = smallTypeID;
                        setTypeId(targetID);
                    }
                }

                // The header is recomputed on every scroll event, even when no good is visible.
                setStickHead();
            }
        });
    }

    /**
     * 选中并滚动到对应的分类
     *
     * @param typeId
     */
    public void setTypeId(int typeId) {
        // Linear search by ID. Setting mPosition here means a later tap on the same category is
        // ignored by the tap handler. If no category has the ID, the check and position stay as
        // they were.
        for (int i = 0; i < mTypeLists.size(); i++) {
            int id = mTypeLists.get(i).getID();
            if (id == typeId) {
                mPosition = i;
                mTypeAdapter.setChecked(i);
                mRvType.smoothScrollToPosition(i);
                break;
            }
        }
    }

    /**
     * 初始化店铺信息
     */
    private void initStore() {
        if (mCeoGoodBean != null) {
            //初始化公告
            mNoticeView.setNotice(mCeoGoodBean);
            //初始“起送价”
            mStartPrice = mCeoGoodBean.getStartprice();
            //初始化配送价格
            mDeliveryFee = mCeoGoodBean.getDeliveryFee();
            //商铺是否休息0-休息，1-营业
            mIsBusiness = mCeoGoodBean.getIsBusiness();
            // A closed store disables the order button here, and updateAmount keeps it disabled
            // for a closed store even once the minimum is met.
            if (mIsBusiness == 0) {
                mCarLimit.setTextColor(getResources().getColor(com.solnevex.luncheon.R.color.white));
                mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.black);
                mCarLimit.setEnabled(false);
            }


        }
    }


    /**
     * 选择食品数量，+1
     *
     * @param skuList
     */
    @Override
    public void onAddGoodNum(SKUList skuList) {
        // The adapter passes the SKU with its new count. An entry with the same ID takes that
        // count; otherwise the passed object itself becomes the cart entry. For example, a second
        // tap on SKU 5 changes its entry from 1 to 2.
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

        //保存到SP
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mShopCarList);
        SharedUtils.putCEOSKUList(this, locationSKUList);

        // dealShoppingCar leaves mGoodLists and the food adapter untouched and only recomputes the
        // badges and amount.
        dealShoppingCar();
    }

    /**
     * 选择食品数量，-1
     *
     * @param skuList
     */
    @Override
    public void onSubGoodNum(SKUList skuList) {
        // A count of 0 removes the entry, and the loop breaks right after the removal so the
        // shifted indices are never read. An ID not in the cart changes nothing but is still saved
        // again.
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

        //保存到SP
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mShopCarList);
        SharedUtils.putCEOSKUList(this, locationSKUList);

        dealShoppingCar();
    }

    /**
     * “加入购物车”动画
     *
     * @param view
     */
    @Override
    public void onAddCar(View view) {
        // Animates from the tapped image toward the cart icon inside the root layout, with 1 as
        // the last argument.
        AnimatorUtil.AddToCart((ImageView) view, mIvShopCar, this, mRootView, 1);
    }

    /**
     * 初始化购物车
     */
    private void initShoppingCar() {
        int total = 0;
        double amount = 0;
        // typeSelect maps each category ID to the units selected in it, for the category badges.
        // For example, SKUs of category 7 with counts 2 and 1 plus one of category 9 with 3 give
        // {7=3, 9=3} and a cart badge of 6.
        HashMap<Integer, Integer> typeSelect = new HashMap<>();
        for (int i = 0; i < mShopCarList.size(); i++) {
            SKUList item = mShopCarList.get(i);
            int count = item.getSelectNum();
            total = total + count;

            if (typeSelect.containsKey(item.getSmallTypeID())) {
                typeSelect.put(item.getSmallTypeID(), typeSelect.get(item.getSmallTypeID()) + item.getSelectNum());
            } else {
                typeSelect.put(item.getSmallTypeID(), item.getSelectNum());
            }


            // The amount is the sum of count times current price, for example 2 × 12.5 + 1 × 8 =
            // 33.
            double goodPrice = item.getSelectNum() * item.getCurrentPrice();
            amount = amount + goodPrice;

            // Copies each saved count onto the matching SKU of the parsed goods so the food list
            // shows restored quantities. The break leaves only the SKU loop, so every good is
            // still checked.
            for (int j = 0; j < mGoodLists.size(); j++) {
                StoreGood storeGood = mGoodLists.get(j);
                List<SKUList> skuList = storeGood.getSKUList();
                for (int k = 0; k < skuList.size(); k++) {
                    SKUList sku = skuList.get(k);
                    if (sku.getID() == item.getID()) {
                        sku.setSelectNum(item.getSelectNum());
                        break;
                    }
                }
            }

        }

        // Refreshed once after all counts are copied, rather than once per match.
        mContentAdapter.notifyDataSetChanged();

        if (total > 0) {
            mCarBadge.setVisibility(View.VISIBLE);
            mCarBadge.setText(String.valueOf(total));
        } else {
            mCarBadge.setVisibility(View.INVISIBLE);
        }

        mTypeAdapter.updateBadge(typeSelect);
        //更新购物车金额，算起送条件
        updateAmount(amount);
    }


    /**
     * 购物车数据处理
     */
    private void dealShoppingCar() {
        // Computes the same totals as initShoppingCar but without the goods loop, and runs after
        // each add or subtract.
        int total = 0;
        double amount = 0;
        HashMap<Integer, Integer> typeSelect = new HashMap<>();
        for (int i = 0; i < mShopCarList.size(); i++) {
            SKUList item = mShopCarList.get(i);
            int count = item.getSelectNum();
            total = total + count;

            if (typeSelect.containsKey(item.getSmallTypeID())) {
                typeSelect.put(item.getSmallTypeID(), typeSelect.get(item.getSmallTypeID()) + item.getSelectNum());
            } else {
                typeSelect.put(item.getSmallTypeID(), item.getSelectNum());
            }

            double goodPrice = item.getSelectNum() * item.getCurrentPrice();
            amount = amount + goodPrice;

        }

        if (total > 0) {
            mCarBadge.setVisibility(View.VISIBLE);
            mCarBadge.setText(String.valueOf(total));
        } else {
            mCarBadge.setVisibility(View.INVISIBLE);
        }

        mTypeAdapter.updateBadge(typeSelect);
        //更新购物车金额，算起送条件
        updateAmount(amount);

    }

    /**
     * “清空购物车”
     */
    private void setEmptyShoppingCar() {
        // An empty map clears every category badge.
        HashMap<Integer, Integer> typeSelect = new HashMap<>();
        mTypeAdapter.updateBadge(typeSelect);
        mCarBadge.setVisibility(View.INVISIBLE);

        for (int i = 0; i < mGoodLists.size(); i++) {
            StoreGood storeGood = mGoodLists.get(i);
            List<SKUList> skuList = storeGood.getSKUList();
            for (int j = 0; j < skuList.size(); j++) {
                // Every SKU of every good is reset to 0, so the food list shows no selection when
                // no saved cart exists.
                skuList.get(j).setSelectNum(0);
            }
        }
        mContentAdapter.notifyDataSetChanged();
        updateAmount(0);

    }

    /**
     * 更新购物车金额
     *
     * @param amount
     */
    private void updateAmount(double amount) {
        // Handles three states. An empty cart shows the minimum with a disabled button. Below the
        // minimum, the shortfall is shown while the button stays disabled; for example, a minimum
        // of 20 and an amount of 15 display 5 formatted by holdDecimal. At or above the minimum,
        // the button shows the done text.
        if (amount == 0) {
            // A minimum of 0 or less is shown as a plain 0.
            if (mStartPrice <= 0.0) {
                mCarLimit.setText("¥0起送");
            } else {
                String decimal = StringUtils.holdDecimal(mStartPrice);
                mCarLimit.setText("¥" + decimal + "起送");
            }
            mCarLimit.setTextColor(ContextCompat.getColor(this, com.solnevex.luncheon.R.color.light_grey_1));
            mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.black);
            mCarLimit.setEnabled(false);

            mCarNonSelect.setVisibility(View.VISIBLE);
            mAmountContainer.setVisibility(View.GONE);
            mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car_empty);

        } else {

            if (amount < mStartPrice) {
                String decimal = StringUtils.holdDecimal(mStartPrice - amount);
                mCarLimit.setText("差¥" + decimal + "起送");

                // The delivery fee line is filled only in the non-empty states, because the empty
                // state hides its container.
                if (mDeliveryFee > 0) {
                    String DeliveryFee = StringUtils.holdDecimal(mDeliveryFee);
                    mTvDeliveryFee.setText("另需配送费¥" + DeliveryFee);
                } else {
                    mTvDeliveryFee.setText("免配送费");
                }


                mCarLimit.setTextColor(getResources().getColor(com.solnevex.luncheon.R.color.white));
                mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.black);
                mCarLimit.setEnabled(false);

                mCarNonSelect.setVisibility(View.GONE);
                mAmountContainer.setVisibility(View.VISIBLE);
                mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car);
            } else {
                mCarLimit.setText("选好了");

                // A closed store keeps the button disabled even after the minimum is reached, and
                // it is enabled only when mIsBusiness is not 0.
                if (mIsBusiness == 0) {
                    mCarLimit.setTextColor(getResources().getColor(com.solnevex.luncheon.R.color.white));
                    mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.color.black);
                    mCarLimit.setEnabled(false);
                } else {
                    mCarLimit.setTextColor(Color.WHITE);
                    mCarLimit.setBackgroundResource(com.solnevex.luncheon.R.drawable.unable_blue_selector);
                    mCarLimit.setEnabled(true);
                }

                mCarNonSelect.setVisibility(View.GONE);
                mAmountContainer.setVisibility(View.VISIBLE);
                mIvShopCar.setImageResource(com.solnevex.luncheon.R.mipmap.shop_car);

                if (mDeliveryFee > 0) {
                    String DeliveryFee = StringUtils.holdDecimal(mDeliveryFee);
                    mTvDeliveryFee.setText("另需配送费¥" + DeliveryFee);
                } else {
                    mTvDeliveryFee.setText("免配送费");
                }

            }
        }
        // The total text is set in all three states, using hold2Decimal rather than the
        // holdDecimal used for the other prices.
        String decimal = StringUtils.hold2Decimal(amount);
        mTvAmount.setText("¥" + decimal);
    }

}
