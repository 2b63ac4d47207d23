/*
 * Lists the user's repair locations, loaded from the GetMineInst endpoint for the current park and
 * user, with one row showing each location's text. initData creates the row adapter, wraps it in
 * an EmptyWrapper that carries a "no data" view, installs that wrapper on the RecyclerView, and
 * then loads the data with a dialog shown. The response's Items array replaces the list contents,
 * and the empty view appears when that array is empty.
 */
package com.solnevex.property.view.repair;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MyProperty;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修地点
 */

public class RepairPlaceActivity extends BaseActivity {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.title)
    TextView title;
    /**
     * Passed to ModelAdapter, and afterwards only cleared and refilled in place.
     */
    private List<MyProperty> list = new ArrayList<>();
    ModelAdapter modelAdapter;
    /**
     * This wrapper, not modelAdapter, is what the RecyclerView displays.
     */
    private EmptyWrapper mEmptyWrapper;   // 无内容View
    private View emptyView;
    private String processId;
    private String inst_type;
    /**
     * Binds each row's build_name text to the item's location.
     */
    public class ModelAdapter extends CommonAdapter<MyProperty> {

        public ModelAdapter(Context context, int layoutId, List<MyProperty> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MyProperty model, int position) {
            holder.setText(R.id.build_name, model.getLocation());
        }

    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_repair_place);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.property_repair_place));
        processId = getIntent().getStringExtra("process_id");
        inst_type = getIntent().getStringExtra("inst_type");
        // bindAdapter must run before initEmptyView, because initEmptyView wraps modelAdapter; in
        // the reverse order the wrapper would receive null.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }


    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        // The adapter is not set on the RecyclerView here; initEmptyView installs the wrapper
        // around it instead.
        modelAdapter = new ModelAdapter(RepairPlaceActivity.this,R.layout.item_repair_place,list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    // 初始化无内容View
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts invisible so it does not show before data arrives. Only an empty Items array
        // makes it visible.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);

        swipeTarget.setAdapter(mEmptyWrapper);
    }

    private void getDataAll(boolean isShowDialog) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/WfProcess/GetMineInst");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("ralated_type", "0");
        params.put("owner_type", "1");
        params.put("status","0");
        params.put("owner_id", SharedUtils.getUser(this).getUser_id());
        NetHelper.reqGet(RepairPlaceActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String s = result.getRepData();
                // repData is an object whose "Items" field holds the array. For example,
                // {"Items":[{...},{...}]} yields two MyProperty rows.
                String itemsJson = JSONObject.parseObject(s).getString("Items");
                List<MyProperty> items = JSONObject.parseArray(itemsJson, MyProperty.class);
                // When items is null, neither the list nor the views change.
                if (items != null) {
                    list.clear();
                    if (items != null && items.size() > 0) {
                        list.addAll(items);
                    } else {
                        // Once shown, the empty view is not hidden again here; the screen loads
                        // only once, from initData.
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    // The wrapper is notified because it is the adapter the RecyclerView actually
                    // displays.
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }

            // Errors are ignored and the current list stays as it is.
            @Override
            public void onError(NetBean error) {

            }

            // This callback is also ignored, leaving the list unchanged.
            @Override
            public void onNetConned(NetBean error) {

            }
        },isShowDialog);
    }
}
