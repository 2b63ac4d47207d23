/*
 * Drives the organiser's review screens for an ended activity under Robolectric. Canned server
 * answers are queued before each screen is built, so the screen's first load reads them. openMine
 * builds the "my activities" screen, whose initiated list holds one ended activity, id 31,
 * carrying an is_review flag. Tapping that row's "精彩回顾" entry either opens the review viewer or
 * starts the review editor for a result, depending on the flag. Requests the screens send are read
 * back from the backend, and their parameters or JSON bodies are checked. Screens started for a
 * result are built by hand from the captured intent, and their result is handed back by hand.
 */
package com.solnevex.action;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.fragment.ActionMyInitiateFragment;
import com.solnevex.action.view.ActionReviewActivity;
import com.solnevex.action.view.ActionReviewCreateActivity;
import com.solnevex.action.view.MyActionActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static com.solnevex.action.ActionScreens.pageList;
import static com.solnevex.action.ActionScreens.tap;
import static com.solnevex.action.ActionScreens.tapText;
import static com.solnevex.action.ActionScreens.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The organiser's activity review, from an ended activity in "my activities": read, edit, publish state. */
public class ReviewTest extends AppTest {

    /**
     * Canned review, id 5, for activity 31. actionStatus 1 is the state the first test expects to
     * see shown as "未发布". reviewDocument is itself a JSON array encoded as a string, which is why
     * the escaping is doubled. Its single picture URL is what the edit later sends both as the
     * cover and inside review_document.
     */
    private static final String REVIEW = "{\"actionReviewId\":5,\"actionId\":\"31\",\"actionTitle\":\"读书会\",\"actionStatus\":1,"
            + "\"update_status\":1,\"createTime\":\"2026-07-04 09:00\",\"reviewContent\":\"大家读完了一本书\","
            + "\"reviewDocument\":\"[{\\\"url\\\":\\\"http://127.0.0.1/r1.jpg\\\",\\\"type\\\":1}]\"}";

    /**
     * Login and park choice come before the screen is built, so its list requests carry them. The
     * joined list is answered empty. The released list gets one ended activity with isReview
     * spliced in: 1 means a review exists, 0 means none. Waiting for "精彩回顾" makes sure the
     * initiated page has loaded before the caller taps it.
     */
    private MyActionActivity openMine(int isReview) {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/action/GetMyJoinActionPageList", "{\"Items\":[],\"PageCount\":0}");
        backend.answerData(Backend.API, "GET", "/api/action/GetMyReleaseActionPageList", "{\"Items\":[{\"action_id\":31,"
                + "\"action_title\":\"读书会\",\"action_status\":2,\"action_stateStr\":\"已结束\",\"is_review\":" + isReview + ","
                + "\"review_update_status\":1}],\"PageCount\":1}");
        MyActionActivity mine = Robolectric.buildActivity(MyActionActivity.class).setup().get();
        RecyclerView initiated = pageList(mine, ActionMyInitiateFragment.class);
        waitFor("initiated row", () -> visibleTexts(initiated).contains("精彩回顾"));
        return mine;
    }

