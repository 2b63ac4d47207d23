/*
 * Lets a merchant edit an existing product, or create one when the server returns none. The
 * product named by the "goodsID" intent extra is fetched, and initView fills the form, the image
 * grid and the spec list. Child screens return the category, specs, detail text and images, and
 * the supplier through onActivityResult, each matched by equal request and result codes. Saving
 * runs limitClick, then reqPost only if there are new images, then the handler, then svse, which
 * checks the form again and posts JSON. The spec list is shared with ModelCommonAdapter, so it is
 * changed in place and then redrawn with notifyDataSetChanged.
 */
package com.solnevex.seller.view;

import android.app.Activity;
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
 * 商品管理：商家认证的用户的商品修改
 */
public class SellerCEOMgmtGoodsUpActivity extends BaseActivity {

    /**
     * Product name input. svse sends its text as GoodsName, and an empty value stops the save with
     * a toast.
     */
    @BindView(R.id.ll_time)
    EditText goodsNameHint;

    /**
     * Shows the chosen category name. An empty text blocks saving, but the ID that is sent comes
     * from reqSubTwoItem, not from this text.
     */
    @BindView(R.id.ll_order_invoice)
    TextView subClassHint;
    /**
     * Text sent as HomeBuyNum. A loaded value of 0 is shown as empty, and an empty field is sent
     * back as the integer 0.
     */
    @BindView(R.id.invoive_name)
    TextView rstrNumberHint;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Action view in the title bar. initData relabels it with the save string and gives it the
     * blue selector colour.
     */
    @BindView(R.id.admission_time)
    TextView mMore;

    /**
     * Packing charge input. initView sets it to decimal input and adds a filter that keeps it to
     * two decimal places.
     */
    @BindView(R.id.order_agreement)
    EditText packPriceHint;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Hidden in initData and shown only when the goods request succeeds, so the form never appears
     * with unfilled fields.
     */
    @BindView(R.id.tv_reason)
    NestedScrollView scrollView;
    /**
     * Created in bindAdapter, which runs from initView. It stays null until the goods load
     * succeeds, and it redraws the shared spec list after each add, edit, delete or status toggle.
     */
    private ModelCommonAdapter modelCommonAdapter;

    /**
     * Grid of product images, three columns, driven by pushImageAdapter over mUrls.
     */
    @BindView(R.id.et_reason)
    RecyclerView shopInfoPics;

    @BindView(com.solnevex.seller.R.id.size)
    TextView supplierTxt;

    /**
     * Owns mUrls. On save it reports the image count, the new images still to upload, and the
     * already uploaded URLs.
     */
    PushImageAdapter pushImageAdapter;

    /**
     * mUrls backs the image grid. imgList holds the uploaded image URLs that svse joins into
     * GoodsImg.
     */
    private List<PushImage> mUrls = new ArrayList<>();//图片展示
    private List<String> imgList = new ArrayList<>();//图片提交集合
    private String imgs;//图片数据初始化
    /**
     * The same list instance is passed to ModelCommonAdapter. Every add, set or remove here must
     * be followed by notifyDataSetChanged to keep the rows in step.
     */
    private List<SellerGoodSpec> list = new ArrayList<>();//规格数据
    private String goodsID;//修改商品的ID

    private DialogLoading dialogLoading;//上传动画

    /**
     * Product parsed from the server. When it is null, svse calls the create endpoint; when set,
     * svse calls the update endpoint with its ID, and each spec row shows the shelf toggle.
     */
    private SellerShopMgmtGoodsItem item;//之前的商品
    /**
     * Selected category, either rebuilt from the loaded product or returned by the category screen
     * (code 88). Its ID is sent as SmallTypeID.
     */
    private SellerShopMgmtTwoItem reqSubTwoItem;//商品分类

    /**
     * Detail text and attachment, both starting as empty strings. They are passed to the detail
     * screen, replaced by its result (code 100), and sent as Remark and GoodsAttachment.
     */
    private String reqText = "";//文字详情
    private String reqDetailImage = "";//附件

