/*
 * Shows a paged, pull-to-refresh list of posts under one topic category, passed in as a
 * ServiceList extra, and lets the user open a publish screen for that category. initData fills the
 * header and builds the adapter, then wraps it in an EmptyWrapper that becomes the list's adapter.
 * Each onResume and each refresh or load-more gesture calls getDataAll, which requests the page in
 * currentPage; the response goes to onSuccessList and failures to onErrors, which both end the
 * swipe indicators. A failed load-more steps currentPage back so the same page is requested again.
 */
package com.solnevex.party.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.NoBaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.party.bean.ServiceList;
import com.solnevex.party.bean.TopicItem;
import com.solnevex.party.bean.TopicList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class PartySubTopicActivity extends NoBaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page count from the last successful response; load-more stops once currentPage reaches it.
     */
    private int totalPager = 1;
    /**
     * 1-based page that getDataAll requests; on page 1 the list is replaced rather than appended
     * to.
     */
    private int currentPage = 1;

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;

    @BindView(R.id.ed_org)
    TextView mMore;

    @BindView(R.id.rl_icon)
    TextView mParticipantsTxt;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.reply_or_delete)
    public SwipeToLoadLayout swipeToLoadLayout;

    private EmptyWrapper mEmptyWrapper;

    private TextView tvEmpty;
    private View emptyView;

    private ServiceList serviceList;

    /**
     * Backing list for ModelFrmAdapter, shared by reference, so it is changed in place and the
     * wrapper is then notified.
     */
    private List<TopicItem> list = new ArrayList<>();

    /**
     * Passed to NetHelper as its last argument and reset to false after each request.
     */
    private boolean load = false;

    ModelFrmAdapter modelFrmAdapter;


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_party_sub_topic);
    }

    @Override
    protected void initData() {
        // The caller must supply this extra, since serviceList is dereferenced right away and
        // again on every request.
        serviceList = (ServiceList) getIntent().getSerializableExtra(ServiceList.class.getSimpleName());
        mMore.setText("发话题");
        mParticipantsTxt.setText("浏览量：" + serviceList.getPage_views() + "  参与人数：" + serviceList.getParticipants_count());
        mSwipeRefreshHeader.setTextColor(R.color.white);
        mSwipeLoadMoreFooter.setTextColor(R.color.white);
        // Must run before initEmptyView, which wraps modelFrmAdapter and would otherwise wrap
        // null.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen comes to the foreground, including after the publish
        // screen closes, using whatever page currentPage holds.
        getDataAll(load);
    }


    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                // Sends this category's name and id under the same keys that
                // PartySelectTopicListActivity puts in its result.
                Intent intent = new Intent(PartySubTopicActivity.this, PartyPublishTopicActivity.class);
                intent.putExtra("title", serviceList.getService_name());
                intent.putExtra("service_id", serviceList.getService_id());
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // The adapter is not attached here; initEmptyView attaches it inside the EmptyWrapper.
        modelFrmAdapter = new ModelFrmAdapter(this, R.layout.frm_party_topic_item, list);


    }


    public class ModelFrmAdapter extends CommonAdapter<TopicItem> {

        public ModelFrmAdapter(Context context, int layoutId, List<TopicItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, TopicItem item, int position) {
            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 500);
            GlideUtils.loadImageRoundIcon(PartySubTopicActivity.this, url, (ImageView) holder.getView(R.id.img));
            holder.setText(R.id.user_name, item.getNickname());
            holder.setText(R.id.time, item.getCreated_time());
            holder.setText(R.id.text, item.getContent());
            RecyclerView recyclerView = holder.getView(R.id.topic_item_detail_pics);
            // A new three-column grid is set on every bind, since the holder may have shown
            // another post's attachments.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);//三列
            recyclerView.setLayoutManager(manager);
            final List<MultiMedia> mediaFileList = new ArrayList<>();
            // attachment_urls holds a JSON array of MultiMedia; an empty value leaves
            // mediaFileList empty and the grid hidden.
            String imgs = item.getAttachment_urls();
            if (!StringUtils.isEmpty(imgs)) {
                recyclerView.setVisibility(View.VISIBLE);
                List<MultiMedia> mediaFiles = JSONObject.parseArray(imgs, MultiMedia.class);
                mediaFileList.addAll(mediaFiles);
            }
            if (mediaFileList != null && mediaFileList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            CommonAdapter<MultiMedia> mCommentAdapter = new CommonAdapter<MultiMedia>(mContext, R.layout.recycler_img_item, mediaFileList) {
                @Override
                protected void convert(ViewHolder holder, final MultiMedia item, int position) {
                    showImage(holder, item);
                }
            };
            recyclerView.setAdapter(mCommentAdapter);
            mCommentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The viewer gets the whole attachment list and starts at the tapped index, so
                    // it can page through this post's attachments.
                    PicController p = new PicController(mContext);
                    p.addMultiMediaList(mediaFileList);
                    p.setPosition(position);
                    p.start();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelFrmAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        tvEmpty = emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText("暂无数据");
        emptyView.setVisibility(View.GONE);
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    private void showImage(ViewHolder holder, MultiMedia item) {
        ImageView sourIv = holder.getView(R.id.comment_img_item_iv);
        // Type 3 items show the play overlay and request a 900 thumbnail; all other types use 500.
        if (item.getType() == 3) {
            holder.setVisible(R.id.iv_play, true);
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 900);
            GlideUtils.loadImageViewGray(this, url, sourIv);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 500);
            GlideUtils.loadImageViewGray(this, url, sourIv);
        }
    }

    public void onSuccessList(TopicList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<TopicItem> items = mlist.getItems();
            // A first-page response replaces the list and later pages append; after pages 1 and 2
            // of 10 items each, a refresh fetches page 1 and leaves 10 items.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
                emptyView.setVisibility(View.GONE);
            } else {
                // Shown whenever this response has no items, otherwise hidden.
                emptyView.setVisibility(View.VISIBLE);
            }
            // The wrapper is the adapter attached to the list, so it is the one notified.
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    /**
     * Resets the indicators and steps a failed load-more's page back; the list is left untouched.
     */
    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            currentPage--;
        }
    }

    @Override
    public void onLoadMore() {
        // With totalPager 3, page 2 moves on to request page 3, while page 3 marks the footer as
        // ended and stops the indicator with no request. If currentPage exceeds totalPager, for
        // example 1 against a page count of 0, the end marker is cleared instead.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes onSuccessList clear the list before adding the new items.
        if (currentPage != 1) {
            currentPage = 1;
        }
        getDataAll(false);
        // Clears the end marker so load-more can run again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    public void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetToPartyListByParentId");
        HttpParams params = new HttpParams();
        // The category id is the parent filter for the posts requested.
        params.put("to_party_type_id", serviceList.getService_id() + "");
        String park_id = SharedUtils.getParkId(PartySubTopicActivity.this);
        params.put("park_id", park_id);
        params.put("currentPage", currentPage + "");
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null parse result makes onSuccessList do nothing, which leaves the indicators
                // running.
                TopicList mList = JSONObject.parseObject(result.getRepData(), TopicList.class);
                onSuccessList(mList);
            }

            @Override
            public void onError(NetBean error) {
                // Both failure paths end the indicators, undo a load-more page step and show the
                // empty view before the base handling runs.
                onErrors();
                emptyView.setVisibility(View.VISIBLE);
                super.onError(error);
            }

            @Override
            public void onNetConned(NetBean error) {
                onErrors();
                emptyView.setVisibility(View.VISIBLE);
                super.onNetConned(error);
            }
        }, load);
        // Reset after the call, so a true value applies only to the request that follows it.
        load = false;
    }


}
