/*
 * Shows a list of App records as a grid of app icons and labels, looking each package up in the
 * PackageManager when it is bound. setList swaps the whole list and redraws. A tap on an item
 * hands its package name to the listener given to setListener.
 */
package com.quameza.cleaner.fire.game.adapters;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameza.cleaner.fire.game.R;
import com.quameza.cleaner.fire.game.database.App;

import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
	/**
	 * Starts empty, so the grid shows nothing until setList is called.
	 */
	private List<App> list;
	private Context context;
	private OnClickListener listener;

	public AppAdapter(Context context) {
		this.context = context;
		list = new ArrayList<>();
	}

	public void setList(List<App> list) {
		// The caller's list is kept by reference, so later changes to it appear only after another
		// notify.
		this.list = list;
		notifyDataSetChanged();
	}

	public void setListener(OnClickListener listener) {
		this.listener = listener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// attachToRoot is false because RecyclerView attaches the item view itself.
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
		App info = list.get(i);
		// When the lookup fails, the icon, title and click handler that a reused holder had from
		// its last binding are cleared.
		try {
			Drawable icon = context.getPackageManager().getApplicationIcon(info.getPackageName());
			// The label comes from the installed ApplicationInfo, because an App record holds only
			// a package name.
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(info.getPackageName(), PackageManager.GET_META_DATA);
			String title = context.getPackageManager().getApplicationLabel(ai).toString();
			viewHolder.imageView.setImageDrawable(icon);
			viewHolder.textTitle.setText(title);
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// info is captured per binding, so a recycled holder reports the package it
					// was most recently bound to.
					listener.onClick(info.getPackageName());
				}
			});
		} catch (Throwable throwable) {
			// apps that are no longer installed are shown without icon and title
			viewHolder.imageView.setImageDrawable(null);
			viewHolder.textTitle.setText(null);
			viewHolder.itemView.setOnClickListener(null);
		}
	}

	@Override
	public int getItemCount() {
		// Counts every record, including packages that are no longer installed.
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.item_image)
		ImageView imageView;
		@BindView(R.id.item_title)
		TextView textTitle;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface OnClickListener {
		void onClick(String packageName);
	}
}
