/*
 * Shows a bottom-sheet dialog that walks the user through a three-level region pick: province,
 * then city, then area. Each level is fetched from the server through NetAddressModel and parsed
 * with fastjson into ProvinceBean lists. The three level lists keep what was loaded, while
 * mShowList is the single list the adapter draws, so every level switch clears and refills it and
 * then notifies the adapter. mTabIndex records which level mShowList holds and decides how a row
 * tap is read. When a prior selection arrives in the arguments, initData replays it by loading
 * each level in turn and scrolling to the saved names; otherwise only provinces are loaded.
 */
package com.solnevex.library.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.bean.ProvinceBean;
import com.solnevex.library.model.NetAddressModel;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.line_tv_province)
    View mLineTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.line_tv_city)
    View mLineTvCity;
    @BindView(R.id.ll_city)
    RelativeLayout mLlCity;
    @BindView(R.id.tv_town)
    TextView mTvTown;
    @BindView(R.id.line_tv_town)
    View mLineTvTown;
    @BindView(R.id.ll_town)
    RelativeLayout mLlTown;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;

    /**
     * Last loaded rows for each level; the header taps copy them back into mShowList without a new
     * request.
     */
    private List<ProvinceBean> mProvinceList = new ArrayList<>();
    private List<ProvinceBean> mCityList = new ArrayList<>();
    private List<ProvinceBean> mAreaList = new ArrayList<>();
    /**
     * Handed to mAdapter in initRv; the code only ever clears and refills it and then calls
     * notifyDataSetChanged, never replaces it.
     */
    private List<ProvinceBean> mShowList = new ArrayList<>();

    private AddressAdapter mAdapter;

    /**
     * Names of the picked province, city and area, plus the id of the last row tapped; a pick at a
     * higher level blanks the lower names, and mAreaId stays null if no row is ever tapped.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    private String mAreaId;

    /**
     * 判断是否有个参数
     */
    private boolean isUpdate;

    /**
     * 选择的index
     */
    private int mProvinceIndex;
    private int mCityIndex;
    private int mAreaIndex;
    /**
     * 当前tab
     */
    private int mTabIndex = 0;

    public static AddressDialogFragment getInstance() {
        AddressDialogFragment dialogFragment = new AddressDialogFragment();
        return dialogFragment;
    }

    /**
     * Builds a full-width dialog pinned to the bottom with the AnimBottom animation and three
     * quarters of the screen height: for a 1920px display, height = 1920 - 1920/4 = 1440. Returns
     * null when mActivity is null.
     */
    @Override
    protected Dialog setDialogView(Bundle savedInstanceState) {
        Dialog dialog = null;
        if (null != mActivity) {
            LinearLayout mLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(com.solnevex.library.R.layout.frm_select_address, null);

            //对话框
            dialog = new Dialog(mActivity, com.solnevex.library.R.style.ActionSheetDialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mLayout);
            // 如果为true，可以在空的地方关闭
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setWindowAnimations(com.solnevex.library.R.style.AnimBottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 设置对话框的从下到上的高度
            int height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
            lp.height = height - height / 4;
            window.setAttributes(lp);
        }
        return dialog;
    }

    /**
     * Close dismisses and reports the current names, so a pick left at city level reports a blank
     * or null area. A header tap switches mTabIndex through setLineView, puts that level's cached
     * list back on screen and scrolls to the row last chosen at that level.
     */
    @OnClick({R.id.close, R.id.ll_province, R.id.ll_city, R.id.ll_town})
    @Override
    public void limitClick(View view) {
        int id = view.getId();
        if (id == com.solnevex.library.R.id.close) {
            super.limitClick(view);
            dismiss();
            if (mCloseCallBack != null) {
                mCloseCallBack.onSuccess(mProvince, mCity, mArea, mAreaId);
            }
        } else if (id == com.solnevex.library.R.id.ll_province) {
            mShowList.clear();
            setLineView(0);
            mShowList.addAll(mProvinceList);
            mSwipeTarget.scrollToPosition(mProvinceIndex);
            mAdapter.notifyDataSetChanged();
        } else if (id == com.solnevex.library.R.id.ll_city) {
            mShowList.clear();
            setLineView(1);
            mShowList.addAll(mCityList);
            mSwipeTarget.scrollToPosition(mCityIndex);
            mAdapter.notifyDataSetChanged();
        } else if (id == com.solnevex.library.R.id.ll_town) {
            mShowList.clear();
            setLineView(2);
            mShowList.addAll(mAreaList);
            mSwipeTarget.scrollToPosition(mAreaIndex);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * initRv must run first, because it creates the adapter that every later refill notifies. With
     * a saved province the headers are restored and the levels are reloaded from the saved names;
     * otherwise only the province list is fetched and mTabIndex stays at its initial 0.
     */
    @Override
    protected void initData() {
        initRv();
        if (isUpdate) {
            setViewData();
            setProvinceData();
        } else {
            getListProvince();
        }
    }

    /**
     * Needs mAdapter, which only initRv creates. A row tap is read by mTabIndex: tabs 0 and 1
     * store the pick and fetch the next level, and tab 2 stores the area and closes with the full
     * selection.
     */
    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions that no longer exist, for example a tap that lands after
                // mShowList was cleared for a refill.
                if (position < 0 || position >= mShowList.size()) {
                    return;
                }
                ProvinceBean provinceBean = mShowList.get(position);
                if (mTabIndex == 0) {
                    mProvinceIndex = position;
                    mProvince = provinceBean.getAreaName();
                    mAreaId = provinceBean.getAreaId();
                    mTvProvince.setText(mProvince);
                    // Blanking the lower names keeps the adapter from marking an old city or area.
                    // It also keeps the callback from reporting them if no cities come back, in
                    // which case the province id set just above is the id reported.
                    mCity = "";
                    mArea = "";
                    getCityList(provinceBean);
                } else if (mTabIndex == 1) {
                    mCityIndex = position;
                    mCity = provinceBean.getAreaName();
                    mAreaId = provinceBean.getAreaId();
                    mTvCity.setText(mCity);
                    mArea = "";
                    getAreaList(provinceBean);
                } else if (mTabIndex == 2) {
                    mAreaIndex = position;
                    mArea = provinceBean.getAreaName();
                    mAreaId = provinceBean.getAreaId();
                    mTvTown.setText(mArea);
                    dismiss();
                    if (mCloseCallBack != null) {
                        mCloseCallBack.onSuccess(mProvince, mCity, mArea, mAreaId);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Caps each header at a third of the screen width minus 30dp so the three fit side by side. On
     * a 1080px screen where 30dp is 90px, each gets (1080 - 90) / 3 = 330px.
     */
    private void initRv() {
        int size = DensityUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mActivity, 30.0F);
        mTvProvince.setMaxWidth(size / 3);
        mTvCity.setMaxWidth(size / 3);
        mTvTown.setMaxWidth(size / 3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mAdapter = new AddressAdapter(mActivity, com.solnevex.library.R.layout.address_select_item, mShowList);
        mSwipeTarget.setAdapter(mAdapter);
    }

    /**
     * Only a non-empty province turns on isUpdate. A city or area given without a province is
     * stored and used for row marking, but it is never replayed, since initData then takes the
     * fresh-load path.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mProvince = bundle.getString("province");
            if (StringUtils.isNotEmpty(mProvince)) {
                isUpdate = true;
            }
            mCity = bundle.getString("city");
            mArea = bundle.getString("area");
        }
    }

    /**
     * Stores the level in mTabIndex and shows only that header's underline. A value outside 0 to 2
     * hides all three underlines but is still stored, after which row taps match no branch and do
     * nothing.
     */
    public void setLineView(int type) {
        mTabIndex = type;
        mLineTvProvince.setVisibility(View.INVISIBLE);
        mLineTvCity.setVisibility(View.INVISIBLE);
        mLineTvTown.setVisibility(View.INVISIBLE);
        switch (type) {
            case 0:
                mLineTvProvince.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLineTvCity.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLineTvTown.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Starts with both lower headers hidden, then runs the checks in order, each later one
     * overriding the tab. A province alone ends on tab 1 with the city header showing the prompt;
     * a province plus a city ends on tab 2.
     */
    public void setViewData() {
        mLlCity.setVisibility(View.INVISIBLE);
        mLlTown.setVisibility(View.INVISIBLE);
        if (StringUtils.isNotEmpty(mProvince)) {
            mTvProvince.setText(mProvince);
            mTvCity.setText("请选择");
            mLlCity.setVisibility(View.VISIBLE);
            setLineView(1);
        }
        if (StringUtils.isNotEmpty(mCity)) {
            mTvCity.setText(mCity);
            mTvTown.setText("请选择");
            mLlCity.setVisibility(View.VISIBLE);
            mLlTown.setVisibility(View.VISIBLE);
            setLineView(2);
        }
        if (StringUtils.isNotEmpty(mArea)) {
            mTvTown.setText(mArea);
            mLlTown.setVisibility(View.VISIBLE);
            setLineView(2);
        }
    }

    /**
     * Starts the replay chain. If no provinces are cached they are loaded first. setProvince then
     * finds the saved one, which leads to setCityList, setCity, setAreaList and setArea in turn as
     * each response arrives. With no saved province it only refreshes the adapter.
     */
    public void setProvinceData() {
        if (StringUtils.isEmpty(mProvince)) {
            mAdapter.notifyDataSetChanged();
        } else {
            if (mProvinceList.size() == 0) {
                setProvinceList();
            } else {
                setProvince();
            }
        }
    }

    /**
     * Fetches provinces like getListProvince, but on success continues the replay instead of only
     * showing the list; an empty or unparsable reply ends the chain here.
     */
    private void setProvinceList() {
        new NetAddressModel(mActivity).getListProvince(new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mProvinceList.clear();
                List<ProvinceBean> provinces = JSONObject.parseArray(result.getRepData(), ProvinceBean.class);
                mShowList.clear();
                if (provinces != null && provinces.size() > 0) {
                    mProvinceList.addAll(provinces);
                    mShowList.addAll(mProvinceList);
                    setProvince();
                }
            }
        }, false);
    }

    /**
     * mProvince is non-empty here, as setProvinceData checks. The saved name is found by exact
     * string match, and the first match sets the index, scrolls to it and requests that province's
     * children; with no match the chain stops.
     */
    private void setProvince() {
        mShowList.clear();
        mShowList.addAll(mProvinceList);
        for (int i = 0; i < mProvinceList.size(); i++) {
            if (mProvince.equals(mProvinceList.get(i).getAreaName())) {
                mProvinceIndex = i;
                mSwipeTarget.scrollToPosition(i);
                setCityList(mProvinceList.get(i));
                break;
            }
        }
    }

    /**
     * Runs only with a non-empty mCity, as setCityList checks. Looks for the saved city by exact
     * name in the freshly loaded mCityList, and on the first match records the index, scrolls
     * there and requests its children.
     */
    private void setCity() {
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCity.equals(mCityList.get(i).getAreaName())) {
                mCityIndex = i;
                mSwipeTarget.scrollToPosition(i);
                setAreaList(mCityList.get(i));
                break;
            }
        }
    }

    /**
     * Last link of the replay: it only records the saved area's index and scrolls to it, since
     * setAreaList has already refreshed the adapter.
     */
    private void setArea() {
        for (int i = 0; i < mAreaList.size(); i++) {
            if (mArea.equals(mAreaList.get(i).getAreaName())) {
                mAreaIndex = i;
                mSwipeTarget.scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Replay step for the city level. Fetches the children of the given province, treats a null
     * parse result as an empty list and always replaces mCityList and mShowList. Without a saved
     * city it refreshes and stops; with one it hands over to setCity.
     */
    public void setCityList(ProvinceBean provinceBean) {
        new NetAddressModel(mActivity).getListArea(provinceBean.getAreaId(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<ProvinceBean> areaList = JSONObject.parseArray(result.getRepData(), ProvinceBean.class);
                if (areaList == null) {
                    areaList = new ArrayList<>();
                }
                mCityList.clear();
                mShowList.clear();
                mCityList.addAll(areaList);
                mShowList.addAll(areaList);
                if (StringUtils.isEmpty(mCity)) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    setCity();
                }
            }
        }, false);
    }

    /**
     * Replay step for the area level. Replaces mAreaList and mShowList with the fetched children
     * and refreshes before setArea runs, so the scroll in setArea targets rows the adapter already
     * holds.
     */
    public void setAreaList(ProvinceBean cityBean) {
        new NetAddressModel(mActivity).getListCity(cityBean.getAreaId(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<ProvinceBean> areaList = JSONObject.parseArray(result.getRepData(), ProvinceBean.class);
                if (areaList == null) {
                    areaList = new ArrayList<>();
                }
                mAreaList.clear();
                mShowList.clear();
                mAreaList.addAll(areaList);
                mShowList.addAll(areaList);
                mAdapter.notifyDataSetChanged();
                if (StringUtils.isNotEmpty(mArea)) {
                    setArea();
                }
            }
        }, false);
    }

    /**
     * 请求获取省
     */
    private void getListProvince() {
        // Fresh-start load. Replaces the province list and refreshes the adapter even when the
        // reply is empty, so no stale rows remain.
        new NetAddressModel(mActivity).getListProvince(new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mShowList.clear();
                mProvinceList.clear();
                List<ProvinceBean> provinces = JSONObject.parseArray(result.getRepData(), ProvinceBean.class);
                if (provinces != null && provinces.size() > 0) {
                    mProvinceList.addAll(provinces);
                    mShowList.addAll(mProvinceList);
                }
                mAdapter.notifyDataSetChanged();
            }
        }, true);
    }

    /**
     * 请求获取市
     */
    public void getCityList(ProvinceBean cityBean) {
        // Runs after a province tap. A non-empty reply shows the city header, hides the town
        // header and lists the cities. An empty or null reply means the province has no lower
        // level, so the dialog closes and reports the province with blank city and area.
        new NetAddressModel(mActivity).getListCity(cityBean.getAreaId(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<ProvinceBean> cityList = JSONObject.parseArray(result.getRepData(), ProvinceBean.class);
                if (cityList != null && cityList.size() > 0) {
                    mCityList.clear();
                    mShowList.clear();
                    mLlCity.setVisibility(View.VISIBLE);
                    mLlTown.setVisibility(View.GONE);
                    // Called only from a tab-0 pick, so this moves to tab 1.
                    mTabIndex = 1;
                    setLineView(mTabIndex);
                    mTvCity.setText("请选择");
                    mCityList.addAll(cityList);
                    mShowList.addAll(cityList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    dismiss();
                    if (mCloseCallBack != null) {
                        mCloseCallBack.onSuccess(mProvince, mCity, mArea, mAreaId);
                    }
                }
            }
        }, false);
    }

    /**
     * 请求获取区
     */
    public void getAreaList(ProvinceBean areaBean) {
        // Runs after a city tap. A non-empty reply opens the town level. An empty or null reply
        // closes the dialog and reports province and city with a blank area, and mAreaId then
        // holds the city's id.
        new NetAddressModel(mActivity).getListArea(areaBean.getAreaId(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                List<ProvinceBean> cityList = JSONObject.parseArray(result.getRepData(), ProvinceBean.class);
                if (cityList != null && cityList.size() > 0) {
                    mShowList.clear();
                    mAreaList.clear();
                    // Called only from a tab-1 pick, so this moves to tab 2.
                    mTabIndex = 2;
                    mLlTown.setVisibility(View.VISIBLE);
                    setLineView(mTabIndex);
                    mTvTown.setText("请选择");
                    mAreaList.addAll(cityList);
                    mShowList.addAll(cityList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    dismiss();
                    if (mCloseCallBack != null) {
                        mCloseCallBack.onSuccess(mProvince, mCity, mArea, mAreaId);
                    }
                }
            }
        }, false);
    }

    /**
     * Names may be an empty string, or null if they never came from the arguments or a tap.
     */
    public interface CloseCallBack {
        public void onSuccess(String province, String city, String area, String areaId);
    }

    private CloseCallBack mCloseCallBack;

    /**
     * Optional: every report site checks for null, so without a listener the dialog just closes.
     */
    public void setCloseCallBack(CloseCallBack mCloseCallBack) {
        this.mCloseCallBack = mCloseCallBack;
    }

    /**
     * Marks a row (check icon shown, red text) when its name equals any of the picked province,
     * city or area, whatever the current tab. So a city sharing the saved province's name is
     * marked too.
     */
    private class AddressAdapter extends CommonAdapter<ProvinceBean> {

        private AddressAdapter(Context context, int layoutId, List<ProvinceBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ProvinceBean provinceBean, int position) {
            // Resets the icon and colour first because row views are recycled and may still carry
            // an earlier row's mark.
            holder.setVisible(com.solnevex.library.R.id.iv_select, false);
            holder.setTextColorRes(com.solnevex.library.R.id.text, com.solnevex.library.R.color.black);
            if (StringUtils.isNotEmpty(mProvince) && mProvince.equals(provinceBean.getAreaName())) {
                holder.setVisible(com.solnevex.library.R.id.iv_select, true);
                holder.setTextColorRes(com.solnevex.library.R.id.text, com.solnevex.library.R.color.red_3);
            }
            if (StringUtils.isNotEmpty(mCity) && mCity.equals(provinceBean.getAreaName())) {
                holder.setVisible(com.solnevex.library.R.id.iv_select, true);
                holder.setTextColorRes(com.solnevex.library.R.id.text, com.solnevex.library.R.color.red_3);
            }
            if (StringUtils.isNotEmpty(mArea) && mArea.equals(provinceBean.getAreaName())) {
                holder.setVisible(com.solnevex.library.R.id.iv_select, true);
                holder.setTextColorRes(com.solnevex.library.R.id.text, com.solnevex.library.R.color.red_3);
            }
            holder.setText(com.solnevex.library.R.id.text, provinceBean.getAreaName());
        }
    }
}
