/*
 * Lists the support tiers of one crowdfunding project, each with a ship button, and hands loading,
 * refreshing and shipping to ReturnGoodsPresenter. initData reads the CrowdItem extra keyed by its
 * simple class name and creates the presenter. bindAdapter then attaches the adapter to the shared
 * `list` and asks the presenter for all data. Pull-to-refresh is forwarded to the presenter. The
 * public getDataList, getCrowdItem and notifyDataSetChanged let outside code fill that list, read
 * the project and redraw the rows.
 */
package com.solnevex.crowdfunding.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.presenter.ReturnGoodsPresenter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.library.bean.CrowdLevel;
import com.solnevex.library.widget.HeaderView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsActivity extends BaseActivity implements OnRefreshListener {
    /**
     * The adapter holds this exact list. Code that fills it through getDataList must change this
     * object, not replace it, and then call notifyDataSetChanged.
     */
    private List<CrowdLevel> list = new ArrayList<>();
    private ReturnGoodsAdapter returnGoodsAdapter;
    private ReturnGoodsPresenter returnGoodsPresenter;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.relative_title)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    private CrowdItem crowdItem;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.activity_return_goods);
    }

    @Override
    protected void initWidget() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The activity is the refresh listener; onRefresh hands the pull gesture straight to the
        // presenter.
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        mTitle.setText("回报发货");
        crowdItem = (CrowdItem) getIntent().getSerializableExtra(CrowdItem.class.getSimpleName());
        // Must be created before bindAdapter, which calls getDataAll on it.
        returnGoodsPresenter = new ReturnGoodsPresenter(this);
        bindAdapter();
    }

    // 2131755279 = back
    @OnClick(2131755279)
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.crowdfunding.R.id.back) {
            finish();
        }
    }

    /**
     * Does nothing until bindAdapter has created the adapter in initData.
     */
    public void notifyDataSetChanged() {
        if (returnGoodsAdapter != null) {
            returnGoodsAdapter.notifyDataSetChanged();
        }
    }

    private void bindAdapter() {
        returnGoodsAdapter = new ReturnGoodsAdapter(this, com.solnevex.crowdfunding.R.layout.layout_return_goods_item, list);
        swipeTarget.setAdapter(returnGoodsAdapter);
        returnGoodsPresenter.getDataAll();
    }

    @Override
    public void onRefresh() {
        returnGoodsPresenter.onRefresh();
    }

    public class ReturnGoodsAdapter extends CommonAdapter<CrowdLevel> {

        public ReturnGoodsAdapter(Context context, int layoutId, List<CrowdLevel> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final CrowdLevel crowdLevel, int position) {
            // The tier amount, for example 50, is placed between the fixed prefix and the currency
            // suffix.
            holder.setText(com.solnevex.crowdfunding.R.id.gearamount, "支持档次：" + crowdLevel.getLevel_amount() + "元");
            // A shipments status of zero or less counts as not yet shipped. The button then posts
            // a delivery for that row's tier.
            if (crowdLevel.getShipments_status() <= 0) {
                holder.setText(com.solnevex.crowdfunding.R.id.shipment_goods, "一键发货");
                holder.setOnClickListener(com.solnevex.crowdfunding.R.id.shipment_goods, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnGoodsPresenter.postDelivery(crowdLevel);
                    }
                });
            } else {
                // Removing the listener matters because rows are recycled. A view last bound to an
                // unshipped tier would otherwise still call postDelivery for that tier.
                holder.setOnClickListener(com.solnevex.crowdfunding.R.id.shipment_goods, null);
                // A resource id of 0 removes the button's background.
                holder.setBackgroundRes(com.solnevex.crowdfunding.R.id.shipment_goods, 0);
                holder.setTextColor(com.solnevex.crowdfunding.R.id.shipment_goods, getResources().getColor(com.solnevex.crowdfunding.R.color.unable_blue));
                holder.setText(com.solnevex.crowdfunding.R.id.shipment_goods, "已发货");
            }
        }
    }

    public List<CrowdLevel> getDataList() {
        return list;
    }

    public CrowdItem getCrowdItem() {
        return crowdItem;
    }
}
