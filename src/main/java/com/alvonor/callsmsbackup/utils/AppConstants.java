/*
 * Holds the constants and static helpers shared by the backup features: contact query projections,
 * call-type and export-format codes, XML tag names, date formats and permission groups.
 * SaveXMLFile and saveXMLFileUpToQ both copy a file that must already exist under the same name in
 * the private temp directory from getTempDirectory. The first inserts it into Downloads through
 * MediaStore, and the second writes it to an app-named folder at the external storage root.
 * openFile and openXMLFile choose a URI form by SDK level to match those two destinations, and
 * deleteTempFile removes the temp directory with its contents. The other helpers launch share,
 * rating, mail and browser intents and compute day bounds and h:m:s strings.
 */
package com.alvonor.callsmsbackup.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.alvonor.callsmsbackup.R;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class AppConstants {


    /**
     * The CONTACT_ID column here holds the same value as _ID in PROJECTION_DETAILS, which links a
     * phone row to its contact's name, star flag and photo.
     */
    public static String[] PROJECTION_NUMBERS = {
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER};

    public static String[] PROJECTION_DETAILS = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.STARRED, ContactsContract.Contacts.PHOTO_URI
    };

    /**
     * Codes repeat across groups, so a value is meaningful only together with its group: 1 means
     * CallLog, CALLS_SMS or XML, depending on where it is read.
     */
    public static int CallLog = 1, DialedCalls = 2, MissedCalls = 3, ReceivedCalls = 4;
    public static int CALLS_SMS = 1, CALLS = 2, SMS = 3;

    public static int XML = 1, PDF = 2;
    public static String Dialed = "Dialed", Received = "Received", Missed = "Missed", Rejected = "Rejected";

    /**
     * All these formats use the default locale and time zone. DurationFormatter uses 24-hour HH,
     * while formatter1 and DurationFormatter1 use 12-hour hh with an AM/PM marker.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat REPORT_RANGE_FORMAT = new SimpleDateFormat("dd-MMM-yyyy");
    public static SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
    public static SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
    public static SimpleDateFormat DurationFormatter = new SimpleDateFormat("HH:mm:ss");
    public static SimpleDateFormat DurationFormatter1 = new SimpleDateFormat("hh:mm a");

    /**
     * Permission groups are stored as arrays because runtime permission requests take a String
     * array.
     */
    public static String[] WRITE_CALL_LOG = {
            android.Manifest.permission.WRITE_CALL_LOG
    };

    public static String[] WRITE_STORAGE = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static String[] READ_CALL_LOG = {
            android.Manifest.permission.READ_CALL_LOG
    };
    public static String[] READ_SMS = {
            android.Manifest.permission.READ_SMS
    };
    public static String[] READ_CONTACTS = {
            Manifest.permission.READ_CONTACTS
    };
    public static String[] CALL_LOG_SMS = {
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS
    };


    public static String[] PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_SMS,
            Manifest.permission.WRITE_CALL_LOG};

    //call logs
    public static String XML_SERIALIZER_FEATURE = "http://xmlpull.org/v1/doc/features.html#indent-output";
    /**
     * Encoding name passed to the XML serializer. The feature string above is the standard XmlPull
     * identifier that turns on indented output.
     */
    public static String XML_SERIALIZER_OUTPUT = "UTF-8";

    /**
     * Tag names for the backup XML. A name must match between writing and restoring, so renaming
     * one makes files written under the old name no longer match.
     */
    public static String XML_SERIALIZER_ROOT = "callLogBackup";
    public static String SMS_BACKUP_ROOT = "chatBackUp";

    public static String CALL_LOG = "callLog";
    public static String CALL_TYPE = "logType";
    public static String CALL_DURATION = "callDuration";
    public static String CALL_DAY_TIME = "dateTime";
    public static String NUMBER = "phoneNumber";

    //sms
    public static String CHAT = "chat";
    public static String THREAD_ID = "threadID";
    public static String ADDRESS = "address";
    public static String MSG_BODY = "messageBody";
    public static String MSG_TYPE = "messageType";
    public static String MSG_TIME = "messageTime";
    public static String READ = "read";
    public static String STATUS = "status";
    public static String SERVICE_CENTER = "service_center";

    public static String PERSON = "person";
    public static String SEEN = "seen";


    /**
     * Sends plain text with a feature summary and a store link, built from playStoreUrl plus this
     * package name, through a chooser so the user picks the target app. Any failure, such as no
     * app accepting the intent, is only logged.
     */
    public static void shareApp(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "SMS & CALL Logs Backup Master" +
                    "\n- Backup and Restore SMS in XML format" +
                    "\n- Backup and restore Call log in XML file" +
                    "\n- Export Contact PDF file- WhatsApp Chat export" +
                    "\n- View All Call Log" +
                    "\n- View all SMS history" +
                    "\n\n" + playStoreUrl + context.getPackageName());
            context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            Log.d("TAG", "shareApp: " + e.toString());
        }

    }

    /**
     * The dialog is built first but shown only while AppPref's never-show flag is unset; otherwise
     * a toast reports that feedback was already given. Submitting the feedback form mails the text
     * and sets the rate-us flag. Unlike showRatingDialogAction, it leaves the never-show flag
     * unchanged, so the dialog can appear again.
     */
    public static void showRattingDialog(Context context) {

        RatingDialog ratingDialog = new RatingDialog.Builder(context)
                .session(1)
                .title("Support us by giving rate and your precious review !!\nIt will take few seconds only.")
                .threshold(4).icon(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.font1)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.black)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(R.color.ratingBarColor)
                .ratingBarBackgroundColor(R.color.ratingBarBackgroundColor)
                .playstoreUrl(playStoreUrl + context.getPackageName())
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        emailUsFeedback(context, feedback);
                        AppPref.setRateUsAction(true);
                    }
                }).build();
        if (AppPref.isNeverShowRatting()) {
            Toast.makeText(context, "Already Submitted", Toast.LENGTH_SHORT).show();
        } else
            ratingDialog.show();
    }

    /**
     * Always shows the dialog without checking the never-show flag, and takes its rating bar
     * colors from the library's own resources. Submitting feedback sets both the never-show and
     * rate-us flags, so later showRattingDialog calls only show the toast.
     */
    public static void showRatingDialogAction(Context context) {

        RatingDialog ratingDialog = new RatingDialog.Builder(context).session(1)
                .title("Support us by giving rate and your precious review !!\nIt will take few seconds only.")
                .threshold(4).icon(context.getResources().getDrawable(R.mipmap.ic_launcher))
                .titleTextColor(R.color.black)
                .negativeButtonText("Never")
                .positiveButtonTextColor(R.color.white)
                .negativeButtonTextColor(R.color.black)
                .formTitle("Submit Feedback")
                .formHint("Tell us where we can improve")
                .formSubmitText("Submit")
                .formCancelText("Cancel")
                .ratingBarColor(com.codemybrainsout.ratingdialog.R.color.rate_active_color)
                .ratingBarBackgroundColor(com.codemybrainsout.ratingdialog.R.color.rate_normal_color)
                .playstoreUrl(playStoreUrl + context.getPackageName())
                .onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
                    @Override
                    public void onFormSubmitted(String feedback) {
                        emailUsFeedback(context, feedback);
                        AppPref.setNeverShowRatting(true);
                        AppPref.setRateUsAction(true);
                    }
                }).build();

        ratingDialog.show();
    }

    /**
     * This is declared below the methods that use it, which is fine because those methods only run
     * after all static fields are initialized.
     */
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    public static String PRIVACY_POLICY_URL = "https://policies.example/privacy-policy";
    public static String TERMS_OF_SERVICE_URL = "https://policies.example/terms-service";
    public static String EMAIL = "feedback@mail.example";
    public static String DISCLOSURE_DIALOG_DESC = "We would like to inform you regarding the 'Consent to Collection and " +
            "Use Of Data'\nWe store your data on your device only, we don’t store them on our server.";

    public static final String APP_EMAIL_SUBJECT = "Your Suggestion - SHIFT CALENDAR:Scheduler & Planner";

    /**
     * The body is the feedback followed by device maker, model, Android release and a fixed app
     * version string. The subject is the app name with the package name in brackets. If no mail
     * app can handle the intent, startActivity throws and the error is only printed.
     */
    public static void emailUsFeedback(Context context, String feedback) {
        try {
            String deviceModel = Build.MODEL;
            String deviceManufacturer = Build.MANUFACTURER;
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL});

            String subject = context.getResources().getString(R.string.app_name) + "(" + context.getPackageName() + ")";
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            String content = feedback + "\n" + "\n" + "Device Manufacturer : " + deviceManufacturer + "\nDevice Model : " + deviceModel + "\n" +
                    "Android Version : " + Build.VERSION.RELEASE + "\n" + "App Version : 1.3";
            emailIntent.putExtra(Intent.EXTRA_TEXT, content);
            // The mailto selector limits resolution to mail apps, while emailIntent itself has no
            // data URI and carries the recipient, subject and body as extras.
            emailIntent.setSelector(selectorIntent);
            context.startActivity(emailIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If nothing can open url, the privacy policy page is opened instead. If nothing can open that
     * either, the error is only printed.
     */
    public static void openUrl(Context mContext, String url) {

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the opened page off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in a separate task on each call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)));
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Folder name for exported files comes from the app_name string, so changing that resource
     * changes where new files are saved.
     */
    public static String REPORT_DIRECTORY(Context context) {
        return context.getResources().getString(R.string.app_name);
    }

    /**
     * Example: 3725 gives 1 hour, 2 minutes and 5 seconds, formatted as 01:02:05. Hours are not
     * wrapped at 24, so 90000 gives 25:00:00.
     */
    public static String timeFormat(int sec) {
        int hours = sec / 3600;
        int minutes = (sec % 3600) / 60;
        int seconds = sec % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public static String[] mColors = {"#AF5CF7", "#FCC934", "#EE675C", "#5BB974", "#4ECDE6", "#FA903E", "#F75CBE"};

    /**
     * Creates files/temp in app-private storage on first use and returns its absolute path.
     * Because deleteTempFile removes the directory itself, the next call creates it again.
     */
    public static String getTempDirectory(Context context) {
        File tempDirectory = new File(context.getFilesDir(), "temp");
        if (!tempDirectory.exists()) {
            tempDirectory.mkdirs();
        }
        return tempDirectory.getAbsolutePath();
    }

    /**
     * Removes the whole temp directory, not just its files; errors are printed and swallowed.
     */
    public static void deleteTempFile(Context context) {
        try {
            deleteFolder(new File(AppConstants.getTempDirectory(context)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works depth-first: each child is deleted before its parent, because File.delete does not
     * remove a non-empty directory. The result of each delete is ignored.
     */
    public static void deleteFolder(File folder) {
        File[] files = folder.listFiles();
        for (File childFile : files) {
            if (childFile.isDirectory()) {
                deleteFolder(childFile);
            } else {
                childFile.delete();
            }

        }
        folder.delete();
    }

    /**
     * Above Q this returns a relative path under Downloads, suited to MediaStore's RELATIVE_PATH,
     * not a filesystem path. At Q and below it returns an absolute folder path under the external
     * storage root. That folder is created with mkdir, which makes only that one level.
     */
    public static String getPublicPDFRootPath(Context context) {

        String rootPath;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            rootPath = Environment.DIRECTORY_DOWNLOADS + File.separator + REPORT_DIRECTORY(context);
        } else {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), REPORT_DIRECTORY(context));
            if (!dir.exists()) {
                dir.mkdir();
            }
            rootPath = dir.getPath();
        }

        return rootPath;
    }

    /**
     * The form of url must match the SDK branch. Above Q it is a content URI string. From N
     * through Q it is a file path shared through this app's FileProvider. Below N it is a path
     * wrapped in a file URI. Errors, including no installed PDF viewer, are printed.
     */
    public static void openFile(String url, Context context) {

        Uri uri;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                uri = Uri.parse(url);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // The authority is the package name plus .provider. It must match a declared
                // FileProvider that covers the path, or getUriForFile throws.
                uri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        new File(url));
            } else {
                uri = Uri.fromFile(new File(url));
            }

            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the viewer open a content URI it could not otherwise access.
            // NEW_TASK allows the start from a non-activity context.
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfIntent.setDataAndType(uri, "application/pdf");
            pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(pdfIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openXMLFile(String url, Context context) {

        Uri uri;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                uri = Uri.parse(url);
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        new File(url));
            } else {
                uri = Uri.fromFile(new File(url));
            }

            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            viewIntent.setDataAndType(uri, "text/*");
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(viewIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call returns a new list of five drawable IDs, in order w1 to w5.
     */
    public static ArrayList<Integer> getListImage() {
        ArrayList<Integer> integerArrayList = new ArrayList<>();
        integerArrayList.add(R.drawable.w1);
        integerArrayList.add(R.drawable.w2);
        integerArrayList.add(R.drawable.w3);
        integerArrayList.add(R.drawable.w4);
        integerArrayList.add(R.drawable.w5);
        return integerArrayList;
    }

    /**
     * Returns null when the query gives no cursor or no row.
     */
    public static String GetPathFromUri(Context context, String contentUri) {
        String res = null;
        // The DATA column holds a file path. Try-with-resources accepts a null cursor and skips
        // closing it. getColumnIndexOrThrow throws if the provider has no such column, and that
        // exception is not caught here.
        String[] proj = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(contentUri), proj, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
        }
        return res;
    }

    /**
     * Creates a MediaStore record named fileName in the app-named Downloads folder, then fills it
     * with the temp file of the same name. RELATIVE_PATH is available only from API 29, which
     * matches the branch above Q used elsewhere in this class.
     */
    public static Uri SaveXMLFile(String fileName, Context context) {

        Uri fileUri = null;
        ContentValues values = new ContentValues();

        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "text/xml");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + File.separator + REPORT_DIRECTORY(context));
        ContentResolver resolver = context.getContentResolver();
        OutputStream output = null;

        try {
            // The record exists as soon as insert returns, so any later failure has to delete it
            // again below.
            fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            if (fileUri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            // This stream only confirms that the record can be written and is closed in finally;
            // the copy below opens its own stream.
            output = resolver.openOutputStream(fileUri);

            if (output == null) {
                throw new IOException("Failed to get output stream.");
            }
            // The source must already exist in the temp directory under fileName.
            // Channel transfer needs a FileOutputStream. If the provider gives another stream
            // type, the cast throws, and the catch below hands it on as a failed record.
            try (FileInputStream inStream = new FileInputStream(new File(AppConstants.getTempDirectory(context), fileName));
                 OutputStream secondStream = context.getContentResolver().openOutputStream(fileUri)) {
                FileOutputStream outStream = (FileOutputStream) secondStream;
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                // The byte count comes from the input channel, so the copy covers the whole temp
                // file as it is at this moment.
                inChannel.transferTo(0, inChannel.size(), outChannel);
                outStream.flush();
            } catch (Exception exception) {
                // A copy failure leaves an empty record: it is removed below like a failed one.
                exception.printStackTrace();
                throw new IOException(exception);
            }

        } catch (IOException ex) {
            // The MediaStore record could not be used, so remove it again
            if (fileUri != null) {
                Toast.makeText(context, "Error When Creating", Toast.LENGTH_SHORT).show();
                // Deleting the record keeps an empty or partial file from staying visible in
                // Downloads. Only IOException reaches this handler; other runtime exceptions from
                // the resolver go to the caller, and finally still closes output.
                resolver.delete(fileUri, null, null);
                fileUri = null;
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Null when the record could not be created or filled.
        return fileUri;
    }

    /**
     * Copies temp/fileName into the app-named folder at the external storage root, replacing any
     * file of the same name, then asks the media scanner to index it. Returns false on any
     * exception, such as a missing source file or no storage access.
     */
    public static boolean saveXMLFileUpToQ(String fileName, Context context) {

        try {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), REPORT_DIRECTORY(context));
            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(dir, fileName);
            try (FileOutputStream outStream = new FileOutputStream(file);
                 FileInputStream inStream = new FileInputStream(new File(AppConstants.getTempDirectory(context), fileName))) {
                FileChannel inChannel = inStream.getChannel();
                FileChannel outChannel = outStream.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
                outStream.flush();
            }

            // The scan broadcast is sent only on Q or lower, even if this method is called on a
            // newer level.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                refreshGallery(String.valueOf(file), context);
            }
            return true;
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        }
    }

    /**
     * Broadcasts a scan request for the file URI so the file shows up in media listings; failures
     * are printed.
     */
    public static void refreshGallery(String pathName, Context context) {
        File file = new File(pathName);
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            Log.i("refreshGallery", "refreshGallery: " + uri);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * inputPath is a content URI string. Errors are printed and rethrown as IOException.
     */
    public static void copyFile(String inputPath, String outputPath, Context c) throws IOException {
        try (ParcelFileDescriptor parcelFD = c.getContentResolver().openFileDescriptor(
                Uri.parse(inputPath), "r")) {
            // The descriptor stays valid only while parcelFD is open, so the streams are nested
            // inside it and close first. outputPath is a plain file path that is created or
            // truncated.
            FileDescriptor fd = parcelFD.getFileDescriptor();
            try (FileInputStream inputstream = new FileInputStream(fd);
                 FileOutputStream outputStream = new FileOutputStream(outputPath)) {
                FileChannel inChannel = inputstream.getChannel();
                FileChannel outChannel = outputStream.getChannel();
                inChannel.transferTo(0, inChannel.size(), outChannel);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new IOException(exception);
        }

    }

    /**
     * Moves to 23:59:59.999 of the same day in the default time zone. For example, 10:15:30.250
     * becomes 23:59:59.999.
     */
    public static long EndGetDate(long date) {
        long endDate = 0;
        // Calendar.getInstance uses the default time zone, so the bound falls on the local day of
        // the given instant.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        endDate = c.getTimeInMillis();

        Log.d("TAG", "EndGetDate: " + c.getTimeInMillis());
        return endDate;
    }

    /**
     * Moves to 00:00:00.000 of the same day. For example, 10:15:30.250 becomes 00:00:00.000.
     */
    public static long StartGetDate(long date) {
        long startDate = 0;
        // Uses the default time zone, like EndGetDate, so the two methods together give the
        // inclusive bounds of one local day.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        startDate = c.getTimeInMillis();
        Log.d("TAG", "EndGetDate:  startDate " + c.getTimeInMillis());
        return startDate;
    }
}
