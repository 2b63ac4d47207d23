/*
 * Covers creating a park report from the reports list's camera button in two runs. On the first
 * visit the button leads through a help page and a gallery pick. On a later visit it opens a
 * camera-or-gallery dialog at once, and a recorded video comes back. In both runs, whichever
 * screen received the media starts the form for a result with a type extra: 1 for a picture, 2 for
 * a video. The form loads the park's type tags, and submitting uploads the media with a PUT before
 * posting a report whose body embeds the uploaded address. The shared setting first_rp chooses the
 * path; it is already false once the help page has opened.
 */
package com.solnevex.readilyphoto;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Pictures;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.camera.CustomCameraActivity;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.TagLayout;
import com.solnevex.readilyphoto.view.CreateReadilyPhotoActivity;
import com.solnevex.readilyphoto.view.KnowRpActivity;
import com.solnevex.readilyphoto.view.ReadilyPhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submitting a report with a photo from the park reports' camera button (opened from their home tile) (first time through the help page), the photo from the gallery. */
public class CreateReadilyPhotoTest extends AppTest {

    @Test
    public void firstReportGoesThroughTheHelpPageAndIsSentWithItsUploadedPhoto() {
        // The chosen park supplies park_id for the list and the report. The answers are queued
        // before the tile is opened because the list asks for its first page right away.
        LibSupport.choosePark(app(), "p1");
        LibSupport.login(app(), "u1");
        backend.answerData(Backend.API, "GET", "/api/CasualPicture/page", "{\"Items\":[],\"PageCount\":0}");
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues",
                "[{\"value_id\":11,\"value_name\":\"环境卫生\"},{\"value_id\":12,\"value_name\":\"路灯损坏\"}]");
        // The create endpoint answers with null data; the form only needs the call to succeed.
        backend.answerData(Backend.API, "POST", "/api/CasualPicture/create_casualpicture", "null");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTool.skipToActivity(home, new CompanyMode("随手拍", "park_pat", 0, 0));
        ReadilyPhotoActivity list = startedActivity(ReadilyPhotoActivity.class);
        // Waiting for the first page also fixes the count of one page request that the reload at
        // the end is measured against.
        awaitRequest("GET", "/api/CasualPicture/page");

        // first time: the camera button opens the help page, which then offers camera or gallery
        LibSupport.tap(list.findViewById(R.id.take_photo));
        // The help page is started for a result so that its outcome can be forwarded back to the
        // list later.
        ShadowActivity.IntentForResult help = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(KnowRpActivity.class.getName(), help.intent.getComponent().getClassName());
        assertTrue(help.intent.getStringExtra("url"), help.intent.getStringExtra("url").contains("photo_help_document"));
        KnowRpActivity know = Robolectric.buildActivity(KnowRpActivity.class, help.intent).setup().get();
        assertTrue(visibleTexts(know.getWindow().getDecorView()).contains("了解随手拍"));
        // first_rp is read with a default of true, yet it is already false here, so the next tap
        // on the camera button skips the help page, as the second test relies on.
        assertFalse((boolean) SharedUtils.get(app(), "first_rp", true));
        Pictures.grant(know);
        LibSupport.tap(know.findViewById(R.id.more_event));
        LibSupport.tapText(LibSupport.latestDialog(), "从相册选择");
        Pictures.pick(know, "report");
        // After the gallery pick the help page, not the list, starts the form for a result; type 1
        // marks a picture.
        ShadowActivity.IntentForResult form = shadowOf(know).getNextStartedActivityForResult();
        assertEquals(CreateReadilyPhotoActivity.class.getName(), form.intent.getComponent().getClassName());
        assertEquals(1, form.intent.getIntExtra("type", 0));

        CreateReadilyPhotoActivity create = Robolectric.buildActivity(CreateReadilyPhotoActivity.class, form.intent).setup().get();
        // The park's dictionary values are asked for with type_code casualpicture, and each value
        // becomes one tag, so two answered values give two children.
        assertEquals("casualpicture", awaitRequest("GET", "/api/Dicts/GetParkDictValues").param("type_code"));
        TagLayout tags = create.findViewById(R.id.tag_layout);
        waitFor("type tags", () -> tags.getChildCount() == 2);
        ((EditText) create.findViewById(R.id.edit_name)).setText("3号楼门口路灯不亮");
        // With only the text filled in, submit stays disabled; choosing a type tag enables it, so
        // a type is required.
        assertFalse(create.findViewById(R.id.more).isEnabled());
        // Tag 1 is the second answered value, value_id 12, which is later sent as type_id "12".
        LibSupport.tap(tags.getChildAt(1));
        assertTrue(create.findViewById(R.id.more).isEnabled());

