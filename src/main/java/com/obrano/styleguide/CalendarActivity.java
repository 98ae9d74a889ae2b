/*
 * Shows a month calendar where each day can have clothing or look images attached, stored in the
 * Calendar table of the app's SQLite file stylebook.db. When the selected day changes, the
 * listener counts that day's rows. With none, it opens a chain of dialogs: Clothing goes category,
 * then subcategory, then image grid, while Looks goes category, then image grid, and the chosen
 * image's Uri is inserted with the date. With at least one row, it opens CalendarDetailActivity
 * for that date instead. A navigation drawer, driven by two parallel lists and an
 * ActionBarDrawerToggle, leads to the other screens, and the toggle is kept in step through
 * onPostCreate and onConfigurationChanged.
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
import android.widget.CalendarView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorrato.stylebook.CustomAdapter;
import com.dorrato.stylebook.GridAdapter;

import java.util.ArrayList;

public class CalendarActivity extends AppCompatActivity {

    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    /**
     * Drawer labels. They are index-aligned with drawerimages, so entry i of each describes the
     * same drawer row, both in the adapter and in the click handler.
     */
    ArrayList<String> draweritemslist;
    /**
     * Drawer image names, one per label in draweritemslist, at the same index.
     */
    ArrayList<String> drawerimages;
    CustomAdapter draweradap;
    ActionBarDrawerToggle mDrawerToggle;
    CalendarView myCalendarView;
    /**
     * Static, so it outlives this instance and can be read without one. It is set in onCreate, but
     * the database paths in this class are built from MainActivity.PACKAGE_NAME1 rather than from
     * this field.
     */
    public static String PACKAGE_NAME1;
    /**
     * Screen title taken from the "title" extra of the launching Intent.
     */
    String t;
    TextView title;
    /**
     * The activity itself as a Context, kept in a field so the anonymous listeners can pass it
     * where "this" would mean the listener object.
     */
    Context cont=this;
    /**
     * Shared database handle. Every dialog step reassigns it with a fresh openOrCreateDatabase
     * call, and the final INSERT runs on whichever handle was opened last.
     */
    SQLiteDatabase db1 = null;
    ListView ls;
    String img;
    /**
     * Builds the screen in order: toolbar and title, ad banner, the two drawer lists and their
     * adapter, the day-change listener, drawer click routing, and finally the drawer toggle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is blanked because the text is shown in the separate title
        // TextView instead.
        getSupportActionBar().setTitle("");
        t=getIntent().getStringExtra("title");
        title = findViewById(R.id.title);
        title.setText(t);
        AdView mAdView = findViewById(R.id.adView);
        // Requests a banner with a default AdRequest carrying no targeting options.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        PACKAGE_NAME1 = getApplicationContext().getPackageName();

        mDrawerLayout = findViewById(R.id.navigation_drawer);
        mDrawerList = findViewById(R.id.left_drawer);
        // Both lists hold five entries, from index 0 for Home to index 4 for Calendar. The drawer
        // click switch below relies on these positions.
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

        draweradap = new CustomAdapter(this, draweritemslist, drawerimages, true);
        myCalendarView = findViewById(R.id.calendar);
        // CalendarView calls this when the selected day changes. The month it passes is
        // zero-based, for example 2 for March.
        myCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                String value = "";
                // Resolves to /data/data/<package>/databases/stylebook.db, and
                // openOrCreateDatabase opens that file or creates an empty one. The same path is
                // rebuilt at every dialog step below.
                String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                String DB_NAME = "stylebook.db";
                String myPath = DB_PATH + DB_NAME;
                db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);
                Cursor c = null;
                try {
                    // The date key is year-month-day with no zero padding and with the month counted
                    // from 1 (CalendarView's month plus one), so 7 March 2017 becomes "2017-3-7". The
                    // insert below and the "date" extra for the detail screen build the same string.
                    // Lookups only match while all three keep this format.
                    c = db1.rawQuery("SELECT COUNT(Date) AS items FROM Calendar WHERE Date='" + year + "-" + (month + 1) + "-" + dayOfMonth + "';", null);
                } catch (Exception e) {
                    // A failed query is only printed, and execution carries on with c still null.
                    System.out.println(e);
                    e.printStackTrace();
                }
                // COUNT returns exactly one row, so this loop runs once and leaves the count as
                // text in value. It stays "" only if the query produced no row.
                if (c.moveToFirst()) {
                    do {
                        String name = c.getString(c.getColumnIndex("items"));
                        value = name;
                        System.out.println("items" + value);
                    } while (c.moveToNext());
                }
                c.close();

                // Nothing stored for this day yet: let the user pick something to add
                if (value.equals("0")) {
                    final Dialog dialog = new Dialog(cont);
                    dialog.setContentView(R.layout.dialog);
                    dialog.setTitle("Select");
                    final ListView txt = dialog.findViewById(R.id.listView);
                    // Row order decides the branch below: position 0 is clothing, and every other
                    // position takes the looks path.
                    String[] values = new String[]{
                            "Add Clothing",
                            "Add Looks"
                    };
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                            android.R.layout.simple_list_item_1, android.R.id.text1, values);
                    txt.setAdapter(adapter);
                    dialog.show();
                    txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Clothing path with three dialog levels: Closet category, then
                            // subcategory, then image.
                            if (position == 0) {
                                dialog.dismiss();
                                // Declared final so the next listener can map a tapped row
                                // position back to its category name. The adapter shows names1 in
                                // the same order, so position i is names1.get(i).
                                final ArrayList<String> names1 = new ArrayList<String>();
                                final Dialog dialog1 = new Dialog(cont);
                                dialog1.setContentView(R.layout.dialog);
                                dialog1.setTitle("Select an image");
                                final ListView txt1 = dialog1.findViewById(R.id.listView);
                                String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                String DB_NAME = "stylebook.db";
                                String myPath = DB_PATH + DB_NAME;
                                db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);
                                Cursor c = null;
                                try {
                                    // Lists the clothing categories, which are the Categories rows
                                    // whose Parent is 'Closet'.
                                    c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Closet';", null);
                                } catch (Exception e) {
                                    System.out.println(e);
                                    e.printStackTrace();
                                }
                                // The null check covers the case where rawQuery threw and c was
                                // never assigned.
                                if (c != null && c.moveToFirst()) {
                                    do {
                                        String name = c.getString(c.getColumnIndex("Name"));
                                        names1.add(name);

                                        System.out.println(name);
                                    } while (c.moveToNext());
                                }
                                if (c != null) c.close();
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                        android.R.layout.simple_list_item_1, android.R.id.text1, names1);
                                txt1.setAdapter(adapter);
                                dialog1.show();
                                // Second level: the user tapped a clothing category, so load its
                                // subcategories.
                                txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        dialog1.dismiss();
                                        final ArrayList<String> names2 = new ArrayList<String>();
                                        final Dialog dialog2 = new Dialog(cont);
                                        dialog2.setContentView(R.layout.dialog);
                                        dialog2.setTitle("Select an image");
                                        final ListView txt2 = dialog2.findViewById(R.id.listView);
                                        String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                        String DB_NAME = "stylebook.db";
                                        String myPath = DB_PATH + DB_NAME;
                                        db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);
                                        Cursor c = null;
                                        try {
                                            // Binds the tapped category name as a parameter. The
                                            // position is valid for names1 because txt1's adapter
                                            // was built from that list.
                                            c = db1.rawQuery("SELECT Name FROM Subcategories WHERE Parent = ?;", new String[]{names1.get(position)});
                                        } catch (Exception e) {
                                            System.out.println(e);
                                            e.printStackTrace();
                                        }
                                        if (c.moveToFirst()) {
                                            do {
                                                String name = c.getString(c.getColumnIndex("Name"));
                                                names2.add(name);

                                                System.out.println(name);
                                            } while (c.moveToNext());
                                        }
                                        c.close();
                                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                                android.R.layout.simple_list_item_1, android.R.id.text1, names2);
                                        txt2.setAdapter(adapter);
                                        dialog2.show();
                                        // Third level: the user tapped a subcategory, so load the
                                        // images filed under it.
                                        txt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                                dialog2.dismiss();
                                                // Holds parsed Uris for the grid. It stays captured
                                                // so the final click can look up the tapped image by
                                                // index.
                                                final ArrayList<Uri> imgs = new ArrayList<Uri>();
                                                final Dialog dialog3 = new Dialog(cont);
                                                dialog3.setContentView(R.layout.dialog3);
                                                dialog3.setTitle("Select an image");
                                                final GridView txt3 = dialog3.findViewById(R.id.gridView);
                                                String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                                String DB_NAME = "stylebook.db";
                                                String myPath = DB_PATH + DB_NAME;
                                                db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);
                                                Cursor c = null;
                                                try {
                                                    // Images are matched by subcategory name, taken at
                                                    // the tapped position from names2.
                                                    c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[]{names2.get(position)});
                                                } catch (Exception e) {
                                                    System.out.println(e);
                                                    e.printStackTrace();
                                                }
                                                if (c.moveToFirst()) {
                                                    do {
                                                        String name = c.getString(c.getColumnIndex("Uri"));
                                                        imgs.add(Uri.parse(name));

                                                        System.out.println(name);
                                                    } while (c.moveToNext());
                                                }
                                                c.close();
                                                // The grid is filled from imgs, so grid position k
                                                // refers to imgs.get(k) in the click handler below.
                                                GridAdapter adapter = new GridAdapter(cont, imgs);
                                                txt3.setAdapter(adapter);
                                                dialog3.show();
                                                txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                                        dialog3.dismiss();
                                                        // No column list is given, so the three values fill
                                                        // the Calendar table's columns in declaration order:
                                                        // image, source kind, date.
                                                        String qu = "INSERT INTO Calendar VALUES (?,?,?)";
                                                        System.out.println(qu);
                                                        try {
                                                            // The Uri is bound through its string form. "Closet"
                                                            // records which branch produced the row. The date is
                                                            // built exactly as in the count query, so a second
                                                            // tap on this day finds a count of 1 and goes to the
                                                            // detail screen.
                                                            db1.execSQL(qu, new Object[]{imgs.get(position1), "Closet", year + "-" + (month + 1) + "-" + dayOfMonth});
                                                        } catch (Exception e) {
                                                            System.out.println(e);
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            } else {
                                // Looks path, one level shorter: a Looks category leads straight
                                // to its images, with no subcategory step.
                                dialog.dismiss();
                                final ArrayList<String> names1 = new ArrayList<String>();
                                final Dialog dialog1 = new Dialog(cont);
                                dialog1.setContentView(R.layout.dialog);
                                dialog1.setTitle("Select an image");
                                final ListView txt1 = dialog1.findViewById(R.id.listView);
                                String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                String DB_NAME = "stylebook.db";
                                String myPath = DB_PATH + DB_NAME;
                                db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);
                                Cursor c = null;
                                try {
                                    // Lists the categories whose Parent is 'Looks'.
                                    c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Looks';", null);
                                } catch (Exception e) {
                                    System.out.println(e);
                                    e.printStackTrace();
                                }
                                if (c != null && c.moveToFirst()) {
                                    do {
                                        String name = c.getString(c.getColumnIndex("Name"));
                                        names1.add(name);

                                        System.out.println(name);
                                    } while (c.moveToNext());
                                }
                                if (c != null) c.close();
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                        android.R.layout.simple_list_item_1, android.R.id.text1, names1);
                                txt1.setAdapter(adapter);
                                dialog1.show();
                                txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                        dialog1.dismiss();
                                        final ArrayList<Uri> imgs = new ArrayList<Uri>();
                                        final Dialog dialog3 = new Dialog(cont);
                                        dialog3.setContentView(R.layout.dialog3);
                                        dialog3.setTitle("Select an image");
                                        final GridView txt3 = dialog3.findViewById(R.id.gridView);
                                        String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                        String DB_NAME = "stylebook.db";
                                        String myPath = DB_PATH + DB_NAME;
                                        db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);
                                        Cursor c = null;
                                        try {
                                            // Look images are matched by the look category name
                                            // itself.
                                            c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[]{names1.get(position)});
                                        } catch (Exception e) {
                                            System.out.println(e);
                                            e.printStackTrace();
                                        }
                                        if (c.moveToFirst()) {
                                            do {
                                                String name = c.getString(c.getColumnIndex("Uri"));
                                                imgs.add(Uri.parse(name));

                                                System.out.println(name);
                                            } while (c.moveToNext());
                                        }
                                        c.close();
                                        GridAdapter adapter = new GridAdapter(cont, imgs);
                                        txt3.setAdapter(adapter);
                                        dialog3.show();
                                        txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                                dialog3.dismiss();
                                                String qu = "INSERT INTO Calendar VALUES (?,?,?)";
                                                System.out.println(qu);
                                                try {
                                                    // Same row layout as the clothing insert, but with
                                                    // "Looks" as the source kind.
                                                    db1.execSQL(qu, new Object[]{imgs.get(position1), "Looks", year + "-" + (month + 1) + "-" + dayOfMonth});
                                                } catch (Exception e) {
                                                    System.out.println(e);
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                                    }
                                });
                            }
                        }
                    });
                } else {
                    // At least one item is stored for this day. The detail screen receives the
                    // same date key, for example "2017-3-7", so that key can be used to find the
                    // day's rows.
                    Intent i = new Intent(cont, CalendarDetailActivity.class);
                    i.putExtra("date", year + "-" + (month + 1) + "-" + dayOfMonth);
                    startActivity(i);
                }
            }
        });

        //set the adapter
        mDrawerList.setAdapter(draweradap);

        // Routes drawer taps by position. Cases 0 to 3 are handled, and position 4, the Calendar
        // entry for this screen, matches no case, so tapping it leaves the screen as it is.
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0: {
                        // Home opens MainActivity without extras.
                        Intent i = new Intent(cont, MainActivity.class);
                        startActivity(i);
                        break;
                    }
                    case 1: {
                        // Closet, Looks and Inspiration all open ListActivity. Each passes the
                        // label and image name found at the tapped index of the two parallel
                        // lists.
                        Intent i = new Intent(cont, ListActivity.class);
                        i.putExtra("title", draweritemslist.get(position));
                        i.putExtra("image", drawerimages.get(position));
                        startActivity(i);
                        break;
                    }
                    case 2: {
                        Intent i = new Intent(cont, ListActivity.class);
                        i.putExtra("title", draweritemslist.get(position));
                        i.putExtra("image", drawerimages.get(position));
                        startActivity(i);
                        break;
                    }
                    case 3: {
                        Intent i = new Intent(cont, ListActivity.class);
                        i.putExtra("title", draweritemslist.get(position));
                        i.putExtra("image", drawerimages.get(position));
                        startActivity(i);
                        break;
                    }
                }

            }
        });
        // Links the drawer to the toolbar's navigation icon. The drawer_open and drawer_close
        // strings are the accessibility descriptions for the two states.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open,R.string.drawer_close)
        {
            @Override
            public void onDrawerClosed(View view)
            {
                super.onDrawerClosed(view);
                // Invalidating the options menu makes the framework call onPrepareOptionsMenu
                // again after the drawer closes.
                invalidateOptionsMenu();
            }
            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();//creates call to onPrepareOptionsMenu()
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // The toggle gets the drawer's open and close callbacks and animates the toolbar icon from
        // them.
        mDrawerLayout.setDrawerListener(mDrawerToggle);


        // Shows the home affordance in the action bar, which the drawer toggle draws as its
        // indicator.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
    /**
     * Returns true without inflating anything, so the options menu is shown empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The action_settings id is consumed with no action. Every other id goes to the default
     * handling in the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs again each time the drawer toggle callbacks invalidate the menu. Its result comes from
     * the superclass unchanged.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        mDrawerLayout.isDrawerOpen(mDrawerList);


        return super.onPrepareOptionsMenu(menu);
    }
    /**
     * onPostCreate runs after any saved state is restored, so syncState here matches the toggle
     * icon to whether the drawer came back open or closed.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }
    /**
     * Passes the new configuration to the toggle so it can update its indicator for the changed
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
