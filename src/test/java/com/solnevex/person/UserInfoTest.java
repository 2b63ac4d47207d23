/*
 * Opens another user's card through its route with a userId extra; open routes from a plain
 * activity and takes the started card. One test primes the user view and checks the shown fields.
 * The other passes the visitor id 0 and checks that no request is made.
 */
package com.solnevex.person;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.person.view.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Another user's card, reached by the route the topic avatars use. */
public class UserInfoTest extends AppTest {

    private UserInfoActivity open(String userId) {
        Activity topic = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/user/info").withString("userId", userId).navigation(topic);
        return startedActivity(UserInfoActivity.class);
    }

    @Test
    public void cardShowsNameSexAndMergedLabels() {
        // The user view is posted to the GATEWAY host.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/user/getUserView",
                "{\"userId\":\"u7\",\"nickname\":\"阿星\",\"sex\":1,\"sexDesc\":\"男\",\"userDesc\":\"爱跑步\","
                        + "\"hobby\":\"跑步,篮球\",\"description\":\"程序员\",\"photo\":\"p.png\"}");
        UserInfoActivity card = open("u7");
        waitFor("card", () -> visibleTexts(card.getWindow().getDecorView()).contains("阿星"));

        List<String> texts = visibleTexts(card.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("男"));
        assertTrue(texts.toString(), texts.contains("爱跑步"));
        // 3 is the merged label count: two comma-separated hobbies plus one description.
        assertTrue(texts.toString(), texts.contains("3"));
        // The userId extra is sent as id in the JSON body.
        assertTrue(backend.last("POST", "/solnevex-system/api/user/getUserView").body.contains("\"id\":\"u7\""));
    }

    /** A visitor without an account ("0") gets the empty view and no request. */
    @Test
    public void visitorIdShowsTheEmptyViewWithoutAsking() {
        UserInfoActivity card = open("0");
        assertTrue(visibleTexts(card.getWindow().getDecorView()).contains("未查询到该游客的个人信息"));
        // Zero requests, so the empty view comes from the id alone.
        assertEquals(0, backend.requests("POST", "/solnevex-system/api/user/getUserView").size());
    }
}
