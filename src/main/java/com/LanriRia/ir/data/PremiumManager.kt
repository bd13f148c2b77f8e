/*
 * Tracks premium status from RevenueCat customer info. Status checks, restores and paywall results
 * all pass through updateStatus, which caches the flag and notifies listeners only when it
 * changes. A paywall can only launch after initializePaywall has stored a launcher. The launch's
 * callbacks wait in a single slot until onActivityResult takes them. Customer-info failures answer
 * with the cached flag.
 */
package com.LanriRia.ir.data

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import javax.inject.Inject

/**
 * Premium status from RevenueCat: the user is premium while any entitlement is active. Status
 * answers and paywall results arrive on the main thread; listeners hear of every change.
 */
class PremiumManager @Inject constructor(private val context: Context) : PaywallResultHandler {

    private val tag = "PremiumManager"
    /**
     * Starts false, so the first check that finds an active entitlement notifies the listeners.
     */
    private var isPremium = false
    private val listeners = mutableListOf<(Boolean) -> Unit>()

    /** The paywall of the screen that last called initializePaywall. */
    private var paywallLauncher: PaywallActivityLauncher? = null
    /**
     * There is only one slot: launching again before a result arrives replaces the earlier
     * callbacks, and those never run.
     */
    private var pendingPaywall: PaywallCallbacks? = null

    private class PaywallCallbacks(
        val onSuccess: () -> Unit,
        val onError: (String) -> Unit,
        val onDismiss: () -> Unit
    )

    fun initializePremiumStatus() {
        checkPremiumStatus { Log.d(tag, "Premium status: $it") }
    }

    fun initializePaywall(activity: ComponentActivity) {
        // Paywall results from this launcher come back to this object's onActivityResult.
        paywallLauncher = PaywallActivityLauncher(activity, this)
    }

    fun initializePaywall(fragment: Fragment) {
        paywallLauncher = PaywallActivityLauncher(fragment, this)
    }

    fun checkPremiumStatus(callback: (Boolean) -> Unit) {
        Purchases.sharedInstance.getCustomerInfo(customerInfoCallback(callback))
    }

    fun addPremiumStatusListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    /**
     * Removal matches by equals, so the caller must pass the same lambda instance that was added.
     */
    fun removePremiumStatusListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * Restores the store's purchases; true when that leaves an entitlement active.
     */
    fun recoverLifetimeAccess(callback: (Boolean) -> Unit) {
        Purchases.sharedInstance.restorePurchases(customerInfoCallback(callback))
    }

    /**
     * Opens the store's page for the active subscription; without one the error callback runs.
     */
    fun showSubscriptionManager(onSuccess: () -> Unit, onError: (String) -> Unit, onDismiss: () -> Unit) {
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onReceived(customerInfo: CustomerInfo) {
                val url = customerInfo.managementURL
                if (url == null) {
                    onError("No active subscription to manage")
                } else {
                    // The injected context is not known to be an activity, and starting an
                    // activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    // Success and dismiss both run right after the intent is sent, not when the
                    // user comes back.
                    onSuccess()
                    onDismiss()
                }
            }

            override fun onError(error: PurchasesError) = onError(error.message)
        })
    }

    fun showCustomPaywall(
        offeringId: String = "pro-app",
        onPurchaseSuccess: () -> Unit = {},
        onPurchaseError: (String) -> Unit = {},
        onDismiss: () -> Unit = {}
    ) = launchPaywall(offeringId, PaywallCallbacks(onPurchaseSuccess, onPurchaseError, onDismiss))

    /**
     * The screens name the three outcomes in their own words; each outcome runs every name for it.
     */
    fun showPaywall(
        onPurchaseSuccess: () -> Unit = {},
        onPurchaseFailed: (String) -> Unit = {},
        onDismiss: () -> Unit = {},
        onUserCancelled: () -> Unit = {},
        onSubscriptionSuccess: () -> Unit = {},
        onSubscriptionError: (String) -> Unit = {},
        onUserCanceled: () -> Unit = {},
        onSuccess: () -> Unit = {},
        onError: (String) -> Unit = {},
        onCancelled: () -> Unit = {}
    ) = launchPaywall(null, PaywallCallbacks(
        { onPurchaseSuccess(); onSubscriptionSuccess(); onSuccess() },
        { error -> onPurchaseFailed(error); onSubscriptionError(error); onError(error) },
        { onDismiss(); onUserCancelled(); onUserCanceled(); onCancelled() }
    ))

    /**
     * If initializePaywall never ran, the error callback gets "Paywall is not available" and
     * nothing launches.
     */
    private fun launchPaywall(offeringId: String?, callbacks: PaywallCallbacks) {
        val launcher = paywallLauncher
        if (launcher == null) {
            callbacks.onError("Paywall is not available")
            return
        }
        // The callbacks are stored before launch so the result can find them.
        pendingPaywall = callbacks
        // showPaywall passes null here and names no offering; showCustomPaywall passes "pro-app"
        // unless told otherwise.
        launcher.launch(offeringId)
    }

    override fun onActivityResult(result: PaywallResult) {
        // A result with no pending launch is dropped. Clearing the slot first means each launch's
        // callbacks run at most once.
        val callbacks = pendingPaywall ?: return
        pendingPaywall = null
        // Purchased and Restored update the status and listeners before onSuccess, and Error
        // passes its message. Any other result, such as the user closing the paywall, counts as a
        // dismiss.
        when (result) {
            is PaywallResult.Purchased -> { updateStatus(result.customerInfo); callbacks.onSuccess() }
            is PaywallResult.Restored -> { updateStatus(result.customerInfo); callbacks.onSuccess() }
            is PaywallResult.Error -> callbacks.onError(result.error.message)
            else -> callbacks.onDismiss()
        }
    }

    private fun customerInfoCallback(callback: (Boolean) -> Unit) = object : ReceiveCustomerInfoCallback {
        // The cache and listeners are updated before the caller's callback receives the result.
        override fun onReceived(customerInfo: CustomerInfo) = callback(updateStatus(customerInfo))

        override fun onError(error: PurchasesError) {
            Log.e(tag, "Customer info failed: ${error.message}")
            // The caller gets the last known status, which is false if no fetch ever succeeded.
            // Listeners hear nothing.
            callback(isPremium)
        }
    }

    private fun updateStatus(customerInfo: CustomerInfo): Boolean {
        // Premium means at least one active entitlement, whichever it is.
        val premium = customerInfo.entitlements.active.isNotEmpty()
        if (premium != isPremium) {
            isPremium = premium
            // The loop runs over a copy, so a listener can add or remove listeners without a
            // ConcurrentModificationException.
            listeners.toList().forEach { it(premium) }
        }
        return premium
    }
}
