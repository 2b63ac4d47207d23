/*
 * Drives the activity comment editor from picking a picture to sending the comment. A JPEG is
 * written to the cache, returned as the album result and shown in the picture grid; tapping send
 * then uploads the picture and posts the comment. editorWithPhoto does the shared setup and its
 * own checks, and both tests start from it. The backend records every request, so the upload is
 * found by the path taken from the comment's image_Url. NATIVE graphics mode lets Bitmap really
 * draw and compress pixels.
 */
package com.solnevex.library.net.connection;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.bean.ActionItem;
import com.solnevex.library.view.ActionEditCommentActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Upload pictures (here those of a comment) to OSS through the Aliyun OSS SDK; the backend stand-in takes
 * the upload.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest extends AppTest {

    /**
     * Fills a 120x80 bitmap with one colour and compresses it at JPEG quality 90 into a temp file
     * in the cache dir. The absolute path is returned because the album result is a list of paths.
     */
    private static String photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        File file = File.createTempFile("site", ".jpg", app().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The comment editor of an activity with one picture picked from the album and some text. */
    private ActionEditCommentActivity editorWithPhoto() throws Exception {
        LibSupport.choosePark(app(), "p1");
        LibSupport.login(app(), "u1");
        // Storage and camera permissions are granted in advance for the picture picker opened by
        // select_picture.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent intent = new Intent(app(), ActionEditCommentActivity.class);
        intent.putExtra("action", JSONObject.parseObject("{\"action_id\":12,\"action_title\":\"读书会\",\"user_id\":\"u9\"}", ActionItem.class));
        ActionEditCommentActivity editor = Robolectric.buildActivity(ActionEditCommentActivity.class, intent).setup().get();

        LibSupport.tap(editor.findViewById(R.id.select_picture));
        ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), album.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo());
        // The picked paths go back under Matisse's selection-path extra, the key the editor reads
        // its pictures from.
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        RecyclerView grid = editor.findViewById(R.id.action_comment_rv);
        LibSupport.layOut(grid);
        // One picked picture yields two grid items, so a count of two confirms the picture was
        // added.
        assertEquals(2, grid.getAdapter().getItemCount());
        ((EditText) editor.findViewById(R.id.edit_comment_et)).setText("现场照片");
        return editor;
    }

    @Test
    public void pictureIsUploadedAndTheCommentIsSentWithItsAddress() throws Exception {
        ActionEditCommentActivity editor = editorWithPhoto();
        LibSupport.tap(editor.findViewById(R.id.more));
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/NewsInfoUserOp/AddComment").body);
        // Removing the bucket host from image_Url leaves the object path, which is how the PUT
        // recorded by the backend is looked up.
        Backend.Request put = backend.last("PUT", sent.getString("image_Url").replace("https://demo-bucket.oss-cn-hangzhou.aliyuncs.com", ""));
        assertTrue(sent.getString("image_Url"), put != null && put.body.contains("PNG"));
        assertEquals("现场照片", sent.getString("content"));
        // The editor finishes only after the comment request is answered, so this is polled rather
        // than checked once.
        waitFor("sent", editor::isFinishing);
    }

    @Test
    public void albumAnsweringWithoutASelectionKeepsThePickedPictureShown() throws Exception {
        ActionEditCommentActivity editor = editorWithPhoto();
        LibSupport.tap(editor.findViewById(R.id.select_picture));
        ShadowActivity.IntentForResult album = shadowOf(editor).getNextStartedActivityForResult();
        // An OK result with a null intent must leave the grid as it was, still at two items.
        shadowOf(editor).receiveResult(album.intent, Activity.RESULT_OK, null);
        RecyclerView grid = editor.findViewById(R.id.action_comment_rv);
        LibSupport.layOut(grid);
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
