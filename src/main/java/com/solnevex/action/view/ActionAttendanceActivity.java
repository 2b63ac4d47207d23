/*
 * Shows the users signed up for an action in a five-column grid and opens a user's profile when a
 * cell is tapped. initData reads actionId from the intent and starts the GET for the signup list.
 * It then builds the adapter and wraps it in an EmptyWrapper, which becomes the RecyclerView's
 * adapter. The response comes back through handler, which refills mActionAttendances in place,
 * refreshes the wrapper and puts the count in the title. The adapter, the wrapper and the click
 * listener all share that one list, so it is cleared and refilled but never replaced.
 */
package com.solnevex.action.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.action.R;
import com.solnevex.action.bean.ActionAttendance;
import com.solnevex.action.bean.ActionSigup;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/action_select/detail")
public class ActionAttendanceActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.attendance_rv)
    RecyclerView mRecyclerView;


    private CommonAdapter<ActionAttendance> mCommonAdapter;
    /**
     * The adapter is given this same list object, so updates must mutate it rather than assign a
     * new list.
     */
    private List<ActionAttendance> mActionAttendances = new ArrayList<>();

    private EmptyWrapper mEmptyWrapper;

    @Override
    public void setRootView() {
        setContentView(R.layout.action_attendance);
    }

    @OnClick({R.id.back, R.id.more})
    @Override
    public void limitClick(View view) {
        // Only the back id finishes the screen; any other bound id reaches this method and does
        // nothing.
        if (view.getId() == R.id.back) {
            super.limitClick(view);
            finish();
        }
    }

    private String mActionId;

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            // With no intent, mActionId stays null and the request is sent with that value.
            mActionId = intent.getStringExtra("actionId");
        }
        mTitle.setText(getResources().getString(R.string.action_already_registered));

        // The request starts before initRv and initEmptyView, but its result is handled through
        // handler's message queue. If initData runs on the thread that owns handler, the reply is
        // handled only after initData returns, when mEmptyWrapper already exists.
        getActionSignupList();
        initRv();
        initEmptyView();
    }

    private void initRv() {
        // Span count 5 puts five attendees on each row.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(manager);
        // initWidget uses mCommonAdapter, so it relies on initData having run first.
        mCommonAdapter = new AttendanceAdapter(this, R.layout.action_attendance_item, mActionAttendances);
    }

    @Override
    protected void initWidget() {
        mCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The bounds check keeps a stale position from indexing past a list that a newer
                // response has just refilled.
                if (position >= 0 && position < mActionAttendances.size()) {
                    ActionAttendance attendance = mActionAttendances.get(position);
                    if (attendance != null) {
                        // Passes the attendee's user_id as the "userId" extra to the profile
                        // route.
                        ARouter.getInstance().build("/user/info").withString("userId", attendance.getUser_id()).navigation();

                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }


    /**
     * 添加空视图
     */
    private void initEmptyView() {
        // The wrapper shows emptyView while the wrapped adapter has zero items, so refreshes must
        // be sent to the wrapper, not the inner adapter.
        mEmptyWrapper = new EmptyWrapper<>(mCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        // MATCH_PARENT lets the empty view fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.action_no_sign_up_num));
        mEmptyWrapper.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mEmptyWrapper);
    }


    private void getActionSignupList() {
        String url = SolneVexConfig.getApiUrl("/api/action/GetActionSignupList");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("action_id", mActionId);
        User user = SharedUtils.getUser(this);
        // User_id is added only when a user is stored, so a request without a login omits it.
        if (null != user) {
            params.put("User_id", user.getUser_id());
        }
        // GETACTIONSIGNUPLIST is the tag that handleMessage switches on to recognise this reply.
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETACTIONSIGNUPLIST);
    }

    /**
     * Suppresses the lint warning about a non-static inner Handler that holds the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ZLConstants.GETACTIONSIGNUPLIST:

                    try {
                        // A cast or parse failure is caught and printed, and the list stays as it
                        // was.
                        String json = (String) msg.obj;
                        ActionSigup signup = JSONObject.parseObject(json, ActionSigup.class);
                        if (null != signup) {
                            // Clearing first makes each response replace the list, so repeated
                            // loads do not duplicate attendees.
                            mActionAttendances.clear();
                            mActionAttendances.addAll(signup.getAction_signupList());
                            mEmptyWrapper.notifyDataSetChanged();
                            // For example, 3 sign-ups give the label followed by "(3)".
                            mTitle.setText(getResources().getString(R.string.action_already_registered) + "(" + mActionAttendances.size() + ")");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };

    /**
     * Binds one grid cell: the nickname or a placeholder, and a round avatar.
     */
    private class AttendanceAdapter extends CommonAdapter<ActionAttendance> {

        private AttendanceAdapter(Context context, int layoutId, List<ActionAttendance> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ActionAttendance attendance, int position) {
            // An empty or missing nickname shows a fixed placeholder label instead.
            if (StringUtils.isEmpty(attendance.getUser_nickname())) {
                holder.setText(R.id.name, "游客");
            } else {
                holder.setText(R.id.name, attendance.getUser_nickname());
            }
            ImageView head = holder.getView(R.id.head);
            // Requests the avatar thumbnail at size 100 rather than the full image.
            String imgRequest = SolneVexConfig.getZLThumbUrl(attendance.getUser_img(), 100);
            GlideUtils.loadImageRoundIcon(mActivity, imgRequest, head);
        }
    }
}
