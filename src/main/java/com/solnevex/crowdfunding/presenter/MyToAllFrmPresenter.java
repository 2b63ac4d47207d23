/*
 * Loads the user's joined orders for one status, page by page, through MyToAllFrmModel into the
 * fragment's list, then notifies the fragment and stops the swipe spinners. onRefresh and
 * onLoadMore set currentPage before each request, and each reply reads currentPage to decide
 * between replacing and appending. An empty page shows the fragment's empty view. An onNetConned
 * reply rolls back a later page without touching the list.
 */
package com.solnevex.crowdfunding.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.crowdfunding.fragment.MyToAllFragment;
import com.solnevex.crowdfunding.model.MyToAllFrmModel;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.OrderList;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;

import java.util.List;

public class MyToAllFrmPresenter {
    private MyToAllFragment myToAllFragment;
    private MyToAllFrmModel myToAllFrmModel;
    private int totalPager = 1;
    private int currentPage = 1;
    private SwipeToLoadLayout mSwipeLayout;
    private List<OrderItem> list;
    private FooterView mSwipeLoadMoreFooter;
    private Context mContext;

    /**
     * The swipe layout and footer are passed in, while the list is read from the fragment once, so
     * the fragment must have it ready.
     */
    public MyToAllFrmPresenter(MyToAllFragment myToAllFragment, SwipeToLoadLayout mSwipeLayout, FooterView mSwipeLoadMoreFooter) {
        this.myToAllFragment = myToAllFragment;
        myToAllFrmModel = new MyToAllFrmModel();
        mContext = myToAllFragment.getContext();
        this.mSwipeLayout = mSwipeLayout;
        this.mSwipeLoadMoreFooter = mSwipeLoadMoreFooter;
        list = myToAllFragment.getDataList();
    }

    public void getDataAll(boolean isShow, int status) {
        String park_id = SharedUtils.getParkId(mContext);
        myToAllFrmModel.getDataAll(myToAllFragment.getContext(), currentPage, park_id,status, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A parse exception is not caught here. A null result leaves the list and both
                // spinners unchanged.
                OrderList orderList = JSONObject.parseObject(result.getRepData(), OrderList.class);
                if (orderList != null) {
                    totalPager = orderList.getPageCount();
                    List<OrderItem> orderItems = orderList.getItems();
                    if (currentPage == 1) {
                        list.clear();
                    }
                    if (orderItems != null && orderItems.size() > 0) {
                        list.addAll(orderItems);
                    } else {
                        myToAllFragment.setEmptyVisibility(1);
                    }
                    myToAllFragment.notifyDataSetChanged();
                    if (mSwipeLayout.isRefreshing()) {
                        mSwipeLayout.setRefreshing(false);
                    }
                    if (mSwipeLayout.isLoadingMore()) {
                        mSwipeLayout.setLoadingMore(false);
                    }
                }
            }

            @Override
            public void onError(NetBean error) {
                if (currentPage == 1) {
                    list.clear();
                } else {
                    currentPage--;
                }
                myToAllFragment.notifyDataSetChanged();
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (mSwipeLayout.isLoadingMore()) {
                    mSwipeLayout.setLoadingMore(false);
                }

            }

            // Stops both spinners but keeps the list as it is. A later page steps back.
            @Override
            public void onNetConned(NetBean error) {
                // Page 1 is never stepped below 1, so the next request still asks for a valid
                // page.
                if (currentPage > 1) {
                    currentPage--;
                }
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (mSwipeLayout.isLoadingMore()) {
                    mSwipeLayout.setLoadingMore(false);
                }
            }
        },isShow);
    }


    public void onRefresh(int status) {
        currentPage = 1;
        getDataAll(false, status);
        // The refresh spinner is stopped right after sending, before any reply arrives.
        mSwipeLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    public void onLoadMore(int status) {
        // With totalPager 2 and currentPage 1, this moves to page 2 and fetches it. A further call
        // finds 2 equal to 2, marks the footer ended and stops the spinner. Status should match
        // the one used for earlier pages, since totalPager and the list come from those replies.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false, status);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            mSwipeLayout.setLoadingMore(false);
        }
    }
}
