/*
 * Shows one row per SMS sender by reading the device's SMS store on an io thread while a
 * non-cancelable progress dialog reports how far the read has got. When the read finishes, the
 * collected list is bound to the RecyclerView and an empty-state view is shown or hidden. Senders
 * are matched by the last ten characters of their space-stripped address, and a contact name is
 * looked up only the first time a sender is seen. Tapping a row opens MsgListScreen with that
 * row's model. The search box filters the adapter only while the list is not being dragged. One
 * CompositeDisposable holds the load and is disposed on cancel or destroy.
 */
package com.alvonor.callsmsbackup.screens;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.adapter.SMSAdapter;
import com.alvonor.callsmsbackup.databinding.DialogRestoreProgressBinding;
import com.alvonor.callsmsbackup.databinding.DialogStopProcessBinding;
import com.alvonor.callsmsbackup.databinding.SmsactivityScreenBinding;
import com.alvonor.callsmsbackup.model.SMSModel;
import com.alvonor.callsmsbackup.utils.AdConstants;
import com.alvonor.callsmsbackup.utils.BetterActivityResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SMSScreen extends AppCompatActivity {
    SmsactivityScreenBinding binding;
    DialogRestoreProgressBinding waitBinding;
    SMSAdapter adapter;
    MenuItem itemSearch, itemFav, itemUnFav;
    /**
     * Built as a field initializer so it already exists when onCreate runs and when a row is later
     * tapped.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Filled on the io thread by getAllMessage and read on the main thread only after the load
     * completes, in setAdapter and CheckNoData.
     */
    List<SMSModel> smsModelList = new ArrayList<>();
    /**
     * Holds only the load subscription. Once disposed, on cancel or in onDestroy, any disposable
     * added to it afterwards is disposed straight away.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set to true while the user drags the list. onQueryTextChange reads it to skip filtering
     * during a drag.
     */
    boolean isScrolling = false;
    /**
     * Progress state written by the background loop in getAllMessage and read by the runnables it
     * posts to the UI thread.
     */
    int percentage = 0;
    int counter = 0;
    int size = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.smsactivity_screen);
        AdConstants.loadBannerAd(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        setToolbar();
        LoadMsgList();
        binding.recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only IDLE and DRAGGING change the flag. SETTLING leaves it true after a fling
                // until the list comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    Log.d("TAG", "onScrollStateChanged: SCROLL_STATE_IDLE");

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                    Log.d("TAG", "onScrollStateChanged: SCROLL_STATE_DRAGGING");
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("SMS");
        binding.toolbar.cardBack.setOnClickListener(view -> onBackPressed());
    }

    private void LoadMsgList() {
        // The counters are reset so that a repeat load starts its progress from zero.
        percentage = 0;
        counter = 0;
        size = 0;
        Dialog dialog = new Dialog(this, R.style.dialogTheme);
        waitBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_restore_progress, null, false);
        dialog.setContentView(waitBinding.getRoot());
        // Because the dialog cannot be cancelled, the Cancel button and its confirmation dialog
        // are the only way to leave while loading.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        Glide.with(this).load(R.drawable.sms_loading).into(waitBinding.ivSmsLoad);
        waitBinding.txtTitle.setText("SMS Loading..");
        waitBinding.btnCancel.setVisibility(View.VISIBLE);
        waitBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenCancelDialog(dialog);
            }
        });
        // Fetching all messages
        disposable.add(Observable.fromCallable(() -> {
                    // The callable returns false only so the Observable emits something. The
                    // success handler ignores the value.
                    getAllMessage();
                    return false;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    dialog.dismiss();
                    setAdapter();
                    CheckNoData();
                }, throwable -> {
                    // On an error the adapter is never set, so the list stays empty and
                    // CheckNoData shows the no-data view.
                    dialog.dismiss();
                    CheckNoData();
                }));


    }

    private void OpenCancelDialog(Dialog dialog) {
        Dialog dialogStop = new Dialog(this, R.style.dialogTheme);
        DialogStopProcessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_stop_process, null, false);
        dialogStop.setContentView(binding.getRoot());
        dialogStop.setCancelable(false);
        dialogStop.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogStop.show();

        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disposing the whole composite means neither the success nor the error callback
                // runs, so the wait dialog must be dismissed here by hand.
                disposable.dispose();
                dialogStop.dismiss();
                dialog.dismiss();
                onBackPressed();
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogStop.dismiss();
            }
        });
    }

    /**
     * An empty list shows the lottie animation and the no-data text. A non-empty list hides both.
     */
    public void CheckNoData() {
        if (smsModelList.size() > 0) {
            binding.smsLottie.setVisibility(View.GONE);
            binding.txtNodata.setVisibility(View.GONE);
        } else {
            binding.smsLottie.setVisibility(View.VISIBLE);
            binding.txtNodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks every SMS row newest first and adds an SMSModel only for an address not yet in
     * smsModelList.
     */
    private void getAllMessage() {
        Uri uri = Uri.parse("content://sms/");
        // Sorted newest first, so the first row seen for a number decides that entry's name, raw
        // address and shown message.
        Cursor cursor = getContentResolver().query(uri, new String[]{"address", "body", "date"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        size = cursor.getCount();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String phoneNumber = cursor.getString(cursor.getColumnIndexOrThrow("address"));
                String messageBody = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                long messageTime = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
                Log.d("TAG", "address: " + phoneNumber);

                if (!TextUtils.isEmpty(phoneNumber)) {
                    // Worked example: "+91 98765 43210" becomes "+919876543210", which has 13
                    // characters, so its last ten, "9876543210", are kept. Addresses of ten
                    // characters or fewer are kept whole after the spaces are removed.
                    String FormatNumber = phoneNumber.replace(" ", "");
                    if (FormatNumber.length() > 10) {
                        FormatNumber = FormatNumber.substring(FormatNumber.length() - 10);
                    }
                    // contains relies on SMSModel equality for a model built from the
                    // trimmed number alone.
                    if (smsModelList.contains(new SMSModel(FormatNumber))) {
                        Log.d("TAG", "-------Exist-----------");
                        Log.d("TAG", "Address: " + phoneNumber);
                        Log.d("TAG", "Message: " + messageBody);
                        Log.d("TAG", "Time " + messageTime);

                    } else {
                        // The lookup uses the raw address, not the trimmed one. If no contact
                        // matches, the raw address is used as the display name.
                        String name = getContactName(phoneNumber);
                        SMSModel model = new SMSModel(!TextUtils.isEmpty(name) ? name : phoneNumber, phoneNumber, FormatNumber, messageBody, messageTime);
                        smsModelList.add(model);

                        Log.d("TAG", "------------------");
                        Log.d("TAG", "Address: " + phoneNumber);
                        Log.d("TAG", "name: " + name);
                        Log.d("TAG", "Message: " + messageBody);
                        Log.d("TAG", "Time " + messageTime);
                    }
                }

                // The counter is incremented for every row, including rows with an empty address,
                // so the progress reaches size when the loop ends.
                counter++;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitBinding.txtTotal.setText("/" + size);
                        waitBinding.txtRunning.setText(counter + "");
                        // size is never zero here, because the loop runs only when getCount() is
                        // greater than 0. Example: 37 of 150 rows gives 3700 / 150 = 24%. The
                        // runnable reads counter when it runs, so the value it shows can be ahead
                        // of the row that posted it.
                        percentage = ((counter * 100) / size);
                        waitBinding.txtPercentage.setText(percentage + "%");
                        waitBinding.progressBar.setProgress(percentage);

                    }
                });

            }

        }
        cursor.close();
    }

    /**
     * Returns the display name of the first PhoneLookup match for the number. It returns null when
     * the query yields no cursor or no rows.
     */
    public String getContactName(String phoneNumber) {
        String name = null;

        // Define the content URI for the phone number lookup
        Uri uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)
        );

        // Define the columns to retrieve
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};

        // Execute the query
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

        if (cursor == null) {
            return null;
        }

        // Retrieve the contact name
        if (cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            // getColumnIndex is used without a check because DISPLAY_NAME is the only column
            // requested in the projection.
            name = cursor.getString(nameIndex);
        }

        // Close the cursor
        cursor.close();

        return name;
    }

    /**
     * Runs on the main thread only after getAllMessage finishes, so the adapter always receives
     * the complete list.
     */
    private void setAdapter() {
        adapter = new SMSAdapter(this, smsModelList, position -> {
            // The row is taken from getFilterList rather than smsModelList, so that while a search
            // is active the clicked position points at the filtered row.
            SMSModel model = adapter.getFilterList().get(position);
            Intent intent = new Intent(this, MsgListScreen.class);
            intent.putExtra("sms", model);
            activityLauncher.launch(intent);
        });
        binding.recycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycle.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.contact_menu, menu);
        itemFav = menu.findItem(R.id.ItemFav);
        itemUnFav = menu.findItem(R.id.ItemUnFav);
        itemSearch = menu.findItem(R.id.search);
        // The menu resource is shared, so the favourite items are hidden because this screen has
        // no use for them.
        itemFav.setVisible(false);
        itemUnFav.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            // The listener is attached each time the search item is selected, and it replaces any
            // earlier one.
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String text) {
                    // adapter is null until loading finishes, so any text typed before then is
                    // ignored.
                    if (adapter != null && !isScrolling) {
                        adapter.getFilter().filter(text);
                    }
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops a load that is still running, so its callbacks never touch the views of a
        // destroyed activity.
        if (disposable != null)
            disposable.dispose();
    }
}
