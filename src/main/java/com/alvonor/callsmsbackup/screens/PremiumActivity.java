/*
 * Sells a single in-app product, pro_version. onCreate connects the billing client, and once setup
 * succeeds queryProduct fetches the product, shows its price and description, and keeps the
 * details for buyPlan, which opens the purchase flow. The billing service reports the outcome to
 * onPurchasesUpdated, which acknowledges the purchase when needed and then calls unlockPro. The
 * connection is closed in onDestroy.
 */
package com.alvonor.callsmsbackup.screens;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivityPremiumBinding;
import com.alvonor.callsmsbackup.utils.AppPref;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * The one-time purchase offer. The price comes from the billing service; buying opens its
 * purchase flow, and a purchase that the service reports bought and acknowledged makes the app pro.
 */
public class PremiumActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Used both to query the product and to pick the matching purchase out of a purchase update.
     */
    private static final String PRODUCT_ID = "pro_version";

    ActivityPremiumBinding binding;
    BillingClient billingClient;
    // Null until the billing service has answered with the product.
    ProductDetails productDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_premium);

        binding.closeBtn.setOnClickListener(view -> finish());
        binding.cardBuyPlan.setOnClickListener(view -> buyPlan());

        // Pending purchases are enabled. A pending one arrives in a state other than PURCHASED and
        // ends in the not-completed toast.
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other setup result leaves productDetails null, so buyPlan shows its
                // unavailable toast.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProduct();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryProduct() {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            // The callback may run off the main thread, so the field and views are set inside
            // runOnUiThread. An empty list means the product was not found and nothing changes.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
                runOnUiThread(() -> {
                    productDetails = productDetailsList.get(0);
                    // For an INAPP product the price comes from the one-time purchase offer.
                    binding.txtProPrice.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    binding.txtProDesc.setText(productDetails.getDescription());
                });
            }
        });
    }

    private void buyPlan() {
        // Catches taps made before the query has answered, or after it failed.
        if (productDetails == null) {
            Toast.makeText(this, "Purchase is not available right now.", Toast.LENGTH_SHORT).show();
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()))
                .build();
        billingClient.launchBillingFlow(this, params);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Only the first purchased item of this product is handled, and the return below
                // skips the toasts. Example: an OK result holding only a pending purchase falls
                // through to Purchase not completed.
                if (purchase.getProducts().contains(PRODUCT_ID) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (purchase.isAcknowledged()) {
                        unlockPro();
                    } else {
                        // A one-time purchase that is never acknowledged is refunded, so pro waits for it.
                        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        // The acknowledge callback is moved to the UI thread before it shows a
                        // toast or finishes the activity.
                        billingClient.acknowledgePurchase(params, result -> runOnUiThread(() -> {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                unlockPro();
                            } else {
                                Toast.makeText(this, "Purchase not completed.", Toast.LENGTH_SHORT).show();
                            }
                        }));
                    }
                    return;
                }
            }
        }
        // Reached for any non-OK code, a null list, or no purchased item of this product. Only a
        // user cancel gets its own message.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(this, "Purchase cancelled.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Purchase not completed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void unlockPro() {
        // The pro flag is persisted through AppPref before the screen closes.
        AppPref.setProVersion(true);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing connection opened in onCreate.
        billingClient.endConnection();
    }
}
