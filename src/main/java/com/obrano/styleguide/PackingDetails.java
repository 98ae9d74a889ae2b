/*
 * Shows one packing list as two image grids, one for clothing and one for looks, with an editable
 * name and notes, all kept in the stylebook.db SQLite database. When the screen is created it
 * reads the list's image URIs from PackingImages and its notes from Packinginfo, using the list
 * name held in t as the key. The two add buttons open chains of dialogs that walk Categories,
 * Subcategories and Images and append each tapped image to the lists in memory. Nothing is written
 * until the save button rewrites the list's rows under the name in the edit field. A navigation
 * drawer links to the other screens.
 */
package com.obrano.styleguide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrato.stylebook.CustomAdapter;
import com.dorrato.stylebook.GridAdapter;
import com.dorrato.stylebook.ImagePreview;

import java.util.ArrayList;

/**
 * All the listeners are anonymous classes that read and write the fields below, so the fields hold
 * the screen's shared state between taps.
 */
public class PackingDetails extends AppCompatActivity {

    ImageButton btn,btn1;
    GridView gv1,gv2;
    /**
     * Image URIs for the clothing grid: loaded from PackingImages rows whose Parent is 'Closet',
     * grown by the clothing picker, and written back in full on save.
     */
    ArrayList<Uri> clothing;
    /**
     * Image URIs for the looks grid: loaded from rows whose Parent is 'Looks', grown by the looks
     * picker, and written back in full on save.
     */
    ArrayList<Uri> looks;
    /**
     * t is the list's current name and the key for every lookup and for each WHERE clause on save.
     * myPath is the full database path built from DB_PATH and DB_NAME.
     */
    String t, img,myPath,DB_PATH,DB_NAME;
    TextView title;
    /**
     * Reassigned whenever a handler opens the database, so code that runs later uses whichever
     * handle was opened last.
     */
    SQLiteDatabase db1 = null;
    /**
     * Set when the activity is constructed; the anonymous listeners use it as the Context for
     * dialogs, adapters and intents.
     */
    Context cont = this;
    /**
     * Cursor reused by the queries in onCreate; each result is closed before the next query
     * replaces it.
     */
    Cursor c = null;
    ListView lv;
    /**
     * et holds the editable list name and notes holds the list's notes; the save button writes
     * both.
     */
    EditText et,notes;
    ArrayList<String> names;
    /**
     * gvadap backs gv1, the clothing grid, and gvadap1 backs gv2, the looks grid; the pickers call
     * notifyDataSetChanged on them after appending.
     */
    GridAdapter gvadap, gvadap1;
    Button imb;
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    CustomAdapter draweradap;
    /**
     * Drawer labels and the image names that go with them, matched by index; the drawer click
     * handler reads both at the same position.
     */
    ArrayList<String> draweritemslist;
    ArrayList<String> drawerimages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packing_details);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Clears the toolbar text, because the list name is shown in the title view and in the
        // editable field instead.
        getSupportActionBar().setTitle("");

        names = new ArrayList<String>();

        imb = findViewById(R.id.imb);

        et = findViewById(R.id.et);
        notes = findViewById(R.id.notes);

        btn = findViewById(R.id.btn);
        btn1 = findViewById(R.id.btn1);
        gv1 = findViewById(R.id.gv);
        gv2 = findViewById(R.id.gv1);
        clothing = new ArrayList<Uri>();
        looks = new ArrayList<Uri>();
        // If the extra is missing, t is null and String.valueOf in the queries below turns it into
        // the text "null", so they match only rows stored under that word.
        t = getIntent().getStringExtra("subtitle");
        img = getIntent().getStringExtra("image");

        title = findViewById(R.id.title);

        et.setText(t);

        // Builds the absolute path of stylebook.db under the app's databases directory from the
        // package name, then opens it.
        DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
        DB_NAME = "stylebook.db";
        myPath = DB_PATH + DB_NAME;
        db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
        c = null;

        try {
            // Loads the clothing URIs for this list: rows whose Parent is 'Closet' and whose
            // Category equals the list name. A failed query leaves c null, so the read below is
            // skipped and the grid starts empty.
            c = db1.rawQuery("SELECT * FROM PackingImages WHERE Parent = 'Closet' AND Category= ?;", new String[]{String.valueOf(t)});
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
            c = null;
        }

        if (c != null) {
            // moveToFirst returns false on an empty result, so a list with no stored images simply
            // leaves clothing empty; otherwise each row's Uri column is parsed in cursor order.
            if (c.moveToFirst()) {
                do {
                    String value = c.getString(c.getColumnIndex("Uri"));
                    clothing.add(Uri.parse(value));
                    System.out.println(value);
                } while (c.moveToNext());
            }
            c.close();
        }

        try {
            // Same lookup as above, but for rows whose Parent is 'Looks', which fill the second
            // grid.
            c = db1.rawQuery("SELECT * FROM PackingImages WHERE Parent = 'Looks' AND Category= ?;", new String[]{String.valueOf(t)});
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
            c = null;
        }

        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    String value = c.getString(c.getColumnIndex("Uri"));
                    looks.add(Uri.parse(value));

                    System.out.println(value);
                } while (c.moveToNext());
            }
            // Closed before c is reused for the Packinginfo query further down.
            c.close();
        }

        // Each adapter is built over the list it displays; the pickers append to clothing and
        // looks and then notify these adapters so the grids redraw.
        gvadap = new GridAdapter(cont, clothing);
        gvadap1 = new GridAdapter(cont, looks);

        gv1.setAdapter(gvadap);
        gv2.setAdapter(gvadap1);


        // Tapping a clothing tile opens ImagePreview with the tile's URI, as text, in the "uri"
        // extra; position indexes clothing, the list gv1 shows.
        gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(cont, ImagePreview.class);

                i.putExtra("uri", clothing.get(position).toString());

                startActivity(i);


            }
        });


        // Same preview for the looks grid; position indexes looks.
        gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i = new Intent(cont, ImagePreview.class);

                i.putExtra("uri", looks.get(position).toString());

                startActivity(i);


            }
        });

        // Adds clothing in three steps: a dialog of Closet categories, then one of the chosen
        // category's subcategories, then a grid of that subcategory's images. Each step dismisses
        // the previous dialog before it opens the next one.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category names in the order the first dialog lists them, so a tapped position
                // maps back to its name.
                final ArrayList<String> values1 = new ArrayList<String>();

                final Dialog dialog1 = new Dialog(cont);
                dialog1.setContentView(R.layout.dialog);
                dialog1.setTitle("Select an image");

                ListView txt1 = dialog1.findViewById(R.id.listView);

                final String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                final String DB_NAME = "stylebook.db";
                final String myPath = DB_PATH + DB_NAME;
                // Opens the database again and stores the handle in db1, replacing the one opened
                // in onCreate.
                db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                Cursor c = null;

                try {
                    // Lists the category names whose Parent is 'Closet'; these become the rows of
                    // the first dialog.
                    c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Closet';", null);
                } catch (Exception e) {
                    System.out.println(e);
                    e.printStackTrace();
                }

                // The null check covers a failed query; an empty or failed query leaves values1
                // empty and the dialog shows no rows.
                if (c != null && c.moveToFirst()) {
                    do {
                        String value = c.getString(c.getColumnIndex("Name"));
                        values1.add(value);
                        System.out.println(value);
                    } while (c.moveToNext());
                }
                if (c != null) c.close();


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, values1);

                txt1.setAdapter(adapter);


                dialog1.show();
                txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    // The category dialog is closed before the
                                                    // subcategory dialog is built, so only one picker is
                                                    // on screen at a time.
                                                    dialog1.dismiss();
                                                    final Dialog dialog2;
                                                    final ArrayList<String> names2;

                                                    names2 = new ArrayList<String>();

                                                    dialog2 = new Dialog(cont);
                                                    dialog2.setContentView(R.layout.dialog);
                                                    dialog2.setTitle("Select an image");

                                                    ListView txt2 = dialog2.findViewById(R.id.listView);

                                                    String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                                    String DB_NAME = "stylebook.db";
                                                    String myPath = DB_PATH + DB_NAME;
                                                    db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                                    Cursor c = null;

                                                    try {
                                                        // Finds the subcategories whose Parent is the tapped
                                                        // category's name. For example, tapping position 1
                                                        // of [Tops, Shoes] runs the query with Parent =
                                                        // 'Shoes'.
                                                        c = db1.rawQuery("SELECT Name FROM Subcategories WHERE Parent = ?;", new String[]{String.valueOf(values1.get(position))});
                                                    } catch (Exception e) {
                                                        System.out.println(e);
                                                        e.printStackTrace();
                                                    }

                                                    if (c.moveToFirst()) {
                                                        do {
                                                            String value = c.getString(c.getColumnIndex("Name"));
                                                            names2.add(value);
                                                            System.out.println(value);
                                                        } while (c.moveToNext());
                                                    }
                                                    c.close();

                                                    // names2 keeps the subcategory names in list order,
                                                    // so the next tap's position indexes it directly.
                                                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, names2);


                                                    txt2.setAdapter(adapter);


                                                    dialog2.show();

                                                    txt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                            // The subcategory dialog is closed before the image
                                                            // grid opens.
                                                            dialog2.dismiss();
                                                            final Dialog dialog3;
                                                            final ArrayList<Uri> imgs;

                                                            imgs = new ArrayList<Uri>();

                                                            dialog3 = new Dialog(cont);
                                                            dialog3.setContentView(R.layout.dialog3);
                                                            dialog3.setTitle("Select an image");

                                                            GridView txt3 = dialog3.findViewById(R.id.gridView);

                                                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                                            String DB_NAME = "stylebook.db";
                                                            String myPath = DB_PATH + DB_NAME;
                                                            db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                                            Cursor c = null;

                                                            try {
                                                                // Loads the image URIs filed under the tapped
                                                                // subcategory; position here belongs to the
                                                                // subcategory dialog and indexes names2.
                                                                c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[]{String.valueOf(names2.get(position))});
                                                            } catch (Exception e) {
                                                                System.out.println(e);
                                                                e.printStackTrace();
                                                            }

                                                            if (c.moveToFirst()) {
                                                                do {
                                                                    String value = c.getString(c.getColumnIndex("Uri"));
                                                                    imgs.add(Uri.parse(value));
                                                                    System.out.println(value);
                                                                } while (c.moveToNext());
                                                            }
                                                            c.close();

                                                            // imgs is the list both shown in the dialog grid and
                                                            // read by the tap handler below, so a grid position
                                                            // maps straight to its URI.
                                                            final GridAdapter adapter = new GridAdapter(cont, imgs);


                                                            txt3.setAdapter(adapter);


                                                            // This dialog is not dismissed by a tap, so it stays
                                                            // open until the user closes it.
                                                            dialog3.show();

                                                            txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                    // Each tap appends the image to clothing and redraws
                                                                    // the grid, so several images can be added in one
                                                                    // visit, and tapping the same image twice adds it
                                                                    // twice. Nothing is stored until the save button is
                                                                    // pressed.
                                                                    clothing.add(imgs.get(position));
                                                                    gvadap.notifyDataSetChanged();

                                                                }
                                                            });


                                                        }
                                                    });
                                                }
                                            }

                );
            }
        });

        // Adds looks through two dialogs: Categories with Parent 'Looks', then the images whose
        // Category equals the chosen name. There is no subcategory step here.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ArrayList<String> values1 = new ArrayList<String>();

                final Dialog dialog1 = new Dialog(cont);
                dialog1.setContentView(R.layout.dialog);
                dialog1.setTitle("Select an image");

                ListView txt1 = dialog1.findViewById(R.id.listView);

                final String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                final String DB_NAME = "stylebook.db";
                final String myPath = DB_PATH + DB_NAME;
                // Opens the database again and replaces the handle in db1, as the clothing picker
                // does.
                db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                Cursor c = null;

                try {
                    // Lists the category names whose Parent is 'Looks' for the first dialog.
                    c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Looks';", null);
                } catch (Exception e) {
                    System.out.println(e);
                    e.printStackTrace();
                }

                if (c != null && c.moveToFirst()) {
                    do {
                        String value = c.getString(c.getColumnIndex("Name"));
                        values1.add(value);
                        System.out.println(value);
                    } while (c.moveToNext());
                }
                if (c != null) c.close();


                ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, values1);

                txt1.setAdapter(adapter);


                dialog1.show();
                txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    // The category dialog is closed before the image
                                                    // grid is built.
                                                    dialog1.dismiss();
                                                    final Dialog  dialog3;
                                                    final ArrayList<Uri> imgs;

                                                    imgs = new ArrayList<Uri>();

                                                    dialog3 = new Dialog(cont);
                                                    dialog3.setContentView(R.layout.dialog3);
                                                    dialog3.setTitle("Select an image");

                                                    GridView txt3 = dialog3.findViewById(R.id.gridView);

                                                    String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                                    String DB_NAME = "stylebook.db";
                                                    String myPath = DB_PATH + DB_NAME;
                                                    db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                                    Cursor c = null;

                                                    try {
                                                        // Looks images are filed directly under the category
                                                        // name, so the entry of values1 at the tapped
                                                        // position is the key used for Images.
                                                        c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[]{String.valueOf(values1.get(position))});
                                                    } catch (Exception e) {
                                                        System.out.println(e);
                                                        e.printStackTrace();
                                                    }

                                                    if (c.moveToFirst()) {
                                                        do {
                                                            String value = c.getString(c.getColumnIndex("Uri"));
                                                            imgs.add(Uri.parse(value));
                                                            System.out.println(value);
                                                        } while (c.moveToNext());
                                                    }
                                                    c.close();

                                                    String s = values1.get(position);

                                                    final GridAdapter adapter = new GridAdapter(cont, imgs);


                                                    txt3.setAdapter(adapter);


                                                    dialog3.show();

                                                    // This grid stays open after a tap, so several looks
                                                    // can be picked in one visit.
                                                    txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                        @Override
                                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                            // Appends the tapped look and redraws the looks
                                                            // grid; like the clothing picker, a repeated tap
                                                            // adds a duplicate and nothing is saved until the
                                                            // save button is pressed.
                                                            looks.add(imgs.get(position));
                                                            gvadap1.notifyDataSetChanged();

                                                        }
                                                    });


                                                }
                                            }

                );
            }
        });

        final String[] values = new String[]{
                "Clothing",
                "Looks"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, values);

        DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
        DB_NAME = "stylebook.db";
        myPath = DB_PATH + DB_NAME;
        // Opens the database again before reading the notes.
        db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
        c = null;

        try {
            // Reads the notes stored for this list name. If several rows share the name, each one
            // overwrites the field and the last row's notes remain; with no row, notes stays
            // empty.
            c = db1.rawQuery("SELECT * FROM Packinginfo WHERE Name = ?;", new String[]{String.valueOf(t)});
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }

        if (c.moveToFirst()) {
            do {
                String value = c.getString(c.getColumnIndex("Notes"));
                notes.setText(value);
                System.out.println("totalhintss :" + value);
            } while (c.moveToNext());
        }
        c.close();


        // The list name is shown both here and in the editable field set earlier.
        title.setText(t);

        // Save handler: renames the list, stores its notes and rewrites its image rows from the
        // two lists in memory.
        imb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an empty name field the save does nothing, so a list is never renamed to an
                // empty name.
                if (!et.getText().toString().equals("")) {

                    // Opens a fresh handle for the writes below, using the myPath computed in
                    // onCreate.
                    db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);

                    try {
                        db1.rawQuery("UPDATE Packinginfo SET Name=?,Notes=? WHERE Name=?;", new String[]{et.getText().toString(), notes.getText().toString(), String.valueOf(t)}).close();
                    } catch (Exception e) {
                        System.out.println(e);
                        e.printStackTrace();
                    }

                    // The statement is kept in qu so it can be printed before execSQL runs it with
                    // bound values.
                    String qu = "UPDATE Packinginfo SET Name=?,Notes=? WHERE Name=?";
                    System.out.println(qu);

                    try {

                        // Renames the Packinginfo row and writes its notes. The row is found by
                        // the name the list was opened or last saved with.
                        db1.execSQL(qu,
                                new Object[]{et.getText().toString(), notes.getText().toString(), t});

                    } catch (Exception e) {
                        System.out.println(e);
                        e.printStackTrace();
                    }

                    // Renames the matching Categories entry whose Parent is 'Packing', keeping it
                    // in step with the Packinginfo row. For example, saving "Beach" as "Trip"
                    // changes both rows from Beach to Trip.
                    qu = "UPDATE Categories SET Name=? WHERE Name=? AND Parent=?";
                    System.out.println(qu);

                    try {

                        db1.execSQL(qu,
                                new Object[]{et.getText().toString(), t, "Packing"});

                    } catch (Exception e) {
                        System.out.println(e);
                        e.printStackTrace();
                    }

                    // Positional insert of the URI, the parent ('Closet' or 'Looks') and the
                    // category name: the same three columns the loading queries filter on and
                    // read.
                    qu = "INSERT INTO PackingImages VALUES (?,?,?)";
                    System.out.println(qu);

                    // Every entry in the list is inserted, including the ones loaded from the
                    // table when the screen opened, so the rows stored under the name the screen
                    // holds are removed first.
                    db1.execSQL("DELETE FROM PackingImages WHERE Category=?", new Object[]{t});
                    // Each URI is written under the name now in the edit field, so after a rename
                    // the images follow the new name. Each insert has its own try, so one failed
                    // row does not stop the rest.
                    for (int i = 0; i < clothing.size(); i++) {
                        try {

                            db1.execSQL(qu,
                                    new Object[]{clothing.get(i), "Closet", et.getText().toString()});

                        } catch (Exception e) {
                            System.out.println(e);
                            e.printStackTrace();
                        }
                    }

                    qu = "INSERT INTO PackingImages VALUES (?,?,?)";
                    System.out.println(qu);

                    // Same rewrite for the looks list, with parent 'Looks'.
                    for (int i = 0; i < looks.size(); i++) {
                        try {

                            db1.execSQL(qu,
                                    new Object[]{looks.get(i), "Looks", et.getText().toString()});

                        } catch (Exception e) {
                            System.out.println(e);
                            e.printStackTrace();
                        }
                    }

                    // Later saves find the list under its saved name.
                    t = et.getText().toString();

                }
            }
        });

        //Drawer

        mDrawerLayout = findViewById(R.id.navigation_drawer);

        // The drawer list sits inside mDrawerLayout; its items and handler are set up below.
        mDrawerList = findViewById(R.id.left_drawer);

        draweritemslist = new ArrayList<String>();

        drawerimages = new ArrayList<String>();

        // Index i of these labels pairs with index i of drawerimages; adding a drawer item means
        // adding to both lists and a case to the switch below.
        draweritemslist.add("Home");
        draweritemslist.add("Closet");
        draweritemslist.add("Looks");
        draweritemslist.add("Inspiration");
        draweritemslist.add("Calendar");


        // Image names for the labels above, in the same order.
        drawerimages.add("home");
        drawerimages.add("closetnav");
        drawerimages.add("looksnav");
        drawerimages.add("inspirationnav");
        drawerimages.add("calendarnav");


        // CustomAdapter receives both lists and draws each label with its image.
        draweradap = new CustomAdapter(this, draweritemslist, drawerimages, true);

        mDrawerList.setAdapter(draweradap);

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                // Position 0 opens MainActivity; positions 1 to 3 open ListActivity with the
                // tapped label as "title" and its image name as "image"; position 4 opens
                // CalendarActivity with the same extras. Any other position does nothing.
                switch (position) {


                    case 0:

                        // Starts MainActivity with no extras.
                        Intent i = new Intent(cont, MainActivity.class);
                        startActivity(i);

                        break;

                    case 1:

                        // Label and image are read at the same position, which is why the two
                        // drawer lists must stay aligned.
                        Intent i1 = new Intent(cont, ListActivity.class);
                        i1.putExtra("title", draweritemslist.get(position));
                        i1.putExtra("image", drawerimages.get(position));

                        startActivity(i1);

                        break;
                    case 2:

                        Intent i2 = new Intent(cont, ListActivity.class);
                        i2.putExtra("title", draweritemslist.get(position));
                        i2.putExtra("image", drawerimages.get(position));

                        startActivity(i2);


                        break;

                    case 3:

                        Intent i3 = new Intent(cont, ListActivity.class);
                        i3.putExtra("title", draweritemslist.get(position));
                        i3.putExtra("image", drawerimages.get(position));

                        startActivity(i3);


                        break;

                    case 4:


                        // The calendar entry gets the same two extras as the list screens.
                        Intent i4 = new Intent(cont, CalendarActivity.class);
                        i4.putExtra("title", draweritemslist.get(position));
                        i4.putExtra("image", drawerimages.get(position));

                        startActivity(i4);

                        break;

                }
            }
        });

        // Ties the drawer to the toolbar's navigation icon; because the toolbar is passed in, the
        // toggle handles taps on that icon itself.
        mDrawerToggle = new ActionBarDrawerToggle(
                this, // host Activity
                mDrawerLayout, // DrawerLayout object
                toolbar, // toolbar hosting the drawer icon
                R.string.drawer_open, // "open drawer" description
                R.string.drawer_close // "close drawer" description
        ) {

            // Called when a drawer has settled in a completely closed state.
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Rebuilds the options menu, so onPrepareOptionsMenu runs again for the new drawer
                // state.
                invalidateOptionsMenu();
            }

            // Called when a drawer has settled in a completely open state.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

        };


        // Shows the drawer indicator on the toolbar instead of a plain up arrow.
        mDrawerToggle.setDrawerIndicatorEnabled(true);


        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Turns on the home button, which is where the drawer toggle shows its indicator.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without adding any items, so this screen's options menu is empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action; other items fall through to the
            // default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        mDrawerLayout.isDrawerOpen(mDrawerList);

        // Defers to the default preparation; the drawer callbacks' invalidateOptionsMenu calls
        // lead here.
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration on to the toggle so the drawer indicator is updated for it.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
