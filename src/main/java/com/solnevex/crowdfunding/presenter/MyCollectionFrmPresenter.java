/*
 * Loads the user's followed crowdfunding projects page by page into the fragment's list, then
 * notifies the fragment and stops the swipe layout's spinners. onRefresh resets to page 1 and
 * onLoadMore advances one page while totalPager allows; getDataAll always requests currentPage. A
 * page-1 reply replaces the list and a later page appends. A failed later page steps currentPage
 * back.
 */
package com.solnevex.crowdfunding.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.crowdfunding.fragment.MyCollectionFragment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

import java.util.List;

public class MyCollectionFrmPresenter {
    public List<CrowdItem> crowdItemList;
    /**
     * Starts at 1 and is replaced by the page count of each successful reply; onLoadMore compares
     * currentPage against it.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    MyCollectionFragment myCollectionFragment;
    SwipeToLoadLayout mSwipeLayout;
    private Context mContext;
    HeaderView mSwipeRefreshHeader;
    FooterView mSwipeLoadMoreFooter;

    /**
     * The fragment's list, swipe layout, header and footer are read once here, so they must be set
     * before the presenter is built.
     */
    public MyCollectionFrmPresenter(MyCollectionFragment myCollectionFragment) {
        this.myCollectionFragment = myCollectionFragment;
        this.mContext = myCollectionFragment.getContext();
        crowdItemList = myCollectionFragment.getDataList();
        mSwipeLayout = myCollectionFragment.mSwipeLayout;
        mSwipeRefreshHeader = myCollectionFragment.mSwipeRefreshHeader;
        mSwipeLoadMoreFooter = myCollectionFragment.mSwipeLoadMoreFooter;
    }

    public void getDataAll() {
        String park_id = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        params.put("filter", "");
        params.put("park_id", park_id);
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetMyConcernCrowdPageList");
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // A parse exception is caught and only printed, and a null result leaves the
                    // list and spinners untouched.
                    CrowdList crowdList = JSONObject.parseObject(result.getRepData(), CrowdList.class);
                    if (crowdList != null) {
                        totalPager = crowdList.getPageCount();
                        List<CrowdItem> crowdItems = crowdList.getItems();
                        // Page 1 replaces the list, so a refresh does not stack the same items
                        // twice.
                        if (currentPage == 1) {
                            crowdItemList.clear();
                        }
                        if (crowdItems != null && crowdItems.size() > 0) {
                            crowdItemList.addAll(crowdItems);
                        }
                        myCollectionFragment.notifyDataSetChanged();
                        if (mSwipeLayout.isRefreshing()) {
                            mSwipeLayout.setRefreshing(false);
                        }
                        if (mSwipeLayout.isLoadingMore()) {
                            mSwipeLayout.setLoadingMore(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                // An error on page 1 empties the list. An error on a later page keeps the loaded
                // items and steps back so that page can be requested again.
                if (currentPage == 1) {
                    crowdItemList.clear();
                } else {
                    currentPage--;
                }
                myCollectionFragment.notifyDataSetChanged();
                if (mSwipeLayout.isRefreshing()) {
                    mSwipeLayout.setRefreshing(false);
                }
                if (mSwipeLayout.isLoadingMore()) {
                    mSwipeLayout.setLoadingMore(false);
                }
            }
        });
    }


    public void onRefresh() {
        currentPage = 1;
        getDataAll();
        // The footer's end flag is cleared at once, while the request is still in flight.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    public void onLoadMore() {
        // With totalPager 3: from page 2 this moves to page 3 and fetches it. On page 3 the footer
        // is marked ended and the spinner stops without a request. A currentPage above totalPager,
        // as when a reply shrinks the page count, leaves the end flag off.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll();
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
