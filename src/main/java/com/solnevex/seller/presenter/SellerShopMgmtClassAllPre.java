/*
 * Lists a company's top-level goods categories page by page and deletes a category after a
 * confirmation dialog, reporting to the owning fragment. getData wraps getBigTypeData with a
 * callback that parses the page and calls the fragment's onSuccess or onError. delete calls
 * deleteBigType and, on success, shows a toast and asks the fragment to refresh. Both request
 * methods first read the saved company role object from preferences and send nothing if it is
 * absent. getBigTypeData and deleteBigType are public and take the caller's callback, so they can
 * be used without the fragment handling.
 */
package com.solnevex.seller.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLBaseDialog;
import com.solnevex.seller.R;
import com.solnevex.seller.bean.SellerShopMgmtClassList;
import com.solnevex.seller.fragment.SellerShopMgmtClassFrm;

public class SellerShopMgmtClassAllPre {
    private SellerShopMgmtClassFrm mSellerSellerShopMgmtClassFrm;
    private Context context;
    private ZLBaseDialog zlDialog;

    /**
     * The context is the fragment's host activity at construction time, and Fragment.getActivity
     * returns null before the fragment is attached.
     */
    public SellerShopMgmtClassAllPre(SellerShopMgmtClassFrm sellerShopMgmtClassFrm) {
        init(sellerShopMgmtClassFrm.getActivity());
        this.mSellerSellerShopMgmtClassFrm = sellerShopMgmtClassFrm;
    }

    private void init(Context context) {
        this.context = context;
    }

    public void getData(int currentPage, boolean isShow) {
        getBigTypeData(currentPage, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // A null result is dropped silently, and the fragment gets no callback in that
                // case.
                if (result != null) {
                    SellerShopMgmtClassList object = JSONObject.parseObject(result.getRepData(), SellerShopMgmtClassList.class);
                    mSellerSellerShopMgmtClassFrm.onSuccess(object);
                }
            }

            @Override
            public void onError(NetBean error) {
                // Only the fragment is notified here; the base error handling is not called.
                mSellerSellerShopMgmtClassFrm.onError();
            }

            @Override
            public void onNetConned(NetBean error) {
                mSellerSellerShopMgmtClassFrm.onError();
            }
        }, isShow);
    }

    public void delete(String bigtypeid) {
        // The dialog uses the shop-management title and the category-specific tip text.
        ZLBaseDialog zlDialog = new ZLBaseDialog(context).builderSelectTipDialog(R.string.seller_dialog_shop_mgmt_bottom_title, R.string.seller_dialog_shop_mgmt_class_tip_title);
        zlDialog.show();
        zlDialog.setConfirm(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request runs with the loading dialog shown (isShow true); only success is
                // handled here, and failures fall to the base HttpCallback.
                deleteBigType(bigtypeid, new HttpCallback() {
                    @Override
                    public void onSuccess(NetBean result) {
                        ToastUtils.toast(context.getResources().getString(R.string.toast_delete_success));
                        mSellerSellerShopMgmtClassFrm.onRefresh();
                    }
                }, true);

                // The confirm dialog closes right after the request starts, without waiting for
                // its result.
                zlDialog.dismiss();
            }
        });
    }

    /**
     * 分页获取大类列表
     *
     * @param currentPage
     * @param httpCallback
     * @param isShow
     */
    public void getBigTypeData(int currentPage, HttpCallback httpCallback, boolean isShow) {
        // With no company role object stored, there is no request and no callback, so a caller
        // waiting on httpCallback hears nothing.
        Object object = SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        if (object != null) {
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) object;
            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/GetPagingData_shopping_goods_bigtype");
            HttpParams httpParams = new HttpParams();
            httpParams.put("currentPage", currentPage + "");
            httpParams.put("pageSize", ZLConstants.PAGESIZE);
            // Categories are filtered by the saved company's id, sent as a string.
            httpParams.put("CompanyID", parkEntRoleList.getCompany_id() + "");
            NetHelper.reqGet(context, url, httpParams, httpCallback, isShow);
        }

    }


    /**
     * 删除大类
     *
     * @param bigtypeid
     * @param httpCallback
     * @param isShow
     */
    public void deleteBigType(String bigtypeid, HttpCallback httpCallback, boolean isShow) {
        // The preference check gates the request, although the delete sends only bigtypeid and no
        // company id.
        Object object = SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
        if (object != null) {
            ParkEntRoleList parkEntRoleList = (ParkEntRoleList) object;
            String url = SolneVexConfig.getApiUrl("/api/ShoppingManager/delete_shopping_goods_bigtype");
            HttpParams httpParams = new HttpParams();
            httpParams.put("bigtypeid", bigtypeid);
            NetHelper.reqGet(context, url, httpParams, httpCallback, isShow);
        }
    }
}
