/*
 * Shows a titled screen with a banner view, where the back view closes the activity and the
 * confirm view opens a dialog built by ZLDialog.builderNightingaleDialog.
 */
package com.belvivo.solnevex.ui.nightingale;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivo.solnevex.R;
import com.belvivo.solnevex.utils.ZLDialog;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.widget.SolneVexAdvBanner;

/**
 * 园区夜宵
 */
public class NightingaleActivity extends BaseActivity {
    @BindView(R.id.zl_banner)
    SolneVexAdvBanner mZlBanner;

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    public void setRootView() {
        setContentView(R.layout.nightingale_home);
    }

    @Override
    @OnClick({R.id.back,
            R.id.tv_confirm})
    public void limitClick(View v) {
        // The base handler runs first for every bound click, before the switch picks the action.
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                showSignDialog();
                break;
        }
    }

    @Override
    protected void initData() {
        mTitle.setText("园区夜宵");
    }

    private void showSignDialog() {
        // A new dialog is built on each confirm click, with this activity as its context.
        ZLDialog dialog = new ZLDialog(this);
        dialog.builderNightingaleDialog();
        dialog.show();
    }
}
