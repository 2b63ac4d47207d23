/*
 * Provides a form for creating a new shop goods record or editing an existing one. An existing
 * goods item passed in the launching intent prefills the name, minimum purchase quantity, packing
 * charge, images, specs, detail text and images, and supplier. Category, spec, detail and supplier
 * sub-screens return their choices through onActivityResult into fields that the save path reads.
 * Saving validates the form and uploads any pending images through reqPost. It then posts a
 * Handler message so svse builds the JSON body from the image URLs and the shared spec list and
 * posts it to the create or update endpoint.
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
import android.view.ViewGroup;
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
 * Each sub-screen is paired with a request code, and most also with a matching result code: 88
 * category, 99 new spec, 999 edited spec, 100 details, 110 supplier.
 */
public class SellerCEOMgmtGoodsAddActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.admission_time)
    TextView mMore;

    // 商品名称
    @BindView(R.id.ll_time)
    EditText goodsNameHint;

    //包装费
    @BindView(R.id.order_agreement)
    EditText packPriceHint;

    //起购数量
    @BindView(R.id.invoive_name)
    TextView rstrNumberHint;

    //商品图片
    @BindView(R.id.et_reason)
    RecyclerView shopInfoPics;
    PushImageAdapter pushImageAdapter;
    /**
     * pushImageAdapter is constructed on this same list, so images added here in initData before
     * initAddPics runs appear in the grid; prefilled remote images use type 1.
     */
    private List<PushImage> mUrls = new ArrayList<>();
    /**
     * Final image URLs for the request; taken straight from the adapter when nothing needs
     * uploading, otherwise from the upload result in reqPost.
     */
    private List<String> imgList = new ArrayList<>();
    private DialogLoading dialogLoading;

    //规格列表
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    private ModelCommonAdapter modelCommonAdapter;

    @BindView(R.id.ll_order_invoice)
    TextView subClassHint;

    /**
     * Null means create mode, non-null means edit mode; this decides the title, the endpoint,
     * whether an ID is sent, and whether spec rows show the status toggle.
     */
    private SellerShopMgmtGoodsItem item;
    /**
     * Starts from the value saved in shared preferences and is replaced by the category screen's
     * result; its ID is sent as SmallTypeID.
     */
    private SellerShopMgmtTwoItem reqSubTwoItem;
    private String imgs;
    /**
     * Sent only when non-null, so a goods item with no supplier omits both supplier fields.
     */
    private SellerSupplierItem supplierItem;

    /**
     * Shared by modelCommonAdapter, the edit, delete and status actions, and the request body, so
     * every change here is what gets saved.
     */
    private List<SellerGoodSpec> list = new ArrayList<>();

    /**
     * Both default to empty strings so Remark and GoodsAttachment are always sent, even if the
     * detail screen was never opened.
     */
    private String reqText = "";
    private String reqDetailImage = "";

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_ceo_mgmt_goods_add);
    }

    @Override
    protected void initData() {
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));
        // The extra key is the class's simple name; when the extra is missing the cast yields null
        // and the screen runs in create mode.
        item = (SellerShopMgmtGoodsItem) getIntent().getSerializableExtra(SellerShopMgmtGoodsItem.class.getSimpleName());

        reqSubTwoItem = (SellerShopMgmtTwoItem) SellerSpHelper.getObjectFromPreferences(this, SellerShopMgmtTwoItem.class.getSimpleName());
        if (reqSubTwoItem != null) {
            subClassHint.setText(reqSubTwoItem.getSmallTypeName());
        }

        if (item == null) {
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_add_goods));

        } else {
            mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_mgmt_class_re_goods));
            goodsNameHint.setText(item.getGoodsName() + "");
            // A minimum purchase quantity of 0 is shown as blank so the hint appears; on save,
            // svse turns a blank back into 0, so the value survives unchanged.
            rstrNumberHint.setText(item.getHomeBuyNum() + "");
            if ("0".equals(item.getHomeBuyNum() + "")) {
                rstrNumberHint.setText("");
            }
            String mPackingCharge = item.getPackingCharge();
            packPriceHint.setText(mPackingCharge + "");
            // Only the exact strings "0" and "0.00" are blanked; another form such as "0.0" stays
            // visible.
            if ("0".equals(mPackingCharge) || "0.00".equals(mPackingCharge)) {
                packPriceHint.setText("");
            }


            imgs = item.getGoodsImg();
            // If the split yields no entries, the whole string is kept as a single image;
            // otherwise each comma-separated part becomes its own type 1 image.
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

            List<SellerGoodSpec> mList = item.getGoods_size_List();
            if (mList != null && mList.size() > 0) {
                // Copied into the field list rather than replacing it, so the adapter created
                // later in bindAdapter shares the same list object.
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

            // A supplier is rebuilt from the id and name only when the name is non-empty, so an
            // empty name leaves supplierItem null and nothing is sent.
            if (!StringUtils.isEmpty(item.getShopping_supplier_name())) {
                supplierItem = new SellerSupplierItem();
                supplierItem.setId(item.getShopping_supplier_id());
                supplierItem.setSupplier_name(item.getShopping_supplier_name());
            }
        }

        dialogLoading = new DialogLoading(this);
        dialogLoading.setShowMsg(getResources().getString(com.solnevex.seller.R.string.dialog_loading_msg));

        // Order matters: both adapters wrap lists that were filled above, and the item checks in
        // the spec adapter need item already set.
        initAddPics();
        bindAdapter();
