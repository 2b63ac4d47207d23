/*
 * Tabbed home screen of the parking module, reachable through the "/parking/home" route. initData
 * fills parallel fragment and title lists, always with the first tab and with a nearby-parking tab
 * only when the stored park id is "-1", then attaches the pager adapter and styles the tab
 * indicator. Back finishes the screen, and the my-car button navigates to the
 * "/parking_record/home" route.
 */
package com.solnevex.parking.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.parking.fragment.CarManagerFragment;
import com.solnevex.parking.fragment.ParkManagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@Route(path = "/parking/home")
public class ParkingLotHomeActivity extends BaseFragmentActivity {
  @BindView(R.id.item_layout)
  TabPageIndicator mTabs;
  @BindView(R.id.radio_ok)
  ViewPager mViewpager;

  /**
   * Parallel to titles: entry i here is the page for title i, and the adapter's count comes from
   * titles, so both lists must grow together.
   */
  private List<Fragment> mFragmentList = new ArrayList<>();
  private List<String> titles = new ArrayList<>();

  @Override
  public void setRootView() {
    setContentView(com.solnevex.parking.R.layout.parking_home);
  }

  @Override
  protected void initData() {
    mFragmentList.add(new CarManagerFragment());
    titles.add("首页");
    String parkId = SharedUtils.getParkId(this);
    // 附近停车场
    if ("-1".equals(parkId)) {
      mFragmentList.add(new ParkManagerFragment());
      titles.add("附近停车场");
    }
    // The adapter is attached before setViewPager passes the pager to the indicator.
    bindViewPage();
    initTabStrip();
  }

  //初始化TabPageIndicator
  private void initTabStrip() {
    mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
    mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.parking.R.color.park_first_gray));
    mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.parking.R.color.black));
    mTabs.setTabBackground(com.solnevex.parking.R.color.white);
  }

  private void bindViewPage() {
    ParkPagerAdapter adapter = new ParkPagerAdapter(getSupportFragmentManager());
    mViewpager.setAdapter(adapter);
    mTabs.setViewPager(mViewpager);
  }

  /**
   * Inner class that reads the activity's two lists directly instead of holding its own copies.
   */
  private class ParkPagerAdapter extends FragmentPagerAdapter {
    private ParkPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }

    @Override
    public int getCount() {
      // Count is taken from titles; getItem indexes mFragmentList with the same position.
      return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }
  }

  @OnClick({R.id.back, R.id.my_car})
  @Override
  public void limitClick(View v) {
    super.limitClick(v);
    if (v.getId() == com.solnevex.parking.R.id.back) {
      finish();
    } else if (v.getId() == com.solnevex.parking.R.id.my_car) {
      // Opens the parking record screen through its route path; the current screen stays open.
      ARouter.getInstance().build("/parking_record/home").navigation();
    }
  }
}
