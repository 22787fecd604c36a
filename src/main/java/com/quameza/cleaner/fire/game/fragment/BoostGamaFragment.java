/*
 * Lists stored game packages in a four-column grid. On tapping one it kills background processes
 * of the other non-system apps, waits, then launches the chosen game. When the table is empty at
 * start it is seeded with a fixed list of package names. The floating button opens a dialog of
 * installed non-system apps not yet stored; picking one stores it and refreshes the grid. getList
 * shows only stored packages that are also installed, so seeded games that are absent stay hidden.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameza.cleaner.fire.game.Appl;
import com.quameza.cleaner.fire.game.MainActivity;
import com.quameza.cleaner.fire.game.R;
import com.quameza.cleaner.fire.game.adapters.AppAdapter;
import com.quameza.cleaner.fire.game.database.App;

import java.util.ArrayList;
import java.util.List;

public class BoostGamaFragment extends Fragment {
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	private StaggeredGridLayoutManager layoutManager;

	private AppAdapter appAdapter;
	/**
	 * Stored apps that are also installed; getList rebuilds it and hands it to the adapter by
	 * reference.
	 */
	private List<App> installedApplications;
	/**
	 * The most recent add dialog, dismissed once a pick is made.
	 */
	private AlertDialog dialog;
	/**
	 * Rows read or seeded at start; add appends picks here, but the grid is built by getList from
	 * the database.
	 */
	private List<App> apps;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_boost_game, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		apps = Appl.getInstance().getDatabase().getFavoriteDao().getAll();
		// Seeding happens only when the table is empty.
		if (apps == null || apps.size() == 0) {
			apps = new ArrayList<>();
			apps.add(new App("com.mojang.minecraftpe"));
			apps.add(new App("com.nianticlabs.pokemongo"));
			apps.add(new App("com.moonactive.coinmaster"));
			apps.add(new App("com.supercell.clashroyale"));
			apps.add(new App("com.supercell.clashofclans"));
			apps.add(new App("com.supercell.brawlstars"));
			apps.add(new App("com.dts.freefireth"));
			apps.add(new App("com.gameinsight.gobandroid"));
			apps.add(new App("com.futureplay.battleground"));
			apps.add(new App("com.playrix.gardenscapes"));
			apps.add(new App("com.playrix.homescapes"));
			apps.add(new App("com.netmarble.lin2ws"));
			apps.add(new App("com.tencent.ig"));
			apps.add(new App("net.wargaming.wot.blitz"));
			apps.add(new App("com.com2us.smon.normal.freefull.google.kr.android.common"));
			apps.add(new App("com.ea.game.nfs14_row"));
			apps.add(new App("com.roblox.client"));
			// One transaction per app; with REPLACE, a name already stored is overwritten rather
			// than duplicated.
			for (App app : apps) {
				Appl.getInstance().getDatabase().getFavoriteDao().insert(app);
			}
		}
		appAdapter = new AppAdapter(getActivity());
		appAdapter.setListener(new AppAdapter.OnClickListener() {
			@Override
			public void onClick(String packageName) {

				MainActivity mainActivity = (MainActivity) getActivity();
				mainActivity.showProgress("boosting...");
				List<ApplicationInfo> lAllApps = getActivity().getPackageManager().getInstalledApplications(0);

				ActivityManager mActivityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
				for (ApplicationInfo packageInfo : lAllApps) {
					// contains, not equals: tapping "com.a.b" also spares an installed "com.a",
					// since "com.a.b" contains it.
					if (!packageName.contains(packageInfo.packageName)
							&& !getActivity().getPackageName().contains(packageInfo.packageName)
							&& (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)
						mActivityManager.killBackgroundProcesses(packageInfo.packageName);
				}
				// The launch waits 5000 ms after the kills, with the progress shown meanwhile. If
				// there is no launch intent, only the progress is hidden. The task goes through the
				// activity, so it still launches if this tab is left meanwhile.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mainActivity.hideProgress();
						Intent launchIntent = mainActivity.getPackageManager().getLaunchIntentForPackage(packageName);
						if (launchIntent != null) {
							mainActivity.startActivity(launchIntent);
							Appl.getInstance().showInter2();
							Appl.getInstance().setNotification(mainActivity.getString(R.string.app_name),"Boost the game!");
						}
					}
				}, 5000);
			}
		});
		// Four spans per row, stacked vertically.
		layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(appAdapter);
		// Runs after the adapter is created, since getList calls appAdapter.setList.
		getList();
	}

	@OnClick(R.id.item_float)
	public void add() {
		((MainActivity) getActivity()).showProgress(null);
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_add, null, false);
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		AppAdapter appAdapter = new AppAdapter(getActivity());
		appAdapter.setListener(new AppAdapter.OnClickListener() {
			@Override
			public void onClick(String packageName) {
				App app = new App(packageName);
				Appl.getInstance().getDatabase().getFavoriteDao().insert(app);
				// Appended to the field list, while the grid itself is rebuilt from the database
				// by getList.
				apps.add(app);
				// Dismissing fires the OnDismissListener, which hides the progress.
				dialog.dismiss();
				getList();
			}
		});

		// A local list shadowing the field: only the dialog's candidates.
		List<App> apps = new ArrayList<>();
		List<ApplicationInfo> installedApplications = getActivity().getPackageManager().getInstalledApplications(0);
		for (ApplicationInfo packageInfo : installedApplications) {
			if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
				// One query per installed non-system app; packages already stored are left out.
				App app = Appl.getInstance().getDatabase().getFavoriteDao().getItem(packageInfo.packageName);
				if (app == null) {
					apps.add(new App(packageInfo.packageName));
				}
			}
		}
		appAdapter.setList(apps);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setAdapter(appAdapter);
		dialog = new AlertDialog.Builder(getActivity())
				.setView(view)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						((MainActivity) getActivity()).hideProgress();
					}
				}).show();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	private void getList() {
		installedApplications = new ArrayList<>();
		// The local shadows the field, so the loop adds to the field through this.
		List<ApplicationInfo> installedApplications = getActivity().getPackageManager().getInstalledApplications(0);
		for (ApplicationInfo packageInfo : installedApplications) {
			// The grid follows PackageManager order, not the order of insertion.
			App app = Appl.getInstance().getDatabase().getFavoriteDao().getItem(packageInfo.packageName);
			if (app != null) {
				this.installedApplications.add(app);
			}
		}
		appAdapter.setList(this.installedApplications);
	}

	@Override
	public void onDestroy() {
		((MainActivity) getActivity()).hideProgress();
		super.onDestroy();
	}
}