// 小数点后最多两位
        packPriceHint.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Keeps the packing charge to at most two decimals; the edit is accepted when the current
        // text has no dot, has fewer than two digits after it, or the cursor is at least three
        // characters before the end. For example, with "1.25" typing at the end (dstart 4) is
        // rejected, since 4-1=3 and 4-4=0, while typing at the start (dstart 0) is accepted
        // because 4-0>=3.
        packPriceHint.setFilters(new InputFilter[]{
                new InputFilter() {

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // A dot typed at the very start is turned into a leading zero: dest "5"
                        // becomes "0.5" with the cursor placed after "0.".
                        if (source.toString().equals(".")) {
                            if (dstart == 0 && dend == 0) {
                                packPriceHint.setText("0" + source + dest);
                                packPriceHint.setSelection(2);
                            }
                        }
                        if (dest.toString().indexOf(".") == -1 || (dest.length() - dest.toString().indexOf(".") <= 2) || (dest.length() - dstart) >= 3) {
                            return null;
                        } else {
                            return "";
                        }
                    }

                }
        });

    }


    /**
     * Dispatches on the clicked view's id after the base class's handling has run.
     */
    @OnClick({2131755239, 2131755571, 2131755665, 2131755662, 2131755670})
    @Override
    public void limitClick(View view) {
        super.limitClick(view);

        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.more) {
            String goodsName = goodsNameHint.getText().toString();   //商品名称
            String subClass = subClassHint.getText().toString();  //分类
            if (goodsName.equals("")) {
                ToastUtils.toast("商品名称不能为空");
            } else {
                // Checks run in a fixed order and the first failure shows a toast and stops the
                // save.
                int imagesSize = pushImageAdapter.getImagesSize();
                if (imagesSize <= 0) {
                    ToastUtils.toast("商品大类图片不能为空");
                } else if (pushImageAdapter.getImagesSize() <= 0) {
                    ToastUtils.toast("请添加商品主图");
                } else if (subClass.equals("")) {
                    ToastUtils.toast("商品分类不能为空");
                } else if (list.size() <= 0) {
                    ToastUtils.toast("至少添加一个商品规格");
                } else {
                    // The dialog is dismissed by the upload and request callbacks in reqPost and
                    // svse.
                    dialogLoading.show();
                    // With no pending images, no upload is needed, so the adapter's current list
                    // is used as is; either way svse runs through the handler.
                    if (pushImageAdapter.postImageList().size() <= 0) {
                        imgList = pushImageAdapter.getALiImageList();
                        handler.sendEmptyMessage(0);
                    } else {
                        reqPost();
                    }
                }
            }
        } else if (view.getId() == com.solnevex.seller.R.id.add_goods) {
            Intent intent = new Intent(this, SellerCEOMgmtGoodsAddNormActivity.class);
            // Returns a new spec with result code 99, which onActivityResult appends to the list.
            startActivityForResult(intent, 99);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_goods_subclass) {
            //分类
            Intent goodsClass = new Intent(this, SellerCEOMgmtGoodsSubClassActivity.class);
            startActivityForResult(goodsClass, 88);

        } else if (view.getId() == com.solnevex.seller.R.id.rl_shop_info_address) {
            //添加商品详情
            Intent shopMgmtGoods = new Intent(this, SellerShopMgmtGoodsDetailActivity.class);

            // The current detail values are passed in so the detail screen opens with them; its
            // result comes back with code 100.
            shopMgmtGoods.putExtra("text", reqText);
            shopMgmtGoods.putExtra("detailImage", reqDetailImage);
            startActivityForResult(shopMgmtGoods, 100);

        } else if (view.getId() == com.solnevex.seller.R.id.supplier_ll) {
            //选择供销商
            Intent shopSupplier = new Intent(this, SellerSupplierSelectListActivity.class);
            startActivityForResult(shopSupplier, 110);
        }
    }

    private void initAddPics() {

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);

        // Images are laid out in a three-column grid.
        shopInfoPics.setLayoutManager(new GridLayoutManager(this, 3));
        shopInfoPics.setItemAnimator(new DefaultItemAnimator());

        pushImageAdapter = new PushImageAdapter(this, com.solnevex.seller.R.layout.item_push_img, mUrls);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage pushImage = mUrls.get(position);
                // 类型2为添加按钮
                if (pushImage.getType() == 2) {
                    // The picker opens only while the adapter still allows additions, and the
                    // remaining count it reports caps how many gallery images can be chosen.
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
     * Offers camera or gallery; camera results arrive under REQUEST_CAMERA and gallery results
     * under REQUEST_ALBUM_OK, both handled in onActivityResult.
     */
    public void show(final int selectCount) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerCEOMgmtGoodsAddActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.seller.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(SellerCEOMgmtGoodsAddActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch reads the returned intent, so a sub-screen closed without one leaves all
        // state unchanged.
        if (data == null) {
            return;
        }

        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {// 相册选择
            List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
            // Gallery picks are converted to PushImage entries and added to the grid in one batch.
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
                    default:
                        break;
                }
            }

        } else if (requestCode == 88 && resultCode == 88) {
            //商品分类
            reqSubTwoItem = (SellerShopMgmtTwoItem) data.getSerializableExtra(SellerShopMgmtTwoItem.class.getSimpleName());

            if (reqSubTwoItem != null) {
                // The label shown here is what both save paths read to check that a category is
                // chosen.
                subClassHint.setText(reqSubTwoItem.getSmallTypeName());
            }
        } else if (requestCode == 99 && resultCode == 99) {
            //商品规格
            SellerGoodSpec sellerGoodSpecs = (SellerGoodSpec) data.getSerializableExtra(SellerGoodSpec.class.getSimpleName());
            if (sellerGoodSpecs != null) {
                // A new spec is appended and the spec list is redrawn.
                list.add(sellerGoodSpecs);
                modelCommonAdapter.notifyDataSetChanged();
            }


        } else if (requestCode == 999 && resultCode == 999) {
            //商品规格
            String position = data.getStringExtra("position");

            SellerGoodSpec sellerGoodSpecs = (SellerGoodSpec) data.getSerializableExtra(SellerGoodSpec.class.getSimpleName());
            if (sellerGoodSpecs != null) {
                // The position travels as a string and is parsed back to an index, so the edited
                // spec replaces the same row; for example, tapping row 2 sends "2" and list.set(2,
                // ...) overwrites that entry.
                list.set(Integer.parseInt(position), sellerGoodSpecs);
                modelCommonAdapter.notifyDataSetChanged();
            }


        } else if (requestCode == 100 && resultCode == 100) {
            //商品详情
            String text = data.getStringExtra("text");
            String detailImage = data.getStringExtra("detailImage");

            // A null or empty result clears the stored value to "", so clearing the detail screen
            // also clears what is saved.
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


        } else if (requestCode == 110) {
            //供销商
            SellerSupplierItem supplier = (SellerSupplierItem) data.getSerializableExtra(SellerSupplierItem.class.getSimpleName());
            if (supplier != null) {
                supplierItem = supplier;
            }
        }
    }


    private void bindAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        // The adapter wraps the field list directly, so later list changes only need a
        // notifyDataSetChanged call.
        modelCommonAdapter = new ModelCommonAdapter(this, com.solnevex.seller.R.layout.seller_ceo_mgmt_goods_add_item, list);
        swipeTarget.setAdapter(modelCommonAdapter);


        modelCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SellerCEOMgmtGoodsAddActivity.this, SellerCEOMgmtGoodsAddNormActivity.class);
                // Position is sent as a string to match the parse in onActivityResult; the edited
                // spec returns with code 999.
                intent.putExtra("position", position + "");
                intent.putExtra(SellerGoodSpec.class.getSimpleName(), (Serializable) list.get(position));
                startActivityForResult(intent, 999);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                return false;
            }
        });



        // call does nothing here because the status toggle is applied inside the adapter itself.
        modelCommonAdapter.setListener(new CommdClick() {
            @Override
            public void call(View view, int pos) {

            }

            @Override
            public void delete(View view, final int pos) {
                // Deletion is allowed only when at least two specs exist, so this path never
                // leaves the list empty; the row is removed only after the dialog is confirmed.
                if (list.size() >= 2) {
                    final ZLBaseDialog zlDialog = new ZLBaseDialog(SellerCEOMgmtGoodsAddActivity.this).builderSelectTipDialog();
                    zlDialog.setTitle(getString(com.solnevex.seller.R.string.is_delete));
                    zlDialog.setConfirm(getString(com.solnevex.seller.R.string.comfirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zlDialog.dismiss();
                            list.remove(pos);
                            modelCommonAdapter.notifyDataSetChanged();
                        }
                    });
                    zlDialog.show();
                } else {
                    ToastUtils.toast("最少保留一个规格");
                }
            }
        });
    }

    /**
     * Renders one row per spec showing size, price and stock, with a delete action and, in edit
     * mode, a status toggle.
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
        protected void convert(final
                                       ViewHolder holder, final
                                       SellerGoodSpec sellerGoodSpec, final int position) {
            holder.setText(com.solnevex.seller.R.id.spec_hint, sellerGoodSpec.getGoodsSize());
            holder.setText(com.solnevex.seller.R.id.pack_price_hint, sellerGoodSpec.getPrice());
            holder.setText(com.solnevex.seller.R.id.stock_hint, sellerGoodSpec.getGoodsNum());

            final LinearLayout removedLin = holder.getView(com.solnevex.seller.R.id.removed_lin);
            // The row's position from bind time is forwarded to the delete callback, which uses it
            // to remove that entry from the list.
            holder.setOnClickListener(com.solnevex.seller.R.id.delete_lin, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commdClick != null) {
                        commdClick.delete(v, position);
                    }
                }
            });

            // The toggle is visible only in edit mode; INVISIBLE in create mode keeps its layout
            // space so rows keep the same shape.
            if (item != null) {
                removedLin.setVisibility(View.VISIBLE);
                if (sellerGoodSpec.getStatus() == 0) {
                    //0下架
                    holder.setImageResource(com.solnevex.seller.R.id.image, com.solnevex.seller.R.mipmap.seller_shop_mgmt_shelves_blue_click);
                    ((TextView) holder.getView(com.solnevex.seller.R.id.name)).setText("下架");
                } else {
                    holder.setImageResource(com.solnevex.seller.R.id.image, com.solnevex.seller.R.mipmap.seller_shop_mgmt_re_blue_click);
                    ((TextView) holder.getView(com.solnevex.seller.R.id.name)).setText("上架");
                }
                holder.setOnClickListener(com.solnevex.seller.R.id.removed_lin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commdClick != null) {
                            commdClick.call(v, position);
                        }

                        // Flips the status on the shared spec object itself, so svse sends the new
                        // value; any status other than 1 becomes 1. The redraw then updates the
                        // icon and label.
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
     * Row callbacks from the spec adapter, each given the row's position.
     */
    public interface CommdClick {
        void call(View view, int pos);

        void delete(View view, int pos);
    }

    /**
     * Every message, whatever its content, runs svse, so both the direct path and the upload path
     * converge on the same save.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            svse();
        }
    };

    /**
     * Uploads the adapter's pending images; on success the result is mapped into imgList and the
     * save continues, while cancel or error only dismisses the dialog so the form stays open.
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
     * Repeats the validation at send time and then posts a create request in create mode or an
     * update request in edit mode.
     */
    public void svse() {
        String goodsName = goodsNameHint.getText().toString();   //商品名称
        String subClass = subClassHint.getText().toString();  //分类
        String rstrNumber = rstrNumberHint.getText().toString();  //起购数量
        String packPrice = packPriceHint.getText().toString();  //包装费

        if (goodsName.equals("")) {
            ToastUtils.toast("商品名称不能为空");
        } else if (pushImageAdapter.getImagesSize() <= 0) {
            ToastUtils.toast("请添加商品主图");
        } else if (subClass.equals("")) {
            ToastUtils.toast("商品分类不能为空");
        } else if (list.size() <= 0) {
            ToastUtils.toast("至少添加一个商品规格");
        } else {
            // The company record is read from shared preferences; its id goes both in the
            // top-level body and in each spec entry.
            ParkEntRoleList entRole = (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());

            String url;
            Map<String, Object> params = new HashMap<>();
            if (item == null) {
                url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goodsCreate");

            } else {
                url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_goodsUpdate");

                // Only updates carry the goods ID; creates rely on the create endpoint alone.
                params.put("ID", item.getGoodsID());
            }

            params.put("CompanyID", entRole.getCompany_id() + "");

            // The adapter joins imgList into one string; an empty result aborts the save with a
            // toast.
            String imageUrl = pushImageAdapter.getImageStringList(imgList);
            if ("".equals(imageUrl)) {
                ToastUtils.toast("商品大类图片不能为空");
            } else {

                params.put("GoodsName", goodsName);
                params.put("SmallTypeID", reqSubTwoItem.getID());

                // A blank field is sent as the number 0, otherwise the raw text is sent as a
                // string; for example, an empty minimum quantity gives HomeBuyNum 0.
                if ("".equals(rstrNumber) || rstrNumber == null) {
                    params.put("HomeBuyNum", 0);
                } else {
                    params.put("HomeBuyNum", rstrNumber);
                }

                if ("".equals(packPrice) || packPrice == null) {
                    params.put("PackingCharge", 0);
                } else {
                    params.put("PackingCharge", packPrice);
                }

                params.put("GoodsImg", imageUrl);

                if (supplierItem != null) {
                    params.put("shopping_supplier_id", supplierItem.getId() + "");
                    params.put("shopping_supplier_name", supplierItem.getSupplier_name());
                }

                params.put("GoodsAttachment", reqDetailImage);
                params.put("Remark", reqText);


                List<Map<String, Object>> mlist = new ArrayList<Map<String, Object>>();
                // Each spec becomes its own map; status 1 is sent as true and every other value as
                // false.
                for (int i = 0; i < list.size(); i++) {
                    SellerGoodSpec spec = list.get(i);
                    Map<String, Object> map = new HashMap<>();
                    map.put("CompanyID", entRole.getCompany_id() + "");
                    map.put("GoodsNum", spec.getGoodsNum());
                    map.put("GoodsSize", spec.getGoodsSize());
                    map.put("Price", spec.getPrice());
                    if (spec.getStatus() == 1) {
                        //上架
                        map.put("Status", true);
                    } else {
                        map.put("Status", false);
                    }
                    mlist.add(map);
                }
                params.put("shopping_goods_size_Create_Sub_VM", mlist);


                // On success the page closes after a toast; on error or a connection failure only
                // the loading dialog is dismissed, so the user can retry.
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
                        }
                        , false, 0);

            }

        }
    }
}
