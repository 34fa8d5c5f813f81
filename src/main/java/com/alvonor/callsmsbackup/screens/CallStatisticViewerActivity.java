/*
 * Builds a call-statistics report as HTML, shows it in a WebView and exports it to PDF to share or
 * save. onCreate reads the date range, totals and file name from the launching intent, and takes
 * the per-day list from a static list on CallStatisticsSelection. loadUrl then gets the HTML
 * template from a native method, fills its placeholders and loads the result. Once the page
 * finishes loading, the share and download buttons appear and lead to createWebPrintJob, which
 * prints the WebView through PdfPrint. Downloads on Android Q and below first need the
 * write-storage permission, handled through the EasyPermissions callbacks.
 */
package com.alvonor.callsmsbackup.screens;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivityCallStatisticViewerBinding;
import com.alvonor.callsmsbackup.model.CallStatisticModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CallStatisticViewerActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    static {
        // Runs at class load, so the library behind the native CallStatisticHtml is present before
        // loadUrl calls it.
        System.loadLibrary("native-lib");
    }

    ActivityCallStatisticViewerBinding binding;
    Context context;
    private ProgressDialog dialog;
    private String dialogMessage;

    /**
     * Used as the toolbar title and as the prefix of every exported PDF file name.
     */
    String name;
    /**
     * Range limits from the intent, defaulting to 0 when the extra is missing, formatted into the
     * report's filter line.
     */
    long startDate;
    long endDate;

    /**
     * Report totals from the intent, each defaulting to 0, substituted into the template's summary
     * placeholders.
     */
    int totalDialed = 0;
    int totalReceived = 0;
    int totalMissed = 0;
    int totalRejected = 0;
    long dialedDuration = 0;
    long receivedDuration = 0;

    /**
     * Replaced in onCreate by a reference to the static list on CallStatisticsSelection, so both
     * share one list object.
     */
    List<CallStatisticModel> callStatisticModelsList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_statistic_viewer);
        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        context = this;

        startDate = getIntent().getLongExtra("startDate", 0);
        endDate = getIntent().getLongExtra("endDate", 0);
        name = getIntent().getStringExtra("fileName");
        // The per-day rows come from a static field rather than the intent, so that list must be
        // filled before this activity starts.
        callStatisticModelsList = CallStatisticsSelection.callStatisticModelList;
        totalDialed = getIntent().getIntExtra("totalDialed", 0);
        totalReceived = getIntent().getIntExtra("totalReceived", 0);
        totalMissed = getIntent().getIntExtra("totalMissed", 0);
        totalRejected = getIntent().getIntExtra("totalRejected", 0);
        dialedDuration = getIntent().getLongExtra("dialedDuration", 0);
        receivedDuration = getIntent().getLongExtra("receivedDuration", 0);

        setToolbar();
        loadUrl();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText(name);

        // Goes through the activity's back handling, not the WebView history used by backInWB.
        binding.toolbar.cardBack.setOnClickListener(v -> CallStatisticViewerActivity.this.onBackPressed());

        binding.toolbar.cardShare.setOnClickListener(v -> {
            createWebPrintJob(binding.privacyWebView, true);
        });

        binding.toolbar.cardDownload.setOnClickListener(v -> {
            // Up to Android Q the PDF is written to a public folder, which needs the storage
            // permission. Above Q it goes to a URI from PdfPrint.getFileUri without asking.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
                    // Request code 200. The result returns through onRequestPermissionsResult to
                    // EasyPermissions, and onPermissionsGranted then restarts the download.
                    ActivityCompat.requestPermissions(this, AppConstants.WRITE_STORAGE, 200);
                } else {
                    createWebPrintJob(binding.privacyWebView, false);
                }
            } else {
                createWebPrintJob(binding.privacyWebView, false);
            }
        });
    }


    public void loadUrl() {
        try {
            final WebSettings webSettings = binding.privacyWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Overview mode with a wide viewport fits the report to the screen width, and pinch
            // zoom stays enabled with the on-screen controls hidden.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            binding.privacyWebView.setOnKeyListener(new backInWB());
            binding.privacyWebView.setWebViewClient(new MyCustomizedWebClient());

            // If filling the template throws, fillDataToTemplate returns null and no page is
            // loaded.
            String htmlData = CallStatisticHtml();
            String filledHtml = fillDataToTemplate(htmlData);
            if (filledHtml != null) {
                // The asset base URL lets relative references in the template resolve against the
                // app's assets folder.
                binding.privacyWebView.loadDataWithBaseURL("file:///android_asset/", filledHtml, "text/html", "UTF-8", null);
            }
        }catch (Exception e){e.printStackTrace();}
    }

    private static native String CallStatisticHtml();

    public String fillDataToTemplate(String htmlData){
        try{
            // String.replace swaps every occurrence of each placeholder. For example, with
            // totalDialed 12, "#t_dialed" becomes "12". The spelling "#t_rejecetd" must match the
            // template. Both durations are cast to int before timeFormat.
            htmlData =htmlData.replace("#filterDate", "(From date: "+ AppConstants.REPORT_RANGE_FORMAT.format(startDate)+" to "+ AppConstants.REPORT_RANGE_FORMAT.format(endDate)+ ")")
                    .replace("#t_dialed", ""+ totalDialed)
                    .replace("#t_received", ""+ totalReceived)
                    .replace("#t_missed", ""+ totalMissed)
                    .replace("#t_rejecetd", ""+ totalRejected)
                    .replace("#dialed_duration", ""+ AppConstants.timeFormat((int) dialedDuration))
                    .replace("#received_duration", ""+ AppConstants.timeFormat((int) receivedDuration));

            // The table is inserted last, after the summary placeholders, as a header plus
            // already-filled rows.
            String tableText = getTableText(callStatisticModelsList);
            if (tableText.length() != 0) {
                htmlData = htmlData.replace("#table", tableText);
            }
        }catch (Exception e){e.printStackTrace(); return null;}
        return htmlData;
    }

    /**
     * Always starts with the header row. An empty list gives a table with only the header.
     */
    private String getTableText(List<CallStatisticModel> callStatisticModelList) {
        StringBuilder table = new StringBuilder();
        String header = getTableHeader();
        String row = getTableRow();
        table.append(header);
        addRowsToTable(callStatisticModelList,row,table);
        return table.toString();
    }

    private String getTableHeader() {
        return "\t\t\t\t\t<tr style=\"background: #f5f5f5;\">\n" +
                "                        <td style=\"width: 20%;text-align: center;\"><strong>Date</strong></td>\n" +
                "                        <td style=\"width: 20%;text-align:center;\"><strong>Dialed Calls</strong></td>\n" +
                "                        <td style=\"width: 20%; text-align: center;\"><strong>Received Calls</strong></td>\n" +
                "                        <td style=\"width: 20%; text-align: center;\"><strong>Missed Calls</strong></td>\n" +
                "                        <td style=\"width: 20%; text-align: center;\"><strong>Rejected Calls</strong></td>\n" +
                "                    </tr>\n";
    }

    private String getTableRow() {

        // One copy of this row is filled per list item. "#rejecetd" must match the replace call in
        // addRowsToTable.
        return "\t\t\t\t\t<tr style=\"border-bottom:1px dotted #ccc\">\n" +
                "                        <td style=\"width: 20;text-align: center;font-weight:bold\">#date</td>\n" +
                "                        <td style=\"width: 20%;text-align:center;\">#dialed</td>\n" +
                "                        <td style=\"width: 20%; text-align: center;\">#received</td>\n" +
                "                        <td style=\"width: 20%; text-align: center;\">#missed</td>\n" +
                "                        <td style=\"width: 20%; text-align: center;\">#rejecetd</td>\n" +
                "                    </tr>\n";
    }

    private void addRowsToTable(List<CallStatisticModel> callStatisticModelList , String row , StringBuilder table) {
        String trow;

        // Fills a fresh copy of the row template for each day, in list order, and appends it to
        // the shared builder.
        for (int i = 0; i < callStatisticModelList.size(); i++) {
            CallStatisticModel dayStatistic = callStatisticModelList.get(i);
            // When format returns null, the "#date" placeholder is left in that row as is.
            String date = AppConstants.simpleDateFormat.format(dayStatistic.getDate());
            if (date != null) {
                trow = row.replace("#date", date);
            } else
                trow = row;
            // Zero counts are shown as a dash
            trow = trow.replace("#dialed", "" + (dayStatistic.getTotalDialedCall() == 0 ? " - " : dayStatistic.getTotalDialedCall()))
                    .replace("#received", "" + (dayStatistic.getTotalReceivedCall() == 0 ? " - " : dayStatistic.getTotalReceivedCall()))
                    .replace("#missed", "" + (dayStatistic.getTotalMissedCalls() == 0 ? " - " : dayStatistic.getTotalMissedCalls()))
                    .replace("#rejecetd", "" + (dayStatistic.getTotalRejectedCalls() == 0 ?" - " :  dayStatistic.getTotalRejectedCalls()));

            table.append(trow);
        }

    }


    /**
     * Falls back to "Please wait ..." when dialogMessage is null or empty. The dialog is not
     * cancelable, so back cannot close it. show has its own try, so a failure there is only
     * logged.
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
     * Does nothing if no dialog was created or it is no longer showing.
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
     * *************************** PRINTING WEBVIEW HTML ***************************************
     */
    private String fileName = null;

    /**
     * Share writes the PDF to the temp directory and passes true to PdfPrint. Download writes to a
     * MediaStore-style URI above Q, or to the public PDF folder otherwise. All errors are only
     * logged.
     */
    public void createWebPrintJob(WebView webView, boolean forShare) {

        try {
            String jobName = getString(R.string.app_name) + " Document";

            // A4 page at 600 by 600 dpi with no margins.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            PdfPrint pdfPrint = new PdfPrint(attributes);
            // A new name per export avoids overwriting. For example, name "Report" at millis
            // 123456 gives "Report_123456.pdf".
            fileName = name + "_" + System.currentTimeMillis() + ".pdf";

            if (forShare) {
                // The temp directory is created first if missing, since PdfPrint writes into it.
                File file = new File(AppConstants.getTempDirectory(this));
                if (!file.exists()) {
                    file.mkdirs();
                }

                pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, true, binding.callLottie);

            } else {

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                    Uri uri = PdfPrint.getFileUri(fileName, context);
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), uri, webView, binding.callLottie);

                } else {

                    File file = new File(AppConstants.getPublicPDFRootPath(context));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, false, binding.callLottie);

                }

                // Set only on the download path, never for share, right after the print is
                // started.
                SplashScreen.isRate = true;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onPageFinished passes true, which shows both toolbar actions and hides the animation. False
     * would keep the animation visible.
     */
    public void visibleItemMenu(boolean isPage) {
        binding.toolbar.cardShare.setVisibility(View.VISIBLE);
        binding.toolbar.cardDownload.setVisibility(View.VISIBLE);

        if (isPage)
            binding.callLottie.setVisibility(View.GONE);
        else
            binding.callLottie.setVisibility(View.VISIBLE);

    }


    // Back In WB handler
    static class backInWB implements View.OnKeyListener {

        /**
         * Only ACTION_DOWN is checked. Back is consumed when the WebView can go back in its
         * history; otherwise false lets the activity handle it.
         */
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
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

        @Override
        public void onPageFinished(WebView view, String url) {
            // Reveals the share and download actions only after the report has rendered, so
            // printing starts from a loaded page.
            visibleItemMenu(true);
            super.onPageFinished(view, url);
        }
    }


    /**
     * Called by EasyPermissions after a grant. It rechecks the full storage set and starts the
     * download, or asks again with the storage rationale string under the same code 200.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
            createWebPrintJob(binding.privacyWebView, false);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage),
                    200, AppConstants.WRITE_STORAGE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Sends the user to app settings only when a permission was denied with "don't ask again".
        // Otherwise a denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied for the ActivityCompat request made by the download button.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
