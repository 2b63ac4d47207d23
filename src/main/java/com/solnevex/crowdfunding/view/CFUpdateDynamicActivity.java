/*
 * Screen for posting a text-and-image update to a crowdfunding project whose id arrives in the
 * crowdId intent extra. Images come from the camera or gallery into a three-column grid capped at
 * six. A bottom panel switches between an emoji picker and a quick-phrase picker, and both append
 * text to the edit field. Submitting shows a loading dialog and uploads any images first; when the
 * upload reports success through the shared handler, it posts the text, crowd id, park id and
 * uploaded paths, and with no images it posts at once. The same handler also applies delayed panel
 * visibility changes and reacts to the post reply.
 */
package com.solnevex.crowdfunding.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.adapter.MultipleImageAdapter;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.fragment.EmojiFragment;
import com.solnevex.library.fragment.FastCommentFragment;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.CleanEditText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CFUpdateDynamicActivity extends BaseFragmentActivity implements EmojiFragment.AddEmoji
        , FastCommentFragment.FastComment {
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(R.id.bottom_toolbar)
    TextView mMore;
    @BindView(com.solnevex.apex.R.id.service_product_line)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_edit_frame)
    ImageView mFastComment;
    @BindView(R.id.search_mag_icon)
    FrameLayout mCommentContent;
    @BindView(R.id.search_button)
    ImageView mSelectEmoji;
    @BindView(R.id.action_context_bar)
    CleanEditText mEidtCommentEt;

    private FragmentManager mFragmentManager;
    /**
     * Fragment currently shown in the comment panel. It is hidden in the next transaction when the
     * other picker is chosen.
     */
    private BaseFragment hide;
    private EmojiFragment mEmojiFragment;
    private FastCommentFragment mFastCommentFragment;

    private boolean isShowBom;
    private MultipleImageAdapter mCommonAdapter;

    /**
     * Handed to the adapter when it is built. The item click listener treats the last position of
     * this list as the add-image cell.
     */
    private List<String> mUrls = new ArrayList<>();
    private DialogLoading mDialog;
    private int mOldId;  //点击图标的id；
    /**
     * Camera file name returned by requestCamera. onActivityResult rebuilds the photo path from
     * it, so it must still be set when the camera returns.
     */
    private String picName;
    /**
     * Project id sent as crowd_id; it stays 0 if the extra is missing.
     */
    private int crowdId;

    @Override
    public void setRootView() {
        setContentView(R.layout.update_dynamic);
    }

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(getResources().getString(R.string.submit));
        mTitle.setText(getResources().getString(R.string.update_dynamic));
        mFragmentManager = getSupportFragmentManager();
        mEmojiFragment = new EmojiFragment();
        mEmojiFragment.setAddEmoji(this);
        mFastCommentFragment = new FastCommentFragment();
        mFastCommentFragment.setFastComment(this);
        mEidtCommentEt.setHint(getResources().getString(R.string.update_dynamic_hint));
        mEidtCommentEt.setNeedBomLine(false);
        Intent intent = getIntent();
        if(intent!=null){
            crowdId = intent.getIntExtra("crowdId",0);
        }
        //使用 setLayoutManager 设置 RecyclerView 的布局方式
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mCommonAdapter = new MultipleImageAdapter(this, R.layout.gridview_img_item, mUrls);
        mCommonAdapter.refreshData(null);
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the last cell reacts to taps, and tapping an existing thumbnail does
                // nothing here. At six or more images a limit toast is shown instead of the source
                // dialog.
                if (position == (mUrls.size() - 1))   //判断是否是添加图片项
                {
                    if (mCommonAdapter.getImagesSize() >= 6) {
                        ToastUtils.toast("最多只能选择6张照片");
                    } else {
                        showBottomDialog();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEidtCommentEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while the field has text; typing one character enables
                // it, and deleting that character disables it again.
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(R.color.blue_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(R.color.unable_blue));
                }
            }
        });
        mEidtCommentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Action value 1 is MotionEvent.ACTION_UP. When the finger lifts on the field, the
                // picker panel is hidden at once and both icons reset. Returning false lets the
                // field still take focus and raise the keyboard.
                if (1 == event.getAction()) {
                    setVisibility(View.GONE);
                    mSelectEmoji.setImageResource(R.mipmap.select_emoji);
                    mFastComment.setImageResource(R.mipmap.fast_comment_unclick);
                }
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.select_photo, R.id.select_picture, R.id.select_emoji, R.id.fast_comment})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
            KeyBoardUtils.closeKeybord(mEidtCommentEt, CFUpdateDynamicActivity.this);
        } else if (view.getId() == R.id.more) {
            KeyBoardUtils.closeKeybord(mEidtCommentEt, CFUpdateDynamicActivity.this);
            // Nothing is sent unless LoginUtils reports a login. The loading dialog stays up
            // through the upload; the handler closes it on upload error or cancel, and a
            // successful post finishes the screen.
            if (LoginUtils.isLogin(this)) {
                List<String> images = mCommonAdapter.getImages();
                showLoadDialog();
                // With images, the upload's success message carries the uploaded paths on to
                // crowdDynamicCreate. Without images, the post goes out at once with null paths.
                if (images.size() > 0) {
                    uploadImages(images);
                } else {
                    crowdDynamicCreate(null);
                }
            }
        } else if (view.getId() == R.id.select_picture) {
            // The gallery and camera buttons use the same six-image limit as the grid's click
            // listener.
            if (mCommonAdapter.getImagesSize() >= 6) {
                ToastUtils.toast("最多只能选择6张照片");
            } else {
                requestImage();
            }
        } else if (view.getId() == R.id.select_photo) {
            if (mCommonAdapter.getImagesSize() >= 6) {
                ToastUtils.toast("最多只能选择6张照片");
            } else {
                requestCamera();
            }
        } else if (view.getId() == R.id.select_emoji) {  //显示表情view
            setShowBom(R.id.select_emoji, mEmojiFragment);
        } else if (view.getId() == R.id.fast_comment) {  //显示快捷评论view
            setShowBom(R.id.fast_comment, mFastCommentFragment);
        }
    }

    private void showBottomDialog() {
        // Two-choice sheet. Each choice dismisses the sheet before it starts its request, and the
        // same request methods serve the select_photo and select_picture buttons.
        final ZLBaseDialog dialog = new ZLBaseDialog(CFUpdateDynamicActivity.this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().
                        getString(R.string.take_photo),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        requestCamera();
                    }
                });
        dialog.addBottomMsgFoot(getResources().
                        getString(R.string.gallery),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        requestImage();
                    }
                });
        dialog.show();
    }
    //上传图片
    private void uploadImages(List<String> images) {
        // The handler passed here has cases for upload success, error and cancel; on success the
        // uploaded path list arrives in msg.obj.
        UploadHelper.reqUploadFileList(this, images, handler);
    }

    private void showLoadDialog(){
        // Built on the first submit and reused afterwards; touches outside it do not close it.
        if(mDialog==null){
            mDialog = new DialogLoading(this,R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在提交数据...");
        }
        mDialog.show();
    }

    /**
     * Switches the bottom panel between the emoji and quick-phrase fragments. Tapping the same
     * button as last time flips between panel and keyboard, and tapping the other button swaps
     * fragments. Example: with mOldId at 0, a tap on select_emoji takes the else branch, shows the
     * panel and adds and shows the emoji fragment. A second select_emoji tap finds the panel
     * visible, so it opens the keyboard and hides the panel. A fast_comment tap then shows the
     * panel after 100 ms, hides the emoji fragment and shows the fast-comment one.
     */
    private void setShowBom(int viewId, BaseFragment fragment) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mOldId == viewId) {
            if ((mCommentContent.getVisibility() == View.VISIBLE)) {  //当前状态是显示
                KeyBoardUtils.openKeybord(mEidtCommentEt, this);
                setVisibility(View.GONE);
                mSelectEmoji.setImageResource(R.mipmap.select_emoji);
                mFastComment.setImageResource(R.mipmap.fast_comment_unclick);
            } else {

                KeyBoardUtils.closeKeybord(mEidtCommentEt, CFUpdateDynamicActivity.this);
                setVisibility(View.VISIBLE);
                if (viewId == R.id.select_emoji) {
                    mSelectEmoji.setImageResource(R.mipmap.select_keyboard);
                    mFastComment.setImageResource(R.mipmap.fast_comment_unclick);
                } else {
                    mFastComment.setImageResource(R.mipmap.fast_comment_click);
                    mSelectEmoji.setImageResource(R.mipmap.select_emoji);
                }
            }
            isShowBom = !isShowBom;
        } else {
            if (View.GONE == mCommentContent.getVisibility()) {
                KeyBoardUtils.closeKeybord(mEidtCommentEt, CFUpdateDynamicActivity.this);
                setVisibility(View.VISIBLE);
                isShowBom = true;
            }
            if (viewId == R.id.select_emoji) {
                mFastComment.setImageResource(R.mipmap.fast_comment_unclick);
                mSelectEmoji.setImageResource(R.mipmap.select_keyboard);
            } else {
                mFastComment.setImageResource(R.mipmap.fast_comment_click);
                mSelectEmoji.setImageResource(R.mipmap.select_emoji);
            }

            // A fragment is added to comment_content only on first use. Later switches just hide
            // and show, so the same fragment instances are reused.
            if (!fragment.isAdded()) {
                ft.add(R.id.comment_content, fragment);
            }
            if (hide != null) {
                ft.hide(hide);
            }
            ft.show(fragment);
            ft.commit();
            hide = fragment;
        }
        // Recorded after either branch so the next tap can tell a repeat from a switch.
        mOldId = viewId;
    }

    private void setVisibility(int visibility) {
        // Visibility changes go through the handler instead of touching the view directly. Showing
        // is delayed 100 ms, which places it after the keyboard-close call that comes before every
        // VISIBLE request. Hiding is sent at once.
        Message message = handler.obtainMessage();
        message.arg1 = visibility;
        message.what = 1;
        if (visibility == View.VISIBLE)
            handler.sendMessageDelayed(message, 100);
        else
            handler.sendMessage(message);
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            List<String> resultPaths;
            // Message 1 is the panel visibility change from setVisibility, with the visibility in
            // arg1. The other cases are replies to the upload and post requests, keyed by
            // ZLConstants codes.
            switch (msg.what) {
                case 1: {
                    int visibility = msg.arg1;
                    // Any value other than VISIBLE, including INVISIBLE, hides the panel fully
                    // with GONE.
                    if (visibility == View.VISIBLE)
                        mCommentContent.setVisibility(View.VISIBLE);
                    else
                        mCommentContent.setVisibility(View.GONE);
                }
                break;

                case ZLConstants.CROWDDYNAMICCREATE:  //发送动态
                    ToastUtils.toast("更新动态成功！");
                    finish();
                    break;
                case ZLConstants.REQUEST_UPLOADERROR:  //文件上传失败
                    ToastUtils.toast("文件上传失败，请检查文件地址是否正确！");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case ZLConstants.REQUEST_UPLOADCANCEL:  //文件上传取消

                    ToastUtils.toast("文件上传已取消！");
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case ZLConstants.REQUEST_UPLOADSUCCESS:   //文件上传成功
                    // msg.obj is cast unchecked to the list of uploaded paths, which become the
                    // crowd_dynamic_img value.
                    resultPaths = (List<String>) msg.obj;
                    crowdDynamicCreate(resultPaths);
                    break;
            }
        }
    };

    @Override
    public void addEmoji(String emoji) {
        // Appends at the end whatever the cursor position is, then moves the cursor to the end;
        // fastComment does the same.
        String text = mEidtCommentEt.getText().toString() + emoji;
        mEidtCommentEt.setText(text);
        mEidtCommentEt.setSelection(mEidtCommentEt.length());
    }

    @Override
    public void fastComment(String comment) {
        String text = mEidtCommentEt.getText().toString() + comment;
        mEidtCommentEt.setText(text);
        mEidtCommentEt.setSelection(mEidtCommentEt.length());
    }


    /**
     * 更新众筹动态
     */
    private void crowdDynamicCreate(List<String> resultPaths) {
        // The request goes out only when a user is stored.
        final User user = SharedUtils.getUser(this);
        if (user != null) {
            String url = SolneVexConfig.getApiUrl("/api/crowd/CrowdDynamicCreate");
            HttpParams params = new HttpParams();
            String park_id = SharedUtils.getParkId(this);
            params.put("park_id", park_id);
            //动态信息
            params.put("crowd_dynamic_info", mEidtCommentEt.getText().toString());
            params.put("crowd_id", crowdId);
            // The path list, or null when there were no images, becomes a single string for
            // crowd_dynamic_img.
            String imageUrl = StringUtils.arrayToString(resultPaths);
            params.put("crowd_dynamic_img", imageUrl);
            // The reply comes back to the handler under CROWDDYNAMICCREATE, whose case shows a
            // toast and finishes the screen.
            NetHelper.reqPost(this, url, params, handler, ZLConstants.CROWDDYNAMICCREATE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // A gallery result hands its path list straight to the adapter. A camera result
            // carries no path, so the path is rebuilt from PHOTOPATH and the picName saved by
            // requestCamera.
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                List<String> imagePathList = PermissionUtils.getImagePathList(data);
                mCommonAdapter.refreshData(imagePathList);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == RESULT_OK) {
                List<String> filePaths = new ArrayList<>();
                filePaths.add(SDCardUtils.PHOTOPATH + File.separator + picName);
                mCommonAdapter.refreshData(filePaths);
            }
        } catch (Exception e) {
            // Any failure while reading the result is printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    private void requestCamera() {
        KeyBoardUtils.closeKeybord(mEidtCommentEt,CFUpdateDynamicActivity.this);
        // Closes the keyboard first and keeps the returned file name for onActivityResult.
        picName = PermissionUtils.requestCamera(this, "add_dynamic");
    }

    private void requestImage() {
        // Asks for no more than the remaining slots, ZLConstants.MAXIMGCOUNT minus the images
        // already chosen. It uses REQUEST_CODE_CHOOSE, which onActivityResult matches.
        PermissionUtils.requestImage(this, (ZLConstants.MAXIMGCOUNT - mCommonAdapter.getImagesSize()), ZLConstants.REQUEST_CODE_CHOOSE);
    }
}
