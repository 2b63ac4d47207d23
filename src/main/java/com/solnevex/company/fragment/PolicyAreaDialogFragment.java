/*
 * Shows a bottom-sheet dialog for picking a province, then a city, then an area from a tree of
 * CompanyUnit nodes, using three tabs over one shared RecyclerView. The tree comes from the
 * shared-preferences cache under "policy", or from a GET of the area-data tree when that cache is
 * empty, and its top level is kept in mProvinceList. Each item tap fills the next level's list
 * from the tapped node's children and advances mTabIndex; mShowList is the one list the adapter
 * renders and is swapped on every tab change. In edit mode, the province, city and area strings
 * from initBundle drive setProvince, setCity and setArea to re-select the stored path. The chosen
 * names and the last tapped node's value reach the caller through CloseCallBack.
 */
package com.solnevex.company.fragment;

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
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.CompanyUnit;
import com.solnevex.library.base.BaseDialogFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策地区选择
 */
public class PolicyAreaDialogFragment extends BaseDialogFragment {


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
    @BindView(R.id.tv_load)
    TextView mTvLoad;

    /**
     * Backed directly by mShowList, so every change to that list needs a notifyDataSetChanged call
     * to appear on screen.
     */
    private AddressAdapter mAdapter;
    private List<CompanyUnit> mProvinceList = new ArrayList<>();//省列表
    private List<CompanyUnit> mCityList = new ArrayList<>();//选中城市的 城市列表
    private List<CompanyUnit> mAreaList = new ArrayList<>();//选中城区的 城区列表
    private List<CompanyUnit> mShowList = new ArrayList<>();//需要展示的列表

    /**
     * Selected names; AddressAdapter also reads them to highlight rows whose text equals any of
     * them.
     */
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Value of the most recently tapped node at whatever level, passed back as the selection's id;
     * the bundle does not set it.
     */
    private String mAreaId;
    /**
     * 0 is province, 1 city, 2 area; it is set by setLineView, by getAreaDataList and by the
     * increments in getCityList and getAreaList, and it decides what an item tap means.
     */
    private int mTabIndex = 0;//选中tab 项
    private int mProvinceIndex = 0;//选中省 index
    private int mCityIndex = 0;//选中市 index
    private int mAreaIndex = 0;//选中地区 index

    /**
     * True when initBundle receives a non-empty province; chooses the restore path in initData.
     */
    private boolean isUpdate;//是否是修改

    /**
     * Receives the selection when the dialog closes; set through setCloseCallBack.
     */
    private CloseCallBack mCloseCallBack;


    public static PolicyAreaDialogFragment getInstance() {
        return new PolicyAreaDialogFragment();
    }


    /**
     * Builds the dialog only when mActivity is set and otherwise returns null; the window is
     * anchored to the bottom, full width, three quarters of the screen height.
     */
    @Override
    protected Dialog setDialogView(Bundle savedInstanceState) {
        Dialog mDialog = null;
        if (mActivity != null) {

            LinearLayout mLayout = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.policy_area_dialog, null);

            mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 去掉默认Dialog标题栏
            mDialog.setContentView(mLayout);
            // Outside touches don't dismiss it, so closing goes through limitClick or a leaf
            // selection, both of which report to the callback.
            mDialog.setCanceledOnTouchOutside(false);


            Window window = mDialog.getWindow();
            //改变Dialog底部显示动画
            window.setWindowAnimations(R.style.AnimBottom);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM; // 设置对话框置底部显示
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Integer division, e.g. 1920 / 4 = 480, so the height is 1440; for 1000 px, 1000 -
            // 250 = 750.
            int height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
            params.height = height - (height / 4);
            window.setAttributes(params);
        }

