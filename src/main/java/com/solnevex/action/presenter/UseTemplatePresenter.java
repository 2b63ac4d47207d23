/*
 * Drives a form for creating an event from a template: click handlers open pickers and editor
 * screens, and their answers come back through onActivityResult into this presenter's own fields.
 * A tap on "more" starts the submit chain. isExistens validates the form, the model uploads the
 * local cover image, the handler receives the upload outcome and calls preAction, and
 * getRequstParams builds the request. A preview success then comes back through the same handler
 * and opens the release screen. The loading dialog is shown when the upload starts and dismissed
 * on each failure branch or on preview success, and the release screen's result decides whether
 * this screen closes or jumps to the user's event list.
 */
package com.solnevex.action.presenter;

import android.annotation.SuppressLint;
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
import com.solnevex.action.view.ToBeReleaseActivity;
import com.solnevex.action.view.UseTemplateBaseActivity;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.bean.ActionField;
import com.solnevex.library.bean.ActionGuest;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.ZLConstants;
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

public class UseTemplatePresenter {

    /**
     * Host screen that this presenter reads values from and writes display text to; it is also the
     * context for intents, dialogs and permission requests.
     */
    private UseTemplateBaseActivity activity;
    private UseTemplateModel useTemplateModel;
    /**
     * Created on the first start-time or sign-up-deadline pick and reused after that, while the
     * end-time branch builds its own instance each time.
     */
    private ZLDateDialogUtils mDialogUtils;     //日期工具类

    /**
     * Returned by the camera request and kept until the camera result arrives, where it is joined
     * to the photo directory to form pirPath.
     */
    private String picName;                     //相机拍的图片名称
    /**
     * Local cover image path; while it is still empty, isExistens stops at the first check and
     * nothing is uploaded.
     */
    private String pirPath = "";                //路径
    private String finaName = "";               //改后的图片名称
    private String title = "";
    private String number = "";
    /**
     * Address text from the map screen; a null result is turned into an empty string, which then
     * fails validation.
     */
    private String mAddress = "";               //活动地址
    /**
     * Whole location string from the map screen, later sent unchanged as the longitude field.
     */
    private String latlng = "";                 //经纬度


    /**
     * Flow and detail texts are handed to their editors so they reopen with the current content;
     * only the detail text is required at submit time.
     */
    private String flowText = "";
    private String detailText = "";
    /**
     * Start, end and sign-up deadline are kept as picker strings and only parsed with
     * PATTERN_YMD_HM when the form is validated.
     */
    private String startTime = "";              //开始时间
    private String endTime = "";                //结束时间
    private String signEndTime = "";            //报名结束时间
    /**
     * Remote image address reported by the upload, which becomes action_img in the request.
     */
    private String alPirPath = "";              //上传后的图片地址

    /**
     * Loaded once in the constructor; its user id goes to the upload and the request, and its
     * nickname becomes create_user.
     */
    private User user;
    private DialogLoading mDialogLoading;

    /**
     * Each of these lists is cleared and refilled as a whole whenever its editor returns, so they
     * always hold the latest selection.
     */
    private List<ActivityType> typeParams = new ArrayList<>();  //活动类型
    private List<ActionSignUp> mSignUps = new ArrayList<>();    //报名类型
    private List<ActionGuest> guestParams = new ArrayList<>();  //嘉宾
    /**
     * Kept from preAction until the preview success message arrives, so the handler can add the
     * returned model id and forward it.
     */
    private ActionAddParams mActionAddParams;

    private String guest = "";

    private int sceneidBigint;

    /**
     * These numbers are used as request codes, but the fallback switch in onActivityResult
     * compares them with resultCode, so each editor screen must finish with the same number as its
     * result code for its value to be read.
     */
    public static final int ACTIVITY_EDTEMPLATETITLE = 11;
    public static final int ACTIVITY_THENUMBER = 12;
    public static final int ACTIVITY_EDTEMPLATEFLOW = 13;
    public static final int ACTIVITY_EDTEMPLATEDETAIL = 14;
    public static final int ACTIVITY_EDTEMPLATETYPE = 15;
    public static final int ACTIVITY_EDSIGNUPTYPE = 16;
    public static final int ACTIVITY_GUESTTYPE = 17;
    public static final int ACTIVITY_TOBERELEASE_ADD = 22;

