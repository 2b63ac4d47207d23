/*
 * Collects a renovation application. On start it fills the name and phone fields from the stored
 * user, sets up two lists, and requests the park's companies, keeping only those whose two
 * approval results are both "1" as choices for the company picker. Each of three document images
 * can come from the camera or the album. The request code chosen in showImgDialog tells
 * onActivityResult which image it is; that method then sets imgCode, shows a preview and starts an
 * upload. Network replies return through one Handler keyed by msg.what, and an upload reply is
 * stored in whichever image field imgCode names at that moment.
 */
package com.solnevex.property.view.renovation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLDateDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.pickview.LoopListener;
import com.solnevex.property.adapter.DecorationContentAdapter;
import com.solnevex.property.adapter.DecorationUnitAdapter;
import com.solnevex.property.bean.SalesItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 装修申请
 */

public class RenovationApplyActivity extends BaseActivity {
    @BindView(R.id.title)TextView mTitle;//标题
    @BindView(R.id.name)TextView mName;//代办人
    @BindView(R.id.phone)TextView mPhone;//电话
    @BindView(R.id.customer_name)TextView mCustomerName;//公司名称
    @BindView(R.id.decoration_unit_rv)RecyclerView mDecorationUnitRv;//装修单位rv
    @BindView(R.id.agreement_decoration)ImageView mAgreementDecoration;//租赁合同或装修承揽合同
    @BindView(R.id.unit_name)EditText mUnitName;//单位名称
    @BindView(R.id.company_logo)ImageView mCompanyLogo;//单位营业执照或组织机构代码证
    @BindView(R.id.decoration_qualification)ImageView mDecorationQualification;//装修单位资质
    @BindView(R.id.decoration_content_rv)RecyclerView mDecorationContentRv;//装修内容RV
    private DecorationUnitAdapter mUnitAdapter;
    private DecorationContentAdapter mContentAdapter;
    /**
     * The same list is handed to both the unit adapter and the content adapter, and each init
     * method appends four empty items to it.
     */
    private List<SalesItem> mSalesItems = new ArrayList<>();
    /**
     * Companies from the last company reply whose map auditing result and company auditing result
     * are both "1"; it is cleared once a reply has parsed.
     */
    private List<CompanyState> mCompanyList = new ArrayList<>();
    /**
     * Short names shown in the picker, appended in the same order as the approved companies are
     * added to mCompanyList.
     */
    private List<String> mCompanys = new ArrayList<>();
    /**
     * Created by showSelectDialog on first use and reused on every later opening.
     */
    private ZLDateDialog mSelDialog;//公司列表
    /**
     * Picker position last selected. It survives closing the dialog and is passed back as the
     * starting selection when the dialog opens again.
     */
    private int currentIndex = 0;
    /**
     * Says which image the next upload reply belongs to: 0 for the contract, 1 for the licence, 2
     * for the qualification, and -1 before any image is chosen. onActivityResult sets it just
     * before uploadImages, and the handler reads it when REQUEST_UPLOADSUCCESS arrives.
     */
    private int imgCode = -1;
    /**
     * File name returned when the camera is launched; onActivityResult joins it to
     * SDCardUtils.PHOTOPATH to find the photo.
     */
    private String picName;
    /**
     * Each of these three fields first holds the local path of the chosen image, then is
     * overwritten with msg.obj when its upload reply arrives.
     */
    private String agreeImg;//合同
    private String logoImg;//营业执照
    private String renoImg;//装修单位资质

    @Override
    public void setRootView() { setContentView(R.layout.renovation_apply); }

    @Override
    protected void initData() {
        mTitle.setText("装修申请");
        initDecorationUnit();
        initDecorationContent();
        companyUserList();//发送请求获取公司信息
        // When no user is stored, the name and phone fields keep whatever the layout gave them.
        User user = SharedUtils.getUser(this);
        if(user != null){
            mName.setText(user.getUser_name());
            mPhone.setText(user.getUser_account());
        }
    }

    //初始化装修单位RV
    private void initDecorationUnit(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDecorationUnitRv.setLayoutManager(linearLayoutManager);
        mDecorationUnitRv.setNestedScrollingEnabled(false);
        mSalesItems.add(new SalesItem());//测试代码
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mUnitAdapter = new DecorationUnitAdapter(this, R.layout.item_property_comment_radio, mSalesItems);
        mDecorationUnitRv.setAdapter(mUnitAdapter);
    }