        return mDialog;
    }

    /**
     * Close reports the current selection even when no leaf was chosen; each tab replaces
     * mShowList with that level's stored list and scrolls to the index remembered for it.
     */
    @Override
    @OnClick({R.id.close, R.id.ll_province, R.id.ll_city, R.id.ll_town})
    public void limitClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // Base handling runs before the dialog is dismissed and the callback fires.
                super.limitClick(v);
                dismiss();

                mCloseCallBack.onSuccess(mProvince,mCity,mArea,mAreaId);
                break;
            case R.id.ll_province://省tab
                mShowList.clear();
                // setLineView also sets mTabIndex, so later item taps are handled as picks at this
                // level.
                setLineView(0);

                mShowList.addAll(mProvinceList);
                // Scrolls to the index last picked at this level, or 0 if nothing was picked.
                mSwipeTarget.scrollToPosition(mProvinceIndex);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_city://市tab
                mShowList.clear();
                setLineView(1);

                mShowList.addAll(mCityList);
                mSwipeTarget.scrollToPosition(mCityIndex);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_town://地区tab
                mShowList.clear();
                setLineView(2);

                mShowList.addAll(mAreaList);
                mSwipeTarget.scrollToPosition(mAreaIndex);
                mAdapter.notifyDataSetChanged();
                break;

        }

    }

    /**
     * initRv must run first because both branches below notify mAdapter, which initRv creates.
     */
    @Override
    protected void initData() {

        initRv();

        // Edit mode shows the saved tabs, then walks the tree down to the saved node; a new
        // selection just lists provinces.
        if (isUpdate){
            setViewData();
            setProvinceData();
        }else {//否则默认显示省数据
            getAreaDataList();
        }
    }


    @Override
    protected void initWidget() {
        // Needs mAdapter, which initRv creates.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Ignores positions outside mShowList, for example a position that is no longer
                // valid after the list was swapped.
                if (position >= 0 && position < mShowList.size()) {
                    CompanyUnit areaBean = mShowList.get(position);

                    // A province tap clears the city and area names so the highlight and restore
                    // logic can't reuse old ones, then opens the city level, or closes the dialog
                    // if the province has no children.
                    if (mTabIndex == 0) {//选择的是省数据

                        mProvinceIndex = position;
                        mProvince = areaBean.getText();
                        mAreaId = areaBean.getValue();
                        mTvProvince.setText(mProvince);
                        mCity = "";
                        mArea = "";
                        getCityList(areaBean);

                    } else if (mTabIndex == 1) {//选择的是市 数据
                        // Clears only the area name; getAreaList then opens the area level, or
                        // closes the dialog for a city with no children.
                        mCityIndex = position;
                        mCity = areaBean.getText();
                        mAreaId = areaBean.getValue();
                        mTvCity.setText(mCity);
                        mArea = "";
                        getAreaList(areaBean);

                    } else if (mTabIndex == 2) {//选择的是地区 数据

                        // Area is the last level, so this pick closes the dialog and reports all
                        // three names.
                        mAreaIndex = position;
                        mArea = areaBean.getText();
                        mAreaId = areaBean.getValue();
                        mTvTown.setText(mArea);
                        dismiss();
                        if (mCloseCallBack != null) {
                            mCloseCallBack.onSuccess(mProvince, mCity, mArea,mAreaId);
                        }

                    }


                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });

    }

    private void initRv() {
        // Screen width minus 30 dp, split in three so the three tab labels fit on one row; e.g.
        // 1080 px minus 90 px (30 dp at density 3) gives 990, so each label is capped at 330 px.
        int width = DensityUtils.getScreenWidth(mActivity) - DensityUtils.dp2px(mActivity, 30);
        mTvProvince.setMaxWidth(width / 3);
        mTvCity.setMaxWidth(width / 3);
        mTvTown.setMaxWidth(width / 3);

        LinearLayoutManager rvManager = new LinearLayoutManager(getActivity());
        rvManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(rvManager);

        // The adapter holds mShowList itself, so every caller changes that list in place rather
        // than replacing it.
        mAdapter = new AddressAdapter(mActivity, R.layout.address_select_item, mShowList);
        mSwipeTarget.setAdapter(mAdapter);


    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // isUpdate depends only on the province; city and area may be null or empty and are
            // checked later.
            mProvince = bundle.getString("province");
            isUpdate = StringUtils.isNotEmpty(mProvince);
            mCity = bundle.getString("city");
            mArea = bundle.getString("area");

        }
    }


    /**
     * Stores the tab index and shows only that tab's underline; an index outside 0..2 leaves all
     * three underlines hidden but still sets mTabIndex.
     */
    public void setLineView(int index) {
        mTabIndex = index;
        mLineTvProvince.setVisibility(View.INVISIBLE);
        mLineTvCity.setVisibility(View.INVISIBLE);
        mLineTvTown.setVisibility(View.INVISIBLE);
        switch (index) {
            case 0:
                mLineTvProvince.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLineTvCity.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLineTvTown.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Shows as many tabs as the saved path is deep: with an area, all three tabs show and the area
     * tab is selected; with only a city, two tabs; with only a province, one.
     */
    public void setViewData() {

        mLlCity.setVisibility(View.INVISIBLE);
        mLlTown.setVisibility(View.INVISIBLE);
        if (StringUtils.isNotEmpty(mArea)) {//地区有数据 省市地区
            mTvProvince.setText(mProvince);
            mTvCity.setText(mCity);
            mTvTown.setText(mArea);
            mLlCity.setVisibility(View.VISIBLE);
            mLlTown.setVisibility(View.VISIBLE);

            setLineView(2);

        } else if (StringUtils.isNotEmpty(mCity)) {//地区没数据 省市
            mTvProvince.setText(mProvince);
            mTvCity.setText(mCity);
            mLlCity.setVisibility(View.VISIBLE);

            setLineView(1);
        } else if (StringUtils.isNotEmpty(mProvince)) {//市地区没有露数据 省
            mTvProvince.setText(mProvince);

            setLineView(0);
        }

    }

    /**
     * With no province, refreshes whatever mShowList holds; otherwise loads the province list
     * first if it is empty, then locates the saved province.
     */
    public void setProvinceData(){
        if (StringUtils.isEmpty(mProvince)){//省没有数据直接 展示适配器 所有省数据

            mAdapter.notifyDataSetChanged();

        }else {//省有数据
            if (mProvinceList.size() == 0) {//省列表没有数据时，先给省列表赋值在定位省

                setProvinceList();

            } else {
                setProvince();
            }
        }

    }
//获取省列表
    private void setProvinceList() {

        // Reads the cached top-level list; on a miss it fetches the whole tree, extracts the top
        // level with getProvinceList (which also re-caches it) and then locates the province.
        List<CompanyUnit> areaList = (List<CompanyUnit>) SharedUtils.getObjectFromSP(
                mActivity, "policy");
        if (areaList != null && areaList.size() > 0) {
            mProvinceList.clear();
            mProvinceList.addAll(areaList);
            setProvince();
        } else {

            showLoading();
            String url = SolneVexConfig.getApiUrl("/api/ccwdata/GetAreaDataTree");
            HttpParams params = new HttpParams();

            NetHelper.reqGet(mActivity, url, params,
                    new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            hideLoading();
                            // repData holds the tree as a JSON array.
                            List<CompanyUnit> areaList = JSONObject.parseArray(result.getRepData(), CompanyUnit.class);
                            getProvinceList(areaList);
                            setProvince();
                        }

                        @Override
                        public void onError(NetBean error) {
                            super.onError(error);
                            // Only hides the indicator; the lists stay as they were.
                            hideLoading();
                        }

                        @Override
                        public void onNetConned(NetBean error) {
                            super.onNetConned(error);
                            hideLoading();
                        }
                    });
        }


    }
