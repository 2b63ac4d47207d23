/*
 * Tests the parking home reached from the park_car tile and the car screens it leads to. openHome
 * logs in u1, queues the car list, launches the home and settles it; the first car in the list is
 * shown as the default. The tests follow the home's buttons, its empty state, and the my-cars
 * screen. On that screen a picked car is stored as the default under "defCar", a pasted plate is
 * posted as a new car and the list reloads when the add screen returns OK, and deleting the
 * default car moves the default to the next car. A last test checks the slide bar's locked state.
 */
package com.solnevex.parking;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solnevex.apex.AppTest;
import com.solnevex.apex.R;
import com.solnevex.library.LibSupport;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.ActivityTool;
import com.solnevex.parking.bean.MyCarBean;
import com.solnevex.library.utils.SharedUtils;
import com.solnevex.library.widget.car.SlideView;
import com.solnevex.parking.view.ParkingAddCarActivity;
import com.solnevex.parking.view.ParkingCarPaySearchActivity;
import com.solnevex.parking.view.ParkingLotHomeActivity;
import com.solnevex.parking.view.ParkingMyCarActivity;
import com.solnevex.parking.view.ParkingReservationActivity;
import com.solnevex.property.PropertySupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The parking home (tile park_car) with the default car and its buttons; my cars, add by plate, delete. */
public class ParkingHomeTest extends AppTest {

    /**
     * Two cars with ids 11 and 12. The first is expected to be the default.
     */
    private static final String CARS = "[{\"car_user_id\":11,\"car_name\":\"粤B-12345\"},{\"car_user_id\":12,\"car_name\":\"粤B-67890\"}]";

