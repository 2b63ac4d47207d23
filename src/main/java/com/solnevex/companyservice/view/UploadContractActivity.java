/*
 * Lets the user attach contract images to a service order and submit them. initData reads a
 * MyServiceItem from the intent, splits its existing contracts string into a read-only grid, and
 * prepares an editable grid that the camera and gallery fill through onActivityResult. Submitting
 * goes through limitClick, then an overwrite confirmation if contracts already exist, then either
 * reqPost, which uploads first, or straight to the handler. The handler posts the comma-joined
 * image list with the park, order and company ids and finishes the screen on success. imgList
 * carries the images from those steps to the handler, and mLoadDialog stays up until a callback
 * dismisses it.
 */
package com.solnevex.companyservice.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.MyServiceItem;
import com.solnevex.library.adapter.PushImageAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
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
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UploadContractActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.participants_txt)
    TextView mMore;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.form_rv)
    RecyclerView swipe_targetTest;
    @BindView(R.id.sign_num)
    TextView tip;
    /**
     * Backs the editable grid; limitClick reads its image counts and lists to decide how to
     * submit.
     */
    PushImageAdapter pushImageAdapter;
    private DialogLoading mLoadDialog;
    /**
     * Set just before the handler is triggered, either straight from the adapter or from the
     * upload results; handleMessage reads it, so it must be set by then.
     */
    private List<String> imgList;
    /**
     * mUrls backs the editable grid through pushImageAdapter; mExistingUrls backs the read-only
     * grid of existing contracts.
     */
    private List<PushImage> mUrls = new ArrayList<>();
    private List<PushImage> mExistingUrls = new ArrayList<>();
    private MyServiceItem item;
    /**
     * The order's raw contracts string. A non-empty value means contracts already exist, and
     * submitting then asks for confirmation first.
     */
    private String imgs = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_upload_contract);
    }

    @Override
    protected void initData() {
        mTitle.setText("上传合同");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");
        item = (MyServiceItem) getIntent().getSerializableExtra(MyServiceItem.class.getSimpleName());
        imgs = item.getContracts();
        // A contracts string such as "a,b" becomes two read-only items; if splitting yields
        // nothing, the whole string is kept as one item.
        if (!"".equals(imgs)){
            List<String> list = StringUtils.splitByComma(imgs);
            if (list.size()<=0){
                mExistingUrls.add(new PushImage(1, imgs));
            }else{
                for (int i = 0; i < list.size(); i++) {
                    mExistingUrls.add(new PushImage(1, list.get(i)));
                }
            }

        }
        // The tip appears only when there are no existing contracts to show.
        if (mExistingUrls.size() <= 0) {
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }
        initAddPics();
        initLocPics();
        // limitClick, the handler and the upload callbacks all show or dismiss this same dialog.
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs this activity, so
     * handleMessage runs on that thread. The message code is ignored, and any message triggers one
     * submit.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ZLLogger.debug("发起请求");
            String url = SolneVexConfig.getApiUrl("/api/sp_service/UploadContracts");
            String park_id = SharedUtils.getParkId(UploadContractActivity.this);
            String companyId = (String) SharedUtils.getWithParkUser(UploadContractActivity.this, "park_company_id", "");
            // Without a company id nothing is sent, and the loading dialog is dismissed so it does
            // not stay up.
            if (companyId == null || "".equals(companyId)){
                mLoadDialog.dismiss();
            }else {
                HttpParams params = new HttpParams();
                params.put("park_id", park_id);
                params.put("order_no", item.getOrder_guid());
                params.put("company_id", companyId);
                if (imgList.size() > 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (String s : imgList) {
                        buffer.append(s).append(",");
                    }
                    // Drops the trailing comma: for ["a","b"] the buffer is "a,b," with length 4,
                    // and substring(0, 3) gives "a,b".
                    String descImages = buffer.toString().substring(0, buffer.length() - 1);
                    params.put("contracts", descImages);
                } else {
                    // An empty imgList still sends the contracts key, with an empty value.
                    params.put("contracts", "");
                }
                NetHelper.reqPost(UploadContractActivity.this, url, params, new HttpCallback() {

                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("提交成功");
                        mLoadDialog.dismiss();
                        // Success closes the screen; the error and onNetConned paths only dismiss
                        // the dialog and stay here.
                        finish();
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
                }, false);
            }

        }
    };


    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.service.R.id.more) {
            // At least one image in the editable grid is needed before anything is sent.
            if (pushImageAdapter.getImagesSize() <= 0) {
                ToastUtils.toast("图片至少上传1张");
            } else {
                // When contracts already exist, showDialog asks first and runs the same submit
                // steps on confirm.
                if (!"".equals(imgs)){
                    showDialog();
                }else {
                    mLoadDialog.show();
                    // When postImageList() is empty, nothing goes to UploadHelper and the
                    // adapter's getALiImageList() goes straight to the handler; otherwise reqPost
                    // uploads those images first.
                    if (pushImageAdapter.postImageList().size() <= 0) {
                        imgList = pushImageAdapter.getALiImageList();
                        handler.sendEmptyMessage(0);
                    } else {
                        reqPost();
                    }
                }

            }
        }
    }

    private void showDialog() {
        // The confirmation warns that uploading again overwrites earlier contracts.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectSubTipDialog("合同上传", "如已上传合同，再次上传将会覆盖", 0);
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mLoadDialog.show();
                if (pushImageAdapter.postImageList().size() <= 0) {
                    imgList = pushImageAdapter.getALiImageList();
                    handler.sendEmptyMessage(0);
                } else {
                    reqPost();
                }
            }
        });
        dialog.show();
    }

    private void initAddPics() {
        RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(0, 20, 0, 0);
        // Shows three images per row.
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, com.solnevex.company.service.R.layout.item_push_img, mUrls);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only a tap on the add item opens the photo source chooser, passing the adapter's
                // select count for the gallery request.
                PushImage p = mUrls.get(position);
                if (pushImageAdapter.isAdd(p.getType())) {
                    show(pushImageAdapter.getSelectCount());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipeTarget.setAdapter(pushImageAdapter);
    }

    private void initLocPics() {
        RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(0, 20, 0, 0);
        swipe_targetTest.setLayoutManager(new GridLayoutManager(this, 3));
        swipe_targetTest.setItemAnimator(new DefaultItemAnimator());
        // Existing contracts reuse the item layout, but each one loads the URL that getZLThumbUrl
        // builds with 300, draws it gray and hides the delete icon, so it cannot be removed here.
        CommonAdapter<PushImage> existingAdapter = new CommonAdapter<PushImage>(this, com.solnevex.company.service.R.layout.item_push_img, mExistingUrls) {

            @Override
            protected void convert(ViewHolder holder, PushImage pushImage, int position) {

                ImageView sourIv = holder.getView(com.solnevex.library.R.id.comment_img_item_iv);
                ImageView delIv = holder.getView(com.solnevex.library.R.id.comment_img_del);
                String url = SolneVexConfig.getZLThumbUrl(pushImage.getUrl(), 300);
                GlideUtils.loadImageViewGray(mContext, url, sourIv);
                delIv.setVisibility(View.GONE);
            }
        };
        existingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the viewer on the whole existing list, starting at index 0 whatever item
                // was tapped.
                PicController p = new PicController(UploadContractActivity.this);
                p.addPushImageListUrls(mExistingUrls);
                p.setPosition(0);
                p.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        swipe_targetTest.setAdapter(existingAdapter);
    }


    /**
     * 调用相机相册回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent is ignored for both image sources.
        if (data != null) {
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) { // 图库添加图片后返回
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                pushImageAdapter.addAllNotifyData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == ZLConstants.REQUEST_CAMERA) { // 自定义相机添加图片
                MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                switch (media.getType()) {
                    // Only media of type 1 is added, as a PushImage of type 0; media of any other
                    // type is dropped.
                    case 1:
                        pushImageAdapter.addNotifyData(new PushImage(0, media.getUrl()));
                        break;
                }
            }
        }
    }


    private void reqPost() {
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                // The adapter turns the upload results into imgList before the handler posts them.
                imgList = pushImageAdapter.getResultList(result);
                handler.sendEmptyMessage(0);
            }


            @Override
            public void onUploadCancel() {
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

    /**
     * Offers a camera or gallery choice, and each option closes the chooser before making its
     * request; selectCount goes only to the gallery request.
     */
    public void show(final int selectCount) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();

        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(UploadContractActivity.this);
            }
        });
        dialog.addBottomMsgFoot("图库", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // 从图库添加图片
                PermissionUtils.requestImage(UploadContractActivity.this, selectCount);
            }
        });

        dialog.show();
    }
}