    /**
     * Request code of the release screen; its result ACTIVITY_TOBERELEASE closes this screen,
     * while ACTIVITY_TOBERELEASE_SVSE and ACTIVITY_TOBERELEASE_ADD open the event list at index 1
     * first.
     */
    public static final int ACTIVITY_TOBERELEASE = 20;
    public static final int ACTIVITY_TOBERELEASE_SVSE = 21;
    /**
     * Message code that preAction's success callback posts to the same handler that also receives
     * the upload codes.
     */
    public final static int POST_PREACTION_SUCCESS = 201;   //预览申请提交成功

    public final static int RC_LOCATION_CONTACTS_PERM = 123;//获取权限

    /**
     * Scene id and stored user are read only here, so later changes to either are not picked up by
     * this presenter.
     */
    public UseTemplatePresenter(UseTemplateBaseActivity useTemplateBaseActivity) {
        this.activity = useTemplateBaseActivity;
        sceneidBigint = activity.getSceneidBigint();
        this.user = SharedUtils.getUser(activity);
        useTemplateModel = new UseTemplateModel();
    }


    /**
     * Dispatches on the clicked view id. Each branch either closes the screen, starts validation
     * and upload, opens a time picker that writes straight into a field, or launches an editor
     * whose answer arrives later in onActivityResult.
     */
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            activity.finish();
        } else if (view.getId() == R.id.more) {
            // Starts the submit chain; nothing is sent unless every check in isExistens passes.
            updateImage();
        } else if (view.getId() == R.id.rl_cover) {
            // 设置封面
            showBottomDialog();
        } else if (view.getId() == R.id.rl_activity_title) {
            // The current title is passed under "title", the same key the result branch reads
            // back.
            Intent intent = new Intent(activity, EdTemplateTitleActivity.class);
            //把当前的title存进去
            intent.putExtra("title", activity.getActivityTitle());
            startActivityForResult(intent, ACTIVITY_EDTEMPLATETITLE);
        } else if (view.getId() == R.id.rl_activity_address) {
            // The map screen opens only after location permission is granted; its answer is
            // matched by the REQUEST_ADDRESS_OK case.
            PermissionUtils.requestLocation(activity, new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(activity, BaiDuMapActivity.class);
                    startActivityForResult(intent, ZLConstants.REQUEST_ADDRESS_OK);
                }
            });
        } else if (view.getId() == R.id.rl_upper_limit) {
            Intent intent = new Intent(activity, EdTheNumberActivity.class);
            // intent.putExtra, 把数量传给下一界面
            intent.putExtra(EdTheNumberActivity.class.getSimpleName(), activity.getUpperLimit());
            startActivityForResult(intent, ACTIVITY_THENUMBER);
        } else if (view.getId() == R.id.rl_start_time) {
            // Picking a start time sets the field and the visible text together, so both always
            // match.
            if (mDialogUtils == null) {
                mDialogUtils = new ZLDateDialogUtils();
            }
            mDialogUtils.getPickTime(activity, activity.getResources().getString(R.string.start_time), new ZLDateDialogUtils.DateListener() {
                @Override
                public void onDateCallBack(String time) {
                    startTime = time;
                    activity.getStartTime().setText(time);
                }
            });
        } else if (view.getId() == R.id.rl_end_time) {
            // The end time can only be picked after a start time exists; whether it really falls
            // after the start is checked only at submit time.
            if (StringUtils.isEmpty(startTime)) {
                ToastUtils.toast("请先选择开始时间");
            } else {
                ZLDateDialogUtils dialogUtils = new ZLDateDialogUtils();
                dialogUtils.getPickTime(activity, activity.getResources().getString(R.string.end_time), new ZLDateDialogUtils.DateListener() {
                    @Override
                    public void onDateCallBack(String time) {
                        endTime = time;
                        activity.getEndTime().setText(time);
                    }
                });
            }
        } else if (view.getId() == R.id.rl_flow) {
            Intent intent = new Intent(activity, EdTemplateFlowActivity.class);
            intent.putExtra(EdTemplateFlowActivity.class.getSimpleName(), flowText);
            startActivityForResult(intent, ACTIVITY_EDTEMPLATEFLOW);
        } else if (view.getId() == R.id.rl_detail) {
            Intent intent = new Intent(activity, EdTemplateDetailActivity.class);
            intent.putExtra(EdTemplateDetailActivity.class.getSimpleName(), detailText);
            startActivityForResult(intent, ACTIVITY_EDTEMPLATEDETAIL);
        } else if (view.getId() == R.id.rl_guest) {
            Intent intent = new Intent(activity, EdGuestActivity.class);
            // Guests go out as a JSON array under "list", but the answer is read back under the
            // guest editor's simple class name.
            intent.putExtra("list", JSONObject.toJSON(guestParams).toString());
            startActivityForResult(intent, ACTIVITY_GUESTTYPE);
        } else if (view.getId() == R.id.rl_type) {
            Intent intent = new Intent(activity, EdTemplateTypeActivity.class);
            // The current types are serialised to JSON text so the editor can show the existing
            // selection; the answer comes back in the same format and replaces typeParams.
            StringBuffer jsonResult = new StringBuffer();
            jsonResult.append(JSONObject.toJSON(typeParams));
            intent.putExtra(EdTemplateTypeActivity.class.getSimpleName(), jsonResult.toString());
            intent.putExtras(intent);
            startActivityForResult(intent, ACTIVITY_EDTEMPLATETYPE);
        } else if (view.getId() == R.id.rl_options) {
            // Sign-up fields go out as JSON text in the same way, and the answer replaces mSignUps
            // as a whole.
            Intent intent = new Intent(activity, EdSignUpTypeActivity.class);
            StringBuffer jsonResult = new StringBuffer();
            jsonResult.append(JSONObject.toJSON(mSignUps));
            intent.putExtra(EdSignUpTypeActivity.class.getSimpleName(), jsonResult.toString());
            intent.putExtras(intent);
            startActivityForResult(intent, ACTIVITY_EDSIGNUPTYPE);
        } else if (view.getId() == R.id.rl_sign_end_time) {
            //报名结束时间
            if (StringUtils.isEmpty(startTime)) {
                ToastUtils.toast("请先选择开始时间");
            } else {
                // Requires a start time like the end-time branch; isExistens rejects a deadline
                // later than the start.
                if (mDialogUtils == null)
                    mDialogUtils = new ZLDateDialogUtils();
                mDialogUtils.getPickTime(activity, "报名截止时间", new ZLDateDialogUtils.DateListener() {
                    @Override
                    public void onDateCallBack(String time) {
                        signEndTime = time;
                        activity.getSignEndTime().setText(time);
                    }
                });
            }
        }
    }

    //上传图片
    private void updateImage() {
        // The loading dialog opened here stays up across the upload and the preview request, and
        // is closed by the handler branches or by preAction's error callback.
        if (isExistens()) {
            ZLLogger.debug("user -- > " + user.toString());
            mDialogLoading = new DialogLoading(activity);
            mDialogLoading.show();
            // Hands the local path and user id to the model, which reports back only through
            // handler messages.
            useTemplateModel.updateImg(pirPath, user.getUser_id(), handler);
        }
    }

    //发起预览
    private void preAction(String imagePath) {
        // getRequstParams runs isExistens again, so a null here means validation failed and no
        // preview request is sent.
        mActionAddParams = getRequstParams(imagePath);
        if (mActionAddParams == null) {
            ZLLogger.debug("mActionAddParams not null");
        } else {
            useTemplateModel.preAction(activity, mActionAddParams, new UseTemplateModel.UseTemplateCallback() {
                @Override
                public void onSuccess(String result) {
                    // Success is posted to the handler so the follow-up work runs in handleMessage
                    // rather than directly inside the callback.
                    Message message = handler.obtainMessage();
                    message.what = POST_PREACTION_SUCCESS;
                    message.obj = result;
                    handler.sendMessage(message);
                }

                @Override
                public void onError(String error) {
                    ZLLogger.debug(error);
                    if (mDialogLoading != null) {
                        mDialogLoading.dismiss();
                    }
                    ToastUtils.toast(error);
                }
            });
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS: //上传图片成功
                    ZLLogger.debug("上传成功  --> " + msg.obj.toString());
                    // msg.obj holds the uploaded image address as a String.
                    alPirPath = (String) msg.obj;
                    // 发起预览申请
                    preAction(alPirPath);
                    break;
                case ZLConstants.REQUEST_UPLOADERROR: //上传失败
                    ToastUtils.toast("文件上传失败，请检查文件地址是否正确！");
                    if (mDialogLoading != null)
                        mDialogLoading.dismiss();
                    break;

                case ZLConstants.REQUEST_UPLOADCANCEL: //上传取消
                    ToastUtils.toast("文件上传已取消！");
                    if (mDialogLoading != null)
                        mDialogLoading.dismiss();
                    break;

                case POST_PREACTION_SUCCESS://preAction预览申请成功
                    if (mDialogLoading != null) {
                        mDialogLoading.dismiss();
                    }
                    //跳转到我要发布界面
                    String value = msg.obj.toString();
                    ZLLogger.debug("预览成功  --> " + value);
                    mActionAddParams.setAction_model_id(Integer.parseInt(value));
                    Intent intent = new Intent(activity, ToBeReleaseActivity.class);
                    Bundle bundle = new Bundle();
                    // The completed parameters travel to the release screen as a Serializable
                    // extra keyed by their class's simple name.
                    bundle.putSerializable(ActionAddParams.class.getSimpleName(), mActionAddParams);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ACTIVITY_TOBERELEASE);
                    break;

                default:
                    if (mDialogLoading != null) {
                        mDialogLoading.dismiss();
                    }
                    break;
            }
        }
    };


    //判断选项是否填写完整
    public boolean isExistens() {
        // Checks run in a fixed order and stop at the first failure, so the user sees one toast at
        // a time. The order is cover image, then title, address, start and end, then end after
        // start, then deadline not after start, then at least one sign-up field, detail text and
        // at least one type. Number, flow and guests are optional.
        boolean isExistens = true;
        if (pirPath.equals("")) {
            isExistens = false;
            ToastUtils.toast("请设置模板封面");
        } else if (title.equals("") || mAddress.equals("") || startTime.equals("") || endTime.equals("")) {
            isExistens = false;
            ToastUtils.toast("请填写完整");
        } else {
            Date mStartDate = DateUtil.parse(startTime, DateUtil.PATTERN_YMD_HM);
            Date mEndDate = DateUtil.parse(endTime, DateUtil.PATTERN_YMD_HM);
            ZLLogger.msg("startDate -->" + startTime + "  and mStartDate -->" + mStartDate);
            ZLLogger.msg("endDate -->" + endTime + " and mEndDate --> " + mEndDate);
            // The test uses <=, so an end time in the same minute as the start is rejected just
            // like an earlier one.
            if (mEndDate.getTime() <= mStartDate.getTime()) {
                isExistens = false;
                ToastUtils.toast(activity.getString(R.string.action_show_start_end_time));
            } else {
                //检查报名截止时间
                if (StringUtils.isNotEmpty(signEndTime)) { //如果不为空
                    Date mSignEndDate = DateUtil.parse(signEndTime, DateUtil.PATTERN_YMD_HM);
                    ZLLogger.msg("mSignEndDate -->" + mSignEndDate);
                    // Only a deadline strictly later than the start fails; a deadline equal to the
                    // start passes. This check returns at once instead of setting the flag.
                    if (mSignEndDate.getTime() > mStartDate.getTime()) {
                        ToastUtils.toast("报名截止时间不能大于活动开始时间");
                        return false;
                    }
                }
                if (mSignUps.size() <= 0) {
                    isExistens = false;
                    ToastUtils.toast("报名填写选项还未填写！");
                } else if (detailText.equals("")) {
                    isExistens = false;
                    ToastUtils.toast("活动详情还未填写！");
                } else if (typeParams.size() <= 0) {
                    isExistens = false;
                    ToastUtils.toast("请选择活动类别！");
                }
            }
        }
        return isExistens;
    }

    //获取请求参数
    public ActionAddParams getRequstParams(String imagePath) {
        // Returns null when validation fails, and otherwise a fully filled request object.
        ActionAddParams actionAddParams = null;
        if (!isExistens()) {

        } else {
            //初始化
            actionAddParams = new ActionAddParams();
            actionAddParams.setAction_title(title);

            // An unset quota becomes "0" and is written back to the field: "" gives action_num 0,
            // "50" gives 50.
            if (number.equals("")) {
                number = "0";
            }
            actionAddParams.setAction_num(Integer.parseInt(number));
            actionAddParams.setAction_longitude(latlng);
            actionAddParams.setAction_address(mAddress);
            actionAddParams.setAction_starttime(startTime);
            actionAddParams.setAction_endtime(endTime);
            actionAddParams.setSignup_end_time(signEndTime);
            actionAddParams.setAction_flow(flowText);
            actionAddParams.setAction_img(imagePath);
            actionAddParams.setAction_details(detailText);
            actionAddParams.setSceneid_bigint(sceneidBigint);
            // Guests are set only when the list is not empty, so an empty guest list leaves that
            // field at its default.
            if (StringUtils.isNotEmpty(guestParams)) {
                actionAddParams.setAction_guest(guestParams); //如果非空则赋值
            }

            // 活动类型
            List<Integer> typeIds = new ArrayList<Integer>();
            for (ActivityType activityType : typeParams) {
                typeIds.add(activityType.getAction_type_id());
            }

            actionAddParams.setAction_type_ids(typeIds);

            // Each sign-up field becomes an object with key_id, action_type_name, required, revise
            // and option, where option holds only each ActionField's content. For example, a field
            // with options A and B gives "option":["A","B"], and a field with no options gives an
            // empty array.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = null;
            for (ActionSignUp signUp : mSignUps) {
                jsonObject = new JSONObject();
                jsonObject.put("key_id", signUp.getKey_id());
                jsonObject.put("action_type_name", signUp.getAction_type_name());
                jsonObject.put("required", signUp.getRequired());
                jsonObject.put("revise", signUp.getRevise());
                List<ActionField> option = signUp.getOption();  //获取option
                List<String> list = new ArrayList<>();
                if (option != null && option.size() > 0) {
                    for (ActionField f : option) {
                        list.add(f.getContent());
                    }
                }
                jsonObject.put("option", list);
                jsonArray.add(jsonObject);
            }
            ZLLogger.debug(jsonArray.toJSONString());
            actionAddParams.setJson_str(jsonArray.toString());
            actionAddParams.setUser_id(user.getUser_id());
            String userName = user.getNickname();
            // An empty nickname is replaced by a placeholder, so create_user always has text.
            if (userName.equals("")) {
                userName = "未命名";
            }
            actionAddParams.setCreate_user(userName);
            String park_id = SharedUtils.getParkId(activity);
            actionAddParams.setPark_id(park_id);
            // The update status is always sent as 1.
            actionAddParams.setUpdate_status(1);
            ZLLogger.debug("mActionAddParams --> " + actionAddParams);
        }
        return actionAddParams;
    }

    /**
     * Every child screen is started from the host activity, so its results arrive through the
     * host's onActivityResult.
     */
    private void startActivityForResult(Intent intent, int code) {
        activity.startActivityForResult(intent, code);
    }

    /**
     * Gallery and camera results are matched on request code plus RESULT_OK, and every other
     * result is dispatched on resultCode alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择相册
        if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // A gallery result with no data leaves the previous cover path in place.
            if (data != null) {
                pirPath = PermissionUtils.getImagePath(data, activity);
                ZLLogger.debug(pirPath);
                activity.setImgView(pirPath);
            }
            //相机拍照
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The camera result carries no path, so it is rebuilt from the photo directory and the
            // picName stored when the camera was requested.
            pirPath = SDCardUtils.PHOTOPATH + File.separator + picName;
            ZLLogger.debug(pirPath);
            activity.setImgView(pirPath);
        } else {
            switch (resultCode) {
                case ACTIVITY_EDTEMPLATETITLE://返回模板标题
                    title = data.getStringExtra("title");
                    activity.setActivityTitle(title);
                    break;

                case ZLConstants.REQUEST_ADDRESS_OK://返回模板地址
                    if (data != null) {
                        mAddress = data.getStringExtra("address");
                        latlng = data.getStringExtra("latlng");
                        if (mAddress == null || "".equals(mAddress)) {
                            mAddress = "";
                        }
                        activity.setActivityAddress(mAddress);
                    }
                    break;

                case ACTIVITY_THENUMBER://返回模板名额
                    number = data.getStringExtra(EdTheNumberActivity.class.getSimpleName());
                    // A quota of "0" is stored but not shown, so the view keeps its previous text.
                    if (!number.equals("0")) {
                        activity.setUpperLimit(number);
                    }
                    break;

                case ACTIVITY_EDTEMPLATEFLOW://返回活动流程
                    flowText = data.getStringExtra(EdTemplateFlowActivity.class.getSimpleName());
                    activity.setActivityActionFlow(flowText);
                    break;

                case ACTIVITY_EDTEMPLATEDETAIL://返回活动详情
                    detailText = data.getStringExtra(EdTemplateDetailActivity.class.getSimpleName());
                    activity.setActivityActionDetail(detailText);
                    break;

                case ACTIVITY_EDTEMPLATETYPE://返回类别
                    // The names are joined with commas, and the trailing comma is cut off:
                    // "Sports," "Music," becomes "Sports,Music", and an empty list gives an empty
                    // string.
                    typeParams.clear();
                    String jsonResult = data.getStringExtra(EdTemplateTypeActivity.class.getSimpleName());
                    ZLLogger.msg(jsonResult);
                    List<ActivityType> activityTypes = JSONArray.parseArray(jsonResult, ActivityType.class);
                    typeParams.addAll(activityTypes);
                    StringBuffer buffer = new StringBuffer();
                    String typeStr = "";
                    for (ActivityType activityType : activityTypes) {
                        buffer.append(activityType.getAction_type_name()).append(",");
                    }
                    if (buffer.length() > 0) {
                        typeStr = buffer.toString().substring(0, buffer.toString().length() - 1);
                    }
                    activity.setActivityActionType(typeStr);
                    break;

                case ACTIVITY_EDSIGNUPTYPE://返回报名类别
                    mSignUps.clear();
                    String dictsJsonResult = data.getStringExtra(EdSignUpTypeActivity.class.getSimpleName());
                    ZLLogger.msg(dictsJsonResult);
                    List<ActionSignUp> dictList = JSONArray.parseArray(dictsJsonResult, ActionSignUp.class);
                    mSignUps.addAll(dictList);

                    StringBuffer dictbuffer = new StringBuffer();
                    String dictStr = "";
                    for (ActionSignUp signUp : mSignUps) {
                        dictbuffer.append(signUp.getAction_type_name())
                                .append(",");
                    }
                    // The same trailing-comma trim is used here, so one field named Phone displays
                    // as "Phone".
                    if (StringUtils.isNotEmpty(dictbuffer) && dictbuffer.length() > 0) {
                        dictStr = dictbuffer.toString().substring(0, dictbuffer.toString().length() - 1);
                    }
                    activity.setActivitySignuptype(dictStr);
                    break;

                case ACTIVITY_GUESTTYPE: //获取嘉宾
                    // The guest list is cleared first. If the editor returns no guests, the list
                    // stays empty and the shown guest text is not updated.
                    guestParams.clear();
                    String guestJsonResult = data.getStringExtra(EdGuestActivity.class.getSimpleName());
                    ZLLogger.msg(guestJsonResult);
                    List<ActionGuest> guestList = JSONArray.parseArray(guestJsonResult, ActionGuest.class);
                    if (StringUtils.isNotEmpty(guestList)) {
                        guestParams.addAll(guestList);
                        StringBuilder builder = new StringBuilder();
                        for (ActionGuest guest : guestList) {
                            builder.append(guest.getName()).append(",");
                        }
                        String guestStr = "";
                        if (builder.length() > 0) {
                            guestStr = builder.toString().substring(0, builder.toString().length() - 1);
                            activity.setActivityGuestContent(guestStr);
                        }
                    }
                    break;

                // The release screen reported it is done, so this form closes.
                case ACTIVITY_TOBERELEASE:
                    //关闭方法~
                    activity.finish();
                    break;

                case ACTIVITY_TOBERELEASE_SVSE: //保存并跳转到我的活动
                    Intent intentSvse = new Intent(activity, MyActionActivity.class);
                    // Both the save and add results open the event list with index 1 and then
                    // close this form.
                    AppManager.getAppManager().getListNameOrSize();
                    intentSvse.putExtra("index", 1);
                    activity.startActivity(intentSvse);
                    activity.finish();
                    break;

                case ACTIVITY_TOBERELEASE_ADD: //添加并跳转到我的活动
                    Intent intentAdd = new Intent(activity, MyActionActivity.class);
                    AppManager.getAppManager().getListNameOrSize();
                    intentAdd.putExtra("index", 1);
                    activity.startActivity(intentAdd);
                    activity.finish();
                    break;

                default:
                    ZLLogger.msg("后退");
            }
        }
    }

    /**
     * Offers camera or gallery. Each choice closes the sheet before acting, and its answer returns
     * through onActivityResult.
     */
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(activity).builderSelectPhoto();
        dialog.addBottomMsgHead(activity.getResources().getString(R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestCamera();//相机
            }
        });
        dialog.addBottomMsgFoot(activity.getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The gallery pick is limited to 1 image and returns with REQUEST_CODE_CHOOSE.
                PermissionUtils.requestImage(activity, 1, ZLConstants.REQUEST_CODE_CHOOSE);   //相册
            }
        });
        dialog.show();
    }

    private void requestCamera() {
        // The returned file name is needed later, because the camera result is matched only by its
        // request code.
        picName = PermissionUtils.requestCamera(activity, "company");
    }

    /**
     * Lets the host close the loading dialog from outside the submit chain; it does nothing if no
     * upload was started.
     */
    public void dismissDialog() {
        if (mDialogLoading != null) {
            mDialogLoading.dismiss();
        }
    }

}
