/*
 * Shows a list of monthly relief statements for one company and limit, lets the user pick one
 * month, and emails that month's record to an address typed into a dialog. The company and limit
 * ids come from the launching intent. Both requests send those ids along with the park id from
 * shared storage. The list and the single selection are shared state: loading replaces the list
 * and clears the selection, clicks move the selection, and the export button proceeds only when a
 * selection exists.
 */
package com.solnevex.parking.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.parking.bean.ReliefListItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReliefExportActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.orange_oval_date_rl)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Backs the adapter directly; it is cleared and refilled in place so the adapter keeps seeing
     * the same list object.
     */
    private List<ReliefListItem> mReliefListItems = new ArrayList<>();
    /**
     * 适配器
     */
    private ReliefHomeAdapter mAdapter;
    /**
     * 空列表项
     */
    private EmptyWrapper mEmptyWrapper;
    private String mCompanyId;
    private String mLimitId;
    /**
     * The one currently selected month, or null; while an item is held here its select flag is
     * true.
     */
    private ReliefListItem mReliefListItem;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.relief_export);
    }

    @Override
    protected void initData() {
        mTitle.setText("导出记录");
        // initRv must run before initEmptyView because the empty wrapper wraps mAdapter, which
        // initRv creates.
        initRv();
        initEmptyView();
        // The ids are read before the request because getReliefList sends them; a missing extra
        // leaves them null.
        mCompanyId = getIntent().getStringExtra("company_id");
        mLimitId = getIntent().getStringExtra("limitId");
        getReliefList();
    }

    @Override
    protected void initWidget() {
        // Relies on mAdapter having already been created by initRv.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside the backing list.
                if (position < 0 || position >= mReliefListItems.size()) {
                    return;
                }
                ReliefListItem reliefListItem = mReliefListItems.get(position);
                if (reliefListItem == null) {
                    return;
                }
                // Keeps at most one month selected, comparing by year and month rather than by
                // object. Example: with March selected, clicking March again toggles it off and
                // clears the selection; clicking April instead deselects March, selects April and
                // stores it.
                if (mReliefListItem == null) {
                    reliefListItem.setSelect(true);
                    mReliefListItem = reliefListItem;
                } else {
                    if (mReliefListItem.getYear().equals(reliefListItem.getYear()) && mReliefListItem.getMonth().equals(reliefListItem.getMonth())) {
                        reliefListItem.setSelect(!reliefListItem.isSelect());
                        if (!reliefListItem.isSelect()) {
                            mReliefListItem = null;
                        }
                    } else {
                        mReliefListItem.setSelect(false);
                        reliefListItem.setSelect(true);
                        mReliefListItem = reliefListItem;
                    }
                }
                // Notifies through the wrapper rather than mAdapter, since the wrapper is what the
                // RecyclerView displays.
                mEmptyWrapper.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        // Pull-to-refresh calls back into onRefresh on this activity.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //添加ItemDecoration
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this, 15));
        // The adapter shares mReliefListItems, so any change to that list shows after a notify.
        mAdapter = new ReliefHomeAdapter(this, com.solnevex.parking.R.layout.relief_export_item, mReliefListItems);
    }


    /**
     * 初始化空列表项
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View inflate = View.inflate(this, com.solnevex.parking.R.layout.no_content_view, null);
        // Fills the parent so the empty message takes up the whole list area.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView emptyTv = (TextView) inflate.findViewById(com.solnevex.parking.R.id.empty_tv);
        emptyTv.setText("暂无数据");
        mEmptyWrapper.setEmptyView(inflate);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * 获取减免月份列表
     */
    private void getReliefList() {
        // Asks the gateway for the company's statements grouped by year and month.
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanyLimit/getComStatementByYearMonth");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("companyId", mCompanyId);
        params.put("limitId", mLimitId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Old rows and the selection are dropped before parsing, so a reload never leaves
                // a selection pointing at a stale item.
                mReliefListItems.clear();
                mReliefListItem = null;
                List<ReliefListItem> reliefListItems = JSONObject.parseArray(result.getRepData(), ReliefListItem.class);
                // A null parse result still notifies, so the list shows as empty instead of
                // keeping old rows.
                if (reliefListItems == null) {
                    mEmptyWrapper.notifyDataSetChanged();
                    return;
                }
                if (reliefListItems.size() > 0) {
                    mReliefListItems.addAll(reliefListItems);
                }
                //通知数据改变
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, false);
    }

    /**
     * 导出记录
     */
    private void exportReliefToEmail(String email) {
        // Does nothing without a selection; limitClick already checks this before the dialog can
        // open.
        if (mReliefListItem == null) {
            return;
        }
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanyLimit/sendEmailParkCarCompanyLimit");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        // This request uses snake_case keys for park and company, while limitId keeps the same key
        // as the list request.
        params.put("park_id", parkId);
        params.put("company_id", mCompanyId);
        params.put("email", email);
        params.put("month", mReliefListItem.getMonth());
        params.put("year", mReliefListItem.getYear());
        params.put("limitId", mLimitId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                ToastUtils.toast("导出成功！");
            }
        }, true);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when the response arrives.
        mSwipeToLoadLayout.setRefreshing(false);
        getReliefList();
    }

    @OnClick({R.id.back, R.id.tv_export})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        int id = v.getId();
        if (id == com.solnevex.parking.R.id.back) {
            finish();
        } else if (id == com.solnevex.parking.R.id.tv_export) {
            // Export needs a chosen month; otherwise a toast asks the user to pick one.
            if (mReliefListItem == null) {
                ToastUtils.toast("您还没有选择记录！");
                return;
            }
            showDialog();
        }
    }

    private void showDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this);
        dialog.builderEditTipDialog("请输入你的邮箱地址");
        dialog.setTitle("导出记录");
        dialog.setContentText("记录将会以Excel格式发送你的邮箱，请注意查收。");
        dialog.setConfirm("确定", com.solnevex.parking.R.color.bom_red, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = dialog.getEditText().getText().toString();
                // An invalid address keeps the dialog open so it can be corrected; only a valid
                // one dismisses it and starts the export.
                if (!StringUtils.isEmail(s)) {
                    ToastUtils.toast("请输入正确邮箱！");
                    return;
                }
                dialog.dismiss();
                exportReliefToEmail(s);
            }
        });
        dialog.show();
    }

    /**
     * Binds each relief item to one row layout, showing its amount, its month and a selection
     * icon.
     */
    private class ReliefHomeAdapter extends CommonAdapter<ReliefListItem> {

        private ReliefHomeAdapter(Context mContext, int mLayoutId, List<ReliefListItem> mReliefListItems) {
            super(mContext, mLayoutId, mReliefListItems);
        }

        @Override
        protected void convert(ViewHolder holder, ReliefListItem item, int position) {
            // The amount is the item's used subtract money passed through holdDecimal with a yuan
            // sign prefixed; the time joins year and month with the 年 and 月 characters.
            holder.setText(com.solnevex.parking.R.id.tv_price, "¥" + StringUtils.holdDecimal(item.getUseSubtractMoney()));
            holder.setText(com.solnevex.parking.R.id.tv_time, item.getYear() + "年" + item.getMonth() + "月");
            // The icon mirrors the item's select flag, which the click handler toggles.
            if (item.isSelect()) {
                holder.setImageResource(com.solnevex.parking.R.id.iv_select, com.solnevex.parking.R.mipmap.private_comments_check);
            } else {
                holder.setImageResource(com.solnevex.parking.R.id.iv_select, com.solnevex.parking.R.mipmap.order_radio_not);
            }
        }
    }
}
