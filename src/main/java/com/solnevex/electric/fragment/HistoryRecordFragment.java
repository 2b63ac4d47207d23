/*
 * Shows a meter's electricity history as a line chart over a selectable range of 7, 30 or 90 days,
 * with totals, three axis date labels and a collapsible list for switching meters. The meter list
 * comes from shared preferences. The current meter and range are sent as a GET request, and the
 * response is parsed, cached per range and turned into chart points. Switching range redraws from
 * the per-range caches when they hold points and requests data otherwise. Picking another meter
 * empties the point caches and refetches, with a one-shot flag that animates the existing curve to
 * the new values.
 */
package com.solnevex.electric.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.electric.R;
import com.solnevex.electric.bean.ElectHisBean;
import com.solnevex.electric.bean.ElectHistoryList;
import com.solnevex.electric.bean.ElectHomeBean;
import com.solnevex.electric.bean.ElectHomeItem;
import com.solnevex.electric.view.ElectricityHistoryDataActivity;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 历史记录
 **/
public class HistoryRecordFragment extends BaseFragment {
    /**
     * Views bound by ID through HistoryRecordFragment_ViewBinding; they are null again after
     * unbind.
     */
    @BindView(R.id.chart)
    LineChartView mLineChartView;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.max_date)
    TextView mMaxDate;
    @BindView(R.id.left_date)
    TextView mLeftDate;
    @BindView(R.id.mid_date)
    TextView mMidDate;
    @BindView(R.id.right_date)
    TextView mRightDate;
    @BindView(R.id.ll_ele_contain)
    LinearLayout mLlContain;
    @BindView(R.id.tv_elec)
    TextView mTvElec;
    @BindView(R.id.pull_down)
    ImageView mPullDown;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.total_electricity)
    TextView mTotalElect;
    @BindView(R.id.recharge_amount)
    TextView mRechargeAmount;
    @BindView(R.id.elec_amount)
    TextView mElectAmount;
    /**
     * Range lengths in days; each is sent as the days request parameter and is also the key of
     * mDateMaps and mElectMaps.
     */
    private static final int MONTHDAY = 30;
    private static final int WEEKDAY = 7;
    private static final int SEASONDAY = 90;
    /**
     * Collapsed and expanded heights of the meter list container in pixels, converted from 46dp
     * and 300dp in initRv.
     */
    private int mStartDim;
    private int mEndDim;
    /**
     * Single chart model reused for every redraw; changeLines replaces its line and
     * prepareDataAnimation retargets it.
     */
    private LineChartData mLineData = new LineChartData();
    /**
     * Currently selected range; it starts at a week to match rb_left being checked in initData.
     */
    private int days = WEEKDAY;
    /**
     * Set by a meter click so the next response animates the existing points instead of rebuilding
     * the line; it is cleared on first use.
     */
    private boolean isAnim;
    /**
     * Per-range point caches; a non-empty list lets a range switch redraw without a request.
     */
    private List<PointValue> mWeekPointValues = new ArrayList<>();
    private List<PointValue> mMonthPointValues = new ArrayList<>();
    private List<PointValue> mSeasonPointsValues = new ArrayList<>();
    /**
     * Per-range first, middle and last date labels, and per-range parsed responses, used by
     * setDateText to restore a range's text.
     */
    private Map<Integer, List<String>> mDateMaps = new HashMap<>();
    private Map<Integer, ElectHisBean> mElectMaps = new HashMap<>();
    private TextView[] mTextViews;
    /**
     * Whether the meter list is expanded; showMoreElect flips it.
     */
    private boolean isShow = false;
    private List<ElectHomeItem> mElectHomeItems = new ArrayList<>();
    private ElectAdapter mElecAdapter;

    /**
     * Meter whose data is shown; while it is null no request is sent and neither click in
     * limitClick does anything.
     */
    private ElectHomeItem mElectHomeItem;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETPMS_AMMETER_ELECTRICITY_CONSUMPTION:
                    String result = (String) msg.obj;
                    ElectHisBean electHisBean = JSONObject.parseObject(result, ElectHisBean.class);
                    // A null parse result leaves the totals, caches and chart as they were.
                    if (electHisBean != null) {
                        mTotalElect.setText(electHisBean.getTotal_ammeter_number() + "");
                        mRechargeAmount.setText(electHisBean.getTotal_ammeter_recharge_amount() + "");
                        mElectAmount.setText(electHisBean.getTotal_ammeter_cycle_number() + "");
                        // Cached so setDateText can restore these totals when the user returns to
                        // this range.
                        mElectMaps.put(days, electHisBean);
                        doElectData(electHisBean);
                    }
                    break;
            }
        }
    };


    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.history_record, container, false);
    }

    @Override
    protected void initData() {
        // Selects the week button to match the default days value used by the first request.
        mRadioGroup.check(R.id.rb_left);
        // Automatic viewport calculation is off, so resetViewport sets the visible range after
        // each redraw.
        mLineChartView.setViewportCalculationEnabled(false);
        mLineChartView.setZoomEnabled(false);
        mTextViews = new TextView[]{mLeftDate, mMidDate, mRightDate};
        // Gives the chart a line and axes before any data arrives.
        setLinesDatas();
        //初始化列表
        initRv();
        getElectConsumption();
    }

    @Override
    protected void initWidget(View parentView) {
        // Each branch sets days before deciding, because getElectConsumption both sends and later
        // checks the current days value.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_left) {
                    //一个星期
                    days = WEEKDAY;
                    // Cached points mean a response for this meter and range already arrived, so
                    // totals and labels are restored from the maps instead of being fetched.
                    if (mWeekPointValues.size() > 0) {
                        changeLines(mWeekPointValues);
                        setDateText(days);
                    } else {
                        getElectConsumption();
                    }
                } else if (checkedId == R.id.rb_mid) {
                    //一个月
                    days = MONTHDAY;
                    if (mMonthPointValues.size() > 0) {
                        changeLines(mMonthPointValues);
                        setDateText(days);
                    } else {
                        getElectConsumption();
                    }
                } else if (checkedId == R.id.rb_right) {
                    // 一季度
                    days = SEASONDAY;
                    if (mSeasonPointsValues.size() > 0) {
                        changeLines(mSeasonPointsValues);
                        setDateText(days);
                    } else {
                        getElectConsumption();
                    }
                }
            }
        });

        // Needs mElecAdapter, which initRv creates.
        mElecAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                mElectHomeItem = mElectHomeItems.get(i);
                mTvElec.setText(mElectHomeItem.getRooms_details_name());
                showMoreElect();
                // The next response then retargets the current line's points rather than
                // rebuilding it, so the curve moves from the old meter's values.
                isAnim = true;
                // Emptying all three caches forces each range to be fetched again for the new
                // meter when it is selected.
                mWeekPointValues.clear();
                mMonthPointValues.clear();
                mSeasonPointsValues.clear();
                getElectConsumption();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
    }

    /**
     * Installs the initial line and axes; the line wraps mWeekPointValues, and changeLines
     * replaces it on the first response.
     */
    private void setLinesDatas() {
        List<Line> lines = new ArrayList<>();
        Line line = getLine(mWeekPointValues);
        lines.add(line);
        mLineData.setLines(lines);
        mLineData.setBaseValue(Float.NEGATIVE_INFINITY);
        Axis axisX = new Axis(); // X轴
        Axis axisY = new Axis().setHasLines(true); // Y轴
        axisX.setTextColor(Color.GRAY);//颜色
        axisY.setTextColor(Color.GRAY);//颜色
        mLineData.setAxisXBottom(axisX);//设置X轴（底部）
        mLineData.setAxisYLeft(axisY); //Y轴（左边）
        axisX.setValues(new ArrayList<AxisValue>());//无刻度
        mLineChartView.setLineChartData(mLineData); //给图表设置数据
    }

    /**
     * Builds the shared line style: small points and a filled cubic curve, with labels only for a
     * selected point.
     */
    private Line getLine(List<PointValue> pointValues) {
        Line line = new Line(pointValues).setColor(ContextCompat.getColor(mContext,R.color.blue));
        line.setHasLines(true);
        line.setHasPoints(true);//是否用点标注
        line.setPointRadius(2);
        line.setCubic(true);//是否是曲线
        line.setFilled(true);//是否填充线段
        line.setHasLabels(false);//数据是否有标签
        line.setStrokeWidth(1); //线宽
        //只显示选中标签
        line.setHasLabelsOnlyForSelected(true);
        return line;
    }

    /**
     * Fits the viewport to the data, with X from 0 to the last index and Y from 0 to one and a
     * half times the largest value; for example, seven points with a peak of 40 give right 6 and
     * top 60.
     */
    private void resetViewport(List<PointValue> pointValues) {
        final Viewport v = new Viewport(mLineChartView.getMaximumViewport());
        v.left = 0;
        v.bottom = 0;
        float max = getMaxFromList(pointValues);
        v.top = 3f * max / 2;
        v.right = (pointValues.size() - 1);
        mLineChartView.setMaximumViewport(v);
        mLineChartView.setCurrentViewport(v);
    }

    /**
     * 设置目标点
     */
    private void prepareDataAnimation(List<PointValue> pointValues) {
        // Only the line's existing points move, and each keeps its X. If pointValues has fewer
        // entries than the line has points, changeLines rebuilds the line instead. Extra entries
        // are not drawn until changeLines rebuilds the line.
        for (Line line : mLineData.getLines()) {
            if (line.getValues().size() > pointValues.size()) {
                changeLines(pointValues);
                return;
            }
            for (int i = 0; i < line.getValues().size(); i++) {
                PointValue pointValue = line.getValues().get(i);
                pointValue.setTarget(pointValue.getX(), pointValues.get(i).getY());
            }
        }
        // resetViewport uses the incoming values, so the scale fits the new data rather than the
        // old.
        mLineChartView.startDataAnimation();
        resetViewport(pointValues);
    }


    /**
     * Replaces the line with one whose points sit at Y 0 on X indices 0 to n-1 and then targets
     * the real values, so the curve rises from the baseline when the animation runs. Targets are
     * read by index, so both lists have the same size.
     */
    private void changeLines(List<PointValue> pointValues) {
        List<PointValue> cache = new ArrayList<>();
        for (int i = 0; i < pointValues.size(); i++) {
            cache.add(new PointValue(i, 0));
        }
        Line line = getLine(cache);
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        mLineData.setLines(lines);
        for (Line line1 : mLineData.getLines()) {
            for (int i = 0; i < line1.getValues().size(); i++) {
                PointValue pointValue = line1.getValues().get(i);
                pointValue.setTarget(pointValue.getX(), pointValues.get(i).getY());
            }
        }
        mLineChartView.startDataAnimation();
        resetViewport(pointValues);
    }

    private void initRv() {
        mStartDim = DensityUtils.dp2px(mContext, 46);
        mEndDim = DensityUtils.dp2px(mContext, 300);
        // Meter list saved under elect_list in shared preferences; when it is absent or empty the
        // list stays empty, no meter is selected and no request is sent.
        ElectHomeBean data = (ElectHomeBean) SharedUtils.getObjectFromSP(mContext, "elect_list");
        if (data != null && data.getRooms_ammeter_list().size() > 0) {
            mElectHomeItems.addAll(data.getRooms_ammeter_list());
            // The first meter is the default selection.
            mElectHomeItem = mElectHomeItems.get(0);
            mTvElec.setText(mElectHomeItem.getRooms_details_name());
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        //设置排列方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mElecAdapter = new ElectAdapter(mContext, R.layout.line_item, mElectHomeItems);
        mSwipeTarget.setAdapter(mElecAdapter);
    }

    /**
     * Both views reach this method through the debounced listeners set up in the binding class.
     */
    @OnClick({R.id.ll_electricity, R.id.tv_view_data})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.ll_electricity) {
            if (mElectHomeItem != null) {
                if (mElectHomeItems.size() > 0) {
                    showMoreElect();
                } else {
                    ToastUtils.toast("您暂无电表！");
                }
            }

        } else if (view.getId() == R.id.tv_view_data) {
            if (mElectHomeItem != null) {
                // 查看电表历史数据
                Intent intent = new Intent(mContext, ElectricityHistoryDataActivity.class);
                // The activity receives only the current meter's id.
                intent.putExtra("meter_id", mElectHomeItem.getMeter_id());
                startActivity(intent);
            }

        }
    }

    /**
     * 更多电表数据
     */
    public void showMoreElect() {
        // Flipping first means isShow holds the new state: true expands from mStartDim to mEndDim
        // over 300 ms while the arrow turns from 0 to 180 degrees in 200 ms, and false reverses
        // both.
        isShow = !isShow;
        if (isShow) {
            AnimatorUtil.animHeightToView(mLlContain, mStartDim, mEndDim, true, 300);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 0f, 180f).setDuration(200).start();
        } else {
            AnimatorUtil.animHeightToView(mLlContain, mEndDim, mStartDim, true, 300);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 180f, 0F).setDuration(200).start();
        }
    }

    /**
     * 获取电费消耗数据
     */
    private void getElectConsumption() {
        if (mElectHomeItem != null) {
            String url = SolneVexConfig.getApiUrl("/api/pms_room_ammeter/pms_ammeter_by_meterid_read_time");
            HttpParams params = new HttpParams();
            params.put("meter_id", mElectHomeItem.getMeter_id());
            // days is the current range, 7, 30 or 90; orderby is always sent as 1.
            params.put("days", days);
            params.put("orderby", 1);
            // The range is captured per request, so a response for a range that is no longer
            // selected is neither stored nor drawn under the current one.
            final int requestDays = days;
            NetHelper.reqGet(mContext, url, params, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Other message types pass through unchanged; a consumption response is
                    // dropped if the range changed while it was in flight, e.g. a 30-day reply
                    // arriving after the user switched to 90 days.
                    if (msg.what != ZLConstants.GETPMS_AMMETER_ELECTRICITY_CONSUMPTION || requestDays == days) {
                        // Called directly, so the response is handled inside this handler's
                        // dispatch rather than queued again.
                        mHandler.handleMessage(msg);
                    }
                }
            }, ZLConstants.GETPMS_AMMETER_ELECTRICITY_CONSUMPTION, false);
        }
    }

    /**
     * 数据处理
     *
     * @param electHisBean
     */
    private void doElectData(ElectHisBean electHisBean) {
        // Axis labels come from the first, middle and last readings; for seven readings the middle
        // is index 3, for 30 it is index 15.
        List<ElectHistoryList> historyLists = electHisBean.getList_daydata();
        if (historyLists != null && historyLists.size() > 0) {
            String firstDate = DateUtil.formatString(historyLists.get(0).getRead_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_MD);
            String midDate = DateUtil.formatString(historyLists.get(historyLists.size() / 2).getRead_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_MD);
            String endDate = DateUtil.formatString(historyLists.get(historyLists.size() - 1).getRead_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_MD);
            mLeftDate.setText(firstDate);
            mMidDate.setText(midDate);
            mRightDate.setText(endDate);
            // Stored per range so setDateText can restore the three labels without a request.
            List<String> mDateList = new ArrayList<>();
            mDateList.add(firstDate);
            mDateList.add(midDate);
            mDateList.add(endDate);
            mMaxDate.setText(getMaxDateFromList(historyLists));
            mDateMaps.put(days, mDateList);
        }

        // With a null or empty list the labels keep their old text, but the current range's cache
        // is still emptied, so selecting that range again sends a new request.
        switch (days) {
            case WEEKDAY:
                setPointValues(mWeekPointValues, historyLists);
                break;
            case MONTHDAY:
                setPointValues(mMonthPointValues, historyLists);
                break;
            case SEASONDAY:
                setPointValues(mSeasonPointsValues, historyLists);
                break;
        }
    }

    /**
     * Refills the given cache in place, using the list index as X and each reading's cha as Y; the
     * cache object itself is kept, so a later range switch finds the new points.
     */
    private void setPointValues(List<PointValue> pointValues, List<ElectHistoryList> lists) {
        pointValues.clear();
        for (int i = 0; lists != null && i < lists.size(); i++) {
            pointValues.add(new PointValue(i, lists.get(i).getCha()));
        }
        // isAnim is cleared before use, so only the first response after a meter click animates.
        if (isAnim) {
            isAnim = false;
            prepareDataAnimation(pointValues);
        } else {
            changeLines(pointValues);
        }
    }

    /**
     * 获取最大值的日期
     *
     * @param lists
     * @return
     */
    private String getMaxDateFromList(List<ElectHistoryList> lists) {
        // Keeps the read time of the first reading whose cha is strictly the largest above zero; a
        // later equal value does not replace it, so values 3, 8, 8 keep the second reading's time.
        // The result is formatted with PATTERN_M.
        float y = 0;
        String date = "";
        for (int i = 0; i < lists.size(); i++) {
            float cha = lists.get(i).getCha();
            if (cha > y) {
                y = cha;
                date = lists.get(i).getRead_time();
            }
        }
        return DateUtil.formatString(date, DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_M);
    }

    /**
     * 获取list中的Y的最大值
     *
     * @param pointValues
     * @return
     */
    private float getMaxFromList(List<PointValue> pointValues) {
        // Starts from 0, so the result is never negative and a list with no positive values gives
        // resetViewport a top of 0.
        float y = 0;
        for (int i = 0; i < pointValues.size(); i++) {
            float cha = pointValues.get(i).getY();
            if (cha > y) {
                y = cha;
            }
        }
        return y;
    }

    /**
     * 设置数据
     *
     * @param days
     */
    private void setDateText(int days) {
        // Relies on both maps holding this range; that holds whenever its point cache is
        // non-empty, because the same response fills both.
        String maxDateFromList = getMaxDateFromList(mElectMaps.get(days).getList_daydata());
        mMaxDate.setText(maxDateFromList);
        mTotalElect.setText(mElectMaps.get(days).getTotal_ammeter_number() + "");
        mRechargeAmount.setText(mElectMaps.get(days).getTotal_ammeter_recharge_amount() + "");
        mElectAmount.setText(mElectMaps.get(days).getTotal_ammeter_cycle_number() + "");
        // mTextViews is ordered left, middle, right, matching the first, middle and last dates
        // stored in mDateMaps.
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setText(mDateMaps.get(days).get(i));
        }
    }

    /**
     * Lists meters by room name; it is backed by mElectHomeItems, so click positions index
     * straight into that list.
     */
    private class ElectAdapter extends CommonAdapter<ElectHomeItem> {
        private ElectAdapter(Context context, int layoutId, List<ElectHomeItem> electHomeItems) {
            super(context, layoutId, electHomeItems);
        }

        @Override
        protected void convert(ViewHolder viewHolder, ElectHomeItem item, int position) {
            viewHolder.setText(R.id.line_name, item.getRooms_details_name());
        }
    }
}
