/*
 * Drives the call statistics flow under Robolectric. Calls are put on the log, a start date and a
 * report name are picked on CallStatisticsSelection, and the intent it starts is opened in
 * CallStatisticViewerActivity. The viewer's fillDataToTemplate output is then checked through
 * TEMPLATE and days. One test reaches the selection screen through the main screen's tile and the
 * others build it directly. The call, date, pick and export helpers come from CallLogReportTest,
 * and tearDown clears RxJava's global hooks after each test.
 */
package com.alvonor.callsmsbackup;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog;
import android.widget.EditText;
import android.widget.TextView;

import com.alvonor.callsmsbackup.screens.CallStatisticViewerActivity;
import com.alvonor.callsmsbackup.screens.CallStatisticsSelection;
import com.alvonor.callsmsbackup.screens.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import static com.alvonor.callsmsbackup.CallLogReportTest.at;
import static com.alvonor.callsmsbackup.CallLogReportTest.call;
import static com.alvonor.callsmsbackup.CallLogReportTest.export;
import static com.alvonor.callsmsbackup.CallLogReportTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: call statistics (CallStatisticsSelection -> CallStatisticViewerActivity). */
@RunWith(RobolectricTestRunner.class)
public class CallStatisticsTest {
    /**
     * Placeholders are joined by '|', so the filled report reads as the values in this order: the
     * range text, the four totals, the two durations, then the table. The assertions match that
     * prefix literally.
     */
    static final String TEMPLATE = "#filterDate|#t_dialed|#t_received|#t_missed|#t_rejecetd|#dialed_duration|#received_duration|#table";

    @Before
    public void setUp() {
        CallLogReportTest.device();
    }

    @After
    public void tearDown() {
        // RxJavaPlugins holds global scheduler and error hooks, and reset returns them to their
        // defaults so a hook set in one test cannot reach the next.
        RxJavaPlugins.reset();
    }

