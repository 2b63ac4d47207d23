/*
 * Shows a paged, filterable list of rental resources for the park id held in shared preferences,
 * with a banner of pinned resources and a three-column grid of property-type shortcuts above it.
 * initData requests the banner items, four filter dictionaries and the first page in parallel.
 * Each dictionary is kept in mTypeMap by its type code, and the property-type one also fills the
 * shortcut grid. The four filter headers open one shared popup list. Choosing an entry there or in
 * the grid writes its value into that filter's slot of mParams, resets currentPage to 1 and
 * requests the list again.
 */
package com.solnevex.property.view.house;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.youth.banner.listener.OnBannerListener;
import com.solnevex.property.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.RvLoadMoreWrapper;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.library.widget.ZLRoundBanner;
import com.solnevex.property.adapter.HouseItemAdapter;
import com.solnevex.property.adapter.HouseTypeItemAdapter;
import com.solnevex.property.bean.ListingHosting;
import com.solnevex.property.bean.ListingHostingList;
import com.solnevex.property.bean.StickResource;
import com.solnevex.property.bean.StickResourceItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名称:挂牌招商
 */
@Route(path = "/listing_hosting/mine")
public class ListingHostingActivity extends BaseActivity {

    @BindView(R.id.banner) // 轮播
            ZLRoundBanner mBanner;
    @BindView(R.id.ll_office_space) // 业态
            LinearLayout mLlOfficeSpace;
    @BindView(R.id.tv_office) // 业态
            TextView mTvOffice;
    @BindView(R.id.tv_area) // 区域
            TextView mTvArea;
    @BindView(R.id.tv_price) // 价格
            TextView mTvPrice;
    @BindView(R.id.tv_sort) // 排序
            TextView mTvSort;
    @BindView(R.id.app_bar) // 标题栏
            AppBarLayout mAppBar;
    @BindView(R.id.swipe_target) // Rv列表
            RecyclerView mSwipeTarget;

    @BindView(R.id.iv_office) // 业态箭头
            ImageView mIvOffice;
    @BindView(R.id.iv_area) // 区域箭头
            ImageView mIvArea;
    @BindView(R.id.iv_price) // 价格箭头
            ImageView mIvPrice;
    @BindView(R.id.iv_sort) // 排序箭头
            ImageView mIvSort;

    @BindView(R.id.rv_type)
    RecyclerView mRvType;

    /**
     * Both arrays run in filter order (type, area, price, sort), so an index from 0 to 3 picks the
     * same header here, the same slot in mParams and the index passed to showPopupWindow.
     */
    private ImageView[] mIvList;
    private TextView[] mTvList;

    /**
     * Filter values sent as property_type, area, price and sort. "0" is also the value given to
     * the top entry that reqTypeDict prepends to every dictionary, so the starting state equals
     * choosing that entry.
     */
    private String[] mParams;

    private List<StickResource> mStickResources = new ArrayList<>();
    private List<ListingHosting> mHouseList = new ArrayList<>();
    /**
     * Dictionary per filter type code, filled asynchronously by reqTypeDict; a code is absent
     * until its request succeeds.
     */
    private Map<String, List<Dict>> mTypeMap = new HashMap<>();
    /**
     * Rows currently shown by the shared popup adapter, refilled from mTypeMap whenever a
     * different header opens it.
     */
    private List<Dict> mTypeList = new ArrayList<>();
    /**
     * Backs the shortcut grid; filled only from the property-type dictionary.
     */
    private List<Dict> mListingType = new ArrayList<>();

    private RvLoadMoreWrapper mLoadMoreWrapper;
    private CommonAdapter mHouseAdapter;
    private HouseTypeItemAdapter mTypeAdapter;

    private PopupWindow mPopupWindow;
    private TypeItemAdapter mAdapter;

    /**
     * Header whose popup was opened last, -1 until the first opening; read again later by the
     * popup's item and dismiss listeners.
     */
    private int mIndex = -1;
    /**
     * 1-based page to request next; totalPager is the page count from the last successful
     * response.
     */
    private int currentPage = 1;
    private int totalPager = 1;

    @Override
    public void setRootView() {
        setContentView(R.layout.property_listing_hosting);
    }

