/*
 * Lets a seller create a new set of business hours or edit an existing one. Which of the two
 * happens depends on whether a scheduler object arrives in the launching intent. initData fills
 * the shared row list and week-day string, then builds the adapter and wraps it in an empty-view
 * wrapper; the order matters because the wrapper needs the adapter. Each row's start and end cells
 * open a time picker that writes the choice back into that row, and the day row opens a selection
 * screen whose result replaces the week days. The save action validates everything and posts it to
 * the create or update endpoint, with list, setDay and schedulerList as the shared state.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.widget.date.builder.TimePickerBuilder;
import com.solnevex.library.widget.date.listener.CustomListener;
import com.solnevex.library.widget.date.listener.OnTimeSelectListener;
import com.solnevex.library.widget.date.view.TimePickerView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerSchedulerList;
import com.solnevex.seller.bean.SellerTimeList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增营业时间
 */
public class SellerCEOAddBusinessActivity extends BaseActivity {

    /**
     * Top-bar action that initData relabels as the save button. Its clicks reach limitClick and
     * then svse.
     */
    @BindView(com.solnevex.apex.R.id.admission_time)
    TextView more;
    @BindView(com.solnevex.apex.R.id.title)
    TextView title;
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Shows the readable week-day text, while the codes themselves are kept in setDay.
     */
    @BindView(R.id.image_flash)
    TextView setDayTxt;
    @BindView(R.id.shot_close)
    LinearLayout setDayLin;
    @BindView(R.id.capture_layout)
    TextView addBusiness;
    /**
     * Wraps modelCommonAdapter to show a no-data view when list is empty. Every change to the list
     * is announced through this wrapper.
     */
    private EmptyWrapper mEmptyWrapper;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Rows shown on screen and later sent. The adapter holds this same list object, so edits here
     * appear after a notify on mEmptyWrapper.
     */
    private List<SellerTimeList> list = new ArrayList<>();
    /**
     * Comma-joined week-day codes. An empty string means none are chosen and blocks saving.
     */
    private String setDay = "";
    /**
     * Non-null means edit mode, in which save calls the update endpoint with this object's
     * SchedulerID.
     */
    private SellerSchedulerList schedulerList;
    /**
     * The picker most recently built by show. Its submit and cancel buttons act through this
     * field, so they reach whichever picker was built last.
     */
    private TimePickerView pvStartCustomLunar;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_add_business);
    }

    @Override
    protected void initData() {
        title.setText("添加营业时间");
        more.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        more.setText(getResources().getString(R.string.save));
        // The extra is keyed by the class's simple name. When it is absent, the screen starts in
        // create mode.
        schedulerList = (SellerSchedulerList) getIntent().getSerializableExtra(SellerSchedulerList.class.getSimpleName());
        if (schedulerList != null) {
            setDayTxt.setText(schedulerList.getBusinessWeekDays());
            List<String> weekDayList = schedulerList.getWeekDayList();
            if (weekDayList != null && weekDayList.size() > 0) {
                // Appends a comma after each code, so ["1","3"] becomes "1,3,". The substring
                // spans the whole buffer, so the trailing comma stays.
                StringBuffer setDayBuff = new StringBuffer();
                for (String s : weekDayList) {
                    setDayBuff.append(s).append(",");
                }
                setDay = setDayBuff.toString().substring(0, setDayBuff.toString().length());
            }

            // 获取营业时间段
            List<SellerTimeList> mList = schedulerList.getTimeList();
            // A missing or empty time list leaves list empty. The no-data view then shows, and
            // saving is refused until a row is added.
            if (mList != null && mList.size() > 0) {
                list.clear();
                list.addAll(mList);
            }

        } else {
            // Create mode starts with one blank row to fill in.
            list.add(new SellerTimeList());
        }
        // The adapter is built first because initEmptyView wraps it and installs the wrapper on
        // the RecyclerView.
        bindAdapter();
        initEmptyView();
    }

    // 绑定适配器
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter is not set on the RecyclerView here; initEmptyView installs it inside the
        // wrapper.
        modelCommonAdapter = new ModelCommonAdapter(this,
                R.layout.seller_shop_add_business_item, list);
    }

    /**
     * Dispatches by view id over the four bound buttons; any other id has no effect.
     */
    @OnClick(value = {R.id.back, R.id.add_business, R.id.set_day_lin, R.id.more})
    @Override
    public void limitClick(View view) {
        //点击返回
        if (view.getId() == R.id.back) {
            // Only back runs the base handler, and it then closes the screen.
            super.limitClick(view);
            finish();
        }
        //点击增加营业时间段
        else if (view.getId() == R.id.add_business) {
            // New rows start blank, and save rejects them until both times are picked.
            list.add(new SellerTimeList());
            mEmptyWrapper.notifyDataSetChanged();
        }
        //设置日期
        else if (view.getId() == R.id.set_day_lin) {
            Intent intent = new Intent(SellerCEOAddBusinessActivity.this, SellerShopSelectBusinessListActivity.class);
            intent.putExtra(SellerShopSelectBusinessListActivity.class.getSimpleName(), setDay);
            // Request code 11 must match the check in onActivityResult. The current setDay is
            // passed so the selection screen can start from it.
            startActivityForResult(intent, 11);
        }
        //保存
        else if (view.getId() == R.id.more) {
            svse();
        }
    }

    //初始化空视图
    private void initEmptyView() {
        // Must run after bindAdapter, because the wrapper wraps modelCommonAdapter.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

        // Row taps do nothing; rows react only through the listeners set in convert.
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Binds each SellerTimeList to a row that has start and end cells and a delete button.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerTimeList> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerTimeList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerTimeList item, int position) {
            TextView startTime = (TextView) holder.getView(R.id.start_time);
            TextView endTime = (TextView) holder.getView(R.id.end_time);
            // Appending "" turns the stored values into display strings.
            startTime.setText(item.getStartTime() + "");
            endTime.setText(item.getEndTime() + "");

            startTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 edits the start time and type 2 the end time. isStartSelect is false,
                    // so no preset date is given.
                    show(startTime, endTime, item, false, null, 1);
                }
            });
            endTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(startTime, endTime, item, false, null, 2);
                }
            });

            holder.setOnClickListener(R.id.delete_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps at least one row. With 2 rows a delete leaves 1; with 1 row it only
                    // shows a toast.
                    if (list.size() >= 2) {
                        // position is the value captured when this row was bound.
                        list.remove(position);
                        mEmptyWrapper.notifyDataSetChanged();
                    } else
                        ToastUtils.toast("最少保留一个营业时段");
                }
            });

        }
    }

    //保存
    private void svse() {
        // Checks run in this order: rows exist, every row has both times, and week days are
        // chosen. Only then is the request built.
        if (list.size() <= 0) {
            ToastUtils.toast("您还没有添加营业时段");
        } else {
            boolean flag = false;
            for (SellerTimeList timeList : list) {
                // Any row with a blank start or end sets the flag, and a whitespace-only time
                // counts as blank.
                if ("".equals(timeList.getStartTime().trim()) || "".equals(timeList.getEndTime().trim())) {
                    flag = true;
                }
            }
            if (flag) {
                ToastUtils.toast("时间段不能为空");
            } else if (setDay.equals("")) {
                ToastUtils.toast("您还没有添加营业周期");
            } else {
                Map<String, Object> params = new HashMap<>();
                // The stored company role supplies CompanyID. If none is stored, nothing is sent
                // and no message is shown.
                Object object = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
                if (object != null) {
                    ParkEntRoleList parkEntRoleList = (ParkEntRoleList) object;
                    String url;
                    // Create or update is decided by whether a scheduler was passed in.
                    if (schedulerList == null) {
                        url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_mall_SchedulerCreate");
                    } else {
                        url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_mall_SchedulerUpdate");
                        // The ID is sent as a string.
                        params.put("SchedulerID", schedulerList.getSchedulerID() + "");
                    }
                    if (!"".equals(setDay)) {
                        // The comma list is turned into a list of codes for the WeekDayList field.
                        List<String> setDayList = StringUtils.splitByComma(setDay);
                        params.put("WeekDayList", setDayList);
                    }
                    params.put("CompanyID", parkEntRoleList.getCompany_id());
                    List<Map<String, Object>> mlist = new ArrayList<>();
                    // Each row becomes a map of StartTime and EndTime strings, e.g. {StartTime:
                    // "09:00", EndTime: "12:00"}.
                    for (int i = 0; i < list.size(); i++) {
                        SellerTimeList a = list.get(i);
                        Map<String, Object> map = new HashMap<>();
                        map.put("StartTime", a.getStartTime() + "");
                        map.put("EndTime", a.getEndTime() + "");
                        mlist.add(map);
                    }
                    params.put("TimeList", mlist);
                    // Posted as JSON. On success a toast shows and the screen closes.
                    NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast(getString(R.string.toast_update_success));
                            finish();
                        }
                    }, true, 0);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Both codes must be 11. A missing or empty mSetDay leaves the previous selection and
            // text unchanged.
            if (requestCode == 11 && resultCode == 11) {
                String mSetDay = data.getStringExtra("mSetDay");
                String mSetDayTxt = data.getStringExtra("mSetDayTxt");
                if (mSetDay != null && !"".equals(mSetDay)) {
                    setDay = mSetDay;
                    setDayTxt.setText(mSetDayTxt);
                }
            }
        }
    }

    /**
     * Builds a new picker with only hour and minute wheels, shown as a dialog, for one row. Type 1
     * sets the start and any other type sets the end. A pick is accepted when the other cell is
     * empty or the start stays strictly earlier than the end. For example, start 09:00 with end
     * 08:30 or 09:00 is refused with a toast, and neither the row nor its cell changes.
     */
    private void show(final TextView startTime, final TextView endTime, final SellerTimeList item, boolean isStartSelect, Calendar c, int type) {
        pvStartCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only hours and minutes are kept, so both values parse onto the same base date
                // and compare by clock time.
                String time = DateUtil.format(date, DateUtil.PATTERN_HM);
                if (type == 1) {
                    if ("".equals(endTime.getText().toString())) {
                        item.setStartTime(time);
                        startTime.setText(time);
                    } else {
                        Date startTimeDate = DateUtil.parse(time, DateUtil.PATTERN_HM);
                        Date endTimeDate = DateUtil.parse(endTime.getText().toString(), DateUtil.PATTERN_HM);
                        // Equal times are refused too, because the test is >=.
                        if (startTimeDate.getTime() >= endTimeDate.getTime()) {
                            ToastUtils.toast("结束时间不能小于开始时间");
                        } else {
                            item.setStartTime(time);
                            startTime.setText(time);
                        }
                    }
                } else {
                    if ("".equals(startTime.getText().toString())) {
                        item.setEndTime(time);
                        endTime.setText(time);
                    } else {
                        Date endTimeDate = DateUtil.parse(time, DateUtil.PATTERN_HM);
                        Date startTimeDate = DateUtil.parse(startTime.getText().toString(), DateUtil.PATTERN_HM);
                        if (startTimeDate.getTime() >= endTimeDate.getTime()) {
                            ToastUtils.toast("结束时间不能小于开始时间");
                        } else {
                            item.setEndTime(time);
                            endTime.setText(time);
                        }
                    }
                }
            }
        })
                .isDialog(true)//是否显示为对话框样式

                //年月日时分秒 的显示与否
                .setType(new boolean[]{false, false, false, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.lightgray))
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                        //确定
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartCustomLunar.returnData();
                                pvStartCustomLunar.dismiss();
                            }
                        });
                        //取消
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartCustomLunar.dismiss();
                            }
                        });
                    }
                }).build();
        // Both callers pass false, so the picker here is opened after setDate(null).
        if (isStartSelect) {
            pvStartCustomLunar.setDate(c);
        } else {
            pvStartCustomLunar.setDate(null);
        }
        pvStartCustomLunar.show();
    }
}
