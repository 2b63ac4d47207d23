/*
 * Shows a water meter's daily usage for the last 7, 30 or 90 days as a line chart, with three date
 * labels, totals and a peak, plus a list of meters that opens and closes. Steps: initData selects
 * the 7-day range, gives the chart an empty line, builds the meter list from shared preferences
 * and requests the report for the first meter. Each response goes through a per-request Handler
 * that drops it if the range or meter has changed, then through mHandler. mHandler parses it and
 * caches it by day count, and doWaterData turns its items into that range's points. setPointValues
 * then animates the current line in place or rebuilds it through changeLines. initWidget sets a
 * listener on mWaterHomeAdapter, which is only assigned by initRv from initData, so initData must
 * run first.
 */
package com.solnevex.water.fragment;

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
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.water.bean.Item;
import com.solnevex.water.bean.WaterHisBean;
import com.solnevex.water.bean.WaterHomeBean;
import com.solnevex.water.bean.WaterHomeItem;
import com.solnevex.water.view.WaterHistoryDataActivity;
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

public class WaterHistoryRecordFragment extends BaseFragment {
    /**
     * Range lengths in days. The selected one is sent as the "days" parameter, keys mDateMaps and
     * mWaterMaps, and picks the point list in doWaterData.
     */
    private static final int WEEKDAY = 7;
    private static final int MONTHDAY = 30;
    private static final int SEASONDAY = 90;
    @BindView(com.solnevex.water.R.id.select_order)
    RadioGroup mRadioGroup;
    @BindView(R.id.company_service_include)
    ImageView mPullDown;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.item_layout)
    LineChartView mLineChartView;
    @BindView(R.id.radio_ok_img)
    TextView mMidDate;
    @BindView(R.id.radio_ok)
    TextView mLeftDate;
    @BindView(R.id.radio_no)
    TextView mRightDate;
    @BindView(com.solnevex.water.R.id.status_title)
    TextView mTotalWater;
    @BindView(R.id.progress_node_name)
    TextView mElectAmount;
    @BindView(R.id.rl_shop_info_environment)
    LinearLayout mLlContain;
    @BindView(R.id.audit_record_rv)
    TextView mTvElec;
    @BindView(com.solnevex.water.R.id.item_camera_preview)
    TextView mMaxDate;
    /**
     * The left, mid and right labels, in the same order as the three strings each mDateMaps list
     * holds, which setDateText copies by index.
     */
    private TextView[] mTextViews;
    /**
     * One chart data object is kept for the fragment's life; changeLines replaces its lines rather
     * than creating new chart data.
     */
    private LineChartData mLineData = new LineChartData();
    /**
     * The selected range. A response is cached under this value, and it is compared with the value
     * captured when the request was sent.
     */
    private int days = WEEKDAY;

    private WaterHomeAdapter mWaterHomeAdapter;
    /**
     * Cached points per range for the selected meter. An empty list means "not loaded", so a range
     * switch then requests the report again.
     */
    private List<PointValue> mWeekPointValues = new ArrayList<PointValue>();
    private List<PointValue> mMonthPointValues = new ArrayList<PointValue>();
    private List<PointValue> mSeasonPointsValues = new ArrayList<PointValue>();
    /**
     * Labels and report per range, filled together with the points. They are not cleared on a
     * meter change, but are only read once the matching points list is non-empty again.
     */
    private Map<Integer, List<String>> mDateMaps = new HashMap<>();
    private Map<Integer, WaterHisBean> mWaterMaps = new HashMap<>();
    private boolean isShow = false;
    /**
     * Set by a meter click so that the next response moves the existing line to the new values
     * instead of rebuilding it. It is used up by setPointValues and reset on any range switch.
     */
    private boolean isAnim;
    private WaterHomeItem mWaterHomeItem;
    private List<WaterHomeItem> mWaterHomeItems = new ArrayList<>();
    /**
     * Collapsed and expanded heights of the meter list container in pixels, converted from 46dp
     * and 300dp in initRv.
     */
    private int mStartDim;
    private int mEndDim;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.water.R.layout.water_history_record, container, false);
    }

    @Override
    protected void initData() {
        mRadioGroup.check(com.solnevex.water.R.id.rb_left);
        // With automatic viewport calculation off, the axis ranges come only from the viewport set
        // in resetViewport.
        mLineChartView.setViewportCalculationEnabled(false);
        mLineChartView.setZoomEnabled(false);
        mTextViews = new TextView[]{mLeftDate, mMidDate, mRightDate};
        // The line starts on the empty week list, so the chart has axes and a line before any
        // report arrives.
        setLinesData();
        initRv();
        getWaterConsumption();
    }

    @Override
    protected void initWidget(View parentView) {

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A dropped response of the previous range must not leave its in-place animation
                // to a range of another length.
                isAnim = false;
                if (checkedId == com.solnevex.water.R.id.rb_left) {
                    days = WEEKDAY;
                    // Cached points are reused with their cached labels; otherwise the report for
                    // the new range is requested.
                    if (mWeekPointValues.size() <= 0) {
                        getWaterConsumption();
                    } else {
                        changeLines(mWeekPointValues);
                        setDateText(days);
                    }
                } else if (checkedId == com.solnevex.water.R.id.rb_mid) {
                    days = MONTHDAY;
                    if (mMonthPointValues.size() <= 0) {
                        getWaterConsumption();
                    } else {
                        changeLines(mMonthPointValues);
                        setDateText(days);
                    }
                } else if (checkedId == com.solnevex.water.R.id.rb_right) {
                    days = SEASONDAY;
                    if (mSeasonPointsValues.size() <= 0) {
                        getWaterConsumption();
                    } else {
                        changeLines(mSeasonPointsValues);
                        setDateText(days);
                    }
                }
            }
        });

        mWaterHomeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions match mWaterHomeItems because the adapter was built directly on that
                // list.
                mWaterHomeItem = mWaterHomeItems.get(position);
                mTvElec.setText(mWaterHomeItem.getRoom_address());
                showMoreElect();
                // All three point caches are emptied so that every range is fetched again for the
                // new meter. isAnim makes the first response animate from the previous meter's
                // line when the point counts match.
                isAnim = true;
                mWeekPointValues.clear();
                mMonthPointValues.clear();
                mSeasonPointsValues.clear();
                getWaterConsumption();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void setLinesData() {
        List<Line> lines = new ArrayList<Line>();
        Line line = getLine(mWeekPointValues);
        lines.add(line);
        mLineData.setLines(lines);
        // 最小值
        mLineData.setBaseValue(Float.NEGATIVE_INFINITY);
        Axis axisX = new Axis();
        Axis axisY = new Axis().setHasLines(true);
        axisX.setTextColor(Color.GRAY);
        axisY.setTextColor(Color.GRAY);
        mLineData.setAxisXBottom(axisX);
        mLineData.setAxisYLeft(axisY);
        // The X axis gets an empty value list; the dates are shown in the three TextViews instead.
        List<AxisValue> values = new ArrayList<AxisValue>();
        axisX.setValues(values);
        mLineChartView.setLineChartData(mLineData);
    }

    private Line getLine(List<PointValue> pointValues) {
        Line line = new Line(pointValues);
        // Without a context the line keeps the chart library's default color.
        if (null != mContext) {
            line.setColor(ContextCompat.getColor(mContext, com.solnevex.water.R.color.blue));
        }
        line.setHasLines(true);
        line.setHasPoints(true);
        // 拐点半径
        line.setPointRadius(2);
        // 是否弯曲
        line.setCubic(true);
        line.setFilled(true);
        //  线上不显示数值
        line.setHasLabels(false);
        line.setStrokeWidth(1);
        line.setHasLabelsOnlyForSelected(true);
        return line;
    }

    /**
     * The Y axis runs from 0 to 1.5 times the largest value, and the X axis from 0 to the last
     * index. For example, 7 points with a peak of 8 give right = 6 and top = 12. Because
     * getMaxFromList starts at 0, the top is never below 0.
     */
    private void resetViewport(List<PointValue> points) {
        final Viewport v = new Viewport(mLineChartView.getMaximumViewport());

        v.left = 0;
        v.bottom = 0;
        float max =  getMaxFromList(points);
        v.top = max * 3 / 2;
        v.right = points.size() - 1;
        mLineChartView.setMaximumViewport(v);
        mLineChartView.setCurrentViewport(v);
    }

    private void prepareDataAnimation(List<PointValue> points) {
        // Indexes points by the current line's positions. A line of another length, e.g. after
        // switching to a meter with fewer days, is rebuilt by changeLines instead.
        for (Line line : mLineData.getLines()) {
            if (line.getValues().size() != points.size()) {
                changeLines(points);
                return;
            }
            for (int i = 0; i < line.getValues().size(); i++) {
                PointValue value = line.getValues().get(i);
                // Each point keeps its x and gets the new y as its animation target.
                value.setTarget(value.getX(), points.get(i).getY());
            }
        }
        mLineChartView.startDataAnimation();
        resetViewport(points);
    }

    /**
     * The new line starts with every point at y = 0 and animates up to the real values. For
     * example, 30 items give points (0,0)…(29,0) that rise to their readings. The loop below only
     * sees the single line just set.
     */
    private void changeLines(List<PointValue> points) {
        List<PointValue> list = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            list.add(new PointValue(i,0));
        }
        Line line = getLine(list);
        List<Line> lines = new ArrayList<Line>();
        lines.add(line);
        mLineData.setLines(lines);

        for (Line oldLine : mLineData.getLines()) {
            for (int i = 0; i < oldLine.getValues().size(); i++) {
                PointValue value = oldLine.getValues().get(i);
                value.setTarget(value.getX(), points.get(i).getY());
            }
        }
        mLineChartView.startDataAnimation();
        resetViewport(points);
    }

    private void initRv() {
        mStartDim = DensityUtils.dp2px(mContext, 46);
        mEndDim = DensityUtils.dp2px(mContext, 300);

        // The meter list is read from preferences under "water_list", and the first meter is
        // preselected. If nothing is stored, mWaterHomeItem stays null and getWaterConsumption
        // sends no request.
        WaterHomeBean waterHomeBean = (WaterHomeBean) SharedUtils.getObjectFromSP(mContext, "water_list");
        if (null != waterHomeBean && waterHomeBean.getItems().size() > 0) {
            mWaterHomeItems.addAll(waterHomeBean.getItems());
            mWaterHomeItem = mWaterHomeItems.get(0);
            mTvElec.setText(mWaterHomeItem.getRoom_address());
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mWaterHomeAdapter = new WaterHomeAdapter(mContext, com.solnevex.water.R.layout.line_item, mWaterHomeItems);
        mSwipeTarget.setAdapter(mWaterHomeAdapter);
    }

    @Override
    @OnClick({com.solnevex.water.R.id.ll_electricity, com.solnevex.water.R.id.tv_view_data})
    public void limitClick(View view) {
        // The base class handles the click first, before this fragment's own branches.
        super.limitClick(view);

        if (view.getId() == com.solnevex.water.R.id.ll_electricity) {
            if (mWaterHomeItems.size() <= 0) {
                ToastUtils.toast("您暂无水表！");
            } else {
                showMoreElect();
            }

        } else if (view.getId() == com.solnevex.water.R.id.tv_view_data){
            // Without a selected meter, nothing is opened.
            if (null == mWaterHomeItem) return;
            //跳转数据记录页
            Intent intent = new Intent(mContext, WaterHistoryDataActivity.class);
            intent.putExtra("comAddress", mWaterHomeItem.getComaddress());
            startActivity(intent);
        }
    }

    /**
     * 展开、收起水表列表
     */
    public void showMoreElect() {
        // Each call toggles the state. The container height animates over 300 ms and the arrow
        // turns 180° over 200 ms, so a meter click closes the list that was opened to pick it.
        isShow = !isShow;
        if (isShow) {
            AnimatorUtil.animHeightToView(mLlContain, mStartDim, mEndDim, true, 300);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 0, 180).setDuration(200).start();
        } else {
            AnimatorUtil.animHeightToView(mLlContain, mEndDim, mStartDim, true, 300);
            ObjectAnimator.ofFloat(mPullDown, "rotation", 180, 0).setDuration(200).start();
        }
    }

    private void getWaterConsumption() {
        if (null == mWaterHomeItem) return;
        String url = SolneVexConfig.getApiUrl("/api/pms_room_northmeter/GetDailyReport");
        HttpParams params = new HttpParams();
        params.put("comAddress", mWaterHomeItem.getComaddress());
        params.put("days", days);
        params.put("orderby", 1);
        // The range and meter are captured at request time so the response can be matched against
        // the selection when it arrives.
        final int reqDays = days;
        final WaterHomeItem reqItem = mWaterHomeItem;
        // The value 367 passed here is the message code that mHandler's switch accepts.
        NetHelper.reqGet(mContext, url, params, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only a response for the range and meter still selected is handled.
                if (reqDays != days || reqItem != mWaterHomeItem) return;
                // mHandler is called directly, so parsing and UI updates run on this Handler's
                // thread.
                mHandler.handleMessage(msg);
            }
        }, 367, false);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 367:
                    String result = (String) msg.obj;
                    WaterHisBean waterHisBean = JSONObject.parseObject(result, WaterHisBean.class);
                    // If parsing yields nothing, the totals and caches stay unchanged.
                    if (null == waterHisBean) return;
                    mTotalWater.setText("" + waterHisBean.getTotal_usage());
                    mElectAmount.setText("" + waterHisBean.getTerm_usage());
                    // The stale-response check has already passed, so days still equals the range
                    // this report was requested for.
                    mWaterMaps.put(days, waterHisBean);
                    doWaterData(waterHisBean);
                    break;
            }
        }
    };

    private void doWaterData(WaterHisBean waterHisBean) {
        // A null item list is treated as empty.
        List<Item> items = waterHisBean.getItems() != null ? waterHisBean.getItems() : new ArrayList<Item>();
        // A report without items blanks the three labels and empties the chart. The mid label
        // comes from index size/2: for example, index 3 of 7 or index 15 of 30.
        String formatFirst = items.isEmpty() ? "" : DateUtil.formatString(items.get(0).getKey(), DateUtil.PATTERN_YMD, DateUtil.PATTERN_MD);
        String formatMid = items.isEmpty() ? "" : DateUtil.formatString(items.get(items.size() / 2).getKey(), DateUtil.PATTERN_YMD, DateUtil.PATTERN_MD);
        String formatEnd = items.isEmpty() ? "" : DateUtil.formatString(items.get(items.size() - 1).getKey(), DateUtil.PATTERN_YMD, DateUtil.PATTERN_MD);
        mLeftDate.setText(formatFirst);
        mMidDate.setText(formatMid);
        mRightDate.setText(formatEnd);
        List<String> mDateList = new ArrayList<>();
        mDateList.add(formatFirst);
        mDateList.add(formatMid);
        mDateList.add(formatEnd);
        mMaxDate.setText(waterHisBean.getPeak());
        mDateMaps.put(days, mDateList);
        // The day count picks which cached point list is filled; the list objects themselves stay
        // the same.
        switch (days) {
            case WEEKDAY:
                setPointValues(mWeekPointValues, items);
                break;
            case MONTHDAY:
                setPointValues(mMonthPointValues, items);
                break;
            case SEASONDAY:
                setPointValues(mSeasonPointsValues, items);
                break;
        }
    }

    private void setPointValues(List<PointValue> pointValues, List<Item> list) {
        // The list is cleared in place because the fields keep pointing at the same lists. An
        // empty report leaves the list empty, so the range is fetched again on its next selection.
        pointValues.clear();
        for (int i = 0; i < list.size(); i++) {
            PointValue pointValue = new PointValue(i, list.get(i).getValue());
            pointValues.add(pointValue);
        }
        // An in-place animation is used for only one response after a meter click.
        if (isAnim) {
            isAnim = false;
            prepareDataAnimation(pointValues);
        } else {
            changeLines(pointValues);
        }
    }

    /**
     * The result is the largest y, but at least 0. An empty or all-negative list gives 0.
     */
    private float getMaxFromList(List<PointValue> pointValues) {
        float max = 0;
        for (int i=0;i<pointValues.size();i++) {
            float y = pointValues.get(i).getY();
            if (y > max) {
                max = y;
            }
        }
        return max;
    }

    /**
     * This is only called when the points for that range are cached. Those points are set only
     * after mWaterMaps and mDateMaps got the same day's entries, so both lookups find a value.
     */
    private void setDateText(int day) {
        mMaxDate.setText(mWaterMaps.get(day).getPeak());
        mTotalWater.setText("" + mWaterMaps.get(day).getTotal_usage());
        mElectAmount.setText("" + mWaterMaps.get(day).getTerm_usage());
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setText(mDateMaps.get(day).get(i));
        }
    }

    /**
     * Each meter row shows the room address of its WaterHomeItem.
     */
    private class WaterHomeAdapter extends CommonAdapter<WaterHomeItem> {

        private WaterHomeAdapter(Context context, int layoutId, List<WaterHomeItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, WaterHomeItem item, int position) {
            viewHolder.setText(com.solnevex.water.R.id.line_name, item.getRoom_address());
        }
    }

}
