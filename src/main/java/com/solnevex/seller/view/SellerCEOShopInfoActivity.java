/*
 * Shows and edits a seller's shop profile: cover logo, name, phone, address, notice, description
 * and a grid of up to six environment photos. initData reads the cached account from preferences
 * and, only when one exists, sets up the photo grid and fetches the shop details, which fill the
 * views and the text fields later passed to editor screens. Editor screens return through
 * onActivityResult, which refreshes the details from the server. Photos from the camera or album
 * are uploaded first, then a Handler message posts the new cover or environment list. showType
 * records which picker is open so each result goes to the cover or to the grid.
 */
package com.solnevex.seller.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家版CEO
 * 店铺信息
 */
@Route(path = "/seller_ceo_shopinfo/info")
public class SellerCEOShopInfoActivity extends BaseActivity {

    @BindView(R.id.account_real_name_more)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(R.id.iv_logo)
    ImageView shopInfoLogo;
    @BindView(R.id.created_user_name)
    TextView shopInfoName;
    @BindView(R.id.my_car)
    TextView shopInfoPhone;
    @BindView(R.id.tv_parking_name)
    TextView shopInfoAddress;
    @BindView(R.id.ll_apply)
    TextView shopInfoBriefing;
    @BindView(R.id.ll_pay)
    TextView shopInfoNotice;
    @BindView(R.id.parking_lot_time)
    TextView shopInfoEnvironment;

    @BindView(R.id.outage_tip)
    LinearLayout rlShopInfoPhone;
    @BindView(R.id.expand_lv)
    LinearLayout rlShopInfoEnvironment;
    @BindView(R.id.ll_share)
    LinearLayout rlShopInfoBriefing;
    @BindView(R.id.license_plate)
    LinearLayout rlShopInfoNotice;
    @BindView(R.id.ll_unband_wechat)
    ImageView mBackIv;
    @BindView(R.id.rl_subclass)
    LinearLayout rlShopInfoAddress;

    @BindView(R.id.ll_find_car)
    TextView shopInfoNoticeHint;//服务中心须知
    @BindView(R.id.ll_lock_car)
    TextView shopInfoBriefingHint;//简介

    @BindView(R.id.get_code)
    LinearLayout rlActivityTitle;//活动主题
    @BindView(R.id.ll_day)
    RelativeLayout rlCover;//封面

    @BindView(com.solnevex.seller.R.id.phone)
    TextView shopInfoNameHint;//服务中心标题
    @BindView(R.id.car_image)
    TextView shopInfoPhoneHint;//服务中心电话


    @BindView(R.id.parking_lot_type)
    TextView upperLimit;//服务中心地址

    @BindView(R.id.et_reason)
    RecyclerView shopInfoPics;

    //商家帐号实体类
    ParkEntRoleList parkEntRoleList = null;
    /**
     * Created in initAddPics; shown before uploads and dismissed on upload cancel or error, or
     * after the save post succeeds.
     */
    private DialogLoading mLoadDialog;

    /**
     * Backing list handed to PushImageAdapter; item clicks read it by position, so it has to
     * mirror what the grid shows.
     */
    private List<PushImage> mUrls = new ArrayList<>();

    private int type = 0;
    /**
     * These five strings hold the current values sent as extras to the editor screens;
     * initMallDetailData and onActivityResult fill them.
     */
    private String shopInfoTitleTxt = "";
    private String shopInfoPhoneTxt = "";
    private String shopInfoAddressTxt = "";
    private String shopInfoNoticeTxt = "";
    private String shopInfoBriefingTxt = "";

    /**
     * True only until the first fetch is issued, so only that first request passes true as the
     * show flag.
     */
    private boolean load = true;

    private int showType = 0;//1：封面的选择框；2：环境图片的选择框
    /**
     * Wraps the logo URL from the server with type 1, the type used for images already stored
     * remotely.
     */
    private PushImage iconPushImage;
    /**
     * Cover picked by the user; type 0 marks a local file that reqSignsPost uploads and then
     * replaces with the upload result.
     */
    private PushImage iconImage;
    /**
     * Environment image string built by the adapter's getImageStringList and sent as the
     * Environment parameter.
     */
    private String reqImg = "";

    private String imgs;
    private SellerShopInfo shop;

    @Override
    public void setRootView() {
        setContentView(com.solnevex.seller.R.layout.seller_shop_info);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(com.solnevex.seller.R.string.seller_shop_info));
        mMore.setVisibility(View.GONE);
        mMore.setText(getResources().getString(com.solnevex.seller.R.string.save));
        mMore.setTextColor(getResources().getColorStateList(com.solnevex.seller.R.color.bule_text_selector));

