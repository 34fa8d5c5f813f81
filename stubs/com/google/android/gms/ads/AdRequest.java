// Stand-in for Google Mobile Ads, which no registry serves: no ad service is rebuilt here, every load answers "no fill".
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
