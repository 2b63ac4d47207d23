/*
 * Opens the visitor invitation screen through its route and checks that the pass count starts at 0
 * and follows the seek bar. It also checks that the apply button opens the sent page. No backend
 * answer is registered for this flow.
 */
package com.solnevex.door;

import android.app.Activity;
import android.widget.SeekBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.door.view.DoorInvitationActivity;
import com.solnevex.door.view.DoorInvitationDetailActivity;
import com.solnevex.library.LibSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The static visitor invitation screens, opened by the route /door_invitation/create (no caller in the code). */
public class DoorInvitationTest extends AppTest {

    @Test
    public void passCountFollowsTheSliderAndSendingOpensTheSentPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/door_invitation/create").navigation(caller);
        DoorInvitationActivity create = startedActivity(DoorInvitationActivity.class);
        List<String> texts = visibleTexts(create.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("访客邀请"));
        // 0 is the count shown before the slider has moved.
        assertTrue(texts.toString(), texts.contains("0"));

        ((SeekBar) create.findViewById(R.id.seekBar)).setProgress(3);
        // The count text is read straight after setProgress with no wait, so it must follow the
        // slider at once.
        assertTrue(visibleTexts(create.getWindow().getDecorView()).contains("3"));

        LibSupport.tap(create.findViewById(R.id.tv_apply));
        // The sent page keeps the same title and adds the sent message.
        DoorInvitationDetailActivity sent = startedActivity(DoorInvitationDetailActivity.class);
        texts = visibleTexts(sent.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("访客邀请"));
        assertTrue(texts.toString(), texts.contains("访客邀请已发送"));
    }
}
