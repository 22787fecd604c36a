/*
 * Drives the graphics tab of the main activity under Robolectric and checks what the Run button
 * does: it writes the chosen spinner values as console variables into the game's UserCustom.ini on
 * external storage, then relabels itself so the next click launches the game. openGfx opens the
 * activity and taps tab 2. select sets a spinner and idles the looper so that its selection
 * listener has run before anything is asserted. Further tests cover presets that lock or fill
 * other spinners, a refused storage permission, and a write that fails.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.Button;
import android.widget.Spinner;

import com.quameza.cleaner.fire.game.Apps;
import com.quameza.cleaner.fire.game.MainActivity;
import com.quameza.cleaner.fire.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GfxFragmentTest {
    /**
     * Path that the fragment is expected to write; the tests read it back or check that it is
     * absent.
     */
    private static File settings() {
        return new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.tencent.ig/files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android/UserCustom.ini");
    }

    private static MainActivity openGfx() {
        MainActivity activity = Apps.openMain();
        Apps.tapTab(activity, 2);
        return activity;
    }

    private static void select(MainActivity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
        Apps.idle();
    }

    @Test
    public void runSavesTheSettingsThenLaunchesTheGame() throws Exception {
        // Granted before the click, so Run saves at once instead of first asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = openGfx();
        // Per the asserts below, FPS position 2 is saved as t.MaxFPS=60 and MSAA position 1 as
        // r.MobileMSAA=2.
        select(activity, R.id.spinnerFps, 2);
        select(activity, R.id.spinnerMSAA, 1);
        Button run = activity.findViewById(R.id.run);
        run.performClick();

        String saved = new String(Files.readAllBytes(settings().toPath()), StandardCharsets.UTF_8);
        assertTrue(saved.startsWith("[UserCustom DeviceProfile]\n"));
        assertTrue(saved.contains("+CVars=t.MaxFPS=60\n"));
        assertTrue(saved.contains("+CVars=r.MobileMSAA=2\n"));
        assertEquals("Launch Game", run.getText().toString());

        // The game's package is not installed yet, so the launch fails with a toast; after
        // Apps.install the same click starts an activity in that package.
        run.performClick();
        assertEquals("Game launch error", ShadowToast.getTextOfLatestToast());
        Apps.install("com.tencent.ig");
        run.performClick();
        assertEquals("com.tencent.ig", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void presetsLockOrSetTheOtherSpinners() {
        MainActivity activity = openGfx();
        Spinner shadows = activity.findViewById(R.id.spinnerShadows);
        // Preset 0 locks the shadows spinner and puts it back to 0 even though it was set to 1 by
        // hand; preset 5 unlocks it and moves other spinners to fixed positions.
        select(activity, R.id.spinnerPresets, 2);
        select(activity, R.id.spinnerShadows, 1);
        select(activity, R.id.spinnerPresets, 0);
        assertFalse(shadows.isEnabled());
        assertEquals(0, shadows.getSelectedItemPosition());

        select(activity, R.id.spinnerPresets, 5);
        assertTrue(shadows.isEnabled());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinnerRe)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinnerBl)).getSelectedItemPosition());
    }

    @Test
    public void refusedPermissionChangesNothingAndAFailedWriteIsReported() throws Exception {
        MainActivity activity = openGfx();
        Button run = activity.findViewById(R.id.run);
        // Without the permission the click only requests it. The denied result is delivered by
        // hand with request code 111, and nothing is written, relabelled or toasted.
        run.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(settings().exists());
        assertEquals("Run", run.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A file where the game's folder belongs makes the write fail.
        File gameFolder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.ig");
        gameFolder.getParentFile().mkdirs();
        assertTrue(gameFolder.createNewFile());
        // The grant is made before the granted result is delivered, so the save goes ahead and
        // hits the blocked path; the failure is toasted and the label stays Run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Error writing settings", ShadowToast.getTextOfLatestToast());
        assertEquals("Run", run.getText().toString());
    }
}
