/*
 * Runs the parking month card application form, used to file a new application or to resubmit an
 * existing record. initData fills the color and model pickers and reads the intent extras: a
 * ParkingCardRecord extra pre-fills the form, and without one the month_card_type extra is used.
 * It then starts two independent gateway requests, one for the park's month card packages and one
 * for the user's company and room list. Photos from the camera or the gallery are uploaded through
 * UploadHelper, and the result comes back on the handler, which stores car_info_path or
 * apply_list_path. Submitting runs checkConfig and then one of three requests, each built by
 * setParams from the chosen package, the company, the invoice and the form fields.
 */
package com.solnevex.parking.view.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.InvoiceItem;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.car.CarNumView;
import com.solnevex.library.widget.car.LicenseKeyboardView;
import com.solnevex.library.widget.date.dialog.OptionsDialog;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.parking.bean.CompanyAndRoom;
import com.solnevex.parking.bean.ParkMonthCardSetResp;
import com.solnevex.parking.bean.ParkingCardRecord;
import com.solnevex.parking.utils.ZLParkingDialog;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Other screens reach this activity through this ARouter path string, so changing it breaks every
 * navigation that uses it.
 */
@Route(path = "/parking_card/apply")
public class ParkApplyCardActivity extends BaseActivity {

    /**
     * ButterKnife injects each field below from the view with the given id in the layout set by
     * setRootView. Go by the id, not the field name, when changing the layout. The declared type
     * must match that view's class, or binding fails at runtime.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ed_name)
    EditText mEtTel;
    @BindView(R.id.tv_add)
    EditText mEtName;
    @BindView(R.id.ll_day_first)
    ImageView mUploadApplyForm;
    @BindView(R.id.ll_company)
    ImageView mUploadCertificate;
    @BindView(R.id.ll_finger_auth)
    CarNumView mCarNum;
    @BindView(R.id.tv_finger_auth)
    LicenseKeyboardView mKeyboard;
    @BindView(R.id.head)
    TextView mFreefreight;
    @BindView(R.id.ll_time)
    TextView mInvoiveName;
    @BindView(R.id.transaction_order_number)
    ImageView mIvCompany;
    @BindView(R.id.rl_activity_address)
    TextView mTvCompany;
    @BindView(R.id.ll_num)
    TextView mMore;
    @BindView(R.id.order_end)
    TextView mTvModel;
    @BindView(R.id.order_comment_date_time)
    TextView mTvColor;
    @BindView(R.id.order_deliver_date_time)
    LinearLayout mLlColor;
    @BindView(R.id.order_details_id)
    TextView mTvParking;
    @BindView(com.solnevex.parking.R.id.order_pay_type)
    TextView mTvParkingType;
    @BindView(com.solnevex.parking.R.id.activity_title)
    LinearLayout mLlCompany;

    /**
     * Holds the file name returned by PermissionUtils.requestCamera; onActivityResult joins it to
     * SDCardUtils.PHOTOPATH to find the photo. Only one name is kept, so the latest camera request
     * decides which file gets uploaded.
     */
    private String picName;
    /**
     * Null means no invoice. It is set from a record whose invoiceType is 1 or from the invoice
     * screen's result, and cleared when that screen returns result code 998. When it is non-null,
     * checkConfig also requires a shown invoice title.
     */
    private InvoiceItem mInvoiceItem;
    /**
     * Created lazily by showLoadDialog and reused by submits and uploads; every request callback
     * and the handler dismiss it only if it is showing.
     */
    private DialogLoading mDialog;
    private ZLDateDialog mSelectParkDialog;//选择停车场信息
    /**
     * Both wheel dialogs are built on first use and kept, so later openings reuse the same
     * instance.
     */
    private ZLDateDialog mColorDialog;
    private ZLDateDialog mModelDialog;
    /**
     * The labels in these lists must match the cases in getCarColorType, or the chosen label maps
     * to an empty code when sent.
     */
    private List<String> mColorList = new ArrayList<>();
    private List<String> mModelList = new ArrayList<>();
    /**
     * Server paths of the uploaded certificate and application form images. They stay empty until
     * an upload finishes or a record pre-fills them, and checkConfig blocks submitting while
     * either is empty.
     */
    private String car_info_path = "";
    private String apply_list_path = "";
    /**
     * Plate string read from mCarNum.getCarNumParams at the start of every checkConfig, so
     * setParams always sends the plate as it was at the last submit attempt.
     */
    private String mCarName;
    /**
     * A value of 1 shows company payment and locks the company row; any other value shows personal
     * payment. It comes from the record, or from the intent extra with a default of 0.
     */
    private int mMonthCardType;//月卡缴纳类型
    /**
     * The camera request codes are only used to start the camera. onActivityResult uploads camera
     * photos under the matching gallery code, so the handler only ever receives 102 or 104 as the
     * target.
     */
    private static final int UPLOAD_CERTIFICATE_CAMERA = 101;//拍摄证件
    private static final int UPLOAD_CERTIFICATE_GALLERY = 102;//图库选取证件
    private static final int UPLOAD_APPLY_FORM_CAMERA = 103;//拍摄申请表
    private static final int UPLOAD_APPLY_FORM_GALLERY = 104;//图库选取申请表
    /**
     * Wheel positions last picked in each dialog. They are kept across openings, so each dialog
     * reopens on that row.
     */
    private int colorIndex = 0;
    private int modelIndex = 0;
    private int mParkIndex = 0;

