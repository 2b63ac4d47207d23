/*
 * Drives a shop checkout end to end. checkOut stores a two-bowl cart for shop c1, stubs the
 * cart-pricing and address endpoints, opens the cart screen and taps confirm to reach the confirm
 * screen. The first test adds a remark through the editor's result, pays online and checks the
 * created order's body, the detail screen it opens and the cleared cart. The second gives an
 * address far from the shop and checks that the order is refused before any request is made. Each
 * stub is registered before the screen or tap that calls it.
 */
package com.solnevex.luncheon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.LocationSKUList;
import com.solnevex.library.bean.ceo.SKUList;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.luncheon.view.EditRemarkActivity;
import com.solnevex.luncheon.view.ShopConfirmOrderActivity;
import com.solnevex.luncheon.view.ShopOrderDetailActivity;
import com.solnevex.luncheon.view.ShoppingCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Check out a shop order from the shop home's cart: address, remark and pay type; the delivery-radius check holds. */
public class ShopCheckoutTest extends AppTest {

    /**
     * Canned pricing reply. Its item and shop coordinates match the stored cart and the first
     * address. 2 × 17.5 = 35, plus packing 1 and delivery 3, less the derate of 5, gives the
     * OrderAmount 34 that the confirm screen must show.
     */
    private static final String CART = "{\"CompanyID\":\"c1\",\"Latitude\":39.90,\"Longtitude\":116.40,\"DistributionScope\":3,"
            + "\"TotoalPackingCharge\":1,\"DeliveryFee\":3,\"DerateAmount\":-5,\"OrderAmount\":34,"
            + "\"CartItemList\":[{\"SKUID\":11,\"GoodsName\":\"牛肉面\",\"GoodsImg\":\"\",\"GoodsSize\":\"大碗\",\"CurrentPrice\":17.5,\"BuyQty\":2}],"
            + "\"SuppportedPayTypeList\":[{\"PayTypeID\":0,\"PayTypeName\":\"在线支付\"},{\"PayTypeID\":10,\"PayTypeName\":\"货到付款\"}]}";

    /**
     * Returns an address list with one default entry whose coordinates vary per test, so one
     * helper yields both the in-range and the out-of-range address.
     */
    private static String address(String lat, String lng) {
        return "[{\"ID\":\"a1\",\"Contacts\":\"张三\",\"ContactTel\":\"13800000001\",\"ContactAdd\":\"一号楼101\","
                + "\"lat\":\"" + lat + "\",\"lng\":\"" + lng + "\",\"IsDefault\":1}]";
    }

