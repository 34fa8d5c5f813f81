/*
 * Builds an HTML report of daily sent and received SMS counts, shows it in a WebView and exports
 * it as an A4 PDF to share or save. The date range, title and totals arrive as Intent extras, and
 * the per-day rows are read from the static list on SMSStatisticSelection, so that list must be
 * filled before this screen starts. Template text comes from a native method, its placeholders are
 * replaced with the numbers and generated table rows, and the result is loaded into the WebView.
 * When the page finishes, the share and download buttons appear, and on API 29 and below,
 * downloading first asks for write-storage permission through EasyPermissions callbacks.
 */
package com.alvonor.callsmsbackup.screens;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivitySmsstatisticViewerBinding;
import com.alvonor.callsmsbackup.model.SMSStatisticModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SMSStatisticViewerActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    ActivitySmsstatisticViewerBinding binding;
    Context context;
    long startDate;
    long endDate;
    String name;
    /**
     * Points at the list owned by SMSStatisticSelection, not a copy made here, so later changes
     * made there show up in the rows.
     */
    List<SMSStatisticModel> smsStatisticModelList = new ArrayList<>();
    /**
     * Totals shown in the report header, both defaulting to 0 when the Intent lacks them.
     */
    int totalSendSMS = 0;
    int totalReceivedSMS = 0;

    private ProgressDialog dialog;
    private String dialogMessage;

    static {
        // Runs when the class is first loaded, so the native template method below can be bound;
        // if the library is missing, an UnsatisfiedLinkError stops the class from initialising.
        System.loadLibrary("native-lib");
    }

    /**
     * Supplies the HTML template with #report_name, #filterDate, #total_send, #total_received and
     * #table placeholders that fillDataToTemplate replaces.
     */
    private static native String SMSStatisticHtml();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smsstatistic_viewer);

        AdConstants.loadBannerAd(this,
                binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        context = this;

        // Missing extras give 0, so the range is then formatted from epoch time 0.
        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        name = getIntent().getStringExtra("fileName");
        totalSendSMS = getIntent().getIntExtra("totalSendSMS", 0);
        totalReceivedSMS = getIntent().getIntExtra("totalReceivedSMS", 0);

        // Must be read before loadUrl, because fillDataToTemplate builds the table rows from this
        // list.
        smsStatisticModelList = SMSStatisticSelection.smsStatisticModelList;

        setToolbar();
        loadUrl();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText(name);

        binding.toolbar.cardBack.setOnClickListener(view -> onBackPressed());
        // Share always writes to the temp directory and needs no runtime permission.
        binding.toolbar.cardShare.setOnClickListener(view -> createWebPrintJob(binding.privacyWebView, true));

        binding.toolbar.cardDownload.setOnClickListener(view -> {
            // API 29 (Q) and below need WRITE_STORAGE for the public PDF folder; newer versions
            // take the Uri branch in createWebPrintJob with no permission check.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
                    // Request code 200 matches the EasyPermissions re-request, and the result is
                    // routed back through onRequestPermissionsResult to onPermissionsGranted or
                    // onPermissionsDenied.
                    ActivityCompat.requestPermissions(this, AppConstants.WRITE_STORAGE, 200);
                } else {
                    createWebPrintJob(binding.privacyWebView, false);
                }
            } else {
                createWebPrintJob(binding.privacyWebView, false);
            }
        });
    }

    /**
     * Configures the WebView, fills the native template and loads it; any exception is logged and
     * the page stays blank.
     */
    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    public void loadUrl() {
        try {
            WebSettings webSettings = binding.privacyWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            binding.privacyWebView.setOnKeyListener(new backInWB());
            // Its onPageFinished shows the share and download buttons, so they only appear after
            // the report has rendered.
            binding.privacyWebView.setWebViewClient(new MyCustomizedWebClient());

            String htmlText = SMSStatisticHtml();
            String source = fillDataToTemplate(htmlText);

            if (source != null) {
                // The asset base URL lets relative links in the template resolve to files under
                // the app's assets folder.
                binding.privacyWebView.loadDataWithBaseURL("file:///android_asset/", source,
                        "text/html",
                        "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces every occurrence of each placeholder using String.replace; any exception, including
     * a null template, is caught and returns null, which loadUrl treats as nothing to load.
     */
    public String fillDataToTemplate(String Html) {
        try {
            String newPdf = Html.replace("#report_name", "SMS History")
                    .replace("#filterDate", "(From date: " + AppConstants.REPORT_RANGE_FORMAT.format(startDate) + " to " + AppConstants.REPORT_RANGE_FORMAT.format(endDate) + ")")
                    .replace("#total_send", "" + totalSendSMS)
                    .replace("#total_received", "" + totalReceivedSMS);

            // The header row is always appended, so even an empty list yields a table with just
            // the header.
            String tables = getTableText(smsStatisticModelList);

            if (tables.length() != 0)
                newPdf = newPdf.replace("#table", tables);

            return newPdf;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Concatenates the header row and one row per model into a single HTML fragment for #table.
     */
    private String getTableText(List<SMSStatisticModel> smsStatisticList) {
        StringBuilder builder = new StringBuilder();

        String table_header = getTableHeader();
        String table_row_start = getTableRow();

        builder.append(table_header);
        addRowsToTable(smsStatisticList, table_row_start, builder);

        return builder.toString();
    }

    /**
     * Appends rows in list order, with no sorting here, filling #date, #send and #received from
     * each model.
     */
    private void addRowsToTable(List<SMSStatisticModel> smsStatisticList, String table_row_start, StringBuilder builder) {
        for (int i = 0; i < smsStatisticList.size(); i++) {
            SMSStatisticModel smsStatisticModel = smsStatisticList.get(i);

            // Each row starts from the unfilled template
            String row = table_row_start;
            String date = AppConstants.simpleDateFormat.format(smsStatisticModel.getDate());
            if (date != null) {
                row = row.replace("#date", date);
            }
            // A zero count prints " - " instead of 0, so a day with 5 sent and 0 received shows 5
            // and -.
            row = row.replace("#send", "" + (smsStatisticModel.getTotalSendSMS() == 0 ? " - " : smsStatisticModel.getTotalSendSMS()));
            row = row.replace("#received", "" + (smsStatisticModel.getTotalReceivedSMS() == 0 ? " - " : smsStatisticModel.getTotalReceivedSMS()));

            builder.append(row);
        }
    }

    /**
     * Renders the WebView to a PDF; isShare chooses the temp directory, otherwise a public
     * location chosen by API level.
     */
    public void createWebPrintJob(WebView webView, boolean isShare) {
        try {
            String jobName = getString(R.string.app_name) + " Document";

            // A4 at 600x600 dpi with no margins sets the page layout of the exported PDF.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            PdfPrint pdfPrint = new PdfPrint(attributes);

            // A millisecond timestamp suffix keeps names distinct across exports, e.g. name Report
            // at 123456 gives Report_123456.pdf.
            fileName = name + "_" + System.currentTimeMillis() + ".pdf";

            if (isShare) {
                File f = new File(AppConstants.getTempDirectory(this));
                // mkdirs creates any missing parent folders before PdfPrint writes into them.
                if (!f.exists())
                    f.mkdirs();
                pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), f, fileName, webView, true, binding.callLottie);
            } else {
                // Above API 29 the file goes to a Uri returned by PdfPrint.getFileUri instead of a
                // File path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Uri outputUri = PdfPrint.getFileUri(fileName, context);
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), outputUri, webView, binding.callLottie);
                } else {
                    File f = new File(AppConstants.getPublicPDFRootPath(context));
                    if (!f.exists())
                        f.mkdirs();
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), f, fileName, webView, false, binding.callLottie);
                }

                // Set on every download, on either branch, but not when sharing.
                SplashScreen.isRate = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancellable dialog, falling back to Please wait ... when dialogMessage is null
     * or empty; failures while showing are only logged.
     */
    private void showProgressDialog() {
        try {
            dialog = new ProgressDialog(this);
            dialog.setMessage((dialogMessage == null || dialogMessage.length() <= 0) ? "Please wait ..." : dialogMessage);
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
     * Checks isShowing first so that dismissing a dialog that is not showing is skipped.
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
     * Set by createWebPrintJob for each export, so it holds the most recent PDF name.
     */
    private String fileName = null;

    /**
     * Both toolbar actions are made visible whatever the argument; only the animation view
     * toggles, hidden when true.
     */
    public void visibleItemMenu(boolean isVisible) {
        binding.toolbar.cardShare.setVisibility(View.VISIBLE);
        binding.toolbar.cardDownload.setVisibility(View.VISIBLE);

        if (isVisible)
            binding.callLottie.setVisibility(View.GONE);
        else
            binding.callLottie.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Checks every WRITE_STORAGE permission again, since the callback also fires when only
        // some were granted.
        if (EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
            createWebPrintJob(binding.privacyWebView, false);
        } else {
            // Asks again with the storage rationale string and the same request code 200.
            EasyPermissions.requestPermissions(this, getString(R.string.storage), 200, AppConstants.WRITE_STORAGE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the system settings dialog; an ordinary denial does
        // nothing further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private class MyCustomizedWebClient extends WebViewClient {
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                              String host, String realm) {
        }

        /**
         * Returning true stops the WebView from navigating to any link; Play Store links are
         * handed to an external ACTION_VIEW activity.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("play.google.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            visibleItemMenu(true);
            super.onPageFinished(view, url);
        }
    }

    // Goes back in the WebView history on the back key
    static class backInWB implements View.OnKeyListener {
        /**
         * Handles only key-down events, so the matching key-up event is not consumed.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView wv = (WebView) v;
                // Consumes the back key only when there is WebView history; otherwise false lets
                // the activity handle back.
                if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
                    wv.goBack();
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Static header row whose three 30% columns line up with the columns produced by getTableRow.
     */
    private String getTableHeader() {
        return "" +
                "\t\t\t\t\t<tr style=\"background: #f5f5f5;\">\n" +
                "                        <td style=\"width: 30%;text-align: center;\"><strong>Date</strong></td>\n" +
                "                        <td style=\"width: 30%;text-align:center;\"><strong>SMS Send</strong></td>\n" +
                "                        <td style=\"width: 30%; text-align: center;\"><strong>SMS Received</strong></td>\n" +
                "                    </tr>\n";
    }

    /**
     * Row template with #date, #send and #received placeholders, copied unchanged for each row in
     * addRowsToTable.
     */
    private String getTableRow() {
        return "" +
                "\t\t\t\t\t<tr style=\"border-bottom:1px dotted #ccc\">\n" +
                "                        <td style=\"width: 30;text-align: center;font-weight:bold\">#date</td>\n" +
                "                        <td style=\"width: 30%;text-align:center;\">#send</td>\n" +
                "                        <td style=\"width: 30%; text-align: center;\">#received</td>\n" +
                "                    </tr>\n";
    }
}
