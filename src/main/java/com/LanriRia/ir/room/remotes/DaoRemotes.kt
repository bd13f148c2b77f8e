/*
 * Suspending Room access to the Remotes table: reads of favorites or all rows, a favorite-flag
 * update by id, bulk upsert and single-row delete.
 */
package com.LanriRia.ir.room.remotes

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DaoRemotes {
    @Delete
    suspend fun delete(remote: EntityRemotes)

    @Query("SELECT * FROM Remotes WHERE isFavorite = 1")
    suspend fun getAll(): List<EntityRemotes>

    @Query("UPDATE Remotes SET isFavorite = :isFavorite WHERE id = :id")
    suspend fun updateFavorite(id: String, isFavorite: Boolean)

    /**
     * REPLACE overwrites any stored row sharing an id, including its isFavorite value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(remotes: List<EntityRemotes>)

    @Query("SELECT * FROM Remotes")
    suspend fun getAllRemotes(): List<EntityRemotes>
}
