/*
 * Screen for writing a comment, or a reply, on an action or crowd item: text is typed or appended
 * from an emoji or quick-phrase panel, and up to ZLConstants.MAXIMGCOUNT images can come from the
 * gallery or camera. initData reads the target item and reply fields from the launching intent and
 * sets up the image grid, and limitClick routes the bound buttons. On send, showAction uploads any
 * images through UploadHelper, and the shared handler passes the upload result on to
 * addActionComment; it also handles the posted comment's reply by setting RESULT_OK and finishing.
 * The same handler shows and hides the bottom panel, which setShowBom and the text field's touch
 * listener drive through setVisibility.
 */
package com.solnevex.library.view;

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
import com.solnevex.apex.R;
import com.solnevex.library.adapter.MultipleImageAdapter;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.bean.CrowdItem;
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
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.CleanEditText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both panel callbacks so the emoji and quick-comment fragments append their text into
 * mEidtCommentEt.
 */
public class ActionEditCommentActivity extends BaseFragmentActivity implements EmojiFragment.AddEmoji,
        FastCommentFragment.FastComment {
    @BindView(R.id.ll_unband_wechat)
    ImageView mBackIv;
    @BindView(com.solnevex.library.R.id.originalLayout)
    TextView mBackText;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(com.solnevex.library.R.id.action_context_bar)
    CleanEditText mEidtCommentEt;
    @BindView(com.solnevex.library.R.id.search_plate)
    RecyclerView mRecyclerView;
    @BindView(com.solnevex.library.R.id.search_button)
    ImageView mSelectEmoji;
    @BindView(com.solnevex.library.R.id.search_edit_frame)
    ImageView mFastComment;
    @BindView(com.solnevex.library.R.id.search_mag_icon)
    FrameLayout mCommentContent;

    /**
     * Comment target read from the intent; when both are present, addActionComment uses mAction.
     */
    private CrowdItem mCrowd;
    private ActionItem mAction;

    private FastCommentFragment mFastCommentFragment;
    private EmojiFragment mEmojiFragment;
    /**
     * Fragment currently shown in the bottom panel, hidden in the next transaction when the other
     * panel button is picked.
     */
    private BaseFragment hide;
    /**
     * Id of the bottom button tapped last; it is 0 until the first tap, so the first tap always
     * takes the different-button path in setShowBom.
     */
    private int mOldId;
    private FragmentManager mFragmentManager;
    private MultipleImageAdapter mCommonAdapter;
    /**
     * Backing list handed to the adapter; the item-click handler compares the tapped position with
     * its last index.
     */
    private List<String> mUrls = new ArrayList<>();
    private DialogLoading mDialog;
    private boolean isShowBom;

    /**
     * File name returned by requestCamera, needed in onActivityResult to rebuild the captured
     * photo's path.
     */
    private String picName;
    /**
     * Reply fields copied from the intent and sent unchanged with the comment; any of them may be
     * null when the intent lacks them.
     */
    private String Up_ID;
    private String Accept_User_ID;
    private String Accept_User_NickName;
    private String Accept_Topic;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.library.R.layout.action_edit_comment);
    }

    @Override
    protected void initData() {
        super.initData();
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(com.solnevex.library.R.string.cancel));
        mMore.setVisibility(View.VISIBLE);
        mMore.setText(getResources().getString(com.solnevex.library.R.string.send));
        mTitle.setText(getResources().getString(com.solnevex.library.R.string.comment));
        Intent intent = getIntent();
        if (intent != null) {
            // The intent's title replaces the default comment title set just above.
            String title = intent.getStringExtra("title");
            mTitle.setText(title);
            Serializable action = intent.getSerializableExtra("action");
            Serializable crowd = intent.getSerializableExtra("crowd");
            //  回复
            Up_ID = intent.getStringExtra("Up_ID");
            Accept_User_ID = intent.getStringExtra("Accept_User_ID");
            Accept_User_NickName = intent.getStringExtra("Accept_User_NickName");
            Accept_Topic = intent.getStringExtra("Accept_Topic");
            // Extras are kept only if they have the expected type; anything else leaves the field
            // null.
            if (action != null && action instanceof ActionItem) {
                mAction = (ActionItem) action;
            }
            if (crowd != null && crowd instanceof CrowdItem) {
                mCrowd = (CrowdItem) crowd;
            }
        }
        mFragmentManager = getSupportFragmentManager();
        mEmojiFragment = new EmojiFragment();
        mEmojiFragment.setAddEmoji(this);
        mFastCommentFragment = new FastCommentFragment();
        mFastCommentFragment.setFastComment(this);
        mEidtCommentEt.setNeedBomLine(false);
        // Three cells per row for the selected images.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mCommonAdapter = new MultipleImageAdapter(this, com.solnevex.library.R.layout.gridview_img_item, mUrls);
        mCommonAdapter.refreshData(null);
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the last cell opens the take-photo/gallery dialog unless the image limit
                // is reached; any other cell opens a PicController preview of all images, starting
                // at the tapped position.
                if (position == mUrls.size() - 1) {
                    if (mCommonAdapter.getImagesSize() >= ZLConstants.MAXIMGCOUNT) {
                        ToastUtils.toast("最多只能选择6张照片");
                    } else {
                        showBottomDialog();
                    }
                } else {
                    PicController controller = new PicController(mActivity);
                    controller.addImageListUrls(mCommonAdapter.getImages());
                    controller.setPosition(position);
                    controller.start();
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
                // Send is enabled and drawn in the active colour only while the text field is
                // non-empty.
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(com.solnevex.library.R.color.blue_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(com.solnevex.library.R.color.unable_blue));
                }
            }
        });

        //监听EditText是否被点击
        mEidtCommentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift the bottom panel is hidden and both panel icons reset; returning
                // false lets the field still take focus and show the keyboard.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    setVisibility(View.GONE);
                    mSelectEmoji.setImageResource(com.solnevex.library.R.mipmap.select_emoji);
                    mFastComment.setImageResource(com.solnevex.library.R.mipmap.fast_comment_unclick);
                }
                return false;
            }
        });
    }

    @Override
    @OnClick({com.solnevex.library.R.id.back, com.solnevex.library.R.id.more, com.solnevex.library.R.id.select_picture, com.solnevex.library.R.id.select_photo,
            com.solnevex.library.R.id.select_emoji, com.solnevex.library.R.id.fast_comment})
    public void limitClick(View view) {
        super.limitClick(view);

        // finish and the keyboard close run in the same call, so the keyboard still closes after
        // finish is requested.
        if (view.getId() == com.solnevex.library.R.id.back) {
            finish();
            KeyBoardUtils.closeKeybord(mEidtCommentEt, this);
        } else if (view.getId() == com.solnevex.library.R.id.more) {
            // Send closes the keyboard and submits only when LoginUtils reports a logged-in user.
            KeyBoardUtils.closeKeybord(mEidtCommentEt, this);
            SharedUtils.getUser(this);
            if (LoginUtils.isLogin(this)) {
                showAction();
            }
        } else if (view.getId() == com.solnevex.library.R.id.select_picture) {//相册
            if (mCommonAdapter.getImagesSize() >= ZLConstants.MAXIMGCOUNT) {
                ToastUtils.toast("最多只能选择6张照片");
            } else {
                // Only the remaining slots are requested: with a limit of 6 and 2 images already
                // picked, the gallery may return at most 4.
                PermissionUtils.requestImage(this, ZLConstants.MAXIMGCOUNT - mCommonAdapter.getImagesSize(), ZLConstants.REQUEST_CODE_CHOOSE);
            }
        } else if (view.getId() == com.solnevex.library.R.id.select_photo) {
            if (mCommonAdapter.getImagesSize() >= ZLConstants.MAXIMGCOUNT) {
                ToastUtils.toast("最多只能选择6张照片");
            } else {
                requestCamera();
            }
        } else if (view.getId() == com.solnevex.library.R.id.select_emoji) {
            // Both panel buttons share setShowBom; the id decides which icon is highlighted and
            // which fragment is shown.
            setShowBom(com.solnevex.library.R.id.select_emoji, mEmojiFragment);
        } else if (view.getId() == com.solnevex.library.R.id.fast_comment) {
            setShowBom(com.solnevex.library.R.id.fast_comment, mFastCommentFragment);
        }
    }

    /**
     * 提交数据
     */
    private void showAction() {
        List<String> images = mCommonAdapter.getImages();

        // Blank text with no images only shows a toast. Otherwise the loading dialog stays up
        // until the handler dismisses it: with images the upload runs first and the handler's
        // upload-success case calls addActionComment with the returned paths; without images the
        // comment is posted at once with null.
        if (mEidtCommentEt.getText().toString().equals("") && images.size() <= 0) {
            ToastUtils.toast("评论内容不能为空");
        } else {
            showLoadDialog();
            if (images.size() > 0) {
                uploadImages(images);
            } else {
                addActionComment(null);
            }
        }
    }

    private void showBottomDialog() {
        // Two-entry chooser; each entry dismisses the dialog first, then starts the camera or
        // requests the remaining slot count from the gallery, as limitClick does.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.library.R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestCamera();
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.library.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(ActionEditCommentActivity.this, ZLConstants.MAXIMGCOUNT - mCommonAdapter.getImagesSize(), ZLConstants.REQUEST_CODE_CHOOSE);
            }
        });
        dialog.show();
    }

    /**
     * Bound to the looper of the thread that builds the activity. It handles what 1 from
     * setVisibility, plus the codes that the upload and post calls are given along with this
     * handler.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // arg1 carries the requested visibility; any value other than VISIBLE
                    // collapses the panel to GONE.
                    int visible = msg.arg1;
                    if (visible == View.VISIBLE) {
                        mCommentContent.setVisibility(View.VISIBLE);
                    } else {
                        mCommentContent.setVisibility(View.GONE);
                    }
                    break;
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    //上传成功
                    List<String> resultPaths = (List<String>)msg.obj;
                    addActionComment(resultPaths);
                    break;
                case ZLConstants.REQUEST_UPLOADERROR:
                    ToastUtils.toast("文件上传失败，请检查文件地址是否正确！");

                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                case ZLConstants.REQUEST_UPLOADCANCEL:
                    ToastUtils.toast("文件上传已取消！");

                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    break;
                // This case has no break, so after reporting success and finishing it falls into
                // default and dismisses the loading dialog.
                case ZLConstants.ADDACTIONCOMMENT://发表评论
                    ToastUtils.toast("发表评论成功！");
                    setResult(RESULT_OK);
                    finish();
                // Any other what value only dismisses the loading dialog.
                default:
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }
            }
        }
    };

    private void uploadImages(List<String> images) {
        // The handler is passed along so the upload outcome arrives as a handler message.
        UploadHelper.reqUploadFileList(this, images, handler);
    }

    private void showLoadDialog() {
        // Created once and reused for later sends; outside touches cannot cancel it while data is
        // being submitted.
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.library.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在提交数据...");
        }
        mDialog.show();
    }

    /**
     * 改变底部布局
     *
     * @param viewId 选中的View
     */
    private void setShowBom(int viewId, BaseFragment whichFragment) {
        // Same button twice: a visible panel closes and the keyboard reopens, while a hidden panel
        // opens with the keyboard closed, and the shown fragment is left as it is. Different
        // button: the panel opens if it was closed, the new fragment is added on first use, the
        // previous one is hidden, and the new one is shown. Trace: emoji opens the emoji panel;
        // emoji again closes it and raises the keyboard; fast comment then closes the keyboard,
        // opens the panel, hides emoji and shows the quick phrases.
        boolean isSameId = false;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mOldId == viewId) {
            isSameId = true;
        }
        if (isSameId) {
            //同一个按钮事件
            if (mCommentContent.getVisibility() == View.VISIBLE) {
                KeyBoardUtils.openKeybord(mEidtCommentEt, this);
                setVisibility(View.GONE);
                mSelectEmoji.setImageResource(com.solnevex.library.R.mipmap.select_emoji);
                mFastComment.setImageResource(com.solnevex.library.R.mipmap.fast_comment_unclick);
            } else {
                //隐藏输入框
                KeyBoardUtils.closeKeybord(mEidtCommentEt, this);
                //展示底部Bom
                setVisibility(View.VISIBLE);
                // The emoji icon switches to the keyboard image while the emoji panel is open; the
                // quick-comment icon switches to its clicked image instead.
                if (viewId == com.solnevex.library.R.id.select_emoji) {
                    mSelectEmoji.setImageResource(com.solnevex.library.R.mipmap.select_keyboard);
                    mFastComment.setImageResource(com.solnevex.library.R.mipmap.fast_comment_unclick);
                } else {
                    mFastComment.setImageResource(com.solnevex.library.R.mipmap.fast_comment_click);
                    mSelectEmoji.setImageResource(com.solnevex.library.R.mipmap.select_emoji);
                }
            }
            isShowBom = !isShowBom;
        } else {
            //不同按钮事件
            if (View.GONE == mCommentContent.getVisibility()) {
                //键盘
                KeyBoardUtils.closeKeybord(mEidtCommentEt, this);
                // The keyboard is closed only when the panel was collapsed; if the panel was
                // already open, only its content changes.
                setVisibility(View.VISIBLE);
                isShowBom = true;
            }
            if (viewId == com.solnevex.library.R.id.select_emoji) {
                mFastComment.setImageResource(com.solnevex.library.R.mipmap.fast_comment_unclick);
                mSelectEmoji.setImageResource(com.solnevex.library.R.mipmap.select_keyboard);
            } else {
                mFastComment.setImageResource(com.solnevex.library.R.mipmap.fast_comment_click);
                mSelectEmoji.setImageResource(com.solnevex.library.R.mipmap.select_emoji);
            }
            // isAdded keeps the same fragment from being added to comment_content twice.
            if (!whichFragment.isAdded()) {
                ft.add(com.solnevex.library.R.id.comment_content, whichFragment);
            }
            if (hide != null) {
                ft.hide(hide);
            }
            ft.show(whichFragment);
            ft.commit();
            hide = whichFragment;
        }
        // Recorded in both paths so that the next tap on the same button toggles the panel.
        mOldId = viewId;
    }

    private void setVisibility(int visible) {
        Message message = handler.obtainMessage();
        message.arg1 = visible;
        message.what = 1;
        // Showing is delayed by 100 ms while hiding is queued at once; callers close the keyboard
        // just before showing, so the panel appears 100 ms after that request.
        if (visible == View.VISIBLE) {
            handler.sendMessageDelayed(message, 100);
        } else {
            handler.sendMessage(message);
        }
    }

    @Override
    public void addEmoji(String emoji) {
        // Appends at the end whatever the cursor position, then moves the cursor to the end;
        // setText fires the text watcher, so Send becomes enabled.
        String str = mEidtCommentEt.getText().toString() + emoji;
        mEidtCommentEt.setText(str);
        mEidtCommentEt.setSelection(mEidtCommentEt.length());
    }

    @Override
    public void fastComment(String comment) {
        // Same append-and-move-cursor as addEmoji, for a quick-comment phrase.
        String str = mEidtCommentEt.getText().toString() + comment;
        mEidtCommentEt.setText(str);
        mEidtCommentEt.setSelection(mEidtCommentEt.length());

    }

    /**
     * 发表评论
     */
    private void addActionComment(List<String> resultPaths) {
        User user = SharedUtils.getUser(this);
        // Without a stored user no request is made.
        if (null != user) {
            String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/AddComment");
            HttpParams params = new HttpParams();
            String park_id = SharedUtils.getParkId(this);
            params.put("park_id", park_id);
            params.put("User_id", user.getUser_id());
            params.put("infoType", "1");
            // infoBigType marks the target: 2 for an action and 3 for a crowd; with neither,
            // infoID, infoTitle and infoBigType are left out.
            if (mAction != null) {
                params.put("infoID", mAction.getAction_id());
                params.put("infoTitle", mAction.getAction_title());
                params.put("infoBigType", "2");
            } else if (mCrowd != null) {
                params.put("infoID", mCrowd.getCrowd_id());
                params.put("infoTitle", mCrowd.getCrowd_name());
                params.put("infoBigType", "3");
            }
            params.put("content", mEidtCommentEt.getText().toString());
            // The upload paths become the single image_Url value through
            // StringUtils.arrayToString; for a text-only comment it receives null.
            String imageUrl = StringUtils.arrayToString(resultPaths);

            params.put("image_Url", imageUrl);

            //  回复
            params.put("Up_ID", Up_ID);
            params.put("Accept_User_ID", Accept_User_ID);
            params.put("Accept_User_NickName", Accept_User_NickName);
            params.put("Accept_Topic", Accept_Topic);

            // The handler is given ZLConstants.ADDACTIONCOMMENT, the code its success case
            // switches on.
            NetHelper.reqPost(this, url, params, handler, ZLConstants.ADDACTIONCOMMENT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Gallery picks pass their paths straight to refreshData. A camera result rebuilds the
            // path from SDCardUtils.PHOTOPATH and picName, so requestCamera must have run earlier
            // in this activity instance. Any exception is printed and swallowed.
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                List<String> filePaths = PermissionUtils.getImagePathList(data);
                mCommonAdapter.refreshData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == RESULT_OK) {
                List<String> filePaths = new ArrayList<>();
                filePaths.add(SDCardUtils.PHOTOPATH + File.separator + picName);
                mCommonAdapter.refreshData(filePaths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestCamera() {
        // The keyboard closes before the camera opens; the returned file name is kept for
        // onActivityResult.
        KeyBoardUtils.closeKeybord(mEidtCommentEt, this);
        picName = PermissionUtils.requestCamera(this, "school");
    }

}
