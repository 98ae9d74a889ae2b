/*
 * Shows, in a grid, the image URIs stored in the SQLite Images table for the category passed in
 * the "subtitle" extra, and lets the user add more images to that category. The add button opens a
 * chain of dialogs, each built from a fresh query. The clothing branch goes Closet category, then
 * subcategory, then image; the inspiration branch goes Inspiration category, then image. The
 * chosen image is inserted as a new row under the current category and appended to the list that
 * backs the grid. All steps share the db1 handle, the category t and the imagels list behind adap.
 * A navigation drawer starts the other screens.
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
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Everything is wired in onCreate through anonymous listeners that reach back into the fields
 * below, so those fields act as the state shared between the grid, the dialogs and the drawer.
 */
public class LooksGrid extends AppCompatActivity {
    /**
     * Reopened and reassigned at every dialog step, so the final insert runs on whichever handle
     * the last query step assigned.
     */
    SQLiteDatabase db1=null;
    GridAdapter adap;
    /**
     * The same list object is handed to adap, so grid positions index it directly; after each
     * change to it, adap.notifyDataSetChanged() must be called for the grid to redraw.
     */
    ArrayList<Uri> imagels;
    /**
     * A field initializer holding the activity itself, used inside anonymous listeners, where
     * `this` would refer to the listener instead.
     */
    Context cont=this;
    GridView gv;
    /**
     * The category name read from the "subtitle" extra, used as the query filter, as the second
     * value of each inserted row and as the visible title.
     */
    String t;
    ImageButton imb;
    TextView title;
    DrawerLayout mDrawerLayout;
    ActionBarDrawerToggle mDrawerToggle;
    ListView mDrawerList;
    CustomAdapter draweradap;
    /**
     * Parallel to drawerimages: index i of each describes the same drawer row, and the switch in
     * the drawer click handler depends on this order.
     */
    ArrayList<String> draweritemslist;
    ArrayList<String> drawerimages;
    Uri uriSavedImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_looks_grid);
        Toolbar toolbar = findViewById(R.id.toolbar);
        gv=findViewById(R.id.gv);
        imagels = new ArrayList<Uri>();
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests a banner ad with default targeting for the AdView in the layout.
        mAdView.loadAd(adRequest);
        // The adapter keeps a reference to imagels rather than a snapshot, which is why later
        // additions appear after a notify.
        adap = new GridAdapter(cont, imagels);
        gv.setAdapter(adap);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position maps to imagels because the adapter is built over that same
                // list; the URI travels as a String under the key "uri".
                Intent i=new Intent(cont,ImagePreview.class);
                i.putExtra("uri",imagels.get(position).toString());
                startActivity(i);
            }
        });
        setSupportActionBar(toolbar);
        // The action bar title is blanked because the category name is shown in the separate title
        // TextView instead.
        getSupportActionBar().setTitle("");
        Intent i = getIntent();
        // If the extra is absent, t is null, and binding null through rawQuery's String array
        // throws; the catch below absorbs it, so the grid simply stays empty.
        t = i.getStringExtra("subtitle");
        title = findViewById(R.id.title);
        imb=findViewById(R.id.imb);
        // Builds an absolute path to stylebook.db; with a package name of, for example, "a.b", the
        // path becomes "/data/data/a.b/databases/stylebook.db". Because the name starts with a
        // separator, openOrCreateDatabase treats it as a full path.
        String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
        String DB_NAME = "stylebook.db";
        String myPath = DB_PATH + DB_NAME;
        db1= openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
        // The ? placeholder is bound from t, so category names containing quotes cannot break the
        // statement.
        String query1="SELECT Uri FROM Images WHERE Category = ?;";
        Cursor c=null;
        try{
            c = db1.rawQuery(query1, new String[]{t});}
        catch(Exception e){
            System.out.println(e);
            e.printStackTrace();
        }
        if (c != null) {
            // moveToFirst returns false for an empty result, so the do-while never runs; a
            // do-while fits here because the cursor already sits on the first row.
            if (c.moveToFirst()) {
                do {
                    String value = c.getString(c.getColumnIndex("Uri"));
                    // Each stored string is turned back into a Uri, which matches how inserts bind
                    // the Uri through its text form.
                    imagels.add(Uri.parse(value));
                    System.out.println(value);
                } while (c.moveToNext());
            }
            // Closed only when non-null, since a failed query leaves c null.
            c.close();
        }
        adap.notifyDataSetChanged();
        imb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first dialog of the add flow, offering two choices in a plain list.
                final Dialog dialog = new Dialog(cont);
                dialog.setContentView(R.layout.dialog );
                dialog.setTitle("Select");
                ListView txt = dialog.findViewById(R.id.listView);

                // The order of this array defines the branch: position 0 starts the clothing flow
                // and any other position starts the inspiration flow.
                String[] values = new String[] {
                        "Add Clothing","Add Inspiration"
                };

                // Binding Array to ListAdapter
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                        android.R.layout.simple_list_item_1, android.R.id.text1,
                        values);
                // The dialog is shown before its click listener is attached; this is harmless
                // because both calls run on the UI thread before any tap can be delivered.
                txt.setAdapter(adapter);dialog.show();
                txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clothing branch walks three levels (category, subcategory, image);
                        // the else branch walks two (category, image).
                        if(position==0){
                            // Each step dismisses the previous dialog before building the next
                            // one, so only one dialog is visible at a time.
                            dialog.dismiss();
                            final Dialog dialog1 = new Dialog(cont);
                            // Declared final so the nested click listener can map the tapped
                            // position back to a category name.
                            final ArrayList<String> values1 = new ArrayList<String>();
                            dialog1.setContentView(R.layout.dialog );
                            dialog1.setTitle("Select an image");
                            ListView txt1 = dialog1.findViewById(R.id.listView);
                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                            String DB_NAME = "stylebook.db";
                            String myPath = DB_PATH + DB_NAME;
                            db1= openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                            // Lists only the categories whose parent is the literal 'Closet'; if
                            // none match, values1 stays empty and the dialog shows an empty list
                            // with nothing to tap.
                            String query1="SELECT Name FROM Categories WHERE Parent = 'Closet';";
                            Cursor c=null;
                            try{c = db1.rawQuery(query1, null);}
                            catch(Exception e){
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
                            // Binding Array to ListAdapter
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                    android.R.layout.simple_list_item_1, android.R.id.text1,
                                    values1);
                            txt1.setAdapter(adapter);
                            dialog1.show();
                            txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The tapped position indexes values1 because the ArrayAdapter
                                    // shows that list in order.
                                    dialog1.dismiss();
                                    final ArrayList<String> names2 = new ArrayList<String>();
                                    final Dialog dialog2 = new Dialog(cont);
                                    dialog2.setContentView(R.layout.dialog );
                                    dialog2.setTitle("Select an image");
                                    ListView txt2 = dialog2.findViewById(R.id.listView);
                                    String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                    String DB_NAME = "stylebook.db";
                                    String myPath = DB_PATH + DB_NAME;
                                    db1= openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                    String query1="SELECT Name FROM Subcategories WHERE Parent = ?;";
                                    Cursor c=null;
                                    // The chosen closet category name is used as the Parent filter
                                    // on Subcategories.
                                    try{c = db1.rawQuery(query1, new String[]{values1.get(position)});}
                                    catch(Exception e){
                                        System.out.println(e);
                                        e.printStackTrace();
                                    }
                                    // An empty result leaves names2 empty, so the next dialog
                                    // shows no rows and the flow stops there.
                                    if (c != null && c.moveToFirst()) {

                                        do {
                                            String value = c.getString(c.getColumnIndex("Name"));
                                            names2.add(value);
                                            System.out.println(value);
                                        } while (c.moveToNext());

                                    }
                                    if (c != null) c.close();
                                    // Binding Array to ListAdapter
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                            android.R.layout.simple_list_item_1, android.R.id.text1,
                                            names2);
                                    txt2.setAdapter(adapter);
                                    dialog2.show();
                                    txt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The chosen subcategory's images are loaded next, so
                                            // in this branch images are looked up by subcategory
                                            // name in the Category column.
                                            dialog2.dismiss();
                                            final Dialog dialog3 = new Dialog(cont);
                                            final ArrayList<Uri> imgs = new ArrayList<Uri>();
                                            // A different layout from the list dialogs, holding a
                                            // GridView so the candidate images can be rendered
                                            // through GridAdapter.
                                            dialog3.setContentView(R.layout.dialog3 );
                                            dialog3.setTitle("Select an image");
                                            GridView txt3 = dialog3.findViewById(R.id.gridView);
                                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                            String DB_NAME = "stylebook.db";
                                            String myPath = DB_PATH + DB_NAME;
                                            db1= openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                            String query1="SELECT Uri FROM Images WHERE Category = ?;";
                                            Cursor c=null;
                                            // names2.get(position) is the tapped subcategory,
                                            // bound as the Category filter.
                                            try{c = db1.rawQuery(query1, new String[]{names2.get(position)});}
                                            catch(Exception e){
                                                                    System.out.println(e);
                                                                    e.printStackTrace();
                                                            }
                                            if (c != null && c.moveToFirst()) {

                                                do {
                                                    String value = c.getString(c.getColumnIndex("Uri"));
                                                    imgs.add(Uri.parse(value));
                                                    System.out.println(value);
                                                } while (c.moveToNext());

                                            }
                                            if (c != null) c.close();
                                            // A second GridAdapter instance over imgs, separate
                                            // from adap, so the candidates do not touch the main
                                            // grid.
                                            GridAdapter adapter = new GridAdapter(cont,
                                                            imgs);
                                            txt3.setAdapter(adapter);
                                            dialog3.show();
                                            txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                                @Override
                                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                                    dialog3.dismiss();
                                                                    // VALUES without a column list fills columns in the
                                                                    // table's declared order, so the image goes to the
                                                                    // first column and t to the second.
                                                                    String qu = "INSERT INTO Images " +
                                                                            "VALUES (?,?)";
                                                                    System.out.println(qu);
                                                                    try {
                                                                        // The Uri object is bound through its toString text,
                                                                        // which is the form Uri.parse reads back when the
                                                                        // grid is loaded.
                                                                        db1.execSQL(qu, new Object[]{imgs.get(position), t});
                                                                    } catch (Exception e) {
                                                                        System.out.println(e);
                                                                        e.printStackTrace();
                                                                    }
                                                                    // Runs even when the insert above threw, since the
                                                                    // catch only logs; the grid then shows the item
                                                                    // until the screen reloads from the table. Picking
                                                                    // the same image twice adds it twice, because
                                                                    // nothing checks for duplicates.
                                                                    imagels.add(imgs.get(position));
                                                                    // Needed because imagels was changed outside the
                                                                    // adapter; without it the new image would not show
                                                                    // until a relayout.
                                                                    adap.notifyDataSetChanged();
                                                                }
                                                            }

                                            );
                                        }
                                    }
                                    );
                                }
                            }

                            );

                        }
                        else{
                            // The inspiration branch skips the subcategory level: a chosen
                            // category leads straight to its images.
                            dialog.dismiss();
                            final Dialog dialog1 = new Dialog(cont);
                            final ArrayList<String> values1=new ArrayList<String>();
                            dialog1.setContentView(R.layout.dialog );
                            dialog1.setTitle("Select an image");
                            ListView txt1 = dialog1.findViewById(R.id.listView);
                            String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                            String DB_NAME = "stylebook.db";
                            String myPath = DB_PATH + DB_NAME;
                            db1= openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                            // Lists only the categories whose parent is the literal 'Inspiration'.
                            String query1="SELECT Name FROM Categories WHERE Parent = 'Inspiration';";
                            Cursor c=null;
                            try{c = db1.rawQuery(query1, null);}
                            catch(Exception e){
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
                            // Binding Array to ListAdapter
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                    android.R.layout.simple_list_item_1, android.R.id.text1,
                                    values1);
                            txt1.setAdapter(adapter);
                            dialog1.show();
                            txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    dialog1.dismiss();
                                    final Dialog dialog3 = new Dialog(cont);
                                    final ArrayList<Uri> imgs = new ArrayList<Uri>();
                                    dialog3.setContentView(R.layout.dialog3 );
                                    dialog3.setTitle("Select an image");
                                    GridView txt3 = dialog3.findViewById(R.id.gridView);
                                    String DB_PATH = "/data/data/" + MainActivity.PACKAGE_NAME1 + "/databases/";
                                    String DB_NAME = "stylebook.db";
                                    String myPath = DB_PATH + DB_NAME;
                                    db1= openOrCreateDatabase(myPath, SQLiteDatabase.OPEN_READWRITE, null);
                                    String query1="SELECT Uri FROM Images WHERE Category = ?;";
                                    Cursor c=null;

                                    // Here the category name itself is the Category filter on
                                    // Images, unlike the clothing branch, which filters by
                                    // subcategory.
                                    try{c = db1.rawQuery(query1, new String[]{values1.get(position)});}
                                    catch(Exception e){
                                        System.out.println(e);
                                        e.printStackTrace();
                                    }
                                    if (c != null && c.moveToFirst()) {
                                        do {
                                            String value = c.getString(c.getColumnIndex("Uri"));
                                            imgs.add(Uri.parse(value));
                                            System.out.println(value);
                                        } while (c.moveToNext());
                                    }
                                    if (c != null) c.close();
                                    String s=values1.get(position);

                                    GridAdapter adapter = new GridAdapter(cont,
                                            imgs);
                                    txt3.setAdapter(adapter);
                                    dialog3.show();
                                    txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Inserts the chosen image under the current screen's
                                            // category t, not under the inspiration category it
                                            // was picked from, so it joins this grid.
                                            dialog3.dismiss();
                                            String qu = "INSERT INTO Images " +
                                                    "VALUES (?,?)";
                                            System.out.println(qu);
                                            try {
                                                db1.execSQL(qu, new Object[]{imgs.get(position),t});
                                            } catch (Exception e) {

                                                System.out.println(e);
                                                e.printStackTrace();
                                            }
                                            // As in the clothing branch, the in-memory list and
                                            // the grid are updated whatever the result of the
                                            // insert.
                                            imagels.add(imgs.get(position));
                                            adap.notifyDataSetChanged();
                                        }
                                    }

                                    );
                                }
                            }

                            );
                        }

                    }
                });
            }
        });
        // Shows the category name in the custom title view; a null t leaves the view empty.
        title.setText(t);
        mDrawerLayout = findViewById(R.id.navigation_drawer);
        mDrawerList =findViewById(R.id.left_drawer);
        draweritemslist=new ArrayList<String>();
        drawerimages=new ArrayList<String>();
        // The labels are also passed as the "title" extra for positions 1 to 4, so their text is
        // what the target screens receive.
        draweritemslist.add("Home");
        draweritemslist.add("Closet");
        draweritemslist.add("Looks");
        draweritemslist.add("Inspiration");
        draweritemslist.add("Calendar");
        // Resource-style names passed alongside each label as the "image" extra; they must stay
        // index-aligned with draweritemslist.
        drawerimages.add("home");
        drawerimages.add("closetnav");
        drawerimages.add("looksnav");
        drawerimages.add("inspirationnav");
        drawerimages.add("calendarnav");

        draweradap = new CustomAdapter(this, draweritemslist,drawerimages,true);
        mDrawerList.setAdapter(draweradap);
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                   // Position 0 opens MainActivity without extras;
                                                   // positions 1 to 3 open ListActivity and position 4
                                                   // opens CalendarActivity, each with the row's label
                                                   // and image name; no other position does anything.
                                                   switch(position){
                                                       case 0:
                                                       {
                                                           Intent i = new Intent(cont, MainActivity.class);
                                                           startActivity(i);
                                                           break;}
                                                       case 1:
                                                       {Intent i = new Intent(cont, ListActivity.class);
                                                           i.putExtra("title", draweritemslist.get(position));
                                                           i.putExtra("image", drawerimages.get(position));
                                                           startActivity(i);
                                                           break;}
                                                       case 2:
                                                       {Intent i = new Intent(cont, ListActivity.class);
                                                           i.putExtra("title", draweritemslist.get(position));
                                                           i.putExtra("image", drawerimages.get(position));
                                                           startActivity(i);
                                                           break;}
                                                       case 3:
                                                       {Intent i = new Intent(cont, ListActivity.class);
                                                           i.putExtra("title", draweritemslist.get(position));
                                                           i.putExtra("image", drawerimages.get(position));
                                                           startActivity(i);
                                                           break;}
                                                       case 4:
                                                       {Intent i = new Intent(cont, CalendarActivity.class);
                                                           i.putExtra("title", draweritemslist.get(position));
                                                           i.putExtra("image", drawerimages.get(position));
                                                           startActivity(i);
                                                           break;}
                                                   }
                                               }
                                           }

        );
        // Because the toolbar is passed in, the toggle handles taps on the toolbar's navigation
        // icon itself, which opens and closes the drawer; the two string resources describe the
        // open and closed states for accessibility.
        mDrawerToggle = new ActionBarDrawerToggle(LooksGrid.this,
                 mDrawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }
        };
// Set the drawer toggle as the DrawerListener

        mDrawerToggle.setDrawerIndicatorEnabled(true);

        // Registers the toggle so it receives the drawer's slide, open and close events; its
        // overridden callbacks above run from here.
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // Together with the next line, this makes the home area clickable so the drawer indicator
        // shows and responds.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);
    }
    /**
     * No items are inflated; returning true still lets the menu be prepared, so invalidations from
     * the drawer callbacks reach onPrepareOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The action_settings item is consumed with no action; every other item goes to the default
     * handling, while the drawer icon is handled by the toggle's toolbar listener.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Reached after each invalidateOptionsMenu from the drawer callbacks, and returns the default
     * preparation result.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mDrawerLayout.isDrawerOpen(mDrawerList);
        return super.onPrepareOptionsMenu(menu);
    }
    /**
     * The toggle is built in onCreate, so it already exists when this runs after any restored
     * state.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    /**
     * Only called for configuration changes the activity declares it handles; otherwise the
     * activity is recreated and onCreate reloads the grid from the database.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
