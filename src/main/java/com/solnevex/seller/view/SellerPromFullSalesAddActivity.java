/*
 * Lets a seller create a new spend-and-reduce promotion, or view and change one passed in through
 * the intent. initData picks the mode from whether that item is present. In add mode, the
 * switches, amounts, order type and dates only build up in fields until the save action runs svse,
 * which checks them and posts the whole promotion through the model. In edit mode, each switch and
 * date change is posted at once to the update endpoint, chosen by mall type, and getDataAll then
 * reloads the item and repaints it through initEditView. Child screens hand back amounts under
 * request 11, order type under 22 and dates under 66, all through onActivityResult.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.library.widget.SwitchView;
import com.solnevex.library.widget.timessquare.CalendarPickerView;
import com.solnevex.seller.bean.SellerPromFullSalesList;
import com.solnevex.seller.model.SellerPromFullSaleslModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SellerPromFullSalesAddActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    /**
     * initData gives it the save label and colour, and initEditView hides it, so it shows only
     * when creating.
     */
    @BindView(R.id.admission_time)
    TextView more;
    /**
     * svse reads this label's text and treats an empty string as "no amounts set yet".
     */
    @BindView(R.id.swipe)
    TextView promFullSalesTxt;
    /**
     * svse compares this label with a fixed literal to decide whether a date has been picked, so
     * the layout's initial text must match that literal.
     */
    @BindView(com.solnevex.seller.R.id.tv_more)
    TextView promTimeTxt;
    @BindView(R.id.select)
    TextView promOrderType;
    @BindView(R.id.tv_username)
    SwitchView promSupportGoodsSw;

    @BindView(R.id.tv_room)
    SwitchView promFullStartSw;//是否启用满减

    @BindView(R.id.delete)
    LinearLayout promOrderTypeLin;
    @BindView(R.id.tv_desc)
    LinearLayout promFullSalesLin;
    @BindView(R.id.rv_adv)
    LinearLayout promTimeLin;
    @BindView(R.id.tv_user)
    LinearLayout promFullStartLin;
    @BindView(R.id.tv_size)
    RelativeLayout promSupportGoods;

    private int numCount;
    /**
     * Null means add mode; in edit mode getDataAll replaces it with the freshly fetched record.
     */
    private SellerPromFullSalesList mItem;
    /**
     * Enable flag sent as IsEnable: 1 shows the start switch on, anything else shows it off;
     * defaults to on for a new promotion.
     */
    private int mStartBusiness = 1;
    /**
     * Sent as IsSupportDiscount, with the same 1-means-on rule as mStartBusiness.
     */
    private int mAutomaticReceipt=1;
    private List<Calendar> unChekcCals = new ArrayList<>();
    /**
     * Holds the dates from the last calendar result; only its first and last entries are used as
     * the range bounds.
     */
    private List<Date> mSelectedDates = new ArrayList<>();
    /**
     * Both amounts stay as the strings the editor returned and are sent without conversion; they
     * are empty until set.
     */
    private String spendingFullPrice="";
    private String reducePrice="";
    /**
     * Both are yyyy-MM-dd strings; an empty endDate marks a single-day promotion.
     */
    private String startDate = "";
    private String endDate = "";
    private String selectOrderId="";//满减活动选择订单 0：全部，1新用户首单

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_prom_full_sales_add);
    }

    @Override
    protected void initData() {
        more.setText(getResources().getString(com.solnevex.seller.R.string.save));
        more.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
        // The item is keyed by its class's simple name, and the same key is used when it is passed
        // on to the child screens.
        mItem = (SellerPromFullSalesList) getIntent().getSerializableExtra(SellerPromFullSalesList.class.getSimpleName());
        if (mItem == null) {
            initAddView();
            title.setText(getResources().getString(com.solnevex.seller.R.string.seller_prom_add_prom));
        } else {
            initEditView();
            title.setText(getResources().getString(com.solnevex.seller.R.string.seller_prom_edit_prom));
        }
    }

    /**
     * Handles back, save, both switches, and the rows that open the amount, order-type and
     * calendar screens; the super call runs before dispatch.
     */
    @Override
    @OnClick({R.id.back, R.id.more, R.id.prom_full_start_sw, R.id.prom_full_sales_lin, R.id.prom_order_type_lin, R.id.prom_support_goods_sw, R.id.prom_time_lin,})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            svse();
        } else if (view.getId() == com.solnevex.seller.R.id.prom_full_start_sw) {//启用满减
            // Edit mode sends the opposite of the current flag and changes local state only on
            // success. For example, with mStartBusiness at 1 it posts IsEnable "0", and the
            // callback sets it to 0.
            if (mItem != null) {
                // The role stored in preferences supplies the company id, and its mall type picks
                // the endpoint: 0 uses the CEOManager path, any other value the plain manager
                // path.
                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
                final String url;
                if (parkEntRoleList.getMallType() == 0) {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_promotionUpdate");
                } else {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_promotionUpdate");
                }
                final HttpParams httpParams = new HttpParams();
                httpParams.put("ID", mItem.getID() + "");
                final int isEnable;
                if (mStartBusiness == 0) {
                    isEnable = 1;
                    httpParams.put("IsEnable", "1");
                } else {
                    isEnable = 0;
                    httpParams.put("IsEnable", "0");
                }
                httpParams.put("CompanyID", parkEntRoleList.getCompany_id() + "");
                NetHelper.reqPost(this, url, httpParams, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean netBean) {
                        ToastUtils.toast("已保存");
                        mStartBusiness=isEnable;
                        // Repaints the switches from the updated flags; the reload that follows
                        // then repaints the whole screen from the server.
                        initAddView();
                        getDataAll(false);
                    }
                }, true);
            } else {
                // Add mode only flips the local flag; it is sent later with the rest of the form
                // in svse.
                if (mStartBusiness == 0) {
                    mStartBusiness = 1;
                } else {
                    mStartBusiness = 0;
                }
            }
        } else if (view.getId() == com.solnevex.seller.R.id.prom_full_sales_lin) {
            // Sends the current amounts so the editor can prefill them; it must answer with result
            // code 11 for onActivityResult to accept them.
            Intent intent = new Intent(this, SellerSetFullSalesEdActivity.class);
            if (mItem != null)
                intent.putExtra(SellerPromFullSalesList.class.getSimpleName(), mItem);
            intent.putExtra("ActivityName", spendingFullPrice);
            intent.putExtra("mSpendingFullPrice", spendingFullPrice);
            intent.putExtra("mReducePrice",reducePrice);
            startActivityForResult(intent, 11);
        } else if (view.getId() == com.solnevex.seller.R.id.prom_order_type_lin) {
            // Sends the current order-type id; the selector must answer with result code 22.
            Intent intent = new Intent(this, SellerPromSelectOrderActivity.class);
            if (mItem != null)
                intent.putExtra(SellerPromFullSalesList.class.getSimpleName(), mItem);
            intent.putExtra(SellerPromSelectOrderActivity.class.getSimpleName(),selectOrderId+"");
            startActivityForResult(intent, 22);
        }else if (view.getId() == com.solnevex.seller.R.id.prom_support_goods_sw) {
            // Same flow as the start switch, but for IsSupportDiscount backed by
            // mAutomaticReceipt.
            if (mItem != null) {
                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
                final String url;
                if (parkEntRoleList.getMallType() == 0) {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_promotionUpdate");
                } else {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_promotionUpdate");
                }
                final HttpParams httpParams = new HttpParams();
                httpParams.put("ID", mItem.getID() + "");
                final int isEnable;
                if (mAutomaticReceipt == 0) {
                    isEnable=1;
                    httpParams.put("IsSupportDiscount", "1");
                } else {
                    isEnable=0;
                    httpParams.put("IsSupportDiscount", "0");
                }
                httpParams.put("CompanyID", parkEntRoleList.getCompany_id() + "");
                NetHelper.reqPost(this, url, httpParams, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean netBean) {
                        ToastUtils.toast("已保存");
                        mAutomaticReceipt=isEnable;
                        initAddView();
                        getDataAll(false);
                    }
                }, true);
            } else {
                // Add mode only flips the local flag until save.
                if (mAutomaticReceipt == 1) {
                    mAutomaticReceipt = 0;
                } else {
                    mAutomaticReceipt = 1;
                }
            }


        }else if (view.getId() == com.solnevex.seller.R.id.prom_time_lin) {
            showDayDialog();
        }
    }

    /**
     * 设置启用和支持优惠开关初始状态
     */
    public void initAddView() {
        // Maps each flag to a switch: 1 turns it on, and any other value, including 0, turns it
        // off.
        if (mStartBusiness == 1) {
            toggleSwitch(true, promFullStartSw);
        } else {
            toggleSwitch(false, promFullStartSw);
        }
        if (mAutomaticReceipt == 1) {
            toggleSwitch(true, promSupportGoodsSw);
        } else {
            toggleSwitch(false, promSupportGoodsSw);
        }
    }

    /**
     * 编辑初始状态
     */
    public void initEditView() {
        // Copies the item into the working fields so that later saves, pickers and labels start
        // from the stored values.
        mStartBusiness = mItem.getIsEnable();
        selectOrderId= mItem.getSupportType()+"";
        mAutomaticReceipt=mItem.getIsSupportDiscount();
        spendingFullPrice=mItem.getLimitedAmount();
        reducePrice=mItem.getDerateAmount();
        startDate = mItem.getStartDate();
        endDate = mItem.getEndDate();
        final java.util.Date start = DateUtil.parse(startDate, "yyyy-MM-dd");
        final java.util.Date end = DateUtil.parse(endDate, "yyyy-MM-dd");
        final String timestr = startDate + "到" + endDate;
        // The day count is inclusive. With an end one day after the start, diff is 86,400,000 ms,
        // which divides to 1, and adding 1 gives 2 days.
        long diff = end.getTime() - start.getTime();
        long days = diff / (1000 * 60 * 60 * 24) + 1;
        // An end before the start gives zero or fewer days, so the count is clamped to at least 1.
        if (days <= 0) {
            days = 1;
        }
        // "0" gets one label and any other non-empty id gets the other; an empty id leaves the
        // label unchanged.
        if (selectOrderId != null && !"".equals(selectOrderId)) {
            if(selectOrderId.equals("0")){
                promOrderType.setText("全部订单");
            } else{
                promOrderType.setText("新用户首单");
            }

        }
        promFullSalesTxt.setText("消费满"+spendingFullPrice+"减"+reducePrice);
        promTimeTxt.setText( timestr + "(" + days + "天)");

        // Edit mode saves each change on its own, so the save action is hidden.
        more.setVisibility(View.GONE);
        // The switches are set from the item here, not from the copied flags, though both hold the
        // same values at this point.
        if (mItem.getIsEnable()==1) {
            toggleSwitch(true, promFullStartSw);
        } else {
            toggleSwitch(false, promFullStartSw);
        }
        if (mItem.getIsSupportDiscount() == 1) {
            toggleSwitch(true, promSupportGoodsSw);
        } else {
            toggleSwitch(false, promSupportGoodsSw);
        }
    }
    private void toggleSwitch(boolean isOpen, SwitchView switchView) {
        switchView.toggleSwitch(isOpen);
    }

    /**
     * Opens the calendar in range mode with its tip shown; the picked dates come back under
     * request 66 as "dateList".
     */
    private void showDayDialog() {
        Intent intent = new Intent(this, CalendarDayActivity.class);
        intent.putExtra("showTip", true);
        intent.putExtra("mode", CalendarPickerView.SelectionMode.RANGE);
        startActivityForResult(intent, 66);
    }
    /**
     * Needs mItem to be set, because it fetches by that item's ID and company. It replaces mItem
     * with the parsed response and re-runs initEditView; show is passed straight through to
     * reqGet.
     */
    private void getDataAll(boolean show) {
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        final String url;
        if (parkEntRoleList.getMallType() == 0) {
            url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetShoppingFullPromotion");
        } else {
            url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetShoppingFullPromotion");
        }
        final HttpParams httpParams = new HttpParams();
        httpParams.put("CompanyID", parkEntRoleList.getCompany_id() + "");
        httpParams.put("ID",mItem.getID()+"");
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean netBean) {
                mItem = JSONObject.parseObject(netBean.getRepData(), SellerPromFullSalesList.class);
                initEditView();
            }
        }, show);
    }

    /**
     * Checks run in order: amounts, then order type, then date. Only the first failure is
     * reported, and nothing is sent until all pass.
     */
    private void svse(){
        String promFullSales=promFullSalesTxt.getText().toString();
        if("".equals(promFullSales)){
            // The dialog is kept in a field so the click handler can dismiss that same instance.
            dialogMsg = new ZLBaseDialog(this);
            dialogMsg.builderSelectOKTipDialog("请设置满减", "我知道了", new OnClickDoubleEvent() {
                @Override
                public void singleClick(View v) {
                    dialogMsg.dismiss();
                }
            });
            dialogMsg.show();
            return;
        }
        if("".equals(selectOrderId)){
            ToastUtils.toast("请选择订单类型");
        }
        else
        if("选择日期".equals(promTimeTxt.getText().toString())){
            ToastUtils.toast("请选择促销时间");
        }
        else{
            HttpParams params=new HttpParams();
            // The name is built from the two amounts, so a spend of 100 with a reduction of 20
            // gives "满100减20".
            params.put("ActivityName","满"+spendingFullPrice+"减"+reducePrice);
            params.put("LimitedAmount",spendingFullPrice);
            params.put("DerateAmount",reducePrice);
            params.put("IsEnable",mStartBusiness+"");
            params.put("IsSupportDiscount",mAutomaticReceipt+"");
            params.put("SupportType",selectOrderId);
            params.put("StartDate",startDate);
            // A single-day promotion has an empty endDate, so the end date is sent equal to the
            // start date.
            if("".equals(endDate)){
                params.put("EndDate",startDate);
            } else{
                params.put("EndDate",endDate);
            }
            // Creation goes through the model rather than NetHelper directly; the screen closes
            // only after a successful reply.
            SellerPromFullSaleslModel sellerPromFullSaleslModel=new SellerPromFullSaleslModel(this);
            sellerPromFullSaleslModel.promotionCreate(params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast(getString(com.solnevex.seller.R.string.toast_update_success));
                    finish();
                }

            }, true);
        }
    }
    ZLBaseDialog dialogMsg;


    /**
     * A null data intent is ignored for every request, so an editor that returns without data
     * changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Both the request code and the result code must be 11.
            if (requestCode == 11 && resultCode == 11) {
                final String mSpendingFullPrice = (String) data.getSerializableExtra("mSpendingFullPrice");
                final String mReducePrice = (String) data.getSerializableExtra("mReducePrice");
                // A null or empty value keeps the previous amount, so the editor may return just
                // one of the two.
                if (mSpendingFullPrice != null && !"".equals(mSpendingFullPrice)) {
                    spendingFullPrice = mSpendingFullPrice;
                }
                if (mReducePrice != null && !"".equals(mReducePrice)) {
                    reducePrice=mReducePrice;
                }
                // The label is rebuilt from the merged values; svse later checks this text to tell
                // whether amounts exist.
                promFullSalesTxt.setText("消费满"+spendingFullPrice+"减"+reducePrice);
                // In edit mode the record is only reloaded from the server; the returned amounts
                // are not posted from here.
                if (mItem != null) {
                    getDataAll(false);
                }
            } else
            if(requestCode == 22 && resultCode == 22) {
                // The selector returns the id under its own class's simple name; "0" and any other
                // value map to the two labels, as in initEditView.
                final String mSelectOrderId = data.getStringExtra(SellerPromSelectOrderActivity.class.getSimpleName());
                if (mSelectOrderId != null&&!"".equals(mSelectOrderId)) {
                    selectOrderId = mSelectOrderId;
                    if(selectOrderId.equals("0")){
                        promOrderType.setText("全部订单");
                    } else{
                        promOrderType.setText("新用户首单");
                    }
                }

                // As with the amounts, edit mode only refetches the record here.
                if (mItem != null) {
                    getDataAll(false);
                }
            } else
            if (requestCode == 66) {
                // Only an OK result from the calendar is used.
                if (RESULT_OK == resultCode && data != null) {
                    final List<Date> dateList = (List<Date>) data.getSerializableExtra("dateList");
                    // The previous selection is cleared so that only the latest pick sets the
                    // bounds.
                    mSelectedDates.clear();
                    numCount = 0;
                    mSelectedDates.addAll(dateList);
                    if (mSelectedDates.size() > 0) {
                        String timestr="";
                        // With one picked date, endDate is cleared so that EndDate falls back to
                        // StartDate and the label shows a single day.
                        if(mSelectedDates.size()==1){
                            timestr=DateUtil.format(mSelectedDates.get(0), "yyyy-MM-dd");
                            startDate=DateUtil.format(mSelectedDates.get(0), "yyyy-MM-dd");
                            endDate="";
                            //如果mItem 为空 ，代表添加
                            if (mItem != null) {
                                // Posts only the new dates together with the ID and company;
                                // endDate was just cleared, so EndDate is sent equal to StartDate.
                                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
                                final String url;
                                if (parkEntRoleList.getMallType() == 0) {
                                    url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_promotionUpdate");
                                } else {
                                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_promotionUpdate");
                                }
                                final HttpParams httpParams = new HttpParams();
                                httpParams.put("ID", mItem.getID() + "");
                                httpParams.put("StartDate", startDate);
                                if ("".equals(endDate)) {
                                    httpParams.put("EndDate", startDate);
                                } else {
                                    httpParams.put("EndDate", endDate);
                                }
                                httpParams.put("CompanyID", parkEntRoleList.getCompany_id() + "");
                                // Kept in a final copy so the anonymous callback can read it.
                                final String finalDate = timestr;
                                NetHelper.reqPost(this, url, httpParams, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean netBean) {
                                        // In edit mode the label changes only after the server
                                        // accepts the dates, then the record is reloaded.
                                        promTimeTxt.setText( finalDate + "(" + 1 + "天)");
                                        ToastUtils.toast("已保存");
                                        getDataAll(false);
                                    }
                                }, true);
                            } else {
                                // In add mode the label shows the single day at once, and svse
                                // sends the dates later.
                                promTimeTxt.setText( timestr + "(" + 1 + "天)");
                            }
                        } else
                        if (mSelectedDates.size() > 1) {

                            // The first and last picked dates become the bounds, and the day count
                            // follows the same inclusive rule as initEditView. For example, a pick
                            // spanning three calendar days gives diff / 86,400,000 = 2, plus 1,
                            // which is 3.
                            startDate = DateUtil.format(mSelectedDates.get(0), "yyyy-MM-dd");
                            endDate = DateUtil.format(mSelectedDates.get(mSelectedDates.size() - 1), "yyyy-MM-dd");
                            final java.util.Date start = DateUtil.parse(startDate, "yyyy-MM-dd");
                            final java.util.Date end = DateUtil.parse(endDate, "yyyy-MM-dd");
                            timestr = startDate + "到" + endDate;
                            long diff = end.getTime() - start.getTime();
                             long days = diff / (1000 * 60 * 60 * 24) + 1;
                            if (days <= 0) {
                                days = 1;
                            }
                            //如果mItem 为空 ，代表添加
                            if (mItem != null) {
                                ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
                                final String url;
                                if (parkEntRoleList.getMallType() == 0) {
                                    url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_promotionUpdate");
                                } else {
                                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_promotionUpdate");
                                }
                                final HttpParams httpParams = new HttpParams();
                                httpParams.put("ID", mItem.getID() + "");
                                httpParams.put("StartDate", startDate);
                                if ("".equals(endDate)) {
                                    httpParams.put("EndDate", startDate);
                                } else {
                                    httpParams.put("EndDate", endDate);
                                }
                                httpParams.put("CompanyID", parkEntRoleList.getCompany_id() + "");
                                final String finalDate = timestr;
                                // Final copies let the callback build the same label the add
                                // branch shows directly.
                                final long finalDays = days;
                                NetHelper.reqPost(this, url, httpParams, new HttpCallback() {
                                    @Override
                                    public void onSuccess(NetBean netBean) {
                                        promTimeTxt.setText( finalDate + "(" + finalDays + "天)");
                                        ToastUtils.toast("已保存");
                                        getDataAll(false);
                                    }
                                }, true);
                            } else {
                                // In add mode the range label is set at once; svse sends startDate
                                // and endDate on save.
                                promTimeTxt.setText( timestr + "(" + days + "天)");
                            }
                        }
                    }
                }
            }
        }
    }
}
