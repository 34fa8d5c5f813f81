/*
 * Takes chat text files shared into the app through a send intent, copies each exported chat into
 * the temp directory and parses it into message models on an io thread. It then renders those
 * models into an HTML template inside a WebView, which can be printed to an A4 PDF for sharing or
 * saving. ReadTextFile fills the shared whatsAppMsgModelList and FileName, and fillDataToTemplate
 * and createWebPrintJob read them later, so the page must only be built after LoadChat's
 * background read has completed. The share and download buttons are revealed once the page
 * finishes loading.
 */
package com.alvonor.callsmsbackup.screens;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivityWhatsAppChatReaderBinding;
import com.alvonor.callsmsbackup.model.WhatsAppMsgModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class WhatsAppChatReader extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    static {
        System.loadLibrary("native-lib");
    }

    ActivityWhatsAppChatReaderBinding binding;
    private String dialogMessage;
    Context context;
    private ProgressDialog dialog;
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Filled only by ReadTextFile on the io thread and read on the main thread after that work
     * completes; every shared file appends to it rather than replacing it.
     */
    List<WhatsAppMsgModel> whatsAppMsgModelList = new ArrayList<>();
    /**
     * The chat file's display name without its ".txt" extension; it becomes the report title and
     * the stem of every PDF name, and stays "" if no file was parsed.
     */
    String FileName = "";
    /**
     * Name of the most recent PDF, reassigned on every print job.
     */
    private String fileName = null;

    /**
     * Returns a file extension rather than a MIME type: for a content Uri the resolver's type is
     * mapped back to an extension (text/plain gives "txt"), otherwise the extension is cut from
     * the Uri text. A null Uri, a null scheme or any failure in the lookup yields null, which
     * ReadTextFile treats as not a text file.
     */
    public static String getMimeType(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            String extension;
            if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                //If scheme is a content
                final MimeTypeMap mime = MimeTypeMap.getSingleton();
                extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                //If scheme is a File
                extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());

            }

            return extension;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whats_app_chat_reader);
        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        context = this;
        setToolbar();

        // The parse is started here and finishes asynchronously; loadUrl is only reached from its
        // success callback.
        LoadChat();
    }


    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("What'sApp Chat");
        binding.toolbar.cardBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.toolbar.cardShare.setOnClickListener(v -> {
            createWebPrintJob(binding.privacyWebView, true);
        });
        binding.toolbar.cardDownload.setOnClickListener(v -> {
            // The storage write permission is only requested up to API 29 (Q); on newer releases
            // the download goes through a Uri from PdfPrint.getFileUri and starts without asking.
            // Request code 200 is answered in the two permission callbacks at the end of the
            // class.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
                    ActivityCompat.requestPermissions(this, AppConstants.WRITE_STORAGE, 200);
                } else {
                    createWebPrintJob(binding.privacyWebView, false);
                }
            } else {
                createWebPrintJob(binding.privacyWebView, false);
            }
        });
    }

    private void LoadChat() {
        binding.callLottie.setVisibility(View.VISIBLE);

        // ReadTextFile runs on the io scheduler and the boolean result is ignored; success hides
        // the loading animation and builds the page, while a thrown error only hides the animation
        // and leaves the WebView empty.
        disposable.add(Observable.fromCallable(() -> {
            ReadTextFile();
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            binding.callLottie.setVisibility(View.GONE);
            loadUrl();
        }, throwable -> binding.callLottie.setVisibility(View.GONE)));

    }

    /**
     * Acts only when the launching intent has a MIME type and is SEND or SEND_MULTIPLE. Streams
     * come from the EXTRA_STREAM list, or from a single EXTRA_STREAM Uri wrapped into a
     * one-element list. Each Uri whose extension is "txt" and whose display name contains the
     * export prefix is copied into the temp directory and parsed line by line, appending models to
     * whatsAppMsgModelList; other files are skipped without notice.
     */
    private void ReadTextFile() {
        String action = getIntent().getAction();
        String fileFormat = getIntent().getType();
        if (!TextUtils.isEmpty(fileFormat)) {
            if (Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action)) {
                ArrayList<Uri> sharedFileUris = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (sharedFileUris == null && getIntent().getParcelableExtra(Intent.EXTRA_STREAM) != null) {
                    sharedFileUris = new ArrayList<>(Collections.singletonList(getIntent().<Uri>getParcelableExtra(Intent.EXTRA_STREAM)));
                }
                if (sharedFileUris != null) {
                    // Declared outside the loop, so a file whose name lookup fails keeps the
                    // previous file's name, or "Temp" for the first file.
                    String displayName = "Temp";
                    for (int i = 0; i < sharedFileUris.size(); i++) {
                        Uri selectedFileUri = sharedFileUris.get(i);
                        String fileType = getMimeType(this, selectedFileUri);

                        Log.d("TAG", "ReadTextFile: " + fileType);

                        if (selectedFileUri.getScheme() != null) {
                            if ("txt".equals(fileType)) {
                                if (selectedFileUri.getScheme().equals("content")) {
                                    // For content Uris the display name comes from the resolver's
                                    // DISPLAY_NAME column; wrapping it in File keeps only the last
                                    // path segment.
                                    Cursor cursor = getContentResolver().query(selectedFileUri, null, null, null, null);
                                    if (cursor != null) {
                                        try {
                                            if (cursor.moveToFirst()) {
                                                displayName = new File(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))).getName();
                                                cursor.close();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            cursor.close();
                                        }
                                    }
                                } else {
                                    File file = new File(selectedFileUri.getPath());
                                    displayName = file.getName();
                                }

                                String tempTextPath = AppConstants.getTempDirectory(this);
                                File cacheFileSrc = new File(tempTextPath, displayName);

                                // Text files whose name lacks the export prefix are ignored here.
                                if (displayName.contains("WhatsApp Chat with ")) {
                                    try {
                                        // The content is read back from this temp copy, not from
                                        // the Uri, through the same path that cacheFileSrc points
                                        // to.
                                        AppConstants.copyFile(selectedFileUri.toString(), cacheFileSrc.getPath(), this);

                                        // Example: displayName "Chat with Sam.txt" and fileType
                                        // "txt" give "Chat with Sam". When several files are
                                        // shared, the last one parsed wins.
                                        FileName = StringUtils.substringBefore(displayName, "." + fileType);

                                        FileInputStream fileInputStream = new FileInputStream(AppConstants.getTempDirectory(this) + "/" + displayName);
                                        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
                                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                                        StringBuilder stringBuilder = new StringBuilder();
                                        String line;
                                        int lineCount = 0;
                                        // index stays 1 until the first header line, so the empty
                                        // model created below is never added as a message;
                                        // lineCount starting at 0 makes the first line of the file
                                        // always skipped.
                                        int index = 1;
                                        WhatsAppMsgModel oldMsgModel = new WhatsAppMsgModel();
                                        WhatsAppMsgModel whatsAppMsgModel = new WhatsAppMsgModel();
                                        // A line starting with a date begins a new message; any other line continues the current one.
                                        do {
                                            line = bufferedReader.readLine();
                                            if (!TextUtils.isEmpty(line)) {
                                                if (lineCount != 0) {
                                                    // Worked example for "12/05/21, 10:30 - Sam: Hi":
                                                    // the text before the first comma, "12/05/21",
                                                    // matches the first pattern; dateTime becomes
                                                    // "12/05/21, 10:30 " (up to the first dash),
                                                    // userName becomes " Sam" (between the first dash
                                                    // and the next colon, so the time's colon is not
                                                    // used), and the message becomes " Hi". A line with
                                                    // a comma and a dash whose prefix is not a date is
                                                    // treated as a continuation.
                                                    if (line.contains(",") && line.contains("-")) {
                                                        String dateTime = StringUtils.substringBefore(line, ",");
                                                        if (dateTime.matches("\\d{2,4}/\\d{2,4}/\\d{2,4}") || dateTime.matches("\\d{1}/\\d{2,4}/\\d{2,4}") ||
                                                                dateTime.matches("\\d{1}/\\d{1}/\\d{2,4}") || dateTime.matches("\\d{2,4}/\\d{1}/\\d{2,4}") ||
                                                                dateTime.matches("\\d{2,4}/\\d{2,4}/\\d{4}") || dateTime.matches("\\d{2,4}/\\d{2,4}/\\d{1}") ||
                                                                dateTime.matches("\\d{2,4}/\\d{1}/\\d{1}")) {
                                                            dateTime = StringUtils.substringBefore(line, "-");

                                                            String userName = StringUtils.substringBetween(line, "-", ":");

                                                            // A message counts as "Sender" when it has no name
                                                            // or when the file's display name contains that
                                                            // name, so in a file named "Chat with Sam.txt" Sam's
                                                            // lines are Sender and everyone else's are Receiver.
                                                            String type = "Receiver";
                                                            if (TextUtils.isEmpty(userName) || displayName.contains(userName)) {
                                                                type = "Sender";
                                                            }

                                                            // The previous message's text is finalised before
                                                            // switching; on the first header index is still 1,
                                                            // so the placeholder model is dropped.
                                                            oldMsgModel.setMsg(stringBuilder.toString());
                                                            if (index != 1) {
                                                                whatsAppMsgModelList.add(oldMsgModel);
                                                            }

                                                            stringBuilder = new StringBuilder();
                                                            whatsAppMsgModel = new WhatsAppMsgModel();
                                                            whatsAppMsgModel.setDateTime(dateTime);
                                                            whatsAppMsgModel.setName(userName);
                                                            whatsAppMsgModel.setType(type);
                                                            // With no colon after the dash, as in "12/05/21,
                                                            // 10:30 - Sam joined", userName is null, the
                                                            // separator becomes "null:", and substringAfter
                                                            // returns "" because it is not found.
                                                            String msg = StringUtils.substringAfter(line, userName + ":");
                                                            stringBuilder.append(msg);
                                                            whatsAppMsgModel.setMsg(stringBuilder.toString());
                                                            // oldMsgModel and whatsAppMsgModel now refer to the
                                                            // same object, so continuation lines appended later
                                                            // land in the message that the next header adds to
                                                            // the list.
                                                            oldMsgModel = whatsAppMsgModel;

                                                            index = 0;
                                                        } else {
                                                            // Continuation line: it is joined to the current
                                                            // message with a newline, which getChatText later
                                                            // turns into <br>.
                                                            stringBuilder.append("\n");
                                                            stringBuilder.append(line);
                                                            whatsAppMsgModel.setMsg(stringBuilder.toString());
                                                        }
                                                        Log.d("TAG", "ReadTextFile: Line " + line);
                                                    } else {
                                                        stringBuilder.append("\n");
                                                        stringBuilder.append(line);
                                                        whatsAppMsgModel.setMsg(stringBuilder.toString());
                                                    }
                                                }
                                            }
                                            lineCount++;
                                        } while (line != null);
                                        bufferedReader.close();

                                        // The last message is only added here because no header
                                        // follows it; if the file had no header line at all, the
                                        // empty placeholder model is added instead.
                                        whatsAppMsgModelList.add(whatsAppMsgModel);

                                        for (int j = 0; j < whatsAppMsgModelList.size(); j++) {
                                            Log.d("TAG", "ReadTextFile: Time " + whatsAppMsgModelList.get(j).getDateTime() + " || " + whatsAppMsgModelList.get(j).getName() + " || " + whatsAppMsgModelList.get(j).getMsg());
                                        }
                                    } catch (IOException e) {
                                        // The toast is posted to the main thread because this runs
                                        // on the io scheduler; models added before the failure
                                        // stay in the list.
                                        e.printStackTrace();
                                        // The chat shown is empty or partial, so the user is told.
                                        runOnUiThread(() -> Toast.makeText(this, "Unable to read", Toast.LENGTH_SHORT).show());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a still-running parse subscription, so its callback never touches the
        // views after the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Enables JavaScript and wide-viewport zooming and attaches the back-key and link handlers. It
     * then fills the native HTML template and loads it with the asset folder as base URL, so
     * relative asset references resolve. Nothing is loaded when fillDataToTemplate returns null.
     */
    public void loadUrl() {
        try {
            WebSettings ws = binding.privacyWebView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setLoadWithOverviewMode(true);
            ws.setUseWideViewPort(true);
            ws.setBuiltInZoomControls(true);
            ws.setDisplayZoomControls(false);
            ws.setJavaScriptCanOpenWindowsAutomatically(true);
            binding.privacyWebView.setOnKeyListener(new backInWB());
            binding.privacyWebView.setWebViewClient(new MyCustomizedWebClient());

            String html = strChatHtml();
            html = fillDataToTemplate(html);
            if (html != null) {
                binding.privacyWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces three placeholders: "#filterDate" with the current time from AppConstants.formatter
     * (skipped when that is empty), "#report_name" with the encoded FileName, and "#chat" with the
     * bubble markup from getChatText. String.replace swaps every occurrence. Any exception, such
     * as a null html, makes it return null.
     */
    public String fillDataToTemplate(String html) {
        try {
            String currentDateTimeString = AppConstants.formatter.format(System.currentTimeMillis());
            if (currentDateTimeString != null && currentDateTimeString.length() != 0) {


                html = html.replace("#filterDate", currentDateTimeString);
            }

            html = html.replace("#report_name", htmlText(FileName)).replace("#chat", getChatText(whatsAppMsgModelList));
            return html;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Mutates each model in place: angle brackets become entities and newlines become <br>, so
     * message text cannot add tags, while names and dates are encoded separately through htmlText.
     * Receiver messages get the "own" classes and all others get the "other" classes. Each
     * fragment starts by closing two divs and ends with two still open, so fragments only balance
     * against the markup around "#chat" in the template.
     */
    private String getChatText(List<WhatsAppMsgModel> msgList) {
        StringBuilder tableBuffer = new StringBuilder();
        for (int i = 0; i < msgList.size(); i++) {
            WhatsAppMsgModel msgModel = msgList.get(i);

            if (msgModel.getMsg().contains("<")) {
                msgModel.setMsg(msgModel.getMsg().replace("<", "&lt;"));
            }

            if (msgModel.getMsg().contains(">")) {
                msgModel.setMsg(msgModel.getMsg().replace(">", "&gt;"));
            }

            if (msgModel.getMsg().contains("\n")) {
                msgModel.setMsg(msgModel.getMsg().replaceAll("\n", "<br>"));
            }

            if (msgModel.getType().equals("Receiver")) {
                tableBuffer.append("</div><span class=\"own\">" + htmlText(msgModel.getName()) + "," + htmlText(msgModel.getDateTime()) + "</span></div><div class=\"bubbleWrapper\" style=\"width:100%;\"><div class=\"inlineContainer own\"><div class=\"ownBubble own\">\n" + msgModel.getMsg() + "</div>");
            } else {
                tableBuffer.append("</div><span class=\"other\">" + htmlText(msgModel.getName()) + "," + htmlText(msgModel.getDateTime()) + "</span></div><div class=\"bubbleWrapper\" style=\"width:100%;\"><div class=\"inlineContainer\"><div class=\"otherBubble other\">" + msgModel.getMsg() + "</div>");
            }
        }

        return tableBuffer.toString();
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding, so a model without a
     * name shows "null".
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }


    /**
     * Returns true for every URL, so the WebView never navigates away from the chat page; only
     * URLs containing the store host are handed to an outside viewer, and all others are dropped.
     */
    private class MyCustomizedWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("play.google.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        }

        /**
         * Share and download are revealed only once the page has rendered, so printing is offered
         * only after there is content.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            visibleItemMenu(true);
            super.onPageFinished(view, url);
        }
    }

    /**
     * The back key steps back through the WebView's history when it can and consumes the event;
     * otherwise it returns false so the activity handles back normally. Only ACTION_DOWN is acted
     * on.
     */
    static class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                        break;
                }
            }
            return false;
        }
    }

    /**
     * Both toolbar buttons are shown whatever the argument; the flag only decides whether the
     * loading animation is hidden or shown.
     */
    public void visibleItemMenu(boolean visibility) {
        binding.toolbar.cardShare.setVisibility(View.VISIBLE);
        binding.toolbar.cardDownload.setVisibility(View.VISIBLE);
        if (visibility) {
            binding.callLottie.setVisibility(View.GONE);
        } else {
            binding.callLottie.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds A4, 600 dpi, margin-free attributes and the name "<FileName>_<millis>.pdf". Share
     * writes into the temp directory with the share flag true. Download writes to a Uri from
     * PdfPrint.getFileUri above API 29, and otherwise into the public PDF folder, creating it if
     * needed. SplashScreen.isRate is set only on the download path, and any failure is printed and
     * swallowed.
     */
    public void createWebPrintJob(WebView webView, boolean isShare) {
        try {
            String jobName = getString(R.string.app_name) + " Document";

            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            PdfPrint pdfPrint = new PdfPrint(attributes);
            fileName = FileName + "_" + System.currentTimeMillis() + ".pdf";
            if (isShare) {
                File file = new File(AppConstants.getTempDirectory(this));
                if (!file.exists()) {
                    file.mkdirs();
                }
                pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, true, binding.callLottie);
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Uri uri = PdfPrint.getFileUri(fileName, this);
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), uri, webView, binding.callLottie);
                } else {
                    File file = new File(AppConstants.getPublicPDFRootPath(context));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, false, binding.callLottie);
                }
                SplashScreen.isRate = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to "Please wait ..." when dialogMessage is null or empty; the dialog cannot be
     * cancelled by the user, and failures while creating or showing it are swallowed.
     */
    private void showProgressDialog() {
        try {
            dialog = new ProgressDialog(this);
            dialog.setMessage(dialogMessage != null && dialogMessage.length() > 0 ? dialogMessage : "Please wait ...");
            dialog.setCancelable(false);
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only when a dialog exists and is currently showing.
     */
    private void dismissProgressDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Supplies the HTML template from native-lib; fillDataToTemplate expects it to carry the
     * placeholders it replaces.
     */
    private static native String strChatHtml();

    /**
     * Request code 200 is the storage request from the download button; granting it resumes the
     * download print.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 200:
                createWebPrintJob(binding.privacyWebView, false);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * The same request code also leads straight to the download print from the framework callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                createWebPrintJob(binding.privacyWebView, false);
                break;
        }
    }
}
