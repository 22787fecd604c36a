/*
 * Estimates the CPU temperature relative to the battery. After bindLooper, a runnable on that
 * looper reads thermal zone 0 and the sticky battery broadcast every 3 seconds and stores the CPU
 * reading minus the battery reading in whole degrees. offset is volatile, so getOffset can read it
 * from any thread while the looper thread writes it.
 */
package com.quameza.cleaner.fire.game.utils;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import com.quameza.cleaner.fire.game.Appl;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Keeps the difference between the CPU temperature and the battery temperature, so that the
 * battery reading plus getOffset gives the CPU temperature. The readings run on the bound looper.
 */
public class Temperature {
    private static final String CPU_FILE = "/sys/class/thermal/thermal_zone0/temp";
    private static final long PERIOD = 3000;

    private volatile int offset;
    private Handler handler;

    private final Runnable read = new Runnable() {
        @Override
        public void run() {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(CPU_FILE));
                int cpu;
                try {
                    // The kernel reports millidegrees, the battery tenths of a degree.
                    cpu = Integer.parseInt(reader.readLine().trim()) / 1000;
                } finally {
                    reader.close();
                }
                Intent battery = Appl.getInstance().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                // Example: a zone reading of 45000 gives cpu 45, and a battery extra of 312 gives
                // 31, so offset becomes 14; both divisions truncate. A missing temperature extra
                // counts as 0, and a null sticky intent throws, so the old offset stays.
                offset = cpu - battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
            } catch (Exception e) {
                // No reading this time: the last offset stays.
            }
            // The runnable reposts itself whether or not the reading worked, so readings continue
            // every PERIOD ms for as long as the looper runs.
            handler.postDelayed(this, PERIOD);
        }
    };

    /**
     * Nothing is read until this is called. The first reading is queued at once rather than after
     * PERIOD.
     */
    public void bindLooper(Looper looper) {
        handler = new Handler(looper);
        handler.post(read);
    }

    /**
     * Whole degrees to add to the battery temperature; 0 until both readings have been had.
     */
    public int getOffset() {
        return offset;
    }
}
