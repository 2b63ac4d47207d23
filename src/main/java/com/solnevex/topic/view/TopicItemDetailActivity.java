/*
 * Shows one topic with its author, text, media and a paged comment list, and lets the user like,
 * share, comment on or delete the topic and delete comments. The topic comes either as a
 * serialized extra or is fetched by id; once known, setTopicData fills the header views, and
 * comment and like-state requests follow from onResume or from the detail reply. Every network
 * reply comes back to one Handler, switched on a request code, which updates the shared fields
 * mComments, currentPage, totalPager, mTotal and mIsAssent. The list is a chain of adapters: the
 * comment adapter inside an empty-view wrapper inside a header wrapper that holds up to three
 * header views.
 */
package com.solnevex.topic.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.UMShareAPI;
import com.solnevex.library.BaseApplication;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.Comment;
import com.solnevex.library.bean.CommentList;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.TopicItem;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.UMShareUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.topic.R;
import com.solnevex.topic.adapter.TopicItemDetailAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under the route path /topic/detail so it can be opened by path; the activity is also
 * its adapter's delete-comment callback and the swipe layout's refresh and load-more listener.
 */
@Route(path = "/topic/detail")
public class TopicItemDetailActivity extends BaseActivity implements TopicItemDetailAdapter.DelCommentCallBack, OnRefreshListener, OnLoadMoreListener {

