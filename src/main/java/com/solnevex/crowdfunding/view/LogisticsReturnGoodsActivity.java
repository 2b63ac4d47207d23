/*
 * Lists the reward levels of one crowd-funding campaign as groups of an expandable list, with each
 * level's supporter orders as its children, filtered by a two-way status toggle (0 or 1) that is
 * sent as returns_status. initData reads crowd_id and calls getCrowdModel, whose response feeds
 * initGroupAndChild. That method resets the shared state and, for each level, requests the orders
 * for the current status and a count for the other status. Order replies are buffered by level
 * position and are copied into the adapter's lists only once every level has answered. A
 * generation counter discards replies from superseded loads, and tab taps and RESULT_OK returns
 * from the order screens trigger reloads.
 */
package com.solnevex.crowdfunding.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.adapter.ExpandGearSendAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.OrderList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsReturnGoodsActivity extends BaseActivity{
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.item_time)
    ImageView mIvMore;
    @BindView(com.solnevex.crowdfunding.R.id.check_view)
    TextView mTvDelivered;
    @BindView(R.id.user_car)
    TextView mTvShipped;
    @BindView(R.id.pre_time)
    ExpandableListView mExpandLv;



    /**
     * Built over the same mCrowdGroup and mCrowdChild instances; those lists are only ever cleared
     * and refilled in place, never reassigned.
     */
    private ExpandGearSendAdapter mAdapter;
    /**
     * One entry per reward level, in the order the campaign model lists them; a group's position
     * also indexes mCrowdChild and mResultMap.
     */
    private List<CrowdLevel> mCrowdGroup = new ArrayList<>();
    /**
     * Child lists per level; a non-empty list starts with a blank OrderItem at position 0 followed
     * by the real orders, so a level with 3 orders has 4 children.
     */
    private List<List<OrderItem>> mCrowdChild = new ArrayList<>();
    private CrowdItem mCrowdItem;
    private int mCrowdId;

    /**
     * Order lists buffered by group position while replies arrive in any order; emptied at the
     * start of each load.
     */
    private Map<Integer,List<OrderItem>> mResultMap = new HashMap<>();

    /**
     * Number of count replies received in the current load; when it reaches the level count, the
     * other tab's label is written.
     */
    private int index = 0;
    /**
     * Running total of orders for the status not being shown, summed across levels.
     */
    private int count = 0;
    /**
     * Bumped before each batch of requests; each callback captures the value at send time and
     * returns early if a newer load has started, so stale replies cannot mix into the buffers.
     */
    private int mLoadGeneration = 0;
    /**
     * Current tab, 0 or 1; sent as returns_status and handed to the adapter.
     */
    private int status = 0;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.logistics_returngoods);
    }

    @Override
    protected void initData() {
        mTitle.setText("回报发货");
        mIvMore.setVisibility(View.VISIBLE);
        mIvMore.setImageResource(com.solnevex.crowdfunding.R.mipmap.search);
        // Defaults to -1 when the extra is absent; the value is sent unchanged in every request.
        mCrowdId = getIntent().getIntExtra("crowd_id", -1);
        mAdapter = new ExpandGearSendAdapter(this,mCrowdGroup,mCrowdChild);
        mAdapter.setStatus(status);
        mExpandLv.setAdapter(mAdapter);
        // The level model must arrive before any order list can load, so every later request is
        // chained from its callback.
        getCrowdModel();
    }

    @Override
    protected void initWidget() {
        mExpandLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Position 0 of each child list is the blank header entry, so only positions from
                // 1 up are real orders; the bounds checks skip indexes outside the current lists,
                // as when mCrowdChild has been cleared for a reload.
                if (childPosition > 0 && groupPosition >= 0 && groupPosition < mCrowdChild.size()){
                    List<OrderItem> orderItems = mCrowdChild.get(groupPosition);
                    if (childPosition < orderItems.size()){
                        OrderItem orderItem = orderItems.get(childPosition);
                        // Status 0 opens the shipping screen and any other status opens the detail
                        // screen; both use request code 66, which onActivityResult checks.
                        if (status == 0){
                            Intent intent = new Intent(mActivity,LogisticsPassGoodActivity.class);
                            intent.putExtra("order_item",orderItem);
                            startActivityForResult(intent,66);
                        }
                        else{
                            Intent intent = new Intent(mActivity,LogisticsPassGoodDetailActivity.class);
                            intent.putExtra("order_item",orderItem);
                            startActivityForResult(intent,66);
                        }

                    }
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    @OnClick({com.solnevex.crowdfunding.R.id.back, com.solnevex.crowdfunding.R.id.iv_more,
            com.solnevex.crowdfunding.R.id.tv_delivered, com.solnevex.crowdfunding.R.id.tv_shipped})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.crowdfunding.R.id.back) {
            finish();
        } else if (id == com.solnevex.crowdfunding.R.id.iv_more) {
            Intent intent = new Intent(this,LogisticsSearchActivity.class);
            // The key is crow_id, matching what LogisticsSearchActivity reads, not the crowd_id
            // key this screen receives.
            intent.putExtra("crow_id",mCrowdId);
            startActivity(intent);
        } else if (id == com.solnevex.crowdfunding.R.id.tv_delivered) {
            // Switching tabs reloads only the current status; the other tab keeps the count
            // written by the last full load.
            status = 0;
            changePosition();
        } else if (id == com.solnevex.crowdfunding.R.id.tv_shipped) {
            status = 1;
            changePosition();
        }
    }

    /**
     * Shows the selected tab label in light_black and the other in park_first_gray, then reloads
     * the order lists for the new status.
     */
    private void changePosition(){
        if (status == 0){
            mTvDelivered.setTextColor(ContextCompat.getColor(this,com.solnevex.crowdfunding.R.color.light_black));
            mTvShipped.setTextColor(ContextCompat.getColor(this,com.solnevex.crowdfunding.R.color.park_first_gray));
        }
        else{
            mTvDelivered.setTextColor(ContextCompat.getColor(this,com.solnevex.crowdfunding.R.color.park_first_gray));
            mTvShipped.setTextColor(ContextCompat.getColor(this,com.solnevex.crowdfunding.R.color.light_black));
        }
        changeGroupAndChild();
    }
    /**
     * Writes count into the label for the given status: 0 goes to mTvDelivered and any other value
     * to mTvShipped; for example (0, 5) yields 待发货(5).
     */
    public void setCount(int status,int count){
        if (status == 0){
            mTvDelivered.setText("待发货(" + count + ")");
        }
        else{
            mTvShipped.setText("已发货(" + count + ")");

        }
    }

    /**
     * 查所有的组
     */
    public void getCrowdModel(){
        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdId);
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetCrowdModel");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                // The whole campaign model, including its reward levels, is kept in mCrowdItem so
                // later reloads can rebuild the groups without fetching it again.
                mCrowdItem = JSONObject.parseObject(netBean.getRepData(), CrowdItem.class);
                initGroupAndChild();
            }
        });
    }

    /**
     * Same reset as initGroupAndChild but issues only the list requests for the current status;
     * with no model or no levels it does nothing and leaves the old lists on screen.
     */
    private void changeGroupAndChild(){
        if (mCrowdItem != null) {
            final List<CrowdLevel> entitys = mCrowdItem.getCrowd_levelEntitys();
            if (entitys != null && entitys.size() > 0) {
                // Incremented before clearing, so callbacks still in flight from the previous load
                // see a different generation and drop out.
                mLoadGeneration++;
                mCrowdGroup.clear();
                mCrowdChild.clear();
                mResultMap.clear();
                count = 0;
                index = 0;
                mCrowdGroup.addAll(entitys);
                for(int i = 0;i < mCrowdGroup.size();i++){
                    getSupportList(i);
                }
            }
        }
    }

    /**
     * Full reload: for each level, one list request for the current status and one count request
     * for the other; runs after the model arrives and after an order screen returns RESULT_OK.
     */
    private void initGroupAndChild(){
        if (mCrowdItem != null){
            final List<CrowdLevel> entitys = mCrowdItem.getCrowd_levelEntitys();
            if (entitys != null && entitys.size() > 0){
                mLoadGeneration++;
                mCrowdGroup.clear();
                mCrowdChild.clear();
                mResultMap.clear();
                count = 0;
                index = 0;
                mCrowdGroup.addAll(entitys);
                for(int i = 0;i < mCrowdGroup.size();i++){
                    getSupportList(i);
                    getSupportListCount(i);
                }
            }
        }
    }

    /**
     * Fetches up to 1000 orders of one level for the current status in a single page and buffers
     * them by position; when the last level replies, it assembles mCrowdChild and updates the
     * label.
     */
    public void getSupportList(final int position){
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetPageSupportByLevelIdList");
        final String park_id = SharedUtils.getParkId(this);
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);
        params.put("pageSize", 1000);
        params.put("filter", "");
        params.put("crowd_id", mCrowdId);
        params.put("crowd_level_id", mCrowdGroup.get(position).getCrowd_level_id());
        params.put("returns_status",status);
        params.put("park_id", park_id);
        // Captured at send time for the staleness check in the callback.
        final int generation = mLoadGeneration;
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (generation != mLoadGeneration) {
                    return;
                }
                OrderList orderList = JSONObject.parseObject(result.getRepData(), OrderList.class);
                List<OrderItem> newList = new ArrayList<>();
                List<OrderItem> items = orderList.getItems();
                if (items != null && items.size() > 0){
                    // A blank OrderItem heads the list as child 0, which the click handler skips;
                    // an empty level gets an empty list with no placeholder.
                    OrderItem orderItem = new OrderItem();
                    newList.add(orderItem);
                    newList.addAll(items);
                    // Number records the real order count, excluding the placeholder.
                    mCrowdGroup.get(position).setNumber(items.size());
                }
                else{
                    mCrowdGroup.get(position).setNumber(0);
                }

                mResultMap.put(position,newList);
                int sum = 0;

                // Map keys are positions 0..n-1, so equal sizes mean every level has replied; for
                // example, with levels holding 2, 0 and 4 orders, the last reply sums 6 and the
                // label shows (6).
                if (mResultMap.size() == mCrowdGroup.size()){
                    for (int i = 0; i < mResultMap.size(); i++){
                        // Copied in position order, so groups and child lists stay aligned
                        // whatever order the replies came in.
                        mCrowdChild.add(mResultMap.get(i));
                        sum += mCrowdGroup.get(i).getNumber();
                    }
                    setCount(status, sum);
                    mAdapter.setStatus(status);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same request with the opposite returns_status (0 becomes 1, 1 becomes 0), used only to total
     * the other tab's orders; each level contributes the size of one page of at most 1000 items.
     */
    public void getSupportListCount(final int position){
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetPageSupportByLevelIdList");
        final String park_id = SharedUtils.getParkId(this);
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);
        params.put("pageSize", 1000);
        params.put("filter", "");
        params.put("crowd_id", mCrowdId);
        params.put("crowd_level_id", mCrowdGroup.get(position).getCrowd_level_id());
        params.put("returns_status",status == 0 ? 1 : 0);
        params.put("park_id", park_id);
        final int generation = mLoadGeneration;
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (generation != mLoadGeneration) {
                    return;
                }
                OrderList orderList = JSONObject.parseObject(result.getRepData(), OrderList.class);
                List<OrderItem> items = orderList.getItems();
                // Incremented for every reply, empty ones included, so the total is written once
                // all levels have answered.
                index ++;
                if (items != null && items.size() > 0){
                    count = count + items.size();
                }
                if (index == mCrowdGroup.size()){
                    // Targets the opposite tab's label, matching the status that was queried.
                    setCount(status == 0 ? 1 : 0,count);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload reuses the cached mCrowdItem instead of fetching it again, and refreshes both
        // the current lists and the other tab's count.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK){
            initGroupAndChild();
        }
    }
}
