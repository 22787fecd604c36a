/*
 * Binds MainActivity's seven annotated view fields by id and clears them on unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and the message names
 * the field. unbind nulls each field and throws IllegalStateException on a second call.
 */
package com.quameza.cleaner.fire.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.layoutTabs = Utils.findRequiredViewAsType(source, R.id.item_tabs, "field 'layoutTabs'", LinearLayout.class);
    // item_title is also used inside each inflated tab item. Binding happens before any tabs are
    // added, so this finds the activity's own title view.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'textTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'webView'", WebView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", FrameLayout.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'textProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mAdView = null;
    target.layoutTabs = null;
    target.textTitle = null;
    target.webView = null;
    target.layoutProgress = null;
    target.textProgress = null;
  }
}
