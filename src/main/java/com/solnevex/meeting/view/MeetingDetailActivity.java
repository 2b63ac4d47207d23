/*
 * Shows one meeting in one of two modes that initData picks: with a "params" map in the intent it
 * previews a meeting being created or edited, and the header text button submits it; otherwise it
 * loads the meeting by id from the server and offers a menu of follow-up actions. Loaded data goes
 * through getDetail into mMeetingItem and then initDataView. Later reloads call getDetail again
 * when a code-15 MessageEvent arrives or when the scanner returns result 66. startTime and endTime
 * feed the date screen, while status and mParams choose and carry the submit request.
 */
package com.solnevex.meeting.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.meeting.MeetingItem;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/meeting_detail/main")
public class MeetingDetailActivity extends BaseActivity {
    @BindView(R.id.aunband_wechat)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target_img_layout)
    TextView mMore;
    @BindView(R.id.not_bar)
    ImageView mIvMore;

    @BindView(R.id.order_place_order)
    TextView mMeetingTitle;
    @BindView(R.id.cancel_order)
    TextView mMeetingAddr;
    @BindView(R.id.show_code)
    TextView mMeetingTxt;
    @BindView(R.id.order_create_date)
    TextView mStartTime;
    @BindView(R.id.fl_content)
    TextView mMeetingParticipants;
    @BindView(R.id.view3)
    LinearLayout mRlMeetingParticipants;

    @BindView(R.id.order_pay_date_time)
    LinearLayout mRlSignEndTime;
    @BindView(R.id.create_pay_time_name)
    TextView mSignEndTime;
    @BindView(R.id.info_rv)
    ImageView mMeetingParticipantsNext;

    /**
     * Id of the meeting being viewed, set only in the view branch and used by getDetail, the
     * sign-in list and reqEmail; in preview mode it stays null.
     */
    private String mMeetingId;
    /**
     * Last item parsed by getDetail; it is null until the first load succeeds, which is why
     * showMore returns early on null.
     */
    private MeetingItem mMeetingItem;
    @BindView(com.solnevex.meeting.R.id.action_bar_title)
    LinearLayout scrollView;
    /**
     * Begin and end strings handed to the date screen: taken from mParams in preview mode,
     * replaced from the loaded item in view mode, and empty before either runs.
     */
    private String startTime = "";
    private String endTime = "";
    private List<String> mMembers;

    // 修改会议
    private String status;
    /**
     * Preview texts read from mParams and written to the views by upDataView.
     */
    private String mTitleString = "", mAddrString = "", mTextString = "";
    /**
     * Request body for the submit call, read from the intent's "params" extra; its "status" entry
     * picks update or publish.
     */
    Map<String, Object> mParams;

    /**
     * A non-empty "upData" extra makes a successful update finish with result 201 instead of 200.
     */
    private String mUpData = "";
    /**
     * A non-empty "user" extra hides both header controls once the detail loads.
     */
    private String user = "";
    /**
     * Advance sign-in minutes as a string, matched against "15", "30", "45" or "60" when the
     * sign-in time is computed.
     */
    private String time;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.meeting.R.layout.meeting_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.meeting.R.string.meeting_detail));
        mMore.setText("发布");
        // Both header controls start hidden, and each branch below turns on the one its mode uses.
        mMore.setVisibility(View.GONE);
        mIvMore.setVisibility(View.GONE);

        // Subscribes onMoonEvent to the default bus, so code-15 events reload the detail quietly.
        EventBus.getDefault().register(this);

        // The unchecked cast expects a map whose values are strings, except "members", which is
        // read as a list; a non-null map selects preview mode.
        mParams = (Map<String, Object>) getIntent().getSerializableExtra("params");
        mUpData = getIntent().getStringExtra("upData");
        if (mParams != null) {
            // 修改会议
            mIvMore.setVisibility(View.GONE);
            mMore.setVisibility(View.VISIBLE);
            status = (String) mParams.get("status");
            mTitleString = (String) mParams.get("meeting_title");
            mAddrString = (String) mParams.get("meeting_addr");
            mTextString = (String) mParams.get("meeting_describe");
            time = (String) mParams.get("advance_sign_minutes");
            startTime = (String) mParams.get("begin_time");
            endTime = (String) mParams.get("end_time");
            mMembers = (List<String>) mParams.get("members");

            // 签到开始时间 = 会议开始时间 - 提前签到分钟数
            Date date = DateUtil.formatDate(startTime, DateUtil.PATTERN_YMD_HM);
            // Example: a begin time of 09:00 with "30" gives 08:30. Any other value of time,
            // including null, leaves the begin time unchanged.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.setTime(date);
            if ("15".equals(time)) {
                mCalendar.add(Calendar.MINUTE, -15);
            } else if ("30".equals(time)) {
                mCalendar.add(Calendar.MINUTE, -30);
            } else if ("45".equals(time)) {
                mCalendar.add(Calendar.MINUTE, -45);
            } else if ("60".equals(time)) {
                mCalendar.add(Calendar.MINUTE, -60);
            }
            Date showDate = mCalendar.getTime();
            // Formatted with the same pattern that was used to parse begin_time, then shown in the
            // sign-in time row.
            String showDateString = DateUtil.format(showDate, DateUtil.PATTERN_YMD_HM);

            if (!StringUtils.isEmpty(showDateString)) {
                mSignEndTime.setText(showDateString);
            }
            // In preview mode the participant row and the scan entry are hidden, and the text
            // button is given the light_black colour.
            mRlMeetingParticipants.setVisibility(View.GONE);
            mMore.setTextColor(ContextCompat.getColor(this, com.solnevex.meeting.R.color.light_black));
            // Fills the title, address, description and start views from the map values and clears
            // the participant text.
            upDataView();
            findViewById(com.solnevex.meeting.R.id.ll_scan).setVisibility(View.GONE);
        } else {
            // 查看会议详情
            mMore.setVisibility(View.GONE);
            // Content stays hidden here; getDetail's success callback makes it visible again,
            // together with the scan entry.
            scrollView.setVisibility(View.GONE);
            mMeetingId = getIntent().getStringExtra("mMeetingId");
            mRlSignEndTime.setVisibility(View.VISIBLE);
            mRlMeetingParticipants.setVisibility(View.VISIBLE);
            mIvMore.setImageResource(com.solnevex.meeting.R.mipmap.more);
            mIvMore.setVisibility(View.VISIBLE);
            user = getIntent().getStringExtra("user");
            findViewById(com.solnevex.meeting.R.id.ll_scan).setVisibility(View.GONE);
            // The first load passes true for the show flag, while the event and scanner reloads
            // pass false.
            getDetail(true);
        }
    }

    private void upDataView() {
        mMeetingTitle.setText(mTitleString);
        mMeetingAddr.setText(mAddrString);
        mMeetingTxt.setText(mTextString);
        mStartTime.setText(startTime);
        mMeetingParticipants.setText("");
    }

    /**
     * Copies the server item into the views and shows participants as the actual sign count over
     * the invite count; for example, 3 signed of 10 invited gives "3/10". It also replaces
     * startTime and endTime, so the date screen shows the loaded meeting.
     */
    private void initDataView(MeetingItem mMeetingItem) {
        if (mMeetingItem != null) {
            mMeetingTitle.setText(mMeetingItem.getMeeting_title());
            mMeetingAddr.setText(mMeetingItem.getMeeting_addr());
            mMeetingTxt.setText(mMeetingItem.getMeeting_describe());
            mStartTime.setText(mMeetingItem.getMeeting_time());
            mSignEndTime.setText(mMeetingItem.getBegin_sign_time());
            mMeetingParticipants.setText(mMeetingItem.getActual_sign_count() + "/" + mMeetingItem.getInvite_count());
            startTime = mMeetingItem.getBegin_time();
            endTime = mMeetingItem.getEnd_time();
        }
    }

    /**
     * Requests the detail by mMeetingId. On success it parses the response data into mMeetingItem,
     * reveals the content and the scan entry, decides which header control shows, and then fills
     * the views. Only onSuccess is handled here.
     */
    private void getDetail(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMeetingDetail");
        HttpParams params = new HttpParams();
        params.put("meetingid", mMeetingId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                findViewById(com.solnevex.meeting.R.id.ll_scan).setVisibility(View.VISIBLE);
                mMeetingItem = JSONObject.parseObject(result.getRepData(), MeetingItem.class);
                scrollView.setVisibility(View.VISIBLE);
                // With a "user" extra both header controls are hidden. Without it, meeting_status
                // 0 forces the more icon on, and other statuses keep the visibility that initData
                // set.
                if (!StringUtils.isEmpty(user)) {
                    mMore.setVisibility(View.GONE);
                    mIvMore.setVisibility(View.GONE);
                    mMeetingParticipantsNext.setVisibility(View.VISIBLE);
                } else {
                    mMeetingParticipantsNext.setVisibility(View.VISIBLE);
                    if (mMeetingItem.getMeeting_status() == 0) {
                        mMore.setVisibility(View.GONE);
                        mIvMore.setVisibility(View.VISIBLE);
                    }
                }
                initDataView(mMeetingItem);
            }
        }, show);
    }

    @OnClick({2131755241, 2131755626, 2131755268,
            2131755523, 2131755529, 2131755539})
    @Override
    public void limitClick(View view) {
        // The base limitClick runs first for every click, and then the id is compared against each
        // handled control.
        super.limitClick(view);
        if (view.getId() == com.solnevex.meeting.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.meeting.R.id.more) {
            // Status "1" from mParams sends an update; any other value, including null, publishes
            // a new meeting.
            if ("1".equals(status)) {
                // 修改会议
                mParams.remove("status");
                // The "status" key has already been removed from the shared map, so it is not part
                // of the update body.
                String url = SolneVexConfig.getApiUrl("/api/meeting/UpdateMeeting");
                NetHelper.reqPostJson(MeetingDetailActivity.this, url, mParams, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已发布成功");
                        // Result 200 is returned when no "upData" extra was given, and 201
                        // otherwise.
                        if (StringUtils.isEmpty(mUpData)) {
                            setResult(200);
                        } else {
                            setResult(201);
                        }
                        finish();
                        // Code 15 is the refresh signal that this class's onMoonEvent also
                        // handles.
                        EventBus.getDefault().post(new MessageEvent(15));
                    }
                }, true);
            } else {
                // 发布新会议
                String url = SolneVexConfig.getApiUrl("/api/meeting/PublishMeeting");
                NetHelper.reqPostJson(MeetingDetailActivity.this, url, mParams, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已发布成功");
                        EventBus.getDefault().post(new MessageEvent(15));
                        setResult(200);
                        finish();
                    }
                }, true);
            }
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_start_time) {
            // 查看会议时间
            Intent mIntent = new Intent(this, MeetingDateActivity.class);
            // Passes the shared begin and end strings; in view mode they stay empty until
            // getDetail has succeeded.
            mIntent.putExtra("mStartTime", startTime);
            mIntent.putExtra("mEndTime", endTime);
            startActivity(mIntent);
        } else if (view.getId() == com.solnevex.meeting.R.id.iv_more) {
            showMore();
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_meeting_participants) {
            // Read again from the intent, so it is null rather than empty when the extra is
            // absent.
            String user = getIntent().getStringExtra("user");
            // 签到列表
            Intent mIntent = new Intent(this, MeetingSignInListActivity.class);
            mIntent.putExtra("mMeetingParticipants", "mMeetingParticipants");
            mIntent.putExtra("mMeetingId", mMeetingId);
            mIntent.putExtra("user", user);
            startActivity(mIntent);
        } else if (view.getId() == com.solnevex.meeting.R.id.ll_scan) {
            // Camera permission is requested first, and the scanner opens only from the permission
            // success callback.
            requestCamera();
        }
    }

    private void requestCamera() {
        PermissionUtils.requestCamera(this, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(MeetingDetailActivity.this, CaptureActivity.class);
                // Request code 66 is matched in onActivityResult, which reloads the detail only
                // when the scanner also returns result 66.
                startActivityForResult(intent, 66);
            }
        });
    }

    /**
     * Builds the action menu from the loaded item. Status 0 offers export and re-open. Otherwise a
     * started meeting (is_meetingbegan 1) adds the sign-in QR code, and a meeting not yet begun
     * also allows editing and cancelling. The dialog is shown only after all entries are added.
     */
    public void showMore() {
        if (mMeetingItem == null) {
            return;
        }
        final ZLBaseDialog lDialog = new ZLBaseDialog(this);
        lDialog.buildTopTitleDialog();
        if (mMeetingItem.getMeeting_status() == 0) {
            lDialog.addTitleMessage("导出签到表", true, false, new OnClickDoubleEvent() {
                @Override
                public void singleClick(View v) {
                    lDialog.dismiss();
                    showEmailDialog();
                }
            });
            lDialog.addTitleMessage("再次召开", false, true, new OnClickDoubleEvent() {
                @Override
                public void singleClick(View v) {
                    lDialog.dismiss();
                    // The item is changed in place before it goes to the add screen under the
                    // class's simple name. Re-open sets status 2 and the edit entry sets 1, and
                    // the new value also stays on mMeetingItem.
                    mMeetingItem.setStatus(2);
                    ARouter.getInstance().build("/meeting_add/main").
                            withSerializable(MeetingItem.class.getSimpleName(), mMeetingItem)
                            .navigation();
                }
            });
        } else {
            if (mMeetingItem.getIs_meetingbegan() == 1) {
                lDialog.addTitleMessage("签到二维码", true, false, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        //签到
                        ARouter.getInstance().build("/meeting_qr_sign_in/main").
                                withString("mMeetingId", mMeetingItem.getMeeting_id()).
                                navigation();
                    }
                });
                // Same export path as the status-0 branch: the menu closes first and the email
                // prompt opens.
                lDialog.addTitleMessage("导出签到表", false, false, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        showEmailDialog();
                    }
                });
                lDialog.addTitleMessage("再次召开", false, true, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        mMeetingItem.setStatus(2);
                        ARouter.getInstance().build("/meeting_add/main").
                                withSerializable(MeetingItem.class.getSimpleName(), mMeetingItem).navigation();
                    }
                });
            } else {
                // 未开始
                lDialog.addTitleMessage("签到二维码", true, false, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        //签到
                        ARouter.getInstance().build("/meeting_qr_sign_in/main").
                                withString("mMeetingId", mMeetingItem.getMeeting_id()).
                                navigation();
                    }
                });
                lDialog.addTitleMessage("导出签到表", false, false, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        showEmailDialog();
                    }
                });
                lDialog.addTitleMessage("编辑内容", false, false, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        // Edit marks the shared item with status 1, which differs from the status
                        // 2 used by every re-open entry.
                        mMeetingItem.setStatus(1);
                        ARouter.getInstance().build("/meeting_add/main").
                                withSerializable(MeetingItem.class.getSimpleName(), mMeetingItem).navigation();
                    }
                });
                lDialog.addTitleMessage("取消发布", false, false, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        // Cancelling posts meeting_id, and success posts code 15, so onMoonEvent
                        // reloads this screen without the loading flag.
                        String url = SolneVexConfig.getApiUrl("/api/meeting/CancelMeeting");
                        HttpParams params = new HttpParams();
                        params.put("meeting_id", mMeetingItem.getMeeting_id());
                        NetHelper.reqPost(MeetingDetailActivity.this, url, params, new HttpCallback() {
                            @Override
                            public void onSuccess(NetBean result) {
                                ToastUtils.toast("已取消发布");
                                EventBus.getDefault().post(new MessageEvent(15));
                            }
                        }, true);
                    }
                });
                lDialog.addTitleMessage("再次召开", false, true, new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        lDialog.dismiss();
                        mMeetingItem.setStatus(2);
                        ARouter.getInstance().build("/meeting_add/main").
                                withSerializable(MeetingItem.class.getSimpleName(), mMeetingItem).navigation();
                    }
                });
            }
        }
        lDialog.show();
    }

    /**
     * Asks for an address and checks it. An empty entry shows a toast and leaves the dialog open.
     * A malformed one shows a toast and still closes it. A valid one starts reqEmail and then
     * closes.
     */
    public void showEmailDialog() {
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderEditTipDialog("请输入你的邮箱地址");
        zlDialog.setTitle("导出签到表");
        zlDialog.setContentText("记录将会以Excel格式发送你的邮箱，请注意查收。");
        zlDialog.getComplete().setTextColor(ContextCompat.getColor(this, com.solnevex.meeting.R.color.new_dark_orange));
        zlDialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = zlDialog.getEditText().getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.toast("请输入你的邮箱地址！");
                } else {
                    boolean isEmail = StringUtils.isEmail(text);
                    if (isEmail) {
                        reqEmail(text);
                    } else {
                        ToastUtils.toast("邮箱格式不对！");
                    }
                    zlDialog.dismiss();
                }
            }
        });
        zlDialog.show();
    }


    private void reqEmail(String mEmail) {
        // Sends mMeetingId with the address, so it relies on the id set in view mode; the only
        // feedback it gives itself is the success toast.
        String url = SolneVexConfig.getApiUrl("/api/meeting/ExportMeetingMemberSign");
        HttpParams params = new HttpParams();
        params.put("meetingid", mMeetingId);
        params.put("email", mEmail);
        NetHelper.reqGet(MeetingDetailActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("已发送至您的邮箱，请注意查收！");
            }
        }, true);

    }

    /**
     * Delivered on the main thread, which allows getDetail's callback to update views; code 15
     * reloads without the loading flag, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent e) {
        switch (e.getCode()) {
            case 15:
                getDetail(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 66 with result 66 triggers a reload, and every other result is ignored.
        if (requestCode == 66) {
            if (resultCode == 66) {
                getDetail(false);
            }
        }

    }
}
