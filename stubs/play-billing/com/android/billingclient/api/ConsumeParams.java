/* Stand-in for Play Billing's ConsumeParams (see BillingClient): the token of the purchase to finish. */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class ConsumeParams {
    /**
     * Play Billing exposes the token through getPurchaseToken(); here only code in this package
     * can read it.
     */
    final String purchaseToken;

    private ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        @NonNull
        public Builder setPurchaseToken(@NonNull String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        @NonNull
        public ConsumeParams build() {
            if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");
            return new ConsumeParams(purchaseToken);
        }
    }
}
