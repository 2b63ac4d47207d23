/*
 * Opens the label screen with stubbed personal tags and hobby values, waits until both lists show
 * rows, then taps rows and checks the count text and what the done button does. Tags named in the
 * "label" extra start selected. Without an "index" extra the picks are posted to the server and
 * the screen finishes with RESULT_OK. With one, the picks return in the result intent under
 * Label's simple class name and nothing is posted.
 */
package com.solnevex.library.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.bean.BaseLabel;
import com.solnevex.library.bean.Label;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose my labels and hobbies (the profile's labels row; the occupation form takes them back). */
public class LabelTest extends AppTest {

    private LabelActivity open(Intent intent, String tags, String hobbies) {
        // The tag answer fills flex_one and the dictionary answer fills flex_two; the tests pick
        // from each list accordingly.
        backend.answerData(Backend.API, "GET", "/api/RegisterUser/usertagToList", tags);
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetPlatformDictValues", hobbies);
        LabelActivity screen = Robolectric.buildActivity(LabelActivity.class, intent).setup().get();
        RecyclerView two = screen.findViewById(R.id.flex_two);
        RecyclerView one = screen.findViewById(R.id.flex_one);
        // Both lists fill from network answers and Robolectric lays nothing out by itself, so each
        // poll lays both out before checking for rows.
        waitFor("labels", () -> {
            LibSupport.layOut(one);
            LibSupport.layOut(two);
            return two.getChildCount() > 0 && one.getChildCount() > 0;
        });
        return screen;
    }

    private static String count(Activity screen) {
        return ((android.widget.TextView) screen.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void personalLabelsAreSavedToTheServer() {
        Intent intent = new Intent(app(), LabelActivity.class);
        intent.putExtra("label", "爱运动");
        LabelActivity screen = open(intent, "[{\"Tag_Name\":\"爱运动\"},{\"Tag_Name\":\"爱读书\"}]",
                "[{\"value_name\":\"互联网\"},{\"value_name\":\"金融\"}]");
        // The "label" extra preselects its one tag, so the count starts at 1 and that tag shows in
        // flex_box.
        assertEquals("1", count(screen));
        assertTrue(visibleTexts(screen.findViewById(R.id.flex_box)).contains("爱运动"));

        LibSupport.clickRow(screen.findViewById(R.id.flex_two), "互联网");
        LibSupport.clickRow(screen.findViewById(R.id.flex_one), "爱读书");
        // One hobby plus one more tag on top of the preset gives 3.
        assertEquals("3", count(screen));
        LibSupport.tap(screen.findViewById(R.id.more));

        JSONObject sent = JSONObject.parseObject(awaitRequest("POST",
                "/api/RegisterUser/system_register_userUpdate_Hobby_Description").body);
        // The tags go comma-joined in pick order under Description, while the hobby is sent
        // separately under Hobby.
        assertEquals("爱运动,爱读书", sent.getString("Description"));
        assertEquals("互联网", sent.getString("Hobby"));
        waitFor("saved", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void tenLabelsAtMostAndAFormGetsThePicksBack() {
        StringBuilder ten = new StringBuilder();
        StringBuilder tags = new StringBuilder("[");
        // Builds eleven tag entries but puts only the first ten, comma separated, into the preset
        // "label" string, so the screen opens at the limit.
        for (int i = 1; i <= 11; i++) {
            if (i <= 10) {
                ten.append(i == 1 ? "" : ",").append("标签").append(i);
            }
            tags.append(i == 1 ? "" : ",").append("{\"Tag_Name\":\"标签").append(i).append("\"}");
        }
        tags.append("]");
        // as the occupation form opens it: the picks come back instead of being saved
        Intent intent = new Intent(app(), LabelActivity.class);
        intent.putExtra("label", ten.toString());
        intent.putExtra("index", 1);
        LabelActivity screen = open(intent, tags.toString(), "[{\"value_name\":\"互联网\"}]");
        assertEquals("10", count(screen));

        LibSupport.clickRow(screen.findViewById(R.id.flex_two), "互联网");
        // An eleventh pick is refused with a toast and the count stays at 10.
        assertEquals("最多只能选择10个标签", LibSupport.lastToast());
        assertEquals("10", count(screen));

        // tapping a pick removes it, and then another fits
        LibSupport.clickRow(screen.findViewById(R.id.flex_box), "标签3");
        LibSupport.clickRow(screen.findViewById(R.id.flex_two), "互联网");
        assertEquals("10", count(screen));
        LibSupport.tap(screen.findViewById(R.id.more));

        // With "index" set, the screen finishes with result code 999 and returns the ten picks,
        // the hobby added last being the final entry.
        assertEquals(999, shadowOf(screen).getResultCode());
        @SuppressWarnings("unchecked")
        List<BaseLabel> picks = (List<BaseLabel>) shadowOf(screen).getResultIntent().getSerializableExtra(Label.class.getSimpleName());
        assertEquals(10, picks.size());
        assertEquals("互联网", picks.get(9).getName());
        // In this mode the picks only return to the caller and nothing is posted.
        assertNull(backend.last("POST", "/api/RegisterUser/system_register_userUpdate_Hobby_Description"));
    }
}
