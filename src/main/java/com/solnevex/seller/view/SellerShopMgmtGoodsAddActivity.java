/*
 * Builds a screen that creates a new goods entry or edits an existing one, and submits it as JSON.
 * In edit mode, initData pre-fills the fields from a SellerShopMgmtGoodsItem passed in the Intent.
 * Category and subcategory are restored from saved preferences in both modes. Each picker screen
 * (category, subcategory, spec, detail, supplier) is opened with startActivityForResult, and
 * onActivityResult applies its reply by matching request and result codes. Saving validates the
 * form, uploads pending images through reqPost when there are any, then posts to the handler,
 * which runs svse to build the request. The spec list `list` is shared by ModelCommonAdapter and
 * svse, so row edits, status toggles and deletions flow straight into the submitted body.
 */
package com.solnevex.seller.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class SellerShopMgmtGoodsAddActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admission_time)
    TextView mMore;
    /**
     * Grid of the goods main images, three per row, driven by pushImageAdapter over mUrls.
     */
    @BindView(R.id.et_reason)
    RecyclerView shopInfoPics;
    PushImageAdapter pushImageAdapter;
    /**
     * Vertical list of the goods specs, rendered by modelCommonAdapter over `list`.
     */
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.ll_time)
    EditText goodsNameHint;
    @BindView(R.id.ll_should_pay)
    TextView goodsClassHint;
    @BindView(R.id.ll_order_invoice)
    TextView subClassHint;
    @BindView(R.id.invoive_name)
    TextView rstrNumberHint;
    @BindView(R.id.order_agreement)
    EditText packPriceHint;
    @BindView(com.solnevex.seller.R.id.size)
    TextView supplierTxt;

    /**
     * Built in bindAdapter over `list`; every change to `list` must be followed by
     * notifyDataSetChanged for the rows to update.
     */
    private ModelCommonAdapter modelCommonAdapter;
    /**
     * Backing list of pushImageAdapter. Images loaded from the edited item are added with type 1
     * and camera shots with type 0. Tapping an entry of type 2 opens the photo picker.
     */
    private List<PushImage> mUrls = new ArrayList<>();
    private DialogLoading dialogLoading;
    /**
     * Null means create mode and non-null means edit mode. It chooses the title, the create or
     * update endpoint, and whether spec rows show the status toggle.
     */
    private SellerShopMgmtGoodsItem item;
    //大类Item
    private SellerShopMgmtClassItem reqClassItem;
    //子类Item
    private SellerShopMgmtTwoItem reqSubTwoItem;
    //供应商
    private SellerSupplierItem supplierItem;
    /**
     * Raw image string of the edited item, split on commas in initData.
     */
    private String imgs;
    /**
     * Final image list after any upload. svse turns it into the GoodsImg string via
     * getImageStringList.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Specs of the goods. Saving requires at least one, and the delete action refuses to drop
     * below one.
     */
    private List<SellerGoodSpec> list = new ArrayList<>();
    /**
     * Detail text and detail-image string. They default to "" so svse always has a value to send,
     * and both are passed to and returned from the detail screen.
     */
    private String reqText = "";
    private String reqDetailImage = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_mgmt_goods_add);
    }

    /**
     * All pre-fill happens before initAddPics and bindAdapter, so the adapters are built over
     * mUrls and `list` that already hold the item's data and need no extra notify.
     */
    @Override
    protected void initData() {
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
        // The item is stored under its class simple name. A missing extra leaves item null, which
        // means create mode.
        item = (SellerShopMgmtGoodsItem) getIntent().getSerializableExtra(SellerShopMgmtGoodsItem.class.getSimpleName());
        // Both may be null when nothing was saved. In that case the labels stay empty and the save
        // validation stops on them.
        reqClassItem = (SellerShopMgmtClassItem) SellerSpHelper.getObjectFromPreferences(this, SellerShopMgmtClassItem.class.getSimpleName());
        reqSubTwoItem = (SellerShopMgmtTwoItem) SellerSpHelper.getObjectFromPreferences(this, SellerShopMgmtTwoItem.class.getSimpleName());

        if (reqClassItem != null) {
            goodsClassHint.setText(reqClassItem.getBigTypeName());
        }
        if (reqSubTwoItem != null) {
            subClassHint.setText(reqSubTwoItem.getSmallTypeName());
        }

        if (item == null) {
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_add_goods));
        } else {
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_re_goods));
            goodsNameHint.setText("" + item.getGoodsName());
            rstrNumberHint.setText("" + item.getHomeBuyNum());
            // A limit of 0 is shown as an empty field. svse sends 0 again for an empty field, so
            // an unchanged value round-trips: 0 → "" → 0.
            if ("0".equals("" + item.getHomeBuyNum())) {
                rstrNumberHint.setText("");
            }
            String mPackingCharge = item.getPackingCharge();
            packPriceHint.setText("" + mPackingCharge);
            // Both "0" and "0.00" display as empty, and an empty field is submitted as 0 in svse.
            if ("0".equals(mPackingCharge) || "0.00".equals(mPackingCharge)) {
                packPriceHint.setText("");
            }


            imgs = item.getGoodsImg();
            // Each image becomes a type 1 entry. If splitByComma yields no entries, the whole
            // string is still added as a single image.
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

            // Specs are copied into `list` rather than referenced, so edits here go to the shared
            // list the adapter and svse use.
            List<SellerGoodSpec> mList = item.getGoods_size_List();
            if (mList != null && mList.size() > 0) {
                list.addAll(mList);
            }
            String mRemark = item.getRemark();
            // Remark and attachment only replace the "" defaults when they are non-empty.
            if (!"".equals(mRemark) && mRemark != null) {
                reqText = mRemark;
            }
            String mGoodsAttachment = item.getGoodsAttachment();
            if (!"".equals(mGoodsAttachment) && mGoodsAttachment != null) {
                reqDetailImage = mGoodsAttachment;
            }

            // The supplier is rebuilt from the item's id and name only when a name exists, so svse
            // sends the same supplier back on update.
            if (!StringUtils.isEmpty(item.getShopping_supplier_name())) {
                supplierItem = new SellerSupplierItem();
                supplierItem.setId(item.getShopping_supplier_id());
                supplierItem.setSupplier_name(item.getShopping_supplier_name());
                supplierTxt.setText(supplierItem.getSupplier_name());
            }
        }

        // Shown when saving starts. It is dismissed on upload cancel or error, and on any network
        // reply in svse.
        dialogLoading = new DialogLoading(this);
        dialogLoading.setShowMsg(getResources().getString(com.solnevex.seller.R.string.dialog_loading_msg));

        initAddPics();
        bindAdapter();

        // Restricts the packing charge to a decimal number with at most two digits after the dot.
        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        packPriceHint.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Typing "." at the very start of the field rewrites the text as "0." followed by
                // the existing text and places the cursor after "0.".
                if (source.toString().equals(".")) {
                    if (dstart == 0 && dend == 0) {
                        packPriceHint.setText("0" + source + dest);
                        packPriceHint.setSelection(2);
                    }

                }
                // p counts the dot and the digits after it. For dest "12.34", p = 5 − 2 = 3, so
                // two decimals exist. An insert at dstart 3, 4 or 5 (5 − dstart < 3) is rejected
                // by returning "". An insert at dstart 1 is still allowed, so the integer part can
                // grow. For "12.3", p = 2 and the filter accepts a second decimal.
                if (dest.toString().indexOf(".") != -1) {
                    int p = dest.length() - dest.toString().indexOf(".");
                    if (p > 2 && dest.length() - dstart < 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    /**
     * Dispatches clicks by view id after the base class handling. Each picker is opened with its
     * own request code that onActivityResult checks.
     */
    @Override
    @OnClick({R.id.back,
            R.id.more,
            R.id.add_goods,
            R.id.rl_goods_cation,
            R.id.rl_goods_subclass,
            R.id.rl_shop_info_address,
            R.id.supplier_ll
    })
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            //返回
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            //保存
            String goodsName = goodsNameHint.getText().toString();
            String goodsClass = goodsClassHint.getText().toString();
            String subClass = subClassHint.getText().toString();

            if (goodsName.equals("")) {
                ToastUtils.toast("商品名称不能为空");
            } else {
                // The form is checked here before any upload, so the user gets feedback without
                // network traffic. svse repeats the checks after the upload.
                int imagesSize = pushImageAdapter.getImagesSize();
                if (imagesSize <= 0) {
                    ToastUtils.toast("商品大类图片不能为空");
                } else if (pushImageAdapter.getImagesSize() <= 0) {
                    ToastUtils.toast("请添加商品主图");
                } else if (goodsClass.equals("")) {
                    ToastUtils.toast("商品分类不能为空");
                } else if (subClass.equals("")) {
                    ToastUtils.toast("商品子类不能为空");
                } else if (list.size() <= 0) {
                    ToastUtils.toast("至少添加一个商品规格");
                } else {
                    dialogLoading.show();
                    // When postImageList has nothing to upload, the current image list is taken
                    // directly and the upload is skipped. Otherwise reqPost uploads first and
                    // fills imgList in its callback.
                    if (pushImageAdapter.postImageList().size() <= 0) {
                        imgList = pushImageAdapter.getALiImageList();
                        // Both branches reach svse through the same handler message, so submission
                        // always runs on the looper the handler was created with, which is the
                        // activity's thread.
                        handler.sendEmptyMessage(0);
                    } else {
                        reqPost();
                    }
                }
            }
        } else if (view.getId() == com.solnevex.seller.R.id.add_goods) {
            //新增规格
            Intent intent = new Intent(this, SellerShopMgmtGoodsAddNormActivity.class);
            // Request code 99 for a new spec. The editor replies with result code 99 and the new
            // SellerGoodSpec.
            startActivityForResult(intent, 99);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_goods_cation) {
            //商品分类
            Intent intent = new Intent(this, SellerShopMgmtGoodsClassActivity.class);
            startActivityForResult(intent, 77);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_goods_subclass) {
            //商品子类
            if (reqClassItem == null) {
                ToastUtils.toast("商品分类不能为空");
                return;
            }
            Intent intent = new Intent(this, SellerShopMgmtGoodsSubClassActivity.class);
            intent.putExtra("bigTypeID", "" + reqClassItem.getID());
            startActivityForResult(intent, 88);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_shop_info_address) {
            //商品详情
            Intent intent = new Intent(this, SellerShopMgmtGoodsDetailActivity.class);
            // The current detail text and images are passed so the detail screen starts from them.
            // Edited values come back under the same keys with code 100.
            intent.putExtra("text", reqText);
            intent.putExtra("detailImage", reqDetailImage);
            startActivityForResult(intent, 100);
        } else if (view.getId() == com.solnevex.seller.R.id.supplier_ll) {
            //供应商
            Intent intent = new Intent(this, SellerSupplierSelectListActivity.class);
            startActivityForResult(intent, 110);
        }
    }

    /**
     * Sets up the image grid. The click listener only opens the picker when the tapped entry has
     * type 2 and the adapter still allows adding.
     */
    private void initAddPics() {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);

        shopInfoPics.setLayoutManager(new GridLayoutManager(this, 3));
        shopInfoPics.setItemAnimator(new DefaultItemAnimator());

        pushImageAdapter = new PushImageAdapter(this, com.solnevex.seller.R.layout.item_push_img, mUrls);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage p = mUrls.get(position);
                if (p.getType() == 2) {
                    // 添加图片
                    if (pushImageAdapter.isAdd()) {
                        // getSelectCount is passed on as the gallery's selection limit.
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
     * Offers camera or gallery. A camera result returns with REQUEST_CAMERA and result code 5, and
     * a gallery result with REQUEST_ALBUM_OK and RESULT_OK.
     */
    public void show(int selectCount) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerShopMgmtGoodsAddActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.seller.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(SellerShopMgmtGoodsAddActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    /**
     * Every branch requires a non-null Intent and a request code paired with its expected result
     * code. A screen closed without returning data changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                // Gallery picks are appended to the grid and will be uploaded on save.
                pushImageAdapter.addAllNotifyData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
                if (data != null) {
                    MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                    // Only media type 1 is accepted and added as a type 0 entry. Types 2 and 3 are
                    // rejected with a toast.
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
                //商品分类
                reqClassItem = (SellerShopMgmtClassItem) data.getSerializableExtra(SellerShopMgmtClassItem.class.getSimpleName());
                if (reqClassItem != null) {
                    goodsClassHint.setText(reqClassItem.getBigTypeName());
                    // A new category clears the shown subcategory, so saving fails its subcategory
                    // check until one is picked for this category.
                    subClassHint.setText("");
                }

            } else if (requestCode == 88 && resultCode == 88) {
                //商品子类
                reqSubTwoItem = (SellerShopMgmtTwoItem) data.getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());
                if (reqSubTwoItem != null) {
                    subClassHint.setText(reqSubTwoItem.getSmallTypeName());
                }

            } else if (requestCode == 99 && resultCode == 99) {
                //添加商品规格
                SellerGoodSpec sellerGoodSpecs = (SellerGoodSpec) data.getSerializableExtra(SellerGoodSpec.class.getSimpleName());
                if (sellerGoodSpecs != null) {
                    list.add(sellerGoodSpecs);
                    modelCommonAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == 999 && resultCode == 999) {
                //修改商品规格
                String position = data.getStringExtra("position");
                SellerGoodSpec sellerGoodSpecs = (SellerGoodSpec) data.getSerializableExtra(SellerGoodSpec.class.getSimpleName());
                if (sellerGoodSpecs != null) {
                    list.set(Integer.parseInt(position), sellerGoodSpecs);
                    modelCommonAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 100 && resultCode == 100) {
                //商品详情
                String text = data.getStringExtra("text");
                String detailImage = data.getStringExtra("detailImage");

                // A null or empty reply resets the text to "", so clearing the detail on that
                // screen also clears it here.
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


            } else if (requestCode == 110 && resultCode == 110) {
                //供应商
                supplierItem = (SellerSupplierItem) data.getSerializableExtra(SellerSupplierItem.class.getSimpleName());
                if (supplierItem != null) {
                    supplierTxt.setText(supplierItem.getSupplier_name());
                }
            }
        }
    }


    /**
     * Binds the spec list. Tapping a row opens the spec editor with the row's position and spec
     * under request code 999. Deletion goes through the CommdClick listener.
     */
    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_shop_mgmt_goods_add_item, list);
        swipeTarget.setAdapter(modelCommonAdapter);
        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //修改商品规格
                Intent intent = new Intent(SellerShopMgmtGoodsAddActivity.this, SellerShopMgmtGoodsAddNormActivity.class);
                intent.putExtra("position", "" + position);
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
            public void delete(View view, final int index) {
                //删除
                if (list.size() >= 2) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerShopMgmtGoodsAddActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle(getString(com.solnevex.seller.R.string.is_delete));
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            list.remove(index);
                            modelCommonAdapter.notifyDataSetChanged();
                        }
                    });
                    zlDialog.show();
                } else {
                    ToastUtils.toast("最少保留一个规格");
                }
            }

            @Override
            public void call(View view, int index) {
                //上下架

            }
        });
    }


    /**
     * Inner, non-static adapter, so it can read the activity's `item` to decide whether rows show
     * the status toggle.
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
        protected void convert(ViewHolder holder, SellerGoodSpec sellerGoodSpec, final int position) {

            holder.setText(com.solnevex.seller.R.id.spec_hint, sellerGoodSpec.getGoodsSize());
            holder.setText(com.solnevex.seller.R.id.pack_price_hint, sellerGoodSpec.getPrice());
            holder.setText(com.solnevex.seller.R.id.stock_hint, sellerGoodSpec.getGoodsNum());
            holder.setText(com.solnevex.seller.R.id.buying_price_hint, sellerGoodSpec.getPurchase_price());
            LinearLayout removedLin = holder.getView(com.solnevex.seller.R.id.removed_lin);
            holder.setOnClickListener(com.solnevex.seller.R.id.delete_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commdClick != null) {
                        commdClick.delete(v, position);
                    }
                }
            });
            // The status toggle is visible only in edit mode. In create mode it is INVISIBLE,
            // which keeps the row layout in place.
            if (item != null) {
                removedLin.setVisibility(View.VISIBLE);
                //状态 1 上架  0 下架
                if (sellerGoodSpec.getStatus() == 0) {
                    holder.setImageResource(com.solnevex.seller.R.id.image, com.solnevex.seller.R.mipmap.seller_shop_mgmt_shelves_blue_click);
                    holder.setText(com.solnevex.seller.R.id.name, "下架");
                } else {
                    holder.setImageResource(com.solnevex.seller.R.id.image, com.solnevex.seller.R.mipmap.seller_shop_mgmt_re_blue_click);
                    holder.setText(com.solnevex.seller.R.id.name, "上架");
                }
                holder.setOnClickListener(com.solnevex.seller.R.id.removed_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commdClick != null) {
                            commdClick.call(v, position);
                        }
                        // Flips the spec object stored in `list`: 1 becomes 0, and any other value
                        // becomes 1. svse reads this status when building the request, so the
                        // change takes effect on save.
                        if (sellerGoodSpec.getStatus() == 1) {
                            sellerGoodSpec.setStatus(0);
                        } else {
                            sellerGoodSpec.setStatus(1);
                        }
                        ModelCommonAdapter.this.notifyDataSetChanged();
                    }
                });


            } else {
                removedLin.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Callback from spec rows back to the activity, carrying the row index.
     */
    public interface CommdClick {
        void delete(View view, int index);

        void call(View view, int index);
    }


    /**
     * Any message triggers svse. Both the no-upload path and the upload success path send message
     * 0 here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            svse();
        }
    };

    /**
     * Uploads the images returned by postImageList. On success, the result is merged through
     * getResultList into imgList and the handler is signalled. On cancel or error, only the
     * loading dialog is dismissed, so svse is not reached and the user can save again.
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
     * Validates the form again, then builds and posts the goods request from the fields, imgList,
     * the detail values, the supplier and `list`.
     */
    public void svse() {
        String goodsName = goodsNameHint.getText().toString();
        String goodsClass = goodsClassHint.getText().toString();
        String subClass = subClassHint.getText().toString();
        String rstrNumber = rstrNumberHint.getText().toString();
        String packPrice = packPriceHint.getText().toString();

        if (goodsName.equals("")) {
            ToastUtils.toast("商品名称不能为空");
        } else if (pushImageAdapter.getImagesSize() <= 0) {
            ToastUtils.toast("请添加商品主图");
        } else if (goodsClass.equals("")) {
            ToastUtils.toast("商品分类不能为空");
        } else if (subClass.equals("")) {
            ToastUtils.toast("商品子类不能为空");
        } else if (list.size() <= 0) {
            ToastUtils.toast("至少添加一个商品规格");
        } else {
            //提交信息
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
            Map<String, Object> params = new HashMap<>();
            String url;
            // Create mode posts to the create endpoint. Edit mode posts to the update endpoint and
            // adds the goods ID.
            if (item == null) {
                url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goodsCreate");
            } else {
                url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goodsUpdate");
                params.put("ID", item.getGoodsID());
            }
            params.put("CompanyID", parkEntRoleList.getCompany_id());
            // The image string is built from imgList. When it comes out empty, nothing is sent.
            String imageUrl = pushImageAdapter.getImageStringList(imgList);
            if ("".equals(imageUrl)) {
                ToastUtils.toast("商品大类图片不能为空");
            } else {
                params.put("GoodsName", goodsName);
                params.put("SmallTypeID", reqSubTwoItem.getID());

                // An empty limit is sent as the number 0, and otherwise as the raw text: "" → 0,
                // "5" → "5".
                if ("".equals(rstrNumber) || rstrNumber == null) {
                    params.put("HomeBuyNum", 0);
                } else {
                    params.put("HomeBuyNum", rstrNumber);
                }

                // The packing charge follows the same rule: "" → 0, "3.5" → "3.5".
                if ("".equals(packPrice) || packPrice == null) {
                    params.put("PackingCharge", 0);
                } else {
                    params.put("PackingCharge", packPrice);
                }

                params.put("GoodsImg", imageUrl);

                // Supplier fields are sent only when a supplier is set, with the id converted to a
                // string.
                if (supplierItem != null) {
                    params.put("shopping_supplier_id", "" + supplierItem.getId());
                    params.put("shopping_supplier_name", supplierItem.getSupplier_name());
                }

                params.put("GoodsAttachment", reqDetailImage);
                params.put("Remark", reqText);

                // Each spec becomes its own map. An empty purchase price is sent as 0. Status 1 is
                // sent as true and any other value as false, so a spec toggled to 0 goes out as
                // false.
                List<Map<String, Object>> mlist = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    SellerGoodSpec sellerGoodSpec = list.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("CompanyID", parkEntRoleList.getCompany_id());
                    map.put("GoodsNum", sellerGoodSpec.getGoodsNum());
                    map.put("GoodsSize", sellerGoodSpec.getGoodsSize());
                    map.put("Price", sellerGoodSpec.getPrice());
                    if (StringUtils.isEmpty(sellerGoodSpec.getPurchase_price())) {
                        map.put("purchase_price", 0);
                    } else {
                        map.put("purchase_price", sellerGoodSpec.getPurchase_price());
                    }
                    //Status true 就是上架
                    if (sellerGoodSpec.getStatus() == 1) {
                        map.put("Status", true);
                    } else {
                        map.put("Status", false);
                    }
                    mlist.add(map);
                }
                params.put("shopping_goods_size_Create_Sub_VM", mlist);
                // On success, a toast is shown and the screen closes. Error and connection
                // callbacks run the base handling and then dismiss the loading dialog.
                NetHelper.reqPostJson(this, url, params, new HttpCallback() {

                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast(getString(com.solnevex.seller.R.string.toast_update_success));
                        //添加完毕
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
