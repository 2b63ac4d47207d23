/*
 * Runs a form that creates a park company, or edits one when the launching intent carries a
 * company id, for either an enterprise or an individual registrant. Startup loads the park list;
 * only after it arrives is the existing company's detail fetched, so its park id can be matched
 * against that list. Photos from the camera or gallery are uploaded first, and the handler stores
 * the returned path and shows the image. A license upload also triggers text recognition, which
 * fills the company name and supplies extra fields. The apply button validates the form, then
 * posts either an add or an update request to the gateway.
 */
package com.solnevex.company.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.company.bean.CreateResult;
import com.solnevex.company.bean.LicenseBean;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.widget.pickview.LoopListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routed under /create/company. Edit mode is chosen by the optional "companyId" extra;
 * "relation_id" is only forwarded in the update request.
 */
@Route(path = "/create/company")
public class CreateCompanyActivity extends BaseActivity {
    @BindView(R.id.banner)
    TextView mTvCreateTitle;
    @BindView(R.id.rl_tabs)
    EditText mEtCompanyName;
    @BindView(R.id.back_one)
    EditText mEtShortName;
    @BindView(R.id.wonderful_review_rv)
    LinearLayout mLlCompany;
    @BindView(R.id.ll_wonderful_review)
    LinearLayout mLlPark;
    @BindView(R.id.iv_more_one)
    LinearLayout mLlPerson;
    @BindView(R.id.view_pager)
    ImageView mIdCard;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more_one)
    ImageView mCompanyLogo;
    @BindView(R.id.tv_action_selection)
    ImageView mBusinessLicense;
    @BindView(R.id.viewpager)
    RadioGroup mGroup;
    @BindView(R.id.ll_comment_zan)
    EditText mEtName;
    @BindView(R.id.order_lin)
    EditText mEtIdCard;
    @BindView(R.id.tabs)
    EditText mEtCompanyDesc;
    @BindView(R.id.tv_wonderful_review)
    TextView mTvPark;
    /**
     * Shared loading indicator. It is created lazily in uploadImages and dismissed by the handler
     * and by request callbacks, so those callbacks check it for null.
     */
    private DialogLoading mLoadDialog;
    /**
     * Request codes come in pairs. Camera codes are even (0, 2, 4) and gallery codes odd (1, 3,
     * 5). After an upload only the odd code is used to identify the image, whichever source it
     * came from.
     */
    private static final int LOGO_CAMERA = 0;
    private static final int LOGO_IMG = 1;
    private static final int LICENSE_CAMERA = 2;
    private static final int LICENSE_IMG = 3;
    private static final int IDCARD_CAMERA = 4;
    private static final int IDCARD_IMG = 5;
    /**
     * Server-side paths returned by uploads, or taken from existing company data. They are emptied
     * while a new upload is running, so validation blocks submission until the upload result
     * arrives.
     */
    private String logoPath;
    private String licensePath;
    private String idCardPath;
    /**
     * File name returned when the camera is launched. onActivityResult joins it to
     * SDCardUtils.PHOTOPATH to find the captured photo.
     */
    private String picName;
    /**
     * Organisation type sent as orgType: 0 for the enterprise form and 1 for the individual form.
     * The radio group sets it, and it stays 0 until the selection changes.
     */
    private int mIndex;
    private String mParkId;
    private String mCompanyId;
    private String mRelationId;
    /**
     * Filled once from the park list response. Positions in this list line up with the picker
     * items built in showParkSelectDialog.
     */
    private List<ParkBean> mAllParks = new ArrayList<>();
    /**
     * Picker position while the dialog is open; it is committed to parkIndex only on confirm.
     */
    private int currentIndex;
    private ZLDateDialog mSelDialog;
    /**
     * Confirmed picker position. It is reused as the starting item the next time the picker opens,
     * and set by initCompany when an existing park is matched.
     */
    private int parkIndex = 0;
    /**
     * Recognition result for the current license image, or null when none is available.
     * getScanData sends its fields only when it is non-null.
     */
    private LicenseBean mLicenseBean;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Appends parsed parks. The company detail request is sent from here, and only
                // when at least one park came back, so initCompany can look up the park name. With
                // an empty or unparsable list, an edited company is never loaded.
                case ZLConstants.GETALLPARK:
                    String obj = (String) msg.obj;
                    List<ParkBean> parks = JSONObject.parseArray(obj, ParkBean.class);
                    if (parks != null && parks.size() > 0) {
                        mAllParks.addAll(parks);
                        if (StringUtils.isNotEmpty(mCompanyId)) {
                            getCompanyInfo();
                        }
                    }
                    break;
                // The upload result's arg1 is matched against the odd request codes passed to
                // uploadImages. msg.obj is taken as the stored path and also used to show the
                // preview.
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    if (mLoadDialog != null) {
                        mLoadDialog.dismiss();
                    }
                    switch (msg.arg1) {
                        case LOGO_IMG:
                            logoPath = (String) msg.obj;
                            GlideUtils.loadImageRoundGray(mActivity, logoPath, mCompanyLogo);
                            break;
                        case LICENSE_IMG:
                            licensePath = (String) msg.obj;
                            GlideUtils.loadImageRoundGray(mActivity, licensePath, mBusinessLicense);
                            // Only the license image is sent to recognition, and only after its
                            // upload finished, because the recognition request is given the
                            // uploaded path.
                            printedWordRecognition(licensePath);
                            break;
                        case IDCARD_IMG:
                            idCardPath = (String) msg.obj;
                            GlideUtils.loadImageRoundGray(mActivity, idCardPath, mIdCard);
                            break;
                    }
                    break;
                // Reads a NetBean from the message bundle and shows its message only when repCode
                // is nonzero. A missing bean or a cast failure is swallowed after printing the
                // stack trace.
                case 200:
                    if (mLoadDialog != null) {
                        mLoadDialog.dismiss();
                    }
                    try {
                        Bundle data = msg.getData();
                        NetBean netBean = (NetBean) data.getSerializable(NetBean.class.getSimpleName());
                        if (netBean != null) {
                            int code = netBean.getRepCode();
                            if (code != 0) {
                                String repMsg = netBean.getRepMsg();
                                ToastUtils.toast(repMsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Any other message code still dismisses the loading indicator, so the spinner
                // cannot stay up after an unhandled reply.
                default:
                    if (mLoadDialog != null) {
                        mLoadDialog.dismiss();
                    }
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_create_company);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.company.R.string.create_company));
        // Both extras may be absent. With no companyId the activity stays in create mode, and
        // submission goes to appendParkCompany.
        mCompanyId = getIntent().getStringExtra("companyId");
        mRelationId = getIntent().getStringExtra("relation_id");
        mLlPark.setEnabled(true);
        // Starts the chain park list → handler → getCompanyInfo → initCompany; editing depends on
        // this first request succeeding.
        getAllPark();
    }

    @Override
    protected void initWidget() {
        // Swaps between the two forms and sets mIndex. Validation and both submit methods read
        // mIndex to decide which fields to check and send. initCompany also triggers this listener
        // when it checks rb_person.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == com.solnevex.company.R.id.rb_company) {
                    mIndex = 0;
                    mLlCompany.setVisibility(View.VISIBLE);
                    mLlPerson.setVisibility(View.GONE);
                    mTvCreateTitle.setText("企业基本信息");
                } else {
                    mIndex = 1;
                    mLlCompany.setVisibility(View.GONE);
                    mLlPerson.setVisibility(View.VISIBLE);
                    mTvCreateTitle.setText("个体户基本信息");
                }
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.company_logo, R.id.ll_park, R.id.tv_apply, R.id.license, R.id.id_card})
    public void limitClick(View view) {
        super.limitClick(view);
        int view_id = view.getId();
        if (view_id == com.solnevex.company.R.id.back) {
            finish();
        } else if (view_id == com.solnevex.company.R.id.company_logo) {
            showImgDialog(LOGO_CAMERA, LOGO_IMG);
        } else if (view_id == com.solnevex.company.R.id.ll_park) {
            showParkSelectDialog();
        } else if (view_id == com.solnevex.company.R.id.tv_apply) {
            // doNotEmpty returns true when a field is missing, so the request is sent only when it
            // returns false.
            if (!doNotEmpty()) {
                if (StringUtils.isEmpty(mCompanyId)) {
                    appendParkCompany();
                } else {
                    updateParkCompany();
                }
            }
        } else if (view_id == com.solnevex.company.R.id.license) {
            showImgDialog(LICENSE_CAMERA, LICENSE_IMG);
        } else if (view_id == com.solnevex.company.R.id.id_card) {
            showImgDialog(IDCARD_CAMERA, IDCARD_IMG);
        }
    }

    /**
     * Builds picker labels in the same order as mAllParks, so a picker position maps directly to a
     * ParkBean.
     */
    private void showParkSelectDialog() {
        List<String> list = new ArrayList<>();
        for (ParkBean parkBean : mAllParks) {
            list.add(parkBean.getPark_name());
        }
        showSelectDialog(list);
    }

    /**
     * The dialog is built once and reused. Its list, start item and listeners are reset on every
     * call, so the listeners always point at the current list.
     */
    private void showSelectDialog(final List<String> list) {
        if (mSelDialog == null) {
            mSelDialog = new ZLDateDialog(this).buildSexDialog();
        }
        mSelDialog.setListItem(list, parkIndex);
        // Resetting currentIndex means confirming without scrolling keeps the previous choice
        // instead of a stale scroll position.
        currentIndex = parkIndex;
        mSelDialog.show();
        mSelDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                currentIndex = item;
            }
        });
        mSelDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelDialog.dismiss();
                parkIndex = currentIndex;
                // Guards against an empty park list. With no parks, parkIndex 0 fails 0 < 0, so
                // neither the label nor mParkId is set and validation still asks for a park.
                if (parkIndex >= 0 && parkIndex < list.size()) {
                    mTvPark.setText(list.get(parkIndex));
                    mParkId = mAllParks.get(parkIndex).getPark_id();
                }
            }
        });
    }

    /**
     * Offers camera or gallery. The camera option passes cameraCode through requestCamera, and the
     * gallery option passes imgCode. onActivityResult uses these codes to know which image the
     * result belongs to.
     */
    private void showImgDialog(final int cameraCode, final int imgCode) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.company.R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestCamera(cameraCode);
            }

        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.company.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The argument 1 passed here is handed to PermissionUtils unchanged.
                PermissionUtils.requestImage(CreateCompanyActivity.this, 1, imgCode);
            }
        });
        dialog.show();
    }

    /**
     * Posts a new company. The response's resultCode chooses the follow-up: 1 offers to join an
     * existing company, and any other value shows a message dialog.
     */
    private void appendParkCompany() {
        final String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/userAddParkCompany");
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", mParkId);
        // orgType is mIndex, and it also picks which field set below is sent.
        params.put("orgType", mIndex);
        if (mIndex == 0) {
            params.put("companyName", mEtCompanyName.getText().toString());
            params.put("companyShortName", mEtShortName.getText().toString());
            params.put("companyDesc", mEtCompanyDesc.getText().toString());
            params.put("companyLogo", logoPath);
            // The enterprise form sends an empty organisation id, unlike the individual form,
            // which sends the typed ID number.
            params.put("companyOrgid", "");
            params.put("companyOrgidImg", licensePath);
            // Adds the recognised license fields to the same map before the request is built.
            getScanData(params);
        } else {
            params.put("companyName", mEtName.getText().toString());
            // For individuals the typed name fills both the full and short company name.
            params.put("companyShortName", mEtName.getText().toString());
            params.put("companyOrgid", mEtIdCard.getText().toString());
            params.put("companyOrgidImg", idCardPath);
        }
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(final NetBean res) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
                // Both outcomes read resultCode and message from the parsed CreateResult.
                final CreateResult createResult = JSONObject.parseObject(res.getRepData(), CreateResult.class);
                if (createResult.getResultCode() == 1) {
                    toJoinCompany(createResult);
                } else {
                    createCompanyTip(createResult);
                }
            }

            @Override
            public void onError(final NetBean error) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the server message. Confirming closes the screen with RESULT_OK only when resultCode
     * is 0; for other codes the form stays open for correction.
     */
    private void createCompanyTip(final CreateResult createResult) {
        final ZLBaseDialog dialog = new ZLBaseDialog(mActivity);
        dialog.builderTipDialog();
        dialog.setTitle(createResult.getMessage());
        dialog.show();
        dialog.setConfirm("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (createResult.getResultCode() == 0) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Shows the server message with a join action. Confirming opens /join/company for the returned
     * company id, while this screen stays open.
     */
    private void toJoinCompany(final CreateResult createResult) {
        final ZLBaseDialog dialog = new ZLBaseDialog(mActivity);
        dialog.builderSelectTipDialog();
        dialog.setTitle(createResult.getMessage());
        dialog.show();
        dialog.setConfirm("加入", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The company name comes from the enterprise field, so for individual submissions
                // it carries whatever that field holds.
                ARouter.getInstance()
                        .build("/join/company")
                        .withString("park_id", mParkId)
                        .withString("park_name", mTvPark.getText().toString())
                        .withString("company_id", createResult.getCompanyId())
                        .withString("company_name", mEtCompanyName.getText().toString())
                        .navigation();
            }
        });
    }

    /**
     * Copies recognised license fields into params. Any field equal to the "FailInRecognition"
     * literal is sent as an empty string. Dates go through DateUtil.formatString with the patterns
     * yyyyMMdd and yyyy-MM-dd.
     */
    private void getScanData(Map<String, Object> params) {
        if (mLicenseBean != null) {
            params.put("companyAddress", "FailInRecognition".equals(mLicenseBean.getAddress()) ? "" : mLicenseBean.getAddress());
            params.put("registeredCapital", "FailInRecognition".equals(mLicenseBean.getCapital()) ? "" : mLicenseBean.getCapital());
            params.put("scopeOfBusiness", "FailInRecognition".equals(mLicenseBean.getBusiness()) ? "" : mLicenseBean.getBusiness());
            params.put("businessStartDate", "FailInRecognition".equals(mLicenseBean.getEstablish_date()) ? "" : DateUtil.formatString(mLicenseBean.getEstablish_date(), "yyyyMMdd", "yyyy-MM-dd"));
            params.put("businessEndDate", "FailInRecognition".equals(mLicenseBean.getValid_period()) ? "" : DateUtil.formatString(mLicenseBean.getValid_period(), "yyyyMMdd", "yyyy-MM-dd"));
        }
    }

    /**
     * Same payload as appendParkCompany plus companyId and relationId. Any success finishes the
     * screen with RESULT_OK.
     */
    private void updateParkCompany() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/userUpdateParkCompany");
        Map<String, Object> params = new HashMap<>();
        params.put("parkId", mParkId);
        params.put("companyId", mCompanyId);
        params.put("relationId", mRelationId);
        params.put("orgType", mIndex);
        if (mIndex == 0) {
            params.put("companyName", mEtCompanyName.getText().toString());
            params.put("companyShortName", mEtShortName.getText().toString());
            params.put("companyDesc", mEtCompanyDesc.getText().toString());
            params.put("companyLogo", logoPath);
            params.put("companyOrgidImg", licensePath);
            getScanData(params);
        } else {
            params.put("companyName", mEtName.getText().toString());
            params.put("companyShortName", mEtName.getText().toString());
            params.put("companyOrgid", mEtIdCard.getText().toString());
            params.put("companyOrgidImg", idCardPath);
        }
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                ToastUtils.toast("更新成功！");
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(NetBean error) {
                // The base error handling runs first, then the indicator is dismissed.
                super.onError(error);
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }
        });

    }

    /**
     * Returns true at the first missing item and shows a toast for it. It checks the park label
     * first, then fields in form order: enterprise name, short name, description, license, logo;
     * or, for individuals, ID photo, ID number, name.
     */
    private boolean doNotEmpty() {
        // The park label is checked rather than mParkId; both are set together by the picker and
        // by initCompany.
        if (mTvPark.getText().length() <= 0) {
            ToastUtils.toast("请选择园区！");
            return true;
        }
        if (mIndex == 0) {
            if (mEtCompanyName.getText().length() <= 0) {
                ToastUtils.toast("请输入企业全称！");
                return true;
            }
            if (mEtShortName.getText().length() <= 0) {
                ToastUtils.toast("请输入企业简称！");
                return true;
            }
            if (mEtCompanyDesc.getText().length() <= 0) {
                ToastUtils.toast("请输入企业简介！");
                return true;
            }
            if (StringUtils.isEmpty(licensePath)) {
                ToastUtils.toast("请上传营业执照");
                return true;
            }
            if (StringUtils.isEmpty(logoPath)) {
                ToastUtils.toast("请选择企业标志(LOGO)！");
                return true;
            }
        } else {
            if (StringUtils.isEmpty(idCardPath)) {
                ToastUtils.toast("请上传身份证正面照片 ！");
                return true;
            }
            if (mEtIdCard.getText().length() <= 0) {
                ToastUtils.toast("请输入身份证号码！");
                return true;
            }
            if (mEtName.getText().length() <= 0) {
                ToastUtils.toast("请输入姓名！");
                return true;
            }
        }
        return false;
    }


    /**
     * The reply arrives in the handler under ZLConstants.GETALLPARK, not through a callback.
     */
    private void getAllPark() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetAllPark");
        NetHelper.reqGet(this, url, null, handler, ZLConstants.GETALLPARK);
    }

    /**
     * Called only from the handler after parks are loaded. The parsed result goes straight to
     * initCompany.
     */
    private void getCompanyInfo() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/company/getCompanyDetails");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mCompanyId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                ParkCompanyInfo companyInfo = JSONObject.parseObject(res.getRepData(), ParkCompanyInfo.class);
                initCompany(companyInfo);
            }
        });
    }

    /**
     * Switches the title to edit mode and fills the matching form. A null result leaves the form
     * empty apart from the title.
     */
    private void initCompany(ParkCompanyInfo companyInfo) {
        mTitle.setText("编辑企业");
        if (companyInfo != null) {
            int orgType = companyInfo.getOrgType();
            // orgType 0 fills the enterprise form; any other value switches to the individual
            // form.
            if (orgType == 0) {
                mEtCompanyName.setText(companyInfo.getCompanyName());
                mEtCompanyName.setSelection(mEtCompanyName.length());
                mEtShortName.setText(companyInfo.getCompanyShortName());
                mEtCompanyDesc.setText(companyInfo.getCompanyDesc());

                logoPath = companyInfo.getCompanyLogo();
                // The stored path is kept unchanged for submission. The thumbnail URL, built with
                // size 300, is used only for display.
                String logoUrl = SolneVexConfig.getZLThumbUrl(logoPath, 300);
                GlideUtils.loadImageViewGray(this, logoUrl, mCompanyLogo);

                licensePath = companyInfo.getCompanyOrgidImg();
                String url = SolneVexConfig.getZLThumbUrl(licensePath, 300);
                GlideUtils.loadImageViewGray(this, url, mBusinessLicense);
            } else {
                // Checking rb_person fires the radio listener, which sets mIndex to 1 and shows
                // the individual layout.
                mGroup.check(com.solnevex.company.R.id.rb_person);
                mEtName.setText(companyInfo.getCompanyName());
                mEtCompanyName.setSelection(mEtCompanyName.length());
                mEtShortName.setText(companyInfo.getCompanyShortName());
                mEtIdCard.setText(companyInfo.getCompanyOrgid());

                idCardPath = companyInfo.getCompanyOrgidImg();
                String url = SolneVexConfig.getZLThumbUrl(idCardPath, 300);
                GlideUtils.loadImageViewGray(this, url, mIdCard);
            }
            // Linear search for the company's park. On the first match it sets the label, mParkId
            // and parkIndex, so the picker opens on that park. With no match the park stays
            // unselected.
            String parkId = companyInfo.getParkId();
            if (StringUtils.isNotEmpty(parkId)) {
                for (int i = 0; i < mAllParks.size(); i++) {
                    String valueId = mAllParks.get(i).getPark_id();
                    if (parkId.equals(valueId)) {
                        mTvPark.setText(mAllParks.get(i).getPark_name());
                        parkIndex = i;
                        mParkId = mAllParks.get(parkIndex).getPark_id();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case LOGO_CAMERA:
                    logoPath = "";
                    // The camera result has no data intent, so the photo is found from the name
                    // saved in requestCamera.
                    String logo_camera = SDCardUtils.PHOTOPATH + File.separator + picName;
                    uploadImages(logo_camera, LOGO_IMG);
                    break;
                case LOGO_IMG:
                    // Gallery results need the data intent to resolve the image path; without it
                    // the old path is kept.
                    if (data != null) {
                        logoPath = "";
                        String logo_img = PermissionUtils.getImagePath(data, this);
                        uploadImages(logo_img, LOGO_IMG);
                    }
                    break;
                case LICENSE_CAMERA:
                    licensePath = "";
                    String license_camera = SDCardUtils.PHOTOPATH + File.separator + picName;
                    uploadImages(license_camera, LICENSE_IMG);
                    break;
                case LICENSE_IMG:
                    if (data != null) {
                        licensePath = "";
                        String license_img = PermissionUtils.getImagePath(data, this);
                        uploadImages(license_img, LICENSE_IMG);
                    }
                    break;
                case IDCARD_CAMERA:
                    idCardPath = "";
                    String idcard_camera = SDCardUtils.PHOTOPATH + File.separator + picName;
                    uploadImages(idcard_camera, IDCARD_IMG);
                    break;
                case IDCARD_IMG:
                    if (data != null) {
                        idCardPath = "";
                        String idcard_img = PermissionUtils.getImagePath(data, this);
                        uploadImages(idcard_img, IDCARD_IMG);
                    }
                    break;
            }
        }
    }

    /**
     * Hides the keyboard before the camera opens, and stores the generated file name for
     * onActivityResult.
     */
    private void requestCamera(int code) {
        KeyBoardUtils.closeKeybord(mEtCompanyName, this);
        picName = PermissionUtils.requestCamera(this, "company", code);
    }

    /**
     * Shows the loading indicator, which the handler dismisses on an upload reply; the code given
     * here is used to route the result in the handler.
     */
    private void uploadImages(String url, int code) {
        if (mLoadDialog == null) {
            mLoadDialog = new DialogLoading(this);
        }
        mLoadDialog.show();
        UploadHelper.reqUploadFile(this, url, handler, code);
    }

    /**
     * Sends the uploaded license path for recognition, and on success copies the recognised name
     * into the full-name field with the cursor at its end. Errors are ignored, so mLicenseBean
     * stays null.
     */
    private void printedWordRecognition(String licensePath) {
        // Clearing first keeps an earlier license's data from being sent if this request fails.
        mLicenseBean = null;
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-iot/api/aliyun/printedWordRecognition");
        Map<String, Object> params = new HashMap<>();
        params.put("image", licensePath);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mLicenseBean = JSONObject.parseObject(result.getRepData(), LicenseBean.class);
                if (mLicenseBean != null) {
                    mEtCompanyName.setText(mLicenseBean.getName());
                    mEtCompanyName.setSelection(mEtCompanyName.length());
                }
            }

            @Override
            public void onError(NetBean error) {
            }
        });
    }
}