    /** The cart (two bowls stored for shop c1) checked out into the confirm screen, priced and with its address. */
    private ShopConfirmOrderActivity checkOut(String addressJson) {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        SKUList sku = new SKUList();
        sku.setID(11);
        sku.setGoodsName("牛肉面");
        sku.setCurrentPrice(17.5);
        sku.setSelectNum(2);
        List<SKUList> items = new ArrayList<>();
        items.add(sku);
        LocationSKUList<SKUList> stored = new LocationSKUList<>();
        stored.setItems(items);
        // Stored under c1, the same id the cart screen gets as its companyID extra and whose entry
        // the first test expects to be gone after ordering.
        SharedUtils.putSKUList(app(), stored, "c1");
        backend.answerData(Backend.API, "POST", "/api/Shopping/GetShoppingCartInfo", CART);
        backend.answerData(Backend.API, "GET", "/api/Shopping_AddressManager/shopping_addressToList", addressJson);

        // The cart total of 2 × 17.5 = 35 is above the startPrice of 20.0 carried here.
        Intent intent = new Intent(app(), ShoppingCarActivity.class).putExtra("companyID", "c1").putExtra("startPrice", 20.0);
        ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class, intent).setup().get();
        LibSupport.tap(cart.findViewById(R.id.confirm));
        ShopConfirmOrderActivity confirm = startedActivity(ShopConfirmOrderActivity.class);
        View root = confirm.getWindow().getDecorView();
        // The address text is awaited rather than read at once, because it only shows after the
        // address request answers.
        waitFor("address", () -> visibleTexts(root).contains("一号楼101"));
        // The pricing request body must echo the stored cart, SKU 11 with quantity 2. This shows
        // the screen sent what storage held, not what the canned reply contains.
        JSONArray priced = JSONObject.parseObject(backend.last("POST", "/api/Shopping/GetShoppingCartInfo").body)
                .getJSONArray("CartItemList");
        assertEquals(1, priced.size());
        assertEquals(11, priced.getJSONObject(0).getIntValue("SKUID"));
        assertEquals(2, priced.getJSONObject(0).getIntValue("BuyQty"));
        return confirm;
    }

    @Test
    public void orderIsSentWithAddressRemarkAndPayTypeAndOpensItsDetail() {
        ShopConfirmOrderActivity confirm = checkOut(address("39.90", "116.40"));
        View root = confirm.getWindow().getDecorView();
        // Lays out the list so its item rows exist before their texts are collected.
        LibSupport.layOut(confirm.findViewById(R.id.swipe_target));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("牛肉面"));
        assertTrue(texts.toString(), texts.contains("x2"));
        assertTrue(texts.toString(), texts.contains("¥34.00"));
        assertTrue(texts.toString(), texts.contains("-¥5"));
        assertTrue(texts.toString(), texts.contains("货到付款"));

        LibSupport.tap(confirm.findViewById(R.id.ll_remark));
        Intent edit = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(EditRemarkActivity.class.getName(), edit.getComponent().getClassName());
        // Hands back the remark as an OK result, as the editor would on saving; the editor screen
        // itself is never built.
        shadowOf(confirm).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("remark", "少放辣"));

        // Registered before the tap, so the create call is answered with order id SO-1, which must
        // come back as the detail screen's orderId extra.
        backend.answerData(Backend.API, "POST", "/api/Shopping/CreateShoppingOrder", "\"SO-1\"");
        LibSupport.tap(confirm.findViewById(R.id.tv_online));
        View dialog = LibSupport.latestDialog();
        assertTrue(visibleTexts(dialog).toString(), visibleTexts(dialog).contains("确认使用在线支付吗?"));
        LibSupport.tap(dialog.findViewById(R.id.confirm));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/Shopping/CreateShoppingOrder").body);
        assertEquals("a1", sent.getString("AddressID"));
        assertEquals("少放辣", sent.getString("UserRemark"));
        // Online payment is sent as pay type 0, the first entry of the canned pay-type list.
        assertEquals(0, sent.getIntValue("Payment_Type"));
        assertEquals(11, sent.getJSONArray("CartItemList").getJSONObject(0).getIntValue("SKUID"));

        // The detail intent is read only once the confirm screen has finished after ordering.
        waitFor("order detail", () -> confirm.isFinishing());
        Intent detail = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ShopOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SO-1", detail.getStringExtra("orderId"));
        assertNull("cart cleared", SharedUtils.getSKULists(app(), "c1"));
    }

    /** An address beyond the shop's delivery radius is marked and no order is created. */
    @Test
    public void addressOutsideTheDeliveryRadiusIsRefused() {
        // 31.23/121.47 lies about 8.7 degrees of latitude and 5 of longitude from the shop's
        // 39.90/116.40. That is hundreds of kilometres, far past a scope of 3, so the screen must
        // mark the address as not deliverable.
        ShopConfirmOrderActivity confirm = checkOut(address("31.23", "121.47"));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.not_in_delivery).getVisibility());
        // Cash on delivery is chosen and its dialog accepted. The refusal shows as a toast with no
        // create request recorded, and the screen stays open.
        LibSupport.tap(confirm.findViewById(R.id.tv_offline));
        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.confirm));
        assertEquals("当前收货地址不在配送范围", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/Shopping/CreateShoppingOrder"));
        org.junit.Assert.assertFalse(confirm.isFinishing());
    }
}
