/*
 * Lists the convenience services of one category for the current park in a vertical
 * pull-to-refresh list, and lets the user open a service's detail page or call one of its numbers.
 * The category arrives as a serialized Dict in the arguments. getDataAll sends its value_id with
 * the stored park id. The parsed reply replaces the contents of serviceItems, the same list the
 * adapter renders, and then the empty wrapper is notified. initData must bind the adapter before
 * building the wrapper, because the wrapper wraps modelAdapter, and must build the empty view
 * before fetching, because the request path uses it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.bean.Dict;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LabelUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.property.bean.ServiceItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 便民服务子Fragment
 */

public class ConvenientServiceItemFragment extends ViewPagerFragment implements OnRefreshListener {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.action_comment_txt_detail)
    public SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created in bindAdapter over serviceItems; it is never set on the RecyclerView itself, only
     * reached through mEmptyWrapper.
     */
    ModelAdapter modelAdapter;
    /**
     * Category read from the arguments; when it is null no request is sent and only the empty view
     * is shown.
     */
    private Dict dict;
    private View emptyView;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Backing list shared with modelAdapter, so it is cleared and refilled in place rather than
     * replaced; the click handler indexes it with the adapter position.
     */
    private List<ServiceItem> serviceItems = new ArrayList<>();

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.property.R.layout.item_convenient_service_sub_frm, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            // The key is the simple class name, so the caller must store the Dict under "Dict".
            dict = (Dict) bundle.getSerializable(Dict.class.getSimpleName());
        }
    }

    @Override
    protected void initData() {
        // Order matters: the wrapper needs modelAdapter, and getDataAll may make emptyView visible
        // straight away when dict is null.
        bindAdapter();
        initEmptyView();
        getDataAll(false);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(mContext, com.solnevex.property.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts invisible; only an empty result or a missing category makes it visible.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tv = (TextView) emptyView.findViewById(com.solnevex.property.R.id.empty_tv);
        tv.setText("暂无相关服务");
        mEmptyWrapper.setEmptyView(emptyView);
        // The wrapper, not modelAdapter, is attached, so every data change must notify
        // mEmptyWrapper.
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    @Override
    protected void initWidget(View parentView) {
        swipeTarget.setBackgroundResource(com.solnevex.property.R.color.background);
        //设置LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        //设置刷新
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    //绑定适配器
    private void bindAdapter() {
        modelAdapter = new ModelAdapter(mContext, com.solnevex.property.R.layout.item_converient_service_sub, serviceItems);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), ConvenientDetailActivity.class);
                String park_id = SharedUtils.getParkId(mContext);
                // For park id 12 and service id 5 the path becomes
                // /second.html#/Convenience/12/0/5 before it is passed to getWeiXinUrl.
                String url = SolneVexConfig.getWeiXinUrl("/second.html#/Convenience/" + park_id + "/0/" + serviceItems.get(position).getService_id());
                intent.putExtra("url", url);
                // The tapped item is cast to Serializable and stored under the key "ServiceItem"
                // next to the url extra.
                intent.putExtra(ServiceItem.class.getSimpleName(), (Serializable) serviceItems.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    //服务适配器
    public class ModelAdapter extends CommonAdapter<ServiceItem> {

        public ModelAdapter(Context context, int layoutId, List<ServiceItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final ServiceItem item, int position) {
            holder.setText(com.solnevex.property.R.id.information_title, item.getService_title());
            ImageView imgBg = holder.getView(com.solnevex.property.R.id.information_iv);
            String url = SolneVexConfig.getZLThumbUrl(item.getIcon(), 400);
            GlideUtils.loadImageRoundGray(mContext, url, imgBg);
            FlexboxLayout flexBox = holder.getView(com.solnevex.property.R.id.flex_box);
            LabelUtils labelUtils = new LabelUtils(mContext);
            labelUtils.addLabel(flexBox, item.getTags());
            //服务热线
            String tel = item.getContact();
            // Only the first comma-separated number is shown, e.g. contact "111,222" shows "111";
            // an empty contact shows blank text, and tapping it then makes showTelDialog do
            // nothing.
            if (StringUtils.isNotEmpty(tel)) {
                tel = tel.split(",")[0];
            } else {
                tel = "";
            }

            holder.setText(com.solnevex.property.R.id.user_tel, tel);
            holder.setOnClickListener(com.solnevex.property.R.id.ll_user_tel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTelDialog(item);
                }
            });
        }
    }

    /**
     * Builds a bottom dialog with one call entry per comma-separated number, so "111,222" gives
     * two entries with one divider between them and none after the last; an empty contact opens
     * nothing.
     */
    private void showTelDialog(ServiceItem item) {
        String contact = item.getContact();
        if (!StringUtils.isEmpty(contact)) {
            final String[] telList = contact.split(",");
            final ZLBaseDialog dialog = new ZLBaseDialog(mContext).builderSelectPhoto();
            for (int i = 0; i < telList.length; i++) {
                final String tel = telList[i];
                dialog.addBottomMsg("呼叫 " + tel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each entry closes the dialog and then hands its own number, captured in
                        // the final tel, to PermissionUtils.requestCallBase.
                        dialog.dismiss();
                        PermissionUtils.requestCallBase(getActivity(), tel);
                    }
                });
                if (i != telList.length - 1) {
                    dialog.addBottomMsgLine();
                }
            }
            dialog.show();
        }
    }

    //成功获取数据
    public void onSuccessList(List<ServiceItem> mlist) {
        if (mlist != null) {
            serviceItems.clear();
            if (mlist.size() > 0) {
                serviceItems.addAll(mlist);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    //获取失败后
    public void onErrorList() {

        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // The request is asynchronous, so onErrorList here stops the pull-down animation right
        // after the request is sent, not when the reply arrives.
        getDataAll(false);
        onErrorList();
    }

    // 获取公共分类下的服务
    private void getDataAll(boolean show) {
        // Returns before any network call; emptyView must already exist here, which the call order
        // in initData ensures.
        if (dict == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        String park_id = SharedUtils.getParkId(mContext);
        String url = SolneVexConfig.getApiUrl("/api/ConvenienceService/GetServices");
        HttpParams params = new HttpParams();
        params.put("park_id", park_id);
        params.put("value_id", dict.getValue_id());
        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The animations are stopped before parsing, so they end whatever the reply
                // contains.
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                // repData is parsed as a JSON array of ServiceItem; a null result is passed on and
                // leaves the list unchanged.
                List<ServiceItem> list = JSONObject.parseArray(result.getRepData(), ServiceItem.class);
                onSuccessList(list);
            }

            @Override
            public void onError(NetBean error) {
                onErrorList();
            }

            @Override
            public void onNetConned(NetBean error) {
                onErrorList();
            }
        }, show);
    }

}
