/*
 * Lets the user pick a building for a visitor invitation and returns it to the caller as an
 * activity result. initData reads the current card map and company from the intent, sets up the
 * list, and requests the park's companies together with their door buildings. onSuccessData
 * flattens that reply into mDoorBuildings, the list the adapter reads, and checks the building
 * that matches the current selection. Tapping a row finishes with RESULT_OK and the chosen
 * building's company id, card map id, building name and company name.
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

/**
 * 类描述：访客邀请，楼宇选择
 */
public class VisitorSwitchActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.head_rv)
    HeadRvLayout mHeadRvLayout;

    /**
     * Together with mCompanyId, this picks the building to pre-check. Both come from intent extras
     * and are null when the extra is absent.
     */
    private String mCardMapId; //默认门禁卡打开的地址
    private String mCompanyId; //默认门禁卡打开的公司
    /**
     * DoorSwitchAdapter holds this list by reference, so it is cleared and refilled in place.
     */
    private List<DoorBuilding> mDoorBuildings = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(R.layout.door_switch);
    }

    @Override
    protected void initData() {
        mTitle.setText("邀请地点");
        mCardMapId = getIntent().getStringExtra("cardMapId");
        mCompanyId = getIntent().getStringExtra("companyId");
        bindAdapter();
        getDoorCompanyListById();
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View view) {
        super.limitClick(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * @Description:绑定适配器
     */
    private void bindAdapter() {
        DoorSwitchAdapter mAdapter = new DoorSwitchAdapter(this, R.layout.door_switch_item, mDoorBuildings);
        mHeadRvLayout.setRvAdapter(mAdapter, "暂无门禁");
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check ignores clicks whose position no longer matches a row.
                if (position >= 0 && position < mDoorBuildings.size()) {
                    DoorBuilding doorBuilding = mDoorBuildings.get(position);
                    if (!StringUtils.isEmpty(doorBuilding)) {
                        // Result keys use snake_case, unlike the camelCase extras this activity
                        // reads on start.
                        Intent intent = new Intent();
                        intent.putExtra("company_id", doorBuilding.getCompany_id());
                        intent.putExtra("card_map_id", doorBuilding.getDoor_company_card_map_id());
                        intent.putExtra("building_name", doorBuilding.getBuilding_name());
                        intent.putExtra("company_name", doorBuilding.getCompany_name());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * @Description:获取已选公司楼宇下的列表
     */
    private void getDoorCompanyListById() {
        String url = SolneVexConfig.getApiUrl("/api/Door/GetDoorCompanyListById");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        // Only the park id is sent; the reply is parsed as a list of companies, each holding its
        // buildings.
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                onSuccessData(result.getRepData());
            }
        });
    }

    /**
     * @Description:解析数据
     */
    private void onSuccessData(String data) {
        // Example: company A with buildings b1 (delete_status 1) and b2 (delete_status 0), and
        // company B with b3 (delete_status 1), give the shown list [b1, b3]; b2 is left out.
        List<DoorItem> doorItems = JSONObject.parseArray(data, DoorItem.class);
        mDoorBuildings.clear();
        if (doorItems != null && doorItems.size() > 0) {
            int index = -1;
            for (int i = 0; i < doorItems.size(); i++) {
                DoorItem doorItem = doorItems.get(i);
                if (doorItem != null) {
                    List<DoorBuilding> buildingList = doorItem.getDoor_building_list();
                    if (buildingList != null && buildingList.size() > 0) {
                        for (int j = 0; j < buildingList.size(); j++) {
                            DoorBuilding doorBuilding = buildingList.get(j);
                            if (doorBuilding != null) {
                                // Company id and name are copied onto each building so a click can
                                // return them without looking up the company.
                                doorBuilding.setCompany_id(doorItem.getCompany_id());
                                doorBuilding.setCompany_name(doorItem.getCompany_name());
                                // Only buildings with delete_status 1 are added to the shown list.
                                if (doorBuilding.getDelete_status() == 1) {
                                    mDoorBuildings.add(doorBuilding);
                                }
                                // A match needs both the card map id, compared as a string, and
                                // the company id. A later match replaces an earlier one, so the
                                // last match found wins.
                                if (StringUtils.isNotEmpty(mCardMapId)) {
                                    if (String.valueOf(doorBuilding.getDoor_company_card_map_id()).equals(mCardMapId) &&
                                            mCompanyId.equals(doorItem.getCompany_id())) {
                                        // position in the shown list, -1 if the building is not shown
                                        index = mDoorBuildings.indexOf(doorBuilding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only one row is checked, and only after the loop, once index refers to the finished
            // list.
            if (index > -1) {
                mDoorBuildings.get(index).setCheck(true);
            }
            if (mDoorBuildings.size() > 0) {
                // The header shows the first shown building's company name, which is A in the
                // example above.
                mHeadRvLayout.setTitleTip(mDoorBuildings.get(0).getCompany_name());
            }
            mHeadRvLayout.notifyDataSetChanged();
        }
    }

}