//获取省列表
    private void getProvinceList(List<CompanyUnit> mList) {
        // Walks the tree recursively. When an item's parent id is "RegisterArea_", the whole list
        // holding that item becomes mProvinceList; otherwise the walk descends into the item's
        // children. Each call, recursive ones included, writes mProvinceList to the cache under
        // "policy".
        for (int i = 0; i < mList.size(); i++) {
            CompanyUnit areaBean = mList.get(i);
            String parentId = areaBean.getParentId();
            if ("RegisterArea_".equals(parentId)) {
                mProvinceList.clear();
                if (mList.size() > 0) {
                    mProvinceList.addAll(mList);
                }
            } else {
                getProvinceList(areaBean.getChildren());
            }
        }

        // The cached list lets setProvinceList and getAreaDataList skip the request on later
        // opens.
        SharedUtils.putObjectToSP(mActivity, mProvinceList,
                "policy");
    }

//显示省
    private void setProvince() {
        // Shows all provinces, finds the one whose text equals mProvince and remembers its index;
        // on the province tab it just refreshes, and on a deeper tab it continues down to the
        // cities.
        mShowList.clear();
        mShowList.addAll(mProvinceList);

        for (int i = 0; i < mProvinceList.size(); i++) {
            if (mProvince.equals(mProvinceList.get(i).getText())) {
                mProvinceIndex = i;
                mSwipeTarget.scrollToPosition(i);
                // Example: restoring a province, city and area set mTabIndex to 2 in setViewData,
                // so this takes the else branch and hands the province's children to setCityList.
                if (mTabIndex == 0) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    List<CompanyUnit> mList = mProvinceList.get(i).getChildren();
                    setCityList(mList);
                }

                break;
            }
        }
    }
