/*
 * Walks an activity made from a template through its screens: the template picker reached by its
 * route, one template's preview, the form, and the release screen. The form collects its fields
 * from separate edit screens. The release screen publishes the activity or saves it as a draft. An
 * edit screen is either built from its captured intent and its result handed back, or skipped by
 * feeding the form's onActivityResult directly. previewed and openRelease build the release screen
 * as the form would hand it over. formGets replays the release screen's result code into a fresh
 * form to see where the flow ends.
 */
package com.solnevex.action;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.bean.ActionMotifTemplate;
import com.solnevex.action.presenter.UseTemplatePresenter;
import com.solnevex.action.view.EdSignUpTypeActivity;
import com.solnevex.action.view.EdTemplateDetailActivity;
import com.solnevex.action.view.EdTemplateTitleActivity;
import com.solnevex.action.view.EdTemplateTypeActivity;
import com.solnevex.action.view.MyActionActivity;
import com.solnevex.action.view.SelectTemplateActivity;
import com.solnevex.action.view.TemplatePreviewActivity;
import com.solnevex.action.view.ToBeReleaseActivity;
import com.solnevex.action.view.UseTemplateBaseActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.ActionAddParams;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLConstants;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.view.BaiDuMapActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.action.ActionScreens.tap;
import static com.solnevex.action.ActionScreens.tapText;
import static com.solnevex.action.ActionScreens.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create an activity from a template (pick, preview, fill the form) and publish or save it. */
public class TemplateCreateTest extends AppTest {

    /** The template picker by its route, a template's preview, its use, and the form up to the map. */
    @Test
    public void templateIsPreviewedUsedAndTheFormAsksForWhatIsMissing() throws Exception {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        // Only one motif is answered, so the template list must be requested with that motif's id,
        // 2.
        backend.answerData(Backend.API, "GET", "/api/action/GetMotifList", "[{\"motif_id\":2,\"motif_name\":\"运动\"}]");
        backend.answerData(Backend.API, "GET", "/api/action/GetTemplateList",
                "[{\"sceneid_bigint\":301,\"template_name\":\"篮球赛\",\"template_img\":\"\"}]");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/select/template").navigation(home);
        SelectTemplateActivity select = startedActivity(SelectTemplateActivity.class);
        waitFor("templates", () -> visibleTexts(select.findViewById(R.id.viewpager)).contains("篮球赛"));
        assertEquals("2", backend.last("GET", "/api/action/GetTemplateList").param("template_motif_id"));
        List<String> texts = visibleTexts(select.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("运动", "常规模板", "篮球赛")));

