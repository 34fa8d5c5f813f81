/*
 * Lets the user pick a day range and a PDF name, then counts call-log entries per day in that
 * range and passes the results to a viewer screen. The date rows open pickers whose choices are
 * kept at midnight and clamped so the start never passes the end. The export button shows only
 * while the name is non-blank and asks for call-log read permission before exporting. ExportPDF
 * runs getCallDetails on an I/O thread behind a wait dialog, filling the static per-day list and
 * the total fields; on the main thread it then shows a toast for no data or, once
 * MainScreen.BackPressedAd calls back, launches CallStatisticViewerActivity with the totals as
 * extras. Cancelling or destroying the screen disposes the task, which stops the day loop and
 * closes the dialog.
 */
package com.alvonor.callsmsbackup.screens;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import com.alvonor.callsmsbackup.databinding.ActivityCallStatisticsSelectionBinding;
import com.alvonor.callsmsbackup.databinding.DialogStopProcessBinding;
import com.alvonor.callsmsbackup.databinding.DialogWaitBinding;
import com.alvonor.callsmsbackup.model.CallStatisticModel;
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

public class CallStatisticsSelection extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    ActivityCallStatisticsSelectionBinding binding;
    /**
     * Created while the activity object is constructed, so it already exists by the time onCreate
     * runs and the viewer is launched.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Per-day results of the last export, holding only days with at least one counted call. It is
     * static, so every instance shares one list; it is also the lock in ExportPDF, and it is
     * emptied when the viewer screen returns.
     */
    public static ArrayList<CallStatisticModel> callStatisticModelList = new ArrayList<>();
    /**
     * Chosen start and end days, each at midnight of the picked date; getCallDetails reads them
     * from the worker thread.
     */
    Calendar startCalendar, endCalendar;
    /**
     * Range-wide call counts, reset and filled by getCallDetails on the worker thread and read on
     * the main thread when the viewer intent is built.
     */
    int totalDialed = 0, totalReceived = 0, totalMissed = 0, totalRejected = 0;
    /**
     * Summed DURATION values of outgoing and of incoming calls over the whole range, not per day.
     */
    long dialedDuration = 0, receivedDuration = 0;
    /**
     * Millisecond values of the two chosen calendars, copied at the start of getCallDetails and
     * sent as the viewer's startDate and endDate extras.
     */
    long startDate = 0, endDate = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(CallStatisticsSelection.this, R.layout.activity_call_statistics_selection);

        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer,binding.bannerView);
        setToolbar();
        setCalender();
        Clicks();

        // Shows the export button only while the trimmed name has text, so a name of spaces alone
        // keeps it hidden.
        binding.edtPdfName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
        binding.toolbar.txtTitle.setText("Call Statistic");
        binding.toolbar.cardBack.setOnClickListener(view -> onBackPressed());
    }

    /**
     * Both calendars start at today's midnight, so the default range is the current day; the two
     * Check calls then fill the date labels.
     */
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

        CheckStartDates();
        CheckEndDates();

        Log.d("TAG", "setCalender: " + AppConstants.formatter.format(startCalendar.getTimeInMillis()) + " || endCalender " + AppConstants.formatter.format(endCalendar.getTimeInMillis()));
    }

    /**
     * Pulls the start back to the end when it lies after it, then shows it. For example, a start
     * on day 10 and an end on day 5 sets the start to day 5, so a late start pick is corrected
     * instead of the end being moved.
     */
    private void CheckStartDates() {
        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            startCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }

        binding.txtStartDate.setText(AppConstants.simpleDateFormat.format(startCalendar.getTimeInMillis()));
    }

    /**
     * Mirror of CheckStartDates: an end earlier than the start is moved up to the start. Picking
     * day 3 as the end with the start on day 8 gives a one-day range on day 8.
     */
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
                DatePickerDialog startDateDialog = new DatePickerDialog(CallStatisticsSelection.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so they are stored
                        // unchanged; the time is reset to midnight to match the default day
                        // boundary.
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, (month));
                        startCalendar.set(Calendar.DATE, dayOfMonth);
                        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        startCalendar.set(Calendar.MINUTE, 0);
                        startCalendar.set(Calendar.SECOND, 0);
                        CheckStartDates();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                // Days after today cannot be picked; the end picker has the same limit.
                startDateDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                startDateDialog.show();
                break;
            case R.id.llEndDate:
                DatePickerDialog endDateDialog = new DatePickerDialog(CallStatisticsSelection.this, new DatePickerDialog.OnDateSetListener() {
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
                // The name is checked again here. Without the permission a request is sent, and
                // onPermissionsGranted resumes the export once it is granted.
                if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                    if (!EasyPermissions.hasPermissions(CallStatisticsSelection.this, AppConstants.READ_CALL_LOG)) {
                        EasyPermissions.requestPermissions(CallStatisticsSelection.this, getString(R.string.call_log), 100, AppConstants.READ_CALL_LOG);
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
        Dialog dialog = new Dialog(CallStatisticsSelection.this, R.style.dialogTheme);
        // This local binding shadows the activity's binding field, so the viewer launch below has
        // to reach the name field through CallStatisticsSelection.this.binding.
        DialogWaitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(CallStatisticsSelection.this), R.layout.dialog_wait, null, false);
        dialog.setContentView(binding.getRoot());
        // Back presses and outside touches do not close the dialog. It closes on completion, on a
        // confirmed cancel, or on disposal.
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
        Glide.with(CallStatisticsSelection.this).load(R.drawable.sms_loading).into(binding.ivSmsLoad);

        disposable.add(Observable.fromCallable(() -> {
                    // The lock makes a new export wait until a cancelled one has stopped.
                    synchronized (callStatisticModelList) {
                        getCallDetails();
                    }
                    // The returned value is unused; the Callable returns a non-null value so the
                    // Observable emits one item and subscribe runs.
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A task dropped at destroy still closes its wait dialog.
                .doOnDispose(dialog::dismiss)
                .subscribe(response -> {
                    dialog.dismiss();
                    // An empty list means no day in the range had an outgoing, incoming, missed or
                    // rejected call, so only a toast is shown and nothing is launched.
                    if (callStatisticModelList.size() > 0) {
                        MainScreen.BackPressedAd(CallStatisticsSelection.this, new adBackScreenListener() {
                            @Override
                            public void BackScreen() {
                                // The name is read when the ad callback fires, untrimmed, so edits
                                // made while the task ran are included.
                                String pdfName = CallStatisticsSelection.this.binding.edtPdfName.getText().toString();
                                Intent intent = new Intent(CallStatisticsSelection.this, CallStatisticViewerActivity.class);
                                intent.putExtra("startDate", startDate);
                                intent.putExtra("endDate", endDate);
                                intent.putExtra("fileName", pdfName);
                                intent.putExtra("totalDialed", totalDialed);
                                intent.putExtra("totalReceived", totalReceived);
                                intent.putExtra("totalMissed", totalMissed);
                                intent.putExtra("totalRejected", totalRejected);
                                intent.putExtra("dialedDuration", dialedDuration);
                                intent.putExtra("receivedDuration", receivedDuration);
                                // Whatever result the viewer returns, the list is emptied so old
                                // days are not carried into the next export.
                                activityLauncher.launch(intent, result -> {
                                    callStatisticModelList.clear();
                                });
                            }
                        });
                    } else {
                        Toast.makeText(CallStatisticsSelection.this, "No Data Found..!", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Asks for confirmation before stopping. Yes drops the running task and closes both dialogs;
     * No closes only the confirmation, and the export keeps running.
     */
    private void OpenCancelDialog(Dialog mainDialog) {
        Dialog dialog = new Dialog(CallStatisticsSelection.this, R.style.dialogTheme);
        DialogStopProcessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(CallStatisticsSelection.this), R.layout.dialog_stop_process, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() keeps the container usable for a later export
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

    /**
     * Runs on the worker thread while holding the list lock. It resets every counter, then walks
     * one day at a time from the start bound to the end bound, querying the call log four times
     * per day (outgoing, incoming, missed, rejected). Each day's counts go into one model and are
     * added to the range totals.
     */
    private void getCallDetails() {
        callStatisticModelList.clear();

        totalDialed = 0;
        totalReceived = 0;
        totalMissed = 0;
        totalRejected = 0;

        dialedDuration = 0;
        receivedDuration = 0;

        Calendar startCalendar = Calendar.getInstance();
        // The loop bounds come from AppConstants.StartGetDate and EndGetDate applied to the chosen
        // days, while startDate and endDate below keep the chosen midnights themselves.
        startCalendar.setTimeInMillis(AppConstants.StartGetDate(this.startCalendar.getTimeInMillis()));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(AppConstants.EndGetDate(this.endCalendar.getTimeInMillis()));

        startDate = this.startCalendar.getTimeInMillis();
        endDate = this.endCalendar.getTimeInMillis();

        // one model per day that has at least one call; a cancelled export interrupts this thread
        // and stops the loop
        while (startCalendar.getTimeInMillis() <= endCalendar.getTimeInMillis() && !Thread.currentThread().isInterrupted()) {
            CallStatisticModel callStatisticModel = new CallStatisticModel();
            callStatisticModel.setDate(startCalendar.getTimeInMillis());

            // Where holds the day's window. The first bound is read before the calendar advances
            // one day, and that same advance moves the loop on: for day D at midnight, the window
            // ends at midnight of D+1, and the next pass starts there.
            String[] Where = new String[]{String.valueOf(startCalendar.getTimeInMillis()), null};
            startCalendar.add(Calendar.DATE, 1);
            Where[1] = String.valueOf(startCalendar.getTimeInMillis());

            // Each returned row is one outgoing call, so the row count is the day's dialed count,
            // and each row's DURATION is added to the range-wide dialed duration.
            Cursor dialedDurationCursor = this.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DURATION}, CallLog.Calls.DATE + " BETWEEN ? AND ? AND " + CallLog.Calls.TYPE + " = " + CallLog.Calls.OUTGOING_TYPE, Where, null);
            callStatisticModel.setTotalDialedCall(dialedDurationCursor.getCount());

            int dialedDurationColumn = dialedDurationCursor.getColumnIndex(CallLog.Calls.DURATION);
            if (dialedDurationCursor.getCount() > 0) {
                while (dialedDurationCursor.moveToNext()) {
                    String durationStr = dialedDurationCursor.getString(dialedDurationColumn);
                    // DURATION is read as a string and parsed to a long before being summed.
                    dialedDuration += Long.parseLong(durationStr);
                }
            }
            dialedDurationCursor.close();

            // Same pattern as the outgoing query, for incoming calls and the received duration.
            Cursor receivedDurationCursor = this.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DURATION}, CallLog.Calls.DATE + " BETWEEN ? AND ? AND " + CallLog.Calls.TYPE + " = " + CallLog.Calls.INCOMING_TYPE, Where, null);
            callStatisticModel.setTotalReceivedCall(receivedDurationCursor.getCount());

            int receivedDurationColumn = receivedDurationCursor.getColumnIndex(CallLog.Calls.DURATION);
            if (receivedDurationCursor.getCount() > 0) {
                while (receivedDurationCursor.moveToNext()) {
                    String durationStr = receivedDurationCursor.getString(receivedDurationColumn);
                    receivedDuration += Long.parseLong(durationStr);
                }
            }
            receivedDurationCursor.close();

            // Missed and rejected calls only need a count, so only the DATE column is requested.
            Cursor missedCursor = this.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DATE}, CallLog.Calls.DATE + " BETWEEN ? AND ? AND " + CallLog.Calls.TYPE + " = " + CallLog.Calls.MISSED_TYPE, Where, null);
            callStatisticModel.setTotalMissedCalls(missedCursor.getCount());
            missedCursor.close();

            Cursor rejectedCursor = this.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{CallLog.Calls.DATE}, CallLog.Calls.DATE + " BETWEEN ? AND ? AND " + CallLog.Calls.TYPE + " = " + CallLog.Calls.REJECTED_TYPE, Where, null);
            callStatisticModel.setTotalRejectedCalls(rejectedCursor.getCount());
            rejectedCursor.close();

            totalDialed += callStatisticModel.getTotalDialedCall();
            totalReceived += callStatisticModel.getTotalReceivedCall();
            totalMissed += callStatisticModel.getTotalMissedCalls();
            totalRejected += callStatisticModel.getTotalRejectedCalls();

            // A day with no calls of any of the four types is left out, so the list can hold fewer
            // entries than there are days in the range.
            if (callStatisticModel.getTotalDialedCall() != 0 || callStatisticModel.getTotalReceivedCall() != 0 || callStatisticModel.getTotalMissedCalls() != 0 || callStatisticModel.getTotalRejectedCalls() != 0) {
                callStatisticModelList.add(callStatisticModel);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.hasPermissions(this, AppConstants.READ_CALL_LOG)) {
            if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                ExportPDF();
            } else {
                binding.edtPdfName.setError("Enter Pdf file name.!");
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.call_log), 100, AppConstants.READ_CALL_LOG);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once the user has chosen never to be asked again, only the system settings screen can
        // grant the permission, so the settings dialog is opened; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            // Unlike the clear used by cancel, dispose leaves the container refusing any later
            // task. A running export is stopped and its dialog dismissed through doOnDispose.
            disposable.dispose();
        }
    }
}
