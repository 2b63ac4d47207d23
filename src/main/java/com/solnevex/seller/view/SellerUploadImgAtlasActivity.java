/*
 * Lets the user edit a set of images shown in a three-column grid, starting from a comma-separated
 * string of image addresses passed in the launching Intent under the class's simple name. The
 * edited set goes back under the same key with result code 33. initData fills mUrls, builds the
 * adapter over it and creates the loading dialog. Tapping an item opens either the camera/gallery
 * chooser or a full-screen viewer, and onActivityResult adds picked or captured images to the
 * adapter. On submit, images the adapter reports for posting are uploaded first and the response
 * addresses form the result; otherwise the string is rebuilt from mUrls.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.adapter.PushImageAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.UploadImageCallback;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SellerUploadImgAtlasActivity extends BaseActivity {
    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * 右边功能
     */
    @BindView(R.id.admission_time)
    TextView mMore;
    /**
     * 上传图片
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Created in initAddPics, which initData calls, so it stays null until initData has run;
     * limitClick, onActivityResult and the item listener all use it.
     */
    PushImageAdapter pushImageAdapter;

    /**
     * 存储当数据 集合 图片
     */
    private List<PushImage> mUrls = new ArrayList<>();

    /**
     * 图片地址（逗号分隔）
     */
    private String imgs;
    /**
     * "正在提交" 对话框
     */
    private DialogLoading mLoadDialog;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_service_upload_img_atlas);
    }

    @Override
    protected void initData() {
        //1.设置标题
        mTitle.setText("宣传图册");

        //2.初始化右侧提交按钮
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");

        //3.初始化传递过来的数据
        imgs = getIntent().getStringExtra(SellerUploadImgAtlasActivity.class.getSimpleName());
        // Every entry loaded from the Intent is built with type 1, while a camera capture below is
        // added with type 0. Example: "a.jpg,b.jpg" gives two type-1 entries; if splitByComma
        // returns an empty list, the whole string is kept as one entry.
        if (!"".equals(imgs)){
            List<String> list = StringUtils.splitByComma(imgs);
            if (list.size() <= 0){
                mUrls.add(new PushImage(1,imgs));
            }else {
                for (int i = 0; i < list.size(); i++){
                    mUrls.add(new PushImage(1, list.get(i)));
                }
            }
        }
        //4.初始化 进来时显示的 图片
        initAddPics();
        //5.初始化对话框
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
    }

    @OnClick({R.id.back, R.id.admission_time})
    @Override
    public void limitClick(View view) {
        // Runs the base handler before dispatching on the view id.
        super.limitClick(view);
        //1.返回
        if (view.getId() == com.solnevex.seller.R.id.back) {
            // Back returns RESULT_OK with no extra, so the caller gets no image string from this
            // path.
            setResult(RESULT_OK);
            finish();
        }
        //2.提交
        else if (view.getId() == com.solnevex.seller.R.id.more) {
            // When postImageList is non-empty the result has to wait for the upload; reqPost
            // finishes the activity from its success callback, and the dialog shown here is
            // dismissed by each of its three callbacks.
            if (pushImageAdapter.postImageList().size() > 0){
                mLoadDialog.show();
                reqPost();
            }else {
                // With nothing to upload, the string is built from the current mUrls, written back
                // into the launching Intent under the key it was read from, and returned with code
                // 33.
                imgs = pushImageAdapter.getImageList(mUrls);
                Intent intent = getIntent();
                intent.putExtra(SellerUploadImgAtlasActivity.class.getSimpleName(), imgs);
                setResult(33, intent);
                finish();
            }
        }
    }

    /**
     * 初始化 相册图片
     */
    private void initAddPics() {
        //1.设置行列并且设置上部边距
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0,20,0,0);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        swipeTarget.setLayoutManager(layoutManager);

        //2.设置添加删除动画
        swipeTarget.setItemAnimator(new DefaultItemAnimator());

        //3.创建适配器
        pushImageAdapter = new PushImageAdapter(this, com.solnevex.seller.R.layout.item_push_img, mUrls);

        //4.设置选择图片的最大的数量
        pushImageAdapter.selectCount(10);

        //5.添加条目点击事件
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                PushImage p = mUrls.get(position);

                // An entry whose type the adapter treats as the add type opens the chooser; any
                // other entry opens PicController over all adapter entries, starting at the tapped
                // position.
                if (pushImageAdapter.isAdd(p.getType())) {
                    show(pushImageAdapter.getSelectCount());
                } else {
                    PicController pic = new PicController(SellerUploadImgAtlasActivity.this);
                    pic.addViewAndPushImageImageUrls(swipeTarget, pushImageAdapter.getAll());
                    pic.setPosition(position);
                    pic.start();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        //6.设置适配器
        swipeTarget.setAdapter(pushImageAdapter);

    }

    /**
     * Activity 回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored for both request codes.
        if (data != null) {
            //1.处理选择相册的回调
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {

                // Gallery picks are turned into PushImage entries and added to the adapter in one
                // call.
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);

                pushImageAdapter.addAllNotifyData(filePaths);
                //2.处理拍照的回调
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
                if (data != null) {

                    MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                    // Only type 1 is added, as a type-0 entry; types 2 and 3 show a toast, and any
                    // other type does nothing.
                    switch (media.getType()) {
                        case 1:// 图片
                            pushImageAdapter.addNotifyData(new PushImage(0,media.getUrl()));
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
        }
    }


    /**
     * post 上传
     */
    private void reqPost() {

        // On success the uploaded entries become a list of address strings joined into one string,
        // which replaces the extra on the launching Intent and is returned with code 33.
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {

                //1.获取 result  list 集合
                List<String> list = pushImageAdapter.getResultList(result);
                //2.将集合转换成 字符串
                String img = pushImageAdapter.getImageStringList(list);
                mLoadDialog.dismiss();
                ToastUtils.toast("已上传");
                //返回上一个页面
                Intent intent = getIntent();
                intent.putExtra(SellerUploadImgAtlasActivity.class.getSimpleName(), img);
                setResult(33, intent);
                finish();
            }

            @Override
            public void onUploadCancel() {
                // Cancel and error only close the loading dialog, so the activity stays open and
                // the user can submit again.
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
     * 显示拍照或相册
     */
    public void show(int selectCount) {
        // The head option starts the custom camera and the foot option requests up to selectCount
        // gallery images under REQUEST_ALBUM_OK; both dismiss the dialog first, and
        // onActivityResult handles what comes back.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //委任申请拍照
                PermissionUtils.requestCustomCamera(SellerUploadImgAtlasActivity.this);
            }
        });
        dialog.addBottomMsgFoot(this.getResources().getString(com.solnevex.seller.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //委任申请相册
                PermissionUtils.requestImage(SellerUploadImgAtlasActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }


}
