/*
 * Lets the user choose a repair location from their property rooms and returns that choice to the
 * caller. initData reads the current selection from the "propertyCompany" extra, loads the stored
 * user, binds the list adapter over mCompanyList, and then requests the room list for the current
 * park. onSuccessData flattens the companies in the response into their rooms, marks the room
 * matching the incoming selection as checked, and refreshes the list. Tapping a row returns that
 * room under the same "propertyCompany" key with RESULT_OK and finishes the screen.
 */
package com.solnevex.property.view.repair;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.PropertyCompany;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.HeadRvLayout;
import com.solnevex.property.adapter.PropertySwitchAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修地点
 */
public class PropertySwitchActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.head_rv)
    HeadRvLayout mHeadRvLayout;

    private PropertyCompany mCompanyProperty;
    /**
     * Handed to the adapter at bind time, and afterwards only cleared and refilled in place, never
     * reassigned.
     */
    private List<PropertyCompany> mCompanyList = new ArrayList<>();
    private User mUser;

    @Override
    public void setRootView() {
        setContentView(R.layout.property_switch);
    }

    @Override
    protected void initData() {
        this.mTitle.setText("报修地点");

        mCompanyProperty = (PropertyCompany) getIntent().getSerializableExtra("propertyCompany");
        // If no user is stored, onSuccessData returns with an empty list.
        mUser = SharedUtils.getUser(this);
        // The adapter is bound before the request, so the callback only needs to refill the list
        // and notify.
        bindAdapter();
        getPropertyRooms();
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        PropertySwitchAdapter mAdapter = new PropertySwitchAdapter(this, R.layout.property_switch_item, mCompanyList);
        mHeadRvLayout.setRvAdapter(mAdapter, "暂无房产");
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes mCompanyList directly, which holds the flattened
                // rooms, not the companies.
                PropertyCompany mCompany = mCompanyList.get(position);

                Intent intent = new Intent();
                // The chosen room goes back under the same key that this screen reads its input
                // selection from.
                intent.putExtra("propertyCompany", mCompany);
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
     * 房屋列表 /api/PmsServices/GetPropertyRooms
     */
    private void getPropertyRooms() {
        // 园区 ID
        String parkId = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetPropertyRooms");
        HttpParams params = new HttpParams();
        params.put("park_id", parkId);
        params.put("ralated_type", "0");
        params.put("owner_type", "0");
        params.put("status", "1");

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                onSuccessData(result.getRepData());
            }
        }, true);
    }

    /**
     * 数据获取
     *
     * @param rep 返回数据
     */
    private void onSuccessData(String rep) {
        List<PropertyCompany> companyList = JSONObject.parseArray(rep, PropertyCompany.class);
        // The list is cleared before the checks, so a null or empty response, or a missing user,
        // removes any earlier rooms.
        mCompanyList.clear();
        if (null == companyList || companyList.size() <= 0 || null == mUser) {
            return;
        }

        // 收集各公司下的房间
        for (int i = 0; i < companyList.size(); i++) {
            PropertyCompany mCompany = companyList.get(i);
            if (mCompany == null) {
                continue;
            }
            List<PropertyCompany> mCompanyRooms = mCompany.getRooms();
            if (mCompanyRooms == null || mCompanyRooms.size() <= 0) {
                continue;
            }
            for (int j = 0; j < mCompanyRooms.size(); j++) {
                PropertyCompany mCompanyRoom = mCompanyRooms.get(j);
                if (mCompanyRoom == null) {
                    continue;
                }
                mCompanyList.add(mCompanyRoom);
            }
        }

        // 选中位置
        int position = -1;
        // The loop runs to the end, so the last match wins. For room ids [5, 7, 5] with a selected
        // id of 5, position ends at 2.
        for (int i = 0; i < mCompanyList.size(); i++) {
            PropertyCompany mRoom = mCompanyList.get(i);
            if (mCompanyProperty != null && mRoom.getRoom_id() == mCompanyProperty.getRoom_id()) {
                position = i;
            }
        }
        // position stays -1 when there is no incoming selection or no room matches, and then no
        // row is checked.
        if (position != -1) {
            mCompanyList.get(position).setCheck(true);
        }

        // 处理Tip
        if (mCompanyList.size() > 0) {
            // The tip shows only the first room's owner name.
            mHeadRvLayout.setTitleTip(mCompanyList.get(0).getOwner_name());
        }
        mHeadRvLayout.notifyDataSetChanged();
    }
}
