/*
 * Shows a two-column grid of remote brands read live from the Firebase "Remotes" node, narrowed by
 * the selected tab ("TV" or "Receiver") and by the search text, next to a premium badge button.
 * onCreateView restores the saved tab, wires the search field, tab cards and badge, then attaches
 * one database listener whose snapshots are regrouped into brandList; filterItems then copies the
 * matching part of brandList into the adapter. The tab handlers save action to shared preferences
 * and refetch, and onResume replays the saved tab by clicking its card. PremiumManager callbacks
 * redraw the badge on the UI thread, and onDestroyView unregisters both listeners.
 */
package com.LanriRia.ir.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import app.res.ColorRes
import app.res.DrawableRes

import com.LanriRia.ir.adapters.BrandsAdapter
import com.LanriRia.ir.data.BrandItem
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.data.RemoteItem
import com.LanriRia.ir.databinding.FragmentRemotesBinding
import com.LanriRia.ir.ui.RemoteListActivity
import com.LanriRia.ir.ui.SettingsActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import dagger.hilt.android.AndroidEntryPoint

import com.LanriRia.ir.listeners.BrandClickListener

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt fills premiumManager by field injection, so it is already set when onCreateView calls
 * initializePaywall on it.
 */
@AndroidEntryPoint
class RemotesFragment : Hilt_RemotesFragment(), BrandClickListener {
    /**
     * The preference file and key keep the last chosen tab across fragment recreation and app
     * restarts.
     */
    companion object {
        private const val PREFS_NAME = "RemotesFragmentPrefs"
        private const val KEY_SELECTED_TAB = "selected_tab"
    }

    private lateinit var binding: FragmentRemotesBinding
    private lateinit var adapter: BrandsAdapter
    private lateinit var database: DatabaseReference
    @Inject
    lateinit var premiumManager: PremiumManager
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Unfiltered brands for the current tab; searches always filter from this list, so clearing
     * the search brings every brand back without a database read.
     */
    private val brandList = arrayListOf<BrandItem>()
    /**
     * Compared against RemoteItem.remoteFor in each snapshot; this class only ever assigns "TV" or
     * "Receiver", and onCreateView and onResume reload it from preferences.
     */
    var action: String = "TV"
    /**
     * Kept as a field so that onDestroyView can remove exactly the lambda that was registered.
     */
    private var premiumStatusListener: ((Boolean) -> Unit)? = null
    // The one listener on "Remotes"; each fetch replaces it and onDestroyView removes it.
    private var remotesListener: ValueEventListener? = null

    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRemotesBinding.inflate(inflater, container, false)


        sharedPreferences = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // Falls back to "TV" when no tab has been saved yet.
        action = sharedPreferences.getString(KEY_SELECTED_TAB, "TV") ?: "TV"

        premiumManager.initializePaywall(this)
        
        // Must run after the binding is inflated, since it attaches listeners to the search field,
        // both tab cards and the settings button.
        setupCardClickListeners()

        setupPremiumStatus()

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The adapter has to exist before fetchRemoteData, because the snapshot callback ends in
        // filterItems, which calls adapter.updateItems.
        adapter = BrandsAdapter(brandList, this)
        binding.recyclerView.adapter = adapter
        
        // Assigned before the first fetch, because fetchRemoteData uses database both to remove
        // and to add listeners.
        database = FirebaseDatabase.getInstance().getReference("Remotes")

