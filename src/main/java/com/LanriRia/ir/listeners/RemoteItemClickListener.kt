/*
 * Callback through which a chosen RemoteItem is handed to whoever implements it.
 */
package com.LanriRia.ir.listeners

import com.LanriRia.ir.data.RemoteItem

interface RemoteItemClickListener {
    fun onRemoteItemClick(remoteItem: RemoteItem)
}
