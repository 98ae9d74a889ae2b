/*
 * Shows a grid of images that belong to one category and lets the user add more images to it. The
 * category name arrives as the "subtitle" intent extra. onCreate builds everything in one pass: a
 * one-time prompt gated by a shared-preferences flag, a banner ad, the grid loaded from the Images
 * table of the stylebook database, an add button that walks a chain of dialogs down the
 * Categories, Subcategories and Images tables, and a navigation drawer. The category t and the
 * list imagels are shared by the first load and by the dialog callbacks, which append new picks to
 * both the table and the grid.
 */
package com.obrano.styleguide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorrato.stylebook.CustomAdapter;
import com.dorrato.stylebook.GridAdapter;
import com.dorrato.stylebook.ImagePreview;

import java.util.ArrayList;

/**
 * Single activity whose fields are set up in onCreate. The drawer fields must be assigned there
 * before onPostCreate, onConfigurationChanged and onPrepareOptionsMenu use them.
 */
public class LooksGrid extends AppCompatActivity {
    DrawerLayout mDrawerLayout;
    ListView mDrawerList;
    ActionBarDrawerToggle mDrawerToggle;
    CustomAdapter draweradap;
    /**
     * Backing list for the main grid, in display order, so a grid position is also an index into
     * this list.
     */
    ArrayList<Uri> imagels;
    ArrayList<String> draweritemslist, drawerimages;
    GridView gv;
    GridAdapter adap;
    ImageButton imb;
    /**
     * Category shown by this screen, read from the intent. It filters the first query and is
     * written as the second column of every insert.
     */
    String t;
    TextView title;
    /**
     * Reassigned by every dialog step that reopens the database. The final insert therefore uses
     * whichever handle was opened last.
     */
    SQLiteDatabase db1 = null;
    Uri uriSavedImage;
    /**
     * Kept because, inside the anonymous listeners below, `this` would mean the listener rather
     * than the activity.
     */
    Context cont = this;
    Dialog d;
    /**
     * Preference file and key for the prompt flag. initialized1 becomes true only after the
     * prompt's ok button is pressed.
     */
    public static final String PREFS_NAME = "MyPrefs";
    public static final String INITIALIZED1 = "initialized1";
    boolean initialized1;

