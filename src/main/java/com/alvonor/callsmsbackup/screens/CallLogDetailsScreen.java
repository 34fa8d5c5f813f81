/*
 * Lets the user pick a date range and a call category, enter a PDF file name, and export matching
 * device call-log entries. On export, one of four fetch methods queries the CallLog provider on an
 * io thread. It fills the shared static callModelList and records the chosen range in startDate
 * and endDate. On the main thread the result then either opens the viewer screen with the range
 * and file name, or shows a "No Data Found" toast. fillDataToTemplate and its table helpers turn
 * the same list and range into HTML, so they depend on a fetch having filled both first.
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
import com.alvonor.callsmsbackup.databinding.CallLogDetailsScreenBinding;
import com.alvonor.callsmsbackup.databinding.DialogStopProcessBinding;
import com.alvonor.callsmsbackup.databinding.DialogWaitBinding;
import com.alvonor.callsmsbackup.model.CallModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.AppConstants;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;
import com.alvonor.callsmsbackup.utils.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles card, date and export clicks in onClick, and receives the call-log permission result
 * through the EasyPermissions callbacks.
 */
public class CallLogDetailsScreen extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    CallLogDetailsScreenBinding binding;
    /**
     * Both calendars hold a day at midnight (hour, minute and second zeroed). CheckStartDates and
     * CheckEndDates keep start no later than end.
     */
    Calendar startCalendar, endCalendar;
    /**
     * Created as a field initializer, so the launcher already exists before onCreate runs;
     * ExportPDF launches the viewer through it and gets a callback when the viewer returns.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    /**
     * Static, so it outlives this screen and is shared by every instance. The fetch methods append
     * to it on an io thread and the main thread reads it afterwards. In this class it is emptied
     * before each fetch and when the viewer screen returns a result.
     */
    public static ArrayList<CallModel> callModelList = new ArrayList<>();
    /**
     * Defaults to the whole call log, so an export without tapping any category card fetches every
     * call type.
     */
    int DetailType = AppConstants.CallLog;
    /**
     * Copies of the calendar times, written by whichever fetch method ran; read when building the
     * viewer intent and by fillDataToTemplate.
     */
    long startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be created before the banner, toolbar, calendars and text watcher
        // below, because each of them reads views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.call_log_details_screen);
        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        setToolbar();
        setCalender();
        // Keeps the export button hidden while the file name is blank or only whitespace, e.g. "
        // " hides it and "calls" shows it.
        binding.edtPdfName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.btnExport.setVisibility(View.VISIBLE);
                } else {
                    binding.btnExport.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        // The action bar title is blanked so that only the custom title text view in the toolbar
        // layout shows a title.
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("General Call Log");

        // The back card behaves exactly like the system back button.
        binding.toolbar.cardBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Starts both ends of the range at today's midnight, then runs both checks so the date labels
     * show the initial range.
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
        // Start is checked before end. With equal calendars neither check changes anything; they
        // only write the labels.
        CheckStartDates();
        CheckEndDates();
        Log.d("TAG", "setCalender: " + AppConstants.formatter.format(startCalendar.getTimeInMillis()) + " || endCalender " + AppConstants.formatter.format(endCalendar.getTimeInMillis()));
    }

    /**
     * Clamps the start date down to the end date when it is later, then shows it. For example,
     * start 10 March and end 5 March gives a start of 5 March.
     */
    private void CheckStartDates() {
        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            startCalendar.setTimeInMillis(endCalendar.getTimeInMillis());
        }
        binding.txtStartDate.setText(AppConstants.simpleDateFormat.format(startCalendar.getTimeInMillis()));
    }

    /**
     * Clamps the end date up to the start date when it is earlier, then shows it. For example,
     * start 1 March and a chosen end of 28 February gives an end of 1 March.
     */
    private void CheckEndDates() {
        if (endCalendar.getTimeInMillis() < startCalendar.getTimeInMillis()) {
            endCalendar.setTimeInMillis(startCalendar.getTimeInMillis());
        }
        binding.txtEndDate.setText(AppConstants.simpleDateFormat.format(endCalendar.getTimeInMillis()));
    }

    /**
     * Styling depends on argument position: the first card gets the active background and an
     * orange 1-unit stroke, the other three get white with no stroke. The first text turns orange
     * and the other three use font1, whatever their parameter names say.
     */
    private void setCardSelection(MaterialCardView SelCard, MaterialCardView CallCard, MaterialCardView MissCard, MaterialCardView ResvCard,
                                  TextView SelText, TextView DialedText, TextView CallText, TextView MissText) {
        SelCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.card_active));
        SelCard.setStrokeColor(ContextCompat.getColor(this, R.color.card_orange));
        SelCard.setStrokeWidth(1);
        CallCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CallCard.setStrokeWidth(0);
        MissCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        MissCard.setStrokeWidth(0);
        ResvCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        ResvCard.setStrokeWidth(0);

        //SelText
        SelText.setTextColor(ContextCompat.getColor(this, R.color.card_orange));

        //DialedText
        DialedText.setTextColor(ContextCompat.getColor(this, R.color.font1));

        //CallText
        CallText.setTextColor(ContextCompat.getColor(this, R.color.font1));

        //MissText
        MissText.setTextColor(ContextCompat.getColor(this, R.color.font1));
    }

    private void Clicks() {}

    /**
     * Dispatches on the clicked view's id. Category cards only change DetailType and the styling;
     * the fetch runs only from the export button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llStartDate:
                // The picker opens on the current start date. Month values follow Calendar's
                // zero-based months on both sides, so no offset is needed.
                DatePickerDialog startPicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        startCalendar.set(Calendar.YEAR, year);
                        startCalendar.set(Calendar.MONTH, month);
                        startCalendar.set(Calendar.DATE, day);
                        // Time of day is reset so the start stays at midnight; the fetch range
                        // bounds come from AppConstants helpers applied to these values.
                        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
                        startCalendar.set(Calendar.MINUTE, 0);
                        startCalendar.set(Calendar.SECOND, 0);
                        // The new start may be later than the current end; CheckStartDates then
                        // pulls start back to end rather than moving end forward.
                        CheckStartDates();
                    }
                }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DATE));
                // Future days cannot be chosen, since the call log holds no future calls.
                startPicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                startPicker.show();
                break;
            case R.id.llEndDate:
                // Same flow as the start picker, but CheckEndDates raises end to start when the
                // chosen day is earlier.
                DatePickerDialog endPicker = new DatePickerDialog(this, (datePicker, year, month, day) -> {
                    endCalendar.set(Calendar.YEAR, year);
                    endCalendar.set(Calendar.MONTH, month);
                    endCalendar.set(Calendar.DATE, day);
                    endCalendar.set(Calendar.HOUR_OF_DAY, 0);
                    endCalendar.set(Calendar.MINUTE, 0);
                    endCalendar.set(Calendar.SECOND, 0);
                    CheckEndDates();
                }, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE));
                endPicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                endPicker.show();
                break;
            case R.id.llCallLog:
                // The DetailType value chosen here decides which fetch method ExportPDF runs.
                DetailType = AppConstants.CallLog;
                setCardSelection(binding.llCallLog, binding.llDialedCalls, binding.llMissedCalls, binding.llReceivedCalls,
                        binding.txtCallLog, binding.txtDialedCalls, binding.txtMissedCalls, binding.txtReceivedCalls);
                break;
            case R.id.llDialedCalls:
                DetailType = AppConstants.DialedCalls;
                setCardSelection(binding.llDialedCalls, binding.llCallLog, binding.llMissedCalls, binding.llReceivedCalls,
                        binding.txtDialedCalls, binding.txtCallLog, binding.txtMissedCalls, binding.txtReceivedCalls);
                break;
            case R.id.llReceivedCalls:
                DetailType = AppConstants.ReceivedCalls;
                setCardSelection(binding.llReceivedCalls, binding.llCallLog, binding.llDialedCalls, binding.llMissedCalls,
                        binding.txtReceivedCalls, binding.txtDialedCalls, binding.txtCallLog, binding.txtMissedCalls);
                break;
            case R.id.llMissedCalls:
                DetailType = AppConstants.MissedCalls;
                setCardSelection(binding.llMissedCalls, binding.llCallLog, binding.llDialedCalls, binding.llReceivedCalls,
                        binding.txtMissedCalls, binding.txtReceivedCalls, binding.txtCallLog, binding.txtDialedCalls);
                break;

            case R.id.btnExport:
                // Checked again here, although the button is hidden for blank names.
                if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                    if (!EasyPermissions.hasPermissions(this, AppConstants.READ_CALL_LOG)) {
                        // Request code 100; the answer arrives through onRequestPermissionsResult,
                        // and onPermissionsGranted then starts the export.
                        EasyPermissions.requestPermissions(this, getString(R.string.call_log), 100, AppConstants.READ_CALL_LOG);
                    } else {
                        ExportPDF();
                    }
                } else {
                    // Shows an inline error on the file-name field instead of exporting.
                    binding.edtPdfName.setError("Enter Pdf file name.!");
                }

                break;
        }
    }

    /**
     * Holds the running export subscription. OpenCancelDialog clears it to stop the fetch, and
     * onDestroy disposes it for good.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Shows a blocking wait dialog, runs the fetch for the current DetailType off the main thread,
     * and on completion either opens the viewer or shows a toast. The dialog is dismissed on
     * success and on disposal.
     */
    private void ExportPDF() {
        Dialog dialog = new Dialog(this, R.style.dialogTheme);
        DialogWaitBinding waitBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_wait, null, false);
        dialog.setContentView(waitBinding.getRoot());
        // Not cancelable by back or outside taps, so the only way to stop the export is the cancel
        // button and its confirm dialog.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // The Lottie view is hidden and a loading image loaded through Glide is shown in its
        // place.
        waitBinding.callLottie.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.sms_loading).into(waitBinding.ivSmsLoad);
        waitBinding.btnCancel.setVisibility(View.VISIBLE);
        waitBinding.btnCancel.setOnClickListener(view -> {
            OpenCancelDialog(dialog);
        });
        // fromCallable runs the block on Schedulers.io() once per subscription; its returned value
        // is not used, since the subscriber reads callModelList directly.
        disposable.add(Observable.fromCallable(() -> {
                    // Only one fetch runs per export. Each fetch appends to callModelList and sets
                    // startDate and endDate before the viewer is launched.
                    // The lock makes a new export wait until a cancelled one has stopped.
                    synchronized (callModelList) {
                        callModelList.clear();
                        // Only DetailType values matching one of these four constants fetch
                        // anything; any other value leaves the list empty, which ends in the
                        // toast.
                        if (DetailType == AppConstants.CallLog) {
                            getCallDetails();
                        } else if (DetailType == AppConstants.DialedCalls) {
                            getDialedCalls();
                        } else if (DetailType == AppConstants.MissedCalls) {
                            getMissedCalls();
                        } else if (DetailType == AppConstants.ReceivedCalls) {
                            getReceivedCalls();
                        }
                    }
                    // The boolean only gives the Observable an item to emit; the subscriber
                    // ignores it.
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A task dropped at destroy still closes its wait dialog.
                .doOnDispose(dialog::dismiss)
                .subscribe(aBoolean -> {
                    // Runs on the main thread because of observeOn, which the dialog and the toast
                    // below require.
                    dialog.dismiss();
                    // An empty list means no calls matched the range and category, so the viewer
                    // is not opened.
                    if (callModelList.size() > 0) {
                        // The viewer launch is wrapped in an adBackScreenListener callback passed
                        // to MainScreen.BackPressedAd.
                        MainScreen.BackPressedAd(this, new adBackScreenListener() {
                            @Override
                            public void BackScreen() {
                                // The name is read without trim, so leading or trailing spaces the
                                // user typed are passed to the viewer as they are.
                                String fileName = binding.edtPdfName.getText().toString();
                                Intent intent = new Intent(CallLogDetailsScreen.this, CallLogDetailViewerScreen.class);
                                intent.putExtra("startDate", startDate);
                                intent.putExtra("endDate", endDate);
                                intent.putExtra("fileName", fileName);
                                // startDate and endDate are the values the fetch just recorded,
                                // not calendar values read at this moment.
                                activityLauncher.launch(intent, result -> {
                                    // Runs whatever result the viewer returns, so the shared list
                                    // is emptied once the viewer closes.
                                    callModelList.clear();
                                });
                            }
                        });
                    } else {
                        // The toast uses CallLogDetailsScreen.this because the lambda sits inside
                        // the subscribe call.
                        Toast.makeText(CallLogDetailsScreen.this, "No Data Found..!", Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Asks for confirmation before stopping; "No" closes only this dialog and the export keeps
     * running.
     */
    private void OpenCancelDialog(Dialog waitDialog) {
        Dialog cancelDialog = new Dialog(this, R.style.dialogTheme);
        DialogStopProcessBinding processBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_stop_process, null, false);
        cancelDialog.setContentView(processBinding.getRoot());
        // Not cancelable, so the user must answer yes or no.
        cancelDialog.setCancelable(false);
        cancelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancelDialog.show();

        // Clearing the disposable disposes the export subscription; doOnDispose also dismisses the
        // wait dialog, and the explicit dismiss below repeats it.
        processBinding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() keeps the container usable for later exports
                disposable.clear();
                cancelDialog.dismiss();
                waitDialog.dismiss();
            }
        });

        processBinding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDialog.dismiss();
            }
        });
    }

    /**
     * Fills an HTML template's placeholders from startDate, endDate and callModelList, so a fetch
     * must have run first. Returns null if any step throws; String.replace replaces every
     * occurrence of each placeholder.
     */
    public String fillDataToTemplate(String template) {
        try {
            String output = template.replace("#report_name", "Call Log History");
            // Both ends are formatted with REPORT_RANGE_FORMAT, e.g. "(From date: <start> to
            // <end>)".
            String date = "(From date: " + AppConstants.REPORT_RANGE_FORMAT.format(startDate) + " to " + AppConstants.REPORT_RANGE_FORMAT.format(endDate) + ")";
            output = output.replace("#filterDate", date);
            // getTableText always starts with the header, so the table is never empty and #table
            // is replaced even when the list has no rows.
            String table = getTableText(callModelList);
            if (table.length() != 0) {
                output = output.replace("#table", table);
            }
            return output;
        } catch (Exception e) {
            // Execution falls through to return null after the stack trace is printed.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The header is emitted once, followed by one copy of the row template per list item, in list
     * order.
     */
    private String getTableText(List<CallModel> list) {
        StringBuilder sb = new StringBuilder();
        String header = getTableHeader();
        String rows = getTableRow();
        sb.append(header);
        // Rows are appended straight into this builder, so any rows added before an exception in
        // addRowsToTable are kept.
        addRowsToTable(list, rows, sb);
        return sb.toString();
    }

    /**
     * Fills one copy of the row template per call. The try surrounds the whole loop, so an
     * exception on any item skips that item and every later one.
     */
    private void addRowsToTable(List<CallModel> list, String row, StringBuilder sb) {
        try {
            for (int i = 0; i < list.size(); i++) {
                CallModel callModel = list.get(i);
                // Dialed styling is the default, so a type that matches none of the four constants
                // shows Dialed.png and blue. Received, Missed and Rejected override it, e.g.
                // Missed gives Missed.png and #db5252.
                String image = "Dialed.png";
                String Color = "#36a3e1";
                // getType() must not be null here, or equals throws and the loop stops.
                if (!callModel.getType().equals(AppConstants.Dialed)) {
                    if (callModel.getType().equals(AppConstants.Received)) {
                        image = "Received.png";
                        Color = "#55c38b";
                    } else if (callModel.getType().equals(AppConstants.Missed)) {
                        image = "Missed.png";
                        Color = "#db5252";
                    } else if (callModel.getType().equals(AppConstants.Rejected)) {
                        image = "Rejected.png";
                        Color = "#ee9812";
                    }
                }

                String rowText = row.replace("#img", "<img style=\"width: 20px;\" src=file:///android_asset/" + image + ">");

                // The fetch methods store the number as the name when the cached name is empty, so
                // with those lists the name is usually non-empty and shows as "name (number)".
                String name = callModel.getName();
                String nameNum = name + " (" + callModel.getPhoneNumber() + ")";

                // Example: name "Ann" with number "555" gives "Ann (555)"; an empty name gives
                // just "555".
                if (name.length() != 0) {
                    rowText = rowText.replace("#name", nameNum);
                } else {
                    rowText = rowText.replace("#name", callModel.getPhoneNumber());
                }
                // Formatted with AppConstants.formatter, the same formatter setCalender uses for
                // its log line.
                String Time = AppConstants.formatter.format(callModel.getTime());
                if (Time != null && Time.length() != 0) {
                    rowText = rowText.replace("#time", Time);
                }
                // AppConstants.timeFormat turns the stored duration into display text; an empty
                // result leaves #duration in the row.
                String Duration = AppConstants.timeFormat(callModel.getDuration());
                if (Duration.length() != 0) {
                    rowText = rowText.replace("#duration", Duration);
                }
                // The type label is wrapped in a span coloured with the Color chosen above.
                String type = callModel.getType();
                if (type != null && type.length() != 0) {
                    rowText = rowText.replace("#type", "<span id=\"diffVal\" style=\"color:" + Color + "\">" + type + "</span>");
                }
                sb.append(rowText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header row with five columns: an untitled icon column, then Name/Number, Time, Duration and
     * Type. Their widths match those in getTableRow.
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
     * Row template whose #img, #name, #time, #duration and #type placeholders addRowsToTable
     * replaces for each call.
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
     * Reads every call type in the chosen range, newest first, and appends one CallModel per row
     * to callModelList. Called from ExportPDF on an io thread while it holds the list's lock.
     */
    public void getCallDetails() {
        String No, Type, CallDate, CallDuration, Name;
        long date, duration;
        // Records the range used by this fetch so the viewer and fillDataToTemplate see the same
        // dates.
        startDate = startCalendar.getTimeInMillis();
        endDate = endCalendar.getTimeInMillis();
        // The bounds pass through AppConstants.StartGetDate and EndGetDate before being bound as
        // strings to the two placeholders in the BETWEEN clause.
        String[] args = new String[]{String.valueOf(AppConstants.StartGetDate(startCalendar.getTimeInMillis())), String.valueOf(AppConstants.EndGetDate(endCalendar.getTimeInMillis()))};
        String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME};
        // BETWEEN includes both bounds, and DESC puts the newest call first in the list.
        Cursor managedCursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, CallLog.Calls.DATE + " BETWEEN ? AND ?", args, CallLog.Calls.DATE + " DESC");
        // Column indices are looked up once, before the loop, and reused for every row.
        int phoneNumber = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
        int callType = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
        int callDate = managedCursor.getColumnIndex(CallLog.Calls.DATE);
        int callDuration = managedCursor.getColumnIndex(CallLog.Calls.DURATION);
        int callname = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
        // A cancelled export interrupts this thread and stops the loop.
        while (!Thread.currentThread().isInterrupted() && managedCursor.moveToNext()) {
            No = managedCursor.getString(phoneNumber);
            Type = managedCursor.getString(callType);
            CallDate = managedCursor.getString(callDate);
            // DATE and DURATION are read as strings and parsed to long; the duration is then
            // narrowed to int for CallModel.
            date = Long.parseLong(CallDate);
            CallDuration = managedCursor.getString(callDuration);
            Name = managedCursor.getString(callname);
            duration = Long.parseLong(CallDuration);
            // Stays empty for any type code other than the four handled here.
            String dir = "";
            if (!TextUtils.isEmpty(Type)) {
                int dircode = Integer.parseInt(Type);
                switch (dircode) {
                    case CallLog.Calls.OUTGOING_TYPE:
                        dir = "Dialed";
                        break;

                    case CallLog.Calls.INCOMING_TYPE:
                        dir = "Received";
                        break;

                    case CallLog.Calls.MISSED_TYPE:
                        dir = "Missed";
                        break;
                    case CallLog.Calls.REJECTED_TYPE:
                        dir = "Rejected";
                        break;
                }
            }
            Log.d("TAG", "---------------- ");
            Log.d("TAG", "Name: " + Name);
            Log.d("TAG", "Phone Number: " + No);
            Log.d("TAG", "Call Duration: " + duration);
            Log.d("TAG", "Call Type: " + dir);
            // An empty cached name is replaced by the number, so contacts without a saved name
            // still get a label.
            String name = (TextUtils.isEmpty(Name)) ? No : Name;
            CallModel callModel = new CallModel(name, No, date, (int) duration, dir);
            callModelList.add(callModel);
        }
        // The cursor is closed after the loop ends, whether it ran out of rows or the thread was
        // interrupted.
        managedCursor.close();
    }

    /**
     * Same flow as getCallDetails, but the query keeps only outgoing calls and the switch has no
     * Rejected case.
     */
    private void getDialedCalls() {
        String No, Type, CallDate, CallDuration, Name;
        long date, duration;
        startDate = startCalendar.getTimeInMillis();
        endDate = endCalendar.getTimeInMillis();
        String[] args = new String[]{String.valueOf(AppConstants.StartGetDate(startCalendar.getTimeInMillis())), String.valueOf(AppConstants.EndGetDate(endCalendar.getTimeInMillis()))};
        String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME};
        // The type filter is appended as a literal constant, so only the two date bounds are bound
        // arguments.
        Cursor managedCursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, CallLog.Calls.DATE + " BETWEEN ? AND ? AND type = " + CallLog.Calls.OUTGOING_TYPE, args, CallLog.Calls.DATE + " DESC");
        int phoneNumber = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
        int callType = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
        int callDate = managedCursor.getColumnIndex(CallLog.Calls.DATE);
        int callDuration = managedCursor.getColumnIndex(CallLog.Calls.DURATION);
        int callname = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
        while (!Thread.currentThread().isInterrupted() && managedCursor.moveToNext()) {
            No = managedCursor.getString(phoneNumber);
            Type = managedCursor.getString(callType);
            CallDate = managedCursor.getString(callDate);
            date = Long.parseLong(CallDate);
            CallDuration = managedCursor.getString(callDuration);
            Name = managedCursor.getString(callname);
            duration = Long.parseLong(CallDuration);
            // Since the query keeps only outgoing rows, each appended entry is labelled "Dialed".
            String dir = "";
            if (!TextUtils.isEmpty(Type)) {
                int dircode = Integer.parseInt(Type);
                switch (dircode) {
                    case CallLog.Calls.OUTGOING_TYPE:
                        dir = "Dialed";
                        break;

                    case CallLog.Calls.INCOMING_TYPE:
                        dir = "Received";
                        break;

                    case CallLog.Calls.MISSED_TYPE:
                        dir = "Missed";
                        break;
                }
            }
            Log.d("TAG", "---------------- ");
            Log.d("TAG", "Name: " + Name);
            Log.d("TAG", "Phone Number: " + No);
            Log.d("TAG", "Call Type: " + dir);
            Log.d("TAG", "Call Duration: " + duration);
            String name = (TextUtils.isEmpty(Name)) ? No : Name;
            CallModel callModel = new CallModel(name, No, date, (int) duration, dir);
            callModelList.add(callModel);
        }
        managedCursor.close();
    }

    /**
     * Same flow as getCallDetails, restricted to missed calls, and it writes no log lines.
     */
    private void getMissedCalls() {
        String callType, CallDate, No, CallDuration, name;
        long date, duration;
        startDate = startCalendar.getTimeInMillis();
        endDate = endCalendar.getTimeInMillis();
        String[] args = new String[]{String.valueOf(AppConstants.StartGetDate(startCalendar.getTimeInMillis())), String.valueOf(AppConstants.EndGetDate(endCalendar.getTimeInMillis()))};
        String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME};
        // The filter on MISSED_TYPE means each row's label becomes "Missed".
        Cursor managedCursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, CallLog.Calls.DATE + " BETWEEN ? AND ? AND type = " + CallLog.Calls.MISSED_TYPE, args, CallLog.Calls.DATE + " DESC");
        int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
        int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
        int callDate = managedCursor.getColumnIndex(CallLog.Calls.DATE);
        int callDuration = managedCursor.getColumnIndex(CallLog.Calls.DURATION);
        int callname = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
        while (!Thread.currentThread().isInterrupted() && managedCursor.moveToNext()) {
            No = managedCursor.getString(number);
            callType = managedCursor.getString(type);
            CallDate = managedCursor.getString(callDate);
            date = Long.parseLong(CallDate);
            CallDuration = managedCursor.getString(callDuration);
            duration = Long.parseLong(CallDuration);
            name = managedCursor.getString(callname);
            String dir = "";
            if (!TextUtils.isEmpty(callType)) {
                int dircode = Integer.parseInt(callType);
                switch (dircode) {
                    case CallLog.Calls.OUTGOING_TYPE:
                        dir = "Dialed";
                        break;

                    case CallLog.Calls.INCOMING_TYPE:
                        dir = "Received";
                        break;

                    case CallLog.Calls.MISSED_TYPE:
                        dir = "Missed";
                        break;
                }
            }
            // Falls back to the number when the cached name is empty, as in the other fetch
            // methods.
            String displayName = (!TextUtils.isEmpty(name)) ? name : No;
            callModelList.add(new CallModel(displayName, No, date, (int) duration, dir));
        }
        managedCursor.close();
    }

    /**
     * Same flow as getCallDetails, restricted to incoming calls, so each row is labelled
     * "Received".
     */
    private void getReceivedCalls() {
        String callType, CallDate, No, CallDuration, name;
        long date, duration;
        startDate = startCalendar.getTimeInMillis();
        endDate = endCalendar.getTimeInMillis();
        String[] args = new String[]{String.valueOf(AppConstants.StartGetDate(startCalendar.getTimeInMillis())), String.valueOf(AppConstants.EndGetDate(endCalendar.getTimeInMillis()))};
        String[] projection = {CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.CACHED_NAME};
        Cursor managedCursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, projection, CallLog.Calls.DATE + " BETWEEN ? AND ? AND type = " + CallLog.Calls.INCOMING_TYPE, args, CallLog.Calls.DATE + " DESC");
        int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
        int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);
        int callDate = managedCursor.getColumnIndex(CallLog.Calls.DATE);
        int callDuration = managedCursor.getColumnIndex(CallLog.Calls.DURATION);
        int callname = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
        while (!Thread.currentThread().isInterrupted() && managedCursor.moveToNext()) {
            No = managedCursor.getString(number);
            callType = managedCursor.getString(type);
            CallDate = managedCursor.getString(callDate);
            date = Long.parseLong(CallDate);
            // This formatted date is used only in the log line below.
            String callDayTime = new SimpleDateFormat("dd-MMM-yyyy HH:mm").format(new Date(Long.parseLong(CallDate)));
            CallDuration = managedCursor.getString(callDuration);
            duration = Long.parseLong(CallDuration);
            name = managedCursor.getString(callname);
            String dir = "";
            if (!TextUtils.isEmpty(callType)) {
                int dircode = Integer.parseInt(callType);
                switch (dircode) {
                    case CallLog.Calls.OUTGOING_TYPE:
                        dir = "Dialed";
                        break;

                    case CallLog.Calls.INCOMING_TYPE:
                        dir = "Received";
                        break;

                    case CallLog.Calls.MISSED_TYPE:
                        dir = "Missed";
                        break;
                }
            }
            Log.d("TAG", "---------------- ");
            Log.d("TAG", "Name: " + name);
            Log.d("TAG", "Phone Number: " + No);
            Log.d("TAG", "Call Type: " + dir);
            Log.d("TAG", "Call Date: " + callDayTime);
            Log.d("TAG", "Call Duration: " + CallDuration);
            String displayName = (TextUtils.isEmpty(name)) ? No : name;
            callModelList.add(new CallModel(displayName, No, date, (int) duration, dir));
        }
        managedCursor.close();
    }

    /**
     * Runs after the permission dialog. It checks the permission again and repeats the file-name
     * check before exporting.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.hasPermissions(this, AppConstants.READ_CALL_LOG)) {
            if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                ExportPDF();
            } else {
                binding.edtPdfName.setError("Enter Pdf file name.!");
            }
        } else {
            // If the permission is still missing, the same request is made again with code 100.
            EasyPermissions.requestPermissions(this, getString(R.string.call_log), 100, AppConstants.READ_CALL_LOG);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When the user has chosen never to be asked again, only the app settings screen can grant
        // the permission, so that dialog is shown; a plain denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, CallLogDetailsScreen.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear, leaves the container unusable, which is fine here because the
        // screen is closing; doOnDispose dismisses any open wait dialog.
        if (disposable != null) {
            disposable.dispose();
        }
    }

}
