/*
 * Shows a park access screen with two modes: a visitor QR code for the user's company building,
 * refreshed every minute while the fragment is resumed, and a list of doors grouped by building
 * that can be opened remotely. initData reads the stored company id and then fires three
 * independent requests. The device-group reply fills mBuildingList and mDoorList. The company door
 * list picks a company and card-map id and then fetches the code, and the company-status reply may
 * raise a warning dialog. One Handler drives both the periodic code refresh and the five-second
 * countdown after each open attempt; other buildings are chosen through DoorSwitchActivity for the
 * QR code and through a popup list for doors.
 */
package com.solnevex.door.frm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.bean.DoorBuilding;
import com.solnevex.door.bean.DoorItem;
import com.solnevex.door.bean.DoorTmpCompanyResp;
import com.solnevex.door.bean.OpenDoor;
import com.solnevex.door.bean.OpenDoorBuilding;
import com.solnevex.door.bean.OpenDoorItem;
import com.solnevex.door.view.DoorSwitchActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.QRCodeUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorQrFragment extends ViewPagerFragment {

    /**
     * limitClick shows the QR panel (mLlQr) and the remote-open panel (mLlOpen) alternately;
     * mIvQrImg receives the generated code image.
     */
    @BindView(R.id.detail_three_lin)
    LinearLayout mLlQr;
    @BindView(R.id.pass_user_name_lin)
    ImageView mIvQrImg;
    @BindView(R.id.pass_addr)
    TextView mTvQrName;
    @BindView(R.id.detail_two_lin)
    LinearLayout mLlOpen;

    /**
     * Bottom toggle button; limitClick rewrites its icon, title and tip each time the mode flips.
     */
    @BindView(R.id.pass_time)
    ImageView mIvBom;
    @BindView(R.id.detail_four_lin)
    TextView mTvBomTitle;
    @BindView(R.id.forbidden_user_name)
    TextView mTvBomTip;

    /**
     * Header that anchors the building popup; mIvBuilding is the arrow, switched to the up icon
     * while the popup is open and back to down on dismiss.
     */
    @BindView(R.id.tv_user_register_protocol)
    LinearLayout mLlBuilding;
    @BindView(R.id.iv_tip)
    TextView mTvBuilding;
    @BindView(R.id.audit_content)
    ImageView mIvBuilding;

    /**
     * Door list for the currently selected building, backed by mDoorList through mAdapter.
     */
    @BindView(R.id.rl_icon)
    RecyclerView mRvContent;
    private DoorItemAdapter mAdapter;
    /**
     * WHAT_CODE drives the per-door countdown; START_TIME and STOP_TIME drive the QR refresh loop,
     * which repeats every TIME milliseconds (60000 ms, one minute).
     */
    private static final int WHAT_CODE = 0x01;
    public static final int TIME = 60000;
    public static final int START_TIME = 0x0A;
    public static final int STOP_TIME = 0x0B;


    /**
     * Last QR payload returned by jsstGetCode; volatile, so a read on another thread sees the
     * latest write.
     */
    private volatile String mQrCode = "";
    /**
     * True while the QR panel is visible; limitClick flips it, and onSuccessData sets it from
     * whether any company door data came back.
     */
    private boolean isQrCode = true;
    /**
     * False while a countdown runs; DoorItemAdapter ignores every open click until it returns to
     * true, so only one open attempt runs per countdown.
     */
    private boolean showTip = true;
    /**
     * Request parameters for jsstGetCode, kept as strings; the periodic refresh only fires once
     * both are non-empty.
     */
    private String mCompanyId = "";
    private String mCardMapId = "";
    private PopupWindow mPopupWindow;

    /**
     * mBuildingList holds the buildings of every device group and backs the popup; mDoorList holds
     * the doors of the selected building. Both are cleared and refilled in place, keeping the
     * instances that were handed to the adapters.
     */
    private List<OpenDoorBuilding> mBuildingList = new ArrayList<>();
    private List<OpenDoorItem> mDoorList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_TIME:
                    // The refresh is skipped until onSuccessData or onActivityResult has set both
                    // ids, but the reschedule below still runs, so the loop keeps ticking until
                    // STOP_TIME removes it.
                    if (!StringUtils.isEmpty(mCompanyId) && !StringUtils.isEmpty(mCardMapId)) {
                        jsstGetCode();
                    }

                    mHandler.sendEmptyMessageDelayed(START_TIME, TIME);
                    break;
                // Countdown for one door. setDoorState starts it at arg1 = 5: messages 5, 4, 3, 2,
                // 1 each show a toast and a " (n秒)" suffix one second apart, and the sixth
                // message, with 0, resets the item.
                case WHAT_CODE:
                    int time = msg.arg1;
                    OpenDoorItem openDoor = (OpenDoorItem) msg.obj;
                    // At zero the item returns to state 0 and clicks are accepted again.
                    if (time == 0) {
                        showTip = true;
                        openDoor.setState(0);
                        openDoor.setStateDesc("");
                        ToastUtils.dismiss();
                    } else {
                        showTip = false;
                        // State 1 is set after a "true" reply and state 2 after any other reply or
                        // an error; the toast shows the seconds left.
                        if (openDoor.getState() == 1) {
                            ToastUtils.toast(" 开启成功 " + time + "S");
                        } else if (openDoor.getState() == 2) {
                            ToastUtils.toast(" 开启失败 " + time + "S");
                        }
                        openDoor.setStateDesc(" (" + time + "秒)");
                        // A fresh Message is obtained because the one being handled is recycled by
                        // the Looper once handleMessage returns.
                        Message message = mHandler.obtainMessage();
                        message.what = WHAT_CODE;
                        message.obj = msg.obj;
                        message.arg1 = time - 1;
                        mHandler.sendMessageDelayed(message, 1000);
                    }
                    // Redraws every row so that the door's icon and suffix match its new state.
                    mAdapter.notifyDataSetChanged();
                    break;
                case STOP_TIME:
                    // Removes only pending refresh messages; any running door countdown continues.
                    mHandler.removeMessages(START_TIME);
                    break;
                case 1688:
                    // A message with what 1688 carries a String path, which is loaded into the QR
                    // image view.
                    String path = (String) msg.obj;
                    //获取二维码图片成功
                    GlideUtils.loadQRImageView(getActivity(), path, mIvQrImg);
                    break;
            }

        }
    };

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.door.R.layout.frm_door_qr_home_show, container, false);
    }


    @Override
    protected void initWidget(View parentView) {

    }

    @Override
    protected void initData() {
        // Read before the requests start: onSuccessData adopts the first company it finds only
        // when this id is still empty.
        mCompanyId = SharedUtils.getCompanyId(mContext);
        // The adapter is created before the requests, because their callbacks call
        // notifyDataSetChanged on it.
        initRvContent();
        //获取门禁设备列表
        getUserDevices();

        //获取单位门禁楼宇
        getDoorCompanyListById();

        //获取企业资料状态
        getDoorTmpCompanyModel();
    }

    private void initRvContent() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(manager);
        mAdapter = new DoorItemAdapter(mContext, com.solnevex.door.R.layout.door_apex_item, mDoorList);
        mRvContent.setAdapter(mAdapter);
    }

    /**
     * Posts an open command for one door. Whatever the outcome, the door enters the five-second
     * countdown with state 1 on a "true" reply and state 2 otherwise.
     */
    public void openDoor(OpenDoorItem openDoor) {
        ToastUtils.dismiss();
        ZLLogger.debug("开门----" + openDoor.getEquipmentName());
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/accessControl/openDoor");

        Map<String, Object> params = new HashMap<>();
        // The server's applicationCode is filled from the item's equipment type.
        params.put("applicationCode", openDoor.getEquipmentType());
        params.put("areaId", openDoor.getAreaId());
        params.put("equipmentId", openDoor.getEquipmentId());
        params.put("parkId", openDoor.getParkId());
        params.put("receptionistId", openDoor.getReceptionistId());
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String repData = result.getRepData();
                // Only the exact string "true" counts as opened; null or any other text falls into
                // the failure branch.
                if ("true".equals(repData)) {
                    ZLLogger.debug("开门成功----" + openDoor.getEquipmentName());
                    // sendMessage only queues the countdown. handleMessage runs later on the
                    // handler's looper, so when this callback runs on that same thread, the state
                    // set on the next line is already in place for the first tick.
                    setDoorState(openDoor);
                    openDoor.setState(1);
                } else {
                    ZLLogger.debug("开门失败----" + openDoor.getEquipmentName());
                    setDoorState(openDoor);
                    openDoor.setState(2);
                }
            }

            @Override
            public void onError(NetBean error) {
                ZLLogger.debug("开门失败----" + openDoor.getEquipmentName());
                setDoorState(openDoor);
                openDoor.setState(2);
            }
        }, true);
    }

    /**
     * Starts the countdown at 5 seconds for the given door; the door travels in obj so that every
     * tick updates the same item.
     */
    private void setDoorState(OpenDoorItem openDoor) {
        Message message = mHandler.obtainMessage();
        message.what = WHAT_CODE;
        message.obj = openDoor;
        message.arg1 = 5;
        mHandler.sendMessage(message);

    }


    private class BuildingAdapter extends CommonAdapter<OpenDoorBuilding> {
        private BuildingAdapter(Context context, int layoutId, List<OpenDoorBuilding> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, OpenDoorBuilding item, int position) {
            // Each popup row shows only the building name; the fragment's item-click listener
            // handles selection.
            holder.setText(com.solnevex.door.R.id.tv_name, item.getBuildingName());
        }
    }

    private class DoorItemAdapter extends CommonAdapter<OpenDoorItem> {

        private DoorItemAdapter(Context context, int layoutId, List<OpenDoorItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, OpenDoorItem item, int position) {
            // The divider is reset to visible before being hidden on the last row, because
            // recycled holders keep whatever visibility they had before.
            holder.setVisible(com.solnevex.door.R.id.line, true);
            if (position == mDatas.size() - 1) {
                holder.setVisible(com.solnevex.door.R.id.line, false);
            }
            holder.setText(com.solnevex.door.R.id.tv_title, item.getEquipmentName());
            ImageView ivOpen = holder.getView(com.solnevex.door.R.id.iv_open);
            // States 0 (idle) and 2 (failed) both show the normal icon; only state 1 shows the
            // success icon.
            switch (item.getState()) {
                case 0:
                    ivOpen.setImageResource(com.solnevex.door.R.mipmap.open_door_normal);
                    break;
                case 1:
                    ivOpen.setImageResource(com.solnevex.door.R.mipmap.open_door_success);
                    break;

                case 2:
                    ivOpen.setImageResource(com.solnevex.door.R.mipmap.open_door_normal);
                    break;
            }
            ivOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens only an idle door, and only when no countdown is running anywhere in
                    // the list.
                    if (item.getState() == 0 && showTip) {
                        openDoor(item);
                    }
                }
            });
        }
    }

    @Override
    @OnClick({com.solnevex.door.R.id.ll_switch_qr, com.solnevex.door.R.id.ll_bom, com.solnevex.door.R.id.ll_building})
    public void limitClick(View view) {
        final int i = view.getId();
        if (i == com.solnevex.door.R.id.ll_switch_qr) {
            // The parent's limitClick is called only on this branch.
            super.limitClick(view);
            Intent intent = new Intent(getActivity(), DoorSwitchActivity.class);
            // The current ids go out under camelCase keys, while onActivityResult reads the reply
            // under snake_case keys.
            intent.putExtra("cardMapId", mCardMapId);
            intent.putExtra("companyId", mCompanyId);
            // Request code 66 is the value that onActivityResult checks for.
            startActivityForResult(intent, 66);
        } else if (i == com.solnevex.door.R.id.ll_bom) {
            // Flipping to true shows the QR panel and relabels the button as remote opening;
            // flipping to false does the reverse.
            isQrCode = !isQrCode;
            if (isQrCode) {
                mTvBomTitle.setText("远程开门");
                mTvBomTip.setText("远程一键开门，客人免久等");
                mLlOpen.setVisibility(View.GONE);
                mLlQr.setVisibility(View.VISIBLE);
                mIvBom.setImageResource(com.solnevex.door.R.mipmap.apex_open_door);
            } else {
                mTvBomTitle.setText("二维码通行");
                mTvBomTip.setText("出示访客二维码，自由进出园区");
                mLlOpen.setVisibility(View.VISIBLE);
                mLlQr.setVisibility(View.GONE);
                mIvBom.setImageResource(com.solnevex.door.R.mipmap.apex_qr);
            }
        } else if (i == com.solnevex.door.R.id.ll_building) {
            showPopupWindow();
        }
    }

    /**
     * 获取用户门禁设备分组
     */
    public void getUserDevices() {
        // The park id is appended to the path instead of being sent as a parameter; the request
        // carries no body parameters.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/accessControl/getUserDevicesGroup/")
                + SharedUtils.getParkId(mContext);
        NetHelper.reqPostGateway(mContext, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Each OpenDoor group in the reply carries its own building list.
                List<OpenDoor> list = JSONObject.parseArray(result.getRepData(), OpenDoor.class);
                onSuccessList(list);
            }

            @Override
            public void onNetConned(NetBean error) {
            }

            @Override
            public void onError(NetBean error) {

            }
        }, false);
    }

    public void onSuccessList(List<OpenDoor> list) {

        // A null or empty reply returns early and leaves the previous buildings and doors on
        // screen.
        boolean left = StringUtils.isEmpty(list);
        if (left) {
            return;
        }

        mBuildingList.clear();
        // Buildings from every group are merged into one list, in reply order, and that list feeds
        // the popup.
        for (OpenDoor doorItem : list) {
            List<OpenDoorBuilding> buildingList = doorItem.getBuildingList();
            if (StringUtils.isNotEmpty(buildingList)) {
                mBuildingList.addAll(buildingList);
            }
        }

        mDoorList.clear();
        // The first merged building becomes the default selection; if there are no buildings, the
        // door list is left empty.
        if (StringUtils.isNotEmpty(mBuildingList)) {
            OpenDoorBuilding openDoorBuilding = mBuildingList.get(0);
            mDoorList.addAll(openDoorBuilding.getItem());
            mTvBuilding.setText(openDoorBuilding.getBuildingName());
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 获取企业信息
     */
    public void getDoorTmpCompanyModel() {
        // Company and park ids are read from storage rather than from mCompanyId, so switching the
        // QR building does not affect this check.
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", SharedUtils.getCompanyId(mContext));
        params.put("parkId", SharedUtils.getParkId(mContext));

        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel");
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                String repData = res.getRepData();
                DoorTmpCompanyResp doorTmpCompanyResp = ZLJson.bean(repData, DoorTmpCompanyResp.class);
                showDoorTmpCompanyDialog(doorTmpCompanyResp);
            }

            @Override
            public void onError(NetBean error) {

            }
        });
    }

    /**
     * Builds a warning from the status. State 1 includes the formatted end time; state 2 gets a
     * shorter text; other states get an empty message.
     */
    public void showDoorTmpCompanyDialog(DoorTmpCompanyResp doorTmpCompanyResp) {

        final ZLBaseDialog dialogMsg = new ZLBaseDialog(mContext);
        StringBuffer buffer = new StringBuffer();
        if (doorTmpCompanyResp.getState() == 1) {
            buffer.append("当前企业资料不全，请及时联系园区物业修改，")
                    .append(DateUtil.format(doorTmpCompanyResp.getEndTime()))
                    .append("将开始限制相关功能的使用。");
        } else if (doorTmpCompanyResp.getState() == 2) {
            buffer.append("当前企业资料不全，请联系园区物业修改。");
        }


        dialogMsg.builderSelectTipDialog(buffer.toString(), "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMsg.dismiss();
            }
        });

        // The dialog is built for every state but shown only for state 1.
        if (doorTmpCompanyResp.getState() == 1) {
            dialogMsg.show();
        }
    }


    /**
     * 获取二维码（单位接口）
     */
    private void getDoorCompanyListById() {
        // Company door data comes from the plain API host through a GET carrying park_id, unlike
        // the gateway POSTs used elsewhere.
        String url = SolneVexConfig.getApiUrl("/api/Door/GetDoorCompanyListById");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                String repData = result.getRepData();
                onSuccessData(repData);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
            }

            @Override
            public void onError(NetBean error) {
                // Any error is treated as the user not belonging to a company and triggers the
                // join prompt.
                showJoinDialog();
            }
        });
    }

    /**
     * Both buttons close the dialog and finish the host activity; the confirm button also opens
     * the join-company route with switch set to false.
     */
    private void showJoinDialog() {
        final ZLBaseDialog dialogMsg = new ZLBaseDialog(mContext);
        dialogMsg.builderSelectTipDialog();
        dialogMsg.setTitle("温馨提示");
        dialogMsg.setContent("您还没有加入企业，请先加入企业");
        dialogMsg.setConfirm("前往加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                ARouter.getInstance().build("/join/company").withBoolean("switch", false)
                        .navigation();

                // getActivity() is null once the fragment is detached, hence the check before
                // finish.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        dialogMsg.setCancel("暂不加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        dialogMsg.show();
    }

    private void onSuccessData(String repData) {
        // With no stored user, the reply is ignored and neither the ids nor the QR mode change.
        if (SharedUtils.getUser(mContext) == null) {
            return;
        }

        List<DoorItem> dataList = JSONObject.parseArray(repData, DoorItem.class);
        if (dataList != null && dataList.size() > 0) {
            int count = 0;

            // For each company entry, the inner loop takes the first building whose delete_status
            // is not 0. The outer loop does not stop, so a later entry of the same company
            // overwrites mCardMapId and the name. With entries A, B, A and an empty stored id, A
            // is adopted and its last entry wins.
            for (int i = 0; i < dataList.size(); i++) {
                DoorItem data = dataList.get(i);
                if (data != null) {
                    List<DoorBuilding> buildingList = data.getDoor_building_list();
                    if (buildingList == null || buildingList.size() <= 0) {
                        continue;
                    }
                    // The count includes buildings skipped below, so any non-empty building list
                    // is enough to trigger a code fetch.
                    count += buildingList.size();
                    for (int j = 0; j < buildingList.size(); j++) {
                        DoorBuilding building = buildingList.get(j);
                        if (building == null || building.getDelete_status() == 0) {
                            continue;
                        }

                        // With no company id yet, the first company that has a usable building is
                        // adopted together with that building.
                        if (StringUtils.isEmpty(mCompanyId)) {
                            mCompanyId = data.getCompany_id();
                            mCardMapId = "" + building.getDoor_company_card_map_id();
                            mTvQrName.setText(building.getBuilding_name());

                            break;
                        } else {
                            // Otherwise only buildings of the already chosen company are taken.
                            if (mCompanyId.equals(data.getCompany_id())) {
                                mCardMapId = "" + building.getDoor_company_card_map_id();
                                mTvQrName.setText(building.getBuilding_name());

                                break;
                            }
                        }
                    }
                }
            }

            // The code is fetched right away, because the periodic refresh in the handler first
            // fires one minute after onResume.
            if (count > 0) {
                isQrCode = true;
                jsstGetCode();
            }
        } else {
            // A missing or empty list marks the QR mode off. A non-empty list with no buildings
            // leaves isQrCode unchanged.
            isQrCode = false;
        }
    }

    /**
     * 获取二维码
     */
    private void jsstGetCode() {
        // Requests the visitor code for the current park, company and card map, then passes the
        // payload and mHandler to QRCodeUtil to render the image.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/doorTmpCompany/userDoorCode");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(mContext);
        params.put("parkId", parkId);
        params.put("companyId", mCompanyId);
        params.put("doorBuildingCardId", mCardMapId);

        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mQrCode = result.getRepData();
                QRCodeUtil.getQRCodeImg(getActivity(), mQrCode, "door", mHandler);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Queues the first refresh one minute after resume; initData and onActivityResult fetch
        // the code immediately.
        mHandler.sendEmptyMessageDelayed(START_TIME, TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // STOP_TIME is queued rather than processed at once, and when handled it cancels any
        // pending refresh.
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only to a successful return from DoorSwitchActivity that carries data.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK && data != null) {
            mCompanyId = data.getStringExtra("company_id");
            // A missing card_map_id becomes "0" through the default value and the string
            // concatenation.
            mCardMapId = "" + data.getIntExtra("card_map_id", 0);
            String buildingName = data.getStringExtra("building_name");
            mTvQrName.setText(buildingName);
            jsstGetCode();
        }
    }

    /**
     * 弹出PopupWindow
     */
    private void showPopupWindow() {

        // The popup and its list are built once and reused on later taps, with mBuildingList as
        // the backing list.
        if (mPopupWindow == null) {
            View topView = LayoutInflater.from(mContext).inflate(com.solnevex.door.R.layout.apex_building_list, null);
            mPopupWindow = new PopupWindow(topView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //设置焦点
            mPopupWindow.setFocusable(true);
            //设置是否能触摸
            mPopupWindow.setTouchable(true);
            //设置按非PopupWindow范围是否取消PopupWindow
            mPopupWindow.setOutsideTouchable(true);

            //列表
            RecyclerView rvContent = (RecyclerView) topView.findViewById(com.solnevex.door.R.id.rv_content);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvContent.setLayoutManager(manager);
            BuildingAdapter buildingAdapter = new BuildingAdapter(mContext, com.solnevex.door.R.layout.company_search_item, mBuildingList);
            rvContent.setAdapter(buildingAdapter);

            buildingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    // Guards against stale positions, such as the list changing between layout and
                    // click.
                    if (position < 0 || position >= mBuildingList.size()) {
                        return;
                    }

                    // The popup closes first, which also resets the arrow through the dismiss
                    // listener.
                    dismissPop();
                    OpenDoorBuilding openDoorBuilding = mBuildingList.get(position);
                    List<OpenDoorItem> item = openDoorBuilding.getItem();
                    // Replaces the door list with the chosen building's doors and relabels the
                    // header.
                    mDoorList.clear();
                    mDoorList.addAll(item);
                    mAdapter.notifyDataSetChanged();

                    mTvBuilding.setText(openDoorBuilding.getBuildingName());
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                    return false;
                }
            });

            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIvBuilding.setImageResource(com.solnevex.door.R.mipmap.more_down);
                }
            });

        }

        // A tap while the popup is already showing does nothing here; an outside tap dismisses it,
        // because outside touch is enabled.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(mLlBuilding);
            mIvBuilding.setImageResource(com.solnevex.door.R.mipmap.more_up);
        }
    }

    /**
     * Safe to call whether or not the popup was ever created.
     */
    private void dismissPop() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
