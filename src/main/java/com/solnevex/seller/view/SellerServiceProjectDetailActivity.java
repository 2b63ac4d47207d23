/*
 * Shows a two-level list of service groups loaded from the park's service tree, and hands the
 * child service the user taps back to the launching screen. initData reads the optional serviceId
 * extra, builds the outer adapter, wraps it in an empty-view wrapper and then loads the data.
 * getDataAll passes its result to onSuccessList or onErrors, and pull-to-refresh sends the same
 * request again without a dialog. The shared list holds the groups, and the open flags on each
 * group and child decide what convert draws: an open group shows a nested list with its selected
 * child highlighted. Picking a child sets result code 1 with both objects attached and finishes
 * the activity.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.bean.SellerChildren;
import com.solnevex.seller.bean.SellerChildrenList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerServiceProjectDetailActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Backing data for the outer adapter and, through it, the empty wrapper. It is cleared and
     * refilled in place, so both adapters keep pointing at the same list object.
     */
    List<SellerChildrenList> list = new ArrayList<>();
    MyToAllAdapter myToAllAdapter;
    private View emptyView;
    @BindView(R.id.title)
    TextView mTitle;
    private EmptyWrapper mEmptyWrapper;
    @BindView(R.id.admission_time)
    TextView more;
    /**
     * Id of the service to preselect, taken from the launching intent. Null or empty means nothing
     * is preselected and the first group is opened instead.
     */
    private String serviceId;


    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.seller.R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_service_project_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("服务项目");
        more.setVisibility(View.GONE);
        more.setText("完成");
        serviceId=getIntent().getStringExtra("serviceId");
        // Order matters here. initEmptyView wraps myToAllAdapter, so bindAdapter must run first.
        // onSuccessList notifies mEmptyWrapper, so both must exist before the first request is
        // sent.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        }
    }

    /**
     * Sets a vertical layout, registers the refresh listener and creates the outer adapter over
     * the shared list. The adapter is attached to the RecyclerView later, in initEmptyView,
     * through the wrapper.
     */
    private void bindAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLinearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        myToAllAdapter = new MyToAllAdapter(this, com.solnevex.seller.R.layout.seller_item_service_project_detail, list);

    }


    private void initEmptyView() {
        // The RecyclerView gets this wrapper rather than myToAllAdapter, so every change must
        // notify mEmptyWrapper. The wrapper shows emptyView while the wrapped adapter has no
        // items.
        mEmptyWrapper = new EmptyWrapper<>(myToAllAdapter);
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        // Match-parent params let the empty message fill the whole list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        emptyView.setLayoutParams(params);
        TextView mEmptyTv = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        mEmptyTv.setText("暂无数据");
        mEmptyWrapper.setEmptyView(emptyView);

        swipeTarget.setAdapter(mEmptyWrapper);
        // Accordion behaviour: tapping a group closes every group, opens the tapped one and
        // redraws, so only one group is open after a click. With three groups and a tap on
        // position 2, groups 0 and 1 close and group 2 opens.
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                for(SellerChildrenList list1 :list){
                    list1.setOpen(false);
                }
                list.get(position).setOpen(true);
                mEmptyWrapper.notifyDataSetChanged();
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * Replaces the list with a fresh response and decides which groups start open. A non-empty
     * response is copied into list. With no serviceId, group 0 opens; otherwise each group that
     * has a child whose service_id, as text, equals serviceId is opened and that child is marked.
     * If serviceId is "12" and the second group holds a child with id 12, only that group opens,
     * with the child highlighted; if no child matches, all groups stay closed. An empty response
     * clears the list and shows emptyView.
     */
    public void onSuccessList(List<SellerChildrenList> items) {
        if (items != null) {
            if (items != null && items.size() > 0) {
                list.clear();
                list.addAll(items);
                if("".equals(serviceId)||serviceId==null){
                    list.get(0).setOpen(true);

                }else {
                    for (SellerChildrenList sellerChildrenList:list) {
                        List<SellerChildren> itemList=sellerChildrenList.getChildren();
                        for(int i=0;i<itemList.size();i++){
                            // Prefixing "" turns the id, whatever its type, into text so it can be
                            // compared with the string extra; a null id becomes "null".
                            if((""+itemList.get(i).getService_id()).equals(serviceId)){
                                sellerChildrenList.setOpen(true);
                                itemList.get(i).setOpen(true);
                            }
                        }

                    }

                }


            } else {
                list.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            // One notify covers both the filled and the emptied list. After it, a running refresh
            // spinner is stopped.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Called from both failure callbacks. It only stops a running refresh or load-more animation
     * and leaves the current list unchanged.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Passes false so no dialog is shown; the refresh header is already visible while the
        // request runs.
        getDataAll( false);
    }
    /**
     * Sends a GET for the service tree using the stored park_id, or "1" when none is stored. The
     * response's rep data is parsed as a JSON array of groups and handed to onSuccessList.
     */
    private void getDataAll(boolean showDialog) {
        String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
        String URL = SolneVexConfig.getApiUrl("/api/sp_service/GetTreeSeviceList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        NetHelper.reqGet(this, URL, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<SellerChildrenList> mlist = JSONObject.parseArray(result.getRepData(), SellerChildrenList.class);
                onSuccessList(mlist);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                // A connection failure is treated the same as an error response.
                super.onNetConned(error);
                onErrors();
            }
        }, showDialog);
    }

    /**
     * Outer adapter: one row per group, with a title, an arrow image and a nested RecyclerView for
     * the group's children.
     */
    public class MyToAllAdapter extends CommonAdapter<SellerChildrenList> {
        public MyToAllAdapter(Context context, int layoutId, List<SellerChildrenList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerChildrenList item, int position) {
            RecyclerView subSwipeTarget;
            subSwipeTarget = holder.getView(com.solnevex.seller.R.id.sub_swipe_target);
            // A new layout manager, and for an open group a new child adapter, is created on every
            // bind, so each redraw reflects the current open flags.
            LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(SellerServiceProjectDetailActivity.this);
            mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            subSwipeTarget.setLayoutManager(mLinearLayoutManager2);
            holder.setText(com.solnevex.seller.R.id.title, item.getService_name());

            // An open group shows the nested list, a blue title and the bounce arrow; a closed
            // group hides the list and uses a black title and the down arrow. Both branches set
            // every view they change because holders are reused.
            if (item.isOpen()) {
                subSwipeTarget.setVisibility(View.VISIBLE);
                holder.setTextColor(com.solnevex.seller.R.id.title, getResources().getColor(com.solnevex.seller.R.color.blue));
                holder.setImageResource(com.solnevex.seller.R.id.tab_selecct_img, com.solnevex.seller.R.mipmap.pull_bounce);
                subSwipeTarget.setAdapter(new CommonAdapter<SellerChildren>(SellerServiceProjectDetailActivity.this, com.solnevex.seller.R.layout.seller_item_service_project_detail_item, item.getChildren()) {
                    @Override
                    protected void convert(ViewHolder holder, final SellerChildren sellerChildren, int position) {
                        // The selected child shows its check view and a blue title, and the others
                        // hide it and use black, so a reused holder never keeps an old highlight.
                        if (sellerChildren.isOpen()) {
                            holder.setVisible(com.solnevex.seller.R.id.sub_select, true);
                            holder.setTextColor(com.solnevex.seller.R.id.sub_title, getResources().getColor(com.solnevex.seller.R.color.blue));
                        } else {
                            holder.setVisible(com.solnevex.seller.R.id.sub_select, false);
                            holder.setTextColor(com.solnevex.seller.R.id.sub_title, getResources().getColor(com.solnevex.seller.R.color.black));
                        }

                        // Tapping a child writes the group and the child into the launching intent
                        // under their simple class names, sets result code 1 and finishes; the
                        // caller reads them back with those keys. The open flags are updated after
                        // finish so the choice is also stored in the shared objects.
                        holder.setOnClickListener(com.solnevex.seller.R.id.sub_lin, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = getIntent();
                                intent.putExtra(SellerChildrenList.class.getSimpleName(), item);
                                intent.putExtra(SellerChildren.class.getSimpleName(), sellerChildren);
                                setResult(1, intent);
                                finish();
                                for (SellerChildren children : item.getChildren()) {
                                    children.setOpen(false);
                                }
                                sellerChildren.setOpen(true);
                                notifyDataSetChanged();
                            }
                        });
                        holder.setText(com.solnevex.seller.R.id.sub_title, sellerChildren.getService_name());
                    }
                });
            } else {
                subSwipeTarget.setVisibility(View.GONE);
                holder.setTextColor(com.solnevex.seller.R.id.title, getResources().getColor(com.solnevex.seller.R.color.black));
                holder.setImageResource(com.solnevex.seller.R.id.tab_selecct_img, com.solnevex.seller.R.mipmap.pull_down);
            }
        }
    }
}
