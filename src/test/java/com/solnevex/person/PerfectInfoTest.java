/*
 * Walks the profile completion screen. Its tag list and industry list load first. Confirming with
 * nothing chosen is refused with a toast. Skipping opens the main screen on the mine tab.
 * Confirming after picking one of each posts the picks and opens the same tab. The screen stays
 * open after the skip, so the same instance is used for the picks.
 */
package com.solnevex.person;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.person.view.PersonPerfectInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Completing my profile after registering, reached by the route the registration success uses. */
public class PerfectInfoTest extends AppTest {

    @Test
    public void tagsLoadAConfirmWithoutChoicesAsksForThemSkipGoesToMeAndConfirmSavesThemAndGoesToMe() {
        LibSupport.login(app(), "u1");
        // Two personality tags, from which the Description choice is made.
        backend.answerData(Backend.API, "GET", "/api/RegisterUser/usertagToList", "[{\"id\":\"1\",\"Tag_Name\":\"乐观\"},{\"id\":\"2\",\"Tag_Name\":\"细心\"}]");
        // One industry value, from which the Hobby choice is made.
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetPlatformDictValues", "[{\"value_id\":5,\"value_code\":\"it\",\"value_name\":\"互联网\"}]");
        Activity register = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/perfect_person/info").navigation(register);
        PersonPerfectInfoActivity perfect = startedActivity(PersonPerfectInfoActivity.class);
        waitFor("tags", () -> visibleTexts(perfect.getWindow().getDecorView()).contains("互联网")
                && visibleTexts(perfect.getWindow().getDecorView()).contains("细心"));
        // Tags are asked for with TagTypeId 1, and industries with type_code
        // company_industry_label.
        assertEquals("1", backend.last("GET", "/api/RegisterUser/usertagToList").param("TagTypeId"));
        assertEquals("company_industry_label", backend.last("GET", "/api/Dicts/GetPlatformDictValues").param("type_code"));

        LibSupport.tap(perfect.findViewById(R.id.tv_confirm));
        // Nothing is sent; the toast is the only answer.
        assertEquals("请完善信息", LibSupport.lastToast());

        LibSupport.tap(perfect.findViewById(R.id.tv_ignore));
        Intent home = shadowOf(app()).getNextStartedActivity();
        // The skip goes to the main screen with main_position mine.
        assertTrue(home.getComponent().getClassName().endsWith("MainActivity"));
        assertEquals("mine", home.getStringExtra("main_position"));

        // The label's parent is tapped because the row, not the text, takes the click.
        LibSupport.tap((View) LibSupport.findText(perfect.getWindow().getDecorView(), "细心").getParent());
        LibSupport.tap((View) LibSupport.findText(perfect.getWindow().getDecorView(), "互联网").getParent());
        LibSupport.tap(perfect.findViewById(R.id.tv_confirm));
        Backend.Request saved = awaitRequest("POST", "/api/RegisterUser/system_register_userUpdate_Hobby_Description");
        // 细心 goes out as Description and 互联网 as Hobby.
        assertEquals("细心", Tiles.sent(saved, "Description"));
        assertEquals("互联网", Tiles.sent(saved, "Hobby"));
        // The next intent is peeked until it is present, then taken, so the wait does not use it
        // up.
        waitFor("home after saving", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("mine", shadowOf(app()).getNextStartedActivity().getStringExtra("main_position"));
    }
}
