/*
 * Checks reading and publishing "to the Party" posts. openTopics logs in, picks a park, queues
 * answers for the home's top five, the post types and a one-page post list, then taps the home's
 * action area and waits for the posts. tap clicks and idles the main looper, and send fills the
 * editor and taps its send button. The tests go from a type to its posts and publish there, and
 * publish from the list, where a category must be picked through a result-returning picker. They
 * also load a type's second page. Each test re-queues an answer for a path to change what later
 * requests of it get.
 */
package com.solnevex.party;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.party.view.PartyMainActivity;
import com.solnevex.party.view.PartyPublishTopicActivity;
import com.solnevex.party.view.PartySelectTopicListActivity;
import com.solnevex.party.view.PartySubTopicActivity;
import com.solnevex.party.view.PartyTopicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;


import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "To the Party" posts: read them by type and publish one, from the party home's "more". */
public class PartyTopicTest extends AppTest {

    /**
     * One type with id 5. Its view and participant counts come as strings and show on the type
     * screen as "浏览量：120  参与人数：8".
     */
    private static final String TYPES = "[{\"service_id\":5,\"service_name\":\"心里话\",\"page_views\":\"120\",\"participants_count\":\"8\"}]";
    /**
     * PageCount 1 marks a single page; the last test raises it to 2 before paging.
     */
    private static final String POSTS = "{\"Items\":[{\"id\":\"t1\",\"nickname\":\"小李\",\"created_time\":\"2026-03-02\","
            + "\"content\":\"跟党走\"}],\"PageCount\":1}";

    private static void tap(android.view.View view) {
        view.performClick();
        // Idling runs work the click posted, so any activity it starts is recorded before the
        // caller looks for it.
        ShadowLooper.idleMainLooper();
    }

