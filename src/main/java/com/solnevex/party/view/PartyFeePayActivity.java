/*
 * Shows the party fee payment screen: a header, a vertical list of fee rows, and buttons that lead
 * to an orders screen, a web page and an order detail screen. initData adds three empty
 * placeholder entries to list and then builds the adapter chain. In that chain ModelAdapter is
 * wrapped in an EmptyWrapper that shows a no-data view when there are no rows. Every row is drawn
 * with fixed month and amount text, so the entries' contents are never read and only their count
 * decides how many rows appear.
 */
package com.solnevex.party.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class PartyFeePayActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.ed_org)
    TextView mMore;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    ModelAdapter modelmAdapter;
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    /**
     * Rows depend only on the number of entries, since convert ignores each item.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.party.R.layout.activity_party_fee_pay);
    }

    @Override
    protected void initData() {
        mTitle.setText(getString(com.solnevex.party.R.string.party_fee_pay));
        mMore.setText("缴费订单");
        // Three entries give three rows, and their empty text is never used.
        list.add("");
        list.add("");
        list.add("");
        bindAdapter();
    }

    @OnClick({R.id.back, R.id.more, R.id.party_fee_click, R.id.submit_order})
    @Override
    public void limitClick(View view) {
        // Stays null for back, which only finishes; the other three branches each start an
        // activity.
        Intent intent = null;
        if (view.getId() == com.solnevex.party.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.party.R.id.more) {
            intent = new Intent(this, PartyOrderActivity.class);
        } else if (view.getId() == com.solnevex.party.R.id.party_fee_click) {
            intent = new Intent(this, WebViewActivity.class);
            // Passes the page address under the key "url".
            intent.putExtra("url", "http://portal.example/comEvaluate/master");
        } else if (view.getId() == com.solnevex.party.R.id.submit_order) {
            intent = new Intent(this, PartyOrderDetailActivity.class);
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Must run after list is filled. initEmptyView wraps the adapter created here and installs the
     * wrapper on the RecyclerView.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelmAdapter = new ModelAdapter(this, com.solnevex.party.R.layout.item_party_fee_pay, list);
        initEmptyView();
    }

    private void initEmptyView() {
        // The RecyclerView gets the wrapper, not modelmAdapter directly. With no rows the wrapper
        // shows emptyView; otherwise it shows the wrapped rows.
        mEmptyWrapper = new EmptyWrapper<>(modelmAdapter);
        emptyView = View.inflate(this, com.solnevex.party.R.layout.no_content_view, null);
        // Match-parent params make the empty view fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.party.R.id.empty_tv);
        tvEmpty.setText(getString(com.solnevex.party.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    public class ModelAdapter extends CommonAdapter<String> {

        public ModelAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String item, int position) {
            holder.setText(com.solnevex.party.R.id.time, "2017年12月");
            holder.setText(com.solnevex.party.R.id.price, "\u00a520");
        }
    }
}
