/*
 * Shows a home screen for party services with a title, a banner, a four-cell icon grid, a short
 * list of service articles and a list of topic posts, all reloaded by pull-to-refresh. initData
 * fills the fixed icon entries and sets up the three RecyclerViews, each wrapped in an
 * EmptyWrapper that shows a "no data" view. It then fetches both server lists through
 * initHomeData. Fetched items are copied into the same list objects the adapters were built with,
 * so any update must mutate those lists and then notify the wrapper. Clicks on fixed views go
 * through limitClick and list clicks through per-adapter listeners, and both open other activities
 * or a WebViewActivity with a built URL.
 */
package com.solnevex.party.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.BuildConfig;
import com.solnevex.library.base.BaseFragmentActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.party.R;
import com.solnevex.party.bean.IconManage;
import com.solnevex.party.bean.ServiceItem;
import com.solnevex.party.bean.TopicItem;
import com.solnevex.party.widget.PartyZLHomeBanner;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path so other modules can open the screen by a path string
 * instead of a class reference.
 */
@Route(path = "/party_main/home")
public class PartyMainActivity extends BaseFragmentActivity implements OnRefreshListener {

    @BindView(R.id.action_rv)
    RecyclerView mActionRv;
    @BindView(R.id.info_rv)
    RecyclerView mInfoRv;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.zl_banner)
    PartyZLHomeBanner mSolneVexBanner;
    @BindView(R.id.party_manage_rv)
    RecyclerView mPartyManageRv;

    /**
     * Fixed entries for the icon grid; their order must match the position switch in
     * initPartyManageAdapter.
     */
    private List<IconManage> list = new ArrayList<>();
    /**
     * Shared with mInfoItemAdapter by reference; initHomeData refills it in place rather than
     * replacing it, or the adapter would keep rendering the old list.
     */
    private List<ServiceItem> mInfoList = new ArrayList<>();
    /**
     * Shared with mActionItemAdapter by reference, refilled in place the same way as mInfoList.
     */
    private List<TopicItem> mActionList = new ArrayList<>();

    private ActionAdapter mActionItemAdapter;
    private InfoActionAdapter mInfoItemAdapter;
    private ModelAdapter modelmAdapter;

    /**
     * Each wrapper is the adapter actually attached to its RecyclerView, so change notifications
     * must go to the wrapper rather than the inner CommonAdapter.
     */
    private EmptyWrapper mEmptyWrapper;
    private EmptyWrapper mInfoWrapper;
    private EmptyWrapper mActionWrapper;

    /**
     * Last banner page selected by the user, written from the banner's page-change listener.
     */
    private volatile int index = 0;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_party_main);
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to the literal default title when no title is stored under the
        // "party_service" key.
        String title = SharedUtils.getModelTitle(this, "party_service", "智慧党建");
        mTitle.setText(title);
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The icon list is filled before its adapter is attached, so the grid shows all four cells
        // on first layout without a notify call.
        getPartyManageData();
        initPartyManageAdapter();
        // Both list wrappers must exist before initHomeData runs, because its success callback
        // calls notifyDataSetChanged on them.
        initActionPager();
        initInfoPager();
        mSolneVexBanner.setup();
        initHomeData();
        mSolneVexBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                ZLLogger.debug("index --> " + index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The advertisement view starts hidden and is shown only when platformMode is 0 and the
        // stored park id is "1".
        String mPark = SharedUtils.getParkId(this);
        findViewById(R.id.bg_advertisement).setVisibility(View.GONE);
        if (BuildConfig.platformMode == 0 && "1".equals(mPark)) {
            findViewById(R.id.bg_advertisement).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Hides the refresh spinner at once instead of waiting for the request, so a slow or
        // failed request leaves no spinner stuck on screen.
        mSwipeToLoadLayout.setRefreshing(false);
        initHomeData();
        mSolneVexBanner.setup();
    }

    @Override
    @OnClick({R.id.back, R.id.ll_icon_img4, R.id.ll_icon_img5, R.id.ll_icon_img6, R.id.ll_icon_img7,
            R.id.bg_advertisement, R.id.ll_info, R.id.ll_action})
    public void limitClick(View view) {
        // The base handling runs first, before the click is routed to a screen.
        super.limitClick(view);
        Intent intent = null;
        int id = view.getId();
        // Back only finishes the activity; intent stays null, so nothing is started below.
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ll_icon_img4) {
            intent = new Intent(PartyMainActivity.this, PartyInfoActivity.class);
            intent.putExtra("type", 1);
        } else if (id == R.id.ll_icon_img5) {
            intent = new Intent(PartyMainActivity.this, PartyLectureActivity.class);
        } else if (id == R.id.ll_icon_img7) {
            intent = new Intent(PartyMainActivity.this, PartyInfoActivity.class);
            intent.putExtra("type", 3);
        } else if (id == R.id.ll_icon_img6) {
            intent = new Intent(PartyMainActivity.this, PartyInfoActivity.class);
            intent.putExtra("type", 2);
        } else if (id == R.id.ll_info) {
            intent = new Intent(PartyMainActivity.this, PartyInfoActivity.class);
        } else if (id == R.id.ll_action) {
            intent = new Intent(PartyMainActivity.this, PartyTopicActivity.class);
        } else if (id == R.id.bg_advertisement) {
            SharedUtils.getParkId(this);
            // Builds the detail page URL from a fixed item id and a fixed "/1/0" suffix, then
            // hands it to the WebViewActivity.
            String url = SolneVexConfig.getWeiXinUrl("/three.html#/partyDetail/" + "139" + "/1/0");
            intent = new Intent(PartyMainActivity.this, WebViewActivity.class);
            intent.putExtra("url", url);
        }
        // Only branches that built an intent start a screen, so ids that match no branch do
        // nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Sets up the vertical topic-post list with an empty view; item clicks are consumed but do
     * nothing at list level, since the picture grid inside each row handles its own clicks.
     */
    private void initActionPager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mActionRv.setLayoutManager(layoutManager);
        mActionItemAdapter = new ActionAdapter(this, R.layout.item_party_action_list, mActionList);
        mActionWrapper = new EmptyWrapper(mActionItemAdapter);
        // The empty view is inflated without a parent, so full-size layout params are set by hand
        // for it to fill the list area.
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getString(R.string.no_data));

        mActionWrapper.setEmptyView(emptyView);
        mActionRv.setAdapter(mActionWrapper);
        mActionItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Sets up the vertical article list; tapping a row opens its detail page in a WebViewActivity.
     */
    private void initInfoPager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInfoRv.setLayoutManager(layoutManager);
        mInfoItemAdapter = new InfoActionAdapter(this, R.layout.item_party_info_list, mInfoList);
        mInfoWrapper = new EmptyWrapper(mInfoItemAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getString(R.string.no_data));

        mInfoWrapper.setEmptyView(emptyView);
        mInfoRv.setAdapter(mInfoWrapper);
        mInfoItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against positions outside the current list, which can appear while the
                // list is being cleared and refilled.
                if (position >= 0 && position < mInfoList.size()) {
                    String mPark = SharedUtils.getParkId(PartyMainActivity.this);
                    // For example, service_id 42 and park id "1" give
                    // "/three.html#/partyDetail/42/1/0", which getWeiXinUrl then turns into the
                    // full URL.
                    String url = SolneVexConfig.getWeiXinUrl("/three.html#/partyDetail/" + mInfoList.get(position).getService_id() + "/" + mPark + "/0");
                    Intent intent = new Intent(PartyMainActivity.this, WebViewActivity.class);
                    intent.putExtra("title", mInfoList.get(position).getService_name());
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Lays the four icon entries out in a 4-column grid, so they fill a single row.
     */
    private void initPartyManageAdapter() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        mPartyManageRv.setLayoutManager(linearLayoutManager);
        modelmAdapter = new ModelAdapter(this, R.layout.item_party_manage, list);
        modelmAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = null;
                // Positions map to the order in getPartyManageData: 0 opens the organisation
                // screen, 1 and 2 only show a "coming soon" toast, and 3 opens the joining-process
                // web page.
                switch (position) {
                    case 0:
                        intent = new Intent(PartyMainActivity.this, PartyOrgFrameworkActivity.class);
                        break;
                    case 1:
                        ToastUtils.toast(getString(R.string.coming_soon));
                        break;
                    case 2:
                        ToastUtils.toast(getString(R.string.coming_soon));
                        break;
                    case 3:
                        String url = SolneVexConfig.getWeiXinUrl("/three.html#/Party/JoinParty");
                        intent = new Intent(PartyMainActivity.this, WebViewActivity.class);
                        intent.putExtra("title", "入党流程");
                        intent.putExtra("url", url);
                        break;
                    default:
                        break;
                }
                if (intent != null) {
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mEmptyWrapper = new EmptyWrapper(modelmAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getString(R.string.no_data));

        mEmptyWrapper.setEmptyView(emptyView);
        mPartyManageRv.setAdapter(mEmptyWrapper);
    }


    /**
     * Fetches the top party content for the current park and refreshes both server lists from the
     * response's repData JSON.
     */
    private void initHomeData() {
        String url = SolneVexConfig.getApiUrl("/api/sp_service/GetTop5PartyContent");
        HttpParams params = new HttpParams();
        String parkId = SharedUtils.getParkId(PartyMainActivity.this);
        params.put("park_id", parkId);
        NetHelper.reqGet(PartyMainActivity.this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                JSONObject jsonResult = JSONObject.parseObject(result.getRepData());
                String itemList = jsonResult.getString("item_list");
                // A missing or empty "item_list" key leaves the article list and its display
                // untouched; a present but empty array clears the list, so the wrapper shows its
                // empty view.
                if (!StringUtils.isEmpty(itemList)) {
                    List<ServiceItem> serviceList = JSONArray.parseArray(itemList, ServiceItem.class);
                    // The list is cleared before the null and size check so that a parsed empty
                    // array still empties what was shown before.
                    mInfoList.clear();
                    if (serviceList != null && serviceList.size() > 0) {
                        mInfoList.addAll(serviceList);
                    }
                    mInfoWrapper.notifyDataSetChanged();
                }

                // "to_party_item_list" follows the same rules for the topic-post list.
                String toPartyItemList = jsonResult.getString("to_party_item_list");
                if (!StringUtils.isEmpty(toPartyItemList)) {
                    List<TopicItem> topicItemList = JSONArray.parseArray(toPartyItemList, TopicItem.class);
                    mActionList.clear();
                    if (topicItemList != null && topicItemList.size() > 0) {
                        mActionList.addAll(topicItemList);
                    }
                    mActionWrapper.notifyDataSetChanged();
                }
            }
        }, false);
    }


    /**
     * Appends to the list without clearing it, so each call adds four more entries; it is only
     * called once, from initData.
     */
    public void getPartyManageData() {
        list.add(new IconManage(R.mipmap.party_org_framework, "组织架构"));
        list.add(new IconManage(R.mipmap.party_fee_pay, "党费缴纳"));
        list.add(new IconManage(R.mipmap.party_recommend, "组织关系转接"));
        list.add(new IconManage(R.mipmap.party_apply_for, "入党流程"));
    }

    public class ModelAdapter extends CommonAdapter<IconManage> {
        public ModelAdapter(Context context, int layoutId, List<IconManage> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, IconManage iconDto, int position) {
            // Icons come from local drawable resource ids and are loaded through the gray-image
            // helper.
            GlideUtils.loadImageViewGray(PartyMainActivity.this, iconDto.getResId(), (ImageView) holder.getView(R.id.img));
            holder.setText(R.id.sub_title, iconDto.getNmae());
        }
    }

    public class InfoActionAdapter extends CommonAdapter<ServiceItem> {

        public InfoActionAdapter(Context context, int layoutId, List<ServiceItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ServiceItem serviceItem, int position) {
            holder.setText(R.id.title, serviceItem.getService_name());
            holder.setText(R.id.time, serviceItem.getCreated_time());
            // Requests the article logo as a thumbnail at size 400 through getZLThumbUrl.
            String url = SolneVexConfig.getZLThumbUrl(serviceItem.getService_logo_url(), 400);
            GlideUtils.loadImageViewIcon(PartyMainActivity.this, url, (ImageView) holder.getView(R.id.img));
        }
    }

    public class ActionAdapter extends CommonAdapter<TopicItem> {

        public ActionAdapter(Context context, int layoutId, List<TopicItem> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, TopicItem topicItem, int position) {
            // The poster's photo is loaded as a size-500 thumbnail with rounded display.
            String url = SolneVexConfig.getZLThumbUrl(topicItem.getPhoto(), 500);
            GlideUtils.loadImageRoundIcon(PartyMainActivity.this, url, (ImageView) holder.getView(R.id.img));
            holder.setText(R.id.user_name, topicItem.getNickname());
            holder.setText(R.id.time, topicItem.getCreated_time());
            holder.setText(R.id.text, topicItem.getContent());

            // Each bind installs a new 3-column layout manager and a new adapter on the row's
            // inner picture grid, so a recycled row never keeps a previous post's pictures.
            RecyclerView recyclerView = holder.getView(R.id.topic_item_detail_pics);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(manager);

            final List<MultiMedia> mediaFileList = new ArrayList<>();

            // "attachment_urls" holds a JSON array of MultiMedia objects; when it is empty the
            // list stays empty and the grid is hidden below.
            String imgs = topicItem.getAttachment_urls();
            if (!StringUtils.isEmpty(imgs)) {
                recyclerView.setVisibility(View.VISIBLE);
                List<MultiMedia> mediaFiles = JSONObject.parseArray(imgs, MultiMedia.class);
                mediaFileList.addAll(mediaFiles);
            }
            if (mediaFileList != null && mediaFileList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // The inner adapter reads from mediaFileList, the same list later handed to the
            // picture viewer, so grid positions and viewer positions match.
            final CommonAdapter<MultiMedia> mCommentAdapter = new CommonAdapter<MultiMedia>(mContext, R.layout.recycler_img_item, mediaFileList) {
                @Override
                protected void convert(final ViewHolder holder, final MultiMedia media, final int position) {
                    showImage(holder, media);
                }
            };
            recyclerView.setAdapter(mCommentAdapter);
            mCommentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Opens the picture viewer on the post's full attachment list, starting at the
                    // tapped picture.
                    PicController p = new PicController(mContext);
                    p.addMultiMediaList(mediaFileList);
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
     * Binds one attachment cell: items of type 3 get the play overlay and a larger size-900
     * thumbnail, and every other type gets a size-500 thumbnail with no overlay.
     */
    private void showImage(ViewHolder holder, MultiMedia item) {
        ImageView sourIv = holder.getView(R.id.comment_img_item_iv);
        if (item.getType() == 3) {
            holder.setVisible(R.id.iv_play, true);
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 900);
            GlideUtils.loadImageViewGray(this, url, sourIv);
        } else {
            // recycled views may still show the play icon from a video item
            holder.setVisible(R.id.iv_play, false);
            String url = SolneVexConfig.getZLThumbUrl(item.getUrl(), 500);
            GlideUtils.loadImageViewGray(this, url, sourIv);
        }
    }

    public static final int START_TIME = 0;
    public static final int STOP_TIME = 1;
    /**
     * 1000 * 4 gives 4000 milliseconds.
     */
    public static final int TIME = 1000 * 4;
}
