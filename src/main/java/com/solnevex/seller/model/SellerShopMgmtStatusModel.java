/*
 * Builds the goods-size list, search and shelf-status requests for whichever shop the stored role
 * belongs to. The three status getters only fix a Status code and share getPageByStatus. Search
 * and the shelf toggle repeat the same role lookup and URL choice. Every call reads the role
 * afresh from preferences, so a role change applies to the next request. Results reach the caller
 * only through its HttpCallback.
 */
package com.solnevex.seller.model;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLApiUrl;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.SellerSpHelper;

/**
 * 商品管理：按状态（在售、已下架、售罄）分页取商品规格，按关键字搜索，上架或下架。
 * <p>
 * The park shop (MallType 1) and the CEO shop (MallType 0) share these screens; the stored
 * ParkEntRoleList decides which controller is asked (ShoppingManager or ShoppingCEOManager) and
 * gives the CompanyID. Without a stored role no request is sent. Pages hold 10 rows.
 */
public class SellerShopMgmtStatusModel {
    /**
     * Status values of GetPageByStatus: 1 on sale, 0 taken off the shelf (as
     * SellerShopMgmtStatusItem.Status), 2 sold out.
     */
    private static final String STATUS_SHELVES = "1";
    private static final String STATUS_REMOVED = "0";
    private static final String STATUS_SELL_OUT = "2";

    private Context context;

    public SellerShopMgmtStatusModel(Context context) {
        this.context = context;
    }

    /**
     * Returns null when nothing is stored under ParkEntRoleList's simple name. Each public request
     * then sends nothing, and its callback never fires.
     */
    private ParkEntRoleList getRole() {
        return (ParkEntRoleList) SellerSpHelper.getObjectFromPreferences(context, ParkEntRoleList.class.getSimpleName());
    }

    /**
     * Only MallType 0 counts as CEO; every other value goes to the park controller.
     */
    private boolean isCEO(ParkEntRoleList role) {
        return role.getMallType() == 0;
    }

    /**
     * 在售
     */
    public void getShelvesData(int currentPage, HttpCallback callback, boolean isShow) {
        getPageByStatus(STATUS_SHELVES, currentPage, callback, isShow);
    }

    /**
     * 已下架
     */
    public void getRemovedData(int currentPage, HttpCallback callback, boolean isShow) {
        getPageByStatus(STATUS_REMOVED, currentPage, callback, isShow);
    }

    /**
     * 售罄
     */
    public void getSellOutData(int currentPage, HttpCallback callback, boolean isShow) {
        getPageByStatus(STATUS_SELL_OUT, currentPage, callback, isShow);
    }

    /**
     * Shared by the three status getters. For example, getSellOutData(2, ...) sends currentPage 2,
     * Status "2", the page size and the role's CompanyID to the chosen controller's
     * GetPageByStatus URL.
     */
    private void getPageByStatus(String status, int currentPage, HttpCallback callback, boolean isShow) {
        ParkEntRoleList role = getRole();
        if (role != null) {
            String url = SolneVexConfig.getApiUrl(isCEO(role) ? ZLApiUrl.GET_SELLER_CEO_GETPAGEBYSTATUS : ZLApiUrl.GET_SELLER_GETPAGEBYSTATUS);
            HttpParams params = new HttpParams();
            params.put("currentPage", currentPage + "");
            params.put("pageSize", ZLConstants.PAGESIZE);
            params.put("CompanyID", role.getCompany_id() + "");
            // The status is passed through unchecked, so only the three constants ever reach the
            // server through this private path.
            params.put("Status", status);
            NetHelper.reqGet(context, url, params, callback, isShow);
        }
    }

    /**
     * 按商品名称（或条码）搜索
     */
    public void getScanData(String barCode, int currentPage, HttpCallback callback, boolean isShow) {
        ParkEntRoleList role = getRole();
        if (role != null) {
            String url = SolneVexConfig.getApiUrl(isCEO(role) ? ZLApiUrl.GET_SELLER_CEO_GETPAGEBYGOODSNAME : ZLApiUrl.GET_SELLER_GETPAGEBYGOODSNAME);
            HttpParams params = new HttpParams();
            params.put("currentPage", currentPage + "");
            params.put("pageSize", ZLConstants.PAGESIZE);
            params.put("CompanyID", role.getCompany_id() + "");
            // The search text, typed or scanned, is sent as GoodsName and pages like the status
            // lists.
            params.put("GoodsName", barCode);
            NetHelper.reqGet(context, url, params, callback, isShow);
        }
    }

    /**
     * 上架或下架一个商品规格
     *
     * @param goodsSizeId 商品规格 ID
     * @param isDown      "0" puts it on the shelf, "1" takes it off
     */
    public void sellGoodsInfo(String goodsSizeId, String isDown, HttpCallback callback) {
        ParkEntRoleList role = getRole();
        if (role != null) {
            String url = SolneVexConfig.getApiUrl(isCEO(role) ? ZLApiUrl.POST_SELLER_CEO_SHOPPING_GOODS_SELLSTATUS : ZLApiUrl.POST_SELLER_SHOPPING_GOODS_SELLSTATUS);
            HttpParams params = new HttpParams();
            params.put("ID", goodsSizeId);
            // isDown is sent as given, with no check that it is "0" or "1".
            params.put("IsDown", isDown);
            params.put("CompanyID", role.getCompany_id() + "");
            // Always passes true for isShow, while the list and search calls leave that choice to
            // the caller.
            NetHelper.reqPost(context, url, params, callback, true);
        }
    }
}
