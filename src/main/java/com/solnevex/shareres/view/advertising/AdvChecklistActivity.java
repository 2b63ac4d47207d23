/*
 * Shows the saved booking list (the per-park-user "advertList") in a swipeable list, with
 * select-all, a running total and count, clearing, and per-row deletion. refreshData loads the
 * stored list into mInfoRespList, which the adapter shares, and marks every item selected. The
 * adapter reports toggles and deletions back through SelectImpl, and those handlers recompute the
 * selection state and totals. A scroll listener keeps a sticky group header in sync with the rows
 * beneath it. Selected items go to AdvConfirmOrderActivity, and a successful return reloads the
 * list.
 */
package com.solnevex.shareres.view.advertising;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.swipe.util.Attributes;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.shareres.adapter.AdvSwipeAdapter;
import com.solnevex.shareres.bean.ParkAdvertTypeInfoResp;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AdvChecklistActivity extends BaseActivity implements AdvSwipeAdapter.SelectImpl {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    @BindView(R.id.rv_content)
    ImageView mSelectAll;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.look_for_signup)
    TextView mConfirm;
    @BindView(R.id.img_click)
    FrameLayout mStickHeader;
    @BindView(R.id.service_period_gr)
    TextView mTvHeader;
    @BindView(R.id.ll_registration)
    TextView mTvNum;
    @BindView(R.id.action_fabulous_lin)
    LinearLayout mLlEmpty;
    @BindView(R.id.black_back)
    TextView mTotalPrice;
    @BindView(com.solnevex.shareres.R.id.pager)
    TextView mTvMore;

    /**
     * The adapter holds this same list instance, so the list is always changed in place (clear,
     * add, remove) rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<ParkAdvertTypeInfoResp> mInfoRespList =new ArrayList<>();

    private AdvSwipeAdapter mRvSwipeAdapter;
    /**
     * True only when every item is selected, as computed by getIsAllSelect. An empty list also
     * counts as all selected there.
     */
    private boolean mIsAllSelect;

    /*分组悬浮头部状态*/
    public static final int NONE_STICKY_VIEW = 3;//不是头部
    /**
     * Values read from each row's tag by the scroll listener, which reacts only to HAS_STICKY_VIEW
     * and NONE_STICKY_VIEW.
     */
    public static final int FIRST_STICKY_VIEW = 1;//头部可见
    public static final int HAS_STICKY_VIEW = 2;//头部不那么可见


    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.adv_checklist);
    }


    @Override
    protected void initData() {
        mTitle.setText("预约清单");
        mTvMore.setText("清空");
        // The adapter must exist before refreshData runs, because refreshData calls
        // notifyDataSetChanged on it.
        setOnScrollListener();
        bindAdapter();
        refreshData();
    }

    private void refreshData() {
        List<ParkAdvertTypeInfoResp> infoRespList = (List<ParkAdvertTypeInfoResp>)SharedUtils.getObjectWithParkUser(this,"advertList");
        // The list is cleared before reloading, so repeated refreshes do not duplicate items.
        mInfoRespList.clear();
        if (StringUtils.isNotEmpty(infoRespList)){
            for (ParkAdvertTypeInfoResp infoResp : infoRespList) {
                // Every loaded item starts selected, so the select-all icon is checked and the
                // total covers everything.
                infoResp.setSelect(true);
                mInfoRespList.add(infoResp);
            }
            mIsAllSelect = true;
            mSelectAll.setImageResource(com.solnevex.shareres.R.mipmap.private_comments_check);
            getSelectPrice();
            mLlEmpty.setVisibility(View.GONE);
            mRvSwipeAdapter.notifyDataSetChanged();
        }else {
            mIsAllSelect = false;
            mSelectAll.setImageResource(com.solnevex.shareres.R.mipmap.order_radio_not);
            mTotalPrice.setText("¥0");
            mTvNum.setText("数量：0");
            // The empty branch disables confirm directly, while the non-empty branch leaves that
            // to getSelectPrice.
            mConfirm.setEnabled(false);
            mLlEmpty.setVisibility(View.VISIBLE);
            mRvSwipeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({R.id.back, R.id.look_for_signup, R.id.tv_go,R.id.ll_select_all,R.id.more})
    public void limitClick(final View view) {
        // Every branch except the select-all toggle calls super.limitClick.
        if (view.getId() == com.solnevex.shareres.R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.shareres.R.id.confirm) {
            super.limitClick(view);
            // Continues only for a logged-in user. Only selected items are sent, and nothing
            // happens when none are selected.
            if (LoginUtils.isLogin(AdvChecklistActivity.this)){
                List<ParkAdvertTypeInfoResp> infoRespList=new ArrayList<>();
                for (ParkAdvertTypeInfoResp resp : mInfoRespList) {
                    if (resp.isSelect()){
                        infoRespList.add(resp);
                    }
                }
                if (infoRespList.size()>0){
                    Intent confirmOrder = new Intent(this, AdvConfirmOrderActivity.class);
                    confirmOrder.putExtra("respList",(Serializable)infoRespList);
                    // Request code 66 is the one onActivityResult checks for.
                    startActivityForResult(confirmOrder,66);
                }
            }
        } else if (view.getId()==com.solnevex.shareres.R.id.ll_select_all){
            // The order matters: read the current state, set every item to its opposite, then
            // retotal. Example: 2 of 3 selected gives false, so all become selected. mIsAllSelect
            // keeps the value from before the toggle until it is recomputed.
            getIsAllSelect();
            setGoodSelect();
            getSelectPrice();
        }else if (view.getId()==com.solnevex.shareres.R.id.more){
            super.limitClick(view);
            ZLBaseDialog dialog=new ZLBaseDialog(this).builderSelectTipDialog();
            dialog.setTitle("确定清空清单？");
            // Confirming clears the header, totals, in-memory list and stored list, and shows "¥-"
            // as the price.
            dialog.setConfirm("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    mTvHeader.setText("");
                    mTotalPrice.setText("¥-");
                    mTvNum.setText("数量：");
                    mSelectAll.setImageResource(com.solnevex.shareres.R.mipmap.order_radio_not);
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mInfoRespList.clear();
                    mRvSwipeAdapter.notifyDataSetChanged();
                    SharedUtils.removeWithParkUser(AdvChecklistActivity.this,"advertList");
                }
            });
            dialog.show();
        }else if (view.getId()==com.solnevex.shareres.R.id.tv_go){
            super.limitClick(view);
            finish();
        }
    }

    /**
     * Stops at the first unselected item. An empty list leaves the value true.
     */
    private void getIsAllSelect() {
        mIsAllSelect = true;
        for (int i = 0; i < mInfoRespList.size(); i++) {
            boolean isSelect = mInfoRespList.get(i).isSelect();
            if (!isSelect) {
                mIsAllSelect = false;
                break;
            }
        }
    }

    /**
     * Adds totalPrice plus installationPrice for each selected item. Example: 600+50 and 300+0
     * give 950, formatted by StringUtils.hold2Decimal. Confirm is enabled only when the sum is
     * above zero, so zero-priced selections leave it disabled.
     */
    private void getSelectPrice() {
        BigDecimal zero=new BigDecimal(0);
        int num=0;
        for (ParkAdvertTypeInfoResp resp : mInfoRespList) {
            boolean aSelect = resp.isSelect();
            if (aSelect) {
                num++;
                zero=zero.add(resp.getTotalPrice().add(resp.getInstallationPrice()));
            }
        }
        String price = StringUtils.hold2Decimal(zero);
        mTotalPrice.setText(String.format("¥%s", price));
        mTvNum.setText(String.format("数量：%d",num));
        if (zero.compareTo(new BigDecimal(0))<=0){
            mConfirm.setEnabled(false);
            mConfirm.setBackgroundResource(com.solnevex.shareres.R.color.car_black);
        }else {
            mConfirm.setEnabled(true);
            mConfirm.setBackgroundResource(com.solnevex.shareres.R.drawable.unable_blue_selector);
        }
    }

    /**
     * 全选
     */
    private void setGoodSelect() {
        for (int i = 0; i < mInfoRespList.size(); i++) {
            // Each item takes the opposite of the state read before the toggle.
            mInfoRespList.get(i).setSelect(!mIsAllSelect);
        }
        mRvSwipeAdapter.notifyDataSetChanged();

        setAllSelect(!mIsAllSelect);
    }

    private void setAllSelect(boolean isSelectAll) {
        if (isSelectAll) {
            mSelectAll.setImageResource(com.solnevex.shareres.R.mipmap.private_comments_check);
        } else {
            mSelectAll.setImageResource(com.solnevex.shareres.R.mipmap.order_radio_not);
        }
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvSwipeAdapter = new AdvSwipeAdapter(AdvChecklistActivity.this, mInfoRespList);
        // Single mode lets only one row be swiped open at a time.
        mRvSwipeAdapter.setMode(Attributes.Mode.Single);
        mRvSwipeAdapter.setSelectImpl(this);
        mSwipeTarget.setAdapter(mRvSwipeAdapter);
    }

    /**
     * "表头"吸顶
     */
    private void setOnScrollListener() {
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header becomes visible on the first scroll event.
                mStickHeader.setVisibility(View.VISIBLE);
                //吸顶View的判断
                View stickyInfoView = recyclerView.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, 5);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    mTvHeader.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }
                //获取头部下方需要进行交换的View
                View transInfoView = recyclerView.findChildViewUnder(mStickHeader.getMeasuredWidth() / 2, mStickHeader.getMeasuredHeight() + 1);
                //当当前下一高度的View不为空,开始进行判断交换
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int transViewStatus = (int) transInfoView.getTag();
                    // Example: with a header 40 px tall and that row's top at 30, dealtY is -10,
                    // so the header moves up by 10 px. A row at or above the top resets the header
                    // to 0.
                    int dealtY = transInfoView.getTop() - mStickHeader.getMeasuredHeight();
                    if (transViewStatus == HAS_STICKY_VIEW) {
                        //这个判断很重要，否则不会出现交换的效果
                        if (transInfoView.getTop() > 0) {
                            mStickHeader.setTranslationY(dealtY);
                        } else {
                            mStickHeader.setTranslationY(0);
                        }
                    } else if (transViewStatus == NONE_STICKY_VIEW) {
                        mStickHeader.setTranslationY(0);
                    }
                }

            }
        });
    }

    @Override
    public void onSelect() {
        // Adapter callback after one item is toggled: it rechecks the all-selected state, updates
        // the icon and retotals.
        getIsAllSelect();
        setAllSelect(mIsAllSelect);

        getSelectPrice();
    }

    @Override
    public void onDelete(int position) {
        // The position comes from the adapter. After removing the item, the list is retotaled and
        // then written back, so the stored list matches what is shown.
        mInfoRespList.remove(position);
        mRvSwipeAdapter.notifyDataSetChanged();
        if (StringUtils.isEmpty(mInfoRespList)){
            mTvHeader.setText("");
            mLlEmpty.setVisibility(View.VISIBLE);
        }
        getSelectPrice();
        // Stores the in-memory list, including each item's select flag.
        SharedUtils.putObjectWithParkUser(this,mInfoRespList,"advertList");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a confirmed order, passes OK on to this screen's caller and reloads the list from
        // storage.
        if (requestCode==66&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            refreshData();
        }
    }
}
