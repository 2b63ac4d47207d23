/*
 * Lets a merchant create or edit one business-hours schedule, made of a set of weekdays plus one
 * or more start/end time slots, which is posted to a create or update endpoint on save. initData
 * picks the mode from an optional SellerSchedulerList extra, fills the shared list of slots and
 * the setDay string, and then wires the RecyclerView through ModelCommonAdapter wrapped in an
 * EmptyWrapper. Each row opens an hour-minute picker via show, which writes accepted times
 * straight into that row's SellerTimeList item. Weekdays come back from
 * SellerShopSelectBusinessListActivity through onActivityResult, and svse checks the slots and
 * setDay before posting them.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
 * 商户版-添加/修改营业时间
 */

public class SellerShopAddBusinessActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.set_day_txt)
    TextView setDayTxt;
    @BindView(R.id.set_day_lin)
    LinearLayout setDayLin;
    @BindView(R.id.add_business)
    TextView addBusiness;

    /**
     * Inner adapter over list; it is never set on the RecyclerView directly, only through
     * mEmptyWrapper.
     */
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Rows shown on screen and sent on save; the picker edits them in place, the add button
     * appends and the row delete button removes.
     */
    private List<SellerTimeList> list = new ArrayList<>();
    /**
     * The adapter actually attached to swipeTarget, so every change to list is announced through
     * it rather than through modelCommonAdapter.
     */
    private EmptyWrapper mEmptyWrapper;
    /**
     * Holds the most recently built picker so its custom submit and cancel buttons can reach it;
     * show replaces it on every call.
     */
    private TimePickerView pvStartCustomLunar;
    /**
     * Non-null only in edit mode; svse uses it to choose the update endpoint and to send its
     * SchedulerID.
     */
    private SellerSchedulerList schedulerList;
    /**
     * Selected weekdays as a comma-separated string; empty means none chosen, which blocks saving.
     */
    private String setDay = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_add_business);
    }

    @Override
    protected void initData() {
        title.setText("添加营业时间");
        more.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        more.setText(getResources().getString(R.string.save));
        // The extra is keyed by the class's simple name; without it the screen stays in create
        // mode.
        schedulerList= (SellerSchedulerList) getIntent().getSerializableExtra(SellerSchedulerList.class.getSimpleName());
        if(schedulerList!=null){
            setDayTxt.setText(schedulerList.getBusinessWeekDays());
            List<String> weekDayList=schedulerList.getWeekDayList();
            if(weekDayList!=null&&weekDayList.size()>0){
                // Joins the weekdays with a comma after each one so the selection screen and svse
                // can split them again.
                StringBuffer setDayBuff=new StringBuffer();
                for(String day:weekDayList){
                   setDayBuff.append(day).append(",");
                }
                setDay=setDayBuff.toString().substring(0,setDayBuff.toString().length());
            }
            // In edit mode with no stored slots the list stays empty and no default row is added,
            // unlike create mode.
            List<SellerTimeList> mList=schedulerList.getTimeList();
            if(mList!=null&&mList.size()>0){
                list.clear();
                list.addAll(mList);
            }
        }else{
            // Create mode starts with one blank slot.
            list.add(new SellerTimeList());
        }
        // Order matters: initEmptyView wraps modelCommonAdapter, so bindAdapter must build it
        // first.
        bindAdapter();
        initEmptyView();
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter works on list itself, so later edits to list appear once the wrapper is
        // notified.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_shop_add_business_item, list);
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.set_day_lin, R.id.add_business})
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            // Only the back button runs the base class handler, and it does so before finishing.
            super.limitClick(view);
            finish();
        } else  if (view.getId() == R.id.add_business) {
              // Appends a blank slot; its times stay empty until picked, and svse refuses to save
              // while any slot is blank.
              list.add(new SellerTimeList());
              mEmptyWrapper.notifyDataSetChanged();
        }else  if(view.getId()==R.id.set_day_lin){
             Intent intent= new Intent(SellerShopAddBusinessActivity.this,SellerShopSelectBusinessListActivity.class);
            // Passes the current setDay so the selection screen can preselect those days; request
            // code 11 must match the check in onActivityResult.
            intent.putExtra(SellerShopSelectBusinessListActivity.class.getSimpleName(),setDay);
            startActivityForResult(intent,11);
        }else if (view.getId() == R.id.more) {
            svse();
        }
    }

    class ModelCommonAdapter extends CommonAdapter<SellerTimeList> {

        public ModelCommonAdapter(Context context, int layoutId, List<SellerTimeList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerTimeList item, int position) {
         TextView startTime=holder.getView(R.id.start_time);
         TextView endTime=holder.getView(R.id.end_time);
            // String concatenation turns the stored values into text for the two labels.
            startTime.setText(""+ item.getStartTime());
            endTime.setText(""+ item.getEndTime());
            startTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both labels pass false and null, so the picker opens without a preset date;
                    // type 1 edits the start and type 2 the end.
                    show(startTime,endTime,item,false,null,1);
                }
            });
            endTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(startTime,endTime,item,false,null,2);
                }
            });

            holder.setOnClickListener(R.id.delete_lin, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Keeps at least one slot: with one row left the delete is refused with a
                    // toast. position is the bind-time index, and it stays current because every
                    // list change calls notifyDataSetChanged, which rebinds all rows.
                    if(list.size()>=2){
                        list.remove(position);
                        mEmptyWrapper.notifyDataSetChanged();
                    }else{
                        ToastUtils.toast("最少保留一个营业时段");
                    }
                }
            });
        }
    }



    /**
     * 初始化emptyView
     */
    private void initEmptyView() {
        // Wraps the adapter so an empty list shows the no-data view instead of a blank area.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        View emptyView = View.inflate(SellerShopAddBusinessActivity.this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        // Item clicks do nothing and long clicks are not consumed; all row interaction goes
        // through the per-view listeners set in convert.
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

    private void svse() {
        // Checks run in order: no slots, then any slot whose start or end is blank after trimming,
        // then no weekdays; only the first failing rule is toasted.
        if(list.size()<=0){
            ToastUtils.toast("您还没有添加营业时段");
        }else{
            boolean flag=false;
            for(SellerTimeList timeList:list){
              if("".equals(timeList.getStartTime().trim())||"".equals(timeList.getEndTime().trim())){
                  flag=true;
              }
            }
            if(flag){
                ToastUtils.toast("时间段不能为空");
            }else if(setDay.equals("")){
                ToastUtils.toast("您还没有添加营业周期");
            }else{
                Map<String, Object> params = new HashMap<>();
                // The company comes from the role stored in preferences; if none is stored, saving
                // does nothing and shows no message.
                Object object = SellerSpHelper.getObjectFromPreferences(SellerShopAddBusinessActivity.this, ParkEntRoleList.class.getSimpleName());
                if (object != null) {
                    ParkEntRoleList parkEntRoleList = (ParkEntRoleList) object;
                    String url;
                    // Create versus update follows whether a schedule was passed in; only update
                    // sends SchedulerID.
                    if(schedulerList==null){
                        url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_mall_SchedulerCreate");
                    }else{
                        url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_mall_SchedulerUpdate");
                        params.put("SchedulerID",""+schedulerList.getSchedulerID());
                    }
                    if(!"".equals(setDay)){
                        // Turns the comma-separated setDay back into a list for the WeekDayList
                        // field.
                        List<String > setDayList= StringUtils.splitByComma(setDay);
                        params.put("WeekDayList", setDayList);
                    }
                    params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
                    List<Map<String ,Object >> mlist=new ArrayList<>();
                    // Each slot becomes a map with StartTime and EndTime strings, kept in screen
                    // order.
                    for(int i=0;i<list.size();i++){
                        SellerTimeList item= list.get(i);
                        Map<String,Object > map=new HashMap<>();
                        map.put("StartTime",""+item.getStartTime());
                        map.put("EndTime",""+item.getEndTime());
                        mlist.add(map);
                    }
                    params.put("TimeList", mlist);
                    NetHelper.reqPostJson(SellerShopAddBusinessActivity.this, url, params, new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            ToastUtils.toast(SellerShopAddBusinessActivity.this.getString(R.string.toast_update_success));
                            finish();
                        }
                    }, true,0);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts only results whose request and result codes are both 11, the code used when
        // launching the selection screen.
        if (data != null && requestCode == 11 && resultCode == 11) {
            String mSetDay = data.getStringExtra("mSetDay");
            String mSetDayTxt= data.getStringExtra("mSetDayTxt");
            // An empty or missing selection keeps the previous days and label.
            if (mSetDay != null && !"".equals(mSetDay)) {
                   setDay=mSetDay;
                setDayTxt.setText(mSetDayTxt);
            }
        }
    }

    /**
     * Builds and shows a new hour-minute picker for one row; type 1 sets the start and any other
     * value sets the end. A picked time is written to both item and its label only when the other
     * end of the slot is still empty or the start stays strictly before the end, so with an end of
     * 09:00 a start of 08:30 is accepted while 09:00 or 09:30 is refused with a toast.
     * isStartSelect and c choose a preset date.
     */
    private void show(TextView startTime,TextView endTime,SellerTimeList item,   boolean isStartSelect, Calendar c,int type) {
        pvStartCustomLunar = new TimePickerBuilder(SellerShopAddBusinessActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time= DateUtil.format(date,DateUtil.PATTERN_HM);
                if(type==1){//开始时间
                    if("".equals(endTime.getText().toString())){
                        item.setStartTime(time);
                        startTime.setText(time);
                    }else{
                       // Both values are parsed with the same hour-minute pattern, so only hours
                       // and minutes are compared.
                       Date startTimeDate= DateUtil.parse(time,DateUtil.PATTERN_HM);
                       Date endTimeDate= DateUtil.parse(endTime.getText().toString(),DateUtil.PATTERN_HM);
                        if(startTimeDate.getTime()>= endTimeDate.getTime()){
                            ToastUtils.toast("结束时间不能小于开始时间");
                        }else{
                            item.setStartTime(time);
                            startTime.setText(time);
                        }
                    }
                }else { //结束时间
                    if("".equals(startTime.getText().toString())){
                        item.setEndTime(time);
                        endTime.setText(time);
                    }else{
                        Date endTimeDate= DateUtil.parse(time,DateUtil.PATTERN_HM);
                        Date startTimeDate= DateUtil.parse(startTime.getText().toString(),DateUtil.PATTERN_HM);
                        if(startTimeDate.getTime()>= endTimeDate.getTime()){
                            ToastUtils.toast("结束时间不能小于开始时间");
                        }else{
                            item.setEndTime(time);
                            endTime.setText(time);
                        }
                    }
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .isDialog(true)
                .setType(new boolean[]{false, false, false, true, true, false})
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
                                // Submit calls returnData before dismissing, and the chosen time
                                // is expected to reach the select listener above through that
                                // call.
                                pvStartCustomLunar.returnData();
                                pvStartCustomLunar.dismiss();
                            }
                        });
                        // Cancel dismisses without the returnData call that submit makes, so
                        // neither the labels nor item change.
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .build();
        // Both shown callers pass false, so the picker is always reset with a null date.
        if (isStartSelect) {
            pvStartCustomLunar.setDate(c);
        } else {
            pvStartCustomLunar.setDate(null);
        }
        pvStartCustomLunar.show();
    }
}
