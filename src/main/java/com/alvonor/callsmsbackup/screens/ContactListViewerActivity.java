/*
 * Shows the contacts held in SelectContactDetails' static list as an HTML table in a WebView and
 * prints that page to an A4 PDF for sharing or saving. onCreate reads the file name and column
 * flags from the intent, sets up the toolbar, then loadUrl fills the template returned by the
 * native ContactHtml method with today's date and the table rows and loads it. Once the page
 * finishes loading, the web client shows the share and download buttons and hides the loading
 * animation; both buttons pass the WebView to createWebPrintJob. On Android 10 and older, saving
 * first needs the write-storage permission, and the grant callback starts the save again.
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
import android.text.TextUtils;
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
import com.alvonor.callsmsbackup.databinding.ActivityContactListViewerBinding;
import com.alvonor.callsmsbackup.model.ContactModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ContactListViewerActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    ActivityContactListViewerBinding binding;
    Context context;
    private ProgressDialog dialog;
    /**
     * Used as the progress dialog text when non-empty; otherwise "Please wait ..." is shown.
     */
    private String dialogMessage;

    static {
        // Loads the native library that implements ContactHtml; this runs once when the class
        // loads, before loadUrl can call it.
        System.loadLibrary("native-lib");
    }

    /**
     * Taken from the "fileName" extra and used both as the toolbar title and as the prefix of
     * every PDF file name.
     */
    String name;
    ArrayList<ContactModel> contactModelsList = new ArrayList<>();
    /**
     * isShowName gates the name column, isShowNumber gates both the phone and type columns, and
     * isShowEmail gates the email column.
     */
    boolean isShowName = false, isShowNumber = false, isShowEmail = false, isShowUnLinked = false;
    private String fileName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_list_viewer);

        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        context = this;
        name = getIntent().getStringExtra("fileName");

        // Assigns the same list object held in the static field, so it must be filled before this
        // activity starts.
        contactModelsList = SelectContactDetails.contactModelList;

        // Each flag defaults to true when the intent lacks the extra.
        isShowName = getIntent().getBooleanExtra("isShowName", true);
        isShowNumber = getIntent().getBooleanExtra("isShowNumber", true);
        isShowEmail = getIntent().getBooleanExtra("isShowEmail", true);
        isShowUnLinked = getIntent().getBooleanExtra("isShowUnLinked", true);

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

        // Sharing prints into the temporary directory (isTemp true); downloading prints into a
        // public location.
        binding.toolbar.cardShare.setOnClickListener(view -> {
            createWebPrintJob(binding.privacyWebView, true);
        });

        binding.toolbar.cardDownload.setOnClickListener(view -> {
            // Up to Android 10 (API 29) saving writes to a public folder path and needs
            // WRITE_STORAGE; request code 200 comes back through onRequestPermissionsResult and
            // EasyPermissions to onPermissionsGranted.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
                    ActivityCompat.requestPermissions(this, AppConstants.WRITE_STORAGE, 200);
                } else {
                    createWebPrintJob(binding.privacyWebView, false);
                }
            } else {
                // Above Android 10 no permission check is made, because createWebPrintJob writes
                // through a Uri instead of a file path.
                createWebPrintJob(binding.privacyWebView, false);
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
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
            // The client keeps links inside this page and reveals the toolbar buttons when loading
            // ends.
            binding.privacyWebView.setWebViewClient(new MyCustomizedWebClient());

            // The native template carries the #filterDate and #table placeholders that
            // fillDataToTemplate replaces.
            String pagecontent = fillDataToTemplate(ContactHtml());

            if (pagecontent != null) {
                // The asset base URL lets relative references in the template resolve to the app's
                // assets; if filling failed and returned null, nothing loads and the share and
                // download buttons are not revealed by this path.
                binding.privacyWebView.loadDataWithBaseURL("file:///android_asset/", pagecontent, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String.replace swaps every occurrence of a placeholder; any exception, such as a null
     * template, makes this return null.
     */
    public String fillDataToTemplate(String template) {
        try {
            String todayDate = AppConstants.formatter.format(System.currentTimeMillis());
            if (todayDate != null && todayDate.length() != 0) {
                template = template.replace("#filterDate", todayDate);
            }

            // This is never empty because the header row is always appended, so #table is always
            // replaced even with zero contacts.
            String items = getTableText(contactModelsList);
            if (items.length() != 0) {
                template = template.replace("#table", items);
            }

            return template;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Example: with two contacts the result is the header row followed by two filled copies of the
     * row template.
     */
    private String getTableText(List<ContactModel> contactModels) {
        StringBuilder result = new StringBuilder();
        String tableHeaderRow = getTableHeader();
        String tableRow = getTableRow();
        result.append(tableHeaderRow);
        addRowsToTable(contactModels, tableRow, result);
        return result.toString();
    }

    private void addRowsToTable(List<ContactModel> contactModelList, String tableRow, StringBuilder result) {
        for (int i = 0; i < contactModelList.size(); i++) {

            // Each contact starts from a fresh copy of the row template; placeholders for hidden
            // columns are absent from it, so their replace calls change nothing.
            String rowText = tableRow;

            ContactModel contactModel = contactModelList.get(i);

            // Contact fields are HTML-escaped before being placed into the page
            String name = TextUtils.isEmpty(contactModel.getName()) ? "" : contactModel.getName();
            if (name != null) {
                rowText = rowText.replace("#name", TextUtils.htmlEncode(name));
            }

            // Null or empty values become "", so a missing field renders as an empty cell instead
            // of the literal placeholder.
            String number = TextUtils.isEmpty(contactModel.getPhoneNumber()) ? "" : contactModel.getPhoneNumber();
            if (number != null) {
                rowText = rowText.replace("#phno", TextUtils.htmlEncode(number));
            }

            String type = TextUtils.isEmpty(contactModel.getContactType()) ? "" : contactModel.getContactType();
            if (type != null) {
                rowText = rowText.replace("#type", TextUtils.htmlEncode(type));
            }

            String email = TextUtils.isEmpty(contactModel.getEmail()) ? "" : contactModel.getEmail();
            if (email != null) {
                rowText = rowText.replace("#email", TextUtils.htmlEncode(email));
            }

            result.append(rowText);
        }
    }

    /**
     * The heading cells are added under the same flags and in the same order as the cells in
     * getTableRow, so each value sits under its heading.
     */
    private String getTableHeader() {
        String header = "\t\t\t\t\t<tr style=\"background: #f5f5f5;\">\n";

        if (isShowName) {
            header += "<td style=\"width: 20%;text-align: center;\"><strong>Name</strong></td>\n";
        }

        if (isShowNumber) {
            header += "<td style=\"width: 20%;text-align: center;\"><strong>Phone Number</strong></td>\n";
        }

        if (isShowNumber) {
            header += "<td style=\"width: 10%; text-align: center;\"><strong>Type</strong></td>\n";
        }

        if (isShowEmail) {
            header += "<td style=\"width: 30%;text-align: center;\"><strong>Email</strong></td>\n";
        }

        header += "                    </tr>\n";

        return header;
    }

    private String getTableRow() {
        String row = "\t\t\t\t\t<tr style=\"border-bottom:1px dotted #ccc\">\n";

        if (isShowName) {
            row += "<td style=\"width: 20;text-align: center;font-weight:bold\">#name</td>\n";
        }

        if (isShowNumber) {
            row += "<td style=\"width: 20%;text-align: center;\">#phno</td>\n";
        }

        if (isShowNumber) {
            row += "<td style=\"width: 10%; text-align: center;\">#type</td>\n";
        }

        if (isShowEmail) {
            row += "<td style=\"width: 30%;text-align: center;\"><strong>#email</td>\n";
        }

        row += "                    </tr>\n";

        return row;
    }

    /**
     * On a back key press, steps back through WebView history and consumes the event; when there
     * is no history it returns false so the activity handles back.
     */
    static class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is checked; the matching ACTION_UP always falls through and returns
            // false.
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
        /**
         * The empty body neither proceeds nor cancels the handler.
         */
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL keeps the WebView on the generated page; only Play
            // Store links leave, through an external ACTION_VIEW intent, and others are ignored.
            if (url.contains("play.google.com")) {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(marketIntent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Share and download are always made visible here; the argument only decides whether
            // the loading animation is hidden.
            visibleItemMenu(true);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Prints the loaded page as A4 at 600 dpi with no margins; the file name is rebuilt per call,
     * e.g. name "Contacts" at millis 12345 gives "Contacts_12345.pdf".
     */
    public void createWebPrintJob(WebView webView, boolean isTemp) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            PdfPrint pdfPrint = new PdfPrint(attributes);

            fileName = name + "_" + System.currentTimeMillis() + ".pdf";

            if (isTemp) {
                File file = new File(AppConstants.getTempDirectory(this));
                // The directory is created when absent; the result of mkdirs is not checked before
                // printing into it.
                if (!file.exists()) {
                    file.mkdirs();
                }
                pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, true, binding.callLottie);
            } else {

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    // Above Android 10 the target is a Uri from PdfPrint.getFileUri rather than a
                    // directory and file name.
                    Uri fileUri = PdfPrint.getFileUri(fileName, context);
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), fileUri, webView, binding.callLottie);
                } else {
                    File file = new File(AppConstants.getPublicPDFRootPath(context));
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, false, binding.callLottie);
                }
                // Set only after a save, not after a share.
                SplashScreen.isRate = true;
            }
        } catch (Exception e) {
            // Any failure, including building the print attributes, only prints the stack trace,
            // so the user sees nothing.
            e.printStackTrace();
        }
    }

    private void showProgressDialog() {
        try {
            // Each call creates a new non-cancelable dialog and overwrites the field, so
            // dismissProgressDialog only closes the latest one.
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
     * Supplies the HTML template string that loadUrl passes to fillDataToTemplate.
     */
    private native static String ContactHtml();

    public void visibleItemMenu(boolean visible) {
        binding.toolbar.cardShare.setVisibility(View.VISIBLE);
        binding.toolbar.cardDownload.setVisibility(View.VISIBLE);
        if (visible) {
            binding.callLottie.setVisibility(View.GONE);
        } else {
            binding.callLottie.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
            createWebPrintJob(binding.privacyWebView, false);

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage), 200, AppConstants.WRITE_STORAGE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only when a permission is permanently denied does this open the dialog that sends the
        // user to app settings; otherwise a denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
