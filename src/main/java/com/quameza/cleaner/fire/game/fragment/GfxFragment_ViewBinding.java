/*
 * Wires GfxFragment's eleven spinner fields and its button to the views with matching ids in the
 * given layout, then sets all of them back to null on unbind. One instance serves one binding: a
 * second unbind throws.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.cleaner.fire.game.R;

public class GfxFragment_ViewBinding implements Unbinder {
  private GfxFragment target;

  @UiThread
  public GfxFragment_ViewBinding(GfxFragment target, View source) {
    this.target = target;

    target.spinnerResolution = Utils.findRequiredViewAsType(source, R.id.spinnerResolution, "field 'spinnerResolution'", Spinner.class);
    target.spinnerFps = Utils.findRequiredViewAsType(source, R.id.spinnerFps, "field 'spinnerFps'", Spinner.class);
    target.spinnerShadows = Utils.findRequiredViewAsType(source, R.id.spinnerShadows, "field 'spinnerShadows'", Spinner.class);
    target.spinnerPresets = Utils.findRequiredViewAsType(source, R.id.spinnerPresets, "field 'spinnerPresets'", Spinner.class);
    target.spinnerStyles = Utils.findRequiredViewAsType(source, R.id.spinnerStyles, "field 'spinnerStyles'", Spinner.class);
    target.spinnerMSAA = Utils.findRequiredViewAsType(source, R.id.spinnerMSAA, "field 'spinnerMSAA'", Spinner.class);
    target.spinnerBl = Utils.findRequiredViewAsType(source, R.id.spinnerBl, "field 'spinnerBl'", Spinner.class);
    target.spinnerRe = Utils.findRequiredViewAsType(source, R.id.spinnerRe, "field 'spinnerRe'", Spinner.class);
    target.spinnerGPU = Utils.findRequiredViewAsType(source, R.id.spinnerGPU, "field 'spinnerGPU'", Spinner.class);
    target.spinnerControls = Utils.findRequiredViewAsType(source, R.id.spinnerControls, "field 'spinnerControls'", Spinner.class);
    target.spinnerVersion = Utils.findRequiredViewAsType(source, R.id.spinnerVersion, "field 'spinnerVersion'", Spinner.class);
    // The view with id run is stored in the field named accept.
    target.accept = Utils.findRequiredViewAsType(source, R.id.run, "field 'accept'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GfxFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the twelve fields stops the fragment from keeping the old view tree alive.
    target.spinnerResolution = null;
    target.spinnerFps = null;
    target.spinnerShadows = null;
    target.spinnerPresets = null;
    target.spinnerStyles = null;
    target.spinnerMSAA = null;
    target.spinnerBl = null;
    target.spinnerRe = null;
    target.spinnerGPU = null;
    target.spinnerControls = null;
    target.spinnerVersion = null;
    target.accept = null;
  }
}
