/*
 * Searches a seller's goods by the text in etSearch. Results arrive one page at a time through
 * SellerShopMgmtStatusAllPre and come back through onSuccess or onError into list. That list backs
 * ModelCommonAdapter, which is shown through an EmptyWrapper. Tapping search, pulling to refresh,
 * and returning from a child screen all reset currentPage to 1. Load-more moves currentPage up
 * toward totalPager, and onError steps it back when a load-more fails. Each row can open
 * SellerCEOMgmtGoodsUpActivity or SellerCEOMgmtGoodsAddNormActivity, delete the spec, or change
 * its shelf status. Every successful change reloads page 1.
 */
package com.solnevex.seller.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.library.widget.FooterView;
import com.solnevex.library.widget.HeaderView;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopMgmtStatusItem;
import com.solnevex.seller.bean.SellerShopMgmtStatusList;
import com.solnevex.seller.interfaces.IShopMgmtFrm;
import com.solnevex.seller.model.SellerShopMgmtStatusModel;
import com.solnevex.seller.presenter.SellerShopMgmtStatusAllPre;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

public class SellerCEOMgmtScanActivity extends BaseActivity implements  OnRefreshListener,OnLoadMoreListener,IShopMgmtFrm<SellerShopMgmtStatusList> {

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    public HeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public FooterView mSwipeLoadMoreFooter;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Page count from the last successful response. Both counters start at 1, so a load-more
     * before any search takes the end branch and marks the footer as ended.
     */
    private int totalPager = 1;
    private int currentPage = 1;
    /**
     * Passed to the adapter in bindAdapter. onSuccess changes it in place and then notifies the
     * wrapper.
     */
    private  List<SellerShopMgmtStatusItem> list = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    private SellerShopMgmtStatusAllPre mSellerShopMgmtStatusAllPre;
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Read again from etSearch on every scan, so refresh and load-more use whatever is typed now,
     * not the text of the first search.
     */
    private String scanStr = "";

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_scan);
    }

    @Override
    protected void initData() {

        mSellerShopMgmtStatusAllPre = new SellerShopMgmtStatusAllPre(this);

        // bindAdapter must run first, because initEmptyView wraps the modelCommonAdapter it
        // creates. Reversing the order would wrap null.
        bindAdapter();
        initEmptyView();

    }

    private void bindAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);

        // The activity itself handles both gestures, through onRefresh and onLoadMore.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        modelCommonAdapter = new ModelCommonAdapter(this,R.layout.seller_frm_shop_mgmt_status_shelves_item,list);
    }

    @Override
    @OnClick({R.id.back_iv,R.id.tv_search})
    public void limitClick(View v) {
        super.limitClick(v);
        if(v.getId() == R.id.back_iv){
           finish();
        }else if(v.getId() == R.id.tv_search){
            // Only this path passes show=true to the request. Refresh, load-more and activity
            // results all pass false.
            currentPage = 1;
            scan(true);
        }
    }

    // Loads the page given by currentPage for the current search text
    private void scan(boolean show){
        // Trimmed, so text that is only whitespace counts as empty.
        scanStr = etSearch.getText().toString().trim();
        if("".equals(scanStr)){
            ToastUtils.toast(getResources().getString(R.string.toast_conent_not_null));
            // Calling onError stops any spinner a gesture started. During a load-more it also
            // undoes the page step. For example, onLoadMore moves the page from 1 to 2, the search
            // box turns out empty, and onError returns the page to 1.
            onError();
        }else{
            mSellerShopMgmtStatusAllPre.getScanData(scanStr,currentPage,show);
        }
    }

    @Override
    public Activity getAcitivtyContext() {
        return this;
    }

    @Override
    public void onSuccess(SellerShopMgmtStatusList mlist) {
        if (mlist != null) {
            // Taken from every non-null response, even when it carries no items.
            this.totalPager = mlist.getPageCount();

            List<SellerShopMgmtStatusItem> items = mlist.getItems();

            // Page 1 replaces the rows and later pages append. For example, a refresh that returns
            // 5 items shows exactly those 5, while page 2 adds its items after page 1's.
            if (currentPage == 1) {
                list.clear();
            }
            if (items != null && items.size() > 0) {

                list.addAll(items);
            }else{
                // On page 1 the list has just been cleared, so an empty result leaves the empty
                // view showing. On later pages the earlier rows stay.
                ToastUtils.toast(getResources().getString(R.string.toast_scan_null));
            }

            // Notifies the wrapper rather than the inner adapter, so the wrapper can switch
            // between the empty view and the rows.
            mEmptyWrapper.notifyDataSetChanged();

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        } else {
            // A null body is handled exactly like a failed request.
            onError();
        }
    }

    @Override
    public void notifyDataSetChanged() {

    }

    @Override
    public void onError() {
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            // Only a failed load-more undoes its increment, with 1 as the floor. For example, if
            // page 3 fails, the page returns to 2 and the next load-more asks for 3 again.
            if (currentPage > 1) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with totalPager 3, two load-mores request pages 2 and 3. A third finds
        // currentPage equal to totalPager and marks the footer as ended.
        if (currentPage < totalPager) {
            currentPage++;
            scan(false);
        } else {
            if (currentPage == totalPager) {
                mSwipeLoadMoreFooter.setLoadMoreEnd(true);
            } else {
                mSwipeLoadMoreFooter.setLoadMoreEnd(false);
            }
            // No request is made in this branch, so the spinner has to be stopped here.
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        scan(false);
        // Clears the end marker so load-more works again after the list starts over.
        mSwipeLoadMoreFooter.setLoadMoreEnd(false);
    }

    private void initEmptyView() {
        // Wraps the adapter built in bindAdapter. The RecyclerView is given this wrapper, so
        // updates must go through it.
        mEmptyWrapper = new EmptyWrapper(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView emptyTV = (TextView) emptyView.findViewById(R.id.empty_tv);
        emptyTV.setText("暂无商品，输入关键字搜索试试吧!");
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
    }

 class ModelCommonAdapter extends CommonAdapter<SellerShopMgmtStatusItem>{
     public ModelCommonAdapter(Context context, int layoutId, List<SellerShopMgmtStatusItem> datas) {
         super(context, layoutId, datas);
     }

     @Override
     protected void convert(ViewHolder viewHolder,final SellerShopMgmtStatusItem item, int position) {

         ImageView imgBg = viewHolder.getView(R.id.shop_img);
       // The image field may hold several comma-separated names. The first one is used, and when
       // the split returns nothing the raw field is passed on unchanged.
       List<String> strings =  StringUtils.splitByComma(item.getGoodsImg());
         if (strings.size() > 0) {
             String url = SolneVexConfig.getZLThumbUrl(strings.get(0), 300);
             GlideUtils.loadImageViewGray(mContext, url, imgBg);
         } else {

             String url = SolneVexConfig.getZLThumbUrl(item.getGoodsImg(), 300);
             GlideUtils.loadImageViewGray(mContext, url, imgBg);
         }

         viewHolder.setText(R.id.shop_name,item.getGoodsName());
         viewHolder.setText(R.id.shop_spec,item.getGoodsSize());
         viewHolder.setText(R.id.shop_price, StringUtils.hold2Decimal(item.getPrice()));
         // The stock count is appended after a label taken from the string resource.
         viewHolder.setText(R.id.shop_num,getResources().getString(R.string.seller_shop_mgmt_class_stock)+item.getGoodsNum());

         // Status 1 selects one icon and label, and any other value selects the other pair. The
         // shelf button below branches on the same test.
         if(item.getStatus() == 1){
             viewHolder.setImageResource(R.id.status_img,R.mipmap.seller_shop_mgmt_shelves_click);
             viewHolder.setText(R.id.status_name,"上架");
         }else {
             viewHolder.setImageResource(R.id.status_img,R.mipmap.seller_shop_mgmt_re_click);
             viewHolder.setText(R.id.status_name,"下架");
         }
         // Both row screens are started with request code 1, which onActivityResult turns into a
         // reload of page 1.
         viewHolder.setOnClickListener(R.id.shop_ed, new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(SellerCEOMgmtScanActivity.this,SellerCEOMgmtGoodsUpActivity.class);
                 // The goods ID is sent as a String, built by concatenation.
                 intent.putExtra("goodsID",""+item.getGoodsID());
                 startActivityForResult(intent,1);
             }
         });

         viewHolder.setOnClickListener(R.id.item_ed_lin, new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(SellerCEOMgmtScanActivity.this,SellerCEOMgmtGoodsAddNormActivity.class);
                 // Passes the item itself under its class's simple name. putExtra accepts it only
                 // as a Parcelable or Serializable.
                 intent.putExtra(SellerShopMgmtStatusItem.class.getSimpleName(),item);
                 startActivityForResult(intent,1);
             }
         });
         viewHolder.setOnClickListener(R.id.item_del_lin, new View.OnClickListener() {
             @Override
             public void onClick(View v) {

                 final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOMgmtScanActivity.this).builderSelectTipDialog();
                 zlDialog.setTitle("您确定删除该商品？");
                 zlDialog.show();
                 zlDialog.setConfirm("确定", new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         zlDialog.dismiss();
                         zlDialog.dismiss();

                         String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goods_size_Delete");

                         HttpParams params = new HttpParams();
                         // Deletion is keyed by the goods size ID, not the goods ID. Only success
                         // is handled here, and it reloads page 1 through onRefresh.
                         params.put("ID","" + item.getGoodsSizeID());

                         NetHelper.reqGet(SellerCEOMgmtScanActivity.this, url, params, new HttpCallback() {
                             @Override
                             public void onSuccess(NetBean result) {
                                 ToastUtils.toast(getResources().getString(R.string.toast_delete_success));

                                 onRefresh();

                             }
                         },true);
                     }
                 });
             }
         });

         viewHolder.setOnClickListener(R.id.item_to_shelves_lin, new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Status 1 sends "0" to sellGoodsInfo and any other status sends "1". When stock
                 // is zero or below, only the prompt text changes; the request is the same.
                 if(item.getStatus() == 1){
                     if(item.getGoodsNum() <= 0){
                         final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOMgmtScanActivity.this).builderSelectTipDialog();
                         zlDialog.setTitle("该商品的库存为0，您确定要上架该商品？");
                         zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 zlDialog.dismiss();
                                 // A new model is created for each request, and it sends the size
                                 // ID as a String. Success reloads page 1.
                                 new SellerShopMgmtStatusModel(SellerCEOMgmtScanActivity.this).sellGoodsInfo(""+item.getGoodsSizeID(),"0", new HttpCallback() {
                                     @Override
                                     public void onSuccess(NetBean result) {

                                         ToastUtils.toast("已上架");
                                         onRefresh();
                                     }
                                 });
                             }
                         });
                         zlDialog.show();


                     }else {
                         final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOMgmtScanActivity.this).builderSelectTipDialog();
                         zlDialog.setTitle("您确定要上架该商品？");
                         zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 zlDialog.dismiss();
                                 new SellerShopMgmtStatusModel(SellerCEOMgmtScanActivity.this).sellGoodsInfo(""+item.getGoodsSizeID(),"0", new HttpCallback() {
                                     @Override
                                     public void onSuccess(NetBean result) {

                                         ToastUtils.toast("已上架");
                                         onRefresh();
                                     }
                                 });
                             }
                         });
                         zlDialog.show();
                     }
                 }else{
                     final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOMgmtScanActivity.this).builderSelectTipDialog();
                     zlDialog.setTitle("您确定要下架该商品？");
                     zlDialog.setConfirm(getString(R.string.comfirm), new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             zlDialog.dismiss();
                             new SellerShopMgmtStatusModel(SellerCEOMgmtScanActivity.this).sellGoodsInfo(""+item.getGoodsSizeID(),"1", new HttpCallback() {
                                 @Override
                                 public void onSuccess(NetBean result) {

                                     ToastUtils.toast("已下架");
                                     onRefresh();
                                 }
                             });
                         }
                     });
                     zlDialog.show();

                 }

             }
         });

     }
 }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 reloads page 1 whatever resultCode is, so even a cancelled child screen
        // triggers a new search. Other codes do nothing.
        switch (requestCode){
            case 1:
                currentPage = 1;
                scan(false);
                break;
        }
    }


}