    //初始化装修内容RV
    private void initDecorationContent(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDecorationContentRv.setLayoutManager(linearLayoutManager);
        mDecorationContentRv.setNestedScrollingEnabled(false);
        mSalesItems.add(new SalesItem());//测试代码
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mSalesItems.add(new SalesItem());
        mContentAdapter = new DecorationContentAdapter(this, R.layout.decoration_content_item, mSalesItems);
        mDecorationContentRv.setAdapter(mContentAdapter);
    }

    //点击事件
    @OnClick({R.id.back, R.id.ll_customer_name, R.id.agreement_decoration, R.id.unit_help, R.id.company_logo,
            R.id.decoration_qualification, R.id.submit })
    @Override
    public void limitClick(View v) {
        // The base class sees the click first, then the view id picks the action. The index passed
        // to showImgDialog (0, 1 or 2) decides which request codes are used, and so which image
        // field is filled.
        super.limitClick(v);
        if(v.getId() == R.id.back){//返回
            finish();
        }else if(v.getId() == R.id.ll_customer_name){//公司名称
            showSelectDialog();
        }else if(v.getId() == R.id.agreement_decoration){//租赁合同
            showImgDialog(0);
        }else if(v.getId() == R.id.unit_help){//单位辅助

        }else if(v.getId() == R.id.company_logo){//营业执照
            showImgDialog(1);
        }else if(v.getId() == R.id.decoration_qualification){//装修单位资质
            showImgDialog(2);
        }else if(v.getId() == R.id.submit){//提交
            startActivity(new Intent(this, RenovationDetailActivity.class));
        }
    }

