/*
 * Shows a vertical list of service projects for the park id held by SharedUtils, loaded by one GET
 * request whose JSON array replaces the rows. The rows live in list, which ModelAdapter reads
 * directly, and the RecyclerView shows that adapter through an EmptyWrapper whose "no data" view
 * appears when the server returns nothing. initData builds the adapter, wraps it, then requests.
 * Tapping a row routes to the property home screen, passing the tapped PropertyList as a
 * serializable extra.
 */
package com.solnevex.property.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.property.bean.PropertyList;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServicesProjectsActivity extends BaseActivity{
	@BindView(R.id.swipe_target)
	RecyclerView swipeTarget;
	@BindView(R.id.title)
	TextView title;
	
	/**
	 * Same instance handed to ModelAdapter, so updates must change it in place (clear, addAll)
	 * rather than assign a new list.
	 */
	private List<PropertyList> list=new ArrayList<>();

	ModelAdapter modelAdapter;
	private EmptyWrapper mEmptyWrapper;
    private View emptyView;
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_services_projects);
	}

	@Override
	protected void initData() {
		title.setText(getString(R.string.property_services_projects));
		// initEmptyView wraps modelAdapter, so bindAdapter must create it first.
		bindAdapter();
        initEmptyView();
		// Passes true as the isDialog flag through to NetHelper.reqGet.
		getDataAll(true);
	}

	@Override
	@OnClick({R.id.back})
	public void limitClick(View v) {
		// Only the back button is handled; any other id is ignored.
		int i=v.getId();
		if(i==R.id.back)
			finish();
	}

    /**
     * 网络请求(获取数据)
     */
    private void getDataAll(boolean isDialog) {
        String park_id = SharedUtils.getParkId(this);

        String url = SolneVexConfig.getApiUrl("/api/PmsServices/GetServicesProjects");
        HttpParams params = new HttpParams();
        params.put("park_id",park_id);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of PropertyList.
                List<PropertyList> mList = JSONArray.parseArray(result.getRepData(), PropertyList.class);
                // Rows are replaced only when the result is non-empty; on a null or empty result
                // the previous rows stay and the empty view is shown. The wrapper, not
                // modelAdapter, is notified because the wrapper is what the RecyclerView holds.
                if (mList != null && mList.size() > 0) {
                    list.clear();
                    list.addAll(mList);
                    mEmptyWrapper.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, isDialog);
    }

	/**
	 * 绑定适配器
	 */
	private void bindAdapter() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		swipeTarget.setLayoutManager(linearLayoutManager);
		modelAdapter = new ModelAdapter(ServicesProjectsActivity.this, R.layout.item_services_projects, list);
		modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			// position indexes list directly. The extra key is the PropertyList simple class name,
			// and the cast requires PropertyList to be Serializable or it throws
			// ClassCastException.
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				//跳转到物业首页
				ARouter.getInstance().build("/property_main/home").withSerializable(PropertyList.class.getSimpleName(), (Serializable) list.get(position)).navigation();
			}
			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				
				// Returning false leaves long presses unconsumed.
				return false;
			}
		});
	}

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT both ways so the empty view fills the list area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(layoutParams);
        // Starts INVISIBLE so nothing shows until the request sets it GONE or VISIBLE.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

    }

	public class ModelAdapter extends CommonAdapter<PropertyList> {

		public ModelAdapter(Context context, int layoutId,
                            List<PropertyList> datas) {
			super(context, layoutId, datas);
		}

		@Override
		protected void convert(ViewHolder holder, PropertyList t, final int positions) {
			// Each row shows only the project name.
			holder.setText(R.id.my_name, t.getProject_name());
		}
	}
}