    /**
     * Filled by getCompanyRoomInfo. mCompanyAndRoom starts as the first entry and changes when a
     * row in showSelectDialog is picked.
     */
    private List<CompanyAndRoom> mCompanyAndRoomList = new ArrayList<>();
    private CompanyAndRoom mCompanyAndRoom;

    /**
     * Area names kept parallel to mParkMonthCardSetList; mParkIndex indexes both lists in
     * upParkSelectData.
     */
    private List<String> mParkMonthCardSets = new ArrayList<>();//所有停车场名称
    private List<ParkMonthCardSetResp> mParkMonthCardSetList = new ArrayList<>();//所有停车场月卡套餐
    private ParkMonthCardSetResp mParkMonthCardSetResp;//停车场月卡套餐实体类

    /**
     * Comes from the "old" intent extra and only matters when a record is present: it sends the
     * submit to addOldParkMonthCard instead of updateParkingCard.
     */
    private boolean mOld;
    /**
     * Image of the selected package, previewed by the tv_view_form button. It stays null until a
     * package with an image is shown, and the preview shows a toast instead.
     */
    private String mMonthcardImg;

    @Override
    public void setRootView() {
        // Uses the parking module's layout; every id bound above must exist in it.
        setContentView(com.solnevex.parking.R.layout.parking_apply_card);
    }

