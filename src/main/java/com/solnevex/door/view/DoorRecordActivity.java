/*
 * Lists door access records in a layout that supports pull-to-refresh and load-more. The activity
 * is the listener for both gestures. currentPage and totalPager decide whether load-more fetches
 * another page or marks the end. getDataAll clears mDoorRecords and refills it with 25 records,
 * five days from "Head>>0" to "Head>>4" with five records each, then tells the layout to redraw.
 * The list is shared with DoorRecordAdapter.
 */
package com.solnevex.door.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.solnevex.apex.R;
import com.solnevex.door.adapter.DoorRecordAdapter;
import com.solnevex.door.bean.DoorRecord;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.widget.HeadRefreshRvLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * describe 门禁记录
 */
public class DoorRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page count compared against currentPage. With both at 1, load-more goes straight to the end
     * branch.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cover)
    HeadRefreshRvLayout mHeadRefreshRvLayout;
    /**
     * The adapter holds this same list, so refills and a layout notify are enough to update the
     * rows.
     */
    private List<DoorRecord> mDoorRecords = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_record);
    }


    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i1 = view.getId();
        if (i1 == com.solnevex.door.R.id.back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // 门禁记录
        mTitle.setText(getString(com.solnevex.door.R.string.door_record));
        bindAdapter();
        getDataAll(true);
    }

    private void bindAdapter() {
        DoorRecordAdapter recordAdapter = new DoorRecordAdapter(this, com.solnevex.door.R.layout.door_record_item, mDoorRecords);
        mHeadRefreshRvLayout.setRvAdapter(recordAdapter);
        mHeadRefreshRvLayout
                .setOnRefreshListener(this);
        mHeadRefreshRvLayout.setOnLoadMoreListener(this);
        // Taps do nothing, and long presses return false, so they are not consumed.
        recordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Example: currentPage 1 and totalPager 1 mark the load-more end and stop the spinner. A
        // currentPage past totalPager clears the end flag instead.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mHeadRefreshRvLayout.setLoadMoreEnd(true);
            } else {
                mHeadRefreshRvLayout.setLoadMoreEnd(false);
            }
            mHeadRefreshRvLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging so load-more starts again from the first page.
        currentPage = 1;
        getDataAll(false);
        // getDataAll finishes synchronously, so the indicator stops only after the list is
        // replaced. Clearing the end flag lets load-more run again.
        mHeadRefreshRvLayout.setRefreshing(false);
        mHeadRefreshRvLayout.setLoadMoreEnd(false);
    }

    /**
     * describe 获取数据，目前填充示例数据
     */
    private void getDataAll(boolean isRefresh) {
        // Every call replaces the list instead of adding to it, including calls from load-more.
        mDoorRecords.clear();
        for (int i = 0; i < 5; i++) {
            String head = "Head>>" + i;
            for (int j = 0; j < 5; j++) {
                DoorRecord doorRecord = new DoorRecord();
                doorRecord.setDay(head);
                mDoorRecords.add(doorRecord);
            }
        }
        mHeadRefreshRvLayout.notifyDataSetChanged();
    }


}
