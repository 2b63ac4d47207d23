/*
 * Lets the user search Baidu Map points of interest by keyword inside the city given in the "city"
 * extra, and returns the chosen place to the caller. Each text change sends a new city search for
 * page 0 with up to 20 results. Results arrive in onGetPoiResult, which replaces mPoiList and
 * refreshes the list adapter that shares it. Tapping a row with coordinates sets the result and
 * finishes. The PoiSearch is created in initData and destroyed in onDestroy.
 */
package com.solnevex.library.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字查询poi
 */

public class SearchLocationActivity extends BaseActivity implements OnGetPoiSearchResultListener {
    @BindView(R.id.comment_content)       EditText                   mSearchAdr;
    @BindView(R.id.remarks)               ListView                   mSearchAdrLv;
    @BindView(R.id.blue_unable_shape_date)TextView                   mSearchAdrTv;
    /**
     * The same list instance is given to mAdapter, so clearing or refilling it and then calling
     * notifyDataSetChanged updates the ListView.
     */
    private                               List<PoiInfo>              mPoiList;
    private                               CommonAdapter<PoiInfo>     mAdapter;
    private                               PoiSearch                  mPoiSearch;
    /**
     * When this is null or empty, no search is ever sent.
     */
    private                               String                     mCity;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.library.R.layout.search_location);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCity = intent.getStringExtra("city");
        }
        mPoiSearch = PoiSearch.newInstance();
        // This activity receives the asynchronous results through the OnGetPoiSearchResultListener
        // methods below.
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        mPoiList = new ArrayList<>();
        mAdapter = new CommonAdapter<PoiInfo>(this, com.solnevex.library.R.layout.location, mPoiList) {
            @Override protected void convert(ViewHolder viewHolder, PoiInfo item, int position) {
                TextView name = viewHolder.getView(com.solnevex.library.R.id.location_name);
                TextView address = viewHolder.getView(com.solnevex.library.R.id.location_adr);
                name.setText(item.name);
                address.setText(item.address);
            }
        };
        mSearchAdrLv.setAdapter(mAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mSearchAdr.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new search is sent on every non-empty change of the text.
                if (s.length() > 0) {
                    if (!StringUtils.isEmpty(mCity) && mPoiSearch != null) {
                        mPoiSearch.searchInCity((new PoiCitySearchOption())
                                .city(mCity)
                                .keyword(s.toString())
                                .pageNum(0)
                                .pageCapacity(20));
                    }
                } else {
                    // Emptying the field clears the shown results instead of searching.
                    mPoiList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mSearchAdrLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Rows without a location are ignored and the screen stays open. Any exception
                    // is only printed.
                    PoiInfo item = mAdapter.getItem(position);
                    LatLng location = item.location;
                    if (location != null) {
                        Intent intent = new Intent();
                        intent.putExtra("latitude", location.latitude);
                        intent.putExtra("longitude", location.longitude);
                        intent.putExtra(PoiInfo.class.getSimpleName(), item);
                        // The caller receives latitude and longitude as doubles plus the whole
                        // PoiInfo under its class simple name, with result code
                        // REQUEST_LOCATION_OK.
                        setResult(ZLConstants.REQUEST_LOCATION_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The back view runs the base limitClick and then closes the screen.
     */
    @OnClick(R.id.back_view)
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the search object created in initData.
        mPoiSearch.destroy();
    }

    @Override public void onGetPoiResult(PoiResult poiResult) {
        // With no result or no match, a toast is shown and the current list is kept. Error codes
        // other than NO_ERROR fall through without a toast or any update.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.toast("未找到结果");
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> allPoi = poiResult.getAllPoi();
            // A successful result with a null list also leaves the shown rows unchanged.
            if (allPoi != null) {
                mPoiList.clear();
                mPoiList.addAll(allPoi);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The detail and indoor callbacks are required by the listener interface but are not used by
     * this screen.
     */
    @Override public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) { }

    @Override public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
