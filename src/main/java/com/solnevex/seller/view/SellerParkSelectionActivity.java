/*
 * Lets a seller pick the park and company role to work under. On each resume it shows the stored
 * current company and posts a request for the user's profile. It saves that profile and keeps only
 * parks with roles of mall type 0, 1 or 2. Those parks are shown as a list, each park holding a
 * nested list of its roles. Tapping a role stores the park, its id and the role in shared
 * preferences, sets an OK result and closes the screen.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.SellerUser;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerParkSelectionActivity extends BaseActivity implements OnRefreshListener {


    @BindView(R.id.share_address)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.apex.R.id.rv_order)
    TextView mCurrentPark;
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(com.solnevex.apex.R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;


    /**
     * The adapter is built over this same list object, so it is only cleared and refilled in
     * place, never replaced; the wrapper then needs notifyDataSetChanged to redraw.
     */
    private List<CeoShoppingParkEntRoleList> mAllParks = new ArrayList<>();
    /**
     * Passed as the request flag from onResume, while onRefresh passes false.
     */
    private boolean load = true;
    private int totalPager = 1;
    private int currentPage = 1;
    MyToAllAdapter myToAllAdapter;
    /**
     * This wrapper, not the park adapter, is what is attached to the RecyclerView, so change
     * notifications must go to it.
     */
    private EmptyWrapper mEmptyWrapper;
    private View emptyView;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_park_selection);
    }

    @Override
    protected void initData() {
        mTitle.setText("切换");
        // bindAdapter must run before initEmptyView, because the wrapper is built around
        // myToAllAdapter and would otherwise wrap null.
        bindAdapter();
        initEmptyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the role that svseCache saved under the ParkEntRoleList simple class name; it is
        // null until a role has been chosen once, and then the label keeps its layout text.
        ParkEntRoleList park = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (park!=null){
            mCurrentPark.setText("当前企业：" + park.getCompany_name());
        }
        // Fetches on every resume, not only on creation, so the list reloads after returning from
        // another screen.
        getAllPark(load);

    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Makes pull-down gestures call onRefresh.
        swipeToLoadLayout.setOnRefreshListener(this);
        myToAllAdapter = new MyToAllAdapter(this, R.layout.seller_park_item, mAllParks);

    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(myToAllAdapter);
        emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        // Starts hidden so it does not flash before the first response; only onErrors makes it
        // visible.
        emptyView.setVisibility(View.INVISIBLE);
        TextView mtextView = (TextView) emptyView.findViewById(R.id.empty_tv);
        mtextView.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }


    @Override
    public void onRefresh() {
        // Passes false where onResume passes true; the flag goes straight to NetHelper.reqPost.
        getAllPark(false);
    }

    private void getAllPark(boolean fload) {
        String url = SolneVexConfig.getApiUrl("/api/RegisterUser/GetMyUserInfo_CEO_Shopping");
        // Posts with no parameters; every callback path ends in onSuccessList or onErrors, so the
        // refresh indicator is always stopped.
        NetHelper.reqPost(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                SellerUser mSellerUser = JSONObject.parseObject(result.getRepData(), SellerUser.class);
                // The whole profile is saved before the filtering below, which rewrites its role
                // lists in place.
                SellerSpHelper.saveUserToSP(SellerParkSelectionActivity.this, mSellerUser);
                List<CeoShoppingParkEntRoleList> ceoShoppingParkEntRoleList = mSellerUser.getCeo_shopping_park_ent_role_list();
                List<CeoShoppingParkEntRoleList> ceoShoppingParkEntRoles = new ArrayList<>();
                if (ceoShoppingParkEntRoleList != null && ceoShoppingParkEntRoleList.size() > 0) {
                    // keep only roles with mall type 0, 1 or 2, and only parks that still have such roles
                    for (int i = 0; i < ceoShoppingParkEntRoleList.size(); i++) {
                        boolean isData = false;
                        CeoShoppingParkEntRoleList ceoShoppingParkEntRole = ceoShoppingParkEntRoleList.get(i);
                        List<ParkEntRoleList> parkEntRoleList = ceoShoppingParkEntRole.getPark_ent_role_list();
                        List<ParkEntRoleList> parkEntRoles = new ArrayList<>();
                        // Example: roles of mall types 0, 3 and 2 give parkEntRoles of types 0 and
                        // 2 and set isData true. A park whose roles are all type 5 ends with
                        // isData false and is dropped, with its list left as it was.
                        for (int j = 0; j < parkEntRoleList.size(); j++) {
                            if (parkEntRoleList.get(j).getMallType() == 2 || parkEntRoleList.get(j).getMallType() == 1 || parkEntRoleList.get(j).getMallType() == 0) {
                                parkEntRoles.add(parkEntRoleList.get(j));
                                isData = true;
                            }
                        }
                        if (isData) {
                            // Replaces the contents of the park's own list instead of assigning a
                            // new one, so the park object added next carries only the kept roles.
                            parkEntRoleList.clear();
                            parkEntRoleList.addAll(parkEntRoles);
                            ceoShoppingParkEntRoles.add(ceoShoppingParkEntRole);
                        }

                    }
                    if (ceoShoppingParkEntRoles.size() > 0) {
                        mAllParks.clear();
                        // Saved under the key CeoShoppingParkEntRoleListList, which is the simple
                        // class name with List appended.
                        SellerSpHelper.saveObjectToSP(SellerParkSelectionActivity.this, ceoShoppingParkEntRoles, CeoShoppingParkEntRoleList.class.getSimpleName() + "List");
                        mAllParks.addAll(ceoShoppingParkEntRoles);
                        mEmptyWrapper.notifyDataSetChanged();
                        onSuccessList();
                    } else {
                        // When every park was filtered out, the list is emptied before the empty
                        // view is shown.
                        mAllParks.clear();
                        mEmptyWrapper.notifyDataSetChanged();
                        onErrors();
                    }
                } else {
                    // A null or empty park list from the server shows the empty view but leaves
                    // mAllParks as it was.
                    onErrors();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Both a failed request and onNetConned end in onErrors, so the spinner is stopped
                // either way.
                onErrors();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onErrors();
            }
        }, fload);
    }

    /**
     * Stores the chosen park under the CeoShoppingParkEntRoleList simple name and its park_id as a
     * string. The role goes under the ParkEntRoleList simple name, which is the key onResume
     * reads.
     */
    public void svseCache(CeoShoppingParkEntRoleList ceoShoppingParkEntRoleItem, ParkEntRoleList parkEntRoleItem) {
        SellerSpHelper.saveObjectToSP(SellerParkSelectionActivity.this, ceoShoppingParkEntRoleItem, CeoShoppingParkEntRoleList.class.getSimpleName());
        SellerSpHelper.put(SellerParkSelectionActivity.this, "park_id", ceoShoppingParkEntRoleItem.getPark_id() + "");
        SellerSpHelper.saveObjectToSP(SellerParkSelectionActivity.this, parkEntRoleItem, ParkEntRoleList.class.getSimpleName());
    }

    public void onSuccessList() {
        mEmptyWrapper.notifyDataSetChanged();
        // Clears whichever indicator is active, pull-to-refresh or load-more, so the layout
        // returns to idle.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    public void onErrors() {
        // Leaves the list data untouched; it only reveals the no-content view and stops the
        // indicators.
        emptyView.setVisibility(View.VISIBLE);
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    @OnClick({R.id.back_iv})
    public void limitClick(View view) {
        super.limitClick(view);
        int i = view.getId();
        if (i == R.id.back_iv) {
            // Back closes without setResult, so the caller gets the default RESULT_CANCELED,
            // unlike a role tap, which returns RESULT_OK.
            finish();

        }
    }

    /**
     * Binds one row per park, and each row holds its own RecyclerView listing that park's roles.
     */
    public class MyToAllAdapter extends CommonAdapter<CeoShoppingParkEntRoleList> {
        public MyToAllAdapter(Context context, int layoutId, List<CeoShoppingParkEntRoleList> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final CeoShoppingParkEntRoleList item, final int position) {
            holder.setText(R.id.title, item.getPark_name());
            // A new layout manager and inner adapter are set on every bind because rows are
            // recycled and must show the roles of the park now bound.
            RecyclerView recyclerView = holder.getView(R.id.sub_swipe_target);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SellerParkSelectionActivity.this);
            linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(new CommonAdapter<ParkEntRoleList>(SellerParkSelectionActivity.this, R.layout.seller_park_ent_role_item, item.getPark_ent_role_list()) {
                @Override
                protected void convert(ViewHolder holder, final ParkEntRoleList o, int position) {
                    holder.setText(R.id.tv_park, o.getCompany_name());
                    ImageView avatar = holder.getView(R.id.iv_avatar);
                    // getAllPark passes on only roles of types 0, 1 and 2, so each role shown
                    // matches one case.
                    switch (o.getMallType()) {
                        case 0:
                            avatar.setImageResource(R.mipmap.seller_icon_ceo);
                            break;
                        case 1:
                            avatar.setImageResource(R.mipmap.seller_icon_delive);
                            break;
                        case 2:
                            avatar.setImageResource(R.mipmap.seller_icon_service);
                            break;
                    }

                    LinearLayout itemClick = holder.getView(R.id.item_click);
                    //点击
                    itemClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saving first means the selection is already stored when RESULT_OK is
                            // delivered.
                            svseCache(item, o);
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }

            });


        }

    }
}
