/* Stand-in for Play Billing's QueryPurchaseHistoryParams (see BillingClient): the product type asked for. */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class QueryPurchaseHistoryParams {
    final String productType;

    private QueryPurchaseHistoryParams(String productType) {
        this.productType = productType;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        @NonNull
        public QueryPurchaseHistoryParams build() {
            if (productType == null) throw new IllegalArgumentException("Product type must be set");
            return new QueryPurchaseHistoryParams(productType);
        }
    }
}
