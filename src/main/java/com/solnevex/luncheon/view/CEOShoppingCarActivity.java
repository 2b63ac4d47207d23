/*
 * Shows the locally stored cart, lets the user select, delete or clear items, and compares the
 * selected total with a minimum order amount passed in the Intent. mSKULists is shared with
 * RvSwipeAdapter, which reports selection, quantity and delete changes back through the SelectImpl
 * callbacks. Each callback recomputes the total, and all of them except selection write the list
 * back through SharedUtils. The confirm button stays disabled until the selected total reaches the
 * start price, and checkout sends only the selected items to CEOConfirmOrderActivity.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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

public class CEOShoppingCarActivity extends BaseActivity implements RvSwipeAdapter.SelectImpl {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.radio_ok)
    TextView mTvMore;
    @BindView(R.id.rl_cover)
    ImageView mSelectAll;
    @BindView(R.id.rl_activity_title)
    TextView mTotalPrice;
    @BindView(R.id.cover)
    TextView mConfirm;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ll_account_bind_email)
    LinearLayout mLlEmpty;
    @BindView(R.id.audit_name)
    TextView mTvNum;

    /**
     * The same list instance is given to the adapter, so the removals and clears done here are
     * what the adapter shows after a notify.
     */
    private List<SKUList> mSKULists = new ArrayList<>();
    private RvSwipeAdapter mRvSwipeAdapter;
    /**
     * True when every item is selected. getIsAllSelect recomputes it before each place that reads
     * it.
     */
    private boolean mIsAllSelect;

    private double mStartPrice;//起送价

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.shopping_car);
    }

    @Override
    protected void initData() {
        mTitle.setText("购物车");
        mTvMore.setText("清空");
        // With no startPrice extra this is 0, so a total of 0 already enables checkout.
        mStartPrice = getIntent().getDoubleExtra("startPrice", 0);

        LocationSKUList ceoSKULists = SharedUtils.getCEOSKULists(this);
        if (ceoSKULists != null) {
            mSKULists.addAll(ceoSKULists.getItems());
            // Every stored item starts out selected, so the select-all icon is set to checked. The
            // total is computed before the adapter exists, which works because getSelectPrice
            // touches only views.
            for (int i = 0; i < mSKULists.size(); i++) {
                mSKULists.get(i).setSelect(true);
            }
            mIsAllSelect = true;
            mSelectAll.setImageResource(com.solnevex.luncheon.R.mipmap.private_comments_check);
            getSelectPrice();
            // a stored but emptied cart keeps the empty view
            if (mSKULists.size() > 0) {
                mLlEmpty.setVisibility(View.GONE);
            }
        }
        // The adapter is bound even when no cart is stored, because setGoodSelect and the
        // callbacks notify it later.
        bindAdapter();
    }

    @OnClick({R.id.back, R.id.more, R.id.tv_go_shopping, R.id.ll_select_all, R.id.cover})
    @Override
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.luncheon.R.id.back) {
            super.limitClick(v);
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.confirm) {
            super.limitClick(v);
            if (LoginUtils.isLogin(this)) {
                // Collects only the selected items. The list is an ArrayList, which is what lets
                // the Serializable cast hold, and it is passed under SKUList's simple class name.
                List<SKUList> lists = new ArrayList<>();
                for (int i = 0; i < mSKULists.size(); i++) {
                    if (mSKULists.get(i).isSelect()) {
                        lists.add(mSKULists.get(i));
                    }
                }
                if (lists.size() > 0) {
                    Intent intent = new Intent(this, CEOConfirmOrderActivity.class);
                    intent.putExtra(SKUList.class.getSimpleName(), (Serializable) lists);
                    startActivity(intent);
                } else {
                    ToastUtils.toast("提交商品不能为空");
                }
            }
        } else if (v.getId() == com.solnevex.luncheon.R.id.ll_select_all) {
            // The flag is recomputed, then inverted. With 3 items and 2 selected it is false, so
            // all become selected; when all 3 are already selected, all become unselected.
            getIsAllSelect();
            setGoodSelect(!mIsAllSelect);
            getSelectPrice();
        } else if (v.getId() == com.solnevex.luncheon.R.id.tv_go_shopping) {
            super.limitClick(v);
            finish();
        } else if (v.getId() == com.solnevex.luncheon.R.id.more) {
            super.limitClick(v);
            final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectTipDialog();
            dialog.setTitle("确定清空购物车所有商品？");
            dialog.setConfirm("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The in-memory list and the adapter are emptied first. Then storage is
                    // cleaned and an empty list is written back, so the screen and storage agree.
                    mSKULists.clear();
                    mRvSwipeAdapter.notifyDataSetChanged();
                    mLlEmpty.setVisibility(View.VISIBLE);
                    SharedUtils.cleanCEOSKULists(CEOShoppingCarActivity.this);
                    LocationSKUList<SKUList> skuList = new LocationSKUList<>();
                    skuList.setItems(mSKULists);
                    SharedUtils.putCEOSKUList(CEOShoppingCarActivity.this, skuList);
                }
            });
            dialog.show();
        }
    }

    /**
     * Stops at the first unselected item. An empty list leaves the flag true.
     */
    private void getIsAllSelect() {
        mIsAllSelect = true;
        for (int i = 0; i < mSKULists.size(); i++) {
            boolean isSel = mSKULists.get(i).isSelect();
            if (!isSel) {
                mIsAllSelect = false;
                return;
            }
        }
    }

    /**
     * Sums price times quantity over the selected items, but the count shown is the number of
     * selected lines, not units. Example: 12.5 × 2 selected plus 8 × 1 unselected gives a total of
     * 25 and a count of 1; with a start price of 30 the button is disabled and shows the gap of 5
     * formatted by holdDecimal.
     */
    private void getSelectPrice() {
        double totalMoney = 0;
        int selectNum = 0;
        for (int i = 0; i < mSKULists.size(); i++) {
            boolean isSel = mSKULists.get(i).isSelect();
            if (isSel) {
                totalMoney += mSKULists.get(i).getCurrentPrice() * mSKULists.get(i).getSelectNum();
                selectNum++;
            }
        }
        mTvNum.setText(selectNum+"");
        String s = StringUtils.hold2Decimal(totalMoney);
        mTotalPrice.setText(s);
        // Equality enables checkout, so a total exactly equal to the start price passes.
        if (totalMoney < mStartPrice) {
            mConfirm.setEnabled(false);
            mConfirm.setBackgroundResource(com.solnevex.luncheon.R.color.car_black);
            String sub = StringUtils.holdDecimal(mStartPrice - totalMoney);//差多少
            mConfirm.setText("差¥" + sub + "起送");
        } else {
            mConfirm.setEnabled(true);
            mConfirm.setBackgroundResource(com.solnevex.luncheon.R.drawable.unable_blue_selector);
            mConfirm.setText("去结算");
        }
    }

    /**
     * Updates every item's flag and the icon but not mIsAllSelect, which the next caller
     * recomputes. bindAdapter must have run first, because this notifies the adapter.
     */
    private void setGoodSelect(boolean boo) {

        for (int i = 0; i < mSKULists.size(); i++) {
            mSKULists.get(i).setSelect(boo);
        }
        mRvSwipeAdapter.notifyDataSetChanged();
        setAllSelect(boo);
    }

    private void setAllSelect(boolean boo) {
        if (boo) {
            mSelectAll.setImageResource(com.solnevex.luncheon.R.mipmap.private_comments_check);
        } else {
            mSelectAll.setImageResource(com.solnevex.luncheon.R.mipmap.order_radio_not);
        }
    }

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) swipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        swipeTarget.addItemDecoration(new ZLDividerItemDecoration(this));
        mRvSwipeAdapter = new RvSwipeAdapter(this, mSKULists);
        // Mode.Single lets only one row be swiped open at a time.
        mRvSwipeAdapter.setMode(Attributes.Mode.Single);
        mRvSwipeAdapter.setSelectImpl(this);
        swipeTarget.setAdapter(mRvSwipeAdapter);
    }

    @Override
    public void onSelect() {
        getIsAllSelect();
        setAllSelect(mIsAllSelect);
        getSelectPrice();
    }

    @Override
    public void onAddReduce() {
        getSelectPrice();
        LocationSKUList<SKUList> skuList = new LocationSKUList<>();
        skuList.setItems(mSKULists);
        SharedUtils.putCEOSKUList(this, skuList);
    }

    @Override
    public void onDelete(int position) {
        mSKULists.remove(position);
        // notifyItemRangeChanged rebinds the remaining rows, so rows after the removed one bind
        // with their shifted positions.
        mRvSwipeAdapter.notifyItemRemoved(position);
        mRvSwipeAdapter.notifyItemRangeChanged(0, mSKULists.size());
        // The empty view appears when the last item is deleted, and the now-empty list is still
        // stored.
        if (mSKULists.size() <= 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
        }
        getSelectPrice();
        LocationSKUList<SKUList> skuList = new LocationSKUList<>();
        skuList.setItems(mSKULists);
        SharedUtils.putCEOSKUList(this, skuList);
    }
}
