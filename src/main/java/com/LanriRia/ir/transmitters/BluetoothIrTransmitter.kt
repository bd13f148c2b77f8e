/*
 * Drives an IR device over a Bluetooth RFCOMM serial link by writing each IR burst as one text
 * command line. connect() must succeed before transmit() will send anything. Any failure during
 * connect() calls disconnect() so no half-open socket or stream is left behind. isConnected()
 * requires both the local flag and the socket's own state, so a dropped link also blocks sending.
 */
package com.LanriRia.ir.transmitters

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.util.Log
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

/**
 * Bluetooth IR Transmitter
 * Sends IR via serial commands over Bluetooth
 */
class BluetoothIrTransmitter(private val deviceAddress: String) {

    private val serviceUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB") // SPP UUID

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var socket: BluetoothSocket? = null
    private var outputStream: OutputStream? = null
    /**
     * Set only after socket connect returns, and cleared by disconnect() even when closing throws.
     */
    private var connected = false

    fun connect(): Boolean {
        return try {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            if (bluetoothAdapter == null) {
                Log.e("BluetoothIrTransmitter", "Bluetooth not supported")
                return false
            }

            if (!bluetoothAdapter!!.isEnabled) {
                Log.e("BluetoothIrTransmitter", "Bluetooth not enabled")
                return false
            }

            // getRemoteDevice throws IllegalArgumentException for a malformed address, which the
            // catch below turns into a false result.
            val device: BluetoothDevice = bluetoothAdapter!!.getRemoteDevice(deviceAddress)
            socket = device.createRfcommSocketToServiceRecord(serviceUuid)
            // connect() blocks until the link is up or throws IOException.
            socket?.connect()
            outputStream = socket?.outputStream
            connected = true
            Log.d("BluetoothIrTransmitter", "Connected to Bluetooth IR device")
            true
        } catch (e: Exception) {
            Log.e("BluetoothIrTransmitter", "Failed to connect to Bluetooth IR device", e)
            // Closes whatever stream and socket were created before the failure, so a later
            // connect() starts clean.
            disconnect()
            false
        }
    }

    fun disconnect() {
        try {
            outputStream?.close()
            socket?.close()
        } catch (e: IOException) {
            Log.e("BluetoothIrTransmitter", "Error closing Bluetooth connection", e)
        }
        connected = false
    }

    fun isConnected(): Boolean {
        return connected && socket?.isConnected == true
    }

    fun transmit(frequency: Int, pattern: IntArray): Boolean {
        if (!isConnected()) {
            Log.e("BluetoothIrTransmitter", "Device not connected")
            return false
        }
        return try {
            // Serial protocol: IR,<frequency>,<pattern>\n
            val cmd = "IR,$frequency,${pattern.joinToString(",")}\n"
            // Example: frequency 38000 with pattern [9000, 4500] writes "IR,38000,9000,4500\n" as
            // UTF-8 bytes; flush pushes it out at once.
            outputStream?.write(cmd.toByteArray())
            outputStream?.flush()
            Log.d("BluetoothIrTransmitter", "Transmitted IR command: $cmd")
            true
        } catch (e: IOException) {
            Log.e("BluetoothIrTransmitter", "Failed to transmit IR command", e)
            false
        }
    }

    fun getDescription(): String {
        return "Bluetooth IR Dongle ($deviceAddress)"
    }
}
