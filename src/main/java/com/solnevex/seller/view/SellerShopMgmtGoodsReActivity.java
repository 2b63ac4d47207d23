/*
 * Shows two lists: a three-column image grid backed by PushShopInfoAdapter, and a vertical list of
 * placeholder goods rows wrapped in EmptyWrapper so that an empty list shows a "no data" view.
 * initData wires them in a fixed order. bindAdapter creates the row adapter before initEmptyView
 * wraps it and attaches listeners, and getDataAll then seeds seven rows. The add button appends a
 * row, and each row's delete button removes its entry through the CommdClick listener.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhihu.matisse.Matisse;
import com.solnevex.apex.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.seller.adapter.PushShopInfoAdapter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品相关
 */

public class SellerShopMgmtGoodsReActivity extends BaseActivity {
    @BindView(R.id.ll_unband_wechat)
    ImageView mBackIv;
    @BindView(R.id.account_real_name_more)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * This wrapper is the adapter actually attached to swipeTarget, so changes to list are
     * announced through it.
     */
    public EmptyWrapper mEmptyWrapper;
    @BindView(R.id.et_reason)
    RecyclerView shopInfoPics;

    PushShopInfoAdapter pushShopInfoAdapter;

    /**
     * Data for the image grid. The item click handler treats its last position as the add tile.
     */
    private List<String> mUrls = new ArrayList<>();

    /**
     * Shared data of modelCommonAdapter. add and the delete callback mutate it and then notify the
     * wrapper.
     */
    private List<String> list = new ArrayList<>();

    private String picName;
    /**
     * Created in bindAdapter. initEmptyView dereferences it, so bindAdapter must run first.
     */
    private ModelCommonAdapter modelCommonAdapter;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_goods_re);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.seller_shop_mgmt_class_re_goods));
        mMore.setText(getResources().getString(R.string.save));
        mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        initShopInfoPics();
        bindAdapter();
        initEmptyView();
        getDataAll();
    }

    @Override
    @OnClick({R.id.account_real_name_more, R.id.admission_time, R.id.add_goods})
    public void limitClick(View v) {
        super.limitClick(v);
        super.limitClick(v);
        // Back finishes the screen, more calls svse, and add_goods appends a row.
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.seller.R.id.more) {
            svse();
        } else if (v.getId() == com.solnevex.seller.R.id.add_goods) {
            add();
        }
    }

    private void svse() {
    }

    /**
     * Notifies the wrapper rather than the inner adapter, so the wrapper can switch between the
     * empty view and the rows.
     */
    private void add() {
        list.add("1");
        ZLLogger.debug("点击 了");
        mEmptyWrapper.notifyDataSetChanged();
    }

    private void initShopInfoPics() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.FILL_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        shopInfoPics.setLayoutManager(new GridLayoutManager(this, 3));
        shopInfoPics.setItemAnimator(new DefaultItemAnimator());
        pushShopInfoAdapter = new PushShopInfoAdapter(this, R.layout.seller_item_shop_info_grop_img, mUrls);
        pushShopInfoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the last position acts as the add tile. It refuses once getImagesSize
                // reaches MAXIMGCOUNT.
                if (position == mUrls.size() - 1) {
                    if (pushShopInfoAdapter.getImagesSize() >= ZLConstants.MAXIMGCOUNT) {
                        ToastUtils.toast("最多只能选择6张照片");
                        return;
                    }
                    requestImage();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        shopInfoPics.setAdapter(pushShopInfoAdapter);
    }

    private void requestImage() {
        // Asks for the remaining room, MAXIMGCOUNT minus the images already held. Reached from the
        // grid, the guard there keeps this at least one.
        PermissionUtils.requestImage(this, ZLConstants.MAXIMGCOUNT - pushShopInfoAdapter.getImagesSize(), ZLConstants.REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照或相册选取后返回
        try {
            if (requestCode == ZLConstants.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                if (data == null) {
                    ToastUtils.toast("返回数据为空");
                    return;
                }
                // Matisse.obtainPathResult gives the file paths chosen in the picker.
                List<String> list = Matisse.obtainPathResult(data);
                if (list != null && list.size() > 0) {
                    String path = list.get(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter is created here but attached to swipeTarget only through the wrapper in
        // initEmptyView.
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_shop_mgmt_goods_add_item, list);
    }

    private void initEmptyView() {
        // The wrapper shows emptyView whenever the inner adapter has no items.
        mEmptyWrapper = new EmptyWrapper<>(modelCommonAdapter);
        View emptyView = View.inflate(this, R.layout.no_content_view, null);

        // MATCH_PARENT makes the empty view fill the list area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mEmptyWrapper.setEmptyView(emptyView);
        swipeTarget.setAdapter(mEmptyWrapper);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Each delete removes by the index captured when the row was bound. The full
        // notifyDataSetChanged then rebinds every row, so the captured positions are refreshed
        // after the removal.
        modelCommonAdapter.setListener(new CommdClick() {
            @Override
            public void delete(View view, int index) {
                ZLLogger.debug("index" + index);
                list.remove(index);
                mEmptyWrapper.notifyDataSetChanged();
            }

            @Override
            public void remove(View view, int index) {

            }
        });
    }


    /**
     * Seeds seven placeholder entries and notifies the inner adapter. It is called after the
     * wrapper is in place.
     */
    public void getDataAll() {
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        modelCommonAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each row's delete and remove buttons to the CommdClick listener, passing the row's
     * position.
     */
    class ModelCommonAdapter extends CommonAdapter<String> {
        private CommdClick commdClick;

        protected void setListener(CommdClick commdClick) {
            this.commdClick = commdClick;
        }

        /**
         * @param context
         * @param layoutId
         * @param datas
         */
        public ModelCommonAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, String s, final int position) {


            holder.setOnClickListener(R.id.delete_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks arriving before setListener has been called are ignored.
                    if (commdClick != null) {
                        commdClick.delete(v, position);
                    }
                }
            });

            holder.setOnClickListener(R.id.removed_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commdClick != null) {
                        commdClick.remove(v, position);
                    }
                }
            });
        }
    }


    /**
     * Row callbacks. index is the adapter position at bind time, which is also the index into
     * list.
     */
    public interface CommdClick {
        void delete(View view, int index);

        void remove(View view, int index);
    }

    public void onSuccess(Object myTcketList) {


    }


    public void onError() {

    }
}
