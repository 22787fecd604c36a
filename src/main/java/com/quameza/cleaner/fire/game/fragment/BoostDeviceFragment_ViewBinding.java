/*
 * Butter Knife binding for BoostDeviceFragment. The constructor finds the eight view fields and
 * routes clicks on the optimize button to killAll. unbind nulls those fields and detaches the
 * click listener. The button view is kept in a field only so that unbind can remove its listener.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.cleaner.fire.game.R;
import com.sdsmdg.harjot.crollerTest.Croller;

public class BoostDeviceFragment_ViewBinding implements Unbinder {
  private BoostDeviceFragment target;

  /**
   * Holds the item_optimize view from binding until unbind.
   */
  private View view2131296354;

  @UiThread
  public BoostDeviceFragment_ViewBinding(final BoostDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.croller = Utils.findRequiredViewAsType(source, R.id.croller, "field 'croller'", Croller.class);
    target.crollerOptimize = Utils.findRequiredViewAsType(source, R.id.croller_optimize, "field 'crollerOptimize'", Croller.class);
    target.textRam = Utils.findRequiredViewAsType(source, R.id.item_ram, "field 'textRam'", TextView.class);
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.item_percent, "field 'textPercent'", TextView.class);
    target.textOptimize = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'textOptimize'", TextView.class);
    target.textPercentOptimize = Utils.findRequiredViewAsType(source, R.id.item_percent_optimize, "field 'textPercentOptimize'", TextView.class);
    target.layoutOptimize = Utils.findRequiredViewAsType(source, R.id.layout_optimise, "field 'layoutOptimize'", LinearLayout.class);
    target.layoutRam = Utils.findRequiredViewAsType(source, R.id.layout_ram, "field 'layoutRam'", LinearLayout.class);
    // The quoted string names the bound method in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.item_optimize, "method 'killAll'");
    view2131296354 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls killAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.killAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostDeviceFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.croller = null;
    target.crollerOptimize = null;
    target.textRam = null;
    target.textPercent = null;
    target.textOptimize = null;
    target.textPercentOptimize = null;
    target.layoutOptimize = null;
    target.layoutRam = null;

    // Detaching the listener stops a later tap from calling killAll on a fragment whose view
    // fields are now null.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
