/*
 * Hands every broadcast it receives, whatever the action, to ExerciseIntentService's
 * write-exercise action.
 */
package com.quameza.cleaner.fire.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BadgeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ExerciseIntentService.startActionWriteExercise(context);
    }
}
