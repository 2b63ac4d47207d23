/*
 * Opens WebViewActivity with and without a ShareBean extra, checking the share icon, the two items
 * on the share board and the toast after picking one. It also runs ActivityTool.skipToAdvType on a
 * mini-program ad whose appid is empty. The share data travels under ShareBean's simple class name
 * as the key, and without it the icon stays hidden. No share platform is available here, so
 * picking an item must end in the failure toast.
 */
package com.solnevex.library.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.bean.ShareBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share a page to WeChat from its share icon, or open a WeChat mini program from an ad (Umeng share is a stand-in: no platform is installed). */
public class ShareTest extends AppTest {

    @Test
    public void sharedPageOffersWeChatAndReportsThatSharingFailed() {
        ShareBean share = new ShareBean();
        share.setShareTitle("招聘会");
        share.setShareContent("本周六园区招聘会");
        share.setShareUrl("http://127.0.0.1/job.html");
        // as the news list opens a linked article
        Intent intent = new Intent(app(), WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1/job.html");
        // The extra's key is the class's simple name, ShareBean; without this extra the icon stays
        // hidden, as the second test shows.
        intent.putExtra(ShareBean.class.getSimpleName(), share);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        View shareIcon = page.findViewById(R.id.iv_more);
        assertTrue(shareIcon.isShown());

        LibSupport.tap(shareIcon);
        // The board is an AlertDialog list, so its items can be read and clicked through the
        // shadow.
        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadowBoard = shadowOf(board);
        assertEquals("[微信, 微信朋友圈]", java.util.Arrays.toString(shadowBoard.getItems()));
        assertTrue(visibleTexts(board.getWindow().getDecorView()).contains("取消"));
        shadowBoard.clickOnItem(0);
        // Idles the main looper so any posted share result runs before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败", LibSupport.lastToast());
    }

    @Test
    public void pageWithoutShareDataHasNoShareIcon() {
        Intent intent = new Intent(app(), WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1/about.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertTrue(!page.findViewById(R.id.iv_more).isShown());
        assertTrue(visibleTexts(page.getWindow().getDecorView()).contains("详情"));
    }

    @Test
    public void miniProgramAdWithoutItsIdOpensNothing() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // advert_url_parameter is itself a JSON string holding an empty appid and a path, and the
        // ad's type is 3.
        Advertisement ad = JSONObject.parseObject("{\"advert_url_type\":3,"
                + "\"advert_url_parameter\":\"{\\\"appid\\\":\\\"\\\",\\\"path\\\":\\\"pages/index\\\"}\"}", Advertisement.class);
        ActivityTool.skipToAdvType(home, ad);
        // The empty appid ends in the userName为空 toast, and no screen is started.
        assertEquals("userName为空", LibSupport.lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
