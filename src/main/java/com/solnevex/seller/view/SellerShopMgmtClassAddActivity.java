/*
 * Lets a seller create a new goods category or edit an existing one, with a name, a sort number
 * and an image. initData picks the mode from an optional SellerShopMgmtClassItem in the launching
 * intent and pre-fills the fields and image grid when editing. Pressing save shows a loading
 * dialog, uploads any newly picked images through UploadHelper, then posts to handler, which calls
 * addClass to validate the inputs and send a create or update request. Images come in through the
 * camera/gallery dialog and onActivityResult, which add them to the PushImageAdapter that every
 * step reads. imgList carries the final image list from the save path into addClass.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.solnevex.seller.bean.SellerShopMgmtClassItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SellerShopMgmtClassAddActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.back_text)
    TextView backText;

    @BindView(R.id.back)
    LinearLayout back;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.shop_mgmt_class_cation_name_hint)
    EditText shopMgmtClassCationNameHint;

    @BindView(R.id.shop_mgmt_class_cation_id_hint)
    EditText shopMgmtClassCationIdHint;

    /**
     * 已上传图片地址
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * 待上传地址
     */
    private List<PushImage> mUrls = new ArrayList<>();
    /**
     * 选择图片上传
     */
    @BindView(R.id.shop_info_pics)
    RecyclerView swipeTarget;
    /**
     * Built in initAddPics from mUrls; item clicks index mUrls by adapter position, so both are
     * treated as one sequence. It must exist before save is pressed, because limitClick reads it.
     */
    PushImageAdapter pushImageAdapter;

    /**
     * Reloaded from shared preferences on each addClass call and used only for the company id sent
     * with the request.
     */
    private ParkEntRoleList parkEntRoleList;
    /**
     * Null means create mode; non-null means edit mode, and its ID is then sent with the update
     * request.
     */
    private SellerShopMgmtClassItem item;

    /**
     * Shown when save is pressed and dismissed on request success, on upload cancel or error, and
     * on each validation or request failure.
     */
    private DialogLoading dialogLoading;

    @Override
    public void setRootView() {
        setContentView(R.layout.seller_shop_mgmt_class_add);
    }

    @Override
    protected void initData() {
        // Reuses the title bar's "more" view as the save button for this screen.
        more.setText(getResources().getString(R.string.save));
        more.setTextColor(getResources().getColorStateList(R.color.bule_text_selector));
        dialogLoading = new DialogLoading(this);
        dialogLoading.setShowMsg(getResources().getString(R.string.dialog_loading_msg));

        // The extra is keyed by the item class's simple name; when no extra is present, the screen
        // stays in create mode.
        item = (SellerShopMgmtClassItem) getIntent().getSerializableExtra(SellerShopMgmtClassItem.class.getSimpleName());
        if (item == null) {
            title.setText(getResources().getString(R.string.seller_shop_mgmt_class_add_cation));
        } else {
            title.setText(getResources().getString(R.string.seller_shop_mgmt_class_re_cation));
            StringUtils.setTextSelection(shopMgmtClassCationNameHint, item.getBigTypeName());
            // String concatenation turns the serial number into text for the EditText.
            shopMgmtClassCationIdHint.setText(""+item.getSerialNo());

            // The stored image string is split with splitByComma, and each piece becomes a type-1
            // PushImage. When the split yields nothing, the whole string becomes one entry. An
            // empty string adds no images.
            imgs = item.getBigTypeImg();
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
        }

        // Runs in both modes and only after mUrls is filled, so an edit opens with the stored
        // images already in the grid.
        initAddPics();
    }

    @Override
    @OnClick({R.id.back, R.id.more})
    public void limitClick(View v) {
        super.limitClick(v);
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.more) {
            dialogLoading.show();
            // An empty postImageList means nothing new needs uploading, so the adapter's existing
            // list is used directly; otherwise reqPost uploads first. Both paths reach addClass
            // through handler message 0.
            if (pushImageAdapter.postImageList().size() <= 0) {
                imgList = pushImageAdapter.getALiImageList();
                handler.sendEmptyMessage(0);
            } else {
                reqPost();
            }
        }
    }

    private void initAddPics() {
        RecyclerView.LayoutParams tParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tParams.setMargins(0, 20, 0, 0);
        // Shows the picked images in a three-column grid.
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 3));
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, R.layout.item_push_img, mUrls);
        // Sets the adapter's selection count to 1; the value later read back with getSelectCount
        // is what the gallery picker receives.
        pushImageAdapter.selectCount(1);
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage p = mUrls.get(position);
                // Only the adapter's add cell opens the picker; taps on existing images do nothing
                // here.
                if (pushImageAdapter.isAdd(p.getType())) {
                    show(pushImageAdapter.getSelectCount());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        swipeTarget.setAdapter(pushImageAdapter);
    }

    private void reqPost() {
        // Uploads only the adapter's pending images. On success, the result is mapped into imgList
        // and handler is messaged. Cancel or error only closes the dialog, so addClass never runs
        // for that save.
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
     * Offers camera or gallery. selectCount is captured by the gallery listener to limit how many
     * images can be picked, and each option closes the dialog before requesting its permission.
     */
    public void show(int selectCount) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerShopMgmtClassAddActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PermissionUtils.requestImage(SellerShopMgmtClassAddActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results without data are ignored entirely, whatever the request code.
        if (data != null) {
            if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
                List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
                pushImageAdapter.addAllNotifyData(filePaths);
            } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5 && data != null) {
                MultiMedia media = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                // Media type 1 is added as a type-0 PushImage, unlike the type-1 entries built
                // from a stored category. Types 2 and 3 are rejected with a toast, and any other
                // type is ignored.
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
                    default:break;
                }
            }
        }
    }

    /**
     * Field initialisers run at construction, before initData reads this, so its late position in
     * the class is harmless; in edit mode it holds the stored image string.
     */
    private String imgs = "";
    /**
     * The message contents are ignored, so any message runs addClass. The no-argument Handler
     * binds to the looper of the thread that builds the activity, so addClass runs there whichever
     * thread the upload callback uses.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            addClass();
        }
    };

    /**
     * 添加或编辑 商品分类
     */
    public void addClass() {
        // Without a stored role list the method does nothing further.
        Object object = SellerSpHelper.getObjectFromPreferences(SellerShopMgmtClassAddActivity.this, ParkEntRoleList.class.getSimpleName());
        if (object != null) {
            parkEntRoleList = (ParkEntRoleList) object;
            String classCationName = shopMgmtClassCationNameHint.getText().toString();
            String classCationId = shopMgmtClassCationIdHint.getText().toString();
            // Checks run in order: name, then sort id, then image. The first failure shows a toast
            // and dismisses the dialog, and no request is sent.
            if (classCationName.equals("")) {
                ToastUtils.toast("分类名称不能为空");
                dialogLoading.dismiss();
            } else if (classCationId.equals("")) {
                ToastUtils.toast("分类排序ID不能为空");
                dialogLoading.dismiss();
            } else {
                HttpParams params = new HttpParams();
                String url = "";
                // With no item the create endpoint is used; otherwise the update endpoint is used
                // and the item ID is sent as text, so an ID of 7 goes out as "7".
                if (item == null) {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_bigtypeCreate");
                } else {
                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_goods_bigtypeUpdate");
                    params.put("ID", "" + item.getID());// 编辑
                }

                params.put("CompanyID", parkEntRoleList.getCompany_id());

                // Built from imgList, which either save path set; an empty result means no image
                // was chosen.
                String imageUrl = pushImageAdapter.getImageStringList(imgList);
                if ("".equals(imageUrl)) {
                    ToastUtils.toast("商品大类图片不能为空");
                    dialogLoading.dismiss();
                } else {
                    params.put("BigTypeImg", imageUrl);

                    params.put("BigTypeName", classCationName);
                    params.put("SerialNo", classCationId);
                    // Success shows a toast, closes the screen and dismisses the dialog. The error
                    // and connection callbacks only dismiss the dialog, leaving the form open for
                    // another try.
                    NetHelper.reqPost(this, url, params, new HttpCallback() {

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
                    }, false);
                }
            }
        }
    }
}
