/*
 * Lists casual-picture entries for the park id held in SharedUtils, fetched page by page from the
 * CasualPicture/page endpoint with is_open set to false, in a two-column grid with pull-to-refresh
 * and load-more. The fields currentPage and totalPager are shared by the refresh and load-more
 * listeners, the scroll listener and the request callbacks: listeners move the page number,
 * callbacks confirm or roll it back. mPhotoBeans is the single list behind the adapter, so every
 * change is followed by a notify on the EmptyWrapper. Tapping an item opens
 * ReadilyPhotoDetailActivity for result 66, and a like toggle, an OK result or a
 * READILY_PHOTO_REFRESH event all reload from page 1.
 */
package com.solnevex.readilyphoto.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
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
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.event.MessageEvent;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.TabPageIndicator;
import com.solnevex.readilyphoto.bean.ReadilyPhotoBean;
import com.solnevex.readilyphoto.bean.ReadilyPhotoList;
import com.solnevex.readilyphoto.bean.RpImg;
import com.solnevex.readilyphoto.fragment.ReadilyPhotoFragment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ARouter path lets other modules open this screen by that string instead of by class.
 */
@Route(path = "/readily_mine/photo")
public class ReadilyPhotoMineActivity extends BaseFragmentActivity implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.title)
    TextView mTitle;

    @BindView(com.solnevex.readilyphoto.R.id.original)
    TabPageIndicator mTabs;

    @BindView(com.solnevex.readilyphoto.R.id.button_apply)
    ViewPager mViewPager;

    /**
     * Its load-more-end flag is set once the last page or an empty page arrives, and cleared again
     * by onRefresh.
     */
    @BindView(R.id.swipe_load_more_footer)
    FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    /**
     * Drives onRefresh and onLoadMore; every request callback clears its refreshing and
     * loading-more flags.
     */
    @BindView(R.id.call_iv_lin)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Wraps mPhotoAdapter so emptyView can stand in for the list; all change notifications go to
     * this wrapper, not to the inner adapter.
     */
    private EmptyWrapper mEmptyWrapper;

    /**
     * Hidden when a page brings items, shown when a page is empty or a request fails.
     */
    private View emptyView;

    /**
     * The same instance is handed to ReadilyPhotoAdapter, so clear and addAll here plus a wrapper
     * notify are what update the grid; item clicks also index into it.
     */
    private List<ReadilyPhotoBean> mPhotoBeans = new ArrayList<>();
    private ReadilyPhotoAdapter mPhotoAdapter;

    /**
     * One-based page number sent to the server; onLoadMore raises it before the request and
     * failure callbacks lower it again.
     */
    private int currentPage = 1;

    /**
     * Page count from the last parsed response; starting at 1 makes currentPage equal totalPager
     * before any response, so the scroll listener does not ask for more.
     */
    private int totalPager = 1;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.readilyphoto.R.layout.rp_readilyphoto_mine);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registering twice makes EventBus throw, so the check keeps a repeated initData from
        // failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String title = SharedUtils.getModelTitle(this, "park_pat", "随手拍");
        mTitle.setText(title);
        // Must run before getCasualPicture, because the request callback uses emptyView and
        // mEmptyWrapper, which are created there.
        initRecyclerView();
        // Only this first load passes true for the progress flag; later loads pass false.
        getCasualPicture(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent messageEvent) {
        // Any other event code is ignored; the MAIN thread mode lets onRefresh touch views
        // directly.
        if (messageEvent.getCode() == ZLConstants.READILY_PHOTO_REFRESH) {
            // 通知界面刷新
            ZLLogger.debug("刷新列表---------");
            onRefresh();
        }
    }

    private void initTabStrip() {
        // Connects a four-page fragment adapter to the tab indicator, with gray text for tabs and
        // black for the selected one.
        TagPagerAdapter tagAdapter = new TagPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(tagAdapter);
        mTabs.setViewPager(mViewPager);
        mTabs.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        mTabs.setTextColor(ContextCompat.getColor(this, com.solnevex.readilyphoto.R.color.gray));
        mTabs.setTextColorSelected(ContextCompat.getColor(this, com.solnevex.readilyphoto.R.color.black));
    }

    private void initRecyclerView() {
        mSwipeTarget.setBackgroundResource(com.solnevex.readilyphoto.R.color.background);
        // Five dp of left padding and ten dp of bottom padding around the grid.
        mSwipeTarget.setPadding(DensityUtils.dp2px(ReadilyPhotoMineActivity.this, 5), 0, 0, DensityUtils.dp2px(ReadilyPhotoMineActivity.this, 10));
        // Two columns, matching the column count given to getImageResize in the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mSwipeTarget.setLayoutManager(layoutManager);
        mPhotoAdapter = new ReadilyPhotoAdapter(this, com.solnevex.readilyphoto.R.layout.rp_mine_item, mPhotoBeans);
        mEmptyWrapper = new EmptyWrapper<>(mPhotoAdapter);
        // Inflated with no parent, so its layout params are set by hand on the next lines.
        emptyView = View.inflate(this, com.solnevex.readilyphoto.R.layout.no_content_view, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(lp);
        // Kept hidden until a response decides whether the list is empty.
        emptyView.setVisibility(View.GONE);
        TextView tvEmpty = (TextView) emptyView.findViewById(com.solnevex.readilyphoto.R.id.empty_tv);
        tvEmpty.setText(getResources().getString(com.solnevex.readilyphoto.R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(mEmptyWrapper);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                /**
                 * newState==0，滚动停止；newState==1，正在滑动；newState==2，手指做了抛的动作（手指离开屏幕前，用力滑了一下）
                 */
                if (newState == 0 && !ViewCompat.canScrollVertically(recyclerView, 1) && currentPage != totalPager) {
                    // Reached only when scrolling has stopped (state 0), the list cannot move
                    // further down and the last page is not loaded yet; e.g. currentPage 2 of
                    // totalPager 5 asks the swipe layout to start loading more.
                    mSwipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mPhotoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                intent.setClass(ReadilyPhotoMineActivity.this, ReadilyPhotoDetailActivity.class);
                // The position comes from the inner adapter and indexes mPhotoBeans directly; the
                // bean goes out as a Serializable extra along with is_mine set to true.
                intent.putExtra("rp_detail", (Serializable) mPhotoBeans.get(position));
                intent.putExtra("is_mine", true);
                // Request code 66 is what onActivityResult checks before reloading.
                startActivityForResult(intent, 66);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        super.limitClick(view);
        int id = view.getId();
        // Only the back button finishes the screen; other ids just pass through super.limitClick.
        if (id == com.solnevex.readilyphoto.R.id.back) {
            finish();
        }
    }


    @Override
    public void onRefresh() {
        // The list is not cleared here; the success callback clears it when currentPage is 1, so
        // old items stay on screen until new data arrives, and also if the request fails.
        currentPage = 1;
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
        // 网络请求
        getCasualPicture(false);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the callback sees the page it asked for. With totalPager 3
        // and currentPage 3, it becomes 4, exceeds 3, is set back to 3, loading stops and the
        // footer is marked as ended.
        currentPage++;
        if (currentPage <= totalPager) {
            getCasualPicture(false);
        } else {
            currentPage = totalPager;
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK. Only a result for request 66 reloads, starting again from page 1.
        if (requestCode == 66 && resultCode == RESULT_OK) {
            // 网络请求
            onRefresh();
        }
    }

    /**
     * 获取随手拍列表数据
     */
    private void getCasualPicture(boolean isShowProgress) {
        String baseUrl = SolneVexConfig.getApiUrl("/api/CasualPicture/page");
        HttpParams httpParams = new HttpParams();
        // Page number is sent as a string, together with the shared page size, the stored park id
        // and is_open false.
        httpParams.put("currentPage", currentPage + "", new boolean[0]);
        httpParams.put("pageSize", ZLConstants.PAGESIZE, new boolean[0]);
        String parkId = SharedUtils.getParkId(this);
        httpParams.put("park_id", parkId, new boolean[0]);
        httpParams.put("is_open", false, new boolean[0]);
        NetHelper.reqGet(this, baseUrl, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                try {
                    // Any parse or update exception is caught and printed; a null result skips
                    // every update below.
                    ReadilyPhotoList photoList = JSONObject.parseObject(result.getRepData(), ReadilyPhotoList.class);
                    if (photoList != null) {
                        // totalPager is updated first so the end check below uses the new count.
                        totalPager = photoList.getPageCount();
                        // Page 1 replaces the list, later pages append to it.
                        if (currentPage == 1) {
                            mPhotoBeans.clear();
                        }
                        if (photoList.getItems() != null && photoList.getItems().size() > 0) {
                            mPhotoBeans.addAll(photoList.getItems());
                            emptyView.setVisibility(View.GONE);
                        } else {
                            // A page with no items marks the end and shows the empty view.
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        mEmptyWrapper.notifyDataSetChanged();
                        mSwipeToLoadLayout.setLoadingMore(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                        // E.g. with pageCount 3, receiving page 3 marks the footer as ended.
                        if (currentPage == totalPager) {
                            mSwipeLoadMoreFooter.setLoadMoreEnd(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; e.g. a failed page 2 returns to 1, while page 1 is never lowered.
                if (currentPage > 1) {
                    currentPage--;
                }
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setRefreshing(false);
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetConned(NetBean error) {
                // A connection problem is handled exactly like onError.
                super.onNetConned(error);
                if (currentPage > 1) {
                    currentPage--;
                }
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setRefreshing(false);
                emptyView.setVisibility(View.VISIBLE);
            }
        }, isShowProgress);
    }

    private void doLike(int unId) {
        // Parameters are appended to the URL through getParamsUrl and the POST body is null; only
        // onSuccess is overridden, so other outcomes go to HttpCallback's own handling.
        String baseUlr = SolneVexConfig.getApiUrl("/api/CasualPicture/dolike");
        HttpParams httpParams = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        httpParams.put("park_id", parkId, new boolean[0]);
        httpParams.put("id", unId, new boolean[0]);
        String url = baseUlr + StringUtils.getParamsUrl(httpParams);
        NetHelper.reqPost(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Reloading from page 1 is how the new like state and count reach the grid; the
                // bean itself is never changed locally.
                onRefresh();
            }
        });
    }

    /*
     * 取消 点赞
     */
    private void disLike(int unId) {
        // Same shape as doLike against the DisLike endpoint, and likewise reloads on success.
        String baseUlr = SolneVexConfig.getApiUrl("/api/CasualPicture/DisLike");
        HttpParams httpParams = new HttpParams();
        String parkId = SharedUtils.getParkId(this);
        httpParams.put("park_id", parkId, new boolean[0]);
        httpParams.put("id", unId, new boolean[0]);
        String url = baseUlr + StringUtils.getParamsUrl(httpParams);
        NetHelper.reqPost(this, url, null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                onRefresh();
            }
        });
    }

    /**
     * Four fixed titles define both the tab labels and the page count; each page is a
     * ReadilyPhotoFragment built from its index.
     */
    private class TagPagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {"全部", "待处理", "已处理", "已审阅"};

        private TagPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid positions are 0 to 3, the bounds of TITLES.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {

            return ReadilyPhotoFragment.newInstance(position);
        }
    }

    private class ReadilyPhotoAdapter extends CommonAdapter<ReadilyPhotoBean> {


        /**
         * Cell width in pixels, computed once from getImageResize with 2 columns and 15.
         */
        private int mImageResize;

        private ReadilyPhotoAdapter(Context context, int layoutId, List<ReadilyPhotoBean> datas) {
            super(context, layoutId, datas);
            mImageResize = DensityUtils.getImageResize(mContext, 2, 15);
        }

        @Override
        protected void convert(ViewHolder viewHolder, ReadilyPhotoBean photoBean, int position) {
            // 设置动态宽高
            ViewGroup.LayoutParams layoutParams = viewHolder.getConvertView().getLayoutParams();
            // The item gets the computed width, and rl_top below gets the same value as both width
            // and height, making the image area square.
            layoutParams.width = mImageResize;
            // 动态设置宽高
            RelativeLayout relativeLayout = viewHolder.getView(com.solnevex.readilyphoto.R.id.rl_top);
            ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
            params.width = params.height = mImageResize;
            String imgUrl = photoBean.getImageUrl();
            ImageView mImageView = viewHolder.getView(com.solnevex.readilyphoto.R.id.rp_img);
            // The image field holds a JSON array; only its first element is shown.
            List<RpImg> rpImgs = JSONObject.parseArray(imgUrl, RpImg.class);
            // Reset on every bind because holders are recycled, so a play icon from a previous
            // item does not stay on a reused cell.
            viewHolder.setVisible(com.solnevex.readilyphoto.R.id.pic_play,false);
            if (rpImgs != null && rpImgs.size() > 0) {
                RpImg rpImg = rpImgs.get(0);
                // 判断类型
                if (rpImg.getType()==2){
                    //显示播放图标
                    viewHolder.setVisible(com.solnevex.readilyphoto.R.id.pic_play,true);
                    // Type 2 entries request the thumbnail with 900 and show the play icon; other
                    // types use 300.
                    String url = SolneVexConfig.getZLThumbUrl(rpImg.getUrl(), 900);
                    GlideUtils.loadCornerImageView(mContext, url, mImageView,10);
                }else{
                    // 生成缩略图优化
                    String url = SolneVexConfig.getZLThumbUrl(rpImg.getUrl(), 300);
                    GlideUtils.loadCornerImageView(mContext, url, mImageView,10);
                }
            }
            viewHolder.setText(com.solnevex.readilyphoto.R.id.rp_remark, photoBean.getRemark());
            // Creation time is reformatted from PATTERN_YMD_HMS to PATTERN_YMD_HM.
            String data = DateUtil.formatString(photoBean.getCreatedTime(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN_YMD_HM);
            viewHolder.setText(com.solnevex.readilyphoto.R.id.rp_time, data);
            // Any state other than 0, 1 or 2 matches no case and sets no icon.
            switch (photoBean.getStates()) {
                case 0:
                    // 已处理
                    viewHolder.setImageResource(com.solnevex.readilyphoto.R.id.rp_state, com.solnevex.readilyphoto.R.mipmap.rp_processed);
                    break;
                case 1:
                    // 待处理
                    viewHolder.setImageResource(com.solnevex.readilyphoto.R.id.rp_state, com.solnevex.readilyphoto.R.mipmap.rp_admissible);
                    break;
                case 2:
                    // 已审阅
                    viewHolder.setImageResource(com.solnevex.readilyphoto.R.id.rp_state, com.solnevex.readilyphoto.R.mipmap.rp_reviewed);
                    break;
            }
            // 赞显示
            if (photoBean.isIs_like()) {
                // Both branches set the icon, so a recycled cell always reflects the current bean.
                viewHolder.setImageResource(com.solnevex.readilyphoto.R.id.iv_zan, com.solnevex.readilyphoto.R.mipmap.give_thumbs_up_blue);
            } else {
                viewHolder.setImageResource(com.solnevex.readilyphoto.R.id.iv_zan, com.solnevex.readilyphoto.R.mipmap.comment_zan);
            }
            viewHolder.setText(com.solnevex.readilyphoto.R.id.tv_zan, photoBean.getLike_count() + "");
            // A new listener is made on every bind, holding the bean shown in this cell.
            viewHolder.setOnClickListener(com.solnevex.readilyphoto.R.id.ll_zan, new ZanListener(photoBean));
        }
    }

    /**
     * Chooses between disLike and doLike from the bean's is_like flag at click time; that flag
     * only changes when the reload after the request replaces the beans.
     */
    class ZanListener implements View.OnClickListener {
        private ReadilyPhotoBean mPhotoBean;

        private ZanListener(ReadilyPhotoBean photoBean) {
            mPhotoBean = photoBean;
        }

        @Override
        public void onClick(View v) {
            if (mPhotoBean.isIs_like()) {
                disLike(mPhotoBean.getId());
            } else {
                doLike(mPhotoBean.getId());
            }
        }
    }
}
