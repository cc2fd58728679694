/*
 * A Room database at schema version 1 holding the AdItemDto table, reached through adItemDao.
 */
package com.tnkfactory.ad.repository.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.tnkfactory.ad.repository.db.dao.AdItemDao
import com.tnkfactory.ad.repository.db.entity.AdItemDto

/**
 * The local ad database (one table, AdItemDto); AdItemRoomDbImpl_Impl is the implementation.
 */
@Database(entities = [AdItemDto::class], version = 1)
abstract class AdItemRoomDbImpl : RoomDatabase() {
    abstract fun adItemDao(): AdItemDao
}
