/*
 * Reviews a completed shop order, starting from the order list. The list route is opened, the
 * order row's review button leads to the comment screen, and a star, text and one picked photo are
 * entered before submitting. The submit must produce a PUT upload request alongside the
 * CreateComment post whose fields are checked.
 */
package com.solnevex.luncheon;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.company.Pictures;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.view.MyOrderHomeActivity;
import com.solnevex.luncheon.view.ShopCommentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review a completed shop order from my shop orders: stars, text and a photo uploaded to OSS. */
public class ShopCommentTest extends AppTest {

    @Test
    public void reviewIsSentWithScoreTextAndTheUploadedPhoto() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The single order has status 5 and IsCommented 0, the row state under which the test
        // expects a review button to show.
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetShoppingOrderlist",
                "{\"Items\":[{\"OrderID\":\"o5\",\"OrderNO\":\"N-5\",\"NameOfStore\":\"小面馆\",\"CreateTime\":\"2026-12-14 12:00\","
                        + "\"Order_Title\":\"牛肉面等2件\",\"Order_Status\":5,\"Order_Status_Title\":\"已完成\","
                        + "\"Amount_payable\":\"35\",\"EndTimeNum\":0,\"IsCommented\":0,\"Tel\":\"010-1\"}],\"PageCount\":1}");
        // A bare activity serves only as the context the route is navigated from.
        Activity store = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/my_shop_main_list/home").navigation(store);
        MyOrderHomeActivity orders = startedActivity(MyOrderHomeActivity.class);
        View root = orders.getWindow().getDecorView();
        waitFor("order row", () -> visibleTexts(root).contains("牛肉面等2件"));
        LibSupport.tapText(Tiles.row(root, "牛肉面等2件"), "点评一下");

        ShopCommentActivity comment = startedActivity(ShopCommentActivity.class);
        Pictures.grant(comment);
        assertTrue(visibleTexts(comment.getWindow().getDecorView()).contains("小面馆"));
        // Tapping the third star, child index 2, is expected to be sent as Score "3".
        LibSupport.tap(((LinearLayout) comment.findViewById(R.id.stars_group_lin)).getChildAt(2));
        ((EditText) comment.findViewById(R.id.edit_comment_et)).setText("面条劲道");
        RecyclerView photos = comment.findViewById(R.id.swipe_target);
        LibSupport.layOut(photos);
        // The list's first row opens the picker. After one photo is picked, the adapter holds two
        // items.
        LibSupport.tap(photos.getChildAt(0));
        Pictures.pick(comment, "dish");
        LibSupport.layOut(photos);
        assertEquals(2, photos.getAdapter().getItemCount());

        LibSupport.tap(comment.findViewById(R.id.more));
        Backend.Request sent = awaitRequest("POST", "/api/Shopping/CreateComment");
        assertTrue(backend.requests().stream().anyMatch(r -> r.method.equals("PUT")));
        assertEquals("o5", Tiles.sent(sent, "OrderID"));
        assertEquals("3", Tiles.sent(sent, "Score"));
        assertEquals("面条劲道", Tiles.sent(sent, "ComentDesc"));
        String images = Tiles.sent(sent, "CommentImages");
        // One uploaded image must yield a single https URL, with no comma, in CommentImages.
        assertTrue(images, images.startsWith("https://") && !images.contains(","));
        waitFor("done", comment::isFinishing);
        assertEquals("评价完成", LibSupport.lastToast());
        assertEquals(66, shadowOf(comment).getResultCode());
    }
}
