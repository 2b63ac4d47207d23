/*
 * Shows another user's profile: initData reads the userId extra and requests the gateway user
 * view, and a non-empty reply is parsed into mFriend and drawn as avatar, nickname, sex,
 * introduction and a tag list. The tags come from splitting the hobby and description strings on
 * commas into mLabels, the list given to the tag adapter at creation, which is refilled in place
 * before the adapter is notified. An empty or "0" id, or an empty reply, shows the empty-state
 * layout instead. Clicking the iv_head view opens the photo through PicController once a profile
 * has loaded.
 */
package com.solnevex.person.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.TagBaseAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Label;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.person.bean.Friend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息
 */
@Route(path = "/user/info")
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.template_draft_txt)
    ImageView mIvHead;
    @BindView(R.id.cancelLinear)
    TextView mTvNickName;
    @BindView(R.id.tv_copy)
    TextView mTvSex;
    @BindView(R.id.keyboard)
    TextView mTvIntroduction;
    @BindView(R.id.ll_adr)
    TagLayout mTagLayout;
    @BindView(R.id.rl_activity_address)
    LinearLayout mNoContentLayout;
    @BindView(R.id.alert_title)
    TextView mTvEmpty;
    @BindView(R.id.action_detaiil_dialog_rl)
    TextView mTvCount;

    /**
     * Passed to TagBaseAdapter at creation and refilled in place by initUserView before
     * notifyDataSetChanged.
     */
    private List<Label> mLabels = new ArrayList<>();
    private TagBaseAdapter mAdapter;
    /**
     * Null until a reply is parsed; the head click does nothing while it is null.
     */
    private Friend mFriend;
    private String mUserId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.person.R.layout.user_info);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("用户信息");
        mTvEmpty.setText("未查询到该游客的个人信息");
        mAdapter = new TagBaseAdapter(this, mLabels);
        mTagLayout.setAdapter(mAdapter, false);
        // Read before getUserInfo, which checks the id before any request.
        mUserId = getIntent().getStringExtra("userId");
        getUserInfo();
    }

    @Override
    @OnClick({R.id.back, R.id.iv_head})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.person.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.person.R.id.iv_head) {
            if (null != mFriend) {
                PicController p = new PicController(this);
                p.addImageUrl(mFriend.getPhoto());
                p.start();
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Treats "0" like a missing id and shows the empty state without sending a request.
        if (StringUtils.isEmpty(mUserId) || "0".equals(mUserId)) {
            mNoContentLayout.setVisibility(View.VISIBLE);
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-system/api/user/getUserView");
        Map<String, Object> params = new HashMap<>();
        params.put("id", mUserId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // An empty repData shows the empty state; otherwise that layout is hidden before
                // the profile is drawn.
                if (StringUtils.isEmpty(result.getRepData())) {
                    mNoContentLayout.setVisibility(View.VISIBLE);
                } else {
                    mNoContentLayout.setVisibility(View.GONE);
                    // initUserView checks mFriend for null, so a reply that parses to null draws
                    // nothing.
                    mFriend = JSONObject.parseObject(result.getRepData(), Friend.class);
                    initUserView();
                }
            }
        });
    }

    private void initUserView() {
        if (null != mFriend) {
            GlideUtils.loadImageRoundGray(this, mFriend.getPhoto(), mIvHead);
            mTvNickName.setText(mFriend.getNickname());
            mTvSex.setText(mFriend.getSexDesc());
            mTvIntroduction.setText(mFriend.getUserDesc());
            // Clearing first keeps labels from an earlier load from piling up.
            mLabels.clear();
            addLabel(mFriend.getHobby());
            addLabel(mFriend.getDescription());
            // The count is the number of comma-separated pieces: hobby "a,b" and description "c"
            // give 3.
            mTvCount.setText(String.valueOf(mLabels.size()));
            if (mLabels.size() == 0) {
                // INVISIBLE rather than GONE keeps the tag area's space when there are no labels.
                mTagLayout.setVisibility(View.INVISIBLE);
            } else {
                mTagLayout.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one Label per comma-separated piece of the given text; an empty string adds nothing.
     */
    private void addLabel(String personalLabel) {
        if (!StringUtils.isEmpty(personalLabel)) {
            // split keeps inner empty pieces but drops trailing ones, so "a,,b," yields a, an
            // empty tag and b.
            String[] split = personalLabel.split(",");
            for (String s : split) {
                Label label = new Label();
                label.setTag_Name(s);
                mLabels.add(label);
            }
        }
    }
}
