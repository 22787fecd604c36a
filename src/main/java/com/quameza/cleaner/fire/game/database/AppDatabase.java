/*
 * Room database with the App table at schema version 1, reached through its single FavoriteDao.
 */
package com.quameza.cleaner.fire.game.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {App.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
	public abstract FavoriteDao getFavoriteDao();
}
