/*
 * Shows topic search results for the current park in a pull-to-refresh list. Tapping a row opens
 * the topic's detail screen for a result. search, called by the hosting search screen, stores a
 * changed keyword and calls getDataAll. getDataAll parses the GET response into TopicItem records
 * for onSuccessData, while failures only stop the refresh indicator. mTopicItems is the list the
 * adapter renders and is refilled in place, and the RecyclerView displays an EmptyWrapper around
 * the adapter. initData must run before initWidget because the adapter that receives the click
 * listener is created in initTopicRv.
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
import com.belvivo.solnevex.ui.HomeSearchActivity;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.library.widget.TopicImgLayout;
import com.solnevex.topic.view.TopicItemDetailActivity;
import com.solnevex.topic.widget.TopicCommentatorLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索详情话题列表
 */

public class SearchTopicListFragment extends SearchBaseFragment implements OnRefreshListener, HomeSearchActivity.SearchFilter {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeLayout;
    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;
    private SearchTopicAdapter mAdapter;
    /**
     * Same instance as the adapter's data, so updates must clear and add to it rather than replace
     * the reference.
     */
    private List<TopicItem> mTopicItems = new ArrayList<TopicItem>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Empty at start, so the first non-empty keyword always sends a request and search("") on a
     * fresh fragment does nothing.
     */
    private String mFilter = "";

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.refresh_layout_without_foot, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);

    }

    @Override
    protected void initData() {
        initTopicRv();
        // initTopicRv must come first: it creates mAdapter, which initEmptyView wraps and installs
        // on the RecyclerView.
        initEmptyView();
    }

    private void getDataAll(boolean useSaveData) {

        String parkId = SharedUtils.getParkId(mContext);

        HttpParams params = new HttpParams();
        // An empty keyword is omitted, leaving park_id, read through SharedUtils, as the only
        // parameter.
        if (StringUtils.isNotEmpty(mFilter)) {
            params.put("filter", mFilter);
        }
        params.put("park_id", parkId);

        // onError and onNetConned both go to onErrorData, so a failed request keeps the previously
        // shown topics on screen.
        NetHelper.reqGet(mContext, SolneVexConfig.getApiUrl("/api/topic/GetTopicListByName"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // If parsing throws, the exception is only printed and neither the list nor the
                // refresh indicator changes.
                try {
                    List<TopicItem> topics = JSONObject.parseArray(result.getRepData(), TopicItem.class);
                    onSuccessData(topics);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                onErrorData();
            }

            @Override
            public void onNetConned(NetBean error) {
                onErrorData();
            }
        }, useSaveData);
    }

    @Override
    protected void initWidget(View parentView) {
        // 进入详情
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions outside mTopicItems are ignored, so get is only called with a valid
                // index.
                if (position >= 0 && position < mTopicItems.size()) {
                    Intent intent = new Intent(mContext, TopicItemDetailActivity.class);
                    // The detail screen receives the whole item under "topic" and is started with
                    // REQUEST_REFRESHTOPICLIST as its request code.
                    intent.putExtra("topic", (Serializable) mTopicItems.get(position));
                    startActivityForResult(intent, ZLConstants.REQUEST_REFRESHTOPICLIST);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 初始化话题列表
     */
    private void initTopicRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new SearchTopicAdapter(mContext, R.layout.topic_list_item, mTopicItems);
        mSwipeLayout.setOnRefreshListener(this);
    }

    private void initEmptyView() {
        // The wrapper shows emptyView when mTopicItems is empty and is the adapter actually set on
        // the RecyclerView, so notifications go through it.
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        emptyView = View.inflate(mContext, R.layout.no_content_view, null);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        TextView tvTitle = (TextView) emptyView.findViewById(R.id.empty_title);
        tvTitle.setText("没有搜索到话题");
        tvTitle.setVisibility(View.VISIBLE);
        tvEmpty.setText("您可以换个关键词试试！");

        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public void onSuccessData(List<TopicItem> items) {
        // The list is cleared before the check, so a null response and an empty one both remove
        // the old topics and show the empty view.
        mTopicItems.clear();
        if (items != null && items.size() > 0) {
            mTopicItems.addAll(items);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        mEmptyWrapper.notifyDataSetChanged();
        if (mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
    }

    public void onErrorData() {
        if (mSwipeLayout.isRefreshing())
            mSwipeLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // Re-runs the query for the current keyword with useSaveData false; the indicator is
        // cleared right after the request is sent.
        getDataAll(false);
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void search(String filter) {
        // With mFilter "run", search("run") sends nothing, while search("walk") stores the new
        // keyword and fetches.
        if (!mFilter.equals(filter)) {
            mFilter = filter;
            getDataAll(false);
        }
    }

    /**
     * 话题列表Adapter
     */
    private class SearchTopicAdapter extends CommonAdapter<TopicItem> {

        private SearchTopicAdapter(Context context, int layoutId, List<TopicItem> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, TopicItem item, int position) {

            ImageView head = (ImageView) holder.getView(R.id.topic_detail_icon);
            TextView tvContent = (TextView) holder.getView(R.id.topic_detail_content);

            // The avatar thumbnail is requested at size 100 and loaded as a round icon.
            String url = SolneVexConfig.getZLThumbUrl(item.getCreate_userImageUrl(), 100);
            GlideUtils.loadImageRoundIcon(mContext, url, head);

            holder.setText(R.id.topic_detail_name, item.getCreated_user_name());
            holder.setText(R.id.topic_detail_time, item.getShortTime());

            // Empty content hides the text view, and non-empty content makes it visible again,
            // which a recycled row needs if an earlier item hid it.
            if (StringUtils.isEmpty(item.getInfo_Content())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                // With an active keyword the content is built by StringUtils.setTvDifferentColor
                // from the blue color resource and the filter; otherwise the plain text is shown.
                if (StringUtils.isNotEmpty(mFilter)) {
                    SpannableStringBuilder builder = StringUtils.setTvDifferentColor(ContextCompat.getColor(mContext, R.color.company_dialog_blue), item.getInfo_Content(),
                            mFilter);
                    tvContent.setText(builder);
                } else {
                    tvContent.setText(item.getInfo_Content());
                }
            }
            ((TextView) holder.getView(R.id.topic_detail_type)).setVisibility(View.VISIBLE);
            // The type label is made visible on every bind before its text is set.
            holder.setText(R.id.topic_detail_type, item.getInfo_typeName());

            //赞和评论数量
            holder.setText(R.id.give_thumbs_up_tv, item.getAssent_count());
            // Assent and comment counts are set as they come from the item, without formatting.
            holder.setText(R.id.comment_tv, item.getComment_count());

            TopicImgLayout topicImgLayout = (TopicImgLayout) holder.getView(R.id.topic_img);
            // A new list on every bind keeps media from a previously bound item out of this row.
            List<MultiMedia> mediaFileList = new ArrayList<>();

            //图片和视频
            if (StringUtils.isNotEmpty(item.getVideoUrl())) {
                // Video takes precedence: a non-empty VideoUrl is parsed as a JSON array of
                // MultiMedia, and ImageUrl is then ignored.
                topicImgLayout.setVisibility(View.VISIBLE);
                List<MultiMedia> mediaFiles = JSONObject.parseArray(item.getVideoUrl(), MultiMedia.class);
                mediaFileList.addAll(mediaFiles);
                topicImgLayout.setImage(mediaFileList);
            } else if (StringUtils.isNotEmpty(item.getImageUrl())) {
                topicImgLayout.setVisibility(View.VISIBLE);
                // Each comma-separated image URL becomes a MultiMedia of type 1, so images reach
                // TopicImgLayout in the same form as parsed videos.
                List<String> comma = StringUtils.splitByComma(item.getImageUrl());
                for (int i = 0; i < comma.size(); i++) {
                    MultiMedia MultiMedia = new MultiMedia();
                    MultiMedia.setUrl(comma.get(i));
                    MultiMedia.setType(1);
                    mediaFileList.add(MultiMedia);
                }
                topicImgLayout.setImage(mediaFileList);
            } else {
                // Rows with neither video nor images hide the media layout, so a recycled row
                // shows no pictures from an earlier item.
                topicImgLayout.setVisibility(View.GONE);
            }

            //评论
            TopicCommentatorLayout commentatorLayout = (TopicCommentatorLayout) holder.getView(R.id.topic_commentator);
            // The item's comments go straight to the commentator layout on every bind.
            commentatorLayout.setImage(item.getComments());
        }
    }
}
