/*
 * Shows activity search results for the current park in a pull-to-refresh list. A search term
 * arrives through search and is kept in mFilter. It is then sent with the park id to the action
 * list endpoint. The parsed ActionItem list replaces the contents of mActionItems and the
 * EmptyWrapper around the adapter is notified, so an empty result shows the "no activities" view.
 * The adapter highlights the term in each title and colours the state badge by its text. Tapping a
 * row opens ActionDetailActivity for that item, and data is fetched only from search or a
 * pull-to-refresh, never from initData.
 */
package com.belvivo.solnevex.ui.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.R;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.view.ActionDetailActivity;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SearchActionListFragment extends SearchBaseFragment implements OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeLayout;
    /**
     * This wrapper, not mAdapter, is the adapter the RecyclerView holds, so every data change must
     * be notified on it for the rows or the empty view to update.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Backing list shared by reference with mAdapter; it is cleared and refilled in place so the
     * adapter keeps reading the same list instance.
     */
    private List<ActionItem> mActionItems = new ArrayList<>();
    private SearchActionAdapter mAdapter;
    private View emptyView;
    /**
     * Starts as the empty string, so the first search with a non-empty term counts as a change and
     * triggers a request, while search("") does nothing.
     */
    private String mFilter="";

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.refresh_layout_without_foot, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void initData() {
        // bindAdapter must run first because initEmptyView wraps mAdapter, which would otherwise
        // still be null; the click listener registered in initWidget also needs mAdapter to exist.
        bindAdapter();
        initEmptyView();
    }

    private void getDataAll(boolean loadingState){
        String parkId = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        // An empty term leaves the filter parameter out, so the request carries only the park id.
        if(StringUtils.isNotEmpty(mFilter)){
            params.put("filter",mFilter);
        }
        params.put("park_id", parkId);
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/action/GetActionListByName"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                List<ActionItem> actionItems = null;
                try {
                    // If parsing throws, onSuccessData is skipped, so the previous rows stay on
                    // screen and the refresh indicator is not touched.
                    actionItems = JSONObject.parseArray(netBean.getRepData(), ActionItem.class);
                    onSuccessData(actionItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean netBean) {
                // Both failure callbacks only stop the refresh spinner; the results already shown
                // stay in place.
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean netBean) {
                onErrorData();
            }
        }, loadingState);
    }


    @Override
    protected void initWidget(View view) {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside mActionItems, so a click reported for a row the list
                // no longer holds does nothing.
                if (position < 0 || position >= mActionItems.size()) {
                    return;
                }
                Intent intent = new Intent(mContext, ActionDetailActivity.class);
                // The id is sent as a string built by concatenation, e.g. an id of 42 arrives as
                // "42", together with the item's state text.
                intent.putExtra("action_id", "" + mActionItems.get(position).getAction_id());
                intent.putExtra("actionState", mActionItems.get(position).getAction_stateStr());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mSwipeLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The adapter is created here but reaches the RecyclerView only through the wrapper set up
        // in initEmptyView.
        mAdapter = new SearchActionAdapter(mContext, R.layout.action_item, mActionItems);
    }

    private void initEmptyView(){
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = ((TextView) emptyView.findViewById(R.id.empty_tv));
        TextView tvTitle = ((TextView) emptyView.findViewById(R.id.empty_title));
        tvTitle.setText("没有搜索到活动");
        tvTitle.setVisibility(View.VISIBLE);
        tvEmpty.setText("您可以换个关键词试试！");
        // While mActionItems is empty, EmptyWrapper displays this view in place of rows.
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void onSuccessData(List<ActionItem> mList) {
        // A null list is ignored entirely, including the refresh-indicator reset, so the old rows
        // remain.
        if (mList != null) {
            mActionItems.clear();
            if (mList.size() > 0) {
                mActionItems.addAll(mList);
            }else {
                // With 3 items the list shows 3 rows; with 0 items emptyView is made visible and,
                // after the notify below, the wrapper shows it instead of rows.
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
        }
    }

    public void onErrorData() {
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared at once, before the response arrives, and the request runs with
        // loadingState false.
        mSwipeLayout.setRefreshing(false);
        getDataAll(false);
    }

    @Override
    public void search(String filter) {
        // Only a changed term sends a request: search("a") twice fetches once, then search("ab")
        // fetches again.
        if(!mFilter.equals(filter)){
            mFilter = filter;
            getDataAll(false);
        }
    }


    private class SearchActionAdapter extends CommonAdapter<ActionItem> {
        private SearchActionAdapter(Context context, int layoutId, List<ActionItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ActionItem actionItem, int position) {
            ImageView imageView = holder.getView(R.id.item_head);
            String url = SolneVexConfig.getZLThumbUrl(actionItem.getAction_img(), 800);
            GlideUtils.loadImageRoundGray(mContext, url, imageView);
            TextView tvTitle = holder.getView(R.id.item_title);
            // With a term set, setTvDifferentColor colours occurrences of mFilter in the title
            // with company_dialog_blue; with no term the plain title is shown.
            if (StringUtils.isNotEmpty(mFilter)) {
                SpannableStringBuilder builder = StringUtils.setTvDifferentColor(ContextCompat.getColor(mContext, R.color.company_dialog_blue), actionItem.getAction_title(), mFilter);
                tvTitle.setText(builder);
            } else {
                tvTitle.setText(actionItem.getAction_title());
            }

            holder.setText(R.id.tv_address, actionItem.getAction_address());
            String itemTime = DateUtil.formatYear(actionItem.getAction_starttime());
            holder.setText(R.id.item_time, itemTime);
            TextView state = holder.getView(R.id.item_state);
            String stateStr = actionItem.getAction_stateStr();
            state.setText(stateStr);
            // The badge background is picked by comparing the state text with two string resources
            // and then one literal; any other text, including null, falls back to
            // good_thing_shape.
            if (mContext.getResources().getString(R.string.action_already_over).equals(stateStr)) {
                state.setBackgroundResource(R.drawable.gray_left_top_right_bom_shape);
            } else if (mContext.getResources().getString(R.string.action_in_activity).equals(stateStr)) {
                state.setBackgroundResource(R.drawable.green_left_top_right_bom_shape);
            } else if ("报名结束".equals(stateStr)) {
                state.setBackgroundResource(R.drawable.unover_right_bom_shape);
            } else {
                state.setBackgroundResource(R.drawable.good_thing_shape);
            }
        }
    }
}
