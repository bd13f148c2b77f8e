/*
 * Firebase Realtime Database record whose nullable fields default to empty strings; extra stored
 * properties are ignored when reading.
 */
package com.LanriRia.ir.data

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class DynamicField(
    val code: String? = "",
    val name: String? = "",
    val buttonImage: String? = "",
    val id: String? = ""
)
