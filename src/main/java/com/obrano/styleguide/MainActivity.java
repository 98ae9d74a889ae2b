/*
 * Builds the home screen: a toolbar, a banner ad, a grid of seven feature tiles and a side drawer,
 * after first asking DataBaseHelper to create the database. Grid taps are dispatched by the label
 * text shown in the tapped cell, while drawer taps are dispatched by position. Both read the
 * shared names and eimages lists to fill the "title" and "image" extras for ListActivity,
 * PackingList or CalendarActivity, or they open WebActivity with a "url" extra. The drawer toggle
 * built in onCreate must exist before onPostCreate and onConfigurationChanged run, because both
 * forward to it.
 */
package com.obrano.styleguide;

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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dorrato.stylebook.CustomAdapter;
import com.dorrato.stylebook.DataBaseHelper;
import com.dorrato.stylebook.WebActivity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Kept so the anonymous listeners below can pass the activity as a Context, since inside them
	 * this refers to the listener.
	 */
	Context cont = this;
	/**
	 * Overwritten with the application package name on every onCreate, and null until the first
	 * one runs.
	 */
	public static String PACKAGE_NAME1;

	/**
	 * names and images are parallel lists with one entry per grid tile. eimages holds only four
	 * entries, matching the first four names, so it may only be indexed 0 to 3.
	 */
	ArrayList<String> images,names,eimages;
	
	DrawerLayout mDrawerLayout;
	ActionBarDrawerToggle mDrawerToggle;
	ListView mDrawerList;
	CustomAdapter draweradap;
	
	ArrayList<String> draweritemslist,drawerimages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		//For ToolBar
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		
		// for Package name
		
		PACKAGE_NAME1 = getApplicationContext().getPackageName();
		
		//for Ad
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	
	    //for DB
		
		try {
			// Any exception from creating the database is only printed, so the screen still builds
			// even when the copy fails.
			new DataBaseHelper(this).createDataBase();
		}
		catch (Exception e) {
			System.out.println("Database not copied " + e);
		}
		
		names = new ArrayList<String>();
		images = new ArrayList<String>();
		eimages = new ArrayList<String>();
		
		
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
		// The same adapter class is built below with true for the drawer list; here false is
		// passed for the grid.
		CustomAdapter adap = new CustomAdapter(this, names, images,false);
		gv.setAdapter(adap);
		
		
		mDrawerLayout = findViewById(R.id.navigation_drawer);
		mDrawerList = findViewById(R.id.left_drawer);
		
		// Drawer labels and icons are parallel lists of five. Position 0 has no case in the click
		// switch, so tapping it starts nothing.
		draweritemslist = new ArrayList<String>();
		drawerimages = new ArrayList<String>();
		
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
		
		draweradap = new CustomAdapter(MainActivity.this, draweritemslist,drawerimages ,true);
		mDrawerList.setAdapter(draweradap);
		
		mDrawerList.setOnItemClickListener(new OnItemClickListener() {
				 
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// drawer entries 1-3 are shifted by one against names/eimages because of "Home"
					switch(position)
					{
					// For position 1, index 0 gives the title Closet and the image blankcloset.
					// Position 3 gives Inspiration and blankinspiration.
					case 1:
						Intent intent = new Intent(cont,ListActivity.class);
						intent.putExtra("title", names.get(position - 1));
						intent.putExtra("image", eimages.get(position - 1));
						startActivity(intent);
						break;
					case 2:
						Intent intent2 = new Intent(cont,ListActivity.class);
						intent2.putExtra("title", names.get(position - 1));
						intent2.putExtra("image", eimages.get(position - 1));
						startActivity(intent2);
						break;
					case 3:
						Intent intent3 = new Intent(cont,ListActivity.class);
						intent3.putExtra("title", names.get(position - 1));
						intent3.putExtra("image", eimages.get(position - 1));
						startActivity(intent3);
						break;
					case 4:
						// Position 4 is not shifted, because names.get(4) is already Calendar. No
						// image extra is sent, since eimages has no fifth entry.
						Intent intent4 = new Intent(cont,CalendarActivity.class);
						intent4.putExtra("title", names.get(position));
						
						startActivity(intent4);
						break;
					}
				}
		});
		
		// Once it is registered as the drawer listener below, the toggle drives the toolbar's
		// navigation icon from the drawer's open or closed state.
		mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close) {

			@Override
			public void onDrawerClosed(View view) {
				super.onDrawerClosed(view);
				invalidateOptionsMenu(); // creates call to
				// onPrepareOptionsMenu()
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
				invalidateOptionsMenu(); // creates call to
				// onPrepareOptionsMenu()
				
			}
		};
		
		
		
		mDrawerToggle.setDrawerIndicatorEnabled(true);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		
		gv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, final int pos,
					long id) {
				// The branch is chosen from the tile's displayed text, not from pos. pos is used
				// only to index names and eimages, so both lists must keep the grid's order.
				TextView tv = v.findViewById(R.id.textView1);
				String selecteditem = tv.getText().toString();
				if(selecteditem.equals("Calendar"))
				{
					Intent i = new Intent(cont,CalendarActivity.class);
					i.putExtra("title", names.get(pos));
					startActivity(i);
				}
				else if(selecteditem.equals("Packing"))
				{
					// Packing sits at pos 3, so it receives the title Packing and the image
					// blankpacking.
					Intent i = new Intent(cont,PackingList.class);
					i.putExtra("title", names.get(pos));
					i.putExtra("image", eimages.get(pos));
					startActivity(i);
				}
				else if(selecteditem.equals("Closet")||selecteditem.equals("Looks")||selecteditem.equals("Inspiration"))
				{
					Intent i = new Intent(cont,ListActivity.class);
					i.putExtra("title", names.get(pos));
					i.putExtra("image", eimages.get(pos));
					startActivity(i);
				}
				else if(selecteditem.equals("Style Expert"))
				{
					// A two-row chooser built from the values array. Either row dismisses it
					// before the web page starts.
					final Dialog dialog = new Dialog(cont);
					dialog.setContentView(R.layout.dialog);
					dialog.setTitle("Select");
					ListView txt = dialog.findViewById(R.id.listView);
					String[] values = new String[]{"Men","Women"};
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, values);
					txt.setAdapter(adapter);
					dialog.show();
					txt.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int pos2, long id) {
							// Row 0 (Men) opens the first page. Any other row, which here can only
							// be row 1 (Women), opens the second.
							if(pos2==0)
							{
								dialog.dismiss();
								Intent i = new Intent(cont,WebActivity.class);
								i.putExtra("url", "http://www.askmen.com/style/archive2.html");
								startActivity(i);
							}
							else
							{
								dialog.dismiss();
								Intent i = new Intent(cont,WebActivity.class);
								i.putExtra("url", "http://www.instyle.com/fashion/50-best-fashion-tips-all-time#262270");
								startActivity(i);
							}
							
						}
					});
				}
				else if(selecteditem.equals("Shop"))
				{
					// Shop sends only a url extra, with no title or image.
					Intent i = new Intent(cont,WebActivity.class);
					i.putExtra("url", "http://www.macys.com");
					startActivity(i);
				}
			}
			
		});
		
		
		
	}

	/**
	 * Returns true so the menu is shown, though no items are inflated here.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed without further action. Any other item goes to the
		// superclass.
		if (id == R.id.action_settings) {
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
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }
}
