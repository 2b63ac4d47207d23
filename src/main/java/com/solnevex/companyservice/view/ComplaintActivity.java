/*
 * Shows one purchased item and lets the user submit a complaint about it. initData reads a
 * MyPurchaseItem from the launching intent and fills the logo, name, supplier and price views.
 * limitClick closes the screen on back; on the more control it checks the typed text and sends it
 * with the order's guid. A successful request shows a toast and finishes the activity.
 */
package com.solnevex.companyservice.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.companyservice.bean.MyPurchaseItem;
import com.solnevex.companyservice.utils.NetRequest;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle; //界面标题
    @BindView(R.id.participants_txt)
    TextView mMore; //更多
    @BindView(R.id.account_bind_email)
    ImageView img;
    @BindView(R.id.action_bar)
    TextView titleBar;   //标题
    @BindView(R.id.real_name_more)
    TextView remark;
    @BindView(R.id.ll_account_real_name)
    TextView price;  //价格
    @BindView(R.id.action_context_bar)
    EditText editComment;
    private MyPurchaseItem item;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.service.R.layout.activity_complaint);
    }

    @Override
    protected void initData() {
        mTitle.setText("投诉");
        mMore.setVisibility(View.VISIBLE);
        mMore.setText("提交");

        // The extra's key is the simple class name, so callers must store the item under that same
        // key. initData relies on it being present.
        item = (MyPurchaseItem) getIntent().getSerializableExtra(MyPurchaseItem.class.getSimpleName());
        // Asks for a thumbnail of the logo URL at size 100 before Glide loads it in gray.
        String url = SolneVexConfig.getZLThumbUrl(item.getService_logo_url(), 100);
        GlideUtils.loadImageViewGray(this, url, img);
        titleBar.setText(item.getService_name());
        remark.setText(item.getSupplier_name());
        // An amount that isNumber rejects is shown verbatim with no currency sign. Otherwise it
        // goes through hold2Decimal and gets a ¥ prefix.
        if (!StringUtils.isNumber(item.getOrder_amount())) {
            price.setText(item.getOrder_amount());
        } else {
            price.setText("¥" + StringUtils.hold2Decimal(item.getOrder_amount()));
        }
    }

    @OnClick({com.solnevex.company.service.R.id.back, com.solnevex.company.service.R.id.more})
    @Override
    public void limitClick(View view) {
        // The base class handling runs before this screen's own branching.
        super.limitClick(view);
        //返回控件
        if (view.getId() == com.solnevex.company.service.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.company.service.R.id.more) {
            String txt = editComment.getText().toString();
            // Only an exactly empty string is blocked; text of just spaces is still sent.
            if ("".equals(txt)) {
                ToastUtils.toast("内容不能为空");
            } else {
                // Only onSuccess is overridden, so on a failed request the activity stays open
                // with the text kept.
                NetRequest.reqCreateComplaint(this, item.getOrder_guid(), txt, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("已经收到您的反馈");
                        // Qualified because plain this here would be the anonymous callback.
                        ComplaintActivity.this.finish();
                    }
                });
            }
        }
    }
}
