/*
 * Shows a company unit's address book, where AddressBook entries and Unit entries share one list
 * filtered by the search box text. initData sets up the RecyclerView, wraps its adapter in an
 * EmptyWrapper and, when given a Unit extra, requests the list; every change to the search text
 * repeats that request. Replies arrive through the Handler as JSON and refill the shared mAddress
 * list the adapter reads. Tapping a unit opens this same screen for that unit. Tapping an employee
 * opens the edit screen with request code 66, and a RESULT_OK from it removes that employee from
 * the list locally.
 */
package com.solnevex.company.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.company.adapter.AddressBookAdapter;
import com.solnevex.company.bean.AddressBook;
import com.solnevex.company.bean.UnitList;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.AddressBookUnit;
import com.solnevex.library.bean.Unit;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通讯录
 */

public class CompanyEmployeesManagerActivity extends BaseActivity {
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.magic_indicator)
    EditText mSearch;
    private AddressBookAdapter mBookAdapter;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Unit being shown. A value of 0 means none is chosen yet, so the first unit in the reply is
     * taken and the request repeated.
     */
    private int mUnitId;
    private String mCompanyId;
    /**
     * User id of the employee last opened for editing, used to find the row to drop when the edit
     * screen returns RESULT_OK.
     */
    private String userId;
    /**
     * Backing list shared by the adapter and the Handler. It holds AddressBook and Unit entries,
     * both seen as AddressBookUnit.
     */
    private List<AddressBookUnit> mAddress = new ArrayList<>();

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_address_book);
    }

    @Override
    protected void initData() {
        bindAdapter();
        initEmptyView();
        // Without a Unit extra nothing is requested, so the list stays empty and the no-staff view
        // shows.
        Serializable serializable = getIntent().getSerializableExtra("unit");
        if (serializable !=null && serializable instanceof Unit){
            Unit unit = (Unit) serializable;
            title.setText(unit.getUnit_name());
            mCompanyId = unit.getCompany_id();
            mUnitId = unit.getUnit_id();
            getAddressBook();
        }
    }

    @Override
    protected void initWidget() {
        // Each text change sends a new request with the full search text, and each reply replaces
        // the list when the Handler receives it.
        mSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getAddressBook();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the screen is torn down.
        KeyBoardUtils.closeKeybord(mSearch, this);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.back, R.id.search})
    public void limitClick(View view) {
        if (view.getId() == com.solnevex.company.R.id.back) {
            KeyBoardUtils.closeKeybord(mSearch, this);
            finish();
        } else if (view.getId() == com.solnevex.company.R.id.search) {
            // The search field is made focusable on demand and then focused, so the keyboard opens
            // on it.
            mSearch.setFocusable(true);
            mSearch.setFocusableInTouchMode(true);
            mSearch.requestFocus();
            KeyBoardUtils.openKeybord(mSearch, this);
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mBookAdapter = new AddressBookAdapter(this, com.solnevex.company.R.layout.item_the_phone_book, mAddress,true);
        mBookAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position is used as an index into mAddress, the same list the adapter draws
                // from.
                AddressBookUnit addressBookUnit = mAddress.get(position);
                KeyBoardUtils.closeKeybord(mSearch,CompanyEmployeesManagerActivity.this);
                // A Unit row drills down by starting another instance of this activity for that
                // unit. Any other row is cast to AddressBook and treated as an employee.
                if (addressBookUnit instanceof Unit){
                    Unit unit = (Unit) addressBookUnit;
                    Intent intent = new Intent(CompanyEmployeesManagerActivity.this,CompanyEmployeesManagerActivity.class);
                    intent.putExtra("unit",unit);
                    startActivity(intent);
                }else {
                    AddressBook addressBook = (AddressBook) addressBookUnit;
                    userId = addressBook.getUser_id();
                    Intent intent = new Intent(mActivity,CompanyEditEmployeesActivity.class);
                    intent.putExtra("user_id",addressBook.getUser_id());
                    intent.putExtra("company_id",addressBook.getCompany_id());
                    // Request code 66 is the one onActivityResult checks before removing the
                    // employee.
                    startActivityForResult(intent,66);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        // The wrapper, not mBookAdapter, is set on the RecyclerView, so every refresh goes through
        // mEmptyWrapper.notifyDataSetChanged.
        mEmptyWrapper = new EmptyWrapper<>(mBookAdapter);
        View emptyView = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.company.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_staff));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * 获取通讯录
     */
    private void getAddressBook() {
        String url = SolneVexConfig.getApiUrl("/api/company_unit_user/GetAddressbook");
        HttpParams params = new HttpParams();
        // unit_id, company_id and the current search text form the query. An empty keyword is
        // still sent.
        params.put("unit_id", mUnitId);
        params.put("company_id", mCompanyId);
        params.put("keyword", mSearch.getText().toString());
        // The reply is delivered to the handler below as a message whose what is GETADDRESSBOOK.
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETADDRESSBOOK, true);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETADDRESSBOOK:
                    String companyObj = (String) msg.obj;

                    // The JSON string is parsed into a UnitList. A null result only refreshes the
                    // view and leaves the previous entries in place.
                    UnitList unitList = JSONObject.parseObject(companyObj, UnitList.class);
                    if (unitList == null) {
                        mEmptyWrapper.notifyDataSetChanged();
                        return;
                    }
                    List<Unit> units = unitList.getUnitlist();
                    // If the reply has no unit list at all, mAddress is left unchanged and no
                    // refresh is made.
                    if (units != null) {
                        // With no unit chosen yet, the first unit becomes the current one and the
                        // list is fetched again, so this reply is never shown. Example: opened
                        // with unit_id 0 and a reply listing units 7 and 9, mUnitId becomes 7 and
                        // a second request for unit 7 follows.
                        if (mUnitId == 0 && units.size() > 0) {
                            Unit unit = units.get(0);
                            mUnitId = unit.getUnit_id();
                            getAddressBook();
                            return;
                        }
                        // The list is rebuilt, not appended: employees first, then units.
                        mAddress.clear();
                        List<AddressBook> addressBooks = unitList.getAddbooklist();
                        if (addressBooks != null && addressBooks.size() > 0) {
                            mAddress.addAll(addressBooks);
                        }
                        if (units.size() > 0) {
                            mAddress.addAll(units);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                    break;
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the edited employee locally instead of fetching again. Every AddressBook entry
        // whose user_id equals userId is dropped through the iterator, which avoids a
        // ConcurrentModificationException while looping.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            if (requestCode == 66 && resultCode == RESULT_OK&& StringUtils.isNotEmpty(userId)) {
                Iterator<AddressBookUnit> it = mAddress.iterator();
                while(it.hasNext()) {
                    AddressBookUnit x = it.next();

                    if (x != null && x instanceof AddressBook) {
                        AddressBook unit = (AddressBook) x;
                        if (unit.getUser_id().equals(userId))
                            it.remove();
                    }
                }
                mEmptyWrapper.notifyDataSetChanged();
            }
        }
    }
}
