/*
 * Maps a brand name to a new driver instance on each call. Matching ignores case through
 * lowercase, so "Samsung" and "SAMSUNG" both give a SamsungTvDriver.
 */
package com.LanriRia.ir.smarttv.drivers

import android.util.Log

/**
 * Factory for creating Smart TV drivers
 */
class TvDriverFactory {
    companion object {
        private val logTag = "TvDriverFactory"
        
        fun createDriver(brandName: String): SmartTvDriver? {
            return when (brandName.lowercase()) {
                "samsung" -> SamsungTvDriver()
                "hisense" -> HisenseTvDriver()
                "lg" -> LgTvDriver()
                "tcl" -> TclTvDriver()
                "panasonic" -> PanasonicTvDriver()
                "philips" -> PhilipsTvDriver()
                "sharp" -> SharpTvDriver()
                "sony" -> SonyTvDriver()
                else -> {
                    // Unknown brands are logged with the name as passed and yield null, which
                    // callers must handle.
                    Log.w(logTag, "Unsupported TV brand: $brandName")
                    null
                }
            }
        }
    }
}
