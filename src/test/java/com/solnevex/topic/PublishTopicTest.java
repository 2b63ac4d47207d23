/*
 * Exercises publishing a topic from the feed fragment's add button. Before each test the user is
 * logged in, a park is picked and the category list is stubbed. openFromFeed() hosts the routed
 * feed fragment in a bare activity, taps add and grants picture access on the started publish
 * screen. The full test picks a category, enters text and adds an album picture, then checks the
 * sent fields, the uploaded media entry, the return to the main screen and the toast. The other
 * test shows that a missing category sends nothing.
 */
package com.solnevex.topic;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.company.Pictures;
import com.solnevex.company.Screen;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.topic.view.PublishTopicActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Publish a topic from the feed's "+" button: a category from the sheet, text and an uploaded picture. */
public class PublishTopicTest extends AppTest {

    @Before
    public void loggedIn() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Topic/GetTopictypeList",
                "[{\"info_id\":2,\"Info_type\":\"吃喝\"},{\"info_id\":3,\"Info_type\":\"运动\"}]");
    }

    private PublishTopicActivity openFromFeed() {
        // The route yields a fragment rather than an activity, so it needs a host; commitNow
        // attaches it synchronously, which makes getView() non-null on the tap below.
        Fragment feed = (Fragment) ARouter.getInstance().build("/topic_main/home").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        LibSupport.tap(feed.getView().findViewById(R.id.ll_add_action));
        PublishTopicActivity publish = startedActivity(PublishTopicActivity.class);
        Pictures.grant(publish);
        return publish;
    }

    @Test
    public void topicWithPictureIsSentWithItsUploadAndCategory() {
        PublishTopicActivity publish = openFromFeed();
        LibSupport.tap(publish.findViewById(R.id.select_topic));
        RecyclerView types = Screen.dialog().findViewById(R.id.rv_type);
        waitFor("categories", () -> Tiles.listWith(types, "运动") != null);
        LibSupport.clickRow(types, "运动");
        // The chosen category's name replaces the selector's text, which is how the screen shows
        // what will be sent.
        assertEquals("运动", ((android.widget.TextView) publish.findViewById(R.id.select_topic)).getText().toString());

        ((EditText) publish.findViewById(R.id.edit_et)).setText("周末羽毛球约吗");
        RecyclerView pics = publish.findViewById(R.id.topic_pics);
        LibSupport.layOut(pics);
        LibSupport.tap(pics.getChildAt(0));
        Screen.tapText(Screen.dialog(), "从相册选择");
        Pictures.pick(publish, "court");
        LibSupport.layOut(pics);
        // Two items are the picked picture plus the add cell that stays after it.
        waitFor("picture and add cell", () -> pics.getAdapter().getItemCount() == 2);

        backend.answerData(Backend.API, "POST", "/api/Topic/AddTopic", null);
        LibSupport.tap(publish.findViewById(R.id.more));
        Backend.Request sent = awaitRequest("POST", "/api/Topic/AddTopic");
        assertEquals("p1", Tiles.sent(sent, "park_id"));
        // Info_type carries the chosen category's info_id from the stubbed list, 3 for the second
        // entry, not its name or its position.
        assertEquals("3", Tiles.sent(sent, "Info_type"));
        assertEquals("周末羽毛球约吗", Tiles.sent(sent, "Info_Content"));
        assertEquals("u1", Tiles.sent(sent, "created_userid"));
        // VideoUrl holds a JSON array of uploaded files. One picture gives one entry of type 1
        // whose url is the uploaded address, and a PUT in the request log shows the upload
        // happened.
        JSONArray media = JSONArray.parseArray(Tiles.sent(sent, "VideoUrl"));
        assertEquals(1, media.size());
        JSONObject file = media.getJSONObject(0);
        assertEquals("1", file.getString("type"));
        assertTrue(file.getString("url"), file.getString("url").startsWith("https://"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.method.equals("PUT")));

        Intent[] home = new Intent[1];
        waitFor("main screen", () -> (home[0] = Screen.nextStarted(com.belvivo.solnevex.MainActivity.class)) != null);
        // After a successful post the app returns to the main activity on its find tab, named by
        // the main_position extra.
        assertEquals("find", home[0].getStringExtra("main_position"));
        assertEquals("话题发表成功", LibSupport.lastToast());
    }

    /** Without a category nothing is sent. */
    @Test
    public void noCategoryIsRefused() {
        PublishTopicActivity publish = openFromFeed();
        ((EditText) publish.findViewById(R.id.edit_et)).setText("周末羽毛球约吗");
        LibSupport.tap(publish.findViewById(R.id.more));
        assertEquals("请选择一个话题", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/Topic/AddTopic"));
    }
}
