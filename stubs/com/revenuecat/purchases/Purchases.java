// Stand-in for RevenueCat Purchases (billing, not reached here): it always answers UNPAID.
// getCustomerInfo and restorePurchases hand a CustomerInfo without any entitlement to the
// callback, on the main thread. Nothing here can make a user premium.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

public final class Purchases {
    // A field, not only getLogLevel/setLogLevel: Kotlin reaches a Java static only by its own name,
    // so `Purchases.logLevel = ...` (the real SDK's companion property) needs this field.
    public static volatile LogLevel logLevel = LogLevel.INFO;

    // A field for the same reason: `Purchases.sharedInstance`, set by configure.
    public static volatile Purchases sharedInstance;

    private Purchases() {
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static synchronized Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        CustomerInfo unpaid = new CustomerInfo();
        new Handler(Looper.getMainLooper()).post(() -> callback.onReceived(unpaid));
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        getCustomerInfo(callback);
    }
}
