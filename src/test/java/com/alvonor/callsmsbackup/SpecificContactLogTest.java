/*
 * Robolectric tests for the per-contact log flow: the main screen opens the contact list, a tapped
 * row opens the selection screen, and its export button starts the viewer, whose filled template
 * is split and checked. The helpers put contacts, calls and SMS rows into Robolectric's providers
 * through one ContentResolver, so each test inserts its data before it builds the screens that
 * read it. waitFor polls a condition and idles the main looper between short sleeps, because
 * adapters, filtered rows and export results are checked only after work posted by the screens has
 * run. export and report are used as a pair: the intent returned by export feeds report, which
 * splits the viewer's output into five fixed parts.
 */
package com.alvonor.callsmsbackup;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.callsmsbackup.model.ContactModel;
import com.alvonor.callsmsbackup.screens.MainScreen;
import com.alvonor.callsmsbackup.screens.SelectedContactDetailsSelection;
import com.alvonor.callsmsbackup.screens.SelectedContactViewerActivity;
import com.alvonor.callsmsbackup.screens.SpecificContactLogScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: specific contact log, contact list -> calls/SMS selection -> report. */
@RunWith(RobolectricTestRunner.class)
public class SpecificContactLogTest {

    /**
     * Set in setUp and shared by insert, so every helper writes through the application's
     * resolver.
     */
    private ContentResolver cr;

