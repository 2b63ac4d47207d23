/*
 * Shows the door-access buildings of the current park as a list and returns the one the user picks
 * to the calling activity as a result. initData reads the current card map id and company id from
 * the intent and binds the adapter to mDoorBuildings. It then sends a GET request whose response
 * onSuccessData flattens from companies into buildings, refilling that same list in place and
 * checking the current selection. A row tap packs the building's company id, card map id and name
 * into a RESULT_OK intent and finishes.
 */
package com.solnevex.door.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.adapter.DoorSwitchAdapter;
import com.solnevex.door.bean.DoorBuilding;
import com.solnevex.door.bean.DoorItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.HeadRvLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoorSwitchActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.head_rv)
    HeadRvLayout mHeadRvLayout;

    /**
     * Passed to the adapter in bindAdapter and then refilled in place by onSuccessData; the field
     * is never reassigned, so adapter and activity work on one list instance.
     */
    private List<DoorBuilding> mDoorBuildings = new ArrayList<>();
    /**
     * With mCompanyId, identifies the building that was selected when this screen opened; either
     * is null when the caller did not put the extra.
     */
    private String mCardMapId;
    private String mCompanyId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.door_switch);
    }


    @Override
    protected void initData() {
        mTitle.setText("切换");
        // The incoming keys are camelCase ("cardMapId", "companyId"), while the result intent
        // written in onItemClick uses snake_case keys; callers must use each set on the matching
        // side.
        mCardMapId = getIntent().getStringExtra("cardMapId");
        mCompanyId = getIntent().getStringExtra("companyId");

        // The adapter is bound before the request is sent, so the response handler only has to
        // refill the list and notify.
        bindAdapter();
        getDoorCompanyListById();
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    private void bindAdapter() {
        DoorSwitchAdapter mAdapter = new DoorSwitchAdapter(this, com.solnevex.door.R.layout.door_switch_item, mDoorBuildings);
        mHeadRvLayout.setRvAdapter(mAdapter, "暂无门禁");
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Drops clicks whose position no longer fits the list, for example one that
                // arrives after onSuccessData has cleared it.
                if (position < 0 || position >= mDoorBuildings.size()) {
                    return;
                }
                DoorBuilding doorBuilding = mDoorBuildings.get(position);
                if (StringUtils.isEmpty(doorBuilding)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("company_id", doorBuilding.getCompany_id());
                intent.putExtra("card_map_id", doorBuilding.getDoor_company_card_map_id());
                intent.putExtra("building_name", doorBuilding.getBuilding_name());
                // Only a row tap sets a result; leaving through the back button finishes without
                // one, so the caller gets RESULT_CANCELED.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 按企业获取门禁
     */
    private void getDoorCompanyListById() {
        // Only the park id, read from shared storage, is sent; the response's repData string goes
        // unchanged to onSuccessData.
        String url = SolneVexConfig.getApiUrl("/api/Door/GetDoorCompanyListById");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                onSuccessData(result.getRepData());
            }
        });
    }

    private void onSuccessData(String data) {
        // repData is parsed as a JSON array of company entries, each carrying its own
        // door_building_list.
        List<DoorItem> doorItems = JSONObject.parseArray(data, DoorItem.class);
        // Cleared before refilling so a repeated load does not duplicate rows.
        mDoorBuildings.clear();
        if (doorItems != null && doorItems.size() > 0) {
            // Stays 0 when no building matches, so the first shown row is checked by default.
            int index = 0;
            for (int i = 0; i < doorItems.size(); i++) {
                DoorItem doorItem = doorItems.get(i);
                if (doorItem == null) continue;
                List<DoorBuilding> doorBuildings = doorItem.getDoor_building_list();
                if (doorBuildings == null || doorBuildings.size() <= 0)
                    continue;
                for (int j = 0; j < doorBuildings.size(); j++) {
                    DoorBuilding building = doorBuildings.get(j);
                    if (building == null) continue;
                    // Company id and name are copied onto each building because the row click
                    // reads the company id from the building, not from its parent entry.
                    building.setCompany_id(doorItem.getCompany_id());
                    building.setCompany_name(doorItem.getCompany_name());
                    // Only buildings with delete_status 1 are shown; others are skipped, yet still
                    // get the company fields set above.
                    if(building.getDelete_status()==1) {
                        mDoorBuildings.add(building);
                    }

                    // index of the currently selected building within the shown list
                    if (building.getDelete_status() == 1
                            && StringUtils.isNotEmpty(mCardMapId)
                            && String.valueOf(building.getDoor_company_card_map_id()).equals(mCardMapId)
                            && mCompanyId.equals(doorItem.getCompany_id())) {
                        // The match also requires delete_status 1, so the match has just been
                        // appended and size minus one is its position: if it is the third shown
                        // building, size is 3 and index becomes 2.
                        index = mDoorBuildings.size() - 1;
                    }
                }
            }
            // Guards get(index), which would throw on an empty list when every building was
            // filtered out.
            if (mDoorBuildings.size() > 0) {
                mDoorBuildings.get(index).setCheck(true);
                // The header tip shows the company name of the first shown building, whichever row
                // is checked.
                mHeadRvLayout.setTitleTip(mDoorBuildings.get(0).getCompany_name());
            }

            mHeadRvLayout.notifyDataSetChanged();
        }
    }
}
