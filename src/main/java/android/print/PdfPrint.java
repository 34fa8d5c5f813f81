/*
 * Renders a PrintDocumentAdapter into a PDF, either at a file path or into a MediaStore Uri made
 * by getFileUri. Both public print methods open a ParcelFileDescriptor and show the loading
 * animation, then hand off to the private print, which lays the document out and then writes all
 * pages. The two write callbacks and the layout failure callback each close the descriptor before
 * calling CallbackPrint. Its handlers hide the loading view, then share the file, announce it in a
 * snackbar, or toast a failure. The PrintAttributes given at construction serve every call.
 */
package android.print;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

/**
 * Writes a PrintDocumentAdapter's output to a PDF. It lives in android.print so it can subclass
 * the layout and write callbacks.
 */
public class PdfPrint {

    /**
     * Passed as the new attributes to every onLayout call, so all PDFs from one instance share
     * them.
     */
    private final PrintAttributes printAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    /**
     * Writes path/fileName, then shares it (isShare) or reports it saved (download up to API 29).
     */
    public void print(Activity activity, PrintDocumentAdapter printAdapter, File path, String fileName, WebView webView, boolean isShare, LottieAnimationView loading) {
        File file = new File(path, fileName);
        try {
            // MODE_CREATE makes a missing file and MODE_TRUNCATE empties an existing one, so
            // exporting the same name again overwrites it. If opening throws, the catch below only
            // logs and neither callback runs.
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
            // Shown before the asynchronous layout starts; both callbacks hide it.
            loading.setVisibility(View.VISIBLE);
            print(printAdapter, descriptor, new CallbackPrint() {
                @Override
                public void success() {
                    loading.setVisibility(View.GONE);
                    if (isShare) {
                        // getUriForFile throws IllegalArgumentException unless a FileProvider
                        // declared with this authority exposes the file's folder.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(Intent.createChooser(intent, "Share via"));
                    } else {
                        AppConstants.refreshGallery(file.getPath(), activity);
                        showSaved(activity, webView, file.getPath());
                    }
                }

                @Override
                public void onFailure() {
                    loading.setVisibility(View.GONE);
                    Toast.makeText(activity, "Failed to create PDF", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes into a MediaStore Uri from getFileUri (download above API 29).
     */
    public void print(Activity activity, PrintDocumentAdapter printAdapter, Uri uri, WebView webView, LottieAnimationView loading) {
        try {
            ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "rw");
            loading.setVisibility(View.VISIBLE);
            print(printAdapter, descriptor, new CallbackPrint() {
                @Override
                public void success() {
                    loading.setVisibility(View.GONE);
                    showSaved(activity, webView, uri.toString());
                }

                @Override
                public void onFailure() {
                    loading.setVisibility(View.GONE);
                    // Deletes the row getFileUri inserted, so a failed write leaves no empty
                    // Downloads entry.
                    activity.getContentResolver().delete(uri, null, null);
                    Toast.makeText(activity, "Failed to create PDF", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new Downloads/<app name> entry for fileName, or null when the insert fails.
     */
    public static Uri getFileUri(String fileName, Context context) {
        // RELATIVE_PATH exists from API 29 on; the row is placed under the folder
        // AppConstants.getPublicPDFRootPath returns.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, AppConstants.getPublicPDFRootPath(context));
        return context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
    }

    /**
     * onWrite is started only from onLayoutFinished, so writing waits for layout. The nulls are
     * the old attributes, the layout CancellationSignal and the extras Bundle, and the
     * PrintDocumentInfo is not used.
     */
    private void print(PrintDocumentAdapter printAdapter, ParcelFileDescriptor descriptor, CallbackPrint callback) {
        printAdapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // Closing before success flushes the file, so sharing or viewing sees the
                        // finished PDF.
                        close(descriptor);
                        callback.success();
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(descriptor);
                        callback.onFailure();
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                close(descriptor);
                callback.onFailure();
            }
        }, null);
    }

    /**
     * Close errors are logged and swallowed so the callback after it still runs.
     */
    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The path is a file path up to API 29 and a content Uri above, as AppConstants.openFile takes it.
    private static void showSaved(Activity activity, WebView webView, String path) {
        // The message names the public PDF folder, not the file; VIEW opens the exact path or Uri
        // passed in.
        Snackbar.make(webView, "Report Exported " + "\n" + "At " + AppConstants.getPublicPDFRootPath(activity), Snackbar.LENGTH_LONG)
                .setAction("VIEW", v -> AppConstants.openFile(path, activity)).show();
    }

    /**
     * Called at most once per run, from the private print's finished or failed callbacks.
     */
    private interface CallbackPrint {
        void success();

        void onFailure();
    }
}
