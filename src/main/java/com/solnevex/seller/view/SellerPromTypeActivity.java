/*
 * Shows a fixed menu of promotion types and opens the matching management screen when one is
 * tapped. initData fills list with two local entries, 满减 and 特价. bindAdapter then builds the row
 * adapter, the click handler and the empty-state wrapper over that same list. Tapping 特价 picks one
 * of two special-price screens by the mall type of the login object that isLoginResult reads from
 * preferences.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.seller.bean.SellerPromType;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 促销管理
 */

@Route(path = "/seller_promotion/mgmt")
public class SellerPromTypeActivity extends BaseActivity {
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    /**
     * Shared with the adapter by reference; rows appear in the order they are added.
     */
    private List<SellerPromType> list = new ArrayList();
    private CommonAdapter commonAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_prom_type);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.seller.R.string.seller_prom_type));
        more.setVisibility(View.GONE);
        initView();
        // Entries are built locally in this order, so 满减 is the first row and 特价 the second;
        // bindAdapter runs afterwards, so the first layout already has both rows.
        list.add(new SellerPromType("满减"));
        list.add(new SellerPromType("特价"));
        bindAdapter();
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    private void initView() {
    }

    private void initDataList() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_promotion_bigtypeToList");

        Map<String, String> params = new HashMap<String, String>();

        NetHelper.reqGet(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                list.clear();
                List<SellerPromType> mlist = JSONObject.parseArray(result.getRepData(), SellerPromType.class);
                if (mlist.size() > 0) {
                    list.addAll(mlist);
                    mEmptyWrapper.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, true);
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        commonAdapter = new CommonAdapter<SellerPromType>(this, com.solnevex.seller.R.layout.seller_prom_type_item, list) {
            @Override
            protected void convert(ViewHolder viewHolder, final SellerPromType item, int position) {
                // The icon depends on the exact type name; any other name gets no icon set here,
                // only its text.
                if ("满减".equals(item.getBigTypeName())) {
                    viewHolder.setImageResource(com.solnevex.seller.R.id.shortcut_iv, com.solnevex.seller.R.mipmap.seller_prom_full_cut_click);
                } else if ("特价".equals(item.getBigTypeName())) {
                    viewHolder.setImageResource(com.solnevex.seller.R.id.shortcut_iv, com.solnevex.seller.R.mipmap.seller_prom_special_offer);
                }
                viewHolder.setText(com.solnevex.seller.R.id.shortcut_tv, item.getBigTypeName());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position comes from the inner adapter and indexes the shared list directly.
                SellerPromType item = list.get(position);
                Intent intent = null;
                if ("满减".equals(item.getBigTypeName())) {
                    intent = new Intent(SellerPromTypeActivity.this, SellerPromFullSalesActivity.class);
                } else if ("特价".equals(item.getBigTypeName())) {
                    // The mall type is read from the cached login object on every tap: 0 opens
                    // SellerCEOPromSpecialGoodsActivity, and any other value opens
                    // SellerPromSpecialGoodsActivity.
                    if (isLoginResult(SellerPromTypeActivity.this).getMallType() == 0){
                        intent = new Intent(SellerPromTypeActivity.this, SellerCEOPromSpecialGoodsActivity.class);
                    }else {
                        intent = new Intent(SellerPromTypeActivity.this, SellerPromSpecialGoodsActivity.class);
                    }
                }
                // A name matching neither type leaves intent null, so the tap does nothing.
                if (intent != null){
                    startActivity(intent);
                }
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The RecyclerView holds the wrapper rather than commonAdapter, so later data changes are
        // notified through mEmptyWrapper.
        mEmptyWrapper = new EmptyWrapper<>(commonAdapter);
        emptyView = View.inflate(this, com.solnevex.seller.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // emptyView is inflated invisible, so even when the wrapper shows it, nothing appears
        // until its visibility is changed.
        emptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.seller.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);

    }


    /**
     * 获取当前登陆的用户信息
     */
    public static ParkEntRoleList isLoginResult(Context context) {
        // Reads the object cached in preferences under ParkEntRoleList's simple name and returns
        // null when nothing is stored, so callers must check the result before using it.
        Object object = SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        if (object != null) {
            return (ParkEntRoleList) object;
        }
        return null;
    }

}
