/*
 * Lists the support records of one crowdfunding project, grouped by support level, for the returns
 * status passed in the bundle, with the send adapter drawing the rows. initData attaches the
 * adapter to the group and child lists and calls getCrowdModel. Once the project arrives, one
 * record request is sent for each level. handler stores each answer under its group position in
 * mResultMap. After the last level answers, it appends all child lists in position order, sums the
 * record counts for SetCountCallBack and refreshes the list.
 */
package com.solnevex.crowdfunding.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.adapter.ExpandGearSendAdapter;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.bean.OrderList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 退货发货页面
 */

public class ReturnGoodsSendFragment extends BaseFragment {
    @BindView(R.id.pre_time)
    ExpandableListView mExpandLv;

    /**
     * mCrowdId and mStatus are filled from the bundle in initBundle and sent with each request;
     * mStatus filters the records by returns status.
     */
    private int mCrowdId;
    private CrowdItem mCrowdItem;
    /**
     * The adapter keeps references to mCrowdGroup and mCrowdChild, so they are changed in place
     * and must never be reassigned.
     */
    private List<CrowdLevel> mCrowdGroup = new ArrayList<>();
    private List<List<OrderItem>> mCrowdChild = new ArrayList<>();
    private int mStatus;
    private ExpandGearSendAdapter mAdapter;
    /**
     * Per-level answers wait here, keyed by group position; the list is filled only once this map
     * holds one entry per group.
     */
    private Map<Integer, List<OrderItem>> mResultMap = new HashMap<>();
    private SetCountCallBack mCallBack;


    @Override
    protected void initData() {
        mAdapter = new ExpandGearSendAdapter(mContext, mCrowdGroup, mCrowdChild);
        mExpandLv.setAdapter(mAdapter);
        getCrowdModel();
    }

    @Override
    protected void initWidget(View parentView) {
        mExpandLv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Position 0 in each group is a blank OrderItem, so a tap there shows nothing;
                // false lets the list handle the click as usual.
                if (childPosition != 0) {
                    OrderItem orderItem = mCrowdChild.get(groupPosition).get(childPosition);
                    ToastUtils.toast(orderItem.toString());
                }
                return false;
            }
        });
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // A null bundle leaves both values at 0.
        if (bundle != null) {
            mCrowdId = bundle.getInt("crowd_id");
            mStatus = bundle.getInt("returns_status");
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.crowdfunding.R.layout.logistics_returngoods_lv, null);
    }

    //获取众筹详情
    public void getCrowdModel() {
        HttpParams params = new HttpParams();
        params.put("crowd_id", mCrowdId);
        String park_id = SharedUtils.getParkId(mContext);
        params.put("park_id", park_id);
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetCrowdModel");
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                mCrowdItem = JSONObject.parseObject(netBean.getRepData(), CrowdItem.class);
                initGroupAndChild();
            }
        });
    }

    /**
     * Leaves everything unchanged when there is no project or no level. Otherwise it clears the
     * groups, children and pending answers before sending new requests, so stale answers cannot
     * complete the new load.
     */
    private void initGroupAndChild() {
        if (mCrowdItem != null) {
            List<CrowdLevel> levelEntitys = mCrowdItem.getCrowd_levelEntitys();
            if (levelEntitys != null && levelEntitys.size() > 0) {
                mCrowdGroup.clear();
                mCrowdChild.clear();
                mResultMap.clear();
                mCrowdGroup.addAll(levelEntitys);
                for (int i = 0; i < mCrowdGroup.size(); i++) {
                    // Passing the loop index as position lets handler put each answer under the
                    // matching level.
                    getPageSupportByLevelIdList(mCrowdGroup.get(i).getCrowd_level_id(), i);
                }
            }
        }
    }

    //众筹支持列表
    public void getPageSupportByLevelIdList(int crowd_level_id, final int position) {
        String url = SolneVexConfig.getApiUrl("/api/crowd/GetPageSupportByLevelIdList");
        String park_id = SharedUtils.getParkId(mContext);
        HttpParams params = new HttpParams();
        params.put("currentPage", 1);//当前页
        // Only the first page, with at most 1000 records per level, is requested.
        params.put("pageSize", 1000);//1000
        params.put("filter", "");//搜索条件keyword
        params.put("crowd_id", mCrowdId);// 众筹编号
        params.put("crowd_level_id", crowd_level_id);// crowd_level_id

        params.put("returns_status", mStatus);// 筛选退货类型
        params.put("park_id", park_id);

        NetHelper.reqGet(mContext, url, params, handler, ZLConstants.GETPAGESUPPORTBYLEVELIDLIST, position);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETPAGESUPPORTBYLEVELIDLIST:
                    try {
                        int count = 0;
                        String result = (String) msg.obj;
                        OrderList orderList = JSONObject.parseObject(result, OrderList.class);
                        List<OrderItem> items = new ArrayList<>();
                        // The blank first child makes a level with n records show n + 1 children;
                        // for example, 4 records give 5.
                        items.add(new OrderItem());
                        List<OrderItem> orderItems = orderList.getItems();
                        if (orderItems != null) {
                            items.addAll(orderItems);
                            // setNumber stores the real record count without the blank child, and
                            // is skipped when the item list is null.
                            mCrowdGroup.get(msg.arg1).setNumber(orderItems.size());
                        }
                        mResultMap.put(msg.arg1, items);
                        // Example: with two levels answering 3 and 1 records in either order, the
                        // second answer brings the map to size 2. Lists of sizes 4 and 2 are
                        // appended for positions 0 and 1, and count = 3 + 1 = 4.
                        if (mResultMap.size() == mCrowdGroup.size()) {
                            for (int i = 0; i < mResultMap.size(); i++) {
                                mCrowdChild.add(mResultMap.get(i));
                                count += mCrowdGroup.get(i).getNumber();
                            }

                            if (mCallBack != null) {
                                mCallBack.setCount(mStatus, count);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    public void setCountCallBack(SetCountCallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface SetCountCallBack {
        void setCount(int status, int count);
    }
}
