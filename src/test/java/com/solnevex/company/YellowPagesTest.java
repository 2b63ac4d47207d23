/*
 * Covers the park yellow pages opened from the home tile. It stubs one label, one park company and
 * three service providers with star ratings 1, 3 and 7. It checks the request of the all-labels
 * company page and the fields a company row shows. Company rows open the company info page, and
 * provider rows open the supplier page. Tests run on a 1000dp-tall screen: Screen.row only finds
 * rows that are laid out, and the provider test reads rows 0 to 2.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.fragment.CompanyFragment;
import com.solnevex.company.fragment.ServiceProviderFragment;
import com.solnevex.company.view.CompanyInfoActivity;
import com.solnevex.company.view.CompanyMainActivity;
import com.solnevex.companyservice.view.ServiceDetailNewActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Yellow pages of park companies and service providers, from the Home tile park_yello_page. */
@Config(qualifiers = "h1000dp")
public class YellowPagesTest extends AppTest {

    /** The app writes this path with a trailing space, which the HTTP client trims from the URL. */
    private static final String COMPANY_PAGE = "/solnevex-system/api/company/getLimitParkCompany";

    /**
     * Logs in, stubs all three endpoints and launches through the tile, so every test starts from
     * the same data. The tile title park_yello_page picks the screen.
     */
    private CompanyMainActivity openFromTile() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/dictsValues/getDictsValuesTree",
                "[{\"id\":\"L1\",\"text\":\"软件\"}]");
        // The company endpoint answers a bare array, with no page wrapper.
        backend.answerData(Backend.GATEWAY, "POST", COMPANY_PAGE,
                "[{\"companyId\":\"c7\",\"companyName\":\"星河科技\",\"bulidingName\":\"A座\",\"industryLabel\":\"软件,互联网\"}]");
        // Ratings 1, 3 and 7 are answered. The test expects 7 to be shown as 五星级, so values above
        // five are shown as five stars.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetSupplierList", "{\"PageCount\":1,\"Items\":["
                + "{\"supplier_id\":11,\"supplier_name\":\"一号律所\",\"Initial_rating\":1,\"current_score\":\"4.5\",\"service_type_list\":\"法律\"},"
                + "{\"supplier_id\":12,\"supplier_name\":\"三号财税\",\"Initial_rating\":3,\"current_score\":\"4.8\"},"
                + "{\"supplier_id\":13,\"supplier_name\":\"七号咨询\",\"Initial_rating\":7,\"current_score\":\"5.0\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CompanyMode tile = JSONObject.parseObject("{\"title\":\"park_yello_page\",\"text\":\"企业黄页\"}", CompanyMode.class);
        ActivityTool.skipToActivity(home, tile);
        return startedActivity(CompanyMainActivity.class);
    }

    /**
     * Returns the first fragment of the type in the order fragments were added, or null before any
     * exists.
     */
    private static <T extends Fragment> T first(CompanyMainActivity main, Class<T> type) {
        List<T> all = Screen.fragments(main, type);
        return all.isEmpty() ? null : all.get(0);
    }

    @Test
    public void parkCompaniesOfAllLabelsOpenTheirInfoPage() {
        CompanyMainActivity main = openFromTile();
        // Each part of this condition can still be missing while loading: the fragment, its view,
        // the first laid-out row, or the company name.
        waitFor("companies", () -> {
            CompanyFragment all = first(main, CompanyFragment.class);
            
            return all != null && all.getView() != null
                    && ((RecyclerView) all.getView().findViewById(R.id.swipe_target)).findViewHolderForAdapterPosition(0) != null
                    && visibleTexts(all.getView()).contains("星河科技");
        });
        JSONObject sent = Sent.json(backend.last("POST", COMPANY_PAGE));
        assertEquals("p1", sent.getString("eq_parkId"));
        // The all-labels page queries with parent label "0" and an empty labelIds array, meaning
        // no label filter.
        assertEquals("0", sent.getString("eq_labelParentId"));
        assertEquals(0, sent.getJSONArray("labelIds").size());

        CompanyFragment all = first(main, CompanyFragment.class);
        List<String> row = visibleTexts(all.getView());
        // The row shows the building name and each part of the comma-separated industry labels;
        // "互联网" is the second label.
        assertTrue(row.toString(), row.contains("A座") && row.contains("互联网"));
        Screen.tap(Screen.row((RecyclerView) all.getView().findViewById(R.id.swipe_target), 0));
        Intent info = shadowOf(app()).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("c7", info.getStringExtra("company_id"));
    }

    @Test
    public void providersShowTheirStarLevelAndOpenTheSupplierPage() {
        CompanyMainActivity main = openFromTile();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitFor("providers", () -> {
            ServiceProviderFragment p = first(main, ServiceProviderFragment.class);
            return p != null && p.getView() != null
                    && visibleTexts(p.getView()).contains("七号咨询");
        });
        // The provider list is requested for park p1, starting at page 1.
        assertEquals("p1", backend.last("GET", "/api/sp_service/GetSupplierList").param("park_id"));
        assertEquals("1", backend.last("GET", "/api/sp_service/GetSupplierList").param("currentPage"));
        RecyclerView rv = first(main, ServiceProviderFragment.class)
                .getView().findViewById(R.id.swipe_target);
        // Rows keep the answer's order, so ratings 1, 3 and 7 appear as 一星级, 三星级 and 五星级 in rows 0
        // to 2.
        assertTrue(visibleTexts(Screen.row(rv, 0)).contains("一星级"));
        assertTrue(visibleTexts(Screen.row(rv, 1)).contains("三星级"));
        assertTrue(visibleTexts(Screen.row(rv, 2)).contains("五星级"));
        assertTrue(visibleTexts(Screen.row(rv, 2)).contains("5.0"));

        // Row 1 is supplier 12. Its numeric id is expected to arrive as the string extra "12".
        Screen.tap(Screen.row(rv, 1));
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(ServiceDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("supplier_id"));
    }
}
