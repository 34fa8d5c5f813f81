/*
 * Serves as the app's home screen and as a shared holder of interstitial-ad state for the other
 * screens. Most feature tiles check the PERMISSIONS set before they open a screen; the call-log
 * and SMS cards open a backup/restore bottom sheet instead, and the menu button opens a popup of
 * share, policy, rating and info actions. The static members form a small ad cycle. LoadAd fetches
 * an interstitial into a static field, using the context that onCreate stores. Other activities
 * call BackPressedAd, which shows that ad on every other call. BackScreen then runs the caller's
 * listener and reloads the ad while adCount is below adLimit.
 */
package com.alvonor.callsmsbackup.screens;

import static com.alvonor.callsmsbackup.utils.AdConstants.AD_Full;
import static com.alvonor.callsmsbackup.utils.AdConstants.adCount;
import static com.alvonor.callsmsbackup.utils.AdConstants.adLimit;
import static com.alvonor.callsmsbackup.utils.AdConstants.adShown;
import static com.alvonor.callsmsbackup.utils.AdConstants.loadBannerAd;
import static com.alvonor.callsmsbackup.utils.AppConstants.PERMISSIONS;
import static com.alvonor.callsmsbackup.utils.AppConstants.PRIVACY_POLICY_URL;
import static com.alvonor.callsmsbackup.utils.AppConstants.TERMS_OF_SERVICE_URL;
import static com.alvonor.callsmsbackup.utils.AppConstants.deleteTempFile;
import static com.alvonor.callsmsbackup.utils.AppConstants.openUrl;
import static com.alvonor.callsmsbackup.utils.AppConstants.shareApp;
import static com.alvonor.callsmsbackup.utils.AppConstants.showRatingDialogAction;
import static com.alvonor.callsmsbackup.utils.AppConstants.showRattingDialog;
import static com.alvonor.callsmsbackup.utils.BetterActivityResult.registerActivityForResult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.BottomsheetBackupRestoreBinding;
import com.alvonor.callsmsbackup.databinding.DialogInfoBinding;
import com.alvonor.callsmsbackup.databinding.MainScreenBinding;
import com.alvonor.callsmsbackup.utils.AppPref;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;
import com.alvonor.callsmsbackup.utils.adBackScreenListener;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainScreen extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Application context stored by onCreate; LoadAd passes it to InterstitialAd.load, so it must
     * be set before any LoadAd call, which onCreate does.
     */
    private static Context mainContext;
    MainScreenBinding binding;
    /**
     * The interstitial that is ready to show, or null when there is none. It is set when a load
     * succeeds and cleared when the ad is shown, fails to show or fails to load. BackScreen starts
     * a new load only while it is null.
     */
    private static InterstitialAd admob_interstitial;
    /**
     * Listener from the latest BackPressedAd call, run by BackScreen once the ad is dismissed,
     * fails or is skipped; each call replaces the previous one.
     */
    private static adBackScreenListener mAdBackScreenListener;
    /**
     * Created as a field initializer, so it exists before onCreate; both bottom-sheet buttons
     * launch their activities through it.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = registerActivityForResult(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_screen);
        deleteTempFile(this);
        // Assigned before LoadAd below, because LoadAd reads mainContext.
        mainContext = getApplicationContext();
        MainScreen.LoadAd();
        loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
    }

    @Override
    public void onClick(View v) {
        // Each feature tile except mainMenu and premium first checks PERMISSIONS. If any is
        // missing, it requests them with code 100 and returns without navigating, so the user must
        // tap again after granting.
        switch (v.getId()) {
            case R.id.llSMS:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                startActivity(new Intent(MainScreen.this, SMSScreen.class));
                break;
            case R.id.llWhatsApp:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                startActivity(new Intent(MainScreen.this, WhatsAppToPDF.class));
                break;
            case R.id.llSMSStatistic:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                startActivity(new Intent(MainScreen.this, SMSStatisticSelection.class));
                break;
            case R.id.llCallLog:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                startActivity(new Intent(MainScreen.this, CallLogDetailsScreen.class));
                break;
            case R.id.llCallStatistic:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                startActivity(new Intent(MainScreen.this, CallStatisticsSelection.class));
                break;
            case R.id.llContacts:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                startActivity(new Intent(MainScreen.this, SelectContactDetails.class));
                break;
            case R.id.cardCallLog:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                // The call-log card passes true and the SMS card passes false; that flag picks the
                // sheet's texts, images and the extras sent onward.
                OpenBackupRestoreBottomSheet(true);
                break;
            case R.id.cardSMS:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                OpenBackupRestoreBottomSheet(false);
                break;
            case R.id.mainMenu:
                openPopup();
                break;
            case R.id.premium:
                startActivity(new Intent(this, PremiumActivity.class));
                break;
            case R.id.llSpecificContact:
                if (!EasyPermissions.hasPermissions(MainScreen.this, PERMISSIONS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
                    return;
                }
                startActivity(new Intent(MainScreen.this, SpecificContactLogScreen.class));
                break;
        }
    }

    /**
     * Builds and shows the sheet before filling it in; the views are updated in place, so the
     * order does not matter here. The isCallLogDialog flag goes to BackupRestoreActivity as
     * "isCallLogDialog" and to RestoreActivity as "isFromCallBackup".
     */
    private void OpenBackupRestoreBottomSheet(boolean isCallLogDialog) {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        BottomsheetBackupRestoreBinding sheetBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottomsheet_backup_restore, null, false);
        dialog.setContentView(sheetBinding.getRoot());
        dialog.setCancelable(true);
        dialog.show();

        if (isCallLogDialog) {
            sheetBinding.txtBackupSubTitle.setText("Take Call\nBackup");
            sheetBinding.txtRestoreSubtitle.setText("Restore Call\nBackup");
            sheetBinding.imgBackup.setImageResource(R.drawable.call_backup_img);
            sheetBinding.imgRestore.setImageResource(R.drawable.call_restore_img);
            sheetBinding.txtTitleDialog.setText(getString(R.string.call_log1));
        } else {
            sheetBinding.txtBackupSubTitle.setText("Take SMS\nBackup");
            sheetBinding.txtRestoreSubtitle.setText("Restore SMS\nBackup");
            sheetBinding.imgBackup.setImageResource(R.drawable.sms_backup_img);
            sheetBinding.imgRestore.setImageResource(R.drawable.sms_restore_img);
            sheetBinding.txtTitleDialog.setText(getString(R.string.sms));
        }

        sheetBinding.cardBackup.setOnClickListener(view -> {
            // Setting isRate arms onBackPressed to show the rating-action dialog on the next back
            // press, provided that action has not been recorded yet.
            SplashScreen.isRate = true;
            dialog.dismiss();
            Intent intent = new Intent(MainScreen.this, BackupRestoreActivity.class);
            intent.putExtra("isCallLogDialog", isCallLogDialog);
            activityLauncher.launch(intent);
        });

        sheetBinding.cardRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SplashScreen.isRate = true;
                dialog.dismiss();
                Intent intent = new Intent(MainScreen.this, RestoreActivity.class);
                intent.putExtra("isFromCallBackup", isCallLogDialog);
                activityLauncher.launch(intent);
            }
        });
    }

    /**
     * EasyPermissions calls this when part of a request is granted; if any of PERMISSIONS is still
     * missing, it asks again for the set. It does not open the screen that was tapped.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_Storage), 100, PERMISSIONS);
        }
    }

    /**
     * Only a permanent denial leads to the app-settings dialog; an ordinary denial does nothing,
     * and the next tap asks again.
     */
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void openPopup() {
        PopupMenu popupMenu = new PopupMenu(this, binding.mainMenu);
        popupMenu.getMenuInflater().inflate(R.menu.drawer_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.shareWithFriend:
                        shareApp(MainScreen.this);
                        break;
                    case R.id.privacyPolicy:
                        openUrl(MainScreen.this, PRIVACY_POLICY_URL);
                        break;
                    case R.id.termsOfServices:
                        openUrl(MainScreen.this, TERMS_OF_SERVICE_URL);
                        break;
                    case R.id.rateApp:
                        showRattingDialog(MainScreen.this);
                        break;
                    case R.id.info:
                        OpenInfoDialog();
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    private void OpenInfoDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        DialogInfoBinding infoBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_info, null, false);
        dialog.setContentView(infoBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Opens the info sheet fully expanded, so it does not first appear at its peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        dialog.show();
        // The u tag makes the button text show underlined, like a link.
        infoBinding.btnPrivacy.setText(Html.fromHtml("<u>" + "Privacy Policy" + "</u>"));

        infoBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        infoBinding.btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openUrl(MainScreen.this, PRIVACY_POLICY_URL);
            }
        });

    }


    //region ad method
    public static void LoadAd() {

        // Pro users return here, so no interstitial is requested for them. Any exception is caught
        // and printed, so a failed load never reaches onCreate or BackScreen.
        try {
            if (AppPref.IsProVersion()) {
                return;
            }

            Log.d("Loadad", "called");

            // One callback is shared by every loaded ad. If showing fails, the field is cleared
            // and BackScreen still runs, so the caller's listener is not lost. When the ad is
            // dismissed, BackScreen runs the listener and may reload.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    admob_interstitial = null;
                    MainScreen.BackScreen();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    MainScreen.BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The field is cleared as soon as the ad appears, so the same ad cannot be
                    // shown twice, and the BackScreen that follows dismissal sees null and may
                    // load a fresh one.
                    admob_interstitial = null;
                }
            };

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mainContext, AD_Full, adRequest,
                    new InterstitialAdLoadCallback() {
                        // Called when the ad finishes loading
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            admob_interstitial = interstitialAd;
                            // The content callback is attached only after a successful load; the
                            // ad is never shown before this point, because the field stays null
                            // until the line above.
                            admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        }

                        // Called when the ad fails to load
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            admob_interstitial = null;
                            super.onAdFailedToLoad(loadAdError);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Ad Screen Method And On Back Press Ad Count Limit Check
    private static void BackScreen() {
        // Runs the pending listener first, then reloads only while adCount < adLimit and no ad is
        // waiting. For example, with adLimit 3, the third shown ad raises adCount to 3, and from
        // then on no further ad is loaded.
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
        }

        if (adCount < adLimit && admob_interstitial == null) {
            LoadAd();
        }
    }

    // Ad Call From all Back Press in Activity
    public static void BackPressedAd(Activity activity, adBackScreenListener backScreenListener) {

        // Stored before anything else, because both the show path (through the dismiss or fail
        // callback) and the skip path end in BackScreen, which reads it.
        mAdBackScreenListener = backScreenListener;

        // The ad is shown only when one is ready and adShown is even. Tracing from adShown 0: the
        // first call shows the ad and sets 1; the second skips and runs the listener at once,
        // setting 2; the third shows again if an ad has loaded by then.
        if (admob_interstitial != null && adShown % 2 == 0) {
            try {
                // On success the listener runs later, from onAdDismissedFullScreenContent, and not
                // from this method.
                admob_interstitial.show(activity);
            } catch (Exception e) {
                BackScreen();
            }

            // Both counters rise even when show throws, so a failed show still counts toward
            // adLimit.
            adCount = adCount + 1;
            adShown = adShown + 1;
        } else {
            // Skipped calls also advance adShown, so the every-other pattern holds whether or not
            // an ad was loaded.
            adShown = adShown + 1;
            BackScreen();
        }
    }



    @Override
    public void onBackPressed() {
        // The very first back press shows the rating dialog and records it, so it never appears
        // this way again. After that, while the rating action is unrecorded, a back press that
        // follows a backup or restore launch (isRate true) shows the action dialog once; any other
        // back press leaves normally.
        if (!AppPref.IsRateUs()) {
            SplashScreen.isRate = false;
            showRattingDialog(this);
            AppPref.setRateUs(true);
        } else {
            if (!AppPref.IsRateUsAction()) {
                if (SplashScreen.isRate) {
                    SplashScreen.isRate = false;
                    showRatingDialogAction(this);
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

}
