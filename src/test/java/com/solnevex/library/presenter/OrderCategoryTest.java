/*
 * Seeds the park's "my applications" categories into park-scoped storage, opens the repairs list
 * through PersonOrderConfig, and drives the category popup in the title bar. openRepairs stores
 * the list and calls initData before skipToMyActivity. openCategories taps the title, takes the
 * latest popup and lays out its rows so they have views to read. Picking another category must
 * start that category's list and finish this one; picking the current one only dismisses the
 * popup.
 */
package com.solnevex.library.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.library.R;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.bean.myorder.ModelBean;
import com.solnevex.library.config.PersonOrderConfig;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.property.view.renovation.RenovationCardRecordActivity;
import com.solnevex.property.view.repair.PropertyRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switch between the categories of "my applications" from the title bar of one of its lists. */
public class OrderCategoryTest extends AppTest {

    /** The park's "my applications" categories as the home screen stores them, then the repairs list opened from "my". */
    private PropertyRecordActivity openRepairs() {
        LibSupport.choosePark(app(), "p1");
        List<CompanyMode> categories = new ArrayList<>(Arrays.asList(
                new CompanyMode("通行证", "", 3, 22),
                new CompanyMode("物品放行", "", 1, 20),
                new CompanyMode("物业报修", "", 2, 21)));
        SharedUtils.putObjectWithPark(app(), categories, "apply_list");
        // Called after the list is stored under apply_list, the order this test keeps.
        PersonOrderConfig.initData(app());

        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        // 21 and 物业报修 match the fourth value and title of that stored category, and this leads to
        // PropertyRecordActivity being started.
        PersonOrderConfig.skipToMyActivity(mine, new ModelBean(21, "物业报修"));
        PropertyRecordActivity repairs = startedActivity(PropertyRecordActivity.class);
        assertTrue(visibleTexts(repairs.getWindow().getDecorView()).contains("物业报修"));
        assertTrue(repairs.findViewById(R.id.drop_down_arrow_iv).isShown());
        return repairs;
    }

    private static RecyclerView openCategories(Activity list) {
        LibSupport.tap(list.findViewById(R.id.select_order_lin));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView rows = popup.getContentView().findViewById(R.id.swipe_target);
        // Without a layout pass the RecyclerView has no child views, so visibleTexts and clickRow
        // would find no rows.
        LibSupport.layOut(rows);
        return rows;
    }

    @Test
    public void pickingAnotherCategoryOpensItsListInPlaceOfThisOne() {
        PropertyRecordActivity repairs = openRepairs();
        RecyclerView rows = openCategories(repairs);
        // The rows do not follow the stored order of 通行证, 物品放行, 物业报修; the order shown matches each
        // category's third value of 1, 2, 3.
        assertEquals("[物品放行, 物业报修, 通行证]", visibleTexts(rows).toString());

        LibSupport.clickRow(rows, "通行证");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(RenovationCardRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("通行证", next.getStringExtra("title"));
        // The new list is configured by intent extras: a title string and an int under
        // PersonOrderPresenter.KEY.
        assertEquals(1, next.getIntExtra(PersonOrderPresenter.KEY, 0));
        // This list finishes, so the new one takes its place instead of opening on top of it.
        assertTrue(repairs.isFinishing());
    }

    @Test
    public void pickingTheSameCategoryOnlyClosesTheList() {
        PropertyRecordActivity repairs = openRepairs();
        RecyclerView rows = openCategories(repairs);
        LibSupport.clickRow(rows, "物业报修");
        // Picking the category already shown starts no activity at all.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(repairs.isFinishing());
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
    }
}
