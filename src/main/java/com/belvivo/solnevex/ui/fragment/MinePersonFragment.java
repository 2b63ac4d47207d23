/*
 * Shows a personal section. initData fills four text views with the names from the
 * PersonOrderConfig lists, joined by slashes, and limitClick sends taps on five rows to ARouter
 * destinations. The fields are filled by a ButterKnife binding, so initData depends on that
 * binding having run first.
 */
package com.belvivo.solnevex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvivo.solnevex.R;
import com.solnevex.library.base.BaseTitleFragment;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.config.PersonOrderConfig;

import java.util.List;

public class MinePersonFragment extends BaseTitleFragment implements View.OnClickListener {

    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.ll_release)
    LinearLayout mLlRelease;
    @BindView(R.id.ll_apply)
    LinearLayout mLlApply;
    @BindView(R.id.ll_participate)
    LinearLayout mLlParticipate;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_release)
    TextView mTvRelease;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.tv_participate)
    TextView mTvParticipate;
    @BindView(R.id.ll_access_control)
    LinearLayout mLlAccess;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_person, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvOrder.setText(showText(PersonOrderConfig.getOrderList(mContext)));
        mTvRelease.setText(showText(PersonOrderConfig.getPublishList(mContext)));
        mTvApply.setText(showText(PersonOrderConfig.getApplyList(mContext)));
        mTvParticipate.setText(showText(PersonOrderConfig.getPartakeList(mContext)));
    }

    /**
     * Joins the models' names with slashes: names A, B and C give "A/B/C". A null or empty list
     * returns an empty string, which blanks the text view.
     */
    private String showText(List<ModelBean> list) {
        String str = "";
        if (null != list && list.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                // The slash is added before every entry except the first, so the result has no
                // leading or trailing slash.
                if (i != 0) sb.append("/");
                sb.append(list.get(i).getName());
            }
            str = sb.toString();
        }
        return str;
    }

    @Override
    @OnClick({R.id.ll_order, R.id.ll_release, R.id.ll_apply, R.id.ll_participate, R.id.ll_access_control})
    public void limitClick(View v) {
        // The base-class handling runs first on every click, then the id chooses a route. An id
        // not listed below matches no case and navigates nowhere.
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.ll_order:
                // The four order-style routes each pass my_person as 1, while the access-control
                // route passes isUser as true instead.
                ARouter.getInstance()
                        .build("/person_my_order/name")
                        .withInt("my_person",1)
                        .navigation();
                break;
            case R.id.ll_release:
                ARouter.getInstance()
                        .build("/person_my_publish/name")
                        .withInt("my_person",1)
                        .navigation();
                break;
            case R.id.ll_apply:
                ARouter.getInstance()
                        .build("/person_my_apply/name")
                        .withInt("my_person",1)
                        .navigation();
                break;
            case R.id.ll_participate:
                ARouter.getInstance()
                        .build("/person_my_partaker/name")
                        .withInt("my_person",1)
                        .navigation();
                break;

            case R.id.ll_access_control:
                ARouter.getInstance()
                        .build("/visitor_company_main/home")
                        .withBoolean("isUser", true)
                        .navigation();
                break;
        }
    }
}
