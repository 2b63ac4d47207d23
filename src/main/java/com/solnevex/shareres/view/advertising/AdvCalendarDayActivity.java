/*
 * Lets the user pick a date range for one advertising slot and adds that slot to a saved list kept
 * per park and user. initData takes a ParkAdvertTypeInfoResp from the intent extra "resp" and
 * marks each day from now until the subscription start as unselectable. It then computes the last
 * bookable day and the latest allowed first day and opens the calendar in range mode. Once dates
 * are picked, the complete button appears. On complete, checkDate validates the range, then the
 * total price is set and the slot is stored next to others of its advert type, replacing any entry
 * with the same id.
 */
package com.solnevex.shareres.view.advertising;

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
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.shareres.bean.ParkAdvertTypeInfoResp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选择广告位 日历布局
 */
public class AdvCalendarDayActivity extends BaseActivity {

  @BindView(R.id.title)
  TextView mTvTitle;
  @BindView(R.id.nested_scroll)
  CalendarPickerView mCalendarView;
  @BindView(R.id.action_pic)
  TextView mTvComplete;
  @BindView(R.id.tv_position)
  TextView mTvDate;
  @BindView(R.id.tv_tip)
  TextView mTvCycle;

  private ParkAdvertTypeInfoResp mResp;
  private Date mSubEndTime;//起始日期要求的结束日期

  /**
   * Filled by initCheckDate before being handed to the calendar, with one separate Calendar per
   * blocked day.
   */
  private List<Calendar> unCheckCalls = new ArrayList<>();

  @Override
  public void setRootView() {
    setContentView(com.solnevex.shareres.R.layout.adv_calendar_day);
  }

  @Override
  protected void initData() {
    mTvTitle.setText("选择预约时间");
    mResp = (ParkAdvertTypeInfoResp) getIntent().getSerializableExtra("resp");
    if(mResp != null){
      initCheckDate();
      mCalendarView.setCheckDate(unCheckCalls);

        // Falls back to now when no subscription start is set, so both derived dates are counted
        // from today.
        Date startDate = new Date();
        if( mResp.getSubscribeStartTime() != null){
          startDate = mResp.getSubscribeStartTime();
        }

        Calendar calendar=Calendar.getInstance();
        calendar.setTime(startDate);
        // The last bookable day is start plus releaseMaxDays minus one, with the start day
        // counting as the first; a start on day 10 with 30 max days ends on day 39.
        calendar.add(Calendar.DAY_OF_YEAR, mResp.getReleaseMaxDays() - 1);
        Date endDate = calendar.getTime();

        Calendar instance = Calendar.getInstance();
        instance.setTime(startDate);
        // The latest acceptable first day is start plus minDays, with no minus one; a start on the
        // 10th with minDays 3 gives the 13th, and checkDate rejects any later first day.
        instance.add(Calendar.DAY_OF_YEAR, mResp.getMinDays());
        this.mSubEndTime = instance.getTime();

      mTvDate.setText("起订日期要求：" + DateUtil.format(mResp.getSubscribeStartTime(), DateUtil.PATTERN_YMD) +
          " - " + DateUtil.format(mSubEndTime, DateUtil.PATTERN_YMD));
      mTvCycle.setText(String.format("允许投放周期：%s - %s",
          mResp.getMinPeriodNumDesc(), mResp.getMaxPeriodNumDesc()));

      // The calendar always opens at the current time rather than at startDate, and the days
      // before the start are blocked by the list passed to setCheckDate.
      Date date = new Date();
      // If now is already past the last bookable day, only a toast is shown and the calendar is
      // never initialised.
      if(date.after(endDate)){
        ToastUtils.toast("起始日期大于结束日期");
      }else{
        mCalendarView.init(date, endDate).inMode(CalendarPickerView.SelectionMode
            .RANGE);
      }
    }
  }

  @Override
  protected void initWidget() {
    mCalendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
      @Override
      public void onDateSelected(Date date) {
        List<Date> selectedDates = mCalendarView.getSelectedDates();
        // Checking for GONE first avoids setting the visibility again on later picks;
        // onDateUnselected does nothing, so the button stays visible.
        if(selectedDates.size() > 0 && mTvComplete.getVisibility() == View.GONE){
          mTvComplete.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onDateUnselected(Date date) {
      }
    });
  }

