// Stand-in for the main app's ContentProvider (content://pl.melrito.railsmobile.provider/<path>):
// an in-memory SQLite database holding the tables of provider/schema.sql.
package pl.melrito.railsmobile.standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.melrito.railsmobile.coreprovider.helpers.ContentResolverHelper.MRailsEntityTypes;

/**
 * Each path is one table: the path of an entity type (ContentResolverHelper.MRailsEntityTypes) is
 * answered from the table named by its label. Selections, projections and sort orders run as the
 * caller sends them, through a non-strict SQLiteQueryBuilder, so a sort order may carry a LIMIT.
 * Every insert replaces a row that clashes with it on a unique key of the schema (Document.LocalId,
 * Settings.Id).
 */
public class MainAppProvider extends ContentProvider {
    public static final String AUTHORITY = "pl.melrito.railsmobile.provider";
    public static final String SCHEMA = "provider/schema.sql";

    // Locomotive rows are read through their series names, under the aliases that the callers use
    private static final String LOCOMOTIVE_TABLE = "Locomotive";
    private static final String LOCOMOTIVE_JOIN = "Locomotive l LEFT JOIN LocomotiveSeries ls ON ls.Key = l.Series";

    private final Map<String, String> tablesByPath = new HashMap<>();
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String statement : statements(StandIns.readResource(SCHEMA)))
            db.execSQL(statement);
        for (MRailsEntityTypes type : MRailsEntityTypes.values()) {
            if (type.getCode() <= 100)
                tablesByPath.put(type.getUriPath(), type.toString());
        }
        return true;
    }

    /**
     * Splits a script into its statements at each ';' that stands outside quotes and comments;
     * comments are left out.
     */
    static List<String> statements(String script) {
        List<String> statements = new ArrayList<>();
        StringBuilder statement = new StringBuilder();
        int i = 0;
        while (i < script.length()) {
            char c = script.charAt(i);
            if (script.startsWith("--", i)) {
                int end = script.indexOf('\n', i);
                i = end < 0 ? script.length() : end;
            } else if (script.startsWith("/*", i)) {
                int end = script.indexOf("*/", i + 2);
                i = end < 0 ? script.length() : end + 2;
            } else if (c == '\'' || c == '"' || c == '`' || c == '[') {
                int end = script.indexOf(c == '[' ? ']' : c, i + 1);
                end = end < 0 ? script.length() : end + 1;
                statement.append(script, i, end);
                i = end;
            } else if (c == ';') {
                addStatement(statements, statement);
                i++;
            } else {
                statement.append(c);
                i++;
            }
        }
        addStatement(statements, statement);
        return statements;
    }

    private static void addStatement(List<String> statements, StringBuilder statement) {
        String text = statement.toString().trim();
        if (!text.isEmpty())
            statements.add(text);
        statement.setLength(0);
    }

    /**
     * The table of a URI; only a single path segment names one.
     */
    private String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String table = segments.size() == 1 ? tablesByPath.get(segments.get(0)) : null;
        if (table == null)
            throw new IllegalArgumentException("Unknown URI " + uri);
        return table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(LOCOMOTIVE_TABLE.equals(table) ? LOCOMOTIVE_JOIN : table);
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long rowId = insertRow(table(uri), values);
        return ContentUris.withAppendedId(uri, rowId);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = table(uri);
        db.beginTransaction();
        try {
            for (ContentValues row : values)
                insertRow(table, row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return values.length;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public void shutdown() {
        db.close();
    }

    /**
     * Inserts into a table by its name (also the tables that no path names, such as
     * LocomotiveSeries); returns the row id.
     */
    long insertRow(String table, ContentValues values) {
        return db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
