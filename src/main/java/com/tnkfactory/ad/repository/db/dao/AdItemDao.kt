/*
 * Room generates these queries over the AdItemDto table, whose rows are keyed by appId.
 */
package com.tnkfactory.ad.repository.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.tnkfactory.ad.repository.db.entity.AdItemDto

/**
 * Queries of the local ad table; AdItemDao_Impl is the implementation.
 */
@Dao
interface AdItemDao {
    @Query("SELECT * FROM adItemDto")
    fun getAll(): List<AdItemDto>

    /**
     * With a single value, IN matches only the rows whose filterId equals it.
     */
    @Query("SELECT * FROM adItemDto WHERE filterId IN (:filterId)")
    fun loadAllByFilter(filterId: Int): List<AdItemDto>

    @Query("SELECT * FROM adItemDto WHERE appId LIKE :appId LIMIT 1")
    fun findByAppId(appId: Long): AdItemDto?

    @Insert
    fun insertAll(vararg adItemDto: AdItemDto)

    /**
     * Room's Delete matches the row by its primary key, appId, so the other fields need not match.
     */
    @Delete
    fun delete(adItemDto: AdItemDto)

    @Query("DELETE FROM adItemDto WHERE appId = :appId")
    fun deleteByUserId(appId: Long)
}
