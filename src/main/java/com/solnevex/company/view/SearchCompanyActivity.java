/*
 * Searches a park's companies by name as the user types and returns the chosen one to the caller.
 * Each text change cancels any pending message; non-empty text schedules a new one 500 ms later,
 * and empty text clears the list right away. When the message fires, the handler calls
 * getCompanyByParkId, which reads the current text and requests matches for mParkId, then replaces
 * mCompanyList with the reply. Tapping a row returns it as the "company" extra with RESULT_OK; the
 * search_tv view finishes without a result.
 */
package com.solnevex.company.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.bean.CompanyBean;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * description: 搜索公司
 */
public class SearchCompanyActivity extends BaseActivity {

    @BindView(R.id.flow_layout)
    EditText mSearchCompany;

    @BindView(R.id.tv_level)
    RecyclerView mSearchRl;
    private CommonAdapter<CompanyBean> mCommonAdapter;
    /**
     * Shared with the adapter and changed in place.
     */
    private List<CompanyBean> mCompanyList = new ArrayList<>();

    /**
     * msg.what is not checked; each message delivered triggers one fetch, and only what 0 is ever
     * sent.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The text is read when the message fires, not when it was scheduled.
            getCompanyByParkId();
        }
    };
    private String mParkId;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.search_company);
    }

    @Override
    protected void initData() {
        super.initData();
        initRv();
        // Read after the list setup; used only when a request is built.
        mParkId = getIntent().getStringExtra("parkId");
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(SearchCompanyActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSearchRl.setLayoutManager(manager);
        mCommonAdapter = new CommonAdapter<CompanyBean>(SearchCompanyActivity.this, com.solnevex.company.R.layout.search_company_item, mCompanyList) {
            @Override
            protected void convert(ViewHolder holder, CompanyBean companyBean, int position) {
                holder.setText(com.solnevex.company.R.id.name, companyBean.getCompany_name());
            }
        };
        mSearchRl.setAdapter(mCommonAdapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mSearchCompany.addTextChangedListener(new TextWatcherListener() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling first means only the last change within 500 ms fires. Example: typing
                // "a" then "b" 200 ms apart sends one request about 500 ms after "b".
                mHandler.removeMessages(0);
                if (s.length() > 0) {
                    mHandler.sendEmptyMessageDelayed(0, 500);
                } else {
                    // Clearing the text empties the results at once without a request.
                    mCompanyList.clear();
                    mCommonAdapter.notifyDataSetChanged();
                }
            }
        });
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The range check ignores positions outside the current list.
                if (position >= 0 && position < mCompanyList.size()) {
                    Intent intent = new Intent();
                    // The cast needs CompanyBean to be Serializable; otherwise it throws
                    // ClassCastException.
                    intent.putExtra("company", (Serializable) mCompanyList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @OnClick({R.id.search_tv})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == com.solnevex.company.R.id.search_tv) {
            finish();
        }
    }

    private void getCompanyByParkId() {
        // No request is made for an empty filter.
        if (!StringUtils.isEmpty(mSearchCompany.getText().toString())) {
            String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GetCompanyList");
            HttpParams params = new HttpParams();
            params.put("park_id", mParkId);
            params.put("filter", mSearchCompany.getText().toString());

            NetHelper.reqGet(SearchCompanyActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean res) {
                    // An empty or unparsable-to-null reply leaves the list empty after the clear.
                    List<CompanyBean> companyBeen = JSONObject.parseArray(res.getRepData(), CompanyBean.class);
                    mCompanyList.clear();
                    if (companyBeen != null && companyBeen.size() > 0) {
                        mCompanyList.addAll(companyBeen);
                    }
                    mCommonAdapter.notifyDataSetChanged();
                }
            }, false);
        }
    }
}
