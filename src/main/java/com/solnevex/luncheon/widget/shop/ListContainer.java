/*
 * Two-pane shop list with a category RecyclerView on the left and a goods RecyclerView on the
 * right, kept in step both ways. Tapping a category scrolls the goods list to the first item whose
 * small type ID matches the tapped view's tag; move and index carry jumps that need a second
 * scroll. Scrolling the goods list sets the sticky header's text and the highlighted category from
 * the top row, and pushes the header up as the next section arrives. setAddClick creates the goods
 * adapter, so it must be called before setTypeData.
 */
package com.solnevex.luncheon.widget.shop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevex.luncheon.R;
import com.solnevex.luncheon.adapter.FoodAdapter;
import com.solnevex.luncheon.adapter.TypeAdapter;
import com.solnevex.luncheon.bean.FoodType;
import com.solnevex.luncheon.bean.GoodItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动列表
 */
public class ListContainer extends LinearLayout {
    private Context mContext;
    private RecyclerView mRvType;
    public TypeAdapter typeAdapter;
    private List<GoodItem> foodBeanList = new ArrayList<>();
    private List<FoodType> foodTypeList = new ArrayList<>();
    public FoodAdapter foodAdapter;
    private RecyclerView mRvContent;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set when a jump target lay below the visible rows; the next onScrolled call clears it and
     * brings that row to the top.
     */
    private boolean move;
    /**
     * Goods position of the last category tap, read again by the scroll listener while move is
     * set.
     */
    private int index;

    public ListContainer(Context context) {
        super(context);
    }

    public ListContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(mContext, R.layout.shop_listcontainer, this);
        initTypeRv();
        initContentRv();
    }

    //初始化右侧rv
    private void initContentRv() {
        mRvContent = (RecyclerView) findViewById(R.id.rv_content);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRvContent.setLayoutManager(linearLayoutManager);
        ((DefaultItemAnimator) mRvContent.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    //初始化左侧rv
    private void initTypeRv() {
        mRvType = (RecyclerView) findViewById(R.id.rv_type);
        mRvType.setLayoutManager(new LinearLayoutManager(mContext));
        typeAdapter = new TypeAdapter(mContext, R.layout.shop_item_type, foodTypeList);
        mRvType.setAdapter(typeAdapter);
        mRvType.addItemDecoration(new SimpleDividerDecoration(mContext));
        ((DefaultItemAnimator) mRvType.getItemAnimator()).setSupportsChangeAnimations(false);
        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps are handled only while the goods list is idle.
                if (mRvContent.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    typeAdapter.fromClick = true;
                    typeAdapter.setChecked(position);
                    // The first goods item whose small type ID equals this tag wins; if none
                    // matches, the category is still checked but nothing scrolls.
                    String type = view.getTag().toString();
                    for (int i = 0; i < foodBeanList.size(); i++) {
                        GoodItem typeBean = foodBeanList.get(i);
                        if (typeBean.getSmalltypeId().equals(type)) {
                            index = i;
                            moveToPosition(index);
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
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param n 要跳转的位置
     */
    private void moveToPosition(int n) {
        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = linearLayoutManager.findLastVisibleItemPosition();
        // A target at or above the first visible row is placed at the top by scrollToPosition.
        if (n <= firstItem) {
            mRvContent.scrollToPosition(n);

        } else if (n <= lastItem) {
            // A visible target is scrolled up by its own top offset; for example, first visible 4
            // and n 6 use child 2.
            int top = mRvContent.getChildAt(n - firstItem).getTop();
            mRvContent.scrollBy(0, top);
        } else {
            // A target below the visible rows is only brought into view here, so move asks
            // onScrolled to finish lifting it to the top.
            mRvContent.scrollToPosition(n);
            move = true;
        }
    }

    /*
        设置加减按钮的监听
     */
    public void setAddClick(final AddWidget.OnAddSubClick onAddClick) {
        // The goods adapter is built over the same list that setTypeData refills.
        foodAdapter = new FoodAdapter(mContext, R.layout.shop_item_food, foodBeanList, onAddClick);
        mRvContent.setAdapter(foodAdapter);

        final View stickView = findViewById(R.id.stick_header);
        final TextView tvStickyHeaderView = (TextView) stickView.findViewById(R.id.tv_header);
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    // Turns the adapter position into a child index; the bounds check skips the
                    // follow-up scroll when that row is not laid out.
                    int n = index - linearLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.smoothScrollBy(0, top);
                    }
                } else {
                    // The row under a point 5 px below the top gives the section name through its
                    // content description; a row without one leaves header and category as they
                    // were.
                    View stickyInfoView = recyclerView.findChildViewUnder(
                            stickView.getMeasuredWidth() / 2, 5);
                    if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                        tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                        typeAdapter.setType(mRvType, String.valueOf(stickyInfoView.getContentDescription()));
                    }
                    // The row just under the header's bottom edge must carry an Integer tag giving
                    // its header status.
                    View transInfoView = recyclerView.findChildViewUnder(
                            stickView.getMeasuredWidth() / 2, stickView.getMeasuredHeight() + 1);

                    if (transInfoView != null && transInfoView.getTag() != null) {
                        int transViewStatus = (int) transInfoView.getTag();
                        // Example: header height 40 and that row's top at 25 give dealtY -15,
                        // pushing the header up 15 px; once the top is 0 or less the header
                        // returns to 0.
                        int dealtY = transInfoView.getTop() - stickView.getMeasuredHeight();
                        // 条目 tag 中的吸顶标题状态：2 跟随推动，3 复位
                        if (transViewStatus == 2) {
                            if (transInfoView.getTop() > 0) {
                                stickView.setTranslationY(dealtY);
                            } else {
                                stickView.setTranslationY(0);
                            }
                        } else if (transViewStatus == 3) {
                            stickView.setTranslationY(0);
                        }
                    }
                }
            }
        });
    }

    /*
        初始化列表数据
     */
    public void setTypeData(List<GoodItem> datas, List<FoodType> types) {
        // Refills the lists handed to both adapters in place instead of replacing them, then
        // redraws both.
        foodBeanList.clear();
        foodBeanList.addAll(datas);
        foodTypeList.clear();
        foodTypeList.addAll(types);
        typeAdapter.notifyDataSetChanged();
        foodAdapter.notifyDataSetChanged();
    }


    public interface OnRefreshFoodData {
        void onRefresh(View view, GoodItem foodType);
    }
}
