/*
 * Edits the courier names and tracking numbers of an order passed in as "order_item". The order
 * keeps each field as one "/"-separated string; the two strings are split into LogisticItem rows,
 * and each row is shown in an editable list. A row's number can be filled by a barcode scan
 * (request 5) and its name from ExpressAddressBookActivity (request 66); both send the row
 * position out and back as "index". Text typed into a row is written into its LogisticItem by
 * watchers. Confirm checks every row, joins the fields again with "/", posts them, and finishes
 * with RESULT_OK on success.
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

/**
 * Title:修改物流
 * Package:com.solnevex.crowdfunding.view
 */
public class LogisticsModifyActivity extends BaseActivity {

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
    private ItemAdapter mAdapter;
    /**
     * Rows shown by the adapter; the watchers and onActivityResult write changes straight into
     * these objects.
     */
    private List<LogisticItem> mLogistics = new ArrayList<>();
    private OrderItem mOrderItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.logistics_modify);
    }

    @Override
    protected void initData() {
        mTitle.setText("修改物流");
        // May be null, in which case no rows are built and confirm does nothing.
        mOrderItem = ((OrderItem) getIntent().getSerializableExtra("order_item"));
        initLogisticsView();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ItemAdapter(this, R.layout.logistics_pass_good_item, mLogistics);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initLogisticsView() {
        if (mOrderItem != null) {
            mTvName.setText(mOrderItem.getConsignee());
            mTvTel.setText(mOrderItem.getConsignee_tel());
            mTvAdr.setText(mOrderItem.getConsignee_address());
            String names = mOrderItem.getTrack_name();
            // Number and name strings are split into parallel lists; the number of rows follows
            // the tracking numbers. For example, "111/222" with "X" gives two rows, and the second
            // row has no name. Extra names are dropped.
            List<String> numList = StringUtils.splitByComma(mOrderItem.getTrackingorder(), "/");
            List<String> nameList = StringUtils.splitByComma(names, "/");
            for (int i = 0; i < numList.size(); i++) {
                LogisticItem logistics = new LogisticItem();
                if (i < numList.size()) {
                    logistics.setTrackingorder(numList.get(i));
                }
                if (i < nameList.size()) {
                    logistics.setTrack_name(nameList.get(i));
                }
                mLogistics.add(logistics);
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
                crowdSupportSendUpdate();
                break;
            case R.id.ll_add:
                LogisticItem item = new LogisticItem();
                // Adds an empty row at the end; the user must fill it before confirm succeeds.
                mLogistics.add(mLogistics.size(), item);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Any row with an empty number or name shows a toast and stops before a request is sent. Rows
     * (111, X) and (222, Y) are sent as trackingorder "111/222" and track_name "X/Y". With no
     * rows, both strings are sent empty.
     */
    private void crowdSupportSendUpdate() {
        if (mOrderItem != null) {
            StringBuilder sb = new StringBuilder();//快递单号
            StringBuilder names = new StringBuilder();//配送名称
            for (int i = 0; i < mLogistics.size(); i++) {
                LogisticItem item = mLogistics.get(i);
                if (StringUtils.isEmpty(item.getTrackingorder())
                        || StringUtils.isEmpty(item.getTrack_name())) {
                    ToastUtils.toast("请填写完整的物流信息");
                    return;
                }
                // The separator goes before every entry except the first, so there is no leading
                // or trailing "/".
                if (i != 0) {
                    sb.append("/");
                    names.append("/");
                }
                sb.append(item.getTrackingorder());
                names.append(item.getTrack_name());
            }
            String url = SolneVexConfig.getApiUrl("/api/Crowd/crowd_supportSendUpdate");
            HttpParams params = new HttpParams();
            String parkId = SharedUtils.getParkId(this);
            params.put("park_id", parkId);
            params.put("track_name", names.toString());
            params.put("trackingorder", sb.toString());
            params.put("returns_status", 1);
            params.put("crowd_support_id", mOrderItem.getCrowd_support_id());
            NetHelper.reqPost(this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("修改成功！");
                    // The caller gets RESULT_OK with no data and can reload the order.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    private class ItemAdapter extends CommonAdapter<LogisticItem> {

        private ItemAdapter(Context context, int layoutId, List<LogisticItem> logistics) {
            super(context, layoutId, logistics);
        }

        /**
         * The remove button is hidden on the first row, so this list never removes its first row
         * and a non-empty list keeps at least one row.
         */
        @Override
        protected void convert(ViewHolder holder, final LogisticItem item, final int position) {
            if (position == 0) {
                holder.setVisible(R.id.iv_plus, false);
            } else {
                holder.setVisible(R.id.iv_plus, true);
            }
            holder.setOnClickListener(R.id.iv_plus, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the captured item object rather than a position, and
                    // notifyDataSetChanged rebinds every row so each row's captured position is
                    // updated.
                    mLogistics.remove(item);
                    notifyDataSetChanged();
                }
            });
            holder.setOnClickListener(R.id.iv_scan, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CaptureActivity.class);
                    // The row position goes out as "index" and comes back in onActivityResult so
                    // the scanned code is written to that row.
                    intent.putExtra("index", position);
                    intent.putExtra("bar_code", true);
                    startActivityForResult(intent, 5);
                }
            });
            holder.setOnClickListener(R.id.iv_name, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The address book echoes "index" back with the chosen name under request code
                    // 66.
                    Intent intent = new Intent(mActivity, ExpressAddressBookActivity.class);
                    intent.putExtra("index", position);
                    startActivityForResult(intent, 66);
                }
            });
            EditText etNum = holder.getView(R.id.et_num);//编号
            EditText etName = holder.getView(R.id.et_name);//公司名称
            // The third argument picks the field: 0 is the tracking number, 1 is the courier name.
            setEtWatch(etNum, item, 0);
            setEtWatch(etName, item, 1);
        }

    }

    /**
     * Rows are recycled, so the watcher left from an earlier item is taken from the tag and
     * removed first; otherwise setText below, or later typing, would write into that earlier item.
     * The text is also set before the new watcher is attached, so filling the field does not write
     * back.
     */
    private void setEtWatch(final EditText editText, final LogisticItem item, final int index) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        if (index == 0) {
            editText.setText(item.getTrackingorder());
        } else {
            editText.setText(item.getTrack_name());
        }
        TextWatcher etLegalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable ss) {
                if (index == 0) {
                    item.setTrackingorder(editText.getText().toString());
                } else {
                    item.setTrack_name(editText.getText().toString());
                }
            }
        };
        editText.addTextChangedListener(etLegalWatcher);
        // Keeps the watcher on the view so the next bind of this EditText can remove it.
        editText.setTag(etLegalWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, for example when the opened screen returns without data, is ignored.
        if (data != null) {
            if (requestCode == 5 && resultCode == RESULT_OK) {
                int index = data.getIntExtra("index", -1);
                String bar_code = data.getStringExtra("bar_code");
                // -1 means no index came back, so no row is changed, but the list is still
                // refreshed.
                if (index != -1) {
                    mLogistics.get(index).setTrackingorder(bar_code);
                }
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == 66 && resultCode == RESULT_OK) {
                int index = data.getIntExtra("index", -1);
                String name = data.getStringExtra("name");
                if (index != -1) {
                    mLogistics.get(index).setTrack_name(name);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
