/*
 * Shows a form of graphics-setting spinners, fills it from a new Profile, and on the run button
 * asks the hosting MainActivity for permissions before passing the collected Profile to Gfx.save.
 * A listener on the preset spinner enables or disables the shadows, MSAA and styles spinners and
 * forces some selections. The profile field is shared: the click handler sets its position and
 * getProfile copies the spinner positions into it just before saving. Once Gfx reports success
 * through its listener, the same button is rewired to launch the package named in that callback.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.cleaner.fire.game.MainActivity;
import com.quameza.cleaner.fire.game.R;
import com.quameza.cleaner.fire.game.models.Profile;
import com.quameza.cleaner.fire.game.utils.Gfx;

public class GfxFragment extends Fragment {
    /**
     * These view fields are null until onCreateView binds them, so nothing may read them earlier.
     */
    @BindView(R.id.spinnerResolution)
    Spinner spinnerResolution;
    @BindView(R.id.spinnerFps)
    Spinner spinnerFps;
    @BindView(R.id.spinnerShadows)
    Spinner spinnerShadows;
    @BindView(R.id.spinnerPresets)
    Spinner spinnerPresets;
    @BindView(R.id.spinnerStyles)
    Spinner spinnerStyles;
    @BindView(R.id.spinnerMSAA)
    Spinner spinnerMSAA;
    @BindView(R.id.spinnerBl)
    Spinner spinnerBl;
    @BindView(R.id.spinnerRe)
    Spinner spinnerRe;
    @BindView(R.id.spinnerGPU)
    Spinner spinnerGPU;
    @BindView(R.id.spinnerControls)
    Spinner spinnerControls;
    /**
     * spinnerVersion is the one spinner getProfile skips; its position reaches the profile only
     * through setPosition in the click handler.
     */
    @BindView(R.id.spinnerVersion)
    Spinner spinnerVersion;

    /**
     * The button has two roles: it saves settings until Gfx reports success, then it launches the
     * game.
     */
    @BindView(R.id.run)
    AppCompatButton accept;

    /**
     * A single instance is made in onActivityCreated and is changed in place by the click handler
     * and getProfile, so every save gets that same object.
     */
    private Profile profile;

    private Gfx gfx;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gfx, container, false);
        // Binding here is what lets onActivityCreated use the spinners; without it each field
        // access there would throw a NullPointerException.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        spinnerPresets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This reads the spinner's own selected position, which is the same value as the
                // position argument.
                switch (spinnerPresets.getSelectedItemPosition()) {
                    // Preset 0 locks shadows, resets them to the first entry, and unlocks MSAA and
                    // styles.
                    case 0: {
                        spinnerShadows.setEnabled(false);
                        spinnerShadows.setClickable(false);

                        spinnerMSAA.setEnabled(true);
                        spinnerMSAA.setClickable(true);
                        spinnerStyles.setEnabled(true);
                        spinnerStyles.setClickable(true);
                        spinnerShadows.setSelection(0);
                        break;
                    }
                    // Preset 1 only locks shadows; it keeps their current selection and leaves
                    // MSAA and styles as they are.
                    case 1: {
                        spinnerShadows.setEnabled(false);
                        spinnerShadows.setClickable(false);
                        break;
                    }
                    case 2: {
                        spinnerShadows.setEnabled(true);
                        spinnerShadows.setClickable(true);
                        spinnerMSAA.setEnabled(true);
                        spinnerMSAA.setClickable(true);
                        spinnerStyles.setEnabled(true);
                        spinnerStyles.setClickable(true);
                        break;
                    }
                    // Preset 3 only unlocks shadows. Positions with no case below change nothing.
                    case 3: {
                        spinnerShadows.setEnabled(true);
                        spinnerShadows.setClickable(true);
                        break;
                    }
                    // Presets 4 to 6 unlock all three spinners and force spinnerRe to index 2 and
                    // spinnerBl to index 1, so those adapters need at least three and two entries.
                    case 4:
                    case 5:
                    case 6: {
                        spinnerShadows.setEnabled(true);
                        spinnerShadows.setClickable(true);
                        spinnerMSAA.setEnabled(true);
                        spinnerMSAA.setClickable(true);
                        spinnerStyles.setEnabled(true);
                        spinnerStyles.setClickable(true);

                        spinnerRe.setSelection(2);
                        spinnerBl.setSelection(1);
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each time the activity is created the form starts again from a new profile, not from a
        // saved one.
        profile = new Profile(0, "0.13.0");

        spinnerGPU.setSelection(profile.getSpinnerGPU());
        spinnerBl.setSelection(profile.getSpinnerBl());
        spinnerControls.setSelection(profile.getSpinnerControls());
        spinnerFps.setSelection(profile.getSpinnerFps());
        spinnerResolution.setSelection(profile.getSpinnerGraphics());
        spinnerMSAA.setSelection(profile.getSpinnerMSAA());
        // The preset listener is already registered, so when it handles this selection, presets 4
        // to 6 overwrite the Bl and Re positions set on the lines around it.
        spinnerPresets.setSelection(profile.getSpinnerPresets());
        spinnerRe.setSelection(profile.getSpinnerRe());
        spinnerShadows.setSelection(profile.getSpinnerShadows());
        spinnerStyles.setSelection(profile.getSpinnerStyles());

        gfx = new Gfx(getActivity());
        // The listener is attached before any click can call save, so a success callback cannot
        // arrive without a handler.
        gfx.setListener(new Gfx.OnSaveListener() {
            @Override
            public void onSuccess(final String packageName) {
                // After a successful save the button no longer saves; settings can be saved again
                // only after onActivityCreated runs again and restores the save handler.
                accept.setText("Launch Game");
                accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher entry, so that case shows a toast.
                        if(intent != null) {
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), "Game launch error", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });

        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = spinnerVersion.getSelectedItemPosition();
                profile.setPosition(pos);

                // The cast requires the host to be MainActivity; any other activity throws a
                // ClassCastException here.
                final MainActivity activity = (MainActivity) getActivity();
                // Saving runs only after permission is granted; on failure nothing happens and the
                // button keeps its save role.
                activity.enablePermissions(activity, new MainActivity.PermissionListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            // getProfile runs in the permission callback, so it reads the spinners
                            // as they are then, not as they were at the click.
                            gfx.save(getProfile());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Error writing settings", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure() {

                    }
                });


            }
        });


    }

    /**
     * Copies ten spinner positions into the shared profile and returns that same instance; the
     * views must be bound first.
     */
    public Profile getProfile() {
        profile.setSpinnerShadows(spinnerShadows.getSelectedItemPosition());
        profile.setSpinnerBl(spinnerBl.getSelectedItemPosition());
        profile.setSpinnerControls(spinnerControls.getSelectedItemPosition());
        profile.setSpinnerFps(spinnerFps.getSelectedItemPosition());
        profile.setSpinnerGraphics(spinnerResolution.getSelectedItemPosition());
        profile.setSpinnerMSAA(spinnerMSAA.getSelectedItemPosition());
        profile.setSpinnerPresets(spinnerPresets.getSelectedItemPosition());
        profile.setSpinnerRe(spinnerRe.getSelectedItemPosition());
        profile.setSpinnerStyles(spinnerStyles.getSelectedItemPosition());
        profile.setSpinnerGPU(spinnerGPU.getSelectedItemPosition());
        return profile;
    }


}
