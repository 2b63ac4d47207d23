/*
 * Shows a supplier's profile from the SellerTopSupplierItem passed in the intent: logo, customer
 * phone, description, image set and certificate images. Each field is saved to the server on its
 * own as soon as it changes. Text and image-set fields are edited in child activities started with
 * request codes 11, 22, 33 and 44; onActivityResult stores the returned value and calls req with
 * type 2 to 5. The logo is picked by camera or gallery through show, uploaded by reqPost, and its
 * upload callback posts to handler, which calls req(false,1). mLoadDialog is shared: reqPost shows
 * it, and the upload and req callbacks dismiss it.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.UploadImageCallback;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerTopSupplierItem;

import java.util.ArrayList;
import java.util.List;

public class SellerCompanyServiceInfoActicity extends BaseActivity {
    //标题
    @BindView(R.id.title)
    TextView mTitle;
    //右文字
    @BindView(R.id.more)
    TextView more;
    //服务商图标
    @BindView(R.id.head)
    ImageView head;
    //服务商图标上传状态
    @BindView(R.id.img_icon_txt)
    TextView imgIconTxt;
    /**
     * Clicking this row opens the camera/gallery chooser for the logo.
     */
    @BindView(R.id.img_icon_lin)
    LinearLayout imgIconLin;
    //客服电话
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.phone_lin)
    LinearLayout phoneLin;
    //服务简介
    @BindView(R.id.service_doc_txt)
    TextView serviceDocTxt;
    /**
     * Despite its name, this row is bound to service_doc_lin and opens the description editor, not
     * an image set.
     */
    @BindView(R.id.service_doc_lin)
    LinearLayout serviceAtlasLin;
    //服务简介图册
    @BindView(R.id.img_atlas_txt)
    TextView imgAtlasTxt;
    @BindView(R.id.img_atlas_lin)
    LinearLayout imgAtlasLin;
    //上传状态
    @BindView(R.id.img_info_txt)
    TextView imgInfoTxt;
    @BindView(R.id.img_info_lin)
    LinearLayout imgInfoLin;
    /**
     * Stays null when the intent carries no item; the four string fields then keep their ""
     * defaults.
     */
    private SellerTopSupplierItem item;
    //电话
    private String phone = "";
    //服务商文档
    private String serviceDoc = "";
    //服务商图册
    private String imgAtlas = "";
    //服务商资质图册
    private String imgInfo = "";
    private DialogLoading mLoadDialog;
    /**
     * Current logo. Type 1 marks a server URL loaded in initData, and type 0 marks a camera
     * picture not yet uploaded. A successful upload replaces it. It is null until a logo is loaded
     * or picked, and then a type 1 save sends an empty logo.
     */
    private PushImage iconImage;
    /**
     * Built with the no-arg Handler constructor, so it is tied to the looper of the thread that
     * creates the activity. The message content is ignored: any message saves the logo through
     * req(false,1) on that looper, whatever thread the upload callback came from.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            req(false,1);
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_company_service_info_acticity);
    }

    /**
     * The request codes used here must match the requestCode/resultCode pairs checked in
     * onActivityResult.
     */
    @OnClick({R.id.back, R.id.more,R.id.img_icon_lin,R.id.phone_lin,
            R.id.service_doc_lin,R.id.img_atlas_lin,R.id.img_info_lin})
    @Override
    public void limitClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {

        }else if (v.getId() == R.id.img_icon_lin) {
            // The gallery is limited to one picture, and both the result handling and reqPost use
            // only the first entry.
            show(1);
        }else if (v.getId() == R.id.phone_lin) {
            Intent intent = new Intent(this,SellerSetPhoneActivity.class);
            intent.putExtra(SellerSetPhoneActivity.class.getSimpleName(),phone);
            startActivityForResult(intent,11);
        }else if (v.getId() == R.id.service_doc_lin) {
            Intent intent = new Intent(this,SellerSetServiceDocActivity.class);
            intent.putExtra(SellerSetServiceDocActivity.class.getSimpleName(),serviceDoc);
            startActivityForResult(intent,22);
        }else if (v.getId() == R.id.img_atlas_lin) {
            Intent intent = new Intent(this,SellerUploadImgAtlasActivity.class);
            intent.putExtra(SellerUploadImgAtlasActivity.class.getSimpleName(),imgAtlas);
            startActivityForResult(intent,33);
        }else if (v.getId() == R.id.img_info_lin) {
            Intent intent = new Intent(this,SellerUploadImgInfoActivity.class);
            intent.putExtra(SellerUploadImgInfoActivity.class.getSimpleName(),imgInfo);
            startActivityForResult(intent,44);
        }
    }

    @Override
    protected void initData() {
        mTitle.setText("服务商资料");
        // The submit button is hidden, so fields are saved one at a time rather than submitted
        // together.
        more.setVisibility(View.GONE);
        more.setText("提交");
        item = (SellerTopSupplierItem) getIntent().getSerializableExtra(SellerTopSupplierItem.class.getSimpleName());
        if (item != null){
            phone = item.getSupplier_mobile();
            serviceDoc = item.getSupplier_desc();
            imgAtlas = item.getSupplier_images();
            imgInfo = item.getSupplier_certs();
            phoneTxt.setText(""+phone);
            serviceDocTxt.setText(""+serviceDoc);
            // The image sets arrive as strings. A non-empty value only switches the label to the
            // uploaded text; otherwise the label keeps its layout default.
            if (!"".equals(imgAtlas)){
                imgAtlasTxt.setText("已上传");
            }
            if (!"".equals(imgInfo)){
                imgInfoTxt.setText("已上传");
            }
            String imgs = item.getSupplier_logo();
            // An empty logo hides the image and leaves iconImage null.
            if ("".equals(imgs)){
                head.setVisibility(View.GONE);
            }else{
                iconImage = new PushImage(1,item.getSupplier_logo());
                GlideUtils.loadImageViewLineGrayFitCenter(this,item.getSupplier_logo(),head);
                head.setVisibility(View.VISIBLE);
            }

        }
        // Created here, so req and reqPost rely on initData having run before any click or result
        // arrives.
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
    }

    /**
     * Posts one field to UpdateSupplier. park_id comes from preferences (default "1") and
     * company_id from the stored ParkEntRoleList. The type picks the extra field: 1 logo, 2
     * supplier_mobile, 3 supplier_desc, 4 supplier_images, 5 supplier_certs. For example,
     * req(true,3) sends park_id, company_id and supplier_desc=serviceDoc. Any other type sends
     * only the two ids. The show flag is passed straight to NetHelper.reqPost.
     */
    public void req(boolean show,final int type){
        String url = SolneVexConfig.getApiUrl("/api/sp_service/UpdateSupplier");
        HttpParams params = new HttpParams();
        String park_id = (String)SellerSpHelper.get(this,"park_id","1");
        ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        params.put("park_id",park_id);
        // Needs a ParkEntRoleList saved in preferences under its class simple name; the id is
        // turned into a string by concatenation.
        params.put("company_id",""+parkEntRoleList.getCompany_id());
        if (type == 1){
            // With no logo chosen or loaded, supplier_logo is sent as an empty string.
            if (iconImage != null){
                params.put("supplier_logo",iconImage.getUrl());
            }else{
                params.put("supplier_logo","");
            }
        }
        if (type == 2){
            params.put("supplier_mobile",phone);
        }
        if (type == 3){
            params.put("supplier_desc",serviceDoc);
        }
        if (type == 4){
            params.put("supplier_images",imgAtlas);
        }
        if (type == 5){
            params.put("supplier_certs",imgInfo);
        }
        // All three callback paths dismiss mLoadDialog, which closes the dialog shown by reqPost
        // for logo saves.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("保存成功");
                mLoadDialog.dismiss();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                mLoadDialog.dismiss();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mLoadDialog.dismiss();
            }
        }, show);
    }

    /**
     * Uploads the picked logo only when iconImage has type 0. A type-1 image neither shows the
     * dialog nor triggers a save.
     */
    private void reqPost() {
        List<String> imglist = new ArrayList<>();
        //如果是路径 发起图片上传请求
        if (iconImage.getType() == 0) {
            mLoadDialog.show();
            imglist.add(iconImage.getUrl());
            UploadHelper.reqUploadImage(imglist,new UploadImageCallback(){
                @Override
                public void onSuccess(List<PushImage> result) {
                    // The first uploaded PushImage replaces the local one, so req sends its URL
                    // rather than the file path.
                    iconImage = result.get(0);
                    handler.sendEmptyMessage(0);
                }
                @Override
                public void onUploadCancel() {
                    // On cancel or error, iconImage keeps the local path and no save request is
                    // made.
                    super.onUploadCancel();
                    mLoadDialog.dismiss();
                }

                @Override
                public void onUploadError() {
                    super.onUploadError();
                    mLoadDialog.dismiss();
                }
            });
        }
    }

    /**
     * Offers camera and gallery in a bottom dialog. Each choice closes the dialog before
     * PermissionUtils starts the picker, and the picture returns through onActivityResult.
     */
    public void show(final int selectCount){
        final ZLBaseDialog dialog = new ZLBaseDialog(SellerCompanyServiceInfoActicity.this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerCompanyServiceInfoActicity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(SellerCompanyServiceInfoActicity.this,selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored, so a child closed without returning an intent changes
        // nothing.
        if (data != null) {
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
                head.setVisibility(View.VISIBLE);
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                iconImage = filePaths.get(0);
                // The preview is shown from the local path before the upload finishes.
                GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), head);
                reqPost();
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
                if (data != null) {
                    head.setVisibility(View.VISIBLE);
                    MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                    switch (media.getType()) {
                        case 1://图片
                            iconImage = new PushImage(0, media.getUrl());
                            GlideUtils.loadImageViewGray(this, media.getUrl(), head);
                            reqPost();
                            break;
                        // For types 2 and 3 iconImage stays as it was, although head was already
                        // made visible above.
                        case 2:
                            ToastUtils.toast("暂不支持该格式");
                            break;
                        case 3:
                            ToastUtils.toast("暂不支持该格式");
                            break;
                    }

                }
            }else if (requestCode == 11 && resultCode == 11) {
                phone = (String) data.getSerializableExtra(SellerSetPhoneActivity.class.getSimpleName());
                phoneTxt.setText(""+phone);
                req(true,2);
            }else if (requestCode == 22 && resultCode == 22) {
                serviceDoc = (String) data.getSerializableExtra(SellerSetServiceDocActivity.class.getSimpleName());
                serviceDocTxt.setText(""+serviceDoc);
                req(true,3);
            }else if (requestCode == 33 && resultCode == 33) {
                // The label switches to uploaded for any returned string, then type 4 saves it.
                imgAtlas = (String) data.getSerializableExtra(SellerUploadImgAtlasActivity.class.getSimpleName());
                imgAtlasTxt.setText("已上传");
                req(true,4);
            }else if (requestCode == 44 && resultCode == 44) {
                imgInfo = (String) data.getSerializableExtra(SellerUploadImgInfoActivity.class.getSimpleName());
                imgInfoTxt.setText("已上传");
                req(true,5);
            }
        }
    }
}