    /** The report's day rows as "date dialed received missed rejected". */
    static String days(String report) {
        // Drops everything up to and including the first </tr> (5 characters), which removes the
        // header row. It then turns each tag into a space and collapses runs of whitespace, so a
        // row such as <tr><td>10/06/2024</td><td>1</td>... reads "10/06/2024 1 ...".
        return report.substring(report.indexOf("</tr>") + 5).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    @Test
    public void reportsDailyCountsTotalsAndDurations() {
        // This call on the 9th falls before the start picked below, so it counts nowhere: the
        // received total is 1 and the received duration is only C's 30 s.
        call("1", "A", at(2024, 6, 9, 9, 0), 50, CallLog.Calls.INCOMING_TYPE);
        call("2", "B", at(2024, 6, 10, 9, 0), 65, CallLog.Calls.OUTGOING_TYPE);
        call("3", "C", at(2024, 6, 10, 10, 0), 30, CallLog.Calls.INCOMING_TYPE);
        // The dialed duration adds B's 65 s and D's 3600 s: 3665 s is 1 h 1 min 5 s, shown as
        // 01:01:05.
        call("4", "D", at(2024, 6, 12, 8, 0), 3600, CallLog.Calls.OUTGOING_TYPE);
        call("5", "E", at(2024, 6, 12, 9, 0), 0, CallLog.Calls.MISSED_TYPE);
        call("6", "F", at(2024, 6, 12, 10, 0), 0, CallLog.Calls.REJECTED_TYPE);

        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        main.findViewById(R.id.llCallStatistic).performClick();
        CallStatisticsSelection screen = Robolectric.buildActivity(CallStatisticsSelection.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Only the start is picked; the end is left as the screen set it, and the range text
        // reports it as 12-Jun-2024.
        pick(screen, R.id.llStartDate, 2024, 6, 10);
        export(screen, "Stats", 0);
        CallStatisticViewerActivity viewer = Robolectric.buildActivity(CallStatisticViewerActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The name typed at export becomes the viewer's title.
        assertEquals("Stats", ((TextView) viewer.findViewById(R.id.txtTitle)).getText().toString());
        String report = viewer.fillDataToTemplate(TEMPLATE);
        assertTrue(report, report.startsWith("(From date: 10-Jun-2024 to 12-Jun-2024)|2|1|1|1|01:01:05|00:00:30|"));
        // a day without calls has no row; zero counts show as a dash
        assertEquals("10/06/2024 1 1 - - 12/06/2024 1 - 1 1", days(report));
    }

    @Test
    public void rangeRulesNameErrorEmptyRangeAndRepeatedExport() {
        call("1", "A", at(2024, 6, 10, 0, 1), 10, CallLog.Calls.OUTGOING_TYPE);
        call("2", "B", at(2024, 6, 11, 23, 59), 20, CallLog.Calls.OUTGOING_TYPE);
        call("3", "C", at(2024, 6, 12, 0, 1), 40, CallLog.Calls.OUTGOING_TYPE);
        CallStatisticsSelection screen = Robolectric.buildActivity(CallStatisticsSelection.class).setup().get();
        TextView start = screen.findViewById(R.id.txtStartDate), end = screen.findViewById(R.id.txtEndDate);
        // The start field opens on 12/06/2024 before any pick.
        assertEquals("12/06/2024", start.getText().toString());

        // an end before the start is pushed to the start, a start after the end pulled back to it
        pick(screen, R.id.llStartDate, 2024, 6, 11);
        pick(screen, R.id.llEndDate, 2024, 6, 10);
        assertEquals("11/06/2024", end.getText().toString());
        // The end is 11/06/2024 at this point, so picking the 12th for the start leaves both
        // fields on the 11th.
        pick(screen, R.id.llStartDate, 2024, 6, 12);
        assertEquals("11/06/2024", start.getText().toString());

        // blank name: error on the field, nothing runs
        export(screen, " ", 0);
        // With a blank name the edit text carries the error, and the null next activity shows that
        // no intent was started.
        assertEquals("Enter Pdf file name.!", ((EditText) screen.findViewById(R.id.edtPdfName)).getError().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // 10 to 11 June takes both days whole, and nothing of the 12th
        pick(screen, R.id.llStartDate, 2024, 6, 10);
        // Two runs use the same range. The calls at 00:01 on the 10th and at 23:59 on the 11th
        // count (two dialed, 10 + 20 = 30 s), and the 00:01 call on the 12th does not. If the
        // second run added to the first, it would report 4 and 60.
        for (int run = 0; run < 2; run++) {
            export(screen, "s", 0);
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(2, next.getIntExtra("totalDialed", 0));
            assertEquals(30, next.getLongExtra("dialedDuration", 0));
            String report = Robolectric.buildActivity(CallStatisticViewerActivity.class, next).setup().get().fillDataToTemplate(TEMPLATE);
            assertEquals("10/06/2024 1 - - - 11/06/2024 1 - - -", days(report));
            // back from the viewer: a second export starts from zero
            shadowOf(screen).receiveResult(next, Activity.RESULT_CANCELED, null);
        }

        // a range without calls
        pick(screen, R.id.llStartDate, 2024, 6, 1);
        pick(screen, R.id.llEndDate, 2024, 6, 9);
        export(screen, "s", 0);
        // Days 1 to 9 hold no call, so a toast replaces the viewer and no activity is started.
        assertEquals("No Data Found..!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void exportAfterACancelledOneCountsEachCallOnce() throws Exception {
        // The call_log authority is served by CallLogReportTest.Gate, set before the call is
        // inserted.
        Robolectric.setupContentProvider(CallLogReportTest.Gate.class, "call_log");
        call("1", "A", at(2024, 6, 12, 9, 0), 10, CallLog.Calls.OUTGOING_TYPE);
        CallStatisticsSelection screen = Robolectric.buildActivity(CallStatisticsSelection.class).setup().get();
        CallLogReportTest.cancelThenExportAgain(() -> export(screen, "s", 0));
        // With one call on the log, both the intent's total and the static callStatisticModelList
        // must read 1. The list lives across exports, so its size is checked after the repeated
        // export as well.
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("totalDialed", 0));
        assertEquals(1, CallStatisticsSelection.callStatisticModelList.size());
    }
}