    /**
     * Queues the given JSON array as the car list, so "[]" gives the empty state.
     */
    private ParkingLotHomeActivity openHome(String cars) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PropertySupport.login(home, "u1", "张三", "13900001111");
        backend.answerData(Backend.API, "GET", "/api/Jsst/JsstCarToList", cars);
        ActivityTool.skipToActivity(home, new CompanyMode("停车场", "park_car", 0, 0));
        ParkingLotHomeActivity parking = startedActivity(ParkingLotHomeActivity.class);
        PropertySupport.settle();
        return parking;
    }

    /** A view of the home tab (the title bar holds another my_car: the records button). */
    private static View page(ParkingLotHomeActivity parking, int id) {
        return parking.findViewById(R.id.viewpager).findViewById(id);
    }

    @Test
    public void homeShowsTheFirstCarAndLeadsToPayAndReservation() {
        ParkingLotHomeActivity parking = openHome(CARS);
        // The first car's plate "粤B-12345" shows with "·" in place of "-".
        assertEquals("粤B·12345", ((TextView) page(parking, R.id.license_plate)).getText().toString());
        // The car list request is expected to carry park_id p1.
        assertEquals("p1", backend.last("GET", "/api/Jsst/JsstCarToList").param("park_id"));

        PropertySupport.click(page(parking, R.id.ll_pay));
        // getNextStartedActivity takes the start off the queue, so each check below sees only the
        // start caused by its own click.
        assertEquals(ParkingCarPaySearchActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        PropertySupport.click(page(parking, R.id.ll_find_car));
        // Find-car starts nothing and only shows a toast.
        assertEquals("敬请期待", LibSupport.lastToast());
        PropertySupport.click(page(parking, R.id.ll_share));
        assertEquals(ParkingReservationActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutCarsTheHomeOffersToAddOne() {
        ParkingLotHomeActivity parking = openHome("[]");
        // With no cars the add button shows and the car view is gone.
        assertEquals(View.VISIBLE, page(parking, R.id.add_car).getVisibility());
        assertEquals(View.GONE, page(parking, R.id.my_car).getVisibility());
        PropertySupport.click(page(parking, R.id.add_car));
        assertEquals(ParkingMyCarActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    private ParkingMyCarActivity openMyCars() {
        ParkingLotHomeActivity parking = openHome(CARS);
        // Tapping the car view on the home opens my cars, which loads the same two-car answer.
        PropertySupport.click(page(parking, R.id.my_car));
        ParkingMyCarActivity cars = startedActivity(ParkingMyCarActivity.class);
        PropertySupport.settle();
        return cars;
    }

    @Test
    public void pickedCarBecomesTheDefaultAndACarIsAddedByPaste() {
        ParkingMyCarActivity cars = openMyCars();
        RecyclerView rv = cars.findViewById(R.id.car_rv);
        assertTrue(visibleTexts(rv).contains("粤B·67890"));
        // Picking the second car closes the screen and stores it, id 12, as the default car.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_content).performClick();
        assertTrue(cars.isFinishing());
        assertEquals(12, ((MyCarBean) SharedUtils.getObjectWithParkUser(cars, "defCar")).getCar_user_id());

        // A new my-cars screen is built, since the previous one finished.
        cars = Robolectric.buildActivity(ParkingMyCarActivity.class).setup().get();
        PropertySupport.settle();
        RecyclerView again = cars.findViewById(R.id.car_rv);
        // With two cars, position 2 is the row after them; tapping it starts the add screen for a
        // result.
        again.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowActivity.IntentForResult add = shadowOf(cars).getNextStartedActivityForResult();
        ParkingAddCarActivity adding = Robolectric.buildActivity(ParkingAddCarActivity.class, add.intent).setup().get();
        ((ClipboardManager) adding.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("plate", "粤A88888"));
        PropertySupport.click(adding.findViewById(R.id.tv_paste));
        // The add button becomes enabled once a plate has been pasted.
        assertTrue(adding.findViewById(R.id.add_car).isEnabled());
        PropertySupport.click(adding.findViewById(R.id.add_car));

        Backend.Request sent = awaitRequest("POST", "/api/Jsst/JsstCarCreate");
        // The plate "粤A88888" is sent as "粤-A88888", with "-" after the province character,
        // together with user_id u1.
        assertTrue(sent.body, sent.body.contains("\"car_name\":\"粤-A88888\""));
        assertTrue(sent.body, sent.body.contains("\"user_id\":\"u1\""));
        waitFor("car added", adding::isFinishing);
        assertEquals("添加车辆成功！", LibSupport.lastToast());
        int loads = backend.requests("GET", "/api/Jsst/JsstCarToList").size();
        // Delivering RESULT_OK back to my cars makes it load the car list once more.
        shadowOf(cars).receiveResult(add.intent, Activity.RESULT_OK, new Intent());
        PropertySupport.settle();
        assertEquals(loads + 1, backend.requests("GET", "/api/Jsst/JsstCarToList").size());
    }

    @Test
    public void deletingTheDefaultCarMakesTheNextOneDefault() {
        ParkingMyCarActivity cars = openMyCars();
        RecyclerView rv = cars.findViewById(R.id.car_rv);
        // Deletes the first car, id 11, which is the default.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        assertEquals("11", awaitRequest("GET", "/api/Jsst/JsstCarDelete").param("car_user_id"));
        PropertySupport.settle();
        assertEquals("删除车辆成功！", LibSupport.lastToast());
        // After the default car is deleted, the stored default becomes the remaining car, id 12.
        assertEquals(12, ((MyCarBean) SharedUtils.getObjectWithParkUser(cars, "defCar")).getCar_user_id());
    }

    @Test
    public void lockBarShowsTheLockedStateWithoutAListener() {
        // the safe-lock screen's slide bar, set to locked as the lock query answers
        SlideView bar = new SlideView(Robolectric.buildActivity(Activity.class).setup().get());
        // Set to locked with no listener attached. The bar is expected at progress 100, with the
        // locked text and a background.
        bar.setCompleteSlide();
        assertEquals(100, ((SeekBar) bar.findViewById(R.id.slider)).getProgress());
        assertEquals("左滑解锁", ((TextView) bar.findViewById(R.id.slide_tv)).getText().toString());
        assertNotNull(bar.getBackground());
    }
}
