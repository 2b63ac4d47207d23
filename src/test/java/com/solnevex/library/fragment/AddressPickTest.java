/*
 * Exercises AddressDialogFragment opened on a FragmentActivity: provinces come from
 * GetListProvince, and each tapped row asks GetListCity with its AreaId for the next level. The
 * close callback appends "province/city/area/areaId" to picked, so a test can see both what came
 * back and how many times. Cities and areas share one path, so the test replaces the answer before
 * each tap. An optional Bundle of saved names makes the sheet reload those levels as it opens.
 */
package com.solnevex.library.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pick province, city and area in the sheet the new-address form opens. */
public class AddressPickTest extends AppTest {

    /**
     * Each list has two entries; a city's AreaId starts with its province's, and an area's with
     * its city's.
     */
    private static final String PROVINCES = "[{\"AreaId\":\"44\",\"AreaName\":\"广东省\"},{\"AreaId\":\"81\",\"AreaName\":\"香港特别行政区\"}]";
    private static final String CITIES = "[{\"AreaId\":\"4403\",\"AreaName\":\"深圳市\"},{\"AreaId\":\"4401\",\"AreaName\":\"广州市\"}]";
    private static final String AREAS = "[{\"AreaId\":\"440305\",\"AreaName\":\"南山区\"},{\"AreaId\":\"440304\",\"AreaName\":\"福田区\"}]";

    /**
     * The callback adds one entry per call, so comparing the whole list also checks that it fired
     * once.
     */
    private final List<String> picked = new ArrayList<>();

    private AddressDialogFragment open(Bundle existing) {
        backend.answerData(Backend.API, "GET", "/api/province/GetListProvince", PROVINCES);
        FragmentActivity form = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AddressDialogFragment sheet = AddressDialogFragment.getInstance();
        // Null arguments open a fresh pick; a Bundle with province, city and area opens an edit of
        // a saved address.
        sheet.setArguments(existing);
        sheet.setCloseCallBack((province, city, area, areaId) -> picked.add(province + "/" + city + "/" + area + "/" + areaId));
        sheet.showDialog(form.getSupportFragmentManager());
        return sheet;
    }

    private static RecyclerView list(AddressDialogFragment sheet) {
        return sheet.getDialog().findViewById(R.id.swipe_target);
    }

    private void waitForRow(AddressDialogFragment sheet, String text) {
        waitFor(text, () -> {
            // The list is laid out on each poll, because adapter changes are not laid out by
            // themselves here.
            LibSupport.layOut(list(sheet));
            return visibleTexts(list(sheet)).contains(text);
        });
    }

    /** Lets the answers to the first n GetListCity requests reach the sheet. */
    private void citiesAnswered(int n) {
        // Waits until n requests were recorded and OkGo has no call in flight, then runs the main
        // looper so the posted answers reach the sheet.
        waitFor("answers", () -> backend.requests("GET", "/api/province/GetListCity").size() == n
                && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void provinceCityAndAreaGoBackToTheForm() {
        AddressDialogFragment sheet = open(null);
        waitForRow(sheet, "广东省");

        backend.answerData(Backend.API, "GET", "/api/province/GetListCity", CITIES);
        LibSupport.clickRow(list(sheet), "广东省");
        waitForRow(sheet, "深圳市");
        assertEquals("44", backend.last("GET", "/api/province/GetListCity").param("AreaId"));
        // The city tab shows its placeholder text until a city is chosen.
        assertTrue(visibleTexts(sheet.getDialog().findViewById(R.id.ll_city)).contains("请选择"));

        backend.answerData(Backend.API, "GET", "/api/province/GetListCity", AREAS);
        LibSupport.clickRow(list(sheet), "深圳市");
        waitForRow(sheet, "南山区");
        assertEquals("4403", backend.last("GET", "/api/province/GetListCity").param("AreaId"));

        LibSupport.clickRow(list(sheet), "南山区");
        // The areaId passed is the area's own id, 440305.
        assertEquals("[广东省/深圳市/南山区/440305]", picked.toString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void provinceWithoutCitiesEndsThereAndAnEditedAddressComesBackSelected() {
        AddressDialogFragment sheet = open(null);
        waitForRow(sheet, "香港特别行政区");
        backend.answerData(Backend.API, "GET", "/api/province/GetListCity", "[]");
        LibSupport.clickRow(list(sheet), "香港特别行政区");
        waitFor("closed", () -> !picked.isEmpty());
        // An empty city list closes the sheet at the province, with empty city and area and the
        // province's id 81.
        assertEquals("[香港特别行政区///81]", picked.toString());

        // editing a saved address: its levels are loaded again and the area tab is current
        picked.clear();
        backend.answerData(Backend.API, "GET", "/api/province/GetListCity", CITIES);
        Bundle saved = new Bundle();
        saved.putString("province", "广东省");
        saved.putString("city", "深圳市");
        saved.putString("area", "南山区");
        AddressDialogFragment again = open(saved);
        View tabs = again.getDialog().getWindow().getDecorView();
        // The count includes this test's earlier request, so at least 3 means the saved levels
        // were asked for again.
        waitFor("levels reloaded", () -> backend.requests("GET", "/api/province/GetListCity").size() >= 3);
        assertTrue(visibleTexts(tabs).containsAll(java.util.Arrays.asList("广东省", "深圳市", "南山区")));
        assertTrue(again.getDialog().findViewById(R.id.line_tv_town).isShown());
        LibSupport.tap(again.getDialog().findViewById(R.id.close));
        // Closing without a new pick passes the saved names and a null areaId.
        assertEquals("[广东省/深圳市/南山区/null]", picked.toString());
    }

    @Test
    public void secondProvinceTappedBeforeTheCitiesCameStillLeadsToTheAreas() {
        AddressDialogFragment sheet = open(null);
        waitForRow(sheet, "香港特别行政区");
        backend.answerData(Backend.API, "GET", "/api/province/GetListCity", CITIES);
        // Plain performClick, without tap's looper run, puts both province taps in before either
        // cities answer arrives.
        list(sheet).getChildAt(0).performClick();
        list(sheet).getChildAt(1).performClick();
        // Both requests get CITIES, so the city rows are shown whichever answer lands last.
        citiesAnswered(2);

        backend.answerData(Backend.API, "GET", "/api/province/GetListCity", AREAS);
        LibSupport.clickRow(list(sheet), "深圳市");
        // Tapping a city loads its areas and does not close the sheet.
        assertEquals("[]", picked.toString());
        waitForRow(sheet, "南山区");
    }

    @Test
    public void savedProvinceWhoseCitiesComeBackWithoutDataStaysOpen() {
        // A null answer gives an envelope without data for the saved province's cities.
        backend.answerData(Backend.API, "GET", "/api/province/GetListCity", null);
        Bundle saved = new Bundle();
        saved.putString("province", "广东省");
        AddressDialogFragment sheet = open(saved);
        citiesAnswered(1);
        assertTrue(sheet.isShowing());
        LibSupport.tap(sheet.getDialog().findViewById(R.id.close));
        // Only the province was saved, so city, area and areaId come back null.
        assertEquals("[广东省/null/null/null]", picked.toString());
    }
}
