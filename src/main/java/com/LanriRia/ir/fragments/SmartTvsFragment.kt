/*
 * Shows a two-column grid of fixed smart TV brands and a list of TVs found by a network scan, and
 * opens SmartTvRemoteActivity for whichever entry is tapped. onViewCreated builds the discovery
 * service, both adapters and the scan button, then fills the brand list. The lists live in fields,
 * are handed to the adapters at setup, and each change to them is followed by
 * notifyDataSetChanged. One button both starts and cancels a scan, chosen by isScanning, which
 * startTvScan sets and which the scan callback, stopTvScan and onDestroyView clear.
 */
package com.LanriRia.ir.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.LanriRia.ir.adapters.DiscoveredTvAdapter
import com.LanriRia.ir.adapters.SmartTvBrandAdapter
import com.LanriRia.ir.databinding.FragmentSmartTvsBinding
import com.LanriRia.ir.models.SmartTvBrand
import com.LanriRia.ir.smarttv.DiscoveredTv
import com.LanriRia.ir.smarttv.TvDiscoveryService
import com.LanriRia.ir.ui.SmartTvRemoteActivity

class SmartTvsFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws a NullPointerException
     * if read outside that window, which is why the scan callback tests _binding instead of
     * binding.
     */
    private var _binding: FragmentSmartTvsBinding? = null
    private val binding get() = _binding!!

    private lateinit var smartTvBrandAdapter: SmartTvBrandAdapter
    private lateinit var discoveredTvAdapter: DiscoveredTvAdapter
    private lateinit var tvDiscoveryService: TvDiscoveryService
    /**
     * Both lists are changed in place rather than replaced, so the adapters built in
     * setupRecyclerViews are kept and only told to redraw.
     */
    private val smartTvBrands = mutableListOf<SmartTvBrand>()
    private val discoveredTvs = mutableListOf<DiscoveredTv>()
    /**
     * Picks what the scan button does: true means the next click cancels instead of starting a new
     * scan.
     */
    private var isScanning = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSmartTvsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the service must exist before the button can start a scan or
        // onDestroyView resets it. loadSmartTvBrands calls notifyDataSetChanged on
        // smartTvBrandAdapter, a lateinit that setupRecyclerViews must set first, or an
        // UninitializedPropertyAccessException follows.
        initializeDiscoveryService()
        setupRecyclerViews()
        setupScanButton()
        loadSmartTvBrands()
    }

    private fun initializeDiscoveryService() {
        tvDiscoveryService = TvDiscoveryService(requireContext())
    }

    private fun setupRecyclerViews() {
        smartTvBrandAdapter = SmartTvBrandAdapter(smartTvBrands) { brand ->
            openSmartTvRemote(brand)
        }

        binding.recyclerViewSmartTvs.apply {
            // Two columns, so the eight brands from loadSmartTvBrands fill four rows.
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = smartTvBrandAdapter
        }

        discoveredTvAdapter = DiscoveredTvAdapter(discoveredTvs) { discoveredTv ->
            openDiscoveredTvRemote(discoveredTv)
        }

        binding.recyclerViewDiscoveredTvs.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = discoveredTvAdapter
        }
    }

    private fun setupScanButton() {
        binding.btnScanTvs.setOnClickListener {
            if (isScanning) {
                stopTvScan()
            } else {
                startTvScan()
            }
        }
    }

    private fun startTvScan() {
        // The flag and the Cancel label are set before discovery starts, so a second click while
        // the search runs goes to stopTvScan. Results from the previous scan are cleared and
        // hidden up front and come back only if the new scan finds at least one TV.
        isScanning = true
        binding.progressBarScanning.isVisible = true
        binding.btnScanTvs.text = "Cancel"
        discoveredTvs.clear()
        discoveredTvAdapter.notifyDataSetChanged()
        binding.recyclerViewDiscoveredTvs.isVisible = false
        binding.tvDiscoveredTitle.isVisible = false

        tvDiscoveryService.startDiscovery { tvs ->
            isScanning = false
            // The search takes about 21 s, so the view may be gone by the time it answers.
            if (_binding == null) return@startDiscovery
            binding.progressBarScanning.isVisible = false
            binding.btnScanTvs.text = "Scan"

            // An empty result leaves the list as startTvScan cleared and hid it and only shows a
            // toast; with three TVs the list shows them and the toast reads Found 3 smart TV(s).
            if (tvs.isNotEmpty()) {
                discoveredTvs.clear()
                discoveredTvs.addAll(tvs)
                discoveredTvAdapter.notifyDataSetChanged()

                binding.tvDiscoveredTitle.isVisible = true
                binding.recyclerViewDiscoveredTvs.isVisible = true

                Toast.makeText(requireContext(), "Found ${tvs.size} smart TV(s)", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "No smart TVs found on network", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun stopTvScan() {
        // Resets the service and the UI at once without waiting for the callback; the list and its
        // title stay hidden as startTvScan left them.
        tvDiscoveryService.resetDiscovery()
        isScanning = false
        binding.progressBarScanning.isVisible = false
        binding.btnScanTvs.text = "Scan"
        Toast.makeText(requireContext(), "Scan cancelled", Toast.LENGTH_SHORT).show()
    }

    private fun loadSmartTvBrands() {
        // Cleared first so that running this again replaces the eight brands instead of appending
        // a second copy.
        smartTvBrands.clear()
        
        smartTvBrands.addAll(listOf(
            SmartTvBrand(
                name = "Samsung",
                logoUrl = "https://logos-world.net/wp-content/uploads/2020/04/Samsung-Logo.png",
                protocol = "Samsung SmartThings",
                port = 8001,
                isWireless = true
            ),
            SmartTvBrand(
                name = "LG",
                logoUrl = "https://logos-world.net/wp-content/uploads/2020/07/LG-Logo.png",
                protocol = "LG WebOS",
                port = 3000,
                isWireless = true
            ),
            SmartTvBrand(
                name = "Sony",
                logoUrl = "https://logos-world.net/wp-content/uploads/2020/05/Sony-Logo.png",
                protocol = "Sony Bravia",
                port = 80,
                isWireless = true
            ),
            SmartTvBrand(
                name = "TCL",
                logoUrl = "https://logos-world.net/wp-content/uploads/2021/02/TCL-Logo.png",
                protocol = "Roku TV",
                port = 8060,
                isWireless = true
            ),
            SmartTvBrand(
                name = "Hisense",
                logoUrl = "https://logos-world.net/wp-content/uploads/2021/02/Hisense-Logo.png",
                protocol = "VIDAA",
                port = 36866,
                isWireless = true
            ),
            SmartTvBrand(
                name = "Philips",
                logoUrl = "https://logos-world.net/wp-content/uploads/2020/08/Philips-Logo.png",
                protocol = "Philips JointSpace",
                port = 1925,
                isWireless = true
            ),
            SmartTvBrand(
                name = "Panasonic",
                logoUrl = "https://logos-world.net/wp-content/uploads/2020/03/Panasonic-Logo.png",
                protocol = "Panasonic Viera",
                port = 55000,
                isWireless = true
            ),
            SmartTvBrand(
                name = "Sharp",
                logoUrl = "https://logos-world.net/wp-content/uploads/2020/09/Sharp-Logo.png",
                protocol = "Sharp Aquos Net+",
                port = 10002,
                isWireless = true
            )
        ))

        smartTvBrandAdapter.notifyDataSetChanged()
    }

    private fun openSmartTvRemote(brand: SmartTvBrand) {
        val intent = Intent(requireContext(), SmartTvRemoteActivity::class.java)
        // Brand tiles send logo_url but no ip_address, while openDiscoveredTvRemote sends the
        // address, TV name and model instead; only brand_name, protocol and port are set by both.
        intent.putExtra("brand_name", brand.name)
        intent.putExtra("protocol", brand.protocol)
        intent.putExtra("port", brand.port)
        intent.putExtra("logo_url", brand.logoUrl)
        startActivity(intent)
    }

    private fun openDiscoveredTvRemote(discoveredTv: DiscoveredTv) {
        val intent = Intent(requireContext(), SmartTvRemoteActivity::class.java)
        intent.putExtra("brand_name", discoveredTv.brand)
        // A discovered TV carries no protocol string, so one is derived from its brand name.
        intent.putExtra("protocol", getProtocolForBrand(discoveredTv.brand))
        intent.putExtra("port", discoveredTv.port)
        intent.putExtra("ip_address", discoveredTv.ipAddress)
        intent.putExtra("tv_name", discoveredTv.name)
        intent.putExtra("model_name", discoveredTv.modelName)
        startActivity(intent)
    }

    private fun getProtocolForBrand(brand: String): String {
        // Matching is case-insensitive through lowercase(), so Samsung and SAMSUNG both give
        // Samsung SmartThings. The strings match those in loadSmartTvBrands, so a found TV and its
        // brand tile pass the same protocol, and any brand not listed gets Generic UPnP.
        return when (brand.lowercase()) {
            "samsung" -> "Samsung SmartThings"
            "lg" -> "LG WebOS"
            "sony" -> "Sony Bravia"
            "tcl" -> "Roku TV"
            "hisense" -> "VIDAA"
            "philips" -> "Philips JointSpace"
            "panasonic" -> "Panasonic Viera"
            "sharp" -> "Sharp Aquos Net+"
            else -> "Generic UPnP"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the discovery flag, so a new view can scan at once. A search already running
        // still calls back, and its callback leaves the view alone once _binding is null.
        tvDiscoveryService.resetDiscovery()
        isScanning = false
        // Set last, after the reset, so the discovery callback sees null and returns before
        // touching any view.
        _binding = null
    }
}
