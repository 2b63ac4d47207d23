/*
 * Lists a company unit's address book, with resident people first and then child units, fetched by
 * unit id, company id and search keyword. When launched with a "unit" extra it loads that unit at
 * once; otherwise it shows a generic title and sends no request until the search text changes.
 * Responses arrive on the handler. On the first response with no unit chosen yet, it adopts the
 * first returned unit and requests again; on later responses it replaces the list shown through an
 * empty-state wrapper. Tapping a unit opens another instance of this screen for it, and tapping a
 * person opens their staff screen.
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 *单位通讯录
 */

@Route(path = "/company_vip/address")
public class CompanyAddressBookActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    @BindView(R.id.magic_indicator)
    EditText mSearch;

    private AddressBookAdapter mBookAdapter;

    private List<AddressBookUnit> mAddress = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;

    private String mCompanyId;
    private int mUnitId;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETADDRESSBOOK:
                    String companyObj = (String) msg.obj;
                    UnitList unitList = JSONObject.parseObject(companyObj, UnitList.class);
                    // A body that parses to null leaves the list as it was and only refreshes the
                    // wrapper. A null unit list below leaves everything untouched.
                    if (unitList == null) {
                        mEmptyWrapper.notifyDataSetChanged();
                        break;
                    }
                    List<Unit> units = unitList.getUnitlist();
                    if (units != null) {
                        // mUnitId 0 means no unit is chosen yet. The first unit becomes current
                        // and a second request is sent; its response takes the other branch
                        // because mUnitId is no longer 0. If units is empty here, the other branch
                        // runs instead and shows only the people.
                        if (mUnitId == 0 && units.size() > 0) {
                            Unit unit = units.get(0);
                            mUnitId = unit.getUnit_id();
                            title.setText(unit.getUnit_name());
                            getAddressBook(mSearch.getText().toString());
                        } else {
                            // Each response replaces the list, people before units. For example, 3
                            // people and 2 units give people at positions 0 to 2 and units at 3 to
                            // 4.
                            mAddress.clear();
                            //入驻人员
                            List<AddressBook> addressBooks = unitList.getAddbooklist();
                            if (addressBooks != null && addressBooks.size() > 0) {
                                mAddress.addAll(addressBooks);
                            }

                            //入驻单位
                            if (units.size() > 0) {
                                mAddress.addAll(units);
                            }

                            // The wrapper is notified rather than the inner adapter, because the
                            // wrapper is what the RecyclerView holds.
                            mEmptyWrapper.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void setRootView() {
        setContentView(com.solnevex.company.R.layout.company_address_book);
    }

    @Override
    protected void initData() {
        // bindAdapter must run first, because initEmptyView wraps mBookAdapter.
        bindAdapter();
        initEmptyView();

        Serializable unit1 = getIntent().getSerializableExtra("unit");
        // The unit's company id and unit id become the query keys. An extra of any other type
        // falls through to the generic title and leaves mUnitId at 0.
        if (unit1 != null && unit1 instanceof Unit) {
            Unit unitDetails = (Unit) unit1;
            title.setText(unitDetails.getUnit_name());
            mCompanyId = unitDetails.getCompany_id();
            mUnitId = unitDetails.getUnit_id();
            getAddressBook("");
        } else {
            title.setText("通讯录");
        }
    }

    @Override
    protected void initWidget() {
        mSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a new request with the full current text. No earlier
                // request is cancelled, so each response replaces the list when it arrives.
                getAddressBook(s.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard tied to the search field as the screen goes away.
        KeyBoardUtils.closeKeybord(mSearch, this);
    }

    @OnClick({R.id.back, R.id.search})
    @Override
    public void limitClick(View v) {
        int id = v.getId();
        if (id == com.solnevex.company.R.id.back) {
            KeyBoardUtils.closeKeybord(mSearch, this);
            finish();
        } else if (id == com.solnevex.company.R.id.search) {
            // The field is made focusable and focused before the keyboard is opened on it.
            mSearch.setFocusable(true);//获取焦点
            mSearch.setFocusableInTouchMode(true);
            mSearch.requestFocus();//请求焦点
            KeyBoardUtils.openKeybord(mSearch, this);
        }

    }

    private void bindAdapter() {
        //创建布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        mBookAdapter = new AddressBookAdapter(this, com.solnevex.company.R.layout.item_the_phone_book, mAddress);
        mBookAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mAddress, the same list the adapter renders.
                AddressBookUnit addressBookUnit = mAddress.get(position);
                KeyBoardUtils.closeKeybord(mSearch, CompanyAddressBookActivity.this);
                // A unit opens this activity again for that unit, so nested units stack screens.
                // Any other entry is cast to AddressBook as a person.
                if (addressBookUnit instanceof Unit) {
                    Unit unit = (Unit) addressBookUnit;
                    Intent intent = new Intent(CompanyAddressBookActivity.this, CompanyAddressBookActivity.class);
                    intent.putExtra("unit", unit);
                    startActivity(intent);
                } else {
                    AddressBook addressBook = (AddressBook) addressBookUnit;
                    Intent intent = new Intent(CompanyAddressBookActivity.this, EnterpriseStaffActivity.class);
                    // The person is passed under EnterpriseStaffActivity's simple class name as
                    // the extra key.
                    intent.putExtra(EnterpriseStaffActivity.class.getSimpleName(), addressBook);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mBookAdapter);
        View view = View.inflate(this, com.solnevex.company.R.layout.no_content_view, null);
        // The empty-state view fills the whole list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        TextView tvEmpty = (TextView) view.findViewById(com.solnevex.company.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.company.R.string.no_staff));
        mEmptyWrapper.setEmptyView(view);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

    private void getAddressBook(String keyword) {
        String url = SolneVexConfig.getApiUrl("/api/company_unit_user/GetAddressbook");
        HttpParams params = new HttpParams();

        // When no unit was passed in, mUnitId is still 0 and mCompanyId is still unset at this
        // point.
        params.put("unit_id", mUnitId);
        params.put("company_id", mCompanyId);
        params.put("keyword", keyword);
        // The response is delivered to handler under GETADDRESSBOOK.
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETADDRESSBOOK, true);
    }
}
