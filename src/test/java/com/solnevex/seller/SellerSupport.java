package com.solnevex.seller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CeoShoppingParkEntRoleList;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.ParkEntRoleList;
import com.solnevex.library.bean.SellerUser;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.SellerSpHelper;

import org.robolectric.Robolectric;

/** What the seller job tests share: a merchant role stored as the Me company view stores it, and the way in. */
public final class SellerSupport {

    public static final int CEO = 0, PARK_SHOP = 1, SERVICE = 2;

    private SellerSupport() {
    }

    /**
     * A logged-in user whose seller info (GetMyUserInfo_CEO_Shopping) has one role in park p1 for company c1,
     * stored under the keys MineCompanyFragment.getSellerInfo / saveCache write.
     */
    public static ParkEntRoleList seller(Context context, int mallType, boolean admin, boolean delivery) {
        LibSupport.login(context, "u1");
        SellerUser user = JSONObject.parseObject("{\"user_id\":\"u1\",\"user_name\":\"王店长\","
                + "\"ceo_shopping_park_ent_role_list\":[{\"park_id\":\"p1\",\"park_name\":\"智谷园区\",\"park_ent_role_list\":"
                + "[{\"company_id\":\"c1\",\"company_name\":\"小面馆\",\"MallType\":" + mallType
                + ",\"IsAdmin\":" + admin + ",\"Isdelivery\":" + delivery + "}]}]}", SellerUser.class);
        SellerSpHelper.saveUserToSP(context, user);
        CeoShoppingParkEntRoleList park = user.getCeo_shopping_park_ent_role_list().get(0);
        ParkEntRoleList role = park.getPark_ent_role_list().get(0);
        SellerSpHelper.saveObjectToSP(context, user.getCeo_shopping_park_ent_role_list(),
                CeoShoppingParkEntRoleList.class.getSimpleName() + "List");
        SellerSpHelper.saveObjectToSP(context, park, CeoShoppingParkEntRoleList.class.getSimpleName());
        SellerSpHelper.put(context, "park_id", park.getPark_id() + "");
        SellerSpHelper.saveObjectToSP(context, role, ParkEntRoleList.class.getSimpleName());
        return role;
    }

    /** Taps the Me company view's "商家服务" tile (code ent_shopping), as MineCompanyFragment does. */
    public static void tapShopTile() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        CompanyMode mode = new CompanyMode();
        mode.setTitle("ent_shopping");
        ParkCompanyInfo company = new ParkCompanyInfo();
        company.setCompanyId("c1");
        ActivityTool.skipToCompanyActivity(me, mode, company);
    }

    /** Taps the dashboard tile that shows this title. */
    public static void tapTile(Activity home, String title) {
        RecyclerView grid = home.findViewById(com.solnevex.apex.R.id.swipe_target_rv);
        LibSupport.clickRow(grid, title);
    }
}
