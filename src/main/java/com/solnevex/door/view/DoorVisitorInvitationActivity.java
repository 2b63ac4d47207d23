/*
 * Shows a visitor invitation list with pull-to-refresh and load-more, plus a button that opens
 * DoorInvitationActivity to create an invitation. The activity itself is the refresh and load-more
 * listener, and both paths call getDataAll. That method clears the list and fills it with 25
 * entries, five under each of the top times "Head>>0" to "Head>>4". currentPage and totalPager
 * decide whether load-more fetches again or marks the end.
 */
package com.solnevex.door.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.solnevex.apex.R;
import com.solnevex.door.adapter.DoorInvitationAdapter;
import com.solnevex.door.bean.DoorInvitation;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.widget.HeadRefreshRvLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoorVisitorInvitationActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cover)
    HeadRefreshRvLayout mHeadRv;

    /**
     * Starts at 1 and is not changed in the shown code, so load-more always takes its end branch.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    private List<DoorInvitation> mDoorInvitations = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_visitor_invitation);
    }

    @Override
    protected void initData() {
        mTitle.setText("访客邀请");
        bindAdapter();
        getDataAll(true);
    }

    @OnClick({R.id.back, R.id.tv_invitation})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_invitation:
                startActivity(new Intent(this, DoorInvitationActivity.class));
                break;
        }
    }

    private void bindAdapter() {
        DoorInvitationAdapter recordAdapter = new DoorInvitationAdapter(this, com.solnevex.door.R.layout.door_visitor_invitation_item, mDoorInvitations);
        mHeadRv.setRvAdapter(recordAdapter);
        mHeadRv.setOnRefreshListener(this);
        mHeadRv.setOnLoadMoreListener(this);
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
        // Fetches again only while pages remain. With both counters at 1 the else branch runs.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            // Equal counters mean the last page is already shown, so load-more is marked as ended;
            // a currentPage above totalPager keeps it open.
            if (currentPage == totalPager) {
                mHeadRv.setLoadMoreEnd(true);
            } else {
                mHeadRv.setLoadMoreEnd(false);
            }
            //false 释放当前 loadingMore 状态
            mHeadRv.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        currentPage = 1;
        getDataAll(false);
        //false 释放当前 refreshing 状态，并隐藏 head 布局
        mHeadRv.setRefreshing(false);
        // Re-enables load-more, which may have been marked ended on an earlier pass.
        mHeadRv.setLoadMoreEnd(false);
    }


    private void getDataAll(boolean isTop) {
        // Clearing first means every call replaces the list rather than appending, whichever path
        // called it.
        mDoorInvitations.clear();
        for (int i = 0; i < 5; i++) {
            String time= "Head>>"+i;
            for (int j = 0; j < 5; j++) {
                DoorInvitation doorRecord = new DoorInvitation();
                doorRecord.setTopTime(time);
                mDoorInvitations.add(doorRecord);
            }
        }
        // Notifies through the layout, which holds the adapter set in bindAdapter.
        mHeadRv.notifyDataSetChanged();

    }
}
