/*
 * Shows a contact's call log and SMS history as an HTML report in a WebView, and exports that page
 * to an A4 PDF for sharing or saving. onCreate reads the contact and the selected lists, then
 * loadUrl fills a template from the native library through fillDataToTemplate, which builds
 * call-table rows and chat bubbles as HTML strings. When the page finishes loading, the web client
 * reveals the share and download buttons and hides the loading animation. Both buttons call
 * createWebPrintJob; on API 29 and below, a download first goes through the storage permission
 * flow, whose grant callback starts the same job.
 */
package com.alvonor.callsmsbackup.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivitySelectedContactViewerBinding;
import com.alvonor.callsmsbackup.model.CallModel;
import com.alvonor.callsmsbackup.model.ContactModel;
import com.alvonor.callsmsbackup.model.MsgModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SelectedContactViewerActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    ActivitySelectedContactViewerBinding binding;
    /**
     * Read from the "fileName" extra and used only as the prefix of the generated PDF name.
     */
    String name;
    /**
     * Supplies the contact name shown in the report title.
     */
    ContactModel contactModel;
    /**
     * Starts empty but is replaced in onCreate by the list held statically in
     * SelectedContactDetailsSelection.
     */
    ArrayList<MsgModel> msgModelsList = new ArrayList<MsgModel>();
    ArrayList<CallModel> callLogDetailList = new ArrayList<CallModel>();
    CompositeDisposable disposable = new CompositeDisposable();
    private String dialogMessage;
    private ProgressDialog dialog;
    private String fileName = null;
    Context context;
    /**
     * Chooses which sections fillDataToTemplate fills: calls and SMS, calls only, or SMS only. It
     * defaults to CALLS_SMS when the extra is absent.
     */
    int DetailType;

    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher =
            BetterActivityResult.registerActivityForResult(this);

    static {
        // Must run before Call_SMS_Html is first called, so it sits in a static initializer that
        // runs when the class loads.
        System.loadLibrary("native-lib");
    }

    // HTML report template provided by the native library
    private static native String Call_SMS_Html();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SelectedContactViewerActivity.this, R.layout.activity_selected_contact_viewer);
        AdConstants.loadBannerAd(this,binding.frmMainBannerView,binding.frmShimmer,binding.bannerView);
        context = SelectedContactViewerActivity.this;
        name = getIntent().getStringExtra("fileName");
        contactModel=getIntent().getParcelableExtra("contactModel");
        // Both lists are shared static fields set by the selection screen, not copies passed
        // through the Intent, so they must be populated before this activity starts.
        callLogDetailList = SelectedContactDetailsSelection.callLogDetailsList;
        msgModelsList = SelectedContactDetailsSelection.msgModelList;
        DetailType = getIntent().getIntExtra("DetailsType",AppConstants.CALLS_SMS);
        // The toolbar is set up before the page loads so that its click handlers exist once
        // onPageFinished makes the share and download cards visible.
        setToolbar();
        loadUrl();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("Call Log Details");
        binding.toolbar.cardBack.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.toolbar.cardShare.setOnClickListener(view -> {
            createWebPrintJob(binding.privacyWebView, true);
        });

        binding.toolbar.cardDownload.setOnClickListener(view -> {
            // Only API 30 and above skip the storage permission. For API 29 and below, the request
            // result comes back through onRequestPermissionsResult and EasyPermissions to
            // onPermissionsGranted, which then starts the PDF job.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                createWebPrintJob(binding.privacyWebView, false);
            } else {
                if (!EasyPermissions.hasPermissions(context, AppConstants.WRITE_STORAGE)) {
                    ActivityCompat.requestPermissions((Activity) context, AppConstants.WRITE_STORAGE, 200);
                    return;
                } else {
                    createWebPrintJob(binding.privacyWebView, false);
                }
            }
        });
    }

    public void loadUrl() {
        try {
            WebSettings webSettings = binding.privacyWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Overview mode together with a wide viewport scales the page to fit the screen width.
            // Built-in zoom allows pinch zoom while the on-screen zoom buttons stay hidden.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            binding.privacyWebView.setOnKeyListener(new backInWB());
            binding.privacyWebView.setWebViewClient(new MyCustomizedWebClient());
            // If filling the template throws, fillDataToTemplate returns null and nothing is
            // loaded, so the share and download cards stay in their initial state.
            String reportHtml = fillDataToTemplate(Call_SMS_Html());
            if (reportHtml != null) {
                // The asset base URL makes relative references inside the HTML resolve against the
                // app's assets folder.
                binding.privacyWebView.loadDataWithBaseURL("file:///android_asset/", reportHtml, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the template's placeholders with report text. String.replace swaps every
     * occurrence, and if DetailType matches none of the three types, the section placeholders are
     * left as they are.
     */
    public String fillDataToTemplate(String html) {
        try {
            // The current time, not the date of any record, is stamped into the report, and it is
            // only substituted when formatting yields non-empty text.
            String dateStr = AppConstants.formatter.format(System.currentTimeMillis());
            if (dateStr != null && dateStr.length() != 0) {
                html = html.replace("#filterDate", dateStr);
            }
            // The name is HTML-encoded so that markup characters render as text; for example, "Tom
            // & Co" becomes "Tom &amp; Co Details". String.valueOf turns a null name into "null".
            html = html.replace("#report_name", TextUtils.htmlEncode(String.valueOf(contactModel.getName())) + " Details");

            if (DetailType == AppConstants.CALLS_SMS) {
                String tableStr = getTableText(callLogDetailList);
                if (tableStr.length() != 0) {
                    html = html.replace("#table", tableStr);
                }
                html = html.replace("#sms", getChatText(msgModelsList));
                html = html.replace("#call_title", "Call Log History");
                html = html.replace("#title", "SMS History");
            }else if(DetailType == AppConstants.CALLS){
                String tableStr = getTableText(callLogDetailList);
                if (tableStr.length() != 0) {
                    html = html.replace("#table", tableStr);
                }
                // Sections not requested are replaced with empty strings so the placeholder words
                // don't show on the page.
                html = html.replace("#sms", "");
                html = html.replace("#call_title", "Call Log History");
                html = html.replace("#title", "");
            }else if(DetailType == AppConstants.SMS){
                html = html.replace("#table", "");
                html = html.replace("#sms", getChatText(msgModelsList));
                html = html.replace("#call_title", "");
                html = html.replace("#title", "SMS History");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return html;
    }

    /**
     * Builds one bubble per message in list order, with the sender name above the text and the
     * formatted date below it. Messages typed "sent" get the "own" classes and every other type
     * gets the "other" classes, which the template's CSS presumably positions differently.
     */
    private String getChatText(ArrayList<MsgModel> dataMsgSelect) {
        StringBuilder chatText = new StringBuilder();
        for (int i = 0; i < dataMsgSelect.size(); i++) {
            MsgModel model = dataMsgSelect.get(i);
            String msgText = TextUtils.htmlEncode(String.valueOf(model.getMsg()));
            String senderName = TextUtils.htmlEncode(String.valueOf(model.getName()));

            // A null message type throws here; fillDataToTemplate catches the exception and
            // returns null, so the page isn't loaded.
            if (model.getMsgType().equals("sent")) {
                String dateStr = AppConstants.formatter.format(model.getDateTime());
                chatText.append("<div class=\"bubbleWrapper\">" +
                        "<div class=\"inlineContainer own\">" +
                        "<div class=\"ownBubble own\">\n" +
                        "<span><i><u><strong>" + senderName + "</strong></u></i><br/></span>"
                        + msgText +
                        "</div>" +
                        "</div>" +
                        "<span class=\"own\">"
                        + dateStr + "</span>" +
                        "</div>");
            } else {
                String dateStr = AppConstants.formatter.format(model.getDateTime());
                chatText.append("<div class=\"bubbleWrapper\">" +
                        "<div class=\"inlineContainer\">" +
                        "<div class=\"otherBubble other\">" +
                        "<span><i><u><strong>" + senderName + "</strong></u></i><br/></span>"
                        + msgText +
                        "</div>" +
                        "</div>" +
                        "<span class=\"other\">"
                        + dateStr + "</span>" +
                        "</div>");
            }
        }
        return chatText.toString();
    }

    /**
     * Returns the header row followed by one row per call. With an empty list, only the header is
     * returned.
     */
    private String getTableText(List<CallModel> dataList) {
        StringBuilder tableStr = new StringBuilder();
        String tableHeader = getTableHeader();
        String tableRow = getTableRow();
        tableStr.append(tableHeader);
        addRowsToTable(dataList, tableRow, tableStr);
        return tableStr.toString();
    }

    /**
     * Fills a copy of the row template for each call and appends it in list order. The icon and
     * colour follow the call type, and any type other than Dialed, Received, Missed or Rejected
     * falls back to the Dialed icon and colour.
     */
    private void addRowsToTable(List<CallModel> dataList, String tableRow, StringBuilder tableStr) {
        for (int i = 0; i < dataList.size(); i++) {

            CallModel model = dataList.get(i);
            String colorVAl;
            String imgValue;
            if (model.getType().equals(AppConstants.Dialed)) {
                imgValue = "Dialed.png";
                colorVAl = "#36a3e1";
            } else {
                if (model.getType().equals(AppConstants.Received)) {
                    imgValue = "Received.png";
                    colorVAl = "#55c38b";
                } else if (model.getType().equals(AppConstants.Missed)) {
                    imgValue = "Missed.png";
                    colorVAl = "#db5252";
                } else if (model.getType().equals(AppConstants.Rejected)) {
                    imgValue = "Rejected.png";
                    colorVAl = "#ee9812";
                } else {
                    imgValue = "Dialed.png";
                    colorVAl = "#36a3e1";
                }
            }
            // The icon uses an absolute asset URL, so it doesn't depend on the page's base URL.
            String row = tableRow.replace("#img", "<img style=\"width: 20px;\" src="+"file:///android_asset/"+imgValue+">");

            String name = model.getName();
            // For a name "Ann" and number "555", this gives "Ann (555)", with both parts
            // HTML-encoded.
            String nameWithNumber =  TextUtils.htmlEncode(String.valueOf(name)) +" (" + TextUtils.htmlEncode(String.valueOf(model.getPhoneNumber())) + ")";
            // When the name is empty, the row keeps the literal "#name" text. A null name throws
            // here and is handled by the catch in fillDataToTemplate.
            if (name.length() != 0) {
                row = row.replace("#name", nameWithNumber);
            }
            String time = AppConstants.formatter.format(model.getTime());
            if (time != null && time.length() != 0) {
                row = row.replace("#time", time);
            }
            String durationAs = AppConstants.timeFormat(model.getDuration());
            if (durationAs.length() != 0) {
                row = row.replace("#duration", durationAs);
            }
            String type = model.getType();
            if (type != null && type.length() != 0) {
                // The raw type string is encoded and shown in the colour chosen above for that
                // type.
                row = row.replace("#type", "<span id=\"diffVal\" style=\"color:" + colorVAl + "\">"
                        + TextUtils.htmlEncode(type) + "</span>");
            }
            tableStr.append(row);
        }
    }

    /**
     * Prints the WebView's current content to an A4 PDF at 600 dpi with no margins. The isShare
     * flag and the API level decide where the file goes, while PdfPrint does the actual writing.
     */
    public void createWebPrintJob(WebView webView, boolean isShare) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            PdfPrint pdfPrint = new PdfPrint(attributes);
            // A timestamp suffix keeps each export distinct; for a name "report", this gives
            // something like "report_12345.pdf".
            fileName =  name + "_" +
                    System.currentTimeMillis() + ".pdf";

            if (isShare) {
                // Shared PDFs go to the app's temp directory, which is created first if it doesn't
                // exist.
                File file = new File(AppConstants.getTempDirectory(this));
                if (!file.exists()) {
                    file.mkdirs();
                }
                pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, true, binding.callLottie);
            } else {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // On API 30 and above, the destination is a Uri from PdfPrint.getFileUri
                    // instead of a directory path, so no directory is created here.
                    Uri file = PdfPrint.getFileUri(fileName, context);
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, webView, binding.callLottie);
                } else {
                    File file = new File(AppConstants.getPublicPDFRootPath(context));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, false, binding.callLottie);
                }
                // To Show ratings
                SplashScreen.isRate = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        try {
            dialog = new ProgressDialog(this);
            // Falls back to "Please wait ..." when no custom message has been set or the message
            // is empty.
            dialog.setMessage(dialogMessage != null && dialogMessage.length() > 0 ? dialogMessage : "Please wait ...");
            // Back presses can't dismiss the dialog; only dismissProgressDialog closes it.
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

    private void dismissProgressDialog() {
        try {
            // Checks for null and isShowing so the call is harmless before the dialog exists or
            // after it has closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always shows both action cards. The flag only controls the loading animation, which is
     * hidden once the page has loaded.
     */
    public void visibleItemMenu(boolean isLoaded) {
        binding.toolbar.cardShare.setVisibility(View.VISIBLE);
        binding.toolbar.cardDownload.setVisibility(View.VISIBLE);
        if (isLoaded) {
            binding.callLottie.setVisibility(View.GONE);
        } else {
            binding.callLottie.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Checks again for the whole storage permission set, since this callback can fire when
        // only some of the requested permissions were granted. If any are still missing, it asks
        // again with the storage rationale text and the same request code, 200.
        if (EasyPermissions.hasPermissions(context, AppConstants.WRITE_STORAGE)) {
            createWebPrintJob(binding.privacyWebView, false);
        } else {
            EasyPermissions.requestPermissions((Activity) context, getString(R.string.storage), 200, AppConstants.WRITE_STORAGE);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The system settings dialog is offered only when a permission can no longer be requested
        // in-app.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied for this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // Methods for handling table tags
    private String getTableHeader() {
        // A single shaded header row whose five columns match the widths used by getTableRow.
        return "\t\t\t\t\t<tr style=\"background: #f5f5f5;\">\n" +
                "                        <td style=\"width: 2%; text-align: center;\"><strong></strong></td>\n" +
                "                        <td style=\"width: 20%;text-align: center;\"><strong>Name/Number</strong></td>\n" +
                "                        <td style=\"width: 20%; text-align: center;\"><strong>Time</strong></td>\n" +
                "                        <td style=\"width: 10%; text-align: center;\"><strong>Duration</strong></td>\n" +
                "                        <td style=\"width: 10%; text-align: center;\"><strong>Type</strong></td>\n" +
                "                    </tr>\n";
    }

    private String getTableRow() {
        // Holds the #img, #name, #time, #duration and #type placeholders that addRowsToTable
        // replaces for each call.
        return "\t\t\t\t\t<tr style=\"border-bottom:1px dotted #ccc\">\n" +
                "                        <td style=\"width: 2%;text-align: center;\">#img</td>\n" +
                "                        <td style=\"width: 20%;text-align: center;\">#name</td>\n" +
                "                        <td style=\"width: 20%; text-align: center;\">#time</td>\n" +
                "                        <td style=\"width: 10%; text-align: center;\">#duration</td>\n" +
                "                        <td style=\"width: 10%; text-align: center;\">#type</td>\n" +
                "                    </tr>\n";
    }

    static class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is handled, so one Back press steps back through history once
            // instead of once each for down and up.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView webView = (WebView) v;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Returning true consumes the key while the WebView has history. Otherwise
                        // false lets the activity handle Back normally.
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

    private class MyCustomizedWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links containing play.google.com open in an external app through ACTION_VIEW.
            if (url.contains("play.google.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            // Returning true for every URL stops the WebView from navigating away from the report;
            // other links are not opened.
            return true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host,
                                              String realm) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs once the report has rendered, so sharing or downloading prints a fully loaded
            // page.
            visibleItemMenu(true);
            super.onPageFinished(view, url);
        }
    }
}