        GridView grid = gridOf(select);
        // The template's cell sits at position 1 of the grid. Clicking it must open the preview of
        // template 301, whose page is loaded by scene id.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        TemplatePreviewActivity preview = startedActivity(TemplatePreviewActivity.class);
        assertTrue(visibleTexts(preview.getWindow().getDecorView()).contains("篮球赛"));
        String page = shadowOf((WebView) preview.findViewById(R.id.template_preview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("Index?sceneid_bigint=301"));

        // Using the template closes the preview and opens the still empty form.
        tap(preview.findViewById(R.id.tv_used));
        assertTrue(preview.isFinishing());
        UseTemplateBaseActivity form = startedActivity(UseTemplateBaseActivity.class);

        // Submitting an empty form fails first on the missing cover.
        tap(form.findViewById(R.id.more));
        assertEquals("请设置模板封面", LibSupport.lastToast());

        // the title from its edit screen
        tap(form.findViewById(R.id.rl_activity_title));
        // The title edit screen is built from the form's own intent. Its save sets the result,
        // which is handed back so the form shows the new title.
        ShadowActivity.IntentForResult edit = startedForResult(form, EdTemplateTitleActivity.class);
        EdTemplateTitleActivity titleScreen = Robolectric.buildActivity(EdTemplateTitleActivity.class, edit.intent).setup().get();
        ((EditText) titleScreen.findViewById(R.id.edit_name)).setText("周五篮球赛");
        tap(titleScreen.findViewById(R.id.more));
        shadowOf(form).receiveResult(edit.intent, shadowOf(titleScreen).getResultCode(), shadowOf(titleScreen).getResultIntent());
        assertEquals("周五篮球赛", ((android.widget.TextView) form.findViewById(R.id.activity_title)).getText().toString());

        // the cover from the album
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Permissions are granted before the cover tap, so the tap reaches the chooser dialog. Its
        // gallery entry starts the picture picker for a result.
        tap(form.findViewById(R.id.rl_cover));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.gallery));
        ShadowActivity.IntentForResult album = startedForResult(form, MatisseActivity.class);
        assertEquals(MatisseActivity.class.getName(), album.intent.getComponent().getClassName());
        // A picked picture is returned as a real temporary file in the cache, listed under the
        // picker's selection key.
        Intent picked = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(File.createTempFile("cover", ".jpg", app().getCacheDir()).getAbsolutePath());
        picked.putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK, picked);

        // The end time cannot be opened before a start time is set.
        tap(form.findViewById(R.id.rl_end_time));
        assertEquals("请先选择开始时间", LibSupport.lastToast());
        // Cover and title are set, but address, times and other fields are still empty. Submitting
        // stops at "请填写完整", and no preview is requested.
        tap(form.findViewById(R.id.more));
        assertEquals("请填写完整", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/action/AddPreview"));

        // the address is picked on the Baidu map
        tap(form.findViewById(R.id.rl_activity_address));
        // The address field opens the map screen with request code 7.
        ShadowActivity.IntentForResult map = startedForResult(form, BaiDuMapActivity.class);
        assertEquals(BaiDuMapActivity.class.getName(), map.intent.getComponent().getClassName());
        assertEquals(7, map.requestCode);
    }

    /**
     * The grid is looked up inside the view pager, so only a page the pager has already built is
     * searched.
     */
    private static GridView gridOf(SelectTemplateActivity select) {
        ViewPager pager = select.findViewById(R.id.viewpager);
        return (GridView) pager.findViewById(R.id.gridView);
    }

    /** The activity as the form hands it to the release screen after its preview was accepted (model 77). */
    private static ActionAddParams previewed() {
        // Model id 77 stands for the preview the server accepted. The release screen puts it, with
        // scene id 301, into the URL of its preview page.
        ActionAddParams params = new ActionAddParams();
        params.setAction_title("周五篮球赛");
        params.setAction_address("A栋球场");
        params.setAction_starttime("2026-07-03 18:00");
        params.setAction_endtime("2026-07-03 20:00");
        params.setAction_details("友谊赛");
        params.setAction_img("http://127.0.0.1/cover.jpg");
        params.setSceneid_bigint(301);
        params.setAction_type_ids(Arrays.asList(4));
        params.setJson_str("[]");
        params.setUser_id("u9");
        params.setCreate_user("小九");
        params.setPark_id("p2");
        params.setUpdate_status(1);
        params.setAction_model_id(77);
        return params;
    }

    /**
     * The params travel in a Bundle keyed by the class's simple name.
     */
    private ToBeReleaseActivity openRelease() {
        LibSupport.login(app(), "u9");
        Intent intent = new Intent(app(), ToBeReleaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ActionAddParams.class.getSimpleName(), previewed());
        intent.putExtras(bundle);
        return Robolectric.buildActivity(ToBeReleaseActivity.class, intent).setup().get();
    }

    /** The form screen that opened the release screen, handed the release screen's answer. */
    private static UseTemplateBaseActivity formGets(int resultCode) {
        // Only the scene id is set on the template. The form is then told the release screen
        // finished with resultCode under ACTIVITY_TOBERELEASE, with no intent, so the caller can
        // check what the form starts and whether it closes.
        ActionMotifTemplate template = new ActionMotifTemplate();
        template.setSceneid_bigint(301);
        Intent intent = new Intent(app(), UseTemplateBaseActivity.class);
        intent.putExtra(ActionMotifTemplate.class.getSimpleName(), template);
        UseTemplateBaseActivity form = Robolectric.buildActivity(UseTemplateBaseActivity.class, intent).setup().get();
        shadowOf(form).callOnActivityResult(UseTemplatePresenter.ACTIVITY_TOBERELEASE, resultCode, null);
        return form;
    }

    /** A preview that the server refuses, or that gets no answer, closes the loading dialog; a refusal says why. */
    @Test
    public void failedPreviewClosesTheLoadingDialog() throws Exception {
        User me = LibSupport.login(app(), "u9");
        me.setNickname("小九");
        SharedUtils.putUserToSP(app(), me);
        LibSupport.choosePark(app(), "p2");
        // A cancelled release must leave the form open for filling; the test's last line checks it
        // is still not finishing.
        UseTemplateBaseActivity form = formGets(Activity.RESULT_CANCELED);
        Intent picked = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(File.createTempFile("cover", ".jpg", app().getCacheDir()).getAbsolutePath());
        picked.putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths);
        // The cover arrives as if from the picture picker, under the picker's request code.
        shadowOf(form).callOnActivityResult(ZLConstants.REQUEST_CODE_CHOOSE, Activity.RESULT_OK, picked);
        filled(form, UseTemplatePresenter.ACTIVITY_EDTEMPLATETITLE, "title", "周五篮球赛");
        filled(form, ZLConstants.REQUEST_ADDRESS_OK, "address", "A栋球场");
        filled(form, UseTemplatePresenter.ACTIVITY_EDTEMPLATEDETAIL, EdTemplateDetailActivity.class.getSimpleName(), "友谊赛");
        // Types and sign-up fields arrive as JSON strings: here one type id 4 and one required
        // field.
        filled(form, UseTemplatePresenter.ACTIVITY_EDTEMPLATETYPE, EdTemplateTypeActivity.class.getSimpleName(),
                "[{\"action_type_id\":4,\"action_type_name\":\"运动\"}]");
        filled(form, UseTemplatePresenter.ACTIVITY_EDSIGNUPTYPE, EdSignUpTypeActivity.class.getSimpleName(),
                "[{\"key_id\":\"field_num\",\"action_type_name\":\"手机号码\",\"required\":1}]");
        // The start time is taken as the picker first offers it.
        tap(form.findViewById(R.id.rl_start_time));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.complete));
        // the end a day later: a tap under the day wheel's middle turns it on by one
        tap(form.findViewById(R.id.rl_end_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        View day = picker.findViewById(R.id.day);
        // Down and up at the same point near the bottom of the day wheel, 10 ms apart, make a tap
        // rather than a drag.
        long t = SystemClock.uptimeMillis();
        day.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, day.getWidth() / 2f, day.getHeight() - 1, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, day.getWidth() / 2f, day.getHeight() - 1, 0));
        // The wheel settles in real time, so the test waits one wall-clock second before
        // confirming the picked day.
        long settled = System.currentTimeMillis() + 1_000;
        waitFor("the day wheel settled", () -> System.currentTimeMillis() > settled);
        tap(picker.findViewById(R.id.complete));

        // A code of 1 marks the refusal, and its message must reach the toast.
        backend.answer(Backend.API, "POST", "/api/action/AddPreview", "{\"code\":1,\"message\":\"预览失败\",\"data\":null}");
        tap(form.findViewById(R.id.more));
        // The loading dialog is captured right after the tap and before the answer is awaited, so
        // the dialog that must close is the one this submission opened.
        Dialog refused = ShadowDialog.getLatestDialog();
        awaitRequest("POST", "/api/action/AddPreview");
        waitFor("loading closed after the refusal", () -> !refused.isShowing());
        assertEquals("预览失败", LibSupport.lastToast());

        // Pointing both API base URLs at an address where nothing answers makes the next request
        // fail without any reply.
        SolneVexConfig.TEST_API = SolneVexConfig.PROD_API = "http://127.0.0.1:1";
        tap(form.findViewById(R.id.more));
        Dialog unanswered = ShadowDialog.getLatestDialog();
        // The second try must open a new dialog. That dialog too must close when the request
        // fails, and the form must stay open.
        assertTrue(unanswered != refused && unanswered.isShowing());
        waitFor("loading closed without an answer", () -> !unanswered.isShowing());
        assertFalse(form.isFinishing());
    }

    /**
     * The request code is always 0 here, so the form can only tell the edit screens apart by the
     * result code each one uses, along with the extra key it reads.
     */
    private static void filled(UseTemplateBaseActivity form, int editScreenResult, String key, String value) {
        shadowOf(form).callOnActivityResult(0, editScreenResult, new Intent().putExtra(key, value));
    }

    /** Publishing sends the activity and ends in "my activities", on its initiated tab. */
    @Test
    public void publishSendsTheActivityAndOpensMyActivities() {
        // The release screen loads its preview page with scene id 301 and the accepted preview's
        // id, 77.
        ToBeReleaseActivity release = openRelease();
        String page = shadowOf((WebView) release.findViewById(R.id.tobe_preview)).getLastLoadedUrl();
        assertTrue(page, page.endsWith("Preview?sceneid_bigint=301&action_preview_temporary_id=77"));

        tap(release.findViewById(R.id.more));
        // The published activity carries the form's fields and the chosen park, p2. It carries no
        // action_status.
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/action/AddAction").body);
        assertEquals("周五篮球赛", sent.getString("action_title"));
        assertEquals("[4]", sent.getJSONArray("action_type_ids").toString());
        assertEquals("301", sent.getString("sceneid_bigint"));
        assertEquals("p2", sent.getString("park_id"));
        assertNull(sent.get("action_status"));
        waitFor("published", release::isFinishing);
        assertEquals("发布成功", LibSupport.lastToast());

        // Replaying the release screen's result code into a form makes the form open "my
        // activities" at tab index 1 and close.
        UseTemplateBaseActivity form = formGets(shadowOf(release).getResultCode());
        Intent mine = shadowOf(form).getNextStartedActivity();
        assertEquals(MyActionActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(1, mine.getIntExtra("index", 0));
        assertTrue(form.isFinishing());
    }

    /** A saved draft (status 7) also ends in "my activities"; giving up only closes the form. */
    @Test
    public void savedDraftOpensMyActivitiesAndGivingUpDoesNot() {
        ToBeReleaseActivity release = openRelease();
        // Back does not close the release screen; it shows a popup menu with save and give-up
        // entries.
        tap(release.findViewById(R.id.back));
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.save_draft));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/action/AddAction").body);
        // A draft is the same AddAction request sent with action_status 7.
        assertEquals("7", sent.getString("action_status"));
        waitFor("saved", release::isFinishing);
        assertEquals("保存成功", LibSupport.lastToast());
        UseTemplateBaseActivity form = formGets(shadowOf(release).getResultCode());
        Intent mine = shadowOf(form).getNextStartedActivity();
        // The null guard turns a missing start into a failed comparison instead of an exception.
        assertEquals(MyActionActivity.class.getName(), mine == null ? null : mine.getComponent().getClassName());

        ToBeReleaseActivity other = openRelease();
        tap(other.findViewById(R.id.back));
        // Giving up closes the screen without a request. The form then starts nothing and closes,
        // and the draft's AddAction stays the only one sent in this test.
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.giveup_edit));
        assertTrue(other.isFinishing());
        UseTemplateBaseActivity left = formGets(shadowOf(other).getResultCode());
        assertNull(shadowOf(left).getNextStartedActivity());
        assertTrue(left.isFinishing());
        assertFalse(backend.requests("POST", "/api/action/AddAction").size() > 1);
    }
}
