/*
 * This screen lets a user compose and post a topic. The user picks a topic type, types text with
 * optional emoji, and attaches photos or videos from the camera or the gallery. Pressing send
 * checks login, type and content, then shows a loading dialog. If media is attached, UploadHelper
 * uploads it and reports back as a message on the handler, which then calls addTopic; with no
 * media, addTopic runs at once. addTopic posts the form to the AddTopic API and on success routes
 * to the home screen. The chosen type lives in infoType, which is shared by the launching intent,
 * the type dialog and the send check.
 */
package com.solnevex.topic.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.MediaFile;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.fragment.EmojiFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.topic.adapter.TopicImagesAdapter;
import com.solnevex.topic.fragment.TopicDialogFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/public/topic")
public class PublishTopicActivity extends BaseFragmentActivity implements EmojiFragment.AddEmoji,
        TopicDialogFragment.GetTopicTypeCallBack {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_unband_wechat)
    ImageView mBackIv;
    @BindView(R.id.created_user_name)
    TextView mBackText;
    @BindView(R.id.raise_all_chips)
    TextView mMore;
    @BindView(com.solnevex.topic.R.id.search_button)
    ImageView mSelectEmoji;
    @BindView(com.solnevex.topic.R.id.search_mag_icon)
    FrameLayout mCommentContent;
    @BindView(R.id.starting_point)
    RecyclerView mPicsView;
    @BindView(R.id.orange_oval)
    EditText mEditEt;
    @BindView(R.id.orange_oval_rl)
    TextView selectTopic;

    /**
     * Created lazily on the first send and reused afterwards. Every path that ends a send
     * dismisses it: upload error or cancel, and request success, error or no connection.
     */
    private DialogLoading mDialog;
    private EmojiFragment mEmojiFragment;
    /**
     * Backs the image grid adapter. The click handler treats the last position of this list as the
     * tile that adds more media.
     */
    private List<MultiMedia> mMultiMedias = new ArrayList<>();
    private TopicImagesAdapter mCommonAdapter;
    /**
     * A value of -1 means no type is chosen, and the send button refuses to post. It is set from
     * the intent extra "Info_type" or from the type dialog callback.
     */
    private int infoType = -1;

    //操作UI控件的handler
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // Handles messages from UploadHelper and from setVisibility. Upload success passes the
            // MediaFile list in obj to addTopic; error and cancel only show a toast and close the
            // loading dialog. A message with what 1 carries a View visibility in arg1.
            switch (msg.what) {
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    // This is an unchecked cast; it relies on the uploader putting a
                    // List<MediaFile> into obj.
                    List<MediaFile> mediaFiles = (List<MediaFile>) msg.obj;
                    addTopic(mediaFiles);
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
                // Only setVisibility sends what 1. Any arg1 other than VISIBLE hides the panel, so
                // INVISIBLE also ends up as GONE.
                case 1:
                    int visible = msg.arg1;
                    if (visible == View.VISIBLE) {
                        mCommentContent.setVisibility(View.VISIBLE);
                    } else {
                        mCommentContent.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

    };


    @Override
    public void setRootView() {
        setContentView(com.solnevex.topic.R.layout.publish_topic);
    }

    @Override
    protected void initData() {
        super.initData();
        // Pre-selects a topic type when the launching intent carries one; otherwise infoType stays
        // -1.
        setTopicType(getIntent());
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(com.solnevex.topic.R.string.cancel));
        mBackText.setTextColor(ContextCompat.getColorStateList(this, com.solnevex.topic.R.color.light_black_text_selector));
        mTitle.setText(getResources().getString(com.solnevex.topic.R.string.publish_topic));

        mMore.setText(getResources().getString(com.solnevex.topic.R.string.send));
        mMore.setTextColor(ContextCompat.getColorStateList(this, com.solnevex.topic.R.color.light_black_text_selector));

        mEmojiFragment = new EmojiFragment();
        mEmojiFragment.setAddEmoji(this);

        // The emoji fragment is placed in the comment_content container once. Later toggles change
        // only the container's visibility, so the fragment stays attached.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(com.solnevex.topic.R.id.comment_content, mEmojiFragment);
        ft.commit();

        initTopicRv();

    }

    /**
     * Closes the keyboard before showing the camera/gallery sheet. The gallery limit is
     * MAXIMGCOUNT minus the images already attached; with 2 attached, the picker allows
     * MAXIMGCOUNT − 2 more. Both choices return through onActivityResult.
     */
    private void showBottomDialog(){
        KeyBoardUtils.closeKeybord(mEditEt,this);
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.topic.R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(PublishTopicActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.topic.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestMedia(PublishTopicActivity.this,ZLConstants.MAXIMGCOUNT-mCommonAdapter.getImagesSize(),ZLConstants.REQUEST_CODE_CHOOSE);
            }
        });
        dialog.show();
    }
    /**
     * Passes the current infoType to the dialog. The user's choice comes back through
     * getTopicType, because this activity registers itself as the callback.
     */
    private void showTypeDialog(){
        KeyBoardUtils.closeKeybord(mEditEt,this);
        TopicDialogFragment dialogFragment = TopicDialogFragment.newInstance(infoType);
        dialogFragment.showDialog(getSupportFragmentManager());
        dialogFragment.setTopicTypeCallBack(this);
    }

    /**
     * Lays out a three-column grid. Change animations are turned off so that refreshData does not
     * cross-fade items that are already shown.
     */
    private void initTopicRv(){
        mPicsView.setLayoutManager(new GridLayoutManager(this,3));
        mPicsView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator)mPicsView.getItemAnimator()).setSupportsChangeAnimations(false);
        mCommonAdapter = new TopicImagesAdapter(this,com.solnevex.topic.R.layout.gridview_img_item,mMultiMedias);
        mCommonAdapter.refreshData(null);
        mPicsView.setAdapter(mCommonAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Tapping the last position opens the add sheet, unless 6 images are already attached, in
        // which case a toast appears instead. Tapping any other position opens PicController on
        // all attached images, starting at the tapped index.
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == mMultiMedias.size() - 1) {
                    if (mCommonAdapter.getImagesSize() >= 6) {
                        ToastUtils.toast("最多只能选择6张照片");
                    } else {
                        showBottomDialog();
                    }
                } else {
                    PicController picController = new PicController(PublishTopicActivity.this);
                    picController.addMultiMediaList(mCommonAdapter.getImages());
                    picController.setPosition(position);
                    picController.start();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mEditEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On ACTION_MOVE, the parent is asked not to intercept, so a drag scrolls the text
                // inside the EditText rather than the page. On ACTION_UP, the emoji panel is
                // hidden. The listener returns false so the EditText still handles the event
                // itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mCommentContent.setVisibility(View.GONE);
                        mSelectEmoji.setImageResource(com.solnevex.topic.R.mipmap.select_emoji);
                        break;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.back, R.id.more,R.id.select_emoji,R.id.select_topic})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // limitClick dispatches on view id. For send, the checks run in order: login, then topic
        // type, then content.
        if (v.getId() == com.solnevex.topic.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.topic.R.id.more) {
            if (LoginUtils.isLogin(this)) {
                if(infoType == -1){
                    ToastUtils.toast("请选择一个话题");
                }else {

                    final List<MultiMedia> images = mCommonAdapter.getImages();
                    // Content counts as empty only when the text is exactly "" and no images are
                    // attached; text made only of spaces passes.
                    if (mEditEt.getText().toString().equals("") && images.size() <= 0) {
                        ToastUtils.toast("话题内容不能为空");
                    } else {
                        showLoadDialog();
                        // With images, addTopic runs later from the handler once the upload
                        // succeeds. Without images, it runs now with null, so VideoUrl is sent as
                        // "".
                        if (images.size() > 0) {
                            uploadImages(images);
                        } else {
                            addTopic(null);
                        }
                    }
                }
            }
        }else if(v.getId() == com.solnevex.topic.R.id.select_emoji){
            // If the panel is showing, it is hidden immediately and the keyboard opens. Otherwise
            // the keyboard closes at once and the panel appears through a message delayed by 200
            // ms.
            if (mCommentContent.getVisibility() == View.VISIBLE) {
                setVisibility(View.GONE);
                KeyBoardUtils.openKeybord(mEditEt, this);
                mSelectEmoji.setImageResource(com.solnevex.topic.R.mipmap.select_keyboard);
            } else {
                setVisibility(View.VISIBLE);
                KeyBoardUtils.closeKeybord(mEditEt, this);
                mSelectEmoji.setImageResource(com.solnevex.topic.R.mipmap.select_emoji);
            }
        }else if (v.getId() == com.solnevex.topic.R.id.select_topic){
            showTypeDialog();
        }
    }

    private void showLoadDialog() {
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.topic.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在提交数据...");
        }
        mDialog.show();
    }

    /**
     * Both branches add to the adapter through refreshData with a fresh list. Any exception is
     * printed and that result is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            List<MultiMedia> multiMedias = new ArrayList<>();
            // Each picked path becomes a MultiMedia of type 3 if StringUtils judges it a video,
            // and type 1 otherwise. For example, ["a.jpg", "b.mp4"] gives types 1 and 3, and both
            // are added in one refreshData call.
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                List<String> imagePathList = PermissionUtils.getImagePathList(data);
                if (imagePathList != null && imagePathList.size() > 0) {
                    MultiMedia multiMedia;
                    for (int i = 0; i < imagePathList.size(); i++) {
                        multiMedia = new MultiMedia();
                        if (StringUtils.isVideoFile(imagePathList.get(i))) {
                            multiMedia.setType(3);
                        } else {
                            multiMedia.setType(1);
                        }
                        multiMedia.setUrl(imagePathList.get(i));
                        multiMedias.add(multiMedia);
                    }
                    mCommonAdapter.refreshData(multiMedias);
                }
            }
            // Here resultCode is compared with REQUEST_CAMERA, not RESULT_OK. The item is read
            // from a serializable extra keyed by the class's simple name, "MultiMedia".
            if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == ZLConstants.REQUEST_CAMERA) {
                if (data != null) {
                    MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                    if (media != null) {
                        multiMedias.add(media);
                        mCommonAdapter.refreshData(multiMedias);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The title is shown only when an "Info_type" extra is present; without it, infoType is reset
     * to -1.
     */
    private void setTopicType(Intent data){
        if(data != null){
            String title = data.getStringExtra("title");
            infoType = data.getIntExtra("Info_type",-1);
            if(infoType != -1){
                selectTopic.setText(title);
            }
        }
    }
    private void uploadImages(List<MultiMedia> filePaths) {
        UploadHelper.reqUploadFileMultiMedia(this,filePaths,handler);
    }

    /**
     * Builds the form from the park id and user stored by SharedUtils, plus the current text and
     * type.
     */
    private void addTopic(List<MediaFile> resultPaths){
        User user = SharedUtils.getUser(this);
        String url = SolneVexConfig.getApiUrl("/api/Topic/AddTopic");
        HttpParams httpParams = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        httpParams.put("park_id", park_id);
        // Info_type is sent only when it is greater than 0. A type id of 0 passes the send check
        // but is left out of the request.
        if(infoType > 0 ){
            httpParams.put("Info_type",infoType);
        }
        httpParams.put("Info_Content",mEditEt.getText().toString());
        httpParams.put("created_userid",user.getUser_id());
        httpParams.put("created_user_name",user.getNickname());

        // VideoUrl carries the uploaded MediaFile list as a JSON array string, or "" when nothing
        // was uploaded.
        String imageUrl = "";
        if(resultPaths!=null && resultPaths.size()> 0){
            imageUrl = JSONObject.toJSONString(resultPaths);
        }
        httpParams.put("VideoUrl",imageUrl);

        NetHelper.reqPost(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ToastUtils.toast("话题发表成功");
                // On success, navigates to the main home screen with main_position "find"; this
                // activity is not finished here.
                ARouter.getInstance().build("/main/main_home").withString("main_position", "find").navigation();
            }

            @Override
            public void onError(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                ToastUtils.toast(error.getRepMsg());
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void addEmoji(String emoji) {
        // Appends the emoji to the end of the text, whatever the cursor position, then moves the
        // cursor to the end. With text "hi" and the cursor after "h", the emoji lands after "hi".
        String editEmoji = mEditEt.getText().toString() + emoji;
        mEditEt.setText(editEmoji);
        mEditEt.setSelection(mEditEt.length());
    }

    /**
     * Goes through the handler with what 1. Showing is delayed by 200 ms, while hiding is sent at
     * once.
     */
    private void setVisibility(int visible) {
        Message message = handler.obtainMessage();
        message.arg1 = visible;
        message.what = 1;
        if (visible == View.VISIBLE) {
            //显示emoji的Fragment时延迟200毫秒再显示
            handler.sendMessageDelayed(message, 200);
        } else {
            handler.sendMessage(message);
        }
    }

    @Override
    public void getTopicType(String type, int id) {
        infoType = id;
        selectTopic.setText(type);
    }
}
