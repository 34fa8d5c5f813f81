/*
 * Lets the user choose whether to export calls, SMS or both for one contact under a typed PDF
 * name, then reads the matching call-log and SMS rows and opens a viewer screen. onCreate reads
 * the contact from the intent and wires the cards, the export button and a watcher that shows the
 * button only once a name is typed. Export first checks the name and the call-log/SMS permissions;
 * the EasyPermissions callbacks lead back into ExportPDF once everything is granted. ExportPDF
 * shows a wait dialog and runs the provider queries on an io thread, filling two static lists. On
 * the main thread it then either shows a toast or launches the viewer, and the lists are cleared
 * again when the viewer returns.
 */
package com.alvonor.callsmsbackup.screens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivitySelectedContactDetailsSelectionBinding;
import com.alvonor.callsmsbackup.databinding.DialogStopProcessBinding;
import com.alvonor.callsmsbackup.databinding.DialogWaitBinding;
import com.alvonor.callsmsbackup.model.CallModel;
import com.alvonor.callsmsbackup.model.ContactModel;
import com.alvonor.callsmsbackup.model.MsgModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;
import com.alvonor.callsmsbackup.utils.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SelectedContactDetailsSelection extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    ActivitySelectedContactDetailsSelectionBinding binding;
    ContactModel contactModel;
    /**
     * Static, so both lists outlive this activity instance. Each export clears them under the
     * class lock before refilling them, and the viewer's result callback clears them again.
     */
    public static ArrayList<MsgModel> msgModelList = new ArrayList<>();
    public static ArrayList<CallModel> callLogDetailsList = new ArrayList<>();
    /**
     * Registered from a field initializer, so registration happens while the activity is
     * constructed, before onCreate runs.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher =  BetterActivityResult.registerActivityForResult(this);
    /**
     * Defaults to CALLS_SMS, so exporting without tapping a card reads both calls and SMS. onClick
     * writes it and the background callable reads it.
     */
    int DetailType = AppConstants.CALLS_SMS;
    /**
     * Holds the running export. OpenCancelDialog clears it to stop the export and onDestroy
     * disposes it.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selected_contact_details_selection);
        AdConstants.loadBannerAd(SelectedContactDetailsSelection.this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        // Stored under the key "ContactModel". setToolbar and both queries dereference it, so the
        // launching intent must carry it.
        contactModel = getIntent().getParcelableExtra("ContactModel");
        setToolbar();
        Clicks();
        binding.edtPdfName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Trimming keeps the export button hidden for a name made only of spaces.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.btnExport.setVisibility(View.VISIBLE);
                } else {
                    binding.btnExport.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        // The action bar title is blanked because the contact name is shown in the toolbar's own
        // txtTitle view instead.
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText(contactModel.getName());
    }

    /**
     * Gives the first card and txt1 the active background, orange stroke and orange text, and
     * resets the other two cards and labels. Callers must pass the tapped card first and its own
     * label as txt1.
     */
    private void setCardSelection(MaterialCardView selectedCard, MaterialCardView card2, MaterialCardView card3, TextView txt1, TextView txt2, TextView txt3) {
        selectedCard.setCardBackgroundColor(ContextCompat.getColor(SelectedContactDetailsSelection.this, R.color.card_active));
        selectedCard.setStrokeColor(ContextCompat.getColor(SelectedContactDetailsSelection.this, R.color.card_orange));
        // MaterialCardView stroke width is in pixels, so the active card gets a 1 px border and
        // the others get none.
        selectedCard.setStrokeWidth(1);

        card2.setCardBackgroundColor(ContextCompat.getColor(SelectedContactDetailsSelection.this, R.color.white));
        card2.setStrokeWidth(0);
        card3.setCardBackgroundColor(ContextCompat.getColor(SelectedContactDetailsSelection.this, R.color.white));
        card3.setStrokeWidth(0);

        txt1.setTextColor(ContextCompat.getColor(SelectedContactDetailsSelection.this, R.color.card_orange));
        txt2.setTextColor(ContextCompat.getColor(SelectedContactDetailsSelection.this, R.color.font1));
        txt3.setTextColor(ContextCompat.getColor(SelectedContactDetailsSelection.this, R.color.font1));
    }

    private void Clicks() {
        binding.llCallSMS.setOnClickListener(this);
        binding.llCalls.setOnClickListener(this);
        binding.llSMS.setOnClickListener(this);
        binding.btnExport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each card case updates DetailType and the card styling together, so the highlighted card
        // always matches what the export will read.
        switch (view.getId()) {
            case R.id.cardBack:
                onBackPressed();
                break;
            case R.id.llCallSMS:
                DetailType = AppConstants.CALLS_SMS;
                setCardSelection(binding.llCallSMS, binding.llCalls, binding.llSMS, binding.txtCallLogSMS, binding.txtCallLog, binding.txtSMS);
                break;
            case R.id.llCalls:
                DetailType = AppConstants.CALLS;
                setCardSelection(binding.llCalls, binding.llCallSMS, binding.llSMS, binding.txtCallLog, binding.txtCallLogSMS, binding.txtSMS);
                break;
            case R.id.llSMS:
                DetailType = AppConstants.SMS;
                setCardSelection(binding.llSMS, binding.llCalls, binding.llCallSMS, binding.txtSMS, binding.txtCallLogSMS, binding.txtCallLog);
                break;
            case R.id.btnExport:
                // The name is checked again here even though the watcher already hides the button
                // for an empty name.
                if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                    if (EasyPermissions.hasPermissions(SelectedContactDetailsSelection.this, AppConstants.CALL_LOG_SMS)) {
                        ExportPDF();
                    } else {
                        // Request code 100. The result comes back through
                        // onRequestPermissionsResult into onPermissionsGranted or
                        // onPermissionsDenied, and the granted path calls ExportPDF itself.
                        EasyPermissions.requestPermissions(SelectedContactDetailsSelection.this, getString(R.string.call_log), 100, AppConstants.CALL_LOG_SMS);
                    }
                } else {
                    binding.edtPdfName.setError("Enter Pdf file name.!");
                }
                break;
        }
    }

    private void ExportPDF() {
        // The wait dialog cannot be cancelled, so it closes only on completion, through the cancel
        // confirmation, or when the subscription is disposed.
        Dialog dialog = new Dialog(SelectedContactDetailsSelection.this, R.style.dialogTheme);
        // This local binding shadows the activity field, which is why the subscriber below reads
        // the file name through SelectedContactDetailsSelection.this.binding.
        DialogWaitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(SelectedContactDetailsSelection.this), R.layout.dialog_wait, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        binding.callLottie.setVisibility(View.GONE);
        Glide.with(SelectedContactDetailsSelection.this)
                .load(R.drawable.sms_loading)
                .into(binding.ivSmsLoad);

        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenCancelDialog(dialog);
            }
        });

        // The callable's return value carries no data. Its results travel through the static
        // lists, which the main-thread subscriber reads after the io work finishes.
        disposable.add(Observable.fromCallable(() -> {
                    // The lock makes a new export wait until a cancelled one has stopped.
                    synchronized (SelectedContactDetailsSelection.class) {
                        msgModelList.clear();
                        callLogDetailsList.clear();

                        // DetailType is read when the callable runs on the io thread. With
                        // CALLS_SMS the call query runs first, so its dash stripping of the
                        // contact number also affects the SMS query.
                        if (DetailType == AppConstants.CALLS_SMS) {
                            getCallDetails(contactModel);
                            GetAllMsgFromAddress(contactModel);
                        } else if (DetailType == AppConstants.CALLS) {
                            getCallDetails(contactModel);
                        } else if (DetailType == AppConstants.SMS) {
                            GetAllMsgFromAddress(contactModel);
                        }
                    }
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A task dropped at destroy still closes its wait dialog.
                .doOnDispose(dialog::dismiss)
                .subscribe(result -> {
                    dialog.dismiss();
                    // With, for example, 0 messages and 3 calls the viewer still opens. Only when
                    // both lists are empty is the toast shown instead.
                    if (msgModelList.size() > 0 || callLogDetailsList.size() > 0) {
                        // The viewer is launched only from the listener's BackScreen callback, so
                        // navigation waits for whatever MainScreen.BackPressedAd does first.
                        MainScreen.BackPressedAd(SelectedContactDetailsSelection.this, new adBackScreenListener() {
                            @Override
                            public void BackScreen() {
                                // The name is read at launch time and not trimmed, so leading or
                                // trailing spaces reach the viewer.
                                String fileName = SelectedContactDetailsSelection.this.binding.edtPdfName.getText().toString();
                                Intent intent = new Intent(SelectedContactDetailsSelection.this, SelectedContactViewerActivity.class);
                                intent.putExtra("fileName", fileName);
                                intent.putExtra("contactModel", contactModel);
                                intent.putExtra("DetailsType", DetailType);
                                // The result callback ignores the result code and empties both
                                // lists whenever the viewer returns.
                                SelectedContactDetailsSelection.this.activityLauncher.launch(intent, activityResult -> {
                                    callLogDetailsList.clear();
                                    msgModelList.clear();
                                });
                            }
                        });
                    } else {
                        Toast.makeText(SelectedContactDetailsSelection.this, "No Data Found..!", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Shows a second, non-cancelable confirmation over the wait dialog. Yes stops the export and
     * closes both dialogs; No closes only the confirmation and lets the export continue.
     */
    private void OpenCancelDialog(Dialog waitDialog) {
        Dialog dialog = new Dialog(SelectedContactDetailsSelection.this, R.style.dialogTheme);
        DialogStopProcessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(SelectedContactDetailsSelection.this), R.layout.dialog_stop_process, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() keeps the container usable for later exports
                disposable.clear();
                dialog.dismiss();
                waitDialog.dismiss();
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @SuppressLint("Range")
    private void GetAllMsgFromAddress(ContactModel contact) {
        Uri uri = Uri.parse("content://sms/");
        ContentResolver contentResolver = getContentResolver();
        // Spaces are removed but dashes are not, so in SMS-only mode a dash stays in every query
        // argument.
        String phoneNumber = contact.getPhoneNumber().replace(" ", "");
        // The suffix is cut from the number without spaces. For "+91 98765 43210" it is
        // "9876543210"; a number of 10 chars or fewer is used whole.
        String lastTenDigits = phoneNumber.length() > 10 ? phoneNumber.substring(phoneNumber.length() - 10) : phoneNumber;

        String number = contact.getPhoneNumber().replace(" ", "");
        // Matches the stored address exactly against four forms. For "98765 43210" the arguments
        // are "9876543210", "+919876543210", "919876543210" and "9876543210", so an address saved
        // in any other format is not found.
        String WHERE_CONDITION = "address=?"
                + " OR " + "address=?"
                + " OR " + "address=?"
                + " OR " + "address=?";
        String[] whereArgs = {number, "+91" + number, "91" + number, lastTenDigits};

        // Messages come back oldest first, while the call query below sorts newest first.
        Cursor cursor = contentResolver.query(uri, new String[]{"address", "body", "date", "type"}, WHERE_CONDITION, whereArgs, "date asc");

        // The cursor is used without a null check and is closed only after the loop, including
        // when the loop stops early on interruption.
        if (cursor.getCount() > 0) {
            // A cancelled export interrupts this thread and stops the loop.
            while (!Thread.currentThread().isInterrupted() && cursor.moveToNext()) {
                String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));

                String folderName;
                // An inbox message is credited to the contact's name. Sent messages and every
                // other type, such as drafts, are credited to "Me", and the non-sent others are
                // foldered as "Other".
                if (type == Telephony.Sms.MESSAGE_TYPE_INBOX) {
                    folderName = "inbox";
                } else if (type != Telephony.Sms.MESSAGE_TYPE_SENT) {
                    folderName = "Other";
                } else {
                    folderName = "sent";
                }
                msgModelList.add(new MsgModel(folderName.equals("inbox") ? contact.getName() : "Me", body, date, folderName));

            }
        }
        Log.d("TAG", "GetAllMsgFromAddress: " + msgModelList.size());
        cursor.close();
    }

    @SuppressLint("Range")
    private void getCallDetails(ContactModel contact) {
        String typeLabel;
        // This rewrites the number on the shared contactModel itself, so the stripped number
        // persists into later exports and into the extra passed to the viewer.
        if (contact.getPhoneNumber().contains("-")) {
            contact.setPhoneNumber(contact.getPhoneNumber().replace("-", ""));
        }
        String phoneNumber = contact.getPhoneNumber().replace(" ", "");
        // Same suffix rule as the SMS query: the last ten characters of the space-free number, or
        // the whole number when it has ten characters or fewer.
        String lastTenDigits = phoneNumber.length() > 10 ? phoneNumber.substring(phoneNumber.length() - 10) : phoneNumber;

        String number = contact.getPhoneNumber().replace(" ", "");
        String WHERE_CONDITION = CallLog.Calls.NUMBER + " = ?"
                + " OR " + CallLog.Calls.NUMBER + " = ?"
                + " OR " + CallLog.Calls.NUMBER + " = ?"
                + " OR " + CallLog.Calls.NUMBER + " = ?";
        // Same four exact-match forms as the SMS query, but built after dashes were removed.
        String[] whereArgs = {number, "+91" + number, "91" + number, lastTenDigits};

        Log.d("TAG", "getCallDetails: Call" + contact.getId());

        // Only number, type, date, duration and cached name are fetched, newest call first.
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME}, WHERE_CONDITION, whereArgs, CallLog.Calls.DATE + " DESC");

        if (cursor.getCount() > 0) {
            while (!Thread.currentThread().isInterrupted() && cursor.moveToNext()) {
                // Column indexes are looked up again for each row. They do not change between
                // rows.
                int numberColumn = cursor.getColumnIndex(CallLog.Calls.NUMBER);
                int typeColumn = cursor.getColumnIndex(CallLog.Calls.TYPE);
                int dateColumn = cursor.getColumnIndex(CallLog.Calls.DATE);
                int durationColumn = cursor.getColumnIndex(CallLog.Calls.DURATION);
                int cachedNameColumn = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME);

                String callNumber = cursor.getString(numberColumn);
                String callType = cursor.getString(typeColumn);
                // Date and duration are read as strings and parsed, so a null or non-numeric value
                // throws NumberFormatException out of the callable.
                long callDate = Long.parseLong(cursor.getString(dateColumn));

                long callDuration = Long.parseLong(cursor.getString(durationColumn));
                String cachedName = cursor.getString(cachedNameColumn);
                // Unknown call types get an empty label, as in the general call log report.
                switch (Integer.parseInt(callType)) {
                    case CallLog.Calls.INCOMING_TYPE:
                        typeLabel = "Received";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        typeLabel = "Dialed";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        typeLabel = "Missed";
                        break;
                    case CallLog.Calls.REJECTED_TYPE:
                        typeLabel = "Rejected";
                        break;
                    default:
                        typeLabel = "";
                        break;
                }
                Log.d("TAG", "---------------- ");
                Log.d("TAG", "Name: " + cachedName);
                Log.d("TAG", "Phone Number: " + callNumber);
                Log.d("TAG", "Call Duration: " + callDuration);
                Log.d("TAG", "Call Type: " + typeLabel);

                // A call without a cached name is listed under its number. The duration in seconds
                // is narrowed to int.
                callLogDetailsList.add(new CallModel(TextUtils.isEmpty(cachedName) ? callNumber : cachedName, callNumber, callDate, (int) callDuration, typeLabel));
            }
        }
        cursor.close();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The callback can fire when only part of the set was granted, so the whole set is checked
        // again before exporting. Otherwise the permissions are requested again, unless the
        // missing ones are permanently denied; onPermissionsDenied then offers the settings.
        if (EasyPermissions.hasPermissions(SelectedContactDetailsSelection.this, AppConstants.CALL_LOG_SMS)) {
            if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                ExportPDF();
            } else {
                binding.edtPdfName.setError("Enter Pdf file name.!");
            }
        } else if (EasyPermissions.somePermissionDenied(SelectedContactDetailsSelection.this, AppConstants.CALL_LOG_SMS)) {
            EasyPermissions.requestPermissions(SelectedContactDetailsSelection.this, getString(R.string.call_log_sms), 100, AppConstants.CALL_LOG_SMS);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // perms lists only the denied permissions. The settings dialog appears only if one of them
        // was permanently denied; otherwise nothing happens until the next export tap.
        if (EasyPermissions.somePermissionPermanentlyDenied(SelectedContactDetailsSelection.this, perms)) {
            new AppSettingsDialog.Builder(SelectedContactDetailsSelection.this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions needs the raw result to decide between onPermissionsGranted and
        // onPermissionsDenied for this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, SelectedContactDetailsSelection.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a running export and, through doOnDispose, dismisses its wait dialog.
        // After this the container rejects any further work added to it.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
