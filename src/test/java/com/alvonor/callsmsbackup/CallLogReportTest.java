/*
 * Robolectric tests for the call log report, which is set up on CallLogDetailsScreen and shown by
 * CallLogDetailViewerScreen. Helpers fix the clock at noon on a set day, insert calls, pick dates
 * and run an export. fillDataToTemplate then lets the tests inspect the HTML produced for each
 * #placeholder. The io scheduler normally runs work inline on a trampoline, so export results
 * reach the screen only once the main looper is idled. For cancel races, the Gate provider and
 * cancelThenExportAgain use two real threads to hold an export inside its first query.
 */
package com.alvonor.callsmsbackup;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvonor.callsmsbackup.screens.CallLogDetailViewerScreen;
import com.alvonor.callsmsbackup.screens.CallLogDetailsScreen;
import com.alvonor.callsmsbackup.screens.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import device.DeviceProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the general call log report (CallLogDetailsScreen -> CallLogDetailViewerScreen). */
@RunWith(RobolectricTestRunner.class)
public class CallLogReportTest {
    @Before
    public void setUp() {
        device();
    }

    /** Clock, device and permissions; exports fetch at once, their result still comes through the main looper. */
    static void device() {
        // The trampoline runs io work at once on the calling thread, so an export has fetched its
        // rows by the time the click returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        SystemClock.setCurrentTimeMillis(at(2024, 6, 12, 12, 0));
        LauncherRun.registerDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS, Manifest.permission.WRITE_CALL_LOG);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * The month is 1-based and turned into Calendar's 0-based month. clear() zeroes seconds and
     * milliseconds, so at(2024, 6, 12, 12, 0) is exactly 12:00:00.000 on 12 June in the default
     * time zone.
     */
    static long at(int y, int month, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, month - 1, d, h, min);
        return c.getTimeInMillis();
    }

    static void call(String number, String name, long date, int duration, int type) {
        ContentValues v = new ContentValues();
        v.put(CallLog.Calls.NUMBER, number);
        v.put(CallLog.Calls.CACHED_NAME, name);
        v.put(CallLog.Calls.DATE, date);
        v.put(CallLog.Calls.DURATION, duration);
        v.put(CallLog.Calls.TYPE, type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a date card and picks the day in its picker (month 1-based). */
    static void pick(Activity a, int cardId, int y, int month, int d) {
        a.findViewById(cardId).performClick();
        // The latest dialog is the picker that the card opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so June is given as 5.
        picker.updateDate(y, month - 1, d);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void export(Activity a, String name, int typeCardId) {
        ((EditText) a.findViewById(R.id.edtPdfName)).setText(name);
        // 0 means the type card already selected is kept.
        if (typeCardId != 0) {
            a.findViewById(typeCardId).performClick();
        }
        a.findViewById(R.id.btnExport).performClick();
        idle();
    }

    @Test
    public void exportsTheChosenRangeAndTypeNewestFirst() {
        // Only the two incoming calls dated 11 June or later fall in the range and type: Old on 9
        // June is too early, while Ann (outgoing) and Cy (missed) have other types.
        call("5551", "Ann", at(2024, 6, 11, 9, 0), 65, CallLog.Calls.OUTGOING_TYPE);
        call("5552", null, at(2024, 6, 11, 18, 30), 30, CallLog.Calls.INCOMING_TYPE);
        call("5553", "Bob", at(2024, 6, 12, 8, 0), 3725, CallLog.Calls.INCOMING_TYPE);
        call("5554", "Old", at(2024, 6, 9, 10, 0), 12, CallLog.Calls.INCOMING_TYPE);
        call("5555", "Cy", at(2024, 6, 12, 9, 0), 0, CallLog.Calls.MISSED_TYPE);

        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        main.findViewById(R.id.llCallLog).performClick();
        CallLogDetailsScreen screen = Robolectric.buildActivity(CallLogDetailsScreen.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Only the start date is picked. The end stays at today, as the "to 12-Jun-2024" below
        // shows.
        pick(screen, R.id.llStartDate, 2024, 6, 11);
        export(screen, "June calls", R.id.llReceivedCalls);

        CallLogDetailViewerScreen viewer = Robolectric.buildActivity(CallLogDetailViewerScreen.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("June calls", ((TextView) viewer.findViewById(R.id.txtTitle)).getText().toString());
        String report = viewer.fillDataToTemplate("#report_name|#filterDate|#table");
        assertTrue(report, report.startsWith("Call Log History|(From date: 11-Jun-2024 to 12-Jun-2024)|"));
        // Four pieces after the split mean exactly three "<tr" occurrences in the report.
        assertEquals(4, report.split("<tr").length);
        // Newest first: Bob at 08:00 on the 12th comes before 5552 on the 11th, and a call with no
        // name shows its number in the name's place.
        int bob = report.indexOf("Bob (5553)"), unnamed = report.indexOf("5552 (5552)");
        assertTrue(report, bob > 0 && unnamed > bob);
        // Durations are shown as hours, minutes and seconds: 3725 s is 1 h 2 min 5 s, giving
        // 01:02:05, and 30 s gives 00:00:30.
        assertTrue(report.contains("12-Jun-2024 08:00") && report.contains("01:02:05") && report.contains("00:00:30"));
        assertFalse(report.contains("Ann") || report.contains("Old") || report.contains("Cy"));
    }

    @Test
    public void rowsShowEachTypeWithItsIconAndColourAndEncodedNames() throws Exception {
        call("1", "<A&B>", at(2024, 6, 12, 1, 0), 1, CallLog.Calls.OUTGOING_TYPE);
        call("2", "R", at(2024, 6, 12, 2, 0), 2, CallLog.Calls.INCOMING_TYPE);
        call("3", "M", at(2024, 6, 12, 3, 0), 0, CallLog.Calls.MISSED_TYPE);
        call("4", "X", at(2024, 6, 12, 4, 0), 0, CallLog.Calls.REJECTED_TYPE);
        CallLogDetailsScreen screen = Robolectric.buildActivity(CallLogDetailsScreen.class).setup().get();
        export(screen, "all", R.id.llCallLog);
        CallLogDetailViewerScreen viewer = Robolectric.buildActivity(CallLogDetailViewerScreen.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();

        String report = viewer.fillDataToTemplate("#table");
        // For each row, the pattern captures the icon file, the name cell, the colour and the type
        // label.
        Matcher m = Pattern.compile("asset/(\\w+\\.png)>.*?center;\">([^<]*)<.*?color:(#\\w+)\">(\\w+)<", Pattern.DOTALL).matcher(report);
        StringBuilder rows = new StringBuilder();
        while (m.find()) {
            rows.append(m.group(2) + " " + m.group(1) + " " + m.group(3) + " " + m.group(4) + "\n");
            // open throws if the icon is not in the app's assets.
            viewer.getAssets().open(m.group(1)).close(); // the icon is an app asset
        }
        // The rows run newest first, and the name "<A&B>" appears HTML-encoded.
        assertEquals("X (4) Rejected.png #ee9812 Rejected\nM (3) Missed.png #db5252 Missed\n"
                + "R (2) Received.png #55c38b Received\n&lt;A&amp;B&gt; (1) Dialed.png #36a3e1 Dialed\n", rows.toString());
    }

    @Test
    public void nameErrorPermissionEmptyRangeAndCancel() {
        call("7", "Dee", at(2024, 6, 12, 10, 0), 40, CallLog.Calls.OUTGOING_TYPE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CALL_LOG);
        CallLogDetailsScreen screen = Robolectric.buildActivity(CallLogDetailsScreen.class).setup().get();
        EditText name = screen.findViewById(R.id.edtPdfName);

        // a blank name hides export and, tapped anyway, marks the field
        export(screen, "  ", R.id.llCallLog);
        // A blank name hides the Export button, but the test clicks it anyway.
        assertEquals(View.GONE, screen.findViewById(R.id.btnExport).getVisibility());
        assertEquals("Enter Pdf file name.!", name.getError().toString());

        // without the call log permission it is asked for first; the grant resumes the export
        export(screen, "x", R.id.llMissedCalls);
        // Without the permission no wait dialog opens; instead the permission is requested with
        // request code 100.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals(100, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // A result of 0 is PERMISSION_GRANTED, which makes the screen resume the pending export.
        screen.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CALL_LOG}, new int[]{0});
        idle();
        // no missed call today: the user is told, nothing opens
        assertEquals("No Data Found..!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // cancel in the wait dialog: No keeps waiting, Yes stops the export
        ShadowToast.reset();
        screen.findViewById(R.id.llCallLog).performClick();
        // With all call types selected, today's call exists, so the wait dialog opens.
        screen.findViewById(R.id.btnExport).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        wait.findViewById(R.id.btnCancel).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        stop.findViewById(R.id.btnNo).performClick();
        assertFalse(stop.isShowing());
        assertTrue(wait.isShowing());
        wait.findViewById(R.id.btnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        idle();
        assertFalse(wait.isShowing());
        // A stopped export opens no viewer and shows no toast.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());

        // the stopped export leaves nothing behind for the next one
        export(screen, "x", R.id.llMissedCalls);
        // The later export finds no missed call and shows only its own toast, so the stopped one
        // left no rows behind.
        assertEquals("No Data Found..!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A device provider that keeps the cursors it hands out; once armed, its next query waits until the test opens it. */
    public static class Gate extends DeviceProvider {
        /**
         * Static so the test can read what the provider instance handed out. A
         * CopyOnWriteArrayList is used because queries run on io threads while the test reads the
         * list.
         */
        static final List<Cursor> cursors = new CopyOnWriteArrayList<>();
        /**
         * volatile so the busy-wait loops in query and in the test each see the other thread's
         * writes.
         */
        static volatile int state; // 1 armed, 2 held, 0 open

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the first query after arming is held; it moves the state to 2 and spins until
            // the test sets it back to 0.
            if (state == 1) {
                state = 2;
                while (state == 2) {
                    Thread.yield();
                }
            }
            Cursor c = super.query(uri, projection, selection, args, order);
            cursors.add(c);
            return c;
        }
    }

    /** On two io threads: the first export is held in its first query and cancelled, a second one runs, then the first goes on. */
    static void cancelThenExportAgain(Runnable export) throws Exception {
        // Two threads let the second export run while the first is still held in its query.
        ExecutorService io = Executors.newFixedThreadPool(2);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io));
        Gate.state = 1;
        export.run();
        // Waits until the first export has reached its query and is held there.
        while (Gate.state == 1) {
            Thread.yield();
        }
        // Cancel and Yes are pressed while the first export is held.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        export.run();
        Thread.sleep(500); // time for the second export to finish, if nothing holds it
        // Releases the held first export, so it goes on after it was cancelled.
        Gate.state = 0;
        io.shutdown();
        // Waits for both exports to finish before their main-thread results are delivered.
        assertTrue(io.awaitTermination(10, TimeUnit.SECONDS));
        // Clearing the hook restores the default io scheduler; tearDown resets the plugins anyway.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Delivers both exports' results, so the checks see their combined effect.
        idle();
    }

    @Test
    public void unknownNumberRowHasNoPlaceholderAndEveryExportClosesItsCursor() {
        // Registers Gate for the call_log authority, so every cursor the exports open is recorded.
        Robolectric.setupContentProvider(Gate.class, "call_log");
        Gate.cursors.clear();
        // A call with an empty number and no cached name.
        call("", null, at(2024, 6, 12, 9, 0), 5, CallLog.Calls.INCOMING_TYPE);
        CallLogDetailsScreen screen = Robolectric.buildActivity(CallLogDetailsScreen.class).setup().get();
        for (int card : new int[]{R.id.llDialedCalls, R.id.llMissedCalls, R.id.llReceivedCalls, R.id.llCallLog}) {
            export(screen, "x", card);
        }
        // Four exports give four recorded cursors, and each must be closed.
        assertEquals(4, Gate.cursors.size());
        for (Cursor c : Gate.cursors) {
            assertTrue(c.isClosed());
        }
        CallLogDetailViewerScreen viewer = Robolectric.buildActivity(CallLogDetailViewerScreen.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The "#name" placeholder must never be left in a row.
        assertFalse(viewer.fillDataToTemplate("#table").contains("#name"));
        // a row without a name shows its number
        CallLogDetailsScreen.callModelList.get(0).setPhoneNumber("5556");
        assertTrue(viewer.fillDataToTemplate("#table").contains(">5556<"));
    }

    @Test
    public void exportAfterACancelledOneHasItsRowsOnce() throws Exception {
        Robolectric.setupContentProvider(Gate.class, "call_log");
        call("5551", "Ann", at(2024, 6, 12, 9, 0), 5, CallLog.Calls.OUTGOING_TYPE);
        CallLogDetailsScreen screen = Robolectric.buildActivity(CallLogDetailsScreen.class).setup().get();
        // Card 0 keeps the current type for both exports.
        cancelThenExportAgain(() -> export(screen, "x", 0));
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        // Two exports ran, yet the list holds the one call once, so the cancelled export added no
        // rows.
        assertEquals(1, CallLogDetailsScreen.callModelList.size());
    }
}
