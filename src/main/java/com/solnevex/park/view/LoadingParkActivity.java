/*
 * Shows the park picker at launch: it fetches every park from the server, lists them
 * alphabetically with an index bar and a search box, and, once location permission is granted,
 * shows a horizontal strip of parks near the device. The GET reply reaches the handler, which
 * fills mAllParks and mSearchParks and then asks for location permission. A granted permission
 * starts the Baidu LocationClient, whose listener filters mAllParks by distance into mNearParks.
 * The search box rebuilds mSearchParks from mAllParks on each edit, and the adapter, index bar and
 * sticky-title decoration all read that same list. Tapping a park in either list saves it and
 * routes to the main home screen; the back key does nothing here.
 */
package com.solnevex.park.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.MapDistance;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.park.widget.ParkComparator;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功    能：第一次加载欢迎页面，开打时显示，显示附近的园区，用户可以选择进入哪个园区
 */
@Route(path = "/loading/park")
public class LoadingParkActivity extends BaseActivity implements OnRefreshListener {
    /**
     * Upper bound for the near-park filter, compared directly with the value getDoubleDistance
     * returns, so it is in whatever unit that method uses; a park at exactly this distance still
     * counts as near.
     */
    private static final int NEAR_BY_MI = 15000;
    @BindView(R.id.search_park)
    EditText mSearchPark;
    @BindView(R.id.swipe_target)
    RecyclerView mParkRv;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;
    @BindView(R.id.near_park_rv)
    RecyclerView mNearParkRv;
    @BindView(R.id.ll_re_locate)
    LinearLayout mLlReLocate;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.tv_near_title)
    TextView mTvNearTitle;

    private ParkAdapter mCommonAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Full server list, replaced only when a GETALLPARK reply arrives; it is the source for both
     * search filtering and the distance scan.
     */
    private List<ParkBean> mAllParks = new ArrayList<>();
    /**
     * Handed to ParkAdapter and the SuspensionDecoration when they are built, then only cleared
     * and refilled in place, so those views keep reading the current contents.
     */
    private List<ParkBean> mSearchParks = new ArrayList<>();
    /**
     * Parks within NEAR_BY_MI of the latest fix, backing NearParkAdapter and sorted with
     * ParkComparator before each refresh.
     */
    private List<ParkBean> mNearParks = new ArrayList<>();
    private NearParkAdapter mNearAdapter;
    private BDAbstractLocationListener mParkLocationListener;
    private LocationClient mLocationClient;
    /**
     * Set by both permission paths; getNearParkData reads it to choose between showing the near
     * strip and opening the re-locate row.
     */
    private boolean hasPermission = false; // 是否获取到定位权限
    //请求定位权限
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            ZLLogger.debug("请求权限成功！");
            hasPermission = true;
            reqLocation();
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            ZLLogger.debug("请求权限失败，请在设置中允许权限！");
            hasPermission = false;
            mNearParkRv.setVisibility(View.GONE);
            // The re-locate row is animated open only while it is hidden, so a repeated denial
            // does not replay the height animation.
            if (mLlReLocate.getVisibility() == View.GONE) {
                AnimatorUtil.animHeightToView(mLlReLocate, 0, 150, true, 300);
            }
        }
    };
    private RationaleListener rationaleListener =
            new RationaleListener() {
                @Override
                public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                    AlertDialog.newBuilder(LoadingParkActivity.this)
                            .setTitle("提示").setMessage("为保证您正常使用此功能，需要获取您的位置信息使用权限，请允许。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rationale.resume();
                                }
                            })
                            .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rationale.cancel();
                                }
                            })
                            .show();
                }
            };


    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.R.layout.park_first_loading);
    }

    @Override
    protected void initData() {
        super.initData();
        //隐藏输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The adapters and decoration must exist before getAllPark runs, because its reply calls
        // setParkData, which notifies mCommonAdapter and updates the decoration.
        initRecyclerView();//初始化园区数据RecyclerView
        initNearByRv();//初始化附近显示园区的RecyclerView
        // The client is only configured here; it is started later by reqLocation once permission
        // has been granted.
        initMyLocation();//初始化定位
        // Passes true as the show flag to NetHelper, whereas pull-to-refresh passes false.
        getAllPark(true);//获取所有的园区
    }


    @Override
    @OnClick({R.id.iv_re_locate, R.id.tv_re_locate})
    public void limitClick(View view) {
        super.limitClick(view);
        // Both the icon and the text of the re-locate row lead to the same permission request.
        switch (view.getId()) {
            case R.id.iv_re_locate:
            case R.id.tv_re_locate:
                 requestLocation();//请求定位权限并进行相应处理
                break;
        }
    }

    /**
     * 下拉刷新，重新获取园区列表
     */
    @Override
    public void onRefresh() {
        // The refresh spinner is cleared at once, not when the reply arrives.
        mSwipeToLoadLayout.setRefreshing(false);
        getAllPark(false);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying request code 66 starts location again, without checking resultCode.
        if (66 == requestCode){
            reqLocation();
        }
    }


    /**
     * Left empty so the back key cannot leave this screen; the only way out is picking a park,
     * which goes through toMainHome.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键，必须选择一个园区
    }

    /**
     * Only the success callback is handled here, so a refusal through PermissionUtils leaves
     * hasPermission as it was.
     */
    private void requestLocation() {
        PermissionUtils.requestLocation(this, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                hasPermission = true;
                reqLocation();
            }
        });
    }

    private void initNearByRv() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置横向滑动
        mNearParkRv.setLayoutManager(mManager);
        //加载适配器，为ItemView匹配布局文件中的控件
        mNearAdapter = new NearParkAdapter(this, com.solnevex.park.R.layout.near_park_item, mNearParks);
        mNearParkRv.setAdapter(mNearAdapter);
        mNearAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The bounds check keeps a tap from indexing past mNearParks, which
                // getNearParkData clears and refills on every fix.
                if (position >= 0 && position < mNearParks.size()) {
                    toMainHome(mNearParks.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Builds the alphabetical list: the SuspensionDecoration draws section titles from
     * mSearchParks, and the IndexBar shares this LayoutManager so touching a letter moves the list
     * to that section.
     */
    private void initRecyclerView() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mParkRv.setLayoutManager(mManager);

        mDecoration = new SuspensionDecoration(this, mSearchParks);
        // 顶部固定View颜色
        mDecoration.setColorTitleBg(Color.parseColor("#FFF9F9F9"));
        // 字号
        mDecoration.setTitleFontSize(DensityUtils.sp2px(this, 15));
        // 字体颜色
        mDecoration.setColorTitleFont(Color.parseColor("#FF666666"));
        // 高度
        mDecoration.setmTitleHeight(DensityUtils.dp2px(this, 28));

        mParkRv.addItemDecoration(mDecoration);
        mParkRv.addItemDecoration(new ZLDividerItemDecoration(this));

        //使用indexBar--根据indexBar快速查找园区--init。
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        mCommonAdapter = new ParkAdapter(this, com.solnevex.park.R.layout.park_search_item, mSearchParks);
        mParkRv.setAdapter(mCommonAdapter);
    }

    /**
     * Uses mCommonAdapter, so it depends on initRecyclerView having already created it.
     */
    @Override
    protected void initWidget() {
        //给数据换添加一个点击事件，点击Item时，进入主页面。
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions are checked against mSearchParks because each search edit changes its
                // size.
                if (position >= 0 && position < mSearchParks.size()) {
                    toMainHome(mSearchParks.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSearchPark.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before any parks have loaded the list is left untouched and only the views are
                // refreshed.
                if (null != mAllParks && mAllParks.size() > 0) {
                    mSearchParks.clear();
                    if (s.length() > 0) {
                        // 搜索
                        for (ParkBean park : mAllParks) {
                            // Case-sensitive substring test on the park name; for example typing
                            // Tech keeps Hi-Tech Park but not tech park, and parks with an empty
                            // name never match.
                            if (StringUtils.isNotEmpty(park.getPark_name()) && park.getPark_name().contains(s)) {
                                mSearchParks.add(park); // 包含关键字 添加进数据源
                            }
                        }
                    } else {
                        // An empty query restores the full list.
                        mSearchParks.addAll(mAllParks);
                    }
                }
                setParkData();////更新园区数据
                mCommonAdapter.notifyDataSetChanged();//更新AllPark下的RecyclerView适配器数据
            }
        });
    }

    /*
    请求网络获取数据成功后，更新RecyclerView显示
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETALLPARK: {
                    try {
                        // msg.obj holds the response body as a String; the parse expects a JSON
                        // array of ParkBean objects.
                        String obj = (String) msg.obj;//请求返回的JSON数据
                        List<ParkBean> parkBeen = JSONObject.parseArray(obj, ParkBean.class);
                        // Both lists are cleared before the result is checked, so a null or empty
                        // parse leaves the screen with no parks.
                        mAllParks.clear();//进行数据刷新前，首先清除原有的数据
                        mSearchParks.clear();
                        if (null != parkBeen && parkBeen.size() > 0) {
                            mAllParks.addAll(parkBeen);//将请求的数据放置到List集合中
                            mSearchParks.addAll(mAllParks);//将所有的数据赋值给要搜索的数据集合
                            // Location is requested only after parks exist, because the near-park
                            // scan reads mAllParks; with no parks no permission prompt appears.
                            requestLocation();//请求定位权限并进行相应处理
                        }
                        setParkData();//更新园区数据
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    };
    /*
     * 描述：跳转至主页
     */
    private void toMainHome(ParkBean parkBean) {
        if (null != parkBean) {
            // The whole bean is stored under current_park and its id under park_id before routing,
            // so they are saved even if navigation fails.
            SharedUtils.putObjectToSP(this, parkBean, "current_park");
            SharedUtils.put(this, "park_id", parkBean.getPark_id());
            ARouter.getInstance().build("/main/main_home")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // This screen closes only after the home route arrives, so a failed
                            // route leaves the picker open.
                            finish();
                        }
                    });
        }
    }

    /**
     * 描述：获取所有园区列表
     */
    private void getAllPark(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetAllPark");//获取所有园区的URL
        // The reply is posted to handler with what set to GETALLPARK, which is where the lists are
        // filled.
        NetHelper.reqGet(this, url, null, handler, ZLConstants.GETALLPARK, show);//请求网络，返回相应的园区JSON数据
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering needs both the client and the listener.
        if (null != mLocationClient && null != mParkLocationListener) {
            mLocationClient.unRegisterLocationListener(mParkLocationListener);//注销监听的定位
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nothing in this class restarts the client on return except reqLocation, reached through
        // the permission flow or request code 66.
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
    }

    /*
    描述：初始化定位
     */
    private void initMyLocation() {
        // Privacy consent is given before the client is constructed.
        LocationClient.setAgreePrivacy(true);
        try {
            //声明LocationClient类
            mLocationClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //定位监听回调
        mParkLocationListener = new ParkLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(mParkLocationListener);
        LocationClientOption option = new LocationClientOption();
        // 可选，设置定位模式，默认高精度，LocationMode.Hight_Accuracy：高精度，
        // LocationMode. Battery_Saving：低功耗，
        // LocationMode. Device_Sensors：仅使用设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位结果来源
        option.setCoorType("bd09ll");//默认gcj02,设置返回定位结果坐标系
        option.setOpenGps(true);//打开gps
        //定位SDK内部是一个service，并放到了独立进程。可选设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);// 杀死
        //设置locationClientOption
        mLocationClient.setLocOption(option);//声明的LocationClient实例调用setLocOption()方法来设定定位参数
        //启动和停止定位服务LocationClient实例调用start()方法启动定位SDK，定位结果在BDAbstractLocationListener的成员函数onReceiveLocation()方法中获取。stop()方法中止定位SDK。
    }

    /**
     * Starts the SDK only when it is not already running, so repeated permission grants do not
     * restart it; each fix then reaches ParkLocationListener.
     */
    private void reqLocation() {
        if (null != mLocationClient) {
            if (!mLocationClient.isStarted()) {
                mLocationClient.start();//如果没有开始获取定位，则进行相应的处理
            }
        }
    }

    /**
     * 描述：自定义定位回调监听。
     */
    private class ParkLocationListener extends BDAbstractLocationListener {

        @Override
        //异步获取定位结果
        public void onReceiveLocation(BDLocation location) {
            //获取定位结果
            if (null != location) {
                double latitude = location.getLatitude();// 获取纬度信息
                double longitude = location.getLongitude();// 获取经度信息
                ZLLogger.debug("定位latitude=" + latitude + "-----longitude=" + longitude);

                // Every fix triggers a full rescan, since the listener stays registered until
                // onDestroy.
                getNearParkData(latitude, longitude);//处理附近园区数据刷新的操作
            }
        }
    }

    /**
     * 描述：获取附近园区，15km
     * 逻辑：查询所有符合条件的园区；没有则隐藏此模块；有则展示
     */
    private void getNearParkData(double latitude, double longitude) {
        // Rebuilding from empty on each fix means parks that fall out of range disappear from the
        // strip.
        mNearParks.clear();
        for (int i = 0; i < mAllParks.size(); i++) {
            ParkBean parkBean = mAllParks.get(i);
            // A null entry ends the scan, so parks after it are not checked.
            if (null == parkBean) {
                break;
            }
            String mLongitude = parkBean.getLongitude();
            // Both coordinates are stored in one string joined by a dash, e.g. 120.15-30.28 splits
            // into 120.15 and 30.28; split[0] is passed in the longitude position and split[1] in
            // the latitude position. Values without a dash are skipped.
            if (StringUtils.isNotEmpty(mLongitude) && mLongitude.contains("-")) {
                String[] split = mLongitude.split("-");
                // A value that splits into fewer than two parts, such as 120.15- (split drops the
                // trailing empty string), ends the whole scan.
                if (split.length < 2) {
                    break; // 有且必须2个
                }
                double doubleDistance;
                try {
                    doubleDistance = MapDistance.getInstance().getDoubleDistance(longitude, latitude,
                            Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                } catch (NumberFormatException e) {
                    continue; // 坐标无法解析，跳过此园区
                }
                // Matches get their distance stored on the bean.
                if (doubleDistance <= NEAR_BY_MI) {
                    parkBean.setDoubleDistance(doubleDistance);
                    mNearParks.add(parkBean);
                }
            }
        }
        //从JSON数据集合中获取了定位地址之后，进行地址更新刷新
        if (hasPermission) {
            if (mNearParks.size() > 0) {
                mTvNearTitle.setVisibility(View.VISIBLE);
                // If the strip is already showing, the sorted list is refreshed in place;
                // otherwise the re-locate row is hidden, the strip grows to 125dp, and the sort
                // and refresh are posted 300 ms later, the same value passed to the animation.
                if (mNearParkRv.getVisibility() == View.VISIBLE) {
                    //获取附近园区数据源移动刷新RecyclerView的数据
                    ParkComparator mParkComparator = new ParkComparator();
                    Collections.sort(mNearParks, mParkComparator);
                    mNearAdapter.notifyDataSetChanged();
                } else {
                    mLlReLocate.setVisibility(View.GONE);
                    // 显示附近园区
                    AnimatorUtil.animHeightToView(mNearParkRv, 0, DensityUtils.dp2px(this, 125), true, 300);
                    mNearParkRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //获取附近园区数据源移动刷新RecyclerView的数据
                            ParkComparator mParkComparator = new ParkComparator();
                            Collections.sort(mNearParks, mParkComparator);
                            mNearAdapter.notifyDataSetChanged();
                        }
                    }, 300);
                }
            } else {
                mTvNearTitle.setVisibility(View.GONE); // 隐藏标题
                mNearParkRv.setVisibility(View.GONE);
                mLlReLocate.setVisibility(View.GONE);
            }
        } else { // 没有获取定位权限
            mNearParkRv.setVisibility(View.GONE);
            // 显示重新定位
            AnimatorUtil.animHeightToView(mLlReLocate, 0, 150, true, 300);
        }
    }
    //更新查找园区的数据，包含整体的园区，或者模糊匹配的园区
    private void setParkData() {
        // Call after every change to mSearchParks so the rows, the index letters and the section
        // titles stay in step.
        mCommonAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mSearchParks)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSearchParks);
    }
    //所有园区的解析适配器
    private class ParkAdapter extends CommonAdapter<ParkBean> {

        private ParkAdapter(Context context, int layoutId, List<ParkBean> parkBeen) {
            super(context, layoutId, parkBeen);
        }

        @Override
        protected void convert(ViewHolder holder, ParkBean parkBean, int position) {
            holder.setText(com.solnevex.park.R.id.tv_park, parkBean.getPark_name());
            ImageView avatar = holder.getView(com.solnevex.park.R.id.iv_avatar);
            GlideUtils.loadImageViewGray(mContext, parkBean.getPark_logo(), avatar);
        }
    }
    //附近园区的解析适配器
    private class NearParkAdapter extends CommonAdapter<ParkBean> {

        private NearParkAdapter(Context context, int layoutId, List<ParkBean> parkBeen) {
            super(context, layoutId, parkBeen);
        }

        @Override
        protected void convert(ViewHolder holder, ParkBean parkBean, int position) {
            holder.setText(com.solnevex.park.R.id.tv_park, parkBean.getPark_name());
            ImageView avatar = holder.getView(com.solnevex.park.R.id.iv_avatar);
            GlideUtils.loadImageViewGray(mContext, parkBean.getPark_logo(), avatar);
        }
    }
}
