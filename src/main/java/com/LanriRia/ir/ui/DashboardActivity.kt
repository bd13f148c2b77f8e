/*
 * Builds the home screen: it wires navigation buttons to other screens, shows whether an IR
 * emitter is available, counts stored remotes by type, and shows a premium badge. onCreate sets
 * things up in a fixed order. The paywall is initialised first, then initViews creates
 * irExtensionManager, which onDestroy later needs. Next a one-time Firebase read fills the two
 * count labels, and finally setupPremiumStatus runs. setupPremiumStatus runs again after a
 * successful purchase so the badge refreshes.
 */
package com.LanriRia.ir.ui

import android.content.Intent
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResString
import com.LanriRia.ir.data.PremiumManager
import com.LanriRia.ir.databinding.ActivityDashboardBinding
import com.LanriRia.ir.manager.IrExtensionManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {

    /**
     * Hilt fills this during super.onCreate, so it can be used from that point on in onCreate and
     * in later callbacks.
     */
    @Inject
    lateinit var premiumManager: PremiumManager

    /**
     * Inflated lazily because layoutInflater is only ready once the activity is attached; the
     * first access is setContentView in onCreate.
     */
    private val binding by lazy { ActivityDashboardBinding.inflate(layoutInflater) }
    /**
     * Assigned only in initViews; onDestroy calls cleanup on it, so initViews must run in onCreate
     * before the activity can be destroyed.
     */
    private lateinit var irExtensionManager: IrExtensionManager
    /**
     * The nullable cast leaves this null rather than throwing when the system returns no IR
     * service.
     */
    private var irManager: ConsumerIrManager? = null
    /**
     * Decides in initViews whether the red status card is shown or hidden.
     */
    private var hasIrEmitter = false
    /**
     * Reads the node once rather than listening for changes, then tallies children by their
     * "remoteFor" string. Values other than "TV" or "Receiver", including missing ones, are not
     * counted. Example: children TV, TV, Receiver, null give tvCount 2 and receiverCount 1.
     */
    private fun countRemotes(databaseReference: DatabaseReference) {
        databaseReference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                var tvCount = 0
                var receiverCount = 0

                for (snapshot in dataSnapshot.children) {
                    val remoteFor = snapshot.child("remoteFor").getValue(String::class.java)
                    when (remoteFor) {
                        "TV" -> tvCount++
                        "Receiver" -> receiverCount++
                    }
                }

                // Both labels share one format string: remoteCount shows the TV tally and
                // brandCount shows the Receiver tally.
                binding.remoteCount.text = getString(ResString.remotes_count, tvCount)
                binding.brandCount.text = getString(ResString.remotes_count, receiverCount)

                Log.d("FirebaseCount", "Total TV remotes: $tvCount")
                Log.d("FirebaseCount", "Total Receiver remotes: $receiverCount")
            }

            // On failure the labels keep whatever text the layout gave them; the error is only
            // logged.
            override fun onCancelled(databaseError: DatabaseError) {
                Log.e("FirebaseCount", "Failed to count items", databaseError.toException())
            }

        })
    }

    private fun initViews() {
        binding.listMyRemotes.setOnClickListener {
            startActivity(Intent(this, MyRemotesActivity::class.java))

        }
        // The TV and Receiver entries open the same screen and differ only in the "actionFor"
        // extra, whose values match the remoteFor strings counted above.
        binding.listTv.setOnClickListener {
            startActivity(
                Intent(this, BrandsListActivity::class.java)
                    .putExtra("actionFor", "TV")
            )
        }
        binding.listReceiver.setOnClickListener {
            startActivity(
                Intent(this, BrandsListActivity::class.java)
                    .putExtra("actionFor", "Receiver")
            )
        }

        // Initialize IR Extension Manager
        irExtensionManager = IrExtensionManager(this)
        irManager = getSystemService(CONSUMER_IR_SERVICE) as ConsumerIrManager?
        // Check if device has IR emitter using extension
        hasIrEmitter = irExtensionManager.hasIrEmitter()

        // Without an emitter the card turns red, and tapping its text opens settings. With an
        // emitter the card is hidden and a short toast names the active transmitter.
        if (!hasIrEmitter) {
            binding.cardStatus.setCardBackgroundColor(ContextCompat.getColor(this, ColorRes.red))
            binding.textStatus.text = getString(ResString.no_ir_transmitter_found)
            binding.textStatus.setOnClickListener {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            Toast.makeText(this, getString(ResString.no_ir_emitter_found), Toast.LENGTH_LONG).show()
        } else {
            binding.cardStatus.visibility = View.GONE
            Toast.makeText(this, getString(ResString.ir_ready, irExtensionManager.getActiveTransmitterName()), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each call starts a fresh status check and replaces the badge's click listener, so calling it
     * again after a purchase rebinds everything.
     */
    private fun setupPremiumStatus() {
        android.util.Log.d("DashboardActivity", "Setting up premium status...")
        
        // Show the premium status button
        binding.premiumStatus.visibility = View.VISIBLE
        // Enabled straight away so the badge is tappable before the asynchronous check answers.
        binding.premiumStatus.isEnabled = true
        
        // Check premium status using PremiumManager
        premiumManager.checkPremiumStatus { isPremium ->
            runOnUiThread {
                // The callback may not arrive on the main thread, so all view changes are posted
                // with runOnUiThread.
                android.util.Log.d("DashboardActivity", "Premium status checked: $isPremium")
                if (isPremium) {
                    binding.premiumStatus.text = getString(ResString.pro)
                    binding.premiumStatus.setBackgroundResource(DrawableRes.shape_premium_badge_gold)
                    android.util.Log.d("DashboardActivity", "Set status to PRO")
                } else {
                    binding.premiumStatus.text = getString(ResString.free)
                    binding.premiumStatus.setBackgroundResource(DrawableRes.shape_premium_badge)
                    android.util.Log.d("DashboardActivity", "Set status to FREE")
                }
                // Re-enable the button after status check
                binding.premiumStatus.isEnabled = true
            }
        }
        
        // A tap disables the badge and shows the loading text. After 2 s the badge is re-enabled
        // and the text captured at tap time is restored. A second check at 5 s re-enables it only
        // if it is still disabled. The paywall opens right after both are scheduled.
        binding.premiumStatus.setOnClickListener {
            android.util.Log.d("DashboardActivity", "Premium status button clicked")
            
            // Prevent multiple clicks
            if (!binding.premiumStatus.isEnabled) {
                android.util.Log.d("DashboardActivity", "Button already disabled, ignoring click")
                return@setOnClickListener
            }
            
            // Disable the button to prevent multiple clicks
            binding.premiumStatus.isEnabled = false
            
            // Store original text for restoration
            val originalText = binding.premiumStatus.text
            
            // Show loading state
            binding.premiumStatus.text = getString(ResString.loading)
            
            // Restore the button after a short delay
            val timeoutRunnable = Runnable {
                binding.premiumStatus.isEnabled = true
                binding.premiumStatus.text = originalText
                android.util.Log.d("DashboardActivity", "Button re-enabled after delay")
            }
            binding.premiumStatus.postDelayed(timeoutRunnable, 2000) // 2 second delay
            
            // Add safety fallback to ensure button always gets re-enabled
            binding.premiumStatus.postDelayed({
                if (!binding.premiumStatus.isEnabled) {
                    binding.premiumStatus.isEnabled = true
                    android.util.Log.d("DashboardActivity", "Button force re-enabled by fallback")
                }
            }, 5000) // 5 second fallback
            
            showUpgradeDialog()
        }
    }

    /**
     * A successful purchase re-runs setupPremiumStatus so the badge reflects the new state; errors
     * show a toast, and dismissing does nothing.
     */
    private fun showUpgradeDialog() {
        premiumManager.showCustomPaywall(
            onPurchaseSuccess = {
                Toast.makeText(this, "Welcome to Premium!", Toast.LENGTH_SHORT).show()
                // Update premium status after successful purchase
                setupPremiumStatus()
            },
            onPurchaseError = { error ->
                Toast.makeText(this, "Purchase failed: $error", Toast.LENGTH_SHORT).show()
            },
            onDismiss = {}
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // Initialize paywall
        premiumManager.initializePaywall(this)

        binding.scanBtn.setOnClickListener {
            startActivity(Intent(this, ScanRemoteActivity::class.java))
        }

        initViews()

        // Counts come from the "Remotes" root of the default database instance.
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseReference = firebaseDatabase.getReference("Remotes")
        countRemotes(databaseReference)
        
        // Setup premium status detection
        setupPremiumStatus()
    }

    /**
     * Releases whatever the extension manager holds; this relies on initViews having assigned it.
     */
    override fun onDestroy() {
        super.onDestroy()
        irExtensionManager.cleanup()
    }

}
