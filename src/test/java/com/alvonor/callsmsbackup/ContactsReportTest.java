/*
 * Tests the contacts report. Contacts with phone numbers and e-mail addresses are written to the
 * contacts provider, SelectContactDetails is filled in and exported, and the intent it starts is
 * opened in ContactListViewerActivity to check the table that fillDataToTemplate builds. Exports
 * finish off the main thread, so export and answer tap the button and then run the main looper
 * until an activity start or a toast appears. The tests cover the chosen columns, duplicate
 * numbers, unlinked e-mails, form validation, the READ_CONTACTS request, and an export repeated
 * after a cancelled one.
 */
package com.alvonor.callsmsbackup;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvonor.callsmsbackup.screens.ContactListViewerActivity;
import com.alvonor.callsmsbackup.screens.MainScreen;
import com.alvonor.callsmsbackup.screens.SelectContactDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: contacts report, SelectContactDetails -> ContactListViewerActivity. */
@RunWith(RobolectricTestRunner.class)
public class ContactsReportTest {

    /**
     * The application's resolver, set in setUp and used by contact to write rows.
     */
    private ContentResolver cr;

    @Before
    public void setUp() {
        // Fixes the device clock at a set value before any screen starts.
        SystemClock.setCurrentTimeMillis(1700000000000L);
        // Clears FileProvider's cached roots and registers DeviceProvider for the call log, SMS,
        // contacts and media authorities.
        LauncherRun.registerDevice();
        // Grants these four permissions before any screen starts. One test denies READ_CONTACTS
        // afterwards to reach the prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS, Manifest.permission.WRITE_CALL_LOG);
        cr = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** Adds a contact with its e-mail addresses and (number, type) pairs. */
    private void contact(String name, String[] emails, Object... phones) {
        ContentValues v = new ContentValues();
        v.put(Contacts.DISPLAY_NAME, name);
        // The new contact's id is the last segment of the returned URI, and each phone and e-mail
        // row points back to it through CONTACT_ID.
        String id = cr.insert(Contacts.CONTENT_URI, v).getLastPathSegment();
        // phones is read as (number, type) pairs, so it needs an even length with a String and
        // then an Integer in each pair; an odd length throws on phones[i + 1].
        for (int i = 0; i < phones.length; i += 2) {
            v = new ContentValues();
            v.put(Phone.CONTACT_ID, id);
            v.put(Phone.NUMBER, (String) phones[i]);
            v.put(Phone.TYPE, (Integer) phones[i + 1]);
            cr.insert(Phone.CONTENT_URI, v);
        }
        // Each address is inserted as its own row, in array order; an empty array adds none.
        for (String e : emails) {
            v = new ContentValues();
            v.put(Email.CONTACT_ID, id);
            v.put(Email.DATA, e);
            cr.insert(Email.CONTENT_URI, v);
        }
    }

    private static SelectContactDetails openForm() {
        // Reaches the form the way a user does, through the main screen's contacts tile, so any
        // extras the tile puts on the intent reach the form.
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        main.findViewById(R.id.llContacts).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectContactDetails.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectContactDetails.class, intent).setup().get();
    }

    /** Taps export and runs the main looper until the io thread's answer shows (a started activity or a toast). */
    private static Intent export(SelectContactDetails form) throws InterruptedException {
        form.findViewById(R.id.btnExport).performClick();
        return answer(form);
    }

