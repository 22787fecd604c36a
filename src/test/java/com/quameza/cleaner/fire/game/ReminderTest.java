/*
 * Checks both routes to the reminder. Opening MainActivity schedules job 1 eight hours ahead for
 * JobSchedulerService, and a BOOT_COMPLETED broadcast starts ExerciseIntentService. Each route
 * must end with notification 0, titled Error, with the text Increase device performance, opening
 * MainActivity when tapped.
 */
package com.quameza.cleaner.fire.game;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private static void assertReminderPosted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both routes must post under id 0. With any other id, getNotification returns null and
        // this helper fails.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Error", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Increase device performance", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void startSchedulesJobOneEightHoursAheadWhichNotifies() {
        Apps.openMain();
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job is looked up by id 1 directly, so the app must schedule it under that id.
        JobInfo job = scheduler.getPendingJob(1);
        assertEquals(TimeUnit.HOURS.toMillis(8), job.getMinLatencyMillis());
        assertEquals(JobSchedulerService.class.getName(), job.getService().getClassName());

        // false: the work is done when onStartJob returns, so the job is not held until a timeout.
        assertFalse(Robolectric.setupService(JobSchedulerService.class).onStartJob(null));
        assertReminderPosted();
    }

    @Test
    public void bootBroadcastStartsTheServiceWhichNotifies() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered through the main looper, so idle must run before the started
        // service is recorded.
        Apps.idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ExerciseIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself. The test builds the IntentService
        // and calls onHandleIntent on the test thread with the recorded intent, which carries the
        // write action.
        Robolectric.buildIntentService(ExerciseIntentService.class, started).create().get().onHandleIntent(started);
        assertReminderPosted();
    }
}
