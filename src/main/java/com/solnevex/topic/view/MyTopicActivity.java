/*
 * Shows the current user's own topics as a paged, pull-to-refresh list with delete support.
 * getMyTopicPage requests currentPage, and one Handler processes list pages, errors and delete
 * confirmations. Page 1 replaces mTopicList and later pages append to it. A delete confirmed in a
 * dialog records the row in delPosition; when the server answers, that row is removed locally, or
 * the list is reloaded if it was the last row. Returning from a topic detail with the refresh
 * result code reloads from page 1.
 */
package com.solnevex.topic.view;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Topic;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.presenter.PersonOrderPresenter;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.topic.R;
import com.solnevex.topic.adapter.MyTopicAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题
 */
@Route(path = "/topic_of/my")
public class MyTopicActivity extends BaseActivity implements OnRefreshListener,OnLoadMoreListener{
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(com.solnevex.apex.R.id.share_address)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(com.solnevex.apex.R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    /**
     * Page count from the latest response; it stays 0 until the first one arrives.
     */
    private int totalPager;
    private int currentPage = 1;
    private MyTopicAdapter mAdapter;
    /**
     * Shared in place with mAdapter, so it is only cleared, appended to or trimmed, never
     * reassigned.
     */
    private List<TopicItem> mTopicList = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    /**
     * Row chosen for deletion. deleteTopic sets it, and both the confirm click and the DELETETOPIC
     * response read it.
     */
    private int delPosition;
    @Override
    public void setRootView() {
        setContentView(R.layout.my_topic);
    }

    @Override
    protected void initData() {
        // The title extra is optional; when it is empty, the default "my topic" string is shown.
        String title = getIntent().getStringExtra("title");
        if(StringUtils.isEmpty(title)){
            mTitle.setText(getResources().getString(R.string.my_topic));
        }else {
            mTitle.setText(title);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new MyTopicAdapter(this,R.layout.my_topic_item,mTopicList);
        // Must follow adapter creation, because the empty wrapper wraps mAdapter.
        initEmptyView();
        // The first page is requested before the refresh and load-more listeners are attached.
        getMyTopicPage();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        new PersonOrderPresenter(this,(LinearLayout) findViewById(R.id.order_lin),10, PersonOrderConfig.getPublishList(this));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(MyTopicActivity.this,TopicItemDetailActivity.class);
                intent.putExtra("topic",(Serializable) mTopicList.get(position));
                startActivityForResult(intent,ZLConstants.REQUEST_REFRESHTOPICLIST);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Taps on a topic's image open the same detail screen as a row tap.
        mAdapter.setOnImageItemListener(new MyTopicAdapter.ImageItemListener() {
            @Override
            public void itemClickListener(int position) {
                Intent intent = new Intent(MyTopicActivity.this,TopicItemDetailActivity.class);
                intent.putExtra("topic",(Serializable) mTopicList.get(position));
                startActivityForResult(intent,ZLConstants.REQUEST_REFRESHTOPICLIST);
            }
        });
        // The delete button's position goes to deleteTopic, which asks for confirmation first.
        mAdapter.setDelTopicListener(new MyTopicAdapter.DelTopicListener() {
            @Override
            public void delTopic(int position) {
                deleteTopic(position);
            }
        });
    }

    @Override
    @OnClick(com.solnevex.apex.R.id.back)
    public void limitClick(View view) {
        super.limitClick(view);
        // Closes the screen only when the back view sends the click.
        if(view.getId() == R.id.back){
            finish();
        }
    }

    private void initEmptyView() {
        mEmptyWrapper = new EmptyWrapper(mAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.un_release_topic));
        mEmptyWrapper.setEmptyView(emptyView);
        // The RecyclerView shows the wrapper, so the empty text appears whenever mTopicList has no
        // items.
        mRecyclerView.setAdapter(mEmptyWrapper);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Clears the end marker so that load-more works again after the reload.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getMyTopicPage();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented first and then checked. Past the last page it is set back to
        // totalPager, the spinner stops and the end footer is shown.
        currentPage++;
        if(currentPage<=totalPager){
            getMyTopicPage();
        }else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    private void getMyTopicPage(){
        String url = SolneVexConfig.getApiUrl("/api/Topic/MyTopicPage");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id",park_id);
        params.put("currentPage",currentPage);
        params.put("pageSize",ZLConstants.PAGESIZE);
        // The response arrives on handler with the MYTOPICPAGE message code, and the JSON string
        // is in obj.
        NetHelper.reqGet(this,url,params,handler,ZLConstants.MYTOPICPAGE);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case ZLConstants.MYTOPICPAGE:
                    // Any exception while parsing or updating is printed, and the rest of that
                    // message's handling is skipped.
                    try{
                        String data = (String) msg.obj;
                        if(StringUtils.isNotEmpty(data)){
                            Topic topic = JSONObject.parseObject(data,Topic.class);
                            if(topic!=null){
                                totalPager = topic.getPageCount();
                                // Page 1 replaces the list, while later pages append to it.
                                if(currentPage == 1){
                                    mTopicList.clear();
                                }
                                if(topic.getItems()!=null&&topic.getItems().size()>0){
                                    mTopicList.addAll(topic.getItems());
                                }else {
                                    // An empty page marks the end, even when the page count says
                                    // more pages remain.
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                }
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setRefreshing(false);
                                // For example, a pageCount of 1 after loading page 1 shows the end
                                // footer straight away.
                                if(currentPage == totalPager){
                                    mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                                }
                                mEmptyWrapper.notifyDataSetChanged();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // A failed request only stops both indicators; the list keeps its current
                // contents.
                case ZLConstants.ERROR:
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;
                case ZLConstants.DELETETOPIC:
                    ToastUtils.toast(getResources().getString(R.string.del_topic_success));
                    // Deleting the only row reloads from page 1, so the empty view and the page
                    // count come from the server.
                    if(mTopicList.size()==1){
                        onRefresh();
                    }else {
                        // For example, removing index 2 of 5 notifies removal at 2 and then
                        // rebinds from 2 onward, so the shifted rows get their new positions.
                        mTopicList.remove(delPosition);
                        mEmptyWrapper.notifyItemRemoved(delPosition);
                        mEmptyWrapper.notifyItemRangeChanged(delPosition,mTopicList.size());
                    }
                    break;
            }
        }
    };

    //删除话题
    private void deleteTopic(int position) {
        // Stored before the dialog opens, because the confirm click and the later DELETETOPIC
        // response both look up the row by this index.
        delPosition = position;
        final User user = SharedUtils.getUser(this);
        final ZLBaseDialog zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        zlDialog.setTitle(getResources().getString(R.string.is_delete_topic));
        zlDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/Topic/DeleteTopic");
                HttpParams params = new HttpParams();
                // The topic's info id is read from the row at delPosition when the user confirms.
                params.put("info_id", mTopicList.get(delPosition).getInfo_id());
                // If no user is stored, created_userid is left out of the request.
                if(user!=null){
                    params.put("created_userid",user.getUser_id());
                }
                // The outcome arrives on handler as DELETETOPIC, where the row is removed.
                NetHelper.reqPost(MyTopicActivity.this,url,params,handler,ZLConstants.DELETETOPIC);
                zlDialog.dismiss();
            }
        });
        zlDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A detail screen that returns the refresh result code causes a reload from page 1.
        if(requestCode==ZLConstants.REQUEST_REFRESHTOPICLIST&&resultCode==ZLConstants.RESULT_REFRESHTOPICLIST){
            onRefresh();
        }
    }
}
