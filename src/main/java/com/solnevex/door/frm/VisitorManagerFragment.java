/*
 * Builds and shares a visitor invitation: the user picks a visit date and an end date, one purpose
 * label, a door location and an optional phone number, then the invitation is posted to the
 * server. initData sets the date fields, wires the label list, loads the labels, picks a default
 * location, builds the shared date picker, loads the pending-approval count and decides whether
 * the approval entry is shown. Submitting runs a chain of requests: add invite, which sets mId;
 * fetch details, which sets mVisitInvite; show the share dialog; request a short link; open
 * sharing with an SMS text. Fields such as mCompanyId, mCardMapId, startDate, mId and mVisitInvite
 * are shared between these callbacks and the click handlers.
 */
package com.solnevex.door.frm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.adapter.VisitorLabelAdapter;
import com.solnevex.door.bean.DoorBuilding;
import com.solnevex.door.bean.DoorItem;
import com.solnevex.door.bean.VisitInvite;
import com.solnevex.door.bean.VisitorLable;
import com.solnevex.door.utils.ZLDoorDialog;
import com.solnevex.door.view.VisitorApprovalActivity;
import com.solnevex.door.view.VisitorRecordActivity;
import com.solnevex.door.view.VisitorSwitchActivity;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//访客管理
public class VisitorManagerFragment extends ViewPagerFragment {

    /**
     * Labels loaded from the server. The click handler leaves exactly one of them checked, and
     * getAddVisitInvite sends the first checked one.
     */
    private List<VisitorLable> mPendingList = new ArrayList<>();
    private VisitorLabelAdapter mPendingAdapterTwo;
    /**
     * Visit date text in yyyy-MM-dd form, sent as visit_time.
     */
    @BindView(R.id.rl_upper_limit)
    TextView mDateTime;

    /**
     * Text is checked for 11 characters only when non-empty and is sent as phone_number.
     */
    @BindView(R.id.start_time)
    EditText mAccount;

    /**
     * Shows the building name of the chosen location.
     */
    @BindView(R.id.close)
    TextView mLocation;
    /**
     * Entry to the approval screen, made visible only for company admins.
     */
    @BindView(com.solnevex.door.R.id.confirm)
    LinearLayout mLlApproval;

    @BindView(R.id.rl_start_time)
    TagLayout mPendingTagTwo;


    /**
     * End date text, sent with " 23:59:59" appended so the whole end day is included.
     */
    @BindView(R.id.tv_publish_time)
    TextView mTvEndTime;

    /**
     * Badge with the pending-approval count, hidden when the count is zero.
     */
    @BindView(R.id.bottom_bar)
    TextView mTvNum;

    /**
     * One picker serves both date fields, and isStart decides which field a selection updates.
     */
    private TimePickerView pvStartCustomLunar;
    private boolean isStart = true;
    /**
     * Calendar taken once in initData. It sets the initial date texts and is the earliest date the
     * picker allows.
     */
    private Calendar start;

