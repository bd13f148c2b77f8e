package com.LanriRia.ir.transmitters

import android.content.Context
import android.hardware.ConsumerIrManager

class HardwareIrTransmitter(private val context: Context) {

    private var irManager: ConsumerIrManager? = null

    fun initialize(): Boolean {
        // The nullable cast leaves irManager null when the service is unavailable, instead of
        // throwing.
        irManager = context.getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager?
        return hasIrEmitter()
    }

    fun hasIrEmitter(): Boolean {
        return irManager?.hasIrEmitter() ?: false
    }

    fun transmit(frequency: Int, pattern: IntArray): Boolean {
        return try {
            // Without the IR service (or before initialize) nothing is sent, which is no success.
            irManager?.transmit(frequency, pattern) ?: return false
            true
        } catch (e: Exception) {
            false
        }
    }

    fun release() {
        // ConsumerIrManager has nothing to release
    }
}
