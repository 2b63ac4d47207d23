/*
 * Opens the profile screen through its route and checks the loaded fields. It then confirms the
 * sex picker without moving it and edits the nickname through EditNameActivity. The edit screen is
 * built by hand from the intent the profile asked for, and its result is fed back so that the
 * profile loads again.
 */
package com.solnevex.person;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.person.view.EditNameActivity;
import com.solnevex.person.view.PersonInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile, reached by the route Me's photo uses; confirming the sex picker unmoved, editing the nickname. */
public class PersonInfoTest extends AppTest {

    @Test
    public void profileShowsAnUnmovedSexPickerSavesTheShownSexAndANewNicknameIsSavedTrimmed() {
        LibSupport.login(app(), "u1");
        // sex 1, the birthday and the hobby and description entries are the values checked below.
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/GetMyUserInfo",
                "{\"user_id\":\"u1\",\"nickname\":\"小明\",\"user_name\":\"王明\",\"sex\":1,\"user_desc\":\"你好\","
                        + "\"hobby\":\"读书\",\"description\":\"设计,摄影\",\"birthday\":\"1990-05-01\",\"photo\":\"p.png\"}");
        // The nickname save answers with null data.
        backend.answerData(Backend.API, "POST", "/api/RegisterUser/UpdateNickName", "null");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/mine_person/info").navigation(me);
        PersonInfoActivity info = startedActivity(PersonInfoActivity.class);
        waitFor("profile", () -> visibleTexts(info.getWindow().getDecorView()).contains("小明"));

        List<String> texts = visibleTexts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("王明"));
        // sex 1 is shown as the female string.
        assertTrue(texts.toString(), texts.contains(info.getString(R.string.female)));
        assertTrue(texts.toString(), texts.contains("1990-05-01"));
        // 3 equals one hobby plus the two comma-separated descriptions.
        assertTrue(texts.toString(), texts.contains("3"));

        LibSupport.tap(info.findViewById(R.id.ll_personal_sex));
        // complete is tapped with the picker where it opened, so the shown sex is what gets saved.
        LibSupport.tap(LibSupport.latestDialog().findViewById(R.id.complete));
        Backend.Request sex = awaitRequest("POST", "/api/RegisterUser/UpdateUserSex");
        // The unchanged value 1 is still sent.
        assertEquals("1", Tiles.sent(sex, "sex"));

        LibSupport.tap(info.findViewById(R.id.ll_personal_nick_name));
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(EditNameActivity.class.getName(), edit.intent.getComponent().getClassName());
        // type 1 and the current nickname go to the edit screen.
        assertEquals(1, edit.intent.getIntExtra("type", 0));
        assertEquals("小明", edit.intent.getStringExtra("name"));

        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class, edit.intent).setup().get();
        ((EditText) name.findViewById(R.id.edit_name)).setText(" 阿明 ");
        LibSupport.tap(name.findViewById(R.id.more));
        Backend.Request sent = awaitRequest("POST", "/api/RegisterUser/UpdateNickName");
        // The spaces typed around the name are trimmed in the body.
        assertTrue(sent.body, sent.body.contains("\"nickname\":\"阿明\""));
        waitFor("saved", name::isFinishing);
        // The edit screen finishes with RESULT_OK after the save.
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());

        // Handing that result to the profile triggers a second GetMyUserInfo.
        shadowOf(info).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());
        waitFor("profile reloaded", () -> backend.requests("POST", "/api/RegisterUser/GetMyUserInfo").size() == 2);
    }
}
