/*
 * Shows one business type's paged message notices in a pull-to-refresh, load-more list, and opens
 * a message's target when it is tapped. Pages are fetched from the notice paging endpoint into
 * mMsgItems, which MsgAdapter renders through an EmptyWrapper. Page one replaces the list and
 * later pages append to it. Tapping an unread item marks it read locally and on the server, then
 * asks a hosting MessageHomeActivity to reload its unread count. A REQUEST_REFRESH event on the
 * EventBus reloads the list from page one.
 */
package com.solnevex.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.ViewPagerFragment;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.ZLDividerItemDecoration;
import com.solnevex.message.bean.MsgItem;
import com.solnevex.message.bean.MsgItemList;
import com.solnevex.message.view.MessageHomeActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends ViewPagerFragment
        implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the business type code for initBundle to read.
     */
    private static final String BUSINESSTYPECODE = "position";
    @BindView(R.id.swipe_target)
    RecyclerView      mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView        mSwipeLoadMoreFooter;
    @BindView(R.id.share_address)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * This wrapper, not mMsgAdapter, is the adapter set on the RecyclerView, so data changes are
     * announced through it.
     */
    private EmptyWrapper mEmptyWrapper;
    private MsgAdapter   mMsgAdapter;
    /**
     * Page number, starting at 1, of the page being requested; onLoadMore advances it and
     * onRefresh resets it.
     */
    private int          currentPage = 1;
    /**
     * Page count from the last successful response; zero until the first load returns.
     */
    private int          totalPager;
    private View         mEmptyView;
    private String       mBusinessTypeCode;
    /**
     * MsgAdapter renders this same list, so adding, clearing or editing items here changes what
     * appears after the next notify.
     */
    private List<MsgItem> mMsgItems = new ArrayList<>();

    /**
     * Use this factory instead of the constructor, so the business type code travels in the
     * fragment's arguments and is still there when the fragment is recreated.
     */
    public static MsgFragment newInstance(String business_type_code) {
        MsgFragment dataFragment = new MsgFragment();
        Bundle b = new Bundle();
        b.putString(BUSINESSTYPECODE, business_type_code);
        dataFragment.setArguments(b);
        return dataFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null){
            mBusinessTypeCode = bundle.getString(BUSINESSTYPECODE);
        }
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(com.solnevex.message.R.layout.msg_list, container, false);
    }

    @Override
    protected void initData() {
        // The check keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Order matters: initMsgRv creates mMsgAdapter, initEmptyView then wraps it, and only the
        // wrapper is attached to the list.
        initMsgRv();
        initEmptyView();
        mSwipeTarget.setAdapter(mEmptyWrapper);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getMsgList();
    }

    @Override
    protected void initWidget(View parentView) {
        // Relies on mMsgAdapter already existing from initMsgRv.
        mMsgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Ignores positions outside mMsgItems before reading the item.
                if (position >= 0 && position < mMsgItems.size()) {
                    MsgItem msgItem = mMsgItems.get(position);
                    String msgParam = msgItem.getMsg_param();
                    ActivityTool.goMsgTarget(mContext, msgParam, true);
                    // Only unread items (is_read 0) send the server update. The local flag flips
                    // at once without waiting for the response, and the wrapper is notified so the
                    // unread badge disappears.
                    if (msgItem.getIs_read() == 0) {
                        updateMsgRead(mContext, msgItem.getMsg_id());
                        msgItem.setIs_read(1);
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 更新已读
     */
    public void updateMsgRead(Context context, int msgId) {
        // Does nothing when no user is logged in. The msg_id is appended to the URL as a query
        // string and the POST is sent with no body params. Errors are ignored; only a success
        // reloads the unread count.
        if (LoginUtils.isLogin(context)) {
            String url = SolneVexConfig.getApiUrl("/api/MessageNotice/update_messagenotice_is_read");
            HttpParams params = new HttpParams();
            params.put("msg_id", msgId);
            String paramsUrl = url + StringUtils.getParamsUrl(params);
            NetHelper.reqPost(context, paramsUrl, null, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ZLLogger.debug("更新消息已读成功！");
                    resetMsgCount();
                }
                @Override
                public void onError(NetBean error) {
                }
            });

        }
    }

    /**
     * Sets up a vertical list with a divider decoration (15 passed to ZLDividerItemDecoration) and
     * builds mMsgAdapter over mMsgItems. The adapter is not attached here.
     */
    private void initMsgRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.addItemDecoration(new ZLDividerItemDecoration(mContext, 15));
        mSwipeTarget.setLayoutManager(manager);
        mMsgAdapter = new MsgAdapter(mContext, com.solnevex.message.R.layout.msg_item, mMsgItems);
    }

    /**
     * Builds the empty-state view: the no-messages text on a white background, stretched to fill
     * the list. It is handed to the wrapper, which displays it when the list has no items.
     */
    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper<>(mMsgAdapter);
        mEmptyView = View.inflate(mContext, com.solnevex.message.R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) mEmptyView.findViewById(com.solnevex.message.R.id.empty_tv);
        mEmptyView.setBackgroundResource(com.solnevex.message.R.color.white);
        tvEmpty.setText("暂无消息");
        mEmptyWrapper.setEmptyView(mEmptyView);
    }

    /**
     * Requests page currentPage with ZLConstants.PAGESIZE items, filtered by the park id from
     * shared settings, this fragment's business type code and receiver type "0".
     */
    private void getMsgList() {
        String url = SolneVexConfig.getApiUrl("/api/MessageNotice/page");
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(mContext);
        params.put("park_id", parkId);
        params.put("business_type_code", mBusinessTypeCode);
        params.put("receiver_type", "0");

        NetHelper.reqGet(mContext, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // An empty repData skips parsing but still notifies the wrapper below.
                    if (StringUtils.isNotEmpty(result.getRepData())) {
                        MsgItemList msgItemList = JSONObject.parseObject(result.getRepData(), MsgItemList.class);
                        if (msgItemList != null) {
                            totalPager = msgItemList.getPageCount();

                            // Page one replaces the list so refreshed results do not pile onto old
                            // ones; later pages append.
                            if (currentPage == 1) {
                                mMsgItems.clear();
                            }

                            // A page with no items marks load-more as finished and makes the empty
                            // view visible.
                            if ((msgItemList.getItems() != null) && msgItemList.getItems().size() > 0) {
                                mMsgItems.addAll(msgItemList.getItems());
                                mEmptyView.setVisibility(View.GONE);
                            } else {
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                mEmptyView.setVisibility(View.VISIBLE);
                            }
                            // Both spinners are stopped, whichever gesture started this request.
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setRefreshing(false);

                            // Reaching the last page ends load-more. With a page count of 3, the
                            // footer is marked done once page 3 arrives.
                            if (currentPage == totalPager) {
                                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            }
                        } else {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    mEmptyWrapper.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新未读消息数
     */
    private void resetMsgCount() {
        // Only a MessageHomeActivity host is asked to reload the unread count; a detached fragment
        // or any other host is skipped.
        if (getActivity() != null) {
            FragmentActivity mActivity = getActivity();
            if (mActivity instanceof MessageHomeActivity) {
                MessageHomeActivity homeActivity = (MessageHomeActivity) mActivity;
                homeActivity.getMsgNoRead();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Goes back to page one and clears the load-more end flag so further pages can load again.
        // The page-one response then replaces the list.
        currentPage = 1;
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMsgList();

    }

    @Override
    public void onLoadMore() {
        // Advances first and steps back if it has gone past the end. With totalPager 3 and
        // currentPage 3, it becomes 4, fails the check, returns to 3 and marks the footer done
        // without sending a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getMsgList();
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters to match initData, so EventBus stops delivering events to a destroyed
        // fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Delivered on the main thread, which onRefresh needs because it touches views. Other event
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void MessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == ZLConstants.REQUEST_REFRESH) {
            onRefresh();
        }
    }

    private class MsgAdapter extends CommonAdapter<MsgItem> {
        private MsgAdapter(Context context, int layoutId, List<MsgItem> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(ViewHolder holder, MsgItem msgItem, int position) {
            ImageView msgIcon = holder.getView(com.solnevex.message.R.id.msg_icon);

            // The unread badge shows only for is_read 0. Otherwise it is hidden explicitly, so a
            // recycled row does not keep it.
            if (msgItem.getIs_read() == 0) {//未读消息
                holder.setVisible(com.solnevex.message.R.id.shortcut_num, true);
            } else {//已读消息
                holder.setVisible(com.solnevex.message.R.id.shortcut_num, false);
            }

            // With no type image the icon is hidden. Otherwise a thumbnail URL is built by passing
            // the image and 100 to getZLThumbUrl, then loaded through
            // GlideUtils.loadImageViewGray.
            if (StringUtils.isEmpty(msgItem.getType_image())) {
                msgIcon.setVisibility(View.GONE);
            } else {
                msgIcon.setVisibility(View.VISIBLE);
                String url = SolneVexConfig.getZLThumbUrl(msgItem.getType_image(), 100);
                GlideUtils.loadImageViewGray(mContext, url, msgIcon);
            }

            holder.setText(com.solnevex.message.R.id.tv_title, msgItem.getMsg_title());
            TextView tvContent = holder.getView(com.solnevex.message.R.id.tv_content);
            tvContent.setText(msgItem.getMsg_text());
            // The created time is parsed with PATTERN_YMD_HMS and shown in the PATTERN_YMD_HM
            // layout.
            String time = DateUtil.formatString(msgItem.getCreated_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            holder.setText(com.solnevex.message.R.id.tv_time, time);//时间
        }
    }

}
