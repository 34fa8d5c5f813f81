/*
 * Tests the SMS viewer chain. Messages and contacts are inserted through the resolver and io work
 * goes to a TestScheduler. Each screen is built, and then io and main-looper work are drained
 * before views, dialogs and started intents are read. The cases cover grouping by sender with
 * contact names, the conversation and its HTML report, and cancelling a load. They also cover
 * search filtering, an empty store, a store that refuses queries, and the permission request made
 * before export.
 */
package com.alvonor.callsmsbackup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.callsmsbackup.model.SMSModel;
import com.alvonor.callsmsbackup.screens.MsgListScreen;
import com.alvonor.callsmsbackup.screens.MsgListViewerScreen;
import com.alvonor.callsmsbackup.screens.SMSScreen;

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

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: SMS viewer, SMSScreen -> MsgListScreen -> MsgListViewerScreen. */
@RunWith(RobolectricTestRunner.class)
public class SmsViewerTest {
    /**
     * Holds io work until triggerActions is called. This lets tests see the progress dialog before
     * and after loading, and press cancel in between.
     */
    private final TestScheduler io = new TestScheduler();
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /** The SMS store as a phone serves it to an app without READ_SMS. */
    public static class DeniedSmsProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { throw new SecurityException("Permission Denial: reading sms"); }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // Now is 12 June 2024, 10:00. The message report later prints this as its date,
        // "12-Jun-2024 10:00".
        SystemClock.setCurrentTimeMillis(at(12, 10, 0));
        LauncherRun.registerDevice();
        // Both permissions are granted by default. exportAsksForSmsPermissionThenOpensReport
        // revokes READ_SMS for its own case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.JUNE, day, hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The address may be null, as in the draft row that the sender list must skip.
     */
    private void sms(String address, int type, String body, long date) {
        ContentValues v = new ContentValues();
        v.put("address", address);
        v.put("type", type);
        v.put("body", body);
        v.put("date", date);
        resolver.insert(Uri.parse("content://sms"), v);
    }

    /**
     * Inserts a contact, then a phone row linked to it by the id in the returned URI's last
     * segment. Numbers are stored formatted, such as "+91 98765 43210", so a match against a bare
     * address has to ignore spacing.
     */
    private void contact(String name, String number) {
        ContentValues c = new ContentValues();
        c.put("display_name", name);
        Uri uri = resolver.insert(Uri.parse("content://com.android.contacts/contacts"), c);
        ContentValues p = new ContentValues();
        p.put("contact_id", Long.parseLong(uri.getLastPathSegment()));
        p.put("data1", number);
        resolver.insert(Uri.parse("content://com.android.contacts/data/phones"), p);
    }

