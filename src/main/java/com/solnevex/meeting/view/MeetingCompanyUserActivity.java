/*
 * Lets the user pick meeting participants from a company's unit tree. initData reads a company id,
 * the preselected member ids and a user id list from the intent and sets up the RecyclerView.
 * getCompanyUnitTree then fetches the tree, ticks the preselected users and shows the top-level
 * units. The ticked state lives on the CompanyUnit nodes under mList, while mCompanyUnits is only
 * the displayed list, refilled by delayRun 300 ms after the last search keystroke. Confirm returns
 * either the untouched id list or the ticked units, under different result codes.
 */
package com.solnevex.meeting.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.TextWatcherListener;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.meeting.R;
import com.solnevex.meeting.adapter.DepartmentAdapter;
import com.solnevex.meeting.bean.CompanyUnit;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetingCompanyUserActivity extends BaseActivity {

    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView mSwipeTarget;    //列表视图
    //参会人
    private List<CompanyUnit> mCompanyUnits = new ArrayList<>();

    private DepartmentAdapter mAdapter;//列表适配器

    private EmptyWrapper mEmptyWrapper;

    @BindView(com.solnevex.apex.R.id.ll_top)
    TextView mTvConfirm;

    @BindView(R.id.submit_area)
    ImageView mIvIcon;

    /**
     * Ticked user nodes, rebuilt from mList on each item click; confirm sends it when the
     * selection was touched.
     */
    private List<CompanyUnit> mSelectList = new ArrayList<>();
    /**
     * Scratch list that search fills; delayRun clears it before every search.
     */
    private List<CompanyUnit> mSearchs = new ArrayList<>();


    /**
     * The tree from the server, holding only top-level units that have children; all ticking and
     * counting walks this list.
     */
    public List<CompanyUnit> mList = new ArrayList<>();

    private String mCompanyId;
    /**
     * Preselected member ids from the intent; the intent value replaces this list and may be null.
     */
    private List<String> mMembers = new ArrayList<>();

    @BindView(com.solnevex.apex.R.id.flipper)
    LinearLayout mLLTop;


    /**
     * 初始视图
     */
    @Override
    public void setRootView() {
        setContentView(R.layout.meeting_company_user);
    }

    private List<String> mUsers = new ArrayList<>();

    /**
     * Length of the user id list, used as the total that a full selection is compared against; 0
     * when the extra is missing or empty.
     */
    private int size;

    @Override
    protected void initData() {
        mCompanyId = getIntent().getStringExtra("mCompanyId");
        // Unchecked casts of the serializable extras; a list holding another element type fails
        // only when an element is read.
        mMembers = (List<String>) getIntent().getSerializableExtra("mMembers");
        List<String> mUserList = (List<String>) getIntent().getSerializableExtra("mUsers");
        if (mUserList != null && mUserList.size() > 0)
            mUsers.addAll(mUserList);
        else mUsers = new ArrayList<>();
        // size is fixed here and is not recomputed from the fetched tree.
        size = mUsers.size();
        //初始化列表
        initRv();

        // With preselected members, confirm starts enabled and shows their count before the tree
        // has loaded.
        if (mMembers != null && mMembers.size() > 0) {
            mTvConfirm.setText("确定(" + mMembers.size() + ")");
            mTvConfirm.setEnabled(true);
            mTvConfirm.setBackgroundResource(R.drawable.blue_tick_small_shape_selector);
        }

        // The request is sent after initRv, so the adapter and mEmptyWrapper already exist when
        // onSuccess uses them.
        getCompanyUnitTree();

        KeyBoardUtils.hintKeyboard(this);
        KeyBoardUtils.closeKeybord(mSearch, this);
    }

    @BindView(com.solnevex.apex.R.id.tv_offline)
    EditText mSearch;

    @Override
    protected void initWidget() {
        mSearch.addTextChangedListener(new TextWatcherListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Removing the pending run before posting again means only the last edit within
                // 300 ms triggers filtering.
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                mFilter=editable.toString();
                handler.postDelayed(delayRun, 300);//延迟300ms

            }
        });
    }

    private volatile String mFilter = "";

    /**
     * Runs on the handler's thread, the main thread the activity was created on, so it may touch
     * views directly.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            mSearchs.clear();
            mCompanyUnits.clear();
            // An empty filter restores the top-level view and the select-all row; any other filter
            // shows matching nodes from every depth as one flat list and hides that row.
            if (StringUtils.isEmpty(mFilter)) {
                getUnitList(mList, 0);
                handler.sendEmptyMessage(0);
                mLLTop.setVisibility(View.VISIBLE);
            } else {
                search(mList, mFilter);
                if (mSearchs.size() > 0)
                    mCompanyUnits.addAll(mSearchs);
                mLLTop.setVisibility(View.GONE);
                handler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * Depth-first walk that appends every node whose text contains filter, case-sensitive, before
     * visiting its children; for example, with filter "Sales" and a unit "Sales" whose children
     * are "Sales East" and "Ops", mSearchs becomes [Sales, Sales East]. A null entry stops the
     * scan of that sibling list only. The return value is always null.
     */
    private CompanyUnit search(List<CompanyUnit> companyUnits, String filter) {
        if (companyUnits == null || StringUtils.isEmpty(filter))
            return null;
        for (int i = 0; i < companyUnits.size(); i++) {
            CompanyUnit companyUnit = companyUnits.get(i);
            if (companyUnit == null) return null;
            if (companyUnit.getText().contains(filter)) {
                mSearchs.add(companyUnit);
            }
            search(companyUnit.getChildren(), filter);
        }
        return null;
    }

    /**
     * isClick records that the user changed the selection, which decides what confirm returns;
     * isClickAll mirrors the select-all icon.
     */
    private boolean isClick = false;
    private boolean isClickAll = false;

    /**
     * 用户点击回调
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.confirm, R.id.ll_icon})
    @Override
    public void limitClick(View view) {
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        } else if (view.getId() == R.id.confirm) {
            super.limitClick(view);
            Intent intent = new Intent();
            // An untouched selection returns the original id strings under 400, while a changed
            // one returns CompanyUnit objects under 300, so the caller must branch on the result
            // code.
            if (!isClick) {
                intent.putExtra("mMembers", (Serializable) mMembers);
                setResult(400, intent);
                finish();
            } else {
                // With select-all on, the result is rebuilt from the user id list as bare units
                // carrying only a value, not from the tree.
                if (isClickAll) {
                    mSelectList.clear();
                    for (String m : mUsers) {
                        CompanyUnit c = new CompanyUnit();
                        c.setValue("" + m);
                        mSelectList.add(c);
                    }
                }
                intent.putExtra("mMembers", (Serializable) mSelectList);
                setResult(300, intent);
                finish();
            }
        } else if (view.getId() == R.id.ll_icon) {
            // The toggle ticks or unticks every attrKey "0" node in the displayed list and beneath
            // it; after selecting, the label count is size, not the number of nodes ticked.
            if (isClickAll) {
                isClickAll = false;
                mIvIcon.setImageResource(R.mipmap.order_radio_not);
                getAll(mCompanyUnits, isClickAll);
                mTvConfirm.setText("确定");
                mTvConfirm.setEnabled(false);
                mTvConfirm.setBackgroundResource(R.drawable.blue_enable_small_shape);
                mSelectList.clear();
            } else {
                isClick = true;
                isClickAll = true;
                mIvIcon.setImageResource(R.mipmap.private_comments_check);
                getAll(mCompanyUnits, isClickAll);
                if (size > 0) {
                    mTvConfirm.setText("确定(" + size + ")");
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setBackgroundResource(R.drawable.blue_tick_small_shape_selector);
                } else {
                    mTvConfirm.setText("确定");
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setBackgroundResource(R.drawable.blue_enable_small_shape);
                }
            }
            mEmptyWrapper.notifyDataSetChanged();
        }
    }

    /**
     * 获取公司树
     */
    private void getCompanyUnitTree() {
        //填写Url
        String url = SolneVexConfig.getApiUrl("/api/company_unit_user/GetCompanyUnitUsersTree");
        //填写参数
        HttpParams httpParams = new HttpParams();
        // The company id from the intent is the only parameter; a missing extra sends null.
        httpParams.put("company_id", mCompanyId);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // repData is parsed as a JSON array of CompanyUnit; top-level units that are null
                // or have no children are dropped.
                List<CompanyUnit> companyUnits = JSONObject.parseArray(result.getRepData(), CompanyUnit.class);
                mList.clear();
                if (companyUnits != null && companyUnits.size() > 0) {
                    for (int i = 0; i < companyUnits.size(); i++) {
                        CompanyUnit companyUnit = companyUnits.get(i);
                        if (companyUnit == null) continue;
                        if (companyUnit.getChildren() == null || companyUnit.getChildren().size() <= 0)
                            continue;
                        mList.add(companyUnit);
                    }
                }
                mCompanyUnits.clear();
                //方便用来初始化mMembers的状态
                if (mMembers != null)
                    for (String id : mMembers) {
                        // Each preselected id is matched against the whole tree, so a user present
                        // in two branches is ticked in both.
                        setIdClick(mList, id);
                    }
                mUserCount=0;
                getUnitList(mList, 0);
                // mUserCount is reset just before the walk, so it holds the ticked users in this
                // tree; requiring it to be non-zero keeps an empty member list with an empty user
                // list (0 >= 0) from showing select-all as checked.
                if (mMembers != null && mMembers.size() >= size&&mUserCount!=0) {
                    mIvIcon.setImageResource(R.mipmap.private_comments_check);
                    isClickAll = true;
                } else {
                    mIvIcon.setImageResource(R.mipmap.order_radio_not);
                    isClickAll = false;
                }
                mAdapter.setList(mList);
                mEmptyWrapper.notifyDataSetChanged();
            }
        });
    }

    /**
     * 用户ID对应用户清单
     *
     * @param mCompanyUnits
     * @param id
     */
    private void setIdClick(List<CompanyUnit> mCompanyUnits, String id) {
        // Ticks every node with attrKey "0" whose value equals id, at any depth; nodes with other
        // attrKey values are never ticked.
        if (mCompanyUnits == null || mMembers == null)
            return;
        for (int i = 0; i < mCompanyUnits.size(); i++) {
            CompanyUnit companyUnit = mCompanyUnits.get(i);
            if (companyUnit == null) return;
            if ("0".equals(companyUnit.getAttrKey()) && id.equals(companyUnit.getValue())) {
                companyUnit.setClick(true);
            }
            setIdClick(companyUnit.getChildren(), id);
        }
    }

    /**
     * 获取已经勾选项（--将所有勾选项筛选出来）
     *
     * @param mCompanyUnits
     */
    private void getSelectList(List<CompanyUnit> mCompanyUnits) {
        if (mCompanyUnits == null)
            return;
        for (int i = 0; i < mCompanyUnits.size(); i++) {
            CompanyUnit companyUnit = mCompanyUnits.get(i);
            if (companyUnit == null) return;
            if (companyUnit.getAttrKey().equals("0") && companyUnit.isClick()) {
                mSelectList.add(companyUnit);
            }
            getSelectList(companyUnit.getChildren());
        }
    }

    private volatile int mUserCount=0;

    /**
     * 设置级别
     *
     * @param companyUnits
     */
    private void getUnitList(List<CompanyUnit> companyUnits, int index) {
        if (companyUnits == null)
            return;
        for (int i = 0; i < companyUnits.size(); i++) {
            CompanyUnit companyUnit = companyUnits.get(i);
            if (companyUnit == null) return;
            companyUnit.setIndex(index);
            companyUnit.setFlag(false);

            //顶层节点加入展示列表
            if (index==0){
                mCompanyUnits.add(companyUnit);
            }

            if (companyUnit.getAttrKey().equals("0") && companyUnit.isClick()) {
                mUserCount++;
            }

            getUnitList(companyUnit.getChildren(), 1);
        }
    }

    /**
     * 全选清单
     *
     * @param mCompanyUnits
     * @param isAll
     */
    private void getAll(List<CompanyUnit> mCompanyUnits, boolean isAll) {
        if (mCompanyUnits == null)
            return;
        for (int i = 0; i < mCompanyUnits.size(); i++) {
            CompanyUnit companyUnit = mCompanyUnits.get(i);
            if (companyUnit == null) return;
            if (companyUnit.getAttrKey().equals("0")) {
                companyUnit.setClick(isAll);
            }
            getAll(companyUnit.getChildren(), isAll);
        }
    }

    /**
     * 初始化列表及空内容布局
     */
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter shares mCompanyUnits by reference and receives handler, so refilling that
        // list plus a notify updates the rows.
        mAdapter = new DepartmentAdapter(this, R.layout.meeting_company_user_item, mCompanyUnits, handler);
        mAdapter.setOnItemClick(new DepartmentAdapter.ItemClick() {
            @Override
            public void onItemClick() {
                // Counts are taken from the whole tree, not the displayed list. For example, with
                // size 3, ticking a third user sets isClickAll; with size 0 it never becomes set.
                isClick = true;
                mSelectList.clear();
                getSelectList(mList);
                if (size > 0 && mSelectList.size() >= size) {
                    mIvIcon.setImageResource(R.mipmap.private_comments_check);
                    isClickAll = true;
                } else {
                    mIvIcon.setImageResource(R.mipmap.order_radio_not);
                    isClickAll = false;
                }
                if (mSelectList.size() > 0) {
                    mTvConfirm.setText("确定(" + mSelectList.size() + ")");
                    mTvConfirm.setEnabled(true);
                    mTvConfirm.setBackgroundResource(R.drawable.blue_tick_small_shape_selector);
                } else {
                    mTvConfirm.setText("确定");
                    mTvConfirm.setEnabled(false);
                    mTvConfirm.setBackgroundResource(R.drawable.blue_enable_small_shape);
                }
            }
        });
        // EmptyWrapper shows the inflated empty view when the wrapped adapter has no rows, so
        // notifies go to the wrapper.
        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
        //初始化有无内容布局
        View no_content_view = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        no_content_view.setLayoutParams(mParam);
        TextView empty_tv = (TextView) no_content_view.findViewById(R.id.empty_tv);
        empty_tv.setText("没有搜索到哦！");
        mEmptyWrapper.setEmptyView(no_content_view);
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    /**
     * Message 0 refreshes the list; other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {//填充列表
                    mEmptyWrapper.notifyDataSetChanged();
                }
                break;
                default:
                    break;
            }
        }
    };

}
