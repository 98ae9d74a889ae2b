/*
 * Shows the saved entries for one calendar date and lets the user attach more images to that date.
 * onCreate reads the date from the launching intent and loads the matching Calendar rows into two
 * index-aligned lists, category label and image URI, shown through a DialogListAdapter. The image
 * button opens a chain of dialogs that narrows Closet items by category, subcategory and image, or
 * Looks items by category and image. Each step queries the stylebook database and dismisses the
 * previous dialog, and the final pick is inserted into Calendar and appended to both lists. A row
 * tap starts ImagePreview with that row's URI, and the navigation drawer starts the app's other
 * screens.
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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorrato.stylebook.CustomAdapter;
import com.dorrato.stylebook.DialogListAdapter;
import com.dorrato.stylebook.GridAdapter;
import com.dorrato.stylebook.ImagePreview;

import java.util.ArrayList;

public class CalendarDetailActivity extends AppCompatActivity {
    /**
     * Shared database handle. onCreate opens it and each dialog step reopens it into this same
     * field, so the insert at the end of a chain runs on whichever handle the last step opened.
     */
    SQLiteDatabase db1 =null;
    /**
     * Category labels of the rows shown for the date, kept index-aligned with imgs: entry i of
     * each describes list row i, and both are appended together after each insert.
     */
    ArrayList<String> names;
    ListView lv;
    /**
     * Image URI strings parallel to names. The row click handler reads from this list by list
     * position.
     */
    ArrayList<String> imgs;
    EditText et;
    /**
     * The activity itself, captured so the nested anonymous listeners can build dialogs, adapters
     * and intents without qualifying this.
     */
    Context cont = this;
    ImageButton imb;
    DialogListAdapter adap;
    ListView ls;
    TextView title;
    /**
     * The screen's date. It is assigned once in onCreate, so every insert made from any dialog
     * chain uses the same date the screen was opened with.
     */
    String t;
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Drawer labels and icon names are parallel: position i in each describes drawer row i, which
     * the drawer click handler relies on when it reads both by the same position.
     */
    ArrayList<String> draweritemslist;
    ArrayList<String> drawerimages;
    CustomAdapter draweradap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is left blank because the date is shown in the separate title view
        // below.
        getSupportActionBar().setTitle("");
        names = new ArrayList<>();
        imgs = new ArrayList<>();
        imb = findViewById(R.id.imb);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A banner ad request with default settings is loaded as soon as the layout exists.
        mAdView.loadAd(adRequest);

        //get the date to differentiate
        // This date string is the key for the whole screen. It filters the Calendar query below
        // and is written as the third value of every insert.
        t=getIntent().getStringExtra("date");

        //assigning title and listview elements
        title =  findViewById(R.id.title);
        ls =  findViewById(R.id.list);
        title.setText(t);

        //opening database
        String DB_PATH = "/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
        String DB_NAME = "stylebook.db";
        String myPath = DB_PATH + DB_NAME;
        // The app database is opened by an absolute path built from MainActivity.PACKAGE_NAME1,
        // and openOrCreateDatabase creates the file if it does not exist yet.
        db1 = this.openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);

        //selecting items corresponding to the current date to be displayed
        Cursor c = null;
        try{
            // The date is bound as a parameter rather than concatenated, so its characters are
            // matched literally; String.valueOf turns a missing extra into the text null.
            c = db1.rawQuery("SELECT * FROM Calendar WHERE Date = ?;", new String[]{String.valueOf(t)});
        }catch(Exception e){
            System.out.println(e);
            e.printStackTrace();
        }

        // Each row adds its Category to names and its Uri to imgs in the same pass, which keeps
        // the two lists aligned; for a date with no rows both stay empty and the list shows
        // nothing.
        if(c.moveToFirst()){
            do{
                String value=c.getString(c.getColumnIndex("Category"));
                names.add(value);
                System.out.println(value);
                String uri=c.getString(c.getColumnIndex("Uri"));
                System.out.println(uri);
                imgs.add(uri);
            }while(c.moveToNext());
        }
        c.close();
        //adapting the images
        adap = new DialogListAdapter(cont, names, imgs);
        // Later inserts append to names and imgs and call notifyDataSetChanged on this same
        // adapter instead of replacing it.
        ls.setAdapter(adap);

        //performing actions on clicking the imagebutton
        imb.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // First dialog of the chain with two choices: position 0 starts the Closet path
                // and any other position starts the Looks path.
                final Dialog dialog = new Dialog(cont);
                dialog.setContentView(R.layout.dialog);
                dialog.setTitle("Select");
                ListView txt = dialog.findViewById(R.id.listView);
                String values[]={"Add Clothing","Add Looks"};
                ArrayAdapter<String> adapter = new ArrayAdapter<>(cont,
                        android.R.layout.simple_list_item_1,android.R.id.text1,values);
                txt.setAdapter(adapter);
                dialog.show();
                txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // Closet path: category, then subcategory, then image, which is three
                        // dialogs before the insert.
                        if(position==0){
                            // This closes the two-choice dialog; the local dialog declared on the
                            // next line shadows it only from that point on.
                            dialog.dismiss();
                            //open another dialog to select an image from closet
                            final Dialog dialog = new Dialog(cont);
                            final ArrayList<String> values = new ArrayList<>();
                            dialog.setContentView(R.layout.dialog);
                            dialog.setTitle("Select an image");
                            ListView txt = dialog.findViewById(R.id.listView);
                            //opening database
                            String DB_PATH = "/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
                            String DB_NAME = "stylebook.db";
                            String myPath = DB_PATH + DB_NAME;
                            db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                            Cursor c = null;
                            try{
                                // Top-level closet categories. Their names fill values, and the
                                // next step uses the tapped index to pick one back out.
                                c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Closet';", null);
                            }catch(Exception e){
                                System.out.println(e);
                                e.printStackTrace();
                            }
                            // If the query threw, c stays null and the dialog opens with an empty
                            // list.
                            if(c != null && c.moveToFirst()){
                                do{
                                    String value=c.getString(c.getColumnIndex("Name"));
                                    values.add(value);
                                    System.out.println(value);
                                }while(c.moveToNext());
                            }
                            if(c != null) c.close();
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(cont,
                                    android.R.layout.simple_list_item_1,android.R.id.text1,values);
                            txt.setAdapter(adapter);
                            dialog.show();
                            txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    // This dismisses the category dialog from the enclosing scope,
                                    // because the new local dialog is only declared below.
                                    dialog.dismiss();
                                    //open another dialog to select an image from closet
                                    final ArrayList<String> names = new ArrayList<>();
                                    final Dialog dialog = new Dialog(cont);
                                    dialog.setContentView(R.layout.dialog);
                                    dialog.setTitle("Select an image");
                                    ListView txt = dialog.findViewById(R.id.listView);
                                    //open database
                                    String DB_PATH = "/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
                                    String DB_NAME = "stylebook.db";
                                    String myPath = DB_PATH + DB_NAME;
                                    db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                    Cursor c = null;
                                    try{
                                        // position is this listener's own argument, so
                                        // values.get(position) is the category just tapped; for
                                        // example, tapping the third row looks up subcategories
                                        // whose Parent equals values.get(2).
                                        c = db1.rawQuery("SELECT Name FROM Subcategories WHERE Parent = ?;", new String[]{String.valueOf(values.get(position))});
                                    }catch(Exception e){
                                        System.out.println(e);
                                        e.printStackTrace();
                                    }
                                    if(c.moveToFirst()){
                                        do{
                                            String value=c.getString(c.getColumnIndex("Name"));
                                            names.add(value);
                                            System.out.println(value);
                                        }while(c.moveToNext());
                                    }
                                    c.close();
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(cont,
                                            android.R.layout.simple_list_item_1,android.R.id.text1,names);
                                    txt.setAdapter(adapter);
                                    dialog.show();
                                    txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                            dialog.dismiss();
                                            //open another dialog to select an image from closet
                                            final Dialog dialog = new Dialog(cont);
                                            final ArrayList<Uri> imgs = new ArrayList<>();
                                            // dialog3 holds a GridView instead of a list, so the
                                            // images are shown as a grid through GridAdapter.
                                            dialog.setContentView(R.layout.dialog3);
                                            dialog.setTitle("Select an image");
                                            GridView txt = dialog.findViewById(R.id.gridView);
                                            //open database
                                            String DB_PATH = "/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
                                            String DB_NAME = "stylebook.db";
                                            String myPath = DB_PATH + DB_NAME;
                                            db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                            Cursor c = null;
                                            try{
                                                // names is the subcategory list from the enclosing
                                                // step, and position is the subcategory row just
                                                // tapped.
                                                c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[]{String.valueOf(names.get(position))});
                                            }catch(Exception e){
                                                System.out.println(e);
                                                e.printStackTrace();
                                            }
                                            if(c.moveToFirst()){
                                                do{
                                                    String value=c.getString(c.getColumnIndex("Uri"));
                                                    // Kept as Uri objects for GridAdapter; they become
                                                    // strings again only when copied into the screen's
                                                    // list.
                                                    imgs.add(Uri.parse(value));
                                                    System.out.println(value);
                                                }while(c.moveToNext());
                                            }
                                            c.close();
                                            GridAdapter adapter = new GridAdapter(cont, imgs);
                                            txt.setAdapter(adapter);
                                            dialog.show();
                                            txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    // position now indexes imgs, the images of the
                                                    // chosen subcategory.
                                                    dialog.dismiss();
                                                    //add item to database and list
                                                    String qu = "INSERT INTO Calendar VALUES (?,?,?)";
                                                    System.out.println(qu);
                                                    try {
                                                        // With no column list, the three values fill
                                                        // Calendar's columns in their declared order: the
                                                        // image Uri, the fixed Closet label, then the
                                                        // screen's date.
                                                        db1.execSQL(qu, new Object[]{imgs.get(position), "Closet", t});
                                                    } catch (Exception e) {
                                                        System.out.println(e);
                                                        e.printStackTrace();
                                                        // Returning on failure leaves names and imgs
                                                        // untouched, so the list shows only rows that were
                                                        // written.
                                                        return;
                                                    }
                                                    // The CalendarDetailActivity.this qualifier is
                                                    // needed because a bare names would reach the local
                                                    // subcategory list; the same holds for imgs on the
                                                    // next line, where a bare imgs means the local Uri
                                                    // list.
                                                    CalendarDetailActivity.this.names.add("Closet");
                                                    CalendarDetailActivity.this.imgs.add(imgs.get(position).toString());
                                                    // One entry was appended to each parallel list, so
                                                    // the new row appears last; with three rows before,
                                                    // it lands at index 3 in both lists.
                                                    adap.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                        else{
                            // Looks path: category, then image, with no subcategory step.
                            dialog.dismiss();
                            //open another dialog to select an image from looks
                            final Dialog dialog = new Dialog(cont);
                            final ArrayList<String> values = new ArrayList<>();
                            dialog.setContentView(R.layout.dialog);
                            dialog.setTitle("Select an image");
                            ListView txt = dialog.findViewById(R.id.listView);
                            //opening database
                            String DB_PATH = "/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
                            String DB_NAME = "stylebook.db";
                            String myPath = DB_PATH + DB_NAME;
                            db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                            Cursor c = null;
                            try{
                                // Categories under Looks. The tapped index into values picks the
                                // category used in the next step.
                                c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Looks';", null);
                            }catch(Exception e){
                                System.out.println(e);
                                e.printStackTrace();
                            }
                            if(c != null && c.moveToFirst()){
                                do{
                                    String value=c.getString(c.getColumnIndex("Name"));
                                    values.add(value);
                                    System.out.println(value);
                                }while(c.moveToNext());
                            }
                            if(c != null) c.close();
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(cont,
                                    android.R.layout.simple_list_item_1,android.R.id.text1,values);
                            txt.setAdapter(adapter);
                            dialog.show();
                            txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    // This dismisses the Looks category dialog, since the local
                                    // dialog declared below is not yet in scope here.
                                    dialog.dismiss();
                                    //open another dialog to select an image from looks
                                    final Dialog dialog = new Dialog(cont);
                                    final ArrayList<Uri> imgs = new ArrayList<>();
                                    dialog.setContentView(R.layout.dialog3);
                                    dialog.setTitle("Select an image");
                                    GridView txt = dialog.findViewById(R.id.gridView);
                                    //open database
                                    String DB_PATH = "/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
                                    String DB_NAME = "stylebook.db";
                                    String myPath = DB_PATH + DB_NAME;
                                    db1 = openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                    Cursor c = null;
                                    try{
                                        // values.get(position) is the tapped Looks category and is
                                        // used directly as the Images category, whereas the Closet
                                        // path filters by subcategory.
                                        c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[]{String.valueOf(values.get(position))});
                                    }catch(Exception e){
                                        System.out.println(e);
                                        e.printStackTrace();
                                    }
                                    if(c.moveToFirst()){
                                        do{
                                            String value=c.getString(c.getColumnIndex("Uri"));
                                            imgs.add(Uri.parse(value));
                                            System.out.println(value);
                                        }while(c.moveToNext());
                                    }
                                    c.close();
                                    GridAdapter adapter = new GridAdapter(cont, imgs);
                                    txt.setAdapter(adapter);
                                    dialog.show();
                                    txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            dialog.dismiss();
                                            //add item to database and list
                                            String qu = "INSERT INTO Calendar VALUES (?,?,?)";
                                            System.out.println(qu);
                                            try {
                                                // Same three-value insert as the Closet path, with
                                                // Looks as the label and the screen's date last.
                                                db1.execSQL(qu, new Object[]{imgs.get(position), "Looks", t});
                                            } catch (Exception e) {
                                                System.out.println(e);
                                                e.printStackTrace();
                                                return;
                                            }
                                            // No local names exists on this path, so the bare name
                                            // reaches the activity field. imgs still needs the
                                            // qualifier because the local Uri list shadows it.
                                            names.add("Looks");
                                            CalendarDetailActivity.this.imgs.add(imgs.get(position).toString());
                                            adap.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });

        //performing intent after clicking on an item
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position indexes imgs because names and imgs grow in step with the list
                // rows; the URI string is passed under the extra key uri.
                Intent i = new Intent(cont, ImagePreview.class);
                i.putExtra("uri", imgs.get(position).toString());
                startActivity(i);
            }
        });

        //setting up the drawer items and images
        mDrawerLayout = findViewById(R.id.navigation_drawer);
        mDrawerList = findViewById(R.id.left_drawer);
        draweritemslist=new ArrayList<>();
        drawerimages=new ArrayList<>();
        draweritemslist.add("Home");
        draweritemslist.add("Closet");
        draweritemslist.add("Looks");
        draweritemslist.add("Inspiration");
        draweritemslist.add("Calendar");
        drawerimages.add("home");
        drawerimages.add("closetnav");
        drawerimages.add("looksnav");
        drawerimages.add("inspirationnav");
        drawerimages.add("calendarnav");
        draweradap=new CustomAdapter(this, draweritemslist, drawerimages, true);
        mDrawerList.setAdapter(draweradap);
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping Looks at position 2 starts ListActivity with title Looks and
                // image looksnav, and position 4 starts CalendarActivity with Calendar and
                // calendarnav. Positions outside 0 to 4 match no case and do nothing.
                switch(position){
                    case 0:
                        startActivity(new Intent(cont, MainActivity.class));
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        // Closet, Looks and Inspiration open their lists, Calendar the calendar.
                        Intent intent = new Intent(cont, position == 4 ? CalendarActivity.class : ListActivity.class);
                        intent.putExtra("title", draweritemslist.get(position));
                        intent.putExtra("image", drawerimages.get(position));
                        startActivity(intent);
                        break;
                }
            }
        });

        // Because the toggle is built with the toolbar, it draws the drawer indicator there and
        // opens or closes the drawer when the indicator is tapped.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerClosed(View view){
                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView){
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // Registering the toggle as the drawer listener is what makes onDrawerOpened and
        // onDrawerClosed above run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated here; returning true still lets the options menu be
        // displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action, and any other id falls through
            // to the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mDrawerLayout.isDrawerOpen(mDrawerList);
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
        // Passing the new configuration on lets the toggle refresh its indicator for the changed
        // screen setup.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
