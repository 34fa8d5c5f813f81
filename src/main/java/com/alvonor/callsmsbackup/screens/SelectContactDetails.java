/*
 * Lets the user pick which contact fields to export, reads the device contacts into a shared list
 * on a background thread, and then opens ContactListViewerActivity with a file name and the chosen
 * fields. The text watcher shows the export button only while a name is typed. A click checks the
 * inputs and the READ_CONTACTS permission; a grant arriving later re-enters through
 * onPermissionsGranted. ExportPDF shows a wait dialog and runs ReadContacts on an io thread,
 * holding the list's lock. It then returns to the main thread, where an empty list gives a toast
 * and a filled one leads to the viewer. The static contactModelList is the state that all these
 * steps share.
 */
package com.alvonor.callsmsbackup.screens;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.alvonor.callsmsbackup.R;
import com.alvonor.callsmsbackup.databinding.ActivitySelectContactDetailsBinding;
import com.alvonor.callsmsbackup.databinding.DialogStopProcessBinding;
import com.alvonor.callsmsbackup.databinding.DialogWaitBinding;
import com.alvonor.callsmsbackup.model.ContactModel;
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

public class SelectContactDetails extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Every handler reads the checkbox states from this binding, including ReadContacts, which
     * also uses them to pick columns and rows.
     */
    ActivitySelectContactDetailsBinding binding;
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * ReadContacts fills this list, and it is emptied before each read and again when the viewer
     * returns. Being public and static, it is shared by every instance of this screen and outlives
     * any one of them.
     */
    public static ArrayList<ContactModel> contactModelList = new ArrayList<>();
    /**
     * Holds the running contact read. The cancel dialog calls clear() so a later export can still
     * add to it; onDestroy calls dispose(), which ends it for good.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_contact_details);

        AdConstants.loadBannerAd(this, binding.frmMainBannerView,binding.frmShimmer, binding.bannerView);
        setToolbar();
        setCheckChanged();
        Clicks();

        binding.edtPdfName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only trimmed text counts, so typing "   " hides the button while "abc " shows
                // it.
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

    private void setCheckChanged() {
        binding.chkEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking email also unchecks and hides the unlinked-email option, so that
                // option can only be on while email is on.
                if (!isChecked) {
                    binding.chkUnEmail.setChecked(false);
                    binding.llUnlinedEmail.setVisibility(View.GONE);
                } else {
                    binding.llUnlinedEmail.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        // The action bar title is blanked so that only the custom txtTitle view shows the screen
        // name.
        getSupportActionBar().setTitle("");
        binding.toolbar.txtTitle.setText("Contact Details");
    }

    private void Clicks() {
        binding.btnExport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
            int id = view.getId();
        if (id == R.id.btnExport){
               if (!TextUtils.isEmpty(binding.edtPdfName.getText().toString().trim())) {
                   // At least one of name, number or email must be checked; the unlinked-email box
                   // on its own does not allow an export.
                   if (binding.chkName.isChecked() || binding.chkNumber.isChecked() || binding.chkEmail.isChecked()) {

                       // Without permission, the request uses code 100 and the result comes back
                       // through onRequestPermissionsResult to onPermissionsGranted or
                       // onPermissionsDenied.
                       if (!EasyPermissions.hasPermissions(SelectContactDetails.this, AppConstants.READ_CONTACTS)) {
                           EasyPermissions.requestPermissions(SelectContactDetails.this, getString(R.string.contact_msg), 100,
                                   AppConstants.READ_CONTACTS);
                       } else {
                           
                           ExportPDF();
                       }

                   } else {
                       // Marks all three field labels with an error to show that no field was
                       // chosen.
                       binding.txtName.setError("");
                       binding.txtEmail.setError("");
                       binding.txtNumber.setError("");
                   }
               } else {
                   binding.edtPdfName.setError("Enter Pdf file name.!");
               }
           }else if (id == R.id.cardBack){
               onBackPressed();
           }

    }

    private void ExportPDF() {
        // The wait dialog cannot be cancelled by back or outside taps, so only its cancel button,
        // after confirmation, ends the read early.
        Dialog dialog = new Dialog(SelectContactDetails.this, R.style.dialogTheme);
        DialogWaitBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(SelectContactDetails.this), R.layout.dialog_wait, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        dialogBinding.callLottie.setVisibility(View.GONE);
        dialogBinding.btnCancel.setVisibility(View.VISIBLE);

        dialogBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCancelDialog(dialog);
            }
        });

        Glide.with(SelectContactDetails.this)
                .load(R.drawable.sms_loading)
                .into(dialogBinding.ivSmsLoad);

        // The callable's false result is ignored; the outcome is read from contactModelList once
        // the read finishes.
        disposable.add(Observable.fromCallable(() -> {

                    // Cleared first so a second export does not append to rows from an earlier
                    // one. The lock makes a new export wait until a cancelled one has stopped.
                    synchronized (contactModelList) {
                        contactModelList.clear();
                        ReadContacts();
                    }

                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A read dropped at destroy still closes its wait dialog.
                .doOnDispose(dialog::dismiss)
                .subscribe(s -> {

                    // Runs on the main thread after ReadContacts returns without being disposed.
                    dialog.dismiss();

                    // An empty list means no contact gave a row, for example no contacts, no
                    // cursor, or only phoneless contacts without the unlinked-email option, and it
                    // leads to the toast.
                    if (contactModelList.size() > 0) {
                        MainScreen.BackPressedAd(SelectContactDetails.this, new adBackScreenListener() {
                            @Override
                            public void BackScreen() {

                                // The file name is passed untrimmed, as typed; only the emptiness
                                // checks trim it.
                                String pdf_file_name = binding.edtPdfName.getText().toString();

                                Intent intent = new Intent(SelectContactDetails.this, ContactListViewerActivity.class);

                                intent.putExtra("fileName", pdf_file_name);
                                intent.putExtra("isShowName", binding.chkName.isChecked());
                                intent.putExtra("isShowNumber", binding.chkNumber.isChecked());
                                intent.putExtra("isShowEmail", binding.chkEmail.isChecked());
                                intent.putExtra("isShowUnLinked", binding.chkUnEmail.isChecked());

                                // Whatever result the viewer returns, the list is emptied so its
                                // rows are not kept after the viewer closes.
                                activityLauncher.launch(intent, result -> {

                                    contactModelList.clear();

                                });
                            }
                        });

                    } else {
                        Toast.makeText(SelectContactDetails.this, "No Data Found..!", Toast.LENGTH_SHORT).show();
                    }

                }));
    }


    /**
     * dialog is the wait dialog from ExportPDF. It is closed only when the user confirms the stop.
     */
    private void OpenCancelDialog(Dialog dialog) {
        Dialog cDialog = new Dialog(SelectContactDetails.this, R.style.dialogTheme);
        DialogStopProcessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(SelectContactDetails.this), R.layout.dialog_stop_process, null, false);
        cDialog.setContentView(binding.getRoot());
        cDialog.setCancelable(false);
        cDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cDialog.show();

        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disposing the running read interrupts its io thread, which ends the contact
                // loop. The doOnDispose hook also dismisses the wait dialog.
                disposable.clear();
                cDialog.dismiss();
                dialog.dismiss();

            }
        });

        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the confirmation, and the read keeps running behind the
                // wait dialog.
                cDialog.dismiss();
            }
        });
    }

    // Fills contactModelList with every phone number of each contact, plus name and email when selected,
    // and with the unlinked-email option a row for each contact that has an email and no number.
    private void ReadContacts() {

        // Rows come out sorted by contact display name, so the list follows that order; phone rows
        // within one contact use the provider's default order.
        final String ORDER = "display_name ASC";
        final String[] PROJECTION = {
                ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
        };
        final String[] PROJECTION_2 = {
                ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER};

        ContentResolver cr = this.getContentResolver();

        // DISPLAY_NAME is requested only when names are selected, and it is read below only under
        // the same check, so its column lookup always finds it.
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, binding.chkName.isChecked() ? PROJECTION : PROJECTION_2, null, null, ORDER);

        // A null or empty cursor adds nothing, so the list stays empty and the caller shows "No
        // Data Found..!".
        if (cur != null && cur.getCount() > 0) {

            // type and name live outside the loop; name carries over between contacts and
            // stays "" when names are not selected. A phone type not listed in the switch
            // is labelled "Other".
            String type = "Other";
            String name = "";
            Cursor pCur = null;

            // A cancelled export interrupts this thread and stops the loop.
            while (!Thread.currentThread().isInterrupted() && cur.moveToNext()) {

                // The contact id is used below to filter the phone and email queries to this
                // contact.
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));

                if (binding.chkName.isChecked()){
                    name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                }

                // Contacts without a phone number add a row only with the unlinked-email option,
                // and only when they have an email; its number and type stay empty.
                if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {

                        final String[] PROJECTION_NUM = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.TYPE};

                        // Fetches every phone row whose CONTACT_ID equals this contact's id, with
                        // only the number and its type.
                        pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                PROJECTION_NUM,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{id},
                                null);

                    while (pCur.moveToNext()) {

                        String phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        int phoneType = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                        // Maps the provider's phone type constant to the label stored in the row;
                        // unknown values fall to "Other".
                        switch (phoneType) {

                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                type = "Home";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                type = "Mobile";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                type = "Work";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                                type = "Fax Work";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                                type = "Fax Home";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
                                type = "Pager";
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                                type = "Other";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                                type = "CallBack";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                                type = "Car";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                                type = "Company Main";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                                type = "ISDN";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                                type = "Main";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                                type = "Other Fax";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                                type = "Radio";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                                type = "Telex";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                                type = "TTY_TDD";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                                type = "Work Mobile";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                                type = "Work Pager";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                                type = "Assistant";
                                break;

                            case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                                type = "MMS";
                                break;

                            default:
                                type = "Other";
                                break;

                        }

                        // email stays null when emails are not selected. Otherwise it is looked up
                        // again for each phone row of the same contact.
                        String email = null;
                        if (binding.chkEmail.isChecked()) {
                            email = ReadEmail(cr, id);
                        }

                        Log.d("TAG", "------------------");
                        Log.d("TAG", "Id: " + id);
                        Log.d("TAG", "Name: " + name);
                        Log.d("TAG", "Phone Number: " + phone);
                        Log.d("TAG", "Type: " + type);
                        Log.d("TAG", "Email: " + email);

                        // Only spaces are removed, so "+1 555 0100" gives the number "+15550100"
                        // while the raw phone keeps its spaces.
                        String number = phone.replaceAll(" ", "");

                        ContactModel contactModel = new ContactModel(id, name, phone, number, type, email);

                        // A row is skipped when contains finds a match for a model built from just
                        // the id and the stripped number. ContactModel's equals decides which rows
                        // count as duplicates.
                        if (!contactModelList.contains(new ContactModel(id, number))) {

                            Log.d("ReadContact", "------------------");
                            Log.d("ReadContact", "Id: " + id);
                            Log.d("ReadContact", "Name: " + name);
                            Log.d("ReadContact", "Phone Number: " + phone);
                            Log.d("ReadContact", "Type: " + type);
                            Log.d("ReadContact", "Email: " + email);

                            contactModelList.add(contactModel);

                        }

                    }
                    // Each phone cursor is closed before the next contact opens a new one.
                    pCur.close();

                } else if (binding.chkUnEmail.isChecked()) {
                    String email = ReadEmail(cr, id);
                    if (email != null) {
                        // A phoneless contact's row has empty strings for phone, number and type,
                        // and the name is only set if names are selected.
                        contactModelList.add(new ContactModel(id, name, "", "", "", email));
                    }
                }

            }

        }
        // The contact cursor is closed whether or not it had rows.
        if (cur != null) {
            cur.close();
        }
    }

    // The last email address of the contact, or null when it has none. The cursor is closed on
    // each call, since a new one is opened for each phone number.
    private String ReadEmail(ContentResolver cr, String id) {
        String email = null;
        final String[] PROJECTION_EMAIL = {ContactsContract.CommonDataKinds.Email.DATA};
        // Queries the email data rows whose CONTACT_ID equals the given id, reading only the
        // address column.
        Cursor emailCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                PROJECTION_EMAIL,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                new String[]{id},
                null);
        if (emailCur.getCount() > 0) {
            // Only the last email address of the contact is kept
            while (emailCur.moveToNext()) {
                email = emailCur.getString(
                        emailCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));

            }

        }
        emailCur.close();
        return email;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {


        // Checks the permission again before exporting and asks once more if it is still missing.
        if (EasyPermissions.hasPermissions(SelectContactDetails.this, AppConstants.READ_CONTACTS)) {

            // This repeats the click checks, so a grant made from the button still needs a file
            // name and at least one chosen field before exporting.
            if (!TextUtils.isEmpty(binding.edtPdfName.getText())) {
                
                if (binding.chkName.isChecked() || binding.chkNumber.isChecked() || binding.chkEmail.isChecked()) {
                    ExportPDF();

                } else {
                    // Here the error marks go on the checkboxes themselves rather than on the text
                    // labels used in onClick.
                    binding.chkName.setError("");
                    binding.chkNumber.setError("");
                    binding.chkEmail.setError("");
                }

            } else {
                binding.edtPdfName.setError("Enter Pdf file name.!");
            }

        } else {
            EasyPermissions.requestPermissions(SelectContactDetails.this, getString(R.string.contact_msg), 100,
                    AppConstants.READ_CONTACTS);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPermissions) {

        // Only a permanent denial opens the app settings dialog; a plain denial does nothing, and
        // the user can tap export again.
        if (EasyPermissions.somePermissionPermanentlyDenied(SelectContactDetails.this, deniedPermissions)) {
            new AppSettingsDialog.Builder(SelectContactDetails.this).build().show();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, SelectContactDetails.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null){
            // Disposing stops a read that is still running and leaves the container disposed, so
            // anything added later is disposed at once.
            disposable.dispose();
        }
    }
}
