package com.LanriRia.ir

import android.content.Context
import android.hardware.ConsumerIrManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The built-in IR blaster of the device the tests run on: the host has no consumer-IR service, so
 * this shadow gives ConsumerIrManager an emitter and records what it sends.
 */
@Implements(ConsumerIrManager::class)
class IrBlasterShadow {
    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    protected fun hasIrEmitter(): Boolean = true

    @Implementation
    protected fun transmit(carrierFrequency: Int, pattern: IntArray) {
        sent.add(carrierFrequency to pattern.toList())
    }

    companion object {
        val sent = mutableListOf<Pair<Int, List<Int>>>()
    }
}
