/*
 * Door-control home screen that, once its data loads, fires three independent requests: one for
 * the user's company door list, one for remote-open devices, and one for the company
 * data-completeness notice. The callbacks can finish in any order, and each one updates its own
 * icons, labels and flags. limitClick reads the isQrCode, isPermission and hasDoor flags to decide
 * whether a tap navigates onward or only shows a toast. Until a response sets a flag, it keeps its
 * default value, so a tap made early gets the "not opened" toast.
 */
package com.solnevex.door.frm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.door.R;
import com.solnevex.door.R2;
import com.solnevex.door.bean.DoorBuilding;
import com.solnevex.door.bean.DoorItem;
import com.solnevex.door.bean.DoorTmpCompanyResp;
import com.solnevex.door.bean.OpenDoor;
import com.solnevex.door.bean.OpenDoorBuilding;
import com.solnevex.door.bean.OpenDoorItem;
import com.solnevex.door.view.OpenDoorListActivity;
import com.solnevex.door.view.VisitorRecordActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorUserFragment extends ViewPagerFragment {

    @BindView(R2.id.qr_code_auth)
    ImageView mQrCodeAuth;
    @BindView(R2.id.iv_visitor_invitation)
    ImageView mVisitorInvitation;
    @BindView(R2.id.tv_qr_code)
    TextView mTvQrCode;
    @BindView(R2.id.tv_visitor_invitation)
    TextView mTvVisitor;
    @BindView(R2.id.iv_open_door_state)
    ImageView mIvOpenDoor;
    @BindView(R2.id.tv_open_door)
    TextView mTvOpenDoor;

    /**
     * Set to true only in onSuccessData, and only when at least one building qualifies; it gates
     * both the QR-door row and the visitor row.
     */
    private boolean isQrCode = false;//是否开通二维码
    private boolean isPermission = true;//是否有权限开通
    /**
     * Set to true only by onSuccessList; the remote-open row checks nothing else.
     */
    private boolean hasDoor= false;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.frm_door_control_home, container, false);
    }

    @Override
    protected void initData() {
        // The three requests are sent back to back without waiting on each other, and no callback
        // depends on another's result.
        getDoorCompanyListById();
        getUserDevices();
        getDoorTmpCompanyModel();
    }

    //获取提示信息
    public void getDoorTmpCompanyModel() {
        Map<String, Object> params = new HashMap<>();
        // The company and park ids come from shared preferences, so they reflect whatever company
        // and park the app last stored.
        params.put("companyId", SharedUtils.getCompanyId(getActivity()));
        params.put("parkId", SharedUtils.getParkId(getActivity()));
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel");
        NetHelper.reqPostGateway(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                DoorTmpCompanyResp resp = ZLJson.bean(res.getRepData(), DoorTmpCompanyResp.class);
                //检查缺少资料
                showDoorTmpCompanyDialog(resp);
            }

            @Override
            public void onError(NetBean error) {
            }
        }, false);
    }

    //根据不同条件提示不同的弹框内容
    public void showDoorTmpCompanyDialog(DoorTmpCompanyResp resp) {
        // The dialog is built for every state, but the check at the end shows it only for state 1.
        ZLBaseDialog dialogMsg = new ZLBaseDialog(getActivity());

        StringBuffer buffer = new StringBuffer();
        if (resp.getState() == 0) {
            //正常资料
        } else if (resp.getState() == 1) {
            //不完整资料
            buffer.append("当前企业资料不全，请及时联系园区物业修改，")
                    .append(DateUtil.format(resp.getEndTime()))
                    .append("将开始限制相关功能的使用。");
        } else if (resp.getState() == 2) {
            //资料不完整，已限制
            buffer.append("当前企业资料不全，请联系园区物业修改。");
        }
        dialogMsg.builderSelectTipDialog(buffer.toString(), "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMsg.dismiss();
            }
        });
        // Only state 1 opens the dialog, so state 0 shows nothing.
        if (resp.getState() == 1) {
            dialogMsg.show();
        }
    }

    //检查是否加入企业
    private void getDoorCompanyListById() {
        //检验是否加入企业
        String url = SolneVexConfig.getApiUrl("/api/Door/GetDoorCompanyListById");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(getActivity());
        params.put("park_id", park_id);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                onSuccessData(result.getRepData());
            }

            // Any error callback, whatever its cause, is treated as "not in a company" and leads
            // to the join prompt.
            @Override
            public void onError(NetBean error) {
                //未加入企业，提示加入
                showJoinDialog();
            }
        });
    }

    //弹出加入企业提示
    private void showJoinDialog() {
        final ZLBaseDialog dialogMsg = new ZLBaseDialog(getActivity());
        dialogMsg.builderSelectTipDialog();
        dialogMsg.setTitle("温馨提示");
        dialogMsg.setContent("您还没有加入企业，请先加入企业");
        dialogMsg.setConfirm("前往加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                // Both buttons finish the hosting activity, so this screen cannot be used without
                // joining. Only the confirm button first navigates to the join route, passing
                // switch as false.
                ARouter.getInstance().build("/join/company")
                        .withBoolean("switch", false)
                        .navigation();
                getActivity().finish();
            }
        });
        dialogMsg.setCancel("暂不加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                getActivity().finish();
            }
        });
        dialogMsg.show();
    }


    /**
     * Nothing happens when no user is stored. Otherwise the method flattens the buildings of every
     * door item, keeps only those with a delete_status other than 0, skips any whose person_code
     * was already seen, and joins their names with "、". For example, item A holds b1 (p1) and b2
     * (p2) and item B holds b3 (p1); the result is "b1、b2", because b3 repeats p1.
     */
    private void onSuccessData(String data) {
        if (SharedUtils.getUser(getActivity()) != null) {
            List<DoorItem> doorItems = JSONObject.parseArray(data, DoorItem.class);
            if (doorItems != null && doorItems.size() > 0) {
                StringBuilder tvBuild = new StringBuilder();
                List<String> list = new ArrayList<>();
                for (int i = 0; i < doorItems.size(); i++) {
                    DoorItem doorItem = doorItems.get(i);
                    List<DoorBuilding> buildingList = doorItem.getDoor_building_list();
                    if (buildingList != null && buildingList.size() > 0) {
                        for (int j = 0; j < buildingList.size(); j++) {
                            DoorBuilding doorBuilding = buildingList.get(j);
                            if (doorBuilding != null && doorBuilding.getDelete_status() != 0 && !list.contains(doorBuilding.getPerson_code())) {
                                list.add(doorBuilding.getPerson_code());
                                // The first name goes in without a leading separator, and each
                                // later name is preceded by "、".
                                if (StringUtils.isEmpty(tvBuild.toString())) {
                                    tvBuild.append(doorBuilding.getBuilding_name());
                                } else {
                                    tvBuild.append("、");
                                    tvBuild.append(doorBuilding.getBuilding_name());
                                }
                            }
                        }
                    }
                }
                // The same joined building text goes on both the QR and the visitor labels, and
                // both icons switch to the opened image.
                if (StringUtils.isNotEmpty(tvBuild)) {//已开通门禁权限
                    isQrCode = true;
                    mQrCodeAuth.setImageResource(R.mipmap.door_open);//二维码门禁开通

                    mVisitorInvitation.setImageResource(R.mipmap.door_open);//访客邀请开通

                    mTvQrCode.setText(tvBuild);//二维码门禁
                    mTvVisitor.setText(tvBuild);//访客邀请
                }
                // This runs whenever the list is non-empty, even if no building qualified, so the
                // no-permission text can still replace the labels.
                setView();
            } else {
                // An empty or unparsable list leaves the QR feature marked as not opened.
                isQrCode = false;
            }
        }
    }

    @OnClick({R2.id.ll_qr_code, R2.id.ll_visitor_invitation, R2.id.ll_open_door})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == R.id.ll_qr_code) {//二维码门禁
            // The QR row navigates to the QR route in every case except one: when isQrCode is
            // false while isPermission is true, it only shows a toast.
            if (isQrCode && isPermission) {
                //已有开通权限
                ARouter.getInstance().build("/qr_home/main").navigation();
            } else if (!isPermission) {
                //无权限
                ARouter.getInstance().build("/qr_home/main").navigation();
            } else if (!isQrCode) {
                //无门禁未开通
                ToastUtils.toast("请联系企业管理员开通二维码门禁识别");
            }
        } else if (i == R.id.ll_visitor_invitation) {
            // Unlike the QR row, the visitor row opens the record screen only when both flags are
            // true; otherwise it shows one of two toasts.
            if (isQrCode && isPermission) {
                //已有开通门禁权限
                Intent intent = new Intent(getActivity(), VisitorRecordActivity.class);
                startActivity(intent);
            } else if (!isPermission) {
                //无权限
                ToastUtils.toast("暂无访客邀请权限");
            } else if (!isQrCode) {
                //未开通门禁
                ToastUtils.toast("请联系企业管理员开通权限");
            }
        } else if (i == R.id.ll_open_door) {
            if (!hasDoor) {
                ToastUtils.toast("暂无远程开门权限");
            }else{
                Intent intent2 = new Intent(getActivity(), OpenDoorListActivity.class);
                startActivity(intent2);
            }
        }
    }

    // 无权限时显示提示文字
    public void setView() {
        // This overwrites whatever building names onSuccessData just set on both labels.
        if (!isPermission) {//无权限
            mTvVisitor.setText("暂无权限");
            mTvQrCode.setText("暂无权限");
        }
    }

    public void getUserDevices() {
        // The park id is appended to the path, and the request carries no body parameters.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/accessControl/getUserDevicesGroup/") + SharedUtils.getParkId(mContext);
        NetHelper.reqPostGateway(mContext, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<OpenDoor> doorList = JSONObject.parseArray(result.getRepData(),OpenDoor.class);
                onSuccessList(doorList);
            }

            @Override
            public void onError(NetBean error) {

            }

            @Override
            public void onNetConned(NetBean error) {

            }
        }, false);
    }

    public void onSuccessList(List<OpenDoor> items){
        // Any list that passes the emptiness check marks remote opening as available, even if its
        // buildings hold no equipment.
        if (!StringUtils.isEmpty(items)){
            StringBuilder builder = new StringBuilder();
            for (OpenDoor openDoor : items){
                for (OpenDoorBuilding building : openDoor.getBuildingList()){
                    for (OpenDoorItem doorItem : building.getItem()){
                        // Each equipment name gets a trailing "、". For example, "East" and "West"
                        // build "East、West、", and the trim below turns that into "East、West".
                        builder.append(doorItem.getEquipmentName()).append("、");
                    }
                }
            }
            // 去掉末尾的分隔符
            String desc = builder.length() > 0 ? builder.substring(0, builder.length() -1) : "";
            mTvOpenDoor.setText(desc);
            mIvOpenDoor.setImageResource(R.mipmap.door_open);
            hasDoor = true;
        }
    }
}
