/*
 * Tests the news detail screen and its comment editor. openArticle scripts the article, the like
 * status and the comment page, then logs in as u1 in park p1 and opens news 12 by route. It waits
 * for the like count, completes the web view's progress by hand and waits for the comments. Every
 * test depends on openArticle having set detail and rows. actionOf finds a comment row's action
 * button by the comment's text; the button reads delete for the user's own comment and reply for
 * other users' comments.
 */
package com.solnevex.information;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.information.view.InformCommentEdActivity;
import com.solnevex.information.view.InformationDetailActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a news article (like, delete my comment, share) and writing a comment or a reply. */
public class InformationDetailTest extends AppTest {

    /**
     * Article 12 of type 1 with 3 likes and 2 comments. Its newsinfo_WXURL is the page the web
     * view loads, with newShowType=2 appended.
     */
    private static final String DETAIL = "{\"parkId\":\"p1\",\"newsinfoId\":12,\"newsinfoType\":1,"
            + "\"newsinfoTitle\":\"园区停电通知\",\"comment_count\":2,\"assentCount\":3,\"imgPath\":\"http://127.0.0.1/i.png\","
            + "\"newsinfoContent\":\"<p>明天停电</p>\",\"newsinfo_WXURL\":\"http://127.0.0.1/news.html?id=12\"}";
    /**
     * Comment 5 belongs to u1, the logged-in user, and comment 6 to u2, so the rows get a delete
     * action and a reply action respectively.
     */
    private static final String COMMENTS = "{\"Items\":["
            + "{\"commentId\":5,\"userId\":\"u1\",\"userNickname\":\"我\",\"content\":\"好\",\"shorttime\":\"1分钟前\",\"acceptUserId\":0,"
            + "\"infoid\":12,\"infotype\":1,\"infotitle\":\"园区停电通知\"},"
            + "{\"commentId\":6,\"userId\":\"u2\",\"userNickname\":\"王五\",\"content\":\"收到\",\"shorttime\":\"2分钟前\",\"acceptUserId\":0,"
            + "\"infoid\":12,\"infotype\":1,\"infotitle\":\"园区停电通知\"}],\"PageCount\":1,\"Total\":2}";

    /**
     * Set by openArticle, which must run before any test uses detail or rows.
     */
    private InformationDetailActivity detail;
    private RecyclerView rows;

    /** A logged-in user opens news 12 the way the news list and Home do; the page then finishes loading. */
    private void openArticle() {
        backend.answerData(Backend.API, "GET", "/api/NewsInfo/GetNews", DETAIL);
        backend.answerData(Backend.API, "POST", "/api/NewsInfoUserOp/QueryAssent", "{\"IsAssent\":false,\"AssentNum\":3}");
        backend.answerData(Backend.API, "GET", "/api/NewsInfoUserOp/GetCommentPageList", COMMENTS);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.login(home, "u1");
        LibSupport.choosePark(home, "p1");
        ARouter.getInstance().build("/info/detail").withString("newsinfo_id", "12").navigation(home);
        detail = startedActivity(InformationDetailActivity.class);
        TextView likes = detail.findViewById(R.id.fabulous_tv);
        waitFor("like count", () -> "3".equals(likes.getText().toString()));

        WebView page = detail.findViewById(R.id.inform_webview);
        // The article URL keeps its own query and gains &newShowType=2.
        assertEquals("http://127.0.0.1/news.html?id=12&newShowType=2", shadowOf(page).getLastLoadedUrl());
        // Progress 100 is delivered straight to the chrome client, and the comments are waited for
        // only after it.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        rows = detail.findViewById(R.id.swipe_target);
        waitFor("comments", () -> visibleTexts(rows).contains("收到"));
    }