    @Before
    public void setUp() {
        // A fixed clock keeps anything the screens derive from the current time the same on every
        // run.
        SystemClock.setCurrentTimeMillis(1700000000000L);
        LauncherRun.registerDevice();
        // With all four permissions granted, export reaches the report; the last part of
        // matchesNumberVariantsPerChosenKind revokes READ_SMS to reach the permission request path
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS, Manifest.permission.WRITE_CALL_LOG);
        cr = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Takes alternating keys and values, stores each value as its String.valueOf, and returns the
     * new row id parsed from the last segment of the Uri the provider hands back; an odd argument
     * count throws ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private long insert(Uri uri, Object... keysAndValues) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Every value goes in as text, e.g. the starred flag 1 becomes "1" and the call
            // duration 75 becomes "75".
            v.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        // A null Uri from the provider ends the test with a NullPointerException rather than a
        // silent missing row.
        return Long.parseLong(cr.insert(uri, v).getLastPathSegment());
    }

    /**
     * One contact row plus one phone row per number, linked by the contact id; with no numbers
     * only the contact exists, as for Carl, who never appears in the list.
     */
    private void contact(String name, int starred, String... numbers) {
        long id = insert(Contacts.CONTENT_URI, Contacts.DISPLAY_NAME, name, Contacts.STARRED, starred);
        for (String n : numbers) {
            insert(Phone.CONTENT_URI, Phone.CONTACT_ID, id, Phone.NUMBER, n, Phone.TYPE, Phone.TYPE_MOBILE);
        }
    }

    /**
     * Every call lasts 75 seconds, which the report must show as 00:01:15.
     */
    private void call(String number, int type, long date) {
        insert(Calls.CONTENT_URI, "number", number, "type", type, "date", date, "duration", 75);
    }

    /**
     * Type 1 rows appear in the report under the contact's name, type 2 rows under "Me" in the own
     * bubble, as exportsCallsAndMessagesOfTappedContact asserts.
     */
    private void sms(String address, int type, long date, String body) {
        insert(Uri.parse("content://sms/"), "address", address, "type", type, "date", date, "body", body);
    }

    /**
     * Gives up after 1000 rounds of 10 ms, about ten seconds, and returns quietly; the caller's
     * next assertion then reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the first sleep, so one that already holds costs no
        // wait.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Clicks llSpecificContact on a real MainScreen so the list is built from exactly the intent
     * the app starts, and returns only once the RecyclerView has an adapter, since rows would be
     * empty before that.
     */
    private static SpecificContactLogScreen openList() throws InterruptedException {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        main.findViewById(R.id.llSpecificContact).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SpecificContactLogScreen list = Robolectric.buildActivity(SpecificContactLogScreen.class, intent).setup().get();
        RecyclerView recycle = list.findViewById(R.id.recycle);
        waitFor(() -> recycle.getAdapter() != null);
        return list;
    }

    /** Shown rows as "name number". */
    private static List<String> rows(SpecificContactLogScreen list) {
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 480 by 2000 px to make the RecyclerView create its children; only rows that fit in that
        // height are returned, which covers the few rows these tests use.
        RecyclerView recycle = list.findViewById(R.id.recycle);
        // OR-ing a size with EXACTLY gives the same spec as MeasureSpec.makeMeasureSpec, because
        // 480 and 2000 fit in the size bits below the mode bits.
        recycle.measure(480 | View.MeasureSpec.EXACTLY, 2000 | View.MeasureSpec.EXACTLY);
        recycle.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        // Children are read from the top, so the list keeps the order shown on screen.
        for (int i = 0; i < recycle.getChildCount(); i++) {
            View row = recycle.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.txtName)).getText() + " " + ((TextView) row.findViewById(R.id.txtNumber)).getText());
        }
        return rows;
    }

    /**
     * Returns the intent the export started, or null when it only showed a toast, as for a contact
     * with no rows.
     */
    private static Intent export(SelectedContactDetailsSelection selection, String fileName) throws InterruptedException {
        // Without the reset, a toast left over from an earlier export in the same test would end
        // the wait at once.
        ShadowToast.reset();
        ((EditText) selection.findViewById(R.id.edtPdfName)).setText(fileName);
        selection.findViewById(R.id.btnExport).performClick();
        // Either outcome ends the wait: a started activity, which is the viewer or a permission
        // request, or a toast.
        waitFor(() -> shadowOf(selection).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        // getNextStartedActivity consumes the intent, so the next export in the same test sees
        // only its own.
        return shadowOf(selection).getNextStartedActivity();
    }

    /** The viewer's template parts: report name, call title, call table, SMS title, messages. */
    private static String[] report(Intent intent) {
        // The limit -1 keeps trailing empty strings, so a report without SMS still yields five
        // parts, e.g. "a|b|c||" gives ["a","b","c","",""].
        return Robolectric.buildActivity(SelectedContactViewerActivity.class, intent).setup().get()
                .fillDataToTemplate("#report_name|#call_title|#table|#title|#sms").split("\\|", -1);
    }

    @Test
    public void exportsCallsAndMessagesOfTappedContact() throws Exception {
        // Alice's stored number has a dash, while her calls and messages use the plain and +91
        // forms, so matching must compare digits across formats; Bob's "555 1234" against
        // "5551234" gives rows that must stay out of Alice's report.
        contact("Alice", 0, "98765-43210");
        contact("Bob", 0, "555 1234");
        call("9876543210", Calls.INCOMING_TYPE, 1699000000000L);
        call("+919876543210", Calls.OUTGOING_TYPE, 1699100000000L);
        call("5551234", Calls.MISSED_TYPE, 1699200000000L);
        sms("+919876543210", 1, 1699000000000L, "Hello <Bob>");
        sms("9876543210", 2, 1699100000000L, "Hi Alice");
        sms("5551234", 1, 1699200000000L, "not hers");

        SpecificContactLogScreen list = openList();
        // Each row shows the number as stored, with its dash or space.
        assertEquals(List.of("Alice 98765-43210", "Bob 555 1234"), rows(list));
        ((RecyclerView) list.findViewById(R.id.recycle)).getChildAt(0).performClick();
        // The tap started the selection screen; that intent carries the tapped contact on.
        Intent intent = shadowOf(list).getNextStartedActivity();
        SelectedContactDetailsSelection selection = Robolectric.buildActivity(SelectedContactDetailsSelection.class, intent).setup().get();
        assertEquals("Alice", ((TextView) selection.findViewById(R.id.txtTitle)).getText().toString());

        // No llCalls or llSMS click comes first, so this export holds both calls and messages.
        Intent viewer = export(selection, "Alice log");
        assertEquals(SelectedContactViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Alice log", viewer.getStringExtra("fileName"));
        String[] parts = report(viewer);
        assertEquals("Alice Details", parts[0]);
        assertEquals("Call Log History", parts[1]);
        assertEquals("SMS History", parts[3]);
        String calls = parts[2], messages = parts[4];
        // The number of "<tr" openings is one more than the contact's calls, here two calls; the
        // same holds for the four calls in matchesNumberVariantsPerChosenKind.
        assertEquals(3, calls.split("<tr").length - 1);
        // The outgoing call is dated after the incoming one and comes first, so calls are listed
        // newest first.
        assertTrue(calls.indexOf(">Dialed<") < calls.indexOf(">Received<"));
        assertTrue(calls.contains("9876543210 (9876543210)") && calls.contains("+919876543210 (+919876543210)"));
        // The 75 second duration reads 00:01:15, and Bob's 5551234 call stays out.
        assertTrue(calls.contains(">00:01:15<") && !calls.contains("5551234"));
        // The body is HTML-escaped, and messages run oldest first, the reverse of the call table.
        assertTrue(messages.indexOf("Hello &lt;Bob&gt;") < messages.indexOf("Hi Alice"));
        assertTrue(messages.contains("<strong>Alice</strong>") && messages.contains("ownBubble own\">\n<span><i><u><strong>Me</strong>"));
        assertFalse(messages.contains("not hers"));
    }

    @Test
    public void listsFavouritesAndSearches() throws Exception {
        // With no contacts at all, ItemUnFav still shows the no-data text.
        SpecificContactLogScreen empty = openList();
        empty.findViewById(R.id.ItemUnFav).performClick();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNodata).getVisibility());

        // Bob's first two numbers have the same digits and are listed once, the first form kept;
        // Alice is starred and Carl has no number.
        contact("Bob", 0, "555 1234", "555-1234", "555 9999");
        contact("Alice", 1, "+91 98765 43210");
        contact("Carl", 1);
        SpecificContactLogScreen list = openList();
        assertEquals(View.GONE, list.findViewById(R.id.txtNodata).getVisibility());
        // Alice is listed first although she was inserted after Bob.
        assertEquals(List.of("Alice +91 98765 43210", "Bob 555 1234", "Bob 555 9999"), rows(list));

        list.findViewById(R.id.ItemUnFav).performClick();
        // ItemUnFav narrows the list to starred contacts, and ItemFav brings all three rows back.
        assertEquals(List.of("Alice +91 98765 43210"), rows(list));
        list.findViewById(R.id.ItemFav).performClick();
        assertEquals(3, rows(list).size());

        // The click expands the search item, which the next line reads as a SearchView from the
        // toolbar menu.
        list.findViewById(R.id.search).performClick();
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        // "9 99" is not a substring of any shown number; its digits 999 occur only in Bob's
        // 5559999, so the query is matched by digits, not as typed.
        search.setQuery("9 99", false);
        // Filtering shows up only after posted work runs, so the check is polled.
        waitFor(() -> rows(list).size() == 1);
        assertEquals(List.of("Bob 555 9999"), rows(list));
        // "ALI" finds Alice, so name matching ignores case.
        search.setQuery("ALI", false);
        waitFor(() -> rows(list).size() == 1 && rows(list).get(0).startsWith("Alice"));
        assertEquals(List.of("Alice +91 98765 43210"), rows(list));

        ((RecyclerView) list.findViewById(R.id.recycle)).getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The started intent carries the tapped row's ContactModel, with the number as displayed.
        ContactModel model = intent.getParcelableExtra("ContactModel");
        assertEquals("Alice", model.getName());
        assertEquals("+91 98765 43210", model.getPhoneNumber());
        // Once the cancelled result comes back, the list shows all three rows again instead of the
        // search result.
        shadowOf(list).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, rows(list).size());
    }

    @Test
    public void matchesNumberVariantsPerChosenKind() throws Exception {
        // Four of these forms belong to Dana, including the voicemail call; the leading-zero
        // number 09876543210 must not match.
        call("9876543210", Calls.MISSED_TYPE, 1699000000000L);
        call("+919876543210", Calls.REJECTED_TYPE, 1699100000000L);
        call("919876543210", Calls.INCOMING_TYPE, 1699200000000L);
        call("09876543210", Calls.INCOMING_TYPE, 1699300000000L);
        call("9876543210", Calls.VOICEMAIL_TYPE, 1698900000000L);
        sms("919876543210", 1, 1699000000000L, "variant");
        // Built directly, so the selection screen is opened without the contact list.
        ContactModel dana = new ContactModel("7", "Dana", "9876543210", "9876543210", false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedContactDetailsSelection.class).putExtra("ContactModel", dana);
        SelectedContactDetailsSelection selection = Robolectric.buildActivity(SelectedContactDetailsSelection.class, intent).setup().get();
        // llCalls limits the export to calls, so both SMS parts stay empty.
        selection.findViewById(R.id.llCalls).performClick();
        String[] calls = report(export(selection, "calls"));
        // One more than Dana's four matching calls.
        assertEquals(5, calls[2].split("<tr").length - 1);
        // Received, Rejected and Missed follow their dates, newest first.
        assertTrue(calls[2].indexOf(">Received<") < calls[2].indexOf(">Rejected<")
                && calls[2].indexOf(">Rejected<") < calls[2].indexOf(">Missed<"));
        assertFalse(calls[2].contains("09876543210"));
        assertEquals("", calls[3] + calls[4]);

        // llSMS switches the same screen to messages only: the call title and table are empty, and
        // the 91-prefixed message still matches.
        selection.findViewById(R.id.llSMS).performClick();
        String[] messages = report(export(selection, "sms"));
        assertEquals("", messages[1] + messages[2]);
        assertTrue(messages[4].contains("variant"));

        // a number kept with spaces and its country code finds calls and messages under the local number
        sms("9876543210", 1, 1699400000000L, "local");
        // A new selection screen from the same intent with Fay's model; with neither kind clicked,
        // both calls and messages are exported.
        ContactModel fay = new ContactModel("9", "Fay", "+91 98765 43210", "+919876543210", false);
        String[] both = report(export(Robolectric.buildActivity(SelectedContactDetailsSelection.class,
                new Intent(intent).putExtra("ContactModel", fay)).setup().get(), "both"));
        assertTrue(both[2].contains(">Missed<") && both[4].contains("local"));

        // nothing of this contact, or no permission
        Intent other = new Intent(intent).putExtra("ContactModel", new ContactModel("8", "Eve", "12345", "12345", false));
        // Eve's 12345 has no calls or messages, so export starts nothing.
        SelectedContactDetailsSelection none = Robolectric.buildActivity(SelectedContactDetailsSelection.class, other).setup().get();
        assertNull(export(none, "none"));
        assertEquals("No Data Found..!", ShadowToast.getTextOfLatestToast());
        // With READ_SMS taken away, the same export starts the system permission request before
        // anything else.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_SMS);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", export(none, "none").getAction());
        // call log granted, SMS denied for good: not asked again at once, the settings are offered
        Object asked = shadowOf(none).getLastRequestedPermission();
        // Grant result 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED, so the call log is
        // granted and SMS refused.
        none.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS}, new int[]{0, -1});
        assertSame(asked, shadowOf(none).getLastRequestedPermission());
        // Instead of asking again, the screen opens the app-settings dialog activity.
        assertTrue(shadowOf(none).getNextStartedActivity().getComponent().getClassName().endsWith("AppSettingsDialogHolderActivity"));
    }

    @Test
    public void keepsContactsAfterRotation() throws Exception {
        contact("Alice", 0, "555 1234");
        // Built without the main screen's intent, then recreated as on a rotation, so the list
        // must fill itself again.
        ActivityController<SpecificContactLogScreen> c = Robolectric.buildActivity(SpecificContactLogScreen.class).setup();
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.recycle)).getAdapter() != null);
        c.recreate();
        waitFor(() -> ((RecyclerView) c.get().findViewById(R.id.recycle)).getAdapter() != null);
        assertEquals(List.of("Alice 555 1234"), rows(c.get()));
    }

    @Test
    public void exportAfterACancelledOneHasItsRowsOnce() throws Exception {
        // Registers CallLogReportTest.Gate under the call log's authority, so the call inserted
        // next and the export's call-log reads go to it.
        Robolectric.setupContentProvider(CallLogReportTest.Gate.class, "call_log");
        call("9876543210", Calls.MISSED_TYPE, 1699000000000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedContactDetailsSelection.class)
                .putExtra("ContactModel", new ContactModel("7", "Dana", "9876543210", "9876543210", false));
        SelectedContactDetailsSelection selection = Robolectric.buildActivity(SelectedContactDetailsSelection.class, intent).setup().get();
        ((EditText) selection.findViewById(R.id.edtPdfName)).setText("c");
        // The export click is handed over as a Runnable for
        // CallLogReportTest.cancelThenExportAgain to perform.
        CallLogReportTest.cancelThenExportAgain(() -> selection.findViewById(R.id.btnExport).performClick());
        assertNotNull(shadowOf(selection).getNextStartedActivity());
        // callLogDetailsList is static, so rows from the first export would still be there; a size
        // of 1 means the single missed call was collected once.
        assertEquals(1, SelectedContactDetailsSelection.callLogDetailsList.size());
    }
}
