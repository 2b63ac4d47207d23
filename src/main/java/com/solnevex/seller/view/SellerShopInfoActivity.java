/*
 * Shows and edits a mall's shop profile for a seller, all keyed by the company id of a cached
 * ParkEntRoleList. On start it fetches the mall details and fills the logo, the
 * environment-picture grid, and the name, phone, address, notice and remark fields. Tapping a text
 * row opens an editor activity for result, and a returned result triggers a fresh fetch. Pictures
 * come from the camera or album through show(). showType records whether a picked picture is the
 * logo or an environment image. The picture is uploaded through UploadHelper, and then a Handler
 * message (0 for logo, 1 for environment) posts the uploaded URL to the server.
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

@Route(path = "/seller_shopinfo/info")
public class SellerShopInfoActivity extends BaseActivity {
    @BindView(R.id.account_real_name_more)
    LinearLayout mBack;
    @BindView(R.id.ll_unband_wechat)
    ImageView mBackIv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.admission_time)
    TextView mMore;
    @BindView(R.id.iv_logo)
    ImageView shopInfoLogo;
    @BindView(R.id.et_reason)
    RecyclerView shopInfoPics;
    @BindView(R.id.ll_day)
    RelativeLayout rlCover;
    @BindView(R.id.get_code)
    LinearLayout rlActivityTitle;
    @BindView(R.id.outage_tip)
    LinearLayout rlShopInfoPhone;
    @BindView(R.id.rl_subclass)
    LinearLayout rlShopInfoAddress;
    @BindView(R.id.license_plate)
    LinearLayout rlShopInfoNotice;
    @BindView(R.id.ll_share)
    LinearLayout rlShopInfoBriefing;
    @BindView(R.id.expand_lv)
    LinearLayout rlShopInfoEnvironment;
    @BindView(R.id.created_user_name)
    TextView shopInfoName;
    @BindView(com.solnevex.seller.R.id.phone)
    TextView shopInfoNameHint;
    @BindView(R.id.my_car)
    TextView shopInfoPhone;
    @BindView(R.id.car_image)
    TextView shopInfoPhoneHint;
    @BindView(R.id.tv_parking_name)
    TextView shopInfoAddress;
    @BindView(R.id.parking_lot_type)
    TextView upperLimit;
    @BindView(R.id.ll_pay)
    TextView shopInfoNotice;
    @BindView(R.id.ll_apply)
    TextView shopInfoBriefing;
    @BindView(R.id.parking_lot_time)
    TextView shopInfoEnvironment;
    /**
     * Read from preferences in initData, and its company id goes into every request here; if
     * nothing is cached it stays null and initData returns before the grid or any request is set
     * up.
     */
    ParkEntRoleList parkEntRoleList = null;
    /**
     * Backing list given to PushImageAdapter; the item click handler reads it by adapter position,
     * and initMallDetailData clears it before adding the server's pictures.
     */
    private List<PushImage> mUrls = new ArrayList<>();


    /**
     * Logo chosen on this screen: a local picture (type 0 when it comes from the camera) that
     * reqSignsPost replaces with the upload result, whose URL is then sent as Signs.
     */
    private PushImage iconImage;
    /**
     * Logo as returned by the server (type 1), used only to build the 100-size thumbnail URL shown
     * in shopInfoLogo.
     */
    private PushImage iconPushImage;

    private int type = 0;
    private DialogLoading mLoadDialog;
    private PushImageAdapter pushImageAdapter;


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
        Object object = SellerSpHelper.getObjectFromPreferences(this,ParkEntRoleList.class.getSimpleName());
        if (object != null) {
            parkEntRoleList = (ParkEntRoleList) object;
        }else {
            return;
        }
        initAddPics();
        // load is true only for the first call, so only the initial fetch passes true to reqGet;
        // every later refresh passes false explicitly.
        getMallDetailData(load);
    }

    /**
     * Sends a GET for the company's mall details; on success repData is parsed into
     * SellerShopInfo, kept in shop, and pushed into the views by initMallDetailData.
     */
    public void getMallDetailData(boolean load) {
        String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/Getshopping_mallDetails");
        HttpParams params = new HttpParams();
        params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
        NetHelper.reqGet(this, url, params, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                shop = JSONObject.parseObject(result.getRepData(), SellerShopInfo.class);
                initMallDetailData(shop);
            }
        }, load);
        // Clears the field once the first request is sent; the request itself uses the parameter,
        // which shadows this field.
        this.load = false;
    }

    @OnClick({com.solnevex.seller.R.id.back, com.solnevex.seller.R.id.rl_cover, com.solnevex.seller.R.id.rl_activity_title, com.solnevex.seller.R.id.rl_shop_info_phone, com.solnevex.seller.R.id.rl_shop_info_address, com.solnevex.seller.R.id.rl_shop_info_notice, com.solnevex.seller.R.id.rl_shop_info_briefing,com.solnevex.seller.R.id.rl_shop_info_environment})
    @Override
    public void limitClick(View v) {
        super.limitClick(v);
        // Only ids with a branch below do anything beyond super.limitClick. Text rows pass their
        // current value to the editor and use request codes 11, 22 and 33, while notice and
        // briefing share one editor told apart by stateTxt 1 or 2 and request codes 1 or 2.
        if (v.getId() == com.solnevex.seller.R.id.back) {
            finish();
        } else if (v.getId() == com.solnevex.seller.R.id.rl_cover) {
            // Marks the next picked picture as the logo for onActivityResult, and limits the album
            // to one picture.
            showType = 1;
            show(1);
        } else if (v.getId() == com.solnevex.seller.R.id.rl_activity_title) {
            Intent id = new Intent(this, SellerSetNameActivity.class);
            id.putExtra(SellerSetNameActivity.class.getSimpleName(), shopInfoTitleTxt);
            startActivityForResult(id, 11);
        } else if (v.getId() == com.solnevex.seller.R.id.rl_shop_info_phone) {
            Intent id = new Intent(this, SellerSetInfoPhoneActivity.class);
            id.putExtra(SellerSetInfoPhoneActivity.class.getSimpleName(), shopInfoPhoneTxt);
            startActivityForResult(id, 22);
        } else if (v.getId() == com.solnevex.seller.R.id.rl_shop_info_address) {
            Intent id = new Intent(this, SellerSetAddressActivity.class);
            id.putExtra(SellerSetAddressActivity.class.getSimpleName(), shopInfoAddressTxt);
            startActivityForResult(id, 33);
        } else if (v.getId() == com.solnevex.seller.R.id.rl_shop_info_notice) {
            Intent id = new Intent(this, SellerShopInfoEditActivity.class);
            id.putExtra("shopInfoNoticeTxt", shopInfoNoticeTxt);
            id.putExtra("stateTxt", 1);
            startActivityForResult(id, 1);
        } else if (v.getId() == com.solnevex.seller.R.id.rl_shop_info_briefing) {
            Intent id = new Intent(this, SellerShopInfoEditActivity.class);
            id.putExtra("shopInfoBriefingTxt", shopInfoBriefingTxt);
            id.putExtra("stateTxt", 2);
            startActivityForResult(id, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A null Intent returns here, so cancelled pickers and editors that return no data change
        // nothing.
        if (data == null) {
            return;
        }
        if (requestCode == ZLConstants.REQUEST_ALBUM_OK && resultCode == RESULT_OK) {
            List<PushImage> filePaths = PermissionUtils.getPushImagePathList(data, this);
            if (showType == 1) {
                // Only the first path is used, since the logo picker was opened with a limit of
                // one.
                iconImage = filePaths.get(0);
                GlideUtils.loadImageViewGray(this, filePaths.get(0).getUrl(), shopInfoLogo);
                //图标
                reqSignsPost();
            } else if (showType == 2) {
                reqEnvironmentPost(filePaths);
            }
        } else if (requestCode == ZLConstants.REQUEST_CAMERA && resultCode == 5) {
            if (data != null) {
                MultiMedia multi = (MultiMedia) data.getSerializableExtra(MultiMedia.class.getSimpleName());
                // Type 1 follows the same logo or environment path as an album pick; types 2 and 3
                // only show an unsupported-format toast.
                switch (multi.getType()) {
                    case 1:
                        if (showType == 1) {
                            GlideUtils.loadImageViewGray(this, multi.getUrl(), shopInfoLogo);
                            iconImage = new PushImage(0, multi.getUrl());
                            reqSignsPost();
                        } else if (showType == 2) {
                            List<PushImage> filePaths = new ArrayList<>();
                            filePaths.add(new PushImage(0, multi.getUrl()));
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
            // The hint is updated only for a non-empty value, for example "" leaves the old name
            // shown, but the refetch below runs either way and rewrites the hint from the server.
            shopInfoTitleTxt = (String) data.getSerializableExtra(SellerSetNameActivity.class.getSimpleName());
            if (!(shopInfoTitleTxt == null || "".equals(shopInfoTitleTxt))) {
                shopInfoNameHint.setText(shopInfoTitleTxt);
            }
            //商场名称
            getMallDetailData(false);
        } else if (requestCode == 22 && resultCode == 22) {
            shopInfoPhoneTxt = (String) data.getSerializableExtra(SellerSetInfoPhoneActivity.class.getSimpleName());
            if (!(shopInfoPhoneTxt == null || "".equals(shopInfoPhoneTxt))) {
                shopInfoPhoneHint.setText(shopInfoPhoneTxt);
            }
            //电话
            getMallDetailData(false);
        } else if (requestCode == 33 && resultCode == 33) {
            shopInfoAddressTxt = (String) data.getSerializableExtra(SellerSetAddressActivity.class.getSimpleName());
            if (!(shopInfoAddressTxt == null || "".equals(shopInfoAddressTxt))) {
                upperLimit.setText(shopInfoAddressTxt);
            }
            //商场地址
            getMallDetailData(false);
        } else if (requestCode == 1) {
            //商场公告
            getMallDetailData(false);
        } else if (requestCode == 2 && resultCode == 44) {
            //商场简介
            getMallDetailData(false);
        }
    }

    private void initMallDetailData(SellerShopInfo shop) {
        //商场图标
        iconPushImage = new PushImage(1, shop.getSigns());
        // The logo is shown as a 100-size thumbnail built from the server URL.
        String url = SolneVexConfig.getZLThumbUrl(iconPushImage.getUrl(), 100);
        GlideUtils.loadImageViewGray(this, url, shopInfoLogo);
        //商场环境图
        imgs = shop.getEnvironment();
        if (!"".equals(imgs)) {
            mUrls.clear();
            // The environment value is a comma-separated URL string, for example "a.jpg,b.jpg"
            // becomes two type 1 PushImages. If the split yields nothing, the whole string is
            // added as one picture.
            List<String> list = StringUtils.splitByComma(imgs);
            List<PushImage> filePaths = new ArrayList<>();
            if (list.size() <= 0) {
                filePaths.add(new PushImage(1, imgs));
            } else {
                for (int i = 0; i < list.size(); i++) {
                    filePaths.add(new PushImage(1, list.get(i)));
                }
            }
            pushImageAdapter.addAllNotifyData(filePaths);
        }
        //商场名称
        shopInfoNameHint.setText("" + shop.getNameOfStore());
        //商场电话
        shopInfoPhoneHint.setText("" + shop.getTel());
        //商场地址
        upperLimit.setText("" + shop.getMall_Address());
        // These cached values are what limitClick hands to the editors, so each fetch resets them
        // to the server's copy.
        shopInfoTitleTxt = "" + shop.getNameOfStore();
        shopInfoPhoneTxt = "" + shop.getTel();
        shopInfoAddressTxt = "" + shop.getMall_Address();
        shopInfoNoticeTxt = shop.getMallNotice();
        shopInfoBriefingTxt = shop.getMallRemark();
        // An empty notice or remark shows the not-set hint instead of text.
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

    @BindView(R.id.ll_lock_car)
    TextView shopInfoBriefingHint;
    @BindView(R.id.ll_find_car)
    TextView shopInfoNoticeHint;


    /**
     * 0 until a picker is opened; 1 means the next picked picture is the logo, 2 means it is added
     * to the environment grid.
     */
    private int showType = 0;
    /**
     * Comma-joined environment URL list built by the adapter and sent as Environment, both after
     * an upload and after a removal.
     */
    private String reqImg = "";
    /**
     * Holds uploaded environment pictures between the upload callback and the handler, which
     * appends them to the grid.
     */
    private List<PushImage> adapterDataList = new ArrayList<>();
    /**
     * Sets up the loading dialog and a 3-column picture grid whose adapter is capped with
     * selectCount(6).
     */
    private void initAddPics() {
        mLoadDialog = new DialogLoading(this);
        mLoadDialog.setShowMsg("正在提交");
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 20, 0, 0);
        shopInfoPics.setLayoutManager(new GridLayoutManager(this, 3));
        shopInfoPics.setItemAnimator(new DefaultItemAnimator());
        pushImageAdapter = new PushImageAdapter(this, com.solnevex.seller.R.layout.item_push_img, mUrls);
        pushImageAdapter.selectCount(6);
        // Removing a picture saves first and updates the grid later. The URL list is rebuilt from
        // the adapter and the first entry equal to the removed URL is dropped. The rest is posted
        // as the new Environment value, and the tile is removed only when the server call
        // succeeds, so a failed save keeps it shown.
        pushImageAdapter.setOnRemoveItemCallBack(new PushImageAdapter.OnRemoveItemCallBack() {
            @Override
            public void onRemove(PushImage item, final int position) {
                List<PushImage> result = new ArrayList<>();
                List<String> list = pushImageAdapter.getResultList(result);
                for (String img : list) {
                    boolean flag = false;
                    if (item.getUrl().equals(img)) {
                        flag = true;
                        list.remove(img);
                    }
                    // Stopping right after list.remove is needed: continuing a for-each over a
                    // list just changed would throw ConcurrentModificationException.
                    if (flag) {
                        break;
                    }
                }
                reqImg = pushImageAdapter.getImageStringList(list);
                String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_mallUpdate_Environment");
                HttpParams params = new HttpParams();
                params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
                if (!"".equals(reqImg)) {
                    params.put("Environment", reqImg);
                } else {
                    params.put("Environment", "");
                }
                NetHelper.reqPost(SellerShopInfoActivity.this, url, params, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast("保存成功");
                        // position is the one captured when the remove was triggered, not looked
                        // up again after the save returns.
                        pushImageAdapter.remove(position);
                    }
                }, true);
            }
        });
        pushImageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PushImage p = mUrls.get(position);
                // The add tile opens the picker in environment mode with the adapter's remaining
                // count as the album limit; any other tile opens PicController on all adapter
                // pictures starting at the tapped one.
                if (pushImageAdapter.isAdd(p.getType())) {
                    showType = 2;
                    show(pushImageAdapter.getSelectCount());
                } else {
                    PicController pic = new PicController(SellerShopInfoActivity.this);
                    pic.addViewAndPushImageImageUrls(shopInfoPics, pushImageAdapter.getAll());
                    pic.setPosition(position);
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

    public void show(final int selectCount) {
        // Bottom sheet with two choices. Camera opens the custom camera, whose result
        // onActivityResult expects with resultCode 5. Album opens the gallery limited to
        // selectCount under REQUEST_ALBUM_OK. Each choice closes the sheet before starting.
        final ZLBaseDialog dialog = new ZLBaseDialog(this).builderSelectPhoto();
        dialog.addBottomMsgHead("拍照", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestCustomCamera(SellerShopInfoActivity.this);
            }
        });
        dialog.addBottomMsgFoot(getResources().getString(com.solnevex.seller.R.string.gallery), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.requestImage(SellerShopInfoActivity.this, selectCount, ZLConstants.REQUEST_ALBUM_OK);
            }
        });
        dialog.show();
    }

    private void reqEnvironmentPost(List<PushImage> filePaths) {
        // Uploads the chosen pictures, then builds reqImg from the upload result and hands off to
        // the handler with message 1. The handler adds the pictures to the grid and saves the
        // list. Cancel and error paths only close the loading dialog.
        mLoadDialog.show();
        UploadHelper.reqUploadImage(pushImageAdapter.postImageList(filePaths), new UploadImageCallback() {
            @Override
            public void onSuccess(List<PushImage> result) {
                //商场环境图上传
                adapterDataList.clear();
                adapterDataList.addAll(result);
                List<String> list = pushImageAdapter.getResultList(result);
                reqImg = pushImageAdapter.getImageStringList(list);
                // Going through the handler runs the grid update and the save on the thread that
                // created it, the activity's main thread, whatever thread the upload callback
                // used.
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
     * Message 0 posts Signs to the basic-edit endpoint and message 1 posts Environment to the
     * environment endpoint. CompanyID is added for either, and the success toast is the only reply
     * handling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String url = "";
            HttpParams params = new HttpParams();
            params.put("CompanyID", "" + parkEntRoleList.getCompany_id());
            switch (msg.what) {
                case 0:
                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_mall_Basic_Edit");
                    // With no chosen logo the Signs field is sent empty.
                    if (iconImage != null) {
                        params.put("Signs", iconImage.getUrl());
                    } else {
                        params.put("Signs", "");
                    }
                    break;
                case 1:
                    url = SolneVexConfig.getApiUrl("/api/ShoppingManager/shopping_mallUpdate_Environment");
                    if (!"".equals(reqImg)) {
                        params.put("Environment", reqImg);
                    } else {
                        params.put("Environment", "");
                    }
                    // The uploaded pictures are added to the grid before the save is sent, so they
                    // show even if that save fails.
                    pushImageAdapter.addAllNotifyData(adapterDataList);
                    break;
            }
            // The loading dialog shown at upload start closes here, once the upload is done, or in
            // the upload cancel and error callbacks. The save request shows its own loading.
            mLoadDialog.dismiss();
            NetHelper.reqPost(SellerShopInfoActivity.this, url, params, new HttpCallback() {
                @Override
                public void onSuccess(NetBean result) {
                    ToastUtils.toast("保存成功");
                }
            }, true);
        }
    };

    /**
     * Raw comma-separated environment string from the last detail fetch.
     */
    private String imgs;

    /**
     * Current text values handed to the editors, set from server details and from editor results.
     */
    private String shopInfoTitleTxt = "";
    private String shopInfoPhoneTxt = "";
    private String shopInfoAddressTxt = "";
    private String shopInfoNoticeTxt = "";
    private String shopInfoBriefingTxt = "";
    private SellerShopInfo shop;
    /**
     * True until the first detail request has been sent.
     */
    private boolean load = true;

    /**
     * Uploads the chosen logo only when its type is 0. The first upload result replaces iconImage
     * so the saved Signs value is the uploaded URL, and message 0 then posts it.
     */
    private void reqSignsPost() {
        mLoadDialog.show();
        List<String> imglist = new ArrayList<>();
        if (iconImage.getType() == 0) {
            mLoadDialog.show();
            imglist.add(iconImage.getUrl());
            //商场图标上传
            UploadHelper.reqUploadImage(imglist, new UploadImageCallback() {
                @Override
                public void onSuccess(List<PushImage> result) {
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
