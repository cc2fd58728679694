/* Stand-in for Play Billing's AcknowledgePurchaseResponseListener (see BillingClient). */
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);
}
