package com.solnevex.property;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.view.repair.ApplyPropertyActivity;
import com.solnevex.property.view.repair.PropertyRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** P1: report a repair, from the tile pms_repairs; the rules its submit rests on. */
public class ApplyRepairTest extends AppTest {

    private static final String ONE_ROOM = "[{\"owner_type\":1,\"owner_id\":\"c3\",\"owner_name\":\"星河公司\","
            + "\"rooms\":[{\"owner_type\":1,\"owner_id\":\"c3\",\"owner_name\":\"星河公司\",\"room_id\":301,\"room_name\":\"A栋301\"}]}]";

    private ApplyPropertyActivity open(String processId, String rooms) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetServicesProjectDetail",
                "{\"process_id\":" + processId + ",\"process_type\":2,\"project_id\":9}");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetPropertyRooms", rooms);
        CompanyMode tile = new CompanyMode("物业报修", "pms_repairs", 0, 0);
        tile.setValue("9");
        ActivityTool.skipToActivity(home, tile);
        ApplyPropertyActivity apply = startedActivity(ApplyPropertyActivity.class);
        waitFor("rooms and process", () -> backend.last("GET", "/api/PmsServices/GetPropertyRooms") != null
                && backend.last("GET", "/api/PmsServices/GetServicesProjectDetail") != null);
        return apply;
    }

    @Test
    public void textRepairInTheOnlyRoomIsSubmittedAndOpensTheRecords() {
        ApplyPropertyActivity apply = open("5", ONE_ROOM);
        TextView location = apply.findViewById(R.id.location);
        waitFor("room filled in", () -> "A栋301".equals(location.getText().toString()));
        assertEquals("9", backend.last("GET", "/api/PmsServices/GetServicesProjectDetail").param("project_id"));
        assertTrue(visibleTexts(apply.getWindow().getDecorView()).contains("张三"));

        TextView submit = apply.findViewById(R.id.more);
        assertFalse(submit.isEnabled());
        ((EditText) apply.findViewById(R.id.text)).setText("空调漏水");
        assertTrue(submit.isEnabled());
        PropertySupport.click(submit);

        Backend.Request sent = awaitRequest("POST", "/api/PmsServices/ApplyRepair");
        JSONObject body = JSONObject.parseObject(sent.body);
        assertEquals("5", body.getString("process_id"));
        assertEquals("c3", body.getString("company_id"));
        assertEquals("星河公司", body.getString("company_name"));
        assertEquals(301, body.getIntValue("room_id"));
        assertEquals("空调漏水", body.getString("repair_content"));
        assertEquals("13900001111", body.getString("apply_user_mobile"));
        assertEquals("4", body.getString("approach"));
        waitFor("records opened", () -> apply.isFinishing());
        startedActivity(PropertyRecordActivity.class);
    }

    @Test
    public void projectWithoutAProcessIsNotSubmitted() {
        ApplyPropertyActivity apply = open("0", ONE_ROOM);
        TextView location = apply.findViewById(R.id.location);
        waitFor("room filled in", () -> location.getText().length() > 0);
        ((EditText) apply.findViewById(R.id.text)).setText("门锁坏了");
        PropertySupport.click(apply.findViewById(R.id.more));

        assertEquals("服务流程未配置，请联系园区管理员", LibSupport.lastToast());
        assertNull(backend.last("POST", "/api/PmsServices/ApplyRepair"));
    }

    @Test
    public void severalRoomsLeaveTheLocationToPick() {
        ApplyPropertyActivity apply = open("5", "[{\"owner_type\":2,\"rooms\":[{\"room_id\":1,\"room_name\":\"101\"},"
                + "{\"room_id\":2,\"room_name\":\"102\"}]}]");
        ((EditText) apply.findViewById(R.id.text)).setText("灯不亮");
        assertFalse(apply.findViewById(R.id.more).isEnabled());
    }

    @Test
    public void userWithoutRoomsIsToldAndTheScreenCloses() {
        ApplyPropertyActivity apply = open("5", "[]");
        waitFor("no-room dialog", () -> PropertySupport.shownDialog() != null);
        Dialog dialog = PropertySupport.shownDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).toString().contains("暂无可报修的房产"));
        PropertySupport.clickText(dialog.getWindow().getDecorView(), "我知道了");
        assertTrue(apply.isFinishing());
    }
}
