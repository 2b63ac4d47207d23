/*
 * Lets the user enter one or more shipments (tracking number plus carrier name) for a supported
 * order and submit them as shipped. initData reads the OrderItem from the "order_item" extra,
 * fills the consignee and order views, and seeds the list with one blank LogisticItem. The
 * RecyclerView rows edit that shared mLogistics list in place through text watchers, and the scan
 * and address-book screens write into it by row index in onActivityResult. On confirm, every row
 * is validated and the rows are joined with "/" into two strings that are posted to
 * crowd_supportUpdate; on success the screen returns RESULT_OK and closes.
 */
package com.solnevex.crowdfunding.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.crowdfunding.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.LogisticItem;
import com.solnevex.library.bean.OrderItem;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LogisticsPassGoodActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_adr)
    TextView mTvAdr;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.order_name)
    TextView mOrderName;
    @BindView(R.id.order_num)
    TextView mOrderNum;
    @BindView(R.id.order_level)
    TextView mOrderLevel;
    @BindView(R.id.order_count)
    TextView mOrderCount;
    @BindView(R.id.order_time)
    TextView mOrderTime;

    @BindView(R.id.ll_invoice)
    LinearLayout mLlInvoice;
    @BindView(R.id.order_invoice)
    TextView mOrderInvoice;


    private ItemAdapter mAdapter;
    /**
     * Single list shared by the adapter, the row text watchers, onActivityResult and
     * crowdSupportUpdate; rows write into these item objects directly, so submitting reads this
     * list rather than the views.
     */
    private List<LogisticItem> mLogistics = new ArrayList<>();

    /**
     * Stays null when the intent has no "order_item" extra; then the header views are left
     * unfilled and confirm sends nothing.
     */
    private OrderItem mOrderItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.logistics_pass_good);
    }

    @Override
    protected void initData() {
        mTitle.setText("回报发货");
        mOrderItem = (OrderItem) getIntent().getSerializableExtra("order_item");
        // The header is filled before the list is set up; initRv adds the first row, so the
        // adapter starts with that row and needs no extra notify.
        initLogisticsView();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        // Seeds one empty row so the form always opens with an entry to fill; position 0 hides its
        // remove icon in convert.
        mLogistics.add(new LogisticItem());

        mAdapter = new ItemAdapter(this, R.layout.logistics_pass_good_item, mLogistics);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initWidget() {
    }

    /**
     * 初始化
     */
    private void initLogisticsView() {
        if (mOrderItem != null) {

            mTvName.setText(mOrderItem.getConsignee());
            mTvTel.setText(mOrderItem.getConsignee_tel());
            mTvAdr.setText(mOrderItem.getConsignee_address());

            mOrderName.setText(mOrderItem.getNickname());
            mOrderNum.setText(mOrderItem.getCrowd_support_order());
            // The amount is shown with a yuan sign in front, and concatenating the count with ""
            // turns it into text for setText.
            mOrderLevel.setText("¥" + mOrderItem.getPayment_amount());
            mOrderCount.setText("" + mOrderItem.getBuy_num());
            mOrderTime.setText(mOrderItem.getPay_time());
            // The invoice row is shown only when isinvoice is exactly 1; any other value hides it.
            if (mOrderItem.getIsinvoice() == 1) {
                mLlInvoice.setVisibility(View.VISIBLE);
                mOrderInvoice.setText(mOrderItem.getInvoice_str());
            } else {
                mLlInvoice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @OnClick({R.id.back, R.id.tv_confirm, R.id.ll_add})
    public void limitClick(View v) {
        super.limitClick(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_confirm:
                crowdSupportUpdate(); // 回报发货
                break;
            case R.id.ll_add:
                // Appends a blank row at the end; notifyDataSetChanged rebinds every row, so the
                // positions captured by the row listeners are refreshed too.
                mLogistics.add(mLogistics.size(), new LogisticItem());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * 回报发货
     */
    private void crowdSupportUpdate() {
        // Without an order nothing is validated or sent and no message is shown.
        if (mOrderItem != null) {
            StringBuilder trackNum = new StringBuilder();
            StringBuilder trackName = new StringBuilder();
            // Example: rows ("A1","X") and ("B2","Y") give trackingorder "A1/B2" and track_name
            // "X/Y"; the separator is added only before rows after the first. With an empty list
            // the loop does not run and empty strings are posted.
            for (int i = 0; i < mLogistics.size(); i++) {
                final LogisticItem logistics = mLogistics.get(i);
                // One row with an empty number or name aborts the whole submit with a toast, so no
                // partial data is sent.
                if (StringUtils.isEmpty(logistics.getTrackingorder()) || StringUtils.isEmpty(logistics.getTrack_name())) {
                    ToastUtils.toast("请填写完整的物流信息");
                    return;
                }
                if (i != 0) {
                    trackNum.append("/");
                    trackName.append("/");
                }
                trackNum.append(logistics.getTrackingorder());
                trackName.append(logistics.getTrack_name());
            }

            String url = SolneVexConfig.getApiUrl("/api/Crowd/crowd_supportUpdate");
            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            params.put("track_name", trackName.toString());
            params.put("trackingorder", trackNum.toString());
            params.put("returns_status", 1);
            params.put("crowd_support_id", mOrderItem.getCrowd_support_id());
            // Only the success path is overridden here, so on any other outcome the screen stays
            // open with the entered rows.
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // RESULT_OK tells the screen that started this one that the update went
                    // through.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * Binds each LogisticItem to a row with a remove icon, a scan button, a carrier-picker button
     * and two editable fields.
     */
    private class ItemAdapter extends CommonAdapter<LogisticItem> {
        private ItemAdapter(Context context, int layoutId, List<LogisticItem> logistics) {
            super(context, layoutId, logistics);
        }

        @Override
        protected void convert(ViewHolder holder, final LogisticItem item, final int position) {
            // The first row keeps its remove icon hidden, so it cannot be removed from the list
            // through that icon.
            if (position == 0) {
                holder.setVisible(R.id.iv_plus, false);
            } else {
                holder.setVisible(R.id.iv_plus, true);
            }
            holder.setOnClickListener(R.id.iv_plus, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the bound item object through List.remove(Object) rather than by
                    // index, then rebinds all rows so the remaining positions shift down.
                    mLogistics.remove(item);
                    notifyDataSetChanged();
                }
            });
            holder.setOnClickListener(R.id.iv_scan, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    // The row position travels through the scanner and comes back in the result to
                    // pick the row; request code 5 is matched in onActivityResult.
                    intent.putExtra("index", position);
                    intent.putExtra("bar_code", true);
                    startActivityForResult(intent, 5);
                }
            });
            holder.setOnClickListener(R.id.iv_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ExpressAddressBookActivity.class);
                    intent.putExtra("index", position);
                    // Request code 66 routes the chosen carrier name back to the row at this
                    // position.
                    startActivityForResult(intent, 66);
                }
            });
            EditText etNum = holder.getView(R.id.et_num);
            EditText etName = holder.getView(R.id.et_name);
            // The index argument selects the field: 0 edits the tracking number, 1 the carrier
            // name.
            setEtWatch(etNum, item, 0);
            setEtWatch(etName, item, 1);
        }
    }

    /**
     * Recycled rows reuse their EditTexts, so the previous watcher is kept in the view tag and
     * removed first; otherwise setText below would write this item's text into the previously
     * bound item, and watchers would pile up.
     */
    private void setEtWatch(final EditText editText, final LogisticItem item, final int index) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        if (index == 0) {
            // setText runs after the old watcher is removed and before the new one is added, so
            // filling the field triggers neither.
            editText.setText(item.getTrackingorder());
        } else {
            editText.setText(item.getTrack_name());
        }

        TextWatcher etLegalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is copied straight into the bound item, so crowdSupportUpdate sees
                // the current text without reading the views.
                if (index == 0) {
                    item.setTrackingorder(editText.getText().toString());
                } else {
                    item.setTrack_name(editText.getText().toString());
                }
            }
        };
        editText.addTextChangedListener(etLegalWatcher);
        // Stored so the next bind of this view can detach this watcher.
        editText.setTag(etLegalWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a cancel with no intent, are ignored.
        if (data != null) {
            if (requestCode == 5 && resultCode == RESULT_OK) {
                Intent result = data;
                // -1 means no index came back; then no row changes, but the list is still
                // refreshed.
                int index = result.getIntExtra("index", -1);
                String recode = result.getStringExtra("bar_code");
                if (index != -1) {
                    final LogisticItem logisticItem = mLogistics.get(index);
                    logisticItem.setTrackingorder(recode);
                }
                // Rebinding runs setEtWatch for the row, which pushes the scanned code into its
                // EditText.
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 66 && resultCode == RESULT_OK) {
                int index = data.getIntExtra("index", -1);
                // The "name" extra chosen in the address book becomes the row's carrier name.
                String name = data.getStringExtra("name");
                if (index != -1) {
                    final LogisticItem logisticItem = mLogistics.get(index);
                    logisticItem.setTrack_name(name);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
