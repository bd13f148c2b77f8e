/*
 * Holds display fields for one remote; every property has a default.
 */
package com.LanriRia.ir.data

data class RemoteItem(
    val id: String = "",
    val remoteName: String = "",
    val image: Any? = null,
    val brandImage: String = "",
    val brandName: String = "",
    val prototype: String = "",
    val remoteFor: String = ""
)
