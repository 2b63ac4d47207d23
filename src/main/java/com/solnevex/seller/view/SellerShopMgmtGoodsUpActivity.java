/*
 * Loads one goods record by the "goodsID" intent extra and turns the screen into a create form
 * when the parsed record is null, or an edit form pre-filled from it. Images sit in a three-column
 * grid and specs in a vertical list, while pickers for class, subclass, spec, detail text and
 * supplier return through onActivityResult into shared fields. Saving validates the form, uploads
 * any new local images through reqPost, and then messages the handler, which runs svse to build
 * the JSON body and post it to the create or update endpoint. initView runs only after the record
 * loads, and it creates the adapters and loading dialog that saving needs.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.apex.R;
import com.solnevex.library.adapter.PushImageAdapter;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.PushImage;
import com.solnevex.library.callback.DialogLoading;
import com.solnevex.library.callback.UploadImageCallback;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.UploadHelper;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.seller.bean.SellerGoodSpec;
import com.solnevex.seller.bean.SellerShopMgmtClassItem;
import com.solnevex.seller.bean.SellerShopMgmtGoodsItem;
import com.solnevex.seller.bean.SellerShopMgmtTwoItem;
import com.solnevex.seller.bean.SellerSupplierItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品添加
 */

public class SellerShopMgmtGoodsUpActivity extends BaseActivity {

    /**
     * Shows the chosen supplier's name; it is filled from the loaded record or from a supplier
     * picker result.
     */
    @BindView(R.id.size)
    TextView supplierTxt;
    /**
     * Binds each SellerGoodSpec row: spec, price, stock and purchase price, a delete button, and a
     * shelf toggle that appears only when an existing record is being edited; both buttons report
     * the row position to the CommdClick listener.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerGoodSpec> {
        /**
         * Set by bindAdapter; the null checks keep taps harmless before it is set.
         */
        private CommdClick commdClick;
        protected void setListener(CommdClick commdClick) {
            this.commdClick = commdClick;
        }

