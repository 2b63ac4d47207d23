/*
 * Shows a grid of partner services in one of two modes, internet bus or shared car, chosen by the
 * "type" intent extra, and opens the tapped partner's page in WebViewActivity. initData reads the
 * mode, sets the title, attaches the adapter to the grid and then sends a GET request whose reply
 * arrives at mHandler under TRIP_TEAMWORKTOLIST. The handler parses the reply as a JSON array of
 * NetBus, replaces the contents of mNetBuses and refreshes the grid. The item click listener reads
 * from that same list by position, so what is drawn and what is opened always come from one list.
 */
package com.solnevex.travels.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.GridViewForScrollView;
import com.solnevex.travels.bean.NetBus;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：互联网巴士界面显示
 */
@Route(path = "/net_bus/trip")
public class NetBusTripActivity extends BaseActivity {
    @BindView(R.id.order_total_rel)
    GridViewForScrollView mActivityGridView;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Shared by three parts: the adapter renders it, the click listener indexes into it and the
     * handler refills it.
     */
    private List<NetBus> mNetBuses = new ArrayList<>();
    private CommonAdapter mHistoryAdapter;
    /**
     * 1 means internet bus and is the default when the extra is missing. Any other value means
     * shared car.
     */
    private int type;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.net_trip);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            mTitle.setText("互联网巴士");
        } else {
            mTitle.setText("共享汽车");
        }
        // The adapter is created before the request is sent, so the handler always has an adapter
        // to notify when the reply comes back.
        bindAdapter();
        tripList();
    }

    @OnClick(R.id.back)
    @Override
    public void limitClick(View view) {
        // The base handling runs first; back then closes the screen.
        super.limitClick(view);
        if (view.getId() == com.solnevex.travels.R.id.back) {
            finish();
        }
    }

    private void bindAdapter() {
        mHistoryAdapter = new CommonAdapter<NetBus>(this, com.solnevex.travels.R.layout.net_trip_item, mNetBuses) {
            @Override
            protected void convert(ViewHolder holder, NetBus netBus, int position) {
                ImageView img = holder.getView(com.solnevex.travels.R.id.img);
                // The partner logo is loaded into the cell's image through GlideUtils with its
                // rounded gray style.
                GlideUtils.loadImageRoundGray(NetBusTripActivity.this, netBus.getTeamwork_logo(), img);
                holder.setText(com.solnevex.travels.R.id.txt, netBus.getTeamwork_name());
            }
        };
        mActivityGridView.setAdapter(mHistoryAdapter);
        mActivityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //跳转至本地的web_view界面，展示页面
                try {
                    Intent intent = new Intent(NetBusTripActivity.this, WebViewActivity.class);
                    // i is the tapped position in mNetBuses, the same index convert used to draw
                    // the cell. The try block turns a failed lookup or launch into a printed stack
                    // trace instead of a crash.
                    intent.putExtra("url", mNetBuses.get(i).getTeamwork_url());
                    intent.putExtra("title", mNetBuses.get(i).getTeamwork_name());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //请求后台返回对应列表
    private void tripList() {
        String url = SolneVexConfig.getApiUrl("/api/Trip/trip_teamworkToList");
        HttpParams params = new HttpParams();
        // The park id read from shared storage scopes the list to the current park.
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id);
        // Mirrors the title choice: type 1 sends type_status "0", anything else sends "1".
        if (type == 1) {
            params.put("type_status", "0");
        } else {
            params.put("type_status", "1");
        }
        // The reply comes back asynchronously as a message to mHandler with what set to
        // TRIP_TEAMWORKTOLIST.
        NetHelper.reqGet(this, url, params, mHandler, ZLConstants.TRIP_TEAMWORKTOLIST);
    }

    /**
     * A Handler built without a Looper uses the constructing thread's Looper. This field is
     * initialized when the activity is constructed, so its messages are handled on that same
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZLConstants.TRIP_TEAMWORKTOLIST:
                    String repMsg = (String) msg.obj;
                    List<NetBus> netBuses = JSONObject.parseArray(repMsg, NetBus.class);
                    // A null or empty reply leaves the list already shown in place rather than
                    // clearing it.
                    if (netBuses != null && netBuses.size() > 0) {
                        // The contents are replaced in place, so mNetBuses stays the same list
                        // object the adapter was built with.
                        mNetBuses.clear();
                        mNetBuses.addAll(netBuses);
                        mHistoryAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
}
