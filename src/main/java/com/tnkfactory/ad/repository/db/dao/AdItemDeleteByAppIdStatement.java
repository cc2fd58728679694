/*
 * Holds the reusable DELETE that AdItemDao_Impl.deleteByUserId binds with an appId to remove every
 * matching row.
 */
package com.tnkfactory.ad.repository.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdItemDeleteByAppIdStatement extends SharedSQLiteStatement {
  public AdItemDeleteByAppIdStatement(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM adItemDto WHERE appId = ?";
    return _query;
  }
}
