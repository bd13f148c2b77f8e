// Stand-in for RevenueCat's paywall screen (billing, not reached here): how a paywall ended. The
// stand-in launcher only ever reports Cancelled.
package com.revenuecat.purchases.ui.revenuecatui.activity;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

/**
 * Each outcome is a final subclass, and the private constructor allows no others, so code that
 * checks these four cases covers every result.
 */
public abstract class PaywallResult {
    private PaywallResult() {
    }

    public static final class Cancelled extends PaywallResult {
        public static final Cancelled INSTANCE = new Cancelled();
    }

    public static final class Purchased extends PaywallResult {
        private final CustomerInfo customerInfo;

        public Purchased(CustomerInfo customerInfo) {
            this.customerInfo = customerInfo;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }
    }

    public static final class Restored extends PaywallResult {
        private final CustomerInfo customerInfo;

        public Restored(CustomerInfo customerInfo) {
            this.customerInfo = customerInfo;
        }

        public CustomerInfo getCustomerInfo() {
            return customerInfo;
        }
    }

    public static final class Error extends PaywallResult {
        private final PurchasesError error;

        public Error(PurchasesError error) {
            this.error = error;
        }

        public PurchasesError getError() {
            return error;
        }
    }
}
