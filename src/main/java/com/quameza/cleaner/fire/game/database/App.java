/*
 * Room entity for the `app` table, with one row per package name. The package name is the non-null
 * primary key, so a name can be stored at most once.
 */
package com.quameza.cleaner.fire.game.database;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A stored game, known by its package name alone.
 */
@Entity(tableName = "app")
public class App {
	@PrimaryKey
	@NonNull
	private String packageName;

	public App(@NonNull String packageName) {
		this.packageName = packageName;
	}

	@NonNull
	public String getPackageName() {
		return packageName;
	}
}
