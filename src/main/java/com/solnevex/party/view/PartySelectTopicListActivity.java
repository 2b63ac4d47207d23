/*
 * Shows a vertical list of topic categories fetched for the user's park and returns the one tapped
 * to the caller. The caller's "service_id" extra marks the current choice. initData stores it in
 * infoType, builds the list and then requests the categories, and TopicAdapter reads infoType on
 * each bind to choose the checked or unchecked icon. Tapping a row puts that row's name and id
 * into the starting intent and finishes with RESULT_OK, while the back control finishes without a
 * result.
 */
package com.solnevex.party.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.party.bean.ServiceList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PartySelectTopicListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.ed_name)
    ImageView mBackIv;

    @BindView(R.id.ed_position)
    TextView mBackText;

    @BindView(R.id.ed_org)
    TextView mMore;

    @BindView(R.id.tv_position)
    RecyclerView mRecyclerView;

    /**
     * Shared with the adapter by reference, so the request callback refills this same list and
     * then only has to notify the adapter.
     */
    private List<ServiceList> mCategoryList = new ArrayList<>();

    private CommonAdapter<ServiceList> mAdapter;
    /**
     * Id of the currently chosen category, or -1 when the caller passed none; no row is checked
     * while it is -1.
     */
    private int infoType = -1;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_party_topic_select);
    }

    @Override
    protected void initData() {
        // Read before the list is built and the request starts, so the first bind already knows
        // which row to check.
        infoType = getIntent().getIntExtra("service_id", -1);
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mTitle.setText("选择对党说类别");
        // The adapter must exist before the request starts, since onSuccess calls
        // notifyDataSetChanged on it.
        initTopicRv();
        getGetTopictypeList();
    }


    private void initTopicRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new TopicAdapter(this, R.layout.item_party_publish_topic, mCategoryList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reuses the intent that started this screen, so its other extras go back too,
                // with "service_id" overwritten by the tapped row's id; a caller that sent 5 and a
                // tap on the row with id 8 gets 8 back.
                Intent intent = getIntent();
                ServiceList t = mCategoryList.get(position);
                if (t != null) {
                    intent.putExtra("title", t.getService_name());
                    intent.putExtra("service_id", t.getService_id());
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

    private void getGetTopictypeList() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetToPartyTypeList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(PartySelectTopicListActivity.this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Cleared before parsing, so a response with no rows leaves an empty list rather
                // than the previous entries.
                mCategoryList.clear();
                List<ServiceList> mList = JSONObject.parseArray(result.getRepData(), ServiceList.class);
                if (mList != null && mList.size() > 0) {
                    mCategoryList.addAll(mList);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, false);
    }

    private class TopicAdapter extends CommonAdapter<ServiceList> {

        private TopicAdapter(Context context, int layoutId, List<ServiceList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceList serviceList, final int position) {
            holder.setText(R.id.title, serviceList.getService_name());
            holder.setText(R.id.participants_num, "浏览量：" + serviceList.getPage_views() + "  参与人数：" + serviceList.getParticipants_count());
            ImageView head = holder.getView(R.id.head);
            String url = SolneVexConfig.getZLThumbUrl(serviceList.getService_logo_url(), 100);
            GlideUtils.loadImageRoundGray(mContext, url, head);
            ImageView is_check = holder.getView(R.id.is_check);
            // Every branch sets an icon, because a recycled holder still shows the image from its
            // previous row.
            if (infoType == -1) {
                is_check.setImageResource(R.mipmap.private_comments_uncheck);
            } else {
                if (infoType == serviceList.getService_id()) {
                    is_check.setImageResource(R.mipmap.private_comments_check);
                } else {
                    is_check.setImageResource(R.mipmap.private_comments_uncheck);
                }
            }
        }
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // Only the back control finishes here; other ids do nothing beyond the base handling.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
