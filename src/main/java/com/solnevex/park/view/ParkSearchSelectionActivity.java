/*
 * Loads every park from the server into an indexed list with sticky group titles, filters it as
 * the user types, and on a choice stores that park as current and opens the main home route. The
 * reply to the request made in initData arrives in the handler, which fills two lists: mAllParks
 * keeps every park and mSearchParks holds what is shown. The adapter, the sticky-title decoration
 * and the index bar all read mSearchParks, so filtering edits that list in place and then
 * refreshes all three through setParkData. initRecyclerView creates the adapter that initWidget
 * and the handler use, so it must run before either.
 */
package com.solnevex.park.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkBean;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.AppManager;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ParkSearchSelectionActivity extends BaseActivity {
    @BindView(R.id.status)
    EditText mSearchPark;
    @BindView(R.id.launch_scrollView)
    RecyclerView mParkRv;
    @BindView(R.id.admission_time)
    IndexBar mIndexBar;
    @BindView(R.id.lease_time)
    TextView mTvSideBarHint;
    @BindView(R.id.renovation)
    TextView mCurrentPark;
    private ParkAdapter mCommonAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * Only the handler adds to this list, and nothing here clears it.
     */
    private List<ParkBean> mAllParks = new ArrayList<>();
    /**
     * Shared by reference with the adapter, decoration and index bar; it must be changed in place,
     * not reassigned, or those views would keep showing the old list.
     */
    private List<ParkBean> mSearchParks = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETALLPARK:
                    try {
                        // The reply is a JSON array string; a cast or parse failure is caught and
                        // printed, leaving both lists as they were.
                        String obj = (String) msg.obj;
                        List<ParkBean> parkBeen = JSONObject.parseArray(obj, ParkBean.class);
                        // A null or empty array adds nothing and skips the refresh.
                        if (parkBeen != null && parkBeen.size() > 0) {
                            mAllParks.addAll(parkBeen);
                            mSearchParks.addAll(parkBeen);
                            setParkData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.park.R.layout.park_search_selection);
    }

    @Override
    protected void initData() {
        super.initData();
        // Keeps the keyboard hidden when the screen opens even though the search box is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initRecyclerView();
        getAllPark();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a park stored elsewhere shows on return; with nothing stored
        // the label keeps its layout text.
        ParkBean parkBean = (ParkBean) SharedUtils.getObjectFromSP(this, "current_park");
        if (parkBean != null) {
            mCurrentPark.setText("当前园区：" + parkBean.getPark_name());
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        mParkRv.setLayoutManager(mManager);
        // The decoration starts with the still-empty list and receives the same list again in
        // setParkData.
        mDecoration = new SuspensionDecoration(this, mSearchParks);
        mDecoration.setColorTitleBg(Color.parseColor("#FFF9F9F9"));
        mDecoration.setTitleFontSize(DensityUtils.sp2px(this, 15));
        mDecoration.setColorTitleFont(Color.parseColor("#FF666666"));
        mDecoration.setmTitleHeight(DensityUtils.dp2px(this, 28));
        mParkRv.addItemDecoration(mDecoration);
        // ItemDecoration
        mParkRv.addItemDecoration(new ZLDividerItemDecoration(this));
        // indexBar初始化
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        mCommonAdapter = new ParkAdapter(this, com.solnevex.park.R.layout.park_search_item, mSearchParks);
        mParkRv.setAdapter(mCommonAdapter);
    }

    @Override
    protected void initWidget() {
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mSearchParks, so the park picked is the row shown even
                // while a filter is active.
                toMain(mSearchParks.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mSearchPark.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first reply mAllParks is empty, so typing leaves the shown list
                // untouched.
                if (mAllParks != null && mAllParks.size() > 0) {
                    mSearchParks.clear();
                    if (s.length() > 0) {
                        for (ParkBean parkBean : mAllParks) {
                            // Matching is a case-sensitive substring test: typing "Lake" keeps
                            // "East Lake Park" but not "east lake park", and parks with an empty
                            // name never match.
                            if (StringUtils.isNotEmpty(parkBean.getPark_name()) && parkBean.getPark_name().contains(s)) {
                                mSearchParks.add(parkBean);
                            }
                        }
                    } else {
                        // An empty query restores every loaded park.
                        mSearchParks.addAll(mAllParks);
                    }
                }
                setParkData();
                mCommonAdapter.notifyDataSetChanged();
            }
        });
    }

    private void toMain(ParkBean parkBean) {
        if (parkBean != null) {
            // The park is saved under "current_park" and its id under "park_id" before the
            // activities are finished, so the home screen can read them when it opens; a null park
            // does nothing.
            SharedUtils.putObjectToSP(this,parkBean, "current_park");
            SharedUtils.put(this, "park_id", parkBean.getPark_id());
            AppManager.finishAllActivity();
            ARouter.getInstance().build("/main/main_home").navigation();
        }
    }

    private void getAllPark() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetAllPark");
        // The response comes back to handler as a message whose what is GETALLPARK, the case
        // handled above.
        NetHelper.reqGet(this, url, null, handler, ZLConstants.GETALLPARK, true);
    }

    /**
     * The adapter is notified first, then the index bar is given mSearchParks and invalidated to
     * redraw, then the decoration gets the same list for its group titles.
     */
    private void setParkData() {
        mCommonAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mSearchParks).invalidate();
        mDecoration.setmDatas(mSearchParks);
    }

    @OnClick(2131755240)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.park.R.id.back_iv) {
            finish();
        }
    }

    /**
     * Binds each row from one ParkBean: the name into tv_park and the logo URL into iv_avatar
     * through GlideUtils.
     */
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
}
