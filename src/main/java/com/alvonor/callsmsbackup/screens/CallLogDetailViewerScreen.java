/*
 * Shows a call log report for a chosen date range as an HTML table in a WebView and exports it as
 * an A4 PDF, either for sharing or for saving. onCreate reads the range and title from the intent,
 * takes the calls from CallLogDetailsScreen's static list, and then calls loadUrl. loadUrl fills
 * the HTML template from the native library through fillDataToTemplate, getTableText and
 * addRowsToTable. The toolbar's share and download buttons call createWebPrintJob, which hands the
 * WebView's print adapter to PdfPrint. On API 29 and below, download first needs storage
 * permission, and the permission callbacks start the job again once it is granted.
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
import android.text.TextUtils;
import android.util.Log;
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
import com.alvonor.callsmsbackup.databinding.CallLogDetailViewerScreenBinding;
import com.alvonor.callsmsbackup.model.CallModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CallLogDetailViewerScreen extends AppCompatActivity implements EasyPermissions.PermissionCallbacks{
    CallLogDetailViewerScreenBinding binding;
    Context context;
    private ProgressDialog dialog;
    private String dialogMessage;
    long startDate,endDate;
    /**
     * Replaced in onCreate by CallLogDetailsScreen.callModelList itself, so both screens hold the
     * same list object. If that static field is null, the size() call in addRowsToTable throws,
     * fillDataToTemplate returns null and nothing is loaded.
     */
    List<CallModel> callModelsList=new ArrayList<>();
    String name;


    /**
     * Reset on every print job, so each export gets a distinct name, for example
     * "Report_1712345678901.pdf" for a title of "Report".
     */
    private String fileName=null;

    static {
        // Must run before strPDFHtml is called. If the library cannot be loaded, the class fails
        // to initialize and the screen cannot open.
        System.loadLibrary("native-lib");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.call_log_detail_viewer_screen);
        AdConstants.loadBannerAd(this,binding.frmMainBannerView,binding.frmShimmer,binding.bannerView);
        context = this;
        // A missing extra becomes 0, so the header would then show the epoch as that end of the
        // range.
        startDate = getIntent().getLongExtra("startDate",0);
        endDate = getIntent().getLongExtra("endDate",0);
        name = getIntent().getStringExtra("fileName");
        callModelsList =CallLogDetailsScreen.callModelList;
        // The toolbar is set up before loading, so the buttons exist while the page renders;
        // pressing one before the page has finished prints whatever the WebView holds at that
        // moment.
        setToolbar();

        loadUrl();


    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");

        binding.toolbar.txtTitle.setText(name);

        binding.toolbar.cardBack.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.toolbar.cardShare.setOnClickListener(view -> {

            createWebPrintJob(binding.privacyWebView,true);
        });
        binding.toolbar.cardDownload.setOnClickListener(view -> {

            // Runtime write permission is only needed up to Android 10; later versions write
            // through a Uri from PdfPrint.getFileUri instead. Request code 200 comes back through
            // onRequestPermissionsResult to EasyPermissions, which calls onPermissionsGranted or
            // onPermissionsDenied.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

                if (!EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
                    ActivityCompat.requestPermissions(this, AppConstants.WRITE_STORAGE, 200);
                } else {
                    createWebPrintJob(binding.privacyWebView,false);
                }
            } else {
                createWebPrintJob(binding.privacyWebView,false);

            }
        });
    }



    /**
     * Any exception while setting up or filling the template is logged and swallowed, which leaves
     * the WebView empty.
     */
    public void loadUrl() {
        try {
            WebSettings webSettings = binding.privacyWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


            // Lets the hardware back key step back through WebView history before it closes the
            // activity.
            binding.privacyWebView.setOnKeyListener(new backInWB());
            // This client blocks every navigation and reports page completion through
            // visibleItemMenu.
            binding.privacyWebView.setWebViewClient(new MyCustomizedWebClient());

            // HTML report template comes from the native library
            String template = strPDFHtml();


            String filledHtml = fillDataToTemplate(template);


            // Null means fillDataToTemplate caught an exception; loading is skipped rather than
            // showing a template with its placeholders unfilled.
            if (filledHtml != null) {

                // With the asset folder as base URL, relative references in the template resolve
                // against the bundled assets.
                binding.privacyWebView.loadDataWithBaseURL("file:///android_asset/", filledHtml, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "loadUrl: 1"+e.toString());
        }
    }

    public String fillDataToTemplate(String template) {
        try {


            // String.replace swaps every occurrence, so a placeholder that appears more than once
            // is filled each time. The range reads like "(From date: X to Y)", with both ends
            // formatted by REPORT_RANGE_FORMAT.
            String strHTMLFormat = template.replace("#report_name", "Call Log History")
                    .replace("#filterDate",
                            ("(From date: " + AppConstants.REPORT_RANGE_FORMAT
                                    .format(startDate)) + " to " +
                                    (AppConstants.REPORT_RANGE_FORMAT
                                            .format(endDate)) + ")");

            StringBuilder tableStr = new StringBuilder();

            tableStr.append(getTableText(callModelsList));

            if (tableStr.toString().length() != 0) {

                template = strHTMLFormat.replace("#table", tableStr.toString());
            } else {
                template = strHTMLFormat;
            }

            return template;
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "loadUrl: 2"+e.toString());
            return null;
        }
    }

    private String getTableText(List<CallModel> callModelsList) {
        StringBuilder tableText = new StringBuilder();
        String header = getTableHeader();
        String row = getTableRow();
        tableText.append(header);
        addRowsToTable(callModelsList, row, tableText);
        return tableText.toString();
    }

    private void addRowsToTable(List<CallModel> callModelList, String row, StringBuilder tableText) {
        // Rows keep the list's order; an empty list yields a table with only the header row.
        for (int i = 0; i < callModelList.size(); i++) {
            // These defaults apply when the type matches none of the four constants, so an unknown
            // type is drawn with the dialed icon and blue.
            String image="Dialed.png";
            String color="#36a3e1";
            if(callModelList.get(i).getType().equals(AppConstants.Dialed)){
                image="Dialed.png";
                color="#36a3e1";

            }else if(callModelList.get(i).getType().equals(AppConstants.Received)){
                image="Received.png";
                color="#55c38b";

            }else if(callModelList.get(i).getType().equals(AppConstants.Missed)){
                image="Missed.png";
                color="#db5252";

            }else if(callModelList.get(i).getType().equals(AppConstants.Rejected)){
                image="Rejected.png";
                color="#ee9812";

            }

            // The icon uses an absolute asset URL, so it resolves whatever the page's base URL is.
            String temp = row.replace("#img","<img style=\"width: 20px;\" src=file:///android_asset/"+image+">");
            String name = callModelList.get(i).getName();
            String name_plus_number=name+" (" + callModelList.get(i).getPhoneNumber() + ")";
            // When the name is empty, the number alone is shown.
            if (name.length() != 0) {
                temp = temp.replace("#name", TextUtils.htmlEncode(name_plus_number));
            } else {
                temp = temp.replace("#name", TextUtils.htmlEncode(callModelList.get(i).getPhoneNumber()));
            }

            String date = AppConstants.formatter.format((callModelList.get(i).getTime()));
            // When the formatted value is empty, the row keeps its literal placeholder text; the
            // same holds for duration and type below.
            if (date != null && date.length() != 0) {
                temp = temp.replace("#time", date);
            }
            String duration = AppConstants.timeFormat(callModelList.get(i).getDuration());
            if (duration.length() != 0) {
                temp = temp.replace("#duration", duration);
            }
            String type = callModelList.get(i).getType();
            if (type != null && type.length() != 0) {
                // Colour comes from the branch above, so the type label matches its icon.
                temp = temp.replace("#type","<span id=\"diffVal\" " +
                        "style=\"color:"+color+"\">" + type + "</span>");

            }
            tableText.append(temp);
        }

    }



    public void createWebPrintJob(WebView webView,boolean isShare) {

        try {
            // Prints at A4 with no margins at 600 dpi; the same attributes are used for share and
            // download.
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder().
                    setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                    setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).
                    setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                    build();
            PdfPrint pdfPrint = new PdfPrint(attributes);

            fileName = name + "_" + System.currentTimeMillis() + ".pdf";

             // Sharing writes into the app's temp directory, creating it if needed. The true flag
             // passed to PdfPrint marks this as a share job, while the download path on API 29 and
             // below passes false.
             if(isShare){
                 File dir = new File(AppConstants.getTempDirectory(CallLogDetailViewerScreen.this));
                 if (!dir.exists()) {
                     dir.mkdirs();
                 }
                 pdfPrint.print(this,webView.createPrintDocumentAdapter(jobName),dir,fileName,webView,true,binding.callLottie);
             }

            else{

                // Above Android 10 the PDF is written through a Uri that PdfPrint builds from the
                // file name. Older versions write into a public directory, which is created when
                // it is missing.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Uri uri= PdfPrint.getFileUri(fileName,context);

                    pdfPrint.print(this,webView.createPrintDocumentAdapter(jobName),uri,webView,binding.callLottie);
                }else{
                    File dir = new File(AppConstants.getPublicPDFRootPath(context));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    pdfPrint.print(this,webView.createPrintDocumentAdapter(jobName),dir,fileName,webView,false,binding.callLottie);
                }
                // Set right after the download job is started, not after it finishes, and never on
                // the share path.
                SplashScreen.isRate = true;
            }





        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "loadUrl: 3"+e.toString());
        }
    }

    /**
     * Falls back to "Please wait ..." when dialogMessage is null or empty. The dialog is
     * non-cancelable, so only dismissProgressDialog closes it.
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
                Log.d("TAG", "loadUrl:4 "+e.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();

            Log.d("TAG", "loadUrl: 5"+e.toString());
        }
    }

    private void dismissProgressDialog() {
        try {
            // The isShowing check makes a repeated call, or a call before any show, do nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "loadUrl: 6"+e.toString());
        }
    }
    /**
     * Returning false lets the activity handle back once the WebView has no history left. Every
     * other key, and key-up events, pass through untouched.
     */
    static class backInWB implements View.OnKeyListener {
        @Override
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


    /**
     * Both action buttons are made visible whatever the argument; the flag only switches the
     * loading animation, true hiding it and false showing it.
     */
    public void visibleItemMenu(boolean visible) {
        binding.toolbar.cardShare.setVisibility(View.VISIBLE);
        binding.toolbar.cardDownload.setVisibility(View.VISIBLE);
        if(visible){
            binding.callLottie.setVisibility(View.GONE);
        }
        else {
            binding.callLottie.setVisibility(View.VISIBLE);
        }

    }

    private class MyCustomizedWebClient extends WebViewClient {

        @Override
        public void onReceivedHttpAuthRequest(WebView view,
                                              HttpAuthHandler handler, String host, String realm) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Only Play Store links leave the app, through an ACTION_VIEW intent; if nothing can
            // handle that intent, startActivity throws.
            if (url.contains("play.google.com")) {
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(appStoreIntent);

            }

            // True for every URL, so links never navigate inside the report WebView.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loading animation once the report has rendered.
            visibleItemMenu(true);

            super.onPageFinished(view, url);
        }

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Checks the permission again because this callback also fires when only some of the
        // requested permissions were granted. If it is still missing, the request is repeated with
        // the storage rationale string.
        if (EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {

            createWebPrintJob(binding.privacyWebView,false);
        } else
            EasyPermissions.requestPermissions(this, getString(R.string.storage), 200, AppConstants.WRITE_STORAGE);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Only when the user chose never to ask again is the app settings screen offered; a plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the EasyPermissions callbacks above are reached.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    /**
     * The five column widths match getTableRow cell for cell, so header and rows line up.
     */
    private String getTableHeader() {

        return "\t\t\t\t\t<tr style=\"background: #f5f5f5;\">\n" +
                "                        <td style=\"width: 2%;text-align: center;\"><strong></strong></td>\n" +

                "                        <td style=\"width: 20%;text-align: center;\"><strong>Name/Number</strong></td>\n" +

                "                        <td style=\"width: 20%; text-align: center;\"><strong>Time</strong></td>\n" +
                "                        <td style=\"width: 10%; text-align: center;\"><strong>Duration</strong></td>\n" +
                "                        <td style=\"width: 10%; text-align: center;\"><strong>Type</strong></td>\n" +
                "                    </tr>\n";
    }

    /**
     * addRowsToTable fills in the #img, #name, #time, #duration and #type placeholders, once
     * per call.
     */
    private String getTableRow() {

        return "\t\t\t\t\t<tr style=\"border-bottom:1px dotted #ccc\">\n" +
                "                        <td style=\"width: 2%;text-align: center;\">#img</td>\n" +
                "                        <td style=\"width: 20%;text-align: center;\">#name</td>\n" +

                "                        <td style=\"width: 20%; text-align: center;\">#time</td>\n" +
                "                        <td style=\"width: 10%; text-align: center;\">#duration</td>\n" +
                "                        <td style=\"width: 10%; text-align: center;\">#type</td>\n" +
                "                    </tr>\n";
    }

    /**
     * Supplies the HTML template; fillDataToTemplate expects it to contain the #report_name,
     * #filterDate and #table placeholders.
     */
    private static native String strPDFHtml();
}
