/*
 * Shows the splash layout and, each time the activity is resumed, schedules MainActivity to open
 * 2000 ms later on a main-thread handler. Pausing cancels that, so going to the policy screen and
 * coming back restarts the full wait.
 */
package com.quameza.cleaner.fire.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * The launcher entry. Opens MainActivity after a short delay, unless the privacy policy is open
 * on top of it then.
 */
public class SplashActivity extends AppCompatActivity {
    private final Handler handler = new Handler();

    private final Runnable openMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // finish removes the splash from the back stack, so Back from MainActivity does not
            // return to it.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(openMain, 2000);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(openMain);
        super.onPause();
    }

    void privacy() {
        startActivity(new Intent(this, PoliticActivity.class));
    }
}
