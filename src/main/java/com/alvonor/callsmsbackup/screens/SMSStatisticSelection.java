/*
 * Lets the user pick a start day, an end day and a PDF name, then counts sent and received SMS per
 * day from the SMS content provider and opens SMSStatisticViewerActivity. Date picks go through
 * CheckStartDates and CheckEndDates, which keep start no later than end and refresh the labels.
 * Export needs READ_SMS. With it, ExportPDF shows a blocking wait dialog and runs getSMSDetails on
 * an RxJava io thread, then on the main thread shows an ad and launches the viewer. Per-day
 * results go into the static smsStatisticModelList; the totals and chosen range are sent as
 * extras.
 */
package com.alvonor.callsmsbackup.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivitySmsstatisticSelectionBinding;
import com.alvonor.callsmsbackup.databinding.DialogStopProcessBinding;
import com.alvonor.callsmsbackup.databinding.DialogWaitBinding;
import com.alvonor.callsmsbackup.model.SMSStatisticModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;
import com.alvonor.callsmsbackup.utils.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SMSStatisticSelection extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    ActivitySmsstatisticSelectionBinding binding;
    /**
     * Created with the activity. Its launch callback is where the shared list is emptied after the
     * viewer returns.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Holds the running count. clear() in the cancel dialog disposes it but still allows later
     * adds, while dispose() in onDestroy also refuses any later ones.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Public and static, so it outlives this instance. It is rebuilt at the start of each count
     * and emptied when the viewer returns a result.
     */
    public static ArrayList<SMSStatisticModel> smsStatisticModelList = new ArrayList<>();
    Calendar startCalendar, endCalendar;
    /**
     * Written by getSMSDetails on the io thread and read on the main thread after the count
     * completes, when they go out as extras.
     */
    int totalSendSMS = 0, totalReceivedSMS = 0;
    /**
     * Start of the first and last day as picked, not the bounds the count loop actually uses.
     */
    long startDate = 0, endDate = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SMSStatisticSelection.this, R.layout.activity_smsstatistic_selection);

        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        setToolbar();
        setCalender();
        Clicks();

        binding.edtPdfName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only names count as empty, so typing only spaces keeps the export
                // button hidden.
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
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
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("SMS Statistic");
        binding.toolbar.cardBack.setOnClickListener(view -> onBackPressed());
    }

    // Both dates start at today's midnight.
    private void setCalender() {
        startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(System.currentTimeMillis());
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);

        endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(System.currentTimeMillis());
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);

        // With both dates equal, neither clamp changes anything; the calls just fill the two
        // labels.
        CheckStartDates();
        CheckEndDates();
    }

    private void CheckStartDates() {
        // Example: end is the 5th and start is picked as the 8th, so start becomes the 5th.
        // CheckEndDates does the mirror case, so a pick never leaves an inverted range.
        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            startCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }

        binding.txtStartDate.setText(AppConstants.simpleDateFormat.format(startCalendar.getTimeInMillis()));
    }

    private void CheckEndDates() {
        if (endCalendar.getTimeInMillis() < startCalendar.getTimeInMillis()) {
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        }

        binding.txtEndDate.setText(AppConstants.simpleDateFormat.format(endCalendar.getTimeInMillis()));
    }

    private void Clicks() {
        binding.llStartDate.setOnClickListener(this);
        binding.llEndDate.setOnClickListener(this);
        binding.btnExport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llStartDate:
                DatePickerDialog startDateDialog = new DatePickerDialog(SMSStatisticSelection.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        startCalendar.set(Calendar.YEAR, year);
                        // DatePicker months are zero-based like Calendar's, so the value is set
                        // unchanged.
                        startCalendar.set(Calendar.MONTH, (month));
                        startCalendar.set(Calendar.DATE, dayOfMonth);
                        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        startCalendar.set(Calendar.MINUTE, 0);
                        startCalendar.set(Calendar.SECOND, 0);
                        CheckStartDates();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                // Future days cannot be picked. The end dialog uses the same limit.
                startDateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                startDateDialog.show();
                break;
            case R.id.llEndDate:
                DatePickerDialog endDateDialog = new DatePickerDialog(SMSStatisticSelection.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endCalendar.set(Calendar.YEAR, year);
                        endCalendar.set(Calendar.MONTH, (month));
                        endCalendar.set(Calendar.DATE, dayOfMonth);
                        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        endCalendar.set(Calendar.MINUTE, 0);
                        endCalendar.set(Calendar.SECOND, 0);
                        CheckEndDates();
                    }
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));
                endDateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                endDateDialog.show();
                break;
            case R.id.btnExport:
                if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                    // Code 100 routes the answer through onRequestPermissionsResult to
                    // onPermissionsGranted, which re-checks the name before exporting.
                    if (!EasyPermissions.hasPermissions(SMSStatisticSelection.this, AppConstants.READ_SMS)) {
                        EasyPermissions.requestPermissions(SMSStatisticSelection.this, getString(R.string.sms_msg), 100, AppConstants.READ_SMS);
                    } else {
                        ExportPDF();
                    }
                } else {
                    binding.edtPdfName.setError("Enter Pdf file name.!");
                }
                break;
        }
    }

    private void ExportPDF() {
        Dialog dialog = new Dialog(SMSStatisticSelection.this, R.style.dialogTheme);
        // This local binding shadows the activity's field, which is why the result callback below
        // reaches the name field through SMSStatisticSelection.this.binding.
        DialogWaitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(SMSStatisticSelection.this), R.layout.dialog_wait, null, false);
        dialog.setContentView(binding.getRoot());
        // Back and outside touches do not close it. Before the count completes, the only way out
        // is the cancel button and its confirm dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        binding.callLottie.setVisibility(View.GONE);
        binding.btnCancel.setVisibility(View.VISIBLE);
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenCancelDialog(dialog);
            }
        });
        Glide.with(SMSStatisticSelection.this).load(R.drawable.sms_loading).into(binding.ivSmsLoad);

        // The count runs on an io thread. The returned false exists only to be emitted and is
        // never read.
        disposable.add(Observable.fromCallable(() -> {
                    getSMSDetails();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The wait dialog is dismissed before the list is checked, whether or not
                    // anything was found.
                    dialog.dismiss();
                    if (smsStatisticModelList.size() > 0) {
                        // The viewer opens only once MainScreen.BackPressedAd calls back. Its
                        // result callback empties the shared list when the viewer returns.
                        MainScreen.BackPressedAd(SMSStatisticSelection.this, new adBackScreenListener() {
                            @Override
                            public void BackScreen() {
                                String pdfName = SMSStatisticSelection.this.binding.edtPdfName.getText().toString();
                                Intent intent = new Intent(SMSStatisticSelection.this, SMSStatisticViewerActivity.class);
                                intent.putExtra("startDate", startDate);
                                intent.putExtra("endDate", endDate);
                                intent.putExtra("fileName", pdfName);
                                intent.putExtra("totalSendSMS", totalSendSMS);
                                intent.putExtra("totalReceivedSMS", totalReceivedSMS);
                                activityLauncher.launch(intent, result -> {
                                    smsStatisticModelList.clear();
                                });
                            }
                        });
                    } else {
                        Toast.makeText(SMSStatisticSelection.this, "No Data Found..!", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    private void OpenCancelDialog(Dialog mainDialog) {
        Dialog dialog = new Dialog(SMSStatisticSelection.this, R.style.dialogTheme);
        DialogStopProcessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(SMSStatisticSelection.this), R.layout.dialog_stop_process, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() disposes the subscription, so its result callback does not run and the
                // viewer is not opened. The disposable can still take the next export.
                disposable.clear();
                dialog.dismiss();
                mainDialog.dismiss();
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void getSMSDetails() {
        // List and totals are reset first, so a repeated run does not add onto older counts.
        smsStatisticModelList.clear();

        totalSendSMS = 0;
        totalReceivedSMS = 0;

        // Local calendars shadow the fields, so the loop can step a copy forward without moving
        // the picked dates.
        Calendar startCalendar = Calendar.getInstance();
        // The loop bounds are AppConstants.StartGetDate and EndGetDate applied to the picked start
        // and end days.
        startCalendar.setTimeInMillis(AppConstants.StartGetDate(this.startCalendar.getTimeInMillis()));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(AppConstants.EndGetDate(this.endCalendar.getTimeInMillis()));

        startDate = this.startCalendar.getTimeInMillis();
        endDate = this.endCalendar.getTimeInMillis();

        Uri smsUri = Uri.parse("content://sms/");

        // one model per day that has at least one message
        while (startCalendar.getTimeInMillis() <= endCalendar.getTimeInMillis()) {
            SMSStatisticModel smsStatisticModel = new SMSStatisticModel();
            smsStatisticModel.setDate(startCalendar.getTimeInMillis());

            // dayEnd is the next day's start, which also becomes the next iteration's dayStart.
            String dayStart = String.valueOf(startCalendar.getTimeInMillis());
            startCalendar.add(Calendar.DATE, 1);
            String dayEnd = String.valueOf(startCalendar.getTimeInMillis());

            // type 2 is sent, type 1 is received (inbox)
            Cursor sendCursor = this.getContentResolver().query(smsUri, new String[]{"date"}, "date BETWEEN ? AND ? AND type = ?", new String[]{dayStart, dayEnd, "2"}, null);
            smsStatisticModel.setTotalSendSMS(sendCursor.getCount());
            sendCursor.close();

            Cursor receivedCursor = this.getContentResolver().query(smsUri, new String[]{"date"}, "date BETWEEN ? AND ? AND type = ?", new String[]{dayStart, dayEnd, "1"}, null);
            smsStatisticModel.setTotalReceivedSMS(receivedCursor.getCount());
            receivedCursor.close();

            // Totals sum over every day, including days that are then left out of the list.
            totalSendSMS += smsStatisticModel.getTotalSendSMS();
            totalReceivedSMS += smsStatisticModel.getTotalReceivedSMS();

            if (smsStatisticModel.getTotalSendSMS() != 0 || smsStatisticModel.getTotalReceivedSMS() != 0) {
                smsStatisticModelList.add(smsStatisticModel);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.hasPermissions(this, AppConstants.READ_SMS)) {
            // The name is checked again because it may have been cleared while the permission
            // dialog was open.
            if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                ExportPDF();
            } else {
                binding.edtPdfName.setError("Enter Pdf file name.!");
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.sms_msg), 100, AppConstants.READ_SMS);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog. An ordinary denial lets the user tap
        // export again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // dispose() ends any running subscription, so its callback cannot touch this finished
            // activity's views or start the viewer.
            disposable.dispose();
        }
    }
}
