/*
 * Shows the companies the user has joined in the current park, but only those whose two audit
 * results are both "1". It marks the one saved as the user's current company, and lets the user
 * leave a company after confirming in a dialog. initData builds the list and calls
 * companyUserList, whose reply arrives on the handler as a JSON string. The handler filters that
 * reply into mCompanyList, which the adapter reads through EmptyWrapper. Pressing a row's delete
 * icon opens showQuitDialog, then userDeleteCompany runs; on success the row is removed, the first
 * remaining company becomes current and the saved "park_company_id" is rewritten. mCompanyList and
 * currentIndex are shared by the handler, the adapter and the delete callback.
 */
package com.solnevex.company.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * description: 退出企业
 */
public class QuitCompanyActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_imgs)
    RecyclerView mRecyclerView;
    /**
     * Row adapter; it is wrapped by mEmptyWrapper, which is what the RecyclerView actually holds,
     * so change notifications go through the wrapper.
     */
    private CompanyAdapter mAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Position in mCompanyList of the company whose id matches the saved "park_company_id"; it
     * stays -1 until a match is found, and then no row shows the select mark.
     */
    private int currentIndex = -1;//当前公司索引
    /**
     * The adapter is built on this same list instance, so its contents are changed in place
     * (clear, add, remove) and the field is never reassigned.
     */
    private List<CompanyState> mCompanyList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.COMPANYUSERLIST:
                    try {
                        String json = (String) msg.obj;
                        // If parsing throws, the catch below is reached before the clear, so the
                        // list shown earlier stays and no refresh happens.
                        List<CompanyState> companyStates = JSONObject.parseArray(json, CompanyState.class);
                        // Clearing first makes each reply replace the list instead of adding to
                        // it.
                        mCompanyList.clear();
                        if (companyStates != null && companyStates.size() > 0) {
                            // Defaults to "" when nothing is saved; ids are compared as strings
                            // via "" + id, so a null id becomes "null" and does not match.
                            String companyId = (String) SharedUtils.getWithParkUser(QuitCompanyActivity.this, "park_company_id", "");
                            for (int i = 0; i < companyStates.size(); i++) {
                                CompanyState companyState = companyStates.get(i);
                                // Keeps only entries whose two audit fields are both "1";
                                // "1".equals tolerates null fields. Example: results (1,1), (1,0),
                                // (0,1) leave only the first.
                                if ("1".equals(companyState.getAuditing_result())
                                        && "1".equals(companyState.getPark_company_map_auditing_result())) {
                                    mCompanyList.add(companyState);
                                }
                            }
                            // Searching the filtered list keeps currentIndex aligned with adapter
                            // positions. Example: saved id "12" and filtered ids [7, 12] give
                            // currentIndex 1.
                            for (int i = 0; i < mCompanyList.size(); i++) {
                                CompanyState companyState = mCompanyList.get(i);
                                if (companyId.equals("" + companyState.getCompany_id())) {
                                    currentIndex = i;
                                    break;
                                }
                            }
                        }
                        // Notifying the wrapper lets it switch between the rows and the empty
                        // view.
                        mEmptyWrapper.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        // The layout must be set here, before the view fields and initData use it.
        setContentView(com.solnevex.company.R.layout.quit_company);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("退出企业");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ZLDividerItemDecoration(this));
        // The adapter must exist before initEmptyView wraps it.
        mAdapter = new CompanyAdapter(QuitCompanyActivity.this, com.solnevex.company.R.layout.company_quit_item, mCompanyList);
        initEmptyView();
        // The request is sent last so mEmptyWrapper exists when the reply's handler calls
        // notifyDataSetChanged on it.
        companyUserList();
    }

    @OnClick({R.id.back})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        // The back view finishes the activity without setting a result.
        if (view.getId() == com.solnevex.company.R.id.back) {
            finish();
        }
    }

    //空数据布局
    private void initEmptyView() {
        // The wrapper shows the empty view only while the inner adapter has zero items.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        View emptyView = View.inflate(QuitCompanyActivity.this, com.solnevex.company.R.layout.no_content_view, null);
        //没有内容时显示空数据布局
        ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(param);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_yellow_company));
        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    /**
     * Binds one row per company; every row gets the same approved badge and a delete icon.
     */
    private class CompanyAdapter extends CommonAdapter<CompanyState> {

        private CompanyAdapter(Context context, int layoutId, List<CompanyState> companyStates) {
            super(context, layoutId, companyStates);
        }

        @Override
        protected void convert(ViewHolder viewHolder, final CompanyState companyState, final int position) {
            viewHolder.setText(com.solnevex.company.R.id.name, companyState.getCompany_short_name());
            // Only the current company's row shows the select mark.
            if (position == currentIndex) {
                viewHolder.setVisible(com.solnevex.company.R.id.select, true);//设置可见
            } else {
                viewHolder.setVisible(com.solnevex.company.R.id.select, false);//设置隐藏
            }
            // Every row is labeled approved because the handler only admits entries whose audit
            // fields are both "1".
            viewHolder.setText(com.solnevex.company.R.id.auth_state, "已通过");
            viewHolder.setTextColorRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.color.car_green);
            viewHolder.setBackgroundRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.drawable.green_frame);
            viewHolder.setVisible(com.solnevex.company.R.id.iv_del, true);
            viewHolder.setOnClickListener(com.solnevex.company.R.id.iv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at bind time; after a deletion the range change
                    // below rebinds the rows, so the listeners get updated positions.
                    showQuitDialog(companyState.getCompany_id(), position);
                }
            });
        }
    }

    /**
     * 选择公司删除弹窗
     *
     * @param companyId 公司id
     * @param position  索引
     */
    private void showQuitDialog(final String companyId, final int position) {
        // Only the confirm button starts the deletion; closing the dialog any other way leaves the
        // list as it is.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectQuitCompanyTipDialog();
        dialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // position is passed on so the success callback can remove the same row.
                userDeleteCompany(companyId, position);
            }
        });
        dialog.show();
    }

    /**
     * 我入驻的企业
     */
    private void companyUserList() {
        // The park id goes into the query string while the POST body stays empty; the reply is
        // routed to the handler under COMPANYUSERLIST.
        final String parkId = SharedUtils.getParkId(this);
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(QuitCompanyActivity.this, url, params, handler, ZLConstants.COMPANYUSERLIST, true);
    }

    /**
     * 用户删除企业
     */
    private void userDeleteCompany(String companyId, final int position) {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/user_delete_company");
        HttpParams params = new HttpParams();
        // The server identifies the company to leave by company_id alone.
        params.put("company_id", companyId);
        NetHelper.reqGet(QuitCompanyActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                ToastUtils.toast("退出企业成功！");
                // RESULT_OK tells the calling screen that the user's company membership changed.
                setResult(RESULT_OK);
                // Removes by the row position captured when the delete icon was bound.
                mCompanyList.remove(position);
                // After a removal the first remaining company becomes current and is saved; with
                // none left the saved id is removed. Example: [A, B, C] minus B at 1 gives [A, C],
                // currentIndex 0, saved id A.
                if (mCompanyList.size() > 0) {
                    currentIndex = 0;
                    SharedUtils.putWithParkUser(QuitCompanyActivity.this, "park_company_id", mCompanyList.get(0).getCompany_id());
                } else {
                    SharedUtils.removeWithParkUser(QuitCompanyActivity.this, "park_company_id");
                }
                // notifyItemRemoved drops the row, and the range change rebinds the rows that
                // remain so their select marks and captured positions update.
                mEmptyWrapper.notifyItemRemoved(position);
                mEmptyWrapper.notifyItemRangeChanged(0, mCompanyList.size());
            }
        }, true);
    }
}
