/*
 * Lists the conditions for closing an account and offers the next steps. initData fills a fixed
 * list of four title and text pairs and shows it in a vertical RecyclerView. limitClick handles
 * three taps: back closes the screen, confirm opens CancelAccountAuthActivity, and the tip link
 * opens WebViewActivity on the agreement page named delete_account_tip.
 */
package com.solnevex.login.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.login.R;
import com.solnevex.login.bean.CancelAccountAuditFailureResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请注销账号
 */
public class CancelAccountActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Built once in initData. The adapter reads from this list, so its order sets the numbering.
     */
    private List<CancelAccountAuditFailureResp> list;

    @Override
    public void setRootView() {
        setContentView(R.layout.cancel_account);
    }

    @Override
    protected void initData() {
        mTitle.setText("注销账号");

        list = new ArrayList<>();
        list.add(new CancelAccountAuditFailureResp("结清个人账单", "你需要结清所有账单。该账号没有资金问题待结算。"));
        list.add(new CancelAccountAuditFailureResp("退出园区企业", "该账号需要退出所有园区企业。"));
        list.add(new CancelAccountAuditFailureResp("结束业务申请", "你需要完成所有业务申请。该账号没有进行中的业务。"));
        list.add(new CancelAccountAuditFailureResp("解绑微信账号", "你需要解绑微信账号。"));
        bindAdapter();
    }

    private void bindAdapter() {
        // The RecyclerView needs a layout manager before the adapter can lay out rows.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(manager);

        CommonAdapter<CancelAccountAuditFailureResp> adapter = new CommonAdapter<CancelAccountAuditFailureResp>(this, R.layout.cancel_account_item, list) {
            @Override
            protected void convert(ViewHolder holder, CancelAccountAuditFailureResp response, int postion) {
                // postion is zero-based, so the first condition shows 1 and the fourth shows 4.
                // The empty-string prefix turns the number into text.
                holder.setText(R.id.tv_num, "" + (postion + 1));
                holder.setText(R.id.tv_title, response.getTitle());
                holder.setText(R.id.tv_content, response.getContent());
            }
        };
        rvData.setAdapter(adapter);
    }


    @OnClick({R.id.back, R.id.tv_confirm, R.id.tv_tip})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);

        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            startActivity(new Intent(this, CancelAccountAuthActivity.class));
        } else if (v.getId() == R.id.tv_tip) {
            // WebViewActivity receives the page address under url and its heading under title.
            String url = SolneVexConfig.getAgreementUrl("delete_account_tip");
            Intent intentWeb = new Intent(CancelAccountActivity.this, WebViewActivity.class);
            intentWeb.putExtra("url", url);
            intentWeb.putExtra("title", "重要提醒");
            startActivity(intentWeb);
        }
    }
}
