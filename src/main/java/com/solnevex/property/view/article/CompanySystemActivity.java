/*
 * Sets a fixed title and styles an ItemView, then adds one row with fixed text and a number.
 * Tapping that row's more_content view places a call to the number through PermissionUtils. The
 * back button finishes the activity.
 */
package com.solnevex.property.view.article;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.widget.ItemView;

@Route(path = "/company_system/main")
public class CompanySystemActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.action_comment_lin)
    ItemView mItemView;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_company_system);
    }

    @Override
    protected void initData() {
        mTitle.setText("企业管理员");
        // Sizes and colors are set on the ItemView itself, ahead of the addItemView call below.
        mItemView.setTitleSize(15);
        mItemView.setTitleColorRes(com.solnevex.property.R.color.light_black);
        mItemView.setContentSize(15);
        mItemView.setMoreContentSize(13);
        mItemView.setMoreContentRes(com.solnevex.property.R.color.travel_blue);
        // addItemView returns the row's view; its more_content child, taken from the library's
        // resources, gets the click listener.
        View view = mItemView.addItemView("标题", "内容", "13800000000", true).findViewById(com.solnevex.library.R.id.more_content);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on that field calls the number shown on the row.
                PermissionUtils.requestCall(mActivity, "13800000000");
            }
        });
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View view) {
        // Only the back id is handled; any other view reaching limitClick does nothing.
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        }
    }
}
