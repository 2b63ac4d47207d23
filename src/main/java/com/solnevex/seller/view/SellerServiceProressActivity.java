/*
 * Shows the progress timeline of one order, with an optional rating entry at the top, and lets the
 * user open each entry's images. initData reads orderNo, builds the adapter and loads the data;
 * getDataAll may take the park and order from a MsgToBean extra, fetches the progress response and
 * fills list, which the adapter draws. When the response is marked as commented, an empty
 * placeholder item is placed at index 0, and convert draws position 0 from the response's comment
 * instead. So list and mSellerServiceProress must stay in step. Each row also gets a three-column
 * image grid that opens a viewer when tapped.
 */
package com.solnevex.seller.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FullyLinearLayoutManager;
import com.solnevex.seller.bean.SellerServiceComment;
import com.solnevex.seller.bean.SellerServiceProress;
import com.solnevex.seller.bean.SellerServiceProressItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SellerServiceProressActivity extends BaseActivity {
    /**
     * Rows of the timeline. Index 0 is a placeholder for the rating entry when is_commented is 1,
     * and rows are only ever appended.
     */
    private List<SellerServiceProressItem> list = new ArrayList<>();
    @BindView(R.id.template_draft_txt)
    TextView mEmptyTv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(com.solnevex.seller.R.id.expand_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_month)
    LinearLayout mNoContentView;
    /**
     * Order number from the intent; it is replaced by the one in MsgToBean when that extra is
     * present.
     */
    private String orderNo;
    private CommonAdapter<SellerServiceProressItem> mCommonAdapter;
    /**
     * Last parsed response. convert reads its is_commented flag and comment, which works because
     * list stays empty, and no row is drawn, until this is set in the same callback.
     */
    private SellerServiceProress mSellerServiceProress;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_service_proress);
    }

    @Override
    @OnClick({R.id.back})
    public void limitClick(View view) {
        // Base handling runs first, then a tap on back finishes the activity.
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        mTitle.setText("服务进度");
        orderNo = getIntent().getStringExtra("orderNo");
        // bindAdapter must run before getDataAll because the success callback notifies
        // mCommonAdapter.
        bindAdapter();
        getDataAll(true);

    }

    private void getDataAll(boolean showDialog) {
        String park_id = (String) SellerSpHelper.get(this, "park_id", "1");
        String URL = SolneVexConfig.getApiUrl("/api/sp_service/GetProgressList");
        HttpParams params = new HttpParams();
        // A MsgToBean extra takes precedence: its park id and order number are sent instead of the
        // stored park_id and the orderNo extra. Appending "" turns a missing number into the text
        // "null".
        MsgToBean mMsgToBean = (MsgToBean) getIntent().getSerializableExtra(MsgToBean.class.getSimpleName());
        if (mMsgToBean != null) {
            String mParkId = mMsgToBean.getPark_id();
            orderNo = mMsgToBean.getOrder_no();
            params.put("park_id", mParkId);
            params.put("order_no", orderNo + "");
        } else {
            params.put("park_id", park_id);
            params.put("order_no", orderNo + "");

        }

        NetHelper.reqGet(this, URL, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                mSellerServiceProress = JSONObject.parseObject(result.getRepData(), SellerServiceProress.class);
                List<SellerServiceProressItem> mList = mSellerServiceProress.getProgress_list();
                // When is_commented is 1, a blank item is added first so position 0 is free for
                // the rating row, and the real steps follow in response order. With two steps and
                // a comment, list ends up as [blank, step1, step2].
                if(1==mSellerServiceProress.getIs_commented()){
                SellerServiceProressItem item =new SellerServiceProressItem();
                    list.add(item);
                }
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        list.add(mList.get(i));
                    }
                }
                mCommonAdapter.notifyDataSetChanged();
            }
        }, showDialog);
    }

    private void bindAdapter() {
        // Nested scrolling is turned off, so this list does not run its own nested scroll.
        FullyLinearLayoutManager recyclerViewLayoutManager = new FullyLinearLayoutManager(this);
        recyclerViewLayoutManager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Ring sizes in pixels: 9dp for the highlighted first row or rating row, 7dp for all other
        // rows.
        final int dim_9 = DensityUtils.dp2px(this, 9);
        final int dim_7 = DensityUtils.dp2px(this, 7);
        mCommonAdapter = new CommonAdapter<SellerServiceProressItem>(this, com.solnevex.seller.R.layout.seller_item_tracking, list) {
            @Override
            protected void convert(ViewHolder holder, final SellerServiceProressItem dynamic, final int position) {
                ImageView ring = (ImageView) holder.getView(com.solnevex.seller.R.id.ring);
                TextView time = (TextView) holder.getView(com.solnevex.seller.R.id.time);
                TextView content = (TextView) holder.getView(com.solnevex.seller.R.id.content);
                TextView orangeContent = (TextView) holder.getView(com.solnevex.seller.R.id.orange_content);
                TextView select = (TextView) holder.getView(com.solnevex.seller.R.id.select);
                LinearLayout starsGroupLin = (LinearLayout) holder.getView(com.solnevex.seller.R.id.stars_group_lin);
                StringBuffer timeBuff = new StringBuffer();
                String timeStr = "";

                // Position 0 is the rating row only when the response is marked as commented. That
                // row draws the comment: an orange ring, orange text and stars instead of plain
                // content, a fixed label, and the comment's time in orange.
                if (1 ==mSellerServiceProress.getIs_commented()&&position==0) {
                    final SellerServiceComment sellerServiceComment = mSellerServiceProress.getComment();
                    if (sellerServiceComment != null) {
                        ring.setImageResource(com.solnevex.seller.R.drawable.orange_ring);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_9, dim_9);
                        ring.setLayoutParams(layoutParams);
                        content.setVisibility(View.GONE);
                        orangeContent.setVisibility(View.VISIBLE);
                        starsGroupLin.setVisibility(View.VISIBLE);
                        int count = sellerServiceComment.getScore();
                        // Stars light up from left to right up to the score. With a score of 3 and
                        // five star images, images 0 to 2 get the clicked icon and 3 to 4 the
                        // plain one; a score of 0 lights none.
                        for (int i = 0; i <= starsGroupLin.getChildCount() - 1; i++) {
                            ImageView image = (ImageView) starsGroupLin.getChildAt(i);
                            if (i < count) {
                                image.setImageResource(com.solnevex.seller.R.mipmap.icon_stars_click);
                            } else {
                                image.setImageResource(com.solnevex.seller.R.mipmap.icon_stars_un_click);
                            }

                        }
                        // The details link appears only when the comment text is not empty, and
                        // tapping it opens a dialog with that text and one dismiss button.
                        // Otherwise the listener is removed, because views are reused.
                        if ("".equals(sellerServiceComment.getComment_desc())) {
                            select.setVisibility(View.GONE);
                            select.setOnClickListener(null);
                        } else {
                            select.setVisibility(View.VISIBLE);
                            select.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Stored in the dialogMsg field so the dialog's own button
                                    // listener can reach it and dismiss it.
                                    dialogMsg = new ZLBaseDialog(SellerServiceProressActivity.this).builderSelectSlideTipDialog("评价", sellerServiceComment.getComment_desc() + "", "我知道了", new OnClickDoubleEvent() {
                                        @Override
                                        public void singleClick(View v) {
                                            dialogMsg.dismiss();
                                        }
                                    });
                                    dialogMsg.show();
                                }
                            });
                        }
                        holder.setText(com.solnevex.seller.R.id.name, "服务评价");
                        timeStr= sellerServiceComment.getCreated_time();
                        time.setTextColor(content.getResources().getColor(com.solnevex.seller.R.color.orange));

                    }
                } else {
                    // An ordinary step. Without a rating row, the first row gets the larger orange
                    // ring and orange time, and later rows get the small gray ring and gray time.
                    // The rating widgets are hidden here because holders are reused.
                    if (position == 0) {
                        ring.setImageResource(com.solnevex.seller.R.drawable.orange_ring);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_9, dim_9);
                        ring.setLayoutParams(layoutParams);
                        time.setTextColor(content.getResources().getColor(com.solnevex.seller.R.color.orange));
                    } else {
                        ring.setImageResource(com.solnevex.seller.R.drawable.gray_ring);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_7, dim_7);
                        ring.setLayoutParams(layoutParams);
                        time.setTextColor(content.getResources().getColor(com.solnevex.seller.R.color.gray));
                    }
                    orangeContent.setVisibility(View.GONE);
                    select.setVisibility(View.GONE);
                    starsGroupLin.setVisibility(View.GONE);
                    holder.setText(com.solnevex.seller.R.id.name, dynamic.getProgress_name());
                    content.setText(dynamic.getProgress_order_desc());
                    timeStr= dynamic.getCreated_time();
                }

                // Formats the time as "MM/DD" over "hh:mm". For a value laid out as "YYYY-MM-DD
                // hh:mm:ss", dropping the last 8 characters leaves the date part, which goes to
                // StringUtils.splitByComma with "-". When at least three pieces come back, the
                // second and third are written as month/day. The characters from length-8 to
                // length-3 give "hh:mm". With fewer pieces the time text is set to empty, and an
                // empty timeStr skips this block.
                if(!"".equals(timeStr)) {

                    String startStr = timeStr.substring(0, timeStr.length() - 8);
                    List<String> arr = StringUtils.splitByComma(startStr.trim(), "-");
                    String endStr = timeStr.substring(timeStr.length() - 8, timeStr.length() - 3);
                    if (arr.size() >= 3) {
                        timeBuff.append(arr.get(1)).append("/").append(arr.get(2)).append("\n");
                        timeBuff.append(endStr);

                    }
                    ZLLogger.debug("time --> " + position + " -->" + timeBuff.toString());
                    holder.setText(com.solnevex.seller.R.id.time, timeBuff.toString());
                }
                // Every row, the rating row included, gets a three-column grid of its desc_images.
                // Each thumbnail URL is built at size 300 and loaded with
                // GlideUtils.loadImageViewGray.
                final RecyclerView recyclerView = (RecyclerView) holder.getView(com.solnevex.seller.R.id.img_rv);
                recyclerView.setVisibility(View.VISIBLE);
                List<String> list = StringUtils.splitByComma(dynamic.getDesc_images());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(
                        mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                final CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext, com.solnevex.seller.R.layout.seller_dynamic_img, list) {
                    @Override
                    protected void convert(ViewHolder holder, String item, int position) {
                        ImageView imageView = holder.getView(com.solnevex.seller.R.id.image);
                        String url = SolneVexConfig.getZLThumbUrl(item, 300);
                        GlideUtils.loadImageViewGray(mContext, url, imageView);
                    }
                };
                // Tapping a thumbnail opens PicController on this row's full list of image URLs,
                // starting at the tapped index and linked to this grid and its adapter.
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        PicController p = new PicController(SellerServiceProressActivity.this);
                        p.addViewAdapter(recyclerView, commonAdapter);
                        p.addImageUrls(dynamic.getDesc_images());
                        p.setPosition(position);
                        p.start();

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
                recyclerView.setAdapter(commonAdapter);


            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }

    /**
     * A field rather than a local, so the dialog's button listener can dismiss the dialog it
     * belongs to.
     */
    ZLBaseDialog dialogMsg;

}
