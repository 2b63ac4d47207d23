/*
 * Lets the user write a comment or reply on a topic and post it to the server. initData reads the
 * topic and reply details from the launching Intent and picks comment or reply wording depending
 * on whether Up_ID is "0". It also embeds an EmojiFragment in the comment_content frame and starts
 * with the send button disabled, and initWidget enables send only while the text box is non-empty.
 * The emoji button switches between the emoji panel and the soft keyboard, routing panel
 * visibility through a Handler. The send button calls AddComment, which posts the parameters and,
 * on success, finishes the screen and sets the application's refreshTopic flag.
 */
package com.solnevex.topic.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;
import com.solnevex.library.BaseApplication;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.fragment.EmojiFragment;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.topic.R;
import com.solnevex.topic.R2;

public class TopicEditCommentActivity extends BaseFragmentActivity implements EmojiFragment.AddEmoji {
    @BindView(R2.id.back_iv)
    ImageView mBackIv;
    @BindView(R2.id.back_text)
    TextView mBackText;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.more)
    TextView mMore;
    @BindView(R2.id.tv_private)
    TextView mTvPrivate;
    @BindView(R2.id.edit_comment_et)
    EditText mEditCommentEt;
    @BindView(R2.id.select_emoji)
    ImageView mSelectEmoji;
    @BindView(R2.id.comment_content)
    FrameLayout mCommentContent;
    @BindView(R2.id.private_comments_iv)
    SwitchButton mPrivateCommentsIv;

    /**
     * Sent as Up_ID; the string "0" selects top-level comment wording, and any other value,
     * including null when the extra is absent, selects reply wording.
     */
    private String Up_ID;
    private String Accept_User_ID;
    private String Accept_User_NickName;
    private String Accept_Topic;
    private EmojiFragment mEmojiFragment;
    private TopicItem mTopic;
    /**
     * Mirrors the switch state and decides whether Private is sent as "1" or "0".
     */
    private boolean isPrivate = false;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int tag = msg.arg1;
                    if (tag == View.VISIBLE) {
                        mCommentContent.setVisibility(View.VISIBLE);
                    } else {
                        mCommentContent.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(R.layout.topic_edit_comment);
    }

    @Override
    protected void initData() {
        super.initData();
        mBackIv.setVisibility(View.GONE);
        mBackText.setText(getResources().getString(R.string.cancel));

        mMore.setVisibility(View.VISIBLE);
        mMore.setText(getResources().getString(R.string.send));

        mBackText.setTextColor(ContextCompat.getColorStateList(this, R.color.light_black_text_selector));

        mEmojiFragment = new EmojiFragment();
        mEmojiFragment.setAddEmoji(this);

        // Extras may be absent: missing strings stay null, and a missing topic leaves mTopic null,
        // which makes AddComment return without sending.
        Intent intent = getIntent();
        if (intent != null) {
            mTopic = (TopicItem) intent.getSerializableExtra("topic");
            Up_ID = intent.getStringExtra("Up_ID");
            Accept_User_ID = intent.getStringExtra("Accept_User_ID");
            Accept_User_NickName = intent.getStringExtra("Accept_User_NickName");
            Accept_Topic = intent.getStringExtra("Accept_Topic");
        }
        if ("0".equals(Up_ID)) {
            mTitle.setText(getResources().getString(R.string.comment));
            mTvPrivate.setHint(getResources().getString(R.string.private_comments));
        } else {
            mTitle.setText(getResources().getString(R.string.reply));
            mTvPrivate.setText(getResources().getString(R.string.private_reply));
        }

        // The fragment is attached here, but the comment_content frame's visibility decides
        // whether the panel can be seen.
        initEmojiLayout();

        // Send starts disabled and gray because the text box starts empty; the text watcher
        // re-enables it.
        mMore.setEnabled(false);
        mMore.setTextColor(getResources().getColor(R.color.park_first_gray));
    }


    @Override
    protected void initWidget() {
        super.initWidget();

        mEditCommentEt.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables send, including text made only of spaces.
                if (s.length() > 0) {
                    mMore.setEnabled(true);
                    mMore.setTextColor(getResources().getColorStateList(R.color.light_black_text_selector));
                } else {
                    mMore.setEnabled(false);
                    mMore.setTextColor(getResources().getColor(R.color.park_first_gray));
                }
            }
        });

        mEditCommentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A tap in the text box hides the emoji panel at once and restores the emoji icon.
                // Returning false lets the EditText still handle the touch, so the caret moves and
                // the keyboard can open.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    setVisibility(View.GONE);
                    mSelectEmoji.setImageResource(R.mipmap.select_emoji);
                }
                return false;
            }
        });

        mPrivateCommentsIv.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isPrivate = isChecked;
            }
        });
    }

    @Override
    @OnClick({R2.id.back, R2.id.more, R2.id.select_emoji})
    public void limitClick(View v) {
        // Back and send pass through the base class limitClick first; the emoji toggle does not.
        if (v.getId() == R.id.back) {
            super.limitClick(v);
            finish();
            // The keyboard is closed after finish() is requested, while the activity's views are
            // still attached.
            KeyBoardUtils.closeKeybord(mEditCommentEt, this);
        } else if (v.getId() == R.id.more) {
            super.limitClick(v);
            AddComment();
        } else if (v.getId() == R.id.select_emoji) {
            setShowBom();
        }
    }

    /**
     * replace keeps a single EmojiFragment in comment_content even if this runs again.
     */
    private void initEmojiLayout() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.comment_content, mEmojiFragment);
        ft.commit();
    }

    /**
     * Toggles between panel and keyboard. If the panel is visible, it hides it, shows the emoji
     * icon and opens the keyboard. If it is hidden, it requests the panel, shows the keyboard icon
     * and closes the keyboard.
     */
    private void setShowBom() {
        if (mCommentContent.getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
            mSelectEmoji.setImageResource(R.mipmap.select_emoji);
            KeyBoardUtils.openKeybord(mEditCommentEt, this);
        } else {
            setVisibility(View.VISIBLE);
            mSelectEmoji.setImageResource(R.mipmap.select_keyboard);
            KeyBoardUtils.closeKeybord(mEditCommentEt, this);
        }
    }


    // Showing the emoji panel is posted with a 100 ms delay; hiding it is immediate.
    private void setVisibility(int tag) {
        // obtainMessage takes a Message already targeted at this handler, so the send calls below
        // deliver it to handleMessage.
        Message message = handler.obtainMessage();
        message.arg1 = tag;
        message.what = 1;
        if (tag == View.VISIBLE) {
            handler.sendMessageDelayed(message, 100);
        } else {
            handler.sendMessage(message);
        }
    }

    @Override
    public void addEmoji(String emoji) {
        // The emoji is appended at the end of the text, not at the caret, and the caret is then
        // moved to the end. setText fires the text watcher, so an emoji added to an empty box
        // enables send.
        String content = mEditCommentEt.getText().toString() + emoji;
        mEditCommentEt.setText(content);
        mEditCommentEt.setSelection(mEditCommentEt.length());
    }

    private void AddComment() {
        // Returns silently, with no message shown, when the user is not logged in or no topic was
        // passed in.
        if (!LoginUtils.isLogin(this) || mTopic == null) {
            return;
        }

        User user = SharedUtils.getUser(this);
        String requestUrl = SolneVexConfig.getApiUrl("/api/TopicUserOp/AddComment");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // infoBigType is always "0"; the info fields all come from the topic in the Intent.
        params.put("infoBigType", "0");
        params.put("infoType", mTopic.getInfo_type());
        params.put("infoID", mTopic.getInfo_id());
        params.put("infoTitle", mTopic.getInfo_Content());
        params.put("content", mEditCommentEt.getText().toString());
        params.put("User_id", user.getUser_id());
        params.put("Up_ID", Up_ID);
        // The Private flag follows the switch state at send time, captured through isPrivate.
        if (isPrivate) {
            params.put("Private", "1");
        } else {
            params.put("Private", "0");
        }
        params.put("Accept_User_ID", Accept_User_ID);
        params.put("Accept_User_NickName", Accept_User_NickName);
        params.put("Accept_Topic", Accept_Topic);
        // This callback acts only on success; nothing in this class closes the screen when the
        // request fails.
        NetHelper.reqPost(this, requestUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast(getString(R.string.comment_success));
                finish();
                // The flag lives on the application instance, so it remains set after this
                // activity is gone.
                BaseApplication.getInstance().refreshTopic = true;
            }
        });
    }
}
