/*
 * Renders the messages that MsgListScreen left in its static list as an HTML chat report inside a
 * WebView, then prints that WebView to an A4 PDF for sharing or saving. The HTML template comes
 * from a native library and is filled by fillDataToTemplate, which uses getChatText to build one
 * bubble per message. Share and download both go through createWebPrintJob. Download on Android 10
 * and below first needs write-storage permission, and that answer comes back through the
 * EasyPermissions callbacks. visibleItemMenu hides the loading animation once the page finishes
 * loading.
 */
package com.alvonor.callsmsbackup.screens;

import android.annotation.SuppressLint;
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
import com.alvonor.callsmsbackup.databinding.MsgListViewerScreenBinding;
import com.alvonor.callsmsbackup.model.MsgModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Conversation report of the messages MsgListScreen loaded, shared or saved as PDF.
 */
public class MsgListViewerScreen extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    MsgListViewerScreenBinding binding;
    Context context;
    String name;
    List<MsgModel> msgModelList = new ArrayList<>();
    /**
     * Reset on each print job to the name of the PDF being written.
     */
    private String fileName = null;

    static {
        // Runs once, when the class is initialized, so the library is bound before strChatHtml is
        // first called. Without it that native call throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    private static native String strChatHtml();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.msg_list_viewer_screen);

        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        context = this;
        // Used both as the report title and as the base of the PDF file name.
        name = getIntent().getStringExtra("fileName");
        // The same list object MsgListScreen filled, not a copy.
        msgModelList = MsgListScreen.msgModelList;

        setToolbar();
        loadUrl();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText(name);

        binding.toolbar.cardBack.setOnClickListener(view -> onBackPressed());
        // Share writes into the temp directory from AppConstants, so unlike download it makes no
        // permission check here.
        binding.toolbar.cardShare.setOnClickListener(view -> createWebPrintJob(binding.privacyWebView, true));

        binding.toolbar.cardDownload.setOnClickListener(view -> {
            // Up to Android 10 the PDF goes to a public path that needs write-storage permission.
            // Request code 200 returns through onRequestPermissionsResult, which forwards the
            // answer to EasyPermissions and on to onPermissionsGranted or onPermissionsDenied.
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
            binding.privacyWebView.setWebViewClient(new MyCustomizedWebClient());

            // When filling returns null, nothing is loaded into the WebView.
            String source = fillDataToTemplate(strChatHtml());
            if (source != null) {
                binding.privacyWebView.loadDataWithBaseURL("file:///android_asset/", source, "text/html", "UTF-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills #filterDate, #report_name and #chat. Returns null when filling fails (e.g. no template).
     */
    public String fillDataToTemplate(String html) {
        try {
            // The report date is the time of rendering, not of any message. If the formatted
            // string is empty, the placeholder is left in place.
            String dateStr = AppConstants.formatter.format(System.currentTimeMillis());
            if (dateStr != null && dateStr.length() != 0) {
                html = html.replace("#filterDate", dateStr);
            }
            // The report name is HTML-escaped before insertion, and String.valueOf turns a missing
            // name into the text null instead of throwing.
            html = html.replace("#report_name", TextUtils.htmlEncode(String.valueOf(name)))
                    .replace("#chat", getChatText(msgModelList));
            return html;
        } catch (Exception e) {
            // A null template makes the first replace throw, which lands here and yields null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds one bubbleWrapper block per message in list order. An empty list gives an empty
     * string, so #chat simply disappears from the page.
     */
    private String getChatText(List<MsgModel> msgList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < msgList.size(); i++) {
            MsgModel model = msgList.get(i);
            // Escaping comes first and the <br> tags are added after it, so the tags survive.
            // Example: "a<b\nc" becomes "a&lt;b<br>c".
            String msgText = TextUtils.htmlEncode(String.valueOf(model.getMsg())).replace("\n", "<br>");
            String senderName = TextUtils.htmlEncode(String.valueOf(model.getName()));
            String dateStr = AppConstants.formatter.format(model.getDateTime());

            // Sent messages are own bubbles; every other type is shown as incoming.
            if ("sent".equals(model.getMsgType())) {
                builder.append("<div class=\"bubbleWrapper\">" +
                        "<div class=\"inlineContainer own\">" +
                        "<div class=\"ownBubble own\">\n" +
                        "<span><i><u><strong>" + senderName + "</strong></u></i><br/></span>"
                        + msgText +
                        "</div>" +
                        "</div>" +
                        "<span class=\"own\">" + dateStr + "</span>" +
                        "</div>");
            } else {
                builder.append("<div class=\"bubbleWrapper\">" +
                        "<div class=\"inlineContainer\">" +
                        "<div class=\"otherBubble other\">" +
                        "<span><i><u><strong>" + senderName + "</strong></u></i><br/></span>"
                        + msgText +
                        "</div>" +
                        "</div>" +
                        "<span class=\"other\">" + dateStr + "</span>" +
                        "</div>");
            }
        }
        return builder.toString();
    }

    public void createWebPrintJob(WebView webView, boolean isShare) {
        try {
            String jobName = getString(R.string.app_name) + " Document";

            // A4 at 600 by 600 dpi with no margins, used for both share and save.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            PdfPrint pdfPrint = new PdfPrint(attributes);
            // The millisecond suffix keeps repeated exports distinct. Example: name Chat at time
            // 123 gives Chat_123.pdf.
            fileName = name + "_" + System.currentTimeMillis() + ".pdf";

            // The boolean passed to print tells PdfPrint whether this is the share case. The
            // Lottie view is passed along in every branch.
            if (isShare) {
                File file = new File(AppConstants.getTempDirectory(this));
                if (!file.exists())
                    file.mkdirs();
                pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, true, binding.callLottie);
            } else {
                // Above Android 10 the file is written through a Uri from PdfPrint.getFileUri
                // instead of a File path, which matches the download click skipping the permission
                // check on those versions.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Uri uri = PdfPrint.getFileUri(fileName, context);
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), uri, webView, binding.callLottie);
                } else {
                    File file = new File(AppConstants.getPublicPDFRootPath(context));
                    if (!file.exists())
                        file.mkdirs();
                    pdfPrint.print(this, webView.createPrintDocumentAdapter(jobName), file, fileName, webView, false, binding.callLottie);
                }
                // The static flag is set after either save branch starts. Sharing leaves it
                // unchanged.
                SplashScreen.isRate = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both toolbar buttons are made visible on every call. Only the animation follows the flag:
     * true hides it, false shows it.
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
        // Re-checks the whole permission set, since this callback can report a partial grant. If
        // anything is still missing, it asks again.
        if (EasyPermissions.hasPermissions(this, AppConstants.WRITE_STORAGE)) {
            createWebPrintJob(binding.privacyWebView, false);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage), 200, AppConstants.WRITE_STORAGE);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog. An ordinary denial does nothing, so
        // the user can tap download again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private class MyCustomizedWebClient extends WebViewClient {
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is consumed. URLs containing play.google.com open outside the app
            // via ACTION_VIEW, and any other URL is ignored, so the report stays on screen.
            if (url.contains("play.google.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The report has finished loading, so the loading animation is hidden.
            visibleItemMenu(true);
            super.onPageFinished(view, url);
        }
    }

    // Goes back in the WebView history on the back key
    static class backInWB implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Acts only on key-down, and only when the WebView has history to go back to.
            // Otherwise it returns false so the activity handles back normally.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                WebView wv = (WebView) v;
                if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
                    wv.goBack();
                    return true;
                }
            }
            return false;
        }
    }
}
