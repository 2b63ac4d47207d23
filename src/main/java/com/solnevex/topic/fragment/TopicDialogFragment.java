/*
 * Shows a bottom-sheet dialog with a three-column grid of topic categories fetched for the current
 * park, and reports the tapped category to a listener. initData builds the grid over mCategoryList
 * and then starts the request. The response is appended to that same list, so the adapter sees it
 * after notifyDataSetChanged. A tap hands the category's info type and id to the callback set
 * through setTopicTypeCallBack, then closes the dialog.
 */
package com.solnevex.topic.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.bean.TopicCategory;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.topic.adapter.TopicTypeAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class TopicDialogFragment extends BaseDialogFragment {

    @BindView(R.id.expand_lv)
    RecyclerView mRvType;

    private TopicTypeAdapter mAdapter;
    private int mInfoType;
    /**
     * Shared with the adapter by reference; it starts empty and is filled only by the network
     * response.
     */
    private List<TopicCategory> mCategoryList = new ArrayList<>();

    /**
     * Optional; when it is null a tap still dismisses the dialog but nothing is reported.
     */
    private GetTopicTypeCallBack mCallBack;

    @Override
    protected Dialog setDialogView(Bundle savedInstanceState) {
        Dialog dialog = null;
        if (mActivity != null) {
            View view = LayoutInflater.from(mActivity).inflate(com.solnevex.topic.R.layout.topic_type, null);
            dialog = new Dialog(mActivity, com.solnevex.topic.R.style.ActionSheetDialogStyle);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            window.setWindowAnimations(com.solnevex.topic.R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Stores the type under the key infoType in the fragment arguments.
     */
    public static TopicDialogFragment newInstance(int infoType) {
        TopicDialogFragment fragment = new TopicDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("infoType", infoType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        if (savedInstanceState != null) {
            mInfoType = savedInstanceState.getInt("infoType", -1);
        }
    }

    @Override
    protected void initData() {
        // The grid and adapter must exist before the request, because the success callback calls
        // mAdapter.notifyDataSetChanged.
        initRv();
        getGetTopicTypeList();
    }

    private void initRv() {
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        mRvType.setLayoutManager(layoutManager);
        mAdapter = new TopicTypeAdapter(mContext, com.solnevex.topic.R.layout.topic_type_item, mCategoryList);
        mAdapter.setInfoType(mInfoType);
        mRvType.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mCategoryList directly, since this grid has no header wrapper
                // offsetting it.
                TopicCategory category = mCategoryList.get(position);
                if (category != null) {
                    if (mCallBack != null) {
                        mCallBack.getTopicType(category.getInfo_type(), category.getInfo_id());
                    }
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Sends park_id from shared settings; the callback parses repData as a JSON array of
     * TopicCategory.
     */
    private void getGetTopicTypeList() {
        String url = SolneVexConfig.getApiUrl("/api/Topic/GetTopictypeList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    List<TopicCategory> categoryList = JSONArray.parseArray(result.getRepData(), TopicCategory.class);
                    // A null or empty array leaves the list as it is, and the grid is still
                    // redrawn. Each response is appended, not swapped in.
                    if (categoryList != null && categoryList.size() > 0) {
                        mCategoryList.addAll(categoryList);
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void setTopicTypeCallBack(GetTopicTypeCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Receives the chosen category's info type string and numeric id.
     */
    public interface GetTopicTypeCallBack {
        void getTopicType(String infoType, int infoId);
    }

}
