/*
 * Shows a list of topic categories fetched from the server so the user can pick one and return it
 * to the caller. initData reads the preselected category id, builds the list, wraps it so a
 * placeholder shows when it is empty, and requests the categories. Those views are created before
 * initWidget attaches the item click handler. Categories are appended to mCategoryList, the one
 * list the adapter draws from and the click handler reads. A tapped row ends the screen with
 * RESULT_OK and that category's name and id.
 */
package com.solnevex.topic.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.TopicCategory;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 选择话题列表页面
 */
public class SelectTopicListActivity extends BaseActivity {


    /**
     * These view fields are filled in by SelectTopicListActivity_ViewBinding. They are null before
     * binding and after unbind.
     */
    @BindView(R.id.ll_unband_wechat)
    ImageView mBackIv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.created_user_name)
    TextView mBackText;
    @BindView(R.id.ll_time)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built over this list, so anything appended to it shows after the wrapper is
     * notified. The click handler reads the same list by row position.
     */
    private List<TopicCategory> mCategoryList = new ArrayList<>();
    private CommonAdapter<TopicCategory> mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * This is the id of the category already chosen by the caller. -1 means none is chosen, so
     * every row shows the unchecked icon.
     */
    private int infoType = -1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.topic.R.layout.topic_select);
    }

    @Override
    protected void initData() {
        infoType = getIntent().getIntExtra("Info_type", -1);
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(com.solnevex.topic.R.string.cancel));
        mTitle.setText("选择话题");
        // Order matters: initTopicRv creates mAdapter, which initEmptyView wraps and installs. The
        // request comes last so its callback finds mEmptyWrapper in place.
        initTopicRv();
        initEmptyView();
        getGetTopicTypeList();
    }

    @Override
    protected void initWidget() {
        // This assumes initData has already created mAdapter. Otherwise it throws
        // NullPointerException.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The launching intent is sent back, so the caller's extras return with it.
                // "Info_type" is overwritten with the new choice, and "title" carries the category
                // name.
                Intent intent = getIntent();
                TopicCategory category = mCategoryList.get(position);
                if (category != null) {
                    intent.putExtra("title", category.getInfo_type());
                    intent.putExtra("Info_type", category.getInfo_id());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initTopicRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is not attached to the RecyclerView here. initEmptyView attaches it through
        // the EmptyWrapper.
        mAdapter = new TopicAdapter(this, com.solnevex.topic.R.layout.publish_topic_category_item, mCategoryList);
    }

    private void initEmptyView() {
        // The EmptyWrapper shows emptyView instead of rows while the inner adapter has no items.
        // Until the request returns, the user sees the "暂无话题" placeholder.
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View emptyView = View.inflate(this, com.solnevex.topic.R.layout.no_content_view, null);
        TextView emptyTV = emptyView.findViewById(com.solnevex.topic.R.id.empty_tv);
        emptyTV.setText("暂无话题");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setBackgroundResource(com.solnevex.topic.R.color.white);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not mAdapter, is the RecyclerView's adapter. Data changes must therefore be
        // notified through mEmptyWrapper.
        mRecyclerView.setAdapter(mEmptyWrapper);

    }

    /**
     * 获取话题列表
     */
    private void getGetTopicTypeList() {
        String url = SolneVexConfig.getApiUrl("/api/Topic/GetTopictypeList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                try {
                    // repData is parsed as a JSON array of TopicCategory. A parse failure is
                    // caught below and leaves the list unchanged.
                    List<TopicCategory> categoryList = JSONArray.parseArray(netBean.getRepData(), TopicCategory.class);
                    // A null or empty result adds nothing. The list is never cleared, so each call
                    // appends to what is already there.
                    if (categoryList != null && categoryList.size() > 0) {
                        mCategoryList.addAll(categoryList);
                    }
                    // The wrapper is notified even with no new data, so the empty placeholder
                    // stays correct.
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Clicks on the back view come here through the debounced listener set up by the view
        // binding.
        if (v.getId() == com.solnevex.topic.R.id.back) {
            finish();
        }
    }


    private class TopicAdapter extends CommonAdapter<TopicCategory> {

        private TopicAdapter(Context context, int layoutId, List<TopicCategory> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, TopicCategory category, int position) {
            holder.setText(com.solnevex.topic.R.id.title, category.getInfo_type());
            holder.setText(com.solnevex.topic.R.id.participants_num, category.getTopic_count() + "");
            ImageView head = holder.getView(com.solnevex.topic.R.id.head);
            // The thumbnail URL is built from the category's image path with 100 passed to
            // getZLThumbUrl.
            String url = SolneVexConfig.getZLThumbUrl(category.getInfo_Url(), 100);
            GlideUtils.loadImageRoundGray(mContext, url, head);
            ImageView is_check = holder.getView(com.solnevex.topic.R.id.is_check);
            // A row is checked only when infoType matches its info_id. With infoType -1 every row
            // shows the unchecked icon. With infoType 7, only the row whose info_id is 7 is
            // checked.
            if (infoType == -1) {
                is_check.setImageResource(com.solnevex.topic.R.mipmap.private_comments_uncheck);
            } else {
                if (infoType == category.getInfo_id()) {
                    is_check.setImageResource(com.solnevex.topic.R.mipmap.private_comments_check);
                } else {
                    is_check.setImageResource(com.solnevex.topic.R.mipmap.private_comments_uncheck);
                }
            }
        }
    }
}
