/*
 * Settings screen with six switches: two privacy flags that are saved on the server and in the
 * cached User, and four message-alert preferences stored locally through SharedUtils under
 * per-user keys. initData reads every stored value into its switch before attaching the single
 * listener, onCheckedChanged, which tells the switches apart by view id. A privacy toggle sets its
 * 1/0 field and posts it. On success, both fields are copied into the cached User. Toggling
 * "receive" also expands or collapses the panel that holds the other alert options.
 */
package com.solnevex.person.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.AnimatorUtil;

/**
 * 隐私和消息提醒
 *
 */
@Route(path = "/privacy/notify")
public class PrivacyNotificationActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.allow_strangers_view_info)
    SwitchButton mAllowStrangers;            //允许陌生人查看
    @BindView(R.id.allow_colleagues_check_info)
    SwitchButton mAllowColleagues;            //允许同事查看
    @BindView(R.id.receive_notification_message)
    SwitchButton mReceiveNotify;            //接收新消息通知
    @BindView(R.id.display_message_preview)
    SwitchButton mDisplayMsg;            //显示消息预览
    @BindView(R.id.voice_the_news)
    SwitchButton mVoiceNews;            //声音提醒
    @BindView(R.id.shake_the_news)
    SwitchButton mShakeNews;            //震动提醒
    @BindView(R.id.ll_show_msg)
    LinearLayout mLlShowMsg;            //点击接收新消息通知，展开显示
    /**
     * Cached user read in initData; the privacy switches are set from it only when it is not null.
     */
    private User mUser;
    /**
     * Holds 1 when the switch is on and 0 when it is off; it mirrors the switch and is sent to the
     * server as it stands.
     */
    private int mAllowstrangers;
    private int mAllowsColleague;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.person.R.layout.privacy_notification);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText(getResources().getString(com.solnevex.person.R.string.privacy_notification));
        mUser = SharedUtils.getUser(this);
        if (mUser != null) {
            mAllowstrangers = mUser.getAllowstrangers();
            mAllowsColleague = mUser.getAllowsColleague();
            // Any stored value other than 1 leaves the switch off.
            mAllowStrangers.setChecked(1 == mAllowstrangers ? true : false);
            mAllowColleagues.setChecked(1 == mAllowsColleague ? true : false);
        }
        // Each preference defaults to true when nothing has been stored for the current user yet.
        boolean isReceive = (boolean) SharedUtils.getWithUser(this, "receive", true);
        boolean isDisplay = (boolean) SharedUtils.getWithUser(this, "display", true);
        boolean isVoice = (boolean) SharedUtils.getWithUser(this, "voice", true);
        boolean isShake = (boolean) SharedUtils.getWithUser(this, "shake", true);
        mReceiveNotify.setChecked(isReceive);
        mDisplayMsg.setChecked(isDisplay);
        mVoiceNews.setChecked(isVoice);
        mShakeNews.setChecked(isShake);
        // The panel's starting state follows the stored "receive" value, so it opens collapsed
        // when alerts are off.
        setNotificationVisibility(isReceive);

        // The listeners are attached only after the setChecked calls above, so loading the stored
        // state does not post to the server or rewrite the preferences.
        mAllowStrangers.setOnCheckedChangeListener(this);
        mAllowColleagues.setOnCheckedChangeListener(this);
        mReceiveNotify.setOnCheckedChangeListener(this);
        mDisplayMsg.setOnCheckedChangeListener(this);
        mVoiceNews.setOnCheckedChangeListener(this);
        mShakeNews.setOnCheckedChangeListener(this);

    }

    private void setNotificationVisibility(boolean isReceive) {
        if (isReceive) {
            // true expands the panel and false collapses it, over 200 ms.
            AnimatorUtil.animHeightToView(this, mLlShowMsg, true, 200L);
        } else {
            AnimatorUtil.animHeightToView(this, mLlShowMsg, false, 200L);
        }
    }

    // back
    @OnClick({2131755239})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.person.R.id.back) {
            finish();
        }
    }

    /**
     * Each call posts a single named parameter, but on success both int fields are written into
     * mUser before it is saved, so the cache matches both switches.
     */
    private void updatePrivacy(String url, String paramsName, int paramsValue) {
        HttpParams params = new HttpParams();
        params.put(paramsName, paramsValue);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    mUser.setAllowstrangers(mAllowstrangers);
                    mUser.setAllowsColleague(mAllowsColleague);
                    SharedUtils.putUserToSP(PrivacyNotificationActivity.this, mUser);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        int buttonId = view.getId();
        if (buttonId == com.solnevex.person.R.id.allow_strangers_view_info) {
            String updatePrivacyUrl1 = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateAllowstrangers");
            // For example, switching strangers off sets mAllowstrangers to 0 and posts
            // Allowstrangers=0 to UpdateAllowstrangers.
            if (isChecked) {
                mAllowstrangers = 1;
            } else {
                mAllowstrangers = 0;
            }
            updatePrivacy(updatePrivacyUrl1, "Allowstrangers", mAllowstrangers);
        } else if (buttonId == com.solnevex.person.R.id.allow_colleagues_check_info) {
            String updatePrivacyUrl2 = SolneVexConfig.getApiUrl("/api/RegisterUser/UpdateAllowsColleague");
            if (isChecked) {
                mAllowsColleague = 1;
            } else {
                mAllowsColleague = 0;
            }
            updatePrivacy(updatePrivacyUrl2, "AllowsColleague", mAllowsColleague);
        } else if (buttonId == com.solnevex.person.R.id.receive_notification_message) {
            // The four alert preferences are saved locally as soon as they change and are not sent
            // to the server.
            SharedUtils.putWithUser(this, "receive", isChecked);
            setNotificationVisibility(isChecked);
        } else if (buttonId == com.solnevex.person.R.id.display_message_preview) {
            SharedUtils.putWithUser(this, "display", isChecked);
        } else if (buttonId == com.solnevex.person.R.id.voice_the_news) {
            SharedUtils.putWithUser(this, "voice", isChecked);
        } else if (buttonId == com.solnevex.person.R.id.shake_the_news) {
            SharedUtils.putWithUser(this, "shake", isChecked);
        }
    }
}
