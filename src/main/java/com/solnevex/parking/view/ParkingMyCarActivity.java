/*
 * Shows the current park user's cars in a swipeable list, where tapping a car makes it the default
 * car and swiping lets the user delete it. A footer image opens the add-car screen. initData
 * builds the swipe adapter, wraps it with a footer, and then requests the list; the response comes
 * back as a Handler message that refills mMyCarBeen and checks the default car. The default car is
 * kept in per-user shared storage under "defCar". Selecting a car overwrites it, and deleting a
 * car may move it to the first remaining car or remove it. A successful return from the add-car
 * screen reloads the list.
 */
package com.solnevex.parking.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.daimajia.swipe.util.Attributes;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.parking.R;
import com.solnevex.parking.adapter.CarSwipeAdapter;
import com.solnevex.parking.bean.MyCarBean;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class ParkingMyCarActivity extends BaseActivity implements CarSwipeAdapter.SelectImpl {
    /**
     * Request code for the add-car screen; onActivityResult reloads the list only when this code
     * comes back with RESULT_OK.
     */
    private static final int ADDCARCODE = 998;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(R.id.car_rv)
    RecyclerView mCarRv;

    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    /**
     * This same list object is handed to CarSwipeAdapter, and the handler and deleteCarAc change
     * it in place before calling notifyDataSetChanged on the wrapper.
     */
    private List<MyCarBean> mMyCarBeen = new ArrayList<>();
    private CarSwipeAdapter mCommonAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.my_car);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("我的车辆");
        // bindAdapter must run before initFootView, because the footer wrapper is built around
        // mCommonAdapter, which is null until bindAdapter runs.
        bindAdapter();
        initFootView();
        jsstCarToList();
    }

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mCarRv.setLayoutManager(manager);
        //设置禁用刷新时闪烁的问题
        mCarRv.setItemAnimator(new DefaultItemAnimator());
        ((DefaultItemAnimator) mCarRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mCommonAdapter = new CarSwipeAdapter(this, mMyCarBeen);
        //设置只能开启一个Item
        mCommonAdapter.setMode(Attributes.Mode.Single);
        // Registers this activity as the SelectImpl, so taps reach onClick and delete actions
        // reach onDelete with the row position.
        mCommonAdapter.setSelectImpl(this);
    }


    private void initFootView() {
        // The RecyclerView gets the wrapper rather than mCommonAdapter, so the add-car image sits
        // after the last car, and every refresh notifies the wrapper.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(mCommonAdapter);
        ImageView imageView = new ImageView(this);
        // The footer is 120dp tall with 15dp margins on the left, top and right and none at the
        // bottom, converted to pixels for the device density.
        int height = DensityUtils.dp2px(this, 120);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height);
        int margin = DensityUtils.dp2px(this, 15);
        params.setMargins(margin, margin, margin, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.add_my_car);
        mHeaderAndFooterWrapper.addFootView(imageView);
        mCarRv.setAdapter(mHeaderAndFooterWrapper);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ParkingMyCarActivity.this, ParkingAddCarActivity.class);
                // The result arrives in onActivityResult under ADDCARCODE.
                startActivityForResult(intent, ADDCARCODE);
                //保险起见，关闭所有item
                mCommonAdapter.mItemManger.closeAllItems();
            }
        });
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }


    @Override
    public void onClick(int position) {
        // The position indexes mMyCarBeen; the tapped car is stored as the default, and the screen
        // closes, so the next load of this list checks that car.
        SharedUtils.putObjectWithParkUser(this, mMyCarBeen.get(position), "defCar");
        //保险起见，关闭所有item
        mCommonAdapter.mItemManger.closeAllItems();
        finish();
    }

    @Override
    public void onDelete(int position) {
        deleteCar(position);
    }


    /**
     * Receives the list response that NetHelper.reqGet posts with what set to JSSTCARTOLIST;
     * msg.obj holds the raw JSON array text.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.JSSTCARTOLIST:
                    String data = (String) msg.obj;
                    List<MyCarBean> myCarBeen = JSONObject.parseArray(data, MyCarBean.class);
                    // The old rows are cleared first, so an empty or missing array leaves only the
                    // footer on screen.
                    mMyCarBeen.clear();
                    if (myCarBeen != null && myCarBeen.size() > 0) {
                        MyCarBean defCar = (MyCarBean) SharedUtils.getObjectWithParkUser(mActivity, "defCar");
                        // Falls back to index 0 when there is no stored default or no car matches
                        // it; for example, with a stored id of 7, ids [3,7,9] check index 1, while
                        // ids [3,9] check index 0.
                        int position = 0;
                        if (defCar != null) {
                            for (int i = 0; i < myCarBeen.size(); i++) {
                                if (myCarBeen.get(i).getCar_user_id() == defCar.getCar_user_id()) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        myCarBeen.get(position).setCheck(true);
                        mMyCarBeen.addAll(myCarBeen);
                    }

                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 用户车俩列表
     */
    private void jsstCarToList() {
        // The list is scoped to the park id in shared storage, and the response is routed to the
        // handler under JSSTCARTOLIST.
        String url = SolneVexConfig.getApiUrl("/api/Jsst/JsstCarToList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, handler, ZLConstants.JSSTCARTOLIST, true);
    }

    private void deleteCar(final int position) {
        // Ignores positions past the end of the current list, such as a stale position after a
        // reload shrank it.
        if (mMyCarBeen == null || mMyCarBeen.size() <= position) {
            return;
        }
        final int carUserId = mMyCarBeen.get(position).getCar_user_id();
        String url = SolneVexConfig.getApiUrl("/api/Jsst/JsstCarDelete");
        HttpParams httpParams = new HttpParams();
        httpParams.put("car_user_id", carUserId);
        // The server deletes by car_user_id, and the local removal in the callback looks the car
        // up by the same id.
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The car is looked up again by id, not by position, because a reload while the
                // request is pending can shift indexes; if the id is gone, nothing is removed and
                // no toast shows.
                for (int i = 0; i < mMyCarBeen.size(); i++) {
                    if (mMyCarBeen.get(i).getCar_user_id() == carUserId) {
                        deleteCarAc(i);
                        break;
                    }
                }
            }
        });

    }

    /**
     * 成功删除车辆，后续处理
     */
    private void deleteCarAc(int position) {
        ToastUtils.toast("删除车辆成功！");
        // The deleted car and the stored default are read before removal so their ids can be
        // compared afterwards.
        MyCarBean delCar = mMyCarBeen.get(position);
        MyCarBean defCar = (MyCarBean) SharedUtils.getObjectWithParkUser(mActivity, "defCar");
        mMyCarBeen.remove(position);
        if (mMyCarBeen.size() > 0) {
            // Only deleting the stored default moves the default; for example, deleting id 7 from
            // [7,9] checks id 9 and stores it, while deleting the last car clears "defCar".
            if (defCar != null && defCar.getCar_user_id() == delCar.getCar_user_id()) {
                mMyCarBeen.get(0).setCheck(true);
                SharedUtils.putObjectWithParkUser(this, mMyCarBeen.get(0), "defCar");
            }
        } else {
            SharedUtils.removeWithParkUser(this, "defCar");
        }
        mHeaderAndFooterWrapper.notifyDataSetChanged();
        if (mMyCarBeen.size() <= 0) {
            SharedUtils.removeWithParkUser(this, "defCar");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add leaves the current list as it is.
        if (requestCode == ADDCARCODE && resultCode == RESULT_OK) {
            jsstCarToList();
        }

    }
}
