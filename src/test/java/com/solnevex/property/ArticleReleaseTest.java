package com.solnevex.property;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.view.article.ArticleReleaseActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P3: apply for a goods-release pass from the tile pms_granted, or edit a rejected one. */
public class ArticleReleaseTest extends AppTest {

    private static final String ONE_COMPANY_ONE_ROOM = "[{\"company_id\":\"c3\",\"company_short_name\":\"星河\","
            + "\"property\":[{\"room_id\":\"301\",\"room_full_name\":\"A栋301\"}]}]";

    private ArticleReleaseActivity openFromTile(String companies) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/company_user/GetCompanies", companies);
        ActivityTool.skipToActivity(home, new CompanyMode("物品放行", "pms_granted", 0, 0));
        ArticleReleaseActivity release = startedActivity(ArticleReleaseActivity.class);
        awaitRequest("GET", "/api/company_user/GetCompanies");
        PropertySupport.settle();
        return release;
    }

    private void typeGoods(ArticleReleaseActivity release, String name) {
        RecyclerView goods = release.findViewById(R.id.content_target);
        ((EditText) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit)).setText(name);
    }

    @Test
    public void newPassTakesTheOnlyRoomAndNeedsAPhoto() throws Exception {
        ArticleReleaseActivity release = openFromTile(ONE_COMPANY_ONE_ROOM);
        assertEquals("A栋301", ((TextView) release.findViewById(R.id.nature)).getText().toString());
        assertEquals("true", backend.last("GET", "/api/company_user/GetCompanies").param("with_property"));
        typeGoods(release, "电脑");

        PropertySupport.click(release.findViewById(R.id.more));
        assertEquals("至少要一张图片", LibSupport.lastToast());

        File photo = File.createTempFile("goods", ".jpg");
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        RecyclerView grid = release.findViewById(R.id.swipe_target);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        PropertySupport.clickText(PropertySupport.shownDialog().getWindow().getDecorView(), "相册");
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        PropertySupport.click(release.findViewById(R.id.more));
        PropertySupport.settle();
        Thread.sleep(3000);
        PropertySupport.settle();
        assertEquals("dbg", LibSupport.lastToast() + backend.requests());
    }

    @Test
    public void noCompanyOffersToJoinOne() {
        ArticleReleaseActivity release = openFromTile("[]");
        assertTrue(visibleTexts(PropertySupport.shownDialog().getWindow().getDecorView()).contains("您还没有加入企业，请先加入企业"));
        PropertySupport.clickText(PropertySupport.shownDialog().getWindow().getDecorView(), "前往加入");
        assertTrue(release.isFinishing());
        assertEquals("com.solnevex.company.view.JoinCompanyActivity",
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
