/*
 * Shows an occupancy application form for the rooms passed in through the launching Intent. The
 * form is prefilled from the first SalesItem and the cached User, with an enterprise branch for
 * customer_type 1 and a personal branch for every other value. limitClick routes taps to
 * dictionary pickers, date pickers, the sex wheel, the label screen and the ID photo picker, whose
 * results land in TextViews, mLabels or idPhotoList. On submit, the branch's validator copies the
 * form into salesItem and uploadImages sends the chosen photos. The Handler then receives the
 * uploaded paths and calls confirm, which builds the JSON body and posts it, so the upload must
 * finish before mIconPaths is read.
 */
package com.solnevex.property.view.occupation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.adapter.TagBaseAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Label;
import com.solnevex.library.bean.SelectValue;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.DictUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLDateDialogUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.view.LabelActivity;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.property.R;
import com.solnevex.property.bean.SalesItem;
import com.solnevex.property.presenter.SubmitInfoPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmitInfoActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell the camera result from the gallery result; the
     * label screen uses 999 for both request and result code.
     */
    private static final int REQUEST_CODE_PHOTO = 11;
    private static final int REQUEST_CODE_GALLERY = 12;
    @BindView(R.id.button_back) LinearLayout staffNumLayout;
    @BindView(R.id.cancel) TagLayout mTagLayout;
    @BindView(R.id.tv_date) TextView mTvConnt;
    @BindView(R.id.container) public TextView area;
    @BindView(R.id.empty_view_content) EditText eAddress;
    @BindView(R.id.selected_album) TextView busnissTermEnd;
    @BindView(R.id.originalLayout) TextView industryOwned;
    @BindView(R.id.check_view) TextView pCustomerType;
    @BindView(R.id.pager) EditText businessScope;
    @BindView(R.id.root) EditText registered;
    @BindView(R.id.size) TextView staffNum;
    @BindView(R.id.bottom_toolbar) TextView etShortName;
    @BindView(R.id.toolbar) TextView busnissTerm;
    @BindView(com.solnevex.apex.R.id.ll_wonderful_review) LinearLayout personalLayout;//个人布局
    @BindView(com.solnevex.apex.R.id.tv_wonderful_review) LinearLayout swipeTargetImgLayout;//占位布局

    @BindView(com.solnevex.apex.R.id.applicants_num) ImageView backImg;
    @BindView(com.solnevex.apex.R.id.look_for_signup_over) LinearLayout backLayout;//展示隐藏点击布局
    @BindView(com.solnevex.apex.R.id.action_fabulous_lin) Button btnConfirm;
    @BindView(com.solnevex.apex.R.id.look_for_signup) TextView customerName;
    @BindView(com.solnevex.apex.R.id.ll_add_action) TextView createdTime;//预约时间
    @BindView(com.solnevex.apex.R.id.created_time_layout) EditText nation;//民族
    @BindView(com.solnevex.apex.R.id.confirm_number_reduce) EditText pAddress;//个人详细地址
    @BindView(com.solnevex.apex.R.id.max_num) LinearLayout pAddressLayout;//个人详细地址布局
    @BindView(com.solnevex.apex.R.id.registration) TextView flatType;//单位类型
    @BindView(com.solnevex.apex.R.id.action_detaiil_dialog_rl) TextView nature;//单位性质
    @BindView(com.solnevex.apex.R.id.more_type) EditText phone;//联系电话
    @BindView(com.solnevex.apex.R.id.phone) EditText placeOfOrigin;//籍贯
    @BindView(com.solnevex.apex.R.id.pre_time) TextView sex;//性别
    @BindView(com.solnevex.apex.R.id.user_car) LinearLayout sexLayout;//性别布局
    @BindView(com.solnevex.apex.R.id.title) TextView title;
    @BindView(com.solnevex.apex.R.id.enterprise_layout) EditText qq;
    @BindView(R.id.edit_comment_et) TextView certNo;//证件号码
    @BindView(com.solnevex.apex.R.id.banner) LinearLayout enterpriseLayout;
    @BindView(com.solnevex.apex.R.id.created_time) EditText position;//职位
    @BindView(com.solnevex.apex.R.id.id_photo_rv) LinearLayout mLlLabel;//个人标签
    @BindView(com.solnevex.apex.R.id.form_rv) TextView crediCode;//证件类型
    @BindView(com.solnevex.apex.R.id.personal_layout) EditText email;//邮箱
    @BindView(com.solnevex.apex.R.id.workshift_date) TextView eCustomerType;//租户类型
    @BindView(com.solnevex.apex.R.id.swipe_target) RecyclerView swipeTarget;
    @BindView(com.solnevex.apex.R.id.wonderful_review_rv) RecyclerView rvIdPhoto;//证件照
    @BindView(com.solnevex.apex.R.id.magic_indicator) EditText createdUserName;//预约人
    @BindView(com.solnevex.apex.R.id.swipe_target_img_layout) EditText pPhone;//手机号
    /**
     * Adapter for the room list; each row's click handler calls notifyDataSetChanged on this field
     * to redraw the check icons.
     */
    ModelAdapter modelAdapter;
    private DictUtils dictUtils;
    private SubmitInfoPresenter submitInfoPresenter;
    /**
     * Every room taken from the Intent; ModelAdapter shows it, both validators scan it for a
     * checked room, and confirm serializes it into room_name and rooms_id.
     */
    private List<SalesItem> list;
    /**
     * First element of list; supplies the prefilled values and, after validation, holds the form
     * values that confirm sends.
     */
    private SalesItem salesItem;
    /**
     * Position in mSexs last chosen in the sex wheel; starts at 0 and persists, so the wheel
     * reopens on the previous pick.
     */
    private int sexIndex;
    private List<String> mSexs = new ArrayList<>();
    //企业下字典选择value
    private SelectValue staffNumValue = new SelectValue();
    /**
     * Selection holders handed to DictUtils.showSelectDialog together with the TextView of the
     * same dictionary field; nothing else in this class reads them.
     */
    private SelectValue flatTypeValue = new SelectValue();
    private SelectValue natureValue = new SelectValue();
    private SelectValue industryOwnedValue = new SelectValue();
    private SelectValue crediCodeValue = new SelectValue();
    private TagBaseAdapter mAdapter;
    /**
     * Appointment time that both validators check and store; it is set from salesItem on the
     * enterprise path and by the date picker, otherwise it stays "" and validation fails until a
     * time is picked.
     */
    private String careteTime = "";
    /**
     * Whether the detail section is expanded; false at start to match the GONE layouts set in
     * initPublic, and flipped by each checkSwitch call.
     */
    private boolean flag;
    /**
     * Backing list of the tag adapter; filled from the user's hobby and description, replaced
     * wholesale by label-screen results, and required to be non-empty by personal validation.
     */
    private List<Label> mLabels = new ArrayList<>();
    /**
     * Chosen photo paths with the add-photo placeholder kept as the last element; new photos are
     * inserted at size()-1 and the upload skips the last entry.
     */
    private List<String> idPhotoList = new ArrayList<>();
    private IdPhotoAdapter idPhotoAdapter;
    /**
     * Paths reported by a successful upload; confirm joins them into image_path.
     */
    private List<String> mIconPaths = new ArrayList<>();
    /**
     * File name returned when the camera is requested; the camera result rebuilds the full path
     * from SDCardUtils.PHOTOPATH and this name.
     */
    private String picName;
    /**
     * Created on first use and shared by the appointment, start-date and end-date pickers.
     */
    private ZLDateDialogUtils mDialogUtils;
    private User mUser;

    /**
     * Receives UploadHelper's result messages; it is built without a Looper argument while the
     * activity is constructed on the UI thread, so handleMessage runs there and confirm can touch
     * views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    // On success the message object is the list of uploaded paths; mIconPaths is
                    // replaced rather than appended, so results from an earlier attempt are not
                    // resent before confirm submits.
                    List<String> resultPaths = (List<String>) msg.obj;
                    mIconPaths.clear();
                    mIconPaths.addAll(resultPaths);
                    confirm();
                    break;
                case ZLConstants.REQUEST_UPLOADERROR:
                    // An upload failure only shows a toast; the form and photo list stay as they
                    // are for another attempt.
                    ToastUtils.toast("提交失败");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_submit_info);
    }

    @Override
    protected void initData() {
        title.setText(getString(R.string.property_apply_occupation));
        // The room list comes from a Serializable extra keyed by SalesItem's simple class name; it
        // must hold at least one item, because the next steps read element 0.
        list = (List<SalesItem>) getIntent().getSerializableExtra(SalesItem.class.getSimpleName());
        mUser = SharedUtils.getUser(this);
        // All prefilled fields and the submitted body come from this element; the other rooms only
        // add to room_name and rooms_id.
        salesItem = list.get(0);//获取第一条数据信息
        initPublic();//初始化公共信息
    }

    private void initPublic() {
        dictUtils = DictUtils.getInstance();
        // Loads the five dictionaries that the select dialogs later read through the getm getters;
        // this must happen before any of those dialogs is opened.
        dictUtils.initPlatformDictAll(this, false, "personal_cert_type",
                "company_type", "company_nature",
                "company_industry", "company_employees");
        submitInfoPresenter = new SubmitInfoPresenter(this);
        // The area_layout tap later opens this presenter's show(), so the presenter is created
        // here before any click can arrive.
        submitInfoPresenter.initListDate();//请求数据地区

        // customer_type 1 selects the enterprise setup; any other value, 0 included, takes the
        // personal setup.
        int customerType = salesItem.getCustomer_type();
        if (customerType == 1) {//企业
            eCustomerType.setText("企业");
            initEnterprise();
        } else {//个人
            pCustomerType.setText("个人");
            initPersonal();
        }
        //====企业，个人公共资料===========
        customerName.setText(salesItem.getCustomer_name());//租户名称

        certNo.setText(salesItem.getCert_no());//证件号码
        //初始化布局
        enterpriseLayout.setVisibility(View.GONE);//企业
        personalLayout.setVisibility(View.GONE);//个人
        swipeTargetImgLayout.setVisibility(View.GONE);//占位

        // bindAdapter also seeds the photo placeholder, and each call appends another one, so it
        // runs once here.
        bindAdapter();
    }

    private void initEnterprise() {//初始化企业信息
        flatType.setText(salesItem.getFlat_type());//单位类型
        nature.setText(salesItem.getNature());//单位性质
        // Copied into careteTime so the enterprise validator accepts the prefilled appointment
        // time even when the picker is never used.
        careteTime = salesItem.getCreated_time();//预约时间
        createdTime.setText(careteTime);
        registered.setText(salesItem.getRegistered());//注册号
        busnissTerm.setText(salesItem.getBusniss_term());//营业期限起始
        busnissTermEnd.setText(salesItem.getBusniss_term_end());//营业期限终止
        area.setText(salesItem.getArea());//地区
        eAddress.setText(salesItem.getAddress());//单位详细地址
        businessScope.setText(salesItem.getBusiness_scope());//经营范围

        staffNum.setText(salesItem.getStaff());//员工人数
    }

    private void initPersonal() {
        // The two choices for the sex wheel are added only here, so the wheel has entries only on
        // the personal path.
        mSexs.add(getResources().getString(R.string.man));
        mSexs.add(getResources().getString(R.string.female));
        sex.setText(salesItem.getGender());//性别
        placeOfOrigin.setText(salesItem.getBirthplace());//籍贯
        nation.setText(salesItem.getNation());//民族
        position.setText("");//职位
        qq.setText(salesItem.getQq());//qq

        // Email and mobile come from the cached user, not from salesItem, and stay empty when no
        // user is cached.
        if (mUser != null) {
            email.setText(mUser.getUser_email());//邮箱
            pPhone.setText(mUser.getUser_account());//手机号
        }
        // The adapter is attached before any labels exist; notifyDataSetChanged then redraws once
        // both label strings have been split into mLabels.
        mAdapter = new TagBaseAdapter(this, mLabels);
        mTagLayout.setAdapter(mAdapter, false);
        if (mUser != null) {
            addLabel(mUser.getHobby());//个人标签
            addLabel(mUser.getDescription());//个人属性标签
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the wheel at sexIndex; scrolling updates sexIndex through the loop listener, and only
     * the confirm button writes mSexs.get(sexIndex) into the sex field and closes the dialog.
     */
    public void showSex() {
        final ZLDateDialog dialog = new ZLDateDialog(this).buildSexDialog();
        dialog.setListItem(mSexs, sexIndex);
        dialog.show();
        dialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                sexIndex = item;
            }
        });
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex.setText(mSexs.get(sexIndex));
                dialog.dismiss();
            }
        });
    }

    private void bindAdapter() {
        //==========多房间意向==================================================
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Vertical list with one row per room; tapping a row's radio icon toggles whether that
        // room is included in rooms_id.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelAdapter = new ModelAdapter(this, R.layout.item_property_comment_radio, list);
        swipeTarget.setAdapter(modelAdapter);
        //==========证件照===================================================
        idPhotoList.add("这个是添加证件照片的默认图");
        salesItem.setIdPhotos(idPhotoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Photos scroll horizontally, with the placeholder tile at the end.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvIdPhoto.setLayoutManager(layoutManager);

        idPhotoAdapter = new IdPhotoAdapter(this, R.layout.id_photo_item, idPhotoList);
        rvIdPhoto.setAdapter(idPhotoAdapter);
    }

    @Override
    @OnClick({R.id.back, R.id.btn_confirm, R.id.sex_layout, R.id.area_layout, R.id.flat_type_layout,
            R.id.nature_layout, R.id.industry_layout, R.id.busniss_term, R.id.busniss_term_end,
            R.id.staff_num_layout, R.id.ll_personal_label, R.id.back_layout,
            R.id.created_time_layout, R.id.credi_code_layout})
    public void limitClick(View view) {
        // Each branch dispatches on the tapped view's ID; IDs with no branch do nothing.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.back_layout) {//展示，隐藏布局
            checkSwitch();
        } else if (view.getId() == R.id.created_time_layout) {//预约时间
            createDateDialog();
        } else if (view.getId() == R.id.flat_type_layout) {
            // Each dictionary picker gets its option list from dictUtils, the TextView to fill and
            // the matching SelectValue holder.
            DictUtils.showSelectDialog(SubmitInfoActivity.this, dictUtils.getmCompanyAttTypes(), flatType, flatTypeValue);

        } else if (view.getId() == R.id.nature_layout) {
            DictUtils.showSelectDialog(SubmitInfoActivity.this, dictUtils.getmCompanyAttNatures(), nature, natureValue);

        } else if (view.getId() == R.id.industry_layout) {
            DictUtils.showSelectDialog(SubmitInfoActivity.this, dictUtils.getmCompanyAttIndustrys(), industryOwned, industryOwnedValue);

        } else if (view.getId() == R.id.area_layout) {
            // Area selection is delegated to the presenter, which was built with this activity.
            submitInfoPresenter.show();
        } else if (view.getId() == R.id.staff_num_layout) {//企业员工人数
            DictUtils.showSelectDialog(SubmitInfoActivity.this, dictUtils.getmCompanyEmployees(), staffNum, staffNumValue);
        } else if (view.getId() == R.id.credi_code_layout) {
            DictUtils.showSelectDialog(SubmitInfoActivity.this, dictUtils.getmPersonalCertType(), crediCode, crediCodeValue);

        } else if (view.getId() == R.id.busniss_term) {//营业期限起始

            startDateDialog();

        } else if (view.getId() == R.id.busniss_term_end) {//营业期限终止

            endDateDialog();

        } else if (view.getId() == R.id.sex_layout) {//选择性别
            showSex();
        } else if (view.getId() == R.id.ll_personal_label) {
            // The label screen opens only when a user is cached; one leading comma is stripped, or
            // failing that one trailing comma, never both, so ",a,b," becomes "a,b,". Its reply
            // comes back through onActivityResult with code 999.
            Intent labIntent = new Intent(this, LabelActivity.class);
            if (mUser != null) {
                String label = mUser.getPersonalLabel();
                if (label.startsWith(",")) {
                    label = label.substring(1, label.length());
                } else if (label.endsWith(",")) {
                    label = label.substring(0, label.length() - 1);
                }
                labIntent.putExtra("label", label);
                labIntent.putExtra("index", 1);
                startActivityForResult(labIntent, 999);
            }
        } else if (view.getId() == R.id.btn_confirm) {//提交
            // Validation takes the same branch that initPublic took. Only when it passes are old
            // upload paths cleared and the upload started, and the Handler then calls confirm.
            int customerType = salesItem.getCustomer_type();
            boolean isClick;
            if (customerType == 1) {//企业
                isClick = iseCustomerNotNull();
            } else {
                isClick = ispCustomerNotNull();
            }
            if (isClick) {
                mIconPaths.clear();
                uploadImages();
            }
        } else if (view.getId() == R.id.back) {
        } else if (view.getId() == R.id.back) {
        } else if (view.getId() == R.id.back) {
        } else if (view.getId() == R.id.back) {

        }
    }

    /**
     * 展示，隐藏布局
     */
    public void checkSwitch() {
        // Each call toggles between showing and hiding the detail layout for the current customer
        // type, together with the placeholder and the arrow icon, and flag records the new state.
        int customerType = salesItem.getCustomer_type();
        if (customerType == 1) {//企业
            if (flag) {
                swipeTargetImgLayout.setVisibility(View.GONE);
                enterpriseLayout.setVisibility(View.GONE);
                backImg.setImageResource(R.mipmap.gray_back_bottom_uncheck);
                flag = false;
            } else {
                swipeTargetImgLayout.setVisibility(View.VISIBLE);
                enterpriseLayout.setVisibility(View.VISIBLE);
                backImg.setImageResource(R.mipmap.gray_back_top_uncheck);
                flag = true;
            }
        } else {//个人
            if (flag) {
                swipeTargetImgLayout.setVisibility(View.GONE);
                personalLayout.setVisibility(View.GONE);
                backImg.setImageResource(R.mipmap.gray_back_bottom_uncheck);
                flag = false;
            } else {
                swipeTargetImgLayout.setVisibility(View.VISIBLE);
                personalLayout.setVisibility(View.VISIBLE);
                backImg.setImageResource(R.mipmap.gray_back_top_uncheck);
                flag = true;
            }
        }
    }

    /**
     * The camera option records picName through requestCamera; the gallery option allows up to
     * ZLConstants.MAXIMGCOUNT images per pick.
     */
    private void showBottomDialog() {

        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();

        dialog.addBottomMsgHead(getResources().getString(R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestCamera(REQUEST_CODE_PHOTO);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(SubmitInfoActivity.this, ZLConstants.MAXIMGCOUNT, REQUEST_CODE_GALLERY);
            }
        });
        dialog.show();
    }

    /**
     * 预约时间
     */
    private void createDateDialog() {
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
        }
        // The picked time goes into both careteTime, which the validators read, and the visible
        // TextView.
        mDialogUtils.getPickTime(this, getResources().getString(R.string.property_pre_time), new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String time) {
                careteTime = time;
                createdTime.setText(time);
            }
        });
    }


    /**
     * 营业期限【开始时间】
     */
    public void startDateDialog() {
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
        }
        // The start date is written only to the TextView; the enterprise validator reads it back
        // from there.
        mDialogUtils.getPickOneDate(this, new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String time) {
                ZLLogger.debug("time=======" + time);
                busnissTerm.setText(time);
            }
        });
    }
    /**
     * 营业期限【结束时间】
     */
    public void endDateDialog() {
        if (mDialogUtils == null) {
            mDialogUtils = new ZLDateDialogUtils();
        }
        mDialogUtils.getPickOneDate(this, new ZLDateDialogUtils.DateListener() {
            @Override
            public void onDateCallBack(String time) {
                ZLLogger.debug("time=======" + time);
                busnissTermEnd.setText(time);
            }
        });
    }
    /**
     * 请求拍照权限后打开相机
     */
    private void requestCamera(int requestCodePhoto) {
        // The returned name is kept so that onActivityResult can locate the photo the camera
        // saved.
        picName = PermissionUtils.requestCamera(this,"occupation_",requestCodePhoto);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Gallery paths are inserted before the placeholder: with [a, placeholder] and picks
            // [b, c], insertion at index 1 gives [a, b, c, placeholder].
            if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
                if (data == null) {
                    ZLLogger.debug("返回数据为空");
                } else {
                    List<String> list = PermissionUtils.getImagePathList(data);
                    idPhotoList.addAll(idPhotoList.size() - 1, list);
                    idPhotoAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
                // Like the gallery branch, this inserts at size()-1 so the placeholder stays last.
                String path = SDCardUtils.PHOTOPATH + File.separator + picName;
                idPhotoList.add(idPhotoList.size() - 1, path);
                idPhotoAdapter.notifyDataSetChanged();
            } else if (requestCode == 999 && resultCode == 999) {//标签
                List<Label> labeList = (List<Label>) data.getSerializableExtra(Label.class.getSimpleName());
                if (labeList != null) {
                    mLabels.clear();
                    mLabels.addAll(labeList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class IdPhotoAdapter extends CommonAdapter<String> {

        private IdPhotoAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final String s, final int imgPosition) {
            ImageView idPhoto = holder.getView(R.id.id_photo);
            ImageView imgDel = holder.getView(R.id.img_del);

            // 最后一项是添加图片的占位图
            if (imgPosition != mDatas.size() - 1) {
                GlideUtils.loadImageRoundGray(mContext, s, idPhoto);
                imgDel.setVisibility(View.VISIBLE);
            } else {
                idPhoto.setImageResource(R.mipmap.upload_id_photo);
                imgDel.setVisibility(View.GONE);
            }
            // Tapping the last tile opens the camera-or-gallery dialog; tapping any other tile
            // only logs.
            idPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imgPosition == mDatas.size() - 1) {
                        showBottomDialog();
                    } else {
                        ZLLogger.debug("查看图片  -- >");

                    }
                }
            });
            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when the row was bound, then redraws the
                    // whole list so every row rebinds with fresh positions; the placeholder cannot
                    // be removed because its delete icon is hidden.
                    idPhotoList.remove(imgPosition);
                    idPhotoAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 上传图片
     */
    private void uploadImages() {
        // Copies every element but the last, so [a, b, placeholder] becomes [a, b]; the helper
        // reports back through handler with REQUEST_UPLOADSUCCESS or REQUEST_UPLOADERROR.
        List<String> fileUrls = new ArrayList<>();
        for (int i = 0; i < idPhotoList.size() - 1; i++) {
            fileUrls.add(idPhotoList.get(i));
        }
        UploadHelper.reqUploadFileList(this, fileUrls, handler);
    }

    /**
     * 空转非空验证
     */
    public boolean iseCustomerNotNull() {//企业
        // Checks run in order; the first failure shows a toast and returns false, leaving
        // salesItem untouched, and only a full pass copies the fields over. The registered number
        // and business scope are read but not required.
        String createdUserName = this.createdUserName.getText().toString();
        String phone = this.phone.getText().toString();
        String createdTime = this.createdTime.getText().toString();
        String eCustomerType = this.eCustomerType.getText().toString();
        //企业
        String flatType = this.flatType.getText().toString();//单位类型
        String nature = this.nature.getText().toString();//单位性质
        String registered = this.registered.getText().toString();//注册号
        String busnissTerm = this.busnissTerm.getText().toString();//营业期限起始
        String busnissTermEnd = this.busnissTermEnd.getText().toString();//营业期限终止
        String etShortName = this.etShortName.getText().toString();//单位简称
        String industryOwned = this.industryOwned.getText().toString();//所属行业
        String area = this.area.getText().toString();//所属地区
        String address = this.eAddress.getText().toString();//详细地址
        String bscope = this.businessScope.getText().toString();//经营范围
        String staffNum = this.staffNum.getText().toString();//员工人数

        String crediCode = this.crediCode.getText().toString();//证件类型
        //判断楼栋,楼层,房间号看是否是勾选状态
        boolean flag = false;
        // At least one room in list must be checked; the loop does not stop at the first match,
        // but the result is the same.
        for (SalesItem item : list) {
            if (item.isClick()) {
                flag = true;
            }
        }
        if (!flag) {
            ToastUtils.toast("请选择房产");
            return false;
        } else if ("".equals(createdUserName) || createdUserName == null) {
            ToastUtils.toast("预约人不能为空");
            return false;
        } else if ("".equals(phone) || phone == null) {
            ToastUtils.toast("联系电话不能为空");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.toast("联系电话格式不正确");
            return false;
        } else if ("".equals(careteTime) || careteTime == null) {
            ToastUtils.toast("预约时间不能为空");
            return false;
        } else if ("".equals(flatType) || flatType == null) {
            ToastUtils.toast("请选择单位类型");
            return false;
        } else if ("".equals(nature) || nature == null) {
            ToastUtils.toast("请选择单位性质");
            return false;
        } else if ("".equals(busnissTerm) || busnissTerm == null) {
            ToastUtils.toast("营业期限起始不能为空");
            return false;
        } else if ("".equals(busnissTermEnd) || busnissTermEnd == null) {
            ToastUtils.toast("营业期限截止时间不能为空");
            return false;
        } else if ("".equals(etShortName) || etShortName == null) {
            ToastUtils.toast("单位简称不能为空");
            return false;
        } else if ("".equals(industryOwned) || industryOwned == null) {
            ToastUtils.toast("请选择所属行业");
            return false;
        } else if ("".equals(area) || area == null) {
            ToastUtils.toast("请选择所属地区");
            return false;
        } else if ("".equals(address) || address == null) {
            ToastUtils.toast("详细地址不能为空");
            return false;
        } else if("".equals(staffNum) || staffNum == null){
            ToastUtils.toast("请选择员工人数");
            return false;
        } else if ("社会统一信用代码".equals(crediCode) || crediCode == null) {
            ToastUtils.toast("请选择证件类型");
            return false;
        } else if ((idPhotoList.size() - 1) == 0) {
            ToastUtils.toast("请选择证件图片");
            return false;
        }
        // Reached only after every check above has passed; these setters fill the values that
        // confirm reads.
        salesItem.setCreated_user_name(createdUserName);
        salesItem.setPhone(phone);
        salesItem.setCreated_time(careteTime);
        salesItem.setFlat_type(flatType);
        salesItem.setNature(nature);
        salesItem.setRegistered(registered);
        salesItem.setBusniss_term(busnissTerm);
        salesItem.setBusniss_term_end(busnissTermEnd);
        salesItem.setEtShortName(etShortName);
        salesItem.setIndustry(industryOwned);
        salesItem.setArea(area);
        salesItem.setBusiness_scope(bscope);
        salesItem.setAddressDetail(address);
        salesItem.setStaff(staffNum);
        salesItem.setCrediCode(crediCode);

        return true;
    }

    /**
     * Uses the same room, contact, time, certificate-type and photo checks as the enterprise
     * validator, and also requires a sex, a mobile number and at least one label. Birthplace,
     * nation, position, QQ, email and address are copied but not required.
     */
    public boolean ispCustomerNotNull() {//个人
        String createdUserName = this.createdUserName.getText().toString();
        String phone = this.phone.getText().toString();
        String sex = this.sex.getText().toString();
        String placeOfOrigin = this.placeOfOrigin.getText().toString();
        String nation = this.nation.getText().toString();
        String position = this.position.getText().toString();
        String qq = this.qq.getText().toString();
        String email = this.email.getText().toString();
        String pPhone = this.pPhone.getText().toString();
        String paddress = this.pAddress.getText().toString();
        String crediCode = this.crediCode.getText().toString();//证件类型

        //判断楼栋,楼层,房间号看是否是勾选状态
        boolean flag = false;
        for (SalesItem sales : list) {
            if (sales.isClick()) {
                flag = true;
            }
        }
        if (!flag) {
            ToastUtils.toast("请选择房产");
            return false;
        } else if ("".equals(createdUserName) || createdUserName == null) {
            ToastUtils.toast("预约人不能为空");
            return false;
        } else if ("".equals(phone) || phone == null) {
            ToastUtils.toast("联系电话不能为空");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.toast("联系电话格式不正确");
            return false;
        } else if ("".equals(careteTime) || careteTime == null) {
            ToastUtils.toast("预约时间不能为空");
            return false;
        } else if ("".equals(sex) || sex == null) {
            ToastUtils.toast("请选择您的性别");
            return false;
        } else if ("".equals(pPhone) || pPhone == null) {
            ToastUtils.toast("手机号不能空");
            return false;
        }else if (mLabels.size() == 0 ) {
            ToastUtils.toast("请选择你的兴趣爱好");
            return false;
        } else if ("社会统一信用代码".equals(crediCode) || crediCode == null) {
            ToastUtils.toast("请选择证件类型");
            return false;
        } else if ((idPhotoList.size() - 1) == 0) {
            ToastUtils.toast("请选择证件图片");
            return false;
        }
        salesItem.setCreated_user_name(createdUserName);
        salesItem.setPhone(phone);
        salesItem.setCreated_time(careteTime);
        salesItem.setGender(sex);
        salesItem.setBirthplace(placeOfOrigin);
        salesItem.setNation(nation);
        salesItem.setPosition(position);
        salesItem.setQq(qq);
        salesItem.setEmail(email);
        salesItem.setMobile(pPhone);
        salesItem.setAddressDetail(paddress);//地址
        salesItem.setCrediCode(crediCode);
        // Shown once validation passes, before the upload starts.
        ToastUtils.toast("可以提交");
        return true;
    }

    /**
     * Called only from the Handler after a successful upload, so mIconPaths already holds the
     * uploaded paths.
     */
    private void confirm() {
        //请求接口
        String parkId = SharedUtils.getParkId(this);
        Map<String, Object> params = new HashMap<>();

        //1.0各个单独实体共性属性
        params.put("park_id", parkId);
        params.put("customer_name", salesItem.getCustomer_name());//租户名称【个人，企业公共】
        params.put("cert_no", salesItem.getCert_no());//证件号码，[个人，企业公共]
        params.put("customer_type", salesItem.getCustomer_type());//租户类型【区分哪个类型（个人或企业）】
        params.put("address", salesItem.getAddressDetail());//地址，【个人，企业公共】

        //2.0企业属性值
        params.put("registered", salesItem.getRegistered());//注册号
        params.put("flat_type", salesItem.getFlat_type());//单位类型
        params.put("nature", salesItem.getNature());//单位性质
        params.put("staff", salesItem.getStaff());//员工人数
        params.put("busniss_term", salesItem.getBusniss_term());//营业期限起始
        params.put("busniss_term_end", salesItem.getBusniss_term_end());//营业期限终止

        params.put("area", salesItem.getArea());//地区
        params.put("industry", salesItem.getIndustry());//所属行业
        params.put("business_scope", salesItem.getBusiness_scope());//经营范围

        //3.0个人属性值
        params.put("gender", salesItem.getGender());//性别
        params.put("mobile", salesItem.getMobile());//手机号
        params.put("email", salesItem.getEmail());//邮箱
        params.put("birthplace", salesItem.getBirthplace());//籍贯
        params.put("qq", salesItem.getQq());//qq
        params.put("nation", salesItem.getNation());//民族

        //4.0公共字段
        params.put("apply_user", salesItem.getCreated_user_name());//公共预约人【个人，企业公共】
        params.put("contact", salesItem.getPhone());//联系电话【个人，企业公共】
        params.put("appoint_time", salesItem.getCreated_time());//预定时间，【个人，企业公共】
        // room_name lists every room in list, checked or not, each as project#building#floor#room
        // followed by "|", and the final "|" is cut off. Two rooms give "P#B#F#R1|P#B#F#R2".
        StringBuffer sb = new StringBuffer();
        for (SalesItem sales : list) {
            sb.append(sales.getProject_name())
                    .append("#")
                    .append(sales.getBuilding_name())
                    .append("#")
                    .append(sales.getFloor_name())
                    .append("#")
                    .append(sales.getRoom_name())
                    .append("|");

        }
        String rooName = sb.toString().substring(0, sb.length() - 1);

        params.put("room_name", rooName);//房间全名字段(projectName#buildingName#floorName#roomName|.....)
        //判断兴趣爱好是否为空
        if (mLabels.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Label label : mLabels) {
                stringBuffer.append(label.getTag_Name())
                        .append(",");
            }
            String hobby = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
            params.put("hobby", hobby);
        } else {
            params.put("hobby", "");
        }
        // Unlike room_name, rooms_id holds only the checked rooms, each converted with
        // Integer.valueOf.
        List<Integer> mapList = new ArrayList<>();
        for (SalesItem sales : list) {
            if (sales.isClick()) {
                mapList.add(Integer.valueOf(sales.getRoom_id()));
            }
        }
        params.put("rooms_id", mapList);//房间ID（list）

        // Uploaded paths are comma-joined and the final comma is trimmed, the same way as hobby.
        StringBuffer imgBuffer = new StringBuffer();
        for (String aliPath : mIconPaths) {
            imgBuffer.append(aliPath)
                    .append(",");
        }
        String imgPath = imgBuffer.toString().substring(0, imgBuffer.length() - 1);
        params.put("image_path", imgPath);//证件图片
        //开始网络请求数据
        NetHelper.reqPostJson(this, SolneVexConfig.getApiUrl("/api/PmsServices/AppointmentApply"), params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("提交成功");
                finish();
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
            }

            @Override
            public void onNetConned(NetBean error) {
            }
        }, true, 0);
    }


    /**
     * Renders each room with a toggle icon; the isClick flag on each SalesItem is the state that
     * validation and confirm read.
     */
    class ModelAdapter extends CommonAdapter<SalesItem> {


        public ModelAdapter(Context context, int layoutId, List<SalesItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SalesItem item, int position) {
            // The row label uses the same project#building#floor#room format as one entry of
            // room_name.
            StringBuffer sb = new StringBuffer();
            sb.append(item.getProject_name())
                    .append("#")
                    .append(item.getBuilding_name())
                    .append("#")
                    .append(item.getFloor_name())
                    .append("#")
                    .append(item.getRoom_name());
            holder.setText(R.id.item_name,sb.toString());

            ImageView itemRadio = holder.getView(R.id.item_radio);
            // An unchecked room shows order_radio_ed, a checked one shows private_comments_check.
            if (!item.isClick()) {
                itemRadio.setImageResource(R.mipmap.order_radio_ed);
            } else {
                itemRadio.setImageResource(R.mipmap.private_comments_check);
            }
            itemRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the shared SalesItem itself, the same object the
                    // validators and confirm read, then redraws the whole list.
                    if (!item.isClick()) {
                        item.setClick(true);
                    } else {
                        item.setClick(false);
                    }
                    modelAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Splits on commas and appends one Label per piece without clearing earlier entries.
     * String.split drops trailing empty pieces but keeps a leading one, so "a,b," yields two
     * labels while ",a" yields an empty first label; input that StringUtils.isEmpty rejects adds
     * nothing.
     */
    private void addLabel(String personalLabel) {
        if (!StringUtils.isEmpty(personalLabel)) {
            String[] split = personalLabel.split(",");
            for (String tagName : split) {
                Label label = new Label();
                label.setTag_Name(tagName);
                mLabels.add(label);
            }
        }
    }
}
