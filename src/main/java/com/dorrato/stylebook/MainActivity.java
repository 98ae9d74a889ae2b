/*
 * Builds the home screen: a grid of seven feature tiles and a side drawer of five entries, both
 * filled through CustomAdapter, plus a banner ad and a call to DataBaseHelper.createDataBase. Grid
 * taps are routed by the tile's displayed text and drawer taps by row position. Both start
 * ListActivity, PackingList, CalendarActivity or WebActivity with extras read from the names and
 * eimages lists. Those lists are index-parallel and are filled in onCreate before either click
 * listener can fire. The ActionBarDrawerToggle ties the toolbar to the drawer and is resynced in
 * onPostCreate and on configuration changes.
 */
package com.dorrato.stylebook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {


                 /**
                  * Grid labels; index i here pairs with index i in images, and with index i in
                  * eimages for the first four tiles only.
                  */
                 ArrayList<String> names;
                 ArrayList<String> images ;
                 /**
                  * Holds just four entries, matching Closet, Looks, Inspiration and Packing, so it
                  * is read only in branches for those tiles, where the index is below four.
                  */
                 ArrayList<String> eimages;
                 /**
                  * Kept so the anonymous listeners below can pass the activity as a Context, since
                  * this inside them refers to the listener.
                  */
                 Context cont = this;
                 DrawerLayout mDrawerLayout;
                 ListView mDrawerList;
                 ArrayList<String> draweritemslist;
                 ArrayList<String> drawerimages;
                 ActionBarDrawerToggle mDrawerToggle;
                 /**
                  * Static so it can be read without an instance; it stays null until onCreate has
                  * run once.
                  */
                 public static String PACKAGE_NAME1;
                 CustomAdapter draweradap;


    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran just above;
        // the empty title leaves the toolbar without text.
        getSupportActionBar().setTitle("");

        PACKAGE_NAME1 = getApplicationContext().getPackageName();

        AdView mAdView = findViewById(R.id.adView);

       // A default request with no targeting options.
       AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // Any exception is only printed to standard output and startup continues with the grid and
        // drawer setup.
        try {
                    new DataBaseHelper(this).createDataBase();
                }
                catch (Exception e){
                    System.out.println("Database not copied "+e);
                }

                names = new ArrayList<>();
                images = new ArrayList<>();
                eimages = new ArrayList<>();

                names.add("Closet");
                names.add("Looks");
                names.add("Inspiration");
                names.add("Packing");
                names.add("Calendar");
                names.add("Shop");
                names.add("Style Expert");

                images.add("closet");
                images.add("looks");
                images.add("inspiration");
                images.add("packing");
                images.add("calendar");
                images.add("shop");
                images.add("styleexpert");

                eimages.add("blankcloset");
                eimages.add("blanklooks");
                eimages.add("blankinspiration");
                eimages.add("blankpacking");

                GridView gv = findViewById(R.id.gridView);

            // The last argument is false for the grid and true for the drawer adapter below; it is
            // the only difference between the two adapter setups.
            CustomAdapter adap = new CustomAdapter(this,names,images,false);
            gv.setAdapter(adap);

            mDrawerLayout = findViewById(R.id.navigation_drawer);
            mDrawerList = findViewById(R.id.left_drawer);

            // Drawer labels and icons are parallel like the grid lists, but start with Home and
            // leave out Packing, Shop and Style Expert.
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

            draweradap = new CustomAdapter(this,draweritemslist,drawerimages,true);

            mDrawerList.setAdapter(draweradap);

            // Position 0 (Home) matches no case, so tapping it starts nothing. For example,
            // position 2 reads names.get(1) "Looks" and eimages.get(1) "blanklooks".
            mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Drawer rows are shifted by one against the grid lists because of "Home"
                    switch(position)
                    {

                        case 1: {

                            Intent i1 = new Intent(cont, ListActivity.class);
                            i1.putExtra("title", names.get(position - 1));
                            i1.putExtra("image", eimages.get(position - 1));
                            startActivity(i1);
                            break;

                        }

                        case 2: {
                            Intent i2 = new Intent(cont, ListActivity.class);
                            i2.putExtra("title", names.get(position - 1));
                            i2.putExtra("image", eimages.get(position - 1));
                            startActivity(i2);
                            break;

                        }

                        case 3: {

                            Intent i3 = new Intent(cont, ListActivity.class);
                            i3.putExtra("title", names.get(position - 1));
                            i3.putExtra("image", eimages.get(position - 1));
                            startActivity(i3);
                            break;
                        }

                        // No offset here: drawer position 4 equals the grid index of "Calendar",
                        // because names has Packing between Inspiration and Calendar and the
                        // drawer does not.
                        case 4: {
                            Intent i4 = new Intent(cont, CalendarActivity.class);
                            i4.putExtra("title", names.get(position));
                            startActivity(i4);
                            break;
                        }
                    }
                }
            });

            // Both overrides call super first so the toggle still animates its icon, then
            // invalidate the menu so onPrepareOptionsMenu runs again on every open and close.
            mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

                @Override
                public void onDrawerClosed(View view) {
                    super.onDrawerClosed(view);
                    invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);

                    invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                }
            };

            // Shows the drawer icon in the toolbar and enables the home button so the toggle can
            // react to it.
            mDrawerToggle.setDrawerIndicatorEnabled(true);
            mDrawerLayout.setDrawerListener(mDrawerToggle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);





                // The case is chosen by the text in the tapped cell's textView1, but extras are
                // read by position, so the adapter's row order must follow names. Tapping
                // "Packing" at position 3 sends names.get(3) "Packing" and eimages.get(3)
                // "blankpacking". Text that matches no case starts nothing.
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                        TextView textView = v.findViewById(R.id.textView1);
                        String name = textView.getText().toString();

                        switch (name)
                        {
                            case "Closet": {

                                Intent i=  new Intent(cont, ListActivity.class);

                                i.putExtra("title", names.get(position));
                                i.putExtra("image", eimages.get(position));
                                startActivity(i);
                                break;

                            }

                            case "Looks": {

                                Intent i=  new Intent(cont, ListActivity.class);

                                i.putExtra("title", names.get(position));
                                i.putExtra("image", eimages.get(position));
                                startActivity(i);
                                break;

                            }

                            case "Inspiration": {

                                Intent i=  new Intent(cont, ListActivity.class);

                                i.putExtra("title", names.get(position));
                                i.putExtra("image", eimages.get(position));
                                startActivity(i);
                                break;

                            }

                            case "Packing": {

                                Intent i=  new Intent(cont, PackingList.class);

                                i.putExtra("title", names.get(position));
                                i.putExtra("image", eimages.get(position));
                                startActivity(i);
                                break;
                            }

                            // Only the title is sent; eimages has no entry at this index.
                            case "Calendar": {
                                Intent i=  new Intent(cont, CalendarActivity.class);
                                i.putExtra("title", names.get(position));
                                startActivity(i);
                                break;
                            }

                            // Opens WebActivity on a fixed external page passed in the "url"
                            // extra; it needs no list lookup.
                            case "Shop": {
                                Intent i=  new Intent(cont, WebActivity.class);
                                i.putExtra("url","http://www.macys.com");
                                startActivity(i);
                                break;
                            }
                            // Instead of starting an activity, this shows a dialog with two
                            // choices and returns at once. The choice is handled later by the
                            // listener attached to the dialog's list.
                            case "Style Expert": {

                                final Dialog dialog = new Dialog(cont);
                                dialog.setContentView(R.layout.dialog);
                                dialog.setTitle("Select");

                                ListView txt = dialog.findViewById(R.id.listView);

                                // The order sets the mapping below: row 0 is "Men" and any other
                                // row is "Women".
                                String[] values = new String[]{ "Men", "Women" };

                                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
                                        android.R.layout.simple_list_item_1,android.R.id.text1, values);

                                txt.setAdapter(adapter );


                                dialog.show();

                                // This position shadows the grid's position and is the row index
                                // within the dialog list.
                                txt.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view,
                                                            int position, long id) {

                                        if(position == 0)
                                        {

                                            // The dialog is dismissed before the activity starts
                                            // in both branches, so it does not stay up when the
                                            // user returns to this screen.
                                            dialog.dismiss();
                                            Intent i = new Intent(cont, WebActivity.class);
                                            i.putExtra("url","http://www.askmen.com/style/archive2.html");
                                            startActivity(i);
                                        }
                                        else {

                                            dialog.dismiss();
                                            Intent i = new Intent(cont, WebActivity.class);
                                            i.putExtra("url","http://www.instyle.com/fashion/50-best-fashion-tips-all-time#262270");
                                            startActivity(i);

                                        }

                                    }
                                });

                                break;
                            }



                    }
                    }
                });
            }

            /**
             * Returns true without adding items, so an empty options menu is created.
             */
            @Override
            public boolean onCreateOptionsMenu(Menu menu) {
                return true;
            }

            /**
             * action_settings is consumed with no action; all other ids, including the toolbar's
             * home button, go to the base class.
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

            /* Called whenever we call invalidateOptionsMenu() */
            @Override
            public boolean onPrepareOptionsMenu(Menu menu) {
                mDrawerLayout.isDrawerOpen(mDrawerList);
                return super.onPrepareOptionsMenu(menu);
            }

    /**
     * Runs after onCreate, so mDrawerToggle is already set; syncState makes the toolbar icon match
     * whether the drawer is open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    /**
     * The platform calls this only when the activity handles a configuration change itself instead
     * of being recreated. Forwarding keeps the toggle's icon in step with the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
