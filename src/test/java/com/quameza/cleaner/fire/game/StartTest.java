/*
 * launch asks the package manager for the app's launch intent and builds whatever activity it
 * names, so the tests follow the manifest rather than a hard-coded class. The first test advances
 * the main looper 2 seconds, takes the MainActivity intent the splash fired, and builds
 * MainActivity from it with 4 GB total and 1 GB free. The second test clicks the privacy link and
 * reads the policy text.
 */
package com.quameza.cleaner.fire.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameza.cleaner.fire.game.fragment.BoostDeviceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does (the README's start command runs this class): the
 * activity that the manifest marks MAIN/LAUNCHER, then MainActivity once the splash runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity", launcher);
        // asSubclass fails at once with ClassCastException if the launcher entry is not an
        // Activity.
        Class<? extends Activity> entry = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(entry, launcher).setup().get();
    }

    @Test
    public void launcherEntryOpensMainActivityOnBoostDevice() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // Appl must have built the database by the time the first activity exists.
        assertNotNull(Appl.getInstance().getDatabase());

        // This is exactly the splash delay of 2000 ms. Any shorter idle would leave no started
        // activity to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Memory must be set before MainActivity is built, because the first tab reads it as soon
        // as it is shown.
        Apps.setMemory(4L << 30, 1L << 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Apps.idle();
        TextView title = main.findViewById(R.id.item_title);
        assertEquals("Boost Device", title.getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BoostDeviceFragment);
        // Four tabs, indexes 0 to 3, which are the indexes Apps.tapTab is given elsewhere.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.item_tabs)).getChildCount());
        System.out.println("Started " + splash.getClass().getSimpleName() + ", then "
                + main.getClass().getSimpleName() + " on the tab \"" + title.getText() + "\"");
    }

    @Test
    public void privacyLinkOpensThePolicy() throws Exception {
        Activity splash = launch();
        splash.findViewById(R.id.item_privacy).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PoliticActivity.class.getName(), next.getComponent().getClassName());

        PoliticActivity politic = Robolectric.buildActivity(PoliticActivity.class, next).setup().get();
        ViewGroup content = politic.findViewById(android.R.id.content);
        // Expects the content's first child to be a container whose first child is the policy
        // TextView. A different layout makes these casts fail.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue(text.getText().toString().contains("shows ads"));
    }
}
