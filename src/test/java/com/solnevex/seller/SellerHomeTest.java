package com.solnevex.seller;

import com.solnevex.apex.AppTest;
import com.solnevex.seller.view.SellerActivity;
import com.solnevex.seller.view.SellerTakeoutOrderActivity;

import org.junit.Test;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SE-S1: the merchant dashboard, reached from the Me company view's shop tile (ent_shopping). */
public class SellerHomeTest extends AppTest {

    @Test
    public void parkShopDashboardShowsTodayFiguresAndOpensTakeoutOrders() {
        SellerSupport.seller(app(), SellerSupport.PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingOrderManager/GetIndexStatistic",
                "{\"TTurnover\":\"356.5\",\"TOrderCount\":12,\"TWaitingAcceptCount\":3,\"TWaitingDeliveryCount\":2,\"TWaitingDealCount\":5}");
        SellerSupport.tapShopTile();
        SellerActivity home = startedActivity(SellerActivity.class);
        waitFor("figures", () -> visibleTexts(home.getWindow().getDecorView()).contains("356.50"));

        List<String> texts = visibleTexts(home.getWindow().getDecorView());
        System.out.println(texts);
        assertTrue(texts.toString(), texts.contains("小面馆"));
        assertTrue(texts.toString(), texts.contains("12"));
        assertEquals("c1", backend.last("GET", "/api/ShoppingOrderManager/GetIndexStatistic").param("companyID"));

        SellerSupport.tapTile(home, "外卖订单");
        startedActivity(SellerTakeoutOrderActivity.class);
    }
}
