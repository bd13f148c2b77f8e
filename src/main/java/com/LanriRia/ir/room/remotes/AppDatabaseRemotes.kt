/*
 * Room database exposing the Remotes table, at schema version 4, through DaoRemotes.
 */
package com.LanriRia.ir.room.remotes

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [EntityRemotes::class], version = 4, exportSchema = false)
abstract class AppDatabaseRemotes : RoomDatabase() {
    abstract fun getDao(): DaoRemotes
}
