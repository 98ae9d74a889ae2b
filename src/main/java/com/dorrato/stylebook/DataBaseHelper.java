package com.dorrato.stylebook;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * The app's database, /data/data/<package name>/databases/stylebook.db, which every screen opens
 * by that path. All columns hold text.
 */
public class DataBaseHelper {

    String myPath;

    public DataBaseHelper(Context cont) {
        myPath = "/data/data/" + cont.getPackageName() + "/databases/stylebook.db";
    }

    /** Makes the folder, the file and its tables where they are missing; stored rows stay. */
    public void createDataBase() {
        new File(myPath).getParentFile().mkdirs();
        SQLiteDatabase db = openDataBase();
        db.execSQL("CREATE TABLE IF NOT EXISTS Categories (Name TEXT, Parent TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Subcategories (Name TEXT, Parent TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Images (Uri TEXT, Category TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Calendar (Uri TEXT, Category TEXT, Date TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS PackingImages (Uri TEXT, Parent TEXT, Category TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS Packinginfo (Name TEXT, Notes TEXT)");
        db.close();
    }

    public SQLiteDatabase openDataBase() {
        return SQLiteDatabase.openOrCreateDatabase(myPath, null);
    }
}