    @Override
    protected void initData() {
        mIvList = new ImageView[]
                {mIvOffice, mIvArea, mIvPrice, mIvSort};
        mTvList = new TextView[]
                {mTvOffice, mTvArea, mTvPrice, mTvSort};

        mParams = new String[]
                {"0", "0", "0", "0"};

        // The adapters created here are dereferenced by the response callbacks below and by the
        // listeners in initWidget.
        initBanner();
        initRv();
        initTypeRv();

        // 获取轮播数据
        getStickResources();
        reqDict();
        getRentResources();
    }

    @Override
    protected void initWidget() {
        mHouseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mActivity, ListingHostingDetailActivity.class);
                // The position indexes mHouseList directly because mHouseAdapter is built on that
                // same list.
                intent.putExtra("resource_id", mHouseList.get(position).getResource_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside mListingType before toRvType reads it.
                if (position < 0 || position >= mListingType.size()) {
                    return;
                }
                toRvType(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 15, 15));
        mHouseAdapter = new HouseItemAdapter(ListingHostingActivity.this, R.layout.property_house_item, mHouseList);
        // The RecyclerView gets this wrapper, not mHouseAdapter, so list refreshes and footer
        // states go through it.
        mLoadMoreWrapper = new RvLoadMoreWrapper(ListingHostingActivity.this, mHouseAdapter);
        mLoadMoreWrapper.setOnLoadListener(new RvLoadMoreWrapper.OnLoadListener() {
            @Override
            public void onRetry() {
                // Repeats the request for the current page without changing currentPage.
                getRentResources();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the check. Example: totalPager 3 and currentPage 3,
                // so a scroll makes it 4; 4 > 3, so the footer shows complete when rows exist, or
                // load-more is disabled when the list is empty. A later filter choice sets
                // currentPage back to 1.
                currentPage++;
                if (currentPage <= totalPager) {
                    getRentResources();
                } else {
                    if (mHouseList.size() > 0) {
                        mLoadMoreWrapper.showLoadComplete();
                    } else {
                        mLoadMoreWrapper.disableLoadMore();
                    }
                }
            }
        });

