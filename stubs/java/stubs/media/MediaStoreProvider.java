// Stand-in for the Android media store provider (host, plain stand-in): video and image rows in SQLite.
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

/**
 * Authority "media": content://media/VOLUME/video/media[/ID] and content://media/VOLUME/images/media[/ID]
 * (any volume name: external, external_primary, ...). Rows live in an in-memory database, one per provider.
 * Selection, arguments and order go to SQLite as given. Registered by tests with
 * {@code Robolectric.setupContentProvider(MediaStoreProvider.class, "media")}.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, title TEXT,"
            + " _data TEXT, mime_type TEXT, duration INTEGER, _size INTEGER, date_added INTEGER,"
            + " date_modified INTEGER, datetaken INTEGER, album TEXT, resolution TEXT, description TEXT,"
            + " relative_path TEXT, is_pending INTEGER NOT NULL DEFAULT 0, width INTEGER, height INTEGER,"
            + " orientation INTEGER";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // A null database name gives an in-memory database, so the rows are lost with the
        // provider, unlike the device's media store, which keeps them on disk.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE video (" + COLUMNS + ")");
                db.execSQL("CREATE TABLE images (" + COLUMNS + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** "video" or "images"; any other path is refused. */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if ((segments.size() == 3 || segments.size() == 4) && "media".equals(segments.get(2))
                && ("video".equals(segments.get(1)) || "images".equals(segments.get(1)))) {
            return segments.get(1);
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private static boolean isRow(Uri uri) {
        return uri.getPathSegments().size() == 4;
    }

    /** The selection, narrowed to the row's id for a row Uri. */
    private static String where(Uri uri, String selection) {
        if (!isRow(uri)) {
            return selection;
        }
        return TextUtils.isEmpty(selection) ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    /** The selection's arguments, after the row's id for a row Uri. */
    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        if (!isRow(uri)) {
            return selectionArgs;
        }
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (count > 0) {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }

    @Override
    public String getType(Uri uri) {
        return (isRow(uri) ? "vnd.android.cursor.item/" : "vnd.android.cursor.dir/") + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (isRow(uri)) {
            throw new IllegalArgumentException("Insert into a row URI " + uri);
        }
        // Values are stored as given: nothing fills date_added, _display_name or _data the way the
        // platform's media store does on insert.
        long id = helper.getWritableDatabase().insertOrThrow(table, "_data",
                values == null ? new ContentValues() : values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The selection reaches SQLite unchanged, so rows with is_pending=1 come back too, whereas
        // the platform's media store hides pending rows from queries by default.
        return helper.getReadableDatabase().query(table(uri), projection, where(uri, selection), whereArgs(uri, selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, where(uri, selection), whereArgs(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(table(uri), where(uri, selection), whereArgs(uri, selectionArgs));
    }

    /**
     * Opens the row's _data file. A row without one, opened for writing, gets a new file under the
     * app's files dir (media/TABLE_ID.EXT), stored back in _data.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String table = table(uri);
        if (!isRow(uri)) {
            throw new FileNotFoundException("Not a row URI " + uri);
        }
        String[] id = {String.valueOf(ContentUris.parseId(uri))};
        SQLiteDatabase db = helper.getWritableDatabase();
        String path;
        String mimeType;
        try (Cursor cursor = db.query(table, new String[]{"_data", "mime_type"}, "_id=?", id,
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException("No row " + uri);
            }
            path = cursor.getString(0);
            mimeType = cursor.getString(1);
        }
        boolean write = mode.contains("w");
        if (path == null) {
            if (!write) {
                throw new FileNotFoundException("No file for " + uri);
            }
            // The extension is the MIME subtype, so image/jpeg gives .jpeg and video/mp4 gives
            // .mp4. The file goes under the app's files dir, not shared storage as on a device.
            String ext = mimeType == null ? "" : "." + mimeType.substring(mimeType.indexOf('/') + 1);
            path = new File(new File(getContext().getFilesDir(), "media"), table + "_" + id[0] + ext).getAbsolutePath();
            ContentValues values = new ContentValues();
            values.put("_data", path);
            db.update(table, values, "_id=?", id);
        }
        File file = new File(path);
        if (write && file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
