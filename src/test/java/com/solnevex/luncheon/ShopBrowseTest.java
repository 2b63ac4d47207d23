/*
 * Drives the shopping screens through Robolectric against a scripted backend. Each test queues
 * JSON answers for the shopping API paths, then opens a screen in one of two ways: by choosing a
 * park and tapping the shopping tile, or by building the activity directly with a CompanyID extra.
 * It then waits until the rendered texts appear and checks both what is shown and the query
 * parameters of the last request sent. Answers have to be queued before the action that sends the
 * request. Queuing a new answer for the same path before the next action is how the tests script a
 * second page, a reload on resume or a pull-to-refresh.
 */
package com.solnevex.luncheon;

import android.support.v7.widget.RecyclerView;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.view.ConvenienceStoreActivity;
import com.solnevex.luncheon.view.GoodSearchActivity;
import com.solnevex.luncheon.view.ShopMainListActivity;

import org.junit.Test;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Park shops from the shopping tile, a shop's home. */
public class ShopBrowseTest extends AppTest {

    /**
     * An open shop with a minimum order of 20, no delivery fee and two activities. The list is
     * expected to show "¥20.00起送", "免配送费" and the two activity names joined by ";".
     */
    private static final String SHOP_A = "{\"ID\":1,\"CompanyID\":\"c1\",\"Signs\":\"\",\"NameOfStore\":\"小面馆\",\"Startprice\":20,"
            + "\"DeliveryFee\":0,\"IsBusinessHours\":1,\"FullActList\":[{\"ActivityName\":\"满30减5\"},{\"ActivityName\":\"满50减10\"}]}";
    /**
     * A closed shop (IsBusinessHours 0) with no minimum order, a delivery fee of 3 and an empty
     * activity list. The fee is expected as "配送费3.00元".
     */
    private static final String SHOP_B = "{\"ID\":2,\"CompanyID\":\"c2\",\"Signs\":\"\",\"NameOfStore\":\"水果铺\",\"Startprice\":0,"
            + "\"DeliveryFee\":3,\"IsBusinessHours\":0,\"FullActList\":[]}";

