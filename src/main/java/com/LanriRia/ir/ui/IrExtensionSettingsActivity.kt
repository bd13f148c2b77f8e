/*
 * Lets the user point IR transmission at a WiFi bridge or a paired Bluetooth device, and shows
 * which transmitter is active. onCreate inflates the layout, creates an IrExtensionManager, wires
 * the listeners and draws the status once. Every save or transmitter-type change writes through a
 * new IrExtensionSettings and then calls refreshStatus, so the labels reread the manager.
 * Bluetooth setup takes two steps: scanning fills the spinner and keeps a matching address list in
 * its tag, and saving reads the selected position back from that list. The manager lives from
 * onCreate until onDestroy calls its cleanup.
 */
package com.LanriRia.ir.ui

import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.LanriRia.ir.data.IrExtensionSettings
import com.LanriRia.ir.databinding.ActivityIrExtensionSettingsBinding
import com.LanriRia.ir.manager.IrExtensionManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IrExtensionSettingsActivity : Hilt_IrExtensionSettingsActivity() {
    
    /**
     * Assigned in onCreate before setupViews runs; every listener and refreshStatus read it, so
     * none of them may run earlier.
     */
    private lateinit var binding: ActivityIrExtensionSettingsBinding
    /**
     * Null on a device without Bluetooth; scanBluetoothDevices checks for this before using it.
     */
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    /**
     * Built in onCreate with this activity and released in onDestroy; refreshStatus asks it for
     * the active transmitter name, readiness and the list of transmitters.
     */
    private lateinit var irExtensionManager: IrExtensionManager
    
    companion object {
        /**
         * Lets onRequestPermissionsResult recognise that a result belongs to the Bluetooth scan.
         */
        private const val REQUEST_BLUETOOTH_PERMISSION = 1001
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIrExtensionSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        irExtensionManager = IrExtensionManager(this)
        
        setupViews()
        loadCurrentSettings()
    }
    
    private fun setupViews() {
        // Back button
        binding.backIcon.setOnClickListener {
            finish()
        }
        
        // Save WiFi settings
        binding.btnSaveWifi.setOnClickListener {
            saveWiFiSettings()
        }
        
        // Scan Bluetooth devices
        binding.btnScanBluetooth.setOnClickListener {
            scanBluetoothDevices()
        }
        
        // Save Bluetooth settings
        binding.btnSaveBluetooth.setOnClickListener {
            saveBluetoothSettings()
        }
        
        // Refresh status
        binding.btnRefreshStatus.setOnClickListener {
            refreshStatus()
        }
        
        // Transmitter type selection
        binding.radioGroupTransmitterType.setOnCheckedChangeListener { _, checkedId ->
            val settings = IrExtensionSettings(this)
            // Only the two known buttons write a type; any other id leaves the stored preference
            // unchanged, but the status is still refreshed.
            when (checkedId) {
                binding.radioWifi.id -> settings.preferredTransmitterType = "WiFi"
                binding.radioBluetooth.id -> settings.preferredTransmitterType = "Bluetooth"
            }
            refreshStatus()
        }
    }
    
    private fun loadCurrentSettings() {
        refreshStatus()
    }
    
    private fun refreshStatus() {
        // hasIrEmitter is asked here and again below, so both the status line and the IR indicator
        // reflect the manager's answer at refresh time.
        binding.tvActiveTransmitter.text = "Active: ${irExtensionManager.getActiveTransmitterName()}"
        binding.tvTransmitterStatus.text = "Status: ${if (irExtensionManager.hasIrEmitter()) "Ready" else "Not Available"}"
        
        // An empty list shows a placeholder; otherwise each transmitter gets its own line.
        val availableTransmitters = irExtensionManager.getAvailableTransmitters()
        binding.tvAvailableTransmitters.text = if (availableTransmitters.isEmpty()) {
            "No transmitters available"
        } else {
            availableTransmitters.joinToString("\n")
        }
        
        // Update IR availability indicator
        val isIrAvailable = irExtensionManager.hasIrEmitter()
        // The text and the green or red colour come from the same check, so they always agree.
        binding.tvIrAvailable.text = if (isIrAvailable) "IR Available: Yes" else "IR Available: No"
        binding.tvIrAvailable.setTextColor(ContextCompat.getColor(this, 
            if (isIrAvailable) android.R.color.holo_green_dark else android.R.color.holo_red_dark))
    }
    
    private fun saveWiFiSettings() {
        val ipAddress = binding.etWifiIp.text.toString().trim()
        val portText = binding.etWifiPort.text.toString().trim()
        
        if (ipAddress.isEmpty()) {
            Toast.makeText(this, "Please enter IP address", Toast.LENGTH_SHORT).show()
            return
        }
        
        if (!isValidIpAddress(ipAddress)) {
            Toast.makeText(this, "Please enter a valid IP address (e.g., 192.168.1.100)", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Empty or non-numeric port text falls back to 80: "" and "abc" both give 80, while "8080"
        // gives 8080.
        val port = if (portText.isEmpty()) 80 else portText.toIntOrNull() ?: 80
        
        // Settings are written only after the address passes both checks above, so a rejected
        // entry leaves the stored bridge unchanged.
        val settings = IrExtensionSettings(this)
        settings.wifiIpAddress = ipAddress
        settings.wifiPort = port
        
        Toast.makeText(this, "WiFi IR bridge configured", Toast.LENGTH_SHORT).show()
        refreshStatus()
    }
    
    private fun scanBluetoothDevices() {
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_SHORT).show()
            return
        }
        
        if (!bluetoothAdapter.isEnabled) {
            Toast.makeText(this, "Please enable Bluetooth", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Without the permission, the scan is abandoned here. onRequestPermissionsResult runs it
        // again once the user grants access. From API 31 on, paired devices need BLUETOOTH_CONNECT.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) android.Manifest.permission.BLUETOOTH_CONNECT else android.Manifest.permission.BLUETOOTH
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), REQUEST_BLUETOOTH_PERMISSION)
            return
        }
        
        // Only devices that are already paired are listed; no discovery is started.
        val pairedDevices = bluetoothAdapter.bondedDevices
        val deviceNames = mutableListOf<String>()
        val deviceAddresses = mutableListOf<String>()
        
        // Each device adds one entry to both lists at the same index, so spinner position i maps
        // to deviceAddresses[i].
        if (pairedDevices != null) {
            for (device in pairedDevices) {
                deviceNames.add("${device.name} (${device.address})")
                deviceAddresses.add(device.address)
            }
        }
        
        if (deviceNames.isEmpty()) {
            Toast.makeText(this, "No paired Bluetooth devices found", Toast.LENGTH_SHORT).show()
            return
        }
        
        // Populate the device spinner
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, deviceNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The address list is kept in the spinner's tag, so saveBluetoothSettings can recover an
        // address from the selected position.
        binding.spinnerBluetoothDevices.adapter = adapter
        
        // Store addresses for later use
        binding.spinnerBluetoothDevices.tag = deviceAddresses
    }
    
    private fun saveBluetoothSettings() {
        val selectedIndex = binding.spinnerBluetoothDevices.selectedItemPosition
        // The tag is null until a scan has filled the spinner, which leads to the "select a
        // device" message below.
        val deviceAddresses = binding.spinnerBluetoothDevices.tag as? List<String>
        
        // The bounds check also covers selectedItemPosition being -1 when nothing is selected.
        if (deviceAddresses == null || selectedIndex < 0 || selectedIndex >= deviceAddresses.size) {
            Toast.makeText(this, "Please select a Bluetooth device", Toast.LENGTH_SHORT).show()
            return
        }
        
        val selectedAddress = deviceAddresses[selectedIndex]
        val settings = IrExtensionSettings(this)
        settings.bluetoothDeviceAddress = selectedAddress
        
        Toast.makeText(this, "Bluetooth IR dongle configured", Toast.LENGTH_SHORT).show()
        refreshStatus()
    }
    
    private fun isValidIpAddress(ip: String): Boolean {
        val parts = ip.split(".")
        if (parts.size != 4) return false
        
        return parts.all { part ->
            try {
                val num = part.toInt()
                num in 0..255
            } catch (e: NumberFormatException) {
                false
            }
        }
    }
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        
        if (requestCode == REQUEST_BLUETOOTH_PERMISSION) {
            // Only one permission is requested, so the first result decides, and an empty result
            // array counts as denied. A grant reruns the whole scan, including the adapter checks.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanBluetoothDevices()
            } else {
                Toast.makeText(this, "Bluetooth permission required", Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Releases the manager created in onCreate, after the base class has finished its own
        // teardown.
        irExtensionManager.cleanup()
    }
}
