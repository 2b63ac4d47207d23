/*
 * Covers the decoration lookup from the pms_decoration tile and the inspection records behind it.
 * open() answers the decoration list and starts SelectDecorationActivity. Tapping a row looks up
 * the decoration by licence code, and only once that answer arrives does MyDecorationActivity
 * open. That screen loads inspections for the same licence code, and a record row leads to
 * DecorationDetailActivity. Answers for the detail and the inspections are registered after the
 * list shows, since only the row tap sends those requests. A separate test confirms that an empty
 * licence code is refused with a toast before any lookup.
 */
package com.solnevex.property;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.view.decoration.DecorationDetailActivity;
import com.solnevex.property.view.decoration.MyDecorationActivity;
import com.solnevex.property.view.decoration.SelectDecorationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Look up a decoration (tile pms_decoration) and read its inspection records. */
public class DecorationTest extends AppTest {

    /**
     * The licence start and end are full timestamps; the row shows only their date part.
     */
    private static final String DECORATION = "{\"customer_name\":\"星河\",\"licence_code\":\"L1\",\"room_name\":\"A栋301\","
            + "\"licence_start\":\"2026-11-01 00:00:00\",\"licence_end\":\"2027-02-01 00:00:00\"}";

    /**
     * The list answer must be registered before the tile is opened, because the selection screen
     * loads it on start.
     */
    private SelectDecorationActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/PmsDecoration/GetDecorationList", "[" + DECORATION + "]");
        ActivityTool.skipToActivity(home, new CompanyMode("装修", "pms_decoration", 0, 0));
        SelectDecorationActivity select = startedActivity(SelectDecorationActivity.class);
        PropertySupport.settle();
        return select;
    }

    @Test
    public void decorationRowOpensItsInspectionRecords() {
        SelectDecorationActivity select = open();
        RecyclerView rv = select.findViewById(R.id.swipe_target);
        // tv_start and tv_end are read from the first bound row to check the trimmed dates.
        TextView start = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_start);
        TextView end = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_end);
        assertEquals("2026-11-01", start.getText().toString());
        assertEquals("2027-02-01", end.getText().toString());

        backend.answerData(Backend.API, "GET", "/api/PmsDecoration/GetDecorationDetail", DECORATION);
        backend.answerData(Backend.API, "GET", "/api/PmsDecoration/GetInspectionsList", "{\"Items\":[{\"inspection_id\":\"i1\","
                + "\"description\":\"墙面开槽过深\",\"status\":\"异常待处理\",\"inspection_time\":\"2026-12-01 10:30:00\",\"img_path\":\"\"}],\"PageCount\":1}");
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The tap first looks up the decoration by its licence code L1.
        assertEquals("L1", awaitRequest("GET", "/api/PmsDecoration/GetDecorationDetail").param("licence_code"));
        // The inspection screen starts only after the lookup answers, so the test waits for it.
        waitFor("decoration opened", () -> shadowOf(app()).peekNextStartedActivity() != null);
        MyDecorationActivity mine = startedActivity(MyDecorationActivity.class);
        PropertySupport.settle();
        // Inspections are requested with the same licence code that was looked up.
        assertEquals("L1", backend.last("GET", "/api/PmsDecoration/GetInspectionsList").param("licence_code"));
        RecyclerView records = mine.findViewById(R.id.swipe_target);
        // The description is shown with the "现场情况：" prefix once the inspection list binds.
        waitFor("inspection row", () -> visibleTexts(records).contains("现场情况：墙面开槽过深"));
        List<String> texts = visibleTexts(records);
        assertTrue(texts.toString(), texts.contains("现场情况：墙面开槽过深"));
        // The inspection time loses its seconds and is shown to the minute.
        assertTrue(texts.toString(), texts.contains("2026-12-01 10:30"));

        // Tapping a record opens its detail, which shows the record's status text.
        records.findViewHolderForAdapterPosition(0).itemView.performClick();
        DecorationDetailActivity detail = startedActivity(DecorationDetailActivity.class);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("异常待处理"));
    }

    @Test
    public void emptyLicenceCodeIsNotLookedUp() {
        SelectDecorationActivity select = open();
        // Confirming with an empty licence code field is refused with the toast.
        PropertySupport.click(select.findViewById(R.id.btn_confirm));
        assertEquals("内容不能为空", LibSupport.lastToast());
        // No lookup request is sent for an empty code.
        assertNull(backend.last("GET", "/api/PmsDecoration/GetDecorationDetail"));
    }
}
