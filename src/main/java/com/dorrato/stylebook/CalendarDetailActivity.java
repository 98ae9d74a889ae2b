/*
 * Shows the entries saved for one calendar date and lets the user add more. onCreate reads the
 * "date" extra and loads matching Calendar rows into the parallel lists names (Category) and imgs
 * (Uri text), which feed the list view. Tapping a row opens ImagePreview for that row's Uri. The
 * add button starts a chain of dialogs: clothing goes category, then subcategory, then image grid;
 * looks goes category, then image grid. The last pick inserts a Calendar row and appends to the
 * same two lists before the adapter is notified, so both lists must stay index-aligned with what
 * is stored.
 */
package com.dorrato.stylebook;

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

import java.util.ArrayList;

/**
 * Single-screen activity; all of its work is set up in onCreate, with the drawer toggle kept in
 * step by the lifecycle overrides below.
 */
public class CalendarDetailActivity extends AppCompatActivity {

    TextView title;
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    CustomAdapter draweradap;
    /**
     * names and imgs are paired by index: entry i of each comes from the same Calendar row.
     * draweritemslist and drawerimages are paired by drawer position in the same way.
     */
    ArrayList<String> draweritemslist, drawerimages,names,imgs;
    /**
     * Reassigned by each dialog step that reopens the database; the insert handlers run against
     * whatever db1 holds at click time.
     */
    SQLiteDatabase db1 = null;
    /**
     * Anonymous listeners use cont because inside them `this` is the listener, not the activity.
     */
    Context cont = this;

    ListView ls;
    ListView lv;
    ImageButton imb;
    EditText et;
    /**
     * Shared with the insert handlers, which call notifyDataSetChanged after appending to names
     * and imgs.
     */
    DialogListAdapter adap;

    /**
     * Date string from the launching intent; it is both the lookup key for Calendar rows and the
     * third value of every insert.
     */
    String t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar title is blanked; the date is shown in the title TextView instead.
        getSupportActionBar().setTitle("");

        names = new ArrayList<String>();
        imgs = new ArrayList<String>();

        imb = findViewById(R.id.imb);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The key "date" must match the extra set by the activity that starts this screen.
        t = getIntent().getStringExtra("date");

        title = findViewById(R.id.title);
        ls = findViewById(R.id.list);

        title.setText(t);

        // The full file path is built from MainActivity.PACKAGE_NAME1; openOrCreateDatabase with
        // an absolute path opens that file, creating it if absent. Each dialog step rebuilds this
        // same path.
        String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
        String DB_NAME = "stylebook.db";
        String myPath = DB_PATH + DB_NAME;
        db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

        Cursor c = null;

        try {
            // The date is bound as a parameter rather than concatenated into the SQL.
            c = db1.rawQuery("SELECT * FROM Calendar WHERE Date = ?;", new String[]{String.valueOf(t)});
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }

        // moveToFirst returns false on an empty result, so a date with no entries leaves both
        // lists empty and the list view blank.
        if (c.moveToFirst()) {
            do {

                // Columns are looked up by name because the query uses SELECT *, so this read does
                // not depend on column order.
                String value = c.getString(c.getColumnIndex("Category"));
                names.add(value);
                System.out.println(value);

                String uri = c.getString(c.getColumnIndex("Uri"));
                System.out.println(uri);
                imgs.add(uri);
            } while (c.moveToNext());
        }
        // The cursor is closed here; the lists already hold the strings they need.
        c.close();

        // The same names and imgs list objects passed here are the ones the insert handlers append
        // to later.
        adap = new DialogListAdapter(cont,names,imgs);
        ls.setAdapter(adap);

        // The add button opens a two-choice dialog; each choice starts its own chain of nested
        // dialogs, and each step dismisses the previous dialog before building the next one.
        imb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(cont);
                dialog.setContentView(R.layout.dialog);
                dialog.setTitle("Select");

                ListView txt = dialog.findViewById(R.id.listView);