    /** The reply-or-delete button of the comment row with this text. */
    private View actionOf(String comment) {
        // Only rows currently attached to the list are searched. If none matches, the
        // AssertionError lists the texts that were seen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (visibleTexts(row).contains(comment)) {
                return row.findViewById(R.id.reply_or_delete);
            }
        }
        throw new AssertionError("no row " + comment + " in " + visibleTexts(rows));
    }

    /** The article with its comments; a like is counted; my own comment is deleted; the share board opens. */
    @Test
    public void articleIsLikedMyCommentDeletedAndShared() {
        backend.answerData(Backend.API, "POST", "/api/NewsInfoUserOp/AddAssent", "{\"IsAssent\":true,\"AssentNum\":4}");
        openArticle();
        assertEquals(app().getString(R.string.newsdetail), ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("12", backend.last("GET", "/api/NewsInfoUserOp/GetCommentPageList").param("infoID"));
        // The comment header shows Total 2 after the comment_point text.
        assertTrue(visibleTexts(rows).contains(app().getString(R.string.comment_point) + "2"));

        LibSupport.tap(detail.findViewById(R.id.fabulous_iv));
        waitFor("like counted", () -> "4".equals(((TextView) detail.findViewById(R.id.fabulous_tv)).getText().toString()));
        JSONObject like = JSONObject.parseObject(backend.last("POST", "/api/NewsInfoUserOp/AddAssent").body);
        assertEquals("12", like.getString("infoID"));
        // A like on the article itself is sent with comment_Id 0.
        assertEquals("0", like.getString("comment_Id"));
        assertEquals("点赞成功", LibSupport.lastToast());

        assertEquals(app().getString(R.string.delete), ((TextView) actionOf("好")).getText().toString());
        assertEquals(app().getString(R.string.reply), ((TextView) actionOf("收到")).getText().toString());
        LibSupport.tap(actionOf("好"));
        // Deleting asks for confirmation in a dialog, and the delete request is only sent after
        // the confirm tap.
        LibSupport.tapText(LibSupport.latestDialog(), app().getString(R.string.comfirm));
        JSONObject delete = JSONObject.parseObject(
                awaitRequest("POST", "/api/NewsInfoUserOp/Delete_public_news_infocomment").body);
        assertEquals("5", delete.getString("comment_Id"));
        assertEquals("u1", delete.getString("User_id"));
        waitFor("row removed", () -> !visibleTexts(rows).contains("好"));
        List<String> texts = visibleTexts(rows);
        assertTrue(texts.toString(), texts.contains("收到"));
        // After deleting, the header count falls from 2 to 1.
        assertTrue(texts.toString(), texts.contains(app().getString(R.string.comment_point) + "1"));

        LibSupport.tap(detail.findViewById(R.id.share_iv));
        // The share board is expected to be showing right after the tap, with no wait.
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(board);
        assertTrue(board.isShowing());
        assertTrue(board.getListView().getAdapter().getCount() > 0);
    }

    /** The comment box writes a comment on the article and closes. */
    @Test
    public void commentIsSentForTheArticle() {
        openArticle();
        LibSupport.tap(detail.findViewById(R.id.edit_comment));
        InformCommentEdActivity edit = startedActivity(InformCommentEdActivity.class);
        assertEquals(app().getString(R.string.comment), ((TextView) edit.findViewById(R.id.title)).getText().toString());
        ((TextView) edit.findViewById(R.id.edit_comment_et)).setText("明天几点恢复？");
        // The title bar's more button submits, and the editor finishes once the comment is sent.
        LibSupport.tap(edit.findViewById(R.id.more));
        waitFor("sent", edit::isFinishing);

        JSONObject sent = JSONObject.parseObject(backend.last("POST", "/api/NewsInfoUserOp/AddComment").body);
        assertEquals("明天几点恢复？", sent.getString("content"));
        assertEquals("12", sent.getString("infoID"));
        assertEquals("1", sent.getString("infoType"));
        assertEquals("u1", sent.getString("User_id"));
        // Up_ID 0 marks a top-level comment, while a reply carries the parent comment's id
        // instead.
        assertEquals("0", sent.getString("Up_ID"));
        assertEquals("p1", sent.getString("park_id"));
        assertEquals("评论成功", LibSupport.lastToast());
    }

    /** "Reply" on another user's comment sends a reply to that comment and user. */
    @Test
    public void replyIsSentToTheComment() {
        openArticle();
        LibSupport.tap(actionOf("收到"));
        InformCommentEdActivity edit = startedActivity(InformCommentEdActivity.class);
        assertEquals(app().getString(R.string.reply), ((TextView) edit.findViewById(R.id.title)).getText().toString());
        ((TextView) edit.findViewById(R.id.edit_comment_et)).setText("同问");
        LibSupport.tap(edit.findViewById(R.id.more));
        waitFor("sent", edit::isFinishing);

        JSONObject sent = JSONObject.parseObject(backend.last("POST", "/api/NewsInfoUserOp/AddComment").body);
        // Replying to comment 6 sends its id as Up_ID and its author's id and nickname as the
        // accepted user.
        assertEquals("6", sent.getString("Up_ID"));
        assertEquals("u2", sent.getString("Accept_User_ID"));
        assertEquals("王五", sent.getString("Accept_User_NickName"));
        assertEquals("12", sent.getString("infoID"));
    }
}
