/*
 * Lets the user search vehicles by part of a plate number and pick one to open a detail page where
 * a relief is applied. initData copies the company and limit extras from the launching intent,
 * builds a two-column grid and wraps its adapter in an EmptyWrapper. initWidget then attaches the
 * row click listener to mAdapter, so it relies on initData having created the adapter first. The
 * search button checks the typed text, posts a query and refills the shared result list in place.
 * Tapping a row starts ReliefAddSearchDetailActivity with request code 66, and a RESULT_OK from
 * that page becomes this page's result.
 */
package com.solnevex.parking.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.parking.bean.ParkCarSearchResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReliefAddSearchActivity extends BaseActivity {

    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.ll_bottom) EditText mEtSearch;
    @BindView(R.id.swipe_target) RecyclerView mSwipeTarget;

    /**
     * mCompanyId, mCompanyName and mLimitId are read once in initData and passed unchanged to the
     * detail page; each is null if the caller left that extra out.
     */
    private String mCompanyId;
    private String mCompanyName;
    private String mLimitId;
    private ReliefAddSearchAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * The adapter is given this same list instance, so results are written into it in place and
     * the field is never reassigned.
     */
    private List<ParkCarSearchResp> mReliefSearchItems = new ArrayList<>();
    /**
     * Starts INVISIBLE so the placeholder does not show before the first search.
     */
    private View mEmptyView;

    @Override public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.relief_add_search);
    }

    @Override protected void initData() {
        mTitle.setText("减免停车费");
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        mLimitId = getIntent().getStringExtra("limitId");

        // initRv must run first because initEmptyView wraps the mAdapter that initRv creates.
        initRv();
        initEmptyView();
    }

    @Override protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Skips any position outside the current list, such as one left over after a newer
                // search shrank it.
                if (position >= 0 && position < mReliefSearchItems.size()) {
                    Intent intent = new Intent(mActivity, ReliefAddSearchDetailActivity.class);
                    intent.putExtra("carNo", mReliefSearchItems.get(position).getCarNo());
                    intent.putExtra("company_id", mCompanyId);
                    intent.putExtra("company_name", mCompanyName);
                    intent.putExtra("limitId", mLimitId);
                    // Code 66 is the one matched in onActivityResult.
                    startActivityForResult(intent, 66);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void initRv() {
        // Lays results out two per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new ReliefAddSearchAdapter(this, com.solnevex.parking.R.layout.relief_search_item, mReliefSearchItems);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        //创建空的View
        mEmptyView = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);

        // MATCH_PARENT lets the placeholder fill the whole RecyclerView area.
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView emptyTv = mEmptyView.findViewById(com.solnevex.parking.R.id.empty_tv);
        emptyTv.setText("暂无数据");

        // The RecyclerView gets the wrapper rather than mAdapter, so later refreshes must be
        // notified through mEmptyWrapper.
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * One handler serves both bound buttons, told apart by view id; only back calls the base
     * implementation.
     */
    @Override @OnClick({ R.id.back, R.id.search }) public void limitClick(View view) {
        if (view.getId() == com.solnevex.parking.R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.parking.R.id.search) {
            showPriceDialog();
        }
    }

    private void showPriceDialog() {

        // At least three characters are needed: "AB" only shows a toast, while "AB1" closes the
        // keyboard and sends the query.
        if (mEtSearch.getText().length() < 3) {
            ToastUtils.toast("请输入3位及以上车牌号码查询！");
        } else {
            KeyBoardUtils.closeKeybord(mEtSearch, mActivity);
            getQuerySameVehicleList();
        }
    }

    private void getQuerySameVehicleList() {
        String url = SolneVexConfig.getZLGatewayUrl(
            "/solnevex-ultralight/api/parkCarCompanyLimit/getQuerySameVehicleList");

        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("companyId", mCompanyId);
        params.put("carNo", mEtSearch.getText().toString());
        // Sent as false here; the detail page calls the same endpoint with true and the full
        // plate.
        params.put("isQueryOrder", false);

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override public void onSuccess(NetBean result) {

                // Cleared first so each successful search replaces the earlier results instead of
                // adding to them.
                mReliefSearchItems.clear();

                List<ParkCarSearchResp> respResult =
                    JSONObject.parseArray(result.getRepData(), ParkCarSearchResp.class);

                // An empty response shows the placeholder; any rows hide it with GONE.
                if (respResult.size() > 0) {
                    mReliefSearchItems.addAll(respResult);
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                // Notifying the wrapper updates both the rows and the empty view.
                mEmptyWrapper.notifyDataSetChanged();
            }

            // The list is cleared only in onSuccess, so after an error the previous results stay
            // on screen.
            @Override public void onError(NetBean error) {
                ToastUtils.toast("未查询到车牌!");
            }
        }, true);
    }

    /**
     * Fills each relief_search_item with the entry photo, the plate and the entry time followed by
     * "进入".
     */
    private class ReliefAddSearchAdapter extends CommonAdapter<ParkCarSearchResp> {

        private ReliefAddSearchAdapter(Context context, int layoutId, List<ParkCarSearchResp> datas) {
            super(context, layoutId, datas);
        }

        @Override protected void convert(ViewHolder holder, ParkCarSearchResp datas, int position) {
            ImageView ivIcon = holder.getView(com.solnevex.parking.R.id.iv_icon);

            GlideUtils.loadImageView(mContext, datas.getInCarImageIdDesc(), ivIcon);

            holder.setText(com.solnevex.parking.R.id.tv_title, datas.getCarNo());
            holder.setText(com.solnevex.parking.R.id.tv_content, datas.getInTime() + " 进入");
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Pass a successful relief from the detail page back to the caller
        if (requestCode == 66 && resultCode == RESULT_OK) {
            // setResult does not finish, so this page stays open and the caller gets RESULT_OK
            // whenever the user later leaves it.
            setResult(RESULT_OK);
        }
    }
}
