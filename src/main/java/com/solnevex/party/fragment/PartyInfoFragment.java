/*
 * Shows a vertical list of ServiceItem entries passed in through the fragment arguments, with no
 * network loading of its own. initBundle copies the "list" argument into the list field,
 * bindAdapter builds ModelFrmAdapter over that same list and sets its click handler, and
 * initEmptyView then wraps the adapter in an EmptyWrapper and attaches the wrapper to the
 * RecyclerView. Tapping a row opens WebViewActivity on a party-detail page built from the item's
 * service id and the stored park id.
 */
package com.solnevex.party.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.party.bean.ServiceItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class PartyInfoFragment extends ViewPagerFragment {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    ModelFrmAdapter modelFrmAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    private int type;

    private int totalPager = 1;
    private int currentPage = 1;
    private List<ServiceItem> list = new ArrayList<>();
    private boolean load = true;

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.party.R.layout.frm_party_info, null);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The "list" argument is cast unchecked to List<ServiceItem>. A missing or empty list
        // leaves the field empty, so the screen falls through to the empty view set up in
        // initEmptyView.
        List<ServiceItem> mList = (List<ServiceItem>) bundle.getSerializable("list");
        type = bundle.getInt("type",0);
        if (mList != null && mList.size() > 0) {
            list.addAll(mList);
        }
    }

    @Override
    protected void initData() {
        // bindAdapter must run first, because initEmptyView wraps modelFrmAdapter, which would
        // otherwise still be null.
        bindAdapter();

        initEmptyView();
    }

    /**
     * 绑定adapter
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        // The adapter is given the list field itself, so list.get(position) in the click handler
        // reads the same rows that are bound on screen.
        modelFrmAdapter = new ModelFrmAdapter(getActivity(), com.solnevex.party.R.layout.frm_party_info_item, list);
        modelFrmAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The path is /three.html#/partyDetail/{service_id}/{parkId}/0. For example,
                // service id 12 with park 5 gives /three.html#/partyDetail/12/5/0, which is then
                // passed to getWeiXinUrl.
                String mPark = SharedUtils.getParkId(getActivity());
                String url = SolneVexConfig.getWeiXinUrl("/three.html#/partyDetail/"
                        + list.get(position).getService_id() + "/" + mPark + "/0");
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The web page opens under the tapped item's own service name.
                intent.putExtra("title",list.get(position).getService_name());
                intent.putExtra("url",url);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView(){
        // The wrapper, rather than modelFrmAdapter, is set on the RecyclerView so it can show
        // emptyView in place of rows when the list has no items.
        mEmptyWrapper = new EmptyWrapper<>(modelFrmAdapter);
        emptyView = View.inflate(getActivity(), com.solnevex.party.R.layout.no_content_view, null);
        // MATCH_PARENT on both axes lets the empty message fill the RecyclerView instead of taking
        // the size of a single row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);

        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.party.R.id.empty_tv);
        tvEmpty.setText("暂无数据");
        tvEmpty.setTextColor(ContextCompat.getColor(getActivity(), com.solnevex.party.R.color.white));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    public class ModelFrmAdapter extends CommonAdapter<ServiceItem> {

        public ModelFrmAdapter(Context context, int layoutId, List<ServiceItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceItem item, int position) {
            holder.setText(com.solnevex.party.R.id.title, item.getService_name());
            holder.setText(com.solnevex.party.R.id.time, item.getCreated_time());
            // The logo is requested through getZLThumbUrl with size argument 500, not as the raw
            // logo URL.
            String url = SolneVexConfig.getZLThumbUrl(item.getService_logo_url(), 500);
            GlideUtils.loadImageViewIcon(getActivity(), url,
                    (ImageView) holder.getView(com.solnevex.party.R.id.img));

        }
    }
}
