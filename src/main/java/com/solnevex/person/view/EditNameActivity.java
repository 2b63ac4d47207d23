/*
 * Edits one text field of the signed-in user's profile, chosen by the integer "type" extra: 1
 * nickname, 2 name, 3 introduction. initData fills the box from the "name" extra and sets that
 * type's title, length cap and remaining-character count. The text watcher added in initWidget
 * keeps the count and the save button's enabled state in step while the user types. Save posts the
 * trimmed text to the endpoint for mType. Only on success does it write the text into the cached
 * User, store it back, return RESULT_OK and close; mType is read by all three steps.
 */
package com.solnevex.person.view;

import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;

/**
 * Reachable through this router path; the screen reads the "name" string and "type" int extras in
 * initData.
 */
@Route(path = "/edit/name")
public class EditNameActivity extends BaseActivity {

    @Override
    public void setRootView() {
        this.setContentView(com.solnevex.person.R.layout.edit_name);
    }

    //返回文字
    @BindView(R.id.cancel_reason)
    TextView mTvBack;
    //返回图标
    @BindView(R.id.ll_unband_wechat)
    ImageView mIvBack;
    //标题
    @BindView(R.id.title)
    TextView mTitle;
    //输入框
    @BindView(R.id.rl_review)
    EditText mEditName;
    //输入文字限制的个数
    @BindView(com.solnevex.person.R.id.iv_play)
    TextView mNumLen;
    //右上提交按钮
    @BindView(R.id.bg_advertisement)
    TextView mMore;
    //输入框上方的提示
    @BindView(R.id.iv_review)
    TextView mEditNameTip;

    //输入框类型：1昵称，2姓名，3签名
    private int mType;
    /**
     * Read from shared storage at each save and changed only inside the success callback.
     */
    private User mUser;
    /**
     * Characters still allowed: the cap for the current type minus the current length. No case
     * assigns it for a type other than 1, 2 or 3, so it keeps its last value, which is 0 at start.
     */
    private int len = 0;

    @Override
    protected void initData() {
        super.initData();
        mMore.setText(this.getResources().getString(com.solnevex.person.R.string.save));
        // The image back arrow is hidden and the cancel text serves as the back control.
        mIvBack.setVisibility(View.GONE);
        mTvBack.setText(this.getResources().getString(com.solnevex.person.R.string.cancel));

        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            // Save is enabled up front only when a non-empty existing value is passed in.
            if (name.length() > 0) {
                mMore.setTextColor(this.getResources().getColorStateList(com.solnevex.person.R.color.blue_text_selector));
                mMore.setEnabled(true);
            }
            // Defaults to 0 when absent, which matches no case below, so the title, tip, filter
            // and single-line setting are left as the layout has them.
            mType = intent.getIntExtra("type", 0);

            // Set before setFilters, so this value is not cut to the cap. For example, if the cap
            // were 20, a 5-character name gives len 15, and a 25-character one gives -5.
            mEditName.setText(name);
            switch (mType) {
                case 1://昵称
                    mTitle.setText(this.getResources().getString(com.solnevex.person.R.string.nick_name));
                    len = ZLConstants.NICK_NAME_MAX_LEN - name.length();
                    mEditNameTip.setText(this.getResources().getString(com.solnevex.person.R.string.nick_name_tip));
                    mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ZLConstants.NICK_NAME_MAX_LEN)});
                    mEditName.setSingleLine(true);
                    break;
                case 2://姓名
                    mTitle.setText(this.getResources().getString(com.solnevex.person.R.string.name));
                    len = ZLConstants.NAME_MAX_LEN - name.length();
                    mEditNameTip.setText(this.getResources().getString(com.solnevex.person.R.string.name_tip));
                    mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ZLConstants.NAME_MAX_LEN)});
                    mEditName.setSingleLine(true);
                    break;
                case 3://签名
                    mTitle.setText(this.getResources().getString(com.solnevex.person.R.string.introduction));
                    len = ZLConstants.INTRODUCTION_MAX_LEN - name.length();
                    // The introduction shows no tip and, unlike the other two types, allows
                    // several lines.
                    mEditNameTip.setText("");
                    mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ZLConstants.INTRODUCTION_MAX_LEN)});
                    mEditName.setSingleLine(false);
                    break;
            }

            mNumLen.setText("" + len);
            // Puts the cursor after the existing text so typing appends to it.
            mEditName.setSelection(mEditName.length());
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Recomputes from the full current text on each change, so the count also stays right
        // after pastes and deletions.
        mEditName.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (mType) {
                    case 1://昵称
                        len = ZLConstants.NICK_NAME_MAX_LEN - s.length();
                        break;
                    case 2://姓名
                        len = ZLConstants.NAME_MAX_LEN - s.length();
                        break;
                    case 3://签名
                        len = ZLConstants.INTRODUCTION_MAX_LEN - s.length();
                        break;
                }
                // Empty text greys out and disables save; any non-empty text enables it, even
                // spaces only, although the text is trimmed before it is sent.
                if (s.length() > 0) {
                    mMore.setTextColor(getResources().getColorStateList(com.solnevex.person.R.color.blue_text_selector));
                    mMore.setEnabled(true);
                } else {
                    mMore.setTextColor(getResources().getColor(com.solnevex.person.R.color.unable_blue));
                    mMore.setEnabled(false);
                }
                mNumLen.setText("" + len);
            }
        });
    }

    /**
     * Both ids reach here through the binding's debounced listeners: back closes without saving,
     * and more saves.
     */
    @OnClick({com.solnevex.person.R.id.back, com.solnevex.person.R.id.more})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.person.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.person.R.id.more) {
            updateUserInfo();
        }
    }

    private void updateUserInfo() {
        // Read at save time, so the object updated on success starts from the latest stored user.
        mUser = SharedUtils.getUser(this);
        // The nickname endpoint is the default and stays in place when mType matches no case;
        // paramsName then stays empty.
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateNickName");
        String paramsName = "";
        switch (mType) {
            case 1://昵称
                paramsName = "nickname";
                url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateNickName");
                break;
            case 2://姓名
                paramsName = "user_name";
                url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateUserName");
                break;
            case 3://签名
                paramsName = "user_desc";
                url = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateUserdesc");
                break;
        }

        ZLLogger.debug("请求url=" + url);

        HttpParams params = new HttpParams();
        // Only this trimmed copy goes to the server.
        String text = StringUtils.trim(mEditName.getText().toString());

        params.put(paramsName, text);
        // Only onSuccess is overridden. On failure this class stores nothing locally, sets no
        // result and stays open.
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                switch (mType) {
                    case 1://昵称
                        // The local copy takes the box text as shown, not the trimmed value sent
                        // above.
                        mUser.setNickname(mEditName.getText().toString());
                        break;
                    case 2://姓名
                        mUser.setUser_name(mEditName.getText().toString());
                        break;
                    case 3://签名
                        mUser.setUser_desc(mEditName.getText().toString());
                        break;
                }
                // Stored before setResult and finish, so the saved user already holds the new
                // value when RESULT_OK reaches the caller.
                SharedUtils.putUserToSP(EditNameActivity.this, mUser);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
