/*
 * Runs a screen for creating a visitor invitation: the user picks a location, a visit date and an
 * end date, a purpose label, an optional phone number and, when the switch is on, a plate number,
 * then posts it all to the invite API. initData seeds both dates from the current time, loads
 * purpose labels and the user's door buildings, builds the date picker and attaches a
 * keyboard-aware scroll listener. All clicks go through limitClick, which validates the form and
 * calls getAddVisitInvite. The location lives in mCompanyId and mCardMapId, set either by
 * preselecting a single building or by the result of the selection screen.
 */
package com.solnevex.door.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;
import com.solnevex.apex.R;
import com.solnevex.door.adapter.VisitorLabelAdapter;
import com.solnevex.door.bean.DoorBuilding;
import com.solnevex.door.bean.DoorItem;
import com.solnevex.door.bean.VisitorLable;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.library.widget.pickview.LoopListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VisitorApplyActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.date_time)
    TextView mDateTime;
    @BindView(R.id.et_account)
    EditText mAccount;
    @BindView(R.id.keyboard)
    LicenseKeyboardView mKeyboard;
    /**
     * Mirrors the plate switch; when true the plate must be filled before submit and plate_number
     * is sent.
     */
    private boolean isDefault = false;
    @BindView(R.id.car_num)
    CarNumView mCarNum;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.pending_tag_two)
    TagLayout mPendingTagTwo;

    @BindView(R.id.switch_view)
    SwitchButton mSwitchView;

    private List<VisitorLable> mPendingList = new ArrayList<>();
    private VisitorLabelAdapter mPendingAdapterTwo;
    @BindView(R.id.complete)
    TextView mComplete;
    @BindView(R.id.ll_copy)
    LinearLayout mLlCopy;
    @BindView(R.id.ll_contain)
    LinearLayout mLlContain;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_count)
    TextView mTvCount;

    /**
     * Both stay empty until a location is chosen; submit is refused while mCardMapId is empty.
     */
    private String mCompanyId = "";
    private String mCardMapId = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.door_visitor_apply);
    }

    @Override
    protected void initData() {
        mTitle.setText("访客邀请");

        // The keyboard is handed both the plate view and the submit button; it starts closed and
        // the plate view hidden because the plate switch starts off.
        mKeyboard.setCarNumView(mCarNum, mComplete);
        mKeyboard.close();
        mCarNum.setVisibility(View.GONE);
        // Tapping the phone field closes the plate keyboard.
        mAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKeyboard.close();
            }
        });
        // start must be set here, before initDate and initStartLunarPicker, because both read it;
        // startDate is the earliest allowed end date until a visit date is picked.
        start = Calendar.getInstance();
        startDate = start.getTime();
        initDate();

        initType();

        getVisitorGoalToList();

        getDoorCompanyListById();

        initStartLunarPicker();

        addLayoutListener(mLlContain, mComplete);

        // Fills the count dialog with the choices "1" to "4".
        for (int i = 1; i < 5; i++) {
            mList.add("" + i);
        }
    }

    /**
     * Writes today into both date fields as year-month-day with zero-padded month and day, so
     * month 3 and day 7 become "03" and "07".
     */
    private void initDate() {
        int year = start.get(Calendar.YEAR);
        int month = start.get(Calendar.MONTH) + 1;
        int day = start.get(Calendar.DAY_OF_MONTH);

        String month1 = month < 10 ? "0" + month : "" + month;
        String day1 = day < 10 ? "0" + day : "" + day;
        mDateTime.setText(String.format("%d-%s-%s", year, month1, day1));
        mTvEndTime.setText(String.format("%d-%s-%s", year, month1, day1));
    }

    @Override
    protected void initWidget() {
        mSwitchView.setOnCheckedChangeListener(this);
    }

    private void initType() {
        mPendingAdapterTwo = new VisitorLabelAdapter(VisitorApplyActivity.this, mPendingList);
        mPendingTagTwo.setAdapter(mPendingAdapterTwo, true);
        // Makes the labels single-choice: every label is cleared first, so the toggle on the
        // clicked one always sets it true, and exactly one stays checked after any click.
        mPendingTagTwo.setItemClickListener(new TagLayout.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                VisitorLable label = mPendingList.get(position);
                for (VisitorLable gate : mPendingList) {
                    gate.setCheck(false);
                }
                label.setCheck(!label.isCheck());
                mPendingAdapterTwo.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.back, R.id.user_select_rel, R.id.date_time, R.id.complete, R.id.tv_copy,
            R.id.tv_paste, R.id.tv_end_time, R.id.tv_count})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.user_select_rel) {
            Intent intent = new Intent(this, VisitorSwitchActivity.class);
            intent.putExtra("cardMapId", mCardMapId);
            intent.putExtra("companyId", mCompanyId);
            startActivityForResult(intent, 66);
        } else if (view.getId() == R.id.date_time) {
            // isStart tells the shared picker's listener which field the next selection is for.
            isStart = true;
            pvStartCustomLunar.show();
        } else if (view.getId() == R.id.complete) {
            // Checks run in order and stop at the first failure: location, then phone, then plate.
            if (StringUtils.isEmpty(mCardMapId)) {
                ToastUtils.toast("请选择邀请地点");
            } else if (StringUtils.isEmpty(mAccount.getText().toString()) ? false : mAccount.length() != 11) {
                ToastUtils.toast("手机号码格式不正确");
            } else if (isDefault && mCarNum.getCarNumParams().equals("-")) {
                ToastUtils.toast("请输入车牌号");
            } else {
                getAddVisitInvite();
            }
        } else if (view.getId() == R.id.tv_copy) {
            SystemTool.copyText(this, mCarNum.getCarNum());
        } else if (view.getId() == R.id.tv_paste) {
            String pasteText = SystemTool.pasteText(this);
            mCarNum.setKeyText(pasteText);
            // After pasting, the submit button is disabled when checkCarNum returns true and
            // enabled when it returns false.
            if (mCarNum.checkCarNum()) {
                mComplete.setEnabled(false);
                mComplete.setBackgroundResource(R.drawable.blue_unable_shape);
            } else {
                mComplete.setEnabled(true);
                mComplete.setBackgroundResource(R.drawable.blue_shape_selector);
            }
        } else if (view.getId() == R.id.tv_end_time) {
            isStart = false;
            pvStartCustomLunar.show();
        } else if (view.getId() == R.id.tv_count) {
            showCountDialog();
        }
    }

    /**
     * Options for the count dialog; currentIndex keeps the last wheel position, so reopening the
     * dialog starts where the user left it.
     */
    private List<String> mList = new ArrayList<>();
    private int currentIndex = 0;

    private void showCountDialog() {
        final ZLDateDialog dialog = new ZLDateDialog(this)
                .buildSexDialog();
        dialog.setListItem(mList, currentIndex);
        dialog.show();
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                currentIndex = item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The index is range-checked before use, so an out-of-range selection leaves the
                // shown count unchanged.
                if (currentIndex >= 0 && currentIndex < mList.size()) {
                    mTvCount.setText(mList.get(currentIndex));
                }
            }
        });
    }

    /**
     * Fetches visit purpose labels for the current park; a non-empty result has its first entry
     * checked so one purpose is selected by default, then is appended to the list the tag layout
     * shows.
     */
    public void getVisitorGoalToList() {
        String url = SolneVexConfig.getApiUrl("/api/Visitor/GetVisitorGoalToList");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<VisitorLable> mItems = JSONObject.parseArray(result.getRepData(), VisitorLable.class);
                if (mItems != null && mItems.size() > 0) {
                    mItems.get(0).setCheck(true);
                    mPendingList.addAll(mItems);
                    mPendingAdapterTwo.notifyDataSetChanged();
                }
            }
        }, false);
    }


    public void getAddVisitInvite() {
        String url = SolneVexConfig.getApiUrl("/api/VisitInvite/AddVisitInvite");
        HttpParams params = new HttpParams();
        params.put("park_id", SharedUtils.getParkId(this));
        params.put("door_company_card_map_id", mCardMapId);
        params.put("visit_time", mDateTime.getText().toString());
        // Appending " 23:59:59" makes the invite valid through the end of the chosen end day.
        params.put("valid_time", mTvEndTime.getText().toString() + " 23:59:59");
        params.put("passable_times", "");
        // Sends the first checked label's purpose; if none is checked, visit_goal is left out.
        for (VisitorLable lable : mPendingList) {
            if (lable.isCheck()) {
                params.put("visit_goal", lable.getVisitor_goal());
                break;
            }
        }
        params.put("phone_number", mAccount.getText().toString());
        // plate_number is sent only while the plate switch is on.
        if (isDefault) params.put("plate_number", mCarNum.getCarNumParams());
        params.put("company_id", mCompanyId);


        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the screen closes.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 66 matches the one used when opening the selection screen; the card map id
        // arrives as an int (0 if absent) and is stored as a string.
        if (data != null && requestCode == 66 && resultCode == Activity.RESULT_OK) {
            mCompanyId = data.getStringExtra("company_id");
            mCardMapId = data.getIntExtra("card_map_id", 0) + "";
            String building_name = data.getStringExtra("building_name");
            String company_name = data.getStringExtra("company_name");
            mLocation.setText(building_name);
            mUserName.setText(company_name);
        }
    }

    private List<DoorBuilding> mDoorBuildings = new ArrayList<>();

    /**
     * The stored park_company_id only decides whether to send the request; the request itself
     * carries just park_id.
     */
    private void getDoorCompanyListById() {
        String companyId = (String) SharedUtils.getWithParkUser(this, "park_company_id", "");
        if (!StringUtils.isEmpty(companyId)) {
            String url = SolneVexConfig.getApiUrl("/api/Door/GetDoorCompanyListById");
            HttpParams params = new HttpParams();
            String park_id = SharedUtils.getParkId(this);
            params.put("park_id", park_id);

            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    onSuccessData(result.getRepData());
                }
            });
        }
    }

    /**
     * Flattens each company's building list into mDoorBuildings, tagging every building with its
     * company's short name and keeping only those with delete_status 1. A null company or an empty
     * building list stops the outer scan, and a null building stops the scan of that company's
     * list, so entries after them are not read. Returns early if parsing yields nothing or no user
     * is stored.
     */
    private void onSuccessData(String data) {
        List<DoorItem> doorItems = JSONObject.parseArray(data, DoorItem.class);
        User mUser = SharedUtils.getUser(this);
        if (doorItems == null || doorItems.size() <= 0 || mUser == null) {
            return;
        }
        for (int i = 0; i < doorItems.size(); i++) {
            DoorItem doorItem = doorItems.get(i);
            if (doorItem == null) {
                break;
            }
            List<DoorBuilding> doorBuilding = doorItem.getDoor_building_list();
            if (doorBuilding == null || doorBuilding.size() <= 0) {
                break;
            }
            for (int j = 0; j < doorBuilding.size(); j++) {
                DoorBuilding doorBuilding1 = doorBuilding.get(j);
                if (doorBuilding1 == null) {
                    break;
                }
                doorBuilding1.setCompany_name(doorItem.getCompany_short_name());
                if (doorBuilding1.getDelete_status() == 1) {
                    mDoorBuildings.add(doorBuilding1);
                }
            }
        }
        // A single usable building is preselected as the invite location
        if (mDoorBuildings.size() == 1) {
            DoorBuilding doorBuilding = mDoorBuildings.get(0);
            mLocation.setText(doorBuilding.getBuilding_name());
            mUserName.setText(doorBuilding.getCompany_name());
            mCompanyId = doorBuilding.getCompany_id();
            mCardMapId = doorBuilding.getDoor_company_card_map_id() + "";
        }
    }


    /**
     * Time the screen opened, used as the picker's lower bound; startDate is the currently chosen
     * visit date, used to reject earlier end dates.
     */
    private Calendar start;
    private Date startDate;

    /**
     * One picker serves both date fields; isStart picks which one a selection updates.
     */
    private TimePickerView pvStartCustomLunar;

    private void initStartLunarPicker() {
        pvStartCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a visit date also resets the end date to the same day; an end date
                // before startDate is refused with a toast and the end field is left as it was.
                if (isStart) {
                    startDate = date;
                    mDateTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                    mTvEndTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                } else {
                    if (date.before(startDate)) {
                        ToastUtils.toast("截止时间不能小于邀请时间！");
                    } else {
                        mTvEndTime.setText(DateUtil.format(date, DateUtil.PATTERN_YMD));
                    }
                }
            }
        }).setRangDate(start, null)
                .isDialog(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Submit hands the selection back through returnData and then
                                // closes; Cancel only closes, leaving both date fields as they
                                // were.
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
     * Scroll offset for the system keyboard case, computed once; 0 means not yet computed.
     */
    private int mScrollHeight;

    /**
     * Keeps the submit button visible above a keyboard by scrolling main on every layout pass;
     * mainInvisibleHeight is the part of the root view below the visible frame, less the status
     * bar.
     */
    public void addLayoutListener(final View main, final View scroll) {

        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);

                int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom - statusBarHeight;
                //软键盘显示：解析移动高度
                if (mKeyboard.getShowHide()) {
                    // The custom plate keyboard takes priority and always shifts the content by a
                    // fixed 150 dp.
                    int scrollHeight = DensityUtils.dp2px(mActivity, 150);
                    main.scrollTo(0, scrollHeight);
                } else if (mainInvisibleHeight > 100) {
                    if (mScrollHeight == 0) {
                        int[] location = new int[2];
                        scroll.getLocationInWindow(location);
                        // 计算main滚动高度，使scroll显示。
                        int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                        if (srollHeight > 0)
                            mScrollHeight = srollHeight;
                    }
                    main.scrollTo(0, mScrollHeight);
                } else {
                    //软键盘隐藏
                    main.scrollTo(0, 0);
                }

            }
        });
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Flipping the switch hides the system keyboard first.
        KeyBoardUtils.closeKeybord(mAccount, this);
        isDefault = isChecked;
        if (isDefault) {
            mCarNum.setVisibility(View.VISIBLE);
            mLlCopy.setVisibility(View.VISIBLE);
            // Turning plate entry on disables submit; turning it off clears the plate text, closes
            // the plate keyboard and enables submit again.
            mComplete.setEnabled(false);
            mComplete.setBackgroundResource(R.drawable.blue_unable_shape);
        } else {
            mCarNum.setVisibility(View.GONE);
            mLlCopy.setVisibility(View.GONE);
            mCarNum.setKeyText("");
            mKeyboard.close();
            mComplete.setEnabled(true);
            mComplete.setBackgroundResource(R.drawable.blue_shape_selector);
        }
    }

    /**
     * true means the next picker selection sets the visit date; false means it sets the end date.
     */
    private boolean isStart = true;
}
