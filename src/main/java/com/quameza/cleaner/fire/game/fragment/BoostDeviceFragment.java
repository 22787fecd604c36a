/*
 * Shows device RAM use as a percentage dial and "used / total" text. On tap it kills the
 * background processes of each installed non-system app other than this one. killAll collects
 * those apps and starts a Timer whose TimerKill task handles one app per 30 ms tick on the timer
 * thread. Each step posts a dial update to the UI thread, and the final step restores the memory
 * view, shows a toast and calls Appl.showInter2. showMemory reruns after every kill, so the
 * figures refresh as processes end.
 */
package com.quameza.cleaner.fire.game.fragment;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quameza.cleaner.fire.game.Appl;
import com.quameza.cleaner.fire.game.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BoostDeviceFragment extends Fragment {
	@BindView(R.id.croller)
	Croller croller;
	@BindView(R.id.croller_optimize)
	Croller crollerOptimize;
	@BindView(R.id.item_ram)
	TextView textRam;
	@BindView(R.id.item_percent)
	TextView textPercent;
	@BindView(R.id.item_text)
	TextView textOptimize;
	@BindView(R.id.item_percent_optimize)
	TextView textPercentOptimize;
	@BindView(R.id.layout_optimise)
	LinearLayout layoutOptimize;
	@BindView(R.id.layout_ram)
	LinearLayout layoutRam;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_boost_device, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		showMemory();
	}

	public void showMemory() {
		ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		long totalMem = mi.totalMem;
		long usedMem = totalMem - mi.availMem;
		// Multiplying before dividing keeps integer precision: total 4 GiB and 1 GiB available
		// give used 3 GiB, and 300 / 4 = 75.
		int percent = (int) ((usedMem * 100) / totalMem);
		textPercent.setText(String.valueOf(percent));
		croller.setProgress(percent);
		textRam.setText(getFileSize(usedMem) + " / " +
				getFileSize(totalMem));
	}

	/**
	 * Formats a byte count in 1024-based units, e.g. 1536 gives log10(1536)/log10(1024) ≈ 1.06, so
	 * group 1, and 1536 / 1024 = 1.5, giving "1.5 KB".
	 */
	public static String getFileSize(long size) {
		// log10 is undefined for zero or less, so such sizes return a bare "0" with no unit.
		if (size <= 0)
			return "0";
		final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		// The pattern keeps at most one decimal and groups thousands, so 1,048,576 bytes shows as
		// "1 MB".
		return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

	@OnClick(R.id.item_optimize)
	public void killAll() {
		// Replaced with a new list on each tap rather than cleared, so a running task keeps its
		// own list.
		installedApplications = new ArrayList<ApplicationInfo>();
		List<ApplicationInfo> lAllApps = getActivity().getPackageManager().getInstalledApplications(0);
		String appPckg = getActivity().getApplicationContext().getPackageName();
		for (int i = 0; i < lAllApps.size(); i++) {
			ApplicationInfo packageInfo = lAllApps.get(i);
			// Excludes apps flagged FLAG_SYSTEM and this app itself by package name.
			if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM &&
					!(packageInfo.packageName.equals(appPckg)))
				installedApplications.add(packageInfo);
		}
		// With no candidates no timer starts and the memory layout stays visible.
		if (installedApplications.size() > 0) {
			layoutRam.setVisibility(View.GONE);
			layoutOptimize.setVisibility(View.VISIBLE);
			// Max is size, the count of killed apps that the last step shows.
			crollerOptimize.setMax(installedApplications.size());
			textOptimize.setText(null);
			// The first tick comes after 30 ms and then every 30 ms, so a list of N apps finishes
			// on tick N + 1.
			new Timer().schedule(new TimerKill(), 30, 30);
		}
	}

	/**
	 * Set by killAll; each TimerKill copies this reference when it is created.
	 */
	List<ApplicationInfo> installedApplications;

	private class TimerKill extends TimerTask {
		/**
		 * Next position in the list and also the number killed so far; only the timer thread
		 * changes it, and the UI runnable reads it.
		 */
		private int index;
		// The list of this run. A later tap sets the field to a new list while this task runs.
		private final List<ApplicationInfo> installedApplications = BoostDeviceFragment.this.installedApplications;
		public Runnable runnableStop = new Runnable() {
			@Override
			public void run() {
				// The fragment may leave its activity between posting and running, so the posted
				// step checks again.
				if (getActivity() == null)
					return;
				layoutRam.setVisibility(View.VISIBLE);
				layoutOptimize.setVisibility(View.GONE);
				Toast.makeText(getActivity(), "Done!", Toast.LENGTH_SHORT).show();
				Appl.getInstance().showInter2();
			}
		};
		public Runnable runnable = new Runnable() {
			@Override
			public void run() {
				if (getActivity() == null)
					return;
				showMemory();
				crollerOptimize.setProgress(index);
				textPercentOptimize.setText(String.valueOf(index));
			}
		};

		@Override
		public void run() {
			// Runs on the timer thread, so views are only touched through runOnUiThread. Each
			// tick kills one app and shows how many are done. The tick after the last app cancels
			// the task and restores the memory view. Once the fragment has left its activity, the
			// task ends, and a step already posted does nothing.
			Activity activity = getActivity();
			if (activity == null) {
				cancel();
				return;
			}
			ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
			if (index < installedApplications.size()) {
				ApplicationInfo applicationInfo = installedApplications.get(index);
				// killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
				mActivityManager.killBackgroundProcesses(applicationInfo.packageName);
				index++;
				// With three apps, ticks 1 to 3 kill one each and show 1, 2 and 3, and tick 4
				// takes the else branch.
				activity.runOnUiThread(runnable);
			} else {
				cancel();
				activity.runOnUiThread(runnableStop);
			}
		}
	}


}
