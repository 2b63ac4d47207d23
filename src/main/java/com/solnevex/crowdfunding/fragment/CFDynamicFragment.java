/*
 * Shows the progress updates of one crowdfunding as a timeline, each row with its time, its text
 * and a three-column image grid that opens a full preview on tap. initBundle takes the CrowdItem,
 * and initData sets up the list and sends one request. NetHelper returns the JSON array as a
 * message to mHandler, which appends the parsed Dynamic items to mDynamics, the list the adapter
 * renders, and shows or hides the empty view. There is no paging or refresh: the list is loaded
 * once per initData.
 */
package com.solnevex.crowdfunding.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.bean.Dynamic;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.FullyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动动态
 */

public class CFDynamicFragment extends BaseFragment {
    @BindView(R.id.iv_del)
    RecyclerView mRecyclerView;
    /**
     * Shared with mCommonAdapter; the handler appends here and then notifies the adapter.
     */
    private List<Dynamic> mDynamics = new ArrayList<>();
    private CommonAdapter<Dynamic> mCommonAdapter;
    private CrowdItem mCrowdItem;
    @BindView(R.id.edit_name_tip)
    LinearLayout mNoContentView;
    @BindView(R.id.forbidden_user_name)
    TextView mEmptyTv;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.GETDYNAMICLIST://获取动态列表
                    try {
                        String obj = (String) msg.obj;
                        List<Dynamic> dynamics = JSONArray.parseArray(obj, Dynamic.class);
                        // Items are only appended, never cleared, since getPageList is called
                        // once, from initData.
                        if (dynamics != null && dynamics.size() > 0) {
                            mDynamics.addAll(dynamics);
                            mNoContentView.setVisibility(View.GONE);
                        } else {
                            // A null or empty array shows the empty view without touching rows
                            // already in the list.
                            mNoContentView.setVisibility(View.VISIBLE);
                        }
                        mCommonAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ZLConstants.ERROR:
                    // A failed request also shows the empty view.
                    mNoContentView.setVisibility(View.VISIBLE);

                    break;
            }
        }
    };

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.crowdfunding.R.layout.cf_dynamic, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mCrowdItem = (CrowdItem) bundle.getSerializable("crowd_item");
    }

    @Override
    protected void initData() {
        mEmptyTv.setText(getResources().getString(com.solnevex.crowdfunding.R.string.no_dynamic));
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);

        // Ring sizes in pixels, 9dp for the first row and 7dp for the rest, so at density 2 these
        // are 18px and 14px.
        int dim_9 = DensityUtils.dp2px(mContext, 9);
        int dim_7 = DensityUtils.dp2px(mContext, 7);


        // The request goes out before mCommonAdapter is assigned below; the handler calls
        // mCommonAdapter, so the adapter must exist by the time the GETDYNAMICLIST message is
        // handled.
        getPageList();


        mCommonAdapter = new CommonAdapter<Dynamic>(mContext, com.solnevex.crowdfunding.R.layout.dynamic_item, mDynamics) {
            @Override
            protected void convert(ViewHolder holder, Dynamic dynamic, int position) {
                holder.setText(com.solnevex.crowdfunding.R.id.time, dynamic.getCreate_timeStr());
                holder.setText(com.solnevex.crowdfunding.R.id.content, dynamic.getCrowd_dynamic_info());

                ImageView ring = holder.getView(com.solnevex.crowdfunding.R.id.ring);
                // Both branches set icon, colour and size because rows are recycled; otherwise,
                // styling set only for the first row would stay on whichever row reuses its view.
                if (position == 0) {
                    ring.setImageResource(com.solnevex.crowdfunding.R.drawable.blue_ring);
                    holder.setTextColorRes(com.solnevex.crowdfunding.R.id.time, com.solnevex.crowdfunding.R.color.blue);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_9, dim_9);
                    ring.setLayoutParams(layoutParams);
                } else {
                    holder.setTextColorRes(com.solnevex.crowdfunding.R.id.time, com.solnevex.crowdfunding.R.color.gray);
                    ring.setImageResource(com.solnevex.crowdfunding.R.drawable.gray_ring);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_7, dim_7);
                    ring.setLayoutParams(layoutParams);
                }
                // The comma-separated image string becomes one grid cell per entry.
                List<String> list = StringUtils.splitByComma(dynamic.getCrowd_dynamic_img());
                RecyclerView recyclerView = holder.getView(com.solnevex.crowdfunding.R.id.img_rv);
                // A new three-column layout manager and inner adapter are built on every bind, so
                // each row's grid holds only its own images.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);

                CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext, com.solnevex.crowdfunding.R.layout.dynamic_img, list) {
                    @Override
                    protected void convert(ViewHolder holder, String item, int position) {
                        ImageView imageView = holder.getView(com.solnevex.crowdfunding.R.id.image);
                        String url = SolneVexConfig.getZLThumbUrl(item,300);
                        GlideUtils.loadImageViewGray(mContext, url, imageView);
                    }
                };

                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        PicController p = new PicController(getActivity());// 创建预览对象
                        // The preview gets the whole comma-joined string, and the start position
                        // is the tapped cell's index, which follows the same order as the split
                        // list.
                        p.addImageUrl(dynamic.getCrowd_dynamic_img());// 将数据添加至预览对象
                        p.setPosition(position);// 设置预览起始位置
                        p.start();// 启动预览
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });

                recyclerView.setAdapter(commonAdapter);

            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }


    /**
     * Lets the host switch nested scrolling; it does nothing before the view is bound.
     */
    public void setNestedScrollingEnabled(boolean b) {
        if (mRecyclerView != null) {
            mRecyclerView.setNestedScrollingEnabled(b);
        }
    }

    private void getPageList() {
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetDynamicList");
        HttpParams params = new HttpParams();
        // mCrowdItem is used without a null check, so the bundle must carry "crowd_item" or this
        // throws a NullPointerException.
        params.put("crowd_id", mCrowdItem.getCrowd_id());
        // The park id comes from shared storage, not from the crowdfunding item.
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        NetHelper.reqGet(mContext, url, params, mHandler, ZLConstants.GETDYNAMICLIST);
    }

}
