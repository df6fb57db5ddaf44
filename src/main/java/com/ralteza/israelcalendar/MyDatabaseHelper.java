package com.ralteza.israelcalendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The month notes: one row a screen key, column 0 the key and column 1 the note. A new save for a
 * key replaces its old note.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notas.db";
    private static final int DATABASE_VERSION = 1;

    public MyDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notas (clave INTEGER PRIMARY KEY, nota TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addDate(int clave, String nota) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO notas (clave, nota) VALUES (?, ?)",
                new Object[]{clave, nota});
    }

    public Cursor readData(int clave) {
        return getReadableDatabase().rawQuery("SELECT clave, nota FROM notas WHERE clave = ?",
                new String[]{String.valueOf(clave)});
    }
}
