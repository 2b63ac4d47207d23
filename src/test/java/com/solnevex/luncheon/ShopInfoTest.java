/*
 * Covers a shop's review screen and the discussion fragment with Robolectric. The review screen is
 * built from an intent that carries a companyID extra. The discussion fragment is placed in a bare
 * FragmentActivity with an arguments bundle and committed synchronously. Each test queues the list
 * answer first, then checks the rendered texts, the parameters sent, or, for deletes, the number
 * of delete posts and the rows left afterwards.
 */
package com.solnevex.luncheon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CrowdItem;
import com.solnevex.luncheon.fragment.ShopForumFragment;
import com.solnevex.luncheon.view.ShopInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A shop's reviews, opened from the shop home with its company id; the shop's reply shows under a review. */
public class ShopInfoTest extends AppTest {

    /**
     * There are two reviews: the first has a ReplyDesc, the second an empty one. This lets the
     * test check that a reply line appears only when there is reply text.
     */
    @Test
    public void reviewsShowWithTheShopsReply() {
        backend.answerData(Backend.API, "GET", "/api/Shopping/GetShoppingOrderCommentList",
                "{\"Items\":[{\"ID\":1,\"CompanyID\":\"c1\",\"user_name\":\"食客甲\",\"CreatedTime\":\"2026-12-10\",\"Score\":4,"
                        + "\"ComentDesc\":\"面条劲道\",\"ReplyDesc\":\"谢谢惠顾\",\"CommentImages\":\"\",\"ReplayItemList\":[]},"
                        + "{\"ID\":2,\"CompanyID\":\"c1\",\"user_name\":\"食客乙\",\"CreatedTime\":\"2026-12-11\",\"Score\":2,"
                        + "\"ComentDesc\":\"送得慢\",\"ReplyDesc\":\"\",\"CommentImages\":\"\",\"ReplayItemList\":[]}],\"PageCount\":1,\"Total\":2}");
        // The intent extra key is "companyID" in lower camel case, while the review request is
        // expected to carry it as "CompanyID".
        Intent intent = new Intent(app(), ShopInfoActivity.class).putExtra("companyID", "c1");
        ShopInfoActivity info = Robolectric.buildActivity(ShopInfoActivity.class, intent).setup().get();
        View root = info.getWindow().getDecorView();
        // Waits for the second reviewer's name, the last row, so every row has been bound before
        // the texts are read.
        waitFor("reviews", () -> visibleTexts(root).contains("食客乙"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("商家信息"));
        assertTrue(texts.toString(), texts.contains("商家回复：谢谢惠顾"));
        // The review with an empty ReplyDesc must not show the reply prefix on its own.
        assertFalse(texts.toString(), texts.contains("商家回复："));
        assertEquals("c1", backend.last("GET", "/api/Shopping/GetShoppingOrderCommentList").param("CompanyID"));
    }

    /** The discussion list asks for the comments of the item it is opened for. */
    @Test
    public void forumAsksForTheCommentsOfItsItem() {
        // An empty page is enough here, because only the request's parameter is checked.
        backend.answerData(Backend.API, "GET", "/api/NewsInfoUserOp/GetCommentPageList", "{\"Items\":[],\"PageCount\":0}");
        CrowdItem item = new CrowdItem();
        // The crowd id 42 travels in the "crowd_item" argument and is expected back as the
        // request's infoID "42".
        item.setCrowd_id(42);
        Bundle args = new Bundle();
        args.putSerializable("crowd_item", item);
        ShopForumFragment forum = new ShopForumFragment();
        forum.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its first load is already under way when
        // awaitRequest looks for it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, forum).commitNow();
        assertEquals("42", awaitRequest("GET", "/api/NewsInfoUserOp/GetCommentPageList").param("infoID"));
    }

    /** Two of one's own comments deleted before the first answer comes both leave the list, and the third stays. */
    @Test
    public void twoQuickDeletesTakeOffTheTappedComments() {
        // Logging in as u1 makes all three comments, whose User_id is u1, the user's own, so each
        // row's reply_or_delete acts as delete.
        LibSupport.login(app(), "u1");
        backend.answerData(Backend.API, "GET", "/api/NewsInfoUserOp/GetCommentPageList", "{\"Items\":["
                + "{\"Comment_Id\":1,\"User_id\":\"u1\",\"Content\":\"第一条\"},"
                + "{\"Comment_Id\":2,\"User_id\":\"u1\",\"Content\":\"第二条\"},"
                + "{\"Comment_Id\":3,\"User_id\":\"u1\",\"Content\":\"第三条\"}],\"PageCount\":1}");
        ShopForumFragment forum = new ShopForumFragment();
        // An empty arguments bundle, with no crowd item.
        forum.setArguments(new Bundle());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, forum).commitNow();
        View root = host.getWindow().getDecorView();
        waitFor("comments", () -> visibleTexts(root).contains("第三条"));
        RecyclerView list = root.findViewById(R.id.swipe_target);
        // Lays out the list so getChildAt finds the first two rows.
        LibSupport.layOut(list);
        // Both deletes are tapped one after the other, before any delete answer is handled.
        list.getChildAt(0).findViewById(R.id.reply_or_delete).performClick();
        list.getChildAt(1).findViewById(R.id.reply_or_delete).performClick();
        // The wait ends only when two delete posts were made and a single row is left.
        waitFor("both deletes", () -> backend.requests("POST", "/api/NewsInfoUserOp/Delete_public_news_infocomment").size() == 2
                && list.getAdapter().getItemCount() == 1);
        // Lays out again so the texts read below come from the remaining row.
        LibSupport.layOut(list);
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("第三条"));
        assertFalse(texts.toString(), texts.contains("第一条"));
    }
}
