/*
 * Butter Knife binding for BoostGamaFragment. It finds the recycler view, routes clicks on
 * item_float to add, and on unbind nulls the field and removes that listener. A second unbind
 * throws because the target is already cleared.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quameza.cleaner.fire.game.R;

public class BoostGamaFragment_ViewBinding implements Unbinder {
  private BoostGamaFragment target;

  private View view2131296352;

  @UiThread
  public BoostGamaFragment_ViewBinding(final BoostGamaFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is kept in view2131296352 only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.item_float, "method 'add'");
    view2131296352 = view;
    // Repeat clicks in quick succession are ignored, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostGamaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