    private PartyTopicActivity openTopics() {
        LibSupport.login(app(), "u5");
        LibSupport.choosePark(app(), "p3");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetTop5PartyContent", "{}");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetToPartyTypeList", TYPES);
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetToPartyListByParentId", POSTS);
        PartyMainActivity main = Robolectric.buildActivity(PartyMainActivity.class).setup().get();
        tap(main.findViewById(R.id.ll_action));
        PartyTopicActivity topics = startedActivity(PartyTopicActivity.class);
        RecyclerView posts = topics.findViewById(R.id.swipe_target);
        // Waiting for the post's content ensures the list answer has been bound before the test
        // goes on.
        waitFor("post row", () -> visibleTexts(posts).contains("跟党走"));
        return topics;
    }

    private static void send(PartyPublishTopicActivity publish, String text) {
        ((EditText) publish.findViewById(R.id.edit_et)).setText(text);
        tap(publish.findViewById(R.id.more));
    }

    @Test
    public void aTypeListsItsPostsAndPublishingThereSendsThePostUnderThatType() {
        PartyTopicActivity topics = openTopics();
        // The main list's request uses type id 0.
        assertEquals("0", backend.last("GET", "/api/sp_service/GetToPartyListByParentId").param("to_party_type_id"));
        RecyclerView types = topics.findViewById(R.id.swipe_target_type);
        assertEquals("[心里话]", visibleTexts(types).toString());

        // Tapping the only type opens its screen, which must then ask for posts with that type's
        // id 5.
        tap(types.findViewHolderForAdapterPosition(0).itemView);
        PartySubTopicActivity sub = startedActivity(PartySubTopicActivity.class);
        waitFor("type's posts", () -> "5".equals(backend.last("GET", "/api/sp_service/GetToPartyListByParentId").param("to_party_type_id"))
                && visibleTexts(sub.findViewById(R.id.swipe_target)).contains("小李"));
        assertTrue(visibleTexts(sub.getWindow().getDecorView()).contains("浏览量：120  参与人数：8"));

        tap(sub.findViewById(R.id.more));
        PartyPublishTopicActivity publish = startedActivity(PartyPublishTopicActivity.class);
        // Opened from a type, the publish screen already names that type, so no category has to be
        // picked.
        assertTrue(visibleTexts(publish.getWindow().getDecorView()).contains("# 心里话 #"));
        send(publish, "永远跟党走");

        // awaitRequest waits for the post to arrive. Its body must carry the text, type 5 and park
        // p3.
        Backend.Request sent = awaitRequest("POST", "/api/sp_service/AddToPartyItem");
        JSONObject body = JSONObject.parseObject(sent.body);
        assertEquals("永远跟党走", body.getString("content"));
        assertEquals("5", body.getString("party_type_id"));
        assertEquals("p3", body.getString("park_id"));
        assertEquals("", body.getString("attachment_urls"));
        // The screen finishes only after the post is answered, and the success toast is checked
        // once it has.
        waitFor("published", publish::isFinishing);
        assertEquals("发表成功", LibSupport.lastToast());
    }

    /** Publishing from the list needs a picked category; the picker returns it; a refused post keeps the text. */
    @Test
    public void publishNeedsACategoryAndARefusedPostKeepsTheScreen() {
        PartyTopicActivity topics = openTopics();
        tap(topics.findViewById(R.id.sen_topic));
        PartyPublishTopicActivity publish = startedActivity(PartyPublishTopicActivity.class);

        // Empty text is refused first. With text, a missing category is refused next. Neither
        // attempt sends anything, as the null last request shows.
        send(publish, "");
        assertEquals("对党说内容不能为空", LibSupport.lastToast());
        send(publish, "建议多办讲座");
        assertEquals("请选择一个类别", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/sp_service/AddToPartyItem"));

        tap(publish.findViewById(R.id.select_topic));
        ShadowActivity.IntentForResult pick;
        do {
            // the record of started activities is shared: skip the screens started before the picker
            pick = shadowOf(publish).getNextStartedActivityForResult();
        } while (!PartySelectTopicListActivity.class.getName().equals(pick.intent.getComponent().getClassName()));
        // Request code 2 is what the picker's result comes back under.
        assertEquals(2, pick.requestCode);
        // Built from the recorded intent so the picker gets the same extras. It fills its rows
        // from the TYPES answer queued in openTopics.
        PartySelectTopicListActivity picker = Robolectric.buildActivity(PartySelectTopicListActivity.class, pick.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.topic_type_rv);
        waitFor("category row", () -> visibleTexts(rows).contains("心里话"));
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a category sets the result and finishes the picker. The result is handed to the
        // publish screen by hand, since no real activity stack delivers it here.
        assertTrue(picker.isFinishing());
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(visibleTexts(publish.getWindow().getDecorView()).contains("# 心里话 #"));

        // Answered with code 1 and a message instead of data; the post is still sent with the
        // picked type 5.
        backend.answer(Backend.API, "POST", "/api/sp_service/AddToPartyItem", "{\"code\":1,\"message\":\"内容含敏感词\",\"data\":null}");
        send(publish, "建议多办讲座");
        assertEquals("5", JSONObject.parseObject(awaitRequest("POST", "/api/sp_service/AddToPartyItem").body).getString("party_type_id"));
        waitFor("refusal shown", () -> "内容含敏感词".equals(LibSupport.lastToast()));
        // A refused post shows the server's message, leaves the screen open and keeps the typed
        // text.
        assertFalse(publish.isFinishing());
        assertEquals("建议多办讲座", ((EditText) publish.findViewById(R.id.edit_et)).getText().toString());
    }

    /** A type's second page of posts is added below its first. */
    @Test
    public void aTypesNextPageIsAddedBelowItsFirst() {
        PartyTopicActivity topics = openTopics();
        // PageCount 2 is queued before the type screen opens, so its first load already reports a
        // second page.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetToPartyListByParentId", POSTS.replace("\"PageCount\":1", "\"PageCount\":2"));
        tap(((RecyclerView) topics.findViewById(R.id.swipe_target_type)).findViewHolderForAdapterPosition(0).itemView);
        PartySubTopicActivity sub = startedActivity(PartySubTopicActivity.class);
        RecyclerView posts = sub.findViewById(R.id.swipe_target);
        waitFor("page 1", () -> visibleTexts(posts).contains("跟党走"));

        backend.answerData(Backend.API, "GET", "/api/sp_service/GetToPartyListByParentId", "{\"Items\":[{\"id\":\"t2\",\"nickname\":\"老张\","
                + "\"created_time\":\"2026-03-03\",\"content\":\"学党史\"}],\"PageCount\":2}");
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) sub.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Setting loading-more on the swipe layout triggers the next request, which must ask for
        // currentPage 2 and show the new post.
        waitFor("page 2", () -> visibleTexts(posts).contains("学党史"));
        assertEquals("2", backend.last("GET", "/api/sp_service/GetToPartyListByParentId").param("currentPage"));
        // The first page's post is still listed, so page 2 was appended rather than replacing page
        // 1.
        assertTrue(visibleTexts(posts).toString(), visibleTexts(posts).contains("跟党走"));
    }
}
