/*
 * Shows a list of remotes loaded live from the Firebase "Remotes" node and filtered on the device,
 * in one of two modes. In prototype mode, taken from a one-shot flag on MyApplication, it lists
 * the remotes whose prototype matches the "prototype" extra. Otherwise it lists the remotes whose
 * remoteFor and brandName match the "actionFor" and "brandName" extras. onCreate reads the extras,
 * then waits for the premium status before it builds the adapter and attaches the Firebase
 * listener, so the adapter exists only after that callback. Taps open RemoteActivity or lead,
 * through a dialog, to a rewarded ad or the paywall; favorites go to the Room DAO.
 */
package com.LanriRia.ir.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ResString
import com.LanriRia.ir.adapters.RemoteAdapter
import com.LanriRia.ir.listeners.RemoteItemClickListener
import ads.RewardedAdManager
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.data.RemoteItem
import com.LanriRia.ir.databinding.ActivityRemoteListBinding
import com.LanriRia.ir.myApplication.MyApplication
import com.LanriRia.ir.room.remotes.DaoRemotes
import com.LanriRia.ir.room.remotes.EntityRemotes
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RemoteListActivity : Hilt_RemoteListActivity(), RemoteItemClickListener {

    /**
     * The binding is first used by setContentView in onCreate, so the layout is inflated there and
     * reused by every later view access.
     */
    private val binding by lazy {
        ActivityRemoteListBinding.inflate(layoutInflater)
    }
    /**
     * Holds every matching remote from the latest snapshot. filterItems only reads it, so an empty
     * query, which every name contains, brings back the full list.
     */
    private val remoteList = ArrayList<RemoteItem>()
    private var type: String = "TV"
    /**
     * Set from the "actionFor" extra and compared with each remote's remoteFor; it stays empty in
     * prototype mode.
     */
    private var action: String = ""
    /**
     * Stays empty in prototype mode. Its value when the adapter is built is the brand the adapter
     * receives.
     */
    internal var brand: String = ""
    private var tempUnlockedBrand: String = ""
    /**
     * Assigned in onCreate before any listener is attached, and only read once a listener exists.
     */
    private lateinit var database: DatabaseReference
    internal lateinit var remoteAdapter: RemoteAdapter
    // The listener on "Remotes", removed in onDestroy.
    private var remotesListener: ValueEventListener? = null

    @Inject
    lateinit var daoRemotes: DaoRemotes

    /**
     * Set only from MyApplication.isFromPrototype in onCreate; it picks the fetch, the title and
     * the tap path.
     */
    var isForProtoType = false
    /**
     * Filled from extras only in prototype mode.
     */
    var name = ""
    var prototype = ""
    
    /**
     * True when the intent marks this brand as unlocked, or after a rewarded ad on this screen. It
     * is held in memory only, so it lasts as long as this activity instance.
     */
    internal var isTempUnlocked = false

    @Inject
    lateinit var premiumManager: PremiumManager

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        
        // System bar insets are applied as padding before any content loads.
        setupWindowInsets()

        // The paywall is set up before any tap can reach premiumManager.showPaywall.
        premiumManager.initializePaywall(this)
        
        // With an ad preloaded, "Watch Ad" can show it at once instead of loading it on demand.
        RewardedAdManager.preloadAd(this)

        // The shared flag is read and cleared here, so only the first list screen created after it
        // is set runs in prototype mode.
        if (MyApplication.isFromPrototype) {
            isForProtoType = true
            // Reset the flag after consuming it
            MyApplication.isFromPrototype = false
        }

        if (isForProtoType) {
            // A missing extra becomes the text "null" through toString, which then serves as the
            // title and the prototype filter.
            name = intent.getStringExtra("name").toString()
            prototype = intent.getStringExtra("prototype").toString()
            binding.textView.text = name
        } else {
            val actionForValue = intent.getStringExtra("actionFor")
            val brandNameValue = intent.getStringExtra("brandName")
            
            // Validate required extras
            if (actionForValue == null || brandNameValue == null || 
                actionForValue.isEmpty() || brandNameValue.isEmpty()) {
                Log.e("RemoteListActivity", "Missing or invalid intent extras: actionFor=$actionForValue, brandName=$brandNameValue")
                Toast.makeText(this, "Error: Invalid brand or action", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            
            action = actionForValue
            brand = brandNameValue
            
            // Check if brand was temporarily unlocked
            val unlockedFlag = intent.getBooleanExtra("tempUnlocked", false)
            val unlockedBrand = intent.getStringExtra("tempUnlockedBrand") ?: ""
            tempUnlockedBrand = unlockedBrand
            // The unlock applies only when the flag is set and the named brand matches, ignoring
            // case. For example, flag true with "lg" for brand "LG" gives true, and flag true with
            // "Sony" for brand "LG" gives false.
            isTempUnlocked = unlockedFlag && unlockedBrand.equals(brand, ignoreCase = true)
            
            binding.textView.text = brand
        }

        database = FirebaseDatabase.getInstance().getReference("Remotes")

        // The adapter and the data listener are created only in this callback. The isPremium
        // captured in the favorite lambda keeps its value from this moment, even after onResume
        // updates the adapter.
        premiumManager.checkPremiumStatus { isPremium ->
            remoteAdapter = RemoteAdapter(remoteList, this, { remoteItem, isFavorite ->
                if (isFavorite) handleFavoriteClick(remoteItem, isPremium) else removeFromFavorites(remoteItem)
            }, isPremium, brand, false)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = remoteAdapter
            // The mode decides which filter the live listener applies.
            if (isForProtoType) {
                fetchAndFilterPrototype()
            } else {
                fetchAndFilterRemotes()
            }
        }

        binding.backIcon.setOnClickListener {
            finish()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("DefaultLocale")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The query is trimmed and lowercased to match the lowercased names in
                // filterItems. For example, "  Sam " becomes "sam" and matches "Samsung TV 1".
                val query = s.toString().trim().lowercase()
                filterItems(query)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }





    /**
     * Each call inserts a new row whose id is the current time in milliseconds as text, so adding
     * the same remote twice stores two rows. remoteName fills the second and third arguments and
     * remoteFor the fourth and last. The true value is the flag that removeFromFavorites later
     * sets to false.
     */
    private fun addToFavorites(remoteItem: RemoteItem) {
            lifecycleScope.launch {
                // Any exception from the insert shows the failure toast instead of the success
                // one. The coroutine belongs to the activity's lifecycle and stops with it.
                try {
                    daoRemotes.insertAll(
                        listOf(
                            EntityRemotes(
                                System.currentTimeMillis().toString(),
                                remoteItem.remoteName,
                                remoteItem.remoteName,
                                remoteItem.remoteFor,
                                remoteItem.prototype,
                                remoteItem.image.toString(),
                                true,
                                remoteItem.remoteFor
                            )
                        )
                    )
                    // Both toasts are posted from the main dispatcher.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@RemoteListActivity, "Added to favorites!", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@RemoteListActivity, "Failed to add to favorites", Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    // A tap that empties the heart takes that remote (same name and prototype) out of the favorites.
    private fun removeFromFavorites(remoteItem: RemoteItem) {
        lifecycleScope.launch {
            // Every stored row is loaded and matched in memory, and each match has its flag
            // cleared rather than being deleted. For example, two rows for "X" with prototype "P1"
            // left by two adds are both set to false.
            daoRemotes.getAll().filter { it.remoteName == remoteItem.remoteName && it.prototype == remoteItem.prototype }
                .forEach { daoRemotes.updateFavorite(it.id, false) }
        }
    }

    /**
     * addValueEventListener calls onDataChange with the current data and again after each change
     * under "Remotes". Each call rebuilds the whole list from all children.
     */
    private fun fetchAndFilterPrototype() {
        remotesListener = database.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The list is cleared first, so each snapshot replaces the old entries instead of
                // adding to them.
                remoteList.clear()
                for (item in snapshot.children) {
                    val remote = item.getValue(RemoteItem::class.java)
                    // Only prototype is checked here; items with empty names or prototypes are
                    // stopped later by the check in onRemoteItemClick.
                    if (remote != null && remote.prototype == this@RemoteListActivity.prototype) {
                        remoteList.add(remote)
                    }
                }
                remoteAdapter.setItems(remoteList)
                // Any earlier query is dropped, so the shown list follows the new data rather than
                // an old filter.
                binding.searchEditText.text?.clear()
            }

            override fun onCancelled(error: DatabaseError) {
                // The list loaded before the cancellation stays on screen.
                Toast.makeText(
                    this@RemoteListActivity,
                    getString(ResString.failed_to_load_data),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }


    private fun fetchAndFilterRemotes() {
        // The outer try covers errors raised while the listener is being attached.
        try {
            remotesListener = database.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    try {
                        remoteList.clear()
                        for (item in snapshot.children) {
                            // A child that fails to convert is logged and skipped, so one bad
                            // record doesn't empty the whole list.
                            try {
                                val remote = item.getValue(RemoteItem::class.java)
                                // A record is kept only if all four fields are non-empty and
                                // remoteFor and brandName equal action and brand exactly, case
                                // included. For example, remoteFor "TV" with brandName "Samsung"
                                // passes only when action is "TV" and brand is "Samsung", not
                                // "samsung".
                                if (remote != null && 
                                    !remote.brandName.isNullOrEmpty() && 
                                    !remote.remoteFor.isNullOrEmpty() && 
                                    !remote.remoteName.isNullOrEmpty() &&
                                    !remote.prototype.isNullOrEmpty() &&
                                    remote.remoteFor == action && 
                                    remote.brandName == brand) {
                                    remoteList.add(remote)
                                }
                            } catch (e: Exception) {
                                android.util.Log.e("RemoteListActivity", "Error processing remote item", e)
                            }
                        }
                        // The adapter gets the full rebuilt list, and the search box is cleared so
                        // no older query applies to it.
                        remoteAdapter.setItems(remoteList)
                        binding.searchEditText.text?.clear()
                    } catch (e: Exception) {
                        android.util.Log.e("RemoteListActivity", "Error in onDataChange", e)
                        Toast.makeText(this@RemoteListActivity, "Error loading remotes", Toast.LENGTH_SHORT).show()
                    }
                }

                // The list loaded before the cancellation stays on screen.
                override fun onCancelled(error: DatabaseError) {
                    android.util.Log.e("RemoteListActivity", "DatabaseError: ${error.message}")
                    Toast.makeText(
                        this@RemoteListActivity,
                        "Failed to load remotes",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            android.util.Log.e("RemoteListActivity", "Error setting up database listener", e)
            Toast.makeText(this, "Error connecting to database", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Gates are checked in order: valid item, prototype mode, Samsung or LG, unlocked for this
     * screen, then a fresh premium check. The first one that passes opens RemoteActivity with the
     * item's name and prototype.
     */
    override fun onRemoteItemClick(remoteItem: RemoteItem) {
        try {
            // Validate remoteItem data
            if (remoteItem.remoteName.isNullOrEmpty() || remoteItem.prototype.isNullOrEmpty()) {
                Toast.makeText(this, "Invalid remote data", Toast.LENGTH_SHORT).show()
                return
            }
            
            if (isForProtoType) {
                val intent = Intent(this, RemoteActivity::class.java)
                intent.putExtra("name", remoteItem.remoteName)
                intent.putExtra("prototype", remoteItem.prototype)
                startActivity(intent)
            } else {
                // Premium gating: allow if premium or Samsung/LG brand, or temporarily unlocked brand
                if (brand.isEmpty()) {
                    Toast.makeText(this, "Brand information missing", Toast.LENGTH_SHORT).show()
                    return
                }
                
                // The comparison ignores case, so "samsung", "SAMSUNG" and "lg" also open without
                // any premium check.
                if (brand.equals("Samsung", ignoreCase = true) || brand.equals("LG", ignoreCase = true)) {
                    val intent = Intent(this, RemoteActivity::class.java)
                    intent.putExtra("name", remoteItem.remoteName)
                    intent.putExtra("prototype", remoteItem.prototype)
                    startActivity(intent)
                    return
                }
                
                // Check if brand was temporarily unlocked
                if (isTempUnlocked) {
                    val intent = Intent(this, RemoteActivity::class.java)
                    intent.putExtra("name", remoteItem.remoteName)
                    intent.putExtra("prototype", remoteItem.prototype)
                    startActivity(intent)
                    return
                }
                
                // Premium check for non-Samsung/LG brands
                premiumManager.checkPremiumStatus { isPremium ->
                    if (isPremium) {
                        val intent = Intent(this, RemoteActivity::class.java)
                        intent.putExtra("name", remoteItem.remoteName)
                        intent.putExtra("prototype", remoteItem.prototype)
                        startActivity(intent)
                    } else {
                        showUnlockOrUpgradeDialog(remoteItem)
                    }
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("RemoteListActivity", "Error in onRemoteItemClick", e)
            Toast.makeText(this, "Error opening remote", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps the items whose lowercased name contains the text. For example, with "Samsung TV 1"
     * and "LG Remote" and the text "tv", only the first is kept.
     */
    @SuppressLint("DefaultLocale")
    private fun filterItems(text: String) {
        val filteredList = ArrayList<RemoteItem>()
        for (item in remoteList) {
            if (item.remoteName.lowercase().contains(text)) {
                filteredList.add(item)
            }
        }
        // Before the premium check has made the adapter there is nothing to filter; the list
        // that loads then empties the search box.
        if (::remoteAdapter.isInitialized) remoteAdapter.setItems(filteredList)
    }

    /**
     * Samsung, LG and premium users add the favorite at once, and all others get the paywall.
     * isTempUnlocked plays no part here, and isPremiumUser is the value the adapter lambda
     * captured in onCreate.
     */
    internal fun handleFavoriteClick(remoteItem: RemoteItem, isPremiumUser: Boolean) {
        if (brand.equals("Samsung", ignoreCase = true) ||
            brand.equals("LG", ignoreCase = true) ||
            isPremiumUser
        ) {
            addToFavorites(remoteItem)
        } else {
            // A purchase made from this paywall opens the remote; it doesn't add the favorite.
            showPaywall(remoteItem)
            Toast.makeText(this, "Upgrade to Premium to add premium remotes to favorites", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The root is padded by the system bar insets so the content stays clear of the status and
     * navigation bars. The insets are returned unconsumed, so child views still receive them.
     */
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }
    }

    /**
     * On success the remote that was tapped opens directly; a failure or dismissal only shows a
     * toast.
     */
    private fun showPaywall(remoteItem: RemoteItem) {
        premiumManager.showPaywall(
            onPurchaseSuccess = {
                Toast.makeText(this, "Welcome to Premium!", Toast.LENGTH_SHORT).show()
                // Now they can access the premium remote
                startActivity(Intent(this, RemoteActivity::class.java).apply {
                    putExtra("name", remoteItem.remoteName)
                    putExtra("prototype", remoteItem.prototype)
                })
            },
            onPurchaseFailed = { error ->
                Toast.makeText(this, "Purchase failed: $error", Toast.LENGTH_SHORT).show()
            },
            onDismiss = {
                Toast.makeText(this, "Upgrade to Premium to access all remotes", Toast.LENGTH_SHORT).show()
            }
        )
    }

    /**
     * The dialog offers three choices: watch an ad, upgrade, or cancel. The ad path shows a loaded
     * ad at once, or loads one and then shows it, and falls back to the paywall if loading fails.
     * Earning the reward sets isTempUnlocked in memory, which the next tap reads; the reward
     * itself doesn't open the remote.
     */
    private fun showUnlockOrUpgradeDialog(remoteItem: RemoteItem) {
        val dialog = AlertDialog.Builder(this)
            .setTitle("Unlock Premium Brand")
            .setMessage("Watch an ad to unlock $brand remotes and images or upgrade to Premium.")
            .setPositiveButton("Watch Ad") { _, _ ->
                if (RewardedAdManager.isAdLoaded()) {
                    // The reward changes only in-memory state, and onResume applies it to the
                    // adapter again on later resumes.
                    RewardedAdManager.showAd(this, onEarnedReward = {
                        // Store temporary unlock without persisting brands
                        isTempUnlocked = true
                        
                        // Update adapter to show images and enable clicks
                        if (::remoteAdapter.isInitialized) {
                            // The check keeps this from failing if the adapter hasn't been created
                            // yet.
                            remoteAdapter.updateTempUnlockStatus(true)
                        }
                        
                        Toast.makeText(this, "$brand unlocked! You can now view images and use remotes.", Toast.LENGTH_SHORT).show()
                    }, onDismissed = {}, onFailure = { err ->
                        Toast.makeText(this, err, Toast.LENGTH_SHORT).show()
                    })
                } else {
                    // No ad is ready yet, so one is loaded here and shown as soon as it is
                    // available.
                    Toast.makeText(this, "Loading ad...", Toast.LENGTH_SHORT).show()
                    // Preload then show
                    RewardedAdManager.loadAd(this, onLoaded = {
                        RewardedAdManager.showAd(this, onEarnedReward = {
                            // Store temporary unlock without persisting brands
                            isTempUnlocked = true
                            
                            // Update adapter to show images and enable clicks
                            if (::remoteAdapter.isInitialized) {
                                // The guard has the same reason as in the loaded-ad path.
                                remoteAdapter.updateTempUnlockStatus(true)
                            }
                            
                            Toast.makeText(this, "$brand unlocked! You can now view images and use remotes.", Toast.LENGTH_SHORT).show()
                        }, onDismissed = {}, onFailure = { err ->
                            Toast.makeText(this, err, Toast.LENGTH_SHORT).show()
                        })
                    }, onError = { error ->
                        Toast.makeText(this, "Ad not available: $error", Toast.LENGTH_SHORT).show()
                        // Fallback to paywall
                        premiumManager.showPaywall(
                            onPurchaseSuccess = {
                                Toast.makeText(this, "Welcome to Premium!", Toast.LENGTH_SHORT).show()
                                startActivity(Intent(this, RemoteActivity::class.java).apply {
                                    // A purchase from this fallback paywall opens the remote that
                                    // was tapped.
                                    putExtra("name", remoteItem.remoteName)
                                    putExtra("prototype", remoteItem.prototype)
                                })
                            },
                            onPurchaseFailed = { paywallError ->
                                Toast.makeText(this, "Purchase failed: $paywallError", Toast.LENGTH_SHORT).show()
                            },
                            onDismiss = {}
                        )
                    })
                }
            }
            .setNegativeButton("Upgrade") { _, _ ->
                premiumManager.showPaywall(
                    onPurchaseSuccess = {
                        Toast.makeText(this, "Welcome to Premium!", Toast.LENGTH_SHORT).show()
                        startActivity(Intent(this, RemoteActivity::class.java).apply {
                            // A purchase made after "Upgrade" also opens the remote that was
                            // tapped.
                            putExtra("name", remoteItem.remoteName)
                            putExtra("prototype", remoteItem.prototype)
                        })
                    },
                    onPurchaseFailed = { error ->
                        Toast.makeText(this, "Purchase failed: $error", Toast.LENGTH_SHORT).show()
                    },
                    onDismiss = {}
                )
            }
            .setNeutralButton("Cancel") { d, _ -> d.dismiss() }
            .create()
        dialog.show()
    }

    private fun isBrandUnlocked(brandName: String): Boolean {
        return false
    }

    private fun unlockBrand(brandName: String) {
        val key = brandName.trim().lowercase()
        val prefs = applicationContext.getSharedPreferences("reward_unlocked_brands", Context.MODE_PRIVATE)
        val set = prefs.getStringSet("brands", null)?.toMutableSet() ?: mutableSetOf()
        set.add(key)
        prefs.edit().putStringSet("brands", set).commit()
    }

    /**
     * On the first resume the premium callback may not have created the adapter yet, so nothing is
     * done. Later resumes, such as after returning from the paywall or RemoteActivity, update its
     * premium and unlock state.
     */
    override fun onResume() {
        super.onResume()
        // Refresh adapter premium status
        if (::remoteAdapter.isInitialized) {
            premiumManager.checkPremiumStatus { isPremium ->
                // Update on main thread
                runOnUiThread {
                    remoteAdapter.updatePremiumStatus(isPremium)
                    remoteAdapter.updateTempUnlockStatus(isTempUnlocked)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // remotesListener is set only after database has been assigned, so the lateinit database
        // is read here only when it holds a value.
        remotesListener?.let { database.removeEventListener(it) }
    }
}
