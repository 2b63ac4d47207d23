/*
 * Opens the user's own topics from the mine_topic tile with a stubbed two-row page, then checks
 * the row texts and the park parameter. It then deletes the first row through its delete button
 * and the confirmation dialog. The delete post must carry that row's topic id and the logged-in
 * user, and the row's text must leave the list.
 */
package com.solnevex.topic;

import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.luncheon.Tiles;
import com.solnevex.topic.view.MyTopicActivity;

import org.junit.Test;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My topics from the Me tile mine_topic; deleting one. */
public class MyTopicTest extends AppTest {

    @Test
    public void myTopicsShowAndOneIsDeleted() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/Topic/MyTopicPage",
                "{\"Items\":[{\"info_id\":\"t1\",\"Info_Content\":\"食堂的新菜不错\",\"ShortTime\":\"3分钟前\",\"assent_count\":\"4\",\"comment_count\":\"2\"},"
                        + "{\"info_id\":\"t2\",\"Info_Content\":\"周末羽毛球约吗\",\"ShortTime\":\"1小时前\",\"assent_count\":\"0\",\"comment_count\":\"7\"}],\"PageCount\":1}");
        Tiles.tap("mine_topic");
        MyTopicActivity mine = startedActivity(MyTopicActivity.class);
        View root = mine.getWindow().getDecorView();
        waitFor("rows", () -> visibleTexts(root).contains("周末羽毛球约吗"));
        List<String> texts = visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("3分钟前"));
        // The second topic's comment count is the only 7 in the stubbed data, so finding that text
        // shows the counts are rendered.
        assertTrue(texts.toString(), texts.contains("7"));
        assertEquals("p1", backend.last("GET", "/api/Topic/MyTopicPage").param("park_id"));

        android.support.v7.widget.RecyclerView rv = mine.findViewById(R.id.swipe_target);
        // The list is laid out first so that child 0, the first topic, has a view whose delete
        // button can be tapped.
        LibSupport.layOut(rv);
        LibSupport.tap(rv.getChildAt(0).findViewById(R.id.del_topic));
        LibSupport.tapText(LibSupport.latestDialog(), "确定");
        Backend.Request sent = awaitRequest("POST", "/api/Topic/DeleteTopic");
        assertEquals("t1", Tiles.sent(sent, "info_id"));
        assertEquals("u1", Tiles.sent(sent, "created_userid"));
        // The row is awaited to disappear because the removal follows the answer to the delete
        // post, not the tap itself.
        waitFor("row removed", () -> !visibleTexts(root).contains("食堂的新菜不错"));
        assertFalse(visibleTexts(root).contains("食堂的新菜不错"));
    }
}
