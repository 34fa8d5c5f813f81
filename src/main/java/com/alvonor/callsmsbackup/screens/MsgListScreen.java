/*
 * Shows every SMS exchanged with one address and lets the user name and export them. The SMSModel
 * in the "sms" extra supplies the title and the address to match. The SMS provider is queried on
 * an io thread into the static msgModelList, and a RecyclerView is built from it on the main
 * thread. The export button appears only while the name field holds non-blank text. Export checks
 * READ_SMS, then routes through MainScreen.BackPressedAd, so an interstitial may show before
 * MsgListViewerScreen opens with the chosen file name.
 */
package com.alvonor.callsmsbackup.screens;

import static com.alvonor.callsmsbackup.utils.AdConstants.loadBannerAd;
import static com.alvonor.callsmsbackup.utils.AppConstants.READ_SMS;
import static com.alvonor.callsmsbackup.utils.BetterActivityResult.registerActivityForResult;
import static pub.devrel.easypermissions.EasyPermissions.hasPermissions;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.adapter.MsgListAdapter;
import com.alvonor.callsmsbackup.databinding.MsgListScreenBinding;
import com.alvonor.callsmsbackup.model.MsgModel;
import com.alvonor.callsmsbackup.model.SMSModel;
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

public class MsgListScreen extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    MsgListScreenBinding binding;
    /**
     * Public and static, so its contents outlive this activity instance; each load clears it
     * before querying, and rows are appended in date order.
     */
    public static ArrayList<MsgModel> msgModelList = new ArrayList<>();
    MsgListAdapter adapter;
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = registerActivityForResult(this);
    /**
     * Holds the load subscription; it is disposed in onDestroy, so a query that finishes after the
     * screen is gone does not deliver results to its views.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.msg_list_screen);

        loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        // LoadMsgList reads getName and getAddress from this object, so callers must put an
        // SMSModel under "sms".
        SMSModel sms = getIntent().getParcelableExtra("sms");
        setToolbar();
        LoadMsgList(sms);
        Clicks();

        binding.edtPdfName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so typing spaces keeps the export button
                // hidden.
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
        getSupportActionBar().setTitle("");
        binding.toolbar.cardBack.setOnClickListener(v -> onBackPressed());
    }

    private void LoadMsgList(SMSModel sms) {
        binding.toolbar.txtTitle.setText(sms.getName());
        binding.progressBar.setVisibility(View.VISIBLE);
        // The clear and the provider query both run on the io scheduler; the returned false is
        // ignored. On success the progress bar is hidden and the adapter is built; any exception
        // thrown while querying leads instead to a toast, with no adapter set.
        disposable.add(Observable.fromCallable(() -> {
            msgModelList.clear();
            GetAllMsgFromAddress(sms);
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            binding.progressBar.setVisibility(View.GONE);
            setAdapter();
        }, throwable -> {
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "No Data Found..!", Toast.LENGTH_SHORT).show();
        }));
    }

    private void GetAllMsgFromAddress(SMSModel sms) {
        Uri mSmsQueryUri = Uri.parse("content://sms/");
        Cursor cursor;
        ContentResolver resolver = getContentResolver();
        // Longer addresses are cut to their last 10 characters, so a 13-character address keeps
        // characters 4 to 13 and matches rows stored without a country prefix.
        String shortAddress = sms.getAddress();
        if (sms.getAddress().length() > 10) {
            shortAddress = sms.getAddress().substring(sms.getAddress().length() - 10);
        }
        // Adds a leading + only when none exists, so an address that already has one is used
        // unchanged as the fifth match value.
        String addressWithPlus = sms.getAddress();
        if (!addressWithPlus.contains("+")) {
            addressWithPlus = "+" + addressWithPlus;
        }

        // Match the address in its common variants: without spaces, with +91, without +, last 10 digits and with +
        cursor = resolver.query(mSmsQueryUri, new String[]{"address", "body", "date", "type"},
                "address=? OR address=? OR address=? OR address=? OR address=?",
                new String[]{sms.getAddress().replaceAll(" ", ""), "+91" + sms.getAddress().replace(" ", ""), sms.getAddress().replace("+", ""), shortAddress, addressWithPlus}, "date asc");
        // Rows arrive oldest first because of the "date asc" sort, so the list reads top to bottom
        // like a conversation.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String msgAddress = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                String msg = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                long date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                int type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                String folderName;
                // Only inbox rows are credited to the contact's name; sent rows and any other type
                // become "Me" in the model built below.
                if (type == Telephony.Sms.MESSAGE_TYPE_INBOX) {
                    folderName = "inbox";
                } else if (type == Telephony.Sms.MESSAGE_TYPE_SENT) {
                    folderName = "sent";
                } else {
                    folderName = "Other";
                }
                Log.d("TAG", "GetAllMsgFromAddress: ------------");
                Log.d("TAG", "address: " + msgAddress);
                Log.d("TAG", "msg: " + msg);

                msgModelList.add(new MsgModel((folderName.equals("inbox") ? sms.getName() : "Me"), msg, date, folderName));
            }
        }
        Log.d("TAG", "GetAllMsgFromAddress: " + msgModelList.size());
        cursor.close();
    }

    private void setAdapter() {
        // A new adapter is made on each load over the same static list.
        adapter = new MsgListAdapter(this, msgModelList);
        binding.recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycle.setAdapter(adapter);
    }

    private void Clicks() {
        binding.btnExport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnExport:
                // Export steps: a blank name sets a field error; a missing READ_SMS starts a
                // request with code 100; an empty list shows a toast; otherwise BackPressedAd is
                // called, and its listener opens the viewer after the ad is dismissed or skipped.
                if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                    if (!hasPermissions(this, READ_SMS)) {
                        EasyPermissions.requestPermissions(this, getString(R.string.sms_msg), 100, READ_SMS);
                    } else {
                        if (msgModelList.size() > 0) {
                            MainScreen.BackPressedAd(MsgListScreen.this, new adBackScreenListener() {
                                @Override
                                public void BackScreen() {
                                    // The name is read when the listener runs, which may be after
                                    // an ad, so it reflects the field's text at that moment.
                                    String pdfName = binding.edtPdfName.getText().toString();
                                    Intent intent = new Intent(MsgListScreen.this, MsgListViewerScreen.class);
                                    intent.putExtra("fileName", pdfName);
                                    // The result is ignored on this path, so msgModelList keeps
                                    // its rows after the viewer returns.
                                    activityLauncher.launch(intent, result -> {
                                    });
                                }
                            });
                        } else {
                            Toast.makeText(this, "No Data Found..!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    binding.edtPdfName.setError("Enter Pdf file name.!");
                }
                break;
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reached after READ_SMS is granted from the export button. It goes straight to the viewer
        // with no interstitial step, and clears msgModelList when the viewer returns.
        if (hasPermissions(this, READ_SMS)) {

            if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                String pdfName = binding.edtPdfName.getText().toString();
                Intent intent = new Intent(this, MsgListViewerScreen.class);
                intent.putExtra("fileName", pdfName);
                activityLauncher.launch(intent, result -> {
                    msgModelList.clear();
                });
            } else {
                binding.edtPdfName.setError("Enter Pdf file name.!");
            }
        } else {
            // Requests READ_SMS again when this callback fires without it.
            EasyPermissions.requestPermissions(this, getString(R.string.sms_msg), 100, READ_SMS);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app-settings dialog; otherwise the user can tap export
        // to be asked again.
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
        // Disposing here cancels the io-thread load if it is still running and drops its
        // main-thread callbacks.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
