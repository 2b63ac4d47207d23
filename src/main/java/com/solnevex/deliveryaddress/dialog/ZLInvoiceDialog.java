/*
 * Builds a right-anchored invoice filter panel and reports the chosen filters to a listener.
 * builderInvoiceDialog inflates the panel and seeds the dates, status code, pay module code and
 * park names. Each row opens a secondary picker: a date picker, a bottom list loaded from the
 * gateway enum endpoint, or a wheel of park names. Each picker writes its choice back into shared
 * fields and labels. Confirm or reset dismisses the panel and passes parkIndex, status, module
 * code and dates to the registered InvoiceInterface. builderInvoiceDialog must run before show,
 * otherwise mDialog is null and show does nothing.
 */
package com.solnevex.deliveryaddress.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.solnevex.deliveryaddress.R;
import com.solnevex.deliveryaddress.bean.EnumBean;
import com.solnevex.library.bean.BaseLabel;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.library.widget.pickview.LoopListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZLInvoiceDialog implements View.OnClickListener{
    /**
     * The side panel; null until builderInvoiceDialog runs, then reused by show, isShow and
     * dismiss.
     */
    private Dialog mDialog;
    private Activity mActivity;
    /**
     * Created lazily on the first date-row tap and shared by both the start and end rows.
     */
    private ZLDateDialogUtils mDialogUtils;
    private TextView mTvStartTime,mTvEndTime,mTvType,mTvModelName,mTvParkName;
    /**
     * Holds the date as given by the caller, or reformatted to PATTERN_YMD after a pick; an empty
     * string means no date is set.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    /**
     * The park position that has been confirmed and is sent to the listener; reset sets it to -1
     * while currentIndex goes to 0.
     */
    private int parkIndex;
    /**
     * Id of the chosen status label; the 全部 entry has an empty id, so choosing it clears this
     * filter.
     */
    private String invoiceStatus = "";
    private String payModuleCode = "";

    private InvoiceInterface mPolicyInterface;

    public interface InvoiceInterface{
        /**
         * The type argument receives invoiceStatus and mTypeCode receives payModuleCode, in that
         * order.
         */
        void setType(int parkIndex,String type, String mTypeCode, String mStartTime,String mEndTime);
    }

    /**
     * Each list starts with a 全部 entry with an empty id; the remaining entries are refilled from
     * the network on each tap.
     */
    private List<BaseLabel> mFilterTypelList = new ArrayList<>();
    private List<BaseLabel> mFilterModelList = new ArrayList<>();
    private List<String> mParkList = new ArrayList<>();

    /**
     * The wheel position, which can run ahead of parkIndex until the park picker is confirmed.
     */
    private int currentIndex = 0;

    public ZLInvoiceDialog(Activity activity) {
        if (activity != null){
            mActivity = activity;
        }
    }

    /**
     * parkIndex indexes mParkList after "全部" is prepended, so 0 means all and parkList item i sits
     * at i + 1. It must be at most parkList.size() or get() throws. It sets the picker position,
     * label and parkIndex field; a negative value leaves them as they were.
     */
    public void builderInvoiceDialog(int parkIndex,String startTime, String mEndTime, String invoiceStatus,String payModuleCode,List<String> parkList) {
        View translateView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_invoice, null);
        mTvStartTime = (TextView) translateView.findViewById(R.id.start_time);
        mTvEndTime = (TextView) translateView.findViewById(R.id.end_time);
        mTvType = (TextView) translateView.findViewById(R.id.tv_type);
        mTvModelName = (TextView) translateView.findViewById(R.id.tv_model_name);
        mTvParkName = (TextView) translateView.findViewById(R.id.tv_park);
        translateView.findViewById(R.id.tv_reset).setOnClickListener(this);
        translateView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        translateView.findViewById(R.id.ll_start_time).setOnClickListener(this);
        translateView.findViewById(R.id.ll_end_time).setOnClickListener(this);
        translateView.findViewById(R.id.ll_type).setOnClickListener(this);
        translateView.findViewById(R.id.ll_model).setOnClickListener(this);
        translateView.findViewById(R.id.ll_park).setOnClickListener(this);
        // Each call creates a new Dialog and replaces the previous reference, so call it once per
        // panel.
        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyleRight);
        mDialog.setContentView(translateView);
        mDialog.setCanceledOnTouchOutside(true);

        // Side panel: 90% of the screen width, anchored to the right edge
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The panel is 90% of the screen width; for example, a 1080 px wide screen gives
        // (int)(1080 * 0.9) = 972 px.
        wl.width = (int) (DensityUtils.getScreenWidth(mActivity) * 0.9);
        wl.gravity = Gravity.RIGHT;
        window.setAttributes(wl);

        // Dates are stored exactly as passed. The end-date picker later compares against
        // mStartTime in whatever form it currently holds.
        this.mStartTime = startTime;
        this.mEndTime = mEndTime;
        this.invoiceStatus = invoiceStatus;
        this.payModuleCode = payModuleCode;
        mTvStartTime.setText(startTime);
        mTvEndTime.setText(mEndTime);

        // Both filter lists are cut back to the 全部 entry; their real entries arrive only when the
        // matching row is tapped.
        mFilterTypelList.clear();
        mFilterTypelList.add(new BaseLabel("","全部",false));

        mFilterModelList.clear();
        mFilterModelList.add(new BaseLabel("","全部",false));

        mParkList.clear();
        mParkList.add("全部");
        // Real park names follow the 全部 entry, so parkList item i sits at position i + 1; a null
        // parkList makes addAll throw NullPointerException.
        mParkList.addAll(parkList);

        if (parkIndex > -1) {
            this.currentIndex = parkIndex;
            this.parkIndex = parkIndex;
            mTvParkName.setText(mParkList.get(parkIndex));
        }
    }

    /**
     * index chooses which field a pick writes: 0 sets invoiceStatus, 1 sets payModuleCode, and any
     * other value only changes the label.
     */
    private void builderPolicyTypeListDialog(final List<BaseLabel> list, final TextView tvContent,final int index) {
        View translateView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_invoice_list, null);

        // This local dialog shadows the field, so the dismiss in the click handler closes only
        // this list and leaves the side panel open.
        final Dialog mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(translateView);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The sheet is full width and 60% of the screen height; for example, a 1920 px tall screen
        // gives 1152 px.
        translateView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.getScreenWidth(mActivity), (int) (DensityUtils.getScreenHeight(mActivity) * 0.6)));

        RecyclerView rvContent = (RecyclerView) translateView.findViewById(R.id.rv_content);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(manager);
        rvContent.addItemDecoration(new ZLDividerItemDecoration(mActivity));
        PolicyTypeListAdapter adapter = new PolicyTypeListAdapter(mActivity, R.layout.dialog_invoice_item, list);
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The list closes first, then the label and the matching id are updated; the
                // values reach the listener only on confirm or reset.
                mDialog.dismiss();
                BaseLabel s = list.get(position);
                tvContent.setText(s.getName());
                switch (index){
                    case 0:
                        invoiceStatus = s.getId();
                        break;
                    case 1:
                        payModuleCode = s.getId();
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        mDialog.show();
    }

    public void setInvoiceInterface(InvoiceInterface policyInterface){
        this.mPolicyInterface = policyInterface;
    }

    public void show(){
        // Shows nothing if the activity is no longer usable or the panel was never built, and does
        // not show an already visible panel again.
        if (SystemTool.isValidContext(mActivity) && mDialog != null) {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }
    }

    public boolean isShow(){
        if (mDialog != null && mDialog.isShowing()){
            return true;
        }
        return false;
    }

    public void dismiss(){
        if (SystemTool.isValidContext(mActivity) && mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_reset) {
            // Reset clears every filter and its label, then notifies the listener at once with
            // parkIndex -1 and empty strings, without waiting for confirm.
            mTvStartTime.setText("");
            mTvEndTime.setText("");
            mTvType.setText("全部");
            mTvModelName.setText("全部");
            mStartTime = "";
            mEndTime = "";
            invoiceStatus = "";
            payModuleCode = "";
            mTvParkName.setText("全部");
            currentIndex = 0;
            parkIndex = -1;

            dismiss();
            if (mPolicyInterface != null){
                mPolicyInterface.setType(parkIndex,invoiceStatus, payModuleCode, mStartTime,mEndTime);
            }
        } else if (viewId == R.id.tv_confirm) {
            // Confirm passes on the current values as they are, with no check that both dates are
            // set.
            dismiss();
            if (mPolicyInterface != null){
                mPolicyInterface.setType(parkIndex,invoiceStatus, payModuleCode, mStartTime,mEndTime);
            }
        } else if (viewId == R.id.ll_start_time) {
            // Created once so that setYMDIndex is applied a single time; later taps reuse the same
            // picker.
            if(mDialogUtils == null){
                mDialogUtils = new ZLDateDialogUtils();
                mDialogUtils.setYMDIndex();
            }
            mDialogUtils.getPickYMDDate(mActivity, "开始时间", new ZLDateDialogUtils.DateListener() {
                @Override
                public void onDateCallBack(final String time) {
                    // The picker returns PATTERN_Z text, which is reformatted to PATTERN_YMD
                    // before it is stored and shown.
                    mStartTime = DateUtil.formatString(time,DateUtil.PATTERN_Z,DateUtil.PATTERN_YMD);
                    mTvStartTime.setText(mStartTime);
                }
            });
        } else if (viewId == R.id.ll_end_time) {
            if(mDialogUtils == null){
                mDialogUtils = new ZLDateDialogUtils();
                mDialogUtils.setYMDIndex();
            }
            mDialogUtils.getPickYMDDate(mActivity, "结束时间", new ZLDateDialogUtils.DateListener() {
                @Override
                public void onDateCallBack(final String time) {
                    // The raw picked time is compared with the stored start string. When
                    // isDayAfter returns false, a toast is shown and mEndTime keeps its previous
                    // value.
                    boolean notBeforeStart = DateUtil.isDayAfter(time, mStartTime);
                    if (notBeforeStart){
                        mEndTime = DateUtil.formatString(time,DateUtil.PATTERN_Z,DateUtil.PATTERN_YMD);
                        mTvEndTime.setText(mEndTime);
                    }else {
                        ToastUtils.toast("结束时间不能早于开始时间!");
                    }
                }
            });
        } else if (viewId == R.id.ll_type) {
            // Every tap sends a fresh POST asking for the InvoiceStatus enum; the list opens only
            // from the success callback.
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/enum/getEnum");
            Map<String, Object> paramsType = new HashMap<>();
            paramsType.put("type", "InvoiceStatus");
            NetHelper.reqPostGateway(mActivity,url, paramsType, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // repData is parsed as a JSON array of EnumBean, and each id and text pair
                    // becomes a BaseLabel after the 全部 entry.
                    List<EnumBean> mList = JSON.parseArray(result.getRepData(),EnumBean.class);
                    // A null or empty result opens no list and leaves the earlier list contents
                    // untouched.
                    if (mList != null && mList.size() > 0){
                        mFilterTypelList.clear();
                        mFilterTypelList.add(new BaseLabel("","全部",false));
                        for (EnumBean n:mList) {
                            mFilterTypelList.add(new BaseLabel(n.getId(),n.getText(),false));
                        }
                        builderPolicyTypeListDialog(mFilterTypelList,mTvType,0);
                    }
                }
            },true);
        } else if (viewId == R.id.ll_model) {
            // Same endpoint as the status row, but the PayModule type fills the module list, which
            // writes into payModuleCode.
            String url1 = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/enum/getEnum");
            Map<String, Object> params = new HashMap<>();
            params.put("type", "PayModule");
            NetHelper.reqPostGateway(mActivity,url1, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    List<EnumBean> mList = JSON.parseArray(result.getRepData(),EnumBean.class);
                    if (mList != null && mList.size() > 0){
                        mFilterModelList.clear();
                        mFilterModelList.add(new BaseLabel("","全部",false));
                        for (EnumBean n:mList) {
                            mFilterModelList.add(new BaseLabel(n.getId(),n.getText(),false));
                        }
                        builderPolicyTypeListDialog(mFilterModelList,mTvModelName,1);
                    }
                }
            },true);
        } else if (viewId == R.id.ll_park) {
            showParkDialog();
        }
    }


    private void showParkDialog() {
        // The wheel dialog from buildSexDialog is reused to show park names, opening at the last
        // wheel position.
        final ZLDateDialog dialog = new ZLDateDialog(mActivity).buildSexDialog();
        dialog.setListItem(mParkList, currentIndex);
        dialog.show();
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Scrolling updates currentIndex at once. If the wheel is closed without confirm,
                // parkIndex and the label stay as they were, but the next opening starts at the
                // scrolled position.
                currentIndex = item;

            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The bounds check keeps get() from throwing when the wheel reports a position
                // outside mParkList.
                if (currentIndex >= 0 && currentIndex < mParkList.size()) {
                    mTvParkName.setText(mParkList.get(currentIndex));
                    parkIndex = currentIndex;
                }
            }
        });
    }

    /**
     * Renders each BaseLabel as one row of the bottom list.
     */
    private class PolicyTypeListAdapter extends CommonAdapter<BaseLabel> {

        private PolicyTypeListAdapter(Context context, int layoutId, List<BaseLabel> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, BaseLabel item, int position) {
            // A label with an empty name is shown as 不限 instead of a blank row.
            if (StringUtils.isEmpty(item.getName())) {
                holder.setText(R.id.tv_name, "不限");
            } else {
                holder.setText(R.id.tv_name, item.getName());
            }
        }
    }

}