    //显示选择公司DIALOG
    private void showSelectDialog(){
        //1 初始化对话框
        if(mSelDialog == null) mSelDialog = new ZLDateDialog(this).buildSexDialog();
        //2 设置内容
        mSelDialog.setListItem(mCompanys, currentIndex);
        //3 显示
        mSelDialog.show();
        //4 选中和确认
        mSelDialog.setLoopListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Tracks the wheel position as it turns, so the value is kept even if the dialog
                // is closed without confirming.
                currentIndex = item;
            }
        });
        //选择事件
        mSelDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelDialog.dismiss();
                // Guards the lookup: with no companies loaded, currentIndex 0 is not below size 0,
                // so the company name stays unchanged.
                if(currentIndex < mCompanys.size()){
                    mCustomerName.setText(mCompanys.get(currentIndex));
                }
            }
        });
    }

    //获取入住公司信息
    private void companyUserList(){
        String park_id = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List");
        url += "?park_id=" + park_id;
        HttpParams params = new HttpParams();
        // handler and COMPANYUSERLIST are passed together so the reply can be matched by the case
        // of the same name in the handler below; park_id travels in the query string while params
        // stay empty.
        NetHelper.reqPost(this, url, params, handler, ZLConstants.COMPANYUSERLIST, true);
    }

    /**
     * Built as a non-static inner class while the activity is constructed, so it runs on the main
     * looper and can touch views and fields directly; the annotation silences the lint warning
     * about its reference to the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case ZLConstants.COMPANYUSERLIST://公司信息
                    try {
                        String content = (String) msg.obj;
                        // fastjson parses the reply text as an array of CompanyState. A malformed
                        // body throws before the clear, so mCompanyList keeps its earlier content.
                        List<CompanyState> companys = JSONObject.parseArray(content, CompanyState.class);
                        mCompanyList.clear();
                        if(companys != null && companys.size() > 0){
                            for (int i = 0; i < companys.size(); i++) {
                                //1 公司关联认证结果
                                String approval_result = companys.get(i).getPark_company_map_auditing_result();
                                //2 企业认证审核状态
                                String approval_result2 = companys.get(i).getAuditing_result();
                                // Both results must equal the string "1". For example, a company
                                // with map result "1" and auditing result "0" is skipped; a null
                                // result never matches, because equals is called on the literal.
                                if("1".equals(approval_result) && "1".equals(approval_result2)){
                                    mCompanyList.add(companys.get(i));
                                    mCompanys.add(companys.get(i).getCompany_short_name());
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // msg.obj replaces the local path in the field that imgCode names. With imgCode
                // still -1, no case matches and the reply is dropped.
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    switch (imgCode){
                        case 0://租赁合同
                            agreeImg = (String) msg.obj;
                            break;
                        case 1://营业执照
                            logoImg = (String) msg.obj;
                            break;
                        case 2://装修单位资质
                            renoImg = (String) msg.obj;
                            break;
                    }
                    break;
            }
        }
    };

    //展示上传图片的DIALOG
    private void showImgDialog(int i){
        // i chooses a pair of request codes: 0 uses REQUEST_CAMERA and REQUEST_ALBUM_OK, 1 uses 71
        // and 72, and any other value uses 73 and 74. onActivityResult maps each code back to one
        // image field and preview.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(R.string.take_photo), new View.OnClickListener(){//拍照
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(i == 0){
                    requestCamera(ZLConstants.REQUEST_CAMERA);
                }else if(i == 1){
                    requestCamera(71);
                }else{
                    requestCamera(73);
                }
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener(){//相册
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(i == 0){
                    PermissionUtils.requestImage(RenovationApplyActivity.this, 1, ZLConstants.REQUEST_ALBUM_OK);
                }else if(i == 1){
                    PermissionUtils.requestImage(RenovationApplyActivity.this, 1, 72);
                }else{
                    PermissionUtils.requestImage(RenovationApplyActivity.this, 1, 74);
                }
            }
        });
        dialog.show();
    }

    //拍照
    private void requestCamera(int code){
        KeyBoardUtils.closeKeybord(mUnitName, RenovationApplyActivity.this);
        // The returned name is kept because the camera branches of onActivityResult build the
        // photo path from picName rather than from the result Intent.
        picName = PermissionUtils.requestCamera(RenovationApplyActivity.this, "renovation", code);
    }

    //上传图片
    private void uploadImages(String filePath){
        // The reply arrives on handler, and the field it fills depends on imgCode at that time, so
        // imgCode must be set before this call.
        UploadHelper.reqUploadFile(this, filePath, handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Exceptions from path lookup, preview loading or starting an upload are printed rather
        // than propagated.
        try{
            // Album results need data to find the image, so a RESULT_OK with null data is only
            // logged. Any result code other than RESULT_OK falls through every branch and does
            // nothing.
            if(requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK){//合同
                if(data == null){
                    ZLLogger.debug("返回数据为空");
                }else{
                    imgCode = 0;
                    agreeImg = PermissionUtils.getImagePath(data, RenovationApplyActivity.this);
                    GlideUtils.loadImageRoundGray(RenovationApplyActivity.this, agreeImg, mAgreementDecoration);
                    uploadImages(agreeImg);
                }
            }else if(requestCode == 72 && resultCode == RESULT_OK){//营业执照
                if(data == null){
                    ZLLogger.debug("返回数据为空");
                }else{
                    imgCode = 1;
                    logoImg = PermissionUtils.getImagePath(data, RenovationApplyActivity.this);
                    GlideUtils.loadImageRoundGray(RenovationApplyActivity.this, logoImg, mCompanyLogo);
                    uploadImages(logoImg);
                }
            }else if(requestCode == 74 && resultCode == RESULT_OK){//装修资质
                if(data == null){
                    ZLLogger.debug("返回数据为空");
                }else{
                    imgCode = 2;
                    renoImg = PermissionUtils.getImagePath(data, RenovationApplyActivity.this);
                    GlideUtils.loadImageRoundGray(RenovationApplyActivity.this, renoImg, mDecorationQualification);
                    uploadImages(renoImg);
                }
            }else if(ZLConstants.REQUEST_CAMERA == requestCode && resultCode == RESULT_OK){//合同拍照
                agreeImg = SDCardUtils.PHOTOPATH + File.separator + picName;
                imgCode = 0;
                // Camera previews use loadImageViewGray, while album previews use
                // loadImageRoundGray.
                GlideUtils.loadImageViewGray(RenovationApplyActivity.this, agreeImg, mAgreementDecoration);
                uploadImages(agreeImg);
            }else if(71 == requestCode && resultCode == RESULT_OK){//营业执照拍照
                logoImg = SDCardUtils.PHOTOPATH + File.separator + picName;
                imgCode = 1;
                GlideUtils.loadImageViewGray(RenovationApplyActivity.this, logoImg, mCompanyLogo);
                uploadImages(logoImg);
            }else if(73 == requestCode && resultCode == RESULT_OK){//装修资质拍照
                renoImg = SDCardUtils.PHOTOPATH + File.separator + picName;
                imgCode = 2;
                GlideUtils.loadImageViewGray(RenovationApplyActivity.this, renoImg, mDecorationQualification);
                uploadImages(renoImg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
