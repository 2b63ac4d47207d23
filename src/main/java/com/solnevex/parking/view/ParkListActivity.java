/*
 * Shows two vertical RecyclerView lists: the collection list in useCollection and the park list in
 * swipeTarget. Both adapters read the same in-memory string list, and each adapter is wrapped in
 * an EmptyWrapper that carries a "no data" view. initData fills the shared list with four empty
 * strings, then builds each adapter before its wrapper, because the wrapper takes the adapter and
 * is the object attached to the RecyclerView. Tapping a park-list row opens ParkingDetailActivity,
 * while tapping a collection row does nothing. onLoadMore advances currentPage only while it is
 * below totalPager, and then calls getParkList.
 */
package com.solnevex.parking.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 车位界面
 */

public class ParkListActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(com.solnevex.parking.R.id.time)
    RecyclerView useCollection;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    private CollectionAdapter mCollectionAdapter;
    private EmptyWrapper mCollectionEmptyWrapper;
    private View collectionEmptyView;
    private View parkListEmptyView;
    private ParkListAdapter mParkListAdapter;

    private EmptyWrapper mParkListEmptyWrapper;
    /**
     * Paging counters for onLoadMore. No shown code changes totalPager, so with both at 1 the
     * page-advance branch is not taken.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * Backing data for both adapters; the same list instance is handed to CollectionAdapter and
     * ParkListAdapter, so a change to it affects both lists once their wrappers are notified.
     */
    private List<String>list=new ArrayList<>();


    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.activity_park_list);
    }

    /**
     * Only the back view is bound here, and it closes the screen.
     */
    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.parking.R.id.back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.parking.R.string.parking_park_list));
        // Four placeholder entries give each inner adapter four items, so each EmptyWrapper shows
        // four rows instead of its no-data view.
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // Each bind method must run before its matching empty-view method, since the wrapper is
        // built around the adapter field that the bind method assigns.
        binCollectiondAdapter();
        initCollectionEmptyView();
        binParkAdapter();
        initParkEmptyView();
    }

    /**
     * Sets the layout manager and creates the adapter but does not attach it;
     * initCollectionEmptyView attaches the wrapper in its place.
     */
    private void binCollectiondAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        useCollection.setLayoutManager(linearLayoutManager);

        mCollectionAdapter = new CollectionAdapter(this, com.solnevex.parking.R.layout.item_park_list, list);
        mCollectionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initCollectionEmptyView() {
        mCollectionEmptyWrapper = new EmptyWrapper<String>(mCollectionAdapter);
        // Inflated with no parent, so MATCH_PARENT layout params are set explicitly. The view
        // starts INVISIBLE, and the wrapper decides when it appears.
        collectionEmptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        collectionEmptyView.setLayoutParams(params);
        collectionEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) collectionEmptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));

        mCollectionEmptyWrapper.setEmptyView(collectionEmptyView);
        useCollection.setAdapter(mCollectionEmptyWrapper);
    }

    /**
     * Same pattern as the collection list, but a row click here opens the parking detail screen.
     */
    private void binParkAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        mParkListAdapter = new ParkListAdapter(this, com.solnevex.parking.R.layout.item_park_list, list);
        mParkListAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // mActivity is the activity reference supplied by BaseActivity and serves as the
                // Intent's context.
                startActivity(new Intent(mActivity, ParkingDetailActivity.class));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initParkEmptyView() {
        mParkListEmptyWrapper = new EmptyWrapper<String>(mParkListAdapter);
        parkListEmptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parkListEmptyView.setLayoutParams(params);
        parkListEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) parkListEmptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.parking.R.string.no_data));

        mParkListEmptyWrapper.setEmptyView(parkListEmptyView);
        swipeTarget.setAdapter(mParkListEmptyWrapper);
    }

    public void onSuccess(String mlist) {

    }

    public void onError() {
    }

    @Override
    public void onLoadMore() {

        // Example: with currentPage 1 and totalPager 3, one load-more call moves to page 2 and
        // requests it; at page 3 the equal branch runs and does nothing.
        if (currentPage < totalPager) {
            currentPage++;
            getParkList(false);
        } else if (currentPage == totalPager) {

        }
    }


    private void getCollection(boolean isLoadMore) {
    }

    private void getParkList(boolean isLoadMore) {
    }


    /**
     * convert binds nothing, so each row shows item_park_list exactly as inflated; the park list
     * uses the same layout.
     */
    public class CollectionAdapter extends CommonAdapter<String> {

        public CollectionAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder,String shareOrderItem, int position) {

        }
    }

    public class ParkListAdapter extends CommonAdapter<String> {

        public ParkListAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder, String shareOrderItem, int position) {

        }
    }
}
