// Stand-in for Google Play Billing, which no registry serves: no store is rebuilt here, every request answers unpaid.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
