/*
 * Shows a paged list of TopicItem posts for the service_id from the fragment arguments, fetched
 * from the GetToPartyListByParentId endpoint, with pull-to-refresh and load-more on a
 * SwipeToLoadLayout. onLoadData makes the first request. onRefresh resets currentPage to 1, and
 * onLoadMore advances it while it is below totalPager; both then call getDataAll. Responses go to
 * onSuccessList, which replaces the list on page 1, appends on later pages, updates totalPager and
 * stops the running indicator; failures go to onErrors. Each post row holds a nested three-column
 * grid of its attachments, which opens PicController at the tapped image.
 */
package com.solnevex.party.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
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
import com.solnevex.party.bean.TopicItem;
import com.solnevex.party.bean.TopicList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class PartyTopicFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.reply_or_delete)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    ModelFrmAdapter modelFrmAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private TextView tvEmpty;


    /**
     * totalPager is taken from the last response's page count and caps onLoadMore. currentPage is
     * 1-based and is sent as the currentPage request parameter.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    private List<TopicItem> list = new ArrayList<>();
    /**
     * load is the last argument passed to NetHelper.reqGet. It stays true only until the first
     * getDataAll call finishes building its request.
     */
    private boolean load = true;

    /**
     * service_id defaults to 0 when the argument is absent, and it is sent as to_party_type_id.
     */
    private int service_id = 0 ;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        service_id = bundle.getInt("service_id",0);
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.party.R.layout.frm_party_topic, null);
    }

    @Override
    protected void initData() {
        mSwipeRefreshHeader.setTextColor(com.solnevex.party.R.color.white);
        mSwipeLoadMoreFooter.setTextColor(com.solnevex.party.R.color.white);
        // bindAdapter must run before initEmptyView, which wraps the adapter it creates.
        bindAdapter();

        initEmptyView();
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // currentPage is still 1 on the first load, so page 1 is requested and onSuccessList
        // replaces the list.
        getDataAll(load);
    }

    /**
     * 绑定adapter
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        // The fragment itself receives the refresh and load-more callbacks, and these drive
        // currentPage.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        modelFrmAdapter = new ModelFrmAdapter(getActivity(), com.solnevex.party.R.layout.frm_party_topic_item, list);
        modelFrmAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    private void initEmptyView(){
        mEmptyWrapper = new EmptyWrapper<>(modelFrmAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.party.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        tvEmpty = (TextView) emptyView.findViewById(com.solnevex.party.R.id.empty_tv);
        tvEmpty.setText("暂无数据");
        // emptyView starts hidden. It is shown only by onSuccessList when a page has no items, or
        // by the failure callbacks in getDataAll, so nothing shows before the first response.
        emptyView.setVisibility(View.GONE);
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    public class ModelFrmAdapter extends CommonAdapter<TopicItem> {

        public ModelFrmAdapter(Context context, int layoutId, List<TopicItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, TopicItem item, int position) {
            // The poster's photo is loaded as a round icon from a thumbnail URL with size argument
            // 500.
            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 500);
            GlideUtils.loadImageRoundIcon(getActivity(), url,
                    (ImageView) holder.getView(com.solnevex.party.R.id.img));

            holder.setText(com.solnevex.party.R.id.user_name,item.getNickname());
            holder.setText(com.solnevex.party.R.id.time, item.getCreated_time());
            holder.setText(com.solnevex.party.R.id.text, item.getContent());

            // A new GridLayoutManager and adapter are built on every bind, because the holder may
            // be recycled from a post with different attachments.
            RecyclerView recyclerView = holder.getView(com.solnevex.party.R.id.topic_item_detail_pics);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(manager);
            List<MultiMedia> mediaFileList = new ArrayList<>();
            // attachment_urls is a JSON array string that fastjson parses into MultiMedia objects.
            // An empty value skips parsing, leaves mediaFileList empty and hides the grid.
            String imgs = item.getAttachment_urls();
            if(!StringUtils.isEmpty(imgs)){
                recyclerView.setVisibility(View.VISIBLE);
                List<MultiMedia> mediaFiles = JSONObject.parseArray(imgs,MultiMedia.class);
                mediaFileList.addAll(mediaFiles);
            }
            if (mediaFileList != null && mediaFileList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

            // The final reference lets the click listener hand PicController the post's full
            // attachment list plus the tapped index. For example, tapping the second of four
            // images starts the viewer at position 1.
            final List<MultiMedia> finalMediaFileList = mediaFileList;

            CommonAdapter<MultiMedia> mCommentAdapter = new CommonAdapter<MultiMedia>(mContext, com.solnevex.party.R.layout.recycler_img_item, mediaFileList) {
                @Override
                protected void convert(ViewHolder holder, MultiMedia item, int position) {
                    showImage(holder, item);
                }
            };
            recyclerView.setAdapter(mCommentAdapter);
            mCommentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    PicController p = new PicController(mContext);
                    p.addMultiMediaList(finalMediaFileList);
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

    private void showImage(ViewHolder holder, MultiMedia item) {
        ImageView sourIv = holder.getView(com.solnevex.party.R.id.comment_img_item_iv);
        // Type 3 items also show the iv_play overlay and request the thumbnail with size 900.
        // Every other type uses size 500 and leaves the overlay as the holder had it.
        if (item.getType() == 3) {
            holder.setVisible(com.solnevex.party.R.id.iv_play, true);
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 900);
            GlideUtils.loadImageViewGray(mContext, url, sourIv);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 500);
            GlideUtils.loadImageViewGray(mContext, url, sourIv);
        }
    }

    public void onSuccessList(TopicList mlist) {
        // A null response changes nothing. Otherwise totalPager is refreshed from every response,
        // so onLoadMore always checks against the latest page count.
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<TopicItem> items = mlist.getItems();

            // Page 1 clears the list before appending, so a refresh replaces rows instead of
            // duplicating them. Later pages append to what is already there.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {
                list.addAll(items);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            // The wrapper is notified, not the inner adapter, so it re-decides between rows and
            // the empty view.
            mEmptyWrapper.notifyDataSetChanged();
            // Only one of refresh or load-more started this request. Whichever is running is
            // stopped, and the other check is a no-op.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

        }
    }

    /**
     * Stops whichever indicator is running so the layout does not stay stuck loading, and steps a
     * failed load-more's page back.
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
        // With totalPager 3, page 2 moves on to request page 3, and page 3 marks the footer as
        // ended. If a response reported 0 pages, currentPage 1 exceeds it and takes the inner
        // else, which clears the end mark.
        if (currentPage < totalPager) {
            currentPage = currentPage + 1;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made on this branch, so the load-more indicator has to be stopped here
            // or it keeps spinning.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccessList clear the list. The footer's end mark is cleared
        // so load-more works again after the refresh.
        currentPage = 1;
        getDataAll(false);

        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * The request carries service_id, the stored park id, currentPage and the shared PAGESIZE.
     * currentPage is read at call time, so callers must set the page first.
     */
    public void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetToPartyListByParentId");
        HttpParams params = new HttpParams();
        params.put("to_party_type_id", ""+service_id, new boolean[0]);
        //只查询厂区
        String park_id = SharedUtils.getParkId(getActivity());
        params.put("park_id", park_id, new boolean[0]);
        params.put("currentPage", "" + currentPage, new boolean[0]);
        params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);

        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // the first page clears the list in onSuccessList; later pages are appended
                TopicList mList = JSONObject.parseObject(result.getRepData(), TopicList.class);
                onSuccessList(mList);
            }
            @Override
            public void onError(NetBean error) {
                // Both failure paths stop the indicators, step a failed load-more back one page
                // via onErrors, and show the empty view before passing the error to the base
                // handling.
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
        // Cleared after the first request, so every later refresh and page load passes false to
        // reqGet.
        load = false;
    }
}