//显示市
    private void setCity() {
        // Same search as setProvince but over mCityList; on the city tab it stops here, otherwise
        // it passes the city's children to setAreaList.
        for (int i = 0; i < mCityList.size(); i++) {
            if (mCity.equals(mCityList.get(i).getText())) {
                mCityIndex = i;
                mSwipeTarget.scrollToPosition(i);
                if (mTabIndex == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    List<CompanyUnit> children = mCityList.get(i).getChildren();
                    setAreaList(children);
                }
                break;
            }
        }
    }

//显示区
    private void setArea() {
        // Only records the index and scrolls; setAreaList has already notified the adapter.
        for (int i = 0; i < mAreaList.size(); i++) {
            if (mArea.equals(mAreaList.get(i).getText())) {
                mAreaIndex = i;
                mSwipeTarget.scrollToPosition(i);
                break;
            }
        }
    }


    //加载市数据
    public void setCityList(List<CompanyUnit> mList) {
        // Replaces both the city list and the shown list with the given children; with no saved
        // city it just refreshes, otherwise setCity continues the restore.
        mCityList.clear();
        mShowList.clear();
        mCityList.addAll(mList);
        mShowList.addAll(mList);
        if (StringUtils.isEmpty(mCity)) {
            mAdapter.notifyDataSetChanged();
        } else {
            setCity();
        }
    }

    //加载地区数据
    public void setAreaList(List<CompanyUnit> mList) {
        // Notifies before calling setArea, so the rows exist when it scrolls to the saved area.
        mAreaList.clear();
        mShowList.clear();
        mAreaList.addAll(mList);
        mShowList.addAll(mList);
        mAdapter.notifyDataSetChanged();
        if (StringUtils.isNotEmpty(mArea)) {
            setArea();
        }
    }


    //点击某一个省。需要显示市 的数据
    public void getCityList(CompanyUnit areaBean) {
        // Null or empty children mean the province is a leaf, so the dialog closes and reports the
        // province with empty city and area.
        List<CompanyUnit> mList = areaBean.getChildren();
        if (mList != null && mList.size() > 0) {

            mCityList.clear();
            mShowList.clear();
            mLlCity.setVisibility(View.VISIBLE);
            // Hides the area tab, since any earlier area pick belonged to another province.
            mLlTown.setVisibility(View.INVISIBLE);
            // The tap happened on tab 0, so this moves to 1, and setLineView then marks the city
            // underline.
            mTabIndex++;
            setLineView(mTabIndex);
            mTvCity.setText("请选择");
            mCityList.addAll(mList);
            mShowList.addAll(mList);
            mAdapter.notifyDataSetChanged();

        } else {
            dismiss();
            mCloseCallBack.onSuccess(mProvince, mCity, mArea,mAreaId);
        }

    }


    //点击某一个市-要显示地区的 数据
    public void getAreaList(CompanyUnit areaBean) {

        // Same as getCityList one level down: index 1 becomes 2 and the area tab opens with a
        // prompt, or a city with no children closes the dialog with an empty area.
        List<CompanyUnit> mList = areaBean.getChildren();
        if (mList != null && mList.size() > 0) {
            mShowList.clear();
            mAreaList.clear();

            mTabIndex++;
            mLlTown.setVisibility(View.VISIBLE);
            setLineView(mTabIndex);

            mTvTown.setText("请选择");
            mAreaList.addAll(mList);
            mShowList.addAll(mList);

            mAdapter.notifyDataSetChanged();


        } else {

            dismiss();
            mCloseCallBack.onSuccess(mProvince, mCity, mArea,mAreaId);

        }

    }

    /**
     * Marks a row red with its tick icon when its text equals the saved province, city or area
     * name; the three checks are independent, so any one match marks the row.
     */
    private class AddressAdapter extends CommonAdapter<CompanyUnit> {

        private AddressAdapter(Context context, int layoutId, List<CompanyUnit> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CompanyUnit areaBean, int position) {

            // Reset first because ViewHolders are recycled and may still carry an earlier row's
            // mark.
            holder.setVisible(R.id.iv_select, false);
            holder.setTextColorRes(R.id.text, R.color.black);

            if (StringUtils.isNotEmpty(mProvince) && mProvince.equals(areaBean.getText())) {
                holder.setVisible(R.id.iv_select, true);
                holder.setTextColorRes(R.id.text, R.color.red_3);
            }

            if (StringUtils.isNotEmpty(mCity) && mCity.equals(areaBean.getText())) {
                holder.setVisible(R.id.iv_select, true);
                holder.setTextColorRes(R.id.text, R.color.red_3);
            }

            if (StringUtils.isNotEmpty(mArea) && mArea.equals(areaBean.getText())) {
                holder.setVisible(R.id.iv_select, true);
                holder.setTextColorRes(R.id.text, R.color.red_3);
            }

            holder.setText(R.id.text, areaBean.getText());
        }
    }

    public interface CloseCallBack {
        /**
         * Receives the names and the id of the last tapped node; a name not yet chosen arrives
         * empty, or as it was passed in the bundle.
         */
        void onSuccess(String newProvince, String newCity, String newArea, String newAreaId);
    }

    public void setCloseCallBack(CloseCallBack closeCallBack) {
        mCloseCallBack = closeCallBack;
    }

    /**
     * Starts a new selection: forces the province tab, then fills the provinces from the cache or,
     * on a miss, from the same tree request that setProvinceList uses.
     */
    private void getAreaDataList() {

        mTabIndex = 0;

        List<CompanyUnit> areaList = (List<CompanyUnit>) SharedUtils.getObjectFromSP(
                mActivity, "policy");
        if (areaList != null && areaList.size() > 0) {
            mProvinceList.clear();
            mProvinceList.addAll(areaList);
            mShowList.clear();
            mShowList.addAll(mProvinceList);
            mAdapter.notifyDataSetChanged();

        } else {

            showLoading();
            String url = SolneVexConfig.getApiUrl("/api/ccwdata/GetAreaDataTree");
            HttpParams params = new HttpParams();

            NetHelper.reqGet(mActivity, url, params,
                    new HttpCallback() {
                        @Override
                        public void onSuccess(NetBean result) {
                            hideLoading();
                            List<CompanyUnit> areaList = JSONObject.parseArray(result.getRepData(), CompanyUnit.class);
                            getProvinceList(areaList);
                            mShowList.clear();
                            mShowList.addAll(mProvinceList);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(NetBean error) {
                            super.onError(error);
                            hideLoading();
                        }

                        @Override
                        public void onNetConned(NetBean error) {
                            super.onNetConned(error);
                            hideLoading();
                        }
                    });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
    }
    private void showLoading() {
        mTvLoad.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mTvLoad.setVisibility(View.GONE);
    }

}