    /**
     * Starts as the stored company id and may be replaced by the location-switch result or by the
     * default found in onSuccessData.
     */
    private String mCompanyId = "";
    /**
     * Empty means no location has been chosen, and submitting is refused while it is empty.
     */
    private String mCardMapId = "";
    /**
     * Lower bound for the end date, updated whenever a visit date is picked.
     */
    private Date startDate;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.solnevex.door.R.layout.door_visitor_manager, container, false);
    }

    /**
     * start must be set before initDate and initStartLunarPicker, which both read it, and initType
     * must create the adapter before the label request's callback notifies it.
     */
    @Override
    protected void initData() {
        mCompanyId = SharedUtils.getCompanyId(mContext);
        start = Calendar.getInstance();
        startDate = start.getTime();
        initDate();
        initType();
        getVisitorGoalToList();
        getDoorCompanyListById();
        initStartLunarPicker();
        getCount();

        // A cached admin flag of 1 shows the approval entry at once. Without the flag, the server
        // lookup runs only when no park company id is stored either, so a stored company with flag
        // 0 makes no request.
        Integer adminUser = (Integer) SharedUtils.getWithParkUser(mContext, "mAdminUser", 0);
        if (adminUser == null || adminUser == 0) {
            String companyId = (String) SharedUtils.getWithParkUser(mContext, "park_company_id", "");
            if (StringUtils.isEmpty(companyId)) {
                companyUserList();
            }
        } else {
            mLlApproval.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Formats start as yyyy-MM-dd with zero padding. Calendar.MONTH counts from 0, so month index
     * 2 becomes 3 and shows as "03", and day 5 shows as "05".
     */
    private void initDate() {
        int curYears = start.get(Calendar.YEAR);
        int month = start.get(Calendar.MONTH);
        int i = month + 1;
        int day = start.get(Calendar.DATE);
        String min, daystr;
        if (i < 10) {
            min = "0" + i;
        } else {
            min = "" + i;
        }
        if (day < 10) {
            daystr = "0" + day;
        } else {
            daystr = "" + day;
        }
        // Both fields start on the same day, so the default invitation is valid for one day.
        mDateTime.setText(String.format("%d-%s-%s", curYears, min, daystr));
        mTvEndTime.setText(String.format("%d-%s-%s", curYears, min, daystr));
    }


    private void initType() {
        mPendingAdapterTwo = new VisitorLabelAdapter(getActivity(), mPendingList);
        mPendingTagTwo.setAdapter(mPendingAdapterTwo, true);
        mPendingTagTwo.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                VisitorLable label = mPendingList.get(position);
                for (VisitorLable visitorLable: mPendingList) {
                    visitorLable.setCheck(false);
                }

                // Every label is cleared first, so isCheck() here is always false and the clicked
                // label ends up checked, even when it was already checked.
                label.setCheck(!label.isCheck());
                mPendingAdapterTwo.notifyDataSetChanged();
            }
        });
    }

    //是否经理
    private void companyUserList() {
        String parkId = SharedUtils.getParkId(mContext);
        // park_id goes in the query string, and the POST body is null.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        NetHelper.reqPost(mContext, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyState> companyStates = JSONObject.parseArray(result.getRepData(), CompanyState.class);
                doCompanyState(companyStates);
            }
        });
    }

    /**
     * Takes the first entry whose two audit fields are both "1", stores its company id and admin
     * flag for later initData calls, and shows approval when the flag is 1. If no entry matches,
     * nothing is stored.
     */
    private void doCompanyState(List<CompanyState> companyStates) {
        if (StringUtils.isEmpty(companyStates)) {
            return;
        }
        for (int i = 0; i < companyStates.size(); i++) {
            CompanyState companyState = companyStates.get(i);
            String auditingResult = companyState.getPark_company_map_auditing_result();
            String result = companyState.getAuditing_result();
            if ("1".equals(auditingResult) && "1".equals(result)) {
                SharedUtils.putWithParkUser(mContext, "park_company_id", companyState.getCompany_id());
                SharedUtils.putWithParkUser(mContext, "mAdminUser", companyState.getIs_company_admin_user());
                if (companyState.getIs_company_admin_user() == 1) {
                    mLlApproval.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }


    @Override
    @OnClick({com.solnevex.door.R.id.tv_record, com.solnevex.door.R.id.ll_building, com.solnevex.door.R.id.ll_date_time,
            com.solnevex.door.R.id.ll_end_time, com.solnevex.door.R.id.complete, com.solnevex.door.R.id.ll_approval})
    public void limitClick(View view) {
        // The base class handling runs before the dispatch on the clicked view's id.
        super.limitClick(view);
        int i = view.getId();
        if (i == com.solnevex.door.R.id.tv_record) {
            //访问记录
            Intent intent = new Intent(getActivity(), VisitorRecordActivity.class);
            startActivity(intent);
        } else if (i == com.solnevex.door.R.id.ll_building) {
            //切换地点
            Intent intent = new Intent(getActivity(), VisitorSwitchActivity.class);
            intent.putExtra("cardMapId", mCardMapId);
            intent.putExtra("companyId", mCompanyId);
            // Passes the current selection to the switch screen. The request code 66 must match
            // the check in onActivityResult.
            startActivityForResult(intent, 66);
        } else if (i == com.solnevex.door.R.id.ll_date_time) {
            //日期
            isStart = true;
            pvStartCustomLunar.show();
        } else if (view.getId() == com.solnevex.door.R.id.ll_end_time) {
            //截止时间
            isStart = false;
            pvStartCustomLunar.show();
        } else if (i == com.solnevex.door.R.id.complete) {
            //完成
            if (StringUtils.isEmpty(mCardMapId)) {
                ToastUtils.toast("请选择邀请地点");
            } else if (!StringUtils.isEmpty(mAccount.getText().toString()) && mAccount.length() != 11) {
                ToastUtils.toast("手机号码格式不正确");
            } else {
                getAddVisitInvite();
            }
        } else if (i == com.solnevex.door.R.id.ll_approval) {
            //审核
            Intent intent = new Intent(getActivity(), VisitorApprovalActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Appends the labels and pre-checks the first one, so a submit always has a visit_goal when
     * any label exists. An empty result leaves the list unchanged.
     */
    public void getVisitorGoalToList() {
        String url = SolneVexConfig.getApiUrl("/api/Visitor/GetVisitorGoalToList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(getActivity());
        params.put("park_id", park_id);
        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<VisitorLable> mItems = JSONObject.parseArray(result.getRepData(), VisitorLable.class);
                if (mItems.size() > 0) {
                    mItems.get(0).setCheck(true);
                    mPendingList.addAll(mItems);
                    mPendingAdapterTwo.notifyDataSetChanged();
                }

            }
        }, false);
    }

    private String mId;

    /**
     * Reads the request values straight from the on-screen fields. visit_goal comes from the first
     * checked label and is left out when none is checked.
     */
    public void getAddVisitInvite() {
        String url = SolneVexConfig.getApiUrl("/api/VisitInvite/AddVisitInvite");
        HttpParams params = new HttpParams();
        params.put("park_id", SharedUtils.getParkId(getActivity()));
        params.put("door_company_card_map_id", mCardMapId);
        params.put("visit_time", mDateTime.getText().toString());
        params.put("valid_time", mTvEndTime.getText().toString() + " 23:59:59");
        params.put("passable_times", "");
        for (VisitorLable visitorLable: mPendingList) {
            if (visitorLable.isCheck()) {
                params.put("visit_goal", visitorLable.getVisitor_goal());
                break;
            }
        }
        params.put("phone_number", mAccount.getText().toString());
        params.put("company_id", mCompanyId);


        NetHelper.reqPost(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response payload is the new invitation id. Both getVisitInviteDetail and
                // createShortUrl need it.
                mId = result.getRepData();
                getVisitInviteDetail();
            }
        });
    }

    public void getCount() {
        String url = SolneVexConfig.getApiUrl("/api/Visitor/GetVisitorApplyAuditCount");
        HttpParams params = new HttpParams();
        params.put("park_id", SharedUtils.getParkId(getActivity()));
        params.put("company_id", mCompanyId);

        NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The payload is parsed as an integer count. Only a positive count shows the
                // badge.
                int num = Integer.valueOf(result.getRepData());
                if (num > 0) {
                    mTvNum.setText(String.format("%d", num));
                    mTvNum.setVisibility(View.VISIBLE);
                } else {
                    mTvNum.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for request code 66 with data is used. A missing card_map_id
        // extra becomes "0", not an empty string.
        if (data != null && requestCode == 66 && resultCode == Activity.RESULT_OK) {
            String companyId = data.getStringExtra("company_id");
            mCompanyId = companyId;
            mCardMapId = "" + data.getIntExtra("card_map_id", 0);
            String buildingName = data.getStringExtra("building_name");
            String companyName = data.getStringExtra("company_name");
            mLocation.setText(buildingName);
        }
    }

    private void getDoorCompanyListById() {
        // Loads the door list only when a park company id is stored. The request sends only
        // park_id.
        String companyId = (String) SharedUtils.getWithParkUser(getActivity(), "park_company_id", "");
        if (!StringUtils.isEmpty(companyId)) {
            String url = SolneVexConfig.getApiUrl("/api/Door/GetDoorCompanyListById");
            HttpParams params = new HttpParams();
            String park_id = SharedUtils.getParkId(getActivity());
            params.put("park_id", park_id);
            NetHelper.reqGet(getActivity(), url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    onSuccessData(result.getRepData());
                }
            });
        }
    }

    /**
     * Picks a default location from the first building with delete_status 1. With no company set,
     * it takes that building's company and building. Otherwise it only takes buildings of the
     * current company. A null company or one with no buildings ends the whole scan, while a null
     * building ends only that company's inner loop.
     */
    private void onSuccessData(String data) {
        List<DoorItem> doorItems = JSONObject.parseArray(data, DoorItem.class);
        User mUser = SharedUtils.getUser(getActivity());
        if (doorItems != null && doorItems.size() > 0 && null != mUser) {
            for (int i = 0; i < doorItems.size(); i++) {
                DoorItem doorItem = doorItems.get(i);
                if (doorItem == null) {
                    return;
                }
                List<DoorBuilding> buildingList = doorItem.getDoor_building_list();
                if (buildingList == null || buildingList.size() <= 0) {
                    return;
                }

                for (int j = 0; j < buildingList.size(); j++) {
                    DoorBuilding doorBuilding = buildingList.get(j);
                    if (null == doorBuilding) {
                        break;
                    }
                    doorBuilding.setCompany_name(doorItem.getCompany_short_name());
                    if (doorBuilding.getDelete_status() == 1) {
                        if (StringUtils.isEmpty(mCompanyId)) {
                            mCompanyId = doorItem.getCompany_id();
                            mCardMapId = "" + doorBuilding.getDoor_company_card_map_id();
                            mLocation.setText(doorBuilding.getBuilding_name());
                            // break leaves only the inner loop. Later companies no longer match
                            // the company id just set, so they cannot change the choice.
                            break;
                        } else if (mCompanyId.equals(doorItem.getCompany_id())) {
                            mCardMapId = "" + doorBuilding.getDoor_company_card_map_id();
                            mLocation.setText(doorBuilding.getBuilding_name());
                            break;
                        }
                    }
                }
            }
        }
    }

    private void initStartLunarPicker() {
        // Picking a visit date sets both texts, so the end date resets to the new visit date.
        // Picking an end date that is before startDate shows a toast and leaves the end text
        // unchanged.
        pvStartCustomLunar = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (isStart) {
                    startDate = date;
                    mDateTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                    mTvEndTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                } else {
                    if (date.before(startDate)) {
                        ToastUtils.toast("截止时间不能小于邀请时间！");
                        return;
                    }
                    mTvEndTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                }
            }
        })
                .setRangDate(start, null)
                .isDialog(true)//是否显示为对话框样式
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getActivity().getResources().getColor(com.solnevex.door.R.color.lightgray))
                .setLayoutRes(com.solnevex.door.R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(com.solnevex.door.R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(com.solnevex.door.R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel value to onTimeSelect, and
                                // only then is the picker dismissed. Cancel dismisses without
                                // delivering a value.
                                pvStartCustomLunar.returnData();
                                pvStartCustomLunar.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .build();

    }

    /**
     * Set by getVisitInviteDetail before showShareDialog runs, and read again by shareMsg.
     */
    private VisitInvite mVisitInvite;

    private void showShareDialog() {
        ZLDoorDialog dialog = new ZLDoorDialog(mContext);
        // Confirming the dialog closes it and starts the short-link request. Sharing happens only
        // after that request succeeds.
        dialog.builderShareDialog(mVisitInvite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                createShortUrl();
            }
        });
        dialog.show();
    }

    private void getVisitInviteDetail() {
        String url = SolneVexConfig.getApiUrl("/api/VisitInvite/GetVisitInviteDetail");
        HttpParams params = new HttpParams();
        // Relies on the mId set by the add-invite callback just before.
        params.put("visitor_invite_id", mId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mVisitInvite = JSONObject.parseObject(result.getRepData(), VisitInvite.class);
                showShareDialog();
            }
        });
    }

    private void createShortUrl() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-iot/api/shortUrl/createShortUrl");
        Map<String, Object> params = new HashMap<>();
        String park_id = SharedUtils.getParkId(mContext);
        // The long link holds the park id and the invitation id as path segments. The gateway
        // returns its short form, which is then shared.
        String orgUrl = SolneVexConfig.getWeiXinUrl("/three.html#/Visitor/visitorInvitation/" + park_id + "/" + mId);
        params.put("url", orgUrl);
        NetHelper.reqPostGateway(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                shareMsg(result.getRepData());
            }
        });
    }

    /**
     * Does nothing when no invitation details are loaded. The share description includes the user
     * name when one is set. The SMS template is filled in order with company name, visit time,
     * visit address and the short link.
     */
    private void shareMsg(String url) {
        if (mVisitInvite != null) {
            UMShareUtils shareUtils = new UMShareUtils(getActivity());
            User user = SharedUtils.getUser(mContext);
            if (StringUtils.isEmpty(user.getUser_name())) {
                shareUtils.setUMWebIconRes("邀请函", "期待您的到来！", com.solnevex.door.R.mipmap.invitation_share, url);
            } else {
                shareUtils.setUMWebIconRes("邀请函", user.getUser_name() + "  期待您的到来！", com.solnevex.door.R.mipmap.invitation_share, url);
            }
            String smsContent = "您好，%s邀请您于%s到访，可点击使用以下二维码链接，通行%s楼宇门禁：%s";
            String sms = String.format(smsContent, mVisitInvite.getCompany_name(), mVisitInvite.getVisit_time(),
                    mVisitInvite.getVisit_address(), url);
            shareUtils.openShareBoardAndSMS(sms);
        }
    }
}