    /**
     * Builds the whole screen. Order matters: imagels must exist before the adapter is created,
     * the adapter must be attached before the rows are loaded, and notifyDataSetChanged must run
     * after loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_looks_grid);
        Toolbar toolbar = findViewById(R.id.toolbar);
        gv = findViewById(R.id.gv);
        // Created before GridAdapter is built at the adapter step, because the adapter is given
        // this same list.
        imagels = new ArrayList<>();
        SharedPreferences savedSession = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Defaults to false, so the prompt appears on first launch and on every later launch until
        // ok is tapped.
        initialized1 = savedSession.getBoolean(INITIALIZED1, Boolean.FALSE);
        if(!initialized1)
        {
            d = new Dialog(cont);
            // Cancelling by back or an outside tap does not set the flag, so the prompt shows
            // again on the next launch.
            d.setCancelable(true);
            d.setTitle("Like Us");
            d.setContentView(R.layout.dialogratelike);

            Button ok = d.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the page first and then records the flag. commit writes synchronously,
                    // so the flag is stored before the dialog closes.
                    startActivity(getOpenFacebookIntent(cont));
                    SharedPreferences savedSession = cont.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                    SharedPreferences.Editor editor = savedSession.edit();
                    editor.putBoolean(INITIALIZED1, Boolean.TRUE);
                    editor.commit();
                    d.dismiss();
                }
            });

            d.show();
        }

        // Requests a banner with a default AdRequest. Nothing else on this screen depends on the
        // result.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The adapter is handed imagels. Later additions to that list are shown by calling
        // notifyDataSetChanged rather than by making a new adapter.
        adap = new GridAdapter(cont,imagels);
        gv.setAdapter(adap);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent i = new Intent(cont,ImagePreview.class);
                // position indexes imagels. The URI is passed as a string extra named "uri"
                // because Intent extras need a serializable form.
                i.putExtra("uri",imagels.get(position).toString());
                startActivity(i);
            }
        });

        setSupportActionBar(toolbar);
        // The toolbar title is blanked because the category name is shown in the separate title
        // TextView.
        getSupportActionBar().setTitle("");

        // May be null if the extra is absent. String.valueOf then turns it into the text "null",
        // which is bound into the queries and inserts.
        t = getIntent().getStringExtra("subtitle");

        title = findViewById(R.id.title);
        imb = findViewById(R.id.imb);

        // The database file path is built from MainActivity.PACKAGE_NAME1. The same path is
        // rebuilt and reopened in each dialog step below.
        String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
        String DB_NAME = "stylebook.db";
        String myPath = DB_PATH + DB_NAME;
        db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

        Cursor c = null;
        try{
            // The category is bound as a parameter rather than concatenated into the SQL. For t =
            // "Summer" this returns every Uri row whose Category is "Summer".
            c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[]{String.valueOf(t)});
        }
        catch (Exception e) {
            // A query failure is only logged. c stays null, and the grid opens empty.
            System.out.println(e);
            e.printStackTrace();
        }
        if (c != null) {
            // moveToFirst returns false for an empty result, so the do-while body never runs on
            // zero rows.
            if (c.moveToFirst()) {
                do {
                    String value = c.getString(c.getColumnIndex("Uri"));
                    // Each stored string is parsed back into a Uri, keeping the list in the
                    // cursor's row order.
                    imagels.add(Uri.parse(value));
                    System.out.println(value);
                } while (c.moveToNext());
            }
            c.close();
        }

        // Rows were added after setAdapter, so the grid has to be told its data changed.
        adap.notifyDataSetChanged();

        // The add button opens a chooser. Row 0 leads through Closet categories, then
        // subcategories, then images. Row 1 leads through Inspiration categories straight to
        // images, one level fewer.
        imb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(cont);
                dialog.setContentView(R.layout.dialog);
                dialog.setTitle("Select");
                ListView txt=dialog.findViewById(R.id.listView);
                final String[] values = new String[]{"Add Clothing","Add Inspiration"};
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, values);
                txt.setAdapter(adapter);
                dialog.show();
                txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
                        // position is the chooser row. Any row other than 0 takes the Inspiration
                        // branch.
                        if(position == 0) {
                            // Each dialog is dismissed before the next opens, so only one picker
                            // is on screen at a time.
                            dialog.dismiss();

                            final Dialog dialog1 = new Dialog(cont);
                            final ArrayList<String> values1 = new ArrayList<>();
                            dialog1.setContentView(R.layout.dialog);
                            dialog1.setTitle("Select an image");
                            ListView txt1 = dialog1.findViewById(R.id.listView);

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
                            // The null check guards against the logged query failure. An empty
                            // result leaves values1 empty and the dialog shows no rows.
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
                            // Here position indexes values1, the category names loaded just above.
                            txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    dialog1.dismiss();

                                    final ArrayList<String> names2 = new ArrayList<>();
                                    final Dialog dialog2 = new Dialog(cont);
                                    dialog2.setContentView(R.layout.dialog);
                                    dialog2.setTitle("Select an image");
                                    ListView txt2 = dialog2.findViewById(R.id.listView);

                                    String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                    String DB_NAME = "stylebook.db";
                                    String myPath = DB_PATH + DB_NAME;
                                    db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                                    Cursor c = null;
                                    try {
                                        // Binds the chosen category name. For example, picking row
                                        // 1 of ["Tops", "Shoes"] lists the subcategories whose
                                        // Parent is "Shoes".
                                        c = db1.rawQuery("SELECT Name FROM Subcategories WHERE Parent = ?;", new String[]{String.valueOf(values1.get(position))});
                                    } catch (Exception e) {
                                        System.out.println(e);
                                        e.printStackTrace();
                                    }
                                    // No matching subcategories leaves names2 empty, so the next
                                    // dialog shows no rows.
                                    if (c.moveToFirst()) {
                                        do {
                                            String value = c.getString(c.getColumnIndex("Name"));
                                            names2.add(value);
                                            System.out.println(value);
                                        } while (c.moveToNext());
                                    }
                                    c.close();

                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, names2);
                                    txt2.setAdapter(adapter);
                                    dialog2.show();
                                    // position now indexes names2, the subcategory names.
                                    txt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                            dialog2.dismiss();

                                            final Dialog dialog3 = new Dialog(cont);
                                            // Holds the candidate images for the chosen
                                            // subcategory. The final click indexes it by grid
                                            // position.
                                            final ArrayList<Uri> imgs = new ArrayList<>();
                                            dialog3.setContentView(R.layout.dialog3);
                                            dialog3.setTitle("Select an image");
                                            GridView txt3 = dialog3.findViewById(R.id.gridView);

                                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                            String DB_NAME = "stylebook.db";
                                            String myPath = DB_PATH + DB_NAME;
                                            db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                                            Cursor c = null;
                                            try {
                                                // Images are filed by Category name, so a
                                                // subcategory name is used here as the Category
                                                // value.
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

                                            // A separate GridAdapter over imgs drives the picker
                                            // grid. It does not touch the main grid's adapter.
                                            GridAdapter adapter = new GridAdapter(cont, imgs);
                                            txt3.setAdapter(adapter);
                                            dialog3.show();
                                            txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                                    dialog3.dismiss();

                                                    // Positional insert, so the values must follow the
                                                    // table's column order: image URI first, category
                                                    // second.
                                                    String qu = "INSERT INTO Images VALUES (?,?)";
                                                    System.out.println(qu);
                                                    try {
                                                        // Files the picked image under this screen's
                                                        // category t rather than its source category.
                                                        // Picking an image from "Shirts" while t = "Summer"
                                                        // adds the row (uri, "Summer"), and the "Shirts" row
                                                        // stays, so the image now appears in both places.
                                                        db1.execSQL(qu, new Object[]{imgs.get(position), t});
                                                    } catch (Exception e) {
                                                        // An insert failure is only logged. The image is
                                                        // still added to the grid below for this session.
                                                        System.out.println(e);
                                                        e.printStackTrace();
                                                    }

                                                    // Appends to the main grid's list and refreshes it,
                                                    // so the pick shows immediately without reloading
                                                    // from the table.
                                                    imagels.add(imgs.get(position));
                                                    adap.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }

                        else {
                            // Inspiration branch: the same pattern as the clothing branch, but
                            // with no subcategory step.
                            dialog.dismiss();

                            final Dialog dialog1 = new Dialog(cont);
                            final ArrayList<String> values1 = new ArrayList<>();
                            dialog1.setContentView(R.layout.dialog);
                            dialog1.setTitle("Select an image");
                            ListView txt1 = dialog1.findViewById(R.id.listView);

                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                            String DB_NAME = "stylebook.db";
                            String myPath = DB_PATH + DB_NAME;
                            db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                            Cursor c = null;
                            try {
                                // Inspiration categories are the Categories rows whose Parent is
                                // the literal 'Inspiration'.
                                c = db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Inspiration';", null);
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
                            // position indexes values1, the inspiration category names.
                            txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    dialog1.dismiss();

                                    final Dialog dialog3 = new Dialog(cont);
                                    final ArrayList<Uri> imgs = new ArrayList<>();
                                    dialog3.setContentView(R.layout.dialog3);
                                    dialog3.setTitle("Select an image");
                                    GridView txt3 = dialog3.findViewById(R.id.gridView);

                                    String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                    String DB_NAME = "stylebook.db";
                                    String myPath = DB_PATH + DB_NAME;
                                    db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);

                                    Cursor c = null;
                                    try {
                                        // Inspiration images are stored directly under the
                                        // category name, so the chosen name is the Category
                                        // filter.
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

                                    GridAdapter adapter = new GridAdapter(cont, imgs);
                                    txt3.setAdapter(adapter);
                                    dialog3.show();
                                    txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                            // Same outcome as the clothing branch: the picked URI
                                            // is inserted under t and appended to the main grid.
                                            dialog3.dismiss();

                                            String qu = "INSERT INTO Images VALUES (?,?)";
                                            System.out.println(qu);
                                            try {
                                                // The Uri object and t are bind arguments. A failure
                                                // is logged, and the grid is still updated below.
                                                db1.execSQL(qu, new Object[]{imgs.get(position), t});
                                            } catch (Exception e1) {
                                                System.out.println(e1);
                                                e1.printStackTrace();
                                            }

                                            imagels.add(imgs.get(position));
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

        // Shows the category name, or nothing if the extra was absent.
        title.setText(t);

        // Drawer setup. The label list and the image-name list are parallel, so index i of one
        // pairs with index i of the other.
        mDrawerLayout = findViewById(R.id.navigation_drawer);
        mDrawerList = findViewById(R.id.left_drawer);
        draweritemslist = new ArrayList<>();
        drawerimages = new ArrayList<>();

        draweritemslist.add("Home");
        draweritemslist.add("Closet");
        draweritemslist.add("Looks");
        draweritemslist.add("Inspiration");
        draweritemslist.add("Calendar");

        // Image names passed to CustomAdapter and, for positions 1 to 4, as the "image" extra.
        // Their order must match the labels above.
        drawerimages.add("home");
        drawerimages.add("closetnav");
        drawerimages.add("looksnav");
        drawerimages.add("inspirationnav");
        drawerimages.add("calendarnav");

        // The adapter receives both parallel lists along with a boolean flag.
        draweradap = new CustomAdapter(this, draweritemslist, drawerimages, true);

        mDrawerList.setAdapter(draweradap);
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Drawer rows map as follows: 0 opens MainActivity with no extras, 1 to 3 open
                // ListActivity with the row's title and image, and 4 opens CalendarActivity with
                // the same extras. Adding a row means adding to both lists and adding a case here.
                switch(position)
                {
                    case 0:
                    {
                        Intent i = new Intent(cont,MainActivity.class);
                        startActivity(i);
                        break;
                    }

                    case 1:
                    {
                        Intent i = new Intent(cont,ListActivity.class);
                        i.putExtra("title",draweritemslist.get(position));
                        i.putExtra("image",drawerimages.get(position));
                        startActivity(i);
                        break;
                    }

                    case 2:
                    {
                        Intent i = new Intent(cont,ListActivity.class);
                        i.putExtra("title",draweritemslist.get(position));
                        i.putExtra("image",drawerimages.get(position));
                        startActivity(i);
                        break;
                    }

                    case 3:
                    {
                        Intent i = new Intent(cont,ListActivity.class);
                        i.putExtra("title",draweritemslist.get(position));
                        i.putExtra("image",drawerimages.get(position));
                        startActivity(i);
                        break;
                    }

                    case 4:
                    {
                        Intent i = new Intent(cont,CalendarActivity.class);
                        i.putExtra("title",draweritemslist.get(position));
                        i.putExtra("image",drawerimages.get(position));
                        startActivity(i);
                        break;
                    }

                }

            }
        });

        // The toggle links the toolbar's navigation button to the drawer, using the two strings as
        // accessibility descriptions for the open and closed states.
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close
        ) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Asks the framework to rebuild the options menu, which leads to
                // onPrepareOptionsMenu being called again.
                invalidateOptionsMenu();
            }

            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }
        };

        // The toggle is registered as the drawer listener so its callbacks run when the drawer
        // settles.
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Shows the toolbar's home button, which the toggle uses as the drawer indicator.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    /**
     * Returns true so a menu is allowed, but nothing is inflated, so the menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Consumes the settings id without any action. Every other id, including the home button, goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs each time the drawer callbacks invalidate the menu. The menu itself is left to the
     * superclass.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        mDrawerLayout.isDrawerOpen(mDrawerList);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Runs after state restoration, so the indicator can match a drawer that was restored open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    /**
     * Forwards configuration changes so the toggle can update its indicator.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * getPackageInfo throws when the named package is not installed. In that case the catch
     * returns a web URL, otherwise an app-scheme URI for the same page. Either way, the caller
     * gets an ACTION_VIEW intent.
     */
    public static Intent getOpenFacebookIntent(Context context) {

        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/Sample-Studio-100000000000000"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/Sample-Studio-100000000000000"));
        }
    }
}