    /**
     * Sets the static texts, hides the color row, fills the picker lists and connects the plate
     * keyboard. It then decides between edit mode and new mode from the intent and fires both
     * loading requests.
     */
    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.parking.R.string.parking_apply_card));
        mMore.setText(getResources().getString(com.solnevex.parking.R.string.parking_apply_record));
        mMore.setTextColor(ContextCompat.getColorStateList(this, com.solnevex.parking.R.color.light_black_text_selector));
        // The color row is hidden, so mTvColor only shows a value when a record pre-fills it;
        // setParams does not send a plate color.
        mLlColor.setVisibility(View.GONE);

        // These labels also act as keys in getCarColorType; for example "蓝牌" is sent as "BLUE".
        mColorList.add("蓝牌");
        mColorList.add("绿牌");
        mColorList.add("黄牌");
        mColorList.add("白牌");
        mColorList.add("黑牌");

        mModelList.add("小车");
        mModelList.add("大型");
        mModelList.add("超大型");
        mModelList.add("摩托车");

        mOld = getIntent().getBooleanExtra("old", false);

        // Attaches the custom plate keyboard to the plate view and starts it closed; initListener
        // then keeps it and the system keyboard from being open together.
        mKeyboard.setCarNumView(mCarNum, null);
        mKeyboard.close();
        initListener();

        // The record travels under its simple class name as the key. If it is present, the form is
        // pre-filled, the card type comes from the record and the link to the record list is
        // hidden. Otherwise this is a new application whose type comes from the month_card_type
        // extra.
        Serializable serializable = getIntent().getSerializableExtra(ParkingCardRecord.class.getSimpleName());
        if (serializable != null && serializable instanceof ParkingCardRecord) {
            mParkingCardRecord = (ParkingCardRecord) serializable;
            initParkingCard();
            mMore.setVisibility(View.GONE);
        } else {
            mMonthCardType = getIntent().getIntExtra("month_card_type", 0);
            mMore.setVisibility(View.VISIBLE);
            setParkingType();
        }
        // Both requests run at the same time, and the code does not rely on which one finishes
        // first. Each fills its own part of the form.
        getParkMonthCardSetAll();
        getCompanyRoomInfo();
    }

    /**
     * 获取所有停车场信息
     */
    private void getParkMonthCardSetAll() {
        // Loads the month card packages for the stored park id. A non-empty result adds each
        // package's area name to mParkMonthCardSets, stores the packages, and shows the one at
        // mParkIndex (0 at first). An empty result shows a tip dialog whose button closes this
        // screen, because there is no package to apply for.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCardSet/getParkMonthCardSetAll");

        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("eq_parkId", parkId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mParkMonthCardSetList.clear();
                List<ParkMonthCardSetResp> respResult = ZLJson.list(result.getRepData(), ParkMonthCardSetResp.class);
                if (respResult.size() > 0) {
                    for (ParkMonthCardSetResp p : respResult) {
                        mParkMonthCardSets.add(p.getAreaName());
                    }
                    mParkMonthCardSetList.addAll(respResult);
                    upParkSelectData();
                    return;
                }
                ZLBaseDialog dialogMsg = new ZLBaseDialog(ParkApplyCardActivity.this);
                dialogMsg.builderSelectTipDialog(getString(com.solnevex.parking.R.string.parking_paek_msg), "我知道了", new OnClickDoubleEvent() {
                    @Override
                    public void singleClick(View v) {
                        // Finishing here means a park without packages never shows the form to
                        // edit.
                        finish();
                        dialogMsg.dismiss();
                    }
                });
                dialogMsg.show();
            }
        }, false);
    }

    /**
     * 更新当前选择停车场的月卡套餐
     */
    public void upParkSelectData() {
        // Reads both parallel lists at mParkIndex, so the index must be below the size of both.
        // showParkDialog checks it against the names list, and the loader calls this right after
        // filling both lists. The price is shown through String.valueOf, for example a price of
        // 150.00 shows as "150.00".
        mParkMonthCardSetResp = mParkMonthCardSetList.get(mParkIndex);
        mTvParking.setText(mParkMonthCardSets.get(mParkIndex));
        if (mParkMonthCardSetResp != null) {
            mMonthcardImg = mParkMonthCardSetResp.getMonthcardImg();
            BigDecimal monthcardPrice = mParkMonthCardSetResp.getMonthcardPrice();
            mFreefreight.setText(String.valueOf(monthcardPrice));
        }
    }

    /**
     * Copies a saved record into the form: card type, owner name, phone, plate, and 300-pixel
     * thumbnails of both images. It also keeps the raw image paths, so resubmitting without new
     * photos still passes checkConfig and sends the old paths.
     */
    private void initParkingCard() {
        if (mParkingCardRecord != null) {
            mMonthCardType = mParkingCardRecord.getMonthcardType();
            setParkingType();

            mEtName.setText(mParkingCardRecord.getCarName());
            mEtTel.setText(mParkingCardRecord.getCarTel());
            mCarNum.setKeyText(StringUtils.getCarName(mParkingCardRecord.getCarNum()));

            String carUrl = SolneVexConfig.getZLThumbUrl(mParkingCardRecord.getCarInfo(), 300);
            GlideUtils.loadImageRoundGray(this, carUrl, mUploadCertificate);

            String applyUrl = SolneVexConfig.getZLThumbUrl(mParkingCardRecord.getApplyList(), 300);
            GlideUtils.loadImageRoundGray(this, applyUrl, mUploadApplyForm);

            car_info_path = mParkingCardRecord.getCarInfo();
            apply_list_path = mParkingCardRecord.getApplyList();

            // The invoice title text is shown for every record, but an InvoiceItem is only rebuilt
            // below when invoiceType is 1.
            mInvoiveName.setText(mParkingCardRecord.getInvoiceStr());
            int invoiceType = mParkingCardRecord.getInvoiceType();
            if (invoiceType == 1) {
                mInvoiceItem = new InvoiceItem();
                mInvoiceItem.setInvoiceTitle(mParkingCardRecord.getInvoiceStr());
                mInvoiceItem.setTfn(mParkingCardRecord.getInvoiceCode());
                mInvoiceItem.setRegAddr(mParkingCardRecord.getInvoiceAddress());
                mInvoiceItem.setOfficeTel(mParkingCardRecord.getInvoiceTel());
                mInvoiceItem.setBankName(mParkingCardRecord.getInvoiceBank());
                mInvoiceItem.setBankAccount(mParkingCardRecord.getInvoiceAccount());
                // A user-company flag of 1 becomes invoice type 1, and any other value becomes 2;
                // setParams sends that type back as invoiceUserCompany.
                if (mParkingCardRecord.getInvoiceUserCompany() == 1) {
                    mInvoiceItem.setInvoiceType(1);
                } else {
                    mInvoiceItem.setInvoiceType(2);
                }

            }
            // Stored codes are turned back into labels, for example "BLUE" becomes "蓝牌" and "CAR"
            // becomes "小车". An unknown code shows as an empty text.
            mTvColor.setText(getCarColorType(mParkingCardRecord.getCarNoColor()));
            mTvModel.setText(getCarColorType(mParkingCardRecord.getCarType()));
        }
    }

    private void setParkingType() {
        // For company payment the company row is disabled and its arrow hidden. A disabled view
        // does not deliver clicks, so showSelectDialog cannot be opened from it. The personal
        // branch only changes the text and does not re-enable the row.
        if (mMonthCardType == 1) {
            mTvParkingType.setText("企业缴纳");
            mLlCompany.setEnabled(false);
            mIvCompany.setVisibility(View.GONE);
        } else {
            mTvParkingType.setText("个人缴纳");
        }
    }

    /**
     * Keeps the plate keyboard and the system soft keyboard from being open together. Focusing a
     * text field closes the plate keyboard, a field losing focus hides its soft keyboard, and any
     * plate key press hides the soft keyboard of both fields.
     */
    private void initListener() {
        mEtName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mKeyboard.close();
                    ZLLogger.msg("userName 获得焦点");
                } else {
                    KeyBoardUtils.closeKeybord(mEtName, ParkApplyCardActivity.this);
                    ZLLogger.msg("mEtName 失去焦点");
                }
            }
        });
        mEtTel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mKeyboard.close();
                    ZLLogger.msg("usePhone 获得焦点");
                } else {
                    KeyBoardUtils.closeKeybord(mEtTel, ParkApplyCardActivity.this);
                    ZLLogger.msg("mEtTel 失去焦点");
                }
            }
        });

        mKeyboard.setItemClick(new LicenseKeyboardView.ItemClick() {
            @Override
            public void clickListener() {
                KeyBoardUtils.closeKeybord(mEtName, ParkApplyCardActivity.this);
                KeyBoardUtils.closeKeybord(mEtTel, ParkApplyCardActivity.this);
            }
        });
    }

    /**
     * Calls the base class first, then branches on the clicked view's id. The park picker only
     * opens once package names have loaded. The invoice row opens the invoice route with type 2
     * and the current item under request code 998, and onActivityResult reads the answer. Copy and
     * paste move the plate text through the system clipboard helpers.
     */
    @OnClick({R.id.back, R.id.add_card, R.id.upload_certificate, R.id.tv_copy, R.id.tv_paste,
            R.id.upload_apply_form, R.id.ll_order_invoice, R.id.more, R.id.ll_color, R.id.ll_model,
            R.id.ll_parking, R.id.ll_company, R.id.tv_view_form})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.parking.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.parking.R.id.more) {
            Intent mIntent = new Intent(this, ParkApplyCardRecordActivity.class);
            mIntent.putExtra("month_card_type", mMonthCardType);
            startActivity(mIntent);
        } else if (view.getId() == com.solnevex.parking.R.id.ll_parking) {
            if (mParkMonthCardSets.size() > 0) {
                showParkDialog();
            }
        } else if (view.getId() == com.solnevex.parking.R.id.ll_company) {
            showSelectDialog();
        } else if (view.getId() == com.solnevex.parking.R.id.add_card) {
            doParkingCard();
        } else if (view.getId() == com.solnevex.parking.R.id.upload_certificate) {
            showBottomDialog(0);
        } else if (view.getId() == com.solnevex.parking.R.id.upload_apply_form) {
            showBottomDialog(1);
        } else if (view.getId() == com.solnevex.parking.R.id.tv_view_form) {
            if (StringUtils.isEmpty(mMonthcardImg)) {
                ToastUtils.toast("未检测到申请表，请稍后再试。");
            } else {
                ZLParkingDialog dialog = new ZLParkingDialog(this);
                dialog.buildPreImgDialog(mMonthcardImg);
                dialog.show();
            }
        } else if (view.getId() == com.solnevex.parking.R.id.ll_order_invoice) {
            ARouter.getInstance()
                    .build("/opening_invoice/home")
                    .withInt("type", 2)
                    .withSerializable("invoice", mInvoiceItem)
                    .navigation(this, 998);
        } else if (view.getId() == com.solnevex.parking.R.id.tv_copy) {
            SystemTool.copyText(this, mCarNum.getCarNum());
        } else if (view.getId() == com.solnevex.parking.R.id.tv_paste) {
            String text = SystemTool.pasteText(this);
            mCarNum.setKeyText(text);
        } else if (view.getId() == com.solnevex.parking.R.id.ll_color) {
            showColorDialog();
        } else if (view.getId() == com.solnevex.parking.R.id.ll_model) {
            showModelDialog();
        }
    }


    /**
     * Shown when the user has no company or room, since the form then has nothing to put in the
     * company row. Both buttons close this screen; the confirm button first opens the join-company
     * route with switch set to false.
     */
    private void showJoinDialog() {
        ZLBaseDialog dialogMsg = new ZLBaseDialog(this);
        dialogMsg.builderSelectTipDialog();
        dialogMsg.setTitle("温馨提示");
        dialogMsg.setContent("您还没有加入企业或未绑定房产");

        dialogMsg.setConfirm("前往加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                ARouter.getInstance().build("/join/company")
                        .withBoolean("switch", false)
                        .navigation();
                finish();
            }
        });
        dialogMsg.setCancel("暂不加入", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMsg.dismiss();
                finish();
            }
        });

        dialogMsg.show();
    }

    /**
     * checkConfig returns true when something is missing, and it has already shown its own toast,
     * so the method stops there. Otherwise the loading dialog is shown and exactly one request
     * runs: add when there is no record, the old-record endpoint when the "old" extra is set, and
     * update otherwise.
     */
    private void doParkingCard() {
        if (checkConfig()) {
            return;
        }
        showLoadDialog();
        if (mParkingCardRecord == null) {
            //添加停车月卡
            addParkingCard();
        } else {
            if (mOld) {
                addOldParkMonthCard();
            } else {
                //更新停车月卡
                updateParkingCard();
            }
        }
    }

    /**
     * Built once with touch-outside cancel turned off, so the user cannot close it by tapping
     * outside while a request is running.
     */
    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.parking.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在加载...");
        }
        mDialog.show();
    }


    /**
     * The wheel opens at mParkIndex. Scrolling writes mParkIndex right away, but only the confirm
     * button pushes it to the form through upParkSelectData, after checking it against the names
     * list.
     */
    private void showParkDialog() {
        if (mSelectParkDialog == null) {
            mSelectParkDialog = new ZLDateDialog(this).buildSexDialog();
        }
        mSelectParkDialog.setListItem(mParkMonthCardSets, mParkIndex);
        mSelectParkDialog.show();
        mSelectParkDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                mParkIndex = item;
            }
        });
        mSelectParkDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectParkDialog.dismiss();
                if (mParkIndex < mParkMonthCardSets.size()) {
                    upParkSelectData();
                }
            }
        });
    }

    /**
     * 浮窗选择申请房产
     */
    private void showSelectDialog() {
        // Does nothing when the room list is empty or not loaded. The anonymous OptionsDialog
        // takes its row titles from each entry's name, and a tap replaces the selected company and
        // its shown name.
        if (StringUtils.isEmpty(mCompanyAndRoomList)) {
            return;
        }
        OptionsDialog<CompanyAndRoom> optionsDialog = new OptionsDialog<CompanyAndRoom>(this, mCompanyAndRoomList) {
            @Override
            public void addItem(CompanyAndRoom item, List<String> mTitleList) {
                mTitleList.add(item.getName());
            }

            @Override
            public void onItemClick(CompanyAndRoom data, int position) {
                mCompanyAndRoom = data;
                mTvCompany.setText(data.getName());
            }
        };
        optionsDialog.show();
    }

    /**
     * Same wheel pattern as the park picker. Confirming shows the label at colorIndex, for example
     * index 1 gives "绿牌".
     */
    private void showColorDialog() {
        if (mColorDialog == null) {
            mColorDialog = new ZLDateDialog(this).buildSexDialog();
        }
        mColorDialog.setListItem(mColorList, colorIndex);
        mColorDialog.show();
        mColorDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                colorIndex = item;
            }
        });
        mColorDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mColorDialog.dismiss();
                if (colorIndex < mColorList.size()) {
                    mTvColor.setText(mColorList.get(colorIndex));
                }
            }
        });
    }

    /**
     * Same pattern for the vehicle model. The chosen label is later turned into its code by
     * setParams, for example "摩托车" is sent as "MOTOR".
     */
    private void showModelDialog() {
        if (mModelDialog == null) {
            mModelDialog = new ZLDateDialog(this).buildSexDialog();
        }
        mModelDialog.setListItem(mModelList, modelIndex);
        mModelDialog.show();
        mModelDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                modelIndex = item;
            }
        });
        mModelDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModelDialog.dismiss();
                if (modelIndex < mModelList.size()) {
                    mTvModel.setText(mModelList.get(modelIndex));
                }
            }
        });
    }


    /**
     * 更新停车月卡信息
     */
    private void updateParkingCard() {
        // Sends the whole form plus the record id as a string to the update endpoint. Success
        // closes the loading dialog, sets RESULT_OK so the caller can refresh, and finishes. Both
        // failure callbacks call the base handling first and then close the loading dialog, so the
        // user can try again.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/updateParkMonthCardInfo");

        Map<String, Object> params = new HashMap<>();
        setParams(params);
        params.put("id", "" + mParkingCardRecord.getId());

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("更新成功！");
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        }, true);
    }

    /**
     * 获得房产信息
     */
    private void getCompanyRoomInfo() {
        // Requests the companies and rooms for the stored park id. setParams also adds the form
        // fields, but only once a package has been selected. The response is parsed with fastjson:
        // the first entry is preselected, and a null or empty result opens the join dialog.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/GetCompanyRoomInfo");
        Map<String, Object> params = new HashMap<>();
        setParams(params);
        params.put("parkId", SharedUtils.getParkId(this));

        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<CompanyAndRoom> companyAndRooms = JSONObject.parseArray(result.getRepData(), CompanyAndRoom.class);
                mCompanyAndRoomList.clear();
                if (companyAndRooms != null && companyAndRooms.size() > 0) {
                    mCompanyAndRoomList.addAll(companyAndRooms);
                    mCompanyAndRoom = companyAndRooms.get(0);
                    mTvCompany.setText(mCompanyAndRoom.getName());
                } else {
                    showJoinDialog();
                }
            }
        });

    }

    /**
     * 添加老数据信息
     */
    private void addOldParkMonthCard() {
        // Same flow as updateParkingCard, including the record id, but sent to the endpoint for
        // old records, which is picked when the "old" extra is set.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/addOldParkMonthCard");
        Map<String, Object> params = new HashMap<>();
        setParams(params);
        params.put("id", "" + mParkingCardRecord.getId());
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("更新成功！");
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    private void addParkingCard() {
        // Used when there is no record: the body comes only from setParams and carries no id.
        // Success and failure handling match the other submit requests.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkMonthCard/addParkMonthCard");
        Map<String, Object> params = new HashMap<>();
        setParams(params);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("申请成功！");
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Null for a new application. It is set only in initData from the intent extra, and once set
     * it switches the screen to edit mode.
     */
    private ParkingCardRecord mParkingCardRecord;


    /**
     * Adds nothing at all while no package is selected, so a request then carries only the keys
     * its caller adds. auditStatus "0" and cardCodeType "1" are sent as fixed values. Company
     * fields are only added once a company has been chosen.
     */
    private void setParams(Map<String, Object> params) {
        if (mParkMonthCardSetResp != null) {
            String parkId = SharedUtils.getParkId(this);
            params.put("areaId", mParkMonthCardSetResp.getAreaId());
            params.put("areaName", mParkMonthCardSetResp.getAreaName());
            params.put("auditStatus", "0");
            params.put("carInfo", car_info_path);
            params.put("carName", mEtName.getText().toString());
            params.put("carTel", mEtTel.getText().toString());
            params.put("carNum", mCarName);
            params.put("applyList", apply_list_path);
            params.put("monthcardType", mMonthCardType);
            params.put("cardCodeType", "1");
            params.put("parkId", parkId);
            if (mCompanyAndRoom != null) {
                params.put("companyId", mCompanyAndRoom.getId() + "");
                params.put("companyName", mCompanyAndRoom.getName());
                params.put("companyRoomType", mCompanyAndRoom.getType());
            }
            //车辆类型
            params.put("carType", getCarColorType(mTvModel.getText().toString()));
            // Invoice fields are sent only when an invoice has been chosen.
            if (mInvoiceItem != null) {
                // invoiceType is always sent as 1 here. The item's own type, 1 or 2, travels as
                // invoiceUserCompany.
                params.put("invoiceType", 1);
                params.put("invoiceStr", mInvoiceItem.getInvoiceTitle());
                params.put("invoiceCode", mInvoiceItem.getTfn());
                params.put("invoiceAddress", mInvoiceItem.getRegAddr());
                params.put("invoiceTel", mInvoiceItem.getOfficeTel());
                params.put("invoiceBank", mInvoiceItem.getBankName());
                params.put("invoiceAccount", mInvoiceItem.getBankAccount());
                params.put("invoiceUserCompany", mInvoiceItem.getInvoiceType());
            }
        }
    }

    /**
     * 车牌颜色及车型在显示文字与存储值之间互相转换
     */
    private String getCarColorType(String type) {
        // One switch handles both directions, so the same method fills the form from codes and
        // builds the request from labels. For example "绿牌" gives "GREEN" and "GREEN" gives "绿牌".
        // Empty input or any value with no case gives "".
        String s = "";
        if (StringUtils.isEmpty(type)) {
            s = "";
        } else {
            switch (type) {
                case "蓝牌":
                    s = "BLUE";
                    break;
                case "BLUE":
                    s = "蓝牌";
                    break;
                case "GREEN":
                    s = "绿牌";
                    break;
                case "绿牌":
                    s = "GREEN";
                    break;
                case "YELLOW":
                    s = "黄牌";
                    break;
                case "黄牌":
                    s = "YELLOW";
                    break;
                case "白牌":
                    s = "WHITE";
                    break;
                case "WHITE":
                    s = "白牌";
                    break;
                case "黑牌":
                    s = "BLACK";
                    break;
                case "BLACK":
                    s = "黑牌";
                    break;
                case "小车":
                    s = "CAR";
                    break;
                case "CAR":
                    s = "小车";
                    break;
                case "大型":
                    s = "LARGE";
                    break;
                case "LARGE":
                    s = "大型";
                    break;
                case "超大型":
                    s = "EXTRA_LARGE";
                    break;
                case "EXTRA_LARGE":
                    s = "超大型";
                    break;
                case "摩托车":
                    s = "MOTOR";
                    break;
                case "MOTOR":
                    s = "摩托车";
                    break;

            }
        }
        return s;
    }

    /**
     * 底部弹窗
     */
    private void showBottomDialog(int code) {
        // Closes the plate keyboard so it does not cover the sheet. Code 0 targets the certificate
        // and code 1 the application form; any other code makes both choices do nothing.
        mKeyboard.close();
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestCamera(code);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.parking.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestGallery(code);
            }
        });
        dialog.show();
    }

    /**
     * 拍照
     */
    private void requestCamera(int code) {
        // Keeps the file name the camera helper returns, so onActivityResult can find the photo.
        // Both targets use the same "company" argument and differ only in the request code.
        if (code == 0) {
            picName = PermissionUtils.requestCamera(ParkApplyCardActivity.this, "company", UPLOAD_CERTIFICATE_CAMERA);
        } else if (code == 1) {
            picName = PermissionUtils.requestCamera(this, "company", UPLOAD_APPLY_FORM_CAMERA);
        }
    }

    /**
     * Asks the gallery helper for one image under the request code of the chosen target.
     */
    private void requestGallery(int code) {
        if (code == 0) {
            PermissionUtils.requestImage(this, 1, UPLOAD_CERTIFICATE_GALLERY);
        } else if (code == 1) {
            PermissionUtils.requestImage(this, 1, UPLOAD_APPLY_FORM_GALLERY);
        }
    }

    /**
     * 上传图片
     */
    private void uploadImages(String path, int resultCode) {
        // Shows the loading dialog and hands the file to UploadHelper together with resultCode.
        // The handler gets the result and closes the dialog in each branch.
        showLoadDialog();
        UploadHelper.reqUploadFile(this, path, handler, resultCode);
    }


    /**
     * An anonymous Handler created as a field of the activity, so it runs on the main thread and
     * holds an implicit reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the branch for UPLOAD_CERTIFICATE_GALLERY stores a result. In it, msg.obj is
            // taken as the uploaded path and arg1 picks the target: 102 means the certificate, any
            // other value the application form. Every other what value only closes the loading
            // dialog.
            switch (msg.what) {
                case UPLOAD_CERTIFICATE_GALLERY:
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                    String url = (String) msg.obj;
                    if (msg.arg1 == UPLOAD_CERTIFICATE_GALLERY) {
                        car_info_path = url;
                        //加载图片
                        GlideUtils.loadImageRoundGray(mActivity, SolneVexConfig.getZLThumbUrl(url, 300), mUploadCertificate);
                    } else {
                        apply_list_path = url;
                        GlideUtils.loadImageRoundGray(mActivity, SolneVexConfig.getZLThumbUrl(url, 300), mUploadApplyForm);
                    }
                    break;
                default:
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 参数验证
     *
     * @return 参数不完整或有误时返回 true
     */
    private boolean checkConfig() {
        // The plate is read first so mCarName is fresh for setParams. Checks run in order and the
        // first one that fails returns true; each shows a toast except the phone format check,
        // which returns true without one here.
        mCarName = mCarNum.getCarNumParams();
        if (StringUtils.isEmpty(mTvParking.getText().toString())) {
            ToastUtils.toast("请选择停车场");
            return true;
        } else if (StringUtils.isEmpty(mTvCompany.getText().toString())) {
            ToastUtils.toast("请选择所属公司");
            return true;
        } else if (StringUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.toast("请输入车主姓名");
            return true;
        } else if (StringUtils.isEmpty(mEtTel.getText().toString())) {
            ToastUtils.toast("请输入车主手机号");
            return true;
        } else if (!StringUtils.isChinaPhoneLegal(mEtTel.getText().toString())) {
            return true;
        } else if (mCarNum.checkCarNum()) {
            ToastUtils.toast("请输入正确的车牌号码");
            return true;
        } else if (mTvModel.getText().length() <= 0) {
            ToastUtils.toast("请选择车型");
            return true;
        } else if (StringUtils.isEmpty(car_info_path)) {
            ToastUtils.toast("请上传证件");
            return true;
        } else if (StringUtils.isEmpty(apply_list_path)) {
            ToastUtils.toast("请上传申请表");
            return true;
        } else if (mInvoiceItem != null) {
            String string = mInvoiveName.getText().toString().trim();
            if (StringUtils.isEmpty(string)) {
                ToastUtils.toast("请选择发票抬头");
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == UPLOAD_CERTIFICATE_GALLERY && resultCode == RESULT_OK) {
            String path = PermissionUtils.getImagePath(data, this);
            uploadImages(path, UPLOAD_CERTIFICATE_GALLERY);
        }
        if (requestCode == UPLOAD_APPLY_FORM_GALLERY && resultCode == RESULT_OK) {
            String path = PermissionUtils.getImagePath(data, this);
            uploadImages(path, UPLOAD_APPLY_FORM_GALLERY);
        }
        if (requestCode == UPLOAD_CERTIFICATE_CAMERA && resultCode == RESULT_OK) {
            String path = SDCardUtils.PHOTOPATH + File.separator + picName;
            uploadImages(path, UPLOAD_CERTIFICATE_GALLERY);
        }
        if (requestCode == UPLOAD_APPLY_FORM_CAMERA && resultCode == RESULT_OK) {
            String path = SDCardUtils.PHOTOPATH + File.separator + picName;
            uploadImages(path, UPLOAD_APPLY_FORM_GALLERY);
        }
        if (requestCode == 998 && resultCode == 998) {
            mInvoiveName.setText("");
            mInvoiceItem = null;
            ZLLogger.debug("重置发票信息");
        }
        if (requestCode == 998 && resultCode == 997) {
            if (data != null) {
                mInvoiceItem = (InvoiceItem) data.getSerializableExtra("invoice");
                mInvoiveName.setText(mInvoiceItem.getInvoiceTitle());
            }
        }
    }
}
