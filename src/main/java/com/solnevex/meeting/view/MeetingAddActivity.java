/*
 * Screen for creating a new meeting or editing an existing one, chosen by whether a MeetingItem
 * arrives in the launch intent. In edit mode the meeting detail is fetched first; upView then
 * copies it into the string fields, the Calendars and the time pickers. Title, address and
 * description are edited in child screens, and participants in another, with request codes 11–14
 * matched against result codes in onActivityResult. Times come from two pickers and the sign-in
 * lead time from a four-option dialog. Preview validates all fields with isExistens, then hands a
 * parameter map to MeetingDetailActivity; its result codes 200 or 201 close this screen.
 */
package com.solnevex.meeting.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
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
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.meeting.bean.CompanyUser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path, so other modules can open it without a class reference.
 */
@Route(path = "/meeting_add/main")
public class MeetingAddActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.cancel_order)
    TextView mMeetingAddr;//会议地址
    @BindView(R.id.fl_content)
    TextView mMeetingParticipants;//与会人员
    @BindView(R.id.order_place_order)
    TextView mMeetingTitle;//会议标题
    @BindView(R.id.show_code)
    TextView mMeetingTxt;//会议简介
    @BindView(R.id.order_create_date)
    TextView mStartTime;//会议开始时间
    @BindView(R.id.order_pay_date)
    TextView mEndTime;//会议结束时间
    @BindView(R.id.create_pay_time_name)
    TextView mSignEndTime;//会议签到截止时间
    @BindView(R.id.swipe_target_img_layout)
    TextView mMore;
    /**
     * Non-null means edit mode. It is first read from the intent, then replaced by the full detail
     * returned from the server.
     */
    private MeetingItem mMeetingItem;
    @BindView(com.solnevex.meeting.R.id.action_bar_title)
    LinearLayout scrollView;
    /**
     * Both times are stored as strings in DateUtil.PATTERN_YMD_HM. An empty string means "not
     * chosen yet", which isExistens and the end-time click both check.
     */
    private String startTime = "";
    private String endTime = "";

    private TimePickerView pvStartCustomLunar;
    private TimePickerView pvEndCustomLunar;
    /**
     * Lower bound of both pickers, and in edit mode the dates they open on. Picking a time changes
     * only startTime and endTime, never these Calendars.
     */
    private Calendar start;
    private Calendar end;
    /**
     * Minutes before the start at which sign-in closes. It defaults to 30 for a new meeting, comes
     * from the server when editing, and the dialog can set it to 15, 30, 45 or 60.
     */
    private int time;
    /**
     * Status copied from the incoming item and sent back unchanged as "status" when an edit is
     * submitted.
     */
    private int stutas;

    private String mTitleString = "";
    private String mAddrString = "";
    private String mTextString = "";
    /**
     * Participant entries passed to and from MeetingParticipantsActivity and sent as "members". An
     * empty list blocks submission.
     */
    private List<String> mMembers = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.meeting.R.layout.meeting_add);
    }


    @Override
    protected void initData() {
        // The model title is read from shared settings under "meetings_management", with the local
        // "add meeting" string as the fallback.
        String title = SharedUtils.getModelTitle(this, "meetings_management", getResources().getString(com.solnevex.meeting.R.string.meeting_add));
        mTitle.setText(title);
        mMore.setText(getResources().getString(com.solnevex.meeting.R.string.preview));
        mMore.setTextColor(ContextCompat.getColor(this, com.solnevex.meeting.R.color.light_black));
        mMeetingItem = (MeetingItem) getIntent().getSerializableExtra(MeetingItem.class.getSimpleName());
        // In edit mode the form container and preview button stay hidden until getDetail succeeds.
        // The pickers are also not built until then, because they need the loaded start and end
        // times.
        if (mMeetingItem != null) {
            stutas = mMeetingItem.getStatus();
            scrollView.setVisibility(View.GONE);
            mMore.setVisibility(View.GONE);
            getDetail();
        } else {
            // In a new meeting both Calendars are "now", so the pickers offer no time earlier than
            // the moment the screen opened.
            start = Calendar.getInstance();
            end = Calendar.getInstance();
            initStartLunarPicker(mStartTime);
            initEndLunarPicker(mEndTime);
            mMore.setVisibility(View.VISIBLE);
            time = 30;
            mSignEndTime.setText("会议开始前" + 30 + "分钟");
            // In both modes the company-user check runs last: here right away, and in edit mode
            // after the detail has loaded.
            getDataAll(false);
        }
    }

    private void getDetail() {
        String url = SolneVexConfig.getApiUrl("/api/meeting/GetMeetingDetail");
        HttpParams params = new HttpParams();
        params.put("meetingid", mMeetingItem.getMeeting_id(), new boolean[0]);
        // On success the detail JSON replaces mMeetingItem, and only then are the hidden views
        // shown and filled.
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mMore.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                mMeetingItem = JSONObject.parseObject(result.getRepData(), MeetingItem.class);
                upView();
                getDataAll(false);
            }
        });
    }

    private void upView() {
        // DateUtil.formatDate takes the server's time string plus the pattern and yields a Date.
        // Its millis seed the Calendars.
        Date mStartDate = DateUtil.formatDate(mMeetingItem.getBegin_time(), DateUtil.PATTERN_YMD_HM);
        Date mEndDate = DateUtil.formatDate(mMeetingItem.getEnd_time(), DateUtil.PATTERN_YMD_HM);
        start = Calendar.getInstance();
        start.setTimeInMillis(mStartDate.getTime());
        // Each picker must be built after its Calendar is set, because the builder uses it as the
        // range start and the setDate call uses it as the initial selection.
        initStartLunarPicker(mStartTime);
        end = Calendar.getInstance();
        end.setTimeInMillis(mEndDate.getTime());
        initEndLunarPicker(mEndTime);

        mTitleString = mMeetingItem.getMeeting_title();
        mAddrString = mMeetingItem.getMeeting_addr();
        mTextString = mMeetingItem.getMeeting_describe();

        startTime = mMeetingItem.getBegin_time();
        endTime = mMeetingItem.getEnd_time();
        time = mMeetingItem.getAdvance_sign_minutes();

        mMeetingTitle.setText(mTitleString);
        mMeetingAddr.setText(mAddrString);
        mMeetingTxt.setText(mTextString);

        mStartTime.setText(startTime);
        mEndTime.setText(endTime);
        // The label is rebuilt from the server's lead time. For example, 45 gives "会议开始前45分钟".
        mSignEndTime.setText("会议开始前" + time + "分钟");
        // The list is cleared first so that reloading never duplicates participants. The label
        // shows the count, e.g. three members give "3人".
        mMembers.clear();
        if (null != mMeetingItem.getMembers() && mMeetingItem.getMembers().size() > 0) {
            mMembers.addAll(mMeetingItem.getMembers());
        }
        mMeetingParticipants.setText(mMembers.size() + "人");
    }


    @OnClick({R.id.back, R.id.more, R.id.rl_meeting_title, R.id.rl_meeting_add_addr,
            R.id.rl_meeting_txt, R.id.rl_start_time, R.id.rl_end_time,
            R.id.rl_sign_end_time,
            R.id.rl_meeting_participants
    })
    @Override
    public void limitClick(View view) {
        // The base class handling runs before any branch here.
        super.limitClick(view);
        if (view.getId() == com.solnevex.meeting.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.meeting.R.id.more) {
            // Preview proceeds only when every field passes validation; otherwise isExistens has
            // already shown the reason.
            if (isExistens()) {
                addSingnIn();
            }
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_meeting_title) {
            Intent mTitleIntent = new Intent(this, MeetingEdTitleActivity.class);
            mTitleIntent.putExtra("title", mTitleString);
            // Each editor gets the current text and the same number as both its "type" extra and
            // its request code. onActivityResult expects that number back as both the request and
            // result code.
            mTitleIntent.putExtra("type", 11);
            startActivityForResult(mTitleIntent, 11);
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_meeting_add_addr) {
            Intent mAddrIntent = new Intent(this, MeetingEdTitleActivity.class);
            mAddrIntent.putExtra("title", mAddrString);
            mAddrIntent.putExtra("type", 12);
            startActivityForResult(mAddrIntent, 12);
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_meeting_txt) {
            Intent mTextIntent = new Intent(this, MeetingEdTextActivity.class);
            mTextIntent.putExtra("title", mTextString);
            mTextIntent.putExtra("type", 13);
            startActivityForResult(mTextIntent, 13);
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_start_time) {
            pvStartCustomLunar.show();
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_end_time) {
            // The end picker is opened only after a start time exists, so isExistens always has
            // both times to compare.
            if (StringUtils.isEmpty(startTime)) {
                ToastUtils.toast("请先选择开始时间");
            } else {
                pvEndCustomLunar.show();
            }
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_sign_end_time) {
            show(2);
        } else if (view.getId() == com.solnevex.meeting.R.id.rl_meeting_participants) {
            Intent mTextIntent = new Intent(this, MeetingParticipantsActivity.class);
            // The current selection is passed in so the participants screen can pre-select it;
            // that screen answers with result code 300 instead of 14.
            mTextIntent.putExtra("mMembers", (Serializable) mMembers);
            mTextIntent.putExtra("type", 14);
            startActivityForResult(mTextIntent, 14);
        }
    }

    /**
     * Builds the start picker as a dialog with custom submit and cancel buttons. Its selection
     * callback formats the chosen Date into startTime and shows it in the given TextView.
     */
    private void initStartLunarPicker(TextView showTime) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        startTime = DateUtil.format(date, DateUtil.PATTERN_YMD_HM);
                        showTime.setText(startTime);
                    }
                }).setRangDate(start, null)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(com.solnevex.meeting.R.color.lightgray))
                .setLayoutRes(com.solnevex.meeting.R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(com.solnevex.meeting.R.id.btnSubmit);
                        TextView btnCancel = v.findViewById(com.solnevex.meeting.R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker deliver its current selection to
                                // onTimeSelect above; dismiss then closes it. The field is read at
                                // click time, after build() has assigned it.
                                pvStartCustomLunar.returnData();
                                pvStartCustomLunar.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling returnData, so
                                // startTime keeps its previous value.
                                pvStartCustomLunar.dismiss();
                            }
                        });
                    }
                });
        pvStartCustomLunar = timePickerBuilder.build();
        // Only in edit mode is the picker positioned on the loaded start. For a new meeting it
        // keeps its default selection.
        if (null != mMeetingItem) {
            pvStartCustomLunar.setDate(start);
        }
    }

    /**
     * Same construction as the start picker, but it writes endTime. Its range also begins at the
     * start Calendar, not at the start time the user picked, so ordering is enforced later by
     * isExistens.
     */
    private void initEndLunarPicker(TextView showTime) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        endTime = DateUtil.format(date, DateUtil.PATTERN_YMD_HM);
                        showTime.setText(endTime);
                    }
                }).setRangDate(start, null)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(com.solnevex.meeting.R.color.lightgray))
                .setLayoutRes(com.solnevex.meeting.R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(com.solnevex.meeting.R.id.btnSubmit);
                        TextView btnCancel = v.findViewById(com.solnevex.meeting.R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fills endTime through onTimeSelect before the dialog
                                // closes.
                                pvEndCustomLunar.returnData();
                                pvEndCustomLunar.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndCustomLunar.dismiss();
                            }
                        });
                    }
                });
        pvEndCustomLunar = timePickerBuilder.build();
        if (null != mMeetingItem) {
            pvEndCustomLunar.setDate(end);
        }
    }

    /**
     * Bottom-sheet selector for the sign-in lead time. Each option stores its minute value in time
     * and shows the matching label; the first and last options use the head and foot variants.
     */
    public void show(int select) {
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("会议开始前15分钟", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                time = 15;
                mSignEndTime.setText("会议开始前15分钟");
            }
        });
        dialog.addBottomContent("会议开始前30分钟", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                time = 30;
                mSignEndTime.setText("会议开始前30分钟");
            }
        });
        dialog.addBottomContent("会议开始前45分钟", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                time = 45;
                mSignEndTime.setText("会议开始前45分钟");
            }
        });
        dialog.addBottomMsgFoot("会议开始前60分钟", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                time = 60;
                mSignEndTime.setText("会议开始前60分钟");
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 200 comes back from MeetingDetailActivity after a new meeting is submitted. The user's
        // meeting list opens with the "add" marker and this screen closes.
        if (resultCode == 200) {//添加提交成功后打开
            Intent mIntent = new Intent(this, MeetingMyListActivity.class);
            mIntent.putExtra("add", "add");
            startActivity(mIntent);
            finish();
        } else if (resultCode == 201) {//更新提交成功后关闭
            // 201 follows a successful update and is passed on to this screen's own caller before
            // it closes.
            MeetingAddActivity.this.setResult(201);
            finish();
        } else {
            // Any other result without data, such as leaving a child screen with back, changes
            // nothing.
            if (null == data) {
                return;
            }
            if (resultCode == 300) {
                mMembers.clear();
                // The list is cleared before the returned one is read. The count label is updated
                // only when the returned list has entries.
                List<String> mItems = (List<String>) data.getSerializableExtra("mMembers");
                if (null != mItems && mItems.size() > 0) {
                    mMembers.addAll(mItems);
                    mMeetingParticipants.setText(mMembers.size() + "人");
                }
            } else {
                // All three text editors return their value under the "title" key. The pairing of
                // request and result codes decides which field receives it.
                String mTitle = data.getStringExtra("title");
                if (requestCode == 11 && resultCode == 11) {//标题
                    mTitleString = mTitle;
                    mMeetingTitle.setText(mTitleString);
                } else if (requestCode == 12 && resultCode == 12) {//地址
                    mAddrString = mTitle;
                    mMeetingAddr.setText(mAddrString);
                } else if (requestCode == 13 && resultCode == 13) {//会议简介
                    mTextString = mTitle;
                    mMeetingTxt.setText(mTextString);
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast: title,
     * address, description, start, end, time order, then participants.
     */
    public boolean isExistens() {
        if (StringUtils.isEmpty(mTitleString)) {
            ToastUtils.toast("会议标题不能为空！");
            return false;
        }
        if (StringUtils.isEmpty(mAddrString)) {
            ToastUtils.toast("会议地址不能为空！");
            return false;
        }
        if (StringUtils.isEmpty(mTextString)) {
            ToastUtils.toast("会议简介不能为空！");
            return false;
        }
        if (StringUtils.isEmpty(startTime)) {
            ToastUtils.toast("会议开始时间不能为空！");
            return false;
        }
        if (StringUtils.isEmpty(endTime)) {
            ToastUtils.toast("会议结束时间不能为空！");
            return false;
        }
        Date mStartDate = DateUtil.parse(startTime, DateUtil.PATTERN_YMD_HM);
        Date mEndDate = DateUtil.parse(endTime, DateUtil.PATTERN_YMD_HM);
        ZLLogger.msg("startDate -->" + startTime + "  and mStartDate -->" + mStartDate);
        ZLLogger.msg("endDate -->" + endTime + " and mEndDate --> " + mEndDate);
        // The end must be strictly later than the start. For example, start 2 PM and end 2 PM give
        // equal millis and are rejected.
        if (mEndDate.getTime() <= mStartDate.getTime()) {
            ToastUtils.toast("会议结束时间不能小于会议开始时间！");
            return false;
        }
        if (mMembers.size() <= 0) {
            ToastUtils.toast("请选择与会人员！");
            return false;
        }
        return true;
    }

    /**
     * Collects the form into a map for MeetingDetailActivity, which shows the preview and performs
     * the submit. The result comes back through onActivityResult as 200 or 201.
     */
    public void addSingnIn() {
        String park_id = SharedUtils.getParkId(this);
        Map<String, Object> params = new HashMap<>();
        params.put("park_id", park_id);
        // Only edits carry the meeting id and status; a new meeting is identified by their
        // absence.
        if (null != mMeetingItem) {
            params.put("status", stutas + "");//状态
            params.put("meeting_id", mMeetingItem.getMeeting_id());
        }
        params.put("meeting_title", mTitleString);
        params.put("meeting_addr", mAddrString);
        params.put("meeting_describe", mTextString);
        params.put("begin_time", startTime);
        params.put("end_time", endTime);
        // Numbers are sent as strings, so a lead time of 30 is sent as "30".
        params.put("advance_sign_minutes", time + "");
        params.put("members", mMembers);
        Intent intent = new Intent(this, MeetingDetailActivity.class);
        // HashMap implements Serializable, so the whole map, members list included, travels as a
        // single extra.
        intent.putExtra("params", (Serializable) params);
        if (null != mMeetingItem) {
            intent.putExtra("upData", "upData");
        } else {
            intent.putExtra("upData", "addData");
        }
        // Request code 200 is not used by onActivityResult, which reacts to the result codes 200
        // and 201.
        startActivityForResult(intent, 200);
    }

    /**
     * Asks for the current park's company users. The show flag is passed straight to
     * NetHelper.reqGet.
     */
    public void getDataAll(boolean show) {
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetCompanyUserList");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id, new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyUser> items = JSONObject.parseArray(result.getRepData(), CompanyUser.class);
                // A null or empty list is treated as the user not belonging to any company, so the
                // join prompt opens.
                if (null == items || items.size() <= 0) {
                    showJoinDialog();//弹窗加入企业
                }
            }
        }, show);
    }

    /**
     * Both choices close this screen. "前往加入" first opens the join-company route with "switch" set
     * to false; "暂不加入" just leaves.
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
                ARouter.getInstance().build("/join/company")
                        .withBoolean("switch", false)
                        .navigation();
                finish();
            }
        });
        dialogMsg.setCancel("暂不加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                finish();
            }
        });
        dialogMsg.show();
    }
}
