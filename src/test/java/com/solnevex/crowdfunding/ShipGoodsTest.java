/*
 * Follows a launcher shipping one supporter's reward. The path runs from the funded project's 回报发货
 * button to the per-level shipping list, then into the shipping form for one supporter, then
 * through the carrier picker and back. Each screen started for a result is built as its own
 * activity, so results are handed back by hand with receiveResult. The form must refuse to submit
 * without a tracking number and a carrier. When complete it must send both together with the
 * support id. Finally it must finish with RESULT_OK so the shipping list reloads.
 */
package com.solnevex.crowdfunding;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.crowdfunding.view.CFMyLaunchOnlineDetailActivity;
import com.solnevex.crowdfunding.view.ExpressAddressBookActivity;
import com.solnevex.crowdfunding.view.LogisticsPassGoodActivity;
import com.solnevex.crowdfunding.view.LogisticsReturnGoodsActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CrowdItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import standin.backend.Backend;

import static com.solnevex.crowdfunding.CrowdScreens.project;
import static com.solnevex.crowdfunding.CrowdScreens.tap;
import static com.solnevex.crowdfunding.CrowdScreens.tapText;
import static com.solnevex.crowdfunding.CrowdScreens.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher ships rewards to supporters, from a funded project's "回报发货". */
public class ShipGoodsTest extends AppTest {

    /**
     * One supporter page. The same reply answers every list request, which is why the pending and
     * shipped counts are both expected to read 1.
     */
    private static final String SUPPORTERS = "{\"Items\":[{\"crowd_support_id\":501,\"crowd_support_order\":\"CS501\",\"nickname\":\"赵九\","
            + "\"buy_num\":2,\"payment_amount\":198.0,\"pay_time\":\"2026-05-04 10:05:00\",\"create_time\":\"2026-05-04 10:00:00\","
            + "\"consignee\":\"赵九\",\"consignee_tel\":\"13800000009\",\"consignee_address\":\"A栋101\"}],\"PageCount\":1}";

    @Test
    public void supporterOrderIsShippedWithItsTrackingNumberAndCarrier() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p2");
        // The same funded project JSON answers GetCrowdModel and also builds the crowdItem extra,
        // so the screen and any reload agree.
        String funded = project(21, "旧书新生", 5, "0天");
        backend.answerData(Backend.API, "GET", "/api/crowd/GetCrowdModel", funded);
        backend.answerData(Backend.API, "GET", "/api/crowd/GetPageSupportByLevelIdList", SUPPORTERS);
        Intent intent = new Intent(app(), CFMyLaunchOnlineDetailActivity.class);
        intent.putExtra("crowdItem", JSONObject.parseObject(funded, CrowdItem.class));
        CFMyLaunchOnlineDetailActivity project = Robolectric.buildActivity(CFMyLaunchOnlineDetailActivity.class, intent).setup().get();
        tap(project.findViewById(R.id.return_shipment));

        LogisticsReturnGoodsActivity shipping = startedActivity(LogisticsReturnGoodsActivity.class);
        waitFor("counts", () -> visibleTexts(shipping.getWindow().getDecorView()).containsAll(Arrays.asList("待发货(1)", "已发货(1)")));
        Backend.Request list = backend.last("GET", "/api/crowd/GetPageSupportByLevelIdList");
        assertEquals("21", list.param("crowd_id"));
        // The supporter list is asked per level, with crowd_level_id 61 and the project's crowd_id
        // 21.
        assertEquals("61", list.param("crowd_level_id"));
        ExpandableListView levels = shipping.findViewById(R.id.expand_lv);
        // Groups start collapsed. Expanding the first level makes its supporter rows exist before
        // one is clicked.
        levels.expandGroup(0);
        waitFor("supporter row", () -> visibleTexts(levels).contains("赵九"));
        levels.performItemClick(null, 2, 0);
        // The form is started for a result, so here it is built as its own activity from the
        // captured intent.
        ShadowActivity.IntentForResult ship = startedForResult(shipping, LogisticsPassGoodActivity.class);
        LogisticsPassGoodActivity form = Robolectric.buildActivity(LogisticsPassGoodActivity.class, ship.intent).setup().get();
        List<String> texts = visibleTexts(form.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("赵九", "13800000009", "A栋101", "CS501")));

        // Confirming with empty parcel fields only shows a toast, and no update is sent.
        tap(form.findViewById(R.id.tv_confirm));
        assertEquals("请填写完整的物流信息", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/Crowd/crowd_supportUpdate"));

        RecyclerView parcels = form.findViewById(R.id.recycler_view);
        ((EditText) parcels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_num)).setText("SF999");
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues", "[{\"value_id\":1,\"value_name\":\"顺丰速运\"}]");
        tap(parcels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_name));
        ShadowActivity.IntentForResult pick = startedForResult(form, ExpressAddressBookActivity.class);
        ExpressAddressBookActivity carriers = Robolectric.buildActivity(ExpressAddressBookActivity.class, pick.intent).setup().get();
        // Carriers come from the park dictionary with type_code courier_services_company.
        assertEquals("courier_services_company", awaitRequest("GET", "/api/Dicts/GetParkDictValues").param("type_code"));
        RecyclerView names = carriers.findViewById(R.id.swipe_target);
        waitFor("carriers", () -> visibleTexts(names).contains("顺丰速运"));
        tapText(names, "顺丰速运");
        // The picker's result code and intent are handed to the form by hand, because the picker
        // was built as a separate activity.
        shadowOf(form).receiveResult(pick.intent, shadowOf(carriers).getResultCode(), shadowOf(carriers).getResultIntent());
        // The view holder is looked up again on each check, since the row may be rebound after the
        // result arrives.
        waitFor("carrier filled in", () -> parcels.findViewHolderForAdapterPosition(0) != null && "顺丰速运".equals(((EditText)
                parcels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_name)).getText().toString()));

        tap(form.findViewById(R.id.tv_confirm));
        // The update body is JSON with the typed number, the picked carrier, returns_status 1 and
        // the supporter's id 501.
        JSONObject sent = JSONObject.parseObject(awaitRequest("POST", "/api/Crowd/crowd_supportUpdate").body);
        assertEquals("SF999", sent.getString("trackingorder"));
        assertEquals("顺丰速运", sent.getString("track_name"));
        assertEquals("1", sent.getString("returns_status"));
        assertEquals("501", sent.getString("crowd_support_id"));
        waitFor("shipped", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // Requests are counted before passing the form's RESULT_OK back, to show that the shipping
        // list asks for its supporters again.
        int loads = backend.requests("GET", "/api/crowd/GetPageSupportByLevelIdList").size();
        shadowOf(shipping).receiveResult(ship.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor("list reloaded", () -> backend.requests("GET", "/api/crowd/GetPageSupportByLevelIdList").size() > loads);
    }
}
