/*
 * Shows the relief plans the server holds for one company as a single-choice list and saves the
 * chosen plan. initData reads company_id, company_name and limitId from the launching intent,
 * builds the adapter over the shared list, and then requests the plans. The reply replaces the
 * list contents and marks the first entry as clicked. Tapping a row moves the mark to that row and
 * records it in item. The save control posts that item's id and, on success, finishes with result
 * code 66.
 */
package com.solnevex.parking.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.parking.bean.ParkCarCompanySetResp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReliefQrSelectActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ll_num)
    TextView mMore;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    private ItemAdapter mItemAdapter;
    /**
     * The row last tapped by the user. It stays null until onItemClick runs, even though the first
     * row is shown checked after loading, and updateSort sends nothing while it is null.
     */
    private ParkCarCompanySetResp item;
    private String mLimitId;
    private String mCompanyName;
    private String mCompanyId;
    /**
     * Backing list shared with mItemAdapter by reference. It is cleared and refilled in place, so
     * the adapter sees new contents once notifyDataSetChanged is called.
     */
    private List<ParkCarCompanySetResp> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.parking.R.layout.relief_qr_select_home);
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        // The ids are compared against the parking module's R. Back closes the screen without
        // setting a result, and more saves the chosen plan.
        if (id == com.solnevex.parking.R.id.back) {
            finish();
        } else if (id == com.solnevex.parking.R.id.more) {
            updateSort();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyName = getIntent().getStringExtra("company_name");
        mLimitId=getIntent().getStringExtra("limitId");
        mTitle.setText("减免方案");
        mMore.setText("保存");
        // The adapter has to exist before the request is sent, because the success callback calls
        // notifyDataSetChanged on it.
        bindMonthAdapter();
        getParkCarCompanySetByCompanyId();
    }

    private void bindMonthAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mItemAdapter = new ItemAdapter(this, com.solnevex.parking.R.layout.relief_qr_select_item, list);
        mSwipeTarget.setAdapter(mItemAdapter);
        mItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Keeps the list single-choice: every flag is cleared before the tapped row is
                // set, so at most one row shows the checked icon.
                for (ParkCarCompanySetResp resp : list) {
                    resp.setClick(false);
                }
                item = list.get(position);
                item.setClick(true);
                mItemAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }



    /**
     * 获取方案
     */
    private void getParkCarCompanySetByCompanyId() {
        String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanySet/getParkCarCompanySetByCompanyId");
        Map<String, Object> params = new HashMap<>();
        String parkId = SharedUtils.getParkId(this);
        params.put("parkId", parkId);
        params.put("companyId", mCompanyId);
        params.put("limitId", mLimitId);
        NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Clearing first makes a repeated load replace the rows rather than append to
                // them. An empty reply leaves the list empty with nothing marked.
                list.clear();
                List<ParkCarCompanySetResp> items = ZLJson.list(result.getRepData(), ParkCarCompanySetResp.class);
                if (items.size()>0){
                    // Only the display flag of row 0 is set here. For example, if three plans come
                    // back, row 0 shows the checked icon but item is still null.
                    items.get(0).setClick(true);
                    list.addAll(items);
                }

                // Notifies even when the reply is empty, so rows from an earlier load disappear.
                mItemAdapter.notifyDataSetChanged();
            }
        },true);
    }

    private void updateSort() {
        //更换方案
        if (item!=null){
            String url = SolneVexConfig.getZLGatewayUrl("/solnevex-ultralight/api/parkCarCompanySet/updateSort");
            Map<String, Object> params = new HashMap<>();
            // Only the chosen plan's id is sent; park and company are not part of this request.
            params.put("id", item.getId());
            NetHelper.reqPostGateway(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("保存方案成功");
                    // The caller receives result code 66. It is set before finish so that it is
                    // delivered.
                    mActivity.setResult(66);
                    mActivity.finish();
                }
            },false);
        }

    }

    private class ItemAdapter extends CommonAdapter<ParkCarCompanySetResp> {

        private ItemAdapter(Context context, int layoutId, List<ParkCarCompanySetResp> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, ParkCarCompanySetResp item, final int position) {
            // The icon is chosen from isClick on every bind, because a recycled holder still shows
            // the image from its previous row.
            holder.setText(com.solnevex.parking.R.id.tv_title, item.getName());
            ImageView isSelect = holder.getView(com.solnevex.parking.R.id.iv_select);
            if (!item.isClick()) {
                isSelect.setImageResource(com.solnevex.parking.R.mipmap.order_radio_not);
            } else {
                isSelect.setImageResource(com.solnevex.parking.R.mipmap.private_comments_check);
            }
        }
    }
}
