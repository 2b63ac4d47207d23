/*
 * Shows a door-opening QR code for one of the user's company buildings and keeps it fresh.
 * initData requests the user's company and building list and, separately, the company-profile
 * status. The first usable building in the list fills mCompanyId, mCardMapId and mQrCodeName.
 * jsstGetCode then asks the gateway for the code text and passes it with mHandler to QRCodeUtil;
 * the handler's 1688 case loads the image path from msg.obj into mQrImg. While the screen is
 * resumed, mHandler requests the code again every TIME ms. Tapping the content rows opens
 * DoorSwitchActivity, and its result replaces the selection and fetches a new code.
 */
package com.solnevex.door.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.bean.DoorBuilding;
import com.solnevex.door.bean.DoorItem;
import com.solnevex.door.bean.DoorTmpCompanyResp;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.DialogLoading;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe 二维码开门主界面
 */
@Route(path = "/qr_home/main")
public class DoorQrShowMainActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.upper_limit)
    LinearLayout mLLContent;
    @BindView(R.id.forbidden_addr)
    LinearLayout mllMore;
    @BindView(R.id.pass_user_name_lin)
    ImageView mQrImg;
    @BindView(R.id.forbidden_content)
    ImageView mQrMore;
    @BindView(R.id.forbidden_time)
    TextView mQrAuthAddress;
    private DialogLoading mDialog;
    // 线程每隔60秒获取一次数据
    public static final int TIME = 60000;
    /**
     * Latest code text, set by the gateway response or by setView. It is volatile because it is
     * read and written from callbacks.
     */
    private volatile String mQrCode = "";
    private String mQrCodeName = "";
    /**
     * Empty until a building is chosen. The refresh loop sends no request while this or mCardMapId
     * is empty.
     */
    private String mCompanyId = "";
    private String mCardMapId = "";
    /**
     * Gates the content-row taps that open DoorSwitchActivity.
     */
    private boolean isPermission = true;
    /**
     * what values for mHandler: START_TIME runs one refresh tick, and STOP_TIME ends the loop.
     */
    public static final int START_TIME = 0;
    public static final int STOP_TIME = 1;

    /**
     * Created on the thread that builds the activity, so messages are handled there. A single
     * START_TIME message keeps a loop alive because each tick posts the next one.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_TIME:
                    if (!StringUtils.isEmpty(mCompanyId) && !StringUtils.isEmpty(mCardMapId)) {
                        jsstGetCode();
                    }
                    // Reposts even when no request was sent, so the loop keeps going while the
                    // selection is still empty.
                    mHandler.sendEmptyMessageDelayed(START_TIME, TIME);
                    break;
                case STOP_TIME:
                    // Drops the queued tick, which ends the loop until onResume posts a new one.
                    mHandler.removeMessages(START_TIME);
                    break;
                // Carries the rendered QR image path in msg.obj.
                case 1688:
                    String path = (String) msg.obj;
                    GlideUtils.loadQRImageView(mActivity, path, mQrImg);
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.door.R.layout.frm_door_qr_show);
    }

    /**
     * The two requests below run independently, and their responses may arrive in either order.
     */
    @Override
    protected void initData() {
        mTitle.setText("二维码开门");
        // 获取用户绑定的企业列表
        getDoorCompanyListById();
        // 获取企业资料
        getDoorTmpCompanyModel();
    }

    /**
     * describe 获取企业资料
     */
    public void getDoorTmpCompanyModel() {
        Map<String, Object> params = new HashMap<>();
        // Uses the stored company and park ids, not the building chosen on this screen.
        params.put("companyId", SharedUtils.getCompanyId(this));
        params.put("parkId", SharedUtils.getParkId(this));
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/doorTmpCompany/getDoorTmpCompanyModel");
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                DoorTmpCompanyResp resp = ZLJson.bean(res.getRepData(), DoorTmpCompanyResp.class);
                showDoorTmpCompanyDialog(resp);
            }

            // Failures are ignored, so no profile dialog appears.
            @Override
            public void onError(NetBean error) {
            }
        }, false);
    }

    /**
     * describe 弹窗  1 即将限制 2 已限制，只有状态 1 时显示
     *
     * @param resp
     */
    public void showDoorTmpCompanyDialog(DoorTmpCompanyResp resp) {
        // Text is built for state 1 (includes the end time) or state 2; any other state leaves it
        // empty. The dialog is built every time but shown only for state 1, so a state-2 response
        // shows nothing.
        final ZLBaseDialog dialogMsg = new ZLBaseDialog(this);
        StringBuffer buffer = new StringBuffer();
        if (resp.getState() == 1) {
            buffer.append("当前企业资料不全，请及时联系园区物业修改，")
                    .append(DateUtil.format(resp.getEndTime()))
                    .append("将开始限制相关功能的使用。");
        } else if (resp.getState() == 2) {
            buffer.append("当前企业资料不全，人脸识别相关功能已被限制，请联系园区物业修改。");
        }
        dialogMsg.builderSelectTipDialog(buffer.toString(), "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMsg.dismiss();
            }
        });
        if (resp.getState() == 1) {
            dialogMsg.show();
        }
    }


    /**
     * Creates one loading dialog lazily and reuses it. The network callbacks dismiss mDialog, so
     * they assume this has run first; initData ensures that.
     */
    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.door.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在加载...");
        }
        mDialog.show();
    }

    @OnClick({R.id.back, R.id.ll_more, R.id.ll_content})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        // The two ifs are independent; a back tap only finishes the screen.
        if (i == com.solnevex.door.R.id.back) {
            finish();
        }
        if (i == com.solnevex.door.R.id.ll_more || i == com.solnevex.door.R.id.ll_content) {
            if (isPermission) {
                // Passes the current selection so the switcher knows the active building. The
                // result returns through onActivityResult with code 0x42.
                Intent intent = new Intent(this, DoorSwitchActivity.class);
                intent.putExtra("cardMapId", mCardMapId);
                intent.putExtra("companyId", mCompanyId);
                startActivityForResult(intent, 0x42);
            }
        }
    }

    /**
     * describe 跳转页面返回
     *
     * @param requestCode 界面跳转标识
     * @param resultCode  返回结果标识
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the switcher with data changes the selection.
        if (requestCode == 0x42 && resultCode == RESULT_OK && data != null) {
            // 选择要开门的企业
            mCompanyId = data.getStringExtra("company_id");
            // Converted from an int to text. For example, 57 becomes "57", and a missing extra
            // becomes "0", which is not empty, so the refresh loop will send it.
            mCardMapId = data.getIntExtra("card_map_id", 0) + "";
            mQrCodeName = data.getStringExtra("building_name");
            mQrAuthAddress.setText(String.format("可访问地址：%s", mQrCodeName));
            // Fetches right away instead of waiting up to TIME ms for the next tick.
            jsstGetCode();
        }
    }


    /**
     * describe 通过网关获取开门二维码
     */
    private void jsstGetCode() {
        // Sends parkId, mCompanyId and mCardMapId as doorBuildingCardId. On success, repData is
        // the code text to encode.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/doorTmpCompany/userDoorCode");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("companyId", mCompanyId);
        params.put("doorBuildingCardId", mCardMapId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mDialog.dismiss();
                mQrCode = result.getRepData();
                QRCodeUtil.getQRCodeImg(mActivity, mQrCode, "door", mHandler);
            }

            @Override
            public void onError(NetBean error) {
                // An error or a connection failure is treated as no access: the rows are hidden, a
                // toast is shown and the screen closes.
                super.onError(error);
                // 提示报错信息
                mDialog.dismiss();
                mllMore.setVisibility(View.GONE);
                mLLContent.setVisibility(View.GONE);
                ToastUtils.toast("暂无权限，请查询！");
                mActivity.finish();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mDialog.dismiss();
                mllMore.setVisibility(View.GONE);
                mLLContent.setVisibility(View.GONE);
                ToastUtils.toast("暂无权限，请查询！");
                mActivity.finish();
            }
        });
    }

    /**
     * describe 门禁服务，建筑列表
     */
    private void getDoorCompanyListById() {
        // Shows the loading dialog that later callbacks dismiss. The list is fetched with a GET
        // keyed by park_id.
        showLoadDialog();
        String url = SolneVexConfig.getApiUrl("/api/Door/GetDoorCompanyListById");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                onSuccessData(result.getRepData());
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mDialog.dismiss();
            }

            // An error here is taken to mean the user has no company, so the join prompt follows.
            @Override
            public void onError(NetBean error) {
                mDialog.dismiss();
                showJoinDialog();
            }
        });
    }

    /**
     * Both buttons dismiss the dialog and close this screen. Confirm first routes to /join/company
     * with switch set to false.
     */
    private void showJoinDialog() {
        final ZLBaseDialog dialogMsg = new ZLBaseDialog(this);
        dialogMsg.builderSelectTipDialog();
        dialogMsg.setTitle("温馨提示");
        dialogMsg.setContent("您还没有加入企业，请先加入企业");
        dialogMsg.setConfirm("前往加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                ARouter.getInstance().build("/join/company").withBoolean("switch", false).navigation();
                mActivity.finish();
            }
        });
        dialogMsg.setCancel("暂不加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                mActivity.finish();
            }
        });
        dialogMsg.show();
    }

    private void onSuccessData(String data) {
        // With no stored user, the response is ignored.
        if (SharedUtils.getUser(this) != null) {
            List<DoorItem> doorItems = JSONObject.parseArray(data, DoorItem.class);
            if (doorItems != null && doorItems.size() > 0) {
                int count = 0;
                List<String> list = new ArrayList<>();
                StringBuilder tvBuild = new StringBuilder();
                for (int i = 0; i < doorItems.size(); i++) {
                    DoorItem doorItem = doorItems.get(i);
                    if (doorItem != null) {
                        List<DoorBuilding> buildingList = doorItem.getDoor_building_list();
                        if (buildingList != null && buildingList.size() > 0) {
                            // count adds every entry of each non-null building list, including
                            // null or zero-delete_status entries that the loop below skips.
                            count += buildingList.size();
                            for (int j = 0; j < buildingList.size(); j++) {
                                DoorBuilding doorBuilding = buildingList.get(j);
                                // Only buildings whose delete_status is not 0 can become the
                                // selection.
                                if (doorBuilding != null && doorBuilding.getDelete_status() != 0) {
                                    // Only the first usable building fills the selection. Later
                                    // ones, or a selection already made in the switcher, are not
                                    // overwritten.
                                    if (StringUtils.isEmpty(mCompanyId)) {
                                        // 企业编码
                                        mCompanyId = doorItem.getCompany_id();
                                        // 授权卡编码
                                        mCardMapId = doorBuilding.getDoor_company_card_map_id() + "";
                                        // 建筑名称
                                        mQrCodeName = doorBuilding.getBuilding_name();
                                    }
                                    // 按人员编码去重
                                    if (!list.contains(doorBuilding.getPerson_code())) {
                                        list.add(doorBuilding.getPerson_code());
                                        // 拼接建筑名称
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
                    }
                }
                // Example: companies with 1 and 2 buildings give a count of 3, which shows the
                // "more" arrow. A count of 1 hides the arrow.
                if (count > 1) {
                    mQrMore.setVisibility(View.VISIBLE);
                } else {
                    mQrMore.setVisibility(View.GONE);
                }
                // With any building, the rows are shown and a code is requested. With none, the
                // screen closes after a toast.
                if (count > 0) {
                    mllMore.setVisibility(View.VISIBLE);
                    mLLContent.setVisibility(View.VISIBLE);
                    jsstGetCode();
                } else {
                    // 暂无权限
                    mDialog.dismiss();
                    mllMore.setVisibility(View.GONE);
                    mLLContent.setVisibility(View.GONE);
                    ToastUtils.toast("暂无权限，请查询！");
                    finish();
                }
            } else {
                // An empty or unparsable list only closes the loading dialog and leaves the rows
                // as the layout set them.
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first tick comes TIME ms after resume, because the initial code comes from the list
        // response. onPause queues STOP_TIME to end the loop.
        mHandler.sendEmptyMessageDelayed(START_TIME, TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.sendEmptyMessage(STOP_TIME);
    }

    /**
     * Expects at least one element whose "attributes" field is itself a JSON string holding
     * qrCodeContent. An empty qrCodeContent keeps the current code.
     */
    public void setView(JSONArray dataItems) {
        mllMore.setVisibility(View.VISIBLE);
        mLLContent.setVisibility(View.VISIBLE);
        String attributes = dataItems.getJSONObject(0).getString("attributes");
        String qrCodeContent = JSONObject.parseObject(attributes).getString("qrCodeContent");
        if (!StringUtils.isEmpty(qrCodeContent)) {
            this.mQrCode = qrCodeContent;
            QRCodeUtil.getQRCodeImg(this, mQrCode, "door", mHandler);
        }
    }
}
