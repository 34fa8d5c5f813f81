/*
 * Restores call-log or SMS records from an XML backup file the user picks, writing them back into
 * the system call log or the SMS provider. A boolean extra read at launch selects which of the two
 * flows the screen runs. Picking a file opens an input stream kept in a field and checks a
 * separate stream of the same file for the expected first record. The restore button then parses
 * the kept stream on an RxJava io thread, inserts each record not already present, and posts
 * progress to a dialog on the main thread. For SMS the app must hold the default SMS role before a
 * file can be chosen, and the cancel dialog or onDestroy stops a running task.
 */
package com.alvonor.callsmsbackup.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivityRestoreBinding;
import com.alvonor.callsmsbackup.databinding.DialogReqestSetDefaultAppBinding;
import com.alvonor.callsmsbackup.databinding.DialogRestoreProgressBinding;
import com.alvonor.callsmsbackup.databinding.DialogRestoreRequestBinding;
import com.alvonor.callsmsbackup.databinding.DialogStopProcessBinding;
import com.alvonor.callsmsbackup.model.CallModel;
import com.alvonor.callsmsbackup.model.SMSBackupModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener for the choose and restore buttons; the dialogs and the
 * background task all work through its fields.
 */
public class RestoreActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityRestoreBinding binding;
    /**
     * One launcher shared by both file pickers and the default-SMS requests; each launch passes
     * its own callback, which receives the returned ActivityResult. It is built in a field
     * initializer, so it exists before onCreate runs.
     */
    protected final BetterActivityResult<Intent, ActivityResult>
            activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Stream of the chosen backup, opened in a chooser callback and left unread until a restore
     * parses it on the io thread; the task closes it when it ends, and choosing another file
     * closes the old one first. Null means no file was chosen, which the restore button reports
     * with a toast.
     */
    InputStream inputStream;
    /**
     * Read once in onCreate; true selects the call-log flow everywhere else, false the SMS flow.
     */
    boolean isFromCallBackup = false;
    /**
     * Holds the running restore task so the cancel dialog can clear it and onDestroy can dispose
     * it.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Result of the last validation; a restore starts only while it is true, and the cancel dialog
     * resets it to false.
     */
    boolean isValidFile = false;
    /**
     * Progress state shared by the io loop, which increments counter after each record, and the
     * posted UI runnables, which read counter and derive percentage; both restore methods reset
     * them to zero first.
     */
    int percentage = 0;
    int counter = 0;
    /**
     * Progress dialog of the current restore, kept in a field so the cancel confirmation and the
     * completion callback can dismiss it.
     */
    Dialog dialogRestore;


    /**
     * Returns the text of the first child of the first descendant element named tag, searching the
     * whole subtree of element. Any failure, such as no such element (item(0) is null) or an
     * element with no children, is swallowed and yields the empty string, so a caller parsing a
     * number gets a NumberFormatException rather than a null.
     */
    private static String getValue(String tag, Element element) {
        String value = "";
        try {
            NodeList nodes = element.getElementsByTagName(tag).item(0).getChildNodes();
            Node node = nodes.item(0);
            value = node.getNodeValue();
        } catch (Exception w) {
        }
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore);
        AdConstants.loadBannerAd(RestoreActivity.this, binding.frmMainBannerView,binding.frmShimmer,binding.bannerView);
        // Defaults to false, so a launch without the extra runs the SMS flow.
        isFromCallBackup = getIntent().getBooleanExtra("isFromCallBackup", false);
        // The toolbar title depends on isFromCallBackup, so the extra must be read before this
        // call.
        setToolbar();
        Clicks();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.cardBack.setOnClickListener(v -> onBackPressed());
        if (isFromCallBackup) {
            binding.toolbar.txtTitle.setText("Restore Call Backup");
        } else {
            binding.toolbar.txtTitle.setText("Restore SMS Backup");
        }
    }

    private void Clicks() {
        binding.btnChooseFile.setOnClickListener(this);
        binding.btnRestore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Calls need no extra role before choosing a file. For SMS the app must be the default
            // SMS app, since only that app may write to the SMS provider; if it already is, the
            // chooser opens directly, otherwise a dialog asks to make it so.
            case R.id.btnChooseFile:
            {
                if (isFromCallBackup) {
                    openCallFileChooser();
                } else {
                    // From Android 10 the default SMS app is a role checked through RoleManager;
                    // if the role is not available on the device, the click does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = getSystemService(RoleManager.class);

                        if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                            if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                                openSMSFileChooser();
                            } else {
                                OpenRestoreRequestDialog();
                            }
                        }
                    } else {
                        // Before Android 10 the default app is compared by package name; an empty
                        // or null default package leaves the click with no effect.
                        String defaultApp = Telephony.Sms.getDefaultSmsPackage(this);
                        if (!TextUtils.isEmpty(defaultApp)) {
                            if (defaultApp.equals(getPackageName())) {
                                openSMSFileChooser();
                            } else {
                                OpenRestoreRequestDialog();
                            }
                        }

                    }
                }
                break;
            }
            case R.id.btnRestore:
            {
                // inputStream is non-null only after a file was picked; validity is checked inside
                // the restore methods, which show their progress dialog first and dismiss it again
                // when the file was not valid.
                if (inputStream != null) {
                    if (isFromCallBackup) {
                        RestoreCallBackup();
                    } else {
                        RestoreSMSBackup();
                    }
                } else {
                    Toast.makeText(this, "Please Choose File To Restore...", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Asks before switching the default SMS app; cancel just closes the dialog, OK starts the
     * request in SetDefaultMessenger, which opens the chooser once granted.
     */
    private void OpenRestoreRequestDialog() {
        Dialog dialog = new Dialog(this, R.style.dialogTheme);
        DialogRestoreRequestBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_restore_request, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SetDefaultMessenger();
            }
        });
    }

    /**
     * Runs the SMS restore: shows a progress dialog, then on the io scheduler parses the stored
     * stream, saves each message through saveSms and posts count and percentage updates to the UI
     * thread. When the task completes, the main thread dismisses the dialog, shows the restored
     * count and opens the dialog that finishes the activity.
     */
    private void RestoreSMSBackup() {
        percentage = 0;
        counter = 0;
        List<SMSBackupModel> smsBackupModelArrayList = new ArrayList<>();
        dialogRestore = new Dialog(RestoreActivity.this, R.style.dialogTheme);
        DialogRestoreProgressBinding waitingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_restore_progress, null, false);
        dialogRestore.setContentView(waitingBinding.getRoot());
        // Not cancellable by back or an outside touch, so the only way to stop is its cancel
        // button, which asks for confirmation first.
        dialogRestore.setCancelable(false);
        dialogRestore.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRestore.show();
        waitingBinding.ivSmsLoad.setVisibility(View.GONE);
        waitingBinding.callLottie.setVisibility(View.VISIBLE);
        if (isFromCallBackup) {
            waitingBinding.txtTitle.setText("Restoring Call Log..");
        } else {
            waitingBinding.txtTitle.setText("Restoring SMS..");
        }

        waitingBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCancelDialog();
            }
        });

        // Without a stream, or with one that failed validation, the dialog just shown is dismissed
        // again; only the invalid-file case shows a toast.
        if (inputStream != null) {

            if (isValidFile) {
                // fromCallable runs the lambda once on the io thread and emits its return value;
                // the false it returns only signals completion and is ignored by the subscriber.
                disposable.add(Observable.fromCallable(() -> {
                    // Parsing consumes the stored stream, and it is closed below, so one chosen
                    // file serves a single restore.
                    smsBackupModelArrayList.addAll(readSMSXMLFileToRestore());
                    // Records are written only while the READ_SMS permission is held; otherwise
                    // the list is parsed, nothing is saved and the completion toast reports 0.
                    if (EasyPermissions.hasPermissions(this, AppConstants.READ_SMS)) {
                        Log.d("TAG", "onClick: size " + smsBackupModelArrayList.size());
                        if (smsBackupModelArrayList.size() > 0) {
                            // Cancel and onDestroy dispose the task, which interrupts this io thread.
                            for (int i = 0; i < smsBackupModelArrayList.size() && !Thread.currentThread().isInterrupted(); i++) {

                                // A sent message goes back to the sent box, any other to the inbox.
                                saveSms(smsBackupModelArrayList.get(i), String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT).equals(smsBackupModelArrayList.get(i).getMsgType()) ? "sent" : "inbox");
                                // Counted after each save attempt, successful or not, since
                                // saveSms catches its own errors.
                                counter++;
                                // One runnable is posted per record; it reads counter when it
                                // runs, so it may show a larger count than the one at posting
                                // time.
                                runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {

                                        waitingBinding.txtTotal.setText("/" + smsBackupModelArrayList.size());
                                        waitingBinding.txtRunning.setText("" + counter);

                                        // Integer percentage rounded down: with 3 of 8 saved, 300
                                        // / 8 gives 37. The size is never zero here, as the loop
                                        // only runs when the list holds records.
                                        percentage = ((counter * 100) / smsBackupModelArrayList.size());
                                        waitingBinding.txtPercentage.setText(percentage + "%");
                                        waitingBinding.progressBar.setProgress(percentage);

                                    }
                                });

                            }
                        }
                    }
                    try {
                        // Closed whether or not any record was written, including after an
                        // interrupted loop.
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return false;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((aBoolean) -> {
                            // Runs on the main thread because of observeOn, so dialogs and toasts
                            // can be touched directly.
                            dialogRestore.dismiss();
                            Toast.makeText(RestoreActivity.this, "Total " + counter + (isFromCallBackup ? " Call Log" : " SMS") + " Restored Successfully", Toast.LENGTH_SHORT).show();
                            // After an SMS restore the set-default dialog follows, whose OK button
                            // finishes the activity.
                            if (!isFromCallBackup)
                                OpenSetDefaultAppDialog();
                        }));
            } else {
                Toast.makeText(this, "Please Choose File To Restore...", Toast.LENGTH_SHORT).show();
                dialogRestore.dismiss();
            }
        } else {
            dialogRestore.dismiss();
        }
    }

    /**
     * Confirms stopping a restore. Yes reports the records saved so far, shows the set-default
     * dialog in the SMS flow and clears the task; No closes only this dialog and the restore keeps
     * running behind it.
     */
    private void OpenCancelDialog() {
        Dialog dialog = new Dialog(RestoreActivity.this, R.style.dialogTheme);
        DialogStopProcessBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_stop_process, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        dialogBinding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFromCallBackup)
                    OpenSetDefaultAppDialog();
                dialog.dismiss();
                dialogRestore.dismiss();
                Toast.makeText(RestoreActivity.this, "Total " + counter + (isFromCallBackup ? " Call Log" : " SMS") + " Restored Successfully", Toast.LENGTH_SHORT).show();
                // clear() keeps the container usable for a later restore
                disposable.clear();
                // The restore has read the chosen stream, so the file is chosen again for another one.
                isValidFile = false;
                binding.txtFileName.setText("No File Selected");
            }
        });
        dialogBinding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Final dialog of the SMS flow; it cannot be cancelled, so the user must press OK, which
     * closes it and finishes the activity.
     */
    private void OpenSetDefaultAppDialog() {
        Dialog dialog = new Dialog(RestoreActivity.this, R.style.dialogTheme);
        DialogReqestSetDefaultAppBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_reqest_set_default_app, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        dialogBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Same flow as RestoreSMSBackup, but parses call-log records, writes them through saveCallLog,
     * requires the WRITE_CALL_LOG permission, and finishes the activity when the task completes.
     */
    private void RestoreCallBackup() {
        percentage = 0;
        counter = 0;
        List<CallModel> callModelList = new ArrayList<>();
        dialogRestore = new Dialog(RestoreActivity.this, R.style.dialogTheme);
        DialogRestoreProgressBinding waitingBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_restore_progress, null, false);
        dialogRestore.setContentView(waitingBinding.getRoot());
        dialogRestore.setCancelable(false);
        dialogRestore.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogRestore.show();
        waitingBinding.ivSmsLoad.setVisibility(View.GONE);
        waitingBinding.callLottie.setVisibility(View.VISIBLE);
        if (isFromCallBackup) {
            waitingBinding.txtTitle.setText("Restoring Call Log..");
        } else {
            waitingBinding.txtTitle.setText("Restoring SMS..");
        }

        waitingBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCancelDialog();
            }
        });

        if (inputStream != null) {
            if (isValidFile) {
                disposable.add(Observable.fromCallable(() -> {
                    callModelList.addAll(readCallXMLFileToRestore());
                    if (EasyPermissions.hasPermissions(this, AppConstants.WRITE_CALL_LOG)) {
                        Log.d("TAG", "onClick: size " + callModelList.size());
                        if (callModelList.size() > 0) {
                            // Cancel and onDestroy dispose the task, which interrupts this io thread.
                            for (int i = 0; i < callModelList.size() && !Thread.currentThread().isInterrupted(); i++) {
                                saveCallLog(callModelList.get(i));
                                counter++;
                                runOnUiThread(new Runnable() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void run() {

                                        // Call progress is shown in parentheses: with 3 of 8 saved
                                        // the views read " (3" and "/8 )".
                                        waitingBinding.txtTotal.setText("/" + callModelList.size() + " )");
                                        waitingBinding.txtRunning.setText(" (" + counter);

                                        // Rounded down as in the SMS flow; with 8 of 8 saved, 800
                                        // / 8 gives 100.
                                        percentage = ((counter * 100) / callModelList.size());
                                        waitingBinding.txtPercentage.setText(percentage + "%");
                                        waitingBinding.progressBar.setProgress(percentage);

                                    }
                                });

                            }
                        }
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return false;
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((aBoolean) -> {
                            // Runs on the main thread; in the call flow the activity finishes
                            // right after the toast.
                            dialogRestore.dismiss();
                            Toast.makeText(RestoreActivity.this, "Total " + counter + (isFromCallBackup ? " Call Log" : " SMS") + " Restored Successfully", Toast.LENGTH_SHORT).show();
                            if (!isFromCallBackup)
                                OpenSetDefaultAppDialog();
                            else
                                finish();
                        }));
            } else {
                dialogRestore.dismiss();
                Toast.makeText(this, "Please Choose File To Restore...", Toast.LENGTH_SHORT).show();
            }
        } else {
            dialogRestore.dismiss();
        }

    }

    /**
     * Parses the whole stored stream into a DOM and builds one CallModel per call-log element, in
     * document order, wherever it sits in the tree. Number and type are copied as text; time and
     * duration must parse as long and int. A failure reading or parsing the document is caught,
     * and the records read so far are returned, none if parsing itself failed.
     */
    public List<CallModel> readCallXMLFileToRestore() {

        List<CallModel> CallList = new ArrayList<>();
        try {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = db.parse(inputStream);
            // normalize merges adjacent text nodes, so the first child that getValue reads holds
            // an element's whole text.
            doc.getDocumentElement().normalize();
            NodeList callLogElements = doc.getElementsByTagName(AppConstants.CALL_LOG);

            for (int i = 0; i < callLogElements.getLength(); i++) {
                Node itemNode = callLogElements.item(i);
                CallModel callModel = null;
                if (itemNode.getNodeType() == Node.ELEMENT_NODE) {

                    callModel = new CallModel();
                    Element callLogElement = (Element) itemNode;

                    callModel.setPhoneNumber(getValue(AppConstants.NUMBER, callLogElement));
                    try {
                        // getValue gives "" for a missing tag, so a record lacking its time or
                        // duration fails here, as Long.parseLong("") throws NumberFormatException.
                        callModel.setTime(Long.parseLong(getValue(AppConstants.CALL_DAY_TIME, callLogElement)));
                        callModel.setDuration(Integer.parseInt(getValue(AppConstants.CALL_DURATION, callLogElement)));
                    } catch (NumberFormatException e) {
                        // A record without a time or duration is skipped; the rest are still read.
                        continue;
                    }
                    callModel.setType(getValue(AppConstants.CALL_TYPE, callLogElement));

                }
                CallList.add(callModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return CallList;
    }

    /**
     * SMS counterpart of readCallXMLFileToRestore: one SMSBackupModel per chat element, every
     * field copied as text except the time, which must parse as a long.
     */
    public List<SMSBackupModel> readSMSXMLFileToRestore() {

        List<SMSBackupModel> smsBackupModelList = new ArrayList<>();
        try {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = db.parse(inputStream);
            doc.getDocumentElement().normalize();
            NodeList chatElements = doc.getElementsByTagName(AppConstants.CHAT);
            for (int i = 0; i < chatElements.getLength(); i++) {
                Node itemNode = chatElements.item(i);
                SMSBackupModel smsBackupModel = null;
                if (itemNode.getNodeType() == Node.ELEMENT_NODE) {

                    smsBackupModel = new SMSBackupModel();
                    Element chatElement = (Element) itemNode;

                    smsBackupModel.setThreadId(getValue(AppConstants.THREAD_ID, chatElement));
                    smsBackupModel.setServiceCenter(getValue(AppConstants.SERVICE_CENTER, chatElement));
                    smsBackupModel.setAddress(getValue(AppConstants.ADDRESS, chatElement));
                    smsBackupModel.setSeen(getValue(AppConstants.SEEN, chatElement));
                    smsBackupModel.setPerson(getValue(AppConstants.PERSON, chatElement));
                    smsBackupModel.setMsgBody(getValue(AppConstants.MSG_BODY, chatElement));
                    try {
                        smsBackupModel.setMsgTime(Long.parseLong(getValue(AppConstants.MSG_TIME, chatElement)));
                    } catch (NumberFormatException e) {
                        // A record without a time is skipped; the rest are still read.
                        continue;
                    }
                    smsBackupModel.setMsgType(getValue(AppConstants.MSG_TYPE, chatElement));
                    smsBackupModel.setRead(getValue(AppConstants.READ, chatElement));
                    smsBackupModel.setStatus(getValue(AppConstants.STATUS, chatElement));

                }
                // Records skipped by continue never reach this line; the null check keeps out
                // nodes that were not elements.
                if (smsBackupModel != null)
                    smsBackupModelList.add(smsBackupModel);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return smsBackupModelList;
    }

    /**
     * Checks that the file at uri looks like a call backup, using its own stream so the stored one
     * stays unread. It passes when the document parses, holds at least one call-log element and
     * has a number element somewhere in the document; any exception, including the
     * NullPointerException from a null item(0), yields false. The local isValidFile shadows the
     * field, which the caller assigns.
     */
    private Boolean readCallXMLFileToValidate(Uri uri) throws FileNotFoundException {
        Boolean isValidFile = false;
        // openInputStream may throw FileNotFoundException before the try; the method declares it
        // and the chooser callback catches it as an IOException.
        InputStream inputStream = getContentResolver().openInputStream(uri);
        // This try-with-resources form closes the validation stream on every path.
        try (inputStream) {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = db.parse(inputStream);
            Element element = doc.getDocumentElement();
            element.normalize();
            NodeList callLogElements = doc.getElementsByTagName(AppConstants.CALL_LOG);
            // Runs exactly once, so only the first call-log element is examined; with none,
            // item(0) returns null and the type check throws.
            for (int i = 0; i < 1; i++) {
                Node item0 = callLogElements.item(0);
                if (item0.getNodeType() == Node.ELEMENT_NODE) {

                    NodeList phoneNumberNodes = element.getElementsByTagName(AppConstants.NUMBER);
                    Node phoneNumberNode = phoneNumberNodes.item(0);
                    // Throws when the file has no phone number
                    phoneNumberNode.getChildNodes();
                    isValidFile = true;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            isValidFile = false;
        }
        return isValidFile;
    }

    /**
     * Checks the file at uri as an SMS backup on a separate stream: the document must parse and
     * its first chat element must contain a thread-id element, otherwise an exception leads to
     * false.
     */
    private Boolean readSMSXMLFileToValidate(Uri uri) throws FileNotFoundException {
        Boolean isValidFile = false;
        InputStream inputStream = getContentResolver().openInputStream(uri);
        try (inputStream) {
            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = db.parse(inputStream);
            doc.getDocumentElement().normalize();
            NodeList chatElements = doc.getElementsByTagName(AppConstants.CHAT);
            for (int i = 0; i < 1; i++) {
                Node item0 = chatElements.item(0);
                if (item0.getNodeType() == Node.ELEMENT_NODE) {

                    Element firstChat = (Element) item0;
                    NodeList threadIdNodes = firstChat.getElementsByTagName(AppConstants.THREAD_ID);
                    Node threadIdNode = threadIdNodes.item(0);
                    // Throws when the first chat has no thread id
                    threadIdNode.getChildNodes();
                }
            }
            // Reached only if nothing above threw.
            isValidFile = true;

        } catch (Exception e) {
            e.printStackTrace();
            isValidFile = false;
        }
        return isValidFile;
    }

    /**
     * Inserts one call into the system call log unless a row with the same number, type, date and
     * duration already exists, so restoring the same backup twice adds nothing new; a call
     * matching an existing row on all four values is skipped.
     */
    public void saveCallLog(CallModel callModel) {

        try {

            Cursor existing;
            String[] colName = {"name", CallLog.Calls.NUMBER, CallLog.Calls.TYPE,
                    CallLog.Calls.DATE, CallLog.Calls.DURATION};
            String where = CallLog.Calls.NUMBER + "=?" + " AND " + CallLog.Calls.TYPE + "=?" +
                    " AND " + CallLog.Calls.DATE + "=?" + " AND  "
                    + "   " + CallLog.Calls.DURATION + "=?";
            String[] whereArgs = {String.valueOf(callModel.getPhoneNumber()), String.valueOf(callModel.getType()),
                    String.valueOf(callModel.getTime()), String.valueOf(callModel.getDuration())};

            // The four values are bound as strings through whereArgs, so the provider compares
            // them without building them into the SQL text.
            existing = getContentResolver().query(CallLog.Calls.CONTENT_URI, colName,
                    where, whereArgs, CallLog.Calls.DATE + " asc");

            if (existing != null) {
                if (existing.getCount() <= 0) {
                    ContentValues values = new ContentValues();
                    values.put(CallLog.Calls.NUMBER, callModel.getPhoneNumber());
                    values.put(CallLog.Calls.DURATION, callModel.getDuration());
                    values.put(CallLog.Calls.DATE, callModel.getTime());
                    values.put(CallLog.Calls.TYPE, callModel.getType());
                    getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);


                }
            } else {


                // With a null cursor no duplicate check is possible, and the record is inserted
                // anyway.
                ContentValues values = new ContentValues();
                values.put(CallLog.Calls.NUMBER, callModel.getPhoneNumber());
                values.put(CallLog.Calls.DURATION, callModel.getDuration());
                values.put(CallLog.Calls.DATE,
                        callModel.getTime());
                values.put(CallLog.Calls.TYPE, callModel.getType());
                getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);

            }
            if (existing != null) {
                existing.close();
            }

        } catch (Exception e) {
            // Runs on the io thread, so the toast is posted to the UI thread; the activity is then
            // finished, and its onDestroy disposes the running task.
            RestoreActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(RestoreActivity.this, e.getMessage() + "Unable to write", Toast.LENGTH_LONG).show();
                }
            });
            finish();

        }
    }


    /**
     * Inserts one message into the SMS provider unless one with the same address, body, date, type
     * and person exists; type picks the inbox or sent table for the insert. Writing works only
     * while the app is the default SMS app, and a null cursor skips the insert.
     */
    public void saveSms(SMSBackupModel smsModel, String type) {

        try {
            Cursor existing;
            Uri smsUri = Uri.parse("content://sms/");
            String colName[] = {
                    "_id", "thread_id", // 0, 1
                    "address", "body", "type", // 2, 3, 4
                    "date", // 5
                    "read", "status", "service_center", // 6, 7, 8
                    "person", //  9
                    "seen" //  10
            };
            String where = "address" + "=?" + " AND " + "body" + "=?" + " AND " + "date" + "=?" + " AND " +
                    "type" + "=?" +
                    " AND  " + "   " + "person" + "=?";
            String[] whereArgs = {String.valueOf(smsModel.getAddress()), smsModel.getMsgBody(),
                    String.valueOf(smsModel.getMsgTime()), String.valueOf(smsModel.getMsgType()),
                    String.valueOf(smsModel.getPerson())};
            existing = getContentResolver().query(smsUri, colName, where, whereArgs, "date asc");
            if (existing != null && existing.getCount() <= 0) {
                ContentValues values = new ContentValues();
                values.put("address", smsModel.getAddress());
                values.put("body", smsModel.getMsgBody());
                values.put("date", smsModel.getMsgTime());
                values.put("type", smsModel.getMsgType());
                values.put("person", smsModel.getPerson());
                values.put("seen", smsModel.getSeen());
                Uri sent = Telephony.Sms.Sent.CONTENT_URI;
                Uri inbox = Telephony.Sms.Inbox.CONTENT_URI;
                Uri uri = null;
                // Any value other than "inbox" goes to the sent box; RestoreSMSBackup passes only
                // these two strings.
                if (type.equals("inbox"))
                    uri = inbox;
                else
                    uri = sent;
                getContentResolver().insert(uri, values);

            }
            if (existing != null) {
                existing.close();
            }

        } catch (Exception e) {
                    // Errors are reported with a toast on the UI thread and the method returns, so
                    // the restore loop goes on with the next message.
                    RestoreActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(RestoreActivity.this, e.getMessage() + "No writes, something went wrong try again", Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    /**
     * Asks the system to make this app the default SMS app and opens the SMS chooser once it is.
     * From Android 10 a RoleManager request is launched, below that the change-default intent
     * naming this package. If the app already holds the role the chooser opens at once; a result
     * other than RESULT_OK, an unavailable role or an empty default package leaves the screen as
     * it is.
     */
    private void SetDefaultMessenger() {
        // Only used by the pre-Android 10 branch.
        String defaultApp = Telephony.Sms.getDefaultSmsPackage(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = getSystemService(RoleManager.class);

            if (roleManager.isRoleAvailable(RoleManager.ROLE_SMS)) {
                if (roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
                    openSMSFileChooser();
                } else {
                    Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
                    activityLauncher.launch(roleRequestIntent, result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            openSMSFileChooser();
                        }
                    });

                }
            }
        } else {
            if (!TextUtils.isEmpty(defaultApp)) {
                if (!defaultApp.equals(getPackageName())) {

                    Intent setSmsAppIntent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                    setSmsAppIntent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getPackageName());
                    activityLauncher.launch(setSmsAppIntent, result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            openSMSFileChooser();
                        }
                    });


                } else {
                    openSMSFileChooser();
                }

            }

        }
    }

    /**
     * Lets the user pick an XML file and, on return, replaces the stored stream with one for the
     * picked uri and validates the file as an SMS backup; the labels show the uri when valid.
     */
    public void openSMSFileChooser() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("text/xml");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooserIntent = Intent.createChooser(intent, "Choose Backup File");

        try {
            activityLauncher.launch(chooserIntent, result -> {
                // getData() is null when no file came back, such as a cancelled pick; the previous
                // selection then stays.
                if (result.getData() != null) {
                    Uri uri = result.getData().getData();
                    try {
                        // Closing the old stream first keeps a repeat pick from leaving it open.
                        if (this.inputStream != null) {
                            this.inputStream.close();
                        }
                        this.inputStream = getContentResolver().openInputStream(uri);
                        if (this.inputStream != null) {
                            // Validation opens a second stream, leaving this one at its start for
                            // the restore; an invalid result stops the restore even though the
                            // stream stays set.
                            isValidFile = readSMSXMLFileToValidate(uri);
                            if (isValidFile) {
                                binding.edtPdfName.setText(uri.toString());
                                binding.txtFileName.setText("Selected File");
                            } else {
                                binding.txtFileName.setText("No File Selected");
                                Toast.makeText(this, "Please select valid file", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (ActivityNotFoundException ex) {
            // Shown when launching the chooser throws ActivityNotFoundException.
            Toast.makeText(getApplicationContext(), "No suitable File Manager was found.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Call-log counterpart of openSMSFileChooser, validating the pick with
     * readCallXMLFileToValidate.
     */
    public void openCallFileChooser() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("text/xml");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooserIntent = Intent.createChooser(intent, "Choose Backup File");

        activityLauncher.launch(chooserIntent, result -> {
            if (result.getData() != null) {
                Uri uri = result.getData().getData();
                try {
                    if (this.inputStream != null) {
                        this.inputStream.close();
                    }
                    this.inputStream = getContentResolver().openInputStream(uri);
                    if (this.inputStream != null) {
                        isValidFile = readCallXMLFileToValidate(uri);
                        if (isValidFile) {
                            binding.edtPdfName.setText(uri.toString());
                            binding.txtFileName.setText("Selected File");
                        } else {
                            binding.txtFileName.setText("No File Selected");
                            Toast.makeText(this, "Please select valid file", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // dispose is final, unlike the clear used by the cancel dialog, so no task can be
            // added after this.
            disposable.dispose();
        }
    }
}
