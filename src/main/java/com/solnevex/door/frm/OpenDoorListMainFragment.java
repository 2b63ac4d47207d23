/*
 * Lists buildings and their doors in an expandable list and sends an open-door request when the
 * adapter reports a tap on a door. After any reply, a Handler runs a five-step, one-second
 * countdown on that door item and writes the remaining seconds into its state text. When the
 * countdown reaches zero, it resets the state. The adapter shares the same item objects, so each
 * tick only needs notifyDataSetChanged to show the change.
 */
package com.solnevex.door.frm;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.door.adapter.BuildingDoorExpandAdapter;
import com.solnevex.door.bean.OpenDoorBuilding;
import com.solnevex.door.bean.OpenDoorItem;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ZLLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenDoorListMainFragment extends ViewPagerFragment implements BuildingDoorExpandAdapter.OpenDoorCallBack {
    @BindView(R.id.tobe_preview)
    ExpandableListView mExpandLv;

    /**
     * The same key is used to write the list in newInstance and to read it back in initBundle.
     */
    private static final String ITEM = "";

    private BuildingDoorExpandAdapter mDoorExpandAdapter;
    private List<OpenDoorBuilding> mGroup = new ArrayList<>();
    private static final int WHAT_CODE = 1;

    public static OpenDoorListMainFragment newInstance(List<OpenDoorBuilding> item) {
        OpenDoorListMainFragment fragment = new OpenDoorListMainFragment();
        Bundle bundle = new Bundle();
        // The cast requires the passed list to be a Serializable implementation; otherwise it
        // throws ClassCastException.
        bundle.putSerializable(ITEM, (Serializable) item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // Expects the fragment to have been built through newInstance, so the list is present;
            // addAll would throw if the lookup returned null.
            List<OpenDoorBuilding> itemList = (List<OpenDoorBuilding>) bundle.getSerializable(ITEM);
            mGroup.addAll(itemList);
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.door.R.layout.door_open_list_main, container, false);
    }

    @Override
    protected void initData() {
        bindAdapter();
    }

    private void bindAdapter() {
        // The adapter receives mGroup itself, so state changes made on its items later show up
        // after notifyDataSetChanged.
        mDoorExpandAdapter = new BuildingDoorExpandAdapter(mContext, mGroup);
        mExpandLv.setAdapter(mDoorExpandAdapter);
        mDoorExpandAdapter.setOpenDoorCallBack(this);
    }

    @Override
    public void openDoor(int groupPosition, final int childPosition) {
        // The group and child positions come from the adapter and index directly into mGroup and
        // each building's item list.
        final OpenDoorItem openDoor = mGroup.get(groupPosition).getItem().get(childPosition);
        ZLLogger.debug("开门----" + openDoor.getEquipmentName());
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/accessControl/openDoor");
        Map<String, Object> params = new HashMap<>();
        params.put("applicationCode", openDoor.getEquipmentType());
        params.put("areaId", openDoor.getAreaId());
        params.put("equipmentId", openDoor.getEquipmentId());
        params.put("parkId",openDoor.getParkId());
        params.put("receptionistId", openDoor.getReceptionistId());
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String repData = result.getRepData();
                // The reply counts as a success only when the data is exactly the string "true".
                // Success sets state 1, and any other value sets state 2; both outcomes start the
                // same countdown.
                if ("true".equals(repData)){
                    ZLLogger.debug("开门成功----" + openDoor.getEquipmentName());
                    setDoorState(openDoor);
                    openDoor.setState(1);
                }else {
                    ZLLogger.debug("开门失败----" + openDoor.getEquipmentName());
                    setDoorState(openDoor);
                    openDoor.setState(2);
                }
            }

            @Override
            public void onError(NetBean error) {
                // A failed request is handled like a negative reply: state 2 with the same
                // countdown.
                ZLLogger.debug("开门失败----" + openDoor.getEquipmentName());
                setDoorState(openDoor);
                openDoor.setState(2);
            }
        },true);
    }


    // 每秒更新一次倒计时，归零后恢复门的状态
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int arg1 = msg.arg1;
            OpenDoorItem openDoor = (OpenDoorItem) msg.obj;
            // Trace starting from 5: the text shows " (5秒)", then 4, 3, 2 and 1, each one second
            // apart. At 0 the state and text reset, about five seconds after the start. Each tap
            // starts its own chain, so two taps on one door run two chains on the same item.
            if (arg1 == 0) {
                openDoor.setState(0);
                openDoor.setStateDesc("");
            }else {
                openDoor.setStateDesc(" (" + arg1 + "秒)");
                Message message = mHandler.obtainMessage();
                message.what = WHAT_CODE;
                message.obj = msg.obj;
                message.arg1 = arg1 - 1;
                mHandler.sendMessageDelayed(message, 1000);
            }
            // Every tick refreshes the whole list so that the changed item is redrawn.
            mDoorExpandAdapter.notifyDataSetChanged();
        }
    };

    private void setDoorState(OpenDoorItem openDoor) {
        Message message = mHandler.obtainMessage();
        message.what = WHAT_CODE;
        message.obj = openDoor;
        // The starting count of 5 is the number of seconds the result stays visible before the
        // door returns to state 0.
        message.arg1 = 5;
        mHandler.sendMessage(message);
    }
}
