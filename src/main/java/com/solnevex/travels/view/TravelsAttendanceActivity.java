/*
 * Shows the people who signed up for one trip route as a five-column grid of avatars and
 * nicknames. initData sets the title and builds the grid with an AttendanceAdapter over
 * mAttendances. It then wraps that adapter in an EmptyWrapper, which shows a "no sign-ups" view,
 * and requests the list from the server using the way_apply_id intent extra. The response refills
 * mAttendances in place and refreshes through the wrapper, which is the adapter the RecyclerView
 * actually holds. Tapping an item opens the user info route for that attendee.
 */
package com.solnevex.travels.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.travels.bean.TravelsAttendance;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class TravelsAttendanceActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_attendance)
    RecyclerView mRecyclerView;
    /**
     * This is the adapter set on mRecyclerView, so refreshes go through it; it can then switch
     * between the empty view and the items.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * One list object serves both the adapter and the network callback; it is only cleared and
     * refilled, never reassigned.
     */
    private List<TravelsAttendance> mAttendances = new ArrayList<>();
    private CommonAdapter<TravelsAttendance> mCommonAdapter;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.travels.R.layout.travels_attendance);
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        // Only back is handled: it runs the base class click handling first, then closes the
        // screen.
        if (view.getId() == com.solnevex.travels.R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText("线路报名列表");
        initRv();
        // initEmptyView wraps mCommonAdapter, so it must run after initRv has created that
        // adapter.
        initEmptyView();
        /**** 请求数据 ****/
        getSignUpList();
    }

    /********************** 初始化recyclerview ****************************/
    private void initRv() {
        //创建一个网格布局管理器，设置单行显示5个，行数自增
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        // The adapter is not set on the RecyclerView here; initEmptyView sets the wrapper instead.
        mRecyclerView.setLayoutManager(manager);
        //创建自定义适配器对象,绑定数据
        mCommonAdapter = new AttendanceAdapter(this, com.solnevex.travels.R.layout.travel_attendance_item, mAttendances);

    }

    /**
     * Uses mCommonAdapter from initRv, so initData must already have run, or
     * setOnItemClickListener is called on null.
     */
    @Override
    protected void initWidget() {
        //添加item点击事件
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores a position outside the current list, for example position 3 after a
                // refresh has shrunk the list to 2 entries.
                if(position < 0 || position >= mAttendances.size()){
                    return;
                }
                TravelsAttendance actionAttendance = mAttendances.get(position);
                if(actionAttendance != null){
                    // Opens the "/user/info" route, passing the attendee's user_id as the "userId"
                    // string extra.
                    ARouter.getInstance().build("/user/info").withString("userId",actionAttendance.getUser_id()).navigation();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /********************** 空布局 ****************************/
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mCommonAdapter);
        View emptyView = View.inflate(this, com.solnevex.travels.R.layout.no_content_view, null);
        // MATCH_PARENT in both directions makes the empty view fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.travels.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.travels.R.string.action_no_sign_up_num));

        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    private void getSignUpList() {
        // When the extra is missing, 0 is used and still sent as way_apply_id.
        final int wayApplyId = getIntent().getIntExtra("way_apply_id",0);
        String url = SolneVexConfig.getApiUrl("/api/Trip/tripWaySignupList");
        HttpParams httpParams = new HttpParams();
        httpParams.put("way_apply_id", wayApplyId);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {

            @Override
            public void onSuccess(NetBean res) {
                // repData is parsed as a JSON array of TravelsAttendance; a null result leaves the
                // old list and display unchanged.
                List<TravelsAttendance> attendanceList = JSONObject.parseArray(res.getRepData(), TravelsAttendance.class);
                if(attendanceList != null){
                    mAttendances.clear();
                    mAttendances.addAll(attendanceList);
                    // An empty array clears the list, and the wrapper then shows the empty view.
                    mEmptyWrapper.notifyDataSetChanged();
                }
            }
        });
    }

    /********************** recycler view 适配器 ****************************/
    private class AttendanceAdapter extends CommonAdapter<TravelsAttendance> {

        private AttendanceAdapter(Context context, int layoutId, List<TravelsAttendance> mDatas) {
            super(context, layoutId, mDatas);
        }

        @Override
        protected void convert(ViewHolder holder, final TravelsAttendance item, int position) {

            // Fills one grid cell: the nickname text and a rounded avatar loaded from a thumbnail
            // URL built from the photo.
            holder.setText(com.solnevex.travels.R.id.name, item.getNickname());
            ImageView head = (ImageView) holder.getView(com.solnevex.travels.R.id.head);
            String url = SolneVexConfig.getZLThumbUrl(item.getPhoto(), 100);
            GlideUtils.loadImageRoundIcon(mActivity, url, head);
        }
    }
}
