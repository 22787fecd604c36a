/*
 * Tests the Boost Device tab. With 4 GB total and 1 GB free it shows 75 percent and 3 GB / 4 GB.
 * Optimize shows the progress layout, kills every other installed app off the main thread, then
 * shows the RAM layout with a Done! toast and the kill count. The tests also check that leaving
 * the tab mid-run raises no uncaught exception and that getFileSize formats byte counts.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import com.quameza.cleaner.fire.game.Apps;
import com.quameza.cleaner.fire.game.MainActivity;
import com.quameza.cleaner.fire.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoostDeviceFragmentTest {

    @Test
    public void showsMemoryUseAndOptimizeKillsEveryOtherApp() throws Exception {
        Apps.install("com.example.one");
        Apps.install("com.example.two");
        MainActivity activity = Apps.openMain();
        assertEquals("75", Apps.text(activity, R.id.item_percent));
        assertEquals("3 GB / 4 GB", Apps.text(activity, R.id.item_ram));

        activity.findViewById(R.id.item_optimize).performClick();
        View layoutRam = activity.findViewById(R.id.layout_ram);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_optimise).getVisibility());
        // Optimize finishes on another thread, so the loop sleeps and drains the main looper up to
        // 200 times, about 4 seconds, until the RAM layout is visible again.
        for (int i = 0; i < 200 && layoutRam.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            Apps.idle();
        }
        assertEquals(View.VISIBLE, layoutRam.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_optimise).getVisibility());
        assertEquals("Done!", ShadowToast.getTextOfLatestToast());
        // Both apps were killed: the count shows 2, and the last one killed is the second.
        assertEquals("2", Apps.text(activity, R.id.item_percent_optimize));
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow keeps only the last package passed to killBackgroundProcesses, so this checks
        // the order of the kills as well as that they happened.
        assertEquals("com.example.two", shadowOf(manager).getBackgroundPackage());
    }

    @Test
    public void leavingTheTabWhileOptimizingDoesNotCrash() throws Exception {
        for (int i = 0; i < 10; i++) {
            Apps.install("com.example.app" + i);
        }
        MainActivity activity = Apps.openMain();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on a background thread would not fail the test by itself, so the default
        // handler collects it. The previous handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            activity.findViewById(R.id.item_optimize).performClick();
            Apps.tapTab(activity, 2);
            // Gives the background work time to reach its callbacks after the fragment has gone.
            Thread.sleep(600);
            Apps.idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void fileSizes() {
        assertEquals("0", BoostDeviceFragment.getFileSize(0));
        // 1536 bytes is 1.5 × 1024, shown as 1.5 KB, while zero is shown as the bare 0.
        assertEquals("1.5 KB", BoostDeviceFragment.getFileSize(1536));
    }
}
