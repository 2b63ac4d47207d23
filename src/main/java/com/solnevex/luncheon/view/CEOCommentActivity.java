/*
 * Runs the screen where a user rates an order with stars, writes a comment, attaches pictures and
 * submits it. Tapping a star sets `index`, and `resetView` repaints the row from it. Submitting
 * shows a loading dialog and takes one of two paths. With no pending pictures it uses the
 * adapter's existing list at once; otherwise it uploads first and uses the returned list. Both
 * paths store the result in `imgList` and then post a message to `handler`, which calls
 * `reqCreateComment` to send score, text and images. Failures and cancels close the dialog;
 * success closes the screen with result code 1.
 */
package com.solnevex.luncheon.view;

import android.annotation.SuppressLint;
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
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.UploadImageCallback;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.luncheon.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router path; the caller is expected to pass the order id as the "orderId"
 * intent extra.
 */
@Route(path = "/ceo_omment/detail")
public class CEOCommentActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.stars_group_lin)
    LinearLayout starsGroupLin;
    @BindView(R.id.edit_comment_et)
    EditText editCommentEt;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Passed to the image adapter and read by adapter position in the item click listener.
     */
    private List<PushImage> mUrls = new ArrayList<>();
    /**
     * Zero-based position of the last lit star; the score sent is `index + 1`, so the default 4
     * submits 5.
     */
    private int index = 4;
    private PushImageAdapter pushImageAdapter;
    private DialogLoading mLoadDialog;
    /**
     * Filled just before the handler message is sent; `reqCreateComment` reads its size, so it
     * must be set by then.
     */
    private List<String> imgList;
    /**
     * Sent as OrderID; null if the extra was absent.
     */
    private String mOrderId;

    /**
     * Created on the main thread, so `reqCreateComment` runs there even when triggered from an
     * upload callback. Any message triggers it, whatever its contents.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            reqCreateComment();
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.luncheon_comment);
    }

    @Override
    protected void initData() {
        mTitle.setText("服务评价");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");
        mOrderId = getIntent().getStringExtra("orderId");
        // Paints the initial stars from the default `index` before any tap.
        resetView();
        initStarsGroup();
        initAddPics();
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
    }

    private void initAddPics() {
        // Three-column grid of picked pictures.
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, R.layout.item_push_img, mUrls);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage pushImage = mUrls.get(position);
                // Only the item the adapter reports as an "add" type opens the picker. Taps on
                // pictures already added do nothing.
                if (pushImageAdapter.isAdd(pushImage.getType())) {
                    // Passes the adapter's current selection count to the picker; results come
                    // back in `onActivityResult`.
                    SystemTool.reqPhoto(CEOCommentActivity.this, pushImageAdapter.getSelectCount());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
        swipeTarget.setAdapter(pushImageAdapter);
    }

    private void initStarsGroup() {
        for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
            // Copied into a final local because the listener captures it; tapping the third child
            // sets `index` to 2 and later Score to "3".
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
            // Each child of the stars row must be an ImageView or this cast fails.
            ImageView image = (ImageView) starsGroupLin.getChildAt(i);
            // Lights every star up to and including `index`: with `index` 2, children 0–2 are lit
            // and the rest are unlit.
            if (i <= index) {
                image.setImageResource(R.mipmap.icon_stars_click);
            } else {
                image.setImageResource(R.mipmap.icon_stars_un_click);
            }
        }
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            // The dialog stays up until an error, cancel or success path ends the flow.
            mLoadDialog.show();
            //如果没有上传图片的
            if (pushImageAdapter.postImageList().size() <= 0) {
                // No pending uploads, so the adapter's existing list is used directly without a
                // network upload.
                imgList = pushImageAdapter.getALiImageList();
                handler.sendEmptyMessage(0);
            } else {
                reqPost();
            }
        }
    }

    private void reqPost() {
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                // Turns the upload result into the list of image strings to submit.
                imgList = pushImageAdapter.getResultList(result);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadCancel() {
                super.onUploadCancel();
                // Closing the dialog on cancel or error lets the user tap submit again.
                mLoadDialog.dismiss();
            }

            @Override
            public void onUploadError() {
                super.onUploadError();
                mLoadDialog.dismiss();
            }
        });
    }


    public void reqCreateComment() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEO/CreateComment");
        HttpParams params = new HttpParams();
        params.put("OrderID", mOrderId);
        // Converts the zero-based `index` to the one-based score as a string.
        params.put("Score", "" + (index + 1));
        String editComment = editCommentEt.getText().toString();
        // An empty comment is sent as an empty string rather than being left out.
        if ("".equals(editComment)) {
            params.put("ComentDesc", "");
        } else {
            params.put("ComentDesc", editComment);
        }
        if (imgList.size() > 0) {
            // Joins the images with commas, then drops the trailing comma: ["a","b"] becomes
            // "a,b," and then "a,b".
            StringBuffer buffer = new StringBuffer();
            for (String s : imgList) {
                buffer.append(s).append(",");
            }
            String descImages = buffer.toString().substring(0, buffer.length() - 1);
            params.put("CommentImages", descImages);
        } else {
            params.put("CommentImages", "");
        }

        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("评价完成");
                // Result code 1 tells the caller the comment was created.
                setResult(1);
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
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album picks add every returned picture at once.
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
            pushImageAdapter.addAllNotifyData(filePaths);
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
            if (data != null) {
                MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                // Only media of type 1 is added, wrapped as a PushImage with type 0. Other types
                // are ignored.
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
}
