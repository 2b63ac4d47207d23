/*
 * Shows a screen with a horizontal strip of topic categories above a vertical, pull-to-refresh,
 * paged list of posts, each post with an optional three-column grid of attached images. initData
 * sets up both lists, wraps the post adapter in an empty-state wrapper, then requests the
 * categories; the first page of posts is requested only from that request's success callback.
 * Paging state lives in currentPage and totalPager: a refresh resets to page one, load-more
 * advances while pages remain, and onSuccessList or onErrors stops whichever swipe animation is
 * running. Tapping a category opens a sub-topic screen for it, and tapping an image opens a viewer
 * over all of that post's images.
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
import com.solnevex.party.R;
import com.solnevex.party.R2;
import com.solnevex.library.base.BaseFragmentActivity;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartyTopicActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R2.id.swipe_target_type)
    RecyclerView swipeTargetType;
    @BindView(R2.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R2.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R2.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    /**
     * Page count from the last successful page response; starting at 1 means a load-more before
     * any response finds no further page.
     */
    private int totalPager = 1;
    /**
     * One-based page number sent with each posts request; when it is 1, the next response replaces
     * the list instead of extending it.
     */
    private int currentPage = 1;
    ModelFrmAdapter modelFrmAdapter;
    /**
     * The adapter reads this same list, so it is filled in place and the empty wrapper is notified
     * afterwards.
     */
    private List<TopicItem> list = new ArrayList<>();
    /**
     * Backs the category strip and is also indexed by position when a category is tapped.
     */
    private List<ServiceList> serviceList = new ArrayList<>();
    /**
     * Passed as the last argument of the posts request and reset to false after every getDataAll
     * call.
     */
    private boolean load=false;
    /**
     * Sent as to_party_type_id with each posts request.
     */
    private int service_id=0;
    private TextView tvEmpty;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    private CommonAdapter<ServiceList> commonAdapter;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_party_topic);
    }

    @Override
    protected void initData() {
        mTitle.setText("对党说句心里话");
        mSwipeRefreshHeader.setTextColor(R.color.white);
        mSwipeLoadMoreFooter.setTextColor(R.color.white);
        // Both adapters must exist before initEmptyView wraps modelFrmAdapter and before the
        // category callback notifies commonAdapter, so these three calls come before the request.
        bindTypeAdapter();
        bindAdapter();
        initEmptyView();
        getDataTypeAll(load);
    }
    @OnClick({R2.id.back, R2.id.sen_topic})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Branches on the clicked view's id, matching the two ids bound to this method.
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.sen_topic) {
            Intent intent = new Intent(PartyTopicActivity.this, PartyPublishTopicActivity.class);
            startActivity(intent);
        }
    }

    private void bindTypeAdapter() {
        LinearLayoutManager ms = new LinearLayoutManager(PartyTopicActivity.this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        swipeTargetType.setLayoutManager(ms);
        commonAdapter = new CommonAdapter<ServiceList>(PartyTopicActivity.this, R.layout.item_party_topic_type, serviceList) {
            @Override
            protected void convert(ViewHolder holder, final ServiceList item, int position) {
                GlideUtils.loadImageViewGrayFitCenter(PartyTopicActivity.this, item.getService_logo_url(), (ImageView) holder.getView(R.id.img));
                holder.setText(R.id.text, item.getService_name());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(PartyTopicActivity.this, PartySubTopicActivity.class);
                // The strip adapter is not wrapped, so the position indexes serviceList directly;
                // the extra's key is the ServiceList class's simple name.
                intent.putExtra(ServiceList.class.getSimpleName(), (Serializable) serviceList.get(position));
                PartyTopicActivity.this.startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTargetType.setAdapter(commonAdapter);
    }
    private void bindAdapter() {
        LinearLayoutManager ms = new LinearLayoutManager(PartyTopicActivity.this);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(ms);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Only created here; initEmptyView attaches it to swipeTarget through the EmptyWrapper, so
        // it must run before that method.
        modelFrmAdapter = new ModelFrmAdapter(PartyTopicActivity.this,R.layout.frm_party_topic_item,list);
    }
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelFrmAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        tvEmpty= (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText("暂无数据");
        // Hidden until the first response or error decides whether it should show.
        emptyView.setVisibility(View.GONE);
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not modelFrmAdapter, is the adapter attached to the list, which is why
        // later updates notify mEmptyWrapper.
        swipeTarget.setAdapter(mEmptyWrapper);
    }
    public class ModelFrmAdapter extends CommonAdapter<TopicItem>{
        public ModelFrmAdapter(Context context, int layoutId, List<TopicItem> datas) {
            super(context, layoutId, datas);
        }
        @Override
        protected void convert(ViewHolder holder, TopicItem item, int position) {
            // The avatar is requested at thumbnail size 500 and loaded as a round icon.
            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 500);
            GlideUtils.loadImageRoundIcon(PartyTopicActivity.this, url, (ImageView) holder.getView(R.id.img));

            holder.setText(R.id.user_name, item.getNickname());
            holder.setText(R.id.time, item.getCreated_time());
            holder.setText(R.id.text, item.getContent());


            RecyclerView recyclerView= holder.getView(R.id.topic_item_detail_pics);

            // A new layout manager, image list and adapter are built on every bind, so a recycled
            // row never keeps the previous post's images.
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(manager);
            List<MultiMedia> mediaFileList = new ArrayList<>();
            String imgs = item.getAttachment_urls();
            // attachment_urls is parsed as a JSON array of MultiMedia; if parsing throws, the
            // exception is dropped and mediaFileList stays empty.
            if (!StringUtils.isEmpty(imgs)) {
                recyclerView.setVisibility(View.VISIBLE);
                try {
                    List<MultiMedia> mediaFiles = JSONObject.parseArray(imgs, MultiMedia.class);
                    mediaFileList.addAll(mediaFiles);
                } catch (Exception e) {
                }
            }
            // Visibility follows the parsed count, so an attachment string that fails to parse
            // still hides the grid.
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
                    // The viewer gets every image of the post plus the tapped index, e.g. tapping
                    // the third cell opens at position 2.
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


    // Type 3 shows the play icon and uses a larger thumbnail
    private void showImage(ViewHolder holder, MultiMedia item) {
        ImageView sourIv = (ImageView) holder.getView(R.id.comment_img_item_iv);
        if (item.getType() == 3) {
            holder.setVisible(R.id.iv_play, true);
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 900);
            GlideUtils.loadImageViewGray(this, url, sourIv);
        } else {
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 500);
            GlideUtils.loadImageViewGray(this, url, sourIv);
        }
    }
    /**
     * A null response changes nothing, including any refresh or load-more animation still running.
     */
    public void onSuccessList(TopicList mlist) {
        if (mlist != null) {
            totalPager = mlist.getPageCount();
            List<TopicItem> items = mlist.getItems();
            // On page one the list is cleared first, so a pull-to-refresh replaces old posts while
            // later pages append.
            if (currentPage == 1) {
                list.clear();
            }
            // The empty view follows only the items of this response, not the size of the
            // accumulated list.
            if (items != null && items.size() > 0) {
                list.addAll(items);

                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            // Each animation is stopped only if it is running, since one response can end either a
            // refresh or a load-more.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    public void onErrors() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // A failed load-more undoes the increment from onLoadMore, e.g. a failure on page 3
            // returns currentPage to 2 so the same page is requested next time.
            currentPage--;
        }
    }


    @Override
    public void onLoadMore() {
        // With currentPage 2 of 5 it moves to 3 and fetches; at 5 of 5 the footer is marked as
        // ended and the animation stops with no request.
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
        // Resetting before the request makes onSuccessList clear the list when page one arrives.
        currentPage = 1;
        getDataAll(false);
        // Clears the end mark so load-more works again after a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Requests the categories for the stored park id; the show argument is not read.
     */
    public void getDataTypeAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetToPartyTypeList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing before adding keeps a repeated call from duplicating categories.
                serviceList.clear();
                List<ServiceList> mList =JSONObject.parseArray(result.getRepData(), ServiceList.class);
                if (mList!=null&&mList.size()>0){
                    serviceList.addAll(mList);
                }
                commonAdapter.notifyDataSetChanged();
                // Posts are requested only after the categories succeed, so no posts load if this
                // request fails.
                getDataAll(false);
            }
        }, true);
    }

    public void getDataAll(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetToPartyListByParentId");
        HttpParams params = new HttpParams();
        // The type id goes as a string, e.g. 0 is sent as "0".
        params.put("to_party_type_id",service_id+"");
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("currentPage", currentPage+"");
        params.put("pageSize", ZLConstants.PAGESIZE);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parsed into a TopicList whose page count and items feed onSuccessList.
                TopicList mList = JSONObject.parseObject(result.getRepData(), TopicList.class);
                onSuccessList(mList);
            }

            @Override
            public void onError(NetBean error) {
                // Both the error and connection callbacks stop any animation, roll back a failed
                // load-more page and show the empty view, even when earlier posts are still
                // listed.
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
        // Reset right after the request is issued, so only the first call made after it is set
        // receives true.
        load = false;
    }
}
