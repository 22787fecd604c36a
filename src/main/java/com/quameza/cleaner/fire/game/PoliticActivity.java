/*
 * Shows the activity_politic layout and nothing else; the bind call attaches any ButterKnife
 * bindings generated for this class.
 */
package com.quameza.cleaner.fire.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class PoliticActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politic);
        ButterKnife.bind(this);

    }
}
