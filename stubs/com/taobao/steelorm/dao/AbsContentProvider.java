package com.taobao.steelorm.dao;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.microsoft.clarity.be0.f;

/**
 * Stand-in for the steel ORM's content provider: content://authority/<db>/<table> reaches table
 * <table> of the SQLite database <db>, opened with the options the app gives (b(db)). The table "_raw"
 * runs its selection as SQL; call("exec", sql, {db}) runs a statement.
 */
public abstract class AbsContentProvider extends ContentProvider {

    public abstract f a();

    public abstract f b(String name);

    @Override
    public boolean onCreate() {
        return true;
    }

    private final java.util.Map<String, SQLiteDatabase> databases = new java.util.HashMap<>();

    private synchronized SQLiteDatabase database(String name) {
        SQLiteDatabase database = databases.get(name);
        if (database == null) {
            f options = b(name);
            database = options.a_5.a(options.a_6 + "_" + name + ".db", options.a);
            databases.put(name, database);
        }
        return database;
    }

    private SQLiteDatabase database(Uri uri) {
        return database(uri.getPathSegments().get(0));
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if ("_raw".equals(table(uri))) {
            return database(uri).rawQuery(selection, selectionArgs);
        }
        return database(uri).query(table(uri), projection, selection, selectionArgs, null, null, sortOrder,
                uri.getQueryParameter("limit"));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = database(uri).insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return id < 0 ? null : uri.buildUpon().appendPath(String.valueOf(id)).build();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database(uri).update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return database(uri).delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("exec".equals(method)) {
            database(extras.getString("db")).execSQL(arg);
        }
        return null;
    }
}
