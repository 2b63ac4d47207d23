/*
 * Lists the companies the user belongs to in the current park, marks the one in use, and lets the
 * user switch company or open the create, join, audit-state and quit screens. Each onResume calls
 * onRefresh, which posts to the company list API. The callback refills mCompanyList in place,
 * picks currentIndex from the saved park_company_id and notifies the EmptyWrapper, so
 * CompanyAdapter redraws the rows with the mark and a status label. Tapping a row routes on two
 * audit codes, and choosing a company whose two codes are both "1" saves its id, returns RESULT_OK
 * and finishes.
 */
package com.solnevex.company.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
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
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CompanyState;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through the router path, and it implements OnRefreshListener so the pull-down gesture
 * reloads the list.
 */
@Route(path = "/switch/company")
public class SwitchCompanyActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_title)
    ImageView mMore;

    @BindView(R.id.score_img)
    LinearLayout mLlNoCompany;//空布局

    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;   //显示数据的rv
    @BindView(R.id.lert_title)
    SwipeToLoadLayout mSwipeToLoadLayout;  //下拉刷新

    /**
     * Wraps mAdapter and is the adapter actually set on the RecyclerView, showing the empty view
     * when mCompanyList has no items; data changes must be notified through it.
     */
    private EmptyWrapper mEmptyWrapper;
    private CompanyAdapter mAdapter;

    /**
     * This list instance is the one the adapter reads from, and it is only cleared and refilled,
     * never reassigned, which keeps the adapter in sync.
     */
    private List<CompanyState> mCompanyList = new ArrayList<>();
    /**
     * Position of the row drawn with the select mark, or -1 for none; companyUserList and the item
     * click handler write it and convert reads it.
     */
    private int currentIndex = -1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.switch_company);
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(getResources().getString(com.solnevex.company.R.string.switch_company));
        mMore.setImageResource(com.solnevex.company.R.mipmap.more);

        // initRecyclerView must run first, because initEmptyView wraps mAdapter, which is created
        // there.
        initRecyclerView();
        initEmptyView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(this));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The adapter is not attached here; initEmptyView sets its wrapper on the RecyclerView
        // instead.
        mAdapter = new CompanyAdapter(this, com.solnevex.company.R.layout.switch_company_item, mCompanyList);
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        final View emptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        // MATCH_PARENT lets the empty view fill the list area instead of wrapping its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        final TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_yellow_company));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void initWidget() {
        // Relies on mAdapter already having been created in initData.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CompanyState companyState = mCompanyList.get(position);
                String auditingResult = companyState.getPark_company_map_auditing_result();
                // Routes on the park-level code first: "3" opens CreateCompanyActivity with the
                // company and relation ids, "2" or "0" opens the state screen with the whole
                // entry, and "1" defers to the company-level code; any other value, null included,
                // does nothing.
                if ("3".equals(auditingResult)) {
                    Intent intent = new Intent(mActivity, CreateCompanyActivity.class);
                    intent.putExtra("companyId", companyState.getCompany_id());
                    intent.putExtra("relation_id", companyState.getPark_companyrelation_id());
                    startActivity(intent);
                } else if ("2".equals(auditingResult) || "0".equals(auditingResult)) {
                    Intent intent = new Intent(mActivity, CompanyAuthStateActivity.class);
                    intent.putExtra("companyState", companyState);
                    startActivity(intent);
                } else if ("1".equals(auditingResult)) {
                    String result = companyState.getAuditing_result();
                    // Under park code "1", a company code of "2" or "0" also opens the state
                    // screen, and only "1" selects the company; other values are ignored.
                    if ("2".equals(result) || "0".equals(result)) {
                        Intent intent = new Intent(mActivity, CompanyAuthStateActivity.class);
                        intent.putExtra("companyState", companyState);
                        startActivity(intent);
                    } else if ("1".equals(result)) {
                        // Marks the row and stores its id under park_company_id, the key
                        // companyUserList reads, so the choice carries over to the next load;
                        // RESULT_OK tells the caller a company was chosen before this screen
                        // closes.
                        currentIndex = position;
                        mEmptyWrapper.notifyDataSetChanged();
                        SharedUtils.putWithParkUser(SwitchCompanyActivity.this, "park_company_id", "" + mCompanyList.get(position).getCompany_id());
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.iv_more, R.id.create_company, R.id.apply_company})
    public void limitClick(View view) {
        // The base handler runs first; then the view id picks the action, and ids not listed below
        // do nothing.
        super.limitClick(view);
        int id = view.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.iv_more) {
            showDialog();
        } else if (id == com.solnevex.company.R.id.create_company) {
            createCompany();
        } else if (id == com.solnevex.company.R.id.apply_company) {
            joinCompany();
        }
    }

    private void createCompany() {
        Intent createIn = new Intent(this, CreateCompanyActivity.class);
        startActivity(createIn);
    }

    private void joinCompany() {
        Intent intent = new Intent(this, JoinCompanyActivity.class);
        intent.putExtra("switch", true);
        startActivity(intent);
    }

    /**
     * Bottom sheet with three entries: join, create and quit. Each listener dismisses the dialog
     * before starting its screen.
     */
    private void showDialog() {
        ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead(getResources().getString(com.solnevex.company.R.string.join_in_company), ContextCompat.getColor(this, com.solnevex.company.R.color.bom_red), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SwitchCompanyActivity.this.joinCompany();
            }
        });
        dialog.addBottomMsgMid(getResources().getString(com.solnevex.company.R.string.create_company), ContextCompat.getColor(this, com.solnevex.company.R.color.bom_red), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SwitchCompanyActivity.this.createCompany();
            }
        });
        dialog.addBottomMsgFoot("退出企业", ContextCompat.getColor(this, com.solnevex.company.R.color.bom_red), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Started for a result with request code 66, which onActivityResult matches.
                startActivityForResult(new Intent(SwitchCompanyActivity.this, QuitCompanyActivity.class), 66);
            }
        });
        dialog.show();
    }

    private void companyUserList() {
        // Reset so that only this load's match can set the mark again.
        currentIndex = -1;
        String parkId = SharedUtils.getParkId(this);
        // park_id travels in the query string, while the POST params stay empty.
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/company_user_List") + "?park_id=" + parkId;
        HttpParams params = new HttpParams();
        NetHelper.reqPost(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean res) {
                // Stops the pull-down spinner only if it is showing.
                if (mSwipeToLoadLayout.isRefreshing())
                    mSwipeToLoadLayout.setRefreshing(false);
                List<CompanyState> companyStates = JSONObject.parseArray(res.getRepData(), CompanyState.class);
                // The list is cleared even when parsing yields null or no items, so an empty
                // response empties the screen and the EmptyWrapper shows its empty view; in that
                // case mMore and mLlNoCompany keep whatever visibility they had.
                mCompanyList.clear();
                if (null != companyStates && companyStates.size() > 0) {
                    mMore.setVisibility(View.VISIBLE);
                    mLlNoCompany.setVisibility(View.GONE);
                    mCompanyList.addAll(companyStates);
                    String companyId = (String) SharedUtils.getWithParkUser(SwitchCompanyActivity.this, "park_company_id", "");//上次保存的正在使用的公司id
                    // Example: with no saved id and rows whose code pairs are ("3", -), ("1",
                    // "0"), ("1", "1"), the loop skips the first two, saves the third company's id
                    // and sets currentIndex to 2. If no row has both codes "1", nothing is saved
                    // and no row is marked.
                    if (StringUtils.isEmpty(companyId)) {//1，没有保存的公司id时，选中第一个已通过的公司
                        for (int i = 0; i < mCompanyList.size(); i++) {
                            CompanyState companyState = mCompanyList.get(i);
                            String auditingResult = companyState.getPark_company_map_auditing_result();
                            String result = companyState.getAuditing_result();
                            if ("1".equals(auditingResult) && "1".equals(result)) {
                                SharedUtils.putWithParkUser(SwitchCompanyActivity.this, "park_company_id", "" + mCompanyList.get(i).getCompany_id());
                                currentIndex = i;
                                break;
                            }
                        }
                    } else {//2，检测上次公司的id
                        // Company ids are compared as strings. If the saved company is not in the
                        // list, currentIndex stays -1 and the saved id is left as it is.
                        for (int i = 0; i < mCompanyList.size(); i++) {
                            CompanyState companyState = mCompanyList.get(i);
                            if (companyId.equals("" + companyState.getCompany_id())) {
                                currentIndex = i;
                                break;
                            }
                        }
                    }
                }
                // Notifies through the wrapper, which forwards to the adapter or switches to the
                // empty view.
                mEmptyWrapper.notifyDataSetChanged();
            }
        }, true);
    }

    @Override
    public void onRefresh() {
        companyUserList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in the create, join, state or quit
        // screens opened from here.
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the quit screen, whatever its resultCode, is passed on as RESULT_OK;
        // this screen stays open and the next onResume reloads the list.
        if (requestCode == 66) {
            setResult(RESULT_OK);
        }
    }

    /**
     * Binds one company per row from the shared mCompanyList.
     */
    private class CompanyAdapter extends CommonAdapter<CompanyState> {

        private CompanyAdapter(Context context, int layoutId, List<CompanyState> companyStates) {
            super(context, layoutId, companyStates);
        }

        @Override
        protected void convert(ViewHolder viewHolder, CompanyState companyState, int position) {
            viewHolder.setText(com.solnevex.company.R.id.name, companyState.getCompany_short_name());
            // Only the row at currentIndex shows the select mark, so changing the index and
            // notifying moves the mark.
            if (position == currentIndex) {
                viewHolder.setVisible(com.solnevex.company.R.id.select, true);
            } else {
                viewHolder.setVisible(com.solnevex.company.R.id.select, false);
            }
            // The label follows the same codes as the click routing: "3" is blue, "2" orange and
            // "0" yellow, and under "1" the company code picks orange, yellow or green. Codes that
            // match no branch leave the label as it was.
            String auditingResult = companyState.getPark_company_map_auditing_result();
            if ("3".equals(auditingResult)) {
                viewHolder.setText(com.solnevex.company.R.id.auth_state, "待提交");
                viewHolder.setTextColorRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.color.information_blue);
                viewHolder.setBackgroundRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.drawable.blue_frame);
            } else if ("2".equals(auditingResult)) {
                viewHolder.setText(com.solnevex.company.R.id.auth_state, "园区已拒绝");
                viewHolder.setTextColorRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.color.orange);
                viewHolder.setBackgroundRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.drawable.orange_frame);
            } else if ("0".equals(auditingResult)) {
                viewHolder.setText(com.solnevex.company.R.id.auth_state, "企业待园区审核");
                viewHolder.setTextColorRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.color.company_yellow);
                viewHolder.setBackgroundRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.drawable.yellow_frame);
            } else if ("1".equals(auditingResult)) {
                String result = companyState.getAuditing_result();
                if ("2".equals(result)) {
                    viewHolder.setText(com.solnevex.company.R.id.auth_state, "企业已拒绝");
                    viewHolder.setTextColorRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.color.orange);
                    viewHolder.setBackgroundRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.drawable.orange_frame);
                } else if ("0".equals(result)) {
                    viewHolder.setText(com.solnevex.company.R.id.auth_state, "员工待企业审核");
                    viewHolder.setTextColorRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.color.company_yellow);
                    viewHolder.setBackgroundRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.drawable.yellow_frame);
                } else if ("1".equals(result)) {
                    viewHolder.setText(com.solnevex.company.R.id.auth_state, "已通过");
                    viewHolder.setTextColorRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.color.car_green);
                    viewHolder.setBackgroundRes(com.solnevex.company.R.id.auth_state, com.solnevex.company.R.drawable.green_frame);
                }
            }
        }
    }
}
