/*
 * Turns a Profile into an Unreal Engine UserCustom.ini file under the chosen edition's
 * Android/data folder on external storage, then reports the package name to the listener.
 * Resolution, FPS and MSAA positions are looked up in value tables, and the other positions are
 * written as the numbers themselves. The listener must be set before save is called, because save
 * calls it unconditionally after writing.
 */
package com.quameza.cleaner.fire.game.utils;

import android.content.Context;
import android.os.Environment;

import com.quameza.cleaner.fire.game.models.Profile;

import java.io.File;
import java.io.FileWriter;

/**
 * Writes a Profile as the game's user settings file, for the edition at the profile's position.
 */
public class Gfx {
    // The editions in the order of the version spinner.
    private static final String[] PACKAGES = {"com.tencent.ig", "com.pubg.krmobile", "com.vng.pubgmobile", "com.rekoo.pubgm"};
    /**
     * Path below the package's data folder; save joins the two as Android/data/<package>/<CONFIG>.
     */
    private static final String CONFIG = "files/UE4Game/ShadowTrackerExtra/ShadowTrackerExtra/Saved/Config/Android";
    // The values that the resolution, FPS and MSAA positions stand for; the other settings are
    // levels, written as their positions.
    private static final String[] SCALE = {"0.75", "1.0", "1.5"};
    private static final String[] FPS = {"30", "40", "60"};
    private static final String[] MSAA = {"1", "2", "4"};

    private OnSaveListener listener;

    // The settings go to shared storage, which needs nothing from the caller's context.
    public Gfx(Context context) {
    }

    public void setListener(OnSaveListener listener) {
        this.listener = listener;
    }

    public void save(Profile profile) throws Exception {
        // An out-of-range position throws here, before any file is touched. For example, position
        // 1 selects com.pubg.krmobile.
        String packageName = PACKAGES[profile.getPosition()];
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName + "/" + CONFIG);
        // The result of mkdirs is ignored. If the folder cannot be made, the FileWriter below
        // throws instead.
        dir.mkdirs();
        // FileWriter truncates any existing file, so each save replaces the whole settings file.
        FileWriter writer = new FileWriter(new File(dir, "UserCustom.ini"));
        try {
            writer.write("[UserCustom DeviceProfile]\n");
            // Example: spinnerGraphics 2 writes r.MobileContentScaleFactor=1.5. A bad index here
            // throws after the file is open; finally still closes the writer, and the listener is
            // not called.
            writer.write("+CVars=r.MobileContentScaleFactor=" + SCALE[profile.getSpinnerGraphics()] + "\n");
            writer.write("+CVars=t.MaxFPS=" + FPS[profile.getSpinnerFps()] + "\n");
            writer.write("+CVars=r.ShadowQuality=" + profile.getSpinnerShadows() + "\n");
            writer.write("+CVars=r.UserQualitySetting=" + profile.getSpinnerPresets() + "\n");
            writer.write("+CVars=r.UserStyleSetting=" + profile.getSpinnerStyles() + "\n");
            writer.write("+CVars=r.MobileMSAA=" + MSAA[profile.getSpinnerMSAA()] + "\n");
            writer.write("+CVars=r.BloomQuality=" + profile.getSpinnerBl() + "\n");
            writer.write("+CVars=r.DetailMode=" + profile.getSpinnerRe() + "\n");
            writer.write("+CVars=r.GPUVendorSetting=" + profile.getSpinnerGPU() + "\n");
            writer.write("+CVars=r.UserControlsSetting=" + profile.getSpinnerControls() + "\n");
        } finally {
            writer.close();
        }
        // Reached only after a complete write and close. Any exception goes to the caller instead.
        listener.onSuccess(packageName);
    }

    public interface OnSaveListener {
        void onSuccess(String packageName);
    }
}
