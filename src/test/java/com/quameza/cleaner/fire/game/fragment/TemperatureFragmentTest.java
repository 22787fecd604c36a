/*
 * Feeds a battery temperature to the temperature tab (tab 3) through a sticky
 * ACTION_BATTERY_CHANGED broadcast, then checks the shown reading, the status text and the
 * cool-down flow. The displayed value is the battery reading in whole degrees plus Appl's
 * temperature offset, so the tests read the offset rather than fix it.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.quameza.cleaner.fire.game.Appl;
import com.quameza.cleaner.fire.game.Apps;
import com.quameza.cleaner.fire.game.MainActivity;
import com.quameza.cleaner.fire.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TemperatureFragmentTest {

    private static MainActivity openWithBattery(int tenths) {
        // Sent before the activity opens, so the sticky value is already there when the fragment
        // reads it; the extra is in tenths of a degree.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
        MainActivity activity = Apps.openMain();
        Apps.tapTab(activity, 3);
        return activity;
    }

    @Test
    public void hotReadingAsksForCoolingAndCoolDownEndsNormal() {
        // 560 tenths is 56°C, shown as 56 plus the offset, which lands above the cooling
        // threshold.
        MainActivity activity = openWithBattery(560);
        int offset = Appl.getInstance().temperature.getOffset();
        assertEquals((56 + offset) + "°C", Apps.text(activity, R.id.item_temperature));
        assertEquals("Cooling needed!", Apps.text(activity, R.id.item_text_temp_1));
        assertEquals("Cool Down", Apps.text(activity, R.id.item_optimize));

        activity.findViewById(R.id.item_optimize).performClick();
        assertEquals("cooling...", Apps.text(activity, R.id.progress_text));
        // Five seconds of main-looper time let the cooling run to its end, which here shows
        // 25.1°C.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("25.1°C", Apps.text(activity, R.id.item_temperature));
        assertEquals("Normal temperature", Apps.text(activity, R.id.item_text_temp_1));
        assertEquals("Cooled", Apps.text(activity, R.id.item_optimize));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_progress).getVisibility());
    }

    @Test
    public void exactlyFiftyIsNormal() {
        int offset = Appl.getInstance().temperature.getOffset();
        // Chosen so that the reading plus the offset is exactly 50; for example, offset 3 gives
        // 470 tenths. The boundary value 50 itself counts as normal.
        MainActivity activity = openWithBattery((50 - offset) * 10);
        assertEquals("50°C", Apps.text(activity, R.id.item_temperature));
        assertEquals("Normal temperature", Apps.text(activity, R.id.item_text_temp_1));
    }
}
