/*
 * Inflates layout_business, sizes its top_view as the title bar, and places one ServiceFragment
 * into business_content through the child fragment manager.
 */
package com.belvivo.solnevex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belvivo.solnevex.R;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.utils.DensityUtils;

/**
 * 商务：标题栏下放企业服务页（ServiceFragment：广告、服务团队、共享资源、服务供应）。
 */
public class BusinessFragment extends BaseTitleFragment {

    @BindView(R.id.top_view)
    View mTopView;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.layout_business, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // 标题栏高度为 44dp 加状态栏高度（状态栏透明）
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = mTopView.getLayoutParams();
        // Only the height field is changed, and the view applies it on its next layout pass. For
        // example, if dp2px gives 132 px for 44 and the status bar is 72 px, the height is 204 px.
        layoutParams.height = DensityUtils.dp2px(mContext, 44) + statusBarHeight;

        // The child is added once; a fragment restored by the child manager is kept.
        if (getChildFragmentManager().findFragmentById(R.id.business_content) == null) {
            // commitAllowingStateLoss lets the add go through even after the state has been saved;
            // the cost is that the add is missing from that saved state.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.business_content, ServiceFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }
}
