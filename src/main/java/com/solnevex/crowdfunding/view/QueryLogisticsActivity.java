/*
 * Shows the tracking history of one shipment. initData reads the serializable LogisticItem extra
 * "item", shows its carrier name and tracking number, sends the tracking query through getPageList
 * and then builds the list through bindAdapter. The query callback and the adapter share the
 * `list` field. A non-empty reply refills that list and redraws it; an empty reply or a failed
 * request shows the no-content view with a message instead. The back control closes the screen,
 * and the copy control puts the shown tracking number on the clipboard.
 */
package com.solnevex.crowdfunding.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.R;
import com.solnevex.crowdfunding.bean.TracKingBean;
import com.solnevex.crowdfunding.bean.TracKingResult;
import com.solnevex.crowdfunding.bean.TracKingResultItem;
import com.solnevex.crowdfunding.utils.ModelHttpTool;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LogisticItem;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.SystemTool;
import com.solnevex.library.widget.FullyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/crowd_query_logistics/detail")
public class QueryLogisticsActivity extends BaseActivity {

    @BindView(R.id.action_fabulous_txt_detail)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_position)
    TextView logisticsName;
    @BindView(R.id.tv_org)
    TextView logisticsStrId;
    @BindView(R.id.tv_name)
    TextView trackName;

    /**
     * Backing list handed to the adapter at construction. onSuccess clears and refills this same
     * object rather than assigning a new list, because the adapter keeps the reference it was
     * given.
     */
    private List<TracKingResultItem> list = new ArrayList<>();
    private CommonAdapter<TracKingResultItem> mCommonAdapter;
    @BindView(R.id.iv_del)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_name_tip)
    LinearLayout mNoContentView;
    @BindView(R.id.forbidden_user_name)
    TextView mEmptyTv;

    /**
     * Starts as an empty string and stays empty when there is no "item" extra; the query is still
     * sent with that value.
     */
    private String number = "";


    @Override
    public void setRootView() {
        setContentView(com.solnevex.crowdfunding.R.layout.activity_query_logistics);
    }

    @Override
    protected void initData() {
        title.setText(getResources().getString(com.solnevex.crowdfunding.R.string.order_tracking));
        LogisticItem logisticItem = (LogisticItem) getIntent().getSerializableExtra("item");
        if(logisticItem!=null){
            logisticsName.setText(logisticItem.getTrack_name());
            // Stored in the field because getPageList, called right below, reads the tracking
            // number from here rather than from a parameter.
            number = logisticItem.getTrackingorder();
            logisticsStrId.setText(number);
        }
        getPageList();
        bindAdapter();
    }

    // 2131755279 = back, 2131755289 = copy
    @OnClick({2131755279, 2131755289})
    @Override
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.crowdfunding.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.crowdfunding.R.id.copy) {
            // Copies the text as currently displayed, which is the number set in initData, or
            // whatever the layout holds if no item arrived.
            String text = logisticsStrId.getText().toString();
            SystemTool.copyText(this, text);
        }
    }

    private void bindAdapter() {
        final FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Both ring sizes are converted from dp once, outside convert, and every row bind reuses
        // the two pixel values.
        final int dim_9 = DensityUtils.dp2px(this,9f);
        final int dim_7 = DensityUtils.dp2px(this,7f);
        mCommonAdapter = new CommonAdapter<TracKingResultItem>(this, com.solnevex.crowdfunding.R.layout.tracking_item, list) {
            @Override
            protected void convert(ViewHolder holder, TracKingResultItem dynamic, int position) {
                holder.setText(com.solnevex.crowdfunding.R.id.time, dynamic.getTime());
                // The string concatenation turns the status into a String whatever its type, and a
                // null status would appear as the text "null".
                holder.setText(com.solnevex.crowdfunding.R.id.content, "" + dynamic.getStatus());
                ImageView ring = holder.getView(com.solnevex.crowdfunding.R.id.ring);
                // The newest entry gets the larger, highlighted ring
                if (position == 0) {
                    ring.setImageResource(com.solnevex.crowdfunding.R.drawable.blue_ring_solid_shape);
                    holder.setTextColorRes(com.solnevex.crowdfunding.R.id.time,com.solnevex.crowdfunding.R.color.gray);
                    // Rows are recycled, so each branch must set the ring size explicitly.
                    // Otherwise a view that once held the first row would keep the 9dp ring at a
                    // later position.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_9,dim_9);
                    ring.setLayoutParams(layoutParams);
                } else {
                    ring.setImageResource(com.solnevex.crowdfunding.R.drawable.gray_ring);
                    holder.setTextColorRes(com.solnevex.crowdfunding.R.id.time,com.solnevex.crowdfunding.R.color.gray);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_7,dim_7);
                    ring.setLayoutParams(layoutParams);
                }
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    private void getPageList() {
        new ModelHttpTool(this).getExpressquery(number, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parses the reply body into a TracKingBean. If the bean, its result or its list
                // is null, none of the branches below run and the screen is left unchanged.
                TracKingBean tracKingBean = JSONObject.parseObject(result.getRepData(), TracKingBean.class);
                TracKingResult tracKingResult = tracKingBean != null ? tracKingBean.getResult() : null;
                if (tracKingResult != null) {
                    List<TracKingResultItem> tracKingResultItem = tracKingResult.getList();
                    if(tracKingResultItem != null){
                        // Only a non-empty list replaces the shown entries and hides the
                        // no-content view. An empty list keeps any earlier entries and shows the
                        // message on top.
                        if(tracKingResultItem.size() > 0){
                            list.clear();
                            // Reads the same list again through the bean; it is the object already
                            // checked as tracKingResultItem.
                            list.addAll(tracKingBean.getResult().getList());
                            mCommonAdapter.notifyDataSetChanged();
                            mNoContentView.setVisibility(View.GONE);
                        }else {
                            mEmptyTv.setText("暂无物流信息");
                            mNoContentView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onError(NetBean error) {
                // onError and onNetConned both show the same failure text in the no-content view.
                mEmptyTv.setText("查询失败，请稍后查询");
                mNoContentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetConned(NetBean error) {
                mEmptyTv.setText("查询失败，请稍后查询");
                mNoContentView.setVisibility(View.VISIBLE);
            }
        });
    }
}