    /**
     * The list, footer and swipe layout ids come from the com.solnevex.apex R class, not this
     * module's, so the layout set in setRootView must contain views with those shared ids for
     * binding to succeed.
     */
    @BindView(com.solnevex.apex.R.id.swipe_target)
    RecyclerView mCommentRLView;
    @BindView(com.solnevex.apex.R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(com.solnevex.apex.R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.fabulous_iv)
    ImageView mFabulousIv;
    @BindView(R.id.fabulous_tv)
    TextView mFabulousTv;
    @BindView(com.solnevex.apex.R.id.title)
    TextView mTitle;
    /**
     * Local request codes for replies; they share the Handler switch with the ZLConstants codes,
     * so their values must stay distinct from those.
     */
    private static final int DELETETOPIC = 1;
    private static final int GETCOMMENTPAGELIST = 2;
    /**
     * Null until it arrives as an extra or is parsed from the GETTOPICDETAILS reply; the request
     * methods and several click paths check it first.
     */
    private TopicItem mTopic;
    private User mUser;
    private TopicItemDetailAdapter mDetailAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private EmptyWrapper mEmptyWrapper;
    private ImageView mTopicDetailIcon;
    private TextView mTopicDetailName, mTopicDetailContent, mTopicDetailTime, mCommentNum, mDelTopic;
    private RecyclerView mPicsRlView;
    private CommonAdapter<MultiMedia> mPicAdapter;
    /**
     * setTopicData clears and refills this same list object rather than replacing it; the picture
     * adapter and the viewer opened on a picture tap both read it.
     */
    private List<MultiMedia> mMediaFiles = new ArrayList<>();
    /**
     * The list handed to the comment adapter: a page-1 reply clears it, later pages append, and a
     * confirmed delete removes one entry.
     */
    private List<Comment> mComments = new ArrayList<>();
    private ZLBaseDialog zlDialog;
    /**
     * Position reported by the adapter for the comment awaiting deletion; read when the
     * DELETETOPICCOMMENT reply arrives.
     */
    private int delPosition;
    /**
     * True once the server reports the topic as liked or a like succeeds; a tap on the like views
     * is ignored while it is true.
     */
    private boolean mIsAssent;
    /**
     * currentPage starts at 1; totalPager is the page count from the last comment reply and is 0
     * before any reply; mTotal is the comment count shown in the comment head.
     */
    private int currentPage = 1;
    private int totalPager;
    private int mTotal;

    @Override
    public void setRootView() {
        setContentView(R.layout.topic_item_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the screen opened with only info_id, mTopic is still null here, so both requests do
        // nothing. The 383 reply starts them once the topic has been parsed. Otherwise this
        // requests page 1 again, which clears mComments.
        currentPage = 1;
        getCommentPageList();
        queryAssent();
    }

    @Override
    protected void initData() {
        super.initData();
        mTitle.setText(R.string.topic_content);
        mUser = SharedUtils.getUser(this);
        zlDialog = new ZLBaseDialog(this).builderSelectTipDialog();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Order matters: the comment adapter must exist before initEmptyView wraps it, and
        // mEmptyWrapper must exist before initTopicContent wraps it in the header wrapper that
        // goes on the RecyclerView.
        iniTopicCommentRv();
        initEmptyView();
        initTopicContent(); //添加头部布局
        mCommentRLView.setAdapter(mHeaderAndFooterWrapper);
        // Without a TopicItem extra, falls back to fetching by info_id; in that case setTopicData
        // and the first requests run from the GETTOPICDETAILS reply.
        Serializable serializable = getIntent().getSerializableExtra("topic");
        if(serializable!=null&&serializable instanceof TopicItem){
            mTopic = (TopicItem) serializable;
            setTopicData();
        }else{
            String infoId = getIntent().getStringExtra("info_id");
            getTopicDetails(infoId);
        }
    }

    private void iniTopicCommentRv(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentRLView.setLayoutManager(linearLayoutManager);
        mDetailAdapter = new TopicItemDetailAdapter(this,R.layout.topic_item_comment,mComments);
        // Delete taps inside a comment row come back through delComment.
        mDetailAdapter.setDelCommentCallBack(this); //设置删除评论的接口回调
    }

    @Override
    protected void initWidget() {
        // The picture adapter is created in initTopicImg, only for topics with media, and that
        // calls this again once it exists.
        if(mPicAdapter != null){
            mPicAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Opens the viewer on the whole media list, starting at the tapped item's
                    // position within the picture adapter.
                    PicController p = new PicController(TopicItemDetailActivity.this);
                    p.addMultiMediaList(mMediaFiles);
                    p.setPosition(position);
                    p.start();
                }
                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * 初始化空界面
     */
    private void initEmptyView() {
        // The sofa_view layout is shown in place of the comments when the comment adapter has no
        // items; since the header wrapper is outside this one, the headers still appear above it.
        mEmptyWrapper = new EmptyWrapper(mDetailAdapter);
        View emptyView = View.inflate(this, R.layout.sofa_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        emptyView.setLayoutParams(params);
        mEmptyWrapper.setEmptyView(emptyView);
    }
    /**
     * 初始化话题
     */
    private void initTopicContent() {
        // Headers appear in the order added: this content head first, then the picture list (if
        // any) and the comment head added later by setTopicData.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mEmptyWrapper);
        View head_content = View.inflate(this, R.layout.topic_item_detail_head_content, null);
        RecyclerView.LayoutParams params_head = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        head_content.setLayoutParams(params_head);
        mTopicDetailIcon = (ImageView) head_content.findViewById(R.id.topic_detail_icon);
        mTopicDetailName = (TextView) head_content.findViewById(R.id.topic_item_detail_name);
        mTopicDetailContent = (TextView) head_content.findViewById(R.id.topic_item_detail_content);
        mTopicDetailTime = (TextView) head_content.findViewById(R.id.topic_item_detail_time);
        mHeaderAndFooterWrapper.addHeaderView(head_content);

        // Opens the author's user screen, only once the topic is known.
        mTopicDetailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mTopic != null){
                    ARouter.getInstance().build("/user/info").withString("userId", mTopic.getCreated_userid()).navigation();
                }
            }
        });
    }
    /**
     * 初始化图片控件
     */
    private void initTopicImg() {
        // The pictures are a vertical list built in code and added as a header row of the outer
        // list, with 15 dp side margins converted to pixels.
        mPicsRlView = new RecyclerView(this);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margins = DensityUtils.dp2px(this, 15);
        params.setMargins(margins, 0, margins, 0);
        mPicsRlView.setLayoutParams(params);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPicsRlView.setLayoutManager(linearLayoutManager);
        mPicAdapter = new CommonAdapter<MultiMedia>(this, R.layout.topic_item_pics, mMediaFiles) {
            @Override
            protected void convert(ViewHolder holder, MultiMedia item, int position) {
                showImage(holder,item);
            }
        };

        mPicsRlView.setAdapter(mPicAdapter);
        // Must run after mPicAdapter is assigned above, or initWidget skips the click listener.
        initWidget();
        // Added after the content head and before the comment head, so the pictures sit between
        // the topic text and the comment count.
        mHeaderAndFooterWrapper.addHeaderView(mPicsRlView);
    }
    /**
     * 调用Glide加载网络图片
     */
    private void showImage(ViewHolder holder, MultiMedia item) {
        String url = item.getUrl();
        ImageView sourIv = holder.getView(R.id.pic);
        // Items of type 3 get the play overlay and a thumbnail URL built at size 900; all other
        // items load their own URL.
        if(item.getType() == 3){
            holder.setVisible(R.id.iv_play, true);
            url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 900);
        }
        GlideUtils.loadImageViewGray(this, url, sourIv);
    }
    /**
     * 初始Topic评论头
     */
    private void initTopicComment() {
        // This head holds the comment count and the delete button; comment requests are only sent
        // after setTopicData has run, so mCommentNum is set when their replies write to it.
        View head = View.inflate(this, R.layout.topic_item_detail_head, null);
        RecyclerView.LayoutParams headParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        head.setLayoutParams(headParams);
        mCommentNum = (TextView) head.findViewById(R.id.comment_num);
        mDelTopic = (TextView) head.findViewById(R.id.del_topic);
        mHeaderAndFooterWrapper.addHeaderView(head);

    }
    /**
     * 设置话题显示的基本数据
     */
    private void setTopicData() {
        // Does nothing while mTopic is null.
        if(mTopic != null){
            mDetailAdapter.setTopic(mTopic);
            String url = SolneVexConfig.getZLThumbUrl(mTopic.getCreate_userImageUrl(), 100);
            GlideUtils.loadImageRoundIcon(this,url,mTopicDetailIcon);
            mTopicDetailName.setText(mTopic.getCreated_user_name());
            mTopicDetailTime.setText(mTopic.getShortTime());
            // The content view is made visible only when the topic has text; otherwise its
            // visibility from the layout is kept.
            if(StringUtils.isNotEmpty(mTopic.getInfo_Content())){
                mTopicDetailContent.setVisibility(View.VISIBLE);
                mTopicDetailContent.setText(mTopic.getInfo_Content());
            }

            /**
             * 处理媒体:
             * 有视频时解析视频的JSON列表,
             * 否则将以','分隔的图片地址拆分,逐项生成图片类型的媒体
             */

            mMediaFiles.clear();
            // A non-empty video JSON list takes precedence and the image string is then ignored;
            // otherwise each piece returned by splitByComma becomes one item of type 1, so
            // "a.jpg,b.jpg" gives two items.
            if(StringUtils.isNotEmpty(mTopic.getVideoUrl())){
                List<MultiMedia> mediaFiles = JSONObject.parseArray(mTopic.getVideoUrl(),MultiMedia.class);
                mMediaFiles.addAll(mediaFiles);
            } else if(StringUtils.isNotEmpty(mTopic.getImageUrl())){
                List<String> imageUrls = StringUtils.splitByComma(mTopic.getImageUrl());
                for(int i = 0; i< imageUrls.size(); i++){
                    MultiMedia multiMedia = new MultiMedia();
                    multiMedia.setUrl(imageUrls.get(i));
                    multiMedia.setType(1);
                    mMediaFiles.add(multiMedia);
                }
            }
            if(mMediaFiles != null && mMediaFiles.size() > 0){
                initTopicImg(); //添加图片列表头布局
            }
            initTopicComment(); //添加评论头布局
            if(mUser != null){ //如果登录了,查询用户是否为楼主
                // Only the topic's creator sees the delete button, with this activity set as its
                // click listener.
                boolean equals = TextUtils.equals(mTopic.getCreated_userid(), mUser.getUser_id());
                if(equals){ //楼主可见删除按钮
                    mDelTopic.setVisibility(View.VISIBLE);
                    mDelTopic.setOnClickListener(this);
                }
            }
            mFabulousTv.setText(mTopic.getAssent_count());
        }
    }
    /**
     * 分页获取Topic评论
     */
    private void getCommentPageList() {
        // Sends the topic id, current page and ZLConstants.PAGESIZE, plus created_userid only when
        // logged in; the reply arrives as GETCOMMENTPAGELIST.
        if(mTopic != null){
            String url = SolneVexConfig.getApiUrl("/api/TopicUserOp/GetCommentPageList");
            HttpParams params = new HttpParams();
            params.put("infoID",mTopic.getInfo_id());
            params.put("currentPage",currentPage);
            params.put("pageSize",ZLConstants.PAGESIZE);
            if(mUser != null) {
                params.put("created_userid", mUser.getUser_id());
            }
            NetHelper.reqGet(this, url, params, handler, GETCOMMENTPAGELIST);
        }
    }
    @Override
    public void onRefresh() {
        // Clears the end marker so load-more works again; because the page is 1, the reply
        // replaces mComments instead of appending.
        currentPage=1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getCommentPageList();
    }
    @Override
    public void onLoadMore() {
        // Example with totalPager 3: from page 2 this requests page 3; from page 3 the count goes
        // to 4, exceeds 3, is set back to 3, and the footer shows the end.
        currentPage++;
        if(currentPage <= totalPager){
            getCommentPageList();
        }else{
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }
    @OnClick({R.id.back,R.id.edit_comment,R.id.fabulous_iv,R.id.fabulous_tv,R.id.iv_more})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if(view.getId() == R.id.back){
            finish();
        }else if(view.getId() == R.id.edit_comment){
            // The comment editor opens only when logged in and the topic is known; the topic's
            // author is passed as the recipient, with "0" for the other reply fields.
            if(LoginUtils.isLogin(this) && mTopic != null) {
                Intent intent = new Intent(this,TopicEditCommentActivity.class);
                intent.putExtra("topic", mTopic);  //传递到评论界面出信息
                intent.putExtra("Up_ID", "0");
                intent.putExtra("Accept_User_ID", mTopic.getCreated_userid());
                intent.putExtra("Accept_User_NickName", "0");
                intent.putExtra("Accept_Topic", "0");
                startActivity(intent);
            }
        }else if(view.getId() == R.id.fabulous_iv || view.getId() == R.id.fabulous_tv){
            if(LoginUtils.isLogin(this)) {
                // Already-liked topics ignore the tap; "0" is passed as the comment id for a like
                // on the topic itself.
                if(!mIsAssent){
                    addAssent("0");
                }
            }
        }else if(view.getId() == R.id.iv_more){ //分享
            shareMsg();
        }else if(view.getId() == R.id.del_topic){ //删除Topic
            deleteTopic();
        }
    }
    /**
     * 分享话题
     */
    private void shareMsg() {
        if(mTopic == null){
            return;
        }
        // The topic's type name is the share title, and also the description when the topic has no
        // text.
        String title = mTopic.getInfo_typeName();
        String description = title;
        if(StringUtils.isNotEmpty(mTopic.getInfo_Content())){
            description = mTopic.getInfo_Content();
        }
        String shareUrl = SolneVexConfig.getTopicUrl(mTopic.getInfo_id());
        UMShareUtils shareUtils = new UMShareUtils(this);
        shareUtils.setUMWeb(title, description, shareUrl);
        shareUtils.openShareBoard();
    }
    /**
     * 友盟分享的OnActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the share SDK, which the share board opened in
        // shareMsg relies on.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 删除Topic
     */
    private void deleteTopic() {
        // The one dialog is shared with deleteComment, so its title and confirm action are
        // replaced each time before it is shown.
        zlDialog.setTitle(getResources().getString(R.string.is_delete_topic));
        zlDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/Topic/DeleteTopic");
                HttpParams params = new HttpParams();
                // Runs only when the confirm button is tapped; mTopic is read at that moment.
                params.put("info_id",mTopic.getInfo_id());
                if(mUser != null) {
                    params.put("created_userid",mUser.getUser_id());
                }
                NetHelper.reqPost(TopicItemDetailActivity.this, url, params, handler, DELETETOPIC);
            }
        });
        zlDialog.show();
    }
    /**
     * 删除评论
     */
    private void deleteComment(Comment comment){
        zlDialog.setTitle(getResources().getString(R.string.is_new_delete));
        zlDialog.setConfirm(getResources().getString(R.string.comfirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SolneVexConfig.getApiUrl("/api/TopicUserOp/Delete_topiccomment");
                HttpParams params = new HttpParams();
                // The comment id is sent as a string; the reply arrives as DELETETOPICCOMMENT.
                params.put("comment_Id",comment.getComment_Id()+""); //评论id
                params.put("User_id",mUser.getUser_id()); //登录用户id
                params.put("infoBigType",comment.getInfoBigType());
                NetHelper.reqPost(TopicItemDetailActivity.this,url,params,handler, ZLConstants.DELETETOPICCOMMENT);
            }
        });
        zlDialog.show();
    }
    /**
     * 点赞的方法
     */
    private void addAssent(final String commentId){
        // The park id and user are read fresh from shared storage here rather than taken from
        // mUser.
        if(mTopic == null){
            return;
        }
        String url = SolneVexConfig.getApiUrl("/api/TopicUserOp/AddAssent");
        HttpParams params = new HttpParams();
        String park_id = SharedUtils.getParkId(this);
        params.put("park_id",park_id);
        params.put("infoBigType", "0");
        params.put("infoType",mTopic.getInfo_type());
        params.put("infoID",mTopic.getInfo_id());
        User user = SharedUtils.getUser(this);
        if(user!=null){
            params.put("User_id",user.getUser_id());
        }
        params.put("comment_Id",commentId);
        // The reply arrives as ADDASSENT, which raises the displayed count by one.
        NetHelper.reqPost(this,url,params,handler, ZLConstants.ADDASSENT);
    }
    /**
     * 查询点赞状态和点赞数
     */
    private void queryAssent(){
        // Sends the same topic and park identifiers as addAssent; the reply arrives as QUERYASSENT
        // and sets mIsAssent and the count.
        if(mTopic != null){
            String url = SolneVexConfig.getApiUrl("/api/TopicUserOp/QueryAssent");
            HttpParams params = new HttpParams();
            params.put("infoBigType", "0");
            params.put("infoType",mTopic.getInfo_type());
            params.put("infoID",mTopic.getInfo_id());
            String park_id = SharedUtils.getParkId(this);
            params.put("park_id",park_id);
            User user = SharedUtils.getUser(this);
            if(user!=null){
                params.put("User_id",user.getUser_id());
            }
            NetHelper.reqPost(this,url,params,handler, ZLConstants.QUERYASSENT);
        }
    }
    /**
     * 获取服务器上话题的详细信息
     * @param infoId 根据话题ID查询
     */
    private void getTopicDetails(String infoId) {
        // Fetches the full topic by id; its GETTOPICDETAILS reply builds the headers and starts
        // the comment and like-state requests.
        String url = SolneVexConfig.getApiUrl("/api/Topic/GettopicDetails");
        HttpParams params = new HttpParams();
        params.put("info_id", infoId);
        NetHelper.reqGet(this, url, params, handler, ZLConstants.GETTOPICDETAILS);
    }
    @Override
    public void delComment(Comment comment,int position) {
        // delPosition is set after the dialog is shown, but the request is only sent on the
        // confirm tap, so it is in place before the reply that reads it.
        deleteComment(comment);
        delPosition = position;
    }
    /**
     * Activity销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }
    /**
     * 获得头布局Count
     */
    public int getHeadCount(){
        // Counts the header rows ahead of the comments: 1 before setTopicData runs, then the
        // content head, the picture list if there is media, and the comment head, so 3 for a topic
        // with pictures and 2 without.
        if(mHeaderAndFooterWrapper != null){
            return mHeaderAndFooterWrapper.getHeadersCount();
        }
        return 0;
    }
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case DELETETOPIC:  //删除Topic
                    // After deletion the application-wide refreshTopic flag is raised and the
                    // screen closes.
                    zlDialog.dismiss();
                    ToastUtils.toast("删除话题成功！");
                    BaseApplication.getInstance().refreshTopic = true;
                    mActivity.finish();
                    break;

                case ZLConstants.DELETETOPICCOMMENT:  //删除评论
                    zlDialog.dismiss();
                    ToastUtils.toast(getResources().getString(R.string.del_comment_success));
                    ZLLogger.debug("删除评论成功！"+delPosition);
                    // Removes the entry at the stored position, then refreshes the whole outer
                    // wrapper so header offsets need no calculation; with 10 comments the head
                    // then shows 9.
                    mComments.remove(delPosition);
                    mHeaderAndFooterWrapper.notifyDataSetChanged();
                    mTotal = mTotal - 1;
                    mCommentNum.setText(getResources().getString(R.string.comment_point)+"" +mTotal);
                    break;

                case GETCOMMENTPAGELIST: //评论分页数据
                    try {
                        // Any parse failure is caught and skips the rest of this branch.
                        String str = (String) msg.obj;
                        CommentList commentList = JSONObject.parseObject(str, CommentList.class);
                        List<Comment> comments = commentList.getItems();
                        mTotal = commentList.getTotal();
                        totalPager = commentList.getPageCount();
                        // Page 1 replaces the list so a refresh does not duplicate comments; other
                        // pages append.
                        if( currentPage == 1){
                            mComments.clear();
                        }
                        User user = SharedUtils.getUser(TopicItemDetailActivity.this);
                        if(comments != null && comments.size() > 0){
                            for(Comment comment : comments){
                                // A private comment is marked private when no one is logged in, or
                                // when its non-empty user id differs from the logged-in user's; a
                                // private comment by the logged-in user, or one with an empty user
                                // id, stays visible.
                                if(user == null && 1 == comment.getPrivate()){ //如果是隐私
                                    comment.setPrivacy(true);
                                }else if(1 == comment.getPrivate() && (user != null) &&
                                        StringUtils.isNotEmpty(comment.getUser_id()) &&
                                        !comment.getUser_id().equals(user.getUser_id())){
                                    comment.setPrivacy(true);
                                }
                                else{
                                    comment.setPrivacy(false);
                                }
                                mComments.add(comment);
                            }

                        }else{
                            // An empty page means there is nothing more to load.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                        mHeaderAndFooterWrapper.notifyDataSetChanged();
                        mCommentNum.setText(getResources().getString(R.string.comment_point)+"" +mTotal);
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // With 2 pages reported, a reply for page 2 also marks the end even when
                        // it held items.
                        if(currentPage == totalPager){
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case ZLConstants.GETTOPICDETAILS:  //话题详情
                    String topicJson = (String) msg.obj;
                    // Only this path sets the topic from the network; the headers are built first
                    // so the replies to the requests below find mCommentNum set.
                    mTopic = JSONObject.parseObject(topicJson, TopicItem.class);
                    setTopicData();
                    currentPage=1;
                    getCommentPageList();
                    queryAssent();
                    break;

                case ZLConstants.QUERYASSENT:  //查询是否已经点赞
                    try {
                        String str = (String) msg.obj;
                        JSONObject object = JSONObject.parseObject(str);
                        mIsAssent = object.getBoolean("IsAssent");
                        String assentNum = object.getString("AssentNum");
                        mFabulousTv.setText(assentNum);
                        // Only a true IsAssent switches the icon and count to blue; a false value
                        // leaves them as they were.
                        if(mIsAssent){
                            mFabulousIv.setImageResource(R.mipmap.give_thumbs_up_blue);
                            mFabulousTv.setTextColor(getResources().getColor(R.color.blue));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case ZLConstants.ADDASSENT:  //点赞成功
                    ToastUtils.toast(getResources().getString(R.string.assent_success));
                    ZLLogger.debug("点赞成功！");
                    try {
                        // Adds one to the displayed count, so "12" becomes "13"; if the text is
                        // not a plain integer, the exception is caught and the icon, color and
                        // mIsAssent stay unchanged.
                        int num = Integer.parseInt(mFabulousTv.getText().toString())+1;
                        mFabulousTv.setText(num+"");
                        mFabulousIv.setImageResource(R.mipmap.give_thumbs_up_blue);
                        mFabulousTv.setTextColor(getResources().getColor(R.color.blue));
                        mIsAssent = true;
                        BaseApplication.getInstance().refreshTopic = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case ZLConstants.ERROR:  //停止加载
                    // Stops both the load-more and refresh indicators so a failed request does not
                    // leave the swipe layout spinning.
                    mSwipeToLoadLayout.setLoadingMore(false);
                    mSwipeToLoadLayout.setRefreshing(false);
                    break;

                default:break;
            }
        }

    };


}
