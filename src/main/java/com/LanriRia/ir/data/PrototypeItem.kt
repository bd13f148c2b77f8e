package com.LanriRia.ir.data

import com.google.firebase.database.IgnoreExtraProperties

/**
 * One node under "Prototype": remoteName is the node's name, type says how its codes are written
 * ("pronto", "raw" or "rc5") and power is the power button's code. The node's other children are
 * the codes of the remaining buttons, read by RemoteActivity.
 */
@IgnoreExtraProperties
data class PrototypeItem(
    val remoteName: String = "",
    val type: String? = null,
    val power: String? = null
)
