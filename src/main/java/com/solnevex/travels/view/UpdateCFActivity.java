/*
 * Lets the user edit an existing route application and send it again. initData fills the route,
 * the times and the remark from a MyTripWay passed in the intent, then builds the hour and minute
 * lists. limitClick sends each tap to one of four places: the map picker for the start or end
 * point (after a location permission check), one of two time wheels, or submission. Map picks come
 * back through onActivityResult, which replaces the address text and the stored coordinate for the
 * matching end. postTripWayApplyCreate requires every field to be non-empty, sends the update with
 * both coordinates and the stored park id, and on success returns result code 2 and closes.
 */
package com.solnevex.travels.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MyTripWay;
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

@Route(path = "/line_raising_update/detail")
public class UpdateCFActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.starting_point)
    TextView startingPoint;
    @BindView(R.id.line_end)
    TextView lineEnd;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.tip)
    TextView mTip;
    /**
     * Wheel items shared by both time dialogs. initDate fills them before any dialog can open,
     * because setStartDate and setEndDate read index 0 directly.
     */
    private List<String> mHours;
    private List<String> mMins;
    /**
     * Current wheel picks, held as the two-digit strings from mHours and mMins. Each dialog resets
     * its own pair when it opens.
     */
    private String endHour, endMin, startMin, startHour;
    private DialogLoading mLoadDialog;
    private MyTripWay myTripWay;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_update_cf);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(R.string.travels_raise_all_chips));
        mLoadDialog = new DialogLoading(this);
        // The extra is keyed by the simple class name. If no trip is passed, the views keep their
        // layout text and both coordinates stay null.
        myTripWay = (MyTripWay) getIntent().getSerializableExtra(MyTripWay.class.getSimpleName());
        if (null != myTripWay) {
            startTime.setText(myTripWay.getOffice_time());
            endTime.setText(myTripWay.getClosed_time());
            remarks.setText(myTripWay.getRemark());
            // Moves the cursor to the end of the prefilled remark.
            remarks.setSelection(remarks.getText().length());
            startingPoint.setText(myTripWay.getWay_origin());
            // The coordinate is stored beside the displayed address and sent unchanged on submit,
            // so an unedited point keeps the coordinate it came with.
            startLatlng = myTripWay.getWay_origin_latitude();
            lineEnd.setText(myTripWay.getWay_terminal());
            endLatlng = myTripWay.getWay_terminal_latitude();
        }
        mTip.setText("温馨提示：\n审批未通过(路线不在计划内)");
        // Must run here so the lists exist before any tap can open a time dialog.
        initDate();
    }

    /**
     * Kept in a field so the confirm listener can dismiss this dialog. Each tap builds a new one.
     */
    ZLDateDialog endDialog;

    /**
     * Opens the hour and minute wheels and writes the confirmed "HH:mm" into endTime.
     */
    private void setEndDate() {
        endDialog = new ZLDateDialog(this)
                .buildDateDialog(getResources().getString(R.string.start_time), true);
        // The wheels start at item 0, so the stored picks are reset to match. Without this, a
        // value left over from an earlier, cancelled opening would be confirmed instead.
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

        endDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这个地方是点击确定按钮后触发的事件
                StringBuffer sb = new StringBuffer();
                // Joins the values shown on the wheels into "HH:mm": each opening starts them at
                // "00", and onItemSelect follows the wheels from there.
                sb.append(endHour).append(":");
                sb.append(endMin);
                endDialog.dismiss();
                endTime.setText(sb.toString());
            }
        });
        endDialog.show();
    }

    ZLDateDialog startDialog;

    /**
     * Same flow as setEndDate, but it uses startHour and startMin and writes into startTime.
     */
    private void setStartDate() {
        startDialog = new ZLDateDialog(this)
                .buildDateDialog(getResources().getString(R.string.start_time), true);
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
        startDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //这个地方是点击确定按钮后触发的事件
                StringBuffer sb = new StringBuffer();
                // For example, hour item 8 and minute item 6 give "08" and "30", so startTime
                // shows "08:30".
                sb.append(startHour).append(":");
                sb.append(startMin);
                startDialog.dismiss();
                startTime.setText(sb.toString());
            }
        });
        startDialog.show();
    }

    /**
     * Builds 24 hour labels, "00" to "23", and minute labels in five-minute steps. Values below
     * ten get a leading zero so every label has two digits.
     */
    private void initDate() {
        mHours = new ArrayList<>();
        mMins = new ArrayList<>();
        int hours = 24;
        for (int i = 0; i < hours; i++) {
            if (i < 10) {
                mHours.add("0" + i);
            } else {
                mHours.add(i + "");
            }
        }
        int mins = 60;
        // Steps by 5, giving 12 labels from "00" to "55", so only multiples of five can be picked.
        for (int i = 0; i < mins; i += 5) {
            if (i < 10) {
                mMins.add("0" + i);
            } else {
                mMins.add(i + "");
            }
        }
    }

    /**
     * Single handler for every bound click; the view id chooses the branch.
     */
    @Override
    @OnClick({R.id.back,R.id.orange_oval_rl, R.id.blue_unable_shape_rl, R.id.raise_all_chips,R.id.orange_oval_date_rl, R.id.blue_unable_shape_date_rl})
    public void limitClick(View v) {
        super.limitClick(v);
        if(v.getId()==R.id.back){
            finish();
        }else if (v.getId() == R.id.orange_oval_rl) {
            // The map picker opens only once the permission request reports success. Request code
            // 1 marks the start point and 2 the end point, and onActivityResult matches on these
            // codes.
            PermissionUtils.requestLocation(this, new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent();
                    intent.setClass(UpdateCFActivity.this, BaiDuMapViewActivity.class);
                    intent.putExtra("title", "起点位置");
                    startActivityForResult(intent, 1);
                }
            });

        } else if (v.getId() == R.id.blue_unable_shape_rl) {
            PermissionUtils.requestLocation(this, new PermissionsResultImpl() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent();
                    intent.setClass(UpdateCFActivity.this, BaiDuMapViewActivity.class);
                    intent.putExtra("title", "终点位置");
                    startActivityForResult(intent, 2);
                }
            });
        } else if (v.getId()==R.id.orange_oval_date_rl){
            setStartDate();
        } else if (v.getId()==R.id.blue_unable_shape_date_rl){
            setEndDate();
        } else if (v.getId() == R.id.raise_all_chips) {
           postTripWayApplyCreate();
        }
    }

    /**
     * Reads the five displayed values and stops at the first empty one with a toast. Otherwise it
     * sends the update for the passed trip's application id.
     */
    public void postTripWayApplyCreate() {
        String wayOrigin;
        String wayTerminal;
        String officeTime;
        String closedTime;
        String mRemark;
        wayOrigin = startingPoint.getText().toString();
        wayTerminal = lineEnd.getText().toString();
        officeTime = startTime.getText().toString();
        closedTime = endTime.getText().toString();
        mRemark = remarks.getText().toString();
        // The order of these checks decides which message appears when several fields are empty;
        // only the first empty field is reported.
        if ("".equals(wayOrigin)) {
            ToastUtils.toast("请输入起点");
        } else if ("".equals(wayTerminal)) {
            ToastUtils.toast("请输入终点");
        } else if ("".equals(officeTime)) {
            ToastUtils.toast("请输入上班时间");
        } else if ("".equals(closedTime)) {
            ToastUtils.toast("请输入下班时间");
        } else if ("".equals(mRemark)) {
            ToastUtils.toast("请输入备注内容");
        } else {
            // Each of the three callbacks below dismisses this loading dialog.
            mLoadDialog.show();
            String parkId = SharedUtils.getParkId(this);
            new LaunchCrowdFundingModel().getTripWayApplyUpdate(this,myTripWay.getWay_apply_id()+"", wayOrigin,
                    wayTerminal, officeTime, closedTime, mRemark, startLatlng, endLatlng, parkId, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast(getResources().getString(R.string.travels_update_successfully));
                            mLoadDialog.dismiss();
                            // Result code 2 tells the calling screen that the update succeeded.
                            setResult(2);
                            finish();
                        }

                        @Override
                        public void onError(NetBean error) {
                            ToastUtils.toast(getResources().getString(R.string.travels_update_fail));
                            mLoadDialog.dismiss();
                        }

                        // Only hides the loading dialog, leaving the screen open with no toast.
                        @Override
                        public void onNetConned(NetBean error) {
                            mLoadDialog.dismiss();
                        }

                    });
        }
    }

    /**
     * Start and end coordinates, set from the passed trip in initData and replaced by map picks.
     */
    private String startLatlng;
    private String endLatlng;

    /**
     * A field is updated only when resultCode is 1 and the request code matches, so any other
     * result leaves it as it was. If data is null with code 1, both the address and the coordinate
     * become empty strings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String address = "";
        String latlng = "";
        if (null != data) {
            address = data.getStringExtra("address");
            latlng = data.getStringExtra("latlng");
        }
        if (requestCode == 1 && resultCode == 1) {
            startingPoint.setText(address);
            startLatlng = latlng;
        } else if (requestCode == 2 && resultCode == 1) {
            lineEnd.setText(address);
            endLatlng = latlng;
        }
    }
    public static final int RC_LOCATION_CONTACTS_PERM = 123;
}
