/*
 * Shows why an account cancellation failed. initData parses the JSON string in the "data" extra
 * into CancelAccountAuditFailureResp items and binds them to a vertical RecyclerView through a
 * CommonAdapter. Pressing back sets result 1 before finishing, which tells the calling screen to
 * close as well.
 */
package com.solnevex.login.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.login.bean.CancelAccountAuditFailureResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CancelAccountFailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.tv_tip)
    RecyclerView rvData;

    /**
     * Backing list for the adapter. It is never null after initData and is empty when the extra is
     * missing or parses to nothing.
     */
    private List<CancelAccountAuditFailureResp> list;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.login.R.layout.cancel_account_fail);
    }

    @Override
    protected void initData() {
        mTitle.setText("注销失败");
        list = new ArrayList<>();
        String data = getIntent().getStringExtra("data");
        // Parsing runs only on a non-empty extra, and the parsed items are copied in only when
        // that list is non-empty. A missing payload therefore gives an empty list rather than a
        // null one.
        if(StringUtils.isNotEmpty(data)){
            List<CancelAccountAuditFailureResp> list1 = ZLJson.list(data,CancelAccountAuditFailureResp.class);
            if(StringUtils.isNotEmpty(list1)){
                list.addAll(list1);
            }
        }
        bindAdapter();

    }


    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        CommonAdapter<CancelAccountAuditFailureResp> commonAdapter = new CommonAdapter<CancelAccountAuditFailureResp>(this,
                com.solnevex.login.R.layout.cancel_account_item, list) {
            @Override
            protected void convert(ViewHolder holder, CancelAccountAuditFailureResp item, int i) {
                // Rows are numbered from 1: position 0 shows "1" and position 2 shows "3".
                holder.setText(com.solnevex.login.R.id.tv_num, "" + (i + 1));
                holder.setText(com.solnevex.login.R.id.tv_title, item.getTitle());
                holder.setText(com.solnevex.login.R.id.tv_content, item.getContent());
            }
        };

        rvData.setAdapter(commonAdapter);
    }


    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.login.R.id.back) {
            // Result 1 makes CancelAccountAuthActivity's onActivityResult finish that screen too.
            setResult(1);
            finish();
        }
    }
}
