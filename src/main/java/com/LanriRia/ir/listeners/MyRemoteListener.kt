/*
 * Callback through which a chosen saved EntityRemotes entry is handed to its receiver.
 */
package com.LanriRia.ir.listeners

import com.LanriRia.ir.room.remotes.EntityRemotes

interface MyRemoteListener {
    fun onRemoteItemClick(remoteItem: EntityRemotes)
}
