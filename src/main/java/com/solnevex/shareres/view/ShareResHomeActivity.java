/*
 * Shows shared-resource categories as tabs over a ViewPager, with one list fragment per category.
 * initData reads the optional "catelog" and "title" extras and wires the adapter to the pager and
 * tab strip while the category list is still empty. It then requests the categories for the
 * current park. The reply arrives in mHandler, which replaces mShareTypes, refreshes the adapter
 * and tabs, and moves to the tab whose module code equals the title extra. The adapter reads
 * mShareTypes directly, so that list is the state shared between the network reply and the pager.
 */
package com.solnevex.shareres.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.shareres.R;
import com.solnevex.shareres.bean.ShareType;
import com.solnevex.shareres.fragment.ShareResListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享空间首页
 */
@Route(path = "/shareres/home")
public class ShareResHomeActivity extends BaseFragmentActivity {

  private TagPagerAdapter mAdapter;
  @BindView(com.solnevex.apex.R.id.ed_position)
  TabPageIndicator mTabs;
  @BindView(com.solnevex.apex.R.id.tv_update)
  ViewPager mViewPager;

  /**
   * Zero means no category filter, and getTypes sends a catelog parameter only when this is
   * nonzero.
   */
  private int catelog;
  /**
   * Matched against each type's module code, not its display name, to pick the starting tab.
   */
  private String mTitle;

  private List<ShareType> mShareTypes = new ArrayList<>();

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case ZLConstants.SHAREDRESOURCESGETTYPES:
          try {
            // Parsing happens before the list is cleared, so malformed JSON or a non-String obj is
            // caught below while mShareTypes is left untouched.
            String result = (String) msg.obj;
            List<ShareType> list = JSONArray.parseArray(result, ShareType.class);
            // Cleared before the size check, so a null or empty reply leaves mShareTypes empty.
            mShareTypes.clear();
            if (list != null && list.size() > 0) {
              mShareTypes.addAll(list);
              mAdapter.notifyDataSetChanged();
              mTabs.notifyDataSetChanged();
              // Example: with types A, B and C and a title equal to C's module code, current
              // becomes 2 and the pager opens on the third tab; with no title or no match it stays
              // 0.
              int current = 0;
              if (StringUtils.isNotEmpty(mTitle)) {
                for (int i = 0; i < list.size(); i++) {
                  ShareType type = list.get(i);
                  if (mTitle.equals(type.getModule_code())) {
                    current = i;
                    break;
                  }
                }
              }
              // Index 0 is already the pager's default page, so only a later tab needs an explicit
              // move and a colour update.
              if (current > 0) {
                mViewPager.setCurrentItem(current);
                mTabs.setSelectTextColor(ContextCompat.getColor(mActivity, R.color.blue), current);
              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

          break;
      }
    }
  };

  @Override
  public void setRootView() {
    setContentView(R.layout.activity_share_res_more);
  }

  @Override
  protected void initData() {
    // Missing extras give 0 and null, meaning no filter and no preselected tab.
    catelog = getIntent().getIntExtra("catelog", 0);
    mTitle = getIntent().getStringExtra("title");
    // initViewPager must run before getTypes because the reply branch of mHandler calls mAdapter
    // and mTabs.
    initViewPager();
    getTypes();
  }

  private void initViewPager() {
    mAdapter = new ShareResHomeActivity.TagPagerAdapter(getSupportFragmentManager());
    initTabStrip();
  }

  private void initTabStrip() {
    mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
    mTabs.setTextColor(ContextCompat.getColor(mActivity, R.color.gray));
    mTabs.setTextColorSelected(ContextCompat.getColor(mActivity, R.color.blue));
    mTabs.setTabBackground(R.color.white);
    mViewPager.setAdapter(mAdapter);
    mTabs.setViewPager(mViewPager);
  }

  @Override
  @OnClick(com.solnevex.apex.R.id.back)
  public void limitClick(View view) {
    if (view.getId() == R.id.back) {
      finish();
    }
  }

  private void getTypes() {
    String url = SolneVexConfig.getApiUrl("/api/SharedResources/GetTypes");
    HttpParams parameter = new HttpParams();
    String parkId = SharedUtils.getParkId(this);
    parameter.put("park_id", parkId);
    if (catelog != 0) {
      parameter.put("catelog", catelog);
    }
    // The handler and message code are passed so the reply is dispatched to the
    // SHAREDRESOURCESGETTYPES branch, the only case handleMessage acts on.
    NetHelper.reqGet(this, url, parameter, mHandler, ZLConstants.SHAREDRESOURCESGETTYPES);
  }

  /**
   * Pager adapter backed directly by the activity's mShareTypes, so its count and titles follow
   * that list after each notifyDataSetChanged.
   */
  private class TagPagerAdapter extends FragmentPagerAdapter {

    private TagPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mShareTypes.get(position).getType_name();
    }

    @Override
    public int getCount() {
      return mShareTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
      // Each page is a new ShareResListFragment whose type_id argument selects its category; if
      // building it throws, the method returns null.
      ShareResListFragment mShareTemplateFragment = null;
      try {
        mShareTemplateFragment = new ShareResListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_id", mShareTypes.get(position).getType_id());
        mShareTemplateFragment.setArguments(bundle);
        mShareTemplateFragment.setIndex(position);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return mShareTemplateFragment;
    }
  }
}
