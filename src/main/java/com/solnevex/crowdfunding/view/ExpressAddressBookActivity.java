/*
 * Shows the courier company names configured for the current park and hands the tapped name back
 * to the screen that opened it. initData reads the caller's row index, builds the list, then
 * starts the request. The request callback refills mDicts in place, and the adapter reads that
 * same list. A pull-to-refresh repeats the same request. initWidget uses mAdapter, so it depends
 * on initRv having already run.
 */
package com.solnevex.crowdfunding.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:快递通讯录
 * Package:com.solnevex.crowdfunding.view
 */
public class ExpressAddressBookActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    private ExpressAddressAdapter mAdapter;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never
     * reassigned; a new list would leave the adapter showing old data.
     */
    private List<Dict> mDicts = new ArrayList<>();
    /**
     * The caller's row position, sent back unchanged with the chosen name so the caller knows
     * which row to fill; -1 when the extra is missing.
     */
    private int mIndex;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.logistics_express_address);
    }

    @Override
    protected void initData() {
        mTitle.setText("快递通讯录");
        mIndex = getIntent().getIntExtra("index", -1);
        initRv();
        getDictValues();
    }

    @Override
    protected void initWidget() {
        // mAdapter is created in initRv, so this line throws if it runs before initData.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mDicts directly because the adapter is backed by that same
                // list.
                String valueName = mDicts.get(position).getValue_name();
                Intent intent = new Intent();
                intent.putExtra("name", valueName);
                intent.putExtra("index", mIndex);
                // The caller receives the "name" and "index" extras in onActivityResult with
                // RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 15));
        mAdapter = new ExpressAddressAdapter(this, com.solnevex.crowdfunding.R.layout.logistics_express_item, mDicts);
        mSwipeTarget.setAdapter(mAdapter);
        // A pull gesture calls onRefresh, which repeats getDictValues.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    @OnClick(com.solnevex.crowdfunding.R.id.back)
    public void limitClick(View v) {
        // The base class handling runs before the local switch.
        super.limitClick(v);
        switch (v.getId()) {
            case com.solnevex.crowdfunding.R.id.back:
                finish();
                break;
        }
    }

    /**
     * Sends a GET with the stored park id and a fixed type_code, and replaces the list with the
     * parsed "repData" array.
     */
    private void getDictValues() {
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("type_code", "courier_services_company");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String data = result.getRepData();
                // Clearing comes before parsing, so a null or empty result leaves an empty list
                // instead of the previous entries.
                mDicts.clear();
                List<Dict> dicts = JSONObject.parseArray(data, Dict.class);
                if (dicts != null && dicts.size() > 0) {
                    mDicts.addAll(dicts);
                }
                // Notifies even when the list is empty so old rows disappear, then ends the
                // refresh spinner started by the pull gesture.
                mAdapter.notifyDataSetChanged();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        getDictValues();
    }

    /**
     * Binds each Dict's value_name to the tv_name text of one row.
     */
    private class ExpressAddressAdapter extends CommonAdapter<Dict> {
        private ExpressAddressAdapter(Context context, int layoutId, List<Dict> dicts) {
            super(context, layoutId, dicts);
        }

        @Override
        protected void convert(final ViewHolder holder, Dict item, int position) {
            holder.setText(com.solnevex.crowdfunding.R.id.tv_name, item.getValue_name());
        }

    }
}
