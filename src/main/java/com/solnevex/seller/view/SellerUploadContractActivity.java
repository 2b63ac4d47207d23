package com.solnevex.seller.view;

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
import com.solnevex.library.adapter.PushImageAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MsgToBean;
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
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.seller.bean.SellerMyServiceItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the existing contract images as a read-only grid and lets the user pick new ones in a
 * second grid. Submit uploads any local images, then posts the full URL list.
 */
public class SellerUploadContractActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(com.solnevex.seller.R.id.root)
    RecyclerView swipe_targetTest;

    @BindView(com.solnevex.seller.R.id.image_photo)
    TextView tip;

    private List<PushImage> mUrls = new ArrayList<>();
    private List<PushImage> mUrlTests = new ArrayList<>();

    PushImageAdapter pushImageAdapter;
    CommonAdapter pushImageAdapterTest;
    private SellerMyServiceItem item;
    private List<String> imgList;
    private String imgs = "";


    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_service_upload_contract);
    }

    @Override
    protected void initData() {
        mTitle.setText("上传合同");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");
        // The intent must carry a SellerMyServiceItem under its simple class name, or the next
        // line fails.
        item = (SellerMyServiceItem) getIntent().getSerializableExtra(SellerMyServiceItem.class.getSimpleName());
        imgs = item.getContracts();
        // Existing contracts arrive as one comma-separated string. "a,b" becomes two read-only
        // images. If the split yields nothing, the whole string is kept as one image.
        if (!"".equals(imgs)) {
            List<String> list = StringUtils.splitByComma(imgs);
            if (list.size() <= 0) {
                mUrlTests.add(new PushImage(1, imgs));
            } else {
                for (int i = 0; i < list.size(); i++) {
                    mUrlTests.add(new PushImage(1, list.get(i)));
                }
            }
        }

        // The tip shows only when there are no existing contracts.
        if (mUrlTests.size() <= 0) {
            tip.setVisibility(View.VISIBLE);
        } else {
            tip.setVisibility(View.GONE);
        }

        initAddPics();
        initLocPics();

        // Created here, before any click can happen. Both submit paths and the handler use this
        // dialog without a null check.
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            // At least one image is required in the upload grid.
            if (pushImageAdapter.getImagesSize() <= 0) {
                ToastUtils.toast("图片至少上传1张");
            } else {

                // A non-empty imgs means contracts already exist. The user confirms first, because
                // this request replaces them.
                if (!"".equals(imgs)) {
                    final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectSubTipDialog("合同上传", "如已上传合同，再次上传将会覆盖", 0);
                    dialog.setConfirm(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            mLoadDialog.show();
                            // With nothing local to upload, the current URL list is posted
                            // directly. Otherwise reqPost uploads first. Both paths end by sending
                            // message 0 to the handler.
                            if (pushImageAdapter.postImageList().size() <= 0) {
                                imgList = pushImageAdapter.getALiImageList();
                                handler.sendEmptyMessage(0);
                            } else {
                                reqPost();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    mLoadDialog.show();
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


    private void initAddPics() {

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 20, 0, 0);


        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());

        pushImageAdapter = new PushImageAdapter(SellerUploadContractActivity.this, com.solnevex.seller.R.layout.item_push_img, mUrls);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

                PushImage p = mUrls.get(position);

                // Only the add tile opens the picker. The current select count goes into the
                // gallery request.
                if (pushImageAdapter.isAdd(p.getType())) {
                    show(pushImageAdapter.getSelectCount());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

                return false;
            }

        });

        swipeTarget.setAdapter(pushImageAdapter);

    }

    private void initLocPics() {

        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 20, 0, 0);


        swipe_targetTest.setLayoutManager(new GridLayoutManager(this, 3));
        swipe_targetTest.setItemAnimator(new DefaultItemAnimator());

        pushImageAdapterTest = new CommonAdapter<PushImage>(this, com.solnevex.seller.R.layout.item_push_img, mUrlTests) {
            @Override
            protected void convert(ViewHolder viewHolder, PushImage pushImage, int position) {
                ImageView sourIv = (ImageView) viewHolder.getView(com.solnevex.library.R.id.comment_img_item_iv);
                ImageView delIv = (ImageView) viewHolder.getView(com.solnevex.library.R.id.comment_img_del);

                // Requests a 300-size thumbnail of each existing contract.
                String url = SolneVexConfig.getZLThumbUrl(pushImage.getUrl(), 300);
                GlideUtils.loadImageViewGray(mContext, url, sourIv);
                delIv.setVisibility(View.GONE);
            }
        };
        pushImageAdapterTest.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Tapping an existing contract opens a preview that starts at the tapped image.
                PicController p = new PicController(SellerUploadContractActivity.this);
                p.addViewAdapter(swipe_targetTest, pushImageAdapterTest);
                p.addPushImageListUrls(mUrlTests);
                p.setPosition(position);
                p.start();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

                return false;
            }

        });

        swipe_targetTest.setAdapter(pushImageAdapterTest);


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null result is ignored, so returning from a picker without data changes nothing.
        if (data == null) return;
        // Request 6 is the gallery request from show(). Picked images are appended to the upload
        // grid.
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK) {

            if (resultCode == RESULT_OK) {

                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                pushImageAdapter.addAllNotifyData(filePaths);
            }
        } else if ((requestCode == ZLConstants.REQUEST_CAMERA) && ((resultCode == 5))) {
            MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());

            switch (media.getType()) {
                case 1:
                    pushImageAdapter.addNotifyData(new PushImage(0, media.getUrl()));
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


    private void reqPost() {
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                // Uploaded results become the URL list to post. On cancel or error, the dialog
                // closes and the screen stays open so the user can retry.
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


    public void show(final int selectCount) {

        final ZLBaseDialog dialog = new ZLBaseDialog(this)
                .builderSelectPhoto();

        dialog.addBottomMsgHead(
                "拍照",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        PermissionUtils.requestCustomCamera(SellerUploadContractActivity.this);

                    }
                }
        );
        dialog.addBottomMsgFoot(
                getResources().getString(com.solnevex.seller.R.string.gallery),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // The request code 6 must match the branch in onActivityResult.
                        PermissionUtils.requestImage(SellerUploadContractActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
                    }
                }
        );

        dialog.show();
    }


    private DialogLoading mLoadDialog;
    /**
     * Built on the main thread with the default constructor, so messages run on the main looper.
     * handleMessage ignores msg.what. imgList must be set before any message is sent.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            ZLLogger.debug("发起请求");
            String url = SolneVexConfig.getApiUrl("/api/sp_service/UploadContracts");
            // If no park_id is stored, "1" is used.
            String park_id = (String) SellerSpHelper.get(SellerUploadContractActivity.this, "park_id", "1");
            SellerSpHelper.getUserFromPreferences(SellerUploadContractActivity.this);

            ParkEntRoleList mIntoBean = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerUploadContractActivity.this, ParkEntRoleList.class.getSimpleName());
            // Without stored role info, nothing is posted and the loading dialog closes.
            if (mIntoBean == null) {
                mLoadDialog.dismiss();
                return;
            }
            String company_id = "" + mIntoBean.getCompany_id();
            HttpParams params = new HttpParams();

            MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());

            // A MsgToBean in the intent supplies park, order and company. Otherwise the stored
            // park id, the item's order guid and the stored company id are used.
            if (mMsgToBean != null) {
                String mParkId = mMsgToBean.getPark_id();
                String mCompanyId = "" + mMsgToBean.getCompany_id();
                String orderNo = mMsgToBean.getOrder_no();
                params.put("park_id", mParkId);
                params.put("order_no", "" + orderNo);
                params.put("company_id", mCompanyId);
            } else {
                params.put("park_id", park_id);
                params.put("order_no", "" + item.getOrder_guid());
                params.put("company_id", company_id);
            }


            // Joins the URLs with commas and drops the trailing comma, so ["a","b"] gives "a,b".
            // An empty list sends "".
            if (imgList.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String s : imgList) {
                    stringBuffer.append(s).append(",");
                }
                String descImages = stringBuffer.toString().substring(0, stringBuffer.length() - 1);
                params.put("contracts", descImages);
            } else {
                params.put("contracts", "");
            }


            // The dialog closes on every outcome, but only success finishes the screen.
            NetHelper.reqPost(SellerUploadContractActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("提交成功");
                    mLoadDialog.dismiss();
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
    };
}
