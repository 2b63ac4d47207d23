package com.solnevex.message.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.MsgUnread;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.message.fragment.MsgFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心：我的消息列表（MsgFragment），标题显示未读总数。
 * <p>
 * The list holds every business type (business_type_code empty). getMsgNoRead reloads the unread
 * total after a message is read, shows it in the title and posts it as MessageEvent(80), which
 * the home bell shows.
 */
@Route(path = "/message/main")
public class MessageHomeActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTvTitle;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.message.R.layout.message_home);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvTitle.setText("消息");
        if (getSupportFragmentManager().findFragmentById(com.solnevex.message.R.id.msg_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(com.solnevex.message.R.id.msg_content, MsgFragment.newInstance(""))
                    .commitAllowingStateLoss();
        }
        getMsgNoRead();
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View v) {
        if (v.getId() == com.solnevex.message.R.id.back) {
            finish();
        }
    }

    /**
     * 获取消息未读总数目
     */
    public void getMsgNoRead() {
        String url = SolneVexConfig.getApiUrl("/api/MessageNotice/get_user_messagenotice_no_read");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId, new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<MsgUnread> msgUnreads = JSONObject.parseArray(result.getRepData(), MsgUnread.class);
                // For example msg_num values 2 and 5 give 7; an empty list gives 0.
                int count = 0;
                if (msgUnreads != null) {
                    for (MsgUnread msgUnread : msgUnreads) {
                        count += msgUnread.getMsg_num();
                    }
                }
                mTvTitle.setText(count > 0 ? "消息(" + count + ")" : "消息");
                MessageEvent event = new MessageEvent(ZLConstants.REQUEST_REFRESH_MSG);
                event.setMsgNum(count);
                event.setMsgUnreads(msgUnreads);
                EventBus.getDefault().post(event);
            }
        });
    }
}
