/*
 * Lists two pass types and opens the application screen for the one tapped. bindAdapter builds the
 * row adapter and its click handler. initEmptyView wraps that adapter so a placeholder can show
 * when there are no rows, and installs the wrapper on the list. Only after that are the two
 * entries added to the shared list. Row text is chosen by position, and the tapped position is
 * passed on as the pass type.
 */
package com.solnevex.property.view.renovation;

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
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.property.bean.SalesItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修申请列表页面
 */
@Route(path = "/propertyapply/renovationlist")
public class RenovationListActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Backing rows shared with the adapter and read by the click handler. Their order decides
     * which pass type each position stands for.
     */
    private List<SalesItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;
    ModelAdapter modelAdapter;
    ZLBaseDialog dialogMsg;
    @Override
    public void setRootView() {
        setContentView(R.layout.activity_renovation_list);
    }

    @Override
    protected void initData() {
        String name = SharedUtils.getModelTitle(RenovationListActivity.this, "pms_decoration_card", "出入证");
        mTitle.setText(name);

        // bindAdapter must run before initEmptyView, which wraps modelAdapter. In the other order
        // the wrapper would be built around null.
        bindAdapter();
        initEmptyView();

        // These entries are added after the adapters are set. Their names are not what the rows
        // show, since convert picks the text by position.
        list.add(new SalesItem("装修出入证"));
        list.add(new SalesItem("施工出入证"));
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View v) {
        // Only the back control is bound, and it closes the screen.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(RenovationListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // The adapter receives the same list object that the click handler indexes into.
        modelAdapter = new ModelAdapter(RenovationListActivity.this, R.layout.item_renovation_list_record, list);
        modelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.setClass(RenovationListActivity.this, RenovationCardApplyActivity.class);
                // appointment_id is read from the tapped item. The position itself is sent as
                // construction_type, so tapping the second row (position 1) asks for a
                // construction pass. Reordering the list would change the type that is sent.
                intent.putExtra("appointment_id", list.get(position).getAppointment_id());
                //0 代表装修出入证 1 代表施工出入证
                intent.putExtra("construction_type", position);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    public class ModelAdapter extends CommonAdapter<SalesItem> {
        public ModelAdapter(Context context, int layoutId, List<SalesItem> datas) {
            super(context, layoutId, datas);
        }


        @Override
        protected void convert(ViewHolder holder, SalesItem salesItem, int position) {
            // Text is picked by row position, not from salesItem. Positions other than 0 and 1 set
            // no text and keep whatever the layout or a recycled row already held.
            switch (position) {
                case 0:
                    holder.setText(R.id.my_name, "装修出入证");
                    holder.setText(R.id.my_text, "适用于装修客户或装修公司，必须具备装修许可证");
                    break;
                case 1:
                    holder.setText(R.id.my_name, "施工出入证");
                    holder.setText(R.id.my_text, "适用于园区认可的施工单位");
                    break;
            }
        }
    }

    private void initEmptyView() {
        // The wrapper, not modelAdapter, becomes the RecyclerView's adapter, so the wrapper
        // decides when the empty view replaces the rows.
        mEmptyWrapper = new EmptyWrapper<>(modelAdapter);
        emptyView = View.inflate(RenovationListActivity.this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // Full-size layout params let the placeholder fill the list area.
        emptyView.setLayoutParams(params);

        TextView textView = (TextView) emptyView.findViewById(R.id.empty_tv);
        textView.setText(getResources().getString(R.string.no_data));

        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }
}
