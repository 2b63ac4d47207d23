/*
 * Opens the activities browser through the /action_home/main route and checks its type tabs, the
 * list on the pager's shown page, the type-jump dialog and the empty view. open logs in as u9 at
 * park p2, answers the type list and one activity page, and routes from a plain activity. It then
 * waits until the tab indicator shows the last type, so tests start with the tabs built. Each tab
 * is a fragment in a ViewPager, and shownList returns the list of the one visible to the user, so
 * the checked list follows the pager's current item.
 */
package com.solnevex.action;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.action.view.ActionDetailActivity;
import com.solnevex.action.view.ActionHomeActivity;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse activities by type, reached by the route Home's activities "more" uses. */
public class ActionBrowseTest extends AppTest {

    /**
     * Two types give three tabs, because the browser puts 全部 in front of them.
     */
    private static final String TYPES = "[{\"action_type_id\":\"3\",\"action_type_name\":\"讲座\"},"
            + "{\"action_type_id\":\"4\",\"action_type_name\":\"运动\"}]";
    /**
     * The page has one row whose action_id 11 is later expected as the detail's string extra "11",
     * and the same page answers every type.
     */
    private static final String PAGE = "{\"Items\":[{\"action_id\":11,\"action_title\":\"AI讲座\",\"action_address\":\"A栋报告厅\","
            + "\"action_starttime\":\"2026-05-01 14:00:00\",\"action_stateStr\":\"报名中\"}],\"PageCount\":1}";

    private ActionHomeActivity open() {
        LibSupport.login(app(), "u9");
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/action/GetActionTypeList", TYPES);
        backend.answerData(Backend.API, "GET", "/api/action/GetPage", PAGE);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/action_home/main").navigation(home);
        ActionHomeActivity actions = startedActivity(ActionHomeActivity.class);
        // The wait ends once 运动, the last type, is shown, so the whole indicator has been built.
        waitFor("type tabs", () -> visibleTexts(actions.findViewById(R.id.magic_indicator)).contains("运动"));
        return actions;
    }

    /** The list of the pager's current page. */
    private static RecyclerView shownList(ActionHomeActivity actions) {
        ViewPager pager = actions.findViewById(R.id.viewpager);
        for (Fragment f : actions.getSupportFragmentManager().getFragments()) {
            // A ViewPager keeps neighbouring pages alive, so having a view is not enough to
            // identify the shown page, and the user-visible hint marks the current one.
            if (f.getView() != null && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        // The pager is read only to name its current item in the failure message.
        throw new AssertionError("no page at " + pager.getCurrentItem());
    }

    @Test
    public void allTabListsTheParksActivitiesAndARowOpensItsDetail() {
        ActionHomeActivity actions = open();
        // The 全部 tab comes first, followed by the types in the order they were answered.
        assertEquals("[全部, 讲座, 运动]", visibleTexts(actions.findViewById(R.id.magic_indicator)).toString());
        assertEquals("p2", backend.last("GET", "/api/action/GetActionTypeList").param("park_id"));
        RecyclerView list = shownList(actions);
        waitFor("activity row", () -> visibleTexts(list).contains("AI讲座"));
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).containsAll(Arrays.asList("A栋报告厅", "报名中")));
        Backend.Request sent = backend.last("GET", "/api/action/GetPage");
        // The 全部 tab asks with action_type_id 0, page 1, the logged-in user u9 and the chosen park
        // p2.
        assertEquals("0", sent.param("action_type_id"));
        assertEquals("1", sent.param("currentPage"));
        assertEquals("u9", sent.param("User_id"));
        assertEquals("p2", sent.param("park_id"));

        // Clicking the first bound row must start the detail screen with the activity id as a
        // string extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(actions).getNextStartedActivity();
        assertEquals(ActionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("action_id"));
    }

    /** The type-jump dialog lists the tabs and moves the pager to the picked type, whose page asks for that type. */
    @Test
    public void typeJumpDialogOpensThePickedTypesPage() {
        ActionHomeActivity actions = open();
        actions.findViewById(R.id.more_type).performClick();
        // Idling the main looper lets the dialog show before it is read from ShadowDialog.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = dialog.findViewById(R.id.rv_type);
        // Row holders exist only after layout, so the test waits for the third row's holder before
        // reading the rows.
        waitFor("dialog rows", () -> types.findViewHolderForAdapterPosition(2) != null);
        assertEquals("[全部, 讲座, 运动]", visibleTexts(types).toString());

        // Position 2 is 运動's row in the dialog, so picking it closes the dialog and moves the
        // pager to item 2.
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, ((ViewPager) actions.findViewById(R.id.viewpager)).getCurrentItem());
        // The 运动 page then asks with action_type_id 4, the id given to it in TYPES.
        waitFor("type page", () -> "4".equals(backend.last("GET", "/api/action/GetPage").param("action_type_id")));
        waitFor("type rows", () -> visibleTexts(shownList(actions)).contains("AI讲座"));
    }

    /** A park without activity types shows the empty view and no tabs. */
    @Test
    public void noTypesShowsTheEmptyView() {
        // No login happens here, so only the park is stored, and the empty type list leaves the
        // pager without any pages.
        LibSupport.choosePark(app(), "p2");
        backend.answerData(Backend.API, "GET", "/api/action/GetActionTypeList", "[]");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/action_home/main").navigation(home);
        ActionHomeActivity actions = startedActivity(ActionHomeActivity.class);
        waitFor("empty view", () -> actions.findViewById(R.id.no_content_view).isShown());
        assertTrue(visibleTexts(actions.findViewById(R.id.no_content_view)).contains(actions.getString(R.string.action_no_action)));
        assertTrue(visibleTexts(actions.findViewById(R.id.magic_indicator)).isEmpty());
    }
}
