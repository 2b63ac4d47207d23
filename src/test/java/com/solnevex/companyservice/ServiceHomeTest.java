/*
 * Checks the enterprise services home and the per-type service pages. Both tests log in, choose
 * park p1 and register two service types with ids 1 and 2. The first test opens
 * CompanyServiceHomeActivity through the business_service tile, waits for the types, top suppliers
 * and advert requests, then follows each way out of that screen. The second starts
 * ServiceHomeActivity at position 1, where each ServiceHomeFragment loads the services of its type
 * and then the suppliers of the selected service. Neighbouring pages load as well, so requests are
 * matched with anyMatch rather than by last.
 */
package com.solnevex.companyservice;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.company.Screen;
import com.solnevex.companyservice.fragment.ServiceHomeFragment;
import com.solnevex.companyservice.view.ApplyServiceProviderActivity;
import com.solnevex.companyservice.view.CompanyServiceHomeActivity;
import com.solnevex.companyservice.view.ServiceDetailNewActivity;
import com.solnevex.companyservice.view.ServiceHomeActivity;
import com.solnevex.companyservice.view.ServiceProviderDetailActivity;
import com.solnevex.companyservice.view.my.MyPurchaseActivity;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise services home (tile business_service) and the services of a type with their suppliers. */
public class ServiceHomeTest extends AppTest {

    @Before
    public void park() {
        LibSupport.login(app(), "u1");
        LibSupport.choosePark(app(), "p1");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetServiceTypeList",
                "[{\"service_id\":1,\"service_name\":\"财税服务\"},{\"service_id\":2,\"service_name\":\"法律服务\"}]");
    }

    /** The enterprise services home. */
    @Test
    public void typesTopSuppliersAndBannerLeadToTheirScreens() {
        // service_type_list holds comma-separated tags: "合同,诉讼" is shown as two separate texts, as
        // the check on the supplier row shows.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetTopSupplierList", "{\"PageCount\":1,\"Items\":["
                + "{\"supplier_id\":11,\"supplier_name\":\"一号律所\",\"service_type_list\":\"合同,诉讼\",\"supplier_images\":\"https://img/a.png\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTool.skipToActivity(home, JSONObject.parseObject("{\"title\":\"business_service\",\"text\":\"企业服务\"}", CompanyMode.class));
        CompanyServiceHomeActivity services = startedActivity(CompanyServiceHomeActivity.class);
        RecyclerView types = services.findViewById(R.id.service_support_rv);
        RecyclerView suppliers = services.findViewById(R.id.info_rv);
        // Both lists fill asynchronously and independently, so the wait covers type row 1 and the
        // supplier name together.
        waitFor("types and suppliers", () -> types.findViewHolderForAdapterPosition(1) != null
                && Screen.texts(suppliers).contains("一号律所"));
        // Top suppliers are requested for the chosen park.
        assertEquals("p1", backend.last("GET", "/api/sp_service/GetTopSupplierList").param("park_id"));
        // The advert list may be requested later than the lists, so it is awaited rather than read
        // with last.
        assertEquals("sp_service_advert", awaitRequest("GET", "/api/advert/GetAdvertList").param("advert_code"));
        List<String> row = visibleTexts(Screen.row(suppliers, 0));
        assertTrue(row.toString(), row.contains("合同") && row.contains("诉讼"));

        // Tapping type row 1 passes its index as position (1), not its service_id (2).
        Screen.tap(Screen.row(types, 1));
        Intent type = shadowOf(services).getNextStartedActivity();
        assertEquals(ServiceHomeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals(1, type.getIntExtra("position", -1));

        Screen.tap(Screen.row(suppliers, 0));
        Intent supplier = shadowOf(services).getNextStartedActivity();
        assertEquals(ServiceProviderDetailActivity.class.getName(), supplier.getComponent().getClassName());
        // The supplier id travels as a string extra even though the JSON gives it as a number.
        assertEquals("11", supplier.getStringExtra("supplier_id"));

        Screen.tap(services.findViewById(R.id.iv_more));
        // The purchases screen opened by the icon is read from the application's record of started
        // activities, not from the activity's.
        assertEquals(MyPurchaseActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        Screen.tap(services.findViewById(R.id.apply_service_provider));
        assertEquals(ApplyServiceProviderActivity.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());
    }

    /** Services of a type with their suppliers. */
    @Test
    public void servicesOfTheChosenTypeListTheirSuppliers() {
        // The type's services are 21 and 22; GetService always answers with service 21's single
        // supplier, whichever id is asked for.
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetServiceList", "{\"PageCount\":1,\"Items\":["
                + "{\"service_id\":21,\"service_name\":\"合同审查\"},{\"service_id\":22,\"service_name\":\"诉讼代理\"}]}");
        backend.answerData(Backend.API, "GET", "/api/sp_service/GetService",
                "{\"service_id\":21,\"service_name\":\"合同审查\",\"supplier_list\":[{\"supplier_id\":11,\"supplier_name\":\"一号律所\",\"service_type_list\":\"合同\"}]}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Position 1 selects the second type, whose service_id 2 is what its page sends as
        // parent_id.
        home.startActivity(new Intent(home, ServiceHomeActivity.class).putExtra("position", 1));
        ServiceHomeActivity type = startedActivity(ServiceHomeActivity.class);
        // fragmentShowing finds the page whose view shows the given text, which is null until the
        // suppliers have arrived.
        waitFor("suppliers", () -> {
            ServiceHomeFragment law = Screen.fragmentShowing(type, ServiceHomeFragment.class, "一号律所");
            return law != null;
        });
        // the neighbour types' pages ask the same paths, in any order
        assertTrue(backend.requests("GET", "/api/sp_service/GetServiceList").stream().anyMatch(r -> "2".equals(r.param("parent_id"))));
        // The first service in a type's list, 21, is loaded without any tap.
        assertTrue(backend.requests("GET", "/api/sp_service/GetService").stream().anyMatch(r -> "21".equals(r.param("service_id"))));

        ServiceHomeFragment law = Screen.fragmentShowing(type, ServiceHomeFragment.class, "一号律所");
        // Tapping another service asks for that service's suppliers by its id, 22.
        Screen.tapText(law.getView(), "诉讼代理");
        waitFor("other service", () -> backend.requests("GET", "/api/sp_service/GetService").stream()
                .anyMatch(r -> "22".equals(r.param("service_id"))));

        // Each page has its own supplier list, so it is looked up in the fragment's view.
        RecyclerView rv = law.getView().findViewById(R.id.swipe_target);
        waitFor("row", () -> rv.findViewHolderForAdapterPosition(0) != null && Screen.texts(rv).contains("一号律所"));
        Screen.tap(Screen.row(rv, 0));
        // A supplier row opens ServiceDetailNewActivity with the supplier id as a string; the
        // start is read from the application's record.
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(ServiceDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("supplier_id"));
    }
}
