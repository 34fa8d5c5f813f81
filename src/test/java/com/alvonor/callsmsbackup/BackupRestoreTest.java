/*
 * Robolectric tests that drive the call log and SMS backup and restore screens through their
 * views, much as a user would tap them. The RxJava io scheduler is replaced by one TestScheduler,
 * so background work waits until run() fires it. That lets a test grab a progress dialog, cancel
 * it or check it before any work happens. Helpers fill and read the call log and SMS providers,
 * compare rows as date-sorted strings, and answer the file chooser with a file on disk. Together
 * the tests follow a backup file from writing through sharing or saving to restoring it, including
 * refusals, cancels and failures.
 */
package com.alvonor.callsmsbackup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.alvonor.callsmsbackup.screens.BackupRestoreActivity;
import com.alvonor.callsmsbackup.screens.RestoreActivity;
import com.alvonor.callsmsbackup.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 to 9: call log and SMS backup to XML (BackupRestoreActivity) and restore (RestoreActivity). */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * The two provider tables that the tests insert into and that rows() reads back.
     */
    private static final Uri CALLS = Uri.parse("content://call_log/calls"), SMS = Uri.parse("content://sms/");
    /**
     * Only these columns are compared before and after a round trip. Other inserted columns, such
     * as the call's "name", are not checked.
     */
    private static final String[] CALL_COLS = {"number", "date", "duration", "type"}, SMS_COLS = {"address", "body", "date", "type"};
    /**
     * A fixed base instant. Each inserted row is dated a few seconds before it, and setUp puts the
     * clock one hour after it, so every row lies in the past.
     */
    private static final long DAY = 1717200000000L;
    /**
     * Holds every io task until triggerActions, so the order of dialogs and background work is set
     * by the test.
     */
    private final TestScheduler io = new TestScheduler();
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Before
    public void setUp() {
        // Every request for the io scheduler gets this same TestScheduler, so one run() drains all
        // queued backup and restore work.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // 3,600,000 ms is one hour, so "now" falls one hour after DAY.
        SystemClock.setCurrentTimeMillis(DAY + 3600000L);
        LauncherRun.registerDevice();
        // The permissions are granted up front so the screens do not stop at a permission request.
        // One test later denies WRITE_CALL_LOG to show that the SMS restore never needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS, Manifest.permission.WRITE_CALL_LOG);
    }

    @After
    public void tearDown() {
        // Removes the scheduler hook so the TestScheduler cannot leak into later test classes.
        RxJavaPlugins.reset();
    }

    private void run() {
        // The io work runs first, then the main looper is idled. Results that background work
        // posts to the main thread, such as dialog changes and toasts, only take effect after the
        // idle.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> screen, String extra, boolean value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test clicks them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The arguments come as column and value pairs, read two at a time, and an odd count throws
     * ArrayIndexOutOfBoundsException. Each value is stored as a string, so 65 becomes "65".
     */
    private void insert(Uri uri, Object... columnsAndValues) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            v.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        resolver.insert(uri, v);
    }

    private List<String> rows(Uri uri, String[] cols) {
        List<String> rows = new ArrayList<>();
        // Sorting by date makes the comparison independent of insert order and row ids. Each row
        // becomes text such as "[+15550001, in, 5, 1]", and try-with-resources closes the cursor.
        try (Cursor c = resolver.query(uri, cols, null, null, "date")) {
            while (c.moveToNext()) {
                String[] row = new String[cols.length];
                for (int i = 0; i < cols.length; i++) row[i] = c.getString(i);
                rows.add(Arrays.toString(row));
            }
        }
        return rows;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types the name, taps Export, lets the writing run; returns the done dialog. */
    private Dialog backup(BackupRestoreActivity screen, String name) {
        ((EditText) screen.findViewById(R.id.edtPdfName)).setText(name);
        // The progress dialog is taken right after the click and before run(), because once the
        // work ends the done dialog becomes the latest one.
        screen.findViewById(R.id.btnExport).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        run();
        assertFalse(progress.isShowing());
        // The dismissed progress dialog still shows 100%, which proves the writing ran to its end.
        assertEquals("100%", text(progress, R.id.txtPercentage));
        return ShadowDialog.getLatestDialog();
    }

    private static File backupFile(String prefix) {
        // Backups are written under files/temp. The test expects exactly one file with the prefix,
        // so each test uses a prefix of its own.
        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp").listFiles((d, n) -> n.startsWith(prefix));
        assertEquals(1, files.length);
        return files[0];
    }

    /** The host's file manager answers the chooser that "Choose File" (or the role grant) started. */
    private static void answerChooser(RestoreActivity screen, File file) {
        // The screen starts a chooser that wraps an ACTION_GET_CONTENT intent. receiveResult
        // delivers the answer to whichever launcher started that chooser intent.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Opens the SMS restore as the default SMS app and chooses the file. */
    private static RestoreActivity chooseSmsFile(File file) {
        RestoreActivity restore = start(RestoreActivity.class, "isFromCallBackup", false);
        // Marking the SMS role as available and already held lets Choose File open the chooser at
        // once, with no role request first.
        shadowOf(restore.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        shadowOf(restore.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_SMS);
        restore.findViewById(R.id.btnChooseFile).performClick();
        answerChooser(restore, file);
        return restore;
    }

    private RestoreActivity restoreCalls(File file) {
        // The extra set to true selects the call log restore, and false selects the SMS restore.
        return restoreCallsOn(start(RestoreActivity.class, "isFromCallBackup", true), file);
    }

    private RestoreActivity restoreCallsOn(RestoreActivity screen, File file) {
        screen.findViewById(R.id.btnChooseFile).performClick();
        answerChooser(screen, file);
        // The label changes only for an accepted file; a refused file leaves "No File Selected".
        assertEquals("Selected File", ((TextView) screen.findViewById(R.id.txtFileName)).getText().toString());
        screen.findViewById(R.id.btnRestore).performClick();
        // Taken before run() for the same reason as in backup: it is the restore progress dialog,
        // checked after the work has run.
        Dialog progress = ShadowDialog.getLatestDialog();
        run();
        assertEquals("100%", text(progress, R.id.txtPercentage));
        return screen;
    }

    @Test
    public void callLogBackupSharedThenRestoredAddsOnlyMissingCalls() throws Exception {
        insert(CALLS, "number", "+15550001", "date", DAY - 3000, "duration", 65, "type", 1, "name", "Ann");
        insert(CALLS, "number", "+15550002", "date", DAY - 2000, "duration", 0, "type", 3);
        insert(CALLS, "number", "+15550003", "date", DAY - 1000, "duration", 12, "type", 2);
        // A snapshot taken before the backup, compared against the table after each restore.
        List<String> calls = rows(CALLS, CALL_COLS);

        BackupRestoreActivity screen = start(BackupRestoreActivity.class, "isCallLogDialog", true);
        Dialog done = backup(screen, "calls");
        // The done dialog shows the title and the count in two separate views, so "Total Call: "
        // keeps its trailing space.
        assertEquals("Total Call: ", text(done, R.id.txtTitle));
        assertEquals("3", text(done, R.id.txtCnt));
        File file = backupFile("calls");
        String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // The whole XML is passed as the failure message, so a failing run shows what was written.
        assertTrue(xml, xml.contains("<callLogBackup>") && xml.contains("<phoneNumber>+15550002</phoneNumber>"));

        done.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share holds a content Uri from the app's FileProvider authority, not a file path,
        // and it must read back the same bytes as the backup file.
        assertEquals("com.alvonor.callsmsbackup.provider", stream.getAuthority());
        try (InputStream in = resolver.openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        // Emptying the table makes the first restore re-add all three calls, matching the count of
        // 3 in the toast.
        resolver.delete(CALLS, null, null);
        RestoreActivity restore = restoreCalls(file);
        assertEquals("Total 3 Call Log Restored Successfully", ShadowToast.getTextOfLatestToast());
        // A successful call restore closes its screen.
        assertTrue(restore.isFinishing());
        assertEquals(calls, rows(CALLS, CALL_COLS));

        // Restoring again onto the restored log brings back only the call that was deleted since.
        resolver.delete(CALLS, "number = ?", new String[]{"+15550002"});
        restoreCalls(file);
        // Getting the full snapshot back, with no extra rows, shows the two calls still present
        // were not inserted twice.
        assertEquals(calls, rows(CALLS, CALL_COLS));
    }

    @Test
    public void smsBackupSavedThenRestoredAsDefaultSmsApp() throws Exception {
        // The bodies hold XML special characters and a newline, so an equal table after the
        // restore shows they survived escaping and parsing.
        insert(SMS, "address", "+15550001", "body", "Hi <there> & you", "date", DAY - 3000, "type", 1);
        insert(SMS, "address", "+15550002", "body", "Sent one", "date", DAY - 2000, "type", 2);
        insert(SMS, "address", "+15550001", "body", "Line 1\nLine 2", "date", DAY - 1000, "type", 1);
        List<String> messages = rows(SMS, SMS_COLS);

        BackupRestoreActivity screen = start(BackupRestoreActivity.class, "isCallLogDialog", false);
        Dialog done = backup(screen, "sms");
        assertEquals("Total SMS: ", text(done, R.id.txtTitle));
        assertEquals("3", text(done, R.id.txtCnt));
        File file = backupFile("sms");

        done.findViewById(R.id.btnSave).performClick();
        // Advances the main looper clock by one second so posts delayed within that time run
        // before the snackbar is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("Report Exported \nAt Download/" + screen.getString(R.string.app_name),
                ((TextView) screen.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // The saved copy must appear in MediaStore under the backup's file name, in the Download
        // subfolder named after the app.
        try (Cursor c = resolver.query(Uri.parse("content://media/external/file"), new String[]{"_display_name", "relative_path"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(file.getName(), c.getString(0));
            assertEquals("Download/" + screen.getString(R.string.app_name), c.getString(1));
        }
        // Row 1 is the first record in this test's media table, the one checked above, and its
        // content must equal the temp file.
        try (InputStream in = resolver.openInputStream(Uri.parse("content://media/external/file/1"))) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }

        // Restore: the app asks to become the default SMS app, the device grants the role, then the file is chosen.
        resolver.delete(SMS, null, null);
        RestoreActivity restore = start(RestoreActivity.class, "isFromCallBackup", false);
        RoleManager roles = restore.getSystemService(RoleManager.class);
        // The role is available but not held yet, so Choose File first shows a dialog instead of
        // the chooser.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_SMS);
        restore.findViewById(R.id.btnChooseFile).performClick();
        // OK on that dialog sends the role request checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        ShadowActivity.IntentForResult request = shadowOf(restore).getNextStartedActivityForResult();
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.getAction());
        assertEquals(RoleManager.ROLE_SMS, request.intent.getStringExtra("android.intent.extra.ROLE_NAME"));
        // The role is marked as held before the result arrives, so the screen finds it granted and
        // goes on to the chooser.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_SMS);
        shadowOf(restore).receiveResult(request.intent, Activity.RESULT_OK, null);
        answerChooser(restore, file);
        restore.findViewById(R.id.btnRestore).performClick();
        run();
        assertEquals("Total 3 SMS Restored Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(messages, rows(SMS, SMS_COLS));
        // After an SMS restore a further dialog stays open, and its OK closes the screen.
        Dialog setBack = ShadowDialog.getLatestDialog();
        assertTrue(setBack.isShowing());
        setBack.findViewById(R.id.btnOk).performClick();
        assertTrue(restore.isFinishing());

        // A second restore (the role is held now, so the chooser opens at once) adds nothing.
        RestoreActivity again = start(RestoreActivity.class, "isFromCallBackup", false);
        again.findViewById(R.id.btnChooseFile).performClick();
        answerChooser(again, file);
        again.findViewById(R.id.btnRestore).performClick();
        run();
        // An unchanged table shows that messages already present are skipped rather than inserted
        // again.
        assertEquals(messages, rows(SMS, SMS_COLS));
    }

    @Test
    public void blankNameNoFileAndInvalidFilesAreRefused() throws Exception {
        BackupRestoreActivity backup = start(BackupRestoreActivity.class, "isCallLogDialog", true);
        backup.findViewById(R.id.btnExport).performClick();
        // A blank name only sets an error on the field.
        assertEquals("Please Enter File Name..!", ((EditText) backup.findViewById(R.id.edtPdfName)).getError().toString());
        // File.list returns null when the folder does not exist, so no temp folder was even
        // created.
        assertEquals(null, new File(backup.getFilesDir(), "temp").list());

        RestoreActivity restore = start(RestoreActivity.class, "isFromCallBackup", true);
        restore.findViewById(R.id.btnRestore).performClick();
        // Restore with no file chosen is refused with a toast and starts nothing.
        assertEquals("Please Choose File To Restore...", ShadowToast.getTextOfLatestToast());

        // Not XML, and an SMS backup offered to the call log restore, are both refused, and Restore then writes nothing.
        File notXml = new File(restore.getFilesDir(), "notes.xml");
        // The name ends in .xml but the content is not XML, so the refusal depends on the content
        // and not on the extension.
        Files.write(notXml.toPath(), "phoneNumber 123".getBytes());
        File smsBackup = new File(restore.getFilesDir(), "sms.xml");
        Files.write(smsBackup.toPath(), ("<chatBackUp><chat><threadID>1</threadID><address>1</address><messageBody>b</messageBody>"
                + "<messageType>1</messageType><messageTime>5</messageTime></chat></chatBackUp>").getBytes());
        for (File file : new File[]{notXml, smsBackup}) {
            restore.findViewById(R.id.btnChooseFile).performClick();
            answerChooser(restore, file);
            assertEquals("Please select valid file", ShadowToast.getTextOfLatestToast());
            // A refused file resets the label, which is what the Restore tap below depends on.
            assertEquals("No File Selected", ((TextView) restore.findViewById(R.id.txtFileName)).getText().toString());
        }
        restore.findViewById(R.id.btnRestore).performClick();
        assertEquals("Please Choose File To Restore...", ShadowToast.getTextOfLatestToast());
        // Running any queued io work still writes no calls.
        run();
        assertEquals(0, rows(CALLS, CALL_COLS).size());

        // The SMS restore refuses a call log backup.
        File callBackup = new File(restore.getFilesDir(), "calls.xml");
        Files.write(callBackup.toPath(), ("<callLogBackup><callLog><phoneNumber>1</phoneNumber><dateTime>5</dateTime>"
                + "<callDuration>1</callDuration><logType>1</logType></callLog></callLogBackup>").getBytes());
        RestoreActivity sms = chooseSmsFile(callBackup);
        assertEquals("Please select valid file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheRestoreStopsItBeforeAnyInsert() throws Exception {
        // One message with extra person and seen tags, so the restore has something to insert if
        // the cancel failed.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sms.xml");
        Files.write(file.toPath(), ("<chatBackUp><chat><threadID>1</threadID><address>+15550001</address><messageBody>b</messageBody>"
                + "<messageType>1</messageType><messageTime>5</messageTime><person>null</person><seen>0</seen></chat></chatBackUp>").getBytes());
        RestoreActivity restore = chooseSmsFile(file);
        restore.findViewById(R.id.btnRestore).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog is open before run(), so the cancel below happens before any io work.
        assertEquals("Restoring SMS..", text(progress, R.id.txtTitle));

        // "No" keeps the restore going; "Yes" stops it.
        progress.findViewById(R.id.btnCancel).performClick();
        // No closes the question but keeps the progress dialog open.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNo).performClick();
        assertTrue(progress.isShowing());
        progress.findViewById(R.id.btnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertFalse(progress.isShowing());
        // The count is 0 because Yes was pressed before run() let any insert happen.
        assertEquals("Total 0 SMS Restored Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the set-back dialog
        // The queued work that is run after the cancel still inserts nothing.
        run();
        assertEquals(0, rows(SMS, SMS_COLS).size());
    }

    @Test
    public void smsRestoreNeedsNoCallLogPermissionAndKeepsSentMessagesSent() throws Exception {
        // Without WRITE_CALL_LOG the SMS restore must still complete.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_CALL_LOG);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sms.xml");
        Files.write(file.toPath(), ("<chatBackUp><chat><threadID>1</threadID><address>+15550001</address><messageBody>in</messageBody>"
                + "<messageType>1</messageType><messageTime>5</messageTime></chat><chat><threadID>1</threadID><address>+15550001</address>"
                + "<messageBody>out</messageBody><messageType>2</messageType><messageTime>6</messageTime></chat></chatBackUp>").getBytes());
        RestoreActivity restore = chooseSmsFile(file);
        restore.findViewById(R.id.btnRestore).performClick();
        run();
        // Each message keeps its type: 1 for the received one and 2 for the sent one.
        assertEquals(Arrays.asList("[+15550001, in, 5, 1]", "[+15550001, out, 6, 2]"), rows(SMS, SMS_COLS));
        List<String> boxes = new ArrayList<>();
        // The insert URIs show the target box: type 1 goes to inbox and type 2 goes to sent, not
        // both to one box.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(restore.getContentResolver()).getInsertStatements()) {
            boxes.add(insert.getUri().toString());
        }
        assertEquals(Arrays.asList("content://sms/inbox", "content://sms/sent"), boxes);
    }

    @Test
    public void aCancelledCallRestoreCanBeRunAgain() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "calls.xml");
        Files.write(file.toPath(), ("<callLogBackup><callLog><phoneNumber>+15550001</phoneNumber><dateTime>5</dateTime>"
                + "<callDuration>1</callDuration><logType>1</logType></callLog></callLogBackup>").getBytes());
        RestoreActivity restore = start(RestoreActivity.class, "isFromCallBackup", true);
        restore.findViewById(R.id.btnChooseFile).performClick();
        answerChooser(restore, file);
        restore.findViewById(R.id.btnRestore).performClick();
        // Cancel and Yes come before run(), so the first restore is stopped while still queued.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The second restore on the same screen runs the queued work of both attempts at once.
        restoreCallsOn(restore, file);
        // A single row shows that the cancelled attempt inserted nothing and the second one
        // inserted its call only once.
        assertEquals(Arrays.asList("[+15550001, 5, 1, 1]"), rows(CALLS, CALL_COLS));
    }

    @Test
    public void backupFailuresAreReported() throws Exception {
        insert(CALLS, "number", "+15550001", "date", DAY, "type", 1); // no duration: reading it throws
        BackupRestoreActivity calls = start(BackupRestoreActivity.class, "isCallLogDialog", true);
        ((EditText) calls.findViewById(R.id.edtPdfName)).setText("calls");
        calls.findViewById(R.id.btnExport).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        run();
        assertFalse(progress.isShowing());
        // The progress dialog is closed and the failure is reported in a toast.
        assertEquals("Failed call log backup", ShadowToast.getTextOfLatestToast());

        insert(SMS, "body", "draft", "date", DAY); // no address, so no thread: writing it throws
        BackupRestoreActivity sms = start(BackupRestoreActivity.class, "isCallLogDialog", false);
        ((EditText) sms.findViewById(R.id.edtPdfName)).setText("sms");
        sms.findViewById(R.id.btnExport).performClick();
        progress = ShadowDialog.getLatestDialog();
        run();
        assertFalse(progress.isShowing());
        assertEquals("Failed SMS backup", ShadowToast.getTextOfLatestToast());

        // Saving to Downloads without the temp file leaves no empty record behind.
        assertNull(AppConstants.SaveXMLFile("gone.xml", sms));
        // A save with no temp file returns null and shows an error.
        assertEquals("Error When Creating", ShadowToast.getTextOfLatestToast());
        try (Cursor c = resolver.query(Uri.parse("content://media/external/file"), null, null, null, null)) {
            // No MediaStore record is left behind for the failed save.
            assertEquals(0, c.getCount());
        }
    }
}
