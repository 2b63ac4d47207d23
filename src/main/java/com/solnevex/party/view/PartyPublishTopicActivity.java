/*
 * Screen for composing a topic post: text, up to three pictures or videos, a category and an emoji
 * panel. On send, limitClick checks login, content and category, then shows the loading dialog.
 * With media attached, UploadHelper uploads it and reports to handler, whose success branch calls
 * addTopic; without media, addTopic runs at once. addTopic posts the topic and closes the screen
 * on success. onActivityResult feeds picked media into the grid adapter and the chosen category
 * into infoType.
 */
package com.solnevex.party.view;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.MediaFile;
import com.solnevex.library.bean.MultiMedia;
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
import com.solnevex.party.R2;
import com.solnevex.party.adapter.PartyTopicImagesAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：发表话题
 */
public class PartyPublishTopicActivity extends BaseFragmentActivity implements EmojiFragment.AddEmoji {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.back_text)
    TextView mBackText;

    @BindView(R.id.more)
    TextView mMore;

    @BindView(R.id.select_emoji)
    ImageView mSelectEmoji; //选择表情 ，选择键盘

    @BindView(R.id.comment_content)
    FrameLayout mCommentContent;//评论内容控制区域；

    @BindView(R.id.topic_pics)
    RecyclerView mPicsView;

    @BindView(R.id.edit_et)
    EditText mEditEt;  //话题内容

    @BindView(R.id.select_topic)
    TextView selectTopic;

    /**
     * onItemClick treats the last position of mMultiMedias as the add tile, and the three-item cap
     * checks getImagesSize, not the list size.
     */
    private PartyTopicImagesAdapter mCommonAdapter;
    private 	List<MultiMedia> mMultiMedias = new ArrayList<>();//存储图片或视频列表，刷新图片控件
    private EmojiFragment mEmojiFragment;

    // 等待dialog
    private DialogLoading mDialog;
    /**
     * Set only through setTopicType; sending is refused while it is -1, and it is sent as
     * party_type_id.
     */
    private int infoType = -1;//-1 类别默认值

    /**
     * Single channel for UI work: what 1 comes from setVisibility, and the upload codes come from
     * UploadHelper.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // arg1 holds a View visibility constant; any value other than VISIBLE hides
                    // the panel.
                    int visible = msg.arg1;
                    if(visible == View.VISIBLE){
                        mCommentContent.setVisibility(View.VISIBLE);
                    }else{
                        mCommentContent.setVisibility(View.GONE);
                    }

                    break;
                case ZLConstants.REQUEST_UPLOADSUCCESS:
                    // The loading dialog stays up here; addTopic's callbacks close it.
                    List<MediaFile> mediaFiles = (List<MediaFile>)msg.obj;
                    // 发表话题
                    addTopic(mediaFiles);
                    break;
                case ZLConstants.REQUEST_UPLOADERROR:
                    // addTopic will not run after this failure, so the dialog shown by the send
                    // click is closed here.
                    ToastUtils.toast("文件上传失败，请检查文件地址是否正确！");
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                    break;
                case ZLConstants.REQUEST_UPLOADCANCEL:
                    ToastUtils.toast("文件上传已取消！");
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_publish_topic);
    }

    @Override
    protected void initData() {
        super.initData();

        // A launching intent carrying service_id and title preselects the category; without them
        // infoType stays -1.
        setTopicType(getIntent());

        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(com.solnevex.party.R.string.cancel));
        mTitle.setText("对党说句心里话");
        mMore.setText(getResources().getString(com.solnevex.party.R.string.send));

        // The emoji fragment fills comment_content and hands picked emoji back through addEmoji;
        // only the container's visibility changes later.
        mEmojiFragment = new EmojiFragment();
        mEmojiFragment.setAddEmoji(this);
        FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        ft.replace(com.solnevex.party.R.id.comment_content, mEmojiFragment);
        ft.commit();

        //添加图片。。。
        initTopicRv();
    }

    /* 初始化dialog*/
    private void showBottomDialog() {
        KeyBoardUtils.closeKeybord(mEditEt, PartyPublishTopicActivity.this);
        final ZLBaseDialog dialog = new ZLBaseDialog(PartyPublishTopicActivity.this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.party.R.string.take_photo), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The captured item comes back to onActivityResult with REQUEST_CAMERA and result
                // code 5.
                PermissionUtils.requestCustomCamera(PartyPublishTopicActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.party.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Asks only for the remaining slots: with 1 item picked, at most 2 more can be
                // chosen.
                PermissionUtils.requestMedia(PartyPublishTopicActivity.this,(3-mCommonAdapter.getImagesSize()),ZLConstants.REQUEST_CODE_CHOOSE);
            }
        });
        dialog.show();
    }

    /* 设置rv布局与样式,适配评论信息。  */
    private void initTopicRv(){
        //设置图标的展示和添加图标
        mPicsView.setLayoutManager(new GridLayoutManager(this, 3));
        mPicsView.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mPicsView.getItemAnimator()).setSupportsChangeAnimations(false);
        mCommonAdapter = new PartyTopicImagesAdapter(this, com.solnevex.party.R.layout.gridview_img_item, mMultiMedias);
        // Called before any media exists, so the adapter must accept null.
        mCommonAdapter.refreshData(null);
        mPicsView.setAdapter(mCommonAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == mMultiMedias.size()-1){//添加视频或照片;
                    if (mCommonAdapter.getImagesSize() >= 3) {
                        ToastUtils.toast("最多只能选择3张照片");
                    } else {
                        showBottomDialog();
                    }
                }else{
                    // The clicked position indexes getImages directly, so media order in the grid
                    // matches the preview order.
                    PicController p = new PicController(PartyPublishTopicActivity.this);
                    p.addMultiMediaList(mCommonAdapter.getImages());
                    p.setPosition(position);
                    p.start();
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        mEditEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_MOVE stops the parent from taking the gesture, so the text scrolls inside
                // the field. ACTION_UP hides the emoji panel as the field takes focus. Returning
                // false lets the EditText still handle the touch.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                            // 禁止父控件拦截事件
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mCommentContent.setVisibility(View.GONE);
                        mSelectEmoji.setImageResource(com.solnevex.party.R.mipmap.select_emoji);
                        break;
                }

                return false;
            }
        });

    }

    @OnClick({R2.id.back,R2.id.more,R2.id.select_picture,R2.id.select_photo, R2.id.select_emoji, R2.id.select_topic})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == com.solnevex.party.R.id.back) {//取消
            finish();
        }else if (view.getId() == com.solnevex.party.R.id.more) {//发送
            // If isLogin is false, nothing more happens in this method.
            if(LoginUtils.isLogin(PartyPublishTopicActivity.this)){
                String content = mEditEt.getText().toString();
                // Content is checked before the category, so only one message shows per tap.
                if(StringUtils.isEmpty(content)){
                    ToastUtils.toast("对党说内容不能为空");
                }else if(infoType == -1){
                    ToastUtils.toast("请选择一个类别");
                }else{
                    List<MultiMedia> images = mCommonAdapter.getImages();
                    // The dialog is shown for both paths and closed by the handler or by
                    // addTopic's callbacks.
                    showLoadDialog();
                    // With media, addTopic runs later from the handler's upload success branch;
                    // without media, attachment_urls is sent as an empty string.
                    if(images.size()>0){
                        uploadImages(images);
                        // 上传完图片 在添加
                    }else{
                        //直接发表话题
                        addTopic(null);
                    }
                }
            }

        }else if (view.getId() == com.solnevex.party.R.id.select_picture) {
            if (mCommonAdapter.getImagesSize() >= 3) {
                ToastUtils.toast("最多只能选择3张照片");
            } else {
                PermissionUtils.requestMedia(this, 3-mCommonAdapter.getImagesSize(),ZLConstants.REQUEST_CODE_CHOOSE);
            }
        } else if (view.getId() == com.solnevex.party.R.id.select_photo) {
            if (mCommonAdapter.getImagesSize() >= 3) {
                ToastUtils.toast("最多只能选择3张照片");
            } else {
                KeyBoardUtils.closeKeybord(mEditEt, PartyPublishTopicActivity.this);
                PermissionUtils.requestCustomCamera(this);
            }
        } else if (view.getId() == com.solnevex.party.R.id.select_emoji) {//评论，表情切换
            // Hiding is sent at once, while showing is delayed 200 ms by setVisibility as the
            // keyboard closes.
            if (mCommentContent.getVisibility() == View.VISIBLE) {//表情页可见，点击切换至键盘输入。
                setVisibility(View.GONE);
                KeyBoardUtils.openKeybord(mEditEt,PartyPublishTopicActivity.this);
                mSelectEmoji.setImageResource(com.solnevex.party.R.mipmap.select_keyboard);
            } else {//输入框可见，点击切换至表情面板
                setVisibility(View.VISIBLE);
                KeyBoardUtils.closeKeybord(mEditEt,PartyPublishTopicActivity.this);
                mSelectEmoji.setImageResource(com.solnevex.party.R.mipmap.select_emoji);
            }
        } else if (view.getId() == com.solnevex.party.R.id.select_topic) {  //选择发表类型
            Intent selecIntent = new Intent(this,PartySelectTopicListActivity.class);
            selecIntent.putExtra("service_id",infoType);
            // Passes the current infoType so the picker can mark it; the reply with request code 2
            // goes to setTopicType.
            startActivityForResult(selecIntent,2);
        }
    }

    /**
     * 功能：初始化加载动画
     */
    private void showLoadDialog() {
        // Built once and reused on later sends; touches outside it do not close it.
        if (mDialog == null) {
            mDialog = new DialogLoading(this, com.solnevex.party.R.style.ActionSheetDialogStyle);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setShowMsg("正在提交数据...");
        }
        mDialog.show();
    }

    /* 添加图片 或 设置话题类别*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception is printed and swallowed, leaving the grid and category unchanged.
        try {
            List<MultiMedia> multiMedias = new ArrayList<>();
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) { //返回照片列表
                List<String> imagePathList = PermissionUtils.getImagePathList(data);
                if (imagePathList != null && imagePathList.size() > 0) {
                    for (int i = 0; i < imagePathList.size(); i++) {
                        MultiMedia multiMedia = new MultiMedia();
                        // Each path is typed 3 when isVideoFile matches it and 1 otherwise.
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
            }else if(requestCode == 2 && resultCode == Activity.RESULT_OK){ //选择类型返回结果

                setTopicType(data);
            }
            // A separate if, not else-if: the camera returns result code 5 rather than RESULT_OK,
            // with the item under the extra key "MultiMedia".
            if(requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5 && data != null){
                MultiMedia multiMedia = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                if (multiMedia != null) {
                    multiMedias.add(multiMedia);
                    mCommonAdapter.refreshData(multiMedias);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setTopicType(Intent data){
        // Null data changes nothing. A reply without service_id resets infoType to -1, but the
        // label is rewritten only for a real id, e.g. title "X" gives "# X #".
        if(data != null) {
            String title = data.getStringExtra("title");
            infoType = data.getIntExtra("service_id", -1);
            if(infoType!=-1){
                selectTopic.setText("# "+title+" #");
            }
        }
    }

    /**
     * 上传图片，完成后发表话题
     * @param multiMedias 待上传的图片或视频
     */
    private void uploadImages(List<MultiMedia> multiMedias) {
        //封装到UploadHelper工具类中
        UploadHelper.reqUploadFileMultiMedia(this,multiMedias,handler);
    }

    /**
     * 依据条件提交话题
     */
    private void addTopic(List<MediaFile> resultPaths) {
        SharedUtils.getUser(PartyPublishTopicActivity.this);
        String url = SolneVexConfig.getApiUrl("/api/sp_service/AddToPartyItem");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("content", mEditEt.getText().toString());
        params.put("party_type_id", infoType);
        // Stays empty with no media; otherwise the uploaded MediaFile list is serialized by
        // fastjson into a JSON array string.
        String imageUrl = "";
        if(resultPaths != null && resultPaths.size()>0){
            imageUrl = JSONObject.toJSONString(resultPaths);
        }

        params.put("attachment_urls",imageUrl);

        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the screen closes. On onError or onNetConned it stays open with the
                // text and media intact, so the user can send again.
                if(mDialog != null) {
                    mDialog.dismiss();
                }
                ToastUtils.toast("发表成功");
                finish();
            }

            @Override
            public void onError(NetBean result) {
                //操作失败
                ToastUtils.toast(result.getRepMsg());
                if(mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onNetConned(NetBean result) {//网络问题
                //操作失败
                ToastUtils.toast(result.getRepMsg());
                if(mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void addEmoji(String s) {
        // The emoji is always appended at the end, whatever the cursor position, and the cursor is
        // then moved to the end.
        String content = mEditEt.getText().toString();
        content += s;
        mEditEt.setText(content);
        mEditEt.setSelection(mEditEt.length());
    }

    /* 设置表情或图片视图的显隐*/
    private void setVisibility(int visibility) {
        // obtainMessage reuses a pooled message. what 1 is routed to the panel branch of handler:
        // VISIBLE is delivered after 200 ms and GONE at once.
        Message message = handler.obtainMessage();
        message.arg1 = visibility;
        message.what = 1;
        if (visibility == View.VISIBLE) {
            handler.sendMessageDelayed(message, 200);
        } else {
            handler.sendMessage(message);
        }
    }


}
