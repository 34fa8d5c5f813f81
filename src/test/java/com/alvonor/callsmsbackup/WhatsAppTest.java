/*
 * Robolectric tests for turning an exported chat text into the chat report: WhatsAppToPDF's guide
 * and open buttons, the guide pager, and WhatsAppChatReader reading a shared file from a file Uri
 * or a content provider. ChatProvider serves files from the test's cache dir under whatever
 * authority a test registers, so the reader gets its name through query, its type through getType
 * and its bytes through openFile. setUp swaps RxJava's io scheduler for trampoline, so work meant
 * for io runs on the calling thread and the report is ready once setup() returns; tearDown resets
 * the plugins. The tests read the reader's output through fillDataToTemplate, and rows parses its
 * HTML into one line per chat bubble.
 */
package com.alvonor.callsmsbackup;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alvonor.callsmsbackup.screens.MainScreen;
import com.alvonor.callsmsbackup.screens.WhatsAppChatReader;
import com.alvonor.callsmsbackup.screens.WhatsAppGuideActivity;
import com.alvonor.callsmsbackup.screens.WhatsAppToPDF;
import com.alvonor.callsmsbackup.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppTest {

    /**
     * One system line with no sender, a two-party exchange, a message over several lines with a
     * blank one, and a line in a second date form with AM/PM and HTML characters; only the three
     * sender lines become bubbles.
     */
    private static final String CHAT = "12/03/2023, 10:15 - Messages and calls are end-to-end encrypted.\n"
            + "12/03/2023, 10:16 - Bob: Hi Alice\n"
            + "12/03/2023, 10:17 - Alice: Hello Bob\n"
            + "how are you?\n"
            + "\n"
            + "all fine, thanks - and you?\n"
            + "1/5/24, 9:05 PM - Carol: <b>new</b> & more\n";
    /**
     * The three fields are joined by "|" so a report can be checked by prefix and its bubbles
     * parsed from the rest.
     */
    private static final String TEMPLATE = "#report_name|#filterDate|#chat";

    private final Application app = RuntimeEnvironment.getApplication();

    /** The sharing app's own provider: serves files of the test's cache dir as text/plain. */
    public static class ChatProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and order, and returns one row whose display name is the
         * Uri's decoded last segment; an encoded %2F stays inside that segment, so a name with a
         * folder part comes back as "Chats/WhatsApp Chat with Bob.txt".
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }
        /**
         * Every Uri is reported as text/plain.
         */
        public String getType(Uri uri) { return "text/plain"; }
        /**
         * Opens the cache-dir file named by the decoded last segment, read-only; with a folder
         * part in the name it reads from that subfolder, and a missing file throws
         * FileNotFoundException.
         */
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The writing operations do nothing, since the reader only reads.
         */
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A provider that knows no type for what it serves. */
    public static class UntypedProvider extends ChatProvider {
        /**
         * A null type is the case in which the reader must not read the file.
         */
        public String getType(Uri uri) { return null; }
    }

    @Before
    public void setUp() {
        // The date in the first report's prefix comes from this clock.
        SystemClock.setCurrentTimeMillis(1699963200000L); // 14 Nov 2023, 12:00 UTC
        // Runs io-scheduled work on the calling thread, so each reader has finished loading when
        // setup() returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        LauncherRun.registerDevice();
        // Grants every permission in AppConstants.PERMISSIONS, so no screen stops at a permission
        // request.
        shadowOf(app).grantPermissions(AppConstants.PERMISSIONS);
    }

    @After
    public void tearDown() {
        // Puts the default schedulers back so the trampoline does not leak into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void chatSharedFromWhatsAppBecomesTheChatReport() throws Exception {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        main.findViewById(R.id.llWhatsApp).performClick();
        WhatsAppToPDF toPdf = Robolectric.buildActivity(WhatsAppToPDF.class, shadowOf(main).getNextStartedActivity()).setup().get();
        toPdf.findViewById(R.id.cardGuide).performClick();
        assertEquals(WhatsAppGuideActivity.class.getName(), shadowOf(toPdf).getNextStartedActivity().getComponent().getClassName());

        // Registers an installed package with a launcher activity under that name, so the open
        // button finds something to start.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        PackageInfo info = new PackageInfo();
        info.packageName = whatsApp.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        toPdf.findViewById(R.id.cardOpen).performClick();
        // The open button starts exactly that launcher component.
        assertEquals(whatsApp, shadowOf(toPdf).getNextStartedActivity().getComponent());

        // WhatsApp's export: the chat file through its provider, shared to the app.
        Robolectric.setupContentProvider(ChatProvider.class, "com.whatsapp.provider.media");
        // The chat file goes into the cache dir, where ChatProvider serves it from.
        Files.write(new File(app.getCacheDir(), "WhatsApp Chat with Bob.txt").toPath(), CHAT.getBytes(StandardCharsets.UTF_8));
        ArrayList<Uri> streams = new ArrayList<>();
        // The last path segment decodes to the file's name with its spaces.
        streams.add(Uri.parse("content://com.whatsapp.provider.media/export/WhatsApp%20Chat%20with%20Bob.txt"));
        Intent share = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain").putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        // Points the share at whatever activity of this app resolves for it; if none does,
        // resolveActivity gives null and the test fails here.
        share.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(share, 0).activityInfo.name));
        WhatsAppChatReader reader = Robolectric.buildActivity(WhatsAppChatReader.class, share).setup().get();

        // The reader copies the stream byte for byte into its temp directory under the display
        // name.
        assertEquals(CHAT, new String(Files.readAllBytes(new File(AppConstants.getTempDirectory(app), "WhatsApp Chat with Bob.txt").toPath()), StandardCharsets.UTF_8));
        String report = reader.fillDataToTemplate(TEMPLATE);
        // The report name is the file name without .txt, followed by the date field.
        assertTrue(report, report.startsWith("WhatsApp Chat with Bob|14-Nov-2023 "));
        // The system line is dropped; Alice's continuation lines are joined with <br> and the
        // blank line is skipped; Carol's tags are escaped while the & stays as it is; Bob's bubble
        // is "other" and both later ones are "own".
        assertEquals(Arrays.asList(
                "other|Bob|12/03/2023, 10:16|Hi Alice",
                "own|Alice|12/03/2023, 10:17|Hello Bob<br>how are you?<br>all fine, thanks - and you?",
                "own|Carol|1/5/24, 9:05 PM|&lt;b&gt;new&lt;/b&gt; & more"), rows(report));
    }

    @Test
    public void guidePagesShowEachImageAndItsStep() {
        WhatsAppGuideActivity guide = Robolectric.buildActivity(WhatsAppGuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.pager);
        // The indicator's first child holds one dot view per page.
        ViewGroup dots = (ViewGroup) ((ViewGroup) guide.findViewById(R.id.dots_indicator)).getChildAt(0);
        TextView step = guide.findViewById(R.id.txtIndicator);
        String[] steps = {"Open Whatsapp and select any fav individual or Group chat that you want to print to PDF.",
                "Form Chat Menu, select MORE", "Now Select EXPORT CHAT", "Select ‘Without Media’",
                "Select " + guide.getString(R.string.app_name) + " (Backup & Restore) From share Menu"};
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        HashSet<Integer> images = new HashSet<>();
        for (int page = 0; page < 5; page++) {
            // Clicking a dot moves the pager to that page.
            dots.getChildAt(page).performClick();
            // Each of the 60 frames advances the clock by 16 ms, about 960 ms in all, and draws
            // the window onto a 1x1 bitmap so the pager can step its scroll.
            for (int frame = 0; frame < 60; frame++) { // the frames that run the pager's scroll
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                guide.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            }
            assertEquals(page, pager.getCurrentItem());
            assertEquals(steps[page], step.getText().toString());
            // Collects the resource of every page the pager currently holds, neighbours included;
            // over all five pages the set must be exactly w1 to w5.
            for (int i = 0; i < pager.getChildCount(); i++) {
                images.add(shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5)), images);
    }

    @Test
    public void openWhatsAppWhenNotInstalledSaysAppNotFound() {
        WhatsAppToPDF toPdf = Robolectric.buildActivity(WhatsAppToPDF.class).setup().get();
        // No launcher for that package is registered in this test, so the button shows a toast and
        // starts nothing.
        toPdf.findViewById(R.id.cardOpen).performClick();
        assertEquals("App Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(toPdf).getNextStartedActivity());
    }

    @Test
    public void sharedFileFormsAndNames() throws Exception {
        // One file through ACTION_SEND (a single EXTRA_STREAM Uri), as a file Uri with spaces in its name.
        File chat = new File(app.getCacheDir(), "WhatsApp Chat with Bob.txt");
        Files.write(chat.toPath(), CHAT.getBytes(StandardCharsets.UTF_8));
        // An explicit intent with one EXTRA_STREAM; Uri.fromFile encodes the spaces in the name.
        Intent send = new Intent(app, WhatsAppChatReader.class).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(chat));
        String report = Robolectric.buildActivity(WhatsAppChatReader.class, send).setup().get().fillDataToTemplate(TEMPLATE);
        assertTrue(report, report.startsWith("WhatsApp Chat with Bob|"));
        // The same three bubbles as through the provider.
        assertEquals(3, rows(report).size());

        // A text file that is not a WhatsApp export is not read.
        File other = new File(app.getCacheDir(), "notes.txt");
        Files.write(other.toPath(), CHAT.getBytes(StandardCharsets.UTF_8));
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(other));
        // The same content under the name notes.txt gives an empty report name and an empty chat
        // around the literal empty middle field.
        assertEquals("||", Robolectric.buildActivity(WhatsAppChatReader.class, send).setup().get().fillDataToTemplate("#report_name||#chat"));
    }

    @Test
    public void providerNameWithAFolderOrNoTypeIsHandled() throws Exception {
        // A display name with a folder part: the copy goes into the temp dir under the file's own name.
        Robolectric.setupContentProvider(ChatProvider.class, "com.whatsapp.provider.media");
        new File(app.getCacheDir(), "Chats").mkdirs();
        // The file sits in a Chats subfolder, matching the folder part of the display name below.
        Files.write(new File(app.getCacheDir(), "Chats/WhatsApp Chat with Bob.txt").toPath(), CHAT.getBytes(StandardCharsets.UTF_8));
        Intent send = new Intent(app, WhatsAppChatReader.class).setAction(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.whatsapp.provider.media/Chats%2FWhatsApp%20Chat%20with%20Bob.txt"));
        String report = Robolectric.buildActivity(WhatsAppChatReader.class, send).setup().get().fillDataToTemplate(TEMPLATE);
        assertTrue(report, report.startsWith("WhatsApp Chat with Bob|"));
        assertEquals(3, rows(report).size());
        // The temp dir holds only the bare file name, with no Chats folder created.
        assertEquals(Arrays.asList("WhatsApp Chat with Bob.txt"), Arrays.asList(new File(AppConstants.getTempDirectory(app)).list()));

        // A file whose type the provider does not know is not read, and the loading view goes away.
        Robolectric.setupContentProvider(UntypedProvider.class, "untyped");
        // putExtra replaces the earlier stream, so this reader sees only the untyped Uri.
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://untyped/WhatsApp%20Chat%20with%20Bob.txt"));
        WhatsAppChatReader reader = Robolectric.buildActivity(WhatsAppChatReader.class, send).setup().get();
        // Lets posted UI work run so that the loading view can be hidden.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, reader.findViewById(R.id.call_lottie).getVisibility());
        assertEquals("||", reader.fillDataToTemplate("#report_name||#chat"));
    }

    /** side|name|date|message of each bubble in the report. */
    private static List<String> rows(String html) {
        // Matches a span of class own or other holding "name,date": the name stops at the first
        // comma or "<", and the date runs to </span>; it then skips lazily to the bubble's opening
        // tag, an optional newline, and the message up to the first </div>. DOTALL lets the skip
        // and the message cross lines, e.g. a "Bob, 12/03/2023, 10:16" span gives name Bob and
        // date 12/03/2023, 10:16.
        Matcher m = Pattern.compile("<span class=\"(own|other)\">([^<,]*),([^<]*)</span>.*?Bubble (?:own|other)\">\n?(.*?)</div>", Pattern.DOTALL).matcher(html);
        List<String> rows = new ArrayList<>();
        while (m.find()) {
            // Trimming drops the space after the name's comma and any line breaks around the
            // message.
            rows.add(m.group(1) + "|" + m.group(2).trim() + "|" + m.group(3).trim() + "|" + m.group(4).trim());
        }
        return rows;
    }
}
