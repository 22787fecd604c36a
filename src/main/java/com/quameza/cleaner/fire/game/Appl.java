/*
 * Process-wide singleton that starts analytics, builds the Room database, hands a background
 * looper to the temperature helper and begins loading two interstitial ads when the process
 * starts. onCreate stores the instance in a static field, so getInstance returns null until it has
 * run. Receivers, the job service and activities reach setNotification, setTimer, showInter1,
 * showInter2 and getDatabase through that instance. setTimer arranges one delayed wake-up: on
 * Lollipop and later it schedules a job handled by JobSchedulerService, and on older releases it
 * sets an alarm that broadcasts an action built from the package name.
 */
package com.quameza.cleaner.fire.game;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.arch.persistence.room.Room;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.quameza.cleaner.fire.game.database.AppDatabase;
import com.quameza.cleaner.fire.game.utils.Temperature;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.util.concurrent.TimeUnit;

public class Appl extends Application {
    /**
     * Written once in onCreate and never cleared, so it stays valid for the life of the process.
     */
    private static Appl mInstance;
    private AppDatabase database;
    public Temperature temperature;
    /**
     * The same id is used to create the channel and to build each notification, so the two must
     * stay equal.
     */
    private static final String channelId = "boost_chanel";
    /**
     * Created lazily on the first notification on Android O and later, and only once per process
     * because of the null check in setNotification.
     */
    private NotificationChannel mChannel;
    private static final String channelName = "Channel boost";
    private NotificationManager notificationManager;
    private InterstitialAd inter1;
    private InterstitialAd inter2;

    public static synchronized Appl getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);


        // allowMainThreadQueries lets callers query from the UI thread, and
        // fallbackToDestructiveMigration drops and recreates the tables when the schema version
        // changes without a migration, which loses stored rows.
        database = Room.databaseBuilder(this,
                AppDatabase.class, "database")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();


        // This thread is never quit here, so it lives as long as the process.
        HandlerThread handlerThread = new HandlerThread("manager_thread", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        // getLooper returns null for a thread that has not started, so start must come first.
        Looper looper = handlerThread.getLooper();

        temperature = new Temperature();
        temperature.bindLooper(looper);

        // Every component reaches showInter1 or showInter2 only after this, whichever started
        // the process.
        initInter1();
        initInter2();
    }


    /**
     * Posts the app's single notification under id 0, so each call replaces the previous one.
     * Tapping it opens MainActivity and clears activities above it. Sound and vibration are turned
     * off both on the channel, which applies on O and later, and on the builder, which applies on
     * older releases.
     */
    public void setNotification(String title, String text) {

        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each call.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        // On O and later a notification needs an existing channel, so the channel is created
        // before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mChannel == null) {
            mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableVibration(false);
            mChannel.setVibrationPattern(null);
            mChannel.enableLights(false);
            mChannel.setSound(null, null);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setContentText(text);
        builder.setContentTitle(title);
        builder.setAutoCancel(true);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        builder.setContentIntent(contentIntent);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);

        builder.setPriority(Notification.PRIORITY_DEFAULT);
        // If notification 0 is still showing, a re-post updates it without alerting again.
        builder.setOnlyAlertOnce(true);
        builder.setSound(null);
        builder.setVibrate(null);
        Notification notification = builder.build();

        notificationManager.notify(0, notification);
    }

    /**
     * Cancels any pending timer before setting a new one, so repeated calls leave exactly one
     * pending and each call restarts the full delay.
     */
    public void setTimer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
            jobScheduler.cancel(1);
            ComponentName componentName = new ComponentName(this, JobSchedulerService.class);
            // Job id 1 is the same id cancelled above. Minimum latency and override deadline are
            // both 8 hours, so the job runs at about 8 hours whether or not an unmetered network
            // is available by then.
            JobInfo.Builder builder = new JobInfo.Builder(1, componentName)
                    .setMinimumLatency(TimeUnit.HOURS.toMillis(8))
                    .setOverrideDeadline(TimeUnit.HOURS.toMillis(8))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
            jobScheduler.schedule(builder.build());
        } else {
            // Before Lollipop a one-shot RTC alarm fires one day later. RTC does not wake the
            // device, so delivery can slip until it next wakes. An equal intent with request code
            // 0 matches the earlier PendingIntent, so cancel removes the old alarm.
            AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
            Intent intent = new Intent(getPackageName() + ".badge");
            PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);

            manager.cancel(pi);
            manager.set(AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1), pi);
        }
    }

    /**
     * Creates a new ad object and starts a load. A close triggers a reload, so an ad is ready
     * again for the next show. A failed load is only logged with its error code, and no retry
     * follows.
     */
    public void initInter1(){
        inter1 = new InterstitialAd(this);
        inter1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        inter1.loadAd(new AdRequest.Builder().build());
        inter1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("tr","failed add "+i);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                inter1.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * Does nothing unless a load has finished, so a call while loading or after a failure shows
     * nothing. inter1 is set in onCreate.
     */
    public void showInter1(){
        if (inter1.isLoaded()) {
            inter1.show();
        }
    }

    /**
     * Same lifecycle as initInter1, with a second ad unit whose loads and reloads are independent
     * of the first.
     */
    public void initInter2(){
        inter2 = new InterstitialAd(this);
        inter2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        inter2.loadAd(new AdRequest.Builder().build());
        inter2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("tr","failed add "+i);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                inter2.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    public void showInter2(){
        if (inter2.isLoaded()) {
           inter2.show();
        }
    }



    /**
     * Returns the single database built in onCreate, and main-thread queries on it are allowed.
     */
    public AppDatabase getDatabase() {
        return database;
    }
}
