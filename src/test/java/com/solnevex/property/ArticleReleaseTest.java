/*
 * Covers the goods-release application form: opening it from the pms_granted tile, and reopening a
 * rejected pass from its detail to edit and resend it. openFromTile and the edit tests log in,
 * answer the company list (with rooms), then drive ArticleReleaseActivity through typeGoods and
 * the submit button R.id.more. A new pass stops at the photo rule before any request. An edit
 * keeps the rejected pass's id, quantity and hosted file and posts to UpdatePropertyPassport. Room
 * choice among several companies goes through ArticleSwitchActivity, whose result the test hands
 * back by hand. An empty company list leads to the join-company screen instead.
 */
package com.solnevex.property;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.ArticleItem;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.view.article.ArticleNoticeDetailActivity;
import com.solnevex.property.view.article.ArticleReleaseActivity;
import com.solnevex.property.view.article.ArticleSwitchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apply for a goods-release pass from the tile pms_granted, or edit a rejected one from its detail in the goods-release records.
 * A new pass needs a photo: the new pass is run up to the photo rule, the edit (hosted photos only) to the server.
 */
public class ArticleReleaseTest extends AppTest {

    /**
     * One company with exactly one room, so the form can preselect that room without asking.
     */
    private static final String ONE_COMPANY_ONE_ROOM = "[{\"company_id\":\"c3\",\"company_short_name\":\"星河\","
            + "\"property\":[{\"room_id\":\"301\",\"room_full_name\":\"A栋301\"}]}]";

    /**
     * The rejected pass's only file; the edit must send it back unchanged at files[0].
     */
    private static final String HOSTED = "https://demo-bucket.oss-cn-hangzhou.aliyuncs.com/goods1.jpg";

    /**
     * A rejected pass (status "2") with an audit reason, room 301 and one item of quantity 2. The
     * detail shows it as "已驳回" together with the reason.
     */
    private static final String REJECTED = "{\"pass_id\":\"P100\",\"park_id\":\"p1\",\"company_id\":\"c3\",\"company_name\":\"星河\","
            + "\"room_id\":\"301\",\"room_name\":\"A栋301\",\"status\":\"2\",\"audit_reason\":\"数量不符\",\"pass_date\":\"2026-12-20\","
            + "\"items\":[{\"resource_name\":\"电脑\",\"quantity\":2}],\"files\":[\"" + HOSTED + "\"]}";

    /**
     * Waits for the GetCompanies request and then settles, so the room field has been filled from
     * the answer before the caller asserts on it.
     */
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

