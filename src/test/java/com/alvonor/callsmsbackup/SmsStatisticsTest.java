package com.alvonor.callsmsbackup;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.TextView;

import com.alvonor.callsmsbackup.screens.SMSStatisticSelection;
import com.alvonor.callsmsbackup.screens.SMSStatisticViewerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: SMS statistics, SMSStatisticSelection -> SMSStatisticViewerActivity. */
@RunWith(RobolectricTestRunner.class)
public class SmsStatisticsTest {
    /**
     * Holds io work until triggerActions is called. The cancel test uses that gap to press cancel
     * before the count runs.
     */
    private final TestScheduler io = new TestScheduler();
    private SMSStatisticSelection selection;

    @Before
    public void setUp() {
        // Every io scheduler request gets this same scheduler. tearDown resets the plugins, so
        // other test classes get the normal one back.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // Now is 12 June 2024, 10:00 local time. That is why both date fields open as 12/06/2024.
        SystemClock.setCurrentTimeMillis(at(12, 10, 0, 0));
        LauncherRun.registerDevice();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Returns an instant in June 2024 in the local time zone. The millisecond field is cleared so
     * results are exact; for example, at(10, 0, 0, 0) is the midnight that starts 10 June, which
     * export must send as startDate.
     */
    private static long at(int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.JUNE, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The tests show type 2 counted as sent and type 1 as received. Type 3 is inserted only to
     * show it is counted as neither.
     */
    private static void sms(int type, long date) {
        ContentValues v = new ContentValues();
        v.put("address", "+919876543210");
        v.put("type", type);
        v.put("body", "text");
        v.put("date", date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms"), v);
    }

    /**
     * Each test inserts its messages before calling this, so the store is complete when the screen
     * starts.
     */
    private void open() {
        selection = Robolectric.buildActivity(SMSStatisticSelection.class,
                new Intent(RuntimeEnvironment.getApplication(), SMSStatisticSelection.class)).setup().get();
    }

    /**
     * Clicks a date card, sets the dialog it opens to the given June day and confirms. Idling the
     * main looper lets the screen's date listener update its text field.
     */
    private void pick(int cardId, int day) {
        selection.findViewById(cardId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, Calendar.JUNE, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) selection.findViewById(id)).getText().toString();
    }

    /**
     * Sets the PDF name to "stats" and presses export. It then runs the pending io work and the
     * main-thread results, and returns the next started activity, or null if none was started.
     */
    private Intent export() {
        ((TextView) selection.findViewById(R.id.edtPdfName)).setText("stats");
        selection.findViewById(R.id.btnExport).performClick();
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        return shadowOf(selection).getNextStartedActivity();
    }

    @Test
    public void dailyCountsReachTheReport() {
        sms(1, at(12, 9, 0, 0));
        sms(2, at(12, 9, 5, 0));
        sms(2, at(11, 8, 0, 0));
        sms(1, at(1, 7, 0, 0));
        open();
        assertEquals("12/06/2024", text(R.id.txtStartDate));
        assertEquals("12/06/2024", text(R.id.txtEndDate));
        pick(R.id.llStartDate, 10);
        assertEquals("10/06/2024", text(R.id.txtStartDate));

        Intent next = export();
        assertEquals(SMSStatisticViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(at(10, 0, 0, 0), next.getLongExtra("startDate", -1));
        // The end date is also passed as midnight at the start of its day, not as the end of the
        // day.
        assertEquals(at(12, 0, 0, 0), next.getLongExtra("endDate", -1));
        assertEquals("stats", next.getStringExtra("fileName"));
        assertEquals(2, next.getIntExtra("totalSendSMS", -1));
        assertEquals(1, next.getIntExtra("totalReceivedSMS", -1));
        // The list is a static field, so it carries data from the selection screen to the viewer.
        // Its size shows one entry per day that has messages.
        assertEquals(2, SMSStatisticSelection.smsStatisticModelList.size());

        SMSStatisticViewerActivity viewer = Robolectric.buildActivity(SMSStatisticViewerActivity.class, next).setup().get();
        assertEquals("stats", ((TextView) viewer.findViewById(R.id.txtTitle)).getText().toString());
        // The template holds only placeholders separated by |. Tags are turned into spaces and
        // whitespace is collapsed, so the result compares as plain text.
        String html = viewer.fillDataToTemplate("#report_name|#filterDate|#total_send|#total_received|#table")
                .replaceAll("\\s*<[^>]+>\\s*", " ").replaceAll("\\s+", " ").trim();
        // Days without messages are left out; a zero count shows as "-".
        assertEquals("SMS History|(From date: 10-Jun-2024 to 12-Jun-2024)|2|1| Date SMS Send SMS Received"
                + " 11/06/2024 1 - 12/06/2024 1 1", html);
    }

    @Test
    public void rangeCoversWholeDaysOfSentAndReceivedOnly() {
        // These messages straddle both edges of a 10–11 June range. At 23:59:59 on the 9th is
        // excluded, 00:00:01 on the 10th is included, type 3 is excluded, 23:59:59 on the 11th is
        // included, and 00:00:01 on the 12th is excluded. That gives one sent and one received.
        sms(1, at(9, 23, 59, 59));
        sms(2, at(10, 0, 0, 1));
        sms(3, at(10, 12, 0, 0));
        sms(1, at(11, 23, 59, 59));
        sms(2, at(12, 0, 0, 1));
        open();
        pick(R.id.llStartDate, 10);
        pick(R.id.llEndDate, 11);
        Intent next = export();
        assertEquals(1, next.getIntExtra("totalSendSMS", -1));
        assertEquals(1, next.getIntExtra("totalReceivedSMS", -1));
        // Entries carry the midnight that starts their day, not the time of the message.
        assertEquals(at(10, 0, 0, 0), SMSStatisticSelection.smsStatisticModelList.get(0).getDate());
        assertEquals(at(11, 0, 0, 0), SMSStatisticSelection.smsStatisticModelList.get(1).getDate());

        // A start after the end is moved to the end; an empty range gives a toast and no report.
        pick(R.id.llStartDate, 12);
        // Picking 12 June as the start while the end is 11 June sets the start to 11 June.
        assertEquals("11/06/2024", text(R.id.txtStartDate));
        pick(R.id.llStartDate, 2);
        pick(R.id.llEndDate, 5);
        // No messages fall on 2–5 June, so export starts no activity and shows a toast instead.
        assertNull(export());
        assertEquals("No Data Found..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelDropsTheRunButExportWorksAgain() {
        sms(2, at(12, 9, 0, 0));
        open();
        ((TextView) selection.findViewById(R.id.edtPdfName)).setText("stats");
        selection.findViewById(R.id.btnExport).performClick();
        // The export click opens a wait dialog while the io work is still queued, because nothing
        // has been triggered yet.
        Dialog wait = ShadowDialog.getLatestDialog();
        wait.findViewById(R.id.btnCancel).performClick();
        // Confirming with Yes on the follow-up dialog cancels the run. The queued work then runs,
        // yet it neither dismisses late nor starts the viewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertFalse(wait.isShowing());
        assertNull(shadowOf(selection).getNextStartedActivity());

        // A second export after the cancel still counts normally, and the shared list is refilled
        // with just the one day.
        Intent next = export();
        assertEquals(1, next.getIntExtra("totalSendSMS", -1));
        assertEquals(1, SMSStatisticSelection.smsStatisticModelList.size());
    }
}
