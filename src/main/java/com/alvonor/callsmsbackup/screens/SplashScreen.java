package com.alvonor.callsmsbackup.screens;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.SplashScreenBinding;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppPref;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;

public class SplashScreen extends AppCompatActivity {
    //view binding instance
    SplashScreenBinding binding;

    //context instance
    Context context;

    //fullscreen ad
    private InterstitialAd interstitialAd;

    public static boolean isRate;

    //navigation instance
    public BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    /**
     * Ad_Show decides whether the timer, the retry or the loaded ad may still act.
     * openMainActivity clears it, so the first path to navigate disables the rest; onDestroy clears it too.
     */
    boolean Ad_Show = true;

    Handler mHandler;

    /**
     * These fields are static and outlive the activity, so every new splash instance resets them.
     */
    public SplashScreen() {
        isRate = false;
        AdConstants.adCount = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //inflate layout
        binding = DataBindingUtil.setContentView(SplashScreen.this, R.layout.splash_screen);

        //to change status bar color
        setStatusbarColor();

        context = SplashScreen.this;

        // Without pro, a 10000 ms fallback timer runs alongside the consent and ad flow. With pro,
        // the next screen opens after a fixed 3000 ms.
        if (!AppPref.IsProVersion()) {
            //background handler for run time for open app with delay
            mHandler = new Handler(getMainLooper());

            //here make delay for open app
            mHandler.postDelayed(new OpenMainRunnable(), 10000);
            fornpa();
        } else {
            //background handler for run time for open app with delay
            mHandler = new Handler(getMainLooper());

            //here make delay for open app
            mHandler.postDelayed(new OpenMainRunnable(), 3000);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ad_Show = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    private void setStatusbarColor() {
        // Set the status bar to white on lollipop or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    class OpenMainRunnable implements Runnable {
        @Override
        public void run() {
            if (Ad_Show == true) {
                openMainActivity();
            }
        }
    }

    private void openMainActivity() {
        try {
            // Cleared before navigating, so pending timers and ad callbacks become no-ops.
            Ad_Show = false;
            // Until terms are accepted, the disclosure screen comes before the main screen.
            if (!AppPref.IsTermsAccept()) {
                startActivity(new Intent(this, DisclosureActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
                startActivity(new Intent(this, MainScreen.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            // Finishing removes the splash, so back does not return to it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private ConsentForm consentForm;
    ConsentInformation consentInformation;

    /**
     * Load and show the consent form when consent is required
     */
    public void loadForm() {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(
                SplashScreen.this,
                consentForm -> {
                    this.consentForm = consentForm;
                    // While the form is shown, clearing Ad_Show keeps the 10000 ms timer from
                    // leaving the screen under it.
                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                        Ad_Show = false;
                        consentForm.show(
                                SplashScreen.this,
                                formError -> {
                                    if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                                        Log.d("CONSENT", "onConsentFormDismissed: consent");
                                        afternpa();
                                        return;
                                    }
                                    // Handle dismissal by reloading form.
                                    Log.d("CONSENT", "onConsentFormDismissed: dismiss consent");
                                    // Runs after a dismissal without consent, so the form is loaded
                                    // again and shown again while the status stays REQUIRED.
                                    loadForm();
                                });
                    } else {
                        afternpa();
                        Log.d("CONSENT", "onConsentFormDismissed: not consent");
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError loadError) {
                        Log.d("CONSENT", "onConsentFormDismissed: not error" + loadError);
                        // A form that fails to load still proceeds to the ad.
                        afternpa();
                    }
                });
    }


    /**
     * Request consent information, then load the consent form if one is available,
     * otherwise load the ad.
     */
    public void fornpa() {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Every outcome ends in afternpa, directly or through loadForm, so the ad flow always
        // starts.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    if (consentInformation.isConsentFormAvailable()) {
                        loadForm();
                    } else {
                        Log.d("CONSENT", "onConsentInfoUpdateFailure: NOTE");
                        afternpa();
                    }
                },
                requestConsentError -> {
                    // Handle the error.
                    Log.d("CONSENT", "onConsentInfoUpdateFailure: error  " + requestConsentError);
                    afternpa();
                });
    }

    public void afternpa() {
        // Load the interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // Set back to true so the loaded ad may show, and the timer or retry may navigate, after a
        // consent form cleared it.
        Ad_Show = true;
        InterstitialAd.load(this, AdConstants.AD_Full, adRequest, new AdMobCallClass());
    }

    /**
     * Registered Callback For Google Ad Mob Ad
     */
    class AdMobCallClass extends InterstitialAdLoadCallback {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // After a failed load, waits 3000 ms and then opens the next screen, unless another
            // path already has.
            mHandler.postDelayed(new RetryOpenMainRunnable(), 3000);
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        // Both show failure and dismissal continue to the next screen.
                        // openMainActivity navigates without checking Ad_Show.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            openMainActivity();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            openMainActivity();
                        }
                    };
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);

            // Cleared before showing, so the fallback timer cannot navigate while the ad is on
            // screen.
            if (interstitialAd != null && Ad_Show == true) {
                Ad_Show = false;
                try {
                    interstitialAd.show(SplashScreen.this);
                } catch (Exception e) {
                    // If show throws, navigation happens here instead of waiting for a callback.
                    openMainActivity();
                }
            }

        }

        class RetryOpenMainRunnable implements Runnable {
            @Override
            public void run() {
                if (Ad_Show == true) {
                    openMainActivity();
                }
            }
        }
    }
}
