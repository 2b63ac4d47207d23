/*
 * Screen for applying to suspend a parking month card for a number of days. initData reads the
 * card id, area id, names and validity dates from the launching Intent, then posts a request for
 * the park's month-card settings; the first record sets the minimum and maximum day count, the
 * count field and the rules text. The day count lives in mCount and changes through the reduce/add
 * buttons or typing. A start date picked in CalendarDayActivity (request 66) sets mStartTime and
 * may lower maxCount. setDate shows the suspension range and the extended validity period, and
 * confirm posts the start date parsed from that text along with the typed count.
 */
package com.solnevex.parking.view.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.OnClickDoubleEvent;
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
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.parking.bean.ParkMonthCardSetResp;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParkStopCardActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admissibility_time)
    TextView mTvNum;
    @BindView(R.id.account_real_name_more)
    TextView mTvParkingName;
    @BindView(R.id.next_rel)
    TextView mTvValidPeriod;
    @BindView(R.id.action_rv)
    TextView mTvDate;
    @BindView(R.id.select_all)
    TextView mTvAfter;
    @BindView(R.id.service_provider_rv)
    EditText mEtCount;
    @BindView(R.id.create_user)
    TextView mTvTip;

    /**
     * Taken from getLongExtra with default 0, so both ids are 0 rather than null when the Intent
     * lacks them.
     */
    private Long mCardId;
    private Long mAreaId;
    private Date mStartDate;
    private Date mExpireDate;
    /**
     * Chosen suspension start; it stays null until the calendar returns a date, and until then
     * setDate does nothing.
     */
    private Date mStartTime;

    /**
     * Both bounds are 0 until the settings response arrives; maxCount can later shrink below the
     * configured maximum once a start date is picked.
     */
    private int minCount;
    private int maxCount;
    /**
     * Field initializers run in order, so this reads minCount while it is still 0; the count
     * starts at 0 and is overwritten by the settings response.
     */
    private int mCount = minCount;
    /**
     * Keeps the configured maximum so a later date pick can recompute maxCount from it rather than
     * from an already reduced value.
     */
    private int maxDay;
    private ParkMonthCardSetResp mCardSetResp;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.parking_stop_card);
    }

    @Override
    protected void initData() {
        mTitle.setText("申请报停");

        mCardId = getIntent().getLongExtra("cardId", 0);
        mAreaId = getIntent().getLongExtra("areaId", 0);
        String carName = getIntent().getStringExtra("carName");
        String areaName = getIntent().getStringExtra("areaName");
        mStartDate = (Date) getIntent().getSerializableExtra("startDate");
        mExpireDate = (Date) getIntent().getSerializableExtra("expireDate");

        mTvNum.setText(carName);
        mTvParkingName.setText(areaName);
        mTvValidPeriod.setText(String.format("%s ~ %s", DateUtil.format(mStartDate, DateUtil.PATTERN_YMD), DateUtil.format(mExpireDate, DateUtil.PATTERN_YMD)));

        // Runs after the extras are read because the request filters on mAreaId.
        getParkMonthCardSetAll();
    }

    @Override
    protected void initWidget() {
        mEtCount.addTextChangedListener(mWatcher);
    }

    private TextWatcher mWatcher = new TextWatcher() {
        // Last in-range text seen before an edit, restored when the input goes above the maximum;
        // it starts empty, so an overflow before any valid text clears the field.
        private String outStr = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Records the pre-edit text only when it lies within the range. With min 3 and max 30,
            // "25" is stored; typing a 3 to get "253" makes onTextChanged see 253 > 30 and put
            // back "25".
            if (StringUtils.isNotEmpty(s.toString())) {
                Integer oldNum = Integer.parseInt(s.toString());
                if (oldNum >= minCount && oldNum <= maxCount) {
                    outStr = s.toString();
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String words = s.toString();//每次输入内容之后的所有内容.

            if (StringUtils.isNotEmpty(words)) {
                Integer integer = Integer.valueOf(words);

                // A value below the minimum stays in the field without updating mCount, and
                // addParkMonthCardStop rejects it on confirm. Setting outStr re-enters this
                // watcher with in-range or empty text. Typed values do not call setDate; only the
                // buttons and the date picker refresh the range.
                if (integer >= minCount && integer <= maxCount) {
                    mCount = integer;
                } else if (integer > maxCount) {
                    mEtCount.setText(outStr);
                    mEtCount.setSelection(mEtCount.length());
                    ToastUtils.toast("请输入范围在" + minCount + "-" + maxCount + "之间的整数");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    @OnClick({R.id.back, R.id.ll_date, R.id.tv_confirm, R.id.iv_reduce, R.id.iv_add})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.parking.R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.parking.R.id.ll_date) {
            super.limitClick(view);

            // The picker only opens once the settings have loaded and the expiry date came with
            // the Intent.
            if (mCardSetResp != null && mExpireDate != null) {
                Calendar startDate = Calendar.getInstance();
                // Earliest selectable start is today plus the configured number of days ahead.
                startDate.add(Calendar.DATE, mCardSetResp.getMonthCardAheadDays());

                Calendar endDate = Calendar.getInstance();
                endDate.setTime(mExpireDate);
                // Latest selectable start is expiry minus the surplus minimum plus one; with a
                // minimum of 5 and expiry on day E, the last start is day E − 4.
                endDate.add(Calendar.DATE, -mCardSetResp.getMonthCardSurplusMinDays() + 1);

                // When the window is empty, for example because today plus the days ahead is past
                // expiry, a toast is shown instead of the picker.
                if (endDate.getTime().before(startDate.getTime())) {
                    ToastUtils.toast("暂无可选日期，请检查起订日期要求的时间是否大于手机的系统时间！");
                } else {
                    Intent intent = new Intent(this, CalendarDayActivity.class);
                    intent.putExtra("startDate", startDate.getTime());
                    intent.putExtra("endDate", endDate.getTime());
                    intent.putExtra("mode", CalendarPickerView.SelectionMode.SINGLE);
                    // Request code 66 is what onActivityResult matches to read the chosen date.
                    startActivityForResult(intent, 66);
                }
            }
        } else if (view.getId() == com.solnevex.parking.R.id.tv_confirm) {
            super.limitClick(view);
            addParkMonthCardStop();
        } else if (view.getId() == com.solnevex.parking.R.id.iv_reduce) {
            // Reduce and add do not call super.limitClick; they stop at the bounds with a toast,
            // and both compare with ==, so a count already outside the range is not caught here.
            if (mCount == minCount) {
                ToastUtils.toast("最小报停天数为" + minCount);
            } else {
                mCount--;
                mEtCount.setText(mCount + "");
                mEtCount.setSelection(mEtCount.length());
                setDate();
            }
        } else if (view.getId() == com.solnevex.parking.R.id.iv_add) {
            if (mCount == maxCount) {
                ToastUtils.toast("最大报停天数为" + maxCount);
            } else {
                mCount++;
                mEtCount.setText(mCount + "");
                mEtCount.setSelection(mEtCount.length());
                setDate();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 66 && RESULT_OK == resultCode && data != null) {
            mStartTime = (Date) data.getSerializableExtra("date");
            // Caps the maximum by the day count DateUtil.betweenDays returns between the chosen
            // start and expiry. With maxDay 30 and a result of 10, maxCount becomes 10, and a
            // count of 15 is lowered to 10.
            Long days = DateUtil.betweenDays(mStartTime, mExpireDate);
            maxCount = days < maxDay ? days.intValue() : maxDay;
            if (mCount > maxCount) {
                mCount = maxCount;
                mEtCount.setText(mCount + "");
            }
            setDate();
        }
    }

    /**
     * The suspension covers mCount days inclusive, so start S with count 3 shows S to S+2. The
     * validity period keeps its original start and moves expiry E to E+3.
     */
    private void setDate() {
        if (mStartTime != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mStartTime);
            calendar.add(Calendar.DAY_OF_YEAR, mCount - 1);
            mTvDate.setText(String.format("%s ~ %s", DateUtil.format(mStartTime, DateUtil.PATTERN_YMD), DateUtil.format(calendar.getTime(), DateUtil.PATTERN_YMD)));

            Calendar end = Calendar.getInstance();
            end.setTime(mExpireDate);
            end.add(Calendar.DAY_OF_YEAR, mCount);
            mTvAfter.setText(String.format("%s ~ %s", DateUtil.format(mStartDate, DateUtil.PATTERN_YMD), DateUtil.format(end.getTime(), DateUtil.PATTERN_YMD)));
        }
    }

    private void getParkMonthCardSetAll() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardSet/getParkMonthCardSetAll");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        // The settings request filters by park and area through the eq_ keys.
        params.put("eq_parkId", parkId);
        params.put("eq_areaId", mAreaId);

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<ParkMonthCardSetResp> respResult = ZLJson.list(result.getRepData(), ParkMonthCardSetResp.class);
                // Only the first returned settings record is used.
                if (respResult.size() > 0) {
                    mCardSetResp = respResult.get(0);
                    // Chained assignments set the current count and lower bound together, and
                    // maxDay and maxCount together.
                    mCount = minCount = mCardSetResp.getMonthCardMinDays();
                    maxCount = maxDay = mCardSetResp.getMonthCardMaxDays();
                    mEtCount.setText(mCount + "");
                    mEtCount.setSelection(mEtCount.length());

                    // The interval setting is passed twice because the fourth rule's text uses it
                    // in two places.
                    String tip = String.format("月卡报停规则：\n为给园区客户提供更优质的服务，园区停车场现推出月卡报停功能，2020年12月1日开始实行。\n" +
                            "1. 连续使用%d天及以上的月卡，才可申请月卡报停；\n" +
                            "2. 月卡报停须提前%d天以上；\n" +
                            "3. 每次报停的持续天数不能低于%d天；\n" +
                            "4. 每%d天内只可申请一次月卡报停，以过去%d天内是否存在审核通过的报停记录为准；\n" +
                            "5. 同一台车在同一年内最多只可申请%d次月卡报停；\n" +
                            "6. 申请月卡报停后，不可进行约架续费相关操作；\n" +
                            "7. 月卡报停申请后，须由园区服务中心审核通过后方能生效；\n" +
                            "8. 月卡报停审核通过后，不可取消报停或修改报停时间；\n" +
                            "9. 最终解释权归园区服务中心所有；", mCardSetResp.getMonthCardUseDays(), mCardSetResp.getMonthCardAheadDays()
                            , mCardSetResp.getMonthCardMinDays(), mCardSetResp.getMonthCardIntervalDays(), mCardSetResp.getMonthCardIntervalDays(), mCardSetResp.getMonthCardYearNum());
                    mTvTip.setText(tip);
                } else {
                    // Without settings the screen cannot apply limits, so a dialog whose only
                    // button closes the activity is shown.
                    ZLBaseDialog dialogMsg = new ZLBaseDialog(mActivity);
                    dialogMsg.builderSelectTipDialog(getString(com.solnevex.parking.R.string.parking_paek_msg),
                            "我知道了", new OnClickDoubleEvent() {
                                @Override
                                public void singleClick(View v) {
                                    finish();
                                    dialogMsg.dismiss();
                                }
                            });
                    dialogMsg.show();
                }
            }
        });
    }

    private void addParkMonthCardStop() {
        // The start date comes from the displayed text, so this depends on setDate's "%s ~ %s"
        // format; the part before the separator is sent as stopBeginTime.
        String date = mTvDate.getText().toString();
        String countStr = mEtCount.getText().toString();
        if (StringUtils.isEmpty(date)) {
            ToastUtils.toast("请选择开始日期！");
        } else if (StringUtils.isNotEmpty(countStr) && Integer.parseInt(countStr) < minCount) {
            ToastUtils.toast("请输入范围在" + minCount + "-" + maxCount + "之间的整数");
        } else {
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardStop/addParkMonthCardStop");
            Map<String, Object> params = new HashMap<>();
            params.put("parkId", SharedUtils.getParkId(this));
            params.put("carMonthCardId", mCardId);

            String[] split = date.split(" ~ ");
            if (split.length > 0) {
                params.put("stopBeginTime", split[0].trim());
            }
            // The raw field text is sent rather than mCount.
            params.put("stopDays", mEtCount.getText().toString());

            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean res) {
                    ToastUtils.toast("申请成功！");
                    // RESULT_OK tells the launching screen that the application went through.
                    setResult(RESULT_OK);
                    finish();
                }
            }, true);
        }
    }
}
