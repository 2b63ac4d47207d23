/*
 * Creates a new action review or edits an existing one. It collects text and a grid of photos and
 * videos, uploads the local media, and posts the result to the Add or Update API. initData fixes
 * the mode by whether an ActionReview extra is present; mActionReviewId stays -1 in create mode.
 * On publish, mPostList is rebuilt as {url, type} maps, first from media that are already remote
 * and then from the upload callback, and addParams builds the request from that list. One handler
 * receives both the upload result and the post result, and it finishes with RESULT_OK when the
 * post succeeds.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.action.R2;
import com.solnevex.action.adapter.ActionReviewAddAdapter;
import com.solnevex.action.bean.ActionReview;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MediaFile;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.CleanEditText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered under this route path. Callers pass action_review for edit mode, or action_id and
 * action_title for create mode.
 */
@Route(path = "/action_review_detail/main")
public class ActionReviewCreateActivity extends BaseActivity {

    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.more)
    TextView mTvMore;
    @BindView(R2.id.et_content)
    CleanEditText mEtContent;
    @BindView(R2.id.add_rv)
    RecyclerView mAddRv;
    /**
     * From the "action_id" extra in create mode, or from the edited review's actionId in edit mode.
     * Sent as action_id.
     */
    private int mActionId;
    private String mActionTitle;
    private ActionReviewAddAdapter mCommonAdapter;
    /**
     * The list passed to the adapter in initReviewRv; the item click handler compares positions
     * against its size.
     */
    private List<MultiMedia> mUrls = new ArrayList<>();
    /**
     * The {url, type} maps sent as review_document. It is cleared at the start of each publish and
     * filled with remote media first, then with upload results, so its first entry decides
     * cover_img.
     */
    private List<Map<String, String>> mPostList = new ArrayList<>();
    private DialogLoading mDialog;
    /**
     * Used to size each gallery request as MAXCOUNT minus the number of images the adapter already
     * holds.
     */
    private static final int MAXCOUNT = 9;
    /**
     * -1 means create mode. Any other value is the id of the review being edited, and it selects
     * the Update API and the action_review_id parameter.
     */
    private int mActionReviewId = -1;

    @Override
    public void setRootView() {
        setContentView(R.layout.action_review_create);
    }

    @Override
    protected void initData() {
        mTvMore.setText("发布");
        // Must run before either branch below, because both branches call mCommonAdapter, which
        // initReviewRv creates.
        initReviewRv();
        mEtContent.setNeedBomLine(false);
        Serializable serializable = getIntent().getSerializableExtra("action_review");
        if (serializable != null && serializable instanceof ActionReview) {
            mTitle.setText("编辑活动回顾");
            ActionReview actionReview = (ActionReview) serializable;
            initView(actionReview);
        } else {
            mTitle.setText("创建活动回顾");
            mActionId = getIntent().getIntExtra("action_id", -1);
            mActionTitle = getIntent().getStringExtra("action_title");
            mCommonAdapter.addData(null);
        }
    }

    /**
     * Parses the action id string to an int, which throws NumberFormatException if the string is
     * not numeric. It also parses the stored review_document JSON array back into MultiMedia
     * items, the same {url, type} shape that addParams writes.
     */
    private void initView(ActionReview mActionReview) {
        mActionReviewId = mActionReview.getActionReviewId();
        mActionId = Integer.parseInt(mActionReview.getActionId());
        mActionTitle = mActionReview.getActionTitle();
        mEtContent.setText(mActionReview.getReviewContent());
        String url = mActionReview.getReviewDocument();
        List<MultiMedia> mBeans = JSONObject.parseArray(url, MultiMedia.class);
        mCommonAdapter.addData(mBeans);
    }

    @Override
    protected void initWidget() {
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only a tap on the last position of mUrls opens the camera or gallery dialog;
                // taps on other positions do nothing here.
                if(position == mUrls.size()-1){
                    showBottomDialog();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R2.id.back, R2.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            // Publishing needs at least one image and a logged-in user; isEmpty shows its own
            // toast when there are no images.
            if (!isEmpty() && LoginUtils.isLogin(this)) {
                addAReview();
            }
        }
    }

    private void addAReview() {
        List<MultiMedia> multiMedias = mCommonAdapter.getImages();
        showLoadDialog();
        // Cleared so that a repeated publish does not resend entries from an earlier attempt.
        mPostList.clear();
        if (mActionReviewId == -1) {
            uploadImages(multiMedias);
        } else {
            List<MultiMedia> upLoadMedias = new ArrayList<>();
            for (int i = 0; i < multiMedias.size(); i++) {
                //网络url
                String url = multiMedias.get(i).getUrl();
                if (StringUtils.isNotEmpty(url) && url.contains("http")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("url", multiMedias.get(i).getUrl());
                    map.put("type", multiMedias.get(i).getType() + "");
                    mPostList.add(map);
                } else {
                    upLoadMedias.add(multiMedias.get(i));
                }
            }

            //上传图片
            if (upLoadMedias.size() > 0) {
                uploadImages(upLoadMedias);
            } else {
                //图片第一张为封面
                updateActionReview();
            }

        }
    }

    private boolean isEmpty() {
        boolean isEmpty = false;
        int size = mCommonAdapter.getImages().size();
        if (size <= 0) {
            ToastUtils.toast("请添加图片");
            isEmpty = true;
        }
        return isEmpty;
    }

    private void addActionReview() {
        String url = SolneVexConfig.getApiUrl("/api/action/Add");
        HttpParams params = new HttpParams();
        addParams(url, params);
    }

    private void updateActionReview() {
        String url = SolneVexConfig.getApiUrl("/api/action/Update");
        HttpParams params = new HttpParams();
        params.put("action_review_id", mActionReviewId);
        addParams(url, params);
    }

    /**
     * mPostList must not be empty, since get(0) would throw. Type "3" is what onActivityResult
     * assigns to video files, so a video cover is replaced by the thumbnail URL built with
     * argument 900; any other type uses the url itself. Both add and update reply with
     * ADDACTIONREVIEW.
     */
    private void addParams(String url, HttpParams params) {
        if ("3".equals(mPostList.get(0).get("type"))) {
            String thumbUrl = SolneVexConfig.getZLThumbUrl(mPostList.get(0).get("url"), 900);
            params.put("cover_img", thumbUrl);
        } else {
            params.put("cover_img", mPostList.get(0).get("url"));
        }
        params.put("action_id", mActionId + "");
        params.put("update_status", "1");
        params.put("action_title", mActionTitle);
        params.put("review_content", mEtContent.getText().toString());
        // A JSON array of {url, type} objects, which initView reads back with parseArray.
        params.put("review_document", JSONArray.toJSONString(mPostList));
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqPost(this, url, params, handler, ZLConstants.ADDACTIONREVIEW, true);
    }

    //此处是显示所选图片的RecycleView
    private void initReviewRv() {
        mAddRv.setLayoutManager(new GridLayoutManager(this, 3));
        mAddRv.setItemAnimator(new DefaultItemAnimator());
        //关闭条目变化动画，避免刷新时闪烁
        ((DefaultItemAnimator) mAddRv.getItemAnimator()).setSupportsChangeAnimations(false);

        mCommonAdapter = new ActionReviewAddAdapter(this, R.layout.gridview_img_item, mUrls);

        mAddRv.setAdapter(mCommonAdapter);
    }

    /**
     * For the gallery, the count passed is MAXCOUNT minus the images already added; with 4 images,
     * 5 is passed. Gallery results come back under REQUEST_ALBUM_OK.
     */
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(ActionReviewCreateActivity.this)
                .builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(ActionReviewCreateActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestMedia(ActionReviewCreateActivity.this, MAXCOUNT - mCommonAdapter.getImagesSize(), ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    /**
     * Created once and reused. It cannot be cancelled by an outside touch, so it stays up until
     * the handler dismisses it.
     */
    private void showLoadDialog() {
        if (null == mDialog) {
            mDialog = new DialogLoading(this,
                    R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在加载...");
        }
        mDialog.show();
    }

    //上传图片
    private void uploadImages(List<MultiMedia> multiMedias) {
        // The upload reports through handler; on REQUEST_UPLOADSUCCESS, msg.obj carries a
        // List<MediaFile>.
        UploadHelper.reqUploadFileMultiMedia(this, multiMedias, handler);
        showLoadDialog();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    // Uploaded files are appended after any remote entries already in mPostList.
                    // The same mode check as in addAReview then picks add or update.
                    List<MediaFile> mMediaFiles = (List<MediaFile>) msg.obj;
                    for (int i = 0; i < mMediaFiles.size(); i++) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", mMediaFiles.get(i).getUrl());
                        map.put("type", mMediaFiles.get(i).getType() + "");
                        mPostList.add(map);
                    }
                    if (mActionReviewId == -1) {
                        addActionReview();
                    } else {
                        updateActionReview();
                    }
                    break;
                // Both add and update reply with this code, so the toast text is chosen by mode.
                // RESULT_OK tells the caller that a review changed.
                case ZLConstants.ADDACTIONREVIEW:
                    if (mActionReviewId == -1) {
                        ToastUtils.toast("添加活动回顾成功！");
                    } else {
                        ToastUtils.toast("修改活动回顾成功！");
                    }
                    mDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Any other what code dismisses the loading dialog. A NetBean stored in the bundle
                // under its simple class name is shown as a toast unless its code is 0 or 9999.
                default:
                    mDialog.dismiss();

                    Bundle data = msg.getData();
                    NetBean netBean = (NetBean) data.getSerializable(NetBean.class.getSimpleName());
                    if (netBean != null && netBean.getRepCode() != 0 && netBean.getRepCode() != 9999) {
                        // 表示业务逻辑异常
                        String repMsg = netBean.getRepMsg();
                        ToastUtils.toast(repMsg);
                    }
                    break;
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each gallery path becomes a MultiMedia with type 3 if StringUtils judges it a video
        // file, otherwise type 1.
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            List<String> mGetPhotos = PermissionUtils.getImagePathList(data);
            List<MultiMedia> selectPaths = new ArrayList<>();
            if (null != mGetPhotos && mGetPhotos.size() > 0) {
                for (int i = 0; i < mGetPhotos.size(); i++) {
                    MultiMedia mFile = new MultiMedia();
                    //判断是否是视频
                    if (StringUtils.isVideoFile(mGetPhotos.get(i))) {
                        mFile.setType(3);
                    } else {
                        mFile.setType(1);
                    }
                    mFile.setUrl(mGetPhotos.get(i));
                    selectPaths.add(mFile);
                }
                mCommonAdapter.addData(selectPaths);
            }
        }
        // The camera branch compares resultCode with REQUEST_CAMERA rather than RESULT_OK, and it
        // reads a whole MultiMedia from the extra named by its simple class name.
        if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == ZLConstants.REQUEST_CAMERA && data != null) {
            MultiMedia multimedia = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
            if (multimedia != null) {
                List<MultiMedia> selectPaths = new ArrayList<>();
                selectPaths.add(multimedia);
                mCommonAdapter.addData(selectPaths);
            }
        }
    }
}
