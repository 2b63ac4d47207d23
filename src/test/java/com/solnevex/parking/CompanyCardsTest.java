/*
 * Opens the company card screen by its ARouter path with company_id c5, after queueing answers for
 * the per-status counts and for a two-card page, then checks what was requested and shown. The
 * counts come from one GET and the cards from another, both on the API host. On first load the
 * list request carries the company id from the route extra and audit_status -1. The rows are then
 * read by adapter position to check how expiry and audit status turn into labels.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.parking.view.CompanyParkingCardActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The company's month cards by status (route only: no caller). */
public class CompanyCardsTest extends AppTest {

    @Test
    public void countsAndCardsOfTheCompanyAreShown() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(me, "a1", "李管理", "13700000000");
        backend.answerData(Backend.API, "GET", "/api/CarMonthcard/GetCarMonthByStatus",
                "{\"effective_num\":4,\"lose_num\":1,\"audit_num\":2,\"pay_num\":3}");
        backend.answerData(Backend.API, "GET", "/api/CarMonthcard/GetCompanyPageList", "{\"Items\":["
                + "{\"carNum\":\"粤B-11111\",\"carName\":\"王五\",\"auditStatus\":8,\"cardCodeExpireTimeStatus\":1,"
                + "\"applyTime\":\"2026-10-01 09:00:00\",\"cardCodeExpireTime\":\"2026-11-30 23:59:59\"},"
                + "{\"carNum\":\"粤B-22222\",\"carName\":\"赵六\",\"auditStatus\":9,\"cardCodeExpireTimeStatus\":0,"
                + "\"applyTime\":\"2026-12-01 09:00:00\",\"cardCodeExpireTime\":\"2027-01-31 23:59:59\"}],\"PageCount\":1}");

        // The route extra company_id is what reaches the list request as its company_id query
        // parameter.
        ARouter.getInstance().build("/parking_company/home").withString("company_id", "c5").navigation(me);
        CompanyParkingCardActivity cards = startedActivity(CompanyParkingCardActivity.class);
        PropertySupport.settle();
        assertEquals("c5", backend.last("GET", "/api/CarMonthcard/GetCompanyPageList").param("company_id"));
        assertEquals("-1", backend.last("GET", "/api/CarMonthcard/GetCompanyPageList").param("audit_status"));
        List<String> counts = visibleTexts(cards.getWindow().getDecorView());
        // effective_num 4, audit_num 2 and pay_num 3 must each appear as text somewhere in the
        // window.
        assertTrue(counts.toString(), counts.contains("4") && counts.contains("2") && counts.contains("3"));

        RecyclerView rows = cards.findViewById(R.id.swipe_target);
        // Row 0 has cardCodeExpireTimeStatus 1, shown as 已过期. Its expiry time is cut to the date
        // part after the 有效期至： prefix.
        List<String> expired = visibleTexts(rows.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(expired.toString(), expired.contains("已过期"));
        assertTrue(expired.toString(), expired.contains("有效期至：2026-11-30"));
        // Row 1 has auditStatus 9, which the list labels 人工开卡.
        List<String> manual = visibleTexts(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(manual.toString(), manual.contains("人工开卡"));
    }
}
