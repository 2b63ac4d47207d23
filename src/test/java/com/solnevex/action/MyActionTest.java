/*
 * Covers the my-activities screen, opened through ActivityTool from the tile code mine_activity,
 * with its joined and initiated pages. open() logs in, picks the park, scripts both list answers
 * and launches from a bare activity. It then waits until the joined list shows its item and the
 * initiated list has bound its second row, so both pages are loaded. The tests act on rows through
 * ActionScreens, confirm the prompt dialogs, and check the request sent, the toast and how the
 * rows change.
 */
package com.solnevex.action;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.action.fragment.ActionMyInitiateFragment;
import com.solnevex.action.fragment.ActionMyJoinFragment;
import com.solnevex.action.view.MyActionActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.action.ActionScreens.confirmDialog;
import static com.solnevex.action.ActionScreens.pageList;
import static com.solnevex.action.ActionScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My activities (joined, initiated) from the tile mine_activity: cancel a sign-up, publish, delete. */
public class MyActionTest extends AppTest {

    /**
     * A single joined activity that is already signed up, so its row offers cancelling.
     */
    private static final String JOINED = "{\"Items\":[{\"action_id\":11,\"action_title\":\"AI讲座\",\"action_stateStr\":\"报名中\","
            + "\"is_already_sign\":true}],\"PageCount\":1}";
    /**
     * Activity 21 has action_status 1 and three sign-ups, and 22 has action_status 3; the test
     * expects the first shown as unpublished and the second as refused.
     */
    private static final String MINE = "{\"Items\":[{\"action_id\":21,\"action_title\":\"读书会\",\"action_status\":1,\"action_signupnum\":3},"
            + "{\"action_id\":22,\"action_title\":\"羽毛球赛\",\"action_status\":3}],\"PageCount\":1}";

    private MyActionActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LibSupport.login(home, "u9");
        LibSupport.choosePark(home, "p2");
        backend.answerData(Backend.API, "GET", "/api/action/GetMyJoinActionPageList", JOINED);
        backend.answerData(Backend.API, "GET", "/api/action/GetMyReleaseActionPageList", MINE);
        ActivityTool.skipToActivity(home, new CompanyMode("我的活动", "mine_activity", 0, 0));
        MyActionActivity mine = startedActivity(MyActionActivity.class);
        waitFor("both lists", () -> visibleTexts(pageList(mine, ActionMyJoinFragment.class)).contains("AI讲座")
                && pageList(mine, ActionMyInitiateFragment.class).findViewHolderForAdapterPosition(1) != null);
        return mine;
    }

    private static View row(MyActionActivity mine, int position) {
        // The holder is re-read on every call because rebinding after an update can replace the
        // row's view.
        return pageList(mine, ActionMyInitiateFragment.class).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void joinedSignUpIsCancelledAndTheListReloads() {
        MyActionActivity mine = open();
        assertEquals("[我参加的, 我发起的]", visibleTexts(mine.findViewById(R.id.tabs)).toString());
        assertEquals("u9", backend.last("GET", "/api/action/GetMyJoinActionPageList").param("User_id"));
        RecyclerView joined = pageList(mine, ActionMyJoinFragment.class);
        List<String> row = visibleTexts(joined.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(row.toString(), row.contains("报名中"));
        assertTrue(row.toString(), row.contains("查看报名"));

        // The load count is taken before the cancel so the wait below can tell a reload from the
        // first load; the reload is scripted to return an empty list.
        int loads = backend.requests("GET", "/api/action/GetMyJoinActionPageList").size();
        backend.answerData(Backend.API, "GET", "/api/action/GetMyJoinActionPageList", "{\"Items\":[],\"PageCount\":0}");
        tapText(joined.findViewHolderForAdapterPosition(0).itemView, "取消报名");
        confirmDialog();
        // Cancelling is a GET carrying the action id and the user id.
        Backend.Request cancel = awaitRequest("GET", "/api/action/DeleteSignup");
        assertEquals("11", cancel.param("action_id"));
        assertEquals("u9", cancel.param("User_id"));
        waitFor("reloaded", () -> backend.requests("GET", "/api/action/GetMyJoinActionPageList").size() > loads
                && !visibleTexts(joined).contains("AI讲座"));
        assertEquals("取消报名成功！", LibSupport.lastToast());
        // With the reloaded list empty, the joined page shows its empty-state text.
        assertTrue(visibleTexts(joined).contains(mine.getString(R.string.action_un_john_action)));
    }

    /** An unreleased activity is published (then only its release can be cancelled); a refused one is deleted. */
    @Test
    public void initiatedActivitiesArePublishedAndDeletedByTheirStatus() {
        MyActionActivity mine = open();
        List<String> draft = visibleTexts(row(mine, 0));
        assertTrue(draft.toString(), draft.containsAll(Arrays.asList("未发布", "发布", "删除", "编辑", "查看报名表")));
        List<String> refused = visibleTexts(row(mine, 1));
        assertTrue(refused.toString(), refused.contains("已拒绝"));
        // contains compares whole strings, so this rules out a publish button, not a status text
        // containing the word.
        assertFalse(refused.toString(), refused.contains("发布"));

        tapText(row(mine, 0), "发布");
        // Publishing posts action_status 1 for action 21. Afterwards the row must read pending
        // audit, offer cancelling the release and lose delete.
        JSONObject publish = JSONObject.parseObject(awaitRequest("POST", "/api/action/ActionStatusUpdate").body);
        assertEquals("21", publish.getString("action_id"));
        assertEquals("1", publish.getString("action_status"));
        waitFor("pending audit", () -> visibleTexts(row(mine, 0)).contains("待审核"));
        assertEquals("发布成功", LibSupport.lastToast());
        List<String> pending = visibleTexts(row(mine, 0));
        assertTrue(pending.toString(), pending.contains("取消发布"));
        assertFalse(pending.toString(), pending.contains("删除"));

        // The refused row's delete asks for confirmation before posting DeleteStatus, and the row
        // then leaves the list.
        tapText(row(mine, 1), "删除");
        confirmDialog();
        JSONObject delete = JSONObject.parseObject(awaitRequest("POST", "/api/action/DeleteStatus").body);
        assertEquals("22", delete.getString("action_id"));
        waitFor("row removed", () -> !visibleTexts(pageList(mine, ActionMyInitiateFragment.class)).contains("羽毛球赛"));
        assertEquals("删除成功", LibSupport.lastToast());
    }
}
