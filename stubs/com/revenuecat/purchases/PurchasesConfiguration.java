// Stand-in for RevenueCat Purchases (billing, not reached here): the configuration handed to
// Purchases.configure.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {
    private final String apiKey;

    private PurchasesConfiguration(String apiKey) {
        this.apiKey = apiKey;
    }

    public static final class Builder {
        private final String apiKey;

        public Builder(Context context, String apiKey) {
            this.apiKey = apiKey;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(apiKey);
        }
    }
}
