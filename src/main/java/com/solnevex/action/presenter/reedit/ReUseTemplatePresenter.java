/*
 * Backs the re-edit screen for an activity created from a template. initViewData copies a saved
 * ActionAddParams into presenter fields and fills the screen. limitClick opens editors, pickers
 * and dialogs, and onActivityResult writes their results back into those fields and the display.
 * Pressing "more" runs isExistens and uploads a newly picked image through the handler if there is
 * one. preAction then rebuilds params with getRequstParams and posts them, and the success message
 * opens ToBeReleaseActivity. Its result codes close this screen and, for the update/add codes,
 * also close and reopen the list screens.
 */
package com.solnevex.action.presenter.reedit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.R;
import com.solnevex.action.bean.ActionSignUp;
import com.solnevex.action.bean.ActivityType;
import com.solnevex.action.model.UseTemplateModel;
import com.solnevex.action.view.EdGuestActivity;
import com.solnevex.action.view.EdSignUpTypeActivity;
import com.solnevex.action.view.EdTemplateDetailActivity;
import com.solnevex.action.view.EdTemplateFlowActivity;
import com.solnevex.action.view.EdTemplateTitleActivity;
import com.solnevex.action.view.EdTemplateTypeActivity;
import com.solnevex.action.view.EdTheNumberActivity;
import com.solnevex.action.view.MyActionActivity;
import com.solnevex.action.view.SelectTemplateActivity;
import com.solnevex.action.view.reedit.ToBeReleaseActivity;
import com.solnevex.action.view.reedit.UseTemplateActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.bean.ActionField;
import com.solnevex.library.bean.ActionFieldMap;
import com.solnevex.library.bean.ActionGuest;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.BaiDuMapActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReUseTemplatePresenter {
    /**
     * Reused by most limitClick branches for the editor being opened; the guest branch uses a
     * local variable instead.
     */
    private Intent intent;
    public static final int RC_LOCATION_CONTACTS_PERM = 123;
    /**
     * Local path of an image picked in this session; it stays empty until the gallery or camera
     * returns. While it is non-empty, updateImage uploads it before previewing.
     */
    private String pirPath = "";
    private String finaName = "";
    private ActionAddParams params;
    private String title = "";//活动标题
    private String number = "";//人数上限
    private String picName;//名字
    private String mAddress = "";//活动地点
    private String latlng = "";//经纬度
    private String flowText = "";//活动流程
    private String detailText = "";//活动详情
    private String startTime = "";//开始时间
    private String endTime = "";//结束时间
    private String signEndTime = "";//报名截止时间
    private boolean isStartTime = false;//是否选择开始时间
    private boolean isEndTime = false;//是否选择结束时间
    /**
     * Image path sent with the request. It starts as the saved action's image and is replaced by
     * the uploaded path once REQUEST_UPLOADSUCCESS arrives.
     */
    private String alPirPath = "";//显示的图像地址
    /**
     * Read from the hosting activity at construction and copied into params by getRequstParams.
     */
    private int sceneidBigint;
    /**
     * Sign-up form fields, kept as ActionSignUp objects for the editor and flattened back to JSON
     * by getRequstParams; isExistens rejects an empty list.
     */
    private List<ActionSignUp> mSignUps = new ArrayList<>();//报名填写选项
    /**
     * Selected categories. Only the ids matter when building the request, so the id-only objects
     * created in initViewData are enough.
     */
    private List<ActivityType> typeParams = new ArrayList<>();//活动类别
    private List<ActionGuest> guestParams = new ArrayList<>();//嘉宾
    private UseTemplateModel useTemplateModel;
    private User user;
    private UseTemplateActivity activity;
    private ZLDateDialogUtils mDialogUtils;
    /**
     * Each of these codes is used both as a request code when launching and as the resultCode that
     * onActivityResult switches on, so an editor screen must return the same constant as its
     * result code.
     */
    public static final int ACTIVITY_EDTEMPLATETITLE = 11; //编辑模板标题
    public static final int ACTIVITY_THENUMBER = 12; //人数上下限
    public static final int ACTIVITY_EDTEMPLATEFLOW = 13; //编辑模板活动流程
    public static final int ACTIVITY_EDTEMPLATEDETAIL = 14; //编辑模板活动详情
    public static final int ACTIVITY_EDTEMPLATETYPE = 15; //编辑模板活动类别
    public static final int ACTIVITY_EDSIGNUPTYPE = 16; //编辑模板活动报名选项
    public static final int ACTIVITY_GUESTTYPE = 17;//嘉宾类型
    /**
     * ACTIVITY_TOBERELEASE is the request code for the preview screen; the three TOBERELEASE
     * values are distinguished by the result code it returns.
     */
    public static final int ACTIVITY_TOBERELEASE = 20;//待发布
    public static final int ACTIVITY_TOBERELEASE_UPDATE = 21;//待发布
    public static final int ACTIVITY_TOBERELEASE_ADD = 22;//待发布
    /**
     * Handler message sent after the preview request succeeds; its obj carries the model id
     * returned by the server.
     */
    public static final int POST_PREACTION_SUCCESS = 201;//待发布- 预览成功
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that built
     * the presenter. Upload and preview callbacks post here so that their follow-up steps run on
     * that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // obj is the uploaded image's path. It replaces alPirPath and immediately starts
                // the preview request with it.
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    ZLLogger.msg("上传成功  --> " + msg.obj.toString());
                    alPirPath = (String) msg.obj;
                    preAction(alPirPath);
                    break;
                case ZLConstants.REQUEST_UPLOADERROR:
                    ZLLogger.msg("上传失败 -- > " + msg.obj.toString());
                    break;
                // Second half of the save flow: the returned id is stored on params, and the whole
                // params object is passed, serialized, to the preview screen.
                case POST_PREACTION_SUCCESS:
                    String value = msg.obj.toString();
                    // Integer.parseInt throws NumberFormatException if the server returns text
                    // that is not a plain integer.
                    params.setAction_model_id(Integer.parseInt(value));
                    ZLLogger.msg("预览成功  -->");
                    Intent intent = new Intent(activity, ToBeReleaseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ActionAddParams.class.getSimpleName(), params);
                    intent.putExtras(bundle);
                    // Launched with ACTIVITY_TOBERELEASE; the screen's result code then decides
                    // whether only this screen closes or the list screens are closed as well.
                    startActivityForResult(intent, ACTIVITY_TOBERELEASE);
                    break;
            }
        }
    };

    public interface ReTimeListener {
        void getTime(String time);
    }

    /**
     * Takes the scene id and the stored user once at construction; getRequstParams later reads the
     * user's id and nickname from this copy.
     */
    public ReUseTemplatePresenter(UseTemplateActivity activity) {
        this.activity = activity;
        sceneidBigint = activity.getSceneidBigint();
        user = SharedUtils.getUser(activity);
        useTemplateModel = new UseTemplateModel();
    }

    /**
     * Must run before any save attempt, because params is assigned only here and getRequstParams
     * writes into that object. The lists are appended to without being cleared first, so each call
     * adds another copy of the sign-ups and categories.
     */
    public void initViewData(ActionAddParams actionAddParams) {
        params = actionAddParams;
        alPirPath = actionAddParams.getAction_img();//显示的图像地址
        title = actionAddParams.getAction_title();//活动标题
        number = actionAddParams.getAction_num() + "";//人数上限
        mAddress = actionAddParams.getAction_address();//活动地点
        latlng = actionAddParams.getAction_longitude();//经纬度
        flowText = actionAddParams.getAction_flow();//活动流程
        detailText = actionAddParams.getAction_details();//活动详情
        startTime = actionAddParams.getAction_starttime();//开始时间
        endTime = actionAddParams.getAction_endtime();//结束时间
        signEndTime = actionAddParams.getSignup_end_time();//报名截止时间
        StringBuilder builder = new StringBuilder();
        String jsonStr = actionAddParams.getJson_str();
        // json_str holds an array of field maps; a null result (no JSON) skips the whole block, so
        // the sign-up summary on screen is not set.
        List<ActionFieldMap> fieldMaps = JSONObject.parseArray(jsonStr, ActionFieldMap.class);
        if (fieldMaps != null) {
            for (ActionFieldMap fieldMap : fieldMaps) {
                ActionSignUp signUp = new ActionSignUp();
                signUp.setKey_id(fieldMap.getKey_id());
                signUp.setAction_type_name(fieldMap.getAction_type_name());
                signUp.setRequired(fieldMap.getRequired());
                signUp.setRevise(fieldMap.getRevise());
                // Loaded fields are marked as selected, and each option string becomes an
                // ActionField flagged as added. getRequstParams reverses this, so options
                // ["A","B"] leave again as ["A","B"].
                signUp.setSelect(true);
                List<ActionField> actionFields = new ArrayList<>();
                List<String> option = fieldMap.getOption();
                if (option != null && option.size() > 0) {
                    for (int i = 0; i < option.size(); i++) {
                        ActionField field = new ActionField();
                        field.setContent(option.get(i));
                        field.setAdd(true);
                        actionFields.add(field);
                    }
                }
                signUp.setOption(actionFields);
                // The names are joined with a trailing comma that is then cut off: fields "Name"
                // and "Phone" give "Name,Phone," and finally "Name,Phone".
                mSignUps.add(signUp);
                builder.append(fieldMap.getAction_type_name()).append(",");
            }
            // drop the trailing separator, if any
            String dictStr = builder.length() > 0 ? builder.toString().substring(0, builder.toString().length() - 1) : "";
            activity.setActivitySignuptype(dictStr);
        }
        activity.setActivityActionFlow(flowText);
        activity.setActivityActionDetail(detailText);
        // Final so the async callback below can read it. typeParams gets id-only objects right
        // away; the network call only looks up names for display.
        final List<Integer> integers = actionAddParams.getAction_type_ids();
        if (integers != null) {
            for (Integer i : integers) {
                ActivityType activityType = new ActivityType();
                activityType.setAction_type_id(i);
                typeParams.add(activityType);
            }
            // The outer loop walks the server's list, so the displayed names follow the server's
            // order, not the saved id order. An id listed twice in the saved ids is shown twice.
            useTemplateModel.getActivityType(activity, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    List<ActivityType> activityTypes = JSONArray.parseArray(result.getRepData(), ActivityType.class);
                    if (!StringUtils.isEmpty(activityTypes)) {
                        List<ActivityType> list = new ArrayList<>();
                        for (ActivityType activityType : activityTypes) {
                            for (Integer typeId : integers) {
                                if (typeId.equals(activityType.getAction_type_id())) {
                                    list.add(activityType);
                                }
                            }
                        }
                        StringBuilder buffer = new StringBuilder();
                        for (ActivityType type : list) {
                            buffer.append(type.getAction_type_name()).append(",");
                        }
                        String typeNames = buffer.length() > 0 ? buffer.toString().substring(0, buffer.toString().length() - 1) : "";
                        activity.setActivityActionType(typeNames);
                    }
                }
            });
        }
        // Guest names are joined by putting a comma before every entry except the first: guests
        // "Li" and "Wang" give "Li,Wang" with no trimming needed.
        if (StringUtils.isNotEmpty(actionAddParams.getAction_guest())) {
            guestParams = actionAddParams.getAction_guest();
            if (StringUtils.isNotEmpty(guestParams)) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < guestParams.size(); i++) {
                    if (i != 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(guestParams.get(i).getName());
                }
                activity.setActivityGuestContent(stringBuilder.toString());
            }
        }
    }

    /**
     * Single click dispatcher keyed on view id; ids that match no branch do nothing.
     */
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            activity.finish();
        } else if (view.getId() == R.id.more) {
            updateImage();
        } else if (view.getId() == R.id.rl_cover) {
            showBottomDialog();
        } else if (view.getId() == R.id.rl_activity_title) {
            intent = new Intent(activity, EdTemplateTitleActivity.class);
            intent.putExtra("title", activity.getActivityTitle());
            startActivityForResult(intent, ACTIVITY_EDTEMPLATETITLE);
        } else if (view.getId() == R.id.rl_activity_address) {
            // The map screen opens only after the location permission callback reports success.
            // Its address and coordinates come back under the REQUEST_ADDRESS_OK result code.
            PermissionUtils.requestLocation(activity, new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    intent = new Intent(activity, BaiDuMapActivity.class);
                    startActivityForResult(intent, ZLConstants.REQUEST_ADDRESS_OK);
                }
            });
        } else if (view.getId() == R.id.rl_upper_limit) {
            intent = new Intent(activity, EdTheNumberActivity.class);
            intent.putExtra(EdTheNumberActivity.class.getSimpleName(), activity.getUpperLimit());
            startActivityForResult(intent, ACTIVITY_THENUMBER);
        } else if (view.getId() == R.id.rl_start_time) {
            // One date dialog helper is created lazily and shared by the start, end and
            // signup-deadline pickers.
            if (mDialogUtils == null) {
                mDialogUtils = new ZLDateDialogUtils();
            }
            mDialogUtils.getPickTime(activity, activity.getResources().getString(R.string.start_time), new ZLDateDialogUtils.DateListener() {
                @Override
                public void onDateCallBack(String time) {
                    startTime = time;
                    isStartTime = true;
                    activity.getStartTime().setText(time);
                }
            });
        } else if (view.getId() == R.id.rl_end_time) {
            // The end time and the signup deadline cannot be picked until a start time exists,
            // because isExistens compares both against it.
            if (StringUtils.isEmpty(startTime)) {
                ToastUtils.toast("请先选择开始时间");
            } else {
                if (mDialogUtils == null) {
                    mDialogUtils = new ZLDateDialogUtils();
                }
                mDialogUtils.getPickTime(activity, activity.getResources().getString(R.string.end_time), new ZLDateDialogUtils.DateListener() {
                    @Override
                    public void onDateCallBack(String time) {
                        endTime = time;
                        isStartTime = true;
                        activity.getEndTime().setText(time);
                    }
                });
            }
        } else if (view.getId() == R.id.rl_flow) {
            intent = new Intent(activity, EdTemplateFlowActivity.class);
            intent.putExtra(EdTemplateFlowActivity.class.getSimpleName(), flowText);
            startActivityForResult(intent, ACTIVITY_EDTEMPLATEFLOW);
        } else if (view.getId() == R.id.rl_detail) {
            intent = new Intent(activity, EdTemplateDetailActivity.class);
            intent.putExtra(EdTemplateDetailActivity.class.getSimpleName(), detailText);
            startActivityForResult(intent, ACTIVITY_EDTEMPLATEDETAIL);
        } else if (view.getId() == R.id.rl_type) {
            // The current categories are sent to the editor as a JSON string under the editor's
            // simple class name; the edited list comes back the same way.
            intent = new Intent(activity, EdTemplateTypeActivity.class);
            StringBuffer jsonResult = new StringBuffer();
            jsonResult.append(JSONObject.toJSON(typeParams));
            intent.putExtra(EdTemplateTypeActivity.class.getSimpleName(), jsonResult.toString());
            intent.putExtras(intent);
            startActivityForResult(intent, ACTIVITY_EDTEMPLATETYPE);
        } else if (view.getId() == R.id.rl_options) {
            intent = new Intent(activity, EdSignUpTypeActivity.class);
            StringBuffer jsonResult = new StringBuffer();
            jsonResult.append(JSONObject.toJSON(mSignUps));
            intent.putExtra(EdSignUpTypeActivity.class.getSimpleName(), jsonResult.toString());
            intent.putExtras(intent);
            startActivityForResult(intent, ACTIVITY_EDSIGNUPTYPE);
        } else if (view.getId() == R.id.rl_guest) {
            // Guests are sent under the key "list", but the edited list is read back under
            // EdGuestActivity's simple class name in onActivityResult.
            Intent intent = new Intent(activity, EdGuestActivity.class);
            intent.putExtra("list", JSONObject.toJSON(guestParams).toString());
            startActivityForResult(intent, ACTIVITY_GUESTTYPE);
        } else if (view.getId() == R.id.rl_sign_end_time) {
            if (StringUtils.isEmpty(startTime)) {
                ToastUtils.toast("请先选择开始时间");
            } else {
                if (mDialogUtils == null) {
                    mDialogUtils = new ZLDateDialogUtils();
                }
                mDialogUtils.getPickTime(activity, "报名截止时间", new ZLDateDialogUtils.DateListener() {
                    @Override
                    public void onDateCallBack(String time) {
                        signEndTime = time;
                        isStartTime = true;
                        activity.getSignEndTime().setText(time);
                    }
                });
            }
        }
    }

    /**
     * Two-choice picker. The camera branch stores the file name it gets back so that the
     * REQUEST_CAMERA result can rebuild the full path. The gallery branch asks for one image under
     * REQUEST_CODE_CHOOSE.
     */
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(activity).builderSelectPhoto();
        dialog.addBottomMsgHead(activity.getResources().getString(R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // picName is read when the camera result arrives and joined with
                // SDCardUtils.PHOTOPATH to form pirPath.
                picName = PermissionUtils.requestCamera(activity, "action");
            }
        });
        dialog.addBottomMsgFoot(activity.getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(activity, 1, ZLConstants.REQUEST_CODE_CHOOSE);
            }
        });
        dialog.show();
    }

    /**
     * Entry point for saving. Nothing happens unless validation passes. With a newly picked image,
     * the preview waits for the upload result in the handler; otherwise the existing image path is
     * used at once.
     */
    private void updateImage() {
        if (isExistens()) {
            if (!pirPath.equals("")) {
                useTemplateModel.updateImg(pirPath, user.getUser_id(), handler);
            } else {
                preAction(alPirPath);
            }
        }
    }

    /**
     * 预览接口
     */
    private void preAction(String imagePath) {
        // Validation runs again here because this is also reached from the handler after an
        // upload. A failed check stops the request before params are rebuilt.
        if (isExistens()) {
            params = getRequstParams(imagePath);
            if (params != null) {
                useTemplateModel.preAction(activity, params, new UseTemplateModel.UseTemplateCallback() {
                    @Override
                    public void onSuccess(String models) {
                        Message message = handler.obtainMessage();
                        message.what = POST_PREACTION_SUCCESS;
                        message.obj = models;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void onError(String error) {
                        ZLLogger.msg(error);
                    }
                });
            }
        }
    }

    /**
     * 提交前判断
     */
    public boolean isExistens() {
        //预览提交前都检查一下，是否填写完整
        boolean isExistens = true;
        // Checks stop at the first failure, which shows a toast and returns false. Required text
        // comes first, then the time order, then the lists and the details.
        if (title.equals("") ||
                mAddress.equals("") ||
                startTime.equals("") ||
                endTime.equals("")) {
            ToastUtils.toast("请填写完整");
            isExistens = false;
        } else {
            // Both times are parsed with the year-month-day hour-minute pattern that the date
            // dialog fills in.
            Date mStartDate = DateUtil.parse(startTime, DateUtil.PATTERN_YMD_HM);
            Date mEndDate = DateUtil.parse(endTime, DateUtil.PATTERN_YMD_HM);
            ZLLogger.msg("startDate -->" + mStartDate);
            ZLLogger.msg("endDate -->" + mEndDate);
            // The end must be strictly later than the start; two times in the same minute fail,
            // since equal millisecond values satisfy <=.
            if (mEndDate.getTime() <= mStartDate.getTime()) {
                ToastUtils.toast(activity.getResources().getString(R.string.action_show_start_end_time));
                isExistens = false;
            } else {
                if (StringUtils.isNotEmpty(signEndTime)) {
                    Date mSignEndDate = DateUtil.parse(signEndTime, DateUtil.PATTERN_YMD_HM);
                    ZLLogger.msg("mSignEndDate -->" + mSignEndDate);
                    // The deadline may equal the start time but not come after it; this check
                    // returns false directly instead of setting the flag.
                    if (mSignEndDate.getTime() > mStartDate.getTime()) {
                        ToastUtils.toast("报名截止时间不能大于活动开始时间！");
                        return false;
                    }
                }
                // These three checks are alternatives, so only the first missing item is reported.
                if (mSignUps.size() <= 0) {
                    ToastUtils.toast("报名填写选项还未填写！");
                    isExistens = false;
                } else if (detailText.equals("")) {
                    ToastUtils.toast("活动详情还未填写！");
                    isExistens = false;
                } else if (typeParams.size() <= 0) {
                    ToastUtils.toast("请选择活动类别！");
                    isExistens = false;
                }
            }

        }
        return isExistens;
    }

    /**
     * 参数
     */
    public ActionAddParams getRequstParams(String imagePath) {
        // Writes the presenter's fields into the params object assigned in initViewData and
        // returns that same object, not a new one.
        ZLLogger.msg("title -->" + title);
        params.setAction_title(title);
        // An empty limit is turned into "0" in the field itself before parsing. Any other
        // non-numeric text would make Integer.parseInt throw.
        if (number.equals("")) {
            number = "0";
        }
        params.setAction_num(Integer.parseInt(number));
        params.setAction_longitude(latlng);
        params.setAction_address(mAddress);
        params.setAction_starttime(startTime);
        params.setAction_endtime(endTime);
        params.setSignup_end_time(signEndTime);
        params.setAction_flow(flowText);
        params.setAction_img(imagePath);
        params.setAction_details(detailText);
        params.setSceneid_bigint(sceneidBigint);
        // Rebuilds json_str in the same shape initViewData parsed: key_id, action_type_name,
        // required, revise, and option as a list of plain strings.
        JSONArray jsonArray = new JSONArray();
        //遍历字段ActionSignUp
        for (ActionSignUp signUp : mSignUps) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("key_id", signUp.getKey_id());
            jsonObject.put("action_type_name", signUp.getAction_type_name());
            jsonObject.put("required", signUp.getRequired());
            jsonObject.put("revise", signUp.getRevise());
            List<ActionField> option = signUp.getOption();
            List<String> list = new ArrayList<>();
            if (option != null && option.size() > 0) {
                for (ActionField f : option) {
                    list.add(f.getContent());
                }
            }
            // A sign-up with null or empty options still gets an empty "option" array rather than
            // leaving the key out.
            jsonObject.put("option", list);
            jsonArray.add(jsonObject);
        }
        ZLLogger.debug(jsonArray.toJSONString());
        params.setJson_str(jsonArray.toString());
        // Only category ids are sent; names and other fields on ActivityType are ignored.
        List<Integer> typeIds = new ArrayList<>();
        for (ActivityType activityType : typeParams) {
            typeIds.add(activityType.getAction_type_id());
        }
        params.setAction_type_ids(typeIds);
        params.setUser_id(user.getUser_id());
        String userName = user.getNickname();
        // An empty nickname is sent as the placeholder creator name "未命名".
        if (userName.equals("")) {
            userName = "未命名";
        }
        params.setCreate_user(userName);
        String park_id = SharedUtils.getParkId(activity);
        params.setPark_id(park_id);
        params.setUpdate_status(1);
        ZLLogger.msg("addActionParams --》" + params);
        params.setAction_guest(guestParams);
        return params;
    }

    /**
     * Launches from the hosting activity, so every result is delivered to that activity rather
     * than to this presenter.
     */
    private void startActivityForResult(Intent intent, int code) {
        activity.startActivityForResult(intent, code);
    }

    /**
     * The image branches check both the request code and RESULT_OK. All other results are
     * dispatched on resultCode alone, without checking the request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZLLogger.msg("resultCode --> " + resultCode);
        // Setting pirPath here is what makes the next updateImage upload the new picture instead
        // of reusing alPirPath.
        if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                pirPath = PermissionUtils.getImagePath(data, activity);
                ZLLogger.debug(pirPath);
                activity.setImgView(pirPath);
            }
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera returns no path in data, so the path is rebuilt from the photo directory
            // and the name saved in showBottomDialog.
            pirPath = SDCardUtils.PHOTOPATH + File.separator + picName;
            ZLLogger.debug(pirPath);
            activity.setImgView(pirPath);
        } else {
            Intent intent = null;
            // Most cases below read data without a null check; only the map result guards against
            // a missing intent.
            switch (resultCode) {
                case ZLConstants.REQUEST_ADDRESS_OK:
                    //地图
                    if (data != null) {
                        mAddress = data.getStringExtra("address");
                        latlng = data.getStringExtra("latlng");
                        activity.setActivityAddress(mAddress);
                    }
                    break;
                case ACTIVITY_EDTEMPLATETITLE:
                    //标题
                    title = data.getStringExtra("title");
                    activity.setActivityTitle(title);
                    break;
                case ACTIVITY_THENUMBER:
                    //人数上下限
                    number = data.getStringExtra(EdTheNumberActivity.class.getSimpleName());
                    activity.setUpperLimit(number);
                    break;
                case ACTIVITY_EDTEMPLATEFLOW:
                    flowText = data.getStringExtra(EdTemplateFlowActivity.class.getSimpleName());
                    activity.setActivityActionFlow(flowText);
                    break;
                case ACTIVITY_EDTEMPLATEDETAIL:
                    detailText = data.getStringExtra(EdTemplateDetailActivity.class.getSimpleName());
                    activity.setActivityActionDetail(detailText);
                    break;
                // The category list is replaced, not merged: it is cleared first, then refilled
                // from the editor's JSON, and the display is rebuilt with the same trailing-comma
                // trimming used in initViewData.
                case ACTIVITY_EDTEMPLATETYPE:
                    typeParams.clear();
                    String jsonResult = data.getStringExtra(EdTemplateTypeActivity.class.getSimpleName());
                    List<ActivityType> activityTypes = JSONArray.parseArray(jsonResult, ActivityType.class);
                    typeParams.addAll(activityTypes);
                    StringBuffer buffer = new StringBuffer();
                    for (ActivityType type : activityTypes) {
                        buffer.append(type.getAction_type_name()).append(",");
                    }
                    String typeNames = buffer.length() > 0 ? buffer.toString().substring(0, buffer.toString().length() - 1) : "";
                    activity.setActivityActionType(typeNames);
                    break;
                // Replaces all sign-up fields with the editor's list. These objects come back from
                // JSON directly, not through the option-string conversion used in initViewData.
                case ACTIVITY_EDSIGNUPTYPE:
                    mSignUps.clear();
                    String dictsJsonResult = data.getStringExtra(EdSignUpTypeActivity.class.getSimpleName());
                    ZLLogger.msg(dictsJsonResult);
                    List<ActionSignUp> signUpList = JSONArray.parseArray(dictsJsonResult, ActionSignUp.class);
                    mSignUps.addAll(signUpList);
                    StringBuffer dictbuffer = new StringBuffer();
                    for (ActionSignUp signUp : signUpList) {
                        dictbuffer.append(signUp.getAction_type_name()).append(",");
                    }
                    String dictStr = dictbuffer.length() > 0 ? dictbuffer.toString().substring(0, dictbuffer.toString().length() - 1) : "";
                    activity.setActivitySignuptype(dictStr);
                    break;
                // The guest list is cleared and refilled from the editor's JSON; here the names
                // are joined with a trailing comma that is then cut off.
                case ACTIVITY_GUESTTYPE:
                    guestParams.clear();
                    String guestJsonResult = data.getStringExtra(EdGuestActivity.class.getSimpleName());
                    ZLLogger.msg(guestJsonResult);
                    List<ActionGuest> guestList = JSONArray.parseArray(guestJsonResult, ActionGuest.class);
                    guestParams.addAll(guestList);
                    StringBuffer guestbuffer = new StringBuffer();
                    for (ActionGuest guest : guestList) {
                        guestbuffer.append(guest.getName()).append(",");
                    }
                    String guestStr = guestbuffer.length() > 0 ? guestbuffer.toString().substring(0, guestbuffer.toString().length() - 1) : "";
                    activity.setActivityGuestContent(guestStr);
                    break;
                // Result from the preview screen that only closes this editor.
                case ACTIVITY_TOBERELEASE:
                    //待发布
                    activity.finish();
                    break;
                // Closes SelectTemplateActivity and MyActionActivity if either is found in the
                // AppManager stack. If at least one was found, a fresh MyActionActivity is opened
                // with index 1 and this screen closes.
                case ACTIVITY_TOBERELEASE_UPDATE:
                    //待发布
                    AppManager.getAppManager();
                    Activity selectTemplateActivity = AppManager.findActivity(SelectTemplateActivity.class);
                    AppManager.getAppManager();
                    Activity myActActivity = AppManager.findActivity(MyActionActivity.class);
                    AppManager.getAppManager().getListNameOrSize();
                    if (selectTemplateActivity != null) {
                        AppManager.getAppManager();
                        AppManager.finishActivity(selectTemplateActivity);
                        intent = new Intent(activity, MyActionActivity.class);
                    }
                    if (myActActivity != null) {
                        AppManager.getAppManager();
                        AppManager.finishActivity(myActActivity);
                        intent = new Intent(activity, MyActionActivity.class);
                    }
                    AppManager.getAppManager().getListNameOrSize();
                    // When neither list screen is found in the stack, this screen simply closes
                    // without opening anything.
                    if (intent == null) {
                        activity.finish();
                    } else {
                        intent.putExtra("index", 1);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
                case ACTIVITY_TOBERELEASE_ADD:
                    //待发布
                    AppManager.getAppManager();
                    // Same sequence as the update case, without the stack-size logging calls.
                    Activity selectTemplateActivityAdd = AppManager.findActivity(SelectTemplateActivity.class);
                    AppManager.getAppManager();
                    Activity myActActivityAdd = AppManager.findActivity(MyActionActivity.class);
                    if (selectTemplateActivityAdd != null) {
                        AppManager.getAppManager();
                        AppManager.finishActivity(selectTemplateActivityAdd);
                        intent = new Intent(activity, MyActionActivity.class);
                    }
                    if (myActActivityAdd != null) {
                        AppManager.getAppManager();
                        AppManager.finishActivity(myActActivityAdd);
                        intent = new Intent(activity, MyActionActivity.class);
                    }

                    // With neither list screen found, the editor just finishes; otherwise
                    // MyActionActivity is restarted with index 1 before finishing.
                    if (intent == null) {
                        activity.finish();
                    } else {
                        intent.putExtra("index", 1);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
            }
        }
    }
}
