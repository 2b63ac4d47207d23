/*
 * Follows a comment from an activity's comment list through the editor to the server. openEditor
 * stubs an empty comment page and opens the list with an ActionItem parsed from ACTION. It then
 * taps the list's write bar and builds the editor from the intent the list started for result.
 * Tests fill the text, possibly through the quick-phrase panel, press send, then check the request
 * body, the toast, whether the editor finishes, and the list's reload once the result is handed
 * back. The shared backend records every request, so tests can wait for one or assert it never
 * came.
 */
package com.solnevex.library.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.view.ActionCommentActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.login.view.LoginWeChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Write a comment with quick phrases, from an activity's comment list. */
public class EditCommentTest extends AppTest {

    /**
     * These values reappear in the sent comment: action_id 12 becomes infoID "12", user_id becomes
     * Accept_User_ID and action_title becomes infoTitle.
     */
    private static final String ACTION = "{\"action_id\":12,\"action_title\":\"读书会\",\"user_id\":\"u9\",\"create_user\":\"小李\"}";

    /** The comment list of an activity, and the editor its "write a comment" bar opens. */
    private ActionEditCommentActivity openEditor(ActionCommentActivity[] list) {
        // An empty page lets the list open without items; the reload check later counts requests
        // to this same path.
        backend.answerData(Backend.API, "GET", "/api/NewsInfoUserOp/GetCommentPageList", "{\"Items\":[],\"PageCount\":0,\"Total\":0}");
        Intent intent = new Intent(app(), ActionCommentActivity.class);
        intent.putExtra("action", JSONObject.parseObject(ACTION, ActionItem.class));
        // list[0] hands the list activity back to the caller alongside the returned editor.
        // Callers that do not need it pass a fresh one-slot array.
        list[0] = Robolectric.buildActivity(ActionCommentActivity.class, intent).setup().get();
        LibSupport.tap(list[0].findViewById(com.solnevex.action.R.id.ll_edit_comment));
        // The list starts the editor for result with request code 23, and the list later receives
        // the editor's result through it.
        ShadowActivity.IntentForResult edit = shadowOf(list[0]).getNextStartedActivityForResult();
        assertEquals(23, edit.requestCode);
        return Robolectric.buildActivity(ActionEditCommentActivity.class, edit.intent).setup().get();
    }

    /** Opens the quick-phrase panel and taps a phrase. */
    private static void quickPhrase(ActionEditCommentActivity editor, String phrase) {
        LibSupport.tap(editor.findViewById(R.id.fast_comment));
        // Advancing the main looper by 200 ms lets work posted by the tap run before the tag views
        // are read. Without it select_more may still have no children.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        ViewGroup tags = editor.findViewById(R.id.select_more);
        // The first tag whose visible texts contain the phrase exactly is tapped. The phrase keeps
        // its leading space, which also ends up in the field.
        for (int i = 0; i < tags.getChildCount(); i++) {
            View tag = tags.getChildAt(i);
            if (visibleTexts(tag).contains(phrase)) {
                LibSupport.tap(tag);
                return;
            }
        }
        throw new AssertionError("no phrase " + phrase);
    }

    @Test
    public void commentWithAQuickPhraseIsSentForTheActivity() {
        LibSupport.choosePark(app(), "p1");
        LibSupport.login(app(), "u1");
        ActionCommentActivity[] list = new ActionCommentActivity[1];
        ActionEditCommentActivity editor = openEditor(list);
        assertTrue(visibleTexts(editor.getWindow().getDecorView()).contains("评论"));

        quickPhrase(editor, " 精彩的活动");
        EditText text = editor.findViewById(R.id.edit_comment_et);
        // append adds to what the phrase tap already put in the field, so the text becomes the
        // phrase followed by this suffix.
        text.append("，下次还来");
        assertEquals(" 精彩的活动，下次还来", text.getText().toString());
        assertTrue(editor.findViewById(R.id.comment_content).isShown());

        LibSupport.tap(editor.findViewById(R.id.more));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/NewsInfoUserOp/AddComment").body);
        assertEquals(" 精彩的活动，下次还来", sent.getString("content"));
        assertEquals("12", sent.getString("infoID"));
        assertEquals("读书会", sent.getString("infoTitle"));
        // infoBigType "2" and Up_ID "0" are fixed values that nothing in the intent sets. User_id
        // and park_id come from the login and park choice made at the start.
        assertEquals("2", sent.getString("infoBigType"));
        assertEquals("u1", sent.getString("User_id"));
        assertEquals("p1", sent.getString("park_id"));
        assertEquals("0", sent.getString("Up_ID"));
        assertEquals("u9", sent.getString("Accept_User_ID"));
        assertEquals("小李", sent.getString("Accept_User_NickName"));
        // The editor finishes only after the server answers, so the test waits for that before
        // reading the success toast.
        waitFor("sent", editor::isFinishing);
        assertEquals("发表评论成功！", LibSupport.lastToast());

        // the list reloads after the comment
        int before = backend.requests("GET", "/api/NewsInfoUserOp/GetCommentPageList").size();
        // Robolectric does not pass a result between two separately built activities, so the
        // editor's code and intent are handed to the list by hand.
        shadowOf(list[0]).receiveResult(new Intent(list[0], ActionEditCommentActivity.class),
                shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor("list reloaded", () -> backend.requests("GET", "/api/NewsInfoUserOp/GetCommentPageList").size() > before);
    }

    @Test
    public void emptyCommentIsNotSentAndARefusedOneStaysOpen() {
        LibSupport.choosePark(app(), "p1");
        LibSupport.login(app(), "u1");
        // The send is answered with a non-success code and a message; the editor shows that
        // message as a toast and stays open.
        backend.answer(Backend.API, "POST", "/api/NewsInfoUserOp/AddComment", "{\"code\":4,\"message\":\"含有敏感词\",\"data\":null}");
        ActionEditCommentActivity editor = openEditor(new ActionCommentActivity[1]);
        // With the field empty, send only shows a toast; the null last request proves nothing was
        // posted.
        LibSupport.tap(editor.findViewById(R.id.more));
        assertEquals("评论内容不能为空", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/NewsInfoUserOp/AddComment"));

        ((EditText) editor.findViewById(R.id.edit_comment_et)).setText("不好说");
        LibSupport.tap(editor.findViewById(R.id.more));
        awaitRequest("POST", "/api/NewsInfoUserOp/AddComment");
        waitFor("refusal shown", () -> "含有敏感词".equals(LibSupport.lastToast()));
        assertFalse(editor.isFinishing());
        // A refused send leaves the result unset, which reads as RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }

    @Test
    public void loggedOutSendOpensTheLogin() {
        // No login was made here, so send starts the WeChat login screen for result instead of
        // posting the comment.
        ActionEditCommentActivity editor = openEditor(new ActionCommentActivity[1]);
        ((EditText) editor.findViewById(R.id.edit_comment_et)).setText("好活动");
        LibSupport.tap(editor.findViewById(R.id.more));
        ShadowActivity.IntentForResult login = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(LoginWeChatActivity.class.getName(), login.intent.getComponent().getClassName());
        assertNull(backend.last("POST", "/api/NewsInfoUserOp/AddComment"));
    }
}