        LibSupport.tap(create.findViewById(R.id.more));
        Backend.Request sent = awaitRequest("POST", "/api/CasualPicture/create_casualpicture");
        // Removes JSON escaping of slashes so the plain-text checks on the uploaded address below
        // can match.
        String body = sent.body.replace("\\/", "/");
        // remark, type_id and park_id sit at the top level of the body. The media list is a JSON
        // string nested inside it, which is why the url and type checks below look for escaped
        // quotes.
        assertTrue(body, body.contains("\"remark\":\"3号楼门口路灯不亮\"") && body.contains("\"type_id\":\"12\"")
                && body.contains("\"park_id\":\"p1\""));
        // the picture went to OSS (the stand-in) and the address it got there is sent
        List<Backend.Request> puts = backend.requests().stream().filter(r -> r.method.equals("PUT")).collect(Collectors.toList());
        // One picked picture gives exactly one PUT; its path keeps the .png extension and its body
        // carries the PNG header text.
        assertEquals(1, puts.size());
        assertTrue(puts.get(0).path, puts.get(0).path.endsWith(".png") && puts.get(0).body.contains("PNG"));
        // The sent url is the bucket address followed by the PUT's path, so the report points at
        // the object the upload wrote.
        assertTrue(body, body.contains("\\\"url\\\":\\\"https://demo-bucket.oss-cn-hangzhou.aliyuncs.com" + puts.get(0).path + "\\\""));
        // Media type "1" inside the nested list marks a picture.
        assertTrue(body, body.contains("\\\"type\\\":\\\"1\\\""));
        waitFor("submitted", create::isFinishing);
        assertEquals("提交成功！", LibSupport.lastToast());

        // back through the help page to the list, which reloads
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The form's OK result is delivered to the help page by hand. The help page then finishes
        // and its own result code is passed on to the list, and the list's handling of that result
        // sends the second page request.
        shadowOf(know).receiveResult(form.intent, Activity.RESULT_OK, null);
        assertTrue(know.isFinishing());
        shadowOf(list).receiveResult(help.intent, shadowOf(know).getResultCode(), null);
        // Two page requests in all: the first load and the reload after the report was made.
        waitFor("list reloaded", () -> backend.requests("GET", "/api/CasualPicture/page").size() == 2);
    }

    /** After the first time the camera button offers camera or gallery at once; a recorded video is uploaded and sent as a video. */
    @Test
    public void laterReportWithARecordedVideoIsSentAsAVideo() throws IOException {
        LibSupport.choosePark(app(), "p1");
        // With first_rp false the camera button opens the chooser dialog directly. The
        // /readily/photo route reaches the same list as the home tile.
        SharedUtils.put(app(), "first_rp", false);
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues", "[{\"value_id\":12,\"value_name\":\"路灯损坏\"}]");
        backend.answerData(Backend.API, "POST", "/api/CasualPicture/create_casualpicture", "null");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/readily/photo").navigation(home);
        ReadilyPhotoActivity list = startedActivity(ReadilyPhotoActivity.class);
        Pictures.grant(list);
        // Audio permission is granted separately because this run records video.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LibSupport.tap(list.findViewById(R.id.take_photo));
        LibSupport.tapText(LibSupport.latestDialog(), "拍照");
        ShadowActivity.IntentForResult camera = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(CustomCameraActivity.class.getName(), camera.intent.getComponent().getClassName());

        // the camera screen answers a recording as it does: result 5 with a MultiMedia of type 3
        File video = File.createTempFile("clip", ".mp4");
        // The file only needs to exist with some content for the upload step to send it.
        Files.write(video.toPath(), new byte[64]);
        MultiMedia recorded = new MultiMedia();
        recorded.setUrl(video.getAbsolutePath());
        recorded.setType(3);
        // The recording is passed under MultiMedia's simple class name, the extra the list reads.
        // The list then starts the form itself with type 2 for a video.
        shadowOf(list).receiveResult(camera.intent, 5, new Intent().putExtra(MultiMedia.class.getSimpleName(), recorded));
        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(2, form.intent.getIntExtra("type", 0));

        CreateReadilyPhotoActivity create = Robolectric.buildActivity(CreateReadilyPhotoActivity.class, form.intent).setup().get();
        // A video shows the play overlay on its preview.
        assertTrue(create.findViewById(R.id.pic_play).isShown());
        TagLayout tags = create.findViewById(R.id.tag_layout);
        waitFor("type tag", () -> tags.getChildCount() == 1);
        ((EditText) create.findViewById(R.id.edit_name)).setText("井盖松动");
        LibSupport.tap(tags.getChildAt(0));
        LibSupport.tap(create.findViewById(R.id.more));
        String body = awaitRequest("POST", "/api/CasualPicture/create_casualpicture").body;
        // In the nested media list the type is "2", and the upload path keeps the .mp4 extension.
        assertTrue(body, body.contains("\\\"type\\\":\\\"2\\\"") && body.contains("\"type_id\":\"12\""));
        assertTrue(backend.requests().stream().anyMatch(r -> r.method.equals("PUT") && r.path.contains(".mp4")));
        waitFor("submitted", create::isFinishing);
    }
}
