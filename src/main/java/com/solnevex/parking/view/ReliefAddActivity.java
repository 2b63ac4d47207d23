/*
 * Lets a company user take money or hours off the parking fee of one plate and submit that as a
 * company order. On start it loads the park's hourly company price and the park's list of areas.
 * Entering a plate on the custom plate keyboard, or pasting one, queries that plate's current
 * order and fills the fee into the entry field. The search button is enabled only while a plate
 * has been entered, the field is non-empty and the queried fee is above zero. Pressing it shows a
 * confirmation with the computed amount and then posts the order for the chosen area, while touch,
 * key and layout listeners keep the plate keyboard, the soft keyboard and the content scroll in
 * step.
 */
package com.solnevex.parking.view;

import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.LimitClickListener;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.widget.CleanEditText;
import com.solnevex.library.widget.DecimalFilters;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.parking.R;
import com.solnevex.parking.bean.ParkMonthCardSetResp;
import com.solnevex.parking.bean.ReliefAdd;
import com.solnevex.parking.bean.ReliefType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the plate keyboard's item-click handler, so using that keyboard hides the
 * soft keyboard.
 */
public class ReliefAddActivity extends BaseActivity implements LicenseKeyboardView.ItemClick {
    @BindView(R.id.car_num)
    CarNumView mCarNumView;
    @BindView(R.id.keyboard)
    LicenseKeyboardView mKeyboardView;
    @BindView(R.id.search)
    TextView mSearch;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.relief_price)
    TextView mReliefPrice;
    @BindView(R.id.relief_time)
    TextView mReliefTime;
    @BindView(R.id.et_price)
    CleanEditText mEtPrice;
    @BindView(R.id.tv_parking)
    TextView mTvParking;
    @BindView(R.id.ll_contain)
    LinearLayout mLlContain;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    private String mCompanyId;
    private String mLimitId;
    private String mCompanyName;
    /**
     * Hourly price from getSetModel, used to turn hours into money in the confirmation; it stays 0
     * until that response arrives.
     */
    private double mCarCompanyPrice;
    /**
     * Fee returned by the order query with any fraction dropped by longValue; 0 means no billable
     * order and blocks both showPriceDialog and the search button.
     */
    private double mServiceFee;
    private int subtract_type = 0;    //1减免时长，0减免价格
    /**
     * Area names shown in the picker, appended in the same order as mParkMonthCardSetList so that
     * one index addresses both lists.
     */
    private List<String> mParkMonthCardSets = new ArrayList<>();
    private List<ParkMonthCardSetResp> mParkMonthCardSetList = new ArrayList<>();
    /**
     * Confirmed area index; it starts at 0, so the first area is used unless the user picks
     * another.
     */
    private int mParkIndex = 0;
    /**
     * Item the picker is scrolled to; it is copied into mParkIndex only when the picker is
     * confirmed.
     */
    private int mSelectParkItem = 0;
    private ZLDateDialog mSelectParkDialog;
    /**
     * True once a plate has been completed or pasted, false after a keyboard delete; it is one of
     * the three conditions for enabling search.
     */
    private boolean canSubtract = false;

    @Override
    public void setRootView() {
        setContentView(R.layout.relief_add);
    }

    @Override
    protected void initData() {
        mTitle.setText("减免停车费");
        //初始
        mKeyboardView.setCarNumView(mCarNumView, null);
        mKeyboardView.close();
        KeyBoardUtils.closeKeybord(mEtPrice, this);

        // Company id, name and limit id come from the caller and are sent unchanged with the order
        // in carCompanyOrderCreate.
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        mLimitId = getIntent().getStringExtra("limitId");

        // The two requests are independent and may finish in either order.
        getSetModel();
        getParkMonthCardSetAll();
    }

    @Override
    protected void initWidget() {

        //限制输入格式
        new DecimalFilters(mEtPrice);
        //捕获软盘回车事件
        mEtPrice.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //尝试隐藏软盘
                    KeyBoardUtils.closeKeybord(mEtPrice, mActivity);
                    // Returning true marks the search or enter action as handled; every other
                    // action falls through to the field's default handling.
                    return true;
                }
                return false;
            }
        });

        // Every text change rechecks the search button, so clearing the field disables it at once.
        mEtPrice.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                canSubtract();
            }
        });

        mEtPrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mKeyboardView.close();
                // Returning false lets the field still take focus and place the cursor after the
                // plate keyboard has been closed.
                return false;
            }
        });

        //键盘事件
        mKeyboardView.setKeyBoardClick(new LicenseKeyboardView.KeyBoardClick() {
            @Override
            public void keyboardClick() {
                // A completed plate sets the flag and starts the order query; search only becomes
                // usable once that query sets a positive fee.
                canSubtract = true;
                canSubtract();
                getCarOrder();
            }

            @Override
            public void keyboardDel() {
                // Any delete discards the queried fee, so the button stays disabled until the
                // plate is completed again.
                mServiceFee = 0;
                canSubtract = false;
                canSubtract();
            }
        });
        mKeyboardView.setItemClick(this);
        addLayoutListener(mLlContain, mLlSearch);
    }

    /**
     * Enables search only when all three conditions hold, e.g. plate entered, text "5" and fee
     * 1250; an empty field, a zero fee or a cleared flag switches it back to the disabled
     * background.
     */
    private void canSubtract() {
        if (canSubtract && mEtPrice.length() > 0 && mServiceFee > 0) {
            mSearch.setEnabled(true);
            mSearch.setBackgroundResource(R.drawable.blue_shape_selector);
        } else {
            mSearch.setEnabled(false);
            mSearch.setBackgroundResource(R.drawable.blue_unable_shape);
        }
    }

    @Override
    @OnClick({R.id.back, R.id.search, R.id.relief_price, R.id.relief_time, R.id.ll_parking, R.id.tv_copy, R.id.tv_paste})
    public void limitClick(View view) {
        // Only back and search pass through the base limitClick before acting.
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == R.id.search) {
            super.limitClick(view);
            showPriceDialog();
        } else if (view.getId() == R.id.relief_price) {
            subtract_type = 0;
            setReliefType();
        } else if (view.getId() == R.id.relief_time) {
            subtract_type = 1;
            setReliefType();
        } else if (view.getId() == R.id.ll_parking) {
            showParkDialog();
        } else if (view.getId() == R.id.tv_copy) {
            SystemTool.copyText(this, mCarNumView.getCarNum());
        } else if (view.getId() == R.id.tv_paste) {
            String text = SystemTool.pasteText(this);
            mCarNumView.setKeyText(text);

            // The plate is treated as usable and its order queried only when checkCarNum returns
            // false for the pasted text.
            if (!mCarNumView.checkCarNum()) {
                canSubtract = true;
                getCarOrder();
            }
        }
    }

    private void setReliefType() {
        // The entry is cleared because the same field holds money in one mode and hours in the
        // other.
        mEtPrice.setText("");
        if (subtract_type == 0) {
            mReliefPrice.setTextColor(ContextCompat.getColor(this, R.color.white));
            mReliefTime.setTextColor(ContextCompat.getColor(this, R.color.blue));
            mReliefPrice.setBackgroundResource(R.drawable.dark_blue_left_oval);
            mReliefTime.setBackgroundResource(R.drawable.blue_frame_right_oval);
            mEtPrice.setHint("请输入想减免的费用，单位元");
        } else {
            mReliefPrice.setTextColor(ContextCompat.getColor(this, R.color.blue));
            mReliefTime.setTextColor(ContextCompat.getColor(this, R.color.white));
            mReliefPrice.setBackgroundResource(R.drawable.blue_frame_left_oval);
            mReliefTime.setBackgroundResource(R.drawable.dark_blue_right_oval);
            mEtPrice.setHint("请输入想减免的时长，单位小时");
        }
    }

    /**
     * Checks run in order: an empty field reopens the soft keyboard, a zero fee shows a no-record
     * toast, and otherwise the amount is computed and a dialog must be confirmed before
     * carCompanyOrderCreate runs.
     */
    private void showPriceDialog() {
        //显示提示框
        if (mEtPrice.getText().length() == 0) {
            ToastUtils.toast("请输入想减免的费用！");
            KeyBoardUtils.openKeybord(mEtPrice, mActivity);
        } else if (mServiceFee <= 0) {
            ToastUtils.toast("暂无车辆记录！");
        } else {
            String num = mEtPrice.getText().toString();
            double price = 0.0;
            if (subtract_type == 0) {
                //减免价格
                price = Double.valueOf(num);
            } else {
                //减免时长
                price = Double.valueOf(num) * mCarCompanyPrice;
            }
            ZLBaseDialog dialog = new ZLBaseDialog(this);
            dialog.builderSelectTipDialog();
            dialog.setTitle("提示");
            dialog.setContentText("将为车牌号" + mCarNumView.getCarNum() + "减免停车费" + price + "元，" +
                    "扣除您企业本月的额度为" + price + "元，请确认！");
            dialog.setConfirm("确定", R.color.bom_red, new LimitClickListener() {
                @Override
                public void onClick(View view) {
                    super.onClick(view);
                    dialog.dismiss();
                    //减免订单生成
                    carCompanyOrderCreate();
                }
            });
            dialog.show();
        }
    }

    /**
     * Fetches the park's company-car settings by park_id and keeps only the hourly price; a null
     * parse leaves the previous value.
     */
    private void getSetModel() {
        String url = SolneVexConfig.getApiUrl("/api/CarCompany/GetSetModel");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                ReliefType reliefType = JSONObject.parseObject(result.getRepData(), ReliefType.class);
                if (reliefType != null) {
                    mCarCompanyPrice = reliefType.getCar_company_price();
                }
            }
        });
    }


    /**
     * Closes the plate keyboard, shows a pending label in mTvPrice and asks the gateway for the
     * entered plate's current order; a successful reply goes to initStateView.
     */
    private void getCarOrder() {
        mKeyboardView.close();
        mTvPrice.setText("查询中...");
        // The fee is reset before the request, so an earlier plate's fee cannot be used while this
        // query is pending or after it fails, because showPriceDialog rejects a zero fee.
        mServiceFee = 0;

        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderSelect");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("carNo", mCarNumView.getCarNumParams());

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                ReliefAdd reliefAdd = JSONObject.parseObject(result.getRepData(), ReliefAdd.class);
                initStateView(reliefAdd);
            }

            @Override
            public void onError(NetBean error) {
                // Code 9001 carries a status in repData that is mapped to a message in mTvPrice,
                // and the fee stays 0 so search stays blocked; other error codes go to the default
                // handler.
                if (error.getRepCode() == 9001) {
                    String repData = error.getRepData();
                    switch (repData) {
                        case "2":
                            mTvPrice.setText("此车无需缴费，请核实后再发起减免");
                            break;
                        case "13":
                        case "6":
                            mTvPrice.setText("此车无需缴费，请核实！");
                            break;
                        default:
                            mTvPrice.setText(error.getRepMsg());
                            break;
                    }
                } else {
                    super.onError(error);
                }
            }
        });
    }

    /***
     * 企业车减免订单生成
     */
    private void carCompanyOrderCreate() {
        // The index is checked against the names list, which is filled from the same response as
        // mParkMonthCardSetList; with no areas loaded, no order is sent.
        if (mParkIndex < 0 || mParkIndex >= mParkMonthCardSets.size()) {
            return;
        }
        ParkMonthCardSetResp parkMonthCardSetResp = mParkMonthCardSetList.get(mParkIndex);
        if (parkMonthCardSetResp == null) {
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanyLimit/addParkCarCompanyOrder");

        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("areaId", parkMonthCardSetResp.getAreaId());
        params.put("areaName", parkMonthCardSetResp.getAreaName());
        params.put("limitId", mLimitId);
        params.put("companyId", mCompanyId);
        params.put("companyName", mCompanyName);
        params.put("carNum", mCarNumView.getCarNumParams());
        params.put("subtractType", subtract_type);
        // Only one of subtractMoney or subtractHours is sent, as the raw typed text, matching
        // subtractType.
        if (subtract_type == 0) {
            params.put("subtractMoney", mEtPrice.getText().toString());
        } else {
            params.put("subtractHours", mEtPrice.getText().toString());
        }
        params.put("userId", SharedUtils.getUser(this).getUser_id());

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {

            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("减免成功！");
                // RESULT_OK tells the caller that an order was created.
                setResult(RESULT_OK);
                finish();
            }

        }, true);
    }


    private void initStateView(ReliefAdd reliefAdd) {
        if (null == reliefAdd) {
            return;
        }

        // errorCode 0 means a billable order, so the fee is shown and prefilled; any other code
        // shows the server's message and leaves mServiceFee at the 0 set in getCarOrder.
        int retCode = reliefAdd.getErrorCode();
        switch (retCode) {
            case 0:
                mServiceFee = reliefAdd.getServiceFee().longValue();
                mTvPrice.setText(StringUtils.holdDecimalByParking(mServiceFee) + "元");
                // The field gets the fee divided by 100, e.g. 1250 becomes "12.5", and the cursor
                // moves to the end.
                mEtPrice.setText(mServiceFee / 100.0 + "");
                mEtPrice.setSelection(mEtPrice.length());
                canSubtract();
                break;
            default:
                mTvPrice.setText(reliefAdd.getErrorMessage());
                break;
        }
    }

    private void showParkDialog() {
        // The picker is built once and reused each time it is opened.
        if (mSelectParkDialog == null) {
            mSelectParkDialog = new ZLDateDialog(this).buildSexDialog();
        }
        // Seeding the pending item with the current index means that confirming without scrolling
        // keeps the current area.
        mSelectParkItem = mParkIndex;
        mSelectParkDialog.setListItem(mParkMonthCardSets, mParkIndex);
        mSelectParkDialog.show();
        mSelectParkDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // The scrolled item is only remembered here. The index and label change on
                // confirm.
                mSelectParkItem = item;
            }
        });
        mSelectParkDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectParkDialog.dismiss();
                mParkIndex = mSelectParkItem;
                upParkSelectData();
            }
        });
    }

    /**
     * Loads the park's areas for the picker, filtered by eq_parkId.
     */
    private void getParkMonthCardSetAll() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardSet/getParkMonthCardSetAll");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("eq_parkId", parkId);

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mParkMonthCardSetList.clear();
                List<ParkMonthCardSetResp> respResult = ZLJson.list(result.getRepData(), ParkMonthCardSetResp.class);
                // When areas exist the first one is shown; with none, a message appears whose
                // button finishes the activity, since an order needs an area.
                if (respResult.size() > 0) {
                    for (ParkMonthCardSetResp cardSetResp : respResult) {
                        mParkMonthCardSets.add(cardSetResp.getAreaName());
                    }
                    mParkMonthCardSetList.addAll(respResult);
                    upParkSelectData();
                } else {
                    final ZLBaseDialog dialogMsg = new ZLBaseDialog(ReliefAddActivity.this);
                    dialogMsg.builderSelectTipDialog(getString(R.string.parking_paek_msg), "我知道了", new OnClickDoubleEvent() {
                        @Override
                        public void singleClick(View v) {
                            finish();
                            dialogMsg.dismiss();
                        }
                    });
                    dialogMsg.show();
                }
            }
        }, false);
    }

    public void upParkSelectData() {
        // Guards against an empty list or an out-of-range index, in which case the label keeps its
        // previous text.
        if (mParkIndex < 0 || mParkIndex >= mParkMonthCardSets.size()) {
            return;
        }
        mTvParking.setText(mParkMonthCardSets.get(mParkIndex));
    }

    /**
     * Called by the plate keyboard through setItemClick(this), so the soft keyboard closes while
     * the plate keyboard is in use.
     */
    @Override
    public void clickListener() {
        //尝试隐藏软盘
        KeyBoardUtils.closeKeybord(mEtPrice, mActivity);
    }

    /**
     * Cached scroll offset for the soft-keyboard case; 0 means not yet measured, and only a
     * positive measurement is stored.
     */
    private int mScrollHeight;

    /**
     * Scrolls main so that scroll stays above whichever keyboard is showing; the listener runs on
     * every global layout pass of main.
     */
    public void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        int statusBarHeight = DensityUtils.getStatusBarHeight(mActivity);
                        // Height of the root not covered by the visible frame, minus the status
                        // bar; more than 100 px is taken to mean the soft keyboard is open.
                        int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom - statusBarHeight;
                        // The plate keyboard takes precedence and always scrolls by a fixed 50 dp.
                        if (mKeyboardView.getShowHide()) {
                            //车牌键盘弹出
                            main.scrollTo(0, DensityUtils.dp2px(mActivity, 50));

                        } else if (mainInvisibleHeight > 100) {//软键盘弹出
                            if (mScrollHeight == 0) {
                                int[] location = new int[2];
                                scroll.getLocationInWindow(location);
                                // How far the bottom of scroll lies below the visible frame, e.g.
                                // a top at 1500, a height of 200 and a visible bottom of 1400 give
                                // 300.
                                int height = (location[1] + scroll.getHeight()) - rect.bottom;
                                if (height > 0)
                                    mScrollHeight = height;
                            }
                            main.scrollTo(0, mScrollHeight);
                        } else {
                            // With no keyboard open, the content returns to its unscrolled
                            // position.
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }


}
