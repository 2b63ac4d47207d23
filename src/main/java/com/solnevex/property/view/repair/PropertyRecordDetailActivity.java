/*
 * Shows one property work order as two swipeable pages, order details and approval records, and
 * lets permitted users open an evaluation screen. initData reads the intent extras, builds both
 * pages with the same instance_sn and park_id arguments, attaches them to the pager and tab strip,
 * and then asks the server whether evaluation is allowed. If that request succeeds, the evaluate
 * button (mMore) becomes visible. When no repairs_id was passed in, a second request fetches it.
 * Tapping the button opens CommentActivity under request code 66, and an OK result hides the
 * button again.
 */
package com.solnevex.property.view.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.LazyPagerAdapter;
import com.solnevex.library.base.BaseFragment;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.PropertyRecordItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.property.fragment.PropertyAuditRecordFragment;
import com.solnevex.property.fragment.PropertyRecordDetailFragment;
import com.solnevex.property.view.CommentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：物业工单详情
 */
@Route(path = "/order_record/record_detail")
public class PropertyRecordDetailActivity extends BaseFragmentActivity {
    /**
     * View组件
     */
    @BindView(R.id.ed_position)
    TabPageIndicator mTabs;
    @BindView(R.id.service_period_gr)
    ViewPager mViewPager;
    @BindView(R.id.item_add_car)
    TextView mMore;

    /**
     * 页面
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept in step with mFragments: the title at index i labels the page at index i, and
     * initFragment fills both lists in the same order.
     */
    private List<String> mTitles = new ArrayList<>();

    /**
     * 参数
     */
    private String mInstanceSn;
    private String mParkId;
    /**
     * Sent only to GetAuthorize; the pages never receive it.
     */
    private String mProcessId;
    /**
     * May arrive empty, in which case getRepair fills it in after authorization succeeds. A tap on
     * evaluate before that reply arrives passes whatever value the field holds at that moment.
     */
    private String mRepairsId;

    @Override
    public void setRootView() {
        setContentView(R.layout.property_record);
    }

    @Override
    protected void initData() {
        // mMore doubles as the evaluate button; getAuthorize and onActivityResult control whether
        // it is visible.
        mMore.setText("评价");

        // 参数
        mInstanceSn = getIntent().getStringExtra("instance_sn");
        mParkId = getIntent().getStringExtra("park_id");
        mProcessId = getIntent().getStringExtra("process_id");
        mRepairsId = getIntent().getStringExtra("repairs_id");

        // 初始化
        initFragment();
        // The pager adapter is given mFragments and mTitles, so initFragment must fill them first.
        // The extras above must also be read before initFragment, because setArgument copies the
        // field values into each Bundle at that moment.
        initViewPage();
        // The reply comes back through a callback, so the button can change after the pages are
        // already on screen.
        getAuthorize();
    }

    /**
     * 初始化页面
     */
    private void initFragment() {
        // Clearing first means a repeated call still leaves exactly two pages and two titles
        // rather than appending duplicates.
        mFragments.clear();
        mTitles.clear();

        PropertyRecordDetailFragment recordDetailFragment = new PropertyRecordDetailFragment();
        PropertyAuditRecordFragment auditRecordFragment = new PropertyAuditRecordFragment();

        // Arguments are set before the pages are handed to the adapter, so each page can read them
        // when it is created.
        setArgument(recordDetailFragment);
        setArgument(auditRecordFragment);

        mFragments.add(recordDetailFragment);
        mFragments.add(auditRecordFragment);

        mTitles.add("工单详情");
        mTitles.add("审批记录");
    }

    /**
     * 传递参数
     */
    private void setArgument(BaseFragment fragment) {
        Bundle bundle = new Bundle();
        // Only instance_sn and park_id are passed on, and each page gets its own Bundle. A missing
        // extra is stored as null.
        bundle.putString("instance_sn", mInstanceSn);
        bundle.putString("park_id", mParkId);
        fragment.setArguments(bundle);
    }

    /**
     * 初始化ViewPage
     */
    private void initViewPage() {
        // 设置适配器
        FragmentPagerAdapter mAdapter = new LazyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mTabs.setViewPager(mViewPager);

        // 几等分
        initTabStrip();
    }

    /**
     * 设置tab
     */
    private void initTabStrip() {
        // 自定义margin减少每个标题两侧的距离
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabs.getLayoutParams();
        // Both sides get an 80dp margin to pull the two titles closer together. The params object
        // is changed in place. The cast requires the tab strip's parent to be a RelativeLayout,
        // otherwise a ClassCastException is thrown.
        layoutParams.leftMargin = DensityUtils.dp2px(this, 80);
        layoutParams.rightMargin = DensityUtils.dp2px(this, 80);

        // 设置底部标签的模式
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // 字体颜色
        mTabs.setTextColor(ContextCompat.getColor(this, R.color.park_first_gray));
        // The first colour is for unselected titles, this one for the selected title.
        mTabs.setTextColorSelected(ContextCompat.getColor(this, R.color.light_black));
        // 字体大小
        mTabs.setTextSize(15);
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        // Clicks on both back and more arrive here through the debounced listeners set up in the
        // view binding.
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            Intent intent = new Intent(this, CommentActivity.class);
            intent.putExtra("repairs_id", mRepairsId);
            // Request code 66 must match the check in onActivityResult, or a finished evaluation
            // will not hide the button.
            startActivityForResult(intent, 66);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under code 66 hides the button, so the evaluation cannot be started
        // again from this screen. A cancelled evaluation leaves the button visible.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            mMore.setVisibility(View.GONE);
        }
    }

    /**
     * 评价权限
     */
    private void getAuthorize() {
        String url = SolneVexConfig.getApiUrl("/api/WfProcess/GetAuthorize");
        HttpParams params = new HttpParams();
        params.put("instance_sn", mInstanceSn);
        params.put("park_id", mParkId);
        params.put("process_id", mProcessId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Any successful reply shows the button; the response body is not examined.
                mMore.setVisibility(View.VISIBLE);
                // The repairs_id lookup is chained here, so it runs only after authorization has
                // succeeded.
                if (StringUtils.isEmpty(mRepairsId)) {
                    getRepair();
                }
            }

            // Failures are ignored and the button keeps the visibility it already had.
            @Override
            public void onError(NetBean error) {
            }
        });
    }

    /**
     * 获取RepairsId
     */
    private void getRepair() {
        String url = SolneVexConfig.getApiUrl("/api/pms_workflow/GetRepair");
        HttpParams params = new HttpParams();
        params.put("instance_sn", mInstanceSn);
        params.put("park_id", mParkId);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // If repData is malformed, or parses to null so that getRepairs_id throws, the
                    // catch below swallows the error and mRepairsId stays empty.
                    PropertyRecordItem propertyRecordItem = JSONObject.parseObject(result.getRepData(), PropertyRecordItem.class);
                    mRepairsId = propertyRecordItem.getRepairs_id();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
