/*
 * Drives the product yellow pages end to end under Robolectric. It stubs a category tree and the
 * product page endpoint, then opens the screen through the home tile and checks three kinds of
 * page request. The unfiltered first page sends no category fields. The first category's page
 * sends only its parent id. A subcategory tap sends both parent and child ids. Finally a product
 * row is tapped to confirm it opens the company info page for the company of the re-answered row.
 */
package com.solnevex.company;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.fragment.CompanyProductItemFragment;
import com.solnevex.company.view.CompanyInfoActivity;
import com.solnevex.company.view.ProductYellowPagesActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product yellow pages by category, from the Home tile company_product. */
public class ProductYellowPagesTest extends AppTest {

    /**
     * Every tab and subcategory posts to this one path, so the recorded requests can only be told
     * apart by the fields in their JSON bodies.
     */
    private static final String PRODUCTS = "/solnevex-system/api/companyProduct/getCompanyProductPage";

    @Test
    public void productsOfACategoryAndItsSubcategoryOpenTheirCompany() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        // The tree has one top-level category, id 5, with children 51 and 52. The top-level text
        // becomes a tab title, and the children are found as texts inside that tab's page.
        backend.answerData(Backend.GATEWAY, "POST", "/solnevex-system/api/dictsValues/getDictsValuesTree",
                "[{\"id\":\"5\",\"text\":\"硬件\",\"children\":[{\"id\":\"51\",\"text\":\"芯片\"},{\"id\":\"52\",\"text\":\"模组\"}]}]");
        // This answer serves every product request until it is replaced further down, so the
        // unfiltered page and the category page both list the same single product.
        backend.answerData(Backend.GATEWAY, "POST", PRODUCTS, "{\"totalPage\":1,\"rows\":["
                + "{\"id\":\"9\",\"companyId\":\"c7\",\"productName\":\"智能网关\",\"productDesc\":\"工业级\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTool.skipToActivity(home, JSONObject.parseObject("{\"title\":\"company_product\",\"text\":\"产品黄页\"}", CompanyMode.class));
        ProductYellowPagesActivity products = startedActivity(ProductYellowPagesActivity.class);

        // Loading is asynchronous, so the test waits for a product fragment whose view already
        // shows the product name.
        waitFor("all products", () -> Screen.fragmentShowing(products, CompanyProductItemFragment.class, "智能网关") != null);
        // “全部”页不按分类查
        JSONObject all = backend.requests("POST", PRODUCTS).stream().map(Sent::json)
                .filter(b -> !b.containsKey("eq_productPTypeId")).findFirst().orElse(null);
        // Only the unfiltered page leaves out eq_productPTypeId, so finding such a request at all
        // proves that page queried.
        assertNotNull(all);
        assertEquals("p1", all.getString("eq_parkId"));
        assertFalse(all.containsKey("eq_productTypeId"));
        assertTrue(visibleTexts(products.getWindow().getDecorView()).contains("硬件"));

        // 相邻的“硬件”页同时建好，按它的一级分类查
        ((ViewPager) products.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Only the hardware page shows the subcategory "芯片", which is how its fragment is told
        // apart from the unfiltered one.
        waitFor("hardware", () -> Screen.fragmentShowing(products, CompanyProductItemFragment.class, "芯片") != null);
        // The page's view can appear before its request is recorded. Waiting for a body with
        // parent id 5 and no child id avoids a race.
        waitFor("hardware query", () -> backend.requests("POST", PRODUCTS).stream()
                .anyMatch(r -> "5".equals(Sent.json(r).getString("eq_productPTypeId")) && !Sent.json(r).containsKey("eq_productTypeId")));
        CompanyProductItemFragment hardware = Screen.fragmentShowing(products, CompanyProductItemFragment.class, "芯片");
        waitFor("hardware products", () -> Screen.findText(hardware.getView(), "智能网关") != null);

        // A different product and company, c8, are answered here. Seeing "蓝牙芯片" then proves the
        // list reloaded from the subcategory request rather than showing the earlier row.
        backend.answerData(Backend.GATEWAY, "POST", PRODUCTS, "{\"totalPage\":1,\"rows\":["
                + "{\"id\":\"10\",\"companyId\":\"c8\",\"productName\":\"蓝牙芯片\",\"productDesc\":\"低功耗\"}]}");
        Screen.tapText(hardware.getView(), "芯片");
        waitFor("chips", () -> Screen.findText(hardware.getView(), "蓝牙芯片") != null);
        // The subcategory request is the newest product request, so last() returns it. It carries
        // parent 5 and child 51.
        JSONObject chips = Sent.json(backend.last("POST", PRODUCTS));
        assertEquals("5", chips.getString("eq_productPTypeId"));
        assertEquals("51", chips.getString("eq_productTypeId"));

        RecyclerView rv = hardware.getView().findViewById(R.id.swipe_target);
        // Rows are laid out asynchronously, and Screen.row throws for a position without a holder,
        // so the test waits first.
        waitFor("row", () -> rv.findViewHolderForAdapterPosition(0) != null);
        Screen.tap(Screen.row(rv, 0));
        // The row's click is expected to start CompanyInfoActivity with company_id c8, the company
        // from the re-answered row.
        Intent info = shadowOf(app()).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("c8", info.getStringExtra("company_id"));
    }
}
