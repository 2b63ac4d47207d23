/*
 * Opens the drop-lock screen for a space whose lock serial is set in the shared BLUtils manager,
 * then taps its retry view with Bluetooth on or off. The manager outlives a single test, so
 * @Before destroys its client first. lowerLock then sets the adapter state and the serial, builds
 * the screen and idles the looper. With Bluetooth on, the tap must hide retry and show the
 * lowering message; with Bluetooth off, retry must stay until the adapter is enabled.
 */
package com.solnevex.library.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.solnevex.apex.AppTest;
import com.solnevex.library.LibSupport;
import com.solnevex.parking.R;
import com.solnevex.parking.view.ParkingReservationDropLockActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lower a booked space's lock over Bluetooth. BluetoothKit is a stand-in: its searches find
 * no lock, so the lock is never lowered here.
 */
public class BluetoothLockTest extends AppTest {

    @Before
    public void newProcess() {
        // a new process has no Bluetooth client yet
        BLUtils.getManager().destroyBle();
    }

    private static ParkingReservationDropLockActivity lowerLock(boolean bluetoothOn) {
        // The shadow adapter's enabled flag is the state that checkBLOpen reports, as the
        // Bluetooth-off test confirms.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        // as the booking record does: the space's lock serial number, then the drop-lock screen
        BLUtils.getManager().setBleMac("12345678");
        ParkingReservationDropLockActivity screen = Robolectric.buildActivity(ParkingReservationDropLockActivity.class,
                new Intent(app(), ParkingReservationDropLockActivity.class)).setup().get();
        // Runs the work posted during setup before the screen is inspected.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void withBluetoothOnTheLockIsSearchedForButNotFound() {
        ParkingReservationDropLockActivity screen = lowerLock(true);
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("降锁"));

        View retry = screen.findViewById(R.id.tv_open);
        LibSupport.tap(retry);
        // Retry hides once a search starts, and no completion text appears because no lock is
        // found.
        assertFalse(retry.isShown());
        assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("正在降锁，请稍候…"));
        assertFalse(visibleTexts(screen.getWindow().getDecorView()).contains("降锁完成，请您安全泊车！"));
    }

    @Test
    public void withBluetoothOffTheScreenOffersToTryAgain() {
        ParkingReservationDropLockActivity screen = lowerLock(false);
        View retry = screen.findViewById(R.id.tv_open);
        LibSupport.tap(retry);
        assertTrue(retry.isShown());
        assertFalse(BLUtils.getManager().checkBLOpen());

        // The adapter is enabled without reopening the screen, so the next tap on the same retry
        // view has to pick up the new state.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LibSupport.tap(retry);
        assertFalse(retry.isShown());
    }
}
