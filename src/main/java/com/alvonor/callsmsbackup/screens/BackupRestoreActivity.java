/*
 * Exports the device's call log or its SMS messages to an XML file in the app's temporary
 * directory, then offers to share that file or save a copy of it. The intent extra read in
 * onCreate picks which kind. The export button, shown only while the name field holds non-blank
 * text, starts BackupCallLog or BackupSMS. Each opens the file and writes the root tag on the main
 * thread, reads every entry through getCallDetails or getSMSDetails on an io thread, writes one
 * element per entry, and posts progress to a dialog through the shared size, counter and
 * percentage fields. On success the main thread finishes the document and OpenShareDialog shows
 * the count; at Q and below the storage permission is requested first, with results routed through
 * EasyPermissions.
 */
package com.alvonor.callsmsbackup.screens;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivityBackupRestoreBinding;
import com.alvonor.callsmsbackup.databinding.DialogDoneBinding;
import com.alvonor.callsmsbackup.databinding.DialogRestoreProgressBinding;
import com.alvonor.callsmsbackup.model.CallModel;
import com.alvonor.callsmsbackup.model.SMSBackupModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the click listener for the export button and as the EasyPermissions callback target;
 * permission results reach the callbacks only because onRequestPermissionsResult forwards them.
 */
public class BackupRestoreActivity extends AppCompatActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {


    /**
     * True for a call log backup and false for SMS. It is set once in onCreate from the
     * "isCallLogDialog" extra, which defaults to false when absent, and read by setToolbar,
     * onClick and OpenShareDialog.
     */
    boolean isFromCallBackup = false;
    Context context;
    ActivityBackupRestoreBinding binding;
    /**
     * Holds the subscription of each backup so onDestroy can dispose them; once disposed, neither
     * the success nor the error handler of a running backup is called.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Total entries of the current backup, set on the background thread once the list is read,
     * then shown in the progress dialog and passed to OpenShareDialog.
     */
    int size = 0;
    /**
     * counter is the number of entries written so far and percentage is its whole-number share of
     * size; each backup resets both to zero so a second run starts again from 0%.
     */
    int percentage = 0, counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the banner, toolbar and listeners below, since they all
        // reach views through it.
        binding = DataBindingUtil.setContentView(BackupRestoreActivity.this, R.layout.activity_backup_restore);

