/*
 * Covers the convenience-services screen opened from the convenience_services tile. Its first
 * pager page lists services of a park dictionary category, with call entries and a detail web
 * page; its second page lists property service projects whose documents open as PDFs. open()
 * registers answers for the category dictionary, the services and the projects, then starts the
 * screen and settles. The project test then answers the project detail and the PDF itself, opens
 * the project in PropertyHomeActivity, and follows a document tap through its download to an
 * ACTION_VIEW viewer intent.
 */
package com.solnevex.property;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.property.fragment.ConvenientDetailActivity;
import com.solnevex.property.view.ConvenientServiceActivity;
import com.solnevex.property.view.PropertyHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Convenience services by category (tile convenience_services) and the property service projects with their documents. */
public class ConvenientServiceTest extends AppTest {

    /**
     * All three answers are registered before the tile is opened, because both pager pages load
     * while the screen starts.
     */
    private ConvenientServiceActivity open() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/Dicts/GetParkDictValues", "[{\"value_id\":3,\"value_name\":\"家政\"}]");
        // contact holds two comma-separated numbers; each gets its own call entry in the dialog.
        backend.answerData(Backend.API, "GET", "/api/ConvenienceService/GetServices", "[{\"service_id\":\"s1\",\"service_title\":\"保洁上门\","
                + "\"contact\":\"13800001111,13800002222\",\"tags\":\"\",\"icon\":\"\",\"service_content\":\"日常保洁\"}]");
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetServicesProjects", "[{\"project_id\":9,\"project_name\":\"维修服务\",\"icon\":\"\"}]");
        ActivityTool.skipToActivity(home, new CompanyMode("便民服务", "convenience_services", 0, 0));
        ConvenientServiceActivity services = startedActivity(ConvenientServiceActivity.class);
        PropertySupport.settle();
        return services;
    }

    @Test
    public void serviceOfACategoryOpensItsPageAndOffersItsNumbers() {
        ConvenientServiceActivity services = open();
        List<String> texts = visibleTexts(services.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("家政"));
        assertTrue(texts.toString(), texts.contains("保洁上门"));
        // Categories come from the park dictionary with type_code convenience_service.
        assertEquals("convenience_service", backend.last("GET", "/api/Dicts/GetParkDictValues").param("type_code"));
        // Several services requests may be sent, so the test only requires that one of them used
        // value_id "0".
        assertTrue(backend.requests("GET", "/api/ConvenienceService/GetServices").stream().anyMatch(r -> "0".equals(r.param("value_id"))));

        RecyclerView rows = services.findViewById(R.id.swipe_target);
        // ll_user_tel opens the call dialog, which lists the second comma-separated number as its
        // own entry.
        PropertySupport.click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_user_tel));
        assertTrue(visibleTexts(PropertySupport.shownDialog().getWindow().getDecorView()).contains("呼叫 13800002222"));
        PropertySupport.shownDialog().dismiss();

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(services).getNextStartedActivity();
        assertEquals(ConvenientDetailActivity.class.getName(), page.getComponent().getClassName());
        // The detail URL is the WEIXIN base plus "/second.html#/Convenience/", then park p1, value
        // 0 and service s1 as path segments.
        assertEquals(backend.url(Backend.WEIXIN) + "/second.html#/Convenience/p1/0/s1", page.getStringExtra("url"));
        ConvenientDetailActivity detail = Robolectric.buildActivity(ConvenientDetailActivity.class, page).setup().get();
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("保洁上门"));
    }

    @Test
    public void serviceProjectShowsItsPublicDocumentsAndOpensAPdf() {
        ConvenientServiceActivity services = open();
        ((ViewPager) services.findViewById(R.id.viewpager)).setCurrentItem(1);
        PropertySupport.settle();
        RecyclerView projects = null;
        // The projects list has no id of its own to look up, so it is found by shape: a
        // RecyclerView with one bound item whose row has an img view. The last such view wins.
        for (RecyclerView rv : PropertySupport.viewsOf(services.getWindow().getDecorView(), RecyclerView.class)) {
            if (rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null
                    && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img) != null) {
                projects = rv;
            }
        }
        assertNotNull(projects);
        String pdf = backend.url(Backend.WEB) + "/docs/rules.pdf";
        // The project detail names one file whose path points at the WEB backend, so the document
        // tap downloads from there.
        backend.answerData(Backend.API, "GET", "/api/PmsServices/GetServicesProjectDetail", "{\"project_id\":9,\"project_name\":\"维修服务\","
                + "\"project_files\":[{\"file_name\":\"rules.pdf\",\"file_path\":\"" + pdf + "\"}]}");
        // The PDF body is served with answer rather than answerData, on the WEB backend instead of
        // API.
        backend.answer(Backend.WEB, "GET", "/docs/rules.pdf", "%PDF-1.4 test");
        projects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        // Tapping the project image opens its detail in PropertyHomeActivity, which requests the
        // project by id 9.
        PropertyHomeActivity project = startedActivity(PropertyHomeActivity.class);
        PropertySupport.settle();
        assertEquals("9", backend.last("GET", "/api/PmsServices/GetServicesProjectDetail").param("project_id"));
        ((ViewPager) project.findViewById(R.id.viewpager)).setCurrentItem(1);
        PropertySupport.settle();
        List<String> texts = visibleTexts(project.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("维修服务"));
        assertTrue(texts.toString(), texts.contains("rules.pdf"));

        // Storage permissions are granted before the document row is tapped.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PropertySupport.clickRow(project.getWindow().getDecorView(), "rules.pdf");
        awaitRequest("GET", "/docs/rules.pdf");
        // The viewer is started only after the download finishes, so the test polls for it instead
        // of reading it at once.
        waitFor("pdf viewer", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The downloaded file is handed to a viewer as ACTION_VIEW with type application/pdf.
        assertEquals("application/pdf", viewer.getType());
    }
}
