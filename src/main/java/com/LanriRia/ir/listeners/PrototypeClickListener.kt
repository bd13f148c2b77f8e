/*
 * Callback through which a chosen PrototypeItem is handed to whoever implements it.
 */
package com.LanriRia.ir.listeners

import com.LanriRia.ir.data.PrototypeItem

interface PrototypeClickListener {
    fun onPrototypeItemClick(item: PrototypeItem)
}
