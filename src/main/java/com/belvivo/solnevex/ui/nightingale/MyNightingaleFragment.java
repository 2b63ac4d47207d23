/*
 * Presents one tab of a paged list: a vertical RecyclerView inside a SwipeToLoadLayout with
 * pull-to-refresh and load-more. newInstance stores the tab index under the "status" key, and
 * initBundle reads it back into mStatus. A reload, a refresh and a matching activity result each
 * reset currentPage to 1 and call getDataAll. Load-more advances currentPage until it reaches
 * totalPager and then marks the footer as ended. The fragment also registers itself as the
 * adapter's SelectImpl for show and delete callbacks.
 */
package com.belvivo.solnevex.ui.nightingale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.daimajia.swipe.util.Attributes;
import com.belvivo.solnevex.R;
import com.belvivo.solnevex.adapter.NightingaleRvSwipeAdapter;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MyNightingaleFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener
        , NightingaleRvSwipeAdapter.SelectImpl {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.swipe_refresh_header)
    HeaderView mSwipeRefreshHeader;

    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;

    private List<String> list = new ArrayList<>();
    private int totalPager = 1;
    private int currentPage = 1;

    private int mStatus;

    /**
     * Arguments survive fragment recreation, so the status travels in the bundle rather than
     * through a constructor.
     */
    public static MyNightingaleFragment newInstance(int position) {
        MyNightingaleFragment f = new MyNightingaleFragment();
        Bundle b = new Bundle();
        b.putInt("status", position);
        f.setArguments(b);
        return f;
    }

    @Override
    protected View inflaterView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
                                Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the inflated root are not applied against
        // the container.
        return paramLayoutInflater.inflate(R.layout.refresh_layout, null);
    }

    @Override
    protected void initWidget(View root) {
    }

    @Override
    protected void initData() {
        bindAdapter();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            // Defaults to 0, the first tab, when the key is absent.
            mStatus = bundle.getInt("status", 0);
        }
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Each load restarts from the first page.
        currentPage = 1;
        getDataAll();
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, pulls at pages 1 and 2 advance to 2 and 3. The next pull
        // finds 3 == 3, marks the footer ended and stops the loading state. With the initial
        // totalPager of 1, the first pull goes straight to the end branch.
        if (currentPage < totalPager) {
            currentPage++;
            getDataAll();
        } else {
            if (currentPage == totalPager) {
                //setLoadMoreEnd 没有更多数据了
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                // Reached only when currentPage exceeds totalPager, and then the footer is not
                // marked ended.
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            if (null != mSwipeLayout) {
                mSwipeLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getDataAll();
        if ((null != mSwipeLayout)) {
            // The refresh indicator is cleared right after getDataAll returns, and the footer's
            // end flag is reset because paging restarts at page 1.
            mSwipeLayout.setRefreshing(false);
        }
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void bindAdapter() {
        swipeTarget.setBackgroundResource(R.color.background);
        SwipeToLoadLayout.LayoutParams layoutParams =
                (SwipeToLoadLayout.LayoutParams) swipeTarget.getLayoutParams();
        // The cast assumes the RecyclerView's layout params belong to SwipeToLoadLayout, and it
        // throws ClassCastException otherwise. The 10 dp bottom margin is converted to pixels for
        // the current screen density.
        layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 10);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        list.add("");
        list.add("");
        list.add("");
        list.add("");
        NightingaleRvSwipeAdapter mRvSwipeAdapter = new NightingaleRvSwipeAdapter(mContext
                , list);
        // Single mode lets only one row stay swiped open at a time.
        mRvSwipeAdapter.setMode(Attributes.Mode.Single);
        mRvSwipeAdapter.setSelectImpl(this);
        swipeTarget.setAdapter(mRvSwipeAdapter);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setOnLoadMoreListener(this);
    }

    public void getDataAll() {
    }

    @Override
    public void onShow(int position) {

    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 66 with RESULT_OK triggers the same reset to page 1 as a
        // pull-to-refresh.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }
}