    /**
     * Builds and resumes the screen, then runs its io work and the posted results. On return, any
     * list loaded in the background is already bound.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns null when the view is absent from the row. This is how a test tells a sent-message
     * layout from a received one.
     */
    private static String text(View root, int id) {
        TextView t = root.findViewById(id);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Returns a child by index, which equals the adapter position only while the list is
     * unscrolled, as it is in these short lists.
     */
    private static View row(Activity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recycle)).getChildAt(position);
    }

    @Test
    public void senderListOpensConversationAndItsReport() {
        // Three addresses share the last ten digits 9876543210 in different forms. A separate
        // number and a draft with no address complete the five rows.
        contact("Ravi Kumar", "+91 98765 43210");
        sms("+919876543210", 1, "Hi there", at(10, 9, 0));
        sms("9876543210", 2, "Hello <Ravi>", at(10, 9, 5));
        sms("919876543210", 1, "See you", at(11, 8, 30));
        sms("+15550001111", 1, "Code 1234", at(11, 7, 0));
        sms(null, 3, "draft", at(11, 6, 0));

        SMSScreen smsScreen = Robolectric.buildActivity(SMSScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), SMSScreen.class)).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Runs the load. The progress views are read before the main looper idles, so they show
        // the final count of 5 of 5 while the dialog is still open.
        io.triggerActions();
        // Every row counts, the one without an address too.
        assertEquals("100%", text(progress.getWindow().getDecorView(), R.id.txtPercentage));
        assertEquals("5", text(progress.getWindow().getDecorView(), R.id.txtRunning));
        assertEquals("/5", text(progress.getWindow().getDecorView(), R.id.txtTotal));
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());

        // One row per sender (last 10 digits), newest message, contact name where known.
        assertEquals(2, ((RecyclerView) smsScreen.findViewById(R.id.recycle)).getChildCount());
        // Ravi's group shows its newest message, from 08:30 on the 11th. The number with no
        // contact shows the raw address, and the addressless draft forms no row.
        assertEquals("Ravi Kumar", text(row(smsScreen, 0), R.id.txtName));
        assertEquals("See you", text(row(smsScreen, 0), R.id.txtMsg));
        assertEquals("11-Jun-2024 08:30 AM", text(row(smsScreen, 0), R.id.txtDate));
        assertEquals("+15550001111", text(row(smsScreen, 1), R.id.txtName));
        assertEquals(View.GONE, smsScreen.findViewById(R.id.txtNodata).getVisibility());

        // The click hands the chosen sender to MsgListScreen. start() then runs that screen's
        // conversation load.
        row(smsScreen, 0).performClick();
        MsgListScreen msgList = start(MsgListScreen.class, shadowOf(smsScreen).getNextStartedActivity());
        View list = msgList.getWindow().getDecorView();
        assertEquals("Ravi Kumar", text(list, R.id.txtTitle));
        // Whole conversation, oldest first; sent rows use the sender layout.
        assertEquals("Hi there", text(row(msgList, 0), R.id.txtReceiverMsg));
        // A received message (type 1) uses the receiver layout under the contact name. A sent one
        // (type 2) uses the sender layout, which has no receiver message view.
        assertEquals("Ravi Kumar", text(row(msgList, 0), R.id.txtReceiverName));
        assertEquals("Hello <Ravi>", text(row(msgList, 1), R.id.txtSenderMsg));
        assertNull(text(row(msgList, 1), R.id.txtReceiverMsg));
        assertEquals("See you", text(row(msgList, 2), R.id.txtReceiverMsg));

        View export = list.findViewById(R.id.btnExport);
        // The export button stays hidden until a file name is typed.
        assertEquals(View.GONE, export.getVisibility());
        ((TextView) list.findViewById(R.id.edtPdfName)).setText("chat");
        assertEquals(View.VISIBLE, export.getVisibility());
        export.performClick();
        Intent next = shadowOf(msgList).getNextStartedActivity();
        assertEquals(MsgListViewerScreen.class.getName(), next.getComponent().getClassName());

        MsgListViewerScreen viewer = start(MsgListViewerScreen.class, next);
        assertEquals("chat", text(viewer.getWindow().getDecorView(), R.id.txtTitle));
        // The index checks require the chat to be oldest first. The sent message is labelled Me,
        // with its angle brackets escaped as &lt; and &gt;. The received one carries the contact
        // name.
        String html = viewer.fillDataToTemplate("<h1>#report_name</h1>#filterDate|#chat");
        assertTrue(html, html.startsWith("<h1>chat</h1>12-Jun-2024 10:00|"));
        int hi = html.indexOf("Hi there"), hello = html.indexOf("<strong>Me</strong></u></i><br/></span>Hello &lt;Ravi&gt;"),
                see = html.indexOf("<strong>Ravi Kumar</strong></u></i><br/></span>See you");
        assertTrue(html, hi > 0 && hello > hi && see > hello);
        // Counts the markers by splitting: one bubble for the sent message and two for the
        // received ones.
        assertEquals(1, html.split("ownBubble own").length - 1);
        assertEquals(2, html.split("otherBubble other").length - 1);
        assertTrue(html.contains("<span class=\"own\">10-Jun-2024 09:05</span>"));
    }

    @Test
    public void cancelStopsLoadingOnlyOnYes() {
        sms("+15550001111", 1, "Code 1234", at(11, 7, 0));
        SMSScreen smsScreen = Robolectric.buildActivity(SMSScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), SMSScreen.class)).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();

        // Cancel only opens a confirmation dialog. Answering No closes it and loading goes on.
        progress.findViewById(R.id.btnCancel).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        stop.findViewById(R.id.btnNo).performClick();
        assertFalse(stop.isShowing());
        assertTrue(progress.isShowing());

        progress.findViewById(R.id.btnCancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // After Yes, running the queued work still binds no adapter, and the screen is finishing.
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        assertTrue(smsScreen.isFinishing());
        assertNull(((RecyclerView) smsScreen.findViewById(R.id.recycle)).getAdapter());
    }

    @Test
    public void searchFiltersSendersAndOpensTheFilteredOne() {
        // The contact number matches "+15550101234" once spacing is ignored. "98765" has no
        // contact, so it is shown as the address.
        contact("Alice Smith", "+1 555 010 1234");
        sms("+15550101234", 1, "Hi", at(11, 9, 0));
        sms("98765", 1, "Your code", at(11, 8, 0));
        SMSScreen smsScreen = start(SMSScreen.class, new Intent(RuntimeEnvironment.getApplication(), SMSScreen.class));
        RecyclerView recycle = smsScreen.findViewById(R.id.recycle);

        Toolbar toolbar = smsScreen.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.search, 0));
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // "876" occurs only in "98765", so a single row remains.
        search.setQuery("876", false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, recycle.getAdapter().getItemCount());
        assertEquals("98765", text(row(smsScreen, 0), R.id.txtName));
        // The click position is in the filtered list.
        recycle.getChildAt(0).performClick();
        // The click opens the sender at the filtered position, which is 98765 and not the first
        // sender in the full list.
        SMSModel picked = shadowOf(smsScreen).getNextStartedActivity().getParcelableExtra("sms");
        assertEquals("98765", picked.getAddress());

        // Upper-case "ALICE" matches the contact name, so name matching ignores case. An empty
        // query restores both senders.
        search.setQuery("ALICE", false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, recycle.getAdapter().getItemCount());
        assertEquals("Alice Smith", text(row(smsScreen, 0), R.id.txtName));
        search.setQuery("", false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, recycle.getAdapter().getItemCount());
    }

    @Test
    public void emptyStoreShowsNoData() {
        SMSScreen smsScreen = start(SMSScreen.class, new Intent(RuntimeEnvironment.getApplication(), SMSScreen.class));
        // With no messages, the no-data view shows and the adapter holds zero items.
        assertEquals(View.VISIBLE, smsScreen.findViewById(R.id.txtNodata).getVisibility());
        assertEquals(0, ((RecyclerView) smsScreen.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }

    @Test
    public void unreadableSmsStoreEndsLoading() {
        // The SecurityException ends the sender load with its dialog dismissed and the no-data
        // view shown, instead of crashing.
        Robolectric.setupContentProvider(DeniedSmsProvider.class, "sms");
        SMSScreen smsScreen = Robolectric.buildActivity(SMSScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), SMSScreen.class)).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertFalse(progress.isShowing());
        assertEquals(View.VISIBLE, smsScreen.findViewById(R.id.txtNodata).getVisibility());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListScreen.class);
        intent.putExtra("sms", new SMSModel("Ravi", "9876543210", "9876543210", "Hi", at(11, 9, 0)));
        // The conversation screen is opened directly on the same denied store. It hides its
        // progress bar and shows the no-data toast.
        MsgListScreen msgList = start(MsgListScreen.class, intent);
        assertEquals(View.GONE, msgList.findViewById(R.id.progressBar).getVisibility());
        assertEquals("No Data Found..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exportAsksForSmsPermissionThenOpensReport() {
        // READ_SMS is revoked, so the export click requests the permission instead of opening the
        // report.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_SMS);
        sms("9876543210", 1, "Hi", at(11, 9, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgListScreen.class);
        intent.putExtra("sms", new SMSModel("Ravi", "9876543210", "9876543210", "Hi", at(11, 9, 0)));
        MsgListScreen msgList = start(MsgListScreen.class, intent);
        ((TextView) msgList.findViewById(R.id.edtPdfName)).setText("ravi");
        msgList.findViewById(R.id.btnExport).performClick();
        // The permission request is started, not the report.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(msgList).getNextStartedActivity().getAction());
        assertArrayEquals(new String[]{Manifest.permission.READ_SMS}, shadowOf(msgList).getLastRequestedPermission().requestedPermissions);

        // Grants the permission and delivers the result by hand. The screen then goes on to the
        // report, with the typed file name "ravi" as fileName.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        msgList.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_SMS}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(msgList).getNextStartedActivity();
        assertEquals(MsgListViewerScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("ravi", next.getStringExtra("fileName"));
    }
}
