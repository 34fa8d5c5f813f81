// Stand-in for Google Play Billing, which no registry serves: no store is rebuilt here, every request answers unpaid.
// No ProductDetails is ever created: product queries return an empty list.
package com.android.billingclient.api;

public class ProductDetails {
    private String description;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    private ProductDetails() {
    }

    public String getDescription() {
        return description;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static class OneTimePurchaseOfferDetails {
        private String formattedPrice;

        private OneTimePurchaseOfferDetails() {
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
