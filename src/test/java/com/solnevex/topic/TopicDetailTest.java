/*
 * Checks the topic detail screen opened by topic id. openById() stubs the detail answer and builds
 * the activity directly with an info_id extra, while the first test navigates the route from a
 * bare activity as a push would. The tests cover the comment list with a private reply masked, the
 * like request and count, and taps ignored before the topic arrives. They also cover opening a
 * picture in the viewer, reloading comments from page 1 after resume, and the avatar of a comment
 * that turned private.
 */
package com.solnevex.topic;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.view.MultiImagePreviewActivity;
import com.solnevex.luncheon.Tiles;
import com.solnevex.topic.view.TopicItemDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A topic opened by id (the route push and search use): comments, a private reply masked, a like. */
public class TopicDetailTest extends AppTest {

    private static final String COMMENTS = "/api/TopicUserOp/GetCommentPageList";

    /** Opens topic t5 by id, as a push does; a null topic leaves its details unanswered. */
    private ActivityController<TopicItemDetailActivity> openById(String topicJson) {
        backend.answerData(Backend.API, "GET", "/api/Topic/GettopicDetails", topicJson);
        return Robolectric.buildActivity(TopicItemDetailActivity.class,
                new Intent(app(), TopicItemDetailActivity.class).putExtra("info_id", "t5")).setup();
    }

