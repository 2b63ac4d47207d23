/*
 * Fetches the first page of the current user's workflow instances for the park saved in shared
 * preferences and lists each instance's serial number. initData reads the two intent extras,
 * builds the row adapter, wraps it in an empty-state wrapper and then sends the GET request. The
 * response callback refills the shared list field in place and refreshes the wrapper. The back
 * button closes the screen.
 */
package com.solnevex.property.view.repair;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.solnevex.library.bean.PropertyRecordItem;
import com.solnevex.library.bean.PropertyRecordList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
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
 * 切换身份
 */
public class SwitchIdentityActivity extends BaseActivity {



    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.title)
    TextView title;

    /**
     * Both are read from the launching intent in initData and are null when the intent did not
     * supply them.
     */
    private String processId;
    private String inst_type;
    /**
     * This same list instance is handed to ModelAdapter, so the callback changes it in place;
     * assigning a new list to this field would leave the adapter showing the old one.
     */
    private List<PropertyRecordItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    ModelAdapter modelAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_switch_identity);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.property_switch_identity));
        processId = getIntent().getStringExtra("process_id");
        inst_type = getIntent().getStringExtra("inst_type");
        // bindAdapter has to run before initEmptyView because EmptyWrapper wraps modelAdapter.
        // Both have to run before getDataAll because its callback uses emptyView and
        // mEmptyWrapper.
        bindAdapter();
        initEmptyView();
        getDataAll(true);
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        switch (v.getId()) {
            case R.id.back: //返回
                finish();
                break;
            default:
                break;
        }
    }
    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Only the layout manager is set here; the adapter reaches the RecyclerView later, through
        // the wrapper in initEmptyView.
        swipeTarget.setLayoutManager(layoutManager);
        modelAdapter = new ModelAdapter(this, R.layout.item_switch_identity,list);
        //条目点击事件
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

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(this,R.layout.no_content_view,null);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutparams);
        // Starts INVISIBLE so the no-data text does not show before the first response arrives;
        // getDataAll makes it visible when the result is empty.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not modelAdapter, is set on the RecyclerView, so refreshes must go through
        // mEmptyWrapper.
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Always asks for page 1 with ZLConstants.PAGESIZE rows, so only the first page is ever
     * listed. showView is passed unchanged to NetHelper.reqGet.
     */
    private void getDataAll(boolean showView) {
        String parkId = SharedUtils.getParkId(this);
        String apiUrl = SolneVexConfig.getApiUrl("/api/WfProcess/GetMineInst");
        HttpParams params = new HttpParams();
        params.put("currentPage", "1", new boolean[0]);
        params.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
        params.put("park_id", parkId, new boolean[0]);
        NetHelper.reqGet(this, apiUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                PropertyRecordList repairList = JSONObject.parseObject(result.getRepData(), PropertyRecordList.class);
                // When parsing yields null, the list and the empty view are left exactly as they
                // were.
                if (repairList != null) {
                    List<PropertyRecordItem> listinfo = repairList.getItems();
                    // The list is cleared before adding so that a repeated call replaces the rows
                    // instead of appending duplicates.
                    list.clear();
                    if (listinfo != null && listinfo.size() > 0) {
                        list.addAll(listinfo);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        }, showView);
    }

    public class ModelAdapter extends CommonAdapter<PropertyRecordItem> {

        public ModelAdapter(Context context, int layoutId, List<PropertyRecordItem> datas) {
            super(context, layoutId, datas);
        }
        /**
         * Binds only instance_sn to my_name; no other field of the item is shown.
         */
        @Override
        protected void convert(ViewHolder holder, PropertyRecordItem meetingSecondLevelItem, int
                position) {
            //我的身份名称
            holder.setText(R.id.my_name, meetingSecondLevelItem.getInstance_sn());
        }
    }
}
