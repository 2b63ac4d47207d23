/*
 * Drives the re-edit flow of an organiser's own activity through Robolectric. openMine primes the
 * backend with the user's join list, release list and type list, opens the my-activities screen
 * and waits for the initiated row. The first test follows the row's edit button into the prefilled
 * form, then through the preview request to the release screen. It then hands the release screen's
 * result back to the form. The second test checks that a row with update_status 0 only raises a
 * dialog.
 */
package com.solnevex.action;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.fragment.ActionMyInitiateFragment;
import com.solnevex.action.view.MyActionActivity;
import com.solnevex.action.view.reedit.ToBeReleaseActivity;
import com.solnevex.action.view.reedit.UseTemplateActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.User;
import com.solnevex.library.utils.SharedUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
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

/** Re-edit an own unreleased activity from "my activities", preview it and publish it again. */
public class ReEditTest extends AppTest {

    /**
     * Builds the one-row release list. updateStatus is spliced in as a bare number, so it must
     * stay a valid JSON number. json_str is itself JSON held in a string, so its quotes are
     * escaped twice, once for Java and once for the outer JSON. Its single field name is what the
     * form later lists.
     */
    private static String mine(int updateStatus) {
        return "{\"Items\":[{\"action_id\":21,\"action_title\":\"读书会\",\"action_status\":1,\"update_status\":" + updateStatus + ","
                + "\"action_address\":\"图书室\",\"action_starttime\":\"2026-07-03 18:00:00\",\"action_endtime\":\"2026-07-03 20:00:00\","
                + "\"action_details\":\"共读一本书\",\"action_img\":\"http://127.0.0.1/c.jpg\",\"sceneid_bigint\":301,"
                + "\"action_type_ids\":[4],\"park_id\":\"p2\",\"user_id\":\"u9\","
                + "\"json_str\":\"[{\\\"action_type_name\\\":\\\"手机号码\\\",\\\"key_id\\\":\\\"field_num\\\",\\\"required\\\":1}]\"}],\"PageCount\":1}";
    }

    /**
     * The nickname is stored with the user because the preview body later carries it as
     * create_user. Every answer is registered before setup() so that the lists the screen loads on
     * creation find them. The type list maps the row's id 4 to the name the form shows.
     */
    private MyActionActivity openMine(int updateStatus) {
        User me = LibSupport.login(app(), "u9");
        me.setNickname("小九");
        SharedUtils.putUserToSP(app(), me);
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/action/GetMyJoinActionPageList", "{\"Items\":[],\"PageCount\":0}");
        backend.answerData(Backend.API, "GET", "/api/action/GetMyReleaseActionPageList", mine(updateStatus));
        backend.answerData(Backend.API, "GET", "/api/action/GetActionTypeList", "[{\"action_type_id\":4,\"action_type_name\":\"运动\"},"
                + "{\"action_type_id\":5,\"action_type_name\":\"讲座\"}]");
        MyActionActivity mine = Robolectric.buildActivity(MyActionActivity.class).setup().get();
        RecyclerView initiated = pageList(mine, ActionMyInitiateFragment.class);
        // The list fills asynchronously, so the title is polled for rather than checked straight
        // after setup().
        waitFor("initiated row", () -> visibleTexts(initiated).contains("读书会"));
        return mine;
    }

    @Test
    public void editOpensTheFilledFormAndRepublishingUpdatesItAndReturnsToMyActivities() {
        MyActionActivity mine = openMine(1);
        tapText(pageList(mine, ActionMyInitiateFragment.class), "编辑");
        UseTemplateActivity form = startedActivity(UseTemplateActivity.class);
        // The form resolves the row's type ids through the type list. Waiting for the resolved
        // name makes sure that load has finished before the other fields are read.
        waitFor("type names", () -> visibleTexts(form.getWindow().getDecorView()).contains("运动"));
        List<String> texts = visibleTexts(form.getWindow().getDecorView());
        // The start time is expected without its seconds part, although the server sends it with
        // them.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("读书会", "图书室", "2026-07-03 18:00", "共读一本书", "手机号码")));

        // The preview answer is registered before the tap. Its body, 88, is the temporary id that
        // must later appear in the release page's address.
        backend.answerData(Backend.API, "POST", "/api/action/AddPreview", "88");
        tap(form.findViewById(R.id.more));
        JSONObject preview = JSONObject.parseObject(awaitRequest("POST", "/api/action/AddPreview").body);
        assertEquals("读书会", preview.getString("action_title"));
        assertEquals("http://127.0.0.1/c.jpg", preview.getString("action_img"));
        // Type ids go out as a JSON array of strings here, unlike the numeric array the template
        // publish sends.
        assertEquals("[\"4\"]", preview.getString("action_type_ids"));
        assertEquals("小九", preview.getString("create_user"));
        // A one-slot array lets the polling lambda hand out the started intent. startedForResult
        // throws AssertionError until the release screen has been started, and the catch turns
        // that into another poll.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor("release screen", () -> {
            try {
                next[0] = startedForResult(form, ToBeReleaseActivity.class);
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // The release screen is built by hand from the captured intent, because Robolectric does
        // not launch started activities itself.
        ToBeReleaseActivity release = Robolectric.buildActivity(ToBeReleaseActivity.class, next[0].intent).setup().get();
        String page = shadowOf((WebView) release.findViewById(R.id.tobe_preview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("Preview?sceneid_bigint=301&action_preview_temporary_id=88"));

        tap(release.findViewById(R.id.more));
        JSONObject update = JSONObject.parseObject(awaitRequest("POST", "/api/action/UpdateAction").body);
        assertEquals("21", update.getString("action_id"));
        // Republishing the edited activity sends status 7 with update_status 1. The status update
        // request must follow before the screen finishes.
        assertEquals("7", update.getString("action_status"));
        assertEquals("1", update.getString("update_status"));
        awaitRequest("POST", "/api/action/ActionStatusUpdate");
        waitFor("published", release::isFinishing);
        assertEquals("发布成功", LibSupport.lastToast());

        // Delivering the release screen's result to the form is what finishes both the form and
        // the list screen. It then reopens my activities with index 1, the initiated tab.
        shadowOf(form).receiveResult(next[0].intent, shadowOf(release).getResultCode(), shadowOf(release).getResultIntent());
        assertTrue(form.isFinishing());
        assertTrue(mine.isFinishing());
        Intent reopened = shadowOf(form).getNextStartedActivity();
        assertEquals(MyActionActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(1, reopened.getIntExtra("index", 0));
    }

    /** An activity made on the web (update_status 0) is not edited in the app. */
    @Test
    public void webMadeActivityIsNotEditedHere() {
        MyActionActivity mine = openMine(0);
        tapText(pageList(mine, ActionMyInitiateFragment.class), "编辑");
        // With update_status 0 nothing is started; the only reaction is a dialog telling the user
        // to edit where the activity was created.
        assertNull(shadowOf(mine).getNextStartedActivity());
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("非此环境下创建的活动，请在原创建环境下（web端）进行编辑"));
    }
}
