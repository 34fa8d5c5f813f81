/*
 * Runs PdfPrint against a real CallLogDetailViewerScreen using a hand-made print adapter, and
 * checks its two outputs. One is a temp file offered for sharing. The other is a download entry
 * that gets filled in and announced with a snackbar. Each test builds the viewer in setUp with a
 * fixed clock, calls print, and drains queued work with idle(). It then inspects the loading view,
 * the started intents, the toasts and the content resolver. The failure test checks that a failed
 * write leaves no download row and starts no share.
 */
package com.alvonor.callsmsbackup;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.screens.CallLogDetailViewerScreen;
import com.alvonor.callsmsbackup.utils.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static com.alvonor.callsmsbackup.CallLogReportTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: a report's print output saved as a PDF to share (temp dir) or to download (Downloads/<app name>). */
@RunWith(RobolectricTestRunner.class)
public class PdfPrintTest {
    /**
     * Fixed bytes that the fake adapter writes. The tests read each output back and compare it
     * with this text, so a match proves these exact bytes reached the destination.
     */
    static final byte[] PDF = "%PDF-1.4 report".getBytes(StandardCharsets.US_ASCII);
    /**
     * These fields are set afresh by setUp before each test. The WebView and the loading animation
     * come from the viewer's own layout and are passed into every print call.
     */
    CallLogDetailViewerScreen viewer;
    WebView webView;
    LottieAnimationView loading;
    PdfPrint pdfPrint;

    /** For the WebView's print adapter, which Robolectric does not give: writes the PDF, or fails. */
    static PrintDocumentAdapter adapter(boolean ok) {
        // onLayout always finishes at once, with a document named "report" and changed set to
        // true. It never fails or cancels, so only onWrite decides the outcome.
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal signal, LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder("report").build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal, WriteResultCallback callback) {
                // When ok is false, the write fails without touching the destination descriptor.
                // This is the case that failedPrintDropsTheDownloadAndSaysSo relies on.
                if (!ok) {
                    callback.onWriteFailed("no printer");
                    return;
                }
                // Writes through the raw file descriptor. onWrite cannot throw checked exceptions,
                // so any IOException is rethrown as a RuntimeException.
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    out.write(PDF);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Success is reported only after the bytes are written and the stream is closed,
                // so a later read sees the whole content.
                callback.onWriteFinished(pages);
            }
        };
    }

    @Before
    public void setUp() {
        // Fixes the clock, so any date the viewer derives from the current time is the same on
        // every run.
        SystemClock.setCurrentTimeMillis(CallLogReportTest.at(2024, 6, 12, 12, 0));
        LauncherRun.registerDevice();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallLogDetailViewerScreen.class).putExtra("fileName", "Calls");
        // setup() takes the activity through create, start and resume, so the layout views looked
        // up next already exist.
        viewer = Robolectric.buildActivity(CallLogDetailViewerScreen.class, intent).setup().get();
        webView = viewer.findViewById(R.id.privacyWebView);
        loading = viewer.findViewById(R.id.call_lottie);
        // A4 size, 600 dpi in both directions and no margins. Both tests share this one PdfPrint
        // instance.
        pdfPrint = new PdfPrint(new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build());
    }

    /**
     * Reads the whole stream through the viewer's resolver as US-ASCII, the same encoding PDF was
     * built with. It serves both the provider URI of a shared file and the URI of a download
     * entry.
     */
    String read(Uri uri) throws Exception {
        try (InputStream in = viewer.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes(), StandardCharsets.US_ASCII);
        }
    }

    @Test
    public void sharesFromTempAndSavesToDownloads() throws Exception {
        // Share mode: a target directory plus a file name, with the boolean flag set to true.
        pdfPrint.print(viewer, adapter(true), new File(AppConstants.getTempDirectory(viewer)), "Calls_1.pdf", webView, true, loading);
        // idle() runs the queued main-thread work, so the adapter callbacks and whatever print
        // schedules after them finish before the checks.
        idle();
        assertEquals(View.GONE, loading.getVisibility());
        // The started activity carries the send intent as its EXTRA_INTENT, so the send intent is
        // wrapped in another intent rather than started directly.
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND + " application/pdf content://com.alvonor.callsmsbackup.provider/temp/Calls_1.pdf",
                send.getAction() + " " + send.getType() + " " + shared);
        // The read-grant flag is needed because the content URI points into the app's private temp
        // directory.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("%PDF-1.4 report", read(shared));

        // getFileUri already creates a queryable row, with display name, MIME type and the
        // relative path Download/<app name>, before any bytes are written.
        Uri saved = PdfPrint.getFileUri("Calls_2.pdf", viewer);
        String folder = "Download/" + viewer.getString(R.string.app_name);
        try (Cursor c = viewer.getContentResolver().query(saved, new String[]{"_display_name", "mime_type", "relative_path"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("Calls_2.pdf|application/pdf|" + folder, c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
        }
        // The URI overload writes into that existing entry. The read below proves the adapter's
        // bytes landed there.
        pdfPrint.print(viewer, adapter(true), saved, webView, loading);
        idle();
        assertEquals("%PDF-1.4 report", read(saved));
        // the snackbar tells where it went; VIEW opens it
        TextView text = viewer.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Report Exported \nAt " + folder, text.getText().toString());
        // Clicking the snackbar action opens the same URI with ACTION_VIEW and the PDF type.
        viewer.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + saved + " application/pdf", view.getAction() + " " + view.getData() + " " + view.getType());
    }

    @Test
    public void failedPrintDropsTheDownloadAndSaysSo() {
        // The download row exists from this point on, so the query after the failure shows whether
        // print removed it.
        Uri saved = PdfPrint.getFileUri("Calls_3.pdf", viewer);
        pdfPrint.print(viewer, adapter(false), saved, webView, loading);
        idle();
        assertEquals("Failed to create PDF", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, loading.getVisibility());
        // Zero rows means the failed print deleted the entry that getFileUri created, rather than
        // leaving an empty file behind.
        try (Cursor c = viewer.getContentResolver().query(saved, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }

        // Resets the toast record, so the second check cannot pass on the toast left by the first
        // failure.
        ShadowToast.reset();
        pdfPrint.print(viewer, adapter(false), new File(AppConstants.getTempDirectory(viewer)), "Calls_4.pdf", webView, true, loading);
        idle();
        assertEquals("Failed to create PDF", ShadowToast.getTextOfLatestToast());
        // After a failed write in share mode, no chooser or send activity is started.
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
