/*
 * Exercises the message center against stubbed backend answers. Each test logs in at park p1
 * first. open() then stubs the first page and the unread counts, enters through the router and
 * waits for the page request, so stubs set later only affect later requests. TWO holds two
 * messages, the first unread and the second read, both pointing at the fees screen. row() lays out
 * the list before asking for a holder and returns null while that position is not bound yet.
 */
package com.solnevex.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.message.view.MessageHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.Arrays;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message center, reached by "/message/main" as the Home bell opens it. */
public class MessageCenterTest extends AppTest {

    /**
     * msg_param is JSON carried inside a JSON string, so its quotes are escaped twice: once for
     * Java and once for the outer JSON; its app_view and owner_type are expected to route a tap to
     * the bill screen with owner_type 2.
     */
    private static final String FEES_PARAM = "{\\\"app_view\\\":\\\"pms_fees_details\\\",\\\"park_id\\\":\\\"p1\\\",\\\"owner_type\\\":2,\\\"company_id\\\":\\\"0\\\"}";
    /**
     * %d fills PageCount: 1 makes the first page the last, and 2 allows exactly one more.
     */
    private static final String TWO = "{\"Items\":["
            + "{\"msg_id\":5,\"msg_title\":\"缴费提醒\",\"msg_text\":\"您有新的账单\",\"msg_param\":\"" + FEES_PARAM + "\","
            + "\"created_time\":\"2026-12-14 09:30:00\",\"is_read\":0},"
            + "{\"msg_id\":6,\"msg_title\":\"活动通知\",\"msg_text\":\"羽毛球赛报名开始\",\"msg_param\":\"" + FEES_PARAM + "\","
            + "\"created_time\":\"2026-12-13 18:00:00\",\"is_read\":1}],\"PageCount\":%d}";

    @Before
    public void loggedInAtParkP1() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
    }

    private MessageHomeActivity open(String page, String unread) {
        backend.answerData(Backend.API, "GET", "/api/MessageNotice/page", page);
        // Unread counts come as a list of per-type entries; one entry with msg_num 1 is expected
        // to give the title 消息(1), and an empty list plain 消息.
        backend.answerData(Backend.API, "GET", "/api/MessageNotice/get_user_messagenotice_no_read", unread);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/message/main").navigation(home);
        MessageHomeActivity messages = startedActivity(MessageHomeActivity.class);
        // Waiting for the first page request makes sure the screen has asked before a test swaps
        // in other stubs.
        awaitRequest("GET", "/api/MessageNotice/page");
        return messages;
    }

    private static void pass(long millis) {
        // Advances the main looper's clock by the given time, running any delayed work that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static RecyclerView list(MessageHomeActivity messages) {
        return messages.findViewById(R.id.swipe_target);
    }

    private static View row(MessageHomeActivity messages, int position) {
        RecyclerView list = list(messages);
        LibSupport.layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String title(MessageHomeActivity messages) {
        return ((TextView) messages.findViewById(R.id.title)).getText().toString();
    }

    /** The list shows my messages with an unread dot; tapping an unread one opens its target and marks it read. */
    @Test
    public void unreadMessageOpensItsTargetAndIsMarkedRead() {
        MessageHomeActivity messages = open(String.format(TWO, 1), "[{\"business_type_code\":\"pms\",\"msg_num\":1}]");
        Backend.Request page = backend.last("GET", "/api/MessageNotice/page");
        // Paging starts at 1 with 10 messages a page, for the chosen park and receiver_type 0.
        assertEquals("1", page.param("currentPage"));
        assertEquals("10", page.param("pageSize"));
        assertEquals("p1", page.param("park_id"));
        assertEquals("0", page.param("receiver_type"));
        // A bound position 1 means both messages are in place.
        waitFor("rows", () -> row(messages, 1) != null);
        assertTrue(visibleTexts(row(messages, 0)).containsAll(Arrays.asList("缴费提醒", "2026-12-14 09:30", "您有新的账单")));
        // shortcut_num is the unread dot: shown for message 5 (is_read 0) and gone for message 6
        // (is_read 1).
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.shortcut_num).getVisibility());
        assertEquals(View.GONE, row(messages, 1).findViewById(R.id.shortcut_num).getVisibility());
        waitFor("unread title", () -> "消息(1)".equals(title(messages)));

        // Stubbed again before the tap, so the unread reload that follows marking the message read
        // finds none and the title drops its count.
        backend.answerData(Backend.API, "GET", "/api/MessageNotice/get_user_messagenotice_no_read", "[]");
        LibSupport.tap(row(messages, 0));
        // The target is started from the application context, so it is read from the application's
        // shadow.
        Intent target = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.solnevex.bill.view.BillHomeActivity", target.getComponent().getClassName());
        assertEquals(2, target.getIntExtra("owner_type", 0));
        // Tapping an unread row posts its msg_id, 5, to mark it read.
        assertEquals("5", awaitRequest("POST", "/api/MessageNotice/update_messagenotice_is_read").param("msg_id"));
        // The dot is hidden on the row once the update has been sent.
        assertEquals(View.GONE, row(messages, 0).findViewById(R.id.shortcut_num).getVisibility());
        // The title falls back to 消息 after the counts are fetched again with the empty answer.
        waitFor("total reloaded", () -> "消息".equals(title(messages)));
    }

    /** A read message opens its target without telling the server again. */
    @Test
    public void readMessageSendsNoUpdate() {
        MessageHomeActivity messages = open(String.format(TWO, 1), "[]");
        waitFor("rows", () -> row(messages, 1) != null);
        LibSupport.tap(row(messages, 1));
        assertEquals("com.solnevex.bill.view.BillHomeActivity", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Message 6 is already read (is_read 1), so no mark-read post is expected, and last finds
        // none.
        assertNull(backend.last("POST", "/api/MessageNotice/update_messagenotice_is_read"));
    }

    /** Without messages the list says so. */
    @Test
    public void noMessagesShowsTheEmptyNote() {
        MessageHomeActivity messages = open("{\"Items\":[],\"PageCount\":0}", "[]");
        waitFor("empty note", () -> {
            // Each poll lays the list out again so a newly bound empty note becomes visible to
            // visibleTexts.
            LibSupport.layOut(list(messages));
            return visibleTexts(list(messages)).contains("暂无消息");
        });
    }

    /** Loading more asks for the next page until the last one, then asks no more. */
    @Test
    public void loadMoreStopsAtTheLastPage() {
        // PageCount 2 means exactly one more page can be loaded.
        MessageHomeActivity messages = open(String.format(TWO, 2), "[]");
        waitFor("rows", () -> row(messages, 1) != null);
        SwipeToLoadLayout layout = messages.findViewById(R.id.swipeToLoadLayout);
        // Setting loading-more directly starts the same load the pull-up gesture would.
        layout.setLoadingMore(true);
        waitFor("page 2", () -> backend.requests("GET", "/api/MessageNotice/page").size() == 2);
        assertEquals("2", backend.last("GET", "/api/MessageNotice/page").param("currentPage"));
        // Rows 2 and 3 come from page 2, which reuses the same two-message stub.
        waitFor("page 2 shown", () -> row(messages, 3) != null);

        // The 400 ms before and after the second attempt give any delayed load time to run, so a
        // stray third request would be counted.
        pass(400);
        layout.setLoadingMore(true);
        pass(400);
        // Still two page requests: page 2 was the last, so no third was made.
        assertEquals(2, backend.requests("GET", "/api/MessageNotice/page").size());
        // The layout must not be left stuck loading more.
        assertTrue(!layout.isLoadingMore());
    }
}
