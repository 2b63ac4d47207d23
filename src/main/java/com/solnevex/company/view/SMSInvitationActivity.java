/*
 * Collects up to five phone numbers in an editable list and sends one SMS inviting them to the
 * company named by the "company_name" intent extra. Each row's EditText writes its text into the
 * row's InvitationBean through a TextWatcher, and the add button appends an empty bean. On
 * confirm, sendMessage joins the valid numbers, asks for SMS permission, and in the grant callback
 * builds the text from the saved user and hands it to SystemTool.sendMessage.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.company.bean.InvitationBean;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * description: 短信邀请
 */
public class SMSInvitationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv)
    RecyclerView mSwipeTarget;
    /**
     * One bean per row, holding the typed phone; it starts with one empty bean.
     */
    private List<InvitationBean> mInvitationBeans = new ArrayList<>();
    private InvitationAdapter mAdapter;
    /**
     * Row whose EditText requests focus when bound; set to the new row's position on each add.
     */
    private int focusIndex = 0;//输入焦点
    /**
     * Read in initData after the list is built; only used when sending, and a missing extra makes
     * it read "null" in the message text.
     */
    private String mCompanyName;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_sms_invitation);
    }

    @Override
    protected void initData() {
        mTitle.setText("短信邀请");
        initRecyclerView();
        mCompanyName = getIntent().getStringExtra("company_name");
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);

        // The list starts with one empty row so there is always a field to type in.
        mInvitationBeans.add(new InvitationBean());
        mAdapter = new InvitationAdapter(SMSInvitationActivity.this, com.solnevex.company.R.layout.company_sms_invitation_item, mInvitationBeans);

        mSwipeTarget.setAdapter(mAdapter);
    }

    private class InvitationAdapter extends CommonAdapter<InvitationBean> {

        private InvitationAdapter(Context context, int layoutId, List<InvitationBean> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, final InvitationBean item, final int position) {
            EditText etPhone = holder.getView(com.solnevex.company.R.id.et_phone);
            // Only the focus request is made here; the other rows are not cleared of focus.
            if (focusIndex == position) {
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
            }
            // The add button shows only on the last row and only while there are fewer than five
            // rows, which limits the list to five. Example: with 3 rows only position 2 shows it.
            if (position == mInvitationBeans.size() - 1) {
                if (mInvitationBeans.size() == 5) {
                    holder.setVisible(com.solnevex.company.R.id.iv_add, false);
                } else {
                    holder.setVisible(com.solnevex.company.R.id.iv_add, true);
                }
            } else {
                holder.setVisible(com.solnevex.company.R.id.iv_add, false);
            }
            holder.setOnClickListener(com.solnevex.company.R.id.iv_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old size equals the new row's position. Example: with size 2, the bean
                    // is inserted at 2 and focusIndex becomes 2.
                    focusIndex = mInvitationBeans.size();
                    mInvitationBeans.add(focusIndex, new InvitationBean());
                    // A full rebind is needed because the previous last row must hide its add
                    // button.
                    mAdapter.notifyDataSetChanged();
                }
            });

            // Recycled views keep the watcher from an earlier bind in their tag; removing it first
            // stops the old watcher from writing this row's text into another bean.
            if (etPhone.getTag() instanceof TextWatcher) {
                etPhone.removeTextChangedListener((TextWatcher) etPhone.getTag());
            }
            // The text is set before the new watcher is attached, so filling the field does not
            // fire it.
            etPhone.setText(item.getPhone());
            TextWatcher watcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each change stores the whole current text; it is checked only when sending.
                    item.setPhone(s.toString());
                }

                @Override
                public void afterTextChanged(Editable ss) {
                }
            };
            etPhone.addTextChangedListener(watcher);
            // The tag holds the watcher so the next bind of this view can remove it.
            etPhone.setTag(watcher);
        }
    }

    @OnClick({R.id.back_iv, R.id.tv_confirm})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.company.R.id.back_iv) {
            finish();
        } else if (id == com.solnevex.company.R.id.tv_confirm) {
            // Confirm starts sending; back finishes the activity.
            sendMessage();
        }
    }

    /**
     * 发送短信
     */
    public void sendMessage() {
        final StringBuilder tel = new StringBuilder();
        for (int i = 0; i < mInvitationBeans.size(); i++) {
            String phone = mInvitationBeans.get(i).getPhone();
            // Empty or invalid entries are skipped; valid ones are joined with ";", keeping the
            // trailing one. Example: valid A, invalid B, valid C give "A;C;".
            if (StringUtils.isChinaPhoneLegal(phone)) {
                tel.append(phone).append(";");
            }
        }
        // With no valid number, a toast is shown and no permission request is made.
        if (StringUtils.isEmpty(tel)) {
            ToastUtils.toast("请输入电话号码");
            return;
        }
        // Sending happens only in the grant callback.
        PermissionUtils.requestSMS(this, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                User user = SharedUtils.getUser(SMSInvitationActivity.this);
                // Without a saved user nothing is sent and no message is shown.
                if (user != null) {
                    String content = user.getUser_name() + "邀请您加入" + mCompanyName +
                            "，请点开链接【" + SolneVexConfig.APP_URL + "】下载" + ZLConfig.getAppTitle() +
                            "App（或在各大APP应用市场搜索" + ZLConfig.getAppTitle() + "），欢迎您的注册加入。";
                    // The joined ";" string is passed as the recipient list for a single SMS.
                    SystemTool.sendMessage(mActivity, tel.toString(), content);
                }
            }
        });
    }
}
