/*
 * Implements FavoriteDao on a RoomDatabase. Inserts and deletes use statement adapters built once
 * in the constructor, and each call runs inside one transaction. Queries acquire a pooled
 * statement, read the cursor into App objects and release both in finally. Each row maps to an App
 * through its packageName column alone.
 */
package com.quameza.cleaner.fire.game.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDao_Impl extends FavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfApp;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfApp;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApp = new EntityInsertionAdapter<App>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app`(`packageName`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, App value) {
        // A null package name binds SQL NULL instead of throwing.
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
    this.__deletionAdapterOfApp = new EntityDeletionOrUpdateAdapter<App>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched for deletion on packageName alone.
        return "DELETE FROM `app` WHERE `packageName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, App value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
      }
    };
  }

  @Override
  public void insert(App... favoriteItems) {
    // setTransactionSuccessful must come before endTransaction for the batch to commit; if the
    // adapter throws, endTransaction without it rolls every item in the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfApp.insert(favoriteItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(App... favoriteItems) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per item; an item with no matching row changes
      // nothing.
      __deletionAdapterOfApp.handleMultiple(favoriteItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<App> getAll() {
    final String _sql = "SELECT * FROM app";
    // The 0 is the count of bind arguments; the statement comes from a shared pool, so it is
    // released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      // getCount presizes the list; an empty table gives an empty list, never null.
      final List<App> _result = new ArrayList<App>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final App _item;
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _item = new App(_tmpPackageName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public App getItem(String url) {
    final String _sql = "SELECT * FROM app  WHERE packageName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, packageName = NULL matches no row, so a null url returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
      final App _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        final String _tmpPackageName;
        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
        _result = new App(_tmpPackageName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
