/*
 * Shows the progress timeline of one service order. initData sets the title, reads the order
 * number from the launching intent, attaches the adapter, then requests the progress list for the
 * stored park and that order. The response is parsed into serviceProress, and its items are
 * appended to the list the adapter already holds, so notifyDataSetChanged is what makes them
 * appear. When the order has been rated, a placeholder item is put first and row 0 is drawn from
 * the order's comment instead, with stars and an optional detail dialog. Every row also gets a
 * three-column grid of its images that opens a viewer on tap.
 */
package com.solnevex.companyservice.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.company.service.R;
import com.solnevex.company.service.R2;
import com.solnevex.companyservice.bean.ServiceComment;
import com.solnevex.companyservice.bean.ServiceProress;
import com.solnevex.companyservice.bean.ServiceProressItem;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.callback.OnClickDoubleEvent;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DensityUtils;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.FullyLinearLayoutManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServiceProressActivity extends BaseActivity {

    /**
     * Held in a field so the dialog's own button handler can dismiss it; a new dialog replaces it
     * on every tap of the view-comment control.
     */
    ZLBaseDialog dialogMsg;

    @BindView(R2.id.title)
    TextView mTitle;

    @BindView(R2.id.cf_dynamic_rv)
    RecyclerView mRecyclerView;
    private CommonAdapter<ServiceProressItem> mCommonAdapter;

    @BindView(R2.id.no_content_view)
    LinearLayout mNoContentView;

    @BindView(R2.id.empty_tv)
    TextView mEmptyTv;

    /**
     * Shared by reference with mCommonAdapter and never reassigned; getDataAll fills it in place,
     * so the adapter sees new items after a change notification.
     */
    private List<ServiceProressItem> list = new ArrayList<>();

    /**
     * Set in the callback before any item enters list, so convert can read it for every row it
     * binds.
     */
    private ServiceProress serviceProress;

    /**
     * Taken from the "orderNo" intent extra and sent as order_no.
     */
    private String orderNo;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_service_proress);
    }

    @OnClick(R2.id.back)
    @Override
    public void limitClick(View view) {
        // The base handler runs first for every click; only the back control closes the screen.
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        mTitle.setText("服务进度");
        // Order matters: orderNo must be read before getDataAll sends it, and the adapter must
        // exist before the callback notifies it.
        orderNo = getIntent().getStringExtra("orderNo");
        bindAdapter();
        getDataAll(true);

    }

    /**
     * Sends a GET with park_id and order_no and appends the results to list without clearing it,
     * so each successful call extends what is already shown.
     */
    private void getDataAll(boolean showLoading) {
        final String park_id = SharedUtils.getParkId(this);
        final String url = SolneVexConfig.getApiUrl("/api/sp_service/GetProgressList");
        HttpParams params = new HttpParams();
        params.put("park_id",park_id);
        params.put("order_no",orderNo);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // fastjson maps the response data onto ServiceProress.
                serviceProress = JSONObject.parseObject(result.getRepData(), ServiceProress.class);
                List<ServiceProressItem> mList = serviceProress.getProgress_list();
                //有评价
                if(serviceProress.getIs_commented() == 1){
                    // A blank item reserves row 0 for the comment; convert takes that row's name,
                    // time and stars from serviceProress.getComment() rather than from this item.
                    ServiceProressItem item = new ServiceProressItem();
                    list.add(item);
                }
                // A null or empty progress list adds nothing, so a rated order then shows only the
                // comment row.
                if(mList != null && mList.size()>0){
                    for (int i = 0; i < mList.size(); i++) {
                        list.add(mList.get(i));
                    }
                }
                mCommonAdapter.notifyDataSetChanged();
            }
        }, showLoading);
    }

    private void bindAdapter() {
        final FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(manager);

        // Ring sizes in pixels: 9 dp for the highlighted row, 7 dp for the gray rows.
        final int dim_9 = DensityUtils.dp2px(this,9);
        final int dim_7 = DensityUtils.dp2px(this,7);

        mCommonAdapter = new CommonAdapter<ServiceProressItem>(this, R.layout.item_tracking, list) {
            @Override
            protected void convert(ViewHolder holder, final ServiceProressItem dynamic, int position) {
                ImageView ring = holder.getView(R.id.ring);
                TextView time = holder.getView(R.id.time);
                TextView content = holder.getView(R.id.content);
                TextView orangeContent = holder.getView(R.id.orange_content);
                TextView select = holder.getView(R.id.select);
                LinearLayout starsGroupLin = holder.getView(R.id.stars_group_lin);
                StringBuffer timeBuff = new StringBuffer();
                String timeStr = "";
                //有评价
                if(serviceProress.getIs_commented() == 1 && position == 0){
                    final ServiceComment serviceComment = serviceProress.getComment();
                    if(serviceComment != null){
                        ring.setImageResource(R.drawable.orange_ring);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_9,dim_9);
                        ring.setLayoutParams(layoutParams);
                        content.setVisibility(View.GONE);
                        orangeContent.setVisibility(View.VISIBLE);
                        starsGroupLin.setVisibility(View.VISIBLE);
                        int count = serviceComment.getScore();
                        // The first count star views are lit and the rest dimmed; with five star
                        // views and a score of 3, three are lit and two are dim.
                        for (int i = 0;i <= starsGroupLin.getChildCount() - 1;i++){
                            ImageView image = (ImageView) starsGroupLin.getChildAt(i);
                            if (i < count){
                                image.setImageResource(R.mipmap.icon_stars_click);
                            }else{
                                image.setImageResource(R.mipmap.icon_stars_un_click);
                            }
                        }
                        // Only an exactly empty description hides the control, and its listener is
                        // cleared so a recycled holder keeps no old handler.
                        if("".equals(serviceComment.getComment_desc())){
                            select.setVisibility(View.GONE);
                            select.setOnClickListener(null);
                        }else{
                            select.setVisibility(View.VISIBLE);
                            select.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog shows the full comment text with a single
                                    // acknowledge button that dismisses it.
                                    dialogMsg = new ZLBaseDialog(ServiceProressActivity.this)
                                            .builderSelectSlideTipDialog("评价", "" + serviceComment.getComment_desc(), "我知道了", new OnClickDoubleEvent() {
                                                @Override
                                                public void singleClick(View v) {
                                                    dialogMsg.dismiss();
                                                }
                                            });
                                    dialogMsg.show();
                                }
                            });
                        }
                        holder.setText(R.id.name, "服务评价");
                        timeStr = serviceComment.getCreated_time();
                        time.setTextColor(content.getResources().getColor(R.color.orange));
                    }
                }else{
                    // Without a comment row, position 0 gets the orange, larger ring and every
                    // later row the gray, smaller ring; with a comment row, all progress rows fall
                    // into the gray branch.
                    if(position == 0){
                        ring.setImageResource(R.drawable.orange_ring);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_9,dim_9);
                        ring.setLayoutParams(layoutParams);
                        time.setTextColor(content.getResources().getColor(R.color.orange));
                    }else {
                        ring.setImageResource(R.drawable.gray_ring);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dim_7,dim_7);
                        ring.setLayoutParams(layoutParams);
                        time.setTextColor(content.getResources().getColor(R.color.gray));
                    }
                    orangeContent.setVisibility(View.GONE);
                    select.setVisibility(View.GONE);
                    starsGroupLin.setVisibility(View.GONE);
                    holder.setText(R.id.name, dynamic.getProgress_name());
                    content.setText(dynamic.getProgress_order_desc());
                    timeStr = dynamic.getCreated_time();
                }
                // For a value shaped like yyyy-MM-dd HH:mm:ss, cutting the last eight characters
                // leaves the date part, split on the dash into three parts; the second and third
                // become "MM/dd", a line break follows, and characters from length minus 8 to
                // length minus 3 give "HH:mm".
                if(!"".equals(timeStr)){
                    String startStr = timeStr.substring(0, timeStr.length() - 8);
                    List<String> arr = StringUtils.splitByComma(startStr.trim(), "-");
                    String endStr = timeStr.substring(timeStr.length() - 8, timeStr.length() - 3);
                    // With fewer than three parts timeBuff stays empty, so the time view is set to
                    // an empty string.
                    if (arr.size() >= 3) {
                        timeBuff.append(arr.get(1)).append("/").append(arr.get(2)).append("\n");
                        timeBuff.append(endStr);
                    }
                    ZLLogger.debug("time --> " + position + " -->" + timeBuff.toString());
                    holder.setText(R.id.time, timeBuff.toString());
                }
                RecyclerView recyclerView = holder.getView(R.id.img_rv);
                recyclerView.setVisibility(View.VISIBLE);
                // desc_images is split into image references, one grid cell each.
                List<String> list = StringUtils.splitByComma(dynamic.getDesc_images());
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                // A new inner adapter is built on each bind, so a recycled row never shows the
                // previous row's images.
                CommonAdapter<String> commonAdapter = new CommonAdapter<String>(mContext,R.layout.dynamic_img,list){
                    @Override
                    protected void convert(ViewHolder holder, String item, int position) {
                        ImageView imageView = holder.getView(R.id.image);
                        // Each cell loads a thumbnail URL built with size 300.
                        String url = SolneVexConfig.getZLThumbUrl(item, 300);
                        GlideUtils.loadImageViewGray(mContext, url, imageView);
                    }
                };
                commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The viewer receives the whole desc_images string and opens at the tapped
                        // cell's index.
                        PicController p = new PicController(ServiceProressActivity.this);
                        p.addImageUrl(dynamic.getDesc_images());
                        p.setPosition(position);
                        p.start();
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unhandled.
                        return false;
                    }
                });
                recyclerView.setAdapter(commonAdapter);
            }
        };
        mRecyclerView.setAdapter(mCommonAdapter);
    }
}
