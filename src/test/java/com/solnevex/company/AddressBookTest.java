/*
 * Drives the company address book for company c7 against the backend. Opening the address_book
 * tile makes the book query the endpoint with unit_id 0 to find the root unit, then query again
 * with that unit's id to list its staff and sub-units. From that screen, tapping a sub-unit starts
 * another book for it, typing in the search box re-queries with a keyword, and tapping a person
 * opens a staff card whose phone field dials.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.view.CompanyAddressBookActivity;
import com.solnevex.company.view.EnterpriseStaffActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.ParkCompanyInfo;
import com.solnevex.library.bean.Unit;
import com.solnevex.library.utils.ActivityTool;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company address book, from the company tile address_book. */
public class AddressBookTest extends AppTest {

    /**
     * One endpoint serves the root lookup, the unit listing and the search; the requests differ
     * only in their unit_id and keyword parameters.
     */
    private static final String BOOK = "/api/company_unit_user/GetAddressbook";

    @Test
    public void rootUnitIsOpenedItsStaffCalledAndItsDepartmentsOpened() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // Only this answer is registered, so the root lookup and the follow-up query both receive
        // it; the first unitlist entry, unit_id 1, is taken as root and asked for next.
        backend.answerData(Backend.API, "GET", BOOK, "{\"unitlist\":[{\"unit_id\":1,\"unit_name\":\"星河科技\",\"company_id\":\"c7\"},"
                + "{\"unit_id\":2,\"unit_name\":\"研发部\",\"company_id\":\"c7\"}],"
                + "\"addbooklist\":[{\"user_id\":\"u2\",\"user_name\":\"李四\",\"sex\":1,\"user_account\":\"13800000000\",\"user_email\":\"li@x.cn\"}]}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ParkCompanyInfo company = JSONObject.parseObject("{\"companyId\":\"c7\",\"companyShortName\":\"星河\"}", ParkCompanyInfo.class);
        ActivityTool.skipToCompanyActivity(me, JSONObject.parseObject("{\"title\":\"address_book\"}", CompanyMode.class), company);
        CompanyAddressBookActivity book = startedActivity(CompanyAddressBookActivity.class);
        RecyclerView rv = book.findViewById(R.id.swipe_target);
        // Waiting on both the request count and a bound row 2 means the second query has been
        // answered and drawn, not merely sent.
        waitFor("root unit", () -> backend.requests("GET", BOOK).size() == 2 && rv.findViewHolderForAdapterPosition(2) != null);

        // 先按 unit_id 0 找到根部门，再查根部门的人员和下级部门
        List<Backend.Request> asked = backend.requests("GET", BOOK);
        assertEquals("0", asked.get(0).param("unit_id"));
        assertEquals("c7", asked.get(0).param("company_id"));
        assertEquals("1", asked.get(1).param("unit_id"));
        assertEquals("星河科技", ((android.widget.TextView) book.findViewById(R.id.title)).getText().toString());
        assertEquals("李四", visibleTexts(Screen.row(rv, 0)).get(0));
        assertEquals("研发部", visibleTexts(Screen.row(rv, 2)).get(0));

        Screen.tap(Screen.row(rv, 2));
        Intent dept = shadowOf(book).getNextStartedActivity();
        assertEquals(CompanyAddressBookActivity.class.getName(), dept.getComponent().getClassName());
        // The sub-unit travels as a serialized Unit under the "unit" extra; unit_id 2 is the
        // second unitlist entry of the answer.
        assertEquals(2, ((Unit) dept.getSerializableExtra("unit")).getUnit_id());

        ((EditText) book.findViewById(R.id.search)).setText("李");
        waitFor("search", () -> "李".equals(backend.last("GET", BOOK).param("keyword")));
        // The search keeps the open unit's id, 1, so it looks inside the root unit rather than
        // across the whole company.
        assertEquals("1", backend.last("GET", BOOK).param("unit_id"));

        Screen.tap(Screen.row(rv, 0));
        EnterpriseStaffActivity staff = startedActivity(EnterpriseStaffActivity.class);
        List<String> shown = visibleTexts(staff.getWindow().getDecorView());
        // sex 1 in the answer is shown on the card as 女.
        assertTrue(shown.toString(), shown.contains("李四") && shown.contains("女") && shown.contains("li@x.cn"));
        Screen.tap(staff.findViewById(R.id.tv_tel));
        // The number dialed is user_account from the answer; the answer has no separate phone
        // field.
        assertEquals("13800000000", Screen.call(staff));
    }
}
