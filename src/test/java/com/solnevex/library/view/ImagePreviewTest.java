/*
 * Opens the full-screen preview the way an image grid does: through a PicController bound to a
 * plain activity, with the preview built from the intent the controller started. The first test
 * checks that the pager starts at the given position with one dot per picture. It then saves the
 * shown picture into the gallery folder from the long-press dialog, copies its address and closes
 * the preview with a tap. The second test checks the empty list.
 */
package com.solnevex.library.view;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.utils.PicController;
import com.solnevex.library.utils.SDCardUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View pictures full screen from an image grid (through PicController, as the grids do) and save one. */
public class ImagePreviewTest extends AppTest {

    private MultiImagePreviewActivity open(List<String> urls, int position) {
        // A bare Activity serves as the grid, since only the intent it is asked to start matters.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        PicController controller = new PicController(grid);
        controller.addImageListUrls(urls);
        controller.setPosition(position);
        controller.start();
        // start() only asks the grid to start an activity; the preview itself is built from the
        // captured intent.
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(MultiImagePreviewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MultiImagePreviewActivity.class, intent).setup().get();
    }

    /** The photo view of the page now shown. */
    private static View currentPhoto(MultiImagePreviewActivity preview) {
        ViewPager pager = preview.findViewById(R.id.default_img);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The current page is the child whose left edge equals the pager's scroll offset; when
            // there is only one child it is taken directly.
            if (page.getLeft() == pager.getScrollX() || pager.getChildCount() == 1) {
                return page.findViewById(R.id.photo_view);
            }
        }
        throw new AssertionError("no current page");
    }

    @Test
    public void picturesOpenAtTheTappedOneAndTheShownOneCanBeSaved() {
        // The save writes into the gallery folder on external storage, so the storage permission
        // is granted beforehand.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String base = backend.url(Backend.WEB);
        MultiImagePreviewActivity preview = open(Arrays.asList(base + "/img/a.jpg", base + "/img/b.jpg"), 1);
        ViewPager pager = preview.findViewById(R.id.default_img);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((LinearLayout) preview.findViewById(R.id.tv_update)).getChildCount());

        // listFiles returns null when the folder does not exist yet; that counts as zero files, so
        // the later count check also works on a fresh folder.
        File[] before = SDCardUtils.GALLERY_PATH.listFiles();
        int count = before == null ? 0 : before.length;
        currentPhoto(preview).performLongClick();
        LibSupport.tapText(LibSupport.latestDialog(), "保存图片");
        // The save downloads from the backend's web address, so a request for b.jpg, page 1, shows
        // that the shown picture was the one saved.
        awaitRequest("GET", "/img/b.jpg");
        // Either toast ends the wait, so a failed download stops it at once and the next assertion
        // reports which toast came.
        waitFor("saved", () -> "图片已保存到相册".equals(LibSupport.lastToast()) || "下载失败，请稍后重试".equals(LibSupport.lastToast()));
        assertEquals("图片已保存到相册", LibSupport.lastToast());
        File[] saved = SDCardUtils.GALLERY_PATH.listFiles();
        assertEquals(count + 1, saved.length);

        currentPhoto(preview).performLongClick();
        LibSupport.tapText(LibSupport.latestDialog(), "复制图片地址");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(base + "/img/b.jpg", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        LibSupport.tap(currentPhoto(preview));
        assertTrue(preview.isFinishing());
    }

    @Test
    public void noPictureShowsThePlaceholderWithoutDots() {
        MultiImagePreviewActivity preview = open(new ArrayList<>(), 0);
        ViewPager pager = preview.findViewById(R.id.default_img);
        // With no urls the adapter still has one page, the placeholder, but no dots are added.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, ((LinearLayout) preview.findViewById(R.id.tv_update)).getChildCount());
    }
}
