/*
 * Collects a progress report for a seller's service order and submits it to the server. On start
 * it fetches the order's current step. That step's progress id later keys the submission and is
 * passed as the handler message's what value. A tap on the submit control checks the comment,
 * uploads any picked images first, then messages the handler. The handler builds the request from
 * the MsgToBean extra, or from the SellerMyServiceItem extra plus stored preferences. The fields
 * type, text and imgList carry the form state into it, and the loading dialog is dismissed on each
 * failure callback handled here.
 */
package com.solnevex.seller.view;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerCurrentPoress;
import com.solnevex.seller.bean.SellerMyServiceItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:进度反馈页面
 */
public class SellerProgressFeedbackActivity extends BaseActivity {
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
    @BindView(R.id.item_layout)
    LinearLayout itemLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.progress_node_name)
    TextView progressNodeName;
    /**
     * Created in initAddPics, called from initData; initWidget dereferences it, so initData has to
     * run before initWidget.
     */
    PushImageAdapter pushImageAdapter;
    private DialogLoading mLoadDialog;
    /**
     * Order passed in the intent; only read when no MsgToBean extra is present.
     */
    private SellerMyServiceItem item;
    /**
     * Null until GetOrderCurrentStep succeeds; while null, the submit control does nothing.
     */
    private SellerCurrentPoress mSellerCurrentPoress;
    /**
     * Backing list handed to the adapter; item clicks index into it by position, so it has to stay
     * the list the adapter displays.
     */
    private List<PushImage> mUrls = new ArrayList<>();
    /**
     * References of uploaded images, set just before the handler message is sent; an empty list
     * when nothing was picked.
     */
    private List<String> imgList;
    /**
     * Status sent with the submission: 1 after radio_ok, 0 after radio_no, and 1 if neither was
     * tapped.
     */
    private int type = 1;
    /**
     * Comment captured at submit time and read later by the handler.
     */
    private String text;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_progress_feedback);
    }

    @Override
    protected void initData() {
        mTitle.setText("进度反馈");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");
        item = (SellerMyServiceItem) getIntent().getSerializableExtra(SellerMyServiceItem.class.getSimpleName());
        // The current step must load before a submission can proceed, since its progress id gates
        // and keys the request.
        reqGetOrderCurrentStep();
        initAddPics();
        mLoadDialog = new DialogLoading(SellerProgressFeedbackActivity.this);
        mLoadDialog.setShowMsg("正在提交");
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.radio_ok, R.id.radio_no})
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.more) {
            super.limitClick(view);
            // Submit taps are ignored until the current step has arrived.
            if (mSellerCurrentPoress != null) {
                text = editComment.getText().toString();
                // Only an exactly empty string is rejected; a comment of two spaces passes.
                if ("".equals(text)) {
                    ToastUtils.toast("内容不能为空");
                } else {
                    mLoadDialog.show();
                    // With no picked images, the upload is skipped and imgList is reset to empty
                    // so the handler sends an empty desc_images.
                    if (pushImageAdapter.getImagesSize() <= 0) {
                        imgList = new ArrayList<>();
                        // The progress id travels as msg.what.
                        handler.sendEmptyMessage(mSellerCurrentPoress.getProgress_id());
                    } else {
                        reqPost(mSellerCurrentPoress.getProgress_id());
                    }
                }

            }

        } else if (view.getId() == R.id.radio_ok) {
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
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        // Picked images and the add tile are laid out three per row.
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, R.layout.item_push_img, mUrls);
        swipeTarget.setAdapter(pushImageAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage p = mUrls.get(position);
                // Only the add tile opens the picker; taps on already picked images do nothing.
                if (pushImageAdapter.isAdd(p.getType())) {
                    show(pushImageAdapter.getSelectCount());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
    }

    public void show(final int selectCount) {
        // Offers two sources: camera in the head entry, gallery in the foot entry.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerProgressFeedbackActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // REQUEST_ALBUM_OK is the request code onActivityResult checks to take the gallery
                // result.
                PermissionUtils.requestImage(SellerProgressFeedbackActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Gallery results are only taken with RESULT_OK, and every returned image is appended.
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == Activity.RESULT_OK) {
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                pushImageAdapter.addAllNotifyData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
                if (data != null) {
                    MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                    // Media type 1 is added as a PushImage of type 0; types 2 and 3 show an
                    // unsupported-format toast; any other type is ignored.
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
        }
    }

    public void reqGetOrderCurrentStep() {
        // Falls back to "1" when no park_id is stored.
        String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetOrderCurrentStep");
        final HttpParams params = new HttpParams();
        MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        String mParkId, mCompanyId, orderNo;

        // The MsgToBean extra takes precedence; otherwise the stored park_id and the order guid of
        // item are used.
        if (mMsgToBean != null) {
            mParkId = mMsgToBean.getPark_id();
            mCompanyId = mMsgToBean.getCompany_id() + "";
            orderNo = mMsgToBean.getOrder_no();
            params.put("park_id", mParkId);
            params.put("order_no", orderNo + "");
        } else {
            params.put("park_id", park_id);
            params.put("order_no", item.getOrder_guid() + "");
        }
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parsing repData sets the state that unlocks submitting.
                mSellerCurrentPoress = JSONObject.parseObject(result.getRepData(), SellerCurrentPoress.class);
                itemLayout.setVisibility(View.VISIBLE);
                // With progress order 2 and node name X this shows "第2步：X".
                progressNodeName.setText("第" + mSellerCurrentPoress.getProgress_order() + "步：" + mSellerCurrentPoress.getProgress_node_name());
            }

        }, true);
    }

    /**
     * msg.what carries the progress id of the feedback to submit.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ZLLogger.debug("发起请求");
            // Runs on the main thread after either the direct send or a finished upload, so the
            // form fields it reads are the values captured at submit time.
            String park_id = (String) SellerSpHelper.get(SellerProgressFeedbackActivity.this, "park_id", "1");
            String url = SolneVexConfig.getApiUrl("/api/sp_service/CreateProgressInstance");
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(SellerProgressFeedbackActivity.this, ParkEntRoleList.class.getSimpleName());
            String companyId = "";
            // Without a stored ParkEntRoleList nothing is sent; only the dialog is closed.
            if (null == parkEntRoleList) {
                mLoadDialog.dismiss();
            } else {
                companyId = parkEntRoleList.getCompany_id() + "";
                final HttpParams params = new HttpParams();
                MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
                String mParkId, mCompanyId, orderNo;
                // Same precedence as in reqGetOrderCurrentStep, plus company_id taken from the
                // extra or from the stored role list.
                if (mMsgToBean != null) {
                    mParkId = mMsgToBean.getPark_id();
                    mCompanyId = mMsgToBean.getCompany_id() + "";
                    orderNo = mMsgToBean.getOrder_no();
                    params.put("park_id", mParkId);
                    params.put("order_no", orderNo + "");
                    params.put("company_id", mCompanyId);
                } else {
                    params.put("park_id", park_id);
                    params.put("order_no", item.getOrder_guid() + "");
                    params.put("company_id", companyId);
                }
                params.put("progress_id", msg.what + "");
                params.put("status", type + "");
                params.put("progress_desc", text + "");
                // Joins references with commas and trims the trailing one: ["a","b"] builds "a,b,"
                // and becomes "a,b".
                if (imgList.size() > 0) {
                    StringBuffer buffer = new StringBuffer();
                    for (String str : imgList) {
                        buffer.append(str).append(",");
                    }
                    String descImages = buffer.toString().substring(0, buffer.length() - 1);
                    params.put("desc_images", descImages);
                } else {
                    params.put("desc_images", "");
                }
                NetHelper.reqPost(SellerProgressFeedbackActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        // Success closes the screen.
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
     * Uploads the picked images, then sends called_service_item_id to the handler as msg.what; the
     * caller passes the progress id.
     */
    private void reqPost(final int called_service_item_id) {
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                // imgList must be set before the message is sent, because the handler reads it.
                imgList = pushImageAdapter.getResultList(result);
                handler.sendEmptyMessage(called_service_item_id);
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
