/*
 * Shows one visitor invitation, loaded by the id passed in the intent, and offers to share or
 * cancel it while it is valid. getVisitInviteDetail stores the response in mVisitInvite, and
 * initView rebuilds the rows and action buttons from it. Sharing first asks the gateway for a
 * short link to the invitation page, built from the park id and invite id. It then opens the share
 * board with that link and an SMS text. Cancelling posts the id and reloads the detail so the
 * status and buttons update.
 */
package com.solnevex.door.view;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.door.bean.VisitInvite;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.widget.ItemView;

import java.util.HashMap;
import java.util.Map;

public class VisitorDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView  mTitle;
    @BindView(R.id.tv_title)
    ImageView mIvMore;
    @BindView(R.id.action_flow)
    TextView  mItemCancel;
    @BindView(R.id.activity_action_flow)
    TextView  nItemShare;
    @BindView(R.id.rl_flow)
    ItemView  mItemView;


    /**
     * Invitation id read in initData; it is sent by the detail and cancel requests and placed in
     * the shared page URL.
     */
    private String       id;
    /**
     * Null until the detail request succeeds; shareMsg and initView do nothing while it is null.
     */
    private VisitInvite  mVisitInvite;

    @Override
    public void setRootView() {
        setContentView(R.layout.door_visitor_detail);
    }

    @Override
    protected void initData() {
        mTitle.setText("访客邀请");
        mIvMore.setImageResource(R.mipmap.icon_share);
        id = getIntent().getStringExtra("id");
        getVisitInviteDetail();
    }

    @OnClick({R.id.back, R.id.iv_more, R.id.item_cancel, R.id.item_share})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_more:
                createShortUrl();
                break;
            // The toolbar icon and the share item both start the same short-link flow.
            case R.id.item_share:
                createShortUrl();
                break;
            case R.id.item_cancel:
                cancelVisitInvite();
                break;
        }
    }

    private void shareMsg(String url) {
        if (mVisitInvite != null) {
            UMShareUtils shareUtils = new UMShareUtils(this);
            User user = SharedUtils.getUser(this);
            // The share text names the current user when the stored user has a name, and falls
            // back to a generic line otherwise.
            if (StringUtils.isEmpty(user.getUser_name())) {
                shareUtils.setUMWebIconRes("邀请函", "期待您的到来！", R.mipmap.invitation_share, url);
            } else {
                shareUtils.setUMWebIconRes("邀请函", user.getUser_name() + "  期待您的到来！", R.mipmap.invitation_share, url);
            }
            String smsContent = "您好，%s邀请您于%s到访，可点击使用以下二维码链接，通行%s楼宇门禁：%s";
            // The placeholders are filled in order with company name, visit time, visit address
            // and the short link.
            String sms = String.format(smsContent, mVisitInvite.getCompany_name(),
                    mVisitInvite.getVisit_time(), mVisitInvite.getVisit_address(), url);
            shareUtils.openShareBoardAndSMS(sms);
        }
    }

    private void initView() {
        if (mVisitInvite != null) {
            // Rows are removed first so a reload, such as after cancelling, does not append a
            // second set.
            mItemView.removeAllViews();
            mItemView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            mItemView.setTitleColorRes(R.color.black);
            mItemView.setContentColorRes(R.color.lightgray);
            mItemView.setTitleSize(15f);
            mItemView.setContentSize(13f);
            mItemView.addItemView("邀请地点", String.format("%s\n%s", mVisitInvite.getCompany_name(), mVisitInvite.getVisit_address()));
            mItemView.addItemView("邀请时间", mVisitInvite.getVisit_time());
            mItemView.addItemView("有效期时间", mVisitInvite.getValid_time());
            mItemView.addItemView("发起时间", mVisitInvite.getCreated_time());
            mItemView.addItemView("邀请说明", mVisitInvite.getVisit_goal());
            mItemView.addItemView("预留手机号", mVisitInvite.getPhone_number());

            // All actions are hidden first and only status 0 shows them again; a status other than
            // 0, 1 or 2 adds no status row and leaves the actions hidden.
            mItemCancel.setVisibility(View.GONE);
            nItemShare.setVisibility(View.GONE);
            mIvMore.setVisibility(View.GONE);
            switch (mVisitInvite.getInvite_status()) {
                case 0://有效
                    mIvMore.setVisibility(View.VISIBLE);
                    nItemShare.setVisibility(View.VISIBLE);
                    mItemCancel.setVisibility(View.VISIBLE);
                    mItemView.addItemView("邀请状态", "有效");
                    break;
                case 1://取消
                    mItemView.addItemView("邀请状态", "已取消");
                    break;
                case 2://过期
                    mItemView.addItemView("邀请状态", "已过期");
                    break;
            }

        }
    }

    /**
     * 生成短链接
     */
    private void createShortUrl() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-iot/api/shortUrl/createShortUrl");
        Map<String, Object> params = new HashMap<>();
        String park_id = SharedUtils.getParkId(VisitorDetailActivity.this);
        // The page path ends with the park id and the invite id, so both must be set before
        // sharing.
        String orgUrl = SolneVexConfig.getWeiXinUrl("/three.html#/Visitor/visitorInvitation/" +
                park_id + "/" + id);
        params.put("url", orgUrl);
        NetHelper.reqPostGateway(VisitorDetailActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The response data is used as the link in the share text.
                shareMsg(result.getRepData());
            }
        });

    }

    private void getVisitInviteDetail() {
        String url = SolneVexConfig.getApiUrl("/api/VisitInvite/GetVisitInviteDetail");
        HttpParams params = new HttpParams();
        params.put("visitor_invite_id", id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The field is replaced on every load, and initView redraws from it.
                mVisitInvite = JSONObject.parseObject(result.getRepData(), VisitInvite.class);
                initView();
            }
        });
    }

    public void cancelVisitInvite() {
        String url = SolneVexConfig.getApiUrl("/api/VisitInvite/CancelVisitInvite");
        HttpParams params = new HttpParams();
        params.put("visitor_invite_id", id);
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("取消成功");
                // Reloading the detail redraws the rows and buttons from the status the server now
                // returns.
                getVisitInviteDetail();
            }
        });
    }
}
