/*
 * Exercises the activity detail screen reached through the ARouter path /action_of/detail, and the
 * comment list, registration form and attendee list it leads to. open() saves a logged-in user
 * with nickname, name and account, picks park p2, and scripts the detail and like-status answers.
 * It then waits for the like count, so every test starts from a fully loaded detail. Later steps
 * script each answer just before the tap that requests it, then check both the request the screen
 * sent and the views it changed. Like and comment requests identify the activity by its id with
 * infoBigType 2.
 */
package com.solnevex.action;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.view.ActionAttendanceActivity;
import com.solnevex.action.view.ActionCommentActivity;
import com.solnevex.action.view.ActionDetailActivity;
import com.solnevex.action.view.ActionRegistrationActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An activity's detail (like, comments), by the route Home, push and ads use; signing up from it. */
public class ActionDetailTest extends AppTest {

    /**
     * Builds a detail payload. state becomes action_stateStr, which decides whether sign-up is
     * allowed. fieldsJson, when given, is nested as a JSON string under json_str; with null the
     * key is left out entirely. comment_count is 2 to match the two comments scripted later.
     */
    private static String action(String state, String fieldsJson) {
        return "{\"action_id\":11,\"action_title\":\"AI讲座\",\"action_stateStr\":\"" + state + "\",\"sceneid_bigint\":-1,"
                + "\"park_id\":\"p2\",\"user_id\":\"u1\",\"create_user\":\"主办方\",\"comment_count\":2,\"is_sign\":true"
                + (fieldsJson == null ? "" : ",\"json_str\":" + JSONObject.toJSONString(fieldsJson)) + "}";
    }

    /**
     * Clicks directly, then drains the main looper so work posted by the click runs before the
     * next assertion.
     */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The saved user's name and account are what the sign-up later sends as user_name and
     * user_tel; the nickname is what the comment rows show.
     */
    private ActionDetailActivity open(String actionJson) {
        User me = LibSupport.login(app(), "u9");
        me.setNickname("小九");
        me.setUser_name("赵九");
        me.setUser_account("13800000009");
        SharedUtils.putUserToSP(app(), me);
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/action/GetActionModel", actionJson);
        backend.answerData(Backend.API, "POST", "/api/NewsInfoUserOp/QueryAssent", "{\"IsAssent\":false,\"AssentNum\":5}");
        // A bare activity acts as the caller ARouter navigates from; startedActivity then builds
        // the detail from the recorded intent.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/action_of/detail").withString("action_id", "11").navigation(home);
        ActionDetailActivity detail = startedActivity(ActionDetailActivity.class);
        TextView likes = detail.findViewById(R.id.action_fabulous_txt_detail);
        // The 5 comes from QueryAssent's AssentNum, so seeing it proves both the detail and the
        // like status were applied.
        waitFor("like count", () -> "5".equals(likes.getText().toString()));
        return detail;
    }

