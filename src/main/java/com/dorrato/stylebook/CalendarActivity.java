/*
 * Shows a calendar with a navigation drawer and a banner ad, and links each day to outfit entries
 * in the Calendar table of the app's SQLite database. Tapping a day counts that day's rows. If
 * there are none, a chain of dialogs leads to one image: first Clothing or Looks, then a category,
 * then (for clothing only) a subcategory, then an image grid. The chosen image's URI is inserted
 * with its kind and the date. If rows exist, CalendarDetailActivity opens with the date string.
 * The nested listeners share the db1 field, reopened at each step, and read the year, month and
 * day captured from the date callback.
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
import android.widget.CalendarView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class CalendarActivity extends AppCompatActivity {

    CalendarView myCalendarView;

    // Just an instance of context
    Context cont = this;

    /**
     * Each dialog step reopens the database into this field, so the insert in the last grid
     * listener uses the handle opened by the grid step just before it.
     */
    SQLiteDatabase db1 = null;

    /**
     * The drawer labels. Index i here pairs with index i in drawerimages, and the drawer click
     * switch depends on these positions (0 Home to 4 Calendar).
     */
    ArrayList<String> draweritemslist;

    /**
     * Image names passed to CustomAdapter and, for list screens, sent on as the "image" extra
     * alongside the label at the same index.
     */
    ArrayList<String> drawerimages;
    DrawerLayout mDrawerLayout;
    CustomAdapter draweradap;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;

    /**
     * t holds the "title" extra from the launching screen and is shown in the title TextView.
     */
    String img,t;
    ListView ls;

    TextView title;
    /**
     * Set in onCreate to this app's package name. The database paths in the date listener read
     * MainActivity.PACKAGE_NAME1, not this field.
     */
    public static String PACKAGE_NAME1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's own title is blanked so that the heading comes only from the title
        // TextView filled below.
        getSupportActionBar().setTitle("");

        t=getIntent().getStringExtra("title");

        title=findViewById(R.id.title);
        title.setText(t);

        PACKAGE_NAME1= getApplicationContext().getPackageName();

        // Each creation of the screen builds a new default AdRequest for the banner.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mDrawerLayout = findViewById(R.id.navigation_drawer);
        mDrawerList = findViewById(R.id.left_drawer);

        //drawer items and their icons
        draweritemslist = new ArrayList<>();
        drawerimages = new ArrayList <>();
        // The order of these adds sets the drawer positions that the switch in the drawer click
        // listener tests, so reordering them changes where each row leads.
        draweritemslist.add("Home");
        draweritemslist.add("Closet");
        draweritemslist.add("Looks");
        draweritemslist.add("Inspiration");
        draweritemslist.add("Calendar");
        // These names line up one-to-one with the labels above, so the two lists must stay the
        // same length and order.
        drawerimages.add("home");
        drawerimages.add("closetnav");
        drawerimages.add("looksnav");
        drawerimages.add("inspirationnav");
        drawerimages.add("calendarnav");
        draweradap = new CustomAdapter(this, draweritemslist,drawerimages,true);


        myCalendarView = findViewById(R.id.calendar);

        // Each tap on a day runs the whole lookup afresh. The year, month and day parameters are
        // captured by every nested listener below, so the final insert stores the day that was
        // tapped.
        myCalendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {

            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month,
                                            int dayOfMonth) {
                String value = "";
                // Builds the full path /data/data/<package>/databases/stylebook.db. The same path
                // is rebuilt in every dialog step below.
                String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                String DB_NAME = "stylebook.db";
                String myPath = DB_PATH + DB_NAME;
                // MODE_PRIVATE with a null cursor factory opens the file, creating it if absent,
                // and returns the default cursor type.
                db1 = openOrCreateDatabase(myPath,
                        MODE_PRIVATE, null);

                Cursor c = null;
                try {

                    // CalendarView passes month zero-based, so one is added; nothing is padded, so
                    // January 5 is matched as "<year>-1-5", not "-01-05". The insert and the detail
                    // intent build the same string, so all three must change together.
                    c = db1.rawQuery("SELECT COUNT(Date) AS items" + " FROM Calendar WHERE Date='" + year + "-" + (month + 1) + "-" + dayOfMonth + "';", null);
                } catch (Exception e) {
                    System.out.println(e);
                    e.printStackTrace();
                }
                // COUNT always yields exactly one row, so this loop runs once and value ends
                // up as the count in text form, such as "0" or "3".
                if (c.moveToFirst()) {
                    do {

                        value = c.getString(c
                                .getColumnIndex("items"));
                        System.out.println("items"+value);
                    } while (c.moveToNext());
                }
                c.close();

                // Only an exact "0" starts the add flow. Any other count, one or more, opens the
                // detail activity instead.
                if (value.equals("0")) {
                    // custom dialog
                    final Dialog dialog = new Dialog(cont);
                    dialog.setContentView(R.layout.dialog);
                    dialog.setTitle("Select");
                    ListView txt = dialog.findViewById(R.id.listView);
                    // Position 0 is "Add Clothing" and takes the if branch. Position 1, "Add
                    // Looks", takes the else branch.
                    String[] values = new String[]{"Add Clothing", "Add Looks"};
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, values);
                    // assign adapter to ListView
                    txt.setAdapter(adapter);
                    // The dialog is shown before its click listener is attached. Both happen in
                    // this same callback, so no tap can arrive in between.
                    dialog.show();
                    txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent,
                                                final View view, int position, long id) {

                            // Clothing takes four steps (kind, category, subcategory, image).
                            // Looks skips the subcategory step and goes from category straight to
                            // images.
                            if (position == 0) {

                                // Each step dismisses its own dialog before building the next, so
                                // only one dialog is on screen at a time.
                                dialog.dismiss();
                                final Dialog dialog1 = new Dialog(cont);
                                // values1 is final so that the next listener can map the tapped
                                // row position back to the category name. It is the same list that
                                // backs the adapter, so indexes line up.
                                final ArrayList<String> values1 = new ArrayList<>();
                                dialog1.setContentView(R.layout.dialog);
                                dialog1.setTitle("Select an image");
                                ListView txt = dialog1.findViewById(R.id.listView);
                                String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                String DB_NAME = "stylebook.db";
                                String myPath = DB_PATH + DB_NAME;
                                db1 = openOrCreateDatabase(myPath,
                                        MODE_PRIVATE, null);

                                Cursor c = null;
                                try {

                                    // Only categories whose Parent is 'Closet' are offered. If
                                    // there are none, values1 stays empty and the dialog shows an
                                    // empty list.
                                    c = db1.rawQuery("SELECT Name" + " FROM Categories WHERE Parent = 'Closet';", null);
                                } catch (Exception e) {
                                    System.out.println(e);
                                    e.printStackTrace();
                                }
                                // The null check covers a rawQuery that threw and left c unset. An
                                // empty result skips the loop and leaves values1 empty.
                                if (c != null && c.moveToFirst()) {
                                    do {
                                        String value = c.getString(c
                                                .getColumnIndex("Name"));

                                        values1.add(value);
                                        System.out.println(value);
                                    } while (c.moveToNext());
                                }
                                if (c != null) c.close();
                                // The adapter displays values1 in query order, which is the order
                                // the position lookup in the next listener depends on.
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, values1);
                                // assign adapter to ListView
                                txt.setAdapter(adapter);
                                dialog1.show();
                                txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> parent,
                                                            final View view, final int position, long id) {

                                        // Here position is the tapped category row. It is used
                                        // against values1 to choose the parent of the
                                        // subcategories.
                                        dialog1.dismiss();
                                        final ArrayList<String> names2 = new ArrayList<>();
                                        final Dialog dialog2 = new Dialog(cont);
                                        dialog2.setContentView(R.layout.dialog);
                                        dialog2.setTitle("Select an image");
                                        ListView txt = dialog2.findViewById(R.id.listView);
                                        String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                        String DB_NAME = "stylebook.db";
                                        String myPath = DB_PATH + DB_NAME;
                                        db1 = openOrCreateDatabase(myPath,
                                                MODE_PRIVATE, null);

                                        Cursor c = null;
                                        try {

                                            // The category name is passed as a bound argument. For
                                            // example, if values1 is [X, Y] and the second row is
                                            // tapped, position is 1 and the query asks for
                                            // subcategories whose Parent is Y.
                                            c = db1.rawQuery("SELECT Name" + " FROM Subcategories WHERE Parent = ?;", new String[]{values1.get(position)});
                                        } catch (Exception e) {
                                            System.out.println(e);
                                            e.printStackTrace();
                                        }
                                        if (c.moveToFirst()) {
                                            do {
                                                String value = c.getString(c
                                                        .getColumnIndex("Name"));

                                                // names2 gathers subcategory names in result order.
                                                // The grid step reads it back by tapped position,
                                                // the same way values1 is read.
                                                names2.add(value);
                                                System.out.println(value);
                                            } while (c.moveToNext());
                                        }
                                        c.close();
                                        ArrayAdapter<String> adapter = new ArrayAdapter<>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, names2);
                                        // assign adapter to ListView
                                        txt.setAdapter(adapter);
                                        dialog2.show();
                                        txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            public void onItemClick(AdapterView<?> parent,
                                                                    final View view, final int position, long id) {

                                                // This position is the tapped subcategory row, which
                                                // shadows the category position of the enclosing
                                                // listener.
                                                dialog2.dismiss();
                                                final Dialog dialog3 = new Dialog(cont);
                                                // imgs stays final and parallel to the grid, so the
                                                // insert listener can fetch the exact Uri shown at
                                                // the tapped cell.
                                                final ArrayList<Uri> imgs = new ArrayList<>();
                                                dialog3.setContentView(R.layout.dialog3);
                                                dialog3.setTitle("Select an image");
                                                // The image step uses the dialog3 layout with a
                                                // GridView instead of the plain list layout used by
                                                // the earlier steps.
                                                GridView txt = dialog3.findViewById(R.id.gridView);
                                                String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                                String DB_NAME = "stylebook.db";
                                                String myPath = DB_PATH + DB_NAME;
                                                db1 = openOrCreateDatabase(myPath,
                                                        MODE_PRIVATE, null);

                                                Cursor c = null;
                                                try {

                                                    // Images are matched by Category equal to the chosen
                                                    // subcategory name, so for clothing the
                                                    // Images.Category column holds subcategory names.
                                                    c = db1.rawQuery("SELECT Uri" + " FROM Images WHERE Category = ?;", new String[]{names2.get(position)});
                                                } catch (Exception e) {
                                                    System.out.println(e);
                                                    e.printStackTrace();
                                                }
                                                if (c.moveToFirst()) {
                                                    do {
                                                        String value = c.getString(c
                                                                .getColumnIndex("Uri"));

                                                        // Each stored text is parsed into a Uri for
                                                        // GridAdapter. The insert below writes that same Uri
                                                        // back.
                                                        imgs.add(Uri.parse(value));
                                                        System.out.println(value);
                                                    } while (c.moveToNext());
                                                }
                                                c.close();
                                                GridAdapter adapter = new GridAdapter(cont, imgs);
                                                // assign adapter to GridView
                                                txt.setAdapter(adapter);
                                                dialog3.show();
                                                txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    public void onItemClick(AdapterView<?> parent,
                                                                            final View view, final int position, long id) {

                                                        // The grid dialog closes before the insert. A failed
                                                        // insert is only printed, so the user sees no error
                                                        // and the day still shows no entry.
                                                        dialog3.dismiss();
                                                        // Three positional values with no column list, so
                                                        // their order (image, kind, date) must match the
                                                        // column order of the Calendar table.
                                                        String qu = "INSERT INTO Calendar VALUES (?,?,?)";
                                                        System.out.println(qu);
                                                        try {
                                                            // The Uri object is bound as its toString() text.
                                                            // The date is built the same unpadded way as in the
                                                            // count query, so a later tap on this day counts
                                                            // this row. For example, 2 March gives "<year>-3-2".
                                                            db1.execSQL(qu, new Object[]{imgs.get(position), "Closet", year + "-" + (month + 1) + "-" + dayOfMonth});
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

                                // The Looks branch mirrors the clothing branch but queries
                                // categories under 'Looks' and skips the subcategory dialog.
                                dialog.dismiss();
                                final Dialog dialog1 = new Dialog(cont);
                                final ArrayList<String> values1 = new ArrayList<>();
                                dialog1.setContentView(R.layout.dialog);
                                dialog1.setTitle("Select an image");
                                ListView txt1 = dialog1.findViewById(R.id.listView);
                                String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                String DB_NAME = "stylebook.db";
                                String myPath = DB_PATH + DB_NAME;
                                db1 = openOrCreateDatabase(myPath,
                                        MODE_PRIVATE, null);

                                Cursor c1 = null;
                                try {

                                    // Only categories whose Parent is 'Looks' are listed. Their
                                    // names then serve directly as the Images.Category value in
                                    // the next step.
                                    c1 = db1.rawQuery("SELECT Name" + " FROM Categories WHERE Parent = 'Looks';", null);
                                } catch (Exception e) {
                                    System.out.println(e);
                                    e.printStackTrace();
                                }
                                // Same null and empty handling as in the Closet branch: with no
                                // rows the list dialog opens empty.
                                if (c1 != null && c1.moveToFirst()) {
                                    do {
                                        String value = c1.getString(c1
                                                .getColumnIndex("Name"));

                                        values1.add(value);
                                        System.out.println(value);
                                    } while (c1.moveToNext());
                                }
                                if (c1 != null) c1.close();
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, values1);
                                // assign adapter to ListView
                                txt1.setAdapter(adapter);
                                dialog1.show();
                                txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> parent,
                                                            final View view, final int position, long id) {

                                        dialog1.dismiss();
                                        // A new local dialog1 shadows the outer one. From here on,
                                        // dismiss and show in this listener refer to the image
                                        // grid dialog, not the category dialog already dismissed
                                        // above.
                                        final Dialog dialog1 = new Dialog(cont);
                                        final ArrayList<Uri> imgs = new ArrayList<>();
                                        dialog1.setContentView(R.layout.dialog3);
                                        dialog1.setTitle("Select an image");
                                        GridView txt = dialog1.findViewById(R.id.gridView);
                                        String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                        String DB_NAME = "stylebook.db";
                                        String myPath = DB_PATH + DB_NAME;
                                        db1 = openOrCreateDatabase(myPath,
                                                MODE_PRIVATE, null);

                                        Cursor c = null;
                                        try {

                                            // For Looks, images are matched by the look category
                                            // name itself, taken from values1 at the tapped row
                                            // position.
                                            c = db1.rawQuery("SELECT Uri" + " FROM Images WHERE Category = ?;", new String[]{values1.get(position)});
                                        } catch (Exception e) {
                                            System.out.println(e);
                                            e.printStackTrace();
                                        }
                                        if (c.moveToFirst()) {
                                            do {
                                                String value = c.getString(c
                                                        .getColumnIndex("Uri"));

                                                // As in the clothing branch, each stored URI text is
                                                // parsed, shown in the grid and kept at the same
                                                // index for the insert.
                                                imgs.add(Uri.parse(value));
                                                System.out.println(value);
                                            } while (c.moveToNext());
                                        }
                                        c.close();
                                        GridAdapter adapter = new GridAdapter(cont, imgs);
                                        // assign adapter to GridView
                                        txt.setAdapter(adapter);
                                        dialog1.show();
                                        txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            public void onItemClick(AdapterView<?> parent,
                                                                    final View view, final int position, long id) {

                                                dialog1.dismiss();
                                                String qu = "INSERT INTO Calendar VALUES (?,?,?)";
                                                System.out.println(qu);
                                                try {
                                                    // Same three-value insert as the clothing path but
                                                    // tagged "Looks", with the same unpadded date
                                                    // format, so the two kinds differ only in the second
                                                    // column.
                                                    db1.execSQL(qu, new Object[]{imgs.get(position), "Looks", year + "-" + (month + 1) + "-" + dayOfMonth});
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
                    //open detail activity

                    Intent i = new Intent(cont, CalendarDetailActivity.class);
                    // The detail screen receives the same unpadded date string, month counted from
                    // 1, that is stored in Calendar.
                    i.putExtra("date",year+"-"+(month+1)+"-"+dayOfMonth);

                    // The detail screen is launched for any day whose count is not "0". This
                    // screen stays on the back stack beneath it.
                    startActivity(i);
                }






            }
        });
        // Setting the adapter to the listView
        mDrawerList.setAdapter(draweradap);
        // Positions 0 to 3 open other screens. Position 4, Calendar, matches no case, so tapping
        // it leaves this screen as it is.
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                switch (position) {
                    case 0:
                        //open home activity
                        Intent i = new Intent(cont, MainActivity.class);
                        startActivity(i);
                        break;
                    case 1:
                        //open closet list
                        Intent i1 = new Intent(cont, ListActivity.class);
                        // ListActivity gets the label and image name at the tapped index, so the
                        // same activity serves Closet, Looks and Inspiration depending on these
                        // two extras.
                        i1.putExtra("title", draweritemslist.get(position));
                        i1.putExtra("image", drawerimages.get(position));
                        startActivity(i1);
                        break;
                    case 2:
                        //open looks list
                        Intent i2 = new Intent(cont, ListActivity.class);
                        // Same as the Closet case, but with index 2 (Looks) from both drawer
                        // lists.
                        i2.putExtra("title", draweritemslist.get(position));
                        i2.putExtra("image", drawerimages.get(position));
                        startActivity(i2);
                        break;
                    case 3:
                        //open inspiration list
                        Intent i3 = new Intent(cont, ListActivity.class);
                        // Same as the Closet case, but with index 3 (Inspiration) from both drawer
                        // lists.
                        i3.putExtra("title", draweritemslist.get(position));
                        i3.putExtra("image", drawerimages.get(position));
                        startActivity(i3);
                        break;
                }
            }
        });
        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        mDrawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawerLayout,         /* DrawerLayout object */
                toolbar,             /* toolbar hosting the drawer indicator */
                R.string.drawer_open,  /* "open drawer" description for accessibility */
                R.string.drawer_close  /* "close drawer" description for accessibility */
        ) {
            public void onDrawerClosed(View view) {

                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }

            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
            }
        };
        // With the indicator enabled, the toolbar's home button shows the drawer icon and toggles
        // the drawer instead of acting as Up.
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // Registering the toggle as the drawer listener lets it animate the indicator and receive
        // the open and close callbacks overridden above.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // enabling action bar app icon and behaving it as toggle button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true with nothing inflated leaves the options menu empty, so
        // onOptionsItemSelected mostly sees the home button.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // An item with the action_settings id is treated as handled with no action. All other
            // ids, including home, go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu from the drawer callbacks. The open state it reads
        // is not stored, and the menu is passed on unchanged.
        mDrawerLayout.isDrawerOpen(mDrawerList);

        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // syncState runs after restore has finished, so the indicator matches whether the drawer
        // was restored open or closed.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarding the new configuration lets the toggle update its indicator after changes this
        // activity handles itself.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