  /**
   * 选择日期 开始日期前都是不可预约的
   */
  private void initCheckDate(){
    Calendar now = Calendar.getInstance();
    now.setTime(new Date());

    // Stops at once when the start is null or not in the future; otherwise it adds one entry per
    // day, keeping the current time of day. Example: now at 9:00 on the 1st and a start at 0:00 on
    // the 4th adds the 1st, 2nd and 3rd.
    while (mResp.getSubscribeStartTime() != null && now.getTime().before(mResp.getSubscribeStartTime())){
      Calendar calendar = Calendar.getInstance();
      // A fresh Calendar is made per day because now keeps advancing; storing now itself would
      // leave every entry at the final date.
      calendar.setTime(now.getTime());
      unCheckCalls.add(calendar);
      now.add(Calendar.DATE, 1);
    }
  }

  @Override
  @OnClick({R.id.back, R.id.tv_complete})
  public void limitClick(View view) {
    super.limitClick(view);
    if (view.getId() == com.solnevex.shareres.R.id.back) {
      finish();
    }else if(view.getId() == com.solnevex.shareres.R.id.tv_complete){
      if(mResp != null){
        if(!checkDate()){
          // A false result from checkDate means the range passed. The price is the daily
          // leaseMoney times the number of selected dates, so 50.00 over 7 dates gives 350.00.
          mResp.setTotalPrice(mResp.getLeaseMoney().multiply(new BigDecimal(mCalendarView.getSelectedDates().size())));
          List<ParkAdvertTypeInfoResp> advertList =
              (List<ParkAdvertTypeInfoResp>) SharedUtils.getObjectWithParkUser(this, "advertList");
          if(StringUtils.isNotEmpty(advertList)){
            // Breaking right after the removal stops the loop from iterating further over a list
            // it just modified.
            for(ParkAdvertTypeInfoResp resp: advertList){
              if(mResp.getId().equals(resp.getId())){
                advertList.remove(resp);
                break;
              }
            }

            // The insert position defaults to the end and moves to just after the last entry of
            // the same advert type, keeping those slots grouped; with types A, B, A, C, a new A
            // goes to index 3, before C.
            int index = advertList.size();
            for(int i = 0; i < advertList.size(); i++){
              ParkAdvertTypeInfoResp resp = advertList.get(i);
              if(mResp.getAdvertTypeId().equals(resp.getAdvertTypeId())){
                index = i + 1;
              }
            }

            advertList.add(index, mResp);
          }else{
            // With no saved list yet, a new list holding only this slot is stored.
            advertList = new ArrayList<>();
            advertList.add(mResp);
          }
          SharedUtils.putObjectWithParkUser(this, advertList, "advertList");
          finish();
        }
      }
    }
  }



  /**
   * 控制预约天数
   * @return true 表示选择的日期不符合要求（包括未选择日期）
   */
  private boolean checkDate() {
    // Starts true so that an empty selection counts as failing.
    boolean isCheck = true;
    List<Date> selectedDates = mCalendarView.getSelectedDates();
    if(!StringUtils.isEmpty(selectedDates)){
      // The first and last selected dates are used as the ends of the range.
      Date firstDate = selectedDates.get(0);
      Date lastDate = selectedDates.get(selectedDates.size() - 1);
      // A first day after mSubEndTime breaks the start rule, and the toast repeats the allowed
      // window shown by initData.
      if(firstDate.after(mSubEndTime)){
        ToastUtils.toast("起订日期要求：" + DateUtil.format(mResp.getSubscribeStartTime(), DateUtil.PATTERN_YMD) +
            " - " + DateUtil.format(mSubEndTime, DateUtil.PATTERN_YMD));
        return isCheck;
      }

      // The gap between the range ends must reach releaseMinDays; otherwise a toast names the
      // minimum and the result stays true.
      Long days = DateUtil.betweenDays(firstDate, lastDate);
      if(days < mResp.getReleaseMinDays()){
        ToastUtils.toast("投放最小天数须为" + mResp.getReleaseMinDays() + "天");
      }else{
        isCheck = false;
      }
    }

    return isCheck;
  }
}
