/*
 * Robolectric tests for start-up and for the components the manifest declares for the default-SMS
 * role. launch resolves the launcher activity, builds SplashScreen and steps the main looper clock
 * to pin the moment the next screen opens and to show that a later timer starts nothing more. The
 * first test calls launch twice around DisclosureActivity: accepting the terms sets the AppPref
 * flag, and that flag moves the second launch straight to MainScreen. The second test asks the
 * PackageManager which receivers, activity and service of this package answer the SMS, MMS,
 * send-to and respond-via-message intents, and which permission each one requires.
 */
package com.alvonor.callsmsbackup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.TextView;

import com.alvonor.callsmsbackup.screens.DisclosureActivity;
import com.alvonor.callsmsbackup.screens.MainScreen;
import com.alvonor.callsmsbackup.screens.SplashScreen;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.AppPref;
import com.alvonor.callsmsbackup.utils.HeadlessSmsSendService;
import com.alvonor.callsmsbackup.utils.MmsReceiver;
import com.alvonor.callsmsbackup.utils.SmsBroadcastReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 (splash -> disclosure -> main screen), jobs 9 and 18 (what the manifest offers for the default-SMS role). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The application context, whose package name limits every query in these tests to this app.
     */
    private Context context;

    @Before
    public void setUp() {
        // A fixed clock keeps any time-based work at start the same on every run.
        SystemClock.setCurrentTimeMillis(1718013600000L); // 10 Jun 2024 10:00 UTC
        LauncherRun.registerDevice();
        context = RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's launcher activity and returns the screen it opens once its timers ran. */
    private Intent launch() throws Exception {
        // setPackage keeps the resolution to this app's own activities.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ActivityInfo launcher = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Confirms that the manifest makes SplashScreen the launcher before it is built.
        assertEquals(SplashScreen.class.getName(), launcher.name);
        Activity splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        // No fill for the interstitial: the retry opens the next screen 3 s after the failed load.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        // Nothing has started at 2900 ms, and the screen appears within the next 100 ms, so the
        // delay is pinned to the 3 s mark.
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash finishes itself once it has handed over to the next screen.
        assertTrue(splash.isFinishing());
        // The 10 s fallback timer finds the way already taken and opens nothing more.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // A null here means the fallback timer did not start a second screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        return next;
    }

    @Test
    public void firstRunAcceptsTermsThenLaterRunsGoStraightToMain() throws Exception {
        // With fresh preferences the first launch leads to the disclosure screen.
        Intent next = launch();
        assertEquals(DisclosureActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, as the app would start it.
        Activity disclosure = Robolectric.buildActivity(DisclosureActivity.class, next).setup().get();
        assertEquals(AppConstants.DISCLOSURE_DIALOG_DESC, ((TextView) disclosure.findViewById(R.id.txtDialogDesc)).getText().toString());
        // Both links open ACTION_VIEW intents with the URLs held in AppConstants.
        disclosure.findViewById(R.id.privacyPolicy).performClick();
        Intent url = shadowOf(disclosure).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals(AppConstants.PRIVACY_POLICY_URL, url.getDataString());
        disclosure.findViewById(R.id.termsOfServices).performClick();
        assertEquals(AppConstants.TERMS_OF_SERVICE_URL, shadowOf(disclosure).getNextStartedActivity().getDataString());
        // Opening the links does not accept the terms.
        assertFalse(AppPref.IsTermsAccept());

        // Accepting stores the flag, opens MainScreen and finishes the disclosure, so back does
        // not return to it.
        disclosure.findViewById(R.id.acceptContinue).performClick();
        assertEquals(MainScreen.class.getName(), shadowOf(disclosure).getNextStartedActivity().getComponent().getClassName());
        assertTrue(disclosure.isFinishing());
        assertTrue(AppPref.IsTermsAccept());

        // Second start of the app: no disclosure any more.
        assertEquals(MainScreen.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void smsRoleFindsTheManifestReceiversActivityAndService() {
        PackageManager pm = context.getPackageManager();
        // Exactly one receiver in this package takes SMS_DELIVER, and it requires BROADCAST_SMS,
        // so only a sender holding that permission can deliver to it.
        List<ResolveInfo> sms = pm.queryBroadcastReceivers(new Intent("android.provider.Telephony.SMS_DELIVER").setPackage(context.getPackageName()), 0);
        assertEquals(1, sms.size());
        assertEquals(SmsBroadcastReceiver.class.getName(), sms.get(0).activityInfo.name);
        assertEquals("android.permission.BROADCAST_SMS", sms.get(0).activityInfo.permission);

        // The MMS path is checked with the WAP push action and the MMS MIME type together.
        List<ResolveInfo> mms = pm.queryBroadcastReceivers(new Intent("android.provider.Telephony.WAP_PUSH_DELIVER")
                .setType("application/vnd.wap.mms-message").setPackage(context.getPackageName()), 0);
        assertEquals(1, mms.size());
        assertEquals(MmsReceiver.class.getName(), mms.get(0).activityInfo.name);
        assertEquals("android.permission.BROADCAST_WAP_PUSH", mms.get(0).activityInfo.permission);

        // A send-to intent for an smsto: number resolves to SplashScreen, so composing from
        // outside enters through the normal start.
        ResolveInfo sendTo = pm.resolveActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:5551234")).setPackage(context.getPackageName()), 0);
        assertEquals(SplashScreen.class.getName(), sendTo.activityInfo.name);
        // The headless respond-via-message service is found for an sms: Uri and requires
        // SEND_RESPOND_VIA_MESSAGE.
        List<ResolveInfo> respond = pm.queryIntentServices(new Intent("android.intent.action.RESPOND_VIA_MESSAGE", Uri.parse("sms:5551234"))
                .setPackage(context.getPackageName()), 0);
        assertEquals(1, respond.size());
        assertEquals(HeadlessSmsSendService.class.getName(), respond.get(0).serviceInfo.name);
        assertEquals("android.permission.SEND_RESPOND_VIA_MESSAGE", respond.get(0).serviceInfo.permission);
    }
}