    /**
     * Chooses park p1 so the list request carries park_id p1, and queues a single page (PageCount
     * 1) holding the given comma-joined shop objects. It then taps the tile and returns the list
     * screen that was started.
     */
    private ShopMainListActivity openList(String items) {
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetUserShoppingMallList",
                "{\"Items\":[" + items + "],\"PageCount\":1}");
        Tiles.tap("shopping");
        return startedActivity(ShopMainListActivity.class);
    }

    /** The shop list shows each shop's terms and activities; a row opens that shop. */
    @Test
    public void shopListShowsTermsAndOpensShop() {
        // Two shops on one page, so the list stays open instead of jumping into a shop.
        ShopMainListActivity shops = openList(SHOP_A + "," + SHOP_B);
        RecyclerView rv = shops.findViewById(R.id.swipe_target);
        // Rows bind only after the answer arrives, so the test waits for the last shop's name
        // before reading all texts; reading earlier could see an empty list.
        waitFor("rows", () -> visibleTexts(rv).contains("水果铺"));
        List<String> texts = visibleTexts(rv);
        // The list prints prices with two decimals, so a Startprice of 20 reads "¥20.00起送".
        assertTrue(texts.toString(), texts.contains("¥20.00起送"));
        assertTrue(texts.toString(), texts.contains("免配送费"));
        // The FullActList names come out as one text: "满30减5" and "满50减10" become "满30减5;满50减10".
        assertTrue(texts.toString(), texts.contains("满30减5;满50减10"));
        assertTrue(texts.toString(), texts.contains("配送费3.00元"));
        // The list request must name the chosen park and start at page 1.
        Backend.Request sent = backend.last("GET", "/api/Shopping/GetUserShoppingMallList");
        assertEquals("p1", sent.param("park_id"));
        assertEquals("1", sent.param("currentPage"));

        // Tapping the second shop's row. The shop's answer is queued after the click and before
        // the started store is taken; the store's request is expected to carry c2, the tapped
        // shop's CompanyID.
        LibSupport.clickRow(rv, "水果铺");
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetUserTypeList",
                "{\"CompanyID\":\"c2\",\"NameOfStore\":\"水果铺\",\"Startprice\":0,\"DeliveryFee\":3,\"IsBusinessHours\":0,"
                        + "\"FullActivityList\":[],\"BigTypeList\":[]}");
        ConvenienceStoreActivity store = startedActivity(ConvenienceStoreActivity.class);
        // On the shop home a zero Startprice reads "¥0" without decimals, while the fee of 3 keeps
        // two decimals; both are joined by "  |  ".
        waitFor("store", () -> visibleTexts(store.getWindow().getDecorView()).contains("¥0起送  |  配送费3.00元"));
        assertEquals("c2", backend.last("GET", "/api/Shopping/GetUserTypeList").param("companyID"));
    }

    /** A park with one shop skips the list and opens that shop. */
    @Test
    public void singleShopOpensDirectly() {
        // Only SHOP_A on a single page, which should make the list finish itself and open that
        // shop.
        ShopMainListActivity shops = openList(SHOP_A);
        // Waits both for the list request and for the list to be finishing, so the check below
        // runs after the list has reacted to its one-shop answer.
        waitFor("list answered", () -> backend.last("GET", "/api/Shopping/GetUserShoppingMallList") != null
                && shops.isFinishing());
        // The start may be recorded on the application's shadow or on the list's shadow, so the
        // wait accepts either; the intent is then taken from the list's shadow.
        waitFor("store started", () -> org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity() != null
                || org.robolectric.Shadows.shadowOf(shops).peekNextStartedActivity() != null);
        android.content.Intent next = org.robolectric.Shadows.shadowOf(shops).getNextStartedActivity();
        assertEquals(ConvenienceStoreActivity.class.getName(), next.getComponent().getClassName());
        // The started store gets SHOP_A's CompanyID, c1, as its extra.
        assertEquals("c1", next.getStringExtra("CompanyID"));
    }

    /** A last page that holds one shop is added to the list; the list stays open. */
    @Test
    public void aLastPageWithOneShopIsAddedToTheList() {
        // Opens the list by hand instead of using openList because the first page must report
        // PageCount 2 so that loading more stays possible.
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetUserShoppingMallList",
                "{\"Items\":[" + SHOP_A + "," + SHOP_B + "],\"PageCount\":2}");
        Tiles.tap("shopping");
        ShopMainListActivity shops = startedActivity(ShopMainListActivity.class);
        RecyclerView rv = shops.findViewById(R.id.swipe_target);
        waitFor("page 1", () -> visibleTexts(rv).contains("水果铺"));
        // Page 2 holds a single shop, a copy of SHOP_A renamed and moved to company c3, so its row
        // can be told apart from page 1's rows.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetUserShoppingMallList",
                "{\"Items\":[" + SHOP_A.replace("小面馆", "包子铺").replace("\"c1\"", "\"c3\"") + "],\"PageCount\":2}");
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) shops.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // setLoadingMore(true) on the swipe layout is what asks for the next page; the wait ends
        // when the page 2 shop is rendered.
        waitFor("page 2", () -> visibleTexts(rv).contains("包子铺"));
        // The load-more request asks for currentPage 2.
        assertEquals("2", backend.last("GET", "/api/Shopping/GetUserShoppingMallList").param("currentPage"));
        // One shop on a later page must not trigger the one-shop jump. Page 1's rows stay, the
        // list is not finishing and no activity was started.
        assertTrue(visibleTexts(rv).contains("小面馆"));
        org.junit.Assert.assertFalse(shops.isFinishing());
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(shops).getNextStartedActivity());
    }

    /** The shop home shows the shop's name, terms and its activities. */
    @Test
    public void shopHomeShowsActivities() {
        // The shop answer carries two activities and one big type, which has no small types.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetUserTypeList",
                "{\"CompanyID\":\"c1\",\"NameOfStore\":\"小面馆\",\"Startprice\":20,\"DeliveryFee\":0,\"IsBusinessHours\":1,"
                        + "\"FullActivityList\":[{\"ActivityName\":\"满30减5\"},{\"ActivityName\":\"满50减10\"}],"
                        + "\"BigTypeList\":[{\"ID\":7,\"BigTypeName\":\"面食\",\"CompanyID\":\"c1\",\"SmallTypeList\":[]}]}");
        // The shop home is built straight from an intent with CompanyID c1 instead of being
        // reached from the list.
        android.content.Intent intent = new android.content.Intent(app(), ConvenienceStoreActivity.class).putExtra("CompanyID", "c1");
        ConvenienceStoreActivity store = org.robolectric.Robolectric.buildActivity(ConvenienceStoreActivity.class, intent).setup().get();
        // "2个活动" is the count of the two FullActivityList entries. Waiting for it means the shop
        // answer has been bound before the other texts are read.
        waitFor("store", () -> visibleTexts(store.getWindow().getDecorView()).contains("2个活动"));
        List<String> texts = visibleTexts(store.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小面馆"));
        assertTrue(texts.toString(), texts.contains("满30减5;满50减10"));
        // With a minimum of 20 and no fee the terms line reads "¥20.00起送  |  免配送费".
        assertTrue(texts.toString(), texts.contains("¥20.00起送  |  免配送费"));
        assertTrue(texts.toString(), texts.contains("面食"));
    }

    /** Goods loaded page by page show once each after the shop comes back to the front. */
    @Test
    public void goodsShowOnceAfterTheShopResumes() {
        // A big type with one small type. The goods request for the shop follows from the shop
        // answer.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetUserTypeList",
                "{\"CompanyID\":\"c1\",\"NameOfStore\":\"小面馆\",\"Startprice\":20,\"DeliveryFee\":0,\"IsBusinessHours\":1,\"FullActivityList\":[],"
                        + "\"BigTypeList\":[{\"ID\":7,\"BigTypeName\":\"面食\",\"CompanyID\":\"c1\","
                        + "\"SmallTypeList\":[{\"ID\":71,\"SmallTypeName\":\"汤面\",\"BigTypeID\":7,\"CompanyID\":\"c1\"}]}]}");
        // Page 1 is kept in a variable so the same answer can be queued again for the reload.
        String page1 = "{\"Items\":[{\"ID\":1,\"CompanyID\":\"c1\",\"GoodsName\":\"牛肉面\"}],\"PageCount\":2}";
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetGoodsList", page1);
        android.content.Intent intent = new android.content.Intent(app(), ConvenienceStoreActivity.class).putExtra("CompanyID", "c1");
        org.robolectric.android.controller.ActivityController<ConvenienceStoreActivity> store =
                org.robolectric.Robolectric.buildActivity(ConvenienceStoreActivity.class, intent).setup();
        android.view.View root = store.get().getWindow().getDecorView();
        waitFor("page 1", () -> visibleTexts(root).contains("牛肉面"));
        // Page 2 holds a different good; loading more is triggered on the swipe layout.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetGoodsList",
                "{\"Items\":[{\"ID\":2,\"CompanyID\":\"c1\",\"GoodsName\":\"炸酱面\"}],\"PageCount\":2}");
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor("page 2", () -> visibleTexts(root).contains("炸酱面"));

        // Re-queues page 1 as the answer to the reload expected on resume.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetGoodsList", page1);
        // Counts the goods requests made so far, so the wait below can detect the new one.
        int asked = backend.requests("GET", "/api/Shopping/GetGoodsList").size();
        // Pausing and resuming the store is what makes it load its goods again from page 1.
        store.pause().resume();
        waitFor("reloaded", () -> backend.requests("GET", "/api/Shopping/GetGoodsList").size() > asked);
        assertEquals("1", backend.last("GET", "/api/Shopping/GetGoodsList").param("currentPage"));
        RecyclerView rv = root.findViewById(R.id.swipe_target);
        // Before the reload the adapter holds 2 rows, page 1 plus page 2. Waiting until the count
        // leaves 2 and then expecting 1 shows that the reload replaces the rows instead of
        // appending to them.
        waitFor("reload shown", () -> rv.getAdapter().getItemCount() != 2);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(visibleTexts(rv).toString(), visibleTexts(rv).contains("牛肉面"));
    }

    /** A search result with several specs offers the spec choice, also in a row that showed a sold-out good. */
    @Test
    public void goodWithSpecsFoundAfterASoldOutOneIsNotSoldOut() {
        // The search page's request path, reused for both answers below.
        String path = "/api/Shopping/GetPageByGoodsName";
        // One good whose only SKU has StockCount 0, so its row shows "已售完".
        backend.answerData(Backend.API, "GET", path, "{\"Items\":[{\"ID\":1,\"CompanyID\":\"c1\",\"GoodsName\":\"牛肉面\","
                + "\"SKUList\":[{\"ID\":11,\"ProdID\":1,\"CurrentPrice\":12,\"StockCount\":0}]}],\"PageCount\":1}");
        android.content.Intent intent = new android.content.Intent(app(), GoodSearchActivity.class).putExtra("CompanyID", "c1");
        GoodSearchActivity search = org.robolectric.Robolectric.buildActivity(GoodSearchActivity.class, intent).setup().get();
        ((android.widget.TextView) search.findViewById(R.id.et_search)).setText("面");
        // Types "面" and taps search; the first answer fills the list with the sold-out row.
        LibSupport.tap(search.findViewById(R.id.tv_search));
        RecyclerView rv = search.findViewById(R.id.swipe_target);
        waitFor("sold out", () -> visibleTexts(rv).contains("已售完"));

        // The second answer is a good with two SKUs, both in stock.
        backend.answerData(Backend.API, "GET", path, "{\"Items\":[{\"ID\":2,\"CompanyID\":\"c1\",\"GoodsName\":\"炸酱面\","
                + "\"SKUList\":[{\"ID\":21,\"ProdID\":2,\"CurrentPrice\":10,\"StockCount\":5},"
                + "{\"ID\":22,\"ProdID\":2,\"CurrentPrice\":14,\"StockCount\":5}]}],\"PageCount\":1}");
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) search.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // A pull-to-refresh loads the second answer; the wait ends when the new good's name shows.
        waitFor("specs", () -> visibleTexts(rv).contains("炸酱面"));
        // The row that showed the sold-out good now offers "选规格", and no "已售完" is left over from
        // its earlier binding.
        assertTrue(visibleTexts(rv).toString(), visibleTexts(rv).contains("选规格"));
        org.junit.Assert.assertFalse(visibleTexts(rv).toString(), visibleTexts(rv).contains("已售完"));
    }

    /** A shop's good with several specs offers the spec choice, also in a row that showed a sold-out good. */
    @Test
    public void goodWithSpecsInTheShopAfterASoldOutOneIsNotSoldOut() {
        // The shop answer has one small type, so the goods list is asked for after it.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetUserTypeList",
                "{\"CompanyID\":\"c1\",\"NameOfStore\":\"小面馆\",\"Startprice\":20,\"DeliveryFee\":0,\"IsBusinessHours\":1,\"FullActivityList\":[],"
                        + "\"BigTypeList\":[{\"ID\":7,\"BigTypeName\":\"面食\",\"CompanyID\":\"c1\","
                        + "\"SmallTypeList\":[{\"ID\":71,\"SmallTypeName\":\"汤面\",\"BigTypeID\":7,\"CompanyID\":\"c1\"}]}]}");
        // The first goods answer is a single good whose only SKU has no stock, so its row shows
        // "已售完".
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetGoodsList", "{\"Items\":[{\"ID\":1,\"CompanyID\":\"c1\",\"GoodsName\":\"牛肉面\","
                + "\"SKUList\":[{\"ID\":11,\"ProdID\":1,\"CurrentPrice\":12,\"StockCount\":0}]}],\"PageCount\":1}");
        android.content.Intent intent = new android.content.Intent(app(), ConvenienceStoreActivity.class).putExtra("CompanyID", "c1");
        org.robolectric.android.controller.ActivityController<ConvenienceStoreActivity> store =
                org.robolectric.Robolectric.buildActivity(ConvenienceStoreActivity.class, intent).setup();
        RecyclerView rv = store.get().findViewById(R.id.swipe_target);
        // Waits until the sold-out row is rendered, so the later binding reuses that row.
        waitFor("sold out", () -> visibleTexts(rv).contains("已售完"));

        // Two SKUs, both stocked, for the next goods load.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetGoodsList", "{\"Items\":[{\"ID\":2,\"CompanyID\":\"c1\",\"GoodsName\":\"炸酱面\","
                + "\"SKUList\":[{\"ID\":21,\"ProdID\":2,\"CurrentPrice\":10,\"StockCount\":5},"
                + "{\"ID\":22,\"ProdID\":2,\"CurrentPrice\":14,\"StockCount\":5}]}],\"PageCount\":1}");
        // Inside the shop the new goods arrive through the pause-and-resume reload rather than a
        // refresh.
        store.pause().resume();
        waitFor("specs", () -> visibleTexts(rv).contains("炸酱面"));
        // The row that showed the sold-out good now offers "选规格" and no longer shows "已售完".
        assertTrue(visibleTexts(rv).toString(), visibleTexts(rv).contains("选规格"));
        org.junit.Assert.assertFalse(visibleTexts(rv).toString(), visibleTexts(rv).contains("已售完"));
    }
}
