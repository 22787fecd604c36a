/*
 * Wires clicks on the item_privacy view to SplashActivity.privacy and removes that listener on
 * unbind. The view is kept in privacyView so unbind can detach it. A second unbind throws
 * IllegalStateException.
 */
package com.quameza.cleaner.fire.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View privacyView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_privacy, "method 'privacy'");
    privacyView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // calls privacy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.privacy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