                // Order matters: the click handler treats position 0 as clothing and every other
                // position as looks.
                String[] values = {"Add Clothing", "Add Looks"};

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                        android.R.layout.simple_list_item_1,
                        android.R.id.text1, values);

                txt.setAdapter(adapter);

                dialog.show();

                txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is "Add Clothing"; the else branch handles "Add Looks".
                        if(position == 0){
                            dialog.dismiss();

                            final Dialog dialog1 = new Dialog(cont);
                            // Filled from the query below in display order, so a clicked position
                            // indexes straight into it.
                            final ArrayList<String> values = new ArrayList<String>();

                            dialog1.setContentView(R.layout.dialog);
                            dialog1.setTitle("Select an image");

                            final ListView txt = dialog1.findViewById(R.id.listView);

                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                            String DB_NAME = "stylebook.db";
                            String myPath = DB_PATH + DB_NAME;
                            db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                            Cursor c = null;

                            try {
                                // Top-level clothing categories are the Categories rows whose
                                // Parent is the literal 'Closet'.
                                c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Closet';", null);
                            } catch (Exception e) {
                                System.out.println(e);
                                e.printStackTrace();
                            }

                            // If the query threw, c is still null; the check skips reading and
                            // leaves the dialog list empty.
                            if (c != null && c.moveToFirst()) {
                                do {

                                    String value = c.getString(c.getColumnIndex("Name"));
                                    values.add(value);
                                    System.out.println(value);
                                } while (c.moveToNext());
                            }
                            if (c != null) c.close();


                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                    android.R.layout.simple_list_item_1,
                                    android.R.id.text1, values);

                            txt.setAdapter(adapter);

                            dialog1.show();

                            txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    dialog1.dismiss();
                                    // This local list shadows the field names, so the unqualified
                                    // `names` used below means subcategory names; that is why the
                                    // final insert handler writes through
                                    // CalendarDetailActivity.this.names.
                                    final ArrayList<String> names = new ArrayList<String>();
                                    // This dialog shadows the outer one. Each nested step closes
                                    // over its own dialog variable.
                                    final Dialog dialog = new Dialog(cont);

                                    dialog.setContentView(R.layout.dialog);
                                    dialog.setTitle("Select an image");

                                    final ListView txt = dialog.findViewById(R.id.listView);

                                    String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                    String DB_NAME = "stylebook.db";
                                    String myPath = DB_PATH + DB_NAME;
                                    db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                                    Cursor c = null;

                                    try {
                                        // The clicked category name becomes the Parent filter for
                                        // Subcategories; position indexes values in the order the
                                        // adapter shows it.
                                        c = db1.rawQuery("SELECT Name FROM Subcategories WHERE Parent = ?;",
                                                new String[]{String.valueOf(values.get(position))});
                                    } catch (Exception e) {
                                        System.out.println(e);
                                        e.printStackTrace();
                                    }

                                    if (c.moveToFirst()) {
                                        do {

                                            String value = c.getString(c.getColumnIndex("Name"));
                                            names.add(value);
                                            System.out.println(value);
                                        } while (c.moveToNext());
                                    }
                                    c.close();


                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                            android.R.layout.simple_list_item_1,
                                            android.R.id.text1, names);

                                    txt.setAdapter(adapter);

                                    dialog.show();

                                    // The third clothing step: the chosen subcategory decides
                                    // which images appear in the grid.
                                    txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                            dialog.dismiss();
                                            final Dialog dialog = new Dialog(cont);
                                            // A local list of parsed Uri objects, separate from
                                            // the field imgs, which holds Uri strings.
                                            final ArrayList<Uri> imgs = new ArrayList<Uri>();

                                            dialog.setContentView(R.layout.dialog3);
                                            dialog.setTitle("Select an image");

                                            final GridView txt = dialog.findViewById(R.id.gridView);

                                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                            String DB_NAME = "stylebook.db";
                                            String myPath = DB_PATH + DB_NAME;
                                            db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                                            Cursor c = null;

                                            try {
                                                // On the clothing path, images are matched by
                                                // subcategory name; on the looks path below, by
                                                // category name.
                                                c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;",
                                                        new String[]{String.valueOf(names.get(position))});
                                            } catch (Exception e) {
                                                System.out.println(e);
                                                e.printStackTrace();
                                            }

                                            if (c.moveToFirst()) {
                                                do {

                                                    String value = c.getString(c.getColumnIndex("Uri"));
                                                    // Each stored string is parsed into a Uri for
                                                    // GridAdapter.
                                                    imgs.add(Uri.parse(value));
                                                    System.out.println(value);
                                                } while (c.moveToNext());
                                            }
                                            c.close();


                                            // The grid position of a clicked image matches its
                                            // index in this local imgs list.
                                            GridAdapter adapter = new GridAdapter(cont,
                                                    imgs);
                                            txt.setAdapter(adapter);

                                            dialog.show();


                                            txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    dialog.dismiss();

                                                    // VALUES lists no column names, so the insert
                                                    // assumes Calendar's columns are declared in the
                                                    // order Uri, Category, Date. The Uri object is bound
                                                    // by its string form.
                                                    String qu = "INSERT INTO Calendar VALUES (?,?,?)";
                                                    System.out.println(qu);
                                                    try {
                                                        // Example: picking the third image for date t stores
                                                        // (that image's Uri, "Closet", t), which the next
                                                        // lookup of t reads back as Category "Closet".
                                                        db1.execSQL(qu, new Object[]{imgs.get(position),"Closet",t});
                                                    } catch (Exception e) {
                                                        System.out.println(e);
                                                        e.printStackTrace();
                                                        // On failure the handler returns before touching the
                                                        // lists, so the screen never shows an entry that was
                                                        // not stored.
                                                        return;
                                                    }

                                                    // Appends go to the field lists in the same order as
                                                    // the insert, keeping names and imgs aligned with
                                                    // the rows read in onCreate.
                                                    CalendarDetailActivity.this.names.add("Closet");
                                                    // toString converts the Uri back to text, matching
                                                    // the strings loaded from the Uri column at startup.
                                                    CalendarDetailActivity.this.imgs.add(imgs.get(position).toString());

                                                    // Refreshes the list so the new entry appears
                                                    // without reloading from the database.
                                                    adap.notifyDataSetChanged();

                                                }
                                            });

                                        }
                                    });

                                }
                            });
                        }
                        else{
                            // The looks path has one step fewer than clothing: category, then
                            // image grid, with no subcategory dialog.
                            dialog.dismiss();
                            final Dialog dialog1 = new Dialog(cont);
                            final ArrayList<String> values = new ArrayList<String>();

                            dialog1.setContentView(R.layout.dialog);
                            dialog1.setTitle("Select an image");

                            final ListView txt = dialog1.findViewById(R.id.listView);

                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                            String DB_NAME = "stylebook.db";
                            String myPath = DB_PATH + DB_NAME;
                            db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                            Cursor c = null;

                            try {
                                // Look categories are the Categories rows whose Parent is the
                                // literal 'Looks'.
                                c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Looks';", null);
                            } catch (Exception e) {
                                System.out.println(e);
                                e.printStackTrace();
                            }

                            if (c != null && c.moveToFirst()) {
                                do {

                                    String value = c.getString(c.getColumnIndex("Name"));
                                    values.add(value);
                                    System.out.println(value);
                                } while (c.moveToNext());
                            }
                            if (c != null) c.close();


                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                    android.R.layout.simple_list_item_1,
                                    android.R.id.text1, values);

                            txt.setAdapter(adapter);

                            dialog1.show();

                            txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                    dialog1.dismiss();
                                    final Dialog dialog = new Dialog(cont);
                                    // The local Uri list for the grid; the field imgs stays
                                    // untouched until an insert succeeds.
                                    final ArrayList<Uri> imgs = new ArrayList<Uri>();

                                    dialog.setContentView(R.layout.dialog3);
                                    dialog.setTitle("Select an image");

                                    final GridView txt = dialog.findViewById(R.id.gridView);

                                    String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                    String DB_NAME = "stylebook.db";
                                    String myPath = DB_PATH + DB_NAME;
                                    db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                                    Cursor c = null;

                                    try {
                                        // Here the Images Category filter is the look category
                                        // name itself.
                                        c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;",
                                                new String[]{String.valueOf(values.get(position))});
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


                                    GridAdapter adapter = new GridAdapter(cont,
                                            imgs);
                                    txt.setAdapter(adapter);

                                    dialog.show();


                                    txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            dialog.dismiss();

                                            String qu = "INSERT INTO Calendar VALUES (?,?,?)";
                                            System.out.println(qu);
                                            try {
                                                // Same positional insert as the clothing path, with
                                                // "Looks" as the category value.
                                                db1.execSQL(qu, new Object[]{imgs.get(position),"Looks",t});
                                            } catch (Exception e) {
                                                System.out.println(e);
                                                e.printStackTrace();
                                                return;
                                            }

                                            // No local names exists in this scope, so this
                                            // unqualified `names` is the activity field.
                                            names.add("Looks");
                                            // Keeps the field imgs index-aligned with names after
                                            // the append above.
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

        // Because names and imgs are parallel, the clicked position picks the Uri of that same
        // row.
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(cont,ImagePreview.class);
                // The extra key "uri" must match what ImagePreview reads.
                i.putExtra("uri", imgs.get(position).toString());
                startActivity(i);
            }
        });

        // Drawer setup: two lists paired by position supply each entry's label and its image name
        // to CustomAdapter.
        mDrawerLayout = findViewById(R.id.navigation_drawer);
        mDrawerList = findViewById(R.id.left_drawer);
        draweritemslist = new ArrayList<>();
        drawerimages = new ArrayList<>();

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

        mDrawerList.setAdapter(draweradap);
        // Drawer clicks are mapped by position, so this switch must follow the order of
        // draweritemslist.
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                switch (i) {
                    case 0:
                        // Position 0 returns to the main screen and passes no extras.
                        startActivity(new Intent(cont, MainActivity.class));
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        // Closet, Looks and Inspiration open their lists, Calendar the calendar.
                        Intent intent = new Intent(cont, i == 4 ? CalendarActivity.class : ListActivity.class);
                        // The label and image name at the clicked position are forwarded so the
                        // target screen can show the matching section.
                        intent.putExtra("title", draweritemslist.get(i));
                        intent.putExtra("image", drawerimages.get(i));
                        startActivity(intent);
                        break;
                }
            }
        });

        // The toggle links the toolbar's drawer icon to the drawer layout.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again after the
                // drawer closes or opens.
                invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely open state */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // The toggle must be registered as the listener, or its open and close callbacks never
        // run.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Shows the home button, which the drawer toggle uses as its drawer indicator.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated; returning true still lets the options menu be shown, with
        // no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is reported as handled but does nothing.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mDrawerLayout.isDrawerOpen(mDrawerList);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs after onCreate and any state restore, so syncState can set the indicator to match the
     * drawer's actual open or closed state.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Without this call the indicator can disagree with a drawer that was restored as open.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
