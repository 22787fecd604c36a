/*
 * Handles one start action on the IntentService worker thread. It sets the launcher badge to 1 and
 * asks Appl to post the "Error" reminder notification.
 */
package com.quameza.cleaner.fire.game;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Started by BadgeReceiver and EnableReceiver; does what JobSchedulerService does for the
 * scheduled job.
 */
public class ExerciseIntentService extends IntentService {
    private static final String ACTION_WRITE_EXERCISE = "com.quameza.cleaner.fire.game.action.WRITE_EXERCISE";

    public ExerciseIntentService() {
        super("ExerciseIntentService");
    }

    public static void startActionWriteExercise(Context context) {
        Intent intent = new Intent(context, ExerciseIntentService.class);
        intent.setAction(ACTION_WRITE_EXERCISE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action is ignored, so only starts made through
        // startActionWriteExercise do any work. The badge is set to 1 rather than raised, so
        // repeated runs leave it at 1.
        if (intent != null && ACTION_WRITE_EXERCISE.equals(intent.getAction())) {
            ShortcutBadger.applyCount(this, 1);
            Appl.getInstance().setNotification("Error", "Increase device performance");
        }
    }
}
