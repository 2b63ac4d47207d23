/*
 * Shows a list of CompanyMode entries as a four-column grid of icon-and-label cells, and opens a
 * screen for an entry when its cell is tapped. The list travels through the fragment arguments:
 * newInstance stores it and onCreate copies it into mServiceItems. onCreateView then builds a
 * RecyclerView whose adapter and click listener both read that same list, so click positions line
 * up with the drawn cells.
 */
package com.belvivo.solnevex.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvivo.solnevex.R;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceItemFragment extends Fragment {
    /**
     * The fragment's own copy of the argument list; the adapter is bound to this instance, so the
     * grid follows changes made to it in place.
     */
    private List<CompanyMode> mServiceItems = new ArrayList<>();

    public static ServiceItemFragment newInstance(List<CompanyMode> serviceTypes) {
        ServiceItemFragment fragment = new ServiceItemFragment();
        Bundle bundle = new Bundle();
        // The cast needs the caller's list to be Serializable at runtime, as ArrayList is; the
        // class's simple name is the key that onCreate reads back.
        bundle.putSerializable(CompanyMode.class.getSimpleName(), (Serializable) serviceTypes);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from newInstance, since otherwise getArguments() returns null
        // and this line throws; a null stored list would also make addAll throw.
        List<CompanyMode> serviceItems = (List<CompanyMode>) getArguments().getSerializable(CompanyMode.class.getSimpleName());
        mServiceItems.addAll(serviceItems);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no layout file: full width and wrap-content height, so the grid is
        // only as tall as its rows.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutParams(params);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // With nested scrolling off and a wrapped height, all rows are laid out and scrolling is
        // left to the container that holds this view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        ServiceItemAdapter commonAdapter = new ServiceItemAdapter(getActivity(), R.layout.service_type_item, mServiceItems);
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mServiceItems directly, which is valid because the adapter was
                // given this same list.
                CompanyMode companyMode = mServiceItems.get(position);
                ActivityTool.skipToActivity(getActivity(), companyMode);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return recyclerView;
    }
    private class ServiceItemAdapter extends CommonAdapter<CompanyMode> {
        private ServiceItemAdapter(Context context, int layoutId, List<CompanyMode> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, CompanyMode companyMode, int position) {
            holder.setText(R.id.content, companyMode.getText());
            ImageView pic = holder.getView(R.id.head);
            // Builds a thumbnail URL from the entry's icon with the size argument 100, then hands
            // it to GlideUtils.loadImageViewGray with the adapter's context.
            String url = SolneVexConfig.getZLThumbUrl(companyMode.getIcon(), 100);
            GlideUtils.loadImageViewGray(mContext, url, pic);
        }
    }
}
