/*
 * Drives the seller's park-shop screens end to end: each test signs a seller in with
 * seller(PARK_SHOP, true, false), sets the backend's answers for the endpoints a screen loads,
 * opens the screen from its tile label, and then checks both what is shown and what was sent.
 * Answers are set before a screen opens because its first load starts as it opens. A later answer
 * for the same path is what the next request gets, and the paging tests use this to give page 2
 * different data. The private helpers businessStatus, shopInfo, rename and comments do the shared
 * setup and return the screen ready to use.
 */
package com.solnevex.seller;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.R;
import com.solnevex.seller.fragment.SellerShopMgmtClassFrm;
import com.solnevex.seller.view.SellerPromFullSalesActivity;
import com.solnevex.seller.view.SellerPromSpecialGoodsActivity;
import com.solnevex.seller.view.SellerPromTypeActivity;
import com.solnevex.seller.view.SellerSetNameActivity;
import com.solnevex.seller.view.SellerShopBusinessStatusActivity;
import com.solnevex.seller.view.SellerShopCommentActivitiy;
import com.solnevex.seller.view.SellerShopCommentListActivity;
import com.solnevex.seller.view.SellerShopInfoActivity;
import com.solnevex.seller.view.SellerShopMgmtActivity;
import com.solnevex.seller.view.SellerShopMgmtGoodsAddNormActivity;
import com.solnevex.seller.view.SellerShopMgmtScanActivity;
import com.solnevex.seller.view.SellerSupplierListActivity;
import com.solnevex.seller.view.SellerSupplierSetActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Goods, business status, shop profile, promotions, review replies (park shop). */
public class SellerShopTest extends SellerTest {

    /**
     * Profile body answered for the shop details endpoint. The rename test swaps the name by
     * replacing the quoted name including its quotes, so that token must stay exactly as written
     * here.
     */
    private static final String SHOP = "{\"NameOfStore\":\"小面馆\",\"Tel\":\"0571-8888\",\"Mall_Address\":\"A座1楼\",\"MallNotice\":\"满30送饮料\","
            + "\"MallRemark\":\"手工面\",\"Signs\":\"logo.png\",\"Environment\":\"\"}";

    /** The on-sale goods of the stored company are listed and one is taken off the shelf. */
    @Test
    public void goodsOnSaleAreListedAndTakenOffTheShelf() {
        // Every shop request checked in these tests is expected to carry the CompanyID c1 that
        // this sign-in stores.
        seller(PARK_SHOP, true, false);
        // Status 1 marks the good as on sale. GoodsSizeID 55 differs from GoodsID 5, so the shelf
        // request below can show which of the two is sent.
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetPageByStatus", "{\"Items\":[{\"GoodsID\":5,\"GoodsSizeID\":55,"
                + "\"GoodsName\":\"牛肉面\",\"GoodsSize\":\"大碗\",\"Price\":\"18\",\"GoodsNum\":20,\"GoodsImg\":\"a.png\",\"Status\":1}],\"PageCount\":1}");
        SellerShopMgmtActivity goods = openTile("商品管理", SellerShopMgmtActivity.class);
        // Page 0 of the status pages is the on-sale list, and its load must yield exactly the one
        // answered row.
        RecyclerView onSale = rows(statusPageList(goods, 0), 1);
        Backend.Request asked = backend.last("GET", "/api/ShoppingManager/GetPageByStatus");
        // The list asks by status, 1 for the on-sale page, which matches the Status of the
        // answered good.
        assertEquals("1", asked.param("Status"));
        assertEquals("c1", asked.param("CompanyID"));
        List<String> row = visibleTexts(row(onSale, 0));
        // Price "18" is shown with two decimals as 18.00, and GoodsNum 20 is shown behind the
        // stock prefix.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("牛肉面", "大碗", "18.00", "库存：20")));

        // The shelf toggle of an on-sale good sends nothing yet; it first opens a confirmation
        // dialog with this question.
        tap(row(onSale, 0).findViewById(R.id.item_to_shelves_lin));
        assertTrue(visibleTexts(dialogWith(R.id.confirm)).contains("您确定要下架该商品？"));
        confirmDialog(R.id.confirm);
        // Only after confirming is the sell-status POST made.
        Backend.Request off = awaitRequest("POST", "/api/ShoppingManager/shopping_goods_sellStatus");
        // The ID sent is the size ID 55, not GoodsID 5, and IsDown 1 takes the good off the shelf.
        assertEquals("55", sent(off, "ID"));
        assertEquals("1", sent(off, "IsDown"));
        awaitToast("已下架");
    }