    /**
     * Types into the edit field of the first goods row in content_target; the row must already be
     * bound, or the view holder is null.
     */
    private void typeGoods(ArticleReleaseActivity release, String name) {
        RecyclerView goods = release.findViewById(R.id.content_target);
        ((EditText) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit)).setText(name);
    }

    @Test
    public void newPassTakesTheOnlyRoomAndNeedsAPhoto() {
        ArticleReleaseActivity release = openFromTile(ONE_COMPANY_ONE_ROOM);
        // With a single company and a single room, that room's full name lands in the nature field
        // without any pick.
        assertEquals("A栋301", ((TextView) release.findViewById(R.id.nature)).getText().toString());
        // Companies are requested with with_property=true, which is how the rooms arrive inside
        // each company.
        assertEquals("true", backend.last("GET", "/api/company_user/GetCompanies").param("with_property"));
        typeGoods(release, "电脑");

        // Submitting a new pass without any photo is stopped with this toast.
        PropertySupport.click(release.findViewById(R.id.more));
        assertEquals("至少要一张图片", LibSupport.lastToast());

        // The photo rule stops the form before AppendCompanyPassport is ever posted.
        assertNull(backend.last("POST", "/api/PmsServices/AppendCompanyPassport"));
    }

    @Test
    public void rejectedPassIsEditedAgainAndUpdated() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(me, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetCompanyPassport", REJECTED);
        backend.answerData(Backend.API, "GET", "/api/company_user/GetCompanies", ONE_COMPANY_ONE_ROOM);
        ArticleItem mine = JSONObject.parseObject(REJECTED, ArticleItem.class);
        // navigation(me, 20) starts the detail for a result with request code 20. The pass travels
        // as a serializable extra keyed by ArticleItem's simple class name, with user_type 1.
        ARouter.getInstance().build("/person_record/detail").withInt("user_type", 1)
                .withSerializable(ArticleItem.class.getSimpleName(), mine).navigation(me, 20);
        ArticleNoticeDetailActivity detail = startedActivity(ArticleNoticeDetailActivity.class);
        PropertySupport.settle();
        List<String> texts = visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("已驳回"));
        assertTrue(texts.toString(), texts.contains("数量不符"));

        // "再次编辑" opens the release form prefilled from the rejected pass.
        PropertySupport.clickText(detail.getWindow().getDecorView(), "再次编辑");
        ArticleReleaseActivity release = startedActivity(ArticleReleaseActivity.class);
        PropertySupport.settle();
        typeGoods(release, "显示器");
        PropertySupport.click(release.findViewById(R.id.more));

        // An edit posts to UpdatePropertyPassport, not AppendCompanyPassport, and keeps pass P100
        // and company c3.
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/PmsServices/UpdatePropertyPassport").body);
        assertEquals("P100", sent.getString("pass_id"));
        assertEquals("c3", sent.getString("company_id"));
        assertEquals("显示器", sent.getJSONArray("items").getJSONObject(0).getString("resource_name"));
        // Only the goods name was retyped; the quantity 2 comes over from the rejected pass.
        assertEquals("2", sent.getJSONArray("items").getJSONObject(0).getString("quantity"));
        // Already hosted files are sent back as they are, so this edit reaches the server without
        // a new photo.
        assertEquals(HOSTED, sent.getJSONArray("files").getString(0));
        // The form finishes itself on success; the toast is checked once it has.
        waitFor("edit done", release::isFinishing);
        assertEquals("编辑成功", LibSupport.lastToast());
    }

    @Test
    public void editOfAPassAmongSeveralCompaniesKeepsTheChosenCompany() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(me, "u1", "张三", "13900001111");
        // String replacement moves the pass to company c4 and room 401; replacing "301" changes
        // both room_id and room_name.
        String rejected = REJECTED.replace("\"c3\"", "\"c4\"").replace("星河", "云帆").replace("301", "401");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetCompanyPassport", rejected);
        // Two companies with one room each, so the edit has to pick a room rather than take the
        // only one.
        backend.answerData(Backend.API, "GET", "/api/company_user/GetCompanies", "[{\"company_id\":\"c3\",\"company_short_name\":\"星河\","
                + "\"property\":[{\"room_id\":\"301\",\"room_full_name\":\"A栋301\"}]},{\"company_id\":\"c4\",\"company_short_name\":\"云帆\","
                + "\"property\":[{\"room_id\":\"401\",\"room_full_name\":\"A栋401\"}]}]");
        ARouter.getInstance().build("/person_record/detail").withInt("user_type", 1)
                .withSerializable(ArticleItem.class.getSimpleName(), JSONObject.parseObject(rejected, ArticleItem.class)).navigation(me, 20);
        ArticleNoticeDetailActivity detail = startedActivity(ArticleNoticeDetailActivity.class);
        PropertySupport.settle();
        PropertySupport.clickText(detail.getWindow().getDecorView(), "再次编辑");
        ArticleReleaseActivity release = startedActivity(ArticleReleaseActivity.class);
        PropertySupport.settle();

        // select_rel opens ArticleSwitchActivity for a result. Robolectric does not pass results
        // between activities, so the test builds the picker, taps a row and feeds its result code
        // and intent back with receiveResult.
        PropertySupport.click(release.findViewById(R.id.select_rel));
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        ArticleSwitchActivity rooms = Robolectric.buildActivity(ArticleSwitchActivity.class, pick.intent).setup().get();
        PropertySupport.clickRow(rooms.getWindow().getDecorView(), "A栋401");
        shadowOf(release).receiveResult(pick.intent, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
        typeGoods(release, "显示器");
        PropertySupport.click(release.findViewById(R.id.more));

        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/PmsServices/UpdatePropertyPassport").body);
        // The company of the picked room, both id and short name, replaces the one the rejected
        // pass came with.
        assertEquals("c4", sent.getString("company_id"));
        assertEquals("云帆", sent.getString("company_name"));
    }

    @Test
    public void noCompanyOffersToJoinOne() {
        // An empty company list makes the form show the join prompt.
        ArticleReleaseActivity release = openFromTile("[]");
        assertTrue(visibleTexts(PropertySupport.shownDialog().getWindow().getDecorView()).contains("您还没有加入企业，请先加入企业"));
        PropertySupport.clickText(PropertySupport.shownDialog().getWindow().getDecorView(), "前往加入");
        // "前往加入" finishes the form and starts the join-company screen, seen on the application's
        // started-activity queue.
        assertTrue(release.isFinishing());
        assertEquals("com.solnevex.company.view.JoinCompanyActivity",
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