    /**
     * Chosen supplier. Its ID and name are added to the request only when this is non-null.
     */
    private SellerSupplierItem supplierItem;//供应商

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_ceo_mgmt_goods_add);
    }

    @Override
    protected void initData() {
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
        // The ID read here is the only query parameter of getData.
        goodsID = getIntent().getStringExtra("goodsID");

        scrollView.setVisibility(View.GONE);
        getData();

    }

    public void getData() {
        // Fetches the product with a GET request. On success it parses the response data into
        // item, then builds the whole form.
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/GetPage_shoppingGoodsByGoodsID");
        HttpParams httpParams = new HttpParams();
        httpParams.put("goodsID", goodsID);
        NetHelper.reqGet(this, url, httpParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                scrollView.setVisibility(View.VISIBLE);
                item = JSONObject.parseObject(result.getRepData(),
                        SellerShopMgmtGoodsItem.class);

                // initView runs only after the response. The loading dialog, the image adapter and
                // the spec adapter do not exist before this point.
                initView();
            }
        }, true);

    }


    private void initView() {
        // A null parse result keeps the form empty under the add-goods title. Otherwise every
        // field is filled from the product.
        if (item == null) {
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_add_goods));
        } else {
            // Builds the category object from the product's own fields, so saving without picking
            // a category again sends the existing SmallTypeID.
            reqSubTwoItem = new SellerShopMgmtTwoItem();
            reqSubTwoItem.setID(item.getSmallTypeID());
            reqSubTwoItem.setSmallTypeName(item.getSmallTypeName());
            subClassHint.setText(reqSubTwoItem.getSmallTypeName());
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_re_goods));

            goodsNameHint.setText("" + item.getGoodsName());
            rstrNumberHint.setText("" + item.getHomeBuyNum());
            // A stored 0 is cleared so the field looks unset. For example, HomeBuyNum 0 shows as
            // empty and is later sent back as 0.
            if ("0".equals("" + item.getHomeBuyNum())) rstrNumberHint.setText("");
            String mPackingCharge = item.getPackingCharge();
            packPriceHint.setText("" + mPackingCharge);
            // Both "0" and "0.00" count as no packing charge and leave the field empty.
            if ("0".equals(mPackingCharge) || "0.00".equals(mPackingCharge))
                packPriceHint.setText("");


            // Each stored image becomes a PushImage of type 1. If splitByComma returns an empty
            // list, the whole string is treated as one image.
            imgs = item.getGoodsImg();
            if (!"".equals(imgs)) {
                List<String> list = StringUtils.splitByComma(imgs);
                if (list.size() <= 0) {
                    mUrls.add(new PushImage(1, imgs));
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        mUrls.add(new PushImage(1, list.get(i)));
                    }
                }
            }
            // Loaded specs are copied into the shared list before bindAdapter hands that list to
            // the spec adapter.
            List<SellerGoodSpec> mList = item.getGoods_size_List();
            if (mList != null && mList.size() > 0) {
                this.list.addAll(mList);
            }


            String mRemark = item.getRemark();
            if (!"".equals(mRemark) && mRemark != null) {
                reqText = mRemark;
            }

            String mGoodsAttachment = item.getGoodsAttachment();
            if (!"".equals(mGoodsAttachment) && mGoodsAttachment != null) {
                reqDetailImage = mGoodsAttachment;
            }


            // A supplier is rebuilt only when the product has a non-empty supplier name. Otherwise
            // supplierItem stays null and no supplier fields are sent.
            if (!StringUtils.isEmpty(item.getShopping_supplier_name())) {
                supplierItem = new SellerSupplierItem();
                supplierItem.setId(item.getShopping_supplier_id());
                supplierItem.setSupplier_name(item.getShopping_supplier_name());
                supplierTxt.setText(supplierItem.getSupplier_name());
            }


        }

        // The loading dialog is created here and shown when the user submits. It is dismissed in
        // the upload cancel and error callbacks and in the save request callbacks.
        dialogLoading = new DialogLoading(this);
        dialogLoading.setShowMsg(getResources().getString(com.solnevex.seller.R.string.dialog_loading_msg));
        // Order matters: both adapters are built after mUrls and list have been filled, so the
        // first layout already shows the loaded data.
        initAddPics();
        bindAdapter();

        //限制EddittText只能输入两位小数
        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The filter rejects a keystroke once two decimals exist and the cursor is after the
        // point. Example: dest "12.34" has its point at index 2, and 5 − 2 = 3 > 2. A digit typed
        // at dstart 5 gives 5 − 5 < 3 and is dropped, while one typed at dstart 0 gives 5 ≥ 3 and
        // is accepted.
        packPriceHint.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A "." inserted at position 0 with no replaced range sets the text to a leading
                // "0" plus the point plus the old text, and puts the cursor after the point.
                if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                    packPriceHint.setText("0" + source + dest);
                    packPriceHint.setSelection(2);
                }
                // "12.3" gives 4 − 2 = 2, which is not above 2, so a second decimal digit is still
                // allowed.
                if (!(dest.toString().indexOf(".") == -1) && (dest.length() - dest.toString().indexOf(".")) > 2) {
                    if ((dest.length() - dstart) < 3)
                        return "";
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        }});
    }


    @Override
    @OnClick({R.id.back, R.id.more, R.id.add_goods, R.id.rl_goods_subclass, R.id.rl_shop_info_address})
    public void limitClick(View view) {
        // The base class handles the click first; the branches below then act on the view ID.
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            // Checks run in order: name, image count, category, then at least one spec. The first
            // one that fails shows a toast, and the request is not sent.
            String goodsName = goodsNameHint.getText().toString();
            String subClass = subClassHint.getText().toString();
            if (goodsName.equals("")) {
                ToastUtils.toast("商品名称不能为空");
            } else {
                int imagesSize = pushImageAdapter.getImagesSize();
                if (imagesSize <= 0) {
                    ToastUtils.toast("商品大类图片不能为空");
                } else {
                    if (pushImageAdapter.getImagesSize() <= 0) ToastUtils.toast("请添加商品主图");
                    else {
                        if (subClass.equals("")) ToastUtils.toast("商品分类不能为空");
                        else {
                            if (list.size() <= 0) ToastUtils.toast("至少添加一个商品规格");
                            else {
                                dialogLoading.show();
                                // With no new local images, the existing uploaded URLs are used
                                // directly. Otherwise reqPost uploads first and fills imgList in
                                // its callback.
                                if (pushImageAdapter.postImageList().size() <= 0) {//老的图片
                                    imgList = pushImageAdapter.getALiImageList();
                                    // Both paths reach svse through the same handler message, so
                                    // the save always runs from the handler's looper.
                                    handler.sendEmptyMessage(0);
                                } else {
                                    reqPost();//新上传的图片
                                }
                            }
                        }
                    }
                }
            }


        } else if (view.getId() == com.solnevex.seller.R.id.add_goods) {
            // Opens the spec editor empty. A result with code 99 appends the returned spec to the
            // list.
            Intent intent = new Intent(this, SellerCEOMgmtGoodsAddNormActivity.class);
            startActivityForResult(intent, 99);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_goods_subclass) {
            // Opens the category picker. A result with code 88 replaces reqSubTwoItem and the
            // shown name.
            Intent goodsClass = new Intent(this, SellerCEOMgmtGoodsSubClassActivity.class);
            startActivityForResult(goodsClass, 88);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_shop_info_address) {//图文详情
            // Sends the current detail text and attachment so the detail screen starts from them.
            // The result with code 100 overwrites both values.
            Intent shopMgmtGoods = new Intent(this, SellerShopMgmtGoodsDetailActivity.class);
            shopMgmtGoods.putExtra("text", reqText);
            shopMgmtGoods.putExtra("detailImage", reqDetailImage);
            startActivityForResult(shopMgmtGoods, 100);
        } else if (view.getId() == com.solnevex.seller.R.id.supplier_ll) {//供应商
            // Opens the supplier list. A result with code 110 replaces supplierItem and the shown
            // name.
            Intent shopSupplier = new Intent(this, SellerSupplierSelectListActivity.class);
            startActivityForResult(shopSupplier, 110);
        }
    }

    /**
     * 商品图片列表
     */
    private void initAddPics() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        // Three images per row.
        shopInfoPics.setLayoutManager(new GridLayoutManager(this, 3));

        shopInfoPics.setItemAnimator(new DefaultItemAnimator());

        pushImageAdapter = new PushImageAdapter(this, com.solnevex.seller.R.layout.item_push_img, mUrls);

        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage p = mUrls.get(position);
                // Only a type 2 cell opens the picker, and only while isAdd() is true. The
                // adapter's select count is passed on as the gallery limit.
                if (p.getType() == 2 && pushImageAdapter.isAdd()) {
                    show(pushImageAdapter.getSelectCount());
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
     * Dialog with a camera option and a gallery option. Each one dismisses the dialog before
     * asking PermissionUtils for its source.
     */
    public void show(final int selectCount) {
        final ZLBaseDialog zlBaseDialog = new ZLBaseDialog(this);
        final ZLBaseDialog dialog = zlBaseDialog.builderSelectPhoto();
        //拍照
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerCEOMgmtGoodsUpActivity.this);

            }
        });
        //相册
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.seller.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The gallery request uses REQUEST_ALBUM_OK, so its result is handled by the first
                // branch of onActivityResult.
                PermissionUtils.requestImage(SellerCEOMgmtGoodsUpActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent is ignored for every request code, including cancelled picks.
        if (data != null) {
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == Activity.RESULT_OK) {
                // All picked gallery paths are added to the image grid at once.
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                pushImageAdapter.addAllNotifyData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
                if (data != null) {
                    MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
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
            } else if (requestCode == 88 && resultCode == 88) {//商品分类返回
                // A null category leaves both the previous selection and the shown name unchanged.
                reqSubTwoItem = (SellerShopMgmtTwoItem) data.
                        getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());
                if (reqSubTwoItem != null) {
                    subClassHint.setText(reqSubTwoItem.getSmallTypeName());
                }
            } else if (requestCode == 99 && resultCode == 99) {//添加规格
                // Appends the new spec and redraws the rows.
                SellerGoodSpec sellerGoodSpecs = (SellerGoodSpec) data.getSerializableExtra(SellerGoodSpec.class.getSimpleName());
                if (sellerGoodSpecs != null) {
                    list.add(sellerGoodSpecs);
                    modelCommonAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 999 && resultCode == 999) {
                // The spec index comes back as a string. For example, "2" replaces the third spec
                // in place.
                String position = data.getStringExtra("position");
                SellerGoodSpec sellerGoodSpecs = (SellerGoodSpec) data.getSerializableExtra(SellerGoodSpec.class.getSimpleName());
                if (sellerGoodSpecs != null) {
                    list.set(Integer.parseInt(position), sellerGoodSpecs);
                    modelCommonAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 100 && resultCode == 100) {
                //图文详情的数据返回接口
                String text = data.getStringExtra("text");
                // A null or empty value is stored as "". This way, clearing the text or images in
                // the detail screen also clears what gets sent.
                String detailImage = data.getStringExtra("detailImage");
                if (text != null && !"".equals(text)) {
                    reqText = text;
                } else {
                    reqText = "";
                }

                if (detailImage != null && !"".equals(detailImage)) {
                    reqDetailImage = detailImage;
                } else {
                    reqDetailImage = "";
                }
            } else if (requestCode == 110 && resultCode == 110) {//供应商
                // The supplier name is shown only when an item is returned; the field itself is
                // replaced even if the result is null.
                supplierItem = (SellerSupplierItem) data.getSerializableExtra(
                        SellerSupplierItem.class.getSimpleName());
                if (supplierItem != null) {
                    supplierTxt.setText(supplierItem.getSupplier_name());
                }
            }

        }
    }

    /**
     * 商品规格列表的适配器
     */
    private void bindAdapter() {
        // Vertical list of specs over the shared list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_ceo_mgmt_goods_add_item, list);
        swipeTarget.setAdapter(modelCommonAdapter);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerCEOMgmtGoodsUpActivity.this, SellerCEOMgmtGoodsAddNormActivity.class);
                // Passes the row index as a string together with the spec. The editor returns both
                // with code 999 so the same row is replaced.
                intent.putExtra("position", "" + position);
                //传到修改的页面
                intent.putExtra(SellerGoodSpec.class.getSimpleName(), (Serializable) list.get(position));
                startActivityForResult(intent, 999);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // call is left empty. The status toggle itself is done inside the adapter right after call
        // is invoked.
        modelCommonAdapter.setListener(new CommdClick() {
            @Override
            public void call(View view, int index) {

            }

            @Override
            public void delete(View view, int index) {
                // Deleting needs at least two specs, so one always remains. With exactly one spec,
                // only a toast is shown.
                if (list.size() >= 2) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOMgmtGoodsUpActivity.this);
                    final ZLBaseDialog zlTipDialog = zlDialog.builderSelectTipDialog();
                    zlTipDialog.setTitle(SellerCEOMgmtGoodsUpActivity.this.getString(com.solnevex.seller.R.string.is_delete));
                    zlTipDialog.setConfirm(SellerCEOMgmtGoodsUpActivity.this.getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zlTipDialog.dismiss();
                            // Removes by the row index captured when the row was bound, then
                            // redraws every row.
                            list.remove(index);
                            modelCommonAdapter.notifyDataSetChanged();
                        }
                    });
                    zlTipDialog.show();
                } else {
                    ToastUtils.toast("最少保留一个规格");
                }
            }
        });
    }

    /**
     * Binds each spec's size, price and stock. It sends row clicks for delete and shelf toggle to
     * the CommdClick set through setListener.
     */
    class ModelCommonAdapter extends CommonAdapter<SellerGoodSpec> {
        private CommdClick commdClick;

        protected void setListener(CommdClick commdClick) {
            this.commdClick = commdClick;
        }

        public ModelCommonAdapter(Context context, int layoutId, List<SellerGoodSpec> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final SellerGoodSpec sellerGoodSpec, final int position) {
            holder.setText(com.solnevex.seller.R.id.spec_hint, sellerGoodSpec.getGoodsSize());
            holder.setText(com.solnevex.seller.R.id.pack_price_hint, sellerGoodSpec.getPrice());
            holder.setText(com.solnevex.seller.R.id.stock_hint, sellerGoodSpec.getGoodsNum());

            // The shelf toggle area is shown only when editing a loaded product. In create mode it
            // is made invisible but still takes up its space.
            final LinearLayout removedLin = holder.getView(com.solnevex.seller.R.id.removed_lin);
            holder.setOnClickListener(com.solnevex.seller.R.id.delete_lin, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commdClick != null) commdClick.delete(view, position);
                }
            });

            if (item != null) {
                removedLin.setVisibility(View.VISIBLE);
                // Status 0 shows the off-shelf label and icon, and any other status shows the
                // on-shelf one.
                if (sellerGoodSpec.getStatus() == 0) {
                    holder.setImageResource(com.solnevex.seller.R.id.image, com.solnevex.seller.R.mipmap.seller_shop_mgmt_shelves_blue_click);
                    holder.setText(com.solnevex.seller.R.id.name, "下架");
                } else {
                    holder.setImageResource(com.solnevex.seller.R.id.image, com.solnevex.seller.R.mipmap.seller_shop_mgmt_re_blue_click);
                    holder.setText(com.solnevex.seller.R.id.name, "上架");
                }
                holder.setOnClickListener(com.solnevex.seller.R.id.removed_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (commdClick != null) commdClick.call(view, position);
                        // Flips status in place: 1 becomes 0, and any other value becomes 1. svse
                        // later sends 1 as Status true and everything else as false.
                        if (sellerGoodSpec.getStatus() == 1) {
                            sellerGoodSpec.setStatus(0);
                        } else {
                            sellerGoodSpec.setStatus(1);
                        }
                        notifyDataSetChanged();
                    }
                });
            } else {
                removedLin.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Callbacks from a spec row: call for the shelf toggle, and delete for the delete area, each
     * with the row position.
     */
    public interface CommdClick {
        void call(View view, int index);

        void delete(View view, int index);
    }

    private void reqPost() {
        // Uploads only the new local images. On success, getResultList turns the results into the
        // URL list that svse will send.
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                imgList = pushImageAdapter.getResultList(result);
                // Posts the same message as the no-upload path, so svse runs on the handler's
                // looper and not in the upload callback.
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
                // The dialog is dismissed on upload error or cancel, and the form stays open with
                // nothing sent.
                dialogLoading.dismiss();
            }
        });
    }


    /**
     * The handler is created with the activity on its thread's looper. Every message, whatever its
     * what value, triggers svse.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            svse();
        }
    };

    /**
     * 进行修改上次的数据
     */
    public void svse() {
        // Checks run again here on the live field values, because this is reached after an upload
        // that may take time.
        String goodsName = goodsNameHint.getText().toString();
        String subClass = subClassHint.getText().toString();
        String rstrNumber = rstrNumberHint.getText().toString();
        String packPrice = packPriceHint.getText().toString();

        if (goodsName.equals("")) {
            ToastUtils.toast("商品名称不能为空");
        } else {
            int imagesSize = pushImageAdapter.getImagesSize();
            if (imagesSize <= 0) {
                ToastUtils.toast("请添加商品主图");

            } else {
                if (subClass.equals("")) {
                    ToastUtils.toast("商品分类不能为空");
                } else {
                    if (list.size() <= 0) ToastUtils.toast("至少添加一个商品规格");
                    else {
                        // The company is read from a ParkEntRoleList stored in preferences under
                        // its simple class name. Its ID goes on the product and on every spec.
                        ParkEntRoleList object = (ParkEntRoleList) SellerSpHelper.
                                getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());

                        Map<String, Object> params = new HashMap<>();
                        String url = "";
                        // Create or update is chosen by whether a product was loaded. Only update
                        // adds the product ID.
                        if (item == null) {
                            url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goodsCreate");
                        } else {
                            url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goodsUpdate");
                            params.put("ID", item.getGoodsID());
                        }

                        params.put("CompanyID", "" + object.getCompany_id());
                        // Joins the uploaded URLs into one string. An empty result stops the save
                        // with a toast.
                        String imageUrl = pushImageAdapter.getImageStringList(imgList);
                        if ("".equals(imageUrl))
                            ToastUtils.toast("商品大类图片不能为空");
                        else {
                            params.put("GoodsName", goodsName);
                            params.put("SmallTypeID", reqSubTwoItem.getID());
                            // An empty value is sent as the integer 0, while entered text is sent
                            // as a string.
                            if (!"".equals(rstrNumber) && rstrNumber != null) {
                                params.put("HomeBuyNum", rstrNumber);
                            } else {
                                params.put("HomeBuyNum", 0);
                            }
                            if (!"".equals(packPrice) && packPrice != null) {
                                params.put("PackingCharge", packPrice);
                            } else {
                                params.put("PackingCharge", 0);
                            }
                            params.put("GoodsImg", imageUrl);


                            if (supplierItem != null) {
                                params.put("shopping_supplier_id", "" + supplierItem.getId());
                                params.put("shopping_supplier_name", supplierItem.getSupplier_name());
                            }


                            params.put("GoodsAttachment", reqDetailImage);
                            params.put("Remark", reqText);


                            // Each spec becomes a map with company, stock, size and price. Its
                            // integer status is turned into a boolean.
                            List<Map<String, Object>> mlist = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                SellerGoodSpec spec = list.get(i);
                                Map<String, Object> map = new HashMap<>();
                                map.put("CompanyID", "" + object.getCompany_id());
                                map.put("GoodsNum", spec.getGoodsNum());
                                map.put("GoodsSize", spec.getGoodsSize());
                                map.put("Price", spec.getPrice());
                                if (spec.getStatus() == 1) {
                                    map.put("Status", true);
                                } else {
                                    map.put("Status", false);
                                }

                                mlist.add(map);
                            }

                            // The spec maps travel as one nested list in the JSON body.
                            params.put("shopping_goods_size_Create_Sub_VM", mlist);

                            // On success, a toast is shown, the screen closes and the dialog is
                            // dismissed. On a server or network error, only the dialog is
                            // dismissed, so the user can edit and submit again.
                            NetHelper.reqPostJson(this, url, params, new HttpCallback() {
                                @Override
                                public void onSuccess(NetBean result) {
                                    ToastUtils.toast(getString(com.solnevex.seller.R.string.toast_update_success));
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
