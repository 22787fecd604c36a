/*
 * Main screen with a toolbar title, a banner ad, a row of four tabs that each swap one fragment
 * into content_frame, a progress overlay drawn by a WebView, and a storage-permission helper.
 * onCreate builds the TabMenu list, then createTabs(0) inflates the tab row and, through setMenu,
 * loads the first fragment. Every tap rebuilds the whole row with the tapped id. Each creation
 * also reschedules the app timer and clears the launcher badge. showProgress, hideProgress and
 * enablePermissions are public entry points.
 */
package com.quameza.cleaner.fire.game;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.cleaner.fire.game.fragment.BoostDeviceFragment;
import com.quameza.cleaner.fire.game.fragment.BoostGamaFragment;
import com.quameza.cleaner.fire.game.fragment.GfxFragment;
import com.quameza.cleaner.fire.game.fragment.TemperatureFragment;
import com.quameza.cleaner.fire.game.models.TabMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.adView)
    AdView mAdView;
    @BindView(R.id.item_tabs)
    LinearLayout layoutTabs;
    @BindView(R.id.item_title)
    TextView textTitle;
    @BindView(R.id.item_progress)
    WebView webView;
    @BindView(R.id.layout_progress)
    FrameLayout layoutProgress;
    @BindView(R.id.progress_text)
    TextView textProgress;

    private List<TabMenu> list;
    /**
     * Kept as a field because the Runnable posted in setMenu reads it later, and a second setMenu
     * before that Runnable runs replaces it.
     */
    Fragment fragment;
    /**
     * The TabMenu currently checked. setMenu unchecks it before checking a new one, and the
     * TabMenu objects in list outlive each rebuild of the tab views.
     */
    private TabMenu selectItem;
    private SharedPreferences preferences;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Shows nothing unless Appl's first interstitial has already finished loading.
        Appl.getInstance().showInter1();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        layoutTabs.setVisibility(View.VISIBLE);


        setSupportActionBar(toolbar);

        // Ids 0 to 3 must match the cases in setMenu; a tab whose id has no case loads no
        // fragment.
        list = new ArrayList<>();

        list.add(new TabMenu(0, R.mipmap.boost_icon, "Boost Device"));
        list.add(new TabMenu(1, R.mipmap.game_icon, "Game Boost"));
        list.add(new TabMenu(2, R.mipmap.gfx_icon, "GFX"));
        list.add(new TabMenu(3, R.mipmap.temp_icon, "Temperature"));


        // Highlights Boost Device and, through setMenu, loads its fragment.
        createTabs(0);

        // setTimer cancels before scheduling, so each creation of this activity pushes the
        // reminder back to its full delay.
        Appl.getInstance().setTimer();

        // Clears the launcher badge count that JobSchedulerService sets.
        ShortcutBadger.removeCount(this);

        Appl.getInstance().showInter1();

    }

    /**
     * The background colour is set before loading so the overlay matches the theme while the
     * bundled page loads.
     */
    public void showProgress(String title) {
        textProgress.setText(title);
        layoutProgress.setVisibility(View.VISIBLE);
        webView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        webView.loadUrl("file:///android_asset/progress.html");
    }

    public void hideProgress() {
        webView.stopLoading();
        layoutProgress.setVisibility(View.GONE);
    }

    /**
     * Rebuilds all tab views instead of recolouring them. The matching id calls setMenu, so even
     * tapping the selected tab builds a fresh fragment. An id with no match highlights nothing and
     * leaves the fragment unchanged.
     */
    private void createTabs(int id) {
        layoutTabs.removeAllViews();

        int selectColor = getResources().getColor(R.color.colorSelectTab);
        int color = getResources().getColor(R.color.colorWhite);
        int redColor = getResources().getColor(R.color.colorAccent);

        for (TabMenu menu : list) {
            View item = LayoutInflater.from(this).inflate(R.layout.item_tab, layoutTabs, false);

            ImageView image = item.findViewById(R.id.item_image);
            TextView title = item.findViewById(R.id.item_title);
            title.setText(menu.getTitle());


            image.setImageResource(menu.getIcon());

            if (menu.getId() == id) {
                title.setTextColor(selectColor);
                image.setColorFilter(selectColor);
                setMenu(menu);
            } else {
                title.setTextColor(color);
                image.setColorFilter(color);
            }

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ask for a rating once, the first time the game boost tab is opened
                    if (preferences.getBoolean("first", true)&&menu.getId()==1) {
                        preferences.edit().putBoolean("first", false).apply();
                        new AlertDialog.Builder(MainActivity.this)
                                .setTitle(R.string.app_name)
                                .setMessage("Like the app? Rate it!")
                                .setPositiveButton("rate", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        String appPackageName = getPackageName();
                                        try {
                                            // The market scheme opens a store app; if no activity
                                            // handles it, the web page is opened instead.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                    }
                                })
                                .setNegativeButton("not now", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    }
                    // Runs right after the dialog is shown, so the fragment switch happens behind
                    // it.
                    createTabs(menu.getId());
                }
            });

            layoutTabs.addView(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Each call creates a new fragment instance, so the previous tab's fragment state is not kept.
     */
    public void setMenu(TabMenu item) {
        fragment = null;
        switch (item.getId()) {
            case 0:
                fragment = new BoostDeviceFragment();
                break;
            case 1:
                fragment = new BoostGamaFragment();
                break;
            case 2:
                fragment = new GfxFragment();
                break;
            case 3:
                fragment = new TemperatureFragment();
                break;
        }

        if (fragment != null) {
            textTitle.setText(item.getTitle());
            if (selectItem != null) {
                selectItem.setChecked(false);
            }
            selectItem = item;
            selectItem.setChecked(true);

            // Posting defers the transaction until the current main-thread work, such as onCreate,
            // finishes. commitAllowingStateLoss lets it run even after state was saved, in which
            // case the change can be lost on restore.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content_frame, fragment)
                            .commitAllowingStateLoss();
                }
            });
        }
    }

    /**
     * Set only when a request is actually made, and replaced by a later enablePermissions call.
     */
    private PermissionListener permissionListener;
    private final int PERMISSION_REQUEST_CODE = 111;

    private List<String> permissionList;

    /**
     * If storage write is already granted, onSuccess runs immediately. Otherwise the system dialog
     * is requested and the outcome arrives later through onRequestPermissionsResult.
     */
    public void enablePermissions(Context context, PermissionListener listener) {
        permissionList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        String[] permissions = new String[permissionList.size()];
        for (int i = 0; i < permissionList.size(); i++) {
            permissions[i] = permissionList.get(i);
        }
        if (permissions.length > 0) {
            permissionListener = listener;
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            listener.onSuccess();
        }
    }

    /**
     * The outcome comes from re-checking the permission rather than from grantResults, so a
     * cancelled request with empty arrays reports failure unless the permission is already held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean success = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            if (success) {
                if (permissionListener != null) {
                    permissionListener.onSuccess();
                }
            } else {
                if (permissionListener != null) {
                    permissionListener.onFailure();
                }
            }
        }
    }

    /**
     * For each request that reaches onRequestPermissionsResult with this code, exactly one of
     * these is called.
     */
    public interface PermissionListener {
        void onSuccess();

        void onFailure();
    }
}
