/*
 * Shows the CEO lunch home screen as a router-addressable activity. It sets its layout, titles
 * itself from a stored model title, places a CEOHomeFragment into its content container, and
 * closes itself when back is tapped.
 */
package com.solnevex.luncheon.view;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.luncheon.fragment.CEOHomeFragment;

@Route(path = "/ceo_luncheon_home/main")
public class CEOHomeActivity extends BaseFragmentActivity {

    @BindView(R.id.title)
    TextView mTvTitle;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.luncheon.R.layout.activity_ceo_home);
    }

    @Override
    protected void initData() {
        super.initData();
        String lunchTitle = SharedUtils.getModelTitle(this, "ceo_lunch", "CEO俱乐部");
        mTvTitle.setText(lunchTitle);
        // The transaction uses replace, not add, so the container holds a single CEOHomeFragment
        // even if initData runs again. commit is asynchronous, so the fragment's views exist only
        // after the transaction executes.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(com.solnevex.luncheon.R.id.fl_content, new CEOHomeFragment());
        ft.commit();
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View view) {
        // The base handler runs first for every click, and only the back id then closes the
        // screen.
        super.limitClick(view);
        if (view.getId() == com.solnevex.luncheon.R.id.back) {
            finish();
        }
    }
}
