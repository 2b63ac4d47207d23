/*
 * Collects a star rating, text and images for a shop order and posts them as a comment. The order
 * comes from either a ShopOrderItem or an OrderDetail extra, and item takes precedence wherever it
 * is read. Tapping submit shows a loading dialog and uploads any new local images through
 * UploadHelper. It then sends a message to the handler, which calls reqCreateComment to post the
 * form and, on success, finish with result code 66. The rating lives in index, a 0-based star
 * position shared by the star listeners, resetView and the request.
 */
package com.solnevex.luncheon.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.adapter.PushImageAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.bean.ShopOrderItem;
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
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.luncheon.R;
import com.solnevex.luncheon.bean.OrderDetail;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：店铺评论界面
 */

@Route(
        path = "/shop_comment/detail"
)
public class ShopCommentActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.stars_group_lin)
    LinearLayout starsGroupLin;
    @BindView(R.id.edit_comment_et)
    EditText editCommentEt;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * 待添加的多媒体列表
     */
    private List<PushImage> mUrls = new ArrayList<PushImage>();

    /**
     * 多媒体适配器
     */
    private PushImageAdapter pushImageAdapter;
    /**
     * When item is null, orderDetail is read instead, so the caller must supply one of the two
     * extras.
     */
    private ShopOrderItem item;
    private OrderDetail orderDetail;
    private DialogLoading mLoadDialog;
    /**
     * Image URLs to attach. It must be assigned before the handler message is sent, because
     * reqCreateComment reads it.
     */
    private List<String> imgList;
    //五角星评分
    private int index = 4;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_shop_comment);
    }

    @Override
    protected void initData() {
        mTitle.setText("服务评价");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");
        item = (ShopOrderItem) getIntent().getSerializableExtra(ShopOrderItem.class.getSimpleName());
        orderDetail = (OrderDetail) getIntent().getSerializableExtra(OrderDetail.class.getSimpleName());
        if (item != null) {
            // The store logo is loaded as a thumbnail built by SolneVexConfig with size 100.
            String url = SolneVexConfig.getZLThumbUrl(item.getSigns(), 100);
            GlideUtils.loadImageViewLineGrayFitCenter(this, url, img);
            titleBar.setText(item.getNameOfStore());
        } else {
            String url = SolneVexConfig.getZLThumbUrl(orderDetail.getSigns(), 100);
            GlideUtils.loadImageViewLineGrayFitCenter(this, url, img);
            titleBar.setText(orderDetail.getNameOfStore());
        }
        // resetView runs before any click so the stars match the default index of 4, lighting
        // children 0 through 4.
        resetView();
        initStarsGroup();
        initAddPics();
        // limitClick shows this dialog on submit, and the upload callbacks dismiss it on cancel or
        // error.
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");

    }


    /**
     * 功能: 添加多媒体
     */
    private void initAddPics() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);

        // Images are laid out in a three-column grid.
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, R.layout.item_push_img, mUrls);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the cell the adapter reports as the add type opens the photo picker, with
                // the adapter's select count passed to reqPhoto; tapping an existing image does
                // nothing.
                PushImage p = mUrls.get(position);
                if (pushImageAdapter.isAdd(p.getType())) {
                    SystemTool.reqPhoto(ShopCommentActivity.this, pushImageAdapter.getSelectCount());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        swipeTarget.setAdapter(pushImageAdapter);
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            mLoadDialog.show();
            // When postImageList is empty there is nothing to upload, so imgList is taken from
            // getALiImageList and the comment is posted straight away; otherwise reqPost uploads
            // first.
            if (pushImageAdapter.postImageList().size() <= 0) {
                imgList = pushImageAdapter.getALiImageList();
                handler.sendEmptyMessage(0);
            } else {
                reqPost();
            }

        }
    }

    /**
     * 功能: 上传多媒体
     */
    private void reqPost() {
        // On success, getResultList turns the uploaded results into the string list. Cancel and
        // error only dismiss the dialog, so submit can be tapped again.
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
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
     * Both submit paths send message 0 here, and the message value is ignored. The Handler is
     * created with no looper argument while the activity is constructed, so handleMessage runs on
     * that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            reqCreateComment();
        }
    };

    /**
     * 提交评论
     */
    public void reqCreateComment() {
        String url = SolneVexConfig.getApiUrl("/api/Shopping/CreateComment");
        HttpParams params = new HttpParams();

        if (null != item) {
            params.put("OrderID", item.getOrderID());

        } else {
            params.put("OrderID", orderDetail.getOrderID());
        }
        // Score is index plus one, so index 0 sends "1" and the default 4 sends "5".
        params.put("Score", (index + 1) + "");
        String editComment = editCommentEt.getText().toString();
        // Empty text is sent as "", and any other text is sent unchanged.
        if ("".equals(editComment)) {
            params.put("ComentDesc", "");
        } else {
            params.put("ComentDesc", editComment);
        }
        // URLs are joined with a comma after each one, then the last character is cut off. For
        // example, ["a","b"] builds "a,b," and sends "a,b". An empty list sends "".
        if (imgList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (String s : imgList) {
                buffer.append(s).append(",");
            }
            String descImages = buffer.toString().substring(0, buffer.length() - 1);
            params.put("CommentImages", descImages);
        } else {
            params.put("CommentImages","");
        }
        // The false flag is passed through to NetHelper. On success a toast appears, result code
        // 66 is set for the caller, and the screen closes.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("评价完成");
                setResult(66);
                finish();
            }
        }, false);
    }

    private void initStarsGroup() {
        // Each child of starsGroupLin gets a listener that captures its position. For example,
        // tapping the third child sets index to 2 and relights children 0 to 2.
        for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
            final int finalI = i;
            starsGroupLin.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = finalI;
                    resetView();
                }
            });

        }
    }

    private void resetView() {
        for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
            // Every child is cast to ImageView, so starsGroupLin must contain only ImageViews.
            ImageView image = (ImageView) starsGroupLin.getChildAt(i);
            if (i <= index) {
                image.setImageResource(R.mipmap.icon_stars_click);
            } else {
                image.setImageResource(R.mipmap.icon_stars_un_click);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An album result adds every path returned by PermissionUtils.
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
            pushImageAdapter.addAllNotifyData(filePaths);
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5 && data != null) {
            MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
            switch (media.getType()) {
                case 1:
                    pushImageAdapter.addNotifyData(new PushImage(0, media.getUrl()));
                    break;
                default:
                    break;
            }
        }
    }
}