        mSwipeTarget.setAdapter(mLoadMoreWrapper);
    }

    private void initTypeRv() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRvType.setLayoutManager(manager);
        mTypeAdapter = new HouseTypeItemAdapter(this, R.layout.property_listing_type_item, mListingType);
        mRvType.setAdapter(mTypeAdapter);
    }

    @Override
    @OnClick({R.id.back, R.id.tv_search, R.id.ll_office_space, R.id.ll_area, R.id.ll_price, R.id.ll_sort})
    public void limitClick(View v) {
        // Each filter header passes its index into mIvList, mTvList and mParams, plus the
        // dictionary type code stored in mTypeMap.
        int id = v.getId();
        if (id == R.id.back) {
            super.limitClick(v);
            finish();
        } else if (id == R.id.tv_search) {
            startActivity(new Intent(this, ListingHostingSearchActivity.class));
        } else if (id == R.id.ll_office_space) {
            showPopupWindow(0, "rent_property_type");
        } else if (id == R.id.ll_area) {
            showPopupWindow(1, "rent_select_area");
        } else if (id == R.id.ll_price) {
            showPopupWindow(2, "rent_select_price");
        } else if (id == R.id.ll_sort) {
            showPopupWindow(3, "rent_select_sort");
        }
    }

    private void toRvType(int position) {
        Dict dict = mListingType.get(position);
        if (dict != null) {
            mAppBar.setExpanded(false);
            // The dicts_value of a grid entry was replaced by its value_id in reqTypeDict, so slot
            // 0 gets the same value the popup would give for that type.
            mTvList[0].setText(dict.getValue_name());
            mParams[0] = dict.getDicts_value();
            currentPage = 1;
            getRentResources();
        }
    }

    private void showPopupWindow(final int index, String code) {
        final List<Dict> dicts = mTypeMap.get(code);
        // The header does nothing until its dictionary has arrived, or at all if that request
        // never succeeded.
        if (dicts == null) {
            return;
        }
        // Collapses the app bar at once, without animation, before the popup is anchored under
        // mLlOfficeSpace.
        mAppBar.setExpanded(false, false);

        // The popup and its adapter are built once and reused for all four headers; the adapter
        // shares mTypeList.
        if (mPopupWindow == null) {
            View popupView = getLayoutInflater().inflate(R.layout.property_house_popup_layout, null);
            // This local shadows the mRvType field and refers to the popup's own list.
            RecyclerView mRvType = (RecyclerView) popupView.findViewById(R.id.rv_type);  // 菜单
            View bottom = popupView.findViewById(R.id.bottom);
            // Outside touches do not close the popup, so the bottom view serves as the
            // tap-to-close area.
            bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            mPopupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setAnimationStyle(R.style.animTranslate);

            LinearLayoutManager manager1 = new LinearLayoutManager(this);
            manager1.setOrientation(LinearLayoutManager.VERTICAL);
            mRvType.setLayoutManager(manager1);
            mAdapter = new TypeItemAdapter(ListingHostingActivity.this, R.layout.house_pupup_item, mTypeList);
            mRvType.setAdapter(mAdapter);
        }

        // The previous header's arrow is reset first, whichever branch follows.
        if (mIndex > -1) {
            mIvList[mIndex].setImageResource(R.mipmap.triangle_more_down);
        }

        // Three cases: already open on the same header closes it; open on another header swaps the
        // rows in place and points this arrow up; closed fills the rows and shows the popup.
        // Example: the type popup is open (mIndex 0) and area is tapped, so arrow 0 points down,
        // the area dictionary replaces the rows, arrow 1 points up and mIndex becomes 1.
        if (mPopupWindow.isShowing()) {
            if (mIndex == index) {
                mPopupWindow.dismiss();
            } else {
                mTypeList.clear();
                mTypeList.addAll(dicts);
                mAdapter.notifyDataSetChanged();
                mIvList[index].setImageResource(R.mipmap.triangle_more_up);
            }
        } else {
            mTypeList.clear();
            mTypeList.addAll(dicts);
            mAdapter.notifyDataSetChanged();
            mPopupWindow.showAsDropDown(mLlOfficeSpace, 0, 0);
            mIvList[index].setImageResource(R.mipmap.triangle_more_up);
        }

        // Set after the arrows change so the listeners below act on this header.
        mIndex = index;

        // Registered again on every call. It reads mIndex when a row is tapped, so the value goes
        // into the slot of the header that last opened the popup; choosing the top entry puts back
        // "0".
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                mTvList[mIndex].setText(mTypeList.get(position).getValue_name());
                mParams[mIndex] = mTypeList.get(position).getDicts_value();
                currentPage = 1;
                getRentResources();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // Also fires when a second tap on the same header closes the popup; mIndex still holds
        // that header, so its arrow returns to down.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvList[mIndex].setImageResource(R.mipmap.triangle_more_down);
            }
        });
    }

    /**
     * 获取轮播数据接口
     */
    private void getStickResources() {
        String serviceUrl = SolneVexConfig.getApiUrl("/api/pms_rent/GetStickResources");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);

        NetHelper.reqGet(this, serviceUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null parse result leaves the list empty before setBanner runs.
                List<StickResource> list = JSONObject.parseArray(result.getRepData(), StickResource.class);
                mStickResources.clear();
                if (list != null) {
                    mStickResources.addAll(list);
                }
                setBanner();
            }
        });
    }

    private void reqDict() {
        // The four dictionaries load independently and may arrive in any order; each label becomes
        // that list's top entry.
        reqTypeDict("rent_property_type", "全部");
        reqTypeDict("rent_select_area", "不限");
        reqTypeDict("rent_select_price", "不限");
        reqTypeDict("rent_select_sort", "默认");
    }

    private void reqTypeDict(final String code, final String codeName) {
        final String park_id = SharedUtils.getParkId(this);
        String serviceUrl = SolneVexConfig.getApiUrl("/api/Dicts/GetParkDictValues");
        HttpParams reqParams = new HttpParams();
        reqParams.put("park_id", park_id);
        reqParams.put("type_code", code);

        NetHelper.reqGet(this, serviceUrl, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The prepended entry with value "0" gives every filter list a first choice that
                // matches the default in mParams.
                Dict topDict = new Dict();
                topDict.setValue_name(codeName);
                topDict.setDicts_value("0");

                List<Dict> netDict = JSONArray.parseArray(result.getRepData(), Dict.class);
                List<Dict> dictList = new ArrayList<>();
                dictList.add(topDict);
                if (netDict != null && netDict.size() > 0) {
                    // Only for the property type, each non-null entry's dicts_value is replaced by
                    // its value_id as a string, and the entry goes both into this list and into
                    // the shortcut grid.
                    if ("rent_property_type".equals(code)) {
                        for (int i = 0; i < netDict.size(); i++) {
                            Dict dict = netDict.get(i);
                            if (dict != null) {
                                dict.setDicts_value(dict.getValue_id() + "");
                                mListingType.add(dict);
                                dictList.add(dict);
                            }
                        }

                        mTypeAdapter.notifyDataSetChanged();
                    } else {
                        dictList.addAll(netDict);
                    }
                }

                // Stored even when the response is empty or unparseable, in which case the popup
                // shows only the top entry.
                mTypeMap.put(code, dictList);
            }
        });
    }

    /**
     * 获取房源列表接口
     */
    private void getRentResources() {
        String serviceUrl = SolneVexConfig.getApiUrl("/api/pms_rent/GetResources");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        params.put("currentPage", currentPage);
        // Ten rows per page; the four filter slots are sent as they stand.
        params.put("pageSize", 10);
        params.put("property_type", mParams[0]);
        params.put("area", mParams[1]);
        params.put("price", mParams[2]);
        params.put("sort", mParams[3]);

        NetHelper.reqGet(this, serviceUrl, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parse failures are only printed, so the list and footer stay as they were.
                try {
                    ListingHostingList hostingList = JSONObject.parseObject(result.getRepData(), ListingHostingList.class);
                    onSuccessData(hostingList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both failure callbacks switch the footer to its error state, whose retry reaches
                // onRetry.
                mLoadMoreWrapper.showLoadError();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                mLoadMoreWrapper.showLoadError();
            }
        });
    }

    /**
     * A null response changes nothing. Page 1 clears the list first, so filter changes replace
     * rows and later pages append. Example: pageCount 2, page 1 brings 10 items, so the list is
     * refreshed; the next load-more requests page 2, whose items are appended and the footer shows
     * complete. An empty page disables load-more, which on page 1 also leaves the list empty.
     */
    public void onSuccessData(ListingHostingList hostingList) {
        if (hostingList != null) {
            totalPager = hostingList.getPageCount();
            List<ListingHosting> items;
            items = hostingList.getItems();
            if (currentPage == 1) {
                mHouseList.clear();
            }

            if (items != null && items.size() > 0) {
                mHouseList.addAll(items);
                if (currentPage == totalPager) {
                    mLoadMoreWrapper.showLoadComplete();
                } else {
                    mLoadMoreWrapper.notifyDataSetChanged();
                }
            } else {
                mLoadMoreWrapper.disableLoadMore();
            }
        }
    }

    private void initBanner() {
        // 20 dp page margin converted to pixels.
        int dp2px = DensityUtils.dp2px(this, 20);
        mBanner.setPageMargin(dp2px);

        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position indexes mStickResources, and the resource's key is sent as
                // resource_id.
                StickResource resource = mStickResources.get(position);
                Intent intent = new Intent(mActivity, ListingHostingDetailActivity.class);
                intent.putExtra("resource_id", resource.getKey());
                startActivity(intent);
            }
        });
    }

    /**
     * An empty resource list leaves the banner as it is.
     */
    private void setBanner() {
        if (mStickResources != null && mStickResources.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            List<String> images = new ArrayList<>();
            for (StickResource resource : mStickResources) {
                if (resource != null) {
                    String value = resource.getValue();

                    // Each resource's value is parsed as a JSON array. Only a first item of type 1
                    // supplies its url; any other case adds an empty string, so each non-null
                    // resource still takes one banner slot.
                    List<StickResourceItem> items = JSONObject.parseArray(value, StickResourceItem.class);
                    String url = "";
                    if (items != null && items.size() > 0) {
                        if (items.get(0).getType() == 1) {
                            url = items.get(0).getUrl();
                        }
                    }

                    images.add(url);
                }
            }

            mBanner.update(images);
        }
    }

    /**
     * Row adapter for the shared popup; each row shows only value_name in tv_type.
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
