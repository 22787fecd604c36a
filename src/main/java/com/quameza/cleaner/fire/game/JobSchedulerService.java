package com.quameza.cleaner.fire.game;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;

import me.leolin.shortcutbadger.ShortcutBadger;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("tr", "start job");
        ShortcutBadger.applyCount(this, 1);
        Appl.getInstance().setNotification("Error", "Increase device performance");
        // false: the work above is done, so the job ends here and needs no jobFinished call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.e("tr", "stop job");
        // true asks the system to reschedule the job when it is stopped early.
        return true;
    }


}
