/*
 * Lets the user edit a goods detail made of free text and a grid of images, then hands both back
 * to the calling activity. initData reads the "text" and "detailImage" extras, seeds the image
 * list and builds the grid adapter. Tapping the grid's add tile opens a camera-or-gallery dialog,
 * and the results come back through onActivityResult into the adapter. On save, any images the
 * adapter reports as pending upload go through UploadHelper first. Either way, the result intent
 * carries the joined image string and the text under result code 100, and the loading dialog is
 * dismissed on success, cancel or error.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.adapter.PushImageAdapter;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.UploadImageCallback;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.CleanEditText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SellerShopMgmtGoodsDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.ll_unband_wechat)
    ImageView backIv;
    @BindView(R.id.radio_no)
    TextView backText;
    @BindView(R.id.account_real_name_more)
    LinearLayout back;
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_context_bar)
    CleanEditText editCommentEt;
    @BindView(R.id.et_reason)
    RecyclerView shopInfoPics;

    /**
     * Created in initData, so the save branch of limitClick depends on initData having run first.
     */
    private DialogLoading dialogLoading;
    PushImageAdapter pushImageAdapter;
    /**
     * Passed to the adapter as its data and also read directly by position in the item click
     * handler.
     */
    private List<PushImage> mUrls = new ArrayList<>();
    /**
     * Overwritten on save with the adapter's current image list.
     */
    private List<String> imgList = new ArrayList<>();
    private String text="";
    private  String reqDetailImage="";

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_goods_detail);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(R.string.seller_shop_mgmt_class_goods_detail));
        more.setText(getResources().getString(R.string.save));
        more.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        dialogLoading = new DialogLoading(this);
        dialogLoading.setShowMsg(getResources().getString(R.string.dialog_loading_msg));
        // getStringExtra returns null when the extra is absent, which is why text is null-checked
        // before use.
        text = getIntent().getStringExtra("text");
        reqDetailImage = getIntent().getStringExtra("detailImage");
        if(text !=null&&!"".equals(text)){
            editCommentEt.setText(text);
        }
        // If the split returns an empty list, the whole string is kept as one type-1 image.
        // Otherwise each returned piece becomes its own type-1 image.
        if(!"".equals(reqDetailImage)){
            List<String> list = StringUtils.splitByComma(reqDetailImage);
            if(list.size()<=0){
                mUrls.add(new PushImage(1,reqDetailImage));
            }else {
                for (int i = 0;i<list.size();i++){
                    mUrls.add(new PushImage(1,list.get(i)));
                }
            }
        }
        // Runs after mUrls is seeded, so the adapter starts out showing the existing images.
        initAddPics();
    }

    @Override
    @OnClick({R.id.account_real_name_more, R.id.admission_time})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.seller.R.id.back) {
            KeyBoardUtils.closeKeybord(editCommentEt,this);
            finish();
        } else if (v.getId() == com.solnevex.seller.R.id.more) {
            dialogLoading.show();
            // When the adapter has nothing to upload, the result is built straight from
            // getALiImageList. Otherwise reqPost uploads first and builds the same result in its
            // success callback.
            if (pushImageAdapter.postImageList().size() <= 0) {
                imgList = pushImageAdapter.getALiImageList();
                Intent intent=new Intent();
                Bundle bundle = new Bundle();
                // An empty string is put when there are no images, so the caller always finds the
                // "detailImage" key.
                if(imgList.size()>0){
                    String reqDetailImage = pushImageAdapter.getImageStringList(imgList);
                    bundle.putSerializable("detailImage", reqDetailImage);
                }else{
                    bundle.putSerializable("detailImage", "");
                }
                bundle.putString("text",editCommentEt.getText().toString());
                intent.putExtras(bundle);
                dialogLoading.dismiss();
                KeyBoardUtils.closeKeybord(editCommentEt,this);
                // The result code is 100 rather than RESULT_OK, and the reqPost success path uses
                // the same code.
                setResult(100,intent);
                finish();
            } else {
                reqPost();
            }
        }
    }


    /**
     * 发布多个图片
     */

    private void initAddPics() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.FILL_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        // Three-column grid for the image thumbnails.
        shopInfoPics.setLayoutManager(new GridLayoutManager(this, 3));
        shopInfoPics.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, R.layout.item_push_img, mUrls);
        // The value read back through getSelectCount is later passed to the gallery picker as its
        // count.
        pushImageAdapter.selectCount(9);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only a type-2 item opens the picker, and only while isAdd() is true. Seeded
                // images are type 1 and camera shots type 0, so tapping them does nothing here.
                PushImage p = mUrls.get(position);
                if (p.getType() == 2) {
                    if (pushImageAdapter.isAdd()) {
                        show(pushImageAdapter.getSelectCount());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        shopInfoPics.setAdapter(pushImageAdapter);
    }

    /**
     * Offers camera or gallery. Each option dismisses the dialog before launching, and the gallery
     * request carries selectCount and REQUEST_ALBUM_OK so its result can be routed back.
     */
    public  void show(final int selectCount) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerShopMgmtGoodsDetailActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PermissionUtils.requestImage(SellerShopMgmtGoodsDetailActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no intent returns before any branch, leaving the grid unchanged.
        if (data == null) return;
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {//多图
            // The adapter receives every picked image in one call.
            List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
            pushImageAdapter.addAllNotifyData(filePaths);
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {//拍照
            if (data == null) return;
            MultiMedia multiMedia = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
            switch (multiMedia.getType()) {
                case 1:
                    pushImageAdapter.addNotifyData(new PushImage(0, multiMedia.getUrl()));
                    break;
                case 2:
                    ToastUtils.toast("暂不支持该格式");
                    break;
                case 3:
                    ToastUtils.toast("暂不支持该格式");
                    break;
            }
        }

    }

    /**
     * Uploads the adapter's pending images. On success the uploaded list is turned into strings
     * and packed exactly as in the direct save path. Cancel and error only dismiss the dialog, so
     * the screen stays open and save can be pressed again.
     */
    private void reqPost() {
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> list) {
                // This local list shadows the field of the same name.
                List<String> imgList = pushImageAdapter.getResultList(list);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if(imgList.size()>0){
                    String reqDetailImage = pushImageAdapter.getImageStringList(imgList);
                    bundle.putSerializable("detailImage", reqDetailImage);
                }else{
                    bundle.putSerializable("detailImage", "");
                }
                bundle.putString("text",editCommentEt.getText().toString());
                intent.putExtras(bundle);
                KeyBoardUtils.closeKeybord(editCommentEt,SellerShopMgmtGoodsDetailActivity.this);
                dialogLoading.dismiss();
                setResult(100,intent);
                finish();
            }

            @Override
            public void onUploadCancel() {
                super.onUploadCancel();
                dialogLoading.dismiss();
            }

            @Override
            public void onUploadError() {
                super.onUploadError();
                dialogLoading.dismiss();
            }
        });

    }
}
