/*
 * Stand-in for the phone's own content providers (call_log, sms, com.android.contacts and the
 * part of media that MediaStore downloads need), which a Robolectric run does not have. One
 * SQLite-backed (in-memory) provider serves every authority; the host registers it once per
 * authority with Robolectric.setupContentProvider(DeviceProvider.class, authority). Column names
 * are the framework constants' values.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each call maps its URI to a table for writes and a view for reads, and puts a filter for the row
 * id, SMS box or looked-up number ahead of the caller's selection, with its arguments ahead of
 * theirs.
 */
public class DeviceProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // SQLiteDatabase.create(null) opens an in-memory database, so every row is lost with this
        // provider instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, date INTEGER,"
                + " duration INTEGER, type INTEGER, name TEXT)");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                + " person INTEGER, date INTEGER, read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER,"
                + " body TEXT, service_center TEXT, seen INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                + " starred INTEGER DEFAULT 0, photo_uri TEXT)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, data1 TEXT,"
                + " data2 INTEGER, data3 TEXT)");
        db.execSQL("CREATE TABLE emails (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, data1 TEXT,"
                + " data2 INTEGER, data3 TEXT)");
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT,"
                + " relative_path TEXT, _data TEXT, is_pending INTEGER DEFAULT 0)");
        // Reads go through views that add what the phone derives: has_phone_number, the contact's name
        // on its phones and e-mails, and the phone_lookup rows.
        db.execSQL("CREATE VIEW contacts_view AS SELECT c.*, EXISTS (SELECT 1 FROM phones p WHERE p.contact_id = c._id)"
                + " AS has_phone_number FROM contacts c");
        for (String t : new String[]{"phones", "emails"}) {
            db.execSQL("CREATE VIEW " + t + "_view AS SELECT d._id AS _id, d.contact_id AS contact_id, d.data1 AS data1,"
                    + " d.data2 AS data2, d.data3 AS data3, c.display_name AS display_name FROM " + t + " d"
                    + " LEFT JOIN contacts c ON c._id = d.contact_id");
        }
        db.execSQL("CREATE VIEW lookup_view AS SELECT p._id AS data_id, c._id AS _id, c._id AS contact_id,"
                + " c.display_name AS display_name, p.data1 AS number, p.data2 AS type, p.data3 AS label,"
                + " c.starred AS starred, c.photo_uri AS photo_uri FROM phones p JOIN contacts c ON c._id = p.contact_id");
        return true;
    }

    /** Table to write, view to read, and the row filter a URI implies (its id, the SMS box, the looked-up number). */
    private static class Target {
        String table, view, where;
        List<String> args = new ArrayList<>();
        Integer smsType;
    }

    private Target target(Uri uri) {
        Target t = new Target();
        List<String> seg = uri.getPathSegments();
        String first = seg.isEmpty() ? "" : seg.get(0);
        String authority = uri.getAuthority();
        if ("call_log".equals(authority) && first.equals("calls")) {
            t.table = "calls";
        } else if ("sms".equals(authority)) {
            t.table = "sms";
            // SMS URIs other than inbox and sent, such as outbox or draft, get no box filter here
            // and so reach every message, unlike the phone's provider.
            t.smsType = first.equals("inbox") ? Integer.valueOf(Telephony.Sms.MESSAGE_TYPE_INBOX) : first.equals("sent") ? Integer.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT) : null;
            if (t.smsType != null) {
                t.where = "type = " + t.smsType;
            }
        } else if ("com.android.contacts".equals(authority) && first.equals("contacts")) {
            t.table = "contacts";
        } else if ("com.android.contacts".equals(authority) && seg.size() > 1 && first.equals("data")
                && (seg.get(1).equals("phones") || seg.get(1).equals("emails"))) {
            t.table = seg.get(1);
        } else if ("com.android.contacts".equals(authority) && seg.size() == 2 && first.equals("phone_lookup")) {
            t.view = "lookup_view";
            List<String> ids = new ArrayList<>();
            try (Cursor c = db.query("phones", new String[]{"_id", "data1"}, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    // Every stored phone is compared with the looked-up number; with no match the
                    // filter becomes data_id IN (), which SQLite accepts and which matches no
                    // rows.
                    if (c.getString(1) != null && PhoneNumberUtils.compare(getContext(), c.getString(1), seg.get(1))) {
                        ids.add(c.getString(0));
                    }
                }
            }
            t.where = "data_id IN (" + TextUtils.join(",", Collections.nCopies(ids.size(), "?")) + ")";
            t.args.addAll(ids);
            return t;
        } else if ("media".equals(authority) && seg.size() > 1) {
            t.table = "files";
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        t.view = t.table.equals("calls") || t.table.equals("sms") || t.table.equals("files") ? t.table : t.table + "_view";
        String last = uri.getLastPathSegment();
        if (last != null && TextUtils.isDigitsOnly(last)) {
            t.where = t.where == null ? "_id = ?" : t.where + " AND _id = ?";
            t.args.add(last);
        }
        return t;
    }

    private static String where(Target t, String selection) {
        if (TextUtils.isEmpty(selection)) {
            return t.where;
        }
        return t.where == null ? selection : t.where + " AND (" + selection + ")";
    }

    private static String[] args(Target t, String[] selectionArgs) {
        List<String> all = new ArrayList<>(t.args);
        if (selectionArgs != null) {
            all.addAll(Arrays.asList(selectionArgs));
        }
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target t = target(uri);
        return db.query(t.view, projection, where(t, selection), args(t, selectionArgs), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, unlike the phone's providers, which return a MIME type for the
        // URIs they serve.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target t = target(uri);
        ContentValues row = new ContentValues(values);
        if (t.smsType != null && !row.containsKey("type")) {
            row.put("type", t.smsType);
        }
        if (t.table.equals("sms") && !row.containsKey("thread_id") && row.getAsString("address") != null) {
            // The phone keeps one thread per address.
            row.put("thread_id", DatabaseUtils.longForQuery(db, "SELECT IFNULL((SELECT thread_id FROM sms WHERE address = ? LIMIT 1),"
                    + " (SELECT IFNULL(MAX(thread_id), 0) + 1 FROM sms))", new String[]{row.getAsString("address")}));
        }
        if (t.table.equals("files")) {
            // The file itself lives under the files dir, at media/<relative_path>/<_display_name>.
            String relativePath = row.getAsString("relative_path");
            File dir = new File(getContext().getFilesDir(), "media/" + (relativePath == null ? "" : relativePath));
            dir.mkdirs();
            row.put("_data", new File(dir, row.getAsString("_display_name")).getPath());
        }
        long id = db.insert(t.table, null, row);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target t = target(uri);
        return db.delete(t.table, where(t, selection), args(t, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = target(uri);
        return db.update(t.table, values, where(t, selection), args(t, selectionArgs));
    }

    /** Opens the file of a media row, e.g. for ContentResolver.openOutputStream / openFileDescriptor. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!"media".equals(uri.getAuthority())) {
            return super.openFile(uri, mode);
        }
        String path = null;
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (c.moveToFirst()) {
                path = c.getString(0);
            }
        }
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
