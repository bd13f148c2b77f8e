// Stand-in for RevenueCat Purchases (billing, not reached here): an error reported to onError.
package com.revenuecat.purchases;

public final class PurchasesError {
    private final String message;

    public PurchasesError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
