/*
 * Loads an adaptive anchored banner ad into caller-supplied frames unless AppPref reports the pro
 * version, using ad unit IDs read from the native library when the class loads. The static block
 * must run before the field initializers, because they call the native methods and static
 * initializers run in textual order. loadBannerAd creates an AdView, sizes it with getAdSize from
 * the screen width in dp, and starts the load. A listener then hides the shimmer frame on success
 * or the whole container on failure.
 */
package com.alvonor.callsmsbackup.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdConstants {
    static {
        // Without this load, the first access to the class would throw UnsatisfiedLinkError from
        // the native calls in the initializers below.
        System.loadLibrary("native-lib");
    }

    /**
     * Both values are fixed once, when the class is initialized, and are not read again from
     * native code afterwards.
     */
    public static String AD_Full = strADFULL();
    public static String AD_Banner = strAdBanner();
    public static int adCount = 0, adLimit = 2, adShown = 0;

    /**
     * frmbanner_container is the outer frame, hidden for pro users or when loading fails.
     * frmbanner_shimmer is the placeholder, hidden for pro users or once an ad arrives. ll_adView
     * receives the new AdView. Any exception during setup is printed and swallowed, and the frames
     * keep their current visibility.
     */
    public static void loadBannerAd(Activity context, FrameLayout frmbanner_container, FrameLayout frmbanner_shimmer, FrameLayout ll_adView) {
        try {
            if (AppPref.IsProVersion()) {
                frmbanner_container.setVisibility(View.GONE);
                frmbanner_shimmer.setVisibility(View.GONE);
            } else {
                AdView adView = new AdView(context);
                adView.setAdUnitId(AD_Banner);

                ll_adView.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();

                // The size is set before loadAd, since the request needs a size to choose a
                // banner.
                adView.setAdSize(getAdSize(context));
                adView.loadAd(adRequest);

                // Loading completes asynchronously, so this listener receives the outcome even
                // though it is attached after loadAd.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        frmbanner_shimmer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("banner", "onAdFailedToLoad - " + loadAdError.getCode());
                        // Hiding the outer container removes the shimmer and the empty ad slot
                        // together.
                        frmbanner_container.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adaptive size API takes a width in dp, so the pixel width is divided by density and
     * truncated. For example, 1080 px at density 2.75 gives 392 dp. context must be an Activity,
     * or the cast throws ClassCastException.
     */
    public static AdSize getAdSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private static native String strADFULL();
    private static native String strAdBanner();

}