    /** After a rotation the goods screen shows one status page, not a second tab strip over it. */
    @Test
    public void goodsScreenShowsOneStatusPageAfterRotation() {
        seller(PARK_SHOP, true, false);
        // A controller is needed here, not just the activity, so the screen can be recreated as on
        // a rotation.
        ActivityController<SellerShopMgmtActivity> goods = openTileController("商品管理", SellerShopMgmtActivity.class);
        goods.recreate();
        idle();
        List<String> texts = texts(goods.get());
        // Counting the on-sale tab label catches a tab strip laid over the first one after
        // recreation: two strips would count 2.
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "在售"));
    }

    /**
     * Opens the business-settings tile with the given info body. It returns only once the
     * open/closed text is filled and the info request is recorded, so callers can read both views
     * and request parameters right away.
     */
    private SellerShopBusinessStatusActivity businessStatus(String info) {
        seller(PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetMallBussinessInfo", info);
        SellerShopBusinessStatusActivity status = openTile("营业设置", SellerShopBusinessStatusActivity.class);
        waitFor("business info", () -> !((android.widget.TextView) status.findViewById(R.id.start_business_txt)).getText().toString().isEmpty()
                && backend.last("GET", "/api/ShoppingManager/GetMallBussinessInfo") != null);
        return status;
    }

    /** Business hours, delivery settings and schedules are shown, and closing the shop is saved. */
    @Test
    public void businessStatusIsShownAndTheShopIsClosed() {
        // Startprice 20, DeliveryFee 3, scope 2 and one schedule with two time spans and two week
        // days feed the checks below.
        SellerShopBusinessStatusActivity status = businessStatus("{\"IsBusiness\":1,\"IsBusinessHours\":1,\"OrderStyle\":0,\"Startprice\":\"20\","
                + "\"DeliveryFee\":\"3\",\"Distribution_scope\":\"2\",\"SchedulerList\":[{\"SchedulerID\":8,"
                + "\"BuisnessTimeSpans\":\"10:00-14:00,17:00-21:00\",\"BusinessWeekDays\":\"周一,周二\"}]}");
        // The schedule list must show its one schedule as one row.
        rows(status, R.id.swipe_target, 1);
        List<String> texts = texts(status);
        // Scope 2 gains the kilometre unit, and the comma-separated spans and week days are shown
        // joined with 、 instead.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("(营业中)", "20", "3", "2千米", "10:00-14:00、17:00-21:00", "周一、周二")));
        assertEquals("c1", backend.last("GET", "/api/ShoppingManager/GetMallBussinessInfo").param("CompanyID"));

        // The open/close switch sends the opposite of IsBusiness, so an open shop (1) is closed
        // with 0.
        tap(status.findViewById(R.id.start_business));
        Backend.Request close = awaitRequest("POST", "/api/ShoppingManager/UpdateMallBussinessInfo");
        assertEquals("0", sent(close, "IsBusiness"));
        assertEquals("c1", sent(close, "CompanyID"));
        awaitToast("已保存");
    }

    /** A closed shop reads "closed" even within its hours, and unset ("-") delivery values stay empty. */
    @Test
    public void closedShopAndUnsetValues() {
        // IsBusiness 0 together with IsBusinessHours 1 checks that the closed flag wins over being
        // within hours. The three "-" fields must come out as empty text, not as "-".
        SellerShopBusinessStatusActivity status = businessStatus("{\"IsBusiness\":0,\"IsBusinessHours\":1,\"OrderStyle\":1,\"Startprice\":\"-\","
                + "\"DeliveryFee\":\"-\",\"Distribution_scope\":\"-\",\"SchedulerList\":[]}");
        assertEquals("(已关店)", text(decor(status), R.id.start_business_txt));
        assertEquals("", text(decor(status), R.id.start_price_txt));
        assertEquals("", text(decor(status), R.id.distribution_radius_txt));

        tap(status.findViewById(R.id.start_business));
        // The same switch on a closed shop flips 0 to 1.
        assertEquals("opening a closed shop sends 1", "1", sent(awaitRequest("POST", "/api/ShoppingManager/UpdateMallBussinessInfo"), "IsBusiness"));
    }

    /**
     * Opens the shop-info tile with SHOP as the profile and waits until its tel value is on
     * screen. The controller is returned so that callers can hand the editor's result back to it.
     */
    private ActivityController<SellerShopInfoActivity> shopInfo() {
        seller(PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/Getshopping_mallDetails", SHOP);
        ActivityController<SellerShopInfoActivity> info = openTileController("店铺信息", SellerShopInfoActivity.class);
        waitFor("profile", () -> texts(info.get()).contains("0571-8888"));
        return info;
    }

    /** Renames the shop in the name editor; returns the editor after it finished. */
    private Activity rename(ActivityController<SellerShopInfoActivity> info, String name) {
        // Tapping the title row starts the name editor for a result with request code 11.
        tap(info.get().findViewById(R.id.rl_activity_title));
        Activity editor = startedForResult(info.get(), SellerSetNameActivity.class, 11).get();
        // The editor starts filled with the current name from SHOP.
        assertEquals("小面馆", ((EditText) editor.findViewById(R.id.edit_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.edit_name)).setText(name);
        // The more action saves, and the POST carries the typed name and the shop's CompanyID.
        tap(editor.findViewById(R.id.more));
        Backend.Request saved = awaitRequest("POST", "/api/ShoppingManager/shopping_mall_Basic_Edit");
        assertEquals(name, sent(saved, "NameOfStore"));
        assertEquals("c1", sent(saved, "CompanyID"));
        // The editor finishes only after the save, but its result still has to be delivered by the
        // caller through returnResult.
        waitFor("editor closes", editor::isFinishing);
        return editor;
    }

    /** The shop profile shows the stored details, and a new shop name is saved and shown. */
    @Test
    public void shopProfileIsShownAndTheShopIsRenamed() {
        ActivityController<SellerShopInfoActivity> info = shopInfo();
        List<String> texts = texts(info.get());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小面馆", "A座1楼", "满30送饮料", "手工面")));

        // The details answer is switched to the new name before renaming, so the reload that
        // follows the result shows it.
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/Getshopping_mallDetails", SHOP.replace("\"小面馆\"", "\"老街面馆\""));
        Activity editor = rename(info, "老街面馆");
        returnResult(info, editor);
        waitFor("new name", () -> texts(info.get()).contains("老街面馆"));
    }

    /** The saved name comes back to the profile even when reloading the profile fails. */
    @Test
    public void savedNameIsShownWhenTheReloadFails() {
        ActivityController<SellerShopInfoActivity> info = shopInfo();
        Activity editor = rename(info, "老街面馆");
        // Set after the rename, this error body makes the reload that follows the result fail with
        // the server-busy message.
        backend.answer(Backend.API, "GET", "/api/ShoppingManager/Getshopping_mallDetails", "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        returnResult(info, editor);
        // Two requests are the first load plus the reload after the result.
        waitFor("reload", () -> backend.requests("GET", "/api/ShoppingManager/Getshopping_mallDetails").size() == 2);
        waitFor("error shown", () -> "服务繁忙".equals(toast()));
        // The new name is still shown although the reload failed, so it comes from the editor's
        // return rather than from the reloaded profile.
        assertEquals("老街面馆", text(decor(info.get()), R.id.shop_info_name_hint));
    }

    /** Promotions offer full reduction and special price; a full-reduction activity is listed and deleted. */
    @Test
    public void fullReductionPromotionIsListedAndDeleted() {
        seller(PARK_SHOP, true, false);
        // SupportType 1, IsSupportDiscount 0 and ActivityStatus 2 drive the condition lines and
        // the status word checked below.
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetShoppingFullPromotionList", "[{\"ID\":12,\"ActivityName\":\"满30减5\","
                + "\"SupportType\":1,\"IsSupportDiscount\":0,\"ActivityStatus\":2,\"StartDate\":\"2026-12-01\",\"EndDate\":\"2026-12-31\"}]");
        SellerPromTypeActivity types = openTile("促销管理", SellerPromTypeActivity.class);
        RecyclerView kinds = rows(types, R.id.swipe_target, 2);
        // The type list holds exactly two kinds in this order: full reduction at row 0 and special
        // price at row 1.
        assertEquals(Arrays.asList("满减", "特价"), Arrays.asList(text(row(kinds, 0), R.id.shortcut_tv), text(row(kinds, 1), R.id.shortcut_tv)));

        tap(row(kinds, 0));
        SellerPromFullSalesActivity full = startedActivity(SellerPromFullSalesActivity.class);
        RecyclerView list = rows(full, R.id.swipe_target, 1);
        assertEquals("c1", backend.last("GET", "/api/ShoppingManager/GetShoppingFullPromotionList").param("CompanyID"));
        List<String> row = visibleTexts(row(list, 0));
        // SupportType 1 becomes the numbered new-user first-order line, and IsSupportDiscount 0
        // becomes the line excluding special-price goods. That line shares one text view with the
        // validity period after a newline. ActivityStatus 2 reads as in progress.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("满30减5", "进行中", "1、新用户首单",
                "2、不支持特价商品\n有效期：2026-12-01至2026-12-31")));

        // Deleting first asks for confirmation and then sends a GET, not a POST, with the activity
        // ID 12.
        tap(row(list, 0).findViewById(R.id.prom_full_delete));
        confirmDialog(R.id.confirm);
        Backend.Request delete = awaitRequest("GET", "/api/ShoppingManager/shopping_promotion_Delete");
        assertEquals("12", delete.param("ID"));
        assertEquals("c1", delete.param("CompanyID"));
        awaitToast("删除成功");
    }

    /** Coming back to the special-price goods after a second page reloads the list from page 1. */
    @Test
    public void specialGoodsReloadFromTheFirstPageOnReturn() {
        seller(PARK_SHOP, true, false);
        String path = "/api/ShoppingManager/GetDisCountSKUList";
        // PageCount 2 tells the list that a second page exists, so a load-more is allowed.
        String goods = "{\"Items\":[{\"DiscountID\":\"7\",\"GoodsSizeID\":55,\"GoodsName\":\"牛肉面\",\"GoodsSize\":\"大碗\","
                + "\"Price\":\"18\",\"GoodsNum\":20,\"GoodsImg\":\"\"}],\"PageCount\":2}";
        backend.answerData(Backend.API, "GET", path, goods);
        SellerPromTypeActivity types = openTile("促销管理", SellerPromTypeActivity.class);
        tap(row(rows(types, R.id.swipe_target, 2), 1));
        ActivityController<SellerPromSpecialGoodsActivity> special = startedController(SellerPromSpecialGoodsActivity.class);
        RecyclerView list = rows(special.get(), R.id.swipe_target, 1);
        // Page 2 is answered with a differently named good, so the two rows can be told apart.
        backend.answerData(Backend.API, "GET", path, goods.replace("牛肉面", "拌面"));
        ((SwipeToLoadLayout) special.get().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Setting loading-more on the layout starts the next-page load as a pull up would, and the
        // list must then hold two rows.
        rows(list, 2);

        // Pausing and resuming brings the screen back to the front, and that must reload it.
        special.pause().resume();
        // The third request is the reload after pages 1 and 2. The item count must also have left
        // 2 so that the list isn't read before the reload lands.
        waitFor("reload", () -> backend.requests("GET", path).size() == 3 && list.getAdapter().getItemCount() != 2);
        assertEquals("1", backend.last("GET", path).param("currentPage"));
        // One item means the reload replaced the two loaded rows instead of appending to them.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A change reported to the category list after a second page reloads it from page 1. */
    @Test
    public void categoriesReloadFromTheFirstPageAfterAChange() {
        seller(PARK_SHOP, true, false);
        String path = "/api/ShoppingManager/GetPagingData_shopping_goods_bigtype";
        backend.answerData(Backend.API, "GET", path, "{\"Items\":[{\"ID\":3,\"BigTypeName\":\"面食\",\"BigTypeImg\":\"\",\"SmallTypeCount\":2}],\"PageCount\":2}");
        SellerShopMgmtActivity goods = openTile("商品管理", SellerShopMgmtActivity.class);
        // The right tab shows the category fragment. idle lets the fragment transaction run before
        // the fragment is looked up by its class name as tag.
        tap(decor(goods), R.id.tab_right_radius_lin);
        idle();
        SellerShopMgmtClassFrm classes = (SellerShopMgmtClassFrm) goods.getSupportFragmentManager().findFragmentByTag(SellerShopMgmtClassFrm.class.getName());
        RecyclerView list = rows((RecyclerView) classes.getView().findViewById(R.id.swipe_target), 1);
        ((SwipeToLoadLayout) classes.getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        rows(list, 2);

        // The fragment's notifyDataSetChanged is the change report. Like the resume in the
        // special-goods test, it must restart from page 1.
        classes.notifyDataSetChanged();
        waitFor("reload", () -> backend.requests("GET", path).size() == 3 && list.getAdapter().getItemCount() != 2);
        assertEquals("1", backend.last("GET", path).param("currentPage"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A page of reviews that failed to load is asked for again on the next pull. */
    @Test
    public void failedPageOfReviewsIsAskedForAgain() {
        seller(PARK_SHOP, true, false);
        String path = "/api/ShoppingManager/GetSellerShoppingOrderCommentList";
        backend.answerData(Backend.API, "GET", path, "{\"Items\":[{\"ID\":21,\"user_name\":\"小李\",\"CreatedTime\":\"2026-12-01 12:30\","
                + "\"Score\":4,\"ComentDesc\":\"面很筋道\",\"CommentImages\":\"\",\"ReplayItemList\":[]}],\"PageCount\":2}");
        SellerShopCommentListActivity list = openTile("评价管理", SellerShopCommentListActivity.class);
        rows(list, R.id.swipe_target, 1);
        SwipeToLoadLayout pull = list.findViewById(R.id.swipeToLoadLayout);
        // An error envelope makes the page-2 load fail.
        backend.answer(Backend.API, "GET", path, "{\"code\":500,\"message\":\"服务繁忙\",\"data\":null}");
        pull.setLoadingMore(true);
        // Two requests with loading stopped show that the failure ended the load instead of
        // leaving it running.
        waitFor("page 2 fails", () -> backend.requests("GET", path).size() == 2 && !pull.isLoadingMore());

        pull.setLoadingMore(true);
        waitFor("page 2 asked again", () -> backend.requests("GET", path).size() == 3);
        // Page 2 is asked for again, so the failed page did not move the page number on. Had it
        // moved on, this request would ask for 3.
        assertEquals("2", backend.last("GET", path).param("currentPage"));
    }

    /**
     * Opens the customer-comment tile with one comment, ID 21, on a single page, and returns the
     * controller once that row is shown.
     */
    private ActivityController<SellerShopCommentListActivity> comments() {
        seller(PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetSellerShoppingOrderCommentList", "{\"Items\":[{\"ID\":21,"
                + "\"user_name\":\"小李\",\"CreatedTime\":\"2026-12-01 12:30\",\"Score\":4,\"ComentDesc\":\"面很筋道\",\"CommentImages\":\"\","
                + "\"ReplayItemList\":[]}],\"PageCount\":1}");
        ActivityController<SellerShopCommentListActivity> list = openTileController("评价管理", SellerShopCommentListActivity.class);
        rows(list.get(), R.id.swipe_target, 1);
        return list;
    }

    /** A customer review is answered, and the review list reloads. */
    @Test
    public void reviewIsAnswered() {
        ActivityController<SellerShopCommentListActivity> list = comments();
        View review = row(list.get().findViewById(R.id.swipe_target), 0);
        assertTrue(visibleTexts(review).containsAll(Arrays.asList("小李", "面很筋道")));
        assertEquals("c1", backend.last("GET", "/api/ShoppingManager/GetSellerShoppingOrderCommentList").param("CompanyID"));

        // The reply action starts the reply screen for a result with request code 1.
        tap(review.findViewById(R.id.reply_desc));
        Activity reply = startedForResult(list.get(), SellerShopCommentActivitiy.class, 1).get();
        ((EditText) reply.findViewById(R.id.edit_comment_et)).setText("谢谢惠顾");
        tap(reply.findViewById(R.id.more));
        Backend.Request sent = awaitRequest("POST", "/api/ShoppingManager/CreateSellerCommentReply");
        assertEquals("谢谢惠顾", sent(sent, "ReplyDesc"));
        // CommentID 21 is the ID of the answered row.
        assertEquals("21", sent(sent, "CommentID"));
        assertEquals("c1", sent(sent, "CompanyID"));
        awaitToast("回复成功");
        // The reply screen closes only after a successful reply.
        waitFor("reply screen closes", reply::isFinishing);

        returnResult(list, reply);
        // Two requests are the first load plus the reload triggered by the returned result.
        waitFor("list reloads", () -> backend.requests("GET", "/api/ShoppingManager/GetSellerShoppingOrderCommentList").size() == 2);
    }

    /** An empty reply is refused without a request. */
    @Test
    public void emptyReplyIsNotSent() {
        ActivityController<SellerShopCommentListActivity> list = comments();
        tap(row(list.get().findViewById(R.id.swipe_target), 0).findViewById(R.id.reply_desc));
        Activity reply = startedForResult(list.get(), SellerShopCommentActivitiy.class, 1).get();
        // The save action is tapped with the reply text left empty.
        tap(reply.findViewById(R.id.more));
        awaitToast("内容不能为空");
        // No reply POST may have been recorded at all.
        assertNull(backend.last("POST", "/api/ShoppingManager/CreateSellerCommentReply"));
    }

    /** A found good's spec edit that the server refuses leaves the editor open with what was typed. */
    @Test
    public void refusedSpecEditOfAFoundGoodKeepsTheEditorOpen() {
        seller(PARK_SHOP, true, false);
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetPageByGoodsName", "{\"Items\":[{\"GoodsID\":5,\"GoodsSizeID\":55,"
                + "\"GoodsName\":\"牛肉面\",\"GoodsSize\":\"大碗\",\"Price\":\"18\",\"GoodsNum\":20,\"GoodsImg\":\"a.png\",\"Status\":1}],\"PageCount\":1}");
        // Code 1 with a message is a refusal, and the message is expected as the toast.
        backend.answer(Backend.API, "POST", "/api/ShoppingManager/shopping_goods_sizeUpdate", "{\"code\":1,\"message\":\"规格修改失败\",\"data\":null}");
        // The search action of the goods screen opens the search screen, where the good is found
        // by name.
        tap(decor(openTile("商品管理", SellerShopMgmtActivity.class)), R.id.shop_search);
        SellerShopMgmtScanActivity search = startedActivity(SellerShopMgmtScanActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("牛肉面");
        tap(search.findViewById(R.id.tv_search));
        // The edit action of the found row opens the spec editor for that good.
        tap(row(rows(search, R.id.swipe_target, 1), 0).findViewById(R.id.item_ed_lin));
        SellerShopMgmtGoodsAddNormActivity editor = startedActivity(SellerShopMgmtGoodsAddNormActivity.class);
        ((EditText) editor.findViewById(R.id.pack_price_hint)).setText("20");
        tap(editor.findViewById(R.id.more));
        // The typed price 20 is what reaches the size-update request.
        assertEquals("20", sent(awaitRequest("POST", "/api/ShoppingManager/shopping_goods_sizeUpdate"), "Price"));
        awaitToast("规格修改失败");
        // The editor stays open after the refusal, so the typed price is not lost.
        assertFalse(editor.isFinishing());
    }

    /** A new supplier that the server refuses leaves the editor open with the name typed. */
    @Test
    public void refusedSupplierKeepsTheEditorOpen() {
        // Business settings with no schedules only serve here as the way in to the supplier list.
        SellerShopBusinessStatusActivity status = businessStatus("{\"IsBusiness\":1,\"IsBusinessHours\":1,\"OrderStyle\":0,\"Startprice\":\"20\","
                + "\"DeliveryFee\":\"3\",\"Distribution_scope\":\"2\",\"SchedulerList\":[]}");
        backend.answerData(Backend.API, "GET", "/api/ShoppingManager/GetShoppingSupplierList", "[]");
        backend.answer(Backend.API, "POST", "/api/ShoppingManager/AddShoppingSupplier", "{\"code\":1,\"message\":\"供应商已存在\",\"data\":null}");
        tap(status.findViewById(R.id.supplier_ll));
        // The supplier row starts the supplier list for a result with request code 44.
        Activity suppliers = startedForResult(status, SellerSupplierListActivity.class, 44).get();
        tap(suppliers.findViewById(R.id.add_special_goods));
        // The add action starts the supplier editor with request code 1.
        Activity editor = startedForResult(suppliers, SellerSupplierSetActivity.class, 1).get();
        ((EditText) editor.findViewById(R.id.edit_name)).setText("鲜蔬配送");
        tap(editor.findViewById(R.id.more));
        // The typed name is sent as supplier_name.
        assertEquals("鲜蔬配送", sent(awaitRequest("POST", "/api/ShoppingManager/AddShoppingSupplier"), "supplier_name"));
        awaitToast("供应商已存在");
        // The refusal leaves the editor open with the name still in it.
        assertFalse(editor.isFinishing());
    }
}
