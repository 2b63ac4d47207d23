/*
 * Lists several shipments and fills in each row's status and latest event by querying each
 * tracking number. initData binds the adapter first, copies the "itemList" extra into
 * mLogisticItems, then sends one request per item with that item's index. Each reply writes a
 * status text and the newest event onto the item at its index and refreshes only that row. Tapping
 * a row opens QueryLogisticsActivity for that item.
 */
package com.solnevex.crowdfunding.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.bean.TracKingBean;
import com.solnevex.crowdfunding.bean.TracKingResult;
import com.solnevex.crowdfunding.bean.TracKingResultItem;
import com.solnevex.crowdfunding.utils.ModelHttpTool;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LogisticItem;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.widget.FullyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/query_logistics_list/detail")
public class QueryLogisticsListActivity extends BaseActivity {

    @BindView(R.id.action_fabulous_txt_detail)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;

    /**
     * Shared by the adapter and every request callback. Positions match the request indexes
     * because the list is only filled once, in initData, before any request is sent.
     */
    private List<LogisticItem> mLogisticItems = new ArrayList<>();
    private ListAdapter mAdapter;

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    // Number of tracking queries answered so far
    private int count = 0;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.activity_query_logistics_list);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.crowdfunding.R.string.order_tracking));
        bindAdapter();
        // The extra must be a serializable List of LogisticItem; the cast is unchecked. If the
        // extra is absent, the list stays empty and no request is made.
        List<LogisticItem> mItemList = (List<LogisticItem>) getIntent().getSerializableExtra("itemList");
        if (mItemList != null) {
            mLogisticItems.clear();
            mLogisticItems.addAll(mItemList);
            // Indexes into mItemList match mLogisticItems because addAll appended to a
            // just-cleared list. With three items, requests go out for indexes 0, 1 and 2, and
            // each reply touches only its own index.
            for (int i = 0; i < mItemList.size(); i++) {
                LogisticItem logisticItem = mItemList.get(i);
                getPageList(logisticItem.getTrackingorder(), i);
            }

        }
    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, QueryLogisticsActivity.class);
                // Passes the whole LogisticItem under "item", the key QueryLogisticsActivity reads
                // its number and carrier from.
                intent.putExtra("item", mLogisticItems.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // 2131755279 = back
    @OnClick(2131755279)
    @Override
    public void limitClick(View view) {
        // The base class handling runs before the back check.
        super.limitClick(view);
        if (view.getId() == com.solnevex.crowdfunding.R.id.back) {
            finish();
        }
    }


    private void bindAdapter() {
        final FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new ListAdapter(this, com.solnevex.crowdfunding.R.layout.tracking_list_item, mLogisticItems);
        mSwipeTarget.setAdapter(mAdapter);
    }

    private void getPageList(String number, final int index) {
        new ModelHttpTool(this).getExpressquery(number, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                TracKingBean tracKingBean = JSONObject.parseObject(result.getRepData(), TracKingBean.class);
                if(tracKingBean != null){
                    // Maps the reply's status code to display text. A code not listed leaves the
                    // item's previous status as it was.
                    switch (tracKingBean.getStatus()){
                        case "-1":
                            mLogisticItems.get(index).setStatus("单号错误");
                            break;
                        case "0":
                            mLogisticItems.get(index).setStatus("暂无轨迹");
                            break;
                        case "1":
                            mLogisticItems.get(index).setStatus("快递收件");
                            break;
                        case "2":
                            mLogisticItems.get(index).setStatus("在途中");
                            break;
                        case "3":
                            mLogisticItems.get(index).setStatus("签收");
                            break;
                        case "4":
                            mLogisticItems.get(index).setStatus("问题件");
                            break;
                            default:
                                break;
                    }

                    TracKingResult tracKingResult = tracKingBean.getResult();
                    if (tracKingResult != null) {
                        List<TracKingResultItem> tracKingResultItem = tracKingResult.getList();
                        if(tracKingResultItem != null){
                            // The counter rises only for replies whose result carries a non-null
                            // list, even an empty one.
                            count++;
                            if(tracKingResultItem.size() > 0){
                                // Shows the status text of entry 0, the entry
                                // QueryLogisticsActivity highlights as the newest.
                                mLogisticItems.get(index).setContent(tracKingBean.getResult().getList().get(0).getStatus());
                            }
                        }
                    }
                    // setStatus and setContent above change the item in place. The
                    // row shows none of it until this refresh runs.
                    mAdapter.notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * Binds name, number, status and content from each item. Status and content show whatever the
     * item holds until that item's reply sets them and notifyItemChanged redraws the row.
     */
    private class ListAdapter extends CommonAdapter<LogisticItem> {
        private ListAdapter(Context context, int layoutId, List<LogisticItem> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder, LogisticItem logisticItem, int position) {
            holder.setText(com.solnevex.crowdfunding.R.id.tv_name,logisticItem.getTrack_name());
            holder.setText(com.solnevex.crowdfunding.R.id.tv_num,logisticItem.getTrackingorder());
            holder.setText(com.solnevex.crowdfunding.R.id.tv_state,logisticItem.getStatus());
            holder.setText(com.solnevex.crowdfunding.R.id.tv_content,logisticItem.getContent());
        }
    }
}
