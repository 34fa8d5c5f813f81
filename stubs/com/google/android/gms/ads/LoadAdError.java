// Stand-in for Google Mobile Ads, which no registry serves: no ad service is rebuilt here, every load answers "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
