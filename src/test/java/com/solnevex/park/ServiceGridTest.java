/*
 * Seeds the per-park preferences with a service tree and a favourites list, then checks the
 * all-services grid and its favourites editor. storeServices writes two groups, built with group()
 * and service(), under all_service and the favourites under common_service; the grid opened by
 * route shows them. The editor saves its favourites under loc_service when confirmed, and the grid
 * shows the new set after it resumes. The last test checks that one favourite must remain and that
 * leaving with unsaved edits asks first.
 */
package com.solnevex.park;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.park.view.ServiceActivity;
import com.solnevex.park.view.ServiceEditActivity;
import com.solnevex.property.PropertySupport;
import com.solnevex.property.view.ConvenientServiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The all-services grid (Home's "全部"); editing the favourite services. */
public class ServiceGridTest extends AppTest {

    /**
     * A leaf service: text is the shown label, and title is what the saved favourites are compared
     * by below.
     */
    private static CompanyMode service(String text, String title) {
        return new CompanyMode(text, title, 0, 0);
    }

    private static CompanyMode group(String text, CompanyMode... children) {
        // A group node has the title group and holds its children.
        CompanyMode group = new CompanyMode(text, "group", 0, 0);
        group.setHasChildren(true);
        // Copied into an ArrayList because Arrays.asList is fixed-size and the children list may
        // need to change.
        group.setChildren(new ArrayList<>(Arrays.asList(children)));
        return group;
    }

    /** The park's service tree and default favourites, stored as HomeFragment stores them. */
    private Activity storeServices(List<CompanyMode> favourites) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        List<CompanyMode> all = new ArrayList<>();
        all.add(group("物业服务", service("物业报修", "pms_repairs"), service("便民服务", "convenience_services")));
        all.add(group("交通出行", service("停车场", "park_car")));
        // Both lists are stored per park through putObjectWithPark, for the user logged in just
        // above.
        SharedUtils.putObjectWithPark(home, all, "all_service");
        SharedUtils.putObjectWithPark(home, favourites, "common_service");
        return home;
    }

    private ServiceActivity openGrid(Activity home) {
        ARouter.getInstance().build("/service/home").navigation(home);
        return startedActivity(ServiceActivity.class);
    }

    @Test
    public void gridShowsTheServicesAndOpensOne() {
        ServiceActivity grid = openGrid(storeServices(new ArrayList<>(Arrays.asList(service("停车场", "park_car")))));
        List<String> texts = visibleTexts(grid.findViewById(R.id.all_service_rv));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("物业服务", "物业报修", "便民服务", "交通出行", "停车场")));
        // The favourites row holds exactly the one favourite passed in.
        assertEquals(1, ((RecyclerView) grid.findViewById(R.id.common_icon_rv)).getAdapter().getItemCount());

        // Clicking the 便民服务 cell should open the convenient-service screen.
        PropertySupport.clickRow(grid.findViewById(R.id.all_service_rv), "便民服务");
        assertEquals(ConvenientServiceActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedFavouriteIsSavedAndShownInTheGrid() {
        Activity home = storeServices(new ArrayList<>(Arrays.asList(service("停车场", "park_car"))));
        ARouter.getInstance().build("/service/home").navigation(home);
        // Kept as a controller so the grid can be paused and resumed later, making it read the
        // favourites again.
        ActivityController<ServiceActivity> screen = Robolectric.buildActivity(ServiceActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        ServiceActivity grid = screen.get();
        PropertySupport.click(grid.findViewById(R.id.ll_icon_common));
        ServiceEditActivity edit = startedActivity(ServiceEditActivity.class);
        RecyclerView all = edit.findViewById(R.id.all_service_rv);
        // is_edit on an all-services row adds that service to the favourites row.
        PropertySupport.click(PropertySupport.rowOf(all, "物业报修").findViewById(R.id.is_edit));
        assertTrue(visibleTexts(edit.findViewById(R.id.common_rv)).contains("物业报修"));
        // more saves the favourites and closes the editor.
        PropertySupport.click(edit.findViewById(R.id.more));
        assertTrue(edit.isFinishing());

        @SuppressWarnings("unchecked")
        List<CompanyMode> saved = (List<CompanyMode>) SharedUtils.getObjectWithPark(edit, "loc_service");
        // The saved order keeps the existing favourite first and appends the new one.
        assertEquals(Arrays.asList("park_car", "pms_repairs"), Arrays.asList(saved.get(0).getTitle(), saved.get(1).getTitle()));
        // Pausing and resuming the grid makes it pick up the saved favourites, now two.
        screen.pause().resume();
        assertEquals(2, ((RecyclerView) grid.findViewById(R.id.common_icon_rv)).getAdapter().getItemCount());
    }

    @Test
    public void theLastFavouriteStaysAndUnsavedChangesAreAskedAbout() {
        Activity home = storeServices(new ArrayList<>(Arrays.asList(service("停车场", "park_car"))));
        // The editor is built directly, without the grid, and reads what storeServices stored.
        ServiceEditActivity edit = Robolectric.buildActivity(ServiceEditActivity.class).setup().get();
        RecyclerView favourites = edit.findViewById(R.id.common_rv);
        // Removing the only favourite is refused with a toast.
        favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.is_edit).performClick();
        assertEquals("至少保留一个常用应用！", LibSupport.lastToast());

        // Adding a service leaves the editor with an unsaved change, so back asks whether to save
        // it.
        PropertySupport.rowOf(edit.findViewById(R.id.all_service_rv), "物业报修").findViewById(R.id.is_edit).performClick();
        edit.onBackPressed();
        assertTrue(visibleTexts(PropertySupport.shownDialog().getWindow().getDecorView()).contains("是否保存已编辑的内容"));
        // Nothing is stored under loc_service while that question is still open.
        assertNull(SharedUtils.getObjectWithPark(home, "loc_service"));
    }
}
