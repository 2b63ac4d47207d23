/*
 * Screen for submitting feedback on the current progress step of a service order. On start it
 * reads the order from the launching intent and fetches the order's current step; submitting stays
 * inert until that step arrives. The user types a comment, picks one of two radio options (sent as
 * status 1 or 0) and can add photos from the camera or gallery into a three-column grid. On
 * submit, any photos are uploaded first, and then the step id is passed as the message code to a
 * Handler. The Handler posts the comment, status and comma-joined image URLs, and closes the
 * screen on success. A loading dialog covers the submit and is dismissed on each outcome the
 * callbacks report.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.service.R;
import com.solnevex.companyservice.bean.CurrentPoress;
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
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 进度反馈
 */

public class ProgressFeedbackActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.more)
    TextView mMore;
    @BindView(R.id.radio_ok_img)
    ImageView radioOkImg;
    @BindView(R.id.radio_no_img)
    ImageView radioNoImg;
    @BindView(R.id.edit_comment_et)
    EditText editComment;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.progress_node_name)
    TextView progressNodeName;
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    /**
     * Order passed in by the caller under MyServiceItem's simple class name. Its order guid is
     * sent as order_no in both requests, so the screen needs this extra.
     */
    private MyServiceItem item;

    PushImageAdapter pushImageAdapter;
    /**
     * Backing list shared with pushImageAdapter. Item clicks read it by position, so it has to
     * stay in step with the adapter.
     */
    private List<PushImage> mUrls = new ArrayList<>();

    private DialogLoading mLoadDialog;

    /**
     * Comment captured at submit time and read later by the handler, after any upload has
     * finished.
     */
    private String text;
    /**
     * Image URLs for the submit. It is set either to an empty list or to the upload results, and
     * in both paths this happens before the handler message is sent.
     */
    private List<String> imgList;
    /**
     * Status sent with the feedback: 1 after radio_ok, which is the default, and 0 after radio_no.
     */
    private int type = 1;
    /**
     * Current step returned by GetOrderCurrentStep. It stays null until that request succeeds, and
     * submit does nothing while it is null.
     */
    private CurrentPoress currentPoress;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_progress_feedback);
    }

    @Override
    protected void initData() {
        mTitle.setText("进度反馈");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");
        item = (MyServiceItem) getIntent().getSerializableExtra(MyServiceItem.class.getSimpleName());
        reqGetOrderCurrentStep();
        initAddPics();
        // The dialog is created once here and reused for every submit attempt.
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.radio_ok, R.id.radio_no})
    public void limitClick(View view) {
        // Every bound click arrives here, and the branch is chosen by the view's id.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            super.limitClick(view);
            // Without a loaded step there is no progress id to send, so the tap is ignored.
            if (currentPoress != null) {
                text = editComment.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces passes.
                if ("".equals(text)) {
                    ToastUtils.toast("内容不能为空");
                } else {
                    mLoadDialog.show();
                    // With no photos the upload is skipped. imgList becomes empty and the handler
                    // is triggered directly, so desc_images is sent as an empty string.
                    if (pushImageAdapter.getImagesSize() <= 0) {
                        imgList = new ArrayList<>();
                        handler.sendEmptyMessage(currentPoress.getProgress_id());
                    } else {
                        // With photos, the upload runs first and its success callback triggers the
                        // handler.
                        reqPost(currentPoress.getProgress_id());
                    }
                }
            }
        } else if (view.getId() == R.id.radio_ok) {
            // Choosing one option also resets the other option's icon, which keeps the two images
            // in line with type.
            type = 1;
            radioOkImg.setImageResource(R.mipmap.radio_ed_click);
            radioNoImg.setImageResource(R.mipmap.order_radio_ed);
        } else if (view.getId() == R.id.radio_no) {
            type = 0;
            radioNoImg.setImageResource(R.mipmap.radio_ed_click);
            radioOkImg.setImageResource(R.mipmap.order_radio_ed);
        }
    }

    private void initAddPics() {
        new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setMargins(0, 20, 0, 0);
        // Photos are laid out three per row.
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, R.layout.item_push_img, mUrls);
        swipeTarget.setAdapter(pushImageAdapter);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        // Relies on pushImageAdapter, which initAddPics creates during initData.
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage p = mUrls.get(position);
                // Only the adapter's add cell opens the picker; taps on photos already chosen do
                // nothing here.
                if (pushImageAdapter.isAdd(p.getType())) {
                    show(pushImageAdapter.getSelectCount());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }


    /**
     * Bottom dialog with a camera option and a gallery option. selectCount goes to the gallery
     * request, and each option dismisses the dialog before starting its request.
     */
    public void show(final int selectCount) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(ProgressFeedbackActivity.this);
            }
        });
        dialog.addBottomMsgFoot("图库", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(ProgressFeedbackActivity.this, selectCount);
            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with null data is ignored for both request codes.
        if (data != null) {
            // Gallery picks are added only with RESULT_OK, and all returned paths are appended in
            // one call.
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                pushImageAdapter.addAllNotifyData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == ZLConstants.REQUEST_CAMERA) {
                if (data != null) {
                    MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                    // Only media of type 1 is added, as a PushImage with type 0; other types are
                    // dropped.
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


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ZLLogger.debug("发起请求");
            /**
             * 请求数据
             */
            final String park_id = SharedUtils.getParkId(ProgressFeedbackActivity.this);
            final String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateProgressInstance");
            final String companyId = (String) SharedUtils.getWithParkUser(ProgressFeedbackActivity.this, "park_company_id", "");
            // Without a company id no request is made, and the only effect is closing the dialog.
            if (companyId == null || "".equals(companyId)) {
                mLoadDialog.dismiss();
            } else {
                HttpParams params = new HttpParams();
                params.put("park_id", park_id);
                params.put("order_no", item.getOrder_guid());
                params.put("progress_id", msg.what);
                params.put("company_id", companyId);
                params.put("status", type);
                params.put("progress_desc", text);
                // Example: ["a.jpg", "b.jpg"] builds "a.jpg,b.jpg,", and dropping the last
                // character gives "a.jpg,b.jpg". The size check keeps an empty list from reaching
                // substring(0, -1).
                if (imgList.size() > 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (String s : imgList) {
                        buffer.append(s).append(",");
                    }
                    String descImages = buffer.toString().substring(0, buffer.length() - 1);
                    params.put("desc_images", descImages);
                } else {
                    params.put("desc_images", "");
                }
                NetHelper.reqPost(ProgressFeedbackActivity.this, url, params, new HttpCallback() {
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
        }
    };

    /**
     * 请求进度节点
     */
    public void reqGetOrderCurrentStep() {
        final String park_id = SharedUtils.getParkId(this);
        final String url = SolneVexConfig.getApiUrl("/api/sp_service/GetOrderCurrentStep");
        final String companyId = (String) SharedUtils.getWithParkUser(this, "park_company_id", "");
        // With no company id the request is skipped, so currentPoress stays null and submit stays
        // inert.
        if (companyId != null && !"".equals(companyId)) {
            HttpParams params = new HttpParams();
            params.put("park_id", park_id);
            params.put("order_no", item.getOrder_guid());
            NetHelper.reqGet(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // The response body is parsed into the step, and then its order and node name
                    // are shown. For example, order 2 with name X gives "第2步：X".
                    currentPoress = JSONObject.parseObject(result.getRepData(), CurrentPoress.class);
                    itemLayout.setVisibility(View.VISIBLE);
                    progressNodeName.setText("第" + currentPoress.getProgress_order() + "步：" + currentPoress.getProgress_node_name());
                }
            }, true);
        }
    }

    /**
     * 图片上传
     *
     * @param progressId
     */
    private void reqPost(final int progressId) {
        // Uploads the adapter's images. On success the results are mapped to URLs and the handler
        // is triggered with the step id. Cancel or error only close the dialog.
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                imgList = pushImageAdapter.getResultList(result);
                handler.sendEmptyMessage(progressId);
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
}
