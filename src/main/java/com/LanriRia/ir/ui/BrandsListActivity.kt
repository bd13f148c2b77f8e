/*
 * Shows the brands that have remotes for one action, and sends a tap on a brand to
 * RemoteListActivity, gated by premium status or a rewarded ad. onCreate reads the action from the
 * launching intent, wires BrandsAdapter to brandList, and registers a listener on the "Remotes"
 * database node. Each snapshot is filtered to items whose remoteFor equals the action, grouped by
 * brand name, and turned into one BrandItem per brand. Taps come back through BrandClickListener:
 * two fixed brands open directly, and others wait on premiumManager's status check and, when not
 * premium, offer a choice between a rewarded ad and the paywall. Every path that opens the next
 * screen passes actionFor and brandName, and the ad paths also add tempUnlocked and
 * tempUnlockedBrand.
 */
package com.LanriRia.ir.ui

import com.LanriRia.ir.listeners.BrandClickListener
import ads.RewardedAdManager
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.LanriRia.ir.adapters.BrandsAdapter
import com.LanriRia.ir.data.BrandItem
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.data.RemoteItem
import com.LanriRia.ir.databinding.ActivityBrandsListBinding
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills premiumManager during super.onCreate, so it must not be touched before that call.
 */
@AndroidEntryPoint
class BrandsListActivity : Hilt_BrandsListActivity(), BrandClickListener {
    /**
     * Filter for the whole screen. When the intent lacks the "actionFor" extra it stays empty, so
     * onDataChange matches no item, because remoteFor must be non-empty and equal to it, and every
     * tap stops at the "Action not specified" toast.
     */
    var action: String = ""
    private lateinit var database: DatabaseReference
    private lateinit var adapter: BrandsAdapter
    /**
     * Shared by reference with the adapter and refilled in place on each snapshot before the
     * adapter is told to redraw, so it must not be swapped for a new list.
     */
    private val brandList = ArrayList<BrandItem>()
    // Removed in onDestroy, so a closed screen gets no more updates.
    private var remotesListener: ValueEventListener? = null

    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityBrandsListBinding by lazy {
        ActivityBrandsListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        premiumManager.initializePaywall(this)
        RewardedAdManager.initialize(this)

        // Get action from intent
        action = intent.getStringExtra("actionFor") ?: ""

        binding.backIcon.setOnClickListener {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // The adapter must exist before fetchRemoteData, whose callback calls notifyDataSetChanged
        // on it.
        adapter = BrandsAdapter(brandList, this)
        binding.recyclerView.adapter = adapter

        // Assigned before fetchRemoteData registers on it, and read again in onDestroy to detach
        // the same listener.
        database = FirebaseDatabase.getInstance().getReference("Remotes")
        fetchRemoteData()
    }

    /**
     * Checks run in order: empty brand name, empty action, free brand, then premium status. Only
     * the premium branch waits on a callback, and that callback is wrapped in runOnUiThread so the
     * intent or dialog is started on the main thread.
     */
    override fun onBrandItemClick(brandItem: BrandItem) {
        try {
            // Safety checks
            if (brandItem.brandName.isNullOrEmpty()) {
                Toast.makeText(this, "Invalid brand selected", Toast.LENGTH_SHORT).show()
                return
            }

            if (action.isEmpty()) {
                Toast.makeText(this, "Action not specified", Toast.LENGTH_SHORT).show()
                return
            }

            val brandName = brandItem.brandName

            // Always allow Samsung and LG for free
            if (isFreeBrand(brandName)) {
                val intent = Intent(this, RemoteListActivity::class.java)
                    .putExtra("actionFor", action)
                    .putExtra("brandName", brandName)
                startActivity(intent)
                return
            }

            // Check premium status
            premiumManager.checkPremiumStatus { isPremium ->
                runOnUiThread {
                    if (isPremium) {
                        val intent = Intent(this, RemoteListActivity::class.java)
                            .putExtra("actionFor", action)
                            .putExtra("brandName", brandName)
                        startActivity(intent)
                    } else {
                        // Show unlock options (reward ad or premium)
                        showUnlockChoiceDialog(brandName)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("BrandsListActivity", "Error starting RemoteListActivity", e)
            Toast.makeText(this, "Error opening remote list", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Exact match against two fixed names, ignoring case but not whitespace, so a stored name with
     * surrounding spaces is treated as a paid brand.
     */
    private fun isFreeBrand(brandName: String): Boolean {
        return brandName.equals("Samsung", ignoreCase = true) ||
                brandName.equals("LG", ignoreCase = true)
    }

    /**
     * The positive button plays a rewarded ad, the negative one opens the paywall, and the neutral
     * one only closes the dialog. A paywall purchase opens the brand without the tempUnlocked
     * extras, while an earned reward adds them.
     */
    private fun showUnlockChoiceDialog(brandName: String) {
        val dialog = AlertDialog.Builder(this)
            .setTitle("Unlock Premium Brand")
            .setMessage("Watch an ad to unlock $brandName or upgrade to Premium.")
            .setPositiveButton("Watch Ad") { _, _ ->
                // Track whether user earned reward
                var rewardEarned = false

                // An ad that is already loaded is shown at once. Otherwise one is loaded and shown
                // from onAdLoaded with the same reward and dismiss handling.
                if (RewardedAdManager.isRewardedAdReady()) {
                    RewardedAdManager.showRewardedAd(
                        activity = this,
                        onRewardEarned = {
                            rewardEarned = true
                        },
                        onAdDismissed = {
                            if (rewardEarned) {
                                val intent = Intent(this, RemoteListActivity::class.java)
                                    .putExtra("actionFor", action)
                                    .putExtra("brandName", brandName)
                                    .putExtra("tempUnlocked", true)
                                    .putExtra("tempUnlockedBrand", brandName)
                                startActivity(intent)
                            }
                        },
                        onError = { error ->
                            Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                        }
                    )
                } else {
                    Toast.makeText(this, "Loading ad...", Toast.LENGTH_SHORT).show()
                    // If loading fails, the error is shown and the paywall opens in its place, so
                    // the user still has a way to reach the brand.
                    RewardedAdManager.loadRewardedAd(
                        activity = this,
                        onAdLoaded = {
                            RewardedAdManager.showRewardedAd(
                                activity = this,
                                onRewardEarned = {
                                    rewardEarned = true
                                },
                                onAdDismissed = {
                                    if (rewardEarned) {
                                        val intent = Intent(this, RemoteListActivity::class.java)
                                            .putExtra("actionFor", action)
                                            .putExtra("brandName", brandName)
                                            .putExtra("tempUnlocked", true)
                                            .putExtra("tempUnlockedBrand", brandName)
                                        startActivity(intent)
                                    }
                                },
                                onError = { error ->
                                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
                                }
                            )
                        },
                        onError = { error ->
                            Toast.makeText(this, "Ad not available: $error", Toast.LENGTH_SHORT).show()
                            premiumManager.showPaywall(
                                onSubscriptionSuccess = {
                                    Toast.makeText(this, "Welcome to Premium!", Toast.LENGTH_SHORT).show()
                                    val intent = Intent(this, RemoteListActivity::class.java)
                                        .putExtra("actionFor", action)
                                        .putExtra("brandName", brandName)
                                    startActivity(intent)
                                },
                                onSubscriptionError = { paywallError ->
                                    Toast.makeText(this, "Purchase failed: $paywallError", Toast.LENGTH_SHORT).show()
                                },
                                onUserCanceled = {}
                            )
                        }
                    )
                }
            }
            .setNegativeButton("Upgrade") { _, _ ->
                premiumManager.showPaywall(
                    onSubscriptionSuccess = {
                        Toast.makeText(this, "Welcome to Premium!", Toast.LENGTH_SHORT).show()
                        val intent = Intent(this, RemoteListActivity::class.java)
                            .putExtra("actionFor", action)
                            .putExtra("brandName", brandName)
                        startActivity(intent)
                    },
                    onSubscriptionError = { error ->
                        Toast.makeText(this, "Purchase failed: $error", Toast.LENGTH_SHORT).show()
                    },
                    onUserCanceled = {}
                )
            }
            .setNeutralButton("Cancel") { d, _ -> d.dismiss() }
            .create()

        dialog.show()
    }

    /**
     * Keys are trimmed and lowercased, so "  Acme " and "acme" share one entry. When the
     * preference has no set yet, it reads as empty.
     */
    private fun isBrandUnlocked(brandName: String): Boolean {
        val key = brandName.trim().lowercase()
        val prefs = applicationContext.getSharedPreferences("reward_unlocked_brands", MODE_PRIVATE)
        return (prefs.getStringSet("brands", null) ?: emptySet()).contains(key)
    }

    private fun unlockBrand(brandName: String) {
        val key = brandName.trim().lowercase()
        val prefs = applicationContext.getSharedPreferences("reward_unlocked_brands", MODE_PRIVATE)
        // Copied into a new mutable set before adding, because the set returned by getStringSet
        // must not be modified in place.
        val set = prefs.getStringSet("brands", null)?.toMutableSet() ?: mutableSetOf()
        set.add(key)
        // commit writes to disk before returning, unlike apply.
        prefs.edit().putStringSet("brands", set).commit()
    }

    private fun fetchRemoteData() {
        try {
            // Registers a persistent listener on "Remotes", so this runs again on every change
            // under that node and rebuilds the whole list each time, until onDestroy.
            remotesListener = database.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        // Cleared first so a repeat delivery replaces the rows rather than
                        // appending to them.
                        brandList.clear()
                        // Keyed by the exact brandName, so names that differ only in case or
                        // spacing become separate rows. mutableMapOf keeps insertion order, so
                        // brands appear in the order they are first met in the snapshot.
                        val brandMap = mutableMapOf<String, MutableList<RemoteItem>>()

                        // Safely process each remote item
                        snapshot.children.forEach { ds ->
                            try {
                                // A child that cannot be mapped onto RemoteItem throws. The catch
                                // below logs and skips it, and the remaining children are still
                                // read.
                                val remoteItem = ds.getValue(RemoteItem::class.java)
                                if (remoteItem != null &&
                                    !remoteItem.remoteFor.isNullOrEmpty() &&
                                    remoteItem.remoteFor == action &&
                                    !remoteItem.brandName.isNullOrEmpty()) {

                                    val brandKey = remoteItem.brandName.ifEmpty { "Unknown" }
                                    brandMap.getOrPut(brandKey) { mutableListOf() }.add(remoteItem)
                                }
                            } catch (e: Exception) {
                                Log.e("BrandsListActivity", "Error processing remote item", e)
                                // Continue with next item
                            }
                        }

                        // Build brand list safely
                        brandMap.forEach { (brandName, items) ->
                            try {
                                // Every entry added above has a non-empty name and at least one
                                // item, so each brand in the map yields exactly one row.
                                if (brandName.isNotEmpty() && items.isNotEmpty()) {
                                    // One row per brand: three remotes under "Sony" give one
                                    // BrandItem with remoteCount = 3 and the image of the first of
                                    // them.
                                    brandList.add(
                                        BrandItem(
                                            brandName = brandName,
                                            brandImage = items.firstOrNull()?.brandImage ?: "",
                                            remoteCount = items.size
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                Log.e("BrandsListActivity", "Error creating brand item for $brandName", e)
                                // Continue with next brand
                            }
                        }

                        // A full refresh is used because rows may be added, removed or reordered
                        // between snapshots.
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        Log.e("BrandsListActivity", "Error in onDataChange", e)
                        Toast.makeText(this@BrandsListActivity, "Error loading brands", Toast.LENGTH_SHORT).show()
                    }
                }

                // The list already on screen is left as it was; only a log entry and a toast
                // report the failure.
                override fun onCancelled(error: DatabaseError) {
                    Log.e("BrandsListActivity", "Database error: ${error.message}")
                    Toast.makeText(this@BrandsListActivity, "Failed to load brands", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            Log.e("BrandsListActivity", "Error setting up database listener", e)
            Toast.makeText(this, "Error connecting to database", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // remotesListener is null only if registration threw, and in that case there is nothing to
        // remove.
        remotesListener?.let { database.removeEventListener(it) }
    }
}