    @Test
    public void reviewIsShownEditedAndSentAgain() {
        // Answered before openMine, so the review screen finds it when it loads.
        backend.answerData(Backend.API, "GET", "/api/action/GetModelByActionID", REVIEW);
        MyActionActivity mine = openMine(1);
        tapText(pageList(mine, ActionMyInitiateFragment.class), "精彩回顾");
        ActionReviewActivity review = startedActivity(ActionReviewActivity.class);
        // The viewer must ask for the tapped row's activity id, 31, as action_id.
        assertEquals("31", awaitRequest("GET", "/api/action/GetModelByActionID").param("action_id"));
        waitFor("review", () -> visibleTexts(review.getWindow().getDecorView()).contains("大家读完了一本书"));
        List<String> texts = visibleTexts(review.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("未发布"));
        assertTrue(texts.toString(), texts.contains("编辑"));

        // The viewer's "more" button opens the editor for a result with request code 66. The
        // editor is built from that intent, so it arrives prefilled with what the viewer loaded.
        tap(review.findViewById(R.id.more));
        ShadowActivity.IntentForResult edit = startedForResult(review, ActionReviewCreateActivity.class);
        assertEquals(66, edit.requestCode);
        ActionReviewCreateActivity editor = Robolectric.buildActivity(ActionReviewCreateActivity.class, edit.intent).setup().get();
        assertTrue(visibleTexts(editor.getWindow().getDecorView()).contains("编辑活动回顾"));
        EditText content = editor.findViewById(R.id.et_content);
        assertEquals("大家读完了一本书", content.getText().toString());
        content.setText("大家读完了两本书");
        tap(editor.findViewById(R.id.more));

        // The update carries review id 5 and activity id 31 from the loaded review, plus the new
        // text. The existing picture goes both into cover_img and into the first entry of
        // review_document, which is sent as a JSON string and parsed again here.
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/action/Update").body);
        assertEquals("5", sent.getString("action_review_id"));
        assertEquals("31", sent.getString("action_id"));
        assertEquals("大家读完了两本书", sent.getString("review_content"));
        assertEquals("http://127.0.0.1/r1.jpg", sent.getString("cover_img"));
        assertEquals("http://127.0.0.1/r1.jpg", JSONArray.parseArray(sent.getString("review_document")).getJSONObject(0).getString("url"));
        waitFor("saved", editor::isFinishing);
        assertEquals("修改活动回顾成功！", LibSupport.lastToast());

        // Counting loads before the editor's result is handed back lets the wait below tell a
        // fresh reload apart from the first load.
        int loads = backend.requests("GET", "/api/action/GetModelByActionID").size();
        shadowOf(review).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor("reloaded", () -> backend.requests("GET", "/api/action/GetModelByActionID").size() > loads);
    }

    /** A published review offers "cancel publishing", which asks the server for status 1. */
    @Test
    public void publishedReviewIsWithdrawn() {
        // The same review as published: actionStatus becomes 2. An updateTime is inserted before
        // createTime, and the screen must show it.
        backend.answerData(Backend.API, "GET", "/api/action/GetModelByActionID", REVIEW.replace("\"actionStatus\":1", "\"actionStatus\":2")
                .replace("\"createTime\"", "\"updateTime\":\"2026-07-05 10:00\",\"createTime\""));
        MyActionActivity mine = openMine(1);
        tapText(pageList(mine, ActionMyInitiateFragment.class), "精彩回顾");
        ActionReviewActivity review = startedActivity(ActionReviewActivity.class);
        waitFor("review", () -> visibleTexts(review.getWindow().getDecorView()).contains("已发布"));
        assertTrue(visibleTexts(review.getWindow().getDecorView()).contains("2026-07-05 10:00"));

        // Withdrawing sends UpdateStatus for activity 31 with action_status 1, the value the
        // unpublished review used.
        tapText(review.getWindow().getDecorView(), "取消发布");
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/action/UpdateStatus").body);
        assertEquals("1", sent.getString("action_status"));
        assertEquals("31", sent.getString("action_id"));
        waitFor("withdrawn", () -> "取消发布成功！".equals(LibSupport.lastToast()));
    }

    /** A new review (no review yet) needs at least one picture before anything is sent. */
    @Test
    public void newReviewNeedsAPicture() {
        // With isReview 0, tapping the entry skips the viewer. The list screen itself starts the
        // editor for a result, passing the activity id as an int extra.
        MyActionActivity mine = openMine(0);
        tapText(pageList(mine, ActionMyInitiateFragment.class), "精彩回顾");
        ShadowActivity.IntentForResult create = startedForResult(mine, ActionReviewCreateActivity.class);
        assertEquals(ActionReviewCreateActivity.class.getName(), create.intent.getComponent().getClassName());
        assertEquals(31, create.intent.getIntExtra("action_id", -1));
        Activity editor = Robolectric.buildActivity(ActionReviewCreateActivity.class, create.intent).setup().get();
        assertTrue(visibleTexts(editor.getWindow().getDecorView()).contains("创建活动回顾"));
        // Submitting with no picture stops at a toast before any Add request is sent.
        tap(editor.findViewById(R.id.more));
        assertEquals("请添加图片", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/action/Add"));
    }
}