        fetchRemoteData()
        return binding.root
    }
    /**
     * Removing the previous listener first keeps one live listener, so a tab switch does not leave
     * an older callback rebuilding brandList. The callback reads action when each snapshot
     * arrives, so a later tab change also affects later updates. addValueEventListener returns the
     * listener passed to it, so that listener is the one stored.
     */
    fun fetchRemoteData() {
        remotesListener?.let { database.removeEventListener(it) }
        remotesListener = database.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // When the node is missing, brandList and the grid keep what they showed before,
                // for example the previous tab's brands.
                if (snapshot.exists()) {
                    // mapNotNull drops every child whose getValue returns null, so those children
                    // are simply not shown.
                    val remotes = snapshot.children.mapNotNull { it.getValue(RemoteItem::class.java) }

                    // Example: children (Sony, TV), (Sony, TV) and (Acme, Receiver) with action
                    // "TV" give a single group, Sony, holding two items. A null brandName forms
                    // its own group.
                    val groupedByBrand = remotes
                        .filter { it.remoteFor == action } // filter by action
                        .groupBy { it.brandName }

                    // Each brand takes its image from the first remote in its group, and its count
                    // is the group size, so Sony above becomes BrandItem("Sony", image of the
                    // first Sony item, 2). groupBy keeps first-seen order, so brands appear in the
                    // order the database returned them.
                    val brands = groupedByBrand.mapValues { (brandName, items) ->
                        val first = items.first()
                        BrandItem(
                            brandName,
                            first.brandImage,
                            items.size
                        )
                    }.values.toList()

                    // The list is refilled in place rather than reassigned, because the adapter
                    // was built on this same instance.
                    brandList.clear()
                    brandList.addAll(brands)
                    // The brands shown still follow the search text in the field.
                    filterItems(binding.searchEditText2.text.toString().trim().lowercase())
                }
            }

            // Errors are only logged; the grid keeps its last contents.
            override fun onCancelled(error: DatabaseError) {
                Log.e("MainActivity", "DatabaseError: ${error.message}")
            }
        })
    }
    /**
     * Case-insensitive substring match: callers trim and lowercase the query, and each name is
     * lowercased here. An empty query matches every name, so the whole list is shown. The adapter
     * receives a new ArrayList, separate from brandList.
     */
    private fun filterItems(searchText: String) {
        // Items without a brand name are always kept
        val filteredList = brandList.filter {
            it.brandName?.lowercase()?.contains(searchText) ?: true
        }
        adapter.updateItems(ArrayList(filteredList))
    }

    /**
     * Only direct children are checked and the first TextView wins; a null result turns the color
     * updates in updateTabTextColors into no-ops, because they use ?.
     */
    private fun findTextViewInCard(cardView: CardView): TextView? {
        for (i in 0 until cardView.childCount) {
            val child = cardView.getChildAt(i)
            if (child is TextView) {
                return child
            }
        }
        return null
    }

    /**
     * Besides the two tab cards, this also wires the search field and the settings button.
     */
    private fun setupCardClickListeners() {
        binding.searchEditText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Every keystroke refilters the cached brandList; no database read happens here.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString().trim().lowercase()
                Log.d("homeSearch", "onTextChanged:$query ")
                filterItems(query)
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.cardTV.setOnClickListener {
            // Disables the card for 750 ms, so taps in that window are ignored.
            disableMultipleClicking(it)
            // lifecycleScope runs on the main dispatcher, so the view changes below happen on the
            // UI thread.
            lifecycleScope.launch {
                binding.cardTV.setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.tabActiveClr))
                binding.cardRec.setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.tabInactiveClr))
                updateTabTextColors(isTV = true)
                action = "TV"
                   // Saved before the refetch, so onResume and the next onCreateView restore this
                   // tab.
                   sharedPreferences.edit { putString(KEY_SELECTED_TAB, action) }
                binding.indicatorTv.isVisible = true
                binding.indicatorRec.isVisible = false
                // Reattaches the listener, so the current snapshot is regrouped with the new
                // action right away.
                fetchRemoteData()
            }
        }

        // Mirror of the TV handler, with the colors, indicators and saved value swapped to
        // "Receiver".
        binding.cardRec.setOnClickListener {
            disableMultipleClicking(it)

            lifecycleScope.launch {
                binding.cardTV.setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.tabInactiveClr))
                binding.cardRec.setCardBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes.tabActiveClr))
                updateTabTextColors(isTV = false)
                action = "Receiver"
                sharedPreferences.edit { putString(KEY_SELECTED_TAB, action) }

                 binding.indicatorTv.isVisible = false
                binding.indicatorRec.isVisible = true
                fetchRemoteData()
            }
        }

        binding.settingsBtn.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
    }

    /**
     * Runs from onCreateView and again after a successful paywall, recovery or subscription
     * change. Each run registers a new status listener, requests a fresh check and replaces the
     * badge's click handler. The button is made visible and enabled first, so it can be tapped
     * before any status arrives.
     */
    fun setupPremiumStatus() {
        Log.d("RemotesFragment", "Setting up premium status...")
        
        // Ensure button is always visible and enabled from the start
        binding.premiumStatus.isVisible = true
        binding.premiumStatus.isEnabled = true
        binding.premiumStatus.alpha = 1.0f
        

        
        // Set up premium status listener for instant updates
        premiumStatusListener = { isPremium ->
            activity?.runOnUiThread {
                Log.d("RemotesFragment", "Premium status updated instantly: $isPremium")
                updatePremiumStatusUI(isPremium)
            }
        }
        premiumManager.addPremiumStatusListener(premiumStatusListener!!)
        
        // Force premium status check to get latest value
        premiumManager.checkPremiumStatus { isPremium ->
            activity?.runOnUiThread {
                Log.d("RemotesFragment", "Premium status checked: $isPremium")
                updatePremiumStatusUI(isPremium)
                // Ensure button is enabled after status check
                binding.premiumStatus.isEnabled = true
                binding.premiumStatus.alpha = 1.0f
                Log.d("RemotesFragment", "Button enabled and ready for interaction")
            }
        }
        
        // Set up click handler for premium status
        binding.premiumStatus.setOnClickListener {
            Log.d("RemotesFragment", "Premium status button clicked")
            
            // Prevent rapid clicks
            if (!binding.premiumStatus.isEnabled) {
                Log.d("RemotesFragment", "Button already disabled, ignoring click")
                return@setOnClickListener
            }
            
            // Disable button briefly to prevent rapid clicks
            binding.premiumStatus.isEnabled = false
            
            // Store original button state for recovery
            val originalText = binding.premiumStatus.text
            
            // Show loading state
            binding.premiumStatus.text = "Loading..."
            
            // Re-enable button after a short delay
            binding.premiumStatus.postDelayed({
                binding.premiumStatus.isEnabled = true
                binding.premiumStatus.text = originalText
                Log.d("RemotesFragment", "Button re-enabled after delay")
            }, 2000) // 2 second delay to prevent rapid clicks
            
            // Add a fallback to ensure button is always re-enabled
            binding.premiumStatus.postDelayed({
                if (!binding.premiumStatus.isEnabled) {
                    binding.premiumStatus.isEnabled = true
                    binding.premiumStatus.text = originalText
                    Log.d("RemotesFragment", "Button force re-enabled by fallback")
                }
            }, 5000) // 5 second fallback
            
            // FREE users get a dialog with upgrade, recovery and cancel; any other text opens the
            // subscription manager.
            if (originalText == "FREE") {
                // Show options for upgrading to premium
                val builder = android.app.AlertDialog.Builder(requireContext())
                builder.setTitle("Premium Options")
                builder.setMessage("Choose an option:")
                
                builder.setPositiveButton("Upgrade to Premium") { _, _ ->
                    // Use custom paywall for upgrading
                    premiumManager.showCustomPaywall("pro-app", {
                        // Success callback - refresh status immediately
                        setupPremiumStatus() // This will trigger instant update
                    }, { error ->
                        // Error callback
                        android.widget.Toast.makeText(requireContext(), error, android.widget.Toast.LENGTH_LONG).show()
                        Log.e("RemotesFragment", "Paywall error: $error")
                        // Re-enable button on error
                        binding.premiumStatus.isEnabled = true
                        binding.premiumStatus.text = originalText
                    }, {
                        // Dismissed callback - re-enable button
                        Log.d("RemotesFragment", "Paywall dismissed")
                        binding.premiumStatus.isEnabled = true
                        binding.premiumStatus.text = originalText
                    })
                }
                
                builder.setNegativeButton("Recover Lifetime Access") { _, _ ->
                    // Recover lifetime subscription
                    binding.premiumStatus.text = "Recovering..."
                    // The result is moved to the UI thread; success reruns setupPremiumStatus, and
                    // failure restores the button.
                    premiumManager.recoverLifetimeAccess { success ->
                        activity?.runOnUiThread {
                            if (success) {
                                android.widget.Toast.makeText(requireContext(), "Lifetime access recovered successfully!", android.widget.Toast.LENGTH_LONG).show()
                                // Refresh status immediately
                                setupPremiumStatus() // This will trigger instant update
                            } else {
                                android.widget.Toast.makeText(requireContext(), "No lifetime access found. Please contact support if you believe this is an error.", android.widget.Toast.LENGTH_LONG).show()
                                // Re-enable button on failure
                                binding.premiumStatus.isEnabled = true
                                binding.premiumStatus.text = originalText
                            }
                        }
                    }
                }
                
                builder.setNeutralButton("Cancel") { _, _ ->
                    // Re-enable button on cancel
                    binding.premiumStatus.isEnabled = true
                    binding.premiumStatus.text = originalText
                }
                
                builder.show()
            } else {
                // Show subscription manager for premium users
                premiumManager.showSubscriptionManager({
                    // Success callback - refresh status immediately
                    setupPremiumStatus() // This will trigger instant update
                }, { error ->
                    // Error callback
                    android.widget.Toast.makeText(requireContext(), error, android.widget.Toast.LENGTH_LONG).show()
                    Log.e("RemotesFragment", "Subscription error: $error")
                    // Re-enable button on error
                    binding.premiumStatus.isEnabled = true
                    binding.premiumStatus.text = originalText
                }, {
                    // Dismissed callback - re-enable button
                    Log.d("RemotesFragment", "Subscription manager dismissed")
                    binding.premiumStatus.isEnabled = true
                    binding.premiumStatus.text = originalText
                })
            }
        }
    }
    
    /**
     * Writes the text that the click handler branches on. Both branches clear compound drawables
     * and set the same padding, given in pixels as setPadding expects, so switching states leaves
     * no leftover icon or size change.
     */
    private fun updatePremiumStatusUI(isPremium: Boolean) {
        if (isPremium) {
            binding.premiumStatus.text = "PRO"
            // Set gold background for PRO users
            binding.premiumStatus.setBackgroundResource(DrawableRes.premium_gold_background)
            // Set text color to black for contrast
            binding.premiumStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.premiumStatus.setTextColor(android.graphics.Color.parseColor("#000000"))
            binding.premiumStatus.setPadding(20, 10, 20, 10) // Reset padding for PRO status
            Log.d("RemotesFragment", "Set status to PRO")
        } else {
            binding.premiumStatus.text = "FREE"
            // Set gray pill-styled background for FREE users
            binding.premiumStatus.setBackgroundResource(DrawableRes.premium_button_selector)
            // Clear any drawable icons
            binding.premiumStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.premiumStatus.setTextColor(android.graphics.Color.parseColor("#666666"))
            binding.premiumStatus.setPadding(20, 10, 20, 10) // Ensure consistent padding
            Log.d("RemotesFragment", "Set status to FREE")
        }
        
        // Ensure button remains enabled
        binding.premiumStatus.isEnabled = true
     
    }
    
    /**
     * The active tab's label is bold and the inactive one normal; labels are found through
     * findTextViewInCard.
     */
    fun updateTabTextColors(isTV: Boolean) {
        val tvTextView = findTextViewInCard(binding.cardTV)
        val recTextView = findTextViewInCard(binding.cardRec)
        
        if (isTV) {
            tvTextView?.setTextColor(Color.parseColor("#333333"))
            tvTextView?.setTypeface(null, Typeface.BOLD)
            recTextView?.setTextColor(Color.parseColor("#666666"))
            recTextView?.setTypeface(null, Typeface.NORMAL)
        } else {
            tvTextView?.setTextColor(Color.parseColor("#666666"))
            tvTextView?.setTypeface(null, Typeface.NORMAL)
            recTextView?.setTextColor(Color.parseColor("#333333"))
            recTextView?.setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * Clicking the saved tab's card reapplies its colors and indicator and refetches. Because this
     * runs after onCreateView, the first display attaches the listener twice, and the second
     * replaces the first.
     */
    override fun onResume() {
        super.onResume()
        action = sharedPreferences.getString(KEY_SELECTED_TAB, "TV") ?: "TV"
        if(action=="Receiver")
            binding.cardRec.performClick()
        else
            binding.cardTV.performClick()
    }

    /**
     * The coroutine is tied to the fragment lifecycle; if that scope is cancelled before the delay
     * ends, the view stays disabled.
     */
    fun disableMultipleClicking(view: View, delay: Long = 750L) {

        view.isEnabled = false
        lifecycleScope.launch {
            delay(delay)
            view.isEnabled = true
        }
    }

    // Clean up listener when the fragment's view is destroyed
    override fun onDestroyView() {
        // Clearing both fields means a later fetchRemoteData or setup does not try to remove
        // listeners that are already gone.
        super.onDestroyView()
        premiumStatusListener?.let { premiumManager.removePremiumStatusListener(it) }
        premiumStatusListener = null
        remotesListener?.let { database.removeEventListener(it) }
        remotesListener = null
    }

    /**
     * Passes the current tab and the brand name, which may be null, as the "actionFor" and
     * "brandName" extras.
     */
    override fun onBrandItemClick(brandItem: BrandItem) {
        startActivity(
            Intent(requireContext(), RemoteListActivity::class.java)
                .putExtra("actionFor",action)
                .putExtra("brandName",brandItem.brandName)
        )
    }
}