        Object object = SellerSpHelper.getObjectFromPreferences(this, ParkEntRoleList.class.getSimpleName());
        if (object != null){
            parkEntRoleList = (ParkEntRoleList) object;
            initAddPics();
            getMallDetailData(load);
        }

    }

    /**
     * GETs the shop details for the cached company id and, on success, parses repData into
     * SellerShopInfo and fills the views; show is passed to NetHelper as its show flag.
     */
    public void getMallDetailData(boolean show) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/Getshopping_mallDetails");
        HttpParams params = new HttpParams();
        params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                shop = JSONObject.parseObject(result.getRepData(), SellerShopInfo.class);
                initMallDetailData(shop);
            }
        }, show);
        // Cleared as soon as the request is issued, not when it returns, so later calls from
        // initData would also pass false.
        load = false;
    }

    @OnClick({2131755239, 2131755571, 2131755658, 2131755937, 2131755938, 2131755670, 2131755943, 2131755946})
    @Override
    public void limitClick(View view) {
        // Calls the base handler first, then dispatches on the clicked view id; the request codes
        // used here match the branches in onActivityResult.
        super.limitClick(view);
        if (view.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (view.getId() == com.solnevex.seller.R.id.rl_cover) {
            // Set before opening the picker so onActivityResult routes the chosen image to the
            // cover, not the grid.
            showType = 1;
            show(1);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_activity_title) {
            Intent intent = new Intent(this, SellerSetNameActivity.class);
            intent.putExtra(SellerSetNameActivity.class.getSimpleName(), shopInfoTitleTxt);
            // Request code 11 pairs with result code 11 in onActivityResult; 22 and 33 below
            // follow the same pattern.
            startActivityForResult(intent, 11);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_shop_info_phone) {
            Intent intent = new Intent(this, SellerSetInfoPhoneActivity.class);
            intent.putExtra(SellerSetInfoPhoneActivity.class.getSimpleName(), shopInfoPhoneTxt);
            startActivityForResult(intent, 22);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_shop_info_address) {
            Intent intent = new Intent(this, SellerSetAddressActivity.class);
            intent.putExtra(SellerSetAddressActivity.class.getSimpleName(), shopInfoAddressTxt);
            startActivityForResult(intent, 33);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_shop_info_notice) {
            Intent intent = new Intent(this, SellerShopInfoEditActivity.class);
            intent.putExtra("shopInfoNoticeTxt", shopInfoNoticeTxt);
            // Notice and description share one editor; stateTxt 1 or 2 and a different extra key
            // tell it which text it edits.
            intent.putExtra("stateTxt", 1);
            startActivityForResult(intent, 1);
        } else if (view.getId() == com.solnevex.seller.R.id.rl_shop_info_briefing) {
            Intent intent = new Intent(this, SellerShopInfoEditActivity.class);
            intent.putExtra("shopInfoBriefingTxt", shopInfoBriefingTxt);
            intent.putExtra("stateTxt", 2);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns early when no data comes back, so a closed picker or editor changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
            if (showType == 1) {
                //封面显示
                iconImage = filePaths.get(0);
                GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), shopInfoLogo);
                // Uploads the local file and, on success, posts it as the new cover through
                // handler message 0.
                reqSignsPost();
            } else if (showType == 2) {
                //相册显示
                reqEnvironmentPost(filePaths);
            }
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
            if (data != null) {
                MultiMedia multiMedia = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                // Only type 1 items are accepted; types 2 and 3 show a toast and are dropped.
                switch (multiMedia.getType()) {
                    case 1:
                        if (showType == 1) {
                            //封面显示
                            GlideUtils.loadImageViewGray(this, multiMedia.getUrl(), shopInfoLogo);
                            // Type 0 marks the file as local so reqSignsPost uploads it before
                            // saving.
                            iconImage = new PushImage(0, multiMedia.getUrl());
                            reqSignsPost();
                        } else if (showType == 2) {
                            //相册显示
                            List<PushImage> filePaths = new ArrayList<>();
                            filePaths.add(new PushImage(0, multiMedia.getUrl()));
                            reqEnvironmentPost(filePaths);
                        }
                        break;
                    case 2:
                        ToastUtils.toast("暂不支持该格式");
                        break;
                    case 3:
                        ToastUtils.toast("暂不支持该格式");
                        break;
                }
            }
        } else if (requestCode == 11 && resultCode == 11) {
            shopInfoTitleTxt = (String) data.getSerializableExtra(SellerSetNameActivity.class.getSimpleName());
            // The label is updated at once when the editor returned text, then the details are
            // reloaded without a loading indicator.
            if (shopInfoTitleTxt != null && !"".equals(shopInfoTitleTxt)) {
                shopInfoNameHint .setText(shopInfoTitleTxt);
            }getMallDetailData(false);
        } else if (requestCode == 22 && resultCode == 22) {
            shopInfoPhoneTxt = (String) data.getSerializableExtra(SellerSetInfoPhoneActivity.class.getSimpleName());
            if (shopInfoPhoneTxt != null && !"".equals(shopInfoPhoneTxt)) {
                shopInfoPhoneHint.setText(shopInfoPhoneTxt);
            }getMallDetailData(false);
        } else if (requestCode == 33 && resultCode == 33) {
            shopInfoAddressTxt = (String) data.getSerializableExtra(SellerSetAddressActivity.class.getSimpleName());
            if (shopInfoAddressTxt != null && !"".equals(shopInfoAddressTxt)) {
                upperLimit.setText(shopInfoAddressTxt);
            }getMallDetailData(false);
        } else if (requestCode == 1 || requestCode == 2 && resultCode == 44) {
            getMallDetailData(false);
        }
    }

    /**
     * Loads a 100-size thumbnail of the logo, rebuilds the photo grid from the comma-separated
     * environment string and copies the text fields into the views and the editor strings.
     */
    private void initMallDetailData(SellerShopInfo shop) {
        iconPushImage = new PushImage(1, shop.getSigns());
        String url = SolneVexConfig.getZLThumbUrl(iconPushImage.getUrl(), 100);
        GlideUtils.loadImageViewGray(this, url, shopInfoLogo);
        imgs = shop.getEnvironment();
        if (!"".equals(imgs)) {
            // Cleared first so a reload replaces the grid rather than appending to it.
            mUrls.clear();
            List<String> list = StringUtils.splitByComma(imgs);
            List<PushImage> filePaths = new ArrayList<>();
            // When splitting yields no parts, the whole string is kept as a single image; for
            // "a.jpg,b.jpg" two type 1 items are added.
            if (list.size() <= 0) {
                filePaths.add(new PushImage(1, imgs));
            } else {
                for (int i = 0; i < list.size(); i++) {
                    filePaths.add(new PushImage(1, list.get(i)));
                }
            }
            pushImageAdapter.addAllNotifyData(filePaths);
        }
        // String concatenation turns a null field into the text "null", so these views and strings
        // are never null.
        shopInfoNameHint.setText("" + shop.getNameOfStore());
        shopInfoPhoneHint.setText("" + shop.getTel());
        upperLimit.setText("" + shop.getMall_Address());

        shopInfoTitleTxt = "" + shop.getNameOfStore();
        shopInfoPhoneTxt = "" + shop.getTel();
        shopInfoAddressTxt = "" + shop.getMall_Address();
        // Notice and remark are copied without concatenation; a null value is not equal to "" and
        // so falls through to setText below.
        shopInfoNoticeTxt = shop.getMallNotice();
        shopInfoBriefingTxt = shop.getMallRemark();

        // An empty notice leaves the text unset and shows the "not set" hint instead.
        if ("".equals(shopInfoNoticeTxt)) {
            shopInfoNoticeHint.setHint(getString(com.solnevex.seller.R.string.seller_shop_info_not_set_hint));
        } else {
            shopInfoNoticeHint.setText(shop.getMallNotice());
        }
        if ("".equals(shopInfoBriefingTxt)) {
            shopInfoBriefingHint.setHint(getString(com.solnevex.seller.R.string.seller_shop_info_not_set_hint));
        } else {
            shopInfoBriefingHint.setText(shop.getMallRemark());
        }
    }

    /**
     * Created during construction of the activity, so it handles messages on that thread's looper.
     * Message 0 posts the cover as Signs and message 1 posts the environment list. Both send
     * CompanyID, and a successful post shows a toast and closes the loading dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String url = "";
            HttpParams params = new HttpParams();
            params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
            switch (msg.what) {
                case 0://封面修改
                    url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_mall_Basic_Edit");
                    if (iconImage != null) {
                        params.put("Signs", iconImage.getUrl());
                    } else {
                        params.put("Signs", "");
                    }
                    break;
                case 1://环境图片添加
                    url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_mallUpdate_Environment");
                    if (!"".equals(reqImg)) {
                        params.put("Environment", reqImg);
                    } else {
                        params.put("Environment", "");
                    }
                    // The uploaded images are added to the grid before the request is sent, so
                    // they appear even while the save is pending.
                    pushImageAdapter.addAllNotifyData(adapterDataList);
                    break;
            }
            NetHelper.reqPost(SellerCEOShopInfoActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("保存成功");
                    mLoadDialog.dismiss();
                }
            }, false);
        }
    };

    private PushImageAdapter pushImageAdapter;

    /**
     * Builds the loading dialog and a three-column grid whose adapter shares mUrls and allows six
     * images, then wires removal and click handling.
     */
    private void initAddPics() {
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        shopInfoPics.setLayoutManager(new GridLayoutManager(this, 3));
        shopInfoPics.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, com.solnevex.seller.R.layout.item_push_img, mUrls);
        pushImageAdapter.selectCount(6);//上传个数限制此处可以设置
        // Removing a photo posts the remaining list to the server and drops the tile only after
        // the save succeeds, so a failed post leaves the grid unchanged.
        pushImageAdapter.setOnRemoveItemCallBack(new PushImageAdapter.OnRemoveItemCallBack() {
            @Override
            public void onRemove(PushImage item, int position) {
                List<PushImage> result = new ArrayList<>();
                // Collects the URLs of the images now in the grid; the clicked item's URL is
                // removed from this list before it is posted.
                List<String> list = pushImageAdapter.getResultList(result);
                for (String img : list) {
                    boolean flag = false;
                    if (item.getUrl().equals(img)) {
                        flag = true;
                        list.remove(img);
                    }
                    if (flag) {
                        // Stopping right after the removal matters: continuing a for-each loop
                        // after list.remove throws ConcurrentModificationException, and only the
                        // first matching URL is dropped, so duplicate URLs stay.
                        break;
                    }
                }
                // 在这里回调接口进行保存
                reqImg = pushImageAdapter.getImageStringList(list);
                String url = SolneVexConfig.getApiUrl("/api/ShoppingCEOManager/shopping_mallUpdate_Environment");
                HttpParams params = new HttpParams();
                params.put("CompanyID", "" + parkEntRoleList.getCompany_id());

                if (!"".equals(reqImg)) {
                    params.put("Environment", reqImg);
                } else {
                    params.put("Environment", "");
                }
                NetHelper.reqPost(SellerCEOShopInfoActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("保存成功");
                        // Removes by the position given to the callback once the server has
                        // accepted the shorter list.
                        pushImageAdapter.remove(position);
                    }
                }, true);
            }
        });

        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage p = mUrls.get(position);
                // The add tile opens the picker limited to the count the adapter still allows; any
                // other tile opens the viewer at that position.
                if (pushImageAdapter.isAdd(p.getType())) {
                    showType = 2;
                    show(pushImageAdapter.getSelectCount());
                } else {
                    PicController pic = new PicController(SellerCEOShopInfoActivity.this);
                    // 传人图片数据和recyclerview控件以取得当前item上的imageview
                    pic.addViewAndPushImageImageUrls(shopInfoPics, pushImageAdapter.getAll());
                    pic.setPosition(position);
                    // 打开图片浏览界面
                    pic.start();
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
     * Shows a camera or gallery choice; both options close the dialog first, and only the gallery
     * request receives selectCount. Results arrive in onActivityResult under REQUEST_CAMERA or
     * REQUEST_ALBUM_OK.
     */
    public void show(int selectCount) {
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerCEOShopInfoActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.seller.R.string.gallery), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(SellerCEOShopInfoActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    /**
     * Holds the images from the latest successful environment upload until handler message 1 adds
     * them to the grid.
     */
    private List<PushImage> adapterDataList = new ArrayList<>();

    /**
     * Shows the loading dialog, uploads the picked files, stores the result and builds reqImg from
     * it, then sends handler message 1 to save. Cancel or error only closes the dialog.
     */
    private void reqEnvironmentPost(List<PushImage> filePaths) {
        mLoadDialog.show();
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(filePaths), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                adapterDataList.clear();
                adapterDataList.addAll(result);
                // 在这里回调接口进行保存
                List<String> list = pushImageAdapter.getResultList(result);
                reqImg = pushImageAdapter.getImageStringList(list);
                // Hands the save to the handler, which also updates the grid from adapterDataList.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onUploadCancel() {
                super.onUploadCancel();
                mLoadDialog.dismiss();
            }

            @Override
            public void onUploadError() {
                super.onUploadError();
                mLoadDialog.dismiss();
            }
        });
    }

    /**
     * Uploads the cover only when iconImage is a local file (type 0); on success the uploaded
     * image replaces it and handler message 0 saves it as Signs.
     */
    private void reqSignsPost() {
        mLoadDialog.show();
        List<String> imglist = new ArrayList<>();
        // 可对原来相册获取的数据进行区分
        if (iconImage.getType() == 0) {
            mLoadDialog.show();
            imglist.add(iconImage.getUrl());
            UploadHelper.reqUploadImage(imglist, new UploadImageCallback() {
                @Override
                public void onSuccess(List<PushImage> result) {
                    // The first upload result replaces the local file, so the handler sends the
                    // uploaded URL rather than the local path.
                    iconImage = result.get(0);
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void onUploadCancel() {
                    super.onUploadCancel();
                    mLoadDialog.dismiss();
                }

                @Override
                public void onUploadError() {
                    super.onUploadError();
                    mLoadDialog.dismiss();
                }
            });
        }
    }
}
