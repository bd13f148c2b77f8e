package com.LanriRia.ir.room.remotes

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DaoRemotes {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(remote: EntityRemotes)

    @Query("SELECT * FROM user_remotes")
    suspend fun getAll(): List<EntityRemotes>

    @Query("UPDATE user_remotes SET isFavorite = :isFavorite WHERE id = :id")
    suspend fun updateFavorite(id: String, isFavorite: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(remotes: List<EntityRemotes>)

    @Query("DELETE FROM user_remotes")
    suspend fun deleteAll()
}
