/*
 * Shows a searchable, filterable, paged list of rentable listings for the current park, loaded
 * from the rent resources endpoint. Four filter strips (property type, area, price, sort) share
 * one drop-down pop-up. Its options come from park dictionaries that are loaded once at start. The
 * chosen option's value is stored in mParams at the strip's index and sent as the matching request
 * parameter. Refreshing, typing in the search box and choosing a filter each reset to page 1 and
 * replace the list, while load-more appends the next page until the server's page count is
 * reached. mIndex, currentPage and totalPager are shared by the pop-up callbacks, the request
 * callbacks and the swipe listeners.
 */
package com.solnevex.property.view.house;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.property.adapter.HouseItemAdapter;
import com.solnevex.property.bean.ListingHosting;
import com.solnevex.property.bean.ListingHostingList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListingHostingSearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.tv_search)
    EditText mEtSearch;
    @BindView(R.id.tv_office)
    TextView mTvOffice;
    @BindView(R.id.ll_office_space)
    LinearLayout  mLlOfficeSpace;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sort)
    TextView mTvSort;
    @BindView(R.id.iv_office)
    ImageView             mIvOffice;
    @BindView(R.id.iv_area)
    ImageView             mIvArea;
    @BindView(R.id.iv_price)
    ImageView             mIvPrice;
    @BindView(R.id.iv_sort)
    ImageView             mIvSort;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout  mSwipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * Parallel arrays indexed 0 property type, 1 area, 2 price, 3 sort; one index picks the arrow,
     * the label and the request value of a strip.
     */
    private ImageView[] mIvList;
    private TextView[] mTvList;
    /**
     * Each value starts at "0", the same value the default dictionary entry carries, so picking
     * that entry sends the initial value again.
     */
    private String[] mParams;
    private PopupWindow mPopupWindow;
    /**
     * Stays -1 until the first pop-up opens; after that it keeps the last strip index even while
     * the pop-up is closed.
     */
    private int mIndex = -1;  //点击选中的条目下标
    private TypeItemAdapter           mAdapter;
    private HouseItemAdapter mHouseAdapter;
    private List<ListingHosting> mHouseList = new ArrayList<>();
    /**
     * Filled by reqTypeDict as each dictionary request succeeds, keyed by type code; a code whose
     * request has not succeeded has no entry.
     */
    private Map<String ,List<Dict>> mTypeMap = new HashMap<>();
    /**
     * Backing list of the single pop-up adapter, cleared and refilled with the options of
     * whichever strip is active.
     */
    private List<Dict> mTypeList = new ArrayList<>();
    /**
     * currentPage is the 1-based page last requested; totalPager is the page count from the last
     * successful response, and 1 before any response arrives.
     */
    private int currentPage = 1;
    private int totalPager = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.property_listing_hosting_search);
    }

    @Override
    protected void initData() {
        mIvList = new ImageView[]{mIvOffice, mIvArea, mIvPrice, mIvSort};
        mTvList = new TextView[]{mTvOffice, mTvArea, mTvPrice, mTvSort};
        mParams = new String[]{"0", "0", "0", "0"};
        // initRv creates mHouseAdapter, and initWidget attaches its click listener to it.
        initRv();
        // Only the four dictionaries are requested here, not a page of listings.
        reqDict();
    }

    @Override
    protected void initWidget() {
        mEtSearch.addTextChangedListener(new TextWatcherListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change restarts from page 1 with the current text as the keyword, so
                // every keystroke sends a request.
                onRefresh();
            }
        });
        mHouseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, ListingHostingDetailActivity.class);
                // position is used as an index into mHouseList, the list handed to the adapter.
                intent.putExtra("resource_id", mHouseList.get(position).getResource_id());
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 15, 15));
        mHouseAdapter = new HouseItemAdapter(this, R.layout.property_house_item, mHouseList);
        mSwipeTarget.setAdapter(mHouseAdapter);
        // The activity handles both swipe gestures itself through onRefresh and onLoadMore.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    @OnClick({R.id.back, R.id.ll_office_space, R.id.ll_area, R.id.ll_price, R.id.ll_sort})
    public void limitClick(View v) {
        // Each filter strip passes its index into the parallel arrays together with the dictionary
        // code that reqDict loaded for it.
        switch (v.getId()) {
            case R.id.back:   //返回按钮
                super.limitClick(v);
                finish();
                break;
            case R.id.ll_office_space: //办公空间筛选按钮
                showPopupWindow(0, "rent_property_type");
                break;
            case R.id.ll_area:  //面积筛选按钮
                showPopupWindow(1, "rent_select_area");
                break;
            case R.id.ll_price:  //价格筛选按钮
                showPopupWindow(2, "rent_select_price");
                break;
            case R.id.ll_sort:  //排序筛选按钮
                showPopupWindow(3, "rent_select_sort");
                break;
        }
    }

    /**
     * 显示下拉弹框
     *
     * @param index TextView下标
     * @param type  类型码
     */
    private void showPopupWindow(final int index, String type) {
        // Null until that code's dictionary request has succeeded; in that case the tap does
        // nothing.
        List<Dict> dictList = mTypeMap.get(type);
        if (dictList != null) {
            // The pop-up and its adapter are built once, on first use, and reused for all four
            // strips; only the contents of mTypeList change.
            if (mPopupWindow == null) {
                View view = getLayoutInflater().inflate(R.layout.property_house_popup_layout, null);
                RecyclerView mRvType = view.findViewById(R.id.rv_type);
                view.findViewById(R.id.bottom).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                });
                // Not focusable and not closed by outside touches, so it is closed by the bottom
                // view, a second tap on the same strip, or an option choice.
                mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                mPopupWindow.setOutsideTouchable(false);
                mPopupWindow.setAnimationStyle(R.style.animTranslate);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mRvType.setLayoutManager(manager);
                mAdapter = new TypeItemAdapter(this, R.layout.house_pupup_item, mTypeList);
                mRvType.setAdapter(mAdapter);
            }
            // Resets the arrow of the previously active strip before deciding what this tap does.
            if (mIndex > -1) {
                mIvList[mIndex].setImageResource(R.mipmap.triangle_more_down);
            }
            // Tapping the open strip again closes the pop-up; tapping another strip while it is
            // open swaps the options in place without showing it again.
            if (mPopupWindow.isShowing()) {
                if (mIndex == index) {
                    mPopupWindow.dismiss();
                } else {
                    mTypeList.clear();
                    mTypeList.addAll(dictList);
                    mAdapter.notifyDataSetChanged();
                    mIvList[index].setImageResource(R.mipmap.triangle_more_up);
                }
            } else {
                mTypeList.clear();
                mTypeList.addAll(dictList);
                mAdapter.notifyDataSetChanged();
                // Anchored under the office strip whichever strip was tapped.
                mPopupWindow.showAsDropDown(mLlOfficeSpace, 0, 0);
                mIvList[index].setImageResource(R.mipmap.triangle_more_up);
            }
            mIndex = index;
            // The listener is replaced on every call and reads mIndex at click time, which is the
            // strip that last opened the pop-up or swapped its options.
            mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    mTvList[mIndex].setText(mTypeList.get(position).getValue_name());
                    // Example: picking position 2 while the price options are shown stores that
                    // entry's dicts_value in mParams[2], which is sent as "price".
                    mParams[mIndex] = mTypeList.get(position).getDicts_value();
                    // A new filter value makes the loaded pages stale, so the list restarts at
                    // page 1 and the end-of-list footer is cleared.
                    currentPage = 1;
                    mSwipeLoadMoreFooter.setLoadMoreEnd(false);
                    getRentResources();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // mIndex still holds the strip that was open, so its arrow is turned back down
                    // on any dismissal.
                    mIvList[mIndex].setImageResource(R.mipmap.triangle_more_down);
                }
            });
        }
    }

    /**
     * 获取默认的数据字典
     */
    private void reqDict() {
        // Each code gets its own request; the second argument is the label of the entry prepended
        // as the default option.
        reqTypeDict("rent_property_type", "全部");
        reqTypeDict("rent_select_area", "不限");
        reqTypeDict("rent_select_price", "不限");
        reqTypeDict("rent_select_sort", "默认");
    }

    /**
     * 获取数据字典
     */
    private void reqTypeDict(final String code, final String codeName) {
        String parkId = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams reqParams = new HttpParams();
        reqParams.put("park_id", parkId);
        reqParams.put("type_code", code);
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The default entry carries "0", matching the initial mParams values, and always
                // sits at position 0 ahead of the server entries.
                Dict dict = new Dict();
                dict.setValue_name(codeName);
                dict.setDicts_value("0");
                // Example: a reply with three area ranges yields four options with the default
                // first; a null or empty reply leaves only the default entry.
                List<Dict> dicts = JSONArray.parseArray(result.getRepData(), Dict.class);
                List<Dict> dictList = new ArrayList<>();
                dictList.add(dict);
                if (dicts != null && dicts.size() > 0) {
                    dictList.addAll(dicts);
                }
                // Stored only on success, so a failed code stays absent from mTypeMap and its
                // strip ignores taps.
                mTypeMap.put(code, dictList);
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
            }
        });
    }

    /**
     * 获取园区房源列表
     */
    private void getRentResources() {
        String url = SolneVexConfig.getApiUrl("/api/pms_rent/GetResources");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // The caller has already set currentPage, either reset to 1 or advanced by onLoadMore; the
        // page size is fixed at 10.
        params.put("currentPage", currentPage);
        params.put("pageSize", 10);
        params.put("property_type", mParams[0]);
        params.put("area", mParams[1]);
        params.put("price", mParams[2]);
        params.put("sort", mParams[3]);
        // The keyword is read at send time, so it always reflects the box's current text.
        params.put("keyword", mEtSearch.getText().toString());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ListingHostingList hostingList = JSONObject.parseObject(result.getRepData(), ListingHostingList.class);
                onSuccessData(hostingList);
            }
            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // On failure the spinner stops, and a failed load-more steps currentPage back so
                // the next pull asks for the same page. Example: page 3 fails, currentPage returns
                // to 2, and the next load-more requests 3 again.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
            }

            @Override
            public void onNetConned(NetBean error) {
                // Handled the same way as onError.
                super.onNetConned(error);
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                if (mSwipeToLoadLayout.isLoadingMore()) {
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    mSwipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }


    /**
     * 数据获取成功
     *
     * @param hostingList 列表
     */
    public void onSuccessData(ListingHostingList hostingList) {
        if (hostingList != null) {
            // Updates the bound that onLoadMore checks against.
            totalPager = hostingList.getPageCount();
            List<ListingHosting> items = hostingList.getItems();
            // Page 1 replaces the list after a refresh, search or filter change; later pages
            // append to it.
            if (currentPage == 1) {
                mHouseList.clear();
            }
            if (items != null && items.size() > 0) {
                mHouseList.addAll(items);
            }
            mHouseAdapter.notifyDataSetChanged();
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            // A null result keeps the list but still stops both spinners.
            if (mSwipeToLoadLayout.isRefreshing()) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            if (mSwipeToLoadLayout.isLoadingMore()) {
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Also clears the end-of-list footer so that loading more is allowed again.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getRentResources();
    }

    @Override
    public void onLoadMore() {
        // Advances first, then checks the bound. Example: with totalPager 3 and currentPage 3 it
        // becomes 4, exceeds 3, is set back to 3, and the footer shows the end without sending a
        // request.
        currentPage++;
        if (currentPage <= totalPager) {
            getRentResources();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * Pop-up option adapter that shows each Dict's value_name; it shares mTypeList with
     * showPopupWindow.
     */
    private class TypeItemAdapter extends CommonAdapter<Dict> {
        private TypeItemAdapter(Context context, int layoutId, List<Dict> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Dict dict, int position) {
            holder.setText(R.id.tv_type, dict.getValue_name());
        }

    }
}