    /** The activity's detail. */
    @Test
    public void detailShowsThePageLikesAndCommentsWhereMyOwnCommentCanBeDeleted() {
        ActionDetailActivity detail = open(action("报名中", null));
        assertEquals("11", backend.last("GET", "/api/action/GetActionModel").param("action_id"));
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("AI讲座"));
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.share)));
        // The body is a WebView page whose URL ends with the route, the action id and the chosen
        // park.
        String page = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/#/activity/actDetailNormal?whichType=2&action_id=11&park_id=p2"));

        // AddAssent's answer carries the new count, 6, which must replace the 5.
        backend.answerData(Backend.API, "POST", "/api/NewsInfoUserOp/AddAssent", "{\"IsAssent\":true,\"AssentNum\":6}");
        tap(detail.findViewById(R.id.action_fabulous_lin));
        JSONObject like = JSONObject.parseObject(awaitRequest("POST", "/api/NewsInfoUserOp/AddAssent").body);
        assertEquals("11", like.getString("infoID"));
        assertEquals("2", like.getString("infoBigType"));
        TextView likes = detail.findViewById(R.id.action_fabulous_txt_detail);
        waitFor("new like count", () -> "6".equals(likes.getText().toString()));
        assertEquals("点赞成功", LibSupport.lastToast());

        // The first comment belongs to u9, the logged-in user, and the second to u3; only a row
        // written by the current user is expected to offer 删除.
        backend.answerData(Backend.API, "GET", "/api/NewsInfoUserOp/GetCommentPageList", "{\"Items\":["
                + "{\"comment_Id\":81,\"User_id\":\"u9\",\"User_NickName\":\"小九\",\"content\":\"一定到\",\"infoBigType\":2},"
                + "{\"comment_Id\":82,\"User_id\":\"u3\",\"User_NickName\":\"张三\",\"content\":\"同去\",\"infoBigType\":2}],"
                + "\"PageCount\":1,\"Total\":2}");
        // Tapping action_signup_lin opens the comment screen.
        tap(detail.findViewById(R.id.action_signup_lin));
        ActionCommentActivity comments = startedActivity(ActionCommentActivity.class);
        RecyclerView rows = comments.findViewById(R.id.swipe_target);
        // Waiting for position 1 to be bound guarantees both view holders exist for the row checks
        // below.
        waitFor("comments", () -> rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("11", backend.last("GET", "/api/NewsInfoUserOp/GetCommentPageList").param("infoID"));
        // The header count comes from Total (2).
        assertTrue(visibleTexts(comments.getWindow().getDecorView()).contains("评论(2)"));
        assertTrue(visibleTexts(rows.findViewHolderForAdapterPosition(0).itemView).contains("删除"));
        assertFalse(visibleTexts(rows.findViewHolderForAdapterPosition(1).itemView).contains("删除"));

        // On the user's own row, reply_or_delete deletes; the request names both the comment id
        // and the user.
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reply_or_delete));
        Backend.Request del = awaitRequest("POST", "/api/NewsInfoUserOp/Delete_public_news_infocomment");
        assertEquals("81", JSONObject.parseObject(del.body).getString("comment_Id"));
        assertEquals("u9", JSONObject.parseObject(del.body).getString("User_id"));
        // The header drops to one and only u3's comment remains.
        waitFor("comment removed", () -> visibleTexts(comments.getWindow().getDecorView()).contains("评论(1)"));
        assertFalse(visibleTexts(rows).contains("一定到"));
        assertTrue(visibleTexts(rows).contains("同去"));
    }

    /** A like already given only shows the count; an activity warming up takes no sign-up. */
    @Test
    public void likedBeforeSendsNoLikeAndWarmUpRefusesSignUp() {
        // 预热中 is the state that refuses sign-up. QueryAssent is re-scripted after the page loaded,
        // so the tap's fresh status check finds the like already given: the count shows 7 and no
        // AddAssent is sent.
        ActionDetailActivity detail = open(action("预热中", null));
        backend.answerData(Backend.API, "POST", "/api/NewsInfoUserOp/QueryAssent", "{\"IsAssent\":true,\"AssentNum\":7}");
        tap(detail.findViewById(R.id.action_fabulous_lin));
        waitFor("liked before", () -> "已经点过了哦...".equals(LibSupport.lastToast()));
        assertEquals("7", ((TextView) detail.findViewById(R.id.action_fabulous_txt_detail)).getText().toString());
        assertNull(backend.last("POST", "/api/NewsInfoUserOp/AddAssent"));

        // action_comment_lin is the sign-up entry; in this state it only toasts and starts
        // nothing.
        tap(detail.findViewById(R.id.action_comment_lin));
        assertEquals("活动预热中，敬请期待！", LibSupport.lastToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Signing up from the detail. */
    @Test
    public void signUpSendsTheFormAndTheAttendeesListShowsWhoCame() {
        // Both fields are required. The phone field is prefilled from the account and the second
        // starts empty, so the first confirm must be refused.
        String fields = "[{\"action_type_name\":\"手机号码\",\"key_id\":\"field_num\",\"required\":1},"
                + "{\"action_type_name\":\"部门\",\"key_id\":\"field_single_text\",\"required\":1}]";
        ActionDetailActivity detail = open(action("报名中", fields));
        tap(detail.findViewById(R.id.action_comment_lin));
        ActionRegistrationActivity form = startedActivity(ActionRegistrationActivity.class);
        // The form checks isExistSignup for this action when it opens; idling the looper lets that
        // result and the form render before the texts are read.
        assertEquals("11", awaitRequest("GET", "/api/action/isExistSignup").param("action_id"));
        ShadowLooper.idleMainLooper();
        List<String> texts = visibleTexts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("AI讲座"));
        assertTrue(texts.toString(), texts.contains("手机号码（必填）"));
        assertTrue(texts.toString(), texts.contains("13800000009"));

        tap(form.findViewById(R.id.action_confirm));
        // The toast names the first empty required field, and nothing is posted.
        assertEquals("部门为必填信息,请填写完整", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/action/ActionSignupCreate"));

        // The form lays out each field as a label followed by its input inside operation, so the
        // input is found through its label.
        ViewGroupText.editAfter(form.findViewById(R.id.operation), "部门（必填）").setText("研发部");
        tap(form.findViewById(R.id.action_confirm));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/action/ActionSignupCreate").body);
        assertEquals("11", sent.getString("action_id"));
        assertEquals("u9", sent.getString("User_id"));
        assertEquals("13800000009", sent.getString("user_tel"));
        // user_name is the saved name, not the nickname. content_json keeps answers in field
        // order, so index 1 is the second field's answer.
        assertEquals("赵九", sent.getString("user_name"));
        JSONArray content = JSONArray.parseArray(sent.getString("content_json"));
        assertEquals("研发部", content.getJSONObject(1).getString("content"));
        TextView confirm = form.findViewById(R.id.action_confirm);
        // Once the sign-up succeeds, the button reads 已报名 and is disabled, so a second sign-up
        // cannot be sent.
        waitFor("signed up", () -> "已报名".equals(confirm.getText().toString()));
        assertFalse(confirm.isEnabled());

        // The second attendee has an empty nickname, which the list shows as 游客; the header adds
        // the entry count in brackets.
        backend.answerData(Backend.API, "GET", "/api/action/GetActionSignupList", "{\"action_signupList\":["
                + "{\"user_id\":\"u9\",\"user_nickname\":\"小九\"},{\"user_id\":\"u4\",\"user_nickname\":\"\"}]}");
        tap(form.findViewById(R.id.look_for_signup));
        ActionAttendanceActivity attendees = startedActivity(ActionAttendanceActivity.class);
        assertEquals("11", awaitRequest("GET", "/api/action/GetActionSignupList").param("action_id"));
        waitFor("attendees", () -> visibleTexts(attendees.getWindow().getDecorView()).contains("游客"));
        List<String> shown = visibleTexts(attendees.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("小九"));
        assertTrue(shown.toString(), shown.contains(attendees.getString(R.string.action_already_registered) + "(2)"));
    }

    /** The server's 9999 answer means already signed up: the button is locked. */
    @Test
    public void alreadySignedUpLocksTheButton() {
        ActionDetailActivity detail = open(action("报名中", null));
        // Code 9999 from isExistSignup locks the button with the already-registered text before
        // any submit.
        backend.answer(Backend.API, "GET", "/api/action/isExistSignup", "{\"code\":9999,\"message\":\"已报名\",\"data\":null}");
        tap(detail.findViewById(R.id.action_comment_lin));
        ActionRegistrationActivity form = startedActivity(ActionRegistrationActivity.class);
        TextView confirm = form.findViewById(R.id.action_confirm);
        waitFor("locked", () -> !confirm.isEnabled());
        assertEquals(form.getString(R.string.action_already_registered), confirm.getText().toString());
    }

    /** Finds the input that follows a title in the sign-up form. */
    private static final class ViewGroupText {
        /**
         * Scans the direct children for a label, meaning a TextView that is not an EditText, whose
         * text equals title, and casts the next child to EditText. The loop stops one short of the
         * end because a label needs a following sibling. It throws when nothing matches, so a
         * renamed label fails loudly instead of returning null.
         */
        static EditText editAfter(View form, String title) {
            android.view.ViewGroup g = (android.view.ViewGroup) form;
            for (int i = 0; i < g.getChildCount() - 1; i++) {
                View v = g.getChildAt(i);
                if (v instanceof TextView && !(v instanceof EditText) && title.equals(((TextView) v).getText().toString())) {
                    return (EditText) g.getChildAt(i + 1);
                }
            }
            throw new AssertionError("no field " + title);
        }
    }
}
