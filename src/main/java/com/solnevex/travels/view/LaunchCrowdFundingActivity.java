/*
 * Collects a trip request and submits it through LaunchCrowdFundingModel. Origin and destination
 * come from BaiDuMapViewActivity results (request codes 1 and 2), after a location permission
 * check. Start and end times come from ZLDateDialog wheels over hour and five-minute lists built
 * once in initData. All clicks go through limitClick. The submit path reads every text field and
 * stops at the first empty one. Otherwise it sends the texts, the stored coordinate strings and
 * the park id, showing a loading dialog until a callback returns.
 */
package com.solnevex.travels.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.travels.model.LaunchCrowdFundingModel;

import java.util.ArrayList;
import java.util.List;

public class LaunchCrowdFundingActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.orange_oval)
    LinearLayout orangeOval;
    @BindView(R.id.starting_point)
    TextView startingPoint;
    @BindView(R.id.blue_unable_shape)
    LinearLayout blueUnableShape;
    @BindView(R.id.line_end)
    TextView lineEnd;
    @BindView(R.id.orange_oval_date)
    LinearLayout orangeOvalDate;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.blue_unable_shape_date)
    LinearLayout blueUnableShapeDate;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.raise_all_chips)
    TextView raiseAllChips;
    @BindView(R.id.orange_oval_rl)
    RelativeLayout orangeOvalRl;
    @BindView(R.id.blue_unable_shape_rl)
    RelativeLayout blueUnableShapeRl;
    @BindView(R.id.orange_oval_date_rl)
    RelativeLayout orangeOvalDateRl;
    @BindView(R.id.blue_unable_shape_date_rl)
    RelativeLayout blueUnableShapeDateRl;
    /**
     * Both dialogs are rebuilt on every open, so no wheel position or listener carries over
     * between openings.
     */
    ZLDateDialog startDialog;
    ZLDateDialog endDialog;
    /**
     * Filled by initDate from initData; setStartDate and setEndDate index element 0 straight away,
     * so the lists must exist before either dialog opens.
     */
    private List<String> mHours;
    private List<String> mMins;
    /**
     * Track the wheel positions while a dialog is open; each opening resets them to the first
     * entries, so confirming without scrolling yields "00:00".
     */
    private String startHour;
    private String startMin;
    private String endHour;
    private String endMin;
    /**
     * Set only in onActivityResult, together with the matching address text, and passed to the
     * model as received; they stay null until a location result arrives.
     */
    private String startLatlng;
    private String endLatlng;
    /**
     * Shown only while the submit request is in flight; every callback branch dismisses it.
     */
    private DialogLoading mLoadDialog;//加载进度框
    public static final int RC_LOCATION_CONTACTS_PERM = 123;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_launch_s);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(R.string.travels_raise_all_chips));
        mLoadDialog = new DialogLoading(this);
        // Must run here, before any click can open a time dialog that reads mHours or mMins.
        initDate();
    }


    //结束时间
    private void setEndDate() {
        endDialog = new ZLDateDialog(this).
                buildDateDialog(getResources().getString(R.string.travels_raise_off_work), true);
        // Seed the value to match the initial index 0 given to the wheels below, because
        // onItemSelect fires only when the user scrolls.
        endHour = mHours.get(0);
        endMin = mMins.get(0);
        endDialog.setHourItem(mHours, 0, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                endHour = mHours.get(item);
            }
        });
        endDialog.setMinsItem(mMins, 0, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                endMin = mMins.get(item);
            }
        });

        // Joins the current picks as "HH:mm", e.g. hour item 9 and minute item 3 give "09:15", and
        // writes the result to endTime only on confirm; cancelling leaves the old text.
        endDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(endHour).append(":");
                buffer.append(endMin);
                endDialog.dismiss();
                endTime.setText(buffer.toString());
            }
        });
        endDialog.show();
    }

    //开始时间
    private void setStartDate() {
        startDialog = new ZLDateDialog(this).
                buildDateDialog(getResources().getString(R.string.travels_raise_to_work), true);
        // Same reset as the end dialog, so a reopened dialog never shows an earlier choice as
        // current.
        startHour = mHours.get(0);
        startMin = mMins.get(0);
        startDialog.setHourItem(mHours, 0, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                startHour = mHours.get(item);
            }
        });
        startDialog.setMinsItem(mMins, 0, new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                startMin = mMins.get(item);
            }
        });

        // Writes "HH:mm" into startTime, which postTripWayApplyCreate later sends as officeTime.
        startDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuffer buffer = new StringBuffer();
                buffer.append(startHour).append(":");
                buffer.append(startMin);
                startDialog.dismiss();
                startTime.setText(buffer.toString());
            }
        });
        startDialog.show();
    }

    /**
     * Builds zero-padded labels so every entry is two characters: hours "00" to "23" (24 items),
     * minutes "00", "05" … "55".
     */
    private void initDate() {
        mHours = new ArrayList<>();
        mMins = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mHours.add("0" + i);
            } else {
                mHours.add("" + i);
            }
        }
        // The step of 5 gives 12 minute entries, so only times on five-minute marks can be picked;
        // i=5 becomes "05" and i=15 becomes "15".
        for (int i = 0; i < 60; i += 5) {
            if (i < 10) {
                mMins.add("0" + i);
            } else {
                mMins.add("" + i);
            }
        }
    }

    @Override
    @OnClick({R.id.back, R.id.orange_oval_rl, R.id.blue_unable_shape_rl, R.id.orange_oval_date_rl, R.id.blue_unable_shape_date_rl, R.id.raise_all_chips})
    public void limitClick(View view) {
        // The base class handling runs first for every routed click, before this dispatch by view
        // id.
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.orange_oval_rl) {
            // The picker opens only after location permission succeeds. Request code 1 marks the
            // origin and 2 the destination; onActivityResult uses that code to choose which field
            // to fill.
            PermissionUtils.requestLocation(this,new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, BaiDuMapViewActivity.class);
                    intent.putExtra("title","起点位置");
                    startActivityForResult(intent, 1);
                }
            });

        } else if (view.getId() == R.id.blue_unable_shape_rl) {
            PermissionUtils.requestLocation(this,new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, BaiDuMapViewActivity.class);
                    intent.putExtra("title","终点位置");
                    startActivityForResult(intent, 2);
                }
            });
        } else if (view.getId() == R.id.orange_oval_date_rl) {
            setStartDate();
        } else if (view.getId() == R.id.blue_unable_shape_date_rl) {
            setEndDate();
        } else if (view.getId() == R.id.raise_all_chips) {
            //组队发起
            postTripWayApplyCreate();
        }
    }

    /**
     * Checks fields in a fixed order: origin, destination, start time, end time, remark. Only the
     * first empty one is reported. Time fields are filled only by the dialogs, and the location
     * fields only by picker results.
     */
    public void postTripWayApplyCreate() {
        // The park id from SharedUtils is sent with the trip data as the last text argument.
        String id = SharedUtils.getParkId(this);
        String wayOrigin = startingPoint.getText().toString();
        String wayTerminal = lineEnd.getText().toString();
        String officeTime = startTime.getText().toString();
        String closedTime = endTime.getText().toString();
        String remark = remarks.getText().toString();
        if ("".equals(wayOrigin)) {
            ToastUtils.toast("请输入起点");
        } else if ("".equals(wayTerminal)) {
            ToastUtils.toast("请输入终点");
        } else if ("".equals(officeTime)) {
            ToastUtils.toast("请输入上班时间");
        } else if ("".equals(closedTime)) {
            ToastUtils.toast("请输入下班时间");
        } else if ("".equals(remark)) {
            ToastUtils.toast("请输入备注内容");
        } else {
            // Shown before the request so it covers the whole call; each of the three callbacks
            // dismisses it.
            mLoadDialog.show();
            new LaunchCrowdFundingModel().getRouteRaiseDataAll(this,
                    wayOrigin, wayTerminal, officeTime, closedTime, remark, startLatlng, endLatlng, id, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast(getResources().getString(R.string.travels_submit_successfully));
                            mLoadDialog.dismiss();
                            // The screen closes only on success; on error the entered data stays
                            // for a retry.
                            finish();
                        }

                        @Override
                        public void onError(NetBean error) {
                            ToastUtils.toast(getResources().getString(R.string.travels_add_fail));
                            mLoadDialog.dismiss();
                        }

                        @Override
                        public void onNetConned(NetBean netBean) {
                            // This callback only hides the loader, with no toast, and the screen
                            // stays open.
                            mLoadDialog.dismiss();
                        }
                    });

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Default to empty strings so a missing intent still falls through without a null
        // dereference.
        String address = "";
        String latlng = "";
        if (data != null) {
            address = data.getStringExtra("address");
            latlng = data.getStringExtra("latlng");
        }
        // Only result code 1 is accepted; any other code, including a cancelled pick, leaves the
        // current address and coordinates untouched.
        if (requestCode == 1 && resultCode == 1) {
            startingPoint.setText(address);
            startLatlng = latlng;
        } else if (requestCode == 2 && resultCode == 1) {
            lineEnd.setText(address);
            endLatlng = latlng;
        }

    }
}