        AdConstants.loadBannerAd(BackupRestoreActivity.this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        context = BackupRestoreActivity.this;
        // Read before setToolbar, which chooses every title text from this flag.
        isFromCallBackup = getIntent().getBooleanExtra("isCallLogDialog", false);
        setToolbar();
        Clicks();

        // Hides the export button whenever the name has only whitespace, so "  " hides it and " a"
        // shows it; onClick still checks the text again before exporting.
        binding.edtPdfName.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.btnExport.setVisibility(View.VISIBLE);
                } else {
                    binding.btnExport.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Registers the activity itself, so every click arrives in onClick and is dispatched by view
     * id.
     */
    private void Clicks() {
        binding.btnExport.setOnClickListener(this);
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");

        if (isFromCallBackup) {
            binding.toolbar.txtTitle.setText("Take Call Backup");
            binding.txtTitle.setText("Complete Call Backup");
            binding.txtBtnTitle.setText("Create Call Backup");
        } else {
            binding.toolbar.txtTitle.setText("Take SMS Backup");
            binding.txtTitle.setText("Complete SMS Backup");
            binding.txtBtnTitle.setText("Create SMS Backup");
        }

        // The back card behaves like the system back action.
        binding.toolbar.cardBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnExport:
                // The storage permission is checked only at Q and below; above Q the backup starts
                // straight away without any permission check.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    if (!EasyPermissions.hasPermissions(BackupRestoreActivity.this, AppConstants.WRITE_STORAGE)) {
                        // Uses request code 200; the answer comes back through
                        // onRequestPermissionsResult. The backup does not start from this branch,
                        // so the user taps export again after granting.
                        ActivityCompat.requestPermissions(this, AppConstants.WRITE_STORAGE, 200);
                    } else {
                        if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                            // The blank check trims, but the untrimmed text becomes the file name
                            // prefix, so " a " keeps its spaces in the name.
                            String pdfName = binding.edtPdfName.getText().toString();
                            if (isFromCallBackup) {
                                BackupCallLog(pdfName);
                            } else {
                                BackupSMS(pdfName);
                            }
                        } else {
                            binding.edtPdfName.setError("Please Enter File Name..!");
                        }
                    }

                } else {
                    if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                        String pdfName = binding.edtPdfName.getText().toString();
                        if (isFromCallBackup) {
                            BackupCallLog(pdfName);
                        } else {
                            BackupSMS(pdfName);
                        }
                    } else {
                        binding.edtPdfName.setError("Please Enter File Name..!");
                    }
                }
                break;
        }
    }


    /**
     * Writes every call log entry to a new XML file while a non-cancelable progress dialog runs.
     * The stream and serializer are created here and stay open until the success or error handler
     * closes the stream.
     */
    private void BackupCallLog(String pdfName) {
        // Resets the shared progress fields so values from an earlier backup do not show in this
        // run.
        size = 0;
        percentage = 0;
        counter = 0;

        final Dialog dialog = new Dialog(context,
                R.style.dialogTheme);
        DialogRestoreProgressBinding waitBinding = DataBindingUtil.inflate(LayoutInflater.from(BackupRestoreActivity.this), R.layout.dialog_restore_progress, null, false);
        dialog.setContentView(waitBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);


        Glide.with(BackupRestoreActivity.this).load(R.drawable.sms_loading).into(waitBinding.ivSmsLoad);
        // Dismissing only closes the dialog; the background export keeps running and the share
        // dialog still opens when it finishes.
        waitBinding.btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });


        try {
            // Appending the formatted current time makes the name depend on when the backup ran,
            // so a name "calls" becomes "calls" plus that time plus ".xml"; OpenShareDialog later
            // finds the file by this same name.
            String FileName = pdfName + AppConstants.formatter.format(System.currentTimeMillis()) + ".xml";
            File dir = new File(AppConstants.getTempDirectory(BackupRestoreActivity.this));
            File backupFile = new File(dir, FileName);
            // A file already present under this name is removed, so the stream starts from an
            // empty file.
            if (backupFile.exists()) {
                backupFile.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(backupFile);
            XmlSerializer xmlSerializer = Xml.newSerializer();

            // The header and root element are written on the main thread before the worker starts;
            // the worker only appends child elements, and endDocument in the success handler
            // closes the root.
            xmlSerializer.setOutput(fileOutputStream, AppConstants.XML_SERIALIZER_OUTPUT);
            xmlSerializer.startDocument(null, true);
            xmlSerializer.setFeature(AppConstants.XML_SERIALIZER_FEATURE, true);
            xmlSerializer.startTag(null, AppConstants.XML_SERIALIZER_ROOT);

            // Shown before subscribing, so the dialog covers the whole run, including reading the
            // call log.
            dialog.show();
            // Entries are written on a background thread while progress is posted to the UI thread
            disposable.add(Observable.fromCallable(
                    () -> {
                        // Runs on an io thread because of subscribeOn below, keeping the provider
                        // query and file writes off the main thread.
                        ArrayList<CallModel> filteredCallLogList = getCallDetails(BackupRestoreActivity.this);
                        // Set before the loop so every posted progress update can show the total.
                        size = filteredCallLogList.size();
                        Log.d("TAG", "BackupCallLog: " + filteredCallLogList.size());

                        // Each call becomes one element with four children in a fixed order:
                        // number, time, duration and type.
                        for (CallModel callLog : filteredCallLogList) {
                            xmlSerializer.startTag(null, AppConstants.CALL_LOG);

                            xmlSerializer.startTag(null, AppConstants.NUMBER);
                            xmlSerializer.text(callLog.getPhoneNumber());
                            xmlSerializer.endTag(null, AppConstants.NUMBER);


                            xmlSerializer.startTag(null, AppConstants.CALL_DAY_TIME);
                            // Appending "" turns the long millisecond value into its decimal text.
                            xmlSerializer.text(callLog.getTime() + "");
                            xmlSerializer.endTag(null, AppConstants.CALL_DAY_TIME);


                            xmlSerializer.startTag(null, AppConstants.CALL_DURATION);
                            xmlSerializer.text(callLog.getDuration() + "");
                            xmlSerializer.endTag(null, AppConstants.CALL_DURATION);


                            xmlSerializer.startTag(null, AppConstants.CALL_TYPE);
                            xmlSerializer.text(callLog.getType());
                            xmlSerializer.endTag(null, AppConstants.CALL_TYPE);

                            xmlSerializer.endTag(null, AppConstants.CALL_LOG);
                            // Incremented on the worker before posting, so the runnable reads a
                            // count that includes this entry.
                            counter++;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    waitBinding.txtTotal.setText("/" + size + " ) ");
                                    waitBinding.txtRunning.setText(" ( " + counter);
                                    // Integer division truncates: with size 3 the three updates
                                    // show 33, 66 and 100. This runs only from inside the loop, so
                                    // size is at least 1 here.
                                    percentage = counter * 100 / size;
                                    waitBinding.txtPercentage.setText(percentage + "%");
                                    waitBinding.progressBar.setProgress(percentage);
                                }
                            });

                        }

                        // The value itself is ignored; its arrival only signals that every entry
                        // was written.
                        return false;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        // Runs on the main thread because of observeOn.
                        dialog.dismiss();

                        // endDocument closes the open root tag and flush pushes buffered text into
                        // the stream; both must come before the close, or the end of the file is
                        // never written.
                        xmlSerializer.endDocument();
                        xmlSerializer.flush();

                        fileOutputStream.close();
                        // Passes the same name used for writing, so the share and save actions
                        // find this file.
                        OpenShareDialog(FileName, size);

                    }, throwable -> {
                        // A failure while reading or writing the entries
                        dialog.dismiss();
                        fileOutputStream.close();
                        Toast.makeText(BackupRestoreActivity.this, "Failed call log backup", Toast.LENGTH_SHORT).show();
                    }));
        } catch (Exception e) {
            // Only failures while opening the file or writing the root tag arrive here. An error
            // thrown inside the background callable goes to the error handler above.
            dialog.dismiss();
            Toast.makeText(BackupRestoreActivity.this, "Failed call log backup", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a dismissable result dialog with the entry count, letting the user share the temporary
     * file or copy it to public storage; fileName must name a file in the temporary directory.
     */
    private void OpenShareDialog(String fileName, int size) {
        final Dialog dialog = new Dialog(context,
                R.style.dialogTheme);
        DialogDoneBinding doneBinding = DataBindingUtil.inflate(LayoutInflater.from(BackupRestoreActivity.this), R.layout.dialog_done, null, false);
        dialog.setContentView(doneBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();


        if (isFromCallBackup) {
            // Both branches show the same count and differ only in the title and icon.
            doneBinding.txtCnt.setText(String.valueOf(size));
            doneBinding.txtTitle.setText("Total Call: ");
            doneBinding.ivImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.call_total));
        } else {
            doneBinding.txtTitle.setText("Total SMS: ");
            doneBinding.txtCnt.setText(String.valueOf(size));
            doneBinding.ivImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.sms_total));
        }

        doneBinding.closeBtn.setOnClickListener(view -> {
            dialog.dismiss();
        });

        doneBinding.btnShare.setOnClickListener(view -> {
            dialog.dismiss();
            // The content Uri points to the same directory and name used when writing, through the
            // FileProvider whose authority is the package name plus ".provider".
            Uri fileUri = FileProvider.getUriForFile(context,
                    getPackageName() + ".provider",
                    new File(AppConstants.getTempDirectory(context) + "/" + fileName));
            Intent shareIntent = new Intent();

            shareIntent.setAction(Intent.ACTION_SEND);
            // The MIME type is guessed from the extension of the file name.
            shareIntent.setType(URLConnection.guessContentTypeFromName(fileName));
            // Grants the receiving app read access to the content Uri for this share.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Starts the chooser target as a new task.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);

        });

        doneBinding.btnSave.setOnClickListener(view -> {
            // Shows the loading animation on the activity's own layout, which stays visible after
            // this dialog is dismissed below until a branch hides it.
            this.binding.callLottie.setVisibility(View.VISIBLE);
            // Above Q, SaveXMLFile returns a Uri, and the VIEW action opens that Uri. At Q and
            // below, saveXMLFileUpToQ returns a boolean, and VIEW opens a path built from
            // getPublicPDFRootPath. A null Uri or false hides the animation with no message.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Uri uri = AppConstants.SaveXMLFile(fileName, context);
                if (uri != null) {
                    // The one-second delay keeps the animation on screen before the Snackbar
                    // reporting the saved location appears.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BackupRestoreActivity.this.binding.callLottie.setVisibility(View.GONE);
                            // The shown location joins the downloads folder name with the report
                            // directory, and the VIEW action passes the saved Uri as text to
                            // openXMLFile.
                            Snackbar.make(BackupRestoreActivity.this.binding.llMain, "Report Exported " + "\n" + "At " + Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstants.REPORT_DIRECTORY(BackupRestoreActivity.this.context), Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                                public void onClick(View v) {
                                    AppConstants.openXMLFile(uri + "", BackupRestoreActivity.this.context);
                                }
                            }).show();
                        }
                    }, 1000);
                } else {
                    this.binding.callLottie.setVisibility(View.GONE);
                }
            } else if (AppConstants.saveXMLFileUpToQ(fileName, this.context)) {
                // This Handler uses the looper of the current thread, which is the main thread
                // because this runs in a click handler.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        BackupRestoreActivity.this.binding.callLottie.setVisibility(View.GONE);
                        Snackbar.make(BackupRestoreActivity.this.binding.llMain, "Report Exported " + "\n" + "At " + AppConstants.REPORT_DIRECTORY(BackupRestoreActivity.this.context), Snackbar.LENGTH_LONG).setAction("VIEW", new View.OnClickListener() {
                            public void onClick(View v) {
                                AppConstants.openXMLFile(AppConstants.getPublicPDFRootPath(BackupRestoreActivity.this.context) + "/" + fileName, BackupRestoreActivity.this.context);
                            }
                        }).show();
                    }
                }, 1000);

            } else {
                this.binding.callLottie.setVisibility(View.GONE);
            }
            // The dialog closes right away in every branch; the delayed Snackbar appears on the
            // activity layout instead.
            dialog.dismiss();

        });

    }

    /**
     * Reads the whole call log, oldest first, into CallModel objects, then closes the cursor and
     * returns the list. Date and duration are parsed from text, so a value that does not parse
     * throws; inside the backup callable that reaches the error handler.
     */
    public ArrayList<CallModel> getCallDetails(Context context) {
        ArrayList<CallModel> callList = new ArrayList<>();

        Cursor managedCursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                null, null, null, "date ASC");
        // Column indexes are looked up once instead of on each row.
        int name = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
        int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
        int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
        int date = managedCursor.getColumnIndex(CallLog.Calls.DATE);
        int duration = managedCursor.getColumnIndex(CallLog.Calls.DURATION);

        while (managedCursor.moveToNext()) {
            String phName = managedCursor.getString(name);
            String phNumber = managedCursor.getString(number);
            String callTypeCode = managedCursor.getString(type);
            // CallLog.Calls.DATE holds milliseconds since the epoch.
            long callTime = Long.parseLong(managedCursor.getString(date));
            long callLength = Long.parseLong(managedCursor.getString(duration));
            // The type code is parsed and turned back into text, so "2" stays "2"; a value that is
            // not a number throws here.
            int callcode = Integer.parseInt(callTypeCode);

            // Falls back to the number when the contact has no cached name
            CallModel model = new CallModel(!TextUtils.isEmpty(phName) ? phName : phNumber, phNumber, callTime, (int) callLength, String.valueOf(callcode));
            callList.add(model);
        }
        managedCursor.close();
        return callList;
    }


    /**
     * Writes every SMS to a new XML file, following the same steps and shared fields as
     * BackupCallLog; this dialog has no cancel handler, and a setup failure is reported through
     * runOnUiThread.
     */
    private void BackupSMS(String pdfName) {
        size = 0;
        percentage = 0;
        counter = 0;
        final Dialog dialog = new Dialog(context,
                R.style.dialogTheme);
        DialogRestoreProgressBinding waitBinding = DataBindingUtil.inflate(LayoutInflater.from(BackupRestoreActivity.this), R.layout.dialog_restore_progress, null, false);
        dialog.setContentView(waitBinding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);


        Glide.with(BackupRestoreActivity.this).load(R.drawable.sms_loading).into(waitBinding.ivSmsLoad);


        try {

            String FileName = pdfName + AppConstants.formatter.format(System.currentTimeMillis()) + ".xml";
            File dir = new File(AppConstants.getTempDirectory(BackupRestoreActivity.this));
            File backupFile = new File(dir, FileName);
            if (backupFile.exists()) {
                backupFile.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(backupFile);
            XmlSerializer xmlSerializer = Xml.newSerializer();

            xmlSerializer.setOutput(fileOutputStream, AppConstants.XML_SERIALIZER_OUTPUT);
            xmlSerializer.startDocument(null, true);
            xmlSerializer.setFeature(AppConstants.XML_SERIALIZER_FEATURE, true);
            // Uses the SMS root tag, so call and SMS files have different root elements.
            xmlSerializer.startTag(null, AppConstants.SMS_BACKUP_ROOT);

            dialog.show();


            disposable.add(Observable.fromCallable(
                    () -> {
                        ArrayList<SMSBackupModel> smsList = getSMSDetails(BackupRestoreActivity.this);
                        size = smsList.size();
                        Log.d("TAG", "BackupCallLog: " + smsList.size());

                        // Each message becomes one chat element with ten children in a fixed
                        // order, from thread id through seen.
                        for (SMSBackupModel sms : smsList) {


                            xmlSerializer.startTag(null, AppConstants.CHAT);

                            xmlSerializer.startTag(null, AppConstants.THREAD_ID);
                            xmlSerializer.text(sms.getThreadId());
                            xmlSerializer.endTag(null, AppConstants.THREAD_ID);


                            xmlSerializer.startTag(null, AppConstants.ADDRESS);
                            // Appending "" turns a null address or body into the text "null"
                            // rather than passing null to text().
                            xmlSerializer.text(sms.getAddress() + "");
                            xmlSerializer.endTag(null, AppConstants.ADDRESS);


                            xmlSerializer.startTag(null, AppConstants.MSG_BODY);
                            xmlSerializer.text(sms.getMsgBody() + "");
                            xmlSerializer.endTag(null, AppConstants.MSG_BODY);


                            xmlSerializer.startTag(null, AppConstants.MSG_TYPE);
                            xmlSerializer.text(sms.getMsgType());
                            xmlSerializer.endTag(null, AppConstants.MSG_TYPE);

                            xmlSerializer.startTag(null, AppConstants.MSG_TIME);
                            xmlSerializer.text(sms.getMsgTime() + "");
                            xmlSerializer.endTag(null, AppConstants.MSG_TIME);

                            // Empty optional columns are written as the text "null"
                            xmlSerializer.startTag(null, AppConstants.READ);
                            xmlSerializer.text(TextUtils.isEmpty(sms.getRead()) ? "null" : sms.getRead());
                            xmlSerializer.endTag(null, AppConstants.READ);

                            xmlSerializer.startTag(null, AppConstants.STATUS);
                            // TextUtils.isEmpty treats null and "" alike, so both give "null" for
                            // these five columns.
                            xmlSerializer.text(!TextUtils.isEmpty(sms.getStatus()) ? sms.getStatus() : "null");
                            xmlSerializer.endTag(null, AppConstants.STATUS);

                            xmlSerializer.startTag(null, AppConstants.SERVICE_CENTER);
                            xmlSerializer.text(!TextUtils.isEmpty(sms.getServiceCenter()) ? sms.getServiceCenter() : "null");
                            xmlSerializer.endTag(null, AppConstants.SERVICE_CENTER);

                            xmlSerializer.startTag(null, AppConstants.PERSON);
                            xmlSerializer.text(!TextUtils.isEmpty(sms.getPerson()) ? sms.getPerson() : "null");
                            xmlSerializer.endTag(null, AppConstants.PERSON);

                            xmlSerializer.startTag(null, AppConstants.SEEN);
                            xmlSerializer.text(!TextUtils.isEmpty(sms.getSeen()) ? sms.getSeen() : "null");
                            xmlSerializer.endTag(null, AppConstants.SEEN);

                            xmlSerializer.endTag(null, AppConstants.CHAT);

                            // Counted after the closing chat tag, so progress reflects complete
                            // elements.
                            counter++;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    waitBinding.txtTotal.setText("/" + size + " ) ");
                                    waitBinding.txtRunning.setText(" ( " + counter);
                                    // Same arithmetic as the call backup: with size 4 the updates
                                    // show 25, 50, 75 and 100.
                                    percentage = counter * 100 / size;
                                    waitBinding.txtPercentage.setText(percentage + "%");
                                    waitBinding.progressBar.setProgress(percentage);
                                }
                            });

                        }


                        return false;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> {
                        dialog.dismiss();
                        // As in the call backup, the document is ended and flushed before the
                        // stream closes.
                        xmlSerializer.endDocument();
                        xmlSerializer.flush();
                        fileOutputStream.close();
                        OpenShareDialog(FileName, size);

                    }, throwable -> {
                        dialog.dismiss();
                        fileOutputStream.close();
                        Toast.makeText(BackupRestoreActivity.this, "Failed SMS backup", Toast.LENGTH_SHORT).show();
                    }));
        } catch (Exception e) {


            // Called from onClick on the main thread, so the runnable runs at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    Toast.makeText(BackupRestoreActivity.this, "Failed SMS backup", Toast.LENGTH_SHORT).show();

                }
            });
        }


    }

    /**
     * Reads all messages from the SMS content provider, oldest first, with eleven named columns;
     * getColumnIndexOrThrow throws if a column is missing. Each row becomes an SMSBackupModel with
     * ten fields.
     */
    private ArrayList<SMSBackupModel> getSMSDetails(Context context) {
        ArrayList<SMSBackupModel> list = new ArrayList<>();
        Uri uriSMS = Uri.parse("content://sms/");

        Cursor cursor = getContentResolver().query(uriSMS, new String[]{"_id", "thread_id", "address", "body", "type", "date", "read", "status", "service_center", "person", "seen"}, null, null, "date asc");

        // With no rows the list stays empty, so the backup writes only the root element and the
        // result dialog shows 0.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                String threadId = cursor.getString(cursor.getColumnIndexOrThrow("thread_id"));
                String address = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                String msgBody = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                String msgType = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                // The date is read as a long directly, unlike the call log, which parses it from
                // text.
                long msgTime = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                String read = cursor.getString(cursor.getColumnIndexOrThrow("read"));
                String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String serviceCenter = cursor.getString(cursor.getColumnIndexOrThrow("service_center"));
                String person = cursor.getString(cursor.getColumnIndexOrThrow("person"));
                String seen = cursor.getString(cursor.getColumnIndexOrThrow("seen"));


                SMSBackupModel model = new SMSBackupModel(threadId, address, msgBody, msgType, msgTime, read, status, serviceCenter, person, seen);
                list.add(model);
                // Logs the fields of each row for debugging.
                Log.d("TAG", "------------------");

                Log.d("TAG", "ID: " + threadId);
                Log.d("TAG", "Address: " + address);

                Log.d("TAG", "Message: " + msgBody);
                Log.d("TAG", "MessageType: " + msgType);
                Log.d("TAG", "Time " + msgTime);
                Log.d("TAG", "Read: " + read);
                Log.d("TAG", "Status: " + status);
                Log.d("TAG", "ServiceCenter: " + serviceCenter);
                Log.d("TAG", "Person: " + person);
                Log.d("TAG", "Seen: " + seen);

            }
        }
        // Closed after the loop, including when there were no rows.
        cursor.close();

        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops delivery of results, so no handler touches the views or dialogs of a
        // destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Called by EasyPermissions for granted permissions; if the storage set is still not fully
     * granted, it asks again with the storage_xml rationale and the same code 200.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (!EasyPermissions.hasPermissions(BackupRestoreActivity.this, AppConstants.WRITE_STORAGE)) {
            EasyPermissions.requestPermissions(BackupRestoreActivity.this, getString(R.string.storage_xml), 200, AppConstants.WRITE_STORAGE);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user chose not to be asked again, only the app settings screen can grant it, so
        // that dialog opens.
        if (EasyPermissions.somePermissionPermanentlyDenied(BackupRestoreActivity.this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }
}
