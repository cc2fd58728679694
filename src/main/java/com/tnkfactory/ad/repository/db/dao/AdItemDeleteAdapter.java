/*
 * Supplies the DELETE-by-appId SQL and its binding for AdItemDao_Impl.delete, which passes whole
 * AdItemDto objects.
 */
package com.tnkfactory.ad.repository.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tnkfactory.ad.repository.db.entity.AdItemDto;

public final class AdItemDeleteAdapter extends EntityDeletionOrUpdateAdapter<AdItemDto> {
  public AdItemDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `AdItemDto` WHERE `appId` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, AdItemDto entity) {
    // Only appId is bound, into the single placeholder; all other entity fields are ignored.
    stmt.bindLong(1, entity.getAppId());
  }
}
