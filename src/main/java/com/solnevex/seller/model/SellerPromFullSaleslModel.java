/*
 * Sends the full-reduction promotion requests for the current seller. Each method reads the stored
 * role afresh, so a role change takes effect on the next call. Results reach the caller only
 * through its HttpCallback. Apart from the Context, this class keeps no state.
 */
package com.solnevex.seller.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLApiUrl;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;

/**
 * 满减活动：列表、删除、新建。
 * <p>
 * As in SellerPromFullSalesAddActivity, the stored ParkEntRoleList picks the controller (MallType 0
 * ShoppingCEOManager, otherwise ShoppingManager) and gives the CompanyID. Without a stored role no
 * request is sent.
 */
public class SellerPromFullSaleslModel {
    private Context context;

    public SellerPromFullSaleslModel(Context context) {
        this.context = context;
    }

    /**
     * Reads the object saved under ParkEntRoleList's simple class name. Every request calls this
     * anew and stops silently on null, so in that case the callback never fires.
     */
    private ParkEntRoleList getRole() {
        return (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
    }

    /**
     * 满减活动列表（a JSON array of SellerPromFullSalesList）
     */
    public void promotionToListByBigtype(HttpCallback callback, boolean isShow) {
        ParkEntRoleList role = getRole();
        if (role != null) {
            String url = SolneVexConfig.getApiUrl(role.getMallType() == 0 ? ZLApiUrl.GET_SELLER_CEO_GETSHOPPINGFULLPROMOTIONLIST : ZLApiUrl.GET_SELLER_GETSHOPPINGFULLPROMOTIONLIST);
            HttpParams params = new HttpParams();
            // The company id becomes text by string concatenation, as HttpParams takes string
            // values here.
            params.put("CompanyID", role.getCompany_id() + "");
            NetHelper.reqGet(context, url, params, callback, isShow);
        }
    }

    /**
     * 删除满减活动
     */
    public void delete(int id, HttpCallback callback) {
        ParkEntRoleList role = getRole();
        if (role != null) {
            String url = SolneVexConfig.getApiUrl(role.getMallType() == 0 ? ZLApiUrl.GET_SELLER_CEO_SHOPPING_PROMOTION_DELETE : ZLApiUrl.GET_SELLER_SHOPPING_PROMOTION_DELETE);
            HttpParams params = new HttpParams();
            params.put("ID", id + "");
            params.put("CompanyID", role.getCompany_id() + "");
            // Delete always passes true for isShow, while the list and create calls leave that
            // choice to the caller.
            NetHelper.reqGet(context, url, params, callback, true);
        }
    }

    /**
     * 新建满减活动：the caller's fields plus the CompanyID.
     */
    public void promotionCreate(HttpParams params, HttpCallback callback, boolean isShow) {
        ParkEntRoleList role = getRole();
        if (role != null) {
            String url = SolneVexConfig.getApiUrl(role.getMallType() == 0 ? ZLApiUrl.POST_SELLER_CEO_SHOPPING_PROMOTIONCREATE : ZLApiUrl.POST_SELLER_SHOPPING_PROMOTIONCREATE);
            // Writes CompanyID into the caller's own params object, so that object carries the key
            // after this call.
            params.put("CompanyID", role.getCompany_id() + "");
            // Only creation is posted; the list and even the delete go out as GET.
            NetHelper.reqPost(context, url, params, callback, isShow);
        }
    }
}
