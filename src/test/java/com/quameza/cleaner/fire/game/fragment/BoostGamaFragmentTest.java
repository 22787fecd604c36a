/*
 * Tests the game boost tab and its AppAdapter. openGameBoost opens tab 1 and dismisses the rating
 * dialog that the first visit shows. tile finds a grid row by its title, which Apps.install sets
 * to the package name. The tests cover which installed apps are listed, adding an app from the add
 * dialog, boosting and launching a game even after the tab is left, and that a recycled row bound
 * to an uninstalled package keeps nothing from its previous binding.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.cleaner.fire.game.Appl;
import com.quameza.cleaner.fire.game.Apps;
import com.quameza.cleaner.fire.game.MainActivity;
import com.quameza.cleaner.fire.game.R;
import com.quameza.cleaner.fire.game.adapters.AppAdapter;
import com.quameza.cleaner.fire.game.database.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoostGamaFragmentTest {

    private static MainActivity openGameBoost() {
        MainActivity activity = Apps.openMain();
        Apps.tapTab(activity, 1);
        // The first visit to tab 1 shows the rating dialog, and dismissing it keeps it from
        // covering the grid.
        ShadowDialog.getLatestDialog().dismiss();
        Apps.idle();
        return activity;
    }

    /**
     * Looks only at attached children, so the tile must be laid out on screen. Otherwise it throws
     * an AssertionError naming the package.
     */
    private static View tile(RecyclerView grid, String packageName) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (packageName.equals(((TextView) tile.findViewById(R.id.item_title)).getText().toString())) {
                return tile;
            }
        }
        throw new AssertionError(packageName + " has no tile");
    }

    @Test
    public void showsInstalledStoredGamesAndAddsAnotherApp() {
        Apps.install("com.tencent.ig");
        Apps.install("com.roblox.client");
        Apps.install("com.example.other");
        MainActivity activity = openGameBoost();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Only two of the three installed packages are listed at first; com.example.other is not,
        // which leaves it free to be added next.
        assertEquals(2, grid.getAdapter().getItemCount());

        activity.findViewById(R.id.item_float).performClick();
        Apps.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking an app in the dialog must store it, close the dialog and refresh the grid, all
        // of which is checked below.
        tile((RecyclerView) dialog.findViewById(R.id.recycler_view), "com.example.other").performClick();
        Apps.idle();

        assertFalse(dialog.isShowing());
        assertNotNull(Appl.getInstance().getDatabase().getFavoriteDao().getItem("com.example.other"));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_progress).getVisibility());
    }

    @Test
    public void tappingAGameKillsOtherAppsThenLaunchesItAndNotifies() {
        Apps.install("com.tencent.ig");
        Apps.install("com.example.other");
        MainActivity activity = openGameBoost();
        tile((RecyclerView) activity.findViewById(R.id.recycler_view), "com.tencent.ig").performClick();

        // Immediately after the tap, the progress text reads boosting... and the other app has
        // already been killed, before any delay runs.
        assertEquals("boosting...", Apps.text(activity, R.id.progress_text));
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.other", shadowOf(manager).getBackgroundPackage());

        // Five seconds of main-looper time runs the delayed launch, and the launched intent must
        // target the game's package.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.ig", launched.getComponent().getPackageName());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_progress).getVisibility());
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The boost notification is the first one posted in this test.
        assertEquals("Boost the game!", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void gameStillLaunchesWhenTheTabIsLeftDuringTheBoost() {
        Apps.install("com.tencent.ig");
        MainActivity activity = openGameBoost();
        tile((RecyclerView) activity.findViewById(R.id.recycler_view), "com.tencent.ig").performClick();
        // Leaving for tab 2 during the delay must not cancel the launch.
        Apps.tapTab(activity, 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("com.tencent.ig", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void rowOfAnUninstalledAppKeepsNothingOfTheRowBoundBefore() {
        Apps.install("com.tencent.ig");
        MainActivity activity = Apps.openMain();
        // Builds the adapter outside any RecyclerView and binds one holder twice, first to an
        // installed game and then to a missing package, as happens when a row is recycled.
        AppAdapter adapter = new AppAdapter(activity);
        adapter.setList(Arrays.asList(new App("com.tencent.ig"), new App("com.example.gone")));
        AppAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        // After the second bind the title is empty, the image is cleared and the click listener is
        // gone, so nothing from com.tencent.ig remains.
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.item_title)).getText().toString());
        assertNull(((ImageView) holder.itemView.findViewById(R.id.item_image)).getDrawable());
        assertFalse(holder.itemView.hasOnClickListeners());
    }
}
