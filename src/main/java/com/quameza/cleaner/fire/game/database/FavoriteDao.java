/*
 * Room data-access contract for the app table: add or remove records, list them all, or fetch one
 * by package name.
 */
package com.quameza.cleaner.fire.game.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public abstract class FavoriteDao  {
	/**
	 * REPLACE makes adding a package that is already stored overwrite its row rather than fail.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	public abstract void insert(App... favoriteItems);

	@Delete
	public abstract void delete(App... favoriteItems);

	@Query("SELECT * FROM app")
	public abstract List<App> getAll();

	/**
	 * Returns null when no row has that package name.
	 */
	@Query("SELECT * FROM app  WHERE packageName =:url")
	public abstract App getItem(String url);
}
