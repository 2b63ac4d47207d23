/*
 * Shows the shopping cart stored locally for one company, lets the user pick items, and sends the
 * picked ones on to order confirmation. initData reads the minimum order amount and company id
 * from the launching intent, loads the stored items with all of them selected, and then builds the
 * list adapter. After that, the adapter calls back through onSelect, onAddReduce and onDelete,
 * while limitClick toggles select-all, checks out or empties the cart. Every change that alters
 * quantities or removes items writes the whole list back to storage under the same company id, and
 * every selection or quantity change recomputes the total through getSelectPrice.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.luncheon.adapter.RvSwipeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarActivity extends BaseActivity implements RvSwipeAdapter.SelectImpl{
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.radio_ok)
    TextView mTvMore;
    @BindView(R.id.rl_activity_title)
    TextView mTotalPrice;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.rl_cover)
    ImageView mSelectAll;
    @BindView(R.id.ll_account_bind_email)
    LinearLayout mLlEmpty;
    @BindView(R.id.cover)
    TextView mConfirm;


    /**
     * The single list that is shown, priced and persisted; selection state lives on each SKUList
     * item rather than in a separate set.
     */
    private List<SKUList> mSKULists = new ArrayList<>();
    private RvSwipeAdapter mRvSwipeAdapter;
    /**
     * Minimum order amount from the intent, 0 when the extra is absent, in which case checkout is
     * enabled for any total including zero.
     */
    private double mStartPrice;
    /**
     * Whether every item is selected; only initData and getIsAllSelect assign it, so callers run
     * getIsAllSelect before reading it.
     */
    private boolean mIsAllSelect;
    /**
     * Key for both loading and saving the cart; a missing extra leaves it null and it is passed to
     * SharedUtils as is.
     */
    private String mCompanyID;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.shopping_car);
    }

    @Override
    protected void initData() {
        mTitle.setText("购物车");
        mTvMore.setText("清空");

        /**
         * 获取上个页面传递过来的起送金额
         */
         mStartPrice = getIntent().getDoubleExtra("startPrice",0.00);
         mCompanyID = getIntent().getStringExtra("companyID");
         /**
          * 从本地获取商品信息
          */
        LocationSKUList locSKUList = SharedUtils.getSKULists(this,mCompanyID);
        // Items are loaded, all marked selected and the empty view hidden only when a stored list
        // exists; with nothing stored the empty view keeps its layout visibility and no total is
        // computed here.
        if (locSKUList != null){
            mSKULists.addAll(locSKUList.getItems());

            for (int i = 0; i < mSKULists.size(); i++) {
                mSKULists.get(i).setSelect(true);
            }
            mIsAllSelect = true;
            mSelectAll.setImageResource(com.solnevex.luncheon.R.mipmap.private_comments_check);
            // getSelectPrice does not touch the adapter, so it can run before bindAdapter creates
            // it.
            getSelectPrice();
            mLlEmpty.setVisibility(View.GONE);
        }
        // Built after the list is filled so the first layout shows the loaded items; setGoodSelect
        // and the adapter callbacks rely on mRvSwipeAdapter existing from here on.
        bindAdapter();

    }

    @Override
    @OnClick({com.solnevex.luncheon.R.id.back, com.solnevex.luncheon.R.id.confirm, com.solnevex.luncheon.R.id.ll_select_all, com.solnevex.luncheon.R.id.tv_go_shopping, com.solnevex.luncheon.R.id.more})
    public void limitClick(View v) {
        // Every branch except select-all first calls the base limitClick.
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            super.limitClick(v);
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.confirm) {
            super.limitClick(v);
            // Without a login the tap does nothing further here.
            if (LoginUtils.isLogin(this)){
                // Only selected items are copied into a fresh list, which goes into the intent as
                // a Serializable under the key "SKUList" along with the company id; an empty
                // selection shows a toast instead.
                List<SKUList> skuLists = new ArrayList<>();
                for (int i = 0; i < mSKULists.size(); i++) {
                    if (mSKULists.get(i).isSelect()){
                        skuLists.add(mSKULists.get(i));
                    }
                }
                if (skuLists.size() > 0){
                    //去确定订单
                    Intent intent = new Intent(this , ShopConfirmOrderActivity.class);
                    intent.putExtra(SKUList.class.getSimpleName() , (Serializable) skuLists);
                    intent.putExtra("companyID" , mCompanyID);
                    startActivity(intent);
                }else {
                    ToastUtils.toast("提交商品不能为空");
                }

            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.ll_select_all){
            // Inverts the whole selection: if every item was selected all become unselected,
            // otherwise all become selected; an empty cart counts as all selected and so goes to
            // unselected.
            getIsAllSelect();
            setGoodSelect(!mIsAllSelect);
            getSelectPrice();
        }else if (v.getId() == com.solnevex.luncheon.R.id.tv_go_shopping){
            super.limitClick(v);
           finish();
        }else if (v.getId() == com.solnevex.luncheon.R.id.more) {
            super.limitClick(v);
            final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectTipDialog();
            dialog.setTitle("确定清空购物车所有商品？");
            // The confirm action empties the in-memory list, refreshes the rows, shows the empty
            // view, clears the stored cart and then stores an empty list under the same company
            // id.
            dialog.setConfirm("确定",new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mSKULists.clear();
                    mRvSwipeAdapter.notifyDataSetChanged();
                    mLlEmpty.setVisibility(View.VISIBLE);

                    //刷新本地商品数据
                    //存储至本地
                    SharedUtils.cleanSKULists(ShoppingCarActivity.this,mCompanyID);
                    LocationSKUList locationSKUList = new LocationSKUList();
                    locationSKUList.setItems(mSKULists);
                    SharedUtils.putSKUList(ShoppingCarActivity.this,locationSKUList,mCompanyID);

                }
            });
            dialog.show();
        }
    }

    /**
     * 是否是全选
     */
    private void getIsAllSelect(){
        // Starts true and stops at the first unselected item, so an empty list yields true.
        mIsAllSelect = true;//默认全选
        for (int i = 0; i < mSKULists.size(); i++) {
            boolean isSelect = mSKULists.get(i).isSelect();
            if (!isSelect){
                mIsAllSelect = false;
                break;
            }
        }

    }


    /**
     * 计算被选商品的总价并更新结算按钮
     */
    private void getSelectPrice() {
        // Sums price times quantity over selected items. Example: with a minimum of 20 and
        // selected items 6.5 x 2 and 3 x 1, the total is 16, below 20, so the button is disabled
        // and shows the shortfall of 4; at 20 or more it becomes enabled with the checkout text.
        double amount = 0.00;
        for (int i = 0; i < mSKULists.size(); i++) {
            boolean isSelect = mSKULists.get(i).isSelect();
            if (isSelect) {
                double currentPrice = mSKULists.get(i).getCurrentPrice();
                amount += currentPrice * mSKULists.get(i).getSelectNum();
            }
        }
        String decimal = StringUtils.hold2Decimal(amount);
        mTotalPrice.setText(decimal);
        if (amount < mStartPrice){
            mConfirm.setEnabled(false);
            mConfirm.setBackgroundResource(com.solnevex.luncheon.R.color.car_black);
            String startPrice = StringUtils.holdDecimal(mStartPrice - amount);
            mConfirm.setText("差¥"+ startPrice +"起送");

        }else {
            mConfirm.setEnabled(true);
            mConfirm.setBackgroundResource(com.solnevex.luncheon.R.drawable.unable_blue_selector);
            mConfirm.setText("去结算" );

        }

    }

    /**
     * 全选方法
     * @param select 状态值
     */
    private void setGoodSelect(boolean select){//全选
        for (int i = 0; i < mSKULists.size(); i++) {
            mSKULists.get(i).setSelect(select);
        }

        // Notifies the adapter so each row redraws its check mark, then sets the select-all icon
        // to match.
        mRvSwipeAdapter.notifyDataSetChanged();
        setAllSelect(select);
    }

    /**
     * Only swaps the icon; mIsAllSelect is left for the caller to keep in step.
     */
    private void setAllSelect(boolean select){
        if (select){
            mSelectAll.setImageResource(com.solnevex.luncheon.R.mipmap.private_comments_check);
        }else {
            mSelectAll.setImageResource(com.solnevex.luncheon.R.mipmap.order_radio_not);
        }
    }

    /**
     * 绑定adapter
     */
    private void bindAdapter() {
        //设置RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) swipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        swipeTarget.addItemDecoration(new ZLDividerItemDecoration(this));

        mRvSwipeAdapter = new RvSwipeAdapter(this, mSKULists);
        // Single mode lets only one row's swipe menu stay open at a time.
        mRvSwipeAdapter.setMode(Attributes.Mode.Single);
        mRvSwipeAdapter.setSelectImpl(this);
        swipeTarget.setAdapter(mRvSwipeAdapter);
    }

    @Override
    public void onSelect() {
        // Called by the adapter after an item's selection changes: refreshes the select-all icon
        // and total, and persists nothing, since initData reselects every item on load anyway.
        getIsAllSelect();
        setAllSelect(mIsAllSelect);
        getSelectPrice();

    }

    @Override
    public void onAddReduce() {
        // Quantities changed, so the total is recomputed and the full list with its new counts is
        // written back under mCompanyID.
        getSelectPrice();
        //刷新本地商品数据
        //存储至本地
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mSKULists);
        SharedUtils.putSKUList(this,locationSKUList,mCompanyID);
    }

    @Override
    public void onDelete(int position) {
        // After the row is removed, the range change from 0 rebinds all remaining rows so any
        // position they cached matches the shortened list; the empty view appears once the last
        // item goes, and the new list is priced and saved.
        mSKULists.remove(position);
        mRvSwipeAdapter.notifyItemRemoved(position);
        mRvSwipeAdapter.notifyItemRangeChanged(0,mSKULists.size());
        if (mSKULists.size() <= 0){
            mLlEmpty.setVisibility(View.VISIBLE);
        }
        getSelectPrice();

        //刷新本地商品数据
        //存储至本地
        LocationSKUList locationSKUList = new LocationSKUList();
        locationSKUList.setItems(mSKULists);
        SharedUtils.putSKUList(this,locationSKUList,mCompanyID);
    }
}
