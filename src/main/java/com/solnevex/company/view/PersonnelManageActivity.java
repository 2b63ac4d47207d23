/*
 * Shows a company's staff directory for management. It looks up the root organisational unit
 * first, then loads that unit's employees and child units into one list. The list is drawn through
 * an empty-view wrapper and a header wrapper. The header holds a search entry, a new-employees
 * entry with a badge for pending reviews, and a company label. Tapping a unit opens its employee
 * manager. Tapping an employee opens the edit screen for a result, and on return the list is
 * patched locally or reloaded. Pull-to-refresh reloads both the directory and the pending count.
 */
package com.solnevex.company.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.solnevex.company.adapter.AddressBookAdapter;
import com.solnevex.company.bean.AddressBook;
import com.solnevex.company.bean.MsgCount;
import com.solnevex.company.bean.UnitList;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.AddressBookUnit;
import com.solnevex.library.bean.Unit;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 企业员工管理
 */
@Route(path = "/personnel/manage")
public class PersonnelManageActivity extends BaseFragmentActivity implements OnRefreshListener {
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Item adapter over mAddress. Every update in this class changes mAddress in place and then
     * notifies the outermost wrapper.
     */
    private AddressBookAdapter mAdapter;
    /**
     * Mixed list of AddressBook entries (employees) followed by Unit entries (sub-units), both
     * held as AddressBookUnit.
     */
    private List<AddressBookUnit> mAddress = new ArrayList<>();
    private String mCompanyId;
    private String mCompanyLogo;
    private String mCompanyName;
    private TextView mIvNew;
    private EmptyWrapper mEmptyWrapper;
    private View mEmptyView;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Id of the root unit found by getCompanyUnit. It stays 0 until that lookup succeeds, and
     * getAddressBook queries with whatever value it holds, including during a refresh.
     */
    private int mUnitId;
    private TextView mTvCompany;
    private int index;
    /**
     * User id of the employee last opened for editing, or null after the structure screen was
     * opened. onActivityResult uses it to choose between removing one entry and a full reload.
     */
    private String userId;


    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_personnel_manager_home);
    }

    @Override
    protected void initData() {
        mCompanyId = getIntent().getStringExtra("company_id");
        mCompanyLogo = getIntent().getStringExtra("company_logo");
        mCompanyName = getIntent().getStringExtra("company_name");
        // Order matters: initRv creates mAdapter, initEmptyView wraps it, and initHeaderAndFooter
        // wraps that and attaches the result, so each step needs the one before it.
        initRv();
        initEmptyView();
        initHeaderAndFooter();
        // Both requests start together. The directory itself is fetched only after getCompanyUnit
        // has found the root unit.
        getCompanyUnit();
        getCompanyUsers();


    }

    @Override
    protected void initWidget() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                index = position;
                // The position counts the header row, so the header count is subtracted to index
                // mAddress. With one header, position 2 (the second data row) maps to mAddress
                // index 1.
                final AddressBookUnit addressBookUnit = mAddress.get(position - mHeaderAndFooterWrapper.getHeadersCount());
                // Unit entries open the employee manager for that unit; every other entry is cast
                // to an employee.
                if (addressBookUnit instanceof Unit) {
                    Unit unit = (Unit) addressBookUnit;
                    Intent intent = new Intent(PersonnelManageActivity.this, CompanyEmployeesManagerActivity.class);
                    intent.putExtra("unit", unit);
                    startActivity(intent);
                } else {
                    final AddressBook addressBook = (AddressBook) addressBookUnit;

                    // Remembered so that onActivityResult can drop this employee locally when the
                    // edit screen returns RESULT_OK.
                    userId = addressBook.getUser_id();
                    Intent intent = new Intent(mActivity, CompanyEditEmployeesActivity.class);
                    intent.putExtra("user_id", addressBook.getUser_id());
                    intent.putExtra("company_id", mCompanyId);
                    // Request code 66 is shared with the organisational-structure screen;
                    // onActivityResult tells them apart by userId.
                    startActivityForResult(intent, 66);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
    }


    @Override
    @OnClick({R.id.back, R.id.tv_add_employees, R.id.tv_organizational_structure})
    public void limitClick(View view) {
        super.limitClick(view);
        // Back, add-employees and structure clicks reach here from the generated bindings. The
        // ll_search and ll_new_employees ids belong to header views that register the activity as
        // their listener in initHeaderAndFooter.
        int id = view.getId();
        if (id == com.solnevex.company.R.id.back) {
            finish();
        } else if (id == com.solnevex.company.R.id.tv_add_employees) {
            //新增员工
            Intent intent = new Intent(PersonnelManageActivity.this, ManageQRCodeActivity.class);
            intent.putExtra("company_id", mCompanyId);
            intent.putExtra("company_logo", mCompanyLogo);
            intent.putExtra("company_name", mCompanyName);
            startActivity(intent);
        } else if (id == com.solnevex.company.R.id.tv_organizational_structure) {
            //组织架构编辑
            userId = null;
            // userId is cleared just before this, so a RESULT_OK from the structure screen takes
            // the full-reload branch of onActivityResult.
            Intent intent = new Intent(PersonnelManageActivity.this, CompanyUnitListActivity.class);
            intent.putExtra("company_id", mCompanyId);
            startActivityForResult(intent, 66);
        } else if (id == com.solnevex.company.R.id.ll_search) {
            //员工搜索
            Intent intent1 = new Intent(this, EnterpriseSearchActivity.class);
            intent1.putExtra("company_id", mCompanyId);
            intent1.putExtra("company_name", mCompanyName);
            startActivity(intent1);
        } else if (id == com.solnevex.company.R.id.ll_new_employees) {
            Intent intent = new Intent(mActivity, NewEmployeesActivity.class);
            intent.putExtra("company_id", mCompanyId);
            startActivity(intent);
        }
    }



    private void initRv() {
        // Only refresh is registered; the directory has no paging.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        mAdapter = new AddressBookAdapter(this, com.solnevex.company.R.layout.item_the_phone_book, mAddress, true);

    }


    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        mEmptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        mEmptyView.setVisibility(View.INVISIBLE);
        TextView tvEmpey = (TextView) mEmptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        tvEmpey.setText("暂无数据");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(layoutParams);
        mEmptyWrapper.setEmptyView(mEmptyView);
    }


    /**
     * 这里使用的是EmptyWrapper
     */
    private void initHeaderAndFooter() {
        View head = View.inflate(this, com.solnevex.company.R.layout.company_personnel_manager_head, null);
        LinearLayout.LayoutParams lpY = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        head.setLayoutParams(lpY);
        // Header rows are outside mAdapter's item click handling, so their clicks go to the
        // activity, and limitClick checks these ids.
        head.findViewById(com.solnevex.company.R.id.ll_search).setOnClickListener(this);
        head.findViewById(com.solnevex.company.R.id.ll_new_employees).setOnClickListener(this);
        mIvNew = (TextView) head.findViewById(com.solnevex.company.R.id.iv_new);
        mTvCompany = (TextView) head.findViewById(com.solnevex.company.R.id.tv_company);
        // The header wrapper sits outside the empty wrapper, so the header stays above the
        // placeholder when the list is empty. All notifications go to this outermost wrapper.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
        mHeaderAndFooterWrapper.addHeaderView(head);
        mSwipeTarget.setAdapter(mHeaderAndFooterWrapper);
    }

    /**
     * 获取公司根节点ID
     */
    private void getCompanyUnit() {
        String url = SolneVexConfig.getApiUrl("/api/company_unit_user/GetAddressbook");
        HttpParams params = new HttpParams();
        // unit_id 0 asks for the top level, and only the first unit returned is taken as the root.
        // The directory load is chained from the success callback so that, on first open, it never
        // runs before mUnitId is known.
        params.put("unit_id", 0, new boolean[0]);
        params.put("company_id", mCompanyId, new boolean[0]);
        params.put("keyword", "", new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                UnitList unitList = JSONObject.parseObject(result.getRepData(), UnitList.class);
                if (unitList != null) {
                    List<Unit> units = unitList.getUnitlist();
                    if (units != null && units.size() > 0) {
                        Unit unit = units.get(0);
                        mUnitId = unit.getUnit_id();
                        getAddressBook();
                    }
                }
            }
        });
    }

    /**
     * 获取待审核的员工数量
     */
    private void getCompanyUsers() {
        String url = SolneVexConfig.getApiUrl("/api/ParkCompany/GethandlingCount");
        HttpParams params = new HttpParams();
        params.put("company_id", mCompanyId, new boolean[0]);
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id", park_id, new boolean[0]);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                MsgCount msgCount = JSONObject.parseObject(result.getRepData(), MsgCount.class);
                // The pending-review count drives the badge: any value above 0 shows it, and 0 or
                // below hides it.
                int pageCount = msgCount.getUser_toaudit();
                if (pageCount > 0) {
                    mIvNew.setVisibility(View.VISIBLE);
                } else {
                    mIvNew.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取企业员工部门信息
     */
    private void getAddressBook() {
        String url = SolneVexConfig.getApiUrl("/api/company_unit_user/GetAddressbook");
        HttpParams params = new HttpParams();
        params.put("unit_id", mUnitId, new boolean[0]);
        params.put("company_id", mCompanyId, new boolean[0]);
        params.put("keyword", "", new boolean[0]);

        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                UnitList unitList = JSONObject.parseObject(result.getRepData(), UnitList.class);
                // The list is emptied before the payload is checked, so a refresh replaces rather
                // than appends. A null parse result leaves the list empty and redrawn.
                mAddress.clear();
                if (unitList == null) {
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                    return;
                }
                List<AddressBook> addressBook = unitList.getAddbooklist();
                if (addressBook != null && addressBook.size() > 0) {
                    // The header label takes the unit name of the first employee, so it changes
                    // only when the unit has at least one employee.
                    mTvCompany.setText(addressBook.get(0).getUnit_name());
                    // Employees are added before sub-units, so units always appear below staff.
                    mAddress.addAll(addressBook);
                }
                List<Unit> units = unitList.getUnitlist();
                if (units != null && units.size() > 0) {
                    mAddress.addAll(units);
                }

                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                mHeaderAndFooterWrapper.notifyDataSetChanged();

            }
        }, true);
    }


    @Override
    public void onRefresh() {

        getAddressBook();
        getCompanyUsers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            // An employee edit returned. Matching entries are removed through the iterator, which
            // allows removal while looping, and the list is redrawn without a network call. For
            // example, with userId "42", every AddressBook whose user id equals "42" is dropped.
            if (StringUtils.isNotEmpty(userId)) {
                Iterator<AddressBookUnit> iterator = mAddress.iterator();
                while (iterator.hasNext()) {
                    AddressBookUnit next = iterator.next();
                    if (next != null && next instanceof AddressBook) {
                        AddressBook unit = (AddressBook) next;
                        if (unit.getUser_id().equals(userId)) {
                            iterator.remove();
                        }
                    }
                }
                // Cleared so that a later result with no employee selected falls back to a reload.
                userId = null;
                mHeaderAndFooterWrapper.notifyDataSetChanged();
            } else {
                // The structure screen returned, or no employee was remembered, so the whole
                // directory is reloaded for the current root unit.
                getAddressBook();
            }
        }
    }
}
