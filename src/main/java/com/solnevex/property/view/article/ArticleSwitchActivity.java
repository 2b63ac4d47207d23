/*
 * Shows a list of properties handed over by the launching intent, with a title chosen by the
 * intent's type extra. initData reads the extras and then calls bindAdapter to build the list. The
 * list is an ArticleSwitchAdapter that also receives the selected item, wrapped in an EmptyWrapper
 * that shows a no-content message when there are no rows. The back button closes the screen.
 */
package com.solnevex.property.view.article;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.property.adapter.ArticleSwitchAdapter;
import com.solnevex.property.bean.CompanyProperty;
import com.solnevex.property.bean.CompanyPropertyItem;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class ArticleSwitchActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    private ArticleSwitchAdapter mAdapter;
    private List<CompanyProperty> mCompanyList = new ArrayList<>();
    private int type = 0;
    private CompanyPropertyItem mCompanyPropertyItem;
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.article_switch);
    }

    @Override
    protected void initData() {
        mTitle.setText("报修地点");
        // type defaults to 0 without the extra; only 1 switches to the alternate title, and any
        // other value keeps the first one.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mTitle.setText("放行地点");
        }
        // The list extra replaces the empty list the field started with; the cast is unchecked, so
        // element types are not verified here.
        mCompanyList = (List<CompanyProperty>) getIntent().getSerializableExtra("mItems");
        mCompanyPropertyItem = (CompanyPropertyItem) getIntent().getSerializableExtra(CompanyPropertyItem.class.getSimpleName());

        // Runs after both extras are read, since bindAdapter passes the list and the item on to
        // the adapter.
        bindAdapter();
    }

    @Override
    @OnClick(R.id.back)
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.property.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mAdapter = new ArticleSwitchAdapter(this, com.solnevex.property.R.layout.article_switch_item, mCompanyList);
        mAdapter.setDataClick(mCompanyPropertyItem);
        // The wrapper, not mAdapter, becomes the RecyclerView's adapter, so it decides whether
        // rows or the empty view are shown.
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyView = View.inflate(this, com.solnevex.property.R.layout.no_content_view, null);
        // The view was inflated without a parent, so these params are what make it fill the list
        // area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.property.R.color.white);
        tvEmpty.setText("暂无房产");
        mEmptyWrapper.setEmptyView(mEmptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }
}
