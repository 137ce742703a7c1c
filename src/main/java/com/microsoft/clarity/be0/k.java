package com.microsoft.clarity.be0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/** Opens the app's SQLite databases, one helper a file. */
public class k {

    private final Context context;
    private final Map<String, SQLiteOpenHelper> helpers = new HashMap<>();

    public k(Context context) {
        this.context = context;
    }

    public synchronized SQLiteDatabase a(String name, int version) {
        SQLiteOpenHelper helper = helpers.get(name);
        if (helper == null) {
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            helpers.put(name, helper);
        }
        return helper.getWritableDatabase();
    }
}