    @Test
    public void topicByIdShowsCommentsMasksPrivateNameAndTakesALike() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Topic/GettopicDetails",
                "{\"info_id\":\"t5\",\"Info_type\":\"2\",\"Info_typeName\":\"吃喝\",\"Info_Content\":\"楼下新开了咖啡店\","
                        + "\"created_user_name\":\"小赵\",\"created_userid\":\"u2\",\"ShortTime\":\"5分钟前\",\"assent_count\":\"4\",\"comment_count\":\"2\"}");
        // Both comments are private. The first, by another user and addressed to the topic author,
        // is the one expected to show a masked nickname and the private-comment notice; the second
        // is by the logged-in user.
        backend.answerData(Backend.API, "GET", "/api/TopicUserOp/GetCommentPageList",
                "{\"Items\":[{\"comment_Id\":1,\"content\":\"去过，不错\",\"User_id\":\"u3\",\"User_NickName\":\"张大山\",\"Private\":1,\"Accept_User_ID\":\"u2\",\"ShortTime\":\"1分钟前\"},"
                        + "{\"comment_Id\":2,\"content\":\"求地址\",\"User_id\":\"u1\",\"User_NickName\":\"我自己\",\"Private\":1,\"ShortTime\":\"刚刚\"}],"
                        + "\"PageCount\":1,\"Total\":2}");
        // The like query answers unliked with a count of 6, which replaces the topic's
        // assent_count of 4 on screen; a tap then sends AddAssent and the count becomes 7.
        backend.answerData(Backend.API, "POST", "/api/TopicUserOp/QueryAssent", "{\"IsAssent\":false,\"AssentNum\":\"6\"}");
        Activity push = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/topic/detail").withString("info_id", "t5").navigation(push);
        TopicItemDetailActivity detail = startedActivity(TopicItemDetailActivity.class);
        View root = detail.getWindow().getDecorView();
        waitFor("comments", () -> backend.last("GET", "/api/TopicUserOp/GetCommentPageList") != null);
        waitFor("comment rows", () -> visibleTexts(root).contains("1分钟前"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("楼下新开了咖啡店"));
        // The comment header is matched by prefix and suffix because it joins a label with the
        // Total of 2.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("评论") && t.endsWith("2")));
        // The three-character nickname keeps its first and last characters, and its middle is
        // replaced by three asterisks.
        assertTrue(texts.toString(), texts.contains("张***山"));
        assertTrue(texts.toString(), texts.contains("该评论为私密评论"));
        assertEquals("t5", backend.last("GET", "/api/Topic/GettopicDetails").param("info_id"));
        assertEquals("t5", backend.last("GET", "/api/TopicUserOp/GetCommentPageList").param("infoID"));

        TextView likes = detail.findViewById(R.id.fabulous_tv);
        waitFor("like count", () -> "6".equals(likes.getText().toString()));
        LibSupport.tap(likes);
        Backend.Request sent = awaitRequest("POST", "/api/TopicUserOp/AddAssent");
        assertEquals("t5", Tiles.sent(sent, "infoID"));
        assertEquals("u1", Tiles.sent(sent, "User_id"));
        waitFor("counted", () -> "7".equals(likes.getText().toString()));
    }

    /** Like and share tapped while the topic opened by id has not arrived do nothing. */
    @Test
    public void likeAndShareBeforeTheTopicArrivesDoNothing() {
        LibSupport.login(app(), "u1");
        // No park is chosen and the detail answer is null, so the screen holds no topic when
        // tapped; the absence of an AddAssent request proves the like did nothing.
        TopicItemDetailActivity detail = openById(null).get();
        LibSupport.tap(detail.findViewById(R.id.fabulous_tv));
        LibSupport.tap(detail.findViewById(R.id.iv_more));
        assertNull(backend.last("POST", "/api/TopicUserOp/AddAssent"));
    }

    /** A topic opened by id opens its picture in the viewer. */
    @Test
    public void topicByIdOpensItsPicture() {
        TopicItemDetailActivity detail = openById("{\"info_id\":\"t5\",\"Info_type\":\"2\",\"ImageUrl\":\"a.jpg\",\"created_userid\":\"u2\"}").get();
        // The picture view only appears once the detail carrying ImageUrl has arrived, so it is
        // awaited before its parent is tapped.
        waitFor("picture", () -> detail.findViewById(R.id.pic) != null);
        LibSupport.tap((View) detail.findViewById(R.id.pic).getParent());
        Intent viewer = shadowOf(app()).getNextStartedActivity();
        assertEquals(MultiImagePreviewActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /** Back from the comment editor after a second page, the comments reload from page 1. */
    @Test
    public void commentsReloadFromPageOneOnReturn() {
        // PageCount 2 lets loading more ask for a second page; page 1 is kept to stub again before
        // the resume.
        String page1 = "{\"Items\":[{\"comment_Id\":1,\"content\":\"去过，不错\",\"User_id\":\"u3\"}],\"PageCount\":2,\"Total\":2}";
        backend.answerData(Backend.API, "GET", COMMENTS, page1);
        ActivityController<TopicItemDetailActivity> detail = openById("{\"info_id\":\"t5\",\"Info_type\":\"2\",\"created_userid\":\"u2\"}");
        View root = detail.get().getWindow().getDecorView();
        waitFor("page 1", () -> visibleTexts(root).contains("去过，不错"));
        backend.answerData(Backend.API, "GET", COMMENTS, "{\"Items\":[{\"comment_Id\":2,\"content\":\"求地址\",\"User_id\":\"u4\"}],\"PageCount\":2,\"Total\":2}");
        RecyclerView rv = root.findViewById(R.id.swipe_target);
        // The item count before loading more is kept so that page 2 is detected by the list
        // growing.
        int shown = rv.getAdapter().getItemCount();
        ((SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() > shown);

        // The request count taken before resume ensures the wait sees a new comment request, not
        // an earlier one.
        backend.answerData(Backend.API, "GET", COMMENTS, page1);
        int asked = backend.requests("GET", COMMENTS).size();
        // Pausing and resuming plays the return from the comment editor, after which the next
        // comment request must ask for currentPage 1.
        detail.pause().resume();
        waitFor("reloaded", () -> backend.requests("GET", COMMENTS).size() > asked);
        assertEquals("1", backend.last("GET", COMMENTS).param("currentPage"));
    }

    /** An open comment masked on reload no longer opens its author's profile from the avatar. */
    @Test
    public void commentMaskedOnReloadOpensNoProfile() {
        LibSupport.login(app(), "u1");
        String comment = "{\"Items\":[{\"comment_Id\":1,\"content\":\"去过，不错\",\"User_id\":\"u3\",\"User_NickName\":\"张大山\",\"Private\":%d,"
                + "\"Accept_User_ID\":\"u2\"}],\"PageCount\":1,\"Total\":1}";
        // The same comment template is formatted with Private 0 first, then with 1 before the
        // refresh, so one comment changes from open to masked.
        backend.answerData(Backend.API, "GET", COMMENTS, String.format(comment, 0));
        ActivityController<TopicItemDetailActivity> detail = openById("{\"info_id\":\"t5\",\"Info_type\":\"2\",\"created_userid\":\"u2\"}");
        View root = detail.get().getWindow().getDecorView();
        waitFor("open", () -> visibleTexts(root).contains("张大山"));
        backend.answerData(Backend.API, "GET", COMMENTS, String.format(comment, 1));
        ((SwipeToLoadLayout) root.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        waitFor("masked", () -> visibleTexts(root).contains("张***山"));
        LibSupport.tap(Tiles.row(root, "张***山").findViewById(R.id.head));
        // A null next started activity shows that tapping the now-masked comment's avatar opens no
        // profile.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
