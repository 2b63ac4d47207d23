/*
 * Lets the user pick weekdays for a repeating schedule. Seven fixed rows, Monday to Sunday with
 * indexes "0" to "6", are shown in a vertical list, and selected rows carry a tick. A
 * comma-separated index string from the intent preselects matching days, and tapping a row flips
 * its open flag and redraws the list. Confirming collects the open days in list order into an
 * index string and a label string and returns them with result code 11. Back closes without
 * setting a result.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.seller.bean.SellerSetDay;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerShopSelectBusinessListActivity extends BaseActivity{
    @BindView(R.id.admission_time)
    TextView more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Backing data for the adapter. Click handling looks rows up here by adapter position, so this
     * order is the displayed order.
     */
    private List<SellerSetDay> list = new ArrayList<>();
    /**
     * Indexes parsed from the incoming extra; used only to preselect rows.
     */
    private List<String> dayList = new ArrayList<>();
    /**
     * Incoming selection string such as "0,2"; null or empty means nothing is preselected.
     */
    private String setDay = "";
    private ModelCommonAdapter modelCommonAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_select_business);
    }

    @Override
    protected void initData() {
        title.setText("重复");
        more.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
        more.setText(getResources().getString(com.solnevex.seller.R.string.comfirm));
        list.add(new SellerSetDay("周一", "0", false));
        list.add(new SellerSetDay("周二", "1", false));
        list.add(new SellerSetDay("周三", "2", false));
        list.add(new SellerSetDay("周四", "3", false));
        list.add(new SellerSetDay("周五", "4", false));
        list.add(new SellerSetDay("周六", "5", false));
        list.add(new SellerSetDay("周日", "6", false));
        setDay = getIntent().getStringExtra(SellerShopSelectBusinessListActivity.class.getSimpleName());
        if (setDay != null && !"".equals(setDay)) {
            // For example, "0,4" gives "0" and "4", which turns on Monday and Friday. Indexes that
            // match no row are ignored.
            List<String> mDayList = StringUtils.splitByComma(setDay);
            dayList.addAll(mDayList);
            //网络获取到的下标与本地数据的坐标对比将其所在就的设置打开
            for (String day : dayList) {
                for (SellerSetDay setDay : list) {
                    if (setDay.getSetDayIndex().equals(day)) {
                        setDay.setOpen(true);
                    }
                }
            }
        }
        // bindAdapter must run before initEmptyView, which wraps modelCommonAdapter and registers
        // its click listener.
        bindAdapter();
        initEmptyView();

    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter holds this same list instance, so changes to the open flags show on the next
        // redraw.
        modelCommonAdapter = new ModelCommonAdapter(
                SellerShopSelectBusinessListActivity.this, com.solnevex.seller.R.layout.seller_shop_select_business_item, list);

    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.seller.R.id.back) {
            // super.limitClick is called only on the back path, not on confirm.
            super.limitClick(view);
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            // Each selected day appends its index and its label, each followed by a comma. For
            // example, Monday and Wednesday give "0,2," and "周一,周三," before the last comma is cut.
            StringBuffer indexStr = new StringBuffer();
            StringBuffer titleStr = new StringBuffer();
            List<SellerSetDay> mList = new ArrayList<>();
            for (SellerSetDay s : list) {
                if (s.isOpen()) {
                    mList.add(s);
                    indexStr.append(s.getSetDayIndex()).append(",");
                    titleStr.append(s.getSetDay()).append(",");
                }
            }
            // Reuses the launching intent as the result, so the caller gets back its own extras
            // plus the new ones.
            Intent intent = getIntent();

            Bundle bundle = new Bundle();

            // A trailing comma exists only when at least one day was added, so cutting the last
            // character is guarded by this size check.
            if (mList.size() > 0) {
                String mSetDay = indexStr.toString().substring(0, indexStr.length() - 1);
                //显示出来的字符串
                String mSetDayTxt = titleStr.toString().substring(0, titleStr.length() - 1);
                //选择后空间要显示的类似1,2,3
                bundle.putString("mSetDay", mSetDay);
                //下标相应的周一到周日
                bundle.putString("mSetDayTxt", mSetDayTxt);
            } else {
                // With nothing selected, the label is empty and no mSetDay key is put at all.
                bundle.putString("mSetDayTxt", "");
            }
            intent.putExtras(bundle);
            // Result code 11 rather than RESULT_OK, so the caller has to check for 11.
            setResult(11, intent);
            finish();
        }

    }

    private void initEmptyView() {
        // The wrapper shows the placeholder view only when list is empty.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View emptyView = View.inflate(SellerShopSelectBusinessListActivity.this, com.solnevex.seller.R.layout.no_content_view, null);
        //设置宽高
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.seller.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.seller.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        //setAdapter
        swipeTarget.setAdapter(mEmptyWrapper);

        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener is on the inner adapter, and with rows present the wrapper adds
                // none of its own, so position indexes list directly.
                SellerSetDay item = list.get(position);
                if (item.isOpen()) {
                    item.setOpen(false);
                } else {
                    item.setOpen(true);
                }
                // The wrapper is notified because it is the adapter the RecyclerView observes.
                mEmptyWrapper.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    class ModelCommonAdapter extends CommonAdapter<SellerSetDay> {
        public ModelCommonAdapter(Context context, int layoutId, List<SellerSetDay> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerSetDay item, int position) {
            holder.setText(com.solnevex.seller.R.id.day, item.getSetDay());
            if (item.isOpen()) {
                holder.setImageResource(com.solnevex.seller.R.id.open_img, com.solnevex.seller.R.mipmap.select);
            } else {
                // Resource 0 clears the tick image, so a recycled row does not keep a previous
                // row's tick.
                holder.setImageResource(com.solnevex.seller.R.id.open_img, 0);
            }
        }
    }
}
