/*
 * Shows the battery temperature plus an offset from the application object, read once a second by
 * a runnable that posts itself again on a Handler. Readings above 50 switch the texts and the
 * button to a "cooling needed" state, and the rest to a normal state. The cooling button stops the
 * polling, shows progress, and after five seconds shows a fixed reading. onDestroy hides the
 * progress and removes the polling runnable.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.cleaner.fire.game.Appl;
import com.quameza.cleaner.fire.game.MainActivity;
import com.quameza.cleaner.fire.game.R;

public class TemperatureFragment extends Fragment {

    @BindView(R.id.item_temperature)
    TextView textTemperature;
    @BindView(R.id.item_text_temp_1)
    TextView text1;
    @BindView(R.id.item_text_temp_2)
    TextView text2;
    @BindView(R.id.item_text_temp_3)
    TextView text3;
    @BindView(R.id.item_optimize)
    AppCompatButton button;

    /**
     * The polling runnable and the cooling delay share this handler, so removeCallbacks on it
     * stops the polling.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_temperature, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Polling starts once the views exist, because each run writes to them.
        handler.post(runnable);
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                Context context = Appl.getInstance().getApplicationContext();
                // A null receiver just returns the current sticky battery intent; if that is null,
                // the exception goes to the catch below.
                Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    // battery temperature is reported in tenths of a degree
                    int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
                    // With a raw 36 and an offset of 15 the value is 51, which counts as high.
                    int tempCorrected = temp + Appl.getInstance().temperature.getOffset();
                    // The test is strict, so exactly 50 still counts as normal.
                    if (tempCorrected > 50) {
                        setTempHigh();
                    } else {
                        setTempNormal();
                    }
                    textTemperature.setText(tempCorrected + "°C");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The repost sits outside the try, so the loop keeps running after a failed read until
            // removeCallbacks is called.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Polling is stopped and nothing here restarts it, so after cooling the shown value stays
     * fixed while this fragment lives.
     */
    public void cooling() {
        final MainActivity activity = (MainActivity) getActivity();
        activity.showProgress("cooling...");
        handler.removeCallbacks(runnable);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task is not removed in onDestroy, so this check skips the update
                // once the fragment is detached.
                if (getActivity() != null) {
                    textTemperature.setText("25.1°C");
                    setTempNormal();
                    activity.hideProgress();
                }
            }
        }, 5000);
    }

    /**
     * Runs on every normal poll, so the click handler is replaced once a second.
     */
    public void setTempNormal() {
        text1.setText("Normal temperature");
        text2.setText("CPU Temperature is good.");
        text3.setText("No overheating");
        button.setText("Cooled");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "Cooled!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setTempHigh() {
        text1.setText("Cooling needed!");
        text2.setText("CPU high temperature");
        text3.setText("Overheated");
        button.setText("Cool Down");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cooling();
            }
        });
    }


    @Override
    public void onDestroy() {
        ((MainActivity) getActivity()).hideProgress();
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
