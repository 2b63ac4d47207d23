/*
 * Lets a user write a comment on a news item, or a reply to an existing comment, and post it to
 * the server. initData reads the target from the launching Intent, either a NewsDetail or a
 * NewsCommentItem plus the reply fields, and attaches the emoji panel. initWidget keeps the send
 * button enabled only while there is text. The emoji button and touches on the text box switch
 * between the soft keyboard and the emoji panel, and every panel visibility change goes through
 * the handler. Tapping send builds the request in getAddComment, and the screen closes once the
 * server reports success.
 */
package com.solnevex.information.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.information.R2;
import com.solnevex.information.bean.NewsCommentItem;
import com.solnevex.information.bean.NewsDetail;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.fragment.EmojiFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.CleanEditText;

public class InformCommentEdActivity extends BaseFragmentActivity implements EmojiFragment.AddEmoji {
    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.more)
    TextView mMore;

    @BindView(R2.id.edit_comment_et)
    CleanEditText mEidtCommentEt;
    @BindView(R2.id.select_emoji)
    ImageView mSelectEmoji;
    @BindView(R2.id.back_text)
    TextView mBackText;//文本
    @BindView(R2.id.back_iv)
    ImageView mBackIv;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.comment_content)
    FrameLayout mCommentContent;
    private EmojiFragment mEmojiFragment;
    private NewsDetail newsDetail;
    private NewsCommentItem newsCommentItem;
    //1级评论的ID，如果是直接评论新闻，则为0
    private String Up_ID = "0";
    //被回复者的用户ID
    private String Accept_User_ID = "0";
    //        被回复者的昵称
    private String Accept_User_NickName = "0";
    /**
     * Accept_Topic is sent unchanged in the request. Like the three fields above, its "0" default
     * is replaced in initData by the Intent extra of the same name whenever an Intent is present.
     */
    private String Accept_Topic = "0";


    @Override
    public void setRootView() {
        setContentView(R.layout.activity_inform_comment_ed);
    }

    @Override
    protected void initData() {
        super.initData();
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));
        mMore.setVisibility(View.VISIBLE);
        mMore.setText(getResources().getString(R.string.send));
        mTitle.setText(getResources().getString(R.string.comment));
        Intent intent = getIntent();
        if (intent != null) {
            // Both objects are read under their class simple names. getAddComment uses newsDetail
            // when it is non-null and otherwise falls back to newsCommentItem.
            newsDetail = (NewsDetail) intent.getSerializableExtra(NewsDetail.class.getSimpleName());
            newsCommentItem = (NewsCommentItem) intent.getSerializableExtra(NewsCommentItem.class.getSimpleName());
            Up_ID = intent.getStringExtra("Up_ID");
            // Any Up_ID other than "0" means a reply to a first-level comment, so the title
            // switches from comment to reply.
            if (!"0".equals(Up_ID)) {
                mTitle.setText(getResources().getString(R.string.reply));
            }
            Accept_User_ID = intent.getStringExtra("Accept_User_ID");
            Accept_User_NickName = intent.getStringExtra("Accept_User_NickName");
            Accept_Topic = intent.getStringExtra("Accept_Topic");
        }
        // The fragment calls back into addEmoji through the AddEmoji interface that this activity
        // implements.
        mEmojiFragment = new EmojiFragment();
        mEmojiFragment.setAddEmoji(this);
        mEidtCommentEt.setNeedBomLine(false);
        // The panel is attached only once, here; later code only shows or hides its container.
        initEmojiLayout();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mEidtCommentEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only for non-empty text. For example, typing one character
                // enables it and deleting that character disables it again. addEmoji also passes
                // through here, because setText fires the watcher.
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
                // Releasing a touch on the text box hides the emoji panel and restores the emoji
                // icon.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    setVisibility(View.GONE);
                    mSelectEmoji.setImageResource(R.mipmap.select_emoji);
                }
                // Returning false leaves the event to the EditText, so it still gets focus, cursor
                // placement and its own keyboard handling.
                return false;
            }
        });

    }

    @OnClick({R2.id.back, R2.id.more, R2.id.select_emoji})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
            // The keyboard opened for the edit text is closed as the screen finishes.
            KeyBoardUtils.closeKeybord(mEidtCommentEt, this);
        } else if (view.getId() == R.id.more) {
            super.limitClick(view);
            getAddComment();
        } else if (view.getId() == R.id.select_emoji) {
            // The emoji toggle skips super.limitClick, unlike the back and send branches.
            setShowBom();
        }
    }

    private void initEmojiLayout() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace puts the fragment into comment_content. Whether the panel shows is decided by
        // that container's visibility, not by the fragment.
        ft.replace(R.id.comment_content, mEmojiFragment);
        ft.commit();
    }

    private void setShowBom() {
        // Toggles between two states: the panel shown with the keyboard icon and the keyboard
        // closed, or the panel hidden with the emoji icon and the keyboard opened.
        if (mCommentContent.getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            mSelectEmoji.setImageResource(R.mipmap.select_emoji);
            KeyBoardUtils.openKeybord(mEidtCommentEt, this);
        } else {
            setVisibility(View.VISIBLE);
            mSelectEmoji.setImageResource(R.mipmap.select_keyboard);
            KeyBoardUtils.closeKeybord(mEidtCommentEt, this);
        }
    }

    /**
     * Visibility changes are posted to handler rather than applied directly. Showing waits 100 ms
     * while hiding is queued at once, so in setShowBom the keyboard call made right after this one
     * is issued before the panel appears.
     */
    private void setVisibility(int visibility) {
        Message message = handler.obtainMessage();
        message.arg1 = visibility;
        message.what = 1;
        if (visibility == View.VISIBLE) {
            handler.sendMessageDelayed(message, 100);
        } else {
            handler.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int arg1 = msg.arg1;
                    // Any arg1 other than View.VISIBLE, including INVISIBLE, hides the container
                    // completely with GONE.
                    if (arg1 == View.VISIBLE) {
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
    public void addEmoji(String faceName) {
        // The emoji name is always appended at the end of the text, whatever the cursor position
        // was.
        String text = mEidtCommentEt.getText().toString() + faceName;//追加表情
        mEidtCommentEt.setText(text);
        // After setText the cursor is moved to the end, so further typing continues after the
        // inserted emoji.
        mEidtCommentEt.setSelection(mEidtCommentEt.length());//光标达到文本末尾
    }

    private void getAddComment() {
        // Without a stored user, nothing is sent and no message is shown.
        User user = SharedUtils.getUser(this);
        if (user != null) {
            String url = SolneVexConfig.getApiUrl("/api/NewsInfoUserOp/AddComment");
            HttpParams params = new HttpParams();
            String park_id = SharedUtils.getParkId(this);
            params.put("park_id", park_id);
            // infoBigType is always 1 from this screen. infoType, infoID and infoTitle come from
            // whichever target object was passed in.
            params.put("infoBigType", 1);
            if (newsDetail != null) {
                params.put("infoType", newsDetail.getNewsinfoType());
                params.put("infoID", newsDetail.getNewsinfoId());
                params.put("infoTitle", newsDetail.getNewsinfoTitle());
                ZLLogger.debug("对资讯评价");
            } else {
                params.put("infoType", newsCommentItem.getInfotype());
                params.put("infoID", newsCommentItem.getInfoid());
                params.put("infoTitle", newsCommentItem.getInfotitle());
                ZLLogger.debug("对评论回复");
            }
            // content is the edit text exactly as it stands when send is tapped.
            params.put("content", mEidtCommentEt.getText().toString());
            params.put("User_id", user.getUser_id());
            //        一级评论的ID，如果是直接评论新闻，则为0
            params.put("Up_ID", Up_ID);
            //       被回复者的用户ID
            params.put("Accept_User_ID", Accept_User_ID);
            //        被回复者的昵称
            params.put("Accept_User_NickName", Accept_User_NickName);
            params.put("Accept_Topic", Accept_Topic);
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // Within this callback, finish is reached only from onSuccess.
                    ToastUtils.toast("评论成功");
                    finish();
                }


            }, false);
        }
    }
}
