/*
 * Wires TemperatureFragment's four text views and its button to the views with matching ids, and
 * sets them back to null on unbind. A second unbind throws.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quameza.cleaner.fire.game.R;

public class TemperatureFragment_ViewBinding implements Unbinder {
  private TemperatureFragment target;

  @UiThread
  public TemperatureFragment_ViewBinding(TemperatureFragment target, View source) {
    this.target = target;

    target.textTemperature = Utils.findRequiredViewAsType(source, R.id.item_temperature, "field 'textTemperature'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.item_text_temp_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.item_text_temp_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.item_text_temp_3, "field 'text3'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.item_optimize, "field 'button'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureFragment target = this.target;
    // target is cleared on the first call, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTemperature = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.button = null;
  }
}
