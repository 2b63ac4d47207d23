/*
 * Lets the user choose a start date and a number of billing periods for one advert type received
 * in the "resp" extra, then saves it into the per-park-user list stored under "advertList".
 * initDayMode works out the last allowed start day (mSubEndTime) and the cycle options once. The
 * start date comes back from a calendar screen through onActivityResult, and the cycle count comes
 * from an options dialog. Both paths call setDate, which fills in the end date only after both are
 * chosen. addAdvert copies the shown values into the resp, places it in the stored list and closes
 * the screen.
 */
package com.solnevex.shareres.view.advertising;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.library.widget.date.dialog.OptionsDialog;
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.bean.ParkAdvertTypeInfoResp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AdvCalendarWeekMonthActivity extends BaseActivity {

    @BindView(R.id.tv_position)
    TextView mTvDate;
    @BindView(R.id.tv_tip)
    TextView mTvCycle;
    /**
     * Cycle options as strings, from the minimum to the maximum period count inclusive. It is
     * filled once in initDayMode and shown by showCycleDialog.
     */
    private List<String> mCycleList=new ArrayList<>();
    @BindView(R.id.white_back)
    TextView mTvCycleTime;
    @BindView(R.id.white_share)
    TextView mTvCycleUnit;
    @BindView(R.id.ll_top)
    TextView mTvEndTime;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.action_confirm)
    TextView mTvStartTime;
    /**
     * Advert type passed in by the caller. When it is null the cycle list stays empty and
     * addAdvert saves nothing.
     */
    private ParkAdvertTypeInfoResp mResp;
    /**
     * Start date picked in the calendar screen. It stays null until onActivityResult returns one,
     * and both setDate and addAdvert require it.
     */
    private Date mStartDate;
    /**
     * Last day a booking may start, inclusive: the subscribe start plus minDays minus one.
     */
    private Date mSubEndTime;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.shareres.R.layout.adv_calendar_week_month);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("选择预约时间");
        mResp= (ParkAdvertTypeInfoResp) getIntent().getSerializableExtra("resp");
        initDayMode();
    }

    private void initDayMode() {
        if (mResp!=null){
            // Falls back to today when the resp carries no subscribe start time.
            Date subscribeStartTime = new Date();
            if (mResp.getSubscribeStartTime()!=null){
                subscribeStartTime=mResp.getSubscribeStartTime();
            }
            Calendar instance = Calendar.getInstance();
            instance.setTime(subscribeStartTime);
            int minDays = mResp.getMinDays();
            // Example: a start of the 1st with minDays 5 adds 4 days, giving the 5th, so the
            // window holds exactly minDays days.
            instance.add(Calendar.DAY_OF_YEAR,minDays-1);
            mSubEndTime = instance.getTime();
            mTvDate.setText("起订日期要求："+ DateUtil.format(mResp.getSubscribeStartTime(),DateUtil.PATTERN_YMD)+" - "+ DateUtil.format(mSubEndTime,DateUtil.PATTERN_YMD));
            mTvCycle.setText("允许投放周期："+mResp.getMinPeriodNumDesc()+" - "+mResp.getMaxPeriodNumDesc());
            // Inclusive range: min 1 and max 3 give "1", "2", "3". If min is greater than max the
            // list stays empty.
            for (int i=mResp.getMinPeriodNum();i<=mResp.getMaxPeriodNum();i++){
                mCycleList.add(""+i);
            }
        }
    }

    @Override
    @OnClick({R.id.back,R.id.ll_start_time,R.id.ll_cycle_time,R.id.tv_add})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId()==com.solnevex.shareres.R.id.back){
            finish();
        }else if (view.getId()==com.solnevex.shareres.R.id.ll_start_time){
            showDayDialog();
        }else if (view.getId()==com.solnevex.shareres.R.id.ll_cycle_time){
            showCycleDialog();
        }else if (view.getId()==com.solnevex.shareres.R.id.tv_add){
            addAdvert();
        }
    }

    private void showCycleDialog() {
        // addItem puts each option string into the dialog's list as is. The chosen value is kept
        // only as view text, which setDate and addAdvert later parse back with Integer.valueOf.
        OptionsDialog<String> optionsDialog = new OptionsDialog<String>(this, mCycleList) {
            @Override
            public void addItem(String i, List<String> list) {
                list.add(i);
            }
            @Override
            public void onItemClick(String s, int position) {
                mTvCycleTime.setText(s);
                if (mResp!=null){
                    mTvCycleUnit.setText(mResp.getPriceTypeDesc());
                }
                setDate();
            }
        };
        optionsDialog.show();
    }

    private void showDayDialog() {
        // When the window's last day is before the current date returned by DateUtil.parse, no
        // date can be picked, so a toast is shown and the calendar is not opened.
        if (mSubEndTime.before(DateUtil.parse(new Date()))){
            ToastUtils.toast("暂无可选日期，请检查起订日期要求的时间是否大于手机的系统时间！");
            return;
        }
        Intent intent=new Intent(AdvCalendarWeekMonthActivity.this,CalendarDayActivity.class);
        intent.putExtra("title","选择预订时间");
        intent.putExtra("showAdv",true);
        // Single-date selection, with the selectable range running from the subscribe start time
        // to mSubEndTime.
        intent.putExtra("mode", CalendarPickerView.SelectionMode.SINGLE);
        intent.putExtra("unCheckStart",mResp.getSubscribeStartTime());
        intent.putExtra("endDate",mSubEndTime);
        // Request code 66 is the one onActivityResult checks for.
        startActivityForResult(intent,66);
    }

    private void addAdvert() {
        // Both choices must be made before anything is saved. The date is checked first, so its
        // message wins when both are missing.
        if (StringUtils.isEmpty(mStartDate)){
            ToastUtils.toast("请选择预订日期");
            return;
        }
        if (StringUtils.isEmpty(mTvCycleTime.getText())){
            ToastUtils.toast("请选择投放周期");
            return;
        }
        if (mResp!=null){
            int cyc = Integer.valueOf(mTvCycleTime.getText().toString());
            mResp.setStartTime(mTvStartTime.getText().toString());
            mResp.setEndTime(mTvEndTime.getText().toString());
            // Summary text: with a cycle of 3 and price-type description X, it reads "start -
            // end(3X)".
            mResp.setDateUnit(mTvStartTime.getText().toString()+" - "+mTvEndTime.getText().toString()+"("+cyc+mResp.getPriceTypeDesc()+")");
            // Total is the lease money times the cycle count, for example 200 × 3 = 600.
            mResp.setTotalPrice(mResp.getLeaseMoney().multiply(new BigDecimal(cyc)));
            // The stored list is read here, changed in memory and written back in full before the
            // screen closes.
            List<ParkAdvertTypeInfoResp> advertList = (List<ParkAdvertTypeInfoResp>)SharedUtils.getObjectWithParkUser(this,"advertList");
            if (StringUtils.isNotEmpty(advertList)){
                Iterator<ParkAdvertTypeInfoResp> iterator = advertList.iterator();
                while (iterator.hasNext()) {
                    ParkAdvertTypeInfoResp next = iterator.next();
                    // An entry with the same id is removed first, so saving again replaces it
                    // instead of duplicating it. The break stops the iterator from advancing after
                    // the list has been changed.
                    if (mResp.getId().equals(next.getId())) {
                        advertList.remove(next);
                        break;
                    }
                }
                // The insert index is just after the last entry with the same advertTypeId, or the
                // end if there is none. Example: types [A,B,A,C] plus a new A give k=3, so the
                // list becomes [A,B,A,new,C].
                int k=advertList.size();
                for (int i=0;i<advertList.size();i++){
                    ParkAdvertTypeInfoResp infoResp =advertList.get(i);
                    if (mResp.getAdvertTypeId().equals(infoResp.getAdvertTypeId())){
                        k=i+1;
                    }
                }
                advertList.add(k,mResp);
            }else {
                // A null or empty stored list is replaced by a new list holding only this entry.
                advertList=new ArrayList<>();
                advertList.add(mResp);
            }
            SharedUtils.putObjectWithParkUser(this,advertList,"advertList");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return that carries data updates the start date.
        if (requestCode==66&&RESULT_OK==resultCode&&data!=null){
            mStartDate = (Date) data.getSerializableExtra("date");
            mTvStartTime.setText(DateUtil.format(mStartDate,DateUtil.PATTERN_YMD));
            setDate();
        }
    }

    /**
     * 设置日期
     */
    private void setDate() {
        // Called after either choice and does nothing until both the cycle and the start date are
        // set.
        if (!StringUtils.isEmpty(mTvCycleTime.getText())&&!StringUtils.isEmpty(mStartDate)){
            int cyc = Integer.valueOf(mTvCycleTime.getText().toString());
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(mStartDate);
            // Price type 2 counts weeks (×7 days), 3 counts months (×30 days), and any other value
            // counts days. Example: cycle 2 with type 2 gives 14 days, so a start on the 1st ends
            // on the 14th, because 13 days are added and both ends are included.
            int i = mResp.getPriceType()==2 ? (cyc * 7) : mResp.getPriceType()==3 ? (cyc * 30) : cyc;
            calendar.add(Calendar.DAY_OF_MONTH,i-1);
            mTvEndTime.setText(DateUtil.format(calendar.getTime(),DateUtil.PATTERN_YMD));
        }
    }
}
