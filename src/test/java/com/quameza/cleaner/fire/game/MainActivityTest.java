/*
 * Checks MainActivity's tab bar and its rating prompt under Robolectric. The first test switches
 * to tab 2 and expects GfxFragment, the GFX title, and the select colour on that tab only. The
 * first visit to tab 1 shows one rating dialog whose positive button opens the market URI, and
 * later visits show no further dialog. The second test makes only the web store page resolvable
 * and expects the rating to open that page instead.
 */
package com.quameza.cleaner.fire.game;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameza.cleaner.fire.game.fragment.GfxFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the text colour of a tab's item_title, which is how the selected tab is told apart
     * from the others.
     */
    private static int titleColor(MainActivity activity, int tab) {
        ViewGroup item = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.item_tabs)).getChildAt(tab);
        return ((TextView) item.findViewById(R.id.item_title)).getCurrentTextColor();
    }

    @Test
    public void tabSwitchesFragmentTitleAndHighlightAndAsksForRatingOnce() {
        MainActivity activity = Apps.openMain();
        Apps.tapTab(activity, 2);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof GfxFragment);
        assertEquals("GFX", Apps.text(activity, R.id.item_title));
        assertEquals(activity.getResources().getColor(R.color.colorSelectTab), titleColor(activity, 2));
        assertEquals(activity.getResources().getColor(R.color.colorWhite), titleColor(activity, 0));
        // No dialog appears before tab 1 is visited, so the prompt is tied to that tab rather than
        // to any tab switch.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        Apps.tapTab(activity, 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        rating.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Apps.idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());

        // Switching away and back again must not show a second dialog, so the count stays at 1.
        Apps.tapTab(activity, 2);
        Apps.tapTab(activity, 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void ratingOpensTheWebPageWithoutAStoreApp() {
        MainActivity activity = Apps.openMain();
        // With checkActivities on, starting an intent that nothing resolves fails. The market URI
        // therefore cannot open, and only the registered https page can.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        Apps.tapTab(activity, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Apps.idle();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