        public ModelCommonAdapter(Context context, int layoutId, List<SellerGoodSpec> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, SellerGoodSpec sellerGoodSpec, final int position) {
            //规格
            holder.setText(R.id.spec_hint, sellerGoodSpec.getGoodsSize());
            //售价
            holder.setText(R.id.pack_price_hint, sellerGoodSpec.getPrice());
            //库存
            holder.setText(R.id.stock_hint, sellerGoodSpec.getGoodsNum());
            //采购价
            holder.setText(R.id.buying_price_hint, sellerGoodSpec.getPurchase_price());
            //管理
            final LinearLayout removedLin = (LinearLayout) holder.getView(R.id.removed_lin);
            //删除
            holder.setOnClickListener(R.id.delete_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time; every list change is followed by
                    // notifyDataSetChanged, which rebinds all rows, so the captured value stays in
                    // step with the list.
                    if (commdClick != null){
                        commdClick.delete(v,position);
                    }
                }
            });
            // item is the activity's loaded record; for a new product the toggle is made INVISIBLE
            // rather than GONE, so the row keeps its layout space.
            if (item != null){
                removedLin.setVisibility(View.VISIBLE);
                // Status 0 shows the take-down icon and label; any other status shows the put-up
                // ones.
                if (sellerGoodSpec.getStatus() == 0){
                    holder.setImageResource(R.id.image,
                            R.mipmap.seller_shop_mgmt_shelves_blue_click);
                    holder.setText(R.id.name,"下架");
                }else {
                    holder.setImageResource(R.id.image,
                            R.mipmap.seller_shop_mgmt_re_blue_click);
                    holder.setText(R.id.name,"上架");
                }
                holder.setOnClickListener(R.id.removed_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commdClick != null){
                            commdClick.call(v,position);
                        }
                        // The flip maps 1 to 0 and every other value to 1, so an unexpected status
                        // becomes 1. The listener is called first, so it sees the old status.
                        if (sellerGoodSpec.getStatus() == 1){
                            sellerGoodSpec.setStatus(0);
                        }else {
                            sellerGoodSpec.setStatus(1);
                        }
                        // Rebinding the whole list refreshes this row's icon and label to match
                        // the new status.
                        notifyDataSetChanged();
                    }
                });
            }else {
                removedLin.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Row callbacks for the shelf toggle (call) and the delete button (delete); both receive the
     * adapter position of the row.
     */
    public interface CommdClick {
        void call(View view, int position);
        void delete(View view, int position);
    }

    /**
     * Each view is bound by the resource ID in its annotation; the code uses the fields by name:
     * goods name, save button text, class, subclass, home-buy number, packing charge and title.
     */
    @BindView(R.id.ll_time)
    EditText goodsNameHint;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(R.id.ll_should_pay)
    TextView goodsClassHint;
    @BindView(R.id.ll_order_invoice)
    TextView subClassHint;
    @BindView(R.id.invoive_name)
    TextView rstrNumberHint;
    @BindView(R.id.order_agreement)
    EditText packPriceHint;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Hidden in initData and shown only when the record request succeeds, so an empty form is
     * never shown before loading finishes.
     */
    @BindView(R.id.tv_reason)
    NestedScrollView scrollView;

    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Filled from the loaded record or from picker result 77. The subclass picker needs it to pass
     * the parent class ID.
     */
    private SellerShopMgmtClassItem reqClassItem;
    /**
     * Filled from the loaded record or from picker result 88; svse sends its ID as SmallTypeID.
     */
    private SellerShopMgmtTwoItem reqSubTwoItem;

    // 上传图片的 View
    PushImageAdapter pushImageAdapter;

    @BindView(R.id.et_reason)
    RecyclerView shopInfoPics; // 展示添加和上传图片的 View

    /**
     * Backs the image grid. initView adds server URLs here as type 1 entries, camera shots arrive
     * as type 0, and the click handler treats type 2 as the add tile.
     */
    private List<PushImage> mUrls = new ArrayList<>(); // 用于添加图片的集合

    /**
     * The final image list to save; it is taken straight from the adapter when nothing needs
     * uploading, or built from the upload result otherwise, and svse joins it into one string.
     */
    private List<String> imgList = new ArrayList<>();

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;

    /**
     * Shared by reference with modelCommonAdapter, so each add, set or remove here, followed by
     * notifyDataSetChanged, updates the spec rows.
     */
    private List<SellerGoodSpec> list = new ArrayList<>();
    /**
     * Null means the save creates a product; non-null means it updates this record and the shelf
     * toggles are shown.
     */
    private SellerShopMgmtGoodsItem item;
    /**
     * Round-trips through the detail screen (request 100) and is sent as Remark; it is only ever
     * set to a non-empty value or "", so it is never null when sent.
     */
    private String reqText = "";
    /**
     * Same round-trip as reqText, sent as GoodsAttachment.
     */
    private String reqDetailImage = "";
    /**
     * Raw comma-separated image string from the loaded record.
     */
    private String imgs;
    private DialogLoading dialogLoading;

    private String goodsID;
    private SellerSupplierItem supplierItem;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_goods_add);
    }

    @Override
    protected void initData() {
        mMore.setText(getResources().getString(R.string.save));
        mMore.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        // May be null when the launcher passes no extra; the value is sent to the lookup request
        // as is.
        goodsID = getIntent().getStringExtra("goodsID");
        scrollView.setVisibility(View.GONE);
        getData();
    }

    /**
     * Fetches the record with a GET request. On success it shows the content, parses the
     * response's data into item, and only then runs initView, so the adapters and dialog exist
     * only after a successful load.
     */
    public void getData() {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetPage_shoppingGoodsByGoodsID");
        HttpParams params = new HttpParams();
        params.put("goodsID",goodsID);
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                scrollView.setVisibility(View.VISIBLE);
                item = JSONObject.parseObject(result.getRepData(),SellerShopMgmtGoodsItem.class);
                initView();
            }
        }, true);
    }

    private void initView() {
        if (item == null) {
            mTitle.setText(getResources().getString(R.string.seller_shop_mgmt_class_add_goods));
        } else {
            // Rebuilds the class and subclass objects from the record's IDs so the subclass picker
            // and svse work without the user picking them again.
            reqClassItem = new SellerShopMgmtClassItem();
            reqClassItem.setID(item.getBigTypeID());
            reqClassItem.setBigTypeName(item.getBigTypeName());
            reqSubTwoItem = new SellerShopMgmtTwoItem();
            reqSubTwoItem.setID(item.getSmallTypeID());
            reqSubTwoItem.setSmallTypeName(item.getSmallTypeName());
            goodsClassHint.setText(reqClassItem.getBigTypeName());
            subClassHint.setText(reqSubTwoItem.getSmallTypeName());
            mTitle.setText(getResources().getString(R.string.seller_shop_mgmt_class_re_goods));
            goodsNameHint.setText(""+item.getGoodsName());
            rstrNumberHint.setText(""+item.getHomeBuyNum());
            // A stored value of 0 shows as an empty field; svse sends 0 for an empty field, so 0
            // round-trips unchanged.
            if ("0".equals(""+item.getHomeBuyNum())){
                rstrNumberHint.setText("");
            }
            String mPackingCharge = item.getPackingCharge();
            packPriceHint.setText(""+mPackingCharge);
            // "0" and "0.00" both show as empty, and an empty field is saved as 0 again.
            if ("0".equals(mPackingCharge)||"0.00".equals(mPackingCharge)){
                packPriceHint.setText("");
            }
            imgs = item.getGoodsImg();
            // Each comma-separated part becomes one grid entry; if the split yields no parts, the
            // whole string is added as a single image.
            if (!"".equals(imgs)){
                List<String> list = StringUtils.splitByComma(imgs);
                if (list.size()<=0){
                    mUrls.add(new PushImage(1,imgs));
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        mUrls.add(new PushImage(1,list.get(i)));
                    }
                }
            }
            List<SellerGoodSpec> mList = item.getGoods_size_List();
            if (mList != null && mList.size() > 0){
                // addAll keeps the same list object that bindAdapter later hands to the spec
                // adapter.
                list.addAll(mList);
            }
            String mRemark = item.getRemark();
            if (!"".equals(mRemark) && mRemark != null){
                reqText = mRemark;
            }
            String mGoodsAttachment = item.getGoodsAttachment();
            if (!"".equals(mGoodsAttachment) && mGoodsAttachment != null){
                reqDetailImage = mGoodsAttachment;
            }

            // The supplier is restored only when the record carries a non-empty supplier name;
            // otherwise supplierItem stays null and save omits the supplier fields.
            if (!StringUtils.isEmpty(item.getShopping_supplier_name())){
                supplierItem = new SellerSupplierItem();
                supplierItem.setId(item.getShopping_supplier_id());
                supplierItem.setSupplier_name(item.getShopping_supplier_name());
                supplierTxt.setText(supplierItem.getSupplier_name());
            }

        }

        // Created here, after loading, because both save paths show or dismiss it.
        dialogLoading = new DialogLoading(this);
        dialogLoading.setShowMsg(getResources().getString(R.string.dialog_loading_msg));

        // Both must run after mUrls and list are filled so the grid and spec list show the loaded
        // data on first bind.
        initAddPics();
        bindAdapter();

        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);// 设置输入类型为小数数字
        packPriceHint.setFilters(new InputFilter[]{
                new InputFilter() {//设置过滤
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." at the very start rewrites the field as "0." plus the existing text
                // and places the cursor after the dot.
                if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                    packPriceHint.setText("0" + source + dest);
                    packPriceHint.setSelection(2);
                }
                // Returning "" rejects the typed text and null accepts it. Input is rejected when
                // the text already has a dot followed by at least two characters and the cursor is
                // within the last two positions. For "12.34", the dot index is 2 and the length is
                // 5, so 5-2=3>2; typing at the end (dstart 5, 5-5=0<3) is rejected, while typing
                // at dstart 0 (5<3 false) is accepted. For "12.3", 4-2=2 is not above 2, so a
                // second decimal is allowed.
                return (dest.toString().indexOf(".") != -1) && (dest.length() - dest.toString().indexOf(".") > 2) && (dest.length() - dstart < 3) ? "" : null;

            }
        }});

    }


    /**
     * Dispatches by clicked view ID. Save checks the name, images, class, subclass and spec count
     * in that order, and only when all pass shows the loading dialog and starts saving.
     */
    @Override
    @OnClick({R.id.back, R.id.more, R.id.add_goods,
            R.id.rl_goods_cation, R.id.rl_goods_subclass,
            R.id.rl_shop_info_address, R.id.supplier_ll})
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            this.finish();
        } else if (view.getId() == R.id.more) {
            String goodsName = goodsNameHint.getText().toString();
            String goodsClass = goodsClassHint.getText().toString();
            String subClass = subClassHint.getText().toString();
            if (goodsName.equals("")) {
                ToastUtils.toast("商品名称不能为空");
            } else {
                int imagesSize = pushImageAdapter.getImagesSize();
                if (imagesSize <= 0) {
                    ToastUtils.toast("商品大类图片不能为空");
                } else {
                    if (pushImageAdapter.getImagesSize() <= 0) {
                        ToastUtils.toast("请添加商品主图");
                    } else {
                        if (goodsClass.equals("")) {
                            ToastUtils.toast("商品分类不能为空");
                        } else {
                            if (subClass.equals("")) {
                                ToastUtils.toast("商品子类不能为空");
                            } else {
                                if (list.size() <= 0) {
                                    ToastUtils.toast("至少添加一个商品规格");
                                } else {
                                    dialogLoading.show();
                                    // With no new local images to upload, the adapter's image list
                                    // is used directly and the handler is messaged at once;
                                    // otherwise reqPost uploads first and messages the handler on
                                    // success. Both routes end in svse.
                                    if (pushImageAdapter.postImageList().size() <= 0) {
                                        imgList = pushImageAdapter.getALiImageList();
                                        handler.sendEmptyMessage(0);
                                    } else {
                                        reqPost();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (view.getId() == R.id.add_goods) {
            // Opens the spec editor to add a spec; the result with code 99 is appended to list.
            Intent intent = new Intent(this, SellerShopMgmtGoodsAddNormActivity.class);
            startActivityForResult(intent, 99);
        } else if (view.getId() == R.id.rl_goods_cation) {
            Intent goodsClass = new Intent(this, SellerShopMgmtGoodsClassActivity.class);
            // Class picker; result 77 replaces reqClassItem.
            startActivityForResult(goodsClass, 77);
        } else if (view.getId() == R.id.rl_goods_subclass) {
            // The subclass picker needs the parent class ID, so it is blocked until a class has
            // been chosen.
            if (reqClassItem == null) {
                ToastUtils.toast("商品分类不能为空");
                return;
            }
            Intent goodsSubClass = new Intent(this, SellerShopMgmtGoodsSubClassActivity.class);
            goodsSubClass.putExtra("bigTypeID",""+reqClassItem.getID());
            startActivityForResult(goodsSubClass, 88);
        }  else if (view.getId() == R.id.rl_shop_info_address) {
            // Passes the current description and detail images so the editor starts from them;
            // result 100 replaces both.
            Intent shopMgmtGoods = new Intent(this, SellerShopMgmtGoodsDetailActivity.class);
            shopMgmtGoods.putExtra("text", reqText);
            shopMgmtGoods.putExtra("detailImage", reqDetailImage);
            startActivityForResult(shopMgmtGoods, 100);
        } else if (view.getId() == R.id.supplier_ll) {
            Intent shopSupplier = new Intent(this, SellerSupplierSelectListActivity.class);
            // Supplier picker; result 110 replaces supplierItem.
            startActivityForResult(shopSupplier, 110);
        }
    }

    // 初始化提交图片
    private void initAddPics() {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 20, 0, 0);
        // 设置一行显示几个 view 注意点 当数据（item）有多个类型时这里要做相应的修改
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        shopInfoPics.setLayoutManager(layoutManager);
        // 动画
        shopInfoPics.setItemAnimator(new DefaultItemAnimator());
        // 适配器的设置
        pushImageAdapter = new PushImageAdapter(this, R.layout.item_push_img, mUrls);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the add tile (type 2) reacts, and only while the adapter still allows more
                // images; the adapter's select count is passed on to limit the gallery picker.
                PushImage pushImage = mUrls.get(position); // 获取图片信息
                // 判断是否为加号并且还可以继续添加图片
                if (pushImage.getType() == 2) {
                    if (pushImageAdapter.isAdd()) {
                        show(pushImageAdapter.getSelectCount());
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        shopInfoPics.setAdapter(pushImageAdapter);
    }

    /**
     * Offers camera or gallery; each option dismisses the dialog before launching. Gallery results
     * return as REQUEST_ALBUM_OK with RESULT_OK, camera results as REQUEST_CAMERA with result code
     * 5.
     */
    public void show(final int selectCount) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerShopMgmtGoodsUpActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(SellerShopMgmtGoodsUpActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored, so a picker closed with no data leaves the form
        // unchanged. Each branch needs both the request and result codes to match.
        if (data != null) {
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                pushImageAdapter.addAllNotifyData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
                if (data != null) {
                    MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());

                    // Media type 1 is added as a type 0 image. Types 2 and 3 only show an
                    // unsupported-format toast, and other types are ignored.
                    switch (media.getType()) {
                        case 1:
                            pushImageAdapter.addNotifyData(new PushImage(0, media.getUrl()));
                            break;
                        case 2:
                            ToastUtils.toast("暂不支持该格式");
                            break;
                        case 3:
                            ToastUtils.toast("暂不支持该格式");
                            break;
                    }
                }
            } else if (requestCode == 77 && resultCode == 77) {
                reqClassItem = (SellerShopMgmtClassItem) data.getSerializableExtra(SellerShopMgmtClassItem.class.getSimpleName());
                if (reqClassItem != null) {
                    goodsClassHint.setText(reqClassItem.getBigTypeName());
                    // Clearing the subclass text makes the save checks fail until a subclass under
                    // the new class is picked.
                    subClassHint.setText("");
                }
            } else if (requestCode == 88 && resultCode == 88) {
                reqSubTwoItem = (SellerShopMgmtTwoItem) data.getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());
                if (reqSubTwoItem != null) {
                    subClassHint.setText(reqSubTwoItem.getSmallTypeName());
                }
            } else if (requestCode == 99 && resultCode == 99) {
                SellerGoodSpec sellerGoodSpecs = (SellerGoodSpec) data.getSerializableExtra(SellerGoodSpec.class.getSimpleName());
                if (sellerGoodSpecs != null){
                    list.add(sellerGoodSpecs);
                    modelCommonAdapter.notifyDataSetChanged();
                }
            }else if (requestCode == 999 && resultCode == 999) {
                // The position returns as a string extra and picks the slot to replace; a tap on
                // row 2 sends "2", so list.set(2, ...) overwrites that spec.
                String position = data.getStringExtra("position");
                SellerGoodSpec sellerGoodSpecs = (SellerGoodSpec) data.getSerializableExtra(SellerGoodSpec.class.getSimpleName());
                if (sellerGoodSpecs != null){
                    list.set(Integer.parseInt(position),sellerGoodSpecs);
                    modelCommonAdapter.notifyDataSetChanged();
                }
            }else if(requestCode == 100 && resultCode == 100){
                String text = data.getStringExtra("text");
                String detailImage = data.getStringExtra("detailImage");
                // A null or empty result resets the field to "", so clearing it in the editor
                // takes effect.
                if (text != null && !"".equals(text)){
                    reqText = text;
                }else {
                    reqText = "";
                }
                if (detailImage != null && !"".equals(detailImage)){
                    reqDetailImage = detailImage;
                }else {
                    reqDetailImage = "";
                }
            } else if (requestCode == 110 && resultCode == 110) {
                supplierItem = (SellerSupplierItem) data.getSerializableExtra(SellerSupplierItem.class.getSimpleName());
                if (supplierItem != null) {
                    supplierTxt.setText(supplierItem.getSupplier_name());
                }
            }
        }
    }

    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelCommonAdapter = new ModelCommonAdapter(this, R.layout.seller_shop_mgmt_goods_add_item, list);
        swipeTarget.setAdapter(modelCommonAdapter);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the spec editor with the row's spec and its position as a string; result
                // 999 writes the edited spec back into that slot.
                Intent intent = new Intent(SellerShopMgmtGoodsUpActivity.this, SellerShopMgmtGoodsAddNormActivity.class);
                intent.putExtra("position", position + "");
                intent.putExtra(SellerGoodSpec.class.getSimpleName(), (Serializable) list.get(position));
                startActivityForResult(intent, 999);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        modelCommonAdapter.setListener(new CommdClick() {
            @Override
            public void call(View view, int position) {

            }

            @Override
            public void delete(View view, final int position) {
                // A spec can be deleted only while at least two exist, so this path never leaves
                // the list empty. With one spec the user sees a toast; otherwise a confirm dialog
                // removes the row.
                if (list.size() >= 2){
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerShopMgmtGoodsUpActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle(getString(R.string.is_delete));
                    zlDialog.setConfirm(SellerShopMgmtGoodsUpActivity.this.getString(R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            list.remove(position);
                            modelCommonAdapter.notifyDataSetChanged();
                        }
                    });
                    zlDialog.show();
                }else {
                    ToastUtils.toast("最少保留一个规格");
                }
            }
        });
    }

    /**
     * A Handler built without arguments uses the looper of the thread that creates it; this field
     * is set up with the activity, so every message runs svse on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            svse();
        }
    };

    /**
     * Uploads the adapter's pending local images. On success the adapter turns the upload result
     * into imgList and the handler runs svse; on cancel or error the dialog closes and nothing is
     * saved.
     */
    private void reqPost() {
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                imgList = pushImageAdapter.getResultList(result);
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onUploadCancel() {
                super.onUploadCancel();
                dialogLoading.dismiss();
            }

            @Override
            public void onUploadError() {
                super.onUploadError();
                dialogLoading.dismiss();
            }
        });
    }

    /**
     * Reads the fields again and repeats the form checks before building the request body.
     */
    public void svse() {
            String goodsName = goodsNameHint.getText().toString();
            String goodsClass = goodsClassHint.getText().toString();
            String subClass = subClassHint.getText().toString();
            String rstrNumber = rstrNumberHint.getText().toString();
            String packPrice = packPriceHint.getText().toString();
            if (goodsName.equals("")) {
                ToastUtils.toast("商品名称不能为空");
            } else {
                if (pushImageAdapter.getImagesSize() <= 0) {
                    ToastUtils.toast("请添加商品主图");
                } else {
                    if (goodsClass.equals("")) {
                        ToastUtils.toast("商品分类不能为空");
                    } else {
                        if (subClass.equals("")) {
                            ToastUtils.toast("商品子类不能为空");
                        } else {
                            if (list.size() <= 0) {
                                ToastUtils.toast("至少添加一个商品规格");
                            } else {
                                // The company ID for the product and each of its specs comes from
                                // an object stored in preferences.
                                ParkEntRoleList parkEntRole = (ParkEntRoleList)
                                        SellerSpHelper.getObjectFromPreferences(this,
                                                ParkEntRoleList.class.getSimpleName());
                                String url;
                                Map<String, Object> params = new HashMap<>();
                                // A null item posts to the create endpoint; otherwise the update
                                // endpoint is used and the record's ID is added.
                                if (item == null) {
                                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goodsCreate");
                                } else {
                                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goodsUpdate");
                                    params.put("ID", item.getGoodsID());
                                }
                                params.put("CompanyID", parkEntRole.getCompany_id());
                                String imageUrl = pushImageAdapter.getImageStringList(imgList);
                                // An empty joined image string means there are no images to save,
                                // so the request is not sent.
                                if ("".equals(imageUrl)) {
                                    ToastUtils.toast("商品大类图片不能为空");
                                } else {
                                    params.put("GoodsName", goodsName);
                                    params.put("SmallTypeID", reqSubTwoItem.getID());
                                    // An empty home-buy number or packing charge is sent as the
                                    // number 0 instead of an empty string.
                                    if (!"".equals(rstrNumber) && rstrNumber != null){
                                        params.put("HomeBuyNum", rstrNumber);
                                    }else {
                                        params.put("HomeBuyNum", 0);
                                    }
                                    if (!"".equals(packPrice) && packPrice != null){
                                        params.put("PackingCharge", packPrice);
                                    }else {
                                        params.put("PackingCharge", 0);
                                    }

                                    params.put("GoodsImg", imageUrl);
                                    if (supplierItem != null) {
                                        // Supplier fields are sent only when a supplier is set,
                                        // with the ID as a string.
                                        params.put("shopping_supplier_id", "" + supplierItem.getId());
                                        params.put("shopping_supplier_name", supplierItem.getSupplier_name());
                                    }
                                    params.put("GoodsAttachment", reqDetailImage);
                                    params.put("Remark", reqText);
                                    List<Map<String, Object>> mlist = new ArrayList<>();
                                    // Each spec becomes one map. An empty purchase price is sent
                                    // as 0, and status 1 becomes true while any other status
                                    // becomes false; a spec taken down to status 0 is sent with
                                    // Status false.
                                    for (int i = 0; i < list.size(); i++) {
                                        SellerGoodSpec goodsSpec = list.get(i);
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("CompanyID", parkEntRole.getCompany_id());
                                        map.put("GoodsNum", (goodsSpec.getGoodsNum()));
                                        map.put("GoodsSize", goodsSpec.getGoodsSize());
                                        map.put("Price", goodsSpec.getPrice());
                                        if (StringUtils.isEmpty(goodsSpec.getPurchase_price())){
                                            map.put("purchase_price", 0);
                                        }else {
                                            map.put("purchase_price", goodsSpec.getPurchase_price());
                                        }

                                        if (goodsSpec.getStatus() == 1){
                                            map.put("Status", true);
                                        }else {
                                            map.put("Status", false);
                                        }
                                        mlist.add(map);
                                    }
                                    params.put("shopping_goods_size_Create_Sub_VM", mlist);
                                    // Posts the body as JSON. On success it shows a toast,
                                    // finishes the activity and closes the dialog; on error or a
                                    // connection failure it only closes the dialog, so the user
                                    // can retry.
                                    NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                                        @Override
                                        public void onSuccess(NetBean result) {
                                            ToastUtils.toast(getString(R.string.toast_update_success));
                                            finish();
                                            dialogLoading.dismiss();
                                        }

                                        @Override
                                        public void onError(NetBean error) {
                                            super.onError(error);
                                            dialogLoading.dismiss();
                                        }

                                        @Override
                                        public void onNetConned(NetBean error) {
                                            super.onNetConned(error);
                                            dialogLoading.dismiss();
                                        }
                                    }, false, 0);
                                }
                            }
                        }
                    }
                }
            }

    }
}
