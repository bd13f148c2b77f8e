/*
 * One Room row per remote, keyed by id, with isFavorite feeding the favorites query and remoteType
 * defaulting to TV.
 */
package com.LanriRia.ir.room.remotes

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Remotes")
data class EntityRemotes(
    @PrimaryKey val id: String = "",
    val remoteName: String = "",
    val myRemoteName: String = "",
    val myType: String = "",
    val prototype: String = "",
    val image: String = "",
    val isFavorite: Boolean = false,
    val remoteType: String = "TV"
)
