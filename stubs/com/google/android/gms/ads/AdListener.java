// Stand-in for Google Mobile Ads, which no registry serves: no ad service is rebuilt here, every load answers "no fill".
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
