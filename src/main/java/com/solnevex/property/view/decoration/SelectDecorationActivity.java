/*
 * Lets the user find a decoration licence for the current park, either by typing a licence code or
 * by tapping a row from the park's licence list, and opens MyDecorationActivity with the matched
 * record. initData sets the title, builds the RecyclerView over mDecorations and loads the list,
 * and pull-to-refresh reloads it. Typed codes and tapped rows both go through matching, which asks
 * the server for the detail and starts the next screen only when a record comes back. Both
 * requests send the park id read from SharedUtils.
 */
package com.solnevex.property.view.decoration;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Decoration;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询装修领证
 */
@Route(path = "/property_select/decoration")
public class SelectDecorationActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.action_comment_txt_detail)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.account_bind_email)
    EditText userName;

    private DecorationAdapter mAdapter;
    /**
     * The adapter is built over this same list instance, so updates clear and refill it and then
     * call notifyDataSetChanged instead of assigning a new list.
     */
    private List<Decoration> mDecorations = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.property.R.layout.activity_selete_decoration);
    }

    @Override
    protected void initData() {
        // Uses the module title stored for "pms_decoration" and falls back to the my-decoration
        // string when none is stored.
        String title = SharedUtils.getModelTitle(this, "pms_decoration", getString(com.solnevex.property.R.string.property_my_decoration));
        mTitle.setText(title);

        initRv();

        getDecorationList();
    }

    @Override
    protected void initWidget() {
        // Needs mAdapter, which initRv creates during initData.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Reads from the same list the adapter displays, so positions line up with the
                // rows shown.
                Decoration decoration = mDecorations.get(position);
                if (decoration != null) {
                    // A record with an empty licence code hits the same empty check as typed input
                    // and only shows the toast.
                    matching(decoration.getLicence_code());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initRv() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mAdapter = new DecorationAdapter(this, com.solnevex.property.R.layout.property_decoration_search_item, mDecorations);
        mSwipeTarget.setAdapter(mAdapter);
    }

    @OnClick({R.id.back, R.id.btn_confirm})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.property.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.property.R.id.btn_confirm) {
            // The typed text is sent as is, and matching rejects it only when StringUtils.isEmpty
            // reports it empty.
            String code = userName.getText().toString();
            matching(code);
        }
    }

    private void getDecorationList() {
        String url = SolneVexConfig.getApiUrl("/api/PmsDecoration/GetDecorationList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Parses repData as an array of Decoration objects.
                List<Decoration> decorations = JSONObject.parseArray(result.getRepData(), Decoration.class);
                // The list is cleared even when the reply holds no records, so an empty or null
                // result leaves an empty list instead of the previous rows.
                mDecorations.clear();
                if (decorations != null && decorations.size() > 0) {
                    mDecorations.addAll(decorations);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends park_id and licence_code to the detail endpoint. An empty code shows a toast and makes
     * no request.
     */
    public void matching(String code) {
        if (StringUtils.isEmpty(code)) {
            ToastUtils.toast("内容不能为空");
        } else {
            String parkId = SharedUtils.getParkId(this);
            HttpParams params = new HttpParams();
            params.put("park_id", parkId);
            params.put("licence_code", code);
            NetHelper.reqGet(this, SolneVexConfig.getApiUrl("/api/PmsDecoration/GetDecorationDetail"), params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    // Parses repData as a single Decoration. When the result is null nothing
                    // happens and the user stays on this screen.
                    Decoration decoration = JSONArray.parseObject(result.getRepData(), Decoration.class);
                    if (decoration != null) {
                        Intent intent = new Intent(SelectDecorationActivity.this, MyDecorationActivity.class);
                        // Uses the key that MyDecorationActivity reads back.
                        intent.putExtra(Decoration.class.getSimpleName(), decoration);
                        startActivity(intent);
                    }
                }
            }, true);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once instead of when the reply arrives, so it never waits on
        // the network.
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        getDecorationList();
    }

    private class DecorationAdapter extends CommonAdapter<Decoration> {

        private DecorationAdapter(Context context, int layoutId, List<Decoration> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Decoration item, int position) {
            // Fills the row with the customer name, the licence start and end dates formatted with
            // DateUtil.formatYearS, and the room name.
            holder.setText(com.solnevex.property.R.id.tv_name, item.getCustomer_name());
            holder.setText(com.solnevex.property.R.id.tv_start, DateUtil.formatYearS(item.getLicence_start()));
            holder.setText(com.solnevex.property.R.id.tv_end, DateUtil.formatYearS(item.getLicence_end()));
            holder.setText(com.solnevex.property.R.id.tv_content, item.getRoom_name());
        }
    }


}
