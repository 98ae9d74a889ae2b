/*
 * Drives screens under Robolectric and reads and writes the SQLite database the app keeps at a
 * fixed path. Taps and clicks act on views, then drain the main looper so that any dialogs or
 * screens the listeners posted exist before the next step. Each query helper opens its own
 * connection and closes it again. Saved snapshots every app table when it is built, and restore()
 * puts them back, so it has to be created before the test changes anything and restored
 * afterwards.
 */
package com.dorrato.stylebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: drive the screens as a person does, and read and keep the app's database, which
 * lies at a real path of the machine.
 */
class Screens {

    /**
     * Built from the package name: for com.dorrato.stylebook this gives
     * /data/data/com.dorrato.stylebook/databases/stylebook.db.
     */
    static String path() {
        return "/data/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/databases/stylebook.db";
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component, and asSubclass throws ClassCastException if that
        // class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the screen through create, start and resume, so its views exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the screen the given one asked for last. */
    static Activity follow(Activity from) throws ClassNotFoundException {
        return launch(shadowOf(from).getNextStartedActivity());
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so a later started or
     * follow call on the same screen sees the one after it.
     */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void tap(AdapterView<?> list, int position) {
        // Passing a null convertView makes the adapter build a fresh row, so the click works even
        // when the list was never laid out; the position also serves as the row id.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle();
    }

    static void tap(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by their String.valueOf text, so the first of several equal labels
            // wins, and a missing label fails the test.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                tap(list, i);
                return;
            }
        }
        throw new AssertionError(label + " is not listed");
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The list or grid of the dialog on top. */
    static AdapterView<?> dialogList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View list = dialog.findViewById(R.id.listView);
        // The list view takes priority, then the grid view; if the dialog has neither, the cast
        // passes null through.
        return (AdapterView<?>) (list != null ? list : dialog.findViewById(R.id.gridView));
    }

    /** Taps the dialog's rows one after another: each opens the next dialog. */
    static void pick(int... positions) {
        for (int position : positions) {
            tap(dialogList(), position);
        }
    }

    /** Types a name into the list screen's add dialog and adds it. */
    static void addName(Activity list, String name) {
        click(list, R.id.imb);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> labels(AdapterView<?> list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return labels;
    }

    /** Each row of the query as its columns joined by "|". */
    static List<String> rows(String sql, String... args) {
        List<String> rows = new ArrayList<>();
        for (String[] row : values(sql, args)) {
            rows.add(String.join("|", row));
        }
        return rows;
    }

    /** Each row of the query as its columns. */
    static List<String[]> values(String sql, String... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path(), null, SQLiteDatabase.OPEN_READONLY);
        List<String[]> values = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] row = new String[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    // A NULL column comes back as null, which rows() then joins as the text
                    // "null".
                    row[i] = c.getString(i);
                }
                values.add(row);
            }
        }
        db.close();
        return values;
    }

    static void exec(String sql, Object... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql, args);
        db.close();
    }

    /** What the database held before a test, so that the test can leave it so. */
    static class Saved {
        /** The app's tables; android_metadata is Android's own, kept by every connection. */
        static final String TABLES = "SELECT name FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata'";
        /**
         * Field initializers run before the constructor body, so this check decides whether any
         * tables get read.
         */
        final boolean existed = new File(path()).exists();
        final Map<String, List<String[]>> tables = new LinkedHashMap<>();

        Saved() {
            if (existed) {
                for (String table : rows(TABLES)) {
                    tables.put(table, values("SELECT * FROM " + table));
                }
            }
        }

        void restore() {
            if (!existed) {
                // Deletes the database together with SQLite's journal and WAL side files, so the
                // next test starts with no database at all.
                for (String end : new String[]{"", "-journal", "-wal", "-shm"}) {
                    new File(path() + end).delete();
                }
                return;
            }
            new DataBaseHelper(RuntimeEnvironment.getApplication()).createDataBase();
            List<String> now = rows(TABLES);
            SQLiteDatabase db = SQLiteDatabase.openDatabase(path(), null, SQLiteDatabase.OPEN_READWRITE);
            for (String table : now) {
                // Tables the test created are dropped, and tables that existed before are emptied
                // so they can be refilled.
                db.execSQL(tables.containsKey(table) ? "DELETE FROM " + table : "DROP TABLE " + table);
            }
            for (Map.Entry<String, List<String[]>> table : tables.entrySet()) {
                for (String[] row : table.getValue()) {
                    // There is one placeholder per column: for three columns the statement reads
                    // VALUES (?,?,?). Values are bound as text in the column order SELECT *
                    // returned.
                    db.execSQL("INSERT INTO " + table.getKey() + " VALUES (" + "?,".repeat(row.length - 1) + "?)", row);
                }
            }
            db.close();
        }
    }
}