    private static Intent answer(SelectContactDetails form) throws InterruptedException {
        // Polls at most 1000 times with a 10 ms sleep each, about 10 s, idling the main looper so
        // results posted from the io thread run. The loop also stops once any toast has been shown
        // in the test, so a wait that comes after a toast returns at once.
        for (int i = 0; i < 1000 && shadowOf(form).peekNextStartedActivity() == null && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Takes the started intent off the queue; null means a toast ended the wait or the time
        // ran out.
        return shadowOf(form).getNextStartedActivity();
    }

    private static int count(String text, String part) {
        // Counts matches by splitting: n matches give n + 1 pieces, and limit -1 keeps trailing
        // empty pieces so a match at the very end still counts. part is a regex, so a dot in it
        // matches any character.
        return text.split(part, -1).length - 1;
    }

    @Test
    public void exportsChosenColumnsOneRowPerContactNumber() throws Exception {
        // Bob is inserted before Alice, yet Alice's row comes first in the table, so rows do not
        // follow insertion order.
        contact("Bob", new String[0], "555 1234", Phone.TYPE_OTHER);
        // The mobile and work numbers have the same digits once spaces are dropped, so only the
        // first of them stays. The home number differs and keeps its own row.
        contact("Alice", new String[]{"old@mail.test", "alice@mail.test"},
                "+91 98765 43210", Phone.TYPE_MOBILE, "+919876543210", Phone.TYPE_WORK, "98765-43210", Phone.TYPE_HOME);
        contact("Carl", new String[]{"carl@mail.test"});

        SelectContactDetails form = openForm();
        ((CheckBox) form.findViewById(R.id.chkEmail)).setChecked(true);
        ((EditText) form.findViewById(R.id.edtPdfName)).setText("My contacts");
        // Only chkEmail is ticked, yet the table also has Name, Phone Number and Type columns, so
        // those columns are on without a tap.
        Intent intent = export(form);

        assertEquals(ContactListViewerActivity.class.getName(), intent.getComponent().getClassName());
        ContactListViewerActivity viewer = Robolectric.buildActivity(ContactListViewerActivity.class, intent).setup().get();
        assertEquals("My contacts", ((TextView) viewer.findViewById(R.id.txtTitle)).getText().toString());
        String table = viewer.fillDataToTemplate("<table>#table</table>");
        // header + Alice's two distinct numbers (spaces ignored) + Bob; Carl has no number
        assertEquals(4, count(table, "<tr"));
        assertTrue(table.contains("<strong>Name</strong>") && table.contains("<strong>Phone Number</strong>")
                && table.contains("<strong>Type</strong>") && table.contains("<strong>Email</strong>"));
        assertTrue(table.indexOf(">Alice<") < table.indexOf(">Bob<"));
        assertTrue(table.contains(">+91 98765 43210<") && table.contains(">Mobile<"));
        assertTrue(table.contains(">98765-43210<") && table.contains(">Home<"));
        assertTrue(table.contains(">555 1234<") && table.contains(">Other<"));
        assertFalse(table.contains("+919876543210") || table.contains(">Work<") || table.contains("Carl"));
        // Of Alice's two addresses, only the later-inserted one shows, once on each of her two
        // rows.
        assertEquals(2, count(table, "alice@mail.test"));
        assertFalse(table.contains("old@mail.test"));

        // With "Unlinked emails as contact" the same phone adds Carl, who has an e-mail and no number.
        ((CheckBox) form.findViewById(R.id.chkUnEmail)).setChecked(true);
        // answer waits afresh here because the first intent was already taken and no toast has
        // been shown.
        intent = export(form);
        assertTrue(intent.getBooleanExtra("isShowUnLinked", false));
        viewer = Robolectric.buildActivity(ContactListViewerActivity.class, intent).setup().get();
        table = viewer.fillDataToTemplate("<table>#table</table>");
        // Five rows now: the four above plus Carl, whose number and type cells are empty and whose
        // address fills the e-mail cell.
        assertEquals(5, count(table, "<tr"));
        assertTrue(table.indexOf(">Bob<") < table.indexOf(">Carl<"));
        assertTrue(table.contains(">Carl</td>\n<td style=\"width: 20%;text-align: center;\"></td>\n"
                + "<td style=\"width: 10%; text-align: center;\"></td>\n<td style=\"width: 30%;text-align: center;\"><strong>carl@mail.test</td>"));
    }

    @Test
    public void formChecksAndErrors() throws Exception {
        SelectContactDetails form = openForm();
        View unlinked = form.findViewById(R.id.llUnlinedEmail);
        CheckBox email = form.findViewById(R.id.chkEmail);
        CheckBox unEmail = form.findViewById(R.id.chkUnEmail);
        // The unlinked-e-mails row shows only while chkEmail is checked.
        assertEquals(View.GONE, unlinked.getVisibility());
        email.setChecked(true);
        assertEquals(View.VISIBLE, unlinked.getVisibility());
        unEmail.setChecked(true);
        // Unchecking chkEmail both hides the row and unchecks chkUnEmail, so the unlinked option
        // is not left on without the Email column.
        email.setChecked(false);
        assertEquals(View.GONE, unlinked.getVisibility());
        assertFalse(unEmail.isChecked());

        EditText name = form.findViewById(R.id.edtPdfName);
        name.setText("   ");
        // The export button is hidden while the name is only spaces and shown once it has text.
        assertEquals(View.GONE, form.findViewById(R.id.btnExport).getVisibility());
        name.setText("report");
        assertEquals(View.VISIBLE, form.findViewById(R.id.btnExport).getVisibility());

        // nothing checked: the three rows are flagged and nothing is read
        ((CheckBox) form.findViewById(R.id.chkName)).setChecked(false);
        ((CheckBox) form.findViewById(R.id.chkNumber)).setChecked(false);
        // chkEmail is already off, so no column is chosen: each of the three labels gets an error
        // and no intent is started.
        form.findViewById(R.id.btnExport).performClick();
        for (int id : new int[]{R.id.txtName, R.id.txtNumber, R.id.txtEmail}) {
            assertNotNull(((TextView) form.findViewById(id)).getError());
        }
        assertNull(shadowOf(form).getNextStartedActivity());

        // no contacts on the phone
        ((CheckBox) form.findViewById(R.id.chkNumber)).setChecked(true);
        // With a column checked but no contact on the provider, the export ends in a toast, so
        // answer returns null.
        assertNull(export(form));
        assertEquals("No Data Found..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksForContactsThenExportsNumbersOnly() throws Exception {
        SelectContactDetails form = openForm();
        // READ_CONTACTS is taken back after the form is open, and Dana is added after that, so the
        // export has to ask before reading.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        contact("Dana", new String[]{"dana@mail.test"}, "111 222", Phone.TYPE_FAX_WORK);
        ((CheckBox) form.findViewById(R.id.chkName)).setChecked(false);
        ((EditText) form.findViewById(R.id.edtPdfName)).setText("numbers");

        form.findViewById(R.id.btnExport).performClick();
        // The tap requests READ_CONTACTS instead of exporting.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(form).getLastRequestedPermission().requestedPermissions[0]);
        // the system's permission screen, not the report
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(form).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant is made on the application first and then reported through the result callback
        // with request code 100. The export then runs without another tap, and answer waits for
        // it.
        form.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent intent = answer(form);
        // The default here is true, so false proves the extra was sent with the name column off.
        assertFalse(intent.getBooleanExtra("isShowName", true));
        ContactListViewerActivity viewer = Robolectric.buildActivity(ContactListViewerActivity.class, intent).setup().get();
        String table = viewer.fillDataToTemplate("#table");
        // Two rows: the header and Dana's fax number, labelled Fax Work. With name and e-mail off,
        // neither column appears, and neither Dana's name nor her address.
        assertEquals(2, count(table, "<tr"));
        assertTrue(table.contains(">111 222<") && table.contains(">Fax Work<"));
        assertFalse(table.contains("Name") || table.contains("Email") || table.contains("Dana"));
    }

    @Test
    public void exportAfterACancelledOneHasItsRowsOnce() throws Exception {
        // The contacts authority is served by CallLogReportTest.Gate, set before Carl is written.
        Robolectric.setupContentProvider(CallLogReportTest.Gate.class, "com.android.contacts");
        contact("Carl", new String[]{"carl@mail.test"});
        SelectContactDetails form = openForm();
        ((CheckBox) form.findViewById(R.id.chkEmail)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.chkUnEmail)).setChecked(true);
        ((EditText) form.findViewById(R.id.edtPdfName)).setText("c");
        // Carl has no number, so with both e-mail options on he is the report's only row.
        CallLogReportTest.cancelThenExportAgain(() -> form.findViewById(R.id.btnExport).performClick());
        assertNotNull(answer(form));
        // contactModelList is static and outlives an export, so its size is checked after the
        // repeated export: one entry for the one contact.
        assertEquals(1, SelectContactDetails.contactModelList.size());
    }
}
