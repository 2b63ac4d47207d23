/*
 * Shows a project's public documents as a paged list and opens a tapped document by its type.
 * Loading starts from onLoadData, onRefresh or onLoadMore. Each calls getDataAll, which fetches
 * one page and hands the parsed PropertyList to onSuccessList, or calls onErrorList on failure.
 * The adapter and the click handler both read the same mPropertyItems list, so changes to it show
 * after the wrapper is notified. PDF files are checked against the property folder and opened from
 * local storage when present, or downloaded there first.
 */
package com.solnevex.property.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.bean.PropertyItem;
import com.solnevex.property.bean.PropertyList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 公示文件
 */
public class PublicDocFragment extends ViewPagerFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Both start at 1 and are not changed by the shown responses. onLoadMore only requests another
     * page while currentPage < totalPager.
     */
    private int totalPager = 1;
    private int currentPage = 1;

    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * This list instance is passed to the adapter, so clearing or adding to it changes what the
     * list shows.
     */
    private List<PropertyItem> mPropertyItems = new ArrayList<>();

    MyToAllAdapter myToAllAdapter;
    /**
     * Read from the fragment bundle. It stays null when no bundle is given and is sent as
     * project_id with every request.
     */
    private String mProjectId;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.property.R.layout.property_layout, null);
    }

    @Override
    protected void initData() {
        // bindAdapter must run first, because initEmptyView wraps myToAllAdapter and would
        // otherwise wrap null.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            mProjectId = bundle.getString("projectId");
        }

    }

    @Override
    protected void onLoadData() {
        // The first load passes true for the progress flag, while pull-to-refresh passes false.
        getDataAll(true);
    }

    /**
     * The list shows the EmptyWrapper around the real adapter, not the adapter itself, so data
     * changes must be notified through mEmptyWrapper.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myToAllAdapter);
        emptyView = View.inflate(mContext, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // The view starts hidden so "no data" does not flash before the first response.
        // onSuccessList makes it visible when a page comes back empty.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.property.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget(View parentView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void bindAdapter() {
        myToAllAdapter = new MyToAllAdapter(mContext, com.solnevex.property.R.layout.item_public_doc, mPropertyItems);
        myToAllAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes mPropertyItems directly, which works because the adapter
                // holds that same list.
                final PropertyItem propertyItem = mPropertyItems.get(position);
                if (propertyItem != null) {
                    String filePath = propertyItem.getFile_path();
                    // Items with an empty path do nothing. Otherwise the path picks the viewer: a
                    // ".pdf" suffix (case-sensitive) goes to openPdf after the storage permission
                    // is granted, an image path goes to PicController, and anything else opens in
                    // WebViewActivity.
                    if (!StringUtils.isEmpty(filePath)) {
                        if (filePath.endsWith(".pdf")) {
                            PermissionUtils.requestSDCard(getActivity(), new PermissionsResultImpl() {
                                @Override
                                public void onSuccess() {
                                    openPdf(propertyItem);
                                }
                            });
                        } else if (StringUtils.checkImgFile(filePath)) {//图片
                            PicController controller = new PicController(mContext);
                            controller.addImageUrl(filePath);
                            controller.start();
                        }else {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url",filePath);
                            startActivity(intent);
                        }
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
     * 打开pdf
     *
     * @param propertyItem
     */
    private void openPdf(PropertyItem propertyItem) {
        // The folder is checked first so that both the local lookup and the download target have a
        // directory to use.
        SDCardUtils.isExistsToCreate(SDCardUtils.PROPERTY_FILE);//检测文件夹是否存在
        File file = new File(SDCardUtils.PROPERTY_FILE, propertyItem.getFile_name());
        // The file name comes from the server, so a name that resolves outside the folder stops
        // here with no open and no download.
        if (!isInsideFolder(SDCardUtils.PROPERTY_FILE, file)) {
            return;
        }
        // If the file is found locally, it is opened without any network request. Otherwise it is
        // downloaded into the same folder under the same name and opened once the download
        // succeeds.
        if (SDCardUtils.isExistsToCreate(file)) {
            ZLLogger.debug("打开本地pdf--------");
            SystemTool.getPdfFileIntent(mContext, file);
        } else {
            NetHelper.fileDownload(mContext, propertyItem.getFile_path(), new FileCallback(SDCardUtils.PROPERTY_FILE.getAbsolutePath(), propertyItem.getFile_name()) {
                @Override
                public void onSuccess(Response<File> response) {
                    File body = response.body();
                    String absolutePath = body.getAbsolutePath();
                    ZLLogger.debug("下载pdf文件路径：" + absolutePath);
                    SystemTool.getPdfFileIntent(mContext, body);
                }
            });
        }
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. The separator is
     * appended so that a sibling such as "/a/files2/x.pdf" does not match folder "/a/files".
     * Example: folder "/a/files" with name "../x.pdf" resolves to "/a/x.pdf", which does not start
     * with "/a/files/", so the result is false. An IOException also gives false.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null list only stops the spinners. Page 1 replaces the current items and later pages
     * append to them.
     */
    public void onSuccessList(PropertyList mlist) {
        if (mlist != null) {
            List<PropertyItem> items = mlist.getProject_files();
            if (currentPage == 1) {
                mPropertyItems.clear();
            }
            // An empty or null item list on page 1 leaves the list empty, so the empty view is
            // shown.
            if (items != null && items.size() > 0) {
                mPropertyItems.addAll(items);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            onErrorList();
        }
    }

    /**
     * Stops whichever spinner is running and keeps the current items and page number.
     */
    public void onErrorList() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 1 and currentPage 1, no request is sent. The footer is marked
        // as ended and the load-more spinner is stopped here, because no callback will stop it.
        if (currentPage < totalPager) {
            currentPage += 1;
            getDataAll(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }

            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // The page resets before the request so that onSuccessList sees page 1 and replaces the
        // items instead of appending to them.
        currentPage = 1;
        getDataAll(false);
        // Clears any earlier "no more data" footer state so that loading more can run again after
        // a refresh.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    /**
     * Sends a GET with the stored park id and this fragment's project id. The flag is forwarded
     * unchanged to NetHelper.reqGet.
     */
    private void getDataAll(boolean isShowProgress) {

        String park_id = SharedUtils.getParkId(mContext);
        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetServicesProjectDetail");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("project_id", mProjectId);
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ZLLogger.debug(result.toString());
                // The reply data is parsed with fastjson into PropertyList. Its project_files list
                // feeds onSuccessList.
                PropertyList propertyList = JSONObject.parseObject(result.getRepData(), PropertyList.class);
                onSuccessList(propertyList);
            }

            @Override
            public void onError(NetBean error) {
                // A 1004 reply code also shows a toast. Every error path ends by stopping the
                // spinners.
                if (error.getRepCode() == 1004) {
                    ToastUtils.toast("暂无公示文件");
                }
                onErrorList();
            }

            @Override
            public void onNetConned(NetBean error) {
                onErrorList();
            }
        }, isShowProgress);
    }

    private class MyToAllAdapter extends CommonAdapter<PropertyItem> {

        private MyToAllAdapter(Context context, int layoutId, List<PropertyItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PropertyItem volueItem, int position) {
            // Each row shows only the file name.
            holder.setText(com.solnevex.property.R.id.address, volueItem.getFile_name());
        }

    }
}
