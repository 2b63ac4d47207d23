/*
 * Shows a paged two-column grid of photo and video posts for the current park, fetched from the
 * CasualPicture page API, and lets the user like posts, open them or create new ones.
 * Pull-to-refresh and load-more both go through getCasualPicture. That method shares currentPage,
 * totalPager and mPhotoBeans with the scroll listener and the adapter: page 1 replaces the list
 * and later pages append to it. Likes, the detail screen and the create flow all come back to
 * onRefresh, either directly or through request code 66 in onActivityResult. Taking a photo first
 * opens a help page while the first_rp flag reads true, and otherwise opens a camera or gallery
 * dialog.
 */
package com.solnevex.readilyphoto.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.AnimatorUtil;
import com.solnevex.library.widget.FooterView;
import com.solnevex.readilyphoto.bean.ReadilyPhotoBean;
import com.solnevex.readilyphoto.bean.ReadilyPhotoList;
import com.solnevex.readilyphoto.bean.RpImg;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/readily/photo")
public class ReadilyPhotoActivity extends BaseFragmentActivity
        implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.lease_time)
    TextView mMore;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.call_iv_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(com.solnevex.readilyphoto.R.id.originalLayout)
    ImageView mTakePhoto;

    /**
     * Wraps mPhotoAdapter so emptyView can be shown; list changes are announced through this
     * wrapper, not the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;
    private ReadilyPhotoAdapter mPhotoAdapter;
    /**
     * Backing list shared by reference with mPhotoAdapter; it is changed in place, so the grid
     * sees new items once mEmptyWrapper is notified.
     */
    private List<ReadilyPhotoBean> mPhotoBeans = new ArrayList<>();
    /**
     * currentPage is the 1-based page being requested and totalPager is the page count from the
     * last response; since both start at 1, scrolling to the bottom triggers no load-more before a
     * response arrives.
     */
    private int currentPage = 1, totalPager = 1;
    private View emptyView;
    /**
     * Tracks whether mTakePhoto is shown, so each scroll direction animates it only when the state
     * actually changes.
     */
    private boolean isShow = true;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.readilyphoto.R.layout.rp_readilyphoto_home);
    }

    @Override
    protected void initData() {
        // The title is read from SharedUtils under park_pat with 随手拍 as fallback; with that
        // fallback, mMore reads 我的随手拍.
        String title = SharedUtils.getModelTitle(this, "park_pat", "随手拍");
        mTitle.setText(title);
        mMore.setText(String.format("我的%s", title));

        // Must run before getCasualPicture, because the response callback touches mEmptyWrapper
        // and emptyView.
        initRecyclerView();
        // The first load passes true to show the loading indicator; refresh and load-more pass
        // false.
        getCasualPicture(true);
    }

    private void initRecyclerView() {
        mSwipeTarget.setBackgroundResource(com.solnevex.readilyphoto.R.color.background);
        mSwipeTarget.setPadding(DensityUtils.dp2px(this, 5), 0, 0, DensityUtils.dp2px(this, 10));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mSwipeTarget.setLayoutManager(layoutManager);

        mPhotoAdapter = new ReadilyPhotoAdapter(this, com.solnevex.readilyphoto.R.layout.rp_home_item, mPhotoBeans);
        ((DefaultItemAnimator) mSwipeTarget.getItemAnimator()).setSupportsChangeAnimations(false);
        mEmptyWrapper = new EmptyWrapper<>(mPhotoAdapter);
        emptyView = View.inflate(this, com.solnevex.readilyphoto.R.layout.no_content_view, null);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lParams);
        // Starts hidden so the no-data text does not appear before the first response;
        // getCasualPicture and onListFailed toggle it afterwards.
        emptyView.setVisibility(View.GONE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.readilyphoto.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.readilyphoto.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy hides the take-photo button and negative dy shows it; a dy of 0
                // changes nothing.
                if (dy != 0) {
                    if (dy > 0) {//上滑
                        if (isShow) {
                            AnimatorUtil.showOrHideView(mTakePhoto, false);
                            isShow = false;
                        }
                    } else {//下滑
                        if (!isShow) {
                            AnimatorUtil.showOrHideView(mTakePhoto, true);
                            isShow = true;
                        }
                    }
                }
            }

            @Override

            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) returns false once the list cannot move further down,
                    // so !isBottom means the end of the list has been reached.
                    boolean isBottom = recyclerView.canScrollVertically(1);
                    if (!isBottom) {
                        // More is requested only while this check passes: currentPage 2 with
                        // totalPager 3 starts loading, but 3 with 3 does not. onLoadMore clamps
                        // the page if it ever passes totalPager.
                        if (currentPage != totalPager) {
                            mSwipeToLoadLayout.setLoadingMore(true);
                        }
                    }
                }
            }
        });
        mPhotoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.setClass(ReadilyPhotoActivity.this, ReadilyPhotoDetailActivity.class);
                // position indexes mPhotoBeans directly. The bean goes as a Serializable extra
                // under rp_detail, and request code 66 makes a RESULT_OK return reload the list.
                intent.putExtra("rp_detail", (Serializable)mPhotoBeans.get(position));
                startActivityForResult(intent, 66);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.more, R.id.take_photo})
    public void limitClick(View view) {
        // super.limitClick runs for every click before the id is matched.
        super.limitClick(view);
        int viewId = view.getId();
        if (viewId == com.solnevex.readilyphoto.R.id.back) {
            finish();

        } else if (viewId == com.solnevex.readilyphoto.R.id.more) {
            startActivity(new Intent(this, ReadilyPhotoMineActivity.class));


        } else if (viewId == com.solnevex.readilyphoto.R.id.take_photo) {
            showHelp();

        }
    }

    /**
     * 显示介绍页
     */
    private void showHelp() {
        // first_rp defaults to true and is only read in this method, so the help page keeps
        // showing until something stores false under that key.
        boolean firstRp = (boolean) SharedUtils.get(this, "first_rp", true);
        if (firstRp) {
            String url = SolneVexConfig.getAgreementUrl("photo_help_document");
            Intent intent = new Intent(this, KnowRpActivity.class);
            intent.putExtra("url", url);
            // Started with code 66, so a RESULT_OK return from the help page reloads the list; it
            // does not open the dialog.
            startActivityForResult(intent, 66);
        } else {
            showBottomDialog();
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and clears the end marker; the old items stay on screen until the
        // response arrives, when page 1 clears mPhotoBeans.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        getCasualPicture(false);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced first and checked after. With totalPager 3, page 3 becomes 4, fails
        // the check, is set back to 3, and the footer shows the end without sending a request.
        currentPage++;
        if (currentPage <= totalPager) {
            getCasualPicture(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    /**
     * 弹出对话框
     */
    private void showBottomDialog() {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(ReadilyPhotoActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.readilyphoto.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The gallery result comes back to onActivityResult under REQUEST_ALBUM_OK.
                PermissionUtils.requestMedia(ReadilyPhotoActivity.this, 1, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    /**
     * 随手拍列表
     *
     * @param showLoad 是否加载动态图
     */
    private void getCasualPicture(boolean showLoad) {
        String url = SolneVexConfig.getApiUrl("/api/CasualPicture/page");
        HttpParams params = new HttpParams();
        // currentPage is sent as a string, together with ZLConstants.PAGESIZE, the stored park id
        // and is_open set to true.
        params.put("currentPage", "" + currentPage);//当前页
        params.put("pageSize", ZLConstants.PAGESIZE);
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("is_open", "true");
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Refreshing stops on every success, even when the body then fails to parse.
                if (mSwipeToLoadLayout.isRefreshing()) {
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                try {
                    ReadilyPhotoList readilyPhotoList = JSONObject.parseObject(result.getRepData(), ReadilyPhotoList.class);
                    if (readilyPhotoList != null) {
                        // totalPager is updated on every parsed response, so the later load-more
                        // checks use the server's latest page count.
                        totalPager = readilyPhotoList.getPageCount();
                        // Page 1 replaces the list; any later page appends to it.
                        if (currentPage == 1) {
                            mPhotoBeans.clear();
                        }
                        if (readilyPhotoList.getItems() != null && readilyPhotoList.getItems().size() > 0) {
                            mPhotoBeans.addAll(readilyPhotoList.getItems());
                            emptyView.setVisibility(View.GONE);
                        } else {
                            // A missing or empty item list marks the end of loading and shows
                            // emptyView.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                        mSwipeToLoadLayout.setLoadingMore(false);
                        // For example, a first response with pageCount 1 marks the end at once, so
                        // scrolling to the bottom asks for nothing more.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from parsing or from the list updates are printed and swallowed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                // Both a request error and onNetConned go to onListFailed after the base callback
                // has handled them.
                super.onError(error);
                onListFailed();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                onListFailed();
            }
        }, showLoad);
    }

    /**
     * On a failed or unconnected request, emptyView is shown and the loaded items are left as they
     * are; a failed load-more steps currentPage back.
     */
    private void onListFailed() {
        if (mSwipeToLoadLayout.isRefreshing()) {
            mSwipeToLoadLayout.setRefreshing(false);
        }
        if (mSwipeToLoadLayout.isLoadingMore()) {
            mSwipeToLoadLayout.setLoadingMore(false);
            if (currentPage > 1) {
                currentPage--;
            }
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 点赞
     */
    private void doLike(int id) {
        String url = SolneVexConfig.getApiUrl("/api/CasualPicture/dolike");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        // id and park_id are appended to the URL as query parameters, and the POST itself carries
        // null params.
        params.put("id", id);
        url = url + StringUtils.getParamsUrl(params);
        NetHelper.reqPost(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // On success the whole list reloads from page 1, so the like state and count shown
                // come from the server.
                onRefresh();
            }

        });
    }

    /**
     * 取消点赞
     */
    private void disLike(int id) {
        String url = SolneVexConfig.getApiUrl("/api/CasualPicture/DisLike");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        params.put("park_id", parkId);
        params.put("id", id);
        url = url + StringUtils.getParamsUrl(params);
        NetHelper.reqPost(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Reloads from page 1 on success, just as doLike does.
                onRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 6: a path from PermissionUtils, with type 2 for a video file and 1 otherwise. Code
        // 5 with result 5: a MultiMedia extra keyed by its simple class name; its type 1 stays 1
        // and any other value becomes 2. Code 66: reload from page 1.
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            String path = PermissionUtils.getImagePath(data, this);
            // The create screen gets the chosen file's path and a type; it is started with 66, so
            // a RESULT_OK return reloads this list.
            Intent intent = new Intent(this, CreateReadilyPhotoActivity.class);
            intent.putExtra("imagePath", path);
            if(StringUtils.isVideoFile(path)){
                intent.putExtra("type",2);
            }else{
                intent.putExtra("type", 1);
            }
            startActivityForResult(intent, 66);

        }else if (requestCode==ZLConstants.REQUEST_CAMERA && resultCode==ZLConstants.REQUEST_CAMERA) {
            if (data != null) {
                // The MultiMedia extra is read under its class's simple name; a null data intent
                // or a missing extra does nothing.
                MultiMedia multiMedia = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                if (multiMedia != null) {
                    Intent intent =new Intent(this,CreateReadilyPhotoActivity.class);
                    intent.putExtra("imagePath", multiMedia.getUrl());
                    intent.putExtra("type", multiMedia.getType()==1?1:2);
                    startActivityForResult(intent,66);
                }
            }

        } else if (requestCode == 66 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * 点赞按钮监听
     */
    class ZanListener implements View.OnClickListener {
        private ViewHolder mHolder;
        private ReadilyPhotoBean mPhotoBean;

        private ZanListener(ViewHolder holder, ReadilyPhotoBean photoBean) {
            mHolder = holder;
            mPhotoBean = photoBean;
        }

        @Override
        public void onClick(final View view) {
            // The button is disabled for 800 ms to block repeated taps. Whether to like or unlike
            // is decided from mPhotoBean as it was bound, which changes only after onRefresh
            // reloads the list.
            view.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 800);
            if (mPhotoBean.isIs_like()) {
                disLike(mPhotoBean.getId());
            } else {
                doLike(mPhotoBean.getId());
            }
        }
    }

    /**
     * Binds each ReadilyPhotoBean into rp_home_item, using square cells sized by mImageResize;
     * that size is computed once per adapter from DensityUtils.getImageResize.
     */
    private class ReadilyPhotoAdapter extends CommonAdapter<ReadilyPhotoBean> {
        private int mImageResize = DensityUtils.getImageResize(mContext,2, 15);

        private ReadilyPhotoAdapter(Context context, int layoutId, List<ReadilyPhotoBean> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ReadilyPhotoBean photoBean, int position) {
            // The cell width and both sides of the rl_top square are all set to mImageResize.
            ViewGroup.LayoutParams cvLayoutParams = holder.getConvertView().getLayoutParams();
            cvLayoutParams.width = mImageResize;
            RelativeLayout relativeLayout =  holder.getView(com.solnevex.readilyphoto.R.id.rl_top);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.width =layoutParams.height =  mImageResize;
            String imageUrl = photoBean.getImageUrl();
            ImageView ivRpImg = holder.getView(com.solnevex.readilyphoto.R.id.rp_img);
            // imageUrl holds a JSON array of RpImg; only the first entry is shown, and a null or
            // empty array loads no image.
            List<RpImg> rpImgs = JSONObject.parseArray(imageUrl, RpImg.class);
            // pic_play is hidden at the start of every bind so a recycled cell does not keep a
            // video marker.
            holder.setVisible(com.solnevex.readilyphoto.R.id.pic_play, false);
            if (rpImgs != null && rpImgs.size() > 0) {
                RpImg rpImg = rpImgs.get(0);
                // Type 2 shows the play overlay and asks for a 900 thumbnail; any other type asks
                // for 300. Both are drawn with corner radius 10.
                if (rpImg.getType()==2){//视频
                    holder.setVisible(com.solnevex.readilyphoto.R.id.pic_play, true);
                    String url = SolneVexConfig.getZLThumbUrl(rpImg.getUrl(), 900);
                    GlideUtils.loadCornerImageView(mContext, url, ivRpImg, 10);
                }else{
                    String url = SolneVexConfig.getZLThumbUrl(rpImg.getUrl(), 300);
                    GlideUtils.loadCornerImageView(mContext, url, ivRpImg, 10);
                }
            }
            ImageView head = holder.getView(com.solnevex.readilyphoto.R.id.iv_head);
            // The avatar is requested as a 100 thumbnail and drawn as a circle.
            String url = SolneVexConfig.getZLThumbUrl(photoBean.getPhoto(), 100);
            GlideUtils.loadImageCircle(mContext, url, head);
            if (photoBean.isIs_like()){
                holder.setImageResource(com.solnevex.readilyphoto.R.id.iv_zan, com.solnevex.readilyphoto.R.mipmap.give_thumbs_up_blue);
            }else {
                holder.setImageResource(com.solnevex.readilyphoto.R.id.iv_zan, com.solnevex.readilyphoto.R.mipmap.comment_zan);
            }
            holder.setText(com.solnevex.readilyphoto.R.id.rp_remark, photoBean.getRemark());
            holder.setText(com.solnevex.readilyphoto.R.id.tv_name, photoBean.getNike_name());
            holder.setText(com.solnevex.readilyphoto.R.id.tv_zan, "" + photoBean.getLike_count());
            // A new ZanListener is made on each bind and holds this bean, so a click acts on the
            // item the cell currently shows.
            holder.setOnClickListener(com.solnevex.readilyphoto.R.id.ll_zan, new ZanListener(holder, photoBean));
        }
    }
}
