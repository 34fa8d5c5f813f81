/*
 * Tests the main screen under Robolectric: its tiles and their permission prompts, the backup and
 * restore sheets, the popup menu, back presses with the rating dialog, the interstitial shown on
 * back, and the premium screen with its billing callbacks. Permission prompts are answered by
 * answer, which grants the chosen permissions and sends the result back to the activity.
 * acceptRationale taps through the explanation shown before a repeat request. Static state the
 * splash would set is reset in setUp, and ad and billing objects are handed in through a reflected
 * field or the purchase listener. Most helpers idle the main looper after a tap so posted work
 * runs before the next assertion.
 */
package com.alvonor.callsmsbackup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alvonor.callsmsbackup.screens.BackupRestoreActivity;
import com.alvonor.callsmsbackup.screens.MainScreen;
import com.alvonor.callsmsbackup.screens.PremiumActivity;
import com.alvonor.callsmsbackup.screens.RestoreActivity;
import com.alvonor.callsmsbackup.screens.SplashScreen;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.AppPref;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-5: the main screen's tiles and sheet, its menu, back press and ads, and the premium offer. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Shorthands for the per-permission results passed to answer, given in the order of
     * AppConstants.PERMISSIONS.
     */
    private static final int G = PackageManager.PERMISSION_GRANTED, D = PackageManager.PERMISSION_DENIED;
    // The system's permission prompt, as Activity.requestPermissions starts it.
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Before
    public void setUp() {
        SystemClock.setCurrentTimeMillis(1718013600000L); // 10 Jun 2024 10:00 UTC
        // Clears FileProvider's cached roots and registers the device providers, as LauncherRun
        // does.
        LauncherRun.registerDevice();
        // The splash resets these statics on each start; the main screen is opened here without it.
        SplashScreen.isRate = false;
        // adCount and adShown are static and would carry over from an earlier test. The adCount of
        // 2 asserted in the ad test relies on starting here at 0.
        AdConstants.adCount = 0;
        AdConstants.adShown = 0;
    }

    private static MainScreen open() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Runs the tasks the screen posted while starting, so checks such as the banner's
        // visibility see their outcome.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void grantAll() {
        // Grants every permission the tiles ask for, so taps open their screens instead of the
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.PERMISSIONS);
    }

    private static String started(Activity activity) {
        // Takes the next started intent off the queue, so each call sees a newer start, and
        // returns null when nothing was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after the click so the handlers and dialogs the tap posts have run.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the item at position of the popup menu that the main menu button opened. */
    private static void menuItem(MainScreen main, int position) {
        click(main, R.id.mainMenu);
        // The popup is the most recent window, so the last root view holds its list.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = findList(windows.get(windows.size() - 1));
        // Child index equals position only while the list shows from its first item.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    private static ListView findList(View view) {
        // Searches the view tree depth-first and returns the first ListView met, or null when the
        // tree has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Gives a rating below the threshold, writes feedback in the form and submits it. */
    private static void submitFeedback(RatingDialog dialog, String feedback) {
        ((RatingBar) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)).setRating(2);
        ((EditText) dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText(feedback);
        // Submitting a low rating with text sends the feedback; the tests then read the mail
        // intent or the stored flags.
        dialog.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tilesAskForPermissionsThenOpenTheirScreens() {
        MainScreen main = open();
        // No fill for the banner: its frame is hidden, the AdView stays in its holder.
        assertEquals(View.GONE, main.findViewById(R.id.frmMainBannerView).getVisibility());
        assertTrue(((ViewGroup) main.findViewById(R.id.bannerView)).getChildAt(0) instanceof AdView);

        click(main, R.id.llSMS);
        // Without the grants, tapping SMS asks for the full permission list with request code 100,
        // starts the system prompt and opens nothing else. started returns null because the
        // prompt's intent was already taken.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(AppConstants.PERMISSIONS, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertEquals(ASK, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(started(main));

        grantAll();
        // tiles and screens are parallel arrays: each tile, tapped in order, must start the screen
        // class at the same index.
        int[] tiles = {R.id.llSMS, R.id.llWhatsApp, R.id.llSMSStatistic, R.id.llCallLog, R.id.llCallStatistic,
                R.id.llContacts, R.id.llSpecificContact, R.id.premium};
        String[] screens = {"SMSScreen", "WhatsAppToPDF", "SMSStatisticSelection", "CallLogDetailsScreen",
                "CallStatisticsSelection", "SelectContactDetails", "SpecificContactLogScreen", "PremiumActivity"};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals("com.alvonor.callsmsbackup.screens." + screens[i], started(main));
        }

        click(main, R.id.cardCallLog);
        // The call log card opens a sheet titled with call_log1, and its backup card starts
        // BackupRestoreActivity and closes the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.call_log1), ((TextView) sheet.findViewById(R.id.txtTitleDialog)).getText().toString());
        sheet.findViewById(R.id.cardBackup).performClick();
        Intent backup = shadowOf(main).getNextStartedActivity();
        assertEquals(BackupRestoreActivity.class.getName(), backup.getComponent().getClassName());
        // The default is false, so the assertion passes only if the extra was put as true.
        assertTrue(backup.getBooleanExtra("isCallLogDialog", false));
        assertFalse(sheet.isShowing());

        click(main, R.id.cardSMS);
        sheet = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.sms), ((TextView) sheet.findViewById(R.id.txtTitleDialog)).getText().toString());
        sheet.findViewById(R.id.cardRestore).performClick();
        Intent restore = shadowOf(main).getNextStartedActivity();
        assertEquals(RestoreActivity.class.getName(), restore.getComponent().getClassName());
        // The default is true, so the extra must be present and false for the SMS sheet.
        assertFalse(restore.getBooleanExtra("isFromCallBackup", true));
    }

    /** Answers the system's permission prompt that the activity started, as the system does. */
    private static void answer(Activity activity, int... results) {
        // Consumes the prompt's intent, so the prompt must be the next start when answer runs.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(ASK, ask.getAction());
        // Grants only the permissions whose result is G, matched by index to
        // AppConstants.PERMISSIONS, so the granted state agrees with the reported results.
        for (int i = 0; i < results.length; i++) {
            if (results[i] == G) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.PERMISSIONS[i]);
        }
        // Hands the result back with the names and results as extras, and the activity then runs
        // its permission callback.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", AppConstants.PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        ShadowLooper.idleMainLooper();
    }

    /** Checks the rationale shown before asking again and taps its OK. */
    private static void acceptRationale(Activity activity) {
        // The rationale is the latest dialog and shows the rationale_Storage text. Tapping OK must
        // lead to a fresh request with code 100.
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.rationale_Storage), ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void permissionAnswersAskAgainOrSendToSettings() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        MainScreen main = open();
        // The call log tile asks first, since nothing is granted in this test.
        click(main, R.id.llCallLog);
        // Denied once (the system may still ask): nothing opens, nothing is asked again.
        for (String p : AppConstants.PERMISSIONS) shadowOf(pm).setShouldShowRequestPermissionRationale(p, true);
        answer(main, D, D, D, D);
        assertNull(started(main));

        // The next tap explains first; a partial grant asks again for the rest, after the rationale.
        click(main, R.id.llCallLog);
        // acceptRationale checks the request made after OK, and answer then takes that request's
        // prompt.
        acceptRationale(main);
        // With two granted and two denied, and the rationale still allowed, the explanation comes
        // up again before the next request.
        answer(main, G, G, D, D);
        acceptRationale(main);
        // peek leaves the prompt queued so the answer below can consume it.
        assertEquals(ASK, shadowOf(main).peekNextStartedActivity().getAction());

        // Denied for good: asked once more directly, and the app settings dialog opens.
        for (String p : AppConstants.PERMISSIONS) shadowOf(pm).setShouldShowRequestPermissionRationale(p, false);
        // With the rationale off, the partial grant starts AppSettingsDialogHolderActivity first,
        // then one more prompt, then nothing.
        answer(main, G, G, D, D);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), started(main));
        assertEquals(ASK, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(started(main));
    }

    @Test
    public void menuSharesOpensLinksRatesAndShowsInfo() {
        MainScreen main = open();
        // The share text must end with two newlines and the store link built from playStoreUrl and
        // the package name.
        String store = AppConstants.playStoreUrl + main.getPackageName();

        // Positions 0 to 4 of the popup are pinned by the assertions below as share, privacy
        // policy, terms, rate and info.
        menuItem(main, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + store));

        menuItem(main, 1);
        // Links open as intents whose data is the URL.
        assertEquals(AppConstants.PRIVACY_POLICY_URL, shadowOf(main).getNextStartedActivity().getDataString());
        menuItem(main, 2);
        assertEquals(AppConstants.TERMS_OF_SERVICE_URL, shadowOf(main).getNextStartedActivity().getDataString());

        menuItem(main, 3);
        // A low rating from the rate item goes to e-mail: a SENDTO intent to AppConstants.EMAIL
        // with the feedback as the first line of its text. IsRateUsAction then becomes true.
        submitFeedback((RatingDialog) ShadowDialog.getLatestDialog(), "Works well");
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{AppConstants.EMAIL}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Works well\n"));
        assertTrue(AppPref.IsRateUsAction());

        menuItem(main, 4);
        Dialog info = ShadowDialog.getLatestDialog();
        // The info item opens a bottom sheet whose privacy button closes it before opening the
        // policy link.
        assertTrue(info instanceof BottomSheetDialog);
        info.findViewById(R.id.btnPrivacy).performClick();
        assertFalse(info.isShowing());
        assertEquals(AppConstants.PRIVACY_POLICY_URL, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOffersRatingFirstThenAfterBackupThenLeaves() {
        grantAll();
        MainScreen main = open();
        // The first back press shows the rating dialog and sets IsRateUs, and the activity stays.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(AppPref.IsRateUs());
        assertFalse(main.isFinishing());

        // A backup was opened from the sheet: one back press offers the rating action dialog.
        click(main, R.id.cardCallLog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cardBackup).performClick();
        // Back after the backup keeps the screen and shows a dialog; a second press finishes it.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void ratingFeedbackStopsFurtherRatingRequests() {
        grantAll();
        MainScreen main = open();
        // With the rate-us flag already set, back after the restore opens the RatingDialog, and
        // its feedback sets isNeverShowRatting.
        AppPref.setRateUs(true);
        click(main, R.id.cardSMS);
        ShadowDialog.getLatestDialog().findViewById(R.id.cardRestore).performClick();
        main.onBackPressed();
        submitFeedback((RatingDialog) ShadowDialog.getLatestDialog(), "More formats");
        assertTrue(AppPref.isNeverShowRatting());

        // The menu's rate item now only says so, and back after another backup leaves at once.
        menuItem(main, 3);
        assertEquals("Already Submitted", ShadowToast.getTextOfLatestToast());
        click(main, R.id.cardCallLog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cardBackup).performClick();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backPressedAdTriesEveryOtherCallAndNavigationWaitsForTheAd() throws Exception {
        MainScreen main = open();
        // With no ad loaded, each call runs its navigation at once and in call order.
        List<String> navigations = new ArrayList<>();
        // The stand-in never fills: every call goes straight on.
        MainScreen.BackPressedAd(main, () -> navigations.add("a"));
        MainScreen.BackPressedAd(main, () -> navigations.add("b"));
        assertEquals(List.of("a", "b"), navigations);

        // A loaded ad, as the ad service would hand it to LoadAd: the first show stays on screen,
        // the second one fails by throwing.
        List<Activity> shows = new ArrayList<>();
        // Anonymous InterstitialAd that drops the content callback, so a dismissal is never
        // reported and the navigation passed with a shown ad never runs. show records each call
        // and throws from the second one on.
        InterstitialAd ad = new InterstitialAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            public void show(Activity activity) {
                shows.add(activity);
                if (shows.size() > 1) throw new IllegalStateException("not shown");
            }
        };
        // admob_interstitial is a private static field. Writing it directly gives BackPressedAd a
        // loaded ad, and the finally block clears it so the ad cannot reach other tests.
        Field held = MainScreen.class.getDeclaredField("admob_interstitial");
        held.setAccessible(true);
        navigations.clear();
        // adShown is zeroed after the two calls above so the trace below starts from 0.
        AdConstants.adShown = 0;
        held.set(null, ad);
        try {
            // Trace by the asserted counts: c comes with adShown 0 and shows the ad, so its
            // navigation waits. d is not shown and navigates. e tries again, show throws, and e
            // navigates. Three calls give adShown 3, and the two show attempts give adCount 2.
            MainScreen.BackPressedAd(main, () -> navigations.add("c"));
            assertEquals(List.of(main), shows);
            assertEquals(List.of(), navigations);
            MainScreen.BackPressedAd(main, () -> navigations.add("d"));
            MainScreen.BackPressedAd(main, () -> navigations.add("e"));
            assertEquals(List.of(main, main), shows);
            assertEquals(List.of("d", "e"), navigations);
            assertEquals(2, AdConstants.adCount);
            assertEquals(3, AdConstants.adShown);
        } finally {
            held.set(null, null);
        }
    }

    @Test
    public void premiumBuyGoesThroughBillingAndStaysUnpaid() {
        MainScreen main = open();
        // The premium tile opens PremiumActivity, and the looper is idled so work posted by the
        // billing setup has run before the buy tap.
        click(main, R.id.premium);
        Intent intent = shadowOf(main).getNextStartedActivity();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        click(premium, R.id.cardBuyPlan);
        // Buying when purchase is unavailable only shows a toast and leaves the app unpaid; close
        // then finishes the screen.
        assertEquals("Purchase is not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPref.IsProVersion());
        click(premium, R.id.closeBtn);
        assertTrue(premium.isFinishing());
    }

    /** A result and a purchase as the billing service would hand them over on a phone. */
    private static BillingResult result(int code) {
        // Builds the BillingResult the purchase listener receives, with only the response code
        // set.
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static List<Purchase> bought(boolean acknowledged) throws Exception {
        // Purchase parses this JSON as its original data, and its constructor declares a JSON
        // exception, hence throws Exception. acknowledged sets what the purchase reports for
        // isAcknowledged.
        return List.of(new Purchase("{\"productId\":\"pro_version\",\"purchaseState\":0,\"purchaseToken\":\"token\","
                + "\"acknowledged\":" + acknowledged + "}", "signature"));
    }

    @Test
    public void acknowledgedPurchaseMakesTheAppPro() throws Exception {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A cancelled purchase with no purchase list only shows a toast.
        premium.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals("Purchase cancelled.", ShadowToast.getTextOfLatestToast());
        // Bought but not yet acknowledged: the stand-in refuses the acknowledgement, so no pro.
        premium.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), bought(false));
        ShadowLooper.idleMainLooper();
        assertEquals("Purchase not completed.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppPref.IsProVersion());
        assertFalse(premium.isFinishing());

        // An acknowledged purchase makes the app pro and finishes the screen without any idling of
        // the looper.
        premium.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), bought(true));
        assertTrue(AppPref.IsProVersion());
        assertTrue(premium.isFinishing());

        // The next start: the splash waits 3 s with no consent, ad or 10 s fallback timer left behind.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 2900 ms pass with no start, and the next 100 ms reach 3000 ms, when the splash finishes.
        // A next scheduled time of Duration.ZERO then shows that no task is left on the main
        // looper.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        // and no banner is loaded on the main screen
        MainScreen main = open();
        assertEquals(View.GONE, main.findViewById(R.id.frmMainBannerView).getVisibility());
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
    }
}
