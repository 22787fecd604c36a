/*
 * Static helpers built on Robolectric shadows. install registers a package with a label, an icon
 * and a launcher activity; setMemory fixes what ActivityManager reports; openMain sets 4 GB total
 * and 1 GB free before building MainActivity. Each step that can post work to the main looper is
 * followed by idle, so callers see the resulting views without driving the looper themselves.
 */
package com.quameza.cleaner.fire.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: installing other apps, opening MainActivity and tapping its tabs. */
public final class Apps {
    private Apps() {
    }

    /** Installs a non-system app whose launcher activity is PACKAGE.Main. */
    public static void install(String packageName) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label is the package name itself, so tests find an app's tile by matching that text.
        info.applicationInfo.nonLocalizedLabel = packageName;
        packages.installPackage(info);
        packages.setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter makes the package appear in queries for launchable activities.
        packages.addActivityIfNotPresent(main);
        packages.addIntentFilterForActivity(main, filter);
    }

    /** Gives the device memory, which Boost Device, the first tab, shows. */
    public static void setMemory(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setMemoryInfo(info);
    }

    public static MainActivity openMain() {
        // 4L << 30 is 4 GiB and 1L << 30 is 1 GiB, so Boost Device shows 75 percent used and 3 GB
        // / 4 GB, as BoostDeviceFragmentTest expects.
        setMemory(4L << 30, 1L << 30);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Clicks the child of item_tabs at the given index, counting from 0, then drains the main
     * looper so the fragment change completes.
     */
    public static void tapTab(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.item_tabs)).getChildAt(index).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void idle() {
        // Runs only tasks that are already due on the main looper. Delayed tasks need idleFor
        // instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
